/*
 * Shows four job-list pages in a tabbed pager, with a right-hand filter drawer on top of them.
 * When a swipe settles on a page, the page's role code is stored in the shared DataManager and an
 * analytics event is sent. Selecting a tab moves the pager and refreshes that page. The drawer
 * opens only from the toolbar filter item; closing it moves any pending JOB_FILTER_SAVE value into
 * JOB_FILTER, updates the state label and refreshes the page of the selected tab. modeFilter
 * records whether the drawer flow is active, so onResume can restore either an empty menu or the
 * filter menu.
 */
package tw.com.ralderio.onehr1.view.recruit;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.TalentData.ActiveEmp;
import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.filter.JobListFilterFragment;

public class RecruitJobListFragment extends AppBaseFragment {

    /**
     * Root view, inflated once and kept, so later onCreateView calls reuse it without running
     * initView again and adding the tabs and listeners twice.
     */
    View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RecruitJobsFragmentAdapter adapter;
    /**
     * Index of the tab selected last; the drawer-close handler refreshes the page at this index.
     */
    private int tabPosition=0;
    private DrawerLayout drawerLayout;
    private JobListFilterFragment listFilterFragment;
    private FragmentManager fManager;
    private static final boolean Mode_Normal = false;
    private static final boolean Mode_Filter = true;

    private boolean modeFilter = Mode_Normal;

    /**
     * Static, so it is shared by every instance; onResume uses it together with an ActiveEmp under
     * "EmpInfo" and then resets it to false.
     */
    public static boolean isDetail = false;

    private TextView tvJobOpenState;

    /**
     * Pages call this once their list exists; the implementation in initView then installs the
     * filter menu.
     */
    public interface ItemListCreatedListener {
        public void OnCreatedSuccess();
    }

    /**
     * Picks the label from the state code: 10 shows job_close, 12 shows job_not_published, and any
     * other value, such as 0, keeps job_open.
     */
    private void checkJobStateNow(int state) {
        String stateStr = getBaseActivity().getString(R.string.job_open);
        switch (state) {
            case 10:
                stateStr = getBaseActivity().getString(R.string.job_close);
                break;
            case 12:
                stateStr = getBaseActivity().getString(R.string.job_not_published);
                break;
            default:
                break;
        }

        tvJobOpenState.setText(stateStr);
    }

