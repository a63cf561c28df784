package tw.com.ralderio.onehr1.view.job_manage;
import android.view.View;
import android.widget.TextView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.CustomLib.view.TabPicker.TabListData;
import com.lorderel.CustomLib.view.TabPicker.TabPickerData;
import com.lorderel.CustomLib.view.TabPicker.TabPickerInfo;
import com.lorderel.CustomLib.view.TabPicker.TabPickerListener;
import com.lorderel.CustomLib.view.TabPicker.TabPickerType;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.job.EmpERoles;
import com.lorderel.api.data.TalentData.job.SalaryItem;
import com.lorderel.api.data.TalentPost.EmpDutyKeyWordPost;
import com.lorderel.api.data.TalentPost.WorkCoordinate;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.TypeDataOutput;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

public class EditJobContentFragment extends BaseJobManageFragment {
    private View edit_jobcontent;
    private TextView jobimportcontent;
    private View layout_jobkind;
    private View llexpatriate;
    private View llholidaysystem;
    private View lljobautoclose;
    private View lljobclosenotice;
    private View lljobdemandperson;
    private View lljobeffectivedate;
    private View lljoblocation;
    private View lljobnegotiable;
    private View lljobproperty;
    private View lljobtreatment;
    private View lljobworkingdate;
    private View llmanagercount;
    private View llmrt;
    private View llpark;
    private View llremindjobcontent;
    private View llremindjobtreatment;
    private View lltraveling;
    private View view;

    // Handles clicks on the job editing entries and opens the matching picker or page.
    private final View.OnClickListener btnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getBaseActivity();
            HomeActivity.hideSoftKeyboard(getBaseActivity());
            // Each click snapshots saveEmpData into saveEmpDataTemp. Pickers that edit the temp
            // copy commit with clonesavedata back into saveEmpData; the others write saveEmpData
            // directly, so their temp copy goes stale until the next click.
            saveEmpDataTemp.clonesavedata(saveEmpData);
            ArrayList<TabPickerInfo> tabPickers = new ArrayList<>();
            ArrayList<TabListData> listDatas1 = new ArrayList<>();
            TabPickerInfo tabPickerInfo = new TabPickerInfo();

