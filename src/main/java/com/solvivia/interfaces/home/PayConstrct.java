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
        void getzfbPay(String token, String pay_type, String order_code, String source, String pay_source);

        void getWxPay(String token, String pay_type, String order_code, String source, String pay_source);

        void getEwaiZfbPay(String token, String pay_type, String order_code, String source, String pay_source);

        void getEwaiWxPay(String token, String pay_type, String order_code, String source, String pay_source);

        void getchangeOrderStatus(String token, String id, int status);

        void getWxDemandPayOrder(String token, String money, String pay_type, String order_id, String source);

        void getZfbDemandPayOrder(String token, String money, String pay_type, String order_id, String source);
    }
}
