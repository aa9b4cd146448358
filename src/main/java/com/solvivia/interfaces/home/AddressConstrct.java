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
        void getAddressList(String customId, int type);

        void getLikeAddress(String addressId, String customId);

        void getDeleteAddressData(String customId, String addressId);

        void getAddAddress(String customId, String name, String phone, String province, String city, String area, String address, String detail, String longtitude, String latitude, String common);

        void getSearchAddressData(String word, String city, String page);

        void nijiexiData(String latitude, String longitude);
    }
}
