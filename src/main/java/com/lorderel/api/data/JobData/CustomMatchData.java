/*
 * Holds a set of custom matching conditions as a mutable bean: Gson fills each field from the JSON
 * key in its annotation, and every field has a plain getter and setter so the conditions can be
 * edited and read back. Most conditions come in pairs, a value field such as city and a companion
 * with an N suffix such as cityN. The two halves are stored and set independently, so changing one
 * never updates the other. The class extends ExtensionData and adds no logic of its own, and the
 * matchName value has two accessor spellings that share one field.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomMatchData extends ExtensionData implements Serializable {

	/**
	 * The three avoid fields and avoidtradeN are plain strings. Nothing here splits or checks
	 * their content, so any list format inside them is up to whoever builds or reads them.
	 */
	@SerializedName("avoidcorp")
	private String avoidcorp;

	@SerializedName("avoidemp")
	private String avoidemp;

	@SerializedName("avoidtrade")
	private String avoidtrade;

	@SerializedName("avoidtradeN")
	private String avoidtradeN;

	/**
	 * This is an int, unlike most conditions here, so its JSON value must be a number or a numeric
	 * string. When the key is absent it stays 0, which cannot be told apart from an explicit 0.
	 */
	@SerializedName("car")
	private int car;

	@SerializedName("carN")
	private String carN;

	@SerializedName("certification")
	private String certification;

	@SerializedName("certificationN")
	private String certificationN;

	@SerializedName("city")
	private String city;

	@SerializedName("cityN")
	private String cityN;

	@SerializedName("compskill")
	private String compskill;

	@SerializedName("compskillN")
	private String compskillN;

	@SerializedName("duty")
	private String duty;

	@SerializedName("dutyN")
	private String dutyN;

	@SerializedName("education")
	private String education;

	@SerializedName("educationN")
	private String educationN;

	@SerializedName("efeature")
	private String efeature;

	@SerializedName("efeatureN")
	private String efeatureN;

	@SerializedName("experience")
	private String experience;

	@SerializedName("experienceN")
	private String experienceN;

	/**
	 * Also an int, with the same parsing and default-0 rule as car, while jobtypeN beside it is a
	 * string.
	 */
	@SerializedName("jobtype")
	private int jobtype;

	@SerializedName("jobtypeN")
	private String jobtypeN;

	@SerializedName("keyword")
	private String keyword;

	@SerializedName("lang")
	private String lang;

	@SerializedName("langN")
	private String langN;

	@SerializedName("majors")
	private String majors;

	@SerializedName("majorsN")
	private String majorsN;

	@SerializedName("management")
	private String management;

	@SerializedName("managementN")
	private String managementN;

	/**
	 * The JSON key is matchName with a capital N, while the field is matchname. Renaming the field
	 * is harmless as long as the annotation keeps the key.
	 */
	@SerializedName("matchName")
	private String matchname;

	/**
	 * Both salary bounds are strings here, so any numeric comparison needs parsing by the caller.
	 * For example, "30000" must be converted before salary0 can be checked against salary1, and
	 * nothing here checks their order.
	 */
	@SerializedName("salary0")
	private String salary0;

	@SerializedName("salary1")
	private String salary1;

	@SerializedName("salaryType")
	private String salaryType;

	@SerializedName("salaryTypeN")
	private String salaryTypeN;

	@SerializedName("special")
	private String special;

	@SerializedName("specialN")
	private String specialN;

	@SerializedName("trade")
	private String trade;

	@SerializedName("tradeN")
	private String tradeN;

	@SerializedName("vacation")
	private String vacation;

	@SerializedName("vacationN")
	private String vacationN;

	/**
	 * The third int field, with the same zero default; its companion worktimeN is a string.
	 */
	@SerializedName("worktime")
	private int worktime;

	@SerializedName("worktimeN")
	private String worktimeN;

	@SerializedName("role")
	private String role;

	@SerializedName("roleN")
	private String roleN;

	/**
	 * Has no annotation, so Gson reads and writes it under its field name, resumeGuid.
	 */
	private String resumeGuid;

	public String getAvoidcorp() {
		return avoidcorp;
	}

	public String getAvoidemp() {
		return avoidemp;
	}

	public String getAvoidtrade() {
		return avoidtrade;
	}

	public String getAvoidtradeN() {
		return avoidtradeN;
	}

	public int getCar() {
		return car;
	}

	public String getCarN() {
		return carN;
	}

	public String getCertification() {
		return certification;
	}

	public String getCertificationN() {
		return certificationN;
	}

	public String getCity() {
		return city;
	}

	public String getCityN() {
		return cityN;
	}

	public String getCompskill() {
		return compskill;
	}

	public String getCompskillN() {
		return compskillN;
	}

	public String getDuty() {
		return duty;
	}

	public String getDutyN() {
		return dutyN;
	}

	public String getEducation() {
		return education;
	}

	public String getEducationN() {
		return educationN;
	}

	public String getEfeature() {
		return efeature;
	}

	public String getEfeatureN() {
		return efeatureN;
	}

	public String getExperience() {
		return experience;
	}

	public String getExperienceN() {
		return experienceN;
	}

	public int getJobtype() {
		return jobtype;
	}

	public String getJobtypeN() {
		return jobtypeN;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getLang() {
		return lang;
	}

	public String getLangN() {
		return langN;
	}

	public String getMajors() {
		return majors;
	}

	public String getMajorsN() {
		return majorsN;
	}

	public String getManagement() {
		return management;
	}

	public String getManagementN() {
		return managementN;
	}

	/**
	 * getMatchName and getMatchname below both return the same matchname field, so either spelling
	 * sees the latest value set through either setter.
	 */
	public String getMatchName() {
		return matchname;
	}

	public String getMatchname() {
		return matchname;
	}

	public String getResumeGuid() {
		return resumeGuid;
	}

	public String getRole() {
		return role;
	}

	public String getRoleN() {
		return roleN;
	}

	public String getSalary0() {
		return salary0;
	}

	public String getSalary1() {
		return salary1;
	}

	public String getSalaryType() {
		return salaryType;
	}

	public String getSalaryTypeN() {
		return salaryTypeN;
	}

	/**
	 * Declared among the getters and without an annotation, so its JSON key is salary_filter. It
	 * is an int that stays 0 when absent.
	 */
	private int salary_filter;

	public int getSalary_filter() {
		return salary_filter;
	}

	public String getSpecial() {
		return special;
	}

	public String getSpecialN() {
		return specialN;
	}

	public String getTrade() {
		return trade;
	}

	public String getTradeN() {
		return tradeN;
	}

	public String getVacation() {
		return vacation;
	}

	public String getVacationN() {
		return vacationN;
	}

	public int getWorktime() {
		return worktime;
	}

	public String getWorktimeN() {
		return worktimeN;
	}

	/**
	 * Each setter only stores its argument: there is no trimming, validation or null check, and
	 * none of them touches the matching N companion.
	 */
	public void setAvoidcorp(String avoidcorp) {
		this.avoidcorp = avoidcorp;
	}

	public void setAvoidemp(String avoidemp) {
		this.avoidemp = avoidemp;
	}

	public void setAvoidtrade(String avoidtrade) {
		this.avoidtrade = avoidtrade;
	}

	public void setAvoidtradeN(String avoidtradeN) {
		this.avoidtradeN = avoidtradeN;
	}

	public void setCar(int car) {
		this.car = car;
	}

	public void setCarN(String carN) {
		this.carN = carN;
	}

	public void setCertification(String certification) {
		this.certification = certification;
	}

	public void setCertificationN(String certificationN) {
		this.certificationN = certificationN;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityN(String cityN) {
		this.cityN = cityN;
	}

	public void setCompskill(String compskill) {
		this.compskill = compskill;
	}

	public void setCompskillN(String compskillN) {
		this.compskillN = compskillN;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public void setDutyN(String dutyN) {
		this.dutyN = dutyN;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setEducationN(String educationN) {
		this.educationN = educationN;
	}

	public void setEfeature(String efeature) {
		this.efeature = efeature;
	}

	public void setEfeatureN(String efeatureN) {
		this.efeatureN = efeatureN;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setExperienceN(String experienceN) {
		this.experienceN = experienceN;
	}

	public void setJobtype(int jobtype) {
		this.jobtype = jobtype;
	}

	public void setJobtypeN(String jobtypeN) {
		this.jobtypeN = jobtypeN;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setLangN(String langN) {
		this.langN = langN;
	}

	public void setMajors(String majors) {
		this.majors = majors;
	}

	public void setMajorsN(String majorsN) {
		this.majorsN = majorsN;
	}

	public void setManagement(String management) {
		this.management = management;
	}

	public void setManagementN(String managementN) {
		this.managementN = managementN;
	}

	/**
	 * setMatchName and setMatchname both assign the one matchname field, so the last call through
	 * either wins. For example, setMatchName("A") followed by setMatchname("B") leaves
	 * getMatchName() returning "B".
	 */
	public void setMatchName(String matchname) {
		this.matchname = matchname;
	}

	public void setMatchname(String matchname) {
		this.matchname = matchname;
	}

	public void setResumeGuid(String resumeGuid) {
		this.resumeGuid = resumeGuid;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setRoleN(String roleN) {
		this.roleN = roleN;
	}

	public void setSalary0(String salary0) {
		this.salary0 = salary0;
	}

	public void setSalary1(String salary1) {
		this.salary1 = salary1;
	}

	public void setSalaryType(String salaryType) {
		this.salaryType = salaryType;
	}

	public void setSalaryTypeN(String salaryTypeN) {
		this.salaryTypeN = salaryTypeN;
	}

	public void setSalary_filter(int salary_filter) {
		this.salary_filter = salary_filter;
	}

	public void setSpecial(String special) {
		this.special = special;
	}

	public void setSpecialN(String specialN) {
		this.specialN = specialN;
	}

	public void setTrade(String trade) {
		this.trade = trade;
	}

	public void setTradeN(String tradeN) {
		this.tradeN = tradeN;
	}

	public void setVacation(String vacation) {
		this.vacation = vacation;
	}

	public void setVacationN(String vacationN) {
		this.vacationN = vacationN;
	}

	/**
	 * Takes an int to match the field, so a worktime held as a string elsewhere must be parsed
	 * before it is stored here.
	 */
	public void setWorktime(int worktime) {
		this.worktime = worktime;
	}

	public void setWorktimeN(String worktimeN) {
		this.worktimeN = worktimeN;
	}

}
