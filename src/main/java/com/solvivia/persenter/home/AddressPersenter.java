package com.solvivia.persenter.home;

import android.util.Log;

import com.solvivia.component.CommonSubscriber;
import com.solvivia.interfaces.home.AddressConstrct;
import com.solvivia.model.HttpManager;
import com.solvivia.model.bean.AddAddressBean;
import com.solvivia.model.bean.AddressBean;
import com.solvivia.model.bean.NiJIeXiLocationBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SearchAddressBean;
import com.solvivia.persenter.BasePersenter;
import com.solvivia.utils.RxUtils;

/**
 * Presenter for address list, favourite, delete, add, search and reverse lookup. Two calls break
 * the shared pattern. getSearchAddressData goes through getTestApi(), and nijiexiData does not
 * call super.onError.
 */
public class AddressPersenter extends BasePersenter<AddressConstrct.View> implements AddressConstrct.Persenter {

    @Override
    public void getAddressList(String token, int type) {
        addSubscribe(HttpManager.getMyApi().getAddressList(token, type)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<AddressBean>(mView) {
                    @Override
                    public void onNext(AddressBean addressBean) {
                        mView.getAddressList(addressBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("历史地址/常用地址", "onError: " + e.getMessage());
                    }
                }));
    }

    @Override
    public void getLikeAddress(String token, String address_id) {
        // getLikeAddress and getDeleteAddressData both take the token first, then address_id.
        // Keep the argument order of each endpoint when calling.
        addSubscribe(HttpManager.getMyApi().getLikeAddress(token, address_id)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getLikeAddress(resultBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("收藏地址", "onError: " + e.getMessage());
                    }
                }));
    }

    @Override
    public void getDeleteAddressData(String token, String address_id) {
        addSubscribe(HttpManager.getMyApi().getDeleteAddress(token, address_id)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<ResultBean>(mView) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        mView.getDeleteaddress(resultBean);
                    }



                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("删除地址", "onError: " + e.getMessage());
                    }
                }));
    }

    /**
     * 添加历史地址
     *
     * @param token      用户token
     * @param sign       地址
     * @param province   省
     * @param city       市
     * @param area       区
     * @param detailed   详细地址
     * @param name       联系人
     * @param phone      手机号
     * @param lng        经度
     * @param lat        纬度
     * @param address_id 地址id（新增时为空）
     */
    @Override
    public void getAddAddress(String token, String sign, String province, String city, String area, String detailed, String name, String phone, String lng, String lat, String address_id) {
        // Eleven strings are forwarded in declared order. Here lng precedes lat, while
        // nijiexiData sends one "lat,lng" string, and address_id is sent as a string.
        addSubscribe(HttpManager.getMyApi().getAddAddress(token, sign, province, city, area, detailed, name, phone, lng, lat, address_id)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<AddAddressBean>(mView) {
                    @Override
                    public void onNext(AddAddressBean addAddressBean) {
                        mView.getAddaddress(addAddressBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("添加地址", "onError: " + e.getMessage());
                    }
                }));
    }

    @Override
    public void getSearchAddressData(String keyword, String region, String key) {
        // Uses getTestApi() rather than getMyApi(), so this request goes through a different API
        // instance from every other call in the class. key is the map service key.
        addSubscribe(HttpManager.getTestApi().SearchAddressData(keyword,region,key)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<SearchAddressBean>(mView){
                    @Override
                    public void onNext(SearchAddressBean searchAddressBean) {
                        mView.SearchaddressDataReturn(searchAddressBean);
                    }



                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("搜索地址", "onError: "+e.getMessage());
                    }
                }));
    }

    @Override
    public void nijiexiData(String location, String key) {
        // location is one "lat,lng" string, latitude first, the opposite of getAddAddress and
        // getChangeDriverAddress.
        addSubscribe(HttpManager.getMyApi().nijiexi(location, key)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<NiJIeXiLocationBean>(mView) {
                    @Override
                    public void onNext(NiJIeXiLocationBean niJIeXiLocationBean) {
                        mView.nijiexiReturn(niJIeXiLocationBean);
                    }


                    // There is no super.onError call. A failed lookup is only logged,
                    // CommonSubscriber's base error handling never runs, and this override gives
                    // the view no callback at all.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("逆解析", "onError: " + e.getMessage());
                    }
                }));
    }
}
