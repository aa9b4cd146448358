/*
 * Robolectric tests that drive the owner's order-confirmation and payment screens against the stub
 * server that JobTest provides. confirm() builds the confirmation screen with the extras the home
 * screen would send, and placedOrder() creates an order directly over HTTP, so payment tests can
 * start without going through the UI. Both reuse address() and post() from HomeJobsTest, and each
 * test logs in first so server.token(PHONE) has an account to answer for. The tests check the
 * screens and also what the server stored, reading orders back through server.order(code).
 */
package com.solvivia.owner;

import static com.solvivia.owner.HomeJobsTest.PHONE;
import static com.solvivia.owner.HomeJobsTest.address;
import static com.solvivia.owner.HomeJobsTest.click;
import static com.solvivia.owner.HomeJobsTest.grant;
import static com.solvivia.owner.HomeJobsTest.post;
import static com.solvivia.owner.HomeJobsTest.row;
import static com.solvivia.owner.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.PaidPayTask;
import com.solvivia.R;
import com.solvivia.view.owner.activity.OrderConfirmActivity;
import com.solvivia.view.owner.activity.PayActivity;
import com.solvivia.view.owner.activity.PaySuccessActivity;
import com.solvivia.view.owner.activity.SelectDriverActivity;
import com.solvivia.view.owner.activity.WaitOrderActivity;
import com.solvivia.view.owner.activity.XieYiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.Store;

/** Owner jobs after the quote: confirm the order (photos, goods, driver, agreements) and pay. */
public class BookingJobsTest extends JobTest {

    /** The confirmation screen as the home screen opens it for 市民中心 → 罗湖火车站. */
    private OrderConfirmActivity confirm() {
        // The extras are a quoted total of 95.0, car type 1, an immediate order (is_atonce 1), two
        // address ids freshly saved on the server, 8.0 as the distance and a changePrice of 0.
        Intent intent = new Intent().putExtra("total_money", "95.0").putExtra("car_typeid", "1").putExtra("is_atonce", "1")
                .putExtra("fa_id", address(server, PHONE, "市民中心", 22.543099, 114.057868))
                .putExtra("shou_id", address(server, PHONE, "罗湖火车站", 22.532, 114.118))
                .putExtra("space", "8.0").putExtra("changePrice", "0");
        // setup() runs create, start and resume and attaches the window, so views and their click
        // listeners exist when the activity is returned.
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
    }

    /**
     * Places an order without the UI through the speOrderSure endpoint and returns the order_code
     * from the data object, so PayActivity can be opened on a code the server knows.
     */
    private String placedOrder() {
        return post("Specar/speOrderSure", "token", server.token(PHONE), "car_typeid", "1", "is_atonce", "1", "phone", PHONE,
                "start_addressid", address(server, PHONE, "市民中心", 22.543099, 114.057868),
                "end_addressid", address(server, PHONE, "罗湖火车站", 22.532, 114.118),
                "mileage", "8.0", "source", "2").getAsJsonObject("data").get("order_code").getAsString();
    }

