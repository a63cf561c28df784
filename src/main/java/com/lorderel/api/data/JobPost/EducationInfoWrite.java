/*
 * Holds one education record as a mutable bean with a getter and setter per field and no
 * validation or derived values. It is Serializable and has no transient fields, so every field is
 * written with it. The int fields start at 0 and the String fields at null until set.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * 現職資料結構: 學歷資訊
 */

public class EducationInfoWrite implements Serializable {
    private int education;
    private int educationUp;
    private int educationSystem;
    /**
     * The start and end dates are plain strings, and no format is checked on set or get.
     */
    private String education_sdate;
    private String education_edate;
    private String school; //學校名稱
    private int educationDistrict; //學校地區大項
    /**
     * major is a String while education, educationUp and educationSystem are ints, so these codes
     * are passed in different types.
     */
    private String major;
    private String minor; //所學科系 小項代碼
    private String majorDes; //所學科系名稱
    private String minorDes; //所學科系名稱

    public int getEducation() {
        return education;
    }

    public int getEducationDistrict() {
        return educationDistrict;
    }

    public int getEducationSystem() {
        return educationSystem;
    }

    public int getEducationUp() {
        return educationUp;
    }

    public String getEducation_edate() {
        return education_edate;
    }

    public String getEducation_sdate() {
        return education_sdate;
    }

    public String getMajor() {
        return major;
    }

    public String getMajorDes() {
        return majorDes;
    }

    public String getMinor() {
        return minor;
    }

    public String getMinorDes() {
        return minorDes;
    }

    public String getSchool() {
        return school;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setEducationDistrict(int educationDistrict) {
        this.educationDistrict = educationDistrict;
    }

    public void setEducationSystem(int educationSystem) {
        this.educationSystem = educationSystem;
    }

    public void setEducationUp(int educationUp) {
        this.educationUp = educationUp;
    }

    public void setEducation_edate(String education_edate) {
        this.education_edate = education_edate;
    }

    public void setEducation_sdate(String education_sdate) {
        this.education_sdate = education_sdate;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMajorDes(String majorDes) {
        this.majorDes = majorDes;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setMinorDes(String minorDes) {
        this.minorDes = minorDes;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
