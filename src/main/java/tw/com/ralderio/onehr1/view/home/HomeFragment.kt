/*
 * Builds the home screen from local state first and then refines it from server answers. onResume
 * shows the member block, fills itemHomeViewArrayList through getItem and sends the home requests.
 * onResult then redraws the bulletin, the member block, the VIP dates or the grid as each
 * successful answer arrives, often rebuilding the same shared list that HomeItemAdapter displays.
 * Taps go through onHomeItemClick, which checks login before permission and then navigates. Closed
 * bulletins are kept in DataManager as a comma-separated id string, which showBulletin reads and
 * closeBulletin writes.
 */
package tw.com.ralderio.onehr1.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.AccountInfoOutput
import com.lorderel.api.data.TalentData.AnnouncementOutput
import com.lorderel.api.data.TalentData.NewsData
import com.lorderel.api.data.TalentPost.IconSortListOutput
import com.lorderel.api.data.TalentPost.VipStatusOutput
import com.lorderel.function.connect.ResultHttpData
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.TalentBaseFragment
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.FragmentHomeBinding
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager
import tw.com.ralderio.onehr1.utils.LocalDataSave
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.utils.Utilskt
import tw.com.ralderio.onehr1.utils.VipPermissions
import tw.com.ralderio.onehr1.view.member.MemberBulletinDetailFragment

/**
 * The home grid: member and VIP information, the latest system bulletin (the event post) and the
 * items of TalentBaseFragment (NOTICE … EDITHOME) in the order the user saved (IconSortList), each
 * opening its part's screen. Items that need a login prompt for it; items the company permissions
 * or the VIP status rule out are dimmed and explain why.
 */
class HomeFragment : TalentBaseFragment() {
    private lateinit var homeBinding: FragmentHomeBinding
    /**
     * The one list the adapter holds; it is cleared and refilled in place, never replaced, so
     * mAdapter always sees the current items.
     */
    private val itemHomeViewArrayList = ArrayList<ItemHomeView>()
    private var mAdapter: HomeItemAdapter? = null
    /**
     * The bulletin shown in the event post, or null; both event-post click handlers do nothing
     * while it is null.
     */
    private var bulletin: NewsData? = null
    /**
     * Belongs to this fragment instance, so a logged-out user is sent to the landing page on the
     * first onResume only, not on each return.
     */
    private var landingChecked = false

    private fun getItem(id: Int): ItemHomeView {
        // Login is read once per item; SEARCH, MEMBER and the fallback pass true whatever it is,
        // and every other item passes false when logged out.
        val isLogin = Utils.isLogin(context)
        return when (id) {
            NOTICE -> ItemHomeView(NOTICE, R.string.home_text_notify, R.drawable.notify_enable, isLogin)
            MATCH -> ItemHomeView(MATCH, R.string.home_text_match, R.drawable.match_enable, isLogin)
            VISIT -> ItemHomeView(VISIT, R.string.home_text_visit, R.drawable.visit_enable,
                isLogin && HROnePermissionsManager.getInstance().isCanUseRecruiting)
            // RECRUIT passes true only when logged in and checkMenuShowPerm(RECRUIT, 1) answers 0.
            RECRUIT -> ItemHomeView(RECRUIT, R.string.home_text_recruit, R.drawable.recruit_enable,
                isLogin && checkMenuShowPerm(RECRUIT, 1) == 0)
            SEARCH -> ItemHomeView(SEARCH, R.string.home_text_search, R.drawable.search_enable, true)
            JOBMANAGE -> ItemHomeView(JOBMANAGE, R.string.home_text_job_manage, R.drawable.manage_enable, isLogin)
            COMPANY -> ItemHomeView(COMPANY, R.string.login_join_text_view_1, R.drawable.company_enable, isLogin)
            TRACKING -> ItemHomeView(TRACKING, R.string.home_text_tracking, R.drawable.tracking_enable,
                isLogin && VipPermissions.TrackPerm(VipPermissions.getVipStatus(context), false))
            MEMBER -> ItemHomeView(MEMBER, R.string.home_text_member_info, R.drawable.member_enable, true)
            AIRECOMMEND -> ItemHomeView(AIRECOMMEND, R.string.ai_recommend, R.drawable.aimatch_enable, isLogin)
            else -> ItemHomeView(EDITHOME, R.string.custom_homepage, R.drawable.edithome_enable, true)
        }
    }

