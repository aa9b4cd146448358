/*
 * Robolectric tests of the owner's home screens, HomeActivity with its HomePageFragment and
 * MainActivity, run against the stub server from JobTest. The package-private static helpers at
 * the top are shared with BookingJobsTest: grant and home set up a screen, click and row make
 * views respond as they would on a device, and post and address call the server directly over HTTP
 * at the URL in the solvivia.server system property. Each test logs in, seeds or changes server
 * state, drives the UI, and then checks both the views and what the server recorded.
 */
package com.solvivia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.MainActivity;
import com.solvivia.R;
import com.solvivia.utils.CanSlidingViewpager;
import com.solvivia.utils.RXSPTool;
import com.solvivia.view.owner.activity.AddressSelecterActivity;
import com.solvivia.view.owner.activity.OrderConfirmActivity;
import com.solvivia.view.owner.activity.PriceInforActivity;
import com.solvivia.view.owner.fragment.HomePageFragment;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.ReplacementServer;
import stubserver.Store;

/** Owner jobs on the home screen: car types, notices, version, addresses, quote, time, MainActivity. */
public class HomeJobsTest extends JobTest {
    /**
     * The owner's phone number, shared by both test classes; address, picked and the server token
     * lookups key the account on it.
     */
    static final String PHONE = "13800000001";

    // ---------------------------------------------------------------- steps shared with BookingJobsTest

    static void grant(String... permissions) {
        // Robolectric denies runtime permissions until they are granted on the application's
        // shadow, so screens that check them must be built after this call.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(permissions);
    }

    static HomeActivity home() {
        // Location and audio permissions are granted before setup so the home screen's startup
        // checks find them.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment's car-type text is filled from the server after setup, so the helper
        // returns only once zhuan_tv1 starts with the car-type prefix; page is null-checked on
        // each poll because neither the fragment nor its view may exist yet.
        waitUntil(() -> page(activity) != null && page(activity).getView() != null
                && text(page(activity).getView(), R.id.zhuan_tv1).startsWith("车型："));
        return activity;
    }

