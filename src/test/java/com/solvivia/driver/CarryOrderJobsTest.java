/*
 * Robolectric tests of a driver carrying out a taken order in ReceiveActivity, and of cancelling
 * an order through CancelOrderActivity by either side. taken places an order, logs the driver in,
 * marks the driver with status "1" and posts the accept straight to the server, so each carry or
 * cancel test starts at order status 2. receive opens the screen and waits until the order details
 * are shown. The static HomeActivity.latitude and longitude stand for the driver's position, and
 * the tests move it to trigger the far and at-start answers. In these tests the order goes from 2
 * to 3 on arrival at loading, to 6 (set by the test) after loading, to 7 on the way to unloading
 * and to 8 there, and to 5 when cancelled.
 */
package com.solvivia.driver;

import static com.solvivia.driver.TakeOrderJobsTest.DRIVER;
import static com.solvivia.driver.TakeOrderJobsTest.LAT;
import static com.solvivia.driver.TakeOrderJobsTest.LNG;
import static com.solvivia.driver.TakeOrderJobsTest.OWNER;
import static com.solvivia.driver.TakeOrderJobsTest.placeOrder;
import static com.solvivia.driver.TakeOrderJobsTest.post;
import static com.solvivia.driver.TakeOrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.view.driver.activity.CancelOrderActivity;
import com.solvivia.view.driver.activity.CancelSuccessActivity;
import com.solvivia.view.driver.activity.CompleteActivity;
import com.solvivia.view.driver.activity.ReceiveActivity;
import com.solvivia.view.driver.activity.XieActivity;
import com.solvivia.view.driver.activity.ZhuangActivity;
import com.solvivia.view.owner.activity.WaitOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Carrying out a taken order in ReceiveActivity, and cancelling one. */
public class CarryOrderJobsTest extends JobTest {

    /**
     * Static state is shared between tests, so it is set again before each one.
     */
    @Before
    public void device() throws ReflectiveOperationException {
        TakeOrderJobsTest.clicksEnabled();
        HomeActivity.latitude = LAT;   // where the home screen's last location fix left the driver
        HomeActivity.longitude = LNG;
    }

    /** An order placed by the owner and taken by the (certified, logged-in) driver. */
    private String taken(double lat) {
        // The loading point is placed at the given latitude and at LNG. Callers pass LAT plus an
        // offset, so the driver starts some distance away.
        String code = placeOrder(server, lat, LNG);
        login(DRIVER, 2);
        server.setDriverStatus(DRIVER, "1");
        // The accept is posted directly with the driver's token and position, skipping the screen
        // where orders are taken.
        post(server, "Record/accept", "token", MyApp.myApp.getToken(), "order_id", "" + server.order(code).id,
                "lng", "" + LNG, "lat", "" + LAT);
        // Status 2 is asserted so every caller starts from the same known state.
        assertEquals(2, server.order(code).status);
        return code;
    }

