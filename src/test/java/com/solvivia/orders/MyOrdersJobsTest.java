/*
 * Drives the owner's order screens end to end in Robolectric against the stub server. Helpers book
 * orders through the same MyApi calls the app makes, then move them along by server calls and
 * direct status changes: payment, a driver's take, carrying, extra fees, finishing or cancelling.
 * Each test builds one screen and waits for its asynchronous load. It then taps views and checks
 * the next started intent, the texts and toasts shown, or the order state the server holds
 * afterwards. Shared helpers keep bound clicks enabled, lay lists out so rows exist, search popup
 * windows newest first, and fire pull to refresh through the layout's private listener.
 */
package com.solvivia.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.PaidPayTask;
import com.solvivia.R;
import com.solvivia.model.HttpManager;
import com.solvivia.model.api.MyApi;
import com.solvivia.view.driver.activity.CancelOrderActivity;
import com.solvivia.view.owner.activity.OrderActivity;
import com.solvivia.view.owner.activity.OrderCancelActivity;
import com.solvivia.view.owner.activity.OrderCompleteActivity;
import com.solvivia.view.owner.activity.OtherActivity;
import com.solvivia.view.owner.activity.PayActivity;
import com.solvivia.view.owner.activity.PaySuccessActivity;
import com.solvivia.view.owner.activity.ReceiveOrderActivity;
import com.solvivia.view.owner.activity.WaitOrderActivity;
import com.solvivia.view.owner.fragment.OrderFragment;
import com.solvivia.view.owner.fragment.OrderPageFragment;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Store;

/**
 * Owner jobs on my orders, from waiting to rated: the tabs of OrderFragment (Order/orderList) and
 * the routing by status, order again, the waiting, on-the-way, finished (extra fees, rating) and
 * cancelled screens, and the photos full screen. The orders are booked over HTTP as
 * OrderConfirmActivity books them; drivers take and carry them as the driver screens do.
 */
public class MyOrdersJobsTest extends JobTest {
    /**
     * Mobiles of the two users the tests create; the driver name asserted below, "用户0002", ends in
     * DRIVER's last four digits.
     */
    static final String OWNER = "13800000001", DRIVER = "13900000002";

    /**
     * Runs before each test, because the flag is static and a click left pending by the previous
     * test would otherwise swallow this test's first tap.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        // a bound click disables bound clicks until the main looper runs again; a test may end before
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private, so it must be made accessible before it can be written.
        enabled.setAccessible(true);
        // The target is null because the field is static.
        enabled.setBoolean(null, true);
    }

    /**
     * Static fields outlive each test's activities, so the order address is reset to null and no
     * test starts with one left by another.
     */
    @After
    public void forgetAgain() {
        OrderFragment.order_address = null;
    }

    /** A tap, then the main looper runs (bound clicks are enabled again by a posted task). */
    static void click(View view) {
        // performClick runs the listener at once, on the calling thread.
        view.performClick();
        // Idling runs the posted task that re-enables bound clicks, and anything else the click
        // posted, such as a popup being shown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MyApi api() {
        // Each request is made with blockingFirst, so every helper below returns only after the
        // server has answered.
        return HttpManager.getMyApi();
    }

    /** Books an order as OrderConfirmActivity does: two saved addresses, then Specar/speOrderSure. */
    static String book(String token, String images) {
        // The first saved address becomes the loading place; its name, detail and contact reappear
        // on the order-again and cancelled screens.
        String from = api().getAddAddress(token, "市民中心", "广东省", "深圳市", "福田区", "3号门", "张三", OWNER,
                "114.057868", "22.543099", "").blockingFirst().getData().getAddress_id();
        // The second saved address becomes the unloading place.
        String to = api().getAddAddress(token, "华强北", "广东省", "深圳市", "福田区", "赛格广场", "李四", "13700000003",
                "114.0855", "22.545", "").blockingFirst().getData().getAddress_id();
        // The two address ids are the start and end of the order; the remark "轻放" later shows in
        // order_remakes. images is passed through as given: empty, or a photo URL. The tests see
        // this order priced at 80.00.
        return api().getSubmit(token, "1", "1", null, OWNER, from, to, "4", "轻放", "", images, "", "1", "", "")
                .blockingFirst().getData().getOrder_code();
    }

