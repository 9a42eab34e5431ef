/*
 * Saves the bond-money response's global switch and global product id to shared preferences, where
 * QuickTakeOrderPresenter.isBondPaid and jumpToDeviceApply read them back.
 */
package app.order.presenter;

import com.telvimex.iih.model.response.BondMoneyModel;

import app.net.BaseRequestCallback;
import app.util.PrefsHelper;

public class BondMoneyCallback extends BaseRequestCallback<BondMoneyModel> {

    public final QuickTakeOrderPresenter presenter;

    public BondMoneyCallback(QuickTakeOrderPresenter presenter, String interfaceName) {
        super(interfaceName);
        this.presenter = presenter;
    }

    @Override
    public void doSuccess(BondMoneyModel obj) {
        BondMoneyModel resp = obj;
        // The switch decides isBondPaid: an empty value or Y counts as paid.
        PrefsHelper.getInstance(presenter.mView.getmContext()).preferences.edit().putString("BOND_MONEY_KEY", resp.getGlobalSwitch()).apply();
        PrefsHelper.getInstance(presenter.mView.getmContext()).preferences.edit().putString("BOND_PRODUCT_ID", resp.getGlobalProductId()).apply();
    }

}
