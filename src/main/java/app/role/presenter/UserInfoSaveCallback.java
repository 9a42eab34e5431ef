package app.role.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.response.UserInfoResponse;

import app.net.BaseRequestCallback;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.view.BaseView;

import java.util.List;

/**
 * After a successful user-info request, adds the selected role id and skill list to the returned
 * user, saves the whole object as pretty-printed JSON under the "userRawString" preference, then
 * opens the given web page and closes the current activity. The record is saved before navigation
 * starts; apply writes to disk in the background.
 */
public class UserInfoSaveCallback extends BaseRequestCallback<UserInfoResponse>{
    public final RolePresenter presenter;
    public final String partyRoleId;
    public final List skillList;
    public final String pageUrl;
    public final String pageTitle;
    public UserInfoSaveCallback(RolePresenter presenter, String apiInterface, BaseView view,
                                String partyRoleId,List skillList,String pageUrl,String pageTitle) {
        super(apiInterface, view);
        this.presenter=presenter;
        this.partyRoleId=partyRoleId;
        this.skillList=skillList;
        this.pageUrl=pageUrl;
        this.pageTitle=pageTitle;
    }

    @Override
    public void doSuccess(UserInfoResponse data) {
        final UserInfoResponse responseData = (UserInfoResponse) data;
        // The server response lacks these two values, so the values captured when the request was
        // made are written in before saving.
        responseData.setPartyRoleId(partyRoleId);
        responseData.setSkillList(skillList);
        PrefsHelper prefsHelper = PrefsHelper.getInstance(HospitalApplication.instance);
        // The second argument turns on fastjson's pretty formatting, so the stored string contains
        // line breaks and indentation.
        String userSelf = JSON.toJSONString(responseData, true);
        prefsHelper.preferences.edit().putString("userRawString", userSelf).apply();
        // The view's context must be an Activity, because it is cast to one and finished right
        // after the page is opened.
        AppNavigator.openWebPage(presenter.mView.getmContext(), pageUrl, pageTitle);
        ((Activity)presenter.mView.getmContext()).finish();
    }
}
