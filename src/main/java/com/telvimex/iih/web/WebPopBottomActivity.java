/*
 * Shows a web page inside the dialog_privacy_policy layout and passes it the stored user data plus
 * caller params after each page loads. It behaves like WebPopActivity, except that a finished load
 * reveals the webframe container and a tap on title_bg closes the screen. onCreate reads the "url"
 * and "params" extras, builds the escaped payload, configures the view and only then loads. The
 * WebViewClient drives the progress overlay and the routeData call, and the WebChromeClient passes
 * file picks to WebFileChooser, whose results come back via onActivityResult. Page script can
 * close the activity through goBack, optionally with a result.
 */
package com.telvimex.iih.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.view.RoundWebView;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.base.BaseActivity;
import app.event.PageInfo;
import app.net.ServerAddress;
import app.util.PrefsHelper;
import org.greenrobot.eventbus.EventBus;
import app.api.AppUtils;

import java.lang.ref.WeakReference;

public class WebPopBottomActivity extends BaseActivity {
    @BindView(R.id.webview)
    public RoundWebView webView;
    @BindView(R.id.webframe)
    public RelativeLayout webframe;
    @BindView(R.id.center_progress_bg)
    public RelativeLayout progressBar;
    @BindView(R.id.tv_loadding_str)
    public TextView tvLoaddingStr;
    /**
     * Upload callback from the latest file chooser request, also passed to WebFileChooser.
     */
    public ValueCallback<Uri[]> callBack;
    public String fileType;
    /**
     * Tracks the pending upload until onActivityResult delivers the pick; released in onDestroy.
     */
    public WebFileChooser mWebFileChooser;
    public String params;
    public String[] types;
    public JSONObject jsonObject;
    public Gson gson;
    public IAppApiIpml iAppApiIpml;
    public UserInfoResponse userInfoResponse;
    /**
     * Escaped user-plus-params JSON handed to page script as routeData after each load.
     */
    public String escaped = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebFileChooser = new WeakReference<>(new WebFileChooser(WebPopBottomActivity.this)).get();
        String navi = getIntent().getStringExtra("url");
        params = getIntent().getStringExtra("params");
        // When params is absent or lacks loadStr, the check below leaves the layout's own loading
        // text.
        jsonObject = JSON.parseObject(params);
        if (jsonObject != null && jsonObject.getString("loadStr") != null ) {
            tvLoaddingStr.setText(jsonObject.getString("loadStr"));
        }
        gson = new Gson();
        iAppApiIpml = new IAppApiIpml();


        // One stored user string supplies both the typed response object and the payload merge.
        String userstr = PrefsHelper.getInstance(this).preferences.getString("userRawString", "");
        userInfoResponse = gson.fromJson(userstr, UserInfoResponse.class);

        // Built once and reused on every onPageFinished.
        escaped = JavascriptStringUtils.getEscapedString(AppUtils.mergeJsonStrings(userstr, params));


        // Clients must be set before the first loadUrl so its start and finish callbacks reach the
        // overlay and payload code.
        configureWebView(webView);
        initHardwareAccelerate();
        // An https address loads as given; any other value is appended to HOSPITAL_WEB_URL, e.g.
        // "news/list" → HOSPITAL_WEB_URL + "news/list", then resolved.
        if (!TextUtils.isEmpty(navi) && navi.startsWith("https://")) {
            webView.loadUrl(ServerAddress.resolve(navi));
        } else {
            webView.loadUrl(ServerAddress.resolve(ApiConstants.HOSPITAL_WEB_URL + navi));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the rest of the app the pop-up page is closed.
        HospitalApplication.instance.webPopOpened = false;
        mWebFileChooser.onDestroy();
    }

    /**
     * Same settings as the other pop-up: script and storage on, file URLs kept from other files or
     * origins, debugging off, then the bridge and both clients.
     */
    private void configureWebView(WebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setDatabaseEnabled(true);
        // Database and geolocation data share the private "db" directory.
        String appCacheDir = mWebView.getContext().getDir("db", Context.MODE_PRIVATE).getPath();
        webSetting.setDatabasePath(appCacheDir);
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(appCacheDir);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCachePath(mWebView.getContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        // 5 * 1024 * 1024 gives a 5,242,880-byte app cache limit.
        webSetting.setAppCacheMaxSize(5 * 1024 * 1024);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        mWebView.setWebContentsDebuggingEnabled(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // 混合内容按兼容模式处理
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Exposes this activity to page script as cloud, which reaches the @JavascriptInterface
        // goBack methods.
        JavascriptBridge.injectObject(mWebView, this, "cloud");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("Webview","onPageFinished");
                // Loading ends: the overlay hides and the webframe container appears;
                // onPageStarted shows the overlay again on the next navigation.
                progressBar.setVisibility(View.GONE);
                webframe.setVisibility(View.VISIBLE);
                // Zero alpha makes the web view's background fully transparent.
                webView.setBackgroundColor(Color.parseColor("#00000000"));
                if (escaped!=null){
                    // Repeated on every page finish, so each page receives routeData.
                    JavascriptBridge.callJavascript(view, "routeData", escaped);
                }

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("Webview","onPageStarted");
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                Log.e("Webview","onReceivedSslError");
                // Any SSL error cancels the request instead of continuing.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback back) {
                // Every origin asking for location is allowed, and the engine is told to retain
                // the grant.
                back.invoke(s, true, true);
                super.onGeolocationPermissionsShowPrompt(s, back);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A null array or empty first accept type returns false, so the request is not
                // handled by this activity.
                types = fileChooserParams.getAcceptTypes();
                if (types == null || TextUtils.isEmpty(types[0])) {
                    return false;
                }
                callBack = filePathCallback;
                // The pick completes later via onActivityResult and chooseResult.
                return mWebFileChooser.onShowFileChooser(types, filePathCallback);
            }


            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                if (TextUtils.isEmpty(acceptType)) {
                    return;
                }
                fileType = acceptType;
                openFileChooser(uploadMsg);
            }

            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }


            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (TextUtils.isEmpty(acceptType)) {
                    return;
                }
                fileType = acceptType;
                openFileChooser(uploadMsg);
            }


        });
    }

    @SuppressLint("NewApi")
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string; parsed to 11 or more, the window gets hardware
            // acceleration, and a parse failure changes nothing.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        // This layout supplies webframe and title_bg as well as the web view, overlay and loading
        // text.
        return R.layout.dialog_privacy_policy;
    }

    @JavascriptInterface
    public void goBack() {
        finish();
    }

    @JavascriptInterface
    public void goBack(String jsonstr) {

        Log.e("Webview","返回了"+jsonstr);
        JSONObject jsonObject = JSON.parseObject(jsonstr);
        if (jsonObject.get("resultStr").equals("refuse")){
            EventBus.getDefault().post(new PageInfo(1, 27));
        }else if (jsonObject.get("resultStr").equals("success")){
            setResult(RESULT_OK);
        }
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three chooser request codes go to the same chooseResult.
        if (requestCode == WebFileChooser.REQUEST_CODE) {
            mWebFileChooser.chooseResult(resultCode, data);
        }
        if (requestCode == WebFileChooser.VIDEO_REQUEST) {
            mWebFileChooser.chooseResult(resultCode, data);
        }  if (requestCode == WebFileChooser.FILE_REQUEST) {
            mWebFileChooser.chooseResult(resultCode, data);
        }
    }

    @OnClick(R.id.title_bg)
    public void Back(){
        finish();
    }
}
