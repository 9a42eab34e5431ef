/*
 * Works like OrderTransferCallback but leaves any wait indicator alone: success shows the server's
 * description as a short centered toast and triggers a refresh when the binding exists, and
 * failure does nothing at all.
 */
package app.nurse.order.callback;

import android.view.Gravity;
import android.widget.Toast;

import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.ui.module.nurse.home.activity.NurseOrderListActivity;

import common.widget.ToastHelper;

/**
 * 订单转单结果回调（不处理等待框）
 */
public class OrderTransferSilentCallback implements IApiCallbackListener {
	public final NurseOrderListActivity activity;

	public OrderTransferSilentCallback(NurseOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		OrderTransferResponse response = (OrderTransferResponse) data;

		// The toast uses the host activity as its context.
		ToastHelper toast = ToastHelper.makeText(activity.getActivity(), response.getDesc(), Toast.LENGTH_SHORT, 0);
		// CENTER gravity with zero x and y offsets places the toast in the middle of the screen.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// The refresh is skipped when the binding is null.
		if (activity.mBinding != null) {
			activity.mBinding.refreshLayout.autoRefresh();
		}

	}

	@Override
	public void onFailure(String showmsg, String code) {
	}
}
