/*
 * Presenter for RenZhengConstract with three requests: submitting a driver's details and image
 * values in one call, uploading a single image, and fetching the driver's stored info. Each one
 * goes through HttpManager.getMyApi(), RxUtils.rxScheduler and a CommonSubscriber on mView
 * registered with addSubscribe. Each forwards the response to the view method of the same name.
 */
package com.solvivia.persenter.driver;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.driver.RenZhengConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.DriverInfoBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

public class RenZhengPersenter extends BasePersenter<RenZhengConstract.View> implements RenZhengConstract.Persenter {
    @Override
    public void getdriverRenzheng(String token, String name, String phone, String cardNum,
                                  String plateNum, String carType,String cardZheng,String cardFan,
                                  String carImg,String driverJust,String driverVice,
                                  String currentPic,String operateImg,String bookJust
    ,String bookVice) {
        // Fifteen String arguments go out in the order received, starting with token. Because they
        // all share the String type, a swapped pair such as cardZheng and cardFan still compiles
        // and is sent under the wrong names.
        addSubscribe(HttpManager.getMyApi().getdriverRenzheng(token, name, phone, cardNum, plateNum,
                carType,cardZheng,cardFan,carImg,driverJust,driverVice,currentPic,operateImg,
                bookJust,bookVice)
                .compose(RxUtils.<ResultBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getdriverRenzheng(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("司机认证", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getuploadImg(String image, final int type) {
        addSubscribe(HttpManager.getMyApi().getuploadImg(image)
                .compose(RxUtils.<ImageBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<ImageBean>(mView) {
                    @Override
                    public void onNext(ImageBean imageBean) {
                        mView.getuploadImg(imageBean, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("上传图片", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getDriverInfo(String token) {
        // Only the token is sent, and the DriverInfoBean goes to mView.getDriverInfo.
        addSubscribe(HttpManager.getMyApi().getDriverInfo(token)
                .compose(RxUtils.<DriverInfoBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<DriverInfoBean>(mView) {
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
}
