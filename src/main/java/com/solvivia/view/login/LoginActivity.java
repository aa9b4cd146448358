/*
 * Login screen with a password mode and an SMS-code mode, switched by toggling which of the two
 * layouts is visible. Taps are checked locally (11-character phone, non-empty password or code)
 * and then passed to LoginPersenter. The presenter answers through getCode, getpassWordLogin or
 * getcodeLogin. A successful login stores the session in MyApp and shared preferences, registers a
 * JPush alias from the user id, opens HomeActivity and finishes. A successful code request starts
 * a 60-second countdown on the send button. On start, a first-run privacy dialog appears, or a
 * stored login skips straight to HomeActivity.
 */
package com.solvivia.view.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.login.LoginContract;
import com.solvivia.model.bean.GetCodeBean;
import com.solvivia.model.bean.LoginBean;
import com.solvivia.model.bean.RegisterBean;
import com.solvivia.persenter.login.LoginPersenter;
import com.solvivia.utils.ActivityManager;
import com.solvivia.utils.RXSPTool;
import com.solvivia.utils.UIUtils;
import com.solvivia.widget.YinSiUtils;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.login1)
    TextView login1;
    @BindView(R.id.passwordLogin)
    LinearLayout passwordLogin;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.login2)
    TextView login2;
    @BindView(R.id.codeLogin)
    ConstraintLayout codeLogin;
    /**
     * Set in initView and used by initData for a preference read.
     */
    private Context mContext;

    /**
     * Time of the last back press that showed the exit toast; 0 before any press.
     */
    private long mExitTime;

    /**
     * Created inside changeSendCodeBtn, and cancelled either when the countdown passes zero or in
     * onDestroy.
     */
    private Timer mTimer;
    /**
     * Countdown value, decremented on the Timer's thread and emitted to the subscriber.
     */
    int time;
    /**
     * Kept so onDestroy can unsubscribe from the countdown.
     */
    private Subscription mSubscription;
    /**
     * Copied from the latest successful login; its decimal string is the JPush alias.
     */
    private int user_id;

    @Override
    protected IPersenter initPersenter() {
        return new LoginPersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click listeners through LoginActivity_ViewBinding; they stay null
        // until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void initData() {
        // When the stored flag reads false, only the privacy dialog is shown, and its Agree
        // callback is empty, so no auto-login happens on this path.
        boolean isFirst = RXSPTool.getBoolean(this, "isfirst");
        if (!isFirst) {
            YinSiUtils.showCompleteDialog(this, new YinSiUtils.YinSiCallback() {
                @Override
                public void Agree() {

                }
            });
        } else {
            // Only when the flag is true does a stored login open HomeActivity; finish removes
            // this screen so back does not return to it.
            boolean isLogin = MyApp.myApp.getBoolean("isLogin");
            if (isLogin) {
                Log.i("TAG", "initView: " + RXSPTool.getInt(mContext, "identity"));
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the activity never finishes this way. For
            // example, a press at 0 ms shows the toast, a second at 1500 ms closes all activities,
            // and one at 2500 ms would show the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityManager.closeAll();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getRegister(RegisterBean register) {

    }

    @OnClick({R.id.getCode, R.id.login1, R.id.login2, R.id.tv_goRegister1, R.id.tv_goRegister2, R.id.tv_code_login, R.id.tv_paw_login})
    public void onClick(View view) {
        // All three inputs are read on every click, even for buttons that use none of them.
        String phone = etPhone.getText().toString().trim();
        String pawword = etPassword.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.getCode:
                // Only the length is checked: "1380013800" (10 characters) is rejected, while any
                // 11 characters pass.
                if (phone.length() != 11) {
                    UIUtils.showToast("手机格式有误");
                    return;
                } else {
                    ((LoginPersenter) persenter).getCode(phone, "default");
                }
                break;
            case R.id.tv_paw_login:
                // The two login forms are swapped purely by visibility; their inputs keep their
                // text.
                passwordLogin.setVisibility(View.VISIBLE);
                codeLogin.setVisibility(View.GONE);
                break;
            case R.id.tv_code_login:
                passwordLogin.setVisibility(View.GONE);
                codeLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_goRegister1:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_goRegister2:
                Intent intent2 = new Intent(this, RegisterActivity.class);
                startActivity(intent2);
                break;
            case R.id.login1:
                // Password login needs the same 11-character phone plus a non-empty trimmed
                // password before the presenter is called.
                if (phone.length() != 11) {
                    UIUtils.showToast("手机格式有误");
                    return;
                } else if (TextUtils.isEmpty(pawword)) {
                    UIUtils.showToast("请输入密码");
                    return;
                } else {
                    ((LoginPersenter) persenter).getpassWordLogin(phone, pawword);
                }
                break;
            case R.id.login2:
                // Code login needs the 11-character phone plus a non-empty trimmed code.
                if (phone.length() != 11) {
                    UIUtils.showToast("手机格式有误");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    UIUtils.showToast("请输入验证码");
                    return;
                } else {
                    ((LoginPersenter) persenter).getcodeLogin(phone, code);
                }
                break;

        }
    }

    private void changeSendCodeBtn() {
        // Countdown: time starts at 60 and the Timer fires every 1000 ms with no initial delay,
        // emitting 59, 58, … 0, then -1. The button is disabled showing "59s" to "0s"; at -1 the
        // timer is cancelled and the button re-enabled, so a new request starts the only timer.
        mSubscription = Observable.create((Subscriber<? super Integer> subscriber) -> {
            time = 60;
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's thread; observeOn moves each value to the main thread
                    // before the button is touched.
                    subscriber.onNext(--time);
                }
            };
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 0, 1000);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (integer >= 0) {
                        getCode.setEnabled(false);
                        getCode.setTextColor(Color.parseColor("#FFFFFF"));
                        getCode.setText(String.valueOf(integer) + "s");
                    } else {
                        mTimer.cancel();
                        getCode.setEnabled(true);
                        getCode.setTextColor(Color.parseColor("#CCCCCC"));
                        getCode.setText("重新获取");
                    }
                }, throwable -> {
                    // A failure is only logged, which would leave the button in its current state.
                    Log.i("tag", "changeSendCodeBtn: " + throwable.getLocalizedMessage());
                });

    }

    @Override
    public void getCode(GetCodeBean getCodeBean) {
        // The countdown starts only after the server answers code 1, so a failed request leaves
        // the button enabled.
        if (getCodeBean.getCode() == 1) {
            UIUtils.showToast(getCodeBean.getMsg());
            changeSendCodeBtn();
            // getData() must be non-null on a success code, or this log line throws.
            Log.i("tagg", "SendDataReturn: " + getCodeBean.getData().getPhone());
        } else {
            UIUtils.showToast(getCodeBean.getMsg());
        }
    }

    @Override
    public void getcodeLogin(LoginBean login) {
        if (login.getCode() == 1) {
            LoginBean.DataBean data = login.getData();
            Log.i("TAG", "getpassWordLogin: " + data.getAvatar() + data.getMobile() + data.getNickname());

            // Both login handlers store the same session values in MyApp and preferences before
            // leaving.
            MyApp.myApp.saveBoolean("isLogin", true);
            MyApp.myApp.setUid(data.getUser_id());
            MyApp.myApp.setToken(data.getToken());
            MyApp.myApp.setPhone(data.getMobile());
            MyApp.myApp.setAvatar(data.getAvatar());
            MyApp.myApp.setName(data.getNickname());
            RXSPTool.putString(this, "avatar", data.getAvatar());
            RXSPTool.putString(this, "name", data.getNickname());
            // Must be set before isSetAliAs, which reads it to build the alias.
            user_id = data.getUser_id();

            // Alias registration is not waited on. HomeActivity is opened right below, so a
            // code-0 alias result, arriving after finish, does not open it again.
            isSetAliAs();

            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP removes any activities above an existing HomeActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            UIUtils.showToast(login.getMsg());
        }
    }

    @Override
    public void getpassWordLogin(LoginBean login) {
        if (login.getCode() == 1) {
            LoginBean.DataBean data = login.getData();
            Log.i("TAG", "getpassWordLogin: " + data.getAvatar() + data.getMobile() + data.getNickname());

            // Same session steps as the code login.
            MyApp.myApp.saveBoolean("isLogin", true);
            MyApp.myApp.setUid(data.getUser_id());
            MyApp.myApp.setToken(data.getToken());
            MyApp.myApp.setPhone(data.getMobile());
            MyApp.myApp.setAvatar(data.getAvatar());
            MyApp.myApp.setName(data.getNickname());
            RXSPTool.putString(this, "avatar", data.getAvatar());
            RXSPTool.putString(this, "name", data.getNickname());
            user_id = data.getUser_id();

            // Started before leaving; its result comes back through mAliasCallback.
            isSetAliAs();

            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            UIUtils.showToast(login.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running ends with the screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    private void isSetAliAs() {
        // Sets the user id as the alias with null tags; the result arrives in mAliasCallback.
        JPushInterface.setAliasAndTags(getApplicationContext(), user_id+"", null, mAliasCallback);
    }

    /**
     * Repeats the alias request when MSG_SET_ALIAS arrives. The no-argument Handler binds to the
     * looper of the thread that builds the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), user_id+"", null, mAliasCallback);
                    break;
            }
        }
    };

    /**
     * Message id used only to schedule the alias retry through mHandler.
     */
    private final static int MSG_SET_ALIAS = 121;
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 is success, and 6002 is retried. Each timeout schedules one more attempt, and
            // this code sets no limit on how many. All other codes are only logged.
            switch (code) {
                case 0:
                    Log.i("tag", "别名设置成功");
                    // The logins open HomeActivity themselves and finish before this result.
                    if (!isFinishing()) {
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case 6002:
                    // timed out: retry setting the alias after a short delay
                    Log.i("tag", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 1000 * 2 gives a 2000 ms delay before the handler asks again with the
                    // current user_id.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS), 1000 * 2);
                    break;
                default:
                    Log.e("tag", "Failed with errorCode = " + code);
            }
        }
    };

}
