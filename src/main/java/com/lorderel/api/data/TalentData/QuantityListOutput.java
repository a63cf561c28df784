/*
 * Reply that adds one int count, InComingCnt, to BaseOutput's status and message. The count reads
 * 0 until it is filled.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class QuantityListOutput extends BaseOutput {
    private int InComingCnt;

    public int getInComingCnt() {
        return InComingCnt;
    }
}
