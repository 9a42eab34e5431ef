// Stand-in for the calendar view library's settings holder (library not served): date range, the
// chosen day and the choose mode (0 = one day, 1 = several days).
package com.othershe.calendarview.weiget;

import java.util.List;
import java.util.Map;

public class CalendarViewDelegate {

    public int[] startDate;
    public int[] endDate;
    public int[] singleDate;
    public int chooseType;
    public List<int[]> multiDates;
    public Map<String, String> specifyMap;
    public boolean switchChoose;

    public void setStartDate(int[] startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(int[] endDate) {
        this.endDate = endDate;
    }

    public void setSingleDate(int[] singleDate) {
        this.singleDate = singleDate;
    }

    public int[] getSingleDate() {
        return singleDate;
    }

    public int getChooseType() {
        return chooseType;
    }

    public List<int[]> getMultiDates() {
        return multiDates;
    }

    public Map<String, String> getSpecifyMap() {
        return specifyMap;
    }

    public boolean isSwitchChoose() {
        return switchChoose;
    }
}
