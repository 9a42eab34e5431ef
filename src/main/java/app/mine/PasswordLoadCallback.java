/*
 * Shows a centered toast after a load request on the password screen: a success message for status
 * 000 and a failure message for any other status. A network failure shows nothing.
 */
package app.mine;

import android.widget.Toast;

import com.telvimex.iih.Mine.MinePasswordActivity;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.RoleResponse;

import common.widget.ToastHelper;

public class PasswordLoadCallback implements IApiCallbackListener {
    public final MinePasswordActivity activity;

    public PasswordLoadCallback(MinePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        RoleResponse updatePassResponse = (RoleResponse) o;
        ToastHelper toastHelper;
        if (updatePassResponse.getStatus().equals("000")) {
            toastHelper = ToastHelper.makeText(activity, "获取成功", Toast.LENGTH_SHORT, 0);

        } else {
            toastHelper = ToastHelper.makeText(activity, "获取失败", Toast.LENGTH_SHORT, 0);
        }
        toastHelper.setGravity(17, 0, 0);
        toastHelper.show();
    }

    @Override
    public void onFailure(String method, String reason) {
    }
}
