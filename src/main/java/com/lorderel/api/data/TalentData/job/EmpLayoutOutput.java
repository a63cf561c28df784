/*
 * Carries the option lists and settings for job content, parsed from one JSON response on top of
 * BaseOutput. This covers city and address, menus for salary, work time, vacation, language,
 * experience and similar choices as string lists, numeric salary values, and category trees as
 * CategoryTCodeOutput objects. Each field maps to the key in its SerializedName annotation.
 * Getters return the stored references, so editing a returned list changes this object.
 * getRecruitopts is the only getter that swaps a null list for an empty one; every other list or
 * object getter returns null when its key is missing.
 */
package com.lorderel.api.data.TalentData.job;

import com.lorderel.api.data.TalentData.search.CategoryTCodeOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 職務內容
 */
public class EmpLayoutOutput extends BaseOutput implements Serializable {

    /**
     * The city arrives as text and cityNo as a number. setCity and setCityNo update them
     * separately, so keeping them in step is up to the caller.
     */
    @SerializedName("City")
    private String city;
    @SerializedName("CityNo")
    private int cityNo;
    @SerializedName(value = "Address")
    private String address;
    @SerializedName(value = "Vacation")
    private List<String> vacation;
    @SerializedName(value = "Worktime")
    private List<String> worktime;

    /**
     * PublishDate is parsed as an int, not a date string.
     */
    @SerializedName(value = "PublishDate")
    private int publishDate;


    @SerializedName(value = "Salary")
    private List<String> salary;

    @SerializedName(value = "MailSubRule")
    private List<String> mailSubRule;
    /**
     * Declared and returned as ArrayList instead of List. In this class only parsing assigns it.
     */
    @SerializedName(value = "NoticeDay")
    private ArrayList<String> noticeDayList;

    @SerializedName("GradeFlag")
    private List<String> gradeFlag;


    @SerializedName("notify1")
    private List<String> notify1;

    @SerializedName("notify2")
    private List<String> notify2;

    /**
     * Each "ERoles" element is parsed into an EmpERoles object. The list is null when the key is
     * absent.
     */
    @SerializedName(value = "ERoles")
    private List<EmpERoles> ERoles;

    @SerializedName(value = "Cars")
    private List<String> cars;
    /**
     * The language lists and their _Des lists are four independent lists. Their lengths are never
     * checked against each other, so any pairing by index is left to the caller.
     */
    @SerializedName(value = "Language0")
    private List<String> language0;
    @SerializedName(value = "Language0_Des")
    private List<String> language0_Des;
    @SerializedName(value = "Language1")
    private List<String> language1;
    @SerializedName(value = "Language1_Des")
    private List<String> language1_Des;

    /**
     * Grade and GradeFlag arrive under separate keys and are stored as separate lists.
     */
    @SerializedName(value = "Grade")
    private List<String> grade;
    @SerializedName(value = "Character")
    private List<String> character;
    @SerializedName(value = "Features")
    private List<String> features;
    @SerializedName(value = "JobType")
    private List<String> jobType;

    @SerializedName(value = "Recruits")
    private List<String> recruits;
    @SerializedName(value = "Experience")
    private List<String> experience;
    @SerializedName(value = "ExperienceUp")
    private List<String> experienceUp;
    @SerializedName(value = "initiative")
    private List<String> initiative;

    @SerializedName(value = "rInitiative")
    private List<String> rInitiative;
    /**
     * Starts at 1, so a response without "DefaultChatAsk" leaves 1 instead of the int default 0.
     */
    @SerializedName(value = "DefaultChatAsk")
    private int defaultChatAsk = 1;


    /**
     * Count fields such as DutyCount and MajorCount are plain ints. They read 0 when absent and
     * are not derived from any list here.
     */
    @SerializedName(value = "DutyCount")
    private int dutyCount;


    /**
     * Each "SalaryMenu" element is parsed into a SalaryItem. In this class only parsing assigns
     * this list.
     */
    @SerializedName(value = "SalaryMenu")
    private List<SalaryItem> salaryMenu;

    /**
     * The field is named recruitopts while the key is "RecruitOpt". getRecruitopts never returns
     * null for it.
     */
    @SerializedName(value = "RecruitOpt")
    private List<String> recruitopts;

