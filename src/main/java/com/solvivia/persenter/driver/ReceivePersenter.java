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
 * Presenter for an order in progress. It covers details, cancellation, status changes, weights,
 * extra fees, completion, image upload, distance and driver position.
 */
public class ReceivePersenter extends BasePersenter<ReceiveConstract.View> implements ReceiveConstract.Persenter {
    @Override
    public void getorderDetails(String token, String orderId) {
        addSubscribe(HttpManager.getMyApi().getOrderDetails(token, orderId)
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

    /**
     * This no-argument overload sends no token and fetches the cancel-reason list. Its result
     * reaches the view through getcancelOrder(CancelOrderBean), which shares a name with the
     * cancellation callback. The two are told apart only by bean type.
     */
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
     * reason_id and other_reason are sent as given; nothing checks that either one is filled.
     */
    @Override
    public void getcancelOrder(String token, String orderId, int reason_id, String other_reason) {
        addSubscribe(HttpManager.getMyApi().getcancelOrder(token, orderId, reason_id, other_reason)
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

    /**
     * status goes out as a raw int with no range check. The reply is an OrderStatusBean rather
     * than a ResultBean.
     */
    @Override
    public void getchangeOrderStatus(String token, String orderId, int status) {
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
     * All three weight and capacity values are Strings passed through unparsed, so their format is
     * whatever the caller supplies.
     */
    @Override
    public void getZhuangXie(String token, String orderId, String locationId, int status,
                             String loadWeight, String unloadWeight, String loadCapacity) {
        addSubscribe(HttpManager.getMyApi().getZhuangXie(token, orderId, locationId, status,
                loadWeight, unloadWeight, loadCapacity)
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
     * money is an int, so fractional amounts cannot be sent. Three image slots and voucher_code go
     * out in one request, exactly as the caller fills them.
     */
    @Override
    public void getEwai(String token, String orderId, String type, int money,
                         String remark, String image, String image2, String image3, String voucher_code) {
        addSubscribe(HttpManager.getMyApi().getEwai(token, orderId, type, money,
                remark, image,image2,image3,voucher_code)
                .compose(RxUtils.<ResultBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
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
    public void getFinishiOrder(String token, String orderId) {
        addSubscribe(HttpManager.getMyApi().getFinishiOrder(token, orderId)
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

    /**
     * Image upload takes no token; the image string is sent unchanged.
     */
    @Override
    public void getuploadImg(String image) {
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

    /**
     * This duplicates OrderDetailsPersenter.getSumDistance. If the API signature changes, both
     * must be changed together.
     */
    @Override
    public void getSumDistance(String token, String startPoint, String endPoint, String waypointIds,
                               int is_multistop) {
        addSubscribe(HttpManager.getMyApi().getSumDistance(token, startPoint, endPoint, waypointIds, is_multistop)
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
    public void getChangeDriverAddress(String token, String orderId, String waypoint_id, String startPoint,
                                       String endPoint, String driverName, String driverPhone,
                                       String driverCarNo) {
        // Every argument is a String, so reordering compiles silently. The positions must mirror
        // the API declaration.
        addSubscribe(HttpManager.getMyApi().getChangeDriverAddress(token, orderId, waypoint_id,
                startPoint, endPoint, driverName, driverPhone, driverCarNo)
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
