/*
 * Loads the order list for an OrderConstract view. The request from HttpManager.getMyApi() passes
 * through RxUtils.rxScheduler(). A CommonSubscriber on mView then hands the OrderListBean to the
 * view's getorderList. On failure it runs the base error handling and logs the message.
 */
package com.solvivia.persenter.home;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.home.OrderConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.OrderListBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

public class OrderPersenter extends BasePersenter<OrderConstract.View> implements OrderConstract.Persenter{

    @Override
    public void getorderList(String token, int type) {
        // type is forwarded unchanged. The view receives each list's bean separately, and nothing
        // is kept here between calls.
        addSubscribe(HttpManager.getMyApi().getorderList(token,type)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<OrderListBean>(mView) {
                    @Override
                    public void onNext(OrderListBean temp) {
                        mView.getorderList(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // The base onError runs first, and the log line only adds the message.
                        super.onError(t);
                        Log.i("订单列表", "onError: " + t.getMessage());
                    }
                }));
    }
}
