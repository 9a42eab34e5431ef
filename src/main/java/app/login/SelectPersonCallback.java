/*
 * After a person is chosen, saves the returned user info, then opens the web screen with the URL
 * and parameters held by SelectPersonActivity and closes the selection screen.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.Login.SelectPersonActivity;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.web.WebActivity;


public class SelectPersonCallback implements IApiCallbackListener {
    public final SelectPersonActivity activity;

    public SelectPersonCallback(SelectPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        UserInfoResponse userInfoResponse = (UserInfoResponse) o;
        activity.loadingDialog.dismiss();
        // The chosen role id replaces the response's own before saving, so the JSON stored under
        // userRawString reflects the user's selection.
        userInfoResponse.setPartyRoleId(activity.selectedUserType);
        PrefsHelper prefsHelper = PrefsHelper.getInstance(HospitalApplication.instance);
        String userJson = JSON.toJSONString(userInfoResponse, true);
        prefsHelper.putString("userRawString", userJson);
        // extraInfo is passed as the url extra and extraParams as params; finish removes the
        // selection screen from the back stack.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", activity.extraInfo);
        intent.putExtra("params", activity.extraParams);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Dismisses the loading dialog and shows the failure reason to the user.
     */
    @Override
    public void onFailure(String method, String reason) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
    }
}
