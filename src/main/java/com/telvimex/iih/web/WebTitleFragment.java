/*
 * Hosts a web page in an X5 WebView under a title bar and links it to native screens and network
 * calls. initWidget builds a JSON payload from the stored user record plus the "params" argument,
 * then loads the page. onPageFinished pushes that payload to the page's "routeData" function. The
 * page calls the @JavascriptInterface methods registered under the name "cloud". Those that start
 * an activity use request codes that onActivityResult routes back, mostly by passing an outcome to
 * a named JavaScript function through JavascriptBridge.callJavascript. orderData and codeResponse
 * are stored by one bridge call and read when its activity result arrives, so that result depends
 * on the earlier call. EventBus events refresh the equipment number and show or hide the wait
 * dialog.
 */
package com.telvimex.iih.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.quinox.utils.LogUtil;
import com.telvimex.iih.Face.CameraKitActivity;
import com.telvimex.iih.Face.FaceLivenessExpActivity;
import com.telvimex.iih.Home.MainActivity;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.Login.SelectPersonActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.CodeResponse;
import com.telvimex.iih.response.OrderResponse;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.response.QryRoleResponse;
import com.telvimex.iih.response.RoleResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.response.WebviewIdCardResponse;
import com.telvimex.iih.view.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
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

import app.base.BaseFragment;
import app.event.PageInfo;
import app.event.ToggleState;
import app.net.ServerAddress;
import app.ui.WaitDialog;
import app.util.PrefsHelper;
import app.gallery.save.ImageDownloadListener;
import app.gallery.save.ImageSaver;

import app.api.AppUtils;

