/*
 * Mutable holder for one search condition's type, number, title, selections, limits, hints and
 * option models.
 */
package tw.com.ralderio.onehr1.view.search.list.item

import java.util.ArrayList

class SearchChildData {
    var optionType = 0
    var optionNo = 0
    var title = ""
    var selectedList: ArrayList<Int>? = null
    var limitMin = 0
    var limitMax = 0
    var stHint = ""
    /**
     * Must be assigned before its first read, or the access throws.
     */
    lateinit var searchOptModels: ArrayList<SearchOptModel>

    //條件
    var titleEdit1 = ""
    var titleEdit2 = ""
    var hintEdit1 = ""
    var hintEdit2 = ""

    //結束條件
    var minCount = ""
    var maxCount = ""
}
