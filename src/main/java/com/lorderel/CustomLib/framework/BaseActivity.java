/*
 * Hosts one page fragment inside a shared layout that holds a toolbar, a bottom bar, a progress
 * overlay and one reusable alert dialog, and gives subclasses helpers for each of these. onCreate
 * inflates the layout, caches its views and registers the back-stack and back-press callbacks.
 * When getNavGraphId returns a non-zero id, onCreate also installs a NavHostFragment, and the
 * navigate methods then use its controller. A subclass calls one of the init overloads to add its
 * fragment and to choose whether the toolbar is used; most toolbar helpers do nothing or return
 * false when that choice is off. The static pageFragment is shared by every instance, and
 * onBackStackChanged reads it to decide whether the fragment now on top needs a manual onResume.
 */
package com.lorderel.CustomLib.framework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;

import com.lorderel.CustomLib.R;
import com.lorderel.CustomLib.utils.LogInfo;
import com.google.android.material.snackbar.Snackbar;

/**
 * Registers itself as the back-stack listener in onCreate, so popping fragment transactions can
 * call onResume on the fragment that becomes visible.
 */
public class BaseActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {
    /**
     * Uses the runtime class, so log lines carry the subclass name and not this base class.
     */
    private String TAG = this.getClass().getName();

    private RelativeLayout baseActionBar;
    public RelativeLayout mProgressLayout;
    private ProgressBar mProgressBar;
    private WebView mProgressWebView;
    private RelativeLayout mCustomProgressView;
    private ActionBarDrawerToggle mActionBarDrawerToggle = null;
    /**
     * Color resource ids, not color ints, because the dialog's onShow resolves them through
     * getResources; null keeps the theme's default button color.
     */
    private Integer positivecolor = null;
    private Integer negativecolor = null;
    public WebView loadjobinfoWebView = null;
    /**
     * Set through setFragmentAdd; while true, every back-stack change may resume the fragment that
     * is now on top.
     */
    private boolean bFragmentAdd = false;
    /**
     * Static, so it is shared across all instances; init and setFragmentAdd write it, and
     * onDestroy clears it only when the fragment belongs to the activity being destroyed.
     */
    public static BaseFragment pageFragment = null;
    /**
     * One-shot flag set by goBackLayer and goBackStack, and cleared by onBackStackChanged once it
     * has resumed a fragment.
     */
    private boolean isReusmeFragment = false;
    protected Toolbar toolbar;
    /**
     * Set by init; while false, most toolbar helpers such as setTitleText, setActionBarMenu and
     * showTitleBar leave the toolbar untouched.
     */
    protected boolean isOriActionBar;

    /**
     * The builder is reused for every dialog, while mAlertDlg holds the one current dialog, which
     * is replaced each time showDialog runs.
     */
    private AlertDialog.Builder mAlertDlgBuilder;
    private AlertDialog mAlertDlg;
    private RelativeLayout baseLayout;
    private FrameLayout baseFragment;
    protected NavController mNavController;
    protected ConstraintLayout navTopView;
    private FragmentManager mFragmentManager;
    private OnBackPressedCallback mOnBackPressedCallback;
    private ActivityListener.onBackPressedListener mBackListener;

    /**
     * Chooses which overlay showCustomProgress reveals; it starts as the web overlay until
     * setCustomType changes it.
     */
    private int mCustomType = CUSTOM_PROGRESS_TYPE_WEB;
    /**
     * Static and non-final, so these are compared by value; any other value makes
     * showCustomProgress fall back to the plain spinner.
     */
    public static int CUSTOM_PROGRESS_TYPE_WEB = 1;
    public static int CUSTOM_PROGRESS_TYPE_VIEW = 2;
    protected Menu mMenu;
    protected AppBarConfiguration mAppBarConfiguration;


    //********** Functions to be override ********************************//
    protected int getNavGraphId() {
        // Zero means no navigation host is created in onCreate; a subclass overrides this to
        // return a navigation graph resource id, which onCreate reads twice.
        return 0;
    }

    /**
     * Empty hooks for photo actions; subclasses override the ones they need.
     */
    public void takePhotoHandle() {
    }

    public void openPhotoSelectionPageHandle() {
    }

    public void deletePhotoHandle() {
    }

    /**
     * onCreate calls this after commitNow, so the NavHostFragment's controller already exists; an
     * override must still set mNavController, or every navigate call does nothing.
     */
    protected void setupNavController(@NonNull NavController navController) {
        this.mNavController = navController;
    }