    /**
     * LangFuzzyShow and LangFuzzy are kept as separate lists, and in this class only parsing
     * assigns them.
     */
    @SerializedName(value = "LangFuzzyShow")
    private List<String> langfuzzyshow;



    @SerializedName(value = "LangFuzzy")
    private List<String> langfuzzy;


    /**
     * All four tCode values share the CategoryTCodeOutput type, each read from its own key. A
     * missing key leaves that field null.
     */
    @SerializedName("tCodeWorkAbility")
    private CategoryTCodeOutput tCodeWorkAbility;
    @SerializedName("tCodeMRT")
    private CategoryTCodeOutput tCodeMRT;
    @SerializedName("tCodeCertify")
    private CategoryTCodeOutput tCodeCertify;
    @SerializedName("tCodeCompSkill")
    private CategoryTCodeOutput tCodeCompSkill;

    /**
     * DaySalary, HourSalary and MonthSalary are separate ints. Each reads 0 when its key is
     * absent, and none is computed from another.
     */
    @SerializedName(value = "DaySalary")
    private int daySalary;
    @SerializedName(value = "HourSalary")
    private int hourSalary;
    @SerializedName(value = "MonthSalary")
    private int monthSalary;

    @SerializedName(value = "Garden1")
    private List<String> garden1;
    @SerializedName(value = "Garden2")
    private List<String> garden2;
    @SerializedName(value = "Garden3")
    private List<String> garden3;


    /**
     * ErrWords and BanWords each arrive as one string, not as a list.
     */
    @SerializedName(value = "ErrWords")
    private String errWords;

    @SerializedName(value = "BanWords")
    private String banWords;

    @SerializedName(value = "mnd")
    private List<String> mnd;

    /**
     * SalaryTip and SalaryHideTip are single strings that only parsing assigns in this class.
     */
    @SerializedName(value = "SalaryTip")
    private String salaryTip;

    @SerializedName(value = "SalaryHideTip")
    private String salaryHideTip;

    /**
     * SchoolTerm, SchoolYears and SummerTerm hold Integer values, unlike the string menus around
     * them.
     */
    @SerializedName(value = "SchoolTerm")
    private List<Integer> schoolTerm;

    @SerializedName(value = "SchoolYears")
    private List<Integer> schoolYears;

    /**
     * The field name keeps the upper-case DutyAllowCV spelling, and only parsing assigns it here.
     */
    @SerializedName(value = "DutyAllowCV")
    private List<Integer> DutyAllowCV;

    /**
     * Expire and ExpireDate arrive as two string lists under separate keys.
     */
    @SerializedName(value = "Expire")
    private List<String> expire;

    @SerializedName(value = "ExpireDate")
    private List<String> expireDate;

    @SerializedName(value = "SummerTerm")
    private List<Integer> summerTerm;

    @SerializedName(value = "TrainingType")
    private List<String> trainingType;

    @SerializedName(value = "BusinessTrip")
    private List<String> businessTrip;

    @SerializedName(value = "CorpStaff")
    private List<String> corpStaff;


    /**
     * TrainingSchool is another CategoryTCodeOutput tree, parsed the same way as the tCode fields.
     */
    @SerializedName(value = "TrainingSchool")
    private CategoryTCodeOutput trainingSchool;

    @SerializedName(value = "MajorCount")
    private int majorCount;


    public String getAddress() {
        return address;
    }

    public String getBanWords() {
        return banWords;
    }

    public List<String> getBusinessTrip() {
        return businessTrip;
    }

    public List<String> getCars() {
        return cars;
    }

    public List<String> getCharacter() {
        return character;
    }

    public String getCity() {
        return city;
    }

    public int getCityNo() {
        return cityNo;
    }

    public List<String> getCorpStaff() {
        return corpStaff;
    }

    public int getDaySalary() {
        return daySalary;
    }

    public int getDefaultChatAsk() {
        return defaultChatAsk;
    }

    public List<Integer> getDutyAllowCV() {
        return DutyAllowCV;
    }

    public int getDutyCount() {
        return dutyCount;
    }

    public List<EmpERoles> getERoles() {
        return ERoles;
    }

    public String getErrWords() {
        return errWords;
    }

    public List<String> getExperience() {
        return experience;
    }

    public List<String> getExperienceUp() {
        return experienceUp;
    }

