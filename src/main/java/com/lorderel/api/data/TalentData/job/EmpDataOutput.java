/*
 * Holds one large record of int codes, strings, lists and two nullable Integer fields, read back
 * field by field through plain getters. Only Persons, Prospect, SalaryHide and Talks have setters,
 * so they are the only values callers can change after the object is built. Each list getter
 * returns the field itself, not a copy, so adding to or clearing a returned list changes this
 * object for every later reader. Primitive fields read 0 when never filled and String fields read
 * null, so an explicit 0 and a missing value look the same except on the Integer fields.
 */
package com.lorderel.api.data.TalentData.job;

import com.lorderel.api.data.TalentData.TimeRange;
import java.util.ArrayList;

public class EmpDataOutput {
    /**
     * Persons and PersonsMax are separate ints, and nothing here checks that one does not exceed
     * the other. A caller that compares them must handle either order.
     */
    private int Persons;
    private String Prospect;
    private int SalaryHide;
    private String Talks;
    private String Additional;
    private String Address;
    private int AllowCV;
    private int AllowCallAPP;
    private int AllowChatAsk;
    private int AllowChatNoResume;
    private int AutoOffPublishDate;
    /**
     * CallContactNames and CallContactNos are two independent lists, and nothing here keeps them
     * the same length. Code that reads them side by side by index should bound its loop by the
     * shorter size.
     */
    private ArrayList<String> CallContactNames = new ArrayList<>();
    private ArrayList<Integer> CallContactNos = new ArrayList<>();
    private int Car;
    private int CarLisence;
    private int Character;
    /**
     * ChatContactNames and ChatContactNos work like the Call lists: two lists with no shared
     * length rule.
     */
    private ArrayList<String> ChatContactNames = new ArrayList<>();
    private ArrayList<Integer> ChatContactNos = new ArrayList<>();
    private int City;
    private String Contact;
    /**
     * DateIn, Deadline, Expire and Online are plain strings. They are stored without parsing or
     * format checks and are null when absent.
     */
    private String DateIn;
    /**
     * DateRange holds dates as strings, not date objects, so this class neither parses nor orders
     * them.
     */
    private ArrayList<String> DateRange = new ArrayList<>();
    private String Deadline;
    /**
     * DutyList, GroupList, MajorList and the other ArrayList<Integer> fields hold boxed values.
     * Comparing two elements with == compares references, so equal values above 127, such as 200
     * and 200, may not match. Use equals or intValue instead.
     */
    private ArrayList<Integer> DutyList = new ArrayList<>();
    /**
     * Email through Email7 are seven separate fields, not a list. Each may be null on its own, so
     * a caller that collects them must check every one.
     */
    private String Email;
    private String Email2;
    private String Email3;
    private String Email4;
    private String Email5;
    private String Email6;
    private String Email7;
    private int EmpCloseNotify;
    private int EmployeeNo;
    private int Evection;
    private int Experience;
    private int ExperienceUp;
    private String Expire;
    private ArrayList<String> Fax = new ArrayList<>();
    private ArrayList<Integer> FeatureNos = new ArrayList<>();
    private ArrayList<String> FeatureOthers = new ArrayList<>();
    /**
     * This is a boxed Integer, unlike the int fields around it, so it reads null rather than 0
     * when unset. Unboxing it into an int without a null check throws NullPointerException.
     */
    private Integer Featureotherschanged;
    private int Foreign;
    private int Garden;
    private int Grade;
    private int GradeUp;
    private ArrayList<Integer> GroupList = new ArrayList<>();
    private int Initiative;
    private int InterviewFile;
    private int InterviewFileComfirmed;
    private int IsSalesUndertakeCon;
    private int IsUndertakeWork;
    private int JobType;
    private int KeyinC;
    private int KeyinE;
    /**
     * Each Lang field is an independent int with its own getter. They are not grouped, so reading
     * a set of them takes one call per field, and each reads 0 when unset.
     */
    private int Lang0A0;
    private int Lang0A1;
    private int Lang0A2;
    private int Lang0B01;
    private int Lang0B02;
    private int Lang0B03;
    private int Lang0B04;
    private int Lang0B11;
    private int Lang0B12;
    private int Lang0B13;
    private int Lang0B14;
    private int Lang0B21;
    private int Lang0B22;
    private int Lang0B23;
    private int Lang0B24;
    private int Lang1A0;
    private int Lang1A1;
    private int Lang1B0;
    private int Lang1B1;
    private int LangFuzzy;
    private int LangFuzzyShow;
    private String LineID;
    private int MailCity;
    private String MailCityAddress;
    private int MailKind;
    private ArrayList<Integer> MailNotify = new ArrayList<>();
    private ArrayList<Integer> MajorList = new ArrayList<>();
    private int Management;
    private String Matter;
    private int Mnd;
    private String Mobile;
    private String MrtNear;
    private int MrtNo;
    /**
     * MrtTime is also a boxed Integer and is null when unset. Auto-unboxing it, as in int t =
     * getMrtTime(), throws NullPointerException in that case.
     */
    private Integer MrtTime;
    private int NoticeDay;
    private int Notify;
    private String Online;
    private int Opened;
    private int OrganNo;
    private int PersonsMax;
    private String Position0;
    private int Recruit;
    private String RecruitOther;
    private int Role;
    /**
     * Salary0 is a double while Salary1 and SalaryUp are ints. Mixing them in arithmetic yields a
     * double: 30000.5 + 40000 gives 70000.5.
     */
    private double Salary0;
    private int Salary1;
    private int SalaryItem;
    private int SalaryType;
    private int SalaryUp;
    private int ShowEatTest;
    private int ShowStarFirst;
    private ArrayList<String> TelList = new ArrayList<>();
    /**
     * Time is the only list here whose elements are neither strings nor integers; it holds
     * TimeRange objects and, like the other lists, starts empty.
     */
    private ArrayList<TimeRange> Time = new ArrayList<>();
    private ArrayList<Integer> TrainingSchool = new ArrayList<>();
    private int Vacation;
    private String WfhNote;
    /**
     * WorkAtHome, WorkFromHome and WfhNote are separate fields. No rule here links their values,
     * and each getter returns its field as stored.
     */
    private int WorkAtHome;
    private String WorkCityAddress;
    private int WorkFromHome;
    /**
     * WorkLat and WorkLng are held as strings, so numeric use needs parsing. For example,
     * Double.parseDouble(getWorkLat()) throws NullPointerException when the field is null and
     * NumberFormatException on text that is not a number.
     */
    private String WorkLat;
    private String WorkLng;
    private ArrayList<Integer> WorkSkillList = new ArrayList<>();
    /**
     * Workcity, City and MailCity are three separate int codes. Note the case difference between
     * getWorkcity and getWorkCityAddress when calling them.
     */
    private int Workcity;
    private int Worktime;
    private String WorktimeDes;
    private int Zip;
    private String eCertify;
    private String eCertifyText;
    private String eSkill;
    private String eSkillText;
    private int mConfirmed;
    private int rInitiative;
    /**
     * xPoint and yPoint are also strings, kept apart from WorkLat and WorkLng. This class does not
     * relate the two pairs.
     */
    private String xPoint;
    private String yPoint;

