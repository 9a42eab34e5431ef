/*
 * Phone-number login screen: once a valid 11-digit number is typed, it asks the server whether
 * this is a first login and, if so, opens the registration terms page and clears the consent box.
 * LoginActivity_ViewBinding fills the view fields and wires their clicks. It reads
 * isPasswordLogin, countDownTimer, apiService and loadingDialog from here, so onCreate must set
 * those before any click. After login, requestPermissions goes through the EasyPermissions flow to
 * navigateAfterLogin, which opens either the person-selection screen or the main screen and closes
 * this one. EventBus events arrive only between onResume and onStop.
 */
package com.telvimex.iih.Login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvimex.iih.Home.MainActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.FirstLandingResponse;
import com.telvimex.iih.web.WebPopBottomActivity;

import app.api.AppUtils;
import app.base.BaseActivity;
import app.event.PageInfo;
import app.ui.dialog2.LoadingDialog;
import app.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Created in onCreate with a 60 s span and 1 s ticks; the get-code click in the binding class
     * starts it.
     */
    public SmsCountDownTimer countDownTimer;
    /**
     * Read by navigateAfterLogin to choose between SelectPersonActivity and MainActivity.
     */
    public boolean needSelectPerson = false;
    /**
     * Time of the last back press that only showed the exit toast; 0 until the first press.
     */
    public long lastBackPressTime;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;

    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.et_verificationCode)
    public EditText etVerificationCode;
    public LoadingDialog loadingDialog;
    /**
     * Flipped by the consent checkbox listener and also set directly by the first-login reply; the
     * listener's result depends on this value, not on the box state alone.
     */
    public boolean protocolAccepted = true;
    @BindView(R.id.cb_register_protocol)
    public CheckBox cbRegisterProtocol;
    @BindView(R.id.rl_code_login_bg)
    public RelativeLayout rlCodeLoginBg;
    @BindView(R.id.tv_password_login)
    public TextView tvPasswordLogin;
    /**
     * Set by the mode-switch clicks in the binding class; it decides whether etVerificationCode
     * holds a password or an SMS code.
     */
    public boolean isPasswordLogin = false;
    @BindView(R.id.button_login)
    public Button btnLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void leftImageClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // True means the previous press is more than 2 s old. Example: with lastBackPressTime
        // 10000, a press at 11500 gives 12000 < 11500, false, so the activity really goes back. A
        // press at 12500 gives true, shows the toast and restarts the 2 s window.
        boolean shouldExit = lastBackPressTime + 2000 < System.currentTimeMillis();
        ToastUtils.showToastIf(shouldExit, new StringBuilder("再按一次返回键退出").append(getResources().getString(R.string.app_name)).toString());
        if (shouldExit) {
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    public IAppApiIpml apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be set when it
        // returns.
        super.onCreate(savedInstanceState);
        initToolbar("登录", 0, 0);
        apiService = new IAppApiIpml();
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the exact length 11 is tested before the format check, so every edit that
                // brings the text back to 11 valid digits sends another firstLanding request.
                if (charSequence.toString().length() == 11) {
                    if (AppUtils.isPhoneNumber(charSequence.toString())) {
                        apiService.firstLanding(charSequence.toString(), "", new IApiCallbackListener() {
                            @Override
                            public void onSuccess(Object ret) {
                                FirstLandingResponse firstLandingResponse = (FirstLandingResponse) ret;
                                // equals is called on the reply values, so status and isFirstLogin
                                // must be non-null in a successful reply.
                                if (firstLandingResponse.getStatus().equals("000")
                                        && firstLandingResponse.getIsFirstLogin().equals("Y")) {
                                    protocolAccepted = true;
                                    // setChecked runs the listener set below only if the box state
                                    // actually changes; going from checked to unchecked takes the
                                    // else branch there, which leaves protocolAccepted true.
                                    cbRegisterProtocol.setChecked(false);
                                    Intent intent = new Intent(LoginActivity.this, WebPopBottomActivity.class);
                                    intent.putExtra("url", "registerClause");
                                    intent.putExtra("params", "");
                                    startActivity(intent);
                                } else {
                                    // If the box was unchecked, setChecked(true) runs the listener
                                    // with protocolAccepted now false, which sets it back to true;
                                    // if the box was already checked, no listener runs and false
                                    // stays.
                                    protocolAccepted = false;
                                    cbRegisterProtocol.setChecked(true);
                                }
                            }

                            @Override
                            public void onFailure(String msgCode, String errorMsg) {

                            }
                        });
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etVerificationCode.setOnClickListener(view -> {
            // Focusability is restored here because setEditFocuse turns it off to drop focus;
            // without this the field could not take input again after a background tap.
            etVerificationCode.setFocusable(true);
            etVerificationCode.setFocusableInTouchMode(true);
            etVerificationCode.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etVerificationCode, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        });
        etVerificationCode.setOnFocusChangeListener((view, isFocused) -> {
            // Tracked so setEditFocuse acts only while the code field has focus.
            isEditFocused = isFocused;
        });
        cbRegisterProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Sets protocolAccepted false only when the box becomes checked while it was true;
            // every other change, including unchecking, sets it true.
            if (isChecked && protocolAccepted) {
                protocolAccepted = false;
            } else {
                protocolAccepted = true;
            }
        });
        // Not started here; onTick then runs each second and onFinish after 60 s.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo pageInfo) {
        // Only this exact pageSize and pageNo pair clears the consent box; other PageInfo events
        // are ignored.
        if (pageInfo.pageSize == 27 && pageInfo.pageNo == 1) {
            cbRegisterProtocol.setChecked(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, once all are held, the @AfterPermissionGranted(100) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run again after onPause without an onStop, and EventBus throws on a second
        // register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onResume, so no events are delivered while the screen is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    public class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取验证码");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division: 59980 ms left shows 59.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后可重新获取");
        }
    }

    /**
     * Static entry to the private permission check below, for callers outside this class.
     */
    public static void requestPermissions(LoginActivity activity) {
        activity.methodRequiresPermission();
    }

    public boolean isEditFocused = false;

    @OnClick({R.id.all_bg})
    public void setEditFocuse() {
        if (isEditFocused) {
            // Making the field non-focusable drops its focus, so the focus listener sets
            // isEditFocused false; the field's click listener undoes this.
            etVerificationCode.setFocusable(false);
            etVerificationCode.setFocusableInTouchMode(false);
            etVerificationCode.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
        }
    }

    /**
     * hasPermissions passes only when all six are held; request code 100 ties them to
     * methodRequiresPermission.
     */
    public String[] permissions = {
            Manifest.permission.CAMERA
            , Manifest.permission.RECORD_AUDIO
            , Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * EasyPermissions calls this method again once every permission for request code 100 has been
     * granted.
     */
    @AfterPermissionGranted(100)
    private void methodRequiresPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            //有权限时将要执行的方法
            navigateAfterLogin();
        } else {
            //没有权限要求用户授权
            EasyPermissions.requestPermissions(this, "", 100, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Same as onPermissionsDenied: navigates whatever requestCode and perms hold.
        navigateAfterLogin();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        navigateAfterLogin();
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        // Always false, overriding the platform answer for every permission on this activity.
        return false;
    }

    public void navigateAfterLogin() {
        Intent intent;
        if (needSelectPerson) {
            intent = new Intent(LoginActivity.this, SelectPersonActivity.class);
        } else {
            intent = new Intent(LoginActivity.this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so pressing back on the next
        // screen does not return here.
        finish();
    }

}
