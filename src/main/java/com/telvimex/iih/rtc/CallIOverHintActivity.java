/*
 * Shows a non-cancellable message dialog whose only button closes both the dialog and this screen;
 * it uses the shared root layout plus the presenter from its base activity. initView reuses or
 * creates the dialog and configures it, and onDestroy releases it.
 */
package com.telvimex.iih.rtc;

import android.view.View;

import com.telvimex.iih.R;

import app.base.ui.LightStatusBarActivity;
import app.binding.RootBaseBinding;
import app.ui.dialog.NormalDialog;
import app.base.presenter.BasePresenter;

public class CallIOverHintActivity extends LightStatusBarActivity<BasePresenter, RootBaseBinding> {

    public NormalDialog hintDialog;

    @Override
    public void initView() {
        // The dialog is created only once and then reused, and it is dismissed before being
        // reconfigured so that show() is never called on a dialog that is already showing.
        if (hintDialog == null) {
            hintDialog = new NormalDialog(mContext);
        }
        hintDialog.dismiss();
        hintDialog.contentView.setText("通话时长使用完毕，通话已结束!");
        hintDialog.cancelView.setVisibility(View.GONE);
        hintDialog.sureView.setText("确定");
        // With the cancel button hidden and back-press cancelling disabled, the confirm button is
        // the only way out.
        hintDialog.setCancelable(false);
        hintDialog.setSureListener(v->{
            hintDialog.dismiss();
            finish();
        });
        hintDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here and dropping the reference keeps the dialog from outliving its window
        // once the activity is gone.
        if (hintDialog!=null) {
            hintDialog.dismiss();
            hintDialog = null;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_video_hint;
    }
}
