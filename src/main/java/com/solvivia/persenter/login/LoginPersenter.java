/*
 * Sends the login screen's four account requests (verification code, registration, code login,
 * password login) and passes each reply to the matching method of the bound LoginContract.View.
 * Every method follows the same path. It takes the endpoint from HttpManager.getMyApi(), applies
 * RxUtils.rxScheduler(), and subscribes with a CommonSubscriber built on mView. The subscription
 * is registered through addSubscribe from BasePersenter. On success the bean is forwarded
 * unchanged, and on failure the base subscriber runs before the error is logged.
 */
package com.solvivia.persenter.login;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.login.LoginContract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.GetCodeBean;
import com.solvivia.model.bean.LoginBean;
import com.solvivia.model.bean.RegisterBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

/**
 * mView is inherited from BasePersenter and must be attached before any request is made, because
 * each subscriber is built with it and calls it on success.
 */
public class LoginPersenter extends BasePersenter<LoginContract.View> implements LoginContract.Persenter {
    @Override
    public void getCode(String mobile, String event) {
        // The subscription is registered with the base presenter rather than kept here, so its
        // lifetime is managed in BasePersenter.
        addSubscribe(HttpManager.getMyApi().getCode(mobile, event)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<GetCodeBean>(mView) {
                    @Override
                    public void onNext(GetCodeBean getCodeBean) {
                        mView.getCode(getCodeBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so CommonSubscriber's own error handling for
                        // the view still happens, and the log line is added on top of it.
                        super.onError(t);
                        Log.i("获取验证码", "onError: "+t.getMessage());
                    }
                }));
    }

    @Override
    public void getRegister(String mobile, String password, String repassword, String code, String invitationcode) {
        // The five values go to the endpoint in parameter order with no local checks, so a
        // password that differs from repassword, or an empty invitation code, is judged only by
        // the server's reply in RegisterBean.
        addSubscribe(HttpManager.getMyApi().getRegister(mobile,password,repassword,code,invitationcode)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<RegisterBean>(mView){
                    @Override
                    public void onNext(RegisterBean registerBean) {
                        mView.getRegister(registerBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("注册", "onError: "+t.getMessage());
                    }
                }));
    }

    @Override
    public void getcodeLogin(String mobile, String code) {
        // code is the verification code obtained through getCode; the result goes to the same view
        // callback shape as password login.
        addSubscribe(HttpManager.getMyApi().getcodeLogin(mobile,code)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LoginBean>(mView){
                    @Override
                    public void onNext(LoginBean loginBean) {
                        mView.getcodeLogin(loginBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("验证码登录", "onError: "+t.getMessage());
                    }
                }));
    }

    @Override
    public void getpassWordLogin(String mobile, String password) {
        // Password login and code login both return LoginBean, but each reports to its own view
        // callback, so the view can tell the two paths apart.
        addSubscribe(HttpManager.getMyApi().getpassWordLogin(mobile,password)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LoginBean>(mView){
                    @Override
                    public void onNext(LoginBean loginBean) {
                        mView.getpassWordLogin(loginBean);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("密码登录", "onError: "+t.getMessage());
                    }
                }));
    }
}
