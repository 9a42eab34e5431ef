// Stand-in for the AMap locator (com.amap.api.location.AMapLocationClient), a device and network
// service: it reports the fixed position set in the system property iih.location
// ("latitude,longitude[,address[,city]]"), or no position at all when that is not set.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(this::report);
    }

    public void onDestroy() {
        started = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void report() {
        AMapLocation location = AMapLocation.configured();
        if (!started || listener == null || location == null) return;
        listener.onLocationChanged(location);
        if (option.onceLocation) {
            started = false;
        } else {
            handler.postDelayed(this::report, 2000);
        }
    }
}
