/*
 * Looks up the title bar, WebView and progress bar by id and assigns them to the fragment;
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind clears them
 * again.
 */
package com.telvimex.iih.web;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.telvimex.iih.view.TitleBar;
import com.tencent.smtt.sdk.WebView;

public class WebTitleFragment_ViewBinding implements Unbinder {
    public WebTitleFragment target;

    public WebTitleFragment_ViewBinding(WebTitleFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.center_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebTitleFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.webView = null;
        target.progressBar = null;
    }
}
