/*
 * Binds the calendar screen's views into the activity's fields and wires the confirm button so
 * that a tap sends the selected date back to the caller. The constructor must run before the
 * activity uses calendarView, tvDate or tvOrderCount. unbind clears those fields and the button's
 * listener. It works once only: a second call throws IllegalStateException.
 */
package com.telvimex.iih.Home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.othershe.calendarview.weiget.CalendarView;

//日历
public class CalendarActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is what makes a second unbind
     * call fail.
     */
    public CalendarActivity target;

    /**
     * Confirm button, kept only so unbind can detach its listener.
     */
    public View viewBtnConfirm;

    public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
        this.target = target;

        // Required lookups throw when the layout has no view with this id or the view is of
        // another type, so a layout mismatch fails here instead of leaving a null field.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        View view;
        // The quoted text is used only in the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Return the selected date to the caller
                CalendarActivity activity = target;
                // Reads the calendar's single selection as a solar array, which the activity's
                // formatDate turns into the string handed back.
                int[] solar = activity.calendarView.getSingleDate().getSolar();
                Intent intent = new Intent();
                intent.putExtra("date", activity.formatDate(solar));
                // The caller reads the formatted date from the "date" extra, so
                // the key must match on both sides.
                activity.setResult(Activity.RESULT_OK, intent);
                // setResult must come before finish so the caller receives RESULT_OK together with
                // the date.
                activity.finish();
            }
        });
    }

    @Override
    public void unbind() {
        CalendarActivity target = this.target;
        // Guards against unbinding twice, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;
        target.tvDate = null;
        target.tvOrderCount = null;

        // The anonymous listener captures target, so detaching it stops the button from holding a
        // reference to the finished activity.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
