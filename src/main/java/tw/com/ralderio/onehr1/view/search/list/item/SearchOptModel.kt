/*
 * Extends OptModel with selection and checkbox state, plus optional child options for a search
 * option.
 */
package tw.com.ralderio.onehr1.view.search.list.item

import com.lorderel.api.data.TalentData.OptModel

import java.util.ArrayList

class SearchOptModel : OptModel() {
    var isSelected = false
    var checkboxStatus = true //checkbox 的狀態

    var isNoMatter = false
    var childSelectNo = 0
    /**
     * Starts as null, so readers must check it before use.
     */
    var childOptModel: ArrayList<OptModel>? = null
    var stChildDetail = ""
}
