// Stand-in for the calendar view library's month calendar (library not served): a ViewPager of
// month pages between a first and a last month, one day chosen at a time.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import app.api.AppUtils;

import java.util.HashSet;

public class CalendarView extends ViewPager {

    private int[] startDate;
    private int[] endDate;
    private int[] initDate;
    private int itemLayout;
    private CalendarViewAdapter calendarViewAdapter;
    private HashSet<Integer> positions;
    public CalendarViewDelegate delegate = new CalendarViewDelegate();
    public CalendarPagerAdapter pagerAdapter;
    public int currentPosition;
    public int[] singleChoice = new int[2];
    public SparseArray<HashSet<Integer>> multiChoices;
    public OnPagerChangeListener pagerChangeListener;
    public OnSingleChooseListener singleChooseListener;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Dates as "year.month". */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        this.startDate = AppUtils.parseVersionParts(startDate);
        this.endDate = AppUtils.parseVersionParts(endDate);
        delegate.setStartDate(this.startDate);
        delegate.setEndDate(this.endDate);
        return this;
    }

    /** The month shown first, as "year.month". */
    public CalendarView setInitDate(String initDate) {
        this.initDate = AppUtils.parseVersionParts(initDate);
        return this;
    }

    /** The day chosen first, as "year.month.day"; ignored outside the range. */
    public CalendarView setSingleDate(String singleDate) {
        int[] date = AppUtils.parseVersionParts(singleDate);
        delegate.setSingleDate(isInRange(date) ? date : null);
        return this;
    }

    public void setOnCalendarViewAdapter(int itemLayout, CalendarViewAdapter adapter) {
        this.itemLayout = itemLayout;
        this.calendarViewAdapter = adapter;
    }

    /** Builds the month pages and shows the first month. */
    public void init() {
        int count = (endDate[0] - startDate[0]) * 12 + endDate[1] - startDate[1] + 1;
        pagerAdapter = new CalendarPagerAdapter(count);
        pagerAdapter.delegate = delegate;
        pagerAdapter.itemLayout = itemLayout;
        pagerAdapter.calendarViewAdapter = calendarViewAdapter;
        setAdapter(pagerAdapter);
        currentPosition = AppUtils.getMonthPosition(initDate[0], initDate[1], startDate[0], startDate[1]);
        if (delegate.getChooseType() == 0) {
            int[] singleDate = delegate.getSingleDate();
            if (singleDate != null) {
                singleChoice[0] = AppUtils.getMonthPosition(singleDate[0], singleDate[1], startDate[0], startDate[1]);
                singleChoice[1] = singleDate[2];
            }
        }
        if (delegate.getChooseType() == 1) {
            positions = new HashSet<>();
            multiChoices = new SparseArray<>();
            if (delegate.getMultiDates() != null) {
                for (int[] multiDate : delegate.getMultiDates()) {
                    if (isInRange(multiDate)) {
                        int position = AppUtils.getMonthPosition(multiDate[0], multiDate[1], startDate[0], startDate[1]);
                        positions.add(position);
                        chooseDay(multiDate[2], position);
                    }
                }
            }
        }
        setCurrentItem(currentPosition, false);
        // the first month's page exists before the pager's first layout
        pagerAdapter.monthView(this, currentPosition);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
    }

    /** Whether {year, month[, day]} lies within the first and last month. */
    private boolean isInRange(int[] date) {
        int value = date[0] * 12 + date[1];
        return value >= startDate[0] * 12 + startDate[1] && value <= endDate[0] * 12 + endDate[1];
    }

    /** Records a chosen day of a page when several days may be chosen. */
    private void chooseDay(int day, int position) {
        HashSet<Integer> days = multiChoices.get(position);
        if (days == null) {
            days = new HashSet<>();
            multiChoices.put(position, days);
        }
        days.add(day);
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        this.singleChooseListener = listener;
    }

    /** The chosen day, or null when none is. */
    public DateBean getSingleDate() {
        return delegate.getSingleDate() == null ? null : new DateBean(delegate.getSingleDate(), 1);
    }
}
