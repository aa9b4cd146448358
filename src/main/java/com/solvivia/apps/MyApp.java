/*
 * Sets up app-wide services and a small store of user settings. onCreate saves the application
 * context and instance in static fields and may start the speech synthesizer, push and WeChat
 * APIs. It then registers callbacks that track activities with ActivityManager. The uid, token,
 * phone, avatar and name accessors read and write the default SharedPreferences, caching each
 * value once it is read or successfully committed. saveBoolean and getBoolean use a separate file.
 * All of them depend on onCreate having set mContext and myApp first.
 */
package com.solvivia.apps;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.solvivia.utils.ActivityManager;
import com.solvivia.utils.RXSPTool;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApp extends Application {
    public static final String IsFirst = "first";
    private static Context mContext;
    public static MyApp myApp;
    private String registrationID;
    public static IWXAPI mWxApi;
    public static SpeechSynthesizer mTts;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        myApp = this;

        // The speech, push and WeChat setup runs only when RXSPTool reports isfirst as true;
        // otherwise mTts, mWxApi and registrationID stay null and the log below prints null.
        if (RXSPTool.getBoolean(this, "isfirst")) {
            //初始化科大讯飞语音合成
            SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
            initVoice();

            //初始化极光推送
            JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
            JPushInterface.init(this);
            registrationID = JPushInterface.getRegistrationID(this);

            registerToWX();
        }

        // Registered after the optional setup, so each activity created from here on is added to
        // and later removed from ActivityManager.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        Log.i("tag", "onCreate: " + registrationID);
    }

    private void initVoice() {
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(this, null);
        // If no synthesizer was created, the parameter block below is skipped and mTts stays null
        // for its static users.
        Log.i("tag", "initVoice: 5555555555");
        // 设置参数
        if (null != mTts) {
            // 设置发音人
            mTts.setParameter("voice_name", "xiaoyan");
            // 设置语速
            mTts.setParameter("speed", "40");
            // 设置音调
            mTts.setParameter("pitch", "40");
            // 设置音量
            mTts.setParameter("volume", "90");
            // 设置音频流类型
            mTts.setParameter("stream_type", "3");
        }
    }

    /**
     * 注册微信
     */
    private void registerToWX() {
        // The same app id is used to create and to register the API, which is kept in a static
        // field for other classes.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static Context getContext() {
        return mContext;
    }

    public final String PREF_UID = "uid";
    private int uid;

    public Integer getUid() {
        // A uid of 0 counts as not loaded, so while the stored value is 0 or absent, every call
        // reads the preferences again and returns 0.
        if (uid == 0) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
            uid = sp.getInt(PREF_UID, 0);
        }
        return uid;
    }

    public void setUid(int uid) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // commit writes synchronously and reports success, and the cache is updated only then, so
        // after a failed write the getter keeps returning the old value.
        Boolean isOk = sp.edit().putInt(PREF_UID, uid).commit();
        if (isOk) {
            this.uid = uid;
        }
    }

    public final String PREF_TOKEN = "token";
    private String token = null;

    public String getToken() {
        // null means not yet read, so once a token is cached, later calls skip the preferences,
        // while an absent key returns null and is re-read on every call.
        if (this.token == null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
            this.token = sp.getString(PREF_TOKEN, null);
        }
        return this.token;
    }

    public void setToken(String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        Boolean isOk = sp.edit().putString(PREF_TOKEN, token).commit();
        if (isOk) {
            this.token = token;
        }
    }

    public static final String IsLogin = "login";

    /**
     * 保存布尔键值
     *
     * @param key    键名
     * @param value  要保存的值
     */
    public void saveBoolean(String key, boolean value) {
        // These booleans live in their own preferences file named by IsLogin, not the default one
        // the other accessors use, and commit's result is ignored.
        SharedPreferences sp = myApp.getApplicationContext().getSharedPreferences(
                IsLogin, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 得到布尔键值
     * <p>键值不存在时默认为false
     */
    public boolean getBoolean(String key) {
        SharedPreferences sp = myApp.getApplicationContext().getSharedPreferences(
                IsLogin, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    public final String PREF_PHONE = "phone";
    private String phone = null;

    //设置手机号
    public void setPhone(String phone) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        Boolean isOK = sp.edit().putString(PREF_PHONE, phone).commit();
        if (isOK) {
            this.phone = phone;
        }
    }

    //得到手机号
    public String getPhone() {
        if (this.phone == null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
            this.phone = sp.getString(PREF_PHONE, null);
        }
        return this.phone;
    }

    //　网络图片
    public final String PREF_AVATAR = "avatar";
    private String avatar = null;

    /**
     * The avatar and name accessors follow the same commit-then-cache and null-means-unread
     * pattern as token and phone.
     */
    public void setAvatar(String avatar) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        Boolean isOK = sp.edit().putString(PREF_AVATAR, avatar).commit();
        if (isOK) {
            this.avatar = avatar;
        }
    }

    public String getAvatar() {
        if (this.avatar == null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
            this.avatar = sp.getString(PREF_AVATAR, null);
        }
        return this.avatar;
    }

    //　网络昵称
    public final String PREF_Name = "nickname";
    private String name = null;

    public void setName(String name) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        Boolean isOK = sp.edit().putString(PREF_Name, name).commit();
        if (isOK) {
            this.name = name;
        }
    }

    public String getName() {
        if (this.name == null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
            this.name = sp.getString(PREF_Name, null);
        }
        return this.name;
    }

    /**
     * Only creation and destruction are handled, so ActivityManager holds activities from their
     * onCreate until their onDestroy.
     */
    private ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            ActivityManager.addActivity(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {

        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {

        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {

        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            ActivityManager.removeActivity(activity);
        }
    };
}
