/*
 * Handles a successful share-list response by passing its fields to the presenter's view: three
 * single values first, then a ranked list cut to at most five entries.
 */
package app.share.presenter;

import com.telvimex.iih.model.response.ShareListModel;

import app.net.BaseRequestCallback;
import app.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ShareListObserver extends BaseRequestCallback<ShareListModel> {
    public final ShareListPresenter presenter;

    public ShareListObserver(ShareListPresenter presenter, String message, BaseView callback) {
        super(message, callback);
        this.presenter = presenter;
    }

    @Override
    public void doSuccess(ShareListModel data) {
        ShareListModel model = data;
        presenter.mView.showPayError(model.getCurrentAddOrder());
        presenter.mView.showPayUrl(model.getCurrentAddUser());
        presenter.mView.showPayToken(model.getCount());
        List<ShareListModel.TopListBean> topList = model.getTopList();
        // A null list becomes empty, and a list of eight entries is cut to its first five; subList
        // returns a view backed by the response's list, not a copy.
        if (topList == null) {
            topList = new ArrayList<ShareListModel.TopListBean>();
        }
        if(topList.size()>5){
            topList = model.getTopList().subList(0,5);
        }
        presenter.mView.showOrderList(0L, topList);
    }
}
