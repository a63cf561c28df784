/*
 * Edits a record of job conditions (identity kinds, education, majors, experience, licences, cars,
 * languages, dialects, typing speeds, skills and notes). The record is held in the base class's
 * SaveEmpData and shared with other pages through DataManager. onActivityCreated chooses the
 * working copy and, once the EMP_LAYOUT option lists exist, setView wires one click handler and
 * draws every row. Inline pickers edit saveEmpDataTemp, clone it back into saveEmpData and redraw
 * their row; other rows hand the copy to another page, and viewDataShow merges that page's answer
 * on return. The toolbar confirm action stores the copy as EMP_DATA_POST and goes back.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.job.EmpDataOutput;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentData.search.BaseEntity;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.DataItem;
import com.lorderel.api.data.TalentPost.SkillRecommendOutput;
import com.lorderel.api.data.TalentPost.SkillRecommendPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.SplitListData;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

/**
 * Keeps only view references, the option lists and a few helpers; the edited values live in the
 * inherited saveEmpData and saveEmpDataTemp, and the inherited jobedited flag is raised by the
 * picker callbacks and by a merged sub-page result.
 */
public class EditSeekingConditionFragment extends BaseJobManageFragment {
    private TextView tvjobidentitykind;
    private View llidentitykind;
    private TextView tvjobeducation;
    private View lldepartment;
    private View lleducation;
    private TextView tvjobmajor;
    private View llworkyear;
    private TextView tvjobworkingyear;
    private TextView tvjobdriverslicense;
    private View lldriverslicense;
    private TextView tvjobhavedcars;
    private View llhavedcars;
    private TextView tvjoblanguage1;
    private View lllanguage1;
    private TextView tvjoblanguage2;
    private View lllanguage2;
    private TextView tvjoblanguage3;
    private View lllanguage3;
    private TextView tvjoblanguageneed;
    private View llworkability;
    private TextView tvworkability;
    private TextView tvtitlelanguageneed;
    private View llneedlanguage;
    private TextView tvjobdialect1;
    private View lldialect1;
    private TextView tvjobdialect2;
    private View lldialect2;
    private TextView tvjobchinesetyping;
    private TextView tvjobenglishtyping;
    private TextView tvjobcomputerskill;
    private View llcomputer;
    private TextView tvjoblicense;
    private View lllicense;
    private TextView etjobchinesetyping;
    private View llchinesespeed;
    private TextView etjobenglishtyping;
    private View llenglishspeed;
    private TextView tvjobaddcondition;
    /**
     * Root view inflated once and cached; when onCreateView runs again for the same instance the
     * same tree is reused, and every findViewById lookup is repeated against it.
     */
    private View view;
    private TextView tvjoblanguage1listen;
    private TextView tvjoblanguage1speak;
    private TextView tvjoblanguage1read;
    private TextView tvjoblanguage1write;
    private TextView tvjoblanguage2listen;
    private TextView tvjoblanguage2speak;
    private TextView tvjoblanguage2read;
    private TextView tvjoblanguage2write;
    private TextView tvjoblanguage3listen;
    private TextView tvjoblanguage3speak;
    private TextView tvjoblanguage3read;
    private TextView tvjoblanguage3write;
    /**
     * Option lists read from DataManager's EMP_LAYOUT. Most lists hold "number_label" strings that
     * the methods split on "_" into EmpSplitData, e.g. "3_ab" becomes 3 and "ab", while "3_ab_c"
     * keeps only "ab"; a non-numeric first part makes Integer.valueOf throw. Null until the layout
     * is available, which is why onResume only redraws when it is set.
     */
    private EmpLayoutOutput empLayoutlist;
    /**
     * Created in onActivityCreated, before setView attaches any click handler, and used by each
     * inline picker row to show its picker.
     */
    private PickerConditionManager pickerConditionManager;
    /**
     * Major code tree read from SharedPreferencesManager in setView; majorset walks it, so it must
     * be loaded before the first draw.
     */
    private CategoryOutput majorcategory;
    /**
     * Which recommendation page a skill row asked for: 101 computer skills, 102 certificates, 103
     * work abilities. gotoSpecifyFragment switches on it, possibly after a network round trip, so
     * it is set before getSkillRecommendData is called.
     */
    private Integer skillRecommend = 0;
    /**
     * Each language has two rows holding its four level texts; language1set, language2set or
     * language3set hides both when that language is 0 and shows both otherwise.
     */
    private View llang1lsrw1;
    private View llang1lsrw2;
    private View llang2lsrw1;
    private View llang2lsrw2;
    private View llang3lsrw1;
    private View llang3lsrw2;
    /**
     * Toolbar menu whose confirm action saves the edits and leaves the page.
     */
    private final MenuProvider menuProvider = new MenuProvider() {

        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm,menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Without a connection nothing is stored or navigated; only the tip dialog appears.
            if (ServiceUtils.isConnect(getContext())) {
                if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                    // Dropping the temp copy first means the next time this page is created
                    // onActivityCreated finds no EMP_DATA_POST_TEMP and starts from the
                    // EMP_DATA_POST stored on the next line.
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_POST_TEMP);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
                    checkEditedToSaved();
                    gotoBack();
                }
            } else {
                showTipDialog("");
            }
            // False reports the item as unhandled to the menu host, even after a confirm, so other
            // menu handlers may still receive it.
            return false;
        }
    };
    /**
     * Single click handler for every editable row; it dispatches on the clicked view's id, so a
     * row and its text field share a case. Inline pickers edit saveEmpDataTemp and, in their
     * callbacks, set jobedited, clone the result back into saveEmpData and call the row's draw
     * method. The other rows hand saveEmpData to another page through DataManager.
     */
    private View.OnClickListener btnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getBaseActivity();
            HomeActivity.hideSoftKeyboard(getBaseActivity());
            ArrayList<String> pickercontentdata = new ArrayList<String>();
            // Refreshes the scratch copy from the current data on every click, so a picker starts
            // from what is on screen, and a callback that does not commit leaves saveEmpData
            // untouched.
            saveEmpDataTemp.clonesavedata(saveEmpData);
            ArrayList<EmpSplitData> LevelOne = new ArrayList<EmpSplitData>();
            ArrayList<EmpSplitData> LeveTwo = new ArrayList<EmpSplitData>();
            LevelOne.clear();
            switch (v.getId()) {
                case R.id.llchinesespeed:
                case R.id.et_jobchinesetyping:
                    pickercontentdata.clear();
                    // A stored 0 is passed as an empty preselection so the picker shows no value
                    // instead of 0.
                    if (saveEmpDataTemp.getKeyinC() != 0) {
                        pickercontentdata.add(String.valueOf(saveEmpDataTemp.getKeyinC()));
                    }else {
                        pickercontentdata.add("");
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_CHINESESPEED, pickercontentdata, (pickerData -> {
                        // Sums the value of every selected entry with non-empty text; with a
                        // single choice this is just that number, e.g. a selected "60" stores 60.
                        // A null result changes nothing, while an empty list stores 0 and blanks
                        // the field.
                        int getData = 0;
                        if (pickerData != null) {
                            if (pickerData.size() > 0) {
                                HashMap<String, TabOutPutData> data = pickerData.get(0);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1 && !data.get(code).getValue().isEmpty()) {
                                        getData += Integer.valueOf(data.get(code).getValue());
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpDataTemp.setKeyinC(getData);
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            // 0 means unset and is shown as blank, the same as in viewDataShow.
                            if (saveEmpData.getKeyinC() == 0) {
                                etjobchinesetyping.setText("");
                            }else {
                                etjobchinesetyping.setText(String.valueOf(saveEmpData.getKeyinC()));
                            }
                        }
                    }));
                    break;
                case R.id.llenglishspeed:
                case R.id.et_jobenglishtyping:
                    pickercontentdata.clear();
                    if (saveEmpDataTemp.getKeyinE() != 0) {
                        pickercontentdata.add(String.valueOf(saveEmpDataTemp.getKeyinE()));
                    }else {
                        pickercontentdata.add("");
                    }
                    // Same flow as the Chinese typing row, stored as KeyinE and shown in the
                    // English field.
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_ENGLISHSPEED, pickercontentdata, (pickerData -> {
                        int getData = 0;
                        if (pickerData != null) {
                            if (pickerData.size() > 0) {
                                HashMap<String, TabOutPutData> data = pickerData.get(0);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1 && !data.get(code).getValue().isEmpty()) {
                                        getData += Integer.valueOf(data.get(code).getValue());
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpDataTemp.setKeyinE(getData);
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            if (saveEmpData.getKeyinE() == 0) {
                                etjobenglishtyping.setText("");
                            }else {
                                etjobenglishtyping.setText(String.valueOf(saveEmpData.getKeyinE()));
                            }
                        }
                    }));
                    break;
                case R.id.tv_jobeducation:
                case R.id.lleducation:
                    LevelOne.clear();
                    LeveTwo.clear();
                    pickercontentdata.clear();
                    // The stored grade total is passed as the preselection.
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getGrade()));
                    // Builds the grade options from "number_label" strings; the callback matches
                    // the picked keys against these numbers.
                    for (int i = 0; i < empLayoutlist.getGrade().size(); i++) {
                        String[] data = empLayoutlist.getGrade().get(i).split("_");
                        LevelOne.add(new EmpSplitData(Integer.valueOf(data[0]), data[1]));
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_EDUCATION, pickercontentdata, (pickerData -> {
                        int getData = 0;
                        if (pickerData != null) {
                            if (pickerData.size() > 0) {
                                HashMap<String, TabOutPutData> data = pickerData.get(0);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1) {
                                        // A selected first-layer key counts only if it equals the
                                        // number of a grade option. The matched numbers are added
                                        // together, and educationset later tests that total
                                        // against each option with Utils.checkNumberHasValue.
                                        if (data.get(code).getLayer() == 1) {
                                            for (int j = 0; j < LevelOne.size(); j++) {
                                                if (LevelOne.get(j).getDatanum() == Integer.valueOf(data.get(code).getKey())) {
                                                    getData += LevelOne.get(j).getDatanum();
                                                }

                                            }
                                        } else if (data.get(code).getLayer() == 2) {
                                            for (int j = 0; j < LeveTwo.size(); j++) {
                                                int gradeUp = LeveTwo.get(Integer.valueOf(data.get(code).getKey().substring(3))).getDatanum();
                                                saveEmpDataTemp.setGradeUp(gradeUp);
                                            }
                                        }
                                    }
                                }
                                // Grade is stored only when the picker returned at least one tab;
                                // an empty or null result leaves it unchanged.
                                jobedited = true;
                                saveEmpDataTemp.setGrade(getData);
                                saveEmpData.clonesavedata(saveEmpDataTemp);
                                educationset();
                            }
                        }
                    }));
                    break;
                case R.id.lldepartment:
                    // The majors page works on the shared copy. CONDITION_ENTER_FRAGMENT records
                    // this row's id, so viewDataShow takes only the major list from
                    // EMP_DATA_POST_TEMP_SINGLE when that page comes back.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CONDITION_ENTER_FRAGMENT, R.id.lldepartment);
                    gotoNextPage(R.id.fragmentJobeducation);
                    break;
                case R.id.tv_jobworkingyear:
                case R.id.llworkyear:
                    LevelOne.clear();
                    LeveTwo.clear();
                    pickercontentdata.clear();
                    // Preselection is the lower and upper experience values, taken from
                    // saveEmpData, which the click just copied into saveEmpDataTemp.
                    pickercontentdata.add(String.valueOf(saveEmpData.getExperience()));
                    pickercontentdata.add(String.valueOf(saveEmpData.getExperienceUp()));
                    // LevelOne and LeveTwo hold the lower and upper experience options in layout
                    // order, because the picker's keys are positions into these lists.
                    for (int i = 0; i < empLayoutlist.getExperience().size(); i++) {
                        String[] data = empLayoutlist.getExperience().get(i).split("_");
                        LevelOne.add(new EmpSplitData(Integer.valueOf(data[0]), data[1]));
                    }
                    for (int i = 0; i < empLayoutlist.getExperienceUp().size(); i++) {
                        String[] data = empLayoutlist.getExperienceUp().get(i).split("_");
                        LeveTwo.add(new EmpSplitData(Integer.valueOf(data[0]), data[1]));
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_WORKYEAR, pickercontentdata, (pickerData -> {
                        {
                            int isHaveexp = 0;
                            if (pickerData != null && pickerData.size() > 0) {
                                for (int j = 0; j < pickerData.size(); j++) {
                                    HashMap<String, TabOutPutData> data = pickerData.get(0);
                                    for (String code : data.keySet()) {
                                        if (data.get(code).getSelected() == 1) {
                                            int getdata = Integer.valueOf(data.get(code).getKey());
                                            if (data.get(code).getLayer() == 1) {
                                                // For the first layer the selected key is a
                                                // position, not a value: a key of "2" stores the
                                                // number of the third experience option.
                                                int value = LevelOne.get(getdata).getDatanum();
                                                saveEmpDataTemp.setExperience(value);
                                            } else if (data.get(code).getLayer() == 2) {
                                                // Second-layer keys carry a three-character prefix.
                                                // The rest is a position in LeveTwo whose number
                                                // becomes experienceUp, and isHaveexp records that
                                                // an upper bound was picked.
                                                int value = LeveTwo.get(Integer.valueOf(data.get(code).getKey().substring(3))).getDatanum();
                                                saveEmpDataTemp.setExperienceUp(value);
                                                isHaveexp = 1;
                                            }
                                        }
                                    }
                                }
                                // With no upper bound picked, experienceUp is reset to 0, so an
                                // earlier upper bound does not survive a new lower bound.
                                if (isHaveexp == 0) {
                                    saveEmpDataTemp.setExperienceUp(0);
                                }
                                jobedited = true;
                                saveEmpData.clonesavedata(saveEmpDataTemp);
                                workingyearset();

                            }
                        }
                    }));
                    break;
                case R.id.tv_jobdriverslicense:
                case R.id.lldriverslicense:
                    LevelOne.clear();
                    pickercontentdata.clear();
                    // The stored licence total is the preselection.
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getCarLisence()));
                    LevelOne.clear();
                    LevelOne.add(new EmpSplitData(0, getActivity().getString(R.string.noneed)));
                    for (int i = 0; i < empLayoutlist.getCars().size(); i++) {
                        String[] cars = empLayoutlist.getCars().get(i).split("_");
                        LevelOne.add(new EmpSplitData(Integer.valueOf(cars[0]),cars[1]));
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_HAVEDRIVER, pickercontentdata, (pickerData -> {
                        int getData = 0;
                        if (pickerData != null) {
                            if (pickerData.size() > 0) {
                                HashMap<String, TabOutPutData> data = pickerData.get(0);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1) {
                                        // The selected keys are added together, e.g. keys 2 and 4
                                        // store 6. driverslicenseset then lists every car option
                                        // whose number Utils.checkNumberHasValue finds in that
                                        // total; no selection stores 0, which draws a blank row.
                                        getData += Integer.valueOf(data.get(code).getKey());
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpDataTemp.setCarLisence(getData);
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            driverslicenseset();
                        }
                    }));
                    break;
                case R.id.tv_jobhavedcars:
                case R.id.llhavedcars:
                    pickercontentdata.clear();
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getCar()));
                    LevelOne.clear();
                    LevelOne.add(new EmpSplitData(0, getActivity().getString(R.string.noneed)));
                    for (int i = 0; i < empLayoutlist.getCars().size(); i++) {
                        String[] data = empLayoutlist.getCars().get(i).split("_");
                        LevelOne.add(new EmpSplitData(Integer.valueOf(data[0]), data[1]));
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_HAVECAR, pickercontentdata, (pickerData -> {
                        int getData = 0;
                        if (pickerData != null) {
                            if (pickerData.size() > 0) {
                                HashMap<String, TabOutPutData> data = pickerData.get(0);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1) {
                                        // Same summing as the licence row, stored as the car
                                        // requirement and drawn by havedcarset.
                                        getData += Integer.valueOf(data.get(code).getKey());
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpDataTemp.setCar(getData);
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            havedcarset();
                        }
                    }));
                    break;
                case R.id.lllanguage1:
                    pickercontentdata.clear();
                    // Five columns: the language itself, then its four level values; the callback
                    // reads them back by column index j in this order.
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0A0()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B01()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B02()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B03()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B04()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_LANGUAGELEVEL1, pickercontentdata, (pickerData -> {
                        if (pickerData.size() > 0) {
                            for (int j = 0; j < pickerData.size(); j++) {
                                int getData = 0;
                                HashMap<String, TabOutPutData> data = pickerData.get(j);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1) {
                                        // Each column's selected key is taken as-is. If a column
                                        // has several selected entries, the last one met in
                                        // HashMap order wins, and a column with no selection keeps
                                        // its old value.
                                        getData = Integer.valueOf(data.get(code).getKey());
                                        if (j == 0) {
                                            saveEmpDataTemp.setLang0A0(getData);
                                        } else if (j == 1) {
                                            // Column 0 is handled first, so this check sees the
                                            // language just picked: with no language (0), the four
                                            // levels are forced to 0.
                                            getData = saveEmpDataTemp.getLang0A0() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B01(getData);
                                        } else if (j == 2) {
                                            getData = saveEmpDataTemp.getLang0A0() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B02(getData);
                                        } else if (j == 3) {
                                            getData = saveEmpDataTemp.getLang0A0() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B03(getData);
                                        } else if (j == 4) {
                                            getData = saveEmpDataTemp.getLang0A0() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B04(getData);
                                        }
                                    }
                                }
                            }
                            // Committed only when the picker returned columns; language1set then
                            // redraws the row and re-checks whether the language-need row is
                            // usable.
                            jobedited = true;
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            language1set();
                        }
                    }));
                    break;
                case R.id.lllanguage2:
                    pickercontentdata.clear();
                    // Same five-column layout as the first language, stored in the A1 and B1x
                    // fields and drawn by language2set.
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0A1()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B11()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B12()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B13()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B14()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_LANGUAGELEVEL2, pickercontentdata, (pickerData -> {
                        if (pickerData.size() > 0) {
                            for (int j = 0; j < pickerData.size(); j++) {
                                int getData = 0;
                                HashMap<String, TabOutPutData> data = pickerData.get(j);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1) {
                                        getData = Integer.valueOf(data.get(code).getKey());
                                        if (j == 0) {
                                            saveEmpDataTemp.setLang0A1(getData);
                                        } else if (j == 1) {
                                            getData = saveEmpDataTemp.getLang0A1() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B11(getData);
                                        } else if (j == 2) {
                                            getData = saveEmpDataTemp.getLang0A1() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B12(getData);
                                        } else if (j == 3) {
                                            getData = saveEmpDataTemp.getLang0A1() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B13(getData);
                                        } else if (j == 4) {
                                            getData = saveEmpDataTemp.getLang0A1() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B14(getData);
                                        }
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            language2set();
                        }
                    }));
                    break;
                case R.id.lllanguage3:
                    pickercontentdata.clear();
                    // Same five-column layout again, stored in the A2 and B2x fields and drawn by
                    // language3set.
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0A2()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B21()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B22()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B23()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang0B24()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_LANGUAGELEVEL3, pickercontentdata, (pickerData -> {
                        if (pickerData.size() > 0) {
                            for (int j = 0; j < pickerData.size(); j++) {
                                int getData = 0;
                                HashMap<String, TabOutPutData> data = pickerData.get(j);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1) {
                                        getData = Integer.valueOf(data.get(code).getKey());
                                        if (j == 0) {
                                            saveEmpDataTemp.setLang0A2(getData);
                                        } else if (j == 1) {
                                            getData = saveEmpDataTemp.getLang0A2() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B21(getData);
                                        } else if (j == 2) {
                                            getData = saveEmpDataTemp.getLang0A2() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B22(getData);
                                        } else if (j == 3) {
                                            getData = saveEmpDataTemp.getLang0A2() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B23(getData);
                                        } else if (j == 4) {
                                            getData = saveEmpDataTemp.getLang0A2() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang0B24(getData);
                                        }
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            language3set();
                        }
                    }));
                    break;
                case R.id.tv_jobaddcondition:
                    // Additional notes are edited on another page; on return, viewDataShow copies
                    // only getAdditional back from EMP_DATA_POST_TEMP_SINGLE.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CONDITION_ENTER_FRAGMENT, R.id.tv_jobaddcondition);
                    gotoNextPage(R.id.fragmentJobAddCondition);
                    break;
                case R.id.tv_jobidentitykind:
                case R.id.llidentitykind:
                    pickercontentdata.clear();
                    // The stored character total is the preselection.
                    pickercontentdata.add(String.valueOf(saveEmpData.getCharacter()));
                    LevelOne.clear();
                    for (int i = 0; i < empLayoutlist.getCharacter().size(); i++) {
                        String[] data = empLayoutlist.getCharacter().get(i).split("_");
                        LevelOne.add(new EmpSplitData(Integer.valueOf(data[0]), data[1]));
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_IDENTITYKIND, pickercontentdata, (pickerData -> {
                        int getData = 0;
                        if (pickerData != null) {
                            if (pickerData.size() > 0) {
                                HashMap<String, TabOutPutData> data = pickerData.get(0);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1) {
                                        // Selected keys are added into one total.
                                        getData = getData + Integer.valueOf(data.get(code).getKey());
                                    }
                                }
                                // When the total exceeds 1 and an entry keyed "1" exists but is
                                // unselected, 1 is added so that key counts too: keys 2 and 4 give
                                // 6, stored as 7. A lone "1" or no selection stays as it is.
                                if (getData > 1) {
                                    if (data.get("1") != null) {
                                        if (data.get("1").getSelected() == 0) {
                                            getData = getData + 1;
                                        }
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpDataTemp.setCharacter(getData);
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            identityKindset();
                        }
                    }));
                    break;
                case R.id.llcomputer:
                    // Computer skills, certificates and work abilities are chosen on other pages;
                    // like the majors row, the shared copy and this row's id are stored first.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CONDITION_ENTER_FRAGMENT, R.id.llcomputer);
                    // The code tells gotoSpecifyFragment which recommendation list and page to
                    // use, possibly only after the request completes in onResult.
                    skillRecommend = 101;
                    getSkillRecommendData();
                    break;
                case R.id.lllicense:
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CONDITION_ENTER_FRAGMENT, R.id.lllicense);
                    skillRecommend = 102;
                    getSkillRecommendData();
                    break;
                case R.id.tv_jobworkability:
                case R.id.llworkability:
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CONDITION_ENTER_FRAGMENT, R.id.llworkability);
                    skillRecommend = 103;
                    getSkillRecommendData();
                    break;
                case R.id.tv_jobdialect1:
                case R.id.lldialect1:
                    pickercontentdata.clear();
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang1A0()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang1B0()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_DIALECT1, pickercontentdata, (pickerData -> {
                        if (pickerData.size() > 0) {
                            for (int j = 0; j < pickerData.size(); j++) {
                                HashMap<String, TabOutPutData> data = pickerData.get(j);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1) {
                                        // Two columns: dialect and its level. The level is forced
                                        // to 0 when no dialect (0) was chosen in column 0, which
                                        // is handled first.
                                        int getData = Integer.valueOf(data.get(code).getKey());
                                        if (j == 0) {
                                            saveEmpDataTemp.setLang1A0(getData);
                                        } else if (j == 1) {
                                            getData = saveEmpDataTemp.getLang1A0() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang1B0(getData);
                                        }

                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            dialect1();
                        }
                    }));
                    break;
                case R.id.tv_jobdialect2:
                case R.id.lldialect2:
                    pickercontentdata.clear();
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang1A1()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLang1B1()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_DIALECT2, pickercontentdata, (pickerData -> {
                        if (pickerData.size() > 0) {
                            for (int j = 0; j < pickerData.size(); j++) {
                                HashMap<String, TabOutPutData> data = pickerData.get(j);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1) {
                                        int getData = Integer.valueOf(data.get(code).getKey());
                                        if (j == 0) {
                                            saveEmpDataTemp.setLang1A1(getData);
                                        } else if (j == 1) {
                                            getData = saveEmpDataTemp.getLang1A1() == 0 ? 0 : getData;
                                            saveEmpDataTemp.setLang1B1(getData);
                                        }

                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            dialect2();
                        }
                    }));
                    break;
                case R.id.tv_joblanguageneed:
                case R.id.llneedlanguage:
                    pickercontentdata.clear();
                    // Preselection is the show flag followed by the current choice.
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLangFuzzyShow()));
                    pickercontentdata.add(String.valueOf(saveEmpDataTemp.getLangFuzzy()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_LANGUAGENEED, pickercontentdata, (pickerData -> {
                        int getdata = 0;
                        if (pickerData != null) {
                            if (pickerData.size() > 0) {
                                HashMap<String, TabOutPutData> data = pickerData.get(0);
                                for (String code : data.keySet()) {
                                    if (data.get(code).getSelected() == 1) {
                                        // Takes the first selected key in HashMap order and stops;
                                        // with nothing selected it stays 0.
                                        getdata = Integer.valueOf(data.get(code).getKey());
                                        break;
                                    }
                                }
                            }
                            jobedited = true;
                            // Keys 0 and 1, including the 0 left by an empty selection, store the
                            // choice and set the show flag to 2048, which languageneedset only
                            // tests against 0. Any other key sets the flag to 0, which draws
                            // R.string.nodisplay and leaves LangFuzzy as it was.
                            if (getdata == 0 || getdata == 1) {
                                saveEmpDataTemp.setLangFuzzyShow(2048);
                                saveEmpDataTemp.setLangFuzzy(getdata);
                            } else {
                                saveEmpDataTemp.setLangFuzzyShow(0);
                            }
                            saveEmpData.clonesavedata(saveEmpDataTemp);
                            languageneedset();

                        }
                    }));
                    break;
            }
        }
    };
    /**
     * Lets the multi-line notes field scroll inside its scrolling parent. While a finger is down
     * or moving, the parent is told not to intercept; on release, interception is allowed again.
     */
    private View.OnTouchListener touchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event to the TextView itself, whose ScrollingMovementMethod
        // does the scrolling.
        return false;
    };

    /**
     * Shows the computer skills in eSkill as descriptions joined with " | ". The skill tree from
     * the layout is flattened to its third-level entries, and each comma-separated code is
     * compared with their getNo.
     */
    private void computerskillset() {
        ArrayList<String> dataString = new ArrayList<>();
        ArrayList<FirstCategoryOutput> FirstCategoryOutput = new ArrayList<>();
        ArrayList<ThirdCategoryOutput> ThirdCategoryOutput = new ArrayList<>();
        FirstCategoryOutput.clear();
        FirstCategoryOutput.addAll(empLayoutlist.gettCodeCompSkill().getFirstCategoryOutputList());
        for (FirstCategoryOutput FirstCategoryOut : FirstCategoryOutput) {
            for (SecondCategoryOutput SecondCategoryOut : FirstCategoryOut.getSecondCategoryOutputList()) {
                ThirdCategoryOutput.addAll(SecondCategoryOut.getThirdCategoryOutputList());
            }
        }
        String positionString = "";
        if (saveEmpData != null) {
            if (!Utils.isStringEmpty(saveEmpData.geteSkill())) {
                String[] value = saveEmpData.geteSkill().split(",");
                // If the text starts with a comma the first part is empty and nothing is listed,
                // e.g. ",12" gives no names; an eSkill that Utils.isStringEmpty rejects also
                // leaves an empty row.
                if (!value[0].isEmpty()) {
                    for (int i = 0; i < value.length; i++) {
                        String getdata = value[i];
                        // There is no break here: a code found under several categories adds its
                        // description once per match.
                        for (int j = 0; j < ThirdCategoryOutput.size(); j++) {
                            if (ThirdCategoryOutput.get(j).getNo().equals(getdata)) {
                                dataString.add(ThirdCategoryOutput.get(j).getDescription());
                            }
                        }
                    }
                    for (int i = 0; i < dataString.size(); i++) {
                        positionString = positionString + dataString.get(i);
                        if (i < dataString.size() - 1) {
                            positionString = positionString + " | ";
                        }
                    }
                }
            }
        }
        tvjobcomputerskill.setText(positionString);
    }

    /**
     * Builds the first dialect row as "dialect-level". With a dialect set, both parts come from
     * Language1 and Language1_Des, and an unknown level falls back to "-" plus
     * R.string.search_high_education_1; e.g. dialect 3 and level 2 with entries "3_A" and "2_B"
     * show "A-B".
     */
    private void dialect1() {
        String language1 = "";
        String languagelsrw1 = "-" + getActivity().getString(R.string.search_high_education_1);
        ArrayList<EmpSplitData> dataList = new ArrayList<EmpSplitData>();
        if (saveEmpData != null) {
            if (saveEmpData.getLang1A0() != 0) {
                for (int i = 0; i < empLayoutlist.getLanguage1().size(); i++) {
                    String[] value = empLayoutlist.getLanguage1().get(i).split("_");
                    dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (saveEmpData.getLang1A0() == dataList.get(i).getDatanum()) {
                        language1 = language1 + dataList.get(i).getDataString();
                        break;
                    }
                }
                dataList.clear();
                for (int i = 0; i < empLayoutlist.getLanguage1_Des().size(); i++) {
                    String[] value = empLayoutlist.getLanguage1_Des().get(i).split("_");
                    dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (saveEmpData.getLang1B0() == dataList.get(i).getDatanum()) {
                        languagelsrw1 = "-" + dataList.get(i).getDataString();
                        break;
                    }
                }
            } else {
                // With no dialect the row shows R.string.search_high_education_1, followed by the
                // level label only when a non-zero level is still stored.
                language1 = language1 + getActivity().getString(R.string.search_high_education_1);
                if (saveEmpData.getLang1B0() != 0) {
                    dataList.clear();
                    for (int i = 0; i < empLayoutlist.getLanguage1_Des().size(); i++) {
                        String[] value = empLayoutlist.getLanguage1_Des().get(i).split("_");
                        dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        if (saveEmpData.getLang1B0() == dataList.get(i).getDatanum()) {
                            languagelsrw1 = "-" + dataList.get(i).getDataString();
                            break;
                        }
                    }
                }else {
                    languagelsrw1 = "";
                }
            }
        }
        // If the dialect number is not in the list, language1 stays empty and the row keeps its
        // previous text.
        if (!language1.isEmpty()) {
            tvjobdialect1.setText(language1 + languagelsrw1);
        }
    }

    /**
     * Same drawing as dialect1 for the second dialect, using Lang1A1 and Lang1B1.
     */
    private void dialect2() {
        String language1 = "";
        String languagelsrw1 = "-" + getActivity().getString(R.string.search_high_education_1);
        ArrayList<EmpSplitData> dataList = new ArrayList<EmpSplitData>();
        if (saveEmpData != null) {
            if (saveEmpData.getLang1A1() != 0) {
                for (int i = 0; i < empLayoutlist.getLanguage1().size(); i++) {
                    String[] value = empLayoutlist.getLanguage1().get(i).split("_");
                    dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (saveEmpData.getLang1A1() == dataList.get(i).getDatanum()) {
                        language1 = language1 + dataList.get(i).getDataString();
                        break;
                    }
                }
                dataList.clear();
                for (int i = 0; i < empLayoutlist.getLanguage1_Des().size(); i++) {
                    String[] value = empLayoutlist.getLanguage1_Des().get(i).split("_");
                    dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (saveEmpData.getLang1B1() == dataList.get(i).getDatanum()) {
                        languagelsrw1 = "-" + dataList.get(i).getDataString();
                        break;
                    }
                }
            } else {
                language1 = language1 + getActivity().getString(R.string.search_high_education_1);
                if (saveEmpData.getLang1B1() != 0) {
                    dataList.clear();
                    for (int i = 0; i < empLayoutlist.getLanguage1_Des().size(); i++) {
                        String[] value = empLayoutlist.getLanguage1_Des().get(i).split("_");
                        dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        if (saveEmpData.getLang1B1() == dataList.get(i).getDatanum()) {
                            languagelsrw1 = "-" + dataList.get(i).getDataString();
                            break;
                        }
                    }
                }else {
                    languagelsrw1 = "";
                }
            }
        }
        if (!language1.isEmpty()) {
            tvjobdialect2.setText(language1 + languagelsrw1);
        }
    }

    /**
     * Shows the licence requirement as car option labels joined with " | "; a total of 0 clears
     * the row.
     */
    private void driverslicenseset() {
        ArrayList<EmpSplitData> int_list = new ArrayList<EmpSplitData>();
        ArrayList<String> carStringList = new ArrayList<String>();
        String carstring = "";
        if (saveEmpData != null) {
            if (saveEmpData.getCarLisence() != 0) {
                for (int i = 0; i < empLayoutlist.getCars().size(); i++) {
                    String[] cars = empLayoutlist.getCars().get(i).split("_");
                    int_list.add(new EmpSplitData(Integer.valueOf(cars[0]), cars[1]));
                }
                for (int i = 0; i < int_list.size(); i++) {
                    // An option is listed when Utils.checkNumberHasValue reports its number inside
                    // the stored total built by the picker.
                    if (Utils.checkNumberHasValue(saveEmpData.getCarLisence(), int_list.get(i).getDatanum())) {
                        carStringList.add(int_list.get(i).getDataString());
                    }
                }
                if (carStringList.size() != 0) {
                    for (int i = 0; i < carStringList.size(); i++) {
                        carstring = carstring + carStringList.get(i);
                        if (i < carStringList.size() - 1) {
                            carstring = carstring + " | ";
                        }
                    }
                }
            }
        }
        tvjobdriverslicense.setText(carstring);
    }

    /**
     * Shows each grade option whose number is in saveEmpData's grade total, skipping the option
     * numbered 0. Expects saveEmpData to be set and the grade list to be non-empty, since entry 0
     * is the fallback label.
     */
    private void educationset() {
        ArrayList<EmpSplitData> educationliststring = new ArrayList<EmpSplitData>();
        for (int i = 0; i < empLayoutlist.getGrade().size(); i++) {
            String[] grade = empLayoutlist.getGrade().get(i).split("_");
            educationliststring.add(new EmpSplitData(Integer.valueOf(grade[0]), grade[1]));
        }
        String educationstring = "";
        for (int i = 0; i < educationliststring.size(); i++) {
            if (educationliststring.get(i).getDatanum() != 0) {
                if (Utils.checkNumberHasValue(saveEmpData.getGrade(), educationliststring.get(i).getDatanum())) {
                    if (!educationstring.isEmpty()) {
                        // Grades are joined by a bare "|", unlike the " | " used by the other
                        // rows.
                        educationstring = educationstring + "|";
                    }
                    educationstring = educationstring + educationliststring.get(i).getDataString();
                }
            }
        }
        // With no match, e.g. a grade of 0, the row shows the label of the first grade entry.
        if (educationstring.isEmpty()) {
            educationstring = educationstring + educationliststring.get(0).getDataString();
        }
        if (!educationstring.isEmpty()) {
            tvjobeducation.setText(educationstring);
        }
    }

    /**
     * Opens the page chosen by skillRecommend, first fetching recommendations unless a response is
     * already cached under SKILL_RECOMMEND; once one is cached, later skill-row taps skip the
     * network.
     */
    private void getSkillRecommendData() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SKILL_RECOMMEND) != null) {
            gotoSpecifyFragment();
        } else {
            List<Integer> list = new ArrayList<>();
            // Only non-zero duty codes are sent; with none left there is nothing to base a
            // recommendation on, and the page opens without one.
            list = saveEmpData.getDutyList().stream().filter(item -> item != 0).collect(Collectors.toList());
            if (!list.isEmpty()) {
                showProgressView(true);
                SkillRecommendPost post = new SkillRecommendPost(saveEmpData.getRole(), list);
                // The request is asynchronous: the progress view stays up until onResult dismisses
                // it and calls gotoSpecifyFragment.
                ApiManager.getInstance().getSkillRecommend(ApiAction.API_TALENT_ACTION_SKILLRECOMMEND, post, SharedPreferencesManager.getGuid(getContext()), this);
            } else {
                gotoSpecifyFragment();
            }
        }
    }

    /**
     * Turns the cached recommendation for the requested category into EmpSplitData pairs of code
     * number and name, stores them as a SplitListData under RECOMMEND_DUTY, and opens the matching
     * page. When no output or category list exists, nothing is stored and the page opens anyway;
     * any skillRecommend value other than 101, 102 or 103 does nothing.
     */
    private void gotoSpecifyFragment() {
        SkillRecommendOutput skillRecommendOutput = null;
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SKILL_RECOMMEND) != null) {
            skillRecommendOutput = (SkillRecommendOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SKILL_RECOMMEND);
        }
        switch (skillRecommend) {
            case 101:
                if (skillRecommendOutput != null) {
                    if (skillRecommendOutput.getCompSkill() != null) {
                        ArrayList<EmpSplitData> dataString = new ArrayList<>();
                        for (DataItem dataItem : skillRecommendOutput.getCompSkill()) {
                            dataString.add(new EmpSplitData(dataItem.getCodeNo(), dataItem.getCodeName()));
                        }
                        SplitListData splitListData = new SplitListData(dataString);
                        // All three categories write to the same RECOMMEND_DUTY key, so only the
                        // most recently stored list is held there.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RECOMMEND_DUTY, splitListData);
                    }
                }
                gotoNextPage(R.id.fragmentJobComputer);
                break;
            case 102:
                if (skillRecommendOutput != null) {
                    if (skillRecommendOutput.getCertify() != null) {
                        ArrayList<EmpSplitData> dataString = new ArrayList<>();
                        for (DataItem dataItem : skillRecommendOutput.getCertify()) {
                            dataString.add(new EmpSplitData(dataItem.getCodeNo(), dataItem.getCodeName()));
                        }
                        SplitListData splitListData = new SplitListData(dataString);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RECOMMEND_DUTY, splitListData);
                    }
                }
                gotoNextPage(R.id.fragmentJobLicense);
                break;
            case 103:
                if (skillRecommendOutput != null) {
                    if (skillRecommendOutput.getWorkAbility() != null) {
                        ArrayList<EmpSplitData> dataString = new ArrayList<>();
                        for (DataItem dataItem : skillRecommendOutput.getWorkAbility()) {
                            dataString.add(new EmpSplitData(dataItem.getCodeNo(), dataItem.getCodeName()));
                        }
                        SplitListData splitListData = new SplitListData(dataString);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RECOMMEND_DUTY, splitListData);
                    }
                }
                gotoNextPage(R.id.fragmentJobWorkAbility);
                break;
        }
    }

    /**
     * Same drawing as driverslicenseset, for the car requirement in getCar.
     */
    private void havedcarset() {
        ArrayList<EmpSplitData> int_list = new ArrayList<EmpSplitData>();
        ArrayList<String> carStringList = new ArrayList<String>();
        String carstring = "";
        if (saveEmpData != null) {
            if (saveEmpData.getCar() != 0) {
                for (int i = 0; i < empLayoutlist.getCars().size(); i++) {
                    String[] cars = empLayoutlist.getCars().get(i).split("_");
                    int_list.add(new EmpSplitData(Integer.valueOf(cars[0]), cars[1]));
                }
                for (int i = 0; i < int_list.size(); i++) {
                    if (Utils.checkNumberHasValue(saveEmpData.getCar(), int_list.get(i).getDatanum())) {
                        carStringList.add(int_list.get(i).getDataString());
                    }
                }
                if (carStringList.size() != 0) {
                    for (int i = 0; i < carStringList.size(); i++) {
                        carstring = carstring + carStringList.get(i);
                        if (i < carStringList.size() - 1) {
                            carstring = carstring + " | ";
                        }
                    }
                }
            }
        }
        tvjobhavedcars.setText(carstring);
    }

    /**
     * Shows the identity kinds contained in the character total, joined with " | ", or
     * R.string.search_high_education_1 when none match.
     */
    private void identityKindset() {
        String identityKind = "";
        ArrayList<EmpSplitData> int_list = new ArrayList<EmpSplitData>();
        ArrayList<String> dataString = new ArrayList<String>();
        for (int j = 0; j < empLayoutlist.getCharacter().size(); j++) {

            String[] data1 = empLayoutlist.getCharacter().get(j).split("_");
            int_list.add(new EmpSplitData(Integer.valueOf(data1[0]), data1[1]));
        }
        // Starts at index 1, so the first layout entry is never listed, even when the total
        // contains its number.
        for (int j = 1; j < int_list.size(); j++) {
            if (Utils.checkNumberHasValue(saveEmpData.getCharacter(), int_list.get(j).getDatanum())) {
                dataString.add(int_list.get(j).getDataString());
            }
        }
        if (dataString.size() == 0) {
            identityKind = identityKind + getActivity().getString(R.string.search_high_education_1);
        } else {
            for (int i = 0; i < dataString.size(); i++) {
                identityKind = identityKind + dataString.get(i);
                if (i < dataString.size() - 1) {
                    identityKind = identityKind + " | ";
                }
            }
        }
        tvjobidentitykind.setText(identityKind);
    }

    /**
     * Draws the first language and its four level texts from Language0 and Language0_Des, then
     * refreshes the language-need row.
     */
    private void language1set() {
        String language = "";
        ArrayList<EmpSplitData> dataList = new ArrayList<EmpSplitData>();
        if (saveEmpData != null) {
            for (int i = 0; i < empLayoutlist.getLanguage0().size(); i++) {
                String[] value = empLayoutlist.getLanguage0().get(i).split("_");
                dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (saveEmpData.getLang0A0() == dataList.get(i).getDatanum()) {
                    language = language + dataList.get(i).getDataString();
                    break;
                }
            }

        }
        // The row changes only when the stored language is found in Language0; otherwise both its
        // text and its level rows stay as they were.
        if (!language.isEmpty()) {
            tvjoblanguage1.setText(language);
            // Language 0 hides the level rows; any other found language shows them and fills each
            // level label.
            if (saveEmpData.getLang0A0() == 0) {
                llang1lsrw1.setVisibility(View.GONE);
                llang1lsrw2.setVisibility(View.GONE);
            } else {
                llang1lsrw1.setVisibility(View.VISIBLE);
                llang1lsrw2.setVisibility(View.VISIBLE);
                language_lsrw(saveEmpData.getLang0B01(), tvjoblanguage1listen, R.string.tv_listen);
                language_lsrw(saveEmpData.getLang0B02(), tvjoblanguage1speak, R.string.tv_speak);
                language_lsrw(saveEmpData.getLang0B03(), tvjoblanguage1read, R.string.tv_read);
                language_lsrw(saveEmpData.getLang0B04(), tvjoblanguage1write, R.string.tv_write);
            }
        }
        // Runs even when nothing was drawn, because each language change may enable or disable the
        // language-need row.
        languageneedcheck();
    }

    /**
     * Same as language1set for the second language fields.
     */
    private void language2set() {
        String language = "";
        ArrayList<EmpSplitData> dataList = new ArrayList<EmpSplitData>();
        if (saveEmpData != null) {
            for (int i = 0; i < empLayoutlist.getLanguage0().size(); i++) {
                String[] value = empLayoutlist.getLanguage0().get(i).split("_");
                dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (saveEmpData.getLang0A1() == dataList.get(i).getDatanum()) {
                    language = language + dataList.get(i).getDataString();
                    break;
                }
            }

        }
        if (!language.isEmpty()) {
            tvjoblanguage2.setText(language);
            if (saveEmpData.getLang0A1() == 0) {
                llang2lsrw1.setVisibility(View.GONE);
                llang2lsrw2.setVisibility(View.GONE);
            } else {
                llang2lsrw1.setVisibility(View.VISIBLE);
                llang2lsrw2.setVisibility(View.VISIBLE);
                language_lsrw(saveEmpData.getLang0B11(), tvjoblanguage2listen, R.string.tv_listen);
                language_lsrw(saveEmpData.getLang0B12(), tvjoblanguage2speak, R.string.tv_speak);
                language_lsrw(saveEmpData.getLang0B13(), tvjoblanguage2read, R.string.tv_read);
                language_lsrw(saveEmpData.getLang0B14(), tvjoblanguage2write, R.string.tv_write);
            }
        }
        languageneedcheck();
    }

    /**
     * Same as language1set for the third language fields.
     */
    private void language3set() {
        String language = "";
        ArrayList<EmpSplitData> dataList = new ArrayList<EmpSplitData>();
        if (saveEmpData != null) {
            for (int i = 0; i < empLayoutlist.getLanguage0().size(); i++) {
                String[] value = empLayoutlist.getLanguage0().get(i).split("_");
                dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (saveEmpData.getLang0A2() == dataList.get(i).getDatanum()) {
                    language = language + dataList.get(i).getDataString();
                    break;
                }
            }

        }
        if (!language.isEmpty()) {
            tvjoblanguage3.setText(language);
            if (saveEmpData.getLang0A2() == 0) {
                llang3lsrw1.setVisibility(View.GONE);
                llang3lsrw2.setVisibility(View.GONE);
            } else {
                llang3lsrw1.setVisibility(View.VISIBLE);
                llang3lsrw2.setVisibility(View.VISIBLE);
                language_lsrw(saveEmpData.getLang0B21(), tvjoblanguage3listen, R.string.tv_listen);
                language_lsrw(saveEmpData.getLang0B22(), tvjoblanguage3speak, R.string.tv_speak);
                language_lsrw(saveEmpData.getLang0B23(), tvjoblanguage3read, R.string.tv_read);
                language_lsrw(saveEmpData.getLang0B24(), tvjoblanguage3write, R.string.tv_write);
            }
        }
        languageneedcheck();
    }

    /**
     * Fills one level text. title is a format string resource and receives the Language0_Des label
     * for getData, or R.string.search_high_education_1 when the value is not listed.
     */
    private void language_lsrw(int getData, TextView tv_joblanguage, int title) {
        String languagelsrw = getActivity().getString(title, getActivity().getString(R.string.search_high_education_1));
        ArrayList<EmpSplitData> dataList = new ArrayList<EmpSplitData>();
        for (int i = 0; i < empLayoutlist.getLanguage0_Des().size(); i++) {
            String[] value = empLayoutlist.getLanguage0_Des().get(i).split("_");
            dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (getData == dataList.get(i).getDatanum()) {
                languagelsrw = getActivity().getString(title, dataList.get(i).getDataString());
                break;
            }
        }
        tv_joblanguage.setText(languagelsrw);
    }

    /**
     * Enables the language-need row only when at least two of the three languages are set. level
     * counts the unset ones: one unset gives 1 and enables the row, two unset give 2 and disable
     * it. Disabling removes the click listeners and greys the title, text and hint; stored values
     * are kept.
     */
    private void languageneedcheck() {
        int level = 0;
        if (saveEmpData.getLang0A0() == 0) {
            level++;
        }
        if (saveEmpData.getLang0A1() == 0) {
            level++;
        }
        if (saveEmpData.getLang0A2() == 0) {
            level++;
        }
        if (level < 2) {
            tvjoblanguageneed.setOnClickListener(btnclick);
            llneedlanguage.setOnClickListener(btnclick);
            tvtitlelanguageneed.setTextColor(getResources().getColor(R.color.Grey_600_Secondary));
            tvjoblanguageneed.setTextColor(getResources().getColor(R.color.Grey_600_Secondary));
            tvjoblanguageneed.setHintTextColor(getResources().getColor(R.color.Grey_400_Tertiary));
        } else {
            tvjoblanguageneed.setOnClickListener(null);
            llneedlanguage.setOnClickListener(null);
            tvtitlelanguageneed.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
            tvjoblanguageneed.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
            tvjoblanguageneed.setHintTextColor(getResources().getColor(R.color.job_manager_options_disable));
        }
    }

    /**
     * Shows the language-need choice: R.string.nodisplay when the show flag is 0, otherwise the
     * layout label numbered 0 or 1 for LangFuzzy. Any other LangFuzzy value leaves the row
     * unchanged.
     */
    private void languageneedset() {
        String languagelsrw = "";
        String need = "";
        String noneed = "";
        ArrayList<EmpSplitData> dataList = new ArrayList<EmpSplitData>();
        for (int i = 0; i < empLayoutlist.getLangfuzzy().size(); i++) {
            String[] value = empLayoutlist.getLangfuzzy().get(i).split("_");
            dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
        }
        // Scans the Langfuzzy list for the entries numbered 0 and 1; if a number repeats, the
        // later entry's label is used.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getDatanum() == 0) {
                noneed = dataList.get(i).getDataString();
            }
            if (dataList.get(i).getDatanum() == 1) {
                need = dataList.get(i).getDataString();
            }
        }
        if (saveEmpData != null) {
            if (saveEmpData.getLangFuzzyShow() == 0) {
                languagelsrw = getContext().getString(R.string.nodisplay);
            } else {
                switch (saveEmpData.getLangFuzzy()) {
                    case 0:
                        languagelsrw = noneed;
                        break;
                    case 1:
                        languagelsrw = need;
                        break;
                }
            }
        }
        if (!languagelsrw.isEmpty()) {
            tvjoblanguageneed.setText(languagelsrw);
        }
    }

    /**
     * Shows the certificates in eCertify the same way computerskillset shows skills, but from the
     * certificate tree and stopping at the first match for each code.
     */
    private void licenseset() {
        ArrayList<String> dataString = new ArrayList<>();
        ArrayList<FirstCategoryOutput> FirstCategoryOutput = new ArrayList<>();
        ArrayList<ThirdCategoryOutput> ThirdCategoryOutput = new ArrayList<>();
        FirstCategoryOutput.clear();
        FirstCategoryOutput.addAll(empLayoutlist.gettCodeCertify().getFirstCategoryOutputList());
        for (FirstCategoryOutput FirstCategoryOut : FirstCategoryOutput) {
            for (SecondCategoryOutput SecondCategoryOut : FirstCategoryOut.getSecondCategoryOutputList()) {
                ThirdCategoryOutput.addAll(SecondCategoryOut.getThirdCategoryOutputList());
            }
        }
        String positionString = "";
        if (saveEmpData != null) {
            if (!Utils.isStringEmpty(saveEmpData.geteCertify())) {
                String[] value = saveEmpData.geteCertify().split(",");
                if (!value[0].isEmpty()) {
                    for (int i = 0; i < value.length; i++) {
                        String getdata = value[i];
                        for (int j = 0; j < ThirdCategoryOutput.size(); j++) {
                            if (ThirdCategoryOutput.get(j).getNo().equals(getdata)) {
                                dataString.add(ThirdCategoryOutput.get(j).getDescription());
                                break;
                            }
                        }
                    }
                    for (int i = 0; i < dataString.size(); i++) {
                        positionString = positionString + dataString.get(i);
                        if (i < dataString.size() - 1) {
                            positionString = positionString + " | ";
                        }
                    }
                }
            }
        }
        tvjoblicense.setText(positionString);
    }

    /**
     * Shows the chosen majors by name. A major can be a second- or third-level code, so both
     * levels of majorcategory are collected into one list before the lookup.
     */
    private void majorset() {
        ArrayList<String> dataString = new ArrayList<String>();
        ArrayList<FirstCategoryOutput> FirstCategoryOutput = new ArrayList<>();
        ArrayList<ThirdCategoryOutput> ThirdCategoryOutput = new ArrayList<>();
        ArrayList<BaseEntity> SecondCategoryOutput = new ArrayList<>();
        ArrayList<BaseEntity> ListCategoryOutput = new ArrayList<>();
        FirstCategoryOutput.addAll(majorcategory.getCategoryTCodeOutput().getFirstCategoryOutputList());
        for (int i = 0; i < FirstCategoryOutput.size(); i++) {
            SecondCategoryOutput.clear();
            SecondCategoryOutput.addAll(FirstCategoryOutput.get(i).getSecondCategoryOutputList());
            for (int j = 0; j < SecondCategoryOutput.size(); j++) {
                ThirdCategoryOutput so = new ThirdCategoryOutput();
                // Second-level entries are copied into ThirdCategoryOutput objects only so they
                // fit in the same BaseEntity list as the third-level ones.
                so.setNo(((SecondCategoryOutput) SecondCategoryOutput.get(j)).getNo());
                so.setDescription(((SecondCategoryOutput) SecondCategoryOutput.get(j)).getDescription());
                ListCategoryOutput.add(so);
                ThirdCategoryOutput.clear();
                ThirdCategoryOutput.addAll(((SecondCategoryOutput) SecondCategoryOutput.get(j)).getThirdCategoryOutputList());
                for (int k = 0; k < ThirdCategoryOutput.size(); k++) {
                    ListCategoryOutput.addAll(ThirdCategoryOutput);
                }
            }
        }
        String positionString = "";
        if (saveEmpData != null) {
            if (saveEmpData.getMajorList() != null && saveEmpData.getMajorList().size() != 0) {
                for (int i = 0; i < saveEmpData.getMajorList().size(); i++) {
                    // 0 entries in the major list are skipped; each other code is matched by its
                    // text form against getNo, taking the first match.
                    if (saveEmpData.getMajorList().get(i) != 0) {
                        String getdata = saveEmpData.getMajorList().get(i).toString();
                        for (int j = 0; j < ListCategoryOutput.size(); j++) {
                            if (ListCategoryOutput.get(j).getNo().equals(getdata)) {
                                dataString.add(ListCategoryOutput.get(j).getDescription());
                                break;
                            }
                        }
                    }
                }
                for (int i = 0; i < dataString.size(); i++) {
                    positionString = positionString + dataString.get(i);
                    if (i < dataString.size() - 1) {
                        positionString = positionString + " | ";
                    }
                }
            }
        }
        tvjobmajor.setText(positionString);
    }

    /**
     * Sets the page title and a back icon that goes through the same whenClickbackbutton path as
     * the system back key.
     */
    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.jobseekingcondition));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> whenClickbackbutton());
    }

    /**
     * Wires the click handler onto each editable row, then draws everything. It is called only
     * once empLayoutlist is set, either from onActivityCreated or after the layout request
     * succeeds.
     */
    private void setView() {
        // Loaded before viewDataShow because majorset reads it.
        majorcategory = SharedPreferencesManager.getCodeMajorEntity(getContext());
        etjobchinesetyping.setOnClickListener(btnclick);
        llchinesespeed.setOnClickListener(btnclick);
        etjobenglishtyping.setOnClickListener(btnclick);
        llenglishspeed.setOnClickListener(btnclick);
        lleducation.setOnClickListener(btnclick);
        llcomputer.setOnClickListener(btnclick);
        lllicense.setOnClickListener(btnclick);
        lllanguage1.setOnClickListener(btnclick);
        lllanguage2.setOnClickListener(btnclick);
        lllanguage3.setOnClickListener(btnclick);
        tvjobidentitykind.setOnClickListener(btnclick);
        llidentitykind.setOnClickListener(btnclick);
        tvjobeducation.setOnClickListener(btnclick);
        lldepartment.setOnClickListener(btnclick);
        tvjobdriverslicense.setOnClickListener(btnclick);
        lldriverslicense.setOnClickListener(btnclick);
        tvjobhavedcars.setOnClickListener(btnclick);
        llhavedcars.setOnClickListener(btnclick);
        tvjobworkingyear.setOnClickListener(btnclick);
        llworkyear.setOnClickListener(btnclick);
        tvjoblanguageneed.setOnClickListener(btnclick);
        llneedlanguage.setOnClickListener(btnclick);
        tvjobdialect1.setOnClickListener(btnclick);
        lldialect1.setOnClickListener(btnclick);
        tvjobdialect2.setOnClickListener(btnclick);
        lldialect2.setOnClickListener(btnclick);
        llworkability.setOnClickListener(btnclick);
        tvjobaddcondition.setOnClickListener(btnclick);
        // Lets the notes text scroll; the touch listener attached in viewDataShow keeps the parent
        // from taking those gestures.
        tvjobaddcondition.setMovementMethod(ScrollingMovementMethod.getInstance());
        viewDataShow();
    }

    /**
     * Redraws every row from saveEmpData, then merges a result left by a sub-page. It runs from
     * setView and from each onResume once the layout is known, so on a first visit with the layout
     * already cached it runs twice; the merge removes its keys, so only the first run applies it.
     */
    private void viewDataShow() {
        identityKindset();
        educationset();
        majorset();
        workingyearset();
        driverslicenseset();
        havedcarset();
        language1set();
        language2set();
        language3set();
        languageneedset();
        dialect1();
        dialect2();
        computerskillset();
        licenseset();
        workabilityset();
        // Posted so the line count is read later on the UI thread, after the notes text set below;
        // only notes of six lines or more get the scroll touch handling.
        tvjobaddcondition.post(() -> {
            if (tvjobaddcondition.getLineCount() >= 6) {
                tvjobaddcondition.setOnTouchListener(touchListener);
            }
        });
        tvjobaddcondition.setText(saveEmpData.getAdditional());
        // Typing speeds are drawn directly here, with 0 shown as blank.
        if (saveEmpData.getKeyinC() == 0) {
            etjobchinesetyping.setText("");
        }else {
            etjobchinesetyping.setText(String.valueOf(saveEmpData.getKeyinC()));
        }
        if (saveEmpData.getKeyinE() == 0) {
            etjobenglishtyping.setText("");
        }else {
            etjobenglishtyping.setText(String.valueOf(saveEmpData.getKeyinE()));
        }

        // A sub-page leaves its edited copy here. Only the field belonging to the row whose id is
        // in CONDITION_ENTER_FRAGMENT is copied into saveEmpData, so other edits made on this page
        // are kept; jobedited is raised even when no case matches.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE) != null) {
            SaveEmpData data = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE);
            jobedited = true;
            // With no entry row recorded, the id is 0 and no field is merged.
            int fragmentID = DataManager.getInstance(getContext()).getData(DataManagerKey.CONDITION_ENTER_FRAGMENT) != null ?
                    (int) DataManager.getInstance(getContext()).getData(DataManagerKey.CONDITION_ENTER_FRAGMENT) : 0;
            switch (fragmentID) {
                case R.id.llcomputer:
                    if (data.geteSkill() != null) {
                        saveEmpData.seteSkill(data.geteSkill());
                        computerskillset();
                    }
                    break;
                case R.id.lldepartment:
                    if (data.getMajorList() != null) {
                        saveEmpData.setMajorList(data.getMajorList());
                        majorset();
                    }
                    break;
                case R.id.lllicense:
                    if (data.geteCertify() != null) {
                        saveEmpData.seteCertify(data.geteCertify());
                        licenseset();
                    }
                    break;
                case R.id.llworkability:
                    if (data.getWorkSkillList() != null) {
                        ArrayList<Integer> workabilityList = new ArrayList<>();
                        // The work skill list is copied into a new ArrayList before being stored.
                        workabilityList.addAll(data.getWorkSkillList());
                        saveEmpData.setWorkSkillList(workabilityList);
                        workabilityset();
                    }
                    break;
                case R.id.tv_jobaddcondition:
                    if (data.getAdditional() != null) {
                        saveEmpData.setAdditional(data.getAdditional());
                        tvjobaddcondition.setText(saveEmpData.getAdditional());
                    }
                    break;
            }
            // Removing both keys makes the merge happen once; the next viewDataShow draws
            // saveEmpData as it is.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.CONDITION_ENTER_FRAGMENT);
        }
    }

    /**
     * Shows work abilities from the work-skill list the same way computerskillset shows skills,
     * using tCodeWorkAbility; when that tree is null the row is cleared. A code matches when its
     * text form equals getNo.
     */
    private void workabilityset() {
        ArrayList<String> dataString = new ArrayList<>();
        ArrayList<FirstCategoryOutput> FirstCategoryOutput = new ArrayList<>();
        ArrayList<ThirdCategoryOutput> ThirdCategoryOutput = new ArrayList<>();
        FirstCategoryOutput.clear();
        String positionString = "";
        if (empLayoutlist.gettCodeWorkAbility() != null) {
            FirstCategoryOutput.addAll(empLayoutlist.gettCodeWorkAbility().getFirstCategoryOutputList());
            for (FirstCategoryOutput FirstCategoryOut : FirstCategoryOutput) {
                for (SecondCategoryOutput SecondCategoryOut : FirstCategoryOut.getSecondCategoryOutputList()) {
                    ThirdCategoryOutput.addAll(SecondCategoryOut.getThirdCategoryOutputList());
                }
            }
            if (saveEmpData != null) {
                for (Integer getdata2 : saveEmpData.getWorkSkillList()) {
                    String getdata = getdata2.toString();
                    for (int j = 0; j < ThirdCategoryOutput.size(); j++) {
                        if (ThirdCategoryOutput.get(j).getNo().equals(getdata)) {
                            dataString.add(ThirdCategoryOutput.get(j).getDescription());
                            break;
                        }
                    }
                }
                for (int i = 0; i < dataString.size(); i++) {
                    positionString = positionString + dataString.get(i);
                    if (i < dataString.size() - 1) {
                        positionString = positionString + " | ";
                    }
                }
            }
        }
        tvworkability.setText(positionString);
    }

    /**
     * Shows the experience range as the lower label directly followed by the upper label. 0 shows
     * R.string.search_high_education_1, and value 1 shows only its own label; e.g. experience 3
     * and experienceUp 5 with entries "3_A" and "5_B" give "AB".
     */
    private void workingyearset() {
        String workingyear = "";
        ArrayList<EmpSplitData> dataList = new ArrayList<EmpSplitData>();
        if (saveEmpData != null) {
            if (saveEmpData.getExperience() != 0) {
                for (int i = 0; i < empLayoutlist.getExperience().size(); i++) {
                    String[] value = empLayoutlist.getExperience().get(i).split("_");
                    dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (saveEmpData.getExperience() == dataList.get(i).getDatanum()) {
                        workingyear = workingyear + dataList.get(i).getDataString();
                        break;
                    }
                }
                // Any experience other than 1 appends the ExperienceUp label that matches
                // experienceUp.
                if (saveEmpData.getExperience() != 1) {
                    dataList.clear();
                    for (int i = 0; i < empLayoutlist.getExperienceUp().size(); i++) {
                        String[] value = empLayoutlist.getExperienceUp().get(i).split("_");
                        dataList.add(new EmpSplitData(Integer.valueOf(value[0]), value[1]));
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getDatanum() == saveEmpData.getExperienceUp()) {
                            workingyear = workingyear + dataList.get(i).getDataString();
                            break;
                        }
                    }
                }
            } else {
                workingyear = workingyear + getActivity().getString(R.string.search_high_education_1);
            }
        }
        // An experience number missing from the list leaves the row unchanged.
        if (!workingyear.isEmpty()) {
            tvjobworkingyear.setText(workingyear);
        }
    }

    /**
     * Chooses the working copy, then draws at once or waits for the option lists. saveEmpData
     * comes from EMP_DATA_POST_TEMP when one is stored; otherwise it is cloned from EMP_DATA_POST
     * or built by saveEmpData(...) from EMP_DATA_OUTPUT.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pickerConditionManager = new PickerConditionManager();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP) == null) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST) != null) {
                saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST));
            } else {
                saveEmpData((EmpDataOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_OUTPUT));
            }
            // Storing the copy as EMP_DATA_POST_TEMP lets a later creation of this page, e.g.
            // after returning from a sub-page, continue from it instead of starting over.
            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
        } else {
            // No clone is made here; the object returned by DataManager becomes saveEmpData.
            saveEmpData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP);
        }
        // Without cached option lists, the page shows a loading view and calls checkemplayout; the
        // listener from setOnEmpLayoutCheckListener finishes with setView.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
        } else {
            showLoadingView();
            checkemplayout();
        }
    }

    /**
     * Looks up every row view. The lookups run on each call, so the fields always point into the
     * current view tree.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated only the first time; later calls return the same tree.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.fragment_job_seekingcondition_cardview, container, false);
        }
        tvjobidentitykind = view.findViewById(R.id.tv_jobidentitykind);
        llidentitykind = view.findViewById(R.id.llidentitykind);
        tvjobeducation = view.findViewById(R.id.tv_jobeducation);
        lldepartment = view.findViewById(R.id.lldepartment);
        lleducation = view.findViewById(R.id.lleducation);
        tvjobmajor = view.findViewById(R.id.tv_jobmajor);
        llworkyear = view.findViewById(R.id.llworkyear);
        tvjobworkingyear = view.findViewById(R.id.tv_jobworkingyear);
        tvjobdriverslicense = view.findViewById(R.id.tv_jobdriverslicense);
        lldriverslicense = view.findViewById(R.id.lldriverslicense);
        tvjobhavedcars = view.findViewById(R.id.tv_jobhavedcars);
        llworkability = view.findViewById(R.id.llworkability);
        tvworkability = view.findViewById(R.id.tv_jobworkability);
        llhavedcars = view.findViewById(R.id.llhavedcars);
        lllanguage1 = view.findViewById(R.id.lllanguage1);
        lllanguage2 = view.findViewById(R.id.lllanguage2);
        lllanguage3 = view.findViewById(R.id.lllanguage3);
        tvjoblanguage1 = view.findViewById(R.id.tv_joblanguage1);
        tvjoblanguage1listen = view.findViewById(R.id.tv_joblanguage1listen);
        tvjoblanguage1speak = view.findViewById(R.id.tv_joblanguage1speak);
        tvjoblanguage1read = view.findViewById(R.id.tv_joblanguage1read);
        tvjoblanguage1write = view.findViewById(R.id.tv_joblanguage1write);
        tvjoblanguage2 = view.findViewById(R.id.tv_joblanguage2);
        tvjoblanguage2listen = view.findViewById(R.id.tv_joblanguage2listen);
        tvjoblanguage2speak = view.findViewById(R.id.tv_joblanguage2speak);
        tvjoblanguage2read = view.findViewById(R.id.tv_joblanguage2read);
        tvjoblanguage2write = view.findViewById(R.id.tv_joblanguage2write);
        tvjoblanguage3 = view.findViewById(R.id.tv_joblanguage3);
        tvjoblanguage3listen = view.findViewById(R.id.tv_joblanguage3listen);
        tvjoblanguage3speak = view.findViewById(R.id.tv_joblanguage3speak);
        tvjoblanguage3read = view.findViewById(R.id.tv_joblanguage3read);
        tvjoblanguage3write = view.findViewById(R.id.tv_joblanguage3write);
        tvjoblanguageneed = view.findViewById(R.id.tv_joblanguageneed);
        tvtitlelanguageneed = view.findViewById(R.id.tv_titlelanguageneed);
        llneedlanguage = view.findViewById(R.id.llneedlanguage);
        tvjobdialect1 = view.findViewById(R.id.tv_jobdialect1);
        lldialect1 = view.findViewById(R.id.lldialect1);
        tvjobdialect2 = view.findViewById(R.id.tv_jobdialect2);
        lldialect2 = view.findViewById(R.id.lldialect2);
        tvjobchinesetyping = view.findViewById(R.id.tv_jobchinesetyping);
        tvjobenglishtyping = view.findViewById(R.id.tv_jobenglishtyping);
        tvjobcomputerskill = view.findViewById(R.id.tv_jobcomputerskill);
        llcomputer = view.findViewById(R.id.llcomputer);
        tvjoblicense = view.findViewById(R.id.tv_joblicense);
        lllicense = view.findViewById(R.id.lllicense);
        etjobchinesetyping = view.findViewById(R.id.et_jobchinesetyping);
        llchinesespeed = view.findViewById(R.id.llchinesespeed);
        etjobenglishtyping = view.findViewById(R.id.et_jobenglishtyping);
        llenglishspeed = view.findViewById(R.id.llenglishspeed);
        tvjobaddcondition = view.findViewById(R.id.tv_jobaddcondition);
        llang1lsrw1 = view.findViewById(R.id.llang1lsrw1);
        llang1lsrw2 = view.findViewById(R.id.llang1lsrw2);
        llang2lsrw1 = view.findViewById(R.id.llang2lsrw1);
        llang2lsrw2 = view.findViewById(R.id.llang2lsrw2);
        llang3lsrw1 = view.findViewById(R.id.llang3lsrw1);
        llang3lsrw2 = view.findViewById(R.id.llang3lsrw2);
        return view;
    }

    /**
     * Back goes through whenClickbackbutton, the same as the toolbar back icon.
     */
    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    /**
     * Handles the skill recommendation reply: it dismisses the progress view, caches a successful
     * SkillRecommendOutput under SKILL_RECOMMEND, and opens the requested page.
     */
    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        switch (resultHttpData.getAction()) {
            case ApiAction.API_TALENT_ACTION_SKILLRECOMMEND:
                dismissProgressView();
                SkillRecommendOutput output = null;
                if (resultHttpData.getRtnData() != null) {
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        if (resultHttpData.getRtnData() instanceof SkillRecommendOutput) {
                            output = (SkillRecommendOutput) resultHttpData.getRtnData();
                            DataManager.getInstance(getContext()).setData(DataManagerKey.SKILL_RECOMMEND, output);
                            gotoSpecifyFragment();
                        }
                    } else {
                        // A failed or empty reply still opens the page, only without
                        // recommendations.
                        gotoSpecifyFragment();
                    }
                } else {
                    gotoSpecifyFragment();
                }
                break;
        }
    }

    /**
     * Picks the analytics event name from how the page was reached before the base resume runs,
     * then sets up the toolbar and redraws once the option lists are known.
     */
    @Override
    public void onResume() {
        // FROM_FRAGMENT holds a view id compared with the edit and copy buttons' ids, and
        // IS_OPENED, false when absent, picks the variant; any other id uses the add event.
        // Without FROM_FRAGMENT the event name is left as it was.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            boolean isModify = DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null ?
                    (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) : false;
            int fragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            switch (fragment) {
                case R.id.jobManageRecyclerAdapter_btnedit:
                    if (isModify) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editseekingcondition);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editseekingcondition_close);
                    }
                    break;
                case R.id.jobManageRecyclerAdapter_btncopy:
                    if (isModify) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyseekingcondition);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyseekingcondition_close);
                    }
                    break;
                default:
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addseekingcondition);
            }
        }
        super.onResume();
        getBaseActivity().showBottomBar(false);
        setUpActionBar();
        // Registered with the view lifecycle owner at RESUMED, so the host adds the menu while
        // this page is resumed and removes it when the page falls below that state.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        getBaseActivity();
        HomeActivity.hideSoftKeyboard(getBaseActivity());
        // Before the layout arrives there is nothing to draw; setView draws once it does.
        if (empLayoutlist != null) {
            viewDataShow();
        }
    }

    @Override
    protected void setOnEmpLayoutCheckListener() {
        // Receives the outcome of checkemplayout.
        onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
            @Override
            public void onRequestDataFailed(String errorMessage, int errorCode, int type) {
                hideEmptyView();
                // The error view's retry runs the same layout request again.
                showErrorView(view, errorMessage, errorCode, type, () -> {
                    checkemplayout();
                });
            }

            @Override
            public void onRequestDataSuccess() {
                // The lists are read from EMP_LAYOUT, then setView wires and draws the page.
                empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
                hideLoadingView();
                setView();
            }
        };
    }
}
