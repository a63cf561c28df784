package tw.com.ralderio.onehr1.view.match.conditionset.data

open class MatchDutyData {
    /*
    * dutyAllFit 是否完全符合項目:Y/N
    * dutyDataList 職務經驗
    * */
    var dutyAllFit = 0
    /**
     * Nullable, but starts as an empty list, so readers must still allow null.
     */
    var dutyDataList: ArrayList<DutyExperienceData>? = ArrayList()

    open class DutyExperienceData {
        /*
        * d1D_Exp 職務類別
        * d1D_ExP_Y 經驗年數
        * */
        var dutyEx = 0
        var dutyX = 0
        var dutyRes = 0
    }
}
