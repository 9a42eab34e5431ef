/*
 * Loads a hospital web page in an X5 WebView, hands it the stored user JSON merged with the launch
 * params, and lets the page call native actions through the methods marked @JavascriptInterface.
 * Those calls start activities, API requests or a bound recording service. Their outcomes come
 * back through onActivityResult, API callbacks or EventBus events, and are pushed into the page by
 * JavascriptBridge.callJavascript under fixed function names. initView must run first, because it
 * builds the dialog, presenters, API client and escaped payload that the bridge methods read.
 * Fields such as orderData, codeResponse and serviceIntent carry state from a page call to the
 * later result that completes it.
 */
package com.telvimex.iih.web;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvimex.iih.Face.CameraKitActivity;
import com.telvimex.iih.Face.FaceLivenessExpActivity;
import com.telvimex.iih.Home.MainActivity;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.Login.SelectPersonActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.model.response.DoctorVideoOrderResponse;
import com.telvimex.iih.model.response.OrderWxPayResponse;
import com.telvimex.iih.model.response.RoleSkillModel;
import com.telvimex.iih.response.CodeResponse;
import com.telvimex.iih.response.OrderResponse;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.response.QryRoleResponse;
import com.telvimex.iih.response.RoleResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.response.WebviewIdCardResponse;
import com.telvimex.iih.service.AudioRecordService;
import com.telvimex.iih.ui.module.nurse.home.activity.MyOrderActivity;
import com.telvimex.iih.utils.GsonUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import app.base.presenter.BasePresenter;
import app.binding.FrameWebViewBinding;
import app.event.PageInfo;
import app.event.ToggleState;
import ui.fragment.BaseViewFragment;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.net.ServerAddress;
import app.push.CallArgs;
import app.push.VideoOrderCallback;
import app.push.VideoOrderPresenter;
import app.ui.WaitDialog;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.gallery.save.ImageDownloadListener;
import app.gallery.save.ImageSaver;
import app.view.DoctorVideoOrderView;
import app.view.PayView;
import common.widget.ToastHelper;
import app.api.AppUtils;
import video.compress.VideoCompressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加载webView框
 */
public class WebFragment extends BaseViewFragment<BasePresenter, FrameWebViewBinding> implements DoctorVideoOrderView, PayView {

    /**
     * Taken from the binding in initView before initWidget configures and loads it, so it stays
     * null until then.
     */
    public WebView webView;
    /**
     * Non-null only while the recording service is bound. openFaceConfirm binds only when it is
     * null, and overTape clears it so that a later call can bind again.
     */
    public Intent serviceIntent;
    /**
     * Created only when url equals "videoOrderDetail". tuneUpVideo reads this field and sets the
     * order id on it.
     */
    public VideoOrderPresenter doctorVideoPresent;
    /**
     * Also added to the inherited presents list in initWidget; goPay hands it the raw page string.
     */
    public WebPayPresent webPayPresent;
    public WaitDialog waitDialog;
    public IAppApiIpml iAppApiIpml;
    /**
     * Parsed from the "userRawString" preference in initWidget. It supplies party, department,
     * company, role and skill values to the device binding, scan, role change and video upload
     * requests.
     */
    public UserInfoResponse userInfoResponse;
    /**
     * Set by goVideo only when the code request returns status "000". It is read again after the
     * recorded video is compressed, so the same code goes with the upload.
     */
    public CodeResponse codeResponse;
    public String[] types;
    /**
     * The raw params argument. It is merged into escaped, and openFaceConfirm parses it again for
     * "reqOrdId".
     */
    public String params;
    public String fileType;
    /**
     * Parsed from the page in toScanQrCode and read when the scan with request code 100 returns. A
     * later scan replaces it.
     */
    public OrderResponse.ReqOrdListBean orderData;
    public ValueCallback<Uri[]> callBack;
    /**
     * Created with this fragment. It serves both the current and the legacy file chooser paths,
     * receives the REQUEST_CODE, VIDEO_REQUEST and FILE_REQUEST results, and is released in
     * onDestroy.
     */
    public final WebFileChooser mWebFileChooser = new WebFileChooser(this);