    private static ReceiveActivity receive(String code, Integer status) {
        Intent intent = new Intent().putExtra("order_code", code);
        // The cast unboxes to int so the int overload of putExtra is used. An Integer would go to
        // the Serializable overload, which getIntExtra would not read.
        if (status != null) intent.putExtra("status", (int) status);
        ReceiveActivity receive = Robolectric.buildActivity(ReceiveActivity.class, intent).setup().get();
        // order_phone is filled only after the order's details load, so an empty field means the
        // screen is not ready yet.
        waitUntil(() -> text(receive, R.id.order_phone).length() > 0);
        return receive;
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click, unlike DrawerJobsTest.tap which idles before, lets the popup or
        // dialog the click posts appear before the test looks it up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting that the dialog is showing makes a stale, dismissed dialog fail here rather
        // than in a later lookup.
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private static void navigateWith(ReceiveActivity receive, int app) {
        click(receive, R.id.btn_navigation);
        click(popup().findViewById(app));
    }

    /**
     * Installing a package under QQMAP_PACKAGENAME makes the Tencent map choice usable, while the
     * Gaode app stays absent.
     */
    private static void installQQMap() {
        PackageInfo info = new PackageInfo();
        info.packageName = ReceiveActivity.QQMAP_PACKAGENAME;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void navigatesArrivesLoadsAndHeadsToUnloading() {
        String code = taken(LAT + 0.01);
        Store.Order order = server.order(code);
        ReceiveActivity receive = receive(code, null);
        // The contact is shown masked to the last four digits of OWNER, which ends in 0001.
        assertEquals("订单联系人：尾号0001", text(receive, R.id.order_phone));

        // No map app on the device: its toast, and nothing changes.
        navigateWith(receive, R.id.gaode);
        // With Gaode missing, the screen only shows a toast: no intent is started and the
        // navigation button stays visible.
        assertEquals("你还有没有下载高德地图，无法导航", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(receive).getNextStartedActivity());
        assertEquals(View.VISIBLE, receive.findViewById(R.id.btn_navigation).getVisibility());

        installQQMap();
        navigateWith(receive, R.id.tengxun);
        Intent route = shadowOf(receive).getNextStartedActivity();
        // The route URI points at the loading point's coordinates, in lat,lng order.
        assertEquals("qqmap://map/routeplan?type=drive&to=科技园&tocoord=" + order.start.lat + "," + order.start.lng
                + "&referer={com.muck}", route.getData().toString());
        waitUntil(() -> text(receive, R.id.tv_licheng).equals("剩余需要：1.45公里"));
        assertEquals("地址信息：广东省深圳市南山区科技园1号", text(receive, R.id.address_info));
        assertEquals("前往装货地", text(receive, R.id.orderTitle));
        assertEquals(2, order.status);

        click(receive, R.id.btn_arrive);
        // Arrival moves the order to status 3, and the driver's reported latitude becomes the
        // loading point's.
        waitUntil(() -> order.status == 3);
        waitUntil(() -> String.valueOf(server.user(DRIVER).lat).equals(order.start.lat));
        assertEquals("请上传装货完成照片", ((TextView) dialog().findViewById(R.id.sign_text)).getText().toString());
        click(dialog().findViewById(R.id.sign_tv));
        Intent zhuang = shadowOf(receive).getNextStartedActivity();
        assertEquals(ZhuangActivity.class.getName(), zhuang.getComponent().getClassName());
        // The ids are passed to ZhuangActivity as strings, so they are compared with string
        // concatenations.
        assertEquals("" + order.start.id, zhuang.getStringExtra("order_address_id"));
        assertEquals("" + order.id, zhuang.getStringExtra("order_id"));
        assertEquals("" + server.user(DRIVER).id, zhuang.getStringExtra("driver_id"));

        // The loading photos are sent (ZhuangActivity's job) and it comes back: on to unloading.
        server.setOrderStatus(code, 6);
        // Status 6 is set on the server first, so the refresh that follows the replayed result
        // (code 200) shows the unloading leg.
        shadowOf(receive).receiveResult(zhuang, 200, null);
        // past loading no cancelling: after the arrival here, and on a screen opened without the status
        for (ReceiveActivity screen : new ReceiveActivity[]{receive, receive(code, null)}) {
            // The toast is reset for each screen, so an earlier toast cannot satisfy the
            // assertion.
            ShadowToast.reset();
            click(screen, R.id.more);
            click(popup().findViewById(R.id.popu_cancel));
            assertEquals("订单已无法取消", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("前往卸货地", text(receive, R.id.orderTitle));
        navigateWith(receive, R.id.tengxun);
        assertTrue(shadowOf(receive).getNextStartedActivity().getData().toString()
                .contains("&tocoord=" + order.ends.get(0).lat + "," + order.ends.get(0).lng));
        // Navigating toward unloading moves the order to 7. The regex allows any last digit of the
        // remaining distance.
        waitUntil(() -> order.status == 7);
        waitUntil(() -> text(receive, R.id.tv_licheng).matches("剩余需要：6\\.5\\d公里"));
        assertEquals("到达卸货地", text(receive, R.id.btn_arrive));

        click(receive, R.id.btn_arrive);
        // Arriving at unloading sets status 8 and asks for unloading photos. XieActivity then
        // receives the first end address's id.
        waitUntil(() -> order.status == 8);
        assertEquals("请上传卸货完成照片", ((TextView) dialog().findViewById(R.id.sign_text)).getText().toString());
        click(dialog().findViewById(R.id.sign_tv));
        Intent xie = shadowOf(receive).getNextStartedActivity();
        assertEquals(XieActivity.class.getName(), xie.getComponent().getClassName());
        assertEquals("" + order.ends.get(0).id, xie.getStringExtra("order_address_id"));
    }

    @Test
    public void farAnswerAsksToConfirmAndAnArrivedAnswerArrives() {
        installQQMap();
        // 100: more than 100 km from the loading point; the driver confirms and starts loading.
        String far = taken(LAT + 0.01);
        // One degree south puts the driver well over 100 km from the loading point.
        HomeActivity.latitude = LAT - 1.0;
        ReceiveActivity receive = receive(far, null);
        navigateWith(receive, R.id.tengxun);
        // The far answer shows its confirm dialog asynchronously, so the test waits until it is
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(dialog().findViewById(R.id.distance_right));
        assertEquals("装货中", text(receive, R.id.orderTitle));
        assertEquals("开始装货", text(receive, R.id.btn_goods));
        // Once loading starts from the confirm, the distance menu is hidden.
        assertEquals(View.GONE, receive.findViewById(R.id.menu_sumdistance).getVisibility());
        click(receive, R.id.btn_goods);
        waitUntil(() -> server.order(far).status == 3);
        assertEquals("请上传装货完成照片", ((TextView) dialog().findViewById(R.id.sign_text)).getText().toString());

        // 200: at the loading point already; the arrival follows at once.
        Dialog farSign = ShadowDialog.getLatestDialog();
        // A second order at LAT plus 0.02, with the driver placed on its loading latitude. The
        // longitude already matches, so the driver is at the start.
        String near = taken(LAT + 0.02);
        HomeActivity.latitude = Double.parseDouble(server.order(near).start.lat);
        ReceiveActivity atStart = receive(near, null);
        navigateWith(atStart, R.id.tengxun);
        waitUntil(() -> server.order(near).status == 3);
        // assertNotSame proves the arrival opened a new dialog rather than leaving the first
        // order's one on top.
        assertNotSame(farSign, ShadowDialog.getLatestDialog());
        assertEquals("请上传装货完成照片", ((TextView) dialog().findViewById(R.id.sign_text)).getText().toString());
    }

    @Test
    public void moreShowsTheDetailsOrTheCancelDialogAndTheCallDials() {
        String code = taken(LAT + 0.01);
        ReceiveActivity receive = receive(code, null);
        click(receive, R.id.more);
        click(popup().findViewById(R.id.popu_infor));
        // The details item opens CompleteActivity for the same order code.
        Intent details = shadowOf(receive).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(code, details.getStringExtra("order_code"));

        click(receive, R.id.more);
        click(popup().findViewById(R.id.popu_cancel));
        // comment_right confirms the cancel dialog, which then opens CancelOrderActivity.
        click(dialog().findViewById(R.id.comment_right));
        Intent cancel = shadowOf(receive).getNextStartedActivity();
        assertEquals(CancelOrderActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals(code, cancel.getStringExtra("order_code"));

        // without the call permission the dialer opens once asked, even when refused
        click(receive, R.id.iv_call);
        // The permission screen is taken off the queue so the next read returns the dial intent.
        shadowOf(receive).getNextStartedActivity();   // the system's permission screen
        // The request code is read back from the shadow rather than hard-coded, so the replay
        // matches whatever code the screen used.
        receive.onRequestPermissionsResult(shadowOf(receive).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        Intent refused = shadowOf(receive).getNextStartedActivity();
        assertTrue(refused != null && ("tel:" + OWNER).equals(refused.getDataString()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(receive, R.id.iv_call);
        Intent dial = shadowOf(receive).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + OWNER, dial.getData().toString());

        // Opened from the waybills once loaded (status 3): no cancelling.
        server.setOrderStatus(code, 3);
        // Status 3 is passed both on the server and as the extra, and cancelling is then refused
        // with a toast and no screen.
        ReceiveActivity loaded = receive(code, 3);
        click(loaded, R.id.more);
        click(popup().findViewById(R.id.popu_cancel));
        assertEquals("订单已无法取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(loaded).getNextStartedActivity());
    }

    private static CancelOrderActivity cancelScreen(String code) {
        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent().putExtra("order_code", code)).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.cancel_order_ry);
        // The screen is ready only when all five reason rows are attached.
        waitUntil(() -> reasons.getChildCount() == 5);
        return cancel;
    }

    @Test
    public void driverCancelsWithAReasonAndGoesHome() {
        String code = taken(LAT + 0.01);
        CancelOrderActivity cancel = cancelScreen(code);
        RecyclerView reasons = cancel.findViewById(R.id.cancel_order_ry);
        assertEquals("联系不上货主", ((TextView) reasons.getChildAt(1).findViewById(R.id.cancel_text)).getText().toString());

        EditText remark = cancel.findViewById(R.id.cancel_order_ed);
        remark.setText("电话一直无人接听");
        click(cancel, R.id.cancel_order_tv);
        // The reason is checked before the remark: with a remark but no reason, only the reason
        // toast appears.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        click(reasons.getChildAt(1));
        remark.setText("");
        click(cancel, R.id.cancel_order_tv);
        // With a reason chosen but an empty remark, the submit is rejected with the remark toast.
        assertEquals("请填写取消订单理由", ShadowToast.getTextOfLatestToast());
        remark.setText("电话一直无人接听");
        click(cancel, R.id.cancel_order_tv);
        waitUntil(cancel::isFinishing);
        Intent success = shadowOf(cancel).getNextStartedActivity();
        assertEquals(CancelSuccessActivity.class.getName(), success.getComponent().getClassName());
        Store.Order order = server.order(code);
        assertEquals(5, order.status);
        // The reason in row 1 is stored as cancel id 2.
        assertEquals(2, order.cancelId);
        assertEquals("电话一直无人接听", order.cancelContent);

        // Cancelled on both sides: the owner's cancelled tab and the driver's cancelled waybills.
        String owner = server.token(OWNER);
        // Both lists are queried with type "4", and the order code must appear in the raw answer
        // of each.
        assertTrue(post(server, "Order/orderList", "token", owner, "type", "4").toString().contains(code));
        assertTrue(post(server, "Record/recordList", "token", MyApp.myApp.getToken(), "type", "4").toString().contains(code));

        CancelSuccessActivity done = Robolectric.buildActivity(CancelSuccessActivity.class, success).setup().get();
        click(done, R.id.back_home);
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries FLAG_ACTIVITY_CLEAR_TOP, and the success screen finishes itself.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(done.isFinishing());
    }

    @Test
    public void ownerCancelsAWaitingOrder() {
        String code = placeOrder(server, LAT + 0.01, LNG);
        login(OWNER, 1);
        WaitOrderActivity waiting = Robolectric.buildActivity(WaitOrderActivity.class,
                new Intent().putExtra("order_code", code)).setup().get();
        click(waiting, R.id.wait_order_more);
        click(popup().findViewById(R.id.popu_cancel));
        click(dialog().findViewById(R.id.comment_right));
        Intent intent = shadowOf(waiting).getNextStartedActivity();
        assertEquals(CancelOrderActivity.class.getName(), intent.getComponent().getClassName());

        CancelOrderActivity cancel = cancelScreen(intent.getStringExtra("order_code"));
        // The owner picks the reason in row 3, and the server records the owner's id in
        // cancelledBy.
        click(((RecyclerView) cancel.findViewById(R.id.cancel_order_ry)).getChildAt(3));
        ((EditText) cancel.findViewById(R.id.cancel_order_ed)).setText("改天再运");
        click(cancel, R.id.cancel_order_tv);
        waitUntil(cancel::isFinishing);
        assertEquals(5, server.order(code).status);
        assertEquals(server.user(OWNER).id, server.order(code).cancelledBy);
    }
}
