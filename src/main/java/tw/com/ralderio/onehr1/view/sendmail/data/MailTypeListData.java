/*
 * Wraps one list of Value entries, which stays null until setMailTypeList stores one.
 */
package tw.com.ralderio.onehr1.view.sendmail.data;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.data.Value;

public class MailTypeListData {
    private ArrayList<Value> mailTypeList;

    public MailTypeListData() {
    }

    public ArrayList<Value> getMailTypeList() {
        return mailTypeList;
    }

    public void setMailTypeList(ArrayList<Value> mailTypeList) {
        this.mailTypeList = mailTypeList;
    }
}
