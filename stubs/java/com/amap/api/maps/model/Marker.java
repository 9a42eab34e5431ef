// Stand-in for the AMap marker (com.amap.api.maps.model.Marker): a position and an object,
// listed on its map until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final LatLng position;
    private Object object;

    public Marker(AMap map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        map.markers.remove(this);
    }

    public void destroy() {
        remove();
        object = null;
    }
}
