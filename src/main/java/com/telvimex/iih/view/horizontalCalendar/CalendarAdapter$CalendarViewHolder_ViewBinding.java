/*
 * Looks up the holder's four views by id in the inflated item view and stores them in its public
 * fields, then sets those fields back to null on unbind. The constructor does all the binding, so
 * unbind can only follow it, and the target reference it keeps is what unbind clears.
 */
package com.telvimex.iih.view.horizontalCalendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
  public CalendarAdapter.CalendarViewHolder target;

  public CalendarAdapter$CalendarViewHolder_ViewBinding(CalendarAdapter.CalendarViewHolder target,
      View source) {
    this.target = target;

    target.rlCalendarClick = Utils.findRequiredViewAsType(source, R.id.item_calendar_click, "field 'rlCalendarClick'", RelativeLayout.class);
    target.rlCalendarBg = Utils.findRequiredViewAsType(source, R.id.item_calendar_bg, "field 'rlCalendarBg'", RelativeLayout.class);
    target.tvSolarDay = Utils.findRequiredViewAsType(source, R.id.solar_day, "field 'tvSolarDay'", TextView.class);
    target.circleRedView = Utils.findRequiredView(source, R.id.circle_red_view, "field 'circleRedView'");
  }

  @Override
  public void unbind() {
    CalendarAdapter.CalendarViewHolder target = this.target;
    // A second call finds the target already cleared and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCalendarClick = null;
    target.rlCalendarBg = null;
    target.tvSolarDay = null;
    target.circleRedView = null;
  }
}
