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

/**
 * Presenter for the home and driver screens. Every request except jisuanData calls super.onError
 * before logging. Only getChangeDriverAddress calls super.onNext before its view callback.
 */
public class HomePersenter extends BasePersenter<HomeConstract.View> implements HomeConstract.Persenter {


    @Override
    public void getAllCarCate() {
        addSubscribe(HttpManager.getMyApi().getallCarCate().compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AllCarCateBean>(mView){
                    @Override
                    public void onNext(AllCarCateBean allCarCateBeans) {
                        mView.getAllCarCate(allCarCateBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public void getisDriver(String customId) {
        addSubscribe(HttpManager.getMyApi().getisDriver(customId).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<IsDriverBean>(mView){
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
    public void getmineInfo(String customId) {
        addSubscribe(HttpManager.getMyApi().getmineInfo(customId).compose(RxUtils.rxScheduler())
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

    @Override
    public void getwaitOrderList(String longitude, String latitude, String customId, String carType, String status, String page) {
        // This debug line joins latitude, customId, carType, status and page with no separators
        // and leaves out longitude. Values in it can't be split back apart reliably.
        Log.i("tag11", "getwaitOrderList: "+latitude+customId+carType+status+page);
        // longitude precedes latitude here. status and page are strings and are forwarded as
        // given.
        addSubscribe(HttpManager.getMyApi()
                .getwaitOrderList(longitude,latitude,customId,carType,status,page).compose(RxUtils.rxScheduler())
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
    public void getSumPrice(String km, String hour, String carId) {
        // km, hour and carId are forwarded as strings. No arithmetic happens in this class; the
        // PriceBean comes straight from the request.
        addSubscribe(HttpManager.getMyApi().getSumPrice(km,hour,carId).compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<PriceBean>(mView){
            @Override
            public void onNext(PriceBean priceBean) {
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
    public void jisuanData(String fromlocation, String tolocation, String type) {
        // fromlocation, tolocation and type go to JuliData in that order. The reply reaches the
        // view through jiduanReturn.
        addSubscribe(HttpManager.getMyApi().JuliData(fromlocation,tolocation,type).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DurationBean>(mView) {
                    @Override
                    public void onNext(DurationBean durationBean) {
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
    public void getjoinInfo(String customId) {
        addSubscribe(HttpManager.getMyApi().getjoinInfo(customId).compose(RxUtils.rxScheduler())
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
    public void getDriverInfo(String customId) {
        addSubscribe(HttpManager.getMyApi().getDriverInfo(customId).compose(RxUtils.rxScheduler())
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
    public void getChangeDriverAddress(String customId, String province, String city, String area, String address, String longitude, String latitude, String driverId) {
        // Eight strings are passed with customId first and driverId last. longitude precedes
        // latitude.
        addSubscribe(HttpManager.getMyApi().getChangeDriverAddress(customId,province,city,area,address
                ,longitude,latitude,driverId).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView){
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // This is the only handler here that calls super.onNext first, so
                        // CommonSubscriber's onNext runs before the view is told.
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
    public void getIsWork(String customId, String type) {
        addSubscribe(HttpManager.getMyApi().getIsWork(customId,type).compose(RxUtils.rxScheduler())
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
    public void getIsTing(String customId, String type) {
        addSubscribe(HttpManager.getMyApi().getIsTing(customId,type).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getIsTing(resultBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // getIsWork and getIsTing log under one tag, so a log line alone doesn't
                        // tell which request failed.
                        Log.i("开工", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getUpdateVersion(String version) {
        // version is sent as a plain string. Any comparison happens outside this class, and the
        // UpdateVersionBean is handed on unchanged.
        addSubscribe(HttpManager.getMyApi().getUpdateVersion(version).compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<UpdateVersionBean>(mView){
            @Override
            public void onNext(UpdateVersionBean updateVersionBean) {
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
