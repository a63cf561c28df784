/*
 * Shows a multi-level option picker for one match condition, chosen by the option type passed in
 * the arguments. onCreate loads the layout limits, and onActivityCreated reads the type and sets
 * the title and list flags before calling the base setup. The overrides supply
 * FragmentBaseSelectList with the category list, the select limit and the current picks. Picks are
 * loaded from, and saved back to, the temp data held in DataManager.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.search.CategoryOutput
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput
import com.lorderel.api.data.TalentPost.MatchLayoutOutput

import java.util.ArrayList

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.FragmentBaseSelectList
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchTempData

open class MatchOptionListFragment: FragmentBaseSelectList() {
    /**
     * Stays 0 when no arguments are given, which matches none of the TYPE_ constants, so no title,
     * flags, list or limit are set.
     */
    var optionType = 0
    /**
     * Null unless a MatchLayoutOutput is stored, in which case setMaxSelectCount uses fixed
     * fallbacks.
     */
    var matchLayoutOutput: MatchLayoutOutput? = null
    var matchTempData: MatchTempData? = null
    var string: String = ""

    override fun setSelectList() {
        val sList = ArrayList<Int>()
        if (DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA_TEMP) != null) {
            matchTempData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA_TEMP) as MatchTempData
        }

        val temp = if(matchTempData != null) matchTempData?.tempData else null
        // The cast needs tempData to be a non-null list, so it throws when no temp data is stored.
        // Zero entries are skipped, so [3, 0, 7] adds 3 and 7.
        for (it in temp as ArrayList<Int>) {
            val i = it
            if (i != 0)
            {
                sList.add(i)
            }
        }

        selectNowList.addAll(sList)
    }

    override fun saveDataInsaveData() {
        // When matchTempData is null, the assignment is skipped and null is passed to setData.
        // Otherwise the current picks replace tempData before returning to the previous page.
        matchTempData?.tempData = selectNowList
        DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, matchTempData)
        gotoBack()
    }

    override fun setOptionList() {
        super.setOptionList()

        val firstCategoryOutputs = codeCategory
        // Cleared even when there is no source, so an unknown type or a null or empty source
        // leaves the list empty.
        firstCategoryOutputArrayList.clear()
        if (firstCategoryOutputs != null) {
            if (firstCategoryOutputs.isNotEmpty()) {
                firstCategoryOutputArrayList.addAll(firstCategoryOutputs)
            }
        }
    }
    private val codeCategory: List<FirstCategoryOutput>?
        // 根據來源獲取對應的列表
        get() = when (optionType) {
            TYPE_WORKCITY -> SharedPreferencesManager.getTCodeCityEntityAll(context).categoryTCodeOutput.firstCategoryOutputList
            TYPE_LIVE -> SharedPreferencesManager.getTCodeCityEntityAll(context).categoryTCodeOutput.firstCategoryOutputList
            TYPE_IDEAL -> SharedPreferencesManager.getCodeTradeEntity(context).categoryTCodeOutput.firstCategoryOutputList
            TYPE_MAJOR -> SharedPreferencesManager.getCodeMajorEntity(context).categoryTCodeOutput.firstCategoryOutputList
            TYPE_STUDYNATION -> (DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_NATION) as CategoryOutput).categoryTCodeOutput.firstCategoryOutputList
            TYPE_COMPUTERSKILL -> (DataManager.getInstance(context).getData(DataManagerKey.TCODE_COMPUTER) as CategoryOutput).categoryTCodeOutput.firstCategoryOutputList
            TYPE_LISENCE -> (DataManager.getInstance(context).getData(DataManagerKey.TCODE_CERTIFY) as CategoryOutput).categoryTCodeOutput.firstCategoryOutputList
            TYPE_FORMER -> SharedPreferencesManager.getCodeTradeEntity(context).categoryTCodeOutput.firstCategoryOutputList
            else -> null
        }

    override fun setMaxSelectCount() {
        // Limits come from the layout when it is loaded, else fallbacks of 100, 6 or 3. Former
        // industry is always 6, and an unknown type leaves mMaxCount unchanged.
        when (optionType) {
            TYPE_WORKCITY -> mMaxCount = if (matchLayoutOutput != null) matchLayoutOutput!!.workCityCount else 100
            TYPE_LIVE -> mMaxCount = if (matchLayoutOutput != null) matchLayoutOutput!!.liveCityCount else 100
            TYPE_IDEAL -> mMaxCount = if (matchLayoutOutput != null) matchLayoutOutput!!.tradeCount else 6

            TYPE_MAJOR -> mMaxCount = if (matchLayoutOutput != null) matchLayoutOutput!!.majorCount else 6

            TYPE_STUDYNATION -> mMaxCount = if (matchLayoutOutput != null) matchLayoutOutput!!.studyAbroadCount else 3

            TYPE_COMPUTERSKILL -> mMaxCount = if (matchLayoutOutput != null) matchLayoutOutput!!.compSkillCount else 100

            TYPE_LISENCE -> mMaxCount = if (matchLayoutOutput != null) matchLayoutOutput!!.certifyCount else 100
            TYPE_FORMER -> mMaxCount = 6
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // All values are assigned before super.onActivityCreated is called. Computer skill and
        // license are the only types without nomatter.
        optionType = if (arguments == null) 0 else requireArguments().getInt("BUNDLE_KEY_OPTION_TYPE")
        when (optionType) {
            TYPE_WORKCITY -> {
                titleText = activity!!.getString(R.string.detail_text_view_3_1_6_1)
                thirdOptionAddSecond = true
                nomatter = true
            }
            TYPE_LIVE -> {
                titleText = activity!!.getString(R.string.live_location)
                thirdOptionAddSecond = true
                nomatter = true
            }
            TYPE_IDEAL -> {
                nomatter = true
                titleText = baseActivity.getString(R.string.ideal_industry_formatch)
            }
            TYPE_MAJOR -> {
                onlySecondandThird = true
                nomatter = true
                titleText = baseActivity.getString(R.string.limit_major)
            }
            TYPE_STUDYNATION -> {
                nomatter = true
                titleText = baseActivity.getString(R.string.study_nation)
            }
            TYPE_COMPUTERSKILL -> {
                titleText = baseActivity.getString(R.string.computer_skill)
                thirdOptionAddSecond = true
                onlySecondandThird = true
            }
            TYPE_LISENCE -> {
                onlySecondandThird = true
                titleText = baseActivity.getString(R.string.detail_text_view_11)
            }
            TYPE_FORMER -> {
                nomatter = true
                titleText = baseActivity.getString(R.string.industry_experience)
            }
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isInstance is false for a missing entry, so matchLayoutOutput stays null instead of the
        // cast failing.
        if (MatchLayoutOutput::class.java.isInstance(DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT))) {
            matchLayoutOutput = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
        }
    }

    /**
     * Values read from BUNDLE_KEY_OPTION_TYPE. Each one picks the title, flags, category source
     * and select limit used above.
     */
    companion object {
        const val TYPE_WORKCITY = 1002
        const val TYPE_LIVE = 1003
        const val TYPE_IDEAL = 1004
        const val TYPE_MAJOR = 1005
        const val TYPE_STUDYNATION = 1006
        const val TYPE_COMPUTERSKILL = 1007
        const val TYPE_LISENCE = 1008
        const val TYPE_FORMER = 1009
    }
}
