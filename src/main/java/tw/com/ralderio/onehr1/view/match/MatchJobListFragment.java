/*
 * Hosts the matched-job list as five fixed tabs over a ViewPager2 fed by MatchJobsFragmentAdapter,
 * built once in onCreateView and kept in rootView. Tab taps move the pager and refresh the chosen
 * page. Page changes select the matching tab and, once a page settles, send an analytics event for
 * its position. onResume sets up the action bar, whose question menu shows a single announcement
 * image. It also clears the resume filter and refreshes the current page when DataManager holds
 * the isReFreshJobList flag.
 */
package tw.com.ralderio.onehr1.view.match;

import android.content.res.Resources;
import android.os.Bundle;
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

public class MatchJobListFragment extends AppBaseFragment {
	private View rootView;
	private MatchJobsFragmentAdapter adapter;
	private ViewPager2 viewPager;
	/**
	 * Only images[0] is read, by the menu action in onResume.
	 */
	private int[] images = {
			R.drawable.announ_match
	};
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

            // The views are built only on the first call; later calls return the kept view with
            // its tabs and listeners.
            rootView = inflater.inflate(R.layout.activity_mach_job, container, false);

			TabLayout tabLayout = (TabLayout)rootView.findViewById(R.id.matchJobsActivity_tabLayout);
			tabLayout.addTab(tabLayout.newTab().setText(R.string.text_full_time));
			tabLayout.addTab(tabLayout.newTab().setText(R.string.text_part_time));
			tabLayout.addTab(tabLayout.newTab().setText(R.string.text_study_work));
			tabLayout.addTab(tabLayout.newTab().setText(R.string.text_center_high));
			tabLayout.addTab(tabLayout.newTab().setText("立即上工"));



			tabLayout.post(new Runnable() {
				@Override
				public void run() {
					// The divisor is fixed at 5 to match the five tabs added above: a 1080 px wide
					// screen gives 216 px per tab, with the remainder dropped.
					int onetabwidth = Resources.getSystem().getDisplayMetrics().widthPixels / 5;
					ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
					for (int i = 0; i < tabs.getChildCount(); i++) {
						View child = tabs.getChildAt(i);
						ViewGroup.LayoutParams params = child.getLayoutParams();
						params.width = onetabwidth;
						child.setLayoutParams(params);
					}
				}
			});

			adapter = new MatchJobsFragmentAdapter(getChildFragmentManager(), getLifecycle());
			viewPager = (ViewPager2) rootView.findViewById(R.id.matchJobsActivity_viewPager);
			// With five pages, a limit of four on each side keeps every page alive once created,
			// and swiping is disabled below so only tabs change pages.
			viewPager.setOffscreenPageLimit(4);
			viewPager.setUserInputEnabled(false);
			viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// A zero pixel offset means the pager rests on position; a position outside 0
					// to 4 leaves eventName empty and nothing is sent.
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
					// Reselecting the current tab goes to the empty onTabReselected, so the tab
					// and pager listeners do not call each other endlessly.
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
					// Moves the pager, then asks that page's MatchJobFragment to reload its data.
					viewPager.setCurrentItem(tab.getPosition());
					((MatchJobFragment)adapter.getFragment(tab.getPosition())).onRefresh();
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
		// Assigned before super.onResume() so it is set while the base class resumes.
		mFireBaseEvent = getActivity().getString(R.string.event_match_main);
		super.onResume();

        getBaseActivity().setActionBarMenu(R.menu.menu_question, (MenuItem item) -> {
				// Each tap shows one image, and the click listener is empty, so nothing follows
				// the dialog.
				FullscreenImageDialogFragment.Companion.newInstance(
						images[0],
						new FullscreenImageDialogFragment.OnImageClickListener() {
							@Override
							public void onImageClicked() {
							}
						}
				).show(requireActivity().getSupportFragmentManager(), "fullscreen_image");
				return false;
		});

		getBaseActivity().setTitleText(getActivity().getString(R.string.home_text_match));
		setActionBarBackIcon(false);
		// The stored resume filter is dropped on every resume.
		DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
		Object reFreshJobListdata = DataManager.getInstance(getContext()).getData("isReFreshJobList");
		// The flag is removed after refreshing, so the current page reloads once each time the
		// flag is set.
		if(reFreshJobListdata != null){
			((MatchJobFragment)adapter.getFragment(viewPager.getCurrentItem())).onRefresh();
			DataManager.getInstance(getContext()).removeData("isReFreshJobList");
		}

	}
}
