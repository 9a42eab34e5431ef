// Stand-in for the AMap address lookup (com.amap.api.services.geocoder.GeocodeSearch), a network
// service: a point's address is the nearest place kept by the PoiSearch stand-in within the
// query's radius, else the point's coordinates written out; the city is the one set in
// iih.location.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            LatLonPoint p = query.getPoint();
            LatLng at = new LatLng(p.getLatitude(), p.getLongitude());
            String address = String.format(Locale.ROOT, "%.6f,%.6f", p.getLatitude(), p.getLongitude());
            float best = query.radius;
            PoiSearch.Query all = new PoiSearch.Query("", "", "");
            all.setPageSize(Integer.MAX_VALUE);
            for (PoiItem item : PoiSearch.search(all)) {
                LatLonPoint q = item.getLatLonPoint();
                float d = AMapUtils.calculateLineDistance(at, new LatLng(q.getLatitude(), q.getLongitude()));
                if (d <= best) {
                    best = d;
                    address = item.getTitle();
                }
            }
            // The city is the fourth comma field of iih.location, trimmed, with any later commas
            // kept in it. It is empty when that field is missing.
            String[] location = System.getProperty("iih.location", "").split(",", 4);
            String city = location.length > 3 ? location[3].trim() : "";
            // The lookup always reports success, unlike AMap, which can report failure codes such
            // as network errors.
            listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(address, city)),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
