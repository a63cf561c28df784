/*
 * Hosts a five-tab ViewPager2 of list fragments supplied by VisitJobsFragmentAdapter, with tab
 * titles set through TabLayoutMediator. Swiping is disabled, so tab taps drive paging, and the
 * selected tab is kept in an activity-scoped VisitJobMainViewModel so it comes back after the view
 * is recreated. Page changes record a source marker and send an analytics event for the first four
 * tabs. On resume, flags left in DataManager by the child list fragment either update the clicked
 * row or reload the current tab.
 */
package tw.com.ralderio.onehr1.view.visit;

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
import com.lorderel.api.data.TalentData.VisitEmpInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.viewmodel.MainViewModel;
import tw.com.ralderio.onehr1.viewmodel.VisitJobMainViewModel;

@TrackPage(name = "screen_viewed_jobs_list")
public class VisitJobMainFragment extends AppBaseFragment {

    private VisitJobsFragmentAdapter adapter;
    private TabLayout tabLayout;
    private View view;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private ViewPager2 viewPager;
    /**
     * Set by VisitJobFragment.onClickHandle and cleared in onResume once the row update has been
     * attempted.
     */
    public static boolean isVisit = false;
    private MainViewModel sharedViewModel;
    private TabLayoutMediator tabLayoutMediator;
    private VisitJobMainViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated once per fragment instance and returned again on later onCreateView
        // calls.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_visit_jobs, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize viewModel
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // The return value is not used here; the call is made for its effect on the shared view
        // model.
        sharedViewModel.getQuantity(SharedPreferencesManager.getGuid(getContext()));

        tabLayout = (TabLayout) view.findViewById(R.id.visitJobsActivity_tabLayout);
        viewPager = (ViewPager2) view.findViewById(R.id.visitJobsActivity_viewPager);
        viewPager.setUserInputEnabled(false);
        // With five pages, a limit of 4 keeps every page within range of any selected tab.
        viewPager.setOffscreenPageLimit(4);

        viewModel = new ViewModelProvider(requireActivity()).get(VisitJobMainViewModel.class);
        // The tab is instead restored from viewModel just below, without a smooth scroll.
        viewPager.setSaveEnabled(false); // Disable ViewPager state saving if we're managing it manually

        setupViewPager();
        viewPager.setCurrentItem(viewModel.getCurrentTabPosition(), false);
    }


    private void setupViewPager() {
        // The old adapter is detached before a new one is bound to the current view lifecycle.
        viewPager.setAdapter(null);
        adapter = null;
        adapter = new VisitJobsFragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        viewPager.setAdapter(adapter);

        // Earlier mediator, callback and listener instances are removed before new ones are added,
        // so repeated setup does not register duplicates.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }

        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(getString(R.string.text_full_time));
                    break;
                case 1:
                    tab.setText(getString(R.string.text_part_time));
                    break;
                case 2:
                    tab.setText(getString(R.string.text_study_work));
                    break;
                case 3:
                    tab.setText(getString(R.string.text_center_high));
                    break;
                // The fifth tab uses a fixed title and has no analytics case below.
                case 4:
                    tab.setText("立即上工");
                    break;
            }
        });
        tabLayoutMediator.attach();

        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every position is saved, but only tabs 0 to 3 set FROM_FRAGMENT to 3 and get an
                // event; for position 4 the event string stays empty and nothing is sent.
                viewModel.setCurrentTabPosition(position);
                String event = "";
                switch (position) {
                    case 0:
                        DataManager.getInstance(getContext()).setData(DataManagerKey.FROM_FRAGMENT, 3);
                        event = getActivity().getString(R.string.event_visit_job_normal);
                        break;
                    case 1:
                        DataManager.getInstance(getContext()).setData(DataManagerKey.FROM_FRAGMENT, 3);
                        event = getActivity().getString(R.string.event_visit_job_parttime);
                        break;
                    case 2:
                        DataManager.getInstance(getContext()).setData(DataManagerKey.FROM_FRAGMENT, 3);
                        event = getActivity().getString(R.string.event_visit_job_working);
                        break;
                    case 3:
                        DataManager.getInstance(getContext()).setData(DataManagerKey.FROM_FRAGMENT, 3);
                        event = getActivity().getString(R.string.event_visit_job_supervisor);
                        break;
                }
                if (!event.isEmpty()) {
                    sendEvent(event);
                }
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }

        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps are the way to change pages, since user swiping on the pager is
                // disabled.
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
    public void onResume() {
        // Assigned before super.onResume() so it is already set when the base class's onResume
        // runs.
        mFireBaseEvent = getActivity().getString(R.string.event_visit_main);
        super.onResume();
        try {
            if (isVisit && DataManager.getInstance(getContext()).getData("changevisitempinfo") != null) {
                VisitEmpInfo temp = (VisitEmpInfo) DataManager.getInstance(getContext()).getData("changevisitempinfo");
                int position = viewPager.getCurrentItem();
                // Only the current page is updated, and only when the adapter returns a
                // VisitJobFragment for it.
                Fragment fragment = adapter.getFragment(position);
                if (fragment instanceof VisitJobFragment) {
                    VisitJobFragment visitJobFragment = (VisitJobFragment) fragment;
                    visitJobFragment.RefreshData(temp);
                }
                isVisit = false;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        // Removed on every resume of this screen.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);

        // Set by the child's edit listener. The current tab reloads once, then the flag is removed
        // so later resumes do not reload again.
        if (DataManager.getInstance(getContext()).getData("isReFreshJobList") != null) {
            int position = viewPager.getCurrentItem();
            Fragment fragment = adapter.getFragment(position);
            if (fragment instanceof VisitJobFragment) {
                VisitJobFragment visitJobFragment = (VisitJobFragment) fragment;
                visitJobFragment.requestGetVisitEmpApi();
            }
            DataManager.getInstance(getContext()).removeData("isReFreshJobList");
        }

    }


}