    /**
     * The saved order (LocalDataSave, filled from IconSortList) or the default one for the login
     * state; AI recommend is left out while it is blocked. Edit home always comes last.
     */
    private fun setItemHomeViewArrayList() {
        itemHomeViewArrayList.clear()
        // Read once so that the choice of default order and the skip in the loop below agree.
        val blockAi = Utilskt.shouldBlockAiMatch(requireContext())
        val iconSortList = LocalDataSave.getLocalHomeIconSort(context)
        // A saved order wins even when AI recommend is blocked; for example a saved [NOTICE,
        // AIRECOMMEND] with AI blocked yields NOTICE and then edit home.
        val order: List<Int> = if (iconSortList.isNotEmpty()) {
            iconSortList
        } else if (Utils.isLogin(context) && !blockAi) {
            TalentBaseFragment.homedefaultList.toList()
        } else {
            TalentBaseFragment.homedefaultListwithNoLogin.toList()
        }
        for (item in order) {
            if (item == AIRECOMMEND && blockAi) continue
            // Ids outside NOTICE..AIRECOMMEND are dropped, so an unknown id in the saved order
            // never reaches getItem's fallback branch.
            if (item in NOTICE..AIRECOMMEND) itemHomeViewArrayList.add(getItem(item))
        }
        itemHomeViewArrayList.add(getItem(EDITHOME))
        for (item in itemHomeViewArrayList) {
            item.visible = View.VISIBLE
        }
        // mAdapter is null only before initView has run; after that every rebuild is pushed to the
        // grid as a full refresh.
        mAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        mAdapter = HomeItemAdapter(requireContext(), itemHomeViewArrayList)
        homeBinding.homeActivityRecyclerView.layoutManager = CustomGridLayoutManager(context, 3, false)
        homeBinding.homeActivityRecyclerView.adapter = mAdapter
        homeBinding.homeActivityRecyclerView.addOnItemTouchListener(
            HomeItemClickListener(requireContext(), homeBinding.homeActivityRecyclerView,
                object : HomeItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Positions outside the current list are ignored, since the list may have
                        // been rebuilt and shortened after the tap was recognised.
                        if (position >= 0 && position < itemHomeViewArrayList.size) {
                            onHomeItemClick(itemHomeViewArrayList[position])
                        }
                    }

                    override fun onLongItemClick(view: View, position: Int) {
                    }
                })
        )
        homeBinding.loginActivityLoginTextView.setOnClickListener {
            gotoNextPage(R.id.loginFragment)
        }
        homeBinding.cancelEventpost.setOnClickListener {
            // A closed bulletin is not shown on the home screen again.
            bulletin?.let { closeBulletin(it.getaNo()) }
            // The post is hidden at once even when bulletin is null.
            homeBinding.layoutEventpost.visibility = View.GONE
        }
        homeBinding.tvEventpost.setOnClickListener {
            bulletin?.let {
                gotoNextPage(R.id.memberBulletinDetailFragment,
                    bundleOf(MemberBulletinDetailFragment.BUNDLE_BULLETIN_DETAILID to it.getaNo()))
            }
        }
        homeBinding.homeAppVersion.text = Utils.getAppVersionName(context, 3)
    }

    private fun onHomeItemClick(item: ItemHomeView) {
        // Only SEARCH, MEMBER and EDITHOME open without a login. The login check comes first
        // because getItem gives every other item false when logged out, so a logged-out tap on
        // NOTICE shows the login prompt, not the no-permission dialog.
        val needLogin = item.itemId != SEARCH && item.itemId != MEMBER && item.itemId != EDITHOME
        if (needLogin && !Utils.isLogin(context)) {
            Utilskt.showNeedLogin(baseActivity, childFragmentManager)
            return
        }
        if (!item.canClick) {
            Utilskt.showNoPermHintDialog(childFragmentManager)
            return
        }
        when (item.itemId) {
            NOTICE -> gotoNextPage(R.id.noticeMainFragment)
            MATCH -> {
                // MATCH and RECRUIT open the same job screen and differ only in the shortcut
                // marker left in DataManager; VISIT and AIRECOMMEND open it without setting one,
                // so an earlier marker is not cleared here.
                DataManager.getInstance(context).setData(DataManagerKey.SHORTCUT_RECRUIT_MATCH, "MATCH")
                gotoNextPage(R.id.talentJobMainFragment)
            }
            RECRUIT -> {
                DataManager.getInstance(context).setData(DataManagerKey.SHORTCUT_RECRUIT_MATCH, "RECRUIT")
                gotoNextPage(R.id.talentJobMainFragment)
            }
            VISIT, AIRECOMMEND -> gotoNextPage(R.id.talentJobMainFragment)
            SEARCH -> gotoNextPage(R.id.searchFragment)
            JOBMANAGE -> gotoNextPage(R.id.jobmanageFragment)
            COMPANY -> {
                DataManager.getInstance(context).removeData(DataManagerKey.COMPANY_LOADDATA)
                gotoNextPage(R.id.companyHomeFragment)
            }
            TRACKING -> gotoNextPage(R.id.folderFragment)
            MEMBER -> gotoNextPage(R.id.memberFragment)
            EDITHOME -> gotoNextPage(R.id.editHomeFragment)
        }
    }

    /**
     * Parses the saved string and skips pieces that are not integers after trimming: "12, 7,x"
     * gives [12, 7]; a missing or non-String value gives an empty list.
     */
    private fun closedBulletinIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        val saved = DataManager.getInstance(context).getData(DataManagerKey.HOME_SYSTEM_BULLETIN_IDS, true) as? String
        saved?.split(",")?.forEach { it.trim().toIntOrNull()?.let { id -> ids.add(id) } }
        return ids
    }

    private fun closeBulletin(aNo: Int) {
        val ids = closedBulletinIds()
        // Duplicates are not added: with "12,7" saved, closing 7 writes "12,7" again and closing 9
        // writes "12,7,9".
        if (!ids.contains(aNo)) ids.add(aNo)
        DataManager.getInstance(context).setData(DataManagerKey.HOME_SYSTEM_BULLETIN_IDS, ids.joinToString(","), true)
    }

    private fun showBulletin(announcementOutput: AnnouncementOutput) {
        val closed = closedBulletinIds()
        // Takes the first item not yet closed, in the server's order: with aNo 12 and 15 and 12
        // closed, 15 is shown; if all are closed, the post and its two children are hidden.
        bulletin = announcementOutput.newsDatas.firstOrNull { !closed.contains(it.getaNo()) }
        if (bulletin != null) {
            homeBinding.tvEventpost.text = bulletin!!.title
            homeBinding.layoutEventpost.visibility = View.VISIBLE
            homeBinding.tvEventpost.visibility = View.VISIBLE
            homeBinding.cancelEventpost.visibility = View.VISIBLE
        } else {
            homeBinding.layoutEventpost.visibility = View.GONE
            homeBinding.tvEventpost.visibility = View.GONE
            homeBinding.cancelEventpost.visibility = View.GONE
        }
    }

    private fun showMemberInfo() {
        // When logged out, the login prompt bar replaces the member block, and the name, status
        // and contact texts are left unfilled.
        if (!Utils.isLogin(context)) {
            homeBinding.llhomeMemberinfo.visibility = View.GONE
            homeBinding.layoutNologinActionbar.visibility = View.VISIBLE
            homeBinding.loginActivityLoginTextView.visibility = View.VISIBLE
            return
        }
        homeBinding.llhomeMemberinfo.visibility = View.VISIBLE
        homeBinding.layoutNologinActionbar.visibility = View.GONE
        homeBinding.loginActivityLoginTextView.visibility = View.GONE
        homeBinding.tvHomeName.text = SharedPreferencesManager.getAccountOrgan(context)
        homeBinding.tvHomeMemberstatusTextView.text = SharedPreferencesManager.getVIPStatusInfo(context)
        homeBinding.tvHomeVIPsettingTextView.text = SharedPreferencesManager.getContactPersonName(context)
    }

    private fun showVipStatus(vipStatusOutput: VipStatusOutput) {
        homeBinding.tvHomePublishDateTextView.text = vipStatusOutput.publishedDate ?: ""
        homeBinding.tvHomeRetentionDateTextView.text = vipStatusOutput.retentionDate ?: ""
        homeBinding.tvNextVIPdate.text = vipStatusOutput.nextVipDate ?: ""
        // The publish and renew rows hide on a null or empty date; the retention row has no such
        // switch and stays as the layout sets it.
        homeBinding.layoutPublishDate.visibility = if (vipStatusOutput.publishedDate.isNullOrEmpty()) View.GONE else View.VISIBLE
        homeBinding.layoutRenewday.visibility = if (vipStatusOutput.nextVipDate.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun requestHomeData() {
        // The announcement is requested even when logged out; the four user requests need the
        // saved guid and are sent only when logged in. Their answers come back through onResult.
        ApiManager.getInstance().getAnnouncement(ApiAction.API_TALENT_ACTION_ANNOUNCEMENT, 0, this)
        if (Utils.isLogin(context)) {
            val guid = SharedPreferencesManager.getGuid(context)
            ApiManager.getInstance().getAccountInfo(ApiAction.API_TALENT_ACTION_GET_ACCOUNT_INFO, guid, this)
            ApiManager.getInstance().getVipStatusOutput(ApiAction.API_TALENT_ACTION_GET_VIP_STATUS, guid, this)
            ApiManager.getInstance().getUserAuthorityData(ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY, guid, this)
            ApiManager.getInstance().getIconSortList(ApiAction.API_TALENT_ACTION_GET_ICONSORTLIST, SharedPreferencesManager.getDeviceId(context), guid, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super.onCreateView is still called, but its view is dropped in favour of the inflated
        // binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        homeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        initView()
        return homeBinding.root
    }

    override fun onResume() {
        mFireBaseEvent = getString(R.string.event_home_main)
        super.onResume()
        // Back on this screen asks before leaving the app (HomeActivity.onKeyDown).
        setIsHome(true)
        BaseActivity.pageFragment = this
        baseActivity.setTitleText(getString(R.string.app_name))
        baseActivity.showTitleBar(true)
        baseActivity.cleanMenu()
        baseActivity.closeActionBarBackButton()
        showMemberInfo()
        // The grid is first built from saved data so it shows at once; the answers to
        // requestHomeData may rebuild it.
        setItemHomeViewArrayList()
        requestHomeData()
        // A logged-out start shows the landing page over the grid once; its 找人才 button comes back here.
        if (!landingChecked) {
            landingChecked = true
            if (!Utils.isLogin(context)) gotoNextPage(R.id.noLoginFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with setIsHome(true) in onResume, so the back-key prompt applies only while this
        // screen is resumed.
        setIsHome(false)
    }

    override fun onResult(data: ResultHttpData) {
        super.onResult(data)
        // A failed answer of any action is ignored, so the screen keeps what it last showed.
        if (data.rtnCode != ApiResultCode.IsSuccess) return
        when (data.action) {
            ApiAction.API_TALENT_ACTION_ANNOUNCEMENT -> (data.rtnData as? AnnouncementOutput)?.let { showBulletin(it) }
            ApiAction.API_TALENT_ACTION_GET_ACCOUNT_INFO -> (data.rtnData as? AccountInfoOutput)?.let {
                // Read before saveAccountInfoData runs, so the stored number compared is the one
                // from before this answer.
                val newAccount = it.organUserNo != SharedPreferencesManager.getOrganUserNo(context)
                saveAccountInfoData(it)
                if (newAccount) updateVoicePhoneToken()   // the login set the call library up before the account's number was known
                showMemberInfo()
                setItemHomeViewArrayList()
            }
            ApiAction.API_TALENT_ACTION_GET_VIP_STATUS -> (data.rtnData as? VipStatusOutput)?.let {
                SharedPreferencesManager.saveMemberVipStatus(context, it) // the member page reads it back
                showVipStatus(it)
            }
            // The authority answer is not read here; the grid is rebuilt so that getItem runs its
            // permission checks again.
            ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY -> setItemHomeViewArrayList()
            ApiAction.API_TALENT_ACTION_GET_ICONSORTLIST -> (data.rtnData as? IconSortListOutput)?.let {
                // The server's order replaces the local one, which EditHomeFragment also saves.
                if (it.iconsortlist.isNotEmpty()) {
                    // Saving and rebuilding happen only for a non-empty list, so an empty answer
                    // keeps the local or default order.
                    LocalDataSave.saveLocalHomeIconSort(context, it.iconsortlist)
                    setItemHomeViewArrayList()
                }
            }
        }
    }
}
