/*
 * Response with a total count and a list of resumes. getResumes returns the field AiMatchResumes,
 * so the getter name does not match the field name.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ResumesData;

import java.util.ArrayList;

public class AiMatchResumeOutput extends BaseOutput {

    private int TotalCnt;
    private ArrayList<ResumesData> AiMatchResumes;

    public ArrayList<ResumesData> getResumes() {
        return AiMatchResumes;
    }

    public int getTotalCnt() {
        return TotalCnt;
    }
}
