/*
 * Saves the two bond settings returned by the server to preferences, then reports success on the
 * presenter's view.
 */
package app.main.presenter;

import com.telvimex.iih.model.response.BondMoneyModel;

import app.net.BaseRequestCallback;
import app.util.PrefsHelper;

/**
 * 获取保证金开关回调
 */
public class BondMoneyCallback extends BaseRequestCallback<BondMoneyModel> {

	public final AccountPresenter presenter;

	public BondMoneyCallback(AccountPresenter presenter, String apiUrl) {
		super(apiUrl);
		this.presenter = presenter;
	}

	@Override
	public void doSuccess(BondMoneyModel t) {
		// The global switch goes under "BOND_MONEY_KEY" and the product id under
		// "BOND_PRODUCT_ID"; each write uses its own editor and apply(), which commits
		// asynchronously.
		PrefsHelper.getInstance(presenter.mView.getmContext()).preferences.edit().putString("BOND_MONEY_KEY", t.getGlobalSwitch()).apply();//是否需要缴纳保证金
		PrefsHelper.getInstance(presenter.mView.getmContext()).preferences.edit().putString("BOND_PRODUCT_ID", t.getGlobalProductId()).apply();
		presenter.mView.doOnSuccess("保证金开关查询成功");
	}
}
