/*
 * Receives the result of a WeChat login (SendAuth) request and turns it into an app event.
 * onCreate shows a wait dialog, registers with the WeChat API and hands the launching intent to
 * handleIntent, which reports back through onResp on this handler. Later intents arriving through
 * onNewIntent or onActivityResult take the same path. onResp posts the authorization code on the
 * default EventBus only on success, then closes the screen.
 */
package com.telvimex.iih.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvimex.iih.model.event.WxTokenEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.net.DisposableContainer;
import app.ui.WaitDialog;
import app.util.AppNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调
 */

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI wxApi;
    public WaitDialog loadingDialog;
    public DisposableContainer dataHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so AppNavigator's stack holds this activity only
        // while it is alive.
        AppNavigator.activityStack.add(this);
        loadingDialog = new WaitDialog(this);
        loadingDialog.show("加载中");
        dataHolder = new DisposableContainer();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // handleIntent returns false when the SDK does not recognise the intent, and the
            // activity then closes without waiting for onResp; an exception is only printed and
            // leaves the activity open.
            if (!wxApi.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setIntent(data);
        wxApi.handleIntent(data, this);
    }

    @Override
    public void onDestroy() {
        // The container is cleared and the dialog dismissed before super.onDestroy; both fields
        // are nulled only after it.
        dataHolder.clear();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        loadingDialog = null;
        dataHolder = null;
        AppNavigator.removeActivity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity finishes right after handing over the new intent, whatever the response
        // turns out to be.
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Denied and cancelled logins post nothing, so subscribers hear only about success; every
        // path, including unlisted codes, ends in finish.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes the response comes from a SendAuth request; the code is wrapped
                // in a WxTokenEvent for subscribers of the default EventBus.
                String code = ((SendAuth.Resp) baseResp).code;
                EventBus.getDefault().post(new WxTokenEvent(code));
                break;
        }
        finish();
    }

}
