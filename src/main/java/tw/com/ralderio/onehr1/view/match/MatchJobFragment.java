/*
 * Shows a paged list of match entries for one role code, loaded from a remote API ten at a time,
 * with pull-to-refresh, next-page loading, retry, tap-through to a detail screen and a swipe
 * action that opens an edit flow. The role code comes from the arguments or the saved state. It
 * keys both an activity-scoped cache in MainViewModel and a parent-scoped MatchJobListViewModel
 * that holds the scroll position. onResume either rebuilds the list from that cache or requests
 * the page held in currentPage. Every API response arrives in onResult, which creates or extends
 * the adapter, refreshes the cache and shows empty, error or tip views.
 */
package tw.com.ralderio.onehr1.view.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.MatchEmpInfo;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentPost.MatchEmpOutput;
import com.lorderel.api.data.TalentPost.MatchInfoPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnItemSwipeClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;
import tw.com.ralderio.onehr1.viewmodel.MainViewModel;
import tw.com.ralderio.onehr1.viewmodel.MatchJobListViewModel;

public class MatchJobFragment extends AppBaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnRetryClickListener {

  /**
   * Role code read in onCreate, defaulting to 0. It is appended to both cache keys and to the
   * ViewModel key, so each role's list, page and scroll state stay apart.
   */
  private int eRole;
  private MatchResultRecycleAdapter adapter;
  private RecyclerViewNoBugLinearLayoutManager layoutManager;
  // 換頁用
  private int currentPage = 1;
  /**
   * Sent with every MatchInfoPost and also used in onResume to guess whether more pages exist.
   */
  private final int pageSize = 10;
  // 下拉更新初始化用
  private SwipeRefreshLayout swipeRefreshLayout;
  private RecyclerView recyclerView;
  private View rootView;
  private MainViewModel sharedViewModel;

  private MatchJobListViewModel viewModel;

  /**
   * The same key is used in the arguments bundle and in the saved-state bundle, so onCreate can
   * read either one.
   */
  private static final String ARG_STAG3_ROLE_CODE = "RoleCode";

  /**
   * Puts the role code into the arguments so it is still there when the system recreates the
   * fragment through the public no-argument constructor below.
   */
  public static MatchJobFragment createFragment(int STG3_ROLE_CODE) {

    Bundle args = new Bundle();
    args.putInt(ARG_STAG3_ROLE_CODE, STG3_ROLE_CODE);

    MatchJobFragment fragment = new MatchJobFragment();
    fragment.setArguments(args);

    return fragment;
  }

  public MatchJobFragment() {
  }

  // 快取資料的 Key，使用 eRole 進行區分
  private String getCacheKey() {
    // For example, eRole 2 gives "match_job_list_2".
    return "match_job_list_" + eRole;
  }

  // Page 鍵，使用 eRole 進行區分
  private String getCachePageKey() {
    return "match_job_list_page_" + eRole;
  }

  /**
   * Sets the "isReFreshJobList" flag that MatchJobMainFragment.onResume checks to refresh the
   * visible tab on return. It then requests the record for editing, passing the callback's
   * position value straight through. The reply is handled in the API_TALENT_ACTION_GET_LOAD_EMP
   * branch of onResult.
   */
  private OnItemSwipeClickListener onEditClickListener() {

    return (position, view) -> {
      DataManager.getInstance(getContext()).setData("isReFreshJobList", true);
      showProgressView(true);
      ApiManager.getInstance().getLoadEmpData(ApiAction.API_TALENT_ACTION_GET_LOAD_EMP, position, SharedPreferencesManager.getGuid(getContext()), MatchJobFragment.this);
    };
  }


  // 重整任務，清空列表後從第一頁重新載入
  private void reloadMatchEmpListTask() {
    // Unlike requestMatchEmpListTask, this shows no progress view, because the swipe spinner is
    // already showing. It also clears the adapter and its next or error flags before asking for
    // page 1.
    currentPage = 1;

    if (adapter != null) {
      adapter.setNextError(false);
      adapter.setNextFlag(false);
      adapter.clearEmpList();
      adapter.notifyDataSetChanged();
    }

    // 發送重整 API
    MatchInfoPost matchInfoPost = new MatchInfoPost(currentPage, pageSize, eRole);
    ApiManager.getInstance().getMatchEmp(ApiAction.API_TALENT_ACTION_GET_MATCH_EMP, matchInfoPost, SharedPreferencesManager.getGuid(getContext()), MatchJobFragment.this);

  }

  // 常見的請求任務
  private void requestMatchEmpListTask() {
    // Does not reset currentPage, so a retry or a cache miss re-requests whatever page is current.
    showProgressView(true);
    MatchInfoPost matchInfoPost = new MatchInfoPost(currentPage, pageSize, eRole);
    ApiManager.getInstance().getMatchEmp(ApiAction.API_TALENT_ACTION_GET_MATCH_EMP, matchInfoPost, SharedPreferencesManager.getGuid(getContext()), MatchJobFragment.this);
  }

