/*
 * Hands a subscription-status reply to the presenter's view. The WeChat value and the order-update
 * and task-result values go to showResult unchanged, with no status check.
 */
package app.order.presenter;

import app.net.BaseRequestCallback;
import app.view.BaseView;

import com.telvimex.iih.response.FindSubscribeResponse;

public class SubscribeStatusCallback extends BaseRequestCallback<FindSubscribeResponse> {

    public final SubscribePresenter presenter;

    public SubscribeStatusCallback(SubscribePresenter presenter, String api, BaseView view) {
        super(api, view);
        this.presenter = presenter;
    }

    @Override
    public void doSuccess(FindSubscribeResponse data) {
        FindSubscribeResponse response = data;
        presenter.mView.showResult(response.getWechat(), response.getHOSPITAL_ORDER_UPDATE(), response.getHOSPITAL_TASK_RESULT());
    }

}
