/*
 * Builds a complaint form for one job seeker and submits it as a NewMissPost kept in
 * NewMissViewModel. On view creation the fragment fills defaults on first entry, or otherwise
 * restores its views from the ViewModel. It then requests the complaint layout options, and that
 * request's success triggers the employment list request and initData. Pickers, a date dialog,
 * text watchers and the talent lookup all write into the same NewMissPost, and the confirm menu
 * item validates and submits it. Every API response returns through onResult, which branches on
 * the request tag; DataManager keys carry data to and from other screens.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.complaint;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.BlockMissTalentOutput;
import com.lorderel.api.data.TalentData.ComplainOptionOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.api.data.TalentPost.NewMissPost;
import com.lorderel.function.connect.ResultHttpData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.pickertime.SelectDateTimeDialogFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.SelectDateTimeListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.member.memberreport.MemberPickerManager;
import tw.com.ralderio.onehr1.view.member.memberreport.MemberSelectPositionDialogFragment;
import tw.com.ralderio.onehr1.viewmodel.NewMissViewModel;
import tw.com.ralderio.onehr1.viewmodel.SelectPositionDialogViewModel;

/**
 * Holds view references plus cached copies of the option and talent results that are also kept in
 * the ViewModel, so the views can be rebuilt after the view is recreated.
 */
public class NewMissingFragment extends AppBaseFragment {
    private View view, layoutComplaint, layoutJobType, layoutJobName, layoutComplainType, viewEdit, layoutMissDate, layoutJobseeker;
    private View layoutUserEmail,layoutUserPhone,layoutUserName;
    private NewMissViewModel viewModel;
    private TextView tvJobType, tvMissContent, tvMissDate, tvJobName,tvBlackDes, tvBlackconfirm, btnSearchOK,tvJobSeeker;
    private EditText searchBarCode;
    /**
     * Sentinel written into eNo and tNo to mean that nothing is chosen; the complaint-type click
     * compares tNo against it to refuse picking before a talent lookup has succeeded.
     */
    private int NONULL = -1;
    private EditText tvComplainantName,tvComplainantContact,tvComplainantEmail;

    /**
     * Stays empty until onViewCreated reads it from preferences, just before the first request
     * that passes it.
     */
    private String guid = "";
    private DialogFragment dialogFragment;
    private TextView tvMissKind;
    private SimpleDateFormat mShowFormatter;
    private MemberPickerManager memberPickerManager = new MemberPickerManager(); // 元件
    /**
     * Reused by every click: it is cleared first, and only the job-type branch fills it with the
     * current role as the preselected key, so the complaint-type picker receives it empty.
     */
    private ArrayList<String> keylist = new ArrayList<>();
    private SelectPositionDialogViewModel jobsViewModel;
    private ComplainOptionOutput complainOptionOutput;
    private  BlockMissTalentOutput blockMissTalentOutput;

