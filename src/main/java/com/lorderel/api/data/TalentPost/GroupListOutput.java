/*
 * Holds the group list returned by the server, which Gson reads from the "GroupLists" key
 * alongside whatever BaseOutput carries.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;
import com.lorderel.api.data.TalentData.GroupData;

import java.util.ArrayList;

public class GroupListOutput extends BaseOutput{
    @SerializedName(value = "GroupLists")
    private ArrayList<GroupData> groupListItemList;

    public ArrayList<GroupData> getGroupDataList() {
        return groupListItemList;
    }

}
