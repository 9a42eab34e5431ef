package app.push.call;

import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.rtc.CallIOverHintActivity;

import app.net.BaseRequestCallback;
import app.util.AppNavigator;

/**
 * Reply to the order status update around a call. An update made because the other side joined
 * leaves the screen open; one made at the end of the booked time shows the call-over hint; one made
 * after hanging up closes the screen.
 */
public class CallOverCallback extends BaseRequestCallback<OrderTransferResponse> {
    public final RtcCallPresenter presenter;
    public final boolean fromRemote;
    public final boolean force;

    public CallOverCallback(RtcCallPresenter presenter, String url, boolean fromRemote, boolean force) {
        super(url, presenter.mView);
        this.presenter = presenter;
        this.fromRemote = fromRemote;
        this.force = force;
    }

    @Override
    public void doSuccess(OrderTransferResponse response) {
        if (fromRemote || presenter.mView == null) {
            return;
        }
        if (force) {
            AppNavigator.startActivityThenFinishNoAnim(presenter.mView.getmContext(), CallIOverHintActivity.class);
        } else {
            presenter.closeActivity();
        }
    }

    @Override
    public void onError(int status, String message) {
        super.onError(status, message);
        if (!fromRemote) {
            presenter.showText("状态更新失败");
            presenter.closeActivity();
        }
    }
}