    public List<String> getExpire() {
        return expire;
    }

    public List<String> getExpireDate() {
        return expireDate;
    }

    public List<String> getFeatures() {
        return features;
    }

    public List<String> getGarden1() {
        return garden1;
    }

    public List<String> getGarden2() {
        return garden2;
    }

    public List<String> getGarden3() {
        return garden3;
    }

    public List<String> getGrade() {
        return grade;
    }

    public List<String> getGradeFlag() {
        return gradeFlag;
    }

    public int getHourSalary() {
        return hourSalary;
    }

    public List<String> getInitiative() {
        return initiative;
    }

    public List<String> getJobType() {
        return jobType;
    }

    public List<String> getLangfuzzy() {
        return langfuzzy;
    }

    public List<String> getLangfuzzyshow() {
        return langfuzzyshow;
    }

    public List<String> getLanguage0() {
        return language0;
    }

    public List<String> getLanguage0_Des() {
        return language0_Des;
    }

    public List<String> getLanguage1() {
        return language1;
    }

    public List<String> getLanguage1_Des() {
        return language1_Des;
    }

    public List<String> getMailSubRule() {
        return mailSubRule;
    }

    public int getMajorCount() {
        return majorCount;
    }

    public List<String> getMnd() {
        return mnd;
    }

    public int getMonthSalary() {
        return monthSalary;
    }

    /**
     * Returns the ArrayList type directly, so callers can use ArrayList-only methods on it.
     */
    public ArrayList<String> getNoticeDayList() {
        return noticeDayList;
    }

    public List<String> getNotify1() {
        return notify1;
    }

    public List<String> getNotify2() {
        return notify2;
    }

    public int getPublishDate() {
        return publishDate;
    }

    /**
     * The first time it finds null, it creates and stores an empty ArrayList. Callers always get a
     * non-null list, items they add stay in this object, and later calls return that same list.
     */
    public List<String> getRecruitopts() {
        if(recruitopts == null) {
            recruitopts = new ArrayList<>();
        }
        return recruitopts;
    }

    public List<String> getRecruits() {
        return recruits;
    }

    public List<String> getSalary() {
        return salary;
    }

    public String getSalaryHideTip() {
        return salaryHideTip;
    }

    public List<SalaryItem> getSalaryMenu() {
        return salaryMenu;
    }

    public String getSalaryTip() {
        return salaryTip;
    }

    public List<Integer> getSchoolTerm() {
        return schoolTerm;
    }

    public List<Integer> getSchoolYears() {
        return schoolYears;
    }

    public List<Integer> getSummerTerm() {
        return summerTerm;
    }

    public CategoryTCodeOutput getTrainingSchool() {
        return trainingSchool;
    }

    public List<String> getTrainingType() {
        return trainingType;
    }

    public List<String> getVacation() {
        return vacation;
    }

    public List<String> getWorktime() {
        return worktime;
    }

    public List<String> getrInitiative() {
        return rInitiative;
    }

    public CategoryTCodeOutput gettCodeCertify() {
        return tCodeCertify;
    }

    public CategoryTCodeOutput gettCodeCompSkill() {
        return tCodeCompSkill;
    }

    public CategoryTCodeOutput gettCodeMRT() {
        return tCodeMRT;
    }

    public CategoryTCodeOutput gettCodeWorkAbility() {
        return tCodeWorkAbility;
    }






    /**
     * Setters store the passed reference itself, so a list handed in stays shared with the caller.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBanWords(String banWords) {
        this.banWords = banWords;
    }

    public void setBusinessTrip(List<String> businessTrip) {
        this.businessTrip = businessTrip;
    }

    public void setCars(List<String> cars) {
        this.cars = cars;
    }

    public void setCharacter(List<String> character) {
        this.character = character;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityNo(int cityNo) {
        this.cityNo = cityNo;
    }

    public void setCorpStaff(List<String> corpStaff) {
        this.corpStaff = corpStaff;
    }

    public void setDaySalary(int daySalary) {
        this.daySalary = daySalary;
    }

    /**
     * Replacing the value here overrides both the starting 1 and any parsed value.
     */
    public void setDefaultChatAsk(int defaultChatAsk) {
        this.defaultChatAsk = defaultChatAsk;
    }