    private void initView(){
        tvJobOpenState = view.findViewById(R.id.tv_job_open_state);
        tvJobOpenState.setText(getBaseActivity().getString(R.string.job_open));

        tabLayout =  view.findViewById(R.id.recruitJobsActivity_tabLayout);

        // The tab order must match adapter positions 0 to 3 and the cases in onPageScrolled.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.text_full_time));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.text_part_time));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.text_study_work));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.text_center_high));

        ItemListCreatedListener listCreatedListener = new ItemListCreatedListener() {
            @Override
            public void OnCreatedSuccess() {
                getBaseActivity().setActionBarMenu(R.menu.menu_job_filter,onMenuItemClickListener);
            }
        };

        adapter = new RecruitJobsFragmentAdapter(getFragmentManager(),listCreatedListener);
        viewPager = view.findViewById(R.id.recruitJobsActivity_viewPager);
        // A limit of 4 is more than the three neighbours any page can have, so all four pages stay
        // attached while swiping.
        viewPager.setOffscreenPageLimit(4);

        // Moves the tab indicator to follow swipes in the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A pixel offset of 0 means the pager rests exactly on position, so the role is
                // stored and the event sent only when a page has settled, not on every frame of a
                // drag.
                if (positionOffsetPixels != 0)
                    return;

                String event = "";
                switch (position) {
                    case 0:
                        event = getActivity().getString(R.string.event_recruit_job_normal);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.ROLE_CODE, Recruit.FULL_TIME);
                        break;
                    case 1:
                        event = getActivity().getString(R.string.event_recruit_job_parttime);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.ROLE_CODE, Recruit.PART_TIME);
                        break;
                    case 2:
                        event = getActivity().getString(R.string.event_recruit_job_working);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.ROLE_CODE, Recruit.STUDY_TIME);
                        break;
                    case 3:
                        event = getActivity().getString(R.string.event_recruit_job_supervisor);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.ROLE_CODE, Recruit.CENTER_HIGH);
                        break;
                    default:
                        // For any other position the role becomes 0, and event stays empty, so no
                        // event is sent.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.ROLE_CODE, 0);
                        break;
                }
                if (!event.isEmpty())
                    sendEvent(event);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });//切換頁面

        // Sets the adapter only once.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // Moves the pager first, then asks the cached page at the same index to reload.
                viewPager.setCurrentItem(tab.getPosition());
                ((RecruitJobFragment) adapter.getItem(tab.getPosition())).onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        fManager = getChildFragmentManager();
        drawerLayout = view.findViewById(R.id.drawer_layout);
        listFilterFragment = (JobListFilterFragment) fManager.findFragmentById(R.id.activity_filter_fragment);
        listFilterFragment.setDrawerLayout(drawerLayout);
        // Locked closed, so a swipe from the edge cannot open the filter; only the menu item
        // unlocks and opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,Gravity.END); // 设置menu的显示方式
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

                // Locks the drawer again after each close, so it can only be reopened through the
                // menu.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,Gravity.END); // 設置menu顯示方式

                // Only a pending saved filter triggers work: a Number such as 10 sets the label to
                // job_close and JOB_FILTER to 10, while any non-number removes JOB_FILTER. In both
                // cases the saved value is cleared and the page at tabPosition refreshes; if
                // nothing is saved, no page refreshes.
                if ( DataManager.getInstance(getContext()).getData(DataManagerKey.JOB_FILTER_SAVE) != null) {
                    if (Number.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.JOB_FILTER_SAVE))) {
                        Number filterSave = (Number) DataManager.getInstance(getContext()).getData(DataManagerKey.JOB_FILTER_SAVE);
                        checkJobStateNow(filterSave.intValue());
                        DataManager.getInstance(getContext()).setData(DataManagerKey.JOB_FILTER, filterSave.intValue());
                    }else {
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.JOB_FILTER);
                    }
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.JOB_FILTER_SAVE);
                    ((RecruitJobFragment) adapter.getItem(tabPosition)).onRefresh();
                }

                 // Returns to normal mode and restores the filter menu that cleanMenu removed when
                 // the drawer opened.
                 modeFilter = Mode_Normal;
                getBaseActivity().setActionBarMenu(R.menu.menu_job_filter,onMenuItemClickListener);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });//設定抽屜開啟的監聽．
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container, savedInstanceState);

        if (view==null){
            view = inflater.inflate(R.layout.activity_recruit_jobs,container,false);

            initView();
        }
        return view;
    }

    /**
     * Handles only the filter item, and returns false for every item.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()){
                case R.id.menu_filteritem:
                    // Unlocks the drawer so it can be swiped shut, resets the filter fields, and
                    // clears the menu; modeFilter makes onResume keep the menu empty while the
                    // drawer flow is active.
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,Gravity.END);
                    listFilterFragment.defaultDataSet();
                    modeFilter = Mode_Filter;
                    getBaseActivity().cleanMenu();
                    break;
            }
            return false;
        }
    };

    @Override
    public void onResume() {
        if (isLogin) {
            mFireBaseEvent = getActivity().getString(R.string.event_home_login_recruit);
        }

        super.onResume();

        getBaseActivity().setTitleText(getActivity().getString(R.string.home_text_recruit));

        ImageUtils util = ImageUtils.getInstance(getContext());
        util.deleteallicon();
        setActionBarBackIcon(false);

        // Restores the menu to match the current mode, since a resume can happen with the drawer
        // still open.
        if(modeFilter){
            getBaseActivity().cleanMenu();
        } else {
            getBaseActivity().setActionBarMenu(R.menu.menu_job_filter,onMenuItemClickListener);
        }

        //從detail判斷
        if (isDetail && DataManager.getInstance(getContext()).getData("EmpInfo") != null
                && ActiveEmp.class.isInstance(DataManager.getInstance(getContext()).getData("EmpInfo"))) {
            // Passes the stored employee record to the page that is showing now, then clears
            // isDetail so the same record is not applied again on the next resume.
            ActiveEmp empData = (ActiveEmp) DataManager.getInstance(getContext()).getData("EmpInfo");
            ((RecruitJobFragment)adapter.getItem(viewPager.getCurrentItem())).RefreshData(empData);
            isDetail = false;//重設檢查內頁狀態的值．
        }

        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);//返回時條件一起清除．

    }
}
