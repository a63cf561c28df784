/*
 * Edits the content section of a job posting held in the shared saveEmpData object, drawing each
 * stored code as text from the option lists in empLayoutlist and opening pickers, bottom sheets or
 * other pages when a row is tapped. Data is loaded in onActivityCreated from DataManager: an
 * existing working copy under EMP_DATA_POST_TEMP, else the saved post, else the server output.
 * setView then wires the listeners and ViewShow draws every row, and onResume calls ViewShow again
 * so values written by child pages appear. Picker callbacks change saveEmpData directly or change
 * the scratch copy saveEmpDataTemp, which clonesavedata copies back; they then set jobedited and
 * call the matching render method. The confirm menu item runs firstcheck and, for role 32, the
 * date and time checks before it stores the result under EMP_DATA_POST and goes back.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.CustomLib.view.TabPicker.TabListData;
import com.lorderel.CustomLib.view.TabPicker.TabPickerData;
import com.lorderel.CustomLib.view.TabPicker.TabPickerInfo;
import com.lorderel.CustomLib.view.TabPicker.TabPickerListener;
import com.lorderel.CustomLib.view.TabPicker.TabPickerType;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.MrtData;
import com.lorderel.api.data.TalentData.TimeRange;
import com.lorderel.api.data.TalentData.job.EmpDataOutput;
import com.lorderel.api.data.TalentData.job.EmpERoles;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SalaryItem;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.CategoryTCodeOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.DutyData;
import com.lorderel.api.data.TalentPost.EmpDutyKeyWordPost;
import com.lorderel.api.data.TalentPost.EmpDutyOutput;
import com.lorderel.api.data.TalentPost.EmpNearMrtOutput;
import com.lorderel.api.data.TalentPost.WorkCoordinate;
import com.lorderel.function.connect.ResultHttpData;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.SplitListData;
import tw.com.ralderio.onehr1.data.TypeDataOutput;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.data.WorkClassType;
import tw.com.ralderio.onehr1.databinding.FragmentJobJobcontentCardviewBinding;
import tw.com.ralderio.onehr1.utils.DateUtils;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.TimeFormatter;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.WorkLocationFormatter;
import tw.com.ralderio.onehr1.view.customview.BottomSheetRemindView;
import tw.com.ralderio.onehr1.view.customview.CustomTabPickerView;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.job_manage.wizard.JobCloseWizardBottomSheet;
import tw.com.ralderio.onehr1.view.job_manage.wizard.JobCloseWizardMapper;
import tw.com.ralderio.onehr1.view.job_manage.wizard.WizardResult;

/**
 * 編輯職缺內容.
 * <p>
 * Fragment for editing a job's content fields. It sets its mode and analytics event on resume and
 * sends MRT and duty lookup replies on to their picker pages.
 * <p>
 * Shows the job content fields of saveEmpData as text, looking up each stored code in the option
 * lists of empLayoutlist.
 */
