package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.TimeRange;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SalaryItem;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.utils.DateUtils;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.CustomTabPickerView;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

public class EditJobContentFragment extends BaseJobManageFragment {
    private final ArrayList<Value> propertylist = new ArrayList<>();
    private final PickerConditionManager pickerConditionManager = new PickerConditionManager();
    private EmpLayoutOutput empLayoutlist;

    // job
    private View view;
    private TextView tvjobcategory, jobeffectivedate;
    private View lljobeffectivedate;
    private EditText jobname,jobworkspace, etWfhHint;
    private RadioButton radioButtonAll, radioButtonSome;
    private CustomTabPickerView mTabPickerView;
    private View scrollTargetView = null;

    private TextView jobimportcontent, jobworkarea, jobworksalary, jobcanworkday;
    private final ArrayList<TimeRange> timeBlocks = new ArrayList<>();

    private final Gson gson = new Gson();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private View lljobworkingdate;
    private View llWfhSet;

    private CheckBox cbSalaryNowTake;
    /**
     * On press or drag, the parent is asked not to intercept so the inner EditText can scroll. On
     * release, interception is handed back. Returning false leaves the event for the view itself.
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
     * Sections render from saveEmpData. The single-edit temp copy is merged in the middle, so
     * every section after that merge reads the merged values.
     */
    private void ViewShow() {
        // 工作性質
        jobpropertyset();

        jobnatureset();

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

        // Merges a pending single-edit copy into saveEmpData and stores the result under
        // EMP_DATA_POST_TEMP. The single copy and SKILL_RECOMMEND are then removed, so this merge
        // runs once per pending copy.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE) != null) {
            SaveEmpData tempData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE);
            jobimportcontent.setText(tempData.getMatter());
            saveEmpData.setMatter(tempData.getMatter());
            if (tempData.getDutyList() != null) {
                ArrayList<Integer> dutylist = new ArrayList<>();
                boolean alwayspart = false;
                // Mnd 65 sets alwayspart, which blocks the salary type reset further down.
                if (saveEmpData.getMnd() == 65) {
                    alwayspart = true;
                }

                ArrayList<SalaryItem> mysalarys = new ArrayList<>();
                if (empLayoutlist.getSalaryMenu() != null) {
                    mysalarys.addAll(empLayoutlist.getSalaryMenu());
                }
                //薪資資料ID
                for (int index = 0; index < empLayoutlist.getSalaryMenu().size(); index++) {
                    SalaryItem mysalary = empLayoutlist.getSalaryMenu().get(index);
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

                // Tests the current duty list against those salary duties. The break leaves only
                // the inner loop.
                for (int x = 0; x < saveEmpData.getDutyList().size(); x++) {
                    for (int y = 0; y < dutylist.size(); y++) {
                        if (saveEmpData.getDutyList().get(x).equals(dutylist.get(y))) {
                            hasSameDuty = true;
                            break;
                        }
                    }
                }

                // Zero entries in the new list are skipped. For a nonzero duty, a 0 in DutyAllowCV
                // matches it, just as an equal code does.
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

                // True when the menu item for the old salary type has min and max both -1.
                boolean donotfostrA = false;
                for (int x = 0; x < mysalarys.size(); x++) {
                    if (oldsalarytype == mysalarys.get(x).getType()) {
                        SalaryItem check = mysalarys.get(x);
                        if (check.getMin() == -1 && check.getMax() == -1) {
                            donotfostrA = true;
                        }
                    }
                }

                // The salary type resets to 0 only in this case: the old duties matched salary
                // duties, the new ones match none, the old type is a -1/-1 item, and Mnd is not
                // 65.
                if (hasSameDuty && !newHasSameDuty && donotfostrA && !alwayspart) {
                    //先設為預設值
                    saveEmpData.setSalaryType(0);
                    salaryrange();
                }
                //職務修改條件的限制
                if (mMode == 2 && hasOtherCV) {
                    saveEmpData.setAllowCV(1);
                }

                // The duty list is replaced only after the comparisons above, because they need
                // the old list.
                saveEmpData.setDutyList(tempData.getDutyList());
                categoryset();

            }
            saveEmpData.setTrainingSchool(tempData.getTrainingSchool());
            saveEmpData.setGarden(tempData.getGarden());
            // A changed MRT number clears the stored nearby station and resets its time to -1
            // before the new number is kept.
            if(saveEmpData.getMrtNo() != tempData.getMrtNo()){
                saveEmpData.setMrtNear("");
                saveEmpData.setMrtTime(-1);
            }
            saveEmpData.setMrtNo(tempData.getMrtNo());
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
     * Only non-empty dates are added to the range. With an empty start and a set end, the end
     * lands at index 0, and no deadline or online date is changed.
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
     * Returns true when an end date exists and false when both dates are empty. With a start date
     * only, it returns true only if the start is after today with the time cleared.
     */
    private boolean applyEffectiveListener(ArrayList<String> range) {
        // The size checks let a range of zero or one element read as empty strings.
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
     * If the end is after the start, the deadline comes from the end. Otherwise the deadline is
     * the start plus one day; when start and end are the same day, the deadline is the day after.
     * The one exception is a start equal to today plus 90 days, which is kept as it is.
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
            // Calendar.equals compares the instant and the calendar settings, so only an exact
            // match skips the extra day.
            if (!startCal.equals(maxEnd)) {
                startCal.add(Calendar.DAY_OF_YEAR, 1);
            }
            String deadline = sdf.format(startCal.getTime());
            // Index 1 exists here because the caller adds both dates to the range before calling
            // this method.
            saveEmpData.getDateRange().set(1, deadline);
            saveEmpData.setDeadline(deadline);
        }
    }

