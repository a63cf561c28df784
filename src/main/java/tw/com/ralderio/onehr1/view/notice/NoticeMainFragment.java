/*
 * Runs the notice screen: a three-page ViewPager2 with a tab strip, a filter drawer at the end
 * edge, and a toolbar menu built for the page in front. The current tab lives in the
 * activity-scoped NoticeMainViewModel, so it survives the view being rebuilt. Menu contents and
 * clicks come from the visible page through NoticeFragmentCallback. The host finds that page by
 * the "f" + position tag that FragmentStateAdapter gives its children. Closing the drawer reloads
 * the mail page, and a static instance and running flag let other code reach this screen and check
 * whether it is in front.
 */
package tw.com.ralderio.onehr1.view.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorderel.api.data.TalentData.MailListObj;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.NoticeMailRecyclerViewAdapter;
import tw.com.ralderio.onehr1.databinding.ActivityNoticeNewBinding;
import tw.com.ralderio.onehr1.view.filter.NoticeFilterFragment;
import tw.com.ralderio.onehr1.viewmodel.NoticeMainViewModel;

/**
 * The notice screen (home-grid item 1). Three tabs: notice mail, chat log and call log, and the
 * NoticeFilterFragment drawer at the end edge that filters the mail tab. The tab children reach
 * this screen through getInstance() or their parent fragment.
 */
public class NoticeMainFragment extends AppBaseFragment {

    /** What the tabs give the host: the toolbar menu listeners, edit state, and a reload. */
    public interface NoticeFragmentCallback {
        /**
         * When this is true the host inflates the cancel menu in place of the tab's own menu.
         */
        boolean isEditMode();

        /**
         * onMenuItemSelected uses this only when getNoticeMenuListener returns null, so a page
         * should return null from the listener it does not handle.
         */
        Toolbar.OnMenuItemClickListener getChatMenuListener();

        Toolbar.OnMenuItemClickListener getNoticeMenuListener();

        /**
         * The host calls this on the mail page only, after the filter drawer closes.
         */
        void refreshList();
    }

    /**
     * Page positions; they are also the item ids inside the "f" + id child tags, because the
     * adapter keeps the default position-based ids.
     */
    public static final int TAB_MAIL = 0, TAB_CHAT = 1, TAB_CALL = 2;

    /**
     * This is set in onCreate and again in onResume. onDestroy clears it only while it still
     * points here, so a destroyed older screen does not null out a newer one.
     */
    private static NoticeMainFragment instance;
    /**
     * This is true between onResume and onPause.
     */
    private static boolean running;

    private ActivityNoticeNewBinding binding;
    private NoticeMainViewModel viewModel;
    private NoticeFilterFragment filterFragment;
    /**
     * The mediator is kept so onDestroyView can detach it from the tab layout and pager.
     */
    private TabLayoutMediator mediator;

    /**
     * This can be null before the first onCreate or after onDestroy, so callers must check it.
     */
    public static NoticeMainFragment getInstance() {
        return instance;
    }

    /** True while the screen is in front (the push service then skips its chat notice). */
    public static boolean isRunning() {
        return running;
    }

