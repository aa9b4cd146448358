/*
 * Places an order, uploads an image and loads goods types for a SubmitConstract view. Each call
 * goes from HttpManager.getMyApi() through RxUtils.rxScheduler() to a CommonSubscriber on mView.
 * That subscriber passes the bean on in onNext, and in onError it logs after the base handling.
 * getuploadImg sends the same request as JoinPersenter.getuploadImg.
 */
package com.solvivia.persenter.home;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.home.SubmitConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.GoodsInfoBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.OrderConfirmBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

public class SubmitPersenter extends BasePersenter<SubmitConstract.View> implements SubmitConstract.Persenter {
    @Override
    public void getSubmit(String token, String car_typeid, String is_atonce, String off_time, String phone, String start_addressid, String end_addressid, String mileage, String remarks, String push_driver_id, String images, String produt_remarks, String source, String money, String goods_typeid) {
        // Fifteen strings are passed by position, ending with goods_typeid. The order must match
        // getSubmit on the API, because a swap still compiles.
        addSubscribe(HttpManager.getMyApi().getSubmit(token,  car_typeid,  is_atonce,  off_time,  phone,  start_addressid,  end_addressid,  mileage,  remarks,  push_driver_id,  images,  produt_remarks,  source,  money,goods_typeid)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<OrderConfirmBean>(mView) {
                    @Override
                    public void onNext(OrderConfirmBean temp) {
                        // The OrderConfirmBean goes to the view's getSubmit as received. Values
                        // such as money and mileage travel as strings and are not parsed or
                        // checked here.
                        mView.getSubmit(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("下单", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getuploadImg(String image) {
        // The image string is the only argument, and no token is sent.
        addSubscribe(HttpManager.getMyApi().getuploadImg(image)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ImageBean>(mView) {
                    @Override
                    public void onNext(ImageBean temp) {
                        // The ImageBean is passed to the view unchanged.
                        mView.getuploadImg(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("图片上传", "onError: " + t.getMessage());
                    }
                }));
    }

    @Override
    public void getGoodsType() {
        // Sends no arguments. The GoodsInfoBean is delivered to the view's getGoodType, whose name
        // differs from this method's.
        addSubscribe(HttpManager.getMyApi().getGoodsType()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GoodsInfoBean>(mView) {
                    @Override
                    public void onNext(GoodsInfoBean temp) {
                        mView.getGoodType(temp);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs first, and the log adds the message under
                        // the tag of this request.
                        super.onError(t);
                        Log.i("货物名称", "onError: " + t.getMessage());
                    }
                }));
    }

}
