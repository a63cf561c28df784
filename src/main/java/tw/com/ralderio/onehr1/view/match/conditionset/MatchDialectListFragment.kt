/*
 * Shows a screen for picking one dialect and one level for it, and keeps the draft in the shared
 * DataManager under MATCH_DIALECT_SINGLE. onCreateView calls initView, which loads the layout
 * options and builds the adapter. onViewCreated then calls initData, which needs both of these: it
 * rebuilds the level list, restores the draft, applies any dialect sent back from the option page,
 * and refreshes the view. The dialect is chosen on another page through selectDialect, and the
 * level is chosen by tapping the grid. Save stores the draft, and both back paths drop it.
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
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDialectData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData
import tw.com.ralderio.onehr1.view.search.list.SearchOptionChildAdapter
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData

class MatchDialectListFragment : AppBaseFragment() {
    /**
     * Level options shown in the grid, built from language1Des with optNo 0 left out, so a
     * languageB of 0 never matches any item.
     */
    private val itemViewArrayList= ArrayList<SearchOptModel>()
    var adapter: SearchOptionChildAdapter?=null
    lateinit var matchLayoutOutput: MatchLayoutOutput
    /**
     * Draft being edited: languageA is the dialect from the option page and languageB is the level
     * tapped in the grid.
     */
    var dutyData:MatchDialectData.DialectData= MatchDialectData.DialectData()
    lateinit var dialectBinding:MatchExperienceOptionBinding

    private fun initData(){

        // Cleared first because initData runs each time the view is created, and the old items
        // would otherwise be duplicated.
        itemViewArrayList.clear()
        for(opt in ParameterConvert.getOptModelList(matchLayoutOutput.language1Des)) {
            if(opt.optNo!=0) {
                val item= SearchOptModel()
                item.optNo= opt.optNo
                item.optText= opt.optText
                itemViewArrayList.add(item)
            }
        }

        // The draft is restored from the shared key on each view creation, or a blank DialectData
        // is used when none was saved.
        if(DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT_SINGLE)!=null) {
            dutyData = DataManager.getInstance(context).getData(DataManagerKey.MATCH_DIALECT_SINGLE) as MatchDialectData.DialectData
        }else{
            dutyData = MatchDialectData.DialectData()
        }
        // Dialect picked on the option page comes back through the shared data key
        if(DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA)!=null) {
            // The value is removed after it is read, so it is applied only once, on the first view
            // creation after the option page returns.
            dutyData.languageA = DataManager.getInstance(context).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA) as Int
            DataManager.getInstance(context).removeData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA)
        }
        // Runs after the list is rebuilt and the draft is restored, so its selection marks apply
        // to the fresh items.
        checkShowData()
    }


    private fun selectDialect(){
        val bundleData=SearchSmallOptionData()
        val searchOptionList=ArrayList<SearchOptModel>()
        // Dialect choices come from language1s, while the level grid uses language1Des.
        for(opt in ParameterConvert.getOptModelList(matchLayoutOutput.language1s)) {
            if(opt.optNo!=0) {
                val item = SearchOptModel()
                item.optNo = opt.optNo
                item.optText = opt.optText
                searchOptionList.add(item)
            }

        }
        bundleData.searchOptModels=searchOptionList
        bundleData.title=baseActivity.getString(R.string.detail_text_view_7_1_2_1)
        bundleData.singleMode = true
        bundleData.optionType=SearchSmallOptionData.experience1
        // The current dialect is written under the same key that initData reads back on return. If
        // nothing new is picked, the old value comes back unchanged.
        DataManager.getInstance(context).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA,dutyData.languageA)
        DataManager.getInstance(context).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_OPTION_DATA,bundleData)
        gotoNextPage(R.id.searchSmallOptionExperienceChildFragment)
    }

    fun checkShowData(){

        dialectBinding.btnAddPositionCard.visibility=View.GONE
        dialectBinding.llPositionStatus.visibility=View.VISIBLE

        // This replaces the placeholder text that initView set. A languageA of 0 gives an empty
        // label.
        dialectBinding.optionTitleNow.text =if(dutyData.languageA!=0) SearchPostShowData.postSmallListConvertSingle(baseActivity,dutyData.languageA,ParameterConvert.getOptModelList(matchLayoutOutput.language1s)) else ""

        // Marks matches only and never clears flags, which is fine because initData has just built
        // new items. For example, languageB 2 selects the item whose optNo is 2.
        for(item in itemViewArrayList) {
            if (item.optNo==dutyData.languageB){
                item.isSelected=true
            }

        }

        // Throws if called before initView has created the adapter.
        adapter!!.notifyDataSetChanged()
    }


    fun initView(){
        // Must be set before initData runs, because the lateinit property is read there and in
        // checkShowData.
        matchLayoutOutput=DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
        adapter = SearchOptionChildAdapter(context, itemViewArrayList)
        dialectBinding.itemTitleEdittext1.root.visibility= View.GONE
        dialectBinding.lledittext1.visibility= View.GONE



        dialectBinding.tvSelectHint.text=baseActivity.getString(R.string.please_choose_dialectlevel)
        dialectBinding.btnAddNewOption.text=baseActivity.getString(R.string.new_add_dialect)


        // The grid has three columns and scrolls vertically.
        val layoutManager= CustomGridLayoutManager(context,3,false)
        layoutManager.orientation=LinearLayoutManager.VERTICAL
        dialectBinding.childoptionRecyclerView.layoutManager=layoutManager
        dialectBinding.childoptionRecyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()


        dialectBinding.childoptionRecyclerView.addOnItemTouchListener(HomeItemClickListener(context!!, dialectBinding.childoptionRecyclerView, object : HomeItemClickListener.OnItemClickListener {
            override fun onLongItemClick(view: View, position: Int) {

            }
            override fun onItemClick(view: View, position: Int) {

                // Clearing every flag before setting one keeps the grid single-select.
                for(item in itemViewArrayList) {
                    item.isSelected=false
                }


                itemViewArrayList[position].isSelected =true
                // Only the level is recorded here. It reaches the shared data only when Save is
                // pressed.
                dutyData.languageB = itemViewArrayList[position].optNo

                adapter!!.notifyDataSetChanged()


            }
        }))


        dialectBinding.optionTitleNow.setOnClickListener {

           selectDialect()
        }

        dialectBinding.optionTitleNow.text=baseActivity.getString(R.string.please_select)
        dialectBinding.btnAddPositionCard.setOnClickListener {
            selectDialect()

        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialectBinding = DataBindingUtil.inflate(inflater, R.layout.match_experience_option, container, false)


        // The views must exist before initView can reach them through dialectBinding.
        initView()
        return dialectBinding.root
    }

    override fun onFragmentBackPressed(): Boolean {
        // Going back throws away the draft, so only Save keeps a value under MATCH_DIALECT_SINGLE.
        DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DIALECT_SINGLE)

        return super.onFragmentBackPressed()
    }

    override fun onResume() {
        super.onResume()
        this.baseActivity.setActionBarIcon(R.drawable.icon_back) {
            // The toolbar back icon drops the draft in the same way as the back key.
            DataManager.getInstance(context).removeData(DataManagerKey.MATCH_DIALECT_SINGLE)
            gotoBack()
        }

        this.baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, resources.getColor(R.color.white))

        this.baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null, null, null)
        this.baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, this.activity!!.getString(R.string.save)) {
            // Save requires a dialect but does not check languageB, so a level of 0 can be saved.
            if(dutyData.languageA!=0) {
                DataManager.getInstance(context).setData(DataManagerKey.MATCH_DIALECT_SINGLE,dutyData)
                gotoBack()
            }else{
                showTipDialog(baseActivity.getString(R.string.please_choose_dialect))
            }

        }

        this.baseActivity.setTitleText(this.baseActivity.getString(R.string.detail_text_view_7_1_2_1))

        this.baseActivity.setBottomBarColor(resources.getColor(R.color.primary))
        this.baseActivity.showBottomBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after initView through onCreateView, so matchLayoutOutput and the adapter are
        // ready.
        initData()
    }
}
