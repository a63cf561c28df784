package tw.com.ralderio.onehr1.view.job_manage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.TimeRange;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SalaryItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.databinding.FragmentJobJobcontentCardviewBinding;
import tw.com.ralderio.onehr1.utils.DateUtils;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.BottomSheetRemindView;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.job_manage.wizard.JobCloseWizardBottomSheet;
import tw.com.ralderio.onehr1.view.job_manage.wizard.JobCloseWizardMapper;

public class EditJobContentFragment extends BaseJobManageFragment {

    private final Gson gson = new Gson();
    private FragmentJobJobcontentCardviewBinding binding;
    private View layout_jobkind,edit_jobcontent;
    private EditText jobname,etWfhHint,jobworkspace;
    private ImageView imremindjobkind,imremindjobmanage,imremindjobexpatriate,imremindjobtraveling,imremindjobtsalarynegotiable;
    private TextView jobworksalary,jobsalarynegotiable,jobworkarea,jobmanagecount,jobeffectivedate;
    private TextView tvjobinternship,tvjobexpatriate,tvjobtraveling,tvjobholidaysystem,jobneedperson,jobimportcontent,jobcanworkday,jobclosenotice;
    private View view,llpark,llmrt,llexpatriate,lltraveling,llholidaysystem,llmanagercount,lljobdemandperson,lljobschool,lljoblocation,lljobnegotiable,lljobproperty,lljobtreatment,lljobworkingdate,llremindjobcontent,llremindjobtreatment,lljobeffectivedate,lljobautoclose,lljobinternship,lljobclosenotice,lleffectdivider,llContractSpecification,llLaborContract;
    private View dividerSalarynegotiable;
    private EmpLayoutOutput empLayoutlist;

    private SwitchNew switchWFH;
    private CheckBox cbSalaryNowTake;
    // 利用boolean暫存存入temp前的jobedited值，於跳轉到時間工時選項頁後，回到內文編輯頁時可還原儲存時的jobedited
    private Boolean jobEditedBeforeOpeningWorkTimeOptions = null;
    private void needpersonset(){
        // A count of 0 is treated as unset and defaults to 1. 99 means no limit. When persons >=
        // personsMax a single count is shown; persons 3 with max 5 shows a "3 to 5" range.
        if(saveEmpData.getPersons()!=0){
            if (saveEmpData.getPersons() == 99) {
                jobneedperson.setText(getActivity().getString(R.string.notlimited));
            } else if (saveEmpData.getPersons()  >= saveEmpData.getPersonsMax()) {
                jobneedperson.setText(getActivity().getString(R.string.jobmanager_person, saveEmpData.getPersons()));
            } else {
                jobneedperson.setText(getActivity().getString(R.string.jobmanager_personto, saveEmpData.getPersons(),
                        saveEmpData.getPersonsMax()));
            }
        }else{
            saveEmpData.setPersons(1);
            jobneedperson.setText(getActivity().getString(R.string.jobmanager_person, saveEmpData.getPersons()));
        }

    }

    static void invokeJobPropertySet(EditJobContentFragment fragment) {
        fragment.jobpropertyset();
    }

    private void openWorkTimeOptions() {
        // Kept so the value can be put back when returning from the work time page, see
        // restoreJobEditedAfterWorkTimeReturnIfNeeded.
        jobEditedBeforeOpeningWorkTimeOptions = jobedited;
        // The work time page receives the in-progress data through this temp key.
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
        gotoNextPage(R.id.editjobWorkTimeOptionsFragment);
    }

    private void openWorkTimeOptionsIfRequested() {
        Object opened = DataManager.getInstance(getContext()).getData(DataManagerKey.OPEN_WORK_TIME_OPTIONS_FROM_JOB_CONTENT);
        if (opened == null) return;
        // The flag is removed before the page opens, so a later rebuild of this view does not
        // reopen it.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.OPEN_WORK_TIME_OPTIONS_FROM_JOB_CONTENT);
        // Posted so the navigation runs after the current view setup has finished.
        binding.getRoot().post(this::openWorkTimeOptions);
    }

    static void invokeNeedPersonSet(EditJobContentFragment fragment) {
        fragment.needpersonset();
    }

    private Calendar parseDateToCalendar(String dateStr) {
        return DateUtils.Companion.parseDateToCalendar(DateUtils.Companion.dateFormatSingleMonth(dateStr));
    }

    private ArrayList<TimeRange> parseTimeList(Bundle result) {
        String ranges = result.getString("bundle_key_work_time_json", "[]");
        Type type = new TypeToken<ArrayList<TimeRange>>() {}.getType();
        // Gson returns null for input such as "null", so the caller always gets a list.
        ArrayList<TimeRange> parsed = gson.fromJson(ranges, type);
        return parsed != null ? parsed : new ArrayList<>();
    }

