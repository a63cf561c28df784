package tw.com.ralderio.onehr1.view;
import android.app.AlarmManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.ChatLogOutput;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.api.data.TalentPost.SearchDetailPost2;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.LogInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mumble1111.model.GetVoipSettingResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.CommunicationEnum;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.NoticePost;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.http.CallLogUtils;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.notice.JobSelectionBottomSheet;
import tw.com.ralderio.onehr1.view.resume.CustomListDetailNormal;
import tw.com.ralderio.onehr1.view.resume.ResumeInformationData;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;
import tw.com.ralderio.onehr1.viewmodel.SelectPositionDialogViewModel;

@TrackPage(name = "screen_resume_detail")
public class DetailResumeFragment extends AppBaseFragment {
	View view;
	private ResumeDetail resumeDetail;
	private SearchDetailPost searchDetailPost;
	private SearchDetailPost2 searchRecordPost;
	private ResumeStepViewModel resumeStepViewModel;
	private EmpInfo mSelectedActiveEmp;
	private SelectPositionDialogViewModel jobsViewModel;
	private CommunicationEnum tempSelectedEnum;
	private RelativeLayout rootLayout;
	private GetVoipSettingResponse tNoresponse;
	private TabLayout detailTabs;
	private LinearLayout layoutTitleBasedata;
	private ViewTreeObserver.OnGlobalLayoutListener rootGlobalLayoutListener;
	private JobSelectionBottomSheet jobSheet;

	private boolean isComeFromChatLog = false;
	/**
	 * Package-level static accessors let other classes in this package read and write this
	 * fragment's private state.
	 */
	static SearchDetailPost getSearchDetailPost(DetailResumeFragment instance) {
		return instance.searchDetailPost;
	}
	static ResumesData getSimilarResumeData(DetailResumeFragment instance) {
		return instance.similarResumeData;
	}

	static ResumeDetail getResumeDetail(DetailResumeFragment instance) {
		return instance.resumeDetail;
	}

	static GetVoipSettingResponse getTNoresponse(DetailResumeFragment instance) {
		return instance.tNoresponse;
	}

	static void setMenuMoreSwitch(DetailResumeFragment instance, boolean value) {
		instance.menuMoreSwitch = value;
	}

	static TabLayout.OnTabSelectedListener getOnTabSelectedListener(DetailResumeFragment instance) {
		return instance.onTabSelectedListener;
	}

	static ViewTreeObserver.OnGlobalLayoutListener getRootGlobalLayoutListener(DetailResumeFragment instance) {
		return instance.rootGlobalLayoutListener;
	}

	static LinearLayout getLayoutBasicData(DetailResumeFragment instance) {
		return instance.layoutBasicData;
	}

	static LinearLayout getLayoutResumeData(DetailResumeFragment instance) {
		return instance.layoutResumeData;
	}

	static View getLayoutMenuOption(DetailResumeFragment instance) {
		return instance.layoutMenuOption;
	}

	static RelativeLayout getRootLayout(DetailResumeFragment instance) {
		return instance.rootLayout;
	}

	static JobSelectionBottomSheet getJobSheet(DetailResumeFragment instance) {
		return instance.jobSheet;
	}

	static int getShowFeature(DetailResumeFragment instance) {
		return instance.showFeature;
	}

	static boolean getMenuMoreSwitch(DetailResumeFragment instance) {
		return instance.menuMoreSwitch;
	}

	static int getJobTypeRoleCode(DetailResumeFragment instance) {
		return instance.jobTypeRoleCode;
	}

	static void setSimilarSearchDetailPost(DetailResumeFragment instance, SearchDetailPost value) {
		instance.similarSearchDetailPost = value;
	}

	static SearchDetailPost getSimilarSearchDetailPost(DetailResumeFragment instance) {
		return instance.similarSearchDetailPost;
	}

	static ResumeStepViewModel getResumeStepViewModel(DetailResumeFragment instance) {
		return instance.resumeStepViewModel;
	}

	static void setSimilarResumeData(DetailResumeFragment instance, ResumesData value) {
		instance.similarResumeData = value;
	}

	private TabLayout.OnTabSelectedListener onTabSelectedListener;
	private ResumesData similarResumeData = null;
	private SearchDetailPost similarSearchDetailPost;
	private View.OnClickListener onSendMailClickListener;

