/*
 * Drives a screen for picking third-level category entries, with a searchable option list, a chip
 * list of the current picks and an optional strip of recommended picks. onCreateView inflates the
 * binding and wires the listeners. onActivityCreated loads the saved post, layout and
 * recommendations from DataManager and then builds the option list. onResume sets up the action
 * bar, so the option adapter exists only after onActivityCreated has run. Every change goes
 * through selectNowList, the ordered list of picked ids, and then updateCategoryList recounts
 * per-option selections, rebuilds the chips and refreshes the title count.
 */
package tw.com.ralderio.onehr1.view.job_manage.list.single

import android.content.Context
import android.content.DialogInterface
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

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import com.lorderel.api.data.TalentData.job.SaveEmpData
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
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.data.SplitListData
import tw.com.ralderio.onehr1.databinding.FragmentEditOptionBinding
import tw.com.ralderio.onehr1.interaction.OnItemClickListener
import tw.com.ralderio.onehr1.utils.chipslayoutmanager.ChipsLayoutManager
import tw.com.ralderio.onehr1.view.job_manage.BaseJobManageFragment
import tw.com.ralderio.onehr1.view.job_manage.OptionSelectAdapter
import tw.com.ralderio.onehr1.view.job_manage.SelecteDataAdapter
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData
import tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData
import tw.com.ralderio.onehr1.view.job_manage.list.RecyclerTouchHelpCallBack

/**
 * Subclasses supply the options and initial picks through the open hooks and copy the picks into
 * saveEmpData in saveDataInsaveEmpdata before confirm stores it.
 */
open class FragmentJobSingleList: BaseJobManageFragment(), OnOptionItemClickListener {

    /**
     * Last from and target positions reported by the drag callback; onMoveEnd reads both to move
     * the chip once the drag finishes.
     */
    protected var mFromPosition = 0
    protected var mTargetPosition = 0
    protected lateinit var recyclerCallBack:RecyclerTouchHelpCallBack
    protected lateinit var optionListAdapter: OptionSelectAdapter
    protected lateinit var selectedAdapter:SelecteDataAdapter
    protected lateinit var recommendAdapter:SelecteDataAdapter
    /**
     * Assigned in onCreateView, so any code that touches binding must run after view creation.
     */
    lateinit var binding: FragmentEditOptionBinding
    @JvmField
    protected var listShowData = ArrayList<OptionSelectData>()
    /**
     * Filled by the setOptionList hook; setView appends it to allThirdCategoryList, which then
     * serves as the full source for search and id lookup.
     */
    protected var defaultOptionList = ArrayList<ThirdCategoryOutput>()
    protected var allThirdCategoryList = ArrayList<ThirdCategoryOutput>()
    @JvmField
    protected var selectNowList = ArrayList<Int>()
    /**
     * Recommendations as loaded from DataManager; recommendList is rebuilt from it, either as
     * copies or as a filtered subset.
     */
    var recommedListDefault = ArrayList<EmpSplitData>()
    var recommendList = ArrayList<EmpSplitData>()
    @JvmField
    protected var saveEmpData = SaveEmpData()
    @JvmField
    protected var empLayoutlist = EmpLayoutOutput()
    @JvmField
    protected var categoryselected = 0
    @JvmField
    protected var mMaxCount: Int = 0
    @JvmField
    protected var listItemCanMove = false
    @JvmField
    protected var titleText = ""

    // Default: recommendations are shown as they are; CanDisable: selected recommendations are marked;
    // CanUpdate: recommendations are filtered again after every selection
    companion object{
        const val recommedModeDefault = 0
        const val recommedModeCanDisable = 1
        const val recommedModeCanUpdate = 2
    }
    @JvmField
    protected var recommedMode = recommedModeDefault



    /**
     * Hook run in onActivityCreated before setView; overrides should fill defaultOptionList after
     * this clear.
     */
    protected open fun setOptionList(){
        defaultOptionList.clear()
    }

    /**
     * Hook run right after setOptionList and before the recommendations are set up, so picks
     * placed in selectNowList here are already there when mode 1 marks and mode 2 filters
     * recommendations.
     */
    protected open fun setSelectList(){

    }

    /**
     * Reset to empty every time the option list is rebuilt from the full third-level set.
     */
    private var firstCategoryID = ""
    private var secondCategoryID = ""


