/*
 * Holds a large flat record of numeric codes, texts, decimals and lists that Gson maps to and from
 * JSON using the keys in the @SerializedName annotations, so each JSON key is fixed by its
 * annotation and not by the Java field name. The no-argument constructor fills in defaults,
 * including pre-sized lists of zeros for some list fields. clonedata overwrites this object's
 * values with another instance's values and gives it fresh lists, so later adding or removing list
 * entries on one object does not change the other. Every other method is a plain getter or setter
 * that reads or replaces a single field with no checks.
 */
package com.lorderel.api.data.TalentData.job;

import com.lorderel.api.data.TalentData.TimeRange;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable so instances can go through Java object serialization. Gson builds
 * instances through the no-argument constructor when one exists, so any key missing from incoming
 * JSON keeps the default that constructor assigns.
 */
public class EmpData implements Serializable {

    /**
     * Renaming a Java field here is safe for JSON, but changing an annotation string changes the
     * key Gson reads and writes, so both sides of the exchange must agree on it.
     */
    @SerializedName("employeeNo")
    private int employeeNo;
    @SerializedName("organNo")
    private int organNo;

    /**
     * contact and address are free text that default to the empty string, while city and zip are
     * int codes that default to 0.
     */
    @SerializedName("contact")
    private String contact;
    @SerializedName("city")
    private int city;
    @SerializedName("zip")
    private int zip;
    @SerializedName("address")
    private String address;

    /**
     * Seven separate email slots, each with its own key, getter and setter. Each one defaults to
     * "" and clonedata copies all seven one at a time.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("email2")
    private String email2;
    @SerializedName("email3")
    private String email3;
    @SerializedName("email4")
    private String email4;
    @SerializedName("email5")
    private String email5;
    @SerializedName("email6")
    private String email6;
    @SerializedName("email7")
    private String email7;

    /**
     * recruit starts at a nonzero default set in the constructor, not at 0. recruitOther is
     * separate text that nothing here ties to recruit.
     */
    @SerializedName("recruit")
    private int recruit;
    @SerializedName("recruitOther")
    private String recruitOther;
    @SerializedName("position0")
    private String position0;
    @SerializedName("role")
    private int role;
    @SerializedName("persons")
    private int persons;
    /**
     * persons and personsMax both default to 0, and no code in this class compares them or keeps
     * one below the other.
     */
    @SerializedName("personsMax")
    private int personsMax;
    @SerializedName("workcity")
    private int workcity;
    @SerializedName("workCityAddress")
    private String workCityAddress;
    @SerializedName("garden")
    private int garden;
    @SerializedName("worktime")
    private int worktime;
    @SerializedName("worktimeDes")
    private String worktimeDes;
    /**
     * expire is kept as text and never parsed here, so its format is whatever the JSON or the
     * setter supplies; the constructor gives it a fixed date-like default.
     */
    @SerializedName("expire")
    private String expire;
    @SerializedName("mnd")
    private int mnd;
    @SerializedName("character")
    private int character;
    @SerializedName("grade")
    private int grade;
    @SerializedName("gradeUp")
    private int gradeUp;

    //科系
    @SerializedName("major")
    private List<Integer> majorList;
    /**
     * experience and experienceUp are separate ints, and nothing here checks them against each
     * other.
     */
    @SerializedName("experience")
    private int experience;
    /**
     * The JSON key starts with a capital letter although the field does not, so the annotation,
     * not the field name, decides how it appears on the wire.
     */
    @SerializedName("ExperienceUp")
    private int experienceUp;

    //工作年資
    @SerializedName("duty")
    private List<Integer> dutyList;
    /**
     * keyinC and keyinE default to 0 and are copied by value in clonedata.
     */
    @SerializedName("keyinC")
    private int keyinC;
    @SerializedName("keyinE")
    private int keyinE;
    // 華語
    @SerializedName("lang0A0")
    private int lang0A0;
    /**
     * Each of these int fields has its own key, getter and setter and defaults to 0. clonedata
     * copies each one individually, so adding a new field of this kind means touching the
     * declaration, the constructor, clonedata and the accessors.
     */
    @SerializedName("lang0B01")
    private int lang0B01;
    @SerializedName("lang0B02")
    private int lang0B02;
    @SerializedName("lang0B03")
    private int lang0B03;
    @SerializedName("lang0B04")
    private int lang0B04;
    @SerializedName("lang0A1")
    private int lang0A1;
    @SerializedName("lang0B11")
    private int lang0B11;
    @SerializedName("lang0B12")
    private int lang0B12;
    @SerializedName("lang0B13")
    private int lang0B13;
    @SerializedName("lang0B14")
    private int lang0B14;
    @SerializedName("lang0A2")
    private int lang0A2;
    @SerializedName("lang0B21")
    private int lang0B21;
    @SerializedName("lang0B22")
    private int lang0B22;
    @SerializedName("lang0B23")
    private int lang0B23;
    @SerializedName("lang0B24")
    private int lang0B24;
    // 台語
    @SerializedName("lang1A0")
    private int lang1A0;
    @SerializedName("lang1B0")
    private int lang1B0;
    @SerializedName("lang1A1")
    private int lang1A1;
    @SerializedName("lang1B1")
    private int lang1B1;

