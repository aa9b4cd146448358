package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK (a push service): a pushed notification the user opened, as
 * JPushMessageReceiver reads it from the broadcast (see there for the extra keys).
 */
public class NotificationMessage {
    public String notificationTitle;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle + "'}";
    }
}
