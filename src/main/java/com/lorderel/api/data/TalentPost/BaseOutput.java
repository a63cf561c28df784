package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Superclass of every API_HR reply. The wire keys are "IsSuccess" and "Msg"; payload fields sit
 * beside them at the top level. IsSuccess: 1 or 2 success, 0 failure (Msg is shown), -1 or -2
 * session ended, -3 other error.
 */
public class BaseOutput implements Serializable {
    @SerializedName("IsSuccess")
    private int isSuccess;
    @SerializedName("Msg")
    private String msg;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
