package com.lorderel.CustomLib.view.MultiPicker;

import java.util.ArrayList;

/**
 * Calendar tab settings. Dates are "year/month/day". selectMode false picks one day, true a
 * range of two (selectDate and selectDate2 preselect it). outputDate holds the picked days.
 */
public class CalendarData {
    private String startDate;
    private String endDate;
    private boolean selectMode = false;
    private String selectDate;
    private String selectDate2;
    private ArrayList<String> outputDate = new ArrayList<>();

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    public String getSelectDate2() {
        return selectDate2;
    }

    public ArrayList<String> getOutputDate() {
        return outputDate;
    }

    public void setOutputDate(ArrayList<String> outputDate) {
        this.outputDate = outputDate;
    }
}
