/*
 * Provides the company-brief editing screen: a rich-text or plain editor with a character counter,
 * three AI rewrite styles, and a way to restore the previous text. onCreateView inflates the
 * layout once, builds an RTManager and wires the views. onViewCreated then gets an activity-scoped
 * CompanyBaseViewmodel and a fragment-scoped CompanyProfileViewModel, subscribes to its UI state
 * and loads the brief through initData. Style buttons go through requestGenerateCompanyProfile to
 * the view model's generate, and results come back through renderCompanyProfileState. The confirm
 * menu item saves into companyDataTemp, while the back path checks for empty or changed text; both
 * recompute the shared companyedited flag first.
 */
package tw.com.ralderio.onehr1.view.company;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.lorderel.api.data.TalentData.CompanyData;
import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.RTToolbar;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.companyprofile.model.CompanyProfileOptimizationMode;
import tw.com.ralderio.onehr1.companyprofile.presentation.CompanyProfileUiState;
import tw.com.ralderio.onehr1.companyprofile.presentation.CompanyProfileViewModel;
import tw.com.ralderio.onehr1.companyprofile.presentation.CompanyProfileViewModelFactory;
import tw.com.ralderio.onehr1.companyprofile.presentation.RestorableCompanyProfile;
import tw.com.ralderio.onehr1.custom.dialog.ConfirmDialog;
import tw.com.ralderio.onehr1.custom.dialog.CustomAlertDialog;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;

/**
 * companyDataTemp, companyedited, sharedViewModel and mainViewModel are not declared here, so they
 * are inherited from CompanyBaseFragment.
 */
public class EditBriefContentFragment extends CompanyBaseFragment {
    /**
     * Enforced twice: by the LengthFilter set in initView on editor input, and by the counter,
     * which turns to the hint colour once the length reaches 6000.
     */
    private static final int MAX_COMPANY_PROFILE_CONTENT_LENGTH = 6000;
    /**
     * Registered in onResume against the view lifecycle at RESUMED, so the confirm item exists
     * only while this screen is resumed.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
            getBaseActivity().setMenuTextColor(
                    requireContext(),
                    R.id.actionBarButtonConfirm,
                    R.id.actionBarButtonConfirm,
                    R.color.Home_Primary
            );
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Checks run in order: an empty editor shows the alert, and a running generation
            // swallows the click without saving. Only text that passes checkTextLegal is then
            // saved and the screen left.
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                if (!hasCompanyProfileContent()) {
                    showAlertDialog();
                    return true;
                }
                if (companyProfileViewModel != null && companyProfileViewModel.isGenerating()) {
                    return true;
                }
                String content = getCurrentCompanyProfileContent();
                if (checkTextLegal(content)) {
                    // The flag is computed before saving, against the baseline that initData
                    // recorded in the view model.
                    companyedited = hasCompanyProfileChanged();
                    clickOtherDataSaveEdited();
                    // Stores HTML when rich editing is allowed and plain text otherwise, then
                    // pushes the object to the activity-scoped view model before navigating back.
                    companyDataTemp.setBrief(content);
                    sharedViewModel.saveCompanyData(companyDataTemp);
                    gotoBack();
                }
                return true;
            }
            return false;
        }
    };
    /**
     * Resolved lazily through Koin; the factory is first created when onViewCreated calls
     * getValue.
     */
    private final Lazy<CompanyProfileViewModelFactory> companyProfileViewModelFactory =
            KoinJavaComponent.inject(CompanyProfileViewModelFactory.class);
    /**
     * Cached across onCreateView calls, so returning to this fragment reuses the same inflated
     * layout instead of inflating it again.
     */
    private View view;
    private RTManager mRTManager;
    private LayoutInflater mInflater;
    private ViewGroup mRteToolbarViewGroup;
    private RTEditText mEditContent;
    private TextView contentCount;
    /**
     * Captured only once, so updateContentCount can restore the original colour after the text
     * drops back below the limit.
     */
    private ColorStateList contentCountDefaultColor;
    private TextView tvStyleSimple;
    private TextView tvStyleStandard;
    private TextView tvStyleDetailed;
    private LottieAnimationView aiLoadingAnimation;
    private LinearLayout loadingLayout;
    private LinearLayout restoreContentLayout;
    private LinearLayout alertLayout;
    private ConstraintLayout editContentLayout;
    private View mMainLayout;
    private CompanyProfileViewModel companyProfileViewModel;
    private CompanyData companyDataBrief;
    private int rootViewVisibleHeight;
    private View rootView;

