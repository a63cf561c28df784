package tw.com.ralderio.onehr1.view.visit;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import tw.com.ralderio.onehr1.view.recruit.Recruit;

/**
 * One VisitJobFragment per role tab of VisitJobMainFragment (full time, part time, student part time, senior),
 * kept so that getFragment can hand back the page that is showing.
 */
public class VisitJobsFragmentAdapter extends FragmentStateAdapter {

    /** Role codes by tab position. */
    private static final int[] ROLES = {Recruit.FULL_TIME, Recruit.PART_TIME, Recruit.STUDY_TIME, Recruit.CENTER_HIGH};

    private final Fragment[] fragments = new Fragment[ROLES.length];
    private final FragmentManager fm;

    public VisitJobsFragmentAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.fm = fm;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        fragments[position] = VisitJobFragment.createFragment(ROLES[position], position);
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return ROLES.length;
    }

    /** The page at position once it has been created or restored (tagged "f" + its item id), else null. */
    public Fragment getFragment(int position) {
        if (position < 0 || position >= fragments.length) return null;
        return fragments[position] != null ? fragments[position] : fm.findFragmentByTag("f" + getItemId(position));
    }
}
