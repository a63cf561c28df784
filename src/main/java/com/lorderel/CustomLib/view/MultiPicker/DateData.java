/*
 * A mutable settings bean for a date-picker tab: start, end and selected times plus the formatted
 * output string, with no checks tying the values together.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import java.util.Date;

/**
 * Date-picker tab settings. Times are epoch milliseconds; 0 means not set. outputDate is the
 * picked date as "year/month/day".
 */
public class DateData {
    private long startDate = 0;
    private long endDate = 0;
    private long selectDate = 0;
    private String outputDate;

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
    }

    public void setSelectDate(Date selectDate) {
        // A null Date maps to 0, the not-set value, so passing null clears the selection.
        this.selectDate = selectDate == null ? 0 : selectDate.getTime();
    }

    public String getOutputDate() {
        return outputDate;
    }

    public void setOutputDate(String outputDate) {
        this.outputDate = outputDate;
    }
}
