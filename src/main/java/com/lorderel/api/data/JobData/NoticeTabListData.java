/*
 * Groups the lists behind several notice tabs of one response: deliveries, declarations, company
 * mails, subscriptions and viewed companies. Gson fills each list from a named JSON array. No
 * constructor initializes them, so any list whose key is absent reads null.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticeTabListData  extends ExtensionData implements Serializable{

    @SerializedName("DeliverList")
    private ArrayList<DeliverData> deliverList;

    @SerializedName("DeclareList")
    private ArrayList<SystemActData> declareList;

    @SerializedName("MailList")
    private ArrayList<CompanyMailData> mailList;

    /**
     * Key and field names differ here. "SubscribedList" fills SubscribeList, and "ViewedList"
     * below fills collectCompanyData, so a rename must keep these annotation strings.
     */
    @SerializedName("SubscribedList")
    private ArrayList<SubscribeData> SubscribeList;

    @SerializedName("ViewedList")
    private ArrayList<CollectCompanyData> collectCompanyData;

    public ArrayList<CollectCompanyData> getCollectCompanyData() {
        return collectCompanyData;
    }

    public ArrayList<DeliverData> getDeliverList() {
        return deliverList;
    }

    public ArrayList<SystemActData> getDeclareList() {
        return declareList;
    }

    public ArrayList<CompanyMailData> getMailList() {
        return mailList;
    }

    public ArrayList<SubscribeData> getSubscribeList() {
        return SubscribeList;
    }

}
