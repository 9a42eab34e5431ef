/*
 * Shows a month calendar of requirement orders for the logged-in user, together with the order
 * count for the chosen day. onCreate restores the user from preferences and sends the user to
 * login if that fails; otherwise it sets up the calendar on today and loads the current month's
 * orders. loadOrders fills orderList and redraws the visible month with the days that have orders,
 * restoring the chosen-day highlight. On each day tap, filterOrdersWithCount refreshes the count
 * from the already loaded list without a new request. selectedDate is the shared year, month and
 * day array that both the tap listener and the filter read.
 */
package com.telvimex.iih.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.Login.LoginActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.OrderForMonthResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.google.gson.Gson;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.bean.ReqOrdForMonthListBean;
import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.weiget.CalendarView;
import com.othershe.calendarview.weiget.MonthView;

import app.api.AppUtils;
import app.base.BaseActivity;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 需求记录日历
 */
public class CalendarActivity extends BaseActivity {

    @BindView(R.id.calendar)
    public CalendarView calendarView;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_order_count)
    public TextView tvOrderCount;

    /**
     * Replaced wholesale on each successful load; day taps read it without reloading.
     */
    public List<ReqOrdForMonthListBean> orderList = new ArrayList<>();
    public IAppApiIpml apiService;
    public UserInfoResponse userInfo;
    public Gson gson;

    /**
     * Indexes 0, 1 and 2 hold the year, month and day; the tap listener overwrites them in place.
     */
    public int[] selectedDate = AppUtils.getTodayYmd();

    public String orderCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("订单日历", R.drawable.nav_btn_arrow_black, 0);
        gson = new Gson();
        apiService = new IAppApiIpml();
        // A missing or empty stored string makes Gson return null, which counts as invalid login
        // below.
        userInfo = gson.fromJson(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""), UserInfoResponse.class);
        boolean isUserInfoInvalid = userInfo == null;
        ToastUtils.showToastIf(isUserInfoInvalid, "登录信息失效，请重新登录");

        // Returning here skips all calendar setup, so none of the code below runs without a user.
        if (isUserInfoInvalid) {
            AppNavigator.startActivityClearTop(this, LoginActivity.class);
            return;
        }
        // Set up the calendar range, the initial month and the selected day
        calendarView.setStartEndDate("2019.7", "2028.12")
                .setInitDate(selectedDate[0] + "." + selectedDate[1])
                .setSingleDate(selectedDate[0] + "." + selectedDate[1] + "." + selectedDate[2]);
        // Supplies the cell layout; init is called only after the range, the dates and the adapter
        // are set.
        calendarView.setOnCalendarViewAdapter(R.layout.item_calendar_big, new CalendarViewAdapter() {
        });
        calendarView.init();
        tvDate.setText(selectedDate[0] + "年" + selectedDate[1] + "月" + selectedDate[2] + "日");

        this.calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
        });
        this.calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                // getSolar gives the year, month and day at indexes 0 to 2, the same layout as
                // selectedDate.
                tvDate.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月" + date.getSolar()[2] + "日");
                selectedDate[0] = date.getSolar()[0];
                selectedDate[1] = date.getSolar()[1];
                selectedDate[2] = date.getSolar()[2];
                // Recounts from the loaded list only; the returned list is ignored here, so a tap
                // does not redraw the month page.
                filterOrdersWithCount(CalendarActivity.this, orderList);
            }
        });

        loadOrders(formatDateParts(selectedDate));
    }

    /**
     * Zero-pads the month and day to two digits and keeps the year as it is: month 3 and day 12
     * give "03" and "12".
     */
    public final String[] formatDateParts(int[] today) {
        String[] dateParts = new String[3];
        int thisYear = today[0];
        int currentMonth = today[1];
        int dayOfMonth = today[2];

        dateParts[0] = thisYear + "";
        dateParts[1] = (currentMonth >= 10) ? currentMonth + "" : "0" + (currentMonth);
        dateParts[2] = (dayOfMonth >= 10) ? dayOfMonth + "" : "0" + dayOfMonth;
        return dateParts;
    }

    /**
     * Builds year-month-day with hyphens and a two-digit month and day, so month 7 and day 5
     * become "-07-05" after the year. This must match the monthDay strings in the response for the
     * count lookup to find the selected day.
     */
    public final String formatDate(int[] date) {
        String dateStr = "" + date[1];
        String dayStr = "" + date[2];
        if (date[1] < 10) {
            dateStr = "0" + date[1];
        }
        if (date[2] < 10) {
            dayStr = "0" + date[2];
        }
        return date[0] + "-" + dateStr + "-" + dayStr;
    }

    public final void loadOrders(String[] dateParts) {
        // Requests a whole month, keyed as year-month from the padded parts.
        apiService.requirementOrderForMonth(userInfo.getPartyId(), dateParts[0] + "-" + dateParts[1], "2", "", new IApiCallbackListener() {
            @Override
            public void onSuccess(Object result) {
                OrderForMonthResponse orderMonth = (OrderForMonthResponse) result;
                // Clears the list before adding, so days from an earlier load do not linger.
                orderList.clear();
                orderList.addAll(orderMonth.getReqOrdForMonthList());
                List filteredOrders = filterOrdersWithCount(CalendarActivity.this, orderList);
                // parseInt drops the zero padding again, so "03" becomes 3.
                int year = Integer.parseInt(dateParts[0]);
                int month = Integer.parseInt(dateParts[1]);
                // If no day has a count above zero, the month page stays as it was first drawn.
                if (filteredOrders.size() > 0) {
                    // Redraw the current month page with the order days and restore the chosen days
                    calendarView.pagerAdapter.monthViews.get(calendarView.currentPosition)
                            .setDateList(AppUtils.getMonthDateList(year, month, calendarView.delegate.getSpecifyMap()),
                            AppUtils.getMonthDays(year, month), filteredOrders);
                    // After the day list is rebuilt, the chosen state is applied again by hand
                    // below.
                    int currentPage = calendarView.currentPosition;
                    MonthView monthView = calendarView.pagerAdapter.monthViews.get(currentPage);
                    // Choose type 1 takes the multiple-choice branch: every day stored for this
                    // page is marked chosen again and added to chosenDays.
                    if (calendarView.delegate.getChooseType() == 1) {
                        if (calendarView.multiChoices.get(currentPage) != null) {
                            HashSet<Integer> chosenDays = calendarView.multiChoices.get(currentPage);
                            for (Integer day : chosenDays) {
                                monthView.setDayState(monthView.findDayView(day), 1);
                                monthView.chosenDays.add(day);
                            }
                            monthView.invalidate();
                        }
                    } else {
                        // Reduces to: switch-choose mode is on, or the single choice was made on
                        // this page.
                        boolean selectDay = !calendarView.delegate.isSwitchChoose() && calendarView.singleChoice[0] == currentPage
                                || calendarView.delegate.isSwitchChoose();
                        int day = calendarView.singleChoice[1];
                        View lastView = monthView.chosenView;
                        // The previous chosen view is reset to state 0 first, so that only one day
                        // stays highlighted.
                        if (lastView != null) {
                            monthView.setDayState(lastView, 0);
                        }
                        if (selectDay) {
                            View dayView = monthView.findDayView(day);
                            // findDayView can return null; in that case no day is selected.
                            if (dayView != null) {
                                monthView.setDayState(dayView, 1);
                                monthView.chosenView = dayView;
                                monthView.invalidate();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errMessage, String errCode) {
                // Falls back to a fixed message when the error carries none.
                ToastUtils.showToastIf(true, errMessage != null ? errMessage : "订单加载失败");
            }
        });
    }

    /**
     * Returns the days with a positive count. As a side effect, writes the selected day's count to
     * orderCount and tvOrderCount. If no day matches, the label shows 0.
     */
    public static List filterOrdersWithCount(CalendarActivity activity, List<ReqOrdForMonthListBean> orderList) {
        List<ReqOrdForMonthListBean> orderDayList = new ArrayList<>();
        // Reset first so that a day missing from the list shows 0.
        activity.orderCount = "0";
        activity.tvOrderCount.setText(activity.orderCount);
        for (ReqOrdForMonthListBean orderDay : orderList) {
            // When a day has duplicate entries, the last matching one sets the count.
            if (orderDay.getMonthDay().equals(activity.formatDate(activity.selectedDate))) {
                activity.orderCount = orderDay.getCounts();
                activity.tvOrderCount.setText(activity.orderCount);
            }
            // Counts are parsed as integers, so a non-numeric count throws NumberFormatException
            // and stops the filter.
            if (Integer.parseInt(orderDay.getCounts()) > 0) {
                orderDayList.add(orderDay);
            }
        }
        return orderDayList;
    }

}
