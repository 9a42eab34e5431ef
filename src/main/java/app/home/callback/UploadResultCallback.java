/*
 * Reports the outcome of an upload made from the main activity, reached through the upload
 * listener. Both outcomes close the activity's loading dialog and show a fixed centred toast. Only
 * success reloads the user info.
 */
package app.home.callback;

import android.view.Gravity;
import android.widget.Toast;

import com.telvimex.iih.Home.MainActivity.UploadListener;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.RoleResponse;

import common.widget.ToastHelper;

public class UploadResultCallback implements IApiCallbackListener {
    public final UploadListener owner;

    @Override
    public void onSuccess(Object response) {
        RoleResponse result = (RoleResponse) response;
        // Only status "000" dismisses the progress dialog, shows a toast and refreshes the role.
        // Other statuses are handled as a failed call.
        if (result.getStatus().equals("000")) {
            owner.activity.loadingDialog.dismiss();
            ToastHelper toast = ToastHelper.makeText(owner.activity, "上传成功", Toast.LENGTH_SHORT, 0);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            owner.activity.loadUserInfo(false);
        } else {
            // The status becomes the code and the message is null; onFailure ignores both, so the
            // user sees the same toast as for a failed call.
            onFailure(result.getStatus(), null);
        }
    }

    @Override
    public void onFailure(String code, String message) {
        // loadingDialog must already exist, since it is dismissed without a null check.
        owner.activity.loadingDialog.dismiss();
        ToastHelper toast = ToastHelper.makeText(owner.activity, "上传失败", Toast.LENGTH_SHORT, 0);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public UploadResultCallback(UploadListener owner) {
        this.owner = owner;
    }
}
