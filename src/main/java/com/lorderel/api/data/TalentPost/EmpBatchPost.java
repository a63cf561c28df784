package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Batch request for several postings, with EmpNos carrying them as one string. The Integer fields
 * are boxed so they can be null, and Gson leaves null fields out of the JSON.
 */
public class EmpBatchPost implements Serializable {

    @SerializedName("Action")
    private Integer Action;

    @SerializedName("DateDeadline")
    private String DateDeadline;

    @SerializedName("EmpNos")
    private String EmpNos;

    @SerializedName("DateOnline")
    private String DateOnline;

    @SerializedName("sendConfimed")
    private Integer sendConfimed;

    @SerializedName("QuestNo")
    private Integer questNo;

    @SerializedName("QuestText")
    private String questText;

    public EmpBatchPost(Integer action, String empNos, String dateOnline, String dateDeadtime, Integer sendConfimed, Integer questNo, String questText) {
        this.Action = action;
        this.EmpNos = empNos;
        this.DateOnline = dateOnline;
        this.DateDeadline = dateDeadtime;
        this.sendConfimed = sendConfimed;
        this.questNo = questNo;
        this.questText = questText;
    }

    /**
     * Same as the full constructor without a question, so questNo and questText stay null. The
     * online date comes before the deadline, the same order as the other constructor.
     */
    public EmpBatchPost(int action, String mPNoList, String dateOnline, String dateDeadline, Integer sendConfimed) {
        this.Action =  action;
        this.EmpNos =  mPNoList;
        this.DateDeadline = dateDeadline;
        this.DateOnline = dateOnline;
        this.sendConfimed = sendConfimed;
    }
}
