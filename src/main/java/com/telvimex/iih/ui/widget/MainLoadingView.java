/*
 * Overlay with a loading spinner panel and a reload panel, switched by showLoading, showError,
 * showEmpty and hide. initViews inflates the layout and caches its views in fields; each
 * constructor calls it, so the show methods work right after construction. The reload panel serves
 * for both the error and the empty state, which differ only in image and text. Its button returns
 * to the loading state before forwarding the click to reloadClickListener.
 */
package com.telvimex.iih.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.iih.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.base.EmptyClickListener;

public class MainLoadingView extends  android.widget.FrameLayout{

    public Button reloadButton;

    public SpinKitView spinKit;

    public ImageView emptyImage;
    public TextView emptyText;

    public View loadingView, reloadView, titleBar;
    public View topBackView;
    public View.OnClickListener      reloadClickListener, backClickListener;

    /**
     * Attached to the loading and reload panels in initViews, so taps there are consumed rather
     * than reaching views beneath; calling setListener later only replaces this field and does not
     * rebind the panels.
     */
    public View.OnClickListener listener = new EmptyClickListener();


    public MainLoadingView(Context context) {
        super(context);
        initViews(context);
    }

    public MainLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MainLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? VISIBLE : GONE);
    }
    public void hide() {
        // The panels are hidden too, so a later setVisibility(VISIBLE) alone shows neither state.
        setVisibility(GONE);
        reloadView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    public final void initViews(Context context) {
        FrameLayout.inflate(context, R.layout.view_load, this);

        loadingView = findViewById(R.id.loading);
        reloadView = findViewById(R.id.reloadView);
        reloadButton = (Button) findViewById(R.id.btnReload);
        reloadButton.setOnClickListener(v -> {
            // Switching to loading first gives instant feedback; with no reloadClickListener set,
            // the view just stays in the loading state.
            showLoading();
            if (reloadClickListener != null) {
                reloadClickListener.onClick(v);
            }
        });
        titleBar = findViewById(R.id.viewTitleBar);

        loadingView.setOnClickListener(listener);
        reloadView.setOnClickListener(listener);
        emptyImage = (ImageView) findViewById(R.id.empty_image);
        emptyText = (TextView) findViewById(R.id.empty_text);
        spinKit = (SpinKitView) findViewById(R.id.spin_kit);

        topBackView = findViewById(R.id.viewLoadTopBack);
        // The field is read at click time, so setBackClickListener works whether called before or
        // after inflation.
        topBackView.setOnClickListener(v -> {
            if (backClickListener!=null){
                backClickListener.onClick(v);
            }
        });
    }

    public void showError() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        reloadView.setVisibility(VISIBLE);
        emptyImage.setImageResource(R.drawable.icon_network_err);
        emptyText.setText("加载失败");
    }
    public void showLoading() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        reloadView.setVisibility(GONE);
    }
    public void showEmpty(){
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        reloadView.setVisibility(VISIBLE);
        emptyImage.setImageResource(R.drawable.icon_no_data);
        emptyText.setText("暂无数据");
    }
    public void setBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }
    public void setReloadClickListener(View.OnClickListener reloadClickListener) {
        this.reloadClickListener = reloadClickListener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
