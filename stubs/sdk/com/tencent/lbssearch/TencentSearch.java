package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for the Tencent lbssearch SDK (the route web service). getRoutePlan works the driving
 * route out the same way the replacement server's driving route does, and answers on the main
 * looper with one route:
 * distance = great-circle (haversine, earth radius 6371000 m) distance from -> to, times the road
 * factor 1.3, rounded to whole metres;
 * duration = distance at 40 km/h, in minutes, rounded up (distance * 60 / 40000);
 * polyline = the straight line from -> to (two points); taxi fare 0.
 */
public class TencentSearch {
    private static final double EARTH_RADIUS = 6371000;
    private static final double ROAD_FACTOR = 1.3;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void getRoutePlan(DrivingParam param, final HttpResponseListener<DrivingResultObject> listener) {
        LatLng from = param.getFrom();
        LatLng to = param.getTo();
        long distance = Math.round(haversine(from, to) * ROAD_FACTOR);

        DrivingResultObject.Route route = new DrivingResultObject.Route();
        route.distance = distance;
        route.duration = (float) Math.ceil(distance * 60 / 40000.0);
        route.polyline = new ArrayList<>();
        route.polyline.add(new LatLng(from.latitude, from.longitude));
        route.polyline.add(new LatLng(to.latitude, to.longitude));
        route.taxi_fare = new DrivingResultObject.TaxiFare();

        final DrivingResultObject response = new DrivingResultObject();
        response.result = new DrivingResultObject.Result();
        response.result.routes = new ArrayList<>(Collections.singletonList(route));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(200, response);
            }
        });
    }

    private static double haversine(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return EARTH_RADIUS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
