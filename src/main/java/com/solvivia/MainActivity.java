/*
 * Runs the home screen. Here a user picks a car type, a sending address, a receiving address and
 * either immediate or booked use, sees a fare and goes on to order confirmation. The same screen
 * can also load and list waiting orders. Clicks and activity results fill this class's fields and
 * then call HomePersenter, whose answers are handled by the HomeConstract.View methods of matching
 * name, which write back into the same fields and views. The fare comes from a chain: with both
 * addresses known, jisuanData fetches a route, jiduanReturn rounds its distance and asks for
 * getSumPrice. Tencent location fixes fill public static coordinates used by the order list
 * request.
 */
package com.solvivia;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.solvivia.adapter.CarTabAdapter;
import com.solvivia.adapter.WaitOrderListAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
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
import com.solvivia.utils.RXSPTool;
import com.solvivia.utils.UIUtils;
import com.solvivia.view.driver.activity.DriverCertificatActivity;
import com.solvivia.view.driver.activity.DriverInfoActivity;
import com.solvivia.view.driver.activity.MyPerformanceActivity;
import com.solvivia.view.driver.activity.MyWayBillActivity;
import com.solvivia.view.driver.activity.WaitOrderDetaillsActivity;
import com.solvivia.view.driver.activity.WalletActivity;
import com.solvivia.view.owner.activity.AddressSelecterActivity;
import com.solvivia.view.owner.activity.InviteActivity;
import com.solvivia.view.owner.activity.JoinOurActivity;
import com.solvivia.view.owner.activity.MessageActivity;
import com.solvivia.view.owner.activity.MyDriverActivity;
import com.solvivia.view.owner.activity.OrderActivity;
import com.solvivia.view.owner.activity.OrderConfirmActivity;
import com.solvivia.view.owner.activity.PriceInforActivity;
import com.solvivia.view.owner.activity.SetActivity;
import com.solvivia.view.owner.activity.UserOtherActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view HomePersenter reports to and as the TencentLocationListener that receives
 * location fixes, so both sets of callbacks arrive here and share the fields below.
 */