    public int getPersons() {
        return Persons;
    }

    /**
     * This is one of only four setters in the class. It replaces the value outright with no range
     * check, so a negative count is stored as given.
     */
    public void setPersons(int persons) {
        this.Persons = persons;
    }

    public String getProspect() {
        return Prospect;
    }

    public void setProspect(String prospect) {
        this.Prospect = prospect;
    }

    public int getSalaryHide() {
        return SalaryHide;
    }

    /**
     * Stores any int; no limit to particular flag values is applied here.
     */
    public void setSalaryHide(int salaryHide) {
        this.SalaryHide = salaryHide;
    }

    public String getTalks() {
        return Talks;
    }

    public void setTalks(String talks) {
        this.Talks = talks;
    }

    public String getAdditional() {
        return Additional;
    }

    public String getAddress() {
        return Address;
    }

    public int getAllowCV() {
        return AllowCV;
    }

    public int getAllowCallAPP() {
        return AllowCallAPP;
    }

    public int getAllowChatAsk() {
        return AllowChatAsk;
    }

    public int getAllowChatNoResume() {
        return AllowChatNoResume;
    }

    public int getAutoOffPublishDate() {
        return AutoOffPublishDate;
    }

    /**
     * Returns the live list, so adding or removing names changes this object. CallContactNos is
     * not updated along with it.
     */
    public ArrayList<String> getCallContactNames() {
        return CallContactNames;
    }

