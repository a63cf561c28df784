/*
 * A filter screen where the user picks third-level job categories from a searchable list,
 * optionally helped by a list of recommended duties. The selection is held as an ordered list of
 * numeric ids in selectNowList. Option taps, recommendation taps, chip taps, chip drags and the
 * re-select button all edit that list and then call updateCategoryList, which rebuilds the
 * per-option counts, the selected chips, the recommendations and the title from it. Lifecycle
 * order matters: onCreateView wires the layout managers and listeners, and onActivityCreated runs
 * the subclass hooks, builds the recommendations and then calls setView to create the option
 * adapter. The confirm button stores selectNowList in DataManager under SINGLELIST_FILTER.
 */
package tw.com.ralderio.onehr1.view.job_manage.list.single

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import com.lorderel.api.data.TalentData.search.BaseEntity
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.callback.OnOptionItemClickListener
import tw.com.ralderio.onehr1.custom.CustomSearchView
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.data.SplitListData
import tw.com.ralderio.onehr1.databinding.FragmentEditOptionBinding
import tw.com.ralderio.onehr1.interaction.OnItemClickListener
import tw.com.ralderio.onehr1.utils.chipslayoutmanager.ChipsLayoutManager
import tw.com.ralderio.onehr1.view.job_manage.OptionSelectAdapter
import tw.com.ralderio.onehr1.view.job_manage.SelecteDataAdapter
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData
import tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData
import tw.com.ralderio.onehr1.view.job_manage.list.RecyclerTouchHelpCallBack

/**
 * Open base screen. Subclasses fill in the hooks setOptionList, setSelectList,
 * saveDataInsaveEmpdata and the two event hooks. They can also set the protected fields mMaxCount,
 * recommedMode, listItemCanMove and titleText before onActivityCreated reads them.
 */
open class FragmentJobSingleForFilter: BaseFragment(), OnOptionItemClickListener {

    /**
     * Values for recommedMode. Default shows every recommendation as is. CanDisable keeps every
     * recommendation and marks the selected ones with isSelected. CanUpdate (and any other value)
     * hides the selected ones and shows at most five of the rest.
     */
    companion object {
        const val recommedModeDefault:Int=0
        const val recommedModeCanDisable:Int=1
        const val recommedModeCanUpdate:Int=2
    }

    lateinit var binding: FragmentEditOptionBinding

    /**
     * optionListAdapter is only assigned in setView, which runs at the end of onActivityCreated,
     * so anything that touches it must run after that point.
     */
    protected lateinit var optionListAdapter: OptionSelectAdapter
    /**
     * recommendAdapter is only assigned when DataManager held RECOMMEND_DUTY data, which is why
     * some callers check isInitialized first.
     */
    protected lateinit var recommendAdapter: SelecteDataAdapter

    /**
     * The options currently shown in the list. It is rebuilt from allThirdCategoryList on view
     * setup, on search text changes and on focus, and each entry's selectCount is recomputed by
     * updateCategoryList.
     */
    @JvmField
    protected val listShowData = ArrayList<OptionSelectData>()

    /**
     * defaultOptionList is the source that setView copies into allThirdCategoryList.
     * allThirdCategoryList is the unfiltered set that search filters and that selected ids are
     * resolved against.
     */
    protected var defaultOptionList = ArrayList<ThirdCategoryOutput>()
    protected var allThirdCategoryList = ArrayList<ThirdCategoryOutput>()

    //List Item Can Move
    protected lateinit var selectedAdapter: SelecteDataAdapter
    /**
     * Read once, when the selected-chip adapter is first created in updateCategoryList. Changing
     * it afterwards has no effect on drag support.
     */
    @JvmField
    protected var listItemCanMove : Boolean = false

    /**
     * One of the companion mode constants. It decides how recommendList is derived in
     * onActivityCreated and how it reacts to later selection changes.
     */
    @JvmField
    protected var recommedMode : Int = 0

    //recommend
    var recommedListDefault = ArrayList<EmpSplitData>()
    /**
     * recommedListDefault holds the recommendations as received. recommendList is what the
     * recommendation adapter displays: copies of the defaults in Default and CanDisable modes, or
     * a filtered subset in CanUpdate mode.
     */
    var recommendList = ArrayList<EmpSplitData>()

