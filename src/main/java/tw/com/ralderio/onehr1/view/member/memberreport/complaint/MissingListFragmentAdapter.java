/*
 * Supplies a three-page pager with one MissingListFragment per page, each filtered by a different
 * process type. Page 0 uses -1 and loads as soon as its view exists; page 1 uses 1; page 2 uses 0.
 * Fragments are created in getItem on first request and cached in the array, so later calls return
 * the same instance.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.complaint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class MissingListFragmentAdapter extends FragmentStatePagerAdapter {
    private Fragment[] fragments;

    public MissingListFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
        fragments = new Fragment[3];
    }

    @Override
    public int getCount() {
        // Fixed at 3, matching the array size and the cases in getItem.
        return 3;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new MissingListFragment();
                    ((MissingListFragment) fragments[position]).setListType(-1);
                    break;
                case 1:
                    fragments[position] = new MissingListFragment();
                    ((MissingListFragment) fragments[position]).setListType(1);
                    break;
                case 2:
                    fragments[position] = new MissingListFragment();
                    ((MissingListFragment) fragments[position]).setListType(0);
                    break;
                default:
                    return null;
            }
        }

        return fragments[position];
    }
}
