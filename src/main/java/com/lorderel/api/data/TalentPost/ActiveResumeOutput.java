/*
 * Response holding a list of resumes, a list of date groups and three counts. There are no setters
 * and no constructor, so the fields can only be filled reflectively by the deserializer. A list
 * the response leaves out stays null.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.DateGroup;
import com.lorderel.api.data.TalentData.ResumesData;

import java.util.ArrayList;

public class ActiveResumeOutput extends BaseOutput {

    private ArrayList<ResumesData> ActiveResumes;
    private ArrayList<DateGroup> DateGroups;
    private int total;
    private int newCnt;
    private int inComingCnt;

    public ArrayList<ResumesData> getActiveResumes() {
        return ActiveResumes;
    }

    public ArrayList<DateGroup> getDateGroups() {
        return DateGroups;
    }

    public int getInComingCnt() {
        return inComingCnt;
    }

    public int getNewCnt() {
        return newCnt;
    }

    public int getTotal() {
        return total;
    }
}
