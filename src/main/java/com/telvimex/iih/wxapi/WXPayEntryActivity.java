/*
 * Receives WeChat payment results and reports them on the default EventBus as PageInfo events.
 * onCreate registers with the WeChat API and passes the launching intent to handleIntent, which
 * delivers the response to onResp. onNewIntent and onActivityResult feed later intents through the
 * same handler. onResp picks one of two PageInfo payloads from the response type and error code,
 * then finishes the activity.
 */
package com.telvimex.iih.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.quinox.utils.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.AppUtils;
import app.event.PageInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // A false result means the SDK did not recognise the intent, so it is logged and the
            // activity closes; an exception is only printed and leaves the activity open.
            boolean result = wxApi.handleIntent(getIntent(), this);
            if(!result){
              LogUtil.e("K", "参数不合法，未被SDK处理，退出");
              finish();
          }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent before it is handled; the
        // activity then finishes whatever the outcome.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setIntent(data);
        wxApi.handleIntent(data, this);
    }
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // isWallet is true only for responses of type COMMAND_PAY_BY_WX; any other response type
        // is handled as not-wallet.
        boolean isWallet = baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX;
        switch (baseResp.errCode) {
            // Only a successful pay-command response posts PageInfo(1, 28); a success of any other
            // type, and every failure code, posts PageInfo(1, 29).
            case BaseResp.ErrCode.ERR_OK: {//支付成功
                    if (isWallet) {
                        EventBus.getDefault().post(new PageInfo(1, 28));

                    } else {
                        EventBus.getDefault().post(new PageInfo(1, 29));
                    }
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {//支付取消
                EventBus.getDefault().post(new PageInfo(1, 29));
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {//支付拒绝
                // A rejected payment is the only case that also shows a toast, and only for
                // pay-command responses.
                if (isWallet) {
                    AppUtils.showCenterToast("支付被拒绝");
                }
                EventBus.getDefault().post(new PageInfo(1, 29));
                break;
            }
            case BaseResp.ErrCode.ERR_COMM: {//普遍错误
                EventBus.getDefault().post(new PageInfo(1, 29));
                break;
            }
            case BaseResp.ErrCode.ERR_UNSUPPORT: {//当前微信版本不支持
                EventBus.getDefault().post(new PageInfo(1, 29));
                break;
            }
            case BaseResp.ErrCode.ERR_SENT_FAILED: {//发送失败
                EventBus.getDefault().post(new PageInfo(1, 29));
                break;
            }
            // Unlisted codes post the same PageInfo(1, 29) as the named failures, so each response
            // yields exactly one event before finish.
            default: {
                EventBus.getDefault().post(new PageInfo(1, 29));
                break;
            }
        }
        finish();
    }

}
