package tw.com.ralderio.onehr1.view.job_manage;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.TimeRange;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.search.CategoryTCodeOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.databinding.FragmentJobJobcontentCardviewBinding;
import tw.com.ralderio.onehr1.utils.DateUtils;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.TimeFormatter;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.WorkLocationFormatter;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

/**
 * 編輯職缺內容.
 */
public class EditJobContentFragment extends BaseJobManageFragment {

    /**
     * The pattern matches the yyyy/MM/dd strings compared in effectivedateset.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private View scrollTargetView = null;
    private FragmentJobJobcontentCardviewBinding binding;
    private View edit_jobcontent;
    private EditText jobname;
    private View layout_jobkind;
    private View lljobproperty;
    private TextView workproperty;
    private View layout_workproperty;
    private View lljoblocation;
    private View lljobtreatment;
    private View lljobdemandperson;
    private View lljobclosenotice;
    private View lljobworkingdate;
    private TextView jobclosenotice;
    private TextView jobeffectivedate;
    private View lljobeffectivedate;
    private View llContractSpecification;
    private View llLaborContract;
    private View llContract;
    private TextView tvContractSpecification;
    private TextView tvLaborContract;
    private TextView tvjobautoclose;
    private TextView tvjobexpatriate;
    private View lleffectdivider;
    private EmpLayoutOutput empLayoutlist;
    private View llmanagercount;
    private final ArrayList<TimeRange> timeBlocks = new ArrayList<>();

    private void disablemethod() {
        // disablemethod and enablemethod are a pair. Disabling greys the text and hides
        // layout_workproperty, and enabling restores both.
        workproperty.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
        workproperty.setHintTextColor(getResources().getColor(R.color.job_manager_options_disable));
        layout_workproperty.setVisibility(View.GONE);
    }

    private void expatriateset() {
        String strexpatriate = getActivity().getString(R.string.noneed);
        List<EmpSplitData> empsplitdata = new ArrayList<>();
        if (empLayoutlist != null &&
                empLayoutlist.getBusinessTrip() != null &&
                !empLayoutlist.getBusinessTrip().isEmpty() && saveEmpData != null) {

            // Only the entry at index 1 of the business trip list is read. It is split on "_", and
            // a first part that is not an integer makes parseInt throw.
            if (!empLayoutlist.getBusinessTrip().get(1).isEmpty()) {
                String data[] = empLayoutlist.getBusinessTrip().get(1).split("_");
                if (data.length > 1) {
                    EmpSplitData empSplitData = new EmpSplitData(Integer.parseInt(data[0]), data[1]);
                    empsplitdata.add(empSplitData);
                }
            }

            // The label stays "noneed" unless an entry was parsed and checkNumberHasValue passes
            // against getEvection.
            if (!empsplitdata.isEmpty()
                    && Utils.checkNumberHasValue(saveEmpData.getEvection(), empsplitdata.get(0).getDatanum())) {
                strexpatriate = getActivity().getString(R.string.need);
            }
        }
        tvjobexpatriate.setText(strexpatriate);
    }

    private void empclosenotifyset() {
        // Any value other than 1 shows no_notify.
        if (saveEmpData.getEmpCloseNotify() == 1) {
            jobclosenotice.setText(getActivity().getString(R.string.notify));
        } else {
            jobclosenotice.setText(getActivity().getString(R.string.no_notify));
        }
    }

    private void contractset() {
        String strcontractset = "";
        // Values other than 1 or 0 leave the label empty.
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

    private void enablemethod() {
        workproperty.setTextColor(getResources().getColor(R.color.Grey_600_Secondary));
        workproperty.setHintTextColor(getResources().getColor(R.color.Grey_400_Tertiary));
        layout_workproperty.setVisibility(View.VISIBLE);
    }

    private void contractViewShowSet() {
        // Visibility uses an exact match on 4, not checkNumberHasValue. Both contract labels are
        // refreshed even while the row is hidden.
        if (saveEmpData.getMnd() == 4) {
            llContract.setVisibility(View.VISIBLE);
        } else {
            llContract.setVisibility(View.GONE);
        }
        contractset();
        contractSpecificationset();
    }

    private void effectivedateset() {
        if (HROnePermissionsManager.getInstance().isHasJobEffectiveDate()) {
            // Nothing here runs without the effective-date permission or with an empty online
            // date, so the labels keep their previous text.
            if (!saveEmpData.getOnline().isEmpty()) {

                // An online date of exactly 1911/01/01 is replaced by today's date in yyyy/MM/dd
                // form. This writes back into saveEmpData, not only into the label.
                if (saveEmpData.getOnline().equals("1911/01/01")) {
                    Long currentTimeS = Utils.getCurrentTime();
                    Date date = new Date(currentTimeS);
                    String newfromdate = dateFormat.format(date);
                    saveEmpData.setOnline(newfromdate);
                }

                // The deadline is matched in both its zero-padded and unpadded forms. When
                // auto-close is off, the effective date row, its divider and the close notice row
                // are all hidden together.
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

    private boolean checkstartWorkTime() {
        // With no time blocks at all the check fails rather than passing. Blocks with an empty
        // start or end are skipped, not rejected.
        if (timeBlocks.isEmpty()) {
            return false;
        }

        int currentMinutes = getCurrentTimeInMinutes();

        for (int i = 0; i < timeBlocks.size(); i++) {
            TimeRange block = timeBlocks.get(i);
            if (isEmpty(block.getStart()) || isEmpty(block.getEnd())) {
                continue;
            }

            // Both ends go through insertColon before timeStringToMinutes converts them.
            String correctedStart = TimeFormatter.insertColon(block.getStart());
            String correctedEnd = TimeFormatter.insertColon(block.getEnd());

            int startMinutes = timeStringToMinutes(correctedStart);
            int endMinutes = timeStringToMinutes(correctedEnd);

            // The check against the current time applies only when the date range holds exactly
            // one date and that date is today. Both start and end are compared before any midnight
            // wrap.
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
                // An overnight block wraps past midnight. For example, 22:00 to 06:00 gives start
                // 1320 and end 360, so end becomes 1800 and the duration is 480 minutes. Equal
                // start and end are rejected just above, because here they would count as a full
                // 24 hours.
                endMinutes += 24 * 60; // Add 24 hours in minutes
            }

            int durationMinutes = endMinutes - startMinutes;
            // Any block longer than 12 hours is rejected, counting across midnight. For example,
            // 08:00 to 21:00 is 780 minutes and fails.
            if (durationMinutes > 12 * 60) {
                showTipDialog("您的時間填寫錯誤");
                return false;
            }
        }
        return true;
    }

    private boolean firstcheck() {

        // Every highlight is reset to white first, so a field fixed since the last check loses its
        // warning colour. All failing fields are then highlighted, not just the first one.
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

        // Each failing check overwrites scrollTargetView, so the last failure in this order wins.
        // The job name is checked last and takes priority over everything else.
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
        // Role 32 is validated on the date range and the time blocks. Every other role only needs
        // getTime to be non-empty.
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

        // The duty list fails when it is empty or when its first entry is 0.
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

    private void checkInternshipTimeLess(int status) {
        if (Utils.checkNumberHasValue(saveEmpData.getMnd(), status)) {
            // Subtracts status only when checkNumberHasValue reports it present in Mnd.
            int startworkvalue2 = saveEmpData.getMnd() - status;
            saveEmpData.setMnd(startworkvalue2);
        }
    }

    private void checkInternshipTimeAdd(int status) {
        // The mirror of checkInternshipTimeLess: adds status only when checkNumberHasValue reports
        // it absent.
        if (!Utils.checkNumberHasValue(saveEmpData.getMnd(), status)) {
            int startworkvalue2 = saveEmpData.getMnd() + status;
            saveEmpData.setMnd(startworkvalue2);
        }
    }

    private boolean checkMnsHaveInternshipValue() {
        boolean haveinternshiptime = false;
        // Returns true if any one of 8, 16 or 32 passes checkNumberHasValue on Mnd.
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



    private void checkCitySelected(int cityCode, int workcity) {
        // Only sets the edited flag to true and never clears it. Calling with equal codes leaves
        // any earlier true value in place.
        if (cityCode != workcity) {
            DataManager.getInstance(getContext()).setData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED, true);
        }
    }

    private int getCurrentTimeInMinutes() {
        LocalTime now = LocalTime.now();
        // Minutes since midnight, for example 14:35 gives 875. Seconds are dropped.
        return now.getHour() * 60 + now.getMinute();
    }

    private void clearTime(Calendar date) {
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
    }

    @Nullable
    private String findWorkAreaText(@Nullable CategoryTCodeOutput workArea, @Nullable String codeNo) {
        if (workArea == null || codeNo == null) {
            return null;
        }

        // The search goes depth first and the first match wins. A second-level code is returned
        // before its own third-level children are searched. The result is null when either
        // argument is null or nothing matches.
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

    private String formatWorkArea(
            FirstCategoryOutput firstCategory,
            SecondCategoryOutput secondCategory,
            @Nullable ThirdCategoryOutput thirdCategory
    ) {
        String secondName = secondCategory.getDescription();
        // With no third level, an empty name is passed. Only the first category's number is used,
        // never its description.
        String thirdName = thirdCategory == null ? "" : thirdCategory.getDescription();
        return WorkLocationFormatter.INSTANCE.format(
                firstCategory.getNo(),
                secondCategory.getNo(),
                secondName,
                thirdName,
                true
        );
    }

    private String getImmediateStartWorkDateText() {
        // Only the first two dates are used. The result is a single date when the end is missing,
        // cannot be formatted, or formats the same as the start.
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

    private String formatImmediateStartWorkDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        String value = date.trim();
        // Splits on "/" or "-". With exactly three numeric parts, the year is padded to four
        // digits and the month and day to two each.
        String[] dateParts = value.split("[/-]");
        // Any other shape, including a non-numeric part below, is returned trimmed with "/"
        // replaced by "-".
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

}
