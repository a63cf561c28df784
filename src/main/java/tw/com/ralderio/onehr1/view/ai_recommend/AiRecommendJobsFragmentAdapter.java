package tw.com.ralderio.onehr1.view.ai_recommend;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.ralderio.onehr1.view.recruit.Recruit;

/**
 * One AiRecommendJobFragment per role tab of AiRecommendJobMainFragment. Tabs are named by id ("fulltime",
 * "parttime", "studywork", "centerhigh", and "startwork" only while that feature is switched on), so the
 * titles follow the ids and not the positions.
 */
public class AiRecommendJobsFragmentAdapter extends FragmentStateAdapter {

    private static final String START_WORK = "startwork";

    private final List<String> tabIds = new ArrayList<>();
    private final Map<String, Integer> roles = new HashMap<>();
    private final Map<String, Fragment> fragments = new HashMap<>();
    private final FragmentManager fm;

    public AiRecommendJobsFragmentAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.fm = fm;
        roles.put("fulltime", Recruit.FULL_TIME);
        roles.put("parttime", Recruit.PART_TIME);
        roles.put("studywork", Recruit.STUDY_TIME);
        roles.put("centerhigh", Recruit.CENTER_HIGH);
        roles.put(START_WORK, Recruit.START_WORK);
        tabIds.add("fulltime");
        tabIds.add("parttime");
        tabIds.add("studywork");
        tabIds.add("centerhigh");
    }

    /** Adds or removes the "startwork" tab (last); call before the adapter is set on the pager. */
    public void updateStartWorkTab(boolean show) {
        tabIds.remove(START_WORK);
        if (show) tabIds.add(START_WORK);
    }

    public String getTabId(int position) {
        return position >= 0 && position < tabIds.size() ? tabIds.get(position) : "";
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        String id = tabIds.get(position);
        Fragment f = AiRecommendJobFragment.createFragment(roles.get(id));
        fragments.put(id, f);
        return f;
    }

    @Override
    public int getItemCount() {
        return tabIds.size();
    }

    @Override
    public long getItemId(int position) {
        return roles.get(tabIds.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (String id : tabIds) if (roles.get(id) == itemId) return true;
        return false;
    }

    /** The page at position once it has been created or restored (tagged "f" + its item id), else null. */
    public Fragment getFragment(int position) {
        Fragment f = fragments.get(getTabId(position));
        return f != null || getTabId(position).isEmpty() ? f : fm.findFragmentByTag("f" + getItemId(position));
    }
}
