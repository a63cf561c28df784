/*
 * One reply to a contact mail: its number, message, date, read flag and attachments. The
 * capitalized fields match JSON keys by name, and attachments come from the rAttach key. It only
 * exposes getters.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 聯絡郵件回覆之回覆內容
 */
public class ReplyInfo implements Serializable {
    private int ReplyNo;
    private String ReplyMsg;
    private String ReplyDate;
    private int Readed;
    @SerializedName("rAttach")
    private ArrayList<FileData> rAttach;

    public int getReaded() {
        return Readed;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public String getReplyMsg() {
        return ReplyMsg;
    }

    public int getReplyNo() {
        return ReplyNo;
    }

    public ArrayList<FileData> getrAttach() {
        return rAttach;
    }
}
