/*
 * Holds one set of talent search criteria as mutable properties, each with a default, so a caller
 * can create an instance, change only the fields it needs and pass the whole object on.
 * Multi-choice criteria are ArrayList<Int> fields that start empty, and the rest are Int codes or
 * String values. The class is open, so subclasses can add fields.
 */
package com.lorderel.api.data.TalentData

open class SearchData {

    var tRole: Int = 55
    var sex: Int = 0
    var age0: Int = 0
    var age1: Int = 0
    var marriage: Int = 0
    /**
     * Each list field gets its own new ArrayList per instance, so adding to one object's list
     * leaves other instances unchanged.
     */
    var live: ArrayList<Int> = ArrayList()
    var duty: ArrayList<Int> = ArrayList()
    var city: ArrayList<Int> = ArrayList()
    var TradeMode: Int = 2
    var Trade: ArrayList<Int> = ArrayList()
    var keySearchKind: Int = 3
    var KeyIn: Int = 0
    var KeyWords: String = ""
    /**
     * Days, OnJob, CorpStaff and ExpireDay start at -1 rather than the 0 most other Int fields
     * use.
     */
    var Days: Int = -1
    var OrderBy: Int = 2
    var OnJob: Int = -1
    var CorpStaff: Int = -1
    var dutyX: ArrayList<Int> = ArrayList()
    var GradeupDate: ArrayList<Int> = ArrayList()
    var SchoolNo: ArrayList<Int> = ArrayList()
    var Major: ArrayList<Int> = ArrayList()
    var Nation: Int = 0
    var StudyAbroad: ArrayList<Int> = ArrayList()
    var lang0A0: Int = 0
    var lang0A1: Int = 0
    var lang0A2: Int = 0
    var lang0B0: ArrayList<Int> = ArrayList()
    var lang0B1: ArrayList<Int> = ArrayList()
    var lang0B2: ArrayList<Int> = ArrayList()
    var lang0BMatchOne: Int = 0
    var lang1A0: Int = 0
    var lang1A1: Int = 0
    var lang1B0: Int = 1
    var lang1B1: Int = 1
    var skill: ArrayList<Int> = ArrayList()
    var certify: ArrayList<Int> = ArrayList()
    var UploadPic: Int = 2
    var UploadAutobiography: Int = 2
    var UploadVideo: Int = 2
    var UploadZoneTest: Int = 2
    var car: Int = 0
    var carAllFit: Int = 0
    var carLisence: Int = 0
    var Experience: Int = 0
    var dutyEx: ArrayList<Int> = ArrayList()
    var ExperienceUp: Int = 0
    var dutyRes: ArrayList<Int> = ArrayList()
    var GradeRes: Int = 0
    var ExpireDay: Int = -1
    /**
     * The salary bounds are Strings that default to empty, while the age bounds above are Ints
     * that default to 0.
     */
    var Salary0: String = ""
    var Salary1: String = ""
    var tempSend: Int = 2
    var Grade: Int = 0
    var tradeEx: ArrayList<Int> = ArrayList()
    var SalaryType: Int = 0
    var SalaryHide: Int = 0
    var Worktime: Int = 0
    var Vacation: Int = 0
    var WorkStudy: Int = 0
    var PartTime: Int = 0
    var GradeUp: Int = 0
    var military: Int = 0
    var character: Int = 0
    var disabledType: ArrayList<Int> = ArrayList()
    var disabledAids: Int = 0
    var Nationality: Int = 0
    var mnd: Int = 0
    var CorpDuty: ArrayList<Int> = ArrayList()
    var ageAllOK: Int = 1
    var skillAllFit: Int = 0
    var certifyAllFit: Int = 0
    var tradeAllFit: Int = 0
    var dutyAllFit: Int = 0
}
