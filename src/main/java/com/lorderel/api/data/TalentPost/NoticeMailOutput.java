package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;
import com.lorderel.api.data.TalentData.NoticeMailReceiver;
import java.util.ArrayList;

public class NoticeMailOutput extends BaseOutput {
    /** Under CheckMailOutput's key: the send page reads this reply, kept as JSON by HomeActivity (A03), as a CheckMailOutput. */
    @SerializedName("NoticeMailUser")
    private ArrayList<NoticeMailReceiver> NoticeMails = new ArrayList<>();

    public ArrayList<NoticeMailReceiver> getNoticeMails() {
        return NoticeMails;
    }

    public void setNoticeMails(ArrayList<NoticeMailReceiver> noticeMails) {
        this.NoticeMails = noticeMails;
    }
}
