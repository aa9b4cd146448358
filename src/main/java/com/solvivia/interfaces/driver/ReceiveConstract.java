package com.solvivia.interfaces.driver;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.CancelOrderBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SumDistanceBean;

/**
 * Screen callbacks and the presenter that feeds them for an order the driver is carrying out: statuses,
 * loading, unloading, extra fees, cancelling and finishing.
 */
public interface ReceiveConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     * getcancelOrder has two callbacks: CancelOrderBean carries the cancel reasons, ResultBean the
     * cancellation result.
     */
    interface View extends IBaseView {
        void getorderDetails(OrderDetailsBean orderDetailsBean);

        void getcancelOrder(CancelOrderBean cancelOrderBean);

        void getcancelOrder(ResultBean resultBean);

        void getchangeOrderStatus(OrderStatusBean orderStatusBean);

        void getZhuangXie(ResultBean resultBean);

        void getEwai(ResultBean resultBean);

        void getFinishiOrder(ResultBean resultBean);

        void getuploadImg(ImageBean imageBean);

        void getSumDistance(SumDistanceBean sumDistanceBean);

        void getChangeDriverAddress(ResultBean resultBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getorderDetails(String token, String orderCode);

        void getcancelOrder();

        void getcancelOrder(String token, String orderCode, int cancelId, String cancelContent);

        void getchangeOrderStatus(String token, String orderId, int status);

        void getZhuangXie(String token, String orderId, String driverId, int type, String orderAddressId, String image1, String image2);

        void getEwai(String token, String orderId, String driverId, int type, String orderAddressId, String highSpeed, String parking, String carry, String wait);

        void getFinishiOrder(String token, String orderCode);

        void getuploadImg(String image);

        void getSumDistance(String token, String lng, String lat, String orderAddressId, int type);

        void getChangeDriverAddress(String token, String sign, String province, String city, String area, String detailed, String lng, String lat);
    }
}
