/*
 * Sends the join application, loads the data saved for it, uploads an image, edits the profile and
 * loads the mine page, all for a JoinConstract view. Each method gets its request from
 * HttpManager.getMyApi() and applies RxUtils.rxScheduler() through compose. It then subscribes a
 * CommonSubscriber built on mView. In onNext that subscriber passes the bean to the view method of
 * the same name, and in onError it runs the base handling and then logs. The subscriber returned
 * by subscribeWith is handed to addSubscribe from BasePersenter. The methods share no state, so
 * each call stands alone.
 */
package com.solvivia.persenter.home;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.home.JoinConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.JoinInfoBean;
import com.solvivia.model.bean.MineBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

/**
 * mView is typed as JoinConstract.View by the generic argument, so every onNext below can call
 * that view's methods directly. mView must hold a view by the time a response arrives.
 */
public class JoinPersenter extends BasePersenter<JoinConstract.View> implements JoinConstract.Persenter {
    @Override
    public void getjoinUs(String token, String pic, String name, String province, String city, String area, String contacts, String id_card, String phone, String industry, String join_id) {
        // The eleven strings are passed by position, so their order must match getjoinUs on the
        // API, with join_id last. A swap between any two still compiles.
        addSubscribe(HttpManager.getMyApi().getjoinUs(token,  pic,  name,  province,  city,  area,  contacts,  id_card,  phone,  industry,join_id)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean temp) {
                        // The ResultBean reaches the view as received, with no check of its
                        // content in this class.
                        mView.getjoinUs(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so that the handling in CommonSubscriber still
                        // takes place. The log only adds the message. If t carries no message, the
                        // string join makes the log read "onError: null".
                        super.onError(t);
                        Log.i("加入我们", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getjoinInfo(String token) {
        // Only the token is sent. The JoinInfoBean goes to the view's getjoinInfo unchanged.
        addSubscribe(HttpManager.getMyApi().getjoinInfo(token)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<JoinInfoBean>(mView) {
                    @Override
                    public void onNext(JoinInfoBean temp) {
                        mView.getjoinInfo(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("加入我们回显", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getuploadImg(String image) {
        // The image string is the only argument, and no token is sent, unlike every other request
        // in this class. SubmitPersenter.getuploadImg sends the same request.
        addSubscribe(HttpManager.getMyApi().getuploadImg(image)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ImageBean>(mView) {
                    @Override
                    public void onNext(ImageBean temp) {
                        // The ImageBean goes to the view unchanged.
                        mView.getuploadImg(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("上传图片", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getUpInfo(String token, String avatar, String username, String sex, String sign) {
        // token comes first, then avatar, username, sex and sign. The order must match the API
        // method.
        addSubscribe(HttpManager.getMyApi().getUpInfo(token, avatar, username, sex, sign)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean temp) {
                        // The ResultBean of the profile edit goes straight to the view's
                        // getUpInfo.
                        mView.getUpInfo(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("修改个人信息", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getmineInfo(String token) {
        // Only the token is sent. The MineBean is passed on to the view's getmineInfo as received.
        addSubscribe(HttpManager.getMyApi().getmineInfo(token)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MineBean>(mView) {
                    @Override
                    public void onNext(MineBean temp) {
                        mView.getmineInfo(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs before the log line, as in the other
                        // requests.
                        super.onError(t);
                        Log.i("我的", "onError: " + t.getMessage());
                    }
                }));
    }


}
