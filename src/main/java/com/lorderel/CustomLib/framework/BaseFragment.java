/*
 * Base fragment for pages hosted by a BaseActivity. It captures the host in onCreate and forwards
 * title bar, bottom bar, progress overlay, keyboard and photo requests to it. Each view creation
 * wipes the host's title bar chrome and registers this page as the back-press listener, and
 * onResume registers it again, so the page on screen is the one asked about back presses. Pages
 * move either through navigation graph actions or through fragment transactions into
 * R.id.basefragment on the activity back stack, and going back empties that back stack before
 * falling back to the graph. Each instance owns a lazily built loading dialog, while isHome is one
 * static flag shared by every page.
 */
package com.lorderel.CustomLib.framework;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;

import com.lorderel.CustomLib.R;
import com.lorderel.CustomLib.utils.LogInfo;

public class BaseFragment extends Fragment implements ActivityListener.onBackPressedListener {
  /**
   * Static, so one value is shared by all pages; setIsHome and isHome() both go through it.
   */
  public static boolean isHome;
  
  Dialog loadingDialog;
  
  BaseActivity mActivity;
  
  /**
   * Uses the runtime class, so subclasses log under their own name.
   */
  public String TAG = getClass().getName();
  
  /**
   * Read by onFragmentBackPressed; starting false makes that method return true by default.
   */
  boolean isProgress = false;
  
  public static void setIsHome(boolean home) {
    isHome = home;
  }
  
  // Clears every title bar icon, the bottom bar, the menu and the drawer toggle.
  private void removeAllItem() {
    if (this.mActivity != null) {
      for (TitleBarPos.POS pos : TitleBarPos.POS.values())
        this.mActivity.setIcon(pos.ordinal(), null, null, null); 
      this.mActivity.showBottomBar(false);
      this.mActivity.cleanMenu();
      this.mActivity.setDrawerOnActionBar(false);
      return;
    } 
    LogInfo.d(this.TAG, "mActivity is null(removeAllItem)");
  }
  
  public void deletePhotoHandle() {
    BaseActivity baseActivity = this.mActivity;
    if (baseActivity != null)
      baseActivity.deletePhotoHandle(); 
  }
  
  public void dismissProgressView() {
    Dialog dialog = this.loadingDialog;
    // Only a showing dialog is dismissed. Dismissing one whose window is gone throws
    // IllegalArgumentException, and dropping the reference then makes showProgressView build a
    // fresh dialog.
    if (dialog != null && dialog.isShowing())
      try {
        this.loadingDialog.dismiss();
      } catch (IllegalArgumentException illegalArgumentException) {
        illegalArgumentException.printStackTrace();
        this.loadingDialog = null;
      }  
  }
  
  public BaseActivity getBaseActivity() {
    // Logs but still returns null when the host is not a BaseActivity, so callers below rely on
    // their catch blocks.
    if (this.mActivity == null)
      LogInfo.d(this.TAG, "mActivity is null(getBaseActivity)"); 
    return this.mActivity;
  }
  
  public void gotoBack() {
    gotoBack(false);
  }
  
  /**
   * Pages opened with gotoNextPage(BaseFragment, ...) sit on the activity's back stack and are
   * popped from there first (isPurge makes the page revealed resume); otherwise the navigation
   * graph goes up.
   */
  public void gotoBack(boolean isPurge) {
    // Needs an attached BaseActivity host, because mActivity is dereferenced without a check.
    if (this.mActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
      this.mActivity.goBackStack(isPurge);
    } else {
      this.mActivity.navigateUp();
    }
  }
  
  /**
   * Back to the bottom page (callers pass the graph's start page): every page opened over the
   * content is popped, then the navigation graph pops back to its start destination.
   */
  public void gotoBackPage(BaseFragment page) {
    gotoBackPage(page, false);
  }
  
  public void gotoBackPage(BaseFragment page, boolean isPurge) {
    FragmentManager fm = this.mActivity.getSupportFragmentManager();
    int count = fm.getBackStackEntryCount();
    // With no back stack entries the fragment pops are skipped and only the graph is unwound.
    if (count > 0) {
      if (isPurge) {
        this.mActivity.goBackLayer(count);
      } else {
        // Popping inclusively up to the first entry's id removes every entry, e.g. three pages
        // opened over the content are all popped in one call.
        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }
    }
    NavController navController = this.mActivity.mNavController;
    if (navController != null) {
      // Passing false keeps the start destination itself, so it ends up as the visible page.
      navController.popBackStack(navController.getGraph().getStartDestinationId(), false);
    }
  }
  
  public void gotoNextPage(int navAction) {
    this.mActivity.navigate(navAction);
  }
  
  public void gotoNextPage(int navAction, Bundle args) {
    this.mActivity.navigate(navAction, args);
  }
  
