/*
 * Holds settings for an advanced search form: plain Int values, lists of OptModel options, two
 * CategoryTCodeOutput objects, Int lists and AgeLimit entries, on top of whatever BaseOutput
 * carries. Nothing here computes anything, and no field depends on another, so each one is read on
 * its own. Every field starts as 0, an empty list or a new object, so a reader that fills only
 * some fields leaves the rest at those defaults and never at null. The properties have no
 * @SerializedName, so a name-based JSON mapper such as Gson would need each key to match the
 * property name exactly, case included.
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.AgeLimit
import com.lorderel.api.data.TalentData.OptModel
import com.lorderel.api.data.TalentData.search.CategoryTCodeOutput

class SearchAdvLayoutOutput : BaseOutput() {
    /**
     * A stored 0 and a value that was never set look the same, because 0 is also the default.
     */
    var AgeMax: Int = 0

    var AgeMin: Int = 0

    var CityCount: Int = 0

    var CityLock: Int = 0

    var CollegeCount: Int = 0

    var DaySalary: Int = 0

    var DutyCount: Int = 0

    var DutyLock: Int = 0

    var ExDutyCount: Int = 0

    var ExTradeCount: Int = 0

    var GradeupDateMax: Int = 0

    var GradeupDateMin: Int = 0

    var HourSalary: Int = 0

    var LiveCount: Int = 0

    var MajorCount: Int = 0

    var MonthSalary: Int = 0

    var NationCount: Int = 0

    var NoCity: Int = 0

    var StudyAbroadCount: Int = 0

    var TradeCount: Int = 0

    var YearSalary: Int = 0

    var tRole: ArrayList<OptModel> = arrayListOf()

    /**
     * Its elements are bare Ints rather than OptModel, so they carry no labels, and nothing ties
     * their number to DutyCount or DutyLock.
     */
    var DutyLimit: ArrayList<Int> = arrayListOf()

    var CityLimit: ArrayList<Int> = arrayListOf()

    var TradeMode: ArrayList<OptModel> = arrayListOf()

    var Keys: ArrayList<OptModel> = arrayListOf()

    var SearchDays: ArrayList<OptModel> = arrayListOf()

    var SearchOrderBy: ArrayList<OptModel> = arrayListOf()

    var OnJob: ArrayList<OptModel> = arrayListOf()

    var CorpStaff: ArrayList<OptModel> = arrayListOf()

    var Experience: ArrayList<OptModel> = arrayListOf()

    var ExperienceUp: ArrayList<OptModel> = arrayListOf()

    var Experience_duty: ArrayList<OptModel> = arrayListOf()

    var ExperienceUp_duty: ArrayList<OptModel> = arrayListOf()

    var Grade: ArrayList<OptModel> = arrayListOf()

    var GradeUp: ArrayList<OptModel> = arrayListOf()

    var Pic: ArrayList<OptModel> = arrayListOf()

    var Autobiography: ArrayList<OptModel> = arrayListOf()

    var Video: ArrayList<OptModel> = arrayListOf()

    var StarTest: ArrayList<OptModel> = arrayListOf()

    var Worktime: ArrayList<OptModel> = arrayListOf()

    var VacationMode: ArrayList<OptModel> = arrayListOf()

    var Expire: ArrayList<OptModel> = arrayListOf()

    var PartTime: ArrayList<OptModel> = arrayListOf()

    var WorkStudy: ArrayList<OptModel> = arrayListOf()

    var TempSend: ArrayList<OptModel> = arrayListOf()

    var Salary: ArrayList<OptModel> = arrayListOf()

    /**
     * Language0 and Language0_Des are separate lists, and nothing here keeps their lengths or
     * order in step; the same holds for Language1 and Language1_Des.
     */
    var Language0: ArrayList<OptModel> = arrayListOf()

    var Language0_Des: ArrayList<OptModel> = arrayListOf()

    var Language1: ArrayList<OptModel> = arrayListOf()

    var Language1_Des: ArrayList<OptModel> = arrayListOf()

    var KeyIn: ArrayList<OptModel> = arrayListOf()

    var Cars: ArrayList<OptModel> = arrayListOf()

    /**
     * Starts as a new object rather than null, so callers can read into it without a null check.
     */
    var tCodeCompSkill: CategoryTCodeOutput = CategoryTCodeOutput()

    var tCodeCertify: CategoryTCodeOutput = CategoryTCodeOutput()

    var Character: ArrayList<OptModel> = arrayListOf()

    /**
     * Unlike its neighbours, its elements are AgeLimit, not OptModel.
     */
    var CharAge: ArrayList<AgeLimit> = arrayListOf()

    var DisabledType: ArrayList<OptModel> = arrayListOf()

    var DisabledLeve: ArrayList<OptModel> = arrayListOf()

    var Mnd: ArrayList<OptModel> = arrayListOf()

    var Nation: ArrayList<OptModel> = arrayListOf()

    var Sex: ArrayList<OptModel> = arrayListOf()

    var Marriage: ArrayList<OptModel> = arrayListOf()

    var Military: ArrayList<OptModel> = arrayListOf()

    var MilitaryMonth: ArrayList<OptModel> = arrayListOf()

    var MilitaryYear: ArrayList<OptModel> = arrayListOf()


}