  /**
   * Adds a confirm action to the toolbar; the handler returns true for that item to consume it,
   * and false for others so they pass on.
   */
  private final   MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }
        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem item) {
            if (item.getItemId() == R.id.actionBarButtonConfirm) {
                // The submitting flag is checked before validation, so while a submission is
                // pending further taps neither re-validate nor send again; onResult clears the
                // flag when the NEWCOMPLAINT response arrives.
                if (!viewModel.isSubmitting() && clickOKcheckData()) {
                    viewModel.setSubmitting(true);
                    showProgressView(true);
                    NewMissPost newMissPost = viewModel.getNewMissPost();
                    ApiManager.getInstance().addNewComplaint(ApiAction.API_TALENT_ACTION_NEWCOMPLAINT, newMissPost, guid, NewMissingFragment.this::onResult);
                }
                return true;
            }
            return false;
        }
    };
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_new_missing, container, false);
        isHome = false;
        // Pattern is a resource date format followed by " HH:mm"; it must exist before
        // onViewCreated because setDefaultPostData and the date dialog both format with it, so
        // dateAbsence always uses this display format.
        mShowFormatter = new SimpleDateFormat(getActivity().getString(R.string.simple_date_format_line) +" HH:mm");
        initView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pre-selected talent number here means a later fresh instance finds no
        // BLOCKED_MISS_DATA, so initData shows the search bar instead of looking the talent up
        // again.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.BLOCKED_MISS_DATA);
    }

    private void initView() {
        viewEdit = view.findViewById(R.id.activity_searchcode_editText_content_layout);
        layoutComplaint = view.findViewById(R.id.layout_complaint);
        layoutJobType = view.findViewById(R.id.layout_jobtype);
        layoutJobName = view.findViewById(R.id.layout_jobname);
        layoutComplainType = view.findViewById(R.id.layout_complainttype);
        layoutMissDate = view.findViewById(R.id.layout_missdate);
        layoutJobseeker=view.findViewById(R.id.layout_jobseeker);
        btnSearchOK = view.findViewById(R.id.btn_search_ok);
        tvJobSeeker = view.findViewById(R.id.complain_jobseeker);
        tvBlackDes=view.findViewById(R.id.tv_blackdes);
        tvBlackconfirm=view.findViewById(R.id.tv_blackconfirm);

        tvJobType = view.findViewById(R.id.tv_jobtype);
        // Matches the default tRole of 1 set in setDefaultPostData, so the label and the post
        // agree before any picker is used.
        tvJobType.setText(getActivity().getString(R.string.text_full_time));
        tvJobName = view.findViewById(R.id.tv_jobname);
        tvMissKind = view.findViewById(R.id.tv_misskind);
        tvMissContent = view.findViewById(R.id.tv_misscontent);
        // Lets long complaint text scroll inside the view; onViewCreated adds touchListener once
        // the text reaches six lines so a scrolling parent does not steal the gesture.
        tvMissContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvMissDate = view.findViewById(R.id.tv_missdate);

        layoutUserName=view.findViewById(R.id.layout_complaint_name);
        layoutUserPhone=view.findViewById(R.id.layout_complaint_phone);
        layoutUserEmail=view.findViewById(R.id.layout_complaint_email);


        tvComplainantName=view.findViewById(R.id.complainant_name);
        // These three watchers copy each keystroke into the post, so the post already holds the
        // complainant fields at submit time; setText calls in onViewCreated and initData also fire
        // them and write the same value back.
        tvComplainantName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.getNewMissPost().setoName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvComplainantContact=view.findViewById(R.id.complainant_contact);
        tvComplainantContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.getNewMissPost().setoTel(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvComplainantEmail=view.findViewById(R.id.complainant_email);
        tvComplainantEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.getNewMissPost().setoEmail(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchBarCode = (EditText) view.findViewById(R.id.activity_searchcode_editText);

        // The search button is visible only while the code field holds at least one character, so
        // an empty search cannot be sent from it.
        searchBarCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnSearchOK.setVisibility(View.VISIBLE);
                } else {
                    btnSearchOK.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initClick();
    }

    private void initClick() {

        layoutComplaint.setOnClickListener(onClickListener);
        tvMissContent.setOnClickListener(onClickListener);
        layoutJobType.setOnClickListener(onClickListener);
        layoutJobName.setOnClickListener(onClickListener);
        btnSearchOK.setOnClickListener(onClickListener);
        layoutComplainType.setOnClickListener(onClickListener);
        layoutMissDate.setOnClickListener(onClickListener);
    }

    /**
     * Runs only after the complaint layout request succeeds. The literal "#863333" in the
     * description is replaced by the decimal string of the red color resource int before HTML
     * parsing; the description goes into tvBlackconfirm and the confirm text into tvBlackDes.
     */
    private void initData() {

        if(complainOptionOutput!=null){
            String blackDes=complainOptionOutput.getBlackDescription();
           String des= blackDes.replace("#863333",String.valueOf(getResources().getColor(R.color.red)));
            tvBlackDes.setText(Html.fromHtml(complainOptionOutput.getBlackConfirm()));
            tvBlackconfirm.setText(Html.fromHtml(des));
            tvComplainantName.setText(viewModel.getNewMissPost().getoName());
            tvComplainantContact.setText(viewModel.getNewMissPost().getoTel());
            tvComplainantEmail.setText(viewModel.getNewMissPost().getoEmail());
        }

        // A talent number left under BLOCKED_MISS_DATA hides the search bar and looks that talent
        // up directly; the stored value must be an Integer, because the cast throws
        // ClassCastException for any other type.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.BLOCKED_MISS_DATA) != null) {
            viewEdit.setVisibility(View.GONE);
            showProgressView(true);
           int  TNo = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.BLOCKED_MISS_DATA);
            // Clearing first resets tNo to NONULL, so a stale talent cannot remain if this lookup
            // fails.
            clearSelectedTalent();
            ApiManager.getInstance().getSearchMissTalent(ApiAction.API_TALENT_ACTION_GET_SEARCHMISSTALENT, TNo, guid, NewMissingFragment.this::onResult);

        } else {
            viewEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * First-entry defaults: role 1, eNo and tNo set to NONULL, contact name and email from
     * preferences, and the current time with seconds zeroed as the absence date.
     */
    private void setDefaultPostData(NewMissPost newMissPost) {
        newMissPost.settRole(1);
        newMissPost.seteNo(NONULL);
        newMissPost.settNo(NONULL);
        String contactPersonName = SharedPreferencesManager.getContactPersonName(getContext());
        newMissPost.setoName(contactPersonName);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        newMissPost.setDateAbsence(mShowFormatter.format(c.getTime()));
        // Phone is composed from up to three stored parts; for example tel1 "02", tel2 "12345678"
        // and tel3 "99" give "(02)12345678#99". When tel1 is null nothing is appended and the
        // phone stays "".
        String scTel1 = "";
        if (SharedPreferencesManager.getTel1(getContext()) != null) {
            if (!SharedPreferencesManager.getTel1(getContext()).isEmpty()) {
                scTel1 = "(" + SharedPreferencesManager.getTel1(getContext()) + ")";
            }
            if (!SharedPreferencesManager.getTel2(getContext()).isEmpty()) {
                scTel1 = scTel1 + SharedPreferencesManager.getTel2(getContext());
            }
            if (!Utils.isStringEmpty(SharedPreferencesManager.getTel3(getContext()))) {
                scTel1 = scTel1 + "#" + SharedPreferencesManager.getTel3(getContext());
            }
        }
        String contectEmail = SharedPreferencesManager.getContectEmail(getContext());
        newMissPost.setoTel(scTel1);
        newMissPost.setoEmail(contectEmail);
    }

    @Override
    public void onResult(ResultHttpData data) {
        // The progress view is dismissed for every tag, including responses started by the search
        // button and initData.
        super.onResult(data);
        dismissProgressView();
        switch (data.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_COMPLAIN_LAYOUT:
                // The payload type is checked before the return code. A null payload reports the
                // return code itself, while a payload of another type reports IsDataError; in both
                // cases the dialog leaves the page.
                if (ComplainOptionOutput.class.isInstance((data.getRtnData()))) {
                    complainOptionOutput = (ComplainOptionOutput) data.getRtnData();
                    viewModel.setComplainOptionOutput(complainOptionOutput);
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        // Success starts the chained employment list request and fills the option
                        // texts; any failure other than a logout shows the server message and goes
                        // back.
                        ApiManager.getInstance().getEmpList(ApiAction.API_TALENT_ACTION_GET_EMP_LIST, new EmpPost(0, 1), guid, this);
                        initData();

                    } else if (data.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(complainOptionOutput.getMsg(), (dialog, which) -> gotoBack());
                    }
                } else {
                    int errorCode = data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", errorCode, data.getAction(), (dialog, which) -> gotoBack());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_EMP_LIST:
                if (EmpListOutput.class.isInstance((data.getRtnData()))) {
                    EmpListOutput empListResultData = (EmpListOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        // The list is replaced, not appended to, so repeated requests after view
                        // recreation do not duplicate positions in the job-name picker.
                        viewModel.getEmpInfoList().clear();
                        viewModel.getEmpInfoList().addAll(empListResultData.getEmpLists());
                    } else if (data.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(empListResultData.getMsg(), data.getRtnCode(), data.getAction(), (dialog, which) -> gotoBack());
                    }
                } else {
                    int errorCode = data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", errorCode, data.getAction(), (dialog, which) -> gotoBack());
                }
                break;
            case ApiAction.API_TALENT_ACTION_NEWCOMPLAINT:
                // Cleared before any branch, so the confirm button works again after success,
                // failure or a malformed payload.
                viewModel.setSubmitting(false);
                if (BaseOutput.class.isInstance(data.getRtnData())) {
                    BaseOutput baseData = (BaseOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        showTipDialog(baseData.getMsg(), (dialog, which) -> {
                            // NEW_MISS_SUCCESS is set only when the user dismisses the success
                            // dialog, right before going back.
                            DataManager.getInstance(getContext()).setData(DataManagerKey.NEW_MISS_SUCCESS, true);
                            gotoBack();
                        });
                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        // On IsFailed the job-name row is highlighted if it is empty; the boolean
                        // result is not used here.
                        apiResultCheckData();
                        showTipDialog(baseData.getMsg());
                    } else if (data.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(baseData.getMsg(), data.getRtnCode(), data.getAction());
                    }
                } else {
                    int errorCode = data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", errorCode, data.getAction());
                }
                break;

            case ApiAction.API_TALENT_ACTION_GET_SEARCHMISSTALENT:
                if (BlockMissTalentOutput.class.isInstance(data.getRtnData())) {
                    // This local shadows the field, which is assigned only on success, so a failed
                    // lookup leaves both the field and the ViewModel cleared by
                    // clearSelectedTalent.
                    BlockMissTalentOutput blockMissTalentOutput = (BlockMissTalentOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        this.blockMissTalentOutput=blockMissTalentOutput;
                        viewModel.setBlockMissTalentOutput(blockMissTalentOutput);
                        NewMissPost newMissPost = viewModel.getNewMissPost();
                        // tNo and the resume guid come from the response, and the label reads as
                        // name followed by number, e.g. "X(1024)". That label is what
                        // clickOKcheckData tests for the job-seeker check.
                        newMissPost.settNo(blockMissTalentOutput.gettNo());
                        newMissPost.setResumeGuid(blockMissTalentOutput.gettGid());
                        tvJobSeeker.setText(blockMissTalentOutput.gettName()+"("+blockMissTalentOutput.gettNo()+")");
                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(blockMissTalentOutput.getMsg());
                    } else if (data.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(blockMissTalentOutput.getMsg(), data.getRtnCode(), data.getAction());
                    }

                } else {
                    int errorCode = data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", errorCode, data.getAction());
                }
                break;

        }
    }

    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_new_complain);
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.newcomplaint));
        // Sets the page title on every resume.
        setActionBarBackIcon(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ViewModels are scoped to this fragment; the observer below turns a position chosen
        // in the position dialog into eNo, empName and the job-name label.
        viewModel = new ViewModelProvider(this).get(NewMissViewModel.class);
        jobsViewModel = new ViewModelProvider(this).get(SelectPositionDialogViewModel.class);
        jobsViewModel.getSelectedResult().observe(getViewLifecycleOwner(), empInfo -> {
            viewModel.getNewMissPost().seteNo(empInfo.getENo());
            viewModel.getNewMissPost().setEmpName(empInfo.getPosition());
            tvJobName.setText(empInfo.getPosition());
        });
        // On first entry the defaults are written; on later view creations, such as a return from
        // the content editor, the labels are restored from ViewModel state instead.
        if (viewModel.getFirstEnter()) {
            viewModel.setFirstEnter(false);
            NewMissPost newMissPost = viewModel.getNewMissPost();
            // 預設值
            setDefaultPostData(newMissPost);
            viewModel.setJobRoleName(getActivity().getString(R.string.text_full_time));
        } else {
            TabOutPutData blackKind = viewModel.getMBlackKind();
            if (blackKind != null) {
                tvMissKind.setText(blackKind.getValue());
            }
            tvMissContent.setText(viewModel.getNewMissPost().getBlackWhy());
            if (viewModel.getBlockMissTalentOutput()!= null) {
                blockMissTalentOutput = viewModel.getBlockMissTalentOutput();
                tvJobSeeker.setText(viewModel.getBlockMissTalentOutput().gettName()+"("+viewModel.getBlockMissTalentOutput().gettNo()+")");
            }
            if (viewModel.getComplainOptionOutput()!= null) {
                String blackDes=viewModel.getComplainOptionOutput().getBlackDescription();
                String des= blackDes.replace("#863333",String.valueOf(getResources().getColor(R.color.red)));
                tvBlackDes.setText(Html.fromHtml(viewModel.getComplainOptionOutput().getBlackConfirm()));
                tvBlackconfirm.setText(Html.fromHtml(des));
            }


            // Same visibility rule as in initData, applied here because initData does not run
            // again once options are cached.
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.BLOCKED_MISS_DATA) != null) {
                viewEdit.setVisibility(View.GONE);
            } else {
                viewEdit.setVisibility(View.VISIBLE);
            }

        }

        // Both paths end here, pushing the post's current values into the visible fields.
        NewMissPost postData = viewModel.getNewMissPost();
        tvMissDate.setText(postData.getDateAbsence());
        tvJobName.setText(postData.getEmpName());
        tvComplainantName.setText(postData.getoName());
        tvComplainantContact.setText(postData.getoTel());
        tvComplainantEmail.setText(postData.getoEmail());
        if (viewModel.getJobRoleName() != null) {
            tvJobType.setText(viewModel.getJobRoleName());
        }
        // 顯示輸入的新檢舉理由
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.COMPLAIN_CONTENT) != null) {
            // Text returned from the editor replaces blackWhy, and the key is removed afterwards
            // so it is applied only once.
            String newContent = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.COMPLAIN_CONTENT);
            viewModel.getNewMissPost().setBlackWhy(newContent);
            if (tvMissContent != null) {
                tvMissContent.setText(newContent);
                // Line count is known only after layout, so it is read in a posted runnable; from
                // six lines up the touch listener keeps scroll gestures inside the text view.
                tvMissContent.post(() -> {
                    if (tvMissContent.getLineCount() >= 6) {
                        tvMissContent.setOnTouchListener(touchListener);
                    }

                });

            }
            DataManager.getInstance(getContext()).removeData(DataManagerKey.COMPLAIN_CONTENT);
        }


        // Tied to the view lifecycle, so the confirm item exists only while the view is at least
        // RESUMED.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        guid = SharedPreferencesManager.getGuid(getContext());
        // Cached options skip the layout request and refetch the employment list only when it is
        // empty; otherwise the layout request starts the chain that also loads the list and calls
        // initData.
        if (viewModel.getComplainOptionOutput() != null) {
            complainOptionOutput = viewModel.getComplainOptionOutput();
            if (viewModel.getEmpInfoList().isEmpty()) {
                ApiManager.getInstance().getEmpList(ApiAction.API_TALENT_ACTION_GET_EMP_LIST, new EmpPost(0, 1), guid, this);
            }
        } else {
            ApiManager.getInstance().getComplainLayout(ApiAction.API_TALENT_ACTION_GET_COMPLAIN_LAYOUT, guid, this);
        }

    }

    /**
     * Resets the job-name row to white and highlights it if empty; it returns true only when a job
     * name is shown.
     */
    private boolean apiResultCheckData() {

        layoutJobName.setBackgroundColor(getResources().getColor(R.color.white));
        if (tvJobName.getText().toString().isEmpty()) {
            layoutJobName.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
            return false;
        }
        return true;
    }



    /**
     * Drops every trace of the selected talent: the field, the ViewModel copy, tNo back to NONULL,
     * the resume guid and the label. The complaint-type picker and validation then both require a
     * new lookup.
     */
    private void clearSelectedTalent() {
        blockMissTalentOutput = null;
        viewModel.setBlockMissTalentOutput(null);
        NewMissPost newMissPost = viewModel.getNewMissPost();
        newMissPost.settNo(NONULL);
        newMissPost.setResumeGuid(null);
        tvJobSeeker.setText("");
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            keylist.clear();
            switch (v.getId()) {
                case R.id.layout_jobtype:
                    keylist.add(String.valueOf(viewModel.getNewMissPost().gettRole()));
                    memberPickerManager.setPickerShow(getBaseActivity(), getContext(), MemberPickerManager.MISS_JOBTYPE, 1, keylist, null, onPickerDialogResultCallback);
                    break;
                case R.id.layout_jobname:
                    // The list starts with one generic entry built from the current role value, -1
                    // and a label, for roles 1, 2, 4, 16 and 32; it then adds the loaded positions
                    // whose eRoleVal equals that role.
                    ArrayList<EmpInfo> listAll = new ArrayList<>();
                    switch (viewModel.getNewMissPost().gettRole()) {
                        case 16:
                            listAll.add(new EmpInfo(16, -1, getActivity().getString(R.string.text_center_high)));
                            break;
                        case 4:
                            listAll.add(new EmpInfo(4, -1, getActivity().getString(R.string.text_study_work)));
                            break;
                        case 2:
                            listAll.add(new EmpInfo(2, -1, getActivity().getString(R.string.text_part_time)));
                            break;
                        case 32:
                            listAll.add(new EmpInfo(32, -1, "立即上工"));
                            break;
                        case 1:
                            listAll.add(new EmpInfo(1, -1, getActivity().getString(R.string.text_full_time)));
                            break;
                    }
                    for (int i = 0; i < viewModel.getEmpInfoList().size(); i++) {
                        if (viewModel.getNewMissPost().gettRole() == viewModel.getEmpInfoList().get(i).geteRoleVal()) {
                            listAll.add(viewModel.getEmpInfoList().get(i));
                        }
                    }
                    // With an unlisted role and no matching positions the list stays empty and no
                    // dialog opens.
                    if (listAll.size() > 0) {
                        jobsViewModel.setMemberList(listAll);
                        new MemberSelectPositionDialogFragment().show(getChildFragmentManager(), "memberSelectPosition");

                    }
                    break;
                case R.id.layout_missdate:
                    // Selectable range ends now (seconds zeroed) and starts at the next full hour
                    // nine days earlier; at 14:25 the range runs from 15:00 nine days ago to 14:25
                    // today.
                    Calendar nowDate = Calendar.getInstance();
                    nowDate.set(Calendar.SECOND, 0);
                    Calendar minDate = Calendar.getInstance();
                    minDate.add(Calendar.HOUR, 1);
                    minDate.set(Calendar.MINUTE, 0);
                    minDate.set(Calendar.SECOND, 0);
                    minDate.add(Calendar.DAY_OF_MONTH, -9);

                    Date maxDateTime = nowDate.getTime();
                    Date minDateTime = minDate.getTime();
                    // The previously picked date is offered again as the default; the first time,
                    // the current time is used.
                    Date defualt = viewModel.getMSelectedInviteDate();
                    if (defualt == null) {
                        defualt = nowDate.getTime();
                    }
                    dialogFragment =
                            SelectDateTimeDialogFragment
                                    .newInstance(defualt,
                                            minDateTime, maxDateTime, true, true, selectDateTimeListener);
                    dialogFragment.show(getChildFragmentManager(), "SelectDateTimeDialogFragment");

                    break;
                case R.id.tv_misscontent:
                case R.id.layout_complaint:
                    // The current reason is handed to the editor page under COMPLAIN_CONTENT; the
                    // edited text comes back through the same key and is read in onViewCreated.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.COMPLAIN_CONTENT, viewModel.getNewMissPost().getBlackWhy());
                    gotoNextPage(R.id.editMissingContentFragment);
                    break;
                case R.id.layout_complainttype:
                    // Nothing happens until the options are loaded, and without a found talent
                    // (tNo still NONULL) only a prompt is shown.
                    if (complainOptionOutput != null ) {
                        if (viewModel.getNewMissPost().gettNo() == NONULL) {
                            showTipDialog(getActivity().getString(R.string.please_search_resumecode));
                        }else {
                            ArrayList<EmpSplitData> memberValueList = new ArrayList<>();
                            for (int i = 0; i < complainOptionOutput.getBlackKind().length; i++) {
                                // Each entry is split on "_" into a numeric key and a label, e.g.
                                // "3_Label" gives 3 and "Label"; an entry with no "_" throws
                                // ArrayIndexOutOfBoundsException and a non-numeric key throws
                                // NumberFormatException.
                                String[] tempSplit = complainOptionOutput.getBlackKind()[i].split("_");
                                memberValueList.add(new EmpSplitData(Integer.valueOf(tempSplit[0]), tempSplit[1]));
                            }
                            memberPickerManager.setPickerShow(getBaseActivity(), getContext(), MemberPickerManager.MISS_MISSKIND, 1, keylist, memberValueList, new MemberPickerManager.OnDataCallBackListener() {
                                @Override
                                public void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> list) {
                                    if (list != null && list.size() > 0) {
                                        HashMap<String, TabOutPutData> valueList = list.get(0);
                                        for (String key : valueList.keySet()) {
                                            // Only the entry marked selected (1) is applied,
                                            // storing the kind object, the numeric kind and its
                                            // label.
                                            if (valueList.get(key).getSelected() == 1) {
                                                viewModel.setMBlackKind(valueList.get(key));
                                                viewModel.getNewMissPost().setBlackKind(Integer.valueOf(valueList.get(key).getKey()));
                                                tvMissKind.setText(valueList.get(key).getValue());
                                                if(blockMissTalentOutput!=null) {
                                                  int  blackKind =viewModel.getNewMissPost().getBlackKind();
                                                    // blackOpt is indexed by the kind value itself,
                                                    // which must therefore be a valid index; "[○○○]" in
                                                    // the template becomes the talent's name, and the
                                                    // result overwrites any reason already entered.
                                                    String  mo =complainOptionOutput.getBlackOpt()[blackKind];
                                                    String  moBlack =mo.replace("[○○○]",blockMissTalentOutput.gettName());
                                                    viewModel.getNewMissPost().setBlackWhy(moBlack);
                                                    tvMissContent.setText(moBlack);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                    break;
                case R.id.btn_search_ok:
                    // Blank input is ignored and non-integer input gets a prompt;
                    // clearSelectedTalent runs before the request so a failed lookup leaves no
                    // talent selected.
                    if (!searchBarCode.getText().toString().isEmpty()) {
                        if (Utils.isValidInt(searchBarCode.getText().toString())) {
                            showProgressView(true);
                            int searchCode = Integer.parseInt(searchBarCode.getText().toString());
                            clearSelectedTalent();// 取消已選
                            ApiManager.getInstance().getSearchMissTalent(ApiAction.API_TALENT_ACTION_GET_SEARCHMISSTALENT, searchCode, guid, NewMissingFragment.this::onResult);
                        } else {
                            showTipDialog("請輸入正確的求職者代碼！");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * A picked date is kept as a Date for the next dialog default and as the formatted string in
     * the post; cancelling leaves both unchanged.
     */
    private SelectDateTimeListener selectDateTimeListener = new SelectDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {
            viewModel.setMSelectedInviteDate(date);
            String dateString = mShowFormatter.format(date);
            tvMissDate.setText(dateString);
            viewModel.getNewMissPost().setDateAbsence(dateString);
        }

        @Override
        public void onDateTimeCancel() {

        }
    };
    /**
     * Applies the picked job type; changing the role also clears eNo, empName and the job-name
     * label, so a position belonging to the old role cannot be submitted.
     */
    private MemberPickerManager.OnDataCallBackListener onPickerDialogResultCallback = new MemberPickerManager.OnDataCallBackListener() {
        @Override
        public void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> list) {

            if (list != null && list.size() > 0) {
                HashMap<String, TabOutPutData> valueList = list.get(0);
                for (String key : valueList.keySet()) {
                    if (valueList.get(key).getSelected() == 1) {
                        int role = Integer.parseInt(valueList.get(key).getKey());
                        NewMissPost newMissPost = viewModel.getNewMissPost();
                        if (newMissPost.gettRole() != role) {
                            newMissPost.seteNo(NONULL);
                            newMissPost.setEmpName("");
                            tvJobName.setText("");
                        }
                        newMissPost.settRole(role);
                        String name = valueList.get(key).getValue();
                        viewModel.setJobRoleName(name);
                        tvJobType.setText(name);
                    }
                }
            }

        }
    };
    /**
     * While a finger is down or moving, the parent is asked not to intercept, so the text scrolls
     * inside itself; ACTION_UP releases it. Returning false lets the TextView still handle the
     * event for scrolling and clicks.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener touchListener = (v, event) -> {
        if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    };


    /**
     * Checks the displayed texts, not the post, in a fixed order: job seeker, date, kind, content,
     * job name, complainant name, phone and email. Every empty field is highlighted, but only the
     * first one shows a prompt; with date and email empty, both rows turn highlighted and only the
     * date message appears.
     */
    private boolean clickOKcheckData() {
     // All rows are reset to white first, so highlights from an earlier attempt disappear once
     // their fields are filled.
     layoutComplainType.setBackgroundColor(getResources().getColor(R.color.white));
        layoutMissDate.setBackgroundColor(getResources().getColor(R.color.white));
        layoutComplaint.setBackgroundColor(getResources().getColor(R.color.white));
       layoutJobName.setBackgroundColor(getResources().getColor(R.color.white));
        layoutJobseeker.setBackgroundColor(getResources().getColor(R.color.white));
        layoutUserName.setBackgroundColor(getResources().getColor(R.color.white));
        layoutUserPhone.setBackgroundColor(getResources().getColor(R.color.white));
        layoutUserEmail.setBackgroundColor(getResources().getColor(R.color.white));
        // Doubles as the "no prompt shown yet" flag that limits the dialog to the first empty
        // field.
        boolean isClickOk = true;
        if (tvJobSeeker.getText().toString().isEmpty()) {
            layoutJobseeker.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
            showTipDialog(getActivity().getString(R.string.please_search_resumecode));
            isClickOk = false;
        }
        if (tvMissDate.getText().toString().isEmpty()) {
            layoutMissDate.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
            if (isClickOk){
                showTipDialog(getActivity().getString(R.string.please_import_missdate));
            }
            isClickOk = false;
        }
        if (tvMissKind.getText().toString().isEmpty()) {
            layoutComplainType.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
            if (isClickOk){
                showTipDialog(getActivity().getString(R.string.please_choose_misskind));
            }
            isClickOk = false;
        }
        if (tvMissContent.getText().toString().isEmpty()) {
            layoutComplaint.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
            if (isClickOk){
                showTipDialog(getActivity().getString(R.string.please_import_complainreason_thousand));
            }
            isClickOk = false;
        }
        if (tvJobName.getText().toString().isEmpty()) {
            layoutJobName.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
            if (isClickOk){
                showTipDialog(getActivity().getString(R.string.please_import_jobname));
            }
            isClickOk = false;
        }
        if (tvComplainantName.getText().toString().isEmpty()) {
            layoutUserName.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
            if (isClickOk){
                showTipDialog(getActivity().getString(R.string.please_import_complaint_username));
            }
            isClickOk = false;
        }
        if (tvComplainantContact.getText().toString().isEmpty()) {
            layoutUserPhone.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
            if (isClickOk){
                showTipDialog(getActivity().getString(R.string.please_import_complaint_userphone));
            }
            isClickOk = false;
        }
        if (tvComplainantEmail.getText().toString().isEmpty()) {
            layoutUserEmail.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
            if (isClickOk){
                showTipDialog(getActivity().getString(R.string.please_import_complaint_useremail));
            }
            isClickOk = false;
        }

        return isClickOk;
    }
}
