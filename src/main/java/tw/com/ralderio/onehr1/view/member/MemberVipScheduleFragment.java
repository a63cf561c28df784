/*
 * Shows a two-tab pager of schedules, with the first tab labelled as already executed and the
 * second as waiting. For some VIP states it also offers an add-schedule menu in the action bar.
 * The TabLayout and ViewPager stay in step both ways: page changes update the tab through
 * TabLayoutOnPageChangeListener, and tab taps move the pager. When a page comes to rest, an
 * analytics event named for that tab is sent. The add menu opens MemberVIPScheduleAddFragment in
 * mode 0 or 1 unless the permission manager forbids changes.
 */
package tw.com.ralderio.onehr1.view.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.TabPagerAdapterVipSchedule;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class MemberVipScheduleFragment extends AppBaseFragment {
    private TabLayout mTablayout;
    private ViewPager mViewPager;
    private TabPagerAdapterVipSchedule mTabPagerAdapter;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_member_vip_schedule, container, false);
        setupViewComponent();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setActionBarBackIcon(false);

        getBaseActivity().setTitleText(getActivity().getString(R.string.member_setting_permission_schedule));


        final String vip = SharedPreferencesManager.getVip(getContext());
        // The add menu is set only when the stored VIP value is "yesVip" or "closedVip"; for any
        // other value no menu is set here. equals is called on the stored value itself, so that
        // value is expected to be non-null.
        if (vip.equals("yesVip") || vip.equals("closedVip"))
             getBaseActivity().setActionBarMenuWithMenuIcon(R.drawable.ic_action_menu_add, R.menu.action_add_schedule, menuItemClickListener);
    }

    /**
     * 宣告UI個體
     */
    protected void setupViewComponent()
    {
        mTablayout = (TabLayout) view.findViewById(R.id.tabs);
        // Tabs are added in pager order, 0 for executed and 1 for waiting. The position-based
        // syncing and the event names in onPageScrolled assume this order.
        TabLayout.Tab tabSystemCheck = mTablayout.newTab().
                setText(getActivity().getString(R.string.has_been_executed));
        TabLayout.Tab tabUserCheck = mTablayout.newTab().
                setText(getActivity().getString(R.string.wait_executed));

        mTablayout.addTab(tabSystemCheck);
        mTablayout.addTab(tabUserCheck);

        mTabPagerAdapter = new TabPagerAdapterVipSchedule(getChildFragmentManager());
        mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // A limit of 2 covers every page when there are two, so both child pages stay created
        // while the user switches between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTablayout));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // An offset of 0 pixels means page i is fully shown. For example, after a swipe to
                // the second page i is 1 and the wait event is sent. Positions beyond 1 leave the
                // string empty, so no event is sent.
                if (i1 == 0) {
                    String firebaseString = "";
                    switch (i) {
                        case 0:
                            firebaseString = getActivity().getString(R.string.event_member_permissionschedule_already);
                            break;
                        case 1:
                            firebaseString = getActivity().getString(R.string.event_member_permissionschedule_wait);
                            break;
                        default:
                            break;
                    }
                    if (!firebaseString.isEmpty()){
                        sendEvent(firebaseString);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mViewPager.setAdapter(mTabPagerAdapter);

        //set OnTabSelectedListener
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager, and the pager's listeners then update the tab
                // indicator and send the page event.
                mViewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Handles the add-menu items. Both items open the same add page and differ only in the mode: 0
     * for the normal item and 1 for the week item. Known ids return true to mark the click as
     * consumed; unknown ids return false.
     */
    public Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            MemberVIPScheduleAddFragment fragment = new MemberVIPScheduleAddFragment();
            switch (item.getItemId()) {

                case R.id.actionAddSchedule_normalItem: {
                    // Users who cannot modify get a tip saying they lack permission and stay on
                    // this page, but the click still counts as consumed.
                    if (HROnePermissionsManager.getInstance().isCanNotModify())
                        showTipDialog(getBaseActivity().getString(R.string.dont_have_perm_call_customservice));
                    else {
                        fragment.setVIPScheduleMode(0);
                        gotoNextPage(fragment, true, true);
                    }
                }
                return true;

                case R.id.actionAddSchedule_weekItem: {
                    if (HROnePermissionsManager.getInstance().isCanNotModify())
                        showTipDialog(getBaseActivity().getString(R.string.dont_have_perm_call_customservice));
                    else {
                        fragment.setVIPScheduleMode(1);
                        gotoNextPage(fragment, true, true);
                    }
                }

                return true;

                default:
                    break;
            }

            return false;
        }
    };

}
