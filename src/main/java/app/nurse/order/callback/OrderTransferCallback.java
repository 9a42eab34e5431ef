/*
 * Finishes an order transfer for NurseOrderListActivity: on success it closes the activity's wait
 * indicators, shows the server's description as a short centered toast and triggers a refresh of
 * the list layout; on failure it only closes the wait.
 */
package app.nurse.order.callback;

import android.view.Gravity;
import android.widget.Toast;

import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.ui.module.nurse.home.activity.NurseOrderListActivity;

import common.widget.ToastHelper;

/**
 * 订单转单结果回调
 */
public class OrderTransferCallback implements IApiCallbackListener {
	public final NurseOrderListActivity activity;

	public OrderTransferCallback(NurseOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		OrderTransferResponse response = (OrderTransferResponse) data;
		// Both the activity's wait and its waitDialog are closed, the dialog only when it exists.
		activity.dismissWait();

		if (null != activity.waitDialog)
			activity.waitDialog.dismiss();
		
		ToastHelper toast = ToastHelper.makeText(activity.getActivity(), response.getDesc(), Toast.LENGTH_SHORT, 0);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// The refresh is skipped when the binding is null.
		if (activity.mBinding != null) {
			activity.mBinding.refreshLayout.autoRefresh();
		}


	}

	@Override
	public void onFailure(String showmsg, String code) {
		// The failure message and code are not shown; only the wait is closed.
		activity.dismissWait();
	}
}
