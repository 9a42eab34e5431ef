/*
 * Binds WebPopBottomActivity's four views and a click handler on title_bg that calls Back. unbind
 * clears the fields and detaches the listener, after which this binding cannot be unbound again.
 */
package com.telvimex.iih.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.telvimex.iih.view.RoundWebView;

public class WebPopBottomActivity_ViewBinding implements Unbinder {
    public WebPopBottomActivity target;

    /**
     * Kept so unbind can remove the listener attached to it.
     */
    public View titleBgView;

    public WebPopBottomActivity_ViewBinding(WebPopBottomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebPopBottomActivity_ViewBinding(final WebPopBottomActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", RoundWebView.class);
        target.webframe = Utils.findRequiredViewAsType(source, R.id.webframe, "field 'webframe'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.center_progress_bg, "field 'progressBar'", RelativeLayout.class);
        target.tvLoaddingStr = Utils.findRequiredViewAsType(source, R.id.tv_loadding_str, "field 'tvLoaddingStr'", TextView.class);
        View view;
        // Looked up only to attach the click, so no type check is needed; a missing title_bg
        // throws during binding.
        view = Utils.findRequiredView(source, R.id.title_bg, "method 'Back'");
        titleBgView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls Back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Back();
            }
        });
    }

    @Override
    public void unbind() {
        WebPopBottomActivity target = this.target;
        // Clearing twice is rejected with an exception rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.webframe = null;
        target.progressBar = null;
        target.tvLoaddingStr = null;

        titleBgView.setOnClickListener(null);
        titleBgView = null;
    }
}
