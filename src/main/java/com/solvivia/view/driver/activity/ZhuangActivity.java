/*
 * Lets a driver photograph goods for an order, uploads the photos, then submits them against the
 * order. initView reads the order ids from the starting intent and seeds the grid with an add
 * tile. Tapping that tile checks permissions, opens a popup and starts the camera.
 * onActivityResult then appends the photo, stamps every photo with its time and re-uploads all of
 * them as one comma-joined Base64 string. The server's answer arrives in getuploadImg as
 * zhuangUrl, which the submit button sends through getZhuangXie; success there asks for a status
 * change, whose success returns result 200 and closes the screen.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.OrientationHelper;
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

/**
 * Acts as the view side of ReceiveConstract, so ReceivePersenter answers each request through one
 * of the callbacks below; the ones left empty are not used by this screen.
 */
public class ZhuangActivity extends BaseActivity implements ReceiveConstract.View {

    private static final String TAG = "ZhuangActivity";
    /**
     * Always requested as a whole set and checked by count in onRequestPermissionsResult, even
     * when only some of these are missing.
     */
    private static final String[] quanxian = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.zhuang_ry)
    RecyclerView zhuangRy;
    @BindView(R.id.zhuang_tv)
    TextView zhuangTv;
    @BindView(R.id.rl_zhuang)
    RelativeLayout rlZhuang;
    /**
     * Grid items: the add tile stays at index 0 and photo paths follow it, so a photo at index i
     * here is at i - 1 in list_image.
     */
    private ArrayList<String> list;
    private IssueAdapter issueAdapter;
    private String plusPath;
    /**
     * File paths of the taken photos only, in the order they were taken; every upload re-reads all
     * of them.
     */
    private ArrayList<String> list_image = new ArrayList<>();
    private StringBuilder stringBuilder = new StringBuilder();
    private Dialog loadingDialog;
    /**
     * Path handed to the camera as its output file, read back in onActivityResult once the camera
     * returns.
     */
    private String tempFile;
    private final int REQUEST_CAMEAR_TYPE = 101;
    private String order_id;
    private String order_code;
    private String order_address_id;
    private String driver_id;
    /**
     * Server answer for the latest upload; null until that answer arrives, and reset to null
     * whenever a new photo starts a new upload.
     */
    private String zhuangUrl;
    private StringBuffer buffer;

    @Override
    protected int getLayout() {
        return R.layout.activity_zhuang;
    }

    @Override
    protected IPersenter initPersenter() {
        return new ReceivePersenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        order_id = getIntent().getStringExtra("order_id");
        order_code = getIntent().getStringExtra("order_code");
        order_address_id = getIntent().getStringExtra("order_address_id");
        driver_id = getIntent().getStringExtra("driver_id");
        list = new ArrayList<>();
        // Builds a string for the add photo icon; the click handler recognises the add tile by the
        // glide_plus_icon_string part.
        plusPath = getString(R.string.glide_plus_icon_string) + AppUtils.getPackageName(this) + "/mipmap/" + R.mipmap.add_photo;
        list.add(plusPath);
        initAdapter();
    }


    private void initAdapter() {
        // The adapter shares list, so changes to list show up after notifyDataSetChanged.
        issueAdapter = new IssueAdapter(this, list);
        /* 设置显示为3列 */
        zhuangRy.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        zhuangRy.setAdapter(issueAdapter);
        /* 设置删除监听 */
        issueAdapter.setCheck(new IssueAdapter.Check() {
            @Override
            public void delete(int position) {
                // position is a position in list, which includes the add tile, so the photo is
                // position - 1 in list_image and in zhuangUrl, whose URLs answer list_image in its
                // order.
                list.remove(position);
                // With list [add, a, b] and zhuangUrl "u1,u2", deleting position 2 removes b from
                // both lists and leaves zhuangUrl as "u1".
                list_image.remove(position - 1);
                if (zhuangUrl != null) {
                    // Copied into an ArrayList because the list from Arrays.asList has a fixed
                    // size and cannot remove items.
                    List<String> urls = new ArrayList<>(Arrays.asList(zhuangUrl.split(",")));
                    urls.remove(position - 1);
                    zhuangUrl = TextUtils.join(",", urls);
                }
                issueAdapter.notifyDataSetChanged();
            }
        });
        /* 点击事件 */
        zhuangRy.addOnItemTouchListener(new OnRecyclerItemClickListener(zhuangRy) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The add tile opens the camera flow; any other tile is a photo path and is opened
                // for viewing.
                if (list.get(vh.getAdapterPosition()).contains(getString(R.string.glide_plus_icon_string))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCameraPermission = ContextCompat.checkSelfPermission(ZhuangActivity.this, Manifest.permission.CAMERA);
                        int checkWritePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int checkReadPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        List<String> lackedPermission = new ArrayList<>();
                        if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
                            lackedPermission.add(Manifest.permission.CAMERA);
                        }
                        if (checkWritePermission != PackageManager.PERMISSION_GRANTED) {
                            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (checkReadPermission != PackageManager.PERMISSION_GRANTED) {
                            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        if (!lackedPermission.isEmpty()) {
                            // The answer comes back in onRequestPermissionsResult under request
                            // code 123, which opens the popup only if all are granted.
                            ActivityCompat.requestPermissions(ZhuangActivity.this, quanxian, 123);
                        } else {
                            showModifyHeadDialog();
                        }
                    } else {
                        // Below Android 6, permissions are granted at install, so no runtime check
                        // is needed.
                        showModifyHeadDialog();
                    }

                } else {
                    Intent intent = new Intent(ZhuangActivity.this, OtherActivity.class);
                    // The local file path is passed under the "url" key.
                    intent.putExtra("url", list.get(vh.getAdapterPosition()));
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                int currentPos = vh.getLayoutPosition();
                int longPressPosition = list.size();
            }
        });
    }


    /**
     * 显示拍照选择弹窗
     */
    private void showModifyHeadDialog() {


        // Popup with a camera choice and a cancel choice, shown across the bottom of the screen.
        final View contentView = View.inflate(this, R.layout.popu_photo, null);
        final PopupWindow photo_popu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch lets a tap outside close the popup,
        // which also restores the window alpha through the dismiss listener.
        photo_popu.setBackgroundDrawable(new BitmapDrawable());
        photo_popu.setOutsideTouchable(true);
        photo_popu.showAtLocation(rlZhuang,
                Gravity.BOTTOM, 0, 0);
        // Dims the screen behind the popup until it is dismissed.
        backgroundAlpha(0.5f);
        photo_popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        final TextView tv_creame = (TextView) contentView.findViewById(R.id.tv_creame);
        final TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_creame.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                photo_popu.dismiss();
                File sdcardTempFile = new File(Environment.getExternalStorageDirectory(), "Pictures");
                if (!sdcardTempFile.exists()) {
                    // mkdir creates only this last folder, under the external storage root.
                    sdcardTempFile.mkdir();
                }
                // Millisecond timestamp in the name keeps each photo in its own file.
                tempFile = sdcardTempFile.getAbsolutePath() + "/" + "IMG_" + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(ZhuangActivity.this, ImagePickerProvider.getFileProviderName(ZhuangActivity.this), new File(tempFile));
                } else {
                    uri = Uri.fromFile(new File(tempFile));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The camera writes the image to tempFile; onActivityResult picks it up under
                // REQUEST_CAMEAR_TYPE.
                startActivityForResult(intent, REQUEST_CAMEAR_TYPE);
            }
        });

        /**
         * 点击取消
         */
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                photo_popu.dismiss();
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to this whole activity window, from 0 (invisible) to 1 (opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.zhuang_tv, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.zhuang_tv:
                // Size 1 means only the add tile, so there are no photos yet. A null zhuangUrl
                // means the upload of the photos has not been answered or has failed.
                if (list.size() == 1 || zhuangUrl == null) {
                    UIUtils.showToast("请上传装货图片");
                    return;
                }
                // Dismissed in getZhuangXie when the response arrives, or in showErrMsg when the
                // request fails.
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, "请稍等...");
                ((ReceivePersenter) persenter).getZhuangXie(MyApp.myApp.getToken(), order_id, driver_id, 1, order_address_id, zhuangUrl, "");
                Log.i(TAG, "onViewClicked: " + order_id + "," + driver_id + "," + order_address_id + "," + zhuangUrl);
                break;
        }
    }


    @Override
    public void getorderDetails(OrderDetailsBean bean) {

    }

    @Override
    public void getcancelOrder(ResultBean bean) {

    }

    @Override
    public void getchangeOrderStatus(OrderStatusBean bean) {
        Log.i("TAG", "UpdateStateDataReturn: " + bean.getMsg());
        // Code 1 is success; on any other code the screen stays open and only the message is
        // logged.
        if (bean.getCode() == 1) {
            // The caller receives result code 200 together with the intent this screen was started
            // with.
            setResult(200, getIntent());
            finish();
        }
    }

    @Override
    public void getFinishiOrder(ResultBean bean) {

    }

    @Override
    public void getZhuangXie(ResultBean bean) {
        // The dialog was created by the submit click that sent this request.
        loadingDialog.dismiss();
        if (bean.getCode() == 1) {
            UIUtils.showToast("上传成功");
            ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 6);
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
    public void getSumDistance(SumDistanceBean bean) {

    }

    @Override
    public void getChangeDriverAddress(ResultBean bean) {

    }

    @Override
    public void getEwai(ResultBean bean) {

    }

    @Override
    public void getcancelOrder(CancelOrderBean bean) {

    }

    @Override
    public void getuploadImg(ImageBean bean) {
        // On success zhuangUrl holds the server's answer, which lets submitting go ahead; on
        // failure it stays null, so submitting stays blocked until another photo is taken.
        if (bean.getCode() == 1) {
            zhuangUrl = bean.getData();
            Log.i(TAG, "getuploadImg: " + bean.getData() + zhuangUrl);
        } else {
            Log.i(TAG, "getuploadImg: " + bean.getCode() + bean.getData());
            UIUtils.showToast(bean.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Brings back the pending camera path after the activity is re-created, so
        // onActivityResult can still find the photo.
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


    /**
     * 权限结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Passes only when results come back for all three permissions and each one is
            // granted; a single denial shows the failure toast.
            if (grantResults.length == quanxian.length) {
                for (int n : grantResults) {
                    if (n != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "权限申请失败，用户拒绝权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                showModifyHeadDialog();
            } else {
                Toast.makeText(this, "权限申请失败，用户拒绝权限", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera adds nothing, and the empty tempFile path is not added to the lists.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMEAR_TYPE) {
                list.add(tempFile);
                Log.i("tag", "onActivityResult: " + list.size() + tempFile);
                issueAdapter.notifyDataSetChanged();

                list_image.add(tempFile);

                // Rebuilt from all photos each time, so with photos a, b, c the upload carries
                // three comma-separated Base64 strings in that order.
                buffer = new StringBuffer();
                for (int i = 0; i < list_image.size(); i++) {
                    // Decoded at a reduced size, with 400 by 400 as the requested bounds, before
                    // stamping and encoding.
                    Bitmap bitmap = BitmapUtils.decodeBitmapFromFilePath(list_image.get(i), 400, 400);
                    // The stamped time is the file's last change, which for a fresh photo is when
                    // the camera wrote it.
                    bitmap = AddTimeWatermark(bitmap, new File(list_image.get(i)).lastModified());
                    String base64Str = BitmapUtils.bitmapToBase64(bitmap);
                    // Puts a comma before each image except the first, so no separator starts or
                    // ends the string.
                    if(i>0){
                        buffer.append(",");
                    }
                    buffer.append(base64Str);
                    Log.i("tag", "onClick: " + list_image.size());
                }

                String image = buffer.toString();

                // The earlier answer lacks this photo, so submitting waits for this upload.
                zhuangUrl = null;
                ((ReceivePersenter) persenter).getuploadImg(image);
            }
        }

    }



    /**
     * 添加时间水印
     *
     * @param time when the photo was taken (its file's last change)
     */
    private static Bitmap AddTimeWatermark(Bitmap bmp, long time) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        // Draws the photo onto a new mutable ARGB_8888 bitmap so text can be drawn over it.
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //创建画布
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(bmp, 0, 0, null);
        Paint paint = new Paint();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(time);
        String str = formatter.format(curDate);

        paint.setColor(Color.WHITE);
        // Text size is in pixels, so the text takes up more of a small bitmap than of a large one.
        paint.setTextSize(20);
        // Draws the time, then area and sign from HomeActivity, starting a tenth of the way in and
        // near the bottom; for a 400 by 300 bitmap that is x = 40 and baseline y = 280.
        cv.drawText(str + "  " + HomeActivity.area+HomeActivity.sign , w*1/10, h*14/15, paint);


        cv.save();
        cv.restore();
        return newb;
    }

}
