/*
 * Extends BaseOutput with one MailSampleData, which has no initializer and so stays null until
 * filled.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MailSampleData;

public class LoadMailSampleOutput extends BaseOutput {
    private MailSampleData MailSample;

    public MailSampleData getMailSample() {
        return MailSample;
    }
}
