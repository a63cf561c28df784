/*
 * Reply that carries a list of VisitEmpInfo entries beside the status fields. The list starts
 * empty.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import java.util.ArrayList;

public class VisitEmpOutput extends BaseOutput {
    private ArrayList<VisitEmpInfo> VisitEmpList = new ArrayList<>();

    public ArrayList<VisitEmpInfo> getVisitEmpList() {
        return VisitEmpList;
    }
}
