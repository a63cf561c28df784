/*
 * Extends BaseOutput with a BlockedData list that starts empty, so a newly constructed instance
 * returns a list, not null.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import java.util.ArrayList;

public class BlockedDataOutut extends BaseOutput {
    private ArrayList<BlockedData> BlockedDatas = new ArrayList<>();

    public ArrayList<BlockedData> getBlockedDatas() {
        return BlockedDatas;
    }
}
