/*
 * Extends BaseOutput with a ResumesData list and a TotalCnt, like SearchResultOutput; the list
 * starts empty and the count at 0.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ResumesData;
import java.util.ArrayList;

public class TagResumeOutput extends BaseOutput {
    private ArrayList<ResumesData> Resumes = new ArrayList<>();
    private int TotalCnt;

    public ArrayList<ResumesData> getResumes() {
        return Resumes;
    }

    public int getTotalCnt() {
        return TotalCnt;
    }
}
