/*
 * Gson model for a status reply. The JSON keys Status, Transaction, vCount and Deliver fill
 * renamed fields, and Message fills the field of that name under the Gson naming policy in use.
 * The constructor sets the string fields to "", so any of them the reply leaves untouched read as
 * "" instead of null.
 */
package com.lorderel.api.data.JobData;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusResult extends ExtensionData implements Serializable {

    @SerializedName("Status")
    private String status;
    private String Message;
    @SerializedName("Transaction")
    private String returnResumeNo;
    @SerializedName("vCount")
    private int unreadMailCount;
    @SerializedName("Deliver")
    private String DeliverResult;

    private CompeteAnalysisData Data;

    public StatusResult() {
        super();
        this.status = "";
        this.Message = "";
        this.DeliverResult = "";
        this.returnResumeNo = "";
    }

    public String getDeliverResult() {
        return DeliverResult;
    }

    public String getMessage() {
        return Message;
    }

    public String getReturnResumeNo() {
        return returnResumeNo;
    }

    public String getStatus() {
        return status;
    }

    public int getUnreadMailCount() {
        return unreadMailCount;
    }

    /**
     * True only when status equals "true" ignoring case, so "TRUE" gives true while "1", "" or
     * null give false; the isEmpty check keeps a null status from being dereferenced.
     */
    public boolean isStatusSuccess() {
        return (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("true"));
    }
}
