/*
 * Holds six text fields for one education entry. getEmptyInfo builds an entry in which each field
 * holds the same string resource. The only setter is setMajorDes, so every other field is fixed
 * once the object is built.
 */
package com.lorderel.api.data.TalentPost;

import android.content.Context;

import com.lorderel.R;

import java.io.Serializable;

public class GradeInfo implements Serializable {
    private String Grade;
    private String Grade_School;
    private String Grade_MajorDes;
    private String Grade_UpDate;
    private String Grade_District;
    private String Grade_Note;

    /**
     * A Context is needed to resolve R.string.string_match_null. All six constructor arguments get
     * that same resolved string, so no field is null.
     */
    public static GradeInfo getEmptyInfo(Context context) {
        return new GradeInfo(context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null));
    }

    public GradeInfo(String grade, String school, String majorDes, String upDate, String district, String note) {
        this.Grade = grade;
        this.Grade_School = school;
        this.Grade_MajorDes = majorDes;
        this.Grade_UpDate = upDate;
        this.Grade_District = district;
        this.Grade_Note = note;
    }

    public String getGrade() {
        return Grade;
    }

    public String getSchool() {
        return Grade_School;
    }

    public String getMajorDes() {
        return Grade_MajorDes;
    }

    public String getUpDate() {
        return Grade_UpDate;
    }

    public String getDistrict() {
        return Grade_District;
    }

    /**
     * Unlike the other getters, this one keeps the Grade_ prefix in its name.
     */
    public String getGrade_Note() {
        return Grade_Note;
    }

    public void setMajorDes(String majorDes) {
        this.Grade_MajorDes = majorDes;
    }
}
