// Stand-in for the X5 GeolocationPermissionsCallback (com.tencent.smtt.export.external.interfaces):
// answers a page's location prompt through android.webkit's callback.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
