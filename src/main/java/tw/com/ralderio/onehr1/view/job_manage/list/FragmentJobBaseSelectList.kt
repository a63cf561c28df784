/*
 * Drives a picker screen where the user steps through a three-level category tree (first, second,
 * third level) in one list, collects picked ids in selectNowList, and sees them as chips in a
 * second list and, optionally, as recommended entries in a third. Every change to the selection
 * goes through updateCategoryList, which recounts the per-row badges for the level on screen,
 * rebuilds the chips from the ids, refreshes recommendations in the live mode and rewrites the
 * count title. Calls must come in lifecycle order. onCreateView inflates the binding and wires
 * listeners in initView. onActivityCreated loads SaveEmpData, EMP_LAYOUT and recommendations from
 * DataManager, runs the overridable setOptionList and setSelectList hooks, and then builds the
 * adapters in setView. onResume installs the back, confirm and reselect bar buttons.
 */
package tw.com.ralderio.onehr1.view.job_manage.list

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
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput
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

/**
 * Implements OnOptionItemClickListener so the OptionSelectAdapter built in setView reports row
 * taps to onClickHandle(position, optionId).
 */
open class FragmentJobBaseSelectList : BaseJobManageFragment(), OnOptionItemClickListener {


    //選擇模式:來自列表的類別選擇作為選項類別,
    @JvmField
    protected var onlySecondandThird = false
    //選擇模式:有第三類別，且選取第三類別時，同時帶入，第二類別標題作為選取名稱
    @JvmField
    protected var thirdOptionAddSecond = false
    //選擇模式:第二類別可以選無所謂選項
    @JvmField
    protected var noMatter = false
    //選擇列表模式
    private var modeSelect = 0
    //搜尋模式
    private val modeSearch = 1

    /**
     * recommedMode values: 0 shows copies of the defaults and never changes them, 1 marks entries
     * whose id is selected, 2 shows up to five unselected defaults and refreshes them after each
     * change.
     */
    companion object{
        //預設不更新推薦工作
        const val recommedModeDefault = 0
        //已選取的推薦工作標示為選取
        const val recommedModeCanDisable = 1
        //會即時更新的推薦工作(最多五個)
        const val recommedModeCanUpdate = 2
    }

    //推薦工作模式。(預設不更新 0,標示已選取 1,即時更新最多五個 2)
    @JvmField
    protected var recommedMode = recommedModeDefault
    //判斷目前選擇項目是在搜尋欄位時退回，還是選擇列表的選項退回
    private var searchBarMode = modeSelect
    //選項模式:最大可選擇數量(0為無限制)
    @JvmField
    protected var mMaxCount = 0
    //選擇模式:選項可拖曳位置
    @JvmField
    protected var listItemCanMove = false
    //現在選擇的數量
    @JvmField
    protected var categoryselected = 0
    //拖曳判定:開始位置
    protected var mFromPosition:Int = 0
    //拖曳判定:目的位置
    protected var mTargetPosition:Int = 0
    //拖曳判定:移動事件
    protected lateinit var recyclerCallBack: RecyclerTouchHelpCallBack

    lateinit var binding: FragmentEditOptionBinding
    //選項列表
    protected lateinit var optionListAdapter:OptionSelectAdapter
    //選擇列表
    protected lateinit var selectedAdapter:SelecteDataAdapter
    //推薦列表
    protected lateinit var recommendAdapter:SelecteDataAdapter
    //現在列表看的選項
    @JvmField
    protected var listShowData = ArrayList<OptionSelectData>()
    //所有得一類別資料
    @JvmField
    protected var firstCategoryOutputArrayList = ArrayList<FirstCategoryOutput>()

    /**
     * Flat list of every third category, filled in setView. It feeds the search results and the id
     * lookup that builds chips.
     */
    protected var allThirdCategoryList = ArrayList<ThirdCategoryOutput>()
    //現在選的項目
    @JvmField
    protected var selectNowList = ArrayList<Int>()
    //推薦工作列表預設值
    var recommedListDefault =ArrayList<EmpSplitData>()
    //推薦工作列表
    var recommendList = ArrayList<EmpSplitData>()
    //資料保存
    protected open fun saveDataInsaveEmpdata(){

    }
    //當前現在的一類別資料
    private var firstCategoryID = ""
    //當前現在的二類別資料
    private var secondCategoryID = ""
    //現在的選取頁面取回的資料
    @JvmField
    protected var saveEmpData = SaveEmpData()
    //工作資訊
    @JvmField
    protected var empLayoutlist = EmpLayoutOutput()

