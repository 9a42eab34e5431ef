// Stand-in for the calendar view library's day cell data (library not served): the date shown in
// one cell of a month page; type 0 is a blank before the first day, 1 a day of the month.
package com.othershe.calendarview.bean;

public class DateBean {

    public int[] solar;
    public int type;

    public DateBean(int[] solar, int type) {
        this.solar = solar;
        this.type = type;
    }

    /** {year, month (1-12), day}. */
    public int[] getSolar() {
        return solar;
    }

    public int getType() {
        return type;
    }
}
