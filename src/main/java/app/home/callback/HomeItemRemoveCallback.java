/*
 * Handles the reply to a request that removes one order from the home fragment's list, reached
 * through the listener's fragment field. On success it closes the loading and action dialogs and
 * shows the server's description in a centred toast. It drops the row only when the status is
 * "000".
 */
package app.home.callback;

import android.view.Gravity;
import android.widget.Toast;

import com.telvimex.iih.Home.HomeFragment.HomeFragmentListener;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.response.OrderTransferResponse;

import common.widget.ToastHelper;

public class HomeItemRemoveCallback implements IApiCallbackListener {
    public final HomeFragmentListener owner;
    /**
     * Index into orderList fixed when the callback was built; on success it is used as-is to
     * remove the row.
     */
    public final int position;

    @Override
    public void onSuccess(Object response) {
        BaseModel result = (OrderTransferResponse) response;
        if (owner.fragment.loadingDialog != null) {
            owner.fragment.loadingDialog.dismiss();
        }

        ToastHelper toast = ToastHelper.makeText(owner.fragment.getActivity(), result.getDesc(),
                Toast.LENGTH_SHORT, 0);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        owner.fragment.actionDialog.dismiss();
        if (result.getStatus().equals("000")) {
            owner.fragment.orderList.remove(position);
            owner.fragment.orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String code, String message) {
        // Failure closes only the loading dialog; the action dialog stays open and the list is
        // unchanged.
        if (owner.fragment.loadingDialog != null) {
            owner.fragment.loadingDialog.dismiss();
        }
    }

    public HomeItemRemoveCallback(HomeFragmentListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
