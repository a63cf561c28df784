/*
 * Holds one mail entry about a company and a position, filled from the JSON keys named in its
 * annotations and then read through getters. After parsing, only the interview time and the viewed
 * flag can change, through their two setters; every other field stays as parsed. CompanyStatus,
 * PositionStatus and Viewed are booleans, TotalCount and UnReadCount are ints, and the rest are
 * strings.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyMailData implements Serializable {
	@SerializedName("CompanyID")
	private String CompanyID;
	@SerializedName("CompanyLogo")
	private String CompanyLogo;
	@SerializedName("CompanyName")
	private String CompanyName;
	@SerializedName("CompanyStatus")
	private boolean CompanyStatus;
	@SerializedName("District")
	private String District;
	@SerializedName("MailID")
	private String MailID;
	@SerializedName("MailTime")
	private String MailTime;
	@SerializedName("Mailtype")
	private String Mailtype;

	@SerializedName("Position")
	private String Position;

	@SerializedName("PositionID")
	private String PositionID;

	@SerializedName("PositionStatus")
	private boolean PositionStatus;

	@SerializedName("Status")
	private String Status;

	@SerializedName("TotalCount")
	private int TotalCount;

	@SerializedName("UnReadCount")
	private int UnReadCount;
	/**
	 * 已查看
	 */
	@SerializedName("Viewed")
	private boolean Viewed;

	/**
	 * The initializer yields an empty string rather than null when the object is built through its
	 * implicit no-argument constructor and no Xpoint key sets it; Ypoint below works the same way.
	 */
	@SerializedName("Xpoint")
	private String xPoint = "";

	@SerializedName("Ypoint")
	private String yPoint = "";
	/**
	 * Has no key annotation, so Gson matches it by the field name InterviewTime. It starts empty,
	 * and setInterviewTime can overwrite it later.
	 */
	private String InterviewTime="";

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

	public String getInterviewTime() {
		return InterviewTime;
	}

	public String getMailID() {
		return MailID;
	}

	public String getMailTime() {
		return MailTime;
	}

	public String getMailtype() {
		return Mailtype;
	}

	public String getPosition() {
		return Position;
	}

	public String getPositionID() {
		return PositionID;
	}

	public String getStatus() {
		return Status;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public int getUnReadCount() {
		return UnReadCount;
	}

	public String getxPoint() {
		return xPoint;
	}

	public String getyPoint() {
		return yPoint;
	}

	public boolean isCompanyStatus() {
		return CompanyStatus;
	}

	public boolean isPositionStatus() {
		return PositionStatus;
	}

	public boolean isViewed() {
		return Viewed;
	}

	public void setInterviewTime(String interviewTime) {
		InterviewTime = interviewTime;
	}

	public void setViewed(boolean viewed) {
		Viewed = viewed;
	}
}