    public ArrayList<Integer> getCallContactNos() {
        return CallContactNos;
    }

    public int getCar() {
        return Car;
    }

    public int getCarLisence() {
        return CarLisence;
    }

    public int getCharacter() {
        return Character;
    }

    public ArrayList<String> getChatContactNames() {
        return ChatContactNames;
    }

    public ArrayList<Integer> getChatContactNos() {
        return ChatContactNos;
    }

    public int getCity() {
        return City;
    }

    public String getContact() {
        return Contact;
    }

    public String getDateIn() {
        return DateIn;
    }

    public ArrayList<String> getDateRange() {
        return DateRange;
    }

    public String getDeadline() {
        return Deadline;
    }

    public ArrayList<Integer> getDutyList() {
        return DutyList;
    }

    public String getEmail() {
        return Email;
    }

    public String getEmail2() {
        return Email2;
    }

    public String getEmail3() {
        return Email3;
    }

    public String getEmail4() {
        return Email4;
    }

    public String getEmail5() {
        return Email5;
    }

    public String getEmail6() {
        return Email6;
    }

    public String getEmail7() {
        return Email7;
    }

    public int getEmpCloseNotify() {
        return EmpCloseNotify;
    }

    public int getEmployeeNo() {
        return EmployeeNo;
    }

    public int getEvection() {
        return Evection;
    }

    public int getExperience() {
        return Experience;
    }

    public int getExperienceUp() {
        return ExperienceUp;
    }

    public String getExpire() {
        return Expire;
    }

    public ArrayList<String> getFax() {
        return Fax;
    }

    public ArrayList<Integer> getFeatureNos() {
        return FeatureNos;
    }

    public ArrayList<String> getFeatureOthers() {
        return FeatureOthers;
    }

    public Integer getFeatureotherschanged() {
        return Featureotherschanged;
    }

    public int getForeign() {
        return Foreign;
    }

    public int getGarden() {
        return Garden;
    }

    public int getGrade() {
        return Grade;
    }

    public int getGradeUp() {
        return GradeUp;
    }

    public ArrayList<Integer> getGroupList() {
        return GroupList;
    }

    public int getInitiative() {
        return Initiative;
    }

    public int getInterviewFile() {
        return InterviewFile;
    }

    public int getInterviewFileComfirmed() {
        return InterviewFileComfirmed;
    }

    public int getIsSalesUndertakeCon() {
        return IsSalesUndertakeCon;
    }

    public int getIsUndertakeWork() {
        return IsUndertakeWork;
    }

    public int getJobType() {
        return JobType;
    }

    public int getKeyinC() {
        return KeyinC;
    }

    public int getKeyinE() {
        return KeyinE;
    }

    public int getLang0A0() {
        return Lang0A0;
    }

    public int getLang0A1() {
        return Lang0A1;
    }

    public int getLang0A2() {
        return Lang0A2;
    }

    public int getLang0B01() {
        return Lang0B01;
    }

    public int getLang0B02() {
        return Lang0B02;
    }

    public int getLang0B03() {
        return Lang0B03;
    }

    public int getLang0B04() {
        return Lang0B04;
    }

    public int getLang0B11() {
        return Lang0B11;
    }

    public int getLang0B12() {
        return Lang0B12;
    }

    public int getLang0B13() {
        return Lang0B13;
    }