  // 處理回復到保存的下拉狀態
  private void restoreScrollPosition(){
    // Posting defers the scroll until the RecyclerView has laid out its items. The position and
    // offset are the ones stored by saveScrollPosition.
    recyclerView.post(() -> {
      RecyclerViewNoBugLinearLayoutManager layoutManager = (RecyclerViewNoBugLinearLayoutManager) recyclerView.getLayoutManager();
      layoutManager.scrollToPositionWithOffset(viewModel.getScrollPosition(), viewModel.getScrollOffset());
    });
  }

  // 儲存下拉的目前的狀態到VIEWMODEL
  private void saveScrollPosition(){
    // Stores the first visible item and the pixel top of its view, or 0 when that view is not
    // attached. It is called just before leaving for the detail or edit page.
    viewModel.setScrollPosition(layoutManager.findFirstVisibleItemPosition());
    View view = layoutManager.findViewByPosition(viewModel.getScrollPosition());
    viewModel.setScrollOffset(view!=null?view.getTop():0);
  }


  /*--------- override-----------*/


  @Override
  public void onClickHandle(int position) {

    if (adapter != null && adapter.getEmpList() != null && adapter.getEmpList().get(position) != null) {
      MatchEmpInfo empInfo =  (MatchEmpInfo) adapter.getEmpList().get(position);
      // Hands the chosen entry to the next screen through DataManager under "EmpInfo".
      DataManager.getInstance(getContext()).setData("EmpInfo", empInfo);

      // 儲存目前狀態
      saveScrollPosition();

      gotoNextPage(R.id.matchResumeListFragment);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // After recreation, the role saved in onSaveInstanceState takes precedence over the original
    // arguments.
    Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;

    eRole = args.getInt(ARG_STAG3_ROLE_CODE, 0);
  }


  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(ARG_STAG3_ROLE_CODE, eRole);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                           Bundle bundle) {

    super.onCreateView(layoutInflater, container, bundle);
    rootView = layoutInflater.inflate(R.layout.fragment_match_job_list, container, false);


    swipeRefreshLayout = rootView
        .findViewById(R.id.matchJobListFragment_swipeRefreshLayout);

    // Schemes ＝ Set the colors used in this RefreshLayout's progress animation.
    swipeRefreshLayout.setColorSchemeResources(R.color.primary);
    // Pull-to-refresh calls onRefresh, which reloads from page 1.
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setEnabled(true);

    this.recyclerView = (RecyclerView) rootView.findViewById(R.id.matchJobListFragment_recyclerView);
    // This field instance is the one saveScrollPosition reads, while restoreScrollPosition fetches
    // the manager back from the RecyclerView.
    this.layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());

    recyclerView.setLayoutManager(layoutManager);

    // 增加使用者滑動或操作時的viewHolder動畫效果
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // 每一个Item内容不会改变高度，通过setHasFixedSize(true)我们将获得一些优化
    recyclerView.setHasFixedSize(true);


