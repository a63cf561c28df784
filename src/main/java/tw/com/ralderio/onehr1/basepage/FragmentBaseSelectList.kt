/*
 * Drives a drill-down picker over a three-level category tree. The rows of the current level live
 * in listShowData, and OptionSelectAdapter's targetOption (0, 1 or 2) records which level is on
 * screen. Tapping a first- or second-level row replaces the rows with that node's children,
 * tapping a leaf toggles its numeric id in selectNowList, and back steps up again through
 * backStepCheck. Every change ends in updateCategoryList, which recounts the per-row selectCount
 * badges, rebuilds the selected chips and refreshes the counter text. Subclasses supply the tree,
 * the stored selection and the limit through open hooks, which onActivityCreated calls before
 * setView builds the rows and adapter.
 */
package tw.com.ralderio.onehr1.basepage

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
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.TitleBarPos
import com.lorderel.api.data.TalentData.search.BaseEntity
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlin.jvm.JvmField
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.callback.OnOptionItemClickListener
import tw.com.ralderio.onehr1.databinding.FragmentEditOptionBinding
import tw.com.ralderio.onehr1.utils.chipslayoutmanager.ChipsLayoutManager
import tw.com.ralderio.onehr1.view.job_manage.OptionSelectAdapter
import tw.com.ralderio.onehr1.view.job_manage.SelecteDataAdapter
import tw.com.ralderio.onehr1.view.job_manage.list.RecyclerTouchHelpCallBack

/**
 * Implements OnOptionItemClickListener so the option adapter created in setView reports row taps
 * back to onClickHandle.
 */
