package tw.com.ralderio.onehr1.data;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two pages of the VIP schedule screen: page 0 the executed schedules (action type 1),
 * page 1 the waiting ones (action type 0).
 * The page class is created by name through the fragment factory, so this adapter builds while the list screen
 * itself still waits for its base classes (see not-built.txt).
 */
public class TabPagerAdapterVipSchedule extends FragmentPagerAdapter {
    static final String PAGE_CLASS = "tw.com.ralderio.onehr1.view.member.MemberVipScheduleListFragment";
    /** MemberVipScheduleListFragment.BUNDLE_ATIONTYPE */
    static final String ARG_ACTION_TYPE = "bundle_actiontype";

    public TabPagerAdapterVipSchedule(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FragmentFactory().instantiate(getClass().getClassLoader(), PAGE_CLASS);
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ACTION_TYPE, position == 0 ? 1 : 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
