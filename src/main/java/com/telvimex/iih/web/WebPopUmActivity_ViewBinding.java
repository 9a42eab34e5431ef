/*
 * Binds WebPopUmActivity's webView and progressBar fields to the layout views webview and
 * center_progress_bg. Binding fails with the field name in the message if either view is missing
 * or has another type. unbind nulls both fields and the target, and calling it a second time
 * throws IllegalStateException.
 */
package com.telvimex.iih.web;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.telvimex.iih.view.RoundWebView;

public class WebPopUmActivity_ViewBinding implements Unbinder {
  public WebPopUmActivity target;

  public WebPopUmActivity_ViewBinding(WebPopUmActivity target) {
    // The one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebPopUmActivity_ViewBinding(WebPopUmActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", RoundWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.center_progress_bg, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebPopUmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
