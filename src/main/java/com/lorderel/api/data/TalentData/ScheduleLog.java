/*
 * Holds one schedule log record parsed from JSON: action status, number, set and run times, mail
 * value, operator name and IP, and a VIP value. After parsing, only the selection flag can change,
 * through setSelected.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//排程
public class ScheduleLog implements Serializable {

    @SerializedName("Status")
    private int actionStatus; // 0: 取存 , 1: 取消
    @SerializedName("SchNo")
    private int no;
    @SerializedName("Datein")
    private String setDate; //格式 yyyy/MM/dd HH:mm:ss
    @SerializedName("runDate")
    private String runDate;
    /**
     * SendMail and VIPOpen arrive as strings, not numbers, so callers compare them as text.
     */
    @SerializedName("SendMail")
    private String mustSendMailStatus;
    @SerializedName("uIP")
    private String operatorIP;
    @SerializedName("uName")
    private String operatorName;
    @SerializedName("VIPOpen")
    private String vipEnabledAction;

    /**自訂**/
    private boolean isSelected = false;


    public int getActionStatus() {
        return actionStatus;
    }

    public String getMustSendMailStatus() {
        return mustSendMailStatus;
    }

    public int getNo() {
        return no;
    }

    public String getOperatorIP() {
        return operatorIP;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getRunDate() {
        return runDate;
    }

    public String getSetDate() {
        return setDate;
    }

    public String getVipEnabledAction() {
        return vipEnabledAction;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Selection is local state with no SerializedName. It starts false and changes only through
     * this setter.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
