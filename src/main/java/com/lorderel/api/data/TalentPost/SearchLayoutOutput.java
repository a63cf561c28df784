/*
 * Holds CharAgeDatas, PartTimes and WorkStudys lists, each starting empty. It does not extend
 * BaseOutput, so it carries only these three lists.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.CharAgeData;
import java.util.ArrayList;

public class SearchLayoutOutput {
    private ArrayList<CharAgeData> CharAgeDatas = new ArrayList<>();
    private ArrayList<String> PartTimes = new ArrayList<>();
    private ArrayList<String> WorkStudys = new ArrayList<>();

    public ArrayList<CharAgeData> getCharAgeDatas() {
        return CharAgeDatas;
    }

    public ArrayList<String> getPartTimes() {
        return PartTimes;
    }

    public ArrayList<String> getWorkStudys() {
        return WorkStudys;
    }
}
