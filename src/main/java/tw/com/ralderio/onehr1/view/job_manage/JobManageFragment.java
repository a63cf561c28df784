/*
 * Runs the job-management screen, which shows up to three tabs of job lists (open, closed,
 * unpublished) in a ViewPager2. Each page is a JobManageStateFragment found by its tag, and the
 * tab titles show counts that are fetched through JobManageMainViewModel whenever a page's list
 * loads. Setup waits for the activity-scoped account-info status to turn true, then wires the
 * search box, group filter, FAB actions and toolbar menu; DataManager keys left by other screens
 * are consumed in onStart and onResume to refresh tabs, switch tabs or apply a filter. A counter
 * of in-flight requests drives the shared progress view, and isCanClick blocks repeat taps across
 * the multi-step job-creation flow. The expanded FAB adds a dimming window over the whole activity
 * with holes over the FAB and its two action buttons, and touches on those two buttons are
 * forwarded to them.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.EmpBatchPost;
import com.lorderel.api.data.TalentPost.EmpChinaOutput;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpRoleCountOutput;
import com.lorderel.api.data.TalentPost.EmpRoleCountPost;
import com.lorderel.api.data.TalentPost.GroupItemListOutput;
import com.lorderel.api.data.TalentPost.TCodeCityPost;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.custom.FullscreenImageDialogFragment;
import tw.com.ralderio.onehr1.custom.ItemOptionSheet;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.databinding.ActivityJobManageBinding;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.AnnouncementManager;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.TutorialHelper;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.convert104job.BottomsheetTermsOfServiceFragment;
import tw.com.ralderio.onehr1.viewmodel.JobGroupViewModel;
import tw.com.ralderio.onehr1.viewmodel.JobManageMainViewModel;
import tw.com.ralderio.onehr1.viewmodel.MainViewModel;

@TrackPage(name = "screen_job_management")
public class JobManageFragment extends BaseJobManageFragment {

    /**
     * Root of the inflated layout. setupView and checkEditModeLayout look up their children
     * through it, so they work only between onCreateView and onDestroyView, which nulls it.
     */
    private View view;
    /**
     * Pager adapter created in setNewAdapterToViewPager. Many methods treat null as "no pages yet"
     * and skip their work.
     */
    private JobManageSwipeFragmentAdapter adapter;
    /**
     * Values stored in editmode. applyMenuVisibility shows the select-mode items for any value
     * other than Mode_normal, and onCreateView resets to Mode_normal for each new view.
     */
    protected static final int Mode_normal = 0, Mode_select = 5;
    //列表編輯模式
    private int editmode = Mode_normal;
    //防止連點
    private boolean isCanClick = true;
    /**
     * Built once in onCreate but registered in onViewCreated against the view's lifecycle, so the
     * toolbar entries come and go with each view and are present only while it is resumed.
     */
    private MenuProvider menuProvider;
    /**
     * These view models come from the activity's ViewModelProvider, so keyword, filter groups,
     * counts and the selected tab outlive this fragment's view.
     */
    private MainViewModel sharedViewModel;
    private JobManageMainViewModel viewModel;
    private JobGroupViewModel jobGroupViewModel;
    private ActivityJobManageBinding binding;
    /**
     * Created lazily in onResume and nulled in onDestroyView, so each new view builds it once.
     */
    private AnnouncementManager announcementManager;
    /**
     * Separate window added to the activity's WindowManager while the FAB actions are open.
     * Non-null means it is attached or still fading out.
     */
    private View wmOverlay;
    /**
     * Read by the FAB's click listener to choose between expanding and collapsing.
     */
    private boolean isFabActionsExpanded = false;
    /**
     * Set once the account-info status has run initView for the current view. It prevents setup
     * from running twice and gates handlePendingResumeActions.
     */
    private boolean isViewInitialized = false;
    /**
     * True from onViewCreated to onDestroyView. Results, progress updates and overlay touches are
     * ignored while it is false.
     */
    private boolean isViewActive = false;
    /**
     * Number of requests started through beginJobManageRequest and not yet answered; the progress
     * view shows while this is above zero.
     */
    private int activeJobManageRequests = 0;
    /**
     * Grey used for the collapsed FAB background and for the icon tint when expanded; the other
     * state uses white.
     */
    private static final int FAB_NEUTRAL_COLOR = Color.parseColor("#5A5D6F");

    /**
     * Adds the dimming window once; a call while it exists does nothing. Drawing and touch
     * handling work in screen coordinates, because the window spans the whole activity and its
     * origin can differ from the fragment's views.
     */
    private void addWindowOverlay() {
        if (wmOverlay != null) return;

        final ActivityJobManageBinding binding = this.binding;   // it may still fade after onDestroyView drops the field
        // Anonymous view that paints the dim, cuts holes over the buttons and routes touches that
        // land on the two action buttons.
        wmOverlay = new View(requireContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                // 畫半透明背景
                canvas.drawColor(0xCC000000);

                // 準備 Paint
                Paint paint = new Paint();
                // CLEAR erases the dim wherever the shapes below are drawn, leaving see-through
                // holes over the buttons.
                paint.setAntiAlias(true);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                // Each hole is placed by subtracting this window's screen position from the
                // target's. For example, a FAB at screen (900, 1800) with width 112, with the
                // window at (0, 63), gives a circle at (956, 1793) with radius 56.
                int[] overlayLoc = new int[2];
                getLocationOnScreen(overlayLoc);

                // Corner radius for the two action-button holes, 20 dp in pixels; at density 3
                // this is 60 px.
                float rCircle = getResources().getDisplayMetrics().density * 20f;

                // 挖 FAB
                int[] fabLoc = new int[2];
                binding.fabJobManageAdd.getLocationOnScreen(fabLoc);
                canvas.drawCircle(
                        fabLoc[0] - overlayLoc[0] + binding.fabJobManageAdd.getWidth() / 2f,
                        fabLoc[1] - overlayLoc[1] + binding.fabJobManageAdd.getHeight() / 2f,
                        binding.fabJobManageAdd.getWidth() / 2f,
                        paint
                );

                // 挖 Import
                int[] importLoc = new int[2];
                binding.btnFabImportJob.getLocationOnScreen(importLoc);
                // The import hole matches the button's bounds, with corners rounded by rCircle.
                canvas.drawRoundRect(
                        new RectF(
                                importLoc[0] - overlayLoc[0],
                                importLoc[1] - overlayLoc[1],
                                importLoc[0] - overlayLoc[0] + binding.btnFabImportJob.getWidth(),
                                importLoc[1] - overlayLoc[1] + binding.btnFabImportJob.getHeight()
                        ),
                        rCircle, rCircle, paint
                );

                // 挖 Create
                int[] createLoc = new int[2];
                binding.btnFabCreateJob.getLocationOnScreen(createLoc);
                canvas.drawRoundRect(
                        new RectF(
                                createLoc[0] - overlayLoc[0],
                                createLoc[1] - overlayLoc[1],
                                createLoc[0] - overlayLoc[0] + binding.btnFabCreateJob.getWidth(),
                                createLoc[1] - overlayLoc[1] + binding.btnFabCreateJob.getHeight()
                        ),
                        rCircle, rCircle, paint
                );
            }

            // Every touch is consumed, so nothing reaches the screen behind. Only presses inside
            // the import or create button are forwarded.
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // The page's view is gone while this window still fades: the touch reaches none of its views.
                if (!isViewActive) return true;
                // Raw coordinates are screen-based, matching getLocationOnScreen in isInsideView.
                float x = event.getRawX();
                float y = event.getRawY();

                // Import is tested first, so a point inside both buttons goes to import.
                if (isInsideView(binding.btnFabImportJob, x, y)) {
                    int[] loc = new int[2];
                    binding.btnFabImportJob.getLocationOnScreen(loc);
                    // A copy is shifted into the button's own coordinates before dispatch. For
                    // example, a raw x of 250 over a button starting at 100 becomes 150. The copy
                    // is recycled after use, while the original event stays with the system.
                    MotionEvent child = MotionEvent.obtain(event);
                    child.setLocation(x - loc[0], y - loc[1]);
                    binding.btnFabImportJob.dispatchTouchEvent(child); // 轉給按鈕處理
                    child.recycle();
                    return true; // 消費事件
                } else if (isInsideView(binding.btnFabCreateJob, x, y)) {
                    int[] loc = new int[2];
                    binding.btnFabCreateJob.getLocationOnScreen(loc);
                    MotionEvent child = MotionEvent.obtain(event);
                    child.setLocation(x - loc[0], y - loc[1]);
                    binding.btnFabCreateJob.dispatchTouchEvent(child);
                    child.recycle();
                    return true;
                }

                // overlay 區域其他點擊
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only the finger lift collapses, so a tap on the dim area closes the menu
                    // once rather than on every move event.
                    updateFabActionsState(false); // 點灰色收起
                }
                return true; // 攔截灰色其他區域，不傳遞
            }
        };

        // The software layer gives the view its own bitmap, so CLEAR leaves transparent holes
        // instead of drawing black over the window below.
        wmOverlay.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Full-screen application window. It is not focusable, so key input and the keyboard stay
        // with the activity.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
        );

        // A new view starts at alpha 1 and is animated toward 0.8; updateFabActionsState starts
        // the same animation again right after this call.
        requireActivity().getWindowManager().addView(wmOverlay, lp);
        wmOverlay.animate().alpha(0.8f).setDuration(300).start();
    }

    /**
     * Next-step button in select mode. At least one job on the current tab must be selected; then
     * a sheet offers a single option, 9, which menuItemFunction handles.
     */
    private final View.OnClickListener nextStepOnclickListener = view -> {
        JobManageStateFragment fragment = (JobManageStateFragment) getFragmentCallback(this.tabLayout.getSelectedTabPosition());
        if (null == fragment) return;
        if (fragment.getSelectedEmpInfoList().size() == 0) {
            getBaseActivity().showToast(getBaseActivity(), getBaseActivity().getString(R.string.must_choose_one));
        } else {
            ArrayList<Integer> mlist = new ArrayList<>();
            mlist.add(9); // 9：更新刊登日期
            // The sheet is kept in a field so that menuItemFunction can dismiss it before showing
            // the confirm dialog.
            itemOptionSheet = new ItemOptionSheet(getContext(), mlist, new OnItemClickListener() {
                @Override
                public void onClickHandle(int state) {
                    menuItemFunction(state);
                }

                @Override
                public void onUpdateNextPage() {
                }
            });
            this.itemOptionSheet.show();
        }
    };

    /**
     * Last option sheet shown; it is replaced on each next-step tap.
     */
    private ItemOptionSheet itemOptionSheet;
    /**
     * Filter button parts. They are assigned in setupView and recoloured by
     * filterGroupStatusChange, so they are null until initView runs.
     */
    private ImageView filterIcon;
    private TextView filterText, tvFilterCount;
    private LinearLayout filterButton;
    private CustomSearchView customSearchView;
    //有關工作組搜尋到的工作組
    private ArrayList<Integer> filterNoList = new ArrayList<>();
    // ViewPager、TabLayout

    private TabLayout tabLayout;
    /**
     * Swiping is disabled in layoutViewPagerAndTabLayout, so pages change only through tab taps or
     * setCurrentItem.
     */
    private ViewPager2 viewPager;
    /**
     * The listeners and the mediator are kept so that onDestroyView can detach them from the views
     * it is about to drop.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Permission manager singleton fetched in onViewCreated. setupFabActions and the tab-count
     * fallback read it.
     */
    private HROnePermissionsManager pm; //權限
    private Button btnNextStep;
    /**
     * Announcement images, passed both to AnnouncementManager and to the tutorial shown from the
     * title bar's info button.
     */
    private int[] images = {R.drawable.job_tab1, R.drawable.job_tab2, R.drawable.job_tab3, R.drawable.job_tab4};
    /**
     * Reset to 0 by the title bar's info button.
     */
    private int currentIndex = 0;

    /**
     * Only builds the menu provider; it is registered later, in onViewCreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuProvider = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menu.clear();

                // Gives -1 before the tab layout exists, which fails the tab check and leaves the
                // menu empty.
                int tabPos = tabLayout != null ? tabLayout.getSelectedTabPosition() : -1;

                // The menu appears only on the first tab, and only for users who may add, modify
                // or copy jobs and are not blocked from modifying.
                boolean shouldShow =
                        tabPos == 0// 只在開啟中 TAB
                                && HROnePermissionsManager.getInstance().isJobCanAddModifyCopy()    // 可新增/修改/複製職缺
                                && !HROnePermissionsManager.getInstance().isCanNotModify(); //權限 不可修改

                if (!shouldShow) {
                    // 不符合條件，直接不加任何 menu
                    // 不呼叫 applyMenuVisibility()，確保沒有按鈕
                    return;
                }

                // Inflated before visibility is set, because applyMenuVisibility looks the items
                // up in the menu just filled.
                menuInflater.inflate(R.menu.menu_edit_job_manage, menu);
                applyMenuVisibility(menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                return JobManageFragment.this.handleMenuItemClick(menuItem);
            }
        };
    }

    /**
     * Normal mode shows only the select entry; any other mode shows cancel and select-all.
     * Select-none stays hidden in both modes, and items missing from the inflated menu are
     * skipped.
     */
    private void applyMenuVisibility(Menu menu) {
        MenuItem item1 = menu.findItem(R.id.menu_select);
        MenuItem item2 = menu.findItem(R.id.menu_cancel);
        MenuItem item3 = menu.findItem(R.id.menu_allselect);
        MenuItem item4 = menu.findItem(R.id.menu_allcancelselect);

        if (editmode == Mode_normal) {
            if (item1 != null) item1.setVisible(true);
            if (item2 != null) item2.setVisible(false);
            if (item3 != null) item3.setVisible(false);
            if (item4 != null) item4.setVisible(false);
        } else {
            if (item1 != null) item1.setVisible(false);
            if (item2 != null) item2.setVisible(true);
            if (item3 != null) item3.setVisible(true);
            if (item4 != null) item4.setVisible(false);
        }
    }

    /**
     * Menu actions act on the page of the selected tab. When that page is null (not yet created),
     * its part is skipped, but the known ids still report the click as handled.
     */
    private boolean handleMenuItemClick(MenuItem menuItem) {
        JobManageStateFragment fragment = (JobManageStateFragment) getFragmentCallback(tabLayout.getSelectedTabPosition());

        switch (menuItem.getItemId()) {
            // After the marks are cleared, the whole adapter is told that its data changed so the
            // pages redraw.
            case R.id.menu_allcancelselect: {
                if (fragment != null) {
                    fragment.cleanCheck();
                }
                if (adapter != null) { //刷新
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
            case R.id.menu_allselect: {
                if (fragment != null) {
                    fragment.setAllSelectedList();
                }
                return true;
            }
            // Leaves select mode, then rebuilds the tab titles from the last count value held by
            // the view model; a null value gives zero for every tab.
            case R.id.menu_cancel:
                editmode = Mode_normal;
                if (fragment != null) {
                    fragment.cleanCheck();
                }
                checkEditModeLayout();
                //設定Tab上面的標題
                setTabView(viewModel.getJobListCount().getValue());
                return true;
            // Select mode is entered only when the current page exists and has a loaded list;
            // otherwise nothing changes.
            case R.id.menu_select:
                if (adapter != null && fragment != null && fragment.getEmpInfoList() != null) {
                    editmode = Mode_select;
                    checkEditModeLayout();
                }
                return true;
            default:
                // Other ids return false so the host can handle them.
                return false;
        }
    }

    /**
     * Cancel path handed to the page in select mode. It matches the menu's cancel but leaves the
     * tab titles as they are.
     */
    private void handleCancelAction() {
        editmode = Mode_normal;
        JobManageStateFragment fragment = (JobManageStateFragment) getFragmentCallback(tabLayout.getSelectedTabPosition());
        if (fragment != null) {
            fragment.cleanCheck();
        }
        checkEditModeLayout();
    }

    /**
     * Runs the option chosen on the sheet. The page is looked up now and captured by the dialog's
     * lambda, so the selection read on confirm comes from that page.
     */
    private void menuItemFunction(int state) {
        JobManageStateFragment fragment = (JobManageStateFragment) getFragmentCallback(tabLayout.getSelectedTabPosition());
        if (itemOptionSheet != null) {
            itemOptionSheet.dismiss();
        }
        if (state == 9) {
            // Confirm dialog. The negative button has no handler, so cancelling only closes it.
            getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip),
                    getBaseActivity().getString(R.string.updatejobdatetotoday),
                    getBaseActivity().getString(R.string.update),
                    (dialog, which) -> {
                        sendEvent(getBaseActivity().getString(R.string.event_jobmanage_update_send), "click");
                        //組合已選取職缺的ENo
                        StringBuilder eNoBuilder = new StringBuilder();
                        // Joins the selected job numbers with commas; jobs 101 and 205 give
                        // "101,205". With no page found the string stays empty.
                        if (fragment != null) {
                            for (EmpInfo empInfo : fragment.getSelectedEmpInfoList()) {
                                if (eNoBuilder.length() > 0) {
                                    eNoBuilder.append(",");
                                }
                                eNoBuilder.append(empInfo.getENo());
                            }
                        }
                        // Counts this request, so the progress view shows until onResult receives
                        // its answer.
                        beginJobManageRequest();
                        // The answer comes back through onResult under
                        // API_TALENT_ACTION_SET_EMP_BATCH, where the updated jobs are marked.
                        ApiManager.getInstance().setEmpBatch(ApiAction.API_TALENT_ACTION_SET_EMP_BATCH, new EmpBatchPost(6, eNoBuilder.toString(), "", "", null),
                                SharedPreferencesManager.getGuid(getContext()), this::onResult);
                    },
                    getBaseActivity().getString(R.string.cancel), null);
        }
    }


    /**
     * Only inflates the layout and caches views. Everything that needs the view models waits for
     * onViewCreated and the account-info status.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_job_manage, container, false);
        binding = ActivityJobManageBinding.bind(view);
        viewPager = view.findViewById(R.id.jobManageActivity_viewPager);
        tabLayout = view.findViewById(R.id.jobManageActivity_tabLayout);
        customSearchView = view.findViewById(R.id.custom_search_view);
        // Each new view starts in normal mode and must be set up again by the observer in
        // setObserver.
        editmode = Mode_normal;
        isViewInitialized = false;
        return view;
    }
    /**
     * Runs once per view, after account info is ready. A pending notification with a stored import
     * number jumps straight to the import page, and the notification key is removed only in that
     * case.
     */
    private void initView() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.ACTION_NOTIFY) != null) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.JOB_IMPORT_NO, true) != null) {
                gotoNextPage(R.id.urlLoadFragment);
                DataManager.getInstance(getContext()).removeData(DataManagerKey.ACTION_NOTIFY);
            }
        }

        // The filter button, pager and tabs are built before the search listeners, which refresh
        // through the adapter.
        setupView();

        // The search action applies the typed keyword with the current group filter to all tabs.
        // It also saves the keyword in the shared view model, so it survives a new view.
        customSearchView.setEditorActionListener(view -> {
            //按下鍵盤上面的搜尋 要刷新畫面
            setupJobManageState(customSearchView.getEditText(), filterNoList);
            sharedViewModel.setSearchKeyword(customSearchView.getEditText());
        });

        // Clearing empties the text, hides the clear icon and reruns the search with an empty
        // keyword.
        customSearchView.setClearClickListener(view -> {
            //此時模糊搜尋為空 要刷新畫面
            customSearchView.setEditTextClear();
            visibilityCodeClearKeywordImageView();
            setupJobManageState("", filterNoList);
            sharedViewModel.setSearchKeyword("");
        });

        // Shown only in select mode; checkEditModeLayout toggles it.
        btnNextStep = view.findViewById(R.id.btn_nextstep);
        btnNextStep.setOnClickListener(this.nextStepOnclickListener);
        setupFabActions();
        visibilityCodeClearKeywordImageView();
    }


    /**
     * Rebuilds the toolbar menu; onCreateMenu reads the selected tab itself when it runs.
     */
    private void checkTabPositionWithMenuShow(int sTabPos) {
        refreshMenu();
    }

    /**
     * Invalidating makes the host call onCreateMenu again, so the menu follows the current tab and
     * edit mode.
     */
    private void refreshMenu() {
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Asks the view model for per-state job counts under the current group filter and keyword. The
     * answer arrives through the getJobListCount observer, which sets the tab titles.
     */
    private void getAllEmpListCount() {

        //更新未刊登 開啟中 關閉中 數量
        EmpRoleCountPost empRoleCountPost = new EmpRoleCountPost();
        empRoleCountPost.setGroupFilter(filterNoList);
        empRoleCountPost.setKeyword(customSearchView.getEditText());
        viewModel.setJobCountAPIData(empRoleCountPost, SharedPreferencesManager.getGuid(getContext()));
        viewModel.fetchJobCount();
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so this
     * finds the live page for a position. It returns null before the adapter exists, before that
     * page is created, or when the fragment is of another type.
     */
    private Fragment getFragmentCallback(int position) {
        if (adapter == null) {
            return null;
        }
        String fragmentTag = "f" + adapter.getItemId(position);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment instanceof JobManageStateFragment) {
            return (JobManageStateFragment) fragment;
        } else {
            return null;
        }
    }

    /**
     * Applies editmode to the layout. The menu is refreshed first so its entries match the new
     * mode; any exception is printed and the remaining steps are skipped.
     */
    private void checkEditModeLayout() {
        try {
            refreshMenu();
            JobManageStateFragment fragment = (JobManageStateFragment) getFragmentCallback(tabLayout.getSelectedTabPosition());
            View layout_group = view.findViewById(R.id.layout_group);
            switch (this.editmode) {
                // Normal mode shows the content, tabs and group bar, hides next-step and takes the
                // page out of edit mode.
                case Mode_normal:
                    //一般列表模式
                    view.findViewById(R.id.jobManageActivity_contentLayout).setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                    layout_group.setVisibility(View.VISIBLE);
                    btnNextStep.setVisibility(View.GONE);
                    if (adapter != null && fragment != null) {
                        fragment.setListEditMode(false);
                        if (fragment.getEmpInfoList().size() == 0) {
                            refreshMenu();
                        }
                    }
                    break;
                // Select mode hides all but the list and next-step, and gives the page a way to
                // cancel back to normal mode.
                case Mode_select:
                    //選取模式
                    view.findViewById(R.id.jobManageActivity_contentLayout).setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                    layout_group.setVisibility(View.GONE);
                    btnNextStep.setVisibility(View.VISIBLE);
                    if (adapter != null && fragment != null) {
                        fragment.setCancelEditModeListener(() -> handleCancelAction());
                        fragment.setListEditMode(true);
                    }
                    break;
            }
            // Full redraw of the pages so they pick up the list mode.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the answers to the requests this screen starts. Nothing runs after the view is gone
     * or for a null result, and each answer that passes lowers the request counter once.
     */
    @Override
    public void onResult(ResultHttpData resultHttpData) {
        if (!isViewActive || resultHttpData == null) {
            return;
        }
        // A successful China layout answer with no stored city list adds one to the counter, so
        // the decrement below leaves it unchanged and the progress view stays shown.
        if (resultHttpData.getTag() == ApiAction.API_TALENT_ACTION_EMPCHINALAYOUT && resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
            if (resultHttpData.getRtnData() instanceof EmpChinaOutput) {
                if (null == DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA)) {
                    beginJobManageRequest();
                }
            }
        }
        super.onResult(resultHttpData);
        finishJobManageRequest();
        switch (resultHttpData.getTag()) {
            // Layout fetched: the new-job name dialog opens. Any other outcome reopens clicks and
            // reports the failure.
            case ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT: {
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (resultHttpData.getRtnData() instanceof EmpLayoutOutput) {
                        startAddNeworCopyJob();
                    } else {
                        handleCreatePrerequisiteFailure(resultHttpData);
                    }
                } else {
                    handleCreatePrerequisiteFailure(resultHttpData);
                }
                break;
            }

            // City menu answer: a valid category list is stored for later screens, and the
            // edited-schedule flag is cleared before the flow continues toward the name dialog.
            case ApiAction.API_TALENT_ACTION_GETTCODECITYMENU: {
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (resultHttpData.getRtnData() instanceof CategoryOutput && ((CategoryOutput) resultHttpData.getRtnData()).getCategoryTCodeOutput() != null) {
                        CategoryOutput categoryOutput = (CategoryOutput) resultHttpData.getRtnData();
                        //儲存所有選項
                        DataManager.getInstance(getContext()).setData(DataManagerKey.CATEGORY_CITY_CHINA, resultHttpData.getRtnDataString());
                        //刪除狀態
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED);

                        // When checkemplayout() is false, the counter rises, keeping the progress
                        // view up and clicks blocked.
                        if(checkemplayout()){
                            startAddNeworCopyJob();
                        }else {
                            beginJobManageRequest();
                        }
                    } else {
                        handleCreatePrerequisiteFailure(resultHttpData);
                    }
                } else {
                    handleCreatePrerequisiteFailure(resultHttpData);
                }
                break;
            }
            // A success needs no action here; only failures are reported, which also reopens
            // clicks.
            case ApiAction.API_TALENT_ACTION_EMPCHINALAYOUT: {
                if (resultHttpData.getRtnCode() != ApiResultCode.IsSuccess || !(resultHttpData.getRtnData() instanceof EmpChinaOutput)) {
                    handleCreatePrerequisiteFailure(resultHttpData);
                }
                break;
            }
            // Group list for the filter. A non-empty list is cached so that later taps skip the
            // request, then the filter page opens with the current selection. An empty successful
            // list does nothing.
            case ApiAction.API_TALENT_ACTION_GROUPLISTBYORGANNO: {
                if (resultHttpData.getRtnData() instanceof GroupItemListOutput) {
                    GroupItemListOutput output = (GroupItemListOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        if (output.getGroupList() != null && !output.getGroupList().isEmpty()) {

                            DataManager.getInstance(getContext()).setData(DataManagerKey.ACCOUNT_GROUPLIST, output.getGroupList());
                            jobGroupViewModel.setSelectList(filterNoList);
                            gotoNextPage(R.id.fragemtnJobGroupforFilter);

                        }
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(output.getMsg());
                    } else {
                        showTipDialog(output.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction(), (dialog, which) -> {
                        });
                    }
                } else {
                    showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction(), (dialog, which) -> {
                    });
                }
                break;
            }
            // Batch date update. Any server message is toasted. On success, each selected job on
            // the current page is marked as not updatable, dated today as yyyy-MM-dd and
            // deselected, and then afterUpdateDayNotifyData runs on the page.
            case ApiAction.API_TALENT_ACTION_SET_EMP_BATCH: {
                if (resultHttpData.getRtnData() instanceof BaseOutput) {
                    BaseOutput baseOutput = (BaseOutput) resultHttpData.getRtnData();
                    if (!TextUtils.isEmpty(baseOutput.getMsg())) {
                        getBaseActivity().showToast(getContext(), baseOutput.getMsg());
                    }
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        //更新已選取職缺的狀態
                        JobManageStateFragment fragment = (JobManageStateFragment) getFragmentCallback(tabLayout.getSelectedTabPosition());
                        if (fragment != null) {
                            for (EmpInfo empInfo : fragment.getSelectedEmpInfoList()) {
                                //設置剛更新的Job為不可再更新
                                empInfo.setCanUpdate(0);
                                Date date = new Date(System.currentTimeMillis());
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String sDate = simpleDateFormat.format(date);
                                empInfo.setDateChange(sDate);
                                empInfo.setSelected(false);
                            }
                            fragment.afterUpdateDayNotifyData();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Start of the new-job flow. isCanClick is cleared on the first tap and stays cleared until a
     * later step sets it back: a dialog's button, a failed prerequisite, or the name dialog
     * closing. Users without the needed rights get a dialog instead.
     */
    private void handleCreateJobClick() {
        if (!isCanClick) {
            return;
        } else {
            isCanClick = false;
            if (HROnePermissionsManager.getInstance().isCanNotModify()) {
                showTipDialog(getBaseActivity().getString(R.string.dont_have_perm_call_customservice), (dialog, which) -> {
                    isCanClick = true;
                });
                return;
            }
            // Draft data from earlier edits is cleared and the state is set to new before any
            // request, so the editor opens on an empty job.
            if (HROnePermissionsManager.getInstance().isCanManageJob() && HROnePermissionsManager.getInstance().isJobCanAddModifyCopy()) {
                DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, null);
                DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, null);
                DataManager.getInstance(getContext()).setData(DataManagerKey.SAVE_EMPDATA_NOWSTATE, DataManagerKey.NOWSTATE_NEW);
                DataManager.getInstance(getContext()).setData(DataManagerKey.FIRST_ENTERJOBMANAGE, true);

                DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_OUTPUT);
                DataManager.getInstance(getContext()).removeData(DataManagerKey.AREA1_CHECK);
                DataManager.getInstance(getContext()).removeData(DataManagerKey.AREA2_CHECK);
                DataManager.getInstance(getContext()).setData(DataManagerKey.FROM_FRAGMENT, 0);
                // Three routes: China accounts fetch the China layout, high-risk-city accounts
                // fetch the city menu first, and all others go straight to checkemplayout().
                if (HROnePermissionsManager.getInstance().isChinaCheck()) {
                    beginJobManageRequest();
                    ApiManager.getInstance().getEmpChinaLayout(ApiAction.API_TALENT_ACTION_EMPCHINALAYOUT, SharedPreferencesManager.getGuid(getContext()), this::onResult);
                } else {
                    // 先檢查縣市設定
                    if (HROnePermissionsManager.getInstance().isHighRiskCity()) {
                        TCodeCityPost tCodeCityPost = new TCodeCityPost();
                        tCodeCityPost.setWhichOne(TCodeCityPost.Companion.getJobManage());
                        beginJobManageRequest();
                        ApiManager.getInstance().gettCodeCityMenu(ApiAction.API_TALENT_ACTION_GETTCODECITYMENU, tCodeCityPost, SharedPreferencesManager.getGuid(getContext()), this);
                    } else {
                        //清除排程編輯狀態
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED);
                        // When checkemplayout() is false, the counter rises and clicks stay
                        // blocked here.
                        if(checkemplayout()){
                            startAddNeworCopyJob();
                        }else {
                            beginJobManageRequest();
                        }
                    }
                }
            } else {
                getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_tip), getBaseActivity().getString(R.string.dont_have_add_edit_perm), getBaseActivity().getString(R.string.btn_ok),
                        (dialog, which) -> {
                            isCanClick = true;
                        });
            }
        }
    }

    /**
     * Reopens clicks, then shows the server message if there is one, otherwise a dialog built from
     * the code and action. A logout code shows nothing here.
     */
    private void handleCreatePrerequisiteFailure(ResultHttpData resultHttpData) {   //防止連點打開
        isCanClick = true;
        if (resultHttpData.getRtnCode() == ApiResultCode.IsNeedLogout) {
            return;
        }
        String message = "";
        if (resultHttpData.getRtnData() instanceof BaseOutput) {
            BaseOutput baseOutput = (BaseOutput) resultHttpData.getRtnData();
            message = baseOutput.getMsg();
        }
        if (!TextUtils.isEmpty(message)) {
            showTipDialog(message);
        } else {
            showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction(), (dialog, which) -> {
            });
        }
    }

    @Override
    public void onResume() {
        // The event name is set before super.onResume(), so it is in place when the base class's
        // resume code runs.
        mFireBaseEvent = getBaseActivity().getString(R.string.event_job_manage_main);
        super.onResume();
        if (announcementManager == null) {
            announcementManager = new AnnouncementManager(
                    requireContext(),
                    getChildFragmentManager(),
                    images,          // 圖片資源
                    "jobTab",        // tag base
                    "202605-TABBAR改版" // 公告版本 key
            );
        }
        // Called on every resume; what it shows is decided inside AnnouncementManager.
        announcementManager.checkAndShow();
        DataManager.getInstance(getContext()).removeData(DataManagerKey.JOBMANAGER_EDITED); // 進到頁面時清空編輯狀態
        DataManager.getInstance(getContext()).removeData(DataManagerKey.CHINA_CITY_SELECTED); //清除已選縣市
        collapseFabActions();
        // The menu is refreshed only once tabs exist and one is selected.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() >= 0) {
            checkTabPositionWithMenuShow(tabLayout.getSelectedTabPosition());
        }
        // Returns early until initView has run; in that case the account-info observer calls it
        // again.
        handlePendingResumeActions();
    }
    /**
     * A flag set after a job is added refreshes all tabs. It also removes isReFreshJobList, so
     * onResume, which follows onStart, does not refresh them a second time.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.ADD_NEW_JOB) != null){
            // The stored value is cast to boolean; a false value leaves both keys in place.
            if((boolean)DataManager.getInstance(getContext()).getData(DataManagerKey.ADD_NEW_JOB)){
                markAllJobTabsPendingAndRefreshCurrent();
                DataManager.getInstance(getContext()).removeData(DataManagerKey.ADD_NEW_JOB);
                DataManager.getInstance(getContext()).removeData("isReFreshJobList");
            }
        }
    }

    /**
     * Applies flags left in DataManager by other screens and removes each one once used. It needs
     * a live, initialized view and an adapter.
     */
    private void handlePendingResumeActions() {
        if (!isViewActive || !isViewInitialized || adapter == null) {
            return;
        }

        if (DataManager.getInstance(getBaseActivity()).getData("isReFreshJobList") != null) {
            markAllJobTabsPendingAndRefreshCurrent();
            DataManager.getInstance(getBaseActivity()).removeData("isReFreshJobList");
        }
        // Returning to management switches to the second tab when one exists.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.JOB_BACK_MANAGE) != null) {
            if (adapter.getItemCount() > 1) {
                viewPager.setCurrentItem(1);
            }
            DataManager.getInstance(getBaseActivity()).removeData(DataManagerKey.JOB_BACK_MANAGE);
        }
        // A group selection from the filter page replaces the filter with a copy of the stored
        // list, recolours the filter button and reruns the search with the current keyword.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SINGLELIST_SELECTED) != null) {
            Object filterData = DataManager.getInstance(getContext()).getData(DataManagerKey.SINGLELIST_FILTER);
            if (filterData instanceof ArrayList) {
                filterNoList = new ArrayList<>((ArrayList<Integer>) filterData);
            }
            filterGroupStatusChange();
            setJobFilterStatus(filterNoList);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SINGLELIST_SELECTED);
        }
    }

    /**
     * Shows all the announcement images through the tutorial helper, with no arrow or mask.
     */
    private void showNextAnnouncementIfAny() {
        List<Integer> imageList = new ArrayList<>();
        for (int res : images) imageList.add(res);

        TutorialHelper.TutorialUIUseCase tut = new TutorialHelper.TutorialUIUseCase(getParentFragmentManager());

        // 單純顯示公告圖片，不加入箭頭或遮罩
        tut.showTutorial(imageList, null, false, null);
    }

    /**
     * Asks for the new job's name, then opens the editor. The positive button's click listener is
     * replaced in onShow so that a short name keeps the dialog open; a handler set through
     * setButton would close it.
     */
    private void startAddNeworCopyJob() {
        // 輸入新職缺名稱的 dialog，確認後轉到編輯頁
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        @SuppressLint("InflateParams")
        View view = layoutInflater.inflate(R.layout.dialog_new_jobname, null);
        EditText editText = view.findViewById(R.id.jobname_editText);
        TextView textSizeNow = view.findViewById(R.id.tv_textsize_now);
        TextView tv_textsize_limit_hint = view.findViewById(R.id.tv_textsize_limit_hint);
        //監聽EditText輸入變化 :
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Live character count: typing "主管" shows 2.
                textSizeNow.setText(String.valueOf(editText.getText().toString().length()));

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so only the two buttons close it, and each path resets isCanClick.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        // A view inflated with a null parent normally has none; this removal guards against the
        // view already being attached.
        ViewGroup parent = (ViewGroup) view.getParent();

        if (parent != null) {
            parent.removeView(view);
        }
        alertDialog.setView(view);
        // The empty handler only makes the button exist; its real listener is set in onShow.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getBaseActivity().getString(R.string.new_add), (dialog, which) -> {

        });
        AlertDialog finalAlertDialog = alertDialog;
        alertDialog.setOnShowListener(dialog -> {
            finalAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary));
            finalAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view1 -> {
                // Requires at least two characters. "AB" is stored as the name and opens the
                // editor, while "A" reveals the limit hint and the dialog stays open.
                if (editText.getText().toString().length() >= 2) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.NEW_OR_COPY_JOB_NAME, editText.getText().toString());
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED);
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.SKILL_RECOMMEND);
                    getBaseActivity().navigate(R.id.editjobFragment);
                    finalAlertDialog.dismiss();
                    isCanClick = true;
                } else {
                    //輸入框未到兩個字 顯示提示
                    tv_textsize_limit_hint.setVisibility(View.VISIBLE);
                }
            });
            finalAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary));
        });
        // Set before show(), so the button exists when the show listener colours it.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getBaseActivity().getString(R.string.cancel), (dialog, which) -> {
            isCanClick = true;
        });
        alertDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity is still attached here, so the overlay is removed at once without a fade.
        if (wmOverlay != null) {
            // The pending fade is cancelled first, so its end action does not try to remove the
            // window again.
            wmOverlay.animate().cancel();
            requireActivity().getWindowManager().removeViewImmediate(wmOverlay);
            wmOverlay = null;
        }
    }

    /**
     * Fades the window out and removes it when the fade ends. The field stays non-null until then,
     * so addWindowOverlay does not add a second window in the meantime.
     */
    private void removeWindowOverlay() {
        if (wmOverlay == null) return;

        wmOverlay.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction(() -> {
                    requireActivity().getWindowManager().removeView(wmOverlay);
                    wmOverlay = null;
                })
                .start();
    }

    /**
     * Drops everything tied to this view. The flags go false first, so late results and overlay
     * touches are ignored. The counter is reset because onResult no longer lowers it once the view
     * is inactive.
     */
    @Override
    public void onDestroyView() {
        isViewActive = false;
        isViewInitialized = false;
        activeJobManageRequests = 0;
        if (viewPager != null && pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (tabLayout != null && tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        // The mediator is detached and the adapter removed, so the pager no longer holds child
        // pages or this fragment's callbacks.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        pageChangeCallback = null;
        tabSelectedListener = null;
        tabLayoutMediator = null;
        adapter = null;
        btnNextStep = null;
        customSearchView = null;
        filterButton = null;
        filterText = null;
        filterIcon = null;
        tvFilterCount = null;
        tabLayout = null;
        viewPager = null;
        binding = null;
        view = null;
        announcementManager = null;
        super.onDestroyView();
    }

    /**
     * Any chosen group gives the selected look plus a count; three groups show 已選擇：3. Otherwise
     * the unselected look returns and the count is hidden.
     */
    private void filterGroupStatusChange() {
        if (!filterNoList.isEmpty()) {
            filterButton.setBackgroundResource(R.drawable.filter_group_button_selected);
            filterText.setTextColor(0xFFFFFFFF);
            filterIcon.setColorFilter(Color.WHITE);
            tvFilterCount.setVisibility(View.VISIBLE);
            tvFilterCount.setText("已選擇：" + filterNoList.size());
        } else {
            filterButton.setBackgroundResource(R.drawable.filter_group_button_unselected);
            filterText.setTextColor(Color.parseColor("#1F87FC"));
            filterIcon.setColorFilter(Color.parseColor("#1F87FC"));
            tvFilterCount.setVisibility(View.GONE);
        }
    }

    private void collapseFabActions() {
        updateFabActionsState(false);
    }

    /**
     * Shows the AI hint image until it has been tapped, because the key is stored only on a tap.
     * In both branches the edit-mode layout is applied.
     */
    private void updateJobAiHintOverlay() {
        // 檢查AI提示說明dialog是否展示過
        if (null == DataManager.getInstance(getContext()).getData(DataManagerKey.JOBMANAGE_AI_HINT, true)) {
            FullscreenImageDialogFragment dialog = FullscreenImageDialogFragment.Companion.newInstance(R.drawable.icon_jobai,
                    new FullscreenImageDialogFragment.OnImageClickListener() {
                        @Override
                        public void onImageClicked() {
                            checkEditModeLayout();
                            DataManager.getInstance(getContext()).setData(DataManagerKey.JOBMANAGE_AI_HINT, "true", true);
                        }
                    });
            dialog.show(requireActivity().getSupportFragmentManager(), "fullscreen_image");
            return;
        }
        checkEditModeLayout();
    }

    /**
     * Two observers tied to the view's lifecycle: account info gates the one-time setup, and the
     * counts set the tab titles.
     */
    private void setObserver() {
        sharedViewModel.getAccountInfoDataStatus().observe(getViewLifecycleOwner(), status -> {
            // Only the first true status per view goes on.
            if (!Boolean.TRUE.equals(status) || isViewInitialized) {
                return;
            }
            isViewInitialized = true;
            initView();
            requireActivity().invalidateOptionsMenu();
            // If the view is already resumed, onResume's call to handlePendingResumeActions
            // returned early, so it runs here instead.
            if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                handlePendingResumeActions();
            }
        });
        viewModel.getJobListCount().observe(getViewLifecycleOwner(), response -> {
            // Failed or missing answers leave the titles unchanged.
            if (response == null || response.getIsSuccess() != 1) {
               return;
            }
            setTabView(response);
            checkTabPositionWithMenuShow(tabLayout.getSelectedTabPosition());
        });
    }

    /**
     * Counts are read by position: 0 is open, 1 closed and 2 unpublished, and missing entries give
     * zero. For example, counts [5, 2] give titles for 5, 2 and 0.
     */
    private void setTabView(EmpRoleCountOutput data) {
        //tabLayout 開啟 關閉 未刊登
        int open = 0;
        int closed = 0;
        int unpublished = 0;
        if(data != null && data.getCounts() != null) {
            if (data.getCounts().size() >= 1) {
                open = data.getCounts().get(0);
            }
            if (data.getCounts().size() >= 2) {
                closed = data.getCounts().get(1);
            }
            if (data.getCounts().size() >= 3) {
                unpublished = data.getCounts().get(2);
            }
        }

        String[] titles = new String[]{
                getBaseActivity().getString(R.string.job_open_with_count, open),
                getBaseActivity().getString(R.string.job_close_with_count, closed),
                getBaseActivity().getString(R.string.job_not_published_with_count, unpublished)
        };
        // Tabs that do not exist are skipped, so with two pages the unpublished title is dropped.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) tab.setText(titles[i]);
        }
    }

    /**
     * Runs once per view, from initView. The add FAB shows only for users who may manage and add
     * jobs and are not blocked from modifying; the two action buttons are reached through it.
     */
    private void setupFabActions() {
        if (binding == null) return;

        boolean canAdd = !pm.isCanNotModify() && pm.isCanManageJob() && pm.isJobCanAddModifyCopy();
        binding.fabJobManageAdd.setVisibility(canAdd ? View.VISIBLE : View.GONE);
        binding.viewFabOverlay.setOnClickListener(v -> collapseFabActions());

        binding.fabJobManageAdd.setOnClickListener(v ->
                updateFabActionsState(!isFabActionsExpanded)
        );

        // The import button is hidden only when the switch key is set and no file of this name
        // exists in external storage; otherwise it is shown with its listener.
        String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Global_Chinese_app1111_Testfile.txt";
        File file = new File(filePath);
        if (!file.exists() && DataManager.getInstance(getContext()).getData(DataManagerKey.JOB_IMPORTSWITCH) != null) {
            binding.btnFabImportJob.setVisibility(View.GONE);
        } else {
            binding.btnFabImportJob.setVisibility(View.VISIBLE);
            binding.btnFabImportJob.setOnClickListener(v -> {
                collapseFabActions();
                handleImportJobClick();
            });
        }

        // Each action collapses the menu first, then runs.
        binding.btnFabCreateJob.setOnClickListener(v -> {
            collapseFabActions();
            handleCreateJobClick();
        });

        // Starts collapsed; with no window present, this fades the action buttons out and hides
        // them.
        updateFabActionsState(false);
    }
    /**
     * With a stored import number, the terms sheet is skipped and the import page opens.
     */
    private void handleImportJobClick() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.JOB_IMPORT_NO, true) != null) {
            gotoNextPage(R.id.urlLoadFragment);
            return;
        }
        BottomsheetTermsOfServiceFragment bottomSheet = new BottomsheetTermsOfServiceFragment();
        bottomSheet.setBaseActivity(getBaseActivity());
        bottomSheet.setBaseFragment(this);
        if (getFragmentManager() != null) {
            bottomSheet.show(getFragmentManager(), "MyBottomSheetDialogFragment");
        }
    }

    /**
     * Switches the FAB between its two looks over 300 ms. Expanding rotates the icon to -45
     * degrees, fades the background from grey to white and the icon from white to grey, shows the
     * action buttons and adds the dim window. Collapsing reverses each step.
     */
    private void updateFabActionsState(boolean expand) {
        // The animations below end after the page may have left (匯入 with a pending request opens the next page at
        // once, and onDestroyView drops the field): they keep this view's binding.
        final ActivityJobManageBinding binding = this.binding;
        isFabActionsExpanded = expand;
        binding.fabJobManageAdd.setContentDescription(getBaseActivity().getString(expand ? R.string.cancel : R.string.add_new_job));

        int colorWhite = ContextCompat.getColor(requireContext(), R.color.white);

        // The from/to pairs swap with the direction, so each call animates away from the other
        // look.
        int fabBgFrom = expand ? FAB_NEUTRAL_COLOR : colorWhite;
        int fabBgTo   = expand ? colorWhite : FAB_NEUTRAL_COLOR;
        int fabTintFrom = expand ? colorWhite : FAB_NEUTRAL_COLOR;
        int fabTintTo   = expand ? FAB_NEUTRAL_COLOR : colorWhite;

        // Rotation targets an absolute angle, so repeated calls in one direction settle at the
        // same value.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(binding.fabJobManageAdd, View.ROTATION, expand ? -45f : 0f);
        ValueAnimator bgAnim = ValueAnimator.ofArgb(fabBgFrom, fabBgTo);
        bgAnim.addUpdateListener(a -> binding.fabJobManageAdd.setBackgroundTintList(
                ColorStateList.valueOf((Integer) a.getAnimatedValue())));
        ValueAnimator tintAnim = ValueAnimator.ofArgb(fabTintFrom, fabTintTo);
        tintAnim.addUpdateListener(a -> binding.fabJobManageAdd.setImageTintList(
                ColorStateList.valueOf((Integer) a.getAnimatedValue())));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(rotate, bgAnim, tintAnim);
        set.setDuration(300);
        set.start();
        // The action buttons are made visible at alpha 0 and faded in, so they do not flash at
        // full opacity.
        if (expand) {
            binding.layoutFabActions.setVisibility(View.VISIBLE);
            binding.layoutFabActions.setAlpha(0f);
            binding.layoutFabActions.animate().alpha(1f).setDuration(300).start();

            // The window's onDraw cuts its holes from the buttons' current screen positions.
            addWindowOverlay();
            wmOverlay.animate().alpha(0.8f).setDuration(300).start();

            // Raised within their parent so that the FAB and the action buttons draw over sibling
            // views.
            binding.fabJobManageAdd.bringToFront();
            binding.layoutFabActions.bringToFront();
            binding.fabJobManageAdd.invalidate();
            binding.layoutFabActions.invalidate();
        } else {
            // With the window present, the action buttons start their 150 ms fade only after the
            // window's 300 ms fade ends, at the same time as removeWindowOverlay begins removing
            // the window.
            if (wmOverlay != null) {
                wmOverlay.animate().alpha(0f).setDuration(300)
                        .withEndAction(() -> {
                            removeWindowOverlay();
                            binding.layoutFabActions.animate().alpha(0f).setDuration(150)
                                    .withEndAction(() -> binding.layoutFabActions.setVisibility(View.GONE))
                                    .start();
                        })
                        .start();
            } else {
                binding.layoutFabActions.animate().alpha(0f).setDuration(300)
                        .withEndAction(() -> binding.layoutFabActions.setVisibility(View.GONE))
                        .start();
            }
        }
    }
    /**
     * Inclusive screen-space bounds test: a button at x 100 with width 200 accepts raw x from 100
     * to 300.
     */
    private boolean isInsideView(View view, float x, float y) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return x >= loc[0] && x <= loc[0] + view.getWidth()
                && y >= loc[1] && y <= loc[1] + view.getHeight();
    }

    /**
     * Each started request adds one; onResult takes one off per answer.
     */
    private void beginJobManageRequest() {
        activeJobManageRequests++;
        updateJobManageProgress();
    }

    /**
     * Floors at zero, so an answer with no matching begin cannot push the count negative.
     */
    private void finishJobManageRequest() {
        if (activeJobManageRequests > 0) {
            activeJobManageRequests--;
        }
        updateJobManageProgress();
    }

    /**
     * With two requests in flight, the first answer leaves 1 and the progress stays; the second
     * reaches 0 and dismisses it. Nothing changes on screen once the view is gone.
     */
    private void updateJobManageProgress() {
        if (!isViewActive) {
            return;
        }
        if (activeJobManageRequests > 0) {
            showProgressView(true);
        } else {
            dismissProgressView();
        }
    }

    /**
     * The filter button uses the cached group list when present; otherwise it fetches the list and
     * lets onResult open the filter page.
     */
    private void setupView() {
        view.findViewById(R.id.jobManageActivity_contentLayout).setVisibility(View.VISIBLE);
        filterButton = view.findViewById(R.id.filterButton);
        filterText = view.findViewById(R.id.filterText);
        filterIcon = view.findViewById(R.id.filterIcon);
        tvFilterCount = view.findViewById(R.id.tvFilterCount);
        tvFilterCount.setVisibility(View.GONE);
        filterGroupStatusChange();
        filterButton.setOnClickListener(v -> {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.ACCOUNT_GROUPLIST) != null) {
                jobGroupViewModel.setSelectList(filterNoList);
                gotoNextPage(R.id.fragemtnJobGroupforFilter);
            } else {
                beginJobManageRequest();
                ApiManager.getInstance().getGroupListByOrganNo(ApiAction.API_TALENT_ACTION_GROUPLISTBYORGANNO, SharedPreferencesManager.getGuid(getContext()), this);
            }
        });
        layoutViewPagerAndTabLayout();
    }

    /**
     * Restores the tab last saved in the view model, then links the pager and tabs in both
     * directions.
     */
    private void layoutViewPagerAndTabLayout() {
        // 切換分頁
        setNewAdapterToViewPager(viewModel.getCurrentTabPosition());
        // 切換分頁監聽
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.setCurrentTabPosition(position);
                // The page lookup is posted to run after this callback, giving the pager a chance
                // to create the page. A page still missing is skipped, and a found page reloads
                // only if it was marked pending.
                viewPager.post(() -> {
                    JobManageStateFragment fragment = (JobManageStateFragment) getFragmentCallback(position);
                    if (fragment != null) {
                        fragment.refreshIfPending();
                    }
                });
                // An event is sent only for positions 0 and 1.
                String eventTag = "";
                switch (position) {
                    case 0:
                        eventTag = getBaseActivity().getString(R.string.event_jobmanage_open);
                        break;
                    case 1:
                        eventTag = getBaseActivity().getString(R.string.event_jobmanage_close);
                        break;
                    default:
                        break;
                }
                if (!eventTag.isEmpty()) {
                    sendEvent(eventTag);
                }
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // TabLayout選項切換監聽
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager and saves the position. With swiping disabled,
                // this is the usual way pages change.
                viewPager.setCurrentItem(tab.getPosition());
                viewModel.setCurrentTabPosition(tab.getPosition());
                checkTabPositionWithMenuShow(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        viewPager.setUserInputEnabled(false);

    }

    /**
     * The title bar's info button replays the announcement images from the start.
     */
    private void configureTitleBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.home_text_job_manage));
        getBaseActivity().showTitleBar(true);
        getBaseActivity().setTitleInfo(view -> {
            currentIndex = 0;
            showNextAnnouncementIfAny();
        });
    }

    /**
     * Marks the view active, reads the activity-scoped view models, and restores the keyword and
     * group filter from the shared one before any list loads. The menu provider is attached for
     * the view's lifecycle, and setObserver then waits for account info.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewActive = true;
        this.pm = HROnePermissionsManager.getInstance();
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(JobManageMainViewModel.class);
        jobGroupViewModel = new ViewModelProvider(requireActivity()).get(JobGroupViewModel.class);
        customSearchView.setEditText(sharedViewModel.getSearchKeyword());
        // Copied, so later changes to filterNoList do not alter the list held by the shared view
        // model.
        filterNoList = new ArrayList<>(sharedViewModel.getFilterGroup());
        configureTitleBar();
        getBaseActivity().addToolBarMenuProvider(menuProvider,
                getViewLifecycleOwner(),
                Lifecycle.State.RESUMED);
        setObserver();
    }

    /**
     * A new adapter is built for each view; its callback requests fresh counts whenever a page's
     * list loads successfully.
     */
    private void setNewAdapterToViewPager(int selectedTabPosition) {
        adapter = new JobManageSwipeFragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle(), new EmpListApiResultSuccessListener() {
            @Override
            public void apiResultSuccess(int from, boolean isSuccess) {
                //用來刷新Tab上開啟中、關閉中、未刊登的數量
                if (isSuccess) {
                    getAllEmpListCount();
                }
            }
        });

        viewPager.setAdapter(adapter);
        // Clamps the saved position to a valid page: 4 with three pages gives 2, and -1 gives 0.
        // With no pages the result is 0.
        int restoredPosition = Math.max(0, Math.min(selectedTabPosition, adapter.getItemCount() - 1));
        // Set without animation, so the restored tab appears at once.
        viewPager.setCurrentItem(restoredPosition, false);
        viewModel.setCurrentTabPosition(restoredPosition);

        // 連接viewPager與tabLayout
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // Initial titles without counts; setTabView replaces them once the counts arrive.
            switch (position) {
                case 0:
                    tab.setText("開啟中");
                    break;
                case 1:
                    tab.setText("關閉中");
                    break;
                case 2:
                    tab.setText("未刊登");
                    break;
            }
        });
        tabLayoutMediator.attach();
    }

    /**
     * Saves the keyword and filter, hides the keyboard, and reloads every tab with progress shown.
     */
    private void setupJobManageState(String keyword, ArrayList<Integer> filterList) {
        mainViewModel.setSearchKeyword(keyword);
        mainViewModel.setFilterGroup(filterList);
        getBaseActivity();
        HomeActivity.hideSoftKeyboard(getBaseActivity());
        markAllJobTabsPendingAndRefreshCurrent(true);
    }

    private void markAllJobTabsPendingAndRefreshCurrent() {
        markAllJobTabsPendingAndRefreshCurrent(false);
    }

    /**
     * Clears the shared job cache, marks each tab for reload and reloads the visible one now; the
     * others reload when selected, through refreshIfPending. Without an adapter, the tab count is
     * 3 when job effective dates are enabled and 2 otherwise.
     */
    private void markAllJobTabsPendingAndRefreshCurrent(boolean showProgress) {
        int tabCount;
        if (adapter != null) {
            tabCount = adapter.getItemCount();
        } else {
            tabCount = pm.isHasJobEffectiveDate() ? 3 : 2;
        }
        sharedViewModel.clearJobManageCache();
        if (showProgress) {
            viewModel.markAllTabsPendingRefreshWithProgress(tabCount);
        } else {
            viewModel.markAllTabsPendingRefresh(tabCount);
        }
        if (viewPager != null) {
            JobManageStateFragment fragment = (JobManageStateFragment) getFragmentCallback(viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.refreshIfPending();
            }
        }
    }

    /**
     * Reruns the search with the current keyword and the given group list.
     */
    private void setJobFilterStatus(ArrayList<Integer> stringstringHashMap) {
        setupJobManageState(customSearchView.getEditText(), stringstringHashMap);
    }

    @Override
    public boolean onFragmentBackPressed() {
        return super.onFragmentBackPressed();
    }

    /**
     * The clear icon shows only while the search text is non-empty.
     */
    private void visibilityCodeClearKeywordImageView() {
        boolean keywordEmpty = TextUtils.isEmpty(customSearchView.getEditText());
        customSearchView.setClearSetVisibility(!keywordEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Callback the pager adapter reports through after a page's list request; this screen
     * refreshes the tab counts when isSuccess is true.
     */
    public interface EmpListApiResultSuccessListener {
        void apiResultSuccess(int from, boolean isSuccess);
    }
}
