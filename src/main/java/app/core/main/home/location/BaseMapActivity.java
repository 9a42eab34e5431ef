/*
 * Hosts an AMap map view and forwards the activity lifecycle to it. onCreate casts itself to
 * SelectLocationActivity to take that subclass's MapView and its startLocation method. It then
 * checks the location permissions and either requests them or starts locating right away. Every
 * later lifecycle callback passes through to mapView, so mapView must be set in onCreate before
 * any of them runs.
 */
package app.core.main.home.location;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.telvimex.iih.Home.location.SelectLocationActivity;

import app.base.BaseActivity;

public abstract class BaseMapActivity extends BaseActivity {
  public AMap aMap;
  public MapView mapView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The cast throws ClassCastException for any instance that is not a SelectLocationActivity.
    SelectLocationActivity finder = (SelectLocationActivity) this;
    // the MapView declared by the subclass itself
    mapView = finder.mapView;
    aMap = mapView.getMap();

    Context context = finder.getApplication().getApplicationContext();
    // hasDenied turns true at the first permission whose check returns -1
    // (PackageManager.PERMISSION_DENIED), and the loop stops there.
    boolean hasDenied = false;
    String[] ps = LocationPermissions.locationPermissions;
    int pl = ps.length;
    for (int j = 0; j < pl ; ++j) {
      String p = ps[j];
      if (ContextCompat.checkSelfPermission(context, p) == -1) {
        hasDenied = true;
        break;
      }
    }
    // The result returns to the activity's permission-result callback with request code 201;
    // startLocation is not called here while any permission is missing.
    if (hasDenied) {
      // Ask for the missing permission
      ActivityCompat.requestPermissions(finder,
          LocationPermissions.locationPermissions,
          201);
    } else {
      // Have permission, do the thing!
      finder.startLocation();
    }

    // The map view gets the saved state only after the permission step and before onResume reaches
    // it.
    mapView.onCreate(savedInstanceState);
  }

  /**
   * The map view is torn down before the superclass, the reverse of onResume and onPause, where
   * super runs first.
   */
  @Override public void onDestroy() {
    mapView.onDestroy();
    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override public void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  /**
   * Only outState reaches the map view; the persistable bundle goes to the superclass alone.
   */
  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
    mapView.onSaveInstanceState(outState);
  }
}