public class EditJobContentFragment extends BaseJobManageFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. firstcheck and worktimeset read
     * binding.llJobWorkTime and binding.tvJobWorkTimeResult through it, so they must only run
     * while the view exists.
     */
    private FragmentJobJobcontentCardviewBinding binding;
    /**
     * Root of the inflated layout. setView, jobContentTitleSet, the error view and the
     * scroll-to-missing-field dialog all find their child views through it.
     */
    private View view;
    private EditText jobname, jobworkspace, etWfhHint;
    private TextView jobworksalary, jobeffectivedate, workproperty, titleworkproperty, jobproperty, jobclosenotice,
            jobimportcontent, jobcanworkday, jobnature, jobneedperson,
            jobsalarynegotiable, jobworkarea, jobmanagecount;
    private ImageView imremindjobcontent, imremindjobmanage, imremindjobkind, imremindjobtraveling, imremindjobexpatriate,
            imremindjobtreatment, imremindjobtsalarynegotiable;
    private SwitchNew switchWFH;
    private RadioButton radioButtonAll, radioButtonSome;
    private View llmrt, llpark, llremindjobcontent, llremindjobtreatment, layout_workproperty, divider_workproperty, layout_jobkind,
            lleffectdivider, llLaborContract, llWfhSet, llContract, llContractSpecification, edit_jobcontent, dividerSalarynegotiable,
            lljobclosenotice, lltraveling, llexpatriate, lljobdemandperson, lljobinternship, lljobschool, llholidaysystem,
            lljobnegotiable, lljobautoclose, llmanagercount, lljoblocation, lljobtreatment;
    private View lljobproperty, lljobeffectivedate, lljobworkingdate;
    /**
     * Role labels loaded from the stored general type categories when the role picker opens. Entry
     * i is read as the label for ERoles entry i, so both lists are expected to be in the same
     * order.
     */
    private final ArrayList<Value> propertylist = new ArrayList<>();
    /**
     * Shows the condition pickers. Each setPickerShow call takes a condition id, a list of
     * preselected values as strings, and a callback that receives one key-to-option map per picker
     * group.
     */
    private final PickerConditionManager pickerConditionManager = new PickerConditionManager();
    /**
     * firstcheck resets this to null and every failing check overwrites it. The last failing check
     * in that method therefore decides where the confirm dialog scrolls; the job name check runs
     * last and wins.
     */
    private View scrollTargetView = null;  // the item that needs to scroll to
    /**
     * Working copy of the time ranges. It is loaded from saveEmpData in onActivityCreated,
     * replaced by onWorkTimeResult and cleared when a new role is picked. checkstartWorkTime and
     * isDateRangeListInvalid validate it, and on confirm it is written back to saveEmpData for
     * role 32.
     */
    private final ArrayList<TimeRange> timeBlocks = new ArrayList<>();
    /**
     * Only the role picker of the lljobproperty row uses this tab picker inside the layout; every
     * other row goes through pickerConditionManager.
     */
    private CustomTabPickerView mTabPickerView;
    /**
     * Option lists for every row, read from DataManager under EMP_LAYOUT. It stays null until
     * loaded, and most render methods dereference it, so onResume calls ViewShow only once it is
     * set.
     */
    private EmpLayoutOutput empLayoutlist;
    private final Gson gson = new Gson();
    /**
     * Produces the yyyy/MM/dd strings stored as online, deadline and date-range values. It also
     * truncates a Date to its day by formatting and then parsing it again.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private TextView tvsalaryregulations;
    private TextView tvmrt;
    private TextView tvpark;
    private TextView tvjobcategory;
    private TextView tvjobtraveling;
    private TextView tvjobexpatriate;
    private TextView tvjobinternship;
    private TextView tvjobschool;
    private TextView tvjobholidaysystem;
    private TextView tvworkpropertyneedwrite;
    private TextView tvjobautoclose;
    private MenuProvider menuProvider;
    private CheckBox cbSalaryNowTake;
    private TextView tvsalarytip;
    private TextView tvContractSpecification;
    private TextView tvLaborContract;

    /**
     * Value of jobedited saved when the work-time options page opens; null means there is nothing
     * to restore. onWorkTimeResult clears it when that page reports a change, so onResume then
     * leaves jobedited true.
     */
    private Boolean jobEditedBeforeOpeningWorkTimeOptions = null;

    // Handles clicks on the job editing entries and opens the matching picker or page.
    private final View.OnClickListener btnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getBaseActivity();
            HomeActivity.hideSoftKeyboard(getBaseActivity());
            // The current data is copied into saveEmpDataTemp first. The role, salary, headcount,
            // effective-date, close-notice and wizard flows edit that copy and then clone it back,
            // so each tap starts the copy from the latest values.
            saveEmpDataTemp.clonesavedata(saveEmpData);
            // tabPickers, listDatas1, tabPickerInfo and positionArray only feed the role picker.
            // setup carries the preselected values for a condition picker, and data holds parsed
            // value/label pairs for the branches that need them.
            ArrayList<TabPickerInfo> tabPickers = new ArrayList<>();
            ArrayList<TabListData> listDatas1 = new ArrayList<>();
            TabPickerInfo tabPickerInfo = new TabPickerInfo();

            ArrayList<Integer> positionArray = new ArrayList<>();
            ArrayList<EmpSplitData> data = new ArrayList<>();
            ArrayList<String> setup = new ArrayList<>();
            switch (view.getId()) {
                case R.id.layout_jobkind:
                    // A name of two or more characters asks the server for duty suggestions that
                    // match it and the current role. The reply reaches onResult, which stores the
                    // working copy and the list and then opens the category page. A one-character
                    // or empty name skips the request and opens the page directly.
                    String jobName = jobname.getText().toString();
                    if (jobName.length() >= 2) {
                        showProgressView(true);
                        EmpDutyKeyWordPost empDutyKeyWordPost = new EmpDutyKeyWordPost(saveEmpData.getRole(), jobName);
                        ApiManager.getInstance().getEmpDutyKeyWord(ApiAction.API_TALENT_ACTION_EMPDUTYKEYWORD, empDutyKeyWordPost, SharedPreferencesManager.getGuid(getContext()), EditJobContentFragment.this);
                    } else {
                        // The category page reads the working data from EMP_DATA_POST_TEMP, so it
                        // is stored before navigating.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                        gotoNextPage(R.id.fragmentJobCategory);
                    }
                    break;
                case R.id.tv_jobimportcontent:
                case R.id.edit_jobcontent:
                    // The name field is otherwise copied into saveEmpData only on confirm, so it
                    // is copied here so that the content page receives it.
                    saveEmpData.setPosition0(jobname.getText().toString());
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    // Sets JOBDUTYSAVE to DUTY_NOSAVE each time before the content page opens.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.JOBDUTYSAVE, DataManagerKey.DUTY_NOSAVE);
                    gotoNextPage(R.id.fragmentJobContent);
                    break;
                case R.id.im_remind_jobkind:
                    String remind1 = getContext().getString(R.string.jobcontenttip1);
                    showRemindBottomSheet(remind1);
                    break;
                case R.id.im_remind_jobmanage:
                    String remind2 = getContext().getString(R.string.holidaysystemdes);
                    showRemindBottomSheet(remind2);
                    break;
                case R.id.llholidaysystem:
                case R.id.tv_jobholidaysystem:
                    setup.clear();
                    // The current vacation value is the preselection.
                    setup.add(String.valueOf(saveEmpData.getVacation()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_HOLIDAYSYSTEM, setup, data1 -> {
                        // Vacation becomes the sum of the selected option keys: keys 1 and 4 give
                        // 5. With nothing selected, or with a null or empty result, it becomes 0.
                        int temp = 0;
                        if (data1 != null && !data1.isEmpty()) {
                            HashMap<String, TabOutPutData> datacheck = data1.get(0);
                            for (String key : datacheck.keySet()) {
                                if (datacheck.get(key).getSelected() == 1) {
                                    temp += Integer.parseInt(datacheck.get(key).getKey());
                                }
                            }
                        }
                        jobedited = true;
                        saveEmpData.setVacation(temp);
                        holidaysystemset();
                    });
                    break;
                case R.id.im_remind_jobexpatriate:
                    String remind3 = getContext().getString(R.string.jobexpatriatetip);
                    showRemindBottomSheet(remind3);
                    break;
                case R.id.llexpatriate:
                case R.id.tv_jobexpatriate:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getEvection()));
                    data.clear();
                    // The second BusinessTrip entry is the expatriate option, in value_label form.
                    // Its parsed value is what the stored evection is tested against.
                    String[] mExpatriate = empLayoutlist.getBusinessTrip().get(1).split("_");
                    data.add(new EmpSplitData(Integer.parseInt(mExpatriate[0]), mExpatriate[1]));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_EXPATRATE, setup, data1 -> {
                        HashMap<String, TabOutPutData> datacheck = data1.get(0);
                        // checkEvection is true when the option with key "1" is selected.
                        boolean checkEvection = false;
                        for (String key : datacheck.keySet()) {
                            if (datacheck.get(key).getSelected() == 1 && datacheck.get(key).getKey().equals("1")) {
                                checkEvection = true;
                            }
                        }
                        // Evection holds both travel options in one number. Here 2 is removed only
                        // when the stored value contains the option and the option was deselected.
                        // It is added only when the option was absent and is now selected, so
                        // confirming the same choice twice changes nothing. With evection 1 and
                        // the option chosen, evection becomes 3.
                        if (Utils.checkNumberHasValue(saveEmpData.getEvection(), data.get(0).getDatanum())) {
                            if (!checkEvection) {
                                saveEmpData.setEvection(saveEmpData.getEvection() - 2);
                            }
                        } else {
                            if (checkEvection) {
                                saveEmpData.setEvection(saveEmpData.getEvection() + 2);
                            }
                        }
                        jobedited = true;
                        expatriateset();
                    });
                    break;
                case R.id.im_remind_jobtraveling:
                    String remind4 = getContext().getString(R.string.jobtravelingtip);
                    showRemindBottomSheet(remind4);
                    break;
                case R.id.lltraveling:
                case R.id.tv_jobtraveling:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getEvection()));
                    data.clear();
                    // The first BusinessTrip entry is the traveling option. The same add-or-remove
                    // rule as in the expatriate case applies with a step of 1, so evection 2 with
                    // traveling chosen becomes 3.
                    String[] mTraveling = empLayoutlist.getBusinessTrip().get(0).split("_");
                    data.add(new EmpSplitData(Integer.parseInt(mTraveling[0]), mTraveling[1]));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_TRAVELING, setup, data1 -> {
                        HashMap<String, TabOutPutData> datacheck = data1.get(0);
                        boolean checkEvection = false;
                        for (String key : datacheck.keySet()) {
                            if (datacheck.get(key).getSelected() == 1 && datacheck.get(key).getKey().equals("1")) {
                                checkEvection = true;
                            }
                        }
                        if (Utils.checkNumberHasValue(saveEmpData.getEvection(), data.get(0).getDatanum())) {
                            if (!checkEvection) {
                                saveEmpData.setEvection(saveEmpData.getEvection() - 1);
                            }
                        } else {
                            if (checkEvection) {
                                saveEmpData.setEvection(saveEmpData.getEvection() + 1);
                            }
                        }
                        jobedited = true;
                        travelingset();
                    });
                    break;
                case R.id.im_remind_jobtsalarynegotiable:
                    // Before the tip is shown, the salary text is redrawn the same way salaryrange
                    // draws it. It uses the first salary menu entry whose type matches the stored
                    // salary type.
                    ArrayList<SalaryItem> mSalaryList1 = new ArrayList<>();
                    if (empLayoutlist.getSalaryMenu() != null && !empLayoutlist.getSalaryMenu().isEmpty()) {
                        mSalaryList1.addAll(empLayoutlist.getSalaryMenu());
                        ArrayList<EmpSplitData> mSalary = new ArrayList<>();
                        for (int i = 0; i < empLayoutlist.getSalaryMenu().size(); i++) {
                            SalaryItem item = empLayoutlist.getSalaryMenu().get(i);
                            mSalary.add(new EmpSplitData(item.getType(), item.getName()));
                        }
                        // Groups thousands and keeps up to two decimals: 45000.5 shows as 45,000.5
                        // and 30000 as 30,000.
                        NumberFormat df = new DecimalFormat("#,###.##");
                        for (int i = 0; i < mSalary.size(); i++) {
                            if (!Utils.checkNumberHasValue(saveEmpData.getSalaryType(), mSalary.get(i).getDatanum())) {
                                continue;
                            }
                            String salaryType = "" + mSalary.get(i).getDataString();
                            SalaryItem noSalary = empLayoutlist.getSalaryMenu().get(i);
                            // An entry with min and max both -1 shows only its label, with no
                            // amount.
                            if (noSalary.getMin() == -1 && noSalary.getMax() == -1) {
                                jobworksalary.setText(salaryType);
                            } else if (saveEmpData.getSalary1() == 0 && saveEmpData.getSalaryUp() == 65536) {
                                jobworksalary.setText(salaryType + "\n" + df.format(saveEmpData.getSalary0()) + "  " + noSalary.getUnit() + getActivity().getString(R.string.above));
                            } else {
                                jobworksalary.setText(salaryType + "\n" + df.format(saveEmpData.getSalary0()) + noSalary.getUnit() + getActivity().getString(R.string.jobmanager_to) + df.format(saveEmpData.getSalary1()) + noSalary.getUnit());
                            }
                            break;
                        }
                        // The tip defaults to the hideTip of the type 1 entry. The entry of the
                        // stored salary type replaces it when its hideMin is non-zero and salary0
                        // is at least hideMin. With hideMin 40000, a salary0 of 45000 uses that
                        // entry's tip and 35000 keeps the default.
                        String salaryNegotiableTitle = "";
                        for (SalaryItem item : mSalaryList1) {
                            if (item.getType() == 1) {
                                salaryNegotiableTitle = item.getHideTip();
                            }
                        }
                        for (int i = 0; i < mSalaryList1.size(); i++) {
                            if (mSalaryList1.get(i).getType() == saveEmpData.getSalaryType()) {
                                int salaryHideMin = mSalaryList1.get(i).getHideMin();
                                if (salaryHideMin != 0 && !(saveEmpData.getSalary0() < salaryHideMin)) {
                                    salaryNegotiableTitle = mSalaryList1.get(i).getHideTip();
                                }
                            }
                        }
                        showRemindBottomSheet(salaryNegotiableTitle);
                    }
                    break;
                case R.id.llremindjobtreatment:
                    showRemindBottomSheet(empLayoutlist.getSalaryTip());
                    break;
                case R.id.lljobproperty:
                    // Role labels come from a JSON record kept in shared preferences.
                    String typeCategorysRecordForGeneral = SharedPreferencesManager.getTypeCategorysRecordForGeneral(getContext());
                    if (typeCategorysRecordForGeneral != null && !typeCategorysRecordForGeneral.isEmpty()) {
                        TypeDataOutput typeDataOutput = gson.fromJson(typeCategorysRecordForGeneral, TypeDataOutput.class);
                        propertylist.addAll(typeDataOutput.getCategory());
                    }
                    // Builds one entry per role. Roles 2 and 4 lead to a multi-select job-type
                    // list whose items each open the single-select nature list; the other listed
                    // roles open the nature list directly.
                    for (int i = 0; i < empLayoutlist.getERoles().size(); i++) {
                        EmpERoles eRole = empLayoutlist.getERoles().get(i);
                        ArrayList<TabListData> jobTypeList = new ArrayList<>();
                        ArrayList<TabListData> mndList = new ArrayList<>();
                        ArrayList<String> jobTypes = new ArrayList<>();
                        ArrayList<String> mnds = new ArrayList<>();
                        jobTypes.clear();
                        mnds.clear();
                        jobTypes.addAll(eRole.getJobType());
                        mnds.addAll(eRole.getMnd());
                        for (int j = 0; j < mnds.size(); j++) {
                            // Each Mnd string is value_label. The entry with value 64 is inserted
                            // at position 1 as value 65 with the general_practice label. This
                            // relies on at least one entry already being in the list ahead of it.
                            String[] res = mnds.get(j).split("_");
                            if (Integer.parseInt(res[0]) == 64) {
                                mndList.add(1, new TabListData(65, getActivity().getString(R.string.general_practice), null));
                            } else {
                                mndList.add(new TabListData(Integer.parseInt(res[0]), res[1], null));
                            }
                        }
                        TabPickerInfo mndPickerInfo = new TabPickerInfo();
                        mndPickerInfo.setType(TabPickerType.TAB_PICKER_TYPE_LIST_SINGLE);
                        mndPickerInfo.setToolbartitle(getActivity().getString(R.string.please_choose_jobstatus));
                        ArrayList<Integer> mndSelect = new ArrayList<>();
                        // The nature preselection is built only for the role already stored; other
                        // roles open with nothing selected.
                        if (eRole.geteRole() == saveEmpDataTemp.getRole()) {
                            ArrayList<EmpSplitData> mndSplit = new ArrayList<>();
                            for (int j = 0; j < mnds.size(); j++) {
                                String[] res = mnds.get(j).split("_");
                                if (Integer.parseInt(res[0]) == 64) {
                                    mndSplit.add(1, new EmpSplitData(Integer.parseInt(res[0]), res[1]));
                                } else {
                                    mndSplit.add(new EmpSplitData(Integer.parseInt(res[0]), res[1]));
                                }
                            }
                            // mndSplit is in the same order as mndList. A match on the value 64
                            // clears earlier matches. With mnd 65, the value 1 entry at index 0
                            // matches first, then the 64 entry at index 1 clears it, leaving only
                            // index 1 selected.
                            for (int j = 0; j < mndSplit.size(); j++) {
                                if (Utils.checkNumberHasValue(saveEmpDataTemp.getMnd(), mndSplit.get(j).getDatanum())) {
                                    if (mndSplit.get(j).getDatanum() == 64) {
                                        mndSelect.clear();
                                    }
                                    mndSelect.add(j);
                                }
                            }
                        }
                        mndPickerInfo.setSelect(mndSelect);
                        mndPickerInfo.setListData(mndList);
                        for (int j = 0; j < jobTypes.size(); j++) {
                            // Blank job-type strings are skipped, so the job-type list can be
                            // shorter than the layout array.
                            if (!jobTypes.get(j).isEmpty()) {
                                String[] res = jobTypes.get(j).split("_");
                                jobTypeList.add(new TabListData(Integer.parseInt(res[0]), res[1], mndPickerInfo));
                            }
                        }
                        TabPickerInfo jobTypePickerInfo = new TabPickerInfo();
                        jobTypePickerInfo.setType(TabPickerType.TAB_PICKER_TYPE_LIST_MULTIPLE);
                        jobTypePickerInfo.setToolbartitle(getActivity().getString(R.string.please_choose_jobstatus));
                        ArrayList<Integer> jobTypeSelect = new ArrayList<>();
                        // The job-type preselection needs the stored role to match and to be 2 or
                        // 4. Its indexes follow jobTypeSplit, which skips blank strings the same
                        // way jobTypeList does.
                        if (eRole.geteRole() == saveEmpDataTemp.getRole()
                                && (eRole.geteRole() == 2 | eRole.geteRole() == 4)) {
                            ArrayList<EmpSplitData> jobTypeSplit = new ArrayList<>();
                            for (int j = 0; j < jobTypes.size(); j++) {
                                if (!jobTypes.get(j).isEmpty()) {
                                    String[] res = jobTypes.get(j).split("_");
                                    jobTypeSplit.add(new EmpSplitData(Integer.parseInt(res[0]), res[1]));
                                }
                            }
                            for (int j = 0; j < jobTypeSplit.size(); j++) {
                                if (Utils.checkNumberHasValue(saveEmpDataTemp.getJobType(), jobTypeSplit.get(j).getDatanum())) {
                                    jobTypeSelect.add(j);
                                }
                            }
                        }
                        jobTypePickerInfo.setSelect(jobTypeSelect);
                        jobTypePickerInfo.setListData(jobTypeList);
                        Value property = (Value) propertylist.get(i);
                        // With the all-job permission, roles 2, 4, 1, 16 and 32 are offered;
                        // without it, only role 1 is listed.
                        if (HROnePermissionsManager.getInstance().isAllJobSet()) {
                            int eRoleValue = eRole.geteRole();
                            if (eRoleValue == 2 || eRoleValue == 4) {
                                // These roles pick job types first, then the job nature
                                listDatas1.add(new TabListData(property.getValue(), property.getKey(), jobTypePickerInfo));
                            } else if (eRoleValue == 1 || eRoleValue == 16 || eRoleValue == 32) {
                                listDatas1.add(new TabListData(property.getValue(), property.getKey(), mndPickerInfo));
                            }
                        } else if (eRole.geteRole() == 1) {
                            listDatas1.add(new TabListData(property.getValue(), property.getKey(), mndPickerInfo));
                        }
                        // Leaves positionArray holding the ERoles index of the stored role, which
                        // becomes the top-level selection.
                        if (eRole.geteRole() == saveEmpDataTemp.getRole()) {
                            positionArray.clear();
                            positionArray.add(i);
                        }
                    }
                    tabPickerInfo.setType(TabPickerType.TAB_PICKER_TYPE_LIST_SINGLE);
                    tabPickerInfo.setToolbartitle(getActivity().getString(R.string.please_choose_jobstatus));
                    tabPickerInfo.setListData(listDatas1);
                    tabPickerInfo.setSelect(positionArray);
                    tabPickers.add(tabPickerInfo);
                    mTabPickerView.setTotalData(false);
                    mTabPickerView.setListItemView(true);
                    mTabPickerView.setNeedClean(true);
                    mTabPickerView.setData(tabPickers, new TabPickerListener() {
                        @Override
                        public void onDataArrayReceive(ArrayList<TabPickerData> datalist) {
                            // datalist holds one entry per level picked, with the role at index 0.
                            // For roles 1, 16 and 32 the nature is at index 1; for other roles the
                            // job-type list is at index 1 and the nature at index 2.
                            if (datalist != null && !datalist.isEmpty()) {
                                TabListData roleData = (TabListData) datalist.get(0).getdata();
                                // Any confirmed pick clears the salary type, so firstcheck flags
                                // the salary row until a type is chosen again.
                                saveEmpDataTemp.setSalaryType(0);
                                if (roleData.getDatanum() != saveEmpDataTemp.getRole()) {
                                    // A new role resets the role-dependent settings
                                    saveEmpDataTemp.setDutyList(new ArrayList<>());
                                    saveEmpDataTemp.setTime(new ArrayList<>());
                                    saveEmpDataTemp.setWorktime(0);
                                    saveEmpDataTemp.setWorktimeDes("");
                                    saveEmpDataTemp.setDateRange(new ArrayList<>());
                                    saveEmpDataTemp.setSalaryItem(0);
                                    timeBlocks.clear();
                                    DataManager.getInstance(getContext()).setData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED, true);
                                }
                                if (roleData.getDatanum() == 1 | roleData.getDatanum() == 16 | roleData.getDatanum() == 32) {
                                    TabListData mndData = (TabListData) datalist.get(1).getdata();
                                    saveEmpDataTemp.setRole(roleData.getDatanum());
                                    saveEmpDataTemp.setJobType(0);
                                    saveEmpDataTemp.setMnd(mndData.getDatanum());
                                } else {
                                    ArrayList<TabListData> jobTypeDatas = (ArrayList<TabListData>) datalist.get(1).getdata();
                                    TabListData mndData = (TabListData) datalist.get(2).getdata();
                                    saveEmpDataTemp.setRole(roleData.getDatanum());
                                    // jobType is the sum of the selected job-type values: picking
                                    // values 1 and 4 stores 5.
                                    int jobType = 0;
                                    for (int j = 0; j < jobTypeDatas.size(); j++) {
                                        jobType += jobTypeDatas.get(j).getDatanum();
                                    }
                                    saveEmpDataTemp.setJobType(jobType);
                                    saveEmpDataTemp.setMnd(mndData.getDatanum());
                                }
                                // A nature of exactly 4 fixes worktime at 256, clears the feature
                                // lists and sets both contract fields to -1. firstcheck treats -1
                                // as not filled in, so both contract rows must then be answered.
                                // Any other nature resets worktime and both contract fields to 0.
                                if (saveEmpDataTemp.getMnd() == 4) {
                                    saveEmpDataTemp.setWorktime(256);
                                    saveEmpDataTemp.setIsSalesUndertakeCon(-1);
                                    saveEmpDataTemp.setIsUndertakeWork(-1);
                                    saveEmpDataTemp.getFeatureNos().clear();
                                    saveEmpDataTemp.getFeatureOthers().clear();
                                    jobimportcontent.setHint(getBaseActivity().getString(R.string.jobimportcontent_undertake));
                                } else {
                                    saveEmpDataTemp.setWorktime(0);
                                    saveEmpDataTemp.setIsSalesUndertakeCon(0);
                                    saveEmpDataTemp.setIsUndertakeWork(0);
                                    jobimportcontent.setHint(getBaseActivity().getString(R.string.jobimportcontent));
                                }
                                // Copies the picked values back into saveEmpData before the render
                                // methods below read them.
                                saveEmpData.clonesavedata(saveEmpDataTemp);
                                // ExpireDate entries are either value_date or a bare value; a bare
                                // value gets an empty date string.
                                ArrayList<EmpSplitData> expireDates = new ArrayList<>();
                                for (int j = 0; j < empLayoutlist.getExpireDate().size(); j++) {
                                    String[] res = empLayoutlist.getExpireDate().get(j).split("_");
                                    if (res.length == 2) {
                                        expireDates.add(new EmpSplitData(Integer.parseInt(res[0]), res[1]));
                                    } else {
                                        expireDates.add(new EmpSplitData(Integer.parseInt(res[0]), ""));
                                    }
                                }
                                // Role 32 takes the expire entry with value 1 and goes online
                                // today, with a deadline about 60 days away, no auto-off and no
                                // close notice. Other roles take the entry with value 0. In both
                                // cases canworkday runs only when ExpireDate has entries.
                                if (saveEmpData.getRole() == 32) {
                                    if (!expireDates.isEmpty()) {
                                        for (EmpSplitData expireDate : expireDates) {
                                            if (expireDate.getDatanum() == 1) {
                                                saveEmpData.setExpire(expireDate.getDataString());
                                                break;
                                            }
                                        }
                                        canworkday();
                                    }
                                    Calendar c = Calendar.getInstance();
                                    String online = dateFormat.format(c.getTime());
                                    saveEmpData.setOnline(online);
                                    // Deadline defaults to 60 days from now
                                    long time = new Date(System.currentTimeMillis() - 5000L).getTime() + 60 * 24 * 60 * 60 * 1000L;
                                    // 60 days is 5,184,000,000 ms. It is added to the current time
                                    // less 5 seconds, and the result is formatted as yyyy/MM/dd.
                                    String deadline = dateFormat.format(time);
                                    saveEmpData.setAutoOffPublishDate(0);
                                    saveEmpData.setDeadline(deadline);
                                    saveEmpData.setEmpCloseNotify(0);
                                    empclosenotifyset();
                                    effectivedateset();
                                } else if (!expireDates.isEmpty()) {
                                    for (EmpSplitData expireDate : expireDates) {
                                        if (expireDate.getDatanum() == 0) {
                                            saveEmpData.setExpire(expireDate.getDataString());
                                            break;
                                        }
                                    }
                                    canworkday();
                                }
                                // Redraws every row that depends on role, nature or salary,
                                // including the work time cleared above.
                                categoryset();
                                jobpropertyset();
                                jobnatureset();
                                salaryrange();
                                worktimeset();
                                contractViewShowSet();
                                // Stored skill recommendations are dropped once a role is picked.
                                DataManager.getInstance(getContext()).removeData(DataManagerKey.SKILL_RECOMMEND);
                                // A nature of exactly 2 sets grade 32 and gradeUp 0.
                                if (saveEmpData.getMnd() == 2) {
                                    saveEmpData.setGrade(32);
                                    saveEmpData.setGradeUp(0);
                                }
                                // When the nature contains 64, character is made to contain both
                                // 256 and 512, each added only if missing. Character 0 becomes
                                // 768, and 256 also becomes 768.
                                if (Utils.checkNumberHasValue(saveEmpData.getMnd(), 64)) {
                                    int character = saveEmpData.getCharacter();
                                    if (!Utils.checkNumberHasValue(character, 256)) {
                                        character += 256;
                                    }
                                    int newCharacter = !Utils.checkNumberHasValue(character, 512) ? character + 512 : character;
                                    saveEmpData.setCharacter(newCharacter);
                                }
                            }
                            jobedited = true;
                            // The picker is hidden and dismissed after a confirm; onTabDismiss
                            // does nothing.
                            mTabPickerView.setVisibility(View.GONE);
                            mTabPickerView.dissMiss();
                        }

                        @Override
                        public void onTabDismiss() {
                        }
                    });
                    mTabPickerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.lljobworkingdate:
                case R.id.tv_jobcanworkday:
                    setup.clear();
                    // mExpArray holds the Expire labels and mExpDateArray the ExpireDate dates.
                    // Both are built in layout order and paired by index, the same way canworkday
                    // and the callback below pair them.
                    ArrayList<EmpSplitData> mExpArray = new ArrayList<>();
                    ArrayList<EmpSplitData> mExpDateArray = new ArrayList<>();
                    for (int j = 0; j < empLayoutlist.getExpire().size(); j++) {
                        String[] jobExpire = empLayoutlist.getExpire().get(j).split("_");
                        if (jobExpire.length == 2) {
                            mExpArray.add(new EmpSplitData(Integer.valueOf(jobExpire[0]), jobExpire[1]));
                        } else {
                            mExpArray.add(new EmpSplitData(Integer.valueOf(jobExpire[0]), ""));
                        }

                    }
                    for (int j = 0; j < empLayoutlist.getExpireDate().size(); j++) {
                        String[] jobExpireDate = empLayoutlist.getExpireDate().get(j).split("_");
                        if (jobExpireDate.length == 2) {
                            mExpDateArray.add(new EmpSplitData(Integer.valueOf(jobExpireDate[0]), jobExpireDate[1]));
                        } else {
                            mExpDateArray.add(new EmpSplitData(Integer.valueOf(jobExpireDate[0]), ""));
                        }

                    }
                    // The preselection is built only when an expire value is stored. Entries with
                    // a date are matched on the first four characters of that date and of the
                    // stored expire. The first match preselects its value plus a date 30 days from
                    // now, and the loop stops. Each entry with an empty date seen before that adds
                    // its value and the stored expire text.
                    if (!saveEmpDataTemp.getExpire().isEmpty()) {
                        long currentTime = Utils.getCurrentTime();
                        if (!mExpArray.isEmpty()) {
                            try {
                                for (int i = 0; i < mExpArray.size(); i++) {
                                    if (!mExpDateArray.get(i).getDataString().isEmpty()) {
                                        if (saveEmpDataTemp.getExpire().substring(0, 4).equals(mExpDateArray.get(i).getDataString().substring(0, 4))) {
                                            setup.add(String.valueOf(mExpDateArray.get(i).getDatanum()));
                                            // 30 days is 2,592,000,000 ms. Formatting and then
                                            // parsing the date drops the time of day.
                                            Date date = new Date(currentTime + 1000 * 60 * 60 * 24 * 30L);
                                            Date parsedDate = dateFormat.parse(dateFormat.format(date));
                                            setup.add(dateFormat.format(parsedDate));
                                            break;
                                        }
                                    } else {
                                        setup.add(String.valueOf(mExpDateArray.get(i).getDatanum()));
                                        positionArray.add(i);
                                        setup.add(saveEmpDataTemp.getExpire());
                                    }
                                }
                            } catch (Exception e) {
                                // A string too short for substring, or an unparseable date, ends
                                // the loop here; the values added so far are still passed to the
                                // picker.
                                e.printStackTrace();
                            }
                        }
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_CANWORKDAY, setup, data24 -> {
                        if (data24 != null) {
                            if (!data24.isEmpty()) {
                                String tempExp = "";
                                HashMap<String, TabOutPutData> banType = data24.get(0);
                                // The first selected key in the map is matched to an Expire value,
                                // and the date at the same index becomes the new expire. The inner
                                // break stops the search, and the outer break ignores any later
                                // selections.
                                for (String key : banType.keySet()) {
                                    if (banType.get(key).getSelected() == 1) {
                                        for (int s = 0; s < mExpArray.size(); s++) {
                                            if (mExpArray.get(s).getDatanum() == Integer.parseInt(banType.get(key).getKey())) {
                                                tempExp = mExpDateArray.get(s).getDataString();
                                                break;
                                            }
                                        }
                                        // Only the first selected entry counts
                                        break;
                                    }
                                }
                                // When the first group gave no date, a selected entry in the
                                // second group supplies the expire text directly.
                                if (tempExp.isEmpty() && data24.size() > 1) {
                                    banType = data24.get(1);
                                    for (String key : banType.keySet()) {
                                        if (banType.get(key).getSelected() == 1) {
                                            tempExp = banType.get(key).getValue();
                                        }
                                    }
                                }
                                // With nothing usable picked, the expire falls back to the date
                                // string of the first ExpireDate entry.
                                if (tempExp == null || tempExp.isEmpty()) {
                                    saveEmpData.setExpire(mExpDateArray.get(0).getDataString());
                                } else {
                                    saveEmpData.setExpire(tempExp);
                                }
                            }
                            jobedited = true;
                            canworkday();
                        }
                    });
                    break;
                case R.id.lljobtreatment:
                case R.id.tv_jobworksalary:
                    setup.clear();
                    // The stored type, minimum and maximum are the preselection.
                    setup.add(String.valueOf(saveEmpData.getSalaryType()));
                    setup.add(String.valueOf(saveEmpData.getSalary0()));
                    setup.add(String.valueOf(saveEmpData.getSalary1()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_WORKSALARY, setup, data19 -> {
                        if (data19 != null) {
                            if (!data19.isEmpty()) {
                                // The groups are 0 for salary type, 1 for minimum, 2 for maximum,
                                // and an optional 3 whose entry, when selected with state 2, marks
                                // an open-ended range. For a minimum of 30000 with that state,
                                // salary1 becomes 0 and salaryUp 65536, which salaryrange shows as
                                // 30,000 and above.
                                HashMap<String, TabOutPutData> btnId = data19.get(0);
                                for (String key : btnId.keySet()) {
                                    if (btnId.get(key).getSelected() == 1) {
                                        saveEmpDataTemp.setSalaryType(Integer.valueOf(btnId.get(key).getKey()));
                                    }
                                }
                                double salary0 = 0;
                                btnId = data19.get(1);
                                for (String key : btnId.keySet()) {
                                    if (btnId.get(key).getSelected() == 1) {
                                        salary0 = Double.parseDouble(btnId.get(key).getValue());
                                    }
                                }
                                double salary1 = 0;
                                btnId = data19.get(2);
                                for (String key : btnId.keySet()) {
                                    if (btnId.get(key).getSelected() == 1) {
                                        salary1 = Double.parseDouble(btnId.get(key).getValue());
                                    }
                                }
                                int salaryUp = 0;
                                if (data19.size() >= 4) {
                                    btnId = data19.get(3);
                                    for (String key : btnId.keySet()) {
                                        if (btnId.get(key).getSelected() == 2) {
                                            salaryUp = 65536;
                                            salary1 = 0;
                                        }
                                    }
                                }
                                jobedited = true;
                                saveEmpDataTemp.setSalary0(salary0);
                                saveEmpDataTemp.setSalary1(salary1);
                                saveEmpDataTemp.setSalaryUp(salaryUp);
                                // A new salary always resets salaryHide to 0; salaryrange then
                                // decides whether the negotiable row can be tapped.
                                saveEmpDataTemp.setSalaryHide(0);
                                saveEmpData.clonesavedata(saveEmpDataTemp);
                                salaryrange();
                            }
                        }
                    });
                    break;
                case R.id.lljoblocation:
                case R.id.tv_jobworkarea:
                    setup.clear();
                    // The current city is preselected only when the city or the address differs
                    // from the company defaults in empLayoutlist; otherwise -1 is passed.
                    if (saveEmpData.getWorkcity() != empLayoutlist.getCityNo() || !jobworkspace.getText().toString().equals(empLayoutlist.getAddress())) {
                        setup.add(String.valueOf(saveEmpData.getWorkcity()));
                    } else {
                        setup.add("-1");
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_WORKAREA, setup, data20 -> {
                        if (data20 != null) {
                            if (!data20.isEmpty()) {
                                HashMap<String, TabOutPutData> datacheck = data20.get(0);
                                ArrayList<TabOutPutData> postArray = new ArrayList<>();
                                for (String key : datacheck.keySet()) {
                                    if (datacheck.get(key).getSelected() == 1) {
                                        postArray.add(datacheck.get(key));
                                    }
                                }
                                // Exactly one selected entry means the company default, so the
                                // layout city and address are copied in. Otherwise the key of the
                                // first layer 4 entry wins, and failing that the first layer 3
                                // entry; cityNo here only records whether a layer 4 entry was
                                // found.
                                if (postArray.size() != 1) {
                                    int cityNo = 0;
                                    int towns = 0;
                                    for (int k = 0; k < postArray.size(); k++) {
                                        if (postArray.get(k).getLayer() == 4) {
                                            towns = Integer.parseInt(postArray.get(k).getKey());
                                            cityNo = 1;
                                            break;
                                        }
                                    }
                                    if (cityNo == 0) {
                                        for (int k = 0; k < postArray.size(); k++) {
                                            if (postArray.get(k).getLayer() == 3) {
                                                towns = Integer.parseInt(postArray.get(k).getKey());
                                                break;
                                            }
                                        }
                                    }
                                    // checkCitySelected runs before the new city is stored, so it
                                    // compares the old and new codes and flags the schedule as
                                    // edited when they differ.
                                    checkCitySelected(saveEmpData.getWorkcity(), towns);
                                    saveEmpData.setWorkcity(towns);
                                    // Codes from 110000 up to but not including 120000, other than
                                    // 113100 and 113200, set initiative and notify to 0 and
                                    // recruit to 3, and store CHINA_CITY_SELECTED. Any other code
                                    // removes that flag.
                                    if (120000 > towns && towns >= 110000 && towns != 113100 && towns != 113200) {
                                        saveEmpData.setInitiative(0);
                                        saveEmpData.setNotify(0);
                                        saveEmpData.setRecruit(3);
                                        DataManager.getInstance(getContext()).setData(DataManagerKey.CHINA_CITY_SELECTED, 1);
                                    } else {
                                        DataManager.getInstance(getContext()).removeData(DataManagerKey.CHINA_CITY_SELECTED);
                                    }
                                } else {
                                    checkCitySelected(saveEmpData.getWorkcity(), empLayoutlist.getCityNo());
                                    saveEmpData.setWorkcity(empLayoutlist.getCityNo());
                                    saveEmpData.setWorkCityAddress(empLayoutlist.getAddress());
                                }
                            }
                            jobedited = true;
                            workspaceset();
                        }
                    });

                    break;
                case R.id.llmrt:
                    // Geocodes the displayed area plus the address. The coordinates are stored
                    // only when both parts are found; otherwise the previous xPoint and yPoint are
                    // sent. The reply is handled in onResult, which opens the MRT page.
                    String address = jobworkarea.getText().toString() + jobworkspace.getText().toString();
                    String[] geoResult = Utils.getLatLng(getBaseActivity(), address);
                    if (saveEmpData != null && geoResult[0] != null && geoResult[1] != null) {
                        saveEmpData.setxPoint(geoResult[0]);
                        saveEmpData.setyPoint(geoResult[1]);
                    }
                    WorkCoordinate gpsdata = new WorkCoordinate();
                    gpsdata.setWorkLat(saveEmpData.getxPoint());
                    gpsdata.setWorkLng(saveEmpData.getyPoint());
                    showProgressView(true);
                    ApiManager.getInstance().getEmpNearMRT(ApiAction.API_TALENT_ACTION_EMPNEARMRT, gpsdata, SharedPreferencesManager.getGuid(getContext()), EditJobContentFragment.this::onResult);
                    break;
                case R.id.llpark:
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    gotoNextPage(R.id.fragmentJobPark);
                    break;
                case R.id.lljobdemandperson:
                case R.id.tv_jobneedperson:
                    // setup is empty here, so the picker opens with no preselection. Group 0 gives
                    // the minimum headcount and group 1 the maximum; a group with nothing selected
                    // leaves 0, which needpersonset then handles.
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_NEEDPERSON, setup, data25 -> {
                        if (data25 != null) {
                            int minPerson = 0;
                            int maxPerson = 0;
                            if (!data25.isEmpty()) {
                                for (int i = 0; i < data25.size(); i++) {
                                    HashMap<String, TabOutPutData> datacheck = data25.get(i);
                                    for (String key : datacheck.keySet()) {
                                        if (datacheck.get(key).getSelected() == 1) {
                                            if (i == 0) {
                                                minPerson = Integer.parseInt(datacheck.get(key).getValue());
                                            } else if (i == 1) {
                                                maxPerson = Integer.parseInt(datacheck.get(key).getValue());
                                            }
                                        }
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpDataTemp.setPersons(minPerson);
                            saveEmpDataTemp.setPersonsMax(maxPerson);
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            needpersonset();
                        }
                    });
                    break;
                case R.id.llmanagercount:
                case R.id.tv_jobmanagecount:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getManagement()));
                    // The stored management value is the preselection, and the selected key
                    // becomes the new value.
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_MANAGECOUNT, setup, data29 -> {
                        if (data29 != null) {
                            if (!data29.isEmpty()) {
                                HashMap<String, TabOutPutData> datacheck = data29.get(0);
                                for (String key : datacheck.keySet()) {
                                    if (datacheck.get(key).getSelected() == 1) {
                                        saveEmpData.setManagement(Integer.parseInt(datacheck.get(key).getKey()));
                                    }
                                }
                            }
                            jobedited = true;
                            jobmanagecountset();
                        }
                    });
                    break;
                case R.id.tv_jobsalarynegotiable:
                case R.id.lljobnegotiable:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getSalaryHide()));
                    // The selected key becomes salaryHide; salaryhideset shows 0 as public and any
                    // other value as not public.
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_SALARYNEGOTIABLE, setup, data26 -> {
                        if (data26 != null) {
                            if (!data26.isEmpty()) {
                                HashMap<String, TabOutPutData> banType = data26.get(0);
                                for (String key : banType.keySet()) {
                                    if (banType.get(key).getSelected() == 1) {
                                        saveEmpData.setSalaryHide(Integer.parseInt(banType.get(key).getKey()));
                                    }
                                }
                            }
                            jobedited = true;
                            salaryhideset();
                        }
                    });
                    break;
                case R.id.lljobautoclose:
                case R.id.tv_jobautoclose:
                    // For role 32 this tap does nothing; other roles open the close wizard.
                    if (saveEmpData.getRole() == 32) {
                        break;
                    } else {
                        setJobAutoCloseStatus();
                    }
                    break;
                case R.id.lljobeffectivedate:
                case R.id.tv_jobeffectivedate:
                    // For role 32 with a stored date range, the tap is ignored unless
                    // applyEffectiveListener allows it, that is, unless an end date is set or the
                    // start is after today.
                    if (saveEmpData.getRole() == 32) {
                        if (!saveEmpData.getDateRange().isEmpty() && !applyEffectiveListener(saveEmpData.getDateRange())) {
                            break;
                        }
                        setup.clear();
                        // The preselection is the current online date plus the latest allowed
                        // date. That date is one day before the range end, else one day before the
                        // start, else today.
                        setup.add(saveEmpDataTemp.getOnline());
                        Calendar now = Calendar.getInstance();
                        clearTime(now);
                        if (saveEmpData.getDateRange().size() > 1) {
                            Calendar temp = parseDateToCalendar(saveEmpData.getDateRange().get(1));
                            temp.add(Calendar.DAY_OF_YEAR, -1);
                            setup.add(dateFormat.format(temp.getTime()));
                        } else if (saveEmpData.getDateRange().size() == 1) {
                            Calendar temp = parseDateToCalendar(saveEmpData.getDateRange().get(0));
                            temp.add(Calendar.DAY_OF_YEAR, -1);
                            setup.add(dateFormat.format(temp.getTime()));
                        } else {
                            setup.add(dateFormat.format(now.getTime()));
                        }
                        pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_STARTWORKTO, setup, data27 -> {
                            if (data27 != null) {
                                if (!data27.isEmpty()) {
                                    // Every entry in the first group writes online, so with
                                    // several entries the last one iterated wins; auto-off is
                                    // cleared first.
                                    HashMap<String, TabOutPutData> datacheck = data27.get(0);
                                    saveEmpDataTemp.setAutoOffPublishDate(0);
                                    for (String key : datacheck.keySet()) {
                                        saveEmpDataTemp.setOnline(datacheck.get(key).getValue());
                                    }
                                }
                                jobedited = true;
                                saveEmpData.clonesavedata(saveEmpDataTemp);
                                empclosenotifyset();
                                effectivedateset();
                            }
                        });
                    } else {
                        setJobAutoCloseStatus();
                    }
                    break;
                case R.id.lljobclosenotice:
                case R.id.tv_jobclosenotice:
                    // Role 32 picks the close notice directly; other roles open the close wizard.
                    if (saveEmpData.getRole() == 32) {
                        setup.clear();
                        setup.add(String.valueOf(saveEmpDataTemp.getEmpCloseNotify()));
                        pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_CLOSENOTICE, setup, data28 -> {
                            if (data28 != null) {
                                if (data28.size() > 0) {
                                    HashMap<String, TabOutPutData> datacheck = data28.get(0);
                                    for (String key : datacheck.keySet()) {
                                        if (datacheck.get(key).getSelected() == 1) {
                                            saveEmpDataTemp.setEmpCloseNotify((Integer.valueOf(datacheck.get(key).getKey())));
                                        }
                                    }
                                }
                                jobedited = true;
                                saveEmpData.clonesavedata(saveEmpDataTemp);
                                empclosenotifyset();
                                effectivedateset();
                            }
                        });
                    } else {
                        setJobAutoCloseStatus();
                    }
                    break;
                case R.id.llremindjobcontent:
                    String remind26 = getContext().getString(R.string.jobcontenttip2);
                    showRemindBottomSheet(remind26);
                    break;
                case R.id.layout_jobinternship:
                    setup.clear();
                    // minInternship is the sum of the training-type values already in the nature,
                    // and totalInternship is the sum of all of them. With training types 8, 16 and
                    // 32, totalInternship is 56.
                    int minInternship = 0;
                    int totalInternship = 0;
                    for (int j = 0; j < empLayoutlist.getTrainingType().size(); j++) {
                        String job = empLayoutlist.getTrainingType().get(j);
                        String[] res = job.split("_");
                        data.add(new EmpSplitData(Integer.valueOf(res[0]), res[1]));
                    }
                    for (int j = 0; j < data.size(); j++) {
                        totalInternship += data.get(j).getDatanum();
                        if (Utils.checkNumberHasValue(saveEmpData.getMnd(), data.get(j).getDatanum())) {
                            minInternship += data.get(j).getDatanum();
                        }
                    }
                    setup.add(String.valueOf(minInternship));
                    int finalTotalInternship = totalInternship;
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_INTERNSHIPTIME, setup, data1 -> {
                        if (data1 != null) {
                            int temp = 0;
                            if (!data1.isEmpty()) {
                                HashMap<String, TabOutPutData> datacheck = data1.get(0);
                                for (String key : datacheck.keySet()) {
                                    if (datacheck.get(key).getSelected() == 1) {
                                        // 999 stands for all internship types
                                        if (Integer.parseInt(datacheck.get(key).getKey()) == 999) {
                                            temp += finalTotalInternship;
                                        } else {
                                            temp += Integer.parseInt(datacheck.get(key).getKey());
                                        }
                                    }
                                }
                            }
                            // Reconciles the nature flag by flag: a picked type missing from mnd
                            // is added, and an unpicked type present in mnd is removed. With types
                            // 8, 16 and 32, mnd 72 and only 16 picked, 8 is removed and 16 is
                            // added, giving 80.
                            for (EmpSplitData empSplitData : data) {
                                if (Utils.checkNumberHasValue(temp, empSplitData.getDatanum())) {
                                    if (!Utils.checkNumberHasValue(saveEmpData.getMnd(), empSplitData.getDatanum())) {
                                        int totalInt = saveEmpData.getMnd() + empSplitData.getDatanum();
                                        saveEmpData.setMnd(totalInt);
                                    }
                                } else {
                                    if (Utils.checkNumberHasValue(saveEmpData.getMnd(), empSplitData.getDatanum())) {
                                        int totalInt = saveEmpData.getMnd() - empSplitData.getDatanum();
                                        saveEmpData.setMnd(totalInt);
                                    }
                                }
                            }
                            jobedited = true;
                            schoolInternship();
                        }
                    });
                    break;
                case R.id.ll_contractspecificationdocument:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getIsUndertakeWork()));
                    data.clear();
                    // The two options are value 0 for none and value 1 for have.
                    data.add(new EmpSplitData(0, getBaseActivity().getString(R.string.string_match_null)));
                    data.add(new EmpSplitData(1, getBaseActivity().getString(R.string.have)));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_CONTRACTSPECIFICATION, setup, data1 -> {
                        if (data1 != null) {
                            int temp = 0;
                            if (!data1.isEmpty()) {
                                HashMap<String, TabOutPutData> datacheck = data1.get(0);
                                for (String key : datacheck.keySet()) {
                                    if (datacheck.get(key).getSelected() == 1) {
                                        temp = Integer.parseInt(datacheck.get(key).getKey());
                                    }
                                }
                            }
                            // The picked key replaces the -1 that a nature of 4 sets, so
                            // firstcheck stops flagging the row; picking nothing stores 0.
                            jobedited = true;
                            saveEmpData.setIsUndertakeWork(temp);
                            contractSpecificationset();
                        }
                    });
                    break;
                case R.id.ll_laborcontract:
                    // Same flow as the contract specification row, but it writes
                    // isSalesUndertakeCon.
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getIsSalesUndertakeCon()));
                    data.clear();
                    data.add(new EmpSplitData(0, getBaseActivity().getString(R.string.string_match_null)));
                    data.add(new EmpSplitData(1, getBaseActivity().getString(R.string.have)));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_LABORCONTRACT, setup, data1 -> {
                        if (data1 != null) {
                            int temp = 0;
                            if (!data1.isEmpty()) {
                                HashMap<String, TabOutPutData> datacheck = data1.get(0);
                                for (String key : datacheck.keySet()) {
                                    if (datacheck.get(key).getSelected() == 1) {
                                        temp = Integer.parseInt(datacheck.get(key).getKey());
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpData.setIsSalesUndertakeCon(temp);
                            contractset();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Attached after layout only to text fields that overflow, so those fields scroll their own
     * text inside the page's scroll view.
     */
    private final View.OnTouchListener touchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // 阻止父控件攔截
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 放開後允許父控件繼續攔截事件
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }

        return false; // 讓內部的 EditText 正常執行滾動
    };

    /**
     * Redraws every row from saveEmpData and empLayoutlist; it is called from setView and from
     * onResume. jobpropertyset runs before jobnatureset because it can change the nature flags,
     * and jobnatureset replaces a nature of 0 with 1.
     */
    private void ViewShow() {
        // 工作性質
        jobpropertyset();

        jobnatureset();

        // A nature of exactly 4 uses the alternative hint for the content text.
        if (saveEmpData.getMnd() == 4)
            jobimportcontent.setHint(getBaseActivity().getString(R.string.jobimportcontent_undertake));
        else
            jobimportcontent.setHint(getBaseActivity().getString(R.string.jobimportcontent));

        if (!saveEmpData.getMatter().isEmpty())
            jobimportcontent.setText(saveEmpData.getMatter());

        //合約期限
        contractViewShowSet();

        //工作類別
        categoryset();

        // A child page returns its result under EMP_DATA_POST_TEMP_SINGLE, and it is merged here
        // once. Matter, duties, training schools, park and MRT are copied, and the working copy is
        // stored again. The key is then removed so the merge does not repeat on the next resume.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE) != null) {
            SaveEmpData tempData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE);
            jobimportcontent.setText(tempData.getMatter());
            saveEmpData.setMatter(tempData.getMatter());
            if (tempData.getDutyList() != null) {
                ArrayList<Integer> dutylist = new ArrayList<>();
                // A nature of exactly 65 keeps the salary type through the duty check below.
                boolean alwayspart = false;
                if (saveEmpData.getMnd() == 65) {
                    alwayspart = true;
                }

                // Collects every duty code named in any salary menu entry, without duplicates.
                ArrayList<SalaryItem> mysalarys = new ArrayList<>();
                if (empLayoutlist.getSalaryMenu() != null) {
                    mysalarys.addAll(empLayoutlist.getSalaryMenu());
                }
                //薪資資料ID
                for (int index = 0; index < mysalarys.size(); index++) {
                    SalaryItem mysalary = mysalarys.get(index);
                    if (mysalary.getDutyArray() != null && !mysalary.getDutyArray().isEmpty()) {
                        for (int x = 0; x < mysalary.getDutyArray().size(); x++) {
                            int duty = mysalary.getDutyArray().get(x);
                            if (!dutylist.contains(duty)) {
                                dutylist.add(duty);
                            }
                        }
                    }
                }

                // 檢查原值是否含有聘用條件與一般條件之外的OtherData
                boolean hasOtherCV = false;
                // 比較原值是否有與薪資資料對應的OtherData
                boolean hasSameDuty = false;
                // 比較新值是否有與薪資資料對應的OtherData
                boolean newHasSameDuty = false;

                // hasSameDuty checks the stored duties against the salary-linked codes.
                for (int x = 0; x < saveEmpData.getDutyList().size(); x++) {
                    for (int y = 0; y < dutylist.size(); y++) {
                        if (saveEmpData.getDutyList().get(x).equals(dutylist.get(y))) {
                            hasSameDuty = true;
                            break;
                        }
                    }
                }

                // For each non-zero new duty, newHasSameDuty records a salary-linked code.
                // hasOtherCV is set when DutyAllowCV contains 0 or contains that duty.
                for (int x = 0; x < tempData.getDutyList().size(); x++) {
                    if (tempData.getDutyList().get(x) != 0) {
                        for (int y = 0 ; y < dutylist.size() ; y++) {
                            if (tempData.getDutyList().get(x).equals(dutylist.get(y))) {
                                newHasSameDuty = true;
                                break;
                            }
                        }

                        for (Integer cv : empLayoutlist.getDutyAllowCV()) {
                            if (cv == 0 || tempData.getDutyList().get(x).equals(cv)) {
                                hasOtherCV = true;
                                break;
                            }
                        }
                    }
                }

                //檢查職務類別有無異動
                 if (saveEmpData.getDutyList().size() != tempData.getDutyList().size()) {
                    // A change in the number or the order of duties marks the schedule as edited.
                    // An exception during the element check is printed and skipped.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED, true);
                 } else {
                     try {
                         for (int j = 0; j < saveEmpData.getDutyList().size(); j++) {
                             if(!saveEmpData.getDutyList().get(j).equals(tempData.getDutyList().get(j))){
                                 DataManager.getInstance(getContext()).setData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED, true);
                                 break;
                             }
                         }
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 }

                //薪資類別有沒有在新類別
                int oldsalarytype = 0;
                if (saveEmpData.getSalaryType() != 0)
                    oldsalarytype = saveEmpData.getSalaryType();

                // donotfostrA is set when the menu entry of the stored salary type has min and max
                // both -1.
                boolean donotfostrA = false;
                for (int x = 0; x < mysalarys.size(); x++) {
                    if (oldsalarytype == mysalarys.get(x).getType()) {
                        SalaryItem check = mysalarys.get(x);
                        if (check.getMin() == -1 && check.getMax() == -1) {
                            donotfostrA = true;
                        }
                    }
                }

                // The salary type goes back to 0 only when all of these hold: the old duties had a
                // salary-linked code, the new ones do not, the old type shows no amount, and the
                // nature is not 65.
                if (hasSameDuty && !newHasSameDuty && donotfostrA && !alwayspart) {
                    //先設為預設值
                    saveEmpData.setSalaryType(0);
                    salaryrange();
                }
                //職務修改條件的限制
                if (mMode == 2 && hasOtherCV) {
                    // In mode 2, a new duty allowed by DutyAllowCV sets allowCV to 1.
                    saveEmpData.setAllowCV(1);
                }

                // The duties are replaced only after the comparisons above, which need the old
                // list.
                saveEmpData.setDutyList(tempData.getDutyList());
                categoryset();

            }
            saveEmpData.setTrainingSchool(tempData.getTrainingSchool());
            saveEmpData.setGarden(tempData.getGarden());
            // A different MRT station clears the near-MRT text and sets the MRT time to -1.
            if(saveEmpData.getMrtNo() != tempData.getMrtNo()){
                saveEmpData.setMrtNear("");
                saveEmpData.setMrtTime(-1);
            }
            saveEmpData.setMrtNo(tempData.getMrtNo());
            // The merge counts as an edit.
            jobedited = true;
            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SKILL_RECOMMEND);
        }

        // 需求人數
        jobmanagecountset();

        // 上班地點
        workspaceset();

        // 工作時間+上班時段
        worktimeset();

        // 薪資範圍
        salaryrange();

        // 招募人數
        needpersonset();

        //可上班日
        canworkday();

        //上(刊)日
        effectivedateset();

        empclosenotifyset();

        //休假制度
        holidaysystemset();

        travelingset();
        expatriateset();

        //cv停車,捷運地點
        jobParkSet();
        jobMrtSet();
    }


    /**
     * Stores only the non-empty dates, so the range holds zero, one or two entries. Both dates go
     * to applyStartAndEndDate and a start alone goes to applyStartDateOnly. With no start, the
     * deadline and online dates stay as they were.
     */
    private void applyDateRange(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        ArrayList<String> range = new ArrayList<>();
        if (!TextUtils.isEmpty(start)) range.add(start);
        if (!TextUtils.isEmpty(end)) range.add(end);
        saveEmpData.setDateRange(range);

        boolean hasStart = !TextUtils.isEmpty(start);
        boolean hasEnd = !TextUtils.isEmpty(end);

        if (hasStart && hasEnd) {
            applyStartAndEndDate(sdf, start, end);
        } else if (hasStart) {
            applyStartDateOnly(sdf, start);
        }
    }

    /**
     * Allows the effective-date picker when an end date exists or when the start is strictly after
     * today. No start, or a start of today or earlier, blocks it.
     */
    private boolean applyEffectiveListener(ArrayList<String> range) {
        String start = range.size() > 0 ? range.get(0) : "";
        String end = range.size() > 1 ? range.get(1) : "";
        if (!TextUtils.isEmpty(end)) {
            return true;
        } else if (TextUtils.isEmpty(start)) {
            return false;
        } else {
            Calendar startCal = parseDateToCalendar(start);
            Calendar today = Calendar.getInstance();
            clearTime(today);
            return startCal.after(today);
        }
    }

    /**
     * An end after the start becomes the deadline. Otherwise the end is moved to the day after the
     * start, unless the start already equals today plus 90 days, in which case the start date
     * itself is used. The range must hold two entries, which applyDateRange ensures when both
     * dates are given.
     */
    private void applyStartAndEndDate(SimpleDateFormat sdf, String start, String end) {
        Calendar startCal = parseDateToCalendar(start);
        Calendar endCal = parseDateToCalendar(end);
        if (endCal.after(startCal)) {
            saveEmpData.setDeadline(DateUtils.Companion.dateFormatSingleMonth(end));
        } else {
            Calendar maxEnd = Calendar.getInstance();
            maxEnd.add(Calendar.DAY_OF_YEAR, 90);
            clearTime(maxEnd);
            if (!startCal.equals(maxEnd)) {
                startCal.add(Calendar.DAY_OF_YEAR, 1);
            }
            String deadline = sdf.format(startCal.getTime());
            saveEmpData.getDateRange().set(1, deadline);
            saveEmpData.setDeadline(deadline);
        }
    }

    /**
     * The start becomes the deadline. A future start sets online to today and re-enables the
     * effective-date taps. A start of today sets online to yesterday and removes those taps. An
     * earlier start changes nothing else.
     */
    private void applyStartDateOnly(SimpleDateFormat sdf, String start) {
        Calendar startCal = parseDateToCalendar(start);
        saveEmpData.setDeadline(DateUtils.Companion.dateFormatSingleMonth(start));
        Calendar today = Calendar.getInstance();
        clearTime(today);
        if (startCal.after(today)) {
            saveEmpData.setOnline(sdf.format(today.getTime()));
            jobeffectivedate.setOnClickListener(btnclick);
            lljobeffectivedate.setOnClickListener(btnclick);
        } else if (startCal.equals(today)) {
            Calendar yesterday = (Calendar) today.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            saveEmpData.setOnline(sdf.format(yesterday.getTime()));
            jobeffectivedate.setOnClickListener(null);
            lljobeffectivedate.setOnClickListener(null);
        }
    }

    /**
     * worktime is the bitwise OR of the ranges' work classes, so classes 1 and 4 give 5 and a
     * repeated class counts once. The start date, end date and description come from the bundle
     * keys sent by the work-time options page.
     */
    private void applyWorkTimeToEmpData(Bundle bundle, ArrayList<TimeRange> block) {
        saveEmpData.setTime(block);
        int worktime = 0;
        for (TimeRange time : block) {
            worktime |= time.getWorkClass();
        }
        saveEmpData.setWorktime(worktime);

        String startDate = bundle.getString("bundle_key_immediate_start_start_date", "").trim();
        String endDate = bundle.getString("bundle_key_immediate_start_end_date", "").trim();
        applyDateRange(startDate, endDate);

        String timeDes = bundle.getString("bundle_key_worktime_des", "").trim();
        saveEmpData.setWorktimeDes(timeDes);

        // The working copy is stored again before the row is redrawn.
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
        worktimeset();

    }


    /**
     * Shows the available start date; role 32 disables the row and greys its text. The raw expire
     * is shown first. It is then replaced by the Expire label whose ExpireDate shares the expire's
     * first five characters. The two layout lists are paired by index, and the expire is expected
     * to have at least five characters.
     */
    private void canworkday() {
        ArrayList<EmpSplitData> item = new ArrayList<>();
        ArrayList<EmpSplitData> item2 = new ArrayList<>();
        if (saveEmpData != null) {
            if (saveEmpData.getRole() == 32) {
                jobcanworkday.setOnClickListener(null);
                lljobworkingdate.setOnClickListener(null);
                jobcanworkday.setTextColor(ContextCompat.getColor(getContext(), R.color.job_manager_options_disable));
            } else {
                jobcanworkday.setOnClickListener(btnclick);//cv不顯示
                lljobworkingdate.setOnClickListener(btnclick);//cv不顯示
                jobcanworkday.setTextColor(ContextCompat.getColor(getContext(), R.color.Grey_900_Primary));
            }

            if (!Utils.isStringEmpty(saveEmpData.getExpire())) {
                String exp = saveEmpData.getExpire();

                for (int i = 0; i < empLayoutlist.getExpire().size(); i++) {
                    String[] values = empLayoutlist.getExpire().get(i).split("_");
                    item.add(new EmpSplitData(Integer.parseInt(values[0]), values[1]));
                }


                for (int j = 0; j < empLayoutlist.getExpireDate().size(); j++) {
                    String[] values = empLayoutlist.getExpireDate().get(j).split("_");
                    if (values.length == 2) {
                        item2.add(new EmpSplitData(Integer.parseInt(values[0]), values[1]));
                    } else {
                        //避免出錯，還需再詢問
                        item2.add(new EmpSplitData(Integer.parseInt(values[0]), ""));
                    }
                }

                jobcanworkday.setText(exp);

                if (!item2.isEmpty()) {
                    for (int k = 0; k < item2.size(); k++) {
                        if (!item2.get(k).getDataString().isEmpty()) {
                            if (exp.substring(0, 5).equals(item2.get(k).getDataString().substring(0, 5))) {
                                jobcanworkday.setText(item.get(k).getDataString());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    //類別配置
    private void categoryset() {
        // Finds each stored duty code in the three-level category tree for the current role, by
        // prefix. For code 1234567 the first level is chosen by 123, the second by 1234 and the
        // third by the full string. Zero codes are skipped, the descriptions found are joined with
        // " | ", and salaryrange is called at the end.
        ArrayList<Integer> olddutys = new ArrayList<>();
        ArrayList<String> categorylist = new ArrayList<>();
        if (saveEmpData != null) {
            if(!saveEmpData.getDutyList().isEmpty()){
                olddutys.addAll(saveEmpData.getDutyList());
                ArrayList<FirstCategoryOutput> first = new ArrayList<>();
                ArrayList<SecondCategoryOutput> second = new ArrayList<>();
                ArrayList<ThirdCategoryOutput> third = new ArrayList<>();

                first.clear();
                CategoryOutput item = EditJobHandler.getCategoryEntity(getContext(), saveEmpData.getRole());
                if (item != null && item.getCategoryTCodeOutput() != null && item.getCategoryTCodeOutput().getFirstCategoryOutputList() != null) {
                    first.addAll(item.getCategoryTCodeOutput().getFirstCategoryOutputList());
                }

                for (int i = 0; i < olddutys.size(); i++) {
                    if (olddutys.get(i) != 0) {
                        String ntf_first = olddutys.get(i).toString().substring(0, 3);
                        for (int j = 0; j < first.size(); j++) {
                            if (first.get(j).getNo().substring(0, 3).contains(ntf_first)) {
                                second.clear();
                                second.addAll(first.get(j).getSecondCategoryOutputList());
                                break;
                            }
                        }

                        String ntc_s = olddutys.get(i).toString().substring(0, 4);
                        for (int k = 0; k < second.size(); k++) {
                            if (second.get(k).getNo().substring(0, 4).contains(ntc_s)) {
                                third.clear();
                                third.addAll(second.get(k).getThirdCategoryOutputList());
                                break;
                            }
                        }

                        for (int n = 0; n < third.size(); n++) {
                            if (third.get(n).getNo().equals(olddutys.get(i).toString())) {
                                categorylist.add(third.get(n).getDescription());
                            }
                        }
                    }
                }
            }
        }

        String category = "";
        if (!categorylist.isEmpty()) {
            for (int i = 0; i < categorylist.size(); i++) {
                category += categorylist.get(i);
                if (i != categorylist.size() - 1)
                    category += " | ";
            }
        }

        if (!category.isEmpty()) {
            tvjobcategory.setText(category);
        } else {
            tvjobcategory.setText("");
        }

        // 類別改變時重新呼叫薪資資料
        salaryrange();
    }

    /**
     * Greys the work property text and hides its layout; used for every role except 2 and 4.
     */
    private void disablemethod() {
        workproperty.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
        workproperty.setHintTextColor(getResources().getColor(R.color.job_manager_options_disable));
        layout_workproperty.setVisibility(View.GONE);
    }

    /**
     * Shows need when evection contains the value of the second BusinessTrip entry, and noneed
     * otherwise. A missing entry, or one without a label, keeps noneed.
     */
    private void expatriateset() {
        String strexpatriate = getActivity().getString(R.string.noneed);
        List<EmpSplitData> empsplitdata = new ArrayList<>();
        if (empLayoutlist != null &&
                empLayoutlist.getBusinessTrip() != null &&
                !empLayoutlist.getBusinessTrip().isEmpty() && saveEmpData != null) {

            if (!empLayoutlist.getBusinessTrip().get(1).isEmpty()) {
                String data[] = empLayoutlist.getBusinessTrip().get(1).split("_");
                if (data.length > 1) {
                    EmpSplitData empSplitData = new EmpSplitData(Integer.parseInt(data[0]), data[1]);
                    empsplitdata.add(empSplitData);
                }
            }

            if (!empsplitdata.isEmpty()
                    && Utils.checkNumberHasValue(saveEmpData.getEvection(), empsplitdata.get(0).getDatanum())) {
                strexpatriate = getActivity().getString(R.string.need);
            }
        }
        tvjobexpatriate.setText(strexpatriate);
    }

    /**
     * Only the value 1 shows notify; every other value shows no notify.
     */
    private void empclosenotifyset() {
        if (saveEmpData.getEmpCloseNotify() == 1) {
            jobclosenotice.setText(getActivity().getString(R.string.notify));
        } else {
            jobclosenotice.setText(getActivity().getString(R.string.no_notify));
        }
    }

    /**
     * 1 shows provided and 0 shows not given. -1, which is set when the nature becomes 4, shows an
     * empty text.
     */
    private void contractset() {
        String strcontractset = "";
        if (saveEmpData.getIsSalesUndertakeCon() == 1) {
            strcontractset += getActivity().getString(R.string.provided);
        } else if (saveEmpData.getIsSalesUndertakeCon() == 0) {
            strcontractset += getActivity().getString(R.string.notgiven);
        }
        tvLaborContract.setText(strcontractset);
    }

    private void contractSpecificationset() {
        String strcontractspecificationset = "";

        if (saveEmpData.getIsUndertakeWork() == 1) {
            strcontractspecificationset += getActivity().getString(R.string.provided);
        } else if (saveEmpData.getIsUndertakeWork() == 0) {
            strcontractspecificationset += getActivity().getString(R.string.notgiven);
        }
        tvContractSpecification.setText(strcontractspecificationset);
    }

    /**
     * Restores the normal colors and shows the work property layout for roles 2 and 4.
     */
    private void enablemethod() {
        workproperty.setTextColor(getResources().getColor(R.color.Grey_600_Secondary));
        workproperty.setHintTextColor(getResources().getColor(R.color.Grey_400_Tertiary));
        layout_workproperty.setVisibility(View.VISIBLE);
    }

    /**
     * The contract rows are shown only for a nature of exactly 4.
     */
    private void contractViewShowSet() {
        if (saveEmpData.getMnd() == 4) {
            llContract.setVisibility(View.VISIBLE);
        } else {
            llContract.setVisibility(View.GONE);
        }
        contractset();
        contractSpecificationset();
    }

    /**
     * Runs only with the effective-date permission and a non-empty online date. An online date
     * equal to the fixed literal is replaced by today. Auto-off, or a deadline equal to either
     * spelling of the fixed deadline literal, shows no auto close and hides the effective-date and
     * notice rows. The date text is online, then the to text, then the deadline.
     */
    private void effectivedateset() {
        if (HROnePermissionsManager.getInstance().isHasJobEffectiveDate()) {
            if (!saveEmpData.getOnline().isEmpty()) {

                if (saveEmpData.getOnline().equals("1911/01/01")) {
                    Long currentTimeS = Utils.getCurrentTime();
                    Date date = new Date(currentTimeS);
                    String newfromdate = dateFormat.format(date);
                    saveEmpData.setOnline(newfromdate);
                }

                if (saveEmpData.getAutoOffPublishDate() == 1 || saveEmpData.getDeadline().equals("2077/07/07") || saveEmpData.getDeadline().equals("2077/7/7")) {
                    tvjobautoclose.setText(getActivity().getString(R.string.no_auto_close));
                    lljobeffectivedate.setVisibility(View.GONE);
                    lleffectdivider.setVisibility(View.GONE);
                    lljobclosenotice.setVisibility(View.GONE);
                } else {
                    tvjobautoclose.setText(getActivity().getString(R.string.auto_close));
                    lljobeffectivedate.setVisibility(View.VISIBLE);
                    lleffectdivider.setVisibility(View.VISIBLE);
                    lljobclosenotice.setVisibility(View.VISIBLE);
                }
                jobeffectivedate.setText(saveEmpData.getOnline() + getActivity().getString(R.string.jobmanager_to) + saveEmpData.getDeadline());
            }
        }
    }

    /**
     * Checks only a range of exactly two dates; an end on or before the start shows a tip and
     * fails.
     */
    private boolean checkstartWorkDay() {
        if (saveEmpData.getDateRange().size() == 2) {
            Calendar startDate = DateUtils.Companion.parseDateToCalendar(saveEmpData.getDateRange().get(0));
            Calendar endDate = DateUtils.Companion.parseDateToCalendar(saveEmpData.getDateRange().get(1));

            if (endDate.before(startDate) || endDate.equals(startDate)) {
                showTipDialog("您的日期填寫錯誤");
                return false;
            }
            if (endDate.equals(startDate)) {
                showTipDialog("工作時間起始日不能等於結束日");
                return false;
            }

        }
        return true;
    }

    /**
     * Role 32 time check, run on confirm. An empty list fails without a tip, and blocks missing
     * either end are skipped. With a one-day range on today, a start or end earlier than now
     * fails, and equal start and end fail. An end at or before the start wraps past midnight, and
     * a span over 12 hours fails. 22:00 to 06:00 becomes 1320 and 1800, which is 480 minutes and
     * passes; 08:00 to 21:00 is 780 minutes and fails.
     */
    private boolean checkstartWorkTime() {
        if (timeBlocks.isEmpty()) {
            return false;
        }

        int currentMinutes = getCurrentTimeInMinutes();

        for (int i = 0; i < timeBlocks.size(); i++) {
            TimeRange block = timeBlocks.get(i);
            if (isEmpty(block.getStart()) || isEmpty(block.getEnd())) {
                continue;
            }

            // Times may be stored without a colon, so TimeFormatter.insertColon is applied before
            // the conversion.
            String correctedStart = TimeFormatter.insertColon(block.getStart());
            String correctedEnd = TimeFormatter.insertColon(block.getEnd());

            int startMinutes = timeStringToMinutes(correctedStart);
            int endMinutes = timeStringToMinutes(correctedEnd);

            if (saveEmpData.getDateRange().size() == 1 &&
                    isToday(saveEmpData.getDateRange().get(0))) {
                if (startMinutes < currentMinutes || endMinutes < currentMinutes) {
                    showTipDialog("您的時間填寫錯誤");
                    return false;
                }
            }

            if (startMinutes == endMinutes) {
                showTipDialog("您的時間填寫錯誤");
                return false;
            }

            if (endMinutes <= startMinutes) {
                endMinutes += 24 * 60; // Add 24 hours in minutes
            }

            int durationMinutes = endMinutes - startMinutes;
            if (durationMinutes > 12 * 60) {
                showTipDialog("您的時間填寫錯誤");
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the required fields on confirm. Every row is reset to white first; each missing value
     * then turns its row to the need-write color and becomes the scroll target. A field counts as
     * missing when: a contract field is -1, online is empty while the effective-date permission is
     * held, there is no expire, headcount or salary type, work time is missing, there is no city,
     * there is no duty or the first duty is 0, or the name is empty.
     */
    private boolean firstcheck() {

        scrollTargetView = null;
        jobname.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        lljobproperty.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        layout_jobkind.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        edit_jobcontent.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        llmanagercount.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        lljoblocation.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        binding.llJobWorkTime.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));

        lljobtreatment.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        lljobdemandperson.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        lljobworkingdate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        lljobeffectivedate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        llContractSpecification.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        llLaborContract.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));

        boolean beforecheck = true;

        if (saveEmpData.getIsUndertakeWork() == -1) {
            beforecheck = false;
            llContractSpecification.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = llContractSpecification;
        }

        if (saveEmpData.getIsSalesUndertakeCon() == -1) {
            beforecheck = false;
            llLaborContract.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = llLaborContract;

        }

        if (HROnePermissionsManager.getInstance().isHasJobEffectiveDate() && saveEmpData.getOnline().isEmpty()) {
            beforecheck = false;
            lljobeffectivedate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = lljobeffectivedate;
        }

        if (saveEmpData.getExpire().isEmpty()) {
            beforecheck = false;
            lljobworkingdate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = lljobworkingdate;
        }

        if (saveEmpData.getPersons() == 0) {
            beforecheck = false;
            lljobdemandperson.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = lljobdemandperson;
        }

        if (saveEmpData.getSalaryType() == 0) {
            beforecheck = false;
            lljobtreatment.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = lljobtreatment;
        }
        // Roles other than 32 need time ranges. Role 32 needs a date range and time blocks that
        // pass isDateRangeListInvalid.
        if (saveEmpData.getRole() != 32 && saveEmpData.getTime().isEmpty()) {
            beforecheck = false;
            binding.llJobWorkTime.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = binding.llJobWorkTime;
        }else if (saveEmpData.getRole() == 32 && (saveEmpData.getDateRange().isEmpty() || isDateRangeListInvalid(timeBlocks))){
            beforecheck = false;
            binding.llJobWorkTime.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = binding.llJobWorkTime;
        }
        if (saveEmpData.getWorkcity() == 0) {
            beforecheck = false;
            lljoblocation.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = lljoblocation;
        }

        if (saveEmpData.getDutyList().isEmpty() || (!saveEmpData.getDutyList().isEmpty() && saveEmpData.getDutyList().get(0) == 0)) {
            beforecheck = false;
            layout_jobkind.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = layout_jobkind;
        }

        if (jobname.getText().toString().isEmpty()) {
            beforecheck = false;
            jobname.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_need_write));
            scrollTargetView = jobname;
            return beforecheck;
        }
        return beforecheck;
    }

    /**
     * Removes a flag from the nature only when it is present, so calling this twice subtracts
     * once.
     */
    private void checkInternshipTimeLess(int status) {
        if (Utils.checkNumberHasValue(saveEmpData.getMnd(), status)) {
            int startworkvalue2 = saveEmpData.getMnd() - status;
            saveEmpData.setMnd(startworkvalue2);
        }
    }

    /**
     * Adds a flag only when it is absent, so repeated calls never add it twice.
     */
    private void checkInternshipTimeAdd(int status) {
        if (!Utils.checkNumberHasValue(saveEmpData.getMnd(), status)) {
            int startworkvalue2 = saveEmpData.getMnd() + status;
            saveEmpData.setMnd(startworkvalue2);
        }
    }

    /**
     * True when the nature holds any of 8, 16 or 32.
     */
    private boolean checkMnsHaveInternshipValue() {
        boolean haveinternshiptime = false;
        if (Utils.checkNumberHasValue(saveEmpData.getMnd(), 8)) {
            haveinternshiptime = true;
        }
        if (Utils.checkNumberHasValue(saveEmpData.getMnd(), 16)) {
            haveinternshiptime = true;
        }
        if (Utils.checkNumberHasValue(saveEmpData.getMnd(), 32)) {
            haveinternshiptime = true;
        }

        return haveinternshiptime;
    }



    /**
     * Marks the schedule as edited when the city code changes.
     */
    private void checkCitySelected(int cityCode, int workcity) {
        if (cityCode != workcity) {
            DataManager.getInstance(getContext()).setData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED, true);
        }
    }

    /**
     * Current local time as minutes since midnight; 14:05 gives 845.
     */
    private int getCurrentTimeInMinutes() {
        LocalTime now = LocalTime.now();
        return now.getHour() * 60 + now.getMinute();
    }

    /**
     * Sets the calendar to midnight so that after and equals compare whole days.
     */
    private void clearTime(Calendar date) {
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Searches the second-level entries, then their third-level children, for the code, and
     * returns the first match formatted by formatWorkArea. A null input or no match gives null,
     * and null child lists are treated as empty.
     */
    @Nullable
    private String findWorkAreaText(@Nullable CategoryTCodeOutput workArea, @Nullable String codeNo) {
        if (workArea == null || codeNo == null) {
            return null;
        }

        List<FirstCategoryOutput> firstCategories = safeList(workArea.getFirstCategoryOutputList());
        for (FirstCategoryOutput firstCategory : firstCategories) {
            List<SecondCategoryOutput> secondCategories = safeList(firstCategory.getSecondCategoryOutputList());
            for (SecondCategoryOutput secondCategory : secondCategories) {
                if (codeNo.equals(secondCategory.getNo())) {
                    return formatWorkArea(firstCategory, secondCategory, null);
                }

                List<ThirdCategoryOutput> thirdCategories = safeList(secondCategory.getThirdCategoryOutputList());
                for (ThirdCategoryOutput thirdCategory : thirdCategories) {
                    if (codeNo.equals(thirdCategory.getNo())) {
                        return formatWorkArea(firstCategory, secondCategory, thirdCategory);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Passes the first and second level numbers and the second and third level names to
     * WorkLocationFormatter; a second-level match uses an empty third name.
     */
    private String formatWorkArea(
            FirstCategoryOutput firstCategory,
            SecondCategoryOutput secondCategory,
            @Nullable ThirdCategoryOutput thirdCategory
    ) {
        String secondName = secondCategory.getDescription();
        String thirdName = thirdCategory == null ? "" : thirdCategory.getDescription();
        return WorkLocationFormatter.INSTANCE.format(
                firstCategory.getNo(),
                secondCategory.getNo(),
                secondName,
                thirdName,
                true
        );
    }

    /**
     * Returns start~end when two different dates are stored, otherwise the start alone; returns an
     * empty string when no start is usable.
     */
    private String getImmediateStartWorkDateText() {
        if (saveEmpData == null || saveEmpData.getDateRange() == null || saveEmpData.getDateRange().isEmpty()) {
            return "";
        }

        String startDate = formatImmediateStartWorkDate(saveEmpData.getDateRange().get(0));
        if (TextUtils.isEmpty(startDate)) {
            return "";
        }

        if (saveEmpData.getDateRange().size() >= 2) {
            String endDate = formatImmediateStartWorkDate(saveEmpData.getDateRange().get(1));
            if (!TextUtils.isEmpty(endDate) && !startDate.equals(endDate)) {
                return startDate + "~" + endDate;
            }
        }

        return startDate;
    }

    /**
     * Turns a date with slashes or dashes into zero-padded yyyy-MM-dd, so year/3/5 becomes
     * year-03-05 with the year padded to four digits. A value that does not split into three
     * parts, or that has a non-numeric part, is returned trimmed with its slashes turned into
     * dashes.
     */
    private String formatImmediateStartWorkDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        String value = date.trim();
        String[] dateParts = value.split("[/-]");
        if (dateParts.length != 3) {
            return value.replace("/", "-");
        }

        try {
            int year = Integer.parseInt(dateParts[0]);
            int month = Integer.parseInt(dateParts[1]);
            int day = Integer.parseInt(dateParts[2]);
            return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);
        } catch (NumberFormatException ignored) {
            return date.trim().replace("/", "-");
        }
    }
    /**
     * Maps a work class value to its label. A value that WorkClassType does not know gives an
     * empty string, which worktimeset skips.
     */
    private String getWorkClassDisplayName(int value) {
        WorkClassType type = WorkClassType.Companion.fromValue(value);
        if (type == null) {
            return "";
        }

        switch (type) {
            case DAY_SHIFT:
                return getString(R.string.work_time_day_shift);
            case MID_SHIFT:
                return getString(R.string.work_time_mid_shift);
            case EVENING_SHIFT:
                return getString(R.string.work_time_evening_shift);
            case NIGHT_SHIFT:
                return getString(R.string.work_time_night_shift);
            case ROTATING_SHIFT:
                return getString(R.string.work_time_rotating_shift);
            case WEEKEND_SHIFT:
                return getString(R.string.work_time_weekend_shift);
            case NEGOTIABLE:
                return getString(R.string.work_time_negotiable);
            case FLEXIBLE_HOURS:
                return getString(R.string.work_time_flexible_hours);
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Sets the title text of each row header in the content layout.
     */
    private void jobContentTitleSet()
    {
        titleSet1(view,R.id.item_titlejobproperty,getActivity().getString(R.string.jobcontent_jobproperty));
        titleSet1(view,R.id.item_titlejobkind,getActivity().getString(R.string.jobcontent_jobkind));
        titleSet1(view,R.id.item_titlejobcontent,getActivity().getString(R.string.Jobdescription));
        titleSet1(view,R.id.item_titlejobinternship,getActivity().getString(R.string.internship_school_time));
        titleSet1(view,R.id.item_titlejobschool,getActivity().getString(R.string.internship_school));
        titleSet1(view,R.id.item_titlejoblocation,getActivity().getString(R.string.work_location));
        titleSet1(view,R.id.item_titlejobmrt,getActivity().getString(R.string.nearmrt));
        titleSet1(view,R.id.item_titlejobpark,getActivity().getString(R.string.job_park));
        titleSet1(view,R.id.item_titlejobtreatment,getActivity().getString(R.string.work_treatment));
        titleSet1(view,R.id.item_titlejobsalarynegotiable,getActivity().getString(R.string.public_salary));
        titleSet1(view,R.id.item_titlejobdemandperson,getActivity().getString(R.string.demand_person));
        titleSet1(view,R.id.item_titlejobworkingdate,getActivity().getString(R.string.working_date));
        titleSet1(view,R.id.item_titlejobmanagement,getActivity().getString(R.string.management_number));
        titleSet1(view,R.id.item_titlejobtraveling,getActivity().getString(R.string.traveling));
        titleSet1(view,R.id.item_titlejobexpatriate,getActivity().getString(R.string.expatriate));
        titleSet1(view,R.id.item_titlejobautoclose,getActivity().getString(R.string.job_auto_close));
        titleSet1(view,R.id.item_titlejobeffectivedate,getActivity().getString(R.string.effective_date));
        titleSet1(view,R.id.item_titlejobclosenotice,getActivity().getString(R.string.jobclose_notice));
    }

    /**
     * Finds the stored MRT number among the third-level entries of the MRT tree and shows its
     * description, or an empty text when there is none. Every third-level No is parsed as an int,
     * so each one must be numeric.
     */
    private void jobMrtSet()
    {
        ArrayList<FirstCategoryOutput> firstCategoryOutputArrayList=new ArrayList<>();
        firstCategoryOutputArrayList.addAll(empLayoutlist.gettCodeMRT().getFirstCategoryOutputList());
        String data="";
        for(FirstCategoryOutput firstCategoryOutput:firstCategoryOutputArrayList)
        {
            for(SecondCategoryOutput secondCategoryOutput:firstCategoryOutput.getSecondCategoryOutputList())
            {
                for(ThirdCategoryOutput thirdCategoryOutput:secondCategoryOutput.getThirdCategoryOutputList())
                {
                    if(saveEmpData.getMrtNo()==Integer.parseInt(thirdCategoryOutput.getNo()))
                    {
                        data=thirdCategoryOutput.getDescription();
                        break;
                    }
                }
            }
        }
        tvmrt.setText(data);
    }

    /**
     * Parses the three Garden lists as value_label pairs and shows the label of the last entry
     * matching the stored garden; no match gives an empty text.
     */
    private void jobParkSet()
    {
        ArrayList<String> tempjobpark=new ArrayList<>();
        tempjobpark.addAll(empLayoutlist.getGarden1());
        tempjobpark.addAll(empLayoutlist.getGarden2());
        tempjobpark.addAll(empLayoutlist.getGarden3());
        ArrayList<EmpSplitData> jobparklist=new ArrayList<>();
        for(int i = 0; i < tempjobpark.size(); i++)
        {
            String[] str = tempjobpark.get(i).split("_");
            EmpSplitData empSplitData=new EmpSplitData(Integer.parseInt(str[0]),str[1]);
            jobparklist.add(empSplitData);
        }
        String parkdata="";
        for(EmpSplitData data:jobparklist)
        {
            if(data.getDatanum()==saveEmpData.getGarden()) {
                parkdata=data.getDataString();
            }
        }
        tvpark.setText(parkdata);
    }


    /**
     * Shows the label of the first CorpStaff entry whose value equals the stored management value;
     * no match gives an empty text.
     */
    private void jobmanagecountset()
    {
        ArrayList<EmpSplitData> jobmanagecountlist=new ArrayList<>();
        for(int i = 0; i < empLayoutlist.getCorpStaff().size(); i++)
        {
            String[] str = empLayoutlist.getCorpStaff().get(i).split("_");
            EmpSplitData empSplitData=new EmpSplitData(Integer.parseInt(str[0]),str[1]);
            jobmanagecountlist.add(empSplitData);
        }
        String jmdata="";
        for(int i=0;i<jobmanagecountlist.size();i++)
        {
            if(saveEmpData.getManagement()==jobmanagecountlist.get(i).getDatanum()) {
                jmdata=jmdata+jobmanagecountlist.get(i).getDataString();
                break;
            }
        }
        jobmanagecount.setText(jmdata);
    }

    /**
     * Shows the nature labels of the stored role whose values are contained in mnd, joined with "
     * | ". A nature of 0 is set to 1 and the first label is shown, which needs the role to have at
     * least one nature entry.
     */
    private void jobnatureset()
    {
        int erole=saveEmpData.getRole();
        ArrayList<String> jobnaturelisttemp=new ArrayList<>();
        ArrayList<EmpSplitData> jobnaturelist=new ArrayList<>();
        ArrayList<String> showjobnature_str=new ArrayList<>();
        String natural;
        for(int i=0;i<empLayoutlist.getERoles().size();i++)
        {
            if(erole==(empLayoutlist.getERoles().get(i).geteRole()))
            {
                jobnaturelisttemp.addAll(empLayoutlist.getERoles().get(i).getMnd());
            }
        }
        for(int i = 0; i < jobnaturelisttemp.size(); i++)
        {
            String[] str = jobnaturelisttemp.get(i).split("_");
            EmpSplitData empSplitData=new EmpSplitData(Integer.parseInt(str[0]),str[1]);
            jobnaturelist.add(empSplitData);
        }
        if((saveEmpData.getMnd())!=0)
        {
            for(int i = 0; i < jobnaturelist.size(); i++)
            {
                if(Utils.checkNumberHasValue(saveEmpData.getMnd(), jobnaturelist.get(i).getDatanum()))
                {
                    showjobnature_str.add(jobnaturelist.get(i).getDataString());
                }
            }
            String jobnaturestr="";
            for(int i = 0; i < showjobnature_str.size(); i++)
            {
                if (!jobnaturestr.isEmpty()) {
                    jobnaturestr=jobnaturestr+" | ";
                }
                jobnaturestr=jobnaturestr+showjobnature_str.get(i);
            }
            natural=jobnaturestr;
        }
        else
        {
            //若尚未選取 先預設選取第一個且code存入儲存資料中
            saveEmpData.setMnd(1);
            natural=jobnaturelist.get(0).getDataString();
        }
        jobnature.setText(natural);
    }

    /**
     * Shows the role label, then sets the fields that depend on the role. Role 32 shows the
     * pay-now checkbox. Roles 2 and 4 list their job types and enable the work property row. Other
     * roles hide the checkbox and disable that row. The internship flags are then synced with the
     * nature and the internship text is redrawn.
     */
    private void jobpropertyset()
    {
        int role=saveEmpData.getRole();
        // The role label comes from the category JSON kept in preferences; when that JSON is null,
        // the label is left unchanged.
        String tempjsonr= SharedPreferencesManager.getCategorysRecordTypeJson(getContext());
        ArrayList<Value> categoryvalue=new ArrayList<>();
        if(tempjsonr!=null)
        {
            TypeDataOutput getjsondata=gson.fromJson(tempjsonr, TypeDataOutput.class);
            categoryvalue.addAll(getjsondata.getCategory());
        }
        for(int i=0;i<categoryvalue.size();i++)
        {
            if(categoryvalue.get(i).getValue()==role)
            {
                jobproperty.setText(categoryvalue.get(i).getKey());
            }
        }
        switch (role)
        {
            case 32:
            {
                //顯示【薪資是否立即領取】欄位
                cbSalaryNowTake.setVisibility(View.VISIBLE);
                //不啟用部分欄位
                disablemethod();
                break;
            }
            case 2:
            case 4:
            {
                //取消勾選並隱藏【薪資是否立即領取】欄位
                cbSalaryNowTake.setVisibility(View.GONE);
                // When this changes the checked state, onSalaryItemChanged also sets salaryItem to
                // 0.
                cbSalaryNowTake.setChecked(false);
                //啟用部分欄位
                enablemethod();
                //依工作類型組出顯示文字
                ArrayList<EmpSplitData> jobnaturelist=new ArrayList<>();
                ArrayList<String> showjobnature_str=new ArrayList<>();
                ArrayList<String> templist=new ArrayList<>();
                for(int i=0;i<empLayoutlist.getERoles().size();i++)
                {
                    if(role==(empLayoutlist.getERoles().get(i).geteRole()))
                    {
                        templist.addAll(empLayoutlist.getERoles().get(i).getJobType());
                    }
                }
                for(int i = 0; i < templist.size(); i++)
                {
                    String[] str = templist.get(i).split("_");
                    EmpSplitData empSplitData=new EmpSplitData(Integer.parseInt(str[0]),str[1]);
                    jobnaturelist.add(empSplitData);
                }
                for(int i = 0; i < jobnaturelist.size(); i++)
                {
                    if(Utils.checkNumberHasValue(saveEmpData.getJobType(), jobnaturelist.get(i).getDatanum()))
                    {
                        showjobnature_str.add(jobnaturelist.get(i).getDataString());
                    }
                }
                String jobnaturestr="";
                for(int i = 0; i < showjobnature_str.size(); i++)
                {
                    jobnaturestr=jobnaturestr+showjobnature_str.get(i);
                    if(i<showjobnature_str.size()-1)
                    {
                        jobnaturestr=jobnaturestr+" | ";
                    }
                }
                workproperty.setText(jobnaturestr);
                break;
            }
            default:
            {
                cbSalaryNowTake.setVisibility(View.GONE);
                disablemethod();
                break;
            }
        }

        //無校園實習欄位
        lljobschool.setVisibility(View.GONE);


        //工作性質含64時顯示【實習時間】欄位
        if(Utils.checkNumberHasValue(saveEmpData.getMnd(), 64)) {
            lljobinternship.setVisibility(View.VISIBLE);
            // With flag 64 and none of 8, 16 and 32, all three are added, so mnd 64 becomes 120.
            // Without 64, all three are removed, so mnd 9 becomes 1.
            if (!checkMnsHaveInternshipValue())
            {
                checkInternshipTimeAdd(8);
                checkInternshipTimeAdd(16);
                checkInternshipTimeAdd(32);
            }
        }
        else
        {
            lljobinternship.setVisibility(View.GONE);
            checkInternshipTimeLess(8);
            checkInternshipTimeLess(16);
            checkInternshipTimeLess(32);
        }
        schoolInternship();
    }

    /**
     * Shows the labels of the Vacation options whose values are contained in the stored vacation,
     * joined with " 、 ". Blank entries and entries without a label are skipped.
     */
    private void holidaysystemset()
    {
        ArrayList<EmpSplitData> holidaysystemlist=new ArrayList<>();
        ArrayList<String> match_holidaysystemlist=new ArrayList<>();
        String holistr="";
        if(empLayoutlist!=null)
        {

            if(empLayoutlist.getVacation()!=null&&!empLayoutlist.getVacation().isEmpty())
            {
                if(saveEmpData!=null)
                {
                    for(int i = 0; i < empLayoutlist.getVacation().size(); i++) {
                        if (!(empLayoutlist.getVacation().get(i).isEmpty())) {
                            String[] str = empLayoutlist.getVacation().get(i).split("_");
                            if (str.length > 1) {
                                EmpSplitData empSplitData = new EmpSplitData(Integer.parseInt(str[0]), str[1]);
                                holidaysystemlist.add(empSplitData);
                            }
                        }
                    }
                    for(int i=0;i<holidaysystemlist.size();i++)
                    {
                        if(Utils.checkNumberHasValue(saveEmpData.getVacation(),(holidaysystemlist.get(i).getDatanum())))
                        {
                            match_holidaysystemlist.add(holidaysystemlist.get(i).getDataString());
                        }
                    }
                    for(int i=0;i<match_holidaysystemlist.size();i++)
                    {
                        holistr=holistr+match_holidaysystemlist.get(i);
                        if(i<match_holidaysystemlist.size()-1)
                        {
                            holistr=holistr+" \u3001 ";
                        }
                    }
                }
            }
        }
        tvjobholidaysystem.setText(holistr);
    }

    /**
     * Shows the descriptions of the saved training schools, found among all third-level entries
     * and joined with " | " in the saved order; unknown codes are skipped.
     */
    private void internshipSchoolSet()
    {
        ArrayList<Integer> saveschoollist=new ArrayList<>();
        ArrayList<FirstCategoryOutput> baseschoollist=new ArrayList<>();
        ArrayList<ThirdCategoryOutput> allThirdCategoryOutputArrayList=new ArrayList<>();
        saveschoollist.addAll(saveEmpData.getTrainingSchool());
        if(empLayoutlist!=null)
        {
            if(empLayoutlist.getTrainingSchool()!=null)
            {
                if(empLayoutlist.getTrainingSchool().getFirstCategoryOutputList()!=null)
                {	baseschoollist.addAll(empLayoutlist.getTrainingSchool().getFirstCategoryOutputList());
                }
            }
        }
        for(FirstCategoryOutput firstCategoryOutput:baseschoollist)
        {
            for(SecondCategoryOutput secondCategoryOutput:firstCategoryOutput.getSecondCategoryOutputList())
            {
                allThirdCategoryOutputArrayList.addAll(secondCategoryOutput.getThirdCategoryOutputList());
            }
        }
        StringBuilder result=new StringBuilder();
        for(Integer savetrainint:saveschoollist)
        {
            for(ThirdCategoryOutput baseschool:allThirdCategoryOutputArrayList)
            {
                if(baseschool.getNo().equals(String.valueOf(savetrainint)))
                {
                    if(result.length()>0)
                    {
                        result.append(" | ");
                    }
                    result.append(baseschool.getDescription());
                    break;
                }
            }
        }
        tvjobschool.setText(result.toString());
    }

    /**
     * Opens the work-time options page from the work-time row; the tap is ignored while
     * saveEmpData is null.
     */
    private void onSalaryOptionsClick(View view) {
        if (saveEmpData == null) {
            return;
        }

        openWorkTimeOptions();
    }

    /**
     * Shows the work-time regulations text.
     */
    private void onWorkTimeRegulationsClick(View view) {
        showRemindBottomSheet(requireContext().getString(R.string.worktime_regulations));
    }

    private void onBackButtonClick(View view) {
        whenClickbackbutton();
    }

    /**
     * Applies the close wizard's result to saveEmpDataTemp, copies it back, and redraws the notice
     * and effective-date rows.
     */
    private void onJobAutoCloseResult(WizardResult result) {
        JobCloseWizardMapper.applyResult(saveEmpDataTemp, result);
        jobedited = true;
        saveEmpData.clonesavedata(saveEmpDataTemp);
        empclosenotifyset();
        effectivedateset();
    }

    /**
     * Tries the zero-padded pattern first and the unpadded one next, and the first pattern that
     * parses decides. An empty or unparseable value counts as not today.
     */
    private boolean isToday(String timestamp) {
        if (timestamp == null || timestamp.isEmpty()) return false;

        LocalDate today = LocalDate.now();
        String[] candidateFormats = {
                "yyyy/MM/dd",
                "yyyy/M/d"
        };

        for (String pattern : candidateFormats) {
            try {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
                LocalDate parsed = LocalDate.parse(timestamp, formatter);
                return today.isEqual(parsed);
            } catch (Exception ignored) {
                // Try next format
            }
        }

        return false;
    }

    /**
     * Null, empty or whitespace-only counts as empty.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Called through post after layout, when getLineCount is meaningful. Six or more lines attach
     * touchListener so the text scrolls on its own.
     */
    private void onImportContentLayoutReady() {
        if (jobimportcontent.getLineCount() >= 6) {
            jobimportcontent.setOnTouchListener(touchListener);
        }
    }

    /**
     * Same as for the content text, with a threshold of three lines.
     */
    private void onWorkspaceLayoutReady() {
        if (jobworkspace.getLineCount() >= 3) {
            jobworkspace.setOnTouchListener(touchListener);
        }
    }

    /**
     * Checked stores 1 and unchecked stores 0.
     */
    private void onSalaryItemChanged(CompoundButton buttonView, boolean isChecked) {
        saveEmpData.setSalaryItem(isChecked ? 1 : 0);
    }

    /**
     * Handles the result from the work-time page. The ranges are applied to saveEmpData first and
     * then replace timeBlocks. A reported change marks the job as edited and clears the saved
     * flag, so onResume does not roll jobedited back.
     */
    private void onWorkTimeResult(String requestKey, Bundle result) {
        ArrayList<TimeRange> updatedTimeBlocks = parseTimeList(result);
        if (saveEmpData != null) {
            applyWorkTimeToEmpData(result, updatedTimeBlocks);
        }
        if (result.getBoolean("bundle_key_work_time_changed", false)) {
            jobedited = true;
            jobEditedBeforeOpeningWorkTimeOptions = null;
        }
        timeBlocks.clear();
        timeBlocks.addAll(updatedTimeBlocks);
    }

    /**
     * Invalid when the list is null or empty, holds a null, or has a range with exactly one blank
     * end; a range blank at both ends passes.
     */
    private static boolean isDateRangeListInvalid(List<TimeRange> list) {
        if (list == null || list.isEmpty()) return true;

        for (TimeRange item : list) {
            if (item == null) return true;
            boolean startEmpty = isEmpty(item.getStart());
            boolean endEmpty = isEmpty(item.getEnd());

            if (startEmpty != endEmpty) {
                return true;
            }
        }
        return false;
    }
    /**
     * 99 shows not limited, a minimum at or above the maximum shows a single count, and anything
     * else shows a range. So 3 and 5 show the range text with 3 and 5, while 3 and 0 show 3. A
     * headcount of 0 is set to 1.
     */
    private void needpersonset(){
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

    /**
     * Saves jobedited so that returning without a change restores it, stores the working copy for
     * the options page, and navigates there.
     */
    private void openWorkTimeOptions() {
        jobEditedBeforeOpeningWorkTimeOptions = jobedited;
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
        gotoNextPage(R.id.editjobWorkTimeOptionsFragment);
    }

    /**
     * Opens the work-time options once when OPEN_WORK_TIME_OPTIONS_FROM_JOB_CONTENT is set. The
     * key is removed first, and the navigation is posted to the root view's message queue.
     */
    private void openWorkTimeOptionsIfRequested() {
        Object opened = DataManager.getInstance(getContext()).getData(DataManagerKey.OPEN_WORK_TIME_OPTIONS_FROM_JOB_CONTENT);
        if (opened == null) return;
        DataManager.getInstance(getContext()).removeData(DataManagerKey.OPEN_WORK_TIME_OPTIONS_FROM_JOB_CONTENT);
        binding.getRoot().post(this::openWorkTimeOptions);
    }

    /**
     * Reformats the string with dateFormatSingleMonth, then parses it into a Calendar.
     */
    private Calendar parseDateToCalendar(String dateStr) {
        return DateUtils.Companion.parseDateToCalendar(DateUtils.Companion.dateFormatSingleMonth(dateStr));
    }

    /**
     * Reads the JSON list under the work-time key. A missing key parses as [] and a null result
     * becomes an empty list.
     */
    private ArrayList<TimeRange> parseTimeList(Bundle result) {
        String ranges = result.getString("bundle_key_work_time_json", "[]");
        Type type = new TypeToken<ArrayList<TimeRange>>() {}.getType();
        ArrayList<TimeRange> parsed = gson.fromJson(ranges, type);
        return parsed != null ? parsed : new ArrayList<>();
    }

    /**
     * 返回內文編輯頁時還原「jobedited」的值。
     */
    private void restoreJobEditedAfterWorkTimeReturnIfNeeded() {
        // Does nothing when no value was saved or when onWorkTimeResult already cleared it.
        if (jobEditedBeforeOpeningWorkTimeOptions == null) return;
        jobedited = jobEditedBeforeOpeningWorkTimeOptions;
        jobEditedBeforeOpeningWorkTimeOptions = null;
    }

    /**
     * Turns a null list into an empty immutable one, so the loops can run without null checks.
     */
    private static <T> List<T> safeList(@Nullable List<T> list) {
        return list != null ? list : Collections.emptyList();
    }

    /**
     * 0 shows public; every other value shows not public.
     */
    private void salaryhideset(){
        if(saveEmpData.getSalaryHide()==0){
            jobsalarynegotiable.setText(getActivity().getString(R.string.ispubliced));
        }else{
            jobsalarynegotiable.setText(getActivity().getString(R.string.isnopubliced));
        }
    }
    /**
     * Draws the salary text and the negotiable row. The first menu entry whose type matches
     * salaryType gives the label. Min and max both -1 show only the label; salaryUp 65536 with
     * salary1 0 shows the minimum and above; anything else shows minimum to maximum. The entry
     * with the stored type shows the negotiable row when its hideMin is non-zero. Below hideMin,
     * salaryHide is forced to 0 and the row's taps are removed.
     */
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
                    mdindex = i;
                    if(empms.get(i).getMin()==-1&&empms.get(i).getMax()==-1){
                        jobworksalary.setText(labeltext);
                    }else{
                        if(saveEmpData.getSalary1()==0&&saveEmpData.getSalaryUp()==65536){
                            jobworksalary.setText(labeltext+"\n"+formatter.format(saveEmpData.getSalary0())+"  "+empms.get(mdindex).getUnit()+getActivity().getString(R.string.above));
                        }else{
                            jobworksalary.setText(labeltext+"\n"+formatter.format(saveEmpData.getSalary0())+empms.get(mdindex).getUnit()+
                                    getActivity().getString(R.string.jobmanager_to)+formatter.format(saveEmpData.getSalary1())+empms.get(mdindex).getUnit());
                        }
                    }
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
                            saveEmpData.setSalaryHide(0);
                            lljobnegotiable.setVisibility(View.GONE);
                            dividerSalarynegotiable.setVisibility(View.GONE);
                            imremindjobtsalarynegotiable.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // With no salary type, the remind icon stays visible and tappable.
                imremindjobtsalarynegotiable.setVisibility(View.VISIBLE);
                imremindjobtsalarynegotiable.setOnClickListener(btnclick);
            }
        }

        // For role 32, the pay-now checkbox mirrors salaryItem.
        if(saveEmpData.getRole()==32){
            cbSalaryNowTake.setChecked(saveEmpData.getSalaryItem()==1);
        }

        salaryhideset();

    }
    /**
     * Shows no matter when every training type is contained in the nature, or when there are none.
     * Otherwise it shows the labels of the contained types joined with " | ". With types 8, 16 and
     * 32, mnd 120 shows no matter and mnd 72 shows only the label of 8.
     */
    private void schoolInternship(){
        List<EmpSplitData> empsbtysdata = new ArrayList<EmpSplitData>();
        List<String> sbtydatatype = new ArrayList<String>();
        boolean anyno = true;
        for(int i = 0; i< empLayoutlist.getTrainingType().size(); i++){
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

    /**
     * Opens the close wizard seeded from saveEmpDataTemp; its result comes back through
     * onJobAutoCloseResult.
     */
    private void setJobAutoCloseStatus() {
        JobCloseWizardBottomSheet wizardSheet = JobCloseWizardBottomSheet.newInstance(
                JobCloseWizardMapper.buildSeed(saveEmpDataTemp)
        );
        wizardSheet.setOnWizardFinished(this::onJobAutoCloseResult);
        wizardSheet.show(getParentFragmentManager(),
                "job_close_wizard");
    }

    /**
     * Wires every row and field and sets the initial values from saveEmpData. It then draws the
     * rows and opens the work-time page if requested. onActivityCreated and the layout listener
     * set jobedited to false afterwards, since setting the WFH switch here marks the job as
     * edited.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setView() {
        // The watcher is attached before setText, so it also receives the initial text.
        jobname.addTextChangedListener(onTextWatcher);
        jobname.setText(saveEmpData.getPosition0());
        etWfhHint.setText(saveEmpData.getWfhNote());

        // Turning the switch on shows the options. It preselects some when workFromHome is 1, all
        // when workAtHome is 1, and some with workFromHome set to 1 when neither is set. Turning
        // it off clears both flags and the note.
        switchWFH.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                jobedited = true;
                if (isChecked) {
                    llWfhSet.setVisibility(View.VISIBLE);
                    if (saveEmpData.getWorkFromHome() == 1) {
                        radioButtonSome.setChecked(true);
                    } else if (saveEmpData.getWorkAtHome() == 1) {
                        radioButtonAll.setChecked(true);
                    } else { // 初始值到此都是0
                        radioButtonSome.setChecked(true);
                        saveEmpData.setWorkFromHome(1);
                    }
                } else {
                    saveEmpData.setWorkFromHome(0);
                    saveEmpData.setWorkAtHome(0);
                    saveEmpData.setWfhNote("");
                    llWfhSet.setVisibility(View.GONE);
                }
            }
        });

        // Set after the listener is attached, so the listener runs and shows the options row.
        if (saveEmpData.getWorkFromHome() ==1 || saveEmpData.getWorkAtHome()==1 ) {
            switchWFH.setChecked(true);
        }

        RadioGroup wfhBtnGroup = view.findViewById(R.id.wfhbtn_group);
        // All sets workAtHome to 1 and workFromHome to 0; some does the reverse.
        wfhBtnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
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
        // Posted so that the line counts are read after layout.
        jobimportcontent.post(() -> onImportContentLayoutReady());
        jobworkspace.post(() -> onWorkspaceLayoutReady());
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
        // Without the effective-date permission, the auto-close, effective-date and notice rows
        // are hidden. With it they are shown, though effectivedateset may hide some of them again.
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
        cbSalaryNowTake.setOnCheckedChangeListener((buttonView, isChecked) -> onSalaryItemChanged(buttonView, isChecked));

        // ViewShow runs after the listeners are attached, and the work-time page is opened last.
        ViewShow();
        openWorkTimeOptionsIfRequested();
    }

    /**
     * Results under request_key_work_time go to onWorkTimeResult, delivered while this fragment is
     * at least started.
     */
    private void setupWorkTimeResultListener() {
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

    // "HH:mm" -> minutes since midnight
    private static int timeStringToMinutes(String time) {
        // Expects hours and minutes separated by a colon: 09:30 gives 570 and 21:00 gives 1260.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Loads the working data. An existing EMP_DATA_POST_TEMP is used as it is. Otherwise the data
     * is built from the saved post under EMP_DATA_POST, or from the server output under
     * EMP_DATA_OUTPUT, and stored as EMP_DATA_POST_TEMP so that child pages share it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP) == null) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST) != null) {
                saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST));
            } else {
                saveEmpData((EmpDataOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_OUTPUT));
            }
            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
        } else {
            saveEmpData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP);
        }

        // timeBlocks starts from the stored ranges.
        timeBlocks.clear();
        if (saveEmpData.getTime() != null) {
            timeBlocks.addAll(saveEmpData.getTime());
        }

        // When the layout is cached, the view is set up now and jobedited is cleared. Otherwise a
        // loading view is shown, and checkemplayout reports back through the listener set in
        // setOnEmpLayoutCheckListener.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
            jobedited = false;
        } else {
            showLoadingView();
            checkemplayout();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The confirm action checks, in order: the connection, a name length from 2 to 120,
        // firstcheck, the text legality of the name and the WFH note, and for role 32 the date and
        // time checks. Only when all of them pass is the data saved.
        menuProvider = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.menu_confirm, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem item) {
                if (ServiceUtils.isConnect(getContext())) {
                    int id = item.getItemId();
                    if (id == R.id.actionBarButtonConfirm) {
                        // A name under 2 or over 120 characters shows a tip and stops.
                        if (jobname.getText().toString().length() < 2) {
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.jobnameshort), getActivity().getString(R.string.confirm), null);
                        } else if (jobname.getText().toString().length() > 120) {
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.jobnamelong), getActivity().getString(R.string.confirm), null);
                        } else if (firstcheck()) {
                            if (checkJobTextLegal(jobname.getText().toString())
                                    && checkJobTextLegal(etWfhHint.getText().toString())
                                    && (saveEmpData.getRole() != 32 || checkstartWorkDay())
                                    && (saveEmpData.getRole() != 32 || checkstartWorkTime())) {
                                // Role 32 without time ranges asks the user to set them; the
                                // dialog's button opens the work-time options.
                                if (saveEmpData.getRole() == 32
                                        && (saveEmpData.getTime() == null || saveEmpData.getTime().isEmpty())) {
                                    getBaseActivity().showDialog(
                                            getString(R.string.immediate_start_work_class_entry_dialog_title),
                                            getString(R.string.immediate_start_work_class_entry_dialog_message),
                                            getString(R.string.tips_btn_go_set),
                                            (dialog, which) -> openWorkTimeOptions()
                                    );
                                } else {
                                    // Role 32 drops worktime and its description and keeps the
                                    // time blocks and the pay-now choice. Other roles drop the
                                    // date range and salaryItem.
                                    if (saveEmpData.getRole() == 32) {
                                        saveEmpData.setWorktime(0);
                                        saveEmpData.setWorktimeDes("");
                                        saveEmpData.setTime(timeBlocks);
                                        saveEmpData.setSalaryItem(cbSalaryNowTake.isChecked() ? 1 : 0);
                                    } else {
                                        saveEmpData.getDateRange().clear();
                                        saveEmpData.setSalaryItem(0);
                                    }
                                    // The text fields are copied into saveEmpData only here.
                                    saveEmpData.setPosition0(jobname.getText().toString());
                                    saveEmpData.setWorkCityAddress(jobworkspace.getText().toString());
                                    saveEmpData.setWfhNote(etWfhHint.getText().toString());
                                    // The working copy is removed and the result is stored as
                                    // EMP_DATA_POST, so the next visit rebuilds the working copy
                                    // from it. AREA1_CHECK is set to true.
                                    DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_POST_TEMP);
                                    DataManager.getInstance(getContext()).setData(DataManagerKey.AREA1_CHECK, true);
                                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
                                    checkEditedToSaved();
                                    gotoBack();
                                }
                            }
                        } else {
                            // Any missing field shows a tip whose button scrolls to
                            // scrollTargetView.
                            EditJobContentFragment.this.showTipDialog(EditJobContentFragment.this.getActivity().getString(R.string.thereareoptionsneedwrite), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ScrollUtils.scrollToView((NestedScrollView) view.findViewById(R.id.layout_scrollview), view.findViewById(R.id.layout_scrollMain), scrollTargetView, 10);
                                }
                            });
                        }
                        return true;
                    }
                } else {
                    // Without a connection, an empty tip is shown and the menu item is not
                    // consumed.
                    showTipDialog("");
                }
                return false;
            }
        };
        // Registered in onCreate, before the view exists.
        setupWorkTimeResultListener();
    }

    /**
     * Shows the work area text; a new post with no city takes the company city, and city 0 clears
     * the text. The code is looked up in the normal city tree from preferences, or in the
     * CATEGORY_CITY_CHINA JSON instead when DataManager holds it. An unknown code leaves the text
     * unchanged.
     */
    private void workspaceset() {
        Object nowstate = DataManager.getInstance(getContext()).getData(DataManagerKey.SAVE_EMPDATA_NOWSTATE);
        if (saveEmpData.getWorkcity() == 0 && nowstate != null && nowstate instanceof Integer && (Integer) nowstate == DataManagerKey.NOWSTATE_NEW) {
            saveEmpData.setWorkcity(empLayoutlist.getCityNo());
        }

        if (saveEmpData.getWorkcity() == 0) {
            jobworkarea.setText("");
            return;
        }

        String workcity = String.valueOf(saveEmpData.getWorkcity());
        CategoryOutput categoryOutput = SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA) != null && DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA) instanceof String) {
            String categoryjson = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA);
            Type type = new TypeToken<CategoryOutput>() {
            }.getType();
            categoryOutput = gson.fromJson(categoryjson, type);
        }

        String findWorkCityArea = findWorkAreaText(categoryOutput.getCategoryTCodeOutput(), workcity);
        if (findWorkCityArea != null) {
            jobworkarea.setText(findWorkCityArea);
        }
    }

    /**
     * Shows the distinct work class labels joined with " | ". A HashSet removes repeats, so their
     * order is not fixed. For role 32, the start date or date range goes on the line above. No
     * time ranges leave the text empty.
     */
    private void worktimeset() {
        binding.tvJobWorkTimeResult.setText("");
        Set<String> workTimePartText = new HashSet<>();
        if (saveEmpData.getTime() != null && !saveEmpData.getTime().isEmpty()) {
            for (TimeRange timeRange : saveEmpData.getTime()) {
                String workTimeText = getWorkClassDisplayName(timeRange.getWorkClass());
                if (!workTimeText.isEmpty()) {
                    workTimePartText.add(workTimeText);
                }
            }
            String workTimeText = TextUtils.join(" | ", workTimePartText);
            String saleDayText = getImmediateStartWorkDateText();
            if (saveEmpData.getRole() == 32 && !TextUtils.isEmpty(saleDayText)) {
                workTimeText = saleDayText + "\n" + workTimeText;
            }
            binding.tvJobWorkTimeResult.setText(workTimeText);
        }
    }

    /**
     * Shows need when evection contains the value of the first BusinessTrip entry, and noneed
     * otherwise.
     */
    private void travelingset() {
        String traveling = getActivity().getString(R.string.noneed);
        final List<EmpSplitData> evection = new ArrayList<>();
        if (empLayoutlist != null && empLayoutlist.getBusinessTrip() != null
                && empLayoutlist.getBusinessTrip().size() > 0 && saveEmpData != null) {
            if (!empLayoutlist.getBusinessTrip().get(0).isEmpty()) {
                String[] evectionNums = empLayoutlist.getBusinessTrip().get(0).split("_");
                if (evectionNums.length > 1) {
                    evection.add(new EmpSplitData(Integer.valueOf(evectionNums[0]), evectionNums[1]));
                }
            }
            if (!evection.isEmpty()) {
                int evectionnum = evection.get(0).getDatanum();
                if (Utils.checkNumberHasValue(saveEmpData.getEvection(), evectionnum)) {
                    traveling = getActivity().getString(R.string.need);
                }
            }
        }
        tvjobtraveling.setText(traveling);
    }

    /**
     * Inflates the layout, wires the work-time row and looks up every view field; setView fills in
     * the data later.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentJobJobcontentCardviewBinding.inflate(inflater,container,false);
        view = binding.getRoot();

        // The work-time row opens the options page, and its icon shows the regulations text.
        binding.llJobWorkTime.setOnClickListener(clickedView -> onSalaryOptionsClick(clickedView));
        binding.ivJobWorkTimeRemind.setOnClickListener(clickedView -> onWorkTimeRegulationsClick(clickedView));

        mTabPickerView = (CustomTabPickerView) view.findViewById(R.id.tabview);

        getBaseActivity();
        //隱藏鍵盤
        HomeActivity.hideSoftKeyboard(getBaseActivity());

        jobContentTitleSet();

        jobname = (EditText) view.findViewById(R.id.jobcontent_jobname);
        switchWFH = (SwitchNew) view.findViewById(R.id.switch_jobwfh);
        layout_workproperty = view.findViewById(R.id.layout_workproperty);
        lljobproperty = view.findViewById(R.id.lljobproperty);
        jobproperty = (TextView) view.findViewById(R.id.tv_jobproperty);
        workproperty = (TextView) view.findViewById(R.id.tv_workproperty);
        jobnature = (TextView) view.findViewById(R.id.tv_jobnature);
        layout_jobkind = view.findViewById(R.id.layout_jobkind);
        lljobinternship = view.findViewById(R.id.layout_jobinternship);
        lljobschool = view.findViewById(R.id.layout_jobschool);
        tvjobcategory = (TextView) view.findViewById(R.id.tv_jobcategory);
        tvjobinternship = (TextView) view.findViewById(R.id.tv_jobinternship);
        jobimportcontent = (TextView) view.findViewById(R.id.tv_jobimportcontent);
        jobmanagecount = (TextView) view.findViewById(R.id.tv_jobmanagecount);
        jobworkarea = (TextView) view.findViewById(R.id.tv_jobworkarea);
        jobworkspace = (EditText) view.findViewById(R.id.tv_jobworkspace);
        jobworksalary = (TextView) view.findViewById(R.id.tv_jobworksalary);
        jobsalarynegotiable = (TextView) view.findViewById(R.id.tv_jobsalarynegotiable);
        jobneedperson = (TextView) view.findViewById(R.id.tv_jobneedperson);
        jobcanworkday = (TextView) view.findViewById(R.id.tv_jobcanworkday);
        jobeffectivedate = (TextView) view.findViewById(R.id.tv_jobeffectivedate);
        jobclosenotice = (TextView) view.findViewById(R.id.tv_jobclosenotice);

        edit_jobcontent = view.findViewById(R.id.edit_jobcontent);

        llmanagercount = (View) view.findViewById(R.id.llmanagercount);
        lljoblocation = (View) view.findViewById(R.id.lljoblocation);
        lljobtreatment = view.findViewById(R.id.lljobtreatment);
        cbSalaryNowTake = view.findViewById(R.id.checkbox_salarynowtake);
        dividerSalarynegotiable = view.findViewById(R.id.divider_salarynegotiable);
        lljobnegotiable = view.findViewById(R.id.lljobnegotiable);
        lljobdemandperson = view.findViewById(R.id.lljobdemandperson);
        lljobworkingdate = view.findViewById(R.id.lljobworkingdate);
        lljobeffectivedate = view.findViewById(R.id.lljobeffectivedate);
        lljobclosenotice = view.findViewById(R.id.lljobclosenotice);
        lleffectdivider = view.findViewById(R.id.ll_effect_divider);

        tvjobholidaysystem = view.findViewById(R.id.tv_jobholidaysystem);
        llholidaysystem = view.findViewById(R.id.llholidaysystem);

        tvjobtraveling = view.findViewById(R.id.tv_jobtraveling);
        lltraveling = view.findViewById(R.id.lltraveling);
        tvjobexpatriate = view.findViewById(R.id.tv_jobexpatriate);
        llexpatriate = view.findViewById(R.id.llexpatriate);

        lljobautoclose = view.findViewById(R.id.lljobautoclose);
        tvjobautoclose = view.findViewById(R.id.tv_jobautoclose);

        llmrt = view.findViewById(R.id.llmrt);
        tvmrt = (TextView) view.findViewById(R.id.tv_jobmrt);
        llpark = view.findViewById(R.id.llpark);
        tvpark = view.findViewById(R.id.tv_jobpark);

        imremindjobkind = view.findViewById(R.id.im_remind_jobkind);
        imremindjobcontent = view.findViewById(R.id.im_remind_jobcontent);
        imremindjobtreatment = view.findViewById(R.id.im_remind_jobtreatment);
        imremindjobtsalarynegotiable = view.findViewById(R.id.im_remind_jobtsalarynegotiable);
        imremindjobmanage = view.findViewById(R.id.im_remind_jobmanage);
        imremindjobtraveling = view.findViewById(R.id.im_remind_jobtraveling);
        imremindjobexpatriate = view.findViewById(R.id.im_remind_jobexpatriate);
        llremindjobtreatment = view.findViewById(R.id.llremindjobtreatment);
        llremindjobcontent = view.findViewById(R.id.llremindjobcontent);

        radioButtonSome = (RadioButton) view.findViewById(R.id.radiobtn_some);
        radioButtonAll = (RadioButton) view.findViewById(R.id.radiobtn_all);
        etWfhHint = (EditText) view.findViewById(R.id.et_wfh_hint);
        llWfhSet = (View) view.findViewById(R.id.layout_wfh_set);

        llContract = view.findViewById(R.id.ll_contract);
        llLaborContract = view.findViewById(R.id.ll_laborcontract);
        llContractSpecification = view.findViewById(R.id.ll_contractspecificationdocument);
        tvLaborContract = view.findViewById(R.id.tv_laborcontract);
        tvContractSpecification = view.findViewById(R.id.tv_contract_specification_document);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not outlive the view.
        binding = null;
    }

    /**
     * Runs the shared back handling and returns false.
     */
    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    /**
     * Handles the replies to the MRT and duty-keyword requests. Both replies close the progress
     * view and store the working copy. A successful reply also stores its list under
     * RECOMMEND_DUTY as value/name pairs. The MRT reply always opens the MRT page and the keyword
     * reply always opens the category page; the early return only prevents a second navigation.
     */
    @Override
    public void onResult(ResultHttpData resultIntent) {
        super.onResult(resultIntent);
        dismissProgressView();

        switch (resultIntent.getTag()) {
            // 附近捷運資料
            case ApiAction.API_TALENT_ACTION_EMPNEARMRT:
                if(resultIntent.getRtnData() instanceof EmpNearMrtOutput){
                    EmpNearMrtOutput mrtOutputData = (EmpNearMrtOutput) resultIntent.getRtnData();
                    if(resultIntent.getRtnCode() == ApiResultCode.IsSuccess){
                        ArrayList<EmpSplitData> itemList = new ArrayList<>();
                        for(MrtData data : mrtOutputData.getMrtDatas()){
                            itemList.add(new EmpSplitData(data.getMrtNo(), data.getMrtName()));
                        }
                        SplitListData splitListData = new SplitListData(itemList);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RECOMMEND_DUTY, splitListData);
                    }
                }
                DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                gotoNextPage(R.id.fragmentJobMrt);
                break;

            case ApiAction.API_TALENT_ACTION_EMPDUTYKEYWORD:
                DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                if(resultIntent.getRtnData() instanceof EmpDutyOutput){
                    EmpDutyOutput dutyOutputData = (EmpDutyOutput) resultIntent.getRtnData();
                    if(resultIntent.getRtnCode() == ApiResultCode.IsSuccess){
                        ArrayList<EmpSplitData> itemList = new ArrayList<>();
                        for(DutyData data : dutyOutputData.getDutyList()){
                            itemList.add(new EmpSplitData(data.getCodeNo(), data.getCodeName()));
                        }
                        SplitListData splitListData = new SplitListData(itemList);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RECOMMEND_DUTY, splitListData);
                        gotoNextPage(R.id.fragmentJobCategory);
                        return;
                    }
                }
                gotoNextPage(R.id.fragmentJobCategory);
                break;
        }
    }

    @Override
    public void onResume() {
        // Sets the mode and the analytics event name from FROM_FRAGMENT before super.onResume
        // runs. The copy button gives mode 1, the edit button mode 0 and anything else mode 2. For
        // copy and edit, IS_OPENED chooses between the open and closed event names.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            boolean isOpen = false;
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null) {
                isOpen = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            }
            int fromFragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            //mode為0是編輯，2是新增
            if (fromFragment == R.id.jobManageRecyclerAdapter_btncopy) {
                mMode = 1;
                if (isOpen) {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copycontent);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copycontent_close);
                }
            } else if (fromFragment == R.id.jobManageRecyclerAdapter_btnedit) {
                mMode = 0;
                if (isOpen) {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editcontent);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editcontent_close);
                }
            } else {
                mMode = 2;
                mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addcontent);
            }
        }

        super.onResume();

        // Sets the title and back icon and hides the bottom bar.
        getBaseActivity().setTitleText(getActivity().getString(R.string.jobcontent));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, (clickedView) -> onBackButtonClick(clickedView));

        getBaseActivity().showBottomBar(false);

        // Redraws after returning from a picker page, which also merges any
        // EMP_DATA_POST_TEMP_SINGLE result.
        if (empLayoutlist != null) {
            ViewShow();
        }

        // Runs after ViewShow, so a saved value overrides any jobedited set while redrawing.
        restoreJobEditedAfterWorkTimeReturnIfNeeded();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The confirm menu is tied to the view lifecycle and shown only while the fragment is
        // resumed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    protected void setOnEmpLayoutCheckListener() {
        // On failure, the error view offers a retry that calls checkemplayout again. On success,
        // the layout is read and the view is set up.
        onEmpLayoutCheckListener = new BaseJobManageFragment.OnEmpLayoutCheckListener() {
            @Override
            public void onRequestDataFailed (String message,int errorCode, int tag){
                hideEmptyView();
                showErrorView(view, message, errorCode, tag,
                        () -> checkemplayout());
            }

            @Override
            public void onRequestDataSuccess () {
                empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
                hideLoadingView();
                setView();
                // Cleared after setView so that values filled in from the layout start out as
                // not edited.
                jobedited = false;
            }
        };
    }
}
