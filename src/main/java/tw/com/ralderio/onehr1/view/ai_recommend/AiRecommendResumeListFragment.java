/*
 * Shows a paged list of resumes that the server's AI matching recommends for one job, which is
 * read from a MatchEmpInfo placed in the shared DataManager under "EmpInfo" before this screen
 * opens. onCreateView sends the first list request, and onResult handles each reply by its request
 * tag. List pages build or extend the adapter. A tapped resume starts a detail request, then a
 * nine-star request, and then navigation to the detail screen. The editmode field switches between
 * browsing (0) and multi-select (5), and the toolbar menu, the next-step button and the adapter's
 * check state all follow it, with invalidateOptionsMenu re-running onPrepareMenu after each
 * change. Filters chosen in a side drawer reach each request through DataManager and
 * addFilterCondition.
 */
package tw.com.ralderio.onehr1.view.ai_recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.MatchEmpInfo;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentPost.AiMatchResumeOutput;
import com.lorderel.api.data.TalentPost.AiMatchResumePost;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.MatchLayoutOutput;
import com.lorderel.api.data.TalentPost.MatchOptPost;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.LogInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.callback.MultiResumeActionListener;
import tw.com.ralderio.onehr1.custom.ItemOptionSheet;
import tw.com.ralderio.onehr1.custom.adapter.ResumeListAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ForwardResumeData;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.data.ResumeFilterData;
import tw.com.ralderio.onehr1.data.hrone_permissions.perm_enum.ShowFieldPermissionEnum;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.ResumeListUtils;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.filter.FilterSwitchView;
import tw.com.ralderio.onehr1.view.filter.ListFilterFragmentForAiMatch;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;

/**
 * The fragment is its own item-click, pull-to-refresh and retry listener, and it passes itself as
 * the callback to every ApiManager request so that the replies arrive in onResult.
 */
