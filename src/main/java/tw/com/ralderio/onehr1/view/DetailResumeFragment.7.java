package tw.com.ralderio.onehr1.view;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.ChatLogOutput;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentPost.ChatLogPost;
import com.lorderel.api.data.TalentPost.CheckMailOutput;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.api.data.TalentPost.NoticeMailUserObj;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.function.utils.LogInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.ResumeListAdapter;
import tw.com.ralderio.onehr1.custom.dialog.SelectPositionDialogFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.http.DetailResumeUtils;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.ResumeListUtils;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.notice.JobSelectionBottomSheet;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;
import tw.com.ralderio.onehr1.view.voicePhone.IMPhoneCallingBottomSheetDialog;
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog;
import tw.com.ralderio.onehr1.viewmodel.SelectPositionDialogViewModel;
import tw.com.ralderio.onehr1.viewmodel.SendMailViewModel;

@TrackPage(name = "screen_resume_detail")
public class DetailResumeFragment extends AppBaseFragment {

    private LinearLayout layoutResumeData;
    private RelativeLayout rootLayout;

    private int showFeature = 0;
    ResumeListAdapter similarResumeAdapter;
    private ResumeDetail resumeDetail;
    View view;
    private ArrayList<EmpInfo> mActivePositionList;
    private Set<Integer> empNos = null;
    private SelectPositionDialogViewModel jobsViewModel;
    private SendMailViewModel sendMailViewModel;
    private JobSelectionBottomSheet jobSheet;

    /**
     * 顯示選擇職缺的彈窗。
     * 如果職缺列表已存在，則直接顯示彈窗。
     * 如果職缺列表不存在，則觸發獲取職缺列表的 API 請求。
     */
    private void openPositionSelectionDialog() {
        // A null list means the positions have not been fetched yet, so a request is sent. An
        // empty list means they were fetched and none can be contacted, so a tip is shown. Keep
        // these two cases apart.
        if (mActivePositionList != null) {
            // 如果職缺列表已存在，則直接顯示彈窗
            if (mActivePositionList.isEmpty()) {
                // Confirming the tip also closes the job selection sheet if it is still showing,
                // so it does not stay open with nothing to pick.
                showTipDialog("您目前沒有可聯繫的職缺", (dialog, which) -> {
                    if (jobSheet != null && jobSheet.isVisible()) {
                        jobSheet.dismiss();
                    }
                });
            } else {
                // 有職缺資料，顯示選擇彈窗
                jobsViewModel.setJobLists(mActivePositionList);
                // 顯示 Dialog 的 Fragment
                SelectPositionDialogFragment selectPositionDialogFragment = new SelectPositionDialogFragment();
                selectPositionDialogFragment.show(getChildFragmentManager(), "selectPosition");
            }
        } else {
            // 如果職缺列表不存在，觸發獲取職缺列表的 API 請求
            requestJobListTask();
        }
    }

    // 供內部類別呼叫 voicePhoneClicked
    static void callVoicePhoneClicked(DetailResumeFragment fragment, IMPhoneCallingBottomSheetDialog dialog) {
        // This static bridge lets the microphone permission callback in the phone sheet reach the
        // private voicePhoneClicked.
        fragment.voicePhoneClicked(dialog);
    }

    private void requestChatLogDetailTask(int eNo) {
        ChatLogPost chatLogPost = ChatLogPost.Companion.getUser(eNo);
        String guid = SharedPreferencesManager.getGuid(getContext());
        // This fragment is passed as the listener, so the request id (10052 here, 10010 for the
        // job list) is what tells the responses apart. Keep the ids distinct.
        ApiManager.getInstance().getChatLogList(10052, chatLogPost, guid, this);
    }

    /**
     * 呼叫 API 取得職缺列表
     */
    private void requestJobListTask() {
        showProgressView(true);
        String gid = SharedPreferencesManager.getGuid(getContext());
        EmpPost post = new EmpPost(0, -1);
        //取得當前公司的職缺列表
        ApiManager.getInstance().getEmpList(10010,  post, gid, this);
    }

    /**
     * The send-mail page is reached by navigation id only, so its inputs are stored in DataManager
     * as JSON under these keys. The receiver is set on the view model before navigating.
     */
    private void saveDataAndGotoSendMailPage(ArrayList<NoticeSendPost> noticeSendPosts, CheckMailOutput checkMailOutput, ResumeListBaseFragment.SendMailStatusReceiver sendMailStatusReceiver) {
        Gson gson = new Gson();
        DataManager.getInstance(getContext()).setData("NoticeSendPost", gson.toJson(noticeSendPosts));
        DataManager.getInstance(getContext()).setData("NoticeMailOutput", gson.toJson(checkMailOutput));
        Utils.cleanSendMailTemp(getContext());
        sendMailViewModel.setSendMailStatusReceiver(sendMailStatusReceiver);
        gotoNextPage(R.id.noticeMultipleSendMailFragment);
    }


