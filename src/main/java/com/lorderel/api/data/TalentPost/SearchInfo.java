/*
 * The shorter constructor sets paging, character, keywords, cities, duties, grade, age range and
 * sex; the longer one calls it through this(...) first, then fills the extra filters. There are no
 * getters or setters, so values are fixed at construction, and Serializable lets an instance go
 * through Java serialization.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

/**
 * Request for a resume search (logged in). The short constructor is the one used without login
 * and leaves the other filters empty.
 */
public class SearchInfo implements Serializable {
    private int Page;
    private int PageSize;
    private int Character;
    private String KeyWords;
    private String WorkCitys;
    private String Dutys;
    private int Grade;
    private int GradeUp;
    /**
     * Stored as given; nothing here checks that AgeMin is not above AgeMax.
     */
    private int AgeMin;
    private int AgeMax;
    private int Sex;
    /**
     * These six string filters start empty, so an instance from the short constructor holds empty
     * text instead of null.
     */
    private String Lives = "";
    private String Majors = "";
    private String DutyX = "";
    private String DutyExYear = "";
    private String DutyExInterval = "";
    private String TradeEx = "";
    /**
     * Identity, TradeAllFit, PartTime and WorkStudy stay 0 under the short constructor.
     */
    private int Identity;
    private int TradeAllFit;
    private int PartTime;
    private int WorkStudy;

    public SearchInfo(int page, int pageSize, int character, String keyWords, String workCitys,
                      String dutys, int grade, int gradeUp, int ageMin, int ageMax, int sex) {
        this.Page = page;
        this.PageSize = pageSize;
        this.Character = character;
        this.KeyWords = keyWords;
        this.WorkCitys = workCitys;
        this.Dutys = dutys;
        this.Grade = grade;
        this.GradeUp = gradeUp;
        this.AgeMin = ageMin;
        this.AgeMax = ageMax;
        this.Sex = sex;
    }

    public SearchInfo(int page, int pageSize, int character, String keyWords, String workCitys,
                      String dutys, int grade, int gradeUp, int ageMin, int ageMax, int sex,
                      String lives, String majors, String dutyX, String dutyExYear,
                      String dutyExInterval, String tradeEx, int identity, int tradeAllFit,
                      int partTime, int workStudy) {
        // Delegating first sets the eleven shared fields in one place; the assignments below then
        // overwrite the empty defaults, so a null argument here turns an empty string into null.
        this(page, pageSize, character, keyWords, workCitys, dutys, grade, gradeUp, ageMin, ageMax, sex);
        this.Lives = lives;
        this.Majors = majors;
        this.DutyX = dutyX;
        this.DutyExYear = dutyExYear;
        this.DutyExInterval = dutyExInterval;
        this.TradeEx = tradeEx;
        this.Identity = identity;
        this.TradeAllFit = tradeAllFit;
        this.PartTime = partTime;
        this.WorkStudy = workStudy;
    }
}
