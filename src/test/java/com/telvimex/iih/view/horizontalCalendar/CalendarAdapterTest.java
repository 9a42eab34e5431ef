/*
 * Checks CalendarAdapter with a month of per-day order counts built by counts(). The item count
 * must equal the month's length, and the starting position must be the given day's index. Binding
 * must mark busy days and the current day differently. A click on a bound day reports the date as
 * year, month and day strings and moves the current position to that day.
 */
package com.telvimex.iih.view.horizontalCalendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.othershe.calendarview.bean.ReqOrdForMonthListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The order-calendar day strip, driven with a month of order counts. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAdapterTest {

    /**
     * One bean per day from 1 to days, "3" for busyDay and "0" otherwise; counts(29, 5) sets index
     * 4, and a busyDay outside the range leaves every day at "0".
     */
    private static List<ReqOrdForMonthListBean> counts(int days, int busyDay) {
        List<ReqOrdForMonthListBean> list = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            ReqOrdForMonthListBean bean = new ReqOrdForMonthListBean();
            bean.setCounts(day == busyDay ? "3" : "0");
            list.add(bean);
        }
        return list;
    }

    @Test
    public void monthLengthMarksAndDayClicks() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);

        // February has 29 days in 2024 and 28 in 1900 (a century year not divisible by 400).
        assertEquals(29, new CalendarAdapter(context, "2024-02-10", counts(29, 5)).getItemCount());
        // An empty count list still gives 28 items, so the length follows the date, not the list.
        assertEquals(28, new CalendarAdapter(context, "1900-02-01", new ArrayList<>()).getItemCount());

        CalendarAdapter adapter = new CalendarAdapter(context, "2024-02-10", counts(29, 5));
        // Day 10 sits at zero-based index 9.
        assertEquals(9, adapter.getCurrentPosition());
        String[][] clicked = new String[1][];
        // The clone keeps the reported values even if the adapter later reuses its array.
        adapter.setOnCalendarClickListener(date -> clicked[0] = date.clone());

        CalendarAdapter.CalendarViewHolder busy = adapter.onCreateViewHolder(parent, 0);
        // Position 4 is day 5, the busy day.
        adapter.onBindViewHolder(busy, 4);
        assertEquals("5", busy.tvSolarDay.getText().toString());
        assertEquals(View.VISIBLE, busy.circleRedView.getVisibility());
        assertNull(busy.rlCalendarBg.getBackground());

        CalendarAdapter.CalendarViewHolder today = adapter.onCreateViewHolder(parent, 0);
        // Position 9 is the current day: it has no red mark and carries a background instead.
        adapter.onBindViewHolder(today, 9);
        assertEquals(View.GONE, today.circleRedView.getVisibility());
        assertEquals(true, today.rlCalendarBg.getBackground() != null);

        busy.rlCalendarClick.performClick();
        assertArrayEquals(new String[]{"2024", "02", "05"}, clicked[0]);
        // The click moved the current position from 9 to the clicked day's index, 4.
        assertEquals(4, adapter.getCurrentPosition());
    }
}
