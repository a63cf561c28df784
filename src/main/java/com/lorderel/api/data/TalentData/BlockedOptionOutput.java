/*
 * Extends BaseOutput with a block description, a limit held as a string and an array of option
 * strings; the getter returns the array itself, not a copy.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class BlockedOptionOutput extends BaseOutput {
    private String BlockDescription;
    private String BlockLimit;
    private String[] BlockOpt;

    public String getBlockDescription() {
        return BlockDescription;
    }

    public String getBlockLimit() {
        return BlockLimit;
    }

    public String[] getBlockOpt() {
        return BlockOpt;
    }
}
