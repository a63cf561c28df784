/*
 * Holds the criteria of one job or company search as a serializable set of fields: a type code, a
 * keyword, a school pick, two advanced-option objects and many lists of BaseOptionType picks. Two
 * private joiners turn a list into either a comma-joined string of getNo values or a
 * separator-joined string of getName values, and most of the public *String getters hand their
 * list to one of them. equalData compares two searches through those code strings, the keyword and
 * the advanced objects' name lists, while getAllNameString and isEmpty use the has* checks to
 * build a display label or to test for "no criteria" for a given Group.
 */
package com.lorderel.api.data.JobData;

import android.content.Context;
import android.text.TextUtils;

import com.lorderel.R;
import com.lorderel.api.data.JobPost.AdvancedCompanyType;
import com.lorderel.api.data.JobPost.AdvancedType;
import com.lorderel.api.data.JobPost.BaseOptionType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because the class is Serializable, every non-transient field goes into the serialized form,
 * including the BaseOptionType, AdvancedType and AdvancedCompanyType references, so writeObject
 * fails at runtime if one of those objects is not serializable.
 */
public class SearchData implements Serializable {
    public static final int NONE = -1;
    private int type;
    private String keyword;
    private BaseOptionType schoolData;
    private AdvancedType advancedData;
    private AdvancedCompanyType advanceCompanyData;
    /**
     * Lists without an initializer start as null; the has* checks and both joiners treat null the
     * same as empty, but the plain getters return the null as it is.
     */
    private ArrayList<BaseOptionType> tradeList;
    private ArrayList<BaseOptionType> dutyList;
    /**
     * Starts as an empty list, so on a new instance hasAreaList is false and getAreaCodeListString
     * gives "", the same results a null list gives.
     */
    private ArrayList<BaseOptionType> areaList = new ArrayList<BaseOptionType>();
    private ArrayList<BaseOptionType> majorList;
    private ArrayList<BaseOptionType> certifyList;
    private ArrayList<BaseOptionType> compSkillList;
    private ArrayList<BaseOptionType> mrtList = new ArrayList<BaseOptionType>();
    private ArrayList<BaseOptionType> schoolList = new ArrayList<BaseOptionType>();
    private ArrayList<BaseOptionType> trainList = new ArrayList<BaseOptionType>();
    private ArrayList<BaseOptionType> businList = new ArrayList<BaseOptionType>();
    private int searchRange;
    private int jobtype;
    private String mExcludeCompanyString;
    /**
     * Starts at -1, the same value as NONE.
     */
    private int fieldSort = -1;
    private String userId = "" ;
    private Group historyType;
    private boolean fromMapFilter = false;
    private ArrayList<BaseOptionType> excludeTradeList;
    private ArrayList<BaseOptionType> excludeTradeResetList;
    private boolean excludeSend = false;
    private String excludeSaw = "";
    public String salarydata;

    private String mExcludeJob, mExcludeCompany, mExcludeCompanyN;

    /**
     * getAllNameString has a branch only for JOB and COMPANY, so WORK and EASY produce ""; isEmpty
     * gives JOB its own check and treats every other value, null included, the same way as
     * COMPANY.
     */
    public enum Group {
        JOB, COMPANY, WORK, EASY
    }

    /**
     * Uses type 0, which getTypeString maps to "" because 0 falls to its default case.
     */
    public SearchData() {
        this(0);
    }

    /**
     * The keyword and both advanced objects are set to non-null values here because equalData
     * calls methods on them without null checks; passing null to their setters later brings those
     * null dereferences back.
     */
    public SearchData(int type) {
        this.type = type;
        this.keyword = "";
        this.advancedData = new AdvancedType();
        this.advanceCompanyData = new AdvancedCompanyType();
    }

    /**
     * Joins each element's getNo with commas in list order, so numbers 3 then 7 give "3,7", and a
     * null or empty list gives "".
     */
    private String getCodeListString(ArrayList<BaseOptionType> data) {
        String results = "";
        if (data != null && !data.isEmpty()) {
            for (BaseOptionType elem : data) {
                if (!results.isEmpty()) {
                    results += ",";
                }

                results += elem.getNo();
            }
        }

        return results;
    }

    /**
     * Same join using getName and the caller's separator, so "A" and "B" with " / " give "A / B".
     */
    private String getNameListString(ArrayList<BaseOptionType> data, String splitStr) {
        String results = "";
        if (data != null && !data.isEmpty()) {
            for (BaseOptionType elem : data) {
                if (!results.isEmpty()) {
                    results += splitStr;
                }

                results += elem.getName();
            }
        }

        return results;
    }

