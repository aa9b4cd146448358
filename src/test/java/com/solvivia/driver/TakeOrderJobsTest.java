/*
 * Robolectric tests of the driver side: finding waiting orders on the home panel, the work and
 * listen toggles, the role switch and polling. They also cover a waiting order's details, route
 * previews and taking the order, run against the replacement server. Before each test the device
 * position goes into a system property and ButterKnife clicks are re-enabled. Orders are booked
 * through the server's endpoints by placeOrder and set to status 1. Their distance from LAT, LNG
 * decides whether the panel lists them.
 */
package com.solvivia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.MainActivity;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.utils.RXSPTool;
import com.solvivia.view.driver.activity.MyWayBillActivity;
import com.solvivia.view.driver.activity.PathPlanActivity;
import com.solvivia.view.driver.activity.ReceiveActivity;
import com.solvivia.view.driver.activity.WaitOrderDetaillsActivity;
import com.solvivia.view.owner.fragment.HomePageFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ReplacementServer;

/** The driver's finding of an order (home panel), its details and route preview, and taking it. */
public class TakeOrderJobsTest extends JobTest {
    static final String OWNER = "13900000001";
    static final String DRIVER = "13800000002";
    /** The device position the location stand-in reports. */
    static final double LAT = 22.543099, LNG = 114.057868;

    @Before
    public void device() throws ReflectiveOperationException {
        // The format is latitude, longitude, province, city, district and place, comma-separated.
        System.setProperty("solvivia.location", LAT + "," + LNG + ",广东省,深圳市,南山区,科技园");
        // A click in the previous test can leave ButterKnife's shared switch off, which would
        // swallow every click in this one.
        clicksEnabled();
    }

    /**
     * ButterKnife's @OnClick listeners take one click until a posted message enables them again;
     * a test that ends right after a click leaves them off for the next (its queue is dropped).
     */
    static void clicksEnabled() throws ReflectiveOperationException {
        // enabled is a static field, hence the null target in setBoolean.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A form POST to the app server, as the app's Retrofit calls send it. */
    static JsonObject post(ReplacementServer server, String path, String... kv) {
        // Unlike the other test file's copy, this one closes the request body and catches only
        // IOException, so an odd kv length escapes as ArrayIndexOutOfBoundsException.
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The owner's booking as the app makes it (two saved addresses, the order, then paid): the
     * loading point at (lat, lng), the unloading point 0.045 degrees north of it. Returns the code.
     */
    static String placeOrder(ReplacementServer server, double lat, double lng) {
        server.addUser(OWNER, "123456");
        String token = server.token(OWNER);
        String[] ids = new String[2];
        // The unloading point is 0.045 degrees of latitude north of the loading point, about 5.0
        // km at roughly 111 km per degree.
        for (int i = 0; i < 2; i++) {
            ids[i] = post(server, "Specar/addAddress", "token", token, "sign", i == 0 ? "科技园" : "海岸城",
                    "province", "广东省", "city", "深圳市", "area", "南山区", "detailed", (i + 1) + "号",
                    "name", i == 0 ? "王先生" : "李女士", "phone", OWNER, "lng", "" + lng, "lat", "" + (lat + 0.045 * i), "address_id", "")
                    .getAsJsonObject("data").get("address_id").getAsString();
        }
        // is_atonce 1, goods type 3, the remark and the single image are what the details test
        // reads back as the icon, goods name, remark and one goods photo.
        String code = post(server, "Specar/speOrderSure", "token", token, "car_typeid", "1", "is_atonce", "1",
                "phone", OWNER, "start_addressid", ids[0], "end_addressid", ids[1], "remarks", "小心轻放",
                "images", "http://127.0.0.1:" + server.port() + "/static/goods.png", "source", "1", "goods_typeid", "3")
                .getAsJsonObject("data").get("order_code").getAsString();
        // Status 1 is the waiting state that the panel lists and that the details test expects an
        // uncertified take to leave alone.
        server.setOrderStatus(code, 1);
        return code;
    }

    private static HomePageFragment homePage(HomeActivity activity) {
        // Only a HomePageFragment whose view exists counts, so a caller can wait until the page is
        // attached and laid out.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment && f.getView() != null) {
                return (HomePageFragment) f;
            }
        }
        return null;
    }

