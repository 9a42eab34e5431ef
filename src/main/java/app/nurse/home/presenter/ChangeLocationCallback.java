package app.nurse.home.presenter;

import com.telvimex.iih.model.response.BaseModel;

import app.api.AppUtils;
import app.net.BaseRequestCallback;
import app.order.presenter.QuickTakeOrderPresenter;

/**
 * Reply to changing the order-taking address: the stored user takes the new place and the view
 * gets "切换地址成功:&lt;address&gt;".
 */
public class ChangeLocationCallback extends BaseRequestCallback<BaseModel> {

    public final QuickTakeOrderPresenter presenter;
    public final String addressName;
    public final double lon;
    public final double lat;

    public ChangeLocationCallback(QuickTakeOrderPresenter presenter, String url, String addressName, double lon, double lat) {
        super(url, presenter.mView);
        this.presenter = presenter;
        this.addressName = addressName;
        this.lon = lon;
        this.lat = lat;
    }

    @Override
    public void doSuccess(BaseModel item) {
        presenter.userInfo.setAddressName(addressName);
        presenter.userInfo.setLocationX(String.valueOf(lon));
        presenter.userInfo.setLocationY(String.valueOf(lat));
        AppUtils.saveUserInfo(presenter.userInfo);
        presenter.mView.doOnSuccess("切换地址成功:" + addressName);
    }
}
