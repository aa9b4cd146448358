package com.solvivia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvivia.apps.MyApp;
import com.solvivia.utils.RXSPTool;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.ReplacementServer;
import stubserver.Store;

/**
 * Base of the job tests: the replacement server on a loopback port, a fresh state per test, and
 * the helpers that let the app's requests come back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected ReplacementServer server;

    @Before
    public void startServer() {
        server = ReplacementServer.start();
        server.reset();
        // ButterKnife drops clicks until the main looper re-enables them; a test that ended
        // before that must not leave them off for the next one
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The privacy consent, as YinSiUtils stores it. */
    protected void consent() {
        RXSPTool.putBoolean(MyApp.getContext(), "isfirst", true);
    }

    /** A user with a stored login, as LoginActivity leaves it; identity 2 is the driver side. */
    protected Store.User login(String phone, int identity) {
        consent();
        Store.User user = server.addUser(phone, "123456");
        MyApp.myApp.saveBoolean("isLogin", true);
        MyApp.myApp.setUid(user.id);
        MyApp.myApp.setToken(server.token(phone));
        MyApp.myApp.setPhone(phone);
        RXSPTool.putInt(MyApp.getContext(), "identity", identity);
        return user;
    }

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Runs the main looper until the screen keeps the value (an upload's answer) in a field. */
    protected static void waitUntilKept(Object screen, String value) {
        waitUntil(() -> {
            for (Field f : screen.getClass().getDeclaredFields()) {
                try {
                    f.setAccessible(true);
                    if (value.equals(f.get(screen))) {
                        return true;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return false;
        });
    }
}
