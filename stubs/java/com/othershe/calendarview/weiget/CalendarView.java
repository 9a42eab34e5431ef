// Stand-in for the calendar view library's month calendar (library not served): a ViewPager of
// month pages. The calendar screen sets it up field by field, so the fields keep the names it
// uses: q0/r0 = first/last month, p0 = month shown first, x0 = settings, o0 = cell layout,
// n0 = cell adapter, s0 = page count, w0 = pager adapter, j0 = current page,
// t0 = {page, day} of the chosen day, u0/v0 = chosen days by page when several may be chosen.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.HashSet;

public class CalendarView extends ViewPager {

    public int[] q0;
    public int[] r0;
    public int[] p0;
    public CalendarViewDelegate x0 = new CalendarViewDelegate();
    public int o0;
    public CalendarViewAdapter n0;
    public int s0;
    public CalendarPagerAdapter w0;
    public int j0;
    public int[] t0 = new int[2];
    public SparseArray<HashSet<Integer>> u0;
    public HashSet<Integer> v0;
    public OnPagerChangeListener pagerChangeListener;
    public OnSingleChooseListener singleChooseListener;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether {year, month[, day]} lies within the first and last month. */
    public boolean y(int[] date) {
        int value = date[0] * 12 + date[1];
        return value >= q0[0] * 12 + q0[1] && value <= r0[0] * 12 + r0[1];
    }

    /** Records a chosen day of a page when several days may be chosen. */
    public void z(int day, boolean chosen, int position) {
        HashSet<Integer> days = u0.get(position);
        if (days == null) {
            days = new HashSet<>();
            u0.put(position, days);
        }
        if (chosen) {
            days.add(day);
        } else {
            days.remove(day);
        }
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        this.singleChooseListener = listener;
    }

    /** The chosen day, or null when none is. */
    public DateBean getSingleDate() {
        return x0.getSingleDate() == null ? null : new DateBean(x0.getSingleDate(), 1);
    }

    /** Keeps j0 on the page shown. */
    public static class PageChangeListener extends SimpleOnPageChangeListener {
        public final CalendarView calendarView;

        public PageChangeListener(CalendarView calendarView) {
            this.calendarView = calendarView;
        }

        @Override
        public void onPageSelected(int position) {
            calendarView.j0 = position;
        }
    }
}
