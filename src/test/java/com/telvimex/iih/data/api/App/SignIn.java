package com.telvimex.iih.data.api.App;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.UserInfoResponse;

import app.api.AppUtils;

/** Tests' sign-in: a real login against the backend replacement, its user saved as the app saves it. */
public class SignIn {

    public static void as(String phone, String password) throws InterruptedException {
        Object[] reply = new Object[1];
        new IAppApiIpml().userLoginService(phone, null, password, "test", new IApiCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                reply[0] = data;
            }

            @Override
            public void onFailure(String ret, String errorMsg) {
                reply[0] = ret + " " + errorMsg;
            }
        });
        for (int i = 0; i < 500 && reply[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppUtils.saveUserInfo((UserInfoResponse) reply[0]);
    }
}
