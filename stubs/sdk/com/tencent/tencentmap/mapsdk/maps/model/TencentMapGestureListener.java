package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map SDK (a renderer): the map's gesture callbacks (screen
 * coordinates or fling velocities). The stand-in map takes no gestures, so nothing calls them.
 */
public interface TencentMapGestureListener {

    boolean onSingleTap(float x, float y);

    boolean onDoubleTap(float x, float y);

    boolean onDown(float x, float y);

    boolean onUp(float x, float y);

    boolean onLongPress(float x, float y);

    boolean onScroll(float distanceX, float distanceY);

    boolean onFling(float velocityX, float velocityY);

    void onMapStable();
}
