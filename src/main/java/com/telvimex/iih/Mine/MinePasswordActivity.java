/*
 * Lets a user set or reset a password with an SMS code. onCreate picks the toolbar title from the
 * "type" extra, reads the logged-in user from stored JSON and creates a 60-second timer that ticks
 * once per second. The get-code click checks the phone number, starts the timer and requests an
 * SMS. The OK click checks every input in a fixed order and submits only when all checks pass. The
 * timer disables the get-code text while it runs and enables it again when it ends.
 */
package com.telvimex.iih.Mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.response.UserInfoResponse;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.base.BaseActivity;
import app.mine.PasswordLoadCallback;
import app.mine.PasswordSubmitCallback;
import app.util.PrefsHelper;
import common.widget.ToastHelper;
import app.api.AppUtils;

public class MinePasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.et_verificationCode)
    public EditText etVerificationCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_check_password)
    public EditText etCheckPassword;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;

    public String pageType;

    public Gson gson;
    public UserInfoResponse userInfo;
    public IAppApiIpml apiService;
    public CodeCountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getStringExtra("type");
        // "setPassword" gives the title 密码设置; any other value gives 忘记密码.
        initToolbar(pageType.equals("setPassword") ? "密码设置" : "忘记密码", R.drawable.nav_btn_arrow_black, 0);

        gson = new Gson();
        apiService = new IAppApiIpml();
        // With nothing stored the default is an empty string, and Gson returns null for empty
        // input, so userInfo can be null; onOkClick allows for that.
        userInfo = gson.fromJson(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""), UserInfoResponse.class);

        //设置倒计时
        countDownTimer = new CodeCountDownTimer(60000, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    //点击获取验证码事件
    @OnClick(R.id.tv_get_code)
    public void onGetCodeClick() {
        String phoneNumber = etPhoneNumber.getText().toString();
        String message = "";
        // Exactly one case applies: an empty number or a badly formed number only sets a message,
        // while a valid number starts the countdown and sends the request.
        if (phoneNumber.equals("")) {
            message = "请输入手机号!";
        } else if (AppUtils.isPhoneNumber(phoneNumber)) {
            //开始计时
            countDownTimer.start();

            //发送获取验证码请求
            apiService.sentSms(phoneNumber, "", new PasswordLoadCallback(this));
            // Returning here skips the toast, which is only for the two error cases.
            return;
        } else {
            message = "请输入正确的手机号!";
        }
        ToastHelper toast = ToastHelper.makeText(this, message, 0, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //点击确定事件
    @OnClick(R.id.button_ok)
    public void onOkClick() {
        // The checks run top to bottom and only the first failure is reported: non-empty phone,
        // same phone as the logged-in user, phone format, non-empty code, non-empty password, at
        // least 8 characters, allowed characters within 16, and a matching confirmation.
        String phoneNumber = etPhoneNumber.getText().toString();
        String codeString = etVerificationCode.getText().toString();
        String password = etPassword.getText().toString();
        String checkPassword = etCheckPassword.getText().toString();

        String message = "";

        // 验证手机号码
        if (phoneNumber.equals("")) {
            message = "请输入手机号";
        } else if (userInfo != null && !phoneNumber.equals(userInfo.getMobilePhone())) {
            message = "请输入登录的手机号";
        } else if (!AppUtils.isPhoneNumber(phoneNumber)) {
            message = "请输入正确的手机号";
        }
        // 验证码
        else if (codeString.equals("")) {
            message = "请输入验证码";
        }
        // 输入密码
        else if (password.equals("")) {
            message = "请输入密码";
        } else if (password.length() < 8) {
            message = "密码长度不能小于8位";
        } else {
            // The pattern allows 8 to 16 characters that are letters, digits or non-word
            // characters. For example "abc12345" passes, but "abc_12345" fails because the
            // underscore counts as a word character and is not a letter or digit. A 17-character
            // password gets past the length check above but fails here.
            Pattern pattern = Pattern
                    .compile("^[a-zA-Z0-9\\W]{8,16}$");
            Matcher matcher = pattern.matcher(password);
            if (!matcher.matches()) {
                message = "密码格式不正确";
            }
            // 密码一致
            else if (password.equals(checkPassword)) {
                apiService.checkUserOnChangePassword(phoneNumber, codeString, password, "", new PasswordSubmitCallback(this));
                return;
            } else {
                message = "两次输入的密码不相同";
            }
        }

        // Shown centred for whichever check failed first.
        ToastHelper toast = ToastHelper.makeText(this, message, 0, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //定义倒计时，在规定时间内不能重新获取验证码
    public class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the text clickable again so a new code can be requested.
            tvGetCode.setText("重新获取验证码");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The text shows whole seconds left; for example 59500 ms remaining displays 59.
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后可重新获取");
        }
    }
}
