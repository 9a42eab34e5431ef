/*
 * Hosts QuickTakeOrderFragment under a title bar whose right-hand scan icon starts a scan through
 * the presenter. Scan results for request 100 go to the presenter and then to the QR handler with
 * 30000. Unlike NurseActivity, the container and the fragment are set up in initView() itself.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvimex.iih.R;

import app.base.ui.FragmentStackActivity;
import app.binding.FrameTitleBarBinding;
import app.main.presenter.BaseScanPresenter;
import app.nurse.home.fragment.QuickTakeOrderFragment;
import app.util.QrScanResultHandler;

public class QuickTakeOrderActivity extends FragmentStackActivity<BaseScanPresenter, FrameTitleBarBinding> {

    public QrScanResultHandler scanHelper;

    @Override
    public int setLayoutId() {
        return R.layout.common_title_fragment;
    }

    @Override
    public void initView() {
        presenter = new BaseScanPresenter<>(this);
        scanHelper = new QrScanResultHandler();
        mBinding.titleBar.setTitle("快速接单");
        mBinding.titleBar.setImageRight(R.drawable.nav_icon_scan);
        mBinding.titleBar.getImageRight().setOnClickListener((v) -> presenter.startScan());

        containerId = R.id.fragment_inflate;
        addFragment(new QuickTakeOrderFragment(), "QuickTakeOrderListFragment");
    }

    /**
     * The body is empty and never calls super, so nothing is saved on any API level.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode && Activity.RESULT_OK == resultCode) {
            if (null != data) {
                presenter.handleScanResult(data);
                final String content = data.getStringExtra("codedContent");
                scanHelper.handleQrCodeResult(this, content, 30000);
            }
        }
    }
}
