// Stand-in for the calendar view library's month pager adapter (library not served): makes a
// month page for each position and keeps the live ones by position.
package com.othershe.calendarview.weiget;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.othershe.calendarview.listener.CalendarViewAdapter;

import app.api.AppUtils;

public class CalendarPagerAdapter extends PagerAdapter {

    public final int count;
    public SparseArray<MonthView> monthViews = new SparseArray<>();
    CalendarViewDelegate delegate;
    int itemLayout;
    CalendarViewAdapter calendarViewAdapter;

    public CalendarPagerAdapter(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MonthView monthView = monthView((CalendarView) container, position);
        container.addView(monthView);
        return monthView;
    }

    /** The month page of a position, made on first ask (the calendar asks for its first month at once). */
    MonthView monthView(CalendarView calendarView, int position) {
        MonthView kept = monthViews.get(position);
        if (kept != null) {
            return kept;
        }
        int months = delegate.startDate[1] - 1 + position;
        int year = delegate.startDate[0] + months / 12;
        int month = months % 12 + 1;
        MonthView monthView = new MonthView(calendarView.getContext(), calendarView, itemLayout, year, month, position);
        monthView.setDateList(AppUtils.getMonthDateList(year, month, delegate.getSpecifyMap()), AppUtils.getMonthDays(year, month), null);
        if (delegate.getChooseType() == 0 && calendarView.singleChoice[0] == position) {
            View dayView = monthView.findDayView(calendarView.singleChoice[1]);
            if (dayView != null) {
                monthView.setDayState(dayView, 1);
                monthView.chosenView = dayView;
            }
        }
        monthViews.put(position, monthView);
        return monthView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        monthViews.remove(position);
    }
}
