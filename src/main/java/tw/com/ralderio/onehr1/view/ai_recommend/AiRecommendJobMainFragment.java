/*
 * Hosts the AI-matched lists as tabs over a ViewPager2 whose pages come from
 * AiRecommendJobsFragmentAdapter; a feature switch decides whether a start-work tab is included.
 * Every page change writes the selected index to an activity-scoped AiMatchJobViewModel, and
 * onViewCreated reads it back, so the tab survives navigation. Each resume clears the saved resume
 * filter. If a child list set "isReFreshJobList" before opening an edit page, the visible page is
 * refreshed and the flag removed.
 */
package tw.com.ralderio.onehr1.view.ai_recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.lorderel.CustomLib.framework.DataManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.FunSwitchDataHolder;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.viewmodel.AiMatchJobViewModel;

@TrackPage(name = "screen_ai_matched_jobs_list")
public class AiRecommendJobMainFragment extends AppBaseFragment {

    private View rootView;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private AiMatchJobViewModel viewModel;

    private TabLayoutMediator tabLayoutMediator;
    private AiRecommendJobsFragmentAdapter adapter;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept and returned again when the view is recreated, so later passes
        // reuse the same tab layout and pager. For this reason setupViewPager detaches or
        // unregisters whatever an earlier pass attached.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_mach_job, container, false);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 移除搜索條件
        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
        // 重新刷新列表
        if (DataManager.getInstance(getContext()).getData("isReFreshJobList") != null) {
            // Only the page currently on screen is refreshed; other pages keep their cached lists.
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = adapter.getFragment(currentItem);
            if (fragment instanceof AiRecommendJobFragment) {
                ((AiRecommendJobFragment) fragment).onRefresh();
            }
            // Removing the flag makes the refresh happen once per return from editing.
            DataManager.getInstance(getContext()).removeData("isReFreshJobList");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = rootView.findViewById(R.id.matchJobsActivity_tabLayout);
        viewPager = rootView.findViewById(R.id.matchJobsActivity_viewPager);
        // Swiping is turned off, so pages change only through the tabs. The offscreen limit below
        // keeps up to three pages on each side alive.
        viewPager.setUserInputEnabled(false);
        // 頁面持久化
        viewPager.setOffscreenPageLimit(3);
        viewModel = new ViewModelProvider(requireActivity()).get(AiMatchJobViewModel.class);
        // Saving the pager's own state is off. Instead the current tab is taken from the view
        // model and applied without animation just below.
        viewPager.setSaveEnabled(false);
        setupViewPager();
        viewPager.setCurrentItem(viewModel.getCurrentTabPosition(), false);

    }

    private void setupViewPager() {
        // Any adapter from an earlier view is removed from the pager before a new one is made.
        viewPager.setAdapter(null);
        adapter = null;

        // The new adapter uses the child fragment manager and the view's lifecycle. The start-work
        // switch is applied before the adapter is set on the pager, so the tab count is already
        // final.
        adapter = new AiRecommendJobsFragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        // 设置是否显示“立即上工”Tab
        adapter.updateStartWorkTab(FunSwitchDataHolder.INSTANCE.isShowStartWork(getContext()));
        viewPager.setAdapter(adapter);

        // 使用TabLayoutMediator关联TabLayout和ViewPager2
        if(tabLayoutMediator!=null){
            // A mediator from an earlier pass is still bound to the reused tab layout, so it is
            // detached before a new one is attached.
            tabLayoutMediator.detach();
        }
        // Labels are chosen by tab id; an id not listed here leaves its tab without text.
        tabLayoutMediator  = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            String tabId = adapter.getTabId(position);
            switch (tabId) {
                case "startwork":
                    tab.setText("立即上工");
                    break;
                case "fulltime":
                    tab.setText(getString(R.string.text_full_time));
                    break;
                case "parttime":
                    tab.setText(getString(R.string.text_part_time));
                    break;
                case "centerhigh":
                    tab.setText(getString(R.string.text_center_high));
                    break;
                case "studywork":
                    tab.setText(getString(R.string.text_study_work));
                    break;
            }
        });
        tabLayoutMediator.attach();

        if(this.pageChangeCallback!=null){
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        // Every page change, whether from a tab or from setCurrentItem, saves its index for the
        // next onViewCreated.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.setCurrentTabPosition(position);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // The previous listener is removed so that one tap is not handled twice on the reused tab
        // layout.
        if (this.tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        // A tab tap also moves the pager with setCurrentItem's default smooth scroll.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }
}
