/*
 * Starts Alipay and WeChat payments for orders and demand orders, and changes an order's status,
 * for a PayConstrct view. Each request comes from HttpManager.getMyApi(), goes through
 * RxUtils.rxScheduler(), and is subscribed with a CommonSubscriber on mView. The Alipay calls
 * yield a ZfbBean and the WeChat calls a WXBean. getEwaiZfbPay and getEwaiWxPay send the same
 * getzfbPay and getwxPay requests as the plain methods, and differ only in the view method that
 * receives the result and in the log tag. The two demand-order methods use their own endpoints,
 * which take money and order_id instead of order_code and pay_source.
 */
package com.solvivia.persenter.home;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.home.PayConstrct;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.WXBean;
import com.solvivia.model.bean.ZfbBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

/**
 * Payment requests for Alipay and WeChat. In every pay call token is the first argument, so
 * argument order must follow the API signatures exactly.
 */
public class PayPersenter extends BasePersenter<PayConstrct.View> implements PayConstrct.Persenter{

    /**
     * Sends the five strings in the API order, and the ZfbBean goes to the view's getzfbPay.
     */
    @Override
    public void getzfbPay(String token, String pay_type, String order_code, String source, String pay_source) {
        addSubscribe(HttpManager.getMyApi().getzfbPay(token,pay_type,order_code,source,pay_source)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ZfbBean>(mView) {
                    @Override
                    public void onNext(ZfbBean temp) {
                        // The ZfbBean is passed on unchanged.
                        mView.getzfbPay(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("支付宝支付", "onError: " + t.getMessage());
                    }
                }));
    }

    /**
     * Calls getwxPay on the API and delivers the WXBean to the view's getWxPay.
     */
    @Override
    public void getWxPay(String token, String pay_type, String order_code, String source, String pay_source) {
        addSubscribe(HttpManager.getMyApi().getwxPay(token,pay_type,order_code,source,pay_source)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<WXBean>(mView) {
                    @Override
                    public void onNext(WXBean temp) {
                        mView.getWxPay(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("微信支付", "onError: " + t.getMessage());
                    }
                }));
    }

    /**
     * Sends the same request with the same arguments as getzfbPay. The only difference is that the
     * result goes to the view's getEwaiZfbPay, so the view receives the two Alipay results through
     * separate methods.
     */
    @Override
    public void getEwaiZfbPay(String token, String pay_type, String order_code, String source, String pay_source) {
        addSubscribe(HttpManager.getMyApi().getzfbPay(token,pay_type,order_code,source,pay_source)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ZfbBean>(mView) {
                    @Override
                    public void onNext(ZfbBean temp) {
                        mView.getEwaiZfbPay(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("额外支付", "onError: " + t.getMessage());
                    }
                }));
    }

    /**
     * Sends the same getwxPay request as getWxPay.
     */
    @Override
    public void getEwaiWxPay(String token, String pay_type, String order_code, String source, String pay_source) {
        addSubscribe(HttpManager.getMyApi().getwxPay(token,pay_type,order_code,source,pay_source)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<WXBean>(mView) {
                    @Override
                    public void onNext(WXBean temp) {
                        // The result is delivered through the view's getWxPay, the same method the
                        // plain WeChat request uses, so the view receives it exactly like a
                        // getWxPay result.
                        mView.getWxPay(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("微信支付", "onError: " + t.getMessage());
                    }
                }));
    }

    /**
     * id is a String and status an int, and both are forwarded unchanged. ReceiveOrderPersenter
     * sends the same request and delivers to a view method of the same name.
     */
    @Override
    public void getchangeOrderStatus(String token, String id, int status) {
        addSubscribe(HttpManager.getMyApi().getchangeOrderStatus(token,id,status)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<OrderStatusBean>(mView) {
                    @Override
                    public void onNext(OrderStatusBean temp) {
                        // The OrderStatusBean goes to the view's getchangeOrderStatus as received.
                        mView.getchangeOrderStatus(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("修改订单状态", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getWxDemandPayOrder(String token, String money, String pay_type, String order_id, String source) {
        // Uses a separate demand-order endpoint with money and order_id. The result
        // still reaches the view through getWxPay, like the other WeChat requests.
        addSubscribe(HttpManager.getMyApi().getWXDemandPayOrder(token,money,pay_type,order_id,source)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<WXBean>(mView) {
                    @Override
                    public void onNext(WXBean temp) {
                        mView.getWxPay(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("微信支付", "onError: " + t.getMessage());
                    }
                }));
    }

    /**
     * Uses the Alipay demand-order endpoint with money and order_id.
     */
    @Override
    public void getZfbDemandPayOrder(String token, String money, String pay_type, String order_id, String source) {
        addSubscribe(HttpManager.getMyApi().getZfbDemandPayOrder(token,money,pay_type,order_id,source)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ZfbBean>(mView) {
                    @Override
                    public void onNext(ZfbBean temp) {
                        // The ZfbBean is delivered through the view's getzfbPay, the same method
                        // getzfbPay uses, so the view handles both Alipay results in one place.
                        mView.getzfbPay(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("微信支付", "onError: " + t.getMessage());
                    }
                }));
    }
}
