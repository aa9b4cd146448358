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
        void getorderDetails(String token, String orderId);

        void getcancelOrder();

        void getcancelOrder(String token, String orderId, int reason_id, String other_reason);

        void getchangeOrderStatus(String token, String orderId, int status);

        void getZhuangXie(String token, String orderId, String locationId, int status, String loadWeight, String unloadWeight, String loadCapacity);

        void getEwai(String token, String orderId, String type, int money, String remark, String image, String image2, String image3, String voucher_code);

        void getFinishiOrder(String token, String orderId);

        void getuploadImg(String image);

        void getSumDistance(String token, String startPoint, String endPoint, String waypointIds, int is_multistop);

        void getChangeDriverAddress(String token, String orderId, String waypoint_id, String startPoint, String endPoint, String driverName, String driverPhone, String driverCarNo);
    }
}
