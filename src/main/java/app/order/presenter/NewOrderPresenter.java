/*
 * Presenter for an OrderRefreshView that, when built, parses the user info saved under
 * userRawString in preferences into userInfo.
 */
package app.order.presenter;

import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.utils.GsonUtil;

import app.base.presenter.BasePresenter;
import app.util.PrefsHelper;
import app.view.OrderRefreshView;

public class NewOrderPresenter extends BasePresenter<OrderRefreshView> {
    public UserInfoResponse userInfo;
    public NewOrderPresenter(OrderRefreshView baseView) {
        super(baseView);
        // A missing entry gives an empty string to parse.
        String preContent = PrefsHelper.getInstance(baseView.getmContext()).preferences.getString("userRawString", "");
        userInfo = GsonUtil.fromJson(preContent, UserInfoResponse.class);

    }
}
