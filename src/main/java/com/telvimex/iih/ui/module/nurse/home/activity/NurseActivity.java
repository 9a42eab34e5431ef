/*
 * Hosts the nurse home fragment in a fragment stack and handles QR scan results. initView()
 * creates the scan presenter and the QR handler. initView(Bundle) adds the home fragment under the
 * tag "NurseFragment", which onBackPressed looks up so the fragment can consume back presses
 * first. Double-back is switched on, and state is saved only below API 28.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvimex.iih.R;

import app.base.ui.FragmentStackActivity;
import app.binding.FrameBaseBinding;
import app.main.presenter.BaseScanPresenter;
import app.nurse.home.fragment.NurseHomeFragment;
import app.util.QrScanResultHandler;

public class NurseActivity extends FragmentStackActivity<BaseScanPresenter, FrameBaseBinding> {

    public QrScanResultHandler scanHelper;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_inflate;
    }

    @Override
    public void initView() {
        presenter = new BaseScanPresenter<>(this);
        scanHelper = new QrScanResultHandler();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // containerId is assigned before addFragment, which is given no container id of its own.
        containerId = R.id.fragment_inflate;
        addFragment(new NurseHomeFragment(), "NurseFragment");
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("NurseFragment");
        // The instanceof test is also false when no fragment has that tag. A true result from
        // onKeyBack means the fragment consumed the press.
        if (f instanceof NurseHomeFragment && ((NurseHomeFragment) f).onKeyBack()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public boolean enableDoubleBack() {
        return true;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is saved only below API 28, and the annotation silences the lint check for the
        // skipped super call on newer versions.
        if (Build.VERSION.SDK_INT < 28) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 with data is handled. The result goes to the presenter
        // first, and then its "codedContent" goes to the QR handler with 30000 as the request code
        // argument.
        if (100 == requestCode && Activity.RESULT_OK == resultCode) {
            if (null != data) {
                presenter.handleScanResult(data);
                final String content = data.getStringExtra("codedContent");
                scanHelper.handleQrCodeResult(this, content, 30000);
            }
        }
    }

    @Override
    public void onDestroy() {
        System.gc();
        super.onDestroy();
    }
}
