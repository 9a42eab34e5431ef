/*
 * Holds a weekly order-time schedule for the view to edit and then submit. orderTimes is filled by
 * OrderTimeCallback, or by initOrderTimes as a default. The view changes it after choices made in
 * showTimePicker, and submitOrderTimes sends the whole list. The hour lists built in the
 * constructor feed the picker wheels. The user info read from preferences supplies the partyId
 * used on submission.
 */
package app.order.presenter;

import app.api.AppUtils;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.OptionsPickerView;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.model.other.OrderTimeModel;
import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.utils.GsonUtil;


import app.base.presenter.BasePresenter;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.view.OrderActionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderTimePresenter extends BasePresenter<OrderActionView> {
    /**
     * The list is final and shared: OrderTimeCallback appends to it directly, and submitOrderTimes
     * sends it as it stands.
     */
    public final List<OrderTimeModel> orderTimes;
    public UserInfoResponse userInfo;
    public List<String> amHours;
    public List<String> pmHours;
    public OptionsPickerView pickerDialog;

    public OrderTimePresenter(OrderActionView view) {
        super(view);
        orderTimes = new ArrayList<>();
        amHours = new ArrayList<>();
        pmHours = new ArrayList<>();
        // The user info is restored from the JSON stored under "userRawString". submitOrderTimes
        // calls getPartyId on the result.
        String rawString = PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", "");
        userInfo = GsonUtil.fromJson(rawString, UserInfoResponse.class);
        // The loop runs to 12 inclusive, so the morning list holds 13 entries from 00:00 to 12:00.
        // The afternoon list starts at 12:00 and ends at 23:00, so 12:00 appears in both lists.
        for (int i = 0; i <= 12; i++) {
            amHours.add(String.format(Locale.getDefault(), "%02d", i) + ":00");
        }
        for (int i = 12; i < 24; i++) {
            pmHours.add(String.format(Locale.getDefault(), "%02d", i) + ":00");
        }
    }

    /**
     * Appends seven entries, Monday to Sunday, to orderTimes without clearing it first. Each entry
     * takes orders ("Y"), with mornings from 00:00 to 12:00 and afternoons from 12:00 to 23:00.
     */
    public void initOrderTimes() {
        String[] weekDays = {"周一", "周二", "周三", "周四", "周五", "周六", "周天"};
        String[] weekEnDays = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
        for (int i = 0; i < 7; i++) {
            String weekDay = weekDays[i];
            OrderTimeModel orderTimeModel = new OrderTimeModel(weekDay, weekEnDays[i]);
            orderTimeModel.setTakeOrders("Y");
            List<String> tempTimes = new ArrayList<>();
            tempTimes.add("00:00");
            tempTimes.add("12:00");
            orderTimeModel.setMorning(tempTimes);
            // A new list is created so that the morning and afternoon ranges do not share one list
            // object.
            tempTimes = new ArrayList<>();
            tempTimes.add("12:00");
            tempTimes.add("23:00");
            orderTimeModel.setAfternoon(tempTimes);
            orderTimes.add(orderTimeModel);
        }
    }

    public void submitOrderTimes() {
        RequestParams params = new RequestParams();
        Map<String, String> disease = new HashMap<>();
        disease.put("partyId", userInfo.getPartyId());
        params.params.put("disease", disease);
        params.params.put("listOrderTime", this.orderTimes);
        showDialog("加载中");
        // On success this shows a confirmation toast and closes the current screen.
        AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<BaseModel>(Constants.API.SET_ORDER_TIME, mView) {
            @Override
            public void doSuccess(BaseModel data) {
                BaseModel baseModel = data;
                OrderTimePresenter.this.showText("设置成功");
                AppNavigator.finishCurrentActivity();
            }
        }, params);
    }

    /**
     * The afternoon flag chooses which hour list fills the wheels. The type value separately
     * chooses which list the chosen indices are read from: below 2 means morning, anything else
     * means afternoon. The position and type values are passed back to the view together with the
     * times.
     */
    public void showTimePicker(boolean afternoon, String title, int type, int position) {
        // 时间选择器
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mView.getmContext(), (options1, option2, options3, v) -> {
            String startTime;
            String endTime;
            if (type < 2) {
                startTime = amHours.get(options1);
                endTime = amHours.get(option2);
                // The start hour must be strictly less than the end hour. For example, 08:00 to
                // 08:00 gives true, so a toast is shown and the view is not told. A range of 08:00
                // to 10:00 gives false and is passed to showCancelResult.
                boolean result = Integer.parseInt(startTime.split(":")[0]) >= Integer.parseInt(endTime.split(":")[0]);
                ToastUtils.showToastIf(result, "时间选择不正确，请重新设置");
                if (!result) {
                    mView.showCancelResult(position, startTime, endTime, type);
                }
            } else {
                startTime = pmHours.get(options1);
                endTime = pmHours.get(option2);
                boolean result = Integer.parseInt(startTime.split(":")[0]) >= Integer.parseInt(endTime.split(":")[0]);
                ToastUtils.showToastIf(result, "时间选择不正确，请重新设置");
                if (!result) {
                    mView.showCancelResult(position, startTime, endTime, type);
                }
            }
        });
        builder.setCancelColor(Color.parseColor("#666666"));
        builder.setSubmitColor(Color.parseColor("#00C3B3"));
        builder.setTitleText(title);
        builder.setLabels("~", "", "");
        // Cyclic wheels wrap around, so scrolling past the last hour comes back to the first.
        builder.setCyclic(true);
        pickerDialog = new OptionsPickerView<>(builder);
        List<String> firstOptions = afternoon ? pmHours : amHours;
        List<String> secondOptions;
        if (afternoon) {
            secondOptions = pmHours;
        } else {
            secondOptions = amHours;
        }
        // fill the wheels with the hour lists; the third wheel has none and is hidden
        pickerDialog.setNPicker(firstOptions, secondOptions, null);
        // Both wheels start at the first entry, which is 00:00 for morning and 12:00 for
        // afternoon.
        pickerDialog.setSelectOptions(0, 0, 0);
        pickerDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The picker is kept in a field so that an open dialog can be dismissed when the presenter
        // is destroyed.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }

}
