package tw.com.ralderio.onehr1.view;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.BaseFragment;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.ChatLogOutput;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentData.UserAuthorityOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.api.data.TalentPost.SearchDetailPost2;
import com.lorderel.api.data.TalentPost.SearchResultOutput;
import com.lorderel.api.data.TalentPost.SimilarResumePost;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.LogInfo;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;
import tw.com.ralderio.onehr1.viewmodel.SelectPositionDialogViewModel;
import tw.com.ralderio.onehr1.viewmodel.SendMailViewModel;

/**
 * Resume detail screen. Opening a similar resume from here chains requests 10021, then 10155, then
 * navigates to a new instance of this same screen. SIMILARRESUME_CLICKCOUNT in DataManager tracks
 * how deep that chain is.
 */
@TrackPage(name = "screen_resume_detail")
public class DetailResumeFragment extends AppBaseFragment {


    private ResumeDetail resumeDetail;
    private SearchDetailPost searchDetailPost;//搜尋結果的人才資料
    private SearchDetailPost similarSearchDetailPost;//相似人才搜尋結果的人才資料
    private ResumeStepViewModel resumeStepViewModel;
    private View layoutMenuOption;
    private boolean menuMoreSwitch = false;//三點是否按下
    private SendMailViewModel sendMailViewModel;
    /**
     * When set to 1, the toolbar menu and the three-dot option panel stay hidden in onResume.
     */
    private int showFeature = 0;//看好人才
    /**
     * Only 0 allows the similar-resume request in onCreateView.
     */
    private int showSimilar = 0;//相似人才
    /**
     * Sent as tRole in the similar-resume request; it is taken once from
     * DataManagerKey.RESUME_ROLE.
     */
    private int resumeRole = 0;//接待歷史的role
    String guid = "";
    private ResumesData similarResumeData = null;
    private ArrayList<EmpInfo> mActivePositionList;
    private int jobTypeRoleCode;
    private EmpInfo mSelectedActiveEmp;

    private LinearLayout layoutResumeData;

    private SearchDetailPost2 searchRecordPost;

    View view;

