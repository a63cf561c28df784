/*
 * Collects a contact form: app and device version strings, the contact's name, email and
 * telephone, the question text and its kind, plus two integer numbers. Every field has its own
 * setter and the class has no getters, so nothing set here can be read back through it.
 */
package com.lorderel.api.data.TalentPost;

public class ContactUsPost {
    private String APPVer;
    private String ContactName;
    private String DeviceType;
    private String DeviceVer;
    private String EMail;
    /**
     * OrganNo and oUserNo are ints, so an unset value stays 0 rather than null, unlike the String
     * fields.
     */
    private int OrganNo;
    private String Quest;
    private String QuestKind;
    private String Tel;
    private int oUserNo;

    public void setAPPVer(String aPPVer) {
        this.APPVer = aPPVer;
    }

    public void setContactName(String contactName) {
        this.ContactName = contactName;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }

    public void setDeviceVer(String deviceVer) {
        this.DeviceVer = deviceVer;
    }

    public void setEMail(String eMail) {
        this.EMail = eMail;
    }

    public void setOrganNo(int organNo) {
        this.OrganNo = organNo;
    }

    public void setQuest(String quest) {
        this.Quest = quest;
    }

    public void setQuestKind(String questKind) {
        this.QuestKind = questKind;
    }

    public void setTel(String tel) {
        this.Tel = tel;
    }

    public void setoUserNo(int oUserNo) {
        this.oUserNo = oUserNo;
    }
}
