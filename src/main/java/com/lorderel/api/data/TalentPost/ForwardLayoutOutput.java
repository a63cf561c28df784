/*
 * Extends BaseOutput with a ResumeType string array; it has no initializer, so it is null until
 * filled.
 */
package com.lorderel.api.data.TalentPost;

public class ForwardLayoutOutput extends BaseOutput {
    private String[] ResumeType;

    public String[] getResumeType() {
        return ResumeType;
    }
}
