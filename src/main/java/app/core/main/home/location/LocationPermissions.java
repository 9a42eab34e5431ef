/*
 * Holds the location permissions that BaseMapActivity checks and requests.
 */
package app.core.main.home.location;

import android.Manifest;

public class LocationPermissions {
  public static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
}
