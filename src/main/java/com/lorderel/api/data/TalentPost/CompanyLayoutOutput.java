/*
 * Read-only response carrying ten numbered Benefit string lists, BenefitOther and BenefitTitle,
 * three Garden lists, a list of integers for HideItemNum, the BanWords and ErrWords strings, an
 * iUpLoad int and a nested CategoryTCodeOutput. There are no setters or constructor arguments, so
 * the values arrive only through reflective deserialization. Each getter returns the stored list
 * itself, not a copy.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.search.CategoryTCodeOutput;

import java.util.ArrayList;

public class CompanyLayoutOutput extends BaseOutput {

    /**
     * The Benefit fields are declared from 10 down to 1, but each one maps by its own name, so the
     * order of declaration does not matter.
     */
    private ArrayList<String> Benefit10;
    private ArrayList<String> Benefit9;
    private ArrayList<String> Benefit8;
    private ArrayList<String> Benefit7;
    private ArrayList<String> Benefit6;
    private ArrayList<String> Benefit5;
    private ArrayList<String> Benefit4;
    private ArrayList<String> Benefit3;
    private ArrayList<String> Benefit2;
    private ArrayList<String> Benefit1;
    private ArrayList<String> BenefitOther;
    private ArrayList<String> BenefitTitle;
    private ArrayList<String> Garden1;
    private ArrayList<String> Garden2;
    private ArrayList<String> Garden3;
    /**
     * iUpLoad is the only field here with an initialiser. It starts at 0, which is also the
     * default for an int.
     */
    private int iUpLoad = 0;
    private ArrayList<Integer> HideItemNum;
    /**
     * BanWords and ErrWords are single strings, not lists like the other text fields.
     */
    private String BanWords;
    private String ErrWords;
    /**
     * tCodeMRT is a nested object and stays null when the response leaves it out.
     */
    private CategoryTCodeOutput tCodeMRT;

    public String getBanWords() {
        return BanWords;
    }

    public ArrayList<String> getBenefit1() {
        return Benefit1;
    }

    public ArrayList<String> getBenefit10() {
        return Benefit10;
    }

    public ArrayList<String> getBenefit2() {
        return Benefit2;
    }

    public ArrayList<String> getBenefit3() {
        return Benefit3;
    }

    public ArrayList<String> getBenefit4() {
        return Benefit4;
    }

    public ArrayList<String> getBenefit5() {
        return Benefit5;
    }

    public ArrayList<String> getBenefit6() {
        return Benefit6;
    }

    public ArrayList<String> getBenefit7() {
        return Benefit7;
    }

    public ArrayList<String> getBenefit8() {
        return Benefit8;
    }

    public ArrayList<String> getBenefit9() {
        return Benefit9;
    }

    public ArrayList<String> getBenefitOther() {
        return BenefitOther;
    }

    public ArrayList<String> getBenefitTitle() {
        return BenefitTitle;
    }

    public String getErrWords() {
        return ErrWords;
    }

    public ArrayList<String> getGarden1() {
        return Garden1;
    }

    public ArrayList<String> getGarden2() {
        return Garden2;
    }

    public ArrayList<String> getGarden3() {
        return Garden3;
    }

    /**
     * Returns the live list, so a change made through it changes this response object.
     */
    public ArrayList<Integer> getHideItemNum() {
        return HideItemNum;
    }

    public int getiUpLoad() {
        return iUpLoad;
    }

    /**
     * The getter is named after the field, with its lower-case prefix kept, so it reads
     * gettCodeMRT.
     */
    public CategoryTCodeOutput gettCodeMRT() {
        return tCodeMRT;
    }
}
