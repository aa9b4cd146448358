/*
 * Home screen with two roles, chosen by the saved "identity" value. The owner view (rlMain1) lets
 * the user pick sender and receiver addresses, a car type and immediate or booked use, then prices
 * and submits an order. The driver view (rlMain2) lists waiting orders and has work and
 * order-taking toggles. Requests go out through HomePersenter, and the HomeConstract.View
 * callbacks below bring results back into fields and widgets. Pricing is a chain: jisuanData asks
 * for a route, jiduanReturn turns its distance into a rounded value for getSumPrice, and
 * getSumPrice shows the fare. Picked addresses and price changes come back through
 * onActivityResult and move on to the order confirmation page as Intent extras.
 */
package com.solvivia.view.owner.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.adapter.CarTabAdapter;
import com.solvivia.adapter.WaitOrderListAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseFragment;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.HomeConstract;
import com.solvivia.model.bean.AllCarCateBean;
import com.solvivia.model.bean.DriverInfoBean;
import com.solvivia.model.bean.DurationBean;
import com.solvivia.model.bean.IsDriverBean;
import com.solvivia.model.bean.JoinInfoBean;
import com.solvivia.model.bean.MineBean;
import com.solvivia.model.bean.NotificationBean;
import com.solvivia.model.bean.PriceBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.UpdateVersionBean;
import com.solvivia.model.bean.WaitOrderListBean;
import com.solvivia.persenter.home.HomePersenter;
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.MarqueeTextView;
import com.solvivia.utils.PermissionUtil;
import com.solvivia.utils.RXSPTool;
import com.solvivia.utils.UIUtils;
import com.solvivia.view.driver.activity.MyWayBillActivity;
import com.solvivia.view.driver.activity.WaitOrderDetaillsActivity;
import com.solvivia.view.owner.activity.AddressSelecterActivity;
import com.solvivia.view.owner.activity.OrderConfirmActivity;
import com.solvivia.view.owner.activity.PriceInforActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The order draft lives in plain fields: both addresses, car type, booking time and price
 * breakdown. Several callbacks and click handlers read and overwrite these fields, so whichever
 * ran last decides what carSubmit sends.
 */
