/*
 * Extends BaseOutput with a confirm text, a description and two string arrays, BlackKind and
 * BlackOpt; all are getter-only, and the arrays are returned directly, not copied.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class ComplainOptionOutput extends BaseOutput {
    private String BlackConfirm;
    private String BlackDescription;
    private String[] BlackKind;
    private String[] BlackOpt;

    public String getBlackConfirm() {
        return BlackConfirm;
    }

    public String getBlackDescription() {
        return BlackDescription;
    }

    public String[] getBlackKind() {
        return BlackKind;
    }

    public String[] getBlackOpt() {
        return BlackOpt;
    }
}
