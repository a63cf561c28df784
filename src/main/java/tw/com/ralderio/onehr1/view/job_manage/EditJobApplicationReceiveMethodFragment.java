/*
 * Edits how a job posting receives applications: CV and foreign-applicant email acceptance, the
 * contact name, interview notice days, the active-recruit notice, the match-notice mode, its
 * dependent mail-subject, same-resume and incompatible-notice rows, the chat contact slots and the
 * chat switches. All edits land in the shared saveEmpData object, and each row's text is redrawn
 * from it by a small render method. initData picks the source record from DataManager and needs
 * empLayoutlist, the server option lists, before setView can wire listeners and render. Child
 * screens share state through DataManager keys such as EMP_DATA_POST_TEMP and the CHAT_EMAIL_*
 * keys. The confirm menu validates with enterCheck, publishes the result under EMP_DATA_POST and
 * goes back.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.job.EmpDataOutput;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.BottomSheetRemindView;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

/**
 * Several rows depend on each other: recruitemode and matchmode, set while rendering, decide in
 * needwritecheck which dependent rows take clicks and which are greyed.
 */
public class EditJobApplicationReceiveMethodFragment extends BaseJobManageFragment {

    private TextView tvSimpleRecruitNotice;
    private TextView tvForeignRecruitNotice;
    private ImageView imforeignhit;
    private EditText etjobcontact;
    private TextView tvcaninterviewday;
    private TextView tvinterviewmethod;
    private ImageView imremindmethod;
    private TextView tvrecruitnotice;
    private ImageView imdividermailtitle;
    private TextView tvmailtitle;
    private TextView tvmatchnotice;
    private TextView tvsameresume;
    private TextView tvincompatiblenotice;
    private TextView tvmailtitleneedwrite;
    private SwitchNew allowChatSwitch;
    private SwitchNew allowNoResumeSwitch;

    View llSimpleRecruitNotice;
    View llForeignRecruitNotice;
    View llcontact;
    private View llchatEmail2;
    private View llchatEmail3;
    View llcaninterviewday;
    View llinterviewmethod;
    View llrecruitview;
    View llmailtitle;
    View llmatchview;
    View llsameresume;
    View llincompatiblenotice;

    private TextView tvtitlerecruitnotice;
    private TextView tvtitlemailtitle;
    private TextView tvtitlematchnotice;
    private TextView tvtitlesameresume;
    private TextView tvtitleincompatible;

    View view;

    View lleditemail;
    View lleditfax;
    View llemail;
    View llfax;

    private ImageView ivClearEmail1;
    private ImageView ivClearEmail2;
    private ImageView ivClearEmail3;

    private View llchatEmail1;
    private TextView tvChatEmail1;
    private TextView tvChatEmail2;
    private TextView tvChatEmail3;
    private TextView tvAllowNoResume;

    /**
     * Holds the option lists as "number_label" strings that each renderer splits on "_" into a
     * datanum and a label. It starts empty and is replaced from EMP_LAYOUT in initData or in
     * onRequestDataSuccess, before setView renders anything.
     */
    private EmpLayoutOutput empLayoutlist = new EmpLayoutOutput();
    private ImageView hintChatChat;

    //主動通知所選項目的 datanum
    private int recruitemode = 0;
    //媒合通知所選項目的 datanum
    private int matchmode = 0;
    /**
     * Registered in onViewCreated and bound to the view lifecycle, so the confirm button lives
     * only while the view is at least RESUMED.
     */
    private MenuProvider menuProvider;
    /**
     * Created in initData before setView attaches btnclick, so every picker case below can assume
     * it is set.
     */
    private PickerConditionManager pickerConditionManager;

