/*
 * Shows one waiting order, fetched by its "order_code" extra through OrderDetailsPersenter, and
 * lets a driver take it. getOrderDetails fills the views and stores the loading and unloading
 * coordinates that the two route buttons pass to PathPlanActivity. Confirming takes two round
 * trips: gteisDriver checks driver status, getisDriver then calls getTakeOrder with the location
 * copied from HomeActivity in initView, and a code of 1 in getTakeOrder opens ReceiveActivity and
 * finishes. The map view gets each lifecycle call forwarded to it.
 */
package com.solvivia.view.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.adapter.ImgAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.OrderDetailsConstract;
import com.solvivia.model.bean.IsDriverBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SumDistanceBean;
import com.solvivia.persenter.driver.OrderDetailsPersenter;
import com.solvivia.utils.UIUtils;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import java.util.ArrayList;
import java.util.List;

public class WaitOrderDetaillsActivity extends BaseActivity implements OrderDetailsConstract.View {

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.carName)
    TextView carName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.zhuang_address)
    TextView zhuangAddress;
    @BindView(R.id.gongli)
    TextView gongli;
    @BindView(R.id.xie_address)
    TextView xieAddress;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.order_contacts)
    TextView orderContacts;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.order_infor_huadong)
    ImageView orderInforHuadong;
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;
    @BindView(R.id.zhuang_name)
    TextView zhuangName;
    @BindView(R.id.xie_name)
    TextView xieName;
    @BindView(R.id.goods_name)
    TextView goodsName;
    /**
     * Comes from the intent. It is used for the detail request and passed on to ReceiveActivity
     * once the order is taken.
     */
    private String order_code;
    /**
     * These fields hold a snapshot of HomeActivity's static location fields taken in initView.
     * Later changes there do not reach this screen, and this snapshot is what the take-order
     * request sends.
     */
    private String province;
    private String city;
    private String area;
    private String detailed;
    private String sign;
    private String lng;
    private String lat;
    private List<String> image_list = new ArrayList<>();
    /**
     * Null until getOrderDetails stores the order id as a string. getisDriver sends it with the
     * take-order request.
     */
    private String order_id;
    private BottomSheetBehavior<RelativeLayout> behavior;
    private static final String TAG = "WaitOrderDetaillsActivi";
    /**
     * Filled from the detail response and read by the two route-planning clicks.
     */
    private String start_addressLat,start_addressLng,end_addressLat,end_addressLng;
    /**
     * Found with findViewById rather than by the binding class, and driven by the lifecycle
     * overrides at the end of the class.
     */
    MapView addressMap;

    @Override
    protected IPersenter initPersenter() {
        return new OrderDetailsPersenter();
    }

    @Override
    protected void initView() {
        addressMap = findViewById(R.id.address_map);
        order_code = getIntent().getStringExtra("order_code");
        province = HomeActivity.province;
        city = HomeActivity.city;
        area = HomeActivity.area;
        // detailed and sign both take HomeActivity.sign, and sign is the value that goes out with
        // the take-order request.
        detailed = HomeActivity.sign;
        sign =  HomeActivity.sign;
        // Appending "" turns the coordinate values into strings, the form getTakeOrder receives
        // them in.
        lat = HomeActivity.latitude+"";
        lng = HomeActivity.longitude+"";
        Log.i(TAG, "initView: "+order_code);

        // The callback only reacts to dragging and collapsed. It hides the hint image during a
        // drag and shows it again once collapsed, and other states leave the image as it is.
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        //正在拖动的时候
                        orderInforHuadong.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        //BottomSheet折叠的时候
                        orderInforHuadong.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }

    @Override
    protected void initData() {
        ((OrderDetailsPersenter) persenter).getOrderDetails(MyApp.myApp.getToken(), order_code);
    }

    /**
     * The PathPlanActivity intent is built on every click but started only by the two plan cases.
     * The start plan routes from the current location to the loading point with type "1". The end
     * plan routes from the loading point to the unloading point with type "2". Each case sends the
     * matching address TextView's text.
     */
    @OnClick({R.id.iv_finish, R.id.order_confirm,R.id.iv_start_plan,R.id.iv_end_plan})
    public void onClick(View view) {
        Intent intent  = new Intent(WaitOrderDetaillsActivity.this,PathPlanActivity.class);
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_start_plan:
                intent.putExtra("from", HomeActivity.latitude+","+HomeActivity.longitude);
                intent.putExtra("to",start_addressLat+","+start_addressLng);
                intent.putExtra("address",zhuangAddress.getText().toString());
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.iv_end_plan:
                intent.putExtra("from", start_addressLat+","+start_addressLng);
                intent.putExtra("to",end_addressLat+","+end_addressLng);
                intent.putExtra("address",xieAddress.getText().toString());
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            // Confirm does not take the order directly; it first asks for driver status, and the
            // answer arrives in getisDriver.
            case R.id.order_confirm:
                ((OrderDetailsPersenter) persenter).gteisDriver(MyApp.myApp.getToken());
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wait_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the first end_address entry feeds the unloading text, contact and coordinates.
     */
    @Override
    public void getOrderDetails(OrderDetailsBean bean) {

        OrderDetailsBean.DataBean.OrderInfoBean orderIngoBean = bean.getData().getOrder_info();
        OrderDetailsBean.DataBean.StartAddressBean startAddressBean = bean.getData().getStart_address();
        OrderDetailsBean.DataBean.EndAddressBean endAddressBean = bean.getData().getEnd_address().get(0);

        // An is_atonce of 1 and 2 each pick their own icon, and any other value keeps the layout's
        // default image.
        if (orderIngoBean.getIs_atonce() == 1) {
            ivType.setImageResource(R.mipmap.jishi);
        } else if (orderIngoBean.getIs_atonce() == 2) {
            ivType.setImageResource(R.mipmap.yuyue);
        }
        carName.setText(bean.getData().getCar_name());
        time.setText(orderIngoBean.getOff_time());

        // Each address is shown as sign and detailed joined with no separator between them.
        zhuangAddress.setText(startAddressBean.getSign() + startAddressBean.getDetailed());
        xieAddress.setText(endAddressBean.getSign() + endAddressBean.getDetailed());
        gongli.setText(orderIngoBean.getAll_mileage() + "公里");
        orderCode.setText(orderIngoBean.getOrder_code());
        orderContacts.setText(orderIngoBean.getPhone());
        orderMoney.setText(orderIngoBean.getPay_money());
        order_id = orderIngoBean.getId()+"";

        // A contact row is hidden only when both name and phone are empty. If just the name is
        // empty, phone "123" still shows as "  123".
        if (TextUtils.isEmpty(startAddressBean.getName())&&TextUtils.isEmpty(startAddressBean.getPhone())){
            zhuangName.setVisibility(View.GONE);
        }else {
            zhuangName.setText(startAddressBean.getName() + "  " + startAddressBean.getPhone());
        }

        if (TextUtils.isEmpty(endAddressBean.getName())&&TextUtils.isEmpty(endAddressBean.getPhone())){
            xieName.setVisibility(View.GONE);
        }else {
            xieName.setText(endAddressBean.getName() + "  " + endAddressBean.getPhone());
        }

        // An empty remark leaves the layout's text in place, and unlike the contact rows the view
        // stays visible.
        if (!TextUtils.isEmpty(bean.getData().getRemarks())) {
            remarks.setText("备注：" + bean.getData().getRemarks());
        }
        if (TextUtils.isEmpty(bean.getData().getOrder_info().getGoodstype_txt())){
            goodsName.setVisibility(View.GONE);
        }else {
            goodsName.setText("货物信息："+bean.getData().getOrder_info().getGoodstype_txt());
        }
        // Any non-null list, even an empty one, makes llGoods visible and sets up a three-column
        // grid. A null list leaves llGoods as the layout sets it.
        List<String> images = bean.getData().getOrder_info().getImages();
        if (images != null) {
            llGoods.setVisibility(View.VISIBLE);
            rvGoods.setLayoutManager(new GridLayoutManager(this, 3));
            ImgAdapter imgAdapter = new ImgAdapter(images, this);
            rvGoods.setAdapter(imgAdapter);
        }
        start_addressLat = startAddressBean.getLat();
        start_addressLng = startAddressBean.getLng();
        end_addressLat = endAddressBean.getLat();
        end_addressLng = endAddressBean.getLng();
    }

    /**
     * On code 1 it opens ReceiveActivity with the same order_code and finishes, so Back does not
     * return to this order. Other codes show the message and log it.
     */
    @Override
    public void getTakeOrder(ResultBean bean) {
        if (bean.getCode() == 1) {
            UIUtils.showToast(bean.getMsg());
            Intent intent = new Intent(WaitOrderDetaillsActivity.this, ReceiveActivity.class);
            intent.putExtra("order_code", order_code);
            startActivity(intent);
            finish();
        } else {
            UIUtils.showToast(bean.getMsg());
            Log.i(TAG, "getTakeOrder: " + bean.getCode() + bean.getMsg());
        }
    }

    /**
     * A code of 1 with is_driver 0 shows a toast, and any other is_driver value sends the
     * take-order request with the location snapshot and an empty string in one argument. A code
     * other than 1 is only logged, with no message shown to the user.
     */
    @Override
    public void getisDriver(IsDriverBean bean) {

        if (bean.getCode() == 1) {
            if (bean.getData().getIs_driver() == 0) {
                UIUtils.showToast("您还不是司机，请前往认证。");
            } else {
                ((OrderDetailsPersenter) persenter).getTakeOrder(MyApp.myApp.getToken(), order_id, sign, province, city, area, "", lng, lat);
            }
        } else {
            Log.i(TAG, "getisDriver: " + bean.getCode() + bean.getMsg());
        }
    }

    /**
     * Each lifecycle override calls super first and then passes the same event to addressMap.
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
    public void getSumDistance(SumDistanceBean bean) {

    }
}
