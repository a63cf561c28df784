/*
 * Extends BaseOutput with a MailTypeDatas list and an InsertTag list of strings; both start as
 * empty lists, so a fresh instance returns empty lists rather than null.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MailTypeData;
import java.util.ArrayList;

public class MailSampleLayoutOutput extends BaseOutput {
    private ArrayList<MailTypeData> MailTypeDatas = new ArrayList<>();
    private ArrayList<String> InsertTag = new ArrayList<>();

    public ArrayList<String> getInsertTag() {
        return InsertTag;
    }

    public ArrayList<MailTypeData> getMailTypeDatas() {
        return MailTypeDatas;
    }
}
