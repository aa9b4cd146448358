/*
 * Presenter for ReceiveConstract. It loads order details, fetches cancel reasons and cancels,
 * changes status, sends the getZhuangXie and getEwai requests, finishes the order, uploads an
 * image, computes distance and updates the driver's location. Every method builds one API call
 * from HttpManager.getMyApi(), applies RxUtils.rxScheduler, subscribes a CommonSubscriber tied to
 * mView and hands it to addSubscribe. Each onNext passes the response straight to the view method
 * of the same name. Each onError runs CommonSubscriber's handling first and then logs. The class
 * keeps no fields, so separate requests share no state.
 */
package com.solvivia.persenter.driver;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.driver.ReceiveConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.CancelOrderBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SumDistanceBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

/**
 * mView and addSubscribe come from BasePersenter, whose view type here is ReceiveConstract.View.
 */
public class ReceivePersenter extends BasePersenter<ReceiveConstract.View> implements ReceiveConstract.Persenter {
    @Override
    public void getorderDetails(String token, String orderCode) {
        // Uses the same getOrderDetails endpoint as OrderDetailsPersenter, but skips super.onNext
        // and reports to getorderDetails, spelled with a lowercase o.
        addSubscribe(HttpManager.getMyApi().getOrderDetails(token, orderCode)
                .compose(RxUtils.<OrderDetailsBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<OrderDetailsBean>(mView) {
                    @Override
                    public void onNext(OrderDetailsBean orderDetailsBean) {
                        mView.getorderDetails(orderDetailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("订单详情", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getcancelOrder() {
        addSubscribe(HttpManager.getMyApi().getcancelReason()
                .compose(RxUtils.<CancelOrderBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<CancelOrderBean>(mView) {
                    @Override
                    public void onNext(CancelOrderBean cancelOrderBean) {
                        mView.getcancelOrder(cancelOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("取消原因", "onError: "+e.getMessage());
                    }
                }));
    }

    /**
     * cancelId and cancelContent are sent as given; nothing checks that either one is filled.
     */
    @Override
    public void getcancelOrder(String token, String orderCode, int cancelId, String cancelContent) {
        addSubscribe(HttpManager.getMyApi().getcancelOrder(token, orderCode, cancelId, cancelContent)
                .compose(RxUtils.<ResultBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getcancelOrder(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("取消订单", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getchangeOrderStatus(String token, String orderId, int status) {
        // status is an int passed straight through. The response is an OrderStatusBean rather than
        // a ResultBean, and it goes to getchangeOrderStatus.
        addSubscribe(HttpManager.getMyApi().getchangeOrderStatus(token, orderId, status)
                .compose(RxUtils.<OrderStatusBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<OrderStatusBean>(mView) {
                    @Override
                    public void onNext(OrderStatusBean orderStatusBean) {
                        mView.getchangeOrderStatus(orderStatusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("修改订单状态", "onError: "+e.getMessage());
                    }
                }));
    }

    /**
     * The address id and both image values are Strings passed through unparsed, so their format is
     * whatever the caller supplies.
     */
    @Override
    public void getZhuangXie(String token, String orderId, String driverId, int type,
                             String orderAddressId, String image1, String image2) {
        // Seven arguments go out in the order they arrive. orderId, driverId and the image values
        // share the String type, so the compiler will not catch two of them being swapped.
        addSubscribe(HttpManager.getMyApi().getZhuangXie(token, orderId, driverId, type,
                orderAddressId, image1, image2)
                .compose(RxUtils.<ResultBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getZhuangXie(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("装卸", "onError: "+e.getMessage());
                    }
                }));
    }

    /**
     * type is an int. The four fees (high speed, parking, carry, wait) go out as Strings in one
     * request, exactly as the caller fills them.
     */
    @Override
    public void getEwai(String token, String orderId, String driverId, int type,
                         String orderAddressId, String highSpeed, String parking, String carry, String wait) {
        // The fee Strings follow orderAddressId in the order highSpeed, parking, carry, wait. A
        // caller filling them by position must keep that order.
        addSubscribe(HttpManager.getMyApi().getEwai(token, orderId, driverId, type,
                orderAddressId, highSpeed,parking,carry,wait)
                .compose(RxUtils.<ResultBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // The response goes to mView.getEwai as a ResultBean, the same type used
                        // by getZhuangXie, the cancelling overload and getFinishiOrder.
                        mView.getEwai(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("额外费用", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getFinishiOrder(String token, String orderCode) {
        // Finishing sends only the token and orderCode. The outcome is a ResultBean delivered to
        // getFinishiOrder.
        addSubscribe(HttpManager.getMyApi().getFinishiOrder(token, orderCode)
                .compose(RxUtils.<ResultBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getFinishiOrder(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("完成", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getuploadImg(String image) {
        // Unlike RenZhengPersenter.getuploadImg, no type is passed along with this upload, and the
        // view receives only the ImageBean.
        addSubscribe(HttpManager.getMyApi().getuploadImg(image)
                .compose(RxUtils.<ImageBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<ImageBean>(mView) {
                    @Override
                    public void onNext(ImageBean imageBean) {
                        mView.getuploadImg(imageBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("图片上传", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getSumDistance(String token, String lng, String lat, String orderAddressId,
                               int type) {
        // Same request and callback as OrderDetailsPersenter.getSumDistance: lng and lat are
        // Strings, type is an int, and all are forwarded unchanged.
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

    @Override
    public void getChangeDriverAddress(String token, String sign, String province, String city,
                                       String area, String detailed, String lng,
                                       String lat) {
        // Takes the same location fields as OrderDetailsPersenter.getTakeOrder but without an
        // orderId. sign through lat are all Strings matched by position.
        addSubscribe(HttpManager.getMyApi().getChangeDriverAddress(token, sign, province,
                city, area, detailed, lng, lat)
                .compose(RxUtils.<ResultBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getChangeDriverAddress(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("修改司机位置", "onError: "+e.getMessage());
                    }
                }));
    }
}
