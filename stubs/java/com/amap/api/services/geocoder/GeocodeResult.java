// Stand-in for the AMap address-to-point result (com.amap.api.services.geocoder.GeocodeResult);
// the GeocodeSearch stand-in looks up only addresses of points, so none is made.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
