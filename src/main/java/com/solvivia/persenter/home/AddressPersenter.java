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
    public void getAddressList(String customId, int type) {
        addSubscribe(HttpManager.getMyApi().getAddressList(customId, type)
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
    public void getLikeAddress(String addressId, String customId) {
        // getLikeAddress takes addressId first, while getDeleteAddressData takes customId first.
        // Keep the argument order of each endpoint when calling.
        addSubscribe(HttpManager.getMyApi().getLikeAddress(addressId, customId)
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
    public void getDeleteAddressData(String customId, String addressId) {
        addSubscribe(HttpManager.getMyApi().getDeleteAddress(customId, addressId)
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
     * @param customId   用户id
     * @param name       联系人
     * @param phone      手机号
     * @param province   省
     * @param city       市
     * @param area       区
     * @param address    详细地址
     * @param detail     详细地址2
     * @param longtitude 经度
     * @param latitude   纬度
     * @param common     是否是常用地址
     */
    @Override
    public void getAddAddress(String customId, String name, String phone, String province, String city, String area, String address, String detail, String longtitude, String latitude, String common) {
        // Eleven strings are forwarded in declared order. Here longtitude precedes latitude, the
        // reverse of nijiexiData, and common is sent as a string.
        addSubscribe(HttpManager.getMyApi().getAddAddress(customId, name, phone, province, city, area, address, detail, longtitude, latitude, common)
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
    public void getSearchAddressData(String word, String city, String page) {
        // Uses getTestApi() rather than getMyApi(), so this request goes through a different API
        // instance from every other call in the class. page is a string, not a number.
        addSubscribe(HttpManager.getTestApi().SearchAddressData(word,city,page)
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
    public void nijiexiData(String latitude, String longitude) {
        // latitude is sent before longitude, the opposite of getAddAddress and
        // getChangeDriverAddress.
        addSubscribe(HttpManager.getMyApi().nijiexi(latitude, longitude)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<NiJIeXiLocationBean>(mView) {
                    @Override
                    public void onNext(NiJIeXiLocationBean resultBean) {
                        mView.nijiexiReturn(resultBean);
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
