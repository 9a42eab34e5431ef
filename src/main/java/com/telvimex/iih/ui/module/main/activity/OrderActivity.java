/*
 * Hosts a fragment stack in the fragment_inflate container, opening on a DoctorOrderFragment, and
 * handles QR scan results. An OK result for request code 100 with data goes first to the
 * presenter; then its codedContent extra goes to the QrScanResultHandler together with 30000.
 */
package com.telvimex.iih.ui.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvimex.iih.R;

import app.binding.FrameBaseBinding;
import app.base.ui.FragmentStackActivity;
import app.wallet.view.DoctorOrderFragment;
import app.main.presenter.BaseScanPresenter;
import app.util.QrScanResultHandler;

public class OrderActivity extends FragmentStackActivity<BaseScanPresenter, FrameBaseBinding> {
    public QrScanResultHandler qrScanResultHandler;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        containerId = R.id.fragment_inflate;
        addFragment(new DoctorOrderFragment(), "OrderFragment");
    }

    @Override
    public void initView() {
        // The presenter and handler created here are both needed by onActivityResult.
        presenter = new BaseScanPresenter<>(this);
        qrScanResultHandler = new QrScanResultHandler();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_inflate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                presenter.handleScanResult(data);
                String bond = data.getStringExtra("codedContent");
                qrScanResultHandler.handleQrCodeResult(this, bond,
                        30000);
            }
        }
    }
}
