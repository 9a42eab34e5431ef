/*
 * Binds the six views that NearOrderFragment marks with @BindView from the inflated layout, and
 * sets them back to null on unbind. The constructor needs the layout to exist already, because
 * Butterknife's findRequiredViewAsType throws when an id is missing or has the wrong type, naming
 * the field in its message.
 */
package com.telvimex.iih.Home.location;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.QuickSwitch;

public class NearOrderFragment_ViewBinding implements Unbinder {
  public NearOrderFragment target;

  public NearOrderFragment_ViewBinding(NearOrderFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.viewRoot, "field 'viewRoot'", LinearLayoutCompat.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.viewSwitch = Utils.findRequiredViewAsType(source, R.id.viewSwitch, "field 'viewSwitch'", QuickSwitch.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local variable before the field is cleared, so the views can still
    // be nulled after this.target is set to null.
    NearOrderFragment target = this.target;
    // A second unbind throws. All bound views are reset to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.viewPager = null;
    target.scrollView = null;
    target.viewRoot = null;
    target.tvTitle = null;
    target.viewSwitch = null;
  }
}
