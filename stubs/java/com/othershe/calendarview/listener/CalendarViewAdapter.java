// Stand-in for the calendar view library's cell adapter (library not served). The screen gives an
// empty one: cells show the day number in the item layout's first text view.
package com.othershe.calendarview.listener;

public interface CalendarViewAdapter {
}
