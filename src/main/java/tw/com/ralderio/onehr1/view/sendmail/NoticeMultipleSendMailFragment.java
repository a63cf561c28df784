/*
 * Lets a recruiter write and send one notice mail to several resume senders at once, with
 * attachments and CC, or preview it first. onCreateView reads the serialized recipient posts and
 * the mail-check result from DataManager and inflates the layout once. onViewCreated restores
 * state from the activity-scoped SendMailViewModel, then initData wires the views and applies
 * whatever the picker pages left in DataManager: mail type, interview kind, reply days, template,
 * content, time slot, files and CC. Server replies arrive through onResult, keyed by ApiAction
 * tag. Sending runs checkAndCreateSendMailPostInfo, then the interview-time check, then
 * sendMailforRecruiter and checkNetState("SendMail").
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseFragment;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ActiveEmp;
import com.lorderel.api.data.TalentData.NoticeMailReceiver;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.job.EmpDataOutput;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentData.mail.CCUser;
import com.lorderel.api.data.TalentData.mail.ToUser;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.CheckMailOutput;
import com.lorderel.api.data.TalentPost.CheckMailPost;
import com.lorderel.api.data.TalentPost.DateData;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.api.data.TalentPost.GetFileListOutput;
import com.lorderel.api.data.TalentPost.GetFileListPost;
import com.lorderel.api.data.TalentPost.MailInfoObj;
import com.lorderel.api.data.TalentPost.MailSampleLayoutOutput;
import com.lorderel.api.data.TalentPost.NoticeMailUserObj;
import com.lorderel.api.data.TalentPost.SampleMailObj;
import com.lorderel.api.data.TalentPost.SendMailPost;
import com.lorderel.api.data.TalentPost.SendNoticeMailPost;
import com.lorderel.api.data.TalentPost.TopMailSampleOutput;
import com.lorderel.api.data.TalentPost.WeekData;
import com.lorderel.api.data.TalentPost.ZoomListOutput;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.basepage.TalentBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.NoticeSendMailRecycleAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.NoticePost;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.data.SendMailJobData;
import tw.com.ralderio.onehr1.data.TypeDataOutput;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.NoticeSendMailRecycleListener;
import tw.com.ralderio.onehr1.interaction.SelectDateTimeListener;
import tw.com.ralderio.onehr1.utils.ApiUtils;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;
import tw.com.ralderio.onehr1.view.filter.NoticeFilterBtnData;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;
import tw.com.ralderio.onehr1.view.sendmail.data.NewSaveData;
import tw.com.ralderio.onehr1.viewmodel.SendMailViewModel;

/**
 * Serves as the click listener for its own views and for the receiver chips, and as the result
 * callback for every ApiManager request it starts. Most selection state goes out to other pages,
 * and comes back, through DataManager keys, so the order of steps in initData decides which value
 * wins.
 */
@TrackPage(name = "screen_email_send")
public class NoticeMultipleSendMailFragment extends AppBaseFragment implements View.OnClickListener, NoticeSendMailRecycleListener {

    /**
     * Set by openProgressDialog and dismissed by closeProgressDialog; null until the first
     * blocking request.
     */
    private ProgressDialog mProgressDialog;

    // 多筆寄發時, 預設只顯示第一筆與其職缺和主旨
    private ArrayList<NoticeSendPost> noticeSendPosts;
    /**
     * Starts as the first post's NoticePost; selectJob and checkEmpData replace it with a post
     * built from the chosen job, whose role, number and name feed the subject, the template
     * placeholders and the outgoing post.
     */
    private NoticePost postData;
    /**
     * Parsed from JSON in onCreateView and replaced by a successful check-mail reply; it supplies
     * the receiver list, the last contact details, the sender info and the sample mails.
     */
    private CheckMailOutput mNoticeMailOutput;
    /**
     * Filled by setAndShowData; its sender becomes the mail's sender, and it also becomes an extra
     * CC when the auto-add switch is on.
     */
    private MailInfoObj mMailDataInfo;

    private LinearLayout mRootLayout;
    private TextView mSenderNameEdit;
    private RecyclerView mReceiverRecycleView;
    private LinearLayout mReceiverPositionLayout;
    private TextView mReceiverPositionText;
    private TextView mMessageSubjectText;
    private TextView mMessageContentText;

    /**
     * layoutCCReceiver opens the CC picker; mMessageSampleLayout opens the template picker, which
     * needs a job and a mail type first.
     */
    private LinearLayout layoutCCReceiver, mMessageSampleLayout;
    private TextView mMessageTemplateText, tvCCTip, mMessageSampleText;
    private RelativeLayout layoutAttachFilesTip;
    /**
     * Only shown while at least one CC is present, and only read when building CC users.
     */
    private SwitchNew autoAddSwitch;
    private LinearLayout layoutAutoAddSwitch;
    private TextView mClearSendedReceiver;
    private LinearLayout mMessageTemplateLayout;
    private LinearLayout mMessageInterviewKindLayout;
    private TextView mMessageInterviewKindText;
    private TextView tvHopeReplyDay;
    private View llhopeReply;
    private LinearLayout layoutContactName, layoutInviteLocation, layoutContactTel;
    private EditText editInviteLocation, editContactTel;
    private RecyclerView interviewKindListView;
    /**
     * Null until CC data arrives from the picker, which is why checkAndCreateSendMailPostInfo
     * checks it before reading.
     */
    private SendMailCCRecycleAdapter ccAdapter;
    private TextView btnNewSaveSample, btnEditSample;

    /**
     * Recipient chip adapter backed directly by noticeMailReceiverArrayList, so changes to that
     * list only appear after notifyDataSetChanged.
     */
    private NoticeSendMailRecycleAdapter adapter;

    private LinearLayout mFileList;
    private ImageView checkReceive;
    private View llcheckReceive;

    private NoticeMailReceiver mNoticeMailReceiver;
    /**
     * Makes sure the last-used contact name, location and phone are filled in only once, so a
     * later setAndShowData call does not overwrite what the user typed.
     */
    private boolean hasShownInitialData = false;
    /**
     * Toggled by the receive-check row and sent as ifReply 1 or 0.
     */
    private boolean checkReceiveState = false;

    /**
     * Current recipients; their ToUser entries become the mail's to-list at build time.
     */
    private ArrayList<NoticeMailUserObj> noticeMailReceiverArrayList = new ArrayList<>();
    /**
     * Snapshot taken before the 30-day clear, so a cancelled or all-removing clear can restore the
     * original recipients.
     */
    private ArrayList<NoticeMailUserObj> noticeMailReceiverOldList = new ArrayList<>();
    private ArrayList<SendNoticeMailPost> sendNoticeMailPost = new ArrayList<>();
    /**
     * Jobs whose confirm value equals their role value, with a derived role code; handed to the
     * job page when the user changes the job.
     */
    private ArrayList<SendMailJobData> mActivePositionList = new ArrayList<>();
    /**
     * Cached job list, kept in the view model as well, so a re-created view does not fetch it
     * again.
     */
    private ArrayList<EmpInfo> mEmpInfoArrayList = new ArrayList<>();
    /**
     * Mail-type categories from shared preferences; getTemplateTypeString searches it by numeric
     * value.
     */
    private ArrayList<Value> mTemplateTypeList;
    /**
     * -1 means no mail type chosen yet; cancel mode forces 8.
     */
    private int mSelectedTemplateKind = -1;
    private ArrayList<Value> mInterviewKindList = new ArrayList<>();
    /**
     * -1 means no interview kind chosen; a change of mail type resets it.
     */
    private int mSelectedInterViewKind = -1;
    /**
     * Comes from the top-sample reply, from a fallback search of mTemplateContentList, or from the
     * template picker through SEND_MAIL_MAIL_SAMPLE.
     */
    private SampleMailObj mSelectedTemplate;
    private ArrayList<SampleMailObj> mTemplateContentList;
    /**
     * Time slots as "yyyy-MM-dd HH:mm" strings, an empty string meaning unset; the list is kept at
     * one to three entries so the adapter always shows at least one row.
     */
    private ArrayList<String> dateList = new ArrayList<>();
    private AddInterviewTimeAdapter addInterviewTimeAdapter;
    /**
     * hopeReplyTime is a number of days, where 0 means none; jobTypeRoleCode is the chosen job's
     * role, and 0 changes how an empty job list and the loading indicator are handled.
     */
    private int hopeReplyTime = 0, jobTypeRoleCode;
    /**
     * Slot index understood by getZoomTime (1 to 16); 0 means no slot chosen.
     */
    private int selectedZoomTime = 0;
    private SendMailPost mSendNoticeMailPost;
    /**
     * The same pattern is used both to parse and to print slot strings, so the two always agree.
     */
    private final SimpleDateFormat mSendFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private CategoryOutput cityOutputlist;
    private String mSender;
    private SimpleDateFormat mShowFormatter;
    /**
     * Day string joined with the slot time; zoom-list entries are kept only when their date equals
     * it.
     */
    private String zoomSelectedDay = "";
    private EmpDataOutput empDataOutput;
    /**
     * Maximum number of characters allowed in the content view through an InputFilter.
     */
    private int maxCount = 1000;
    private SendMailViewModel sendMailViewModel;
    /**
     * Read from the view model; normal mode allows changing the job, reply and cancel modes send
     * sendType 1, and cancel mode also fixes the mail type at 8 and blocks the type picker.
     */
    private int mailtypeMode = 0;
    public static final int MAILTYPE_NORMAL = 0;
    public static final int MAILTYPE_REPLY = 1;
    public static final int MAILTYPE_CANCEL = 2;
    /**
     * Attachments chosen on the file page; the delete buttons built in attachFileView remove from
     * this same list, so removed files are not sent.
     */
    private ArrayList<SendMailAddData> sendMailAddDataArrayList;
    /**
     * Notified after a successful send, just before the page goes back.
     */
    private ResumeListBaseFragment.SendMailStatusReceiver sendMailStatusReceiver;
    public ResumeListBaseFragment.SendMailStatusReceiver getSendMailStatusReceiver() {
        return sendMailStatusReceiver;
    }
    public void setSendMailStatusReceiver(ResumeListBaseFragment.SendMailStatusReceiver sendMailStatusReceiver) {
        this.sendMailStatusReceiver = sendMailStatusReceiver;
    }
    /**
     * Inflated only once and reused whenever onCreateView runs again, so the views bound in
     * initView keep their state across navigation.
     */
    View view;


    /**
     * Turns each cached interview-kind category into a NoticeFilterBtnData with the same key and
     * value, appended to mInterviewKindList without clearing it first.
     */
    private void setInterViewKindList() {
        TypeOutput typeOutput = (TypeOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_INTERVIEWKIND);
        ArrayList<TypeCategory> interviewKind = typeOutput.getTypeCategoryList();
        for (TypeCategory item : interviewKind) {
            Value value = new NoticeFilterBtnData();
            value.setKey(item.getKey());
            value.setValue(item.getValue());
            mInterviewKindList.add(value);
        }
    }

    /**
     * Linear search by numeric value that returns the matching display key; any value without a
     * match, such as the unset -1, gives an empty string.
     */
    private String getInterviewKindString(int value) {
        String kindString = "";
        for (int i = 0; i < mInterviewKindList.size(); i++) {
            if (mInterviewKindList.get(i).getValue() == value) {
                return mInterviewKindList.get(i).getKey();
            }
        }
        return kindString;
    }


