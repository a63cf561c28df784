/*
 * Carries a list of recommended position items parsed from the recommendlist key; each item is
 * read-only through its getters.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeRecommedDataNew extends ExtensionData implements Serializable {


	@SerializedName("recommendlist")
	private ArrayList<RecommedItem> recommendlist;


	public ArrayList<RecommedItem> getRecommendlist() {
		return recommendlist;
	}

	/**
	 * A non-static inner class, so every item holds a reference to an enclosing
	 * HomeRecommedDataNew. Code outside needs an outer instance to create one with new, and Java
	 * serialization of an item also writes that outer object.
	 */
	public class RecommedItem implements Serializable{
		@SerializedName("CompanyID")
		private String CompanyID;

		@SerializedName("CompanyLogo")
		private String CompanyLogo;

		@SerializedName("CompanyName")
		private String CompanyName;

		@SerializedName("District")
		private String District;

		@SerializedName("Position")
		private String Position;

		@SerializedName("PositionID")
		private String PositionID;

		@SerializedName("Salary")
		private String Salary;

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

		public String getPosition() {
			return Position;
		}

		public String getPositionID() {
			return PositionID;
		}

		public String getSalary() {
			return Salary;
		}
	}
}
