/*
 * Presenter for the share-list view; on construction it loads the stored user info through
 * PrefsHelper using the view's context.
 */
package app.share.presenter;

import com.telvimex.iih.model.response.ShareListModel;
import com.telvimex.iih.response.UserInfoResponse;

import app.base.presenter.BasePresenter;
import app.util.PrefsHelper;
import app.view.PayUrlView;

import java.util.ArrayList;
import java.util.List;

public class ShareListPresenter extends BasePresenter<PayUrlView> {
    public UserInfoResponse userInfo;

    public ShareListPresenter(PayUrlView mView) {
        super(mView);
        userInfo = PrefsHelper.getUserInfo(mView.getmContext());
    }

    public List<ShareListModel.TopListBean> topList = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy topList is null, so any code reading it afterwards must check for null.
        topList = null;
    }
}
