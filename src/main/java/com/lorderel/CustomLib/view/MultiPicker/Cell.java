/*
 * Holds one calendar day as an immutable value with a 1-based month, so it can key hash maps, be
 * ordered by its packed yyyymmdd number and be checked against the device's current date.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import java.util.Calendar;

/**
 * One day of the month calendar: day, 1-based month and year.
 */
public class Cell {
    private final int day;
    private final int month;
    private final int year;

    public Cell(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /** yyyymmdd as a number, for ordering. */
    int dateValue() {
        // Month and day each stay below 100, so year, month and day fall in separate decimal
        // places; month 3 with day 7 adds 307 to year times 10000.
        return year * 10000 + month * 100 + day;
    }

    boolean isToday() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1 to compare with the 1-based month kept here.
        return today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month
                && today.get(Calendar.DAY_OF_MONTH) == day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Cell)) {
            return false;
        }
        Cell c = (Cell) o;
        return c.day == day && c.month == month && c.year == year;
    }

    @Override
    public int hashCode() {
        // Equal cells have equal fields and so the same packed value, which keeps hashCode
        // consistent with equals.
        return dateValue();
    }
}