    private void scrollViewToTopPosition() {
        // Posted so the scroll runs after the pending layout pass, when the scroll view has its
        // final size.
        layoutResumeData.post(new Runnable() {
            public void run() {
                getDetailScrollView(DetailResumeFragment.this).smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Positions 1 to 4 map to experience, experience 2, experience 3 and autobiography. Any other
     * position keeps offset 0 and scrolls to the top.
     */
    private void scrolltoSelected(int position){
        layoutResumeData.post(new Runnable() {
            public void run() {
                float offset = 0;
                if(position == 1){
                    // Subtracting the tab bar's bottom places the section title just below the
                    // tabs. For example, a title at y 900 with tabs ending at 120 scrolls to 780.
                    offset = getLayoutTitleExperience(DetailResumeFragment.this).getY() - getDetailTabs(DetailResumeFragment.this).getBottom();
                }else if(position == 2){
                    offset = getLayoutTitleExperience2(DetailResumeFragment.this).getY() - getDetailTabs(DetailResumeFragment.this).getBottom();
                }else if(position == 3){
                    offset = getLayoutTitleExperience3(DetailResumeFragment.this).getY() - getDetailTabs(DetailResumeFragment.this).getBottom();
                }else if(position == 4){
                    offset = getLayoutTitleAutobiography(DetailResumeFragment.this).getY() - getDetailTabs(DetailResumeFragment.this).getBottom();
                }
                getDetailScrollView(DetailResumeFragment.this).smoothScrollTo(0, (int) offset);
            }
        });
    }

    //設定最下方功能列
    private void setupBottomFunction(View viewBottom, View btnContact, View btnCallPhone) {
        // The bar is hidden when showFeature is 1 or the permission check for 2 fails.
        if (showFeature == 1 || !checkVIPandCanRecruitPerm(2)) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
            // The buttons are set up only when the resume is loaded and the fragment is attached.
            // Otherwise both are hidden below. The phone button's visibility is left to
            // fetchVoipStatus.
            if (resumeDetail != null) {
                if (getContext() != null) {
                    btnContact.setVisibility(canShowContact() ? View.VISIBLE : View.GONE);

                    fetchVoipStatus(btnCallPhone);
                    return;
                }
            }
            btnContact.setVisibility(View.GONE);
            btnCallPhone.setVisibility(View.GONE);
        }
    }

    private void setupTextViewWithLayout(TextView textView, LinearLayout layout, String resumeText) {
        // TextUtils.isEmpty covers null too. An empty text hides the whole section, not just the
        // text view.
        if (TextUtils.isEmpty(resumeText)) {
            layout.setVisibility(View.GONE);
        } else {
            setupTextView(textView,resumeText);
        }
    }

    private void showCannotSenderDialog(boolean showNotReachMsg, ArrayList<NoticeMailUserObj> mails, ResumeListBaseFragment.OnButtonClickListener onButtonClickListener) {
        StringBuilder name = new StringBuilder();
        // Collects the names of mails with isSend() == 0, joined by commas (e.g. "Amy,Ben"), after
        // the not-reached message. The dialog is shown even if no name matched, and the listener
        // runs on confirm.
        if (showNotReachMsg) {
            for (NoticeMailUserObj data : mails) {
                if (data.isSend() == 0) {
                    if (name.length() > 0) {
                        name.append(",");
                    }
                    name.append(data.getToUser().getToName());
                }
            }

            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.not_reached) + name.toString(), getActivity().getString(R.string.button_confirm),
                    (dialog, which) -> {
                        if (onButtonClickListener != null) {
                            onButtonClickListener.onbuttonClick();
                        }
                    });
        } else {
            // Only the first mail's message is used. An empty message falls back to the no-recruit
            // tip, and an empty list shows no dialog.
            if (!mails.isEmpty()) {
                if (!mails.get(0).getMsg().isEmpty()) {
                    name.append(mails.get(0).getMsg());
                } else {
                    name.append(getBaseActivity().getString(R.string.jober_no_recruit_tip));
                }
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), name.toString(), getActivity().getString(R.string.button_confirm),
                        null);
            }
        }
    }

    private void showOrHideRootView(int visibility){
        rootLayout.setVisibility(visibility);
    }

    private void showPhoneCallingSheet(){
        final IMPhoneCallingBottomSheetDialog bottomSheetDialog = IMPhoneCallingBottomSheetDialog.newInstance(true,
                resumeDetail.getMobile(), resumeDetail.getTelHome());
        bottomSheetDialog.setCallback(new IMPhoneCallingBottomSheetDialog.Callback() {
                                          @Override
                                          public void onMobileClicked(@NonNull String phoneNumber) {
                                              // Dials the mobile stored on the resume.
                                              dialPhoneNumber(DetailResumeFragment.this, getResumeDetail(DetailResumeFragment.this).getMobile());
                                              String eventCallNetworkCellPhone = getBaseActivity().getString(R.string.event_resume_cellphone);
                                              // The tracking event is sent only when its string
                                              // resource is non-empty.
                                              if (!eventCallNetworkCellPhone.isEmpty()) {
                                                  sendEvent(eventCallNetworkCellPhone, "screen_view");
                                              }
                                          }

                                          @Override
                                          public void onNetworkPhoneClicked() {
                                              // A network call is offered only when the voip
                                              // setting is present and not blocked. A missing
                                              // response or setting shows the same "not enabled"
                                              // modal as a blocked one.
                                              if (getTNoresponse(DetailResumeFragment.this) != null && getTNoresponse(DetailResumeFragment.this).getVoipSetting() != null && !getTNoresponse(DetailResumeFragment.this).getVoipSetting().getVoipBlock()) {
                                                  // Connectivity is checked before asking for the
                                                  // microphone permission, so no permission prompt
                                                  // appears while offline.
                                                  if (ServiceUtils.isConnect(getContext())) {
                                                      requestMicrophonePermission(() -> callVoicePhoneClicked(DetailResumeFragment.this, bottomSheetDialog));
                                                  } else {
                                                      ModalDialog.newInstance("連線失敗",
                                                                      "您的網路連線不穩，請稍後再試。",
                                                                      "",
                                                                      "",
                                                                      "確認",
                                                                      ModalDialog.ButtonType.SECONDARY,
                                                                      ModalDialog.ButtonType.PRIMARY,
                                                                      true,
                                                                      false)
                                                              .show(getChildFragmentManager(), "Modal");
                                                  }
                                              } else {
                                                  ModalDialog.newInstance("對方尚未開啟語音功能",
                                                                  "對方尚未開啟語音功能，請使用訊息或是以其他方式與求職者聯絡。",
                                                                  "",
                                                                  "",
                                                                  "確認",
                                                                  ModalDialog.ButtonType.SECONDARY,
                                                                  ModalDialog.ButtonType.PRIMARY,
                                                                  true,
                                                                  false)
                                                          .show(getChildFragmentManager(), "Modal");

                                              }
                                          }

                                          @Override
                                          public void onTelephoneClicked(@NonNull String phoneNumber) {
                                              triggerHomePhoneClick(DetailResumeFragment.this);
                                              String callNetworkTelephone = getBaseActivity().getString(R.string.event_resume_telephone);
                                              if (!callNetworkTelephone.isEmpty()) {
                                                  sendEvent(callNetworkTelephone, "screen_view");
                                              }
                                          }
                                      }
        );
        bottomSheetDialog.show(getChildFragmentManager(), "PhoneCallBottomSheet");
    }

    /**
     * Requires mActivePositionList to be non-null. voicePhoneClicked fetches it first when it is
     * missing.
     */
    private void showcallPhoneSheet(IMPhoneCallingBottomSheetDialog bottomSheetDialog) {

        // 1. 篩選出要顯示的職缺列表
        List<EmpInfo> jobList = mActivePositionList.stream()
                .filter(this::isActivePosition)
                .toList();

        // 2. 找到已選擇的職缺，用於預設選取狀態
        EmpInfo initialSelectedJob = mActivePositionList.stream()
                .filter(this::isSelectedPosition)
                .findFirst()
                .orElse(new EmpInfo()); // 如果沒有已選擇的職缺，提供一個空的 EmpInfo

        // --- 顯示 BottomSheetDialogFragment ---
        // 3. 建立 JobSelectionBottomSheet 實例
        jobSheet = JobSelectionBottomSheet.Companion.newInstance(
                resumeDetail.getName(),
                initialSelectedJob
        );

        // 4. 設定職缺列表
        jobSheet.setJobList(jobList);

        // 5. 設定回呼函式
        jobSheet.setOnConfirmCallListener(this::onConfirmCall);
        jobSheet.setOnCancelListener(this::onCancelJobSelection);
        jobSheet.setOnSelectOtherListener(this::onSelectOtherJob);

        // The calling sheet is dismissed before the job sheet is shown, so the two sheets do not
        // stack.
        bottomSheetDialog.dismiss();

        // 6. 顯示 BottomSheet
        jobSheet.show(getParentFragmentManager(), "JobSelectionBottomSheet");
    }

    private void startChatLogDetailActivity(ChatLogOutput chatLogOutput) {
        // canChat is stored before navigating so the chat page can read it under this key.
        DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_DETAIL_CANCHAT_FOR_RESUME, resumeDetail.canChat());
        ChatLogOutput item = createChatLogOutput(chatLogOutput);
        DataManager.getInstance(getContext()).setData("ChatLogData", item);
        gotoNextPage(R.id.chatLogDetailFragment);
    }

    /**
     * The simple-resume title is used only when the status is 1 and there are no companies,
     * languages, skills, certificates or memoirs. A missing resume gets the normal title.
     */
    private void titleTextSet() {
        if (resumeDetail != null) {
            // 狀態為 1 且沒有其他履歷內容時，顯示簡易履歷標題
            if (resumeDetail.getResumeStatus() == 1 && resumeDetail.getCorpList().size() == 0
                    && resumeDetail.getLang0Str().isEmpty() && resumeDetail.getLang1Str().isEmpty()
                    && resumeDetail.getCompSkill().isEmpty() && resumeDetail.getCertifySkill().isEmpty()
                    && resumeDetail.getMemoir().isEmpty() && resumeDetail.getMemoirEn().isEmpty()) {
                getBaseActivity().setTitleText(getBaseActivity().getString(R.string.simple_resume_content));
            } else {
                getBaseActivity().setTitleText(getBaseActivity().getString(R.string.action_bar_detail_resume));
            }
        } else {
            getBaseActivity().setTitleText(getBaseActivity().getString(R.string.action_bar_detail_resume));
        }
    }

    private void updateRemarkUI(ImageView remarkedIcon, TextView noRemarkText) {
        Context context = getContext();
        // Returns when detached, since ContextCompat needs a context for the color.
        if (context == null) {
            return;
        }
        int textColor = ContextCompat.getColor(context,
                Utils.isLogin(context) ? R.color.Grey_600_Secondary : R.color.disabled_text);
        remarkedIcon.setImageTintList(ColorStateList.valueOf(textColor));
        noRemarkText.setTextColor(textColor);
    }

    private void visibilityBottomFunctionBar() {
        // With showFeature 0 both the bar and the contact layout show. With 1 the bar is hidden.
        // With 2 the bar shows but the contact layout is hidden. The permission check for 2 can
        // still hide the bar in either case.
        boolean isShowBottomBar = showFeature != 1;
        isShowBottomBar = (isShowBottomBar && checkVIPandCanRecruitPerm(2));
        view.findViewById(R.id.activityDetail_bottomFunctionLayout).setVisibility(isShowBottomBar ? View.VISIBLE : View.GONE);
        if (isShowBottomBar) {
            isShowBottomBar = (showFeature != 2);
            view.findViewById(R.id.layout_contact).setVisibility(isShowBottomBar ? View.VISIBLE : View.GONE);
        }
    }

    private void voicePhoneClicked(IMPhoneCallingBottomSheetDialog bottomSheetDialog) {
        // If either empNos or the position list is missing, both APIs are fetched again before the
        // job sheet can be built.
        if (empNos == null || mActivePositionList == null) {
            // 如果 empNos 或職缺列表不存在，先執行查詢
            showProgressView(true);
            DetailResumeUtils.INSTANCE.fetchBothApis(
                    getViewLifecycleOwner(),
                    requireContext(),
                    resumeDetail.getTalentNo(),
                    (enableVoip, totalCount, activeJobs, totalApplyHistory) ->
                            onBothApisFetched(bottomSheetDialog,enableVoip, totalCount, activeJobs, totalApplyHistory),
                    exception -> {
                        LogInfo.e("sssss", "e:" + exception.toString());
                        return null;
                    });
        } else {
            // 如果資料已存在，直接顯示職缺選擇
            showcallPhoneSheet(bottomSheetDialog);

        }
    }

    public void afterReadRefreshAdapter(ResumesData resumesData) {
        try {
            for (ResumesData data : similarResumeAdapter.getResumeList()) {
                // A resume matches on both TNo and Gid and only while still unread. Setting viewed
                // to 1 after adding the read tag at index 0 keeps a repeat call from adding a
                // second tag.
                if (resumesData.getTNo() == data.getTNo() && Objects.equals(resumesData.getGid(), data.getGid())
                        && data.getViewed() == 0) {

                    if (similarResumeAdapter != null) {
                        data.getrTaglist().add(0, ResumeListUtils.Companion.addResumeReadStatus(getBaseActivity()));
                        //將已閱狀態更新
                        data.setViewed(1);
                    }
                }
            }
            if (similarResumeAdapter != null) {
                similarResumeAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

}
