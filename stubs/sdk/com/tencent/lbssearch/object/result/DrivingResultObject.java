package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Tencent lbssearch SDK (the route web service): the answer to a driving route
 * question: result.routes, each with distance (metres), duration (minutes), polyline (points)
 * and taxi_fare.fare (yuan; the stand-in knows no taxi prices and gives 0).
 */
public class DrivingResultObject {
    public Result result;

    public static class Result {
        public List<Route> routes;
    }

    public static class Route {
        public float distance;
        public float duration;
        public List<LatLng> polyline;
        public TaxiFare taxi_fare;
    }

    public static class TaxiFare {
        public float fare;
    }
}