    /**
     * The base version only empties the first category list. onActivityCreated calls it before
     * setSelectList, the recommendation setup and setView.
     */
    protected open fun setOptionList(){
        firstCategoryOutputArrayList.clear()
    }

    /**
     * Empty hook, called after setOptionList and before the recommendation setup, which reads
     * selectNowList.
     */
    protected open fun setSelectList(){

    }
    //現在顯示的標題
    @JvmField
    protected var titleText = ""

    /**
     * 返回鍵確認:搜尋模式時還原選項列表,
     * 選擇模式時回到上一層類別,已在最上層則結束選取
     * */
    private fun backStepCheck(){
        // In select mode, back climbs one level according to the adapter's target option: 2 is the
        // third level, 1 the second and 0 the first.
        if(searchBarMode == modeSelect){
            if(optionListAdapter.getTargetOption() == 2){

                // Rebuilds the second level from the third. If a first category matches
                // firstCategoryID, only its seconds remain, because the clear at the match drops
                // seconds added for earlier categories. Otherwise, as with onlySecondandThird set
                // or after search cleared the id, the seconds of every first category are listed.
                // Example: with firsts A, B and C and firstCategoryID B, only B's seconds show.
                // With it empty, A's, B's and C's seconds all show.
                listShowData.clear()
                for(category in firstCategoryOutputArrayList){
                    if(!onlySecondandThird&&category.no == firstCategoryID){
                        listShowData.clear()
                        for(category2 in category.secondCategoryOutputList){
                            listShowData.add(
                                OptionSelectData(
                                    category2, category2.no, category2.description
                                )
                            )
                        }
                        break
                    }
                    else{
                        for(category2 in category.secondCategoryOutputList){
                            listShowData.add(
                                OptionSelectData(
                                    category2, category2.no, category2.description
                                )
                            )
                        }
                    }
                }
                optionListAdapter.setTargetOption(1)
                updateCategoryList(false)
            }
            else if(optionListAdapter.getTargetOption() == 1){
                // With no first level in this mode, back from the second level is treated as
                // leaving the screen.
                if(onlySecondandThird){
                    whenClickbackbutton()
                }
                else {
                    listShowData.clear()
                    for (category in firstCategoryOutputArrayList) {
                        listShowData.add(
                            OptionSelectData(
                                category, category.no, category.description
                            )
                        )
                    }
                    optionListAdapter.setTargetOption(0)
                    updateCategoryList(false)
                }
            }
            else{
                // At the first level, back leaves through whenClickbackbutton, which asks for
                // confirmation if anything was edited.
                whenClickbackbutton()
            }
        }else{
            // In search mode, back does not climb a level. It leaves search and shows the top list
            // again.
            searchBarMode = modeSelect

            restoreOptionList()
        }
    }
    /**
     * 還原至選項時
     * */
    private fun restoreOptionList(){
        // Drops the search box focus and hides its cancel and clear icons before the rows are
        // rebuilt.
        val view = binding.customSearchView
        view.clearEditTextFocus()
        view.setCancelSetVisibility(View.GONE)
        view.setClearSetVisibility(View.GONE)

        listShowData.clear()
        // The top level is the second categories when onlySecondandThird is set, else the first
        // categories, and the adapter's target option is set to match.
        if(onlySecondandThird){
            optionListAdapter.setTargetOption(1)
            for(category in firstCategoryOutputArrayList){
                for(category2 in category.secondCategoryOutputList){
                    listShowData.add(
                        OptionSelectData(
                            category2,
                            category2.no,
                            category2.description
                        )
                    )
                }
            }
        }
        else{
            optionListAdapter.setTargetOption(0)
            for(category in firstCategoryOutputArrayList){
                listShowData.add(
                    OptionSelectData(
                        category,category.no,category.description
                    )
                )
            }
        }
        // false lets mode 2 refresh recommendations along with the badges.
        updateCategoryList(false)
    }

