package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import com.lorderel.api.data.TalentData.OptModel
import com.lorderel.api.data.TalentPost.MatchLayoutOutput
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.MatchExperienceOptionBinding
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager
import tw.com.ralderio.onehr1.view.home.HomeItemClickListener
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDutyData.DutyExperienceData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData
import tw.com.ralderio.onehr1.view.search.list.SearchOptionChildAdapter
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

/**
 * Edits one work-experience condition: a category, a years value and one option picked in a grid.
 * It keeps the working choice in dutyData and hands values to child pages, and receives them back,
 * through keys in DataManager.
 */
class MatchExperienceFragment : AppBaseFragment() {
    var adapter: SearchOptionChildAdapter? = null

    lateinit var experienceBinding: MatchExperienceOptionBinding

    lateinit var matchLayoutOutput: MatchLayoutOutput

    /**
     * Backs the adapter's list. initData clears and refills this same instance, so the adapter
     * sees the new rows once it is notified.
     */
    private val itemViewArrayList = ArrayList<SearchOptModel>()

    /**
     * Working selection. dutyEx is shown through the years list, dutyX through the category title
     * and dutyRes through the grid. initData may replace it with the stored copy.
     */
    var dutyData: DutyExperienceData = DutyExperienceData()

    private fun initData() {
        itemViewArrayList.clear()
        // Grid rows come from dutyExpUps, while the years text and the years child page use
        // dutyExps. The list is rebuilt on every call, so only the row matched in checkShowData
        // starts out selected.
        for (model in ParameterConvert.getOptModelList(matchLayoutOutput.dutyExpUps)) {
            val data = SearchOptModel()
            data.optNo=model.optNo
            data.optText=model.optText
            itemViewArrayList.add(data)
        }

        //穿透page
        if (DataManager.getInstance(context)
                .getData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE) != null
        ) {
            // Restores the selection saved by the Save action in onResume. That key is removed
            // only by back navigation.
            dutyData =
                DataManager.getInstance(context)
                    .getData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE) as DutyExperienceData
        } else {
            // Keeps the working copy held by this fragment, so an option picked before visiting a
            // child page is still shown.
        }

        // The year and category keys are written just before a child page opens. Read back here,
        // they override dutyData's field with the value the child page left, or with the same
        // value if it changed nothing.
        if (DataManager.getInstance(context)
                .getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA) != null
        ) {
            dutyData.dutyEx= DataManager.getInstance(context)
                .getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA) as Int
        }
        if (DataManager.getInstance(context)
                .getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA) != null
        ) {
            dutyData.dutyX= DataManager.getInstance(context)
                .getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA) as Int
        }
        // Must run after the rows and dutyData are settled, because it marks rows and refreshes
        // the adapter.
        checkShowData()
    }

    /**
     * Called from onViewCreated, after initView has created the adapter. The adapter!! below
     * depends on that order.
     */
    fun checkShowData() {
        val entity = SharedPreferencesManager.getCodeDutyNMEntity(context)
        experienceBinding.tvOptionSelected.text =
            SearchPostShowData.postSmallListConvertSingle(
                baseActivity, dutyData.dutyEx,
                ParameterConvert.getOptModelList(matchLayoutOutput.dutyExps)
            )
        // The status row always replaces the add button here, even when no category has been
        // picked yet.
        experienceBinding.btnAddPositionCard.visibility = View.GONE
        experienceBinding.llPositionStatus.visibility = View.VISIBLE
        val ids = ArrayList<Int>()
        // The converter takes a list, so the single category id is wrapped in one. This text
        // replaces the "please select" placeholder set in initView.
        ids.add(dutyData.dutyX)
        experienceBinding.optionTitleNow.text =
            SearchPostShowData.postConvertStringIncludeAllandEmpty(
                baseActivity, ids,
                entity.categoryTCodeOutput.firstCategoryOutputList
            )
        for (model:SearchOptModel in itemViewArrayList) {
            // For example, with dutyRes 3, only the row whose optNo is 3 is marked. If no row
            // matches, nothing is selected.
            if (model.optNo==(dutyData.dutyRes)) {
                model.isSelected = true
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    fun initView() {
        // Throws if MATCH_OPT_LAYOUT was not stored before this page opens, because the cast
        // target is non-null.
        matchLayoutOutput = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput

        titleSet(experienceBinding.root,
            R.id.item_title_edittext1,
            baseActivity.getString(R.string.workingyears),
            false)

        adapter = SearchOptionChildAdapter(context, itemViewArrayList)
        // CustomGridLayoutManager is used through its LinearLayoutManager type so that the
        // orientation can be set.
        val layoutManager: LinearLayoutManager = CustomGridLayoutManager(context, 3, false)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        experienceBinding.childoptionRecyclerView.layoutManager = layoutManager
        experienceBinding.childoptionRecyclerView.adapter = adapter
        // The list is still empty here. initData fills it later, in onViewCreated.
        adapter?.notifyDataSetChanged()
        experienceBinding.childoptionRecyclerView.addOnItemTouchListener(
            HomeItemClickListener(context!!,
                experienceBinding.childoptionRecyclerView,
                object : HomeItemClickListener.OnItemClickListener {
                    // Single choice: every row is cleared, the tapped one is marked, and its optNo
                    // becomes dutyRes.
                    override fun onItemClick(view: View, position: Int) {
                        for (model in itemViewArrayList) {
                            model.isSelected=(false)
                        }
                        itemViewArrayList[position].isSelected=(true)
                        dutyData.dutyRes=itemViewArrayList[position].optNo
                        adapter!!.notifyDataSetChanged()
                    }

                    override fun onLongItemClick(view: View, position: Int) {}
                }))

        // The current category is stored before navigating, so the category page can start from it
        // and initData can read the result back.
        experienceBinding.optionTitleNow.setOnClickListener {
            DataManager.getInstance(context).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA, dutyData.dutyX)
            gotoNextPage(R.id.matchDutyFragment,
                bundleOf("BUNDLE_KEY_OPTION_TYPE" to 1002))
        }
        // Builds a single-mode option list of the years values. The list, together with the
        // current years value, is handed to the child page under its two keys.
        experienceBinding.lledittext1.setOnClickListener {
            val optData = SearchSmallOptionData()
            val array = ArrayList<SearchOptModel>()
            for (model in ParameterConvert.getOptModelList(matchLayoutOutput.dutyExps)) {
                val aa = SearchOptModel()
                aa.optNo=model.optNo
                aa.optText=model.optText
                array.add(aa)
            }
            optData.searchOptModels = array
            optData.title = baseActivity.getString(R.string.workingyears)
            optData.singleMode = true
            optData.optionType = SearchSmallOptionData.experience1
            DataManager.getInstance(context).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA, dutyData.dutyEx)
            DataManager.getInstance(context).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_OPTION_DATA, optData)
            gotoNextPage(R.id.searchSmallOptionExperienceChildFragment)
        }
        // Placeholder only. checkShowData overwrites optionTitleNow when onViewCreated runs.
        experienceBinding.optionTitleNow.text = baseActivity.getString(R.string.please_select)
        experienceBinding.tvSelectHint.text = baseActivity.getString(R.string.work_year_limit)

        // Does the same as the optionTitleNow click, for the add-button form of the layout.
        experienceBinding.btnAddPositionCard.setOnClickListener {
            DataManager.getInstance(context).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA, dutyData.dutyX)
            gotoNextPage(R.id.matchDutyFragment,
                bundleOf("BUNDLE_KEY_OPTION_TYPE" to 1002))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        experienceBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.match_experience_option, container, false
        )

        // Sets up the views and listeners only. Data is loaded in onViewCreated.
        initView()
        return experienceBinding.root
    }

    /**
     * System back, like the toolbar back icon, drops the saved selection and the two temporary
     * keys.
     */
    override fun onFragmentBackPressed(): Boolean {
        DataManager.getInstance(context).removeData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA)
        DataManager.getInstance(context).removeData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA)
        DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE)
        return super.onFragmentBackPressed()
    }

    /**
     * The toolbar is set up again on each resume, so these handlers replace whatever an earlier
     * page installed.
     */
    override fun onResume() {
        super.onResume()
        // Mirrors onFragmentBackPressed: the temporary keys and the saved selection are dropped
        // before going back.
        baseActivity.setActionBarIcon(R.drawable.icon_back) {
            DataManager.getInstance(context).removeData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA)
            DataManager.getInstance(context).removeData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA)
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE)
            gotoBack();
        }
        baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, resources.getColor(R.color.white))
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, null, null)
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, activity!!.getString(R.string.save)) {
            // Save needs a category. With dutyX 0, only a tip dialog is shown and nothing is
            // stored. With dutyX 5, the two temporary keys are removed and dutyData is stored
            // under MATCH_DUTY_EXPERIENCE_SINGLE. dutyEx and dutyRes are not checked.
            if (dutyData.dutyX != 0) {
                DataManager.getInstance(context).removeData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA)
                DataManager.getInstance(context).removeData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA)
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_DUTY_EXPERIENCE_SINGLE, dutyData)
                gotoBack();
            } else {
                showTipDialog(baseActivity.getString(R.string.please_choose_jobposition))
            }
        }
        baseActivity.setTitleText(baseActivity.getString(R.string.position_experience))
        baseActivity.setBottomBarColor(resources.getColor(R.color.primary))
        baseActivity.showBottomBar(true)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so values left in DataManager by a child page are
        // applied when this view is built again.
        initData()
    }
}
