/*
 * Starts a WeChat Pay payment requested by a web page. The page's JSON string is copied into
 * request parameters and sent to the WX_PAY endpoint. On success the PayView is told, and the
 * signed prepay data in the reply is passed to the WeChat SDK through the application's wxApi; on
 * failure the view receives the error message instead.
 */
package com.telvimex.iih.web;

import app.base.presenter.BasePresenter;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.view.PayView;

import app.api.AppUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.model.response.OrderWxPayResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WebPayPresent extends BasePresenter<PayView> {

    public WebPayPresent(PayView view) {
        super(view);
    }

    public void doWxPay(String params) {
        showDialog("请稍后");
        // params must be a JSON object string; keys missing from it give null values in the
        // request map.
        JSONObject jsonObject = JSON.parseObject(params);
        RequestParams result = new RequestParams();
        result.params.put("businessType", jsonObject.getString("businessType"));
        result.params.put("type", jsonObject.getString("type"));
        result.params.put("orderNo", jsonObject.getString("orderNo"));
        result.params.put("total", jsonObject.getString("total"));
        result.params.put("description", jsonObject.getString("description"));
        result.params.put("attach", jsonObject.getString("attach"));

        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<OrderWxPayResponse>(Constants.API.WX_PAY, mView) {
            @Override
            public void doSuccess(OrderWxPayResponse yf5000Response) {
                // The view is notified before the payment request is built. PayReq is then filled
                // field by field from resultData, and timeStamp is turned into a String because
                // PayReq holds it as text.
                WebPayPresent.this.mView.onPaySuccess(yf5000Response);
                PayReq req = new PayReq();
                req.appId = yf5000Response.getResultData().getAppid();
                req.partnerId = yf5000Response.getResultData().getPartnerid();
                req.prepayId = yf5000Response.getResultData().getPrepayid();
                req.packageValue = yf5000Response.getResultData().getPackageX();
                req.nonceStr = yf5000Response.getResultData().getNoncestr();
                req.timeStamp = yf5000Response.getResultData().getTimestamp() + "";
                req.sign = yf5000Response.getResultData().getSign();
                // sendReq hands the request to the WeChat app; the payment's outcome arrives later
                // through the SDK's response handler, not through this callback.
                HospitalApplication.instance.wxApi.sendReq(req);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The base class handles the error first, then the view receives the message.
                super.onError(errorCode, errorMsg);
                WebPayPresent.this.mView.onPayError(errorMsg);
            }
        }, result);
    }
}
