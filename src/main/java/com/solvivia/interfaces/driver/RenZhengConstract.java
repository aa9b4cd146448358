package com.solvivia.interfaces.driver;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.DriverInfoBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.ResultBean;

/**
 * Screen callbacks and the presenter that feeds them for driver certification and driver info.
 */
public interface RenZhengConstract {
    /**
     * Each callback receives the parsed response bean of the matching request; getuploadImg also
     * receives the type its upload was started with.
     */
    interface View extends IBaseView {
        void getdriverRenzheng(ResultBean resultBean);

        void getuploadImg(ImageBean imageBean, int type);

        void getDriverInfo(DriverInfoBean driverInfoBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose, except getuploadImg's type,
     * which is only handed back to the view with the answer.
     */
    interface Persenter extends IPersenter<View> {
        void getdriverRenzheng(String token, String name, String phone, String cardNum, String plateNum, String carType, String cardZheng, String cardFan, String carImg, String driverJust, String driverVice, String currentPic, String operateImg, String bookJust, String bookVice);

        void getuploadImg(String image, int type);

        void getDriverInfo(String token);
    }
}