    /**
     * Checks the form in a fixed order, shows a dialog for the first problem and returns false,
     * otherwise fills a fresh SendMailPost and returns true. Preview and send both call it, so
     * each press rebuilds the post from the current screen.
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean checkAndCreateSendMailPostInfo() {
        // A new post on every call, so nothing from an earlier preview carries over.
        mSendNoticeMailPost = new SendMailPost();

        // An empty job text means no job has been chosen yet.
        if (mReceiverPositionText.getText().toString().isEmpty()) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.choose_notify_job),
                    getActivity().getString(R.string.confirm), null
            );
            return false;
        }

        // The mail number is read and then removed, so only the first successful pass through this
        // point after it is stored carries it.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.NOTICE_MAIL_NO) != null) {
            Integer mailNo = (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.NOTICE_MAIL_NO);
            mSendNoticeMailPost.setMailNo(mailNo);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.NOTICE_MAIL_NO);
        }

        mSendNoticeMailPost.setERole(postData.getRole());
        mSendNoticeMailPost.setEmpNo(postData.getJobNo());
        mSendNoticeMailPost.setEmpName(postData.getName());

        if (mSelectedTemplate == null || mMessageTemplateText.getText().toString().isEmpty()) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.notice_send_message_template),
                    getActivity().getString(R.string.confirm), null
            );
            return false;
        }
        // The template's own mail type, not the selected kind, decides which rules below apply.
        int mailType = mSelectedTemplate.getMailType();
        mSendNoticeMailPost.setMailType(mailType);

        // Mail types 1 and 8 must have an interview kind chosen.
        if (mailType == 1 || mailType == 8) {
            if (mSelectedInterViewKind == -1) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.please_choose_interviewkind),
                        getActivity().getString(R.string.confirm), null
                );
                return false;
            } else {
                mSendNoticeMailPost.setInterViewKind(mSelectedInterViewKind);
            }
        } else {
            mSendNoticeMailPost.setInterViewKind(0);
        }
        // Written last, so the kind that is sent is the selected one for every mail type, or 0
        // when none is chosen.
        mSendNoticeMailPost.setInterViewKind(mSelectedInterViewKind == -1 ? 0 : mSelectedInterViewKind);

        // Interview kind 2 under types 1 or 8 needs a chosen slot; in every other case the slot
        // list and the slot index (0 when none) are copied as they are.
        if ((mailType == 1 || mailType == 8) && mSelectedInterViewKind == 2 && selectedZoomTime == 0) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.please_choose_zoom_time),
                    getActivity().getString(R.string.confirm), null
            );
            return false;
        } else {
            mSendNoticeMailPost.setBookindDateTime(dateList);
            mSendNoticeMailPost.setZoomOrderTimeCode(selectedZoomTime);
        }

        // Interview kinds 1 and 2 both need a contact person.
        if (mSelectedInterViewKind == 1 || mSelectedInterViewKind == 2) {
            if (mSenderNameEdit.getText().toString().isEmpty()) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.please_import_contact),
                        getActivity().getString(R.string.confirm), null
                );
                return false;
            } else {
                mSendNoticeMailPost.setContactPerson(mSenderNameEdit.getText().toString());
            }
            // Kind 1 also needs a location; the phone is optional, but when present it must be 3
            // to 20 characters long.
            if (mSelectedInterViewKind == 1) {
                if (editInviteLocation.getText().toString().isEmpty()) {
                    // 面試 - 實體
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.please_import_interview_location),
                            getActivity().getString(R.string.confirm), null
                    );
                    return false;
                } else {
                    mSendNoticeMailPost.setViewAddress(editInviteLocation.getText().toString());
                }
                if(!editContactTel.getText().toString().isEmpty()) {
                    // For example "12" is refused for being 2 characters, while "02-1234" (7
                    // characters) is accepted.
                    if(editContactTel.getText().toString().length() > 2 && editContactTel.getText().toString().length() < 21) {
                        mSendNoticeMailPost.setViewPhone(editContactTel.getText().toString());
                    }else{
                        // 電話長度不正確
                        getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                                "電話格式有誤，請再次確認您所輸入的電話號碼是否正確",
                                getActivity().getString(R.string.confirm), null
                        );
                        return false;
                    }
                }
            }
        }

        // Mail type 6 needs a location whatever the interview kind is.
        if (mailType == 6) {
            // 報到
            if (editInviteLocation.getText().toString().isEmpty()) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.please_import_checkin_location),
                        getActivity().getString(R.string.confirm), null
                );
                return false;
            } else {
                mSendNoticeMailPost.setViewAddress(editInviteLocation.getText().toString());
            }
        }

        // Kind 2 under types 1 or 8 must also have reply days chosen; elsewhere 0 is allowed and
        // sent as it is.
        if ((mailType == 1 || mailType == 8)
                && mSelectedInterViewKind == 2) {
            if (hopeReplyTime == 0) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.please_choose_hopereplyday),
                        getActivity().getString(R.string.confirm), null
                );
                return false;
            }
        }
        mSendNoticeMailPost.setWishReplyDay(hopeReplyTime);

        // The wish-reply date is today plus the chosen number of days, as yyyy/MM/dd; with 0 no
        // date is set.
        if (hopeReplyTime != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, hopeReplyTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String hopeReplyTimeString = simpleDateFormat.format(calendar.getTime());
            mSendNoticeMailPost.setWishReplyDate(hopeReplyTimeString);
        }

        if (mSendNoticeMailPost != null && !mMessageContentText.getText().toString().isEmpty()) {
            // Trimmed, then turned into CRLF line endings by transformMessageContent.
            String messageContent = mMessageContentText.getText().toString().trim();
            messageContent = transformMessageContent(messageContent);
            mSendNoticeMailPost.setContent(messageContent);

            String messageSubjectString = mMessageSubjectText.getText().toString().trim();
            mSendNoticeMailPost.setSubJect(messageSubjectString);

            mSendNoticeMailPost.setFromUser(mMailDataInfo.getFromUser());
            ArrayList<ToUser> toUserArrayList = new ArrayList<>();
            // Built from the current recipient list, so anyone removed on screen is not sent to.
            for (NoticeMailUserObj userData : noticeMailReceiverArrayList) {
                toUserArrayList.add(userData.getToUser());
            }
            mSendNoticeMailPost.setToUsers(toUserArrayList);

            // CC users are set only when at least one CC is present; the sender is appended only
            // when the switch is on, and that switch is hidden whenever the CC list is empty.
            if (ccAdapter != null && ccAdapter.getItemCount() > 0) {
                ArrayList<CCUser> ccUserArrayList = new ArrayList<>();
                for (int a = 0; a < ccAdapter.getMailAddData().size(); a++) {
                    SendMailAddData sendMailAddData = ccAdapter.getMailAddData().get(a);
                    CCUser ccUser = new CCUser(sendMailAddData.getCcName(), sendMailAddData.getCcMail(),
                            Integer.parseInt(sendMailAddData.getNo()));
                    ccUserArrayList.add(ccUser);
                }
                if (autoAddSwitch.isChecked()) {
                    CCUser ccUser = new CCUser(mMailDataInfo.getFromUser().getFromName(),
                            mMailDataInfo.getFromUser().getFromMail(),
                            mMailDataInfo.getFromUser().getAddressBookNo());
                    ccUserArrayList.add(ccUser);
                }
                mSendNoticeMailPost.setCcUsers(ccUserArrayList);
            }

            // Both lists are always set, and stay empty when no file is attached.
            ArrayList<Integer> fileNos = new ArrayList<>();
            ArrayList<String> fileNames = new ArrayList<>();
            if (sendMailAddDataArrayList != null && sendMailAddDataArrayList.size() > 0) {
                for (int i = 0; i < sendMailAddDataArrayList.size(); i++) {
                    SendMailAddData sendMailAddData = sendMailAddDataArrayList.get(i);
                    fileNos.add(Integer.valueOf(sendMailAddData.getNo()));
                    fileNames.add(sendMailAddData.getFileName());
                }
            }
            mSendNoticeMailPost.setAttFileNos(fileNos);
            mSendNoticeMailPost.setAttFileNames(fileNames);

            return true;
        } else {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.please_import_mail_content),
                    getActivity().getString(R.string.confirm),
                    null
            );
            return false;
        }
    }

    /**
     * Replaces each LF with CRLF, for example "a\nb" becomes "a\r\nb"; a CRLF already in the input
     * becomes CR CR LF.
     */
    private String transformMessageContent(String messageContent) {
        String tmpWord = "\r\n";
        return messageContent.replace("\n", tmpWord);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public NoticeMultipleSendMailFragment() {
    }

    /**
     * Binds every view and sets its starting visibility. The root stays invisible until
     * onGetJobListTaskSuccess shows it, and the sections that depend on the mail type start hidden
     * until refreshmailtypeforView reveals them.
     */
    private void initView() {
        mRootLayout = view.findViewById(R.id.notice_send_root_layout);
        mRootLayout.setVisibility(View.INVISIBLE);

        mSenderNameEdit = view.findViewById(R.id.notice_send_sender_name_edit);

        mClearSendedReceiver = view.findViewById(R.id.notice_clear_sended_receiver_text);
        mClearSendedReceiver.setOnClickListener(this);

        mReceiverRecycleView = view.findViewById(R.id.notice_receiver_name_group);
        mReceiverPositionLayout = view.findViewById(R.id.notice_send_receiver_position_layout);
        mReceiverPositionText = view.findViewById(R.id.notice_send_receiver_position_text);

        mCCreceiverRecycleView = view.findViewById(R.id.cc_receiver_name_group);

        mFileList = view.findViewById(R.id.layout_list_attachFiles);

        mMessageSubjectText = view.findViewById(R.id.notice_send_message_subject_text);

        // Seeds one blank slot so the time list shows an empty row.
        if (dateList.isEmpty()) {
            dateList.add("");
        }
        layoutAddInterviewTime = view.findViewById(R.id.layout_add_interviewtime);
        layoutAddInterviewTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows at most three slots; checkAddInterviewTimeStatus then hides the add
                // button at three.
                if (dateList.size() < 3) {
                    dateList.add("");
                    addInterviewTimeAdapter.notifyDataSetChanged();
                }
                checkAddInterviewTimeStatus();
            }
        });
        interviewKindListView = view.findViewById(R.id.layout_list_interviewtime);

        interviewKindListView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        mMessageTemplateLayout = view.findViewById(R.id.notice_send_message_template_layout);
        mMessageTemplateText = view.findViewById(R.id.tv_notice_mail_type);

        mMessageInterviewKindLayout = view.findViewById(R.id.notice_send_interviewkind_layout);
        mMessageInterviewKindText = view.findViewById(R.id.tv_notice_interviewkind);
        // Usually shows an empty string here, because no kind is chosen yet.
        mMessageInterviewKindText.setText(getInterviewKindString(mSelectedInterViewKind));
        mMessageInterviewKindLayout.setVisibility(View.GONE);

        mMessageSampleLayout = view.findViewById(R.id.notice_send_message_sample_layout);
        mMessageSampleLayout.setOnClickListener(this);
        mMessageSampleText = view.findViewById(R.id.tv_notice_mail_sample);

        btnEditSample = view.findViewById(R.id.btn_edit_sample);
        btnEditSample.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SAMPLE_EDITED flag makes initData request the mail check again on return,
                // which refreshes the sample list.
                DataManager.getInstance(getContext()).setData(DataManagerKey.SAMPLE_EDITED, true);
                gotoNextPage(R.id.noticeSampleFragment);
            }
        });

        mMessageInviteTimeLayout = view.findViewById(R.id.notice_send_message_invite_time_layout);
        mMessageInviteTimeLayout.setOnClickListener(this);
        mMessageInviteTimeLayout.setVisibility(View.GONE);

        btnNewSaveSample = view.findViewById(R.id.btn_new_save_sample);
        btnNewSaveSample.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving a new template needs non-empty content; the layout request's reply is
                // handled in the MAILSAMPLELAYOUT case of onResult.
                if (checkNewSaveSampleData()) {
                    ApiManager.getInstance().getMailSampleLayout(ApiAction.API_TALENT_ACTION_MAILSAMPLELAYOUT, 0, SharedPreferencesManager.getGuid(getContext()), NoticeMultipleSendMailFragment.this);
                } else {
                    showTipDialog(getBaseActivity().getString(R.string.importsamplecontent));
                }
            }
        });

        mMessageContentText = view.findViewById(R.id.notice_send_message_content);
        mMessageContentText.setOnClickListener(this);
        setBottomButton();
        layoutCCReceiver = view.findViewById(R.id.layout_ccReceiver);
        layoutAddFile = view.findViewById(R.id.layout_addfile);
        layoutCCReceiver.setOnClickListener(this);
        layoutAddFile.setOnClickListener(this);
        tvCCTip = view.findViewById(R.id.tv_ccreceiver_tip);
        layoutAttachFilesTip = view.findViewById(R.id.layout_attachfiles_tip);

        llcheckReceive = view.findViewById(R.id.layout_check_receive);
        llhopeReply = view.findViewById(R.id.layout_hope_reply_time);
        llhopeReply.setOnClickListener(this);

        tvHopeReplyDay = view.findViewById(R.id.tv_hope_reply_day);
        checkReceive = view.findViewById(R.id.check_btn);
        // Starts with the off icon to match checkReceiveState being false.
        checkReceive.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_folder_off));
        editInviteLocation = view.findViewById(R.id.notice_send_message_invite_location_text);
        editContactTel = view.findViewById(R.id.notice_send_message_invite_tel_text);
        layoutInviteLocation = view.findViewById(R.id.notice_send_message_invite_location_layout);
        layoutInviteLocation.setVisibility(View.GONE);
        layoutContactName = view.findViewById(R.id.notice_send_message_contactname_layout);
        layoutContactTel = view.findViewById(R.id.notice_send_message_invite_tel_layout);
        layoutContactTel.setVisibility(View.GONE);
        autoAddSwitch  = view.findViewById(R.id.auto_add_operator_switch);
        layoutAutoAddSwitch  = view.findViewById(R.id.layout_auto_add_switch);
        layoutAutoAddSwitch.setVisibility(View.GONE);

    }

    /**
     * Does nothing until mNoticeMailOutput exists. It takes the sender info and samples, fills the
     * contact fields once, rebuilds the recipient chips, sets the job name, subject and type
     * label, and requests company data for a chosen job that has none loaded yet.
     */
    private void setAndShowData() {
        if(mNoticeMailOutput != null) {
            mMailDataInfo = mNoticeMailOutput.getMailInfo();
            mTemplateContentList = mNoticeMailOutput.getSampleMail();

            if (!hasShownInitialData) {
                // Default rendering of component after loading data
                mSenderNameEdit.setText(mNoticeMailOutput.getLastContactInfo().getContactPerson());
                editInviteLocation.setText(mNoticeMailOutput.getLastContactInfo().getInterViewAddress());
                editContactTel.setText(mNoticeMailOutput.getLastContactInfo().getInterViewPhone());
                hasShownInitialData = true;
            }
            receiverNameView();

            mReceiverPositionText.setText(postData.getName());
            mMessageSubjectText.setText(getMessageTitleString()); // default subject title
            mMessageTemplateText.setText(getTemplateTypeString(mSelectedTemplateKind));
            // A job number of 0 means no job, so there is no company data to load; the reply fills
            // empDataOutput for the template placeholders.
            if (postData.getJobNo() != 0 && empDataOutput == null) {
                showProgressView(true);
                ApiManager.getInstance().getLoadEmpData(ApiAction.API_TALENT_ACTION_GET_LOAD_EMP, postData.getJobNo(), SharedPreferencesManager.getGuid(getContext()), this::onResult);
            }
        }
    }

    /**
     * Connects preview and send to their lambdas, which both validate through
     * checkAndCreateSendMailPostInfo first.
     */
    private void setBottomButton() {
        View previewBtn = view.findViewById(R.id.button_preview);
        View sendMailBtn = view.findViewById(R.id.button_successtosend);
        previewBtn.setOnClickListener(onPreviewClickListener);
        sendMailBtn.setOnClickListener(onSendMailClickListener);
    }

    /**
     * Turns a city code of at least six digits into area text. The first four digits plus "00"
     * pick a second-level area, whose description comes first, and the full code then picks a
     * third-level area inside it. For example, 123456 looks for second-level "123400", then
     * third-level "123456". Shorter codes, or codes with no match, give an empty string;
     * exceptions are printed and whatever was built so far is returned.
     */
    private String cityConverter(int code) {
        String AreaString = "";
        try {
            String strsCode = String.valueOf(code);
            if (strsCode.length() >= 6) {
                String subcode = strsCode.substring(0, 4);
                subcode = subcode + "00";
                ArrayList<FirstCategoryOutput> mCategoryList = new ArrayList<>();

                ArrayList<SecondCategoryOutput> mSecondCateList = new ArrayList<>();
                ArrayList<ThirdCategoryOutput> mThirdCateList = new ArrayList<>();

                mCategoryList.clear();
                mCategoryList.addAll(cityOutputlist.getCategoryTCodeOutput().getFirstCategoryOutputList());
                // The break leaves only the inner loop, so every first-level category is still
                // searched.
                for (int i = 0; i < mCategoryList.size(); i++) {
                    mSecondCateList.clear();
                    mSecondCateList.addAll(mCategoryList.get(i).getSecondCategoryOutputList());
                    for (int j = 0; j < mSecondCateList.size(); j++) {
                        if (mSecondCateList.get(j).getNo().equals(subcode)) {
                            mThirdCateList.clear();
                            mThirdCateList.addAll(mSecondCateList.get(j).getThirdCategoryOutputList());
                            AreaString = AreaString + mSecondCateList.get(j).getDescription();
                            break;
                        }
                    }
                }

                // Only the children of the matched second-level area are searched here, so with no
                // second-level match this loop has nothing to scan.
                for (int k = 0; k < mThirdCateList.size(); k++) {
                    if (mThirdCateList.get(k).getNo().equals(strsCode)) {
                        AreaString = AreaString + mThirdCateList.get(k).getDescription();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AreaString;
    }

    /**
     * Same lookup as getInterviewKindString, run against the mail-type categories.
     */
    private String getTemplateTypeString(int value) {
        String kindString = "";
        for (int i = 0; i < mTemplateTypeList.size(); i++) {
            if (mTemplateTypeList.get(i).getValue() == value) {
                return mTemplateTypeList.get(i).getKey();
            }
        }
        return kindString;
    }

    /**
     * Builds "【organisation】" plus a fixed phrase plus "【job name】", using "【xxxx】" when there is
     * no job name, plus a type phrase. Kinds 1, 0 and 5 use dedicated strings; any other kind uses
     * its category key, which is empty for the unset -1.
     */
    private String getMessageTitleString() {
        String title = "";
        title = title + "【";
        title = title + SharedPreferencesManager.getAccountOrgan(getContext());
        title = title + "】";
        title = title + getActivity().getString(R.string.send_form_1111);
        String account = postData.getName();
        title = title + (TextUtils.isEmpty(account) ? "【xxxx】" : ("【" + account +"】"));
        switch(mSelectedTemplateKind) {
            case 1:
                title = title + getActivity().getString(R.string.interview_invite);
                break;
            case 0:
                title = title + getActivity().getString(R.string.seek_advice);
                break;
            case 5:
                title = title + getActivity().getString(R.string.resume_examination_result);
                break;
            default:
                title = title + getTemplateTypeString(mSelectedTemplateKind);
                break;
        }

        return title;
    }

    /**
     * Fills the selected template's placeholders. 【xxxx】 becomes the job name when there is one,
     * and the company placeholders are replaced only once empDataOutput has loaded, so before that
     * they stay in the text as they are. With no template the result is empty.
     */
    private String getMessageContent() {
        String content = "";
        if (mSelectedTemplate != null) {
            content = mSelectedTemplate.getMailContent();
            String account = "";
            if (postData != null) {
                account = postData.getName();
                if (!TextUtils.isEmpty(account)) {
                    content = content.replace("【xxxx】", "【" + account + "】");
                }
            }

            if (empDataOutput != null) {
                String city = cityConverter(empDataOutput.getWorkcity());
                if (empDataOutput.getWorkCityAddress() != null) {
                    city += empDataOutput.getWorkCityAddress();
                }
                if (city != null) {
                    content = content.replace("【empWorkCity】", city);
                }

                String tel = "";
                // Index 0 of the phone list is skipped, and "#" goes in front of a non-empty index
                // 3. For example ["", "02", "1234", "5"] gives "021234#5".
                for (int i = 1; i < empDataOutput.getTelList().size(); i++) {
                    String num = empDataOutput.getTelList().get(i);
                    if (i == 3 && !num.isEmpty()) {
                        tel = tel + "#";
                    }
                    tel = tel + num;
                }
                if (tel != null) {
                    content = content.replace("【empTel】", tel);
                }

                // Missing mobile or contact values become empty text, so their placeholders still
                // disappear.
                String mobile = empDataOutput.getMobile();
                content = content.replace("【empMobile】", mobile != null ? mobile : "");

                String contact = empDataOutput.getContact();
                content = content.replace("【empContact】", contact != null ? contact : "");

                String city1 = cityConverter(empDataOutput.getMailCity());
                if (empDataOutput.getMailCityAddress() != null) {
                    city1 += empDataOutput.getMailCityAddress();
                }
                content = content.replace("【cempMailAddress】", city1);

                String city2 = cityConverter(empDataOutput.getCity());
                if (empDataOutput.getAddress() != null) {
                    city2 += empDataOutput.getAddress();
                }
                content = content.replace("【cempAddress】", city2);
            }
        }
        return content;
    }

    /**
     * Hides every type-dependent section; refreshmailtypeforView runs next and shows the ones the
     * current type needs.
     */
    private void layoutShowStatus() {
        layoutContactName.setVisibility(View.GONE);
        layoutInviteLocation.setVisibility(View.GONE);
        llhopeReply.setVisibility(View.GONE);
        mMessageInterviewKindLayout.setVisibility(View.GONE);
        layoutAddInterviewTime.setVisibility(View.GONE);
    }

    /**
     * Builds the selectable job list from cached jobs whose confirm value equals their role value,
     * then closes both loading indicators, re-selects the current job, renders the mail and shows
     * the page.
     */
    public void onGetJobListTaskSuccess() {
        mActivePositionList.clear();
        for (int i = 0; i < mEmpInfoArrayList.size(); i++) {
            if (mEmpInfoArrayList.get(i).getConfirm() == mEmpInfoArrayList.get(i).geteRoleVal()) {
                EmpInfo item = mEmpInfoArrayList.get(i);
                int roleCode = 0;
                // The role text is checked against localized labels in order, and the first match
                // wins: the string resource text_part_time gives 2, text_study_work 4,
                // text_center_high 16, text_start_work 32, and anything else 1.
                if (item.geteRole().contains(getBaseActivity().getString(R.string.text_part_time))) {
                    roleCode = 2;
                } else if (item.geteRole().contains(getBaseActivity().getString(R.string.text_study_work))) {
                    roleCode = 4;
                } else if (item.geteRole().contains(getBaseActivity().getString(R.string.text_center_high))) {
                    //中高階職位
                    roleCode = 16;
                } else if (item.geteRole().contains(getBaseActivity().getString(R.string.text_start_work))) {
                    roleCode = 32;
                } else {
                    roleCode = 1;
                }

                SendMailJobData jobItem = new SendMailJobData(roleCode, item.geteRole(), item.getENo(), item.getPosition());
                jobItem.setWorkcity(item.getWorkCity());
                jobItem.setJobOpened(item.getOpened());
                mActivePositionList.add(jobItem);
            }
        }

        closeProgressDialog();
        dismissProgressView();
        selectJob();
        setAndShowData();
        mRootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With no job role (code 0) there is nothing to send for, so the user is sent back; otherwise
     * the message, or an empty string, becomes the job field's hint.
     */
    public void onGetJobListTaskEmpty(String msg) {
        closeProgressDialog();
        if (jobTypeRoleCode == 0) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.no_job_cannt_send_mail),
                    getActivity().getString(R.string.confirm),
                    (dialog, which) -> {
                        gotobackClearData();
                    }
            );
        } else {
            mReceiverPositionText.setHint(TextUtils.isEmpty(msg) ? getActivity().getString(R.string.empty_string) : msg);
        }
    }

    /**
     * Removes every selection key that the picker pages and this page share, so the next send page
     * starts clean, then navigates back; onDestroy removes the same keys.
     */
    void gotobackClearData() {
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_TYPE);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_JOB_CONTENT);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SAMPLE_EDITED);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_HOPE_REPLY_TIME);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_ZOOM_SELECTED);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_NOTICE_JOB);
        gotoBack();
    }

    /**
     * Marks the current job as selected in the list before handing it to the job page; that page's
     * choice comes back through SEND_MAIL_JOB_SELECTED, which initData reads.
     */
    private void openPositionSelectionDialog() {
        for (SendMailJobData item : mActivePositionList) {
            if (item.getJobNo() == postData.getJobNo()) {
                item.setSelected(true);
            }
        }
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_JOB_LIST, mActivePositionList);
        gotoNextPage(R.id.noticeJobFragment);
    }

    /**
     * After validation, filled slots for mail types 1 or 8 with interview kind 1 are compared with
     * the current time. A slot in the past sets 2 and stops the loop; a slot less than 30 minutes
     * (1,800,000 ms) away sets 1. For example, a slot 20 minutes ahead gives a diff of 1,200,000,
     * which asks for confirmation. A 2 blocks sending, a 1 asks first, and 0 sends at once.
     */
    private OnClickListener onSendMailClickListener = view -> {
        if (checkAndCreateSendMailPostInfo()) {
            int hasOverInterViewTime = 0;
            if ((mSendNoticeMailPost.getMailType() == 1 || mSendNoticeMailPost.getMailType() == 8) && mSelectedInterViewKind == 1) {
                Calendar today = Calendar.getInstance();
                for (String date : dateList) {
                    if (!date.isEmpty()) {
                        try {
                            Calendar dateCalendar = Calendar.getInstance();
                            dateCalendar.setTime(Objects.requireNonNull(mSendFormatter.parse(date)));
                            Date todayDate = today.getTime();
                            Date choiceDate = dateCalendar.getTime();
                            long diff = choiceDate.getTime() - todayDate.getTime();
                            if(diff < 0) {
                                // already over time
                                hasOverInterViewTime = 2;
                                break;
                            }
                            // A later slot that is far enough away never lowers a 1 that was
                            // already set.
                            if (diff < (1000 * 60 * 30)) {
                                // now time is under 30 min
                                hasOverInterViewTime = 1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (hasOverInterViewTime == 2) {
                // 顯示警告
                showTipDialog(getBaseActivity().getString(R.string.send_mail_time_check_over));
            } else if (hasOverInterViewTime == 1) {
                // 選擇是否發信
                getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_tip),
                        getBaseActivity().getString(R.string.send_mail_time_check_between),
                        getActivity().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendMailforRecruiter();
                            }
                        }, getBaseActivity().getString(R.string.cancel), null);
            } else {
                sendMailforRecruiter();
            }
        }
    };

    /**
     * Chooses the analytics event from FROM_FRAGMENT: 4 picks one by eRole (1, 2, 4 or 16), 8 uses
     * the folder event, and a missing key uses the default; other values send no event. It then
     * starts the send request.
     */
    private void sendMailforRecruiter() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            int fromFragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            switch (fromFragment) {
                case 4:
                    switch (eRole) {
                        case 1:
                            sendEvent(getActivity().getString(R.string.event_recruit_resume_normal_mail_send), "click");
                            break;
                        case 2:
                            sendEvent(getActivity().getString(R.string.event_recruit_resume_parttime_mail_send), "click");
                            break;
                        case 4:
                            sendEvent(getActivity().getString(R.string.event_recruit_resume_working_mail_send), "click");
                            break;
                        case 16:
                            sendEvent(getActivity().getString(R.string.event_recruit_resume_supervisor_mail_send), "click");
                            break;
                    }
                    break;
                case 8:
                    sendEvent(getActivity().getString(R.string.event_folder_resume_edit_mail_send), "click");
                    break;
            }
        } else {
            sendEvent(getActivity().getString(R.string.event_resume_mail_send), "click");
        }
        checkNetState("SendMail");
    }

    private OnClickListener onPreviewClickListener = view -> {
        if(checkAndCreateSendMailPostInfo()) {
            Gson gson = new Gson();
            String data = gson.toJson(mSendNoticeMailPost).replace("<", "〈").replace("＜", "〈").replace(">","〉")
                    .replace("＞","〉").replace("\\u003c", "\\u3008").replace("\\uff1c", "\\u3008").replace("\\u003e", "\\u3009").replace("\\uff1e", "\\u3009");
            DataManager.getInstance(getContext()).setData(DataManagerKey.SENDMAIL_PREVIEW_TITLE, "data=" + data);
            gotoNextPage(R.id.sendMailPreviewFragment);
        }
    };

    /**
     * Reads the recipient posts and the mail-check result as JSON from DataManager; the first post
     * supplies postData and the role code, and postData stays null if the list is empty. Interview
     * kinds come from the cache, or else from a request answered in the GET_INTERVIEWKIND case.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Sets the static home flag in BaseFragment.
        BaseFragment.isHome = false;
        Gson gs = new Gson();
        mSender = SharedPreferencesManager.getContactPersonName(getContext());
        mShowFormatter = new SimpleDateFormat(getActivity().getString(R.string.simple_date_format) + " aah:mm");
        String submitList = (String) DataManager.getInstance(getContext()).getData("NoticeSendPost");
        String noticeMailOutputJson = (String) DataManager.getInstance(getContext()).getData("NoticeMailOutput");
        noticeSendPosts = (gs.fromJson(submitList, new TypeToken<ArrayList<NoticeSendPost>>() {
        }.getType()));
        mNoticeMailOutput = gs.fromJson(noticeMailOutputJson, CheckMailOutput.class);

        if (noticeSendPosts != null && noticeSendPosts.size() > 0) {
            postData = noticeSendPosts.get(0).getNoticePost();
            jobTypeRoleCode = noticeSendPosts.get(0).getJobTypeRoleCode();
        }
        //Category_MailType 模板類別
        String mailTypeJson = SharedPreferencesManager.getCategorysMailTypeJson(getContext());
        if (mailTypeJson != null) {
            TypeDataOutput categoryMailType = gs.fromJson(mailTypeJson, TypeDataOutput.class);
            mTemplateTypeList = categoryMailType.getCategory();
        }

        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_INTERVIEWKIND) != null) {
            setInterViewKindList();
        } else {
            ApiUtils.getInterviewKind(this);
        }

        getBaseActivity().cleanMenu();
        // The layout is inflated only the first time; later calls reuse the same view and its
        // field bindings.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_notice_send_mail_multiple, container, false);
        }
        cityOutputlist = SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());

        initView();

        return view;
    }

    /**
     * Lays the recipient chips out as a wrapping row, binds them to the live recipient list, then
     * updates the 30-day clear link.
     */
    private void receiverNameView() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getBaseActivity());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.STRETCH);

        mReceiverRecycleView.setLayoutManager(manager);
        adapter = new NoticeSendMailRecycleAdapter(noticeMailReceiverArrayList, getBaseActivity(), this);

        mReceiverRecycleView.setAdapter(adapter);
        check30daysReceiver();
    }

    private RecyclerView mCCreceiverRecycleView;

    private LinearLayout mMessageInviteTimeLayout;
    private LinearLayout layoutAddFile, layoutAddInterviewTime;
    /**
     * Binds the CC chips to the list from the CC page; taps go to ccSendMailRecycleListener, which
     * removes the tapped item.
     */
    private void ccReceiverNameView(ArrayList<SendMailAddData> mailAddDataArrayList) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getBaseActivity());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.STRETCH);

        mCCreceiverRecycleView.setLayoutManager(manager);
        ccAdapter = new SendMailCCRecycleAdapter(mailAddDataArrayList, getBaseActivity(), ccSendMailRecycleListener);

        mCCreceiverRecycleView.setAdapter(ccAdapter);
    }

    /**
     * Rebuilds one row per attached file. Each delete button removes its row and its object from
     * the same list passed in, and shows the empty-files tip once the list is empty.
     */
    private void attachFileView(ArrayList<SendMailAddData> fileList) {
        mFileList.removeAllViews();
        for (int i = 0; i < fileList.size(); i++) {
            View addFileView = getLayoutInflater().inflate(R.layout.list_view_detail_add_file, null);
            TextView fileName = addFileView.findViewById(R.id.list_view_detail_add_file_text_view_1);
            TextView deleteBtn = addFileView.findViewById(R.id.list_view_detail_add_file_button_1);

            SendMailAddData sendMailAddData = fileList.get(i);

            mFileList.addView(addFileView);
            fileName.setText(sendMailAddData.getFileName());
            deleteBtn.setText(getBaseActivity().getString(R.string.delete));
            deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFileList.removeView(addFileView);
                    fileList.remove(sendMailAddData);
                    if (fileList.size() == 0) {
                        layoutAttachFilesTip.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Finds the current job number in the active list and rebuilds postData and the role code from
     * that entry; a job that is not open (getJobOpened 0) only triggers a warning toast. With no
     * match, postData is left as it was.
     */
    private void selectJob() {
        if (mActivePositionList != null && mActivePositionList.size() > 0) {
            int currentSelectedJobId = postData == null ? 0 : postData.getJobNo();
            for (SendMailJobData item : mActivePositionList) {
                if (currentSelectedJobId == item.getJobNo()) {
                    postData = new NoticePost(item.getRole(), item.getJobNo(), item.getJobName());
                    jobTypeRoleCode = item.getRole();

                    if (item.getJobOpened() == 0) {
                        showTipToast(getBaseActivity().getString(R.string.tip_job_is_closed_jober_cant_see), -1, 0);
                    }
                    break;
                }
            }
        }
    }

    // region Send CC View Listener
    private NoticeSendMailRecycleListener ccSendMailRecycleListener = new NoticeSendMailRecycleListener() {
        // Removes a CC at once, with no confirmation; when the last one goes, the tip returns and
        // the auto-add switch is hidden, though its checked state is kept.
        @Override
        public void onNameItemClick(int position) {
            ccAdapter.getMailAddData().remove(position);
            ccAdapter.notifyDataSetChanged();
            if (ccAdapter.getItemCount() == 0) {
                tvCCTip.setVisibility(View.VISIBLE);
                layoutAutoAddSwitch.setVisibility(View.GONE);
            }
        }
    };
    // end region

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. Each picker page gets the current value through its
        // DataManager key, and SEND_MAIL_FILE_OR_CC tells the shared selection page which list to
        // show.
        switch (v.getId()) {
            case R.id.notice_send_receiver_position_layout:
                // The job can only be changed in normal mode, and the job list is loaded first
                // when it is still empty.
                if (mailtypeMode == MAILTYPE_NORMAL) {
                    if (mActivePositionList == null || mActivePositionList.isEmpty()) {
                        checkPositionList();
                    } else {
                        openPositionSelectionDialog();
                    }
                }
                break;
            case R.id.layout_ccReceiver:
                //多筆ＣＣ
                DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_FILE_OR_CC, SendMailAddData.ADD_CC);
                gotoNextPage(R.id.sendMailSelectListFragment);
                break;
            case R.id.layout_addfile:
                // Requests the first page of 20 attachments with an empty keyword; the reply opens
                // the file page.
                showProgressView(true);
                GetFileListPost getFileListPost = new GetFileListPost();
                getFileListPost.setPage(1);
                getFileListPost.setKeyword("");
                getFileListPost.setPageSize(20);
                ApiManager.getInstance().getAttachFileList(ApiAction.API_TALENT_ACTION_GETATTACHFILELIST, getFileListPost, SharedPreferencesManager.getGuid(getContext()), this);

                break;
            case R.id.notice_send_message_template_layout:
                // Blocked in cancel mode, where the mail type is fixed at 8.
                if (postData != null && mailtypeMode != MAILTYPE_CANCEL) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_MAILTYPE_MODE, mailtypeMode);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_MAIL_TYPE, mSelectedTemplateKind);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_FILE_OR_CC, SendMailAddData.SELECT_MAILTYPE);
                    gotoNextPage(R.id.sendMailSelectListFragment);
                }
                break;
            case R.id.notice_send_interviewkind_layout:
                if (postData != null) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_MAIL_TYPE, mSelectedTemplateKind);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND, mSelectedInterViewKind);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_FILE_OR_CC, SendMailAddData.SELECT_INTERVIEWKIND);
                    gotoNextPage(R.id.sendMailSelectListFragment);
                }
                break;
            case R.id.notice_send_message_sample_layout:
                // Choosing a template needs both a chosen job and a chosen mail type.
                if (postData.getJobNo() == 0) {
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.pleasechoosejobname),
                            getActivity().getString(R.string.btn_ok), null
                    );
                } else if(mSelectedTemplateKind == -1) {
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.please_choose_mail_type),
                            getActivity().getString(R.string.btn_ok), null
                    );
                } else {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_MAIL_TYPE, mSelectedTemplateKind);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE, mSelectedTemplate);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_FILE_OR_CC, SendMailAddData.SELECT_MAILSAMPLE);
                    gotoNextPage(R.id.sendMailSelectListFragment);
                }
                break;
            case R.id.notice_send_message_content:
                // 寄件內容
                DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_JOB_CONTENT, mMessageContentText.getText().toString());
                gotoNextPage(R.id.sendMailContentFragment);
                break;
            case R.id.notice_clear_sended_receiver_text:

                // Snapshot of the recipients before filtering, used to restore them or to report
                // who was removed.
                noticeMailReceiverOldList.clear();
                noticeMailReceiverOldList.addAll(noticeMailReceiverArrayList);

                noticeMailReceiverArrayList.clear();

                String toastString = "";
                for (int i = 0; i < noticeMailReceiverOldList.size(); i++) {
                    // Keeps recipients not mailed in the last 30 days and collects the names of
                    // the others as “name” pieces for the dialog.
                    if (noticeMailReceiverOldList.get(i).getDay30Send() == 0) {
                        noticeMailReceiverArrayList.add(noticeMailReceiverOldList.get(i));
                    } else {
                        toastString = toastString +
                                "“" +
                                noticeMailReceiverOldList.get(i).getToUser().getToName() +
                                "”";
                    }
                }
                // Removing everyone is not allowed here: the list is restored at once, and the
                // dialog instead offers to leave the page.
                if (noticeMailReceiverArrayList.size() == 0) {
                    // 全部30天內寄過, 全部清空
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.dialog_clear_all),
                            getActivity().getString(R.string.remove_confirm),
                            (dialog, which) -> {
                                gotobackClearData();
                            },
                            getString(R.string.cancel),
                            (dialog, which) -> {
                            }
                    );
                    noticeMailReceiverArrayList.addAll(noticeMailReceiverOldList);
                } else if (noticeMailReceiverArrayList.size() != noticeMailReceiverOldList.size()) {
                    // 顯示被移除的人
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.chick_remove) + "\n" + toastString,
                            getActivity().getString(R.string.search_job_class_button),
                            (dialog, which) -> {
                                adapter.notifyDataSetChanged();
                            },
                            getActivity().getString(R.string.cancel),
                            (dialog, which) -> {
                                noticeMailReceiverArrayList.clear();
                                noticeMailReceiverArrayList.addAll(noticeMailReceiverOldList);
                                adapter.notifyDataSetChanged();
                            });
                } else {
                    // 沒有人被移除
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.no_send_in_30day),
                            getActivity().getString(R.string.confirm), null
                    );
                }

                // Runs against the list as it is right now, before any dialog button has been
                // pressed.
                check30daysReceiver();
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
                    int fromFragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
                    switch (fromFragment) {
                        case 4:
                            switch (eRole) {
                                case 1:
                                    sendEvent(getActivity().getString(R.string.event_resume_clear_receive), "click");
                                    break;
                                case 2:
                                    sendEvent(getActivity().getString(R.string.event_resume_parttime_clear_receive), "click");
                                    break;
                                case 4:
                                    sendEvent(getActivity().getString(R.string.event_resume_working_clear_receive), "click");
                                    break;
                                case 16:
                                    sendEvent(getActivity().getString(R.string.event_resume_supervisor_clear_receive), "click");
                                    break;
                            }
                            break;
                        case 8:
                            sendEvent(getActivity().getString(R.string.event_folder_resume_edit_mail_clean), "click");
                            break;
                    }
                }
                break;
            case R.id.layout_hope_reply_time:
                // Passes the current reply days to the selection page.
                if (postData != null) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_HOPE_REPLY_TIME, hopeReplyTime);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_FILE_OR_CC, SendMailAddData.SELECT_REPLYTIME);
                    gotoNextPage(R.id.sendMailSelectListFragment);

                }
                break;
        }
    }

    @Override
    public void onNameItemClick(int position) {
        // At least one recipient must remain; the position captured at tap time is removed only
        // after the user confirms.
        if (noticeMailReceiverArrayList.size() > 1) {
            getBaseActivity().showDialog(getActivity().getString(R.string.confirm_remove) + "？",
                    getActivity().getString(R.string.check_is_remove) + "“" + noticeMailReceiverArrayList.get(position).getToUser().getToName() + "”？",
                    getActivity().getString(R.string.delete),
                    (dialog, which) -> {
                        noticeMailReceiverArrayList.remove(position);
                        adapter.notifyDataSetChanged();
                    },
                    getActivity().getString(R.string.cancel),
                    (dialog, which) -> {
                    });
        } else {
            getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.cannt_remove_last_resume));
        }
    }

    /**
     * Shows the clear link when any recipient has a 30-day flag of 1, otherwise makes it
     * INVISIBLE, which keeps its space in the layout.
     */
    private void check30daysReceiver() {
        boolean failSend = false;
        for (int i = 0; i < noticeMailReceiverArrayList.size(); i++) {
            if (noticeMailReceiverArrayList.get(i).getDay30Send() == 1) {
                failSend = true;
                mClearSendedReceiver.setVisibility(View.VISIBLE);
                break;
            }
        }
        if (!failSend) {
            mClearSendedReceiver.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies a job chosen on the job page: it replaces postData, the job text and the subject,
     * clears the content, marks only the matching list entry as selected, and reloads company data
     * for a non-zero job.
     */
    private void checkEmpData(ActiveEmp activeEmp) {
        postData = new NoticePost(activeEmp.getRole(), activeEmp.getJobNo(), activeEmp.getJobName());
        mReceiverPositionText.setText(postData.getName());
        // default subject title
        mMessageSubjectText.setText(getMessageTitleString());

        // Cleared because the template placeholders depend on the company data that is about to be
        // reloaded.
        mMessageContentText.setText("");
        jobTypeRoleCode = activeEmp.getRole();

        for(SendMailJobData item: mActivePositionList) {
            item.setSelected(false);
        }
        for(SendMailJobData item: mActivePositionList) {
            if (item.getJobNo() == activeEmp.getJobNo()) {
                item.setSelected(true);
            }
        }

        if (activeEmp.getJobNo() != 0) {
            showProgressView(true);
            ApiManager.getInstance().getLoadEmpData(ApiAction.API_TALENT_ACTION_GET_LOAD_EMP, activeEmp.getJobNo(), SharedPreferencesManager.getGuid(getContext()), this::onResult);
        }
    }


    /**
     * Reuses the cached job list when there is one, otherwise fetches it; the reply goes to the
     * EMP_LIST case of onResult. With no network it only shows a toast.
     */
    private void checkPositionList() {
        if (mEmpInfoArrayList.isEmpty()) {
            if (ServiceUtils.isConnect(getBaseActivity())) {
                String guid = SharedPreferencesManager.getGuid(getContext());
                // An inline indicator is used when a job is set and the role code is 0; every
                // other case uses a blocking dialog.
                if (postData != null && jobTypeRoleCode == 0) {
                    showProgressView(true);
                } else {
                    openProgressDialog(getActivity().getString(R.string.data_reading));
                }
                ApiManager.getInstance().getEmpList(ApiAction.API_TALENT_ACTION_GET_EMP_LIST, new EmpPost(0, -1), guid, this);
            } else {
                getBaseActivity().showToast(getBaseActivity(), R.string.toast_no_network_connection_so_loading_failed);
            }
        } else {
            onGetJobListTaskSuccess();
        }
    }

    /**
     * Hides the add-time button at three slots, for mail type 6, and for types 1 or 8 with
     * interview kind 2; it is shown in every other case.
     */
    private void checkAddInterviewTimeStatus() {
        if (dateList.size() == 3) {
            layoutAddInterviewTime.setVisibility(View.GONE);
        } else if (mSelectedTemplateKind == 6 || ((mSelectedTemplateKind == 1 || mSelectedTemplateKind == 8) && mSelectedInterViewKind == 2)) {
            layoutAddInterviewTime.setVisibility(View.GONE);
        } else {
            layoutAddInterviewTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing but show a toast when offline. "GetDetail" loads the recipients and then the
     * job list; "SendMail" finishes the post and sends it. Any other key does nothing.
     */
    private void checkNetState(String checkUrl) {
        if (!ServiceUtils.isConnect(getBaseActivity())) {
            getBaseActivity().showToast(getBaseActivity(), R.string.toast_no_network_connection_so_loading_failed);
            return;
        }
        String guid = SharedPreferencesManager.getGuid(getContext());
        switch (checkUrl) {
            case "GetDetail":
                // Both lists are reset from the mail-check result, so the snapshot starts out
                // equal to the shown list.
                noticeMailReceiverArrayList.clear();
                noticeMailReceiverOldList.clear();
                noticeMailReceiverArrayList.addAll(mNoticeMailOutput.getNoticeMailUser());
                noticeMailReceiverOldList.addAll(mNoticeMailOutput.getNoticeMailUser());
                showProgressView(true);
                checkPositionList();
                return;
            case "SendMail":
                mSendNoticeMailPost.setIfReply(checkReceiveState == true ? 1 : 0);
                if (getBaseActivity() != null) {
                    openProgressDialog(getBaseActivity().getString(R.string.sending));
                }
                if (mailtypeMode == MAILTYPE_REPLY || mailtypeMode == MAILTYPE_CANCEL) {
                    // Only reply and cancel modes set sendType 1; normal mode leaves the post's
                    // default.
                    mSendNoticeMailPost.setSendType(1);
                }
                // A sample number of 0 is not sent.
                if (mSelectedTemplate.getSampleNo()!=0) {
                    mSendNoticeMailPost.setMailSampleNo(mSelectedTemplate.getSampleNo());
                }

                ApiHelper apiHelper = new ApiHelper();
                // Collects recipient numbers for the send log, which is written before the request
                // goes out.
                ArrayList<Integer> noList = new ArrayList<>();
                for (ToUser toUser : mSendNoticeMailPost.getToUsers()) {
                    noList.add(toUser.getTNo());
                }
                apiHelper.sendSendAmilDataLog(getContext(), noList, mSendNoticeMailPost.getEmpNo(), mSendNoticeMailPost.getEmpName(), mSendNoticeMailPost.getMailType(), mSendNoticeMailPost.getInterViewKind());

                ApiManager.getInstance().sendNoticeMail2023(ApiAction.API_TALENT_ACTION_SEND_NOTICE_MAIL_2023, mSendNoticeMailPost, guid, this);
                return;
        }
    }

    @Override
    protected void closeProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Each call replaces the stored dialog, so closeProgressDialog only dismisses the most recent
     * one.
     */
    protected void openProgressDialog(String msg) {
        mProgressDialog = TalentBaseFragment.progressDialog(getBaseActivity(), getActivity().getString(R.string.dialog_title_tip), msg);
    }

    /**
     * Only requires non-empty content.
     */
    private boolean checkNewSaveSampleData() {
        boolean result = true;
        if (mMessageContentText.getText().toString().isEmpty()) {
            result = false;
        }
        return result;
    }

    @Override
    public void onResult(ResultHttpData rs) {
        super.onResult(rs);
        switch (rs.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_EMP_LIST:
                // Any data that is not a job list is treated as an error, and the page is left.
                if (!EmpListOutput.class.isInstance(rs.getRtnData())) {
                    closeProgressDialog();
                    showTipDialog("", rs.getRtnCode(), rs.getAction(),
                            (dialog, which) -> {
                                gotobackClearData();
                            }
                    );
                    return;
                } else {
                    EmpListOutput empListOutput = (EmpListOutput) rs.getRtnData();
                    if (rs.getRtnCode() == ApiResultCode.IsSuccess) {
                        // Appended to the cache and shared through the view model, so later visits
                        // skip the request.
                        mEmpInfoArrayList.addAll(empListOutput.getEmpLists());
                        sendMailViewModel.setEmpList(mEmpInfoArrayList);
                        onGetJobListTaskSuccess();
                    } else if (rs.getRtnCode() == ApiResultCode.IsFailed) {
                        closeProgressDialog();
                        showTipDialog(empListOutput.getMsg(), rs.getRtnCode(), rs.getAction(),
                                (dialog, which) -> {
                                    gotobackClearData();
                                }
                        );
                    } else if (rs.getRtnCode() == ApiResultCode.IsNeedLogout) {
                        closeProgressDialog();
                    } else {
                        closeProgressDialog();
                        showTipDialog(empListOutput.getMsg(), rs.getRtnCode(), rs.getAction(),
                                (dialog, which) -> {
                                    gotobackClearData();
                                }
                        );
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023:
                dismissProgressView();
                // Replaces the mail-check data and samples and writes the JSON back, so a later
                // onCreateView reads the refreshed copy; the screen itself is not re-rendered
                // here.
                if (CheckMailOutput.class.isInstance(rs.getRtnData())) {
                    CheckMailOutput checkMailOutput = (CheckMailOutput) rs.getRtnData();
                    if (rs.getRtnCode() == ApiResultCode.IsSuccess) {
                        Gson gs = new Gson();
                        mNoticeMailOutput = checkMailOutput;
                        mTemplateContentList = mNoticeMailOutput.getSampleMail();
                        DataManager.getInstance(getContext()).setData("NoticeMailOutput", gs.toJson(checkMailOutput));
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_SEND_NOTICE_MAIL_2023:
                if (BaseOutput.class.isInstance(rs.getRtnData())) {
                    BaseOutput sendMailOutput = (BaseOutput) rs.getRtnData();

                    // On success: the analytics event is sent, a dialog with the server message
                    // appears, and pressing it notifies the receiver and leaves the page.
                    if (rs.getRtnCode() == ApiResultCode.IsSuccess) {
                        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
                            int fromFragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
                            switch (fromFragment) {
                                case 4:
                                    switch (eRole) {
                                        case 1:
                                            sendEvent(getActivity().getString(R.string.event_recruit_resume_normal_mail_success), "click");
                                            break;
                                        case 2:
                                            sendEvent(getActivity().getString(R.string.event_recruit_resume_parttime_mail_success), "click");
                                            break;
                                        case 4:
                                            sendEvent(getActivity().getString(R.string.event_recruit_resume_working_mail_success), "click");
                                            break;
                                        case 16:
                                            sendEvent(getActivity().getString(R.string.event_recruit_resume_supervisor_mail_success), "click");
                                            break;
                                    }
                                    break;
                                case 8:
                                    sendEvent(getActivity().getString(R.string.event_folder_resume_edit_mail_success), "click");
                                    break;
                            }
                        } else {
                            sendEvent(getActivity().getString(R.string.event_resume_mail_success), "click");
                        }
                        closeProgressDialog();
                        StringBuilder toName = new StringBuilder();
                        ArrayList<ToUser> arrayList = mSendNoticeMailPost.getToUsers();
                        // Joins the recipient names with the ideographic comma, for example A、B.
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (toName.length() > 0) {
                                toName.append("、");
                            }
                            toName.append(arrayList.get(i).getToName());
                        }
                        showTipDialog(sendMailOutput.getMsg(), (dialog, which) -> {
                            if (sendMailStatusReceiver != null) {
                                sendMailStatusReceiver.mailStatusCheckSuccess();
                            }
                            gotobackClearData();
                        });

                        // Matching resumes get a "sent" tag, name 2, right away instead of when
                        // the dialog is pressed, and the changed list is stored back.
                        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SENDMAILTAG_RESUMEDATA) != null) {
                            ArrayList<ResumesData> arrayList1 = (ArrayList<ResumesData>) DataManager.getInstance(getContext()).getData(DataManagerKey.SENDMAILTAG_RESUMEDATA);
                            for (ToUser toUser : arrayList) {
                                for (ResumesData resumesData : arrayList1) {
                                    // Number and gid must both match; the inner loop stops at the
                                    // first match for each recipient.
                                    if (toUser.getTNo() == resumesData.getTNo() && toUser.getTGid().equals(resumesData.getGid())) {
                                        ResumesData.TagData sendMailed = new ResumesData.TagData();
                                        sendMailed.setName(2);
                                        sendMailed.setDescription(getContext().getString(R.string.sended_mail));
                                        sendMailed.setColor(getContext().getString(R.string.bg_color_string));
                                        resumesData.getrTaglist().add(sendMailed);
                                        break;
                                    }
                                }
                            }
                            DataManager.getInstance(getContext()).setData(DataManagerKey.SENDMAILTAG_RESUMEDATA, arrayList1);
                        }

                    } else if (rs.getRtnCode() == ApiResultCode.IsFailed) {
                        closeProgressDialog();
                        showTipDialog(sendMailOutput.getMsg());
                    } else if (rs.getRtnCode() == ApiResultCode.IsNeedLogout) {
                        closeProgressDialog();
                    } else {
                        closeProgressDialog();
                        showTipDialog(sendMailOutput.getMsg(), rs.getRtnCode(), rs.getAction());
                    }
                } else {
                    closeProgressDialog();
                    // Null data shows the return code; data of the wrong type shows IsDataError.
                    showTipDialog("", rs.getRtnData() == null ? rs.getRtnCode() : ApiResultCode.IsDataError, rs.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_LOAD_EMP:
                // The cast is not type-checked; when the call fails, empDataOutput stays as it was
                // and its placeholders remain in the text.
                dismissProgressView();
                if (rs.getRtnCode() == ApiResultCode.IsSuccess) {
                    LoadEmpDataOutput loadEmpDataOutput = (LoadEmpDataOutput) rs.getRtnData();
                    if (loadEmpDataOutput != null) {
                        empDataOutput = loadEmpDataOutput.getEmpDataOutput();
                        sendMailViewModel.setEmpDataOutput(empDataOutput);
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_GETATTACHFILELIST:
                dismissProgressView();
                if (GetFileListOutput.class.isInstance(rs.getRtnData())) {
                    GetFileListOutput getFileListOutput = (GetFileListOutput) rs.getRtnData();
                    // Both the success and the failed codes pass the list on to the file page as a
                    // fragment result.
                    if (rs.getRtnCode() == ApiResultCode.IsSuccess || rs.getRtnCode() == ApiResultCode.IsFailed) {
                        Bundle result = new Bundle();
                        result.putSerializable(DataManagerKey.SEND_MAIL_FILE_LIST, getFileListOutput);
                        getParentFragmentManager().setFragmentResult(DataManagerKey.SEND_MAIL_FILE_LIST, result);
                        gotoNextPage(R.id.sendMailAddAndSelectFragment);
                    } else {
                        showTipDialog(getFileListOutput.getMsg(), rs.getRtnCode(), rs.getAction());
                    }
                } else {
                    showTipDialog("", rs.getRtnCode(), rs.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_TOPMAILSAMPLE: {
                dismissProgressView();
                // Reset first, so an empty or failed reply falls back to the first local sample
                // with the chosen mail type and mail kind 1.
                mSelectedTemplate = null;
                if (TopMailSampleOutput.class.isInstance(rs.getRtnData())) {
                    TopMailSampleOutput topMailSampleOutput = (TopMailSampleOutput) rs.getRtnData();
                    if (rs.getRtnCode() == ApiResultCode.IsSuccess) {
                        if (topMailSampleOutput.getSampleMail().size() > 0) {
                            mSelectedTemplate = topMailSampleOutput.getSampleMail().get(0);
                        }
                    }
                }

                if (mSelectedTemplate == null) {
                    for (SampleMailObj item : mTemplateContentList) {
                        if (item.getMailType() == mSelectedTemplateKind && item.getMailKind() == 1) {
                            mSelectedTemplate = item;
                            break;
                        }
                    }
                }
                // The name is shown only when one of the two sources above supplied a template.
                if (mSelectedTemplate != null) {
                    mMessageSampleText.setText(mSelectedTemplate.getMailName());
                }
                // The content is rebuilt and stored, so later initData passes show this text
                // instead of a stale one.
                mMessageContentText.setText(getMessageContent());
                DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_JOB_CONTENT, mMessageContentText.getText().toString());
                break;
            }
            case ApiAction.API_TALENT_ACTION_GET_INTERVIEWKIND:
                // Fills the kinds, then relabels, because the label was set before the kinds
                // existed.
                setInterViewKindList();
                mMessageInterviewKindText.setText(getInterviewKindString(mSelectedInterViewKind));
                break;
            case ApiAction.API_TALENT_ACTION_MAILSAMPLELAYOUT:
                if (MailSampleLayoutOutput.class.isInstance(rs.getRtnData())) {
                    MailSampleLayoutOutput sampleLayoutOutput = (MailSampleLayoutOutput) rs.getRtnData();
                    // On success the layout, the mail type, the trimmed subject and the content
                    // are stored for the save-template page.
                    if (rs.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_NEW_SAVE_LAYOUT, sampleLayoutOutput);
                        NewSaveData newSaveData = new NewSaveData(mSelectedTemplateKind, mMessageSubjectText.getText().toString().trim(), mMessageContentText.getText().toString());
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_NEW_SAVE_DATA, newSaveData);
                        gotoNextPage(R.id.newSaveSampleFragment);
                    } else if (rs.getRtnCode() == ApiResultCode.IsFailed) {
                        getBaseActivity().showDialog("",
                                getBaseActivity().getString(R.string.mail_sample_size_max),
                                getBaseActivity().getString(R.string.gotodelete),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DataManager.getInstance(getContext()).setData(DataManagerKey.SAMPLE_EDITED, true);
                                        gotoNextPage(R.id.noticeSampleFragment);
                                    }
                                },
                                getBaseActivity().getString(R.string.skip), null
                        );
                    } else if (rs.getRtnCode() == ApiResultCode.IsNeedLogout) {

                    } else {
                        showTipDialog(sampleLayoutOutput.getMsg(), rs.getRtnCode(), rs.getAction());
                    }
                } else {
                    showTipDialog("", rs.getRtnData() == null ? rs.getRtnCode() : ApiResultCode.IsDataError, rs.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_ZOOM_ROOM_LIST:
                dismissProgressView();
                // Collects time rows with a non-zero code whose period entries are open (pass 1),
                // have a count above 0 and fall on zoomSelectedDay, then opens the selection page
                // with the current slot.
                if (ZoomListOutput.class.isInstance(rs.getRtnData())) {
                    ZoomListOutput zoomListOutput = (ZoomListOutput) rs.getRtnData();
                    if (rs.getRtnCode() == ApiResultCode.IsSuccess) {
                        ArrayList<Value> zoomList = new ArrayList<>();

                        for (WeekData weekData : zoomListOutput.getZoomWeekList().getListData()) {
                            if (weekData.getCode() != 0) {
                                for (DateData dayData : weekData.getPeriod()) {
                                    if (dayData.getPass() == 1 && dayData.getCnt() > 0 && dayData.getDate().equals(zoomSelectedDay)) {
                                        zoomList.add(new Value(weekData.getTimes(), weekData.getCode()));
                                    }
                                }
                            }
                        }

                        if (postData != null) {
                            DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_ZOOM_SELECTED, selectedZoomTime);
                            DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_ZOOM_LIST, zoomList);
                            DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_FILE_OR_CC, SendMailAddData.SELECT_ZOOMTIME);
                            gotoNextPage(R.id.sendMailSelectListFragment);
                        }
                    } else {
                        showTipDialog(zoomListOutput.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            int fromFragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            switch (fromFragment) {
                case 4:
                    switch (eRole) {
                        case 1:
                            mFireBaseEvent = getActivity().getString(R.string.event_recruit_resume_normal_mail);
                            break;
                        case 2:
                            mFireBaseEvent = getActivity().getString(R.string.event_recruit_resume_parttime_mail);
                            break;
                        case 4:
                            mFireBaseEvent = getActivity().getString(R.string.event_recruit_resume_working_mail);
                            break;
                        case 16:
                            mFireBaseEvent = getActivity().getString(R.string.event_recruit_resume_supervisor_mail);
                            break;
                    }
                    break;
                case 8:
                    mFireBaseEvent = getActivity().getString(R.string.event_folder_resume_edit_mail);
                    break;
                default:
                    mFireBaseEvent = getActivity().getString(R.string.event_resume_mail);
                    break;
            }
        } else {
            mFireBaseEvent = getActivity().getString(R.string.event_resume_mail);
        }
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_notice_send_mail));
        setActionBarBackIcon(false);
        getBaseActivity().cleanMenu();
    }

    @Override
    public void onDestroy() {
        // Removes the same keys as gotobackClearData and resets the view model to normal mode, so
        // the next send page does not keep reply or cancel mode.
        super.onDestroy();
        sendMailViewModel.setMailtypeMode(MAILTYPE_NORMAL);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_TYPE);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_JOB_CONTENT);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SAMPLE_EDITED);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_HOPE_REPLY_TIME);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_ZOOM_SELECTED);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_NOTICE_JOB);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendMailViewModel = new ViewModelProvider(requireActivity()).get(SendMailViewModel.class);
        mailtypeMode = sendMailViewModel.getMailtypeMode();
        setSendMailStatusReceiver(sendMailViewModel.getSendMailStatusReceiver());
        if(mEmpInfoArrayList.isEmpty() && !sendMailViewModel.getEmpList().isEmpty()) {
            mEmpInfoArrayList.addAll(sendMailViewModel.getEmpList());
        }
        if(empDataOutput == null && sendMailViewModel.getEmpDataOutput() != null) {
            empDataOutput = sendMailViewModel.getEmpDataOutput();
        }
        initData();
    }

    /**
     * Runs every time the view is created. It wires listeners and the slot adapter, loads the
     * detail, then applies each stored selection in order. Later steps overwrite earlier ones:
     * stored content beats template content, and a stored slot fills the first row.
     */
    private void initData() {
        mReceiverPositionLayout.setOnClickListener(this);
        mMessageTemplateLayout.setOnClickListener(this);
        mMessageInterviewKindLayout.setOnClickListener(this);
        // Cancel mode fixes the type at 8 and stores it, so the mail-type block below treats it as
        // a selection.
        if (mailtypeMode == MAILTYPE_CANCEL) {
            mSelectedTemplateKind = 8;
            DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_MAIL_TYPE, mSelectedTemplateKind);
        }

        mMessageTemplateText.setText(getTemplateTypeString(mSelectedTemplateKind));

        checkAddInterviewTimeStatus();

        addInterviewTimeAdapter = new AddInterviewTimeAdapter(dateList, new SelectDateTimesListener() {
            @Override
            public void onDateTimeSet(int position) {
                // Opens the picker at the slot's current time, or else at the next five-minute
                // mark.
                String defaultTime = dateList.get(position);
                Calendar now = Calendar.getInstance();
                now.setTime(new Date());
                // Rounds up to the next five-minute mark, always later than now. For example,
                // 10:07 gives (7/5+1)*5 = 10, so 10:10; 10:05 gives 10:10; 10:55 gives minute 60,
                // which the lenient Calendar rolls to 11:00.
                now.set(Calendar.MINUTE, (now.get(Calendar.MINUTE) / 5 + 1) * 5);

                Date defaultDate = now.getTime();
                // 只有實體面試與報到可選時間
                if (!(((mSelectedTemplateKind == 1 || mSelectedTemplateKind == 8)
                        && mSelectedInterViewKind == 1)
                        || mSelectedTemplateKind == 6)) {
                    return;
                }
                try {
                    // A blank slot fails to parse, so the rounded current time is kept.
                    defaultDate = mSendFormatter.parse(defaultTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SelectDateTimeFragment.newInstance(defaultDate, new SelectDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date) {
                        dateList.set(position, mSendFormatter.format(date));
                        addInterviewTimeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDateTimeCancel() {
                    }
                }).show(getChildFragmentManager(), "SelectDateTimeDialogFragment");
            }

            @Override
            public void onDateTimeCancel(int position) {
                // Cancelling the only slot blanks it; otherwise the row is removed. For example, 3
                // slots become 2, and the add button comes back.
                if (dateList.size() == 1) {
                    dateList.set(position, "");
                } else {
                    dateList.remove(position);
                }
                checkAddInterviewTimeStatus();
                addInterviewTimeAdapter.notifyDataSetChanged();
            }
        });
        interviewKindListView.setAdapter(addInterviewTimeAdapter);
        addInterviewTimeAdapter.notifyDataSetChanged();

        // The save-template and edit-template buttons appear only with the add-or-modify-sample
        // permission.
        if (HROnePermissionsManager.getInstance().isCanAddOrModifySample()) {
            btnNewSaveSample.setVisibility(View.VISIBLE);
            btnEditSample.setVisibility(View.VISIBLE);
        } else {
            btnNewSaveSample.setVisibility(View.GONE);
            btnEditSample.setVisibility(View.GONE);
        }

        mMessageContentText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        llcheckReceive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checkReceiveState = !checkReceiveState;
                int backgroundState = checkReceiveState ? R.drawable.icon_folder_on : R.drawable.icon_folder_off;
                checkReceive.setBackground(ContextCompat.getDrawable(getContext(), backgroundState));
            }
        });

        editContactTel.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String input = s.toString();
                // Keeps only digits, '-' and '#'; for example "02 1234#5" becomes "021234#5".
                // Setting the cleaned text fires this watcher again, but then the input equals its
                // cleaned form, so it stops there, and the cursor is moved to the end.
                String filteredInput = input.replaceAll("[^0-9\\-#]", "");

                if (!input.equals(filteredInput)) {
                    editContactTel.setText(filteredInput);
                    editContactTel.setSelection(filteredInput.length());
                }
            }
        });

        // Hide everything, then show what the current type needs; the slot adapter must exist
        // before this point because refreshmailtypeforView uses it.
        layoutShowStatus();
        refreshmailtypeforView();

        // Fills the recipients and loads jobs; rendering happens later in onGetJobListTaskSuccess.
        checkNetState("GetDetail");

        // A fresh choice from the job page moves to SEND_MAIL_NOTICE_JOB, which is re-applied
        // whenever this view is re-created until back or destroy clears it.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_SELECTED) != null) {
            ActiveEmp activeEmp = (ActiveEmp) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_SELECTED);
            DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_NOTICE_JOB, activeEmp);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_JOB_SELECTED);
        }
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_NOTICE_JOB) != null) {
            // 選擇職缺
            checkEmpData((ActiveEmp) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_NOTICE_JOB));
        }
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_FILE) != null) {
            // 實際添加完檔案
            sendMailAddDataArrayList = (ArrayList<SendMailAddData>) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_FILE);
            attachFileView(sendMailAddDataArrayList);
            if (sendMailAddDataArrayList.isEmpty()) {
                layoutAttachFilesTip.setVisibility(View.VISIBLE);
            } else {
                layoutAttachFilesTip.setVisibility(View.GONE);
            }
            NestedScrollView scrollView = view.findViewById(R.id.scrollview_notice_send_mail);
            // Posted to the view's queue so the scroll runs after the rows just added.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            layoutAttachFilesTip.setVisibility(View.VISIBLE);
        }
        // With CC present, the tip is hidden and the auto-add switch is shown; empty or missing CC
        // data shows the tip instead.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_CC) != null) {
            // 實際添加完CC
            ArrayList<SendMailAddData> sendMailAddDataArrayList = (ArrayList<SendMailAddData>) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_CC);
            ccReceiverNameView(sendMailAddDataArrayList);
            if (sendMailAddDataArrayList.size() > 0) {
                tvCCTip.setVisibility(View.GONE);
                layoutAutoAddSwitch.setVisibility(View.VISIBLE);
            } else {
                tvCCTip.setVisibility(View.VISIBLE);
                layoutAutoAddSwitch.setVisibility(View.GONE);
            }
        } else {
            // CC 空空的
            tvCCTip.setVisibility(View.VISIBLE);
            layoutAutoAddSwitch.setVisibility(View.GONE);
        }
        // After template editing, the mail check is requested again for all posts, with
        // comma-joined numbers and guids (for example 11 and 12 give "11,12") and the first post's
        // role and job. The flag is not removed here, so every re-creation repeats this until back
        // or destroy.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SAMPLE_EDITED) != null) {
            showProgressView(true);
            String numberList = "";
            String guidList = "";
            for (int i = 0; i < noticeSendPosts.size(); i++) {
                if (numberList.length() > 0) {
                    numberList += ",";
                    guidList += ",";
                }
                numberList += noticeSendPosts.get(i).getNoticePost().getRNos();
                guidList += noticeSendPosts.get(i).getNoticePost().getGuid();
            }
            CheckMailPost checkMailPost = new CheckMailPost();
            checkMailPost.setTRole(noticeSendPosts.get(0).getNoticePost().getRole());
            checkMailPost.setRNos(numberList);
            checkMailPost.setENo(noticeSendPosts.get(0).getNoticePost().getJobNo());
            checkMailPost.setTGids(guidList);

            if (mailtypeMode == MAILTYPE_REPLY || mailtypeMode == MAILTYPE_CANCEL) {
                checkMailPost.setSendType(1);
            }

            ApiManager.getInstance().checkNoticeMail2023(ApiAction.API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023, checkMailPost, SharedPreferencesManager.getGuid(getContext()), this::onResult);
        }
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE) != null) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE) instanceof Integer) {
                // 郵件種類改變時
                int selectedKind = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE);
                // A real change of mail type resets the interview kind and the slots, and requests
                // the top sample, whose reply rebuilds the content.
                if (mSelectedTemplateKind != selectedKind) {
                    mSelectedTemplateKind = selectedKind;
                    mSelectedInterViewKind = -1;
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND);
                    dateList.clear();
                    dateList.add("");
                    if (addInterviewTimeAdapter != null) {
                        addInterviewTimeAdapter.notifyDataSetChanged();
                    }
                    mMessageInterviewKindText.setText(getInterviewKindString(mSelectedInterViewKind));
                    showProgressView(true);
                    ApiManager.getInstance().getTopMailSample(ApiAction.API_TALENT_ACTION_GET_TOPMAILSAMPLE, mSelectedTemplateKind, SharedPreferencesManager.getGuid(getContext()), this);
                }
                // Subject, label and visible sections are refreshed even when the type did not
                // change.
                mMessageSubjectText.setText(getMessageTitleString());
                mMessageTemplateText.setText(getTemplateTypeString(mSelectedTemplateKind));

                refreshmailtypeforView();

                if (mSelectedTemplate != null) {
                    mMessageSampleText.setText(mSelectedTemplate.getMailName());
                    mMessageContentText.setText(getMessageContent());
                }
            }
        }
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND) != null) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND) instanceof Integer) {
                // 面試種類改變時
                int kindValue = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND);
                // Slots are cleared only when the kind actually changed; kind 3 also clears the
                // content.
                boolean hadUpdateInterViewKind = kindValue != mSelectedInterViewKind ? true : false;
                mSelectedInterViewKind = kindValue;
                mMessageInterviewKindText.setText(getInterviewKindString(mSelectedInterViewKind));
                // 清空時間
                if (hadUpdateInterViewKind) {
                    dateList.clear();
                    dateList.add("");
                    addInterviewTimeAdapter.notifyDataSetChanged();
                }
                refreshmailtypeforView();
                if (mSelectedInterViewKind == 3) {
                    mMessageContentText.setText("");
                }
            }
        }
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_HOPE_REPLY_TIME) != null) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_HOPE_REPLY_TIME) instanceof Integer) {
                // 希望回覆天數改變時
                hopeReplyTime = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_HOPE_REPLY_TIME);
                tvHopeReplyDay.setText(getHopeReplyTimeString(hopeReplyTime));
            }
        }
        if (mSelectedInterViewKind == 3) {
            mMessageContentText.setHint(getBaseActivity().getString(R.string.notice_send_message_content_cancel_interview));
        } else {
            mMessageContentText.setHint(getBaseActivity().getString(R.string.notice_send_message_content));
        }
        // Template content wins only right after a new template was saved; otherwise stored edited
        // content is shown, and with neither, the template text is shown and stored.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE) != null) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE) instanceof SampleMailObj) {
                // 已選擇郵件範本
                mSelectedTemplate = (SampleMailObj) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE);
                mMessageSampleText.setText(mSelectedTemplate.getMailName());
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE_SAVE) != null) {
                    // 由sample存下來的, 需要覆蓋內容
                    mMessageContentText.setText(getMessageContent());
                    // 儲存下來的內容
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_JOB_CONTENT, mMessageContentText.getText().toString());
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE_SAVE);
                } else if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_CONTENT) != null) {
                    // 用戶原本編輯過的內容
                    String sendMailJobContent = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_CONTENT);
                    mMessageContentText.setText(sendMailJobContent);
                } else {
                    // 郵件範本內容
                    mMessageContentText.setText(getMessageContent());
                    // 儲存下來的內容
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_JOB_CONTENT, mMessageContentText.getText().toString());
                }
            }
        }
        // Stored edited content is applied last, so it overrides every content source above.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_CONTENT) != null) {
            // 用戶原本編輯過的內容 ( 優先顯示, 覆蓋上方設定 )
            String sendMailJobContent = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_JOB_CONTENT);
            mMessageContentText.setText(sendMailJobContent);
        }
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_ZOOM_SELECTED) != null) {
            selectedZoomTime = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_ZOOM_SELECTED);
            // Joins the day and the slot time; for example index 4 gives "<day> 10:00", which
            // replaces the first slot.
            String zoomDateTime = zoomSelectedDay + " " + getZoomTime(selectedZoomTime);
            if(dateList.size() == 0) {
                dateList.add(zoomDateTime);
            } else {
                dateList.set(0, zoomDateTime);
            }
            addInterviewTimeAdapter.notifyDataSetChanged();
        }
        tvHopeReplyDay.setText(getHopeReplyTimeString(hopeReplyTime));
        ((TextView) view.findViewById(R.id.tv_title_hope_reply_day)).setText(mSelectedInterViewKind == 2? getBaseActivity().getString(R.string.interview_hope_reply_time):getBaseActivity().getString(R.string.hope_reply_time));
    }

    /**
     * Resets the sections, then shows them by mail type. Types 1 or 8 show the interview-kind
     * picker: kind 1 adds contact, location, times and phone, kind 2 adds contact and times. Type
     * 6 shows location and times under check-in labels, and type 5 hides reply days.
     */
    private void refreshmailtypeforView() {
        llhopeReply.setVisibility(View.VISIBLE);
        layoutContactName.setVisibility(View.GONE);
        layoutInviteLocation.setVisibility(View.GONE);
        layoutContactTel.setVisibility(View.GONE);
        mMessageInterviewKindLayout.setVisibility(View.GONE);
        mMessageInviteTimeLayout.setVisibility(View.GONE);

        TextView location = view.findViewById(R.id.tv_title_location);
        //1.邀面 5.初審通過 6.報到
        if (mSelectedTemplateKind == 1 || mSelectedTemplateKind == 8) {
            mMessageInterviewKindLayout.setVisibility(View.VISIBLE);
            location.setText(getBaseActivity().getString(R.string.interview_location));
            addInterviewTimeAdapter.setLocationTitle(getBaseActivity().getString(R.string.invite_time));
            addInterviewTimeAdapter.notifyDataSetChanged();
            if (mSelectedInterViewKind == 1) {
                layoutContactName.setVisibility(View.VISIBLE);
                layoutInviteLocation.setVisibility(View.VISIBLE);
                mMessageInviteTimeLayout.setVisibility(View.VISIBLE);
                layoutContactTel.setVisibility(View.VISIBLE);
                checkAddInterviewTimeStatus();
            } else if (mSelectedInterViewKind == 2) {
                layoutContactName.setVisibility(View.VISIBLE);
                mMessageInviteTimeLayout.setVisibility(View.VISIBLE);
                checkAddInterviewTimeStatus();
            }
        } else if (mSelectedTemplateKind == 6) {
            location.setText(getBaseActivity().getString(R.string.registration_location));
            addInterviewTimeAdapter.setLocationTitle(getBaseActivity().getString(R.string.registration_time));
            addInterviewTimeAdapter.notifyDataSetChanged();
            mMessageInviteTimeLayout.setVisibility(View.VISIBLE);
            layoutInviteLocation.setVisibility(View.VISIBLE);
            checkAddInterviewTimeStatus();
        } else if (mSelectedTemplateKind == 5) {
            llhopeReply.setVisibility(View.GONE);
        }
    }

    /**
     * For example, 3 gives "3" followed by the day string; 0 shows the please_select string for
     * interview kind 2 and the no_use string otherwise.
     */
    private String getHopeReplyTimeString(int day) {
        if (day != 0) {
            return day + getActivity().getString(R.string.day);
        } else {
            if (mSelectedInterViewKind == 2) {
                return getBaseActivity().getString(R.string.please_select);
            }
            return getActivity().getString(R.string.no_use);
        }
    }

    /**
     * Index n from 1 to 16 maps to hour n+6, zero-padded: 1 gives "07:00" and 16 gives "22:00".
     * Any other index, including 0, gives an empty string, so the joined slot ends with just a
     * space.
     */
    private String getZoomTime(int index) {
        String timeString = "";
        switch (index) {
            case 1:
                timeString = "07:00";
                break;
            case 2:
                timeString = "08:00";
                break;
            case 3:
                timeString = "09:00";
                break;
            case 4:
                timeString = "10:00";
                break;
            case 5:
                timeString = "11:00";
                break;
            case 6:
                timeString = "12:00";
                break;
            case 7:
                timeString = "13:00";
                break;
            case 8:
                timeString = "14:00";
                break;
            case 9:
                timeString = "15:00";
                break;
            case 10:
                timeString = "16:00";
                break;
            case 11:
                timeString = "17:00";
                break;
            case 12:
                timeString = "18:00";
                break;
            case 13:
                timeString = "19:00";
                break;
            case 14:
                timeString = "20:00";
                break;
            case 15:
                timeString = "21:00";
                break;
            case 16:
                timeString = "22:00";
                break;
        }
        return timeString;
    }
}
