package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.GoodsInfoBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.OrderConfirmBean;

/**
 * Screen callbacks and the presenter that feeds them for confirming and submitting an order.
 */
public interface SubmitConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getSubmit(OrderConfirmBean orderConfirmBean);

        void getuploadImg(ImageBean imageBean);

        void getGoodType(GoodsInfoBean goodsInfoBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getSubmit(String token, String count, String start, String price, String end, String longs, String deliver, String unloadImage, String name, String weight, String phone, String car_message, String remark, String unloadAddress, String car_type);

        void getuploadImg(String image);

        void getGoodsType();
    }
}
