package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.WXBean;
import com.solvivia.model.bean.ZfbBean;

/**
 * Screen callbacks and the presenter that feeds them for paying an order by Alipay or WeChat.
 */
public interface PayConstrct {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getzfbPay(ZfbBean zfbBean);

        void getWxPay(WXBean wxBean);

        void getEwaiZfbPay(ZfbBean zfbBean);

        void getEwaiWxPay(WXBean wxBean);

        void getchangeOrderStatus(OrderStatusBean orderStatusBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getzfbPay(String device_addressID, String device_demandID, String materialID, String orderId, String token);

        void getWxPay(String device_addressID, String device_demandID, String materialID, String orderId, String token);

        void getEwaiZfbPay(String device_addressID, String device_demandID, String materialID, String orderId, String token);

        void getEwaiWxPay(String device_addressID, String device_demandID, String materialID, String orderId, String token);

        void getchangeOrderStatus(String token, String id, int status);

        void getWxDemandPayOrder(String carry_money, String carry_address, String carry_type, String total_price, String token);

        void getZfbDemandPayOrder(String carry_money, String carry_address, String carry_type, String total_price, String token);
    }
}