    /**
     * These four text fields default to "" and are copied by reference in clonedata, which is
     * enough because Java strings are immutable.
     */
    @SerializedName("matter")
    private String matter;
    @SerializedName("prospect")
    private String prospect;
    @SerializedName("talks")
    private String talks;
    @SerializedName("additional")
    private String additional;
    @SerializedName("initiative")
    private int initiative;
    /**
     * notify starts at a nonzero constructor default, and initiative starts at 1, so a fresh
     * instance is not all zeros.
     */
    @SerializedName("notify")
    private int notify;
    @SerializedName("rInitiative")
    private int rInitiative;
    @SerializedName("mConfirmed")
    private int mConfirmed;
    @SerializedName("car")
    private int car;
    @SerializedName("carLisence")
    private int carLisence;
    @SerializedName("opened")
    private int opened;
    @SerializedName("dateIn")
    private String dateIn;
    @SerializedName("deadline")
    private String deadline;
    /**
     * This field name starts with a capital letter, unlike most fields here; its setter takes a
     * lowercase parameter and assigns to this field.
     */
    @SerializedName("Online")
    private String Online;

    //自動結案
    @SerializedName("AutoOffPublishDate")
    private int autoOffPublishDate;

    /**
     * management, vacation and evection are int codes defaulting to 0 and copied by value.
     */
    @SerializedName("management")
    private int management;
    @SerializedName("vacation")
    private int vacation;
    @SerializedName("evection")
    private int evection;
    @SerializedName("eSkill")
    private String eSkill;
    @SerializedName("eSkillText")
    private String eSkillText;
    @SerializedName("eCertify")
    private String eCertify;
    @SerializedName("eCertifyText")
    private String eCertifyText;
    /**
     * WorkLat, WorkLng, xPoint and yPoint are all kept as strings defaulting to ""; nothing in
     * this class parses them as numbers.
     */
    @SerializedName("WorkLat")
    private String WorkLat;
    @SerializedName("WorkLng")
    private String WorkLng;
    @SerializedName("xPoint")
    private String xPoint;
    @SerializedName("yPoint")
    private String yPoint;
    @SerializedName("MailCity")
    private int mailCity;
    @SerializedName("MailCityAddress")
    private String mailCityAddress;
    /**
     * The constructor never assigns this list, so it stays null unless JSON or setMailNotify
     * provides it. clonedata handles that case by creating seven zeros.
     */
    @SerializedName("MailNotify")
    private List<Integer> mailNotify;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("interviewFile")
    private int interviewFile;

    /**
     * The JSON key uses this exact spelling, so it must stay unchanged for the wire format to
     * match.
     */
    @SerializedName("interviewFileComfirmed")
    private int interviewFileComfirmed;

    @SerializedName("mailKind")
    private int mailKind;
    @SerializedName("salaryType")
    private int salaryType;
    /**
     * The two salary values are doubles, and nothing here checks that salary0 is at most salary1.
     */
    @SerializedName("salary0")
    private double salary0;
    @SerializedName("salary1")
    private double salary1;

    @SerializedName("salaryHide")
    private int salaryHide;
    /**
     * The constructor starts this list with five zeros. The setter does not enforce that length.
     */
    @SerializedName("FeatureNos")
    private List<Integer> featureNos;
    @SerializedName("FeatureOthers")
    private List<String> featureOthers;

    /**
     * Boxed Integer, so it can be null if set that way. Code that unboxes the getter result into
     * an int would then throw.
     */
    @SerializedName("FeatureOthersChanged")
    private Integer featureotherschanged;

    //上架類型
    @SerializedName("JobType")
    private int jobType;

    /**
     * Like featureNos, the constructor starts this list with five zero entries.
     */
    @SerializedName("TrainingSchool")
    private List<Integer> trainingSchool;

    @SerializedName("ShowStarFirst")
    private int showStarFirst;

    //面試飯券
    @SerializedName("ShowEatTest")
    private int showEatTest;

    @SerializedName("EmpCloseNotify")
    private int empCloseNotify;

    //薪資回報
    @SerializedName("SalaryUp")
    private int salaryUp;

    /**
     * The JSON key differs from the field name, so search by the key when tracing this value
     * through JSON.
     */
    @SerializedName("mNoticeDay")
    private int noticeDay;

    /**
     * A separate key from WorkAtHome below. Both fields exist, and clonedata copies them
     * independently.
     */
    @SerializedName("WorkFromHome")
    private int workFromHome;

    //就近捷運編號
    @SerializedName("MrtNo")
    private int mrtNo;

    //動態技能
    @SerializedName("eWorkAbilityArray")
    private ArrayList<Integer> workSkillList;

    //在家上班
    @SerializedName("WorkAtHome")
    private int workAtHome;

    //說明
    @SerializedName("WFHNote")
    private String wfhNote;

    //顯示CV
    @SerializedName("AllowCV")
    private int allowCV;

    //顯示Chat
    @SerializedName("AllowChatAsk")
    private int allowChatAsk;

    //APP顯示撥打電話
    @SerializedName("AllowCallAPP")
    private int allowCallAPP;

    //APP顯示撥打電話- 電話編號
    @SerializedName("CallContactNos")
    private ArrayList<Integer> callContactNos;

    //APP顯示撥打電話- 電話名稱
    @SerializedName("CallContactNames")
    private ArrayList<String> callContactNames;