    return rootView;
  }

  @Override
  public void onRefresh() {

    // Also called directly by MatchJobMainFragment.onResume when the edit flow set the refresh
    // flag.
    reloadMatchEmpListTask();
  }


  @Override
  public void onResult(ResultHttpData result) {
    super.onResult(result);

    // Clears overlays left by a previous response before this one decides what to show.
    hideEmptyView();
    hideErrorView();


    switch (result.getAction()) {

      // 載入編輯用的 Emp 資料
      case ApiAction.API_TALENT_ACTION_GET_LOAD_EMP: {
        // If the payload is not the expected type, the dialog gets the raw result code when there
        // is no data, and IsDataError otherwise.
        if (LoadEmpDataOutput.class.isInstance(result.getRtnData())) {

          LoadEmpDataOutput output = (LoadEmpDataOutput) result.getRtnData();
          if (result.getRtnCode() == ApiResultCode.IsSuccess) {
            // Marks the shared employee-data state as modify before the edit page opens.
            mDatamanager.setData(DataManagerKey.SAVE_EMPDATA_NOWSTATE, DataManagerKey.NOWSTATE_MODIFY);

            // 儲存目前狀態
            saveScrollPosition();

            checkUserPermissionsAndGoToEditPage(output);
          } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
            showTipDialog(output.getMsg());
          } else if (result.getRtnCode() == ApiResultCode.IsNeedLogout) {
            // Returns early, so the swipe spinner reset at the end of onResult is skipped for this
            // code.
            return;
          } else {
            showTipDialog(output.getMsg(), result.getRtnCode(), result.getAction());
          }
        } else {
          showTipDialog("", result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError, result.getAction());
        }
        break;
      }
      case ApiAction.API_TALENT_ACTION_GET_MATCH_EMP: {
        if (result.getRtnCode() == ApiResultCode.IsSuccess) {
          if (MatchEmpOutput.class.isInstance(result.getRtnData())) {
            MatchEmpOutput output = (MatchEmpOutput) result.getRtnData();
            ArrayList<MatchEmpInfo> ary = output.getMatchEmps();

            // A null adapter means no page has been shown yet. An empty first page shows the empty
            // view and leaves the adapter null, so a later reply can still create it.
            if (adapter == null) {
              if (ary != null && ary.size() > 0) {
                this.adapter = new MatchResultRecycleAdapter(getBaseActivity(), ary, this, onEditClickListener());
                recyclerView.setAdapter(adapter);
                // The next flag is turned back on after every successful reply and is cleared only
                // in the failure branches below.
                adapter.setNextFlag(true);
              } else {
                showEmptyView(rootView, getActivity().getString(R.string.no_job_list),
                    ApiResultCode.IsDataNull);
              }
            } else {
              // Page 1 with an existing adapter is a refresh, so the list is replaced rather than
              // appended. For example, with 30 items shown, a refresh clears them and adds the new
              // 10.
              if (currentPage == 1) {
                adapter.getEmpList().clear();
              }
              adapter.setNextFlag(true);
              adapter.addEmpInfoList(ary);
            }


            // onResume restores only when both the list and the page number are cached, so both
            // are written together.
            if (this.adapter != null) {
              // 存取資料
              sharedViewModel.cacheData(getCacheKey(), this.adapter.getEmpList());
              // 存入當前的 page 號碼
              sharedViewModel.cacheData(getCachePageKey(), currentPage);
            }

          } else {
            // The success code arrived with a missing or unexpected payload.
            showEmptyView(rootView, "", result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError);
          }
        } else {

          // IsFailed ends paging: with items already listed, only the load-more indicator is
          // turned off; with none, the no-job message is shown.
          if (result.getRtnCode() == ApiResultCode.IsFailed) {
            if (adapter == null) {
              showEmptyView(rootView, getActivity().getString(R.string.no_job_list));
            } else {
              adapter.setNextFlag(false);
              adapter.notifyDataSetChanged();
            }
          } else {
            // With nothing listed, the full error view offers retry through onRetryClickListener;
            // otherwise the adapter shows an inline next-page error.
            if (adapter == null) {
              showErrorView(rootView, "", result.getRtnCode(), result.getAction(), this);
            } else {
              adapter.setNextFlag(false);
              adapter.setNextError(true);
              adapter.notifyDataSetChanged();
            }
            // During pull-to-refresh the list was just cleared, so the full error view is shown
            // even though an adapter exists.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
              showErrorView(rootView, "", result.getRtnCode(), result.getAction(), this);
            }
          }
        }
        dismissProgressView();
        break;
      }
    }

    // Stops the refresh spinner for every action except the early logout return.
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }

  }

  @Override
  public void onResume() {
    super.onResume();

    // The cache lives in an activity-scoped ViewModel, so it survives this fragment's view being
    // destroyed while the detail or edit page is open.
    if (sharedViewModel.hasCachedData(getCacheKey()) && sharedViewModel.hasCachedData(getCachePageKey())) {
      ArrayList<MatchEmpInfo> matchEmpInfos = (ArrayList<MatchEmpInfo>) sharedViewModel.getCachedData(getCacheKey());

      Integer cachedPage = (Integer) sharedViewModel.getCachedData(getCachePageKey());
      // A missing page number falls back to 1.
      currentPage = (cachedPage != null) ? cachedPage : 1;

      // An existing adapter is kept as is, and only the scroll position is restored.
      if (this.adapter == null) {
        // adapter 尚未建立時才以快取資料建立
        this.adapter = new MatchResultRecycleAdapter(getBaseActivity(), matchEmpInfos, this, onEditClickListener());
        recyclerView.setAdapter(adapter);

        // 快取筆數大於等於 currentPage * pageSize，表示可能還有更多資料
        int totalCachedItems = matchEmpInfos.size();
        // For example, page 2 with 20 cached items turns on the load-more indicator, while 15
        // items means the last page was short, so it stays off.
        if (totalCachedItems >= currentPage * pageSize) {
          adapter.setNextFlag(true);
          }
        }


      // 處理回復到保存的下拉狀態
      restoreScrollPosition();

    } else {
      // 如果快取中沒有資料，則重新加載
      requestMatchEmpListTask();
    }



  }


  @Override
  public void onRetryClickListener() {
    // Re-requests the page in currentPage, with the progress view shown.
    requestMatchEmpListTask();
  }

  @Override
  public void onUpdateNextPage() {
    // The net effect is to add one, so 2 becomes 3. No progress view is shown here, because the
    // adapter's own indicator covers next-page loading.
    currentPage = ++currentPage;
    MatchInfoPost matchInfoPost = new MatchInfoPost(currentPage, pageSize, eRole);
    ApiManager.getInstance().getMatchEmp(ApiAction.API_TALENT_ACTION_GET_MATCH_EMP, matchInfoPost, SharedPreferencesManager.getGuid(getContext()), MatchJobFragment.this);
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Both ViewModels must be fetched here, because onResume, which runs after this, reads them.
    super.onViewCreated(view, savedInstanceState);

    // 共享ViewModel
    sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);


    // 以父 Fragment 為範圍取得列表用的 ViewModel
    viewModel = new ViewModelProvider(requireParentFragment()).get("MatchJobListViewModel_" + eRole, MatchJobListViewModel.class);
  }

}
