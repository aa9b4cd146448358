/*
 * Fetches the bill list for a token and type, and passes each response to the view's getBillList.
 * The request goes through the shared RxUtils transformer and a CommonSubscriber bound to mView,
 * and is registered with addSubscribe. Errors go through CommonSubscriber.onError first and are
 * then logged.
 */
package com.solvivia.persenter.driver;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.driver.BillConstract;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.BillListBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

public class BillPersenter extends BasePersenter<BillConstract.View> implements BillConstract.Persenter {
    @Override
    public void getBillList(String token, int type) {
        // type is sent as given, with no bounds check here.
        addSubscribe(HttpManager.getMyApi().getBillList(token, type)
                .compose(RxUtils.<BillListBean>rxScheduler())
                .subscribeWith(new CommonSubscriber<BillListBean>(mView) {
                    @Override
                    public void onNext(BillListBean billListBean) {
                        mView.getBillList(billListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("运单列表", "onError: "+e.getMessage());
                    }
                }));
    }
}