    /** The order is paid (the payment callback), then a certified driver takes it near the start. */
    String take(String code) {
        // Adds the driver account and gives the driver status "1" before the take, which the
        // javadoc calls certified.
        server.addUser(DRIVER, "123456");
        server.setDriverStatus(DRIVER, "1");
        String token = server.token(DRIVER);
        // Status 1 is the paid state; a take is asked for only after it.
        server.setOrderStatus(code, 1);
        // The driver's position at take time, latitude 22.5376, is where the on-the-way map is
        // later expected to centre; a reply code of 1 means success.
        assertEquals(1, api().getTakeOrder(token, code, "福田站", "广东省", "深圳市", "福田区", "益田路",
                "114.0503", "22.5376").blockingFirst().getCode());
        return token;
    }

    /** The driver carries the order out, bills extra fees (high speed, parking) and finishes it. */
    String carry(String code, String highSpeed, String parking) {
        // Carrying always starts with a take, so an order passed here must not have been taken
        // already.
        String token = take(code);
        String driverId = server.user(DRIVER).id + "";
        String endId = server.order(code).ends.get(0).id + "";
        // The driver moves the order to status 9 before billing extras and finishing.
        assertEquals(1, api().getchangeOrderStatus(token, code, 9).blockingFirst().getCode());
        // With highSpeed "10" and parking "5" the finished screen shows 15.00 of extra fees; the
        // carries that pass empty strings bill none.
        assertEquals(1, api().getEwai(token, code, driverId, 3, endId, highSpeed, parking, "", "").blockingFirst().getCode());
        // After finishing, the order is at status 11, which the rating test asserts.
        assertEquals(1, api().getFinishiOrder(token, code).blockingFirst().getCode());
        return token;
    }

    /** The owner cancels the order with the first reason, as CancelOrderActivity does. */
    static void cancel(String token, String code) {
        // Reason id 1 with its text; a reply code of 1 means the cancel succeeded.
        assertEquals(1, api().getcancelOrder(token, code, 1, "行程有变").blockingFirst().getCode());
    }

