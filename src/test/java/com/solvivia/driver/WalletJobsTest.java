/*
 * Runs the driver's money screens end to end against the local stub server. The screens covered
 * are the wallet, withdrawal, bank cards and a VIP's performance, income details and team orders.
 * Each test logs in with the shared JobTest helpers and seeds the server in one of two ways: it
 * writes to the server's Store objects directly, or it sends HTTP requests through post as a
 * separate client would. It then drives the activities under Robolectric and polls with waitUntil
 * until asynchronous replies reach the views. Test data comes from finishedOrder, which yields one
 * finished order worth 80.00, and from team, which builds a two-level invitation tree under the
 * logged-in user.
 */
package com.solvivia.driver;

import static com.solvivia.driver.CertificationJobsTest.home;
import static com.solvivia.driver.CertificationJobsTest.row;
import static com.solvivia.driver.CertificationJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.persenter.driver.AddBankCardActivity;
import com.solvivia.utils.RXSPTool;
import com.solvivia.view.driver.activity.BankCardActivity;
import com.solvivia.view.driver.activity.MyPerformanceActivity;
import com.solvivia.view.driver.activity.SZMXActivity;
import com.solvivia.view.driver.activity.TeamOrderActivity;
import com.solvivia.view.driver.activity.TiXianActivity;
import com.solvivia.view.driver.activity.WalletActivity;
import com.solvivia.view.owner.activity.CommitSuccessActivity;
import com.solvivia.view.owner.activity.InviteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.Store;

/** The driver's wallet, withdrawal, bank cards, and a VIP's performance and team. */
public class WalletJobsTest extends JobTest {
    /**
     * Phone of the logged-in user in every test; server.user(PHONE) later reads back what the
     * screens sent.
     */
    private static final String PHONE = "13800000021";