    /**
     * 設定拖曳移動
     * */
    private fun setSelectAdapterItemCanMove(canMove:Boolean){
        // Does nothing when dragging is off. In the shown code it runs only when the chip adapter
        // is first created, so one ItemTouchHelper is attached.
        if(canMove) {
            recyclerCallBack =
                RecyclerTouchHelpCallBack(object : RecyclerTouchHelpCallBack.OnHelperCallBack {
                    override fun onMove(fromPosition: Int, targetPosition: Int) {
                        // onMove only records the latest positions. The reorder is applied once,
                        // when the drag ends.
                        mFromPosition = fromPosition
                        mTargetPosition = targetPosition

                    }

                    override fun onMoveEnd() {

                        // Hands the chip adapter, its data list and the first and last recorded
                        // positions to itemMove.
                        recyclerCallBack.itemMove(
                            selectedAdapter,
                            selectedAdapter.getDataArrayList(),
                            mFromPosition, mTargetPosition
                        )

                    }
                    //拖曳時透明度調整
                    override fun onSelectChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int) {
                        if(actionState == ItemTouchHelper.ACTION_STATE_DRAG){
                            // Dims the dragged chip. clearView sets full opacity again when the
                            // gesture finishes.
                            viewHolder.itemView?.alpha = 0.3f
                        }
                    }

                    override fun clearView(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                    ) {
                        viewHolder.itemView?.alpha = 1.0f
                    }
                })
            recyclerCallBack.editMode = true
            val itemTouchHelper = ItemTouchHelper(
                recyclerCallBack
            )
            // Drag support applies to the selected chip list only, not to the option or
            // recommendation lists.
            itemTouchHelper.attachToRecyclerView(binding.selectedList)
        }
    }

    /**
     * action bar相關設定
     * */
    private fun setUpActionBar() {
        baseActivity.setTitleText(titleText)
        baseActivity.setActionBarIcon(R.drawable.icon_back) {
            // The bar's back icon takes the same level-by-level path as the hardware back.
            backStepCheck()
        }
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, baseActivity.getString(R.string.btn_confirm)) {

            // Lets the subclass fill saveEmpData first, then publishes it and leaves without any
            // confirmation.
            saveDataInsaveEmpdata()
            DataManager.getInstance(context).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE,saveEmpData)
            gotoBack()
        }
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, baseActivity.getString(R.string.selectedagain)){
            // Reselect empties the selection and marks the job as edited, so leaving later shows
            // the prompt.
            sendFireBaseEventForReSelect()
            jobedited = true
            clickReSelectButton()
            // Mode 1 unmarks every recommendation. Mode 2 only shows the panel again when defaults
            // exist, because updateCategoryList below refills recommendList with the first five
            // defaults now that nothing is selected.
            when(recommedMode){
                recommedModeDefault->{}
                recommedModeCanDisable->{
                    for(data in recommendList){
                        data.isSelected = false
                    }
                }
                else->{
                    if(recommedListDefault.isNotEmpty()) {
                        binding.layoutRecommendDuty.visibility = View.VISIBLE
                    }

                }
            }
            // recommendAdapter exists only when recommendations were found in onActivityCreated,
            // hence the isInitialized check.
            if(recommedMode != recommedModeDefault && this::recommendAdapter.isInitialized) {
                recommendAdapter.notifyDataSetChanged()
            }
            updateCategoryList(false)
        }
        baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,ContextCompat.getColor(baseActivity,
            R.color.white))
        baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,ContextCompat.getColor(baseActivity,
            R.color.white))
        baseActivity.setBottomBarColor(ContextCompat.getColor(baseActivity,
            R.color.primary))
        baseActivity.showBottomBar(true)
    }
    protected open fun sendFireBaseEventForthisPage(){

    }
    protected open fun sendFireBaseEventForReSelect(){

    }
    /**
     * Drops every selected id. The caller must run updateCategoryList afterwards to refresh chips,
     * badges and counts.
     */
    protected fun clickReSelectButton(){
        selectNowList = ArrayList<Int>()
    }

    private fun setView() {
        updateTitleText()


        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerJobcategoryList.layoutManager = layoutManager

        // Builds the top-level rows and, in the same pass, the flat third-category list used by
        // search and the chip lookup.
        listShowData.clear()
        for (category in firstCategoryOutputArrayList) {
            if(!onlySecondandThird){
                listShowData.add(OptionSelectData(category,category.no,category.description))
            }


            for( category2 in category.secondCategoryOutputList){
                if(onlySecondandThird){
                    listShowData.add(OptionSelectData(category2,category2.no,category2.description))
                }

                // Copies keep the tree's own third category objects unchanged. Example: third X
                // under second Y is stored as X(Y).
                if(thirdOptionAddSecond){
                    for( thirdCategory in category2.thirdCategoryOutputList){
                        val category3 = ThirdCategoryOutput()
                        category3.setNo(thirdCategory.no)
                        category3.setDescription(thirdCategory.description + "(" + category2.description + ")")
                        allThirdCategoryList.add(category3)

                    }
                }
                else {
                    allThirdCategoryList.addAll(category2.thirdCategoryOutputList)
                }
            }


        }


        // Created only here, so any path that touches optionListAdapter must run after setView.
        optionListAdapter = OptionSelectAdapter(context, listShowData,this)
        if(onlySecondandThird){
            optionListAdapter.setTargetOption(1)
        }
        // A limit of one puts the adapter in single mode.
        if(mMaxCount == 1){
            optionListAdapter.setSingleMode(true)
        }
        binding.recyclerJobcategoryList.adapter =optionListAdapter


        // true skips the recommendation refresh, because onActivityCreated has already prepared
        // recommendList for the starting selection.
        updateCategoryList(true)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)

        // Removing any leftover single-page result means that, in the shown code, only a confirm
        // on this page leaves one behind.
        saveEmpData = DataManager.getInstance(context).getData(DataManagerKey.EMP_DATA_POST_TEMP) as SaveEmpData

        DataManager.getInstance(context).removeData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE)
        // Without EMP_LAYOUT the screen shows loading and calls checkemplayout instead of building
        // any list.
        if(DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null)
        {
            empLayoutlist = DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
            // The hooks run before the recommendation setup and setView, which both read
            // firstCategoryOutputArrayList and selectNowList.
            setOptionList()
            setSelectList()


            // The panel is shown only when RECOMMEND_DUTY is present, and the entry is removed
            // from DataManager once its adapter is set up.
            if(DataManager.getInstance(context).getData(DataManagerKey.RECOMMEND_DUTY) != null){
                binding.layoutRecommendDuty.visibility = View.VISIBLE
                recommedListDefault = (DataManager.getInstance(context).getData(DataManagerKey.RECOMMEND_DUTY) as SplitListData).splitDataArrayList
                //預設不動作
                if(recommedMode==recommedModeDefault){
                    // Mode 0 shows copies, so isSelected changes made on the list never reach the
                    // default entries.
                    recommendList = ArrayList<EmpSplitData>()
                    for(data in recommedListDefault){
                        recommendList.add(data.copy())
                    }
                }
                //標示已選取
                else if (recommedMode==recommedModeCanDisable){
                    // Mode 1 marks each entry of recommendList whose datanum is already in
                    // selectNowList.
                    for(selectID in selectNowList){
                        for(data in recommendList){
                            if(selectID==data.datanum){
                                data.isSelected = true
                            }
                        }
                    }
                }
                //即時更新,最多五個
                else {

                    // Mode 2 shows at most five defaults that are not yet selected, and hides the
                    // panel when none remain.
                    recommendList.clear()
                    recommendList.addAll(filterUniqueFromRecommendlist(recommedListDefault,selectNowList))

                    if(recommendList.isEmpty()){
                        binding.layoutRecommendDuty.visibility = View.GONE
                    }



                }
                recommendAdapter = SelecteDataAdapter(true,context,recommendList,object :  OnItemClickListener {

                    override fun onClickHandle(position: Int) {
                        // A tap adds the entry's datanum to the selection and never removes one.
                        val selectData = recommendAdapter.getDataArrayList()[position] as EmpSplitData
                        val id   = selectData.datanum
                        //set to selected categor
                        val selectedLayout = ArrayList<Int>()
                        // Works on a copy that replaces selectNowList only after the limit and
                        // duplicate checks pass.
                        selectedLayout.addAll(selectNowList)
                        // Example: with mMaxCount 3 and categoryselected 3 the tap is ignored.
                        // mMaxCount 0 means no limit.
                        if(mMaxCount!=0&&categoryselected>=mMaxCount ){
                            return
                        }
                        if(selectNowList.size>0){

                            for( selected in selectNowList){
                                if(id == selected){
                                    return
                                }
                            }
                        }
                        // The job is marked edited only after both checks pass.
                        jobedited=true
                        //perform adding item to option content area
                        selectedLayout.add(id)
                        selectNowList = selectedLayout
                        //remove added layout from recommendlist- mode:recommedModeCanUpdate
                        if(recommedMode==recommedModeCanUpdate){
                            // In mode 2 the added id drops out of the shown recommendations, and
                            // the next unselected default takes its place.
                            recommendList.clear()
                            recommendList.addAll(filterUniqueFromRecommendlist(recommedListDefault,selectNowList))
                            recommendAdapter.notifyDataSetChanged()
                        }

                        updateCategoryList(false)

                    }

                    override fun onUpdateNextPage() {

                    }
                })
                DataManager.getInstance(context).removeData(DataManagerKey.RECOMMEND_DUTY)
                binding.recommendList.adapter = recommendAdapter
            }
            else{
                binding.layoutRecommendDuty.visibility=View.GONE
            }

            setView()

        }
        else
        {
            showLoadingView()
            checkemplayout()
        }
    }


    /**
     * Keeps the default order, drops entries whose datanum is selected and returns at most five in
     * a new list. Example: defaults 11 to 17 with 12 selected give 11, 13, 14, 15, 16. Empty
     * defaults give an empty list.
     */
    fun filterUniqueFromRecommendlist(
        recommendlistDefault: List<EmpSplitData>,
        selectNowlist: List<Int>
    ): ArrayList<EmpSplitData> {
        val excludeSet = selectNowlist.toSet()
        return recommendlistDefault
            .filterNot { it.datanum in excludeSet }
            .take(5)
            .toCollection(ArrayList())
    }
    /**
     * 檢查推薦工作按鈕及事件
     * */
    fun initView() {
        // Selected chips flow horizontally through ChipsLayoutManager, while recommendations wrap
        // into rows through a flexbox manager.
        val manager = ChipsLayoutManager.newBuilder(baseActivity)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()
        binding.selectedList.layoutManager = manager

        val layoutManager = FlexboxLayoutManager(baseActivity)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        binding.recommendList.layoutManager = layoutManager

        // Each toggle flips its list's visibility and swaps the label and arrow to match. The two
        // panels toggle independently.
        binding.btnShowRecommendcategory.setOnClickListener(View.OnClickListener {

            if(binding.recommendList.visibility==View.VISIBLE){
                binding.recommendList.visibility = View.GONE
                binding.tvRecommendLayoutShow.text = baseActivity.getString(R.string.show_on)
                binding.iconRecommendArrowShow.setImageDrawable(ContextCompat.getDrawable(baseActivity,
                    R.drawable.icon_arrow_down))
            }
            else{
                binding.recommendList.visibility = View.VISIBLE
                binding.tvRecommendLayoutShow.text = baseActivity.getString(R.string.show_off)
                binding.iconRecommendArrowShow.setImageDrawable(ContextCompat.getDrawable(baseActivity,
                    R.drawable.icon_arrow_up))
            }
        })
        binding.btnShowSelectedcategory.setOnClickListener(View.OnClickListener {

            if(binding.selectedList.visibility==View.VISIBLE){
                binding.selectedList.visibility = View.GONE
                binding.tvListShowStatus.text = baseActivity.getString(R.string.show_on)
                binding.iconSelectedArrowShow.setImageDrawable(ContextCompat.getDrawable(baseActivity,
                    R.drawable.icon_arrow_down))
            }
            else{
                binding.selectedList.visibility = View.VISIBLE
                binding.tvListShowStatus.text = baseActivity.getString(R.string.show_off)
                binding.iconSelectedArrowShow.setImageDrawable(ContextCompat.getDrawable(baseActivity,
                    R.drawable.icon_arrow_up))
            }
        })

        binding.customSearchView.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Any edit switches to the third level and lists the third categories whose
            // description contains the text, case-sensitively. Empty text lists them all. Both
            // category ids are cleared.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listShowData.clear()
                firstCategoryID = ""
                secondCategoryID = ""
                optionListAdapter.setTargetOption(2)
                if(s.toString().isNotEmpty()){

                    // The clear icon is shown only while there is text.
                    binding.customSearchView.setClearSetVisibility(View.VISIBLE)

                    for(category in allThirdCategoryList){

                        if(category.description.contains(s.toString())){
                            listShowData.add(OptionSelectData(category,category.no,category.description))
                        }

                    }


                }
                else{
                    binding.customSearchView.setClearSetVisibility(View.GONE)
                    for(category in allThirdCategoryList){
                        listShowData.add(OptionSelectData(category,category.no,category.description))
                    }
                }
                updateCategoryList(false)
            }

        })
        val searchView =binding.customSearchView
        // Gaining focus enters search mode, shows cancel and forces the keyboard open. If the box
        // is empty, every third category is listed at once, since the text watcher fires only on a
        // change. Losing focus only hides the keyboard, and search mode stays on until back is
        // pressed.
        binding.customSearchView.setFocusChangeListener { v, hasFocus ->
            val imm = searchView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            //取得焦點且尚未輸入文字時,列出所有第三類別
            if(hasFocus){

                searchBarMode=modeSearch
                searchView.setCancelSetVisibility(View.VISIBLE)

                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)


                if(searchView.getEditText().isEmpty()){
                    searchView.setEditTextRequestFocus()
                    searchView.setCancelSetVisibility(View.VISIBLE)

                    listShowData.clear()
                    firstCategoryID= ""
                    secondCategoryID = ""
                    optionListAdapter.setTargetOption(2)
                    for(category in allThirdCategoryList){
                        listShowData.add(OptionSelectData(category,category.no,category.description))
                    }
                    updateCategoryList(false)
                }

            }
            else{
                imm?.hideSoftInputFromWindow(v.rootView.windowToken, 0)
            }
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState)

        // binding must exist before onActivityCreated, which writes to it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_option, container, false)

        // Listeners are wired here, before any adapter exists. optionListAdapter is created later,
        // in setView.
        initView()

        return binding.root
    }
    private fun updateTitleText(){
        val primary = ContextCompat.getColor(baseActivity,
            R.color.primary)
        // With a limit, the text shows the picked and maximum counts, else only the picked count.
        // The primary color int is also passed to the format, and the result is rendered as HTML.
        // Example: mMaxCount 3 with 2 picked formats selected_size_now with primary, 2 and 3.
        val selectNowStatus = if(mMaxCount!=0){

            baseActivity.getString(R.string.selected_size_now,primary,categoryselected,mMaxCount)

        }else{

            baseActivity.getString(R.string.selectednow_color ,primary,categoryselected)
        }

        binding.tvSelectsizeNow.text = Html.fromHtml(selectNowStatus,Html.FROM_HTML_MODE_LEGACY)//update selected count
    }
    protected fun updateCategoryList(firstEnter:Boolean){
        // Counts and row badges are zeroed first because checkSelectOptiontoBack only increments
        // them.
        categoryselected = 0
        for(data  in listShowData){
            //為了方便選取次數調整
            data.selectCount = 0
        }
        checkSelectOptiontoBack(selectNowList)

        val list = ArrayList<EmpSplitData>()

        // Lookup table for chip text. It holds the second categories wrapped as
        // ThirdCategoryOutput with the same number and description, followed by every third
        // category, so a selected id may name either level.
        val AllThirdList  = ArrayList<BaseEntity>()
        for( category in firstCategoryOutputArrayList){
            for( category2 in category.secondCategoryOutputList){
                val ThirdCategoryData = ThirdCategoryOutput()
                ThirdCategoryData.setNo(category2.no)
                ThirdCategoryData.setDescription(category2.description)
                AllThirdList.add(ThirdCategoryData)
            }
        }

        AllThirdList.addAll(allThirdCategoryList )


        // Chips follow selectNowList order, and the first table entry whose number equals the id
        // wins. Ids with no entry get no chip but stay selected. Example: selectNowList [7, 5]
        // yields chip 7 and then chip 5, even if 5 comes first in the table.
        for( selectedId in selectNowList){
            for(data in AllThirdList){

                if(selectedId == data.no.toString().toInt()){
                    list.add(EmpSplitData(data.no.toInt(),data.description))
                    break
                }
            }
        }

        // The chip adapter and its drag support are created on the first call only. Later calls
        // just swap in the new list.
        if(binding.selectedList.adapter == null){
            selectedAdapter = SelecteDataAdapter(false,context,list,object : OnItemClickListener{

                    //選項列表移除移除選項
                override fun onClickHandle(position: Int) {

                    // Removing a chip deletes every matching id from selectNowList in place. In
                    // mode 1 it also unmarks the matching recommendation, then redraws through
                    // updateCategoryList. Any exception is printed and the tap has no further
                    // effect.
                    try {
                        jobedited =  true
                        val iterator = selectNowList.iterator()
                        while (iterator.hasNext()){
                            val selectedID = iterator.next()
                            val selectData = selectedAdapter.getDataArrayList()[position] as EmpSplitData
                            val id = selectData.datanum

                            if(selectedID != null&&selectedID == id){
                                if(recommedMode!= recommedModeDefault){
                                    if(recommedMode==recommedModeCanDisable){
                                        for(data in recommendList){
                                            if(selectedAdapter.getDataArrayList()[position].datanum==data.datanum){
                                                data.isSelected = false
                                             }
                                        }
                                    }
                                }

                                iterator.remove()
                            }
                        }
                        if(this@FragmentJobBaseSelectList::recommendAdapter.isInitialized){
                            recommendAdapter.notifyDataSetChanged()
                        }
                        updateCategoryList(false)


                    }
                    catch (e: Exception) {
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
            selectedAdapter.setDataArrayList(list)
        }
        //mode即時更新,從上方選清單更動!!初始呼叫不動作,
        if(!firstEnter){
            // Mode 2 refills from the defaults after every change. The panel is shown again when
            // entries exist, but it is not hidden here when none remain.
            if(recommedMode==recommedModeCanUpdate){
                if(recommedListDefault.isNotEmpty()) {
                    recommendList.clear()
                    recommendList.addAll(
                        filterUniqueFromRecommendlist(
                            recommedListDefault,
                            selectNowList
                        )
                    )

                    //如果現在清單有項目,則顯示
                    if(recommendList.isNotEmpty()) {
                        binding.layoutRecommendDuty.visibility = View.VISIBLE
                    }

                    if(this::recommendAdapter.isInitialized){
                        recommendAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Title, chips and option badges are redrawn last, once the counts are final.
        updateTitleText()
        selectedAdapter.notifyDataSetChanged()
        optionListAdapter.notifyDataSetChanged()
    }
    protected open fun checkSelectOptiontoBack(integerList: ArrayList<Int>) {

        // Adds each selected id to categoryselected and to the badge of the visible row it falls
        // under. How an id matches a row depends on the level on screen.
        if (integerList.size > 0) {
            // A first id of 0 stops all counting for this pass.
            if (integerList[0] != null && integerList[0] == 0) return

            // Zero ids are skipped and not counted.
            outer@ for (selectedId in integerList) {
                if (selectedId != 0) {
                    categoryselected++
                    for (data in listShowData) {
                        try {
                            // First level: a row gets the badge when one of its second categories
                            // has the number formed by the id's first four characters plus 00.
                            // Example: id 12345678 matches second category 123400, and the search
                            // moves on to the next id after the first hit.
                            if (optionListAdapter.getTargetOption() == 0) {
                                val ansdata  = (data.optionOutput as FirstCategoryOutput)
                                for ( category2 in ansdata.getSecondCategoryOutputList()) {
                                    if (category2.getNo() == selectedId.toString().substring(0,4) + "00") {
                                        data.selectCount = data.selectCount + 1
                                        continue@outer
                                    }
                                }
                            } else if (optionListAdapter.getTargetOption() == 1) {


                                // Second level: a row and an id match on their first four
                                // characters. Example: row 123400 and id 12345678 both start with
                                // 1234.
                                if (data.id.substring(0,4) == selectedId.toString()
                                        .substring(0,4)
                                ) {
                                    data.selectCount = data.selectCount + 1
                                    break
                                }
                            } else if (optionListAdapter.getTargetOption() == 2) {
                                // Third level, including search results: the row id must equal the
                                // id exactly.
                                if (data.id == selectedId.toString()) {
                                    data.selectCount = data.selectCount + 1
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }


                }
            }
        }
    }

    override fun onClickHandle(position: Int, optionId: String?) {

        try {
            if (optionListAdapter == null) {
                return
            }
            val nowLayoutList = ArrayList<Int>()
            val showData = ArrayList<OptionSelectData>()
            nowLayoutList.addAll(selectNowList)
            // Taps on the first or second level only drill down. A tap on the third level changes
            // the selection, working on a copy that is committed at the end.
            val targetData = listShowData[position]


            // Opening a first category shows its second categories and remembers its number for
            // back.
            if (optionListAdapter.getTargetOption()==0) {
                firstCategoryID = (targetData.optionOutput as FirstCategoryOutput).getNo()

                showData.clear()

                for(category in (targetData.optionOutput as FirstCategoryOutput).secondCategoryOutputList){

                    showData.add(
                        OptionSelectData(
                            category,
                            category.no,
                            category.description
                        )
                    )

                }
                optionListAdapter.setTargetOption(1)
                listShowData = showData
            }
            else if(optionListAdapter.getTargetOption() == 1){
                secondCategoryID = (targetData.optionOutput as SecondCategoryOutput).getNo()

                showData.clear()
                optionListAdapter.setTargetOption(2)
                // The no-matter row goes first and carries the second category's own number as its
                // id.
                if(noMatter){
                    val noMaster = OptionSelectData(targetData.optionOutput as SecondCategoryOutput,
                        (targetData.optionOutput as SecondCategoryOutput).getNo(),
                        baseActivity.getString(R.string.no_matter) )
                    noMaster.isNomatter = true
                    showData.add(noMaster)
                }

                for(category in (targetData.optionOutput as SecondCategoryOutput).thirdCategoryOutputList){
                    showData.add(
                        OptionSelectData(
                            category, category.no, category.description
                        )
                    )
                }
                listShowData = showData

            }
            else if (targetData.optionOutput is BaseEntity) {
                // selectCount 0 means the tapped row is not selected yet, so the tap adds it.
                // Otherwise the tap removes it.
                if (targetData.selectCount == 0) {
                    // With a limit of one, the new id replaces whatever was selected.
                    if (mMaxCount == 1) {
                        nowLayoutList.clear()
                        categoryselected=1
                        nowLayoutList.add(
                            Integer.parseInt(
                                targetData.id
                            )
                        )
                    }
                    else if (mMaxCount != 0 && categoryselected > mMaxCount) {
                        baseActivity.showDialog(
                            baseActivity.getString(R.string.dialog_tip),
                            baseActivity.getString(R.string.dialog_maxCount, mMaxCount),
                            baseActivity.getString(R.string.btn_exit),
                            DialogInterface.OnClickListener { dialog, which ->
                            })
                    }
                    else {
                        // The no-matter row and the specific thirds exclude each other. Picking
                        // no-matter removes every id shown on this level, and picking a third
                        // removes the no-matter id. Example: with thirds 11 and 12 selected,
                        // tapping no-matter 10 leaves only 10.
                        if (noMatter) {
                            if (targetData.isNomatter) {
                                for (data in listShowData) {
                                    if (nowLayoutList.contains(data.id.toInt())) {
                                        nowLayoutList.remove(data.id.toInt())
                                    }
                                }

                            }
                            else {
                                for (data in listShowData) {
                                    if (data.isNomatter) {
                                        if (nowLayoutList.contains(
                                                Integer.parseInt(
                                                    data.id
                                                )
                                            )
                                        ) {
                                            nowLayoutList.remove(
                                                Integer.parseInt(
                                                    data.id
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                        }
                        // Adds the id only while below the limit, and mMaxCount 0 means no limit.
                        // Example: with a limit of 3 and three ids already chosen, the max-count
                        // dialog opens instead.
                        if ((mMaxCount != 0 && nowLayoutList.size < mMaxCount) || mMaxCount == 0) {

                            val itemId = Integer.parseInt(
                                targetData.id
                            )


                            nowLayoutList.add(itemId)

                            //同步推薦工作的選取狀態
                            if (!recommendList.isEmpty()) {
                                // Marks any recommendation with the same id as selected, whatever
                                // the mode, as long as the list is not empty.
                                for (data in recommendList) {
                                    if (itemId == data.datanum) {
                                        data.isSelected = true
                                    }
                                }
                                if (this::recommendAdapter.isInitialized) {
                                    recommendAdapter.notifyDataSetChanged()
                                }
                            }
                            // updateCategoryList below recounts categoryselected from the
                            // committed list anyway.
                            categoryselected = nowLayoutList.size
                        }
                        else {
                            baseActivity.showDialog(
                                baseActivity.getString(R.string.dialog_tip),
                                baseActivity.getString(R.string.dialog_maxCount, mMaxCount),
                                baseActivity.getString(R.string.btn_exit),
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface, which: Int) {}
                                })
                        }
                    }
                }
                else {
                    try
                    {
                        // Removes every copy of the row's id. In mode 1 it also unmarks the
                        // matching recommendation.
                        categoryselected--

                        var it = nowLayoutList.iterator()
                        while (it.hasNext()) {
                            var integer = it.next()
                            var toRemoveItemId  = targetData.id.toInt()
                            if (integer != null && integer == toRemoveItemId) {


                            //同步推薦工作的選取狀態
                            if(recommedMode!= recommedModeDefault){
                                if(recommedMode== recommedModeCanDisable) {
                                    if (!recommendList.isEmpty()) {
                                        for (data in recommendList) {
                                            val toRemoveId = targetData.id.toInt()
                                            if (toRemoveId == data.datanum) {
                                            data.isSelected = false
                                            }
                                        }
                                        if (this::recommendAdapter.isInitialized) {
                                            recommendAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                            }


                                it.remove()
                            }
                        }

                    } catch (e: Exception) {
                        try{
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
            try {

                // Commits the rows and the selection in every case and marks the job edited before
                // redrawing, so even a drill-down tap counts as an edit for the leave prompt.
                optionListAdapter.setOptionList(listShowData)
                jobedited =  true
                selectNowList = nowLayoutList
                updateCategoryList(false)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onFragmentBackPressed(): Boolean {
        // Hardware back runs the same level-by-level step as the bar's back icon.
        backStepCheck()
        return false
    }
    override fun whenClickbackbutton(){

        // With edits, a dialog offers to keep editing, which does nothing, or to exit, which
        // removes any EMP_DATA_POST_TEMP_SINGLE entry before leaving. Without edits the screen
        // leaves at once.
        if(jobedited){
            baseActivity.showDialog(baseActivity.getString(R.string.title_tip),baseActivity.getString(R.string.jobeditnotcompleted),baseActivity.getString(R.string.keepedit),
                object :DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {

                    }
                },baseActivity.getString(R.string.exit),object: DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        DataManager.getInstance(context).removeData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE)
                        gotoBack()
                    }
                })
        }
        else {
            gotoBack()
        }
    }


    override fun onResume() {
        // The analytics hook runs before super.onResume. The bar buttons are then installed again
        // on every resume, and the soft keyboard starts hidden.
        sendFireBaseEventForthisPage()
        super.onResume()
        setUpActionBar()
        baseActivity.cleanMenu()
        baseActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }


}
