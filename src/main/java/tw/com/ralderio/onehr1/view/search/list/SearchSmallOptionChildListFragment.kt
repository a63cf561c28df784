/*
 * Edits a graduate-year range read from DataManager under SEARCH_SMALL_OPTION_CHILD_DATA, in the
 * same way as the age and salary editor but without typed input. Tapping either field opens a
 * YearBottomSheetFragment bounded by limits parsed from the hint strings, and the chosen year is
 * written back into that field. The save icon installed in onResume calls onSave, which checks
 * only that min does not exceed max. It then writes SearchChildSaveData under
 * SEARCH_POST_CHILD_DATASAVE and goes back. The binding lives from onCreateView to onDestroyView.
 */
package tw.com.ralderio.onehr1.view.search.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.custom.YearBottomSheetFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.SearchSmallOptionChildListBinding
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildData
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildSaveData

class SearchSmallOptionChildListFragment : AppBaseFragment() {

    private var _binding: SearchSmallOptionChildListBinding? = null
    private var searchChildData: SearchChildData? = null
    /**
     * Picker bounds taken from the hints; both stay 0 until initData sets them, and the picker
     * uses whatever value they hold when it opens.
     */
    private var limitMinValue: Int = 0
    private var limitMaxValue: Int = 0

    private val binding: SearchSmallOptionChildListBinding
        get() = _binding!!

    private fun initData() {
        val data = DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA)
        searchChildData = data as? SearchChildData
        val child = searchChildData ?: return

        binding.optionTitleNow.setText(child.title)
        titleSet(binding.root, R.id.item_title_edittext1, child.titleEdit1, false)
        titleSet(binding.root, R.id.item_title_edittext2, child.titleEdit2, false)

        binding.edEdittext1.setHint(child.hintEdit1)
        // The hint strings double as the numeric year bounds, so they are parsed with toInt in
        // addition to being shown.
        limitMinValue = child.hintEdit1.toInt()
        limitMaxValue = child.hintEdit2.toInt()
        binding.edEdittext2.setHint(child.hintEdit2)

        // Prefills only when both saved years exist; otherwise both fields stay empty and show
        // their hints.
        if (child.minCount.isNotEmpty() && child.maxCount.isNotEmpty()) {
            binding.edEdittext1.setText(child.minCount)
            binding.edEdittext2.setText(child.maxCount)
        }
    }

    private fun initView() {
        binding.edEdittext1.setOnClickListener { onMinYearClick() }
        binding.edEdittext2.setOnClickListener { onMaxYearClick() }
        initData()
    }

    private fun onMaxYearClick() {
        showYearBottomSheet(binding.edEdittext2) { year ->
            binding.edEdittext2.setText(year.toString())
        }
    }

    private fun onMinYearClick() {
        showYearBottomSheet(binding.edEdittext1) { year ->
            binding.edEdittext1.setText(year.toString())
        }
    }

    /**
     * An empty field makes toInt throw, which shows the choose-a-year tip. Equal years pass, while
     * 2020 and 2018 are rejected as min greater than max.
     */
    private fun onSave() {
        val child = searchChildData ?: return
        val ed1 = binding.edEdittext1.text.toString()
        val ed2 = binding.edEdittext2.text.toString()
        try {
            if (ed1.toInt() > ed2.toInt()) {
                showTipDialog(stringRes(R.string.min_year_should_not_be_larger_than_max_year))
                return
            }

            DataManager.getInstance(context).setData(
                DataManagerKey.SEARCH_POST_CHILD_DATASAVE,
                SearchChildSaveData().apply {
                    minCount = ed1
                    maxCount = ed2
                    optionNo = child.optionNo
                }
            )
            gotoBack()
        } catch (e: NumberFormatException) {
            showTipDialog(stringRes(R.string.please_choose_graduate_year))
        }
    }

    /**
     * Preselects the field's current year when it parses as an integer; empty or non-numeric text
     * leaves the picker's own default. The callback receives the chosen year.
     */
    private fun showYearBottomSheet(selectedView: TextView, onSelected: (Int) -> Unit) {
        val yearBottomSheetFragment = YearBottomSheetFragment()
        selectedView.text?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?.toIntOrNull()
            ?.let { yearBottomSheetFragment.setSelectNumber(it) }
        yearBottomSheetFragment.setRange(
            limitMinValue,
            limitMaxValue
        )
        yearBottomSheetFragment.setOnDialogButtonFragmentListener { resultYear ->
            onSelected(resultYear)
        }
        // Shown through the parent fragment manager under a fixed tag.
        yearBottomSheetFragment.show(parentFragmentManager, YEAR_BOTTOM_SHEET_TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = SearchSmallOptionChildListBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setActionBarBackIcon(false)

        baseActivity.apply {
            val iconPos = TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal
            setIconTextColor(iconPos, ContextCompat.getColor(requireContext(), R.color.white))
            // Reinstalled on each resume so the bottom bar's save action points at this fragment.
            setIcon(iconPos, null, stringRes(R.string.save)) { onSave() }
            setBottomBarColor(ContextCompat.getColor(requireContext(), R.color.primary))
            showBottomBar(true)
        }
    }

    companion object {
        private const val YEAR_BOTTOM_SHEET_TAG = "MyBottomSheetDialogFragment"
    }
}
