/*
 * Builds a request that forwards one or more selected resumes, with a chosen resume type, job,
 * message and mail recipients, and sends it from the bottom bar. On each view creation,
 * onViewCreated runs initData, which reads the resumes from DataManager and calls the
 * forward-layout API. Its onResult branch then calls the employer job-list API, whose result feeds
 * onGetJobListTaskSuccess. Option, message and address-book pages are reached through
 * onClickListener, which passes data out under DataManager keys. Their answers come back under
 * other keys that onViewCreated applies to the shared post object. The four forward keys are
 * removed on leaving or sending.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.forward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ContactListData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.api.data.TalentPost.ForwardLayoutOutput;
import com.lorderel.api.data.TalentPost.ForwardLayoutPost;
import com.lorderel.api.data.TalentPost.ForwardResumePost;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.callback.MultiResumeActionListener;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ForwardResumeData;
import tw.com.ralderio.onehr1.data.ModeData;
import tw.com.ralderio.onehr1.data.SendMailJobData;
import tw.com.ralderio.onehr1.interaction.NoticeSendMailRecycleListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.member.memberreport.MemberPickerManager;
import tw.com.ralderio.onehr1.viewmodel.ForwardOptionViewModel;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;

//新增轉投遞_畫面
public class NewForwardFragment extends AppBaseFragment {

    /**
     * Root view inflated in onCreateView; initView and the other view lookups read their children
     * from it, so it must be set before they run.
     */
    private View view;
    /**
     * Filled from SharedPreferencesManager in onViewCreated and passed to every ApiManager call,
     * so no request is made before it is read.
     */
    private String guid = "";

    private View layoutResumesType;//履歷表類型導覽Layout
    private View layoutJobType;//工作類型導覽Layout
    private View layoutJobName;//工作名稱導覽Layout
    private View layoutMessage;//補充訊息導覽Layout
    private View layoutReceiver;//收件人導覽Layout
    private RecyclerView mJoberRecyclerView;//被轉投履歷recyclerView
    private RecyclerView mReceiverRecyclerView;//收件人加入recyclerView
    private TextView tvResumesType;//履歷表類型Tv
    private TextView tvJobtype;//工作類型Tv
    private TextView tvJobName;//工作名稱Tv
    private TextView tvMessage;//訊息內容Tv
    private TextView tvReceiverHint;//收件人提示Tv

    /**
     * Resume-type choices parsed from the forward-layout response; the resume-type row opens its
     * picker only when this list has entries.
     */
    private ArrayList<EmpSplitData> resumesType = new ArrayList<>();//履歷表類型
    private ArrayList<String> keylist=new ArrayList<>();
    private MemberPickerManager memberPickerManager =new MemberPickerManager();
    /**
     * Accumulates every field of the forward request across visits to the option pages; the send
     * button in onResume posts this same object.
     */
    private ForwardResumePost post=new ForwardResumePost();
    /**
     * Recipients shown in the receiver RecyclerView; replaced from the address-book result in
     * onViewCreated and joined into name and email strings at send time.
     */
    private ArrayList<ContactListData> receiverArrayList=new ArrayList<>();
    private ForwardMailRecycleAdapter receiverAdapter;//收件人Adapter
    private ForwardMailJoberAdapter joberAdapter;//被轉投履歷Adapter
    private ResumeStepViewModel resumeStepViewModel;
    private ForwardOptionViewModel forwardoptionviewmodel;
    /**
     * Current job-type value; jobs are filtered by it when the job-name picker opens, and the
     * picker marks it as the current choice.
     */
    private int selectJobType=1;//原投遞工作種類
    private MultiResumeActionListener sendApiListener;
    private ArrayList<ForwardResumeData> forwardResumeData= new ArrayList<>();
    /**
     * Confirmed jobs built by onGetJobListTaskSuccess; read by the job-name picker filter and by
     * the closed-job check after a job is picked.
     */
    private ArrayList<SendMailJobData> mActivePositionList = new ArrayList<>();
    /**
     * Raw job-list entries from the last successful job-list call; onGetJobListTaskSuccess
     * converts them into mActivePositionList.
     */
    private ArrayList<EmpInfo> mEmpInfoArrayList = new ArrayList<>();

    /**
     * Each option row stores a ModeData (mode plus current selection) in the shared
     * ForwardOptionViewModel and the candidate list under FORWARD_OPTION, then navigates; the
     * choice comes back as FORWARD_OPTION_SELECTED and is applied in onViewCreated.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            keylist.clear();
            ModeData modeData = new ModeData();
            switch (v.getId()){
                case R.id.layout_resumestype://點選履歷表類型項目
                    // With no resume types loaded yet, for example before the layout call returns,
                    // the tap does nothing.
                    if(resumesType.size()>0){
                        modeData.setMode(ForwardSelectOptionFragment.RESUME_TYPE); // 1:種類 0:被轉投 2:履歷表
                        modeData.setSelectedId(post.getResumeType());
                        forwardoptionviewmodel.setModeData(modeData);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_OPTION,resumesType);
                        gotoNextPage(R.id.forwardSelectOptionFragment); //新增轉投遞_選項
                    }
                    break;
                case R.id.layout_jobtype://點選工作類型項目
                    // Fixed list of job types with values 1, 2, 4, 16 and 32, the same values
                    // onGetJobListTaskSuccess assigns to each job's role.
                    ArrayList<EmpSplitData> jobTypeList = new ArrayList<>();
                    jobTypeList.add(new EmpSplitData(1,getBaseActivity().getString(R.string.text_full_time)));//全時
                    jobTypeList.add(new EmpSplitData(2,getBaseActivity().getString(R.string.text_part_time)));//兼職
                    jobTypeList.add(new EmpSplitData(4,getBaseActivity().getString(R.string.text_study_work)));//學生工讀
                    jobTypeList.add(new EmpSplitData(16,getBaseActivity().getString(R.string.text_center_high)));//委外人力
                    jobTypeList.add(new EmpSplitData(32,getBaseActivity().getString(R.string.text_start_work)));//就輔職缺
                    modeData.setMode(ForwardSelectOptionFragment.JOB_TYPE); // 1:種類 0:被轉投 2:履歷表
                    modeData.setSelectedId(selectJobType);
                    forwardoptionviewmodel.setModeData(modeData);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_OPTION,jobTypeList);
                    gotoNextPage(R.id.forwardSelectOptionFragment); //新增轉投遞_選項
                    break;
                case R.id.layout_jobname://點選工作名稱項目
                    modeData.setMode(ForwardSelectOptionFragment.JOB_NAME); // 1:種類 0:被轉投 2:履歷表
                    modeData.setSelectedId(post.getEmpNo());
                    forwardoptionviewmodel.setModeData(modeData);
                    // Only jobs whose role equals selectJobType are offered; for example, with
                    // selectJobType 2 only part-time jobs appear.
                    ArrayList<SendMailJobData> jobNameList = new ArrayList<>();
                    for (SendMailJobData data : mActivePositionList) {
                        if (selectJobType == data.getRole()) {
                            jobNameList.add(data);
                        }
                    }
                    DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_OPTION, jobNameList);
                    gotoNextPage(R.id.forwardSelectOptionFragment); //新增轉投遞_選項
                    break;
                // Passes the current message so the edit page starts from it; the edited text
                // returns under the same FORWARD_CONTENT key and is applied in onViewCreated.
                case R.id.layout_forward_message://點選補充內容項目
                    DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_CONTENT,post.getForwardMsg());
                    gotoNextPage(R.id.editForwardContentFragment); //編輯轉投遞_內容
                    break;
                // A tap on the recipient list itself opens the address book, the same as a tap on
                // the receiver row; the current recipients are passed so they can be edited there.
                case R.id.forward_receiver_name_group://點選收件人recyclerview
                case R.id.layout_receiver://點選收件人項目
                    DataManager.getInstance(NewForwardFragment.this.getActivity()).setData(DataManagerKey.FORWARD_BOOKLIST,receiverArrayList);
                    gotoNextPage(R.id.bookListAddFragment); //轉投遞_地址簿
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Removing a recipient asks for confirmation first. After removal the hint reappears once the
     * list becomes empty.
     */
    private NoticeSendMailRecycleListener noticeSendMailRecycleListener = new NoticeSendMailRecycleListener() {
        @Override
        public void onNameItemClick(int position) {
            getBaseActivity().showDialog(getActivity().getString(R.string.confirm_remove)+"？", getActivity().getString(R.string.check_is_remove)+"“" + receiverArrayList.get(position).getName() + "”？", getActivity().getString(R.string.delete),  (dialog, which) -> {
                receiverArrayList.remove(position);
                receiverAdapter.notifyDataSetChanged();
                if(receiverArrayList!=null&&receiverArrayList.size()>0){
                    tvReceiverHint.setVisibility(View.GONE);
                }else {
                    tvReceiverHint.setVisibility(View.VISIBLE);
                }
            }, getActivity().getString(R.string.cancel),  (dialog, which) ->{
            } );
        }
    } ;

    /**
     * Removes one forwarded resume after confirmation. When only one is left, confirming leaves
     * the page instead, so the request never goes out with no resumes.
     */
    private NoticeSendMailRecycleListener joberRecycleListener = new NoticeSendMailRecycleListener() {
        @Override
        public void onNameItemClick(int position) {
            if(forwardResumeData.size()>1){
                getBaseActivity().showDialog(getActivity().getString(R.string.confirm_remove)+"？", getActivity().getString(R.string.success_to_delete)+forwardResumeData.get(position).getResumeName()+"("+forwardResumeData.get(position).gettNo()+")？", getActivity().getString(R.string.btn_ok),  (dialog, which) -> {
                    forwardResumeData.remove(position);
                    // The id strings in post must be rebuilt after a removal, otherwise the send
                    // would still include the removed resume.
                    rebuildPostIds();
                    joberAdapter.notifyDataSetChanged();
                }, getActivity().getString(R.string.cancel),  (dialog, which) ->{
                } );
            }else if(forwardResumeData.size()==1){
                getBaseActivity().showDialog(getActivity().getString(R.string.confirm_remove)+"？", getActivity().getString(R.string.dialog_forward_clear_all), getActivity().getString(R.string.btn_ok),  (dialog, which) -> {
                    gotoBack();//轉投遞清空
                }, getActivity().getString(R.string.cancel),  (dialog, which) ->{
                } );
            }
        }
    };



    /**
     * Only inflates the layout and looks up the views here. Data loading waits for onViewCreated,
     * where the view models and guid become available.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_new_forward, container, false);
        isHome = false;
        initView();
        return view;
    }

    /**
     * Without FORWARD_RESUMEDATA in DataManager there is nothing to forward, so a tip dialog is
     * shown and the page goes back. Click wiring and the resume list are still set up in both
     * cases.
     */
    private void initData() {
        // Default forward source when FORWARD_SOURCE is absent; it is sent as tKind in both the
        // layout request and the forward request.
        int source =0;
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_RESUMEDATA)!=null){
            if(DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_SOURCE)!=null){
                source = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_SOURCE);
            }
            showProgressView(true);
            forwardResumeData = (ArrayList<ForwardResumeData>) DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_RESUMEDATA);//將被轉投的履歷表資料插入

            // Resumes with rNo "0" contribute to the parallel tNos, roles and tGids lists; the
            // others contribute their rNo. For example, entries with rNo "5" and "7" give rNos
            // "5,7".
            String rNos = "";
            String tNos = "";
            String roles = "";
            String tGids = "";
            String empNo = "";
            String toName = "";
            for (int i = 0; i < forwardResumeData.size(); i++) {
                // The comma goes in before the next value, and only while every entry so far has
                // gone to the same kind of list.
                if (!rNos.isEmpty() & tNos.isEmpty() && roles.isEmpty() && tGids.isEmpty()) {
                    rNos += ",";
                } else if (rNos.isEmpty() && !tNos.isEmpty() && !roles.isEmpty() && !tGids.isEmpty()) {
                    tNos += ",";
                    roles += ",";
                    tGids += ",";
                }
                if (!toName.isEmpty()){
                    toName += ",";
                }
                ForwardResumeData data = forwardResumeData.get(i);
                // The last resume with a non-empty employer job number sets empNo, which becomes
                // the default job selection.
                if (!data.geteNo().isEmpty()) {
                    empNo = data.geteNo();
                }
                toName += data.getResumeName() + "(" + data.gettNo() + ")";
                if (data.getrNo().equals("0")) {
                    tNos += data.gettNo();
                    roles += data.gettRole();
                    tGids += data.gettGid();
                } else {
                    rNos += data.getrNo();
                }
            }

            ForwardLayoutPost forwardLayoutPost = new ForwardLayoutPost();
            forwardLayoutPost.setrNos(rNos);
            post.setrNos(rNos);
            forwardLayoutPost.settNos(tNos);
            post.settNos(tNos);
            forwardLayoutPost.settRoles(roles);
            post.settRoles(roles);
            forwardLayoutPost.settGids(tGids);
            post.settGids(tGids);
            forwardLayoutPost.settKind(source);
            post.settKind(source);
            // A job picked on the option page takes priority, so the resume's job number only
            // fills in empNo when no selection is stored. Integer.valueOf needs empNo to be all
            // digits.
            if(!empNo.isEmpty() && DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_OPTION_SELECTED)==null) {
                post.setEmpNo(Integer.valueOf(empNo));
            }
            showProgressView(true);
            // The response arrives in onResult under the GETFORWARDLAYOUT tag and starts the
            // job-list request.
            ApiManager.getInstance().getForwardLayout(ApiAction.API_TALENT_ACTION_GETFORWARDLAYOUT, forwardLayoutPost, guid, this);
        }else {
            showTipDialog("",(dialog, which) -> {
                gotoBack(); //上一頁 (訊息)
            });
        }
        // Runs after forwardResumeData has been replaced, so the adapter is built on the loaded
        // list.
        joberNameView();
        initOnclick();
    }

    /**
     * Rebuilds the same four id strings as initData, using the same comma rule, from the remaining
     * forwardResumeData. The result is written straight into post.
     */
    private void rebuildPostIds() {
        String rNos = "";
        String tNos = "";
        String roles = "";
        String tGids = "";
        for (ForwardResumeData data : forwardResumeData) {
            if (!rNos.isEmpty() && tNos.isEmpty() && roles.isEmpty() && tGids.isEmpty()) {
                rNos += ",";
            } else if (rNos.isEmpty() && !tNos.isEmpty() && !roles.isEmpty() && !tGids.isEmpty()) {
                tNos += ",";
                roles += ",";
                tGids += ",";
            }
            if (data.getrNo().equals("0")) {
                tNos += data.gettNo();
                roles += data.gettRole();
                tGids += data.gettGid();
            } else {
                rNos += data.getrNo();
            }
        }
        post.setrNos(rNos);
        post.settNos(tNos);
        post.settRoles(roles);
        post.settGids(tGids);
    }

    /**
     * Listeners for the four option rows. The receiver row and receiver list are wired in initView
     * instead.
     */
    private void initOnclick() {
        layoutResumesType.setOnClickListener(onClickListener);
        layoutJobType.setOnClickListener(onClickListener);
        layoutJobName.setOnClickListener(onClickListener);
        layoutMessage.setOnClickListener(onClickListener);
    }

    /**
     * Must run before initData and onViewCreated, which write to these views.
     */
    private void initView() {
        layoutResumesType=view.findViewById(R.id.layout_resumestype);
        layoutJobName=view.findViewById(R.id.layout_jobname);
        layoutJobType=view.findViewById(R.id.layout_jobtype);
        layoutMessage=view.findViewById(R.id.layout_forward_message);
        layoutReceiver=view.findViewById(R.id.layout_receiver);
        layoutReceiver.setOnClickListener(onClickListener);
        mJoberRecyclerView=view.findViewById(R.id.fordward_jobers);
        // A recreated view keeps the type shown before. The first view shows full time, matching
        // the initial selectJobType of 1.
        CharSequence jobType = tvJobtype != null ? tvJobtype.getText() : getActivity().getString(R.string.text_full_time);
        tvJobtype=view.findViewById(R.id.tv_jobtype);
        tvJobtype.setText(jobType);//全時
        tvJobName=view.findViewById(R.id.tv_jobname);
        tvResumesType=view.findViewById(R.id.tv_resumestype);
        tvMessage=view.findViewById(R.id.tv_forward_message);
        tvReceiverHint=view.findViewById(R.id.tv_receiver_hint);
        mReceiverRecyclerView=view.findViewById(R.id.forward_receiver_name_group);
        mReceiverRecyclerView.setOnClickListener(onClickListener);//點擊事件
    }

    /**
     * A wrapping row flexbox lets the resume name chips flow onto new lines. A new adapter is
     * built on each view creation.
     */
    private void joberNameView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getBaseActivity());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        mJoberRecyclerView.setLayoutManager(flexboxLayoutManager);
        joberAdapter = new ForwardMailJoberAdapter(forwardResumeData, joberRecycleListener);
        mJoberRecyclerView.setAdapter(joberAdapter);
    }

    /**
     * Called only when an address-book result exists, so until then the recipient list has no
     * adapter.
     */
    private void receiverNameView(){
        FlexboxLayoutManager  flexboxLayoutManager = new FlexboxLayoutManager(getBaseActivity());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        mReceiverRecyclerView.setLayoutManager(flexboxLayoutManager);
        receiverAdapter = new ForwardMailRecycleAdapter(receiverArrayList, getBaseActivity(), noticeSendMailRecycleListener);
        mReceiverRecyclerView.setAdapter(receiverAdapter);
    }

    /**
     * Bottom bar and back icon are set again on every resume, because other pages can change the
     * shared activity bars.
     */
    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_resume_forward);
        super.onResume();
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            // Clears the same four keys as onFragmentBackPressed, so the next forward session does
            // not pick up stale message, recipients, selection or resumes.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.FORWARD_CONTENT);
            DataManager.getInstance(NewForwardFragment.this.getActivity()).removeData(DataManagerKey.FORWARD_BOOKLIST);
            DataManager.getInstance(getActivity()).removeData(DataManagerKey.FORWARD_OPTION_SELECTED);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.FORWARD_RESUMEDATA);
            gotoBack();
        });
        getBaseActivity().cleanMenu(); //清除 menu
        getBaseActivity().setTitleText(getActivity().getString(R.string.forward));//投遞
        // The send button joins the recipients into parallel comma-separated strings. For example,
        // two contacts A and B give toName "A,B" and toEmail with their mails in the same order.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.send_out), (v) -> {
            sendEvent(getActivity().getString(R.string.event_resume_forward_send), "click");
            String toName = "";
            String toEmail = "";
            for (int i = 0; i < receiverArrayList.size(); i++) {
                if(!toName.isEmpty()){
                    toName += ",";
                    toEmail += ",";
                }
                ContactListData contactInfo = receiverArrayList.get(i);
                toName += contactInfo.getName();
                toEmail += contactInfo.getMail();
            }

            post.setToEmail(toEmail);
            post.setToName(toName);
            // The shared keys are cleared before the request goes out; post still holds all the
            // values needed for the send.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.FORWARD_CONTENT);
            DataManager.getInstance(NewForwardFragment.this.getActivity()).removeData(DataManagerKey.FORWARD_BOOKLIST);
            DataManager.getInstance(getActivity()).removeData(DataManagerKey.FORWARD_OPTION_SELECTED);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.FORWARD_RESUMEDATA);
            showProgressView(true);
            // The result is routed to onResult under the FORWARDRESUME tag.
            ApiManager.getInstance().forwardResume(ApiAction.API_TALENT_ACTION_FORWARDRESUME, post, guid, (result) -> onResult(result));
        });
        // Passing nulls removes any bottom-left icon left over from an earlier page.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, null);
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    /**
     * Runs again each time the page is returned to from an option, message or address-book page.
     * Fields such as post and selectJobType keep their values, while the views are new.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guid = SharedPreferencesManager.getGuid(getContext());
        // Both view models are scoped to the activity, so they are shared with the option pages
        // and with the page that opened this one.
        resumeStepViewModel = new ViewModelProvider(requireActivity()).get(ResumeStepViewModel.class);
        forwardoptionviewmodel = new ViewModelProvider(requireActivity()).get(ForwardOptionViewModel.class);
        sendApiListener = resumeStepViewModel.getSendApiListener();
        eRole = resumeStepViewModel.getRole();
        initData();
        // Applies text returned from the message editor to both the request and the label.
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_CONTENT)!=null){
            String content = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.FORWARD_CONTENT);
            post.setForwardMsg(content);
            tvMessage.setText(content);
        }
        // Copies the address-book result into receiverArrayList instead of replacing the list
        // object, then builds the recipient adapter on it.
        if(DataManager.getInstance(NewForwardFragment.this.getActivity()).getData(DataManagerKey.FORWARD_BOOKLIST)!=null){
            ArrayList<ContactListData> data=(ArrayList<ContactListData>) DataManager.getInstance(getActivity()).getData(DataManagerKey.FORWARD_BOOKLIST);
            receiverArrayList.clear();
            receiverArrayList.addAll(data);
            receiverNameView();
        }
        // Applies the last choice made on the shared option page, keyed by the mode that was
        // stored when it opened.
        if(DataManager.getInstance(getActivity()).getData(DataManagerKey.FORWARD_OPTION_SELECTED)!=null){
            ModeData modeData = (ModeData) DataManager.getInstance(getActivity()).getData(DataManagerKey.FORWARD_OPTION_SELECTED);
            switch (modeData.getMode()){
                case ForwardSelectOptionFragment.JOB_NAME:
                    post.setEmpNo(modeData.getSelectedId());
                    tvJobName.setText(modeData.getSelectedName());
                    // Looks up the picked job in mActivePositionList, which still holds the list
                    // from the previous load. A toast warns when that job is closed (jobOpened 0).
                    for (int i = 0; i < mActivePositionList.size(); i++) {// 被選到的職缺若為關閉,則秀出Toast
                        SendMailJobData currentJob = mActivePositionList.get(i);
                        if (currentJob.getJobNo() == post.getEmpNo()) {
                            if (currentJob.getJobOpened() == 0) {
                                showTipToast(getBaseActivity().getString(R.string.tip_job_is_closed_jober_cant_see), -1, 0);
                            }
                            break;
                        }
                    }
                    break;
                case ForwardSelectOptionFragment.JOB_TYPE:
                    // The job is reset only when the type actually changes, since a job picked
                    // under the old type would no longer pass the job-name filter.
                    if (selectJobType != modeData.getSelectedId()) {
                        selectJobType = modeData.getSelectedId();
                        String selectJobName = modeData.getSelectedName();
                        tvJobtype.setText(selectJobName);
                        post.setEmpNo(0);
                        tvJobName.setText("");
                    }
                    break;
                // The resume type is stored as the id parsed from the layout response, together
                // with its label.
                case ForwardSelectOptionFragment.RESUME_TYPE:
                    post.setResumeType(modeData.getSelectedId());
                    String selectResumeTypeName = modeData.getSelectedName();
                    tvResumesType.setText(selectResumeTypeName);
                    break;
            }
        }
        // Hint visibility follows the recipient list: shown when it is empty, hidden otherwise.
        if(receiverArrayList!=null&&receiverArrayList.size()>0){
            tvReceiverHint.setVisibility(View.GONE);
        }else {
            tvReceiverHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hardware back clears the same four shared keys as the action-bar back icon before leaving.
     */
    @Override
    public boolean onFragmentBackPressed() {
        DataManager.getInstance(getContext()).removeData(DataManagerKey.FORWARD_CONTENT);
        DataManager.getInstance(NewForwardFragment.this.getActivity()).removeData(DataManagerKey.FORWARD_BOOKLIST);
        DataManager.getInstance(getActivity()).removeData(DataManagerKey.FORWARD_OPTION_SELECTED);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.FORWARD_RESUMEDATA);
        gotoBack(); //上一頁
        return false;
    }

    /**
     * A single callback handles all three API tags. Each branch first checks the payload type and
     * uses IsDataError when a payload is present but of the wrong type; otherwise the raw return
     * code is used.
     */
    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        dismissProgressView();
        switch (result.getTag()) {
            case ApiAction.API_TALENT_ACTION_GETFORWARDLAYOUT:
                if (!ForwardLayoutOutput.class.isInstance(result.getRtnData())) {
                    showTipDialog("", result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError, result.getAction());
                    return;
                } else {
                    ForwardLayoutOutput forwardLayoutOutput = (ForwardLayoutOutput) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {// 有正確拿到資料
                        resumesType.clear();
                        String[] resumeType = forwardLayoutOutput.getResumeType();
                        for (int i = 0; i < resumeType.length; i++) {
                            // Each resume type arrives as id and name joined by "_". For example
                            // "3_Standard" becomes id 3 and name "Standard"; entries that do not
                            // split into exactly two parts are skipped.
                            String[] forwardResumeType = resumeType[i].split("_");
                            if (forwardResumeType.length == 2) {
                                resumesType.add(new EmpSplitData(Integer.valueOf(forwardResumeType[0]), forwardResumeType[1]));
                            }
                        }
                        // A non-empty message is shown but does not stop loading; the job-list
                        // call still follows.
                        if(!forwardLayoutOutput.getMsg().isEmpty()){
                            showTipDialog(forwardLayoutOutput.getMsg());
                        }
                        showProgressView(true);
                        // The job-list request runs only after the layout succeeds, so job data
                        // never arrives before the resume types.
                        ApiManager.getInstance().getEmpList(ApiAction.API_TALENT_ACTION_GET_EMP_LIST, new EmpPost(0, -1), guid, this);

                    } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                        // An explicit failure leaves the page after the message, because the
                        // forward cannot go ahead without the layout.
                        showTipDialog(forwardLayoutOutput.getMsg(),(dialog, which) -> {
                            gotoBack(); //上一頁(訊息)
                        });
                    } else if (result.getRtnCode() != ApiResultCode.IsNeedLogout) {// 後台回傳失敗,則秀出failMsg
                        showTipDialog(forwardLayoutOutput.getMsg(), result.getRtnCode(),
                                result.getAction(),
                                (dialog, which) -> {
                                    gotoBack(); //上一頁 (訊息)
                                });
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_EMP_LIST:
                // Without a valid job list the page cannot offer jobs, so every error here goes
                // back after the dialog.
                if (!EmpListOutput.class.isInstance(result.getRtnData())) {
                    final int errorCode = result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", errorCode, result.getAction(),
                            (dialog, which) -> {
                                gotoBack(); //上一頁 (訊息)
                            });
                    return;
                } else {
                    EmpListOutput empOutput = (EmpListOutput) result.getRtnData();
                    // The list is cleared and refilled so that a repeated load does not duplicate
                    // entries.
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {// 有正確拿到資料
                        mEmpInfoArrayList.clear();
                        mEmpInfoArrayList.addAll(empOutput.getEmpLists());
                        onGetJobListTaskSuccess();
                    } else if (result.getRtnCode() != ApiResultCode.IsNeedLogout) {// 後台回傳失敗,則秀出failMsg
                        showTipDialog(empOutput.getMsg(), result.getRtnCode(), result.getAction(), (dialog, which) -> {
                            gotoBack(); //上一頁 (訊息)
                        });
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_FORWARDRESUME:
                if (!BaseOutput.class.isInstance(result.getRtnData())) {
                    showTipDialog("", result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError, result.getAction());
                    return;
                } else {
                    BaseOutput baseOutput = (BaseOutput) result.getRtnData();
                    // On success the caller's listener from ResumeStepViewModel is notified before
                    // going back, if one was set.
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {// 有正確拿到資料
                        sendEvent(getActivity().getString(R.string.event_resume_forward_success), "click");
                        showTipDialog(baseOutput.getMsg(),(dialog, which) -> {
                                    if(sendApiListener!=null) {
                                        sendApiListener.onApiSuccessCallback();
                                    }
                                    gotoBack(); //上一頁(訊息)
                        });
                    } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                        // A failed forward shows the message but stays on the page. post is kept,
                        // so the send button can be pressed again.
                        showTipDialog(baseOutput.getMsg());
                    } else if (result.getRtnCode() != ApiResultCode.IsNeedLogout) {// 後台回傳失敗,則秀出failMsg
                        showTipDialog(baseOutput.getMsg(), result.getRtnCode(), result.getAction());
                    }
                }
                break;
            default:
                break;
        }
    }

    // 撈工作列表成功
    public void onGetJobListTaskSuccess() {
        // Rebuilt from scratch on each load. Only entries whose confirm value equals their
        // eRoleVal are kept.
        mActivePositionList.clear();
        for (int i = 0; i < mEmpInfoArrayList.size(); i++) {
            if (mEmpInfoArrayList.get(i).getConfirm() == mEmpInfoArrayList.get(i).geteRoleVal()) {
                EmpInfo empInfo = mEmpInfoArrayList.get(i);
                // The role text is checked in a fixed order, part time, study work, outsourced and
                // then employment assistance, and text matching none of them maps to 1. For
                // example, a role containing the study-work text gets 4.
                int role = empInfo.geteRole().contains(getBaseActivity().getString(R.string.text_part_time)) ? 2 :
                        empInfo.geteRole().contains(getBaseActivity().getString(R.string.text_study_work)) ? 4 :
                                empInfo.geteRole().contains(getBaseActivity().getString(R.string.text_center_high)) ? 16 :
                                        empInfo.geteRole().contains(getBaseActivity().getString(R.string.text_start_work)) ? 32 :
                                                1;
                SendMailJobData usData = new SendMailJobData(role, empInfo.geteRole(), empInfo.getENo(), empInfo.getPosition());
                usData.setWorkcity(empInfo.getWorkCity());
                usData.setJobOpened(empInfo.getOpened());
                mActivePositionList.add(usData);
            }
        }
        // Finds the job already set in post.getEmpNo(), from the resume or from an earlier pick,
        // and shows its type and name.
        for (int i = 0; i < mActivePositionList.size(); i++) {// 被選到的職缺若為關閉,則秀出Toast
            SendMailJobData currentJob = mActivePositionList.get(i);
            if (currentJob.getJobNo() == post.getEmpNo()) {
                // Sets selectJobType to the found job's role, so later opens of the job-name
                // picker list jobs of the same type as the shown job.
                selectJobType = currentJob.getRole();
                tvJobtype.setText(currentJob.getJobRoleString());
                tvJobName.setText(currentJob.getJobName());
                if (currentJob.getJobOpened() == 0) {
                    showTipToast(getBaseActivity().getString(R.string.tip_job_is_closed_jober_cant_see), -1, 0);
                }
                break;
            }
        }
    }
}
