/*
 * Hosts the AI-recommended job list as a tab strip over a ViewPager2 whose pages come from
 * AiRecommendJobsFragmentAdapter. The fifth tab is added only when FunSwitchDataHolder allows it.
 * onCreateView builds the views once and keeps them in rootView. Tab taps move the pager and
 * refresh the chosen page, while page changes select the matching tab and send an analytics event
 * once a page settles. onResume sets up the action bar, whose question menu steps through the
 * announcement images one dialog at a time, and refreshes the current page once when DataManager
 * holds the isReFreshJobList flag.
 */
package tw.com.ralderio.onehr1.view.ai_recommend;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.lorderel.CustomLib.framework.DataManager;
import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.FullscreenImageDialogFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.FunSwitchDataHolder;

public class AiRecommendJobListFragment extends AppBaseFragment {
	private View rootView;
	private AiRecommendJobsFragmentAdapter adapter;
	private ViewPager2 viewPager;
    /**
     * Index into images of the announcement to show next; the menu action resets it to 0 and each
     * image click advances it.
     */
    Integer currentIndex = 0;
    private int[] images = {
            R.drawable.announcement_ai_recommend1,
            R.drawable.announcement_ai_recommend2
    };

    /**
     * Shows images[currentIndex] full screen, and each click advances the index and calls this
     * again, so the dialogs chain: starting from 0 it shows the first image, then the second, and
     * at index 2 (images.length) it stops without opening a dialog.
     */
    private void showNextAnnouncementIfAny() {
        if (currentIndex < images.length) {
            FullscreenImageDialogFragment.Companion.newInstance(images[currentIndex], new FullscreenImageDialogFragment.OnImageClickListener() {
                @Override
                public void onImageClicked() {
                    currentIndex++;
                    showNextAnnouncementIfAny();
                }
            }).show(requireActivity().getSupportFragmentManager(), "fullscreen_image");
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		//reduce tab hits impact
		if (rootView == null){

            // The views are built only on the first call; later calls return the same rootView
            // with its tabs and listeners already set.
            rootView = inflater.inflate(R.layout.activity_mach_job, container, false);

			TabLayout tabLayout = (TabLayout)rootView.findViewById(R.id.matchJobsActivity_tabLayout);
			tabLayout.addTab(tabLayout.newTab().setText(R.string.text_full_time));
			tabLayout.addTab(tabLayout.newTab().setText(R.string.text_part_time));
			tabLayout.addTab(tabLayout.newTab().setText(R.string.text_study_work));
			tabLayout.addTab(tabLayout.newTab().setText(R.string.text_center_high));

			// The tab count is 4 or 5 depending on this switch, which is why the width below
			// divides by getTabCount() instead of a fixed number.
			if(FunSwitchDataHolder.INSTANCE.isShowStartWork(getContext())){
				tabLayout.addTab(tabLayout.newTab().setText("立即上工"));
			}


			//在tabLayout開始產生時将其平分
			tabLayout.post(new Runnable() {
				@Override
				public void run() {
					Resources resources = Resources.getSystem();
					DisplayMetrics displayMetrics = resources.getDisplayMetrics();
					// Integer division of the full screen width: on a 1080 px screen, 5 tabs get
					// 216 px each and 4 tabs get 270 px, and any remainder is dropped.
					int onetabwidth = displayMetrics.widthPixels / tabLayout.getTabCount();
					// The first child of the TabLayout is the strip that holds one view per tab,
					// and each of those views gets the fixed width.
					ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
					for (int i = 0; i < tabs.getChildCount(); i++) {
						View child = tabs.getChildAt(i);
						ViewGroup.LayoutParams params = child.getLayoutParams();
						params.width = onetabwidth;
						child.setLayoutParams(params);
					}
				}
			});

			adapter = new AiRecommendJobsFragmentAdapter(getChildFragmentManager(), getLifecycle());
			viewPager = (ViewPager2) rootView.findViewById(R.id.matchJobsActivity_viewPager);
			// Keeps up to four pages on each side of the current one, so switching tabs does not
			// rebuild pages.
			viewPager.setOffscreenPageLimit(4);
			// Swiping is off, so pages change only through tab selection.
			viewPager.setUserInputEnabled(false);
			viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// A zero offset means the pager is resting on position; positions outside 0 to
					// 4 leave eventName empty, so no event is sent.
					if(positionOffsetPixels == 0){
						String eventName = "";
						switch (position){
							case 0:
								eventName = getActivity().getString(R.string.event_match_job_normal);
								break;
							case 1:
								eventName = getActivity().getString(R.string.event_match_job_parttime);
								break;
							case 2:
								eventName = getActivity().getString(R.string.event_match_job_working);
								break;
							case 3:
								eventName = getActivity().getString(R.string.event_match_job_supervisor);
								break;
							case 4:
								eventName = getActivity().getString(R.string.event_match_job_startWork);
								break;
						}
						if(!eventName.isEmpty() ){
							sendEvent(eventName);
						}
					}
				}

				@Override
				public void onPageSelected(int position) {
					// Selecting the tab that is already selected goes to the empty
					// onTabReselected, so this does not loop back into onTabSelected.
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
					viewPager.setCurrentItem(tab.getPosition());
					//tab點選的時候重新獲取一次api資料
					((AiRecommendJobFragment)adapter.getFragment(tab.getPosition())).onRefresh();
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab) {

				}
				@Override
				public void onTabReselected(TabLayout.Tab tab) {

				}
			});
		}
		return rootView;
	}

	@Override
	public void onResume() {
		// Set before super.onResume() so the value is already in place while the base class
		// resumes.
		mFireBaseEvent = getActivity().getString(R.string.event_match_main);
		super.onResume();

        getBaseActivity().setActionBarMenu(R.menu.menu_question, (MenuItem item) -> {
                // Every tap restarts the announcement chain from the first image.
                currentIndex = 0;
                // 呼叫圖片全螢幕顯示功能
                showNextAnnouncementIfAny();
				return false;
		});
		getBaseActivity().setTitleText(getActivity().getString(R.string.ai_recommend));
		setActionBarBackIcon(false);
		// Any resume filter stored in DataManager is cleared on each resume.
		DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
		Object reFreshJobListdata = DataManager.getInstance(getContext()).getData("isReFreshJobList");
		// The flag is removed after one refresh, so only the first resume after it is set reloads
		// the current page.
		if(reFreshJobListdata != null){
			((AiRecommendJobFragment)adapter.getFragment(viewPager.getCurrentItem())).onRefresh();
			DataManager.getInstance(getContext()).removeData("isReFreshJobList");
		}

	}




}