    /**
     * One listener serves every row and dispatches on the clicked view id. Each picker case passes
     * the current value as conditionlist to preselect a tab, and the picker calls back with a list
     * of tab maps. The callback writes the choice into saveEmpData, sets jobedited and re-renders
     * the affected row.
     */
    private View.OnClickListener btnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The keyboard is closed first, so a picker or bottom sheet is not opened over the
            // contact EditText's keyboard.
            HomeActivity.hideSoftKeyboard(getBaseActivity());
            ArrayList<String> conditionlist = new ArrayList<>();
            // A new list is made on each click, and the match-notice and mail-title lambdas
            // capture it. The options built in a case are therefore the same ones its callback
            // later subtracts from notify.
            List<EmpSplitData> splitdatalist = new ArrayList<>();
            splitdatalist.clear();
            switch (view.getId()) {
                // Info icons only open a bottom sheet with a fixed string and change no data.
                case R.id.im_foriegn_hit:
                    BottomSheetRemindView bottomSheetRemind = new BottomSheetRemindView(getBaseActivity());
                    bottomSheetRemind.setContentText(getContext().getString(R.string.foreign_talent_hiring_info));
                    bottomSheetRemind.show();
                    break;
                case R.id.hint_chat_chat:
                    BottomSheetRemindView bottomSheetRemind2 = new BottomSheetRemindView(getBaseActivity());
                    bottomSheetRemind2.setContentText(getContext().getString(R.string.hint_chat));
                    bottomSheetRemind2.show();
                    break;
                case R.id.ll_simplerecruitnoticeemail:
                case R.id.tv_simplerecruitnoticeemail:
                    conditionlist.clear();
                    // The current AllowCV value is passed as a string so the picker opens on the
                    // stored choice.
                    conditionlist.add(String.valueOf(saveEmpData.getAllowCV()));
                    splitdatalist.clear();
                    splitdatalist.add(new EmpSplitData(1, getBaseActivity().getString(R.string.can_receive_email)));
                    splitdatalist.add(new EmpSplitData(0, getBaseActivity().getString(R.string.cannot_receive_email)));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_RECEIVE_EMAIL, conditionlist, selectlist -> {
                        // selectedresult stays 0 when the callback returns an empty list, so
                        // AllowCV becomes 0. A null list leaves everything unchanged. Example: a
                        // selected tab with key "1" calls setAllowCV(1), and
                        // receiveRecruitNoticeMailset then shows can_receive_email.
                        int selectedresult = 0;
                        if (selectlist != null) {
                            if (selectlist.size() > 0) {
                                HashMap<String, TabOutPutData> temp = selectlist.get(0);
                                for (String key : temp.keySet()) {
                                    if (temp.get(key).getSelected() == 1) {
                                        // The value is assigned rather than summed, so if several
                                        // entries report selected, the last key the HashMap
                                        // iteration reaches wins.
                                        selectedresult = Integer.valueOf(temp.get(key).getKey());
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpData.setAllowCV(selectedresult);
                            receiveRecruitNoticeMailset();
                        }
                    });
                    break;
                case R.id.ll_foriegnrecruitnoticeemail:
                case R.id.tv_foriegnrecruitnoticeemail:
                    conditionlist.clear();
                    conditionlist.add(String.valueOf(saveEmpData.getForeign()));
                    splitdatalist.clear();
                    splitdatalist.add(new EmpSplitData(1, getBaseActivity().getString(R.string.can_receive_email)));
                    splitdatalist.add(new EmpSplitData(0, getBaseActivity().getString(R.string.cannot_receive_email)));
                    // Same single-choice flow as the CV row, writing the chosen key into Foreign
                    // and redrawing the foreign row.
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_RECEIVE_FOREIGN, conditionlist, selectlist -> {
                        int selectedresult = 0;
                        if (selectlist != null) {
                            if (selectlist.size() > 0) {
                                HashMap<String, TabOutPutData> temp = selectlist.get(0);
                                for (String key : temp.keySet()) {
                                    if (temp.get(key).getSelected() == 1) {
                                        selectedresult = Integer.valueOf(temp.get(key).getKey());
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpData.setForeign(selectedresult);
                            receiveForeignRecruitNoticeMailset();
                        }
                    });
                    break;
                case R.id.llcaninterviewday:
                case R.id.tv_caninterviewday:
                    conditionlist.clear();
                    conditionlist.add(String.valueOf(saveEmpData.getNoticeDay()));
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_CANINTERVIEWDAY, conditionlist, selectlist -> {
                        // This picker allows several days: every selected key is added up.
                        // Example: tabs with keys 1 and 4 selected store 5, and caninterviewday
                        // lists each option the checker reports inside 5.
                        int selectedresult = 0;
                        if (selectlist != null) {
                            if (selectlist.size() > 0) {
                                HashMap<String, TabOutPutData> temp = selectlist.get(0);
                                for (String key : temp.keySet()) {
                                    if (temp.get(key).getSelected() == 1) {
                                        selectedresult += Integer.valueOf(temp.get(key).getKey());
                                    }
                                }
                            }
                            jobedited = true;
                            saveEmpData.setNoticeDay(selectedresult);
                            caninterviewday();
                        }
                    });
                    break;
                case R.id.llinterviewmethod:
                case R.id.tv_interviewmethod:
                    // The application-method row has no picker here; it opens a separate
                    // destination.
                    getBaseActivity().navigate(R.id.fragmentJobSeekerApplicationMethod);
                    break;
                case R.id.tv_matchnotice:
                case R.id.llmatchview:
                    // The match-notice picker opens only when no CHINA_CITY_SELECTED entry exists.
                    // In that case matchNoticeset also greys the title, so the click does nothing.
                    if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) == null) {
                        conditionlist.clear();
                        conditionlist.add(String.valueOf(saveEmpData.getNotify()));
                        splitdatalist.clear();
                        for (int i = 0; i < empLayoutlist.getNotify1().size(); i++) {
                            // Each entry must contain "_" with an integer prefix. Otherwise
                            // datagroup[1] or Integer.valueOf throws.
                            String[] datagroup = empLayoutlist.getNotify1().get(i).split("_");
                            splitdatalist.add(new EmpSplitData(Integer.valueOf(datagroup[0]), datagroup[1]));
                        }
                        pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_MATCHNOTICE, conditionlist, selectlist -> {
                            int selectedresult = 0;
                            if (selectlist != null) {
                                // The edit starts from the full notify value so that flags
                                // belonging to other lists are kept.
                                int jobemailmode = saveEmpData.getNotify();
                                if (selectlist.size() > 0) {
                                    HashMap<String, TabOutPutData> temp = selectlist.get(0);
                                    for (String key : temp.keySet()) {
                                        if (temp.get(key).getSelected() == 1) {
                                            selectedresult = Integer.valueOf(temp.get(key).getKey());
                                        }
                                    }
                                }
                                //取消重複項目
                                for (int j = 0; j < splitdatalist.size(); j++) {
                                    // Every Notify1 option the helper reports in notify is
                                    // subtracted, and then the picked one is added, so only one
                                    // match option stays set. Example: notify 34 with options 2
                                    // and 4 and 2 reported present gives 34 - 2 = 32, and picking
                                    // 4 stores 36.
                                    if (Utils.checkNumberHasValue(jobemailmode, splitdatalist.get(j).getDatanum())) {
                                        jobemailmode -= splitdatalist.get(j).getDatanum();
                                    }
                                }
                                jobedited = true;
                                saveEmpData.setNotify(jobemailmode + selectedresult);
                                matchNoticeset();
                            }
                        });
                    }
                    break;
                case R.id.tv_recruitnotice:
                case R.id.llrecruitview:
                    // The picker opens only when isChinaCheck() is false and the helper does not
                    // report 4096 in getRecruit(). Otherwise the click is ignored.
                    if (!HROnePermissionsManager.getInstance().isChinaCheck() && !Utils.checkNumberHasValue(saveEmpData.getRecruit(),4096)) {
                        conditionlist.clear();
                        conditionlist.add(String.valueOf(saveEmpData.getInitiative()));
                        splitdatalist.clear();
                        for (int i = 0; i < empLayoutlist.getInitiative().size(); i++) {
                            String[] datagroup = empLayoutlist.getInitiative().get(i).split("_");
                            splitdatalist.add(new EmpSplitData(Integer.valueOf(datagroup[0]), datagroup[1]));
                        }
                        pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_RECRUITNOTICE, conditionlist, selectlist -> {
                            int selectedresult = 0;
                            if (selectlist != null) {
                                if (selectlist.size() > 0) {
                                    HashMap<String, TabOutPutData> temp = selectlist.get(0);
                                    for (String key : temp.keySet()) {
                                        if (temp.get(key).getSelected() == 1) {
                                            selectedresult = Integer.valueOf(temp.get(key).getKey());
                                        }
                                    }
                                }
                                jobedited = true;
                                // Initiative is stored as a single value, and recruitNoticeset
                                // matches it by equality, not through the bit helper.
                                saveEmpData.setInitiative(selectedresult);
                                recruitNoticeset();
                            }
                        });
                    }
                    break;
                case R.id.tv_mailtitle:
                case R.id.llmailtitle:
                    conditionlist.clear();
                    // Options come from getMailSubRule. The preselection added here is the
                    // option's list position i, as a string, for each option the helper reports in
                    // notify.
                    for (int i = 0; i < empLayoutlist.getMailSubRule().size(); i++) {
                        String[] datagroup = empLayoutlist.getMailSubRule().get(i).split("_");
                        splitdatalist.add(new EmpSplitData(Integer.valueOf(datagroup[0]), datagroup[1]));
                        if (Utils.checkNumberHasValue(saveEmpData.getNotify(), splitdatalist.get(i).getDatanum())) {
                            conditionlist.add(String.valueOf(i));
                        }
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_MAILTITLE, conditionlist, selectlist -> {
                        if (selectlist.size() > 0) {
                            int selectedresult = 0;
                            // Same clear-then-add pattern as match notice: every MailSubRule
                            // option present in notify is subtracted before the chosen one is
                            // added.
                            int jobemailmode = saveEmpData.getNotify();
                            HashMap<String, TabOutPutData> temp = selectlist.get(0);
                            for (String key : temp.keySet()) {
                                if (temp.get(key).getSelected() == 1) {
                                    selectedresult = Integer.valueOf(temp.get(key).getKey());
                                }
                            }
                            //取消重複項目
                            for (int j = 0; j < splitdatalist.size(); j++) {
                                if (Utils.checkNumberHasValue(jobemailmode, splitdatalist.get(j).getDatanum())) {
                                    jobemailmode -= splitdatalist.get(j).getDatanum();
                                }
                            }
                            jobedited = true;
                            saveEmpData.setNotify(jobemailmode + selectedresult);
                            mailtitleset();
                        }
                    });
                    break;
                case R.id.tv_sameresume:
                case R.id.llsameresume:
                    conditionlist.clear();
                    splitdatalist.clear();
                    // Uses the first Notify2 entry, so getNotify2 must hold at least one element.
                    // The preselection is "0" when its datanum is in notify and "1" otherwise.
                    String[] datagroup1 = empLayoutlist.getNotify2().get(0).split("_");
                    splitdatalist.add(new EmpSplitData(Integer.valueOf(datagroup1[0]), datagroup1[1]));
                    if (Utils.checkNumberHasValue(saveEmpData.getNotify(), splitdatalist.get(0).getDatanum())) {
                        conditionlist.add(String.valueOf(0));
                    } else {
                        conditionlist.add(String.valueOf(1));
                    }

                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_SAMERESUME, conditionlist, selectlist -> {
                        if (selectlist != null) {
                            int jobseekemailmode = saveEmpData.getNotify();
                            if (selectlist.size() > 0) {
                                boolean skipsame = false;
                                HashMap<String, TabOutPutData> temp = selectlist.get(0);
                                for (String key : temp.keySet()) {
                                    //skip重複資料
                                    if (temp.get(key).getSelected() == 1) {
                                        // Picker key "0" means the flag should be on and any other
                                        // key means off. When nothing is selected, skipsame stays
                                        // false.
                                        if (temp.get(key).getKey().equals("0")) {
                                            skipsame = true;
                                        } else {
                                            skipsame = false;
                                        }
                                    }
                                }
                                // The constant 32768 is added or removed only when the wanted
                                // state differs from the current one, so it is never applied
                                // twice. Example: notify 4 without the flag and key "0" chosen
                                // gives 4 + 32768 = 32772.
                                if (Utils.checkNumberHasValue(jobseekemailmode, splitdatalist.get(0).getDatanum())) {
                                    if (skipsame == false) {
                                        jobseekemailmode -= 32768;
                                        saveEmpData.setNotify(jobseekemailmode);
                                    }
                                } else {
                                    if (skipsame) {
                                        jobseekemailmode += 32768;
                                        saveEmpData.setNotify(jobseekemailmode);
                                    }
                                }
                            }
                            // jobedited is set and the row redrawn even when the picker returned
                            // no tabs.
                            jobedited = true;
                            sameresumeset();
                        }
                    });
                    break;
                case R.id.tv_incompatiblenotice:
                case R.id.llincompatiblenotice:
                    conditionlist.clear();
                    splitdatalist.clear();
                    // Reads the second Notify2 entry, so getNotify2 must hold at least two
                    // elements here and in incompatibleNoticeset.
                    String[] datagroup2 = empLayoutlist.getNotify2().get(1).split("_");
                    splitdatalist.add(new EmpSplitData(Integer.valueOf(datagroup2[0]), datagroup2[1]));
                    if (Utils.checkNumberHasValue(saveEmpData.getNotify(), splitdatalist.get(0).getDatanum())) {
                        conditionlist.add(String.valueOf(0));
                    } else {
                        conditionlist.add(String.valueOf(1));
                    }

                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_NOINCOMPATIBLENOTICE, conditionlist, selectlist -> {
                        if (selectlist.size() > 0) {
                            boolean sendnotice = false;
                            HashMap<String, TabOutPutData> temp = selectlist.get(0);
                            for (String key : temp.keySet()) {
                                if (temp.get(key).getSelected() == 1) {
                                    if (temp.get(key).getKey().equals("0")) {
                                        sendnotice = true;
                                    } else {
                                        sendnotice = false;
                                    }
                                }
                            }
                            // 8192 is toggled only on a change of state. Example: notify 4 without
                            // the flag and key "0" chosen stores 8196; choosing another key when
                            // the flag is reported present subtracts 8192.
                            if (Utils.checkNumberHasValue(saveEmpData.getNotify(), splitdatalist.get(0).getDatanum())) {
                                if (sendnotice == false) {
                                    saveEmpData.setNotify(saveEmpData.getNotify() - 8192);
                                }
                            } else {
                                if (sendnotice) {
                                    saveEmpData.setNotify(saveEmpData.getNotify() + 8192);
                                }
                            }
                        }
                        // These two lines sit outside the size check, so they run even when the
                        // picker returned no tabs.
                        jobedited = true;
                        incompatibleNoticeset();
                    });
                    break;
                case R.id.im_remind_method:
                    BottomSheetRemindView bottomSheetRemind1 = new BottomSheetRemindView(getBaseActivity());
                    bottomSheetRemind1.setContentText(getContext().getString(R.string.jobapplicationmethod_remind));
                    bottomSheetRemind1.show();
                    break;
                case R.id.lledit_email:
                    //重設選中的媒合通知至發布工作畫面
                    matchNoticeset();
                    //紀錄temp data
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    getBaseActivity().navigate(R.id.fragmentJobApplicationMethodEditEmail);
                    break;
                case R.id.lledit_fax:
                    //重設選中的媒合通知至發布工作畫面
                    matchNoticeset();
                    // The fax branch navigates straight after the redraw and writes no temp entry.
                    getBaseActivity().navigate(R.id.fragmentJobApplicationMethodEditFax);
                    break;
            }
        }
    };

    /**
     * The inflated view is kept in the view field and reused on later calls, but lookups,
     * listeners and initData run again on every call.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_job_applicationmethod_cardview, container, false);
        }
        String tip = getString(R.string.job_recruitmethod_recruit_method_tip);
        // The literal "#863333" in the tip resource is replaced by String.valueOf of the resolved
        // red colour int, a decimal number rather than a "#RRGGBB" string, before Html.fromHtml
        // parses the markup.
        tip = tip.replace("#863333", String.valueOf(getResources().getColor(R.color.red)));
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setText(Html.fromHtml(tip));
        TextView tvChatSwitchTip=view.findViewById(R.id.tv_chat_switch_tip);
        String strChatSwitchTip = getString(R.string.chat_switch_tip);
        SpannableString spannable = new SpannableString(strChatSwitchTip);
        // Only this exact substring is coloured red. If the resource text does not contain it,
        // indexOf returns -1 and no span is set, though spanEnd is still computed.
        int spanStart = strChatSwitchTip.indexOf("3.開啟即時通即可設定語音通話功能");
        int spanEnd = spanStart + "3.開啟即時通即可設定語音通話功能".length();
        if (spanStart != -1) {
            spannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(
                            requireContext(), R.color.red)),
                    spanStart,spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvChatSwitchTip.setText(spannable);

        llSimpleRecruitNotice = view.findViewById(R.id.ll_simplerecruitnoticeemail);
        tvSimpleRecruitNotice = view.findViewById(R.id.tv_simplerecruitnoticeemail);
        llForeignRecruitNotice = view.findViewById(R.id.ll_foriegnrecruitnoticeemail);
        tvForeignRecruitNotice = view.findViewById(R.id.tv_foriegnrecruitnoticeemail);
        imforeignhit = view.findViewById(R.id.im_foriegn_hit);
        llcontact = view.findViewById(R.id.llcontact);
        etjobcontact = view.findViewById(R.id.edit_jobcontacter);
        // Caps the contact name at 30 characters. The shared onTextWatcher also fires on the
        // programmatic setText in jobcontactset.
        etjobcontact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        etjobcontact.addTextChangedListener(onTextWatcher);
        llcaninterviewday = view.findViewById(R.id.llcaninterviewday);
        tvcaninterviewday = view.findViewById(R.id.tv_caninterviewday);
        llinterviewmethod = view.findViewById(R.id.llinterviewmethod);
        tvinterviewmethod = view.findViewById(R.id.tv_interviewmethod);
        imremindmethod = view.findViewById(R.id.im_remind_method);
        llrecruitview = view.findViewById(R.id.llrecruitview);
        tvrecruitnotice = view.findViewById(R.id.tv_recruitnotice);
        llmailtitle = view.findViewById(R.id.llmailtitle);
        tvmailtitle = view.findViewById(R.id.tv_mailtitle);
        imdividermailtitle = view.findViewById(R.id.im_divider_mailtitle);
        llmatchview = view.findViewById(R.id.llmatchview);
        tvmatchnotice = view.findViewById(R.id.tv_matchnotice);
        llsameresume = view.findViewById(R.id.llsameresume);
        tvsameresume = view.findViewById(R.id.tv_sameresume);
        llincompatiblenotice = view.findViewById(R.id.llincompatiblenotice);
        tvincompatiblenotice = view.findViewById(R.id.tv_incompatiblenotice);
        llemail = view.findViewById(R.id.llemail);
        lleditemail = view.findViewById(R.id.lledit_email);
        llfax = view.findViewById(R.id.llfax);
        lleditfax = view.findViewById(R.id.lledit_fax);
        llchatEmail1 = view.findViewById(R.id.lledit_chat_email1);
        llchatEmail2 = view.findViewById(R.id.lledit_chat_email2);
        llchatEmail3 = view.findViewById(R.id.lledit_chat_email3);
        // Slot 1: when a contact already exists at index 0, its number and name are handed to the
        // account chooser. CHAT_EMAIL_POSITION is always set, so onResume knows which slot to fill
        // when a choice comes back.
        llchatEmail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveEmpData.getChatContactNos().size() > 0) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_EMAIL_UNO,saveEmpData.getChatContactNos().get(0));
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_EMAIL_UNAME,saveEmpData.getChatContactNames().get(0));
                }
                DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_EMAIL_POSITION,1);
                gotoNextPage(R.id.accountChooseFragment);
            }
        });
        // Slot 2 does the same for index 1, guarded by size > 1.
        llchatEmail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveEmpData.getChatContactNos().size() > 1) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_EMAIL_UNO,saveEmpData.getChatContactNos().get(1));
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_EMAIL_UNAME,saveEmpData.getChatContactNames().get(1));
                }
                DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_EMAIL_POSITION,2);
                getBaseActivity().navigate(R.id.accountChooseFragment);
            }
        });
        // Slot 3 does the same for index 2, guarded by size > 2.
        llchatEmail3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveEmpData.getChatContactNos().size() > 2) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_EMAIL_UNO,saveEmpData.getChatContactNos().get(2));
                    DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_EMAIL_UNAME,saveEmpData.getChatContactNames().get(2));
                }
                DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_EMAIL_POSITION,3);
                getBaseActivity().navigate(R.id.accountChooseFragment);
            }
        });
        tvChatEmail1 = view.findViewById(R.id.tv_chat_email1);
        tvChatEmail2 = view.findViewById(R.id.tv_chat_email2);
        tvChatEmail3 = view.findViewById(R.id.tv_chat_email3);

        ivClearEmail1 = view.findViewById(R.id.iv_clearemail1);
        ivClearEmail2 = view.findViewById(R.id.iv_clearemail2);
        ivClearEmail3 = view.findViewById(R.id.iv_clearemail3);
        // Clearing resets a slot to 0 and "" instead of removing it, so the positions of later
        // slots do not shift. The confirm handler strips those placeholders before saving.
        ivClearEmail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveEmpData.getChatContactNos().size() > 0) {
                    saveEmpData.getChatContactNos().set(0,0);
                    saveEmpData.getChatContactNames().set(0,"");
                }
                checkChatEmail();
            }
        });
        ivClearEmail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveEmpData.getChatContactNos().size() > 1) {
                    saveEmpData.getChatContactNos().set(1,0);
                    saveEmpData.getChatContactNames().set(1,"");
                }
                checkChatEmail();
            }
        });
        ivClearEmail3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveEmpData.getChatContactNos().size() > 2) {
                    saveEmpData.getChatContactNos().set(2,0);
                    saveEmpData.getChatContactNames().set(2,"");
                }
                checkChatEmail();
            }
        });
        tvAllowNoResume = view.findViewById(R.id.tv_allow_no_resume);
        hintChatChat = view.findViewById(R.id.hint_chat_chat);
        hintChatChat.setOnClickListener(btnclick);
        allowChatSwitch = view.findViewById(R.id.switch_allow_chat);
        allowNoResumeSwitch = view.findViewById(R.id.switch_allow_no_resume);
        // The chat switch is never toggled directly. Touches are consumed by returning true, and
        // on ACTION_UP the data is parked and chat settings opened. Its checked state changes only
        // through allowSwitch after saveEmpData is reloaded in onResume.
        allowChatSwitch.setClickable(false);
        allowChatSwitch.setFocusable(false);
        allowChatSwitch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                getBaseActivity().navigate(R.id.chatSettingFragment);
            }
            return true;
        });
        allowNoResumeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Titles must be bound first. initData can call setView, whose renderers pass
        // tvtitlerecruitnotice and the other title fields to enablemethod or disablemethod, and
        // those fields are set only in jobapplicationMethodset.
        jobapplicationMethodset();
        initData();

        // 檢查是否需要跳轉到聊天設定
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.NEED_GOTO_SETTING_CHAT) != null) {
            getBaseActivity().navigate(R.id.chatSettingFragment);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.NEED_GOTO_SETTING_CHAT);
        }
        return view;
    }

    /**
     * Back handling is delegated to whenClickbackbutton and always reports false.
     */
    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResume() {
        // FROM_FRAGMENT holds the id of the list button that opened the flow and IS_OPENED the
        // posting's open state. Example: from btncopy with IS_OPENED false the event is
        // event_jobmanage_copyapplicationmethod_close, and any other id gives the add event.
        // mFireBaseEvent is assigned before super.onResume() runs.
        boolean isOpenstatus = false;
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null) {
                isOpenstatus = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            }
            // The stored value is cast to int, so it must be an Integer or a ClassCastException
            // follows.
            switch ((int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT)) {
                case R.id.jobManageRecyclerAdapter_btnedit:
                    if (isOpenstatus == true) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editapplicationmethod);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editapplicationmethod_close);
                    }
                    break;
                case R.id.jobManageRecyclerAdapter_btncopy:
                    if (isOpenstatus == true) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyapplicationmethod);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyapplicationmethod_close);
                    }
                    break;
                default:
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addapplicationmethod);
                    break;
            }
        }
        super.onResume();
        // Runs on every resume, so the title, back icon and hidden bottom bar are restored after
        // returning from child screens.
        setUpActionBar();
        // Child screens such as chat settings write back through EMP_DATA_POST_TEMP, so
        // saveEmpData is replaced and the switches refreshed from it.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP) != null) {
            saveEmpData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP);
            allowSwitch();
        }


        // Result from the account chooser: CHAT_EMAIL_UNO and CHAT_EMAIL_POSITION are removed once
        // read, so a result is applied once; the name entry is left in place.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHAT_EMAIL_UNO) != null) {
            int newUnoId = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.CHAT_EMAIL_UNO);
            String uName = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.CHAT_EMAIL_UNAME);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.CHAT_EMAIL_UNO);
            int emailPosition = 1;
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHAT_EMAIL_POSITION) != null) {
                emailPosition = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.CHAT_EMAIL_POSITION);
                DataManager.getInstance(getContext()).removeData(DataManagerKey.CHAT_EMAIL_POSITION);
            }
            // The chosen slot is overwritten when it exists and inserted otherwise. Example:
            // position 3 with two slots adds the contact at index 2. Inserting at index 1 or 2
            // needs at least that many existing entries, which the padding in initData provides
            // for index 1.
            if (emailPosition == 1) {
                if(saveEmpData.getChatContactNos().size()>0){
                    saveEmpData.getChatContactNos().set(0,newUnoId);
                    saveEmpData.getChatContactNames().set(0,uName);
                } else {
                    saveEmpData.getChatContactNos().add(0,newUnoId);
                    saveEmpData.getChatContactNames().add(0,uName);
                }
            } else if (emailPosition == 2) {
                if(saveEmpData.getChatContactNos().size()>1){
                    saveEmpData.getChatContactNos().set(1,newUnoId);
                    saveEmpData.getChatContactNames().set(1,uName);
                } else {
                    saveEmpData.getChatContactNos().add(1,newUnoId);
                    saveEmpData.getChatContactNames().add(1,uName);
                }
            } else if (emailPosition == 3) {
                if(saveEmpData.getChatContactNos().size()>2){
                    saveEmpData.getChatContactNos().set(2,newUnoId);
                    saveEmpData.getChatContactNames().set(2,uName);
                } else {
                    saveEmpData.getChatContactNos().add(2,newUnoId);
                    saveEmpData.getChatContactNames().add(2,uName);
                }
            }
            checkChatEmail();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        menuProvider = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.menu_confirm, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Without a connection, an empty tip is shown and false returned, so nothing is
                // saved.
                if (ServiceUtils.isConnect(requireContext())) {
                    if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                        if (enterCheck()) {
                            // The contact text and both switch states are copied into saveEmpData
                            // only at confirm time; until then they live in the widgets.
                            saveEmpData.setContact(etjobcontact.getText().toString());
                            saveEmpData.setAllowChatAsk(allowChatSwitch.isChecked()?1:0);
                            saveEmpData.setAllowChatNoResume(allowNoResumeSwitch.isChecked()?1:0);
                            // Cleanup runs only with more than one slot. A second contact equal to
                            // the first is dropped, then every 0 number and every "" name is
                            // removed. Example: [5,5] with names ["A","A"] becomes [5] and ["A"],
                            // and [7,0] with ["B",""] becomes [7] and ["B"].
                            if (saveEmpData.getChatContactNos().size()>1) {
                                if (Objects.equals(saveEmpData.getChatContactNos().get(0), saveEmpData.getChatContactNos().get(1))) {
                                    saveEmpData.getChatContactNos().remove(1);
                                    saveEmpData.getChatContactNames().remove(1);
                                }

                                Iterator<Integer> iterator1 = saveEmpData.getChatContactNos().iterator();
                                while (iterator1.hasNext()) {
                                    Integer myInteger1 = iterator1.next();
                                    if (myInteger1.equals(0)) {
                                        iterator1.remove();
                                    }
                                }
                                Iterator<String> iterator2 = saveEmpData.getChatContactNames().iterator();
                                while (iterator2.hasNext()) {
                                    String myStr = iterator2.next();
                                    if (myStr.equals("")) {
                                        iterator2.remove();
                                    }
                                }
                            }

                            // The result is published under EMP_DATA_POST together with
                            // AREA2_CHECK, and any stored JOB_CALL_RECEIVER_ERROR is cleared
                            // before checkEditedToSaved and gotoBack.
                            DataManager.getInstance(getContext()).setData(DataManagerKey.AREA2_CHECK, true);
                            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
                            DataManager.getInstance(getContext()).removeData(DataManagerKey.JOB_CALL_RECEIVER_ERROR);
                            checkEditedToSaved();
                            gotoBack();
                        } else {
                            // A failed check shows the tip, while enterCheck has already
                            // highlighted the rows that need input.
                            showTipDialog(getActivity().getString(R.string.thereareoptionsneedwrite));
                        }
                        return true;
                    }
                } else {
                    showTipDialog("");
                }
                return false;
            }
        };
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    //enter時檢查內容
    private boolean enterCheck() {
        // Both rows are reset to white first, so a row fixed since the last attempt loses its
        // highlight. Example: AllowCV -1 with contact "Ann" returns false, and only the CV row
        // turns item_need_write.
        boolean checkpass = true;
        //檢查收到履歷接受方式
        llSimpleRecruitNotice.setBackgroundColor(getResources().getColor(R.color.white));
        llcontact.setBackgroundColor(getResources().getColor(R.color.white));
        if (saveEmpData.getAllowCV() == -1) {
            checkpass = false;
            llSimpleRecruitNotice.setBackgroundColor(getResources().getColor(R.color.item_need_write));
        }
        //檢查人資資訊
        if (etjobcontact.getText().toString().isEmpty()) {
            checkpass = false;
            llcontact.setBackgroundColor(getResources().getColor(R.color.item_need_write));
        } else {
            return checkpass;
        }
        return checkpass;
    }

    //初始所有選項title
    private void jobapplicationMethodset() {
        //設定title
        titleSet1(view, R.id.item_titlejobpersonnelcontact, getActivity().getString(R.string.personnel_contact));
        // titleSet1 handles three plain titles. The four below are built by hand so their
        // need-write markers can be hidden; INVISIBLE keeps the marker's space in the layout.
        titleSet1(view, R.id.item_titlecaninterviewday, getActivity().getString(R.string.caninterviewday));
        titleSet1(view, R.id.item_titlerecruitmethod, getActivity().getString(R.string.jobseeker_application_method));
        //設定title
        View jobemailnoticeview = view.findViewById(R.id.item_titlerecruitnotice);
        // These title TextViews are kept in fields because needwritecheck later greys or restores
        // them.
        tvtitlerecruitnotice = jobemailnoticeview.findViewById(R.id.tv_jobtitle);
        TextView tvneedwrite = jobemailnoticeview.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitlerecruitnotice.setText(getActivity().getString(R.string.jobemailnotice));
        tvtitlemailtitle = view.findViewById(R.id.item_titlemailtitle).findViewById(R.id.tv_jobtitle);
        tvtitlemailtitle.setText(getActivity().getString(R.string.jobmailtitle));
        View jobmatchnoticeview = view.findViewById(R.id.item_titlematchnotice);
        tvtitlematchnotice = jobmatchnoticeview.findViewById(R.id.tv_jobtitle);
        TextView tvneedwrite2 = jobmatchnoticeview.findViewById(R.id.tv_needwrite);
        tvneedwrite2.setVisibility(View.INVISIBLE);
        tvtitlematchnotice.setText(getActivity().getString(R.string.jobmatchnotice));
        View jobsameresumeview = view.findViewById(R.id.item_titlesameresume);
        tvtitlesameresume = jobsameresumeview.findViewById(R.id.tv_jobtitle);
        TextView tvneedwrite3 = jobsameresumeview.findViewById(R.id.tv_needwrite);
        tvneedwrite3.setVisibility(View.INVISIBLE);
        tvtitlesameresume.setText(getActivity().getString(R.string.jobsameresume));
        View jobincompativlenoticeview = view.findViewById(R.id.item_titleincompatiblenotice);
        tvtitleincompatible = jobincompativlenoticeview.findViewById(R.id.tv_jobtitle);
        TextView tvneedwrite4 = jobincompativlenoticeview.findViewById(R.id.tv_needwrite);
        tvneedwrite4.setVisibility(View.INVISIBLE);
        tvtitleincompatible.setText(getActivity().getString(R.string.jobincompativlenotice));
    }

    //3. 人資資訊
    private void jobcontactset() {
        // setText also fires the attached onTextWatcher, which is why initData resets jobedited
        // after setView.
        etjobcontact.setText(saveEmpData.getContact());
    }

    private void recruitNoticeset() {
        List<EmpSplitData> splitdatalist = new ArrayList<>();
        // Options come from getInitiative as "number_label" entries.
        for (int i = 0; i < empLayoutlist.getInitiative().size(); i++) {
            String[] datagroup = empLayoutlist.getInitiative().get(i).split("_");
            splitdatalist.add(new EmpSplitData(Integer.valueOf(datagroup[0]), datagroup[1]));
        }
        String selectedstring = "";
        for (int i = 0; i < splitdatalist.size(); i++) {
            // recruitemode is updated only when a matching option is found, so an unmatched
            // Initiative keeps the previous mode and shows empty text.
            if (saveEmpData.getInitiative() == splitdatalist.get(i).getDatanum()) {
                recruitemode = splitdatalist.get(i).getDatanum();
                selectedstring += splitdatalist.get(i).getDataString();
                break;
            }
        }

        tvrecruitnotice.setText(selectedstring);

        // The notice title and the mail-subject row (with its divider) are active only when the
        // helper reports 1024 or 2048 in getRecruit(); otherwise the title is greyed and the mail
        // row is GONE.
        if (Utils.checkNumberHasValue(saveEmpData.getRecruit(), 1024) || Utils.checkNumberHasValue(saveEmpData.getRecruit(), 2048)){
            enablemethod(tvtitlerecruitnotice, null, tvrecruitnotice);
            llmailtitle.setVisibility(View.VISIBLE);
            imdividermailtitle.setVisibility(View.VISIBLE);
        } else {
            disablemethod(tvtitlerecruitnotice, null, tvrecruitnotice);
            llmailtitle.setVisibility(View.GONE);
            imdividermailtitle.setVisibility(View.GONE);
        }

        // Rechecks dependent rows because recruitemode may have changed.
        needwritecheck();
    }

    private void caninterviewday() {
        int selectedDay = saveEmpData.getNoticeDay();
        String selectedstring = "";
        List<EmpSplitData> dataList = new ArrayList<>();
        for (int i = 0; i < empLayoutlist.getNoticeDayList().size(); i++) {
            String[] datagroup = empLayoutlist.getNoticeDayList().get(i).split("_");
            // Entries without "_" are skipped instead of throwing, unlike the other renderers.
            if (datagroup.length > 1) {
                dataList.add(new EmpSplitData(Integer.valueOf(datagroup[0]), datagroup[1]));
            }
        }

        for (int i = 0; i < dataList.size(); i++) {
            // Every option the helper reports in the stored day value is listed, joined by "|"
            // with no spaces. Example: noticeDay 5 with options "1_A" and "4_B", both reported
            // present, shows "A|B".
            if (Utils.checkNumberHasValue(selectedDay, dataList.get(i).getDatanum())) {
                if (!selectedstring.isEmpty()) {
                    selectedstring = selectedstring + "|";
                }
                selectedstring += dataList.get(i).getDataString();
            }
        }

        tvcaninterviewday.setText(selectedstring);
    }

    private void mailtitleset() {
        String selectedstring = "";
        List<EmpSplitData> mailtitleList = new ArrayList<>();
        for (int i = 0; i < empLayoutlist.getMailSubRule().size(); i++) {
            String[] datagroup = empLayoutlist.getMailSubRule().get(i).split("_");
            mailtitleList.add(new EmpSplitData(Integer.valueOf(datagroup[0]), datagroup[1]));
        }

        // The first MailSubRule option reported in notify is shown, and the row stays empty when
        // none is.
        for (int i = 0; i < mailtitleList.size(); i++) {
            if (Utils.checkNumberHasValue(saveEmpData.getNotify(), mailtitleList.get(i).getDatanum())) {
                selectedstring = "" + mailtitleList.get(i).getDataString();
                break;
            }
        }
        tvmailtitle.setText(selectedstring);
    }

    //C.媒合通知
    private void matchNoticeset() {
        List<EmpSplitData> splitdatalist = new ArrayList<>();
        for (int i = 0; i < empLayoutlist.getNotify1().size(); i++) {
            String[] datagroup = empLayoutlist.getNotify1().get(i).split("_");
            splitdatalist.add(new EmpSplitData(Integer.valueOf(datagroup[0]), datagroup[1]));
            // Both rows are hidden inside the loop, so they are reset only when Notify1 has
            // entries; the lines below then show at most one of them.
            llemail.setVisibility(View.GONE);
            llfax.setVisibility(View.GONE);
        }
        boolean haschosen = false;
        String selectedstring = "";
        //第一筆不做判斷
        for (int i = 1; i < splitdatalist.size(); i++) {
            if (Utils.checkNumberHasValue(saveEmpData.getNotify(), splitdatalist.get(i).getDatanum())) {
                haschosen = true;
                selectedstring += splitdatalist.get(i).getDataString();
                matchmode = splitdatalist.get(i).getDatanum();
                break;
            }
        }
        if (!haschosen) {
            matchmode = splitdatalist.get(0).getDatanum();
            selectedstring += splitdatalist.get(0).getDataString();
        }
        // Modes 1, 2, 4 and 8 reveal the email row and 16, 32 and 64 the fax row; any other mode
        // hides both.
        if (matchmode == 1 || matchmode == 2 || matchmode == 4 || matchmode == 8) {
            llemail.setVisibility(View.VISIBLE);
        } else if (matchmode == 16 || matchmode == 32 || matchmode == 64) {
            llfax.setVisibility(View.VISIBLE);
        } else {
            llemail.setVisibility(View.GONE);
            llfax.setVisibility(View.GONE);
        }
        // With a CHINA_CITY_SELECTED entry the row is only greyed; btnclick also refuses to open
        // its picker.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null) {
            disablemethod(tvtitlematchnotice, null, tvmatchnotice);
        }
        tvmatchnotice.setText(selectedstring);
        // Rechecks dependent rows because matchmode may have changed.
        needwritecheck();
    }

    //E.1 收件方式
    private void showjobmethod() {
        List<EmpSplitData> recruitoptslist = new ArrayList<>();
        List<EmpSplitData> recruitslist = new ArrayList<>();
        String resumemsgoption = "";
        String applicationmethodoption = "";
        List<String> selectedList = new ArrayList<>();
        // Both lists are read from getRecruit(): every reported Recruitopts option forms the first
        // part, and each reported Recruits option after index 0 forms the second.
        if (empLayoutlist.getRecruitopts() != null) {
            for (int i = 0; i < empLayoutlist.getRecruitopts().size(); i++) {
                String[] datagroup = empLayoutlist.getRecruitopts().get(i).split("_");
                recruitoptslist.add(new EmpSplitData(Integer.valueOf(datagroup[0]), datagroup[1]));
            }
        }
        for (int i = 0; i < recruitoptslist.size(); i++) {
            if (Utils.checkNumberHasValue(saveEmpData.getRecruit(), recruitoptslist.get(i).getDatanum())) {
                selectedList.add(recruitoptslist.get(i).getDataString());
            }
        }
        for (int i = 0; i < selectedList.size(); i++) {
            resumemsgoption += selectedList.get(i);
            if (i < selectedList.size() - 1) {
                resumemsgoption += " | ";
            }
        }
        List<String> selectedList2 = new ArrayList<>();
        if (empLayoutlist.getRecruits() != null) {
            for (int i = 0; i < empLayoutlist.getRecruits().size(); i++) {
                String[] datagroup = empLayoutlist.getRecruits().get(i).split("_");
                recruitslist.add(new EmpSplitData(Integer.valueOf(datagroup[0]), datagroup[1]));
            }
        }
        // Index 0 of Recruits is never listed.
        for (int i = 1; i < recruitslist.size(); i++) {
            if (Utils.checkNumberHasValue(saveEmpData.getRecruit(), recruitslist.get(i).getDatanum())) {
                selectedList2.add(recruitslist.get(i).getDataString());
            }
        }
        for (int i = 0; i < selectedList2.size(); i++) {
            applicationmethodoption += selectedList2.get(i);
            if (i < selectedList2.size() - 1) {
                applicationmethodoption += " | ";
            }
        }
        // 如果是不顯示設置的地方
        if (resumemsgoption.isEmpty() && HROnePermissionsManager.getInstance().isChinaCheck()) {
            tvinterviewmethod.setText(applicationmethodoption);
            return;
        }
        // The separator is added only when both parts have text. Example: ["A"] and ["B","C"] give
        // "A | B | C".
        if (!applicationmethodoption.isEmpty() && !resumemsgoption.isEmpty()) {
            resumemsgoption = resumemsgoption + " | ";
        }
        resumemsgoption = resumemsgoption + applicationmethodoption;
        tvinterviewmethod.setText(resumemsgoption);
    }

     //E.2 相同履歷是否繼續收
    private void sameresumeset() {
        List<EmpSplitData> splitdatalist = new ArrayList<>();
        String selectedstring = "";
        // Unlike the other Notify2 readers, this one tolerates a null or empty list or an empty
        // first entry, leaving the text "".
        if (empLayoutlist != null){
            if (empLayoutlist.getNotify2() != null){
                if (empLayoutlist.getNotify2().size() != 0) {
                    if (empLayoutlist.getNotify2().get(0).length() > 0){
                        String[] datagroup = empLayoutlist.getNotify2().get(0).split("_");
                        splitdatalist.add(new EmpSplitData(Integer.valueOf(datagroup[0]), datagroup[1]));
                        // The same-resume row shows sameresume_remove when the first Notify2
                        // datanum is reported in notify and sameresume_noremove otherwise.
                        if (Utils.checkNumberHasValue(saveEmpData.getNotify(), splitdatalist.get(0).getDatanum())) {
                            selectedstring += getActivity().getString(R.string.sameresume_remove);
                        } else {
                            selectedstring += getActivity().getString(R.string.sameresume_noremove);
                        }
                    }
                }
            }
        }
        tvsameresume.setText(selectedstring);
    }

    //E.3 不符徵才,法令排除等通知
    private void incompatibleNoticeset() {
        List<EmpSplitData> splitdatalist = new ArrayList<>();
        String selectedstring = "";
        // There is no guard here, so getNotify2 must hold a second entry.
        String[] datagroup2 = empLayoutlist.getNotify2().get(1).split("_");
        splitdatalist.add(new EmpSplitData(Integer.valueOf(datagroup2[0]), datagroup2[1]));
        boolean skip = false;
        // The loop has a single element and shows incompativle_send when its datanum is reported
        // in notify, otherwise incompativle_nosend.
        for (int i = 0; i < splitdatalist.size(); i++) {
            if (Utils.checkNumberHasValue(saveEmpData.getNotify(), splitdatalist.get(i).getDatanum())) {
                selectedstring += getActivity().getString(R.string.incompativle_send);
                skip = true;
                break;
            }
        }
        if (skip == false) {
            selectedstring += getActivity().getString(R.string.incompativle_nosend);
        }
        tvincompatiblenotice.setText(selectedstring);
    }

    //檢查disable樣式
    private void needwritecheck() {
        // The blocks run in order and later ones override earlier ones, so the last matching block
        // decides each row. Example: recruitemode 1 with matchmode 2 first disables the mail title
        // in the 1-or-2 block, then the recruitemode block re-enables it with btnclick.
        boolean disable = false;
        if (recruitemode == 0 || recruitemode == 3) {
            disable = true;
        }
        if (matchmode == 0 || matchmode == 16 || matchmode == 32 || matchmode == 64) {
            disable = true;
        }
        if (disable) {
            tvincompatiblenotice.setOnClickListener(null);
            llincompatiblenotice.setOnClickListener(null);
            tvmailtitle.setOnClickListener(null);
            llmailtitle.setOnClickListener(null);
            disablemethod(tvtitlemailtitle, null, tvmailtitle);
        }
        // Mode 0 turns off all three dependent rows.
        if (matchmode == 0) {
            tvincompatiblenotice.setOnClickListener(null);
            llincompatiblenotice.setOnClickListener(null);
            tvmailtitle.setOnClickListener(null);
            llmailtitle.setOnClickListener(null);
            tvsameresume.setOnClickListener(null);
            llsameresume.setOnClickListener(null);
            disablemethod(tvtitlesameresume, null, tvsameresume);
            disablemethod(tvtitleincompatible, null, tvincompatiblenotice);
        }
        // Fax modes enable same-resume and incompatible notice but detach the mail title listener
        // without greying its text.
        if (matchmode == 64 || matchmode == 16 || matchmode == 32) {
            tvincompatiblenotice.setOnClickListener(btnclick);
            llincompatiblenotice.setOnClickListener(btnclick);
            tvmailtitle.setOnClickListener(null);
            llmailtitle.setOnClickListener(null);
            tvsameresume.setOnClickListener(btnclick);
            llsameresume.setOnClickListener(btnclick);
            enablemethod(tvtitlesameresume, null, tvsameresume);
            enablemethod(tvtitleincompatible, null, tvincompatiblenotice);
        }
        if (matchmode == 1 || matchmode == 2) {
            tvmailtitle.setOnClickListener(null);
            llmailtitle.setOnClickListener(null);
            tvincompatiblenotice.setOnClickListener(btnclick);
            llincompatiblenotice.setOnClickListener(btnclick);
            tvsameresume.setOnClickListener(btnclick);
            llsameresume.setOnClickListener(btnclick);
            enablemethod(tvtitlesameresume, null, tvsameresume);
            enablemethod(tvtitleincompatible, null, tvincompatiblenotice);
            disablemethod(tvtitlemailtitle, null, tvmailtitle);
        }
        // This block can re-enable the mail title after a match block disabled it.
        if (recruitemode == 1 || recruitemode == 2) {
            tvmailtitle.setOnClickListener(btnclick);
            llmailtitle.setOnClickListener(btnclick);
            enablemethod(tvtitlemailtitle, null, tvmailtitle);
        }
        // Modes 4 and 8 enable every dependent row, even if recruitemode disabled the mail title
        // above.
        if (matchmode == 4 || matchmode == 8) {
            tvincompatiblenotice.setOnClickListener(btnclick);
            llincompatiblenotice.setOnClickListener(btnclick);
            tvmailtitle.setOnClickListener(btnclick);
            llmailtitle.setOnClickListener(btnclick);
            tvsameresume.setOnClickListener(btnclick);
            llsameresume.setOnClickListener(btnclick);
            enablemethod(tvtitlesameresume, null, tvsameresume);
            enablemethod(tvtitleincompatible, null, tvincompatiblenotice);
            enablemethod(tvtitlemailtitle, null, tvmailtitle);
        }
    }

    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.application_method));
        // The toolbar back icon uses the same handler as onFragmentBackPressed.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            whenClickbackbutton();
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_RIGHT_1.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().showBottomBar(false);
    }

    private void setView() {
        // Every row gets btnclick here; the renderers below then call needwritecheck, which
        // detaches listeners again from rows that must stay inactive.
        llSimpleRecruitNotice.setOnClickListener(btnclick);
        tvSimpleRecruitNotice.setOnClickListener(btnclick);
        llForeignRecruitNotice.setOnClickListener(btnclick);
        tvForeignRecruitNotice.setOnClickListener(btnclick);
        imforeignhit.setOnClickListener(btnclick);
        llcaninterviewday.setOnClickListener(btnclick);
        llinterviewmethod.setOnClickListener(btnclick);
        imremindmethod.setOnClickListener(btnclick);
        llrecruitview.setOnClickListener(btnclick);
        tvrecruitnotice.setOnClickListener(btnclick);
        tvmailtitle.setOnClickListener(btnclick);
        llmailtitle.setOnClickListener(btnclick);
        llmatchview.setOnClickListener(btnclick);
        tvmatchnotice.setOnClickListener(btnclick);
        llsameresume.setOnClickListener(btnclick);
        tvsameresume.setOnClickListener(btnclick);
        llincompatiblenotice.setOnClickListener(btnclick);
        tvincompatiblenotice.setOnClickListener(btnclick);
        lleditemail.setOnClickListener(btnclick);
        lleditfax.setOnClickListener(btnclick);

        // Each renderer reads saveEmpData and empLayoutlist, so both must be loaded before this
        // runs. matchNoticeset runs after recruitNoticeset, so the final needwritecheck sees both
        // modes.
        receiveForeignRecruitNoticeMailset();
        receiveRecruitNoticeMailset();
        jobcontactset();
        recruitNoticeset();
        caninterviewday();
        mailtitleset();
        matchNoticeset();
        sameresumeset();
        incompatibleNoticeset();
        showjobmethod();
        allowSwitch();
        checkChatEmail();
    }

    private void receiveRecruitNoticeMailset() {
        String selectedstring = "";
        // 1 shows can_receive_email and 0 shows cannot_receive_email; any other value, such as -1,
        // leaves the row empty, and enterCheck flags it.
        if (saveEmpData.getAllowCV() == 1) {
            selectedstring += getActivity().getString(R.string.can_receive_email);
        } else if (saveEmpData.getAllowCV() == 0) {
            selectedstring += getActivity().getString(R.string.cannot_receive_email);
        }
        tvSimpleRecruitNotice.setText(selectedstring);
    }

    private void receiveForeignRecruitNoticeMailset() {
        String selectedstring = "";
        // Same mapping for Foreign, which enterCheck does not validate.
        if (saveEmpData.getForeign() == 1) {
            selectedstring += getActivity().getString(R.string.can_receive_email);
        } else if (saveEmpData.getForeign() == 0) {
            selectedstring += getActivity().getString(R.string.cannot_receive_email);
        }
        tvForeignRecruitNotice.setText(selectedstring);
    }

    @Override
    protected void setOnEmpLayoutCheckListener() {
        onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
            @Override
            public void onRequestDataFailed(String errorMessage, int errorCode, int type) {
                // On failure the error view's retry calls checkemplayout again.
                hideEmptyView();
                showErrorView(view, errorMessage, errorCode, type, () -> checkemplayout());
            }

            @Override
            public void onRequestDataSuccess() {
                // On success the layout is read from EMP_LAYOUT, the same path initData uses when
                // the layout is already present.
                empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
                hideLoadingView();
                setView();
                // Cleared after setView so that rendering stored values is not counted as an edit.
                jobedited = false;
            }
        };
    }

    /**
     * The needwrite argument is null in every call here, so only the colours change; a null opt
     * changes just the title.
     */
    private void disablemethod(TextView title, TextView needwrite, TextView opt) {
        title.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
        if (needwrite != null) {
            needwrite.setVisibility(View.INVISIBLE);
        }
        if (opt != null) {
            opt.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
            opt.setHintTextColor(getResources().getColor(R.color.job_manager_options_disable));
        }
    }

    /**
     * Restores the normal title colour, and for the option text a separate hint colour.
     */
    private void enablemethod(TextView title, TextView needwrite, TextView opt) {
        title.setTextColor(getResources().getColor(R.color.Grey_600_Secondary));
        if (needwrite != null) {
            needwrite.setVisibility(View.VISIBLE);
        }
        if (opt != null) {
            opt.setTextColor(getResources().getColor(R.color.Grey_600_Secondary));
            opt.setHintTextColor(getResources().getColor(R.color.Grey_400_Tertiary));
        }
    }

    private void initData() {
        pickerConditionManager = new PickerConditionManager();
        //從管理JOB(加入or編輯) 接受編輯中資料(EMP_DATA_POST_TEMP)
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP) == null) {
            //從管理JOB(加入or編輯) 接受編輯成功資料(EMP_DATA_POST)
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST) != null) {
                saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST));
            } else {//從管理JOB 接收當前工作項目(EMP_DATA_OUTPUT)
                saveEmpData((EmpDataOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_OUTPUT));
            }
            //設定temp data
            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
        } else {//讀取temp data
            saveEmpData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP);
        }
        // Pads the chat contacts to two slots with 0 and "" so slot 2 can be set or inserted at
        // index 1. The loop bound uses the names list size. Example: one contact gains one
        // placeholder, and an empty list gains two.
        if (saveEmpData.getChatContactNos().size() < 2) {
            for (int i = saveEmpData.getChatContactNames().size(); i < 2; i++) {
                saveEmpData.getChatContactNos().add(0);
                saveEmpData.getChatContactNames().add("");
            }
        }
        // A cached layout renders at once; otherwise a loading view is shown and checkemplayout
        // reports back through onEmpLayoutCheckListener.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
            jobedited = false;
        } else {
            showLoadingView();
            checkemplayout();
        }
    }

    private void allowSwitch(){
        // Each switch is checked only when its stored flag equals 1.
        allowChatSwitch.setChecked(saveEmpData.getAllowChatAsk() == 1);
        allowNoResumeSwitch.setChecked(saveEmpData.getAllowChatNoResume() == 1);
    }

    private void checkChatEmail(){
        // Shows the names of up to three slots. A slot beyond the list size keeps whatever text it
        // had before.
        if (saveEmpData.getChatContactNos().size() > 0) {
            tvChatEmail1.setText(saveEmpData.getChatContactNames().get(0));
        }
        if (saveEmpData.getChatContactNos().size() > 1) {
            tvChatEmail2.setText(saveEmpData.getChatContactNames().get(1));
        }
        if (saveEmpData.getChatContactNos().size() > 2) {
            tvChatEmail3.setText(saveEmpData.getChatContactNames().get(2));
        }
    }

}
