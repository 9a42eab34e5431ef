/*
 * Binds LoginActivity's views and holds its click handling. That covers login checks and
 * submission, the SMS-code request, switching the shared input between code and password mode, and
 * opening the terms and forgotten-password pages. Every handler reads and writes the activity's
 * fields, above all isPasswordLogin, which the mode switches set and the login click reads to
 * decide what etVerificationCode holds. unbind is meant to run once after binding; it clears the
 * activity fields and detaches each listener this constructor added.
 */
package com.telvimex.iih.Login;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.Mine.MinePasswordActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.web.WebPopBottomActivity;

import app.api.AppUtils;
import app.login.LoginCallback;
import app.login.RoleCallback;
import app.ui.dialog2.LoadingDialog;
import app.util.ToastUtils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  public LoginActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  public View viewButtonLogin;

  public View viewAllBg;

  public View viewPasswordLogin;

  public View viewForgetPassword;

  public View viewGetCode;

  public View viewCodeLogin;

  public View viewRegisterProtocol;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type fails here, with the quoted field named
    // in the message, rather than at first use.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_login, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.button_login, "field 'btnLogin'", Button.class);
    viewButtonLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Drops focus from the code field and hides the keyboard before any check runs.
        target.setEditFocuse();
        String phone = target.etPhoneNumber.getText().toString();
        String input = target.etVerificationCode.getText().toString();
        // Checks run in this order and stop at the first failure, so only one toast appears; for
        // example, an empty phone stops here even if the code field is also empty.
        if (ToastUtils.toastIfEmpty(phone, "请输入手机号")) {
          return;
        }
        boolean invalidPhone = !AppUtils.isPhoneNumber(phone);
        ToastUtils.showToastIf(invalidPhone, "请输入正确的手机号");
        if (invalidPhone) {
          return;
        }
        // The empty-input message follows the current mode: password mode asks for a password,
        // code mode asks for a code.
        boolean missingPassword = TextUtils.isEmpty(input) && target.isPasswordLogin;
        ToastUtils.showToastIf(missingPassword, "请输入密码");
        if (missingPassword) {
          return;
        }
        boolean missingCode = TextUtils.isEmpty(input) && !target.isPasswordLogin;
        ToastUtils.showToastIf(missingCode, "请输入验证码");
        if (missingCode) {
          return;
        }
        // Consent is read from the checkbox state itself, not from protocolAccepted.
        boolean protocolUnchecked = !target.cbRegisterProtocol.isChecked();
        ToastUtils.showToastIf(protocolUnchecked, "请勾选用户注册协议");
        if (protocolUnchecked) {
          return;
        }
        // The same input field holds either the password or the verification code
        String password;
        String verifyCode;
        // Exactly one of password and verifyCode is non-null, and LoginCallback receives the same
        // pair that goes to the request.
        if (target.isPasswordLogin) {
          password = target.etVerificationCode.getText().toString();
          verifyCode = null;
        } else {
          verifyCode = target.etVerificationCode.getText().toString();
          password = null;
        }
        // A fresh dialog is made on each attempt and stored on the activity, replacing any earlier
        // one.
        target.loadingDialog = LoadingDialog.newInstance(Boolean.TRUE);
        target.loadingDialog.show(target.getSupportFragmentManager(), "");
        target.apiService.userLoginService(phone, verifyCode, password, "", new LoginCallback(target, phone, verifyCode, password));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onGetCodeClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        String phone = target.etPhoneNumber.getText().toString();
        if (ToastUtils.toastIfEmpty(phone, "请输入手机号!")) {
          return;
        }
        boolean invalidPhone = !AppUtils.isPhoneNumber(phone);
        ToastUtils.showToastIf(invalidPhone, "请输入正确的手机号!");
        // The countdown starts before the request is sent, so the link locks at once; for an
        // invalid number neither happens.
        if (!invalidPhone) {
          target.countDownTimer.start();
          target.apiService.sentSms(phone, "", new RoleCallback(target));
        }
      }
    });
    target.rlCodeLoginBg = Utils.findRequiredViewAsType(source, R.id.rl_code_login_bg, "field 'rlCodeLoginBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onPasswordLoginClick'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    viewPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Password mode hides the password and get-code links, shows rlCodeLoginBg, and resets the
        // shared field for password entry.
        target.isPasswordLogin = true;
        // One loaded animation instance is started on both views.
        Animation hideAnimation = AnimationUtils.loadAnimation(target, R.anim.hide_anim);
        target.tvPasswordLogin.startAnimation(hideAnimation);
        target.tvPasswordLogin.setVisibility(View.GONE);
        target.tvGetCode.startAnimation(hideAnimation);
        target.tvGetCode.setVisibility(View.GONE);
        Animation showAnimation = AnimationUtils.loadAnimation(target, R.anim.show_anim);
        target.rlCodeLoginBg.setVisibility(View.VISIBLE);
        target.rlCodeLoginBg.startAnimation(showAnimation);
        // Clearing the text keeps a code typed in the other mode from being submitted as a
        // password.
        target.etVerificationCode.setText("");
        target.etVerificationCode.setHint("请输入密码");
        // Replaces all filters with a 30-character limit; code mode below uses 6.
        target.etVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        target.etVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      }
    });
    target.cbRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.cb_register_protocol, "field 'cbRegisterProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.all_bg, "method 'setEditFocuse'");
    viewAllBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setEditFocuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onCodeLoginClick'");
    viewCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Exact reverse of the password-mode click: the links come back and the field is limited
        // to 6 characters with numeric input.
        target.isPasswordLogin = false;
        Animation hideAnimation = AnimationUtils.loadAnimation(target, R.anim.hide_anim);
        target.rlCodeLoginBg.startAnimation(hideAnimation);
        target.rlCodeLoginBg.setVisibility(View.GONE);
        Animation showAnimation = AnimationUtils.loadAnimation(target, R.anim.show_anim);
        target.tvPasswordLogin.setVisibility(View.VISIBLE);
        target.tvPasswordLogin.startAnimation(showAnimation);
        target.tvGetCode.setVisibility(View.VISIBLE);
        target.tvGetCode.startAnimation(showAnimation);
        target.etVerificationCode.setText("");
        target.etVerificationCode.setHint("请输入验证码");
        target.etVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        target.etVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onTvRegisterProtocolClick'");
    viewRegisterProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent(target, WebPopBottomActivity.class);
        intent.putExtra("url", "sidebarProtocol");
        intent.putExtra("params", "{\"loadStr\":\"正在为您生成电子协议\"}");
        // Opened for a result with request code 2000; params carries a JSON string whose loadStr
        // value is the page's loading text.
        target.startActivityForResult(intent, 2000);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onForgetPassword'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent(target, MinePasswordActivity.class);
        intent.putExtra("type", "forgetPassword");
        target.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields and listeners below drops the references that would keep the
    // activity and its views reachable.
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.btnLogin = null;
    target.tvGetCode = null;
    target.rlCodeLoginBg = null;
    target.tvPasswordLogin = null;
    target.cbRegisterProtocol = null;

    viewButtonLogin.setOnClickListener(null);
    viewButtonLogin = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewPasswordLogin.setOnClickListener(null);
    viewPasswordLogin = null;
    viewAllBg.setOnClickListener(null);
    viewAllBg = null;
    viewCodeLogin.setOnClickListener(null);
    viewCodeLogin = null;
    viewRegisterProtocol.setOnClickListener(null);
    viewRegisterProtocol = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