	private LinearLayout layoutTitleAutobiography;

	private LinearLayout layoutTitleExperience;
	private LinearLayout layoutTitleGrade;
	private boolean menuMoreSwitch = false;
	private int showFeature = 0;
	private int showSimilar = 0;

	private int jobTypeRoleCode;
	private LinearLayout layoutResumeData;

	private View layoutMenuOption;

	/**
	 * Keeps only resumes with no tag whose name is 2. The filtered list is stored only when
	 * non-empty, so an all-tagged input leaves any earlier stored list in place.
	 */
	private void checkResumeSendedMailStatus(ArrayList<ResumesData> temResumeData) {
		ArrayList<ResumesData> filterResumeData = new ArrayList<>();
		int flag;
		for (ResumesData data : temResumeData) {
			flag = 0;
			for (ResumesData.TagData tagsData : data.getrTaglist()) {
				if (tagsData.getName() == 2) {
					flag = 1;
				}
			}
			if (flag == 0) {
				filterResumeData.add(data);
			}
		}
		if (!filterResumeData.isEmpty()) {
			DataManager.getInstance(getContext()).setData(DataManagerKey.SENDMAILTAG_RESUMEDATA, filterResumeData);
		}
	}

	private void initBottomButtons(View menuChat, View menuCall, View menuSendResume) {
		menuChat.setOnClickListener(v -> onContactClick());
		menuSendResume.setOnClickListener(onSendMailClickListener);
		menuCall.setOnClickListener(v -> showPhoneCallingSheet());
	}

	/**
	 * Needs searchDetailPost, resumeDetail and mSelectedActiveEmp to be set. A null output is
	 * replaced by one with an empty chat list. An existing output keeps its list and only has the
	 * identity fields overwritten.
	 */
	private ChatLogOutput createChatLogOutput(ChatLogOutput output) {
		if (output == null) {
			output = new ChatLogOutput();
			output.setChatLogList(new ArrayList<>());
		}

		output.setTalentNo(searchDetailPost.getTNo());
		output.setTalentName(resumeDetail.getName());
		output.setTalentImageUrl(resumeDetail.getUploadImg());
		output.setTalentGuid(searchDetailPost.getGuid());
		output.setSnapShotGuid(searchDetailPost.getSnapShotGuid());
		output.setRecruitNo(searchDetailPost.getRNo());
		output.setEmpNo(mSelectedActiveEmp.getENo());
		output.setEmpName(mSelectedActiveEmp.getPosition());
		output.setEmpRole(mSelectedActiveEmp.geteRoleVal());
		output.setCanChat(resumeDetail.canChat());
		output.setEnabledNextClick(true);

		return output;
	}

