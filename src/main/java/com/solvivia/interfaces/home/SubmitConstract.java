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
        void getSubmit(String token, String car_typeid, String is_atonce, String off_time, String phone, String start_addressid, String end_addressid, String mileage, String remarks, String push_driver_id, String images, String produt_remarks, String source, String money, String goods_typeid);

        void getuploadImg(String image);

        void getGoodsType();
    }
}
