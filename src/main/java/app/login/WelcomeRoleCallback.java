/*
 * Checks the user's role from the welcome screen. On status 000 it targets MainActivity and
 * schedules WelcomeJumpTask one second later. Any other status shows the server description, and a
 * network failure shows a network-error toast; both leave the welcome screen open.
 */
package app.login;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.telvimex.iih.Home.MainActivity;
import com.telvimex.iih.Login.WelcomeActivity;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.RoleResponse;

import common.widget.ToastHelper;

public class WelcomeRoleCallback implements IApiCallbackListener {
    public final WelcomeActivity activity;

    public WelcomeRoleCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        RoleResponse roleResponse = (RoleResponse) o;
        String status = roleResponse.getStatus();
        if (status.equals("000")) {
            activity.nextIntent = new Intent(activity, MainActivity.class);
            // new Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new WelcomeJumpTask(this), 1000L);
            return;
        }
        ToastHelper toastHelper = ToastHelper.makeText(activity, roleResponse.getDesc(), Toast.LENGTH_SHORT, 0);
        toastHelper.setGravity(17, 0, 0);
        toastHelper.show();
    }

    @Override
    public void onFailure(String method, String reason) {
        ToastHelper toastHelper = ToastHelper.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT, 0);
        toastHelper.setGravity(17, 0, 0);
        toastHelper.show();
    }
}
