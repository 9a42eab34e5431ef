/*
 * Binds MyOrderActivity's titleBar from the given root view and clears it again on unbind.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.FitTitleBar;

public class MyOrderActivity_ViewBinding implements Unbinder {
  public MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or if it is not a FitTitleBar.
    // The quoted field name goes into the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", FitTitleBar.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