public open class FragmentBaseSelectList : AppBaseFragment(),
    OnOptionItemClickListener {
    /**
     * Assigned only when listItemCanMove is true, in setSelectAdapterItemCanMove; its own
     * onMoveEnd callback reads it back.
     */
    protected lateinit var recyclerCallBack: tw.com.ralderio.onehr1.view.job_manage.list.RecyclerTouchHelpCallBack
    @JvmField
    protected var mMaxCount: Int = 0
    /**
     * When true, selected chips can be dragged to reorder selectNowList; it is read only when the
     * chip adapter is first created.
     */
    protected var listItemCanMove = false
    /**
     * Set to true by option taps, chip removal and the reselect button; nothing in this class sets
     * it back to false.
     */
    protected var dataEdited = false
    /**
     * Last from/target pair reported by the drag callback's onMove and consumed by onMoveEnd.
     */
    protected var mFromPosition = 0
    protected var mTargetPosition = 0
    /**
     * Inflated in onCreateView; initView and every later method reach the views through it.
     */
    private lateinit var listOptionBinding: FragmentEditOptionBinding

    //selectOption Data
    protected var listShowData =
        ArrayList<tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData>()

    /**
     * Full category tree: first-level entries hold second-level lists, which hold third-level
     * lists. The base setOptionList only empties it, so an override must fill it before setView
     * runs.
     */
    @JvmField
    protected var firstCategoryOutputArrayList =
        ArrayList<FirstCategoryOutput>()
    /**
     * Holds the no of the first-level row last opened. backStepCheck uses it to show only that
     * row's children when stepping back from level 2; search resets it to empty.
     */
    private var firstCategoryID = "";
    /**
     * Holds the no of the second-level row last opened; it is cleared together with
     * firstCategoryID whenever search rebuilds the rows.
     */
    private var secondCategoryID = "";
    /**
     * Flat list of third-level entries that setView appends. It feeds the search filter and the
     * id-to-name lookup for chips in updateCategoryList.
     */
    @JvmField
    protected var allThirdCategoryList = ArrayList<ThirdCategoryOutput>()

    /**
     * Put into the action bar by setUpActionBar on every resume.
     */
    @JvmField
    protected var titleText = "";

    /**
     * Selected ids in chip order. onActivityCreated strips 0 entries, because
     * checkSelectOptiontoBack stops counting when the list starts with 0.
     */
    @JvmField
    protected var selectNowList = ArrayList<Int>() //現在已選取的類型

    //現在選擇的數量
    protected var categoryselected = 0

    /**
     * Created in setView; its targetOption is the level on screen (0 first, 1 second, 2 leaves or
     * search results), and most methods branch on it.
     */
    protected lateinit var optionListAdapter: OptionSelectAdapter

    private val modeSearch = 1;

    private var modeSelect = 0;

    /**
     * Becomes modeSearch while the search box has focus; backStepCheck then leaves search instead
     * of stepping up a level.
     */
    private var searchBarMode = modeSelect;

    protected lateinit var recommendAdapter: tw.com.ralderio.onehr1.view.job_manage.SelecteDataAdapter

    /**
     * Created by the first updateCategoryList call and reused on later calls.
     */
    protected lateinit var selectedAdapter: tw.com.ralderio.onehr1.view.job_manage.SelecteDataAdapter

    /**
     * When true, opening a second-level row adds a leading "all" row for that row itself, and
     * onClickHandle keeps it exclusive with its third-level siblings.
     */
    @JvmField
    protected var nomatter:Boolean = false
    /*給子類處理*/

    protected open fun getSaveDataAndLayout(
    ) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        /*取得所有相關資料*/
        getSaveDataAndLayout()

        /*--------get UI----------*/
        listOptionBinding.layoutRecommendDuty.visibility = View.GONE;

        // These hooks must run before setView, which reads mMaxCount and
        // firstCategoryOutputArrayList and counts selectNowList against the rows.
        setMaxSelectCount()
        setOptionList()
        setSelectList()

        // Drops every 0 id. A leading 0 would make checkSelectOptiontoBack return at once and
        // leave all counts at zero; for example, [0, 200312] becomes [200312].
        var meove:MutableIterator<Int> = selectNowList.iterator()
       while (meove.hasNext()){
           if (meove.next()-0==0){
               meove.remove()
           }
       }
        // Builds the rows, the flat third-level list and the option adapter, then does the first
        // count and chip refresh.
        setView()
    }

    /**
     * Edits ids, a copy of selectNowList, and commits it only in the second try block. An
     * exception in the first block therefore leaves the selection and the rows untouched.
     */
    override fun onClickHandle(position: Int, optionId: String?) {
        val ids: ArrayList<Int>

        try {
            if (optionListAdapter == null)
                return
            val list = java.util.ArrayList<
                    tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData
                    >()
            ids = ArrayList()

            ids.addAll(selectNowList)
            val data =
                listShowData[position]

            //前兩層處理
            //FirstCategoryOutput 點選第一層
            if (optionListAdapter.targetOption == 0) {
                // Taps at level 0 only navigate: the tapped row's second-level children become the
                // rows, and the level moves to 1.
                val firstCategoryOutput = data.optionOutput as FirstCategoryOutput
                firstCategoryID = firstCategoryOutput.no
                list.clear()
                for (entity in firstCategoryOutput.secondCategoryOutputList) {
                    list.add(
                        tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                            entity,
                            entity.no,
                            entity.description
                        )
                    )
                }

                optionListAdapter.setTargetOption(1);

                listShowData = list
            }

            //secondCategoryOutput 點選第二層
            else if (optionListAdapter.targetOption == 1) {
                // Taps at level 1 only navigate, to the tapped row's third-level children at level
                // 2. The level-0 and level-1 checks come before the BaseEntity check, so no tap at
                // these levels ever selects.
                val secondCategoryOutput = data.optionOutput as SecondCategoryOutput
                secondCategoryID = secondCategoryOutput.no
                list.clear()

                optionListAdapter.setTargetOption(2);

                // The "all" row reuses the second-level entity and its no as the id, with the
                // localized "all" text appended to its description.
                if (nomatter){
                    val d_nomatter = tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                        secondCategoryOutput,
                        secondCategoryOutput.no,
                        secondCategoryOutput.description+getBaseActivity().getString(R.string.all)
                    )
                    d_nomatter?.isNomatter = true;
                    list.add(d_nomatter)

                }

                for (entity in secondCategoryOutput.thirdCategoryOutputList) {
                    list.add(
                        tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                            entity,
                            entity.no,
                            entity.description
                        )
                    )
                }
                listShowData = list
            }


            else if (data.optionOutput is BaseEntity) {

                //先處理單選題
                if (data.selectCount == 0) {

                    // A selectCount of 0 means this row is not selected yet, so the tap selects
                    // it. In single mode, ids shrinks to just this id.
                    if (mMaxCount==1){
                        ids.clear()
                        categoryselected = 1
                        ids.add(data.id.toInt())
                    }else if( mMaxCount == 0 || categoryselected < mMaxCount){
                        // add one
                        if (nomatter) {
                            // Choosing the "all" row removes the ids of every row on screen; its
                            // own id is added back below. Choosing a normal row removes only the
                            // "all" row's id, so the two kinds never both stay selected among one
                            // level's rows.
                            if (data.isNomatter) {
                                for (j in listShowData) {
                                    if (ids.contains(j.id.toInt())) {
                                        ids.remove(j.id.toInt());
                                    }
                                }
                            } else {
                                for (j in listShowData) {
                                    if (j.isNomatter) {
                                        if(ids.contains(j.id.toInt())) {
                                            ids.remove(j.id.toInt())
                                        }
                                    }
                                }
                            }
                        }
                        // The limit check above uses the count from the last recount. With
                        // mMaxCount 3 and two ids, a third is added; the next tap sees 3 and gets
                        // the dialog instead.
                        ids.add(data.id.toInt())
                        categoryselected = ids.size
                    }else{
                        //reach max
                        (getBaseActivity()).showDialog(
                            getBaseActivity().getString(
                                R.string.dialog_tip
                            ),
                            getBaseActivity().getString(R.string.dialog_maxCount, mMaxCount),
                            getBaseActivity().getString(R.string.btn_exit),
                            { dialogInterface: DialogInterface, i: Int -> }
                        )
                    }
                } else {
                    //處理反選
                    try {
                        // Deselect removes every copy of this id. The decrement is provisional,
                        // since updateCategoryList recounts categoryselected from selectNowList
                        // after the commit.
                        categoryselected--
                        val selectidIterator: MutableIterator<Int> = ids.iterator()
                        while (selectidIterator.hasNext()) {
                            if (selectidIterator.next() == data.id.toInt()) {
                                selectidIterator.remove()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }


        try {
            // Commit step: the rows for the new level go to the adapter, the new id list replaces
            // selectNowList, and a full recount and refresh follow.
            optionListAdapter.setOptionList(listShowData)
            dataEdited = true
            selectNowList = ids
            updateCategoryList()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    /**
     * Handles the back arrow and the back key. In select mode it steps up one level or leaves at
     * the top; in search mode it leaves search.
     */
    private fun backStepCheck() {
        if (searchBarMode == modeSelect) {
            //先處理不同的模式
            if (optionListAdapter.targetOption == 2) {

                // Rebuilds the second-level rows. With a matching firstCategoryID and
                // onlySecondandThird off, the list is cleared and only that parent's children
                // remain. With no match, for example after search emptied the id, every parent's
                // children are listed.
                listShowData.clear()
                for (firstCategoryOutput in firstCategoryOutputArrayList) {
                    if (onlySecondandThird || firstCategoryOutput.no != firstCategoryID) {
                        for (entity in firstCategoryOutput.secondCategoryOutputList) {
                            listShowData.add(
                                tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                                    entity, entity.no, entity.description
                                )
                            )

                        }
                        continue
                    }

                    listShowData.clear()
                    for (entity in firstCategoryOutput.secondCategoryOutputList) {
                        listShowData.add(
                            tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                                entity, entity.no, entity.description
                            )
                        )

                    }
                    break
                }
                optionListAdapter.setTargetOption(1);

                updateCategoryList()

                return
            } else if (optionListAdapter.targetOption == 1) {
                // With the first level hidden, level 1 is the top, so back leaves the page.
                if (onlySecondandThird) {
                    whenClickbackbutton()
                    return
                }

                listShowData.clear()
                for (entity in firstCategoryOutputArrayList) {
                    listShowData.add(
                        tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                            entity, entity.no, entity.description
                        )
                    )
                }

                optionListAdapter.setTargetOption(0);

                updateCategoryList()

                return
            }

            // Level 0 has nothing above it, so the page is left.
            whenClickbackbutton()

            return
        }


        //search edittext ui
        searchBarMode = modeSelect
        // Leaving search always rebuilds the top level, not the level that was open before
        // searching.
        restoreOptionList()
    }

    private fun initView(

    ) {
        // Selected chips use a horizontal chips layout, while recommended items wrap into rows
        // through a flexbox manager.
        val chipsLayoutManager =
            ChipsLayoutManager.newBuilder(getBaseActivity())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build()

        listOptionBinding.selectedList!!.layoutManager = chipsLayoutManager

        val recommChipsLayoutManager = FlexboxLayoutManager(getBaseActivity())
        recommChipsLayoutManager.flexWrap = FlexWrap.WRAP
        recommChipsLayoutManager.flexDirection = FlexDirection.ROW
        recommChipsLayoutManager.justifyContent = JustifyContent.FLEX_START
        recommChipsLayoutManager.alignItems = AlignItems.STRETCH

        listOptionBinding.recommendList!!.layoutManager = recommChipsLayoutManager

        // Each toggle button flips its list between visible and gone and swaps the label and arrow
        // to match.
        listOptionBinding.btnShowRecommendcategory.setOnClickListener(View.OnClickListener {
            if (listOptionBinding.recommendList.visibility == View.VISIBLE) {
                listOptionBinding.recommendList.visibility = View.GONE
                listOptionBinding.tvRecommendLayoutShow.setText(getBaseActivity().getString(R.string.show_on))
                listOptionBinding.iconRecommendArrowShow.setImageDrawable(
                    getBaseActivity().getResources().getDrawable(R.drawable.icon_arrow_down)
                )
            } else {
                listOptionBinding.recommendList.visibility = View.VISIBLE
                listOptionBinding.tvRecommendLayoutShow.setText(getBaseActivity().getString(R.string.show_off))
                listOptionBinding.iconRecommendArrowShow.setImageDrawable(
                    getBaseActivity().getResources().getDrawable(R.drawable.icon_arrow_up)
                )
            }
        })

        listOptionBinding.btnShowSelectedcategory.setOnClickListener(View.OnClickListener {
            if (listOptionBinding.selectedList.visibility == View.VISIBLE) {
                listOptionBinding.selectedList.visibility = View.GONE
                listOptionBinding.tvListShowStatus.setText(getBaseActivity().getString(R.string.show_on))
                listOptionBinding.iconSelectedArrowShow.setImageDrawable(
                    getBaseActivity().getResources()
                        .getDrawable(R.drawable.icon_arrow_down)
                )
            } else {
                listOptionBinding.selectedList.visibility = View.VISIBLE
                listOptionBinding.tvListShowStatus.setText(getBaseActivity().getString(R.string.show_off))
                listOptionBinding.iconSelectedArrowShow.setImageDrawable(
                    getBaseActivity().getResources()
                        .getDrawable(R.drawable.icon_arrow_up)
                )
            }
        })

        // Every text change drops the drill-down path and shows leaf rows at level 2. Rows are the
        // third-level entries whose description contains the text (case-sensitive
        // String.contains), or all of them when the box is empty.
        listOptionBinding.customSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (optionListAdapter != null) {
                    listShowData.clear()

                    firstCategoryID = "";
                    secondCategoryID = "";

                    optionListAdapter.setTargetOption(2);

                    if (s.toString().length > 0) {
                        listOptionBinding.customSearchView.setClearSetVisibility(View.VISIBLE);


                        for (entity in allThirdCategoryList) {

                            if (entity.description.contains(s.toString())) {
                                listShowData.add(
                                    tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                                        entity, entity.no, entity.description
                                    )
                                )
                            }
                        }
                    } else {
                        listOptionBinding.customSearchView.setClearSetVisibility(View.GONE);

                        for (entity in allThirdCategoryList) {

                            listShowData.add(
                                tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                                    entity, entity.no, entity.description
                                )
                            )
                        }
                    }
                    updateCategoryList()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        val customSearchView = listOptionBinding.customSearchView
        // Gaining focus enters search mode and forces the keyboard open; with an empty box it also
        // lists every third-level entry. Losing focus only hides the keyboard, while the mode is
        // reset by backStepCheck.
        customSearchView.setFocusChangeListener(
            View.OnFocusChangeListener { searchView, isFocus ->
                var inputMethodManager: InputMethodManager? = null
                var searchViewContext: Context? = null
                searchViewContext = customSearchView.context

                if (searchViewContext != null) {
                    inputMethodManager =
                        searchViewContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                }

                if (isFocus) {
                    searchBarMode = modeSearch
                    customSearchView.setCancelSetVisibility(View.VISIBLE);

                    inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    if (customSearchView.editText.length == 0) {
                        //全部
                        customSearchView.setEditTextRequestFocus()
                        customSearchView.setCancelSetVisibility(View.VISIBLE);

                        listShowData.clear()
                        firstCategoryID = "";
                        secondCategoryID = "";

                        optionListAdapter.setTargetOption(2);

                        for (entity in allThirdCategoryList) {

                            listShowData.add(
                                tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                                    entity, entity.no, entity.description
                                )
                            )
                        }

                        updateCategoryList()

                    }

                    return@OnFocusChangeListener
                }
                inputMethodManager?.hideSoftInputFromWindow(
                    searchView.rootView.windowToken, 0
                )
            })
    }

    /**
     * Clears the search UI and rebuilds the top rows. With onlySecondandThird these are all
     * second-level rows across the tree at level 1; otherwise they are the first-level rows at
     * level 0.
     */
    private fun restoreOptionList(

    ) {
        listOptionBinding.customSearchView.clearEditTextFocus();
        listOptionBinding.customSearchView.setCancelSetVisibility(View.GONE);
        listOptionBinding.customSearchView.setClearSetVisibility(View.GONE);

        listShowData.clear();

        if (onlySecondandThird) {
            optionListAdapter.setTargetOption(1);

            for (firstCategoryOutput in firstCategoryOutputArrayList) {
                for (entity in firstCategoryOutput.secondCategoryOutputList) {
                    listShowData.add(
                        tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                            entity, entity.no, entity.description
                        )
                    )
                }
            }
        } else {
            optionListAdapter.setTargetOption(0);

            for (firstCategoryOutput in firstCategoryOutputArrayList) {
                listShowData.add(
                    tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                        firstCategoryOutput, firstCategoryOutput.no, firstCategoryOutput.description
                    )
                )
            }
        }

        updateCategoryList()

    }

    //for item touch helper
    private fun setSelectAdapterItemCanMove(itemCanMove: Boolean) {
        // When dragging is off nothing is attached and recyclerCallBack stays unassigned.
        if (!itemCanMove) return

        recyclerCallBack = RecyclerTouchHelpCallBack(object :
            RecyclerTouchHelpCallBack.OnHelperCallBack {
            // Each onMove overwrites the pair, so onMoveEnd applies the last positions reported.
            override fun onMove(fromPosition: Int, targetPosition: Int) {
                mFromPosition = fromPosition
                mTargetPosition = targetPosition
            }

            override fun onMoveEnd() {
                // Moves the item in the adapter data, then rebuilds selectNowList in chip order.
                // Ids that have no chip keep their order at the end: chips [5, 3] with
                // selectNowList [3, 5, 9] give [5, 3, 9].
                recyclerCallBack.itemMove(
                    selectedAdapter,
                    selectedAdapter.dataArrayList!!,
                    mFromPosition,
                    mTargetPosition
                )
                val orderedIds = ArrayList<Int>()
                for (d in selectedAdapter.dataArrayList!!) orderedIds.add(d.datanum)
                for (id in selectNowList) if (!orderedIds.contains(id)) orderedIds.add(id)
                selectNowList = orderedIds
            }

            override fun onSelectChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int) {
                // Dims the row while it is dragged; clearView restores full opacity when the drag
                // ends.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    if (viewHolder.itemView != null) {
                        viewHolder.itemView.alpha = 0.3f
                    }
                }
            }

            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                if (viewHolder.itemView != null) {
                    viewHolder.itemView.alpha = 1.0f
                }
            }
        })

        // Set before attaching so the callback starts in its edit mode for the selected-chip list.
        recyclerCallBack.editMode = true

        val itemTouchHelper = ItemTouchHelper(recyclerCallBack)
        itemTouchHelper.attachToRecyclerView(listOptionBinding.selectedList)

    }


    /*給子類override*/
    protected open fun whenClickbackbutton(

    ) {
        // Called when back is pressed at the top level; the base version leaves through gotoBack.
        gotoBack()
    }

    /*給子類處理*/
    protected open fun sendFireBaseEventForReSelect() {

    }

    /*給子類處理*/
    protected open fun sendFireBaseEventForthisPage() {

    }

    /*給子類處理*/
    protected open fun clickReSelectButton() {
        // The base reselect only empties the selection; the caller then marks the data edited and
        // recounts.
        selectNowList = java.util.ArrayList<Int>();
    }

    /*給子類處理*/
    protected open fun saveDataInsaveData(

    ) {
    }

    protected open fun setOptionList(

    ) {

        // The base version leaves the tree empty; without an override that fills it, the picker
        // has no rows.
        firstCategoryOutputArrayList.clear()
    }

    protected open fun setSelectList(

    ) {
    }

    protected open fun setMaxSelectCount(

    ) {
    }

    /*修改appbar*/
    private fun setUpActionBar(

    ) {
        // Runs on every onResume, so the title, icons and bottom bar are set again each time the
        // fragment returns.
        getBaseActivity().setTitleText(titleText)
        // The arrow goes through the same level-aware backStepCheck as the back key.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back,
            { view: View? -> backStepCheck() })
        // The confirm button only calls the saveDataInsaveData hook, whose base version does
        // nothing.
        getBaseActivity().setIcon(
            TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,
            null,
            getBaseActivity().getString(R.string.confirmcondition),  /*確認*/
            { view: View? -> saveDataInsaveData() }
        )
        // Sends the reselect event, marks the data edited, lets clickReSelectButton reset the
        // selection, then refreshes counts and chips.
        getBaseActivity().setIcon(
            TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
            null,
            getBaseActivity().getString(R.string.selectedagain),  /*重新*/
            View.OnClickListener {
                sendFireBaseEventForReSelect()
                dataEdited = true
                clickReSelectButton()
                updateCategoryList()
            }
        )
        getBaseActivity().setIconTextColor(
            TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
            resources.getColor(R.color.white)
        ) /*底部icon顏色*/
        getBaseActivity().setIconTextColor(
            TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,
            resources.getColor(R.color.white)
        ) /*底部icon顏色*/
        getBaseActivity().setBottomBarColor(resources.getColor(R.color.primary))
        getBaseActivity().showBottomBar(true)
    }

    /*------更新--------*/
    private fun setView(

    ) {
        updateTitleText()

        // Lays out the option rows in a vertical list.
        val linearLayoutManager = LinearLayoutManager(getContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        listOptionBinding.recyclerJobcategoryList!!.layoutManager = linearLayoutManager

        listShowData.clear()

        // Top rows are first-level entries, or their second-level children when onlySecondandThird
        // is set. The same pass appends every third-level entry to allThirdCategoryList.
        for (firstCategoryOutput in firstCategoryOutputArrayList) {
            if (!onlySecondandThird) listShowData.add(
                tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                    firstCategoryOutput, firstCategoryOutput.no, firstCategoryOutput.description
                )
            )

            for (entity in firstCategoryOutput.secondCategoryOutputList) {
                if (onlySecondandThird) listShowData.add(
                    tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData(
                        entity, entity.no, entity.description
                    )
                )

                // Copies carry only no and description. A third-level entry "Java" under
                // second-level "Software" is stored as "Java(Software)", so search rows name their
                // parent while the tree stays unchanged.
                if (thirdOptionAddSecond) {
                    for (thirdCategoryOutput in entity.thirdCategoryOutputList) {
                        val second_thirdcategoryOutput = ThirdCategoryOutput()
                        second_thirdcategoryOutput!!.no = thirdCategoryOutput.no
                        second_thirdcategoryOutput!!.description =
                            thirdCategoryOutput.description + "(" + entity.description + ")"
                        allThirdCategoryList.add(second_thirdcategoryOutput)
                    }
                    continue
                }
                allThirdCategoryList.addAll(entity.thirdCategoryOutputList)
            }
        }

        // The adapter gets this fragment as its click listener; onClickHandle later replaces its
        // rows through setOptionList.
        optionListAdapter = OptionSelectAdapter(getContext(), listShowData, this)

        if (onlySecondandThird) {
            optionListAdapter.setTargetOption(1)
        }

        // Single mode in the adapter matches onClickHandle, which replaces the selection when
        // mMaxCount is 1.
        if (mMaxCount == 1) optionListAdapter.setSingleMode(true)

        listOptionBinding.recyclerJobcategoryList!!.adapter = optionListAdapter


        // Runs last because it needs the option adapter and the flat third-level list built above.
        updateCategoryList();

    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated before initView, which wires listeners onto these views.
        listOptionBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_edit_option, container, false)

        initView()

        return listOptionBinding.root
    }

    /**
     * The page event hook fires before super.onResume, and the action bar is set up after it.
     */
    override fun onResume() {
        sendFireBaseEventForthisPage()
        super.onResume()
        setUpActionBar()
        getBaseActivity().cleanMenu()
        // Keeps the keyboard hidden when the page shows; the search box's focus listener opens it
        // on demand.
        getBaseActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    protected companion object {
        public const val BUNDLE_KEY_OPTION_TYPE: String =
            "BUNDLE_KEY_OPTION_TYPE"
    }

    /**
     * Adds 1 to the selectCount of the row on screen that each nonzero id falls under, and counts
     * the ids into categoryselected. It relies on updateCategoryList having zeroed both
     * beforehand.
     */
    protected open fun checkSelectOptiontoBack(integerList: ArrayList<Int>) {
        if (integerList.size > 0) {
            if (integerList.get(0) - 0 == 0) return

            idLoop@ for (id in integerList) {
                if (id - 0 == 0) {
                    continue
                }
                // Counts every nonzero id, even one that matches no row on screen.
                categoryselected++
                for (data in listShowData) {
                    // A failed cast, or an id shorter than four characters, throws here; only that
                    // row is skipped for this id.
                    try {
                        if (optionListAdapter.targetOption == 0) {
                            // Level 0 checks the parent by building a second-level no: id 200312
                            // becomes "2003" + "00" = "200300". The first-level row that has a
                            // child "200300" gets +1, and the next id follows.
                            for (secondCategoryOutput in (data.optionOutput as FirstCategoryOutput).secondCategoryOutputList) {
                                if (secondCategoryOutput.no == id.toString()
                                        .substring(0, 4) + "00"
                                ) {
                                    data.selectCount = data.selectCount + 1
                                    continue@idLoop
                                }
                            }
                        } else if (optionListAdapter.targetOption == 1) {
                            // Level 1 matches on the first four characters: row "200300" and id
                            // 200312 both start with "2003", so that row gets +1.
                            if (data.id.substring(
                                    0,
                                    4
                                ) == id.toString().substring(0, 4)
                            ) {
                                data.selectCount = data.selectCount + 1
                                break
                            }
                        } else if (optionListAdapter.targetOption == 2) {
                            // Level 2 and search rows need an exact match: row "200312" gets +1
                            // for id 200312, which is how onClickHandle tells selected leaves
                            // apart.
                            if (data.id == id.toString()) {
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


    /**
     * Central refresh, called after every change. It recounts badges and categoryselected,
     * rebuilds the chips from selectNowList, updates the counter text and notifies both adapters.
     */
    protected fun updateCategoryList(

    ) {
        //重新count
        categoryselected = 0
        for (d in listShowData) {
            d.selectCount = 0
        }
        checkSelectOptiontoBack(selectNowList)

        val selectNames = java.util.ArrayList<tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData>()
        //快速抓名字
        val hashMap: java.util.ArrayList<ThirdCategoryOutput> = java.util.ArrayList()

        // The lookup lists second-level entries first, then all third-level entries. The first
        // entry whose no parses to the id gives the chip name, and ids with no match get no chip.
        for (firstCategoryOutput in firstCategoryOutputArrayList) {
            for (entity in firstCategoryOutput.secondCategoryOutputList) {
                val thirdCategoryOutput = ThirdCategoryOutput()
                thirdCategoryOutput.no = entity.no
                thirdCategoryOutput.description = entity.description
                hashMap.add(thirdCategoryOutput)
            }
        }
        hashMap.addAll(allThirdCategoryList)

        for (id in selectNowList) {
            for (entity in hashMap) {
                if (id == entity.no.toInt()) {
                    selectNames.add(
                        tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData(
                            entity.no.toInt(), entity.description
                        )
                    )
                    break
                }
            }
        }
        // On the first call the chip adapter is created along with its tap listener and the
        // optional drag support; later calls only swap its data.
        if (listOptionBinding.selectedList!!.getAdapter() == null) {
            selectedAdapter = SelecteDataAdapter(false, getContext(), selectNames,
                object : tw.com.ralderio.onehr1.interaction.OnItemClickListener {
                    // Tapping a chip removes every copy of its id from selectNowList, then
                    // refreshes everything.
                    override fun onClickHandle(position: Int) {
                        try {
                            dataEdited = true
                            val selectedAdapterIterator: MutableIterator<Int> =
                                selectNowList!!.iterator()
                            while (selectedAdapterIterator.hasNext()) {
                                val id = selectedAdapterIterator.next()
                                if (id == selectedAdapter.dataArrayList!![position].datanum) {
                                    selectedAdapterIterator.remove()
                                }
                            }

                            updateCategoryList()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUpdateNextPage() {}
                })
            selectedAdapter.setItemcanMove(listItemCanMove)
            listOptionBinding.selectedList!!.adapter = selectedAdapter

            // Called only here, so drag support is attached once, along with the chip adapter.
            setSelectAdapterItemCanMove(listItemCanMove)
        } else {
            selectedAdapter.setDataArrayList(selectNames)
        }

        updateTitleText()
        selectedAdapter.notifyDataSetChanged()
        optionListAdapter.notifyDataSetChanged()
    }

    /**
     * Routes the back key through the same level-aware handling as the action-bar arrow.
     */
    override fun onFragmentBackPressed(): Boolean {
        backStepCheck()
        return false
    }

    private fun updateTitleText(   ){
        // With a limit the text shows the count against mMaxCount; with no limit (0) it shows only
        // the count. Both strings are rendered as HTML with the primary color passed in.
        if(mMaxCount!=0){
            listOptionBinding.tvSelectsizeNow.text = Html.fromHtml(
                getBaseActivity().getString(R.string.selected_size_now,this.context?.resources?.getColor(R.color.primary),categoryselected,mMaxCount));
        }else{
            listOptionBinding.tvSelectsizeNow.text = Html.fromHtml(
                getBaseActivity().getString(R.string.selectednow_color,this.context?.resources?.getColor(R.color.primary),categoryselected));
        }
        }
    /**
     * When true, the first level is never shown. The top list is every second-level row at level
     * 1, and back from level 1 leaves the page.
     */
    @JvmField
    protected var onlySecondandThird = false;
    //true: third option description gets its second category name appended
    @JvmField
    protected var thirdOptionAddSecond =
        false;
}
