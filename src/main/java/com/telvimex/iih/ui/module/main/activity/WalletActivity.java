/*
 * Shows the personal wallet and sets one action button from the bond check code and the selected
 * account: apply for materials and devices, apply for a refund, or an inert refunding state. Each
 * resume and each pull-to-refresh sends balance, user info and bond queries through
 * AccountPresenter. Their success messages drive refreshBondStatus and updateHeaderLayout, and
 * doOnComplete ends the refresh animation. Button actions open web pages through AppNavigator with
 * JSON parameters.
 */
package com.telvimex.iih.ui.module.main.activity;

import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.R;

import app.binding.ActivityWalletBinding;
import app.base.ui.BindingActivity;
import app.main.presenter.AccountPresenter;
import app.order.presenter.QuickTakeOrderPresenter;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.view.ErrorMessageView;
import app.api.AppUtils;

import java.util.HashMap;

/**
 * 个人钱包页
 */
public class WalletActivity extends BindingActivity<AccountPresenter, ActivityWalletBinding> implements ErrorMessageView {

    @Override
    public void initView() {
        presenter = new AccountPresenter(this);
        // The button is set once here, before any account data has loaded, so
        // presenter.selectedAccount may still be null and the null checks in refreshBondStatus
        // apply.
        refreshBondStatus();
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshWalletData());
        mBinding.refreshLayout.setEnableLoadMore(false);
        updateHeaderLayout();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    public void showWarning(String warning) {
        mBinding.warningText.setText(warning);
    }

    @Override
    public void showInfo(String info) {
        mBinding.infoText.setText(info);
        // New info re-evaluates the button state.
        refreshBondStatus();
    }

    @Override
    public void showToast(String toast) {
        mBinding.toastText.setText(toast);
    }

    /**
     * Code 22 normally offers device application and code 23 a refund; either one turns into the
     * inert refunding state when the selected account's status is FNACT_DISABLED. Any other code,
     * null included, shows the device application button.
     */
    public final synchronized void refreshBondStatus() {
        String status = QuickTakeOrderPresenter.getCheckResultCode(null);
        if ("22".equals(status)) {
            if (presenter.selectedAccount == null || !presenter.selectedAccount.getStatusId().equals("FNACT_DISABLED")) {
                showApplyDevice();
            } else {
                showRefunding();
            }
        } else if ("23".equals(status)) {
            if (presenter.selectedAccount == null || !presenter.selectedAccount.getStatusId().equals("FNACT_DISABLED")) {
                showApplyRefund();
            } else {
                showRefunding();
            }
        } else {
            showApplyDevice();
        }
    }

    /**
     * 申请设备
     */
    public final void showApplyDevice() {
        mBinding.actionButton.setText("申请材料及设备");
        mBinding.actionButton.setBackgroundColor(Color.WHITE);
        mBinding.actionButton.setTextColor(Color.parseColor("#269E79"));

        mBinding.actionButton.setOnClickListener((v) -> {
            String status = QuickTakeOrderPresenter.getCheckResultCode(null);
            // The click re-reads the code. For anything but 22 or 23 it shows the
            // waiting-for-review toast and stops, so only 22 or 23 opens the deviceApply page.
            boolean isBondPaid = !"22".equals(status) && !"23".equals(status);
            ToastUtils.showToastIf(isBondPaid, "请等待资料审核通过在申请");
            if (isBondPaid) {
                return;
            }
            HashMap<String, String> pathParams = new HashMap<>();
            pathParams.put("globalProductId", PrefsHelper.
                    getInstance(mContext).getString("BOND_PRODUCT_ID"));
            AppNavigator.openWebPage(mContext, JSON.toJSONString(pathParams), "deviceApply");
        });
    }

    /**
     * 正在退款中
     */
    public final void showRefunding() {
        mBinding.actionButton.setText("退款中");
        mBinding.actionButton.setBackgroundColor(Color.parseColor("#2CC495"));
        mBinding.actionButton.setTextColor(Color.parseColor("#b5e1ce"));

        // Clearing the listener makes the refunding button do nothing when tapped.
        mBinding.actionButton.setOnClickListener(null);
    }

    /**
     * 申请退款
     */
    public final void showApplyRefund() {
        mBinding.actionButton.setText("申请退款");
        mBinding.actionButton.setBackgroundColor(Color.parseColor("#49C8A0"));
        mBinding.actionButton.setTextColor(Color.WHITE);

        mBinding.actionButton.setOnClickListener((v) -> openRefundPage());
    }

    /**
     * 加载保证金申请退款流程
     */
    public final void openRefundPage() {
        HashMap<String, String> pathParams = new HashMap<>();
        pathParams.put("globalProductId", PrefsHelper.
                getInstance(mContext).preferences.getString("BOND_PRODUCT_ID", ""));
        // Without a selected account, the finAccountId sent is an empty string.
        pathParams.put("finAccountId", presenter.selectedAccount == null ? "" : presenter.selectedAccount.getFinAccountId());
        AppNavigator.openWebPage(mContext, JSON.toJSONString(pathParams), "eimburse");
    }

    public final void refreshWalletData() {
        // Called by the refresh listener, including for the refresh started in onResume.
        presenter.getAccountBalance();
        presenter.getUserInfo2();
        presenter.queryBondMoney();
    }

    /**
     * 根据保证金缴纳状态隐藏或者显示提示
     */
    public final void updateHeaderLayout() {
        // When the bond is paid, the header is 220 dp and the status view is INVISIBLE, so it
        // still takes space. Otherwise both views are GONE and the header shrinks to 120 dp.
        if (QuickTakeOrderPresenter.isBondPaid()) {
            mBinding.bondPaidView.setVisibility(View.VISIBLE);
            mBinding.bondStatusView.setVisibility(View.INVISIBLE);
            mBinding.headerView.getLayoutParams().height = AppUtils.dipToPx(mContext, 220);
        } else {
            mBinding.bondStatusView.setVisibility(View.GONE);
            mBinding.bondPaidView.setVisibility(View.GONE);
            mBinding.headerView.getLayoutParams().height = AppUtils.dipToPx(mContext, 120);
        }
    }

    @Override
    public void doOnComplete() {
        super.doOnComplete();
        // finishRefresh stops the pull-to-refresh started by the listener or by onResume.
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void doOnSuccess(String message) {
        super.doOnSuccess(message);
        // Dispatch is by exact message text, so these strings must match what the presenter
        // reports.
        if ("个人信息更新成功".equals(message)) {
            refreshBondStatus();
        } else if ("保证金开关查询成功".equals(message)) {
            updateHeaderLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting a refresh on each resume reloads the wallet data, for example after returning
        // from a web page opened by the button.
        mBinding.refreshLayout.autoRefresh();
    }
}
