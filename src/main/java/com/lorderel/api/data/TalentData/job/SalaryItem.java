package com.lorderel.api.data.TalentData.job;

public class SalaryItem {
    private int DutyArray;
    private int DutyDisplay;
    private int HideMin;
    private int Max;
    private int Min;
    private String Name;
    private int Type;
    private String Unit;

    public int getDutyArray() {
        return DutyArray;
    }

    public int getDutyDisplay() {
        return DutyDisplay;
    }

    public int getHideMin() {
        return HideMin;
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
