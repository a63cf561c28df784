/*
 * Hosts a pager of match-list pages from MatchJobsFragmentAdapter under a TabLayout labelled for
 * positions 0 through 4, with swiping off so only tab taps change pages. The selected tab index is
 * stored in an activity-scoped MatchJobViewModel on every page change and restored when the view
 * is created, and each change also sends an analytics event. onResume clears the resume filter
 * and, if a MatchJobFragment set "isReFreshJobList" before opening its edit flow, refreshes the
 * visible page and removes the flag. Because rootView is reused across view recreation,
 * setupViewPager detaches and unregisters whatever earlier setup attached before wiring new ones.
 */
package tw.com.ralderio.onehr1.view.match;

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
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.viewmodel.MatchJobViewModel;

/**
 * 媒合職缺的主要 fragment，透過 ViewPager2、TabLayoutMediator 與 ViewModel 保存目前選取的分頁
 */
@TrackPage(name = "screen_matched_jobs_list")
public class MatchJobMainFragment extends AppBaseFragment {

  private MatchJobsFragmentAdapter adapter;
  private TabLayout tabLayout;
  private ViewPager2 viewPager;

  // ViewPager 的頁面切換監聽
  private ViewPager2.OnPageChangeCallback pageChangeCallback;
  private TabLayout.OnTabSelectedListener tabSelectedListener;
  private TabLayoutMediator tabLayoutMediator;



  private View rootView;
  private MatchJobViewModel viewModel;


  /**==========初始化動作======================*/

  private void setupViewPager() {

    // 避免記住舊的狀態，進行 Pager 資料銷毀
    viewPager.setAdapter(null);
    adapter = null;


    // 建立新的 adapter 實例
    adapter = new MatchJobsFragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());


    // ViewPager2 會動態地創建和管理它的子Fragment，並確保它們在滑動時能夠高效地替換。
    viewPager.setAdapter(adapter);


    // 移除舊的 mediator
    if (tabLayoutMediator!=null){
      // The same TabLayout and ViewPager2 can be set up again when rootView is reused, so the old
      // mediator is detached before attaching a new one.
      tabLayoutMediator.detach();
    }


    tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
      @Override
      public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Positions outside 0 to 4 keep an empty label.
        switch (position) {
          case 0: {
            tab.setText(getString(R.string.text_full_time));
            break;
          }
          case 1: {
            tab.setText(getString(R.string.text_part_time));
            break;
          }
          case 2: {
            tab.setText(getString(R.string.text_study_work));
            break;
          }
          case 3: {
            tab.setText(getString(R.string.text_center_high));
            break;
          }
          case 4: {
            tab.setText("立即上工");
            break;
          }
        }

      }
    });

    tabLayoutMediator.attach();


    // 移除之前的監聽器，否則會重複監聽
    if (pageChangeCallback!=null){
      viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
    pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
          @Override
          public void onPageSelected(int position) {
            // Records the position that onViewCreated restores; this also fires for the initial
            // setCurrentItem.
            viewModel.setCurrentTabPosition(position);

            String strEvent = "";
            switch (position) {
              case 0:
                strEvent = getActivity().getString(R.string.event_match_job_normal);
                break;
              case 1:
                strEvent = getActivity().getString(R.string.event_match_job_parttime);
                break;
              case 2:
                strEvent = getActivity().getString(R.string.event_match_job_working);
                break;
              case 3:
                strEvent = getActivity().getString(R.string.event_match_job_supervisor);
                break;
              case 4:
                strEvent = getActivity().getString(R.string.event_match_job_startWork);
                break;
            }
            // The string stays empty for positions outside 0 to 4, and then no event is sent.
            if (!strEvent.isEmpty()) {
              sendEvent(strEvent);
            }
          }
        };
    viewPager.registerOnPageChangeCallback(pageChangeCallback);


    // 当选择 Tab 的时候更新 ViewPager的顯示页面
    if (tabSelectedListener != null) {
      tabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }
    // Tab taps drive the pager directly, because user swiping is disabled in onViewCreated.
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


  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
      Bundle bundle) {

    super.onCreateView(layoutInflater, container, bundle);
    // The view is inflated only once and then reused, so its child views and the listeners on them
    // outlive a view recreation.
    if (rootView==null){
      rootView = layoutInflater.inflate(R.layout.activity_mach_job, container, false);
    }

    return rootView;
  }



  @Override
  public void onResume() {
    mFireBaseEvent = getActivity().getString(R.string.event_match_main);
    super.onResume();

    // 移除履歷篩選條件
    DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);

    // 檢查是否有刷新標誌
    Object isReFreshJobList = DataManager.getInstance(getContext()).getData("isReFreshJobList");
    // Any non-null value triggers a refresh. The flag is set by the swipe edit listener in
    // MatchJobFragment.
    if (isReFreshJobList != null) {
      // 取得當前 ViewPager 的 fragment
      int currentPos = viewPager.getCurrentItem();
      Fragment fragment = adapter.getFragment(currentPos);

      // The refresh runs only when the adapter returns a MatchJobFragment for the current
      // position.
      if (fragment instanceof MatchJobFragment) {
        // 調用 onRefresh 進行刷新。
        ((MatchJobFragment) fragment).onRefresh();
      }

      // 重置標誌
      DataManager.getInstance(getContext()).removeData("isReFreshJobList");
    }


  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    tabLayout = rootView.findViewById(R.id.matchJobsActivity_tabLayout);
    viewPager = rootView.findViewById(R.id.matchJobsActivity_viewPager);

    // 禁用滑動，改由 Tab 手動切換
    viewPager.setUserInputEnabled(false);

    // 保存四個 page view
    viewPager.setOffscreenPageLimit(4);

    // 共享ViewModel
    viewModel = new ViewModelProvider(requireActivity()).get(MatchJobViewModel.class);
    // Turns off ViewPager2's own state saving; the tab position is restored from viewModel
    // instead.
    viewPager.setSaveEnabled(false);

    // Must follow the viewModel assignment, because the page-change callback writes to it as soon
    // as it fires.
    setupViewPager();


    // 回到上次選取的分頁
    viewPager.setCurrentItem(viewModel.getCurrentTabPosition(),false);


  }
}
