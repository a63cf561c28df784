/*
 * Describes one entry in a list of collected companies, parsed from JSON by Gson, pairing server
 * fields such as counts, times and flags with three unannotated flags. After parsing, only Readed
 * and ViewedTime among the server values have setters, so an entry can be marked as viewed in
 * place. isRead, Collected and Select change through their own setters.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectCompanyData extends ExtensionData implements Serializable {
	
	@SerializedName("UnReadCount")
	private int UnReadCount;
	@SerializedName("CollectTime")
	private String CollectTime;
	@SerializedName("CompanyID")
	private String CompanyID;
	@SerializedName("CompanyName")
	private String CompanyName;
	@SerializedName("Ltd")
	private boolean Ltd;
	@SerializedName("UpdateTime")
	private String UpdateTime;
	@SerializedName("Science")
	private boolean Science;
	@SerializedName("Foreign")
	private boolean Foreign;
	@SerializedName("ListCount")
	private int ListCount;
	@SerializedName("Top")
	private boolean Top;
	@SerializedName("Valid")
	private boolean Valid;
	@SerializedName("NewPosition")
	private boolean NewPosition;
	@SerializedName("Readed")
	private boolean Readed;
	@SerializedName("ViewedTime")
	private String ViewedTime;
	@SerializedName("Happiness")
	private boolean Happiness;
	@SerializedName("TotalCount")
	private int TotalCount;
	@SerializedName("Trade")
	private String Trade;
	@SerializedName("CompanyLogo")
	private String CompanyLogo;
	@SerializedName("District")
	private String District;
	private boolean isRead;
	private boolean Collected;
	private boolean Select;
	
	public String getCollectTime() {
		return CollectTime;
	}
	
	public String getCompanyID() {
		return CompanyID;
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
	
	public int getListCount() {
		return ListCount;
	}
	
	public int getTotalCount() {
		return TotalCount;
	}
	
	public String getTrade() {
		return Trade;
	}
	
	public int getUnReadCount() {
		return UnReadCount;
	}
	
	public String getUpdateTime() {
		return UpdateTime;

	}
	
	public String getViewedTime() {
		return ViewedTime;
	}
	
	public boolean isCollected() {
		return Collected;
	}
	
	public boolean isForeign() {
		return Foreign;
	}
	
	public boolean isHappiness() {
		return Happiness;
	}
	
	public boolean isLtd() {
		return Ltd;
	}
	
	public boolean isNewPosition() {
		return NewPosition;
	}
	
	/**
	 * isRead() returns the unannotated isRead field, while isReaded() returns the parsed "Readed"
	 * value. The two are independent, and neither setter updates the other.
	 */
	public boolean isRead() {
		return isRead;
	}
	
	public boolean isReaded() {
		return Readed;

	}
	public boolean isScience() {
		return Science;
	}
	
	public boolean isSelect() {
		return Select;
	}
	
	public boolean isTop() {
		return Top;
	}
	
	public boolean isValid() {
		return Valid;
	}
	
	public void setCollected(boolean collected) {
		Collected = collected;
	}
	
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
	
	public void setReaded(boolean readed) {
		Readed = readed;
	}
	
	public void setSelect(boolean select) {
		Select = select;
	}
	
	/**
	 * Overwrites whatever "ViewedTime" held after parsing, storing the string as given with no
	 * format check.
	 */
	public void setViewedTime(String viewedTime) {
		ViewedTime = viewedTime;
	}
	
}
