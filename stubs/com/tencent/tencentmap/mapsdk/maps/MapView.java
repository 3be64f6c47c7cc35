// Stand-in for the Tencent map SDK (not served by any registry): a plain view that holds the map's state.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain, map-coloured view; getMap() gives its TencentMap. Nothing runs in the background, so the
 * lifecycle calls have nothing to start or stop.
 */
public class MapView extends FrameLayout {

    private final TencentMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        map = new TencentMap(this);
    }

    public TencentMap getMap() {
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
    }
}