            ArrayList<Integer> positionArray = new ArrayList<>();
            ArrayList<EmpSplitData> data = new ArrayList<>();
            ArrayList<String> setup = new ArrayList<>();
            switch (view.getId()) {
                case R.id.layout_jobkind:
                    String jobName = getJobname(EditJobContentFragment.this).getText().toString();
                    // The keyword lookup needs at least 2 characters of job name. Shorter names go
                    // straight to the category page, which reads the data stored under
                    // EMP_DATA_POST_TEMP. The result of the lookup comes back to this fragment.
                    if (jobName.length() >= 2) {
                        showProgressView(true);
                        EmpDutyKeyWordPost empDutyKeyWordPost = new EmpDutyKeyWordPost(saveEmpData.getRole(), jobName);
                        ApiManager.getInstance().getEmpDutyKeyWord(10134, empDutyKeyWordPost, SharedPreferencesManager.getGuid(getContext()), EditJobContentFragment.this);
                    } else {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                        gotoNextPage(R.id.fragmentJobCategory);
                    }
                    break;
                case R.id.tv_jobimportcontent:
                case R.id.edit_jobcontent:
                    // The typed job name must be copied into the data before it is stored for the
                    // content page.
                    saveEmpData.setPosition0(getJobname(EditJobContentFragment.this).getText().toString());
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.JOBDUTYSAVE, DataManagerKey.DUTY_NOSAVE);
                    gotoNextPage(R.id.fragmentJobContent);
                    break;
                case R.id.im_remind_jobkind:
                    String remind1 = getContext().getString(R.string.jobcontenttip1);
                    runShowRemindBottomSheet(EditJobContentFragment.this, remind1);
                    break;
                case R.id.im_remind_jobmanage:
                    String remind2 = getContext().getString(R.string.holidaysystemdes);
                    runShowRemindBottomSheet(EditJobContentFragment.this, remind2);
                    break;
                case R.id.llholidaysystem:
                case R.id.tv_jobholidaysystem:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getVacation()));
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_HOLIDAYSYSTEM, setup, data1 -> {
                        // The vacation value is the sum of the selected keys, e.g. keys 1 and 4
                        // store 5. A null or empty result stores 0. Keys must be numeric, or
                        // parseInt throws.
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
                        callHolidaySystemSet(EditJobContentFragment.this);
                    });
                    break;
                case R.id.im_remind_jobexpatriate:
                    String remind3 = getContext().getString(R.string.jobexpatriatetip);
                    runShowRemindBottomSheet(EditJobContentFragment.this, remind3);
                    break;
                case R.id.llexpatriate:
                case R.id.tv_jobexpatriate:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getEvection()));
                    data.clear();
                    // BusinessTrip entry 1 is the expatriate option and entry 0 the traveling one,
                    // each as "code_text". The code must parse as an int.
                    String[] mExpatriate = getEmpLayoutlist(EditJobContentFragment.this).getBusinessTrip().get(1).split("_");
                    data.add(new EmpSplitData(Integer.parseInt(mExpatriate[0]), mExpatriate[1]));
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_EXPATRATE, setup, data1 -> {
                        HashMap<String, TabOutPutData> datacheck = data1.get(0);
                        boolean checkEvection = false;
                        for (String key : datacheck.keySet()) {
                            // Only a selected entry whose key is "1" counts as ticked.
                            if (datacheck.get(key).getSelected() == 1 && datacheck.get(key).getKey().equals("1")) {
                                checkEvection = true;
                            }
                        }
                        // The expatriate choice moves evection by 2 and the traveling choice by 1,
                        // each only when its state actually changes. Example: evection 3 with
                        // expatriate unticked becomes 1; ticking it again gives 3.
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
                        callExpatriateSet(EditJobContentFragment.this);
                    });
                    break;
                case R.id.im_remind_jobtraveling:
                    String remind4 = getContext().getString(R.string.jobtravelingtip);
                    runShowRemindBottomSheet(EditJobContentFragment.this, remind4);
                    break;
                case R.id.lltraveling:
                case R.id.tv_jobtraveling:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getEvection()));
                    data.clear();
                    String[] mTraveling = getEmpLayoutlist(EditJobContentFragment.this).getBusinessTrip().get(0).split("_");
                    data.add(new EmpSplitData(Integer.parseInt(mTraveling[0]), mTraveling[1]));
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_TRAVELING, setup, data1 -> {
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
                        runTravelingset(EditJobContentFragment.this);
                    });
                    break;
                case R.id.im_remind_jobtsalarynegotiable:
                    ArrayList<SalaryItem> mSalaryList1 = new ArrayList<>();
                    if (getEmpLayoutlist(EditJobContentFragment.this).getSalaryMenu() != null && !getEmpLayoutlist(EditJobContentFragment.this).getSalaryMenu().isEmpty()) {
                        mSalaryList1.addAll(getEmpLayoutlist(EditJobContentFragment.this).getSalaryMenu());
                        ArrayList<EmpSplitData> mSalary = new ArrayList<>();
                        for (int i = 0; i < getEmpLayoutlist(EditJobContentFragment.this).getSalaryMenu().size(); i++) {
                            SalaryItem item = getEmpLayoutlist(EditJobContentFragment.this).getSalaryMenu().get(i);
                            mSalary.add(new EmpSplitData(item.getType(), item.getName()));
                        }
                        // Grouped with up to two decimals, e.g. 35000 shows as "35,000" and 1234.5
                        // as "1,234.5".
                        NumberFormat df = new DecimalFormat("#,###.##");
                        for (int i = 0; i < mSalary.size(); i++) {
                            // Only the first salary type that matches the saved type sets the
                            // salary text (see the break below). This info button updates the
                            // salary field as well as showing a tip.
                            if (!Utils.checkNumberHasValue(saveEmpData.getSalaryType(), mSalary.get(i).getDatanum())) {
                                continue;
                            }
                            String salaryType = "" + mSalary.get(i).getDataString();
                            SalaryItem noSalary = getEmpLayoutlist(EditJobContentFragment.this).getSalaryMenu().get(i);
                            // A min and max of -1 mark a type that carries no amount, so only its
                            // name is shown.
                            if (noSalary.getMin() == -1 && noSalary.getMax() == -1) {
                                getJobworksalary(EditJobContentFragment.this).setText(salaryType);
                            } else if (saveEmpData.getSalary1() == 0 && saveEmpData.getSalaryUp() == 65536) {
                                getJobworksalary(EditJobContentFragment.this).setText(salaryType + "\n" + df.format(saveEmpData.getSalary0()) + "  " + noSalary.getUnit() + getActivity().getString(R.string.above));
                            } else {
                                getJobworksalary(EditJobContentFragment.this).setText(salaryType + "\n" + df.format(saveEmpData.getSalary0()) + noSalary.getUnit() + getActivity().getString(R.string.jobmanager_to) + df.format(saveEmpData.getSalary1()) + noSalary.getUnit());
                            }
                            break;
                        }
                        // The default tip comes from the type-1 item, and the last one wins if
                        // there are several. The current salary type's own tip replaces it when
                        // that type has a nonzero hideMin and salary0 is at least hideMin.
                        // Example: hideMin 40000 and salary0 45000 select that type's tip; salary0
                        // 30000 keeps the default.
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
                        runShowRemindBottomSheet(EditJobContentFragment.this, salaryNegotiableTitle);
                    }
                    break;
                case R.id.llremindjobtreatment:
                    runShowRemindBottomSheet(EditJobContentFragment.this, getEmpLayoutlist(EditJobContentFragment.this).getSalaryTip());
                    break;
                case R.id.lljobproperty:
                    String typeCategorysRecordForGeneral = SharedPreferencesManager.getTypeCategorysRecordForGeneral(getContext());
                    if (typeCategorysRecordForGeneral != null && !typeCategorysRecordForGeneral.isEmpty()) {
                        TypeDataOutput typeDataOutput = getGson(EditJobContentFragment.this).fromJson(typeCategorysRecordForGeneral, TypeDataOutput.class);
                        getPropertylist(EditJobContentFragment.this).addAll(typeDataOutput.getCategory());
                    }
                    for (int i = 0; i < getEmpLayoutlist(EditJobContentFragment.this).getERoles().size(); i++) {
                        EmpERoles eRole = getEmpLayoutlist(EditJobContentFragment.this).getERoles().get(i);
                        ArrayList<TabListData> jobTypeList = new ArrayList<>();
                        ArrayList<TabListData> mndList = new ArrayList<>();
                        ArrayList<String> jobTypes = new ArrayList<>();
                        ArrayList<String> mnds = new ArrayList<>();
                        jobTypes.clear();
                        mnds.clear();
                        jobTypes.addAll(eRole.getJobType());
                        mnds.addAll(eRole.getMnd());
                        for (int j = 0; j < mnds.size(); j++) {
                            String[] res = mnds.get(j).split("_");
                            if (Integer.parseInt(res[0]) == 64) {
                                // Code 64 is listed at position 1 as code 65 with the
                                // general-practice label, not its own name. add(1, ...) throws
                                // IndexOutOfBoundsException unless at least one entry came before
                                // it, so 64 must not be the first mnd entry.
                                mndList.add(1, new TabListData(65, getActivity().getString(R.string.general_practice), null));
                            } else {
                                mndList.add(new TabListData(Integer.parseInt(res[0]), res[1], null));
                            }
                        }
                        TabPickerInfo mndPickerInfo = new TabPickerInfo();
                        mndPickerInfo.setType(TabPickerType.TAB_PICKER_TYPE_LIST_SINGLE);
                        mndPickerInfo.setToolbartitle(getActivity().getString(R.string.please_choose_jobstatus));
                        ArrayList<Integer> mndSelect = new ArrayList<>();
                        // Preselection is shown only for the role currently saved.
                        if (eRole.geteRole().intValue() == saveEmpDataTemp.getRole()) {
                            ArrayList<EmpSplitData> mndSplit = new ArrayList<>();
                            for (int j = 0; j < mnds.size(); j++) {
                                String[] res = mnds.get(j).split("_");
                                if (Integer.parseInt(res[0]) == 64) {
                                    // Keeps the same position-1 placement as mndList, so index j
                                    // here matches the picker row index used in mndSelect.
                                    mndSplit.add(1, new EmpSplitData(Integer.parseInt(res[0]), res[1]));
                                } else {
                                    mndSplit.add(new EmpSplitData(Integer.parseInt(res[0]), res[1]));
                                }
                            }
                            for (int j = 0; j < mndSplit.size(); j++) {
                                if (Utils.checkNumberHasValue(saveEmpDataTemp.getMnd(), mndSplit.get(j).getDatanum())) {
                                    // A match on 64 drops the selections gathered so far. Later
                                    // matches are still appended after it.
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
                            if (!jobTypes.get(j).isEmpty()) {
                                String[] res = jobTypes.get(j).split("_");
                                // Every job type shares the same mnd picker as its child, so
                                // choosing a job type leads on to the job-nature list.
                                jobTypeList.add(new TabListData(Integer.parseInt(res[0]), res[1], mndPickerInfo));
                            }
                        }
                        TabPickerInfo jobTypePickerInfo = new TabPickerInfo();
                        jobTypePickerInfo.setType(TabPickerType.TAB_PICKER_TYPE_LIST_MULTIPLE);
                        jobTypePickerInfo.setToolbartitle(getActivity().getString(R.string.please_choose_jobstatus));
                        ArrayList<Integer> jobTypeSelect = new ArrayList<>();
                        if (eRole.geteRole().intValue() == saveEmpDataTemp.getRole()
                                && (eRole.geteRole().intValue() == 2 | eRole.geteRole().intValue() == 4)) {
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
                        Value property = (Value) getPropertylist(EditJobContentFragment.this).get(i);
                        // With the all-jobs permission, roles 2 and 4 show job types and roles 1,
                        // 16 and 32 go straight to the nature list; any other role is left out.
                        // Without it, only role 1 is offered.
                        if (HROnePermissionsManager.getInstance().isAllJobSet()) {
                            int eRoleValue = eRole.geteRole();
                            if (eRoleValue == 2 || eRoleValue == 4) {
                                // These roles pick job types first, then the job nature
                                listDatas1.add(new TabListData(property.getValue(), property.getKey(), jobTypePickerInfo));
                            } else if (eRoleValue == 1 || eRoleValue == 16 || eRoleValue == 32) {
                                listDatas1.add(new TabListData(property.getValue(), property.getKey(), mndPickerInfo));
                            }
                        } else if (eRole.geteRole().intValue() == 1) {
                            listDatas1.add(new TabListData(property.getValue(), property.getKey(), mndPickerInfo));
                        }
                        // If several roles match, the last one wins. The clear keeps a single
                        // selection.
                        if (eRole.geteRole().intValue() == saveEmpDataTemp.getRole()) {
                            positionArray.clear();
                            positionArray.add(i);
                        }
                    }
                    tabPickerInfo.setType(TabPickerType.TAB_PICKER_TYPE_LIST_SINGLE);
                    tabPickerInfo.setToolbartitle(getActivity().getString(R.string.please_choose_jobstatus));
                    tabPickerInfo.setListData(listDatas1);
                    tabPickerInfo.setSelect(positionArray);
                    tabPickers.add(tabPickerInfo);
                    getTabPickerView(EditJobContentFragment.this).setTotalData(false);
                    getTabPickerView(EditJobContentFragment.this).setListItemView(true);
                    getTabPickerView(EditJobContentFragment.this).setNeedClean(true);
                    getTabPickerView(EditJobContentFragment.this).setData(tabPickers, new TabPickerListener() {
                        @Override
                        public void onDataArrayReceive(ArrayList<TabPickerData> datalist) {
                            if (datalist != null && !datalist.isEmpty()) {
                                TabListData roleData = (TabListData) datalist.get(0).getdata();
                                // The salary type is reset on every confirmation, even when the
                                // role is unchanged.
                                saveEmpDataTemp.setSalaryType(0);
                                if (roleData.getDatanum() != saveEmpDataTemp.getRole()) {
                                    // A new role resets the role-dependent settings
                                    saveEmpDataTemp.setDutyList(new ArrayList<>());
                                    saveEmpDataTemp.setTime(new ArrayList<>());
                                    saveEmpDataTemp.setWorktime(0);
                                    saveEmpDataTemp.setWorktimeDes("");
                                    saveEmpDataTemp.setDateRange(new ArrayList<>());
                                    saveEmpDataTemp.setSalaryItem(0);
                                    getTimeBlocks(EditJobContentFragment.this).clear();
                                    DataManager.getInstance(getContext()).setData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED, true);
                                }
                                // Layout of datalist depends on the role. Roles 1, 16 and 32 give
                                // [role, mnd]; other roles give [role, job-type list, mnd]. This
                                // must match the child pickers attached above. Job types are
                                // summed, e.g. selecting 1 and 4 stores 5.
                                if (roleData.getDatanum() == 1 | roleData.getDatanum() == 16 | roleData.getDatanum() == 32) {
                                    TabListData mndData = (TabListData) datalist.get(1).getdata();
                                    saveEmpDataTemp.setRole(roleData.getDatanum());
                                    saveEmpDataTemp.setJobType(0);
                                    saveEmpDataTemp.setMnd(mndData.getDatanum());
                                } else {
                                    ArrayList<TabListData> jobTypeDatas = (ArrayList<TabListData>) datalist.get(1).getdata();
                                    TabListData mndData = (TabListData) datalist.get(2).getdata();
                                    saveEmpDataTemp.setRole(roleData.getDatanum());
                                    int jobType = 0;
                                    for (int j = 0; j < jobTypeDatas.size(); j++) {
                                        jobType += jobTypeDatas.get(j).getDatanum();
                                    }
                                    saveEmpDataTemp.setJobType(jobType);
                                    saveEmpDataTemp.setMnd(mndData.getDatanum());
                                }
                                // Runs on the temp copy before the commit. Mnd 4 forces worktime
                                // 256, sets both contract flags to -1, clears the feature lists
                                // and swaps the content hint. Any other mnd resets these to 0 and
                                // the normal hint, but leaves the feature lists untouched.
                                if (saveEmpDataTemp.getMnd() == 4) {
                                    saveEmpDataTemp.setWorktime(256);
                                    saveEmpDataTemp.setIsSalesUndertakeCon(-1);
                                    saveEmpDataTemp.setIsUndertakeWork(-1);
                                    saveEmpDataTemp.getFeatureNos().clear();
                                    saveEmpDataTemp.getFeatureOthers().clear();
                                    getJobimportcontent(EditJobContentFragment.this).setHint(getBaseActivity().getString(R.string.jobimportcontent_undertake));
                                } else {
                                    saveEmpDataTemp.setWorktime(0);
                                    saveEmpDataTemp.setIsSalesUndertakeCon(0);
                                    saveEmpDataTemp.setIsUndertakeWork(0);
                                    getJobimportcontent(EditJobContentFragment.this).setHint(getBaseActivity().getString(R.string.jobimportcontent));
                                }
                                // Commit point for the role picker: everything above changed only
                                // the temp copy, and everything below writes saveEmpData directly.
                                // Moving the mnd-4 block after this line would lose its changes.
                                saveEmpData.clonesavedata(saveEmpDataTemp);
                                ArrayList<EmpSplitData> expireDates = new ArrayList<>();
                                for (int j = 0; j < getEmpLayoutlist(EditJobContentFragment.this).getExpireDate().size(); j++) {
                                    String[] res = getEmpLayoutlist(EditJobContentFragment.this).getExpireDate().get(j).split("_");
                                    // An expire entry without a text part gets an empty string
                                    // instead of failing on res[1].
                                    if (res.length == 2) {
                                        expireDates.add(new EmpSplitData(Integer.parseInt(res[0]), res[1]));
                                    } else {
                                        expireDates.add(new EmpSplitData(Integer.parseInt(res[0]), ""));
                                    }
                                }
                                // Role 32 takes the expire entry with code 1, other roles the one
                                // with code 0. Role 32 also restarts publishing: online is set to
                                // today, the deadline to 60 days later, and auto-off and
                                // close-notify to 0.
                                if (saveEmpData.getRole() == 32) {
                                    if (!expireDates.isEmpty()) {
                                        for (EmpSplitData expireDate : expireDates) {
                                            if (expireDate.getDatanum() == 1) {
                                                saveEmpData.setExpire(expireDate.getDataString());
                                                break;
                                            }
                                        }
                                        runCanWorkday(EditJobContentFragment.this);
                                    }
                                    Calendar c = Calendar.getInstance();
                                    String online = getDateFormat(EditJobContentFragment.this).format(c.getTime());
                                    saveEmpData.setOnline(online);
                                    // Deadline defaults to 60 days from now
                                    long time = new Date(System.currentTimeMillis() - 5000L).getTime() + 60 * 24 * 60 * 60 * 1000L;
                                    String deadline = getDateFormat(EditJobContentFragment.this).format(time);
                                    saveEmpData.setAutoOffPublishDate(0);
                                    saveEmpData.setDeadline(deadline);
                                    saveEmpData.setEmpCloseNotify(0);
                                    callEmpCloseNotifySet(EditJobContentFragment.this);
                                    callEffectiveDateSet(EditJobContentFragment.this);
                                } else if (!expireDates.isEmpty()) {
                                    for (EmpSplitData expireDate : expireDates) {
                                        if (expireDate.getDatanum() == 0) {
                                            saveEmpData.setExpire(expireDate.getDataString());
                                            break;
                                        }
                                    }
                                    runCanWorkday(EditJobContentFragment.this);
                                }
                                runCategorySet(EditJobContentFragment.this);
                                callJobPropertySet(EditJobContentFragment.this);
                                callJobNatureSet(EditJobContentFragment.this);
                                callSalaryRange(EditJobContentFragment.this);
                                runWorktimeSet(EditJobContentFragment.this);
                                invokeContractViewShowSet(EditJobContentFragment.this);
                                DataManager.getInstance(getContext()).removeData(DataManagerKey.SKILL_RECOMMEND);
                                // Mnd 2 fixes the grade to 32 with no upper grade.
                                if (saveEmpData.getMnd() == 2) {
                                    saveEmpData.setGrade(32);
                                    saveEmpData.setGradeUp(0);
                                }
                                // Adds 256 and 512 to character only when they are missing, so
                                // repeat runs don't double them. Example: 0 becomes 768, 256
                                // becomes 768, and 768 stays 768.
                                if (Utils.checkNumberHasValue(saveEmpData.getMnd(), 64)) {
                                    int character = saveEmpData.getCharacter();
                                    if (!Utils.checkNumberHasValue(character, 256)) {
                                        character += 256;
                                    }
                                    int newCharacter = !Utils.checkNumberHasValue(character, 512) ? character + 512 : character;
                                    saveEmpData.setCharacter(newCharacter);
                                }
                            }
                            // Runs even when datalist is empty, so closing with nothing picked
                            // still marks the job edited and hides the picker.
                            jobedited = true;
                            getTabPickerView(EditJobContentFragment.this).setVisibility(View.GONE);
                            getTabPickerView(EditJobContentFragment.this).dissMiss();
                        }

                        @Override
                        public void onTabDismiss() {
                        }
                    });
                    getTabPickerView(EditJobContentFragment.this).setVisibility(View.VISIBLE);
                    break;
                case R.id.lljobworkingdate:
                case R.id.tv_jobcanworkday:
                    setup.clear();
                    ArrayList<EmpSplitData> mExpArray = new ArrayList<>();
                    ArrayList<EmpSplitData> mExpDateArray = new ArrayList<>();
                    for (int j = 0; j < getEmpLayoutlist(EditJobContentFragment.this).getExpire().size(); j++) {
                        String[] jobExpire = getEmpLayoutlist(EditJobContentFragment.this).getExpire().get(j).split("_");
                        if (jobExpire.length == 2) {
                            mExpArray.add(new EmpSplitData(Integer.valueOf(jobExpire[0]), jobExpire[1]));
                        } else {
                            mExpArray.add(new EmpSplitData(Integer.valueOf(jobExpire[0]), ""));
                        }

                    }
                    // mExpDateArray is read with the same index as mExpArray, so expireDate needs
                    // at least as many entries as expire.
                    for (int j = 0; j < getEmpLayoutlist(EditJobContentFragment.this).getExpireDate().size(); j++) {
                        String[] jobExpireDate = getEmpLayoutlist(EditJobContentFragment.this).getExpireDate().get(j).split("_");
                        if (jobExpireDate.length == 2) {
                            mExpDateArray.add(new EmpSplitData(Integer.valueOf(jobExpireDate[0]), jobExpireDate[1]));
                        } else {
                            mExpDateArray.add(new EmpSplitData(Integer.valueOf(jobExpireDate[0]), ""));
                        }

                    }
                    // The preset is given as [code, date] pairs. A dated option whose first 4
                    // characters match the saved expire gives its code and a date 30 days ahead.
                    // An undated option gives its code and the saved expire and is not followed by
                    // a break.
                    if (!saveEmpDataTemp.getExpire().isEmpty()) {
                        long currentTime = Utils.getCurrentTime();
                        if (!mExpArray.isEmpty()) {
                            try {
                                for (int i = 0; i < mExpArray.size(); i++) {
                                    if (!mExpDateArray.get(i).getDataString().isEmpty()) {
                                        if (saveEmpDataTemp.getExpire().substring(0, 4).equals(mExpDateArray.get(i).getDataString().substring(0, 4))) {
                                            setup.add(String.valueOf(mExpDateArray.get(i).getDatanum()));
                                            // 1000*60*60*24 is 86,400,000 and still fits in an
                                            // int; the 30L factor turns the result into a long,
                                            // 2,592,000,000 ms (30 days). Formatting and then
                                            // parsing drops any time detail the date format
                                            // doesn't keep.
                                            Date date = new Date(currentTime + 1000 * 60 * 60 * 24 * 30L);
                                            Date parsedDate = getDateFormat(EditJobContentFragment.this).parse(getDateFormat(EditJobContentFragment.this).format(date));
                                            setup.add(getDateFormat(EditJobContentFragment.this).format(parsedDate));
                                            break;
                                        }
                                    } else {
                                        setup.add(String.valueOf(mExpDateArray.get(i).getDatanum()));
                                        positionArray.add(i);
                                        setup.add(saveEmpDataTemp.getExpire());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_CANWORKDAY, setup, data24 -> {
                        if (data24 != null) {
                            if (!data24.isEmpty()) {
                                String tempExp = "";
                                HashMap<String, TabOutPutData> banType = data24.get(0);
                                // HashMap iteration order is not defined, so with several selected
                                // entries, "first" means whichever one the map yields first, not
                                // the on-screen order.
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
                                // If no listed option gave a date, the selected value of the
                                // second group is used as a typed-in date.
                                if (tempExp.isEmpty() && data24.size() > 1) {
                                    banType = data24.get(1);
                                    for (String key : banType.keySet()) {
                                        if (banType.get(key).getSelected() == 1) {
                                            tempExp = banType.get(key).getValue();
                                        }
                                    }
                                }
                                // If nothing was picked, the first expireDate entry is used, so
                                // that list must not be empty.
                                if (tempExp == null || tempExp.isEmpty()) {
                                    saveEmpData.setExpire(mExpDateArray.get(0).getDataString());
                                } else {
                                    saveEmpData.setExpire(tempExp);
                                }
                            }
                            jobedited = true;
                            runCanWorkday(EditJobContentFragment.this);
                        }
                    });
                    break;
                case R.id.lljobtreatment:
                case R.id.tv_jobworksalary:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getSalaryType()));
                    setup.add(String.valueOf(saveEmpData.getSalary0()));
                    setup.add(String.valueOf(saveEmpData.getSalary1()));
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_WORKSALARY, setup, data19 -> {
                        if (data19 != null) {
                            if (!data19.isEmpty()) {
                                HashMap<String, TabOutPutData> btnId = data19.get(0);
                                for (String key : btnId.keySet()) {
                                    if (btnId.get(key).getSelected() == 1) {
                                        saveEmpDataTemp.setSalaryType(Integer.valueOf(btnId.get(key).getKey()));
                                    }
                                }
                                // Salary groups: 0 is the type, 1 the minimum and 2 the maximum.
                                // An optional group 3 with a selection state of 2 means "and
                                // above": salaryUp becomes 65536 and the maximum is dropped.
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
                                // Changing the salary always clears the hide setting.
                                saveEmpDataTemp.setSalaryHide(0);
                                saveEmpData.clonesavedata(saveEmpDataTemp);
                                callSalaryRange(EditJobContentFragment.this);
                            }
                        }
                    });
                    break;
                case R.id.lljoblocation:
                case R.id.tv_jobworkarea:
                    setup.clear();
                    // The preset is -1 when both the city and the typed address still equal the
                    // company's own city and address.
                    if (saveEmpData.getWorkcity() != getEmpLayoutlist(EditJobContentFragment.this).getCityNo() || !getJobworkspace(EditJobContentFragment.this).getText().toString().equals(getEmpLayoutlist(EditJobContentFragment.this).getAddress())) {
                        setup.add(String.valueOf(saveEmpData.getWorkcity()));
                    } else {
                        setup.add("-1");
                    }
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_WORKAREA, setup, data20 -> {
                        if (data20 != null) {
                            if (!data20.isEmpty()) {
                                HashMap<String, TabOutPutData> datacheck = data20.get(0);
                                ArrayList<TabOutPutData> postArray = new ArrayList<>();
                                for (String key : datacheck.keySet()) {
                                    if (datacheck.get(key).getSelected() == 1) {
                                        postArray.add(datacheck.get(key));
                                    }
                                }
                                // A single selection means the company's own city and address.
                                // Otherwise a layer-4 entry wins, then a layer-3 one. cityNo only
                                // records that layer 4 was found, and towns stays 0 if neither
                                // layer is present.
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
                                    // Gets the old and new city, so it must run before setWorkcity
                                    // overwrites the old one.
                                    runCheckCitySelected(EditJobContentFragment.this, saveEmpData.getWorkcity(), towns);
                                    saveEmpData.setWorkcity(towns);
                                    // Codes 110000 to 119999, except 113100 and 113200, set
                                    // initiative 0, notify 0 and recruit 3 and turn on
                                    // CHINA_CITY_SELECTED. Any other code removes that flag.
                                    if (120000 > towns && towns >= 110000 && towns != 113100 && towns != 113200) {
                                        saveEmpData.setInitiative(0);
                                        saveEmpData.setNotify(0);
                                        saveEmpData.setRecruit(3);
                                        DataManager.getInstance(getContext()).setData(DataManagerKey.CHINA_CITY_SELECTED, 1);
                                    } else {
                                        DataManager.getInstance(getContext()).removeData(DataManagerKey.CHINA_CITY_SELECTED);
                                    }
                                } else {
                                    runCheckCitySelected(EditJobContentFragment.this, saveEmpData.getWorkcity(), getEmpLayoutlist(EditJobContentFragment.this).getCityNo());
                                    saveEmpData.setWorkcity(getEmpLayoutlist(EditJobContentFragment.this).getCityNo());
                                    saveEmpData.setWorkCityAddress(getEmpLayoutlist(EditJobContentFragment.this).getAddress());
                                }
                            }
                            jobedited = true;
                            runWorkspaceset(EditJobContentFragment.this);
                        }
                    });

                    break;
                case R.id.llmrt:
                    String address = getJobworkarea(EditJobContentFragment.this).getText().toString() + getJobworkspace(EditJobContentFragment.this).getText().toString();
                    // The coordinates are updated only when both parts are found; otherwise the
                    // saved points are sent unchanged. The result comes back through onResult.
                    String[] geoResult = Utils.getLatLng(getBaseActivity(), address);
                    if (saveEmpData != null && geoResult[0] != null && geoResult[1] != null) {
                        saveEmpData.setxPoint(geoResult[0]);
                        saveEmpData.setyPoint(geoResult[1]);
                    }
                    WorkCoordinate gpsdata = new WorkCoordinate();
                    gpsdata.setWorkLat(saveEmpData.getxPoint());
                    gpsdata.setWorkLng(saveEmpData.getyPoint());
                    showProgressView(true);
                    ApiManager.getInstance().getEmpNearMRT(10137, gpsdata, SharedPreferencesManager.getGuid(getContext()), EditJobContentFragment.this::onResult);
                    break;
                case R.id.llpark:
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    gotoNextPage(R.id.fragmentJobPark);
                    break;
                case R.id.lljobdemandperson:
                case R.id.tv_jobneedperson:
                    // setup is a new, empty list on each click, so this picker gets no preset.
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_NEEDPERSON, setup, data25 -> {
                        if (data25 != null) {
                            int minPerson = 0;
                            int maxPerson = 0;
                            if (!data25.isEmpty()) {
                                for (int i = 0; i < data25.size(); i++) {
                                    HashMap<String, TabOutPutData> datacheck = data25.get(i);
                                    for (String key : datacheck.keySet()) {
                                        if (datacheck.get(key).getSelected() == 1) {
                                            // Group 0 holds the minimum and group 1 the maximum. A
                                            // group with no selection leaves 0.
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
                            callNeedPersonSet(EditJobContentFragment.this);
                        }
                    });
                    break;
                case R.id.llmanagercount:
                case R.id.tv_jobmanagecount:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getManagement()));
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_MANAGECOUNT, setup, data29 -> {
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
                            callJobManageCountSet(EditJobContentFragment.this);
                        }
                    });
                    break;
                case R.id.tv_jobsalarynegotiable:
                case R.id.lljobnegotiable:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getSalaryHide()));
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_SALARYNEGOTIABLE, setup, data26 -> {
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
                            callSalaryHideSet(EditJobContentFragment.this);
                        }
                    });
                    break;
                case R.id.lljobautoclose:
                case R.id.tv_jobautoclose:
                    // For role 32 the auto-close entry does nothing; every other role shows the
                    // auto-close status.
                    if (saveEmpData.getRole() == 32) {
                        break;
                    } else {
                        runJobAutoCloseStatus(EditJobContentFragment.this);
                    }
                    break;
                case R.id.lljobeffectivedate:
                case R.id.tv_jobeffectivedate:
                    if (saveEmpData.getRole() == 32) {
                        // When a date range exists and the listener returns false, the picker is
                        // not opened.
                        if (!saveEmpData.getDateRange().isEmpty() && !invokeApplyEffectiveListener(EditJobContentFragment.this, saveEmpData.getDateRange())) {
                            break;
                        }
                        setup.clear();
                        setup.add(saveEmpDataTemp.getOnline());
                        Calendar now = Calendar.getInstance();
                        invokeClearTime(EditJobContentFragment.this, now);
                        // The last selectable start day is the day before dateRange[1], or the day
                        // before dateRange[0] when only one entry exists, or today when there is
                        // none.
                        if (saveEmpData.getDateRange().size() > 1) {
                            Calendar temp = callParseDateToCalendar(EditJobContentFragment.this, saveEmpData.getDateRange().get(1));
                            temp.add(Calendar.DAY_OF_YEAR, -1);
                            setup.add(getDateFormat(EditJobContentFragment.this).format(temp.getTime()));
                        } else if (saveEmpData.getDateRange().size() == 1) {
                            Calendar temp = callParseDateToCalendar(EditJobContentFragment.this, saveEmpData.getDateRange().get(0));
                            temp.add(Calendar.DAY_OF_YEAR, -1);
                            setup.add(getDateFormat(EditJobContentFragment.this).format(temp.getTime()));
                        } else {
                            setup.add(getDateFormat(EditJobContentFragment.this).format(now.getTime()));
                        }
                        getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_STARTWORKTO, setup, data27 -> {
                            if (data27 != null) {
                                if (!data27.isEmpty()) {
                                    HashMap<String, TabOutPutData> datacheck = data27.get(0);
                                    saveEmpDataTemp.setAutoOffPublishDate(0);
                                    // Every entry overwrites online, so with several entries the
                                    // last one the map yields wins. Auto-off is reset in all
                                    // cases.
                                    for (String key : datacheck.keySet()) {
                                        saveEmpDataTemp.setOnline(datacheck.get(key).getValue());
                                    }
                                }
                                jobedited = true;
                                saveEmpData.clonesavedata(saveEmpDataTemp);
                                callEmpCloseNotifySet(EditJobContentFragment.this);
                                callEffectiveDateSet(EditJobContentFragment.this);
                            }
                        });
                    } else {
                        runJobAutoCloseStatus(EditJobContentFragment.this);
                    }
                    break;
                case R.id.lljobclosenotice:
                case R.id.tv_jobclosenotice:
                    if (saveEmpData.getRole() == 32) {
                        setup.clear();
                        setup.add(String.valueOf(saveEmpDataTemp.getEmpCloseNotify()));
                        getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_CLOSENOTICE, setup, data28 -> {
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
                                callEmpCloseNotifySet(EditJobContentFragment.this);
                                callEffectiveDateSet(EditJobContentFragment.this);
                            }
                        });
                    } else {
                        runJobAutoCloseStatus(EditJobContentFragment.this);
                    }
                    break;
                case R.id.llremindjobcontent:
                    String remind26 = getContext().getString(R.string.jobcontenttip2);
                    runShowRemindBottomSheet(EditJobContentFragment.this, remind26);
                    break;
                case R.id.layout_jobinternship:
                    setup.clear();
                    int minInternship = 0;
                    int totalInternship = 0;
                    for (int j = 0; j < getEmpLayoutlist(EditJobContentFragment.this).getTrainingType().size(); j++) {
                        String job = getEmpLayoutlist(EditJobContentFragment.this).getTrainingType().get(j);
                        String[] res = job.split("_");
                        data.add(new EmpSplitData(Integer.valueOf(res[0]), res[1]));
                    }
                    // total is the sum of all training codes, and the preset is the sum of those
                    // already in mnd.
                    for (int j = 0; j < data.size(); j++) {
                        totalInternship += data.get(j).getDatanum();
                        if (Utils.checkNumberHasValue(saveEmpData.getMnd(), data.get(j).getDatanum())) {
                            minInternship += data.get(j).getDatanum();
                        }
                    }
                    setup.add(String.valueOf(minInternship));
                    int finalTotalInternship = totalInternship;
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_INTERNSHIPTIME, setup, data1 -> {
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
                            // Brings mnd in line with the picked codes, adding newly chosen ones
                            // and subtracting dropped ones. Example: with codes 8 and 16 and mnd
                            // 10 (8+2), picking only 16 gives 10-8+16 = 18.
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
                            runSchoolInternship(EditJobContentFragment.this);
                        }
                    });
                    break;
                case R.id.ll_contractspecificationdocument:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getIsUndertakeWork()));
                    data.clear();
                    data.add(new EmpSplitData(0, getBaseActivity().getString(R.string.string_match_null)));
                    data.add(new EmpSplitData(1, getBaseActivity().getString(R.string.have)));
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_CONTRACTSPECIFICATION, setup, data1 -> {
                        if (data1 != null) {
                            int temp = 0;
                            if (!data1.isEmpty()) {
                                HashMap<String, TabOutPutData> datacheck = data1.get(0);
                                for (String key : datacheck.keySet()) {
                                    if (datacheck.get(key).getSelected() == 1) {
                                        // With several selected keys, the last one the map yields
                                        // is stored. Nothing selected stores 0.
                                        temp = Integer.parseInt(datacheck.get(key).getKey());
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpData.setIsUndertakeWork(temp);
                            invokeContractSpecificationSet(EditJobContentFragment.this);
                        }
                    });
                    break;
                case R.id.ll_laborcontract:
                    setup.clear();
                    setup.add(String.valueOf(saveEmpData.getIsSalesUndertakeCon()));
                    data.clear();
                    data.add(new EmpSplitData(0, getBaseActivity().getString(R.string.string_match_null)));
                    data.add(new EmpSplitData(1, getBaseActivity().getString(R.string.have)));
                    getPickerConditionManager(EditJobContentFragment.this).setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_LABORCONTRACT, setup, data1 -> {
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
                            invokeContractSet(EditJobContentFragment.this);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };
}
