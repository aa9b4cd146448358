/*
 * Declares the contract between a login screen and its presenter: Persenter methods take raw
 * strings, and each result comes back through the View callback of the same name.
 */
package com.solvivia.interfaces.login;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.GetCodeBean;
import com.solvivia.model.bean.LoginBean;
import com.solvivia.model.bean.RegisterBean;

public interface LoginContract {
    interface View extends IBaseView {
        void getCode(GetCodeBean getCodeBean);

        void getRegister(RegisterBean registerBean);

        void getpassWordLogin(LoginBean loginBean);

        void getcodeLogin(LoginBean loginBean);
    }

    interface Persenter extends IPersenter<View> {
        void getCode(String mobile, String event);

        /**
         * Argument order matches the form fields of MyApi.getRegister one for one.
         */
        void getRegister(String mobile, String password, String repassword, String code, String tjcode);

        void getcodeLogin(String mobile, String code);

        void getpassWordLogin(String mobile, String password);
    }
}