    //自動回覆無CV者
    @SerializedName("AllowChatNoResume")
    private int allowChatNoResume;

    //自動回覆- 聯絡人編號
    @SerializedName("ChatContactNos")
    private ArrayList<Integer> chatContactNos;

    //自動回覆- 聯絡人名稱
    @SerializedName("ChatContactNames")
    private ArrayList<String> chatContactNames;

    //業務經手履約案件
    @SerializedName("IsSalesUndertakeCon")
    private int isSalesUndertakeCon;

    //業務輔助履約案件
    @SerializedName("IsUndertakeWork")
    private int isUndertakeWork;

    //就近捷運(字串)
    @SerializedName("MrtNear")
    private String mrtNear;

    //捷運時間
    @SerializedName("MrtTime")
    private Integer mrtTime;

    /**
     * groupList and dateRange start as empty lists and are copied into fresh lists by clonedata.
     */
    @SerializedName("groupList")
    private ArrayList<Integer> groupList;

    @SerializedName("dateRange")
    private ArrayList<String> dateRange;

    /**
     * Holds TimeRange objects. clonedata copies the list but not the TimeRange elements, so both
     * instances share the same element objects.
     */
    @SerializedName("time")
    private ArrayList<TimeRange> time;

    /**
     * salaryItem defaults to 0, and foreign below defaults to 1.
     */
    @SerializedName("salaryItem")
    private int salaryItem;

    @SerializedName("Foreign")
    private int foreign;

    /**
     * lineID is free text defaulting to "" and copied by clonedata through its getter.
     */
    @SerializedName("lineID")
    private String lineID;

