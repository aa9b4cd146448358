package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tencent location SDK (a device). The device position is the setting (system
 * property) "solvivia.location": "lat,lng", default "22.543099,114.057868", optionally followed
 * by ",province,city,district,address" (these are empty strings when absent; the address may hold commas). The setting is read
 * at every fix, so it can change while updates run.
 *
 * requestLocationUpdates reports a fix (error TencentLocation.ERROR_OK, provider "gps", accuracy
 * 10 m) to the listener on the main looper: the first one right after the request, then one
 * every request interval, until removeUpdates. Asking again for the same listener replaces its
 * earlier request.
 */
public class TencentLocationManager {
    private static final String LOCATION_SETTING = "solvivia.location";
    private static final String DEFAULT_LOCATION = "22.543099,114.057868";

    private static TencentLocationManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /**
     * @return 0, the request was accepted
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        final long interval = request.getInterval();
        Runnable report = new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(readFix(), TencentLocation.ERROR_OK, "OK");
                handler.postDelayed(this, interval);
            }
        };
        updates.put(listener, report);
        handler.post(report);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable report = updates.remove(listener);
        if (report != null) {
            handler.removeCallbacks(report);
        }
    }

    private static Fix readFix() {
        String[] parts = System.getProperty(LOCATION_SETTING, DEFAULT_LOCATION).split(",", 6);
        Fix fix = new Fix();
        fix.latitude = Double.parseDouble(parts[0].trim());
        fix.longitude = Double.parseDouble(parts[1].trim());
        fix.province = parts.length > 2 ? parts[2] : "";
        fix.city = parts.length > 3 ? parts[3] : "";
        fix.district = parts.length > 4 ? parts[4] : "";
        fix.address = parts.length > 5 ? parts[5] : "";
        return fix;
    }

    private static class Fix implements TencentLocation {
        double latitude;
        double longitude;
        String province;
        String city;
        String district;
        String address;

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public String getProvider() {
            return "gps";
        }

        @Override
        public float getAccuracy() {
            return 10f;
        }
    }
}
