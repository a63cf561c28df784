/*
 * Holds one person's basic profile entries as plain mutable fields, with a getter and a setter for
 * each, so one piece of code can fill the object and Java serialization can carry it elsewhere. No
 * accessor validates, converts or derives anything: each setter stores its argument as given, and
 * each getter returns the stored value. The two flags mobileValid and emailValid sit beside the
 * mobile and email strings but are set separately, so nothing here keeps them in step with the
 * text they describe.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class BasicInfoDataWrite implements Serializable {



	/**
	 * These fields are protected, so a subclass can read and write them directly. They have no
	 * initialisers, so each String starts as null and each int as 0 until its setter runs.
	 */
	protected String name;
	protected String birth;
	/**
	 * Choice fields such as sex, military, blood, nationality and marriage are stored as int
	 * codes. Since 0 is also the value of a field that was never set, a reader cannot tell an
	 * explicit 0 from an untouched field.
	 */
	protected int sex;
	protected int military;
	protected String military_date;
	protected int myHeight;
	protected int myWeight;
	protected int myBlood;
	protected String character;
	protected String car;
	protected String carLisence;
	protected int nationality;
	protected int aborigine;
	protected String aborigineNote;
	protected int marriage;
	protected String mobile;
	protected String timeCall;
	protected String telHome;
	protected String otherContactInfo;
	protected String email;
	protected int city;
	protected String address;
	protected String disabledType;
	protected String disabledAids;
	protected String disabledAidsNote;
	/**
	 * birthMsg and nameMsg are strings separate from birth and name; nothing in this class fills
	 * them from those fields.
	 */
	protected String birthMsg;
	protected String nameMsg;
	/**
	 * Unlike the other fields, these two flags are private, so subclasses must go through
	 * isMobileValid/setMobileValid and isEmailValid/setEmailValid. Both start false.
	 */
	private boolean mobileValid;
	private boolean emailValid;


	public String getName() {
		return name;
	}

	public int getSex() {
		return sex;
	}

	public int getMilitary() {
		return military;
	}

	public String getMilitary_date() {
		return military_date;
	}

	public int getMyHeight() {
		return myHeight;
	}

	public int getMyWeight() {
		return myWeight;
	}

	public int getMyBlood() {
		return myBlood;
	}

	public String getCharacter() {
		return character;
	}

	public String getCar() {
		return car;
	}

	public String getCarLisence() {
		return carLisence;
	}

	public int getNationality() {
		return nationality;
	}

	public int getAborigine() {
		return aborigine;
	}

	public String getAborigineNote() {
		return aborigineNote;
	}

	public int getMarriage() {
		return marriage;
	}

	public String getMobile() {
		return mobile;
	}

	public String getTimeCall() {
		return timeCall;
	}

	public String getTelHome() {
		return telHome;
	}

	public String getOtherContactInfo() {
		return otherContactInfo;
	}

	public String getEmail() {
		return email;
	}

	public int getCity() {
		return city;
	}

	public String getAddress() {
		return address;
	}

	public String getDisabledType() {
		return disabledType;
	}

	public String getDisabledAids() {
		return disabledAids;
	}

	public String getDisabledAidsNote() {
		return disabledAidsNote;
	}

	public String getNameMsg() {
		return nameMsg;
	}

	public String getBirth() {
		return birth;
	}

	public String getBirthMsg() {
		return birthMsg;
	}

	public boolean isMobileValid() {
		return mobileValid;
	}

	public boolean isEmailValid() {
		return emailValid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setMilitary(int military) {
		this.military = military;
	}

	public void setMilitary_date(String military_date) {
		this.military_date = military_date;
	}

	public void setMyHeight(int myHeight) {
		this.myHeight = myHeight;
	}

	public void setMyWeight(int myWeight) {
		this.myWeight = myWeight;
	}

	public void setMyBlood(int myBlood) {
		this.myBlood = myBlood;
	}

	public void setCharacter(String character) {
		this.character = character;
	}

	public void setCar(String car) {
		this.car = car;
	}

	public void setCarLisence(String carLisence) {
		this.carLisence = carLisence;
	}

	public void setNationality(int nationality) {
		this.nationality = nationality;
	}

	public void setAborigine(int aborigine) {
		this.aborigine = aborigine;
	}

	public void setAborigineNote(String aborigineNote) {
		this.aborigineNote = aborigineNote;
	}

	public void setMarriage(int marriage) {
		this.marriage = marriage;
	}

	/**
	 * Stores only the number; mobileValid keeps its previous value, so a caller that changes the
	 * number must set the flag again itself.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setTimeCall(String timeCall) {
		this.timeCall = timeCall;
	}

	public void setTelHome(String telHome) {
		this.telHome = telHome;
	}

	public void setOtherContactInfo(String otherContactInfo) {
		this.otherContactInfo = otherContactInfo;
	}

	/**
	 * As with setMobile, emailValid is left untouched when the address changes.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	public void setCity(int city) {
		this.city = city;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDisabledType(String disabledType) {
		this.disabledType = disabledType;
	}

	public void setDisabledAids(String disabledAids) {
		this.disabledAids = disabledAids;
	}

	public void setDisabledAidsNote(String disabledAidsNote) {
		this.disabledAidsNote = disabledAidsNote;
	}

	public void setNameMsg(String nameMsg) {
		this.nameMsg = nameMsg;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setBirthMsg(String birthMsg) {
		this.birthMsg = birthMsg;
	}

	public void setMobileValid(boolean mobileValid) {
		this.mobileValid = mobileValid;
	}

	public void setEmailValid(boolean emailValid) {
		this.emailValid = emailValid;
	}
}
