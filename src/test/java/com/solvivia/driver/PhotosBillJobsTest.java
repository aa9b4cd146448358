/*
 * Robolectric tests that drive the driver's loading and unloading photo screens, the bill and
 * extra-fee screens, and the finished-order screen against the replacement HTTP server. Each test
 * logs in as the driver and builds an order through the server's own endpoints with orderAt, which
 * moves it to the status the screen expects. It then opens the screen with the extras screenIntent
 * builds. A photo is taken by tapping the grid's first tile, picking the camera in the popup and
 * writing a JPEG where the camera intent asks. Uploads change nothing on screen, so tests poll
 * private fields by reflection, and assertions read the Order object that the server hands back.
 */
package com.solvivia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvivia.JobTest;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.view.driver.activity.BillActivity;
import com.solvivia.view.driver.activity.CompleteActivity;
import com.solvivia.view.driver.activity.EwaiActivity;
import com.solvivia.view.driver.activity.XieActivity;
import com.solvivia.view.driver.activity.ZhuangActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.ReplacementServer;
import stubserver.Store;
import stubserver.Store.Order;

/** Loading and unloading photos, the bill with and without extra fees, and a finished order's details. */
public class PhotosBillJobsTest extends JobTest {
    /**
     * Phone numbers that serve as user names: login and server.user take DRIVER, and orderAt
     * registers OWNER and books every order with that number.
     */
    static final String DRIVER = "13800000002", OWNER = "13900000001";
    /**
     * The photo flow's permissions, granted as one set; loadingPhotos answers all three with 0,
     * which is PackageManager.PERMISSION_GRANTED.
     */
    static final String[] CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void loadingPhotos() throws Exception {
        login(DRIVER, 2);
        // Status 3 is the one the loading screen works on; a successful submit moves it to 6.
        Order o = orderAt(server, 3);
        ZhuangActivity a = Robolectric.buildActivity(ZhuangActivity.class,
                screenIntent(ZhuangActivity.class, o, o.start.id)).setup().get();
        // Submitting before any photo has an answered upload only shows this toast and leaves the
        // screen open.
        a.findViewById(R.id.zhuang_tv).performClick();
        assertEquals("请上传装货图片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = a.findViewById(R.id.zhuang_ry);
        tap(grid, 0);   // the plus tile asks first, then opens the photo popup once granted
        // The screen asks with request code 123, and the test answers that same code by calling
        // the activity's callback itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        shadowOf(a.getApplication()).grantPermissions(CAMERA);
        a.onRequestPermissionsResult(123, asked.requestedPermissions, new int[]{0, 0, 0});
        takePhoto(a);
        // Two children: the plus tile at position 0 and the new photo at position 1.
        waitUntil(() -> grid.getChildCount() == 2);   // the photo shows next to the plus tile
        grid.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> grid.getChildCount() == 1);

        tap(grid, 0);
        takePhoto(a);
        // zhuangUrl stays null until the upload's answer arrives, so the submit below has a photo
        // URL to send.
        waitUntil(() -> field(a, "zhuangUrl") != null);
        a.findViewById(R.id.zhuang_tv).performClick();
        waitUntil(a::isFinishing);
        // The submit moved the order from 3 to 6 and finished with result code 200, and the server
        // holds the file named by the first stored image.
        assertEquals(6, o.status);
        assertEquals(200, shadowOf(a).getResultCode());
        assertTrue(server.uploaded(o.zhuangImg.get(0)) != null);
    }

    @Test
    public void loadingSendsTheAnsweredPhotosLeftInTheGrid() throws Exception {
        login(DRIVER, 2);
        Order o = orderAt(server, 3);
        shadowOf(MyApp.myApp).grantPermissions(CAMERA);
        ZhuangActivity a = Robolectric.buildActivity(ZhuangActivity.class,
                screenIntent(ZhuangActivity.class, o, o.start.id)).setup().get();
        RecyclerView grid = a.findViewById(R.id.zhuang_ry);
        tap(grid, 0);
        takePhoto(a);
        waitUntil(() -> field(a, "zhuangUrl") != null);
        tap(grid, 0);
        takePhoto(a);
        a.findViewById(R.id.zhuang_tv).performClick();   // before the second upload answers
        assertEquals("请上传装货图片", ShadowToast.getTextOfLatestToast());
        // Three children: the plus tile plus both photos, and the second upload has answered.
        waitUntil(() -> field(a, "zhuangUrl") != null && grid.getChildCount() == 3);
        grid.getChildAt(1).findViewById(R.id.tv_delete).performClick();   // the first photo
        System.setProperty("solvivia.server", "http://127.0.0.1:1/api/");   // no server: the submit fails
        a.findViewById(R.id.zhuang_tv).performClick();
        // The loading dialog shown during the submit; once it closes, the failed request has come
        // back and the screen is still open for a retry.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        ReplacementServer.start();
        a.findViewById(R.id.zhuang_tv).performClick();
        waitUntil(a::isFinishing);
        // Two photos were uploaded, but only the one still in the grid reaches the order.
        assertEquals(1, o.zhuangImg.size());
    }