    /**
     * The activity calls this again each time changeNoticeMenuStatus invalidates the menu, so the
     * menu always reflects the current tab and edit state.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // The page can still be missing right after the view is created, and then no menu is
            // inflated. The attach listener registered in onViewCreated invalidates the menu once
            // the page arrives.
            NoticeFragmentCallback callback = currentCallback();
            if (callback == null) {
                return;
            }
            // Edit mode takes priority over the tab. For example, the mail tab in edit mode shows
            // the cancel menu. The chat and call tabs share menu_notice_chat.
            if (callback.isEditMode()) {
                menuInflater.inflate(R.menu.menu_cancel, menu);
            } else if (viewModel.getCurrentTabPosition() == TAB_MAIL) {
                menuInflater.inflate(R.menu.menu_notice_mail, menu);
            } else {
                menuInflater.inflate(R.menu.menu_notice_chat, menu);
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            NoticeFragmentCallback callback = currentCallback();
            if (callback == null) {
                return false;
            }
            Toolbar.OnMenuItemClickListener listener = callback.getNoticeMenuListener();
            if (listener == null) {
                listener = callback.getChatMenuListener();
            }
            // This returns false when neither listener exists, which leaves the item unhandled
            // here.
            return listener != null && listener.onMenuItemClick(menuItem);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The view model is scoped to the activity, so the saved tab position outlives this
        // fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(NoticeMainViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityNoticeNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built on this fragment, so its pages are child fragments, and
        // getChildFragmentManager tag lookups can find them.
        binding.noticeHistoryActivityViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == TAB_CHAT) {
                    return ChatLogFragment.newInstance(position);
                } else if (position == TAB_CALL) {
                    return new CallLogFragment();
                }
                return NoticeMailFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                // There are three pages, matching TAB_MAIL, TAB_CHAT, TAB_CALL and the titles
                // array below.
                return 3;
            }
        });
        // The titles are indexed by position and must stay in the same order as the TAB_
        // constants.
        final int[] titles = {R.string.notice_tab_mail, R.string.notice_tab_chat, R.string.notice_tab_call};
        mediator = new TabLayoutMediator(binding.noticeHistoryActivityTabLayout, binding.noticeHistoryActivityViewPager,
                (tab, position) -> tab.setText(titles[position]));
        mediator.attach();
        // This restores the saved tab; false skips the scroll animation.
        binding.noticeHistoryActivityViewPager.setCurrentItem(viewModel.getCurrentTabPosition(), false);
        binding.noticeHistoryActivityViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The position is stored before the menu is invalidated, so onCreateMenu reads the
                // new tab.
                viewModel.setCurrentTabPosition(position);
                changeNoticeMenuStatus();
            }
        });

        // After the view is recreated, the child manager may already hold the restored filter.
        // Looking it up first avoids adding a second one.
        filterFragment = (NoticeFilterFragment) getChildFragmentManager().findFragmentById(R.id.notice_filter_container);
        if (filterFragment == null) {
            filterFragment = new NoticeFilterFragment();
            // commitNow runs synchronously, so the filter is added before setDrawerLayout below.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.notice_filter_container, filterFragment)
                    .commitNow();
        }
        filterFragment.setDrawerLayout(binding.drawerLayout);
        binding.drawerLayout.addDrawerListener(new androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // The filter saves its choice on OK; the mail tab reloads with it.
                NoticeFragmentCallback callback = callbackAt(TAB_MAIL);
                // This is null while the mail page has not been created yet; the close then
                // reloads nothing.
                if (callback != null) {
                    callback.refreshList();
                }
            }
        });

        // The provider is tied to the view lifecycle and is active only while RESUMED.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // A tab's page comes after the menu was made: the menu follows it.
        getChildFragmentManager().addFragmentOnAttachListener((fm, page) -> changeNoticeMenuStatus());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This screen becomes the reachable instance again whenever it returns to the front.
        running = true;
        instance = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        running = false;
    }

    @Override
    public void onDestroyView() {
        // Detaching unhooks the tab layout from the pager before the view goes away.
        if (mediator != null) {
            mediator.detach();
        }
        // Every public method checks for a null binding, so calls made after the view is gone do
        // nothing.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Back closes an open filter drawer and consumes the press; otherwise the base handling
        // runs.
        if (binding != null && binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawers();
            return true;
        }
        return super.onFragmentBackPressed();
    }

    /** Opens the filter drawer. */
    public void openlayout() {
        if (binding != null) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    public void showTabBar() {
        if (binding != null) {
            binding.noticeHistoryActivityTabLayout.setVisibility(View.VISIBLE);
            // The pager can be swiped only while the tab bar is shown; hideTabBar turns swiping
            // off.
            binding.noticeHistoryActivityViewPager.setUserInputEnabled(true);
        }
    }

    public void hideTabBar() {
        if (binding != null) {
            binding.noticeHistoryActivityTabLayout.setVisibility(View.GONE);
            binding.noticeHistoryActivityViewPager.setUserInputEnabled(false);
        }
    }

    /** Rebuilds the toolbar menu for the current tab and its edit state. */
    public void changeNoticeMenuStatus() {
        if (getActivity() != null) {
            // invalidateMenu makes the activity run menuProvider.onCreateMenu again.
            requireActivity().invalidateMenu();
        }
    }

    /** Shows the number of unread mails on the mail tab. */
    public void checkUnreadCnt() {
        if (binding == null) {
            return;
        }
        // This looks up the mail page by its tag, "f0".
        Fragment mail = getChildFragmentManager().findFragmentByTag("f" + TAB_MAIL);
        int unread = 0;
        if (mail instanceof NoticeMailFragment && ((NoticeMailFragment) mail).getAdapter() != null) {
            NoticeMailRecyclerViewAdapter adapter = ((NoticeMailFragment) mail).getAdapter();
            for (MailListObj obj : adapter.getMailInfoArrayList()) {
                // Every loaded mail whose read flag is not 1 counts as unread. For example, flags
                // 1, 0 and 2 give 2, and the tab reads "<mail title>(2)". Only mails already in
                // the adapter are counted.
                if (obj.getOReaded() != 1) {
                    unread++;
                }
            }
        }
        TabLayout.Tab tab = binding.noticeHistoryActivityTabLayout.getTabAt(TAB_MAIL);
        if (tab != null) {
            String title = getString(R.string.notice_tab_mail);
            tab.setText(unread > 0 ? title + "(" + unread + ")" : title);
        }
    }

    public void navigateToDetail(int actionId) {
        navigateToDetail(actionId, null);
    }

    public void navigateToDetail(int actionId, @Nullable Bundle args) {
        // actionId must be an action or destination reachable from the current destination,
        // otherwise the nav controller throws.
        NavHostFragment.findNavController(this).navigate(actionId, args);
    }

    @Nullable
    private NoticeFragmentCallback currentCallback() {
        return callbackAt(viewModel.getCurrentTabPosition());
    }

    @Nullable
    private NoticeFragmentCallback callbackAt(int position) {
        // getChildFragmentManager throws when the fragment is not added, so this returns null
        // first.
        if (!isAdded()) {
            return null;
        }
        // FragmentStateAdapter tags each page "f" + its item id (the position here).
        Fragment page = getChildFragmentManager().findFragmentByTag("f" + position);
        // A page that does not implement the callback, or has not been created yet, gives null.
        return page instanceof NoticeFragmentCallback ? (NoticeFragmentCallback) page : null;
    }
}
