/*
 * Adds a menu and popup cleanup to the scan presenter: menu positions 0, 1 and 2 start a scan,
 * open the order-time screen and open the settings screen, and onDestroy dismisses any popup
 * window held in popupWindow.
 */
package app.main.presenter;

import android.widget.PopupWindow;

import com.telvimex.iih.ui.module.nurse.home.activity.SetOrderTimeActivity;
import com.telvimex.iih.ui.module.setting.activity.MineSettingsActivity;

import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.view.BaseView;

public class MainPresenter<T extends BaseView> extends BaseScanPresenter<T> {

	/**
	 * Owned by this presenter; dismissed and cleared in onDestroy.
	 */
	public PopupWindow popupWindow;

	public MainPresenter(T view) {
		super(view);
		boolean isShowOrderTimeWindow = PrefsHelper.getInstance(view.getmContext().getApplicationContext())
				.preferences.getBoolean("IS_SHOW_ORDER_TIME_WINDOW", false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The field is nulled after dismissing, so a repeated onDestroy skips it.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * 菜单选择：0 扫码，1 设置接单时间，2 设置
	 */
	public void onMenuItemSelected(int item, int selected) {

		// Only the selected position decides the action; any value outside 0 to 2 does nothing.
		switch (selected) {
			case 0:
				startScan();
				break;
			case 1:
				AppNavigator.startActivity(mView.getmContext(), SetOrderTimeActivity.class);
				break;
			case 2:
				AppNavigator.startActivity(mView.getmContext(), MineSettingsActivity.class);
				break;

			default:
				break;
		}

	}

}