    /**
     * Checks the fields in order and stops at the first one that differs: type, keyword, school
     * code, trade, duty and area codes, then both advanced name lists. Fields not listed here,
     * such as the exclude lists or mrtList, never affect the result. The code strings keep list
     * order, so the same picks in a different order count as different. pair must not be null, and
     * this keyword must not be null.
     */
    public boolean equalData(SearchData pair) {
        if (this.getType() != pair.getType()) {
            return false;
        } else if (!this.getKeyword().equals(pair.getKeyword())) {
            return false;
        } else if (!this.getSchoolCodeString().equals(pair.getSchoolCodeString())) {
            return false;
        } else if (!this.getTradeCodeListString().equals(pair.getTradeCodeListString())) {
            return false;
        } else if (!this.getDutyCodeListString().equals(pair.getDutyCodeListString())) {
            return false;
        } else if (!this.getAreaCodeListString().equals(pair.getAreaCodeListString())) {
            return false;
        } else if (!this.advancedData.getAllNameListforNotMatter(",").equals(pair.advancedData.getAllNameListforNotMatter(","))) {
            return false;
        } else if (!this.advanceCompanyData.getAllNameListforNotMatter(",").equals(pair.advanceCompanyData.getAllNameListforNotMatter(","))) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * For JOB, appends the type label and then each present criterion, every piece followed by
     * splitStr, and strips the final splitStr at the end. For example, a label "Full" with keyword
     * "java" and "," gives "Full,java," and then "Full,java".
     */
    public String getAllNameString(Group type, String splitStr, Context ctx) {
        String result = "";
        if (type == Group.JOB) {
            // The label is appended even when getTypeString returns "", so in that case the result
            // begins with splitStr.
            result += getTypeString(ctx) + splitStr;
            if (hasKeyword()) {
                result += getKeyword() + splitStr;
            }

            if (hasDutyList()) {
                result += getDutyNameListString(splitStr) + splitStr;
            }

            if (hasAreaList()) {
                result += getAreaNameListString(splitStr) + splitStr;
            }

            if (hasSchoolData()) {
                result += getSchoolNameString() + splitStr;
            }

            if (hasAdvancedData()) {
                result += advancedData.getAllNameList(splitStr) + splitStr;
            }
        } else if (type == Group.COMPANY) {
            if (hasAdvanceCompanyData()) {
                // This assigns rather than appends, so the COMPANY label holds only the advanced
                // company names.
                result = advanceCompanyData.getAllNameList(splitStr) + splitStr;
            }
        }

        // Returns at once when nothing was added (WORK, EASY, or COMPANY with no advanced data),
        // because the substring below would otherwise get a negative end index.
        if (result.isEmpty()) {
            return result;
        }

        // Cuts exactly one trailing separator; when splitStr is "" nothing is cut.
        return result.substring(0, result.length() - splitStr.length());
    }

    public String getAreaCodeListString() {
        return getCodeListString(areaList);
    }

    public ArrayList<BaseOptionType> getAreaList() {
        return areaList;
    }

    /**
     * Works like getNameListString, except that a layer-3 entry is written as getNameB, "/",
     * getName, so nameB "X" with name "Y" gives "X/Y".
     */
    public String getAreaNameListString(String splitStr) {
        String results = "";
        if (areaList != null && !areaList.isEmpty()) {
            for (BaseOptionType elem : areaList) {
                if (!results.isEmpty()) {
                    results += splitStr;
                }
                if(elem.getLayer() == 3){
                    results += elem.getNameB()+"/"+elem.getName();
                }else {
                    results += elem.getName();
                }

            }
        }

        return results;
    }

    public ArrayList<BaseOptionType> getBusinList() {
        return businList;
    }

    public ArrayList<BaseOptionType> getCertifyList() {
        return certifyList;
    }

    public ArrayList<BaseOptionType> getCompSkillList() {
        return compSkillList;
    }

    public String getDutyCodeListString() {
        return getCodeListString(dutyList);
    }

    public ArrayList<BaseOptionType> getDutyList() {
        return dutyList;
    }

    public String getDutyNameListString(String splitStr) {
        return getNameListString(dutyList, splitStr);
    }

    public String getExcludeCompany(){
        return mExcludeCompany;
    }

    public String getExcludeCompanyN(){
        return mExcludeCompanyN;
    }

    public String getExcludeCompanyString() {
        return mExcludeCompanyString;
    }

    public String getExcludeJob(){
        return mExcludeJob;
    }

    public String getExcludeSaw() {
        return excludeSaw;
    }

    public ArrayList<BaseOptionType> getExcludeTradeList() {
        return excludeTradeList;
    }

    public String getExcludeTradeListString() {
        return getCodeListString(excludeTradeList);
    }

    public String getExcludeTradeNameString() {
        return getNameListString(excludeTradeList, ",");
    }

    public ArrayList<BaseOptionType> getExcludeTradeResetList() {
        return excludeTradeResetList;
    }

    public String getExcludeTradeResetListString() {
        return getCodeListString(excludeTradeResetList);
    }

    public String getExcludeTradeResetNameString() {
        return getNameListString(excludeTradeResetList,",");
    }

    public int getFieldSort() {
        return fieldSort;
    }

    public Group getHistoryType() {
        return historyType;
    }

    public int getJobtype() {
        return jobtype;
    }

    public String getKeyword() {
        return keyword;
    }

    public ArrayList<BaseOptionType> getMajorList() {
        return majorList;
    }

    public ArrayList<BaseOptionType> getMrtList() {
        return mrtList;
    }

    /**
     * Returns "" when no school is set, so in equalData two searches without a school compare as
     * equal on this field.
     */
    public String getSchoolCodeString() {
        if (hasSchoolData()) {
            return String.valueOf(schoolData.getNo());
        } else {
            return "";
        }
    }

    public BaseOptionType getSchoolData() {
        return schoolData;
    }

    public ArrayList<BaseOptionType> getSchoolList() {
        return schoolList;
    }

    public String getSchoolNameString() {
        if (hasSchoolData()) {
            return schoolData.getName();
        } else {
            return "";
        }
    }

    public int getSearchRange() {
        return searchRange;
    }

    public String getTradeCodeListString() {
        return getCodeListString(tradeList);
    }

    public ArrayList<BaseOptionType> getTradeList() {
        return tradeList;
    }

    /**
     * Applies the same layer-3 "nameB/name" rule as getAreaNameListString, to tradeList; a null
     * list gives "".
     */
    public String getTradeListString(String splitStr) {
        String results = "";
        if (tradeList != null && !tradeList.isEmpty()) {
            for (BaseOptionType elem : tradeList) {
                if (!results.isEmpty()) {
                    results += splitStr;
                }
                if(elem.getLayer() == 3){
                    results += elem.getNameB()+"/"+elem.getName();
                }else {
                    results += elem.getName();
                }
            }
        }

        return results;
    }

    public ArrayList<BaseOptionType> getTrainList() {
        return trainList;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Maps the type code to a string resource; 19 and 23 share one label, and any code not listed
     * here, 0 included, gives "".
     */
    public String getTypeString(Context ctx) {
        switch (this.type) {
            case 19:
            case 23:
                return ctx.getString(R.string.jobcategory_all);
            case 16:
                return ctx.getString(R.string.jobcategory_highorder);
            case 1:
                return ctx.getString(R.string.jobcategory_full);
            case 2:
                return ctx.getString(R.string.jobcategory_parttime);
            case 4:
                return ctx.getString(R.string.jobcategory_workread);
            default:
                return "";
        }
    }

    public String getUserId() {
        return userId;
    }

    public boolean hasAdvanceCompanyData() {
        return (advanceCompanyData != null && !advanceCompanyData.isEmpty());
    }

    public boolean hasAdvancedData() {
        return (advancedData != null && !advancedData.isEmpty());
    }

    public boolean hasAreaList() {
        return (areaList != null && !areaList.isEmpty());
    }

    public boolean hasDutyList() {
        return (dutyList != null && !dutyList.isEmpty());
    }

    public boolean hasExcludeCompany(){
        return (mExcludeCompany != null && !mExcludeCompany.isEmpty());
    }

    public boolean hasExcludeJob(){
        return (mExcludeJob != null && !mExcludeJob.isEmpty());
    }

    public boolean hasExcludeTradeList() {
        return (excludeTradeList != null && !excludeTradeList.isEmpty());
    }

    public boolean hasExcludeTradeResetList() {
        return (excludeTradeResetList != null && !excludeTradeResetList.isEmpty());
    }

    /**
     * TextUtils.isEmpty treats both null and "" as no keyword.
     */
    public boolean hasKeyword() {
        return !TextUtils.isEmpty(this.keyword);
    }

    /**
     * Only checks for null; a school object with an empty name still counts as present.
     */
    public boolean hasSchoolData() {
        return (this.schoolData != null);
    }

    public boolean hasTradeList() {
        return (this.tradeList != null && !this.tradeList.isEmpty());
    }

    /**
     * For JOB, returns true only when all nine criteria are absent, and that includes the three
     * exclusion filters.
     */
    public boolean isEmpty(Group type) {
        if (type == Group.JOB) {
            if (!hasKeyword() && !hasDutyList() && !hasAreaList() && !hasSchoolData() && !hasAdvancedData() && !hasTradeList() && !hasExcludeTradeList() && !hasExcludeJob() && !hasExcludeCompany())
                return true;
        } else {
            // Any other group checks only these four criteria, so exclusions, duty list and school
            // data do not count here.
            if (!hasKeyword() && !hasTradeList() && !hasAdvanceCompanyData() && !hasAreaList())
                return true;
        }
        return false;
    }

    public boolean isExcludeSend() {
        return excludeSend;
    }

    public boolean isFromMapFilter() {
        return fromMapFilter;
    }

    public void setAdvanceCompanyData(AdvancedCompanyType advanceCompanyData) {
        this.advanceCompanyData = advanceCompanyData;
    }

    public void setAdvancedData(AdvancedType advancedData) {
        this.advancedData = advancedData;
    }

    /**
     * Accepts null; the has* checks and joiners still work, but getAreaList will then return null.
     */
    public void setAreaList(ArrayList<BaseOptionType> areaList) {
        this.areaList = areaList;
    }

    public void setBusinList(ArrayList<BaseOptionType> businList) {
        this.businList = businList;
    }

    public void setCertifyList(ArrayList<BaseOptionType> certifyList) {
        this.certifyList = certifyList;
    }

    public void setCompSkillList(ArrayList<BaseOptionType> compSkillList) {
        this.compSkillList = compSkillList;
    }

    public void setDutyList(ArrayList<BaseOptionType> dutyList) {
        this.dutyList = dutyList;
    }

    public void setExcludeCompany(String mExcludeCompany) {
        this.mExcludeCompany = mExcludeCompany;
    }

    public void setExcludeCompanyN(String mExcludeCompanyN) {
        this.mExcludeCompanyN = mExcludeCompanyN;
    }

    public void setExcludeCompanyString(String mExcludeCompanyString) {
        this.mExcludeCompanyString = mExcludeCompanyString;
    }

    public void setExcludeJob(String mExcludeJob){
        this.mExcludeJob = mExcludeJob;
    }

    public void setExcludeSaw(String excludeSaw) {
        this.excludeSaw = excludeSaw;
    }

    public void setExcludeSend(boolean excludeSend) {
        this.excludeSend = excludeSend;
    }

    public void setExcludeTradeList(ArrayList<BaseOptionType> excludeTradeList) {
        this.excludeTradeList = excludeTradeList;
    }

    public void setExcludeTradeResetList(ArrayList<BaseOptionType> excludeTradeResetList) {
        this.excludeTradeResetList = excludeTradeResetList;
    }

    public void setFieldSort(int fieldSort) {
        this.fieldSort = fieldSort;
    }

    public void setFromMapFilter(boolean fromMapFilter) {
        this.fromMapFilter = fromMapFilter;
    }

    public void setHistoryType(Group historyType) {
        this.historyType = historyType;
    }

    public void setJobtype(int jobtype) {
        this.jobtype = jobtype;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMajorList(ArrayList<BaseOptionType> majorList) {
        this.majorList = majorList;
    }

    public void setMrtList(ArrayList<BaseOptionType> mrtList) {
        this.mrtList = mrtList;
    }

    public void setSchoolData(BaseOptionType schoolData) {
        this.schoolData = schoolData;
    }

    public void setSchoolList(ArrayList<BaseOptionType> schoolList) {
        this.schoolList = schoolList;
    }

    public void setSearchRange(int searchRange) {
        this.searchRange = searchRange;
    }

    public void setTradeList(ArrayList<BaseOptionType> tradeList) {
        this.tradeList = tradeList;
    }

    public void setTrainList(ArrayList<BaseOptionType> trainList) {
        this.trainList = trainList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
