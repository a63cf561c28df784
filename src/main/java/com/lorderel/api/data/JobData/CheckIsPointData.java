/*
 * Receives a check response whose top-level "Result" object holds a status flag, three message
 * strings and a list of entries, each entry carrying prompt, view and behavior strings. Gson maps
 * each JSON key to the field named in its @SerializedName, and the nested static classes give the
 * nested JSON objects their types. There are no setters, so values arrive only through
 * deserialization.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckIsPointData extends ExtensionData implements Serializable {
	
	@SerializedName("Result")
	private Result Result;
	
	public Result getResult() {
		return Result;
	}
	
	public static class Result implements Serializable {
		
		/**
		 * The "" initialisers stay only when a key is absent from the JSON; an explicit null value
		 * in the JSON replaces them with null.
		 */
		@SerializedName("Message")
		private String Message = "";
		/**
		 * This field has no initialiser, so getData returns null when the response lacks "Data";
		 * callers must check for null before iterating.
		 */
		@SerializedName("Data")
		private ArrayList<Data> data;
		@SerializedName("resumeErrorMessage")
		private String resumeErrorMessage = "";
		@SerializedName("profileTopicMessage")
		private String profileTopicMessage = "";
		@SerializedName("Status")
		private boolean status;
		
		public ArrayList<Data> getData() {
			return data;
		}
		
		public String getMessage() {
			return Message;
		}
		
		public String getProfileTopicMessage() {
			return profileTopicMessage;
		}
		
		public String getResumeErrorMessage() {
			return resumeErrorMessage;
		}
		
		public boolean getStatus() {
			return status;
		}
		
		public static class Data implements Serializable {
			
			@SerializedName("Prompt")
			private String Prompt = "";
			@SerializedName("ViewID")
			private String ViewID = "";
			@SerializedName("ViewData")
			private String ViewData = "";
			@SerializedName("Behavior")
			private String Behavior = "";
			
			public String getBehavior() {
				return Behavior;
			}
			
			public String getPrompt() {
				return Prompt;
			}
			
			public String getViewData() {
				return ViewData;
			}
			
			public String getViewID() {
				return ViewID;
			}
			
		}
		
	}
	
}