public class MainActivity extends BaseActivity
        implements HomeConstract.View, TencentLocationListener {

    private static final String TAG = "MainActivity";
    @BindView(R.id.main_role)
    TextView mainRole;
    @BindView(R.id.rl_main1)
    RelativeLayout rlMain1;
    @BindView(R.id.main_role2)
    TextView mainRole2;
    @BindView(R.id.rl_main2)
    RelativeLayout rlMain2;
    @BindView(R.id.my_waybill)
    TextView myWaybill;
    @BindView(R.id.main_ry_tab)
    RecyclerView mainRyTab;
    @BindView(R.id.main_ry_order)
    RecyclerView mainRyOrder;
    @BindView(R.id.zhuan_img)
    ImageView zhuanImg;
    @BindView(R.id.zhuan_tv1)
    TextView zhuanTv1;
    @BindView(R.id.zhuan_tv2)
    TextView zhuanTv2;
    @BindView(R.id.zhuan_tv3)
    TextView zhuanTv3;
    @BindView(R.id.liji_rl)
    RelativeLayout lijiRl;
    @BindView(R.id.yuyue_rl)
    RelativeLayout yuyueRl;
    @BindView(R.id.fa_unselecter_address)
    RelativeLayout faUnselecterAddress;
    @BindView(R.id.fa_selecter_address)
    RelativeLayout faSelecterAddress;
    @BindView(R.id.shou_unselecter_address)
    RelativeLayout shouUnselecterAddress;
    @BindView(R.id.shou_selecter_address)
    RelativeLayout shouSelecterAddress;
    @BindView(R.id.more_img)
    ImageView moreImg;
    @BindView(R.id.refreshList)
    LinearLayout refreshList;
    @BindView(R.id.zhuan_fa_time)
    TextView zhuanFaTime;
    @BindView(R.id.time_img)
    ImageView timeImg;
    @BindView(R.id.zhuan_fa_time_tv)
    TextView zhuanFaTimeTv;
    @BindView(R.id.main_time_rl)
    RelativeLayout mainTimeRl;
    @BindView(R.id.home_nav)
    NavigationView homeNav;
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
    @BindView(R.id.main_gomy)
    ImageView mainGomy;
    @BindView(R.id.home_draw)
    DrawerLayout homeDraw;
    @BindView(R.id.main_gomy2)
    ImageView mainGomy2;
    @BindView(R.id.main_fa_rl)
    RelativeLayout mainFaRl;
    @BindView(R.id.main_shou_rl)
    RelativeLayout mainShouRl;
    @BindView(R.id.main_price_rl)
    RelativeLayout mainPriceRl;
    @BindView(R.id.mian_price)
    TextView mianPrice;
    @BindView(R.id.order_bottom)
    RelativeLayout orderBottom;
    private MenuItem menu_money;
    private MenuItem menu_renzheng;
    private MenuItem menu_siji;
    private ImageView head_img;
    private TextView head_phone;
    /**
     * Set to 2 by the main_role button and to 1 by main_role2; it starts at 1 and no code in this
     * class reads it.
     */
    private int type = 1;
    /**
     * Car types shown as horizontal tabs. The list is filled in place by getAllCarCate, and at
     * most one entry has its select flag set, because checkTab clears every flag before setting
     * one.
     */
    private List<AllCarCateBean.DataBean> carTitle = new ArrayList<>();
    private CarTabAdapter carTabAdapter;
    private WaitOrderListAdapter waitOrderListAdapter;
    /**
     * Backing list for the waiting-order RecyclerView, replaced as a whole by each successful
     * getwaitOrderList and read by position when a row is tapped.
     */
    private List<WaitOrderListBean.DataBean> waitOrderList = new ArrayList<>();
    /**
     * Copied from the profile in getmineInfo. While it is 1, the join menu entry opens
     * MyPerformanceActivity directly; any other value, including the default 0 before the profile
     * has loaded, asks the server for join info first.
     */
    private int is_vip = 0;
    private TencentLocationManager mLocationManager;
    /**
     * Latitude, longitude, province, city, area and sign are public and static, so they outlive
     * this instance and can be read without a reference to it. Each successful fix overwrites
     * them; before the first fix the coordinates are 0.0 and the strings null, and the order list
     * request sends whatever they hold.
     */
    public static double latitude;// 纬度
    public static double longitude;// 经度
    public static String province;
    public static String city;
    public static String area;
    public static String sign;
    /**
     * 1 means immediate use and 2 means a booked time; carSubmit sends it as is_atonce, and 2
     * makes car_submit require a picked time.
     */
    private int yongche_type = 1;
    /**
     * The fa_ group describes the address returned for request code 100. Coordinates are kept as
     * strings and joined as "lat,lng" for jisuanData; all fields stay null until the first address
     * is picked.
     */
    private String fa_city;
    private String fa_province;
    private String fa_area;
    private String fa_lng;
    private String fa_lat;
    private String fa_sign;
    private String fa_deail;
    private String fa_phone;
    private String fa_name;
    private String fa_address_id;
    /**
     * The shou_ group mirrors the fa_ group for the address returned under request code 200;
     * together with fa_lat and fa_lng these decide when a route and fare can be requested.
     */
    private String shou_city;
    private String shou_province;
    private String shou_area;
    private String shou_lng;
    private String shou_lat;
    private String shou_sign;
    private String shou_deail;
    private String shou_phone;
    private String shouname;
    private String shou_address_id;
    /**
     * Holds the most recently created loading dialog. Each creation overwrites the reference, and
     * getwaitOrderList, getSumPrice and the failure branch of jiduanReturn dismiss whatever it
     * holds, so every request leading to those callbacks creates it first.
     */
    private Dialog loadingDialog;
    /**
     * Starts as "0" and is replaced only by the "changePrice" extra returned from
     * PriceInforActivity (request 300); carSubmit forwards it unchanged.
     */
    private String changePrice = "0";
    /**
     * Id of the selected car type as a string, set to the first type by getAllCarCate and on each
     * tab tap; getSumPrice is requested with this id.
     */
    private String car_typeid;
    /**
     * Booked time in whole seconds, zero-padded to ten digits by the picker callback; time holds
     * the same moment formatted for display. Both keep their last values even if the user switches
     * back to immediate use.
     */
    private String yuyue_time;
    private String time;
    /**
     * Fare parts from getSumPrice, each rounded to two decimals before being stored as double.
     * They stay 0.0 until the first successful price and are passed as strings to
     * PriceInforActivity and OrderConfirmActivity.
     */
    private double total_money;
    private double start_money;
    private double fen_money;
    private double fen_space;
    /**
     * Unlike the double fields above, load_money and consume_money are stored exactly as the
     * server sends them, without rounding.
     */
    private String load_money;
    private String consume_money;
    private double space;
    private String car_name;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and @OnClick handler to the inflated layout. BaseActivity is
        // presumably expected to have set R.layout.activity_main from getLayout before this point.
        ButterKnife.bind(this);
    }

    @Override
    protected IPersenter initPersenter() {
        return new HomePersenter();
    }

    @Override
    protected void initView() {
        //设置手闲不可滑动
        homeDraw.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //渲染头部
        View headerView = homeNav.getHeaderView(0);//头部
        // The drawer header is a separate view, so its avatar and name views are looked up on it
        // rather than bound by ButterKnife.
        head_img = headerView.findViewById(R.id.head_img);
        head_phone = headerView.findViewById(R.id.head_phone);
        // Fills the header from the values getmineInfo saved earlier, so the last known avatar and
        // name appear before the server answers.
        Glide.with(this).load(RXSPTool.getString(this, "avatar")).into(head_img);
        head_phone.setText(RXSPTool.getString(this, "name"));
        Log.i(TAG, "initView: " + MyApp.myApp.getPhone());
        Log.i(TAG, "initView: " + MyApp.myApp.getUid());
        Menu menu = homeNav.getMenu();
        menu_money = menu.findItem(R.id.menu_money);
        menu_renzheng = menu.findItem(R.id.menu_renzheng);
        menu_siji = menu.findItem(R.id.menu_siji);

        //主页的切换侧滑
        homeNav.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_money://我的钱包
                        startActivity(new Intent(MainActivity.this, WalletActivity.class));
                        homeDraw.closeDrawer(homeNav);
                        break;
                    case R.id.menu_order://我的订单
                        startActivity(new Intent(MainActivity.this, OrderActivity.class));
                        homeDraw.closeDrawer(homeNav);
                        break;
                    case R.id.menu_siji://我的车队
                        startActivity(new Intent(MainActivity.this, MyDriverActivity.class));
                        homeDraw.closeDrawer(homeNav);
                        break;
                    case R.id.menu_yaoqing://邀请有礼
                        startActivity(new Intent(MainActivity.this, InviteActivity.class));
                        homeDraw.closeDrawer(homeNav);
                        break;
                    case R.id.menu_renzheng://司机认证
                        ((HomePersenter) persenter).getDriverInfo(MyApp.myApp.getToken());
                        homeDraw.closeDrawer(homeNav);
                        break;
                    case R.id.menu_message://消息中心
                        startActivity(new Intent(MainActivity.this, MessageActivity.class));
                        homeDraw.closeDrawer(homeNav);
                        break;
                    case R.id.menu_join://加入我们
                        // is_vip comes from the last successful getmineInfo; otherwise the choice
                        // is deferred to getjoinInfo.
                        if (is_vip == 1) {
                            startActivity(new Intent(MainActivity.this, MyPerformanceActivity.class));
                        } else {
                            ((HomePersenter) persenter).getjoinInfo(MyApp.myApp.getToken());
                        }
                        homeDraw.closeDrawer(homeNav);
                        break;
                    case R.id.menu_qita://其他
                        startActivity(new Intent(MainActivity.this, UserOtherActivity.class));
                        homeDraw.closeDrawer(homeNav);
                        break;
                    case R.id.menu_setting://设置
                        startActivity(new Intent(MainActivity.this, SetActivity.class));
                        homeDraw.closeDrawer(homeNav);
                        break;
                    case R.id.menu_kefu://客服
                        homeDraw.closeDrawer(homeNav);

                        // The drawer is closed before dialing so it is already shut when the user
                        // comes back from the dialer.
                        callPhone();
                        break;
                }
                return true;
            }
        });
        // Location updates start only after the fine-location check; when permission is missing,
        // onRequestPermissionsResult with code 200 starts them instead.
        quanxian();
    }

    //动态权限
    private void quanxian() {
        // If the permission is already granted, updates start at once. Otherwise the system dialog
        // is shown under request code 200, which onRequestPermissionsResult tells apart from the
        // CALL_PHONE request code 20.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            initLocation();
        }
    }

    /**
     * Checks CALL_PHONE first. When it is missing, the request is made with code 20 and the dial
     * happens in onRequestPermissionsResult; when it is held, the dialer opens with the number
     * filled in. ACTION_DIAL only shows the number and does not call it.
     */
    public void callPhone() {//拨打电话
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.CALL_PHONE}, 20);
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "123456"));
            startActivity(intent);

        }

    }

    @Override
    protected void initData() {
        // Wires both lists before the first requests are sent, so the adapters exist when
        // getAllCarCate and getwaitOrderList refresh them.
        mainRyTab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        carTabAdapter = new CarTabAdapter(carTitle, this);
        mainRyTab.setAdapter(carTabAdapter);
        carTabAdapter.setCheck(new CarTabAdapter.Check() {
            @Override
            public void checkTab(int position) {
                // Clearing every flag before setting the tapped one keeps the single-selection
                // rule; tapping the already selected tab leaves the state the same but still
                // refreshes the details and the fare.
                for (int index = 0; index < carTitle.size(); index++) {
                    carTitle.get(index).setSelect(false);
                }
                carTitle.get(position).setSelect(true);
                carTabAdapter.notifyDataSetChanged();
                Glide.with(MainActivity.this).load(carTitle.get(position).getImage()).into(zhuanImg);
                zhuanTv1.setText("车型：" + carTitle.get(position).getCar_type());
                zhuanTv2.setText("长宽高：" + carTitle.get(position).getSize());
                zhuanTv3.setText("载货体积：" + carTitle.get(position).getVolume());
                // With both addresses chosen, the route is calculated again so the price follows
                // the new car type.
                car_typeid = carTitle.get(position).getId() + "";
                if (!TextUtils.isEmpty(fa_lat) && !TextUtils.isEmpty(shou_lat)) {
                    loadingDialog = LoadDialogUtils.createLoadingDialog(MainActivity.this, "请稍等...");
                    ((HomePersenter) persenter).jisuanData(fa_lat + "," + fa_lng, shou_lat + "," + shou_lng, "YOUR_MAP_KEY");
                }
            }
        });
        // Rows are shown vertically; a tap passes only the order code of that row to the detail
        // screen.
        mainRyOrder.setLayoutManager(new LinearLayoutManager(this));
        waitOrderListAdapter = new WaitOrderListAdapter(this, waitOrderList);
        mainRyOrder.setAdapter(waitOrderListAdapter);
        waitOrderListAdapter.setOnClick(new WaitOrderListAdapter.OnClick() {
            @Override
            public void onclick(int position) {
                Log.i(TAG, "onclick: " + waitOrderList.get(position).getOrder_code());
                Intent intent = new Intent(MainActivity.this, WaitOrderDetaillsActivity.class);
                intent.putExtra("order_code", waitOrderList.get(position).getOrder_code());
                startActivity(intent);
            }
        });

        ((HomePersenter) persenter).getAllCarCate();
        ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
    }

    /**
     * One handler serves all listed views, and view.getId() chooses the branch. Address picks and
     * the price screen use startActivityForResult with codes 100, 200 and 300, which
     * onActivityResult matches.
     */
    @OnClick({R.id.main_fa_rl, R.id.main_shou_rl, R.id.main_gomy, R.id.my_waybill, R.id.main_gomy2,
            R.id.liji_rl, R.id.yuyue_rl, R.id.main_time_rl, R.id.refreshList, R.id.main_role, R.id.main_role2,
            R.id.car_submit, R.id.main_price_infor})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.main_fa_rl://选择发货地址
                // The current sending-address values go along so the selector can show the present
                // choice; on the first pick they are all null.
                Intent intent = new Intent(this, AddressSelecterActivity.class);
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
            case R.id.main_shou_rl://选择收货地址
                Intent intent2 = new Intent(this, AddressSelecterActivity.class);
                // The "shouhuo" extra set to "1" is the only difference from the sending-address
                // request, besides request code 200.
                intent2.putExtra("shouhuo", "1");
                intent2.putExtra("address_id", shou_address_id);
                intent2.putExtra("name", shouname);
                intent2.putExtra("phone", shou_phone);
                intent2.putExtra("deail", shou_deail);
                intent2.putExtra("sign", shou_sign);
                intent2.putExtra("lng", shou_lng);
                intent2.putExtra("lat", shou_lat);
                intent2.putExtra("add_province", shou_province);
                intent2.putExtra("add_city", shou_city);
                intent2.putExtra("add_area", shou_area);
                startActivityForResult(intent2, 200);
                break;
            case R.id.main_gomy://用户个人信息
                // Opening the drawer from main_gomy hides the wallet and driver certification
                // entries and shows the fleet entry. Each press toggles the drawer and reloads the
                // profile so the header and is_vip stay current.
                menu_money.setVisible(false);
                menu_renzheng.setVisible(false);
                menu_siji.setVisible(true);
                if (homeDraw.isDrawerOpen(homeNav)) {
                    homeDraw.closeDrawer(homeNav);
                } else {
                    homeDraw.openDrawer(homeNav);
                }
                ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
                break;
            case R.id.main_gomy2://个人信息
                // The reverse menu set of main_gomy: wallet and certification are shown and the
                // fleet entry is hidden, so the items visible depend on which button last opened
                // the drawer.
                menu_money.setVisible(true);
                menu_renzheng.setVisible(true);
                menu_siji.setVisible(false);
                if (homeDraw.isDrawerOpen(homeNav)) {
                    homeDraw.closeDrawer(homeNav);
                } else {
                    homeDraw.openDrawer(homeNav);
                }
                ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
                break;
            case R.id.my_waybill://我的运单
                startActivity(new Intent(this, MyWayBillActivity.class));
                break;
            case R.id.liji_rl://立即用车
                // Immediate use hides the time row and swaps the tab backgrounds; a time picked
                // earlier stays in yuyue_time and time.
                yongche_type = 1;
                mainTimeRl.setVisibility(View.GONE);
                lijiRl.setBackgroundResource(R.drawable.tab_select_bg);
                yuyueRl.setBackgroundResource(R.drawable.tab_unselecter_bg);
                break;
            case R.id.yuyue_rl://预约用车
                // Booked use shows the time row; car_submit then insists that a time has been
                // picked.
                yongche_type = 2;
                mainTimeRl.setVisibility(View.VISIBLE);
                yuyueRl.setBackgroundResource(R.drawable.tab_select_bg);
                lijiRl.setBackgroundResource(R.drawable.tab_unselecter_bg);
                break;
            case R.id.main_time_rl://预约时间
                showDate();
                break;
            case R.id.refreshList://刷新按钮
                // Sends the last located city and coordinates; the loading dialog created here is
                // closed by getwaitOrderList.
                loadingDialog = LoadDialogUtils.createLoadingDialog(MainActivity.this, "请稍等...");
                ((HomePersenter) persenter).getwaitOrderList(MyApp.myApp.getToken(), city, latitude + "", longitude + "", "", "");
                break;
            case R.id.main_role://我是货主
                // Besides flipping the header card, this branch loads the waiting-order list,
                // which plays the notification sound when it succeeds; main_role2 only flips back.
                type = 2;
                flipAnimation();
                loadingDialog = LoadDialogUtils.createLoadingDialog(MainActivity.this, "请稍等...");
                ((HomePersenter) persenter).getwaitOrderList(MyApp.myApp.getToken(), city, latitude + "", longitude + "", "", "");
                break;
            case R.id.main_role2://我是司机
                // Flips back without any request, so the order list keeps its last contents.
                type = 1;
                flipAnimation();
                break;
            case R.id.main_price_infor:
                //进入价格详情界面
               Intent intent3 = new Intent(MainActivity.this, PriceInforActivity.class);
                // The doubles are sent as their string form, for example 12.3 arrives as "12.3";
                // the result under code 300 may bring a changePrice back.
                intent3.putExtra("total_money", total_money + "");
                intent3.putExtra("start_money", start_money + "");
                intent3.putExtra("fen_money", fen_money + "");
                intent3.putExtra("fen_space", fen_space + "");
                intent3.putExtra("space", space + "");
                intent3.putExtra("car_name", car_name);
                intent3.putExtra("load_money", load_money + "");
                intent3.putExtra("consume_money", consume_money + "");
                startActivityForResult(intent3, 300);
                break;
            case R.id.car_submit:
                // For booked use the time label is compared with its prompt text, which the picker
                // callback replaces, to tell whether a time was chosen; immediate use submits
                // straight away.
                if (yongche_type == 2) {
                    if (zhuanFaTime.getText().toString().equals("请选择预约用车时间")) {
                        UIUtils.showToast("请选择预约用车时间");
                    } else {
                        carSubmit();
                    }
                } else {
                    carSubmit();
                }
                break;

        }
    }

    /**
     * Passes the addresses, car type, timing and every fare part to the confirmation screen as
     * strings. The price is not checked here, so with no route yet the zero defaults are sent.
     */
    private void carSubmit() {
        //进入订单详情界面
        Intent intent = new Intent(MainActivity.this, OrderConfirmActivity.class);
        intent.putExtra("total_money", total_money + "");
        intent.putExtra("car_typeid", car_typeid);
        intent.putExtra("is_atonce", yongche_type + "");
        // For immediate use off_time is null unless a time was picked earlier in this screen's
        // life.
        intent.putExtra("off_time", yuyue_time);
        intent.putExtra("time", time);
        intent.putExtra("fa_id", fa_address_id);
        intent.putExtra("shou_id", shou_address_id);
        intent.putExtra("space", space + "");
        // Forwarded as received from the price screen, or "0" if it never returned one.
        intent.putExtra("changePrice", changePrice);
        intent.putExtra("start_money", start_money + "");
        intent.putExtra("fen_money", fen_money + "");
        intent.putExtra("fen_space", fen_space + "");
        intent.putExtra("space", space + "");
        intent.putExtra("car_name", car_name);
        intent.putExtra("load_money", load_money + "");
        intent.putExtra("consume_money", consume_money + "");
        startActivity(intent);
    }

    /**
     * 请求定位
     */
    private void initLocation() {
        // Registers this activity for repeated fixes, about one every 60 seconds; each one lands
        // in onLocationChanged and is sent to the server.
        mLocationManager = TencentLocationManager.getInstance(this);
        TencentLocationRequest request = TencentLocationRequest.create();
        // 60 * 1000 = 60000 ms, so one fix a minute while the registration lasts.
        request.setInterval(60 * 1000);// 设置定位间隔(毫秒)
        request.setRequestLevel(3);// 设置定位level

        request.setAllowGPS(true);// 是否允许使用GPS
        request.setAllowDirection(true);// 是否需要获取方向信息
        request.setIndoorLocationMode(true);
        mLocationManager.requestLocationUpdates(request, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The location request (200) starts location updates once granted. After the CALL_PHONE
        // request (20) the dialer opens whatever the answer, as ACTION_DIAL needs no permission.
        if (requestCode == 200) {
            // An empty result array means the dialog ended without an answer, and then neither
            // location starts nor the toast is shown.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                } else {
                    UIUtils.showToast("未开启定位权限,请手动到设置去开启权限");
                }
            }
        } else if (requestCode == 20) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "123456"));
            startActivity(intent);
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String reason) {
        // An errorCode of 0 is the only success case. Every successful fix both updates the static
        // fields and reports the address and coordinates through getChangeDriverAddress, so a
        // server call goes out about once a minute.
        if (errorCode == 0) {
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
            province = tencentLocation.getProvince();
            city = tencentLocation.getCity();
            area = tencentLocation.getDistrict();
            sign = tencentLocation.getAddress();
            Log.i("TAG", "onLocationChanged: sign" + sign + "area" + area);
            Log.i("tag", "onLocationChanged: " + latitude + longitude + province);
            ((HomePersenter) persenter).getChangeDriverAddress(MyApp.myApp.getToken(), sign, province, city, area, "", longitude + "", latitude + "");
        } else {
            Log.i("tag", "onLocationChanged: 定位失败");
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    private void showDate() {
        Date currentDate = new Date(System.currentTimeMillis());

        // Each pattern ends in a space, which Double.parseDouble trims; only the integer parts are
        // used below.
        Double year = Double.parseDouble(new SimpleDateFormat("yyyy ").format(currentDate));
        Double month = Double.parseDouble(new SimpleDateFormat("MM ").format(currentDate));
        Double day = Double.parseDouble(new SimpleDateFormat("dd ").format(currentDate));

        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient, so day + 30 rolls into the next month, for example day 15 of a
        // 31-day month ends on the 14th of the following month. The time of day stays at the
        // current time.
        endDate.set(year.intValue(), month.intValue() - 1, day.intValue() + 30);

        Calendar startDate = Calendar.getInstance();
        // The lower bound of the picker range: today at the current time of day, so no past time
        // can be picked.
        startDate.set(year.intValue(), month.intValue() - 1, day.intValue());

        // The callback stores the pick in three forms: display text in time, seconds in
        // yuyue_time, and the label text, which car_submit compares with its prompt.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(MainActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time = getTime(date);
                // Milliseconds are divided down to whole seconds and zero-padded to ten digits,
                // for example 5000 ms gives "0000000005".
                yuyue_time = String.format("%010d", date.getTime() / 1000);//获取时间戳转为秒
                zhuanFaTimeTv.setVisibility(View.VISIBLE);
                zhuanFaTime.setText(time);
            }
        });

        // The flags follow the order year, month, day, hour, minute, second, so only month, day,
        // hour and minute can be scrolled; the range keeps picks between now and 30 days ahead.
        timePickerBuilder.setType(new boolean[]{false, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .setSubmitColor(Color.argb(250, 55, 160, 60))
                .setCancelColor(Color.argb(250, 55, 160, 60))
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build()
                .show();
    }

    /**
     * Formats month and day with two digits and the hour on a 24-hour clock, with two spaces
     * before the time.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日  HH:mm");
        Log.i("时间", "getTime: " + format);
        return format.format(date);
    }

    //  切换界面动画
    private void flipAnimation() {
        // Flips between the two header cards: the shown card turns edge-on and is hidden, and only
        // then does the other card turn in, for 500 ms each and 1000 ms in all.
        RelativeLayout visible;
        RelativeLayout invisible;

        // Visibility alone chooses the direction, so calling this twice in quick succession can
        // pick the same card while the first flip is still running.
        if (rlMain1.getVisibility() == View.GONE) {
            visible = rlMain2;
            invisible = rlMain1;
        } else {
            visible = rlMain1;
            invisible = rlMain2;
        }

        //隐藏动画-由0~90度
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(visible, "rotationY", 0.0f, 90.0f);
        anim1.setDuration(500);
        anim1.setInterpolator(new AccelerateInterpolator());

        //展示动画-由-90~0度
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(invisible, "rotationY", -90.0f, 0.0f);
        anim2.setDuration(500);

        //隐藏正面动画开始执行
        anim1.start();
        anim2.setInterpolator(new DecelerateInterpolator());
        // The listener is added right after start on the same thread, before any end callback can
        // run, so anim2 always begins when anim1 finishes.
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                visible.clearAnimation();
                visible.setVisibility(View.GONE);
                //执行展示背面的动画
                anim2.start();
            }
        });

        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                invisible.clearAnimation();
                invisible.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void getAllCarCate(AllCarCateBean bean) {
        // Only code 1 with a non-empty list changes anything. The first type is then selected,
        // shown and stored in car_typeid, so a fare can be asked for before any tab is tapped.
        if (bean.getCode() == 1) {
            List<AllCarCateBean.DataBean> carList = bean.getData();
            if (carList != null && !carList.isEmpty()) {
                carTitle.clear();
                carTitle.addAll(carList);
                // The select flag is set on the first entry while the details come from
                // carList.get(0); both are the same entry after addAll.
                carTitle.get(0).setSelect(true);
                carTabAdapter.notifyDataSetChanged();
                Glide.with(this).load(carList.get(0).getImage()).into(zhuanImg);
                zhuanTv1.setText("车型：" + carList.get(0).getCar_type());
                zhuanTv2.setText("长宽高：" + carList.get(0).getSize());
                zhuanTv3.setText("载货体积：" + carList.get(0).getVolume());
                car_typeid = carList.get(0).getId() + "";
            }
        } else {
            Log.i(TAG, "getAllCarCate: " + bean.getCode() + bean.getMsg());
        }
    }

    @Override
    public void getisDriver(IsDriverBean bean) {
        if (bean.getCode() == 1) {
            if (bean.getData().getIs_driver() == 0) {
                Intent intent = new Intent(this, DriverCertificatActivity.class);
                startActivity(intent);
            } else {
                UIUtils.showToast("已成为司机");
                Intent intent = new Intent(this, DriverInfoActivity.class);
                startActivity(intent);
            }
        } else {
            Log.i(TAG, "getisDriver: " + bean.getCode() + bean.getMsg());
        }
    }

    @Override
    public void getmineInfo(MineBean bean) {
        if (bean.getCode() == 1) {
            is_vip = bean.getData().getIs_vip();
            RXSPTool.putInt(this, "is_car_captain", bean.getData().getIs_car_captain());
            Glide.with(this).load(bean.getData().getAvatar()).into(head_img);
            RXSPTool.putString(this, "avatar", bean.getData().getAvatar());
            // An empty username leaves both the cached name and the header as they were.
            if (!TextUtils.isEmpty(bean.getData().getUsername())) {
                RXSPTool.putString(this, "name", bean.getData().getUsername());
                head_phone.setText(bean.getData().getUsername());
            }

        } else {
            Log.i(TAG, "getmineInfo: " + bean.getCode() + bean.getMsg());
        }
    }

    @Override
    public void getwaitOrderList(WaitOrderListBean bean) {
        // Dismissed before the code check, so the dialog also closes when the server reports an
        // error.
        loadingDialog.dismiss();
        if (bean.getCode() == 1) {
            waitOrderList.clear();
            waitOrderList.addAll(bean.getData());
            waitOrderListAdapter.notifyDataSetChanged();
            // The sound plays after every successful load, even when the returned list is empty.
            player();
        } else {
            Log.i(TAG, "getwaitOrderList: " + bean.getCode() + bean.getMsg());
        }
    }

    /**
     * Plays the bundled notificationsound.mp3 once through a new MediaPlayer. If the asset cannot
     * be opened or prepared, the IOException is printed and no sound plays.
     */
    private void player() {
        MediaPlayer player = new MediaPlayer(); // 实例化一个MediaPlayer对象
        AssetManager am = getResources().getAssets();
        try {
            AssetFileDescriptor fileDescriptor;
            fileDescriptor = am.openFd("notificationsound.mp3");
            player.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            // The player keeps its own reference, so the descriptor is closed here.
            fileDescriptor.close();
            // 需要加上捕获异常语句
            player.prepare();
            // Each refresh has its own player, released once the sound has played.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getnotification(NotificationBean bean) {

    }

    @Override
    public void getSumPrice(PriceBean bean) {
        // Closes the dialog opened before the route request, since the fare is the last step of
        // that chain.
        loadingDialog.dismiss();
        if (bean.getCode() == 1) {
            mainPriceRl.setVisibility(View.VISIBLE);//价格布局显示
            car_name = bean.getData().getName();
            // Each amount is rounded half up to two places before becoming a double, for example
            // 12.3456 becomes 12.35.
            total_money = new BigDecimal(bean.getData().getTotal_money())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            start_money = new BigDecimal(bean.getData().getStart_money())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            fen_money = new BigDecimal(bean.getData().getFen_money())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            fen_space = new BigDecimal(bean.getData().getFen_space())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            load_money = bean.getData().getLoad_money();
            consume_money = bean.getData().getConsume_money();
            space = new BigDecimal(bean.getData().getSpace())
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Shown through double-to-string, so a trailing zero is lost: 12.30 appears as 12.3.
            mianPrice.setText(total_money + "");
        } else {
            Log.i(TAG, "getSumPrice:价格明细 " + bean.getCode() + bean.getMsg());
            // On failure the earlier fare, if any, stays on screen and in the fields, and the user
            // is asked to try another address.
            ToastUtils.showShortToast(this,"请换个地址试试");
        }
    }

    @Override
    public void getUpdateVersion(UpdateVersionBean bean) {

    }

    @Override
    public void jiduanReturn(DurationBean bean) {
        // Both conditions are checked in order, so an empty route list never reaches get(0).
        if (bean.getStatus() == 0 && !bean.getResult().getRoutes().isEmpty()) {
            // Only status 0 with at least one route asks for the price; getSumPrice then closes
            // the loading dialog opened for the route. Otherwise it is closed here.
            int distance = bean.getResult().getRoutes().get(0).getDistance();
            // Dividing by 100.0 and then by 10 equals dividing by 1000. For example 12345 gives
            // 12.345, which Math.round makes 12, and 12500 gives 12.5, which rounds to 13.
            double juli = distance / 100.0 / 10;
            Log.i("juli", "DurationDataReturn: " + car_typeid + "," + distance + "," + Math.round(juli));
            ((HomePersenter) persenter).getSumPrice(MyApp.myApp.getToken(), car_typeid, Math.round(juli) + "");
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getjoinInfo(JoinInfoBean bean) {
        // Nothing happens for a code other than 1, so the menu tap that asked for this gets no
        // visible reply.
        if (bean.getCode() == 1) {
            // No info record means the user never applied, so the join screen opens with status 0.
            if (bean.getData().getInfo() == null) {
                startActivity(new Intent(this, JoinOurActivity.class).putExtra("status", 0));
                return;
            }
            int status = bean.getData().getInfo().getStatus();
            Intent intent = new Intent(this, JoinOurActivity.class);
            // Status 1 and any status other than 0 both open the join screen with that status;
            // only 0 stops at the toast.
            if (status == 1) {
                intent.putExtra("status", status);
                startActivity(intent);
            } else if (status == 0) {
                UIUtils.showToast("正在审核中，请耐心等待...");
            } else {
                intent.putExtra("status", status);
                startActivity(intent);
            }
        }
    }

    @Override
    public void getDriverInfo(DriverInfoBean bean) {
        // The car info type is compared as a string: "1" opens driver info, "0" only shows the
        // review toast, and anything else opens certification again.
        if (bean.getCode() == 1) {
            DriverInfoBean.DataBean.CarInfoBean car_info = bean.getData().getCar_info();
            if (car_info == null) {//从未参加过车队
                Intent intent = new Intent(this, DriverCertificatActivity.class);
                startActivity(intent);
            } else {
                String type = car_info.getType();
                // type.equals is called on the returned value, so this branch expects a non-null
                // type whenever car_info exists.
                if (type.equals("1")) {//审核成功
                    Intent intent = new Intent(this, DriverInfoActivity.class);
                    startActivity(intent);
                } else if (type.equals("0")) {//车队审核中
                    UIUtils.showToast("正在审核中，请耐心等待...");
                } else {//审核未通过
                    Intent intent = new Intent(this, DriverCertificatActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            Log.i(TAG, "getDriverInfo: " + bean.getCode() + bean.getMsg());
        }
    }

    @Override
    public void getChangeDriverAddress(ResultBean bean) {
        // The location report's outcome is only logged; a failure is not retried until the next
        // fix.
        if (bean.getCode() == 1) {
            Log.i(TAG, "getChangeDriverAddress: 修改成功");
        } else {
            Log.i(TAG, "getChangeDriverAddress: 修改失败" + bean.getCode() + bean.getMsg());
        }
    }

    @Override
    public void getIsTing(ResultBean bean) {

    }

    @Override
    public void getIsWork(ResultBean bean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases are told apart by request code alone; resultCode is not checked, and a null data
        // leaves the stored address or price as it was.
        switch (requestCode) {
            case 100://选择发货地址

                // All ten fields are replaced together from the selector's extras, so any extra it
                // leaves out becomes null here.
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

                    //更改界面
                    faSelecterAddress.setVisibility(View.VISIBLE);
                    faUnselecterAddress.setVisibility(View.GONE);
                    faAddress.setText(fa_sign);
                    faAddressInfor.setText(fa_deail);
                    faAddressName.setText(fa_name + "  " + fa_phone);
                    //加载数据
                    if (!TextUtils.isEmpty(shou_lat) && !TextUtils.isEmpty(shou_lng)) {
                        Log.i(TAG, "onActivityResult: " + fa_lat + "," + fa_lng + shou_lat + "," + shou_lng);
                        loadingDialog = LoadDialogUtils.createLoadingDialog(this, "请稍等...");
                        ((HomePersenter) persenter).jisuanData(fa_lat + "," + fa_lng, shou_lat + "," + shou_lng, "YOUR_MAP_KEY");
                        ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
                    }
                }
                break;
            case 200://选择收货地址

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

                    //更改界面
                    shouSelecterAddress.setVisibility(View.VISIBLE);
                    shouUnselecterAddress.setVisibility(View.GONE);
                    shouAddress.setText(shou_sign);
                    shouAddressInfor.setText(shou_deail);
                    shouAddressName.setText(shouname + "  " + shou_phone);
                    //加载数据
                    if (!TextUtils.isEmpty(fa_lat) && !TextUtils.isEmpty(fa_lng)) {
                        Log.i(TAG, "onActivityResult: " + fa_lat + "," + fa_lng + shou_lat + "," + shou_lng);
                        loadingDialog = LoadDialogUtils.createLoadingDialog(this, "请稍等...");
                        ((HomePersenter) persenter).jisuanData(fa_lat + "," + fa_lng, shou_lat + "," + shou_lng, "YOUR_MAP_KEY");
                        ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
                    }
                }
                break;
            // A result carrying request code 20 opens the dialer without a number; the permission
            // request with the same code is handled separately in onRequestPermissionsResult.
            case 20:

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"));
                startActivity(intent);
                break;
            case 300:
                // Only a non-null data replaces changePrice, so backing out of the price screen
                // keeps the previous value.
                if (data != null) {
                    changePrice = data.getStringExtra("changePrice");
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location manager is shared, so the updates stop with this screen.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the existing instance is reused for a new intent, only the profile is reloaded; the
        // addresses and fare are kept.
        super.onNewIntent(intent);
        ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
    }
}
