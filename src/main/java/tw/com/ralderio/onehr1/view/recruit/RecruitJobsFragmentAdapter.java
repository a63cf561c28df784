/*
 * Supplies the four job-list pages, one per role code, to the pager. It creates each
 * RecruitJobFragment lazily and caches it in fragments, so getItem returns the same instance that
 * RecruitJobListFragment later calls onRefresh and RefreshData on. When the state adapter brings
 * back a saved page without calling getItem, instantiateItem gives it the listener and role again
 * and puts it in the cache, so the cache always points to the attached page.
 */
package tw.com.ralderio.onehr1.view.recruit;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class RecruitJobsFragmentAdapter extends FragmentStatePagerAdapter {

    private RecruitJobListFragment.ItemListCreatedListener listCreatedListener;
    public RecruitJobsFragmentAdapter(FragmentManager fm, RecruitJobListFragment.ItemListCreatedListener listCreatedListener) {
        super(fm);
        this.listCreatedListener = listCreatedListener;
    }

    /**
     * Cache indexed by pager position; each slot stays null until its first getItem or restore.
     */
    private Fragment[] fragments = new Fragment[4];

    /** Role codes per position, matching the values given in getItem. */
    private static final int[] ROLES = {Recruit.FULL_TIME, Recruit.PART_TIME, Recruit.STUDY_TIME, Recruit.CENTER_HIGH};

    @Override
    public Fragment getItem(int position) {
        // A first getItem(1) builds the part-time page and caches it; a later getItem(1) returns
        // that same object.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    RecruitJobFragment f0 = new RecruitJobFragment();
                    f0.setListCreatedListener(listCreatedListener);
                    f0.seteRole(Recruit.FULL_TIME);
                    fragments[position] = f0;
                    break;
                case 1:
                    RecruitJobFragment f1 = new RecruitJobFragment();
                    f1.setListCreatedListener(listCreatedListener);
                    f1.seteRole(Recruit.PART_TIME);
                    fragments[position] = f1;
                    break;
                case 2:
                    RecruitJobFragment f2 = new RecruitJobFragment();
                    f2.setListCreatedListener(listCreatedListener);
                    f2.seteRole(Recruit.STUDY_TIME);
                    fragments[position] = f2;
                    break;
                case 3:
                    RecruitJobFragment f3 = new RecruitJobFragment();
                    f3.setListCreatedListener(listCreatedListener);
                    f3.seteRole(Recruit.CENTER_HIGH);
                    fragments[position] = f3;
                    break;
                default :
                    return null;
            }
        }

        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // The identity check catches a page that was rebuilt from saved state and differs from the
        // cached one. For example, after the process is recreated, slot 2 is null, so the restored
        // page gets ROLES[2] and the listener.
        if (item instanceof RecruitJobFragment && item != fragments[position]) {
            RecruitJobFragment restored = (RecruitJobFragment) item;
            restored.setListCreatedListener(listCreatedListener);
            restored.seteRole(ROLES[position]);
            fragments[position] = restored;
        }
        return item;
    }

    @Override
    public int getCount() {
        // This count must stay equal to the length of fragments and of ROLES.
        return 4;
    }
}
