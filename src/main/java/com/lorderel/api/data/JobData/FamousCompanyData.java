/*
 * A mutable bean for one company entry, filled by Gson from the annotated keys and editable
 * through a setter for every field.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

/**
 * 知名/熱門企業
 */
public class FamousCompanyData {

	public FamousCompanyData() {
	}

	@SerializedName("Benefit")
	private String Benefit;
	@SerializedName("CompanyID")
	private String CompanyID;
	@SerializedName("CompanyLogo")
	private String CompanyLogo;
	@SerializedName("CompanyName")
	private String CompanyName;
	@SerializedName("CompanyURL")
	private String CompanyURL;

	public String getBenefit() {
		return Benefit;
	}

	/**
	 * The accessors are spelled CompanyId, while the field and its JSON key are CompanyID. Only
	 * the annotation decides the key, so the getter name has no effect on parsing.
	 */
	public String getCompanyId() {
		return CompanyID;
	}

	public String getCompanyLogo() {
		return CompanyLogo;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public String getCompanyURL() {
		return CompanyURL;
	}

	public void setBenefit(String benefit) {
		Benefit = benefit;
	}

	public void setCompanyId(String companyId) {
		CompanyID = companyId;
	}

	public void setCompanyLogo(String companyLogo) {
		CompanyLogo = companyLogo;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public void setCompanyURL(String companyURL) {
		CompanyURL = companyURL;
	}

}
