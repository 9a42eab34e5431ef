package com.telvimex.iih.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import stubs.server.BackendServer;

/** The order calendar opens on this month, marks the days the nurse has orders on, and picks one. */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Test
    public void calendarMarksOrderDaysAndPicksADay() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            // the nurse's two orders, on one day of this month other than today
            LocalDate today = LocalDate.now();
            LocalDate day = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
            BackendServer.find(server.orders, "reqOrdId", "R0003").addProperty("appointmentDate", day.toString());
            BackendServer.find(server.orders, "reqOrdId", "R0004").addProperty("appointmentDate", day.toString());
            SignIn.as("13800000001", "nurse1234");

            // the month's reply may come before the calendar's first layout
            ActivityController<CalendarActivity> screen = Robolectric.buildActivity(CalendarActivity.class).create();
            CalendarActivity calendar = screen.get();
            for (int i = 0; i < 300 && calendar.orderList.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            screen.start().resume().visible();
            shadowOf(Looper.getMainLooper()).idle();

            View cell = calendar.calendarView.pagerAdapter.monthViews.get(calendar.calendarView.currentPosition).findDayView(day.getDayOfMonth());
            assertEquals(View.VISIBLE, cell.findViewById(R.id.circle_red_view).getVisibility());
            cell.performClick();
            assertEquals("2", calendar.tvOrderCount.getText().toString());
            calendar.findViewById(R.id.btn_confirm).performClick();
            // runs the button's debounce reset, which later tests' taps need
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
            assertEquals(day.toString(), shadowOf(calendar).getResultIntent().getStringExtra("date"));
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }
}
