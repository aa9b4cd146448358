package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for the JPush SDK (a push service): the receiver a push reaches the app through. The
 * push arrives as a broadcast (the manifest lists the three actions for the app's receiver);
 * onReceive turns it into a call:
 * <ul>
 * <li>ACTION_MESSAGE_RECEIVED "cn.jpush.android.intent.MESSAGE_RECEIVED": a custom message,
 * onMessage(context, CustomMessage) with message = the String extra EXTRA_MESSAGE
 * "cn.jpush.android.MESSAGE";</li>
 * <li>ACTION_NOTIFICATION_OPENED "cn.jpush.android.intent.NOTIFICATION_OPENED": the user opened a
 * notification, onNotifyMessageOpened(context, NotificationMessage) with notificationTitle = the
 * String extra EXTRA_NOTIFICATION_TITLE "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";</li>
 * <li>ACTION_NOTIFICATION_CLICK_ACTION "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION": the
 * user tapped a notification button, onMultiActionClicked(context, intent); the intent carries
 * the button's String extra EXTRA_NOTIFICATION_ACTION_EXTRA
 * "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA" and the notification's title
 * EXTRA_NOTIFICATION_TITLE (the receiver reads the extras, so send some).</li>
 * </ul>
 * Other actions are ignored.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_NOTIFICATION_ACTION_EXTRA = "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(EXTRA_MESSAGE);
            onMessage(context, message);
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE);
            onNotifyMessageOpened(context, message);
        } else if (ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) {
            onMultiActionClicked(context, intent);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }
}
