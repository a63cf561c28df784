/*
 * Extends BaseOutput with three dates kept as raw strings, so any parsing or formatting is left to
 * the caller.
 */
package com.lorderel.api.data.TalentPost;

public class VipStatusOutput extends BaseOutput {
    private String NextVipDate;
    private String PublishedDate;
    private String RetentionDate;

    public String getNextVipDate() {
        return NextVipDate;
    }

    public String getPublishedDate() {
        return PublishedDate;
    }

    public String getRetentionDate() {
        return RetentionDate;
    }
}
