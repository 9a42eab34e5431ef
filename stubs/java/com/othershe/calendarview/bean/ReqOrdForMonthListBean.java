package com.othershe.calendarview.bean;

/**
 * Stand-in for the calendar view library's per-day order count (library not served): one day of
 * the month-order reply, "monthDay" as yyyy-MM-dd and "counts" as an integer string.
 */
public class ReqOrdForMonthListBean {

    public String monthDay;
    public String counts;

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }
}
