/*
 * Holds an age-range match condition as an OptModel, defaulting to ages 16 through 99, with
 * optional child options.
 */
package tw.com.ralderio.onehr1.view.match.conditionset.data

import com.lorderel.api.data.TalentData.OptModel

open class MatchAgeData : OptModel() {
    /*
    * isSelected:是否全選
    * minAge:最小年齡
    * maxAge:最大年齡
    * */
    var childOptModel: ArrayList<OptModel>? = null
    var isSelected: Boolean = false
    var minAge: Int = 16
    var maxAge: Int = 99
}
