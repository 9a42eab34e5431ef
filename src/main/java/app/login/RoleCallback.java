/*
 * Reports a role request's result on LoginActivity as a centered toast: success only for status
 * 000, and failure for any other status or a network failure.
 */
package app.login;

import app.api.AppUtils;

import com.telvimex.iih.Login.LoginActivity;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.RoleResponse;

public class RoleCallback implements IApiCallbackListener {
    public final LoginActivity activity;

    public RoleCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        RoleResponse roleResponse = (RoleResponse) o;
        String status = roleResponse.getStatus();
        AppUtils.showCenterToast("000".equals(status) ? "获取成功" : "获取失败");
    }

    @Override
    public void onFailure(String method, String reason) {
        AppUtils.showCenterToast("获取失败");
    }
}
