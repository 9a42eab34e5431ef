/*
 * Checks whether the user is subscribed to notifications and, if so, hands off to the subscription
 * settings screen. On every resume a fresh SubscribePresenter is stored in presenter and sends a
 * FIND_SUBSCRIBE request, and its SubscribeStatusCallback reports back through showResult. When
 * the status is "Y", the two topic flags are forwarded in a bundle and this screen closes;
 * otherwise it stays open.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import android.os.Bundle;

import com.telvimex.iih.R;
import com.telvimex.iih.data.Constants;

import app.binding.TitleBarTextBaseBinding;
import app.net.RequestParams;
import app.base.ui.BindingActivity;
import app.order.presenter.SubscribePresenter;
import app.order.presenter.SubscribeStatusCallback;
import app.util.AppNavigator;
import app.view.LoadingView;
import app.api.AppUtils;

/**
 * @description:    消息通知界面
 */
public class WXNotifyActivity extends BindingActivity<SubscribePresenter, TitleBarTextBaseBinding> implements LoadingView {


    @Override
    public void initView() {

        // The lambda reads the presenter field when tapped, so it uses whichever presenter the
        // latest onResume stored.
        mBinding.titleText.setOnClickListener(v -> {
            presenter.openCustomerService();
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_wx_notify;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume, so returning to this screen always queries the status again.
        SubscribePresenter subscribePresenter = new SubscribePresenter(this);
        presenter = subscribePresenter;
        RequestParams params = new RequestParams();
        String partyId = subscribePresenter.userInfo.getPartyId();
        params.params.put("partyId", partyId);
        params.params.put("Channel", "00");
        subscribePresenter.showDialog("加载中");
        AppUtils.executeHttpRequest(subscribePresenter.netManager,
                new SubscribeStatusCallback(subscribePresenter, Constants.API.FIND_SUBSCRIBE, subscribePresenter.mView), params);
    }

    @Override
    public void onRefreshFinished() {

    }

    @Override
    public void showResult(String subscribed, String orderUpdate, String taskResult) {
        // subscribed must be non-null because equals is called on it; the bundle keys are the
        // extra names WXNotifySubscribeActivity reads from its intent.
        if (subscribed.equals("Y")){
            Bundle bundle = new Bundle();
            bundle.putString("HOSPITAL_ORDER_UPDATE",orderUpdate);
            bundle.putString("HOSPITAL_TASK_RESULT",taskResult);
            AppNavigator.startActivityWithBundle(mContext,WXNotifySubscribeActivity.class,bundle);
            finish();
        }
    }
}
