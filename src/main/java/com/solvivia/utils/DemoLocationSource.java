package com.solvivia.utils;

import android.content.Context;
import android.location.Location;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;

/**
 * The map's location source: while the map keeps it active, it asks TencentLocationManager for
 * fixes and hands each successful one to the map, which draws the my-location dot.
 */
public class DemoLocationSource implements LocationSource, TencentLocationListener {
    private TencentLocationManager mLocationManager;
    private OnLocationChangedListener mChangedListener;

    public DemoLocationSource(Context context) {
        mLocationManager = TencentLocationManager.getInstance(context);
    }

    /**
     * The map turns the source on, e.g. when the my-location layer is enabled.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mChangedListener = listener;
        TencentLocationRequest request = TencentLocationRequest.create();
        // 每 3 秒定位一次
        request.setInterval(3000);
        mLocationManager.requestLocationUpdates(request, this);
    }

    @Override
    public void deactivate() {
        mLocationManager.removeUpdates(this);
        mChangedListener = null;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Failed fixes are dropped; the map keeps the last good position.
        if (error == TencentLocation.ERROR_OK && mChangedListener != null) {
            Location location = new Location(tencentLocation.getProvider());
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            mChangedListener.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }
}
