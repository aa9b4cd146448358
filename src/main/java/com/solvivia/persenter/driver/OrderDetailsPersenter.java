/*
 * Presenter for OrderDetailsConstract that makes four requests: order details, taking an order
 * with a location, a driver-status check, and a distance calculation. Each one follows the same
 * chain: call HttpManager.getMyApi(), apply RxUtils.rxScheduler, subscribe a CommonSubscriber tied
 * to mView, and register it with addSubscribe. Successes go to the matching view callback, and
 * errors go to CommonSubscriber.onError before a tagged log line.
 */
package com.solvivia.persenter.driver;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.driver.OrderDetailsConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.IsDriverBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SumDistanceBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

public class OrderDetailsPersenter extends BasePersenter<OrderDetailsConstract.View> implements OrderDetailsConstract.Persenter {
    @Override
    public void getOrderDetails(String token, String orderCode) {
        addSubscribe(HttpManager.getMyApi().getOrderDetails(token, orderCode)
                .compose(RxUtils.<OrderDetailsBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<OrderDetailsBean>(mView) {
                    @Override
                    public void onNext(OrderDetailsBean orderDetailsBean) {
                        // Unlike the other handlers in this class, this one calls super.onNext
                        // before handing the bean to the view, so any base handling runs first.
                        super.onNext(orderDetailsBean);
                        mView.getOrderDetails(orderDetailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("订单详情", "onError: "+e.getMessage());

                    }
                }));
    }

    @Override
    public void getTakeOrder(String token, String orderId, String sign, String province, String city,
                             String area, String detailed, String lng, String lat) {
        // All nine arguments are Strings and are matched only by position. Swapping two of them,
        // such as lng and lat, would compile and send the wrong data.
        addSubscribe(HttpManager.getMyApi().getTakeOrder(token, orderId, sign, province, city,
                area, detailed, lng, lat)
                .compose(RxUtils.<ResultBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getTakeOrder(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("接单+修改司机位置", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void gteisDriver(String token) {
        // The method is spelled gteisDriver, but it calls getisDriver on the API and reports
        // through mView.getisDriver. Callers must use the spelling shown here.
        addSubscribe(HttpManager.getMyApi().getisDriver(token)
                .compose(RxUtils.<IsDriverBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<IsDriverBean>(mView) {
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

    /**
     * This makes the same request as ReceivePersenter.getSumDistance. orderAddressId is one string,
     * and type is passed unchecked.
     */
    @Override
    public void getSumDistance(String token, String lng, String lat, String orderAddressId,
                               int type) {
        // The result arrives in mView.getSumDistance. Errors are logged under the same tag that
        // ReceivePersenter uses.
        addSubscribe(HttpManager.getMyApi().getSumDistance(token, lng, lat, orderAddressId, type)
                .compose(RxUtils.<SumDistanceBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<SumDistanceBean>(mView) {
                    @Override
                    public void onNext(SumDistanceBean sumDistanceBean) {
                        mView.getSumDistance(sumDistanceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("计算距离", "onError: "+e.getMessage());
                    }
                }));
    }
}