    @Test
    public void walletFromDrawerShowsBalanceAndRowsByType() {
        // The finished order is carried by this user, so the wallet shows its 80.00 as income.
        Store.User me = login(PHONE, 2);
        finishedOrder(me.id, "13800000029");
        // drawer clicks the menu item on a freshly built home screen and hands back the started
        // Intent, so the wallet opens the way a user would reach it.
        WalletActivity wallet = open(WalletActivity.class, drawer(home(), R.id.menu_money));
        TextView money = wallet.findViewById(R.id.tv_money);
        // The balance arrives by an asynchronous request, so the test polls rather than reading it
        // once.
        waitUntil(() -> "80.00".equals(money.getText().toString()));
        RecyclerView rows = wallet.findViewById(R.id.rv_wallte);
        assertEquals("订单收入", ((TextView) row(rows, 0).findViewById(R.id.wallte_name)).getText().toString());
        // The filter has no withdrawal rows because nothing has been withdrawn yet, and switching
        // back shows the single income row again.
        tap(wallet, R.id.tv_tixian);
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        tap(wallet, R.id.tv_shouru);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void withdrawalGoesToThePickedCard() {
        Store.User me = login(PHONE, 2);
        finishedOrder(me.id, "13800000029");
        // Adds the card straight through the API so that the card list has one row without going
        // through AddBankCardActivity.
        post(MyApp.myApp.getToken(), "Cash/add_card", "username", "张三", "mobile", PHONE, "carkname", "工商银行", "cark_num", "6222020200112233");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitUntil(() -> "80.00".equals(((TextView) wallet.findViewById(R.id.tv_money)).getText().toString()));
        tap(wallet, R.id.btn_tixian);
        TiXianActivity tixian = open(TiXianActivity.class, shadowOf(wallet).getNextStartedActivity());

        tap(tixian, R.id.rl_addbank);
        // The Intent is kept because receiveResult must be given the same Intent that started the
        // card screen.
        Intent toCards = shadowOf(tixian).getNextStartedActivity();
        BankCardActivity cards = open(BankCardActivity.class, toCards);
        // Tapping the first card sets the card screen's result.
        tap(row(cards.findViewById(R.id.rv_bank), 0));
        // Robolectric does not return results between activities by itself, so the card screen's
        // result code and Intent are handed back to TiXianActivity by hand.
        shadowOf(tixian).receiveResult(toCards, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        // The label is the bank name plus the last four digits of the card number, so
        // 6222020200112233 shows as 2233.
        assertEquals("工商银行(2233)", ((TextView) tixian.findViewById(R.id.tv_bank_info)).getText().toString());
        ((EditText) tixian.findViewById(R.id.et_money)).setText("50");
        tap(tixian, R.id.withdraw_btn);
        // The withdrawal request is asynchronous, and the success screen starts only when the
        // server replies.
        waitUntil(() -> shadowOf(tixian).peekNextStartedActivity() != null);

        assertEquals(CommitSuccessActivity.class.getName(), shadowOf(tixian).getNextStartedActivity().getComponent().getClassName());
        Store.Withdrawal w = server.user(PHONE).withdrawals.get(0);
        // The server must record the card that was picked in the list, matched by its id.
        assertEquals(server.user(PHONE).cards.get(0).id, w.cardId);
        assertEquals("50", w.money.toPlainString());
    }

    @Test
    public void withdrawalRefusedOverTheBalanceOrWithoutCard() {
        login(PHONE, 2);
        // The balance is passed in the Intent, so this screen needs no server data for these
        // checks.
        TiXianActivity tixian = open(TiXianActivity.class, new Intent().putExtra("money", "80.00"));
        EditText amount = tixian.findViewById(R.id.et_money);
        amount.setText("80.01");
        tap(tixian, R.id.withdraw_btn);
        // Each toast is asserted right after the tap without waiting, so these checks run on the
        // main thread before any request is made. 80.01 is over the 80.00 balance.
        assertEquals("提现金额大于账户余额", ShadowToast.getTextOfLatestToast());
        // An amount equal to the balance passes the balance check, so the missing card is what
        // stops it.
        amount.setText("80");
        tap(tixian, R.id.withdraw_btn);
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        // With a 0.00 balance the screen refuses before it even reads an amount.
        tixian = open(TiXianActivity.class, new Intent().putExtra("money", "0.00"));
        tap(tixian, R.id.withdraw_btn);
        assertEquals("没有账户余额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankCardAddedThenDeleted() {
        login(PHONE, 2);
        ActivityController<BankCardActivity> list = Robolectric.buildActivity(BankCardActivity.class).setup();
        tap(list.get(), R.id.btn_addbank);
        AddBankCardActivity add = open(AddBankCardActivity.class, shadowOf(list.get()).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_add_bank_name)).setText("建设银行");
        ((EditText) add.findViewById(R.id.et_add_user_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_add_bank_phone)).setText(PHONE);
        tap(add, R.id.btn_addbank_confrim);
        // The card number is empty, and it is the one field left blank.
        assertEquals("请输入开户银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_add_bank_no)).setText("622700123");
        tap(add, R.id.btn_addbank_confrim);
        // A 9-digit number is refused on the device.
        assertEquals("银行卡号不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_add_bank_no)).setText("62270012345");   // the server refuses it
        tap(add, R.id.btn_addbank_confrim);
        // The server's refusal comes back as its own message. The progress dialog must then be
        // dismissed and the screen must stay open for another try.
        waitUntil(() -> "银行卡号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_add_bank_no)).setText("6227001234567890");
        tap(add, R.id.btn_addbank_confrim);
        // A 16-digit number is accepted, and the screen closes once the server answers.
        waitUntil(add::isFinishing);
        assertEquals("6227001234567890", server.user(PHONE).cards.get(0).carkNum);

        // Pausing and resuming the list makes it load again, as it would when returning from the
        // add screen.
        list.pause().resume();
        View card = row(list.get().findViewById(R.id.rv_bank), 0);
        assertEquals("建设银行", ((TextView) card.findViewById(R.id.bank_name)).getText().toString());
        tap(card.findViewById(R.id.bank_delete));
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting goes through the server, so the stored list of cards must be empty afterwards.
        assertEquals(0, server.user(PHONE).cards.size());
    }

    @Test
    public void vipPerformanceShowsTeamAndSwitchesLists() {
        // team() leaves two members under this user: 13800000022 directly and 13800000023 through
        // 13800000022.
        Store.User me = team();
        HomeActivity home = home();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mine);
        // Selecting the mine tab makes the home screen fetch the profile. Waiting until the avatar
        // is stored in preferences shows that the reply has been handled before the drawer item is
        // used.
        waitUntil(() -> me.avatar.equals(RXSPTool.getString(home, "avatar")));
        MyPerformanceActivity perf = open(MyPerformanceActivity.class, drawer(home, R.id.menu_join));
        TextView teamNum = perf.findViewById(R.id.team_num);
        // The count 2 is the direct member plus the indirect one.
        waitUntil(() -> "2".equals(teamNum.getText().toString()));
        assertEquals("1", ((TextView) perf.findViewById(R.id.tv_new_addnum)).getText().toString());
        // The phone shown at the top is the direct member's.
        assertEquals("电话：13800000022", ((TextView) perf.findViewById(R.id.tv_userPhone)).getText().toString());
        View zhi = perf.findViewById(R.id.rv_zhi), jian = perf.findViewById(R.id.rv_jian);
        assertEquals("电话：13800000022", ((TextView) row((RecyclerView) zhi, 0).findViewById(R.id.tv_phone)).getText().toString());
        // The two lists share one place on screen: the two tabs swap which RecyclerView is visible
        // and which is gone.
        tap(perf, R.id.tv_jianjie);
        assertEquals(View.VISIBLE, jian.getVisibility());
        assertEquals(View.GONE, zhi.getVisibility());
        assertEquals("电话：13800000023", ((TextView) row((RecyclerView) jian, 0).findViewById(R.id.tv_phone)).getText().toString());
        tap(perf, R.id.tv_zhijie);
        assertEquals(View.VISIBLE, zhi.getVisibility());
        assertEquals(View.GONE, jian.getVisibility());

        tap(perf, R.id.szmx);
        assertEquals(SZMXActivity.class.getName(), shadowOf(perf).getNextStartedActivity().getComponent().getClassName());
        tap(perf, R.id.teamOrder);
        // The team-order screen is started with type 2, which the team-order test also passes.
        assertEquals(2, shadowOf(perf).getNextStartedActivity().getIntExtra("type", 0));
        tap(perf, R.id.btn_share);
        assertEquals(InviteActivity.class.getName(), shadowOf(perf).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incomeDetailsAndTeamOrdersByTab() {
        team();
        SZMXActivity details = Robolectric.buildActivity(SZMXActivity.class).setup().get();
        RecyclerView rows = details.findViewById(R.id.rv_szmx);
        // The single income row is +4.00 and comes from the order placed by the direct member. As
        // in the wallet, the withdrawal filter empties the list and the income filter brings the
        // row back.
        assertEquals("+4.00", ((TextView) row(rows, 0).findViewById(R.id.tv_money)).getText().toString());
        tap(details, R.id.tv_tixian);
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        tap(details, R.id.tv_shouru);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        // Opened directly with the same type extra the performance screen sends.
        TeamOrderActivity orders = open(TeamOrderActivity.class, new Intent().putExtra("type", 2));
        View one = row(orders.findViewById(R.id.rv_zhi), 0);
        assertEquals("+4.00", ((TextView) one.findViewById(R.id.tv_money)).getText().toString());
        // Both totals are shown with two leading spaces. The indirect total is 0.00 because the
        // indirect member placed no orders.
        assertEquals("  4.00", ((TextView) orders.findViewById(R.id.tv_zhi)).getText().toString());
        assertEquals("  0.00", ((TextView) orders.findViewById(R.id.tv_jian)).getText().toString());
        tap(orders, R.id.tv_jianjie);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.rv_jian).getVisibility());
    }

    @Test
    public void vipWithoutTeamSeesZeros() {
        Store.User me = login(PHONE, 2);
        // The user is a VIP by the join status, but no other users point to them as inviter.
        me.join = new Store.Join();
        me.join.status = 1;
        MyPerformanceActivity perf = Robolectric.buildActivity(MyPerformanceActivity.class).setup().get();
        TextView newest = perf.findViewById(R.id.tv_userPhone);
        // With no direct member the phone label shows only its prefix, and waiting for this text
        // means the reply has arrived.
        waitUntil(() -> "电话：".equals(newest.getText().toString()));
        assertEquals("0", ((TextView) perf.findViewById(R.id.team_num)).getText().toString());
    }

    /** A VIP with one direct member (who placed a finished order) and one indirect member. */
    private Store.User team() {
        // The join object with status 1 is set directly on the stored user, so the server answers
        // as for a VIP.
        Store.User me = login(PHONE, 2);
        me.join = new Store.Join();
        me.join.status = 1;
        // Setting inviterId links the users: 13800000022 is invited by this user and 13800000023
        // by 13800000022.
        server.addUser("13800000022", "123456").inviterId = me.id;
        server.addUser("13800000023", "123456").inviterId = server.user("13800000022").id;
        // A separate driver carries the direct member's order, so that order is finished without
        // adding to this user's own wallet.
        Store.User driver = server.addUser("13800000024", "123456");
        finishedOrder(driver.id, "13800000022");
        return me;
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the activity with the given Intent before returning
        // it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a drawer item of the home screen and returns the screen it opens. */
    private static Intent drawer(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.home_nav)).getMenu().performIdentifierAction(item, 0);
        // Returns the Intent the menu action started and takes it off the shadow's queue.
        return shadowOf(home).getNextStartedActivity();
    }

    /** An order of 3 km in the smallest van (80.00) placed by the owner, carried by the driver and finished. */
    private String finishedOrder(int driverId, String ownerPhone) {
        // Registers the owner before the owner's token is read, so the API calls below run as the
        // owner.
        server.addUser(ownerPhone, "123456");
        String token = server.token(ownerPhone);
        String[] ids = new String[2];
        // Two addresses are created with the same data. The first becomes the start and the second
        // the end of the order.
        for (int i = 0; i < 2; i++) {
            ids[i] = post(token, "Specar/addAddress", "name", "李四", "phone", ownerPhone, "lat", "22.54", "lng", "114.05")
                    .getAsJsonObject("data").get("address_id").getAsString();
        }
        String code = post(token, "Specar/speOrderSure", "car_typeid", "1", "phone", ownerPhone, "start_addressid", ids[0],
                "end_addressid", ids[1], "mileage", "3").getAsJsonObject("data").get("order_code").getAsString();
        // The driver is assigned and the order is set to status 11 directly on the server instead
        // of going through the app's screens.
        server.order(code).driverId = driverId;
        server.setOrderStatus(code, 11);
        return code;
    }

    /** A request to the replacement server made as another client would (not through the app). */
    private JsonObject post(String token, String path, String... kv) {
        try {
            // The token is always the first form field. kv holds name and value pairs in turn, so
            // an odd count fails when kv[i + 1] is read.
            StringBuilder body = new StringBuilder("token=" + token);
            for (int i = 0; i < kv.length; i += 2) {
                // Only the values are URL-encoded; the names are sent as written.
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            // Sends the request to the stub server on its local port under /api/.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // Any reply whose code is not 1 fails the test, and the whole reply becomes the
                // failure message.
                assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
                return reply;
            }
        } catch (java.io.IOException e) {
            // IO failures are rethrown unchecked so that callers need not declare them. An HTTP
            // error status also ends up here, because getInputStream throws on it.
            throw new IllegalStateException(e);
        }
    }
}
