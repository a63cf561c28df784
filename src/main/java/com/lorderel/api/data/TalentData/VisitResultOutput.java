/*
 * Wraps a visit-results response: a total from "TotalCnt", resumes from "VisitResumes", and date
 * groups.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//應徵狀況結果Api
public class VisitResultOutput extends BaseOutput {
    @SerializedName("TotalCnt")
    private int totleCount;

    @SerializedName("VisitResumes")
    private ArrayList<ResumesData> visitResumeList;


    /**
     * Has no SerializedName, so Gson reads it from a "DateGroups" key. It is null when that key is
     * absent.
     */
    private ArrayList<DateGroup> DateGroups;


    public ArrayList<DateGroup> getDateGroups() {
        return DateGroups;
    }

    public ArrayList<ResumesData> getResumes() {
        return visitResumeList;
    }

    public int getTotalCount() {
        return totleCount;
    }
}
