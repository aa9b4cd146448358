package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Stand-in for the Tencent lbssearch SDK (the route web service): a driving route question, from
 * one point to another. The policy is only kept (the stand-in has one way to drive).
 */
public class DrivingParam {

    public enum Policy {
        TRIP
    }

    private final LatLng from;
    private final LatLng to;
    private Policy policy;

    public DrivingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    public DrivingParam policy(Policy policy) {
        this.policy = policy;
        return this;
    }

    public LatLng getFrom() {
        return from;
    }

    public LatLng getTo() {
        return to;
    }
}
