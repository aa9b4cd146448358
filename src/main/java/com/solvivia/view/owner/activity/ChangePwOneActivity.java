/*
 * Changes the password of the logged-in user: initView shows the stored phone, and the code button
 * asks ChangePersenter to send an SMS. getcodePw starts a 60-second button countdown on success.
 * Confirm validates the inputs, shows a loading dialog and calls getsetPw, whose callback closes
 * the dialog and finishes on success. onDestroy stops the countdown's Timer and subscription.
 */
package com.solvivia.view.owner.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.ChangePwConstract;
import com.solvivia.model.bean.GetCodeBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.home.ChangePersenter;
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码: an SMS code is sent to the logged-in phone (Personal/sendSmsPass), then the new
 * password, typed twice, is set for the session's token (User/resetpwd).
 */
public class ChangePwOneActivity extends BaseActivity implements ChangePwConstract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;

    /**
     * Set when a countdown starts and null until then, which is why onDestroy checks it and
     * mSubscription.
     */
    private Timer mTimer;
    int time;
    private Subscription mSubscription;
    /**
     * Opened before the password request and closed in getsetPw for either result.
     */
    private Dialog loadingDialog;

    @Override
    protected IPersenter initPersenter() {
        return new ChangePersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_pw;
    }

    @Override
    protected void initView() {
        // The phone comes from the session in MyApp and is shown as plain text, not as an editable
        // field.
        tvPhone.setText(MyApp.myApp.getPhone());
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_finish, R.id.getCode, R.id.btn_confirm})
    public void onClick(View view) {
        // Read and trimmed on every click, including back and the code button, which do not use
        // them.
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String repassword = etRepassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // No input is checked before the code request; the phone is always the session's.
            case R.id.getCode:
                // The presenter forwards by position: token, then the phone the code goes to.
                ((ChangePersenter) persenter).getcodePw(MyApp.myApp.getToken(), MyApp.myApp.getPhone());
                break;
            case R.id.btn_confirm:
                // Checks stop at the first failure: an empty code, then an empty new password,
                // then entries that differ. The code only has to be non-empty to pass this point.
                if (TextUtils.isEmpty(code)) {
                    UIUtils.showToast("请输入验证码");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    UIUtils.showToast("请输入新密码");
                    return;
                } else if (!password.equals(repassword)) {
                    UIUtils.showToast("两次密码不一致");
                    return;
                } else {
                    loadingDialog = LoadDialogUtils.createLoadingDialog(this, "请稍等...");
                    // User/resetpwd takes the token and the new password only.
                    ((ChangePersenter) persenter).getsetPw(MyApp.myApp.getToken(), password);
                }
                break;
        }
    }

    /**
     * The same 60 s countdown as the login screen.
     */
    private void changeSendCodeBtn() {
        // The values come from the Timer's thread and observeOn moves them to the main thread.
        // time restarts at 60 and is pre-decremented, so 59 … 0 show as "59s" … "0s", and the -1
        // tick re-enables the button.
        mSubscription = Observable.create((Subscriber<? super Integer> subscriber) -> {
            time = 60;
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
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
                    // Errors are only logged; the button keeps its last state.
                    Log.i("tag", "changeSendCodeBtn: " + throwable.getLocalizedMessage());
                });
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            // Stops the ticks and drops values queued for the main thread before the views are
            // unbound.
            mTimer.cancel();
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void getcodePw(GetCodeBean bean) {
        // The message is shown either way; only code 1 starts the countdown, so a refused request
        // leaves the button as it was.
        UIUtils.showToast(bean.getMsg());
        if (bean.getCode() == 1) {
            changeSendCodeBtn();
        }
    }

    @Override
    public void getsetPw(ResultBean bean) {
        // The dialog closes for both outcomes; on failure the screen stays for another try.
        LoadDialogUtils.closeDialog(loadingDialog);
        UIUtils.showToast(bean.getMsg());
        if (bean.getCode() == 1) {
            finish();
        }
    }
}
