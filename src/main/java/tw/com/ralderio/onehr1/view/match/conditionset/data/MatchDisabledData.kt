/*
 * Holds a disability match condition: an assistance flag plus a list of type-and-level entries,
 * all defaulting to 0.
 */
package tw.com.ralderio.onehr1.view.match.conditionset.data

class MatchDisabledData {
    /*
    * disabledAids:是否需要其他協助
    * disabledList:disabled list
    * */
    var disabledAids = 0
    //選項丟常數
    var disabledList = ArrayList<DisabledData>()

    class DisabledData {
        //身障類別
        var type = 0
        //身障等級
        var level = 0
    }
}