    /**
     * Sets a default for every field except dutyList and mailNotify, which stay null. Gson relies
     * on this constructor, so these values are what a parsed object holds for absent keys.
     */
    public EmpData() {
        employeeNo = 0;
        organNo = 0;
        contact = "";
        city = 0;
        zip = 0;
        address = "";

        email = "";
        email2 = "";
        email3 = "";
        email4 = "";
        email5 = "";
        email6 = "";
        email7 = "";

        // recruit, role and mnd start with nonzero values, unlike most int fields here.
        recruit = 2304;
        recruitOther = "";
        position0 = "";
        role = 1;
        persons = 0;
        personsMax = 0;
        workcity = 0;
        workCityAddress = "";
        garden = 0;
        worktime = 0;
        worktimeDes = "";
        // A fixed date-like text default rather than an empty string, unlike the other date-like
        // strings such as dateIn and deadline.
        expire = "1911/1/1";
        mnd = 1;
        character = 0;
        grade = 0;
        gradeUp = 0;

        //科系
        majorList = new ArrayList<>();
        // Fills majorList with six zeros, so a fresh instance has six usable positions for
        // set(index, value) with index 0 through 5.
        for (int i = 0; i < 6; i++) {
            majorList.add(0);
        }
        experience = 0;
        experienceUp = 0;

        keyinC = 0;
        keyinE = 0;
        // 華語
        lang0A0 = 0;
        lang0B01 = 0;
        lang0B02 = 0;
        lang0B03 = 0;
        lang0B04 = 0;
        lang0A1 = 0;
        lang0B11 = 0;
        lang0B12 = 0;
        lang0B13 = 0;
        lang0B14 = 0;
        lang0A2 = 0;
        lang0B21 = 0;
        lang0B22 = 0;
        lang0B23 = 0;
        lang0B24 = 0;
        // 台語
        lang1A0 = 0;
        lang1B0 = 0;
        lang1A1 = 0;
        lang1B1 = 0;

        matter = "";
        prospect = "";
        talks = "";
        additional = "";
        // initiative and notify get nonzero defaults; the rest of this block starts at 0 or "".
        initiative = 1;
        notify = 524288;
        rInitiative = 0;
        mConfirmed = 0;
        car = 0;
        carLisence = 0;
        opened = 0;
        dateIn = "";
        deadline = "";
        Online = "";

        // 自動停刊
        autoOffPublishDate = 0;

        management = 0;
        vacation = 0;
        evection = 0;
        eSkill = "";
        eSkillText = "";
        eCertify = "";
        eCertifyText = "";
        WorkLat = "";
        WorkLng = "";
        xPoint = "";
        yPoint = "";
        mailCity = 0;
        mailCityAddress = "";
        mobile = "";
        interviewFile = 0;
        interviewFileComfirmed = 0;
        mailKind = 0;
        salaryType = 0;
        salary0 = 0;
        salary1 = 0;
        salaryHide = 0;
        // featureOthers starts empty, while featureNos gets five zeros further down, so the two
        // lists do not start with the same size.
        featureOthers = new ArrayList<>();
        featureotherschanged = 0;
        jobType = 0;
        showStarFirst = 0;

        showEatTest = 0;
        empCloseNotify = 0;
        salaryUp = 0;
        noticeDay = 0;
        workFromHome = 0;
        mrtNo = 0;

        // workSkillList starts empty, with no preset entries.
        workSkillList = new ArrayList<>();

        workAtHome = 0;
        wfhNote = "";
        // allowCV and allowChatAsk default to 1, but allowCallAPP defaults to 0.
        allowCV = 1;
        allowChatAsk = 1;
        allowCallAPP = 0;

        // The contact number and name lists both start empty. Nothing here keeps them the same
        // length, so code that pairs entries by index must check the sizes.
        callContactNos = new ArrayList<>();
        callContactNames = new ArrayList<>();

        allowChatNoResume = 0;
        chatContactNos = new ArrayList<>();
        chatContactNames = new ArrayList<>();

        isSalesUndertakeCon = 0;
        isUndertakeWork = 0;
        mrtNear = "";
        // mrtTime defaults to -1 rather than 0 or null.
        mrtTime = -1;
        groupList = new ArrayList<>();
        dateRange = new ArrayList<>();
        time = new ArrayList<>();
        salaryItem = 0;
        // foreign defaults to 1 while salaryItem defaults to 0.
        foreign = 1;
        lineID = "";

        // One loop appends a zero to featureNos and to trainingSchool on each pass, so after five
        // passes each list holds five zeros.
        featureNos = new ArrayList<>();
        trainingSchool = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            featureNos.add(0);
            trainingSchool.add(0);
        }
    }


    /**
     * Overwrites every field of this object with the values from data, so data must not be null.
     * Ints, doubles, strings and boxed Integers are assigned directly, and each list is replaced
     * by a new ArrayList filled with addAll. Because addAll is called on them, every source list
     * except mailNotify must be non-null, including dutyList, which the constructor leaves null.
     * Elements are copied by reference.
     */
    public void clonedata(EmpData data) {

        // Scalar and String fields are plain assignments. Strings are immutable, so sharing them
        // between the two objects cannot leak later changes.
        employeeNo = data.employeeNo;
        organNo = data.organNo;
        contact = data.contact;
        city = data.city;
        zip = data.zip;
        address = data.address;
        email = data.email;
        email2 = data.email2;
        email3 = data.email3;
        email4 = data.email4;
        email5 = data.email5;
        email6 = data.email6;
        email7 = data.email7;
        recruit = data.recruit;
        recruitOther = data.recruitOther;
        position0 = data.position0;
        role = data.role;
        persons = data.persons;
        personsMax = data.personsMax;
        workcity = data.workcity;
        workCityAddress = data.workCityAddress;
        garden = data.garden;
        worktime = data.worktime;
        worktimeDes = data.worktimeDes;
        expire = data.expire;
        mnd = data.mnd;
        character = data.character;
        grade = data.grade;
        gradeUp = data.gradeUp;

        //科系
        majorList = new ArrayList<>();
        // A new list is created before addAll, so later adding or removing entries in either
        // object's majorList does not affect the other.
        majorList.addAll(data.majorList);
        experience = data.experience;
        experienceUp = data.experienceUp;

        //工作年資
        dutyList = new ArrayList<>();
        // data.dutyList must have been set by JSON or setDutyList; a source built only by the
        // constructor has null here.
        dutyList.addAll(data.dutyList);
        keyinC = data.keyinC;
        keyinE = data.keyinE;
        // 華語
        lang0A0 = data.lang0A0;
        lang0B01 = data.lang0B01;
        lang0B02 = data.lang0B02;
        lang0B03 = data.lang0B03;
        lang0B04 = data.lang0B04;
        lang0A1 = data.lang0A1;
        lang0B11 = data.lang0B11;
        lang0B12 = data.lang0B12;
        lang0B13 = data.lang0B13;
        lang0B14 = data.lang0B14;
        lang0A2 = data.lang0A2;
        lang0B21 = data.lang0B21;
        lang0B22 = data.lang0B22;
        lang0B23 = data.lang0B23;
        lang0B24 = data.lang0B24;
        // 台語
        lang1A0 = data.lang1A0;
        lang1B0 = data.lang1B0;
        lang1A1 = data.lang1A1;
        lang1B1 = data.lang1B1;

        matter = data.matter;
        prospect = data.prospect;
        talks = data.talks;
        additional = data.additional;
        initiative = data.initiative;
        notify = data.notify;
        rInitiative = data.rInitiative;
        mConfirmed = data.mConfirmed;
        car = data.car;
        carLisence = data.carLisence;
        opened = data.opened;
        dateIn = data.dateIn;
        deadline = data.deadline;
        Online = data.Online;
        management = data.management;
        vacation = data.vacation;
        evection = data.evection;
        eSkill = data.eSkill;
        eSkillText = data.eSkillText;
        eCertify = data.eCertify;
        eCertifyText = data.eCertifyText;
        WorkLat = data.WorkLat;
        WorkLng = data.WorkLng;
        xPoint = data.xPoint;
        yPoint = data.yPoint;
        mailCity = data.mailCity;
        mailCityAddress = data.mailCityAddress;
        mobile = data.mobile;
        interviewFile = data.interviewFile;
        interviewFileComfirmed = data.interviewFileComfirmed;
        mailKind = data.mailKind;
        salaryType = data.salaryType;
        salary0 = data.salary0;
        salary1 = data.salary1;
        salaryHide = data.salaryHide;
        // featureNos, featureOthers and trainingSchool each get a new list with the source's
        // entries, keeping whatever length the source had.
        featureNos = new ArrayList<>();
        featureNos.addAll(data.featureNos);
        featureOthers = new ArrayList<>();
        featureOthers.addAll(data.featureOthers);
        featureotherschanged = data.featureotherschanged;
        jobType = data.jobType;
        trainingSchool = new ArrayList<>();
        trainingSchool.addAll(data.trainingSchool);
        showStarFirst = data.showStarFirst;
        showEatTest = data.showEatTest;
        empCloseNotify = data.empCloseNotify;
        salaryUp = data.salaryUp;
        noticeDay = data.noticeDay;
        autoOffPublishDate = data.autoOffPublishDate;
        workFromHome = data.workFromHome;
        mrtNo = data.mrtNo;
        workSkillList = new ArrayList<>();
        workSkillList.addAll(data.workSkillList);

        // Some fields are read through getters and others directly. Both read the same field, so
        // the result is the same either way.
        workAtHome = data.getWorkAtHome();
        wfhNote = data.getWfhNote();
        allowCV = data.allowCV;
        allowChatAsk = data.allowChatAsk;
        allowChatNoResume = data.allowChatNoResume;
        chatContactNos = new ArrayList<>();
        chatContactNos.addAll(data.chatContactNos);
        chatContactNames = new ArrayList<>();
        chatContactNames.addAll(data.chatContactNames);
        isSalesUndertakeCon = data.getIsSalesUndertakeCon();
        isUndertakeWork = data.getIsUndertakeWork();

        mrtNear = data.getMrtNear();
        mrtTime = data.getMrtTime();

        groupList = new ArrayList<>();
        // getGroupList returns the source's live list, and copying it into a new list keeps the
        // two objects' lists separate.
        groupList.addAll(data.getGroupList());

        dateRange = new ArrayList<>();
        dateRange.addAll(data.getDateRange());

        time = new ArrayList<>();
        // Only the list is new; the TimeRange elements are the same objects as in data.
        time.addAll(data.getTime());

        salaryItem = data.getSalaryItem();
        foreign = data.getForeign();

        // allowCallAPP and the call contact lists are copied here instead of next to the chat
        // fields; the order does not matter because each assignment is independent.
        allowCallAPP = data.allowCallAPP;
        callContactNos = new ArrayList<>();
        callContactNos.addAll(data.getCallContactNos());
        callContactNames = new ArrayList<>();
        callContactNames.addAll(data.getCallContactNames());

        lineID = data.getLineID();

        // Example: a source built by the constructor has null mailNotify, so this object gets
        // seven zeros. A source with any list, even an empty one, gets a copy of that list
        // instead.
        if (data.getMailNotify() == null) {
            mailNotify = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                mailNotify.add(0);
            }
        } else {
            // Copies the entries into a new list, so later changes to the source's mailNotify list
            // do not reach this object.
            mailNotify = new ArrayList<>();
            mailNotify.addAll(data.mailNotify);
        }

    }


    /**
     * Each getter returns its field as it is. Getters for list fields return the live list, so
     * adding, removing or setting entries through a returned list changes this object.
     */
    public String getAdditional() {
        return additional;
    }

    public String getAddress() {
        return address;
    }

    public int getAllowCV() {
        return allowCV;
    }

    public int getAllowCallAPP() {
        return allowCallAPP;
    }

    public int getAllowChatAsk() {
        return allowChatAsk;
    }

    public int getAllowChatNoResume() {
        return allowChatNoResume;
    }

    public int getAutoOffPublishDate() {
        return autoOffPublishDate;
    }

    /**
     * Returns the live list, which clonedata copies when this object is the source.
     */
    public ArrayList<String> getCallContactNames() {
        return callContactNames;
    }

    public ArrayList<Integer> getCallContactNos() {
        return callContactNos;
    }

    public int getCar() {
        return car;
    }

    public int getCarLisence() {
        return carLisence;
    }

    public int getCharacter() {
        return character;
    }

    public ArrayList<String> getChatContactNames() {
        return chatContactNames;
    }

    public ArrayList<Integer> getChatContactNos() {
        return chatContactNos;
    }

    public int getCity() {
        return city;
    }

    public String getContact() {
        return contact;
    }

    public String getDateIn() {
        return dateIn;
    }

    /**
     * Returns the live list, so callers that add or remove dates change this object's state
     * directly.
     */
    public ArrayList<String> getDateRange() {
        return dateRange;
    }

    public String getDeadline() {
        return deadline;
    }

    /**
     * Can return null, because the constructor never assigns dutyList.
     */
    public List<Integer> getDutyList() {
        return dutyList;
    }

    public String getEmail() {
        return email;
    }

    public String getEmail2() {
        return email2;
    }

    public String getEmail3() {
        return email3;
    }

    public String getEmail4() {
        return email4;
    }

    public String getEmail5() {
        return email5;
    }

    public String getEmail6() {
        return email6;
    }

    public String getEmail7() {
        return email7;
    }

    public int getEmpCloseNotify() {
        return empCloseNotify;
    }

    public int getEmployeeNo() {
        return employeeNo;
    }

    public int getEvection() {
        return evection;
    }

    public int getExperience() {
        return experience;
    }

    public int getExperienceUp() {
        return experienceUp;
    }

    public String getExpire() {
        return expire;
    }

    public List<Integer> getFeatureNos() {
        return featureNos;
    }

    public List<String> getFeatureOthers() {
        return featureOthers;
    }

    /**
     * Returns the boxed value, which is 0 after construction but can be null after
     * setFeatureotherschanged(null).
     */
    public Integer getFeatureotherschanged() {
        return featureotherschanged;
    }

    public int getForeign() {
        return foreign;
    }

    public int getGarden() {
        return garden;
    }

    public int getGrade() {
        return grade;
    }

    public int getGradeUp() {
        return gradeUp;
    }

    public ArrayList<Integer> getGroupList() {
        return groupList;
    }

    public int getInitiative() {
        return initiative;
    }

    public int getInterviewFile() {
        return interviewFile;
    }

    public int getInterviewFileComfirmed() {
        return interviewFileComfirmed;
    }

    public int getIsSalesUndertakeCon() {
        return isSalesUndertakeCon;
    }

    public int getIsUndertakeWork() {
        return isUndertakeWork;
    }

    public int getJobType() {
        return jobType;
    }

    public int getKeyinC() {
        return keyinC;
    }

    public int getKeyinE() {
        return keyinE;
    }

    public int getLang0A0() {
        return lang0A0;
    }

    public int getLang0A1() {
        return lang0A1;
    }

    public int getLang0A2() {
        return lang0A2;
    }

    public int getLang0B01() {
        return lang0B01;
    }

    public int getLang0B02() {
        return lang0B02;
    }

    public int getLang0B03() {
        return lang0B03;
    }

    public int getLang0B04() {
        return lang0B04;
    }

    public int getLang0B11() {
        return lang0B11;
    }

    public int getLang0B12() {
        return lang0B12;
    }

    public int getLang0B13() {
        return lang0B13;
    }

    public int getLang0B14() {
        return lang0B14;
    }

    public int getLang0B21() {
        return lang0B21;
    }

    public int getLang0B22() {
        return lang0B22;
    }

    public int getLang0B23() {
        return lang0B23;
    }

    public int getLang0B24() {
        return lang0B24;
    }

    public int getLang1A0() {
        return lang1A0;
    }

    public int getLang1A1() {
        return lang1A1;
    }

    public int getLang1B0() {
        return lang1B0;
    }

    public int getLang1B1() {
        return lang1B1;
    }

    public String getLineID() {
        return lineID;
    }

    public int getMailCity() {
        return mailCity;
    }

    public String getMailCityAddress() {
        return mailCityAddress;
    }

    public int getMailKind() {
        return mailKind;
    }

    /**
     * Can return null on an object that was only constructed, because mailNotify has no default.
     */
    public List<Integer> getMailNotify() {
        return mailNotify;
    }

    public List<Integer> getMajorList() {
        return majorList;
    }

    public int getManagement() {
        return management;
    }

    public String getMatter() {
        return matter;
    }

    public int getMnd() {
        return mnd;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMrtNear() {
        return mrtNear;
    }

    public int getMrtNo() {
        return mrtNo;
    }

    /**
     * Returns -1 by default. It can be null after setMrtTime(null), and unboxing would then throw.
     */
    public Integer getMrtTime() {
        return mrtTime;
    }

    public int getNoticeDay() {
        return noticeDay;
    }

    public int getNotify() {
        return notify;
    }

    /**
     * Returns the capitalised Online field.
     */
    public String getOnline() {
        return Online;
    }

    public int getOpened() {
        return opened;
    }

    public int getOrganNo() {
        return organNo;
    }

    public int getPersons() {
        return persons;
    }

    public int getPersonsMax() {
        return personsMax;
    }

    public String getPosition0() {
        return position0;
    }

    public String getProspect() {
        return prospect;
    }

    public int getRecruit() {
        return recruit;
    }

    public String getRecruitOther() {
        return recruitOther;
    }

    public int getRole() {
        return role;
    }

    public double getSalary0() {
        return salary0;
    }

    public double getSalary1() {
        return salary1;
    }

    public int getSalaryHide() {
        return salaryHide;
    }

    public int getSalaryItem() {
        return salaryItem;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public int getSalaryUp() {
        return salaryUp;
    }

    public int getShowEatTest() {
        return showEatTest;
    }

    public int getShowStarFirst() {
        return showStarFirst;
    }

    public String getTalks() {
        return talks;
    }

    /**
     * Returns the live list of TimeRange objects; changes to an element are seen by every object
     * that shares it after clonedata.
     */
    public ArrayList<TimeRange> getTime() {
        return time;
    }

    public List<Integer> getTrainingSchool() {
        return trainingSchool;
    }

    public int getVacation() {
        return vacation;
    }

    public String getWfhNote() {
        return wfhNote;
    }

    public int getWorkAtHome() {
        return workAtHome;
    }

    public String getWorkCityAddress() {
        return workCityAddress;
    }

    public int getWorkFromHome() {
        return workFromHome;
    }

    public String getWorkLat() {
        return WorkLat;
    }

    public String getWorkLng() {
        return WorkLng;
    }

    public ArrayList<Integer> getWorkSkillList() {
        return workSkillList;
    }

    public int getWorkcity() {
        return workcity;
    }

    public int getWorktime() {
        return worktime;
    }

    public String getWorktimeDes() {
        return worktimeDes;
    }

    public int getZip() {
        return zip;
    }

    /**
     * These accessor names keep the lowercase letter after get or set, matching fields that start
     * with a lowercase letter followed by a capital.
     */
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

    /**
     * Each setter stores the given value with no validation. List setters keep the caller's list
     * itself and do not copy it.
     */
    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllowCV(int allowCV) {
        this.allowCV = allowCV;
    }

    public void setAllowCallAPP(int allowCallAPP) {
        this.allowCallAPP = allowCallAPP;
    }

    public void setAllowChatAsk(int allowChatAsk) {
        this.allowChatAsk = allowChatAsk;
    }

    public void setAllowChatNoResume(int allowChatNoResume) {
        this.allowChatNoResume = allowChatNoResume;
    }

    public void setAutoOffPublishDate(int autoOffPublishDate) {
        this.autoOffPublishDate = autoOffPublishDate;
    }

    /**
     * Stores the caller's list, so later changes to it by the caller show up here. Passing null
     * makes clonedata throw when this object is the source.
     */
    public void setCallContactNames(ArrayList<String> callContactNames) {
        this.callContactNames = callContactNames;
    }

    public void setCallContactNos(ArrayList<Integer> callContactNos) {
        this.callContactNos = callContactNos;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public void setCarLisence(int carLisence) {
        this.carLisence = carLisence;
    }

    public void setCharacter(int character) {
        this.character = character;
    }

    public void setChatContactNames(ArrayList<String> chatContactNames) {
        this.chatContactNames = chatContactNames;
    }

    public void setChatContactNos(ArrayList<Integer> chatContactNos) {
        this.chatContactNos = chatContactNos;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    public void setDateRange(ArrayList<String> dateRange) {
        this.dateRange = dateRange;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    /**
     * The only way besides JSON to give dutyList a value, which clonedata requires when this
     * object is the source.
     */
    public void setDutyList(List<Integer> dutyList) {
        this.dutyList = dutyList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public void setEmail3(String email3) {
        this.email3 = email3;
    }

    public void setEmail4(String email4) {
        this.email4 = email4;
    }

    public void setEmail5(String email5) {
        this.email5 = email5;
    }

    public void setEmail6(String email6) {
        this.email6 = email6;
    }

    public void setEmail7(String email7) {
        this.email7 = email7;
    }

    public void setEmpCloseNotify(int empCloseNotify) {
        this.empCloseNotify = empCloseNotify;
    }

    public void setEmployeeNo(int employeeNo) {
        this.employeeNo = employeeNo;
    }

    public void setEvection(int evection) {
        this.evection = evection;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setExperienceUp(int experienceUp) {
        this.experienceUp = experienceUp;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    /**
     * Replaces the list, which may be of any length; the constructor's five zero slots are not
     * kept or checked.
     */
    public void setFeatureNos(List<Integer> featureNos) {
        this.featureNos = featureNos;
    }

    public void setFeatureOthers(List<String> featureOthers) {
        this.featureOthers = featureOthers;
    }

    /**
     * Accepts null, which getFeatureotherschanged then returns as it is.
     */
    public void setFeatureotherschanged(Integer featureotherschanged) {
        this.featureotherschanged = featureotherschanged;
    }

    public void setForeign(int foreign) {
        this.foreign = foreign;
    }

    public void setGarden(int garden) {
        this.garden = garden;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeUp(int gradeUp) {
        this.gradeUp = gradeUp;
    }

    public void setGroupList(ArrayList<Integer> groupList) {
        this.groupList = groupList;
    }

    public void setInitiative(int initiative) {
        this.initiative = initiative;
    }

    public void setInterviewFile(int interviewFile) {
        this.interviewFile = interviewFile;
    }

    public void setInterviewFileComfirmed(int interviewFileComfirmed) {
        this.interviewFileComfirmed = interviewFileComfirmed;
    }

    public void setIsSalesUndertakeCon(int isSalesUndertakeCon) {
        this.isSalesUndertakeCon = isSalesUndertakeCon;
    }

    public void setIsUndertakeWork(int isUndertakeWork) {
        this.isUndertakeWork = isUndertakeWork;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public void setKeyinC(int keyinC) {
        this.keyinC = keyinC;
    }

    public void setKeyinE(int keyinE) {
        this.keyinE = keyinE;
    }

    public void setLang0A0(int lang0A0) {
        this.lang0A0 = lang0A0;
    }

    public void setLang0A1(int lang0A1) {
        this.lang0A1 = lang0A1;
    }

    public void setLang0A2(int lang0A2) {
        this.lang0A2 = lang0A2;
    }

    public void setLang0B01(int lang0B01) {
        this.lang0B01 = lang0B01;
    }

    public void setLang0B02(int lang0B02) {
        this.lang0B02 = lang0B02;
    }

    public void setLang0B03(int lang0B03) {
        this.lang0B03 = lang0B03;
    }

    public void setLang0B04(int lang0B04) {
        this.lang0B04 = lang0B04;
    }

    public void setLang0B11(int lang0B11) {
        this.lang0B11 = lang0B11;
    }

    public void setLang0B12(int lang0B12) {
        this.lang0B12 = lang0B12;
    }

    public void setLang0B13(int lang0B13) {
        this.lang0B13 = lang0B13;
    }

    public void setLang0B14(int lang0B14) {
        this.lang0B14 = lang0B14;
    }

    public void setLang0B21(int lang0B21) {
        this.lang0B21 = lang0B21;
    }

    public void setLang0B22(int lang0B22) {
        this.lang0B22 = lang0B22;
    }

    public void setLang0B23(int lang0B23) {
        this.lang0B23 = lang0B23;
    }

    public void setLang0B24(int lang0B24) {
        this.lang0B24 = lang0B24;
    }

    public void setLang1A0(int lang1A0) {
        this.lang1A0 = lang1A0;
    }

    public void setLang1A1(int lang1A1) {
        this.lang1A1 = lang1A1;
    }

    public void setLang1B0(int lang1B0) {
        this.lang1B0 = lang1B0;
    }

    public void setLang1B1(int lang1B1) {
        this.lang1B1 = lang1B1;
    }

    public void setLineID(String lineID) {
        this.lineID = lineID;
    }

    public void setMailCity(int mailCity) {
        this.mailCity = mailCity;
    }

    public void setMailCityAddress(String mailCityAddress) {
        this.mailCityAddress = mailCityAddress;
    }

    public void setMailKind(int mailKind) {
        this.mailKind = mailKind;
    }

    /**
     * Setting null here is tolerated by clonedata, which replaces a null source list with seven
     * zeros.
     */
    public void setMailNotify(List<Integer> mailNotify) {
        this.mailNotify = mailNotify;
    }

    /**
     * Replaces the six-slot default list with the caller's list, whatever its size.
     */
    public void setMajorList(List<Integer> majorList) {
        this.majorList = majorList;
    }

    public void setManagement(int management) {
        this.management = management;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public void setMnd(int mnd) {
        this.mnd = mnd;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMrtNear(String mrtNear) {
        this.mrtNear = mrtNear;
    }

    public void setMrtNo(int mrtNo) {
        this.mrtNo = mrtNo;
    }

    /**
     * Accepts null as well as the -1 default; callers reading it as an int must handle null.
     */
    public void setMrtTime(Integer mrtTime) {
        this.mrtTime = mrtTime;
    }

    public void setNoticeDay(int noticeDay) {
        this.noticeDay = noticeDay;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    /**
     * Assigns to the capitalised field Online, which the parameter name does not shadow.
     */
    public void setOnline(String online) {
        Online = online;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setOrganNo(int organNo) {
        this.organNo = organNo;
    }

    public void setPersons(int persons) {
        this.persons = persons;
    }

    public void setPersonsMax(int personsMax) {
        this.personsMax = personsMax;
    }

    public void setPosition0(String position0) {
        this.position0 = position0;
    }

    public void setProspect(String prospect) {
        this.prospect = prospect;
    }

    public void setRecruit(int recruit) {
        this.recruit = recruit;
    }

    public void setRecruitOther(String recruitOther) {
        this.recruitOther = recruitOther;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSalary0(double salary0) {
        this.salary0 = salary0;
    }

    public void setSalary1(double salary1) {
        this.salary1 = salary1;
    }

    public void setSalaryHide(int salaryHide) {
        this.salaryHide = salaryHide;
    }

    public void setSalaryItem(int salaryItem) {
        this.salaryItem = salaryItem;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public void setSalaryUp(int salaryUp) {
        this.salaryUp = salaryUp;
    }

    public void setShowEatTest(int showEatTest) {
        this.showEatTest = showEatTest;
    }

    public void setShowStarFirst(int showStarFirst) {
        this.showStarFirst = showStarFirst;
    }

    public void setTalks(String talks) {
        this.talks = talks;
    }

    /**
     * Stores the caller's list of TimeRange objects without copying it.
     */
    public void setTime(ArrayList<TimeRange> time) {
        this.time = time;
    }

    public void setTrainingSchool(List<Integer> trainingSchool) {
        this.trainingSchool = trainingSchool;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public void setWfhNote(String wfhNote) {
        this.wfhNote = wfhNote;
    }

    public void setWorkAtHome(int workAtHome) {
        this.workAtHome = workAtHome;
    }

    public void setWorkCityAddress(String workCityAddress) {
        this.workCityAddress = workCityAddress;
    }

    public void setWorkFromHome(int workFromHome) {
        this.workFromHome = workFromHome;
    }

    /**
     * The parameter has a different case from the field, so the bare assignment reaches the field
     * without this.
     */
    public void setWorkLat(String workLat) {
        WorkLat = workLat;
    }

    public void setWorkLng(String workLng) {
        WorkLng = workLng;
    }

    public void setWorkSkillList(ArrayList<Integer> workSkillList) {
        this.workSkillList = workSkillList;
    }

    public void setWorkcity(int workcity) {
        this.workcity = workcity;
    }

    public void setWorktime(int worktime) {
        this.worktime = worktime;
    }

    public void setWorktimeDes(String worktimeDes) {
        this.worktimeDes = worktimeDes;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }

    /**
     * Stores the text as given; nothing here links eCertify with eCertifyText.
     */
    public void seteCertify(String eCertify) {
        this.eCertify = eCertify;
    }

    public void seteCertifyText(String eCertifyText) {
        this.eCertifyText = eCertifyText;
    }

    public void seteSkill(String eSkill) {
        this.eSkill = eSkill;
    }

    public void seteSkillText(String eSkillText) {
        this.eSkillText = eSkillText;
    }

    public void setmConfirmed(int mConfirmed) {
        this.mConfirmed = mConfirmed;
    }

    public void setrInitiative(int rInitiative) {
        this.rInitiative = rInitiative;
    }

    public void setxPoint(String xPoint) {
        this.xPoint = xPoint;
    }

    /**
     * yPoint is stored as text, like xPoint, with no numeric check.
     */
    public void setyPoint(String yPoint) {
        this.yPoint = yPoint;
    }
}
