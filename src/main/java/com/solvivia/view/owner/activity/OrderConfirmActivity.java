/*
 * Order confirmation screen: it reads route, car type and price extras, lets the user attach up to
 * three photos, choose a goods type from a popup and pick a driver, then submits the order through
 * SubmitPersenter and opens payment when the submit succeeds. Picked photo paths go into list and
 * orList; after each pick every photo is Base64-encoded again and uploaded, and the returned value
 * is kept in imagesUrl. The presenter reports back through getSubmit, getuploadImg and
 * getGoodType. Submit sends whatever imagesUrl holds at click time, so photos count only once
 * their upload has answered.
 */
package com.solvivia.view.owner.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcw.library.imagepicker.ImagePicker;
import com.solvivia.R;
import com.solvivia.adapter.GoodsImgAdapter;
import com.solvivia.adapter.GoodsNameAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.SubmitConstract;
import com.solvivia.model.bean.GoodsInfoBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.OrderConfirmBean;
import com.solvivia.persenter.home.SubmitPersenter;
import com.solvivia.utils.AppUtils;
import com.solvivia.utils.BitmapUtils;
import com.solvivia.utils.GlideLoader;
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.SystemUtils;
import com.solvivia.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmActivity extends BaseActivity implements SubmitConstract.View {

    private static final String TAG = "OrderConfirmActivity";
    /**
     * These values come from the launching intent in initView and are passed unchanged to the
     * submit call; any extra that is absent stays null.
     */
    private String car_typeid;
    private String total_money;
    private String off_time;
    private String fa_id;
    private String shou_id;
    private String space;
    /**
     * Starts from the intent and is replaced by whatever PriceInforActivity returns under request
     * code 300.
     */
    private String changePrice;
    /**
     * Null until SelectDriverActivity returns a driver under request code 100; submit sends it as
     * is.
     */
    private String driver_id;
    //图片
    public static final int IMAGE_SIZE = 9;
    /**
     * Null until the first pick. It then holds the last picker selection, which is passed back to
     * the picker as preselected and removed from list before the next result is merged.
     */
    private ArrayList<String> images;//图片url集合
    public static final int REQUEST_PHOTO_TYPE = 1000;//标识返回
    /**
     * Adapter data: photo paths followed by the plus tile. Tapping the entry that carries the plus
     * marker opens the picker.
     */
    private ArrayList<String> list = new ArrayList<>();
    private StringBuffer buffer;
    /**
     * Upload result from getuploadImg; null until an upload succeeds, and sent as the image field
     * on submit.
     */
    private String imagesUrl;
    private String is_atonce;
    private String plusPath;
    /**
     * Follows list and supplies the insertion index. Its size minus one points just before its
     * trailing plus entry.
     */
    private ArrayList<String> orList = new ArrayList<>();
    private GoodsImgAdapter goodsImgAdapter;
    private ItemTouchHelper itemTouchHelper;
    private Dialog loadingDialog;
    /**
     * Index of the goods type chosen in the popup; -1 means none has been chosen yet.
     */
    private int mPosition;
    private String name_id;
    /**
     * Optional preset order time; when absent, the current system time is shown instead.
     */
    private String time;

    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_people)
    RelativeLayout orderPeople;
    @BindView(R.id.order_phone)
    EditText orderPhone;
    @BindView(R.id.order_beizhu)
    EditText orderBeizhu;
    @BindView(R.id.order_siji)
    RelativeLayout orderSiji;
    @BindView(R.id.order_check)
    CheckBox orderCheck;
    @BindView(R.id.order_xieyi)
    TextView orderXieyi;
    @BindView(R.id.order_data)
    RelativeLayout orderData;
    @BindView(R.id.order_next)
    TextView orderNext;
    @BindView(R.id.order_siji_name)
    TextView orderSijiName;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.order_price_ll)
    LinearLayout orderPriceLl;
    @BindView(R.id.goods_ll)
    RelativeLayout goodsLl;
    @BindView(R.id.goods_ry)
    RecyclerView goodsRy;
    @BindView(R.id.goods_name_rl)
    RelativeLayout goodsNameRl;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_shoufei)
    TextView goodsShoufei;


    @Override
    protected int getLayout() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected IPersenter initPersenter() {
        return new SubmitPersenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(OrderConfirmActivity.this);
    }


    @Override
    protected void initView() {
        car_typeid = getIntent().getStringExtra("car_typeid");
        total_money = getIntent().getStringExtra("total_money");
        is_atonce = getIntent().getStringExtra("is_atonce");
        off_time = getIntent().getStringExtra("off_time");
        fa_id = getIntent().getStringExtra("fa_id");
        shou_id = getIntent().getStringExtra("shou_id");
        space = getIntent().getStringExtra("space");
        Log.d(TAG, "发布地址公里数: " + space);
        changePrice = getIntent().getStringExtra("changePrice");
        time = getIntent().getStringExtra("time");

        if (time != null) {
            orderTime.setText(time);
        } else {
            // Formats month and day followed by a 24-hour time with seconds. This text is display
            // only; the departure value actually sent is off_time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日  HH:mm:ss");
            long systemTime = SystemUtils.getSystemTime();
            String format = simpleDateFormat.format(systemTime);
            orderTime.setText(format);
        }
        orderPhone.setText(MyApp.myApp.getPhone());
        orderPrice.setText(total_money);

        // 添加图片占位图标的资源 id
        plusPath = getString(R.string.glide_plus_icon_string) + AppUtils.getPackageName(this)
                + "/mipmap/" + R.mipmap.add_photo;

        // Both lists start as [plus], so the grid first shows only the add tile.
        list.add(plusPath);
        orList.addAll(list);
        initadapter();
    }

    private void initadapter() {
        goodsImgAdapter = new GoodsImgAdapter(OrderConfirmActivity.this, list);
        // Three-column vertical staggered grid of photo tiles.
        goodsRy.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        goodsRy.setAdapter(goodsImgAdapter);
        goodsImgAdapter.setOnClickListener(new GoodsImgAdapter.OnClickListener() {
            @Override
            public void onclick(int i) {
                // Only the plus tile reacts; taps on photos already added do nothing here.
                if (list.get(i).contains(getString(R.string.glide_plus_icon_string))) {
                    // Runtime permission checks exist only from Android M. Below that the picker
                    // opens at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int cameraPermission = ContextCompat.checkSelfPermission(OrderConfirmActivity.this, Manifest.permission.CAMERA);
                        int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        List<String> permissionList = new ArrayList<>();
                        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.CAMERA);
                        }
                        if (writePermission != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (readPermission != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        // If any one permission is missing, all three are requested with code 123
                        // and the picker is not opened here; when all are granted it opens
                        // directly.
                        if (!permissionList.isEmpty()) {
                            //申请权限
                            ActivityCompat.requestPermissions(OrderConfirmActivity.this, quanxian, 123);
                        } else {
                            showModifyHeadDialog();
                        }
                    } else {
                        showModifyHeadDialog();
                    }
                }
            }
        });
    }

    private void showModifyHeadDialog() {
        // Opens the picker for images only, at most three, with the last selection preselected.
        // The result arrives in onActivityResult under REQUEST_PHOTO_TYPE.
        ImagePicker.getInstance()
                .setTitle("标题")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(3)//设置最大选择图片数目
                .setImagePaths(images)//保存上一次选择图片的状态
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(OrderConfirmActivity.this, REQUEST_PHOTO_TYPE);// 请求码
    }

    /**
     * Requested as one group whenever at least one permission is missing.
     */
    private static final String[] quanxian = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PHOTO_TYPE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The picker was handed the last pick as preselected and returns the
                        // whole selection, so the new pick replaces images and the photos of the
                        // last pick leave list first.
                        if (images != null) {
                            list.removeAll(images);
                            orList.removeAll(images);
                        }
                        images = data.getStringArrayListExtra("selectItems");
                        // A second plus is added so that the later remove, which drops only the
                        // first match, leaves exactly one plus at the end. Example: list [plus],
                        // pick a and b, j = 0, and list becomes [a, b, plus, plus], then [a, b,
                        // plus]. A later pick returns a, b and c: a and b leave, j = 0, giving
                        // [a, b, c, plus].
                        list.add(plusPath);
                        // Example: orList [plus] gives j = 0, so picks a and b go to indexes 0 and
                        // 1, ahead of the plus.
                        int j = orList.size() - 1;
                        for (int i = 0; i < images.size(); i++, j++) {
                            list.add(j, images.get(i));
                            orList.add(j, images.get(i));
                            Log.i("tag", "onActivityResult: " + images.get(i));
                        }
                        // The adapter is refreshed before the extra plus is removed, so it reads
                        // the list with both plus entries until its next redraw.
                        goodsImgAdapter.notifyDataSetChanged();//刷新数据
                        list.remove(plusPath);
                        buffer = new StringBuffer();
                        // Every photo of list, all but the plus tile at its end, is encoded again
                        // on each pick, so each upload carries the full set. Bitmaps are decoded
                        // to fit 400 by 400, and the strings are joined with commas, for example
                        // "A,B,C". Base64 has no comma, so the separator is unambiguous.
                        for (int i = 0; i < list.size() - 1; i++) {
                            Bitmap bitmap = BitmapUtils.decodeBitmapFromFilePath(list.get(i), 400, 400);
                            String image = BitmapUtils.bitmapToBase64(bitmap);
                            if (i > 0) {
                                buffer.append(",");
                            }
                            buffer.append(image);
                            Log.i("tag", "onClick: " + list.size());
                        }
                        // Sent only after a pick; a photo set left unchanged is not uploaded
                        // again.
                        String base64 = buffer.toString();
                        ((SubmitPersenter) persenter).getuploadImg(base64);
                    }
                }
                break;
            // Result from SelectDriverActivity; resultCode is not checked, so any returned data
            // with a driver_id is taken.
            case 100:
                if (data != null) {
                    driver_id = data.getStringExtra("driver_id");
                    String driver_name = data.getStringExtra("driver_name");
                    orderSijiName.setText(driver_name);
                }
                break;
            // Result from PriceInforActivity; a returned changePrice replaces the value used at
            // submit.
            case 300:
                if (data != null) {
                    changePrice = data.getStringExtra("changePrice");
                }
                break;
        }
    }

    /**
     * The views ButterKnife binds to this method, listed by R.id as the switch below matches them.
     */
    @OnClick({R.id.linYuji, R.id.iv_finish, R.id.goods_name_rl, R.id.goods_shoufei, R.id.order_people, R.id.order_siji,
            R.id.order_price_ll, R.id.order_next, R.id.order_xieyi})
    public void onViewClicked(View view) {
        // Ids bound above that have no case here, order_people and order_price_ll, do nothing when
        // clicked.
        switch (view.getId()) {
            case R.id.order_xieyi:
                // Both agreement links open XieYiActivity only when the network check passes; type
                // 4 and type 5 choose which page it shows.
                if (SystemUtils.checkNetWork()) {
                    Intent intent = new Intent(OrderConfirmActivity.this, XieYiActivity.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                } else {
                    UIUtils.showToast("未连接网络");
                }
                break;
            case R.id.goods_shoufei:
                if (SystemUtils.checkNetWork()) {
                    Intent intent = new Intent(OrderConfirmActivity.this, XieYiActivity.class);
                    intent.putExtra("type", 5);
                    startActivity(intent);
                } else {
                    UIUtils.showToast("未连接网络");
                }
                break;
            case R.id.order_siji:
                Intent intent = new Intent(OrderConfirmActivity.this, SelectDriverActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.linYuji:
                // Forwards the price breakdown extras this activity received, plus total_money and
                // space, and waits under code 300 for an adjusted price.
                Intent intent2 = new Intent(OrderConfirmActivity.this, PriceInforActivity.class);
                intent2.putExtra("total_money", "" + total_money);
                intent2.putExtra("start_money", getIntent().getStringExtra("start_money"));
                intent2.putExtra("fen_money", getIntent().getStringExtra("fen_money"));
                intent2.putExtra("fen_space", getIntent().getStringExtra("fen_space"));
                intent2.putExtra("space", "" + space);
                intent2.putExtra("car_name", getIntent().getStringExtra("car_name"));
                intent2.putExtra("load_money", getIntent().getStringExtra("load_money"));
                intent2.putExtra("consume_money", getIntent().getStringExtra("consume_money"));
                startActivityForResult(intent2, 300);
                break;
            case R.id.order_next:
                //提交订单
                String phone = orderPhone.getText().toString();
                // Checks run in this order: goods name still showing its prompt text, empty phone,
                // then unchecked agreement; the first failure shows a toast and stops the submit.
                if (goodsName.getText().toString().trim().equals("请选择货物名称")) {
                    UIUtils.showToast("请选择货物名称");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    UIUtils.showToast("手机号不能为空");
                    return;
                }
                if (!orderCheck.isChecked()) {
                    UIUtils.showToast("请先同意货物托运居间服务协议");
                    return;
                }
                String beizhu = orderBeizhu.getText().toString();

                // With no departure time given, it uses now plus 100 seconds in epoch seconds,
                // zero-padded to ten digits; for example now = 5 gives "0000000105". The value is
                // stored, so later submits reuse it.
                if (off_time == null) {
                    long now = System.currentTimeMillis() / 1000;//获取系统时间戳
                    long departure = now + 100;//加上100秒
                    off_time = String.format("%010d", departure);
                }
                Log.i(TAG, "onViewClicked: " + phone + "," + beizhu + name_id);
                Log.i(TAG, "onViewClicked1: " + fa_id + "," + shou_id);
                // Created just before the request; getSubmit dismisses it when the result arrives.
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, "请稍等...");
                ((SubmitPersenter) persenter).getSubmit(MyApp.myApp.getToken(), car_typeid, is_atonce, off_time, phone,
                        fa_id, shou_id, space, beizhu, driver_id, imagesUrl, "", "2", changePrice, name_id);
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.goods_name_rl:
                ((SubmitPersenter) persenter).getGoodsType();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getSubmit(OrderConfirmBean orderConfirmBean) {
        // On code 1 the returned order code and money go to PayActivity; any other code is only
        // logged, and the screen stays open.
        loadingDialog.dismiss();
        if (orderConfirmBean.getCode() == 1) {
            String order_code = orderConfirmBean.getData().getOrder_code();
            Intent intent = new Intent(OrderConfirmActivity.this, PayActivity.class);
            intent.putExtra("order_code", order_code);
            intent.putExtra("order_money", orderConfirmBean.getData().getMoney());
            startActivity(intent);
        } else {
            Log.i(TAG, "getSubmit: " + orderConfirmBean.getCode() + orderConfirmBean.getMsg());
        }
    }

    @Override
    public void getuploadImg(ImageBean imageBean) {
        // Only code 1 replaces imagesUrl; a failed upload leaves the previous value in place for
        // submit.
        if (imageBean.getCode() == 1) {
            imagesUrl = imageBean.getData();
            Log.i(TAG, "getuploadImg: " + imagesUrl);
        } else {
            Log.i(TAG, "getuploadImg: " + imageBean.getCode() + imageBean.getMsg());
        }
    }

    @Override
    public void getGoodType(GoodsInfoBean goodsInfoBean) {
        // The popup appears only for code 1; any other response does nothing.
        if (goodsInfoBean.getCode() == 1) {
            List<GoodsInfoBean.DataBean> data = goodsInfoBean.getData();
            showNamePopu(data);
        }
    }

    /**
     * mPosition is reset to -1 when the popup opens, as its adapter shows no goods type picked.
     */
    private void showNamePopu(List<GoodsInfoBean.DataBean> data) {
        mPosition = -1;
        View view = View.inflate(OrderConfirmActivity.this, R.layout.popu_goods, null);
        // Full-width popup anchored to the bottom of the goods area. The activity window is dimmed
        // to half alpha while it shows and restored on dismiss.
        PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 这句是为了防止弹出菜单获取焦点之后，点击activity的其他组件没有响应
        popupWindow.setFocusable(true);// 设置可触
        popupWindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触
        popupWindow.showAtLocation(goodsLl, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                backgroundAlpha(1f);
            }
        });
        ImageView close = view.findViewById(R.id.goods_popu_close);
        RecyclerView ry = view.findViewById(R.id.goods_popu_ry);
        TextView confirm = view.findViewById(R.id.goods_popu_tv);
        ry.setLayoutManager(new GridLayoutManager(OrderConfirmActivity.this, 3));
        GoodsNameAdapter goodsNameAdapter = new GoodsNameAdapter(data, OrderConfirmActivity.this);
        ry.setAdapter(goodsNameAdapter);
        goodsNameAdapter.setCheck(new GoodsNameAdapter.Check() {
            @Override
            public void selecter(int pos) {
                mPosition = pos;
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm requires a chosen type. It copies the title to goodsName, which clears
                // the prompt check in order_next, and stores the id as name_id.
                if (mPosition != -1) {
                    goodsName.setText(data.get(mPosition).getTitle());
                    name_id = data.get(mPosition).getId()+"";
                    popupWindow.dismiss();
                } else {
                    UIUtils.showToast("请选择");
                }


            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the activity window's alpha, from 0 (transparent) to 1 (opaque), to dim or restore it
     * behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }
}
