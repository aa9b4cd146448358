package com.solvivia.interfaces.driver;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.IsDriverBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SumDistanceBean;

/**
 * Screen callbacks and the presenter that feeds them for a waiting order seen by a driver: details, route
 * distance and taking it.
 */
public interface OrderDetailsConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getOrderDetails(OrderDetailsBean orderDetailsBean);

        void getTakeOrder(ResultBean resultBean);

        void getisDriver(IsDriverBean isDriverBean);

        void getSumDistance(SumDistanceBean sumDistanceBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getOrderDetails(String token, String orderCode);

        void getTakeOrder(String token, String orderId, String sign, String province, String city, String area, String detailed, String lng, String lat);

        void gteisDriver(String token);

        void getSumDistance(String token, String lng, String lat, String orderAddressId, int type);
    }
}