    /**
     * Returns false when it had to inflate, attach and register the toolbar just now, and true
     * when one already existed. onSoftKeyboardShow therefore only shows the toolbar on the second
     * path.
     */
    private boolean checkRTToolbar() {
        if (mRteToolbarViewGroup == null) {
            mRteToolbarViewGroup = (ViewGroup) mInflater.inflate(
                    R.layout.rte_toolbar_custom,
                    null
            );
            ((FrameLayout) view.findViewById(R.id.ret_toolbar_view_group)).
                    addView(mRteToolbarViewGroup);
            RTToolbar toolbar = mRteToolbarViewGroup.findViewById(R.id.rte_toolbar_custom);
            mRTManager.registerToolbar(mRteToolbarViewGroup, toolbar);
            return false;
        } else {
            return true;
        }
    }

    /**
     * This one string is used for the change check, the saved brief and generation input, so it
     * must come from the same mode the editor was loaded in.
     */
    @NonNull
    private String getCurrentCompanyProfileContent() {
        if (HROnePermissionsManager.getInstance().isCanUseCompanyBriefEditer()) {
            return mEditContent.getRichText(RTFormat.HTML).getText().toString();
        }
        return mEditContent.getText().toString();
    }

    private boolean hasCompanyProfileChanged() {
        return companyProfileViewModel != null
                && companyProfileViewModel.hasContentChanged(getCurrentCompanyProfileContent());
    }

    /**
     * Judged on the visible text after trimming, not on the HTML, so whitespace wrapped in markup
     * still counts as empty.
     */
    private boolean hasCompanyProfileContent() {
        return mEditContent.getText() != null && !mEditContent.getText().toString().trim().isEmpty();
    }

