/*
 * Shows one order's details and lets the user open payment, call the driver, and rate the trip.
 * The class is the View that ReceiveOrderPersenter reports back to. initData requests the details
 * and the list of selectable rating items. getOrderDetails fills the screen and stores order_id
 * and driverPhone, and pingjialistReturn refills pingjiaList, which the rating popup's adapter
 * shares. A submitted rating goes through commitpingjiaData. On success commitpingjiaReturn
 * relabels the rating button and requests status 12, and getchangeOrderStatus then reloads
 * everything through initData.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvivia.R;
import com.solvivia.adapter.GoodsAdapter;
import com.solvivia.adapter.PingJiaListAdapter;
import com.solvivia.adapter.XieImgAdapter;
import com.solvivia.adapter.ZhuangImgAdapter;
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
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCompleteActivity extends BaseActivity implements ReceiveOrderConstrct.View {
    @BindView(R.id.comment_driver)
    TextView commentDriver;//点击评价
    @BindView(R.id.call_driver)
    ImageView callDriver;
    @BindView(R.id.go_pay_complte)
    TextView goPayComplte;//点击去支付
    @BindView(R.id.order_contacts)
    TextView orderContacts;//订单联系人
    @BindView(R.id.order_remakes)
    TextView orderRemakes;//订单备注
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.driver_car_number)
    TextView driverCarNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.ewai_feiyong)
    TextView ewaiFeiyong;
    @BindView(R.id.ll_complte)
    LinearLayout llComplte;
    @BindView(R.id.zhuang_address)
    TextView zhuangAddress;
    @BindView(R.id.xie_address)
    TextView xieAddress;
    @BindView(R.id.zhuang_address_desc)
    TextView zhuangAddressDesc;
    @BindView(R.id.xie_address_desc)
    TextView xieAddressDesc;
    @BindView(R.id.rl_driver)
    RelativeLayout rlDriver;
    @BindView(R.id.pirce)
    TextView pirce;
    @BindView(R.id.ewai_feiyong_rl)
    RelativeLayout ewaiFeiyongRl;
    @BindView(R.id.driver_head)
    ImageView driverHead;
    @BindView(R.id.ll_xie)
    LinearLayout llXie;
    @BindView(R.id.rv_goods_img)
    RecyclerView rvGoodsImg;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.rv_xie_img)
    RecyclerView rvXieImg;
    @BindView(R.id.ll_zhuang)
    LinearLayout llZhuang;
    @BindView(R.id.rv_zhuang_img)
    RecyclerView rvZhuangImg;
    @BindView(R.id.xie_name)
    TextView xieName;
    @BindView(R.id.zhuang_name)
    TextView zhuangName;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.order_statu)
    TextView orderStatu;

    /**
     * Filled from order_info's id in getOrderDetails; until the details arrive it is null, both in
     * the pay Intent and in the status-change request.
     */
    private String order_id;
    /**
     * Null until getOrderDetails finds driver info, which keeps the call button inert before then.
     */
    private String driverPhone;
    private static final String TAG = "OrderCompleteActivity";
    private String order_code;
    private Dialog loadingDialog;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<PingJiaListBean.DataBean> pingjiaList = new ArrayList<>();
    private PingJiaListAdapter pingJiaListAdapter;
    /**
     * Stays 0 until a rating button is tapped, and it keeps its last value across popup openings.
     */
    private int pjNum = 0;//提交评价等级

    @Override
    protected int getLayout() {
        return R.layout.activity_order_complete;
    }

    @Override
    protected void initView() {
        // The order code from the Intent keys the details request, the rating submission and the
        // pay Intent.
        order_code = getIntent().getStringExtra("order_code");
        getIntent().getIntExtra("status", -1);
        // Built once and reused by every popup, so item selections kept in pingjiaList survive
        // closing and reopening it.
        pingJiaListAdapter = new PingJiaListAdapter(OrderCompleteActivity.this, pingjiaList);
        Log.i(TAG, "initView:12121 " + order_code);
    }

    /**
     * Also called again from getchangeOrderStatus, so both the details and the rating list are
     * fetched again after a status change.
     */
    @Override
    protected void initData() {
        ((ReceiveOrderPersenter) persenter).getOrderDetails(MyApp.myApp.getToken(), order_code);
        ((ReceiveOrderPersenter) persenter).pingjialistData();

    }

    @OnClick({R.id.iv_finish, R.id.go_pay_complte, R.id.call_driver, R.id.comment_driver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.go_pay_complte:
                // Sends the text shown in ewaiFeiyong, which getOrderDetails fills from
                // demand_money, so payment uses whatever amount is currently displayed.
                String order_money = ewaiFeiyong.getText().toString();
                Intent intent = new Intent(OrderCompleteActivity.this, PayActivity.class);
                intent.putExtra("order_code", order_code);
                intent.putExtra("order_money", order_money);
                intent.putExtra("order_id", order_id);
                intent.putExtra("source", "2");
                startActivity(intent);
                break;
            case R.id.call_driver:
                // driverPhone is only set once the details show a driver, so before that this tap
                // does nothing.
                if (TextUtils.isEmpty(driverPhone)) {
                    return;
                } else {
                    callPhone();
                }
                break;
            case R.id.comment_driver://点击评价
                String commentText = commentDriver.getText().toString();
                // The popup opens only while the label still contains 去评价. The labels written
                // after a rating or taken from the server do not contain it, so later taps do
                // nothing.
                if(commentText.contains("去评价")){
                    showPingJia();
                }

                break;
        }
    }

    /**
     * Without CALL_PHONE this asks for it with request code 20, and onRequestPermissionsResult
     * opens the dialer.
     */
    public void callPhone() {
        if (ContextCompat.checkSelfPermission(OrderCompleteActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OrderCompleteActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 20);
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + driverPhone));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ACTION_DIAL needs no permission, so the dialer opens whether it was granted or not.
        if (requestCode == 20) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverPhone)));
        }
    }


    // 评价
    private void showPingJia() {
        // 创建Popupwindow实例
        View popView = LayoutInflater.from(this).inflate(R.layout.commit_evaluate, null);
        // A fresh popup layout is inflated on each opening; only the adapter and its list are
        // shared.
        Button btnSubmit = (Button) popView.findViewById(R.id.commit_evaluate);
        LinearLayout llClose = popView.findViewById(R.id.close_commit);
        RecyclerView rv_pingjia = popView.findViewById(R.id.rv_pingjia);
        RadioButton rb1 = popView.findViewById(R.id.radio1);
        RadioButton rb2 = popView.findViewById(R.id.radio2);
        RadioButton rb3 = popView.findViewById(R.id.radio3);
        RadioButton rb4 = popView.findViewById(R.id.radio4);
        RadioButton rb5 = popView.findViewById(R.id.radio5);

        final PopupWindow popcommit = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rv_pingjia.setLayoutManager(new GridLayoutManager(this, 2));
        rv_pingjia.setAdapter(pingJiaListAdapter);
        // Dims the window to half opacity; the dismiss listener sets it back to 1, and both close
        // and submit go through that listener.
        setBackGroundAlaph(0.5f);
        popcommit.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackGroundAlaph(1f);
                popcommit.dismiss();
            }
        });

        // llComplte only supplies the window token; the popup is pinned to the bottom of the
        // screen at full width.
        popcommit.showAtLocation(llComplte, Gravity.BOTTOM, 0, 0);

        // The five buttons act as cumulative stars: tapping button n checks buttons 1 to n, clears
        // the rest and sets pjNum to n. For example, tapping the third leaves three checked and
        // pjNum 3.
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb5.setChecked(false);
                pjNum = 1;
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(true);
                rb2.setChecked(true);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb5.setChecked(false);
                pjNum = 2;
            }
        });
        rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(true);
                rb2.setChecked(true);
                rb3.setChecked(true);
                rb4.setChecked(false);
                rb5.setChecked(false);
                pjNum = 3;
            }
        });
        rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(true);
                rb2.setChecked(true);
                rb3.setChecked(true);
                rb4.setChecked(true);
                rb5.setChecked(false);
                pjNum = 4;
            }
        });
        rb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(true);
                rb2.setChecked(true);
                rb3.setChecked(true);
                rb4.setChecked(true);
                rb5.setChecked(true);
                pjNum = 5;
            }
        });
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popcommit.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha before the request is made.
                popcommit.dismiss();
                StringBuilder builder = new StringBuilder();
                // Joins the ids of the selected items, each followed by a comma. Ids 3 and 7 give
                // "3,7,", and no selection gives an empty string.
                for (int i = 0; i < pingjiaList.size(); i++) {
                    if (pingjiaList.get(i).isSelect()) {
                        builder.append(pingjiaList.get(i).getId() + ",");
                    }
                }
                String eval = builder.toString();
                Log.i(TAG, "eval: " + eval);
                // The dialog is kept in a field so that commitpingjiaReturn can close it when the
                // reply arrives.
                loadingDialog = LoadDialogUtils.createLoadingDialog(OrderCompleteActivity.this, "请稍等...");
                ((ReceiveOrderPersenter) persenter).commitpingjiaData(MyApp.myApp.getToken(), order_code, eval, pjNum);
            }
        });
    }


    /* 使popwindow弹出时将屏幕背景颜色变暗，消失时将屏幕背景颜色变亮 */
    private void setBackGroundAlaph(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    @Override
    protected IPersenter initPersenter() {
        // Every cast of persenter in this class relies on this returning a ReceiveOrderPersenter.
        return new ReceiveOrderPersenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate, once the layout is set, gives the @BindView fields their
        // views.
        ButterKnife.bind(this);
    }

    @Override
    public void getOrderDetails(OrderDetailsBean bean) {
        // Only code 1 updates the screen; any other code is logged and the views stay as they
        // were.
        if (bean.getCode() == 1) {
            OrderDetailsBean.DataBean data = bean.getData();
            OrderDetailsBean.DataBean.DriverInfoBean driver_info = bean.getData().getDriver_info();
            OrderDetailsBean.DataBean.StartAddressBean start_address = bean.getData().getStart_address();
            // Only the first end_address entry is read, and get(0) needs the list to hold at least
            // one.
            OrderDetailsBean.DataBean.EndAddressBean endAddress = bean.getData().getEnd_address().get(0);
            pirce.setText(data.getMoney());
            if (driver_info != null) {
                // The avatar is loaded only when present; name, plate and phone always fill. The
                // section is hidden only when driver_info itself is null.
                if (!TextUtils.isEmpty(driver_info.getAvatar())) {
                    Glide.with(this)
                            .load(driver_info.getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(driverHead);
                }
                driverName.setText(driver_info.getNickname());
                driverCarNumber.setText(driver_info.getPlate_num());
                driverPhone = driver_info.getMobile();
            } else {
                rlDriver.setVisibility(View.GONE);
            }

            // The name row stays visible if either the name or the phone is non-empty; both are
            // joined with two spaces.
            if (!TextUtils.isEmpty(start_address.getName()) || !TextUtils.isEmpty(start_address.getPhone())) {
                zhuangName.setText(start_address.getName() + "  " + start_address.getPhone() + "");
            } else {
                zhuangName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(endAddress.getName()) || !TextUtils.isEmpty(endAddress.getPhone())) {
                xieName.setText(endAddress.getName() + "" + "  " + endAddress.getPhone() + "" + "");
            } else {
                xieName.setVisibility(View.GONE);
            }
            orderTime.setText(data.getTime());
            // Each address is split into a region line (province, city, area) and a detail line
            // (sign plus detailed).
            zhuangAddressDesc.setText(start_address.getSign() + start_address.getDetailed());
            zhuangAddress.setText(start_address.getProvince() + start_address.getCity() + start_address.getArea());
            xieAddressDesc.setText(endAddress.getSign() + endAddress.getDetailed());
            xieAddress.setText(endAddress.getProvince() + endAddress.getCity() + endAddress.getArea());
            orderCode.setText(data.getOrder_code());
            orderContacts.setText(data.getOrder_info().getPhone());
            // An empty or missing remark is shown as the placeholder 无.
            if (TextUtils.isEmpty(data.getOrder_info().getRemarks())) {
                orderRemakes.setText("无");
            } else {
                orderRemakes.setText(data.getOrder_info().getRemarks());
            }
            if (!TextUtils.isEmpty(bean.getData().getOrder_info().getGoodstype_txt())) {
                goodsName.setText(bean.getData().getOrder_info().getGoodstype_txt());
            } else {
                goodsName.setVisibility(View.GONE);
            }
            order_id = data.getOrder_info().getId() + "";
            //判断评价状态
            int status1 = data.getStatus();
            // Below status 11 the rating button is hidden. From 11 upward the server text replaces
            // the label unless it equals 去评价, in which case the existing label stays and tapping
            // opens the popup.
            if(status1 < 11){
                commentDriver.setVisibility(View.GONE);
            }else{
                if(!data.getText().equals("去评价")){
                    commentDriver.setText("     "+data.getText());
                }

            }

            List<String> images = bean.getData().getOrder_info().getImages();
            // Any non-null image list, even an empty one, makes the goods section visible in a
            // three-column grid.
            if (images != null) {
                llGoods.setVisibility(View.VISIBLE);
                rvGoodsImg.setLayoutManager(new GridLayoutManager(this, 3));
                GoodsAdapter goodsAdapter = new GoodsAdapter(this, images);
                rvGoodsImg.setAdapter(goodsAdapter);
            }
            int status = bean.getData().getStatus();
            List<String> zhuang_img = bean.getData().getZhuang_img();
            List<String> xie_img = bean.getData().getXie_img();
            // Each gallery needs both a non-null list and status 10 or above. At status 10 the
            // galleries and the pay button show while rating stays hidden; at 12 the galleries
            // show and the rating label comes from the server.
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

            // Only status exactly 10 makes the pay button visible; this method never hides it
            // again.
            if (status == 10) {
                goPayComplte.setVisibility(View.VISIBLE);
            }

            // The pay click reads this text back as the payment amount.
            ewaiFeiyong.setText(data.getDemand_money());
        } else {
            Log.i(TAG, "getOrderDetails: "+bean.getCode()+bean.getData());
        }
    }

    @Override
    public void getLookDriverAddress(DriverAddressBean bean) {

    }

    @Override
    public void pingjialistReturn(PingJiaListBean bean) {
        // On success the contents are swapped in place and the shared adapter is told to redraw;
        // on failure the previous items remain.
        if (bean.getCode() == 1) {
            pingjiaList.clear();
            pingjiaList.addAll(bean.getData());
            pingJiaListAdapter.notifyDataSetChanged();
        } else {
            Log.i(TAG, "pingjialistReturn: " + bean.getMsg() + bean.getCode());
        }

    }

    @Override
    public void commitpingjiaReturn(ResultBean bean) {
        // The loading dialog is closed before the result is checked, so it goes away on both
        // success and failure.
        LoadDialogUtils.closeDialog(loadingDialog);
        if (bean.getCode() == 1) {
            UIUtils.showToast(bean.getMsg());
            // Ratings 1 to 3 map to one label and 4 or 5 to another; a pjNum of 0 leaves the label
            // unchanged but still moves on to the status update.
            if (pjNum == 1) {
                commentDriver.setText("     不满意");
            } else if (pjNum == 2) {
                commentDriver.setText("     不满意");
            } else if (pjNum == 3) {
                commentDriver.setText("     不满意");
            } else if (pjNum == 4) {
                commentDriver.setText("    非常满意");
            } else if (pjNum == 5) {
                commentDriver.setText("    非常满意");
            }

            //订单评价
            ((ReceiveOrderPersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 12);

        } else {
            UIUtils.showToast(bean.getMsg());
            Log.i(TAG, "commitpingjiaReturn: " + bean.getMsg() + bean.getCode());
        }
    }

    @Override
    public void getchangeOrderStatus(OrderStatusBean bean) {
        // A successful status change reloads the details through initData, so the rating button
        // and galleries redraw for the new status.
        if (bean.getCode() == 1) {
            Log.i(TAG, "UpdateStateDataReturn: " + bean.getMsg() + bean.getCode());

            initData();
        } else {
            Log.i(TAG, "UpdateStateDataReturn: " + bean.getMsg() + bean.getCode());
        }

    }


}