    private fun backStepCheck() {
        whenClickbackbutton()
    }


    /**
     * Clears the search box state and refills listShowData from allThirdCategoryList, then
     * recounts so the restored rows show their selection counts.
     */
    private fun restoreOptionList() {
        binding.customSearchView.let {
            it.clearEditTextFocus()
            it.setCancelSetVisibility(View.GONE)
            it.setClearSetVisibility(View.GONE)
            listShowData.clear()
            allThirdCategoryList.forEach { ele ->
                listShowData.add(
                    OptionSelectData(
                        ele, ele.no, ele.description
                    )
                )
            }
            updateCategoryList(false)
        }
    }

    /**
     * Drag support is attached only when itemCanMove is true; it is called once, when the chip
     * adapter is first created in updateCategoryList.
     */
    private fun setSelectAdapterItemCanMove(itemCanMove: Boolean) {
        if (itemCanMove) {
            recyclerCallBack = RecyclerTouchHelpCallBack(object : RecyclerTouchHelpCallBack.OnHelperCallBack {
                // Fires repeatedly during a drag; only the latest pair is kept.
                override fun onMove(fromPosition: Int, targetPosition: Int) {
                    mFromPosition = fromPosition
                    mTargetPosition = targetPosition
                }

                override fun onSelectChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int) {
                    when (actionState) {
                        ItemTouchHelper.ACTION_STATE_DRAG -> {
                            // Dims the dragged chip; clearView restores full opacity when the drag
                            // ends or is cancelled.
                            viewHolder.itemView?.alpha = 0.3f
                        }
                    }
                }

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    viewHolder.itemView?.alpha = 1.0f
                }

                override fun onMoveEnd() {
                    // Applies the move from the first recorded from position to the last recorded
                    // target position on the chip adapter's own data list.
                    recyclerCallBack.itemMove(
                        selectedAdapter,
                        selectedAdapter.getDataArrayList(),
                        mFromPosition,
                        mTargetPosition
                    )
                }
            })
            recyclerCallBack.editMode = true
            ItemTouchHelper(recyclerCallBack).attachToRecyclerView(binding.selectedList)
        }
    }

    protected open fun sendFireBaseEventForReSelect() {

    }

    protected open fun sendFireBaseEventForthisPage(){

    }



    /**
     * Runs on every resume; the confirm button on the bottom right saves and leaves, and the
     * bottom left button clears all picks.
     */
    private fun setUpActionBar() {
        baseActivity.setTitleText(titleText)
        baseActivity.setActionBarIcon(R.drawable.icon_back, View.OnClickListener {
            backStepCheck()
        })
        with(baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, baseActivity.getString(R.string.btn_confirm), View.OnClickListener {
            // The hook must fill saveEmpData first, because the same object is stored under
            // EMP_DATA_POST_TEMP_SINGLE right after.
            saveDataInsaveEmpdata()
            DataManager.getInstance(context).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE, saveEmpData)
            gotoBack()
        })) {
            baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, baseActivity.getString(R.string.selectedagain)
                , View.OnClickListener {
                    sendFireBaseEventForReSelect()
                    jobedited = true
                    // Replaces selectNowList with a new empty list instead of clearing it, so any
                    // list held elsewhere keeps its old contents.
                    clickReSelectButton()
                    if (this@FragmentJobSingleList.recommendList.isNotEmpty()){
                        if (recommedMode != recommedModeDefault){
                            when(recommedMode){
                                // In CanDisable mode the markers are dropped; in CanUpdate mode
                                // the strip is shown again, and the recount below refills it
                                // because the picks are now empty.
                                1 -> {
                                    recommendList.forEach { data->
                                        data.isSelected = false
                                    }
                                }
                                else -> {
                                    binding.layoutRecommendDuty.visibility = View.VISIBLE
                                }
                            }

                            if (::recommendAdapter.isInitialized){
                                recommendAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // Recounts with no picks, which zeroes every option count and the title count
                    // and empties the chip list.
                    this@FragmentJobSingleList.updateCategoryList(false)
                })
            baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, ContextCompat.getColor(baseActivity,R.color.white))
            baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, ContextCompat.getColor(baseActivity,R.color.white))
        }
        baseActivity.setBottomBarColor(ContextCompat.getColor(baseActivity, R.color.primary))
        baseActivity.showBottomBar(true)
    }

    /**
     * Called once from onActivityCreated after the hooks have filled defaultOptionList and
     * selectNowList.
     */
    private fun setView() {
        updateTitleText()
        with(LinearLayoutManager(context)) {
            orientation = LinearLayoutManager.VERTICAL
            binding.recyclerJobcategoryList.layoutManager = this
        }
        listShowData.clear()

        // Appends rather than replaces, so a second call would duplicate every option.
        allThirdCategoryList.addAll(defaultOptionList)

        allThirdCategoryList.forEach { ele ->
            listShowData.add(
                OptionSelectData(
                    ele, ele.no, ele.description
                )
            )
        }

        optionListAdapter = OptionSelectAdapter(context, listShowData, this)
        // The value 2 selects the exact-id branch of checkSelectOptiontoBack, where an option
        // counts only when its id equals a picked id.
        optionListAdapter.setTargetOption(2)
        if (mMaxCount == 1){
            optionListAdapter.setSingleMode(true)
        }

        binding.recyclerJobcategoryList.adapter = optionListAdapter
        // firstEnter true skips the CanUpdate refilter, because onActivityCreated has just built
        // recommendList.
        updateCategoryList(true)
    }

    /**
     * Builds the count line as HTML using the primary colour; for example, with mMaxCount 3 and
     * two picks, selected_size_now gets the colour, 2 and 3, while with mMaxCount 0
     * selectednow_color gets only the colour and the count.
     */
    private fun updateTitleText(){
        val color = ContextCompat.getColor(baseActivity, R.color.primary)
        val selectedsize  =
            if (mMaxCount != 0) baseActivity.getString(R.string.selected_size_now, color,categoryselected,mMaxCount)
            else baseActivity.getString(R.string.selectednow_color, color,categoryselected)
        val formattedTitle = Html.fromHtml(selectedsize, Html.FROM_HTML_MODE_LEGACY)
        binding.tvSelectsizeNow.text = formattedTitle
    }


    /**
     * Adds to categoryselected and to each matching option's selectCount for every nonzero id; the
     * counter rises even when no option matches.
     */
    protected open fun checkSelectOptiontoBack(integerList: ArrayList<Int>) {
        // If the first id is 0 nothing is counted at all; zeros later in the list are only
        // skipped.
        if (integerList.isNotEmpty()){
            if (integerList[0]!=0){
                for (selectint in integerList){
                    if (selectint!=0){
                        categoryselected+=1
                        optionLoop@ for (option in listShowData){
                            try {
                                if (optionListAdapter.targetOption == 0){
                                    // Mode 0 matches on the four-digit prefix padded with "00".
                                    // For example, id 123456 becomes "123400", which is compared
                                    // with each second-level no under the option.
                                    for (second in (option.optionOutput as FirstCategoryOutput).secondCategoryOutputList){
                                        if (second.no == "${(selectint.toString()).substring(0,4)}00") {
                                            option.selectCount = option.selectCount + 1
                                            break@optionLoop
                                        }
                                    }
                                }else if (optionListAdapter.targetOption == 1) {
                                    // Mode 1 compares four-digit prefixes; for example, id 123456
                                    // matches an option id starting with "1234".
                                    if (option.id.substring(0,4) == (selectint.toString()).substring(0,4)) {
                                        option.selectCount = option.selectCount + 1
                                        // Stops scanning options after the first match, so each id
                                        // adds to at most one option.
                                        break
                                    }
                                }else if (optionListAdapter.targetOption == 2) {
                                    if (option.id == selectint.toString()) {
                                        option.selectCount = option.selectCount + 1
                                        break
                                    }
                                }
                            }catch (e:Exception){
                                // An id shorter than four digits or an option of another type
                                // throws here; it is printed, and that pairing is left uncounted.
                                e.printStackTrace()
                            }

                        }
                    }
                }
            }
        }

    }

    protected fun clickReSelectButton(){
        selectNowList = ArrayList()
    }

    /**
     * Called from onCreateView, before any data is loaded; the listeners it installs use
     * optionListAdapter, which setView creates later.
     */
    fun initView() {
        with(
            ChipsLayoutManager.newBuilder(baseActivity)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build()
        ) {
            binding.selectedList.layoutManager = this
        }


        with(FlexboxLayoutManager(baseActivity)) {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH
            binding.recommendList.layoutManager = this
        }

        // Toggles the recommendation strip and switches the label and arrow to match its new
        // state.
        binding.btnShowRecommendcategory.setOnClickListener {
            if (binding.recommendList.visibility == View.VISIBLE){
                binding.recommendList.visibility = View.GONE
                binding.tvRecommendLayoutShow.text = baseActivity.getString(R.string.show_on)
                binding.iconRecommendArrowShow.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_arrow_down))

            }else{
                binding.recommendList.visibility = View.VISIBLE
                binding.tvRecommendLayoutShow.text = baseActivity.getString(R.string.show_off)
                binding.iconRecommendArrowShow.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_arrow_up))


            }
        }

        // Same toggle as above, for the chip list of current picks.
        binding.btnShowSelectedcategory.setOnClickListener {
            if (binding.selectedList.visibility == View.VISIBLE){
                binding.selectedList.visibility = View.GONE
                binding.tvListShowStatus.text = baseActivity.getString(R.string.show_on)
                binding.iconSelectedArrowShow.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_arrow_down))

            }else{
                binding.selectedList.visibility = View.VISIBLE
                binding.tvListShowStatus.text = baseActivity.getString(R.string.show_off)
                binding.iconSelectedArrowShow.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_arrow_up))

            }


        }

        binding.customSearchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke rebuilds the option list from allThirdCategoryList and forces the
            // exact-id mode.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listShowData.clear()
                firstCategoryID = ""
                secondCategoryID = ""
                optionListAdapter.targetOption = 2
                val searchTextString = s.toString()
                if (searchTextString.isNotEmpty()) {
                    binding.customSearchView.setClearSetVisibility(View.VISIBLE)
                    allThirdCategoryList.forEach { third ->
                        if (third.description.contains(searchTextString)) {
                            listShowData.add(
                                OptionSelectData(
                                    third, third.no, third.description
                                )
                            )
                        }
                    }
                } else {
                    binding.customSearchView.setClearSetVisibility(View.GONE)
                    allThirdCategoryList.forEach { third ->
                        listShowData.add(
                            OptionSelectData(
                                third, third.no, third.description
                            )
                        )
                    }
                }
                // Recounts after the rebuild, because the new OptionSelectData rows start with
                // zero counts.
                updateCategoryList(false)
            }
        })

        // Gaining focus shows the cancel control and forces the soft keyboard up, and losing focus
        // hides the keyboard.
        binding.customSearchView.setFocusChangeListener { view: View, hasFocus: Boolean ->
            val imm = binding.customSearchView.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (hasFocus) {
                binding.customSearchView.setCancelSetVisibility(View.VISIBLE)
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                val searchFilled = (binding.customSearchView.editText.length != 0)
                // With an empty box the full list is rebuilt; with existing text the filtered list
                // from onTextChanged is kept.
                if (!searchFilled) {
                    binding.customSearchView.setEditTextRequestFocus()
                    binding.customSearchView.setCancelSetVisibility(View.VISIBLE)
                    listShowData.clear()
                    firstCategoryID = ""
                    secondCategoryID = ""
                    optionListAdapter.targetOption = 2
                    allThirdCategoryList.forEach { third ->
                        listShowData.add(
                            OptionSelectData(
                                third, third.no, third.description
                            )
                        )
                    }
                    updateCategoryList(false)
                }
            } else {
                imm?.hideSoftInputFromWindow(
                    view.rootView.windowToken,
                    0
                )
            }
        }
    }

    /**
     * The order matters: the saved post is loaded first, then the hooks fill the options and
     * picks, then recommendations are set up against those picks, and only then does setView build
     * the option list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_DATA_POST_TEMP) != null) {
            saveEmpData = DataManager.getInstance(context).getData(DataManagerKey.EMP_DATA_POST_TEMP) as SaveEmpData
        }

        // Clears any result left under the single-list key, so an earlier confirm is not read
        // back.
        DataManager.getInstance(context).removeData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE)

        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput

            setOptionList()

            setSelectList()


            if (DataManager.getInstance(context).getData(DataManagerKey.RECOMMEND_DUTY) != null) {
                binding.layoutRecommendDuty.visibility = View.VISIBLE
                recommedListDefault = (DataManager.getInstance(context).getData(DataManagerKey.RECOMMEND_DUTY) as SplitListData).splitDataArrayList
                when(recommedMode){
                    0 -> {
                        // Copies are taken so that marking a recommendation in recommendList does
                        // not change the stored defaults.
                        recommendList = recommedListDefault.map { it.copy() }.toCollection(ArrayList())
                    }
                    1 -> {
                        // Copies the defaults, then marks recommendations that are already picked.
                        recommendList = recommedListDefault.map { it.copy() }.toCollection(ArrayList())
                        selectNowList.forEach { select ->
                            recommendList.forEach { recomend ->
                                if (select == recomend.datanum){
                                    recomend.isSelected = true
                                }
                            }

                        }

                    }
                    else -> {
                        // CanUpdate shows at most five recommendations that are not yet picked,
                        // and hides the strip when none remain.
                        recommendList.clear()
                        recommendList.addAll(filterUniqueFromRecommendlist(recommedListDefault,selectNowList))
                        if (recommendList.isEmpty()){
                            binding.layoutRecommendDuty.visibility = View.GONE
                        }
                    }
                }
                recommendAdapter = SelecteDataAdapter(true, context, recommendList, object : OnItemClickListener {
                    override fun onClickHandle(position: Int) {

                        // Reads the id from the adapter's list, which is the same recommendList
                        // instance.
                        val recommendID = (recommendAdapter.dataArrayList[position] as EmpSplitData).datanum
                        val tempList = arrayListOf<Int>()
                        tempList.addAll(selectNowList)
                        if (mMaxCount != 0) {
                            // At the cap the tap is ignored silently, with no dialog, unlike a tap
                            // in the option list.
                            if (categoryselected>=mMaxCount){
                                return
                            }
                        }


                        // A recommendation that is already picked is ignored, so the same id is
                        // never added twice this way.
                        if (selectNowList.isNotEmpty()){
                            for (selected in selectNowList){
                                if (recommendID== selected){
                                    return
                                }
                            }
                        }

                        jobedited = true
                        tempList.add(recommendID)
                        // Swaps in a new list instead of adding in place; the recount below then
                        // shows the new chip.
                        selectNowList = tempList
                        if (recommedMode == recommedModeCanUpdate){
                            recommendList.clear()
                            recommendList.addAll(filterUniqueFromRecommendlist(recommedListDefault,selectNowList))
                            recommendAdapter.notifyDataSetChanged()
                        }
                        updateCategoryList(false)
                    }

                    override fun onUpdateNextPage() {

                    }
                })
                // Removed once consumed, so the recommendations are read only the first time the
                // screen builds.
                DataManager.getInstance(context).removeData(DataManagerKey.RECOMMEND_DUTY)

                binding.recommendList.adapter = recommendAdapter
            } else {
                binding.layoutRecommendDuty.visibility = View.GONE
            }

            setView()

        } else {
            // Without a layout nothing is built here; checkemplayout is left to provide the
            // layout.
            showLoadingView()
            checkemplayout()
        }
    }

    protected open fun saveDataInsaveEmpdata() {

    }



    /**
     * Handles a tap on a row of the option list. A row with selectCount 0 is treated as unpicked
     * and is added, and any other row is removed; the result replaces selectNowList.
     */
    override fun onClickHandle(position: Int, optionId: String?) {
        try {
            if (optionListAdapter != null) {
                val tempList = arrayListOf<Int>()
                tempList.addAll(selectNowList)
                val clickedOption = listShowData[position]
                when (optionListAdapter.targetOption) {
                    else -> {
                        this.let {
                            // Only rows whose payload is a BaseEntity react; otherwise tempList
                            // stays a copy of the current picks.
                            if (BaseEntity::class.java.isInstance(clickedOption.optionOutput)) {
                                if (clickedOption.selectCount == 0) {
                                    // In single mode the tap replaces the current pick; for
                                    // example, picks [101] and a tap on 205 give [205].
                                    if (mMaxCount == 1) {
                                        tempList.clear()
                                        categoryselected = 1
                                        tempList.add(clickedOption.id.toInt())
                                    }else if (mMaxCount != 0) {

                                        if (categoryselected>mMaxCount){
                                            baseActivity.showDialog(baseActivity.getString(R.string.dialog_tip),
                                                baseActivity.getString(R.string.dialog_maxCount, mMaxCount)
                                                , baseActivity.getString(R.string.btn_exit),
                                                DialogInterface.OnClickListener { _, _ ->

                                                })
                                        }else{
                                            // Adds while there is room; for example, with
                                            // mMaxCount 3 and two picks a third is added, and a
                                            // fourth tap shows the max-count dialog and leaves the
                                            // picks unchanged.
                                            if (tempList.size<mMaxCount){
                                                val changeID = clickedOption.id.toInt()
                                                tempList.add(changeID)
                                                if (recommendList.isNotEmpty()){
                                                    recommendList.forEach { recommend->
                                                        if (changeID == recommend.datanum){
                                                            recommend.isSelected = true
                                                        }
                                                    }

                                                    // Reached only when recommendList has items, which
                                                    // exist only if onActivityCreated created
                                                    // recommendAdapter.
                                                    recommendAdapter.notifyDataSetChanged()
                                                }
                                                categoryselected = tempList.size
                                            }else{
                                                baseActivity.showDialog(baseActivity.getString(R.string.dialog_tip),
                                                    baseActivity.getString(R.string.dialog_maxCount, mMaxCount)
                                                    , baseActivity.getString(R.string.btn_exit),
                                                    DialogInterface.OnClickListener { _, _ ->

                                                    })
                                            }
                                        }


                                    } else if (mMaxCount == 0) {
                                        val changeID = clickedOption.id.toInt()
                                        tempList.add(changeID)
                                        if (recommendList.isNotEmpty()){
                                            recommendList.forEach { recommend->
                                                if (changeID == recommend.datanum){
                                                    recommend.isSelected = true
                                                }
                                            }

                                            recommendAdapter.notifyDataSetChanged()
                                        }
                                        categoryselected = tempList.size
                                    }
                                } else {
                                    // Removes every occurrence of the tapped id; a non-numeric id
                                    // throws in toInt and is caught by the outer handler before
                                    // selectNowList changes.
                                    try{
                                        categoryselected -=1
                                        val iterator = tempList.iterator()
                                        while (iterator.hasNext()){
                                            val itemRemove = iterator.next()
                                            if ((itemRemove == clickedOption.id.toInt())){
                                                if (recommedMode != recommedModeDefault){
                                                    if (recommedMode == recommedModeCanDisable && recommendList.isNotEmpty()){
                                                        recommendList.forEach { recommend ->
                                                            if (clickedOption.id.toInt() == recommend.datanum){
                                                                recommend.isSelected = false
                                                            }
                                                        }

                                                        recommendAdapter.notifyDataSetChanged()
                                                    }

                                                }
                                                iterator.remove()
                                            }
                                        }

                                    }catch (e:Exception){
                                        e.printStackTrace()
                                    }
                                }
                            }
                            optionListAdapter.setOptionList(listShowData)
                        }
                    }
                }
                // Runs on every tap that reaches this point, including taps that hit the limit
                // dialog, so leaving afterwards asks for confirmation.
                jobedited = true
                selectNowList = tempList
                // Recounting overwrites the categoryselected values set above with the count
                // derived from selectNowList.
                updateCategoryList(false)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Rebuilds all derived state from selectNowList: the option counts, the chips, the
     * recommendations in CanUpdate mode and the title.
     */
    protected fun updateCategoryList(firstEnter:Boolean) {
        categoryselected = 0
        listShowData.forEach { option->
            option.selectCount = 0
        }
        checkSelectOptiontoBack(selectNowList)
        val selectedList = arrayListOf<EmpSplitData>()
        val tempList = arrayListOf<ThirdCategoryOutput>()
        tempList.addAll(allThirdCategoryList)

        // Chips follow pick order; an id missing from allThirdCategoryList gets no chip but stays
        // in selectNowList.
        for (select in selectNowList){
            for (all in tempList){
                if (select== all.no.toInt()){
                    selectedList.add(EmpSplitData(all.no.toInt(),all.description))
                    break
                }
            }
        }

        // The chip adapter and the drag helper are created on the first call only; later calls
        // only swap its data list.
        if (binding.selectedList.adapter == null){
            selectedAdapter = SelecteDataAdapter(false, context, selectedList, object : OnItemClickListener {
                // Tapping a chip removes that id from selectNowList in place, clears its
                // recommendation marker in CanDisable mode, then recounts.
                override fun onClickHandle(position: Int) {
                    try{
                        jobedited = true
                        val removeiterator = selectNowList.iterator()
                        while (removeiterator.hasNext()){
                            val next = removeiterator.next()
                            val selectedtargetID = (selectedAdapter.dataArrayList[position] as EmpSplitData).datanum
                            if (next==selectedtargetID){
                                if (recommedMode != recommedModeDefault){
                                    if (recommedMode == recommedModeCanDisable && recommendList.isNotEmpty()){
                                        recommendList.forEach { recommend ->
                                            if ((selectedAdapter.dataArrayList[position] as EmpSplitData).datanum == recommend.datanum){
                                                recommend.isSelected = false
                                            }
                                        }

                                    }

                                }
                                removeiterator.remove()
                            }
                        }
                        if (::recommendAdapter.isInitialized){
                            recommendAdapter.notifyDataSetChanged()
                        }
                        updateCategoryList(false)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                override fun onUpdateNextPage() {

                }
            })



            selectedAdapter.setItemcanMove(listItemCanMove)
            binding.selectedList.adapter = selectedAdapter
            setSelectAdapterItemCanMove(listItemCanMove)

        }else{
            selectedAdapter.setDataArrayList(selectedList)
        }
        // Skipped on first entry; afterwards the strip is refilled with up to five unpicked
        // recommendations and shown again when any remain.
        if (!firstEnter && recommedMode == recommedModeCanUpdate && recommedListDefault.isNotEmpty()){
            recommendList.clear()
            recommendList.addAll(filterUniqueFromRecommendlist(recommedListDefault,selectNowList))
            if (recommendList.isNotEmpty()){
                binding.layoutRecommendDuty.visibility = View.VISIBLE
            }
            recommendAdapter.notifyDataSetChanged()
        }
        updateTitleText()
        selectedAdapter.notifyDataSetChanged()
        optionListAdapter.notifyDataSetChanged()
    }

    /**
     * For example, defaults with datanum 11 through 17 and picks [12] give 11, 13, 14, 15 and 16.
     */
    fun filterUniqueFromRecommendlist(
        recommendlistDefault: List<EmpSplitData>,
        selectNowlist: List<Int>
    ): ArrayList<EmpSplitData> {
        // 將selectNowlist轉為Set，方便查找
        val selectNowSet = selectNowlist.toSet()

        // 過濾recommendlistDefault中與selectNowlist中相同的元素，並保留不同的
        val filteredRecommendList = recommendlistDefault.filter {
            it.datanum !in selectNowSet
        }

        // 只取前5個（如果有的話）
        val limitedList = filteredRecommendList.take(5)
        return ArrayList(limitedList)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before initView, which sets the layout managers and listeners on
        // its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_option, container, false)
        initView()
        return binding.root
    }

    /**
     * Goes through the same unsaved-changes check as the action bar back icon.
     */
    override fun onFragmentBackPressed(): Boolean {
        backStepCheck()
        return false
    }

    override fun onResume() {
        // The page event hook runs before the base onResume.
        sendFireBaseEventForthisPage()
        super.onResume()
        setUpActionBar()
        baseActivity.cleanMenu()
        // Keeps the keyboard hidden on return; the search field shows it only when it gains focus.
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * With edits pending, asks before leaving: keep edit does nothing, and exit clears the
     * single-list result and goes back without saving.
     */
    override fun whenClickbackbutton() {
        if (jobedited){
            baseActivity.showDialog(baseActivity.getString(R.string.title_tip),
                baseActivity.getString(R.string.jobeditnotcompleted),
                baseActivity.getString(R.string.keepedit),
                DialogInterface.OnClickListener { _, _ ->
                },
                baseActivity.getString(R.string.exit),
                DialogInterface.OnClickListener { _, _ ->
                    DataManager.getInstance(context).removeData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE)
                    gotoBack()
                })
            return
        }
        this.gotoBack()

    }
}
