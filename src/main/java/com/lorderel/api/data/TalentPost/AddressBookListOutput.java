/*
 * Reply that carries a list of ContactListData entries beside the status fields. The list starts
 * empty and is returned live.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ContactListData;
import java.util.ArrayList;

public class AddressBookListOutput extends BaseOutput {
    private ArrayList<ContactListData> ContactList = new ArrayList<>();

    public ArrayList<ContactListData> getContactList() {
        return ContactList;
    }
}
