package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.MessaBean;
import com.solvivia.model.bean.MyDriverBean;
import com.solvivia.model.bean.MyDriverInfoBean;
import com.solvivia.model.bean.ResultBean;

/**
 * Screen callbacks and the presenter that feeds them for messages and the owner's own drivers.
 */
public interface MessageConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getMessage(MessaBean messaBean);

        void getmyDriver(MyDriverBean myDriverBean);

        void getmyDriverInfo(MyDriverInfoBean myDriverInfoBean);

        void getdriverCollect(ResultBean resultBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getMessage(String token, String mold);

        void getmyDriver(String token, String search);

        void getmyDriverInfo(String token, int driver_id);

        void getdriverCollect(String token, String phone);
    }
}
