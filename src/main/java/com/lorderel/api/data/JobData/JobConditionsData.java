/*
 * Holds a set of job conditions as a mutable bean with one getter and one setter per field,
 * extending ExtensionData without adding logic. Most conditions pair a value field with an
 * N-suffixed companion string, and the two are set separately. The numeric fields salary0,
 * salary1, salaryType, role, dispatch, jobType and hireToOnboard are ints that stay 0 when never
 * set, while worktime is kept as a string.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class JobConditionsData extends ExtensionData implements Serializable {

	private String city;
	private String cityN;
	/**
	 * dispatch is an int but dispatchN is a string, and setting one never updates the other.
	 */
	private int dispatch;
	private String dispatchN;
	private String duty;
	private String dutyN;
	private String expire;
	private int hireToOnboard;
	/**
	 * The field is jobType, but its accessors are spelled getJobtype and setJobtype, so a search
	 * for getJobType finds nothing.
	 */
	private int jobType;
	private String jobTypeN;
	private String mnd;
	private String mndN;
	private String position0;
	private String position0_des;
	/**
	 * rName is reached through getrName and setrName, which keep the lowercase r right after get
	 * and set.
	 */
	private String rName;
	private int role;
	private String roleN;
	/**
	 * The salary bounds and type are ints here, so no parsing is needed, but nothing keeps salary0
	 * at or below salary1. For example, setSalary0(50000) after setSalary1(30000) is stored as
	 * given.
	 */
	private int salary0;
	private int salary1;
	private int salaryType;
	private String salaryTypeN;
	private String trade;
	private String tradeN;
	private String vacation;
	private String vacationN;
	/**
	 * worktime is a string in this class, so a caller moving an int worktime from elsewhere must
	 * convert it first.
	 */
	private String worktime;
	private String worktimeN;

	public String getCity() {
		return city;
	}

	public String getCityN() {
		return cityN;
	}

	public int getDispatch() {
		return dispatch;
	}

	public String getDispatchN() {
		return dispatchN;
	}

	public String getDuty() {
		return duty;
	}

	public String getDutyN() {
		return dutyN;
	}

	public String getExpire() {
		return expire;
	}

	public int getHireToOnboard() {
		return hireToOnboard;
	}

	public int getJobtype() {
		return jobType;
	}

	public String getJobtypeN() {
		return jobTypeN;
	}

	public String getMnd() {
		return mnd;
	}

	public String getMndN() {
		return mndN;
	}

	public String getPosition0() {
		return position0;
	}

	public String getPosition0_des() {
		return position0_des;
	}

	public int getRole() {
		return role;
	}

	public String getRoleN() {
		return roleN;
	}

	public int getSalary0() {
		return salary0;
	}

	public int getSalary1() {
		return salary1;
	}

	public int getSalaryType() {
		return salaryType;
	}

	public String getSalaryTypeN() {
		return salaryTypeN;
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

	public String getWorktime() {
		return worktime;
	}

	public String getWorktimeN() {
		return worktimeN;
	}

	public String getrName() {
		return rName;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityN(String cityN) {
		this.cityN = cityN;
	}

	public void setDispatch(int dispatch) {
		this.dispatch = dispatch;
	}

	public void setDispatchN(String dispatchN) {
		this.dispatchN = dispatchN;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public void setDutyN(String dutyN) {
		this.dutyN = dutyN;
	}

	public void setExpire(String expire) {
		this.expire = expire;
	}

	public void setHireToOnboard(int hireToOnboard) {
		this.hireToOnboard = hireToOnboard;
	}

	public void setJobtype(int jobType) {
		this.jobType = jobType;
	}

	public void setJobtypeN(String jobTypeN) {
		this.jobTypeN = jobTypeN;
	}

	public void setMnd(String mnd) {
		this.mnd = mnd;
	}

	public void setMndN(String mndN) {
		this.mndN = mndN;
	}

	public void setPosition0(String position0) {
		this.position0 = position0;
	}

	public void setPosition0_des(String position0_des) {
		this.position0_des = position0_des;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setRoleN(String roleN) {
		this.roleN = roleN;
	}

	public void setSalary0(int salary0) {
		this.salary0 = salary0;
	}

	public void setSalary1(int salary1) {
		this.salary1 = salary1;
	}

	public void setSalaryType(int salaryType) {
		this.salaryType = salaryType;
	}

	public void setSalaryTypeN(String salaryTypeN) {
		this.salaryTypeN = salaryTypeN;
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

	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}

	public void setWorktimeN(String worktimeN) {
		this.worktimeN = worktimeN;
	}

	/**
	 * Like every setter here, it just stores the argument, with no check for null or empty text.
	 */
	public void setrName(String rName) {
		this.rName = rName;
	}

}
