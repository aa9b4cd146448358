package com.solvivia.interfaces.driver;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.BankCardBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.WallteInfosBean;

/**
 * Screen callbacks and the presenter that feeds them for the driver's wallet, withdrawals and bank cards.
 */
public interface WallteConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getwallteInfos(WallteInfosBean wallteInfosBean);

        void getbankCard(BankCardBean bankCardBean);

        void getTx(ResultBean resultBean);

        void getaddBankCard(ResultBean resultBean);

        void getdeleteBankCard(ResultBean resultBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getwallteInfos(String token, String type);

        void getbankCard(String token);

        void getTx(String token, String cardId, String money);

        void getaddBankCard(String token, String userName, String phone, String bankName, String bankNo);

        void getdeleteBankCard(String token, String cardId);
    }
}
