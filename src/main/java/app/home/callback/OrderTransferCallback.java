/*
 * Finishes an order transfer on the order list fragment. The loading dialog is closed if one
 * exists, and the server's description is shown in a centred toast. The list is then reloaded from
 * page 1 for the current date.
 */
package app.home.callback;

import android.view.Gravity;
import android.widget.Toast;

import com.telvimex.iih.Home.OrderListFragment;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.response.OrderTransferResponse;

import common.widget.ToastHelper;

public class OrderTransferCallback implements IApiCallbackListener {
    public final OrderListFragment fragment;

    @Override
    public void onSuccess(Object response) {
        // There is no status check: the toast and the reload happen for every successful reply.
        BaseModel result = (OrderTransferResponse) response;
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }

        ToastHelper toast = ToastHelper.makeText(fragment.getActivity(), result.getDesc(),
                Toast.LENGTH_SHORT, 0);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        fragment.pageIndex = 1;
        fragment.loadOrders(fragment.currentDate);
    }

    @Override
    public void onFailure(String code, String message) {
        // Failure only closes the dialog; the list is left as it was.
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
    }

    public OrderTransferCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }
}
