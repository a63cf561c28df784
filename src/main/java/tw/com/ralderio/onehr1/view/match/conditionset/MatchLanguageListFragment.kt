/*
 * Edits one language condition for matching: the language itself (languageA) plus one skill level
 * for each of listen, speak, read and write (languageB indexes 0 to 3). Option lists come from the
 * MatchLayoutOutput stored under MATCH_OPT_LAYOUT, and all exchange with other pages goes through
 * DataManager keys. onCreateView runs initView to build four adapters and RecyclerViews.
 * onViewCreated then runs initData to fill their lists, load any saved entry and the language
 * returned from the option page. Save writes dutyData back under MATCH_LANGUAGE_SINGLE; either
 * back path removes that key instead.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import com.lorderel.api.data.TalentData.OptModel
import com.lorderel.api.data.TalentPost.MatchLayoutOutput

import java.util.ArrayList

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.MatchLanguageOptionBinding
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager
import tw.com.ralderio.onehr1.view.home.HomeItemClickListener
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchLanguageData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData
import tw.com.ralderio.onehr1.view.search.list.SearchOptionChildAdapter
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

class MatchLanguageListFragment : AppBaseFragment() {
    lateinit var experienceBinding: MatchLanguageOptionBinding
    lateinit var matchLayoutOutput: MatchLayoutOutput
    /**
     * Each of these four lists backs one skill's adapter, in the order listen, speak, read, write.
     * They get separate SearchOptModel copies of the same options, so marking an item selected in
     * one list leaves the other three alone.
     */
    private val itemViewArrayList = ArrayList<SearchOptModel>()
    private val itemViewArrayList1 = ArrayList<SearchOptModel>()
    private val itemViewArrayList2 = ArrayList<SearchOptModel>()
    private val itemViewArrayList3 = ArrayList<SearchOptModel>()
    var adapter0: SearchOptionChildAdapter? = null
    var adapter1: SearchOptionChildAdapter? = null
    var adapter2: SearchOptionChildAdapter? = null
    var adapter3: SearchOptionChildAdapter? = null

    /**
     * This object is replaced in initData when MATCH_LANGUAGE_SINGLE already holds an entry. It is
     * the object that Save hands back under that key.
     */
    var dutyData: MatchLanguageData.Language0Data = MatchLanguageData.Language0Data()

    /**
     * Runs at the end of initData and needs initView to have created the four adapters first; the
     * !! calls below throw if it has not.
     */
    private fun checkShowData() {
        experienceBinding.btnAddPositionCard.visibility = View.GONE
        experienceBinding.llPositionStatus.visibility = View.VISIBLE
        // One skill slot each for listen, speak, read and write
        if (dutyData.languageB.size < 4) {
            // Pads with 0 so that all four indexes exist before they are read below or written by
            // the click handlers. For example, a stored [3] becomes [3, 0, 0, 0].
            for (i in dutyData.languageB.size until 4)
            dutyData.languageB.add(0)
        }

        updateListShowData(itemViewArrayList, dutyData.languageB[0], adapter0!!)
        updateListShowData(itemViewArrayList1, dutyData.languageB[1], adapter1!!)
        updateListShowData(itemViewArrayList2, dutyData.languageB[2], adapter2!!)
        updateListShowData(itemViewArrayList3, dutyData.languageB[3], adapter3!!)

        // A languageA of 0 means no language is chosen. This shows the "please select" text that
        // initView set.
        experienceBinding.optionTitleNow.text = if (dutyData.languageA != 0)
            SearchPostShowData.postSmallListConvertSingle(
                baseActivity,
                dutyData.languageA,
                ParameterConvert.getOptModelList(matchLayoutOutput.language0s)
            )
        else
            baseActivity.getString(R.string.please_select)
    }

    /**
     * The lists are cleared first because this runs again each time the view is created, for
     * example on return from the language page. Otherwise the options would be appended a second
     * time.
     */
    private fun initData() {
        itemViewArrayList.clear()
        itemViewArrayList1.clear()
        itemViewArrayList2.clear()
        itemViewArrayList3.clear()
        for (idata in ParameterConvert.getOptModelList(matchLayoutOutput.language0Des)) {
            setAdapterListItem(itemViewArrayList, idata)
            setAdapterListItem(itemViewArrayList1, idata)
            setAdapterListItem(itemViewArrayList2, idata)
            setAdapterListItem(itemViewArrayList3, idata)
        }
        // Loads an entry that is already being edited, so its language and skill levels show
        // again.
        if (DataManager.getInstance(context).getData(DataManagerKey.MATCH_LANGUAGE_SINGLE) != null)
            dutyData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_LANGUAGE_SINGLE) as MatchLanguageData.Language0Data
        // selectLanguage puts the current languageA under this key before it leaves, so the value
        // read here is that one unless the option page has replaced it. The key is removed once
        // read, so a later view creation does not apply it again.
        if (DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA) != null) {
            dutyData.languageA = DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA) as Int
            DataManager.getInstance(context).removeData(
                DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA
            )
        }

        checkShowData()
    }

    /**
     * Builds a single-choice option set from language0s and opens the option page. The choice
     * comes back through SEARCH_SMALL_EXPERIENCE_YEAR_DATA and is read in initData.
     */
    private fun selectLanguage() {
        val data = SearchSmallOptionData()
        val list = ArrayList<SearchOptModel>()
        for (idata in ParameterConvert.getOptModelList(matchLayoutOutput.language0s)) {
            // optNo 0 is left out because checkShowData treats a languageA of 0 as no language
            // chosen.
            if (idata.optNo != 0) {
                val optModel = SearchOptModel()
                optModel.optNo = idata.optNo
                optModel.optText = idata.optText
                list.add(optModel)
            }
        }
        data.searchOptModels = list
        data.title = baseActivity.getString(R.string.language)
        data.singleMode = true
        data.optionType = SearchSmallOptionData.languageSkill1
        DataManager.getInstance(context).setData(
            DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA,
            dutyData.languageA
        )
        DataManager.getInstance(context).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_OPTION_DATA, data)

        gotoNextPage(R.id.searchSmallOptionExperienceChildFragment)
    }

    private fun setAdapterListItem(arraylist: ArrayList<SearchOptModel>, optModel: OptModel) {
        val optModelData: SearchOptModel = SearchOptModel()
        optModelData.optNo = optModel.optNo
        optModelData.optText = optModel.optText
        arraylist.add(optModelData)
    }

    /**
     * Attaches the adapter and a click handler to one skill's RecyclerView. skillNo picks the
     * languageB slot that a click writes to.
     */
    private fun setLanguageSkillList(
        recyclerView: RecyclerView,
        languageAdapter: SearchOptionChildAdapter?,
        arraylist: ArrayList<SearchOptModel>,
        skillNo: Int
    ) {
        val mLayoutManager = CustomGridLayoutManager(context, 5, false)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = mLayoutManager

        recyclerView.adapter = languageAdapter
        languageAdapter?.notifyDataSetChanged()
        recyclerView.addOnItemTouchListener(
            HomeItemClickListener(
                context!!,
                recyclerView,
                object : HomeItemClickListener.OnItemClickListener {
                    // A click writes straight into dutyData.languageB, which checkShowData has
                    // already padded to four slots. Nothing is stored in DataManager until Save is
                    // pressed.
                    override fun onItemClick(view: View, position: Int) {
                        // Single selection within this skill list
                        for (idata in arraylist) idata.isSelected = false

                        arraylist.get(position).isSelected = true
                        dutyData.languageB[skillNo] = arraylist[position].optNo
                        languageAdapter!!.notifyDataSetChanged()
                    }

                    override fun onLongItemClick(view: View, position: Int) {

                    }
                })
        )
    }

    /**
     * Called from onCreateView each time a new binding is inflated, so each new set of
     * RecyclerViews gets one touch listener. MATCH_OPT_LAYOUT must already hold a
     * MatchLayoutOutput, or the cast fails.
     */
    fun initView() {
        matchLayoutOutput =
            DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
        adapter0 = SearchOptionChildAdapter(context, itemViewArrayList)
        adapter1 = SearchOptionChildAdapter(context, itemViewArrayList1)
        adapter2 = SearchOptionChildAdapter(context, itemViewArrayList2)
        adapter3 = SearchOptionChildAdapter(context, itemViewArrayList3)

        setLanguageSkillList(
            experienceBinding.childoptionListen, adapter0!!, itemViewArrayList, 0
        )
        setLanguageSkillList(
            experienceBinding.childoptionSpeak, adapter1!!, itemViewArrayList1, 1
        )
        setLanguageSkillList(
            experienceBinding.childoptionRead, adapter2!!, itemViewArrayList2, 2
        )
        setLanguageSkillList(
            experienceBinding.childoptionWrite, adapter3!!, itemViewArrayList3, 3
        )
        experienceBinding.optionTitleNow.setOnClickListener { selectLanguage() }
        experienceBinding.optionTitleNow.text = baseActivity.getString(R.string.please_select)
        experienceBinding.btnAddPositionCard.setOnClickListener { selectLanguage() }
    }

    /**
     * Only sets isSelected on items whose optNo equals selectNo and never clears any. It relies on
     * initData having just rebuilt the list. A selectNo of 0 marks an item only if language0Des
     * has an option numbered 0.
     */
    private fun updateListShowData(
        arraylist: ArrayList<SearchOptModel>,
        selectNo: Int,
        languageDesAdapter: SearchOptionChildAdapter
    ) {

        for (idata in arraylist) {
            if (idata.optNo == selectNo)
                idata.isSelected = true
        }
        languageDesAdapter.notifyDataSetChanged()
    }

    /**
     * initData runs here rather than in onCreateView, so the binding and adapters from initView
     * already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        experienceBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.match_language_option,
            container,
            false
        )
        initView()
        return experienceBinding.getRoot()
    }

    /**
     * Removing MATCH_LANGUAGE_SINGLE discards the entry being edited, since only Save writes it
     * back.
     */
    override fun onFragmentBackPressed(): Boolean {
        DataManager.getInstance(context).removeData(
            DataManagerKey.MATCH_LANGUAGE_SINGLE
        )
        return super.onFragmentBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The action-bar back icon discards the entry in the same way as onFragmentBackPressed.
        baseActivity.setActionBarIcon(R.drawable.icon_back) {
            DataManager.getInstance(context).removeData(
                DataManagerKey.MATCH_LANGUAGE_SINGLE
            )
            gotoBack()
        }
        baseActivity.setIconTextColor(
            TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,
            resources.getColor(R.color.white)
        )
        // Clears the bottom-left slot and makes the bottom-right slot the Save button with white
        // text.
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, null,null)
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, activity!!.getString(R.string.save)) {
            // Saving is refused while no language is chosen (languageA is 0). Skill levels may
            // stay at 0.
            if (dutyData.languageA != 0) {
                DataManager.getInstance(context).setData(
                    DataManagerKey.MATCH_LANGUAGE_SINGLE,
                    dutyData
                )
                gotoBack()
            } else
                showTipDialog(baseActivity.getString(R.string.please_choose_language))
        }
        baseActivity.setTitleText(baseActivity.getString(R.string.language))
        baseActivity.setBottomBarColor(resources.getColor(R.color.primary))
        baseActivity.showBottomBar(true)

    }
}
