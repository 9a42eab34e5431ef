/*
 * Reacts to an order-list request by showing the server's description in a centred toast. It then
 * reloads the list from the first page for the fragment's current date.
 */
package app.home.callback;

import android.view.Gravity;
import android.widget.Toast;

import com.telvimex.iih.Home.OrderListFragment;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.response.OrderTransferResponse;

import common.widget.ToastHelper;

public class OrderListRefreshCallback implements IApiCallbackListener {
    public final OrderListFragment fragment;

    @Override
    public void onSuccess(Object response) {
        // The toast and the reload run whatever status the reply carries.
        BaseModel result = (OrderTransferResponse) response;
        ToastHelper toast = ToastHelper.makeText(fragment.getActivity(), result.getDesc(),
                Toast.LENGTH_SHORT, 0);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        fragment.pageIndex = 1;
        fragment.loadOrders(fragment.currentDate);
    }

    @Override
    public void onFailure(String code, String message) {
    }

    public OrderListRefreshCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }
}
