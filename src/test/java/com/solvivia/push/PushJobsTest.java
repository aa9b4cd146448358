/*
 * Drives the app's push path under Robolectric, from SDK-style broadcasts to the order dialog and
 * its grab, refusal and countdown outcomes. Each test sends a broadcast built from the SDK
 * receiver's action and extra keys, then runs the main looper and checks which activity the app's
 * receiver started and with what order code. Orders are created over HTTP against the local stub
 * server through waitingOrder and post. Dialog fields are then checked against that server's Store
 * records. Static SDK and location fields persist between tests in one JVM, so LaunchedApp clears
 * them before each start.
 */
package com.solvivia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iflytek.cloud.SpeechSynthesizer;
import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.utils.RXSPTool;
import com.solvivia.view.driver.activity.ReceiveActivity;
import com.solvivia.view.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;
import stubserver.MapService;
import stubserver.Store;

/**
 * The push jobs: a pushed order and an opened notification reach push.MyReceiver as the push
 * SDK's broadcasts, on a launch after the consent was given.
 */
@Config(application = PushJobsTest.LaunchedApp.class)
public class PushJobsTest extends JobTest {

    /** A fresh process started after the consent: no SDK handles yet, "isfirst" stored. */
    public static class LaunchedApp extends MyApp {
        @Override
        public void onCreate() {
            // These statics outlive the previous test's application, so they are cleared before
            // super.onCreate; whatever MyApp.onCreate sets again is then known to come from this
            // launch.
            MyApp.mTts = null;
            MyApp.mWxApi = null;
            JPushInterface.alias = null;
            SpeechSynthesizer.lastText = null;
            HomeActivity.latitude = 0;
            HomeActivity.longitude = 0;
            // Stored before super.onCreate, so anything MyApp reads during start-up already finds
            // the flag.
            RXSPTool.putBoolean(this, "isfirst", true);
            super.onCreate();
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    /** The device plays the notification sound: one second long. */
    @Before
    public void sound() {
        // Every MediaPlayer source reports a duration of 1000 ms and no preparation delay, so
        // idling the main looper past one second lets the sound finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * The SDK handles must be created by MyApp.onCreate itself, since LaunchedApp nulls them just
     * before. In the JPush stub the registration id is empty until init runs.
     */
    @Test
    public void sdksStartAndAliasIsUserId() {
        assertNotNull(MyApp.mTts);
        assertNotNull(MyApp.mWxApi);
        assertTrue(JPushInterface.getRegistrationID(app).length() > 0);
        Store.User user = server.addUser("13800000001", "123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.login1).performClick();
        // The alias is set only after the login reply comes back, so the test polls instead of
        // checking at once.
        waitUntil(() -> JPushInterface.alias != null);
        assertEquals(String.valueOf(user.id), JPushInterface.alias);
    }

    /**
     * A custom message whose body is the bare order code must start OrderDialogActivity with that
     * code, once the driver is logged in and the app is shown running.
     */
    @Test
    public void pushedOrderOpensDialogAndIsGrabbed() throws Exception {
        String code = waitingOrder();
        login("13800000002", 2);
        server.setDriverStatus("13800000002", "1");
        appRunning();
        push(new Intent(JPushMessageReceiver.ACTION_MESSAGE_RECEIVED).putExtra(JPushMessageReceiver.EXTRA_MESSAGE, code));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(code, started.getStringExtra("order_code"));

        // The dialog is built from the exact intent the receiver started, so it sees the same
        // extras.
        ActivityController<OrderDialogActivity> controller = Robolectric.buildActivity(OrderDialogActivity.class, started).setup();
        OrderDialogActivity dialog = controller.get();
        // The distance field reads "0" until the route distance has been worked out, so the test
        // waits for it to change before reading any field.
        waitUntil(() -> !"0".equals(text(dialog, R.id.order_dialog_lc)));
        Store.Order order = server.order(code);
        assertEquals("小型货车", text(dialog, R.id.carName));
        assertEquals("福田站广东省深圳市福田区益田路", text(dialog, R.id.zhuang_address));
        assertEquals("宝安国际机场广东省深圳市宝安区宝安大道", text(dialog, R.id.xie_address));
        // Both sides are set to two decimals, so for example a stored 12.5 and a shown "12.50"
        // compare equal.
        assertEquals(order.money.setScale(2).toPlainString(), new BigDecimal(text(dialog, R.id.order_dialog_money)).setScale(2).toPlainString());
        // Mileage is shown with one decimal, rounded half up: 23.45 becomes "23.5".
        assertEquals(BigDecimal.valueOf(order.mileage).setScale(1, RoundingMode.HALF_UP).toPlainString(), text(dialog, R.id.order_dialog_qc));
        // the distance from the driver to the loading address
        double km = MapService.drivingDistance(HomeActivity.latitude, HomeActivity.longitude, 22.5376, 114.0503) / 1000.0;
        // Metres to kilometres with two decimals: 12345 m gives 12.345, shown as "12.35".
        assertEquals(BigDecimal.valueOf(km).setScale(2, RoundingMode.HALF_UP).toPlainString(), text(dialog, R.id.order_dialog_lc));

        // Nothing is spoken while the sound is still playing; idling two seconds against the
        // one-second sound lets speech begin.
        assertNull(SpeechSynthesizer.lastText);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the sound plays to its end
        assertEquals("您有新的,即时 待抢订单 :装货地址福田站广东省深圳市福田区益田路,卸货地址宝安国际机场广东省深圳市宝安区宝安大道请尽快抢！",
                SpeechSynthesizer.lastText);

        dialog.findViewById(R.id.order1).performClick();
        waitUntil(dialog::isFinishing);
        // A successful grab changes the order's status in the server's own record, which the test
        // reads directly.
        assertEquals(2, order.status);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ReceiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("order_code"));
        // Ends the lifecycle so the dialog leaves nothing running into the next test.
        controller.pause().stop().destroy();
    }

    /**
     * With only a LoginActivity task listed, the same kind of push must start no activity at all.
     * The code is not an order on the server.
     */
    @Test
    public void pushedOrderReachesNobodyLoggedOut() {
        RXSPTool.putBoolean(app, "isfirst", true);
        runningTask(LoginActivity.class);
        push(new Intent(JPushMessageReceiver.ACTION_MESSAGE_RECEIVED).putExtra(JPushMessageReceiver.EXTRA_MESSAGE, "2024010100000001"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openedNotificationOpensDialogThatClosesAfterCountdown() throws Exception {
        String code = waitingOrder();
        login("13800000002", 2);
        // For an opened notification the order code travels as the notification title, not as a
        // message.
        push(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_TITLE, code));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(code, started.getStringExtra("order_code"));

        ActivityController<OrderDialogActivity> controller = Robolectric.buildActivity(OrderDialogActivity.class, started).setup();
        OrderDialogActivity dialog = controller.get();
        waitUntil(() -> text(dialog, R.id.carName).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // sound, then speech, then the countdown
        assertNotNull(SpeechSynthesizer.lastText);
        // Polls for up to 15 s of wall time, running due main-looper tasks every 50 ms, until the
        // countdown has closed the dialog.
        long end = System.currentTimeMillis() + 15000;
        while (!dialog.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(dialog.isFinishing());
        // The button label shows the countdown reaching zero.
        assertEquals("抢单(0s）", text(dialog, R.id.order1));
        controller.pause().stop().destroy();
    }

    @Test
    public void notificationButtonOpensTheDialogOfItsOrder() {
        // No login and no server order: this only checks that a notification button's intent is
        // routed by its title into the dialog's order_code extra.
        push(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_CLICK_ACTION)
                .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_TITLE, "2024010100000007")
                .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_ACTION_EXTRA, "my_extra1"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2024010100000007", started.getStringExtra("order_code"));
    }

    @Test
    public void dialogRefusals() throws Exception {
        login("13800000002", 2);
        server.setDriverStatus("13800000002", "1");
        // Order code "1999" was never created, so the dialog must show the toast and finish by
        // itself.
        ActivityController<OrderDialogActivity> missing = Robolectric.buildActivity(OrderDialogActivity.class,
                new Intent(app, OrderDialogActivity.class).putExtra("order_code", "1999")).setup();
        waitUntil(missing.get()::isFinishing);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        missing.pause().stop().destroy();

        String code = waitingOrder();
        ActivityController<OrderDialogActivity> controller = Robolectric.buildActivity(OrderDialogActivity.class,
                new Intent(app, OrderDialogActivity.class).putExtra("order_code", code)).setup();
        OrderDialogActivity dialog = controller.get();
        waitUntil(() -> text(dialog, R.id.carName).length() > 0);
        // The status changes after the dialog has loaded the order, so only the grab request meets
        // it.
        server.setOrderStatus(code, 4);   // cancelled meanwhile
        dialog.findViewById(R.id.order1).performClick();
        waitUntil(() -> "订单当前不可接单".equals(ShadowToast.getTextOfLatestToast()));
        // A refused grab keeps the dialog open and starts nothing.
        assertTrue(!dialog.isFinishing());
        assertNull(shadowOf(dialog).getNextStartedActivity());
        controller.pause().stop().destroy();
    }

    @Test
    public void pushServiceIsDeclaredAndStarts() {
        // Resolving by action within the app's own package shows the manifest declares PushService
        // for it.
        Intent intent = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        assertEquals(PushService.class.getName(), info.serviceInfo.name);
        PushService service = Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1).get();
        // The service must start without error and refuse binding.
        assertNull(service.onBind(intent));
    }

    // ------------------------------------------------------------------ helpers

    /** Delivers a push as the SDK does: a broadcast to the app, then the main looper runs. */
    private void push(Intent intent) {
        app.sendBroadcast(intent.addCategory(app.getPackageName()));
        // Running the main looper delivers the broadcast and whatever the receiver posts, so
        // callers can read getNextStartedActivity right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app is running: the driver's home has located the device and its task is listed. */
    private void appRunning() {
        // With these permissions granted, HomeActivity can locate the device and fill its static
        // latitude and longitude, which the distance check later uses.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> HomeActivity.latitude != 0);
        runningTask(HomeActivity.class);
    }

    private void runningTask(Class<?> base) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.id = 1;
        task.baseActivity = new ComponentName(app, base);
        task.topActivity = task.baseActivity;
        // Replaces the shadow ActivityManager's task list with this single task, whose base and
        // top are both the given activity.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** An owner's paid order waiting for a driver: 福田站 to 宝安国际机场, now. */
    private String waitingOrder() throws Exception {
        // The order's owner is a separate user from the driver who later logs in.
        server.addUser("13900000009", "123456");
        String token = server.token("13900000009");
        // These coordinates are the loading point that the distance assertion in
        // pushedOrderReachesNobodyLoggedOut's sibling test measures to.
        String start = post("Specar/addAddress", "token", token, "sign", "福田站", "detailed", "广东省深圳市福田区益田路", "name", "王",
                "phone", "13900000009", "province", "广东省", "city", "深圳市", "area", "福田区", "lat", "22.5376", "lng", "114.0503")
                .getAsJsonObject("data").get("address_id").getAsString();
        String end = post("Specar/addAddress", "token", token, "sign", "宝安国际机场", "detailed", "广东省深圳市宝安区宝安大道", "name", "李",
                "phone", "13900000008", "province", "广东省", "city", "深圳市", "area", "宝安区", "lat", "22.639", "lng", "113.811")
                .getAsJsonObject("data").get("address_id").getAsString();
        String code = post("Specar/speOrderSure", "token", token, "car_typeid", "1", "is_atonce", "1", "phone", "13900000009",
                "start_addressid", start, "end_addressid", end, "goods_typeid", "1")
                .getAsJsonObject("data").get("order_code").getAsString();
        // The server's record is moved straight to status 1, the state every dialog test here
        // starts from.
        server.setOrderStatus(code, 1);
        return code;
    }

    /**
     * kv alternates key and value; an odd count throws ArrayIndexOutOfBoundsException at kv[i +
     * 1]. Values are URL-encoded as UTF-8 but keys are not: ("a", "1", "b", "x y") gives
     * "a=1&b=x+y".
     */
    private JsonObject post(String path, String... kv) throws Exception {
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
        // HttpURLConnection throws IOException here if the server answers with an error status.
        JsonObject reply = new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Fails with the whole reply as its message unless its "code" is 1.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply;
    }

    private static String text(android.app.Activity activity, int id) {
        // The view must be a TextView or a subclass such as Button, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
