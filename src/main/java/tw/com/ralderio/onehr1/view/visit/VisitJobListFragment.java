/*
 * Hosts a five-tab job list for the visit section, with a TabLayout and a ViewPager2 that cannot
 * be swiped kept in step both ways. Choosing a tab moves the pager and refreshes that page's
 * VisitJobFragment, and a page change selects the matching tab. The inflated view is cached, so
 * this setup runs once per fragment instance. Each resume sets the action bar, wires a help menu
 * item to a tutorial, and reads flags left in the shared DataManager to refresh the page being
 * shown.
 */
package tw.com.ralderio.onehr1.view.visit;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.VisitEmpInfo;
import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.TutorialHelper;
import tw.com.ralderio.onehr1.utils.Utilskt;

public class VisitJobListFragment extends AppBaseFragment {
    private View view;
    private VisitJobsFragmentAdapter adapter;
    private ViewPager2 viewPager;
    /**
     * Static flag that onResume reads and clears once it has pushed "changevisitempinfo" into the
     * current page.
     */
    public static boolean isVisit = false;
    public static boolean hasDialog = false;
    /**
     * Tutorial images, passed to the tutorial helper in this order.
     */
    private int[] images = new int[]{
            R.drawable.announ_visit_dot, R.drawable.announ_visit

    };
    private int currentIndex = 0;
    private void showNextAnnouncementIfAny(){
        // With an empty array no tutorial is shown.
        if (images.length > 0) {
            new TutorialHelper.TutorialUIUseCase(getParentFragmentManager()).showTutorial(Utilskt.INSTANCE.toList(images),
                    null, false, null);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On re-creation the cached view is returned as is, so tabs and listeners are not added a
        // second time.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_visit_jobs, container, false);

            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.visitJobsActivity_tabLayout);

            tabLayout.addTab(tabLayout.newTab().setText(R.string.text_full_time));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.text_part_time));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.text_study_work));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.text_center_high));
            tabLayout.addTab(tabLayout.newTab().setText("立即上工"));

            // Spread the five tabs evenly across the screen width
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    // The divisor matches the five tabs added above; on a 1080-pixel-wide screen
                    // each tab gets 216 pixels.
                    int tabWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 5;

                    // The TabLayout's first child is the strip that holds one view per tab.
                    ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);

                    for (int i = 0; i < slidingTabStrip.getChildCount(); ++i) {
                        View tabView = slidingTabStrip.getChildAt(i);

                        ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
                        layoutParams.width = tabWidth;
                        tabView.setLayoutParams(layoutParams);
                    }
                }
            });

            adapter = new VisitJobsFragmentAdapter(getChildFragmentManager(), getLifecycle());
            viewPager = (ViewPager2) view.findViewById(R.id.visitJobsActivity_viewPager);
            // The current page plus four offscreen pages keeps all five pages created.
            viewPager.setOffscreenPageLimit(4);
            // Swiping is off, so pages change only through tab selection.
            viewPager.setUserInputEnabled(false);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                // Starting at -1 lets the first settled page send its event.
                private int lastEventPosition = -1;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Zero pixel offset means the pager rests exactly on a page, so events fire
                    // only once it settles.
                    if (positionOffsetPixels == 0){
                        String visit_trans_page = "";
                        // Position 4 has no case, so the string stays empty and no event is sent,
                        // but lastEventPosition is still updated.
                        switch (position){
                            case 0:
                                DataManager.getInstance(getContext()).setData(DataManagerKey.FROM_FRAGMENT,3);
                                visit_trans_page = getActivity().getString(R.string.event_visit_job_normal);
                                break;
                            case 1:
                                DataManager.getInstance(getContext()).setData(DataManagerKey.FROM_FRAGMENT,3);
                                visit_trans_page = getActivity().getString(R.string.event_visit_job_parttime);
                                break;
                            case 2:
                                DataManager.getInstance(getContext()).setData(DataManagerKey.FROM_FRAGMENT,3);
                                visit_trans_page = getActivity().getString(R.string.event_visit_job_working);
                                break;
                            case 3:
                                DataManager.getInstance(getContext()).setData(DataManagerKey.FROM_FRAGMENT,3);
                                visit_trans_page = getActivity().getString(R.string.event_visit_job_supervisor);
                                break;
                        }
                        // Settling on page 1 twice in a row sends the part-time event only the
                        // first time, because lastEventPosition is already 1.
                        if (!visit_trans_page.isEmpty() && position != lastEventPosition){
                            sendEvent(visit_trans_page);
                        }
                        lastEventPosition = position;
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Page-to-tab sync, the reverse of the tab listener below.
                    tabLayout.selectTab(tabLayout.getTabAt(position));

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            viewPager.setAdapter(adapter);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast assumes every page the adapter returns is a VisitJobFragment.
                    viewPager.setCurrentItem(tab.getPosition());
                    ((VisitJobFragment) adapter.getFragment(tab.getPosition())).onRefresh();

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

            });
        }

        return view;
    }

    @Override
    public void onResume() {
        // The event name is assigned before super.onResume runs.
        mFireBaseEvent = getActivity().getString(R.string.event_visit_main);
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_visit));
        setActionBarBackIcon(false);
        // The question menu item reopens the tutorial from the first image each time.
        getBaseActivity().setActionBarMenu(R.menu.menu_question, item -> {
            currentIndex=0;
            showNextAnnouncementIfAny();
            return false;
        });
        try {
            // Both the static flag and the stored VisitEmpInfo must be present. If the refresh
            // throws, isVisit stays true, so the next resume tries again.
            if (isVisit && DataManager.getInstance(getContext()).getData("changevisitempinfo") != null) {
                VisitEmpInfo visitEmpInfo = (VisitEmpInfo) DataManager.getInstance(getContext()).getData("changevisitempinfo");
                VisitJobFragment visitJobFragment = ((VisitJobFragment) adapter.getFragment(viewPager.getCurrentItem()));

                visitJobFragment.RefreshData(visitEmpInfo);
                isVisit = false;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        // The resume filter is cleared on every resume, whether or not a refresh happened.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);

        // The presence of this key, whatever its value, reloads the current page. It is removed
        // afterwards so the reload runs once per request.
        if(DataManager.getInstance(getContext()).getData("isReFreshJobList")!=null){
            ((VisitJobFragment) adapter.getFragment(viewPager.getCurrentItem())).requestGetVisitEmpApi();
            DataManager.getInstance(getContext()).removeData("isReFreshJobList");
        }

    }

}
