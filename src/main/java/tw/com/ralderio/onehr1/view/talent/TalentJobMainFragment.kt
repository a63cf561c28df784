package tw.com.ralderio.onehr1.view.talent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.http.TrackPage
import tw.com.ralderio.onehr1.utils.AnnouncementManager
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager
import tw.com.ralderio.onehr1.utils.TutorialHelper
import tw.com.ralderio.onehr1.utils.Utilskt
import tw.com.ralderio.onehr1.view.ai_recommend.AiRecommendJobMainFragment
import tw.com.ralderio.onehr1.view.match.MatchJobMainFragment
import tw.com.ralderio.onehr1.view.recruit.RecruitJobFragment
import tw.com.ralderio.onehr1.view.talent.tab.TabAdapter
import tw.com.ralderio.onehr1.view.talent.tab.TabItem
import tw.com.ralderio.onehr1.view.visit.VisitJobMainFragment
import tw.com.ralderio.onehr1.viewmodel.MainViewModel
import tw.com.ralderio.onehr1.viewmodel.TalentJobMainViewModel

@TrackPage(name = "screen_talent_job_main")
class TalentJobMainFragment : AppBaseFragment() {
    private lateinit var rvTabs: RecyclerView
    private lateinit var tabAdapter: TabAdapter

    /**
     * Scoped to the parent fragment, so the chosen tab outlives this fragment's view and is
     * restored in onViewCreated.
     */
    val viewModel : TalentJobMainViewModel by viewModels({requireParentFragment()})

    val sharedViewModel : MainViewModel by viewModels({requireActivity()})


    /**
     * Lazy so requireContext() runs only once the fragment is attached, at the first onResume. It
     * also lets images, declared further down, be set before it is read.
     */
    private val announcementManager: AnnouncementManager by lazy {
        AnnouncementManager(
            requireContext(),
            childFragmentManager,
            images,
            "talentTab",
            "202605-TABBAR改版"
        )
    }

    private var images = intArrayOf(
        R.drawable.talent_tab,
        R.drawable.talent_tab2,
    )

    private var tabs = mutableListOf<TabItem>()

    private val tabsDefault = mutableListOf(
        TabItem("主動應徵", R.id.talent_tab_recruit),
        TabItem("來訪", R.id.talent_tab_visit),
        TabItem("配對", R.id.talent_tab_match),
        TabItem("AI推薦", R.id.talent_tab_ai_recommend)
    )

    private val tabsblockAIMatch = mutableListOf(
        TabItem("主動應徵", R.id.talent_tab_recruit),
        TabItem("來訪", R.id.talent_tab_visit),
        TabItem("配對", R.id.talent_tab_match)
    )

    /**
     * Order must match the tab order: index 0 recruit, 1 visit, 2 match, 3 AI. Instances are
     * reused on every replace.
     */
    private val childFragments: List<Fragment> by lazy {
        listOf(
            RecruitJobFragment(),       // 主動應徵
            VisitJobMainFragment(),     // 來訪
            MatchJobMainFragment(),      // 配對
            AiRecommendJobMainFragment() //AI推薦
        )
    }


    private fun setupObservers() {

        sharedViewModel.recruitUnreadCount.observe(viewLifecycleOwner) { count ->
            setBadge(0, count)  // 主動應徵 tab（index 0）
        }
        // The visit badge stays hidden while recruiting permission is missing.
        sharedViewModel.visitUnreadCount.observe(viewLifecycleOwner) { count ->
            if (HROnePermissionsManager.getInstance().isCanUseRecruiting) {
                setBadge(1, count)
            }
            else {
                setBadge(1, false)
            }
        }
    }

    private fun setupTabs() {
        val context = requireContext()
        tabs = if (Utilskt.shouldBlockAiMatch(context)) tabsblockAIMatch else tabsDefault

         rvTabs.apply {
             // One column per tab keeps all tabs in a single row: 4 columns, or 3 when AI match is
             // blocked.
             layoutManager = GridLayoutManager(requireContext(), tabs.size)
             isNestedScrollingEnabled = false
             overScrollMode = View.OVER_SCROLL_NEVER
             tabAdapter = TabAdapter(tabs) { position ->
                 // 💡 給定 position == 1 是「來訪」，檢查有沒有權限
                 if (position == 1 && !HROnePermissionsManager.getInstance().isCanUseRecruiting) {
                     Utilskt.showNoPermHintDialog(childFragmentManager)
                 } else {
                     // 沒問題就切換 Fragment
                     viewModel.setCurrentTabPosition(position)
                     showChildFragment(position)
                 }
             }
             adapter = tabAdapter
         }
    }

    private fun showChildFragment(position: Int) {

        childFragmentManager.beginTransaction()
            .replace(R.id.child_fragment_container, childFragments[position])
            .commit()

    }

    private fun showNextAnnouncementIfAny(){
        val helper = TutorialHelper.TutorialUIUseCase(parentFragmentManager)
        helper.showTutorial(
              Utilskt.toList( images), null, false,null
          )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_talent_job_main, container, false)!!

    override fun onResume() {
        super.onResume()
        announcementManager.checkAndShow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvTabs = view.findViewById(R.id.rv_tabs)

        setupTabs()

         var pos = viewModel.getCurrentTabPosition()

        // as? gives null for a missing or non-String value, which leaves the saved position in
        // use.
        val recruit_match = DataManager.getInstance(context).getData(DataManagerKey.SHORTCUT_RECRUIT_MATCH) as? String

        if (recruit_match?.isNotEmpty() == true) {
            // Any non-empty value other than "RECRUIT" opens match at index 2.
            pos = if(recruit_match == "RECRUIT") 0 else 2
            viewModel.setCurrentTabPosition(pos)   // kept, so a way back from the tab's lists returns to this tab
            // Removed after reading, so the shortcut applies only once.
            DataManager.getInstance(context).removeData(DataManagerKey.SHORTCUT_RECRUIT_MATCH)
        }


        // Position 0, or visit without permission, falls back to showing tab 0 without calling
        // setSelectedTab.
        if (pos != 0 &&  !(pos == 1 && !HROnePermissionsManager.getInstance().isCanUseRecruiting)) {
          tabAdapter.setSelectedTab(pos)
          showChildFragment(pos)
        }
        else {
            showChildFragment(0)
        }



        getBaseActivity().setTitleText("人才")
        getBaseActivity().showTitleBar(true)
        getBaseActivity().setTitleInfo {
            showNextAnnouncementIfAny()
        }

        getBaseActivity().cleanMenu()
        getBaseActivity().closeActionBarBackButton()

        setupObservers()

    }

    fun setBadge(tabPosition: Int, show: Boolean) {
        // tabPosition must be below tabs.size (3 or 4). The item is replaced by a copy, then only
        // that row is redrawn.
        tabs[tabPosition] = tabs[tabPosition].copy(showBadge = show)
        tabAdapter.notifyItemChanged(tabPosition)
    }
}
