// Stand-in for the calendar view library's month page (library not served): a 7-column grid of
// cells inflated from the calendar's cell layout.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.bean.ReqOrdForMonthListBean;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Lays the month's cells out in a 7-by-6 grid. onMeasure gives each cell exactly a seventh of the
 * width and a sixth of the height. onLayout puts cell i at column i % 7 and row i / 7, so 6 blank
 * cells plus 31 days (37 cells) fill six rows. setDateList rebuilds the cells. choose moves the
 * highlight and writes the day into the CalendarView's delegate and singleChoice. findDayView lets
 * the pager highlight that day again on a rebuilt page.
 */
public class MonthView extends ViewGroup {

    public final CalendarView calendarView;
    public final int itemLayout;
    public final int year;
    public final int month;
    public final int position;
    public View chosenView;
    public HashSet<Integer> chosenDays = new HashSet<>();

    public MonthView(Context context, CalendarView calendarView, int itemLayout, int year, int month, int position) {
        super(context);
        this.calendarView = calendarView;
        this.itemLayout = itemLayout;
        this.year = year;
        this.month = month;
        this.position = position;
    }

    /** Rebuilds the cells; a day named in orders with a positive count shows the order mark. */
    public void setDateList(List<DateBean> dates, int days, List orders) {
        removeAllViews();
        chosenView = null;
        for (DateBean date : dates) {
            View cell = LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
            cell.setTag(date);
            TextView dayText = dayText(cell);
            if (date.getType() == 1) {
                dayText.setText(String.valueOf(date.getSolar()[2]));
                View mark = cell.findViewById(getResources().getIdentifier("circle_red_view", "id", getContext().getPackageName()));
                if (mark != null) {
                    mark.setVisibility(hasOrders(date, orders) ? VISIBLE : GONE);
                }
                cell.setOnClickListener(v -> choose(v, date));
            } else {
                dayText.setText("");
            }
            addView(cell);
        }
    }

    public boolean hasOrders(DateBean date, List orders) {
        if (orders == null) {
            return false;
        }
        int[] s = date.getSolar();
        String key = String.format(Locale.US, "%d-%02d-%02d", s[0], s[1], s[2]);
        for (Object o : orders) {
            ReqOrdForMonthListBean bean = (ReqOrdForMonthListBean) o;
            if (key.equals(bean.getMonthDay())) {
                return true;
            }
        }
        return false;
    }

    public void choose(View cell, DateBean date) {
        if (chosenView != null) {
            setDayState(chosenView, 0);
        }
        setDayState(cell, 1);
        chosenView = cell;
        calendarView.delegate.setSingleDate(date.getSolar());
        calendarView.singleChoice[0] = position;
        calendarView.singleChoice[1] = date.getSolar()[2];
        if (calendarView.singleChooseListener != null) {
            calendarView.singleChooseListener.onSingleChoose(cell, date);
        }
    }

    public View findDayView(int day) {
        for (int i = 0; i < getChildCount(); i++) {
            DateBean date = (DateBean) getChildAt(i).getTag();
            if (date.getType() == 1 && date.getSolar()[2] == day) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setDayState(View cell, int state) {
        cell.setSelected(state == 1);
        TextView dayText = dayText(cell);
        dayText.setBackgroundColor(state == 1 ? Color.parseColor("#1DB37E") : Color.TRANSPARENT);
        dayText.setTextColor(state == 1 ? Color.WHITE : Color.parseColor("#333333"));
    }

    public static TextView dayText(View cell) {
        if (cell instanceof TextView) {
            return (TextView) cell;
        }
        ViewGroup group = (ViewGroup) cell;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                return (TextView) group.getChildAt(i);
            }
        }
        throw new IllegalStateException("calendar cell without a text view");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int cellWidth = width / 7;
        int cellHeight = height / 6;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        int cellWidth = (r - l) / 7;
        int cellHeight = (bottom - t) / 6;
        for (int i = 0; i < getChildCount(); i++) {
            int left = i % 7 * cellWidth;
            int top = i / 7 * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
