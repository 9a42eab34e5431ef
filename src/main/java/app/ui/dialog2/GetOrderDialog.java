/*
 * Order-taking dialog that first checks the signed-in user's status and, if allowed, shows one
 * order's hospital, product, checks, price, address, distance and examinee. User info comes from
 * the JSON stored under "userRawString" in preferences. It is read once in the constructor for the
 * distance and again at show time for the check. The order arrives as JSON in the "params"
 * argument set by newInstance and is parsed in onCreateContent, and the confirm button hands
 * control to the listener.
 */
package app.ui.dialog2;

import app.api.AppUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.ui.module.nurse.home.activity.CantTakeOrderWindowActivity;
import com.telvimex.iih.utils.GsonUtil;
import com.google.gson.Gson;

import app.order.presenter.QuickTakeOrderPresenter;
import app.util.AppNavigator;
import app.util.PrefsHelper;

import java.util.List;

public class GetOrderDialog extends BaseContentDialog {
    public TextView hospitalNameView;
    public TextView productNameView;
    public TextView checkListView;
    public TextView priceView;
    public TextView addressView;
    public View ageView;
    public TextView kilometerView;
    public TextView userNameView;
    public TextView userAgeView;
    public TextView userGenderView;
    public Button confirmButton;
    public OnOrderConfirmListener listener;
    public UserInfoResponse userInfo;
    public Context context;

    public GetOrderDialog() {
        this(null);
    }

    public GetOrderDialog(Context context) {
        this.context = context;

        SharedPreferences prefs = PrefsHelper.getInstance(HospitalApplication.instance).preferences;
        String userInfoRaw = prefs.getString("userRawString", "");
        userInfo = GsonUtil.fromJson(userInfoRaw, UserInfoResponse.class);
    }

    /**
     * The params string must be order JSON matching ReqOrdListBean. It is parsed only when the
     * view is created, not here.
     */
    public static GetOrderDialog newInstance(Context context, String params) {
        GetOrderDialog dialog = new GetOrderDialog(context);
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Reads the stored user info afresh, so the check sees preference changes made after
        // construction.
        SharedPreferences prefs = PrefsHelper.getInstance(HospitalApplication.instance).preferences;
        String userInfoRaw = prefs.getString("userRawString", "");
        UserInfoResponse userInfo = GsonUtil.fromJson(userInfoRaw, UserInfoResponse.class);
        String state = QuickTakeOrderPresenter.getCheckResultCode(userInfo);

        // With the bond paid, only state "23" falls through to the dialog. "22" opens the window
        // with no bundle, and every other state opens it with switch true; for example, "24" opens
        // it with switch true and returns.
        if (QuickTakeOrderPresenter.isBondPaid()) {
            if ("22".equals(state)) {
                AppNavigator.startActivityNoAnim(context, CantTakeOrderWindowActivity.class);
                return;
            }
            else if ("24".equals(state)) {
                openCantTakeOrderWindow(state, true);
                return;
            } else if ("23".equals(state)) {
                // "23" goes on to show the dialog
            } else {
                openCantTakeOrderWindow(state, true);
                return;
            }
        }
        else if (QuickTakeOrderPresenter.isCheckPassed(userInfo)) {
            openCantTakeOrderWindow(state, false);
            return;
        }

        super.show(manager, tag);
    }

    @Override
    public void onCreateContent(FrameLayout contentContainer) {
        View contentView = inflater.inflate(R.layout.dialog_get_order, contentContainer, false);
        // Parsed from the arguments, so this needs a dialog built through newInstance.
        OrderResponse.ReqOrdListBean item =
                new Gson().fromJson(getArguments().getString("params"), OrderResponse.ReqOrdListBean.class);
        hospitalNameView = contentView.findViewById(R.id.dialog_hospital_name);
        productNameView = contentView.findViewById(R.id.dialog_product_name);
        checkListView = contentView.findViewById(R.id.dialog_check_list);
        priceView = contentView.findViewById(R.id.dialog_price);
        addressView = contentView.findViewById(R.id.dialog_address);
        kilometerView = contentView.findViewById(R.id.dialog_kilometer);
        userNameView = contentView.findViewById(R.id.dialog_user_name);
        userAgeView = contentView.findViewById(R.id.dialog_user_age);
        userGenderView = contentView.findViewById(R.id.dialog_user_gender);
        confirmButton = contentView.findViewById(R.id.dialog_button_confirm);

        hospitalNameView.setText(item.getPartyNameFrom());
        ageView = contentView.findViewById(R.id.viewAge);
        // Only the first product is shown, and an empty product list throws here.
        productNameView.setText(item.getProductList().get(0).getProductName());

        List<OrderResponse.ReqOrdListBean.ProductListBean.ProductFeatureGroupBean> productFeatureGroup
                = item.getProductList().get(0).getProductFeatureGroup();
        String names = "";
        // Feature names are joined with the ideographic comma, so A, B and C give A、B、C. A null
        // group leaves the text empty.
        if (productFeatureGroup != null) {
            for (int i = 0; i < productFeatureGroup.size(); i++) {
                names += productFeatureGroup.get(i).getProductName();
                if (i != productFeatureGroup.size() - 1) {
                    names += "、";
                }
            }
        }
        checkListView.setText(names);
        priceView.setText(item.getTotalAmount() + "元");
        addressView.setText(item.getAddress());
        // Distance from the user's stored coordinates to the order's destination longitude and
        // latitude, as formatted by AppUtils.
        String distance = AppUtils.formatDistance(userInfo.getLocationX(), userInfo.getLocationY(),
                item.getPartyLongitudeTo(), item.getPartyLatitudeTo());
        kilometerView.setText(distance);
        userNameView.setText(item.getExaminerName());
        userAgeView.setText(item.getExaminerAge() + "岁");
        // The age row is hidden when the age is empty, though the text still gets the unit suffix.
        ageView.setVisibility(TextUtils.isEmpty(item.getExaminerAge()) ? View.GONE : View.VISIBLE);
        userGenderView.setText(item.getExaminerGender());
        // The listener must be set before the button is tapped, because it is read at click time.
        confirmButton.setOnClickListener(v -> listener.onConfirm());
        contentContainer.addView(contentView);
    }

    @Override
    public int getTitleRes() {
        return R.string.get_order_title;
    }

    public interface OnOrderConfirmListener {
        void onConfirm();
    }

    /**
     * Opens the can't-take-order activity with type 1, the state code and the switch flag in its
     * bundle.
     */
    public final void openCantTakeOrderWindow(String state, boolean isSwitch) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("state", state);
        bundle.putBoolean("switch", isSwitch);
        AppNavigator.startActivityWithBundle(context, CantTakeOrderWindowActivity.class, bundle);
    }
}
