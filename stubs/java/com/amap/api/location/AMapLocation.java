// Stand-in for the AMap position fix (com.amap.api.location.AMapLocation).
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;

    private final double latitude;
    private final double longitude;
    private final String address;
    private final String city;

    public AMapLocation(double latitude, double longitude, String address, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    /** The fix set in the system property iih.location, or null. */
    static AMapLocation configured() {
        String value = System.getProperty("iih.location", "").trim();
        if (value.isEmpty()) return null;
        String[] parts = value.split(",", 4);
        try {
            return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : "", parts.length > 3 ? parts[3].trim() : "");
        } catch (RuntimeException e) {
            return null;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /** The locator hands on only fixes it has, so each one is a success. */
    public int getErrorCode() {
        return LOCATION_SUCCESS;
    }
}
