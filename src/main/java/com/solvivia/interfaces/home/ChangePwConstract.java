package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.GetCodeBean;
import com.solvivia.model.bean.ResultBean;

/**
 * Screen callbacks and the presenter that feeds them for changing the login password.
 */
public interface ChangePwConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getcodePw(GetCodeBean getCodeBean);

        void getsetPw(ResultBean resultBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getcodePw(String token, String phone);

        void getsetPw(String token, String password);
    }
}
