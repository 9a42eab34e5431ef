/*
 * Handles the account-list response: each virtual account's available balance goes to the view's
 * toast, each margin account's goes to its info display and becomes the presenter's selected
 * account, and the positive balances are summed and shown as a warning with two decimals. Nothing
 * is shown when the list is null or empty, and accounts of other types are ignored.
 */
package app.main.presenter;

import com.telvimex.iih.response.AccountResponse;

import java.util.Locale;

import app.api.AppUtils;
import app.net.BaseRequestCallback;
import app.view.BaseView;

/**
 * 账户金额查询回调
 */
public class AccountBalanceCallback extends BaseRequestCallback<AccountResponse> {

	public final AccountPresenter presenter;

	public AccountBalanceCallback(AccountPresenter presenter, String url, BaseView baseView) {
		super(url, baseView);
		this.presenter = presenter;
	}

	@Override
	public void doSuccess(AccountResponse response) {
		if (!AppUtils.isNullOrEmpty(response.getAccountList())) {
			double sum = 0;
			for (AccountResponse.AccountListBean account : response.getAccountList()) {
				if ("VIRTUAL_ACCOUNT".equals(account.getFinAccountTypeId())) {
					// A missing or non-positive balance shows "0.00" and adds nothing to the sum;
					// e.g. a virtual balance of -3 and a margin balance of 12.5 give a total of
					// "12.50".
					if (account.getAvailableBalance() != null && account.getAvailableBalance().doubleValue() <= 0) {
						presenter.mView.showToast("0.00");
					} else if (account.getAvailableBalance() == null) {
						presenter.mView.showToast("0.00");
					} else {
						presenter.mView.showToast(String.valueOf(account.getAvailableBalance()));
						sum += account.getAvailableBalance().doubleValue();
					}
				} else if ("MARGIN_ACCOUNT".equals(account.getFinAccountTypeId())) {
					// 保证金
					presenter.selectedAccount = account;
					// Same rule as the virtual branch, but the sign test parses the balance's
					// string form as a float; selectedAccount is set just above, so with several
					// margin accounts the last one stays selected.
					if (account.getAvailableBalance() != null && Float.parseFloat(account.getAvailableBalance().toString()) <= 0) {
						presenter.mView.showInfo("0.00");
					} else if (account.getAvailableBalance() == null) {
						presenter.mView.showInfo("0.00");
					} else {
						presenter.mView.showInfo(String.valueOf(account.getAvailableBalance()));
						sum += account.getAvailableBalance().doubleValue();
					}
				}
			}
			// Locale.getDefault() decides the decimal separator, so 12.5 can appear as "12,50" in
			// some locales.
			presenter.mView.showWarning(String.format(Locale.getDefault(), "%.2f", sum));
		}
	}
}