    //改變actionbar text
    @JvmField
    protected var titleText : String = ""

    /**
     * Selected category ids, in display order. The chips follow this order, a chip drag reorders
     * it, and confirm stores it as is.
     */
    @JvmField
    protected var selectNowList = ArrayList<Int>()
    /**
     * The selection count shown in the title. updateCategoryList resets it to 0 and recounts it
     * from selectNowList, so the increments and decrements in the click handlers only last until
     * that recount.
     */
    @JvmField
    protected var categoryselected = 0
    /**
     * Selection limit: 0 means unlimited, and 1 switches the option list to single mode, where a
     * tap replaces the current choice.
     */
    @JvmField
    protected var mMaxCount = 0

    /**
     * The last from and target positions reported during a chip drag, applied once the drag ends.
     */
    protected var mFromPosition = 0
    protected var mTargetPosition = 0

    private var firstCategoryID = ""
    private var secondCategoryID = ""

    private fun backStepCheck(){
         whenClickbackbutton()
    }

    /**
     * Returns the search box to its idle state and lists every category again, then refreshes the
     * counts and chips from selectNowList.
     */
    private fun restoreOptionList(){

        binding.customSearchView.clearEditTextFocus()
        binding.customSearchView.setCancelSetVisibility(View.GONE)
        binding.customSearchView.setClearSetVisibility(View.GONE)

        listShowData.clear()
        for (entity in allThirdCategoryList) {
            listShowData.add(OptionSelectData(entity, entity.no, entity.description))
        }
        updateCategoryList(false)
    }