@TrackPage(name = "screen_ai_matched_resumes_list")
public class AiRecommendResumeListFragment
        extends ResumeListBaseFragment
        implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnRetryClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ResumeListAdapter adapter;
    /**
     * The resume tapped most recently. It is kept so that the detail reply can mark this same row
     * as viewed.
     */
    private ResumesData result;
    private ResumeStepViewModel resumeStepViewModel;


    /**
     * Permission bitmask read from SharedPreferencesManager each time the next-step button is
     * pressed. It decides whether the forward and mail options are offered.
     */
    private long showfieldong;
    /**
     * Role of the matched job, taken from matchEmpInfo. It is sent in every list request, and it
     * chooses which analytics event the filter item sends.
     */
    int eRole;
    /**
     * Request built for the tapped resume. Its TNo and ENo are used again for the nine-star
     * request and the resume-enter log once the detail reply arrives.
     */
    private SearchDetailPost searchDetailPost;
    private TextView tvJobName, tvResumeSize;

    private View rootView;

    private MatchEmpInfo matchEmpInfo;

    /**
     * Every request is sent with this page size, because addFilterCondition writes it into the
     * request and copies it into pageSize.
     */
    private final int pageSizeDefault = 20;
    /**
     * Starts at 0, so the first AiMatchResumePost is built with 0. addFilterCondition replaces it
     * with 20 before the request is sent. titleCountSet also reads this field.
     */
    private int pageSize = 0;
    /**
     * One-based page number of the most recent list request. onRefresh and onRetryClickListener
     * reset it to 1, onUpdateNextPage raises it, and a failed later page lowers it again.
     */
    private int currentPage = 1;
    /**
     * 0 means browsing and 5 means multi-select. checkEditModeLayout treats 4 the same as 0.
     */
    private int editmode = 0;
    /**
     * Total match count reported by the server. Paging stops once resumeList holds this many rows.
     */
    private int totalsize = 0;
    /**
     * Collects every page loaded so far. The same list is handed to the adapter when the adapter
     * is first created.
     */
    private ArrayList<ResumesData> resumeList = new ArrayList<>();

    private Button btnNextStep;
    private ItemOptionSheet itemOptionSheet;
    private FragmentManager fManager;
    private DrawerLayout drawerLayout;
    private ListFilterFragmentForAiMatch listFilterFragment;


    /**
     * Toolbar menu source registered in onResume. onCreateMenu chooses the layout, and
     * onPrepareMenu sets which items are visible for the current editmode.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // checkMenuShowPerm decides from the total count: 0 inflates the full edit menu, 1
            // inflates the filter-only menu, and any other value leaves the menu empty.
            int menuStatusData = checkMenuShowPerm(4, totalsize);
            if (menuStatusData == 0) {
                menuInflater.inflate(R.menu.menu_edit_recruit, menu);
            } else if (menuStatusData == 1) {
                menuInflater.inflate(R.menu.menu_editfilter_only, menu);
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Each case does the same work as the matching case in menuItemClickListener, but
            // returns true so the click counts as handled.
            switch (menuItem.getItemId()) {
                case R.id.menu_allcancelselect:
                    // After the checks are cleared, checkallSelectStatus rebuilds the menu so
                    // "select all" shows again, and it resets the title to a zero count.
                    adapter.cleanCheck();
                    adapter.notifyDataSetChanged();
                    checkallSelectStatus();
                    return true;
                case R.id.menu_allselect:
                    for (ResumesData result : adapter.getResumeList()) {
                        result.setSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                    checkallSelectStatus();
                    return true;
                case R.id.menu_cancel:
                    // Leaving edit mode clears every check before checkEditModeLayout hides the
                    // next-step button, so no stale selection stays behind.
                    editmode = 0;
                    if (adapter != null) {
                        adapter.cleanCheck();
                    }
                    checkEditModeLayout();
                    return true;
                case R.id.menu_filteritem:
                    // initView locks the end drawer closed, so it must be unlocked here or a swipe
                    // could not move it. onDrawerClosed locks it again.
                    drawerLayout.openDrawer(GravityCompat.END);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                    // Resets the filter panel to its defaults for this role in "MATCH" mode before
                    // the user edits it.
                    listFilterFragment.defaultDataSet(eRole, "MATCH");
                    // Role values 4, 16, 2 and 1 each send their own analytics event. Any other
                    // role sends none.
                    switch (eRole) {
                        case 4:
                            sendEvent(getActivity().getString(R.string.event_match_filter_working));
                            break;
                        case 16:
                            sendEvent(getActivity().getString(R.string.event_match_filter_supervisor));
                            break;
                        case 2:
                            sendEvent(getActivity().getString(R.string.event_match_filter_parttime));
                            break;
                        case 1:
                            sendEvent(getActivity().getString(R.string.event_match_filter));
                            break;
                    }
                    return true;
                case R.id.menu_select:
                    // Select mode is entered only when at least one row is loaded. With an empty
                    // list the menu item does nothing.
                    if (adapter != null && adapter.getResumeList().size() > 0) {
                        editmode = 5;
                        checkEditModeLayout();
                    }
                    return true;
                default:
                    return false;
            }

        }

        @Override
        public void onPrepareMenu(@NonNull Menu menu) {
            // invalidateOptionsMenu brings the menu here again, so visibility always follows the
            // current editmode and selection count.
            MenuItem item_cancle = menu.findItem(R.id.menu_cancel); //取消編輯
            MenuItem item_allselect = menu.findItem(R.id.menu_allselect);//全選
            MenuItem item_allcancelselect = menu.findItem(R.id.menu_allcancelselect); //全部取消選取
            MenuItem item_filter = menu.findItem(R.id.menu_filteritem);
            MenuItem item_select = menu.findItem(R.id.menu_select);
            // Browsing: every item is shown first, and then the three edit-only items are hidden.
            // Null checks are needed because the filter-only menu lacks those items.
            if (editmode == 0) {
                for (int i = 0; i < menu.size(); i++) {
                    menu.getItem(i).setVisible(true);
                }
                if (item_cancle != null) {
                    item_cancle.setVisible(false);
                }

                if (item_allselect != null) {
                    item_allselect.setVisible(false);
                }

                if (item_allcancelselect != null) {
                    item_allcancelselect.setVisible(false);
                }
            } else {
                // Edit mode: everything is hidden except cancel, and then exactly one of "select
                // all" and "unselect all" is shown.
                for (int i = 0; i < menu.size(); i++) {
                    menu.getItem(i).setVisible(false);
                }

                if (item_cancle != null) {
                    item_cancle.setVisible(true);
                }

                if (adapter != null) {
                    // Compares the selected count with the loaded rows. With 20 rows and 20
                    // selected, only "unselect all" shows. With 19 selected, only "select all"
                    // shows.
                    if (adapter.getSelectedSize() == adapter.getResumeList().size()) {
                        if (item_allcancelselect != null) {
                            item_allcancelselect.setVisible(true);
                        }
                        if (item_allselect != null) {
                            item_allselect.setVisible(false);
                        }
                    } else {
                        if (item_allcancelselect != null) {
                            item_allcancelselect.setVisible(false);
                        }
                        if (item_allselect != null) {
                            item_allselect.setVisible(true);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onClickHandle(int position) {
        // A position at or past the loaded list size is ignored, so the get calls below cannot go
        // out of range.
        if (position >= adapter.getResumeList().size()) {
            return;
        }

        // In edit mode a tap flips the row's check, and then the title count and menu are
        // refreshed.
        if (editmode != 0) {
            boolean isSelected = adapter.getResumeList().get(position).isSelected();
            adapter.getResumeList().get(position).setSelected(!isSelected);
            adapter.notifyDataSetChanged();
            checkallSelectStatus();
        } else {
            // Browsing: the progress view stays up across the detail and nine-star requests that
            // follow. onResult dismisses it once the chain ends.
            showProgressView(true);
            result = adapter.getResumeList().get(position);
            checkResumeSendedMailStatusToDetail(result);

            // jobName, and jobNo in later requests, are the inherited fields that onCreateView
            // fills from matchEmpInfo.
            searchDetailPost = new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_AIMATCH,
                    result.getTNo(), result.getRNo(), result.getENo(), result.getRole(), result.getGid(), result.getSnapShot(), jobName);
            // The tapped resume's role is stored under RESUME_ROLE before the detail request goes
            // out.
            DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_ROLE, result.getRole());
            ApiManager.getInstance().getSearchDetailInfo(ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO, searchDetailPost, true,
                    SharedPreferencesManager.getGuid(getContext()), this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The class check keeps a wrong type stored under "EmpInfo" from causing a
        // ClassCastException; such a value just leaves matchEmpInfo null.
        if (DataManager.getInstance(getContext()).getData("EmpInfo") != null) {
            if (MatchEmpInfo.class.isInstance(DataManager.getInstance(getContext()).getData("EmpInfo"))) {
                matchEmpInfo = (MatchEmpInfo) DataManager.getInstance(getContext()).getData("EmpInfo");
            }
        }

        // Without a MatchEmpInfo the screen has no job to match. It shows a dialog whose button
        // goes back, and onCreateView sends no request.
        if (matchEmpInfo == null) {
            showTipDialog("",
                    (dialog, which) -> {
                        gotoBack();
                    });
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // These fields are reset each time the view is rebuilt, for example on returning from the
        // back stack, so the list reloads from page 1 with a new adapter.
        adapter = null;
        resumeList = new ArrayList<>();
        currentPage = 1;
        totalsize = 0;

        rootView = inflater.inflate(R.layout.activity_airecommend_resume, container, false);

        tvJobName = rootView.findViewById(R.id.tv_jobname);
        tvResumeSize = rootView.findViewById(R.id.tv_resumesize);

        recyclerView = rootView.findViewById(R.id.matchResumeActivity_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeRefreshLayout = rootView.findViewById(R.id.matchResumeActivity_swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // Pull-to-refresh stays disabled until the first successful page with results is loaded.
        swipeRefreshLayout.setEnabled(false);

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        if (matchEmpInfo != null) {
            jobNo = matchEmpInfo.getJobNo();
            eRole = matchEmpInfo.getRole();
            jobName = matchEmpInfo.getJobName();

            // The request starts at page 1. addFilterCondition then adds any saved filter and
            // replaces the 0 page size with 20.
            AiMatchResumePost aiMatchResumePost = new AiMatchResumePost(currentPage, pageSize, eRole, jobNo);
            addFilterCondition(aiMatchResumePost);
            showProgressView(false);
            ApiManager.getInstance().getAIRecommendResumeList(ApiAction.API_TALENT_ACTION_AIRECOMMENDRESUMELIST, aiMatchResumePost, SharedPreferencesManager.getGuid(getContext()), this);
        }

        // initView finds the next-step button, the drawer and the filter fragment. Later handlers
        // use these without null checks, so they depend on this call.
        initView();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the drawer here also lets onDrawerClosed run once it has closed. That handler
        // resets editmode and may apply a saved filter.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Resets paging and reloads page 1 with the current filters. An existing adapter is kept, and
     * getResumeListSuccess reuses it when the reply arrives.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        totalsize = 0;
        resumeList.clear();

        AiMatchResumePost aiMatchResumePost = new AiMatchResumePost(currentPage, pageSize, eRole, jobNo);
        addFilterCondition(aiMatchResumePost);

        ApiManager.getInstance().getAIRecommendResumeList(ApiAction.API_TALENT_ACTION_AIRECOMMENDRESUMELIST, aiMatchResumePost, SharedPreferencesManager.getGuid(getContext()), this);
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        // The tag is the ApiAction value the request was sent with, so each branch below handles
        // one kind of request.
        int command = resultHttpData.getTag();

        if (command == ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO) {

            // The type is checked before the code. A reply with some other payload shows the raw
            // code when the payload is null, and IsDataError otherwise.
            if (ResumeDetail.class.isInstance(resultHttpData.getRtnData())) {
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    ResumeDetail apiSearchResumeDetailData = (ResumeDetail) resultHttpData.getRtnData();

                    // A closed-VIP account also stores DETAIL_SHOW_MODE 1. Both paths store the
                    // detail and the request for the detail screen to read.
                    if (Utils.isClosedVip(getContext())) {
                        DataManager.getInstance(getContext()).setData("SearchDetail", apiSearchResumeDetailData);
                        DataManager.getInstance(getContext()).setData("SearchDetailPost", searchDetailPost);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.DETAIL_SHOW_MODE, 1);
                    } else {
                        DataManager.getInstance(getContext()).setData("SearchDetail", apiSearchResumeDetailData);
                        DataManager.getInstance(getContext()).setData("SearchDetailPost", searchDetailPost);
                    }

                    // On the first open of a resume, a read tag is added at the front of its tag
                    // list and viewed is set to 1, so the row shows as read without reloading the
                    // list.
                    if (result.getViewed() == 0) {
                        if (adapter != null) {
                            result.getrTaglist().add(0, ResumeListUtils.Companion.addResumeReadStatus(getBaseActivity()));
                            result.setViewed(1);
                            getResumeListSuccess();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // The nine-star request is chained here with the progress view kept up. Its
                    // reply carries on to navigation.
                    showProgressView(true);
                    ApiManager.getInstance().getResumeNineStarResult(ApiAction.API_TALENT_ACTION_GETNINESTARRESULT,
                            searchDetailPost.getTNo(), SharedPreferencesManager.getGuid(getContext()), this);
                } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                    // A failed reply still holds a ResumeDetail, and its message is shown to the
                    // user.
                    ResumeDetail apiSearchResumeDetailInfo = (ResumeDetail) resultHttpData.getRtnData();
                    showTipDialog(apiSearchResumeDetailInfo.getMsg());
                } else if(resultHttpData.getRtnCode() == ApiResultCode.IsNeedLogout) {
                    return;
                } else {
                    if (isAdded()) {
                        showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                }
            } else {
                showTipDialog("", resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError,
                        resultHttpData.getAction());
            }

            dismissProgressView();
        }else if (command == ApiAction.API_TALENT_ACTION_GETNINESTARRESULT) {
            dismissProgressView();
            if (NineStarResultOutput.class.isInstance(resultHttpData.getRtnData())) {
                NineStarResultOutput nineStarResult = (NineStarResultOutput) resultHttpData.getRtnData();

                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_NINE_STAR_RESULT, nineStarResult);
                }
            }

            new ApiHelper().sendResumeEnterLog(getContext(), searchDetailPost.getTNo(), searchDetailPost.getENo(),
                    searchDetailPost.getEName(), ApiHelper.ResumeEnterFrom.LIST_AIMATCH);

            // The current destination id is stored in mainViewModel so the detail screen knows
            // where it was opened from. It falls back to 0 when there is no destination.
            NavController navController = Navigation.findNavController(requireView());
            NavDestination currentDestination = navController.getCurrentDestination();
            int sourceFragmentId = currentDestination != null ? currentDestination.getId() : 0;

            mainViewModel.setSourceFragmentId(sourceFragmentId);
            gotoNextPage(R.id.detailResumeFragment);
        } else if (command == ApiAction.API_TALENT_ACTION_GET_MATCHOPTLAYOUT) {
            dismissProgressView();

            // The layout is stored under MATCH_OPT_LAYOUT whatever the code. Only a success goes
            // on to load the match options for this job and role.
            if (MatchLayoutOutput.class.isInstance(resultHttpData.getRtnData())) {
                MatchLayoutOutput output = (MatchLayoutOutput) resultHttpData.getRtnData();
                DataManager.getInstance(getContext()).setData(DataManagerKey.MATCH_OPT_LAYOUT, output);
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    MatchOptPost post = new MatchOptPost();
                    post.setENo(jobNo);
                    post.setERole(eRole);
                    showProgressView(true);

                    //設定匹配條件
                    ApiManager.getInstance().loadMatchOpt(ApiAction.API_TALENT_ACTION_LOAD_MATCHOPT,
                            post, SharedPreferencesManager.getGuid(getContext()), this);
                }
            }
        } else if (command == ApiAction.API_TALENT_ACTION_AIRECOMMENDRESUMELIST) {
            // A list reply of any kind clears the empty view, the progress view and the refresh
            // spinner first, so none is left showing when the outcome changes.
            hideEmptyView();
            dismissProgressView();
            swipeRefreshLayout.setRefreshing(false);
            if (AiMatchResumeOutput.class.isInstance(resultHttpData.getRtnData())) {
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    AiMatchResumeOutput aiMatchResumeOutput = (AiMatchResumeOutput) resultHttpData.getRtnData();
                    totalsize = aiMatchResumeOutput.getTotalCnt();
                    // A total of 0 means no matches. The menu is cleared, an empty view with the
                    // IsDataEmpty code is shown, and the header still shows the job name and a
                    // count of 0.
                    if (totalsize == 0) {
                        getBaseActivity().cleanMenu();
                        showEmptyView(rootView, getActivity().getString(R.string.nomatch_recruiter), ApiResultCode.IsDataEmpty);
                        setTitleText();
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                        // The new page is added after the rows already held, and
                        // getResumeListSuccess works out whether more pages remain.
                        resumeList.addAll(aiMatchResumeOutput.getResumes());
                        getResumeListSuccess();
                    }
                    checkVIPshowMenu();
                    checkEditModeLayout();

                } else if(resultHttpData.getRtnCode() == ApiResultCode.IsFailed){
                    // With no adapter yet, only the menu is cleared. With an adapter, its rows are
                    // cleared and the list is hidden before the empty view is shown.
                    if (adapter == null) {
                        getBaseActivity().cleanMenu();
                    } else {
                        adapter.clearResumeList();
                        visibilityRecyclerView(View.INVISIBLE);
                    }
                    showEmptyView(rootView, getActivity().getString(R.string.nomatch_recruiter));
                    setTitleText();
                    checkVIPshowMenu();
                } else {
                    // With no adapter, the failure was on the first load, so a full error view is
                    // shown with this fragment as its retry handler. The isAdded check avoids
                    // using a detached fragment.
                    if (adapter == null) {
                        getBaseActivity().cleanMenu();
                        if (isAdded()) {
                            showErrorView(rootView, "", resultHttpData.getRtnCode(), resultHttpData.getAction(), this);
                        } else {
                            LogInfo.d(TAG, "noadded");
                        }
                    } else {
                        //加載更多的錯誤訊息
                        if (currentPage > 1) {
                            // A later page failed, so currentPage goes back by one. For example,
                            // if page 3 fails, currentPage returns to 2, and the next
                            // onUpdateNextPage asks for page 3 again.
                            currentPage -= 1;
                        }
                        adapter.setNextError(true);
                        adapter.notifyDataSetChanged();
                    }
                }

            } else {
                // The payload is not an AiMatchResumeOutput. The error view shows the raw code
                // when the payload is null, and IsDataError otherwise.
                showErrorView(rootView, "", resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode()
                        : ApiResultCode.IsDataError, resultHttpData.getAction(), this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stores FORWARD_SOURCE 3 on every resume, for the screens this list can lead to.
        DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_SOURCE, 3);

        // MATCH_SETTING_SUCCESS works as a one-shot flag. It triggers a reload of page 1 and is
        // then removed, so later resumes do not reload again.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.MATCH_SETTING_SUCCESS) != null) {
            showProgressView(true);
            onRefresh();
            DataManager.getInstance(getContext()).removeData(DataManagerKey.MATCH_SETTING_SUCCESS);
        }

        // The back icon closes an open filter drawer first, and leaves the screen only when no
        // drawer is open.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawers();
                return;
            }
            gotoBack();
        });

        // Tied to the view lifecycle and the RESUMED state, so the menu is added while this screen
        // is resumed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, this.getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        if (adapter != null) {
            checkVIPshowMenu();
            // Re-applies tags to the rows already loaded, so changes made on screens opened from
            // here show when the user returns.
            updateResumeDataTag(adapter.getResumeList());
            adapter.notifyDataSetChanged();
        } else {
            getBaseActivity().cleanMenu();
        }

        // Restores either the selected-count title or the loaded/total title, whichever matches
        // the current mode.
        if (editmode != 0) {
            checkEditModeLayout();
        } else {
            titleCountSet();
        }

        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Retry from the error view hides every overlay, resets paging and requests page 1 again with
     * the current filters.
     */
    @Override
    public void onRetryClickListener() {
        showProgressView(true);
        hideEmptyView();
        hideErrorView();
        visibilityRecyclerView(View.GONE);

        currentPage = 1;
        totalsize = 0;
        resumeList.clear();

        AiMatchResumePost aiMatchResumePost = new AiMatchResumePost(currentPage, pageSize, eRole, jobNo);
        addFilterCondition(aiMatchResumePost);

        ApiManager.getInstance().getAIRecommendResumeList(ApiAction.API_TALENT_ACTION_AIRECOMMENDRESUMELIST, aiMatchResumePost, SharedPreferencesManager.getGuid(getContext()), this);

    }

    @Override
    public void onUpdateNextPage() {
        // Loads another page only while fewer resumes are held than the server total. currentPage
        // is advanced before the request goes out, and it is stepped back if that request fails.
        if (adapter != null && resumeList.size() < totalsize) {
            currentPage += 1;
            AiMatchResumePost aiMatchResumePost = new AiMatchResumePost(currentPage, pageSize, eRole, jobNo);
            addFilterCondition(aiMatchResumePost);
            ApiManager.getInstance().getAIRecommendResumeList(ApiAction.API_TALENT_ACTION_AIRECOMMENDRESUMELIST, aiMatchResumePost, SharedPreferencesManager.getGuid(getContext()), this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so the folder and forward screens opened from
        // here share the role and the success listener set on it.
        resumeStepViewModel = new ViewModelProvider(requireActivity()).get(ResumeStepViewModel.class);
    }

    /**
     * A filter is applied only when RESUME_FILTER holds a ResumeFilterData. The page size of 20 is
     * written in every case, and it is also copied into pageSize for titleCountSet.
     */
    private void addFilterCondition(AiMatchResumePost aiMatchResumePost) {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER) != null) {
            if (ResumeFilterData.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER))) {
                ResumeFilterData resumeFilterData = (ResumeFilterData) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER);
                aiMatchResumePost.setFilterCondition(resumeFilterData.getmSearchTalent(), resumeFilterData.getmGoodMan(),
                        resumeFilterData.getmPic(), resumeFilterData.getmMmemoir(), resumeFilterData.getmStar(), resumeFilterData.getmView());
            }
        }
        pageSize = pageSizeDefault;
        aiMatchResumePost.setPageSize(pageSizeDefault);
    }

    /**
     * requireActivity throws when the fragment is detached. The catch absorbs that and any other
     * exception, so the steps after the failure are skipped.
     */
    private void checkEditModeLayout() {
        try {
            //判斷是否要清掉應用程式選單，是的話清掉選單，如果要重建則透過prepare來重建
            requireActivity().invalidateOptionsMenu();

            // Mode 5 shows the next-step button and the adapter's check state, with a
            // selected-count title. Modes 0 and 4 hide them and show the loaded/total title. Any
            // other value only rebuilds the menu and redraws the list.
            switch (editmode) {
                case 5: {
                    btnNextStep.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.setEditMode(true);
                    }
                    checkallSelectStatus();
                    break;
                }
                case 4:
                case 0:

                    titleCountSet();
                    btnNextStep.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.setEditMode(false);
                    }
                    break;
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the mail check to the base class. When it succeeds, the selection and edit mode are
     * cleared.
     */
    private void checkSendMailStatus(ArrayList<NoticeSendPost> sendPost, boolean autoDismiss) {
        apiCheckSendMailStatus(sendPost, autoDismiss, this, new ResumeListBaseFragment.SendMailStatusReceiver() {
            @Override
            public void mailStatusCheckSuccess() {
                restoreResumeSelectStatus();
            }
        });
    }

    /**
     * Only forces a menu rebuild. onCreateMenu then chooses a layout from the permission check and
     * the total count.
     */
    private void checkVIPshowMenu() {
        //判斷是否要清掉應用程式選單，是的話清掉選單，如果要重建則透過prepare來重建
        requireActivity().invalidateOptionsMenu();
    }

    private void checkallSelectStatus() {
        //判斷是否要清掉應用程式選單，是的話清掉選單，如果要重建則透過prepare來重建
        requireActivity().invalidateOptionsMenu();
        // Shows the selected count in the title, for example the already-chosen label followed by
        // "(3)" when three rows are checked.
        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + adapter.getSelectedSize() + ")");
    }

    /**
     * The adapter is created on the first successful page only and is reused for later pages, with
     * this fragment as its click and paging listener.
     */
    private void getResumeListSuccess() {
        if (adapter == null) {
            adapter = new ResumeListAdapter(getBaseActivity(), resumeList, this,
                    getBaseActivity().getString(R.string.update_date_colon));
            adapter.setItemOptionClickListener(onOptionClickListener);
            recyclerView.setAdapter(adapter);
        }
        visibilityRecyclerView(View.VISIBLE);
        if (adapter != null) {
            // The load-more flag stays on while fewer rows are held than the total. With 40 of 55
            // loaded it is true; with 55 of 55 it is false, and paging stops.
            if (resumeList.size() < totalsize) {
                adapter.setNextFlag(true);
                swipeRefreshLayout.setEnabled(true);
            } else {
                adapter.setNextFlag(false);
            }
        }
        if (getActivity() != null) {
            setTitleText();
        }
        hideEmptyView();

        // A success that still leaves no rows shows the empty view after hideEmptyView has cleared
        // it.
        if (resumeList.size() == 0) {
            showEmptyView(rootView, getActivity().getString(R.string.nomatch_recruiter));
        }

        adapter.notifyDataSetChanged();
    }

    private void initView() {
        btnNextStep = (Button) rootView.findViewById(R.id.btn_nextstep);
        btnNextStep.setOnClickListener(nextStepOnclickListener);

        fManager = getChildFragmentManager();
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_layout);
        // The filter panel is a child fragment declared in the layout. It gets the drawer so it
        // can control the drawer itself, and it is set to show the AI-match filter set.
        listFilterFragment = (ListFilterFragmentForAiMatch) fManager.findFragmentById(R.id.activity_filter_fragment);
        listFilterFragment.setDrawerLayout(drawerLayout);
        listFilterFragment.setShowAllView(FilterSwitchView.FILTER_AIMATCH);

        // The end drawer stays locked closed, so it cannot be swiped open. Only the filter menu
        // item unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The toolbar menu is cleared while the drawer is open, so its items cannot be
                // used over the filter panel.
                getBaseActivity().cleanMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer leaves edit mode, locks the drawer again and rebuilds the
                // menu.
                editmode = 0;
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                checkVIPshowMenu();

                // RESUME_FILTER_SAVE being present means the filter panel has a pending change. A
                // ResumeFilterData becomes the active RESUME_FILTER, and any other value clears
                // the filter. The pending key is then removed, and the list reloads from page 1.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE) != null) {
                    if (ResumeFilterData.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE))) {
                        ResumeFilterData resumeFilterData = (ResumeFilterData) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_FILTER, resumeFilterData);
                    } else {
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
                    }

                    DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER_SAVE);

                    //顯示搜尋載入中畫面
                    showProgressView(true);
                    onRefresh();
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Runs the batch action picked in the option sheet on the checked rows. The item types are 1
     * forward, 2 mail notice, 3 add to folder and 6 download.
     */
    private void menuItemFunction(int itemType) {

        if (itemOptionSheet != null) {
            itemOptionSheet.dismiss();
        }

        switch (itemType) {
            case 2: { // 寄送e-mail通知履歷

                ArrayList<NoticeSendPost> sendPost = getMailData(adapter.getSelectedList());
                checkSendMailStatus(sendPost, true);
            }
            break;
            case 1: {
                // Builds one ForwardResumeData for each checked row, in list order, with this
                // job's number attached, and stores the list for the forward screen.
                ArrayList<ForwardResumeData> forwardResumeData = new ArrayList<>();
                ResumesData result;
                for (int i = 0; i < adapter.getResumeList().size(); i++) {
                    result = adapter.getResumeList().get(i);
                    if (result.isSelected()) {
                        forwardResumeData.add(new ForwardResumeData(String.valueOf(result.getRNo()),
                                String.valueOf(result.getTNo()), String.valueOf(result.getRole()),
                                result.getGid(), String.valueOf(jobNo), result.getName()));
                    }
                }

                DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, forwardResumeData);
                resumeStepViewModel.setSendApiListener(new MultiResumeActionListener() {
                    @Override
                    public void onApiSuccessCallback() {
                        restoreResumeSelectStatus();
                    }
                });
                // The selection is cleared right after navigating. The listener set on the
                // ViewModel clears it again once that screen reports success.
                gotoNextPage(R.id.newForwardFragment);
                restoreResumeSelectStatus();
            }
            break;
            case 3: {
                // Before the folder screen opens, the title is reset to the match label with the
                // total count.
                getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_match) + "(" + totalsize + ")");

                CollectPost collectPost = createCollectPost(adapter.getSelectedList());
                DataManager.getInstance(getContext()).setData("CollectPost", collectPost);
                resumeStepViewModel.setRole(eRole);
                resumeStepViewModel.setSendApiListener(new MultiResumeActionListener() {
                    @Override
                    public void onApiSuccessCallback() {
                        restoreResumeSelectStatus();
                    }
                });
                gotoNextPage(R.id.folderAddResumeFragment);

            }
            break;
            case 6: {
                // More than 10 checked rows shows a tip dialog and returns, so nothing is
                // downloaded and the selection is kept.
                if (adapter.getSelectedSize() > 10) {
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.most_10_for_resume_download),
                            getActivity().getString(R.string.button_confirm), null);
                    return;
                }
                // Downloading needs at least one checked row and write permission. If either is
                // missing, nothing happens and the selection is kept.
                if (adapter.getSelectedSize() > 0 && SDKPermissionsCheck.Companion.checkWritePermissions(getActivity())) {
                    String tmpSno = "";
                    String tmpTno = "";
                    String tmpRow = "";
                    String tmpRole = "";

                    ResumesData cur;
                    for (int i = 0; i < adapter.getResumeList().size(); i++) {
                        cur = adapter.getResumeList().get(i);

                        //獲得已選取的項目
                        if (cur.isSelected()) {
                            // Four parallel comma-separated lists are built, with one entry per
                            // checked row in the same order. For example, checked rows with RNo 11
                            // and 12 give a sNo of "11,12", and the other lists line up entry by
                            // entry.
                            if (!tmpSno.isEmpty())
                                tmpSno += ",";
                            if (!tmpTno.isEmpty())
                                tmpTno += ",";
                            if (!tmpRow.isEmpty())
                                tmpRow += ",";
                            if (!tmpRole.isEmpty())
                                tmpRole += ",";
                            tmpSno += cur.getRNo();
                            tmpTno += cur.getTNo();
                            tmpRow += cur.getGid();
                            tmpRole += cur.getRole();
                        }
                    }

                    // The query carries the four lists plus fixed kind and download flags, and
                    // Utils.downResume fetches the result for this fragment.
                    String url = "https://recruit.example/includes/ajax/ResumeDownload.ashx?" +
                            "sNo=" + tmpSno + "&tNo=" + tmpTno + "&Row=" + tmpRow + "&tRole=" + tmpRole + "&tKind=1&DL=1";

                    Utils.downResume(this, getContext(), url);

                    restoreResumeSelectStatus();

                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Does anything only in edit mode with an adapter. It then returns to browsing, clears the
     * checks and redraws the layout.
     */
    private void restoreResumeSelectStatus() {
        if (adapter != null && editmode != 0) {
            editmode = 0;
            adapter.cleanCheck();
            checkEditModeLayout();
        }
    }

    /**
     * Updates the action-bar count and the header's job name and total. The total is followed by
     * the counting unit string.
     */
    private void setTitleText() {
        titleCountSet();
        tvJobName.setText(jobName);
        tvResumeSize.setText(totalsize + getContext().getString(R.string.pen));
    }

    private void titleCountSet() {
        if (adapter != null) {
            int currentPosition = 0;
            // The loaded count is capped at the total. With pageSize 20 and a total of 55, page 2
            // shows 40/55, and page 3 shows 55/55 because 60 would exceed 55.
            if (currentPage * pageSize < totalsize) {
                currentPosition = currentPage * pageSize;
            } else {
                currentPosition = totalsize;
            }
            getBaseActivity().setTitleText(currentPosition + "/" + totalsize + getActivity().getString(R.string.pen));
        } else {
            // Before any page has loaded, the plain AI-recommend title is shown in place of a
            // count.
            getBaseActivity().setTitleText(getActivity().getString(R.string.ai_recommend));
        }
    }

    private void visibilityRecyclerView(int visibility) {
        rootView.findViewById(R.id.matchResumeActivity_recyclerView).setVisibility(visibility);
    }

    private View.OnClickListener nextStepOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no checked row, a toast asks for at least one, and no sheet opens.
            if (adapter.getSelectedSize() == 0) {
                getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.must_choose_one));
                return;
            }

            ArrayList<Integer> list = new ArrayList<>();
            showfieldong = SharedPreferencesManager.getShowFieldPermissionLong(getContext());
            // Forward (1) and mail (2) are offered only when the check for TRACK_MULTIPLE_SEND in
            // the permission bitmask returns false. Folder (3) and download (6) are added in every
            // case.
            if (!Utils.checkNumberforLongHasValue(showfieldong,ShowFieldPermissionEnum.TRACK_MULTIPLE_SEND.getValue())) {
                list.add(1);
                list.add(2);
            }
            list.add(3);
            list.add(6);

            itemOptionSheet = new ItemOptionSheet(getContext(), list, new OnItemClickListener() {
                @Override
                public void onClickHandle(int position) {
                    // The value the sheet reports is passed on as the item type that
                    // menuItemFunction switches on.
                    menuItemFunction(position);
                }

                @Override
                public void onUpdateNextPage() {

                }
            });
            itemOptionSheet.show();
        }
    };

    /**
     * Handles the same toolbar items as menuProvider. It returns false in every case, including
     * those it handled.
     */
    public Toolbar.OnMenuItemClickListener menuItemClickListener = item -> {

        switch (item.getItemId()) {
            case R.id.menu_cancel: //取消編輯
                editmode = 0;
                if (adapter != null) {
                    adapter.cleanCheck();
                }
                checkEditModeLayout();
                break;
            case R.id.menu_select: //選取
                if (adapter != null && adapter.getResumeList().size() > 0) {
                    editmode = 5;
                    checkEditModeLayout();
                }
                break;
            case R.id.menu_allcancelselect: //全部取消選取
                adapter.cleanCheck();
                adapter.notifyDataSetChanged();
                checkallSelectStatus();
                break;
            case R.id.menu_allselect: //全選
                for (ResumesData result : adapter.getResumeList()) {
                    result.setSelected(true);
                }
                adapter.notifyDataSetChanged();
                checkallSelectStatus();
                break;
            case R.id.menu_filteritem: //篩選
                drawerLayout.openDrawer(GravityCompat.END);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                listFilterFragment.defaultDataSet(eRole, "MATCH");
                switch (eRole) {
                    case 4:
                        sendEvent(getActivity().getString(R.string.event_match_filter_working));
                        break;
                    case 16:
                        sendEvent(getActivity().getString(R.string.event_match_filter_supervisor));
                        break;
                    case 2:
                        sendEvent(getActivity().getString(R.string.event_match_filter_parttime));
                        break;
                    case 1:
                        sendEvent(getActivity().getString(R.string.event_match_filter));
                        break;
                }
                break;
        }

        return false;
    };

    /**
     * Per-row option actions. Each one wraps the single tapped resume, so the helpers written for
     * checked lists work the same for one row, and none of them changes the multi-select state.
     */
    private OnOptionClickListener onOptionClickListener = new OnOptionClickListener() {
        @Override
        public void onClickOption(int position, int type) {
            ResumesData resumesData = adapter.getResumeList().get(position);


            ArrayList<ResumesData> selectedResumes = new ArrayList();
            selectedResumes.add(resumesData);

            switch (type) {
                case 3:
                    CollectPost collectPost = createCollectPost(selectedResumes);
                    DataManager.getInstance(getContext()).setData("CollectPost", collectPost);
                    resumeStepViewModel.setRole(eRole);
                    gotoNextPage(R.id.folderAddResumeFragment);

                    break;
                case 2:

                    ArrayList<NoticeSendPost> sendPost = getMailData(selectedResumes);
                    // Unlike the batch path, this passes false for autoDismiss.
                    checkSendMailStatus(sendPost, false);
                    break;
                case 1:

                    ArrayList<ForwardResumeData> forwardList = new ArrayList<>();
                    forwardList.add(new ForwardResumeData(String.valueOf(resumesData.getRNo()),
                            String.valueOf(resumesData.getTNo()), String.valueOf(resumesData.getRole()),
                            resumesData.getGid(), String.valueOf(jobNo), resumesData.getName()));

                    DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, forwardList);
                    gotoNextPage(R.id.newForwardFragment);
                    break;
                case 5:
                    // The missing-resume screen receives only the resume's TNo, stored under
                    // BLOCKED_MISS_DATA.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, resumesData.getTNo());
                    gotoNextPage(R.id.newMissingFragment);
                    break;
            }
        }
    };
}
