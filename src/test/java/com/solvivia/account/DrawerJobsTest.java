/*
 * Robolectric tests of HomeActivity's navigation drawer against the stub server: the header and
 * the items shown for the stored identity, the join-us form and its pending and accepted answers,
 * the route to MyPerformanceActivity and InviteActivity, the invite code and QR image, and the
 * customer service dialer. enableClicks resets ButterKnife's static click guard before every test,
 * and tap idles the main looper before clicking. pick empties the started-activity queue, fires a
 * drawer item and waits for the screen it starts. pickImage answers the image picker with a
 * temporary PNG that the screen uploads, and firstUpload finds the server copy of that upload.
 */
package com.solvivia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.navigation.NavigationView;
import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.MainActivity;
import com.solvivia.R;
import com.solvivia.utils.RXSPTool;
import com.solvivia.view.driver.activity.MyPerformanceActivity;
import com.solvivia.view.owner.activity.InviteActivity;
import com.solvivia.view.owner.activity.JoinOurActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import stubserver.ReplacementServer;
import stubserver.Store;

/**
 * The drawer of HomeActivity: its header and items by identity, join us, the customer service
 * line, and invite.
 */
public class DrawerJobsTest extends JobTest {
    /**
     * Phone number every test here logs in with.
     */
    static final String OWNER = "13800000001";