    /**
     * Empty hook for subclasses to react when the soft keyboard appears.
     */
    public void onSoftKeyboardShow() {
    }

    /**
     * Hides the keyboard only when some view holds focus, since the window token is taken from
     * that view; HIDE_NOT_ALWAYS asks the input method to keep a keyboard that was forced open.
     */
    public void onSoftKeyboardHide() {
        View lView = getCurrentFocus();
        if (lView != null) {
            InputMethodManager lInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (lInputMethodManager != null && lInputMethodManager.isActive()) {
                lInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Always hides the info icon, even when toolbar mode is off, and then writes into the
     * titleText view; an empty title leaves the old text in place. Both views are expected in the
     * inflated layout.
     */
    public void setTitleText(String title) {
        TextView actionBar = findViewById(R.id.titleText);
        ImageView btnInfo = findViewById(R.id.infoIcon);
        btnInfo.setVisibility(View.GONE);
        if (isOriActionBar) {
            if (!title.isEmpty()) {
                actionBar.setText(title);
            }
        }
    }

    /**
     * Does nothing here; a subclass that wants styled titles overrides it.
     */
    public void setTitleText(Spanned title) {
    }

    public void setTitleBackgroundColor(int color) {
        // Looks the toolbar up by id each time instead of using the field, and does nothing when
        // toolbar mode is off or the view is missing.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (isOriActionBar && toolbar != null)
            toolbar.setBackgroundColor(color);
    }

    public void setTitleTextColor(int color) {
        TextView mytitle = findViewById(R.id.titleText);
        if (isOriActionBar) {
            mytitle.setTextColor(color);
        }
    }

    /**
     * Shows the info icon whatever the toolbar mode is; setTitleText hides it again, so set the
     * title before attaching the info listener.
     */
    public void setTitleInfo(View.OnClickListener info) {
        ImageView btnInfo = findViewById(R.id.infoIcon);
        btnInfo.setVisibility(View.VISIBLE);
        btnInfo.setOnClickListener(info);
    }

    /**
     * Returns the toolbar cached in onCreate and looked up again in init.
     */
    public Toolbar getBaseActionBar() {
        return toolbar;
    }


    /**
     * The colors apply to every dialog shown from then on, until they are changed again; pass null
     * for either one to keep its default.
     */
    public void setAlertDlgButtoncolor(Integer positiveColor, Integer negativeColor) {
        positivecolor = positiveColor;
        negativecolor = negativeColor;
    }

    /**
     * Convenience overloads that forward to the full version with no custom view; the two-argument
     * form shows a single button.
     */
    public void showDialog(String title, String msg, String positivebtn,
                           android.content.DialogInterface.OnClickListener positiveBtnListener) {
        this.showDialog(title, msg, null, positivebtn, positiveBtnListener, null, null);
    }

    public void showDialog(String title, String msg, String positivebtn, android.content.DialogInterface.OnClickListener positiveBtnListener, String negativeBtn, android.content.DialogInterface.OnClickListener
            negativeBtnListener) {
        this.showDialog(title, msg, null, positivebtn, positiveBtnListener, negativeBtn, negativeBtnListener);
    }

    public void showDialog(String title, CharSequence msg, String positivebtn, android.content.DialogInterface.OnClickListener positiveBtnListener) {
        this.showDialog(title, msg, null, positivebtn, positiveBtnListener, null, null);
    }


    /**
     * Dismisses any visible dialog first, so only one is on screen, and then creates a fresh
     * AlertDialog from the shared builder so settings from an earlier call do not carry over. The
     * dialog is not cancelable, so the user must press a button or the code must call closeDialog.
     */
    public void showDialog(String title, CharSequence msg, View lView, String positivebtn,
                           android.content.DialogInterface.OnClickListener positiveBtnListener, String negativeBtn, android.content.DialogInterface.OnClickListener
                                   negativeBtnListener) {
        if (this.isShowDialog()) {
            this.closeDialog();
        }
        if (mAlertDlgBuilder == null) {
            mAlertDlgBuilder = new AlertDialog.Builder(this);
        }
        mAlertDlg = mAlertDlgBuilder.create();
        mAlertDlg.setCancelable(false);
        if (title != null) {
            mAlertDlg.setTitle(title);
        }
        if (msg != null) {
            mAlertDlg.setMessage(msg);
        }
        // A view can have only one parent, so a custom view reused from an earlier dialog is
        // detached first; otherwise adding it again would throw IllegalStateException.
        if (lView != null) {
            ViewGroup parent = (ViewGroup) lView.getParent();
            if (parent != null) {
                parent.removeView(lView);
            }
            mAlertDlg.setView(lView);
        }
        // A button is added only when its label is non-null; clicking it still dismisses the
        // dialog even when its listener is null.
        if (positivebtn != null) {
            mAlertDlg.setButton(AlertDialog.BUTTON_POSITIVE, positivebtn, positiveBtnListener);
        }
        if (negativeBtn != null) {
            mAlertDlg.setButton(AlertDialog.BUTTON_NEGATIVE, negativeBtn, negativeBtnListener);
        }

        // Colors are applied in onShow because getButton returns null until the dialog has been
        // shown and its buttons exist.
        mAlertDlg.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (positivecolor != null && mAlertDlg.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
                    mAlertDlg.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                            getResources().getColor(positivecolor));
                }
                if (negativecolor != null && mAlertDlg.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
                    mAlertDlg.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                            getResources().getColor(negativecolor));
                }
            }
        });

        // Shows the dialog only while the activity has a window.
        if (null != getWindow()) {
            mAlertDlg.show();
        }
    }

    public void closeDialog() {
        // mAlertDlg is created in onCreate, so this is meant to be used after onCreate has run; it
        // dismisses whatever dialog is current.
        mAlertDlg.dismiss();
    }

    public boolean isShowDialog() {
        // Null-safe check that is used before replacing or closing the shared dialog.
        if (mAlertDlg == null)
            return false;
        else
            return mAlertDlg.isShowing();
    }

    public void showToast(Context context, int msgId) {
        // The string resource is resolved through the given context and not through this activity.
        showToast(context, context.getString(msgId));
    }

    public void showToast(Context context, String msg) {
        // The context is cast, so it must be an Activity; a finishing activity gets no toast.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        Toast lToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        lToast.show();
    }


    public void setStateBarTextColor(boolean isDarkText) {
        // Writes the legacy light-status-bar flag as the whole visibility value, which replaces
        // any other flags. Then, on API 30 and above, it sets APPEARANCE_LIGHT_STATUS_BARS from
        // isDarkText, with the mask limited to that one bit. On API 29 the controller stays null,
        // so only the legacy flag applies.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final WindowInsetsController insetsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController = getWindow().getInsetsController();
            } else {
                insetsController = null;
            }
            if (insetsController != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    insetsController.setSystemBarsAppearance(
                            isDarkText ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            }
        }
    }

    /**
     * Read-modify-write, so other flags survive; for example, with a current value of 0x400 and
     * true, the result is 0x400 | 0x2000 = 0x2400, and with false it is 0x2400 & ~0x2000 = 0x400.
     */
    public void setStatusBar(boolean withNewStateBar) {
        Window window = getWindow();
        int statebarbitmap = window.getDecorView().getSystemUiVisibility();
        if (withNewStateBar) {
            statebarbitmap = statebarbitmap | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            statebarbitmap = statebarbitmap & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.getDecorView().setSystemUiVisibility(statebarbitmap);
    }


    /**
     * Reuses the shared alert dialog with a title, a message and no buttons; it is skipped when
     * any dialog is already showing, so an open alert is not replaced.
     */
    protected void openProgressDialog() {
        if (!isShowDialog()) {
            String title = this.getString(R.string.progress_dialog_wait_title);
            String msg = this.getString(R.string.progress_dialog_wait_message);
            showDialog(title, msg, null, null);
        }
    }

    /**
     * Closes whatever dialog is showing, not only the progress one; the state is checked again
     * inside the try, and nothing is done while the activity is finishing or destroyed.
     */
    protected void closeProgressDialog() {
        if (isShowDialog()) {
            try {
                if (isShowDialog() && !isFinishing() && !isDestroyed()) {
                    closeDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Passing false removes the navigation icon, and passing true leaves the toolbar as it is; the
     * method returns false only when toolbar mode is off.
     */
    public boolean setDrawerOnActionBar(boolean onActionBar) {
        if (!isOriActionBar) {
            return false;
        }
        final Toolbar lToolbar = findViewById(R.id.toolbar);
        if (!onActionBar) {
            lToolbar.setNavigationIcon(null);
        }
        return true;
    }

    /**
     * Clears every toolbar menu item; setActionBarMenu calls this before inflating so repeated
     * calls do not pile up items.
     */
    public boolean cleanMenu() {
        if (!isOriActionBar) {
            return false;
        }
        final Toolbar lToolbar = findViewById(R.id.toolbar);
        final Menu lMenu = lToolbar.getMenu();
        if (lMenu != null) {
            lMenu.clear();
        }
        return true;
    }


    public void setMenuTextColor(final Context context, final int menuResId, final int menuItemId, final int colorResId) {

        // Posted so that it runs after the toolbar has laid out its menu item views. menuResId is
        // used as a view id inside the toolbar: a TextView found there is recolored directly, and
        // otherwise the menu item's title is rewritten as a colored span. A missing item makes
        // findItem return null, and the exception that follows is caught and printed.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                try {
                    View itemView = toolbar.findViewById(menuResId);
                    if (itemView instanceof TextView) {
                        TextView itemTextView = (TextView) itemView;
                        itemTextView.setTextColor(ContextCompat.getColor(context, colorResId));
                    } else {
                        MenuItem s = toolbar.getMenu().findItem(menuItemId);
                        SpannableString spanString = new SpannableString(s.getTitle());
                        // The span covers the whole title, from 0 to its length, with no span
                        // flags.
                        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorResId)), 0, spanString.length(), 0);
                        s.setTitle(spanString);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Replaces both the navigation icon and its click listener; it returns false when toolbar mode
     * is off or the toolbar is missing.
     */
    public boolean setActionBarIcon(int resId, View.OnClickListener listener) {
        if (!isOriActionBar) {
            return false;
        }
        final Toolbar lToolbar = findViewById(R.id.toolbar);
        if (lToolbar != null) {
            lToolbar.setNavigationIcon(resId);
            lToolbar.setNavigationOnClickListener(listener);
            return true;
        }
        return false;
    }

    /**
     * Inflates the menu into the toolbar itself, not into the options menu, and keeps the result
     * in mMenu for getToolbarMenu.
     */
    public boolean setActionBarMenu(int resId, Toolbar.OnMenuItemClickListener listener) {
        if (!isOriActionBar) {
            return false;
        }
        final Toolbar lToolbar = findViewById(R.id.toolbar);
        if (lToolbar != null) {
            cleanMenu();
            lToolbar.inflateMenu(resId);
            lToolbar.setOnMenuItemClickListener(listener);
            mMenu = lToolbar.getMenu();
            return true;
        }
        return false;
    }

    /**
     * pos is an ordinal of TitleBarPos.POS, mapped to views by getIconLayout; an unknown ordinal
     * finds no views and changes nothing. A null resId together with a null text hides the whole
     * slot. A null listener keeps whatever listener was set before.
     */
    public void setIcon(int pos, Integer resId, String text, View.OnClickListener listener) {
        IconLayout lv = getIconLayout(pos);
        if (lv.layout != null) {
            if (resId == null && text == null) {
                lv.layout.setVisibility(View.GONE);
            } else {
                lv.layout.setVisibility(View.VISIBLE);
                if (listener != null) {
                    lv.layout.setOnClickListener(listener);
                }
                if (lv.icon != null) {
                    if (resId != null) {
                        lv.icon.setVisibility(View.VISIBLE);
                        lv.icon.setImageDrawable(getResources().getDrawable(resId));
                    } else {
                        lv.icon.setVisibility(View.GONE);
                    }
                }
                if (lv.tv != null) {
                    if (text != null) {
                        lv.tv.setVisibility(View.VISIBLE);
                        lv.tv.setText(text);
                    } else {
                        lv.tv.setVisibility(View.GONE);
                    }
                }

            }
        }
        // Bottom slots decide whether the divider shows; for example, hiding the bottom-left slot
        // while the right one is visible makes checkSplit hide the divider.
        if (pos == TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal() || pos == TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal()) {
            checkSplit();
        }
    }

    /**
     * Recolors only the text of the slot; a slot or text view that is missing is ignored.
     */
    public void setIconTextColor(int pos, int color) {
        IconLayout lv = getIconLayout(pos);
        if (lv.layout != null) {
            if (lv.tv != null) {
                lv.tv.setTextColor(color);
            }
        }
    }

    /**
     * TextView.setTextSize(float) takes the size in scaled pixels.
     */
    public void setIconTextSize(int pos, float size) {
        IconLayout lv = getIconLayout(pos);
        if (lv.layout != null) {
            if (lv.tv != null) {
                lv.tv.setTextSize(size);
            }
        }
    }

    /**
     * The bottom bar is looked up on each call and is skipped when it is not in the layout.
     */
    public void setBottomBarRes(int res) {
        LinearLayout ll = findViewById(R.id.bottombar);
        if (ll != null) {
            ll.setBackgroundResource(res);
        }
    }

    public void setBottomBarColor(int color) {
        LinearLayout ll = findViewById(R.id.bottombar);
        if (ll != null) {
            ll.setBackgroundColor(color);
        }
    }

    /**
     * Works out the divider before showing the bar, so it matches the current state of the two
     * bottom buttons.
     */
    public void showBottomBar(boolean visible) {
        LinearLayout ll = findViewById(R.id.bottombar);
        if (ll != null) {
            if (visible) {
                checkSplit();
                ll.setVisibility(View.VISIBLE);
            } else {
                ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches only between the children of the progress layout; the layout's own visibility is
     * not changed here. With show true, the spinner is hidden and the overlay chosen by
     * mCustomType is revealed, and the view type falls back to the spinner when no custom view has
     * been added. With show false, the spinner returns and the web view is hidden, while the
     * custom view keeps its current visibility.
     */
    public void showCustomProgress(boolean show) {
        if (show) {
            mProgressBar.setVisibility(View.INVISIBLE);
            if (mCustomType == CUSTOM_PROGRESS_TYPE_WEB) {
                mProgressWebView.setVisibility(View.VISIBLE);
                mCustomProgressView.setVisibility(View.INVISIBLE);
            } else if (mCustomType == CUSTOM_PROGRESS_TYPE_VIEW) {
                if (mCustomProgressView.getChildCount() > 0) {
                    mProgressWebView.setVisibility(View.INVISIBLE);
                    mCustomProgressView.setVisibility(View.VISIBLE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressWebView.setVisibility(View.INVISIBLE);
                    mCustomProgressView.setVisibility(View.INVISIBLE);
                }
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressWebView.setVisibility(View.INVISIBLE);
                mCustomProgressView.setVisibility(View.INVISIBLE);
            }
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressWebView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The argument goes to loadUrl, so it must be a URL for a page and not raw markup. A plain
     * WebViewClient keeps navigation inside this WebView, and the transparent background lets the
     * progress layout's background show through.
     */
    public void initWebProgress(String html) {
        mProgressBar.setVisibility(View.INVISIBLE);
        mProgressWebView.setVerticalScrollBarEnabled(false);
        mProgressWebView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mProgressWebView.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        mProgressWebView.setWebViewClient(new WebViewClient());
        mProgressWebView.setBackgroundColor(Color.TRANSPARENT);
        mProgressWebView.loadUrl(html);
        mProgressWebView.setVisibility(View.VISIBLE);
        // consume all touches so the progress page cannot be interacted with
        mProgressWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Sets the background behind every progress variant; mProgressLayout is found in onCreate.
     */
    public void setProgressBackground(int resId) {
        mProgressLayout.setBackgroundResource(resId);
    }


    public void removeFragment(Fragment mFragment) {
        // commit is asynchronous and does not allow state loss, so calling this after the activity
        // has saved its state throws IllegalStateException.
        mFragmentManager.beginTransaction().remove(mFragment).commit();
    }


    /**
     * After the views are cleared, the view type of showCustomProgress falls back to the spinner
     * until setCustomProgressView adds a view again.
     */
    public void cleanCustomProgressView() {
        try {
            mCustomProgressView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects CUSTOM_PROGRESS_TYPE_WEB or CUSTOM_PROGRESS_TYPE_VIEW; the choice takes effect the
     * next time showCustomProgress is called.
     */
    public void setCustomType(int type) {
        mCustomType = type;
    }

    /**
     * Appends the view, so repeated calls stack views; a view that already has a parent throws,
     * and that exception is caught and printed.
     */
    public void setCustomProgressView(View view) {
        try {
            mCustomProgressView.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void noTitle() {
        // Hides the cached toolbar whatever the toolbar mode is.
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Has an effect only in toolbar mode; otherwise the call does nothing.
     */
    public void showTitleBar(boolean Show) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (isOriActionBar) {
            if (toolbar != null) {
                if (Show) {
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
            } else {
                LogInfo.d(TAG, "title bar is null(Toolbar)");
            }
        }
    }

    /**
     * In toolbar mode only hiding is supported, by clearing the toolbar's own title, so passing
     * true changes nothing. Outside toolbar mode the c_title view is shown or hidden instead.
     */
    public void showTitleText(boolean Show) {
        TextView ctitle = findViewById(R.id.c_title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (isOriActionBar) {
            if (toolbar != null) {
                if (!Show) {
                    toolbar.setTitle("");

                }
            } else {
                LogInfo.d(TAG, "title text is null(Toolbar)");
            }
        } else {
            if (ctitle != null) {
                if (Show) {
                    ctitle.setVisibility(View.VISIBLE);
                } else {
                    ctitle.setVisibility(View.GONE);
                }
            } else {
                LogInfo.d(TAG, "title text is null");
            }
        }
    }
    /**
     * With state true, the status bar ends up with the layer_0 color because that color is set
     * last. Layout-stable is added, and light status-bar icons are added unless the app's default
     * night mode is MODE_NIGHT_YES. With state false, the color is reset and every system UI flag
     * is cleared to 0.
     */
    @SuppressLint("ResourceAsColor")
    public void setFullScreen(final boolean state, boolean hideNavigationBar) {
        Window window;
        window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (state) {
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
            getWindow().setStatusBarColor(getResources().getColor(R.color.layer_0, null));
            int currentUiOptions = getWindow().getDecorView().getSystemUiVisibility();
            int newUiOptions;
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                newUiOptions = currentUiOptions | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                newUiOptions = currentUiOptions | (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.layer_0, null));
            window.getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * color is a color resource id, resolved without a theme.
     */
    public void setStatusBarBackgroundColor(int color) {
        Window window = getWindow();
        getWindow().setStatusBarColor(getResources().getColor(color, null));
    }

    //************ Functions to be called ****************************//
    public void init(BaseFragment fragment) {
        // Defaults to no title color and toolbar mode off, so the toolbar ends up hidden.
        init(fragment, null, null);
    }

    /**
     * Overloads that fill the remaining arguments and forward to the full init.
     */
    public void init(BaseFragment fragment, Integer titlecolor, Integer statebarcolor) {
        init(fragment, titlecolor, statebarcolor, null, false, false);
    }

    public void init(BaseFragment fragment, Integer titlecolor, Integer statebarcolor, boolean isStatusBar, boolean isActionBar) {
        init(fragment, titlecolor, statebarcolor, null, isStatusBar, isActionBar);
    }

    /**
     * Hides the framework action bar, adds the fragment and records it as pageFragment, then
     * applies the title color and sets the toolbar's visibility from isActionBar. Any exception is
     * logged between start and end markers instead of being thrown.
     */
    public void init(BaseFragment fragment, Integer titlecolor, Integer statebarcolor, Integer statebarbitmap, boolean isStatusBar, boolean isActionBar) {
        try {
            if (getActionBar() != null) {
                getActionBar().hide();
            }
            FragmentManager fm = getSupportFragmentManager();
            // Uses add rather than replace, so repeated calls stack fragments in the same
            // container, on top of a NavHostFragment if onCreate installed one;
            // commitAllowingStateLoss avoids an exception after the state has been saved.
            fm.beginTransaction().add(R.id.basefragment, fragment).commitAllowingStateLoss();
            pageFragment = fragment;

            toolbar = (Toolbar) findViewById(R.id.toolbar);

            this.isOriActionBar = isActionBar;
            if (titlecolor != null) {
                TextView mytitle = findViewById(R.id.c_title);
                if (mytitle != null) {
                    mytitle.setTextColor(titlecolor);
                }
            }

            if (isOriActionBar) {
                if (toolbar != null) {
                    toolbar.setVisibility(View.VISIBLE);
                }
            } else {
                if (toolbar != null) {
                    toolbar.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            LogInfo.d(TAG, "Exception: " + "init()" + " start");
            e.printStackTrace();
            LogInfo.d(TAG, "Exception: " + "init()" + " end");
        }
    }

    /**
     * Replaces the shared pageFragment, which changes which fragment onBackStackChanged treats as
     * already resumed.
     */
    public void setFragmentAdd(boolean fragmentAdd, BaseFragment fragment) {
        bFragmentAdd = fragmentAdd;
        pageFragment = fragment;
    }

    /**
     * The listener decides in handleOnBackPressed whether the default back behavior runs; null
     * restores the default.
     */
    public void setBackPressedListener(ActivityListener.onBackPressedListener listener) {
        mBackListener = listener;
    }

    /**
     * All navigation helpers do nothing when no nav graph was set up in onCreate.
     */
    public void navigate(@IdRes int navAction) {
        if (mNavController != null) {
            mNavController.navigate(navAction);
        }
    }

    public void navigate(@IdRes int navAction, Bundle args) {
        if (mNavController != null) {
            mNavController.navigate(navAction, args);
        }
    }

    public void navigateUp() {
        if (mNavController != null) {
            mNavController.navigateUp();
        }
    }

    public void clearBackstack(@IdRes int idRes) {
        // Pops back to the destination idRes and keeps it, because inclusive is false.
        if (mNavController != null) {
            mNavController.popBackStack(idRes,false);
        }
    }

    public void goBackLayer(int count) {
        goBackLayer(count, true);
    }

    public void goBackStack() {
        goBackStack(false);
    }

    public void goBackLayer(int count, boolean isPurge) { //default isPurge is true if not specifically call
        // Does nothing unless count is at least 1 and the stack holds at least count entries.
        // stackCount is read once and each entry is popped by id, inclusively. For example, with 5
        // entries and count 2, entries 4 and 3 are popped, and popping 3 inclusively also removes
        // 4, so 3 entries remain.
        if (mFragmentManager != null && count - 1 >= 0) {
            int stackCount = mFragmentManager.getBackStackEntryCount();
            if (stackCount >= count) {
                for (int i = 1; i <= count; i++) {
                    FragmentManager.BackStackEntry result = mFragmentManager.getBackStackEntryAt(stackCount - i);
                    if (result != null) {
                        int id = result.getId();
                        mFragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        isReusmeFragment = true;
                    }
                }
            }
        }
    }

    public void goBackStack(boolean isPurge) {   //default isPurge is false
        // Pops the top entry asynchronously; isPurge becomes the resume flag, so true makes
        // onBackStackChanged call onResume on the fragment that is revealed.
        mFragmentManager.popBackStack();
        isReusmeFragment = isPurge;
    }

    /**
     * Builds the snackbar with a fixed dark background and 16sp text, and returns it without
     * showing it, so the caller must call show().
     */
    public Snackbar getSnackbar(@NonNull Context context, @NonNull View view,
                                @StringRes int resId, int duration, boolean blockTouchEvent) {
        Snackbar lSnackbar;
        lSnackbar = Snackbar.make(view, resId, duration);
        View snackbarLayout = lSnackbar.getView();
        snackbarLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.bg_dark_gray_t));
        TextView textView = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // While the snackbar is shown, the given view gets bottom padding equal to the snackbar's
        // height so that its content sits above it; on dismiss the padding is reset to all zeros,
        // which drops any padding the view had before.
        if (blockTouchEvent) {
            lSnackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    view.setPadding(0, 0, 0, 0);
                    super.onDismissed(transientBottomBar, event);
                }

                @Override
                public void onShown(Snackbar sb) {
                    int height = sb.getView().getHeight();
                    view.setPadding(0, 0, 0, height);
                    super.onShown(sb);
                }
            });
        }
        return lSnackbar;
    }

    public void closeActionBarBackButton() {
        // Removes the navigation icon whatever the toolbar mode is; the toolbar must exist in the
        // layout.
        final Toolbar lToolbar = findViewById(R.id.toolbar);
        lToolbar.setNavigationIcon(null);
    }

    public Menu getToolbarMenu() {
        // Null until setActionBarMenu has run.
        return mMenu;
    }

    public AlertDialog getmAlertDlg() {
        // Exposes the current shared dialog, which may already be dismissed.
        return mAlertDlg;
    }

    //********** android process *******
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before setContentView so the window draws behind the system bars.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_drawer_layout);
        mFragmentManager = getSupportFragmentManager();
        // A placeholder dialog is created so that isShowDialog and closeDialog work before the
        // first showDialog call.
        mAlertDlgBuilder = new AlertDialog.Builder(this);
        mAlertDlg = mAlertDlgBuilder.create();

        baseLayout = findViewById(R.id.base_layout);
        baseFragment = findViewById(R.id.basefragment);
        baseActionBar = findViewById(R.id.action_bar);
        navTopView = findViewById(R.id.nav_top_view);
        mProgressLayout = findViewById(R.id.progresslayout);
        mProgressBar = findViewById(R.id.progress);
        mProgressWebView = findViewById(R.id.web_progress);
        mCustomProgressView = findViewById(R.id.view_progress);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        mFragmentManager.addOnBackStackChangedListener(this);
        // Enabled from the start, so every back press goes through handleOnBackPressed;
        // registering it with this activity as lifecycle owner ties it to this activity's
        // lifecycle.
        mOnBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BaseActivity.this.handleOnBackPressed();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);

        // commitNow runs the transaction at once, so the nav host's NavController exists when
        // setupNavController is called; replace drops anything already in the container.
        if (getNavGraphId() != 0) {
            NavHostFragment navHostFragment = NavHostFragment.create(getNavGraphId());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.basefragment, navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment)
                    .commitNow();
            setupNavController(navHostFragment.getNavController());
        }
    }

    @Override
    protected void onDestroy() {
        // Drop the shared reference when the fragment belongs to this instance, so the destroyed
        // activity and its views are not kept in memory.
        if (pageFragment != null && pageFragment.getActivity() == this) {
            pageFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackStackChanged() {
        // Runs only when one of the two flags is set. It looks at the fragment now in the
        // container and calls its onResume when it differs from pageFragment; the one-shot flag is
        // cleared only in that case.
        if (bFragmentAdd || isReusmeFragment) {
            Fragment currfg = getSupportFragmentManager().findFragmentById(R.id.basefragment);
            if (!currfg.equals(pageFragment)) {
                currfg.onResume();
                isReusmeFragment = false;
            }
        }
    }

    /**
     * The listener returns true to let the default back behavior run, or false to consume the
     * press; without a listener the default always runs. Subclasses may override this.
     */
    protected void handleOnBackPressed() {
        LogInfo.d(TAG, "onBackPressed");
        if (mBackListener != null) {
            if (mBackListener.onFragmentBackPressed()) {
                dispatchDefaultBackPressed();
            }
        } else {
            dispatchDefaultBackPressed();
        }
    }

    // temporarily disable our own callback so the dispatcher falls through to the default behaviour
    private void dispatchDefaultBackPressed() {
        // The finally block enables the callback again so later presses still reach
        // handleOnBackPressed; it skips that when the default action has finished or destroyed the
        // activity.
        if (mOnBackPressedCallback != null) {
            try {
                mOnBackPressedCallback.setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(!isFinishing() && !isDestroyed()){
                    mOnBackPressedCallback.setEnabled(true);
                }
            }
        }
    }

    /**
     * Maps each TitleBarPos.POS ordinal to the ids of its container, icon and text views; an
     * unmatched pos returns a holder whose fields are all null.
     */
    private IconLayout getIconLayout(int pos) {
        IconLayout lv = new IconLayout();
        if (pos == TitleBarPos.POS.POS_LEFT_1.ordinal()) {
            lv.layout = findViewById(R.id.left1);
            lv.icon = findViewById(R.id.left1_img);
            lv.tv = findViewById(R.id.left1_txt);
        } else if (pos == TitleBarPos.POS.POS_LEFT_2.ordinal()) {
            lv.layout = findViewById(R.id.left2);
            lv.icon = findViewById(R.id.left2_img);
            lv.tv = findViewById(R.id.left2_txt);
        } else if (pos == TitleBarPos.POS.POS_RIGHT_1.ordinal()) {
            lv.layout = findViewById(R.id.right1);
            lv.icon = findViewById(R.id.right1_img);
            lv.tv = findViewById(R.id.right1_txt);
        } else if (pos == TitleBarPos.POS.POS_RIGHT_2.ordinal()) {
            lv.layout = findViewById(R.id.right2);
            lv.icon = findViewById(R.id.right2_img);
            lv.tv = findViewById(R.id.right2_txt);
        } else if (pos == TitleBarPos.POS.POS_LEFT_BACK.ordinal()) {
            lv.layout = findViewById(R.id.left_back);
            lv.icon = findViewById(R.id.left_back_img);
            lv.tv = findViewById(R.id.left_back_txt);
        } else if (pos == TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal()) {
            lv.layout = findViewById(R.id.bottom_btn_left);
            lv.icon = findViewById(R.id.b_left_img);
            lv.tv = findViewById(R.id.b_left_text);
        } else if (pos == TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal()) {
            lv.layout = findViewById(R.id.bottom_btn_right);
            lv.icon = findViewById(R.id.b_right_img);
            lv.tv = findViewById(R.id.b_right_text);
        }
        return lv;
    }

    /**
     * The divider is visible only when both bottom buttons are visible; INVISIBLE keeps its space
     * in the bar. Both buttons and the divider must exist in the layout.
     */
    private void checkSplit() {
        RelativeLayout left = findViewById(R.id.bottom_btn_left);
        RelativeLayout right = findViewById(R.id.bottom_btn_right);
        View split = findViewById(R.id.split1);
        if (left.getVisibility() == View.VISIBLE && right.getVisibility() == View.VISIBLE) {
            split.setVisibility(View.VISIBLE);
        } else {
            split.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holder for one title or bottom slot; any field may be null when the layout lacks that view.
     */
    private class IconLayout {
        public RelativeLayout layout = null;
        public ImageView icon = null;
        public TextView tv = null;
    }
}
