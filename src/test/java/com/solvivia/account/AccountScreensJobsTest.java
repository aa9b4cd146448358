/*
 * End-to-end tests of the drawer's screens against the test server. Each test signs in through
 * JobTest.login and reaches a screen either through DrawerJobsTest's helpers or by building it
 * directly. It then taps views and waits on the main looper until the server's answer shows,
 * before checking views, toasts or the Store records the server changed. Every test starts from a
 * reset server, so the users, drivers and messages a test adds are its own.
 */
package com.solvivia.account;

import static com.solvivia.account.DrawerJobsTest.OWNER;
import static com.solvivia.account.DrawerJobsTest.home;
import static com.solvivia.account.DrawerJobsTest.pick;
import static com.solvivia.account.DrawerJobsTest.pickImage;
import static com.solvivia.account.DrawerJobsTest.tap;
import static com.solvivia.account.DrawerJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.view.login.LoginActivity;
import com.solvivia.view.owner.activity.CarFeesActivity;
import com.solvivia.view.owner.activity.ChangeInfoActivity;
import com.solvivia.view.owner.activity.ChangePwOneActivity;
import com.solvivia.view.owner.activity.MessageActivity;
import com.solvivia.view.owner.activity.MyDirverHomeActivity;
import com.solvivia.view.owner.activity.MyDriverActivity;
import com.solvivia.view.owner.activity.SetActivity;
import com.solvivia.view.owner.activity.UserOtherActivity;
import com.solvivia.view.owner.activity.XieYiActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

/** The screens the drawer opens: messages, my drivers, settings and other. */
public class AccountScreensJobsTest extends JobTest {

