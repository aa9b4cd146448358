package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.OrderListBean;

/**
 * Screen callbacks and the presenter that feeds them for the owner's order list.
 */
public interface OrderConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getorderList(OrderListBean orderListBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getorderList(String token, int type);
    }
}
