/*
 * Holds one delivery record for a position at a company, filled by Gson from the annotated keys
 * and then read through getters. Only the Readed flag has a setter, so all other state is fixed
 * once parsed. Record carries a list of RecordData entries, and getRecord hands back that same
 * list, so changes a caller makes to it show up in this object.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DeliverData implements Serializable {

	/**
	 * The explicit empty constructor lets field initializers such as Readed = false run when an
	 * instance is built through it.
	 */
	public DeliverData() {
	}
	@SerializedName("CompanyID")
	private String CompanyID;
	@SerializedName("CompanyLogo")
	private String CompanyLogo;
	@SerializedName("CompanyName")
	private String CompanyName;
	@SerializedName("CompanyStatus")
	private boolean CompanyStatus;
	@SerializedName("DeliverTime")
	private String DeliverTime;
	@SerializedName("District")
	private String District;
	@SerializedName("MailID")
	private String MailID;
	@SerializedName("Position")
	private String Position;
	@SerializedName("PositionID")
	private String PositionID;
	@SerializedName("PositionStatus")
	private boolean PositionStatus;
	@SerializedName("Record")
	private ArrayList<RecordData> Record;
	@SerializedName("SnapshotGuid")
	private String SnapshotGuid;
	@SerializedName("TotalCount")
	private int TotalCount;
	@SerializedName("UnReadCount")
	private int UnReadCount;
	@SerializedName("Valid")
	private boolean Valid;
	/**
	 * Viewed is an int here, not a boolean, so callers compare it against numbers instead of
	 * testing it as a flag.
	 */
	@SerializedName("Viewed")
	private int Viewed;
	@SerializedName("ViewedTime")
	private String ViewedTime;
	@SerializedName("Xpoint")
	private String Xpoint;
	@SerializedName("Ypoint")
	private String Ypoint;
	@SerializedName("viewMsg")
	private String viewMsg;
	/**
	 * Starts false. A Readed key in the JSON overrides this, and setReaded can change it
	 * afterwards.
	 */
	@SerializedName("Readed")
	private boolean Readed = false;
	@SerializedName("canDel")
	private boolean canDel;

	/**
	 * A boolean getter spelled with get instead of is. It returns false when canDel was absent
	 * from the JSON.
	 */
	public boolean getCanDel() {
		return canDel;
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

	public String getDeliverTime() {
		return DeliverTime;
	}

	public String getDistrict() {
		return District;
	}

	public String getMailID() {
		return MailID;
	}

	public String getPosition() {
		return Position;
	}

	public String getPositionID() {
		return PositionID;
	}

	public ArrayList<RecordData> getRecord() {
		return Record;
	}

	public String getSnapshotGuid() {
		return SnapshotGuid;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public int getUnReadCount() {
		return UnReadCount;
	}

	public String getViewMsg() {
		return viewMsg;
	}

	public int getViewed() {
		return Viewed;
	}

	public String getViewedTime() {
		return ViewedTime;
	}

	public String getXpoint() {
		return Xpoint;
	}

	public String getYpoint() {
		return Ypoint;
	}

	public boolean isCompanyStatus() {
		return CompanyStatus;
	}

	public boolean isPositionStatus() {
		return PositionStatus;
	}

	public boolean isReaded() {
		return Readed;
	}

	public boolean isValid() {
		return Valid;
	}

	public void setReaded(boolean readed) {
		Readed = readed;
	}

}
