/*
 * Subscribes and unsubscribes the current user to a notification scene, and opens a
 * customer-service page in a WeChat mini program. Each request sends the partyId, a fixed channel
 * "00" and the scene code. The user info is loaded once in the constructor and supplies the
 * partyId everywhere. The view hears of success only when the response status is "000": subscribe
 * calls onRefreshFinished, and unsubscribe passes the scene code to showMessage.
 */
package app.order.presenter;

import app.base.presenter.BasePresenter;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.util.PrefsHelper;
import app.view.LoadingView;

import app.api.AppUtils;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.response.UserInfoResponse;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class SubscribePresenter extends BasePresenter<LoadingView> {

    public UserInfoResponse userInfo;

    public SubscribePresenter(LoadingView view) {
        super(view);
        userInfo = PrefsHelper.getUserInfo(view.getmContext());
    }

    public void subscribe(String sceneCode) {
        RequestParams params = new RequestParams();
        String partyId = userInfo.getPartyId();
        params.params.put("partyId", partyId);
        params.params.put("Channel", "00");
        params.params.put("sceneCode", sceneCode);
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<BaseModel>(Constants.API.SUBSCRIBE) {

            @Override
            public void doSuccess(BaseModel data) {
                BaseModel unSubscribeResponse = data;
                // getStatus() is the receiver of equals, so it has to be non-null. Any status
                // other than "000" leaves the view unchanged.
                if (unSubscribeResponse.getStatus().equals("000")) {
                    SubscribePresenter.this.mView.onRefreshFinished();
                }
            }

        }, params);
    }

    /**
     * The scene code is final so that the anonymous callback can capture it and pass it to
     * showMessage.
     */
    public void unsubscribe(final String sceneCode) {
        RequestParams params = new RequestParams();
        String partyId = userInfo.getPartyId();
        params.params.put("partyId", partyId);
        params.params.put("Channel", "00");
        params.params.put("sceneCode", sceneCode);
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<BaseModel>(Constants.API.UN_SUBSCRIBE) {

            @Override
            public void doSuccess(BaseModel data) {
                BaseModel unSubscribeResponse = data;
                if(unSubscribeResponse.getStatus().equals("000")) {
                    SubscribePresenter.this.mView.showMessage(sceneCode);
                }
            }

        }, params);
    }

    public void openCustomerService() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 微信小程序原始ID
        // The partyId is added as a query parameter so that the mini program page gets the current
        // user.
        req.path = "pages/publicModule/customerServiceMessage/customerServiceMessage?partyId=" + userInfo.getPartyId();          // 拉起的小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // The request is sent through the application's shared WeChat API instance.
        HospitalApplication.instance.wxApi.sendReq(req);
    }

}