    protected lateinit var recyclerCallBack: RecyclerTouchHelpCallBack
    /**
     * Attaches a drag helper to the selected-chip list only when itemmove is true. It is called
     * only the first time the chip adapter is created, so the helper is attached at most once per
     * adapter.
     */
    private fun setSelectAdapterItemCanMove(itemmove:Boolean){
        if(itemmove){
            recyclerCallBack = RecyclerTouchHelpCallBack(object: RecyclerTouchHelpCallBack.OnHelperCallBack {
                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ) {
                    // Restores full opacity after a drag, undoing the 0.3 alpha set when the drag
                    // started.
                    viewHolder.itemView?.alpha = 1.0f
                }

                override fun onMove(fromPosition: Int, targetPosition: Int) {
                    mFromPosition = fromPosition
                    mTargetPosition = targetPosition
                }
                override fun onMoveEnd() {
                    // Applies the recorded move to the chip adapter's data, then makes
                    // selectNowList follow the new chip order.
                    recyclerCallBack.itemMove(selectedAdapter,
                            selectedAdapter.dataArrayList,
                            mFromPosition,
                            mTargetPosition)
                    val movedIds = selectedAdapter.dataArrayList.map { (it as EmpSplitData).datanum }
                    // Chip ids come first, in their new order, followed by any selected ids that
                    // have no chip. For example, chips [5,3] with selection [3,5,9] give [5,3,9].
                    selectNowList = ArrayList(movedIds + selectNowList.filter { !movedIds.contains(it) })
                }

                override fun onSelectChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int) {
                    if(actionState == ItemTouchHelper.ACTION_STATE_DRAG){
                        viewHolder.itemView?.alpha = 0.3f
                    }
                }
            });
            recyclerCallBack.editMode = true
            ItemTouchHelper(recyclerCallBack).attachToRecyclerView(binding.selectedList);
        }
    }

    /**
     * Runs on every resume. It sets the title, binds back to gotoBack, and wires the two
     * bottom-bar buttons (confirm on the right, re-select on the left) with white text on the
     * primary bar colour.
     */
    private fun setUpActionBar() {
        //setting title
        baseActivity!!.setTitleText(titleText)

        baseActivity!!.setActionBarIcon(R.drawable.icon_back, View.OnClickListener { backStepCheck() })
        baseActivity!!.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, baseActivity!!.getString(R.string.btn_confirm)) {
            //save
            saveDataInsaveEmpdata()
            // The save hook runs before the list is stored, so a subclass sees selectNowList as it
            // stands. The stored value is the live list object.
            DataManager.getInstance(context).setData(DataManagerKey.SINGLELIST_FILTER,
                                            selectNowList)
            gotoBack()
        }
        baseActivity!!.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,null,baseActivity!!.getString(R.string.selectedagain)) {
            //pre condition
            sendFireBaseEventForReSelect()
            // Clears the selection by assigning a fresh empty list, then resets the
            // recommendations according to the mode.
            clickReSelectButton()

            // In CanDisable mode every recommendation is unmarked. In CanUpdate mode the panel is
            // made visible again, because the recount below refills recommendList from the
            // defaults.
            if(!recommendList.isEmpty() && recommedMode != recommedModeDefault) {
                when(recommedMode){
                    recommedModeCanDisable ->{
                        recommendList.forEach {
                            it.isSelected = false
                        }
                    }
                    else ->{
                        binding.layoutRecommendDuty.visibility = View.VISIBLE
                    }
                }
                if (this@FragmentJobSingleForFilter::recommendAdapter.isInitialized) {
                    recommendAdapter.notifyDataSetChanged()
                }
            }
            // Recount with firstEnter false, so in CanUpdate mode recommendList becomes the first
            // five defaults again, since nothing is selected.
            updateCategoryList(false)
        }
        baseActivity!!.setIconTextColor(
            TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
            ContextCompat.getColor(
                baseActivity!!,
                R.color.white
            )
        )
        baseActivity!!.setIconTextColor(
            TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,
            ContextCompat.getColor(
                baseActivity!!,
                R.color.white
            )
        )
        baseActivity!!.setBottomBarColor(
            ContextCompat.getColor(
                baseActivity!!,
                R.color.primary
            )
        )
        baseActivity!!.showBottomBar(true)
    }

    /**
     * Builds the option list from defaultOptionList at the third category level. It must run after
     * setOptionList has filled defaultOptionList, and the other handlers rely on optionListAdapter
     * existing once it has run.
     */
    private fun setView(){
        updateTitleText()

        val optionListManager = LinearLayoutManager(context)
        optionListManager.setOrientation(RecyclerView.VERTICAL)
        binding!!.recyclerJobcategoryList.layoutManager = optionListManager

        listShowData.clear()
        // The full list is rebuilt from defaultOptionList each time the view is created.
        allThirdCategoryList.clear()
        allThirdCategoryList.addAll(defaultOptionList)
        for (entity in allThirdCategoryList) {
            listShowData.add(OptionSelectData(entity, entity.no, entity.description))
        }
        /**
         * 初始類別:job
         */
        optionListAdapter = OptionSelectAdapter(context, listShowData, this@FragmentJobSingleForFilter)
        // 2: third category level
        optionListAdapter.setTargetOption(2)
        /**
         * 判斷是否為單選
         */
        if(mMaxCount == 1){
            // With a limit of one, the adapter is put in single mode, matching onClickHandle,
            // which replaces the selection in that case.
            optionListAdapter.setSingleMode(true)
        }
        binding!!.recyclerJobcategoryList.adapter = optionListAdapter
        // firstEnter true skips the recommendation rebuild, because onActivityCreated has just
        // derived recommendList for the current mode.
        updateCategoryList(true)
    }

    private fun updateTitleText() {
        val primaryColor = ContextCompat.getColor(baseActivity!!, R.color.primary)

        var titleText: String
        // Both string resources take the primary colour as an int plus counts, and the result is
        // parsed as HTML. For example, 2 of a maximum of 5 uses selected_size_now with (color, 2,
        // 5).
        titleText = if (mMaxCount != 0) baseActivity!!.getString(
            R.string.selected_size_now,
            primaryColor,
            categoryselected,
            mMaxCount
        ) else baseActivity!!.getString(R.string.selectednow_color, primaryColor, categoryselected)
        val result = Html.fromHtml(titleText, 0)
        binding!!.tvSelectsizeNow.text = result
    }
    /**
     * Turns selected ids into counts. Each non-zero id adds one to categoryselected and one to the
     * selectCount of the first shown option that matches at the adapter's current level. An id
     * whose option is filtered out by search still counts toward the title.
     */
    protected open fun checkSelectOptiontoBack(integerList: ArrayList<Int>) {
        if (integerList.size > 0) {
            // A list whose first element is 0 is ignored entirely, even if later entries are
            // non-zero.
            if (integerList[0] != 0) {
                l1@ for (intvalue in integerList) {
                    if (intvalue != 0) {
                        categoryselected++
                        for (optionSelectData in listShowData) {
                            try {
                                // target option level: 0 first, 1 second, 2 third
                                if (optionListAdapter.getTargetOption() == 0) {
                                    // First level: the id's first four digits plus "00" are
                                    // compared with each second-category number. For example, id
                                    // 2001003 checks for "200100". A match moves on to the next
                                    // id.
                                    for (frist in (optionSelectData.optionOutput as FirstCategoryOutput).secondCategoryOutputList) {
                                        if (frist.no == intvalue.toString().substring(
                                                0,
                                                4
                                            ) + "00"
                                        ) {
                                            optionSelectData.selectCount = optionSelectData.selectCount + 1
                                            continue@l1
                                        }
                                    }
                                } else if (optionListAdapter.getTargetOption() == 1) {
                                    // Second level: the first four characters of the option id and
                                    // of the selected id must match, so several ids under one
                                    // group all count toward that group.
                                    if (optionSelectData.id.substring(
                                            0,
                                            4
                                        ) == intvalue.toString().substring(0, 4)
                                    ) {
                                        optionSelectData.selectCount = optionSelectData.selectCount + 1
                                        break
                                    }
                                } else if (optionListAdapter.getTargetOption() == 2) {
                                    // Third level: an exact string match of the whole id.
                                    if (optionSelectData.id == intvalue.toString()) {
                                        optionSelectData.selectCount = optionSelectData.selectCount + 1
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                                // A failed cast, or an id shorter than four characters at levels 0
                                // and 1, only skips that option. The loop carries on with the next
                                // option.
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    //update selected categorys
    protected fun clickReSelectButton() {
        //clear select list
        selectNowList = ArrayList<Int>()
    }
    /**
     * Drops the recommendations whose datanum is already selected and keeps the first five of the
     * rest, in their original order. For example, defaults [1..7] with selection [2] give
     * [1,3,4,5,6]. Returns a new list; neither input is changed.
     */
    fun filterUniqueFromRecommendlist(
        recommendlistDefault: List<EmpSplitData>,
        selectNowlist: List<Int>): ArrayList<EmpSplitData> {
        val filteredList: ArrayList<EmpSplitData> = selectNowlist.toSet().let{ bSet ->
            recommendlistDefault.filter { item ->
                !bSet.contains(item.datanum)
            }.toCollection(ArrayList())
        }

        return filteredList
                .take(5)
                .toCollection(ArrayList())
    }

    fun whenClickbackbutton(){
        gotoBack()
    }

    /**
     * Order matters: the hooks run first, so the selection and options they provide are in place
     * before the recommendations are derived and setView builds the option list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //pre-condition foe recycle view
        setOptionList()
        setSelectList()

        // Recommendations exist only when an earlier screen left a SplitListData under
        // RECOMMEND_DUTY. Otherwise the panel stays hidden and recommendAdapter is never created.
        if(DataManager.getInstance(context).getData(DataManagerKey.RECOMMEND_DUTY) != null) {
            binding.layoutRecommendDuty.visibility = View.VISIBLE
            //set recommend
            val dataManager = DataManager.getInstance(context)
            val recommendModel = dataManager.getData(DataManagerKey.RECOMMEND_DUTY) as SplitListData
            recommedListDefault = recommendModel.splitDataArrayList
            /**
             * 改變recommend list 資料,將已選部分移除
            */
            when(recommedMode){
                recommedModeDefault -> {
                    // Each entry is copied with copy(), so setting isSelected on a displayed item
                    // does not change the default list.
                    recommendList = recommedListDefault
                        .map{
                            it.copy()
                        }
                        .toCollection(ArrayList())
                }
                recommedModeCanDisable -> {
                    /*
                        標記已選
                    */
                    recommendList = recommedListDefault
                        .map{
                            it.copy()
                        }
                        .toCollection(ArrayList())
                    // Marks every copied recommendation whose datanum is already in selectNowList.
                    selectNowList.forEach {
                        simpleinput ->
                        recommendList
                            .forEach { item: EmpSplitData ->
                                if(simpleinput == item.datanum){
                                    item.isSelected = true
                                }
                            }
                    }
                }
                else -> {
                    // Fills the existing recommendList with up to five unselected defaults and
                    // hides the panel when none remain.
                    recommendList.clear()
                    recommendList.addAll(
                        filterUniqueFromRecommendlist(recommedListDefault,
                            selectNowList)
                    )

                    if (recommendList.isEmpty()) {
                        binding.layoutRecommendDuty.visibility = View.GONE
                    }
                }
            }
            // Tapping a recommendation only adds it to the selection. It returns early when the
            // limit is reached or when the id is already selected.
            recommendAdapter = SelecteDataAdapter(true, context, recommendList,object : OnItemClickListener {
                override fun onUpdateNextPage() {
                }
                override fun onClickHandle(position: Int) {
                    var add = false

                    val empSplitData = (recommendAdapter.dataArrayList.get(position) as EmpSplitData)
                    val purechinesestring = empSplitData.datanum

                    val tmpselectNowList = ArrayList<Int>()
                    tmpselectNowList.addAll(selectNowList)


                    // A limit of 0 means no limit. Otherwise, for example with a limit of 3 and 3
                    // already counted, the tap is ignored.
                    if (mMaxCount != 0 && categoryselected >= mMaxCount) {
                        return
                    }
                    /**
                     * 如果已選occupation大於0  執行迴圈
                     */
                    if (selectNowList.size > 0) {
                        for (simpleinput in selectNowList) {
                            if (purechinesestring == simpleinput) {
                                add = true
                                break
                            }
                        }
                        if (add) {
                            return
                        }
                    }
                    //update list
                    tmpselectNowList.add(purechinesestring)
                    selectNowList = tmpselectNowList

                    // In CanUpdate mode the tapped item disappears at once and the next unselected
                    // default takes its place.
                    if(recommedMode == recommedModeCanUpdate) {
                        recommendList.clear()
                        recommendList.addAll(
                            filterUniqueFromRecommendlist(recommedListDefault,
                                selectNowList)
                        )

                        recommendAdapter?.notifyDataSetChanged()
                    }
                    updateCategoryList(false)

                }
            })

            // The data is removed once it has been consumed, so it is read only by this pass.
            DataManager.getInstance(context).removeData(DataManagerKey.RECOMMEND_DUTY)
            binding!!.recommendList.adapter = recommendAdapter
        }else{
            binding.layoutRecommendDuty.visibility = View.GONE
        }

        // setView runs last. It creates optionListAdapter and does the first recount with
        // firstEnter true.
        setView()
    }
    /**
     * Toggles the tapped option. An unselected option (selectCount 0) is added within the limit,
     * and a selected one has every copy of its id removed. The edited copy then replaces
     * selectNowList, and a full recount follows.
     */
    override fun onClickHandle(position: Int, optionId: kotlin.String?) {
        try {
            if (optionListAdapter != null) {
                val addSearchHistory = ArrayList<Int>()
                val tmpselectNowList = ArrayList<Int>()
                tmpselectNowList.addAll(selectNowList)
                var tmpoptionSelectData = listShowData[position]

                val poptionobject = tmpoptionSelectData.optionOutput
                val target = optionListAdapter.getTargetOption()
                // Only BaseEntity outputs are handled. Anything else leaves the selection
                // unchanged, but the list is still re-set and recounted.
                if (BaseEntity::class.java.isInstance(poptionobject)) {
                    /**
                     * 判斷此Selected option有無被選擇過  沒有表示沒選過
                     */
                    if (tmpoptionSelectData.selectCount == 0) {
                        // With a limit of 1 the new id replaces the whole selection. Otherwise,
                        // with a limit of 3: at 2 selected the id is added, and at 3 the final
                        // else shows the max-count dialog.
                        if (mMaxCount == 1) {
                            tmpselectNowList.clear()
                            categoryselected = 1
                            tmpselectNowList.add(tmpoptionSelectData.id.toInt())
                        }else if (mMaxCount != 0 && categoryselected > mMaxCount) {
                            //選取超過上限
                            baseActivity!!.showDialog(
                                    baseActivity!!.getString(R.string.dialog_tip),
                                    baseActivity!!.getString(R.string.dialog_maxCount,mMaxCount),
                                    baseActivity!!.getString(R.string.btn_exit)
                            ) { dialog, which -> }
                        } else if ((mMaxCount != 0 && tmpselectNowList.size < mMaxCount) || mMaxCount == 0) {
                            // 順利選擇
                            val selectOption = tmpoptionSelectData.id.toInt()
                            // In every mode, a recommendation with the same datanum is marked
                            // isSelected.
                            tmpselectNowList.add(selectOption)
                            /*
                            * recommend 部分只反白
                            */
                            if(!recommendList.isEmpty()) {
                                recommendList
                                    .forEach { dateModel ->
                                        if (selectOption == dateModel.datanum) {
                                            dateModel.isSelected = true
                                        }
                                    }
                                recommendAdapter.notifyDataSetChanged()
                            }
                            // Set here for consistency, but updateCategoryList below recomputes it
                            // anyway.
                            categoryselected = tmpselectNowList.size
                        }else{
                            //超過上限
                            baseActivity!!.showDialog(
                                    baseActivity!!.getString(R.string.dialog_tip),
                                    baseActivity!!.getString(R.string.dialog_maxCount,mMaxCount),
                                    baseActivity!!.getString(R.string.btn_exit)
                            ) { dialog, which -> }
                        }
                    } else {
                        /**
                         * 已選擇過此類別
                         * 將相同移除,保持原類別為0
                         */
                        try {
                            // Removes every occurrence of the id, not only the first.
                            // Recommendations are unmarked only in CanDisable mode.
                            categoryselected--
                            val iterator = tmpselectNowList.iterator()
                            while (iterator.hasNext()) {
                                val value = iterator.next()
                                if (value == tmpoptionSelectData.id.toInt()) {
                                    /*
                                        只反白,並移除已選
                                     */
                                    if(recommedMode != recommedModeDefault
                                        && recommedMode == recommedModeCanDisable
                                        && !recommendList.isEmpty()
                                    ) {
                                        recommendList
                                            .forEach { dateModel ->
                                                if (tmpoptionSelectData.id.toInt() == dateModel.datanum) {
                                                    dateModel.isSelected = false
                                                }
                                            }
                                        recommendAdapter.notifyDataSetChanged()
                                    }
                                    /*
                                        刪除model資料 (移除全部)
                                     */
                                    iterator.remove()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The adapter is given listShowData again before the selection is replaced and
                // recounted.
                optionListAdapter.setOptionList(listShowData)
                selectNowList = tmpselectNowList

                updateCategoryList(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before initView, which wires listeners on its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_option, container, false)
        initView()
        return binding!!.root
    }

    override fun onFragmentBackPressed(): Boolean {
        backStepCheck()
        // Leaves the screen through gotoBack and returns false to the base class.
        return false
    }

    override fun onResume() {
        // The page event hook runs before the base onResume.
        sendFireBaseEventForthisPage()

        super.onResume()

        // The bottom bar and its handlers are reinstalled on every resume, then the menu is
        // cleared and the keyboard is kept hidden on entry.
        setUpActionBar()
        baseActivity!!.cleanMenu()

        //設定鍵盤不會一開始就主動跳起來
        baseActivity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * Runs from onCreateView. It sets the layout managers and listeners only; the data and
     * adapters come later in onActivityCreated.
     */
    fun initView() {
        // Chips for the selected items.
        val chipsLayoutManager = ChipsLayoutManager.newBuilder(baseActivity)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()
        // Selected items are laid out as horizontal chips.
        binding!!.selectedList.layoutManager = chipsLayoutManager

        val flexboxLayoutManager = FlexboxLayoutManager(baseActivity)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH)
        // Recommendations wrap into rows from the start edge.
        binding!!.recommendList.layoutManager = flexboxLayoutManager

        binding!!.btnShowRecommendcategory.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Each header button flips its list between visible and gone and swaps the label
                // and arrow icon to match.
                if (binding.recommendList.visibility == View.VISIBLE) {
                    binding.recommendList.visibility = View.GONE
                    binding.tvRecommendLayoutShow.text = baseActivity!!.getString(R.string.show_on)

                    binding.iconRecommendArrowShow
                        .setImageDrawable(ContextCompat.getDrawable(baseActivity!!, R.drawable.icon_arrow_down))
                } else {
                    binding.recommendList.visibility = View.VISIBLE
                    binding.tvRecommendLayoutShow.text = baseActivity!!.getString(R.string.show_off)

                    binding.iconRecommendArrowShow
                        .setImageDrawable(ContextCompat.getDrawable(baseActivity!!, R.drawable.icon_arrow_up))
                }
            }
        })


        binding!!.btnShowSelectedcategory.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                if (binding!!.selectedList.visibility == View.VISIBLE) {
                    binding!!.selectedList.visibility = View.GONE
                    binding!!.tvListShowStatus.text = baseActivity!!.getString(R.string.show_on)
                    binding!!.iconSelectedArrowShow
                        .setImageDrawable(ContextCompat.getDrawable(baseActivity!!, R.drawable.icon_arrow_down))
                } else {
                    binding!!.selectedList.visibility = View.VISIBLE
                    binding!!.tvListShowStatus.text = baseActivity!!.getString(R.string.show_off)

                    binding!!.iconSelectedArrowShow
                        .setImageDrawable(ContextCompat.getDrawable(baseActivity!!, R.drawable.icon_arrow_up))
                }
            }
        })

        // Each keystroke rebuilds listShowData from the full third-level list. Non-empty text
        // keeps only the descriptions that contain it, with a case-sensitive substring match,
        // while empty text restores everything. Counts and chips are then recounted.
        binding!!.customSearchView.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                listShowData.clear()

                firstCategoryID = ""
                secondCategoryID = ""
                // Search always works at the third level, so the selected category ids are cleared
                // and the level is reset before filtering.
                optionListAdapter.setTargetOption(2)
                if (charSequence.toString().length > 0) {
                    binding!!.customSearchView.setClearSetVisibility(View.VISIBLE)
                    for (entity in allThirdCategoryList) {
                        if (entity.description.contains(charSequence.toString())) {
                            listShowData.add(
                                OptionSelectData(
                                    entity,
                                    entity.no,
                                    entity.description
                                )
                            )
                        }
                    }
                } else {
                    binding!!.customSearchView.setClearSetVisibility(View.GONE)
                    for (entity in allThirdCategoryList) {
                        listShowData.add(
                            OptionSelectData(
                                entity,
                                entity.no,
                                entity.description
                            )
                        )
                    }
                }
                updateCategoryList(false)
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {}

        })

        val searchview : CustomSearchView = binding!!.customSearchView
        // Gaining focus shows the cancel control and forces the keyboard up, and losing focus
        // hides the keyboard.
        searchview.setFocusChangeListener(object: View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                val inputMethodManager =
                    searchview.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

                if (hasFocus) {
                    searchview.setCancelSetVisibility(View.VISIBLE)
                    //showing keyboard
                    if (inputMethodManager != null) {
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    }
                    //focus event only for if edittext empty

                    if (searchview.getEditText().length == 0) {
                        // With empty text, focusing the box relists every category and recounts,
                        // the same as clearing the search.
                        searchview.setEditTextRequestFocus()
                        searchview.setCancelSetVisibility(View.VISIBLE)
                        listShowData.clear()
                        firstCategoryID = ""
                        secondCategoryID = ""
                        optionListAdapter.setTargetOption(2)
                        for (entity in allThirdCategoryList) {
                            listShowData.add(OptionSelectData(entity, entity.no, entity.description))
                        }
                        updateCategoryList(false)
                    }
                } else {
                    // hide Keyboard
                    inputMethodManager?.hideSoftInputFromWindow(view.rootView.windowToken, 0)
                }
            }
        })
    }

    /**
     * Base version only empties defaultOptionList. Subclasses are expected to fill it, because
     * setView copies it into the option list.
     */
    protected open fun setOptionList() {
        defaultOptionList!!.clear()
    }

    /**
     * Hook that runs before the recommendations are derived. It does nothing here.
     */
    protected open fun setSelectList() {
    }

    /**
     * Called on confirm, before selectNowList is stored in DataManager.
     */
    protected open fun saveDataInsaveEmpdata() {
    }

    /**
     * Called first when re-select is pressed.
     */
    protected open fun sendFireBaseEventForReSelect() {
    }

    /**
     * Called on every resume, before the base onResume.
     */
    protected open fun sendFireBaseEventForthisPage() {
    }

    /**
     * Single place that derives all UI state from selectNowList: option counts, title count,
     * selected chips, and (in CanUpdate mode) recommendations. The handlers edit selectNowList and
     * then call this.
     */
    protected fun updateCategoryList(firstEnter: Boolean) {
        // Everything is reset first, so repeated calls never double-count.
        categoryselected = 0
        for (item in listShowData) {
            item.selectCount= 0
        }

        // Refills categoryselected and each selectCount from the selection.
        checkSelectOptiontoBack(selectNowList)

        /*產生已經選擇的list*/
        val selected = ArrayList<EmpSplitData>()
        val clonAllThirdCategoryList = ArrayList<ThirdCategoryOutput>()
        // Looks each selected id up in a snapshot of the full list, not the filtered one, so chips
        // stay visible while searching. Ids with no matching entry produce no chip.
        clonAllThirdCategoryList.addAll(allThirdCategoryList)
        for (intvalue in selectNowList) {
            for (bascEntity in clonAllThirdCategoryList) {
                // Each entry's no is parsed as an int for every comparison, so a non-numeric no
                // throws here.
                if (intvalue == Integer.parseInt(bascEntity.no)) {
                    selected.add(EmpSplitData(Integer.parseInt(bascEntity.no), bascEntity.description))
                    break
                }
            }
        }

        //如果為listAdapter為Null 則給予初始參數
        if (binding!!.selectedList.adapter == null) {
            // The first call creates the chip adapter and attaches drag support. Later calls only
            // swap in the new chip list.
            selectedAdapter = SelecteDataAdapter(false, context, selected,object : OnItemClickListener{
                override fun onUpdateNextPage() {
                }


                override fun onClickHandle(position: Int) {
                    try {
                        // Tapping a chip removes every copy of its id from selectNowList in place.
                        // In CanDisable mode it also unmarks the matching recommendation.
                        val iterator = selectNowList.iterator()
                        while (iterator.hasNext()) {
                            val simpleinput = iterator.next()
                            if (simpleinput == (selectedAdapter.dataArrayList.get(position) as EmpSplitData).datanum) {
                                if(recommedMode != recommedModeDefault
                                    && recommedMode == recommedModeCanDisable
                                    && !recommendList.isEmpty()) {
                                    recommendList
                                        .forEach { dateModel ->
                                            if ((selectedAdapter.dataArrayList.get(position) as EmpSplitData).datanum == dateModel.datanum) {
                                                dateModel.isSelected = false
                                            }
                                        }
                                 }
                                iterator.remove()
                            }
                        }

                        //update recycler
                        if (this@FragmentJobSingleForFilter::recommendAdapter.isInitialized) {
                            recommendAdapter.notifyDataSetChanged()
                        }

                        updateCategoryList(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            selectedAdapter.setItemcanMove(listItemCanMove)
            binding!!.selectedList.adapter = selectedAdapter
            setSelectAdapterItemCanMove(listItemCanMove)
        } else {
            // selectedAdapter exists on this path because it is assigned together with the chip
            // list's adapter.
            selectedAdapter.setDataArrayList(selected)
        }

        /**
         * 是否有更新推薦清單?
         * 如果有加入  存入資料
         */
        if(!firstEnter
                && recommedMode == recommedModeCanUpdate
                && !recommedListDefault.isEmpty()) {
            // Skipped on the first recount. After that, CanUpdate mode refreshes up to five
            // unselected recommendations on every change and shows the panel again if any remain.
            recommendList.clear()

            recommendList.addAll(
                filterUniqueFromRecommendlist(recommedListDefault,
                    selectNowList)
            )
            if (!recommendList.isEmpty()) {
                binding!!.layoutRecommendDuty.visibility = View.VISIBLE
            }

            recommendAdapter.notifyDataSetChanged()
        }

        // The title is refreshed only after checkSelectOptiontoBack has recounted
        // categoryselected.
        updateTitleText()

        //更新listview
        selectedAdapter!!.notifyDataSetChanged()
        // Both adapters are notified last, after their data has been rebuilt.
        optionListAdapter!!.notifyDataSetChanged()
    }
}
