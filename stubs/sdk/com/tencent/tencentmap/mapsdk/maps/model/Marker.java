package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

/**
 * Stand-in for the Tencent map SDK (a renderer): a marker on the map, made by
 * TencentMap.addMarker from its options; remove() takes it off the map's list.
 */
public class Marker {
    private final List<Marker> owner;
    private boolean infoWindowEnable;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        infoWindowEnable = options.infoWindowEnable;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public void remove() {
        owner.remove(this);
    }
}
