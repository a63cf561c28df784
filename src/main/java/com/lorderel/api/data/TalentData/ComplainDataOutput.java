/*
 * Extends BaseOutput with a ComplainData list that starts empty, so a new instance returns a list,
 * not null.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import java.util.ArrayList;

public class ComplainDataOutput extends BaseOutput {
    private ArrayList<ComplainData> ComplainDatas = new ArrayList<>();

    public ArrayList<ComplainData> getComplainDatas() {
        return ComplainDatas;
    }
}
