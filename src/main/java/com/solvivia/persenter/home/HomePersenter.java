/*
 * Issues thirteen independent requests for HomeConstract.View. Each method calls one endpoint on
 * HttpManager.getMyApi(), applies RxUtils.rxScheduler(), subscribes a CommonSubscriber tied to
 * mView and passes the returned subscriber to addSubscribe. The class has no fields, so no call
 * here depends on another, and each reply arrives on its own view callback. Every onError defers
 * to CommonSubscriber before logging. Only getChangeDriverAddress also lets CommonSubscriber
 * handle the value before the view gets it.
 */
package com.solvivia.persenter.home;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.home.HomeConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.AllCarCateBean;
import com.solvivia.model.bean.DriverInfoBean;
import com.solvivia.model.bean.DurationBean;
import com.solvivia.model.bean.IsDriverBean;
import com.solvivia.model.bean.JoinInfoBean;
import com.solvivia.model.bean.MineBean;
import com.solvivia.model.bean.NotificationBean;
import com.solvivia.model.bean.PriceBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.UpdateVersionBean;
import com.solvivia.model.bean.WaitOrderListBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

public class HomePersenter extends BasePersenter<HomeConstract.View> implements HomeConstract.Persenter {


    @Override
    public void getAllCarCate() {
        // No token is sent, and getnotification below is the other method here that takes no
        // arguments.
        addSubscribe(HttpManager.getMyApi().getallCarCate().compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AllCarCateBean>(mView){
                    @Override
                    public void onNext(AllCarCateBean allCarCateBeans) {
                        mView.getAllCarCate(allCarCateBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If e.getMessage() is null the logged line reads "onError: null". The
                        // same holds for every error handler in this class.
                        super.onError(e);
                        Log.i("首页车型", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getnotification() {
        addSubscribe(HttpManager.getMyApi().getnotification().compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<NotificationBean>(mView){
            @Override
            public void onNext(NotificationBean notificationBean) {
                mView.getnotification(notificationBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("公告", "onError: "+e.getMessage());
            }
        }));
    }

    @Override
    public void getisDriver(String token) {
        // The IsDriverBean is forwarded without being inspected, so any decision based on it is
        // made outside this class.
        addSubscribe(HttpManager.getMyApi().getisDriver(token).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<IsDriverBean>(mView){
            @Override
            public void onNext(IsDriverBean isDriverBean) {
                mView.getisDriver(isDriverBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("是否是司机", "onError: "+e.getMessage());
            }
        }));
    }

    @Override
    public void getmineInfo(String token) {
        // Only the token is sent, and the MineBean is passed on unchanged, like every other reply
        // here.
        addSubscribe(HttpManager.getMyApi().getmineInfo(token).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MineBean>(mView){
                    @Override
                    public void onNext(MineBean mineBean) {
                        mView.getmineInfo(mineBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("我的", "onError: "+e.getMessage());
                    }
                }));
    }

    /**
     * All six parameters are strings, so a caller holding numeric coordinates must format them
     * before calling. For example, 31.2 and 121.5 would be passed as "31.2" and "121.5".
     */
    @Override
    public void getwaitOrderList(String token, String city, String lat, String lng, String is_atonce, String log) {
        // This debug line joins city, lat, lng, is_atonce and log with no separators and leaves
        // out the token. Values in it can't be split back apart reliably.
        Log.i("tag11", "getwaitOrderList: "+city+lat+lng+is_atonce+log);
        // lat precedes lng here. is_atonce and log are strings and are forwarded as given.
        addSubscribe(HttpManager.getMyApi()
                .getwaitOrderList(token,city,lat,lng,is_atonce,log).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<WaitOrderListBean>(mView){
                    @Override
                    public void onNext(WaitOrderListBean waitOrderListBean) {
                        mView.getwaitOrderList(waitOrderListBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("待接单列表", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getSumPrice(String token, String car_typeid, String mileage) {
        // token, car_typeid and mileage are forwarded as strings. No arithmetic happens in this
        // class; the PriceBean comes straight from the request.
        addSubscribe(HttpManager.getMyApi().getSumPrice(token,car_typeid,mileage).compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<PriceBean>(mView){
            @Override
            public void onNext(PriceBean priceBean) {
                // The view receives the PriceBean exactly as the request returned it.
                mView.getSumPrice(priceBean);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("计算路程价格（价格明细）", "onError: "+e.getMessage());
            }
        }));
    }

    @Override
    public void jisuanData(String from, String to, String key) {
        // from, to and key go to JuliData in that order. The reply reaches the view through
        // jiduanReturn.
        addSubscribe(HttpManager.getMyApi().JuliData(from,to,key).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DurationBean>(mView) {
                    @Override
                    public void onNext(DurationBean durationBean) {
                        // This is the one method in the class whose view callback has a different
                        // name from the presenter method, so searching for jisuanData will not
                        // find the view side.
                        mView.jiduanReturn(durationBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("腾讯计算两地距离", "onError: " + e.getMessage());
                    }
                }));
    }

    @Override
    public void getjoinInfo(String token) {
        // Sends only the token and hands the JoinInfoBean to getjoinInfo on the view.
        addSubscribe(HttpManager.getMyApi().getjoinInfo(token).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<JoinInfoBean>(mView){
                    @Override
                    public void onNext(JoinInfoBean joinInfoBean) {
                        mView.getjoinInfo(joinInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("加入我们回显", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getDriverInfo(String token) {
        // The DriverInfoBean is forwarded as received, and nothing from it is stored for later
        // calls.
        addSubscribe(HttpManager.getMyApi().getDriverInfo(token).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DriverInfoBean>(mView){
                    @Override
                    public void onNext(DriverInfoBean driverInfoBean) {
                        mView.getDriverInfo(driverInfoBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("司机信息", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getChangeDriverAddress(String token, String sign, String province, String city, String area, String detailed, String lng, String lat) {
        // Eight strings are passed with token first and lat last. lng precedes lat.
        addSubscribe(HttpManager.getMyApi().getChangeDriverAddress(token,sign,province,city,area,detailed
                ,lng,lat).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView){
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Unlike every other onNext in this class, this one calls super.onNext
                        // first, so CommonSubscriber's own onNext runs before the view is told.
                        // Removing it would skip whatever that base method does.
                        super.onNext(resultBean);
                        mView.getChangeDriverAddress(resultBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("修改司机位置", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getIsWork(String token, String type) {
        // type is a string forwarded unchanged. getIsTing below has the same shape, with voice in
        // its place, and both report through ResultBean.
        addSubscribe(HttpManager.getMyApi().getIsWork(token,type).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getIsWork(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("开工", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getIsTing(String token, String voice) {
        // voice is passed as a string with no conversion, and the ResultBean goes to getIsTing on
        // the view.
        addSubscribe(HttpManager.getMyApi().getIsTing(token,voice).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getIsTing(resultBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This tag and the message format are the same as in getIsWork, so a log
                        // line of this kind can come from either request.
                        Log.i("开工", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getUpdateVersion(String sysname) {
        // sysname is sent as a plain string. Any comparison happens outside this class, and the
        // UpdateVersionBean is handed on unchanged.
        addSubscribe(HttpManager.getMyApi().getUpdateVersion(sysname).compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<UpdateVersionBean>(mView){
            @Override
            public void onNext(UpdateVersionBean updateVersionBean) {
                // The UpdateVersionBean reaches the view untouched.
                mView.getUpdateVersion(updateVersionBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("版本更新", "onError: "+e.getMessage());
            }
        }));
    }


}
