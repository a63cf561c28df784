package tw.com.ralderio.onehr1.view.job_manage;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import com.lorderel.api.data.TalentData.TimeRange;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.google.gson.Gson;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.TypeDataOutput;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.data.WorkClassType;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.job_manage.wizard.JobCloseWizardMapper;
import tw.com.ralderio.onehr1.view.job_manage.wizard.WizardResult;

/**
 * Shows the job content fields of saveEmpData as text, looking up each stored code in the option
 * lists of empLayoutlist.
 */
public class EditJobContentFragment extends BaseJobManageFragment{
    private View view;
    private final ArrayList<TimeRange> timeBlocks = new ArrayList<>();
    private final Gson gson = new Gson();
    private TextView jobproperty,workproperty,jobnature;
    private View lljobschool,lljobinternship;
    private EditText jobworkspace;
    private TextView tvjobschool,tvjobholidaysystem;
    private TextView jobmanagecount;
    private TextView tvmrt,tvpark;
    private CheckBox cbSalaryNowTake;
    /**
     * null means no edited state has been remembered.
     */
    private Boolean jobEditedBeforeOpeningWorkTimeOptions = null;
    //按下或移動時阻止父層攔截觸控，放開時恢復，讓內容可自行捲動
    private final View.OnTouchListener touchListener = (v, event) -> {
        // Down and move keep the parent from taking the gesture, so the inner text can scroll. Up
        // hands control back to the parent.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the view's own scrolling and focus
        // handling still run.
        return false;
    };

