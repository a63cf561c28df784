/*
 * Gson-mapped set of match options. Every property carries @SerializedName, so each JSON key is
 * fixed even where it differs from the Kotlin name, as with "CertifyNos" to certifyNos or
 * "corp_organ" to corpOrgan. The class has a no-argument constructor, so Gson builds it through
 * that constructor, and keys missing from the payload keep the initial values written here. Those
 * are 0, except 1 for bOpened, eRole, bEmpOpened, jobType, lang1B0 and lang1B1. Lists and strings
 * start empty. The class is open, so subclasses can add fields alongside these.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

open class MatchOptData {
    @SerializedName("sqlChoice")
    var sqlChoice: Int = 0

    @SerializedName("bOpened")
    var bOpened: Int = 1

    @SerializedName("eRole")
    var eRole: Int = 1

    @SerializedName("bEmpOpened")
    var bEmpOpened: Int = 1

    @SerializedName("tradeMode")
    var tradeMode: Int = 0

    @SerializedName("jobType")
    var jobType: Int = 1

    /**
     * Multi-value filters such as live, city and major are ArrayList<Int>, and an absent key
     * leaves them as empty lists rather than null.
     */
    @SerializedName("live")
    var live = ArrayList<Int>()

    @SerializedName("city")
    var city = ArrayList<Int>()

    @SerializedName("major")
    var major = ArrayList<Int>()

    @SerializedName("studyAbroad")
    var studyAbroad = ArrayList<Int>()

    @SerializedName("sex")
    var sex: Int = 0

    /**
     * age0 and age1 are independent Ints, and nothing here enforces any ordering between them; the
     * same holds for the weightRang and heightRang pairs.
     */
    @SerializedName("age0")
    var age0: Int = 0

    @SerializedName("age1")
    var age1: Int = 0

    @SerializedName("weightRang1")
    var weightRang1: Int = 0

    @SerializedName("weightRang2")
    var weightRang2: Int = 0

    @SerializedName("heightRang1")
    var heightRang1: Int = 0

    @SerializedName("heightRang2")
    var heightRang2: Int = 0

    @SerializedName("character")
    var character: Int = 0

    @SerializedName("military")
    var military: Int = 0

    @SerializedName("car")
    var car: Int = 0

    @SerializedName("carLisence")
    var carLisence: Int = 0

    @SerializedName("nationality")
    var nationality: Int = 0

    @SerializedName("grade")
    var grade: Int = 0

    @SerializedName("gradeRes")
    var gradeRes: Int = 0

    @SerializedName("lang0A0")
    var lang0A0: Int = 0

    @SerializedName("lang0A1")
    var lang0A1: Int = 0

    @SerializedName("lang0A2")
    var lang0A2: Int = 0

    /**
     * Unlike the scalar lang0A0 to lang0A2, the lang0B entries hold lists of Ints.
     */
    @SerializedName("lang0B0")
    var lang0B0 = ArrayList<Int>()

    @SerializedName("lang0B1")
    var lang0B1 = ArrayList<Int>()

    @SerializedName("lang0B2")
    var lang0B2 = ArrayList<Int>()

    @SerializedName("bLan0BMatchOne")
    var bLan0BMatchOne: Int = 0

    @SerializedName("lang1A0")
    var lang1A0: Int = 0

    @SerializedName("lang1A1")
    var lang1A1: Int = 0

    /**
     * lang1B0 and lang1B1 are single Ints defaulting to 1, whereas their lang0B counterparts are
     * lists.
     */
    @SerializedName("lang1B0")
    var lang1B0: Int = 1

    @SerializedName("lang1B1")
    var lang1B1: Int = 1

    /**
     * The wire key is capitalised while the property is not, so renaming either side breaks the
     * mapping. The value is stored as one String, and nothing here splits it.
     */
    @SerializedName("CertifyNos")
    var certifyNos: String = ""

    @SerializedName("SkillNos")
    var skillNos: String = ""

    @SerializedName("experience")
    var experience: Int = 0

    @SerializedName("experienceRes")
    var experienceRes: Int = 0

    @SerializedName("bTradeAllFit")
    var bTradeAllFit: Int = 0

    @SerializedName("tradeEX")
    var tradeEX = ArrayList<Int>()

    @SerializedName("trade")
    var trade = ArrayList<Int>()

    @SerializedName("bDutyAllFit")
    var bDutyAllFit: Int = 0

    @SerializedName("dutyX")
    var dutyX = ArrayList<Int>()

    @SerializedName("dutyEx")
    var dutyEx = ArrayList<Int>()

    @SerializedName("dutyRes")
    var dutyRes = ArrayList<Int>()

    @SerializedName("bCertifyAllFit")
    var bCertifyAllFit: Int = 0

    @SerializedName("tempSend")
    var tempSend: Int = 0

    /**
     * This is another capitalised wire key, and the same holds for Memoir, Photo, EmpDuty and
     * WorkCity below.
     */
    @SerializedName("DutyMatch")
    var dutyMatch: Int = 0

    @SerializedName("bMajorAllFit")
    var bMajorAllFit: Int = 0

    @SerializedName("bAgeAllOK")
    var bAgeAllOK: Int = 0

    @SerializedName("bCarAllFit")
    var bCarAllFit: Int = 0

    @SerializedName("organNo")
    var organNo: Int = 0

    @SerializedName("employeeNo")
    var employeeNo: Int = 0

    @SerializedName("eConfirmed")
    var eConfirmed: Int = 0

    @SerializedName("eSql")
    var eSql: Int = 0

    @SerializedName("keyinE")
    var keyinE: Int = 0

    @SerializedName("keyinC")
    var keyinC: Int = 0

    @SerializedName("Memoir")
    var memoir: Int = 0
    @SerializedName("Photo")
    var photo: Int = 0

    @SerializedName("vacation")
    var vacation: Int = 0

    @SerializedName("marriage")
    var marriage: Int = 0
    
    @SerializedName("worktime")
    var worktime: Int = 0

    @SerializedName("onJob")
    var onJob: Int = 0

    @SerializedName("disabledAids")
    var disabledAids: Int = 0

    @SerializedName("disabledType")
    var disabledType = ArrayList<Int>()

    @SerializedName("disabledLevel")
    var disabledLevel = ArrayList<Int>()

    @SerializedName("gradeUp")
    var gradeUp: Int = 0

    @SerializedName("school")
    var school: String = ""

    /**
     * Snake_case wire keys map onto camelCase properties here and on the next field.
     */
    @SerializedName("corp_organ")
    var corpOrgan: String = ""

    @SerializedName("corp0_position")
    var corp0Position: String = ""

    @SerializedName("mnd")
    var mnd: Int = 0

    @SerializedName("EmpDuty")
    var empDuty = ArrayList<Int>()

    @SerializedName("WorkCity")
    var workCity: Int = 0
}