import common.widget.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebTitleFragment extends BaseFragment {
    /**
     * ButterKnife fills these three views through WebTitleFragment_ViewBinding and sets them back
     * to null on unbind.
     */
    @BindView(R.id.titlebar)
    public TitleBar titleBar;
    @BindView(R.id.webview)
    public com.tencent.smtt.sdk.WebView webView;
    @BindView(R.id.center_progress)
    public ProgressBar progressBar;


    /**
     * Raw JSON from the "params" argument, merged into the payload that initWidget sends to the
     * page.
     */
    public String params;
    /**
     * Escaped JSON made from the stored user record merged with params. It is sent to routeData
     * after every page finish and to updateEquipmentNumber. It stays "" when no user record is
     * stored.
     */
    public String escaped="";

    public IAppApiIpml iAppApiIpml;

    /**
     * Set by toScanQrCode and read when the scan result with request code 100 arrives.
     */
    public OrderResponse.ReqOrdListBean orderData;
    public UserInfoResponse userInfoResponse;
    public Gson gson;

    /**
     * Set by goVideo only when the status is "000". Read when the START_VIDEO result arrives to
     * supply the upload code.
     */
    public CodeResponse codeResponse;
    public WaitDialog waitDialog;
    /**
     * Handles file-chooser requests from the page and the activity results that answer them.
     * Released in onDestroy.
     */
    public final WebFileChooser mWebFileChooser = new WebFileChooser(this);
    /**
     * Accept types from the latest onShowFileChooser request; only the first entry is checked.
     */
    public String[] types;
    /**
     * Accept type from the latest openFileChooser overload, read by the private openFileChooser
     * helper.
     */
    public String fileType;
    public ValueCallback<Uri[]> callBack;


    /**
     * Stores the relative page path, the params JSON and the title under the keys that initWidget
     * reads back, so the fragment must be created with all three.
     */
    public static WebTitleFragment newInstance(String url, String params, String title) {
        Bundle args = new Bundle();
        WebTitleFragment fragment = new WebTitleFragment();
        args.putString("url", url);
        args.putString("params", params);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_title_webview;
    }

    @Override
    public void initWidget() {
        titleBar.setTitle(getArguments().getString("title"));
        titleBar.setTopTitleClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void leftCircleClick() {

            }

            @Override
            public void leftImageClick() {
                // The back arrow finishes the host activity, not only this fragment.
                getActivity().finish();

            }

            @Override
            public void rightImageClick() {

            }

            @Override
            public void onMyTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onMyTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onMyTabReselected(TabLayout.Tab tab) {

            }
        });
        // The guard skips a second registration if initWidget runs again, because EventBus throws
        // when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        waitDialog = new WaitDialog(getContext());
        gson = new Gson();
        iAppApiIpml = new IAppApiIpml();
        // The user record is stored as raw JSON under "userRawString". An empty value makes Gson
        // return null, which triggers the early return below, so the WebView is neither configured
        // nor loaded.
        userInfoResponse = gson.fromJson(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""), UserInfoResponse.class);
        String url = getArguments().getString("url");
        params = getArguments().getString("params");
        // The same record is parsed again as a mutable fastjson object so the isDevicePerson flag
        // can be added to it.
        JSONObject paramsjson = JSON.parseObject(PrefsHelper.getInstance(getContext()).preferences.getString("userRawString", ""));
        if (userInfoResponse == null) {
            return;
        }
        // "Y" only when the responsibility list is non-null and AppUtils.hasSequenceId accepts it;
        // otherwise "N".
        paramsjson.put("isDevicePerson", (userInfoResponse.getResponsibilityList() != null && AppUtils.hasSequenceId(userInfoResponse.getResponsibilityList())) ? "Y" : "N");
        // The user JSON and params are merged, then escaped so the result can be embedded as a
        // JavaScript call argument.
        escaped = JavascriptStringUtils.getEscapedString(AppUtils.mergeJsonStrings(paramsjson.toJSONString(), params));
        // Clients and the "cloud" bridge are set before loadUrl, so the first page can already
        // call native methods.
        configureWebView(webView);
        initHardwareAccelerate();
        // The argument is a path relative to HOSPITAL_WEB_URL, which ServerAddress.resolve turns
        // into the final address. For example, "authentication" is appended to the base.
        String loadUrl = ApiConstants.HOSPITAL_WEB_URL + url;
        webView.loadUrl(ServerAddress.resolve(loadUrl));
        LogUtil.e("web_url", webView.getUrl());
    }

    @Override
    public void initData() {


    }

    /**
     * Sends the partyId and the stored partyRoleId. On success it opens MainActivity and finishes
     * the host; on failure it only shows a toast and stays on the page.
     */
    private void setPartyRole() {
        JSONObject object = JSON.parseObject(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""));
        iAppApiIpml.partyChooseRole(userInfoResponse.getPartyId(), object.getString("partyRoleId"), "", new IApiCallbackListener<RoleResponse>() {
            @Override
            public void onSuccess(RoleResponse response) {
                Log.e("RoleType", response.getDesc());
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            }

            @Override
            public void onFailure(String msg, String subCode) {
                ToastHelper toast = ToastHelper.makeText(getActivity(), "请求失败", 0, 0);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * Turns on JavaScript, DOM storage, databases, app cache and geolocation, and blocks file URLs
     * from reading other files or crossing origins. Then it installs the chrome client, the bridge
     * and the page client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(com.tencent.smtt.sdk.WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        // One private "db" directory serves both the web database and the geolocation database.
        String dir = webView.getContext().getDir("db", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setAppCacheEnabled(true);
        String appCachePath = webView.getContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        // 5 * 1024 * 1024 = 5,242,880 bytes of app cache.
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Remote debugging is on only when the FLAG_DEBUGGABLE bit is set in the application
        // flags.
        com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 混合内容按兼容模式处理
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {

            // Declines when there are no accept types or the first one is empty; the callback is
            // then left unused. Otherwise it keeps the callback and lets mWebFileChooser decide.
            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                types = fileChooserParams.getAcceptTypes();
                if (types == null || TextUtils.isEmpty(types[0])) {
                    return false;
                }
                callBack = valueCallback;
                return mWebFileChooser.onShowFileChooser(types, valueCallback);
            }


            // This overload and the three-argument one below store a non-empty accept type in
            // fileType and forward to the helper. An empty type returns without ever calling
            // uploadMsg.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                } else {
                    fileType = s;
                }
                openFileChooser(uploadMsg);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (TextUtils.isEmpty(acceptType)) {
                    return;
                } else {
                    fileType = acceptType;
                }
                openFileChooser(uploadMsg);

            }

            // Reads fileType from the field, so the public overloads must set it first.
            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mWebFileChooser.openFileChooser(fileType, uploadMsg);
            }


            // Progress can arrive after the view is gone; the null check keeps progressBar from
            // being touched then. At 100 the bar is hidden for good and the wait dialog is closed.
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                if (getView() == null) {
                    return;
                }
                progressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                    dismissWait();
                }

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Every origin that asks is granted location for this request only.
                callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        JavascriptBridge.injectObject(webView, this, "cloud");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                Log.e("Webview", "onPageStarted");
            }

            // Runs on every finished load, including later navigation inside the view, so
            // routeData may be called several times.
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
                Log.e("Webview", "onPageFinished");
                if (escaped != null) {
                    JavascriptBridge.callJavascript(webView, "routeData", escaped);
                }
            }


            // Any certificate error cancels the load instead of continuing it.
            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                Log.e("Webview", "onReceivedSslError");
                sslErrorHandler.cancel();
            }
        });

    }

    /**
     * The dismiss is posted to the UI thread so callers on any thread can use it. It needs
     * getActivity() to be non-null.
     */
    private void dismissWait() {
        if (waitDialog != null) {
            getActivity().runOnUiThread(() -> waitDialog.dismiss());
        }

    }


    /**
     * Dispatches on the request code. 100 is the QR scan from toScanQrCode, and the three
     * WebFileChooser codes are file picks. START_VIDEO is the recording from goVideo, 40000 is the
     * popup from openFaceConfirm, and 20001 is face detection from goFaceDetect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // The scanned text in "codedContent" is sent with the order IDs from orderData,
                // the department and the role type. getQrCodeResult then receives "success" or
                // "error".
                String codeData = intent.getStringExtra("codedContent");
                iAppApiIpml.reqOrdForDeviceId(orderData.getReqOrdId(), orderData.getStatusId(), codeData, userInfoResponse.getDepartmentId(), HospitalApplication.userRoleType, "",
                        new IApiCallbackListener<QryRoleResponse>() {
                            @Override
                            public void onSuccess(QryRoleResponse response) {
                                JavascriptBridge.callJavascript(webView, "getQrCodeResult", "success");
                            }

                            @Override
                            public void onFailure(String msg, String subCode) {
                                JavascriptBridge.callJavascript(webView, "getQrCodeResult", "error");
                            }
                        });
            }
        } else if (requestCode == WebFileChooser.REQUEST_CODE || requestCode == WebFileChooser.VIDEO_REQUEST || requestCode == WebFileChooser.FILE_REQUEST) {
            // File results are passed on whatever the resultCode, so the chooser also sees
            // cancellations.
            mWebFileChooser.chooseResult(resultCode, intent);
        } else if (requestCode == WebFileChooser.START_VIDEO && intent != null && resultCode == Activity.RESULT_OK) {
            // The recorded file is read as Base64 with all whitespace stripped by replace. It is
            // uploaded with the code kept in codeResponse. upFile receives the response status on
            // success, or the failure message.
            String filePath = intent.getStringExtra("filePath");
            String fileName = intent.getStringExtra("fileName");
            iAppApiIpml.openAccCheck(userInfoResponse.getPartyId(), codeResponse.getData().getCode(), replace(getFileBase64Data(filePath)), fileName, "", new IApiCallbackListener<RoleResponse>() {
                @Override
                public void onSuccess(RoleResponse response) {
                    ToastHelper toast = ToastHelper.makeText(getActivity(), response.getDesc(), Toast.LENGTH_SHORT, 0);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    JavascriptBridge.callJavascript(webView, "upFile", response.getStatus());
                }

                @Override
                public void onFailure(String s, String s1) {
                    ToastHelper toast = ToastHelper.makeText(getActivity(), "请求失败", 0, 0);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    JavascriptBridge.callJavascript(webView, "upFile", s);
                }
            });
        } else if (requestCode == 40000 && resultCode == Activity.RESULT_OK) {
            // A successful popup result tells the page to continue through goInspectFlowPath, with
            // an empty argument.
            JavascriptBridge.callJavascript(webView, "goInspectFlowPath", "");

        } else if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            // The message and code from face detection are wrapped in one JSON object and escaped
            // before getFaceResult receives them.
            String message = intent.getStringExtra("result_message");
            String code = intent.getStringExtra("result_code");
            JSONObject object = new JSONObject();
            object.put("result_message", message);
            object.put("result_code", code);
            JavascriptBridge.callJavascript(webView, "getFaceResult", JavascriptStringUtils.getEscapedString(object.toJSONString()));
        }
    }

    /**
     * Unregisters from EventBus, releases the file chooser and destroys the WebView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mWebFileChooser != null) {
            mWebFileChooser.onDestroy();
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Only a PageInfo with pageSize 25 and pageNo 1 triggers a refresh. It resends the payload
     * built at load time, because escaped is not rebuilt here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo pageInfo) {
        if (pageInfo.pageSize == 25 && pageInfo.pageNo == 1) {
            Log.e("==========1", "刷新设备id");
            JavascriptBridge.callJavascript(webView, "updateEquipmentNumber", escaped);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    //去除字符串中的换行符，回车，制表符，空格
    public String replace(String strData) {
        // The pattern's \s* branch also matches empty strings, which replaceAll turns into
        // nothing, so the net effect is removing every whitespace character. For example, "ab
        // c\nd" becomes "abcd". Null input gives "".
        String rs = "";
        if (null != strData) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");//m.replaceAll("") 将匹配器中的匹配替换字符串
            Matcher m = p.matcher(strData);
            rs = m.replaceAll("");
        }
        return rs;
    }

    /**
     * 保存图片到本地
     */
    @JavascriptInterface
    public void saveImg(String paramsJson) {
        // Reads "imgpath" from the page's JSON and downloads that image through ImageSaver. The
        // file is named after the current time in whole seconds. The listener shows or closes the
        // dialog and reports "success" or "fail" to the page's saveImg function.
        JSONObject jsonObject = JSON.parseObject(paramsJson);
        String picUrl = jsonObject.getString("imgpath");
        ImageDownloadListener downloadListener = new ImageDownloadListener() {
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
        };
        ImageSaver imageSaver = new ImageSaver(requireContext(), picUrl, downloadListener);
        imageSaver.saveImage(System.currentTimeMillis() / 1000 + "");
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and returns it as Base64. Returns null
     * for an empty path or on any exception. Both streams are closed in finally, whichever path is
     * taken.
     */
    public static String getFileBase64Data(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        FileInputStream in = null;
        ByteArrayOutputStream bout = null;
        String data;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            bout = new ByteArrayOutputStream();
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                bout.write(buffer, 0, len);
            }
            byte[] bytes = bout.toByteArray();
            // Base64.DEFAULT inserts line breaks, which replace removes before the upload.
            data = Base64.encodeToString(bytes, Base64.DEFAULT);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (bout != null) {
                    bout.flush();
                    bout.close();
                }
                if (in != null) {
                    in.close();
                }

            } catch (IOException e) {
                e.printStackTrace();

            }
        }


    }

    /**
     * Binds the device using reqOrdId, statusId and deviceId from the page, plus the first
     * company's partyId. Status "000" shows the response text, sets RESULT_OK and finishes the
     * host; any other status shows a binding-failed toast.
     */
    @JavascriptInterface
    public void confirmDevice(String valueData) {
        waitDialog.show("绑定中");
        JSONObject object = JSON.parseObject(valueData);
        iAppApiIpml.requirementOrderProcess(HospitalApplication.userRoleType, object.getString("reqOrdId"), userInfoResponse.getFirstName(),
                object.getString("statusId"), userInfoResponse.getCompanyList().get(0).getPartyId(), userInfoResponse.getGroupName(), object.getString("deviceId"), "", "", "",
                new IApiCallbackListener<OrderTransferResponse>() {


                    @Override
                    public void onSuccess(OrderTransferResponse response) {
                        waitDialog.dismiss();
                        if (response.getStatus().equals("000")) {
                            ToastHelper toast = ToastHelper.makeText(getActivity(), response.getDesc(), Toast.LENGTH_SHORT, 0);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else {
                            ToastHelper toast = ToastHelper.makeText(getActivity(), "绑定失败", Toast.LENGTH_SHORT, 0);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }

                    @Override
                    public void onFailure(String msg, String subCode) {
                        waitDialog.dismiss();
                        ToastHelper toast = ToastHelper.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT, 0);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
    }

    /**
     * 开启硬件加速
     */
    private void initHardwareAccelerate() {
        // Build.VERSION.SDK is parsed from a string. Any exception is swallowed, so a failure
        // leaves the window flags unchanged.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }


    /**
     * 开启活体检测
     */
    @JavascriptInterface
    public void openFaceConfirm(String valuenull) {
        // Marks the popup as open on the application, then opens WebPopUmActivity on the
        // "authentication" page with the page's data as params. Request code 40000 brings the
        // result back.
        HospitalApplication.instance.webPopOpened = true;
        Intent webview = new Intent(getActivity(), WebPopUmActivity.class);
        webview.putExtra("url", "authentication");
        webview.putExtra("params", valuenull);
        startActivityForResult(webview, 40000);
    }

    /**
     * The null check covers events that arrive before initWidget has created the dialog. An
     * enabled state shows the loading dialog; any other state dismisses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCompress(ToggleState enable) {
        if (waitDialog == null) {
            return;
        }
        if (enable.enabled) {
            waitDialog.show("加载中");
        } else {
            waitDialog.dismiss();
        }
    }

    /**
     * Closes the host activity without reporting a result.
     */
    @JavascriptInterface
    public void goBack() {
        getActivity().finish();
    }

    /**
     * 返回数据
     */
    @JavascriptInterface
    public void goBack(String data) {
        // Branches on resultStr. An upload report shows a toast before finishing. A video or
        // general upload hands off to setPartyRole without finishing here. faceSuccess opens
        // MainActivity, isAuthentication opens SelectPersonActivity, and any other value just
        // finishes the host.
        Log.e("Webview", "返回了" + data);
        JSONObject object = JSON.parseObject(data);
        if (object.get("resultStr").equals("uploadReportSuccess")) {
            ToastHelper toast = ToastHelper.makeText(getActivity(), "结果上传成功", Toast.LENGTH_SHORT, 0);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (object.get("resultStr").equals("uploadVideoSuccess") || object.get("resultStr").equals("uploadSuccess")) {
            setPartyRole();
            return;
        } else if (object.get("resultStr").equals("faceSuccess")) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
        } else if (object.get("resultStr").equals("isAuthentication")) {
            Intent intent = new Intent(getActivity(), SelectPersonActivity.class);
            startActivity(intent);
        }
        getActivity().finish();
    }

    /**
     * 活体检测
     */
    @JavascriptInterface
    public void goFaceDetect(String data) {
        // The page sends ID card name and number, which open the liveness screen with type 0.
        // Request code 20001 brings the result back.
        Log.e("Webview", "人脸识别：" + data);
        WebviewIdCardResponse response = gson.fromJson(data, WebviewIdCardResponse.class);
        Intent intent = new Intent(getActivity(), FaceLivenessExpActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("idNumber", response.getIdcard_number());
        intent.putExtra("idCardName", response.getIdcard_name());
        startActivityForResult(intent, 20001);
    }

    /**
     * The order is kept for the scan result. The ZXing capture screen opens with its bottom bar,
     * beep, vibration and flashlight enabled.
     */
    @JavascriptInterface
    public void toScanQrCode(String data) {
        orderData = gson.fromJson(data, OrderResponse.ReqOrdListBean.class);
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(true);//底部布局（包括闪光灯和相册）
        config.setPlayBeep(true);//是否播放提示音
        config.setShake(true);//是否震动
        config.setShowFlashLight(true);//是否显示闪光灯
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 100);
    }


    /**
     * Bridge calls may run off the UI thread, so the dialog is shown through runOnUiThread. A code
     * is fetched first; only status "000" stores it and opens the camera with request code
     * START_VIDEO. Any other outcome just closes the dialog.
     */
    @JavascriptInterface
    public void goVideo(String data) {
        Log.e("Webview", "视频核验");
        getActivity().runOnUiThread(() -> waitDialog.show("加载中"));
        iAppApiIpml.getCode("", new IApiCallbackListener<CodeResponse>() {


            @Override
            public void onFailure(String msg, String subCode) {
                dismissWait();
            }

            @Override
            public void onSuccess(CodeResponse response) {
                dismissWait();
                if (response.getStatus().equals("000")) {
                    codeResponse = response;
                    Intent intent = new Intent(getActivity(), CameraKitActivity.class);
                    intent.putExtra("code", response.getData().getCode());
                    startActivityForResult(intent, WebFileChooser.START_VIDEO);
                }
            }
        });
    }

}
