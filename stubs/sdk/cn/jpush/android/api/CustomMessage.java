package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK (a push service): a pushed custom message, as JPushMessageReceiver
 * reads it from the broadcast (see there for the extra keys).
 */
public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
