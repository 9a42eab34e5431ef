/*
 * Shows why the nurse cannot take orders right now and wires the action button to the matching
 * next step. If the intent has no "type" extra, the button opens the "deviceApply" web page with
 * the stored bond product id. Otherwise the "state" extra picks the message and the button
 * behaviour. The audit states set the "isReAuth" preference before opening the "nurseAudit" web
 * page.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.R;

import app.base.ui.LightStatusBarActivity;
import app.base.presenter.BasePresenter;
import app.binding.CantTakeOrderBinding;
import app.util.AppNavigator;
import app.util.PrefsHelper;

import java.util.HashMap;

public class CantTakeOrderWindowActivity extends LightStatusBarActivity<BasePresenter, CantTakeOrderBinding> {

    @Override
    public int setLayoutId() {
        return R.layout.activity_cant_take_order;
    }

    @Override
    public void initView() {
        // Closing goes through onBackPressed rather than finish, so any back handling of the
        // activity still applies.
        mBinding.closeButton.setOnClickListener((v)
                -> CantTakeOrderWindowActivity.this.onBackPressed());

        // -1 is only the default for a missing "type" extra. Any value that was passed, even 0,
        // goes on to the state switch.
        if (getIntent().getIntExtra("type", -1) == -1){
            mBinding.actionButton.setOnClickListener((v) -> {
                HashMap<String, Object> params = new HashMap<>();
                // The product id is read from preferences at click time, not when the screen
                // opens, and is sent as a JSON object of the form {"globalProductId": id}.
                params.put("globalProductId",
                        PrefsHelper.getInstance(mContext).getString("BOND_PRODUCT_ID"));
                AppNavigator.openWebPage(mContext, JSON.toJSONString(params), "deviceApply");
                // Finishing after navigating keeps this blocking screen off the back stack when
                // the user returns.
                finish();
            });
            // The return skips the state switch, so the message text and the button label keep
            // their layout values.
            return;
        }

        String state = getIntent().getStringExtra("state");
        boolean bondSwitch = getIntent().getBooleanExtra("bondSwitch", false);
        // "00", "02", "10" and "20" show the under-review message, and "01", "11", "12" and "21"
        // show the rejected-materials message. All eight give the button the same label and the
        // same audit-page action.
        switch (state) {
            case "20":
            case "00":
            case "02":
                mBinding.messageText.setText("您的资料正在审核中，无法接单。");
                mBinding.actionButton.setText("点击查看");
                mBinding.actionButton.setOnClickListener((v) -> {
                    PrefsHelper.getInstance(getActivity()).putBoolean("isReAuth", true);
                    AppNavigator.openWebPage(mContext, "", "nurseAudit");
                    finish();
                });
                break;
            case "01":
                mBinding.messageText.setText("您有审核信息资料未通过,请重新提交资料后接单");
                mBinding.actionButton.setText("点击查看");
                mBinding.actionButton.setOnClickListener((v) -> {
                    PrefsHelper.getInstance(getActivity()).putBoolean("isReAuth", true);
                    AppNavigator.openWebPage(mContext, "", "nurseAudit");
                    finish();
                });
                break;
            case "11":
                mBinding.messageText.setText("您有审核信息资料未通过,请重新提交资料后接单");
                mBinding.actionButton.setText("点击查看");
                mBinding.actionButton.setOnClickListener((v) -> {
                    PrefsHelper.getInstance(getActivity()).putBoolean("isReAuth", true);
                    AppNavigator.openWebPage(mContext, "", "nurseAudit");
                    finish();
                });
                break;
            case "24":
                // This state changes only the message. The button keeps its layout text and gets
                // no listener from this method.
                mBinding.messageText.setText("您的保证金正在退款中，无法接单。");
                break;
            case "12":
                mBinding.messageText.setText("您有审核信息资料未通过,请重新提交资料后接单");
                mBinding.actionButton.setText("点击查看");
                mBinding.actionButton.setOnClickListener((v) -> {
                    PrefsHelper.getInstance(getActivity()).putBoolean("isReAuth", true);
                    AppNavigator.openWebPage(mContext, "", "nurseAudit");
                    finish();
                });
                break;
            case "21":
                mBinding.messageText.setText("您有审核信息资料未通过,请重新提交资料后接单");
                mBinding.actionButton.setText("点击查看");
                mBinding.actionButton.setOnClickListener((v) -> {
                    PrefsHelper.getInstance(getActivity()).putBoolean("isReAuth", true);
                    AppNavigator.openWebPage(mContext, "", "nurseAudit");
                    finish();
                });
                break;
            case "10":
                mBinding.messageText.setText("您的资料正在审核中，无法接单。");
                mBinding.actionButton.setText("点击查看");
                mBinding.actionButton.setOnClickListener((v) -> {
                    PrefsHelper.getInstance(getActivity()).putBoolean("isReAuth", true);
                    AppNavigator.openWebPage(mContext, "", "nurseAudit");
                    finish();
                });

                break;
            // Any other state, for example "30", hides the close button. The button relabelled as
            // close then finishes the screen directly.
            default:
                mBinding.messageText.setText("暂时无法接单。");
                mBinding.closeButton.setVisibility(View.GONE);
                mBinding.actionButton.setText("关闭");
                mBinding.actionButton.setOnClickListener((v) -> finish());
        }
    }

}
