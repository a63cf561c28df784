/*
 * Pairs an event list with a ResponseInfo object.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class EventInfo implements Serializable {
	protected ArrayList<EventData> Event;
	/**
	 * Created eagerly so that getResponseInfo returns an object before anything fills it.
	 */
	protected ResponseInfo ResponseInfo = new ResponseInfo();

	public ArrayList<EventData> getEvent() {
		return Event;
	}

	public ResponseInfo getResponseInfo() {
		return ResponseInfo;
	}

}
