/*
 * Saves the user info returned for AccountPresenter.getUserInfo2 and reports success on the
 * presenter's view.
 */
package app.main.presenter;

import com.telvimex.iih.response.UserInfoResponse;

import app.api.AppUtils;
import app.net.BaseRequestCallback;
import app.view.BaseView;

/**
 * 用户信息更新回调
 */
public class UserInfoCallback extends BaseRequestCallback<UserInfoResponse> {

	public final AccountPresenter presenter;

	public UserInfoCallback(AccountPresenter presenter, String apiUrl, BaseView mView) {
		super(apiUrl, mView);
		this.presenter = presenter;
	}

	@Override
	public void doSuccess(UserInfoResponse response) {
		// Saving first means anything that reads the stored user after the success message sees
		// the new data.
		AppUtils.saveUserInfo(response);
		presenter.mView.doOnSuccess("个人信息更新成功");
	}
}
