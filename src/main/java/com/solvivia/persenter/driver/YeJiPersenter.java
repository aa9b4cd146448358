/*
 * Each of the three methods sends one request from HttpManager.getMyApi(), schedules it with
 * RxUtils.rxScheduler() and subscribes a CommonSubscriber tied to mView, which is registered
 * through addSubscribe. Replies go straight to the YeJiConstract.View method of the same name, and
 * errors reach CommonSubscriber before a tagged log line. The methods share no state, so their
 * replies arrive independently of one another.
 */
package com.solvivia.persenter.driver;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.driver.YeJiConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.SZMXBean;
import com.solvivia.model.bean.TeamOrderBean;
import com.solvivia.model.bean.YeJIBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

/**
 * Presenter behind YeJiConstract.View. All three requests take the token plus an int type that is
 * forwarded unchanged. Any mapping of type values lives outside this class.
 */
public class YeJiPersenter extends BasePersenter<YeJiConstract.View> implements YeJiConstract.Persenter {


    @Override
    public void getyeJi(String token, int type) {
        // Unlike the wallet presenter, type is an int here, so a caller holding a string must
        // convert it first.
        addSubscribe(HttpManager.getMyApi().getyeJi(token, type)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<YeJIBean>(mView){
                    @Override
                    public void onNext(YeJIBean yeJIBean) {
                        mView.getyeJi(yeJIBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so CommonSubscriber sees every failure, and
                        // Log.i only adds a tagged trace.
                        super.onError(e);
                        Log.i("我的业绩", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getteamOrder(String token, int type) {
        addSubscribe(HttpManager.getMyApi().getteamOrder(token,type)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<TeamOrderBean>(mView){
                    @Override
                    public void onNext(TeamOrderBean teamOrderBean) {
                        // The TeamOrderBean is handed over as is, and no filtering by type happens
                        // on this side.
                        mView.getteamOrder(teamOrderBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("团队订单", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getszmx(String token, int type) {
        addSubscribe(HttpManager.getMyApi().getszmx(token,type)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<SZMXBean>(mView){
                    @Override
                    public void onNext(SZMXBean szmxBean) {
                        // This follows the same pattern as the two methods above: one request, one
                        // view callback, and nothing kept.
                        mView.getszmx(szmxBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("收支明细", "onError: "+e.getMessage());
                    }
                }));
    }
}
