package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.JoinInfoBean;
import com.solvivia.model.bean.MineBean;
import com.solvivia.model.bean.ResultBean;

/**
 * Screen callbacks and the presenter that feeds them for joining us and editing the profile.
 */
public interface JoinConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getjoinUs(ResultBean resultBean);

        void getjoinInfo(JoinInfoBean joinInfoBean);

        void getuploadImg(ImageBean imageBean);

        void getUpInfo(ResultBean resultBean);

        void getmineInfo(MineBean mineBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getjoinUs(String token, String pic, String name, String province, String city, String area, String contacts, String id_card, String phone, String industry, String join_id);

        void getjoinInfo(String token);

        void getuploadImg(String image);

        void getUpInfo(String token, String avatar, String username, String sex, String sign);

        void getmineInfo(String token);
    }
}
