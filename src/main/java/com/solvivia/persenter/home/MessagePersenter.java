/*
 * Loads messages, a driver list and one driver's details, and sends a collect request for a
 * driver, all for a MessageConstract view. Every method has the same shape. The API call from
 * HttpManager.getMyApi() takes the token first and is passed through RxUtils.rxScheduler() with
 * compose. A CommonSubscriber on mView then hands the bean in onNext to the view method of the
 * same name. On failure the subscriber runs CommonSubscriber's onError and logs under a tag of its
 * own. The calls keep no state between them, so they may be made in any order.
 */
package com.solvivia.persenter.home;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.home.MessageConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.MessaBean;
import com.solvivia.model.bean.MyDriverBean;
import com.solvivia.model.bean.MyDriverInfoBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

public class MessagePersenter extends BasePersenter<MessageConstract.View> implements MessageConstract.Persenter{

    @Override
    public void getMessage(String token, String mold) {
        // mold is forwarded as given, with no check on its value here.
        addSubscribe(HttpManager.getMyApi().getMessage(token,mold)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MessaBean>(mView) {
                    @Override
                    public void onNext(MessaBean temp) {
                        // The MessaBean reaches the view unchanged, so any filtering by mold
                        // happens on the server or in the view.
                        mView.getMessage(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // The base onError runs before the log, so the error handling in
                        // CommonSubscriber is kept.
                        super.onError(t);
                        Log.i("消息", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getmyDriver(String token, String search) {
        // search is the String the list is filtered by, while getmyDriverInfo takes an int
        // driver_id. The two API methods declare different types.
        addSubscribe(HttpManager.getMyApi().getmyDriver(token,search)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MyDriverBean>(mView) {
                    @Override
                    public void onNext(MyDriverBean temp) {
                        // The MyDriverBean is handed to the view as received.
                        mView.getmyDriver(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("我的司机", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getmyDriverInfo(String token, int driver_id) {
        // driver_id is an int here, unlike the search string of getmyDriver.
        addSubscribe(HttpManager.getMyApi().getmyDriverInfo(token,driver_id)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MyDriverInfoBean>(mView) {
                    @Override
                    public void onNext(MyDriverInfoBean temp) {
                        // The view's getmyDriverInfo receives the MyDriverInfoBean for the
                        // driver_id that was sent.
                        mView.getmyDriverInfo(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("司机主页", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getdriverCollect(String token, String phone) {
        // Collecting a driver by phone returns only a ResultBean, which the view receives as is.
        addSubscribe(HttpManager.getMyApi().getdriverCollect(token,phone)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean temp) {
                        // A failed collect request reaches the view only through
                        // CommonSubscriber's onError, not through getdriverCollect.
                        mView.getdriverCollect(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("收藏司机", "onError: " + t.getMessage());
                    }
                }));
    }


}
