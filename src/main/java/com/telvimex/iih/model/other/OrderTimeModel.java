/*
 * Holds one day's schedule: weekDay and week strings, morning and afternoon lists of strings, and
 * a takeOrders marker string. The two-argument constructor fills only the day fields, leaving the
 * lists and marker null until their setters run.
 */
package com.telvimex.iih.model.other;

import java.util.List;

public class OrderTimeModel {

    public String weekDay;
    public String week;
    public List<String> morning; // 列表
    public List<String> afternoon; // 列表
    public String takeOrders; // 标示

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public OrderTimeModel() {
    }

    public OrderTimeModel(String weekDay, String week) {
        this.setWeekDay(weekDay);
        this.setWeek(week);
    }

    public List<String> getAfternoon() {
        return afternoon;
    }

    public List<String> getMorning() {
        return morning;
    }

    public String getTakeOrders() {
        return takeOrders;
    }

    public String getWeek() {
        return week;
    }

    public String getWeekDay() {
        return weekDay;
    }

    /**
     * Setters keep the caller's list reference rather than a copy, so later changes to that list
     * show through the getters.
     */
    public void setAfternoon(List<String> afternoon) {
        this.afternoon = afternoon;
    }

    public void setMorning(List<String> morning) {
        this.morning = morning;
    }

    public void setTakeOrders(String takeOrders) {
        this.takeOrders = takeOrders;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }
}
