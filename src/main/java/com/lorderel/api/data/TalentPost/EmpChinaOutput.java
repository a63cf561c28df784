/*
 * Response with a list of Recruits strings and a list of CityNo integers. The setters replace the
 * list references, and the getters return those same lists, not copies.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class EmpChinaOutput extends BaseOutput {
    private ArrayList<String> Recruits;
    private ArrayList<Integer> CityNo;

    public ArrayList<Integer> getCityNo() {
        return CityNo;
    }

    public ArrayList<String> getRecruits() {
        return Recruits;
    }

    public void setCityNo(ArrayList<Integer> cityNo) {
        CityNo = cityNo;
    }

    public void setRecruits(ArrayList<String> recruits) {
        Recruits = recruits;
    }
}
