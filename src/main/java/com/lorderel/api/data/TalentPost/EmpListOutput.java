/*
 * Response with a total count and a list of EmpInfo entries. The count starts at 0, and the list
 * stays null when the response leaves it out.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class EmpListOutput extends BaseOutput {
    private int TotalCnt = 0;
    private ArrayList<EmpInfo> EmpLists;

    public ArrayList<EmpInfo> getEmpLists() {
        return EmpLists;
    }

    public int getTotalCnt() {
        return TotalCnt;
    }
}
