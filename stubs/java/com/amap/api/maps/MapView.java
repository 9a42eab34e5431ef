// Stand-in for the AMap map view (com.amap.api.maps.MapView), whose tiles come from the map
// maker's servers: a view that draws a plain background and keeps its map's camera and markers.
// A tap reports the point under the finger, reckoned from the camera at the view's centre.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.mapClickListener != null) {
            LatLng centre = map.cameraPosition.target;
            // Metres per pixel at this zoom (Web Mercator), turned into degrees.
            double metres = 156543.03 * Math.cos(Math.toRadians(centre.latitude)) / Math.pow(2, map.cameraPosition.zoom);
            double dy = (getHeight() / 2f - event.getY()) * metres / 111320d;
            double dx = (event.getX() - getWidth() / 2f) * metres
                    / (111320d * Math.max(0.01, Math.cos(Math.toRadians(centre.latitude))));
            map.mapClickListener.onMapClick(new LatLng(centre.latitude + dy, centre.longitude + dx));
        }
        return true;
    }
}
