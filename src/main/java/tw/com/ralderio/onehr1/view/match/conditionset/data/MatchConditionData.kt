package tw.com.ralderio.onehr1.view.match.conditionset.data

class MatchConditionData {
    /*
    * 目前固定兩個選項
    * value0:資料筆數
    * value1:0:精準 1:模糊
    * */
    var value0 = 0
    /**
     * Defaults to 1, fuzzy matching; 0 switches to exact.
     */
    var value1 = 1
}
