/*
 * Binds OrderListFragment's view fields to the views of its inflated layout and wires the calendar
 * button, then clears them again on unbind. The constructor looks up each required id and casts
 * it, failing if a view is missing or of another type. The calendar button starts CalendarActivity
 * for request code 7000, whose date result OrderListFragment.onActivityResult turns into a new
 * filter.
 */
package com.telvimex.iih.Home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.telvimex.iih.view.horizontalCalendar.HorizontalDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  public OrderListFragment target;

  /**
   * Kept so unbind can detach its click listener.
   */
  public View calendarButton;

  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    View view;
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swiperefreshlayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.horizontalDataView = Utils.findRequiredViewAsType(source, R.id.order_calendar_view, "field 'horizontalDataView'", HorizontalDataView.class);
    target.rlOrderCalendarBg = Utils.findRequiredViewAsType(source, R.id.order_calendar_bg, "field 'rlOrderCalendarBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_calendar, "method 'onCalendarClick'");
    calendarButton = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens a single calendar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivityForResult(new Intent(target.getActivity(), CalendarActivity.class), 7000);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecycler = null;
    target.swiperefreshlayout = null;
    target.llNoData = null;
    target.horizontalDataView = null;
    target.rlOrderCalendarBg = null;

    calendarButton.setOnClickListener(null);
    calendarButton = null;
  }
}