    /**
     * A future start sets online to today and makes the effective date tappable. A start of today
     * sets online to yesterday and disables the taps. A past start leaves online and the listeners
     * unchanged.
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

    private void applyWorkTimeToEmpData(Bundle bundle, ArrayList<TimeRange> block) {
        saveEmpData.setTime(block);
        int worktime = 0;
        // Work classes are combined with a bitwise OR, so a class repeated across blocks counts
        // once. An empty block list gives 0.
        for (TimeRange time : block) {
            worktime |= time.getWorkClass();
        }
        saveEmpData.setWorktime(worktime);

        // Missing bundle extras default to "" and are treated as empty dates.
        String startDate = bundle.getString("bundle_key_immediate_start_start_date", "").trim();
        String endDate = bundle.getString("bundle_key_immediate_start_end_date", "").trim();
        applyDateRange(startDate, endDate);

        String timeDes = bundle.getString("bundle_key_worktime_des", "").trim();
        saveEmpData.setWorktimeDes(timeDes);

        // The temp copy is stored before worktimeset redraws the section.
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
        worktimeset();

    }


    private void canworkday() {
        ArrayList<EmpSplitData> item = new ArrayList<>();
        ArrayList<EmpSplitData> item2 = new ArrayList<>();
        if (saveEmpData != null) {
            // Role 32 turns off the working day pickers and greys the text.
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
                    // Expire entries are read as a number and a text split on "_".
                    String[] values = empLayoutlist.getExpire().get(i).split("_");
                    item.add(new EmpSplitData(Integer.parseInt(values[0]), values[1]));
                }


                for (int j = 0; j < empLayoutlist.getExpireDate().size(); j++) {
                    String[] values = empLayoutlist.getExpireDate().get(j).split("_");
                    // ExpireDate entries without a text part get an empty text, and empty texts
                    // are skipped in the match below.
                    if (values.length == 2) {
                        item2.add(new EmpSplitData(Integer.parseInt(values[0]), values[1]));
                    } else {
                        //避免出錯，還需再詢問
                        item2.add(new EmpSplitData(Integer.parseInt(values[0]), ""));
                    }
                }

                // Shows the raw expire value unless a match below replaces it.
                jobcanworkday.setText(exp);

                if (!item2.isEmpty()) {
                    for (int k = 0; k < item2.size(); k++) {
                        if (!item2.get(k).getDataString().isEmpty()) {
                            // Matching uses the first five characters of both strings, and the
                            // label is taken from item at the same index k. The two layout lists
                            // are therefore read as parallel.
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

                // Each nonzero duty code is resolved by its decimal prefix. For example, 1001234
                // uses "100" to pick the first level, "1001" to pick the second level, and the
                // full code to match the third level.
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

        // Descriptions are joined with " | ", so two duties show as "A | B". No match leaves the
        // text empty.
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

}
