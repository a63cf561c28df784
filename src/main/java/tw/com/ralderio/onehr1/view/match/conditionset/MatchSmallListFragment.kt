/*
 * Lets the user pick values for one matching condition from a list and keeps the pick in a
 * MatchTempData shared through DataManager. initData reads the option description and the current
 * MatchTempData from DataManager, and checkSelectedData turns the stored value back into selected
 * rows. Clicks in the adapter built by initView change the row flags, and checkSelectDatatoSave
 * folds a list of chosen option numbers into one stored value and writes MatchTempData back under
 * MATCH_OPT_DATA_TEMP. Rows with sub-options open a child page through gotoChildSelectPage, and
 * initData or onResume apply any result found under SEARCH_POST_CHILD_DATASAVE to the row at
 * selectedPosition.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import androidx.compose.runtime.internal.StabilityInferred

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.OptModel
import com.lorderel.api.data.TalentPost.MatchLayoutOutput

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.FragmentSmallbaseSelectList
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.interaction.OnOptionClickListener
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchTempData
import tw.com.ralderio.onehr1.view.search.SearchPostShowData
import tw.com.ralderio.onehr1.view.search.list.SearchSmallOptionSelectAdapter
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildData
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildSaveData
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

@StabilityInferred(parameters = 0)
open class MatchSmallListFragment: FragmentSmallbaseSelectList() {
    /**
     * Condition being edited; loaded from MATCH_OPT_DATA_TEMP in initData and written back to
     * DataManager by checkSelectDatatoSave.
     */
    var matchTempData: MatchTempData?=null
    /**
     * Index of the last row tapped or opened for its sub-options; child results are applied only
     * to a selected row at this index.
     */
    protected var selectedPosition=0
    /**
     * Read from MATCH_OPT_LAYOUT in initView with a plain cast, so that key must hold a
     * MatchLayoutOutput before the view is set up.
     */
    lateinit var matchLayoutOutput: MatchLayoutOutput

    // tempData is a single Int for most option types, an ArrayList<Int> (parent, child) for WorkYear and Education
    override fun checkSelectedData(
        searchOptModels: ArrayList<SearchOptModel>,
        type: Int?
    ) {
        // Option numbers to mark as selected; 0 is added when nothing is stored, so the row whose
        // optNo is 0 becomes the selected one.
        val selected = mutableListOf<Int>()

        when (type) {
            // For these types the stored Int is the sum written by checkSelectDatatoSave, so it is
            // passed through Utils.analysisTotalCountToList and each returned number is matched
            // against optNo.
            SearchSmallOptionData.workStatus -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            SearchSmallOptionData.specialCharacter -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            SearchSmallOptionData.character -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            SearchSmallOptionData.sex -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            SearchSmallOptionData.onSchool -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            SearchSmallOptionData.workTime -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            SearchSmallOptionData.vacation -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            SearchSmallOptionData.military -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            SearchSmallOptionData.nation -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            SearchSmallOptionData.car -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            SearchSmallOptionData.carLisence -> {
                if (matchTempData?.tempData != 0) selected.addAll(Utils.analysisTotalCountToList(matchTempData?.tempData as Int)) else selected.add(0)
            }
            // These types keep one option number, so the stored value is matched against optNo as
            // is; for example, a stored 3 selects the row with optNo 3.
            SearchSmallOptionData.onJobStatus -> {
                if (matchTempData?.tempData != 0) selected.add(matchTempData?.tempData as Int) else selected.add(0)
            }
            SearchSmallOptionData.tradeMode -> {
                if (matchTempData?.tempData != 0) selected.add(matchTempData?.tempData as Int) else selected.add(0)
            }
            SearchSmallOptionData.tempSpend -> {
                if (matchTempData?.tempData != 0) selected.add(matchTempData?.tempData as Int) else selected.add(0)
            }
            SearchSmallOptionData.tradeAllFit -> {
                if (matchTempData?.tempData != 0) selected.add(matchTempData?.tempData as Int) else selected.add(0)
            }
            SearchSmallOptionData.marriage -> {
                if (matchTempData?.tempData != 0) selected.add(matchTempData?.tempData as Int) else selected.add(0)
            }
            SearchSmallOptionData.carAndLisence -> {
                if (matchTempData?.tempData != 0) selected.add(matchTempData?.tempData as Int) else selected.add(0)
            }
            SearchSmallOptionData.relaxjob -> {
                if (matchTempData?.tempData != 0) selected.add(matchTempData?.tempData as Int) else selected.add(0)
            }
            SearchSmallOptionData.photo -> {
                if (matchTempData?.tempData != 0) selected.add(matchTempData?.tempData as Int) else selected.add(0)
            }
            SearchSmallOptionData.autobiography -> {
                if (matchTempData?.tempData != 0) selected.add(matchTempData?.tempData as Int) else selected.add(0)
            }
            // Only index 0, the parent choice, selects a row here; an empty list selects nothing,
            // not even the row with optNo 0.
            SearchSmallOptionData.workYear -> {
                if ((matchTempData?.tempData as ArrayList<Int>).size > 0) selected.add((matchTempData?.tempData as ArrayList<Int>)[0])
            }
            // Index 0 holds a sum like the multi-choice types and is split the same way.
            SearchSmallOptionData.education -> {
                if ((matchTempData?.tempData as ArrayList<Int>).size > 0) selected.addAll(Utils.analysisTotalCountToList((matchTempData?.tempData as ArrayList<Int>)[0]))
            }
        }

        // Marks every row whose optNo equals a selected value; a type not listed in the when
        // leaves the list empty, so no row is marked.
        for (value in selected) {
            for (model in searchOptModels) {
                if (value == model.optNo) {
                    model.isSelected = true
                    // Only education rows get a restored child choice; all other types stop after
                    // setting isSelected.
                    if (type != SearchSmallOptionData.education) continue
                    // Index 1 holds the education child total; when Utils.checkNumberHasValue
                    // reports the value in it, childSelectNo is set to that value and
                    // stChildDetail is rebuilt from childOptModel for display.
                    if ((matchTempData?.tempData as ArrayList<Int>)[1] != 0) {
                        if (Utils.checkNumberHasValue((matchTempData?.tempData as ArrayList<Int>)[1], value)) {
                            model.childSelectNo = value
                            model.stChildDetail = SearchPostShowData.postSmallListConvertSingle(baseActivity, value, model.childOptModel)
                        }
                    }
                }
            }
        }
    }

    override fun checkSelectDatatoSave(arrayList:ArrayList<Int>){
        // Sums the chosen option numbers: for [1, 4] total is 5, and an empty list gives 0, which
        // checkSelectedData later reads as the row with optNo 0.
        var total=0
        var totalChild=0
        arrayList.iterator().run {
            while (hasNext()){
                val data =next()
                total+=data
            }
        }


        // Scalar types replace tempData with total, while workYear and education overwrite only
        // index 0 of their list, so tempData must already be a list long enough for that index
        // (two entries for education). A type not listed leaves tempData unchanged, but it is
        // still saved below.
        when (optionData?.optionType) {
            SearchSmallOptionData.workStatus -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.specialCharacter -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.character -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.sex -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.onSchool -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.workTime -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.vacation -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.military -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.nation -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.car -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.carLisence -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.onJobStatus -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.tradeMode -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.tempSpend -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.tradeAllFit -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.marriage -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.carAndLisence -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.relaxjob -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.photo -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.autobiography -> {
                matchTempData?.tempData = total
            }
            SearchSmallOptionData.workYear -> {
                (matchTempData?.tempData as ArrayList<Int>)[0] = total
            }
            SearchSmallOptionData.education -> {
                (matchTempData?.tempData as ArrayList<Int>)[0] = total

                // The education child total sums childSelectNo over the adapter rows selected at
                // save time, not over arrayList; for example, selected rows with childSelectNo 2
                // and 8 store 10 in index 1.
                adapterArrayList.iterator().run {
                    while (hasNext()){
                        val data=next()
                        if (data.isSelected){
                            totalChild +=data.childSelectNo
                        }
                    }
                }
                (matchTempData?.tempData as ArrayList<Int>)[1] = totalChild

            }
        }

        // Stores the updated condition so anything reading MATCH_OPT_DATA_TEMP gets this choice.
        DataManager.getInstance(context).setData(DataManagerKey.MATCH_OPT_DATA_TEMP,matchTempData)
    }

    override fun initData() {
        // optionData and matchTempData are read before super.initData() runs; either keeps its
        // previous value when its key is absent.
        if (DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_OPTION_DATA)!=null) {
            optionData = DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_OPTION_DATA) as SearchSmallOptionData
        }
        if (DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA_TEMP)!=null){
            matchTempData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_DATA_TEMP) as MatchTempData
        }
        super.initData()

        // Restores a single selection at selectedPosition after the base setup, clearing all
        // others; position 0 is never restored this way because 0 is also the field's initial
        // value.
        if (selectedPosition!=0){
            adapterArrayList.run {
                forEach { it.isSelected=false }
            }
            adapterArrayList[selectedPosition].isSelected=true
        }

        // A pending child result sets the first value as childSelectNo and display text of the
        // selected row at selectedPosition, or index 1 of tempData for workYear. The key is then
        // removed, so whichever of initData and onResume sees it first applies it once.
        if (DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE) !=null){
            val data = DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE) as SearchChildSaveData
            // The branch is chosen by matchTempData.dataID, not by optionData.optionType.
            if (matchTempData?.dataID!=SearchSmallOptionData.workYear){
                val size=adapterArrayList.size
                for (i in 0 until size) {
                    val model=adapterArrayList[i]
                    if (model.isSelected) {
                        if (i== selectedPosition) {
                            if (data.list.size>0){
                                model.childSelectNo=data.list[0]
                                model.stChildDetail=SearchPostShowData.postSmallListConvertSingle(baseActivity,data.list[0],model.childOptModel)
                            }
                        }
                    }
                }
            }else{
                val data = DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE) as SearchChildSaveData
                if (data.list.size>0) (matchTempData?.tempData as ArrayList<Int>)[1] = data.list[0]
            }
            DataManager.getInstance(context).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE)
        }
        // mAdapter is asserted non-null, so initView must have created it before this runs.
        mAdapter!!.notifyDataSetChanged()
        if (optionData != null) baseActivity.setTitleText(optionData!!.title)
    }

    override fun initView() {
        matchLayoutOutput = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
        // The adapter and its listener are created only once and then reused; they work on
        // adapterArrayList, so row changes appear after notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = SearchSmallOptionSelectAdapter(
                context,
                adapterArrayList,
                object : OnOptionClickListener {
                    override fun onClickHandle(position: Int) {
                        val model = adapterArrayList[position]
                        // Single mode clears every row, then flips the tapped one, which therefore
                        // always ends selected. Rows with child options, and the age row with
                        // optNo 1, also open the child page first; gotoChildSelectPage uses the
                        // position argument, since selectedPosition is only updated at the end.
                        if (optionData!!.singleMode) {

                            adapterArrayList.run { forEach { it.isSelected = false } }

                            if (model.childOptModel!=null&& model.childOptModel!!.size > 0){
                                gotoChildSelectPage(position)
                            } else if (optionData!!.optionType == SearchSmallOptionData.age && model.optNo ==1){
                                gotoChildSelectPage(position)
                            }

                            model.isSelected = !model.isSelected
                        } else {
                            // Multi mode keeps at least one row selected: deselecting the last
                            // selected ordinary row selects every no-matter row instead, and
                            // tapping a selected no-matter row does nothing. For example, with
                            // only A selected, tapping A selects the no-matter row and clears A.
                            if (model.isSelected) {
                                if (!model.isNoMatter) {
                                    var selectedCount = 0
                                    adapterArrayList.run { forEach { if(it.isSelected) selectedCount++ } }
                                    if (selectedCount == 1) adapterArrayList.run {
                                        forEach {
                                            if (it.isNoMatter) it.isSelected = true
                                        }
                                    }
                                    model.isSelected = !model.isSelected
                                }
                            } else {
                                // Choosing an ordinary row clears the first no-matter row;
                                // choosing a no-matter row clears every row first, so it ends up
                                // the only selected one.
                                if (!model.isNoMatter) adapterArrayList.firstOrNull { it.isNoMatter }?.isSelected = false else{
                                    adapterArrayList.run { forEach { it.isSelected=false } }
                                }
                                model.isSelected = !model.isSelected
                            }
                        }
                        // Recorded for every tap, even one that changes nothing, so a later child
                        // result targets this row.
                        selectedPosition=position
                        mAdapter!!.notifyDataSetChanged()
                    }

                    // Tapping a row's child area opens its sub-options without changing any
                    // isSelected flag.
                    override fun onChildClickHandle(position: Int) {
                        selectedPosition=position
                        gotoChildSelectPage(position)
                    }
                })
        }
        // mAdapter is assigned before super.initView() runs.
        super.initView()
    }

    override fun onResume() {
        super.onResume()
        // Applies a pending child result the same way initData does and refreshes the list only
        // when one was found; the title is set on every resume.
        if (DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE) !=null){
            val data = DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE) as SearchChildSaveData
            if (matchTempData?.dataID!=SearchSmallOptionData.workYear){
                val size=adapterArrayList.size
                for (i in 0 until size) {
                    val model=adapterArrayList[i]
                    if (model.isSelected) {
                        if (i== selectedPosition) {
                            if (data.list.size>0){
                                model.childSelectNo=data.list[0]
                                model.stChildDetail=SearchPostShowData.postSmallListConvertSingle(baseActivity,data.list[0],model.childOptModel)
                            }
                        }
                    }
                }
            }else{
                val data = DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE) as SearchChildSaveData
                if (data.list.size>0) (matchTempData?.tempData as ArrayList<Int>)[1] = data.list[0]
            }
            mAdapter!!.notifyDataSetChanged()
            DataManager.getInstance(context).removeData(DataManagerKey.SEARCH_POST_CHILD_DATASAVE)
        }
        if (optionData != null) baseActivity.setTitleText(optionData!!.title)
    }

    override fun gotoChildSelectPage(position: Int){
        val searchData= SearchChildData()
        // The when has only an else branch, so every option type builds the child data the same
        // way.
        when (optionData!!.optionType) {
            else -> {
                if (adapterArrayList != null) {
                    val optList= arrayListOf<SearchOptModel>()

                    // Child options are copied into new SearchOptModel objects that carry only
                    // optNo and optText; childOptModel must be non-null for the tapped row.
                    adapterArrayList[position].childOptModel!!.iterator().run {
                        while (hasNext()){
                            val data=next()
                            val model =SearchOptModel()
                            model.optNo=data.optNo
                            model.optText=data.optText
                            optList.add(model)
                        }
                    }
                    searchData.searchOptModels=optList
                    searchData.title=adapterArrayList[position].optText
                    searchData.stHint=baseActivity.getString(R.string.please_select)
                    val dataSelect= arrayListOf<Int>()
                    // Preselection for the child page: workYear takes index 1 of tempData when the
                    // list has more than one entry, education takes the row's childSelectNo, and
                    // every other type passes 0.
                    when (optionData!!.optionType) {
                        SearchSmallOptionData.workYear -> {
                            if ((matchTempData!!.tempData as ArrayList<Int>).size > 1) dataSelect.add((matchTempData!!.tempData as ArrayList<Int>)[1])
                        }
                        SearchSmallOptionData.education -> {
                            dataSelect.add(adapterArrayList[position].childSelectNo)
                        }
                        else -> {
                            dataSelect.add(0)
                        }
                    }
                    searchData.selectedList=dataSelect
                }
            }
        }
        // The child page input is put into DataManager before navigating.
        DataManager.getInstance(context).setData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA,searchData)
        gotoNextPage(R.id.searchSmallOptionChildFragment)
    }
}
