package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK (a device): one position fix, as TencentLocationManager
 * reports it. See TencentLocationManager for where the values come from.
 */
public interface TencentLocation {

    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getProvince();

    String getCity();

    String getDistrict();

    String getAddress();

    String getProvider();

    float getAccuracy();
}
