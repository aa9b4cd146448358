package com.solvivia.interfaces.driver;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.SZMXBean;
import com.solvivia.model.bean.TeamOrderBean;
import com.solvivia.model.bean.YeJIBean;

/**
 * Screen callbacks and the presenter that feeds them for the driver's performance, income details and team
 * orders.
 */
public interface YeJiConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getyeJi(YeJIBean yeJIBean);

        void getteamOrder(TeamOrderBean teamOrderBean);

        void getszmx(SZMXBean szmxBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getyeJi(String token, int type);

        void getteamOrder(String token, int type);

        void getszmx(String token, int type);
    }
}
