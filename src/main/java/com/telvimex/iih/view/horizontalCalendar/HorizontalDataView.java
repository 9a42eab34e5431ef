/*
 * Wraps a horizontal RecyclerView that shows one month of days. The adapter is built on the first
 * setOrderData call and is updated in place on every later call. Only the two-argument constructor
 * inflates the layout and sets context and calendarRecycler, so setOrderData works only on views
 * built that way, for example from XML. Day taps from the adapter are forwarded to this view's
 * listener, which must be set before the user taps a day.
 */
package com.telvimex.iih.view.horizontalCalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.othershe.calendarview.bean.ReqOrdForMonthListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 日历
 */
public class HorizontalDataView extends FrameLayout {

    public List<ReqOrdForMonthListBean> orderData = new ArrayList<>();

    public HorizontalDataView(Context context) {
        super(context);
    }

    public Context context;
    public RecyclerView calendarRecycler;

    public HorizontalDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_view, this, true);
        calendarRecycler = view.findViewById(R.id.calendar_recycler);
    }

    public HorizontalDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CalendarAdapter calendarAdapter;
    public String date;

    public OnCalendarClickListener listener;

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public void setOrderData(List<ReqOrdForMonthListBean> data, String date) {
        this.date = date;
        orderData = data;
        if (calendarAdapter == null) {
            calendarAdapter = new CalendarAdapter(context, date, orderData);
            calendarRecycler.setNestedScrollingEnabled(false);
            calendarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            calendarRecycler.setAdapter(calendarAdapter);

            // Brings the selected day into view; its position is the day minus one.
            calendarRecycler.scrollToPosition(calendarAdapter.getCurrentPosition());

            calendarAdapter.setOnCalendarClickListener(selectedDate -> {
                listener.OnItemClick(selectedDate);
            });
        } else {
            // Reusing the adapter keeps its click forwarding. notifyDataSetChanged is needed
            // because setDate changes the data and item count without notifying.
            calendarAdapter.setDate(date, data);
            calendarAdapter.notifyDataSetChanged();
            calendarRecycler.scrollToPosition(calendarAdapter.getCurrentPosition());
        }
    }

    public interface OnCalendarClickListener {
        void OnItemClick(String[] date);
    }
}
