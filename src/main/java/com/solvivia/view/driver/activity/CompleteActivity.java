/*
 * Shows the details of one order, identified by the order_code extra, and lets the user dial the
 * order's contact. initView reads the code, and initData asks an OrderDetailsPersenter for the
 * details using the app's token. The presenter calls back getOrderDetails, which fills the text
 * views, stores the contact phone and shows image grids when their data is present. The call icon
 * does nothing until that phone has been stored and is non-empty. After that, quanxian either
 * dials directly or first asks for CALL_PHONE, in which case onRequestPermissionsResult does the
 * dialing.
 */
package com.solvivia.view.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.adapter.GoodsAdapter;
import com.solvivia.adapter.XieImgAdapter;
import com.solvivia.adapter.ZhuangImgAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.OrderDetailsConstract;
import com.solvivia.model.bean.IsDriverBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SumDistanceBean;
import com.solvivia.persenter.driver.OrderDetailsPersenter;

import java.util.List;

public class CompleteActivity extends BaseActivity implements OrderDetailsConstract.View {
    private static final String TAG = "CompleteActivity";
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_statu)
    TextView orderStatu;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.zhuang_address)
    TextView zhuangAddress;
    @BindView(R.id.xie_address)
    TextView xieAddress;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.order_contacts)
    TextView orderContacts;
    @BindView(R.id.carName)
    TextView carName;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.zhuang_name)
    TextView zhuangName;
    @BindView(R.id.xie_name)
    TextView xieName;
    @BindView(R.id.rv_goods_img)
    RecyclerView rvGoodsImg;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.rv_zhuang_img)
    RecyclerView rvZhuangImg;
    @BindView(R.id.ll_zhuang)
    LinearLayout llZhuang;
    @BindView(R.id.rv_xie_img)
    RecyclerView rvXieImg;
    @BindView(R.id.ll_xie)
    LinearLayout llXie;
    @BindView(R.id.goods_name)
    TextView goodsName;
    /**
     * initData's request depends on this value having been read from the intent in initView.
     */
    private String order_code;
    /**
     * Set only by a successful getOrderDetails and null until then, which is why the call icon
     * checks it before dialing.
     */
    private String phone;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        order_code = intent.getStringExtra("order_code");
    }

    @Override
    protected void initData() {
        ((OrderDetailsPersenter) persenter).getOrderDetails(MyApp.myApp.getToken(),order_code);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complete;
    }

    @Override
    protected IPersenter initPersenter() {
        return new OrderDetailsPersenter();
    }


    /**
     * The call icon is ignored while phone is empty or unset, that is, before the details load or
     * when the order has no phone.
     */
    @OnClick({R.id.iv_finish, R.id.iv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_call:
                if (!TextUtils.isEmpty(phone)) {
                    quanxian();
                }
                break;
        }
    }

    /**
     * Dials at once when CALL_PHONE is held. Otherwise it asks for the permission, with request
     * code 200 identifying the result, and onRequestPermissionsResult opens the dialer.
     */
    private void quanxian() {
        // 检查拨打电话权限是否授予
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            // 没有授予该权限，申请该权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 200);
        } else {
            // 已经授予过该权限，调用拨打电话方法
            callPhone();
        }

    }

    /**
     * Opens the dialer with the number filled in; it does not place the call. For example, phone
     * 12345678 becomes the URI tel:12345678.
     */
    public void callPhone() {
        //意图=要干什么
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //数据节点=给要干的这件事加点限制/修饰
        intent.setData(Uri.parse("tel:"+ phone));
        //执行
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ACTION_DIAL needs no permission, so the dialer opens whether it was granted or not.
        if (requestCode == 200) {
            callPhone();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the window's decor view for every bound id and throws if one is
        // absent, so the layout has to be in place by this call.
        ButterKnife.bind(this);
    }

    @Override
    public void getOrderDetails(OrderDetailsBean bean) {
        // Only code 1 fills the screen. Any other code logs the code together with the data object
        // and leaves the views as the layout set them.
        int code = bean.getCode();
        if (code == 1) {
            OrderDetailsBean.DataBean data = bean.getData();
            orderTime.setText(data.getTime());
            orderStatu.setText(data.getType_text());
            time.setText(data.getOrder_info().getOff_time());
            OrderDetailsBean.DataBean.StartAddressBean start_address = data.getStart_address();
            List<OrderDetailsBean.DataBean.EndAddressBean> end_address = data.getEnd_address();
            // Only the first end address is displayed, so an order with several end addresses
            // shows just the first one here.
            OrderDetailsBean.DataBean.EndAddressBean endAddressBean = end_address.get(0);
            // The name line is hidden only when both name and phone are empty. If just one is
            // present it still shows: an empty name with phone 123 gives two spaces followed by
            // 123.
            if (TextUtils.isEmpty(start_address.getName()) && TextUtils.isEmpty(start_address.getPhone())) {
                zhuangName.setVisibility(View.GONE);
            } else {
                zhuangName.setText(start_address.getName() + "  " + start_address.getPhone());
            }
            if (TextUtils.isEmpty(endAddressBean.getName()) && TextUtils.isEmpty(endAddressBean.getPhone())) {
                xieName.setVisibility(View.GONE);
            } else {
                xieName.setText(endAddressBean.getName() + "  " + endAddressBean.getPhone());
            }
            zhuangAddress.setText(start_address.getSign() + start_address.getDetailed());
            xieAddress.setText(endAddressBean.getSign() + endAddressBean.getDetailed());
            orderCode.setText(data.getOrder_code());
            orderContacts.setText(data.getPhone());
            carName.setText(data.getCar_name());
            // Empty remarks leave the text view with its layout text rather than blanking it.
            if (!TextUtils.isEmpty(data.getRemarks())) {
                remarks.setText(data.getRemarks());
            }
            if (TextUtils.isEmpty(bean.getData().getOrder_info().getGoodstype_txt())) {
                goodsName.setVisibility(View.GONE);
            } else {
                goodsName.setText(bean.getData().getOrder_info().getGoodstype_txt());
            }

            // Concatenating an empty string yields a String whatever getPay_money returns, so
            // setText never takes the value as a resource id.
            orderMoney.setText(data.getPay_money() + "");
            phone = data.getPhone();
            // 手机号不足四位时整体显示
            String phoneTail = phone.length() >= 4 ? phone.substring(phone.length() - 4, phone.length()) : phone;
            // With phone 12345678 the label ends in 5678.
            orderPhone.setText("订单联系人：尾号" + phoneTail);
            //货物
            List<String> images = bean.getData().getOrder_info().getImages();
            // The goods image section appears whenever the list is non-null, even when it is
            // empty. The grid lays out three images per row.
            if (images != null) {
                llGoods.setVisibility(View.VISIBLE);
                rvGoodsImg.setLayoutManager(new GridLayoutManager(this, 3));
                GoodsAdapter goodsAdapter = new GoodsAdapter(this, images);
                rvGoodsImg.setAdapter(goodsAdapter);
            }
            int status = bean.getData().getStatus();
            List<String> zhuang_img = bean.getData().getZhuang_img();
            List<String> xie_img = bean.getData().getXie_img();
            // These two image sections also need a status of at least 10. Below that they stay as
            // the layout sets them, even when their lists arrive.
            if (zhuang_img != null && status >= 10) {
                llZhuang.setVisibility(View.VISIBLE);
                rvZhuangImg.setLayoutManager(new GridLayoutManager(this, 3));
                ZhuangImgAdapter zhuangImgAdapter = new ZhuangImgAdapter(this, zhuang_img);
                rvZhuangImg.setAdapter(zhuangImgAdapter);
            }
            if (xie_img != null && status >= 10) {
                llXie.setVisibility(View.VISIBLE);
                rvXieImg.setLayoutManager(new GridLayoutManager(this, 3));
                XieImgAdapter xieImgAdapter = new XieImgAdapter(this, xie_img);
                rvXieImg.setAdapter(xieImgAdapter);
            }

        } else {
            Log.i(TAG, "getOrderDetails: " + code + bean.getData());
        }
    }

    /**
     * These callbacks are part of OrderDetailsConstract.View. This screen requests only order
     * details, so they are left empty.
     */
    @Override
    public void getisDriver(IsDriverBean bean) {

    }

    @Override
    public void getSumDistance(SumDistanceBean bean) {

    }

    @Override
    public void getTakeOrder(ResultBean bean) {

    }
}
