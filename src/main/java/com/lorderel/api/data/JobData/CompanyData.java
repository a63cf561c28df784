/*
 * Represents a company summary parsed by Gson, where several Java field names differ from their
 * JSON keys; for example, companyLogoURL is read from "CompanyLogo". Parsed values are exposed
 * only through getters, except positionCount, which also has a setter. The unannotated flags and
 * readDate hold read, collected and search-origin state set through setters.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyData extends ExtensionData implements Serializable {
	/**
	 * Every annotated field has an initialiser, so a key absent from the JSON leaves "", 0 or
	 * false rather than null; an explicit JSON null still sets a String field to null.
	 */
	@SerializedName("CompanyID")
	private String companyId="";
	@SerializedName("CompanyName")
	private String companyName="";
	@SerializedName("CompanyLogo")
	private String companyLogoURL="";
	@SerializedName("CompanyTrade")
	private String companyTrade="";
	@SerializedName("District")
	private String district="";
	@SerializedName("TotalCount")
	private int totalCount=0;
	@SerializedName("Xpoint")
	private String xPoint="";
	@SerializedName("Ypoint")
	private String yPoint="";

	@SerializedName("Ltd")
	private boolean  Ltd =false;
	@SerializedName("Foreign")
	private boolean  foreign =false;
	@SerializedName("Science")
	private boolean  science =false;
	@SerializedName("Top")
	private boolean  top =false;
	@SerializedName("Happiness")
	private boolean  happiness =false;
	@SerializedName("PositionCount")
	private int positionCount=0;

	private boolean isRead =false;
	private boolean isCollected =false;
	private boolean isComeFromSearch =false;
	/**
	 * readDate has no initialiser and starts at 0. setReadDate stores any long as given, and the
	 * unit is up to the caller.
	 */
	private long readDate;
	
	public String getCompanyId() {
		return companyId;
	}
	public String getCompanyLogoURL() {
		return companyLogoURL;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getCompanyTrade() {
		return companyTrade;
	}
	public String getDistrict() {
		return district;
	}
	public int getPositionCount() {
		return positionCount;
	}
	public long getReadDate() {
		return readDate;
	}
	public int getTotalCount() {
		return totalCount;
	}
	/**
	 * The accessors are named XPoint and YPoint while the fields are xPoint and yPoint. Gson
	 * ignores the accessors and uses the annotated keys "Xpoint" and "Ypoint".
	 */
	public String getXPoint() {
		return xPoint;
	}
	public String getYPoint() {
		return yPoint;
	}
	public boolean isCollected() {
		return  isCollected;
	}
	public boolean isComeFromSearch() {
		return  isComeFromSearch;
	}
	public boolean isForeign() {
		return  foreign;
	}
	public boolean isHappiness() {
		return  happiness;
	}
	public boolean isLtd() {
		return  Ltd;
	}
	public boolean isRead() {
		return  isRead;
	}
	public boolean isScience() {
		return  science;
	}
	public boolean isTop() {
		return  top;
	}
	public void setCollected(boolean isCollected) {
		this.isCollected=isCollected;
	}
	public void setComeFromSearch(boolean isComeFromSearch){
		this.isComeFromSearch=isComeFromSearch;
	}
	public void setPositionCount(int positionCount) {
		this.positionCount = positionCount;
	}
	public void setRead(boolean isRead) {
		this.isRead  =isRead;
	}

	public void setReadDate(long readDate){
		this.readDate=readDate;
	}


}
