/*
 * Shows two notification switches, one per topic, and turns their toggles into subscribe or
 * unsubscribe calls on SubscribePresenter. Their starting states come from the "Y" flags
 * WXNotifyActivity passes as intent extras. A confirmation dialog guards the close-notifications
 * action, which calls unsubscribe with an empty topic. When the presenter reports an exactly empty
 * message through showMessage, the screen goes back to WXNotifyActivity and closes.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import android.text.TextUtils;
import android.view.Gravity;

import com.telvimex.iih.R;

import app.binding.SwitchSettingsBaseBinding;
import app.ui.dialog.NormalDialog;
import app.base.ui.BindingActivity;
import app.order.presenter.SubscribePresenter;
import app.util.AppNavigator;
import app.view.LoadingView;

public class WXNotifySubscribeActivity extends BindingActivity<SubscribePresenter, SwitchSettingsBaseBinding> implements LoadingView {

    public String orderUpdate;
    public String taskResult;
    public NormalDialog dialog;


    @Override
    public void initView() {

        presenter = new SubscribePresenter(this);
        orderUpdate = getIntent().getStringExtra("HOSPITAL_ORDER_UPDATE");
        taskResult = getIntent().getStringExtra("HOSPITAL_TASK_RESULT");
        // The dialog is built only once per instance, but the sure listener below is set again on
        // every initView call.
        if (dialog == null) {
            dialog = new NormalDialog(mContext);
            dialog.titleView.setText("温馨提示");
            dialog.contentView.setText("您确定要解绑微信通知吗?");
            dialog.contentView.setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
        }
        dialog.setSureListener(v -> {
            dialog.dismiss();
            presenter.unsubscribe("");
        });
        // Checking is posted so it runs after the switch is attached and laid out; only the exact
        // value "Y" checks it, so null, empty or any other flag leaves the default state.
        mBinding.orderSwitch.post(() -> {
            if (!TextUtils.isEmpty(orderUpdate)) {
                if (orderUpdate.equals("Y")) {
                    mBinding.orderSwitch.setCheck(true);
                }
            }
        });
        mBinding.authSwitch.post(() -> {
            if (!TextUtils.isEmpty(taskResult)) {
                if (taskResult.equals("Y")) {
                    mBinding.authSwitch.setCheck(true);
                }
            }
        });
        mBinding.closeNotifyText.setOnClickListener(v -> {
            dialog.show();
        });
        // Each switch maps to its own topic name, the same strings used as extra keys.
        mBinding.orderSwitch.setSwitchListener(isOpen -> {
            if (isOpen) {
                presenter.subscribe("HOSPITAL_ORDER_UPDATE");
            } else {
                presenter.unsubscribe("HOSPITAL_ORDER_UPDATE");
            }
        });
        mBinding.authSwitch.setSwitchListener(isOpen -> {
            if (isOpen) {
                presenter.subscribe("HOSPITAL_TASK_RESULT");
            } else {
                presenter.unsubscribe("HOSPITAL_TASK_RESULT");
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_wx_notify_subscribe;
    }

    @Override
    public void showMessage(String message) {
        // message must be non-null; any non-empty message is ignored.
        if (message.equals("")) {
            AppNavigator.startActivity(mContext, WXNotifyActivity.class);
            finish();
        }
    }

    @Override
    public void onRefreshFinished() {
    }

    @Override
    public void showResult(String subscribed, String orderUpdate, String taskResult) {

    }
}
