/*
 * Binds the four input fields and the get-code text onto MinePasswordActivity and routes clicks on
 * the get-code text and the OK button to its two handlers. Both clicked views are also kept on
 * this binding so unbind can remove their listeners before dropping them. unbind must be called
 * only once, because it clears the target first.
 */
package com.telvimex.iih.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.R;

public class MinePasswordActivity_ViewBinding implements Unbinder {
  public MinePasswordActivity target;

  /**
   * Kept only so unbind can detach the get-code click listener.
   */
  public View getCodeView;

  /**
   * The OK button has no field in the activity, so this reference is the only way unbind can reach
   * it.
   */
  public View okButtonView;

  @UiThread
  public MinePasswordActivity_ViewBinding(final MinePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    // The get-code view is both a field and a click target, so it is found once here and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onGetCodeClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // Debouncing drops rapid repeat taps, which keeps a double tap from sending two SMS requests
    // before the countdown disables the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOkClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.etPassword = null;
    target.etCheckPassword = null;
    target.tvGetCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
