/*
 * A plain holder with one getter and one setter per field and no other logic. Whatever builds it
 * sets each field separately, so a field never set keeps its Java default: 0 for the int and long
 * fields, and null for the String and Object fields.
 */
package com.lorderel.function.connect;

/**
 * The outcome of one HttpConnect request, handed to ConnectListener.onResult. rtnCode is the HTTP
 * status, or 0 (I/O error), -1 (timeout), -3 (reply not parsed); rtnData is the parsed reply.
 */
public class ResultHttpData {
    /**
     * This stays 0 until setRtnCode is called. Because 0 is also the I/O-error code, an object
     * that was never filled in reads as an I/O failure.
     */
    private int rtnCode;
    /**
     * This is typed as Object, so callers must cast it to the type the reply parser produced. It
     * is null when nothing was set.
     */
    private Object rtnData;
    private String rtnDataString;
    private int tag;
    private int type;
    private int action;
    private String actionName;
    /**
     * This is a long, unlike the int fields, and it is 0 when never set.
     */
    private long respTime;
    private String jsonString;

    public int getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode = rtnCode;
    }

    public Object getRtnData() {
        return rtnData;
    }

    public void setRtnData(Object rtnData) {
        this.rtnData = rtnData;
    }

    public String getRtnDataString() {
        return rtnDataString;
    }

    public void setRtnDataString(String rtnDataString) {
        this.rtnDataString = rtnDataString;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public long getRespTime() {
        return respTime;
    }

    public void setRespTime(long respTime) {
        this.respTime = respTime;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
}
