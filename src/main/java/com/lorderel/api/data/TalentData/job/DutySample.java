/*
 * One named duty with its lines of description text. The description list starts empty, and its
 * getter returns the live list.
 */
package com.lorderel.api.data.TalentData.job;

import java.util.ArrayList;

public class DutySample {
    private ArrayList<String> Description = new ArrayList<>();
    private String DutyName;

    public ArrayList<String> getDescription() {
        return Description;
    }

    public String getDutyName() {
        return DutyName;
    }
}
