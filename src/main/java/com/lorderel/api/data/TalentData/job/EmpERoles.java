/*
 * Groups an eRole int with two string lists, JobType and Mnd. Both lists start empty, and their
 * getters return the live lists.
 */
package com.lorderel.api.data.TalentData.job;

import java.util.ArrayList;

public class EmpERoles {
    private ArrayList<String> JobType = new ArrayList<>();
    private ArrayList<String> Mnd = new ArrayList<>();
    private int eRole;

    public ArrayList<String> getJobType() {
        return JobType;
    }

    public ArrayList<String> getMnd() {
        return Mnd;
    }

    public int geteRole() {
        return eRole;
    }
}
