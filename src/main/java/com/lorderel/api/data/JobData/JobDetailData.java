/*
 * Holds the full detail of one job posting as parsed from JSON with Gson. Only DutyArray,
 * Character and Recruits carry @SerializedName; every other field matches a key spelled like its
 * Java name under Gson's default naming. Most text fields start as empty strings, so their getters
 * return "" for missing keys, while the lists and market fields start null and the two counters
 * start at 0. Several values have getters but no setters here and get their values during
 * deserialization; the rest are plain get/set pairs with no checks.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BenefitInfo;
import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JobDetailData extends ExtensionData implements Serializable {
	
	/**
	 * The JSON key DutyArray maps to this m-prefixed field; each element is a Duty with a name,
	 * number and link, and the list stays null when the key is absent.
	 */
	@SerializedName("DutyArray")
	private ArrayList<Duty> mDutyArrayList;

	/**
	 * NewLang0 and NewLang1 hold structured language and dialect entries, kept beside the plain
	 * text fields Lang0 and Lang1; nothing here keeps the two forms in step.
	 */
	private ArrayList<LanguageInfo> NewLang0;
	private ArrayList<DialectInfo> NewLang1;
	/**
	 * FeatureArray and BenefitArray share the BenefitInfo element type but are separate lists with
	 * their own getters and setters.
	 */
	private ArrayList<BenefitInfo> FeatureArray;
	private ArrayList<BenefitInfo> BenefitArray;
	/**
	 * getMailTime and setMailTime spell the name with a capital T, while the field, and so its
	 * default JSON key, is lower-case mailtime.
	 */
	private ArrayList<String> mailtime;// E-mail寄發時間

	private String Position = "";// 職缺
	private String CompanyID = "";// 公司ID
	private String CompanyName = "";// 公司名稱
	private String District = "";// 地區
	private String PositionID = "";// 職缺ID
	private String PostTime = "";// 發佈日期
	private String Matter = "";
	private String WorkAddress = "";// 工作地點
	private String Worktime = "";// 工時
	private String Vacation = "";// 休假制度
	private String Evection = "";// 出差外派
	private String TType = "";// 工作性質
	private String Dutys = "";// 工作內容
	private String Salary = "";// 待遇
	/**
	 * SalaryNovice has its own setter and is printed by toString next to Salary; nothing here
	 * derives one from the other.
	 */
	private String SalaryNovice = "";
	private String Management = "";// 管理人數
	private String Persons = "";// 需求人數
	private String Prospect = "";// 升遷管道
	private String Talks = "";// 委任方式(類型)
	private String Expire = "";// 錄取有效期限
	private String DateChange = "";// 異動日期
	private String Grade = "";// 最佳學歷
	private String Majors = "";// 科系要求
	private String Experience = "";// 經驗
	private String Lang0 = "";// 外語能力
	private String Lang1 = "";// 方言能力
	private String KeyinC = "";// 中文打字
	private String KeyinE = "";// 英文打字
	private String CarLisence = "";// 駕照種類
	private String Car = "";// 汽車駕照
	private String Compskill = "";// 電腦能力
	private String Certifys = "";// 證照要求
	private String Additional = "";// 其他條件
	private String Contact = "";// 聯絡人
	private String Tel = "";// 聯絡電話
	private String Mobile = "";// 行動電話
	private String Fax = "";// 傳真
	private String Email = "";// 聯絡人Email
	private String MailAddress = "";// 郵寄履歷
	private String ContactAddress = "";// 聯絡人地址
	private String RecruitOther = "";// 合理化條件
	private String Xpoint = "";// 經度
	private String Ypoint = "";// 緯度
	/**
	 * With no annotation this field matches a key named mSalaryUrl, not SalaryUrl, even though its
	 * getter is getSalaryUrl; it has no setter.
	 */
	private String mSalaryUrl = "";// 更多薪資資訊網址
	private String VideoLink = "";
	private String CompanyLogo = "";
	private String DescribeLang = "";// 其他外語能力描述
	private String InterViewFileWeb = "";
	/**
	 * VideoLink, VideoImg, InterViewFileWeb and CompanyLogo have getters only, so they keep their
	 * empty default unless the JSON supplies them.
	 */
	private String VideoImg = "";
	
	/**
	 * The annotation names the same key as the field, so Character is read from "Character" either
	 * way; neither it nor Recruits has a setter.
	 */
	@SerializedName("Character")
	private String Character = "";// 職缺類別
	
	@SerializedName("Recruits")
	private String Recruits = "";// 徵才狀況
	
	/**
	 * The share fields have getters and setters but no annotation, so they stay empty unless set
	 * or sent under these exact names.
	 */
	private String shareTitle = "";
	private String shareContent = "";
	private String shareLink = "";
	private String shareImg = "";
	
	/**
	 * Both counts are ints and read 0 when their keys are missing.
	 */
	private int DiscussCount;
	private int PositionCount;//同公司職缺數量

	/**
	 * IsCollect can be changed through setCollect, while RecruitFlag has only a getter in this
	 * class.
	 */
	private boolean IsCollect = false;// 是否收藏
	private boolean RecruitFlag = false;// 上架中

	public String getAdditional() {
		return this.Additional;
	}

	public ArrayList<BenefitInfo> getBenefitArray() {
		return this.BenefitArray;
	}

	public String getCar() {
		return this.Car;
	}

	public String getCarLisence() {
		return this.CarLisence;
	}

	public String getCertifys() {
		return this.Certifys;
	}
	
	public String getCharacter() {
		return this.Character;
	}

	public String getCompanyID() {
		return this.CompanyID;
	}

	public String getCompanyLogo() {
		return this.CompanyLogo;
	}

	public String getCompanyName() {
		return this.CompanyName;
	}

	public String getCompskill() {
		return this.Compskill;
	}

	public String getContact() {
		return this.Contact;
	}

	public String getContactAddress() {
		return this.ContactAddress;
	}

	public String getDateChange() {
		return this.DateChange;
	}

	public String getDescribeLang() {
		return this.DescribeLang;
	}
	
	public int getDiscussCount() {
		return this.DiscussCount;
	}

	public String getDistrict() {
		return this.District;
	}

	public ArrayList<Duty> getDutyArrayList() {
		return this.mDutyArrayList;
	}

	public String getDutys() {
		return this.Dutys;
	}

	public String getEmail() {
		return this.Email;
	}

	public String getEvection() {
		return this.Evection;
	}

	public String getExperience() {
		return this.Experience;
	}

	public String getExpire() {
		return this.Expire;
	}

	public String getFax() {
		return this.Fax;
	}

	public ArrayList<BenefitInfo> getFeatureArray() {
		return this.FeatureArray;
	}

	/**
	 * Returns the first mailtime entry, or null when the list is null or empty; for ["a", "b"] it
	 * returns "a". This null differs from the "" default of the text getters, so callers must
	 * check for it.
	 */
	public String getFirstMailTime() {
		if (mailtime == null || mailtime.isEmpty()) {
			return null;
		}
		
		return mailtime.get(0);
	}

	public String getGrade() {
		return this.Grade;
	}

	public String getInterViewFileWeb() {
		return this.InterViewFileWeb;
	}

	public String getKeyinC() {
		return this.KeyinC;
	}

	public String getKeyinE() {
		return this.KeyinE;
	}

	public String getLang0() {
		return this.Lang0;
	}

	public String getLang1() {
		return this.Lang1;
	}

	public String getMailAddress() {
		return this.MailAddress;
	}

	/**
	 * Returns the stored list itself, null when never set or parsed; changes the caller makes land
	 * in this object.
	 */
	public ArrayList<String> getMailTime() {
		return this.mailtime;
	}

	public String getMajors() {
		return this.Majors;
	}

	public String getManagement() {
		return this.Management;
	}
	
	/**
	 * The market fields have no initializer and no setter, so they stay null unless the JSON
	 * carries keys with these exact names.
	 */
	private ArrayList<String> marketCategory;
	private String marketDescription;
	private String marketPhoto;
	
	public ArrayList<String> getMarketCategory() {
		return marketCategory;
	}

	public String getMarketDescription() {
		return marketDescription;
	}

	public String getMarketPhoto() {
		return marketPhoto;
	}
	
	public String getMatter() {
		return this.Matter;
	}

	public String getMobile() {
		return this.Mobile;
	}

	public ArrayList<LanguageInfo> getNewLang0() {
		return this.NewLang0;
	}

	public ArrayList<DialectInfo> getNewLang1() {
		return this.NewLang1;
	}

	public String getPersons() {
		return this.Persons;
	}

	public String getPosition() {
		return this.Position;
	}
	
	public int getPositionCount() {
		return this.PositionCount;
	}

	public String getPositionID() {
		return this.PositionID;
	}

	public String getPostTime() {
		return this.PostTime;
	}

	public String getProspect() {
		return this.Prospect;
	}

	public String getRecruitOther() {
		return this.RecruitOther;
	}
	
	public String getRecruits() {
		return this.Recruits;
	}

	public String getSalary() {
		return this.Salary;
	}

	public String getSalaryNovice() {
		return this.SalaryNovice;
	}
	
	public String getSalaryUrl() {
		return mSalaryUrl;
	}
	
	public String getShareContent() {
		return shareContent;
	}
	
	public String getShareImg() {
		return shareImg;
	}
	
	public String getShareLink() {
		return shareLink;
	}
	
	public String getShareTitle() {
		return shareTitle;
	}

	public String getTType() {
		return this.TType;
	}

	public String getTalks() {
		return this.Talks;
	}

	public String getTel() {
		return this.Tel;
	}
	
	public String getVacation() {
		return this.Vacation;
	}
	
	public String getVideoImg() {
		return this.VideoImg;
	}
	
	public String getVideoLink() {
		return this.VideoLink;
	}

	public String getWorkAddress() {
		return this.WorkAddress;
	}

	public String getWorktime() {
		return this.Worktime;
	}

	public String getXpoint() {
		return this.Xpoint;
	}

	public String getYpoint() {
		return this.Ypoint;
	}

	public boolean isCollect() {
		return this.IsCollect;
	}

	public boolean isRecruitFlag() {
		return this.RecruitFlag;
	}

	public void setAdditional(String Additional) {
		this.Additional = Additional;
	}

	public void setBenefitArray(ArrayList<BenefitInfo> BenefitArray) {
		this.BenefitArray = BenefitArray;
	}

	public void setCar(String Car) {
		this.Car = Car;
	}

	public void setCarLisence(String CarLisence) {
		this.CarLisence = CarLisence;
	}
	
	public void setCertifys(String Certifys) {
		this.Certifys = Certifys;
	}

	public void setCollect(boolean IsCollect) {
		this.IsCollect = IsCollect;
	}
	
	public void setCompanyID(String CompanyID) {
		this.CompanyID = CompanyID;
	}

	public void setCompanyName(String CompanyName) {
		this.CompanyName = CompanyName;
	}

	public void setCompskill(String Compskill) {
		this.Compskill = Compskill;
	}

	public void setContact(String Contact) {
		this.Contact = Contact;
	}

	public void setContactAddress(String ContactAddress) {
		this.ContactAddress = ContactAddress;
	}

	public void setDateChange(String DateChange) {
		this.DateChange = DateChange;
	}

	public void setDescribeLang(String DescribeLang) {
		this.DescribeLang = DescribeLang;
	}
	
	public void setDiscussCount(int DiscussCount) {
		this.DiscussCount = DiscussCount;
	}

	public void setDistrict(String District) {
		this.District = District;
	}
	
	public void setDutys(String Dutys) {
		this.Dutys = Dutys;
	}

	public void setEmail(String Email) {
		this.Email = Email;
	}

	public void setEvection(String Evection) {
		this.Evection = Evection;
	}

	public void setExperience(String Experience) {
		this.Experience = Experience;
	}

	public void setExpire(String Expire) {
		this.Expire = Expire;
	}

	public void setFax(String Fax) {
		this.Fax = Fax;
	}

	public void setFeatureArray(ArrayList<BenefitInfo> FeatureArray) {
		this.FeatureArray = FeatureArray;
	}

	public void setGrade(String Grade) {
		this.Grade = Grade;
	}
	
	public void setKeyinC(String KeyinC) {
		this.KeyinC = KeyinC;
	}

	public void setKeyinE(String KeyinE) {
		this.KeyinE = KeyinE;
	}

	public void setLang0(String Lang0) {
		this.Lang0 = Lang0;
	}

	public void setLang1(String Lang1) {
		this.Lang1 = Lang1;
	}
	
	public void setMailAddress(String MailAddress) {
		this.MailAddress = MailAddress;
	}

	public void setMailTime(ArrayList<String> mailTime) {
		this.mailtime = mailTime;
	}

	public void setMajors(String Major) {
		this.Majors = Major;
	}

	public void setManagement(String Management) {
		this.Management = Management;
	}

	public void setMatter(String Matter) {
		this.Matter = Matter;
	}
	
	public void setMobile(String Mobile) {
		this.Mobile = Mobile;
	}

	public void setNewLang0(ArrayList<LanguageInfo> NewUI) {
		this.NewLang0 = NewUI;
	}

	public void setNewLang1(ArrayList<DialectInfo> newLang1) {
		this.NewLang1 = newLang1;
	}

	public void setPersons(String Persons) {
		this.Persons = Persons;
	}

	public void setPosition(String Position) {
		this.Position = Position;
	}

	public void setPositionCount(int Count) {
		this.PositionCount = Count;
	}
	
	public void setPositionID(String PositionID) {
		this.PositionID = PositionID;
	}

	public void setPostTime(String PostTime) {
		this.PostTime = PostTime;
	}

	public void setProspect(String Prospect) {
		this.Prospect = Prospect;
	}

	public void setRecruitOther(String RecruitOther) {
		this.RecruitOther = RecruitOther;
	}

	public void setSalary(String Salary) {
		this.Salary = Salary;
	}
	public void setSalaryNovice(String Salary){
		this.SalaryNovice = Salary;
	}
	
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
	
	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}
	
	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}
	
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setTType(String TType) {
		this.TType = TType;
	}
	
	public void setTalks(String Talks) {
		this.Talks = Talks;
	}

	public void setTel(String Tel) {
		this.Tel = Tel;
	}

	public void setVacation(String vacation) {
		this.Vacation = vacation;
	}

	public void setWorkAddress(String workAddress) {
		this.WorkAddress = workAddress;
	}

	public void setWorktime(String worktime) {
		this.Worktime = worktime;
	}

	public void setXpoint(String xPoint) {
		this.Xpoint = xPoint;
	}

	public void setYpoint(String yPoint) {
		this.Ypoint = yPoint;
	}

	/**
	 * Builds a one-line summary of most text fields in declaration order, leaving out Persons,
	 * Mobile, Character, Recruits, the share, logo and video-image fields, the lists, counts and
	 * flags. The last value is VideoLink, appended after a bare comma with no label, and a null
	 * field prints as the word null.
	 */
	@Override
	public String toString() {
		return "JobDetailData [Position=" + Position + ", CompanyID=" + CompanyID + ", CompanyName=" + CompanyName
				+ ", District=" + District + ", PositionID=" + PositionID + ", PostTime=" + PostTime + ", Matter="
				+ Matter + ", WorkAddress=" + WorkAddress + ", Worktime=" + Worktime + ", Vacation=" + Vacation
				+ ", Evection=" + Evection + ", TType=" + TType
				+ ", Dutys=" + Dutys + ", Salary=" + Salary + ", SalaryNovice=" + SalaryNovice + ", Management="
				+ Management + ", Prospect=" + Prospect + ", Talks=" + Talks
				+ ", Expire=" + Expire + ", DateChange=" + DateChange + ", Grade=" + Grade + ", Majors="
				+ Majors + ", Experience=" + Experience + ", Lang0=" + Lang0 + ", Lang1="
				+ Lang1 + ", KeyinC=" + KeyinC + ", KeyinE=" + KeyinE + ", CarLisence=" + CarLisence
				+ ", Car=" + Car + ", Compskill=" + Compskill + ", Certifys=" + Certifys + ", Additional="
				+ Additional + ", Contact=" + Contact + ", Tel=" + Tel + ", Fax="
				+ Fax + ", Email=" + Email + ", MailAddress=" + MailAddress + ", ContactAddress="
				+ ContactAddress + ", RecruitOther=" + RecruitOther + ", Xpoint=" + Xpoint + ", Ypoint="
				+ Ypoint + ", " + VideoLink +"]";
	}
	
	/*Duty*/
	public static class Duty implements Serializable {
		
		/**
		 * Duty fields have getters but no setters, so a Duty gets its values when deserialized;
		 * DutyNo is an int and reads 0 when its key is missing.
		 */
		@SerializedName("DutyName")
		private String DutyName;
		
		@SerializedName("DutyNo")
		private int DutyNo;
		
		@SerializedName("LinkUrl")
		private String LinkUrl;
		
		public String getDutyName() {
			return DutyName;
		}
		
		public int getDutyNo() {
			return DutyNo;
		}

		public String getLinkUrl() {
			return LinkUrl;
		}
	}
}
