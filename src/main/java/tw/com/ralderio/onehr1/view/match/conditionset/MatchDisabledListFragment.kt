/*
 * Edits one disabled condition, made of a type and a level, for matching. Levels from
 * disabledLevels are shown as a single-select grid. The type is chosen on a separate option page
 * that selectDialect opens by passing the current type and the option list through DataManager.
 * The chosen type comes back through SEARCH_SMALL_EXPERIENCE_YEAR_DATA when this view is created
 * again. The call order is fixed: onCreateView runs initView, which loads the layout and adapter,
 * then onViewCreated runs initData and checkShowData. Save stores the entry under
 * MATCH_DISABLED_SINGLE only when a type is set, and either back path removes that key.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import com.lorderel.api.data.TalentPost.MatchLayoutOutput

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.MatchExperienceOptionBinding
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager
import tw.com.ralderio.onehr1.view.home.HomeItemClickListener
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDisabledData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData
import tw.com.ralderio.onehr1.view.search.list.SearchOptionChildAdapter
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

class MatchDisabledListFragment : AppBaseFragment() {
    lateinit var dialectBinding: MatchExperienceOptionBinding
    lateinit var matchLayoutOutput: MatchLayoutOutput
    var adapter: SearchOptionChildAdapter? = null
    /**
     * This list lives on the fragment and stays alive when the view is recreated, which is why
     * initData clears it before refilling.
     */
    private val itemViewArrayList = ArrayList<SearchOptModel>()
    var disabledData = MatchDisabledData.DisabledData()
    /**
     * Needs matchLayoutOutput and adapter from initView. Clearing first avoids duplicate options
     * when the view comes back from the option page.
     */
    private fun initData() {
        itemViewArrayList.clear()
        for (optModel in ParameterConvert.getOptModelList(matchLayoutOutput.disabledLevels)) {
            val searchOptModel = SearchOptModel()
            searchOptModel.optNo = optModel.optNo
            searchOptModel.optText = optModel.optText
            itemViewArrayList.add(searchOptModel)
        }
        // Restores an entry saved earlier and replaces the default empty object. If nothing is
        // stored, the current field is kept as is.
        if (DataManager.getInstance(context).getData(DataManagerKey.MATCH_DISABLED_SINGLE) != null) {
            disabledData = DataManager.getInstance(context)
                .getData(DataManagerKey.MATCH_DISABLED_SINGLE) as MatchDisabledData.DisabledData
        }
        // selectDialect writes the current type here before navigating. Whatever value is here now
        // overrides the restored type, and removing the key means it is applied only once.
        if (DataManager.getInstance(context)
                .getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA) != null
        ) {
            disabledData.type = DataManager.getInstance(context)
                .getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA) as Int
            DataManager.getInstance(context)
                .removeData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA)
        }
        checkShowData()
    }

    /**
     * Builds the type choices and leaves out optNo 0, because type 0 means unset in checkShowData
     * and in the save handler. For example, types with optNo 0, 1 and 2 give choices 1 and 2 only.
     */
    private fun selectDialect() {
        val searchSmallOptionData = SearchSmallOptionData()
        val searchOptModelList = ArrayList<SearchOptModel>()
        for (expData in ParameterConvert.getDisabledModelList(matchLayoutOutput.disabledTypes)) {
            if (expData.optNo != 0) {
                val searchOptModel = SearchOptModel()
                searchOptModel.optNo = expData.optNo
                searchOptModel.optText = expData.optText
                searchOptModelList.add(searchOptModel)
            }
        }
        searchSmallOptionData.searchOptModels = searchOptModelList
        searchSmallOptionData.title = baseActivity!!.getString(R.string.disabled_level)
        searchSmallOptionData.singleMode = true
        searchSmallOptionData.optionType = SearchSmallOptionData.disabled
        DataManager.getInstance(context)
            .setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA, disabledData.type)
        DataManager.getInstance(context)
            .setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_OPTION_DATA, searchSmallOptionData)
        gotoNextPage(R.id.searchSmallOptionExperienceChildFragment)
    }

    /**
     * The label is empty while the type is 0. Selection flags are only ever set here, never
     * cleared, so this relies on initData having just built fresh, unselected models.
     */
    open fun checkShowData() {
        dialectBinding.btnAddPositionCard.visibility = View.GONE
        dialectBinding.llPositionStatus.visibility = View.VISIBLE
        dialectBinding.optionTitleNow.text = if (disabledData.type != 0) SearchPostShowData.postSmallListConvertSingle(
            baseActivity, disabledData.type,
            ParameterConvert.getDisabledModelList(matchLayoutOutput.disabledTypes)
        ) else ""
        // Every model whose optNo equals the level is marked. A level of 0 marks nothing unless
        // some option has optNo 0.
        for (searchOptModel in itemViewArrayList) {
            if (searchOptModel.optNo == disabledData.level) {
                searchOptModel.isSelected = true
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Runs from onCreateView, before initData, because checkShowData dereferences adapter with !!.
     */
    fun initView() {
        matchLayoutOutput =
            DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
        adapter = SearchOptionChildAdapter(context, itemViewArrayList)
        dialectBinding.itemTitleEdittext1.root.visibility = View.GONE
        dialectBinding.lledittext1.visibility = View.GONE
        dialectBinding.tvSelectHint.text =
            baseActivity!!.getString(R.string.please_choose_disabled)
        dialectBinding.btnAddNewOption.text =
            baseActivity!!.getString(R.string.new_add_disabled)
        val layoutManager: LinearLayoutManager =
            CustomGridLayoutManager(context, 3, false)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        dialectBinding.childoptionRecyclerView.layoutManager = layoutManager
        dialectBinding.childoptionRecyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
        dialectBinding.childoptionRecyclerView.addOnItemTouchListener(
            HomeItemClickListener(
                context!!, dialectBinding.childoptionRecyclerView,
                object : HomeItemClickListener.OnItemClickListener {
                    // Gives single selection: all flags are cleared, then the tapped one is set
                    // and its optNo is stored as the level. With options whose optNo are 1, 2 and
                    // 3, tapping position 2 sets the level to 3.
                    override fun onItemClick(view: View, position: Int) {
                        for (searchOptModel in itemViewArrayList) {
                            searchOptModel.isSelected = false
                        }
                        itemViewArrayList[position].isSelected = true
                        disabledData.level = itemViewArrayList[position].optNo
                        adapter!!.notifyDataSetChanged()
                    }

                    override fun onLongItemClick(view: View, position: Int) {}
                })
        )
        // Tapping the label or the add card both open the type picker.
        dialectBinding.optionTitleNow.setOnClickListener { selectDialect() }
        // This placeholder is replaced when checkShowData runs from onViewCreated.
        dialectBinding.optionTitleNow.text =
            baseActivity!!.getString(R.string.please_select)
        dialectBinding.btnAddPositionCard.setOnClickListener { selectDialect() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialectBinding = DataBindingUtil.inflate(
            inflater, R.layout.match_experience_option,
            container, false
        )
        initView()
        return dialectBinding.root
    }

    override fun onFragmentBackPressed(): Boolean {
        // Removing the stored entry means the next time this page opens it does not restore an
        // edit that was never saved.
        DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DISABLED_SINGLE)
        return super.onFragmentBackPressed()
    }

    override fun onResume() {
        super.onResume()
        baseActivity!!.setActionBarIcon(R.drawable.icon_back) {
            // The title-bar back icon clears the stored entry the same way as the system back key.
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DISABLED_SINGLE)
            gotoBack()
        }
        baseActivity!!.setIconTextColor(
            TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,
            resources.getColor(R.color.white)
        )
        baseActivity!!.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, null, null)
        baseActivity!!.setIcon(
            TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, activity!!.getString(R.string.save)
        ) {
            // Saving needs a type; a level of 0 is accepted. The same disabledData object is
            // stored, not a copy made here.
            if (disabledData.type != 0) {
                DataManager.getInstance(context)
                    .setData(DataManagerKey.MATCH_DISABLED_SINGLE, disabledData)
                gotoBack()
            } else {
                showTipDialog(baseActivity.getString(R.string.please_choose_disabled))
            }
        }
        baseActivity!!.setTitleText(baseActivity.getString(R.string.disabled_level))
        baseActivity!!.setBottomBarColor(resources.getColor(R.color.primary))
        baseActivity!!.showBottomBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here so that the binding, the layout and the adapter already exist from
        // onCreateView.
        initData()
    }
}
