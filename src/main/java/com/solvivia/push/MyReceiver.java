/*
 * Handles push events for the app and turns each one into an OrderDialogActivity, passing a string
 * as the "order_code" extra. A custom message is acted on only while the stored "isLogin" flag is
 * true. In that case it wakes and unlocks the screen, brings the app's task forward and opens the
 * dialog with the message body. Opening a notification or one of its action buttons opens the same
 * dialog with the notification title, and no login check is made on that path.
 */
package com.solvivia.push;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.solvivia.apps.MyApp;

import java.util.List;

/**
 * 自定义接收器
 */
public class MyReceiver extends JPushMessageReceiver {

    private static final String TAG = "JIGUANG-Example";
    private PowerManager mPowerManager;//电源管理器
    private PowerManager.WakeLock mWakeLock;//屏幕长亮

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.i(TAG, "onMessage: "+customMessage);
        // When the flag is false the message is only logged: the screen is not woken and no dialog
        // opens.
        if(MyApp.myApp.getBoolean("isLogin")){
            String message = customMessage.message;
            // Waking comes before the task is brought forward, so the dialog that follows is
            // started on a lit, unlocked screen.
            wakeUpAndUnlock(context);//锁屏时亮屏
            isRunningForegroundToApp(context,message);

        }
    }

    /**
     * Scans at most 20 entries from getRunningTasks and acts on the first one whose base activity
     * belongs to this package. It moves that task to the front together with home and starts the
     * dialog. If no listed task belongs to the app, the method returns without showing anything
     * and the message is dropped.
     */
    private void isRunningForegroundToApp(Context context, String message) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
// 获取应用程序
        List<ActivityManager.RunningTaskInfo> lists= am.getRunningTasks(20);
        // The return inside the loop means at most one dialog is started per message, even if
        // several tasks match.
        for(ActivityManager.RunningTaskInfo runningTaskInfo : lists){
            // 找到当前应用App

            if(runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName())){

                    Log.d(TAG, "timerTask  pid "+runningTaskInfo. id);

                    Log.d(TAG, "timerTask  processName "+runningTaskInfo.topActivity.getPackageName());

                    Log.d(TAG, "timerTask  getPackageName "+context.getPackageName());

                    // 将应用任务移到前台
                    am.moveTaskToFront(runningTaskInfo.id,ActivityManager.MOVE_TASK_WITH_HOME);

                    Intent intent=new Intent(context,OrderDialogActivity.class);
                    intent.putExtra("order_code",message);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context comes from a receiver,
                    // not an Activity. EXCLUDE_FROM_RECENTS keeps the dialog out of the
                    // recent-apps list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);


                    return;

            }
        }
    }

    /**
     * 唤醒并解锁
     *
     * @param context
     */
    public void wakeUpAndUnlock(Context context) {
        // Disables the keyguard, then takes a wake lock with ACQUIRE_CAUSES_WAKEUP so that
        // acquire() turns the screen on. The lock is released at once, so the screen is not held
        // on by this method; OrderDialogActivity keeps it on through its window flags.
        Log.i(TAG, "onMessage: 进入");
        //屏锁管理器
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //解锁
        kl.disableKeyguard();
        //获取电源管理器对象
        PowerManager pm = (PowerManager) context.getSystemService(context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.SCREEN_DIM_WAKE_LOCK, "rx.android:bright");
        //点亮屏幕
        wl.acquire();
        //释放
        wl.release();
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        // Unlike onMessage, this path does not check isLogin, and it uses the title rather than a
        // message body as the order code.
        Log.i(TAG, "onNotifyMessageOpened: "+message);
        String notificationTitle = message.notificationTitle;
        Intent intent=new Intent(context,OrderDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_code",notificationTitle);

        context.startActivity(intent);

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");

        // getExtras() is dereferenced directly, so the incoming intent must carry extras, or this
        // line throws.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        // As for an opened notification, its title is the order code for the dialog.
        Intent intent1 = new Intent(context,OrderDialogActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The dialog is started before the action extra is examined, so it opens for every button,
        // including when nActionExtra is null.
        intent1.putExtra("order_code",intent.getExtras().getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        context.startActivity(intent1);
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // The three known extras and the fallback only log which button was pressed; none of them
        // changes what is shown.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }
}