    public int getLang0B14() {
        return Lang0B14;
    }

    public int getLang0B21() {
        return Lang0B21;
    }

    public int getLang0B22() {
        return Lang0B22;
    }

    public int getLang0B23() {
        return Lang0B23;
    }

    public int getLang0B24() {
        return Lang0B24;
    }

    public int getLang1A0() {
        return Lang1A0;
    }

    public int getLang1A1() {
        return Lang1A1;
    }

    public int getLang1B0() {
        return Lang1B0;
    }

    public int getLang1B1() {
        return Lang1B1;
    }

    public int getLangFuzzy() {
        return LangFuzzy;
    }

    public int getLangFuzzyShow() {
        return LangFuzzyShow;
    }

    public String getLineID() {
        return LineID;
    }

    public int getMailCity() {
        return MailCity;
    }

    public String getMailCityAddress() {
        return MailCityAddress;
    }

    public int getMailKind() {
        return MailKind;
    }

    public ArrayList<Integer> getMailNotify() {
        return MailNotify;
    }

    public ArrayList<Integer> getMajorList() {
        return MajorList;
    }

    public int getManagement() {
        return Management;
    }

    public String getMatter() {
        return Matter;
    }

    public int getMnd() {
        return Mnd;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMrtNear() {
        return MrtNear;
    }

    public int getMrtNo() {
        return MrtNo;
    }

    public Integer getMrtTime() {
        return MrtTime;
    }

    public int getNoticeDay() {
        return NoticeDay;
    }

    public int getNotify() {
        return Notify;
    }

    public String getOnline() {
        return Online;
    }

    public int getOpened() {
        return Opened;
    }

    public int getOrganNo() {
        return OrganNo;
    }

    public int getPersonsMax() {
        return PersonsMax;
    }

    public String getPosition0() {
        return Position0;
    }

    public int getRecruit() {
        return Recruit;
    }

    public String getRecruitOther() {
        return RecruitOther;
    }

    public int getRole() {
        return Role;
    }

    public double getSalary0() {
        return Salary0;
    }

    public int getSalary1() {
        return Salary1;
    }

    public int getSalaryItem() {
        return SalaryItem;
    }

    public int getSalaryType() {
        return SalaryType;
    }

    public int getSalaryUp() {
        return SalaryUp;
    }

    public int getShowEatTest() {
        return ShowEatTest;
    }

    public int getShowStarFirst() {
        return ShowStarFirst;
    }

    public ArrayList<String> getTelList() {
        return TelList;
    }

    /**
     * Returns the live list, so sorting it in place reorders the stored ranges for every later
     * reader.
     */
    public ArrayList<TimeRange> getTime() {
        return Time;
    }

    public ArrayList<Integer> getTrainingSchool() {
        return TrainingSchool;
    }

    public int getVacation() {
        return Vacation;
    }

    public String getWfhNote() {
        return WfhNote;
    }

    public int getWorkAtHome() {
        return WorkAtHome;
    }

    public String getWorkCityAddress() {
        return WorkCityAddress;
    }

    public int getWorkFromHome() {
        return WorkFromHome;
    }

    public String getWorkLat() {
        return WorkLat;
    }

    public String getWorkLng() {
        return WorkLng;
    }

    public ArrayList<Integer> getWorkSkillList() {
        return WorkSkillList;
    }

    public int getWorkcity() {
        return Workcity;
    }

    public int getWorktime() {
        return Worktime;
    }

    public String getWorktimeDes() {
        return WorktimeDes;
    }

    public int getZip() {
        return Zip;
    }

    public String geteCertify() {
        return eCertify;
    }

    public String geteCertifyText() {
        return eCertifyText;
    }

    public String geteSkill() {
        return eSkill;
    }

    public String geteSkillText() {
        return eSkillText;
    }

    public int getmConfirmed() {
        return mConfirmed;
    }

    public int getrInitiative() {
        return rInitiative;
    }

    public String getxPoint() {
        return xPoint;
    }

    public String getyPoint() {
        return yPoint;
    }
}
