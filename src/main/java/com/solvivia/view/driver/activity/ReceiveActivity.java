/*
 * Runs the driver's screen for one order. initData asks ReceivePersenter for the order details,
 * and getorderDetails copies the loading address and the first unloading address into fields that
 * the navigation, arrival and upload steps then read. The stage kept in type picks which address
 * an external map app routes to, which status code is posted and which labels show. The stage
 * advances when a map app is launched, when getorderDetails sees status 6 or 7, or when the
 * loading photo screen returns. Arrival, from a button or from a distance reply with code 200,
 * posts a status, sends the driver's new address and opens a dialog leading to a photo upload
 * screen.
 */
package com.solvivia.view.driver.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.HomeActivity;
import com.solvivia.R;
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
import com.solvivia.utils.CustomDialog;
import com.solvivia.utils.UIUtils;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class ReceiveActivity extends BaseActivity implements ReceiveConstract.View {
    private static final String TAG = "ReceiveActivity";
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.address_info)
    TextView addressInfo;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    /**
     * Not bound by ButterKnife: initView looks it up by id, and onStart, onResume, onPause and
     * onDestroy call into it.
     */
    MapView addressMap;
    @BindView(R.id.orderTitle)
    TextView orderTitle;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.btn_navigation)
    Button btnNavigation;
    @BindView(R.id.btn_arrive)
    Button btnArrive;
    @BindView(R.id.btn_goods)
    Button btnGoods;
    @BindView(R.id.tv_licheng)
    TextView tvLicheng;
    @BindView(R.id.menu_sumdistance)
    RelativeLayout menuSumdistance;


    /**
     * Set from the launching intent and shown as the title in initView until a stage change or the
     * order details replace it.
     */
    private String status_text;
    /**
     * Key for the details request, and passed on to the upload, detail and cancel screens.
     */
    private String order_code;
    /**
     * Numeric order id as text, filled from the order details. Every status change sends it, so it
     * is null until those details arrive.
     */
    private String order_id;
    private int type = 1;        //1代表尚未开始导航；2代表前往装货地；3代表前往卸货地
    /**
     * Filled from the order details and only passed on to the two upload screens.
     */
    private String driver_id;
    /**
     * Contact number from the order details; the call icon does nothing while it is null or empty.
     */
    private String phone;


    //装货信息
    private int start_addressId;
    /**
     * Coordinates and names are kept as strings because they go straight into the map app URIs and
     * the distance and address requests. All are null, and the id is 0, until getorderDetails
     * fills them.
     */
    private String start_addressLat;
    private String start_addressLng;
    private String start_addressSign;
    private String start_addressProvince;
    private String start_addressCity;
    private String start_addressArea;
    private String start_addressDetails;              //详细地址

    //卸货信息
    private int end_addressId;
    /**
     * Filled from the first entry of the end address list only, so this screen never routes to a
     * later unloading address.
     */
    private String end_addressLat;
    private String end_addressLng;
    private String end_addressSign;
    private String end_addressProvince;
    private String end_addressCity;
    private String end_addressArea;
    private String end_addressDetails;

    @Override
    protected int getLayout() {
        return R.layout.activity_receive;
    }

    /**
     * Package names that isAppInstanlled checks before a map app is launched.
     */
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
    private int status;
    public static final String  AUTONAVI_PACKAGENAME = "com.autonavi.minimap";


    @Override
    protected void initView() {
        addressMap = (MapView) findViewById(R.id.address_map);
        order_code = getIntent().getStringExtra("order_code");
        status_text = getIntent().getStringExtra("status_text");
        // Taken from the launching intent, -1 when absent, then from getorderDetails and from the
        // arrival at the loading address (3). The cancel check in showPopu reads this field.
        status = getIntent().getIntExtra("status", -1);
        orderTitle.setText(status_text);
    }

    @Override
    protected void initData() {
        // The reply lands in getorderDetails; until then order_id and all address fields stay
        // unset.
        Log.i(TAG, "initData: " + order_code);
        ((ReceivePersenter) persenter).getorderDetails(MyApp.myApp.getToken(), order_code);
    }


    @OnClick({R.id.iv_call, R.id.more, R.id.btn_navigation, R.id.btn_arrive, R.id.btn_goods, R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            // Neither branch changes type, so at most one runs per click. Type 2 records arrival
            // at the loading address with status 3, type 3 records arrival at the unloading
            // address with status 8, and type 1 does nothing.
            case R.id.btn_arrive:
                if (type == 2) {
                    Log.i(TAG, "onClick: " + HomeActivity.longitude + "," + HomeActivity.latitude + "," + start_addressId);
                    if (type == 2) {
                        ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 3);
                        // Updated locally without waiting for the status reply, so from here on
                        // the cancel option in showPopu refuses.
                        status = 3;
                        //更改司机的地址
                        ((ReceivePersenter) persenter).getChangeDriverAddress(MyApp.myApp.getToken(), start_addressSign, start_addressProvince, start_addressCity, start_addressArea, start_addressDetails, start_addressLng, start_addressLat);
                        showCommentDialog(1);

                    }
                }
                if (type == 3) {
                    Log.i(TAG, "onClick: " + start_addressLng + "," + start_addressLat + "," + end_addressId);
                    ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 8);
                    //更改司机的地址
                    ((ReceivePersenter) persenter).getChangeDriverAddress(MyApp.myApp.getToken(), end_addressSign, end_addressProvince, end_addressCity, end_addressArea, end_addressDetails, end_addressLng, end_addressLat);
                    showCommentDialog(2);
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.more:
                showPopu();
                break;
            // Repeats the arrival steps of btn_arrive. This button is shown by the right-hand
            // choice in showDistanceTip and hidden again when the loading upload returns.
            case R.id.btn_goods:
                if (type == 2) {
                    ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 3);
                    status = 3;
                    //更改司机的地址
                    ((ReceivePersenter) persenter).getChangeDriverAddress(MyApp.myApp.getToken(), start_addressSign, start_addressProvince, start_addressCity, start_addressArea, start_addressDetails, start_addressLng, start_addressLat);
                    showCommentDialog(1);
                }
                if (type == 3) {
                    ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 8);
                    //更改司机的地址
                    ((ReceivePersenter) persenter).getChangeDriverAddress(MyApp.myApp.getToken(), end_addressSign, end_addressProvince, end_addressCity, end_addressArea, end_addressDetails, end_addressLng, end_addressLat);
                    showCommentDialog(2);
                }

                break;
            case R.id.btn_navigation:
                showDaoHang();
                break;
            // quanxian checks the call permission before dialing; an empty number skips it
            // entirely.
            case R.id.iv_call:
                if (!TextUtils.isEmpty(phone)) {
                    quanxian();
                }
                break;
        }
    }

    /**
     * A types value of 1 selects the loading upload with request code 100; any other value selects
     * the unloading upload with request code 200. Back and outside touches are both turned off, so
     * the sign_tv listener is what dismisses the dialog, after it starts the upload screen.
     */
    private void showCommentDialog(final int types) {
        View view = View.inflate(this, R.layout.sign_dialog, null);
        final CustomDialog dialog = new CustomDialog(this, view, R.style.MyDialog, 1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView signTv = view.findViewById(R.id.sign_tv);
        TextView signText = view.findViewById(R.id.sign_text);
        if (types == 1) {
            signText.setText("请上传装货完成照片");
        } else {
            signText.setText("请上传卸货完成照片");
        }
        signTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (types == 1) {
                    Intent intent = new Intent(ReceiveActivity.this, ZhuangActivity.class);
                    intent.putExtra("driver_id", driver_id);
                    intent.putExtra("order_code", order_code);
                    intent.putExtra("order_id", order_id);
                    // The address id is sent as a string, so it reads "0" if the details never
                    // arrived.
                    intent.putExtra("order_address_id", "" + start_addressId);
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(ReceiveActivity.this, XieActivity.class);
                    intent.putExtra("driver_id", driver_id);
                    intent.putExtra("order_code", order_code);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("order_address_id", "" + end_addressId);
                    startActivityForResult(intent, 200);
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Opens a bottom sheet listing three map apps. Each choice closes the sheet, checks that the
     * app is installed, and launches it toward the address picked by the current type. Only then
     * does it advance type: 1 routes to the loading address and becomes 2, 2 routes to the
     * unloading address and becomes 3, and 3 opens no route and changes nothing.
     */
    private void showDaoHang() {
        View view = LayoutInflater.from(this).inflate(R.layout.show_daohang, null);
        TextView gaode = view.findViewById(R.id.gaode);
        TextView tengxun = view.findViewById(R.id.tengxun);
        TextView baidu = view.findViewById(R.id.baidu);
        TextView cacel_daohang = view.findViewById(R.id.cacel_daohang);
        final PopupWindow popupWindowDigging = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window stays at half opacity while the sheet shows; the dismiss listener restores
        // full opacity.
        backgroundAlpha(0.5f);


        popupWindowDigging.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                popupWindowDigging.dismiss();

            }
        });
        // Anchored to the root layout and placed at the bottom of the screen.
        popupWindowDigging.showAtLocation(llReceive, Gravity.BOTTOM, 0, 0);

        cacel_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowDigging.dismiss();
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowDigging.dismiss();
                // The stage advances even if the launch inside invokeAuToNaveMap failed, because
                // that method catches its errors and only logs them.
                if (isAppInstanlled(ReceiveActivity.this, AUTONAVI_PACKAGENAME)) {
                    invokeAuToNaveMap(ReceiveActivity.this);
                    // From stage 1 this posts status 2 and asks for the distance from
                    // HomeActivity's stored longitude and latitude to the loading address; the
                    // reply lands in getSumDistance. From stage 2 it posts status 7 and measures
                    // from the loading coordinates to the unloading address instead.
                    if (type == 1) {
                        ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 2);
                        ((ReceivePersenter) persenter).getSumDistance(MyApp.myApp.getToken(), "" + HomeActivity.longitude, "" + HomeActivity.latitude, start_addressId + "", 1);
                        btnNavigation.setVisibility(View.GONE);
                        menuSumdistance.setVisibility(View.VISIBLE);
                        orderTitle.setText("前往装货地");
                        btnArrive.setText("到达装货地");
                        type = 2;
                    } else if (type == 2) {
                        ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 7);
                        ((ReceivePersenter) persenter).getSumDistance(MyApp.myApp.getToken(), start_addressLng, start_addressLat, end_addressId + "", 1);
                        btnNavigation.setVisibility(View.GONE);
                        menuSumdistance.setVisibility(View.VISIBLE);
                        orderTitle.setText("前往卸货地");
                        btnArrive.setText("到达卸货地");
                        type = 3;

                    }
                } else {
                    UIUtils.showToast("你还有没有下载高德地图，无法导航");
                }

            }
        });
        // Same stage steps as the Gaode choice, but launching the Tencent map app.
        tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowDigging.dismiss();
                if (isAppInstanlled(ReceiveActivity.this, QQMAP_PACKAGENAME)) {
                    invokeQQMap(ReceiveActivity.this);
                    if (type == 1) {
                        ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 2);
                        ((ReceivePersenter) persenter).getSumDistance(MyApp.myApp.getToken(), "" + HomeActivity.longitude, "" + HomeActivity.latitude, start_addressId + "", 1);
                        btnNavigation.setVisibility(View.GONE);
                        menuSumdistance.setVisibility(View.VISIBLE);
                        orderTitle.setText("前往装货地");
                        btnArrive.setText("到达装货地");
                        type = 2;
                    } else if (type == 2) {
                        ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 7);
                        ((ReceivePersenter) persenter).getSumDistance(MyApp.myApp.getToken(), start_addressLng, start_addressLat, end_addressId + "", 1);
                        btnNavigation.setVisibility(View.GONE);
                        menuSumdistance.setVisibility(View.VISIBLE);
                        orderTitle.setText("前往卸货地");
                        btnArrive.setText("到达卸货地");
                        type = 3;
                    }
                } else {
                    UIUtils.showToast("你还有没有下载腾讯地图，无法导航");
                }
            }
        });
        // Same stage steps again, for the Baidu map app.
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowDigging.dismiss();
                if (isAppInstanlled(ReceiveActivity.this, BAIDUMAP_PACKAGENAME)) {
                    invokeBaiDuMap(ReceiveActivity.this);
                    if (type == 1) {
                        ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 2);
                        ((ReceivePersenter) persenter).getSumDistance(MyApp.myApp.getToken(), "" + HomeActivity.longitude, "" + HomeActivity.latitude, start_addressId + "", 1);
                        btnNavigation.setVisibility(View.GONE);
                        menuSumdistance.setVisibility(View.VISIBLE);
                        orderTitle.setText("前往装货地");
                        btnArrive.setText("到达装货地");
                        type = 2;
                    } else if (type == 2) {
                        ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 7);
                        ((ReceivePersenter) persenter).getSumDistance(MyApp.myApp.getToken(), start_addressLng, start_addressLat, end_addressId + "", 1);
                        btnNavigation.setVisibility(View.GONE);
                        menuSumdistance.setVisibility(View.VISIBLE);
                        orderTitle.setText("前往卸货地");
                        btnArrive.setText("到达卸货地");
                        type = 3;
                    }
                } else {

                    UIUtils.showToast("你还有没有下载百度地图，无法导航");
                }
            }
        });
    }


    /**
     * 调用百度地图
     * @param context
     */
    private void invokeBaiDuMap(Context context){
        // Only type 1 (loading address) and type 2 (unloading address) build a URI; any other
        // value starts nothing. If no app handles the intent, the exception is caught inside the
        // try and only logged.
        if(type== 1){
            try{
                // Coordinates go as latitude then longitude, with gcj02 as the coordinate type and
                // the address sign as the place name.
                Uri uri=Uri.parse("baidumap://map/geocoder?location="+start_addressLat+","+start_addressLng+"&name="+start_addressSign+"&coord_type=gcj02");
                Intent intent=new Intent();
                // Pinning the package leaves only the Baidu app able to handle the intent.
                intent.setPackage("com.baidu.BaiduMap");
                intent.setData(uri);
                context.startActivity(intent);
            }catch (Exception e){
                Log.i("TAG", "invokeBaiDuMap: "+e.getMessage());
            }
        }
        if(type==2){
            try{
                Uri uri=Uri.parse("baidumap://map/geocoder?location="+end_addressLat+","+end_addressLng+"&name="+end_addressSign+"&coord_type=gcj02");
                Intent intent=new Intent();
                intent.setPackage("com.baidu.BaiduMap");
                intent.setData(uri);
                context.startActivity(intent);
            }catch (Exception e){
                Log.i("TAG", "invokeBaiDuMap: "+e.getMessage());
            }
        }

    }
    /**
     * 打开腾讯地图
     * @param context
     */
    private void invokeQQMap(Context context){
        // Same destination choice by type. No package is set, so the system picks any app that
        // handles the qqmap scheme.
        if(type==1){
            try{
                Uri uri=Uri.parse("qqmap://map/routeplan?type=drive&to="+start_addressSign+ "&tocoord="+start_addressLat+","+start_addressLng+ "&referer={com.muck}");
                Intent intent=new Intent();
                intent.setData(uri);
                context.startActivity(intent);
            }catch (Exception e){
                Log.i("TAG", "invokeQQMap: "+e.getMessage());
            }
        }
        if(type==2){
            try{
                Uri uri=Uri.parse("qqmap://map/routeplan?type=drive&to="+end_addressSign+ "&tocoord="+end_addressLat+","+end_addressLng+ "&referer={com.muck}");
                Intent intent=new Intent();
                intent.setData(uri);
                context.startActivity(intent);
            }catch (Exception e){
                Log.i("TAG", "invokeQQMap: "+e.getMessage());
            }
        }

    }


    /**
     * 打开高德地图
     * @param context
     * */
    private void invokeAuToNaveMap(Context context){

        // Same destination choice by type, sent as a VIEW intent with the default category to an
        // app that handles the androidamap scheme, with dlat and dlon as the target.
        if(type==1){
            try{
                Uri uri=Uri.parse("androidamap://route?"+"sourceApplication="+"{com.muck}&dlat="+start_addressLat+"&dlon="+start_addressLng+"&dname="+start_addressSign+ "&dev=0&m=0&t=0");
                final Intent intent =new Intent("android.intent.action.VIEW",uri);
                intent.addCategory("android.intent.category.DEFAULT");
                context.startActivity(intent);
            }catch (Exception e){
                Log.i("TAG", "invokeAuToNaveMap: "+e.getMessage());
            }
        }
        if(type==2){
            try{
                Uri uri=Uri.parse("androidamap://route?"+"sourceApplication="+"{com.muck}&dlat="+end_addressLat+"&dlon="+end_addressLng+"&dname="+end_addressSign+ "&dev=0&m=0&t=0");
                final Intent intent =new Intent("android.intent.action.VIEW",uri);
                intent.addCategory("android.intent.category.DEFAULT");
                context.startActivity(intent);
            }catch (Exception e){
                Log.i("TAG", "invokeAuToNaveMap: "+e.getMessage());
            }
        }
    }





    @Override
    protected IPersenter initPersenter() {
        // Every request casts this presenter to ReceivePersenter, so another presenter type would
        // fail at the first call.
        return new ReceivePersenter();
    }

    @Override
    public void getcancelOrder(CancelOrderBean bean) {

    }

    @Override
    public void getcancelOrder(ResultBean bean) {

    }

    /**
     * Status changes are not awaited: the screen moves its stage locally right after posting,
     * whatever this reply says.
     */
    @Override
    public void getchangeOrderStatus(OrderStatusBean bean) {

    }

    @Override
    public void getorderDetails(OrderDetailsBean bean) {
        // Only code 1 fills the fields. Any other code is logged and leaves the screen in stage 1,
        // with order_id and the addresses unset.
        if (bean.getCode() == 1) {
            driver_id = "" + bean.getData().getDriver_info().getId();

            //联系电话
            phone = bean.getData().getPhone();
            orderPhone.setText("订单联系人：尾号" + bean.getData().getSub_phone());


            //订单id
            order_id = "" + bean.getData().getOrder_info().getId();
            //装货地与第一个卸货地
            OrderDetailsBean.DataBean.StartAddressBean start_address = bean.getData().getStart_address();
            // Only index 0 of the end address list is read, so the list must hold at least one
            // entry.
            OrderDetailsBean.DataBean.EndAddressBean endAddress = bean.getData().getEnd_address().get(0);

            //装货地
            start_addressId = start_address.getId();
            start_addressLat = start_address.getLat();
            start_addressLng = start_address.getLng();
            start_addressSign = start_address.getSign();
            start_addressProvince = start_address.getProvince();
            start_addressCity = start_address.getCity();
            start_addressArea = start_address.getArea();
            start_addressDetails = start_address.getDetailed();


            //卸货地
            end_addressId = endAddress.getId();
            end_addressLat = endAddress.getLat();
            end_addressLng = endAddress.getLng();
            end_addressSign = endAddress.getSign();
            end_addressProvince = endAddress.getProvince();
            end_addressCity = endAddress.getCity();
            end_addressArea = endAddress.getArea();
            end_addressDetails = endAddress.getDetailed();


            // The server's status replaces the launch value, so the cancel check sees it.
            status = bean.getData().getStatus();
            // Status 6 or 7 resumes an order after loading. With type 2 and the navigation button
            // shown, the next map launch routes to the unloading address, posts status 7 and moves
            // to type 3. Any other status leaves type at 1.
            if (status == 6 || status==7) {
                type = 2;
                orderTitle.setText("前往卸货地");
                btnNavigation.setVisibility(View.VISIBLE);
                menuSumdistance.setVisibility(View.GONE);
                btnGoods.setVisibility(View.GONE);
            }


        } else {
            Log.i(TAG, "getorderDetails: " + bean.getCode() + bean.getMsg());
        }
    }

    @Override
    public void getZhuangXie(ResultBean bean) {
    }

    @Override
    public void getEwai(ResultBean bean) {
    }


    @Override
    public void getSumDistance(SumDistanceBean bean) {
        // Code 1 shows the remaining kilometres and the target address, and code 100 asks the
        // driver to confirm through showDistanceTip. Code 200 records arrival exactly as the
        // arrival button does. Other codes are ignored.
        if (bean.getCode() == 1) {
            SumDistanceBean.DataBean dataBean = bean.getData();
            if (!TextUtils.isEmpty(dataBean.getDistance())) {
                tvLicheng.setText("剩余需要：" + dataBean.getDistance() + "公里");
            }
            // When the province equals this value it is left out of the text; otherwise all five
            // parts are joined with no separators.
            if (dataBean.getProvince().equals("北京市")) {
                addressInfo.setText("地址信息：" + dataBean.getCity() + dataBean.getArea() + dataBean.getSign() + dataBean.getDetailed());
            } else {
                addressInfo.setText("地址信息：" + dataBean.getProvince() + dataBean.getCity() + dataBean.getArea() + dataBean.getSign() + dataBean.getDetailed());
            }
        } else if (bean.getCode() == 100) {
            //两个地址距离相差太远，请确认
            showDistanceTip();
        } else if (bean.getCode() == 200) {
            // Same branches as the arrival button; type is not changed here either, so only one of
            // them runs.
            if (type == 2) {
                ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 3);
                status = 3;
                //更改司机的地址
                ((ReceivePersenter) persenter).getChangeDriverAddress(MyApp.myApp.getToken(), start_addressSign, start_addressProvince, start_addressCity, start_addressArea, start_addressDetails, start_addressLng, start_addressLat);
                showCommentDialog(1);
            }
            if (type == 3) {
                ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 8);
                //更改司机的地址
                ((ReceivePersenter) persenter).getChangeDriverAddress(MyApp.myApp.getToken(), end_addressSign, end_addressProvince, end_addressCity, end_addressArea, end_addressDetails, end_addressLng, end_addressLat);
                showCommentDialog(2);
            }
        }
    }

    @Override
    public void getFinishiOrder(ResultBean bean) {
    }

    @Override
    public void getuploadImg(ImageBean bean) {
    }

    @Override
    public void getChangeDriverAddress(ResultBean bean) {
        // Both outcomes are only logged; nothing on the screen waits for or depends on the address
        // update.
        if (bean.getCode() == 1) {
            Log.i(TAG, "getChangeDriverAddress: " + bean.getCode() + bean.getMsg());
        } else {
            Log.i(TAG, "getChangeDriverAddress: " + bean.getCode() + bean.getMsg());
        }
    }

    /**
     * Shown for distance code 100. The left choice keeps the en-route labels for the current type.
     * The right choice switches to the loading or unloading state, shows btnGoods and hides the
     * distance panel. It leaves type unchanged, so btnGoods then records the matching arrival.
     */
    private void showDistanceTip() {
        View view = View.inflate(this, R.layout.distance_tip, null);
        final CustomDialog cancel_dialog = new CustomDialog(this, view, R.style.MyDialog, 1);
        cancel_dialog.setCancelable(false);
        cancel_dialog.setCanceledOnTouchOutside(false);
        cancel_dialog.show();

        TextView distance_left = view.findViewById(R.id.distance_left);
        TextView distance_right = view.findViewById(R.id.distance_right);
        distance_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel_dialog.dismiss();
                if (type == 2) {
                    orderTitle.setText("前往装货地");
                    btnArrive.setText("到达装货地");
                } else if (type == 3) {
                    orderTitle.setText("前往卸货地");
                    btnArrive.setText("到达卸货地");
                }

            }
        });
        distance_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 2) {
                    orderTitle.setText("装货中");
                    btnGoods.setText("开始装货");
                    btnGoods.setVisibility(View.VISIBLE);
                    menuSumdistance.setVisibility(View.GONE);

                } else if (type == 3) {
                    orderTitle.setText("卸货中");
                    btnGoods.setText("开始卸货");
                    btnGoods.setVisibility(View.VISIBLE);
                    menuSumdistance.setVisibility(View.GONE);

                }
                cancel_dialog.dismiss();
            }
        });
    }


    /**
     * Only request code 100, the loading upload, is handled, and neither resultCode nor data is
     * read. Any return from that screen therefore switches to heading for the unloading address, a
     * back press included.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {//装货
            // 装货完成，前往卸货地
            orderTitle.setText("前往卸货地");


            btnNavigation.setVisibility(View.VISIBLE);
            menuSumdistance.setVisibility(View.GONE);
            btnGoods.setVisibility(View.GONE);

            // Back at 2, the next map launch uses the unloading address and advances to 3. status
            // stays 3 from the arrival step, so the cancel option is still refused.
            type = 2;


        }
    }

    ////////////////////////////////////////////////*地图生命周期*////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Each lifecycle override passes the call on to the map view, which must already have been
     * found in initView.
     */
    @Override
    protected void onStart() {
        super.onStart();
        addressMap.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addressMap.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        addressMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addressMap.onDestroy();
    }

    ////////////////////////////////////////////////*popu弹框*////////////////////////////////////////////

    public void showPopu() {
        // More-options sheet offering details, cancel and close. It dims the window like the
        // navigation sheet, and the dismiss listener restores it; every option dismisses the
        // sheet.
        View view = View.inflate(this, R.layout.order_more_popu, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(llReceive, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        TextView popu_infor = view.findViewById(R.id.popu_infor);
        TextView popu_cancel = view.findViewById(R.id.popu_cancel);
        TextView cancel = view.findViewById(R.id.cancel);

        popu_infor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReceiveActivity.this, CompleteActivity.class);
                intent.putExtra("order_code", order_code);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        popu_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancellation is offered only while status is 2 or less. A missing intent extra
                // gives -1, which also allows it until the order details arrive.
                if (status <= 2) {
                    showCancelDialog();
                } else {
                    UIUtils.showToast("订单已无法取消");
                }
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Confirmation dialog. Only the right-hand choice opens the cancel screen, which gets just the
     * order code, and this screen stays open underneath.
     */
    private void showCancelDialog() {
        View view = View.inflate(this, R.layout.comment_dialog, null);
        final CustomDialog cancel_dialog = new CustomDialog(this, view, R.style.MyDialog, 1);
        cancel_dialog.setCancelable(false);
        cancel_dialog.setCanceledOnTouchOutside(false);
        cancel_dialog.show();

        TextView comment_left = view.findViewById(R.id.comment_left);
        TextView comment_right = view.findViewById(R.id.comment_right);
        comment_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel_dialog.dismiss();
            }
        });
        comment_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel_dialog.dismiss();
                Intent intent = new Intent(ReceiveActivity.this, CancelOrderActivity.class);
                intent.putExtra("order_code", order_code);
                startActivity(intent);
                Log.i("TAG", "onClick: " + order_code);
            }
        });

    }

    /**
     * Sets the alpha of the whole window; the popups pass 0.5 when shown and 1.0 on dismiss.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private void quanxian() {
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        // Without the permission, a request is made with request code 200, and
        // onRequestPermissionsResult opens the dialer.
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 200);
        } else {//有权限
            //直接去拨打电话
            callPhone();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ACTION_DIAL needs no permission, so the dialer opens whether it was granted or not.
        if (requestCode == 200) {
            callPhone();
        }
    }

    public void callPhone() {
        // ACTION_DIAL only puts the number into the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 检测ap是否安装
     */
    private boolean isAppInstanlled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // A missing package throws NameNotFoundException, which is printed, not rethrown. That
            // leaves packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo == null ? false : true;
    }

}
