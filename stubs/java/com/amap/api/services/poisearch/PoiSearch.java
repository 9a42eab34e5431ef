// Stand-in for the AMap place search (com.amap.api.services.poisearch.PoiSearch), a network
// service: the places are kept on this device, none unless the system property iih.pois lists
// some as "title|snippet|latitude|longitude" entries separated by ";". A query matches the
// places whose title or snippet holds its keyword, a page at a time.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword;
        int pageNum = 1;
        int pageSize = 20;

        /**
         * Type and city are dropped here. A null keyword becomes empty, which every title
         * contains, so it matches all stored places.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The search always reports success, unlike AMap, which can report error codes.
            if (listener != null) listener.onPoiSearched(new PoiResult(search(q)), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public static ArrayList<PoiItem> search(Query q) {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (String entry : System.getProperty("iih.pois", "").split(";")) {
            String[] f = entry.split("\\|");
            if (f.length < 4 || !(f[0].contains(q.keyword) || f[1].contains(q.keyword))) continue;
            try {
                found.add(new PoiItem(new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3])), f[0], f[1]));
            } catch (NumberFormatException ignored) {
            }
        }
        int from = Math.max(0, (q.pageNum - 1) * q.pageSize);
        return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + q.pageSize, found.size())));
    }
}
