/*
 * Describes the server's talent-matching options, read from JSON by Gson through the
 * SerializedName keys. Most criteria are lists of option strings, a few are plain strings, and the
 * Count fields are numeric limits. Age ranges and per-role job data sit in the nested AgeObj and
 * JobRoleModel classes. Each property has an initializer, so a key missing from the JSON keeps its
 * default: an empty list, an empty string, 0, or 1 for the city limits and eRole.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

/**
 * 人才配對
 */
class MatchLayoutOutput : BaseOutput() {
    /**
     * Gson matches each key exactly as written in SerializedName, so Kotlin names can be renamed
     * freely but the annotation strings must stay as the server sends them.
     */
    @SerializedName("eRoles")
    var jobRoleModel: ArrayList<JobRoleModel> = arrayListOf()

    @SerializedName("HideDutyMatch")
    var hideDutyMatch: Int = 0

    @SerializedName("Character")
    var characters: ArrayList<String> = arrayListOf()

    @SerializedName("DisabledType")
    var disabledTypes: ArrayList<String> = arrayListOf()

    @SerializedName("DisabledLevel")
    var disabledLevels: ArrayList<String> = arrayListOf()

    /**
     * Unlike its neighbours this is a single String, so the JSON must carry a string here; Gson
     * rejects an array for this field.
     */
    @SerializedName("DisabledAids")
    var disabledAids: String = ""

    /**
     * 服務地點數量限制
     */
    @SerializedName("WorkCityCount")
    var workCityCount: Int = 1

    /**
     * 居住地數量限制
     */
    @SerializedName("LiveCityCount")
    var liveCityCount: Int = 1

    @SerializedName("Experience")
    var experiences: ArrayList<String> = arrayListOf()

    /**
     * 經歷向上
     */
    @SerializedName("ExperienceUp")
    var experienceUps: ArrayList<String> = arrayListOf()

    @SerializedName("Sex")
    var sexs: ArrayList<String> = arrayListOf()

    /**
     * Each entry is a named age range rather than a plain option string.
     */
    @SerializedName("Ages")
    var ages: ArrayList<AgeObj> = arrayListOf()

    @SerializedName("Grade")
    var grades: ArrayList<String> = arrayListOf()

    /**
     * 學歷向上
     */
    @SerializedName("GradeUp")
    var gradeUps: ArrayList<String> = arrayListOf()

    /**
     * Like disabledAids, this is one string, not a list of choices.
     */
    @SerializedName("GradeRes")
    var gradeRes: String = ""

    @SerializedName("OnJob")
    var onJobs: ArrayList<String> = arrayListOf()

    @SerializedName("TradeMode")
    var tradeMode: ArrayList<String> = arrayListOf()

    @SerializedName("WorkTime")
    var workTimes: ArrayList<String> = arrayListOf()

    @SerializedName("Vacation")
    var vacations: ArrayList<String> = arrayListOf()

    @SerializedName("TempSend")
    var tempSends: ArrayList<String> = arrayListOf()

    @SerializedName("DutyExp")
    var dutyExps: ArrayList<String> = arrayListOf()

    /**
     * 需求經歷向上
     */
    @SerializedName("DutyExpUp")
    var dutyExpUps: ArrayList<String> = arrayListOf()

    @SerializedName("Marriage")
    var marriages: ArrayList<String> = arrayListOf()

    @SerializedName("Military")
    var militaries: ArrayList<String> = arrayListOf()

    @SerializedName("Nation")
    var nations: ArrayList<String> = arrayListOf()

    @SerializedName("Photo")
    var photos: ArrayList<String> = arrayListOf()

    @SerializedName("Memoir")
    var memoirs: ArrayList<String> = arrayListOf()

    @SerializedName("Language0")
    var language0s: ArrayList<String> = arrayListOf()

    @SerializedName("Language0_Des")
    var language0Des: ArrayList<String> = arrayListOf()

    @SerializedName("LangFuzzy")
    var langFuzzies: ArrayList<String> = arrayListOf()

    @SerializedName("Language1")
    var language1s: ArrayList<String> = arrayListOf()

    @SerializedName("Language1_Des")
    var language1Des: ArrayList<String> = arrayListOf()

    /**
     * These three limits default to 0 when absent, whereas workCityCount and liveCityCount default
     * to 1.
     */
    @SerializedName("DutyExpCount")
    var dutyExpCount: Int = 0

    @SerializedName("TradeExpCount")
    var tradeExpCount: Int = 0

    @SerializedName("TradeCount")
    var tradeCount: Int = 0

    @SerializedName("Cars")
    var cars: ArrayList<String> = arrayListOf()

    /**
     * 專長項目數量限制
     */
    @SerializedName("CompSkillCount")
    var compSkillCount: Int = 0

    /**
     * 證照數量限制
     */
    @SerializedName("CertifyCount")
    var certifyCount: Int = 0

    /**
     * 科系數量限制
     */
    @SerializedName("MajorCount")
    var majorCount: Int = 0

    /**
     * 留學地數量限制
     */
    @SerializedName("StudyAbroadCount")
    var studyAbroadCount: Int = 0

    /**
     * Both bounds default to 0, and nothing here checks that min does not exceed max.
     */
    class AgeObj {
        @SerializedName("CharName")
        var charName: String = ""

        @SerializedName("Min")
        var min: Int = 0

        @SerializedName("Max")
        var max: Int = 0
    }

    /**
     * One entry for each role in eRoles; eRole falls back to 1 if the key is missing.
     */
    class JobRoleModel {
        /**
         * 計畫角色
         */
        @SerializedName("eRole")
        var eRole: Int = 1

        @SerializedName("JobType")
        var jobTypes: ArrayList<String> = arrayListOf()

        /**
         * The key is lowercase, unlike the other keys, and must match that case exactly to be
         * read.
         */
        @SerializedName("mnd")
        var mnd: ArrayList<String> = arrayListOf()
    }
}
