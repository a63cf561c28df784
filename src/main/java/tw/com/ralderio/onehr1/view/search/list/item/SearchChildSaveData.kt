/*
 * Holds one condition's option number, min and max text, and selected integer list.
 */
package tw.com.ralderio.onehr1.view.search.list.item

import java.util.ArrayList

class SearchChildSaveData {
    var optionNo = 0
    var minCount = ""
    var maxCount = ""
    var list: ArrayList<Int> = ArrayList()
}
