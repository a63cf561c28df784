/*
 * Read-only triple of a character number with an int minimum and maximum; there are no setters.
 */
package com.lorderel.api.data.TalentData;

public class CharAgeData {
    private int CharNo;
    private int Max;
    private int Min;

    public int getCharNo() {
        return CharNo;
    }

    public int getMax() {
        return Max;
    }

    public int getMin() {
        return Min;
    }
}
