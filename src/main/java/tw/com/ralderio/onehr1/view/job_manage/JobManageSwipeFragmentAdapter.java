package tw.com.ralderio.onehr1.view.job_manage;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Arrays;
import java.util.List;

import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.JobTabData;

/**
 * Adapter for the ViewPager that displays JobManageStateFragments based on the tab positions.
 */
public class JobManageSwipeFragmentAdapter extends FragmentStateAdapter {
    private JobManageFragment.EmpListApiResultSuccessListener empListApiResultSuccessListener;
    /**
     * Item ids are the hash codes of these names, so each tab keeps one stable id. containsItem
     * must agree with getItemId.
     */
    private final List<String> tabIds = Arrays.asList("open", "close", "notpublished");

    private final int tabCount;

    /**
     * Constructor for the JobManageSwipeFragmentAdapter.
     * @param fm The FragmentManager for managing fragments.
     * @param lifecycle The Lifecycle for managing the lifecycle of the associated fragments.
     */
    public JobManageSwipeFragmentAdapter(FragmentManager fm, Lifecycle lifecycle,
                                         JobManageFragment.EmpListApiResultSuccessListener empListApiResultSuccessListener) {
        super(fm, lifecycle);
        this.empListApiResultSuccessListener = empListApiResultSuccessListener;
        // The third tab exists only with the job effective date permission. The count is fixed
        // when the adapter is built.
        this.tabCount = HROnePermissionsManager.getInstance().isHasJobEffectiveDate() ? 3 : 2;
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions get -1 and are never looked up in tabIds.
        if (position < 0 || position >= getItemCount()) {
            return -1;
        }
        return tabIds.get(position).hashCode();
    }

    /**
     * Checks if an item with the given itemId exists in the adapter.
     * @param itemId The unique ID of the item to check.
     * @return True if an item with the given ID exists, false otherwise.
     */
    @Override
    public boolean containsItem(long itemId) {
        // Only the first tabCount names are checked. With two tabs, the "notpublished" id is not
        // contained.
        for (int i = 0; i < getItemCount(); i++) {
            if (tabIds.get(i).hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a new fragment based on the tab's position.
     * @param position The position of the tab for which to create a fragment.
     * @return The created fragment corresponding to the given position.
     * @throws IllegalArgumentException If an invalid position is provided.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        JobManageStateFragment jobManageStateFragment = new JobManageStateFragment();

        // Each tab gets its own JobTabData, with its position as the last argument. Any position
        // past 2 throws.
        switch (position) {
            case 0:
                jobManageStateFragment.setJobTabData(new JobTabData(1, 0, position));
                break;
            case 1:
                jobManageStateFragment.setJobTabData(new JobTabData(0, 0, position));
                break;
            case 2:
                jobManageStateFragment.setJobTabData(new JobTabData(1, 2, position));
                break;
            default:
                throw new IllegalArgumentException("Invalid position");
        }

        // Load success is passed to the JobManageFragment listener; failures are not forwarded.
        jobManageStateFragment.setFragmentListener(new JobManageStateFragment.OnJobManageFragmentListener() {
            @Override
            public void onRequestDataSuccess(int tabPosition, boolean isNeedReload) {
                empListApiResultSuccessListener.apiResultSuccess(tabPosition, isNeedReload);
            }

            @Override
            public void onRequestDataFailed(String message) {

            }
        });

        return jobManageStateFragment;
    }

    /**
     * Returns the total number of tabs.
     * @return The number of tabs.
     */
    @Override
    public int getItemCount() {
        return tabCount;
    }

}
