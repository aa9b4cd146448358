package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.AddAddressBean;
import com.solvivia.model.bean.AddressBean;
import com.solvivia.model.bean.NiJIeXiLocationBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SearchAddressBean;

/**
 * Screen callbacks and the presenter that feeds them for picking and saving addresses.
 */
public interface AddressConstrct {
    /**
     * Each callback receives the parsed response bean of the matching request.
     * Search goes to the map web service; the other calls go to the app server.
     */
    interface View extends IBaseView {
        void getAddressList(AddressBean addressBean);

        void getLikeAddress(ResultBean resultBean);

        void getDeleteaddress(ResultBean resultBean);

        void getAddaddress(AddAddressBean addAddressBean);

        void SearchaddressDataReturn(SearchAddressBean searchAddressBean);

        void nijiexiReturn(NiJIeXiLocationBean niJIeXiLocationBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getAddressList(String token, int type);

        void getLikeAddress(String token, String address_id);

        void getDeleteAddressData(String token, String address_id);

        void getAddAddress(String token, String sign, String province, String city, String area, String detailed, String name, String phone, String lng, String lat, String address_id);

        void getSearchAddressData(String keyword, String region, String key);

        void nijiexiData(String location, String key);
    }
}
