/*
 * Sends two requests, each through HttpManager.getMyApi() with RxUtils.rxScheduler() and a
 * CommonSubscriber tied to mView, and registers them via addSubscribe. Nothing in this class links
 * the two calls, so any order between them, such as fetching the code before setting the password,
 * is up to the view.
 */
package com.solvivia.persenter.home;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.home.ChangePwConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.GetCodeBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

/**
 * Presenter for changing the login password. getcodePw fetches a GetCodeBean for token and phone,
 * and getsetPw sends token and password.
 */
public class ChangePersenter extends BasePersenter<ChangePwConstract.View> implements ChangePwConstract.Persenter {


    @Override
    public void getcodePw(String token, String phone) {
        // token and phone go out unchanged, and the GetCodeBean is passed to the view without
        // being read here.
        addSubscribe(HttpManager.getMyApi().getcodePw(token,phone)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<GetCodeBean>(mView){
                    @Override
                    public void onNext(GetCodeBean getCodeBean) {
                        mView.getcodePw(getCodeBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("修改密码获取code", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getsetPw(String token, String password) {
        // password goes to the API exactly as received by this method.
        addSubscribe(HttpManager.getMyApi().getsetPw(token,password)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<ResultBean>(mView){
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getsetPw(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // CommonSubscriber's onError runs before the log line, and the log holds
                        // only e.getMessage(), never the password.
                        super.onError(e);
                        Log.i("修改登录密码", "onError: "+e.getMessage());
                    }
                }));
    }
}
