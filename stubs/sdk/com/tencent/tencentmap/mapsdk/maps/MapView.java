package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent map SDK (a renderer): the map view. It draws no tiles; it is a plain
 * FrameLayout that hands out one TencentMap, which keeps the markers, polylines and camera the
 * screens set. The lifecycle calls the screens forward are accepted; onDestroy drops the camera
 * callbacks still pending.
 */
public class MapView extends FrameLayout {
    private TencentMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        if (map == null) {
            map = new TencentMap();
        }
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
