/*
 * Holds one mail record about a job position, with its IDs, company, position, receive time and
 * status strings, as parsed from JSON with Gson. Annotated fields map keys such as MailID and
 * Status, while the interview and contact fields match keys spelled like their own names. A local
 * isSelected flag keeps selection state, and a static helper turns any object back into JSON.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JobMailData extends ExtensionData implements Serializable {
	
	@SerializedName("MailID")
	private String mailId = "";
	
	@SerializedName("CompanyID")
	private String companyId = "";
	
	@SerializedName("CompanyName")
	private String companyName = "";
	
	@SerializedName("CompanyLogo")
	private String companyLogoUrl = "";
	
	@SerializedName("PositionID")
	private String positionId = "";
	
	@SerializedName("Position")
	private String position = "";
	
	/**
	 * Kept as the raw string from the response. getViewedStatus converts it with
	 * Boolean.parseBoolean, so only "true" in any letter case gives true; "", null, "1" or "yes"
	 * give false. setViewedStatus takes the string form.
	 */
	@SerializedName("Viewed")
	private String viewedStatus = "";// true : 已觀看 / false : 未觀看
	
	@SerializedName("MailTime")
	private String receivedMailTime = "";
	
	@SerializedName("Status")
	private String mailStatus = "";
	
	@SerializedName("Mailtype")
	private String mailType = "";
	
	/**
	 * Both status flags start false, so a missing key reads as false.
	 */
	@SerializedName("CompanyStatus")
	private boolean isCompanyStatus = false;// 公司狀態
	
	@SerializedName("PositionStatus")
	private boolean isPositionStatus = false;// 職缺狀態
	
	private boolean isSelected = false;// 已選
	
	private String InterviewID = "";// 面試邀約ID
	
	private String InterviewTime = "";// 面試邀約時間
	
	private String ContactMobile = "";// 聯絡人手機
	
	private String ContactTel = "";// 聯絡人電話
	
	/**
	 * A static helper, not an override of Object.toString, so an instance's own toString() stays
	 * the default. It builds a new Gson on each call and returns the JSON of whatever object is
	 * passed. For a JobMailData that means the annotated key names plus isSelected and the other
	 * unannotated fields under their Java names.
	 */
	public static String toString(Object data) {
		Gson googleJson = new Gson(); 
		return googleJson.toJson(data);
	}
	
	public String getCompanyId() {
		return companyId;
	}
	
	/**
	 * companyLogoUrl has a getter but no setter, so it changes only when the object is
	 * deserialized.
	 */
	public String getCompanyLogoUrl() {
		return companyLogoUrl;
	}

	public String getCompanyName() {
		return companyName;
	}
	
	public String getContactMobile() {
		return ContactMobile;
	}
	
	public String getContactTel() {
		return ContactTel;
	}
	
	public String getInterviewID() {
		return InterviewID;
	}
	
	public String getInterviewTime() {
		return InterviewTime;
	}
	
	public String getMailId() {
		return mailId;	
	}
	
	public String getMailStatus() {
		return mailStatus;
	}
	
	public String getMailType() {
		return mailType;
	}
	
	public String getPosition() {
		return position;
	}
	
	public String getPositionId() {
		return positionId;
	}
	
	public String getReceivedMailTime() {
		return receivedMailTime;
	}
	
	public boolean getViewedStatus() {
		return Boolean.parseBoolean(viewedStatus);
	}
	
	public boolean isCompanyStatus() {
		return this.isCompanyStatus;
	}
	
	public boolean isPositionStatus() {
		return this.isPositionStatus;
	}
	
	public boolean isSelected() {
		return isSelected;
	}
	
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	public void setCompanyStatus(boolean isCompanyStatus) {
		this.isCompanyStatus = isCompanyStatus;
	}
	
	public void setContactMobile(String ContactMobile) {
		this.ContactMobile = ContactMobile;
	}
	
	public void setContactTel(String ContactTel) {
		this.ContactTel = ContactTel;
	}
	
	public void setInterviewID(String InterviewID) {
		this.InterviewID = InterviewID;
	}
	
	public void setInterviewTime(String InterviewTime) {
		this.InterviewTime = InterviewTime;
	}
	
	public void setMailId(String mailId) {
		this.mailId = mailId;
	}
	
	public void setMailStatus(String mailStatus) {
		this.mailStatus = mailStatus;
	}
	
	public void setMailType(String mailType) {
		this.mailType = mailType;
	}
	
	public void setPosition(String position) {
		this.position = position;
	}
	
	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}
	
	public void setPositionStatus(boolean isPositionStatus) {
		this.isPositionStatus = isPositionStatus;
	}
	
	public void setReceivedMailTime(String receivedMailTime) {
		this.receivedMailTime = receivedMailTime;
	}
	
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	public void setViewedStatus(String viewedStatus) {
		this.viewedStatus = viewedStatus;
	}
}