    private TextView jobimportcontent;
    private EmpLayoutOutput empLayoutlist;
    private String getWorkClassDisplayName(int value) {
        WorkClassType type = WorkClassType.Companion.fromValue(value);
        // An unknown value shows as an empty string.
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

    private void jobContentTitleSet()
    {
        // getActivity() is used directly, so the fragment must be attached when this runs.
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
                    // The option number is stored as a string and parsed for the comparison, so a
                    // non-numeric number throws. The break leaves only the innermost loop, so a
                    // later match in another group replaces the text.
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

    private void jobParkSet()
    {
        ArrayList<String> tempjobpark=new ArrayList<>();
        tempjobpark.addAll(empLayoutlist.getGarden1());
        tempjobpark.addAll(empLayoutlist.getGarden2());
        tempjobpark.addAll(empLayoutlist.getGarden3());
        ArrayList<EmpSplitData> jobparklist=new ArrayList<>();
        for(int i = 0; i < tempjobpark.size(); i++)
        {
            // Layout entries are "code_text" pairs. For example, "3_Name" gives code 3 and text
            // "Name". An entry must contain "_" and start with a number, or parseInt or the index
            // access throws.
            String[] str = tempjobpark.get(i).split("_");
            EmpSplitData empSplitData=new EmpSplitData(Integer.parseInt(str[0]),str[1]);
            jobparklist.add(empSplitData);
        }
        String parkdata="";
        for(EmpSplitData data:jobparklist)
        {
            // There is no break here, so when several entries share a code the last one is shown.
            // If nothing matches, the text is empty.
            if(data.getDatanum()==saveEmpData.getGarden()) {
                parkdata=data.getDataString();
            }
        }
        tvpark.setText(parkdata);
    }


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
                // Only the first entry with a matching code is used.
                break;
            }
        }
        jobmanagecount.setText(jmdata);
    }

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
        // A stored value of 0 means no job nature has been chosen yet.
        if((saveEmpData.getMnd())!=0)
        {
            for(int i = 0; i < jobnaturelist.size(); i++)
            {
                // The stored value can hold several option codes at once. Each option is shown
                // when Utils.checkNumberHasValue reports its code as included.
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
            // This needs at least one job nature option for the role, because get(0) throws on an
            // empty list.
            natural=jobnaturelist.get(0).getDataString();
        }
        jobnature.setText(natural);
    }

    private void jobpropertyset()
    {
        int role=saveEmpData.getRole();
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
        // Role 32 shows the salary checkbox and disables fields. Roles 2 and 4 hide it, enable
        // fields and list job types. Any other role hides it and disables fields.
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
                // The box is also unchecked, so a hidden checkbox carries no checked state.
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
                    // Separators go only between items, so one item gets no " | ".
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

    private void holidaysystemset()
    {
        ArrayList<EmpSplitData> holidaysystemlist=new ArrayList<>();
        ArrayList<String> match_holidaysystemlist=new ArrayList<>();
        String holistr="";
        // A missing layout, missing or empty vacation list, or missing saved data leaves the text
        // empty.
        if(empLayoutlist!=null)
        {

            if(empLayoutlist.getVacation()!=null&&!empLayoutlist.getVacation().isEmpty())
            {
                if(saveEmpData!=null)
                {
                    for(int i = 0; i < empLayoutlist.getVacation().size(); i++) {
                        if (!(empLayoutlist.getVacation().get(i).isEmpty())) {
                            String[] str = empLayoutlist.getVacation().get(i).split("_");
                            // Entries without "_" are skipped here instead of failing.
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
                            // Items are joined by an ideographic comma with a space on each side,
                            // with none after the last.
                            holistr=holistr+" \u3001 ";
                        }
                    }
                }
            }
        }
        tvjobholidaysystem.setText(holistr);
    }

    private void internshipSchoolSet()
    {
        ArrayList<Integer> saveschoollist=new ArrayList<>();
        ArrayList<FirstCategoryOutput> baseschoollist=new ArrayList<>();
        ArrayList<ThirdCategoryOutput> allThirdCategoryOutputArrayList=new ArrayList<>();
        // saveEmpData and its training school list must be non-null here.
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
                // Numbers are compared as strings. A number with leading zeros, such as "05",
                // would not match the saved 5. Output follows the order of the saved list, not the
                // layout.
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

    private void onSalaryOptionsClick(View view) {
        // Clicks that arrive before the job data is loaded are ignored.
        if (saveEmpData == null) {
            return;
        }

        openWorkTimeOptions();
    }

    private void onWorkTimeRegulationsClick(View view) {
        showRemindBottomSheet(requireContext().getString(R.string.worktime_regulations));
    }

    private void onBackButtonClick(View view) {
        whenClickbackbutton();
    }

    private void onJobAutoCloseResult(WizardResult result) {
        // The result is applied to the temporary copy first and then copied into saveEmpData.
        // After that, both the close notice and the effective date are redrawn, since the wizard
        // can change either one.
        JobCloseWizardMapper.applyResult(saveEmpDataTemp, result);
        jobedited = true;
        saveEmpData.clonesavedata(saveEmpDataTemp);
        empclosenotifyset();
        effectivedateset();
    }

    /**
     * The padded pattern is tried first, then the unpadded one for single-digit months or days. A
     * value that neither pattern parses counts as not today. Today is taken from the system
     * default time zone.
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

    private static boolean isEmpty(String value) {
        // Whitespace-only strings count as empty.
        return value == null || value.trim().isEmpty();
    }

    private void onImportContentLayoutReady() {
        // The listener is attached only when the text reaches six lines. Shorter content has
        // nothing to scroll, so the parent keeps scrolling. The line count is 0 until the view has
        // been laid out, which is why this runs once layout is ready.
        if (jobimportcontent.getLineCount() >= 6) {
            jobimportcontent.setOnTouchListener(touchListener);
        }
    }

    private void onWorkspaceLayoutReady() {
        // Same rule as the import content, with a threshold of three lines.
        if (jobworkspace.getLineCount() >= 3) {
            jobworkspace.setOnTouchListener(touchListener);
        }
    }

    private void onSalaryItemChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox is stored as 1 for checked and 0 for unchecked.
        saveEmpData.setSalaryItem(isChecked ? 1 : 0);
    }

    private void onWorkTimeResult(String requestKey, Bundle result) {
        // The time list is parsed before anything changes, so timeBlocks is replaced even when
        // saveEmpData is null.
        ArrayList<TimeRange> updatedTimeBlocks = parseTimeList(result);
        if (saveEmpData != null) {
            applyWorkTimeToEmpData(result, updatedTimeBlocks);
        }
        // The job is marked edited only when the dialog reports a change. That also clears the
        // state remembered from before the options were opened.
        if (result.getBoolean("bundle_key_work_time_changed", false)) {
            jobedited = true;
            jobEditedBeforeOpeningWorkTimeOptions = null;
        }
        timeBlocks.clear();
        timeBlocks.addAll(updatedTimeBlocks);
    }

    /**
     * A list is invalid when it is null or empty, holds a null item, or has a range where only one
     * end is blank. A range with both ends blank is accepted.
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
}