    @Test
    public void unloadingPhotosOpenTheBill() throws Exception {
        login(DRIVER, 2);
        // Status 8 is the unloading stage; the submit moves it to 9 and opens the bill.
        Order o = orderAt(server, 8);
        shadowOf(MyApp.myApp).grantPermissions(CAMERA);
        XieActivity a = Robolectric.buildActivity(XieActivity.class,
                screenIntent(XieActivity.class, o, o.ends.get(0).id)).setup().get();
        tap(a.findViewById(R.id.xie_ry), 0);
        takePhoto(a);
        waitUntil(() -> field(a, "xieUrl") != null);
        a.findViewById(R.id.xie_tv).performClick();
        waitUntil(a::isFinishing);
        assertEquals(9, o.status);
        assertEquals(1, o.xieImg.size());
        Intent bill = shadowOf(a).getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), bill.getComponent().getClassName());
        // The bill gets the unloading address id as a string, the same form screenIntent uses.
        assertEquals(String.valueOf(o.ends.get(0).id), bill.getStringExtra("order_address_id"));
    }

    @Test
    public void unloadingWaitsForTheUploadAndDropsADeletedPhoto() throws Exception {
        login(DRIVER, 2);
        Order o = orderAt(server, 8);
        shadowOf(MyApp.myApp).grantPermissions(CAMERA);
        XieActivity a = Robolectric.buildActivity(XieActivity.class,
                screenIntent(XieActivity.class, o, o.ends.get(0).id)).setup().get();
        RecyclerView grid = a.findViewById(R.id.xie_ry);
        tap(grid, 0);
        takePhoto(a);
        a.findViewById(R.id.xie_tv).performClick();   // before the upload answers
        assertEquals("请上传卸货图片", ShadowToast.getTextOfLatestToast());
        // Plus tile and one photo, with its upload answered.
        waitUntil(() -> field(a, "xieUrl") != null && grid.getChildCount() == 2);
        grid.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        tap(grid, 0);
        takePhoto(a);
        waitUntil(() -> field(a, "xieUrl") != null);
        System.setProperty("solvivia.server", "http://127.0.0.1:1/api/");   // no server: the submit fails
        a.findViewById(R.id.xie_tv).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        ReplacementServer.start();
        a.findViewById(R.id.xie_tv).performClick();
        waitUntil(a::isFinishing);
        // The deleted photo is not sent even though its upload had answered.
        assertEquals(1, o.xieImg.size());
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRebuiltIsKept() throws Exception {
        login(DRIVER, 2);
        Order o = orderAt(server, 3);
        shadowOf(MyApp.myApp).grantPermissions(CAMERA);
        for (Class<? extends Activity> screen : java.util.List.of(ZhuangActivity.class, XieActivity.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen,
                    screenIntent(screen, o, o.start.id)).setup();
            boolean zhuang = screen == ZhuangActivity.class;
            tap(c.get().findViewById(zhuang ? R.id.zhuang_ry : R.id.xie_ry), 0);
            shoot(c.get());
            c.recreate();   // the system destroyed it while the camera was in front
            // The new instance has no record of the started intent, so the result is delivered
            // directly with request code 101, which must be the code the screens use for the
            // camera.
            shadowOf(c.get()).callOnActivityResult(101, Activity.RESULT_OK, null);
            waitUntil(() -> field(c.get(), zhuang ? "zhuangUrl" : "xieUrl") != null);
        }
    }

    @Test
    public void extraFeesBillTheOwner() {
        login(DRIVER, 2);
        Order o = orderAt(server, 9);
        EwaiActivity a = ewai(o, R.id.bill_ewai);
        ((TextView) a.findViewById(R.id.ewai_gaosu_ed)).setText("20");
        ((TextView) a.findViewById(R.id.ewai_ting_ed)).setText("5");
        ((TextView) a.findViewById(R.id.ewai_ban_ed)).setText("30");
        ((TextView) a.findViewById(R.id.ewai_deng_ed)).setText("10");
        assertEquals("65", ((TextView) a.findViewById(R.id.money)).getText().toString());
        a.findViewById(R.id.ewai_tv).performClick();
        waitUntil(a::isFinishing);
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(null, shadowOf(a).getNextStartedActivity());   // one status change, one finish
        // The fees land in the order's fields one by one, and the status becomes 10.
        assertEquals(10, o.status);
        assertEquals(20, o.highSpeed);
        assertEquals(5, o.parking);
        assertEquals(30, o.carry);
        assertEquals(10, o.wait);
        // the owner sees the fees to pay; the driver can no longer change them
        assertEquals("65.00", post(server, "Record/orderInfo", "token", server.token(OWNER), "order_code", o.orderCode)
                .getAsJsonObject("data").get("demand_money").getAsString());
        // A later type-3 request from the driver that tries to set high_speed to 0 answers code 0,
        // the refusal.
        assertEquals(0, post(server, "Record/add_goods", "token", MyApp.myApp.getToken(), "order_id", o.orderCode,
                "driver_id", String.valueOf(o.driverId), "type", "3",
                "order_address_id", String.valueOf(o.ends.get(0).id), "high_speed", "0").get("code").getAsInt());
    }

    @Test
    public void noExtraFeesFinishTheOrder() {
        login(DRIVER, 2);
        Order o = orderAt(server, 9);
        // The no-fee button of the bill leads to the same screen with the fee inputs hidden.
        EwaiActivity a = ewai(o, R.id.bill_wu);
        assertEquals(View.GONE, a.findViewById(R.id.ewai_ll).getVisibility());
        a.findViewById(R.id.ewai2_tv).performClick();
        waitUntil(a::isFinishing);
        assertEquals(CompleteActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Without fees the order goes straight to 11 and every extra sums to zero.
        assertEquals(11, o.status);
        assertEquals(0, o.extras().signum());
    }

    @Test
    public void aSecondBillIsRefused() {
        login(DRIVER, 2);
        Order o = orderAt(server, 9);
        o.highSpeed = 20;
        server.setOrderStatus(o.orderCode, 10);
        EwaiActivity a = ewai(o, R.id.bill_wu);
        a.findViewById(R.id.ewai2_tv).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账单已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(10, o.status);
        assertEquals(20, o.highSpeed);
        assertEquals(false, a.isFinishing());
    }

    @Test
    public void finishedOrderDetails() {
        login(DRIVER, 2);
        Order o = orderAt(server, 9);
        // Type 1 stores a loading photo at the start address and type 2 an unloading photo at the
        // first end address, one image each.
        for (String type : new String[]{"1", "2"}) {
            String address = String.valueOf(type.equals("1") ? o.start.id : o.ends.get(0).id);
            post(server, "Record/add_goods", "token", MyApp.myApp.getToken(), "order_id", String.valueOf(o.id),
                    "driver_id", String.valueOf(o.driverId), "type", type, "order_address_id", address,
                    "image1", "http://127.0.0.1:" + server.port() + "/static/p" + type + ".png");
        }
        server.setOrderStatus(o.orderCode, 11);
        Intent intent = new Intent(MyApp.myApp, CompleteActivity.class).putExtra("order_code", o.orderCode);
        CompleteActivity a = Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();
        TextView money = a.findViewById(R.id.order_money);
        // The money text appears only once the details reply has arrived, so it serves as the wait
        // for the whole screen.
        waitUntil(() -> money.getText().toString().equals(Store.money(o.money)));
        assertEquals(o.start.sign + o.start.detailed, text(a, R.id.zhuang_address));
        assertEquals(o.ends.get(0).sign + o.ends.get(0).detailed, text(a, R.id.xie_address));
        assertEquals("已完成", text(a, R.id.order_statu));
        // substring(7) keeps the last four digits of the 11-digit number: for OWNER, 13900000001,
        // the label ends in "0001".
        assertEquals("订单联系人：尾号" + o.phone.substring(7), text(a, R.id.order_phone));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_zhuang_img)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_xie).getVisibility());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_xie_img)).getAdapter().getItemCount());
        // without the call permission the dialer opens once asked, even when refused
        a.findViewById(R.id.iv_call).performClick();
        shadowOf(a).getNextStartedActivity();   // the system's permission screen
        // The call permission is refused, yet the dialer must still start with the order's phone
        // number.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertTrue(dial != null && ("tel:" + o.phone).equals(dial.getDataString()));
    }

    /** BillActivity as XieActivity opens it, then the EwaiActivity its button opens. */
    private EwaiActivity ewai(Order o, int button) {
        BillActivity bill = Robolectric.buildActivity(BillActivity.class,
                screenIntent(BillActivity.class, o, o.ends.get(0).id)).setup().get();
        bill.findViewById(button).performClick();
        Intent next = shadowOf(bill).getNextStartedActivity();
        return Robolectric.buildActivity(EwaiActivity.class, next).setup().get();
    }

    /** The extras ReceiveActivity and the waybill list give the photo and bill screens. */
    static Intent screenIntent(Class<?> screen, Order o, int addressId) {
        // Every extra is a string, including the numeric order, driver and address ids.
        return new Intent(MyApp.myApp, screen).putExtra("order_code", o.orderCode)
                .putExtra("order_id", String.valueOf(o.id)).putExtra("driver_id", String.valueOf(o.driverId))
                .putExtra("order_address_id", String.valueOf(addressId));
    }

    /** Taps the grid tile at this position (the grid listens to touches, not clicks). */
    static void tap(RecyclerView grid, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // not a double tap
        View tile = grid.getChildAt(position);
        // Tile bounds are relative to the grid, so this is the tile's centre in the coordinates
        // the grid's touch handling expects.
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart make a tap, since the grid reacts to
        // touches rather than clicks.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Takes a photo: {@link #shoot}, then the camera's OK answer. */
    static void takePhoto(Activity a) throws Exception {
        // receiveResult matches the camera intent to its pending request, so the screen gets the
        // request code it used.
        shadowOf(a).receiveResult(shoot(a), Activity.RESULT_OK, null);
    }

    /** Picks "take a photo" in the popup and plays the camera: writes the photo to EXTRA_OUTPUT. */
    static Intent shoot(Activity a) throws Exception {
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        // The popup exists only if permission was already granted; otherwise the plus tile asks
        // for it first.
        assertTrue(popup.isShowing());
        ((java.util.Map<?, ?>) field(null, FileProvider.class, "sCache")).clear();   // roots of an earlier test's storage
        popup.getContentView().findViewById(R.id.tv_creame).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo file is placed under Pictures in external storage, named by the output Uri's
        // last path segment.
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + out.getLastPathSegment());
        try (OutputStream os = new FileOutputStream(file)) {
            // A blank 40 by 30 JPEG at quality 90 is enough; only the file's presence matters.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return camera;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A private field of the screen, to wait for an upload's answer that nothing on screen shows. */
    static Object field(Object o, String name) {
        // getDeclaredField does not search superclasses, so the field must be declared on the
        // object's own class.
        return field(o, o.getClass(), name);
    }

    /**
     * Passing a null object reads a static field, as shoot does for FileProvider.
     */
    static Object field(Object o, Class<?> c, String name) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so the caller fails the test at once.
            throw new IllegalStateException(e);
        }
    }

    /**
     * An order of an owner, paid, taken by the logged-in driver (made a certified one) and moved
     * to the given status, made through the server as the apps do.
     */
    static Order orderAt(ReplacementServer server, int status) {
        // The owner account, with password 123456, whose token books the order.
        server.addUser(OWNER, "123456");
        String token = server.token(OWNER);
        String[] ids = new String[2];
        // Index 0 becomes the start (loading) address and index 1 the end (unloading) address.
        for (int i = 0; i < 2; i++) {
            ids[i] = post(server, "SpeCar/addAddress", "token", token, "name", "张三", "phone", OWNER,
                    "sign", i == 0 ? "福田站" : "南山站", "detailed", i == 0 ? "福华路1号" : "深南大道2号",
                    "province", "广东省", "city", "深圳市", "area", "福田区",
                    "lat", i == 0 ? "22.5431" : "22.5200", "lng", i == 0 ? "114.0579" : "113.9300")
                    .getAsJsonObject("data").get("address_id").getAsString();
        }
        String code = post(server, "SpeCar/speOrderSure", "token", token, "car_typeid", "1",
                "start_addressid", ids[0], "end_addressid", ids[1], "phone", OWNER)
                .getAsJsonObject("data").get("order_code").getAsString();
        // Status 1 makes the order takeable, and the certified driver status lets the accept call
        // below succeed.
        server.setOrderStatus(code, 1);
        server.setDriverStatus(DRIVER, "1");
        post(server, "Record/accept", "token", MyApp.myApp.getToken(), "order_id", code);
        // After the accept, the order jumps straight to the requested stage.
        server.setOrderStatus(code, status);
        return server.order(code);
    }

    /** A form POST to the replacement server's app endpoints; answers the reply. */
    static JsonObject post(ReplacementServer server, String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // kv alternates key and value, and only values are URL-encoded. An odd count makes
            // kv[i + 1] throw, which the catch wraps.
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            // getInputStream throws on an HTTP error status, so every failure reaches the caller
            // as IllegalStateException.
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