    /**
     * Returns the first HomePageFragment among the activity's support fragments, or null when none
     * has been added yet.
     */
    static HomePageFragment page(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) return (HomePageFragment) f;
        }
        return null;
    }

    /**
     * Throws NullPointerException if no view with the id is under root, and ClassCastException if
     * that view is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a bound view and lets ButterKnife's debounce settle. */
    static void click(View root, int id) {
        // Runs everything posted to the main looper, so the UI changes a click causes are in place
        // when click returns.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position i of a list, laid out as a screen would. */
    static View row(RecyclerView list, int i) {
        // The list gets a fixed 1000 by 3000 size and is laid out so its adapter binds rows into
        // child views; getChildAt indexes laid-out children, so i matches the adapter position
        // only while the list is scrolled to the top, and it returns null past the last child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(i);
    }

    /**
     * Advances the main looper in 20 ms steps, so any remainder is dropped: idle(50) runs two
     * steps, 40 ms, and idle(10) runs none.
     */
    static void idle(long ms) {
        for (int i = 0; i < ms / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; Button is a
     * TextView, which is how the dialog's confirm button is found. Returns null when nothing
     * matches.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects every NumberPicker under view in depth-first order into the caller's list; the
     * children of a NumberPicker are not searched.
     */
    static void pickers(View view, java.util.List<NumberPicker> into) {
        if (view instanceof NumberPicker) into.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pickers(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** A form post to the replacement server, as another client would send it. */
    static JsonObject post(String path, String... kv) {
        // setDoOutput(true) turns the request into a POST; the body is written before the response
        // is read.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("solvivia.server") + path).openConnection();
            c.setDoOutput(true);
            StringBuilder body = new StringBuilder();
            // kv holds key, value pairs in turn: only values are URL-encoded, keys go as given,
            // and an odd count makes kv[i + 1] throw.
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The whole response is read as UTF-8 and must parse as one JSON object; an HTTP error
            // status makes getInputStream throw.
            return new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            // Every checked or parsing failure surfaces as IllegalStateException, so a failed
            // server call fails the test at the call.
            throw new IllegalStateException(e);
        }
    }

    /** A saved address of the user; returns its id. */
    static String address(ReplacementServer server, String phone, String sign, double lat, double lng) {
        // Saves an address with fixed province, city, area and contact, with sign as the label and
        // the stem of the detail, and an empty address_id; the coordinates go as decimal strings.
        // Returns the id the server assigns.
        return post("Specar/addAddress", "token", server.token(phone), "sign", sign, "province", "广东省", "city", "深圳市",
                "area", "福田区", "detailed", sign + "1号", "name", "张三", "phone", phone, "lng", lng + "", "lat", lat + "",
                "address_id", "").getAsJsonObject("data").get("address_id").getAsString();
    }

    /** What AddressSelecterActivity hands back for a saved address. */
    static Intent picked(String id, String sign, double lat, double lng) {
        // Carries the same values address() stores, with coordinates as strings, so the receiving
        // screen sees a saved address; the extra keys are used as they stand.
        return new Intent().putExtra("id", id).putExtra("sign", sign).putExtra("deail", sign + "1号").putExtra("name", "张三")
                .putExtra("phone", PHONE).putExtra("lat", lat + "").putExtra("lng", lng + "")
                .putExtra("add_province", "广东省").putExtra("add_city", "深圳市").putExtra("add_area", "福田区");
    }

    /** Picks the sender (市民中心) and receiver (罗湖火车站, 8 km by road) on a home screen. */
    static void pickBothEnds(ReplacementServer server, Activity activity, View root) {
        // Both ends are saved on the server first, so the ids in the returned intents are real.
        // Both picks come back with result code 300, and the receiver request is checked to carry
        // shouhuo 1. The helper returns once main_price_rl is visible, which the tests treat as
        // the quote having arrived.
        String fa = address(server, PHONE, "市民中心", 22.543099, 114.057868);
        String shou = address(server, PHONE, "罗湖火车站", 22.532, 114.118);
        click(root, R.id.main_fa_rl);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(ask, 300, picked(fa, "市民中心", 22.543099, 114.057868));
        click(root, R.id.main_shou_rl);
        ask = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", ask.getStringExtra("shouhuo"));
        shadowOf(activity).receiveResult(ask, 300, picked(shou, "罗湖火车站", 22.532, 114.118));
        waitUntil(() -> root.findViewById(R.id.main_price_rl).getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void homeShowsCarTypesNoticesAndSendsPosition() {
        // login returns the stored user, whose lat the test then reads to see the position the app
        // reported.
        Store.User me = login(PHONE, 1);
        HomeActivity activity = home();
        View v = page(activity).getView();
        assertEquals("车型：小型货车", text(v, R.id.zhuan_tv1));
        assertEquals("长宽高：2.7*1.5*1.2米", text(v, R.id.zhuan_tv2));
        assertEquals("载货体积：4.8方", text(v, R.id.zhuan_tv3));
        RecyclerView tabs = v.findViewById(R.id.main_ry_tab);
        assertEquals(3, tabs.getAdapter().getItemCount());
        // Notices and the position report come after the car types, so both are awaited; 22.543099
        // is the device's position here, the same point as 市民中心.
        waitUntil(() -> text(v, R.id.tv_1).contains("公告") && me.lat != 0);
        assertEquals(22.543099, me.lat, 1e-6);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());   // version 1.0 is current

        // Tapping the second tab changes the car-type text with no wait needed.
        row(tabs, 1).performClick();
        assertEquals("车型：中型货车", text(v, R.id.zhuan_tv1));

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        CanSlidingViewpager pager = activity.findViewById(R.id.page);
        // The order tab selects pager page 1 and the home tab page 0, while the mine tab opens the
        // drawer instead of changing the page.
        nav.findViewById(R.id.navigation_order).performClick();
        assertEquals(1, pager.getCurrentItem());
        nav.findViewById(R.id.navigation_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        nav.findViewById(R.id.navigation_mine).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.home_draw);
        for (int i = 0; i < 60; i++) {   // the drawer slides as it is drawn
            idle(20);
            // computeScroll moves the drawer's settle animation on by one step, since nothing
            // draws the view in this test.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.home_nav)));
    }

    @Test
    public void noNoticesLeaveTheHomeScreenStanding() {
        // The notice list is emptied in place, so the server answers with no notices; the test
        // passes once the fragment logs its getnotification line, showing the empty answer was
        // handled without a crash.
        JsonArray notices = server.seedList("notices");
        while (notices.size() > 0) notices.remove(0);
        login(PHONE, 1);
        home();
        waitUntil(() -> ShadowLog.getLogsForTag("HomePageFragment").stream().anyMatch(l -> l.msg.startsWith("getnotification")));
    }

    @Test
    public void closedHomeScreensStopLocating() {
        login(PHONE, 1);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // latitude is static on each activity, so it outlives destruction and is zeroed by hand
        // before the check; any update still scheduled after destroy would set it again.
        waitUntil(() -> HomeActivity.latitude != 0 && MainActivity.latitude != 0);
        home.pause().stop().destroy();
        main.pause().stop().destroy();
        HomeActivity.latitude = 0;
        MainActivity.latitude = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));   // two location intervals
        assertEquals(0, HomeActivity.latitude, 0);
        assertEquals(0, MainActivity.latitude, 0);
    }

    @Test
    public void newerVersionOpensTheUpdateDialog() {
        login(PHONE, 1);
        // Server version 9.9 against the installed 1.0 brings up the update dialog once the home
        // screen checks the version.
        server.setVersion("9.9");
        home();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void versionsAreComparedPartByPart() {
        login(PHONE, 1);
        server.setVersion("2");   // newer than the installed 1.0, with fewer parts
        home();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Part by part, 2 beats 1 in the first part, so the missing second part does not matter;
        // the message shows both versions as they are given.
        assertEquals("当前版本：1.0\n最新版本：2\n是否立即更新？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void pickAnAddressOnTheMapAndSaveIt() {
        login(PHONE, 1);
        HomeActivity home = home();
        View root = page(home).getView();
        click(root, R.id.main_fa_rl);
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(AddressSelecterActivity.class.getName(), ask.getComponent().getClassName());

        // The selector is built from the intent the home screen started, so it sees the same
        // extras.
        AddressSelecterActivity a = Robolectric.buildActivity(AddressSelecterActivity.class, ask).setup().get();
        waitUntil(() -> text(a.getWindow().getDecorView(), R.id.dialog_address).equals("市民中心"));   // the device's place
        // After tapping dialog_address, a search for 会展 must return a single match, and picking it
        // fills dialog_address.
        click(a.getWindow().getDecorView(), R.id.dialog_address);
        ((SearchView) a.findViewById(R.id.address_selecter_search)).setQuery("会展", false);
        RecyclerView found = a.findViewById(R.id.address_search_ry);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        row(found, 0).performClick();
        assertEquals("会展中心", text(a.getWindow().getDecorView(), R.id.dialog_address));

        // then the map is moved to Guangzhou: the geocoder names the place and its city
        MapView map = a.findViewById(R.id.address_map);
        map.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(23.132, 113.324), 16f, 45f, 45f)));
        waitUntil(() -> text(a.getWindow().getDecorView(), R.id.dialog_address).equals("天河城"));

        ((EditText) a.findViewById(R.id.dialog_infor)).setText("3楼");
        ((EditText) a.findViewById(R.id.dialog_people)).setText("李四");
        ((EditText) a.findViewById(R.id.dialog_phone)).setText("13900000002");
        click(a.getWindow().getDecorView(), R.id.dialog_tv);
        waitUntil(a::isFinishing);
        Intent back = shadowOf(a).getResultIntent();
        // Only this address exists for the account, so entry 0 is it; its city and province come
        // from the geocoded place, not the 深圳市 that address() uses.
        JsonObject saved = post("Specar/addressList", "token", server.token(PHONE), "type", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(back.getStringExtra("id"), saved.get("id").getAsString());
        assertEquals("广州市", saved.get("city").getAsString());
        assertEquals("广东省", saved.get("province").getAsString());
        assertEquals("天河城", saved.get("sign").getAsString());
        assertEquals("广州市", back.getStringExtra("add_city"));

        // Passing the result back makes the home screen show name and phone separated by two
        // spaces and reveal fa_selecter_address.
        shadowOf(home).receiveResult(ask, shadowOf(a).getResultCode(), back);
        assertEquals("李四  13900000002", text(root, R.id.fa_address_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.fa_selecter_address).getVisibility());
    }

    @Test
    public void savedAddressesCanBeLikedAndDeleted() {
        login(PHONE, 1);
        address(server, PHONE, "福田站", 22.5376, 114.0503);
        address(server, PHONE, "车公庙", 22.5357, 114.0229);
        AddressSelecterActivity a = Robolectric.buildActivity(AddressSelecterActivity.class, new Intent()).setup().get();
        click(a.getWindow().getDecorView(), R.id.dialog_address);
        RecyclerView saved = a.findViewById(R.id.address_selecter_ry);
        waitUntil(() -> saved.getAdapter().getItemCount() == 2);
        // Liking 车公庙 takes it out of the type 1 list; address_selcter_chang then shows a list
        // where it is the only row, and deleting it there leaves type 2 empty on the server while
        // type 1 still holds 福田站.
        row(saved, 0).findViewById(R.id.address_like).performClick();   // 车公庙, the newest
        waitUntil(() -> saved.getAdapter().getItemCount() == 1);

        click(a.getWindow().getDecorView(), R.id.address_selcter_chang);
        waitUntil(() -> saved.getAdapter().getItemCount() == 1 && text(row(saved, 0), R.id.address_sign).equals("车公庙"));
        row(saved, 0).findViewById(R.id.address_delete).performClick();
        waitUntil(() -> saved.getAdapter().getItemCount() == 0);
        assertEquals(0, post("Specar/addressList", "token", server.token(PHONE), "type", "2").getAsJsonArray("data").size());
        assertEquals(1, post("Specar/addressList", "token", server.token(PHONE), "type", "1").getAsJsonArray("data").size());
    }

    @Test
    public void quoteAndACaptainsOwnPrice() {
        // login returns the stored user, so isCarCaptain is set on the server record before the
        // home screen loads.
        login(PHONE, 1).isCarCaptain = 1;
        HomeActivity home = home();
        View root = page(home).getView();
        pickBothEnds(server, home, root);
        waitUntil(() -> RXSPTool.getInt(home, "is_car_captain") == 1);   // the quote's profile tells the captain
        assertEquals("95.0", text(root, R.id.mian_price));   // 60 start + 3 km × 5 + 20 loading

        // The price detail screen gets the 8.0 distance; the captain's modify popup takes 88,
        // which comes back as changePrice when iv_finish closes the screen.
        click(root, R.id.main_price_infor);
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals("8.0", ask.getStringExtra("space"));
        PriceInforActivity price = Robolectric.buildActivity(PriceInforActivity.class, ask).setup().get();
        click(price.getWindow().getDecorView(), R.id.btn_modify_price);
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_price)).setText("88");
        popup.getContentView().findViewById(R.id.btn_modify_confirm).performClick();
        click(price.getWindow().getDecorView(), R.id.iv_finish);
        assertEquals("88", shadowOf(price).getResultIntent().getStringExtra("changePrice"));

        // The confirm intent carries the captain's 88 as changePrice while total_money keeps the
        // quoted 95.0.
        shadowOf(home).receiveResult(ask, shadowOf(price).getResultCode(), shadowOf(price).getResultIntent());
        click(root, R.id.car_submit);
        Intent confirm = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("88", confirm.getStringExtra("changePrice"));
        assertEquals("1", confirm.getStringExtra("is_atonce"));
        assertEquals("95.0", confirm.getStringExtra("total_money"));
    }

    @Test
    public void anotherCarTypeAfterTheQuoteIsQuotedAgain() {
        login(PHONE, 1);
        HomeActivity home = home();
        View root = page(home).getView();
        pickBothEnds(server, home, root);
        row(root.findViewById(R.id.main_ry_tab), 1).performClick();   // 中型货车
        // Picking another car type after a quote shows a dialog while it quotes again; submit
        // waits until that dialog is closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(root, R.id.car_submit);
        Intent confirm = shadowOf(home).getNextStartedActivity();
        assertEquals("2", confirm.getStringExtra("car_typeid"));
        assertEquals("214.0", confirm.getStringExtra("total_money"));   // 120 start + 3 km × 8 + 40 + 30
    }

    @Test
    public void aRefusedRouteClosesTheLoadingDialog() {
        login(PHONE, 1);
        HomeActivity home = home();
        View root = page(home).getView();
        click(root, R.id.main_fa_rl);
        // The ids 1 and 2 are passed without saving addresses; the route request is made from the
        // coordinates.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), 300, picked("1", "市民中心", 22.543099, 114.057868));
        click(root, R.id.main_shou_rl);
        // latitude and longitude swapped: the route service answers status 310
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), 300, picked("2", "罗湖火车站", 114.118, 22.532));
        // The dialog must close even though the route is refused, and the price row stays GONE.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, root.findViewById(R.id.main_price_rl).getVisibility());
    }

    @Test
    public void aReservationNeedsATimeInTenMinuteSteps() {
        login(PHONE, 1);
        HomeActivity home = home();
        View root = page(home).getView();
        click(root, R.id.yuyue_rl);
        // With yuyue_rl chosen and no time set, submit only shows a toast and starts nothing.
        click(root, R.id.car_submit);
        assertEquals("请选择预约用车时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        click(root, R.id.main_time_rl);
        Dialog picker = ShadowDialog.getLatestDialog();
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        pickers(picker.getWindow().getDecorView(), wheels);
        assertEquals(4, wheels.size());   // month, day, hour, minute
        // Each minute shown must be one digit, a 0 and the unit, such as 00分 or 50分, so the wheel
        // moves in ten-minute steps.
        for (String minute : wheels.get(3).getDisplayedValues()) assertTrue(minute, minute.matches("\\d0分"));
        // The confirm button is found by its text, and the looper is idled so the chosen time
        // reaches the home screen before submit.
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(root, R.id.car_submit);
        Intent confirm = shadowOf(home).getNextStartedActivity();
        // A reservation sends is_atonce 2, where immediate orders send 1.
        assertEquals("2", confirm.getStringExtra("is_atonce"));
        // off_time is in seconds: % 600 checks a ten-minute boundary, so 1200 passes and 1260
        // fails, and times 1000 compares it with the clock in ms, allowing ten minutes before now.
        long offTime = Long.parseLong(confirm.getStringExtra("off_time"));
        assertEquals(0, offTime % 600);
        assertTrue(offTime * 1000 > System.currentTimeMillis() - 600000);
        assertEquals(confirm.getStringExtra("time"), text(root, R.id.zhuan_fa_time));
    }

    @Test
    public void mainActivityPriceFollowsTheCarType() {
        login(PHONE, 1);
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.zhuan_tv1).equals("车型：小型货车"));
        pickBothEnds(server, main, root);
        row(main.findViewById(R.id.main_ry_tab), 1).performClick();   // 中型货车
        // The price changes from 95.0 to 214.0 once the second car type is picked, with no confirm
        // step between.
        waitUntil(() -> !text(root, R.id.mian_price).equals("95.0"));
        assertEquals("214.0", text(root, R.id.mian_price));   // 120 start + 3 km × 8 + 40 loading + 30 other
        click(root, R.id.car_submit);
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals("2", confirm.getStringExtra("car_typeid"));
        assertEquals("214.0", confirm.getStringExtra("total_money"));
    }

    @Test
    public void mainActivityQuotesConfirmsAndShowsTheDriversList() {
        // Another account places an order that is set to status 1, so the list opened later is
        // expected to hold exactly that one order.
        login("13800000009", 1);
        String fa = address(server, "13800000009", "福田站", 22.5376, 114.0503);
        JsonObject placed = post("Specar/speOrderSure", "token", server.token("13800000009"), "car_typeid", "1",
                "is_atonce", "1", "phone", "13800000009", "start_addressid", fa, "end_addressid", fa, "source", "2");
        server.setOrderStatus(placed.getAsJsonObject("data").get("order_code").getAsString(), 1);
        login(PHONE, 1);
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // Every data source reports a length of 1000 ms and no preparation delay, so the sound can
        // be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));   // the order sound
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.zhuan_tv1).equals("车型：小型货车") && MainActivity.latitude != 0);

        pickBothEnds(server, main, root);
        assertEquals("95.0", text(root, R.id.mian_price));
        click(root, R.id.car_submit);
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("8.0", confirm.getStringExtra("space"));

        click(root, R.id.main_gomy);
        DrawerLayout drawer = main.findViewById(R.id.home_draw);
        for (int i = 0; i < 60; i++) {
            idle(20);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.home_nav)));

        // main_role switches to the order list; after it shows the one order, 1200 ms of looper
        // time is run before checking that rl_main2 is shown and rl_main1 is gone.
        click(root, R.id.main_role);
        RecyclerView waiting = main.findViewById(R.id.main_ry_order);
        waitUntil(() -> waiting.getAdapter().getItemCount() == 1);
        idle(1200);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_main2).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_main1).getVisibility());
    }
}
