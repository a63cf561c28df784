/*
 * Holds ten text fields describing one company entry, plus an expand flag that the constructor
 * does not set. getEmptyInfo builds an entry in which every field holds the same string resource.
 * replaceBrFromDescription rewrites the description in place, turning line-break tags into
 * newlines.
 */
package com.lorderel.api.data.TalentPost;

import android.content.Context;

import com.lorderel.R;

import java.io.Serializable;

public class CorpInfo implements Serializable {
    private String Corp_Organ;
    private String Corp_During;
    private String Corp_Trade;
    private String Corp_Role;
    private String Corp_Position;
    private String Corp_Scale;
    private String Corp_Salary;
    private String Corp_Staff;
    private String Corp_City;
    private String Corp_Descript;

    /**
     * expand starts false and changes only through setExpand. It is not transient, so Java
     * serialization writes it along with the data fields.
     */
    private boolean expand = false;

    /**
     * A Context is needed to resolve R.string.string_match_null. Each of the ten constructor
     * arguments gets that same resolved string, so no field of the result is null.
     */
    public static CorpInfo getEmptyInfo(Context context) {
        return new CorpInfo(context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null),
                context.getString(R.string.string_match_null));
    }

    public CorpInfo(String organ, String during, String trade, String role, String position, String scale, String salary, String staff, String city, String descript) {
        this.Corp_Organ = organ;
        this.Corp_During = during;
        this.Corp_Trade = trade;
        this.Corp_Role = role;
        this.Corp_Position = position;
        this.Corp_Scale = scale;
        this.Corp_Salary = salary;
        this.Corp_Staff = staff;
        this.Corp_City = city;
        this.Corp_Descript = descript;
    }

    public boolean getExpand() {
        return expand;
    }

    public void setExpand(boolean flag) {
        expand = flag;
    }

    public String getOrgan() {
        return Corp_Organ;
    }

    public String getDuring() {
        return Corp_During;
    }

    public String getTrade() {
        return Corp_Trade;
    }

    /**
     * Unlike the other getters, this one keeps the Corp_ prefix in its name.
     */
    public String getCorp_Role() {
        return Corp_Role;
    }

    public String getPosition() {
        return Corp_Position;
    }

    public String getScale() {
        return Corp_Scale;
    }

    public String getSalary() {
        return Corp_Salary;
    }

    public String getStaff() {
        return Corp_Staff;
    }

    public String getCity() {
        return Corp_City;
    }

    public String getDescript() {
        return Corp_Descript;
    }

    /**
     * Uses replaceAll, which reads the pattern as a regular expression. "<br />" has no special
     * characters, so it matches literally. Only that exact spelling is replaced, so "<br>" and
     * "<br/>" stay as they are. For example, "A<br />B" becomes "A\nB". A second call changes
     * nothing more. A null description throws a NullPointerException.
     */
    public void replaceBrFromDescription() {
        Corp_Descript = Corp_Descript.replaceAll("<br />", "\n");
    }
}
