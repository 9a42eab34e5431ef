/*
 * Binds the three views of WebPopActivity's layout into its public fields, searching under the
 * window's decor view by default, and sets them back to null on unbind.
 */
package com.telvimex.iih.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.telvimex.iih.view.RoundWebView;

public class WebPopActivity_ViewBinding implements Unbinder {
    public WebPopActivity target;

    public WebPopActivity_ViewBinding(WebPopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebPopActivity_ViewBinding(WebPopActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails when the activity is created.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", RoundWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.center_progress_bg, "field 'progressBar'", RelativeLayout.class);
        target.tvLoaddingStr = Utils.findRequiredViewAsType(source, R.id.tv_loadding_str, "field 'tvLoaddingStr'", TextView.class);
    }

    @Override
    public void unbind() {
        WebPopActivity target = this.target;
        // Binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
        target.tvLoaddingStr = null;
    }
}
