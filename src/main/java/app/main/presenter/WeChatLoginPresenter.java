/*
 * Drives WeChat sign-in: the constructor creates and registers the WeChat API client,
 * sendAuthRequest asks the WeChat app for a user-info authorization, and loginWithCode sends a
 * code from that flow to the token endpoint. On success, an empty code leads to showProgress with
 * the bind flag, and a non-empty code to a "绑定成功" message.
 */
package app.main.presenter;

import android.text.TextUtils;

import com.telvimex.iih.data.Constants;
import com.telvimex.iih.model.response.WXTokenModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.AppUtils;
import app.base.presenter.BasePresenter;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.view.ProgressView;

/**
 * 微信登录
 */
public class WeChatLoginPresenter extends BasePresenter<ProgressView> {

	public IWXAPI wxApi;

	public WeChatLoginPresenter(ProgressView view) {
		super(view);
		// The client is registered with the app id before any sendReq call goes through it.
		wxApi = WXAPIFactory.createWXAPI(mView.getmContext(), "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	/**
	 * 调用微信登录
	 */
	public void sendAuthRequest() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// The state value travels with the request and comes back in WeChat's response, so the
		// receiver can match it.
		req.state = "wx_login";
		wxApi.sendReq(req);
	}

	/**
	 * 通过登录回调的code登录
	 *
	 * @param code 登录回调的code
	 */
	public void loginWithCode(final String code) {
		RequestParams params = new RequestParams();
		params.params.put("appid", "YOUR_WECHAT_APP_ID");
		params.params.put("code", code);
		// The authorization_code grant type marks this as exchanging a one-time code for a token.
		params.params.put("grant_type", "authorization_code");
		params.params.put("channel", "origin");
		AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<WXTokenModel>(Constants.API.WX_TOKEN, mView) {
			@Override
			public void doSuccess(WXTokenModel t) {
				// The captured code picks the branch; showProgress gets true when isBind is null
				// or "1".
				if (TextUtils.isEmpty(code)) {
					// 登录成功
					WeChatLoginPresenter.this.mView.showProgress(t.getIsBind() == null || "1".equals(t.getIsBind()));
				} else {
					// 绑定成功
					WeChatLoginPresenter.this.showText("绑定成功");
				}
			}
		}, params);
	}

}
