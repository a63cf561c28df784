/*
 * Edits a two-value range, either an age range or a hoped-for salary range, which it reads from
 * the shared DataManager under SEARCH_SMALL_OPTION_CHILD_DATA and shows in two text fields.
 * onCreateView inflates the binding before initData fills the fields, and onDestroyView clears it,
 * so binding works only between those two calls. onResume installs the bottom-right save icon,
 * whose handler picks the validator by the child's optionType and ignores other types. A valid
 * entry is written as SearchChildSaveData under SEARCH_POST_CHILD_DATASAVE before gotoBack; any
 * failed check shows a tip dialog and keeps the screen open.
 */
package tw.com.ralderio.onehr1.view.search.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.SearchSmallOptionChildEdittextBinding
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildData
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildSaveData
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

class SearchSmallOptionChildEditFragment : AppBaseFragment() {

    private var _binding: SearchSmallOptionChildEdittextBinding? = null
    /**
     * Set only by initData; stays null if the stored object is missing or of another type, and
     * every save path then returns without doing anything.
     */
    private var searchChildData: SearchChildData? = null

    private val binding: SearchSmallOptionChildEdittextBinding
        get() = _binding!!

    /**
     * Both fields are required, each age must fall within limitMin..limitMax inclusive, and min
     * must not exceed max. The checks stop at the first failure, so with limits 18..65, input 10
     * and 70 reports only the minimum. Text such as "20.5", or a number too large for Int, throws
     * NumberFormatException and shows the decimal tip.
     */
    private fun checkAndSaveAgeData(minAgeStr: String, maxAgeStr: String) {
        if (minAgeStr.isEmpty() || maxAgeStr.isEmpty()) {
            showTipDialog(stringRes(R.string.please_import_value))
            return
        }

        val child = searchChildData ?: return
        try {
            val minAge = minAgeStr.toInt()
            val maxAge = maxAgeStr.toInt()
            if (minAge < child.limitMin) {
                showTipDialog(stringRes(R.string.min_age_down_, child.limitMin))
                return
            }
            if (minAge > child.limitMax) {
                showTipDialog(stringRes(R.string.min_age_up_, child.limitMax))
                return
            }
            if (maxAge < child.limitMin) {
                showTipDialog(stringRes(R.string.max_age_down_, child.limitMin))
                return
            }
            if (maxAge > child.limitMax) {
                showTipDialog(stringRes(R.string.max_age_up_, child.limitMax))
                return
            }
            if (minAge > maxAge) {
                showTipDialog(stringRes(R.string.max_age_needmore_minage))
                return
            }

            // The typed strings are stored as entered, not the parsed numbers, so "020" stays
            // "020".
            saveSmallOptionData(minAgeStr, maxAgeStr)
            gotoBack()
        } catch (e: NumberFormatException) {
            showTipDialog(stringRes(R.string.age_should_not_include_decimal))
        }
    }

    /**
     * An empty minimum counts as "0" while the maximum is required; min "" and max "50000" saves
     * "0" and "50000". Only the order is checked here, with no limit range.
     */
    private fun checkAndSaveHopeSalaryData(minSalaryStr: String, maxSalaryStr: String) {
        val minSalary = if (minSalaryStr.isEmpty()) "0" else minSalaryStr
        val maxSalary = maxSalaryStr
        if (maxSalary.isEmpty()) {
            showTipDialog(stringRes(R.string.please_import_value))
            return
        }

        try {
            if (minSalary.toInt() > maxSalary.toInt()) {
                showTipDialog(stringRes(R.string.salary_check_tip))
                return
            }
            saveSmallOptionData(minSalary, maxSalary)
            gotoBack()
        } catch (e: NumberFormatException) {
            showTipDialog(stringRes(R.string.salary_should_not_include_decimal))
        }
    }

    private fun initData() {
        val data = DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA)
        searchChildData = data as? SearchChildData
        val child = searchChildData ?: return

        binding.optionTitleNow.setText(child.title)
        titleSet(binding.root, R.id.item_title_edittext1, child.titleEdit1, false)
        titleSet(binding.root, R.id.item_title_edittext2, child.titleEdit2, false)

        binding.edEdittext1.setHint(child.hintEdit1)
        binding.edEdittext2.setHint(child.hintEdit2)

        // An empty stored count falls back to the limit, so a fresh option with limits 18..65
        // opens prefilled with 18 and 65.
        val minCount = child.minCount.ifEmpty { child.limitMin.toString() }
        val maxCount = child.maxCount.ifEmpty { child.limitMax.toString() }

        binding.edEdittext1.setText(minCount)
        binding.edEdittext2.setText(maxCount)
    }

    private fun saveSmallOptionData(minValue: String, maxValue: String) {
        DataManager.getInstance(context).setData(
            DataManagerKey.SEARCH_POST_CHILD_DATASAVE,
            SearchChildSaveData().apply {
                minCount = minValue
                maxCount = maxValue
                // Falls back to 0 only when no child data is loaded, which the save handler
                // already rules out.
                optionNo = searchChildData?.optionNo ?: 0
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = SearchSmallOptionChildEdittextBinding.inflate(inflater, container, false)
        // Must run after inflation because initData writes into the binding.
        initData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws through its !! until the next onCreateView.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setActionBarBackIcon(false)

        baseActivity.apply {
            val iconPos = TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal
            setIconTextColor(iconPos, ContextCompat.getColor(requireContext(), R.color.white))
            setIcon(iconPos, null, stringRes(R.string.save)) {
                // Reads the fields when the icon is tapped, not when it is installed, so it saves
                // the current text.
                val child = searchChildData ?: return@setIcon
                val ed1 = binding.edEdittext1.text.toString()
                val ed2 = binding.edEdittext2.text.toString()
                when (child.optionType) {
                    SearchSmallOptionData.age -> checkAndSaveAgeData(ed1, ed2)
                    SearchSmallOptionData.hopeSalary -> checkAndSaveHopeSalaryData(ed1, ed2)
                    else -> Unit
                }
            }
            setBottomBarColor(ContextCompat.getColor(requireContext(), R.color.primary))
            showBottomBar(true)
        }
    }
}
