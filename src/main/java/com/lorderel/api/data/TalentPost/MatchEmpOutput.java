/*
 * Extends BaseOutput with a MatchEmps list of MatchEmpInfo, starting as an empty list rather than
 * null.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.MatchEmpInfo;
import java.util.ArrayList;

public class MatchEmpOutput extends BaseOutput {
    private ArrayList<MatchEmpInfo> MatchEmps = new ArrayList<>();

    public ArrayList<MatchEmpInfo> getMatchEmps() {
        return MatchEmps;
    }
}
