/*
 * Loads an order's details, fetches the pingjialistData list, submits commitpingjiaData, changes
 * an order's status and fetches the driver's location, all for a ReceiveOrderConstrct view. Each
 * request flows from HttpManager.getMyApi() through RxUtils.rxScheduler() into a CommonSubscriber
 * on mView. That subscriber's onNext passes the bean to one view method, and its onError runs the
 * base handling and logs. In two cases the view method does not share the request's name:
 * pingjialistData delivers to pingjialistReturn, and commitpingjiaData to commitpingjiaReturn.
 * getchangeOrderStatus sends the same request as the method of that name in PayPersenter.
 */
package com.solvivia.persenter.home;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.home.ReceiveOrderConstrct;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.DriverAddressBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.PingJiaListBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

public class ReceiveOrderPersenter extends BasePersenter<ReceiveOrderConstrct.View> implements ReceiveOrderConstrct.Persenter {
    @Override
    public void getOrderDetails(String token, String order_code) {
        // token comes first and the order code second, as in most other calls.
        addSubscribe(HttpManager.getMyApi().getOrderDetails(token, order_code)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<OrderDetailsBean>(mView) {
                    @Override
                    public void onNext(OrderDetailsBean temp) {
                        // The OrderDetailsBean goes to the view unchanged.
                        mView.getOrderDetails(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("订单详情", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void pingjialistData() {
        // No arguments are sent, not even the token that every other request in this class takes.
        addSubscribe(HttpManager.getMyApi().pingjialistData()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PingJiaListBean>(mView) {
                    @Override
                    public void onNext(PingJiaListBean temp) {
                        // The PingJiaListBean is delivered through pingjialistReturn rather than a
                        // view method named after the request.
                        mView.pingjialistReturn(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("评价list", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void commitpingjiaData(String token, String order_code, String eval_id, int pj_num) {
        // pj_num is an int sent with the eval_id list. The view gets the ResultBean through
        // commitpingjiaReturn.
        addSubscribe(HttpManager.getMyApi().commitpingjiaData(token,order_code,eval_id,pj_num)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    // Delivers the submit result through commitpingjiaReturn, the partner of
                    // pingjialistReturn above.
                    @Override
                    public void onNext(ResultBean temp) {
                        mView.commitpingjiaReturn(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("提交评价", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getchangeOrderStatus(String token, String id, int status) {
        // The status int and the String id are forwarded as given, with no range check here.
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
    public void getLookDriverAddress(String token) {
        // Takes only the token.
        addSubscribe(HttpManager.getMyApi().getLookDriverAddress(token)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DriverAddressBean>(mView) {
                    @Override
                    public void onNext(DriverAddressBean temp) {
                        // The DriverAddressBean is handed to the view unchanged.
                        mView.getLookDriverAddress(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // The base onError runs before the message is logged, as in the other
                        // requests.
                        super.onError(t);
                        Log.i("查看司机位置", "onError: " + t.getMessage());
                    }
                }));
    }


}