	private boolean checkAccountPermission() {
		// Returns false when there is no post or the user is not logged in. An empty snapshot GUID
		// defers to the VIP check. Otherwise, general accounts are refused, normal or expired
		// accounts need the contact permission, and all others are allowed.
		if (searchDetailPost != null) {
			if (searchDetailPost.getSnapShotGuid().isEmpty()) {
				if (Utils.isLogin(getContext())) {
					return checkVIPandCanRecruitPerm(0);
				}
			} else {
				if (Utils.isLogin(getContext())) {
					if (Utils.isGeneral(getContext())) {
						return false;
					} else {
						if (Utils.isNormalORExpire(getContext())) {
							return HROnePermissionsManager.getInstance().isHasContactJober();
						} else {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	private boolean canShowContact() {
		if (getContext() == null) {
			return false;
		}

		LogInfo.e("sssss", "resumecanchat:" + resumeDetail.canChat());
		// Contact is hidden when opened from the chat log, when the resume disallows chat, or in
		// show mode 2.
		return !isComeFromChatLog && resumeDetail.canChat() && showFeature != 2;
	}

	private void checkfileandLinkHasData() {
		LinearLayout attachmentLayout = view.findViewById(R.id.layout_attachment);
		// The attachment section is hidden only when both the file list and the link list are
		// empty.
		if (resumeDetail.getAddFileList().isEmpty() && resumeDetail.getLsAddFileLink().isEmpty()) {
			attachmentLayout.setVisibility(View.GONE);
		} else {
			attachmentLayout.setVisibility(View.VISIBLE);
		}
	}

	private String compareDateforToday(Date activityDate) {
		StringBuilder mStringBuilder = new StringBuilder();
		DateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
		try {
			Date nowDate = Calendar.getInstance().getTime();
			Calendar c = Calendar.getInstance();
			c.setTime(activityDate); //your given date
			long diff = nowDate.getTime() - activityDate.getTime();

			//for get diff min 一個小時內。顯示距離時間
			if (diff <= AlarmManager.INTERVAL_HOUR) {
				// The difference is in milliseconds, so dividing by 60000 gives whole minutes,
				// rounded down. For example, 45 minutes gives "45" plus the min_ago text, and
				// exactly one hour still lands here as 60.
				mStringBuilder.append(diff / 60000L);
				mStringBuilder.append(getBaseActivity().getString(R.string.min_ago));
				return mStringBuilder.toString();
			} else if (diff <= AlarmManager.INTERVAL_DAY) {//for get diff hour  一天內小時。顯示距離時間
				mStringBuilder.append(diff / AlarmManager.INTERVAL_HOUR);
				mStringBuilder.append(getBaseActivity().getString(R.string.hour_ago));
				return mStringBuilder.toString();
			} else if (diff <= 2592000000L) { //三十天內。顯示日期
				mStringBuilder.append(mDateFormat.format(activityDate));
				return mStringBuilder.toString();
			} else {
				mStringBuilder.append(getBaseActivity().getString(R.string.over_30days_nomotion));//超過三十天。固定顯示
				return mStringBuilder.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return mStringBuilder.toString();
		}
	}


	/**
	 * Both null and "" count as no number.
	 */
	private boolean hasCellPhone(String cellPhone) {
		return !TextUtils.isEmpty(cellPhone);
	}

	private boolean hasTelPhone(String phone) {
		return !TextUtils.isEmpty(phone);
	}

	private void checkSendMailStatus(
			ArrayList<NoticeSendPost> userList,
			boolean enterNumber
	) {
		// The success callback is empty, so a successful check has no extra effect here.
		apiCheckSendMailStatus(userList, enterNumber, this,
				new ResumeListBaseFragment.SendMailStatusReceiver() {
					@Override
					public void mailStatusCheckSuccess() {

					}
				});
	}

	static CollectPost buildCollectPost(DetailResumeFragment instance) {
		return instance.createCollectPost();
	}

	private CollectPost createCollectPost() {
		// The recruit and talent numbers are sent as decimal strings.
		return new CollectPost(Integer.toString(searchDetailPost.getRNo()), Integer.toString(searchDetailPost.getTNo()),
				searchDetailPost.getGuid(), searchDetailPost.getRole(), searchDetailPost.getENo());
	}

	private void itemEnterList(ArrayList<ResumeInformationData> list, ListView listView) {
		CustomListDetailNormal adapter = new CustomListDetailNormal(getBaseActivity(), getBaseActivity(), list);
		listView.setAdapter(adapter);
		// Runs after setAdapter so the list height is set from the adapter just attached.
		Utils.setListViewHeightBasedOnChildren(listView);
		listView.setDividerHeight(0);
	}

	private void getExtras() {
		if (DataManager.getInstance(getContext()).getData("SearchDetail") != null) {
			resumeDetail = (ResumeDetail) DataManager.getInstance(getContext()).getData("SearchDetail");
			resumeDetail.replaceCorp();
			LogInfo.d("OMG", "resumeDetail : " + new Gson().toJson(resumeDetail));
		}
		if (DataManager.getInstance(getContext()).getData("SearchDetailPost") != null) {
			searchDetailPost = (SearchDetailPost) DataManager.getInstance(getContext()).getData("SearchDetailPost");
			searchRecordPost = SearchDetailPost2.createRecordPost(searchDetailPost);
		}
		if (DataManager.getInstance(getContext()).getData(DataManagerKey.DETAIL_SHOW_MODE) != null) {
			int returnvalue = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.DETAIL_SHOW_MODE);
			// Flag 4 is checked after flag 1, so it wins: showFeature becomes 2 even when flag 1
			// is also set. showSimilar is decided on its own from flag 2.
			showFeature = Utils.checkNumberHasValue(returnvalue, 1) ? 1 : 0;
			if (Utils.checkNumberHasValue(returnvalue, 4)) {
				showFeature = 2;
			}
			showSimilar = Utils.checkNumberHasValue(returnvalue, 2) ? 1 : 0;
			DataManager.getInstance(getContext()).removeData(DataManagerKey.DETAIL_SHOW_MODE);
		}
		// The handed-over entries are removed once read, so a later screen does not pick up this
		// resume's stale data. DETAIL_SHOW_MODE is cleared whether or not it was present.
		DataManager.getInstance(getContext()).removeData("SearchDetail");
		DataManager.getInstance(getContext()).removeData("SearchDetailPost");
		DataManager.getInstance(getContext()).removeData(DataManagerKey.DETAIL_SHOW_MODE);

		// Default is false unless the caller left the ComeFormChatLog entry. The entry is consumed
		// here so it applies to one opening only.
		if (DataManager.getInstance(getContext()).getData("ComeFormChatLog") != null) {
			isComeFromChatLog = (Boolean) DataManager.getInstance(getContext()).getData("ComeFormChatLog");
			DataManager.getInstance(getContext()).removeData("ComeFormChatLog");
		} else {
			isComeFromChatLog = false;
		}
	}

	private void initRemarkSection() {
		// Skips setup when the fragment is not attached to a context.
		if (getContext() == null) {
			return;
		}
		LinearLayout remarkLayout = view.findViewById(R.id.layout_resume_remark);
		ImageView remarkStatus = view.findViewById(R.id.image_resume_remark);
		TextView remarkText = view.findViewById(R.id.tv_resume_remark);

		remarkLayout.setOnClickListener(v -> onRemarkClick());
		updateRemarkUI(remarkStatus, remarkText);
	}

	private ArrayList<NoticeSendPost> getMailData(ArrayList<ResumesData> resumesData) {
		ArrayList<NoticeSendPost> noticeSendPosts = new ArrayList<>();
		for (int j = 0; j < resumesData.size(); j++) {
			ResumesData mResumesData = resumesData.get(j);
			NoticePost post = new NoticePost(Integer.toString(mResumesData.getRNo()), mResumesData.getGid(), mResumesData.getRole(),
					mResumesData.getENo(), searchDetailPost.getEName(), mResumesData.getTNo());
			noticeSendPosts.add(new NoticeSendPost(post, eRole));
		}
		// Storing the filtered list is a side effect of building the mail data.
		checkResumeSendedMailStatus(resumesData);
		return noticeSendPosts;
	}

	private void apiCheckSendMailStatus(ArrayList<NoticeSendPost> userList, Boolean enterNumber, AppBaseFragment view, ResumeListBaseFragment.SendMailStatusReceiver callback) {
		// The progress view is shown before the request and dismissed first thing in the callback,
		// on every result path.
		showProgressView(true);
		new CheckMailReceiver(getBaseActivity(), view,
				userList, (checkMailOutput, systemMsg, apiException) -> {
			dismissProgressView();
			// Success with recipients and no system message goes straight to the send page. With a
			// message, a dialog is shown whose button continues to the send page. With no
			// recipients, the dialog has no continuation. Any failure shows the API error text in
			// a tip dialog.
			if (checkMailOutput != null && checkMailOutput.getIsSuccess() == 1) {
				if (!checkMailOutput.getNoticeMailUser().isEmpty()) {
					if (systemMsg == null || systemMsg.isEmpty()) {
						saveDataAndGotoSendMailPage(userList, checkMailOutput, callback);
					} else {
						showCannotSenderDialog(enterNumber, systemMsg, new ResumeListBaseFragment.OnButtonClickListener() {
							@Override
							public void onbuttonClick() {
								DetailResumeFragment.relaySaveAndGotoSendMailPage(DetailResumeFragment.this, userList, checkMailOutput, callback);
							}
						});
					}
				} else {
					showCannotSenderDialog(enterNumber, systemMsg, null);
				}
			} else {
				getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
						apiException,
						getActivity().getString(R.string.button_confirm), null);
			}
		});
	}

	// Hides the voice call button when either side blocks the service or the account may not call
	private void fetchVoipStatus(View voipView) {
		Context context = getContext();
		if (context == null) {
			return;
		}
		CallLogUtils.INSTANCE.fetchCallBothStatus(getViewLifecycleOwner(), resumeDetail.getTalentNo(),
				SharedPreferencesManager.getoUserNo(context),
				(talentResponse, userResponse) -> {
					dismissProgressView();
					tNoresponse = talentResponse;
					// The call button is shown only when neither side blocks the service, the
					// resume allows chat, and the account passes the permission check. The
					// response is also kept in tNoresponse for later reads.
					boolean blocked = talentResponse.getBlockService() || userResponse.getBlockService();
					boolean canChat = resumeDetail.canChat();
					SharedPreferencesManager.getCommunicationOption(context);
					boolean hasPermission = checkVIPandCanRecruitPerm(0);
					voipView.setVisibility(blocked || !canChat || !hasPermission ? View.GONE : View.VISIBLE);
					return null;
				},
				e -> null);
	}

	private void onActiveEmpSelected(EmpInfo selectedEmp) {
		if (selectedEmp == null) {
			return;
		}
		mSelectedActiveEmp = selectedEmp;
		// tempSelectedEnum must already be set, because a switch on a null enum throws.
		// INTERNET_PHONE only refreshes the job sheet while it is showing.
		switch (tempSelectedEnum) {
			case MESSAGE:
				onMessageClick();
				break;
			case INTERNET_PHONE:
				if (jobSheet != null && jobSheet.isVisible()) {
					jobSheet.updateSelectedJob(selectedEmp);
				}
				break;
			default:
				break;
		}
		// Reached for every non-null selection, so the result is marked handled once. A null
		// selection returns early without marking it.
		jobsViewModel.onResultHandled();
	}

	private LinearLayout layoutBasicData;
	static void requestSendMailStatusCheck(DetailResumeFragment instance, ArrayList list, boolean enterNumber) {
		instance.checkSendMailStatus(list, enterNumber);
	}

	static LinearLayout getLayoutTitleGrade(DetailResumeFragment instance) {
		return instance.layoutTitleGrade;
	}

	static LinearLayout getLayoutTitleExperience(DetailResumeFragment instance) {
		return instance.layoutTitleExperience;
	}

	static LinearLayout getLayoutTitleAutobiography(DetailResumeFragment instance) {
		return instance.layoutTitleAutobiography;
	}

	static LinearLayout getLayoutTitleBasedata(DetailResumeFragment instance) {
		return instance.layoutTitleBasedata;
	}

	static TabLayout getDetailTabs(DetailResumeFragment instance) {
		return instance.detailTabs;
	}

	static ArrayList getNoticeResumeList(DetailResumeFragment instance, ArrayList list) {
		return instance.getMailData(list);
	}

	static void performHomePhoneClick(DetailResumeFragment instance) {
		instance.onHomePhoneClick();
	}

	private boolean isSameEmp(EmpInfo item) {
		return item.getENo() == searchDetailPost.getENo();
	}

	private Unit handleLoadEmpResult(EmpInfo anonymous, ResultHttpData response) {
		dismissProgressView();

		// Assumes the response data is a LoadEmpDataOutput. An AllowCallAPP of 0 blocks the call
		// and shows the notice dialog instead.
		if (((LoadEmpDataOutput) response.getRtnData()).getEmpDataOutput().getAllowCallAPP() == 0) {
			ModalDialog dialog = ModalDialog.newInstance("",
					"此職缺尚未開啟語音通話功能，\n請先至職缺管理的即時通設定中開啟語音通話功能後再撥打。",
					"",
					"",
					"確認",
					ModalDialog.ButtonType.SECONDARY,
					ModalDialog.ButtonType.PRIMARY,
					true,
					false
			);
			dialog.show(getChildFragmentManager(), "Modal");
		} else {
			LogInfo.d("JobSelection", "確認通話至職缺: " + anonymous.getPosition() + " (" + anonymous.geteRole() + ")");
			String headUrl = resumeDetail.getUploadImg();
			// An upload URL ending in ?sex=0, ?sex=1 or ?sex=2 is passed to the call as an empty
			// string. Any other URL, or null, is passed as is.
			if (headUrl != null && (headUrl.endsWith("?sex=0") || headUrl.endsWith("?sex=1") || headUrl.endsWith("?sex=2"))) {
				headUrl = "";
			}
			callOutVoicePhone(resumeDetail.getTalentNo(),
					resumeDetail.getName(),
					headUrl,
					anonymous
			);
		}
		// Returns null to satisfy the Kotlin Unit callback type.
		return null;
	}
}
