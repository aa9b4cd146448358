package com.solvivia.interfaces.driver;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.BillListBean;

/**
 * Screen callbacks and the presenter that feeds them for the driver's waybill list.
 */
public interface BillConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getBillList(BillListBean billListBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getBillList(String token, int type);
    }
}
