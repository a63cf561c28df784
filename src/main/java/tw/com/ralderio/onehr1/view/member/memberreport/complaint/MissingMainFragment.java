/*
 * Shows three complaint lists as tabbed pages in a ViewPager and keeps the toolbar menu, keyword
 * search and a multi-select delete mode in step with the page on screen. initView builds the tabs,
 * the page adapter, the search listeners and the page listeners once per cached view.
 * onViewCreated registers the menu provider and reloads the lists after a NEW_MISS_SUCCESS flag.
 * changeMode toggles delete mode on the current page and swaps the title, tabs, search bar and
 * bottom confirm button. Confirming posts a delete whose reply reaches onResult, which clears
 * every page, reloads the selected one and calls changeMode again.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.complaint;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ComplainData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.DeleteComplainPost;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.ViewPagerFixed;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

public class MissingMainFragment extends AppBaseFragment {
  /**
   * Cached root view, kept across onCreateView calls so initView and its listeners run only once
   * per fragment instance.
   */
  private View view;

  private TabLayout tabLayout;
  private ViewPagerFixed viewPager;

  private View viewSearchCode;
  /**
   * Holds the page that changeMode last toggled; changeMode reassigns it on each call.
   */
  public MissListFragmentCallbackListener missListFragmentCallbackListener;
  private MissingListFragmentAdapter adapter;
  /**
   * Chooses which menu resource onCreateMenu inflates, and is checked again in onViewCreated when
   * the view is rebuilt.
   */
  private boolean editmode = false;
  /**
   * Read from SharedPreferences on every onCreateView and sent with the delete request.
   */
  private String guid = "";
  private CustomSearchView customSearchView;
  /**
   * Set by the pages through listListener; onPrepareMenu copies it onto the delete item each time
   * the menu is prepared.
   */
  private boolean isDeleteVisible = true;

  /**
   * Both callbacks re-run after invalidateMenu, so flipping editmode and then invalidating swaps
   * the delete/new menu for the cancel menu.
   */
  private final MenuProvider menuProvider = new MenuProvider() {
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
      if (editmode) {
        menuInflater.inflate(R.menu.menu_cancel, menu);
      } else {
        menuInflater.inflate(R.menu.menu_missingmain, menu);
      }
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
      final int itemId = menuItem.getItemId();
      if (itemId == R.id.menu_newcomplaint) {
        gotoNextPage(R.id.newMissingFragment);
        return true;
      } else if (itemId == R.id.menu_deletecomplaint || itemId == R.id.menu_cancel) {
        changeMode();
        return true;
      }
      return false;
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
      final MenuItem deleteItem = menu.findItem(R.id.menu_deletecomplaint);
      // findItem returns null when the inflated menu lacks this item, so the check skips
      // visibility in that case.
      if (deleteItem != null) {
        deleteItem.setVisible(isDeleteVisible);
      }
    }
  };

  /**
   * Method reference that adapts changeMenuStatus to the page callback; initView hands it to every
   * page, and each tab selection hands it again.
   */
  private final MissingListListener listListener = this::changeMenuStatus;

  public interface MissingListListener {
    void checkMenuStatus(boolean result);
  }

  private void changeMenuStatus(boolean isDeleteVisible) {
    this.isDeleteVisible = isDeleteVisible;
    // The menu is only rebuilt outside edit mode, and only while attached, so requireActivity
    // cannot throw on a detached fragment.
    if (!editmode && isAdded() && getActivity() != null) {
      requireActivity().invalidateMenu();
    }
  }

  private void changeMode() {
    // The new mode is the opposite of the page's own flag, not of the editmode field, so the
    // fragment follows whatever state the page reports.
    MissingListFragment currentFragment = (MissingListFragment)adapter.getItem(viewPager.getCurrentItem());
    missListFragmentCallbackListener = currentFragment;
    // A page that has no list adapter yet is left untouched and the mode does not change.
    if (currentFragment.getAdapter() != null) {
      editmode = !missListFragmentCallbackListener.getEditMode();
      missListFragmentCallbackListener.setEditMode(editmode);
      if (editmode) {
        sendEvent(getActivity().getString(R.string.event_cancel_complain));
        getBaseActivity().setTitleText(getActivity().getString(R.string.deletecomplaint));
        requireActivity().invalidateMenu();
        tabLayout.setVisibility(View.GONE);
        viewSearchCode.setVisibility(View.GONE);
        viewPager.setScrollable(false);
        // The confirm handler reads the current page and its selection at click time, not when
        // edit mode was entered.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.button_confirm),
            (view) -> {
              ArrayList<ComplainData> selectData = ((MissingListFragment)adapter.getItem(viewPager.getCurrentItem())).getSelectList();
              if (!selectData.isEmpty()) {
                // Builds matching comma lists in selection order; for two items with tNo A1, B2
                // and sNo 7, 9 the result is "A1,B2" and "7,9", with the comma added before every
                // item except the first.
                String tNos = "";
                String sNos = "";
                String alertData = "";
                for (ComplainData complainData : selectData) {
                  alertData += (getActivity().getString(R.string.jobseeker_space) + complainData.getBlackName() + " (" + complainData.gettNo() + ")\n");
                  if (!tNos.isEmpty()) {
                    tNos += ",";
                    sNos += ",";
                  }
                  tNos += complainData.gettNo();
                  sNos += complainData.getsNo();
                }

                // Inflated with no parent because it becomes the dialog's content; its EditText
                // supplies the cancel reason read when OK is pressed.
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.item_edittext, null);
                EditText editText = dialogView.findViewById(R.id.item_import_edittext);
                editText.setHint(getActivity().getString(R.string.please_import_cancelreason_thousand));
                // Effectively final copies so the dialog lambda can capture the joined lists.
                String finalTNos = tNos;
                String finalSNos = sNos;
                getBaseActivity().showDialog(getActivity().getString(R.string.deletecomplaint), alertData, dialogView, getBaseActivity().getString(R.string.btn_ok),
                    (dialogInterface, i) -> {
                      sendEvent(getActivity().getString(R.string.event_cancel_complain_submit), "click");
                      final DeleteComplainPost deleteComplainPost = new DeleteComplainPost();
                      deleteComplainPost.settNos(finalTNos);
                      deleteComplainPost.setsNos(finalSNos);
                      deleteComplainPost.setCancelWhy(editText.getText().toString());
                      // The server reply comes back through onResult via the method reference.
                      ApiManager.getInstance().deleteComPlaint(ApiAction.API_TALENT_ACTION_DELETECOMPLAINT, deleteComplainPost, guid, this::onResult);
                    }, getBaseActivity().getString(R.string.cancel), null);
              } else {
                // With nothing selected, only a toast is shown and no dialog opens.
                getBaseActivity().showToast(getContext(),getActivity().getString(R.string.must_choose_one));
              }

            });
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, null);
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
      } else {
        // Leaving edit mode restores the list title, hides the bottom bar and re-enables tabs,
        // search and swiping.
        getBaseActivity().setTitleText(getActivity().getString(R.string.member_misslist));
        requireActivity().invalidateMenu();
        getBaseActivity().showBottomBar(false);
        tabLayout.setVisibility(View.VISIBLE);
        viewSearchCode.setVisibility(View.VISIBLE);
        viewPager.setScrollable(true);
      }
    }
  }

  private void initView() {
    viewSearchCode = view.findViewById(R.id.activity_searchcode_editText_content_layout);
    tabLayout = view.findViewById(R.id.missing_tablayout);
    // Tabs are cleared and then added in adapter order, so tab index 0 to 2 matches page index 0
    // to 2, which the page listener and onResume map to events.
    tabLayout.removeAllTabs();
    tabLayout.addTab(tabLayout.newTab().setText(R.string.unrestricted));
    tabLayout.addTab(tabLayout.newTab().setText(R.string.closed));
    tabLayout.addTab(tabLayout.newTab().setText(R.string.unprocessed));

    adapter = new MissingListFragmentAdapter(getFragmentManager());
    // Each page gets the menu-status callback before any data loads.
    for (int i = 0; i < adapter.getCount(); i++) {
      ((MissingListFragment)adapter.getItem(i)).setMissListListener(listListener);
    }

    customSearchView = view.findViewById(R.id.custom_search_view);
    // A keyword search resets every page's list and mode, but only the selected page fetches now;
    // the others reload with the keyword when their tab is selected.
    customSearchView.setEditorActionListener(v -> {
      for (int i = 0; i < adapter.getCount(); i++) {
        ((MissingListFragment)adapter.getItem(i)).setAdapterNull();
        ((MissingListFragment)adapter.getItem(i)).setSearchMode(MissingListFragment.KEYWORDSEARCH);
      }
      ((MissingListFragment)adapter.getItem(tabLayout.getSelectedTabPosition())).getApiData(MissingListFragment.KEYWORDSEARCH, customSearchView.getEditText());
    });
    customSearchView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clearing the text puts every page back in NEW mode and reloads the selected page with no
        // keyword.
        if (charSequence.toString().isEmpty()) {
          for (int j = 0; j < adapter.getCount(); j++) {
            ((MissingListFragment)adapter.getItem(j)).setAdapterNull();
            ((MissingListFragment)adapter.getItem(j)).setSearchMode(MissingListFragment.NEW);
            HomeActivity.hideSoftKeyboard(getBaseActivity());
          }
          ((MissingListFragment)adapter.getItem(tabLayout.getSelectedTabPosition())).getApiData(MissingListFragment.NEW, "");
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    viewPager = view.findViewById(R.id.missing_viewpager);
    // A limit of 3 keeps all three pages alive offscreen, so their lists and selections survive
    // swiping.
    viewPager.setOffscreenPageLimit(3);
    // Moves the tab indicator with swipes; the opposite direction, tab to pager, is handled by the
    // tab listener below.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires repeatedly during a swipe, so the screen event for a position can
        // be sent many times per swipe.
        switch (position) {
          case 0:
            sendEvent(getActivity().getString(R.string.event_miss_unrestricted_list), "screen_view");
            break;
          case 1:
            sendEvent(getActivity().getString(R.string.event_miss_closed_list), "screen_view");
            break;
          case 2:
            sendEvent(getActivity().getString(R.string.event_miss_unprocessed_list), "screen_view");
            break;
          default:
            break;
        }
      }

      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    // The adapter is attached only when the pager has none.
    if (viewPager.getAdapter() == null) {
      viewPager.setAdapter(adapter);
    }
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        final MissingListFragment missingListFragment = ((MissingListFragment)adapter.getItem(tab.getPosition()));
        // A page whose last request used a different keyword than the search box has its list
        // dropped before the fetch below.
        if (missingListFragment.getComplainListPost() != null) {
          if(!customSearchView.getEditText().equals(missingListFragment.getComplainListPost().getKeyWord())) {
            missingListFragment.setAdapterNull();
          }
        }
        missingListFragment.setMissListListener(listListener);
        // The fetch follows the page's own search mode: NEW loads with no keyword, otherwise the
        // current search text is used.
        if (missingListFragment.getSearchMode() == MissingListFragment.NEW) {
          missingListFragment.getApiData(MissingListFragment.NEW, "");
        } else {
          missingListFragment.getApiData(MissingListFragment.KEYWORDSEARCH, customSearchView.getEditText().toString());
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // On first creation the layout is inflated and wired; later calls reuse it and detach it from
    // its old parent, since a view cannot have two parents.
    if (view == null) {
      view = inflater.inflate(R.layout.activity_missingmain, container, false);
      initView();
    } else {
      ViewGroup parent = (ViewGroup)view.getParent();
      if (parent != null) {
        parent.removeView(view);
      }
    }

    guid = SharedPreferencesManager.getGuid(getContext());
    return view;
  }

  @Override
  public boolean onFragmentBackPressed() {
    return super.onFragmentBackPressed();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The menu provider is bound to the view lifecycle and is active only while RESUMED.
    getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

    // The NEW_MISS_SUCCESS flag makes every page drop its list and the current page reload;
    // removing the flag keeps this to a single run.
    if (DataManager.getInstance(getContext()).getData(DataManagerKey.NEW_MISS_SUCCESS) != null) {
      for (int i = 0; i < adapter.getCount(); i++) {
        ((MissingListFragment)adapter.getItem(i)).setAdapterNull();
      }
      ((MissingListFragment)adapter.getItem(viewPager.getCurrentItem())).getApiData(MissingListFragment.NEW, "");
      DataManager.getInstance(getContext()).removeData(DataManagerKey.NEW_MISS_SUCCESS);
    }

    // editmode outlives the view, so changeMode runs again; because it negates the page's own
    // flag, a page still in edit mode is switched back to the list view.
    if(editmode) {
      changeMode();
    }
  }

  @Override
  public void onResult(ResultHttpData result) {
    // A BaseOutput reply is handled by its result code. Success shows the message and, on OK,
    // clears all pages, reloads the selected one and toggles the mode. Failure shows the message.
    // Logout does nothing here. Any other code shows the message with its code and action.
    super.onResult(result);
    Object obj = result.getRtnData();
    if (obj instanceof BaseOutput) {
      BaseOutput baseOutput = (BaseOutput)obj;
      if (result.getRtnCode() == ApiResultCode.IsSuccess) {
        sendEvent(getActivity().getString(R.string.event_cancel_complain_success), "click");
        showTipDialog(baseOutput.getMsg(), (dialogInterface, i) -> {
          for (int j = 0; j < adapter.getCount(); j++) {
            ((MissingListFragment)adapter.getItem(j)).setAdapterNull();
          }
          ((MissingListFragment)adapter.getItem(tabLayout.getSelectedTabPosition())).getApiData(MissingListFragment.NEW, "");
          changeMode();
        });
      } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
        showTipDialog(baseOutput.getMsg());
      } else if (result.getRtnCode() == ApiResultCode.IsNeedLogout) {
        return;
      } else {
        showTipDialog(baseOutput.getMsg(), result.getRtnCode(), result.getAction());
      }
    } else {
      // A reply that is not a BaseOutput shows its own code when the data is null, and IsDataError
      // otherwise.
      showTipDialog("", result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError, result.getAction());
    }
  }

  @Override
  public void onResume() {
    if (viewPager != null) {
      // The event name is chosen from the current tab index before super.onResume() runs, so it is
      // set by the time the base class resumes.
      switch (viewPager.getCurrentItem()) {
        case 0: {
          mFireBaseEvent = getActivity().getString(R.string.event_miss_unrestricted_list);
          break;
        }
        case 1: {
          mFireBaseEvent = getActivity().getString(R.string.event_miss_closed_list);
          break;
        }
        case 2: {
          mFireBaseEvent = getActivity().getString(R.string.event_miss_unprocessed_list);
          break;
        }
        default:
          break;
      }
    }
    super.onResume();
    // The title and back icon are reset on every resume, because edit mode and other screens
    // change them.
    getBaseActivity().setTitleText(getActivity().getString(R.string.member_misslist));
    setActionBarBackIcon(false);
  }
}
