package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.AllCarCateBean;
import com.solvivia.model.bean.DriverInfoBean;
import com.solvivia.model.bean.DurationBean;
import com.solvivia.model.bean.IsDriverBean;
import com.solvivia.model.bean.JoinInfoBean;
import com.solvivia.model.bean.MineBean;
import com.solvivia.model.bean.NotificationBean;
import com.solvivia.model.bean.PriceBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.UpdateVersionBean;
import com.solvivia.model.bean.WaitOrderListBean;

/**
 * Screen callbacks and the presenter that feeds them for the home screens: the owner's home, the driver's
 * order hall, car types and car fees.
 */
public interface HomeConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     * Several screens implement this view; each handles only the callbacks it needs and leaves the rest
     * empty.
     */
    interface View extends IBaseView {
        void getAllCarCate(AllCarCateBean allCarCateBean);

        void getnotification(NotificationBean notificationBean);

        void getisDriver(IsDriverBean isDriverBean);

        void getmineInfo(MineBean mineBean);

        void getwaitOrderList(WaitOrderListBean waitOrderListBean);

        void getSumPrice(PriceBean priceBean);

        void jiduanReturn(DurationBean durationBean);

        void getjoinInfo(JoinInfoBean joinInfoBean);

        void getDriverInfo(DriverInfoBean driverInfoBean);

        void getChangeDriverAddress(ResultBean resultBean);

        void getIsWork(ResultBean resultBean);

        void getIsTing(ResultBean resultBean);

        void getUpdateVersion(UpdateVersionBean updateVersionBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getAllCarCate();

        void getnotification();

        void getisDriver(String token);

        void getmineInfo(String token);

        void getwaitOrderList(String token, String city, String lat, String lng, String is_atonce, String log);

        void getSumPrice(String token, String car_typeid, String mileage);

        void jisuanData(String from, String to, String key);

        void getjoinInfo(String token);

        void getDriverInfo(String token);

        void getChangeDriverAddress(String token, String sign, String province, String city, String area, String detailed, String lng, String lat);

        void getIsWork(String token, String type);

        void getIsTing(String token, String voice);

        void getUpdateVersion(String sysname);
    }
}
