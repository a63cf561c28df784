/*
 * Reply that carries a list of ActiveEmp entries, named ActiveEmpLists, beside the status fields.
 * The list starts empty.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ActiveEmp;
import java.util.ArrayList;

public class ActiveEmpOutput extends BaseOutput {
    private ArrayList<ActiveEmp> ActiveEmpLists = new ArrayList<>();

    public ArrayList<ActiveEmp> getActiveEmpLists() {
        return ActiveEmpLists;
    }
}
