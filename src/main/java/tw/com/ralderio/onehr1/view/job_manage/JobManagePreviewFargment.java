/*
 * Renders a read-only preview of a job posting. onCreateView binds the views and takes the posting
 * (EmpDataOutput) from DataManager. Once the layout menus (EmpLayoutOutput) are available, either
 * already in DataManager or after checkemplayout succeeds, ViewShow fills the sections. Most
 * setters turn the posting's numeric codes into labels by splitting layout entries of the form
 * number_label and matching them by equality or with Utils.checkNumberHasValue, joining several
 * labels with a separator. Job category, region, major, certificate, skill and work ability codes
 * are resolved by walking three-level category trees, and the action bar offers back navigation
 * plus a share action built from the employee number.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.job.EmpDataOutput;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SalaryItem;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentData.search.BaseEntity;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.TypeDataOutput;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.ShareHelper;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

/**
 * Holds the preview's views together with the posting and layout data they are filled from.
 * empDataOutput must be present before any setter runs, and empLayoutlist must be set before
 * ViewShow, because nearly every setter dereferences both without checking.
 */
public class JobManagePreviewFargment extends BaseJobManageFragment {
    private View rootView;
    /**
     * Created empty here; the only use in this class is handing it to DataManager under
     * EMP_DATA_POST inside noreceivematchNoticeset, and nothing in this class sets any of its
     * values.
     */
    private SaveEmpData saveEmpData = new SaveEmpData();
    private TextView jobname, job_content, jobcontent_jobproperty, tvjobcategory, jobworkspace, jobworksalary, jobworktimeperiod, jobworktimes, jobneedperson, jobmanagecount, jobcanworkday, tvjobtimeresponse,
            tvjobtraveling, tvjobexpatriate, tvjobbenefits, tvjobdevelopment, tvachievement,
            tvjobidentitykind, tvjobeducation, tvjobmajor, tvjobworkingyear, tvjobdriverslicense, tvjobhavedcars, tvjobholidaysystem,
            tvjoblanguageneed, tvjobdialect, tvjobchinesetyping, tvjobenglishtyping, tvjobcomputerskill,
            tvjoblicense, tvjobaddcondition, tvjobcontact, tvinterviewmethod, tvlocalphone, tvcellphone, tvfaxphone, tvmailaddress,
            tvinterviewaddress, tvincompatiblenotice, tvmailtitle, tvcaninterviewday;
    private View homephone_linearlayout, cellphone_linearlayout, fax_linearlayout, address_linearlayout, interviewaddress_linearlayout,llpark;
    /**
     * categoryOutput is the job category tree for the posting's role and majorcategory the major
     * tree; both are loaded at the start of ViewShow and read by categoryset and majorset
     * respectively.
     */
    private CategoryOutput categoryOutput, majorcategory;
    /**
     * Three-level region tree; workspaceset and addressSet resolve six-digit area codes against
     * it, so it must be loaded before either runs.
     */
    private CategoryOutput cityOutputlist;
    /**
     * Written by noreceivematchNoticeset with the number of the matched notify1 entry, or entry
     * 0's number when nothing matches; it decides whether the match notice row is hidden.
     */
    private int matchmode = 0;
    /**
     * Layout menus: lists of number_label strings plus code trees that translate the posting's
     * numeric codes into display text. Null until taken from DataManager in onCreateView or in the
     * success callback.
     */
    private EmpLayoutOutput empLayoutlist;
    /**
     * The posting being previewed. Some setters also write values back into it (persons,
     * salaryHide, prospect, talks), so its state after ViewShow can differ from what was read.
     */
    private EmpDataOutput empDataOutput;
    private TextView tvsameresume, tvmatchnotice, tvrecruitnotice, tvnoreceivematchnotice, tvworkpark,tvworkability, tvmail1;
    private View layoutMatchnotice, layoutOtherMethods;
    private TextView tvOtherMethods;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base class's returned view is ignored; this fragment returns its own inflated layout
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_job_manage_preview, container, false);
        // Read before the share handler and ViewShow are set up, since both dereference it; the
        // cast assumes the stored object is an EmpDataOutput.
        empDataOutput = (EmpDataOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_OUTPUT);
        // All views are bound first because every setter called from ViewShow writes straight into
        // these fields and would hit null otherwise.
        jobname = rootView.findViewById(R.id.jobname);
        job_content = rootView.findViewById(R.id.job_content);
        jobcontent_jobproperty = rootView.findViewById(R.id.jobcontent_jobproperty);
        tvjobcategory = rootView.findViewById(R.id.jobcontent_jobkind);

        jobworkspace = rootView.findViewById(R.id.work_location);
        jobworksalary = rootView.findViewById(R.id.work_treatment);
        jobworktimeperiod = rootView.findViewById(R.id.work_time);
        jobworktimes = rootView.findViewById(R.id.work_times);
        tvjobholidaysystem = rootView.findViewById(R.id.work_holiday);

        jobneedperson = rootView.findViewById(R.id.demand_person);
        jobmanagecount = rootView.findViewById(R.id.manage_person);
        jobcanworkday = rootView.findViewById(R.id.working_date);
        tvjobtimeresponse = rootView.findViewById(R.id.limitedtimeresponse);
        tvjobtraveling = rootView.findViewById(R.id.traveling);
        tvjobexpatriate = rootView.findViewById(R.id.expatriate);
        tvjobbenefits = rootView.findViewById(R.id.jobbenefits);
        tvjobdevelopment = rootView.findViewById(R.id.development_vision);
        tvachievement = rootView.findViewById(R.id.achievement_fun);

        tvjobidentitykind = rootView.findViewById(R.id.identity);
        tvjobeducation = rootView.findViewById(R.id.education_restrictions);
        tvjobmajor = rootView.findViewById(R.id.major_restrictions);
        tvjobworkingyear = rootView.findViewById(R.id.workingyears);
        tvjobdriverslicense = rootView.findViewById(R.id.driverslicense);
        tvjobhavedcars = rootView.findViewById(R.id.havedcars);

        tvjoblanguageneed = rootView.findViewById(R.id.language);
        tvjobdialect = rootView.findViewById(R.id.dialect);
        tvjobchinesetyping = rootView.findViewById(R.id.chinesetyping);
        tvjobenglishtyping = rootView.findViewById(R.id.englishtyping);
        tvjobcomputerskill = rootView.findViewById(R.id.computer);
        tvjoblicense = rootView.findViewById(R.id.professional);
        tvjobaddcondition = rootView.findViewById(R.id.additionalconditions);
        tvjobcontact = rootView.findViewById(R.id.contact);
        homephone_linearlayout = rootView.findViewById(R.id.homephone_linearlayout);
        cellphone_linearlayout = rootView.findViewById(R.id.cellphone_linearlayout);
        fax_linearlayout = rootView.findViewById(R.id.fax_linearlayout);
        address_linearlayout = rootView.findViewById(R.id.address_linearlayout);
        interviewaddress_linearlayout = rootView.findViewById(R.id.interviewaddress_linearlayout);
        tvinterviewmethod = rootView.findViewById(R.id.application_method);
        tvlocalphone = rootView.findViewById(R.id.local_contact);
        tvcellphone = rootView.findViewById(R.id.cellphone_contact);
        tvfaxphone = rootView.findViewById(R.id.fax_contact);
        tvmailaddress = rootView.findViewById(R.id.mail_address);
        tvinterviewaddress = rootView.findViewById(R.id.interview_address);
        tvsameresume = rootView.findViewById(R.id.jobsameresume);
        tvmatchnotice = rootView.findViewById(R.id.jobmatchnotice);
        tvrecruitnotice = rootView.findViewById(R.id.jobrecruitenotice);
        layoutMatchnotice = rootView.findViewById(R.id.layout_matchnotice);
        tvnoreceivematchnotice = rootView.findViewById(R.id.jobnoreceivematchnotice);
        tvincompatiblenotice = rootView.findViewById(R.id.jobincompativlenotice);
        tvmailtitle = rootView.findViewById(R.id.jobmailtitle);
        tvmail1 = rootView.findViewById(R.id.email1);
        // 應徵方式_其他
        layoutOtherMethods = rootView.findViewById(R.id.layout_other_methods);
        tvOtherMethods = rootView.findViewById(R.id.tv_other_methods);
        tvcaninterviewday = rootView.findViewById(R.id.interview_date);
        llpark = rootView.findViewById(R.id.lljobpark);
        tvworkpark = rootView.findViewById(R.id.work_park);
        tvworkability = rootView.findViewById(R.id.workability);

        setFileName();

        // Check whether has Emp Layout List.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            ViewShow();
        } else {
            showLoadingView();
            checkemplayout(onEmpLayoutCheckListener);
        }

        // Title and back icon are applied on every view creation, whether or not the layout data
        // is ready yet.
        getBaseActivity().setTitleText(getActivity().getString(R.string.job_preview));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> gotoBack());
        //分享按鈕
        getBaseActivity().setActionBarMenu(R.menu.menu_share, item -> {
            // Only the share item is handled; returning false for any other id leaves that item to
            // other handlers.
            switch (item.getItemId()) {
                case R.id.actionBarButtonShare:
                    // The employee number becomes the last value of the shared link, so
                    // empDataOutput must be non-null whenever the menu item is tapped.
                    int employeeNo = empDataOutput.getEmployeeNo();
                    // The click is recorded as an event before the share text is built and sharing
                    // starts.
                    sendEvent(getBaseActivity().getString(R.string.event_jobmanage_jobpreview_share), "click");
                    // The share text is the job_share_tip string followed immediately by the link,
                    // with no space or newline added between them.
                    String jobmanage = getBaseActivity().getString(R.string.job_share_tip)
                            + "https://jobshare.example/?apn=com.example.jobapp&isi=YOUR_APP_STORE_ID&ibi=com.example.jobapp&link=https://m.jobsite.example/?ajbl=A01_14_P01-" + employeeNo;
                    ShareHelper shareHelper = new ShareHelper(getActivity(), jobmanage);
                    shareHelper.shareTo();
                    // true marks the menu click as consumed.
                    return true;
            }
            return false;
        });

        return rootView;
    }

    /**
     * Fills the sections from empDataOutput and empLayoutlist in a fixed order. The three category
     * trees are loaded before any setter because categoryset, workspaceset, majorset and
     * interviewmethod (through addressSet) read them.
     */
    private void ViewShow() {
        StringBuilder sb = new StringBuilder();
        // When workFromHome is 1 the title becomes the work_from_home string, an underscore and
        // position0; with position0 Engineer it reads that string followed by _Engineer. Any other
        // value shows position0 alone.
        if (empDataOutput.getWorkFromHome() == 1) {
            sb.append(getBaseActivity().getString(R.string.work_from_home));
            sb.append("_");
        }
        sb.append(empDataOutput.getPosition0());
        jobname.setText(sb.toString());
        job_content.setText(empDataOutput.getMatter());
        // Loaded here rather than in onCreateView so each ViewShow, including the one from the
        // success callback, uses current values.
        categoryOutput = EditJobHandler.getCategoryEntity(getContext(), empDataOutput.getRole());
        majorcategory = SharedPreferencesManager.getCodeMajorEntity(getContext());
        cityOutputlist = SharedPreferencesManager.getTCodeCityEntityAll(getContext());
        jobpropertyset();
        categoryset();
        workspaceset();
        salaryrange();
        worktimeset();
        worktimedes();
        holidaysystemset();
        needpersonset();
        jobmanagecountset();
        canworkday();
        timeresponseset();
        travelingset();
        expatriateset();
        jobbenefitsset();
        developmentset();
        identityKindset();
        educationset();
        majorset();
        workingyearset();
        driverslicenseset();
        havedcarset();
        languageneedset();
        dialect();
        interviewmethod();
        interviewdaySet();

        // A typing speed of 0 leaves the field with its layout text; any other value is shown as
        // the number followed by the word_up string, so 40 becomes 40 plus that suffix.
        if (empDataOutput.getKeyinC() != 0) {
            tvjobchinesetyping.setText(empDataOutput.getKeyinC() + getActivity().getString(R.string.word_up));
        }
        if (empDataOutput.getKeyinE() != 0) {
            tvjobenglishtyping.setText(empDataOutput.getKeyinE() + getActivity().getString(R.string.word_up));
        }
        computerskillset();
        licenseset();
        tvjobaddcondition.setText(empDataOutput.getAdditional());
        tvjobcontact.setText(empDataOutput.getContact());
        // The notice setters below each test empDataOutput.getNotify() against a different layout
        // list; noreceivematchNoticeset also assigns matchmode.
        sameresumeset();
        matchNoticeset();
        recruitNoticeset();
        noreceivematchNoticeset();
        incompatibleNoticeset();
        mailtitleset();
        receiverMailSet();
        jobparkset();
        workabilityset();
    }

    /**
     * Shows the key of the category whose value equals the posting's role, from a list stored as
     * JSON in shared preferences and parsed with Gson into TypeDataOutput.
     */
    private void jobpropertyset() {
        String categorys_type = SharedPreferencesManager.getCategorysRecordTypeJson(getContext());
        ArrayList<Value> list = new ArrayList<>();
        Gson gson = new Gson();
        TypeDataOutput jdOutputlist;
        // With no stored JSON the list stays empty and the text view keeps whatever text it
        // already had.
        if (categorys_type != null) {
            jdOutputlist = gson.fromJson(categorys_type, TypeDataOutput.class);
            list.addAll(jdOutputlist.getCategory());
        }
        // There is no break, so when several entries share the role value the last one's key is
        // the one left on screen.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue() == empDataOutput.getRole()) {
                jobcontent_jobproperty.setText(list.get(i).getKey());
            }
        }
    }

    /**
     * Resolves each duty code to a third-level category description by narrowing the tree one
     * level at a time, then joins the names.
     */
    private void categoryset() {
        List<Integer> iodlist = new ArrayList<>();
        List<String> categoryNames = new ArrayList<>();
        String str = "";
        // getDutyList must be non-null; an empty list skips the lookup and the text is cleared
        // further down.
        if (empDataOutput != null && empDataOutput.getDutyList().size() != 0) {
            iodlist.addAll(empDataOutput.getDutyList());


            List<FirstCategoryOutput> firstCategoryOutputs = new ArrayList<>();
            List<SecondCategoryOutput> secondCategoryOutputs = new ArrayList<>();
            List<ThirdCategoryOutput> thirdCategoryOutputs = new ArrayList<>();

            firstCategoryOutputs.clear();
            // If any level of the tree is missing, firstCategoryOutputs stays empty, no duty
            // resolves and the view ends up with empty text.
            if (categoryOutput != null && categoryOutput.getCategoryTCodeOutput() != null && categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() != null) {
                firstCategoryOutputs.addAll(categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());
            }

            for (int k = 0; k < iodlist.size(); k++) {
                // A duty code of 0 is skipped without producing a name.
                if (iodlist.get(k) != 0) {
                    String kind_no = iodlist.get(k).toString();
                    // The first three characters select the first-level group and the first four
                    // the second-level group. A code 1234567 is matched against groups whose No
                    // starts with 123, then with 1234, then against the exact No 1234567. Codes
                    // shorter than four characters make substring throw.
                    String firstkind_no = kind_no.substring(0, 3);
                    //依 NO. 前三碼找到對應的第二分類
                    for (int a = 0; a < firstCategoryOutputs.size(); a++) {
                        String firstnumber = firstCategoryOutputs.get(a).getNo().substring(0, 3);
                        // Both sides are three characters long here, so contains only succeeds
                        // when the prefixes are equal.
                        if (firstnumber.contains(firstkind_no)) {
                            secondCategoryOutputs.clear();
                            secondCategoryOutputs.addAll(firstCategoryOutputs.get(a).getSecondCategoryOutputList());
                            break;
                        }
                    }

                    String secondkind_no = kind_no.substring(0, 4);
                    for (int b = 0; b < secondCategoryOutputs.size(); b++) {
                        String secondnumber = secondCategoryOutputs.get(b).getNo().substring(0, 4);
                        if (secondnumber.contains(secondkind_no)) {
                            thirdCategoryOutputs.clear();
                            thirdCategoryOutputs.addAll(secondCategoryOutputs.get(b).getThirdCategoryOutputList());
                            break;
                        }
                    }

                    for (int c = 0; c < thirdCategoryOutputs.size(); c++) {
                        // Only an exact match on the full code adds a name, so a code present in
                        // no third-level list contributes nothing.
                        if (thirdCategoryOutputs.get(c).getNo().equals(kind_no)) {
                            categoryNames.add(thirdCategoryOutputs.get(c).getDescription());
                        }
                    }
                }
            }
        }

        // Names are joined with ' | ' and no trailing separator: names A and B give 'A | B', a
        // single name gives just that name.
        if (categoryNames.size() != 0) {
            for (int i = 0; i < categoryNames.size(); i++) {
                str = str + categoryNames.get(i);
                if (i != (categoryNames.size() - 1)) {
                    str = str + " | ";
                }
            }
        }
        if (!str.isEmpty()) {
            tvjobcategory.setText(str);
        } else {
            tvjobcategory.setText("");
        }
    }

    /**
     * Builds the work location as second-level region name, third-level name and then the street
     * address.
     */
    private void workspaceset() {
        String cityno = String.valueOf(empDataOutput.getWorkcity());
        // Codes that are not exactly six digits leave the view untouched.
        if (cityno.length() == 6) {
            // The second-level key is the code with its last two digits replaced by 00, so 100105
            // becomes 100100; the full code 100105 then selects the third-level entry.
            cityno = cityno.substring(0, 4) + "00";
            List<FirstCategoryOutput> firstAreaOutputs = new ArrayList<>();
            List<SecondCategoryOutput> secondAreaOutputs = new ArrayList<>();
            List<ThirdCategoryOutput> thirdAreaOutputs = new ArrayList<>();
            String workcity = "";
            firstAreaOutputs.clear();
            firstAreaOutputs.addAll(cityOutputlist.getCategoryTCodeOutput().getFirstCategoryOutputList());

            // Every first-level group is scanned; a match appends that group's second-level
            // description and keeps its children for the third-level search below.
            for (int i = 0; i < firstAreaOutputs.size(); i++) {
                secondAreaOutputs.clear();
                secondAreaOutputs.addAll(firstAreaOutputs.get(i).getSecondCategoryOutputList());
                for (int j = 0; j < secondAreaOutputs.size(); j++) {
                    if (secondAreaOutputs.get(j).getNo().equals(cityno)) {
                        thirdAreaOutputs.clear();
                        thirdAreaOutputs.addAll(secondAreaOutputs.get(j).getThirdCategoryOutputList());
                        workcity += secondAreaOutputs.get(j).getDescription();
                        break;
                    }
                }
            }
            // Only the children of the matched second-level entry are searched, and the first
            // exact match on the full code appends its name.
            for (int k = 0; k < thirdAreaOutputs.size(); k++) {
                if (thirdAreaOutputs.get(k).getNo().equals(String.valueOf(empDataOutput.getWorkcity()))) {
                    workcity += thirdAreaOutputs.get(k).getDescription();
                    break;
                }
            }

            // getWorkCityAddress is appended directly after the region names with no separator.
            jobworkspace.setText(workcity + empDataOutput.getWorkCityAddress());
        }
    }

    private void salaryrange() {
        // The interviewsalary string is the default text. It stays when salaryHide is 1, when the
        // layout has no salary menu, or when no menu type matches the posting's salaryType.
        jobworksalary.setText(getActivity().getString(R.string.interviewsalary));
        if (empDataOutput.getSalaryHide() == 1) {
            return;
        }

        ArrayList<SalaryItem> salaryItems = new ArrayList<>();
        ArrayList<EmpSplitData> salarytypeData = new ArrayList<>();

        if (empLayoutlist.getSalaryMenu() == null || empLayoutlist.getSalaryMenu().size() <= 0)
            return;

        // The menu is read in its own order throughout, so positions in salaryItems,
        // salarytypeData and getSalaryMenu line up.
        salaryItems.addAll(empLayoutlist.getSalaryMenu());

        // 設定[薪資類別]
        for (int j = 0; j < empLayoutlist.getSalaryMenu().size(); j++) {
            SalaryItem salaryItem = empLayoutlist.getSalaryMenu().get(j);
            salarytypeData.add(new EmpSplitData(salaryItem.getType(), salaryItem.getName()));
        }

        // '#,###.##' groups thousands and keeps up to two decimals: 35000 becomes 35,000 and
        // 1234.5 becomes 1,234.5.
        DecimalFormat df = new DecimalFormat("#,###.##");

        // The first menu type accepted by checkNumberHasValue decides the text; the break at the
        // end of the loop body means later types are never examined.
        for (int i = 0; i < salarytypeData.size(); i++) {
            if (!Utils.checkNumberHasValue(empDataOutput.getSalaryType(), salarytypeData.get(i).getDatanum())) {
                continue;
            }
            String salarydata = salarytypeData.get(i).getDataString();
            // salarytypeData was built in menu order, so index i here refers to the same menu item
            // the pair came from.
            SalaryItem salaryItem = empLayoutlist.getSalaryMenu().get(i);

            // Min and max both -1 mark a type that is shown by its name only, with no amounts.
            if (salaryItem.getMin() == -1 && salaryItem.getMax() == -1) {
                jobworksalary.setText(salarydata);
            } else {
                // With salary1 equal to 0 and salaryUp equal to 65536 the open-ended form is used:
                // salary0, two spaces, unit and the above string. Otherwise a range is built, e.g.
                // 30000 and 40000 give 30,000 unit, the jobmanager_to string, 40,000 unit.
                if(empDataOutput.getSalary1() == 0 && empDataOutput.getSalaryUp() == 65536) {
                    salarydata += df.format(empDataOutput.getSalary0()) + "  " + salaryItem.getUnit() + getString(R.string.above) ;
                } else {
                    salarydata += df.format(empDataOutput.getSalary0()) + salaryItem.getUnit() + getString(R.string.jobmanager_to) + df.format(empDataOutput.getSalary1()) + salaryItem.getUnit() ;
                }
                jobworksalary.setText(salarydata);
            }
            break;
        }

        // 依薪資類別的 hideMin 決定是否取消隱藏薪資
        for (int i = 0; i < salaryItems.size(); i++) {
            // Only the menu item of the posting's own salary type is considered. With hideMin
            // 30000, a salary0 of 25000 sets salaryHide to 0 while 32000 leaves it as it was;
            // hideMin 0 always sets it to 0. The text already set above is not recomputed.
            if (salaryItems.get(i).getType() != empDataOutput.getSalaryType())
                continue;

            if (salaryItems.get(i).getHideMin() != 0) {
                int preset = salaryItems.get(i).getHideMin();
                if (empDataOutput.getSalary0() < preset) {
                    empDataOutput.setSalaryHide(0);
                }
            } else {
                empDataOutput.setSalaryHide(0);
            }
        }
    }

    private void worktimeset() {
        ArrayList<String> list = new ArrayList<>();
        ArrayList<EmpSplitData> splitWorktime = new ArrayList<>();
        String str = "";
        // A worktime of 0 leaves str empty, which clears the view.
        if (empDataOutput.getWorktime() != 0) {
            for (int i = 0; i < empLayoutlist.getWorktime().size(); i++) {
                // Entries have the form number_label, so '3_Night' becomes the pair (3, Night).
                // Each entry needs an underscore and a numeric prefix, otherwise the index [1] or
                // Integer.valueOf throws.
                String[] str_remark = (empLayoutlist.getWorktime().get(i)).split("_");
                splitWorktime.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
            }
            for (int i = 0; i < splitWorktime.size(); i++) {
                if (Utils.checkNumberHasValue(empDataOutput.getWorktime(), splitWorktime.get(i).getDatanum())) {
                    list.add(splitWorktime.get(i).getDataString());
                }
            }
            // Every accepted label is listed in layout order and joined with ' | '.
            for (int u = 0; u < list.size(); u++) {
                str += list.get(u);
                if (u < (list.size() - 1))
                    str += " | ";
            }
        }
        jobworktimeperiod.setText(str);
    }

    /**
     * Hides the work-time description row when the description is empty and shows it otherwise;
     * the text is set in both cases.
     */
    private void worktimedes() {
        String remark = empDataOutput.getWorktimeDes();
        if (empDataOutput.getWorktimeDes() == "" || empDataOutput.getWorktimeDes().isEmpty()) {
            jobworktimes.setVisibility(View.GONE);
        } else {
            jobworktimes.setVisibility(View.VISIBLE);
        }
        jobworktimes.setText(remark);
    }

    /**
     * Lists the holiday labels accepted for the posting's vacation value, joined with ' 、 '.
     */
    private void holidaysystemset() {
        ArrayList<String> list = new ArrayList<>();
        ArrayList<EmpSplitData> splitvacation = new ArrayList<>();
        String str = "";
        if (empLayoutlist != null && empLayoutlist.getVacation() != null && empLayoutlist.getVacation().size() > 0 && empDataOutput != null) {
            for (int i = 0; i < empLayoutlist.getVacation().size(); i++) {
                // Unlike the unguarded parsers elsewhere, empty entries and entries without an
                // underscore are skipped here instead of throwing.
                if (empLayoutlist.getVacation().get(i).length() > 0) {
                    String[] str_remark = (empLayoutlist.getVacation().get(i)).split("_");
                    if (str_remark.length > 1) {
                        splitvacation.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
                    }
                }
            }
            //篩選符合的類別並放入 list
            for (int i = 0; i < splitvacation.size(); i++) {
                if (Utils.checkNumberHasValue(empDataOutput.getVacation(), splitvacation.get(i).getDatanum())) {
                    list.add(splitvacation.get(i).getDataString());
                }
            }
            // A missing layout list or posting skips all of this and the view is cleared.
            for (int u = 0; u < list.size(); u++) {
                str += list.get(u);
                if (u < (list.size() - 1))
                    str += " 、 ";
            }
        }

        tvjobholidaysystem.setText(str);
    }

    private void needpersonset() {
        // A persons value of 0 is written back as 1 on empDataOutput, so both this preview and any
        // later reader of the object see one person.
        if (empDataOutput.getPersons() != 0) {
            // The value 99 is shown as the notlimited string instead of a count.
            if (empDataOutput.getPersons() == 99) {
                jobneedperson.setText(getActivity().getString(R.string.notlimited));
            } else {
                // A personsMax above persons gives a range, e.g. 2 and 5 fill jobmanager_personto;
                // a max of 0 or one not above persons shows persons alone.
                if (empDataOutput.getPersons() < empDataOutput.getPersonsMax()) {
                    jobneedperson.setText(getActivity().getString(R.string.jobmanager_personto, empDataOutput.getPersons(), empDataOutput.getPersonsMax()));
                } else {
                    jobneedperson.setText(getActivity().getString(R.string.jobmanager_person, empDataOutput.getPersons()));
                }
            }
        } else {
            empDataOutput.setPersons(1);
            jobneedperson.setText(getActivity().getString(R.string.jobmanager_person, empDataOutput.getPersons()));
        }
    }

    /**
     * Shows the label of the first corpStaff entry whose number equals the posting's management
     * value; no match gives empty text.
     */
    private void jobmanagecountset() {
        ArrayList<EmpSplitData> splitmanagecount = new ArrayList<>();
        String str = "";

        for (int i = 0; i < empLayoutlist.getCorpStaff().size(); i++) {
            String[] str_remark = (empLayoutlist.getCorpStaff().get(i)).split("_");
            splitmanagecount.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }
        for (int i = 0; i < splitmanagecount.size(); i++) {
            if (empDataOutput.getManagement() == splitmanagecount.get(i).getDatanum()) {
                str = str + splitmanagecount.get(i).getDataString();
                break;
            }
        }
        jobmanagecount.setText(str);
    }

    private void canworkday() {
        ArrayList<EmpSplitData> workday = new ArrayList<>();
        ArrayList<EmpSplitData> workdayperiod = new ArrayList<>();
        // A missing posting or an empty expire string leaves the view untouched.
        if (empDataOutput == null || Utils.isStringEmpty(empDataOutput.getExpire()))
            return;

        String workdaystr = empDataOutput.getExpire();
        for (int i = 0; i < empLayoutlist.getExpire().size(); i++) {
            String[] str_remark = (empLayoutlist.getExpire().get(i)).split("_");
            workday.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }
        // ExpireDate entries may lack a label; they are kept with an empty label so their
        // positions still line up with the Expire list.
        for (int i = 0; i < empLayoutlist.getExpireDate().size(); i++) {
            String[] str_remark = (empLayoutlist.getExpireDate().get(i)).split("_");
            if (str_remark.length == 2)
                workdayperiod.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
            else
                workdayperiod.add(new EmpSplitData(Integer.valueOf(str_remark[0]), ""));
        }

        // The raw expire string is shown first and replaced only if a date label matches below.
        jobcanworkday.setText(workdaystr);
        if (workdayperiod.size() == 0)
            return;

        // An empty ExpireDate list keeps the raw expire text.
        for (int i = 0; i < workdayperiod.size(); i++) {
            int datanum = workdayperiod.get(i).getDataString().length();
            if (datanum > 0) {
                // Compares the first five characters of expire with those of each non-empty date
                // label; on a match the Expire label at the same index replaces the text. Both
                // strings need at least five characters, and the Expire list must have an entry at
                // every matching index.
                if (workdaystr.substring(0, 5).equals(workdayperiod.get(i).getDataString().substring(0, 5))) {
                    jobcanworkday.setText(workday.get(i).getDataString());
                    break;
                }
            }
        }
    }

    /**
     * Parses rInitiative entries with the same guards as holidaysystemset, then shows the label
     * whose number equals the posting's rInitiative exactly.
     */
    private void timeresponseset() {
        ArrayList<EmpSplitData> splittimeresponse = new ArrayList<>();
        String str = "";
        if (empLayoutlist != null && empLayoutlist.getrInitiative() != null && empLayoutlist.getrInitiative().size() > 0 && empDataOutput != null) {
            for (int i = 0; i < empLayoutlist.getrInitiative().size(); i++) {
                if (empLayoutlist.getrInitiative().get(i).length() > 0) {
                    String[] str_remark = (empLayoutlist.getrInitiative().get(i)).split("_");
                    if (str_remark.length > 1) {
                        splittimeresponse.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
                    }
                }
            }
            // Only the first equal number is used; no match or missing data leaves empty text.
            for (int i = 0; i < splittimeresponse.size(); i++) {
                if (empDataOutput.getrInitiative() == splittimeresponse.get(i).getDatanum()) {
                    str = str + splittimeresponse.get(i).getDataString();
                    break;
                }
            }
        }

        tvjobtimeresponse.setText(str);
    }

    /**
     * Shows need or noneed for travel, using only entry 0 of BusinessTrip tested against the
     * posting's evection value.
     */
    private void travelingset() {
        String str = getActivity().getString(R.string.noneed);
        ArrayList<EmpSplitData> traveling = new ArrayList<>();
        if (empLayoutlist != null && empLayoutlist.getBusinessTrip() != null && empLayoutlist.getBusinessTrip().size() > 0 && empDataOutput != null) {
            // The default noneed stays when the layout list or the posting is missing.
            if (empLayoutlist.getBusinessTrip().get(0).length() > 0) {
                String[] str_remark = (empLayoutlist.getBusinessTrip().get(0)).split("_");
                if (str_remark.length > 1)
                    traveling.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
            }
            // Relies on entry 0 splitting into number and label, because traveling.get(0) is read
            // directly.
            if (Utils.checkNumberHasValue(empDataOutput.getEvection(), traveling.get(0).getDatanum()))
                str = getActivity().getString(R.string.need);
            else
                str = getActivity().getString(R.string.noneed);
        }

        tvjobtraveling.setText(str);
    }

    /**
     * Same as travelingset but with BusinessTrip entry 1; both answers come from the same evection
     * value tested against different entry numbers.
     */
    private void expatriateset() {
        String str = getActivity().getString(R.string.noneed);
        ArrayList<EmpSplitData> expatriate = new ArrayList<>();
        if (empLayoutlist != null && empLayoutlist.getBusinessTrip() != null && empLayoutlist.getBusinessTrip().size() != 0 && empDataOutput != null) {
            if (empLayoutlist.getBusinessTrip().get(1).length() > 0) {
                String[] str_remark = (empLayoutlist.getBusinessTrip().get(1)).split("_");
                if (str_remark.length > 1)
                    expatriate.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
            }

            // Requires BusinessTrip to hold at least two entries and entry 1 to split into number
            // and label, since expatriate.get(0) is read directly.
            if (Utils.checkNumberHasValue(empDataOutput.getEvection(), expatriate.get(0).getDatanum()))
                str = getActivity().getString(R.string.need);
            else
                str = getActivity().getString(R.string.noneed);
        }

        tvjobexpatriate.setText(str);
    }

    /**
     * Lists the coded benefits, then the free-text ones, in one line separated by ' 、 '.
     */
    private void jobbenefitsset() {
        ArrayList<EmpSplitData> splitFeatures = new ArrayList<>();
        ArrayList<String> featuresname = new ArrayList<>();
        String str = "";
        // Coded benefits are only looked up when both the layout features and the posting's
        // featureNos are non-empty.
        if (empLayoutlist != null && empLayoutlist.getFeatures() != null && empLayoutlist.getFeatures().size() > 0) {
            if (empDataOutput != null && empDataOutput.getFeatureNos() != null && empDataOutput.getFeatureNos().size() != 0) {
                for (int i = 0; i < empLayoutlist.getFeatures().size(); i++) {
                    if (empLayoutlist.getFeatures().get(i).length() > 0) {
                        String[] str_remark = (empLayoutlist.getFeatures().get(i)).split("_");
                        if (str_remark.length > 1) {
                            splitFeatures.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
                        }
                    }
                }
                // Names follow the order of featureNos, not the layout order; a number with no
                // layout entry is dropped.
                for (int i = 0; i < empDataOutput.getFeatureNos().size(); i++) {
                    for (int a = 0; a < splitFeatures.size(); a++) {
                        if (empDataOutput.getFeatureNos().get(i) == splitFeatures.get(a).getDatanum()) {
                            featuresname.add(splitFeatures.get(a).getDataString());
                            break;
                        }
                    }
                }
                for (int u = 0; u < featuresname.size(); u++) {
                    str += featuresname.get(u);
                    if (u < (featuresname.size() - 1))
                        str += " 、 ";
                }
            }
        }
        // Free-text benefits are appended after the coded ones with ' 、 ' only when text already
        // exists: codes A and B plus other X give 'A 、 B 、 X', and X alone gives 'X'.
        // getFeatureOthers must be non-null because addAll dereferences it.
        ArrayList<String> others = new ArrayList<>();
        others.addAll(empDataOutput.getFeatureOthers());
        if (others.size() > 0) {
            for (String s : others) {
                if (str.length() > 0) {
                    str += " 、 ";
                }
                str += s;
            }
        }

        tvjobbenefits.setText(str);
    }

    /**
     * Shows prospect and talks, letting a temporary saved edit override them.
     */
    private void developmentset() {
        tvjobdevelopment.setText(empDataOutput.getProspect());
        tvachievement.setText(empDataOutput.getTalks());

        // A SaveEmpData stored under EMP_DATA_POST_TEMP_SINGLE overrides prospect and talks field
        // by field when its value is non-empty, and each override is written into empDataOutput so
        // it persists after the temporary entry is gone.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE) != null) {
            SaveEmpData empData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE);

            //學習願景
            if (!empData.getProspect().isEmpty()) {
                tvjobdevelopment.setText(empData.getProspect());
                empDataOutput.setProspect(empData.getProspect());
            } else
                tvjobdevelopment.setText(empDataOutput.getProspect());

            //成就感
            if (!empData.getTalks().isEmpty()) {
                tvachievement.setText(empData.getTalks());
                empDataOutput.setTalks(empData.getTalks());
            } else
                tvachievement.setText(empDataOutput.getTalks());

            // Removed after use so the override is applied once; a later ViewShow takes both
            // values from empDataOutput, which now already holds them.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE);
        }

    }

    /**
     * Lists the identity labels accepted for the posting's character value, joined with ' 、 '.
     */
    private void identityKindset() {
        ArrayList<EmpSplitData> splitCharacter = new ArrayList<>();
        ArrayList<String> commitCharacter = new ArrayList<>();
        String str = "";
        for (int i = 0; i < empLayoutlist.getCharacter().size(); i++) {
            String[] str_remark = (empLayoutlist.getCharacter().get(i)).split("_");
            splitCharacter.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }
        // The loop starts at index 1, so entry 0 is never tested.
        for (int i = 1; i < splitCharacter.size(); i++) {
            if (Utils.checkNumberHasValue(empDataOutput.getCharacter(), splitCharacter.get(i).getDatanum())) {
                commitCharacter.add(splitCharacter.get(i).getDataString());
            }
        }
        // When no other entry matches, the search_high_education_1 string is shown instead of an
        // empty field.
        if (commitCharacter.size() == 0) {
            str += getActivity().getString(R.string.search_high_education_1);
        } else {
            for (int a = 0; a <commitCharacter.size(); a++) {
                str += commitCharacter.get(a);
                if(a < (commitCharacter.size()-1))
                    str += " 、 ";
            }
        }

        tvjobidentitykind.setText(str);
    }

    /**
     * Lists the accepted education labels, with entry 0's label as the fallback.
     */
    private void educationset() {
        ArrayList<EmpSplitData> splitGrade = new ArrayList<>();
        for (int i = 0; i < empLayoutlist.getGrade().size(); i++) {
            String[] str_remark = (empLayoutlist.getGrade().get(i)).split("_");
            splitGrade.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }
        String str = "";
        for (int i = 0; i < splitGrade.size(); i++) {
            // Entries numbered 0 are not tested; matching labels are joined with ' 、 ' in layout
            // order.
            if (splitGrade.get(i).getDatanum() != 0) {
                if (Utils.checkNumberHasValue(empDataOutput.getGrade(), splitGrade.get(i).getDatanum())) {
                    if (str.isEmpty())
                        str = splitGrade.get(i).getDataString();
                    else
                        str += (" 、 " + splitGrade.get(i).getDataString());
                }
            }
        }
        // With no match the label of entry 0 is used, so the Grade list must hold at least one
        // entry.
        if (str.isEmpty())
            str = splitGrade.get(0).getDataString();

        // If even entry 0's label is empty the view keeps its previous text.
        if (!str.isEmpty()) {
            tvjobeducation.setText(str);
        }
    }

    /**
     * Resolves the posting's major codes to names from the major tree and joins them with ' 、 '.
     */
    private void majorset() {
        ArrayList<String> majorname = new ArrayList<>();
        List<FirstCategoryOutput> firstCategoryOutputs = new ArrayList<>();
        List<SecondCategoryOutput> secondCategoryOutputs = new ArrayList<>();
        List<ThirdCategoryOutput> thirdCategoryOutputs = new ArrayList<>();
        List<BaseEntity> baseEntityList = new ArrayList<>();
        String str = "";
        // Flattens the tree into one list: each second-level entry, copied into a
        // ThirdCategoryOutput, followed by its third-level entries, so a major code can name
        // either level.
        firstCategoryOutputs.addAll(majorcategory.getCategoryTCodeOutput().getFirstCategoryOutputList());
        for (int i = 0; i < firstCategoryOutputs.size(); i++) {
            secondCategoryOutputs.clear();
            secondCategoryOutputs.addAll(firstCategoryOutputs.get(i).getSecondCategoryOutputList());
            for (int j = 0; j < secondCategoryOutputs.size(); j++) {
                ThirdCategoryOutput thirdCategory = new ThirdCategoryOutput();
                thirdCategory.setNo(secondCategoryOutputs.get(j).getNo());
                thirdCategory.setDescription(secondCategoryOutputs.get(j).getDescription());
                baseEntityList.add(thirdCategory);

                thirdCategoryOutputs.clear();
                thirdCategoryOutputs.addAll(secondCategoryOutputs.get(j).getThirdCategoryOutputList());

                for (int k = 0; k < thirdCategoryOutputs.size(); k++) {
                    baseEntityList.addAll(thirdCategoryOutputs);
                }
            }
        }
        if (empDataOutput != null && empDataOutput.getMajorList() != null && empDataOutput.getMajorList().size() != 0) {
            for (int a = 0; a < empDataOutput.getMajorList().size(); a++) {
                if (empDataOutput.getMajorList().get(a) != 0) {
                    String no = empDataOutput.getMajorList().get(a).toString();
                    // The search stops at the first entry whose No equals the code; codes with no
                    // entry add no name.
                    for (int b = 0; b < baseEntityList.size(); b++) {
                        if (baseEntityList.get(b).getNo().equals(no)) {
                            majorname.add(baseEntityList.get(b).getDescription());
                            break;
                        }
                    }

                }
            }
            // An empty or null major list leaves str empty, which clears the view.
            for (int u = 0; u < majorname.size(); u++) {
                str += majorname.get(u);
                if (u < (majorname.size() - 1))
                    str += " 、 ";
            }
        }
        tvjobmajor.setText(str);
    }

    /**
     * Shows the working-years requirement for the posting.
     */
    private void workingyearset() {

        ArrayList<EmpSplitData> splitexperience = new ArrayList<>();
        String str = "";
        if (empDataOutput == null)
            return;
        // An experience of 0 shows the search_high_education_1 string; otherwise the first
        // Experience entry with an equal number supplies the text.
        if (empDataOutput.getExperience() != 0) {
            for (int i = 0; i < empLayoutlist.getExperience().size(); i++) {
                String[] str_remark = (empLayoutlist.getExperience().get(i)).split("_");
                splitexperience.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
            }
            for (int i = 0; i < splitexperience.size(); i++) {
                if (empDataOutput.getExperience() == splitexperience.get(i).getDatanum()) {
                    str = str + splitexperience.get(i).getDataString();
                    break;
                }
            }
            if (empDataOutput.getExperience() != 1) {
                splitexperience.clear();
                for (int i = 0; i < empLayoutlist.getExperienceUp().size(); i++) {
                    String[] str_remark = (empLayoutlist.getExperienceUp().get(i)).split("_");
                    splitexperience.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
                }
            }
        }else {
            str = str+getActivity().getString(R.string.search_high_education_1);
        }

        // If no entry matches, str stays empty and the view keeps its previous text.
        if (!str.isEmpty()) {
            tvjobworkingyear.setText(str);
        }
    }

    /**
     * Lists the accepted licence labels from the Cars list, joined with ' 、 '.
     */
    private void driverslicenseset() {
        ArrayList<EmpSplitData> CarLisencename = new ArrayList<>();
        ArrayList<String> getCarLisencename = new ArrayList<>();
        String str = "";
        if (empDataOutput != null) {
            // A carLisence of 0, or a value accepted for no entry, shows the noneed string.
            if (empDataOutput.getCarLisence() != 0) {
                for (int i = 0; i < empLayoutlist.getCars().size(); i++) {
                    String[] str_remark = (empLayoutlist.getCars().get(i)).split("_");
                    CarLisencename.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
                }
                for (int i = 0; i < CarLisencename.size(); i++) {
                    if (Utils.checkNumberHasValue(empDataOutput.getCarLisence(), CarLisencename.get(i).getDatanum())) {
                        getCarLisencename.add(CarLisencename.get(i).getDataString());
                    }
                }
                // Several entries can be accepted for one carLisence value, so more than one label
                // can appear.
                if (getCarLisencename.size() != 0) {
                    for (int u = 0; u < getCarLisencename.size(); u++) {
                        str += getCarLisencename.get(u);
                        if (u < (getCarLisencename.size() - 1))
                            str += " 、 ";
                    }
                } else {
                    str += getActivity().getString(R.string.noneed);
                }
            } else {
                str += getActivity().getString(R.string.noneed);
            }
        }
        // str is only empty when the posting is null, in which case the view is left as it was.
        if (!str.isEmpty())
            tvjobdriverslicense.setText(str);
    }

    /**
     * Same rules as driverslicenseset, reading the posting's car value against the same Cars list.
     */
    private void havedcarset() {
        ArrayList<EmpSplitData> Carname = new ArrayList<>();
        ArrayList<String> getCarname = new ArrayList<>();
        String str = "";
        if (empDataOutput != null) {
            if (empDataOutput.getCar() != 0) {
                for (int i = 0; i < empLayoutlist.getCars().size(); i++) {
                    String[] str_remark = (empLayoutlist.getCars().get(i)).split("_");
                    Carname.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
                }
                for (int i = 0; i < Carname.size(); i++) {
                    if (Utils.checkNumberHasValue(empDataOutput.getCar(), Carname.get(i).getDatanum())) {
                        getCarname.add(Carname.get(i).getDataString());
                    }
                }
                if (getCarname.size() != 0) {
                    for (int u = 0; u < getCarname.size(); u++) {
                        str += getCarname.get(u);
                        if (u < (getCarname.size() - 1))
                            str += " 、 ";
                    }
                } else {
                    str += getActivity().getString(R.string.noneed);
                }
            } else {
                str += getActivity().getString(R.string.noneed);
            }
        }
        if (!str.isEmpty())
            tvjobhavedcars.setText(str);
    }

    /**
     * Uses only the first Notify2 entry; the posting's notify value tested against its number
     * chooses sameresume_remove or sameresume_noremove.
     */
    private void sameresumeset() {
        ArrayList<EmpSplitData> sameresume = new ArrayList<>();
        String str = "";
        if (empLayoutlist != null && empLayoutlist.getNotify2() != null && empLayoutlist.getNotify2().size() != 0) {
            if (empLayoutlist.getNotify2().get(0).length() > 0) {
                String[] str_remark = (empLayoutlist.getNotify2().get(0)).split("_");
                sameresume.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
                // An empty first entry or missing Notify2 list leaves the text empty.
                if (Utils.checkNumberHasValue(empDataOutput.getNotify(), sameresume.get(0).getDatanum()))
                    str = str + getActivity().getString(R.string.sameresume_remove);
                else
                    str = str + getActivity().getString(R.string.sameresume_noremove);
            }
        }

        tvsameresume.setText(str);
    }

    /**
     * Shows one match-notice label chosen from the Notify1 list by the posting's notify value.
     */
    private void matchNoticeset() {
        boolean found = false;
        ArrayList<EmpSplitData> matchnotice = new ArrayList<>();
        String str = "";
        for (int i = 0; i < empLayoutlist.getNotify1().size(); i++) {
            String[] str_remark = (empLayoutlist.getNotify1().get(i)).split("_");
            matchnotice.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }
        // Search begins at entry 1 and stops at the first match, with entry 0's label as the
        // fallback. With entries 0_A, 1_B, 2_C, a notify accepted for 2 but not 1 shows C, and one
        // accepted for neither shows A.
        for (int i = 1; i < matchnotice.size(); i++) {
            if (Utils.checkNumberHasValue(empDataOutput.getNotify(), matchnotice.get(i).getDatanum())) {
                str += matchnotice.get(i).getDataString();
                found = true;
                break;
            }
        }
        if (!found)
            str = str + matchnotice.get(0).getDataString();

        tvmatchnotice.setText(str);
    }

    /**
     * Shows the label of the first Initiative entry whose number equals the posting's initiative
     * value; no match gives empty text.
     */
    private void recruitNoticeset() {

        ArrayList<EmpSplitData> recruitnotice = new ArrayList<>();
        String str = "";
        for (int i = 0; i < empLayoutlist.getInitiative().size(); i++) {
            String[] str_remark = (empLayoutlist.getInitiative().get(i)).split("_");
            recruitnotice.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }
        for (int i = 0; i < recruitnotice.size(); i++) {
            if (empDataOutput.getInitiative() == recruitnotice.get(i).getDatanum()) {
                str = str + recruitnotice.get(i).getDataString();
                break;
            }
        }

        tvrecruitnotice.setText(str);
    }

    private void noreceivematchNoticeset() {
        // Puts this fragment's saveEmpData into DataManager under EMP_DATA_POST every time the
        // preview is filled.
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
        ArrayList<EmpSplitData> sendnotice = new ArrayList<>();
        ArrayList<Integer> notifystatus = new ArrayList<>();
        String str = "";
        // Each position of mailNotify holding 1 adds the email_receiver string with its 1-based
        // position, joined by '/'; [1, 0, 1] gives the string with 1, a slash, then the string
        // with 3.
        notifystatus.addAll(empDataOutput.getMailNotify());
        for (int i = 0; i < notifystatus.size(); i++) {
            if (notifystatus.get(i) == 1) {
                if (!str.isEmpty())
                    str += "/";

                String accept = getActivity().getString(R.string.email_receiver) + (i + 1);
                str = str + accept;
            }
        }
        for (int i = 0; i < empLayoutlist.getNotify1().size(); i++) {
            String[] str_remark = (empLayoutlist.getNotify1().get(i)).split("_");
            sendnotice.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }
        boolean found = false;
        // matchmode is chosen exactly like matchNoticeset's text: the first entry from index 1
        // accepted for notify, otherwise entry 0's number.
        for (int i = 1; i < sendnotice.size(); i++) {
            if (Utils.checkNumberHasValue(empDataOutput.getNotify(), sendnotice.get(i).getDatanum())) {
                matchmode = sendnotice.get(i).getDatanum();
                found = true;
                break;
            }
        }
        if (!found) matchmode = sendnotice.get(0).getDatanum();

        // A matchmode of 0 hides the row when receivers exist; any other case with receivers shows
        // the row with their list. With no receivers neither branch runs and the row keeps its
        // current visibility.
        if (matchmode == 0 && !str.isEmpty()) {
            layoutMatchnotice.setVisibility(View.GONE);
        } else if (matchmode != 0 && !str.isEmpty() || !str.isEmpty()) {
            tvnoreceivematchnotice.setText(str);
            layoutMatchnotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses only Notify2 entry 1, so the list needs at least two entries; notify accepted for its
     * number gives incompativle_send, otherwise incompativle_nosend.
     */
    private void incompatibleNoticeset() {
        ArrayList<EmpSplitData> incompatibleNotice = new ArrayList<>();

        String[] str_remark = (empLayoutlist.getNotify2().get(1)).split("_");
        incompatibleNotice.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));

        String str = "";
        for (int i = 0; i < incompatibleNotice.size(); i++) {
            if (Utils.checkNumberHasValue(empDataOutput.getNotify(), incompatibleNotice.get(i).getDatanum())) {
                str += getActivity().getString(R.string.incompativle_send);
                break;
            } else {
                str += getActivity().getString(R.string.incompativle_nosend);
            }
        }
        tvincompatiblenotice.setText(str);
    }

    /**
     * Shows the mail subject rule for the posting.
     */
    private void mailtitleset() {
        ArrayList<EmpSplitData> mailtitle = new ArrayList<>();
        String str = "";

        for (int i = 0; i < empLayoutlist.getMailSubRule().size(); i++) {
            String[] str_remark = (empLayoutlist.getMailSubRule().get(i)).split("_");
            mailtitle.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }

        // The first MailSubRule entry accepted for the posting's notify value wins; no match
        // leaves the text empty.
        for(int i = 0; i < mailtitle.size(); i++) {
            if (Utils.checkNumberHasValue(empDataOutput.getNotify(), mailtitle.get(i).getDatanum())) {
                str += mailtitle.get(i).getDataString();
                break;
            }

        }

        tvmailtitle.setText(str);
    }

    /**
     * Receiver 1 is always shown; receivers 2 to 7 are filled and their rows hidden when the
     * address is empty.
     */
    private void receiverMailSet() {
        tvmail1.setText(empDataOutput.getEmail());

        TextView mail2 = rootView.findViewById(R.id.email2);
        TextView mail3 = rootView.findViewById(R.id.email3);
        TextView mail4 = rootView.findViewById(R.id.email4);
        TextView mail5 = rootView.findViewById(R.id.email5);
        TextView mail6 = rootView.findViewById(R.id.email6);
        TextView mail7 = rootView.findViewById(R.id.email7);
        mail2.setText(empDataOutput.getEmail2());
        mail3.setText(empDataOutput.getEmail3());
        mail4.setText(empDataOutput.getEmail4());
        mail5.setText(empDataOutput.getEmail5());
        mail6.setText(empDataOutput.getEmail6());
        mail7.setText(empDataOutput.getEmail7());

        // Each email getter must return a non-null string because isEmpty is called on it
        // directly.
        if (empDataOutput.getEmail2().isEmpty()) {
            rootView.findViewById(R.id.layout_receiver_mail2).setVisibility(View.GONE);
        }
        if (empDataOutput.getEmail3().isEmpty()) {
            rootView.findViewById(R.id.layout_receiver_mail3).setVisibility(View.GONE);
        }
        if (empDataOutput.getEmail4().isEmpty()) {
            rootView.findViewById(R.id.layout_receiver_mail4).setVisibility(View.GONE);
        }
        if (empDataOutput.getEmail5().isEmpty()) {
            rootView.findViewById(R.id.layout_receiver_mail5).setVisibility(View.GONE);
        }
        if (empDataOutput.getEmail6().isEmpty()) {
            rootView.findViewById(R.id.layout_receiver_mail6).setVisibility(View.GONE);
        }
        if (empDataOutput.getEmail7().isEmpty()) {
            rootView.findViewById(R.id.layout_receiver_mail7).setVisibility(View.GONE);
        }
    }

    /**
     * Builds a multi-line description of up to three foreign languages plus an optional fuzzy
     * requirement.
     */
    private void languageneedset() {
        ArrayList<EmpSplitData> language0 = new ArrayList<>();
        ArrayList<EmpSplitData> languageLevel = new ArrayList<>();
        ArrayList<EmpSplitData> languageFuzzy = new ArrayList<>();

        // Without a posting the search_high_education_1 string is shown and nothing is parsed.
        if (empDataOutput == null) {
            tvjoblanguageneed.setText(getActivity().getString(R.string.search_high_education_1));
            return;
        }

        // Three code lists are parsed: language names, proficiency levels shared by the four skill
        // fields, and the fuzzy requirement labels.
        for (int i = 0; i < empLayoutlist.getLanguage0().size(); i++) {
            String[] str_remark = (empLayoutlist.getLanguage0().get(i)).split("_");
            language0.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }
        for (int i = 0; i < empLayoutlist.getLanguage0_Des().size(); i++) {
            String[] str_remark = (empLayoutlist.getLanguage0_Des().get(i)).split("_");
            languageLevel.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }

        for (int i = 0; i < empLayoutlist.getLangfuzzy().size(); i++) {
            String[] str_remark = (empLayoutlist.getLangfuzzy().get(i)).split("_");
            languageFuzzy.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }

        String str0 = "";
        for (int i = 0; i < language0.size(); i++) {
            String str0Listen = "";
            String str0Speak = "";
            String str0Read = "";
            String str0Write = "";

            // The first slot is built from Lang0A0 (language) and Lang0B01 to Lang0B04 (listen,
            // speak, read, write levels); a language code of 0 means the slot is unused.
            if (empDataOutput.getLang0A0() == 0) continue;

            if (!(empDataOutput.getLang0A0() == language0.get(i).getDatanum())) {
                continue;
            }

            //第一外國語
            str0 = language0.get(i).getDataString() + "\n";
            for (int j = 0; j < languageLevel.size(); j++) {
                if (empDataOutput.getLang0B01() == languageLevel.get(j).getDatanum()) {
                    str0Listen += getActivity().getString(R.string.preview_listen, languageLevel.get(j).getDataString());
                }
                if (empDataOutput.getLang0B02() == languageLevel.get(j).getDatanum()) {
                    str0Speak += getActivity().getString(R.string.preview_speak, languageLevel.get(j).getDataString());
                }
                if (empDataOutput.getLang0B03() == languageLevel.get(j).getDatanum()) {
                    str0Read += getActivity().getString(R.string.preview_read, languageLevel.get(j).getDataString());
                }
                if (empDataOutput.getLang0B04() == languageLevel.get(j).getDatanum()) {
                    str0Write += getActivity().getString(R.string.preview_write, languageLevel.get(j).getDataString());
                }
            }

            // Block layout is name, newline, listen and speak joined by a space, newline, read and
            // write. A language L with every level G gives L, then listen G and speak G, then read
            // G and write G, each piece formatted by its preview string.
            str0 = str0 + str0Listen + " " + str0Speak + "\n" + str0Read + " " + str0Write;
            break;
        }
        String str1 = "";
        //第二外國語
        for (int i = 0; i < language0.size(); i++) {
            // Second slot, built the same way from Lang0A1 and Lang0B11 to Lang0B14.
            String str1NL = "";
            String str1Listen = "";
            String str1Speak = "";
            String str1Read = "";
            String str1Write = "";
            if (empDataOutput.getLang0A1() == 0) continue;

            if (!(empDataOutput.getLang0A1() == language0.get(i).getDatanum())) {
                continue;
            }

            str1NL = language0.get(i).getDataString() + "\n";

            for (int j = 0; j < languageLevel.size(); j++) {
                if (empDataOutput.getLang0B11() == languageLevel.get(j).getDatanum()) {
                    str1Listen += getActivity().getString(R.string.preview_listen, languageLevel.get(j).getDataString());
                }
                if (empDataOutput.getLang0B12() == languageLevel.get(j).getDatanum()) {
                    str1Speak += getActivity().getString(R.string.preview_speak, languageLevel.get(j).getDataString());
                }
                if (empDataOutput.getLang0B13() == languageLevel.get(j).getDatanum()) {
                    str1Read += getActivity().getString(R.string.preview_read, languageLevel.get(j).getDataString());
                }
                if (empDataOutput.getLang0B14() == languageLevel.get(j).getDatanum()) {
                    str1Write += getActivity().getString(R.string.preview_write, languageLevel.get(j).getDataString());
                }
            }

            str1 = str1NL + str1Listen + " " + str1Speak + "\n" + str1Read + " " + str1Write;
            break;
        }
        // Blocks are separated by one newline only when both sides are non-empty, so unused slots
        // add no blank lines.
        if (!str0.isEmpty() && !str1.isEmpty()) {
            str0 += "\n";
        }
        str0 += str1;
        String str2 = "";
        //第三外國語
        for (int i = 0; i < language0.size(); i++) {
            // Third slot, built from Lang0A2 and Lang0B21 to Lang0B24 with the same layout and
            // separator rule.
            String str2NL = "";
            String str2Listen = "";
            String str2Speak = "";
            String str2Read = "";
            String str2Write = "";
            if (empDataOutput.getLang0A2() == 0) continue;

            if (!(empDataOutput.getLang0A2() == language0.get(i).getDatanum())) {
                continue;
            }

            str2NL = language0.get(i).getDataString() + "\n";

            for (int j = 0; j < languageLevel.size(); j++) {
                if (empDataOutput.getLang0B21() == languageLevel.get(j).getDatanum()) {
                    str2Listen += getActivity().getString(R.string.preview_listen, languageLevel.get(j).getDataString());
                }
                if (empDataOutput.getLang0B22() == languageLevel.get(j).getDatanum()) {
                    str2Speak += getActivity().getString(R.string.preview_speak, languageLevel.get(j).getDataString());
                }
                if (empDataOutput.getLang0B23() == languageLevel.get(j).getDatanum()) {
                    str2Read += getActivity().getString(R.string.preview_read, languageLevel.get(j).getDataString());
                }
                if (empDataOutput.getLang0B24() == languageLevel.get(j).getDatanum()) {
                    str2Write += getActivity().getString(R.string.preview_write, languageLevel.get(j).getDataString());
                }
            }

            str2 = str2NL + str2Listen + " " + str2Speak + "\n" + str2Read + " " + str2Write;
            break;
        }

        if (!str0.isEmpty() && !str2.isEmpty()) {
            str0 += "\n";
        }
        str0 += str2;

        // When LangFuzzyShow is 1, each fuzzy label whose number equals langFuzzy is appended on
        // its own line; the loop has no break, so repeated numbers append one label per entry.
        if (empDataOutput.getLangFuzzyShow() == 1) {
            for (int i = 0; i < languageFuzzy.size(); i++) {
                EmpSplitData empSplitData = languageFuzzy.get(i);
                if (empSplitData.getDatanum() == empDataOutput.getLangFuzzy()) {
                    if (!str0.isEmpty() && !empSplitData.getDataString().isEmpty()) {
                        str0 += "\n";
                    }
                    str0 += empSplitData.getDataString();
                }

            }
        }

        // Nothing selected at all shows the search_high_education_1 string.
        if (!str0.isEmpty())
            tvjoblanguageneed.setText(str0);
        else
            tvjoblanguageneed.setText(getActivity().getString(R.string.search_high_education_1));
    }

    /**
     * Shows up to two dialects, each as name and level.
     */
    private void dialect() {
        ArrayList<EmpSplitData> dialect0 = new ArrayList<>();
        String str0 = "";
        String str1 = "";

        if (empDataOutput == null) {
            tvjobdialect.setText(getActivity().getString(R.string.search_high_education_1));
            return;
        }

        // First dialect: the name from Language1 matching Lang1A0, then '：' and the level from
        // Language1_Des matching Lang1B0, so name N with level M gives 'N：M'. The level part is
        // added only when it matches.
        if (empDataOutput.getLang1A0() != 0) {
            for (int i = 0; i < empLayoutlist.getLanguage1().size(); i++) {
                String[] str_remark = (empLayoutlist.getLanguage1().get(i)).split("_");
                dialect0.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
            }

            for (int i = 0; i < dialect0.size(); i++) {
                if (empDataOutput.getLang1A0() == dialect0.get(i).getDatanum()) {
                    str0 += dialect0.get(i).getDataString();
                    break;
                }
            }
            dialect0.clear();

            for (int i = 0; i < empLayoutlist.getLanguage1_Des().size(); i++) {
                String[] str_remark = (empLayoutlist.getLanguage1_Des().get(i)).split("_");
                dialect0.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
            }

            for (int j = 0; j < dialect0.size(); j++) {
                if (empDataOutput.getLang1B0() == dialect0.get(j).getDatanum()) {
                    str0 = str0 + "：" + dialect0.get(j).getDataString();
                    break;
                }
            }
        }
        //第二方言
        dialect0.clear();

        // The second dialect uses Lang1A1 and Lang1B1 the same way; a code of 0 skips it.
        if (empDataOutput.getLang1A1() != 0) {
            for (int i = 0; i < empLayoutlist.getLanguage1().size(); i++) {
                String[] str_remark = (empLayoutlist.getLanguage1().get(i)).split("_");
                dialect0.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
            }

            for (int j = 0; j < dialect0.size(); j++) {
                if (empDataOutput.getLang1A1() == dialect0.get(j).getDatanum()) {
                    str1 = str1 + dialect0.get(j).getDataString();
                    break;
                }
            }
            dialect0.clear();

            for (int i = 0; i < empLayoutlist.getLanguage1_Des().size(); i++) {
                String[] str_remark = (empLayoutlist.getLanguage1_Des().get(i)).split("_");
                dialect0.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
            }

            for (int j = 0; j < dialect0.size(); j++) {
                if (empDataOutput.getLang1B1() == dialect0.get(j).getDatanum()) {
                    str1 = str1 + "：" + dialect0.get(j).getDataString();
                    break;
                }
            }
        }
        // The two are joined with '、' only when both are non-empty; if both are empty the
        // search_high_education_1 string is shown.
        if (!str0.isEmpty() && !str1.isEmpty()) {
            str0 += "、";
        }
        str0 += str1;

        if (!str0.isEmpty()) {
            tvjobdialect.setText(str0);
        } else {
            tvjobdialect.setText(getActivity().getString(R.string.search_high_education_1));
        }

    }

    /**
     * Lists the selected application methods and reveals the contact rows that belong to them.
     */
    private void interviewmethod() {
        ArrayList<EmpSplitData> splitrecruit = new ArrayList<>();
        ArrayList<String> recruit = new ArrayList<>();
        String str = "";
        for (int i = 0; i < empLayoutlist.getRecruits().size(); i++) {
            String[] str_remark = (empLayoutlist.getRecruits().get(i)).split("_");
            splitrecruit.add(new EmpSplitData(Integer.valueOf(str_remark[0]), str_remark[1]));
        }
        // Every Recruits entry accepted for the posting's recruit value is listed. Entry numbers
        // also reveal and fill a contact row: 2 local phone, 4 fax, 16 interview address, 128
        // free-text method, 8 mailing address, 512 mobile.
        for (int i = 0; i < splitrecruit.size(); i++) {
            if (Utils.checkNumberHasValue(empDataOutput.getRecruit(), splitrecruit.get(i).getDatanum())) {
                //依應徵方式顯示對應的聯絡資訊
                recruit.add(splitrecruit.get(i).getDataString());
                // Rows are only switched on here; rows for methods that are not selected keep the
                // visibility they have in the layout.
                switch (splitrecruit.get(i).getDatanum()) {
                    case 2:
                        homephone_linearlayout.setVisibility(View.VISIBLE);
                        localphone();
                        break;
                    case 4:
                        fax_linearlayout.setVisibility(View.VISIBLE);
                        faxphone();
                        break;
                    case 16:
                        interviewaddress_linearlayout.setVisibility(View.VISIBLE);
                        addressSet(tvinterviewaddress, empDataOutput.getCity(), empDataOutput.getAddress());
                        break;
                    case 128:
                        layoutOtherMethods.setVisibility(View.VISIBLE);
                        tvOtherMethods.setText(empDataOutput.getRecruitOther());
                        break;
                    case 8:
                        address_linearlayout.setVisibility(View.VISIBLE);
                        addressSet(tvmailaddress, empDataOutput.getMailCity(), empDataOutput.getMailCityAddress());
                        break;
                    case 512:
                        cellphone_linearlayout.setVisibility(View.VISIBLE);
                        tvcellphone.setText(empDataOutput.getMobile());
                        break;
                }
            }
        }
        // Labels are joined with ' | ' in layout order.
        for (int u = 0; u < recruit.size(); u++) {
            str += recruit.get(u);
            if (u < (recruit.size() - 1))
                str += " | ";
        }
        tvinterviewmethod.setText(str);
    }

    /**
     * Writes a region-resolved address into tv using the same lookup as workspaceset, then appends
     * citystring directly.
     */
    private void addressSet(TextView tv, int no, String citystring) {

        String strNO = String.valueOf(no);
        // Codes that are not six digits leave tv unchanged; otherwise the code with its last two
        // digits set to 00 picks the second-level name and the full code picks the third-level
        // name.
        if (strNO.length() == 6) {
            strNO = strNO.substring(0, 4) + "00";
            List<FirstCategoryOutput> firstAreaOutputs = new ArrayList<>();
            List<SecondCategoryOutput> secondAreaOutputs = new ArrayList<>();
            List<ThirdCategoryOutput> thirdAreaOutputs = new ArrayList<>();
            String str = "";
            firstAreaOutputs.clear();
            firstAreaOutputs.addAll(cityOutputlist.getCategoryTCodeOutput().getFirstCategoryOutputList());

            for (int i = 0; i < firstAreaOutputs.size(); i++) {
                secondAreaOutputs.clear();
                secondAreaOutputs.addAll(firstAreaOutputs.get(i).getSecondCategoryOutputList());
                for (int j = 0; j < secondAreaOutputs.size(); j++) {
                    if (secondAreaOutputs.get(j).getNo().equals(strNO)) {
                        thirdAreaOutputs.clear();
                        thirdAreaOutputs.addAll(secondAreaOutputs.get(j).getThirdCategoryOutputList());
                        str += secondAreaOutputs.get(j).getDescription();
                        break;
                    }
                }
            }
            for (int k = 0; k < thirdAreaOutputs.size(); k++) {
                if (thirdAreaOutputs.get(k).getNo().equals(String.valueOf(no))) {
                    str += thirdAreaOutputs.get(k).getDescription();
                    break;
                }
            }
            str += citystring;

            tv.setText(str);
        }
    }

    /**
     * Formats the local phone from telList as area code in parentheses, number, then extension
     * after '#'.
     */
    private void localphone() {
        ArrayList<String> lpNumbers = new ArrayList<>();
        String str = "";
        if (empDataOutput.getTelList() != null) {
            // Empty parts are removed first, so positions shift: ['02', '12345678', '99'] gives
            // (02)12345678#99, while ['', '12345678'] gives (12345678).
            for (int i = 0; i < empDataOutput.getTelList().size(); i++) {
                if (!empDataOutput.getTelList().get(i).isEmpty()) {
                    lpNumbers.add(empDataOutput.getTelList().get(i));
                }
            }
            if (lpNumbers.size() >= 1) {
                if (!lpNumbers.get(0).isEmpty())
                    str = "(" + lpNumbers.get(0) + ")";
            }
            if (lpNumbers.size() >= 2) {
                if (!lpNumbers.get(1).isEmpty())
                    str = str + lpNumbers.get(1);
            }
            if (lpNumbers.size() >= 3) {
                if (!Utils.isStringEmpty(lpNumbers.get(2)))
                    str += "#" + lpNumbers.get(2);
            }
        }
        // With no parts the view keeps its existing text.
        if (!str.isEmpty())
            tvlocalphone.setText(str);
    }

    /**
     * Same compaction as localphone with two parts and no extension, so ['02', '1234'] gives
     * (02)1234.
     */
    private void faxphone() {
        ArrayList<String> faxNumber = new ArrayList<>();
        String str = "";
        if (empDataOutput.getFax() != null) {
            for (int i = 0; i < empDataOutput.getFax().size(); i++) {
                if (!empDataOutput.getFax().get(i).isEmpty()) {
                    faxNumber.add(empDataOutput.getFax().get(i));
                }
            }
            if (faxNumber.size() >= 1) {
                if (!faxNumber.get(0).isEmpty())
                    str = "(" + faxNumber.get(0) + ")";
            }
            if (faxNumber.size() >= 2) {
                if (!faxNumber.get(1).isEmpty())
                    str = str + faxNumber.get(1);
            }
        }
        // Unlike localphone, the text is always set, even when it is empty.
        tvfaxphone.setText(str);
    }

    /**
     * Lists every NoticeDayList label accepted for the posting's noticeDay value.
     */
    private void interviewdaySet() {
        ArrayList<EmpSplitData> splitinterviewday = new ArrayList<>();
        empDataOutput.getNoticeDay();
        StringBuilder sbInterViewDay = new StringBuilder();
        for (int i = 0; i < empLayoutlist.getNoticeDayList().size(); i++) {
            String[] interviewdayremark = empLayoutlist.getNoticeDayList().get(i).split("_");
            splitinterviewday.add(new EmpSplitData(Integer.valueOf(interviewdayremark[0]), interviewdayremark[1]));
        }

        // Labels keep layout order and are joined with '、', with the separator added only once
        // text exists.
        for (int i = 0; i < splitinterviewday.size(); i++) {
            EmpSplitData data = splitinterviewday.get(i);
            if (Utils.checkNumberHasValue(empDataOutput.getNoticeDay(),data.getDatanum())){
                if(sbInterViewDay.length() > 0){
                    sbInterViewDay.append("、");
                }
                sbInterViewDay.append(data.getDataString());
            }
        }
        tvcaninterviewday.setText(sbInterViewDay.toString());
    }

    /**
     * Resolves the posting's certificate codes to names from the certificate tree.
     */
    private void licenseset() {
        ArrayList<String> getlicensename = new ArrayList<>();
        ArrayList<FirstCategoryOutput> firstCategoryOutputs = new ArrayList<>();
        ArrayList<ThirdCategoryOutput> thirdCategoryOutputs = new ArrayList<>();

        firstCategoryOutputs.clear();
        // All third-level entries from every group are gathered into one flat list;
        // gettCodeCertify must be non-null.
        firstCategoryOutputs.addAll(empLayoutlist.gettCodeCertify().getFirstCategoryOutputList());
        for (FirstCategoryOutput first : firstCategoryOutputs) {
            for (SecondCategoryOutput second : first.getSecondCategoryOutputList()) {
                thirdCategoryOutputs.addAll(second.getThirdCategoryOutputList());
            }
        }

        String str = "";
        if (empDataOutput != null && !Utils.isStringEmpty(empDataOutput.geteCertify())) {
            // eCertify is a comma-separated code list, so '101,205' gives two lookups. Codes are
            // compared as they are, so a space around a code stops it matching; unmatched codes
            // are dropped and names are joined with ' , '.
            String[] str_remark = empDataOutput.geteCertify().split(",");

            // An empty first element, as from a leading comma, skips the whole list and leaves the
            // text empty.
            if (!str_remark[0].isEmpty()) {
                for (int i = 0; i < str_remark.length; i++) {
                    String no = str_remark[i];
                    for (int u = 0; u < thirdCategoryOutputs.size(); u++) {
                        if (thirdCategoryOutputs.get(u).getNo().equals(no)) {
                            getlicensename.add(thirdCategoryOutputs.get(u).getDescription());
                            break;
                        }
                    }
                }

                for (int r = 0; r < getlicensename.size(); r++) {
                    str += getlicensename.get(r);
                    // 如果不是最後一個字串就要加上[,]
                    if (r < (getlicensename.size() - 1))
                        str += " , ";
                }
            }
        }
        tvjoblicense.setText(str);
    }

    /**
     * Resolves eSkill codes against the computer skill tree the same way licenseset does for
     * certificates.
     */
    private void computerskillset() {
        ArrayList<String> getcomputerskillname = new ArrayList<>();
        ArrayList<FirstCategoryOutput> firstCategoryOutputs = new ArrayList<>();
        ArrayList<ThirdCategoryOutput> thirdCategoryOutputs = new ArrayList<>();
        firstCategoryOutputs.clear();

        firstCategoryOutputs.addAll(empLayoutlist.gettCodeCompSkill().getFirstCategoryOutputList());
        for (FirstCategoryOutput first : firstCategoryOutputs) {
            for (SecondCategoryOutput second : first.getSecondCategoryOutputList()) {
                thirdCategoryOutputs.addAll(second.getThirdCategoryOutputList());
            }
        }

        String str = "";
        if (empDataOutput != null && !Utils.isStringEmpty(empDataOutput.geteSkill())) {
            String[] str_remark = empDataOutput.geteSkill().split(",");

            if (!str_remark[0].isEmpty()) {
                for (int i = 0; i < str_remark.length; i++) {
                    String no = str_remark[i];
                    // There is no break here, so a code present in several groups adds its
                    // description once for each occurrence.
                    for (int u = 0; u < thirdCategoryOutputs.size(); u++) {
                        if (thirdCategoryOutputs.get(u).getNo().equals(no)) {
                            getcomputerskillname.add(thirdCategoryOutputs.get(u).getDescription());
                        }
                    }
                }

                for (int s = 0; s < getcomputerskillname.size(); s++) {
                    str += getcomputerskillname.get(s);
                    if (s < (getcomputerskillname.size() - 1))
                        str += " , ";
                }
            }
        }
        tvjobcomputerskill.setText(str);
    }

    /**
     * Resolves the posting's workSkillList numbers to names from the work ability tree.
     */
    private void workabilityset() {
        ArrayList<String> getworkabilityname = new ArrayList<>();
        ArrayList<FirstCategoryOutput> firstCategoryOutputs = new ArrayList<>();
        ArrayList<ThirdCategoryOutput> thirdCategoryOutputs = new ArrayList<>();
        firstCategoryOutputs.clear();

        String str = "";
        // A null tree leaves the text empty; getWorkSkillList must be non-null once the tree
        // exists.
        if (empLayoutlist.gettCodeWorkAbility() != null) {
            firstCategoryOutputs.addAll(empLayoutlist.gettCodeWorkAbility().getFirstCategoryOutputList());
            for (FirstCategoryOutput first : firstCategoryOutputs) {
                for (SecondCategoryOutput second : first.getSecondCategoryOutputList()) {
                    thirdCategoryOutputs.addAll(second.getThirdCategoryOutputList());
                }
            }

            if (empDataOutput != null) {
                if (empDataOutput.getWorkSkillList().size() > 0) {
                    // Each number is turned into a string and matched against the first entry with
                    // an equal No; names are joined with ' , '.
                    for (int no : empDataOutput.getWorkSkillList()) {
                        String nostr = String.valueOf(no);
                        for (int i = 0; i < thirdCategoryOutputs.size(); i++) {
                            if (thirdCategoryOutputs.get(i).getNo().equals(nostr)) {
                                getworkabilityname.add(thirdCategoryOutputs.get(i).getDescription());
                                break;
                            }
                        }
                    }
                    for (int s = 0; s < getworkabilityname.size(); s++) {
                        str += getworkabilityname.get(s);
                        if (s < (getworkabilityname.size() - 1))
                            str += " , ";
                    }
                }
            }
        }
        tvworkability.setText(str);
    }

    /**
     * Shows the garden name for the posting and shows or hides its row.
     */
    private void jobparkset() {
        TypeOutput typeOutput = SharedPreferencesManager.getCategorysGardenTypeOutput(getContext());
        String gardenName = "";
        if(typeOutput != null && typeOutput.getTypeCategoryList() != null) {
            // There is no break, so the last entry whose value equals the posting's garden
            // supplies the name.
            for(TypeCategory typeCategory : typeOutput.getTypeCategoryList()) {
                if(typeCategory.getValue() == empDataOutput.getGarden()) {
                    gardenName = typeCategory.getKey();
                }
            }
        }
        tvworkpark.setText(gardenName);
        // The row is shown only when a name was found, so an unknown garden value hides it.
        if(!gardenName.isEmpty()) {
            llpark.setVisibility(View.VISIBLE);
        } else {
            llpark.setVisibility(View.GONE);
        }
    }

    private void setFileName() {
        TextView videoName1 = rootView.findViewById(R.id.job_video_name1);
        TextView videoName2 = rootView.findViewById(R.id.job_video_name2);
        RelativeLayout videoButton1 = rootView.findViewById(R.id.job_video_button1);
        RelativeLayout videoButton2 = rootView.findViewById(R.id.job_video_button2);
    }

    @Override
    public void onResume() {
        // Assigned before super.onResume() so the value is in place when the base class's onResume
        // runs.
        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_jobpreview);
        super.onResume();
    }

    /**
     * Callbacks for checkemplayout, used when the layout was not already in DataManager at view
     * creation.
     */
    private OnEmpLayoutCheckListener onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
        @Override
        public void onRequestDataFailed(String msg, int errorCode, int action) {
            hideEmptyView();
            // The error view's retry calls checkemplayout again with this same listener, so a
            // later success still reaches onRequestDataSuccess and renders the preview.
            showErrorView(rootView, msg, errorCode, action, () ->
                    checkemplayout(onEmpLayoutCheckListener));
        }

        @Override
        public void onRequestDataSuccess() {
            // The layout is read back from DataManager under EMP_LAYOUT rather than passed in;
            // ViewShow then renders with it after the loading view is removed.
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            hideLoadingView();
            ViewShow();
        }
    };
}
