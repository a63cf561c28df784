/*
 * Lets the user choose which home-screen shortcut icons are shown and in what order, then stores
 * that order on the server and locally. initView builds two lists of ItemHomeView that share their
 * instances with two adapters. One is a three-column grid of shown items that can be reordered by
 * dragging. The other is a horizontal row of hidden items inside a bottom sheet. Tapping a shown
 * item moves it to the hidden row, unless it is one of the fixed ids, and tapping a hidden item
 * appends it back to the shown list. The starting split comes from the locally saved order, or
 * from a default list when nothing is saved. Pressing save posts the shown ids, and the server
 * reply in onResult closes the page.
 */
package tw.com.ralderio.onehr1.view.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.SaveIconSortPost
import com.lorderel.function.connect.ResultHttpData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.basepage.TalentBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.EditHomeLayoutBinding
import tw.com.ralderio.onehr1.interaction.OnItemClickListener
import tw.com.ralderio.onehr1.utils.LocalDataSave
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.utils.Utilskt

/**
 * Acts as the move listener and item click listener for the shown adapter, so taps and empty-list
 * events from that adapter arrive here.
 */
class EditHomeFragment : AppBaseFragment(), ViewMoveListener, OnItemClickListener {
    /**
     * Taken from the bottom sheet root in onCreateView, right after the binding is inflated.
     */
    lateinit var bottomBehavior: BottomSheetBehavior<View>
    private lateinit var homefragmentBinding : EditHomeLayoutBinding
    /**
     * Ids that onClickHandle refuses to move out of the shown grid; filled in initView.
     */
    private val fixateItemList: ArrayList<Int> = ArrayList()
    /**
     * Shown and hidden lists, passed by reference to the two adapters; every change to them is
     * followed by notifyDataSetChanged on the adapters.
     */
    private val itemHomeViewArrayList = ArrayList<ItemHomeView>()
    private val itemHomeViewArrayListhide = ArrayList<ItemHomeView>()

    private var recyclerCallBackShow: HomeTouchHelpCallBack? = null
    private var mAdapterShow: EditHomeItemAdapter? = null
    private var mAdapterHide: EditHomeItemAdapter? = null
    /**
     * Latest positions reported by onMove during a drag; they are applied once in onMoveEnd and
     * reset to 0 in clearView.
     */
    var mFromPosition = 0
    var mTargetPosition = 0

