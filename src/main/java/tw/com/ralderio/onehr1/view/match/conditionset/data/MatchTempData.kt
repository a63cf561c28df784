package tw.com.ralderio.onehr1.view.match.conditionset.data

class MatchTempData {
    /*
    * tempData:暫存資料
    * dataID:資料ID
    * 目前寫死 0:語言需求 1:是否能接受其他語言
    * */
    var dataID = 0
    /**
     * What this holds depends on dataID, so readers must cast it themselves.
     */
    var tempData: Any? = null
}