  /**
   * Opens a fragment built by the caller over the activity's content (R.id.basefragment), on the
   * activity's back stack: isA adds it on top of the current page, otherwise it replaces it.
   */
  public void gotoNextPage(BaseFragment fragment, boolean isA, boolean see) {
    // The activity is told about the page and its add mode before the transaction, even when the
    // add is skipped below.
    this.mActivity.setFragmentAdd(isA, fragment);
    FragmentTransaction transaction = this.mActivity.getSupportFragmentManager().beginTransaction();
    if (isA) {
      // An already added fragment cannot be added twice; returning here drops the uncommitted
      // transaction, so no back stack entry is made.
      if (fragment.isAdded())
        return; 
      transaction.add(R.id.basefragment, fragment);
    } else {
      transaction.replace(R.id.basefragment, fragment);
    } 
    // The back stack entry is what lets gotoBack and gotoBackPage pop this page instead of
    // navigating up.
    transaction.addToBackStack(null);
    // Committing while allowing state loss avoids the IllegalStateException thrown after the
    // activity has saved its state, at the cost of the transaction not being kept in that saved
    // state.
    transaction.commitAllowingStateLoss();
  }
  
  public void initCustomViewProgressView(View view) {
    try {
      // The type is set before the view; if the host is missing, the call throws and the catch
      // just prints it.
      getBaseActivity().setCustomType(BaseActivity.CUSTOM_PROGRESS_TYPE_VIEW);
      getBaseActivity().setCustomProgressView(view);
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
  
  public void initCustomWebProgressView(String url) {
    try {
      getBaseActivity().setCustomType(BaseActivity.CUSTOM_PROGRESS_TYPE_WEB);
      getBaseActivity().initWebProgress(url);
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
  
  public boolean isHome() {
    return isHome;
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentActivity fragmentActivity = getActivity();
    // isInstance is false for null too, so mActivity stays null when the fragment is not attached
    // to a BaseActivity, and the null checks below then skip the host.
    if (BaseActivity.class.isInstance(fragmentActivity))
      this.mActivity = (BaseActivity)fragmentActivity; 
  }
  
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // Clearing first lets a subclass that calls super before its own setup put back just the
    // chrome it needs.
    removeAllItem();
    BaseActivity baseActivity = this.mActivity;
    if (baseActivity != null)
      baseActivity.setBackPressedListener(this); 
    return super.onCreateView(inflater, container, savedInstanceState);
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dismisses the dialog but keeps it, so a later showProgressView reuses it.
    if (this.loadingDialog != null)
      dismissProgressView(); 
  }
  
  @Override
  public boolean onFragmentBackPressed() {
    // True unless isProgress is set.
    return !this.isProgress;
  }
  
  @Override
  public void onResume() {
    super.onResume();
    BaseActivity baseActivity = this.mActivity;
    // Registering again on resume takes the listener back from pages that registered while this
    // one was covered.
    if (baseActivity != null)
      baseActivity.setBackPressedListener(this); 
  }
  
  public void onSoftKeyboardHide() {
    BaseActivity baseActivity = this.mActivity;
    if (baseActivity != null)
      baseActivity.onSoftKeyboardHide(); 
  }
  
  public void onSoftKeyboardShow() {
    BaseActivity baseActivity = this.mActivity;
    if (baseActivity != null)
      baseActivity.onSoftKeyboardShow(); 
  }
  
  public void openPhotoSelectionPageHandle() {
    BaseActivity baseActivity = this.mActivity;
    if (baseActivity != null)
      baseActivity.openPhotoSelectionPageHandle(); 
  }
  
  public void removeCustomViewProgress() {
    try {
      getBaseActivity().cleanCustomProgressView();
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
  
  public void showCustomProgressView(boolean show) {
    // Also needs a BaseActivity host, and forces the progress layout visible after the host's own
    // show call.
    this.mActivity.showCustomProgress(show);
    this.mActivity.mProgressLayout.setVisibility(View.VISIBLE);
    // Swallow touches so the content underneath the progress overlay stays inactive.
    this.mActivity.mProgressLayout.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every touch on the overlay.
            return true;
          }
        });
  }
  
  public void showProgressView(boolean paramBoolean) {
    if (this.loadingDialog == null) {
      // Built once per fragment; requireContext throws IllegalStateException if the fragment is
      // not attached.
      this.loadingDialog = new Dialog(requireContext());
      this.loadingDialog.setContentView(R.layout.dialog_loading);
      // Not cancelable, so the back key and outside taps do not close it; only dismissProgressView
      // does.
      this.loadingDialog.setCancelable(false);
      if (this.loadingDialog.getWindow() != null)
        this.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); 
    } 
    // The isShowing check makes repeated calls harmless.
    if (!this.loadingDialog.isShowing())
      this.loadingDialog.show(); 
  }
  
  public void takePhotoHandle() {
    BaseActivity baseActivity = this.mActivity;
    if (baseActivity != null)
      baseActivity.takePhotoHandle(); 
  }
}
