/*
 * Turns the unread-message list requested by QuickTakeOrderPresenter.onResume into a count for the
 * view's showOrderCount.
 */
package app.order.presenter;

import com.telvimex.iih.model.response.MsgListModel;

import app.net.BaseRequestCallback;

public class MsgListCallback extends BaseRequestCallback<MsgListModel> {

    public final QuickTakeOrderPresenter presenter;

    public MsgListCallback(QuickTakeOrderPresenter presenter, String interfaceName) {
        super(interfaceName);
        this.presenter = presenter;
    }

    @Override
    public void doSuccess(MsgListModel obj) {
        MsgListModel msgList = obj;

        // A null message list counts as 0.
        int count = msgList.getMessageList() == null ? 0 : msgList.getMessageList().size();
        presenter.mView.showOrderCount(count);

    }

}