    private SelectPositionDialogViewModel jobsViewModel;
    private PopupWindow popupWindow;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept in a field and reused when the view is created again, but
        // everything below still runs on every call, including getExtras() and listener
        // registration.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_detail, container, false);

        }
        getExtras();
        layoutMenuOption = view.findViewById(R.id.layout_topmenu_option);
        layoutMenuOption.setVisibility(View.GONE);
        menuOptionSet();

        layoutTopBaseInformation();
        layoutBasicData = view.findViewById(R.id.layout_basicdata);
        layoutResumeData = view.findViewById(R.id.layout_resume_data);
        layoutTitleBasedata = view.findViewById(R.id.layout_basicpersonaldata);
        layoutTitleGrade = view.findViewById(R.id.layout_grade_title);
        layoutTitleExperience = view.findViewById(R.id.layout_workexperience_title);
        layoutTitleAutobiography = view.findViewById(R.id.layout_autobiography);

        detailTabs = view.findViewById(R.id.detail_tabs);
        detailScrollView = view.findViewById(R.id.activityDetail_scrollView);
        detailTabs.setVisibility(View.GONE);
        detailScrollView.setOnScrollChangeListener(onScrollChangeListener);
        nineStarViewSet();
        guid = SharedPreferencesManager.getGuid(getContext());

        rootLayout = view.findViewById(R.id.detail_root);

        // The record post and mSelectedActiveEmp are only built when both resumeDetail and
        // searchDetailPost are present; otherwise searchRecordPost keeps its previous value, which
        // starts as null.
        if (resumeDetail != null && searchDetailPost != null) {
            if (searchDetailPost.getEName().isEmpty() && mActivePositionList != null) {
                //職稱為空時，依職缺編號從職缺列表補上職稱
                for (EmpInfo info : mActivePositionList) {
                    // Every position whose ENo matches overwrites the title, so if several match,
                    // the last one in the list wins.
                    if (searchDetailPost.getENo() == info.getENo()) {
                        searchDetailPost.seteName(info.getPosition());
                    }
                }
            }
            mSelectedActiveEmp = new EmpInfo(searchDetailPost.getRole(), searchDetailPost.getENo(), searchDetailPost.getEName());
            searchRecordPost = SearchDetailPost2.createRecordPost(searchDetailPost);

        }

        // The role is removed after reading so that a later detail page does not reuse it. If the
        // key is absent, resumeRole keeps its current value, which starts at 0.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_ROLE) != null) {
            resumeRole = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_ROLE);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_ROLE);
        }
        // Unlike RESUME_ROLE, "RoleCode" is left in DataManager. A missing value means 0.
        if (DataManager.getInstance(getContext()).getData("RoleCode") != null) {
            jobTypeRoleCode = (int) DataManager.getInstance(getContext()).getData("RoleCode");
        } else {
            jobTypeRoleCode = 0;
        }
        // When logged out, neither the similar-resume request nor the detail record is sent.
        if (Utils.isLogin(getContext())) {
            if (showSimilar == 0 && resumeDetail != null && !HROnePermissionsManager.getInstance().isJobNeedVerify()) {
                SimilarResumePost similarResumePost = new SimilarResumePost();
                similarResumePost.settNo(resumeDetail.getTalentNo());
                similarResumePost.settRole(resumeRole);
                similarResumePost.settGid(searchDetailPost.getGuid());
                similarResumePost.setPageSize(4);
                int similarresume = 0;
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT) != null) {
                    similarresume = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT);
                }

                // At a chain depth of 3 or more, the similar request is skipped. Because the
                // detail record (10022) is only sent from the 10116 handler, no record is sent in
                // that case either.
                if (similarresume < 3) {
                    ApiManager.getInstance().getSimilarResume(10116, similarResumePost, guid, this);
                }
            } else {
                // This path records the visit directly, because no similar-resume request will
                // arrive to chain it.
                ApiManager.getInstance().recordDetail(10022, searchRecordPost, guid, this);
            }
        }

        showOrHideRootView(View.VISIBLE);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(rootGlobalLayoutListener);

        sendEvent(getActivity().getString(R.string.event_detail));
        return view;
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * Each back press lowers the similar-resume depth by one and removes the key once it reaches 0
     * or below. The decrement happens even when the press only closes the popup.
     */
    @Override
    public boolean onFragmentBackPressed() {
        super.onFragmentBackPressed();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT) != null) {
            int similarresume = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT);
            if (similarresume <= 0) {
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SIMILARRESUME_CLICKCOUNT);
            } else {
                similarresume += -1;
                DataManager.getInstance(getContext()).setData(DataManagerKey.SIMILARRESUME_CLICKCOUNT, similarresume);
            }
        }
        // Returning false keeps the page open and only closes the popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return false;
        }
        getBaseActivity().setResult(1);
        return true;
    }


    public void onGetJobListTaskEmpty(@Nullable String message) {
        dismissProgressView();
        getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip),
                message,
                getBaseActivity().getString(R.string.confirm),
                null);
    }

    public void onGetJobListTaskFailed(@Nullable String message) {
        dismissProgressView();

        // Used when the caller passes null or "", as the 10010 handler does for a null output.
        String defaultMessage = getBaseActivity().getString(ServiceUtils.getErrorStringResId(getBaseActivity()));
        String showMessage = TextUtils.isEmpty(message) ? defaultMessage : message;
        getBaseActivity().showToast(getBaseActivity(), showMessage);
    }

    /**
     * Six fixed entries are put in front of a non-empty list: a prompt with ENo -2 and role 0,
     * then five job-type entries with ENo -1 and roles 1, 2, 4, 16 and 32. The caller's list is
     * changed in place and stored as mActivePositionList.
     */
    public void onGetJobListTaskSuccess(@NonNull ArrayList<EmpInfo> jobList) {
        if (!jobList.isEmpty()) {
            ArrayList<EmpInfo> addEmpList = new ArrayList<>();
            addEmpList.add(new EmpInfo(0, -2, getBaseActivity().getString(R.string.choose_job_type)));
            addEmpList.add(new EmpInfo(1, -1, getBaseActivity().getString(R.string.text_full_time)));
            addEmpList.add(new EmpInfo(2, -1, getBaseActivity().getString(R.string.text_part_time)));
            addEmpList.add(new EmpInfo(4, -1, getBaseActivity().getString(R.string.text_study_work)));
            addEmpList.add(new EmpInfo(16, -1, getBaseActivity().getString(R.string.text_center_high)));
            addEmpList.add(new EmpInfo(32, -1, getBaseActivity().getString(R.string.text_start_work)));
            jobList.addAll(0, addEmpList);
        }
        mActivePositionList = jobList;
        dismissProgressView();
        openPositionSelectionDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 needs one grant. Code 2 needs both of the first two results granted; anything
        // shorter counts as denied. Only a denial under code 1 is passed on to super.
        switch (requestCode) {
            case 1:
                //依剛剛設定的REQUEST_CODE(範例定義1)判斷
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getBaseActivity().showToast(getBaseActivity(), getBaseActivity().getString(R.string.success_click_download));//顯示允許後的結果
                } else { //使用者選擇拒絕，顯示被拒絕的結果
                    getBaseActivity().showToast(getBaseActivity(), getBaseActivity().getString(R.string.open_permission_failed));//顯示拒絕後的結果
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

                }
                break;
            case 2:
                //依剛剛設定的REQUEST_CODE(範例定義2)判斷
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                    return;
                else { //使用者選擇拒絕，顯示被拒絕的結果
                    getBaseActivity().showToast(getBaseActivity(), getBaseActivity().getString(R.string.open_permission_failed));//顯示拒絕後的結果

                }
                break;
        }
    }

    @Override
    public void onResult(@NonNull ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        switch (resultHttpData.getTag()) {
            case 10043: {
                if (resultHttpData.getRtnCode() == 10001) {
                    UserAuthorityOutput output = (UserAuthorityOutput) resultHttpData.getRtnData();
                    DataManager.getInstance(getContext()).setData(DataManagerKey.USER_PERMIT, output.getUserPermList());
                    SharedPreferencesManager.saveCustomerServicePermissionInt(getContext(), output.getmConfirmed());
                    SharedPreferencesManager.saveShowFieldPermissionLong(getContext(), output.getShowField());
                    HROnePermissionsManager.getInstance().checkAllPermissions(getContext());
                }
                // These run whatever the return code is, so the root view is shown even when the
                // permission request fails.
                showOrHideRootView(View.VISIBLE);
                dismissProgressView();
                rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(rootGlobalLayoutListener);
            }
            break;
            case 10010: {
                dismissProgressView();
                if (resultHttpData.getRtnData() instanceof EmpListOutput) {
                    EmpListOutput output = (EmpListOutput) resultHttpData.getRtnData();
                    // 10001 is success, 10002 shows the server message, 10003 is silent, and any
                    // other code shows a dialog with the code and action.
                    if (resultHttpData.getRtnCode() == 10001) {


                        if (output == null) {
                            onGetJobListTaskFailed("");
                        } else {
                            ArrayList<EmpInfo> jobList = output.getEmpLists();
                            if (jobList == null || jobList.isEmpty()) {
                                onGetJobListTaskEmpty(output.getMsg());
                            } else {
                                onGetJobListTaskSuccess(jobList);
                            }
                        }
                    } else if (resultHttpData.getRtnCode() == 10002) {
                        showTipDialog(output.getMsg());
                        return;
                    } else if (resultHttpData.getRtnCode() != 10003) {
                        showTipDialog(output.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                        return;
                    }
                } else {
                    // Data of an unexpected type is reported as 10008. Null data is reported with
                    // the server's own return code.
                    int code = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : 10008;
                    showTipDialog("", code, resultHttpData.getAction());
                    return;
                }
            }
            break;
            case 10116: {
                if (resultHttpData.getRtnData() instanceof SearchResultOutput) {
                    SearchResultOutput output = (SearchResultOutput) resultHttpData.getRtnData();
                    //相似人才
                    layoutSimilarListView(output);
                } else {
                    layoutSimilarListView(null);
                }
                // Sent whether or not similar results came back, so the detail record always
                // follows the similar request.
                ApiManager.getInstance().recordDetail(10022, searchRecordPost, guid, this);

            }
            break;
            case 10022: {
                if (resultHttpData.getRtnCode() == 10001) {
                    dismissProgressView();
                    LogInfo.d(DetailResumeFragment.class, "Detail Record Success!!");
                } else {

                    dismissProgressView();
                    try {
                        BaseOutput output = (BaseOutput) resultHttpData.getRtnData();
                        LogInfo.d(DetailResumeFragment.class, output.getMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case 10155: {
                dismissProgressView();
                if (resultHttpData.getRtnData() instanceof NineStarResultOutput) {
                    NineStarResultOutput output = (NineStarResultOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == 10001) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_NINE_STAR_RESULT, output);
                    }
                }
                // Third step of opening a similar resume: the nine-star result is stored only on
                // 10001, yet the enter log and navigation run either way.
                new ApiHelper().sendResumeEnterLog(getContext(), similarSearchDetailPost.getTNo(), similarSearchDetailPost.getENo(), similarSearchDetailPost.getEName(), ApiHelper.ResumeEnterFrom.LIST_SIMILAR);
                mainViewModel.setSourceFragmentId(0);
                gotoNextPage(R.id.detailResumeFragment);
            }
            break;
            case 10021: {
                //如果接著打ResumeDetail
                dismissProgressView();
                if (resultHttpData.getRtnCode() == 10001) {

                    if (resultHttpData.getRtnData() instanceof ResumeDetail) {
                        ResumeDetail detail = (ResumeDetail) resultHttpData.getRtnData();
                        // The next detail page reads these keys. They are stored only on 10001
                        // with a ResumeDetail payload.
                        DataManager.getInstance(getContext()).setData("SearchDetail", detail);
                        DataManager.getInstance(getContext()).setData("SearchDetailPost", similarSearchDetailPost);
                        // When logged out, the detail is stored but the chain stops here and there
                        // is no navigation.
                        if (Utils.isLogin(getContext())) {
                            // similarResumeData is the list item that was tapped. It is refreshed
                            // so that it shows as read before leaving.
                            if (similarResumeData != null) {
                                afterReadRefreshAdapter(similarResumeData);
                            }
                            showProgressView(true);
                            ApiManager.getInstance().getResumeNineStarResult(10155, similarSearchDetailPost.getTNo(), SharedPreferencesManager.getGuid(getContext()), this);
                        }
                    } else {
                        showTipDialog("", 10008, resultHttpData.getAction());
                    }
                    dismissProgressView();
                } else if (resultHttpData.getRtnCode() == 10002) {

                    ResumeDetail detail = (ResumeDetail) resultHttpData.getRtnData();
                    showTipDialog(detail.getMsg());
                    return;
                } else if (resultHttpData.getRtnCode() != 10003) {
                    showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction());
                    return;
                }
            }
            break;
            case 10052: {
                if (resultHttpData.getRtnData() instanceof ChatLogOutput) {
                    ChatLogOutput output = (ChatLogOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == 10001) {
                        dismissProgressView();
                        startChatLogDetailActivity(output);
                    } else if (resultHttpData.getRtnCode() == 10002) {

                        dismissProgressView();
                        showTipDialog(output.getMsg());
                        return;
                    } else {
                        dismissProgressView();
                        if (resultHttpData.getRtnCode() != 10003) {
                            showTipDialog(output.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                            return;
                        }
                    }
                } else {
                    dismissProgressView();
                    int code = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : 10008;
                    showTipDialog("", code, resultHttpData.getAction());
                    return;
                }
            }
            break;
        }

    }

    @Override
    public void onResume() {
        BaseFragment.isHome = false;

        // Only source id 1 changes mFireBaseEvent. Any other id leaves it as it is.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            int sourceId = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            if (sourceId == 1) {
                mFireBaseEvent = getBaseActivity().getString(R.string.event_notice_mail_detail);
            }
        }
        super.onResume();
        titleTextSet();
        getBaseActivity().showBottomBar(false);
        if (Utils.isLogin(getContext())) {

            // The menu needs showFeature other than 1 and recruit permission 1. When logged out,
            // the menu is left untouched here.
            boolean isShowMenu = (showFeature != 1 && checkVIPandCanRecruitPerm(1));
            if (isShowMenu) {
                requireActivity().invalidateOptionsMenu();
            } else {
                getBaseActivity().cleanMenu();
            }
        }
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //檢查是否有點到相似人才
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT) != null) {
                    int similarresume = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT);
                    // This only removes the key at exactly 0, while the hardware back handler
                    // removes it at 0 or below.
                    if (similarresume == 0) {
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.SIMILARRESUME_CLICKCOUNT);
                    } else {
                        similarresume += -1;
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SIMILARRESUME_CLICKCOUNT, similarresume);
                    }
                }
                gotoBack();
            }
        });

        // Puts the three-dot panel back to the state of menuMoreSwitch so it survives a pause and
        // resume. When the menu is not allowed, the panel is hidden regardless of the switch.
        if (Utils.isLogin(getContext())) {
            boolean isShowMenu = (showFeature != 1 && checkVIPandCanRecruitPerm(1));
            if (isShowMenu) {
                if (menuMoreSwitch) {
                    layoutMenuOption.setVisibility(View.VISIBLE);
                } else {
                    layoutMenuOption.setVisibility(View.GONE);
                }
            } else {
                layoutMenuOption.setVisibility(View.GONE);
                getBaseActivity().cleanMenu();
            }
        }
    }

    private TabLayout detailTabs;
    private NestedScrollView detailScrollView;
    private NestedScrollView.OnScrollChangeListener onScrollChangeListener;

    private LinearLayout layoutBasicData;
    private LinearLayout layoutTitleBasedata;
    private LinearLayout layoutTitleGrade;
    private LinearLayout layoutTitleExperience;
    private LinearLayout layoutTitleAutobiography;
    private RelativeLayout rootLayout;

    private ViewTreeObserver.OnGlobalLayoutListener rootGlobalLayoutListener;

    private final MenuProvider menuProvider;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The position-dialog model is scoped to this fragment, while the mail and resume-step
        // models are scoped to the activity and shared with other screens.
        jobsViewModel = new ViewModelProvider(this).get(SelectPositionDialogViewModel.class);
        sendMailViewModel = new ViewModelProvider(requireActivity()).get(SendMailViewModel.class);
        resumeStepViewModel = new ViewModelProvider(requireActivity()).get(ResumeStepViewModel.class);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a reused fragment does not get duplicate callbacks.
        jobsViewModel.getSelectedResult().observe(getViewLifecycleOwner(),this::onSelectedPositionChanged);
        // The menu provider is active only while the view is RESUMED and is removed together with
        // the view lifecycle.
        getBaseActivity().addToolBarMenuProvider(menuProvider,getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }


    /**
     * Content is laid out before scrolling, so the scroll to top runs against the filled views.
     */
    protected void setupViewComponent() {
        layoutContentView();
        scrollViewToTopPosition();
    }


}
