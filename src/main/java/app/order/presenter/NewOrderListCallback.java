/*
 * Forwards the order list from a successful response to NewOrderPresenter's view through
 * showOrderList, with 0L as the first argument.
 */
package app.order.presenter;

import com.telvimex.iih.response.NewOrderResponse;

import app.net.BaseRequestCallback;
import app.view.BaseView;

public class NewOrderListCallback extends BaseRequestCallback<NewOrderResponse> {

    public final NewOrderPresenter presenter;

    public NewOrderListCallback(NewOrderPresenter presenter, String requestInterface, BaseView baseView) {
        // The base view goes to the base callback, the presenter is kept for reaching the view.
        super(requestInterface, baseView);
        this.presenter = presenter;
    }

    @Override
    public void doSuccess(NewOrderResponse obj) {
        NewOrderResponse resp = obj;
        presenter.mView.showOrderList(0L, resp.getReqOrdList());
    }

}
