package com.telvimex.iih;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvimex.iih.data.api.ApiConstants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import app.push.PushHandler;
import app.util.PrefsHelper;

/**
 * The application. Holds the process-wide context, the WeChat API used for payment and
 * subscriptions, and the role of the signed-in user (set when the user info is saved).
 * Registers the list screens' pull-down header: the refresh layout has none of its own, and
 * without one neither a pull nor autoRefresh reaches the refresh listener.
 */
public class HospitalApplication extends Application {
    public static HospitalApplication instance;
    public static Context appContext;
    public static Context context;

    /** Role type id of the signed-in user's current identity, e.g. "60004" for a nurse. */
    public static String roleTypeId = "";
    /** Role code the order calls send for the signed-in user. */
    public static String userRoleType = "";

    /** True while a pop-up web page opened from a web page is showing. */
    public boolean webPopOpened;
    public IWXAPI wxApi;

    public static HospitalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new MaterialHeader(ctx));
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        PushAgent.getInstance(this).setMessageHandler(new PushHandler());
        // The web address saved on the server address screen (ChangeUrlActivity) holds from the start.
        String webUrl = PrefsHelper.getInstance(this).getString("web_url");
        if (!webUrl.isEmpty()) {
            ApiConstants.WEB_URL = ApiConstants.HOSPITAL_WEB_URL = webUrl;
        }
    }
}