public class HomePageFragment extends BaseFragment implements HomeConstract.View {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.mian_price)
    TextView mianPrice;
    @BindView(R.id.car_submit)
    TextView carSubmit;
    @BindView(R.id.fa_address_name)
    TextView faAddressName;
    @BindView(R.id.fa_address)
    TextView faAddress;
    @BindView(R.id.fa_address_infor)
    TextView faAddressInfor;
    @BindView(R.id.shou_address_name)
    TextView shouAddressName;
    @BindView(R.id.shou_address)
    TextView shouAddress;
    @BindView(R.id.shou_address_infor)
    TextView shouAddressInfor;
    @BindView(R.id.shou_selecter_address)
    RelativeLayout shouSelecterAddress;
    @BindView(R.id.shou_unselecter_address)
    RelativeLayout shouUnselecterAddress;
    @BindView(R.id.fa_selecter_address)
    RelativeLayout faSelecterAddress;
    @BindView(R.id.fa_unselecter_address)
    RelativeLayout faUnselecterAddress;
    @BindView(R.id.liji_rl)
    RelativeLayout lijiRl;
    @BindView(R.id.yuyue_rl)
    RelativeLayout yuyueRl;
    @BindView(R.id.time_img)
    ImageView timeImg;
    @BindView(R.id.zhuan_img)
    ImageView zhuanImg;
    @BindView(R.id.zhuan_tv1)
    TextView zhuanTv1;
    @BindView(R.id.zhuan_tv2)
    TextView zhuanTv2;
    @BindView(R.id.zhuan_tv3)
    TextView zhuanTv3;
    @BindView(R.id.main_gomy)
    ImageView mainGomy;
    @BindView(R.id.main_gomy2)
    ImageView mainGomy2;
    @BindView(R.id.main_price_infor)
    LinearLayout mainPriceInfor;
    @BindView(R.id.main_price_rl)
    RelativeLayout mainPriceRl;
    @BindView(R.id.main_shou_rl)
    RelativeLayout mainShouRl;
    @BindView(R.id.main_fa_rl)
    RelativeLayout mainFaRl;
    @BindView(R.id.order_bottom)
    RelativeLayout orderBottom;
    @BindView(R.id.main_time_rl)
    RelativeLayout mainTimeRl;
    @BindView(R.id.rl_main1)
    RelativeLayout rlMain1;
    @BindView(R.id.my_waybill)
    TextView myWaybill;
    @BindView(R.id.rl_main2)
    RelativeLayout rlMain2;
    @BindView(R.id.main_role)
    TextView mainRole;
    @BindView(R.id.main_role2)
    TextView mainRole2;
    @BindView(R.id.zhuan_fa_time)
    TextView zhuanFaTime;
    @BindView(R.id.more_img)
    ImageView moreImg;
    @BindView(R.id.zhuan_fa_time_tv)
    TextView zhuanFaTimeTv;
    @BindView(R.id.tv_1)
    MarqueeTextView tv1;
    @BindView(R.id.tv_2)
    MarqueeTextView tv2;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    @BindView(R.id.iv_tingdan)
    ImageView ivTingdan;
    @BindView(R.id.refreshList)
    LinearLayout refreshList;
    @BindView(R.id.main_ry_tab)
    RecyclerView mainRyTab;
    @BindView(R.id.main_ry_order)
    RecyclerView mainRyOrder;
    /**
     * Holds the most recently created loading dialog. Each new request replaces the reference.
     * Whichever reply or error arrives next dismisses the dialog the field points to at that
     * moment.
     */
    private Dialog loadingDialog;
    /**
     * Display text of the chosen booking time, as built by getTime. It stays null until the picker
     * confirms a time.
     */
    private String time;
    /**
     * The start, per-step and distance figures hold price details rounded to two places in
     * getSumPrice. They stay 0.0 until a price reply arrives.
     */
    private double start_money;
    private double fen_money;
    private double fen_space;
    private String load_money;
    private String consume_money;
    private double space;
    private String car_name;
    /**
     * The sender (fa_) and receiver (shou_) fields are filled either from
     * OrderFragment.order_address in again() or from the address picker results in
     * onActivityResult. The lat and lng strings must both be set before a route can be requested.
     */
    private String fa_address_id;
    private String fa_name;
    private String fa_deail;
    private String fa_phone;
    private String fa_sign;
    private String shou_address_id;
    private String shou_deail;
    private String shou_phone;
    private String shou_sign;
    private String fa_lng;
    private String fa_lat;
    private String fa_province;
    private String fa_city;
    private String fa_area;
    private String shou_lng;
    private String shou_lat;
    private String shou_province;
    private String shou_city;
    private String shou_area;
    private String shouname;
    /**
     * work and ting mirror the saved isWork and isTing flags as "0" or "1". They are flipped
     * before a request is sent and restored from the saved flag if the server refuses.
     */
    private String work;
    private String ting;
    private String yuyue_time;
    /**
     * Id of the selected car type. It is set from the first category on load and from each tab
     * tap, and is sent with the price request and the order.
     */
    private String car_typeid;
    /**
     * A separate field from the isWork local variables in onclick and getisDriver. Nothing in this
     * class assigns it, so it keeps its default of false.
     */
    private boolean isWork;
    private boolean isTing;
    private double total_money;
    private static final String TAG = "HomePageFragment";

    /**
     * Message id used by mHandler to reload the waiting-order list.
     */
    private static final int HANDLER_WHAT_110 = 110;

    @Override
    protected IPersenter createPersenter() {
        return new HomePersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView(View view) {
        // identity 2 opens the driver view, and any other value, including an unset one, opens the
        // owner view. The type field records which view is active for initData.
        int identity = RXSPTool.getInt(getActivity(), "identity");
        Log.i("tag11", "initView: " + identity);
        if (identity == 2) {
            type = 2;
            rlMain2.setVisibility(View.VISIBLE);
        } else {
            type = 1;
            rlMain1.setVisibility(View.VISIBLE);
        }
        // The order list is shown only while the saved isWork flag is true, and the work icon's
        // selected state follows the same flag.
        if (!MyApp.myApp.getBoolean("isWork")) {
            work = "0";
            ivWork.setSelected(false);
            mainRyOrder.setVisibility(View.GONE);
        } else {
            work = "1";
            ivWork.setSelected(true);
            mainRyOrder.setVisibility(View.VISIBLE);
        }
        ivWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a user saved as a driver by getisDriver can toggle work. The new value is
                // set here before the request so that getIsWork knows which state was asked for.
                if (RXSPTool.getBoolean(getContext(), "isDriver")) {
                    if (work.equals("0")) {
                        work = "1";
                        ((HomePersenter) persenter).getIsWork(MyApp.myApp.getToken(), work);
                    } else {
                        work = "0";
                        ((HomePersenter) persenter).getIsWork(MyApp.myApp.getToken(), work);
                    }
                } else {
                    UIUtils.showToast("您还不是司机，请前往认证。");
                }
            }
        });
        // Same pattern for order taking. Turning it on goes through getNotification, which checks
        // notification permission first. Turning it off sends the request straight away.
        if (!MyApp.myApp.getBoolean("isTing")) {
            ting = "0";
            ivTingdan.setSelected(false);
        } else {
            ting = "1";
            ivTingdan.setSelected(true);
        }
        ivTingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RXSPTool.getBoolean(getContext(), "isDriver")) {
                    if (ting.equals("0")) {
                        getNotification();
                    } else {
                        ting = "0";
                        ((HomePersenter) persenter).getIsTing(MyApp.myApp.getToken(), ting);
                    }
                } else {
                    UIUtils.showToast("您还不是司机，请前往认证。");
                }
            }
        });
        // Adapters must exist before initData runs, because its replies call notifyDataSetChanged
        // on them.
        initAdapter();
    }

    /**
     * Restores an address pair kept in OrderFragment.order_address, so an earlier order's sender
     * and first receiver become the current draft. The end address list must have at least one
     * entry, because only index 0 is read.
     */
    private void again() {
        if (OrderFragment.order_address != null) {
            fa_address_id = OrderFragment.order_address.getStart_address().getStart_addressid() + "";
            fa_name = OrderFragment.order_address.getStart_address().getName();
            fa_deail = OrderFragment.order_address.getStart_address().getDetailed();
            fa_phone = OrderFragment.order_address.getStart_address().getPhone();
            fa_sign = OrderFragment.order_address.getStart_address().getSign();
            fa_lng = OrderFragment.order_address.getStart_address().getLng();
            fa_lat = OrderFragment.order_address.getStart_address().getLat();
            fa_province = OrderFragment.order_address.getStart_address().getProvince();
            fa_city = OrderFragment.order_address.getStart_address().getCity();
            fa_area = OrderFragment.order_address.getStart_address().getArea();

            shou_address_id = OrderFragment.order_address.getEnd_address().get(0).getEnd_addressid() + "";
            shouname = OrderFragment.order_address.getEnd_address().get(0).getName();
            shou_deail = OrderFragment.order_address.getEnd_address().get(0).getDetailed();
            shou_phone = OrderFragment.order_address.getEnd_address().get(0).getPhone();
            shou_sign = OrderFragment.order_address.getEnd_address().get(0).getSign();
            shou_lng = OrderFragment.order_address.getEnd_address().get(0).getLng();
            shou_lat = OrderFragment.order_address.getEnd_address().get(0).getLat();
            shou_province = OrderFragment.order_address.getEnd_address().get(0).getProvince();
            shou_city = OrderFragment.order_address.getEnd_address().get(0).getCity();
            shou_area = OrderFragment.order_address.getEnd_address().get(0).getArea();

            Log.i(TAG, "again: " + fa_address_id + " ," + shou_address_id);

            // Switches both address panels from their empty placeholders to the filled layouts.
            shouSelecterAddress.setVisibility(View.VISIBLE);
            shouUnselecterAddress.setVisibility(View.GONE);
            shouAddress.setText(shou_sign);
            shouAddressInfor.setText(shou_deail);
            shouAddressName.setText(shouname + "  " + shou_phone);
            faSelecterAddress.setVisibility(View.VISIBLE);
            faUnselecterAddress.setVisibility(View.GONE);
            faAddress.setText(fa_sign);
            faAddressInfor.setText(fa_deail);
            faAddressName.setText(fa_name + "  " + fa_phone);

            // Opens the loading dialog, then starts the pricing chain with "lat,lng" strings for
            // both ends. getSumPrice or the failure branch of jiduanReturn closes the dialog.
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), "请稍等...");
            ((HomePersenter) persenter).jisuanData(fa_lat + "," + fa_lng, shou_lat + "," + shou_lng, "YOUR_MAP_KEY");
            ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());


        }
    }

    /**
     * Data behind the two lists. carTitle feeds the car-type tabs and waitOrderList feeds the
     * driver's order list. Both adapters share these list instances, so they are cleared and
     * refilled in place rather than replaced.
     */
    private CarTabAdapter carTabAdapter;
    private List<AllCarCateBean.DataBean> carTitle = new ArrayList<>();
    private List<WaitOrderListBean.DataBean> waitOrderList = new ArrayList<>();
    /**
     * 1 means use a car now and 2 means book a time. carSubmit sends it as is_atonce.
     */
    private int yongche_type = 1;
    /**
     * 1 is the owner view and 2 is the driver view. It is set in initView and by the role switches
     * in onclick.
     */
    private int type = 1;
    private WaitOrderListAdapter waitOrderListAdapter;

    private void initAdapter() {
        // Car-type tabs scroll horizontally. Each tap gives exactly one selected entry, because
        // the handler clears every flag before setting the tapped one.
        mainRyTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        carTabAdapter = new CarTabAdapter(carTitle, getContext());
        mainRyTab.setAdapter(carTabAdapter);
        carTabAdapter.setCheck(new CarTabAdapter.Check() {
            @Override
            public void checkTab(int position) {
                for (int i = 0; i < carTitle.size(); i++) {
                    carTitle.get(i).setSelect(false);
                }
                carTitle.get(position).setSelect(true);
                carTabAdapter.notifyDataSetChanged();
                Glide.with(getActivity()).load(carTitle.get(position).getImage()).into(zhuanImg);
                zhuanTv1.setText("车型：" + carTitle.get(position).getCar_type());
                zhuanTv2.setText("长宽高：" + carTitle.get(position).getSize());
                zhuanTv3.setText("载货体积：" + carTitle.get(position).getVolume());
                // car_typeid follows the tapped tab and is what the price request and the order
                // use; with both ends chosen the price is asked again for the new car type.
                car_typeid = carTitle.get(position).getId() + "";
                // The price is only requested when both ends have a latitude. With one end
                // missing, the new car type waits until the second address is picked.
                if (!TextUtils.isEmpty(fa_lat) && !TextUtils.isEmpty(shou_lat)) {
                    loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), "请稍等...");
                    ((HomePersenter) persenter).jisuanData(fa_lat + "," + fa_lng, shou_lat + "," + shou_lng, "YOUR_MAP_KEY");
                }
            }
        });
        mainRyOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        waitOrderListAdapter = new WaitOrderListAdapter(getContext(), waitOrderList);
        mainRyOrder.setAdapter(waitOrderListAdapter);
        // A tap on a waiting order opens its detail page, identified only by the order_code taken
        // from the same list position.
        waitOrderListAdapter.setOnClick(new WaitOrderListAdapter.OnClick() {
            @Override
            public void onclick(int position) {
                Log.i(TAG, "onclick: " + waitOrderList.get(position).getOrder_code());
                Intent intent = new Intent(getContext(), WaitOrderDetaillsActivity.class);
                intent.putExtra("order_code", waitOrderList.get(position).getOrder_code());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void initData() {
        ((HomePersenter) persenter).getAllCarCate();
        ((HomePersenter) persenter).getnotification();
        if (RXSPTool.getInt(getContext(), "identity") != 1) {
            ((HomePersenter) persenter).getisDriver(MyApp.myApp.getToken());
        }
        ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
        // For the driver view, orders need HomeActivity.city. If it is not known yet, the first
        // load is delayed 3 seconds, and mHandler keeps reloading after that. If the city is
        // already known, orders load once here and the timed loop does not start.
        if (type == 2) {
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), "请稍等...");
            if (HomeActivity.city == null) {
                mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_110, 3000);
            } else {
                ((HomePersenter) persenter).getwaitOrderList(MyApp.myApp.getToken(), HomeActivity.city, HomeActivity.latitude + "", HomeActivity.longitude + "", "", "");

            }
        }
        // Runs last, so a stored address pair can trigger pricing once the other startup requests
        // are already on their way.
        again();
        
    }

    @OnClick({R.id.car_submit, R.id.main_fa_rl, R.id.main_shou_rl, R.id.liji_rl, R.id.yuyue_rl
            , R.id.main_price_infor, R.id.main_time_rl, R.id.refreshList, R.id.main_role
            , R.id.main_role2, R.id.my_waybill})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.car_submit:
                // A booking cannot be submitted while the time label still shows its placeholder
                // prompt. Immediate use skips the check.
                if (yongche_type == 2) {
                    if (zhuanFaTime.getText().toString().equals("请选择预约用车时间")) {
                        UIUtils.showToast("请选择预约用车时间");
                        return;
                    }
                    carSubmit();
                } else {
                    carSubmit();
                }
                break;
            case R.id.my_waybill:
                startActivity(new Intent(getActivity(), MyWayBillActivity.class));
                break;
            // Opens the address picker pre-filled with the current sender, and request code 100
            // routes the result back into the fa_ fields.
            case R.id.main_fa_rl:
                Intent intent = new Intent(getActivity(), AddressSelecterActivity.class);
                intent.putExtra("address_id", fa_address_id);
                intent.putExtra("name", fa_name);
                intent.putExtra("phone", fa_phone);
                intent.putExtra("deail", fa_deail);
                intent.putExtra("sign", fa_sign);
                intent.putExtra("lng", fa_lng);
                intent.putExtra("lat", fa_lat);
                intent.putExtra("add_province", fa_province);
                intent.putExtra("add_city", fa_city);
                intent.putExtra("add_area", fa_area);
                startActivityForResult(intent, 100);
                break;
            case R.id.main_shou_rl:
                // The "shouhuo" extra marks this picker call as the receiver side. Request code
                // 200 routes the result into the shou_ fields.
                Intent intent1 = new Intent(getActivity(), AddressSelecterActivity.class);
                intent1.putExtra("shouhuo", "1");
                intent1.putExtra("address_id", shou_address_id);
                intent1.putExtra("name", shouname);
                intent1.putExtra("phone", shou_phone);
                intent1.putExtra("deail", shou_deail);
                intent1.putExtra("sign", shou_sign);
                intent1.putExtra("lng", shou_lng);
                intent1.putExtra("lat", shou_lat);
                intent1.putExtra("add_province", shou_province);
                intent1.putExtra("add_city", shou_city);
                intent1.putExtra("add_area", shou_area);
                startActivityForResult(intent1, 200);
                break;
            case R.id.liji_rl:
                // Immediate use hides the time row. A booking time picked earlier stays in time
                // and yuyue_time and is still sent by carSubmit.
                yongche_type = 1;
                mainTimeRl.setVisibility(View.GONE);
                lijiRl.setBackgroundResource(R.drawable.tab_select_bg);
                yuyueRl.setBackgroundResource(R.drawable.tab_unselecter_bg);
                break;
            case R.id.yuyue_rl:
                yongche_type = 2;
                mainTimeRl.setVisibility(View.VISIBLE);
                yuyueRl.setBackgroundResource(R.drawable.tab_select_bg);
                lijiRl.setBackgroundResource(R.drawable.tab_unselecter_bg);
                break;
            case R.id.main_price_infor:
                // The price detail page opens with request code 300, so a changed price it returns
                // ends up in changePrice.
                Intent intent2 = new Intent(getActivity(), PriceInforActivity.class);
                intent2.putExtra("total_money", total_money + "");
                intent2.putExtra("start_money", start_money + "");
                intent2.putExtra("fen_money", fen_money + "");
                intent2.putExtra("fen_space", fen_space + "");
                intent2.putExtra("space", space + "");
                intent2.putExtra("car_name", car_name);
                intent2.putExtra("load_money", load_money + "");
                intent2.putExtra("consume_money", consume_money + "");
                startActivityForResult(intent2, 300);
                break;
            case R.id.main_time_rl:
                showDate();
                break;
            case R.id.refreshList:
                // Manual reload of waiting orders, using HomeActivity's last known city and
                // coordinates.
                loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), "请稍等...");
                ((HomePersenter) persenter).getwaitOrderList(MyApp.myApp.getToken(), HomeActivity.city, HomeActivity.latitude + "", HomeActivity.longitude + "", "", "");
                break;
            case R.id.main_role:
                // Switching to the driver view saves identity 2, so the next initView opens in
                // this view. It also fetches orders and sets list visibility from the saved work
                // flag.
                type = 2;
                RXSPTool.putInt(getActivity(), "identity", 2);
                flipAnimation();
                Log.i("TAG", "initView: " + RXSPTool.getInt(getContext(), "identity"));
                loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), "请稍等...");
                ((HomePersenter) persenter).getwaitOrderList(MyApp.myApp.getToken(), HomeActivity.city, HomeActivity.latitude + "", HomeActivity.longitude + "", "", "");
                boolean isWork = MyApp.myApp.getBoolean("isWork");
                Log.i("ttag", "initView: " + isWork);
                if (isWork) {
                    mainRyOrder.setVisibility(View.VISIBLE);
                } else {
                    mainRyOrder.setVisibility(View.GONE);
                }
                break;
            case R.id.main_role2:
                // Switching back to the owner view saves identity 1 and flips the layouts. It does
                // not touch the order list or the polling loop.
                type = 1;
                flipAnimation();
                RXSPTool.putInt(getActivity(), "identity", 1);
                Log.i("TAG", "initView: " + RXSPTool.getInt(getContext(), "identity"));
                break;
        }
    }

    /**
     * Price adjustment returned by the price detail page. It stays "0" until that page returns
     * data, and carSubmit passes it on.
     */
    private String changePrice = "0";

    /**
     * Hands the whole draft to the order confirmation page as string extras. Numeric fields go
     * through string concatenation, so a price never received arrives as "0.0".
     */
    private void carSubmit() {
        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
        intent.putExtra("total_money", total_money + "");
        intent.putExtra("car_typeid", car_typeid);
        intent.putExtra("is_atonce", yongche_type + "");
        intent.putExtra("off_time", yuyue_time);
        intent.putExtra("time", time);
        intent.putExtra("fa_id", fa_address_id);
        intent.putExtra("shou_id", shou_address_id);
        intent.putExtra("space", space + "");
        intent.putExtra("changePrice", changePrice);
        Log.d(TAG, "下单公里数carSubmit: " + space);
        intent.putExtra("start_money", start_money + "");
        intent.putExtra("fen_money", fen_money + "");
        intent.putExtra("fen_space", fen_space + "");
        intent.putExtra("space", space + "");
        intent.putExtra("car_name", car_name);
        intent.putExtra("load_money", load_money + "");
        intent.putExtra("consume_money", consume_money + "");
        startActivity(intent);
    }

    private void showDate() {
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        // Each date part is formatted with a trailing space. Double.parseDouble accepts the
        // surrounding whitespace, so "05 " parses as 5.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy ");
        String year = formatter.format(date);
        int year1 = (int) Double.parseDouble(year);


        SimpleDateFormat formatter3 = new SimpleDateFormat("MM ");
        String month = formatter3.format(date);
        int month1 = (int) Double.parseDouble(month);

        SimpleDateFormat formatter2 = new SimpleDateFormat("dd ");
        String deatlTime = formatter2.format(date);
        int deatlTime1 = (int) Double.parseDouble(deatlTime);
        SimpleDateFormat formatter4 = new SimpleDateFormat("HH ");
        String hour = formatter4.format(date);
        int hour1 = (int) Double.parseDouble(hour);

        Log.i("tag", "showDate: " + deatlTime1 + "," + month1 + "," + year1 + "," + hour1);


        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker range runs from today to four days later. Calendar's lenient setting carries
        // an overflowing day into the next month, so day 29 plus 4 in a 30-day month becomes day 3
        // of the following month.
        selectedDate.set(year1, month1 - 1, deatlTime1);
        endDate.set(year1, month1 - 1, deatlTime1 + 4);


        TimePickerView timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // yuyue_time is the chosen moment in whole seconds, zero-padded to ten digits. For
                // example, 123456789 seconds gives "0123456789". time keeps the display form shown
                // in zhuanFaTime.
                time = getTime(date);
                long _date = date.getTime() / 1000;
                yuyue_time = String.format("%010d", _date);
                zhuanFaTimeTv.setVisibility(View.VISIBLE);
                zhuanFaTime.setText(time);


            }

        }).setType(new boolean[]{false, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .setSubmitColor(Color.argb(250, 55, 160, 60))
                .setCancelColor(Color.argb(250, 55, 160, 60))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setMinuteList(new ArrayList<>(Arrays.asList(0, 10, 20, 30, 40, 50)))
                .setRangDate(selectedDate, endDate)
                .isCenterLabel(false)
                .build();
        // The picker shows month, day, hour and minute, hides year and seconds, and offers minutes
        // in steps of ten.
        timePickerView.show();


    }

    /**
     * Formats a chosen time as month and day with Chinese unit characters, then two spaces and a
     * 24-hour HH:mm.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日  HH:mm");

        Log.i("时间", "getTime: " + format);
        return format.format(date);

    }

    /**
     * Flips between the two role layouts by rotating around the Y axis. Whichever of rlMain1 and
     * rlMain2 is not GONE is taken as the one shown now.
     */
    private void flipAnimation() {
        RelativeLayout visible;//消失Layout
        RelativeLayout invisible;//渐变Layout
        if (rlMain1.getVisibility() == View.GONE) {
            visible = rlMain2;
            invisible = rlMain1;
        } else {
            visible = rlMain1;
            invisible = rlMain2;
        }

        // The first half turns the current layout from 0 to 90 degrees in 500 ms, speeding up, so
        // it ends edge-on.
        ObjectAnimator visToInvis = ObjectAnimator.ofFloat(visible, "rotationY", 0f, 90f);

        visToInvis.setDuration(500);

        visToInvis.setInterpolator(new AccelerateInterpolator());

        // The second half turns the other layout from -90 to 0 degrees in 500 ms, slowing down. It
        // starts only when the first half's listener fires.
        final ObjectAnimator invisToVis = ObjectAnimator.ofFloat(invisible, "rotationY",

                -90f, 0f);

        invisToVis.setDuration(500);
        visToInvis.start();
        invisToVis.setInterpolator(new DecelerateInterpolator());
        visToInvis.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                // At the end of the first half the old layout is hidden, and only then does the
                // second half begin.
                visible.clearAnimation();

                visible.setVisibility(View.GONE);

                invisToVis.start();

            }

        });

        invisToVis.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                // The new layout is set visible only when its own rotation has finished.
                invisible.clearAnimation();

                invisible.setVisibility(View.VISIBLE);

            }

        });

    }

    @Override
    public void getAllCarCate(AllCarCateBean allCarCateBean) {
        // On code 1 the tabs are replaced and the first category becomes the selection and
        // car_typeid. The list must then have at least one entry, because index 0 is read.
        if (allCarCateBean.getCode() == 1) {
            List<AllCarCateBean.DataBean> data = allCarCateBean.getData();
            if (data != null) {
                carTitle.clear();
                carTitle.addAll(data);
                carTitle.get(0).setSelect(true);
                carTabAdapter.notifyDataSetChanged();
                Glide.with(this).load(data.get(0).getImage()).into(zhuanImg);
                zhuanTv1.setText("车型：" + data.get(0).getCar_type());
                zhuanTv2.setText("长宽高：" + data.get(0).getSize());
                zhuanTv3.setText("载货体积：" + data.get(0).getVolume());
                car_typeid = data.get(0).getId() + "";
            }
        } else {
            Log.i(TAG, "getAllCarCate: " + allCarCateBean.getCode() + allCarCateBean.getMsg());
        }
    }

    @Override
    public void getnotification(NotificationBean notificationBean) {
        // Both marquee views show the first notice's name. An empty list or a non-1 code only
        // logs.
        if (notificationBean.getCode() == 1 && !notificationBean.getData().isEmpty()) {
            tv1.setText(" 公告：" + notificationBean.getData().get(0).getName());
            tv2.setText(" 公告：" + notificationBean.getData().get(0).getName());
        } else {
            Log.i(TAG, "getnotification: " + notificationBean.getMsg());
        }
    }

    @Override
    public void getisDriver(IsDriverBean isDriverBean) {
        // The server's answer decides the saved role. is_driver 0 demotes the user to owner, and
        // any other value saves driver and identity 2.
        if (isDriverBean.getCode() == 1) {
            if (isDriverBean.getData().getIs_driver() == 0) {
                RXSPTool.putBoolean(getContext(), "isDriver", false);
                RXSPTool.putInt(getContext(), "identity", 1);
            } else {
                RXSPTool.putBoolean(getContext(), "isDriver", true);
                RXSPTool.putInt(getContext(), "identity", 2);
                // Flips to the driver view only if it is not already shown, so a repeat reply does
                // not flip back to the owner view.
                if (rlMain2.getVisibility() != View.VISIBLE) flipAnimation();
                boolean isWork = MyApp.myApp.getBoolean("isWork");
                Log.i("ttag", "initView: " + isWork);
                if (isWork) {
                    mainRyOrder.setVisibility(View.VISIBLE);
                } else {
                    mainRyOrder.setVisibility(View.GONE);
                }
                ((HomePersenter) persenter).getwaitOrderList(MyApp.myApp.getToken(), HomeActivity.city, HomeActivity.latitude + "", HomeActivity.longitude + "", "", "");

            }
        } else {
            Log.i(TAG, "getisDriver: " + isDriverBean.getCode() + isDriverBean.getMsg());
        }
    }

    @Override
    public void getwaitOrderList(WaitOrderListBean waitOrderListBean) {
        // Closes the dialog opened by the caller before the code is checked, so a failed reply
        // also clears it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (waitOrderListBean.getCode() == 1) {
            Log.i(TAG, "getwaitOrderList: " + waitOrderListBean.getData().size());
            waitOrderList.clear();
            // The adapter holds this same list, so clearing and refilling it in place followed by
            // notifyDataSetChanged is what refreshes the rows.
            waitOrderList.addAll(waitOrderListBean.getData());
            waitOrderListAdapter.notifyDataSetChanged();
            if (!isWork) return;
        } else {
            Log.i(TAG, "getwaitOrderList: " + waitOrderListBean.getCode() + waitOrderListBean.getMsg());
        }
    }

    @Override
    public void getSumPrice(PriceBean priceBean) {
        // Closes the dialog opened before jisuanData. This is the last step of the pricing chain.
        loadingDialog.dismiss();
        if (priceBean.getCode() == 1) {
            mainPriceRl.setVisibility(View.VISIBLE);
            car_name = priceBean.getData().getName();
            // Each amount is rounded to two decimals, half up, through BigDecimal before being
            // stored as a double. For example, 12.3456 becomes 12.35.
            total_money = new BigDecimal(priceBean.getData().getTotal_money()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            start_money = new BigDecimal(priceBean.getData().getStart_money()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            fen_money = new BigDecimal(priceBean.getData().getFen_money()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            fen_space = new BigDecimal(priceBean.getData().getFen_space()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            load_money = priceBean.getData().getLoad_money();
            consume_money = priceBean.getData().getConsume_money();
            space = new BigDecimal(priceBean.getData().getSpace()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Only the total is shown here. The remaining figures are kept for the price detail
            // page and the order.
            mianPrice.setText("" + total_money);
        } else {
            Log.i(TAG, "getSumPrice:价格明细 " + priceBean.getCode() + priceBean.getMsg());
            // On failure the earlier price figures stay in the fields while the user is asked to
            // try another address.
            ToastUtils.showShortToast(getContext(), "请换个地址试试");
        }

    }

    @Override
    public void jiduanReturn(DurationBean durationBean) {
        // Only status 0 is treated as success; any other status closes the loading dialog, logs
        // and leaves the price panel unchanged.
        if (durationBean.getStatus() == 0) {
            // Only the first route is read. Its distance is divided by 1000 in two steps and
            // rounded to the nearest whole number. For example, 12345 gives 12.345 and then 12,
            // and 12600 gives 13.
            int distance = durationBean.getResult().getRoutes().get(0).getDistance();
            double v = distance / 100.0;
            double juli = v / 10;
            // The price request uses the car_typeid current when the route reply arrives, together
            // with the rounded distance as text.
            Log.i("juli", "DurationDataReturn: " + car_typeid + "," + distance + "," + Math.round(juli));
            ((HomePersenter) persenter).getSumPrice(MyApp.myApp.getToken(), car_typeid, Math.round(juli) + "");
        } else {
            // Only this failure path closes the dialog here. On success it stays open until
            // getSumPrice answers.
            loadingDialog.dismiss();
            Log.i(TAG, "jiduanReturn: " + durationBean.getMessage());
        }
    }

    /**
     * Only a successful reply saves isWork and updates the list visibility and icon, using the
     * value sent from the click handler; a refused one puts work back to the saved flag.
     */
    @Override
    public void getIsWork(ResultBean resultBean) {
        // On success the value that ends up saved is the one already set in work by the click
        // handler.
        if (resultBean.getCode() == 1) {
            if (work.equals("1")) {
                MyApp.myApp.saveBoolean("isWork", true);
                mainRyOrder.setVisibility(View.VISIBLE);
                ivWork.setSelected(true);
            } else {
                MyApp.myApp.saveBoolean("isWork", false);
                mainRyOrder.setVisibility(View.GONE);
                ivWork.setSelected(false);
            }
            Log.i(TAG, "getIsWork: 开工成功" + resultBean.getMsg() + resultBean.getCode());
        } else {
            // On failure work is restored from the saved flag, so the next tap asks for the same
            // change again.
            work = MyApp.myApp.getBoolean("isWork") ? "1" : "0";
            Log.i(TAG, "getIsWork: 开工失败" + resultBean.getCode() + resultBean.getMsg());
        }
    }

    @Override
    public void getIsTing(ResultBean resultBean) {
        // On success with ting "1", order taking is saved as on and the lock-screen permission
        // prompt follows.
        if (resultBean.getCode() == 1) {
            if (ting.equals("1")) {
                ivTingdan.setSelected(true);
                MyApp.myApp.saveBoolean("isTing", true);
                getSetting();
            } else {
                ivTingdan.setSelected(false);
                MyApp.myApp.saveBoolean("isTing", false);
            }
        } else {
            // A refused request restores ting from the saved flag, and the icon is left unchanged.
            ting = MyApp.myApp.getBoolean("isTing") ? "1" : "0";
        }
    }

    @Override
    public void getmineInfo(MineBean mineBean) {
        // Saves the captain flag for use elsewhere. Any other code is ignored without logging.
        if (mineBean.getCode() == 1) {
            RXSPTool.putInt(getContext(), "is_car_captain", mineBean.getData().getIs_car_captain());
        }
    }


    /**
     * Polling loop for waiting orders: once the first message arrives it schedules the next one,
     * so orders reload every 10 seconds from then on, until onDestroyView removes the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each handled message reloads the waiting orders with HomeActivity's current city and
            // coordinates, then schedules the next message.
            if (msg.what == HANDLER_WHAT_110) {
                ((HomePersenter) persenter).getwaitOrderList(MyApp.myApp.getToken(), HomeActivity.city, HomeActivity.latitude + "", HomeActivity.longitude + "", "", "");
                mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_110, 10000);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // The polling loop ends with the view that started it; initData starts it again.
        mHandler.removeMessages(HANDLER_WHAT_110);
        super.onDestroyView();
    }

    /**
     * resultCode is not checked. Any return that carries data updates the draft, and a null data
     * leaves it as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (data != null) {
                    fa_address_id = data.getStringExtra("id");
                    fa_name = data.getStringExtra("name");
                    fa_deail = data.getStringExtra("deail");
                    fa_phone = data.getStringExtra("phone");
                    fa_sign = data.getStringExtra("sign");
                    fa_lng = data.getStringExtra("lng");
                    fa_lat = data.getStringExtra("lat");
                    fa_province = data.getStringExtra("add_province");
                    fa_city = data.getStringExtra("add_city");
                    fa_area = data.getStringExtra("add_area");
                    faSelecterAddress.setVisibility(View.VISIBLE);
                    faUnselecterAddress.setVisibility(View.GONE);
                    // This path shows sign and detail together in the main address line, while
                    // again() shows the sign alone.
                    faAddress.setText(fa_sign + fa_deail);
                    faAddressInfor.setText(fa_deail);
                    faAddressName.setText(fa_name + "  " + fa_phone);
                    // Pricing starts only once the receiver side has coordinates. With only the
                    // sender picked, the price waits for the second address.
                    if (!TextUtils.isEmpty(shou_lat) && !TextUtils.isEmpty(shou_lng)) {
                        Log.i(TAG, "onActivityResult: " + fa_lat + "," + fa_lng + shou_lat + "," + shou_lng);
                        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), "请稍等...");
                        ((HomePersenter) persenter).jisuanData(fa_lat + "," + fa_lng, shou_lat + "," + shou_lng, "YOUR_MAP_KEY");
                        ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
                    }
                }
                break;
            case 200:
                if (data != null) {
                    shou_address_id = data.getStringExtra("id");
                    shouname = data.getStringExtra("name");
                    shou_deail = data.getStringExtra("deail");
                    shou_phone = data.getStringExtra("phone");
                    shou_sign = data.getStringExtra("sign");
                    shou_lng = data.getStringExtra("lng");
                    shou_lat = data.getStringExtra("lat");
                    shou_province = data.getStringExtra("add_province");
                    shou_city = data.getStringExtra("add_city");
                    shou_area = data.getStringExtra("add_area");
                    shouSelecterAddress.setVisibility(View.VISIBLE);
                    shouUnselecterAddress.setVisibility(View.GONE);
                    shouAddress.setText(shou_sign + shou_deail);
                    shouAddressInfor.setText(shou_deail);
                    shouAddressName.setText(shouname + "  " + shou_phone);
                    // Mirror of the sender case: pricing needs the sender's coordinates before the
                    // route is requested.
                    if (!TextUtils.isEmpty(fa_lat) && !TextUtils.isEmpty(fa_lng)) {
                        Log.i(TAG, "onActivityResult: " + fa_lat + "," + fa_lng + shou_lat + "," + shou_lng);
                        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), "请稍等...");
                        ((HomePersenter) persenter).jisuanData(fa_lat + "," + fa_lng, shou_lat + "," + shou_lng, "YOUR_MAP_KEY");
                        ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
                    }

                }
                break;

            case 20:
                // Opens the dialer with an empty number, leaving the user to enter one.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel:"));
                startActivity(phoneIntent);
                //用intent启动拨打电话
                break;
            case 300:
                if (data != null) {
                    // Stores the price adjustment from the price detail page. carSubmit sends it
                    // with the next order.
                    changePrice = data.getStringExtra("changePrice");
                }
                break;
        }
    }

    /**
     * Gate for turning order taking on. When notifications are off, a dialog offers the settings
     * page and no request is sent, so ting stays "0" and the user has to tap again after enabling.
     */
    private void getNotification() {
        Log.i("taggggg", "getNotification: " + NotificationManagerCompat.from(getActivity().getApplicationContext()).areNotificationsEnabled());
        if (!NotificationManagerCompat.from(getActivity().getApplicationContext()).areNotificationsEnabled()) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setCancelable(true)
                    .setTitle("检测到通知权限未开启!")
                    .setMessage("如果不开启权限会收不到推送通知哦~").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent intent = new Intent();
                            // The settings page depends on the Android version. Oreo and later
                            // open the app notification page with the standard package extra.
                            // Lollipop to Nougat open the same action with package and uid extras.
                            // KitKat and older versions from ICS MR1 open the app details page
                            // instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                //8.0
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                //5.0
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra("app_package", getActivity().getPackageName());
                                intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                // This branch adds FLAG_ACTIVITY_NEW_TASK before opening the app
                                // details page by its package URI.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            }
                            startActivity(intent);
                        }
                    }).create();
            dialog.show();
        } else {
            // With notifications already allowed, the request is sent right away and getIsTing
            // confirms or restores the flag.
            ting = "1";
            ((HomePersenter) persenter).getIsTing(MyApp.myApp.getToken(), ting);

        }
    }

    /**
     * Shown after order taking is switched on. It asks the user to allow lock-screen and
     * background pop-up permissions, and the positive button opens the app settings through
     * PermissionUtil.
     */
    private void getSetting() {
        AlertDialog dialog1 = new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle("提示!")
                .setMessage("如果不手动开启“锁屏显示,后台弹出界面，悬浮窗”权限在锁屏时将会收不到推送通知哦~（步骤：渣土速运-权限-单项权限设置）").setNegativeButton("已开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtil.GoToSetting(getActivity());
                    }
                }).create();
        dialog1.show();
    }

    /**
     * The remaining contract callbacks have no effect in this view. None of the requests made here
     * ask for them.
     */
    @Override
    public void getChangeDriverAddress(ResultBean resultBean) {

    }

    @Override
    public void getDriverInfo(DriverInfoBean driverInfoBean) {

    }

    @Override
    public void getjoinInfo(JoinInfoBean joinInfoBean) {

    }

    @Override
    public void getUpdateVersion(UpdateVersionBean updateVersionBean) {

    }

    @Override
    public void showErrMsg(String err) {
        // Any failed request closes the most recent loading dialog through LoadDialogUtils.
        // Widgets and draft fields keep their previous values.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