    static void invokeOpenWorkTimeOptions(EditJobContentFragment fragment) {
        fragment.openWorkTimeOptions();
    }

    static Calendar invokeParseDateToCalendar(EditJobContentFragment fragment, String dateStr) {
        return fragment.parseDateToCalendar(dateStr);
    }

    /**
     * 返回內文編輯頁時還原「jobedited」的值。
     */
    private void restoreJobEditedAfterWorkTimeReturnIfNeeded() {
        // null means no return is pending. Clearing it afterwards makes the restore happen once
        // per trip.
        if (jobEditedBeforeOpeningWorkTimeOptions == null) return;
        jobedited = jobEditedBeforeOpeningWorkTimeOptions;
        jobEditedBeforeOpeningWorkTimeOptions = null;
    }

    static void invokeSalaryHideSet(EditJobContentFragment fragment) {
        fragment.salaryhideset();
    }

    private static <T> List<T> safeList(@Nullable List<T> list) {
        // The fallback is an immutable empty list, so callers must not add to the result.
        return list != null ? list : Collections.emptyList();
    }

    private void salaryhideset(){
        // salaryHide 0 is shown as public and any other value as not public.
        if(saveEmpData.getSalaryHide()==0){
            jobsalarynegotiable.setText(getActivity().getString(R.string.ispubliced));
        }else{
            jobsalarynegotiable.setText(getActivity().getString(R.string.isnopubliced));
        }
    }
    private void salaryrange(){
        jobworksalary.setText("");
        String labeltext = "";
        List<EmpSplitData> sdata = new ArrayList<EmpSplitData>();
        List<SalaryItem> empms = new ArrayList<SalaryItem>();
        if(empLayoutlist.getSalaryMenu()!=null&&!empLayoutlist.getSalaryMenu().isEmpty()){
            empms.addAll(empLayoutlist.getSalaryMenu());
            for(int i=0;i< empLayoutlist.getSalaryMenu().size();i++){
                sdata.add(new EmpSplitData(empLayoutlist.getSalaryMenu().get(i).getType(),
                        empLayoutlist.getSalaryMenu().get(i).getName()));
            }
            int mdindex = 1;
            NumberFormat formatter = new DecimalFormat("#,###.##");
            for(int i=0;i< sdata.size();i++){
                if(Utils.checkNumberHasValue(saveEmpData.getSalaryType(),sdata.get(i).getDatanum())){
                    labeltext +=sdata.get(i).getDataString();
                    // sdata and empms are built from the same menu in the same order, so an index
                    // into one is valid for the other.
                    mdindex = i;
                    if(empms.get(i).getMin()==-1&&empms.get(i).getMax()==-1){
                        jobworksalary.setText(labeltext);
                    }else{
                        // Only the lower bound is shown ("salary0 unit above") when salary1 is 0
                        // and salaryUp is 65536; otherwise it is a "salary0 unit to salary1 unit"
                        // range. With "#,###.##", 35000 prints as "35,000" and 1234.5 as
                        // "1,234.5".
                        if(saveEmpData.getSalary1()==0&&saveEmpData.getSalaryUp()==65536){
                            jobworksalary.setText(labeltext+"\n"+formatter.format(saveEmpData.getSalary0())+"  "+empms.get(mdindex).getUnit()+getActivity().getString(R.string.above));
                        }else{
                            jobworksalary.setText(labeltext+"\n"+formatter.format(saveEmpData.getSalary0())+empms.get(mdindex).getUnit()+
                                    getActivity().getString(R.string.jobmanager_to)+formatter.format(saveEmpData.getSalary1())+empms.get(mdindex).getUnit());
                        }
                    }
                    // Stops at the first matching type, so labeltext holds a single label.
                    break;
                }
            }
            //salarytype顯示面議
            if (saveEmpData.getSalaryType() != 0) {
                for(int i=0;i<empms.size();i++) {
                    if(empms.get(i).getType()==saveEmpData.getSalaryType()){
                        if(empms.get(i).getHideMin()!=0) {
                            int min = empms.get(i).getHideMin();
                            lljobnegotiable.setVisibility(View.VISIBLE);
                            dividerSalarynegotiable.setVisibility(View.VISIBLE);
                            imremindjobtsalarynegotiable.setVisibility(View.VISIBLE);

                            // A salary below the type's hideMin cannot be hidden. salaryHide is
                            // forced back to 0 and the row stops taking clicks. For example,
                            // hideMin 40000 and salary0 35000 leave it public.
                            if (saveEmpData.getSalary0() < min) {
                                saveEmpData.setSalaryHide(0);
                                lljobnegotiable.setOnClickListener(null);
                                jobsalarynegotiable.setOnClickListener(null);
                                imremindjobtsalarynegotiable.setOnClickListener(null);
                                imremindjobtsalarynegotiable.setVisibility(View.GONE);
                            } else {
                                lljobnegotiable.setOnClickListener(btnclick);
                                jobsalarynegotiable.setOnClickListener(btnclick);
                                imremindjobtsalarynegotiable.setOnClickListener(btnclick);
                            }

                        }else{
                            // A type with hideMin 0 never offers hiding, so any earlier hidden
                            // choice is reset to 0 and the row is removed.
                            saveEmpData.setSalaryHide(0);
                            lljobnegotiable.setVisibility(View.GONE);
                            dividerSalarynegotiable.setVisibility(View.GONE);
                            imremindjobtsalarynegotiable.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Without a salary type the hint icon stays visible and clickable.
                imremindjobtsalarynegotiable.setVisibility(View.VISIBLE);
                imremindjobtsalarynegotiable.setOnClickListener(btnclick);
            }
        }

        // The "now take" box applies only to role 32 and is checked when salaryItem is 1.
        if(saveEmpData.getRole()==32){
            cbSalaryNowTake.setChecked(saveEmpData.getSalaryItem()==1);
        }

        // Runs last so the label reflects any salaryHide reset made above.
        salaryhideset();

    }
    private void schoolInternship(){
        List<EmpSplitData> empsbtysdata = new ArrayList<EmpSplitData>();
        List<String> sbtydatatype = new ArrayList<String>();
        // Stays true only if every training option is set in mnd; an empty option list also leaves
        // it true and shows "no matter".
        boolean anyno = true;
        for(int i = 0; i< empLayoutlist.getTrainingType().size(); i++){
            // Each entry must look like "number_label". A missing "_" or a non-numeric prefix
            // throws here.
            String[] sbtytype = empLayoutlist.getTrainingType().get(i).split("_");
            empsbtysdata.add(new EmpSplitData(Integer.parseInt(sbtytype[0]),sbtytype[1]));
        }
        for(int i=0;i<empsbtysdata.size();i++){
            if(Utils.checkNumberHasValue(saveEmpData.getMnd(), empsbtysdata.get(i).getDatanum())){
                sbtydatatype.add(empsbtysdata.get(i).getDataString());
            } else {
                anyno = false;
            }
        }

        StringBuilder subtypetext = new StringBuilder();
        if(anyno){
            subtypetext.append(getBaseActivity().getString(R.string.no_matter));
        }else {
            for(int i = 0; i<sbtydatatype.size(); i++){
                if(subtypetext.length()>0) {
                    subtypetext.append(" | ");
                }
                subtypetext.append(sbtydatatype.get(i));
            }
        }
        tvjobinternship.setText(subtypetext.toString());
    }

    private void setJobAutoCloseStatus() {
        JobCloseWizardBottomSheet wizardSheet = JobCloseWizardBottomSheet.newInstance(
                JobCloseWizardMapper.buildSeed(saveEmpDataTemp)
        );
        wizardSheet.setOnWizardFinished(this::onJobCloseWizardFinished);
        wizardSheet.show(getParentFragmentManager(),
                "job_close_wizard");
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setView() {
        // The watcher is attached before the initial setText, so loading the stored value also
        // passes through it.
        jobname.addTextChangedListener(onTextWatcher);
        jobname.setText(saveEmpData.getPosition0());
        etWfhHint.setText(saveEmpData.getWfhNote());

        // Registered before the setChecked call below. Restoring a stored WFH state therefore runs
        // this listener too, which marks jobedited.
        switchWFH.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                jobedited = true;
                if (isChecked) {
                    getLlWfhSet(EditJobContentFragment.this).setVisibility(View.VISIBLE);
                    if (saveEmpData.getWorkFromHome() == 1) {
                        getRadioButtonSome(EditJobContentFragment.this).setChecked(true);
                    } else if (saveEmpData.getWorkAtHome() == 1) {
                        getRadioButtonAll(EditJobContentFragment.this).setChecked(true);
                    } else { // 初始值到此都是0
                        getRadioButtonSome(EditJobContentFragment.this).setChecked(true);
                        saveEmpData.setWorkFromHome(1);
                    }
                } else {
                    // Turning WFH off clears both flags and the note, so no stale WFH data is
                    // kept.
                    saveEmpData.setWorkFromHome(0);
                    saveEmpData.setWorkAtHome(0);
                    saveEmpData.setWfhNote("");
                    getLlWfhSet(EditJobContentFragment.this).setVisibility(View.GONE);
                }
            }
        });

        if (saveEmpData.getWorkFromHome() ==1 || saveEmpData.getWorkAtHome()==1 ) {
            switchWFH.setChecked(true);
        }

        RadioGroup wfhBtnGroup = view.findViewById(R.id.wfhbtn_group);
        wfhBtnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The two flags are kept mutually exclusive: choosing one option clears the other.
                if (i == R.id.radiobtn_all) {
                    saveEmpData.setWorkAtHome(1);
                    saveEmpData.setWorkFromHome(0);
                } else if (i == R.id.radiobtn_some) {
                    saveEmpData.setWorkAtHome(0);
                    saveEmpData.setWorkFromHome(1);
                }
            }
        });

        jobworkspace.addTextChangedListener(onTextWatcher);
        jobworkspace.setText(saveEmpData.getWorkCityAddress());
        lljobproperty.setOnClickListener(btnclick);
        lljobinternship.setOnClickListener(btnclick);
        lljobschool.setOnClickListener(btnclick);
        jobworkarea.setOnClickListener(btnclick);
        jobmanagecount.setOnClickListener(btnclick);
        jobworksalary.setOnClickListener(btnclick);
        jobsalarynegotiable.setOnClickListener(btnclick);
        layout_jobkind.setOnClickListener(btnclick);
        jobimportcontent.setOnClickListener(btnclick);
        jobimportcontent.setMovementMethod(ScrollingMovementMethod.getInstance());
        jobimportcontent.post(() -> onJobImportContentPosted());
        jobworkspace.post(() -> onJobWorkspacePosted());
        edit_jobcontent.setOnClickListener(btnclick);
        jobcanworkday.setOnClickListener(btnclick);
        lljobclosenotice.setOnClickListener(btnclick);
        jobclosenotice.setOnClickListener(btnclick);

        jobneedperson.setOnClickListener(btnclick);
        jobeffectivedate.setOnClickListener(btnclick);
        lljobautoclose.setOnClickListener(btnclick);
        lljobeffectivedate.setOnClickListener(btnclick);
        lljobworkingdate.setOnClickListener(btnclick);
        lljobtreatment.setOnClickListener(btnclick);
        lljobnegotiable.setOnClickListener(btnclick);
        lljoblocation.setOnClickListener(btnclick);
        llmanagercount.setOnClickListener(btnclick);
        lljobdemandperson.setOnClickListener(btnclick);
        tvjobholidaysystem.setOnClickListener(btnclick);
        llholidaysystem.setOnClickListener(btnclick);
        tvjobtraveling.setOnClickListener(btnclick);
        lltraveling.setOnClickListener(btnclick);
        tvjobexpatriate.setOnClickListener(btnclick);
        llexpatriate.setOnClickListener(btnclick);
        llmrt.setOnClickListener(btnclick);
        llpark.setOnClickListener(btnclick);
        // The effective date, auto close and close notice rows are shown only with the job
        // effective date permission.
        if(!HROnePermissionsManager.getInstance().isHasJobEffectiveDate()){
            lljobautoclose.setVisibility(View.GONE);
            lljobeffectivedate.setVisibility(View.GONE);
            lljobclosenotice.setVisibility(View.GONE);
            lleffectdivider.setVisibility(View.GONE);
        }else{
            lljobautoclose.setVisibility(View.VISIBLE);
            lljobeffectivedate.setVisibility(View.VISIBLE);
            lljobclosenotice.setVisibility(View.VISIBLE);
            lleffectdivider.setVisibility(View.VISIBLE);
        }
        imremindjobkind.setOnClickListener(btnclick);
        imremindjobmanage.setOnClickListener(btnclick);
        llremindjobtreatment.setOnClickListener(btnclick);
        llremindjobcontent.setOnClickListener(btnclick);
        imremindjobtraveling.setOnClickListener(btnclick);
        imremindjobexpatriate.setOnClickListener(btnclick);
        llContractSpecification.setOnClickListener(btnclick);
        llLaborContract.setOnClickListener(btnclick);
        cbSalaryNowTake.setOnCheckedChangeListener((buttonView, isChecked) -> onSalaryNowTakeCheckedChanged(buttonView, isChecked));

        ViewShow();
        // Called last so every view and listener is bound before the work time page may be opened.
        openWorkTimeOptionsIfRequested();
    }

    private void setupWorkTimeResultListener() {
        // The request key must match the key the work time page sends its result with. Passing
        // this fragment as owner ties delivery to its lifecycle.
        getParentFragmentManager().setFragmentResultListener(
                "request_key_work_time",
                this,
                (requestKey, bundle) -> onWorkTimeResult(requestKey, bundle)
        );
    }

    private void showRemindBottomSheet(String title) {
        BottomSheetRemindView bagiRemind = new BottomSheetRemindView(getBaseActivity());
        bagiRemind.setContentText(title);
        bagiRemind.show();
    }

    static void invokeSalaryRange(EditJobContentFragment fragment) {
        fragment.salaryrange();
    }

    // "HH:mm" -> minutes since midnight
    private static int timeStringToMinutes(String time) {
        String[] parts = time.split(":");
        // For example, "09:30" gives 9 * 60 + 30 = 570. Input without ":" or with non-numeric
        // parts throws.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

}
