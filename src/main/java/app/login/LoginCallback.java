/*
 * Handles the login response for LoginActivity and always dismisses the loading dialog first.
 * Status 999 or any unknown status shows the server description. For 000 it either repeats the
 * login or saves the user and moves on to the permission request.
 */
package app.login;

import app.util.PrefsHelper;

import app.api.AppUtils;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.Login.LoginActivity;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.UserInfoResponse;


public class LoginCallback implements IApiCallbackListener {
    public final LoginActivity loginActivity;
    public final String phone;
    public final String password;
    public final String loginMode;

    public LoginCallback(LoginActivity activity, String phone, String password, String loginMode) {
        this.loginActivity = activity;
        this.phone = phone;
        this.password = password;
        this.loginMode = loginMode;
    }

    @Override
    public void onSuccess(Object o) {
        UserInfoResponse userInfoResponse = (UserInfoResponse) o;
        loginActivity.loadingDialog.dismiss();
        if (userInfoResponse.getStatus().equals("999")) {
            AppUtils.showCenterToast(userInfoResponse.getDesc());
        } else if (userInfoResponse.getStatus().equals("000")) {
            // An empty company list sets needSelectPerson on the activity and repeats the login
            // with the same credentials plus an empty extra argument, handled by a new callback of
            // this class.
            if (userInfoResponse.getCompanyList().size() == 0) {
                loginActivity.needSelectPerson = true;
                loginActivity.apiService.userLoginService(phone, password, loginMode, "",
                        new LoginCallback(loginActivity, phone, password, loginMode));
                return;
            }
            PrefsHelper prefsHelper = PrefsHelper.getInstance(loginActivity);
            String userJson = JSON.toJSONString(userInfoResponse, true);
            // The user info is stored as pretty-printed JSON under userRawString before the
            // permission request starts.
            prefsHelper.putString("userRawString", userJson);
            LoginActivity.requestPermissions(loginActivity);
        } else {
            AppUtils.showCenterToast(userInfoResponse.getDesc());
        }
    }

    @Override
    public void onFailure(String method, String reason) {
        loginActivity.loadingDialog.dismiss();
        AppUtils.showCenterToast("网络异常，请稍后再试");
    }
}