    private HomePageFragment startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> homePage(home) != null);
        return homePage(home);
    }

    private static int listed(View panel) {
        // Counts the adapter's items, not the rows currently drawn.
        return ((RecyclerView) panel.findViewById(R.id.main_ry_order)).getAdapter().getItemCount();
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void certifiedDriverIsSwitchedOverWorksListensAndOpensANearOrder() {
        // 0.01 degrees is about 1.1 km from the device, close enough to be listed.
        String near = placeOrder(server, LAT + 0.01, LNG);
        placeOrder(server, LAT + 1.0, LNG);   // 110 km away: not listed
        // The driver starts on identity 0 but is certified on the server, and the panel must
        // switch the stored identity to 2 on its own.
        login(DRIVER, 0);
        server.setDriverStatus(DRIVER, "1");
        server.user(DRIVER).voice = "0";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        View page = startHome().getView();

        waitUntil(() -> listed(page) == 1);
        // The panel checks are made only after 1.1 s of looper time has run.
        idleFor(1100);
        assertEquals(2, RXSPTool.getInt(MyApp.getContext(), "identity"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_main2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_main1).getVisibility());

        page.findViewById(R.id.iv_work).performClick();
        waitUntil(() -> "1".equals(server.user(DRIVER).work));
        waitUntil(() -> page.findViewById(R.id.iv_work).isSelected());
        assertEquals(View.VISIBLE, page.findViewById(R.id.main_ry_order).getVisibility());

        page.findViewById(R.id.iv_tingdan).performClick();
        waitUntil(() -> page.findViewById(R.id.iv_tingdan).isSelected());
        // Turning listening on writes voice 1 to the server, sets the app's isTing flag and shows
        // a dialog.
        assertEquals("1", server.user(DRIVER).voice);
        assertTrue(MyApp.myApp.getBoolean("isTing"));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        idleFor(100);
        RecyclerView list = page.findViewById(R.id.main_ry_order);
        list.getChildAt(0).performClick();
        Activity home = (Activity) page.getContext();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(WaitOrderDetaillsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(near, details.getStringExtra("order_code"));

        page.findViewById(R.id.my_waybill).performClick();
        assertEquals(MyWayBillActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void roleSwitchStoresTheDriverSideAndRefreshes() {
        placeOrder(server, LAT + 0.01, LNG);
        login(DRIVER, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        View page = startHome().getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_main1).getVisibility());

        page.findViewById(R.id.main_role).performClick();
        assertEquals(2, RXSPTool.getInt(MyApp.getContext(), "identity"));
        waitUntil(() -> listed(page) == 1);
        idleFor(1100);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_main2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_main1).getVisibility());

        placeOrder(server, LAT + 0.02, LNG);
        page.findViewById(R.id.refreshList).performClick();
        waitUntil(() -> listed(page) == 2);

        // Not a certified driver: no work.
        page.findViewById(R.id.iv_work).performClick();
        assertEquals("您还不是司机，请前往认证。", ShadowToast.getTextOfLatestToast());
        assertEquals("0", server.user(DRIVER).work);

        page.findViewById(R.id.main_role2).performClick();
        idleFor(1100);
        assertEquals(1, RXSPTool.getInt(MyApp.getContext(), "identity"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_main1).getVisibility());
    }

    @Test
    public void returningDriverKeepsTheDriverSideAndPollsEveryTenSeconds() {
        placeOrder(server, LAT + 0.01, LNG);
        login(DRIVER, 2);
        server.setDriverStatus(DRIVER, "1");
        HomeActivity.city = null;   // no location fix yet (no location permission)
        View page = startHome().getView();
        idleFor(1100);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_main2).getVisibility());

        idleFor(3000);
        waitUntil(() -> listed(page) == 1);
        placeOrder(server, LAT + 0.02, LNG);
        idleFor(10000);
        waitUntil(() -> listed(page) == 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_main2).getVisibility());
    }

    @Test
    public void leavingTheHomeScreenStopsThePoll() {
        login(DRIVER, 2);
        HomeActivity.city = null;   // no location fix yet
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        idleFor(13100);
        assertTrue(ShadowLog.getLogsForTag("tag11").stream().noneMatch(l -> l.msg.startsWith("getwaitOrderList")));
    }

    @Test
    public void mainActivityDriverPanelListsWaitingOrdersWithASound() {
        placeOrder(server, LAT + 0.01, LNG);
        login(DRIVER, 1);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source gets a 60 s length so the shadow player can start and is still running at
        // the check.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.main_role).performClick();
        View panel = main.findViewById(R.id.rl_main2);
        waitUntil(() -> listed(panel) == 1);
        idleFor(1100);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        placeOrder(server, LAT + 0.02, LNG);
        main.findViewById(R.id.refreshList).performClick();
        waitUntil(() -> listed(panel) == 2);
        // The refresh that lists a second order creates a second player.
        assertEquals(2, players.size());
    }

    @Test
    public void waitingOrderShowsItsDetailsAndRoutesAndIsTaken() {
        String code = placeOrder(server, LAT + 0.09, LNG);
        login(DRIVER, 2);
        // The device position is set here as the start of the first route preview.
        HomeActivity.latitude = LAT;
        HomeActivity.longitude = LNG;
        WaitOrderDetaillsActivity details = Robolectric.buildActivity(WaitOrderDetaillsActivity.class,
                new Intent().putExtra("order_code", code)).setup().get();
        TextView car = details.findViewById(R.id.carName);
        // The car name fills in only when the details reply arrives.
        waitUntil(() -> car.getText().length() > 0);
        assertEquals("小型货车", car.getText().toString());
        assertEquals(R.mipmap.jishi, shadowOf(((ImageView) details.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());
        assertEquals("科技园1号", text(details, R.id.zhuang_address));
        assertEquals("海岸城2号", text(details, R.id.xie_address));
        // The contact name, two spaces, then the owner's phone.
        assertEquals("王先生  " + OWNER, text(details, R.id.zhuang_name));
        // 6.5 km is the 5.0 km gap between the two points, times the 1.3 ratio of the 10.0 to 13
        // km in the route comment below.
        assertEquals("6.5公里", text(details, R.id.gongli));
        assertEquals(code, text(details, R.id.order_code));
        assertEquals(stubserver.Store.fmt(server.order(code).offTime), text(details, R.id.time));
        assertEquals(OWNER, text(details, R.id.order_contacts));
        assertEquals(stubserver.Store.money(server.order(code).money), text(details, R.id.order_money));
        assertEquals("备注：小心轻放", text(details, R.id.remarks));
        assertEquals("货物信息：建材", text(details, R.id.goods_name));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_goods)).getAdapter().getItemCount());

        // Route to the loading point: 0.09 degrees north, 10.0 km, 13 km by road at 40 km/h.
        details.findViewById(R.id.iv_start_plan).performClick();
        Intent plan = shadowOf(details).getNextStartedActivity();
        // Type 1 marks the route to the loading point.
        assertEquals("1", plan.getStringExtra("type"));
        PathPlanActivity path = Robolectric.buildActivity(PathPlanActivity.class, plan).setup().get();
        waitUntil(() -> text(path, R.id.path_meter).length() > 0);
        assertEquals("13", text(path, R.id.path_meter));
        // 13 km at 40 km/h is 19.5 minutes, shown rounded as 20.
        assertEquals("20", text(path, R.id.path_min));
        assertEquals("科技园1号", text(path, R.id.path_address));
        details.findViewById(R.id.iv_end_plan).performClick();
        Intent plan2 = shadowOf(details).getNextStartedActivity();
        // The second route starts at the loading point, LAT + 0.09, not at the device.
        assertEquals((LAT + 0.09) + "," + LNG, plan2.getStringExtra("from"));
        assertEquals("海岸城2号", plan2.getStringExtra("address"));
        PathPlanActivity path2 = Robolectric.buildActivity(PathPlanActivity.class, plan2).setup().get();
        // The 6.5 km leg shows as 7, whole kilometres as in the 13 above.
        waitUntil(() -> "7".equals(text(path2, R.id.path_meter)));

        // Not certified yet: the toast, and the order stays waiting.
        details.findViewById(R.id.order_confirm).performClick();
        waitUntil(() -> "您还不是司机，请前往认证。".equals(ShadowToast.getTextOfLatestToast()));
        // A refused take leaves the order waiting at status 1.
        assertEquals(1, server.order(code).status);

        server.setDriverStatus(DRIVER, "1");
        details.findViewById(R.id.order_confirm).performClick();
        waitUntil(() -> details.isFinishing());
        Intent receive = shadowOf(details).getNextStartedActivity();
        assertEquals(ReceiveActivity.class.getName(), receive.getComponent().getClassName());
        assertEquals(code, receive.getStringExtra("order_code"));
        // Taking the order moves it to status 2 and assigns this driver's id.
        assertEquals(2, server.order(code).status);
        assertEquals(server.user(DRIVER).id, server.order(code).driverId);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
