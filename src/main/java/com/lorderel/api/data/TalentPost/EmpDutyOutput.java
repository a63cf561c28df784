package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The job categories that match a job title (EmpDutyKeyWord), best match first. */
public class EmpDutyOutput extends BaseOutput {
    @SerializedName("DutyList")
    private ArrayList<DutyData> dutyList = new ArrayList<>();

    public ArrayList<DutyData> getDutyList() {
        return dutyList;
    }
}
