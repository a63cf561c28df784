/*
 * Reply that carries a list of DutySample entries beside the status fields. The list starts empty,
 * not null.
 */
package com.lorderel.api.data.TalentData.job;

import com.lorderel.api.data.TalentPost.BaseOutput;
import java.util.ArrayList;

public class DutySampleOutput extends BaseOutput {
    private ArrayList<DutySample> DutySampleList = new ArrayList<>();

    public ArrayList<DutySample> getDutySampleList() {
        return DutySampleList;
    }
}
