/*
 * Shows one item per day of a single month in a RecyclerView, highlights the selected day and puts
 * a dot on days whose order count is above zero. setDate splits a string on "-" into year, month
 * and day, works out the month length that getItemCount returns, and keeps the per-day order list.
 * A tap on a day rewrites currentDay, rebinds every item and hands the updated date array to the
 * listener, which must be set before any tap. The order list is read by item position, so a
 * non-empty list needs at least one entry per day of the month.
 */
package com.telvimex.iih.view.horizontalCalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvimex.iih.R;
import com.othershe.calendarview.bean.ReqOrdForMonthListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 日历
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

    /**
     * Written only by getDaysOfMonth and also used as the item count.
     */
    public int daysOfMonth; //当前月份的天数
    public String currentYear, currentMonth, currentDay;//当前年月日
    /**
     * The array from the last setDate split; taps overwrite index 2 and pass this same array
     * instance to the listener.
     */
    public String[] date;
    public Context context;
    public List<ReqOrdForMonthListBean> orderData = new ArrayList<>();

    public CalendarAdapter(Context context, String date, List<ReqOrdForMonthListBean> orderData) {
        this.context = context;
        setDate(date, orderData);
    }

    private boolean isLeapYear(int year) {
        // A year is leap if it divides by 400, or by 4 but not by 100, so 2000 gives true and 1900
        // gives false.
        return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }

    public int getCurrentPosition() { //获取当前日期的位置
        // Converts the 1-based day string to a 0-based item position, so "07" becomes 6.
        return Integer.parseInt(currentDay) - 1;
    }

    /**
     * The result is also stored in daysOfMonth. A month outside 1 to 12 matches no case and leaves
     * the previous value in place.
     */
    public int getDaysOfMonth(boolean isLeapYear, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
            case 2:
                daysOfMonth = isLeapYear ? 29 : 28; //闰年2月29天;平年28天
                break;
        }
        return daysOfMonth;
    }

    @Override
    public int getItemCount() {
        return daysOfMonth;
    }

    @Override
    public void onBindViewHolder(final CalendarViewHolder holder, final int position) {

        // Position 0 shows day 1.
        int solarDay = position + 1;
        // The days are compared as parsed ints, so a stored "07" still matches day 7.
        if (solarDay == Integer.parseInt(currentDay)) { //当前选中日期
            holder.rlCalendarBg.setBackgroundResource(R.drawable.circle_radio_check);
            holder.tvSolarDay.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // Recycled holders can still carry the highlight from another day, so the background
            // has to be cleared here.
            holder.rlCalendarBg.setBackground(null);
            holder.tvSolarDay.setTextColor(context.getResources().getColor(R.color.button_green));
        }
        boolean hasOrder = false; //是否有预约
        // An empty list marks no day. Otherwise the entry at this position must exist and its
        // count must parse as an int.
        if (orderData.size() > 0 && Integer.parseInt(orderData.get(position).getCounts()) > 0) {
            hasOrder = true;
        }
        holder.rlCalendarClick.setOnClickListener((view) -> {
            // Pads the day to two digits: position 4 gives "5", which becomes "05".
            currentDay = position + 1 + "";
            if (position + 1 < 10)
                currentDay = "0" + currentDay;
            // Rebinding every item moves the highlight from the old day to the new one.
            notifyDataSetChanged();
            // Only the day is replaced; year and month stay as the last setDate left them.
            date[2] = currentDay;
            listener.onItemClick(date);
        });
        holder.bind(currentYear, currentMonth, solarDay + "", hasOrder);
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CalendarViewHolder.newInstance(parent);
    }

    //初始化当前时间
    public void setDate(String nowDate, List<ReqOrdForMonthListBean> data) {
        // The length is not checked, so input with fewer than three parts throws.
        String[] dateArray = nowDate.split("-");
        date = dateArray;
        currentYear = dateArray[0];
        currentMonth = dateArray[1];
        currentDay = dateArray[2];
        boolean leapYear = isLeapYear(Integer.parseInt(currentYear));
        //当前月份的天数
        getDaysOfMonth(leapYear, Integer.parseInt(currentMonth));
        // The caller's list is stored by reference, so later changes to it show on the next bind.
        orderData = data;
    }

    public OnCalendarClickListener listener;

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_calendar_click)
        public RelativeLayout rlCalendarClick;
        @BindView(R.id.item_calendar_bg)
        public RelativeLayout rlCalendarBg;
        @BindView(R.id.solar_day)
        public TextView tvSolarDay;
        @BindView(R.id.circle_red_view)
        public View circleRedView;

        public CalendarViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }

        public static CalendarViewHolder newInstance(ViewGroup parent) {
            //创建ViewHolder
            View calendarView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_calendar_small, parent, false);
            return new CalendarViewHolder(calendarView);
        }

        public void bind(String month, String day, String solarDay, boolean hasOrder) {
            tvSolarDay.setText(solarDay);
            // The dot is set explicitly in both cases because recycled rows may still show it from
            // an earlier day.
            if (hasOrder) {
                circleRedView.setVisibility(View.VISIBLE);
            } else {
                circleRedView.setVisibility(View.GONE);
            }

        }
    }

    public interface OnCalendarClickListener {
        void onItemClick(String[] date);
    }
}