    /**
     * The assertion makes a wrong navigation target fail here, instead of building the expected
     * screen from an intent meant for another one.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Before
    public void enableClicks() throws Exception {
        // Reuses DrawerJobsTest's setup, so debounced clicks work in these screens as well.
        new DrawerJobsTest().enableClicks();
    }

    /**
     * Returns the intent the tap started, or null when the tap started nothing.
     */
    private static Intent click(Activity activity, int id) {
        tap(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of one view of the row at position, after a layout pass of the list. */
    private static String row(RecyclerView list, int position, int id) {
        // A measure and a layout make the list create its view holders; without them,
        // findViewHolderForAdapterPosition returns null, even after the adapter has its data.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's items, so it changes as soon as the answer is bound, whether or not
        // rows are laid out.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void messagesShowSystemThenOrderMessages() {
        Store.User user = login(OWNER, 1);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("title", "司机已接单");
        msg.put("content", "订单已由司机接单");
        msg.put("create_time", "2024-06-01 10:00");
        user.messages.add(msg);
        MessageActivity messages = open(MessageActivity.class, pick(home(), R.id.menu_message));
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // The system tab lists three entries from the server's seed; the message added to the user
        // shows only under order messages.
        waitUntil(() -> count(list) == 3);
        assertEquals("新用户注册即可下单，起步价5公里以内", row(list, 0, R.id.message_title));

        tap(messages, R.id.order_message);
        waitUntil(() -> count(list) == 1);
        assertEquals("司机已接单", row(list, 0, R.id.message_title));
    }

    @Test
    public void myDriversListAddsByPhoneAndRefusesAStranger() {
        Store.User user = login(OWNER, 1);
        Store.User first = server.addUser("13900000001", "123456");
        server.addUser("13900000002", "123456");
        // Both users are made drivers, but only the first is already in the owner's list, so the
        // list starts with one row.
        server.setDriverStatus("13900000001", "1");
        server.setDriverStatus("13900000002", "1");
        user.myDrivers.add(first.id);
        MyDriverActivity drivers = open(MyDriverActivity.class, pick(home(), R.id.menu_siji));
        RecyclerView list = drivers.findViewById(R.id.rv_driver);
        waitUntil(() -> count(list) == 1);

        // The add dialog takes a phone number; a registered driver's number raises the count to 2.
        tap(drivers, R.id.collect_driver);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900000002");
        dialog.findViewById(R.id.btn_collect).performClick();
        waitUntil(() -> count(list) == 2);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        tap(drivers, R.id.collect_driver);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13700000000");
        dialog.findViewById(R.id.btn_collect).performClick();
        // An unregistered number only gets a toast; the Store's list keeps its two drivers.
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, user.myDrivers.size());
    }

    @Test
    public void myDriversSearchByTextTypedAndOpenADriversPage() {
        Store.User user = login(OWNER, 1);
        Store.User first = server.addUser("13900000001", "123456");
        Store.User second = server.addUser("13900000002", "123456");
        server.setDriverStatus("13900000001", "1");
        server.setDriverStatus("13900000002", "1");
        user.myDrivers.add(first.id);
        user.myDrivers.add(second.id);
        // not resumed: onResume asks for the list a second time, whose late answer would undo the search
        MyDriverActivity drivers = Robolectric.buildActivity(MyDriverActivity.class, pick(home(), R.id.menu_siji))
                .create().start().visible().get();
        RecyclerView list = drivers.findViewById(R.id.rv_driver);
        waitUntil(() -> count(list) == 2);

        EditText search = drivers.findViewById(R.id.et_search);
        search.setText("13900000002");
        // Sends the keyboard's search action, which is what starts the search on this screen.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> count(list) == 1);
        assertEquals("13900000002", row(list, 0, R.id.driver_phone));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(drivers).getNextStartedActivity();
        // A row click passes the driver's user id as "driver_id".
        assertEquals(second.id, intent.getIntExtra("driver_id", 0));
        MyDirverHomeActivity page = open(MyDirverHomeActivity.class, intent);
        TextView name = page.findViewById(R.id.dirver_name_phone);
        // The driver page shows the nickname and phone together in one view, with the phone in
        // full-width brackets.
        waitUntil(() -> (second.nickname + " （13900000002）").contentEquals(name.getText()));
        assertEquals(second.carInfo.get("plate_num"), ((TextView) page.findViewById(R.id.car_num)).getText().toString());
    }

    @Test
    public void editProfileSavesAvatarNameSexAndTheDrawerShowsIt() throws Exception {
        Store.User user = login(OWNER, 1);
        HomeActivity home = home();
        SetActivity set = open(SetActivity.class, pick(home, R.id.menu_setting));
        ChangeInfoActivity info = open(ChangeInfoActivity.class, click(set, R.id.rl_up_info));
        EditText name = info.findViewById(R.id.et_name);
        // Waits for the profile to load, so the typed name is not overwritten by a late answer.
        waitUntil(() -> user.nickname.contentEquals(name.getText()));

        pickImage(info, R.id.rl_head);
        waitUntil(() -> DrawerJobsTest.firstUpload(server) != null);
        String avatar = DrawerJobsTest.firstUpload(server);
        // Saving before the screen has stored the upload's URL would send the old avatar, so the
        // test waits until a field holds it.
        waitUntilKept(info, avatar);
        name.setText("张三");
        ((RadioButton) info.findViewById(R.id.rb_woman)).setChecked(true);
        tap(info, R.id.btn_save);
        waitUntil(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Checking the woman radio button is stored as sex 2.
        assertEquals("张三|2|" + avatar, user.nickname + "|" + user.sex + "|" + user.avatar);

        tap(home, R.id.navigation_mine);
        // The drawer header shows the new nickname after the mine tab is opened again.
        waitUntil(() -> "张三".contentEquals(((TextView) home.findViewById(R.id.head_phone)).getText()));
    }

    @Test
    public void changePasswordWithSmsCodeThenLoginWithIt() {
        login(OWNER, 1);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        ChangePwOneActivity pw = open(ChangePwOneActivity.class, click(set, R.id.rl_up_pw));
        assertEquals(OWNER, ((TextView) pw.findViewById(R.id.tv_phone)).getText().toString());
        tap(pw, R.id.getCode);
        // The code is read from what the server sent, not guessed, and then typed in.
        waitUntil(() -> server.lastSmsCode(OWNER) != null);
        type(pw, R.id.et_code, server.lastSmsCode(OWNER));
        type(pw, R.id.et_password, "newpass88");
        type(pw, R.id.et_repassword, "newpass88");
        tap(pw, R.id.btn_confirm);
        waitUntil(pw::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        MyApp.myApp.saveBoolean("isLogin", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, OWNER);
        type(login, R.id.et_password, "newpass88");
        tap(login, R.id.login1);
        // A successful login with the new password shows up as HomeActivity being started.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutOpensAgreementTwoAndAccountNoticeShowsTheContact() {
        login(OWNER, 1);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Intent about = click(set, R.id.rl_about_us);
        // The about page is agreement type 2 and shows its title without a server wait.
        assertEquals(2, about.getIntExtra("type", 0));
        XieYiActivity page = open(XieYiActivity.class, about);
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.xieyi_name)).getText().toString());

        // Account cancellation opens a notice dialog with contact details instead of deleting
        // anything.
        tap(set, R.id.rl_cancellation);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.one_dialog_title);
        assertEquals("如需注销账号请联系客服 邮箱：support@contact.example", notice.getText().toString());
    }

    @Test
    public void logoutClearsTheSessionAndTheLoginScreenStays() {
        login(OWNER, 1);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set, R.id.rl_logout);
        // comment_right confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_right).performClick();
        LoginActivity login = open(LoginActivity.class, shadowOf(set).getNextStartedActivity());
        assertFalse(MyApp.myApp.getBoolean("isLogin"));
        assertNull(MyApp.myApp.getToken());
        // The login screen neither moves on nor closes, because no session is left.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void otherOpensBothAgreementsAndTheCarFeeTiers() {
        login(OWNER, 1);
        UserOtherActivity other = open(UserOtherActivity.class, pick(home(), R.id.menu_qita));
        // The service agreement is type 3 and the privacy agreement is type 1.
        assertEquals(3, click(other, R.id.rl_service_agreement).getIntExtra("type", 0));
        assertEquals(1, click(other, R.id.rl_privacy_agreement).getIntExtra("type", 0));
        CarFeesActivity fees = open(CarFeesActivity.class, click(other, R.id.rl_fees));
        TextView start = fees.findViewById(R.id.f_5_price);
        // The first car category's tiers: 60元 for the start, then 5 and 4 元 per kilometre.
        waitUntil(() -> "60元".contentEquals(start.getText()));
        assertEquals("5元/公里|4元/公里", ((TextView) fees.findViewById(R.id.f_5_10_price)).getText() + "|"
                + ((TextView) fees.findViewById(R.id.f_10_price)).getText());
        tap(fees, R.id.iv_right);
        assertEquals("120元|15方", start.getText() + "|" + ((TextView) fees.findViewById(R.id.tiji)).getText());
        // The arrows stop at the third category and at the first.
        tap(fees, R.id.iv_right);
        tap(fees, R.id.iv_right);
        assertEquals("260元", start.getText().toString());
        tap(fees, R.id.iv_left);
        tap(fees, R.id.iv_left);
        tap(fees, R.id.iv_left);
        assertEquals("60元", start.getText().toString());
    }

    @Test
    public void carFeesOfOneTypeWithoutTiers() {
        login(OWNER, 1);
        JsonArray types = server.seedList("car_types");
        // Index 2 goes before index 1, so the third type is not shifted into slot 1 before it is
        // removed; only the first type is left.
        types.remove(2);
        types.remove(1);
        // With no tiers, the fee block is hidden.
        types.get(0).getAsJsonObject().add("tiers", new JsonArray());
        CarFeesActivity fees = Robolectric.buildActivity(CarFeesActivity.class).create().get();
        fees.findViewById(R.id.iv_right).performClick();   // before the types have come
        TextView size = fees.findViewById(R.id.chicun);
        waitUntil(() -> "2.7*1.5*1.2米".contentEquals(size.getText()));
        // The size text shows the only type; its fee block stays GONE.
        assertEquals(View.GONE, fees.findViewById(R.id.ll_car_fees).getVisibility());
        tap(fees, R.id.iv_right);   // no second type: the arrow stays
        assertEquals("4.8方", ((TextView) fees.findViewById(R.id.tiji)).getText().toString());
    }

    @Test
    public void badInputIsRefusedAndTheScreenStays() {
        Store.User user = login(OWNER, 1);
        ChangePwOneActivity pw = Robolectric.buildActivity(ChangePwOneActivity.class).setup().get();
        // Mismatched passwords are refused on the screen before any request is sent.
        type(pw, R.id.et_code, "1234");
        type(pw, R.id.et_password, "newpass88");
        type(pw, R.id.et_repassword, "newpass89");
        tap(pw, R.id.btn_confirm);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // No code was asked for: the server refuses and the password stays.
        type(pw, R.id.et_repassword, "newpass88");
        tap(pw, R.id.btn_confirm);
        waitUntil(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        // The Store still holds the signup password, so nothing was changed on the server.
        assertEquals("123456", user.password);
        assertFalse(pw.isFinishing());

        MyDriverActivity drivers = Robolectric.buildActivity(MyDriverActivity.class).setup().get();
        tap(drivers, R.id.collect_driver);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("1390000000");
        dialog.findViewById(R.id.btn_collect).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
