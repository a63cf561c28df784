package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.job.SaveEmpData;

/**
 * Request for saving a job post: SaveType (draft/publish state), the post number (0 for a new
 * one), the copy source, whether to open it and the post itself.
 */
public class SaveEmpPostData {
    private int SaveType;
    private int eNo;
    private String CopyFrom;
    private int Opened;
    private SaveEmpData EmpData;

    public SaveEmpPostData(int saveType, int eNo, String copyFrom, int opened, SaveEmpData empData) {
        this.SaveType = saveType;
        this.eNo = eNo;
        this.CopyFrom = copyFrom;
        this.Opened = opened;
        this.EmpData = empData;
    }
}
