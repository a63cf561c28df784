/*
 * A mail type: its int code and name, plus a sample subject and sample content, all getter-only
 * with no setters.
 */
package com.lorderel.api.data.TalentData;

public class MailTypeData {
    private int MailType;
    private String MailTypeName;
    private String SampleSubject;
    private String SampleContent;

    public int getMailType() {
        return MailType;
    }

    public String getMailTypeName() {
        return MailTypeName;
    }

    public String getSampleSubject() {
        return SampleSubject;
    }

    public String getSampleContent() {
        return SampleContent;
    }
}