    /**
     * ButterKnife's click debounce is re-enabled by a runnable on the main looper; a test that ends
     * right after a click leaves it disabled for the next one.
     */
    @Before
    public void enableClicks() throws Exception {
        // The field is static, so setBoolean takes null as its target. If ButterKnife drops or
        // renames the field, getDeclaredField throws and every test fails in setup.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Clicks a view once the looper has run (so the previous click's debounce is over). */
    static void tap(Activity activity, int id) {
        // Idling first runs the runnable queued by the previous click, so this performClick is not
        // swallowed by the debounce.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * setup() drives the activity through create, start and resume, so its first requests are
     * already queued when this returns.
     */
    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps a drawer item and waits for the screen it starts (the join item asks the server first). */
    static Intent pick(HomeActivity home, int item) {
        while (shadowOf(home).getNextStartedActivity() != null) ;
        ((NavigationView) home.findViewById(R.id.home_nav)).getMenu().performIdentifierAction(item, 0);
        // The drain above removes intents started earlier, so this peek only sees the item's own
        // start. Polling is needed because the join item waits for a server answer before starting
        // anything.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the shadow's queue, while the peek above
        // leaves it there.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps the picture view and answers the image picker it starts for result with one PNG file. */
    static void pickImage(Activity activity, int view) throws Exception {
        // Granted before the tap, so the tap goes straight to the picker instead of asking for
        // these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(activity, view);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // A real 40×40 RGB PNG is written with the desktop ImageIO, because the screen uploads the
        // file and the server stores it.
        File png = File.createTempFile("pick", ".png");
        ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<String> items = new ArrayList<>();
        items.add(png.getPath());
        // The picker's answer is replayed as RESULT_OK, with the one file path in a string list
        // under "selectItems".
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", items));
    }

    /** The URL of the first image kept by Common/uploadPic, or null. */
    static String firstUpload(ReplacementServer server) {
        for (String ext : new String[]{"jpg", "png", "bin"}) {
            String url = "http://127.0.0.1:" + server.port() + "/uploads/1." + ext;
            if (server.uploaded(url) != null) {
                return url;
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void headerShowsProfileAndMineShowsItemsByIdentity() {
        // login returns the stub's record for the user, and its nickname and avatar are the
        // expected values below.
        Store.User user = login(OWNER, 1);
        HomeActivity home = home();
        tap(home, R.id.navigation_mine);
        TextView name = home.findViewById(R.id.head_phone);
        // The header fills in after the mine tab's request is answered, so the test polls rather
        // than asserting at once.
        waitUntil(() -> user.nickname.contentEquals(name.getText()));
        assertEquals(user.avatar, RXSPTool.getString(home, "avatar"));
        Menu menu = ((NavigationView) home.findViewById(R.id.home_nav)).getMenu();
        // After login(OWNER, 1), menu_siji is shown and both menu_money and menu_renzheng are
        // hidden.
        assertTrue(menu.findItem(R.id.menu_siji).isVisible());
        assertFalse(menu.findItem(R.id.menu_money).isVisible() || menu.findItem(R.id.menu_renzheng).isVisible());

        // Only the stored "identity" changes here. Tapping mine again is what makes the drawer
        // swap the visible items, with no server change.
        RXSPTool.putInt(home, "identity", 2);
        tap(home, R.id.navigation_mine);
        assertFalse(menu.findItem(R.id.menu_siji).isVisible());
        assertTrue(menu.findItem(R.id.menu_money).isVisible() && menu.findItem(R.id.menu_renzheng).isVisible());
    }

    @Test
    public void joinUsSendsTheFormThenAnswersPending() throws Exception {
        Store.User user = login(OWNER, 1);
        HomeActivity home = home();
        Intent form = pick(home, R.id.menu_join);
        // A user with no join record is sent to the form with status 0.
        assertEquals(0, form.getIntExtra("status", -1));
        JoinOurActivity join = Robolectric.buildActivity(JoinOurActivity.class, form).setup().get();
        assertEquals(View.VISIBLE, join.findViewById(R.id.ll_join_apply).getVisibility());

        pickImage(join, R.id.iv_join_pic);
        // The upload is asynchronous. The test waits for the server to hold the file, then for the
        // screen to keep its URL, so the submit carries pic.
        waitUntil(() -> firstUpload(server) != null);
        String pic = firstUpload(server);
        waitUntilKept(join, pic);
        type(join, R.id.et_join_name, "速运加盟店");
        type(join, R.id.et_province, "广东省");
        type(join, R.id.et_city, "深圳市");
        type(join, R.id.et_area, "福田区");
        type(join, R.id.et_contacts, "王五");
        type(join, R.id.et_id_card, "440300199001010000");
        type(join, R.id.et_phone, "13800000009");
        type(join, R.id.et_industry, "物流");
        tap(join, R.id.btn_join_submit);
        // Finishing the screen is the sign that the submit was accepted.
        waitUntil(join::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The stored record is created with status 0, the pending state the drawer then reports.
        assertEquals(0, user.join.status);
        assertEquals(pic, user.join.fields.get("pic"));
        // Five of the typed fields are joined with "|" so one assertion covers them. Province,
        // area and ID card number are not checked.
        assertEquals("速运加盟店|深圳市|王五|13800000009|物流", user.join.fields.get("name") + "|" + user.join.fields.get("city")
                + "|" + user.join.fields.get("contacts") + "|" + user.join.fields.get("phone") + "|" + user.join.fields.get("industry"));

        ((NavigationView) home.findViewById(R.id.home_nav)).getMenu().performIdentifierAction(R.id.menu_join, 0);
        // With a pending record, the item answers with a toast instead of a screen, and the
        // assertNull confirms nothing was started.
        waitUntil(() -> "正在审核中，请耐心等待...".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void mainActivityJoinUsOpensTheFormForANewUser() {
        login(OWNER, 1);
        // Location is granted before MainActivity is built. MainActivity has its own drawer under
        // the same home_nav id and the same join item.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.home_nav)).getMenu().performIdentifierAction(R.id.menu_join, 0);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinOurActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(0, form.getIntExtra("status", -1));
    }

    @Test
    public void acceptedJoinOpensFranchiseePageAndVipGoesToPerformanceWhoseShareInvites() {
        Store.User user = login(OWNER, 1);
        // The record is seeded with status 1 before the home screen loads, so the drawer passes
        // status 1 to the screen.
        user.join = new Store.Join();
        user.join.status = 1;
        HomeActivity home = home();
        Intent page = pick(home, R.id.menu_join);
        assertEquals(1, page.getIntExtra("status", -1));
        JoinOurActivity join = Robolectric.buildActivity(JoinOurActivity.class, page).setup().get();
        // Status 1 shows the ll_join_vip block, and tv_name is filled from the server.
        assertEquals(View.VISIBLE, join.findViewById(R.id.ll_join_vip).getVisibility());
        TextView name = join.findViewById(R.id.tv_name);
        waitUntil(() -> user.nickname.contentEquals(name.getText()));

        // getmineInfo (the "mine" tab) makes the user a VIP in the drawer.
        tap(home, R.id.navigation_mine);
        // Waiting for the header makes sure the mine tab's answer has arrived before the item is
        // picked again. Only then does it route to the performance screen.
        waitUntil(() -> user.nickname.contentEquals(((TextView) home.findViewById(R.id.head_phone)).getText()));
        Intent performance = pick(home, R.id.menu_join);
        assertEquals(MyPerformanceActivity.class.getName(), performance.getComponent().getClassName());

        Activity perf = Robolectric.buildActivity(MyPerformanceActivity.class, performance).setup().get();
        // The share button of the performance screen starts InviteActivity.
        tap(perf, R.id.btn_share);
        assertEquals(InviteActivity.class.getName(), shadowOf(perf).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteShowsTheUsersCodeAndQrImage() {
        Store.User user = login(OWNER, 1);
        Intent intent = pick(home(), R.id.menu_yaoqing);
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, intent).setup().get();
        TextView code = invite.findViewById(R.id.tv_invite_code);
        // The code and the QR drawable both arrive asynchronously, so each is polled.
        waitUntil(() -> user.inviteCode.contentEquals(code.getText()));
        android.widget.ImageView qr = invite.findViewById(R.id.iv_qrcode);
        waitUntil(() -> qr.getDrawable() != null);
    }

    @Test
    public void customerServiceDialsTheServiceNumberOnceCallPermissionIsGranted() {
        login(OWNER, 1);
        HomeActivity home = home();
        ((NavigationView) home.findViewById(R.id.home_nav)).getMenu().performIdentifierAction(R.id.menu_kefu, 0);
        // The item first asks for CALL_PHONE. The test then replays the grant by hand with request
        // code 20, and that code is what leads the handler to dial.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.onRequestPermissionsResult(20, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // HomeActivity dials 4001234567, while MainActivity below dials 123456, so the two
        // activities are checked separately.
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void customerServiceOpensTheDialerWhenCallPermissionIsDenied() {
        login(OWNER, 1);
        // One denied result array is shared by both activities' replays.
        int[] denied = {PackageManager.PERMISSION_DENIED};
        HomeActivity home = home();
        ((NavigationView) home.findViewById(R.id.home_nav)).getMenu().performIdentifierAction(R.id.menu_kefu, 0);
        home.onRequestPermissionsResult(20, new String[]{Manifest.permission.CALL_PHONE}, denied);
        // Even a refused permission still leads to the dialer with HomeActivity's number.
        assertEquals("tel:4001234567", shadowOf(home).getNextStartedActivity().getDataString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.home_nav)).getMenu().performIdentifierAction(R.id.menu_kefu, 0);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.onRequestPermissionsResult(20, new String[]{Manifest.permission.CALL_PHONE}, denied);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:123456", dial.getDataString());
    }
}
