/*
 * Handles the API reply for an order request made through NearOrderFragment's action listener.
 * Both outcomes dismiss the fragment's loading dialog if one exists. On success it also toasts the
 * server's description, closes the order detail dialog and refreshes the parent fragment. A
 * HomeFragment parent reloads its order list, while a QuickTakeOrderFragment parent shows loading
 * and auto-refreshes.
 */
package app.core.main.home.location;

import android.widget.Toast;

import com.telvimex.iih.Home.HomeFragment;
import com.telvimex.iih.Home.location.NearOrderFragment;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.OrderTransferResponse;

import app.nurse.home.fragment.QuickTakeOrderFragment;
import app.ui.WaitDialog;

public class OrderTransferCallback implements IApiCallbackListener {

  public final NearOrderFragment.OrderActionListener owner;

  public OrderTransferCallback(NearOrderFragment.OrderActionListener owner) {
    this.owner = owner;
  }

  /**
   * On failure the dialog is dismissed, and the code and message go unshown.
   */
  @Override public void onFailure(String code, String errMessage) {
    WaitDialog waitDialog = owner.fragment.loadingDialog;
    if (waitDialog != null) {
      waitDialog.dismiss();
    }
  }

  @Override public void onSuccess(Object pObject) {
    OrderTransferResponse response = (OrderTransferResponse) pObject;

    WaitDialog waitDialog = owner.fragment.loadingDialog;
    if (waitDialog != null) {
      waitDialog.dismiss();
    }

    Toast.makeText(owner.fragment.getActivity(), "接单" + response.getDesc(),
        Toast.LENGTH_LONG).show();

    // orderDetailDialog is dismissed with no null check, so it must exist when success arrives.
    owner.fragment.orderDetailDialog.dismiss();

    // Any other parent type, or no parent at all, gets no refresh.
    if (owner.fragment.getParentFragment() != null) {

      if (owner.fragment.getParentFragment() instanceof HomeFragment) {
        ((HomeFragment) owner.fragment.getParentFragment()).loadOrderList();
      } else if (owner.fragment.getParentFragment()
          instanceof QuickTakeOrderFragment) {
        QuickTakeOrderFragment parent =
            (QuickTakeOrderFragment) (owner.fragment.getParentFragment());

        parent.showLoading();
        parent.mBinding.refreshBinding.refreshLayout.autoRefresh();
      }
    }
  }
}
