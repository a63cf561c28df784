/*
 * Extends BaseOutput with two strings, PreCode and VerifyNo, which have getters but no setters
 * here.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class AccountVerifyOutput extends BaseOutput {
    private String PreCode;
    private String VerifyNo;

    public String getPreCode() {
        return PreCode;
    }

    public String getVerifyNo() {
        return VerifyNo;
    }
}
