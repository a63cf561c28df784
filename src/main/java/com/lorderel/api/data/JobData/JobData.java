/*
 * Holds one job listing as parsed from JSON with Gson, where each @SerializedName ties a field to
 * a response key. Beside those fields it keeps local screen state, such as the read, selected,
 * collected and delivered flags, which carry no annotation. Callers use plain getters and setters
 * that never copy, check or convert a value, so a list passed in or handed out is shared with this
 * object. It is Serializable together with its nested Email type, so a listing and its e-mail
 * entries can be written out by Java serialization together.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JobData extends ExtensionData implements Serializable{
	
	/**
	 * Type, the coordinates, the collect and deliver times and Matter start as empty strings, so
	 * their getters return "" when the key is missing; fields with no initializer stay null.
	 */
	@SerializedName("Type")
	private String typeName = "";
	
	/**
	 * Coordinates are kept as the strings received, and getXPoint and getxPoint both return this
	 * same field, as the matching getters do for yPoint.
	 */
	@SerializedName("Xpoint")
	private String xPoint = "";// 座標
	
	@SerializedName("Ypoint")
	private String yPoint = "";// 座標
	
	@SerializedName("PostTime")
	private String postTime;// 發布時間
	
	@SerializedName("PositionID")
	private String positionID;// 職缺ID
	
	@SerializedName("Position")
	private String position;// 職缺
	
	@SerializedName("CompanyName")
	private String companyName;// 公司名稱
	
	@SerializedName("Salary")
	private String salary;// 薪資
	
	@SerializedName("Experience")
	private String Experience;// 學歷經歷
	
	@SerializedName("Grade")
	private String Grade;
	
	@SerializedName("District")
	private String district;// 地區
	
	/**
	 * Stored as an int rather than a boolean, so any number the response sends is kept and
	 * returned unchanged.
	 */
	@SerializedName("Rinitiative")
	private int   isRinitiative;// 徵才主動性
	
	/**
	 * Each element is an Email object filled from its own "Email" key, so the JSON value is a list
	 * of objects, not plain strings.
	 */
	@SerializedName("Email")
	private ArrayList<Email> emailList;// E-mail
	
	@SerializedName("mailtime")
	private ArrayList<String> mailtime;// E-mail寄發時間
	
	@SerializedName("CollectTime")
	private String collectTime = "";// 收藏時間
	
	@SerializedName("DeliverTime")
	private String deliverTime = "";// 投遞時間
	
	/**
	 * Both validity flags start true, so a listing whose JSON leaves out Valid or CompanyStatus
	 * reads as valid.
	 */
	@SerializedName("Valid")
	private boolean isJobValid = true;// 職缺(true 有效 / false 無效)
	
	@SerializedName("CompanyStatus")
	private boolean isCompanyValid = true;// 公司狀態(true 有效 / false 無效)
	
	@SerializedName("Top")
	private boolean isTop;// 是否置頂
	
	@SerializedName("TotalCount")
	private int totalCount = 0;
	
	@SerializedName("CompanyID")
	private String companyID;
	
	@SerializedName("Remind")
	private boolean isRemind;
	
	/**
	 * Matter text from the response; the boolean isMatter below is a separate flag, and the two
	 * setMatter overloads choose between them by argument type.
	 */
	@SerializedName("Matter")
	private String Matter = "";
	
	@SerializedName("Dutys")
	private String Dutys;// 職缺描述
	
	@SerializedName("CompanyLogo")
	private String companyLogo;// 公司Logo
	
	@SerializedName("RecruitFlag")
	private boolean RecruitFlag = false;// 招募中
	
	@SerializedName("CompanyTradeID")
	private String companyTradeID;
	
	private boolean isMatter = false;
	
	private long readDate;
	private boolean isDeliver = false;// 已投遞
	private boolean isSelected = false;// 多選狀態
	private boolean isRead = false;// 已讀
	private boolean isCollected = false;// 已收藏
	private boolean isComeFromSearch = false;// 是否為搜尋的結果
	
	/**
	 * Gson can build instances through this no-arg constructor, so the field initializers, such as
	 * the empty strings and true validity flags, stay in place for keys the JSON omits.
	 */
	public JobData() {

	}
	
	/**
	 * setMatter(true) sets the isMatter flag, while setMatter("...") sets the Matter text.
	 */
	public void setMatter(boolean isMatter){
		this.isMatter = isMatter;
	}

	/**
	 * A Boolean argument selects this overload over setRead(boolean); the value unboxes on
	 * assignment, so passing null throws NullPointerException.
	 */
	public void setRead(Boolean Read){
		isRead = Read;
	}
	
	/**
	 * Like setRead(Boolean), a null argument here throws on unboxing.
	 */
	public void setSelected(Boolean Selected){
		isSelected = Selected;
	}
	
	public void setMatter(String Matter){
		this.Matter = Matter;
	}

	public void setRead(boolean Read){
		this.isRead = Read;
	}

	public void setSelected(boolean Selected){
		this.isSelected = Selected;
	}
	
	/**
	 * Sets only the position ID; every other field keeps its initializer or null.
	 */
	public JobData(String positionID) {
		this.positionID = positionID;
	}

	public String getCollectTime() {
		return collectTime;
	}

	public String getCompanyID() {
		return companyID;
	}

	public String getCompanyLogo() {
		return companyLogo;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyTradeID() {
		return companyTradeID;
	}

	public String getDeliverTime() {
		return deliverTime;
	}

	public String getDistrict() {
		return district;
	}
	
	public String getDutys() {
		return Dutys;
	}
	
	/**
	 * Returns the stored list itself, null until set or parsed, so changes the caller makes show
	 * up in this object.
	 */
	public ArrayList<Email> getEmailList() {
		return emailList;
	}

	public String getExperience() {
		return this.Experience;
	}
	
	public String getGrade() {
		return this.Grade;
	}
	
	public int getIsRinitiative(){
		return this.isRinitiative;
	}
	
	public ArrayList<String> getMailtime() {
		return mailtime;
	}
	
	public String getMatter() {
		return Matter;
	}

	public String getPosition() {
		return position;
	}

	public String getPositionID() {
		return positionID;
	}

	public String getPostTime() {
		return postTime;
	}

	public long getReadDate(){
		return this.readDate;
	}
	
	public String getSalary() {
		return salary;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getXPoint() {
		return xPoint;
	}
	
	public String getYPoint() {
		return yPoint;
	}
	public String getxPoint() {
		return xPoint;
	}
	public String getyPoint() {
		return yPoint;
	}
	public boolean isCollected() {
		return isCollected;
	}
	
	public boolean isComeFromSearch() {
		return isComeFromSearch;
	}

	public boolean isCompanyValid() {
		return isCompanyValid;
	}

	public boolean isDeliver() {
		return isDeliver;
	}

	public boolean isJobValid() {
		return isJobValid;
	}

	public boolean isMatter(){
		return isMatter;
	}
	
	public boolean isRead(){
		return this.isRead;
	}
	
	public boolean isRecruitFlag() {
		return this.RecruitFlag;
	}
	
	public boolean isRemind(){
		return isRemind;
	}
	
	public boolean isSelected(){
		return this.isSelected;
	}
	
	public boolean isTop() {
		return isTop;
	}

	public void setCollectTime(String collectTime) {
		this.collectTime = collectTime;
	}

	public void setCollected(boolean isCollected) {
		this.isCollected = isCollected;
	}
	
	public void setComeFromSearch(boolean isComeFromSearch) {
		this.isComeFromSearch = isComeFromSearch;
	}
	
	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public void setCompanyLogo(String companyLogo) {
		this.companyLogo = companyLogo;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	public void setCompanyTradeID(String companyTradeID) {
		this.companyTradeID = companyTradeID;
	}

	public void setCompanyValid(boolean isCompanyValid) {
		this.isCompanyValid = isCompanyValid;
	}

	public void setDeliver(boolean isDeliver) {
		this.isDeliver = isDeliver;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	public void setDistrict(String district) {
		this.district = district;
	}
	
	public void setDutys(String Dutys) {
		this.Dutys = Dutys;
	}
	
	public void setEmailList(ArrayList<Email> emailList) {
		this.emailList = emailList;
	}
	
	public void setExperience(String Experience) {
		this.Experience = Experience;
	}
	
	public void setGrade(String Grade) {
		this.Grade = Grade;
	}
	
	public void setIsRinitiative(int isRinitiative){
		this.isRinitiative = isRinitiative;
	}
	
	public void setJobValid(boolean isValid) {
		isJobValid = isValid;
	}

	public void setMailtime(ArrayList<String> mailtime) {
		this.mailtime = mailtime;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setPositionID(String positionID) {
		this.positionID = positionID;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public void setReadDate(long readDate){
		this.readDate = readDate;
	}
	
	public void setRecruitFlag(boolean RecruitFlag) {
		this.RecruitFlag = RecruitFlag;
	}
	
	public void setRemind(boolean isRemind){
		this.isRemind = isRemind;
	}
	
	public void setSalary(String salary) {
		this.salary = salary;
	}

	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
	public void setxPoint(String xPoint) {
		this.xPoint = xPoint;
	}
	
	public void setyPoint(String yPoint) {
		this.yPoint = yPoint;
	}
	
	/*E-mail*/
	public static class Email implements Serializable {

		/**
		 * The single field is filled from the "Email" key of each list element and has no setter,
		 * so it gets its value when an element is deserialized.
		 */
		@SerializedName("Email")
		private String address;

		public String getAddress() {
			return address;
		}
	}
}
