/*
 * Edits a job's description text, the matter field, which is capped at 6000 characters.
 * onCreateView inflates the layout once, attaches a character counter and copies the temporary job
 * record into saveEmpData. It then fills the text from a selected sample or from the saved matter.
 * The confirm menu item rejects text over 6000 characters; if checkJobTextLegal passes, it stores
 * the matter under EMP_DATA_POST_TEMP_SINGLE and goes back. The bottom-right button backs up the
 * current text and requests a generated description from the job-description API, and the
 * bottom-left button restores that backup. onResult handles the job-description and duty-sample
 * responses. Back navigation, from the system or the toolbar, asks for confirmation when the text
 * was edited.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.job.DutySampleOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentPost.JobDescOutput;
import com.lorderel.api.data.TalentPost.JobDescPost;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.LogInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

//职务内容
public class FragmentJobContent extends BaseJobManageFragment {

    private View view;
    private EditText editText;
    private TextView tvjobcontentcount;


    /**
     * Backup of the text taken just before a generation request; null means there is nothing to
     * restore, and the bottom-left button restores and clears it.
     */
    private StringBuilder contentTemp = null;
    /**
     * Passed to addToolBarMenuProvider in onViewCreated, together with the view's lifecycle owner
     * and the RESUMED state.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            //設置對應menuItem的action與介面
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm){
                // Text over 6000 characters only shows a tip dialog and keeps the page; exactly
                // 6000 is accepted, matching the counter's maximum. The item counts as handled in
                // both branches.
                if(editText.getText().toString().length() > 6000){
                    getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                            getActivity().getString(R.string.jobcontentlong),
                            getActivity().getString(R.string.confirm), null);
                }else{
                    // When checkJobTextLegal fails, nothing is stored and the page stays open.
                    if (checkJobTextLegal(editText.getText().toString())){

                        saveEmpData.setMatter(editText.getText().toString());
                        // Stored under EMP_DATA_POST_TEMP_SINGLE, not under the EMP_DATA_POST_TEMP
                        // key the record was copied from.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE,saveEmpData);


                        checkEditedToSaved();
                        gotoBack();
                    }
                }
                return true;
            }
            return false;
        }
    };


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //在view的部分加入menuprovider
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        // Inflation, watcher setup and the initial fill happen only on the first call; later calls
        // return the kept view, so the text is not reloaded and no second watcher is added.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_content_job, container, false);

            tvjobcontentcount = (TextView) view.findViewById(R.id.tv_jobcontent_count);
            editText = (EditText) view.findViewById(R.id.edit_jobcontent_content);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any text change sets jobedited, including setText calls from code; setView
                    // clears it again after the initial fill, but a generated description from
                    // onResult leaves it set.
                    if (!jobedited) {
                        jobedited = true;
                    }
                    int number = s.length();

                    // Example: 150 characters shows "150/6000" in grey, and reaching exactly 6000
                    // turns the counter red.
                    tvjobcontentcount.setText(number + "/" + "6000");
                    if(s.length() == 6000){
                        tvjobcontentcount.setTextColor(getActivity().getResources().getColor(R.color.red));
                    }else{
                        tvjobcontentcount.setTextColor(getActivity().getResources().getColor(R.color.Grey_900_Primary));
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            if(editText != null){
                // The record is copied before setView because the non-sample branch of setView
                // reads the matter from this copy.
                saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP));

                setView();

            }
        }
        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {

        backStepCheck();
        // Navigation is left to backStepCheck, which goes back at once or after the exit choice in
        // its dialog.
        return false;
    }

    private void backStepCheck() {
        // The keep-editing button's listener is empty, so choosing it only closes the dialog and
        // leaves the text as it is.
        if (jobedited){
            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                    getActivity().getString(R.string.jobeditnotcompleted),
                    getActivity().getString(R.string.keepedit),
                    (DialogInterface dialog, int which) -> {
                    },
                    getActivity().getString(R.string.exit),
                    (DialogInterface dialog, int which) -> gotoBack());
        } else {
            gotoBack();
        }
    }

    @Override
    public void onResult(ResultHttpData rtnObj) {
        super.onResult(rtnObj);
        // Used as the error code when response data is present but of the wrong type; when the
        // data is null, the response's own rtnCode is shown instead.
        int event_code = ApiResultCode.IsDataError;
        if (rtnObj.getTag() == ApiAction.API_TALENT_ACTION_GET_DUTY_SAMPLE) {
            dismissProgressView();

            if (DutySampleOutput.class.isInstance(rtnObj.getRtnData())) {
                DutySampleOutput dutySample = (DutySampleOutput) rtnObj.getRtnData();
                // The sample list is stored under JOBDUTYSAMPLE before moving to the
                // fragmentJobDutyExample page.
                DataManager.getInstance(getContext()).setData(DataManagerKey.JOBDUTYSAMPLE, dutySample.getDutySampleList());
                gotoNextPage(R.id.fragmentJobDutyExample);
            } else {
                showTipDialog("", (rtnObj.getRtnData() == null) ? rtnObj.getRtnCode() : event_code, rtnObj.getAction());
            }
        } else if(rtnObj.getTag() == ApiAction.API_TALENT_ACTION_GETJOBDESC) {
            dismissProgressView();
            if (JobDescOutput.class.isInstance(rtnObj.getRtnData())) {
                JobDescOutput jobDesc = (JobDescOutput) rtnObj.getRtnData();

                // The generated text replaces the editor content; through the watcher this also
                // marks the page as edited and updates the counter.
                editText.setText(jobDesc.getJobDesc());
            } else {
                showTipDialog("", (rtnObj.getRtnData() == null) ? rtnObj.getRtnCode() : event_code, rtnObj.getAction());
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //設置標題等資料
        getBaseActivity().setTitleText(getActivity().getString(R.string.Jobdescription));
        //設置返回預設按鈕
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> backStepCheck());

        // The click listeners are attached again on every resume, and the activity's bottom bar is
        // hidden, since this page uses its own bottom buttons.
        checkbottombuttonStatus();
    }

    private void checkbottombuttonStatus() {

        View aiView = view.findViewById(R.id.layout_bottom_btn_left);
        View confirmView = view.findViewById(R.id.layout_bottom_btn_right);
        TextView buttonleft = view.findViewById(R.id.btn_left_text);
        ApiHelper apiHelper = new ApiHelper();

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Generation needs a job name and a duty list whose first entry is not 0; when
                // both are missing, the job-name message wins. Example: position0 "Engineer" with
                // duty list [0] shows the nodutylist dialog.
                if (saveEmpData.getDutyList() == null || saveEmpData.getDutyList().size() ==0 || saveEmpData.getDutyList().get(0) == 0 || saveEmpData.getPosition0().isEmpty()) {
                    if (saveEmpData.getPosition0().isEmpty()){
                        getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                                getActivity().getString(R.string.please_write_job_name),
                                getActivity().getString(R.string.btn_ok),
                                (DialogInterface.OnClickListener) (dialogInterface, i) -> {

                                });
                    } else if (saveEmpData.getDutyList() == null || saveEmpData.getDutyList().size() ==0 || saveEmpData.getDutyList().get(0) == 0){
                        getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                                getActivity().getString(R.string.nodutylist),
                                getActivity().getString(R.string.btn_ok),
                                (DialogInterface.OnClickListener) (dialogInterface, i) -> {

                                });
                    }
                } else {

                    getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                            getActivity().getString(R.string.exampletipbackup),
                            getActivity().getString(R.string.button_confirm),
                            (DialogInterface.OnClickListener) (dialogInterface, i) -> {
                                apiHelper.sendApiAILog("click", "job_content_ai_generate", String.valueOf(SharedPreferencesManager.getoUserNo(getContext())), String.valueOf(SharedPreferencesManager.getOrganNo(getContext())), Utils.getDeviceUUID(getContext()));
                                // The backup is taken only after the user confirms, right before
                                // the request, and it replaces any earlier backup.
                                contentTemp = new StringBuilder();
                                contentTemp.append(editText.getText().toString()); //存一份备份的文字，如果AI生成复元
                                // Colors the restore label primary to show that a backup is
                                // available; the restore handler sets it back to Grey_150.
                                buttonleft.setTextColor(getResources().getColor(R.color.primary));

                                ArrayList<Integer> newDutyList = new ArrayList<>();

                                // Zero entries are dropped before sending. Example: a duty list of
                                // [12, 0, 7] is sent as [12, 7].
                                for (Integer item:saveEmpData.getDutyList()) {
                                    if (item != 0){
                                        newDutyList.add(item);
                                    }
                                }

                                // The progress view shown here is dismissed in onResult when the
                                // GETJOBDESC tag comes back.
                                showProgressView(true);
                                JobDescPost postData = new JobDescPost();
                                postData.setERole(saveEmpData.getRole());
                                postData.setPosition0(saveEmpData.getPosition0());
                                // The current text is sent as the matter, together with the role
                                // and job name, so the request is built from what the user already
                                // wrote.
                                postData.setMatter(editText.getText().toString());
                                postData.setDuty(newDutyList);
                                ApiManager.getInstance().getJobDesc(ApiAction.API_TALENT_ACTION_GETJOBDESC, postData, SharedPreferencesManager.getGuid(getContext()), FragmentJobContent.this::onResult);
                            },
                            getActivity().getString(R.string.cancel),
                            (DialogInterface.OnClickListener) (dialogInterface, i) -> {
                            });
                }
            }
        });

        aiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A restore happens only when a backup exists, and it consumes that backup, so a
                // second tap does nothing.
                if (contentTemp != null){
                    editText.setText(contentTemp.toString());
                    contentTemp = null;
                    buttonleft.setTextColor(getResources().getColor(R.color.Grey_150));
                }
            }
        });

        getBaseActivity().showBottomBar(false);
    }


    //设置页面参数，选了范例就显示范例内容，否则显示已填写的内容
    private void setView() {
        // When JOBDUTYSAVE equals DUTY_SAVE, the text comes from the sample stored under
        // JOBSELECTEDSAMPLE; otherwise it comes from the saved matter.
        int backstatus = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.JOBDUTYSAVE);
        if (backstatus == DataManagerKey.DUTY_SAVE) {
            String content = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.JOBSELECTEDSAMPLE);
            editText.setText(content);
            LogInfo.d(TAG, "edittext:" + editText.getText().toString());
        } else {
            editText.setText(saveEmpData.getMatter());
        }

        // Cleared last because the setText calls above set the flag through the watcher.
        jobedited = false;

    }
}
