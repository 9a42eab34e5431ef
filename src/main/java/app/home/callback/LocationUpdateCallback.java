/*
 * Applies the result of a location update to the home fragment. The address and coordinates are
 * carried in from the call site. They are written to the label and to userInfo only when the
 * status is "000", after which the role state is rechecked; any other status shows the server's
 * description.
 */
package app.home.callback;

import com.telvimex.iih.Home.HomeFragment;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.BaseResponse;

public class LocationUpdateCallback implements IApiCallbackListener {
    public final HomeFragment fragment;
    public final String address;
    public final double latitude;
    public final double longitude;

    @Override
    public void onSuccess(Object response) {
        BaseResponse result = (BaseResponse) response;

        // loadingDialog must already exist, since it is dismissed without a null check.
        fragment.loadingDialog.dismiss();
        if ("000".equals(result.getStatus())) {
            fragment.tvLocation.setText(address);
            fragment.userInfo.setAddressName(address);
            // Coordinates are stored as text, latitude in X and longitude in Y; 31.25 becomes
            // "31.25".
            fragment.userInfo.setLocationX(String.valueOf(latitude));
            fragment.userInfo.setLocationY(String.valueOf(longitude));

            fragment.checkRoleState();
        } else {
            fragment.showtext(result.getDesc());
        }
    }

    @Override
    public void onFailure(String code, String message) {
        fragment.loadingDialog.dismiss();
    }

    public LocationUpdateCallback(HomeFragment fragment, String address, double latitude,
                                  double longitude) {
        this.fragment = fragment;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
