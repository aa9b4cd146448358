/*
 * Connects WallteConstract.View to the HTTP API through five independent requests. Each method
 * builds one call on HttpManager.getMyApi() from its arguments, applies RxUtils.rxScheduler() and
 * subscribes a CommonSubscriber bound to mView. subscribeWith returns that subscriber, which is
 * then handed to addSubscribe from BasePersenter. A reply reaches the view method of the same name
 * unchanged, while a failure runs CommonSubscriber's onError before a tagged Log.i line. The class
 * has no fields of its own.
 */
package com.solvivia.persenter.driver;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.driver.WallteConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.BankCardBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.WallteInfosBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

public class WalltePersenter extends BasePersenter<WallteConstract.View> implements WallteConstract.Persenter {


    @Override
    public void getwallteInfos(String token, String type) {
        // token and the string type are forwarded as given, and the WallteInfosBean is not checked
        // before it reaches the view.
        addSubscribe(HttpManager.getMyApi().getwallteInfos(token,type)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<WallteInfosBean>(mView){
                    @Override
                    public void onNext(WallteInfosBean wallteInfosBean) {
                        mView.getwallteInfos(wallteInfosBean);
                    }



                    @Override
                    public void onError(Throwable e) {
                        // super.onError comes first so CommonSubscriber handles the failure before
                        // logging. If e.getMessage() is null the line reads "onError: null".
                        super.onError(e);
                        Log.i("钱包明细", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getbankCard(String token) {
        // Only the token is sent, and each call fetches afresh because nothing from an earlier
        // reply is kept here.
        addSubscribe(HttpManager.getMyApi().getbankCard(token)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<BankCardBean>(mView){
                    @Override
                    public void onNext(BankCardBean bankCardBean) {
                        mView.getbankCard(bankCardBean);
                    }



                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("银行卡列表", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getTx(String token, String cardId, String money) {
        // cardId and money stay strings and are neither parsed nor range-checked here, so a money
        // of "-5" or "abc" is sent as is.
        addSubscribe(HttpManager.getMyApi().getTx(token,cardId,money)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<ResultBean>(mView){
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getTx(resultBean);
                    }



                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("申请提现", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getaddBankCard(String token, String userName, String phone, String bankName, String bankNo) {
        // All five values are String, so swapping, say, phone and bankNo would still compile. The
        // order has to match this call.
        addSubscribe(HttpManager.getMyApi().getaddBankCard(token,userName,phone,bankName,bankNo)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<ResultBean>(mView){
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getaddBankCard(resultBean);
                    }



                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("添加银行卡", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void getdeleteBankCard(String token, String cardId) {
        // token comes before cardId here, the same order as getbankCard followed by the card.
        addSubscribe(HttpManager.getMyApi().getdeleteBankCard(token,cardId)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<ResultBean>(mView){
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Only the ResultBean is reported. Nothing here refreshes the card list
                        // afterwards, so the caller would have to call getbankCard again for that.
                        mView.getdeleteBankCard(resultBean);
                    }



                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("删除银行卡", "onError: "+e.getMessage());
                    }
                }));
    }
}
