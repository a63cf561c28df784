/*
 * Reply that carries a list of ScheduleLog entries beside the status fields. The list starts
 * empty, not null.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import java.util.ArrayList;

public class VipScheduleLogOutput extends BaseOutput {
    private ArrayList<ScheduleLog> ScheduleLogList = new ArrayList<>();

    public ArrayList<ScheduleLog> getScheduleLogList() {
        return ScheduleLogList;
    }
}
