package com.tencent.tencentmap.mapsdk.maps;

/**
 * Stand-in for the Tencent map SDK (a renderer): the map's UI switches, only kept.
 */
public class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean flingGestureEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setFlingGestureEnabled(boolean enabled) {
        flingGestureEnabled = enabled;
    }
}
