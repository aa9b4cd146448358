/*
 * Runs the registration form: onClick reads and validates the inputs and calls LoginPersenter,
 * whose answers arrive in getCode and getRegister. A successful code request starts a countdown in
 * which a java.util.Timer feeds an RxJava Observable that updates the code button on the main
 * thread. onDestroy stops both the timer and the subscription. The two login callbacks belong to
 * the shared contract and stay empty here.
 */
package com.solvivia.view.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.login.LoginContract;
import com.solvivia.model.bean.GetCodeBean;
import com.solvivia.model.bean.LoginBean;
import com.solvivia.model.bean.RegisterBean;
import com.solvivia.persenter.login.LoginPersenter;
import com.solvivia.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册: phone, SMS code, password twice and an optional invitation code. A successful register
 * goes back to the login screen.
 */
public class RegisterActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.et_invitation)
    EditText etInvitation;

    private Timer mTimer;
    int time;
    /**
     * Kept so onDestroy can unsubscribe. It and mTimer are set only when a countdown starts and
     * are null until then, which is why onDestroy checks them.
     */
    private Subscription mSubscription;

    @Override
    protected IPersenter initPersenter() {
        return new LoginPersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_finish, R.id.getCode, R.id.btn_register})
    public void onClick(View view) {
        // All five fields are read and trimmed on every click, the back button included, so spaces
        // around an entry never count.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String repassword = etRepassword.getText().toString().trim();
        String tjcode = etInvitation.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.getCode:
                // Same check and same SMS event as the code login.
                if (phone.length() != 11) {
                    // Only the length is checked: a 10-character entry is refused, while any 11
                    // characters reach the presenter.
                    UIUtils.showToast("手机格式有误");
                    return;
                } else {
                    ((LoginPersenter) persenter).getCode(phone, "default");
                }
                break;
            case R.id.btn_register:
                // Checks stop at the first failure, so only one toast shows: phone length, then an
                // empty code, then an empty password, then two password entries that differ.
                if (phone.length() != 11) {
                    UIUtils.showToast("手机格式有误");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    UIUtils.showToast("请输入验证码");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    UIUtils.showToast("请输入密码");
                    return;
                } else if (!password.equals(repassword)) {
                    UIUtils.showToast("两次密码不一致");
                    return;
                } else {
                    // The invitation code is optional: an empty one is left out of the request.
                    ((LoginPersenter) persenter).getRegister(phone, password, repassword, code, TextUtils.isEmpty(tjcode) ? null : tjcode);
                }
                break;
        }
    }

    /**
     * The same 60 s countdown as LoginActivity: "59s" … "0s" disabled, then "重新获取".
     */
    private void changeSendCodeBtn() {
        // The create lambda runs on an io thread through subscribeOn, but the values come from the
        // Timer's own thread. observeOn hands each one to the main thread, where the button may be
        // touched.
        mSubscription = Observable.create((Subscriber<? super Integer> subscriber) -> {
            time = 60;
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Pre-decrement, so the first value sent is 59, not 60. Sixty ticks later the
                    // value is -1, which the else branch below uses to re-enable the button.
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
                        getCode.setEnabled(true);
                        getCode.setTextColor(Color.parseColor("#CCCCCC"));
                        getCode.setText("重新获取");
                    }
                }, throwable -> {
                    // Errors are only logged; the button keeps the state it last showed.
                    Log.i("tag", "changeSendCodeBtn: " + throwable.getLocalizedMessage());
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown with the screen.
        if (mTimer != null) {
            // Cancelling stops new ticks and unsubscribing drops values already on their way to
            // the main thread, so neither reaches the views after destroy.
            mTimer.cancel();
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void getCode(GetCodeBean getCodeBean) {
        // The server message is shown either way; code 1 is the success value both callbacks here
        // check.
        UIUtils.showToast(getCodeBean.getMsg());
        // The countdown starts only after the server accepts the code request.
        if (getCodeBean.getCode() == 1) {
            changeSendCodeBtn();
        }
    }

    @Override
    public void getRegister(RegisterBean registerBean) {
        // Shown for both outcomes; on failure the filled form stays for another try.
        UIUtils.showToast(registerBean.getMsg());
        // Back to the login screen, which started this one.
        if (registerBean.getCode() == 1) {
            finish();
        }
    }

    /**
     * Part of LoginContract.View; this screen only calls getCode and getRegister, so these login
     * callbacks are left empty.
     */
    @Override
    public void getpassWordLogin(LoginBean loginBean) {

    }

    @Override
    public void getcodeLogin(LoginBean loginBean) {

    }
}
