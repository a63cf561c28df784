/*
 * Response whose single list is read from the JSON key "AiMatchEmps" into the field MatchEmps,
 * because SerializedName maps the key to the field.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MatchEmpInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AiMatchInfoOutput extends BaseOutput {

    @SerializedName("AiMatchEmps")
    private ArrayList<MatchEmpInfo> MatchEmps;

    public ArrayList<MatchEmpInfo> getMatchEmps() {
        return MatchEmps;
    }
}
