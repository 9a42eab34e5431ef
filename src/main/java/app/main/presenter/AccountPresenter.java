package app.main.presenter;

import com.telvimex.iih.response.AccountResponse;
import com.telvimex.iih.response.UserInfoResponse;

import app.base.presenter.BasePresenter;
import app.util.PrefsHelper;
import app.view.ErrorMessageView;

/**
 * 账户资料
 */
public class AccountPresenter extends BasePresenter<ErrorMessageView> {

	public UserInfoResponse userInfo;
	public AccountResponse.AccountListBean selectedAccount;

	public AccountPresenter(ErrorMessageView view) {  //构造方法
		super(view);
		// User info is read from storage once, here. Nothing in this class refreshes it.
		userInfo = PrefsHelper.getUserInfo(view.getmContext());
	}

}
