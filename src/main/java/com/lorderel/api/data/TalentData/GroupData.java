package com.lorderel.api.data.TalentData;

public class GroupData {
    private String CountOfAccount;
    private String Name;
    private int No;

    public String getCountOfAccount() {
        return CountOfAccount;
    }

    public String getName() {
        return Name;
    }

    public int getNo() {
        return No;
    }
}
