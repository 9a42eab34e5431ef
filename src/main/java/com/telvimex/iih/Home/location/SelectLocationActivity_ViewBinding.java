/*
 * Connects SelectLocationActivity to its layout. The constructor looks up each required view by
 * id, assigns the activity's fields, and attaches debouncing click listeners that route three
 * views to onViewClicked. It keeps those clickable views so that unbind can detach their listeners
 * and clear the activity's fields.
 */
package com.telvimex.iih.Home.location;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telvimex.iih.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  public SelectLocationActivity target;

  public View viewSearchClick;

  public View viewToolbarBack;

  public View viewBottomView;

  /**
   * A required lookup fails with an exception naming the field or method when the id is missing
   * from the layout or has the wrong type.
   */
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // This view is both a field and a click target, so one lookup serves both, and its description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.search_click, "field 'searchClick' and method 'onViewClicked'");
    target.searchClick = Utils.castView(view, R.id.search_click, "field 'searchClick'", LinearLayout.class);
    viewSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.toolbar_ivBack, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_view, "method 'onViewClicked'");
    viewBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.searchClick = null;
    target.viewBottom = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it after unbinding.
    viewSearchClick.setOnClickListener(null);
    viewSearchClick = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewBottomView.setOnClickListener(null);
    viewBottomView = null;
  }
}
