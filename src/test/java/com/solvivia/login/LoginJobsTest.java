/*
 * Tests the launcher screen's login flows end to end against the stub server. The flows are the
 * first-start privacy dialog, password and SMS-code login, the code countdown, registration, the
 * input checks made before sending, skipping login when a login is already stored, and double-back
 * exit. Each test starts LoginActivity through launch or a controller, types with type, clicks
 * with click so the main looper runs after each tap, and checks results through toasts, started
 * Intents, the MyApp preferences and the server's Store. consent is called first in most tests,
 * after which no privacy dialog is expected in their flow. firstStartPrivacyDialog omits it and
 * expects the dialog.
 */
package com.solvivia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.utils.RXSPTool;
import com.solvivia.view.login.LoginActivity;
import com.solvivia.view.login.RegisterActivity;
import com.solvivia.view.owner.activity.XieYiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;

/**
 * The login jobs, each from the launcher (LoginActivity) against the replacement server.
 */
public class LoginJobsTest extends JobTest {

    /**
     * Phone shared by the tests. It is 11 digits; checksBeforeSending drops the last digit to get
     * one the screen refuses.
     */
    private static final String PHONE = "13912345678";

    private LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets the text directly without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, then the looper runs (ButterKnife ignores a second click until its post has run). */
    private static void click(Activity a, int id) {
        // performClick returns true only if a click listener handled the tap, so a view with no
        // listener fails here.
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(Activity from, Class<?> to) {
        // Takes the Intent off the queue, so a second call sees the next started screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(to.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstStartPrivacyDialog() {
        // No consent has been given, so the privacy dialog must show when the screen starts.
        LoginActivity login = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.pop_yinsi).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), next.getComponent().getClassName());
        // The two links open XieYiActivity with type 1 and type 3.
        assertEquals(1, next.getIntExtra("type", 0));
        dialog.findViewById(R.id.pop_fuwu).performClick();
        assertEquals(3, shadowOf(login).getNextStartedActivity().getIntExtra("type", 0));

        // Decline ends the process: System.exit(0), caught here so the test JVM lives on.
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, including restoring the old manager in finally.
        // checkExit throws, so System.exit becomes an exception that carries its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.pop_tui).performClick();
            fail("decline did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Declining leaves isfirst false.
        assertFalse(RXSPTool.getBoolean(login, "isfirst"));

        // The same dialog is used after the decline, because the exit did not happen. Agreeing
        // dismisses it, sets isfirst true and keeps the login screen open.
        dialog.findViewById(R.id.pop_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(RXSPTool.getBoolean(login, "isfirst"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLogin() {
        consent();
        Store.User user = server.addUser(PHONE, "pass123");
        LoginActivity login = launch();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "wrong");
        click(login, R.id.login1);
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must start no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_password, "pass123");
        click(login, R.id.login1);
        waitUntil(login::isFinishing);
        assertStarted(login, HomeActivity.class);
        assertTrue(MyApp.myApp.getBoolean("isLogin"));
        assertEquals(user.id, (int) MyApp.myApp.getUid());
        assertEquals(PHONE, MyApp.myApp.getPhone());
        assertFalse(MyApp.myApp.getToken().isEmpty());
        // The alias passed to JPushInterface is the user id as a string.
        assertEquals(String.valueOf(user.id), JPushInterface.alias);
    }

    @Test
    public void smsCodeLogin() {
        consent();
        Store.User user = server.addUser(PHONE, "pass123");
        LoginActivity login = launch();
        click(login, R.id.tv_code_login);
        // The code-login tab swaps which form is visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.codeLogin).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.passwordLogin).getVisibility());

        type(login, R.id.et_phone, PHONE);
        click(login, R.id.getCode);
        TextView button = login.findViewById(R.id.getCode);
        // The button shows the seconds left and stays disabled. Seeing 58s after 59s shows the
        // countdown is still running.
        waitUntil(() -> "59s".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> "58s".equals(button.getText().toString()));

        // The code is read from what the server issued for this phone.
        type(login, R.id.et_code, server.lastSmsCode(PHONE));
        click(login, R.id.login2);
        waitUntil(login::isFinishing);
        assertStarted(login, HomeActivity.class);
        assertEquals(user.id, (int) MyApp.myApp.getUid());
        assertTrue(MyApp.myApp.getBoolean("isLogin"));
    }

    @Test
    public void codeCountdownKeepsItsPaceAndEndsWithTheScreen() throws Exception {
        consent();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.getCode);
        TextView button = login.findViewById(R.id.getCode);
        waitUntil(() -> "59s".equals(button.getText().toString()));
        Field time = LoginActivity.class.getDeclaredField("time");
        time.setAccessible(true);
        // Setting the field to 0 ends the countdown without waiting a minute.
        time.setInt(login, 0);   // the minute is over
        waitUntil(button::isEnabled);

        long start = System.currentTimeMillis();
        click(login, R.id.getCode);   // a code again
        waitUntil(() -> "57s".equals(button.getText().toString()));
        // Reaching 57s from a new countdown takes two ticks, so more than 1500 ms shows the ticks
        // come about a second apart and not faster.
        assertTrue(System.currentTimeMillis() - start > 1500);   // a second a step

        // After the screen is destroyed, the field must not change over 1.5 s, which shows the
        // countdown stopped.
        controller.pause().stop().destroy();
        int left = time.getInt(login);
        Thread.sleep(1500);
        assertEquals(left, time.getInt(login));
    }

    @Test
    public void register() {
        consent();
        LoginActivity login = launch();
        click(login, R.id.tv_goRegister1);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.getCode);
        // Waits for both the issued code and the countdown, so the code is typed only after the
        // reply has been handled.
        waitUntil(() -> server.lastSmsCode(PHONE) != null
                && "59s".equals(((TextView) register.findViewById(R.id.getCode)).getText().toString()));
        type(register, R.id.et_code, server.lastSmsCode(PHONE));
        type(register, R.id.et_password, "pass123");
        type(register, R.id.et_repassword, "pass123");
        click(register, R.id.btn_register);
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("pass123", server.user(PHONE).password);
        // Registering closes only RegisterActivity; the login screen stays.
        assertFalse(login.isFinishing());
    }

    @Test
    public void checksBeforeSending() {
        consent();
        LoginActivity login = launch();
        // The phone has 10 digits, so both the login and the send-code buttons refuse it.
        type(login, R.id.et_phone, "1391234567");
        type(login, R.id.et_password, "pass123");
        click(login, R.id.login1);
        assertEquals("手机格式有误", ShadowToast.getTextOfLatestToast());
        click(login, R.id.getCode);
        assertEquals("手机格式有误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, PHONE);
        // The password is emptied, so login1 asks for it. login2 asks for the code because no code
        // was typed.
        type(login, R.id.et_password, "");
        click(login, R.id.login1);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.login2);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Nothing was sent: no answer arrives, no code was issued, nobody was registered.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Four toasts means only the four refusals above were shown.
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(server.lastSmsCode(PHONE));
        assertNull(server.user(PHONE));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedLoginSkipsLogin() {
        // The stored login makes the screen skip the privacy dialog and go straight to the home
        // screen.
        login(PHONE, 1);
        LoginActivity login = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(login.isFinishing());
        assertStarted(login, HomeActivity.class);
    }

    @Test
    public void backTwiceClosesEveryScreen() {
        // A home screen left behind by a logout, the login screen over it.
        login(PHONE, 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clearing isLogin keeps the launcher from skipping to home, so the login screen stays up.
        MyApp.myApp.saveBoolean("isLogin", false);
        LoginActivity login = launch();

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        login.dispatchKeyEvent(back);
        // The first back only warns and leaves the screen open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.dispatchKeyEvent(back);
        assertTrue(login.isFinishing());
        // The second back finishes the home screen left underneath as well, not only the login
        // screen.
        assertTrue(home.isFinishing());
    }
}
