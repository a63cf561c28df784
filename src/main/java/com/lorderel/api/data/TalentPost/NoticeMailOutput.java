package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.NoticeMailReceiver;
import java.util.ArrayList;

public class NoticeMailOutput extends BaseOutput {
    private ArrayList<NoticeMailReceiver> NoticeMails = new ArrayList<>();

    public ArrayList<NoticeMailReceiver> getNoticeMails() {
        return NoticeMails;
    }

    public void setNoticeMails(ArrayList<NoticeMailReceiver> noticeMails) {
        this.NoticeMails = noticeMails;
    }
}
