package com.telvimex.iih.data.api.App;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.UserInfoResponse;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.api.AppUtils;

/** Tests' sign-in: a real login against the backend replacement, its user saved as the app saves it. */
public class SignIn {

    public static void as(String phone, String password) throws InterruptedException {
        AppUtils.saveUserInfo((UserInfoResponse) reply(cb -> new IAppApiIpml().userLoginService(phone, null, password, "test", cb)));
    }

    /** Makes one old-stack call and waits for its reply: the parsed data, or "ret errorMsg" on failure (null if none came). */
    public static Object reply(Consumer<IApiCallbackListener> call) throws InterruptedException {
        Object[] reply = new Object[1];
        call.accept(new IApiCallbackListener() {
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
        return reply[0];
    }

    /** Runs the main loop until done holds (10 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