    /** The list of the tab whose "type" is given, among the fragments of fm. */
    static RecyclerView tab(FragmentManager fm, int type) {
        for (Fragment f : fm.getFragments()) {
            // Only an OrderFragment whose "type" matches and whose view exists counts; pager pages
            // not yet created have no view, so the result stays null and callers keep polling.
            if (f instanceof OrderFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.order_rv);
            }
        }
        // Null means the tab is not built yet.
        return null;
    }

    static RecyclerView loaded(FragmentManager fm, int type, int rows) {
        // The tab is looked up afresh on each poll, since it may not exist at first. The count
        // must match exactly, so an empty or partly loaded list keeps the wait going.
        waitUntil(() -> tab(fm, type) != null && tab(fm, type).getAdapter().getItemCount() == rows);
        return tab(fm, type);
    }

    /** Lays the list out (it may sit on an offscreen page) and returns the row. */
    static View row(RecyclerView rv, int position) {
        // An exact 1080 by 6000 pass is enough for the short lists here to bind every row, even on
        // a page that is never laid out on screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        // A position that was not laid out has no holder, and this line then throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        // Throws if the view lacks the id or holds no TextView there.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent tapRow(Activity activity, RecyclerView rv, int position) {
        // No looper idle follows, so only what the row's listener starts synchronously is seen.
        row(rv, position).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started; the expired-row check relies on that null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void pullToRefresh(SwipeRefreshLayout swipe) {
        try {
            // The refresh listener is private and Robolectric cannot perform the swipe gesture, so
            // the listener is read by reflection.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            // The spinner is set first, as a real pull would leave it, so callers can wait for the
            // fragment's finish path to clear it.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static HomeActivity home(Intent intent) {
        // The location and audio permissions are granted before setup, so any check HomeActivity
        // makes while starting finds them held.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void drawersMyOrdersShowsFourTabsAndATapOpensTheScreenForTheStatus() {
        // Logs the owner in and takes the session token the server issued for that mobile.
        String token = server.token(login(OWNER, 1).mobile);
        // Six orders are booked in this order; the lists show the newest first, so `unpaid` ends
        // up at position 5 and `finished` at position 0.
        String unpaid = book(token, ""), waiting = book(token, ""), onTheWay = book(token, ""),
                expired = book(token, ""), cancelled = book(token, ""), finished = book(token, "");
        server.setOrderStatus(waiting, 1);   // the payment callback
        // Paid and taken, so the order is on the way.
        take(onTheWay);
        server.setOrderStatus(expired, 4);   // the server expires it an hour past its time
        cancel(token, cancelled);
        carry(finished, "", "");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // newest first: finished, cancelled, expired, on the way, waiting, unpaid
        RecyclerView all = loaded(fm, 0, 6);
        loaded(fm, 1, 3);
        loaded(fm, 2, 1);
        RecyclerView cancelledTab = loaded(fm, 3, 2);
        // Cancelled was booked after expired, so it is row 0 of its tab.
        assertEquals("已取消", text(row(cancelledTab, 0), R.id.order_status));

        // Row 5, the unpaid order, opens payment with the booked price.
        Intent pay = tapRow(activity, all, 5);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("order_code"));
        assertEquals("80.00", pay.getStringExtra("order_money"));
        // Row 4, the paid but untaken order, opens the waiting screen.
        Intent wait = tapRow(activity, all, 4);
        assertEquals(WaitOrderActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals(waiting, wait.getStringExtra("order_code"));
        // Row 3, the taken order, opens the on-the-way screen with the status text for heading to
        // the loading place.
        Intent receive = tapRow(activity, all, 3);
        assertEquals(ReceiveOrderActivity.class.getName(), receive.getComponent().getClassName());
        assertEquals("前往装货地", receive.getStringExtra("status_text"));
        // Row 2, the expired order, starts nothing and only shows a toast.
        assertNull(tapRow(activity, all, 2));
        assertEquals("订单已过期，请重新下单。", ShadowToast.getTextOfLatestToast());
        Intent cancel = tapRow(activity, all, 1);
        assertEquals(OrderCancelActivity.class.getName(), cancel.getComponent().getClassName());
        // Row 0, the finished order, opens the finished screen with status 11.
        Intent complete = tapRow(activity, all, 0);
        assertEquals(OrderCompleteActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals(finished, complete.getStringExtra("order_code"));
        assertEquals(11, complete.getIntExtra("status", -1));

        // pull to refresh shows what changed meanwhile
        server.setOrderStatus(unpaid, 4);
        // The list's direct parent is the tab's refresh layout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) all.getParent();
        pullToRefresh(swipe);
        waitUntil(() -> !swipe.isRefreshing());
        // The refreshed row 5 shows the expired status without the screen being rebuilt.
        assertEquals("已过期", text(row(all, 5), R.id.order_status));
    }

    @Test
    public void aFailedListClosesTheLoadingDialogAndTheSpinner() {
        login(OWNER, 1);
        // The API is pointed at a loopback port where nothing listens, so the list requests fail.
        System.setProperty("solvivia.server", "http://127.0.0.1:1/api/");   // no network
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Passes only once every dialog shown so far is closed, the loading dialog included, even
        // though the load failed.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab(activity.getSupportFragmentManager(), 0).getParent();
        pullToRefresh(swipe);
        // The spinner must also clear on failure, or the wait never ends.
        waitUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void homesOrderPageShowsTheTabsAndTheDrawerOpensMyOrders() {
        String token = server.token(login(OWNER, 1).mobile);
        String code = book(token, "");
        server.setOrderStatus(code, 1);
        HomeActivity activity = home(new Intent());
        // Selects the order item of the bottom navigation, which brings in the order page.
        click(((BottomNavigationView) activity.findViewById(R.id.nav_view)).findViewById(R.id.navigation_order));
        OrderPageFragment page = null;
        // Keeps the last OrderPageFragment found among the activity's fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderPageFragment) page = (OrderPageFragment) f;
        }
        assertNotNull(page);
        assertTrue(page.getView().isShown());
        // The order page hosts its tabs as child fragments, so they are searched there and not in
        // the activity's manager.
        FragmentManager fm = page.getChildFragmentManager();
        // The one paid order sits in tab 1 and tab 2 is empty.
        RecyclerView going = loaded(fm, 1, 1);
        loaded(fm, 2, 0);
        assertEquals("等待接单", text(row(going, 0), R.id.order_status));
        assertEquals(WaitOrderActivity.class.getName(), tapRow(activity, going, 0).getComponent().getClassName());

        NavigationView drawer = activity.findViewById(R.id.home_nav);
        // Fires the drawer's item selection without opening the drawer.
        drawer.getMenu().performIdentifierAction(R.id.menu_order, 0);
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderAgainFillsTheHomeScreensAddressesFromTheOrder() throws Exception {
        String token = server.token(login(OWNER, 1).mobile);
        carry(book(token, ""), "", "");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // order_again is a button inside the row, not the row itself.
        click(row(loaded(activity.getSupportFragmentManager(), 0, 1), 0).findViewById(R.id.order_again));
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        // CLEAR_TOP is required, so the home screen comes back above nothing else.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
        // CLEAR_TOP makes a new home screen (whose start reads the order) only in the standard launch mode
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, app.getPackageManager()
                .getActivityInfo(new ComponentName(app, HomeActivity.class), 0).launchMode);

        // Starting HomeActivity with that intent reproduces the screen the tap opens.
        HomeActivity home = home(again);
        View v = home.getWindow().getDecorView();
        // The displayed price of 80.0 shows that the route and price were asked for and answered.
        waitUntil(() -> text(v, R.id.mian_price).equals("80.0"));   // route and price asked for
        assertEquals("市民中心", text(v, R.id.fa_address));
        assertEquals("3号门", text(v, R.id.fa_address_infor));
        // The contact name and mobile are joined by two spaces.
        assertEquals("张三  " + OWNER, text(v, R.id.fa_address_name));
        assertEquals("华强北", text(v, R.id.shou_address));
    }

    @Test
    public void aCancelledOrderShowsItsTimeAndAddresses() {
        String token = server.token(login(OWNER, 1).mobile);
        String code = book(token, "");
        cancel(token, code);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Intent intent = tapRow(activity, loaded(activity.getSupportFragmentManager(), 3, 1), 0);
        OrderCancelActivity cancelled = Robolectric.buildActivity(OrderCancelActivity.class, intent).setup().get();
        // The screen prefixes three spaces; the expected time is the server's creation time,
        // formatted by Store.fmt.
        assertEquals("   " + Store.fmt(server.order(code).createTime), text(cancelled.getWindow().getDecorView(), R.id.time));
        // Each address is joined as province, city, district, place and detail, with no
        // separators.
        assertEquals("   广东省深圳市福田区市民中心3号门", text(cancelled.getWindow().getDecorView(), R.id.zhuang_address));
        assertEquals("   广东省深圳市福田区华强北赛格广场", text(cancelled.getWindow().getDecorView(), R.id.xie_address));
    }

    /** The window manager tells the window it shows (Robolectric's window session leaves it hidden). */
    static void windowShown(Activity activity) {
        try {
            // getViewRootImpl is hidden from the public API, so both calls are made by reflection.
            Object root = View.class.getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
            root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Idling lets what the visibility change posted run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the latest window (popup, dialog) that holds the id. */
    static View inWindows(Activity activity, int id) {
        // These are the root views added through this activity's window manager, in the order they
        // were added.
        java.util.List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // Walking from the end makes the newest window win when an earlier popup holding the same
        // id is still attached.
        for (int i = views.size() - 1; i >= 0; i--) {
            View found = views.get(i).findViewById(id);
            // isShown skips windows that are attached but hidden, so a reopened popup yields the
            // live copy; null means no shown window holds the id.
            if (found != null && views.get(i).isShown()) return found;
        }
        return null;
    }

    @Test
    public void waitingCountsUpAndMoreOpensTheDetailsOrTheCancel() {
        String code = book(server.token(login(OWNER, 1).mobile), "");
        server.setOrderStatus(code, 1);
        WaitOrderActivity activity = Robolectric.buildActivity(WaitOrderActivity.class,
                new Intent().putExtra("order_code", code)).setup().get();
        // The window is made visible before time is advanced and popups are looked for.
        windowShown(activity);
        // 65 seconds on the main looper shows as minutes and seconds, 01:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("01:05", text(activity.getWindow().getDecorView(), R.id.wait_order_time));

        // The more button opens a popup whose details item goes to the finished screen for the
        // same code.
        click(activity.findViewById(R.id.wait_order_more));
        click(inWindows(activity, R.id.popu_infor));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCompleteActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(code, details.getStringExtra("order_code"));

        click(activity.findViewById(R.id.wait_order_more));
        click(inWindows(activity, R.id.popu_cancel));
        // The popup's cancel item first asks for confirmation; its right button leads to the
        // driver-side cancel screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.comment_right));
        Intent cancel = shadowOf(activity).getNextStartedActivity();
        assertEquals(CancelOrderActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals(code, cancel.getStringExtra("order_code"));
    }

    @Test
    public void onTheWayShowsTheDriversCardAndPlaceAndCallsTheDriver() {
        String code = book(server.token(login(OWNER, 1).mobile), "");
        String driverToken = take(code);
        ReceiveOrderActivity activity = Robolectric.buildActivity(ReceiveOrderActivity.class, new Intent()
                .putExtra("order_code", code).putExtra("status_text", "前往装货地")).setup().get();
        View v = activity.getWindow().getDecorView();
        // The recent-orders text is filled from the loaded details, so a non-empty text shows they
        // have arrived.
        waitUntil(() -> text(v, R.id.siji_dan).length() > 0);
        assertEquals("前往装货地", text(v, R.id.status_text));
        assertEquals("用户0002", text(v, R.id.siji_name));
        assertEquals(server.user(DRIVER).carInfo.get("plate_num"), text(v, R.id.siji_pai));
        assertEquals("小型货车", text(v, R.id.car_type));
        assertEquals("2.7*1.5*1.2米", text(v, R.id.siji_guige));
        assertEquals("近期0单", text(v, R.id.siji_dan));
        TencentMap map = ((MapView) activity.findViewById(R.id.address_map)).getMap();
        // The camera centres on where the driver took the order.
        assertEquals(22.5376, map.getCameraPosition().target.latitude, 1e-6);

        // the driver moves on; refresh shows the new place
        api().getChangeDriverAddress(driverToken, "会展中心", "广东省", "深圳市", "福田区", "福华三路", "114.0553", "22.5315").blockingFirst();
        click(activity.findViewById(R.id.iv_shuaxin));
        waitUntil(() -> map.getCameraPosition().target.latitude == 22.5315);

        // With CALL_PHONE held, the tap places the call with ACTION_CALL.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity.findViewById(R.id.siji_phone));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + DRIVER, call.getDataString());
    }

    @Test
    public void theDriversPhoneCallsNothingWithoutTheDetails() {
        login(OWNER, 1);
        // An unknown order code makes the details request fail.
        ReceiveOrderActivity activity = Robolectric.buildActivity(ReceiveOrderActivity.class, new Intent()
                .putExtra("order_code", "no-such-order")).setup().get();   // the details fail
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity.findViewById(R.id.siji_phone));
        // Without the details there is no number, so the tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void finishedShowsTheFeesAndTheExtraFeesArePaidThroughPay() {
        String code = book(server.token(login(OWNER, 1).mobile), "");
        // Extra fees of 10 and 5 add up to the 15.00 waited for below.
        carry(code, "10", "5");
        OrderCompleteActivity activity = Robolectric.buildActivity(OrderCompleteActivity.class, new Intent()
                .putExtra("order_code", code).putExtra("status", 10)).setup().get();
        View v = activity.getWindow().getDecorView();
        waitUntil(() -> text(v, R.id.ewai_feiyong).equals("15.00"));
        assertEquals("80.00", text(v, R.id.pirce));
        assertEquals("市民中心3号门", text(v, R.id.zhuang_address_desc));
        assertEquals("轻放", text(v, R.id.order_remakes));
        // While the extras are unpaid, the rating button is hidden and the pay button shows.
        assertEquals(View.GONE, v.findViewById(R.id.comment_driver).getVisibility());
        assertTrue(v.findViewById(R.id.go_pay_complte).isShown());

        click(v.findViewById(R.id.go_pay_complte));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Source "2" marks an extra-fee payment of 15.00, tied to the order's database id and not
        // its code.
        assertEquals("2", intent.getStringExtra("source"));
        assertEquals("15.00", intent.getStringExtra("order_money"));
        assertEquals(server.order(code).id + "", intent.getStringExtra("order_id"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // Picks the Alipay row before paying.
        click(pay.findViewById(R.id.pay_rl_zfb));
        click(pay.findViewById(R.id.pay_go));
        // The order reaches status 11 once the extras are paid.
        waitUntil(() -> server.order(code).status == 11);
        assertEquals("3", server.order(code).payType);   // Order/demandPayOrder asked for Alipay
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingSendsStarsAndLabelAndTheOrderShowsAsRated() {
        String code = book(server.token(login(OWNER, 1).mobile), "");
        carry(code, "", "");
        assertEquals(11, server.order(code).status);
        OrderCompleteActivity activity = Robolectric.buildActivity(OrderCompleteActivity.class, new Intent()
                .putExtra("order_code", code).putExtra("status", 11)).setup().get();
        View v = activity.getWindow().getDecorView();
        waitUntil(() -> text(v, R.id.order_code).equals(code));
        assertEquals(View.GONE, v.findViewById(R.id.go_pay_complte).getVisibility());
        // At status 11 the order can be rated and the pay button is gone.
        assertEquals("去评价", text(v, R.id.comment_driver));

        click(v.findViewById(R.id.comment_driver));
        RecyclerView labels = (RecyclerView) inWindows(activity, R.id.rv_pingjia);
        // The rating popup loads six labels before a choice is made.
        waitUntil(() -> labels.getAdapter().getItemCount() == 6);
        click(inWindows(activity, R.id.radio5));
        // Label row 1 is stored by the server as evaluation id "2".
        click(row(labels, 1));
        click(inWindows(activity, R.id.commit_evaluate));
        // Rating moves the order to 12, and the button then shows the rated text.
        waitUntil(() -> server.order(code).status == 12 && text(v, R.id.comment_driver).contains("非常满意"));
        assertEquals(5, server.order(code).pjNum);
        assertEquals("2", server.order(code).evalIds);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.comment_driver));   // rated: no second rating
        // Tapping again opens no rating popup.
        assertNull(inWindows(activity, R.id.commit_evaluate));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(v.findViewById(R.id.call_driver));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // On the finished screen the driver is dialled with ACTION_DIAL, unlike the on-the-way
        // screen's ACTION_CALL.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + DRIVER, dial.getDataString());
    }

    @Test
    public void aDriverWithoutAvatarIsShownAndDialledWithoutThePermission() {
        String code = book(server.token(login(OWNER, 1).mobile), "");
        carry(code, "", "");
        // The avatar is emptied after finishing but before the screen loads, so the details arrive
        // without one.
        server.user(DRIVER).avatar = "";
        OrderCompleteActivity activity = Robolectric.buildActivity(OrderCompleteActivity.class, new Intent()
                .putExtra("order_code", code).putExtra("status", 11)).setup().get();
        View v = activity.getWindow().getDecorView();
        waitUntil(() -> text(v, R.id.order_code).equals(code));
        assertEquals("用户0002", text(v, R.id.driver_name));
        click(v.findViewById(R.id.call_driver));   // CALL_PHONE asked for and refused: the dialer needs none
        // The next started activity is the system's permission screen; it is removed so the dial
        // intent comes next.
        shadowOf(activity).getNextStartedActivity();   // the system's permission screen
        // Refusing CALL_PHONE still opens the dialer for the driver's number.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("tel:" + DRIVER, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anOrdersPhotosOpenFullScreen() {
        // Both photos are static files served by the stub server, so they load without outside
        // network.
        String goods = "http://127.0.0.1:" + server.port() + "/static/goods.png";
        String loaded = "http://127.0.0.1:" + server.port() + "/static/loaded.png";
        String code = book(server.token(login(OWNER, 1).mobile), goods);
        String driverToken = take(code);
        // Records a loading photo at the order's start address, type 1.
        api().getZhuangXie(driverToken, code, server.user(DRIVER).id + "", 1, server.order(code).start.id + "", loaded, "").blockingFirst();
        api().getchangeOrderStatus(driverToken, code, 9).blockingFirst();
        api().getFinishiOrder(driverToken, code).blockingFirst();
        OrderCompleteActivity activity = Robolectric.buildActivity(OrderCompleteActivity.class, new Intent()
                .putExtra("order_code", code)).setup().get();
        // The loading section shows once loading photos are present in the details.
        waitUntil(() -> activity.findViewById(R.id.ll_zhuang).isShown());

        // Row 0 of the goods photos opens the full-screen view with that photo's URL.
        click(row(activity.findViewById(R.id.rv_goods_img), 0));
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(goods, photo.getStringExtra("url"));
        // The loading photo opens the same way, with its own URL.
        click(row(activity.findViewById(R.id.rv_zhuang_img), 0));
        assertEquals(loaded, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        OtherActivity full = Robolectric.buildActivity(OtherActivity.class, photo).setup().get();
        ImageView image = full.findViewById(R.id.iv_fangda_img);
        // The image is loaded asynchronously, so the drawable appears later.
        waitUntil(() -> image.getDrawable() != null);
        click(image);
        // Tapping the full-screen image closes it.
        assertTrue(full.isFinishing());
    }

    @Test
    public void theListReloadsOnReturnFromAnOrdersScreen() {
        String code = book(server.token(login(OWNER, 1).mobile), "");
        String driverToken = take(code);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView all = loaded(activity.getSupportFragmentManager(), 0, 1);
        Intent receive = tapRow(activity, all, 0);
        // The driver reaches the loading place, status 3, while the on-the-way screen is open.
        api().getchangeOrderStatus(driverToken, code, 3).blockingFirst();   // the driver arrives meanwhile
        // Even a cancelled result from that screen makes the list reload.
        shadowOf(activity).receiveResult(receive, Activity.RESULT_CANCELED, null);
        waitUntil(() -> text(row(all, 0), R.id.order_status).equals("已到达装货地"));
    }

    @Test
    public void ratingWithoutStarsIsRefusedAndTheOrderStaysRateable() {
        String code = book(server.token(login(OWNER, 1).mobile), "");
        carry(code, "", "");
        OrderCompleteActivity activity = Robolectric.buildActivity(OrderCompleteActivity.class, new Intent()
                .putExtra("order_code", code).putExtra("status", 11)).setup().get();
        View v = activity.getWindow().getDecorView();
        waitUntil(() -> text(v, R.id.order_code).equals(code));
        click(v.findViewById(R.id.comment_driver));
        // Committing without choosing stars is refused with a toast.
        click(inWindows(activity, R.id.commit_evaluate));
        waitUntil(() -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));
        // The order stays at 11, and the button still offers rating.
        assertEquals(11, server.order(code).status);
        assertEquals("去评价", text(v, R.id.comment_driver));
        click(v.findViewById(R.id.comment_driver));
        // A refused rating leaves the popup available to open again.
        assertNotNull(inWindows(activity, R.id.commit_evaluate));
    }
}
