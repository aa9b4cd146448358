/*
 * Collects unloading photos for an order and submits them. The order values arrive as intent
 * extras, and list starts with a plus placeholder; tapping the placeholder opens, after permission
 * checks, a popup whose camera button captures a photo into tempFile. onActivityResult appends the
 * photo, then watermarks and encodes every photo taken so far and uploads them together, and
 * getuploadImg keeps the answer in xieUrl. xie_tv sends xieUrl through getZhuangXie. Its success
 * triggers getchangeOrderStatus, whose success opens BillActivity and closes this screen.
 */
package com.solvivia.view.driver.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcw.library.imagepicker.provider.ImagePickerProvider;
import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.adapter.IssueAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.ReceiveConstract;
import com.solvivia.model.bean.CancelOrderBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SumDistanceBean;
import com.solvivia.persenter.driver.ReceivePersenter;
import com.solvivia.utils.AppUtils;
import com.solvivia.utils.BitmapUtils;
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.OnRecyclerItemClickListener;
import com.solvivia.utils.UIUtils;
import com.solvivia.view.owner.activity.OtherActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class XieActivity extends BaseActivity implements ReceiveConstract.View {

    private static final String TAG = "XieActivity";
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.xie_ry)
    RecyclerView xieRy;
    @BindView(R.id.xie_tv)
    TextView xieTv;
    @BindView(R.id.xie_rl)
    RelativeLayout xieRl;

    /**
     * Read from the intent in initView and passed unchanged to the requests and to BillActivity.
     * Each is null if the caller did not supply it.
     */
    private String order_id, order_code, order_address_id;
    private String driver_id;
    private Dialog loadingDialog;
    /**
     * Adapter data: the plus placeholder comes first, followed by the photo paths in the order
     * they were taken.
     */
    private ArrayList<String> list;// 图片
    private String plusPath;
    /**
     * Comma-separated answer of the last successful upload. It is null at the start and again from
     * each new photo until that photo's upload succeeds.
     */
    private String xieUrl;

    /**
     * All three are requested together whenever any one is missing. onRequestPermissionsResult
     * therefore expects one grant result per entry here.
     */
    private static final String[] quanxian = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Absolute path of the photo being captured. It is set just before the camera starts and is
     * read in onActivityResult.
     */
    private String tempFile;
    private IssueAdapter issueAdapter;

    // 默认集合 多图上传
    private ArrayList<String> list_image = new ArrayList<>();
    private StringBuffer buffer;
    /**
     * Request code that lets onActivityResult recognise the camera's answer.
     */
    private final int REQUEST_CAMEAR_TYPE = 101;
    private StringBuilder stringBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            tempFile = savedInstanceState.getString("tempFile");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The system may destroy this screen while the camera is in front.
        outState.putString("tempFile", tempFile);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_xie;
    }

    @Override
    protected void initView() {
        order_id = getIntent().getStringExtra("order_id");
        order_code = getIntent().getStringExtra("order_code");
        order_address_id = getIntent().getStringExtra("order_address_id");
        driver_id = getIntent().getStringExtra("driver_id");

        list = new ArrayList<>();
        // The click listener treats any list entry that contains the glide_plus_icon_string text
        // as the placeholder. This prefix is what sets the plus tile apart from the photo paths.
        plusPath = getString(R.string.glide_plus_icon_string) +
                AppUtils.getPackageName(this) + "/mipmap/" + R.mipmap.add_photo;
        list.add(plusPath);
        Log.d(TAG, "XieActivity,initView: " + order_id + "," + order_code + "," + order_address_id + "," + driver_id);
        initAdapter();
    }

    private void initAdapter() {
        issueAdapter = new IssueAdapter(XieActivity.this, list);

        // Three columns in a vertical staggered grid.
        xieRy.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        xieRy.setAdapter(issueAdapter);

        issueAdapter.setCheck(new IssueAdapter.Check() {
            @Override
            public void delete(int position) {
                // position counts the placeholder, so the photo is position - 1 in list_image and
                // in xieUrl, whose URLs answer list_image in its order.
                list.remove(position);
                list_image.remove(position - 1);
                if (xieUrl != null) {
                    // The URLs are split, one is removed, and the rest are joined back with
                    // commas. For list [plus, a, b] and position 2, b leaves list, index 1 of
                    // list_image and URL index 1.
                    List<String> urls = new ArrayList<>(Arrays.asList(xieUrl.split(",")));
                    urls.remove(position - 1);
                    xieUrl = TextUtils.join(",", urls);
                }
                // The whole grid is redrawn, because a removal shifts every later position.
                issueAdapter.notifyDataSetChanged();
            }
        });

        xieRy.addOnItemTouchListener(new OnRecyclerItemClickListener(xieRy) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // 点击加号图标时拍照
                if (list.get(vh.getAdapterPosition()).contains(getString(R.string.glide_plus_icon_string))) {
                    // Before Android 6.0 these permissions are granted at install, so the popup
                    // opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //在Android 6.0之后，相机调用和读写数据，需要权限
                        int checkCameraPermission = ContextCompat.checkSelfPermission(
                                XieActivity.this,
                                Manifest.permission.CAMERA);
                        int checkWritePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int checkReadPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        List<String> permissionList = new ArrayList<>();

                        if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.CAMERA);
                        }
                        if (checkWritePermission != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (checkReadPermission != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        // Even if only one permission is missing, all three in quanxian are
                        // requested under code 123. This keeps the result count equal to
                        // quanxian.length, which the result handler checks.
                        if (!permissionList.isEmpty()) {
                            ActivityCompat.requestPermissions(
                                    XieActivity.this,
                                    quanxian,
                                    123);
                        } else {
                            //权限均已经同意，可以拍照
                            showModifyHeadDialog();
                        }
                    } else {
                        showModifyHeadDialog();
                    }
                } // 大图加载
                else {
                    // Any other tile is a photo, and its path is passed as "url" to OtherActivity.
                    Intent intent = new Intent(XieActivity.this, OtherActivity.class);
                    intent.putExtra("url", list.get(vh.getAdapterPosition()));
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 空实现
                int position = vh.getLayoutPosition();
                int itemCount = list.size();
            }
        });
    }

    @OnClick({R.id.iv_finish, R.id.xie_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.xie_tv:
                // A size of 1 means only the placeholder is present and no photo has been added.
                // A null xieUrl means the upload of the photos has not been answered or has failed.
                if (list.size() == 1 || xieUrl == null) {
                    UIUtils.showToast("请上传卸货图片");
                } else {
                    // Dismissed in getZhuangXie or, on a failure, in showErrMsg. xieUrl is the
                    // successful answer of the latest upload.
                    loadingDialog = LoadDialogUtils.createLoadingDialog(XieActivity.this, "请稍等...");
                    ((ReceivePersenter) persenter).getZhuangXie(MyApp.myApp.getToken(),
                            order_id,
                            driver_id,
                            2,
                            order_address_id,
                            xieUrl,
                            ""
                    );
                }
                break;
        }
    }

    // 选择popupwindow
    private void showModifyHeadDialog() {
        // The popup is anchored to the bottom of xieRl at full width. The empty BitmapDrawable
        // background together with outside touch lets a tap outside close it.
        View view = View.inflate(XieActivity.this, R.layout.popu_photo, null);
        final PopupWindow photo_popu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        photo_popu.setBackgroundDrawable(new BitmapDrawable());
        photo_popu.setOutsideTouchable(true);
        // 控件出来的位置
        photo_popu.showAtLocation(xieRl, Gravity.BOTTOM, 0, 0);
        //设置屏幕透明度
        backgroundAlpha(0.5f);
        //popu关闭监听
        photo_popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Camera, cancel and an outside tap all close the popup through dismiss, so the window
            // brightness is restored in every case.
            @Override
            public void onDismiss() {
                //恢复原样
                backgroundAlpha(1f);
            }
        });
        TextView tv_creame = (TextView) view.findViewById(R.id.tv_creame);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_creame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                photo_popu.dismiss();
                // Photos go to a Pictures folder on external storage, which is created if it is
                // absent. The millisecond timestamp in the name gives each capture its own file
                // unless two start in the same millisecond.
                File path = new File(Environment.getExternalStorageDirectory(), "Pictures");
                if (!path.exists()) {
                    path.mkdir();
                }
                // 拍摄的图片存放在 Pictures 文件夹
                tempFile = path.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri;
                // From Android 7.0 a file URI can't be handed to another app, so the camera gets a
                // content URI from the image picker library's FileProvider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //如果在Android7.0以上,使用FileProvider获取Uri
                    uri = FileProvider.getUriForFile(XieActivity.this, ImagePickerProvider.getFileProviderName(XieActivity.this), new File(tempFile));
                } else {
                    uri = Uri.fromFile(new File(tempFile));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The camera writes the image to the given URI, so the result intent's data is not
                // read; onActivityResult uses tempFile.
                startActivityForResult(intent, REQUEST_CAMEAR_TYPE);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo_popu.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of this activity's whole window: 0.5 dims it behind the popup, and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        //设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected IPersenter initPersenter() {
        return new ReceivePersenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getorderDetails(OrderDetailsBean bean) {

    }

    @Override
    public void getEwai(ResultBean bean) {

    }

    @Override
    public void getChangeDriverAddress(ResultBean bean) {

    }

    @Override
    public void getFinishiOrder(ResultBean bean) {

    }

    @Override
    public void getcancelOrder(CancelOrderBean bean) {

    }

    @Override
    public void getchangeOrderStatus(OrderStatusBean bean) {
        // Only code 1 moves on. BillActivity receives the same four order values and this screen
        // closes; on any other code nothing happens.
        if (bean.getCode() == 1) {
            Intent bill = new Intent(XieActivity.this, BillActivity.class);
            bill.putExtra("order_code", order_code);
            bill.putExtra("order_id", order_id);
            bill.putExtra("order_address_id", order_address_id);
            bill.putExtra("driver_id", driver_id);
            startActivity(bill);
            finish();
        }
    }

    @Override
    public void getSumDistance(SumDistanceBean bean) {

    }

    @Override
    public void getZhuangXie(ResultBean bean) {
        // The dialog opened in onViewClicked is closed first, whatever the outcome.
        loadingDialog.dismiss();
        // On success the order status is changed to 9, and the answer arrives in
        // getchangeOrderStatus. Otherwise the server message is shown and the photos stay for
        // another try.
        if (bean.getCode() == 1) {
            UIUtils.showToast("上传成功");
            // 切换状态
            ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 9);
        } else {
            UIUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void showErrMsg(String msg) {
        // A request that fails answers here, not in getZhuangXie, so its loading dialog closes here.
        LoadDialogUtils.closeDialog(loadingDialog);
        super.showErrMsg(msg);
    }

    @Override
    public void getuploadImg(ImageBean bean) {
        // On failure xieUrl stays null, as onActivityResult left it. Submitting stays blocked
        // until the upload after a later photo succeeds.
        if (bean.getCode() == 1) {
            xieUrl = bean.getData();
        } else {
            Log.i(TAG, "getuploadImg: " + bean.getCode() + bean.getData());
            UIUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getcancelOrder(ResultBean resultBean) {

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 is the code used when the permissions were requested in the item click listener.
        if (requestCode == 123) {
            // When the count differs, for example an empty array after an interrupted request, the
            // grants are missing and the dialog stays closed.
            if (grantResults.length == quanxian.length) {
                //检测是否所有权限均已经同意
                for (int i : grantResults) {
                    // A single denial among the results ends here with a toast, and the popup does
                    // not open.
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        //若有权限未同意，提示用户并return
                        Toast.makeText(XieActivity.this, "权限申请失败，用户拒绝权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //权限均已经同意，可以拍照
                showModifyHeadDialog();
            } else {
                Toast.makeText(XieActivity.this, "权限申请失败，用户拒绝权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns another result code, so nothing is added to either list.
        if (requestCode == REQUEST_CAMEAR_TYPE && resultCode == Activity.RESULT_OK) {

            // The path is appended both to list, after the placeholder and earlier photos, and to
            // list_image, which keeps the two aligned.
            list.add(tempFile);
            Log.i("tag", "onActivityResult: " + list.size());
            issueAdapter.notifyDataSetChanged();
            list_image.add(tempFile);
            // 图片上传
            buffer = new StringBuffer();
            // Every photo taken so far is encoded again, not just the new one, so each upload
            // carries the full set. With photos a and b, the body is the encoding of a, a comma,
            // then the encoding of b.
            for (int i = 0; i < list_image.size(); i++) {
                // Each photo is decoded through BitmapUtils with 400 and 400 as size arguments. It
                // is then stamped with its file's last-change time before it is encoded.
                Bitmap bitmap = AddTimeWatermark(
                        BitmapUtils.decodeBitmapFromFilePath(list_image.get(i), 400, 400),
                        new File(list_image.get(i)).lastModified());
                String base64Str = BitmapUtils.bitmapToBase64(bitmap);
                if (i > 0) {
                    buffer.append(",");
                }
                buffer.append(base64Str);
                Log.i("tag", "onClick: " + list_image.size());
            }
            String image = buffer.toString();
            // The earlier answer lacks this photo, so submitting waits for this upload.
            xieUrl = null;
            ((ReceivePersenter) persenter).getuploadImg(image);
        }
    }

    // 显示时间 (taken: when the photo was taken, its file's last change)
    private static Bitmap AddTimeWatermark(Bitmap src, long taken) {

        //创建背景-getWidth得到图片宽度，getHeight得到图片高度
        int w = src.getWidth();
        int h = src.getHeight();
        // A Canvas draws onto its own bitmap, so the picture is copied onto a new ARGB_8888 bitmap
        // of the same size and src stays unchanged.
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);//创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null);//在0，0坐标开始画入原图片

        Paint paint = new Paint();
        //加入文字
        String time = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(taken));//时间显示格式
        // The text is white, 20 px, starts a tenth of the width in and has its baseline at
        // fourteen fifteenths of the height. For a 400 by 300 image that gives x 40 and y 280 with
        // integer division.
        paint.setColor(Color.WHITE);
        paint.setTextSize(20);  //文字大小
        // The stamp is the time in the default time zone, two spaces, then HomeActivity.area and
        // HomeActivity.sign as they stand when the photo is processed.
        cv.drawText(time + "  " + HomeActivity.area + HomeActivity.sign, w * 1 / 10, h * 14 / 15, paint);//画时间

        cv.save();
        cv.restore();//存储
        return newb;
    }
}
