/*
 * Shows a web page in a pop-up activity and passes the page the stored user record merged with the
 * intent's "params" JSON. initView builds that merged, escaped string once, and onPageFinished
 * passes it to the page's routeData function after each load. The page calls back into this
 * activity through the "cloud" bridge to close it or to start face liveness checks.
 * onActivityResult sends file-chooser results to WebFileChooser and face results back to the page
 * through getFaceResult. A PageInfo EventBus event, received only between onResume and onStop,
 * also sends a success result to getFaceResult.
 */
package com.telvimex.iih.web;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.quinox.utils.LogUtil;
import com.telvimex.iih.Face.FaceLivenessExpActivity;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.RoleResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.response.WebviewIdCardResponse;
import com.telvimex.iih.utils.GsonUtil;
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

import app.api.AppUtils;
import app.base.BaseActivity;
import app.event.PageInfo;
import app.net.ServerAddress;
import app.ui.dialog2.LoadingDialog;
import app.util.MapBuilder;
import app.util.PrefsHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebPopUmActivity extends BaseActivity {
    public WebFileChooser mWebFileChooser;
    @BindView(R.id.webview)
    public RoundWebView webView;
    @BindView(R.id.center_progress_bg)
    public RelativeLayout progressBar;
    /**
     * Holds the latest multi-file callback from onShowFileChooser; WebFileChooser is handed the
     * same callback directly.
     */
    public ValueCallback<Uri[]> callBack;
    public String fileType;
    public String[] types;
    public String params;
    public Gson gson;
    public JSONObject jsonObject;
    public UserInfoResponse userInfoResponse;
    /**
     * The merged user and params JSON, escaped for use as a JavaScript string argument; it is set
     * in initView and resent on every page finish.
     */
    public String escaped = "";
    public IAppApiIpml iAppApiIpml;
    public LoadingDialog loadingDialog;
    /**
     * Request code for goFaceDetect; openFaceCompare uses 20001, and onActivityResult tells the
     * two flows apart by these codes.
     */
    public static final int FACEDETECT = 20009;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mWebFileChooser = new WeakReference<WebFileChooser>(new WebFileChooser(this)).get();
        params = getIntent().getStringExtra("params");
        // An absent or empty extra becomes "{}", so parseObject below always has an object to
        // parse.
        if (TextUtils.isEmpty(params)) {
            params = new JSONObject().toJSONString();
        }
        jsonObject = JSON.parseObject(params);
        // IsUserApp is set after parsing, so it replaces any value the caller sent and always
        // reaches the page as "N".
        jsonObject.put("IsUserApp","N");
        String url = jsonObject.getString("url");
        // The "url" inside params takes priority; for example, params {"url":"orderDetail"} loads
        // orderDetail even if a separate "url" extra is set.
        if (url == null) {
            url = getIntent().getStringExtra("url");
        }
        gson = new Gson();
        iAppApiIpml = new IAppApiIpml();
        loadingDialog = LoadingDialog.newInstance(true);
        // The same raw stored JSON is parsed into userInfoResponse and also merged as text with
        // the amended params.
        String userRawString = PrefsHelper.getInstance(this).preferences.getString("userRawString", "");
        userInfoResponse = gson.fromJson(userRawString, UserInfoResponse.class);
        String s = AppUtils.mergeJsonStrings(userRawString, JSON.toJSONString(jsonObject));
        escaped = JavascriptStringUtils.getEscapedString(s);
        configureWebView(webView);
        initHardwareAccelerate();
        // configureWebView must run first so the bridge and the clients are installed before the
        // load starts; the path is appended to the hospital web base and then resolved.
        webView.loadUrl(ServerAddress.resolve(ApiConstants.HOSPITAL_WEB_URL + url));
        LogUtil.e("web_url", webView.getUrl() + "");
    }

    @Override
    public void onDestroy() {
        // Resets the application-wide webPopOpened flag and releases the file chooser along with
        // the web view.
        webView.destroy();
        super.onDestroy();
        HospitalApplication.instance.webPopOpened = false;
        mWebFileChooser.onDestroy();
    }

    /**
     * 配置WebView
     *
     * @param mWebView Webview控件
     */
    private void configureWebView(WebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        // Database storage and geolocation data share the app-private "db" directory.
        String path = mWebView.getContext().getDir("db", 0).getPath();
        settings.setDatabasePath(path);
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        settings.setGeolocationDatabasePath(path);
        // 开启Application Caches功能
        settings.setAppCacheEnabled(true);
        String cacheDirPath = mWebView.getContext().getDir("cache", 0).getPath();
        settings.setAppCachePath(cacheDirPath);
        // 5 * 1024 * 1024 = 5,242,880 bytes of application cache.
        settings.setAppCacheMaxSize(5 * 1024 * 1024);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Remote content debugging is on only when the app's ApplicationInfo has FLAG_DEBUGGABLE
        // set.
        com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 混合内容按兼容模式处理
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes this activity to page scripts under the name "cloud", which makes the
        // @JavascriptInterface methods below callable from the page.
        JavascriptBridge.injectObject(webView, this, "cloud");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
                Log.e("Webview", "onPageFinished");
                // When a load finishes, the spinner is hidden and the web view is shown with a
                // fully transparent background.
                progressBar.setVisibility(View.GONE);
                WebPopUmActivity.this.webView.setVisibility(View.VISIBLE);
                WebPopUmActivity.this.webView.setBackgroundColor(Color.parseColor("#00000000"));
                // This runs after every finished load, including navigation inside the page, so
                // the page receives the route data again each time.
                if (escaped != null) {
                    JavascriptBridge.callJavascript(webView, "routeData", escaped);
                }
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                Log.e("Webview", "onPageStarted");
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                Log.e("Webview", "onReceivedSslError");
                // Any certificate error cancels the request, so such a page is not shown.
                sslErrorHandler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                types = fileChooserParams.getAcceptTypes();
                // Returning false tells the WebView that no chooser was opened; in that case the
                // callback is not stored.
                if (types == null || TextUtils.isEmpty(types[0])) {
                    return false;
                }
                callBack = filePathCallback;
                // The chooser later gets its result through chooseResult, called from
                // onActivityResult.
                return mWebFileChooser.onShowFileChooser(types, filePathCallback);
            }

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
            }

            // Both legacy overloads ignore an empty accept type and otherwise record it in
            // fileType before forwarding.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                if (TextUtils.isEmpty(acceptType)) {
                    return;
                }
                fileType = acceptType;
                openFileChooser(uploadFile);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                if (TextUtils.isEmpty(acceptType)) {
                    return;
                }
                fileType = acceptType;
                openFileChooser(uploadFile);
            }

            private void openFileChooser(ValueCallback<Uri> uploadFile) {
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Grants location access to the requesting origin and asks the WebView to remember
                // the grant.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

    }


    /**
     * Android 3.0 及以上启用硬件加速功能
     */
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string; a parse failure is caught and ignored, which leaves
            // the window flags unchanged.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow()
                        .setFlags(
                                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public int getLayoutId() {
        // Supplies the webview and center_progress_bg views bound by WebPopUmActivity_ViewBinding.
        return R.layout.activity_pop_webview;
    }

    @JavascriptInterface
    public void goBack() {
        finish();
    }

    @JavascriptInterface
    public void goBack(String s) {
        Log.e("Webview", "返回了" + s);
        finish();
    }

    /**
     * Closes with RESULT_OK and an empty intent, so the caller sees only the success code.
     */
    @JavascriptInterface
    public void goInspectFlowPath() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @JavascriptInterface
    public void goFaceDetect(String idCardString) {
        Log.e("Webview", "人脸识别：" + idCardString);
        // The page's id-card JSON supplies the number, name and image URL passed to the liveness
        // screen in mode 0; the result returns under FACEDETECT.
        WebviewIdCardResponse idCardResponse = GsonUtil.fromJson(idCardString, WebviewIdCardResponse.class);
        Intent intent = new Intent(this, FaceLivenessExpActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("idNumber", idCardResponse.getIdcard_number());
        intent.putExtra("idCardName", idCardResponse.getIdcard_name());
        intent.putExtra("idCardUrl", idCardResponse.getIdcard_url());
        startActivityForResult(intent, FACEDETECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three file-chooser request codes hand the result to the same chooseResult call.
        if (requestCode == WebFileChooser.REQUEST_CODE) {
            mWebFileChooser.chooseResult(resultCode, data);
        }
        if (requestCode == WebFileChooser.VIDEO_REQUEST) {
            mWebFileChooser.chooseResult(resultCode, data);
        }
        if (requestCode == WebFileChooser.FILE_REQUEST) {
            mWebFileChooser.chooseResult(resultCode, data);
        }
        // 20001 is the openFaceCompare request; a successful result is forwarded to the page
        // marked is_user_result "N".
        if (requestCode == 20001) {
            if (resultCode == RESULT_OK) {
                String message = data.getStringExtra("result_message");
                String result_code = data.getStringExtra("result_code");
                JSONObject object = new JSONObject();
                object.put("result_message", message);
                object.put("result_code", result_code);
                object.put("is_user_result", "N");
                JavascriptBridge.callJavascript(webView, "getFaceResult", JavascriptStringUtils.getEscapedString(object.toJSONString()));
                // Only result code "1000" sends the push notification, which carries route
                // "authentication" and the order ids taken from the original params and is
                // addressed to partyIdTo.
                if (result_code.equals("1000")) {
                    HashMap<String, String> params = MapBuilder.of("url", "authentication");
                    params.put("reqOrdId", jsonObject.getString("reqOrdId"));
                    params.put("partyIdProcess", jsonObject.getString("partyIdProcess"));
                    String paramsJson = JSON.toJSONString(params);
                    // Both listener methods are empty, so the outcome of the push does not affect
                    // this screen.
                    iAppApiIpml.beingPushed("user", "您下单的护士已上门，请核实您的身份。", "", "2", "notification", paramsJson, "", jsonObject.getString("partyIdTo"), "", "go_activity", "com.telvimex.iihuser.web.WebPopUmActivity", "", "", new IApiCallbackListener<RoleResponse>() {
                        @Override
                        public void onSuccess(RoleResponse response) {

                        }

                        @Override
                        public void onFailure(String errorCode, String message) {

                        }
                    });
                }
            } else {
                // A cancelled or failed comparison only tells the page to dismiss its loading
                // state.
                JavascriptBridge.callJavascript(webView, "dismissLoading", "");
            }
        }
        if (requestCode == FACEDETECT) {
            // The goFaceDetect flow returns the same two fields without is_user_result; a result
            // other than RESULT_OK sends nothing to the page.
            if (resultCode == RESULT_OK) {
                String message = data.getStringExtra("result_message");
                String result_code = data.getStringExtra("result_code");
                JSONObject object = new JSONObject();
                object.put("result_message", message);
                object.put("result_code", result_code);
                JavascriptBridge.callJavascript(webView, "getFaceResult", JavascriptStringUtils.getEscapedString(object.toJSONString()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PageInfo state) {
        // Only a PageInfo with pageSize 14 and pageNo 1 counts as a face-check success; it is sent
        // as result code "1000" with is_user_result "Y".
        if (state.pageSize == 14 && state.pageNo == 1) {
            JSONObject object = new JSONObject();
            object.put("result_message", "SUCCESS");
            object.put("result_code", "1000");
            object.put("is_user_result", "Y");
            JavascriptBridge.callJavascript(webView, "getFaceResult", JavascriptStringUtils.getEscapedString(object.toJSONString()));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times, so the check prevents a second registration; onStop
        // unregisters, so events posted while the activity is stopped are not received here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }



    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @JavascriptInterface
    public void openFaceCompare(String userInfo) {
        Intent intent = new Intent(this, FaceLivenessExpActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 20001);
    }
}
