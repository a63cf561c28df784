/*
 * Reply that carries a list of AccountData entries beside the status fields. The list starts
 * empty, and the getter returns it live.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.AccountData;
import java.util.ArrayList;

public class AccountListOutput extends BaseOutput {
    private ArrayList<AccountData> AccountDataList = new ArrayList<>();

    public ArrayList<AccountData> getAccountDataList() {
        return AccountDataList;
    }
}
