/*
 * A plain mutable bean for one event entry, with a getter and a setter per field and no
 * annotations, so any reflective mapper must match the field names as written. Nothing checks or
 * links the fields.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class EventData implements Serializable {
	private String background;
	private String backgroundImage;
	/**
	 * deadline and timeStamp are longs that default to 0 until set; this class does not fix their
	 * unit.
	 */
	private long deadline;
	private String image;
	/**
	 * Defaults to false and is read through isLogin rather than a get method.
	 */
	private boolean login;
	private long timeStamp;
	private String title;
	private String viewID;
	private String web;

	public String getBackground() {
		return background;
	}

	public String getBackgroundImage() {
		return backgroundImage;
	}

	public long getDeadline() {
		return deadline;
	}

	public String getImage() {
		return image;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getTitle() {
		return title;
	}

	public String getViewID() {
		return viewID;
	}

	public String getWeb() {
		return web;
	}

	public boolean isLogin() {
		return login;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public void setDeadline(long deadline) {
		this.deadline = deadline;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setViewID(String viewID) {
		this.viewID = viewID;
	}

	public void setWeb(String web) {
		this.web = web;
	}

}
