// Stand-in for the calendar view library's month-change listener (library not served). The screen
// gives an empty one.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
}
