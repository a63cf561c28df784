/*
 * Extends BaseOutput with a list of MailSampleData that starts empty, so a fresh instance returns
 * an empty list.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MailSampleData;
import java.util.ArrayList;

public class MailSampleOutput extends BaseOutput {
    private ArrayList<MailSampleData> MailSampleDatas = new ArrayList<>();

    public ArrayList<MailSampleData> getMailSampleDatas() {
        return MailSampleDatas;
    }
}