    /**
     * Needs companyProfileViewModel, which onViewCreated sets first, and mEditContent, which
     * initView binds. A null brief is treated as an empty string.
     */
    private void initData() {
        if (companyDataTemp != null) {
            String brief = "";
            if (companyDataTemp.getBrief() != null) brief += companyDataTemp.getBrief();

            // Rewrites inline-style markup into attribute forms before loading. For example, <div
            // style="text-align: center;"> becomes <div align="center">, and the spaced and
            // unspaced variants are both handled.
            brief = brief.replace("<span style=", "<font style=");
            brief = brief.replace("</span>", "</font>");
            brief = brief.replace("<div style=\"text-align:center\">", "<div align=\"center\">");
            brief = brief.replace("<div style=\"text-align:right\">", "<div align=\"right\">");
            brief = brief.replace("<div style=\"text-align: center;\">", "<div align=\"center\">");
            brief = brief.replace("<div style=\"text-align: right;\">", "<div align=\"right\">");

            mEditContent.setRichTextEditing(HROnePermissionsManager.getInstance().isCanUseCompanyBriefEditer(), brief);
            // The baseline is read back from the editor after loading rather than taken from
            // brief, so an untouched document compares equal to what
            // getCurrentCompanyProfileContent later returns.
            companyProfileViewModel.initializeInitialContent(getCurrentCompanyProfileContent());
            updateContentCount(mEditContent.length());

            // The watcher is attached only after the initial load, so loading the brief neither
            // marks it edited nor toggles the empty alert.
            mEditContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    updateContentCount(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The alert tests the raw string for emptiness, while hasCompanyProfileContent
                    // trims. Text of only spaces therefore hides the alert but still blocks
                    // saving.
                    companyedited = hasCompanyProfileChanged();
                    setAlertLayout(s.toString().isEmpty());
                }
            });
            // The toolbar container is visible only while the editor has focus.
            mEditContent.setOnFocusChangeListener(
                    new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            ((FrameLayout) view.findViewById(R.id.ret_toolbar_view_group))
                                    .setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                        }
                    }
            );

        }
    }

    /**
     * The counter view must be bound before updateContentCount(0), and the editor must be bound
     * before filters and RTManager registration.
     */
    private void initView() {
        getLayoutandData();
        mMainLayout = view.findViewById(R.id.mainLayout);
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentCount = view.findViewById(R.id.tv_content_count);
        if (contentCountDefaultColor == null) {
            contentCountDefaultColor = contentCount.getTextColors();
        }
        updateContentCount(0);
        mEditContent = view.findViewById(R.id.edit_content);
        tvStyleSimple = view.findViewById(R.id.tv_style_simple);
        tvStyleStandard = view.findViewById(R.id.tv_style_standard);
        tvStyleDetailed = view.findViewById(R.id.tv_style_detailed);
        aiLoadingAnimation = view.findViewById(R.id.ai_loading_animation);
        loadingLayout = view.findViewById(R.id.ll_loading);
        restoreContentLayout = view.findViewById(R.id.layout_restore_content);
        alertLayout = view.findViewById(R.id.layout_alert);
        editContentLayout = view.findViewById(R.id.cl_edit_content);
        // Replaces any filters the layout set. Typing or pasting past 6000 characters is truncated
        // here.
        mEditContent.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_COMPANY_PROFILE_CONTENT_LENGTH)
        });
        mRTManager.registerEditor(mEditContent, true);
        // The cached view may still hold the toolbar from an earlier onCreateView. Detaching it
        // avoids adding a view that already has a parent and avoids stacking a duplicate.
        if (mRteToolbarViewGroup != null && mRteToolbarViewGroup.getParent() != null) {
            ((ViewGroup) mRteToolbarViewGroup.getParent()).removeView(mRteToolbarViewGroup);
        }
        mRteToolbarViewGroup = (ViewGroup) mInflater.inflate(
                R.layout.rte_toolbar_custom,
                null
        );
        FrameLayout toolbarcontainer = view.findViewById(R.id.ret_toolbar_view_group);
        // Without the permission, the toolbar is still inflated and registered with the RTManager
        // but never attached to the screen.
        if (HROnePermissionsManager.getInstance().isCanUseCompanyBriefEditer()) {
            toolbarcontainer.addView(mRteToolbarViewGroup);
        }
        RTToolbar toolbar = mRteToolbarViewGroup.findViewById(R.id.rte_toolbar_custom);
        mRTManager.registerToolbar(mRteToolbarViewGroup, toolbar);
    }

    /**
     * Bound to the view lifecycle, so the subscription ends with each view and is renewed on the
     * next onViewCreated.
     */
    private void observeCompanyProfileState() {
        companyProfileViewModel.getUiStateLiveData()
                .observe(getViewLifecycleOwner(), this::renderCompanyProfileState);
    }

    /**
     * Loading clears the style selection, hides restore and shows the spinner. Success and Error
     * end generation and call markResultHandled once the result has been applied. Idle only
     * resyncs the buttons and the restore entry.
     */
    private void renderCompanyProfileState(@NonNull CompanyProfileUiState state) {
        if (state instanceof CompanyProfileUiState.Loading) {
            renderSelectedStyle(null);
            setRestoreContentVisible(false);
            setGeneratingUi(true);
            return;
        }

        if (state instanceof CompanyProfileUiState.Success) {
            setGeneratingUi(false);
            CompanyProfileUiState.Success successState = (CompanyProfileUiState.Success) state;
            renderSelectedStyle(successState.getOptimizationMode());
            String content = successState.getContent();
            // The generated text is written with setText rather than setRichTextEditing, and the
            // cursor is moved to its end.
            mEditContent.setText(content);
            mEditContent.setSelection(mEditContent.length());
            companyedited = hasCompanyProfileChanged();
            setRestoreContentVisible(companyProfileViewModel.hasRestorableContent());
            companyProfileViewModel.markResultHandled();
            return;
        }

        if (state instanceof CompanyProfileUiState.Error) {
            setGeneratingUi(false);
            renderSelectedStyle(((CompanyProfileUiState.Error) state).getOptimizationMode());
            setRestoreContentVisible(companyProfileViewModel.hasRestorableContent());
            showGenerateErrorDialog();
            companyProfileViewModel.markResultHandled();
            return;
        }

        if (state instanceof CompanyProfileUiState.Idle) {
            setGeneratingUi(false);
            renderSelectedStyle(((CompanyProfileUiState.Idle) state).getOptimizationMode());
            setRestoreContentVisible(companyProfileViewModel.hasRestorableContent());
        }
    }

    /**
     * A null mode clears all three buttons; otherwise only the button matching the mode is marked.
     */
    private void renderSelectedStyle(@Nullable CompanyProfileOptimizationMode optimizationMode) {
        setStyleButtonSelected(tvStyleSimple, optimizationMode == CompanyProfileOptimizationMode.CONCISE);
        setStyleButtonSelected(tvStyleStandard, optimizationMode == CompanyProfileOptimizationMode.STANDARD);
        setStyleButtonSelected(tvStyleDetailed, optimizationMode == CompanyProfileOptimizationMode.DETAILED);
    }

    /**
     * An empty editor starts generation at once. Otherwise the user must confirm overwriting the
     * text, and cancelling passes a null callback, so nothing happens.
     */
    private void requestGenerateCompanyProfile(@NonNull CompanyProfileOptimizationMode optimizationMode) {
        getBaseActivity();
        HomeActivity.hideSoftKeyboard(getBaseActivity());
        if (!hasCompanyProfileContent()) {
            startGenerateCompanyProfile(optimizationMode);
            return;
        }

        new ConfirmDialog(
                requireContext(),
                getString(R.string.dialog_confirm_cover_title),
                getString(R.string.dialog_confirm_cover_message),
                getString(R.string.cancel),
                getString(R.string.confirm),
                null,
                () -> startGenerateCompanyProfile(optimizationMode)
        ).show();
    }

    /**
     * A null result means there is nothing to restore, so the entry is just hidden. Otherwise the
     * text is loaded in the same mode initData uses, and the flag and style selection are
     * resynced.
     */
    private void restorePreviousCompanyProfile() {
        RestorableCompanyProfile restorableCompanyProfile = companyProfileViewModel.restorePrevious();
        if (restorableCompanyProfile == null) {
            setRestoreContentVisible(false);
            return;
        }

        if (HROnePermissionsManager.getInstance().isCanUseCompanyBriefEditer()) {
            mEditContent.setRichTextEditing(true, restorableCompanyProfile.getContent());
        } else {
            mEditContent.setText(restorableCompanyProfile.getContent());
        }
        mEditContent.setSelection(mEditContent.length());
        companyedited = hasCompanyProfileChanged();
        renderSelectedStyle(restorableCompanyProfile.getOptimizationMode());
        setRestoreContentVisible(false);
    }

    private void setAlertLayout(boolean isVisible) {
        //是否展示空字眼提示圖層
        alertLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        //是否顯示空字眼提示框
        editContentLayout.setSelected(isVisible);
    }

    /**
     * The editor is made INVISIBLE rather than GONE, so the layout keeps its space while the
     * loading view shows. The confirm item is only recoloured here; onMenuItemSelected blocks the
     * actual save through isGenerating.
     */
    private void setGeneratingUi(boolean isGenerating) {
        tvStyleSimple.setEnabled(!isGenerating);
        tvStyleStandard.setEnabled(!isGenerating);
        tvStyleDetailed.setEnabled(!isGenerating);
        mEditContent.setVisibility(isGenerating ? View.INVISIBLE : View.VISIBLE);
        loadingLayout.setVisibility(isGenerating ? View.VISIBLE : View.GONE);
        if (isGenerating) {
            aiLoadingAnimation.playAnimation();
        } else {
            aiLoadingAnimation.cancelAnimation();
        }
        contentCount.setVisibility(isGenerating ? View.GONE : View.VISIBLE);
        int colorRes = isGenerating ? R.color.ai_style_text_disabled : R.color.Home_Primary;
        getBaseActivity().setMenuTextColor(
                requireContext(),
                R.id.actionBarButtonConfirm,
                R.id.actionBarButtonConfirm,
                colorRes
        );
    }

    private void setOnClickListener() {
        tvStyleSimple.setOnClickListener(v -> requestGenerateCompanyProfile(CompanyProfileOptimizationMode.CONCISE));
        tvStyleStandard.setOnClickListener(v -> requestGenerateCompanyProfile(CompanyProfileOptimizationMode.STANDARD));
        tvStyleDetailed.setOnClickListener(v -> requestGenerateCompanyProfile(CompanyProfileOptimizationMode.DETAILED));
        restoreContentLayout.setOnClickListener(v -> showRestoreCompanyProfileDialog());
    }

    private void setRestoreContentVisible(boolean isVisible) {
        restoreContentLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * A drawable id of 0 removes the start check icon from a deselected button.
     */
    private void setStyleButtonSelected(@NonNull TextView textView, boolean isSelected) {
        textView.setSelected(isSelected);
        int drawableRes = isSelected ? R.drawable.ic_compony_ai_style_check : 0;
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    private void showAlertDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(
                requireContext(),
                getString(R.string.dialog_empty_content_title),
                getString(R.string.confirm)
        );
        dialog.show();
    }

    private void showGenerateErrorDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(
                requireContext(),
                getString(R.string.ai_company_profile_error),
                getString(R.string.button_confirm),
                "",
                false
        );
        dialog.show();
    }

    /**
     * The confirm button leaves through gotoBack without saving, which discards the edits.
     */
    private void showLeaveConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(
                requireContext(),
                getString(R.string.company_brief_leave_title),
                getString(R.string.company_brief_leave_message),
                getString(R.string.continue_editing),
                getString(R.string.company_brief_discard_and_leave),
                null,
                this::gotoBack
        );
        dialog.show();
    }

    private void showRestoreCompanyProfileDialog() {
        ConfirmDialog dialog = new ConfirmDialog(
                requireContext(),
                getString(R.string.dialog_confirm_restore_title),
                getString(R.string.dialog_confirm_restore_message),
                getString(R.string.cancel),
                getString(R.string.confirm),
                null,
                this::restorePreviousCompanyProfile,
                R.drawable.bg_confirm_dialog_primary_confirm
        );
        dialog.show();
    }

    /**
     * An editor with no visible text is sent as null, even if it still holds empty markup.
     */
    private void startGenerateCompanyProfile(@NonNull CompanyProfileOptimizationMode optimizationMode) {
        String currentContent = hasCompanyProfileContent() ? getCurrentCompanyProfileContent() : null;
        companyProfileViewModel.generate(
                optimizationMode,
                currentContent,
                mainViewModel.getRecruitLoginGuid()
        );
    }

    /**
     * For example, 6000 of 6000 switches to the hint colour, while 5999 restores the captured
     * default colour.
     */
    private void updateContentCount(int currentLength) {
        contentCount.setText(
                getString(
                        R.string.company_profile_content_count,
                        currentLength,
                        MAX_COMPANY_PROFILE_CONTENT_LENGTH
                )
        );
        if (currentLength >= MAX_COMPANY_PROFILE_CONTENT_LENGTH) {
            contentCount.setTextColor(requireContext().getColor(R.color.text_company_introduction_hint));
        } else if (contentCountDefaultColor != null) {
            contentCount.setTextColor(contentCountDefaultColor);
        }
    }

    /**
     * The layout is inflated only on the first call, but a new RTManager is built every time from
     * savedInstanceState. initView then registers the editor and toolbar with that new manager.
     */
    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_introduction, container, false);
        }
        RTApi mRtApi = new RTApi(
                getActivity(),
                new RTProxyImpl(getActivity()),
                new RTMediaFactoryImpl(getActivity(), true)
        );
        mRTManager = new RTManager(mRtApi, savedInstanceState);

        initView();
        setOnClickListener();
        return view;
    }

    /**
     * Tied to the fragment's onDestroy rather than its view, so the manager outlives view
     * recreation until the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRTManager != null) mRTManager.onDestroy(true);
    }

    @Override
    public boolean onFragmentBackPressed() {
        // whenClickbackbutton either navigates or shows a dialog itself.
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back icon runs the same checks as the system back path.
        getBaseActivity().setTitleText(getActivity().getString(R.string.company_brief));
        getBaseActivity().setActionBarIcon(
                R.drawable.icon_back,
                v -> whenClickbackbutton()
        );
        // Bound to the view lifecycle at RESUMED, so the menu is removed on pause and added again
        // on each resume.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        rootView = getBaseActivity().getWindow().getDecorView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mRTManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSoftKeyboardHide() {
        super.onSoftKeyboardHide();
        // A NullPointerException, for example if this callback arrives before the toolbar or
        // manager exists, is only printed, and the keyboard hide continues.
        try {
            mRteToolbarViewGroup.setVisibility(View.GONE);
            mRTManager.setToolbarVisibility(RTManager.ToolbarVisibility.HIDE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSoftKeyboardShow() {
        super.onSoftKeyboardShow();
        // On the first keyboard show after the toolbar is missing, it is only built; it is shown
        // on later shows.
        if (checkRTToolbar()) {
            mRTManager.setToolbarVisibility(RTManager.ToolbarVisibility.SHOW);
            mRteToolbarViewGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters: initData uses companyProfileViewModel and companyDataTemp, so both must be
     * set before it runs. Subscribing first lets any existing generation state show.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the brief written on save is visible to the other company
        // screens using this view model.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        companyProfileViewModel = new ViewModelProvider(
                this,
                companyProfileViewModelFactory.getValue()
        ).get(CompanyProfileViewModel.class);
        observeCompanyProfileState();
        companyDataTemp = sharedViewModel.getCompanyDataTemp();
        initData();
    }

    /**
     * An empty editor blocks leaving with the alert. Changed text asks for confirmation, and
     * unchanged text leaves directly.
     */
    @Override
    protected void whenClickbackbutton() {
        companyedited = hasCompanyProfileChanged();
        if (!hasCompanyProfileContent()) {
            showAlertDialog();
        } else {
            if (companyedited) {
                showLeaveConfirmDialog();
            } else {
                gotoBack();
            }
        }
    }
}
