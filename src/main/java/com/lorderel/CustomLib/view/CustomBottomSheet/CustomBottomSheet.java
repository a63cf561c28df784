/*
 * Shows a Material bottom-sheet dialog with a fixed layout whose body depends on mType: a list or
 * two-column grid in the recycler view, one supplied view, or (type 8) a row of tabs where each
 * addView call pushes a new page. Each page's tab, view, title, click listener, count and
 * show-button flag are kept in parallel lists indexed by tab position. Tapping a tab drops every
 * later page and restores that page's header and button. In salary mode, the right-hand control
 * opens a description panel, and the close button temporarily becomes a back button that returns
 * from it.
 */
package com.lorderel.CustomLib.view.CustomBottomSheet;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.R;
import com.lorderel.CustomLib.framework.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class CustomBottomSheet extends BottomSheetDialog {

    protected Context mContext;
    /**
     * Selects the body in checkUserType; only 0, 1, 2, 4 and 8 change anything, and any other
     * value keeps the layout as inflated.
     */
    protected int mType;
    protected View mView;
    protected ImageButton closeButton;
    protected TextView titleText;
    protected TextView titleCount;

    protected TabLayout tabLayout;
    protected RelativeLayout tabLinearLayout;
    /**
     * Per-page state lists, where entry i belongs to the tab at position i; changeTab cuts them
     * all back to the same length.
     */
    protected ArrayList<CustomTab> customTabArrayList = new ArrayList<>();
    protected ArrayList<View> customViewArrayList = new ArrayList<>();
    protected ArrayList<String> customStringArrayList = new ArrayList<>();
    protected ArrayList<View.OnClickListener> customOnClickListenerArrayList = new ArrayList<>();
    /**
     * Filled only through setCountArray, so it can be shorter than the other lists; changeTab
     * checks each list's size before reading.
     */
    protected ArrayList<Integer> customIntArrayList = new ArrayList<>();
    protected LinearLayout mAddViewLayout;
    protected LinearLayout mAddCustomViewLayout;
    protected RecyclerView recyclerView;
    protected Button mCheckButton;
    protected RelativeLayout mCheckButtonLayout;
    protected String title;
    protected View.OnClickListener onClickListener;
    protected boolean isShowButton = true;
    protected LinearLayout mCustomLayoutCtrl;
    protected ArrayList<Boolean> customBooleanArrayList = new ArrayList<>();
    protected RelativeLayout moreLayout;
    protected TextView moreCount;
    protected RelativeLayout rightLayout;
    protected ImageView book;
    protected TextView tvDescription;
    protected boolean isSalary = false;
    protected boolean isExpSalary = false;
    /**
     * Stays true until the user first taps a tab.
     */
    protected boolean isFirst = true;
    protected TextView rightTextView;
    /**
     * A null colour means CustomTab and the title fall back to their defaults.
     */
    protected Integer nowTabColor = null;
    protected Integer notNowTabColor = null;
    protected Integer bottoomSheetTitleColor = null;

    public CustomBottomSheet(@NonNull Context context, int type, View view) {
        super(context);
        this.mContext = context;
        this.mType = type;
        this.mView = view;
        setupView();
    }

    /**
     * mView stays null, so types 0, 4 and 8 add no view of their own here.
     */
    public CustomBottomSheet(@NonNull Context context, int type) {
        super(context);
        this.mContext = context;
        this.mType = type;
        setupView();
    }

    public CustomBottomSheet(@NonNull Context context, int type, String title, View.OnClickListener onClickListener, View view, boolean isShowButton) {
        this(context, type, title, onClickListener, view, isShowButton, null, null, null);
    }

    /**
     * Every field is set before setupView because checkUserType, and for type 8 addView, read
     * title, listener, view, flag and colours.
     */
    public CustomBottomSheet(@NonNull Context context, int type, String title, View.OnClickListener onClickListener, View view, boolean isShowButton, Integer nowTabColor, Integer notNowTabColor, Integer bottoomSheetTitleColor) {
        super(context);
        this.mContext = context;
        this.mType = type;
        this.title = title;
        this.onClickListener = onClickListener;
        this.mView = view;
        this.isShowButton = isShowButton;
        this.nowTabColor = nowTabColor;
        this.notNowTabColor = notNowTabColor;
        this.bottoomSheetTitleColor = bottoomSheetTitleColor;
        setupView();
    }

    protected void setupView() {
        setContentView(R.layout.view_custombottomsheet);
        // Makes the Material sheet container transparent so the inflated layout's own background
        // is what shows.
        getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((BaseActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Half the screen height in pixels, for example 1920 gives 960, is the initial fixed
        // height of the content area.
        int height = displaymetrics.heightPixels / 2;
        closeButton = findViewById(R.id.closeBtn);
        titleText = findViewById(R.id.bottomtitle);
        titleCount = findViewById(R.id.bottom_count);
        tabLayout = findViewById(R.id.tab);
        tabLinearLayout = findViewById(R.id.tab_layout);
        recyclerView = findViewById(R.id.bottom_sheet_recyclerview);
        mAddViewLayout = findViewById(R.id.addViewLayout);
        mAddCustomViewLayout = findViewById(R.id.addCustomViewLayout);
        mCheckButtonLayout = findViewById(R.id.bottom_check_layout);
        mCustomLayoutCtrl = findViewById(R.id.custom_view_ctrl);
        mCheckButton = findViewById(R.id.bottom_check_button);
        moreLayout = findViewById(R.id.more_layout);
        moreCount = findViewById(R.id.more_count);
        rightLayout = findViewById(R.id.rightLayout);
        book = findViewById(R.id.book);
        tvDescription = findViewById(R.id.description);
        rightTextView = findViewById(R.id.right_text_view);
        closeButton = findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(mCloseBtnListener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        mCustomLayoutCtrl.setLayoutParams(lp);
        // Runs last because every branch uses views looked up above.
        checkUserType();
    }

    public void reSetHeight() {
        // Converts 400dp to pixels, rounding to nearest; at density 2.625 this is 400 × 2.625 +
        // 0.5 = 1050.5, which truncates to 1050.
        int height = (int) (400 * mContext.getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams params = mCustomLayoutCtrl.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        mCustomLayoutCtrl.setLayoutParams(params);
    }

    /**
     * Replaces the fixed half-screen height from setupView so the content area sizes to its
     * children.
     */
    public void setWrapHeight() {
        ViewGroup.LayoutParams params = mCustomLayoutCtrl.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCustomLayoutCtrl.setLayoutParams(params);
    }

    protected void checkUserType() {
        switch (mType) {
            case 1: {
                // Type 1 is a vertical list and type 2 a two-column grid, both in the recycler
                // view, whose adapter the caller sets.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(linearLayoutManager);
                break;
            }
            case 2: {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                break;
            }
            case 4: {
                // Type 4 is type 0 without the check-button row, and with the right text hidden
                // but still taking its space.
                mCheckButtonLayout.setVisibility(View.GONE);
                rightTextView.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (mView != null && mAddViewLayout != null)
                    mAddViewLayout.addView(mView);
                break;
            }
            case 0: {
                recyclerView.setVisibility(View.GONE);
                if (mView != null && mAddViewLayout != null)
                    mAddViewLayout.addView(mView);
                break;
            }
            case 8: {
                recyclerView.setVisibility(View.GONE);
                tabLinearLayout.setVisibility(View.VISIBLE);
                // Type 8 starts with fresh state lists and creates the first page; the empty old
                // title is never used because no earlier tab exists yet.
                customTabArrayList = new ArrayList<>();
                customViewArrayList = new ArrayList<>();
                customStringArrayList = new ArrayList<>();
                customOnClickListenerArrayList = new ArrayList<>();
                customIntArrayList = new ArrayList<>();
                addView(title, onClickListener, "", mView, isShowButton);
                break;
            }
        }
    }

    protected View.OnClickListener mCloseBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    public void setBottomSheetTitle(String title) {
        titleText.setText(title);
    }

    public void setBottomSheetTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setBottomSheetCount(String count) {
        titleCount.setText(count);
    }

    /**
     * Pushes a new page: the header takes this page's title and button settings, the previous tab
     * is relabelled and unpressed, and the previous view is hidden behind the new one.
     */
    public void addView(String title, View.OnClickListener onClickListener, String oldLastViewTitle, View view, boolean isShowButton) {
        setBottomSheetTitle(title);
        if (bottoomSheetTitleColor != null) {
            setBottomSheetTitleColor(bottoomSheetTitleColor);
        }
        if (isShowButton) {
            getCheckButton().setVisibility(View.VISIBLE);
            titleCount.setVisibility(View.VISIBLE);
        } else {
            getCheckButton().setVisibility(View.GONE);
            titleCount.setVisibility(View.GONE);
        }
        // The check button and the right text view share one listener per page, and changeTab
        // swaps both together.
        getCheckButton().setOnClickListener(onClickListener);
        getRightTextView().setOnClickListener(onClickListener);
        TabLayout.Tab tab = tabLayout.newTab();
        CustomTab customTab = new CustomTab(mContext, nowTabColor, notNowTabColor);
        // The new tab shows the "choose" placeholder, and the tab before it is relabelled with
        // oldLastViewTitle. The tabs thus read as a trail of earlier choices.
        customTab.setTabTitle(mContext.getString(R.string.choose));
        // Comes after setTabTitle, which forces black, so a custom colour wins.
        if (nowTabColor != null) {
            customTab.setDividerColor(nowTabColor);
            customTab.setTextColor(nowTabColor);
        }
        // The tag is the tab's index, because the count is read before addTab; the third tab gets
        // 2, which tabClickListener passes to changeTab.
        customTab.setTag(tabLayout.getTabCount());
        customTab.setOnClickListener(tabClickListener);
        if (customTabArrayList != null) {
            if (customTabArrayList.size() > 0) {
                customTabArrayList.get(customTabArrayList.size() - 1).setTabTitle(oldLastViewTitle);
                customTabArrayList.get(customTabArrayList.size() - 1).setItemPressed(false);
            }
            customTabArrayList.add(customTab);
        }
        tab.setCustomView(customTab);
        tabLayout.addTab(tab);
        if (customStringArrayList != null) {
            customStringArrayList.add(title);
        }

        if (customOnClickListenerArrayList != null) {
            customOnClickListenerArrayList.add(onClickListener);
        }
        if (customBooleanArrayList != null) {
            customBooleanArrayList.add(isShowButton);
        }
        // The view list only grows when a view is passed, so its indexes match tab positions only
        // if each call supplies one.
        if (view != null && mAddViewLayout != null) {
            mAddViewLayout.addView(view);
            if (customViewArrayList != null) {
                if (customViewArrayList.size() > 0)
                    customViewArrayList.get(customViewArrayList.size() - 1).setVisibility(View.GONE);
                customViewArrayList.add(view);
            }
        }
    }

    /**
     * Appends the count for the most recently added page; changeTab shows it as "(n)", for example
     * 12 shows "(12)".
     */
    public void setCountArray(int count) {
        if (customIntArrayList != null) {
            customIntArrayList.add(count);
        }
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in addView is the tab's position.
            changeTab((int) v.getTag());
        }
    };

    /**
     * Goes back to the page at position: later pages are discarded, then that page's tab, view,
     * title, count, listeners and button state are put back.
     */
    private void changeTab(int position) {
        isFirst = false;
        // Remove every tab after the selected one, along with its stored state
        for (int tabCount = tabLayout.getTabCount() - 1; tabCount > position; tabCount--) {
            tabLayout.removeTabAt(tabCount);
            if (customTabArrayList.size() > tabCount) {
                customTabArrayList.remove(tabCount);
            }
            if (customViewArrayList.size() > tabCount) {
                // The view is also detached from the layout, not just forgotten, so a later
                // addView starts from a clean stack.
                mAddViewLayout.removeView(customViewArrayList.get(tabCount));
                customViewArrayList.remove(tabCount);
            }
            if (customStringArrayList.size() > tabCount) {
                customStringArrayList.remove(tabCount);
            }
            if (customIntArrayList.size() > tabCount) {
                customIntArrayList.remove(tabCount);
            }
            if (customOnClickListenerArrayList.size() > tabCount) {
                customOnClickListenerArrayList.remove(tabCount);
            }
            if (customBooleanArrayList.size() > tabCount) {
                customBooleanArrayList.remove(tabCount);
            }
        }

        if (customTabArrayList.size() > position) {
            customTabArrayList.get(position).setItemPressed(true);
        }
        if (customViewArrayList.size() > position) {
            // Undoes the GONE that addView set when a later page covered this view.
            customViewArrayList.get(position).setVisibility(View.VISIBLE);
        }

        if (customStringArrayList.size() > position) {
            setBottomSheetTitle(customStringArrayList.get(position));
        }
        if (customIntArrayList.size() > position) {
            setBottomSheetCount("(" + String.valueOf(customIntArrayList.get(position)) + ")");
        }
        if (customOnClickListenerArrayList.size() > position) {
            getCheckButton().setOnClickListener(customOnClickListenerArrayList.get(position));
            getRightTextView().setOnClickListener(customOnClickListenerArrayList.get(position));
        }
        if (customBooleanArrayList.size() > position) {
            boolean isShowButton = customBooleanArrayList.get(position);
            if (isShowButton) {
                getCheckButton().setVisibility(View.VISIBLE);
                titleCount.setVisibility(View.VISIBLE);
            } else {
                getCheckButton().setVisibility(View.GONE);
                titleCount.setVisibility(View.GONE);
            }
        }

        // In salary mode, returning to the first page restores the 400dp height and the salary
        // header, which that page shows instead of its stored title.
        if (isSalary && position == 0) {
            reSetHeight();
            setSalaryView();
        }
        // In expected-salary mode, any page except the second gets the fixed 400dp height.
        if (isExpSalary && position != 1) {
            reSetHeight();
        }
    }

    public Button getCheckButton() {
        return mCheckButton;
    }

    /**
     * Stores the text shown later by getDescription and shows the salary header at once.
     */
    public void setSalaryTab(String salaryDescription) {
        this.isSalary = true;
        this.tvDescription.setText(salaryDescription);
        setSalaryView();
    }

    public void isExpSalary() {
        this.isExpSalary = true;
    }

    /**
     * Puts the header into its salary state: the description is hidden, the book icon and right
     * area are shown, and a tap on the right area opens the description panel.
     */
    private void setSalaryView() {
        setRightTextViewConfirm();
        tvDescription.setVisibility(View.GONE);
        book.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        setBottomSheetTitle(mContext.getString(R.string.salary_pay));
        rightTextView.setText(mContext.getString(R.string.labor_law));
        // Marks the text view non-clickable so it does not handle taps itself.
        rightTextView.setClickable(false);
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDescription();
            }
        });
    }

    /**
     * Replaces the page with the description text and turns the close button into a back button;
     * mView must be non-null here.
     */
    private void getDescription() {
        mView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        rightLayout.setVisibility(View.INVISIBLE);
        tvDescription.setVisibility(View.VISIBLE);
        // The recycler and button visibility are saved first, so going back restores them as they
        // were rather than forcing them visible.
        final int recyclerViewVisibility = recyclerView.getVisibility();
        final int checkButtonVisibility = getCheckButton().getVisibility();
        recyclerView.setVisibility(View.GONE);
        getCheckButton().setVisibility(View.GONE);
        setBottomSheetTitle(mContext.getString(R.string.labor_law_description));
        getCloseButton().setImageResource(R.drawable.ic_back_darkgray);
        getCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCloseButton().setImageResource(R.drawable.icon_close_16_gray);
                // Going back puts the normal dismiss listener back, so the next tap closes the
                // dialog again.
                getCloseButton().setOnClickListener(mCloseBtnListener);
                mView.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(recyclerViewVisibility);
                getCheckButton().setVisibility(checkButtonVisibility);
                setSalaryView();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RelativeLayout getMoreLayout() {
        return moreLayout;
    }

    public void setMoreCount(int count) {
        // Fills the count into the more_count format string.
        moreCount.setText(String.format(mContext.getString(R.string.more_count), count));
    }

    public LinearLayout getAddCustomViewLayout() {
        return mAddCustomViewLayout;
    }

    public RelativeLayout getCheckButtonLayout() {
        return mCheckButtonLayout;
    }


    public boolean getIsFirst() {
        return isFirst;
    }

    public ImageButton getCloseButton() {
        return closeButton;
    }

    public void setRightTextViewConfirm() {
        rightTextView.setText(mContext.getString(R.string.confirm));
        rightTextView.setTextColor(mContext.getResources().getColor(R.color.button_color));
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public LinearLayout getAddViewLayout() {
        return mAddViewLayout;
    }

    public ImageView getBook() {
        return book;
    }

    public TextView getBottomSheetCount() {
        return titleCount;
    }

    public void showClearButton(boolean isShow) {
        // INVISIBLE keeps the text view's space in the header, so the layout does not shift.
        rightTextView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

}
