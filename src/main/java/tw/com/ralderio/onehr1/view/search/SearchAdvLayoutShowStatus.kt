/*
 * Holds seven on/off flags, one for the overall more-conditions area and one per condition group;
 * all start false, and clearAllStatus sets every one back to false.
 */
package tw.com.ralderio.onehr1.view.search

class SearchAdvLayoutShowStatus {
    fun clearAllStatus() { // 清空狀態
        switchAdvLayout = false
        swtichllAdvPersonal = false
        switchllAdvEdu = false
        switchllAdvJob = false
        switchllAdvSkill = false
        switchllAdvJobSearch = false
        switchllAdvSpecial = false
    }

    var switchllAdvSkill = false //專業能力
    var switchAdvLayout = false //更多條件
    var switchllAdvJob = false //工作經驗
    var swtichllAdvPersonal = false //個人條件
    var switchllAdvJobSearch = false //求職條件
    var switchllAdvEdu = false
    var switchllAdvSpecial = false
}
