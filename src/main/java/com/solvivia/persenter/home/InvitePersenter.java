package com.solvivia.persenter.home;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.home.InviteConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.InviteBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

/**
 * Presenter for the invite screen. It makes one request with the token and passes the result to
 * mView.getinvite. Errors go through CommonSubscriber first, then are logged.
 */
public class InvitePersenter extends BasePersenter<InviteConstract.View> implements InviteConstract.Persenter {


    @Override
    public void getinvite(String token) {
        addSubscribe(HttpManager.getMyApi().getinvite(token).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<InviteBean>(mView){
                    @Override
                    public void onNext(InviteBean inviteBean) {
                        mView.getinvite(inviteBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("邀请", "onError: "+e.getMessage());
                    }
                }));
    }
}
