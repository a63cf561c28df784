package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

/** Looks up the job categories that match a job title, for the role (1 full time, 2 part time, 4 student part time). */
public class EmpDutyKeyWordPost {
    @SerializedName("Role")
    private int role;

    @SerializedName("KeyWord")
    private String keyWord;

    public EmpDutyKeyWordPost(int role, String keyWord) {
        this.role = role;
        this.keyWord = keyWord;
    }
}
