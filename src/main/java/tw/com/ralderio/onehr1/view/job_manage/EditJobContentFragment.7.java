package tw.com.ralderio.onehr1.view.job_manage;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.core.widget.NestedScrollView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.TimeRange;
import com.lorderel.api.data.TalentData.job.EmpDataOutput;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.databinding.FragmentJobJobcontentCardviewBinding;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

public class EditJobContentFragment extends BaseJobManageFragment {
    private FragmentJobJobcontentCardviewBinding binding;
    private MenuProvider menuProvider;

    private EmpLayoutOutput empLayoutlist;
    private TextView jobworkarea;
    private TextView tvjobtraveling;
    private final ArrayList<TimeRange> timeBlocks = new ArrayList<>();
    private final Gson gson = new Gson();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The TEMP entry is the working copy for this screen. On first entry it is seeded from the
        // last confirmed post data if there is one, otherwise from the loaded job output, and then
        // stored so that later entries reuse it. Confirming removes it again.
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

        // Cleared before refilling so that entering the screen again does not duplicate the time
        // blocks.
        timeBlocks.clear();
        if (saveEmpData.getTime() != null) {
            timeBlocks.addAll(saveEmpData.getTime());
        }

        // A cached layout renders at once; without one, the loading view stays up while the layout
        // is fetched.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
            // Reset after setView so that filling the fields counts as an unedited state.
            jobedited = false;
        } else {
            showLoadingView();
            checkemplayout();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuProvider = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.menu_confirm, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem item) {
                // When offline, nothing is validated or saved; a tip is shown and false is
                // returned.
                if (ServiceUtils.isConnect(getContext())) {
                    int id = item.getItemId();
                    if (id == R.id.actionBarButtonConfirm) {
                        // The job name must be 2 to 120 characters long, counted on the raw text.
                        if (EditJobContentFragment.getJobname(EditJobContentFragment.this).getText().toString().length() < 2) {
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.jobnameshort), getActivity().getString(R.string.confirm), null);
                        } else if (EditJobContentFragment.getJobname(EditJobContentFragment.this).getText().toString().length() > 120) {
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.jobnamelong), getActivity().getString(R.string.confirm), null);
                        } else if (EditJobContentFragment.callFirstCheck(EditJobContentFragment.this)) {
                            // Role 32 also needs valid start-work day and time checks; other roles
                            // skip both.
                            if (checkJobTextLegal(EditJobContentFragment.getJobname(EditJobContentFragment.this).getText().toString())
                                    && checkJobTextLegal(EditJobContentFragment.getEtWfhHint(EditJobContentFragment.this).getText().toString())
                                    && (saveEmpData.getRole() != 32 || EditJobContentFragment.runCheckStartWorkDay(EditJobContentFragment.this))
                                    && (saveEmpData.getRole() != 32 || EditJobContentFragment.runCheckStartWorkTime(EditJobContentFragment.this))) {
                                // Role 32 with no time blocks is not saved. The dialog instead
                                // offers to open the work time options.
                                if (saveEmpData.getRole() == 32
                                        && (saveEmpData.getTime() == null || saveEmpData.getTime().isEmpty())) {
                                    getBaseActivity().showDialog(
                                            getString(R.string.immediate_start_work_class_entry_dialog_title),
                                            getString(R.string.immediate_start_work_class_entry_dialog_message),
                                            getString(R.string.tips_btn_go_set),
                                            (dialog, which) -> EditJobContentFragment.callOpenWorkTimeOptions(EditJobContentFragment.this)
                                    );
                                } else {
                                    // Role 32 stores work time only as time blocks, so the single
                                    // worktime fields are blanked. Other roles drop the date range
                                    // and the salary item.
                                    if (saveEmpData.getRole() == 32) {
                                        saveEmpData.setWorktime(0);
                                        saveEmpData.setWorktimeDes("");
                                        saveEmpData.setTime(EditJobContentFragment.getTimeBlocks(EditJobContentFragment.this));
                                        saveEmpData.setSalaryItem(EditJobContentFragment.getCbSalaryNowTake(EditJobContentFragment.this).isChecked() ? 1 : 0);
                                    } else {
                                        saveEmpData.getDateRange().clear();
                                        saveEmpData.setSalaryItem(0);
                                    }
                                    saveEmpData.setPosition0(EditJobContentFragment.getJobname(EditJobContentFragment.this).getText().toString());
                                    saveEmpData.setWorkCityAddress(EditJobContentFragment.getJobworkspace(EditJobContentFragment.this).getText().toString());
                                    saveEmpData.setWfhNote(EditJobContentFragment.getEtWfhHint(EditJobContentFragment.this).getText().toString());
                                    // Dropping the working copy makes the next entry reseed from
                                    // the confirmed post data written below.
                                    DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_POST_TEMP);
                                    DataManager.getInstance(getContext()).setData(DataManagerKey.AREA1_CHECK, true);
                                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
                                    checkEditedToSaved();
                                    gotoBack();
                                }
                            }
                        } else {
                            EditJobContentFragment.this.showTipDialog(EditJobContentFragment.this.getActivity().getString(R.string.thereareoptionsneedwrite), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ScrollUtils.scrollToView((NestedScrollView) EditJobContentFragment.getRootView(EditJobContentFragment.this).findViewById(R.id.layout_scrollview), EditJobContentFragment.getRootView(EditJobContentFragment.this).findViewById(R.id.layout_scrollMain), EditJobContentFragment.getScrollTargetView(EditJobContentFragment.this), 10);
                                }
                            });
                        }
                        // Only the confirm item is consumed; every other item falls through to
                        // false.
                        return true;
                    }
                } else {
                    showTipDialog("");
                }
                return false;
            }
        };
        // Registered in onCreate so the work time result is received before the view is rebuilt.
        setupWorkTimeResultListener();
    }

    private void workspaceset() {
        Object nowstate = DataManager.getInstance(getContext()).getData(DataManagerKey.SAVE_EMPDATA_NOWSTATE);
        // The layout's default city is applied only to a new posting that has no city yet. The
        // instanceof check keeps a non-Integer state from being unboxed.
        if (saveEmpData.getWorkcity() == 0 && nowstate != null && nowstate instanceof Integer && (Integer) nowstate == DataManagerKey.NOWSTATE_NEW) {
            saveEmpData.setWorkcity(empLayoutlist.getCityNo());
        }

        // A city of 0 means none chosen, so the field is blanked.
        if (saveEmpData.getWorkcity() == 0) {
            jobworkarea.setText("");
            return;
        }

        String workcity = String.valueOf(saveEmpData.getWorkcity());
        CategoryOutput categoryOutput = SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());
        // A category JSON cached as a String takes precedence over the list kept in shared
        // preferences.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA) != null && DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA) instanceof String) {
            String categoryjson = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA);
            Type type = new TypeToken<CategoryOutput>() {
            }.getType();
            categoryOutput = gson.fromJson(categoryjson, type);
        }

        String findWorkCityArea = findWorkAreaText(categoryOutput.getCategoryTCodeOutput(), workcity);
        // When the code is not found, the previous text is left in place.
        if (findWorkCityArea != null) {
            jobworkarea.setText(findWorkCityArea);
        }
    }

    private void worktimeset() {
        binding.tvJobWorkTimeResult.setText("");
        // The set drops repeated class names, but the join order is not fixed. For example, three
        // blocks of classes A, A and B show as "A | B" or "B | A".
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
            // For role 32 the start-date text goes on its own line above the classes.
            if (saveEmpData.getRole() == 32 && !TextUtils.isEmpty(saleDayText)) {
                workTimeText = saleDayText + "\n" + workTimeText;
            }
            binding.tvJobWorkTimeResult.setText(workTimeText);
        }
    }

    private void travelingset() {
        // Defaults to "no need" whenever the layout, trip options or save data are missing.
        String traveling = getActivity().getString(R.string.noneed);
        final List<EmpSplitData> evection = new ArrayList<>();
        if (empLayoutlist != null && empLayoutlist.getBusinessTrip() != null
                && empLayoutlist.getBusinessTrip().size() > 0 && saveEmpData != null) {
            // Only the first trip option is read, in the form "<number>_<text>". For example,
            // "4_x" gives number 4. A non-numeric prefix makes Integer.valueOf throw.
            if (!empLayoutlist.getBusinessTrip().get(0).isEmpty()) {
                String[] evectionNums = empLayoutlist.getBusinessTrip().get(0).split("_");
                // An entry without "_" is ignored, which leaves the default text.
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

    // Static accessors that let callbacks elsewhere in the class reach the private methods.
    static void runSchoolInternship(EditJobContentFragment fragment) {
        fragment.schoolInternship();
    }

    static void runJobAutoCloseStatus(EditJobContentFragment fragment) {
        fragment.setJobAutoCloseStatus();
    }

    static void runSetView(EditJobContentFragment fragment) {
        fragment.setView();
    }

    static void runShowRemindBottomSheet(EditJobContentFragment fragment, String s) {
        fragment.showRemindBottomSheet(s);
    }

    static void runTravelingset(EditJobContentFragment fragment) {
        fragment.travelingset();
    }

    static void runWorkspaceset(EditJobContentFragment fragment) {
        fragment.workspaceset();
    }
}