    /**
     * Writes a real 40 by 40 PNG to a temp file and returns its absolute path, so the screen gets
     * a readable image file, as a gallery pick would give, and the upload has bytes to send.
     */
    private static String photo() throws Exception {
        File file = File.createTempFile("goods", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect; the try-with-resources
            // closes the stream so the file is complete before its path is handed out.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void confirmTheOrderWithPhotosGoodsDriverAndRemarks() throws Exception {
        Store.User me = login(PHONE, 1);
        // A second account with driver status 1, added to my drivers, is the only driver
        // SelectDriverActivity should list, which is why the test later waits for exactly one row.
        Store.User driver = server.addUser("13700000003", "123456");
        server.setDriverStatus("13700000003", "1");
        me.myDrivers.add(driver.id);
        // Robolectric reports runtime permissions as denied until they are granted, so they are
        // granted before the screen is built.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        OrderConfirmActivity a = confirm();
        View root = a.getWindow().getDecorView();
        assertEquals(PHONE, text(root, R.id.order_phone));
        assertEquals("95.0", text(root, R.id.order_price));

        // photos: the plus tile asks the gallery
        row(a.findViewById(R.id.goods_ry), 0).performClick();
        // getNextStartedActivity removes the intent from the queue, and the same intent is passed
        // to receiveResult so the result matches the request the activity made.
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo());
        chosen.add(photo());
        // The paths go under the selectItems key; two paths show as three tiles because the plus
        // tile stays after them.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen));
        RecyclerView photos = a.findViewById(R.id.goods_ry);
        assertEquals(3, photos.getAdapter().getItemCount());   // the two photos and the plus tile

        // goods type from the popup
        click(root, R.id.goods_name_rl);
        // The test polls until a popup exists rather than assuming the click shows it at once.
        waitUntil(() -> shadowOf(a.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView goods = popup.findViewById(R.id.goods_popu_ry);
        // Row 1 is the second goods type, stored later as goodsTypeId 2; tapping goods_popu_tv
        // confirms the choice into goods_name.
        row(goods, 1).performClick();
        popup.findViewById(R.id.goods_popu_tv).performClick();
        assertEquals("渣土", text(root, R.id.goods_name));

        // one of my drivers
        click(root, R.id.order_siji);
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The picker is built from the intent the confirmation screen started, and its result code
        // and intent are handed back by hand, since separately built activities do not deliver
        // results to each other here.
        SelectDriverActivity select = Robolectric.buildActivity(SelectDriverActivity.class, pick).setup().get();
        RecyclerView drivers = select.findViewById(R.id.rv_driver);
        waitUntil(() -> drivers.getAdapter().getItemCount() == 1);
        row(drivers, 0).performClick();
        // Tapping a driver row finishes the picker with a result instead of leaving it open.
        assertEquals(true, select.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(driver.nickname, text(root, R.id.order_siji_name));

        // the two agreements
        click(root, R.id.order_xieyi);
        Intent xieyi = shadowOf(a).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), xieyi.getComponent().getClassName());
        // Type 4 and type 5 select which agreement XieYiActivity shows for the two links.
        assertEquals(4, xieyi.getIntExtra("type", 0));
        click(root, R.id.goods_shoufei);
        assertEquals(5, shadowOf(a).getNextStartedActivity().getIntExtra("type", 0));

        ((EditText) a.findViewById(R.id.order_beizhu)).setText("小心轻放");
        ((CheckBox) a.findViewById(R.id.order_check)).setChecked(true);
        // With goods chosen and the agreement ticked, the next button passes the checks tested in
        // submitNeedsGoodsAndTheAgreement; PayActivity is not started during the click itself, so
        // the test polls for it.
        click(root, R.id.order_next);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        Store.Order order = server.order(pay.getStringExtra("order_code"));
        // The amount handed to payment is formatted to two decimals, 95.0 becoming 95.00.
        assertEquals("95.00", pay.getStringExtra("order_money"));
        assertEquals(driver.id, order.pushDriverId);
        assertEquals(2, order.goodsTypeId);
        assertEquals("小心轻放", order.remarks);
        assertEquals(2, order.images.size());
        // The stored image names must resolve to files the server actually received.
        assertNotNull(server.uploaded(order.images.get(1)));
    }

    /**
     * Reopening the gallery hands it the current selection, and what comes back replaces the list:
     * two photos and then three give four tiles, not the six that appending would give.
     */
    @Test
    public void aSecondPickReplacesTheFirst() throws Exception {
        login(PHONE, 1);
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        OrderConfirmActivity a = confirm();
        RecyclerView photos = a.findViewById(R.id.goods_ry);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo());
        chosen.add(photo());
        row(photos, 0).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen));
        // the gallery is handed the first pick and returns it with a third photo
        row(photos, 2).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        ArrayList<String> again = new ArrayList<>(gallery.getStringArrayListExtra("selectItems"));
        assertEquals(chosen, again);
        again.add(photo());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", again));
        assertEquals(4, photos.getAdapter().getItemCount());   // three photos and the plus tile
    }

    /**
     * Submitting is checked in two stages, first with no goods and then with goods but the
     * agreement unticked; each stage ends in a toast with nothing started.
     */
    @Test
    public void submitNeedsGoodsAndTheAgreement() {
        login(PHONE, 1);
        OrderConfirmActivity a = confirm();
        View root = a.getWindow().getDecorView();
        click(root, R.id.order_next);
        assertEquals("请选择货物名称", ShadowToast.getTextOfLatestToast());
        click(root, R.id.goods_name_rl);
        waitUntil(() -> shadowOf(a.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        row(popup.findViewById(R.id.goods_popu_ry), 0).performClick();
        popup.findViewById(R.id.goods_popu_tv).performClick();
        click(root, R.id.order_next);
        assertEquals("请先同意货物托运居间服务协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // No order for PHONE on the server shows both checks run before any request is sent.
        assertEquals(0, server.ordersOf(PHONE).size());
    }

    /**
     * Checks each payment choice: a toast when none is picked, then payType 2 and 3 recorded in
     * turn, while the order stays at status 0 and the screen stays open.
     */
    @Test
    public void payByWeChatOrAlipay() {
        login(PHONE, 1);
        String code = placedOrder();
        Intent intent = new Intent().putExtra("order_code", code).putExtra("order_money", "95.00");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        View root = pay.getWindow().getDecorView();
        assertEquals("95.00", text(root, R.id.pay_order));
        click(root, R.id.pay_go);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        click(root, R.id.pay_rl_wx);
        click(root, R.id.pay_go);
        // The server-side payType is the only visible effect of this choice, so the test polls it.
        waitUntil(() -> "2".equals(server.order(code).payType));   // WeChat is not installed here: nothing opens
        assertFalse(pay.isFinishing());

        click(root, R.id.pay_rl_zfb);
        click(root, R.id.pay_go);
        // Without the PaidPayTask shadow, the second choice ends in the failure toast, and payType
        // is checked only after it appears.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", server.order(code).payType);
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, server.order(code).status);
    }

    /**
     * PaidPayTask is installed as a shadow and com.alipay.sdk is instrumented so shadows can apply
     * to its classes; with it the same flow reaches the success toast and screen.
     */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidByAlipayOpensTheSuccessScreen() {
        login(PHONE, 1);
        String code = placedOrder();
        Intent intent = new Intent().putExtra("order_code", code).putExtra("order_money", "95.00");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        click(pay.getWindow().getDecorView(), R.id.pay_rl_zfb);
        click(pay.getWindow().getDecorView(), R.id.pay_go);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        server.setOrderStatus(code, 1);   // as the payment callback would

        // The success screen built from the started intent shows the amount passed through, and
        // su_order opens the waiting screen for the same order code.
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        assertEquals("95.00", text(done.getWindow().getDecorView(), R.id.pay_order));
        click(done.getWindow().getDecorView(), R.id.su_order);
        Intent wait = shadowOf(done).getNextStartedActivity();
        assertEquals(WaitOrderActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals(code, wait.getStringExtra("order_code"));

        // A second, freshly built instance checks the back button from a clean state; su_back
        // leads to HomeActivity.
        done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        click(done.getWindow().getDecorView(), R.id.su_back);
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
