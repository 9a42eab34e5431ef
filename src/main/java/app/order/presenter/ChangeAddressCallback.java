/*
 * Completes an address change: on success it copies the new name and coordinates into the
 * presenter's cached user info, reports success to the view and closes the progress dialog; on
 * error it closes the dialog after the base error handling.
 */
package app.order.presenter;

import com.telvimex.iih.model.response.BaseModel;

import app.net.BaseRequestCallback;

public class ChangeAddressCallback extends BaseRequestCallback<BaseModel> {

    public final QuickTakeOrderPresenter presenter;
    public final String addressName;
    public final double longitude;
    public final double latitude;

    public ChangeAddressCallback(QuickTakeOrderPresenter presenter, String interfaceName, String addressName, double longitude, double latitude) {
        super(interfaceName);
        this.presenter = presenter;
        this.addressName = addressName;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void doSuccess(BaseModel obj) {
        BaseModel item = obj;
        presenter.userInfo.setAddressName(addressName);
        // Longitude goes to LocationX and latitude to LocationY, both stored as strings made by
        // String.valueOf.
        presenter.userInfo.setLocationX(String.valueOf(longitude));
        presenter.userInfo.setLocationY(String.valueOf(latitude));
        presenter.mView.doOnSuccess(new StringBuilder("切换地址成功:").append(addressName).toString());
        presenter.dismissDialog();
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        presenter.dismissDialog();
    }

}
