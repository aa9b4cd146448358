/*
 * Shows the driver assigned to one order and places that driver on a Tencent map. The order code
 * and a status label arrive as Intent extras. initData asks the presenter for the order details.
 * getOrderDetails then fills the driver card, stores the driver's phone number, and moves the
 * camera and a single car marker to the driver's coordinates. The refresh button reruns initData
 * behind a loading dialog. The call button dials the stored number once CALL_PHONE is granted, and
 * finishes in onRequestPermissionsResult when the system has to ask first.
 */
package com.solvivia.view.owner.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.ReceiveOrderConstrct;
import com.solvivia.model.bean.DriverAddressBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.PingJiaListBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.home.ReceiveOrderPersenter;
import com.solvivia.utils.DemoLocationSource;
import com.solvivia.utils.LoadDialogUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReceiveOrderActivity extends BaseActivity implements ReceiveOrderConstrct.View{
    private static final String TAG = "ReceiveOrderActivity";
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.siji_img)
    CircleImageView sijiImg;
    @BindView(R.id.siji_pai)
    TextView sijiPai;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.siji_guige)
    TextView sijiGuige;
    @BindView(R.id.siji_name)
    TextView sijiName;
    @BindView(R.id.siji_fen)
    TextView sijiFen;
    @BindView(R.id.siji_dan)
    TextView sijiDan;
    @BindView(R.id.siji_phone)
    TextView sijiPhone;
    @BindView(R.id.order_siji_rl)
    RelativeLayout orderSijiRl;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.wit_rl)
    RelativeLayout witRl;
    /**
     * Read from the launching Intent's "order_code" extra; it is null if the extra is missing, and
     * it is sent as-is with the details request.
     */
    private String order_code;
    /**
     * Created only by the refresh button, so it stays null on the first load; getOrderDetails
     * dismisses whichever dialog was last created.
     */
    private Dialog loadingDialog;
    /**
     * Driver phone number copied from the last successful details response; both the call button
     * and the permission callback read it.
     */
    private String mobile;
    private TencentMap tencentMap;
    /**
     * The one driver marker on the map, replaced rather than added to on each successful details
     * response.
     */
    private Marker car_marker;

    @Override
    protected int getLayout() {
        return R.layout.activity_receive_order;
    }

    @Override
    protected IPersenter initPersenter() {
        return new ReceiveOrderPersenter();
    }

    @Override
    protected void initView() {
        // addressMap is assigned only here, and every lifecycle override below calls into it.
        addressMap = (MapView) findViewById(R.id.address_map);
        tencentMap = addressMap.getMap();
        tencentMap.setLocationSource(new DemoLocationSource(this));

        // A missing extra yields null, and setText(null) leaves the status label empty.
        order_code = getIntent().getStringExtra("order_code");
        String ming = getIntent().getStringExtra("status_text");
        statusText.setText(ming);
    }

    /**
     * Both requests carry the app token; the presenter answers through getOrderDetails and
     * getLookDriverAddress on this view, and only the first of these changes the screen.
     */
    @Override
    protected void initData() {
        //获取订单详情
        ((ReceiveOrderPersenter) persenter).getOrderDetails(MyApp.myApp.getToken(),order_code);
        //获取司机实时位置
        ((ReceiveOrderPersenter) persenter).getLookDriverAddress(MyApp.myApp.getToken());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onClick through ReceiveOrderActivity_ViewBinding, which
        // requires every listed id to exist in the layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_finish, R.id.iv_shuaxin, R.id.siji_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_shuaxin:
                // The spinner is shown before the requests are repeated, and getOrderDetails
                // closes it when the details answer arrives.
                loadingDialog = LoadDialogUtils.createLoadingDialog(ReceiveOrderActivity.this, "请稍等...");
                initData();
                break;
            case R.id.siji_phone:
                // mobile stays null until the details have loaded, so there is no number to call.
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }
                //这句话是判断是否授权
                if (checkReadPermission(PERMISSION_CALL_PHONE, REQUEST_CALL_PERMISSION)) {
                    call("tel:" + mobile);
                }
                break;
        }
    }
    /**
     * This pair ties the request made in checkReadPermission to the matching case in
     * onRequestPermissionsResult.
     */
    private static String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final int REQUEST_CALL_PERMISSION = 10111;

    //这个判断权限方法
    public boolean checkReadPermission(String permission, int requestCode) {
        // Returns true only if the permission is already granted; otherwise it starts the system
        // prompt and returns false, and the answer comes back later with the same requestCode.
        boolean flag = true;
        //判断是否开启了权限
        if (ContextCompat.checkSelfPermission(ReceiveOrderActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            //为了区分是哪一个功能申请的权限使用requestCode值判断
            ActivityCompat.requestPermissions(ReceiveOrderActivity.this, new String[]{permission}, requestCode);
            flag = false;
        }
        return flag;
    }

    //接着需要在onRequestPermissionsResult方法中做进一步的判断
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only REQUEST_CALL_PERMISSION is handled; other codes do nothing. A denial shows a toast.
        // Otherwise, including an empty permissions array, call is tried again with the stored
        // mobile.
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION://打电话的权限
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(ReceiveOrderActivity.this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    call("tel:" + mobile);
                }
                break;
        }
    }

    //这个是打电话的方法
    public void call(String phone) {
        // Checks again because call is reached from both the button and the permission callback;
        // ACTION_CALL dials directly, so it needs CALL_PHONE granted.
        boolean flag = checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION);
        if (flag) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(phone)));
        }
    }

    @Override
    public void pingjialistReturn(PingJiaListBean result) {

    }

    @Override
    public void getOrderDetails(OrderDetailsBean result) {
        // Dismissing first closes a refresh spinner even when the response code is not 1.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Code 1 means success; any other code only logs the code and data.
        if (result.getCode()==1){
            OrderDetailsBean.DataBean data = result.getData();
            // Every read below dereferences data and driver_info, so a success response without
            // them throws a NullPointerException.
            OrderDetailsBean.DataBean.DriverInfoBean driverInfoBean = result.getData().getDriver_info();
            Glide.with(this).load(driverInfoBean.getAvatar()).into(sijiImg);
            mobile = driverInfoBean.getMobile();
            sijiPai.setText(driverInfoBean.getPlate_num());
            carType.setText(data.getCar_name());
            sijiGuige.setText(driverInfoBean.getCar_size());
            sijiName.setText(result.getData().getDriver_info().getNickname());
            // Shows the count between the two words, e.g. a count of 12 gives 近期12单.
            sijiDan.setText("近期"+ driverInfoBean.getCount_info()+"单");

            // Coordinates arrive as strings; "39.9" and "116.4" become LatLng(39.9, 116.4). A null
            // or non-numeric value throws from parseDouble before the camera or marker changes.
            double latv= Double.parseDouble(data.getDriver_info().getLat());
            double lngv= Double.parseDouble(data.getDriver_info().getLng());
            LatLng driverLocation = new LatLng(latv, lngv);

            Log.i("TAG", "driverlocationReturn: "+latv+"    "+lngv);
            // Zoom 16, with tilt and bearing of 45; moveCamera jumps there without animation.
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(driverLocation,16,45,45));
            tencentMap.moveCamera(cu);

            // Removing the old marker first keeps a single car icon after repeated refreshes.
            if (car_marker!=null) {
                car_marker.remove();
            }
            car_marker = tencentMap.addMarker(new MarkerOptions(driverLocation)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ash_car)));


        }else {
            Log.i(TAG, "getOrderDetails: "+result.getCode()+result.getData());
        }
    }

    @Override
    public void getchangeOrderStatus(OrderStatusBean result) {

    }

    @Override
    public void getLookDriverAddress(DriverAddressBean result) {

    }

    @Override
    public void commitpingjiaReturn(ResultBean result) {

    }

    /**
     * Set in initView; onStart and the other overrides dereference it, so it must be assigned
     * before they run.
     */
    MapView addressMap;




    @Override
    protected void onStart() {
        super.onStart();
        // The MapView must receive the host's start, resume, pause, stop and destroy events.
        // Each override forwards one after calling super.
        addressMap.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addressMap.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addressMap.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        addressMap.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        addressMap.onStop();
    }
}