    /**
     * Linear scan; returns true when itemId matches any entry, so duplicate entries do not change
     * the result.
     */
    private fun checkCannotMoveItem(itemId: Int): Boolean {
        var bl = false
        for(item in fixateItemList){
            if (itemId == item) {
                bl = true
            }
        }
        return bl
    }
    /**
     * Derives a state from the shown list and the default list: 1 when fewer items are shown than
     * the default has, otherwise 0 when every default position matches and 2 when any differs. For
     * example, with default [A,B,C], shown [A,B,C] gives 0, [A,C,B] gives 2 and [A,B] gives 1.
     */
    private fun checkshowListSize(){
        val showListState = if (itemHomeViewArrayList.size >= if (Utils.isLogin(context) && !Utilskt.shouldBlockAiMatch(requireContext())) {
                TalentBaseFragment.homedefaultList.size
            } else {
                TalentBaseFragment.homedefaultListwithNoLogin.size
            }) {
            // 相等數量中，id 差異數
            val maxCount = if (Utils.isLogin(context) && !Utilskt.shouldBlockAiMatch(requireContext())) {
                TalentBaseFragment.homedefaultList.size
            } else {
                TalentBaseFragment.homedefaultListwithNoLogin.size
            }

            // Only the first maxCount positions are compared, so items shown beyond the default's
            // length do not count as differences.
            val diffCount = (0 until maxCount).map { i ->
                if (i < itemHomeViewArrayList.size) {
                    if (itemHomeViewArrayList[i].itemId != ((if (Utils.isLogin(context) && !Utilskt.shouldBlockAiMatch(requireContext())) {
                            TalentBaseFragment.homedefaultList
                        } else {
                            TalentBaseFragment.homedefaultListwithNoLogin
                        })?.get(i) ?: -1)) {
                        1
                    } else {
                        0
                    }
                } else {
                    0
                }
            }.sum()

            // 判斷狀態
            when {
                diffCount == 0 -> 0
                else -> 2
            }
        } else {
            1
        }
        // State 0 hides the button area and the bottom sheet; states 1 and 2 show both.
        when (showListState) {
            0 -> {
                homefragmentBinding.buttonContentLayout.visibility = View.GONE
                homefragmentBinding.homeEditBottomSheet.root.visibility = View.GONE
            }
            1, 2 -> {
                homefragmentBinding.buttonContentLayout.visibility = View.VISIBLE
                homefragmentBinding.homeEditBottomSheet.root.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Maps an id to its label string, drawable and flag.
     */
    private fun getItem(id: Int): ItemHomeView {
        return when (id) {
            NOTICE -> ItemHomeView(NOTICE, R.string.home_text_notify, R.drawable.notify_enable, false)
            MATCH -> ItemHomeView(MATCH, R.string.home_text_match, R.drawable.match_enable, true)
            VISIT -> ItemHomeView(VISIT, R.string.home_text_visit, R.drawable.visit_enable, true)
            RECRUIT -> ItemHomeView(RECRUIT, R.string.home_text_recruit, R.drawable.recruit_enable, false)
            SEARCH -> ItemHomeView(SEARCH, R.string.home_text_search, R.drawable.search_enable, true)
            JOBMANAGE -> ItemHomeView(JOBMANAGE, R.string.home_text_job_manage, R.drawable.manage_enable, true)
            COMPANY -> ItemHomeView(COMPANY, R.string.login_join_text_view_1, R.drawable.company_enable, true)
            TRACKING -> ItemHomeView(TRACKING, R.string.home_text_tracking, R.drawable.tracking_enable, true)
            MEMBER -> ItemHomeView(MEMBER, R.string.home_text_member_info, R.drawable.member_enable, false)
            AIRECOMMEND -> ItemHomeView(AIRECOMMEND, R.string.ai_recommend, R.drawable.aimatch_enable, true)
            else -> {
                // Any id not listed above falls back to a RECRUIT item.
                ItemHomeView(RECRUIT, R.string.home_text_recruit, R.drawable.recruit_enable, false)
            }
        }
    }
    /**
     * Must run after the binding is inflated. setItemHomeViewArrayList runs first so that the
     * lists are filled before the adapters receive them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        setItemHomeViewArrayList()
       //限制不可拖曳的功能 : 會員中心、徵才活動、我履歷了幾次
        fixateItemList.add(MEMBER)
        fixateItemList.add(RECRUIT)
        fixateItemList.add(NOTICE)

        //顯示
        mAdapterShow =
            EditHomeItemAdapter(requireContext(), itemHomeViewArrayList, this, this)
        // Grid with three columns holds the shown items.
        val layoutManager = CustomGridLayoutManager(context, 3, false)
        homefragmentBinding.homeActivityRecyclerViewShow.layoutManager = layoutManager
        homefragmentBinding.homeActivityRecyclerViewShow.adapter = mAdapterShow
        // onMove only records positions; the list itself is reordered once, in onMoveEnd, through
        // itemMove on the shown adapter and list.
        recyclerCallBackShow = HomeTouchHelpCallBack(object :
            HomeTouchHelpCallBack.OnHelperCallBack {
            override fun onMove(fromPosition: Int, targetPosition: Int) {
                mFromPosition = fromPosition
                mTargetPosition = targetPosition
            }
            override fun onMoveEnd() {
                recyclerCallBackShow!!.itemMove(
                    mAdapterShow!!,
                    itemHomeViewArrayList,
                    mFromPosition,
                    mTargetPosition
                )
            }
            // state  ACTION_STATE_DRAG 长按拖拽事件，ACTION_STATE_SWIPE 滑动事件，ACTION_STATE_IDLE 静止状态
            @SuppressLint("ObjectAnimatorBinding")
            override fun onSelectChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int) {
                // A dragged item is dimmed to 0.3 alpha, and clearView restores it to 1.0 when the
                // gesture ends.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView?.alpha = 0.3f
                }
            }
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                viewHolder.itemView?.alpha = 1.0f
                mFromPosition = 0
                mTargetPosition = 0
            }
        })
        // editMode is switched on for the shown grid's callback.
        recyclerCallBackShow!!.editMode = true
        val draglayout: View = homefragmentBinding.homeActivityRecyclerViewShow
        // The shown grid accepts drag events through the shown adapter's drag listener.
        draglayout.setOnDragListener(mAdapterShow!!.getDragInstance())

        // 绑定adapter
        mAdapterHide = EditHomeItemAdapter(requireContext(), itemHomeViewArrayListhide, this,null)
        mAdapterHide!!.iconStatus = 1
        //隱藏的版面
        val layoutManagerhide = LinearLayoutManager(context)
        layoutManagerhide.orientation = LinearLayoutManager.HORIZONTAL
        homefragmentBinding.homeEditBottomSheet.root.findViewById<RecyclerView>(R.id.recyclerview_hide).layoutManager =
            layoutManagerhide
        homefragmentBinding.homeEditBottomSheet.root.findViewById<RecyclerView>(R.id.recyclerview_hide).adapter = mAdapterHide

        // A tap on a hidden item moves it back into the shown grid.
        homefragmentBinding.homeEditBottomSheet.root.findViewById<RecyclerView>(R.id.recyclerview_hide)
            .addOnItemTouchListener(
                HomeItemClickListener(requireContext(), homefragmentBinding.homeEditBottomSheet.root.findViewById(R.id.recyclerview_hide),
                    object : HomeItemClickListener.OnItemClickListener {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onItemClick(view: View, position: Int) {
                            sendEvent( baseActivity!!.getString(R.string.event_customhome_save), "click")
                            // The item is read and appended before removeAt, because position
                            // indexes the hidden list. Restored items always go to the end of the
                            // shown list.
                            itemHomeViewArrayList.add(itemHomeViewArrayListhide[position])
                            itemHomeViewArrayListhide.removeAt(position)
                            mAdapterShow?.notifyDataSetChanged()
                            mAdapterHide?.notifyDataSetChanged()
                            // When the last hidden item is restored, the bottom sheet is hidden.
                            if(itemHomeViewArrayListhide.size==0)homefragmentBinding.homeEditBottomSheet.root.visibility = View.GONE
                        }
                        override fun onLongItemClick(view: View, position: Int) {
                        }
                    })
            )
        val draglayouthide: View = homefragmentBinding.homeEditBottomSheet.root.findViewById(R.id.recyclerview_hide)
        draglayouthide.setOnDragListener(mAdapterHide!!.getDragInstance())
        val draglayouthidetitle: View = homefragmentBinding.homeEditBottomSheet.root.findViewById(R.id.tv_hideoption_title)
        // The sheet title also accepts drops through the hidden adapter's drag listener.
        draglayouthidetitle.setOnDragListener(mAdapterHide!!.getDragInstance())
        // Collects the shown ids in their current order and sends them with the device id and
        // guid.
        homefragmentBinding.btnSave.setOnClickListener { view ->
            val saveList: ArrayList<Int> = ArrayList()
            for (item in itemHomeViewArrayList) {
                saveList.add(item.itemId)
            }
            val saveIconSortPost = SaveIconSortPost()

            saveIconSortPost.deviceid = SharedPreferencesManager.getDeviceId(context)
            saveIconSortPost.iconSortList = saveList
            // The progress view stays up until onResult dismisses it.
            showProgressView(true)
            ApiManager.getInstance().saveIconSortList(
                ApiAction.API_TALENT_ACTION_SAVE_ICONSORT,
                saveIconSortPost,
                SharedPreferencesManager.getGuid(context),
                this
            )
            // The local copy is written as soon as the request is issued, before any server reply
            // arrives.
            LocalDataSave.saveLocalHomeIconSort(context, saveList)

        }
    }

    override fun onResume() {
        mFireBaseEvent = baseActivity!!.getString(R.string.event_customhome_main)
        super.onResume()
        setActionBarBackIcon(true)
        baseActivity!!.setTitleText(baseActivity!!.getString(R.string.custom_homepage))
        // The menu action asks for confirmation; only the confirm button calls setdefaultsort, and
        // the cancel button does nothing.
        baseActivity!!.setActionBarMenu(R.menu.menu_edithome) { item ->
            baseActivity!!.showDialog(
                baseActivity!!.getString(R.string.tip_message),
                baseActivity!!.getString(R.string.default_sort_ask),
                baseActivity!!.getString(R.string.confirm),
                { dialog, which ->
                    setdefaultsort()
                },
                baseActivity!!.getString(R.string.cancel)
            ) { dialog, which -> }
           false
        }
        // Checked on each resume; the walkthrough itself appears at most once, because of the flag
        // saved inside showManualStep.
        showManualStep()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setItemHomeViewArrayList() {
        itemHomeViewArrayList.clear()
        itemHomeViewArrayListhide.clear()
        val iconSortList = LocalDataSave.getLocalHomeIconSort(context)
        val defaultHiddenArrayData = ArrayList<Int>()
        // The full default list is used only when logged in and the AI match is not blocked;
        // otherwise the no-login list is used. setdefaultsort and checkshowListSize apply the same
        // rule.
        val homedefaultList = if(Utils.isLogin(context) && !Utilskt.shouldBlockAiMatch(requireContext())) {
            TalentBaseFragment.homedefaultList
        } else{
            TalentBaseFragment.homedefaultListwithNoLogin
        }
        var hasAiMatch = false
        for (item in iconSortList) {
            if(item==AIRECOMMEND){
                hasAiMatch = true
            }
        }
        // When the AI match is blocked, AIRECOMMEND is dropped from the saved order before the
        // lists are built.
        if (hasAiMatch && Utilskt.shouldBlockAiMatch(requireContext())) {
            iconSortList.remove(AIRECOMMEND)
        }
        defaultHiddenArrayData.addAll(homedefaultList)
        //隱藏選單的實作
        defaultHiddenArrayData.removeAll(iconSortList)

        // With no saved order, the default layout is used, and nothing is hidden.
        if (iconSortList.size >0) {
            for (item in iconSortList) {
                itemHomeViewArrayList.add(getItem(item))
            }
            if (defaultHiddenArrayData.size >0) {
                for (item in defaultHiddenArrayData) {
                    itemHomeViewArrayListhide.add(getItem(item))
                }
            }
        } else {
            setdefaultsort()
        }
        // Runs after both branches, so the save controls reflect the state that was just built.
        checkshowListSize()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setdefaultsort() {
        itemHomeViewArrayList.clear()
        itemHomeViewArrayListhide.clear()
        val defaultArrayData = ArrayList<Int>()
        val homedefaultList = if(Utils.isLogin(context) && !Utilskt.shouldBlockAiMatch(requireContext())) {
            TalentBaseFragment.homedefaultList
        } else{
            TalentBaseFragment.homedefaultListwithNoLogin
        }

        defaultArrayData.addAll(homedefaultList)
        for (anInt in defaultArrayData) {
            when (anInt) {
                NOTICE -> itemHomeViewArrayList.add(getItem(NOTICE))
                MATCH -> itemHomeViewArrayList.add(getItem(MATCH))
                VISIT -> itemHomeViewArrayList.add(getItem(VISIT))
                RECRUIT -> itemHomeViewArrayList.add(getItem(RECRUIT))
                SEARCH -> itemHomeViewArrayList.add(getItem(SEARCH))
                JOBMANAGE -> itemHomeViewArrayList.add(getItem(JOBMANAGE))
                COMPANY -> itemHomeViewArrayList.add(getItem(COMPANY))
                TRACKING -> itemHomeViewArrayList.add(getItem(TRACKING))
                MEMBER -> itemHomeViewArrayList.add(getItem(MEMBER))
                AIRECOMMEND -> itemHomeViewArrayList.add(getItem(AIRECOMMEND))
            }
        }
        mAdapterHide?.notifyDataSetChanged()
        mAdapterShow?.notifyDataSetChanged()
        // Nothing is hidden after a reset, so the bottom sheet is hidden.
        homefragmentBinding.homeEditBottomSheet.root.visibility = View.GONE
    }
    /**
     * Only logged-in users who have no stored read flag see the three-page walkthrough. It hides
     * the title and goes full screen; either skip button, or the final button, restores the title
     * bar.
     */
    private fun showManualStep() {
        val isLogin= Utils.isLogin(context)
        if (isLogin) {
            val readmanual = DataManager.getInstance(context).getData(
                DataManagerKey.EDITHOME_MANUAL_READED,
                true
            )
            if(readmanual==null){
                baseActivity!!.noTitle()
                homefragmentBinding.layoutManualEditpage1.visibility = View.VISIBLE
                baseActivity!!.setFullScreen(true, true)
                homefragmentBinding.btnSkip1.setOnClickListener { view ->
                    homefragmentBinding.layoutManualEditpage1.visibility = View.GONE
                    baseActivity!!.showTitleBar(true)
                    baseActivity!!.setFullScreen(true, false)
                }
                homefragmentBinding.btnGostep1.setOnClickListener { view ->
                    homefragmentBinding.layoutManualEditpage1.visibility = View.GONE
                    homefragmentBinding.layoutManualEditpage2.visibility = View.VISIBLE
                }
                homefragmentBinding.btnSkip2.setOnClickListener { view ->
                    homefragmentBinding.layoutManualEditpage2.visibility = View.GONE
                    baseActivity!!.showTitleBar(true)
                    baseActivity!!.setFullScreen(true, false)
                }
                homefragmentBinding.btnGostep2.setOnClickListener { view ->
                    homefragmentBinding.layoutManualEditpage2.visibility = View.GONE
                    homefragmentBinding.layoutManualEditpage3.visibility = View.VISIBLE
                }
                homefragmentBinding.btnGoedit.setOnClickListener { view ->
                    homefragmentBinding.layoutManualEditpage3.visibility = View.GONE
                    baseActivity!!.showTitleBar(true)
                    baseActivity!!.setFullScreen(true, false)
                }
                // The read flag is stored as soon as the walkthrough is shown, not when it
                // finishes, so leaving partway through still prevents it from appearing again.
                DataManager.getInstance(context).setData(DataManagerKey.EDITHOME_MANUAL_READED, "", true)
            }else{
                // Every other case hides all three walkthrough pages and leaves full screen with
                // the second argument false.
                homefragmentBinding.layoutManualEditpage1.visibility = View.GONE
                homefragmentBinding.layoutManualEditpage2.visibility = View.GONE
                homefragmentBinding.layoutManualEditpage3.visibility = View.GONE
                baseActivity!!.setFullScreen(true, false)
            }
        } else {
            homefragmentBinding.layoutManualEditpage1.visibility = View.GONE
            homefragmentBinding.layoutManualEditpage2.visibility = View.GONE
            homefragmentBinding.layoutManualEditpage3.visibility = View.GONE
            baseActivity!!.setFullScreen( true,false)
        }
    }
    /**
     * A tap on a shown item moves it to the end of the hidden list, unless its id is fixed. The
     * sheet and the buttons are shown directly here, without calling checkshowListSize.
     */
    override fun onClickHandle(position: Int) {
        if (!checkCannotMoveItem(itemHomeViewArrayList[position].itemId)) {
            val obtainitem = itemHomeViewArrayList[position]
            itemHomeViewArrayList.removeAt(position)
            itemHomeViewArrayListhide.add(obtainitem)
            mAdapterShow?.notifyDataSetChanged()
            mAdapterHide?.notifyDataSetChanged()
            homefragmentBinding.homeEditBottomSheet.root.visibility = View.VISIBLE
            homefragmentBinding.buttonContentLayout.visibility = View.VISIBLE
        }
    }
    override fun setEmptyListBottom(visibility: Boolean) {
    }
    /**
     * Shows the button area whatever the visibility argument is.
     */
    override fun setEmptyListTop(visibility: Boolean) {
        //編輯頁沒資料的換面,所以另外判斷
        homefragmentBinding.buttonContentLayout.visibility = View.VISIBLE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before bottomBehavior and initView, because both read views from
        // it.
        homefragmentBinding = DataBindingUtil.inflate(inflater, R.layout.edit_home_layout, container, false)
        bottomBehavior = BottomSheetBehavior.from(homefragmentBinding.homeEditBottomSheet.root)
        initView()
        return homefragmentBinding.root
    }

    override fun onUpdateNextPage() {
    }
    /**
     * The progress view is dismissed for any result, including null data, but only the save action
     * navigates back.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        when (data?.action) {
            ApiAction.API_TALENT_ACTION_SAVE_ICONSORT -> gotoBack()
        }
    }
}
