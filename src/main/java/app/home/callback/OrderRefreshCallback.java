/*
 * Reloads the order list for the fragment's current date, reached through the group listener, when
 * the reply status is "000". Other statuses and failures leave the list unchanged.
 */
package app.home.callback;

import com.telvimex.iih.Home.OrderListFragment.GroupClickListener;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.ResultResponse;

public class OrderRefreshCallback implements IApiCallbackListener {
    public final GroupClickListener owner;

    @Override
    public void onSuccess(Object response) {
        ResultResponse result = (ResultResponse) response;
        if (result.getStatus().equals("000")) {
            // pageIndex is not reset here, unlike in OrderTransferCallback.
            owner.fragment.loadOrders(owner.fragment.currentDate);
        }
    }

    @Override
    public void onFailure(String code, String message) {
    }

    public OrderRefreshCallback(GroupClickListener owner) {
        this.owner = owner;
    }
}
