package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK (a device): receives the fixes (error 0 =
 * TencentLocation.ERROR_OK) and status changes (the stand-in sends none).
 */
public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