    public void setDutyCount(int dutyCount) {
        this.dutyCount = dutyCount;
    }

    public void setERoles(List<EmpERoles> ERoles) {
        this.ERoles = ERoles;
    }

    public void setErrWords(String errWords) {
        this.errWords = errWords;
    }

    public void setExperience(List<String> experience) {
        this.experience = experience;
    }

    public void setExperienceUp(List<String> experienceUp) {
        this.experienceUp = experienceUp;
    }

    public void setExpire(List<String> expire) {
        this.expire = expire;
    }

    public void setExpireDate(List<String> expireDate) {
        this.expireDate = expireDate;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setGarden1(List<String> garden1) {
        this.garden1 = garden1;
    }

    public void setGarden2(List<String> garden2) {
        this.garden2 = garden2;
    }

    public void setGarden3(List<String> garden3) {
        this.garden3 = garden3;
    }

    public void setGrade(List<String> grade) {
        this.grade = grade;
    }

    public void setGradeFlag(List<String> gradeFlag) {
        this.gradeFlag = gradeFlag;
    }

    public void setHourSalary(int hourSalary) {
        this.hourSalary = hourSalary;
    }

    public void setInitiative(List<String> initiative) {
        this.initiative = initiative;
    }

    public void setJobType(List<String> jobType) {
        this.jobType = jobType;
    }


    public void setLanguage0(List<String> language0) {
        this.language0 = language0;
    }

    public void setLanguage0_Des(List<String> language0_Des) {
        this.language0_Des = language0_Des;
    }

    public void setLanguage1(List<String> language1) {
        this.language1 = language1;
    }

    public void setLanguage1_Des(List<String> language1_Des) {
        this.language1_Des = language1_Des;
    }

    public void setMailSubRule(List<String> mailSubRule) {
        this.mailSubRule = mailSubRule;
    }

    public void setMajorCount(int majorCount) {
        this.majorCount = majorCount;
    }

    public void setMnd(List<String> mnd) {
        this.mnd = mnd;
    }

    public void setMonthSalary(int monthSalary) {
        this.monthSalary = monthSalary;
    }



    public void setNotify1(List<String> notify1) {
        this.notify1 = notify1;
    }

    public void setNotify2(List<String> notify2) {
        this.notify2 = notify2;
    }

    public void setPublishDate(int publishDate) {
        this.publishDate = publishDate;
    }

    /**
     * Can store null. The next getRecruitopts call then replaces it with a new empty list.
     */
    public void setRecruitopts(List<String> recruitopts) {
        this.recruitopts = recruitopts;
    }

    public void setRecruits(List<String> recruits) {
        this.recruits = recruits;
    }

    public void setSalary(List<String> salary) {
        this.salary = salary;
    }


    public void setSchoolTerm(List<Integer> schoolTerm) {
        this.schoolTerm = schoolTerm;
    }

    public void setSchoolYears(List<Integer> schoolYears) {
        this.schoolYears = schoolYears;
    }

    public void setSummerTerm(List<Integer> summerTerm) {
        this.summerTerm = summerTerm;
    }

    public void setTrainingSchool(CategoryTCodeOutput trainingSchool) {
        this.trainingSchool = trainingSchool;
    }

    public void setTrainingType(List<String> trainingType) {
        this.trainingType = trainingType;
    }

    public void setVacation(List<String> vacation) {
        this.vacation = vacation;
    }

    public void setWorktime(List<String> worktime) {
        this.worktime = worktime;
    }

    public void setrInitiative(List<String> rInitiative) {
        this.rInitiative = rInitiative;
    }

    /**
     * Replacing a tCode tree swaps the whole CategoryTCodeOutput object; nothing inside the old
     * one is copied over.
     */
    public void settCodeCertify(CategoryTCodeOutput tCodeCertify) {
        this.tCodeCertify = tCodeCertify;
    }

    public void settCodeCompSkill(CategoryTCodeOutput tCodeCompSkill) {
        this.tCodeCompSkill = tCodeCompSkill;
    }

    public void settCodeMRT(CategoryTCodeOutput tCodeMRT) {
        this.tCodeMRT = tCodeMRT;
    }

    public void settCodeWorkAbility(CategoryTCodeOutput tCodeWorkAbility) {
        this.tCodeWorkAbility = tCodeWorkAbility;
    }




}
