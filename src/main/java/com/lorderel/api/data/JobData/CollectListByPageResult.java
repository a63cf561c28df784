/*
 * Models one collected position in a paged list response, parsed by Gson through the
 * @SerializedName keys: identifiers, company and salary text, point strings and status flags.
 * Unlike the company list entry, every parsed field here also has a setter, so callers can build
 * or patch entries by hand. Three unannotated booleans hold multi-apply, read and selection state.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectListByPageResult extends ExtensionData implements Serializable {
	
	@SerializedName("PositionID")
	private String PositionID;
	@SerializedName("CompanyName")
	private String CompanyName;
	@SerializedName("CollectTime")
	private String CollectTime;
	@SerializedName("UpdateTime")
	private String UpdateTime;
	@SerializedName("Valid")
	private boolean Valid;
	@SerializedName("Salary")
	private String Salary;
	@SerializedName("Position")
	private String Position;
	@SerializedName("Xpoint")
	private String Xpoint;
	@SerializedName("Rinitiative")
	private String Rinitiative;
	@SerializedName("CompanyStatus")
	private boolean CompanyStatus;
	@SerializedName("Top")
	private boolean Top;
	@SerializedName("Ypoint")
	private String Ypoint;
	/**
	 * Gson reads this from a JSON key literally named "Xpoint,Ypoint", comma included. It is a
	 * string separate from Xpoint and Ypoint, and nothing here combines or splits them.
	 */
	@SerializedName("Xpoint,Ypoint")
	private String Xpoint_Ypoint;
	@SerializedName("Remind")
	private boolean Remind;
	@SerializedName("District")
	private String District;
	@SerializedName("CompanyLogo")
	private String CompanyLogo;
	@SerializedName("JobDeliver")
	private boolean JobDeliver;
	private boolean isMultiApply;
	private boolean Read;
	private boolean Select;
	
	public String getCollectTime() {
		return CollectTime;
	}
	
	public String getCompanyLogo() {
		return CompanyLogo;
	}
	
	public String getCompanyName() {
		return CompanyName;
	}
	
	public String getDistrict() {
		return District;
	}
	
	public String getPosition() {
		return Position;
	}
	
	public String getPositionID() {
		return PositionID;
	}
	
	public String getRinitiative() {
		return Rinitiative;
	}
	
	public String getSalary() {
		return Salary;
	}
	
	public String getUpdateTime() {
		return UpdateTime;
	}
	
	public String getXpoint() {
		return Xpoint;
	}
	
	public String getXpoint_Ypoint() {
		return Xpoint_Ypoint;
	}
	
	public String getYpoint() {
		return Ypoint;
	}
	
	public boolean isCompanyStatus() {
		return CompanyStatus;
	}
	
	public boolean isJobDeliver() {
		return JobDeliver;
	}
	
	public boolean isMultiApply() {
		return isMultiApply;
	}
	
	public boolean isRead() {
		return Read;
	}
	
	public boolean isRemind() {
		return Remind;
	}
	
	/**
	 * isSelected and setSelected wrap the field Select. A tool that takes property names from
	 * accessors sees "selected", while Gson uses the field name "Select".
	 */
	public boolean isSelected() {
		return Select;
	}
	
	public boolean isTop() {
		return Top;
	}
	
	public boolean isValid() {
		return Valid;
	}
	
	public void setCollectTime(String collectTime) {
		CollectTime = collectTime;
	}
	
	public void setCompanyLogo(String companyLogo) {
		CompanyLogo = companyLogo;
	}
	
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	
	public void setCompanyStatus(boolean companyStatus) {
		CompanyStatus = companyStatus;
	}
	
	public void setDistrict(String district) {
		District = district;
	}
	
	public void setJobDeliver(boolean jobDeliver) {
		JobDeliver = jobDeliver;
	}
	
	public void setMultiApply(boolean isMultiApply) {
		this.isMultiApply = isMultiApply;
	}
	
	public void setPosition(String position) {
		Position = position;
	}
	
	public void setPositionID(String positionID) {
		PositionID = positionID;
	}
	
	public void setRead(boolean read) {
		Read = read;
	}
	
	public void setRemind(boolean remind) {
		Remind = remind;
	}
	
	public void setRinitiative(String rinitiative) {
		Rinitiative = rinitiative;
	}
	
	public void setSalary(String salary) {
		Salary = salary;
	}
	
	public void setSelected(boolean selected) {
		Select = selected;
	}
	
	public void setTop(boolean top) {
		Top = top;
	}
	
	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}
	
	public void setValid(boolean valid) {
		Valid = valid;
	}
	
	/**
	 * setXpoint and setYpoint store the string as given and leave Xpoint_Ypoint unchanged, so
	 * after an update the combined field can differ from the separate ones.
	 */
	public void setXpoint(String xpoint) {
		Xpoint = xpoint;
	}
	
	public void setXpoint_Ypoint(String xpoint_Ypoint) {
		Xpoint_Ypoint = xpoint_Ypoint;
	}
	
	public void setYpoint(String ypoint) {
		Ypoint = ypoint;
	}
	
}
