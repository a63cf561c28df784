/*
 * Shows a list of duty categories for the experience option type and lets the user pick one. The
 * option type comes from the fragment arguments and is read before the base setup runs. The
 * options are loaded from the duty category data kept in shared preferences. The chosen index is
 * stored in DataManager under SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA, both when the bottom-right
 * confirm icon is tapped and when saveDataInsaveData runs, and then the fragment goes back.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import com.lorderel.api.data.TalentData.search.CategoryOutput

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.FragmentBaseSelectList
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

open class MatchDutyFragment : FragmentBaseSelectList() {

    /**
     * Only TYPE_EXPERIENCE changes behaviour; with any other value, including the default 0, the
     * flags, title and max count are left as they are.
     */
    private var optionType: Int = 0

    val TYPE_EXPERIENCE = 1002

    /**
     * Returns the cached duty category only for the experience type and null for every other type.
     */
    open fun getCodeCategory(): CategoryOutput? {

        if (optionType == TYPE_EXPERIENCE) {

            return SharedPreferencesManager.getCodeDutyNMEntity(context)
        }
        return null

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // These values are set before super.onActivityCreated, so any base setup inside that call
        // already sees the option type, the nomatter flag and the title.
        optionType = if (arguments == null) 0 else requireArguments().getInt("BUNDLE_KEY_OPTION_TYPE")
        if (optionType == TYPE_EXPERIENCE) {
            nomatter = true
            titleText = activity!!.getString(R.string.position_experience)
        }

        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, activity!!.getString(R.string.confirmcondition)) {
            // Store the first selected item (or 0 when nothing is selected) and leave
            val i = selectNowList.iterator()

            var pos = 0
            if (i.hasNext()) {
                pos = i.next()
            }


            DataManager.getInstance(context).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA, pos)
            gotoBack()
        }
    }


    /**
     * Stores the selection in the same way as the confirm icon, then navigates back.
     */
    override fun saveDataInsaveData() {
        val i = selectNowList.iterator()

        var pos = 0
        if (i.hasNext()) {
            pos = i.next()
        }
        DataManager.getInstance(context).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA, pos)


        gotoBack()

    }


    override fun setMaxSelectCount() {
        if (optionType == TYPE_EXPERIENCE) {
            // Limits the experience picker to a single selection.
            mMaxCount = 1
        }
    }

    override fun setOptionList() {
        super.setOptionList()

        val codeCategories = getCodeCategory()
        //每次需要清除資料才不會出現重複的值
        firstCategoryOutputArrayList.clear()
        firstCategoryOutputArrayList.addAll(codeCategories!!.getCategoryTCodeOutput().getFirstCategoryOutputList())

    }

    override fun setSelectList() {
        super.setSelectList()

        // Restores the stored index, or 0 if nothing is stored. For example, a stored 5 puts 5
        // into selectNowList. For other option types the list stays empty, so nothing is
        // preselected.
        val seleclist = ArrayList<Int>()

        if (optionType == TYPE_EXPERIENCE) {

            if (DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA)!= null){
                    seleclist.add(DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA) as Int )
            }
            else{
                    seleclist.add(0)
            }

        }
        selectNowList.addAll(seleclist)

    }
}
