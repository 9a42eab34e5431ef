/*
 * Handles the password submit response. On status 000 it toasts that the password was set when
 * pageType is setPassword, or changed otherwise, then closes the screen. Any other status shows
 * the server's description and keeps the screen open for another try, and a network failure shows
 * no message.
 */
package app.mine;

import android.widget.Toast;

import com.telvimex.iih.Mine.MinePasswordActivity;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.RoleResponse;

import common.widget.ToastHelper;

public class PasswordSubmitCallback implements IApiCallbackListener {
    public final MinePasswordActivity activity;

    public PasswordSubmitCallback(MinePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        RoleResponse updatePassResponse = (RoleResponse) o;
        if (updatePassResponse.getStatus().equals("000")) {
            String message = activity.pageType.equals("setPassword") ? "设置成功" : "修改成功";
            ToastHelper toastHelper = ToastHelper.makeText(activity, message, Toast.LENGTH_SHORT, 0);
            toastHelper.setGravity(17, 0, 0);
            toastHelper.show();
            activity.finish();
            return;
        }
        ToastHelper toastHelper2 = ToastHelper.makeText(activity, updatePassResponse.getDesc(), Toast.LENGTH_SHORT, 0);
        toastHelper2.setGravity(17, 0, 0);
        toastHelper2.show();
    }

    @Override
    public void onFailure(String method, String reason) {
    }
}
