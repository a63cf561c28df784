/*
 * Lets the user pick one age condition from a list and writes the choice into shared match data.
 * onCreateView inflates the binding, initView builds the adapter and listeners, and initData then
 * loads the option settings, temp match data and age entries from the DataManager singleton and
 * marks the saved choice. Confirm turns the selected option numbers into a flag and a min/max age
 * in the temp list, saves it under the same key and goes back; reset reselects option 0.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentPost.MatchLayoutOutput
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.SearchSmallOptionListBinding
import tw.com.ralderio.onehr1.interaction.OnOptionClickListener
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchAgeData
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchTempData
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

class MatchAgeEditFragment : AppBaseFragment() {


    /**
     * Inflated in onCreateView before initView runs; the listeners and initData all read it.
     */
    lateinit var smallListBinding: SearchSmallOptionListBinding

    /**
     * Holds the temp list edited on confirm; it is used with !! in both checks, so nothing stored
     * under MATCH_OPT_DATA_TEMP makes them throw.
     */
    var matchTempData: MatchTempData? = null
    var optionData: SearchSmallOptionData? = null
    lateinit var matchLayoutOutput: MatchLayoutOutput

    var mAdapter: MatchAgeEditAdapter? = null

    /**
     * The same list instance is given to the adapter, so refilling it and calling
     * notifyDataSetChanged updates the view.
     */
    var adapterArrayList: ArrayList<MatchAgeData> = ArrayList<MatchAgeData>()


    var bottomClickListener: View.OnClickListener = View.OnClickListener { v ->
        if (v == smallListBinding.llSelectedagain) {
            for (matchSubCategoryData in adapterArrayList) {
                matchSubCategoryData.isSelected = false
            }

            for (matchSubCategoryData in adapterArrayList) {
                if (matchSubCategoryData.optNo === 0) {
                    matchSubCategoryData.isSelected = true
                }
            }
            mAdapter!!.notifyDataSetChanged()
        } else if (v == smallListBinding.llConfirmcondition) {
            // Collects the optNo of each selected entry for the check below.
            val checkPass = ArrayList<Int>()
            for (matchAgeData in adapterArrayList) {
                if (matchAgeData.isSelected) {
                    checkPass.add(matchAgeData.optNo)
                }
            }

            if (checkSelectDatatoSave(checkPass)) {
                gotoBack()
            } else {
                // Stays on the page with a tip when the custom range fails the 16 to 99 check.
                showTipDialog(baseActivity.getString(R.string.age_only_16_99))
            }
        }
    }

    /**
     * Maps the selection onto three slots of the temp list: index 0 is 1 only for option 0, and
     * indices 1 and 2 hold min and max age. The case is the sum of the selected optNo values, so a
     * single selection picks its own number; for example, only option 2 gives sum 2 and stores 0,
     * 45, 64.
     */
    private fun checkSelectDatatoSave(onList: ArrayList<Int>): Boolean {
        var sum = 0
        for (i in onList) {
            sum += i
        }
        val temp: ArrayList<Int> = matchTempData!!.tempData as ArrayList<Int>
        when (sum) {
            0 -> {
                temp[0] = 1
                temp[1] = 0
                temp[2] = 0
            }
            1 -> {

                // Option 1 is the custom range, with ages taken from the entry whose optNo is 1;
                // if no such entry exists they stay 0 and fail the check.
                var min = 0
                var max = 0
                for (bean in this.adapterArrayList) {
                    if (bean.optNo === 1) {
                        min = bean.minAge
                        max = bean.maxAge
                    }
                }

                // Both bounds must lie in 16..99: 20 and 30 pass, while 15 and 30 return false
                // before temp is touched. Min above max is not checked.
                if (min >= 16 && min <= 99 && max >= 16 && max <= 99) {
                    temp[0] = 0
                    temp[1] = min
                    temp[2] = max
                } else {
                    return false
                }
            }
            2 -> {
                temp[0] = 0
                temp[1] = 45
                temp[2] = 64
            }
            3 -> {
                temp[0] = 0
                temp[1] = 65
                temp[2] = 99
            }
            else -> {
                temp[0] = 0
            }
        }

        // Reached only on success, so a refused custom range leaves the stored data as it was.
        DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP, matchTempData)
        return true
    }

    /**
     * Reverses checkSelectDatatoSave: flag 1 selects option 0, and the fixed ranges 45..64 and
     * 65..99 select options 2 and 3. Any other range selects option 1, with its ages copied into
     * that entry. Nothing is marked unless type equals SearchSmallOptionData.age.
     */
    protected fun checkSelectedData(searchOptModels: ArrayList<MatchAgeData>, type: Int?) {
        //從上一層開啟的時候，從儲存值去display
        val checkPass = ArrayList<Int>()

        val temp: ArrayList<Int>
        if (type != null && type == SearchSmallOptionData.age) {
            temp = matchTempData!!.tempData as ArrayList<Int>
            if (temp[0] == 1) {
                checkPass.add(0)
            } else {
                if (temp[1] == 45 && temp[2] == 64) {
                    checkPass.add(2)
                } else if (temp[1] == 65 && temp[2] == 99) {
                    checkPass.add(3)
                } else {
                    checkPass.add(1)
                }
            }


            for (bean in checkPass) {
                for (matchGenderData in searchOptModels) {
                    if (bean === matchGenderData.optNo) {
                        matchGenderData.isSelected = true
                        if (matchGenderData.optNo === 1) {
                            matchGenderData.minAge = temp[1]
                            matchGenderData.maxAge = temp[2]
                        }
                    }
                }
            }

        }

    }

    open fun initData() {
        // Each value is read only when present, so a missing key keeps the field's earlier value.
        if (DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_OPTION_DATA) != null) {
            optionData = DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_OPTION_DATA) as SearchSmallOptionData
        }

        if (DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA_TEMP) != null) {
            matchTempData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA_TEMP) as MatchTempData
        }


        if (optionData != null) {
            baseActivity.setTitleText(optionData!!.title)

            // Single mode hides the reset button.
            if (optionData != null && optionData!!.singleMode) {
                smallListBinding.llSelectedagain.visibility = View.GONE
            } else {
                smallListBinding.llSelectedagain.visibility = View.VISIBLE
            }

            adapterArrayList.clear()

            // Age entries come from MATCH_OPT_AGE only when optionData carries no searchOptModels;
            // otherwise the list stays empty after the clear.
            if (optionData?.searchOptModels == null) {
                if (DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_AGE) != null) {
                    val beanList = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_AGE) as ArrayList<MatchAgeData>
                    adapterArrayList.addAll(beanList)
                }
            }
            checkSelectedData(adapterArrayList, optionData?.optionType)
            // mAdapter must already exist, which holds because initView creates it before calling
            // initData.
            mAdapter!!.setSingleMode(optionData!!.singleMode)


            mAdapter!!.notifyDataSetChanged()
        }
    }


    open fun initView() {
        matchLayoutOutput = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
        mAdapter = MatchAgeEditAdapter(context, adapterArrayList, object : OnOptionClickListener {
            override fun onClickHandle(position: Int) {

                val data = adapterArrayList[position]

                // Selection changes only in single mode: all entries are cleared, so the clicked
                // one always ends selected. In other modes the click just redraws.
                if (optionData!!.singleMode) {
                    for (matchSubCategoryData in adapterArrayList) {
                        matchSubCategoryData.isSelected = false
                    }

                    data.isSelected = !data.isSelected

                }

                mAdapter!!.notifyDataSetChanged()
            }

            override fun onChildClickHandle(position: Int) {

            }
        })



        setActionBarBackIcon(true)

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        smallListBinding.optionList.layoutManager = manager
        smallListBinding.optionList.adapter = mAdapter!!
        smallListBinding.llSelectedagain.setOnClickListener(bottomClickListener)
        smallListBinding.llConfirmcondition.setOnClickListener(bottomClickListener)

        // Runs last, once the adapter and listeners exist.
        initData()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Must be inflated before initView, which reads the binding.
        smallListBinding = DataBindingUtil.inflate(inflater, R.layout.search_small_option_list, container, false)
        initView()
        return smallListBinding.root
    }
}