    /**
     * Either an absolute http(s) address, loaded as is, or a page path that initWidget appends to
     * ApiConstants.HOSPITAL_WEB_URL.
     */
    public String url;
    /**
     * Starts empty and is replaced in initWidget. The same string is sent to the page as routeData
     * after each finished load, and as updateEquipmentNumber on event 25.
     */
    public String escaped = "";

    /**
     * 实例化fragment
     */
    public static WebFragment newInstance(String url, String params) {
        // The arguments are read back only in initWidget, so the url and params fields stay null
        // until initView has run.
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initView() {
        registerEvent();
        // Must be assigned before initWidget, which configures this view and loads the page into
        // it.
        webView = mBinding.webView;
        initWidget();
        // url is filled in only by initWidget, so this check has to follow it; any other page
        // leaves doctorVideoPresent null.
        if (!TextUtils.isEmpty(url) && url.equals("videoOrderDetail")){
            doctorVideoPresent = new VideoOrderPresenter(this);
        }
    }

    private void initWidget() {
        waitDialog = new WaitDialog(getContext());
        WebPayPresent present = new WebPayPresent(this);
        presents.add(present);
        webPayPresent = present;
        iAppApiIpml = new IAppApiIpml();
        // The user JSON is read twice: here to build the model, and just below as a raw string
        // that is extended and sent to the page.
        String json = PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", "");
        userInfoResponse = GsonUtil.fromJson(json, UserInfoResponse.class);

        String userRawString = PrefsHelper.getInstance(getContext()).preferences.getString("userRawString", "");
        // With no stored user, the fragment shows a toast and finishes before url, escaped or the
        // WebView are set up, so no page is loaded.
        if (ToastUtils.toastIfEmpty(userRawString, "请重试")) {
            finish();
            return;
        }

        url = getArguments().getString("url");

        params = getArguments().getString("params");
        JSONObject jsonObject = JSON.parseObject(userRawString);
        // 当前用户是否为设备操作人员
        String isDevicePerson = "N";
        // A null user or a null responsibility list leaves the flag at "N". It becomes "Y" only
        // when AppUtils.hasSequenceId accepts the list.
        if (userInfoResponse != null && userInfoResponse.getResponsibilityList() != null){
           if (AppUtils.hasSequenceId(userInfoResponse.getResponsibilityList())){
               isDevicePerson = "Y";
           }
        }
        jsonObject.put("isDevicePerson", isDevicePerson);
        String userRaw = jsonObject.toJSONString();
        // The user JSON, now with isDevicePerson, is merged with the launch params and escaped so
        // it can be placed inside a JavaScript call string.
        escaped = JavascriptStringUtils.getEscapedString(AppUtils.mergeJsonStrings(userRaw, params));
        configureWebView(webView);
        initHardwareAccelerate();

        if (!TextUtils.isEmpty(url)
                && (url.startsWith("http://")
                || url.startsWith("https://"))) {
            webView.loadUrl(ServerAddress.resolve(url));
        }else {
            webView.loadUrl(ServerAddress.resolve(ApiConstants.HOSPITAL_WEB_URL + url));
        }

        // The loading view shown here is hidden by onProgressChanged once progress passes 80.
        showLoading();
    }

    private void configureWebView(WebView webView){
        WebSettings settings = webView.getSettings();

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持省缺损存储
        settings.setDomStorageEnabled(true);
        //允许访问文件
        settings.setAllowFileAccess(true);
        //启用数据库
        settings.setDatabaseEnabled(true);

        // Both the web database and the geolocation database use the private app directory named
        // "db", which getDir creates if it is missing.
        String cacheDirPath = webView.getContext().getDir("db", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(cacheDirPath);

        //启用地理定位
        settings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        settings.setGeolocationDatabasePath(cacheDirPath);
        //开启应用缓存
        settings.setAppCacheEnabled(true);
        //设置缓存的路劲
        String appCacheDir = webView.getContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCacheDir);
        //设置缓存的大小
        settings.setAppCacheMaxSize(5 * 1024 * 1024);

        //启用WebView对JavaScript的支持, 要访问JavaScript脚本，需要对WebView启用JavaScript支持
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(true);//设定支持view
        settings.setLoadWithOverviewMode(true);//自适应屏幕


        // Remote debugging of web contents is turned on only when the installed app carries the
        // debuggable flag.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        //支持file访问
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        //如果需要https和http同时访问
        //5.0加入： 兼容模式下允许https和http混合访问
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, which is why this call is guarded by
            // the version check.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(
                new WebChromeClient() {

                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                        // With no accept type, or an empty first entry, it returns false without
                        // keeping the callback, so the request is reported as not handled here.
                        types = fileChooserParams.getAcceptTypes();
                        if (types == null || types.length == 0 || TextUtils.isEmpty(types[0])) {
                            return false;
                        }

                        // The callback is kept in the fragment, and the same callback is also
                        // passed to WebFileChooser, which answers it when the result arrives.
                        callBack = filePathCallback;
                        return  mWebFileChooser.onShowFileChooser(types, filePathCallback);
                    }

                    // Legacy chooser entry points. An empty accept type returns without calling
                    // the callback; otherwise the type is stored in fileType, and both overloads
                    // go through the private helper below.
                    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {

                        if (TextUtils.isEmpty(acceptType)) {
                            return;
                        }

                        fileType = acceptType;

                        openFileChooser(valueCallback);
                    }


                    @Override
                    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

                        if (TextUtils.isEmpty(acceptType)) {
                            return;
                        }

                        fileType = acceptType;

                        openFileChooser(valueCallback);
                    }

                    private void openFileChooser(ValueCallback<Uri> valueCallback) {
                        // Uses the stored fileType rather than a parameter, so it must be set
                        // before this runs, as both public overloads do.
                        mWebFileChooser.openFileChooser(fileType, valueCallback);
                    }

                    //获取定位：
                    @Override
                    public void onGeolocationPermissionsShowPrompt(String origin,
                                                                   GeolocationPermissionsCallback callback) {

                        // Grants the location request for this origin with retain set to false, so
                        // the grant is not remembered for later requests.
                        callback.invoke(origin, true, false);
                        super.onGeolocationPermissionsShowPrompt(origin, callback);
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // Example: progress 81 hides the loading view. Later calls at 90 or 100
                        // call hideLoading again.
                        if (newProgress > 80){
                            hideLoading();
                        }
                    }
                }
        );

        //在js中调用注入的变量
        JavascriptBridge.injectObject(webView, this, "cloud");

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("Webview", "onPageFinished");
                // 页面加载结束，完成传参
                if (escaped != null) {
                    // Runs on every finished load, including reloads and in-page navigations, so
                    // the page receives the same routeData payload each time.
                    JavascriptBridge.callJavascript(view, "routeData", escaped);
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("Webview", "onPageStarted");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                Log.e("Webview", "onReceivedSslError");
                // 证书校验失败时拒绝加载
                handler.cancel();
            }

        });
    }

    @JavascriptInterface
    @Override
    public void goBack() {
        // Closes the host activity without any message to the page; goBack(String) below handles
        // the page's result strings.
        getActivity().finish();
    }

    @JavascriptInterface
    public void saveImg(String img) {
        // Expects JSON with an "imgpath" field. The listener reports the result to the page as
        // saveImg "success" or "fail", besides showing a toast.
        JSONObject jsonObject = JSON.parseObject(img);
        ImageSaver saver = new ImageSaver(requireContext(), jsonObject.getString("imgpath"), new ImageDownloadListener() {
            @Override
            public void onDownloadStart() {
                waitDialog.show("下载中");
            }

            @Override
            public void onDownLoadSuccess(Bitmap bitmap, File file) {
                waitDialog.dismiss();
                JavascriptBridge.callJavascript(webView, "saveImg", "success");
                AppUtils.showToast("图片保存成功");
            }

            @Override
            public void onDownLoadFailed() {
                waitDialog.dismiss();
                JavascriptBridge.callJavascript(webView, "saveImg", "fail");
                AppUtils.showToast("图片保存失败");
            }
        });
        // The saved name is the current time in whole seconds. Example: 5,000,123 ms gives the
        // name "5000".
        saver.saveImage("" + System.currentTimeMillis()/1000);


    }

    /**
     * 扫码操作
     */
    @JavascriptInterface
    public void toScanQrCode(String str) {
        // Stored so that the scan result, which arrives later with request code 100, can send this
        // order's id and status.
        orderData = GsonUtil.fromJson(str, OrderResponse.ReqOrdListBean.class);

        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        /*ZxingConfig是配置类
         *可以设置是否显示底部布局，闪光灯，
         * 是否播放提示音  震动
         * */
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(true);//底部布局
        config.setPlayBeep(true);//是否播放提示音
        config.setShake(true);//是否震动
        config.setShowFlashLight(true);//是否支持闪光灯
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 100);
    }

    @JavascriptInterface
    public void goVideo(String str) {

        Log.e("Webview", "视频核验");
        // The dialog is shown on the UI thread, and dismissWait also posts its work there, because
        // the API callbacks may run on another thread.
        getActivity().runOnUiThread(() -> waitDialog.show("加载中"));

        iAppApiIpml.getCode("", new IApiCallbackListener<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse data) {
                dismissWait();
                // Only status "000" stores the response and opens the camera. Any other status or
                // a failure just closes the dialog, and the page gets no reply.
                if (data.getStatus().equals("000")) {
                    codeResponse = data;

                    Intent intent = new Intent(getActivity(), CameraKitActivity.class);
                    intent.putExtra("code", data.getData().getCode());
                    // The START_VIDEO result later compresses the recording and uploads it with
                    // this code.
                    startActivityForResult(intent, WebFileChooser.START_VIDEO);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                dismissWait();
            }
        });

    }

    /**
     * 查询待执行医嘱列表
     */
    @JavascriptInterface
    public void toOrderList(String str) {

        // The page argument is not used; the native order list opens in its place.
        AppNavigator.startActivity(mContext, MyOrderActivity.class);

    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    public void goPay(String str) {
        getActivity().runOnUiThread(() -> {
            // The raw page string is handed to the pay presenter unchanged; the onPaySuccess and
            // onPayError callbacks in this class are empty.
            webPayPresent.doWxPay(str);
        });
    }

    /**
     * 人脸核验
     */
    @JavascriptInterface
    public void goFaceDetect(String str) {
        Log.e("Webview", "人脸识别：" + str);

        // Copies the page's idcard_number, idcard_name and idcard_url into the face activity. Its
        // result returns under 20001 and reaches the page as getFaceResult.
        WebviewIdCardResponse data = GsonUtil.fromJson(str, WebviewIdCardResponse.class);
        Intent intent = new Intent(getActivity(), FaceLivenessExpActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("idNumber", data.getIdcard_number());
        intent.putExtra("idCardName", data.getIdcard_name());
        intent.putExtra("idCardUrl", data.getIdcard_url());
        startActivityForResult(intent, 20001);
    }

    /**
     * 调通视频
     */
    @JavascriptInterface
    public void tuneUpVideo(String json) {
        // An empty string shows the "通话加载失败" toast and stops; nothing is sent back to the page.
        if (ToastUtils.toastIfEmpty(json, "通话加载失败")) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            VideoOrderPresenter doctorVideoPresent = this.doctorVideoPresent;
            // The page's reqOrdId is stored on the presenter and sent as the request parameter.
            // The reply goes to a VideoOrderCallback built with that presenter and its view.
            String reqOrdId = doctorVideoPresent.orderId = jsonObject.getString("reqOrdId");
            RequestParams requestParams = new RequestParams();
            requestParams.params.put("reqOrdId", reqOrdId);
            doctorVideoPresent.showDialog("正在加载");
            AppUtils.executeHttpRequest(doctorVideoPresent.netManager,
                    new VideoOrderCallback(doctorVideoPresent, Constants.API.VIDEO_ORDER, doctorVideoPresent.mView), requestParams);

        }catch (Exception e) {
            // Any exception in parsing or in the request setup is only printed, and the page gets
            // no reply.
            e.printStackTrace();
        }
    }

    /**
     * 设备绑定
     */
    @JavascriptInterface
    public void confirmDevice(String str) {
        // The page JSON supplies reqOrdId, statusId and deviceId. The user model supplies the
        // name, group and the first company's partyId, so the company list must have at least one
        // entry.
        waitDialog.show("绑定中");

        JSONObject jsonObject = JSON.parseObject(str);

        iAppApiIpml.requirementOrderProcess(HospitalApplication.userRoleType, jsonObject.getString("reqOrdId"), userInfoResponse.getFirstName(), jsonObject.getString("statusId"), userInfoResponse.getCompanyList().get(0).getPartyId(), userInfoResponse.getGroupName(), jsonObject.getString("deviceId"), "", "", "", new IApiCallbackListener<OrderTransferResponse>() {
            @Override
            public void onSuccess(OrderTransferResponse data) {
                waitDialog.dismiss();
                // Status "000" shows the server's message and finishes the activity with
                // RESULT_OK. Any other status keeps the page open with a "绑定失败" toast.
                if (data.getStatus().equals("000")) {
                    ToastHelper toastHelper = ToastHelper.makeText(getActivity(), data.getDesc(), Toast.LENGTH_SHORT, 0);
                    toastHelper.setGravity(Gravity.CENTER, 0, 0);
                    toastHelper.show();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ToastHelper toastHelper = ToastHelper.makeText(getActivity(), "绑定失败", Toast.LENGTH_SHORT, 0);
                    toastHelper.setGravity(Gravity.CENTER, 0, 0);
                    toastHelper.show();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                waitDialog.dismiss();
                ToastHelper toastHelper = ToastHelper.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT, 0);
                toastHelper.setGravity(Gravity.CENTER, 0, 0);
                toastHelper.show();
            }
        });
    }

    /**
     * 拨号操作
     */
    @JavascriptInterface
    public void callPhoneNumber(String str) {
        JSONObject jsonObject = JSON.parseObject(str);
        String phoneNumber = jsonObject.getString("phoneNumber");
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        getActivity().startActivity(intent);
    }

    /**
     * @param str val
     *            开始录音
     */
    @JavascriptInterface
    public void openFaceConfirm(String str) {

        // Marks the pop-up page as open in the application object before starting it. A RESULT_OK
        // under 40000 later makes the page call goInspectFlowPath.
        HospitalApplication.instance.webPopOpened = true;

        Intent intent = new Intent(getActivity(), WebPopUmActivity.class);

        intent.putExtra("url", "authentication");
        intent.putExtra("params", str);
        startActivityForResult(intent, 40000);

        // Binds the recording service only once. The order id comes from this fragment's launch
        // params, not from str, and BIND_AUTO_CREATE starts the service if it is not running.
        if (serviceIntent == null) {

            JSONObject jsonObject = JSON.parseObject(params);
            serviceIntent = new Intent(getActivity(), AudioRecordService.class);
            serviceIntent.putExtra("orderId", jsonObject.getString("reqOrdId"));
            audioRecordConn = new AudioRecordConn();
            getActivity().bindService(serviceIntent, audioRecordConn, Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * 停止录音
     */

    @JavascriptInterface
    public void overTape(String str) {
        Log.e("数据监听", "========录音结束");
        // Unbinds only when a binding exists. Clearing both fields allows the next openFaceConfirm
        // to bind again.
        if (audioRecordConn != null) {
            getActivity().unbindService(audioRecordConn);
            audioRecordConn = null;
            serviceIntent = null;
        }
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void goBack(String msg) {
        Log.e("Webview", "返回了" + msg);

        JSONObject jsonObject = JSON.parseObject(msg);
        // Dispatches on resultStr. The three success values return here without finishing, because
        // setPartyRole finishes the activity only after its request succeeds. "isAuthentication"
        // either clears the isReAuth flag or opens person selection. Every path except the success
        // values then finishes the activity.
        if (jsonObject.get("resultStr").equals("uploadReportSuccess")){
            ToastHelper toastHelper = ToastHelper.makeText(getActivity(), "结果上传成功", Toast.LENGTH_SHORT, 0);
            toastHelper.setGravity(Gravity.CENTER, 0, 0);
            toastHelper.show();
        }else if (jsonObject.get("resultStr").equals("faceSuccess") || jsonObject.get("resultStr").equals("uploadVideoSuccess") || jsonObject.get("resultStr").equals("uploadSuccess")) {
            setPartyRole();
            return;
        }else if (jsonObject.get("resultStr").equals("isAuthentication")){

            boolean isReAuth = PrefsHelper.getInstance(getActivity()).preferences.getBoolean("isReAuth", false);
            if (isReAuth) {
                PrefsHelper.getInstance(getActivity()).preferences.edit().putBoolean("isReAuth", false).apply();
            }else {
                startActivity(new Intent(getActivity(), SelectPersonActivity.class));
            }
        }

        getActivity().finish();
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void exitLogin(String msg) {
        // The message from the page is ignored; a fixed reason is passed to the auth failure
        // handler.
        AppUtils.handleAuthFailure("过期");
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onVideoOrderInfo(DoctorVideoOrderResponse data) {
        // Any video order reply only asks the page to refresh through videoBack.
        refreshVideoStatus();
    }

    private void refreshVideoStatus(){
        // Posted to the UI thread because callers include network callbacks, as well as EventBus
        // handlers that already run on the main thread.
        getActivity().runOnUiThread(() -> {
            JavascriptBridge.callJavascript(webView, "videoBack", "");
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVedioCallStop(CallArgs callArgs){
        refreshVideoStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCompress(ToggleState toggleState) {

        // Events can arrive before initWidget has built the dialog, so a null dialog ignores them.
        if (waitDialog == null) {
            return;
        }

        if (toggleState.enabled) {
            waitDialog.show("加载中");
        } else {
            waitDialog.dismiss();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo pageInfo) {
        // The case is chosen by pageSize, and each handled case acts only when pageNo is 1.
        // Example: 28 sends payBack "1" and 29 sends payBack "2", both followed by a new
        // PageInfo(1, 19) event. 25 resends escaped as updateEquipmentNumber, and other sizes are
        // ignored.
        switch (pageInfo.pageSize) {
            case 28:
                if (pageInfo.pageNo != 1) {
                    return;
                }

                dismissWaitDialog();
                JavascriptBridge.callJavascript(webView, "payBack", "1");

                EventBus.getDefault().post(new PageInfo(1, 19));
                break;

            case 29:
                if (pageInfo.pageNo != 1) {
                    return;
                }

                dismissWaitDialog();
                JavascriptBridge.callJavascript(webView, "payBack", "2");

                EventBus.getDefault().post(new PageInfo(1, 19));
                break;

            case 25:
                if (pageInfo.pageNo != 1) {
                    return;
                }

                Log.e("==========1", "刷新设备id");
                // escaped is the payload built in initWidget and is not rebuilt here, so the page
                // receives the same user data again.
                JavascriptBridge.callJavascript(webView, "updateEquipmentNumber", escaped);

                break;
        }
    }

    /**
     * Ends the role change flow: opens the main screen and closes the current activity.
     */
    private void goAndFinishToMain() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void dismissWait() {
        // Skips the call while the dialog is null, and posts the dismiss to the UI thread so it
        // can be called from network callbacks.
        if (waitDialog != null) {
            getActivity().runOnUiThread(() -> waitDialog.dismiss());
        }
    }

    @Override
    public void onPaySuccess(OrderWxPayResponse orderWxPayResponse) {

    }

    @Override
    public void onPayError(String code) {

    }

    /** 添加角色技能 */
    private void addRoleSkill() {
        // Sends the user's stored skill list. Success and error both lead to the main screen, so a
        // failed update does not block the flow.
        RequestParams params = new RequestParams();
        List<RoleSkillModel.SkillTypeListBean> list = userInfoResponse.getSkillList();
        params.params.put("skillList", list);
        waitDialog.show("请稍后");
        AppUtils.executeHttpRequest(null, new BaseRequestCallback<BaseModel>(Constants.API.UPDATE_PERSON_INFO) {
            @Override
            public void doSuccess(BaseModel baseModel) {
                dismissWait();
                goAndFinishToMain();
            }

            @Override
            public void onError(int statusCode, String errorMessage) {
                super.onError(statusCode, errorMessage);
                dismissWait();
                goAndFinishToMain();
            }
        }, params);
    }

    /** 修改角色 */
    private void setPartyRole() {
        // The new role id comes from the stored user JSON, while the skill check compares the
        // model parsed at init. Only role "60003" with a non-empty skill list goes through
        // addRoleSkill first. On failure only a toast is shown, and the activity stays open.
        String userRaw = PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", "");
        JSONObject object = JSON.parseObject(userRaw);
        iAppApiIpml.partyChooseRole(userInfoResponse.getPartyId(), object.getString("partyRoleId"), "", new IApiCallbackListener<RoleResponse>() {
            @Override
            public void onSuccess(RoleResponse data) {
                Log.e("RoleType", data.getDesc());
                if ("60003".equals(userInfoResponse.getPartyRoleId()) && !AppUtils.isNullOrEmpty(userInfoResponse.getSkillList())) {
                    addRoleSkill();
                } else {
                    goAndFinishToMain();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                AppUtils.showToast("请求失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are matched by request code: 100 is the scan, the WebFileChooser codes are file
        // picks, START_VIDEO is the recording, 40000 is the pop-up page and 20001 is the face
        // check.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            //处理扫描结果
            if (data != null) {
                // The scanned text is sent as the device id, together with orderData from
                // toScanQrCode, the user's department and "60005". The page gets getQrCodeResult
                // "success" or "error".
                String qrCodeId = data.getStringExtra("codedContent");

                iAppApiIpml.reqOrdForDeviceId(orderData.getReqOrdId(), orderData.getStatusId(), qrCodeId, userInfoResponse.getDepartmentId()
                ,"60005", "", new IApiCallbackListener<QryRoleResponse>() {

                    @Override
                    public void onSuccess(QryRoleResponse data) {
                        JavascriptBridge.callJavascript(webView, "getQrCodeResult", "success");
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        JavascriptBridge.callJavascript(webView, "getQrCodeResult", "error");
                    }
                });
            }
        } else if (requestCode == WebFileChooser.REQUEST_CODE || requestCode == WebFileChooser.VIDEO_REQUEST || requestCode == WebFileChooser.FILE_REQUEST) {
            // 网页文件选择的结果

            mWebFileChooser.chooseResult(resultCode, data);

        }  else if (requestCode == WebFileChooser.START_VIDEO) { //视频录制

            // A cancelled or empty recording result tells the page "999", the same value used for
            // compression and upload failures.
            if (data == null || resultCode != Activity.RESULT_OK) {
                JavascriptBridge.callJavascript(webView, "upFile", "999");
                return;
            }

            String path = data.getStringExtra("filePath");
            String fileName = data.getStringExtra("fileName");

            ContextWrapper contextWrapper = new ContextWrapper(HospitalApplication.instance);
            File movieDir = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            // The output name combines the external movies directory, "VID_",
            // TimeUtils.timestamp() and ".mp4".
            String outputPath = movieDir.getAbsolutePath() + "VID_" + TimeUtils.timestamp() + ".mp4";

            VideoCompressor.compress(path, outputPath, new VideoCompressor.CompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {

                    // The compressed file is read fully into Base64 and stripped of whitespace. It
                    // is sent with the file name and the code kept by goVideo, so codeResponse
                    // must still be set.
                    iAppApiIpml.openAccCheck(userInfoResponse.getPartyId(), codeResponse.getData().getCode(), replace(getFileBase64Data(outputPath)), fileName, "", new IApiCallbackListener<RoleResponse>() {
                        @Override
                        public void onSuccess(RoleResponse data) {
                            ToastHelper toastHelper = ToastHelper.makeText(getActivity(), data.getDesc(), Toast.LENGTH_SHORT, 0);
                            toastHelper.setGravity(Gravity.CENTER, 0, 0);
                            toastHelper.show();

                            // Both the source and the compressed file are deleted only after a
                            // successful upload. On failure both stay on disk.
                            new File(path).delete();
                            new File(outputPath).delete();

                            JavascriptBridge.callJavascript(webView, "upFile", data.getStatus());
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            JavascriptBridge.callJavascript(webView, "upFile", "999");
                        }
                    });

                }

                @Override
                public void onFail() {
                    JavascriptBridge.callJavascript(webView, "upFile", "999");
                }

                @Override
                public void onProgress(float progress) {

                }
            });

        } else if (requestCode == 40000 && resultCode == Activity.RESULT_OK) {

            JavascriptBridge.callJavascript(webView, "goInspectFlowPath", "");

        } else if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            // This branch reads data without a null check. The two extras are wrapped in a JSON
            // object and escaped before being passed as getFaceResult.
            String result_message = data.getStringExtra("result_message");
            String result_code = data.getStringExtra("result_code");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("result_message", result_message);
            jsonObject1.put("result_code", result_code);
            JavascriptBridge.callJavascript(webView, "getFaceResult", JavascriptStringUtils.getEscapedString(jsonObject1.toJSONString()));
        }

    }

    /**
     * Non-null exactly while the recording service is bound; it is used as the handle for
     * unbindService.
     */
    public AudioRecordConn audioRecordConn;

    /**
     * Both callbacks are empty; the connection object serves only as the key that unbindService
     * needs.
     */
    public class AudioRecordConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinds a recording that overTape did not end, then releases the chooser.
        if (audioRecordConn != null) {
            getActivity().unbindService(audioRecordConn);
            audioRecordConn = null;
        }

        mWebFileChooser.onDestroy();
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and encodes it with Base64.DEFAULT,
     * which inserts line breaks. Example: a 3,000-byte file is read as 1024 + 1024 + 952 bytes. An
     * empty path or any read error returns null.
     */
    public static String getFileBase64Data(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        File file = new File(path);
        try {
            inputStream = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            byte[] data = byteArrayOutputStream.toByteArray();
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //close stream
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Removes all whitespace, including the line breaks that Base64.DEFAULT adds; null input gives
     * "". Example: "ab\ncd" becomes "abcd". The \s* branch also matches empty positions, which are
     * replaced with nothing.
     */
    public String replace(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    private void initHardwareAccelerate() {
        try {
            // Parses the string SDK field and sets window flag 16777216 when the result is 11 or
            // more. Any exception here is ignored.
            int currentapiVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
            if (currentapiVersion >= 11) {
                getActivity().getWindow().setFlags(
                        16777216,
                        16777216);
            }
        } catch (Exception e) {
        }
    }


}
