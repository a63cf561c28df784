/*
 * Holds one memo's number, title and content, each readable and replaceable through a getter and
 * setter pair.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MemoData extends ExtensionData implements Serializable {

    private String MemoNo;
    private String MemoTitle;
    private String MemoContent;

    /**
     * Every field starts at "", so a memo built in code, or parsed from JSON that lacks a key,
     * returns "" rather than null.
     */
    public MemoData() {
        this.MemoNo = "";
        this.MemoTitle = "";
        this.MemoContent = "";
    }

    public String getMemoContent() {
        return MemoContent;
    }

    public String getMemoNo() {
        return MemoNo;
    }

    public String getMemoTitle() {
        return MemoTitle;
    }

    public void setMemoContent(String memoContent) {
        this.MemoContent = memoContent;
    }

    public void setMemoNo(String memoNo) {
        this.MemoNo = memoNo;
    }

    public void setMemoTitle(String memoTitle) {
        this.MemoTitle = memoTitle;
    }

}
