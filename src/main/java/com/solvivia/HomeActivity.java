/*
 * Runs the app's main screen, which has a four-page pager switched by a bottom navigation bar and
 * a side drawer whose menu opens other screens or asks the presenter for data. initView fills the
 * drawer header from saved preferences and starts the location permission check, and initData
 * builds the pages and asks for the latest version. Server replies come back through the
 * HomeConstract.View callbacks, which open screens, show toasts or save values with RXSPTool.
 * After the permission step, Tencent location updates fill the public static coordinate and
 * address fields, and each good fix is sent to the presenter.
 */
package com.solvivia;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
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
import com.solvivia.utils.CanSlidingViewpager;
import com.solvivia.utils.RXSPTool;
import com.solvivia.utils.UIUtils;
import com.solvivia.utils.UpdateManager;
import com.solvivia.view.driver.activity.DriverCertificatActivity;
import com.solvivia.view.driver.activity.DriverInfoActivity;
import com.solvivia.view.driver.activity.MyPerformanceActivity;
import com.solvivia.view.driver.activity.WalletActivity;
import com.solvivia.view.owner.activity.InviteActivity;
import com.solvivia.view.owner.activity.JoinOurActivity;
import com.solvivia.view.owner.activity.MessageActivity;
import com.solvivia.view.owner.activity.MyDriverActivity;
import com.solvivia.view.owner.activity.OrderActivity;
import com.solvivia.view.owner.activity.SetActivity;
import com.solvivia.view.owner.activity.UserOtherActivity;
import com.solvivia.view.owner.fragment.BillOrderPageFragment;
import com.solvivia.view.owner.fragment.HomePageFragment;
import com.solvivia.view.owner.fragment.MinePageFragment;
import com.solvivia.view.owner.fragment.OrderPageFragment;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements HomeConstract.View, TencentLocationListener {

    private static final String TAG = "HomeActivity";
    /**
     * Filled by ButterKnife.bind in onCreate, so these four views are null until then and again
     * after unbind.
     */
    @BindView(R.id.page)
    CanSlidingViewpager page;
    @BindView(R.id.nav_view)
    BottomNavigationView navView;
    @BindView(R.id.home_nav)
    NavigationView homeNav;
    @BindView(R.id.home_draw)
    DrawerLayout homeDraw;

    private HomePageFragment homePageFragment;
    private OrderPageFragment orderPageFragment;
    private BillOrderPageFragment billOrderPageFragment;
    private MinePageFragment minePageFragment;
    /**
     * Pages in pager order: 0 home, 1 order, 2 bill order, 3 mine. The bottom bar selects pages by
     * these indices, so the add order in initData must match them.
     */
    private List<Fragment> fragments;

    /**
     * Drawer items whose visibility is set from the stored identity each time the mine tab is
     * tapped.
     */
    private MenuItem menu_renzheng, menu_money,menu_siji;
    private ImageView head_img;
    private TextView head_phone;

    /**
     * Last successful location fix, kept static so other classes can read it without a reference
     * to this activity. The numbers stay 0 and the strings null until the first fix arrives.
     */
    public static double latitude, longitude;
    public static String area, province, city, sign;
    private TencentLocationManager mLocationManager;

    /**
     * Copied from the mine-info reply. A value of 1 sends the join item straight to the
     * performance screen, and any other value asks the presenter for join info first.
     */
    private int is_vip = 0;

    @Override
    protected void initView() {
        // The lock only blocks the swipe gesture, so openDrawer from the mine tab still opens the
        // drawer.
        homeDraw.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//关闭侧拉界面滑出手势

        // Index 0 is the first header view of the navigation drawer, which holds the avatar and
        // name views.
        View headerView = homeNav.getHeaderView(0);
        //获取头像控件id、
        head_img = headerView.findViewById(R.id.head_img);
        head_phone = headerView.findViewById(R.id.head_phone);

        // Shows the values saved by an earlier getmineInfo, so the header is filled before a fresh
        // reply arrives.
        Glide.with(HomeActivity.this).load(RXSPTool.getString(HomeActivity.this, "avatar")).into(head_img);
        head_phone.setText(RXSPTool.getString(HomeActivity.this, "name"));

        Log.i(TAG, "initView: " + MyApp.myApp.getPhone());
        Log.i(TAG, "initView: " + MyApp.myApp.getUid());


        Menu menu = homeNav.getMenu();
        menu_money = menu.findItem(R.id.menu_money);
        menu_renzheng = menu.findItem(R.id.menu_renzheng);
        menu_siji = menu.findItem(R.id.menu_siji);

        //选择侧拉菜单的
        homeNav.setNavigationItemSelectedListener(menuItem -> {
            // Each branch closes the drawer. Returning true marks the tapped item as selected even
            // when it opens nothing.
            switch (menuItem.getItemId()) {
                case R.id.menu_order:
                    startActivity(new Intent(HomeActivity.this, OrderActivity.class));
                    homeDraw.closeDrawer(homeNav);
                    break;
                case R.id.menu_message:
                    startActivity(new Intent(HomeActivity.this, MessageActivity.class));
                    homeDraw.closeDrawer(homeNav);
                    break;
                case R.id.menu_renzheng:
                    ((HomePersenter) persenter).getDriverInfo(MyApp.myApp.getToken());
                    homeDraw.closeDrawer(homeNav);
                    break;
                case R.id.menu_money:
                    startActivity(new Intent(HomeActivity.this, WalletActivity.class));
                    homeDraw.closeDrawer(homeNav);
                    break;
                case R.id.menu_join:
                    // is_vip is 0 until a getmineInfo reply sets it, so before that this item
                    // always fetches join info.
                    if (is_vip == 1) {
                        startActivity(new Intent(HomeActivity.this, MyPerformanceActivity.class));
                    } else {
                        ((HomePersenter) persenter).getjoinInfo(MyApp.myApp.getToken());
                    }

                    homeDraw.closeDrawer(homeNav);
                    break;
                case R.id.menu_siji:
                    startActivity(new Intent(HomeActivity.this, MyDriverActivity.class));
                    homeDraw.closeDrawer(homeNav);
                    break;
                case R.id.menu_setting:
                    startActivity(new Intent(HomeActivity.this, SetActivity.class));
                    homeDraw.closeDrawer(homeNav);
                    break;
                case R.id.menu_qita:
                    startActivity(new Intent(HomeActivity.this, UserOtherActivity.class));
                    homeDraw.closeDrawer(homeNav);
                    break;
                case R.id.menu_yaoqing:
                    startActivity(new Intent(HomeActivity.this, InviteActivity.class));
                    homeDraw.closeDrawer(homeNav);
                    break;
                case R.id.menu_kefu:
                    homeDraw.closeDrawer(homeNav);

                    // callPhone runs after the drawer starts closing, so a permission prompt
                    // appears over the plain home screen.
                    callPhone();
                    break;
                default:
                    break;
            }
            return true;
        });

        // Location permission is checked once here, and checked again from getUpdateVersion when
        // no update is needed.
        quanxian();
    }

    //呼叫电话
    public void callPhone() {
        // 检测是否有android.permission.CALL_PHONE权限
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // 未获得权限,请求获取CALL_PHONE权限
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 20);
        } else {
            // 已获得权限,拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills the number into the dialer, and the user still has to place
            // the call.
            intent.setData(Uri.parse("tel:4001234567"));
            startActivity(intent);
        }
    }

    //申请权限
    private void quanxian() {
        // If fine location is already granted, updates start at once. Otherwise fine location and
        // audio recording are asked for together under code 200, and initLocation then runs from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.RECORD_AUDIO}, 200);
        } else {
            initLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // Stops at the first denied entry, so the toast shows at most once. An empty
                // result array, as when the request is cancelled, shows no toast.
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        UIUtils.showToast("未开启相关权限,请手动到设置去开启权限");
                        break;
                    }
                }
                // Runs even when a permission was denied, so location updates are requested in
                // every case.
                initLocation();
                break;
            case 20:
                // ACTION_DIAL needs no permission, so the dialer opens whether or not it was granted
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:4001234567"));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        //初始化fragment
        homePageFragment = new HomePageFragment();
        orderPageFragment = new OrderPageFragment();
        minePageFragment = new MinePageFragment();
        billOrderPageFragment = new BillOrderPageFragment();

        // The order of adding sets each fragment's pager index.
        fragments = new ArrayList<>();
        fragments.add(homePageFragment);
        fragments.add(orderPageFragment);
        fragments.add(billOrderPageFragment);
        fragments.add(minePageFragment);


        // Uses the support FragmentManager, so the pages belong to this activity.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        page.setAdapter(myFragmentPagerAdapter);

        // A null tint list shows the menu icons in their own colours instead of tinting them.
        navView.setItemIconTintList(null);

        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        page.setCurrentItem(0);
                        return true;
                    case R.id.navigation_order:
                        //司机身份
                        int identity = RXSPTool.getInt(HomeActivity.this, "identity");
                        Log.i("TAG", "initView: " + identity);
                        if (identity == 2) {
                            page.setCurrentItem(2);
                        } else {
                            page.setCurrentItem(1);
                        }

                        //判断模块属于哪个用户
                        return true;
                    case R.id.navigation_mine:

                        // The mine tab leaves the current page unchanged. It toggles the drawer
                        // and refreshes the header data through getmineInfo.
                        int identitys = RXSPTool.getInt(HomeActivity.this, "identity");
                        Log.i("TAG", "initView: " + identitys);
                        // Identity 2 shows the wallet and certification items and hides the
                        // driver-list item. Every other identity gets the reverse.
                        if (identitys == 2) {
                            menu_money.setVisible(true);
                            menu_renzheng.setVisible(true);
                            menu_siji.setVisible(false);
                            if (homeDraw.isDrawerOpen(homeNav)) {
                                homeDraw.closeDrawer(homeNav);
                            } else {
                                homeDraw.openDrawer(homeNav);
                            }
                            //刷新数据
                            ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
                        } else {
                            menu_money.setVisible(false);
                            menu_renzheng.setVisible(false);
                            menu_siji.setVisible(true);
                            if (homeDraw.isDrawerOpen(homeNav)) {
                                homeDraw.closeDrawer(homeNav);
                            } else {
                                homeDraw.openDrawer(homeNav);
                            }

                            //刷新数据
                            ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
                        }
                        return true;
                    default:
                        // Returning false keeps the tapped item from being shown as selected.
                        return false;
                }

            }
        });

        //检测版本
        ((HomePersenter) persenter).getUpdateVersion("android");
    }

    @Override
    protected IPersenter initPersenter() {
        // Every later call casts persenter to HomePersenter, so this must keep returning that
        // type.
        return new HomePersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the four @BindView fields through HomeActivity_ViewBinding,
        // looking them up in the window's decor view.
        super.onCreate(savedInstanceState);
        //绑定id
        ButterKnife.bind(this);
    }


    /**
     * Serves the prebuilt fragments from the list instead of creating them in getItem, so each
     * page keeps its single instance.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public MyFragmentPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, which is 0 to 3 for the list built in
            // initData.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    private void initLocation() {
        mLocationManager = TencentLocationManager.getInstance(this);

        TencentLocationRequest request = TencentLocationRequest.create();
        // 60 * 1000 ms asks for one update every 60000 ms, which is one minute.
        request.setInterval(60 * 1000);

        //设置申请定位的地图等级
        request.setRequestLevel(3);
        request.setAllowGPS(true);
        request.setAllowDirection(true);
        //室内定位
        request.setIndoorLocationMode(true);


        // this receives fixes in onLocationChanged and status changes in onStatusUpdate until
        // removeUpdates runs in onDestroy.
        mLocationManager.requestLocationUpdates(request, this);
    }

    //位置发生变化
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // On any other error code the static fields keep their previous fix.
        if (error == TencentLocation.ERROR_OK) {
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
            province = tencentLocation.getProvince();
            city = tencentLocation.getCity();
            area = tencentLocation.getDistrict();
            sign = tencentLocation.getAddress();
            Log.i("TAG", "onLocationChanged: sign" + sign + "area" + area);
            // The fix is then sent to the presenter with an empty sixth argument. The coordinates
            // are turned into strings by concatenation, longitude first and latitude second.
            Log.i("tag11", "onLocationChanged: " + latitude + longitude + province);

            ((HomePersenter) persenter).getChangeDriverAddress(MyApp.myApp.getToken(), sign, province, city, area, "", longitude + "", latitude + "");
        } else {
            Log.i("tag", "onLocationChanged: 定位失败");
        }

    }


    @Override
    public void getUpdateVersion(UpdateVersionBean updateVersionBean) {
        // Code 1 marks success here, as in the other callbacks.
        if (updateVersionBean.getCode() == 1) {
            UpdateVersionBean.DataBean data = updateVersionBean.getData();

            // The names are compared part by part as numbers from the left, a missing or empty part
            // counting as 0, so "1.10" is newer than "1.9" and "2" newer than "1.0". Each part must
            // hold only digits, or Integer.parseInt throws.
            String online_version = data.getVersionName();
            // If the package lookup fails this is "", which splits to [""], and versionPart counts
            // that part as 0.
            String now_version = getAppVersionName();
            String[] online = online_version.split("\\.");
            String[] now = now_version.split("\\.");
            int newer = 0;
            // The loop stops at the first part that differs. For example, online "2.0" against
            // current "2" gives 2 vs 2 and then 0 vs 0 past the end, so newer stays 0 and no
            // dialog appears.
            for (int i = 0; newer == 0 && i < Math.max(online.length, now.length); i++) {
                newer = Integer.compare(versionPart(online, i), versionPart(now, i));
            }
            Log.i("版本号=====", data.getVersionName() + "-------" + getAppVersionName());
            Log.i("TAG", "updateversionReturn: " + data.getDownloadurl());

            // A newer online version shows the update dialog. Otherwise the location permission
            // check runs again.
            if (newer > 0) {
                //弹出弹框升级
                UpdateManager manager = new UpdateManager(HomeActivity.this, data.getDownloadurl());
                manager.showNoticeDialog(online_version, now_version, HomeActivity.this);
            } else {
                //开启定位
                quanxian();
            }
        } else {
            Log.i("updateversion", "updateversionReturn: " + updateVersionBean.getMsg());
        }
    }

    /**
     * Part i of a split version name as a number; 0 past the end or for an empty part.
     */
    private static int versionPart(String[] parts, int i) {
        // The length is checked before the index is read, so a part past the end is never
        // accessed.
        return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
    }

    public String getAppVersionName() {
        PackageManager packageManager = getPackageManager();
        // Stays "" when getPackageInfo throws NameNotFoundException.
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void getmineInfo(MineBean minebean) {
        if (minebean.getCode() == 1) {
            // Saved in memory only, so the join item reads the newest value from this reply.
            is_vip = minebean.getData().getIs_vip();
            // The avatar is saved every time, even when it is empty, but the name is saved only
            // when it is non-empty, so a blank name keeps the previous one.
            RXSPTool.putInt(HomeActivity.this, "is_car_captain", minebean.getData().getIs_car_captain());
            Glide.with(HomeActivity.this).load(minebean.getData().getAvatar()).into(head_img);
            RXSPTool.putString(HomeActivity.this, "avatar", minebean.getData().getAvatar());
            if(!TextUtils.isEmpty(minebean.getData().getUsername())){
                RXSPTool.putString(HomeActivity.this, "name", minebean.getData().getUsername());
                head_phone.setText(minebean.getData().getUsername());
            }
        } else {
            Log.i(TAG, "getmineInfo: " + minebean.getCode() + minebean.getMsg());
        }
    }

    @Override
    public void getnotification(NotificationBean notificationBean) {

    }

    @Override
    public void getSumPrice(PriceBean priceBean) {

    }

    @Override
    public void getIsTing(ResultBean resultBean) {

    }

    @Override
    public void getIsWork(ResultBean resultBean) {

    }

    @Override
    public void getDriverInfo(DriverInfoBean driverInfoBean) {
        if (driverInfoBean.getCode() == 1) {
            DriverInfoBean.DataBean.CarInfoBean car_info = driverInfoBean.getData().getCar_info();
            // No car info opens certification. Type "1" opens driver info, "0" shows the pending
            // toast, and any other type opens certification again.
            if (car_info == null) {
                startActivity(new Intent(HomeActivity.this, DriverCertificatActivity.class));
            } else {
                String type = car_info.getType();
                if (type.equals("1")) {
                    startActivity(new Intent(HomeActivity.this, DriverInfoActivity.class));
                } else if (type.equals("0")) {
                    UIUtils.showToast("正在审核中，请耐心等待...");
                } else {
                    startActivity(new Intent(HomeActivity.this, DriverCertificatActivity.class));

                }
            }
        } else {
            Log.i(TAG, "getDriverInfo: " + driverInfoBean.getCode() + driverInfoBean.getMsg());
        }

    }

    @Override
    public void getAllCarCate(AllCarCateBean allCarCateBean) {

    }

    @Override
    public void getChangeDriverAddress(ResultBean resultBean) {
        if (resultBean.getCode() == 1) {
            Log.i(TAG, "getChangeDriverAddress: 修改成功");
        } else {
            Log.i(TAG, "getChangeDriverAddress: 修改失败" + resultBean.getCode() + resultBean.getMsg());
        }
    }

    @Override
    public void getisDriver(IsDriverBean isDriverBean) {

    }

    @Override
    public void jiduanReturn(DurationBean durationBean) {

    }

    @Override
    public void getwaitOrderList(WaitOrderListBean waitOrderListBean) {

    }

    @Override
    public void getjoinInfo(JoinInfoBean joinInfoBean) {
        if (joinInfoBean.getCode() == 1) {

            Intent intent = new Intent(HomeActivity.this, JoinOurActivity.class);
            // Info that is not null passes its status along unchanged, except status 0, which only
            // shows the toast and opens nothing.
            if (joinInfoBean.getData().getInfo() != null) {
                int status = joinInfoBean.getData().getInfo().getStatus();
                if (status == 1) {
                    //加盟商页面
                    intent.putExtra("status", status);
                    startActivity(intent);
                } else if (status == 0) {
                    //请耐心等待
                    UIUtils.showToast("正在审核中，请耐心等待...");
                } else {

                    //申请加入
                    intent.putExtra("status", status);
                    startActivity(intent);
                }
            } else {

                //申请加入
                intent.putExtra("status", 0);
                // With no info, status 0 is passed as the extra, unlike a returned status 0, which
                // stops at the toast.
                startActivity(intent);
            }

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 also opens the dialer here, matching the permission-result branch with
        // the same code.
        if (requestCode == 20) {
            // 已获得权限,拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:4001234567"));
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location manager is shared, so the updates stop with this screen.
        if (mLocationManager != null) {
            // Guarded because initLocation may never have run, in which case mLocationManager is
            // still null.
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Fetches mine info again, so the header and is_vip reflect the latest data when the
        // activity receives a new intent.
        super.onNewIntent(intent);
        ((HomePersenter) persenter).getmineInfo(MyApp.myApp.getToken());
    }
}
