package com.tencent.tencentmap.mapsdk.vector.utils.animation;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * Stand-in for the Tencent map SDK (a renderer): an animation that would move a marker along
 * points over a duration. It is only made, never started, so it keeps its arguments.
 */
public class MarkerTranslateAnimator {
    private final Marker marker;
    private final long duration;
    private final LatLng[] points;
    private final boolean rotate;

    public MarkerTranslateAnimator(Marker marker, long duration, LatLng[] points, boolean rotate) {
        this.marker = marker;
        this.duration = duration;
        this.points = points;
        this.rotate = rotate;
    }
}
