/*
 * Read-only holder of two int values, Day30Send and IsSend, plus one MailReceiverData record.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

public class NoticeMailReceiver {
    private int Day30Send;
    private int IsSend;
    /**
     * Gson fills this field from the "ToUser" key, not from a key named after the field.
     */
    @SerializedName("ToUser")
    private MailReceiverData ReceiverData;

    public int getDay30Send() {
        return Day30Send;
    }

    public int getIsSend() {
        return IsSend;
    }

    public MailReceiverData getReceiverData() {
        return ReceiverData;
    }
}
