/*
 * Presenter for account data: it reads the stored user info once at construction and uses its
 * party id or legal-person value to build requests. The balance, user-info and bond-switch
 * callbacks handle the responses, and each holds a reference back to this presenter to reach its
 * view and fields.
 */
package app.main.presenter;

import com.telvimex.iih.response.AccountResponse;
import com.telvimex.iih.response.UserInfoResponse;

import com.telvimex.iih.data.Constants;

import app.api.AppUtils;
import app.base.presenter.BasePresenter;
import app.net.RequestParams;
import app.util.PrefsHelper;
import app.view.ErrorMessageView;

/**
 * 账户资料
 */
public class AccountPresenter extends BasePresenter<ErrorMessageView> {

	public UserInfoResponse userInfo;
	/**
	 * Set by AccountBalanceCallback to a margin account from the latest balance response; null
	 * until then.
	 */
	public AccountResponse.AccountListBean selectedAccount;

	public AccountPresenter(ErrorMessageView view) {  //构造方法
		super(view);
		// The requests below read from this field, so it must be non-null before they run.
		userInfo = PrefsHelper.getUserInfo(view.getmContext());
	}

	/**
	 * 账户余额: the user's accounts (balance and deposit) go to AccountBalanceCallback.
	 */
	public void getAccountBalance() {
		RequestParams params = new RequestParams();
		params.params.put("ownerPartyId", userInfo.getPartyId());
		AppUtils.executeHttpRequest(netManager, new AccountBalanceCallback(this, Constants.API.QUERY_PARTY_ACCOUNT, mView), params);
	}

	/**
	 * 刷新个人信息 of the stored legal person.
	 */
	public void getUserInfo2() {
		RequestParams params = new RequestParams();
		params.params.put("currentBosentLegalPerson", userInfo.getBosentLegalPerson());
		AppUtils.executeHttpRequest(netManager, new UserInfoCallback(this, Constants.API.USER_LOGIN_INFO2, mView), params);
	}

	/**
	 * 保证金开关
	 */
	public void queryBondMoney() {
		// Sends no parameters; BondMoneyCallback writes the result to preferences.
		AppUtils.executeHttpRequest(netManager, new BondMoneyCallback(this, Constants.API.QUERY_BOND_MONEY), new RequestParams());
	}
}
