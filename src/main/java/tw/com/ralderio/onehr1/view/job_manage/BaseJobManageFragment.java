/*
 * Base fragment for the job-posting editor screens, holding the draft job as a SaveEmpData that is
 * stored in DataManager under EMP_DATA_POST. saveEmpData builds that draft in one of two ways: by
 * copying a loaded EmpDataOutput, or by filling defaults from preferences, permissions and the
 * cached employer layout when no job is given. checkemplayout returns at once when the layout is
 * cached; otherwise it starts an API request whose answer comes back through onResult, which
 * caches it and reports to the OnEmpLayoutCheckListener. A shared jobedited flag, raised by
 * onTextWatcher, decides whether leaving through whenClickbackbutton asks before discarding the
 * temporary draft.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.TimeRange;
import com.lorderel.api.data.TalentData.job.EmpDataOutput;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.function.connect.ResultHttpData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.TalentBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class BaseJobManageFragment extends TalentBaseFragment {
    /**
     * Mode codes compared against mMode; mMode starts at CREATE and nothing in this class changes
     * it.
     */
    protected final int COPY = 0;
    protected final int EDIT = 1;
    protected final int CREATE = 2;
    protected int mMode = CREATE;
    /**
     * Dirty flag that onTextWatcher raises on the first text change; nothing here lowers it again.
     */
    protected boolean jobedited = false;
    protected SaveEmpData saveEmpData = new SaveEmpData();
    protected SaveEmpData saveEmpDataTemp = new SaveEmpData();
    /**
     * Cached by showLoadingView, so hideLoadingView has an effect only after showLoadingView has
     * found R.id.viewLoading.
     */
    private View loadingView;


    @Override
    protected void titleSet(View view, int resId, String title, boolean needwrite) {
        View v1 = view.findViewById(resId);
        TextView tv_title = v1.findViewById(R.id.tv_jobtitle);
        tv_title.setText(title);
        TextView tv_needwrite = v1.findViewById(R.id.tv_needwrite);
        tv_needwrite.setVisibility(needwrite ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Same lookup as titleSet, but sets only the title and leaves the tv_needwrite marker in
     * whatever state the layout gives it.
     */
    protected void titleSet1(View view, int resId, String title) {
        View v1 = view.findViewById(resId);
        TextView tv_title = v1.findViewById(R.id.tv_jobtitle);
        tv_title.setText(title);

    }

    /**
     * Receiver of the layout-request outcome in onResult; it is set by checkemplayout(listener) or
     * by an override of setOnEmpLayoutCheckListener.
     */
    protected OnEmpLayoutCheckListener onEmpLayoutCheckListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets subclasses register their listener before any view exists; the base hook does
        // nothing.
        setOnEmpLayoutCheckListener();

    }

    /**
     * Publishes the dirty state to DataManager only when it is true; a false value never clears a
     * flag stored earlier.
     */
    protected void checkEditedToSaved() {
        if (jobedited) {
            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.JOBMANAGER_EDITED, jobedited);
        }
    }

    protected void setOnEmpLayoutCheckListener() {
    }

    /**
     * Returns true when the layout is already cached; otherwise it sends the request with this
     * fragment as callback and returns false, so the caller must wait for the listener rather than
     * the return value. Each call made while the cache is empty sends another request.
     */
    protected boolean checkemplayout() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) == null) {
            ApiManager.getInstance().getEmpLayoutOutput(ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT, 0, SharedPreferencesManager.getGuid(getContext()), this);
            return false;
        } else {
            return true;
        }
    }

    protected boolean checkemplayout(OnEmpLayoutCheckListener listener) {
        // The listener is stored before the check so the async answer can reach it; on a cache hit
        // it is kept but not called, and the caller proceeds on the true result.
        onEmpLayoutCheckListener = listener;
        return checkemplayout();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    protected void showLoadingView() {
        // Looks the view up on each call and skips silently when the fragment has no view or is
        // detached, so it is harmless before onCreateView or after detach.
        final View view = getView();
        if (view != null && getActivity() != null) {
            loadingView = view.findViewById(R.id.viewLoading);
            if (loadingView != null)
                loadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoadingView() {
        if (loadingView != null && getActivity() != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        return super.onFragmentBackPressed();
    }

    protected void whenClickbackbutton() {
        // Unsaved edits trigger a confirm dialog: the keep-editing button does nothing, and the
        // exit button clears EMP_DATA_POST_TEMP and goes back. Without edits the same cleanup and
        // back step run directly.
        if (jobedited) {
            getBaseActivity().showDialog(getBaseActivity().getString(R.string.title_tip), getBaseActivity().getString(R.string.jobeditnotcompleted), getBaseActivity().getString(R.string.keepedit), (dialog, which) -> {
            }, getBaseActivity().getString(R.string.exit), (dialog1, which) -> {
                DataManager.getInstance(getBaseActivity()).removeData(DataManagerKey.EMP_DATA_POST_TEMP);
                gotoBack();
            });
        } else {
            DataManager.getInstance(getBaseActivity()).removeData(DataManagerKey.EMP_DATA_POST_TEMP);
            gotoBack();
        }
    }





    /**
     * Rebuilds the draft into a fresh SaveEmpData, copying every listed field from dataOutput when
     * one is given, or else filling new-job defaults. Both paths end by storing the draft under
     * EMP_DATA_POST.
     */
    protected void saveEmpData(EmpDataOutput dataOutput) {
        if (dataOutput != null) {
            saveEmpData = new SaveEmpData();
            // A pending NEW_OR_COPY_JOB_NAME replaces the loaded job's position name and is
            // removed after use, so it applies once and later calls take position0 from
            // dataOutput.
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.NEW_OR_COPY_JOB_NAME) != null) {
                saveEmpData.setPosition0((String) DataManager.getInstance(getContext()).getData(DataManagerKey.NEW_OR_COPY_JOB_NAME));
                DataManager.getInstance(getContext()).removeData(DataManagerKey.NEW_OR_COPY_JOB_NAME);
            } else {
                saveEmpData.setPosition0(dataOutput.getPosition0());
            }
            saveEmpData.setEmployeeNo(dataOutput.getEmployeeNo());
            saveEmpData.setOrganNo(dataOutput.getOrganNo());
            saveEmpData.setContact(dataOutput.getContact());
            saveEmpData.setCity(dataOutput.getCity());
            saveEmpData.setZip(dataOutput.getZip());
            saveEmpData.setAddress(dataOutput.getAddress());
            saveEmpData.setMailNotify(dataOutput.getMailNotify());
            saveEmpData.setEmail(dataOutput.getEmail());
            saveEmpData.setEmail2(dataOutput.getEmail2());
            saveEmpData.setEmail3(dataOutput.getEmail3());
            saveEmpData.setEmail4(dataOutput.getEmail4());
            saveEmpData.setEmail5(dataOutput.getEmail5());
            saveEmpData.setEmail6(dataOutput.getEmail6());
            saveEmpData.setEmail7(dataOutput.getEmail7());
            saveEmpData.setRecruit(dataOutput.getRecruit());
            saveEmpData.setRecruitOther(dataOutput.getRecruitOther());
            saveEmpData.setRole(dataOutput.getRole());
            saveEmpData.setPersons(dataOutput.getPersons());
            saveEmpData.setPersonsMax(dataOutput.getPersonsMax());
            saveEmpData.setWorkcity(dataOutput.getWorkcity());
            saveEmpData.setWorkCityAddress(dataOutput.getWorkCityAddress());
            saveEmpData.setGarden(dataOutput.getGarden());
            saveEmpData.setWorktime(dataOutput.getWorktime());
            saveEmpData.setWorktimeDes(dataOutput.getWorktimeDes());
            saveEmpData.setExpire(dataOutput.getExpire());
            saveEmpData.setMnd(dataOutput.getMnd());
            saveEmpData.setCharacter(dataOutput.getCharacter());
            saveEmpData.setGrade(dataOutput.getGrade());
            saveEmpData.setGradeUp(dataOutput.getGradeUp());
            saveEmpData.setMajorList(dataOutput.getMajorList());
            saveEmpData.setExperience(dataOutput.getExperience());
            saveEmpData.setExperienceUp(dataOutput.getExperienceUp());

            // Copies the duty codes and drops every 0; the i-- after a removal re-checks the
            // element that shifted into slot i. Example: [3, 0, 0, 5] removes index 1, re-checks
            // the new index 1 (the second 0), removes it, and ends as [3, 5].
            ArrayList<Integer> dutyList = new ArrayList<>();
            dutyList.addAll(dataOutput.getDutyList());
            for (int i = 0; i < dutyList.size(); i++) {
                if (dutyList.get(i) == 0) {
                    dutyList.remove(i);
                    i--;
                }
            }
            saveEmpData.setDutyList(dutyList);
            saveEmpData.setKeyinC(dataOutput.getKeyinC());
            saveEmpData.setKeyinE(dataOutput.getKeyinE());
            saveEmpData.setLang0A0(dataOutput.getLang0A0());
            saveEmpData.setLang0B01(dataOutput.getLang0B01());
            saveEmpData.setLang0B02(dataOutput.getLang0B02());
            saveEmpData.setLang0B03(dataOutput.getLang0B03());
            saveEmpData.setLang0B04(dataOutput.getLang0B04());
            saveEmpData.setLang0A1(dataOutput.getLang0A1());
            saveEmpData.setLang0B11(dataOutput.getLang0B11());
            saveEmpData.setLang0B12(dataOutput.getLang0B12());
            saveEmpData.setLang0B13(dataOutput.getLang0B13());
            saveEmpData.setLang0B14(dataOutput.getLang0B14());
            saveEmpData.setLang0A2(dataOutput.getLang0A2());
            saveEmpData.setLang0B21(dataOutput.getLang0B21());
            saveEmpData.setLang0B22(dataOutput.getLang0B22());
            saveEmpData.setLang0B23(dataOutput.getLang0B23());
            saveEmpData.setLang0B24(dataOutput.getLang0B24());

            saveEmpData.setLang1A0(dataOutput.getLang1A0());
            saveEmpData.setLang1B0(dataOutput.getLang1B0());
            saveEmpData.setLang1A1(dataOutput.getLang1A1());
            saveEmpData.setLang1B1(dataOutput.getLang1B1());

            saveEmpData.setMatter(dataOutput.getMatter());
            saveEmpData.setProspect(dataOutput.getProspect());
            saveEmpData.setTalks(dataOutput.getTalks());
            saveEmpData.setAdditional(dataOutput.getAdditional());
            saveEmpData.setInitiative(dataOutput.getInitiative());
            saveEmpData.setNotify(dataOutput.getNotify());
            saveEmpData.setrInitiative(dataOutput.getrInitiative());
            saveEmpData.setmConfirmed(dataOutput.getmConfirmed());
            saveEmpData.setCar(dataOutput.getCar());
            saveEmpData.setCarLisence(dataOutput.getCarLisence());
            saveEmpData.setOpened(dataOutput.getOpened());
            saveEmpData.setDateIn(dataOutput.getDateIn());
            saveEmpData.setDeadline(dataOutput.getDeadline());
            saveEmpData.setOnline(dataOutput.getOnline());
            saveEmpData.setManagement(dataOutput.getManagement());
            saveEmpData.setVacation(dataOutput.getVacation());
            saveEmpData.setEvection(dataOutput.getEvection());
            saveEmpData.seteSkill(dataOutput.geteSkill());
            saveEmpData.seteSkillText(dataOutput.geteSkillText());
            saveEmpData.seteCertify(dataOutput.geteCertify());
            saveEmpData.seteCertifyText(dataOutput.geteCertifyText());
            saveEmpData.setWorkLat(dataOutput.getWorkLat());
            saveEmpData.setWorkLng(dataOutput.getWorkLng());

            saveEmpData.setxPoint(dataOutput.getxPoint());
            saveEmpData.setyPoint(dataOutput.getyPoint());

            saveEmpData.setMailCity(dataOutput.getMailCity());
            saveEmpData.setMailCityAddress(dataOutput.getMailCityAddress());

            saveEmpData.setMobile(dataOutput.getMobile());
            saveEmpData.setInterviewFile(dataOutput.getInterviewFile());
            saveEmpData.setInterviewFileComfirmed(dataOutput.getInterviewFileComfirmed());
            saveEmpData.setMailKind(dataOutput.getMailKind());
            saveEmpData.setSalaryType(dataOutput.getSalaryType());
            saveEmpData.setSalary0(dataOutput.getSalary0());
            saveEmpData.setSalary1(dataOutput.getSalary1());
            saveEmpData.setSalaryHide(dataOutput.getSalaryHide());
            saveEmpData.setSalaryUp(dataOutput.getSalaryUp());
            saveEmpData.setFeatureNos(dataOutput.getFeatureNos());
            saveEmpData.setFeatureOthers(dataOutput.getFeatureOthers());
            saveEmpData.setFeatureotherschanged(dataOutput.getFeatureotherschanged());
            saveEmpData.setJobType(dataOutput.getJobType());
            saveEmpData.setTrainingSchool(dataOutput.getTrainingSchool());
            // Index 0 of the tel list and of the fax list is skipped. The tel list must hold at
            // least four entries and the fax list three, or get throws IndexOutOfBoundsException.
            saveEmpData.setTel1(dataOutput.getTelList().get(1));
            saveEmpData.setTel2(dataOutput.getTelList().get(2));
            saveEmpData.setTel3(dataOutput.getTelList().get(3));
            saveEmpData.setFax1(dataOutput.getFax().get(1));
            saveEmpData.setFax2(dataOutput.getFax().get(2));
            saveEmpData.setShowEatTest(dataOutput.getShowEatTest());
            saveEmpData.setShowStarFirst(dataOutput.getShowStarFirst());
            saveEmpData.setEmpCloseNotify(dataOutput.getEmpCloseNotify());
            saveEmpData.setLangFuzzy(dataOutput.getLangFuzzy());
            // A loaded langFuzzyShow of 1 is stored as 2048; any other value is copied unchanged,
            // e.g. 0 stays 0 and 2048 stays 2048.
            if (dataOutput.getLangFuzzyShow() == 1) {
                saveEmpData.setLangFuzzyShow(2048);
            } else {
                saveEmpData.setLangFuzzyShow(dataOutput.getLangFuzzyShow());
            }

            saveEmpData.setNoticeDay(dataOutput.getNoticeDay());
            saveEmpData.setAutoOffPublishDate(dataOutput.getAutoOffPublishDate());

            saveEmpData.setWorkFromHome(dataOutput.getWorkFromHome());

            saveEmpData.setMrtNo(dataOutput.getMrtNo());//捷運站
            // Each list field gets its own new ArrayList, so adding or removing entries in the
            // draft leaves the list returned by the getter untouched; elements such as TimeRange
            // objects are still shared by reference.
            ArrayList<Integer> workSkillList = new ArrayList<>();
            workSkillList.addAll(dataOutput.getWorkSkillList());
            saveEmpData.setWorkSkillList(workSkillList);//工作技能(備註)
            saveEmpData.setWorkAtHome(dataOutput.getWorkAtHome());
            saveEmpData.setWfhNote(dataOutput.getWfhNote());
            saveEmpData.setAllowCV(dataOutput.getAllowCV());
            saveEmpData.setAllowChatAsk(dataOutput.getAllowChatAsk());
            saveEmpData.setAllowChatNoResume(dataOutput.getAllowChatNoResume());

            ArrayList<Integer> chatContacts = new ArrayList<>();
            chatContacts.addAll(dataOutput.getChatContactNos());
            saveEmpData.setChatContactNos(chatContacts);
            ArrayList<String> chatContactsnames = new ArrayList<>();
            chatContactsnames.addAll(dataOutput.getChatContactNames());
            saveEmpData.setChatContactNames(chatContactsnames);

            saveEmpData.setIsSalesUndertakeCon(dataOutput.getIsSalesUndertakeCon());

            saveEmpData.setIsUndertakeWork(dataOutput.getIsUndertakeWork());
            saveEmpData.setMrtTime(dataOutput.getMrtTime());//時間
            saveEmpData.setMrtNear(dataOutput.getMrtNear());//近捷運站
            ArrayList<Integer> grouplist = new ArrayList<>();
            grouplist.addAll(dataOutput.getGroupList());
            saveEmpData.setGroupList(grouplist);
            ArrayList<String> daterange = new ArrayList<>();
            daterange.addAll(dataOutput.getDateRange());
            saveEmpData.setDateRange(daterange);
            ArrayList<TimeRange> time = new ArrayList<>();
            time.addAll(dataOutput.getTime());
            saveEmpData.setTime(time);
            saveEmpData.setSalaryItem(dataOutput.getSalaryItem());
            saveEmpData.setForeign(dataOutput.getForeign());
            saveEmpData.setAllowCallAPP(dataOutput.getAllowCallAPP());
            ArrayList<Integer> callContactNos = new ArrayList<>();
            callContactNos.addAll(dataOutput.getCallContactNos());
            saveEmpData.setCallContactNos(callContactNos);
            ArrayList<String> callContactNames = new ArrayList<>();
            callContactNames.addAll(dataOutput.getCallContactNames());
            saveEmpData.setCallContactNames(callContactNames);
            saveEmpData.setLineID(dataOutput.getLineID());
            // Raises CHINA_CITY_SELECTED when workcity lies in [110000, 120000) and is neither
            // 113100 nor 113200. For example, 110100 sets it, while 113100 and 120000 do not; no
            // branch here clears it.
            if (saveEmpData.getWorkcity() < 120000 && saveEmpData.getWorkcity() >= 110000 && saveEmpData.getWorkcity() != 113100 && saveEmpData.getWorkcity() != 113200) {
                DataManager.getInstance(getContext()).setData(DataManagerKey.CHINA_CITY_SELECTED, 1);
            }
        } else {
            // New-job path. The layout is read from the cache and may be null, and the defaults
            // are applied only while a Context is available; without one, an empty SaveEmpData is
            // stored.
            EmpLayoutOutput empLayoutOutput = null;
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
                empLayoutOutput = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            }
            saveEmpData = new SaveEmpData();
            if (getContext() != null) {
                saveEmpData.setOrganNo(SharedPreferencesManager.getOrganNo(getContext()));
                saveEmpData.setContact(SharedPreferencesManager.getContactPersonName(getContext()));
                saveEmpData.setEmail(SharedPreferencesManager.getContectEmail(getContext()));
                saveEmpData.setTel1(SharedPreferencesManager.getTel1(getContext()));
                saveEmpData.setTel2(SharedPreferencesManager.getTel2(getContext()));
                saveEmpData.setTel3(SharedPreferencesManager.getTel3(getContext()));
                saveEmpData.setFax1(SharedPreferencesManager.getFax1(getContext()));
                saveEmpData.setFax2(SharedPreferencesManager.getFax2(getContext()));
                saveEmpData.setMobile(SharedPreferencesManager.getMobile(getContext()));

                // The contact fields above come from the values saved in preferences. The salary
                // is visible by default, the duty list starts empty, and the mail-notify list gets
                // seven 0 entries.
                saveEmpData.setSalaryHide(0);

                ArrayList<Integer> dutyList = new ArrayList<>();
                saveEmpData.setDutyList(dutyList);
                ArrayList<Integer> mailNotifyList = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    mailNotifyList.add(0);
                }
                saveEmpData.setMailNotify(mailNotifyList);

                //刊登日期及下架日期，預設刊登日期為今天，有職缺有效期權限時下架日期為六十天後
                Calendar calendar = Calendar.getInstance();
                // Publish date and online date both start as today's date in yyyy/MM/dd form.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                String dateIn = sdf.format(calendar.getTime());
                saveEmpData.setDateIn(dateIn);
                saveEmpData.setOnline(dateIn);
                saveEmpData.setAutoOffPublishDate(1);
                // Without the job-effective-date permission, the fixed fallback deadline is used
                // and auto-off stays 1. With the permission, the deadline is 60 days after a
                // moment 5 s in the past and auto-off is 0. The long cast keeps 60*24*60*60*1000 =
                // 5,184,000,000 ms from overflowing int, whose maximum is about 2,147,483,647.
                String deadline = "2077/07/07";
                if (HROnePermissionsManager.getInstance().isHasJobEffectiveDate()) {
                    Date deadlineDate = new Date(new Date(System.currentTimeMillis() - 5000).getTime() + ((long) 60 * 24 * 60 * 60 * 1000));
                    deadline = sdf.format(deadlineDate.getTime());
                    saveEmpData.setAutoOffPublishDate(0);
                }
                saveEmpData.setDeadline(deadline);

                //聊聊詢問
                if (empLayoutOutput != null) {
                    // Both chat flags take the layout's getDefaultChatAsk value; when no layout is
                    // cached, they keep the SaveEmpData defaults.
                    saveEmpData.setAllowChatAsk(empLayoutOutput.getDefaultChatAsk());
                    saveEmpData.setAllowChatNoResume(empLayoutOutput.getDefaultChatAsk());
                }


                //公開
                saveEmpData.setOpened(1);
                //履歷審查
                saveEmpData.setAllowCV(-1);

                // Same one-shot job-name handling as on the copy path.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.NEW_OR_COPY_JOB_NAME) != null) {
                    saveEmpData.setPosition0((String) DataManager.getInstance(getContext()).getData(DataManagerKey.NEW_OR_COPY_JOB_NAME));
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.NEW_OR_COPY_JOB_NAME);
                }
                // This permission forces foreign to 0; otherwise the SaveEmpData default is kept.
                if (HROnePermissionsManager.getInstance().isNoShowForeign()) {
                    saveEmpData.setForeign(0);
                }
            }
        }
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        switch (resultHttpData.getAction()) {
            case ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT:
                // IsFailed and any other return code follow the same path, passing the output's
                // own message and the raw return code.
                if (resultHttpData.getRtnData() instanceof EmpLayoutOutput) {
                    EmpLayoutOutput empLayoutOutput = (EmpLayoutOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_LAYOUT, empLayoutOutput);
                        if (onEmpLayoutCheckListener != null) {
                            onEmpLayoutCheckListener.onRequestDataSuccess();
                        }
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        if (onEmpLayoutCheckListener != null) {
                            onEmpLayoutCheckListener.onRequestDataFailed(empLayoutOutput.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                        }
                    } else {
                        if (onEmpLayoutCheckListener != null) {
                            onEmpLayoutCheckListener.onRequestDataFailed(empLayoutOutput.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                        }
                    }
                } else {
                    if (onEmpLayoutCheckListener != null) {
                        // Without an EmpLayoutOutput, the message is empty and the code depends on
                        // rtnData: null passes the return code through, and any other object type
                        // reports IsDataError.
                        onEmpLayoutCheckListener.onRequestDataFailed("", resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError, resultHttpData.getAction());

                    }
                }
                break;
        }
    }

    /**
     * Callback for checkemplayout; type receives the ApiAction code of the request that finished.
     */
    public interface OnEmpLayoutCheckListener {
        void onRequestDataSuccess();

        void onRequestDataFailed(String errorMessage, int errorCode, int type);
    }

    /**
     * Shared watcher to attach to editable fields; any change marks the job edited. Android also
     * calls it for setText made in code, so fields filled after attaching it count as edits.
     */
    protected TextWatcher onTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!jobedited)
                jobedited = true;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

}
