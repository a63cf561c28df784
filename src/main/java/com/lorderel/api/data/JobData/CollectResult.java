/*
 * Holds result strings, two boolean status fields and an int rename status, with no
 * @SerializedName annotations, so a reflective mapper such as Gson would key them by field name,
 * case included.
 */
package com.lorderel.api.data.JobData;

public class CollectResult  extends ExtensionData {
	
	/**
	 * message and Message are distinct fields: getMessage and setMessage use the lowercase one,
	 * while getRenameMessage returns the uppercase one.
	 */
	private String message="";
	private String Collect="";
	private String transaction="";
	/**
	 * status and Status are distinct fields: isStatus() and setStatus() use the lowercase one,
	 * while getStatus() returns the uppercase one, which has no setter here.
	 */
	private boolean status;
	private boolean Status;
	private String Message="";
	private String DelCollect = "";
	private int RenameStatus;
	
	public String getCollect() {
		return Collect;
	}
	
	public String getDelCollect() {
		return DelCollect;
	}
	
	public String getMessage() {
		return message;
	}
	
	public String getRenameMessage() {
		return Message;
	}
	
	public int getRenameStatus() {
		return RenameStatus;
	}
	
	/**
	 * Returns the same value as getRenameStatus; both read RenameStatus.
	 */
	public int getRenamestatus() {
		return RenameStatus;
	}
	
	public boolean getStatus() {
		return Status;
	}
	
	public String getTransaction() {
		return transaction;
	}
	
	public boolean isStatus() {
		return status;
	}
	
	public void setCollect(String collect) {
		Collect = collect;
	}
	
	public void setDelCollect(String delCollect) {
		DelCollect = delCollect;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public void setRenameStatus(int renameStatus) {
		RenameStatus = renameStatus;
	}
	
	public void setStatus(boolean status) {
		this.status = status;
	}
	
	public void setTransaction(String transaction) {
		this.transaction = transaction;
	}
	
}
