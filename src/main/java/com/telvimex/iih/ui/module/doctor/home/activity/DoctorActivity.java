/*
 * Hosts a fragment stack in the fragment_inflate container, opening on a NurseHomeFragment, and
 * takes QR scan results returned to it. The no-argument initView creates the presenter and the
 * QrScanResultHandler that onActivityResult uses later, so both must exist before a result with
 * request code 100 arrives.
 */
package com.telvimex.iih.ui.module.doctor.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.telvimex.iih.R;

import app.binding.FrameBaseBinding;
import app.base.ui.FragmentStackActivity;
import app.doctor.fragment.NurseHomeFragment;
import app.main.presenter.BaseScanPresenter;
import app.util.QrScanResultHandler;

public class DoctorActivity extends FragmentStackActivity<BaseScanPresenter, FrameBaseBinding> {

    public QrScanResultHandler qrScanResultHandler;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The container id is set before addFragment so that the first fragment is placed in the
        // layout's fragment_inflate view.
        containerId = R.id.fragment_inflate;
        addFragment(new NurseHomeFragment(), "DoctorFragment");
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_inflate;
    }

    @Override
    public boolean enableDoubleBack() {
        return true;
    }

    @Override
    public void initView() {
        presenter = new BaseScanPresenter<>(this);
        qrScanResultHandler = new QrScanResultHandler();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 100 with non-null data is handled: the presenter gets
        // the whole intent, then the codedContent extra goes to the handler together with 30000.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                presenter.handleScanResult(data);
                String bond = data.getStringExtra("codedContent");
                qrScanResultHandler.handleQrCodeResult(this, bond,
                        30000);
            }
        }

    }

    @Override
    public void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // From Android P (API 28) up the state is saved through super; on older versions outState
        // is left unwritten.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            super.onSaveInstanceState(outState);
        }
    }
}
