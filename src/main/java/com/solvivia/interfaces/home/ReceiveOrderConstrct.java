package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.DriverAddressBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.PingJiaListBean;
import com.solvivia.model.bean.ResultBean;

/**
 * Screen callbacks and the presenter that feeds them for following an owner's order: details, the driver's
 * position and rating.
 */
public interface ReceiveOrderConstrct {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getOrderDetails(OrderDetailsBean orderDetailsBean);

        void pingjialistReturn(PingJiaListBean pingJiaListBean);

        void commitpingjiaReturn(ResultBean resultBean);

        void getchangeOrderStatus(OrderStatusBean orderStatusBean);

        void getLookDriverAddress(DriverAddressBean driverAddressBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getOrderDetails(String token, String order_code);

        void pingjialistData();

        void commitpingjiaData(String token, String order_code, String eval_id, int pj_num);

        void getchangeOrderStatus(String token, String id, int status);

        void getLookDriverAddress(String token);
    }
}
