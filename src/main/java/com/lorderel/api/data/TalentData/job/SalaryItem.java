/*
 * Read-only description of one salary option: name, unit, type, a Min/Max pair, a HideMin flag
 * with its tip text, and duty data. The Min/Max ints read 0 when unset, and nothing here checks
 * that Min does not exceed Max.
 */
package com.lorderel.api.data.TalentData.job;

import java.util.ArrayList;

public class SalaryItem {
    /**
     * Unlike most lists in these files, this one has no initializer, so it is null until it is
     * filled.
     */
    private ArrayList<Integer> DutyArray;
    private int DutyDisplay;
    private int HideMin;
    private String HideTip;
    private int Max;
    private int Min;
    private String Name;
    private int Type;
    private String Unit;

    public ArrayList<Integer> getDutyArray() {
        return DutyArray;
    }

    public int getDutyDisplay() {
        return DutyDisplay;
    }

    public int getHideMin() {
        return HideMin;
    }

    public String getHideTip() {
        return HideTip;
    }

    public int getMax() {
        return Max;
    }

    public int getMin() {
        return Min;
    }

    public String getName() {
        return Name;
    }

    public int getType() {
        return Type;
    }

    public String getUnit() {
        return Unit;
    }
}
