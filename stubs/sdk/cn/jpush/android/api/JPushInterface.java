package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Stand-in for the JPush SDK (a push service). There is no push server to register with: init
 * gives this device a fixed registration id, and setAliasAndTags keeps the alias and tags in the
 * static fields alias and tags (tests read them) and answers the callback with code 0 on the
 * main looper. Pushes reach the app as broadcasts to its JPushMessageReceiver (see there).
 */
public class JPushInterface {
    /** The alias last set (the app sets the user id). */
    public static volatile String alias;
    /** The tags last set (null when none were given). */
    public static volatile Set<String> tags;

    private static final String REGISTRATION_ID = "local-registration-id";
    private static boolean debugMode;
    private static volatile boolean inited;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        inited = true;
    }

    /**
     * @return the registration id, or "" before init
     */
    public static String getRegistrationID(Context context) {
        return inited ? REGISTRATION_ID : "";
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }
}
