/*
 * Lets the user edit a job posting's notification settings: a recruit option, a match option, two
 * on/off push options, a mail-subject rule, up to seven email addresses and a receive setting for
 * each address. When the activity is created, the fragment's own SaveEmpData is filled from
 * DataManager's EMP_DATA_POST entry, and the option lists come from an EmpLayoutOutput, which is
 * requested first if DataManager does not hold one. Each option row opens a PickerConditionManager
 * picker through the shared click listener. The picker callback writes the choice into saveEmpData
 * and re-renders that row; for notify-based options it first subtracts the old values from the
 * notify sum, then adds the new one. The render methods record recruitemode and matchmode, and
 * needwritecheck uses them to enable, grey out or mark rows as required. The confirm menu item
 * checks the required rows and the address formats, then stores saveEmpData back in DataManager
 * and leaves the screen.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.CustomLib.view.TabPicker.TabPickerView;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.function.utils.LogInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SoftHideKeyBoardUtil;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

/**
 * Every picker callback and the confirm action read and write the one saveEmpData instance held
 * here, so a change made in one row is visible to all later renders and checks.
 */
public class EditJobReceiveNoticeFragment extends BaseJobManageFragment {

    /**
     * The seven address fields. Their text reaches saveEmpData only when confirm succeeds, but the
     * receiver rows read it live to decide whether they can be clicked and what they show.
     */
    private EditText etmail1, etmail2, etmail3, etmail4, etmail5, etmail6, etmail7;
    /**
     * Title labels and value labels of the option rows. The title labels are greyed or restored by
     * disablemethod and enablemethod according to the current modes.
     */
    private TextView tvtitlerecruitnotice, tvtitlematchnotice, tvtitlesameresume, tvtitleincompatible, tvtitlemailtitle, tvmatchnotice, tvrecruitnotice, tvsameresume, tvincompatiblenotice;
    /**
     * tvreceivermatch1 to 7 show the receive setting for each address. tvmailtitleneedwrite and
     * tvmail1needwrite are the required markers: thirdcheck treats a row as mandatory only while
     * its marker is VISIBLE.
     */
    private TextView tvmailtitle, tvreceivermatch1, tvreceivermatch2, tvreceivermatch3, tvreceivermatch4, tvreceivermatch5, tvreceivermatch6, tvreceivermatch7, tvmailtitleneedwrite, tvmail1needwrite;
    private TabPickerView mTabPickerView;
    private View view;
    /**
     * Created in onActivityCreated before setView attaches any click listener, so every picker
     * click finds a non-null manager.
     */
    private PickerConditionManager pickerConditionManager;
    /**
     * Working copy edited by this screen. It is written back under EMP_DATA_POST only on a
     * successful confirm.
     */
    private SaveEmpData saveEmpData = new SaveEmpData();
    /**
     * Starts as an empty instance and is replaced by the DataManager value under EMP_LAYOUT. Its
     * lists hold strings of the form number_label, which the methods below split at the
     * underscore.
     */
    private EmpLayoutOutput empLayoutlist = new EmpLayoutOutput();
    /**
     * Clickable container rows. The receiver rows llreceivermatchset1 to 7 are found in
     * jobReceiveNoticeset rather than onCreateView because their title labels are read from inside
     * them there.
     */
    private View llrecruitview, llmatchview, llsameresume, llmail1, llincompatiblenotice, llmailtitle, llreceivermatchset1, llreceivermatchset2, llreceivermatchset3, llreceivermatchset4, llreceivermatchset5, llreceivermatchset6, llreceivermatchset7;
    /**
     * Title labels found inside each receiver row; receivematchset greys or restores them together
     * with the matching value label.
     */
    private TextView tvmatch1, tvmatch2, tvmatch3, tvmatch4, tvmatch5, tvmatch6, tvmatch7;
    /**
     * Current recruit and match values as last rendered. needwritecheck reads both fields, so
     * recruitNoticeset and matchNoticeset must run before it to keep the enabled and required
     * states in step with saveEmpData.
     */
    private int recruitemode = 0, matchmode = 0;
    /**
     * Single listener for every option row, dispatched by view id. needwritecheck,
     * receivematchClickCheck and receiveEmailCheck attach it to rows or remove it, which is how a
     * row is made unclickable.
     */
    private View.OnClickListener btnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The keyboard is hidden before any picker opens, so an address field that still has
            // focus does not keep the keyboard over the picker.
            HomeActivity.hideSoftKeyboard(getBaseActivity());
            ArrayList<String> defaultchecked = new ArrayList<>();
            // A new list is made on every click and captured by that click's picker callback, so
            // each callback works on the option values parsed for its own click even if another
            // row is opened later.
            ArrayList<EmpSplitData> asplit = new ArrayList<>();
            asplit.clear();
            // The value label and its container row share each case, so a tap on either one opens
            // the same picker.
            switch (v.getId()) {
                case R.id.tv_recruitnotice:
                case R.id.llrecruitview:
                    // While DataManager holds any value under CHINA_CITY_SELECTED, the recruit row
                    // does not open; matchNoticeset greys the match row under the same condition.
                    if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null) {
                        return;
                    }
                    //  招募賞通知
                    if (!Utils.checkNumberHasValue(saveEmpData.getRecruit(), 256)) {
                        // The picker is not opened when checkNumberHasValue reports 256 absent
                        // from the recruit value; a tip dialog is shown instead and saveEmpData
                        // stays unchanged.
                        showTipDialog(getActivity().getString(R.string.tips_receive_recruit));
                        return;
                    }

                    asplit.clear();
                    defaultchecked.clear();
                    // The picker is preselected with the current initiative value in string form,
                    // the same form as the keys it returns.
                    defaultchecked.add(String.valueOf(saveEmpData.getInitiative()));

                    // Each layout entry is split at underscores into its numeric value and its
                    // label. An entry without an underscore, or with a non-numeric first part,
                    // throws here.
                    for(int a = 0; a < empLayoutlist.getInitiative().size(); a++) {
                        String[] emplayoutsplit = empLayoutlist.getInitiative().get(a).split("_");
                        EmpSplitData data = new EmpSplitData(Integer.valueOf(emplayoutsplit[0]), emplayoutsplit[1]);
                        asplit.add(data);
                    }
                    // The callback runs after the user confirms in the picker. A null result
                    // leaves everything unchanged; an empty result stores 0 as the initiative.
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_RECRUITNOTICE, defaultchecked, new PickerConditionManager.OnDataCallBackListener() {
                        @Override
                        public void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> result) {
                            if (result != null) {
                                int selectedtitle = 0;
                                if (result.size() > 0) {
                                    HashMap<String, TabOutPutData> outputlist = result.get(0);

                                    // Keeps the key of the entry marked selected. If several were
                                    // marked, the one the HashMap iterates last wins, because
                                    // iteration order is not fixed.
                                    for (String key : outputlist.keySet()) {
                                        if (outputlist.get(key).getSelected() == 1) {
                                            selectedtitle = Integer.valueOf(outputlist.get(key).getKey());
                                        }
                                    }
                                }
                                // The recruit choice is stored as a plain value, not added to
                                // notify. recruitNoticeset refreshes the label and recruitemode,
                                // and needwritecheck then updates which rows are enabled and
                                // required.
                                jobedited = true;
                                saveEmpData.setInitiative(selectedtitle);
                                recruitNoticeset();
                                needwritecheck();
                            }
                        }
                    });
                    break;
                case R.id.tv_matchnotice:
                case R.id.llmatchview:
                    if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null) {
                        return;
                    }

                    defaultchecked.clear();
                    // The match picker is preselected from matchmode, the notify1 value that
                    // matchNoticeset last found in notify, not from the raw notify sum.
                    defaultchecked.add(String.valueOf(matchmode));

                    asplit.clear();
                    // All notify1 values are parsed here because the callback must strip every one
                    // of them out of notify before adding the new choice.
                    for(int a = 0; a < empLayoutlist.getNotify1().size(); a++) {
                        String[] emplayoutsplit = empLayoutlist.getNotify1().get(a).split("_");
                        EmpSplitData data = new EmpSplitData(Integer.valueOf(emplayoutsplit[0]), emplayoutsplit[1]);
                        asplit.add(data);
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_MATCHNOTICE, defaultchecked, new PickerConditionManager.OnDataCallBackListener() {
                        @Override
                        public void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> result) {
                            if (result != null) {
                                // notify holds several independent options added together, so only
                                // the notify1 part may change here. The other values, such as the
                                // push and mail-subject ones, have to survive.
                                int oldsendnotice = saveEmpData.getNotify();
                                int selectedtitle = 0;
                                if (result.size() > 0) {
                                    HashMap<String, TabOutPutData> outputlist = result.get(0);
                                    for (String key : outputlist.keySet()) {
                                        if (outputlist.get(key).getSelected() == 1) {
                                            selectedtitle = Integer.valueOf(outputlist.get(key).getKey());
                                        }
                                    }
                                }
                                // Removes each notify1 value that checkNumberHasValue reports
                                // present. Example with notify1 values 1, 2, 4 and 8: if notify is
                                // 32772 and contains 4, it drops to 32768, and choosing 2 then
                                // stores 32770.
                                for (int a = 0; a < asplit.size(); a++) {
                                    if (Utils.checkNumberHasValue(oldsendnotice, asplit.get(a).getDatanum())) {
                                        oldsendnotice = oldsendnotice - asplit.get(a).getDatanum();
                                    }
                                }
                                jobedited = true;
                                // selectedtitle is 0 when nothing was marked, so in that case
                                // notify keeps only its non-notify1 values.
                                saveEmpData.setNotify(oldsendnotice + selectedtitle);
                                // matchNoticeset derives matchmode again from the new notify and
                                // ends by calling needwritecheck, so no separate needwritecheck
                                // call is needed here.
                                matchNoticeset();
                            }
                        }
                    });
                    break;
                case R.id.tv_sameresume:
                case R.id.llsameresume:
                    //  系統同一份履歷過編不推播
                    defaultchecked.clear();
                    asplit.clear();
                    // Index 0 of notify2 must exist and have the number_label form; otherwise this
                    // line throws.
                    String[] emplayoutsplit = empLayoutlist.getNotify2().get(0).split("_");
                    EmpSplitData data = new EmpSplitData(Integer.valueOf(emplayoutsplit[0]), emplayoutsplit[1]);
                    asplit.add(data);

                    // Preselects "0" when the value is present in notify and "1" when it is
                    // absent, matching the picker keys read back in the callback.
                    if (Utils.checkNumberHasValue(saveEmpData.getNotify(), asplit.get(0).getDatanum())) {
                        defaultchecked.add("0");
                    } else {
                        defaultchecked.add("1");
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_SAMERESUME, defaultchecked, new PickerConditionManager.OnDataCallBackListener() {
                        @Override
                        public void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> result) {
                            if (result != null) {
                                int oldsendnotice = saveEmpData.getNotify();
                                if (result.size() > 0) {
                                    HashMap<String, TabOutPutData> outputlist = result.get(0);
                                    // displaychecked becomes true only when the selected key is
                                    // "0". With nothing selected it stays false, which turns the
                                    // option off.
                                    boolean displaychecked = false;
                                    for (String key : outputlist.keySet()) {
                                        if (outputlist.get(key).getSelected() == 1) {
                                            if (outputlist.get(key).getKey().equals("0")) {
                                                displaychecked = true;
                                            } else {
                                                displaychecked = false;
                                            }
                                        }
                                    }
                                    // Adds or subtracts 32768 only when the state actually
                                    // changes. Example: notify 32770 with on chosen stays 32770,
                                    // while choosing off stores 2.
                                    if (Utils.checkNumberHasValue(oldsendnotice, asplit.get(0).getDatanum())) {
                                        if (!displaychecked) {
                                            saveEmpData.setNotify(oldsendnotice - 32768);
                                        }
                                    } else {
                                        if (displaychecked) {
                                            saveEmpData.setNotify(oldsendnotice + 32768);
                                        }
                                    }
                                }
                                // jobedited is set whenever a non-null result arrives, even if the
                                // choice left notify unchanged.
                                jobedited = true;
                                sameresumeset();
                            }
                        }
                    });
                    break;
                case R.id.llincompatiblenotice:
                case R.id.tv_incompatiblenotice:
                    //    系統不匹配段不推播
                    defaultchecked.clear();
                    asplit.clear();
                    // Requires notify2 to hold at least two entries in number_label form.
                    String[] emplayoutsplit1 = empLayoutlist.getNotify2().get(1).split("_");
                    EmpSplitData data1 = new EmpSplitData(Integer.valueOf(emplayoutsplit1[0]), emplayoutsplit1[1]);
                    asplit.add(data1);

                    if (Utils.checkNumberHasValue(saveEmpData.getNotify(), asplit.get(0).getDatanum())) {
                        defaultchecked.add("0");
                    } else {
                        defaultchecked.add("1");
                    }
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_NOINCOMPATIBLENOTICE, defaultchecked, new PickerConditionManager.OnDataCallBackListener() {
                        @Override
                        public void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> result) {
                            if (result.size() > 0) {
                                HashMap<String, TabOutPutData> outputlist = result.get(0);
                                // True only when the selected key is "0"; an empty selection
                                // switches the option off.
                                boolean displaychecked = false;
                                for (String key : outputlist.keySet()) {
                                    if (outputlist.get(key).getSelected() == 1) {
                                        if (outputlist.get(key).getKey().equals("0")) {
                                            displaychecked = true;
                                        } else {
                                            displaychecked = false;
                                        }
                                    }
                                }
                                // notify is read again here instead of from a snapshot, then 8192
                                // is added or removed only on a real change. Example: notify 2
                                // with on chosen becomes 8194.
                                if (Utils.checkNumberHasValue(saveEmpData.getNotify(), asplit.get(0).getDatanum())) {
                                    if (!displaychecked) {
                                        saveEmpData.setNotify(saveEmpData.getNotify() - 8192);
                                    }
                                } else {
                                    if (displaychecked) {
                                        saveEmpData.setNotify(saveEmpData.getNotify() + 8192);
                                    }
                                }
                            }
                            // These two lines sit outside the size check, so the row is
                            // re-rendered and marked edited even when the result list is empty.
                            jobedited = true;
                            incompatibleNoticeset();
                        }
                    });
                    break;
                case R.id.tv_mailtitle:
                case R.id.llmailtitle:
                    // 推播信件標題
                    asplit.clear();
                    // Unlike the single-choice rows, this preselection may hold several values:
                    // one for each mail-subject value that checkNumberHasValue finds in notify.
                    defaultchecked.clear();

                    for(int a = 0; a < empLayoutlist.getMailSubRule().size(); a++) {
                        String[] mailsplit = empLayoutlist.getMailSubRule().get(a).split("_");
                        EmpSplitData data2 = new EmpSplitData(Integer.valueOf(mailsplit[0]), mailsplit[1]);
                        asplit.add(data2);
                        // Reads asplit.get(a), the element just added, so the check and the
                        // preselection always refer to the same parsed entry.
                        if (Utils.checkNumberHasValue(saveEmpData.getNotify(), asplit.get(a).getDatanum())) {
                            defaultchecked.add(String.valueOf(asplit.get(a).getDatanum()));
                        }
                    }

                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_MAILTITLE, defaultchecked, new PickerConditionManager.OnDataCallBackListener() {
                        @Override
                        public void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> result) {
                            if (result.size() > 0) {
                                int oldsendnotice = saveEmpData.getNotify();
                                HashMap<String, TabOutPutData> outputlist = result.get(0);
                                int addemailnotice = 0;
                                // Only one key is taken from the picker. With several marked, the
                                // last one iterated wins.
                                for (String key : outputlist.keySet()) {
                                    if (outputlist.get(key).getSelected() == 1) {
                                        addemailnotice = Integer.valueOf(outputlist.get(key).getKey());
                                    }
                                }
                                // Strips every mail-subject value present in notify before adding
                                // the new one. Example with rule values 131072 and 262144: notify
                                // 131074 drops to 2, and choosing 262144 stores 262146.
                                for (int a = 0; a < asplit.size(); a++) {
                                    if (Utils.checkNumberHasValue(oldsendnotice, asplit.get(a).getDatanum())) {
                                        oldsendnotice = oldsendnotice - asplit.get(a).getDatanum();
                                    }
                                }
                                jobedited = true;
                                // addemailnotice is 0 when nothing was marked, which leaves no
                                // mail-subject value in notify.
                                saveEmpData.setNotify(oldsendnotice + addemailnotice);
                                mailtitleset();
                            }
                        }
                    });
                    break;
                case R.id.llreceivermatchset1:
                case R.id.llreceivermatchset2:
                case R.id.llreceivermatchset3:
                case R.id.llreceivermatchset4:
                case R.id.llreceivermatchset5:
                case R.id.llreceivermatchset6:
                case R.id.llreceivermatchset7:
                case R.id.tv_receivermatch1:
                case R.id.tv_receivermatch2:
                case R.id.tv_receivermatch3:
                case R.id.tv_receivermatch4:
                case R.id.tv_receivermatch5:
                case R.id.tv_receivermatch6:
                case R.id.tv_receivermatch7:
                    // All fourteen receiver ids share one case. The view id then selects which
                    // mailNotify slot, 0 to 6, supplies the preselection and later takes the
                    // choice.
                    defaultchecked.clear();
                    // With no mailNotify list the picker opens with nothing preselected. A list
                    // shorter than the slot asked for throws in get.
                    if (saveEmpData.getMailNotify() != null) {
                        ArrayList<Integer> emailnotify = new ArrayList<>();
                        emailnotify.addAll(saveEmpData.getMailNotify());
                        // Non-short-circuit | on booleans: both comparisons run, and the result is
                        // the same as with ||.
                        if (v.getId() == R.id.llreceivermatchset1 | v.getId() == R.id.tv_receivermatch1) {
                            defaultchecked.add(String.valueOf(emailnotify.get(0)));
                        } else if (v.getId() == R.id.llreceivermatchset2 | v.getId() == R.id.tv_receivermatch2) {
                            defaultchecked.add(String.valueOf(emailnotify.get(1)));
                        } else if (v.getId() == R.id.llreceivermatchset3 | v.getId() == R.id.tv_receivermatch3) {
                            defaultchecked.add(String.valueOf(emailnotify.get(2)));
                        } else if (v.getId() == R.id.llreceivermatchset4 | v.getId() == R.id.tv_receivermatch4) {
                            defaultchecked.add(String.valueOf(emailnotify.get(3)));
                        } else if (v.getId() == R.id.llreceivermatchset5 | v.getId() == R.id.tv_receivermatch5) {
                            defaultchecked.add(String.valueOf(emailnotify.get(4)));
                        } else if (v.getId() == R.id.llreceivermatchset6 | v.getId() == R.id.tv_receivermatch6) {
                            defaultchecked.add(String.valueOf(emailnotify.get(5)));
                        } else if (v.getId() == R.id.llreceivermatchset7 | v.getId() == R.id.tv_receivermatch7) {
                            defaultchecked.add(String.valueOf(emailnotify.get(6)));
                        }
                    }
                    // The anonymous callback reads v, the clicked view, when it runs later, so it
                    // updates the slot for the row that opened the picker.
                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_MAILMATCH, defaultchecked, new PickerConditionManager.OnDataCallBackListener() {
                        @Override
                        public void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> result) {
                            if (result.size() > 0) {
                                HashMap<String, TabOutPutData> outputlist = result.get(0);
                                int addemailnotice = 0;
                                for (String key : outputlist.keySet()) {
                                    if (outputlist.get(key).getSelected() == 1) {
                                        // addemailnotice stays 0 when nothing is marked;
                                        // streceivematchcheck shows 0 as the receive text.
                                        addemailnotice = Integer.valueOf(outputlist.get(key).getKey());
                                    }
                                }
                                // Writes straight into the list returned by getMailNotify, so the
                                // slot must already exist; set on a missing index throws.
                                List<Integer> mailnotify = saveEmpData.getMailNotify();
                                if (v.getId() == R.id.llreceivermatchset1 | v.getId() == R.id.tv_receivermatch1) {
                                    mailnotify.set(0, addemailnotice);
                                } else if (v.getId() == R.id.llreceivermatchset2 | v.getId() == R.id.tv_receivermatch2) {
                                    mailnotify.set(1, addemailnotice);
                                } else if (v.getId() == R.id.llreceivermatchset3 | v.getId() == R.id.tv_receivermatch3) {
                                    mailnotify.set(2, addemailnotice);
                                } else if (v.getId() == R.id.llreceivermatchset4 | v.getId() == R.id.tv_receivermatch4) {
                                    mailnotify.set(3, addemailnotice);
                                } else if (v.getId() == R.id.llreceivermatchset5 | v.getId() == R.id.tv_receivermatch5) {
                                    mailnotify.set(4, addemailnotice);
                                } else if (v.getId() == R.id.llreceivermatchset6 | v.getId() == R.id.tv_receivermatch6) {
                                    mailnotify.set(5, addemailnotice);
                                } else if (v.getId() == R.id.llreceivermatchset7 | v.getId() == R.id.tv_receivermatch7) {
                                    mailnotify.set(6, addemailnotice);
                                }
                                jobedited = true;
                                // Re-renders all seven receiver rows with status true, since this
                                // picker is reachable only while the rows are clickable.
                                receivematchset(true);
                            }

                        }
                    });
                    break;
            }
        }
    };
    /**
     * Passed to checkemplayout when no layout was in DataManager, and passed again on each retry
     * after a failure.
     */
    private OnEmpLayoutCheckListener onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
        @Override
        public void onRequestDataSuccess() {
            // On success the layout is read from DataManager again rather than from the callback,
            // then setView builds the rows from it.
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            hideLoadingView();
            setView();
        }

        @Override
        public void onRequestDataFailed(String status, int code, int subCode) {
            hideEmptyView();
            // Shows an error view over this fragment's root view; its retry button requests the
            // layout again with this same listener.
            showErrorView(view, status, code, subCode, new OnRetryClickListener() {
                @Override
                public void onRetryClickListener() {
                    checkemplayout(onEmpLayoutCheckListener);
                }
            });
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView in the fragment lifecycle, so every view field found there is
        // ready for setView.
        super.onActivityCreated(savedInstanceState);

        pickerConditionManager = new PickerConditionManager();
        // Fills the local saveEmpData from the EMP_DATA_POST entry. Edits stay in this local
        // object until confirm stores it back under that key.
        saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST));
        // When the layout is already cached the screen is built at once; otherwise a loading view
        // covers it until onEmpLayoutCheckListener reports back.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
            // Cleared after setView, so building the screen from saved data does not leave the
            // edited flag set.
            jobedited = false;
        } else {

            showLoadingView();
            checkemplayout(onEmpLayoutCheckListener);

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_RESIZE shrinks the window when the keyboard opens so the lower rows stay
        // reachable, and STATE_ALWAYS_HIDDEN keeps the keyboard closed when the window gains
        // focus.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SoftHideKeyBoardUtil.assistActivity(getBaseActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in a field and reused if onCreateView runs again, so the
        // lookups below then find the same widgets.
        if (view == null)
            view = inflater.inflate(R.layout.fragment_job_receivenotice, container, false);

        llrecruitview = view.findViewById(R.id.llrecruitview);
        llmatchview = view.findViewById(R.id.llmatchview);
        mTabPickerView = (TabPickerView) view.findViewById(R.id.tabview);
        tvrecruitnotice = (TextView) view.findViewById(R.id.tv_recruitnotice);
        tvmatchnotice = (TextView) view.findViewById(R.id.tv_matchnotice);
        tvsameresume = (TextView) view.findViewById(R.id.tv_sameresume);
        llsameresume = view.findViewById(R.id.llsameresume);
        llincompatiblenotice = view.findViewById(R.id.llincompatiblenotice);
        tvincompatiblenotice = (TextView) view.findViewById(R.id.tv_incompatiblenotice);
        tvmailtitle = (TextView) view.findViewById(R.id.tv_mailtitle);
        llmail1 = view.findViewById(R.id.llmail1);
        llmailtitle = view.findViewById(R.id.llmailtitle);
        etmail1 = (EditText) view.findViewById(R.id.et_mail1);
        etmail2 = (EditText) view.findViewById(R.id.et_mail2);
        etmail3 = (EditText) view.findViewById(R.id.et_mail3);
        etmail4 = (EditText) view.findViewById(R.id.et_mail4);
        etmail5 = (EditText) view.findViewById(R.id.et_mail5);
        etmail6 = (EditText) view.findViewById(R.id.et_mail6);
        etmail7 = (EditText) view.findViewById(R.id.et_mail7);
        tvreceivermatch1 = (TextView) view.findViewById(R.id.tv_receivermatch1);
        tvreceivermatch2 = (TextView) view.findViewById(R.id.tv_receivermatch2);
        tvreceivermatch3 = (TextView) view.findViewById(R.id.tv_receivermatch3);
        tvreceivermatch4 = (TextView) view.findViewById(R.id.tv_receivermatch4);
        tvreceivermatch5 = (TextView) view.findViewById(R.id.tv_receivermatch5);
        tvreceivermatch6 = (TextView) view.findViewById(R.id.tv_receivermatch6);
        tvreceivermatch7 = (TextView) view.findViewById(R.id.tv_receivermatch7);

        // Must run after view is set, because it looks up the included title layouts and the
        // receiver rows inside view.
        jobReceiveNoticeset();
        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // The back key runs the same whenClickbackbutton handler as the action-bar back icon.
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResume() {

        // Chooses the analytics event name from the FROM_FRAGMENT id that DataManager holds.
        // IS_OPENED picks the open or closed variant, and it is treated as false when absent.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            boolean isOpen = false;
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null) {
                isOpen = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            }
            // The stored value is unboxed as an int, so it must be an Integer.
            switch ((int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT)) {
                case R.id.jobManageRecyclerAdapter_btncopy:
                    if (isOpen) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyreceivenotice);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyreceivenotice_close);
                    }
                    break;
                case R.id.jobManageRecyclerAdapter_btnedit:
                    if (isOpen) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editreceivenotice);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editreceivenotice_close);
                    }
                    break;
                // Any other FROM_FRAGMENT id counts as adding a new notice, and IS_OPENED is then
                // ignored.
                default:
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addreceivenotice);
                    break;
            }

        }
        super.onResume();
        // The title, back icon and confirm menu are set again on every resume, so they are
        // restored after another screen has changed the shared action bar.
        setUpActionBar();

    }

    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.jobreceivenotice));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, (view -> {
            whenClickbackbutton();
        }));
        // The confirm item runs all checks in order: connectivity, then thirdcheck for required
        // rows, then the address formats. It saves only when every check passes.
        getBaseActivity().setActionBarMenu(R.menu.menu_confirm, item -> {
            if (ServiceUtils.isConnect(getContext())) {
                if (item.getItemId() == R.id.actionBarButtonConfirm) {
                    // Required rows are checked before any address format, so missing data is
                    // reported first and the format check runs only when the rows are complete.
                    if (thirdcheck()) {
                        // 點選確定時檢查邏輯

                        if (! (etmail1.getText().toString().isEmpty()) && !Utils.isEmailValid(etmail1.getText().toString())) {
                            emailTypeError();
                        } else if (! (etmail2.getText().toString().isEmpty()) && !Utils.isEmailValid(etmail2.getText().toString())) {
                            emailTypeError();
                        } else if (! (etmail3.getText().toString().isEmpty()) && !Utils.isEmailValid(etmail3.getText().toString())) {
                            emailTypeError();
                        }else if (! (etmail4.getText().toString().isEmpty()) && !Utils.isEmailValid(etmail4.getText().toString())) {
                            emailTypeError();
                        }else if (! (etmail5.getText().toString().isEmpty()) && !Utils.isEmailValid(etmail5.getText().toString())) {
                            emailTypeError();
                        }else if (! (etmail6.getText().toString().isEmpty()) && !Utils.isEmailValid(etmail6.getText().toString())) {
                            emailTypeError();
                        }else if (! (etmail7.getText().toString().isEmpty()) && !Utils.isEmailValid(etmail7.getText().toString())) {
                            emailTypeError();
                        } else {
                            // All seven addresses are copied into saveEmpData only here, after
                            // every check has passed.
                            saveEmpData.setEmail(etmail1.getText().toString());
                            saveEmpData.setEmail2(etmail2.getText().toString());
                            saveEmpData.setEmail3(etmail3.getText().toString());
                            saveEmpData.setEmail4(etmail4.getText().toString());
                            saveEmpData.setEmail5(etmail5.getText().toString());
                            saveEmpData.setEmail6(etmail6.getText().toString());
                            saveEmpData.setEmail7(etmail7.getText().toString());

                            // Stores AREA3_CHECK as true and puts the edited saveEmpData under
                            // EMP_DATA_POST before checkEditedToSaved and gotoBack run.
                            DataManager.getInstance(getContext()).setData(DataManagerKey.AREA3_CHECK, true);
                            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
                            checkEditedToSaved();
                            gotoBack();
                        }
                    } else {
                        showTipDialog(getActivity().getString(R.string.thereareoptionsneedwrite));
                    }
                }
            } else {
                // Shown when ServiceUtils reports no connection; nothing is validated or saved.
                showTipDialog("");
            }
            return false;
        });
    }

    private void setView() {
        // Only the fixed option rows get listeners here. The receiver rows are wired later through
        // matchNoticeset, which receivematchClickCheck and receiveEmailCheck follow.
        llrecruitview.setOnClickListener(btnclick);
        tvrecruitnotice.setOnClickListener(btnclick);
        tvmatchnotice.setOnClickListener(btnclick);
        llmatchview.setOnClickListener(btnclick);
        tvsameresume.setOnClickListener(btnclick);
        llsameresume.setOnClickListener(btnclick);
        llincompatiblenotice.setOnClickListener(btnclick);
        tvincompatiblenotice.setOnClickListener(btnclick);
        tvmailtitle.setOnClickListener(btnclick);
        llmailtitle.setOnClickListener(btnclick);
        // recruitNoticeset runs before matchNoticeset, whose final needwritecheck call needs an
        // up-to-date recruitemode.
        recruitNoticeset();
        // The addresses are filled in before matchNoticeset, because receiveEmailCheck and
        // receivematchset read these fields to decide clickability and text.
        etmail1.setText(saveEmpData.getEmail());
        etmail2.setText(saveEmpData.getEmail2());
        etmail3.setText(saveEmpData.getEmail3());
        etmail4.setText(saveEmpData.getEmail4());
        etmail5.setText(saveEmpData.getEmail5());
        etmail6.setText(saveEmpData.getEmail6());
        etmail7.setText(saveEmpData.getEmail7());
        // onTextWatcher is added after setText, so loading the saved addresses does not trigger
        // it.
        etmail1.addTextChangedListener(onTextWatcher);
        etmail2.addTextChangedListener(onTextWatcher);
        etmail3.addTextChangedListener(onTextWatcher);
        etmail4.addTextChangedListener(onTextWatcher);
        etmail5.addTextChangedListener(onTextWatcher);
        etmail6.addTextChangedListener(onTextWatcher);
        etmail7.addTextChangedListener(onTextWatcher);
        // matchNoticeset also wires and renders the receiver rows and calls needwritecheck, so the
        // rows below are rendered after the enabled states are set.
        matchNoticeset();
        sameresumeset();
        incompatibleNoticeset();
        mailtitleset();
    }

    /**
     * Each title item is an included layout with a tv_jobtitle label and a tv_needwrite marker.
     * Every marker starts INVISIBLE, and needwritecheck later shows only the two kept in fields.
     */
    private void jobReceiveNoticeset() {
        View viewtitle = view.findViewById(R.id.item_titlerecruitnotice);
        tvtitlerecruitnotice = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        TextView tvneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitlerecruitnotice.setText(getActivity().getString(R.string.jobrecruitenotice));
        //  招募賞通知
        viewtitle = view.findViewById(R.id.item_titlematchnotice);
        tvtitlematchnotice = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        tvneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitlematchnotice.setText(getActivity().getString(R.string.jobmatchnotice));
        //     系統媒合
        viewtitle = view.findViewById(R.id.item_titlesameresume);
        tvtitlesameresume = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        tvneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitlesameresume.setText(getActivity().getString(R.string.jobsameresume));
        //     相同履歷資訊
        viewtitle = view.findViewById(R.id.item_titleincompatiblenotice);
        tvtitleincompatible = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        tvneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitleincompatible.setText(getActivity().getString(R.string.jobincompativlenotice));
//    不推播不匹配段
        viewtitle = view.findViewById(R.id.item_titlemailtitle);
        tvtitlemailtitle = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        // This marker is kept in a field because needwritecheck toggles it and thirdcheck reads it
        // to decide whether a mail-subject value is required.
        tvmailtitleneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvmailtitleneedwrite.setVisibility(View.INVISIBLE);
        tvtitlemailtitle.setText(getActivity().getString(R.string.jobmailtitle));
//     信件主旨
        viewtitle = view.findViewById(R.id.item_titlemail1);
        TextView tvtitle = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        // The first address's marker is kept in a field; while it is visible, thirdcheck requires
        // etmail1 to be non-empty.
        tvmail1needwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvmail1needwrite.setVisibility(View.INVISIBLE);
        tvtitle.setText(getActivity().getString(R.string.email1));

        llreceivermatchset1 = view.findViewById(R.id.llreceivermatchset1);
        // The receiver row titles reuse the address label strings, so each receiver row reads the
        // same as the address field it belongs to.
        tvmatch1 = (TextView) llreceivermatchset1.findViewById(R.id.tv_jobtitle);
        tvmatch1.setText(getActivity().getString(R.string.email1));
        viewtitle = view.findViewById(R.id.item_titlemail2);
        TextView tvtitle2 = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        tvneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitle2.setText(getActivity().getString(R.string.email2));
        llreceivermatchset2 = view.findViewById(R.id.llreceivermatchset2);
        tvmatch2 = (TextView) llreceivermatchset2.findViewById(R.id.tv_jobtitle);
        tvmatch2.setText(getActivity().getString(R.string.email2));
        viewtitle = view.findViewById(R.id.item_titlemail3);
        TextView tvtitle3 = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        tvneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitle3.setText(getActivity().getString(R.string.email3));
        llreceivermatchset3 = view.findViewById(R.id.llreceivermatchset3);
        tvmatch3 = (TextView) llreceivermatchset3.findViewById(R.id.tv_jobtitle);
        tvmatch3.setText(getActivity().getString(R.string.email3));
        viewtitle = view.findViewById(R.id.item_titlemail4);
        TextView tvtitle4 = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        tvneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitle4.setText(getActivity().getString(R.string.email4));
        llreceivermatchset4 = view.findViewById(R.id.llreceivermatchset4);
        tvmatch4 = (TextView) llreceivermatchset4.findViewById(R.id.tv_jobtitle);
        tvmatch4.setText(getActivity().getString(R.string.email4));
        viewtitle = view.findViewById(R.id.item_titlemail5);
        TextView tvtitle5 = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        tvneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitle5.setText(getActivity().getString(R.string.email5));
        llreceivermatchset5 = view.findViewById(R.id.llreceivermatchset5);
        tvmatch5 = (TextView) llreceivermatchset5.findViewById(R.id.tv_jobtitle);
        tvmatch5.setText(getActivity().getString(R.string.email5));
        viewtitle = view.findViewById(R.id.item_titlemail6);
        TextView tvtitle6 = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        tvneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitle6.setText(getActivity().getString(R.string.email6));
        llreceivermatchset6 = view.findViewById(R.id.llreceivermatchset6);
        tvmatch6 = (TextView) llreceivermatchset6.findViewById(R.id.tv_jobtitle);
        tvmatch6.setText(getActivity().getString(R.string.email6));
        viewtitle = view.findViewById(R.id.item_titlemail7);
        TextView tvtitle7 = (TextView) viewtitle.findViewById(R.id.tv_jobtitle);
        tvneedwrite = (TextView) viewtitle.findViewById(R.id.tv_needwrite);
        tvneedwrite.setVisibility(View.INVISIBLE);
        tvtitle7.setText(getActivity().getString(R.string.email7));
        llreceivermatchset7 = view.findViewById(R.id.llreceivermatchset7);
        tvmatch7 = (TextView) llreceivermatchset7.findViewById(R.id.tv_jobtitle);
        tvmatch7.setText(getActivity().getString(R.string.email7));
    }

    /**
     * Applies the rules in order, and later blocks override earlier ones. Example: recruitemode 1
     * with matchmode 16 greys and unhooks the mail-subject row in the first block, greys the push
     * rows in the second, then re-enables the mail-subject row and shows both required markers in
     * the fourth.
     */
    private void needwritecheck() {
        // Runs when either the recruit or the match value is 0, 3, 16, 32 or 64 as listed here. It
        // disables the incompatible and mail-subject rows and hides both required markers.
        if (recruitemode == 0 | recruitemode == 3 | matchmode == 0 | matchmode == 16 | matchmode == 32 | matchmode == 64) {

            LogInfo.e(TAG, "recruit" + recruitemode + "match" + matchmode);
            tvincompatiblenotice.setOnClickListener(null);
            llincompatiblenotice.setOnClickListener(null);

            disablemethod(tvtitlemailtitle, null, tvmailtitle);
            tvmailtitle.setOnClickListener(null);
            llmailtitle.setOnClickListener(null);
            tvmailtitleneedwrite.setVisibility(View.INVISIBLE);
            tvmail1needwrite.setVisibility(View.INVISIBLE);
        }
        // With these match values the push rows are also unhooked and greyed, whatever the recruit
        // value is.
        if (matchmode == 0 | matchmode == 16 | matchmode == 32 | matchmode == 64) {
            LogInfo.e(TAG, "recruit" + recruitemode + "match" + matchmode);

            tvincompatiblenotice.setOnClickListener(null);
            llincompatiblenotice.setOnClickListener(null);

            tvmailtitle.setOnClickListener(null);
            llmailtitle.setOnClickListener(null);
            tvsameresume.setOnClickListener(null);
            llsameresume.setOnClickListener(null);
            disablemethod(tvtitlesameresume, null, tvsameresume);
            disablemethod(tvtitleincompatible, null, tvincompatiblenotice);
        }
        // Match values 1 and 2 enable both push rows but keep the mail-subject row disabled. Only
        // the first address becomes required, unless the recruit block below re-enables the mail
        // subject.
        if (matchmode == 1 | matchmode == 2) {
            LogInfo.e(TAG, "recruit" + recruitemode + "match" + matchmode);
            tvmailtitleneedwrite.setVisibility(View.INVISIBLE);
            tvmail1needwrite.setVisibility(View.VISIBLE);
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
        // Recruit values 1 and 2 make the mail subject and the first address required, and hook
        // the mail-subject row back up even when an earlier block removed it.
        if (recruitemode == 1 | recruitemode == 2) {
            //  招募賞通知
            tvmailtitleneedwrite.setVisibility(View.VISIBLE);
            tvmail1needwrite.setVisibility(View.VISIBLE);
            tvmailtitle.setOnClickListener(btnclick);
            llmailtitle.setOnClickListener(btnclick);
            enablemethod(tvtitlemailtitle, null, tvmailtitle);
        }
        // Match values 4 and 8 enable every row controlled here and make both the mail subject and
        // the first address required.
        if (matchmode == 4 | matchmode == 8) {
            tvmailtitleneedwrite.setVisibility(View.VISIBLE);
            tvmail1needwrite.setVisibility(View.VISIBLE);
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

    /**
     * Shows the label of the first initiative entry whose number equals the stored value. If none
     * matches, the label is set empty while recruitemode still takes the stored value.
     */
    private void recruitNoticeset() {
        recruitemode = saveEmpData.getInitiative();
        String selectedstring = "";
        for(int a = 0; a < empLayoutlist.getInitiative().size(); a++) {
            String[] emplayoutsplit = empLayoutlist.getInitiative().get(a).split("_");
            if (saveEmpData.getInitiative() == Integer.valueOf(emplayoutsplit[0])) {
                selectedstring = emplayoutsplit[1];
                break;
            }
        }
        tvrecruitnotice.setText(selectedstring);
    }

    /**
     * Derives matchmode from notify, sets the match label, wires and renders the receiver rows,
     * and finally refreshes the enabled and required states.
     */
    private void matchNoticeset() {
        ArrayList<EmpSplitData> asplit = new ArrayList<>();
        String ample2 = "";
        for(int a = 0; a < empLayoutlist.getNotify1().size(); a++) {
            String[] emplayoutsplit = empLayoutlist.getNotify1().get(a).split("_");
            EmpSplitData data = new EmpSplitData(Integer.valueOf(emplayoutsplit[0]), emplayoutsplit[1]);
            asplit.add(data);
        }
        boolean ifhasvalue = false;
        // Starts at index 1 and stops at the first notify1 value present in notify, so earlier
        // list entries win. Index 0 is kept as the fallback below.
        for(int a = 1; a < asplit.size(); a++) {
            if (Utils.checkNumberHasValue(saveEmpData.getNotify(), asplit.get(a).getDatanum())) {
                ample2 = ample2 + asplit.get(a).getDataString();
                ifhasvalue = true;
                matchmode = asplit.get(a).getDatanum();
                break;
            }
        }
        // When no later entry is present, matchmode and the label come from index 0. A notify1
        // list with no entries would throw here.
        if (!ifhasvalue) {
            matchmode = asplit.get(0).getDatanum();
            ample2 = ample2 + asplit.get(0).getDataString();
        }
        // Receiver rows are usable only for match values 1, 2, 4 and 8; any other value unhooks
        // and greys all seven.
        if (matchmode == 1 | matchmode == 2 | matchmode == 4 | matchmode == 8) {
            receivematchClickCheck(true);
            receivematchset(true);
        } else {
            receivematchClickCheck(false);
            receivematchset(false);
        }

        // Greys the match row while CHINA_CITY_SELECTED holds a value, matching the early return
        // in its click case.
        if (!(DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) == null)) {
            disablemethod(tvtitlematchnotice, null, tvmatchnotice);
        }

        tvmatchnotice.setText(ample2);
        needwritecheck();
    }

    /**
     * Of the notify-based render methods, only this one checks for a missing or empty notify2 list
     * and for an empty first entry; in those cases the label is simply left empty.
     */
    private void sameresumeset() {
        ArrayList<EmpSplitData> asplit = new ArrayList<>();
        String ample2 = "";
        if (!(empLayoutlist == null || empLayoutlist.getNotify2() == null || empLayoutlist.getNotify2().size() == 0)) {
            if (empLayoutlist.getNotify2().get(0).length() > 0) {
                String[] sameresume = empLayoutlist.getNotify2().get(0).split("_");
                EmpSplitData data2 = new EmpSplitData(Integer.valueOf(sameresume[0]), sameresume[1]);
                asplit.add(data2);
                if (Utils.checkNumberHasValue(saveEmpData.getNotify(), asplit.get(0).getDatanum())) {
                    // The label shows the remove text when the first notify2 value is present in
                    // notify, and the no-remove text when it is absent.
                    ample2 = ample2 + getActivity().getString(R.string.sameresume_remove);
                } else {
                    ample2 = ample2 + getActivity().getString(R.string.sameresume_noremove);
                }
            }
        }

        tvsameresume.setText(ample2);
    }

    /**
     * Shows the label of the first mail-subject value found in notify, in list order. When none is
     * present, the label is empty.
     */
    private void mailtitleset() {
        ArrayList<EmpSplitData> asplit = new ArrayList<>();
        String ample2 = "";
        for(int a = 0; a < empLayoutlist.getMailSubRule().size(); a++) {
            String[] emplayoutsplit = empLayoutlist.getMailSubRule().get(a).split("_");
            EmpSplitData data2 = new EmpSplitData(Integer.valueOf(emplayoutsplit[0]), emplayoutsplit[1]);
            asplit.add(data2);

        }
        for(int a = 0; a < asplit.size(); a++) {
            if (Utils.checkNumberHasValue(saveEmpData.getNotify(), asplit.get(a).getDatanum())) {
                ample2 = ample2 + asplit.get(a).getDataString();
                break;
            }
        }
        tvmailtitle.setText(ample2);
    }

    /**
     * true defers to receiveEmailCheck, which also requires an address. false unhooks all fourteen
     * receiver views directly.
     */
    private void receivematchClickCheck(boolean status) {
        if (status) {
            receiveEmailCheck(status);
        } else {
            tvreceivermatch1.setOnClickListener(null);
            llreceivermatchset1.setOnClickListener(null);
            tvreceivermatch2.setOnClickListener(null);
            llreceivermatchset2.setOnClickListener(null);
            tvreceivermatch3.setOnClickListener(null);
            llreceivermatchset3.setOnClickListener(null);
            tvreceivermatch4.setOnClickListener(null);
            llreceivermatchset4.setOnClickListener(null);
            tvreceivermatch5.setOnClickListener(null);
            llreceivermatchset5.setOnClickListener(null);
            tvreceivermatch6.setOnClickListener(null);
            llreceivermatchset6.setOnClickListener(null);
            tvreceivermatch7.setOnClickListener(null);
            llreceivermatchset7.setOnClickListener(null);
        }
    }

    /**
     * Turns a stored per-address setting into text: 0 gives the receive string, and any other
     * value gives the no-receive string.
     */
    private String streceivematchcheck(int matchemail) {
        if (matchemail == 0) {
            return getActivity().getString(R.string.match_receive_long);
        } else {
            return getActivity().getString(R.string.match_noreceive_long);
        }
    }

    /**
     * For each address, the receiver row becomes clickable now if the field has text. A watcher
     * then keeps that in step as the text goes empty or non-empty.
     */
    private void receiveEmailCheck(boolean status) {
        if (status) {
            // Only non-empty length is tested here, not a valid format, so a badly formed address
            // still makes its receiver row clickable.
            if (etmail1.getText().toString().length() >0){
                tvreceivermatch1.setOnClickListener(btnclick);
                llreceivermatchset1.setOnClickListener(btnclick);
            }
            // A new watcher is added on each call with true, so repeated renders leave several
            // watchers on the field. They all set the same listener state, so the outcome is the
            // same.
            etmail1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the field unhooks its receiver row at once, so no setting can be
                    // picked for an address that is not there.
                    if (s.toString().length() > 0) {
                        tvreceivermatch1.setOnClickListener(btnclick);
                        llreceivermatchset1.setOnClickListener(btnclick);
                    } else {
                        tvreceivermatch1.setOnClickListener(null);
                        llreceivermatchset1.setOnClickListener(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            if (etmail2.getText().toString().length() >0){
                tvreceivermatch2.setOnClickListener(btnclick);
                llreceivermatchset2.setOnClickListener(btnclick);
            }
            etmail2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().length() > 0) {
                        tvreceivermatch2.setOnClickListener(btnclick);
                        llreceivermatchset2.setOnClickListener(btnclick);
                    } else {
                        tvreceivermatch2.setOnClickListener(null);
                        llreceivermatchset2.setOnClickListener(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            if (etmail3.getText().toString().length() >0){
                tvreceivermatch3.setOnClickListener(btnclick);
                llreceivermatchset3.setOnClickListener(btnclick);
            }
            etmail3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().length() > 0) {
                        tvreceivermatch3.setOnClickListener(btnclick);
                        llreceivermatchset3.setOnClickListener(btnclick);
                    } else {
                        tvreceivermatch3.setOnClickListener(null);
                        llreceivermatchset3.setOnClickListener(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            if (etmail4.getText().toString().length() >0){
                tvreceivermatch4.setOnClickListener(btnclick);
                llreceivermatchset4.setOnClickListener(btnclick);
            }
            etmail4.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().length() > 0) {
                        tvreceivermatch4.setOnClickListener(btnclick);
                        llreceivermatchset4.setOnClickListener(btnclick);
                    } else {
                        tvreceivermatch4.setOnClickListener(null);
                        llreceivermatchset4.setOnClickListener(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            if (etmail5.getText().toString().length() >0){
                tvreceivermatch5.setOnClickListener(btnclick);
                llreceivermatchset5.setOnClickListener(btnclick);
            }
            etmail5.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().length() > 0) {
                        tvreceivermatch5.setOnClickListener(btnclick);
                        llreceivermatchset5.setOnClickListener(btnclick);
                    } else {
                        tvreceivermatch5.setOnClickListener(null);
                        llreceivermatchset5.setOnClickListener(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            if (etmail6.getText().toString().length() >0){
                tvreceivermatch6.setOnClickListener(btnclick);
                llreceivermatchset6.setOnClickListener(btnclick);
            }
            etmail6.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().length() > 0) {
                        tvreceivermatch6.setOnClickListener(btnclick);
                        llreceivermatchset6.setOnClickListener(btnclick);
                    } else {
                        tvreceivermatch6.setOnClickListener(null);
                        llreceivermatchset6.setOnClickListener(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            if (etmail7.getText().toString().length() >0){
                tvreceivermatch7.setOnClickListener(btnclick);
                llreceivermatchset7.setOnClickListener(btnclick);
            }
            etmail7.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().length() > 0) {
                        tvreceivermatch7.setOnClickListener(btnclick);
                        llreceivermatchset7.setOnClickListener(btnclick);
                    } else {
                        tvreceivermatch7.setOnClickListener(null);
                        llreceivermatchset7.setOnClickListener(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            etmail1.addTextChangedListener(null);
            etmail2.addTextChangedListener(null);
            etmail3.addTextChangedListener(null);
            etmail4.addTextChangedListener(null);
            etmail5.addTextChangedListener(null);
            etmail6.addTextChangedListener(null);
            etmail7.addTextChangedListener(null);
        }
    }

    /**
     * Rebuilds all seven receiver labels from mailNotify and greys or restores them. The labels
     * are cleared first, so a row with no valid address, or a call with status false, ends up
     * blank.
     */
    private void receivematchset(boolean status) {
        ArrayList<Integer> emailnotify = new ArrayList<>();
        // getMailNotify must not be null here, because addAll on a null collection throws.
        emailnotify.addAll(saveEmpData.getMailNotify());
        tvreceivermatch1.setText("");
        tvreceivermatch2.setText("");
        tvreceivermatch3.setText("");
        tvreceivermatch4.setText("");
        tvreceivermatch5.setText("");
        tvreceivermatch6.setText("");
        tvreceivermatch7.setText("");
        // Labels are filled only when mailNotify has exactly seven slots, one for each address.
        // Any other size leaves all seven labels blank.
        if (emailnotify.size() == 7) {
            if (status) {
                // A row shows its setting only when its address passes Utils.isEmailValid, so an
                // address that is not empty but badly formed shows a blank label.
                if (Utils.isEmailValid(etmail1.getText().toString())) {
                    tvreceivermatch1.setText(streceivematchcheck(emailnotify.get(0)));
                }
                if (Utils.isEmailValid(etmail2.getText().toString())) {
                    tvreceivermatch2.setText(streceivematchcheck(emailnotify.get(1)));
                }
                if (Utils.isEmailValid(etmail3.getText().toString())) {
                    tvreceivermatch3.setText(streceivematchcheck(emailnotify.get(2)));
                }
                if (Utils.isEmailValid(etmail4.getText().toString())) {
                    tvreceivermatch4.setText(streceivematchcheck(emailnotify.get(3)));
                }
                if (Utils.isEmailValid(etmail5.getText().toString())) {
                    tvreceivermatch5.setText(streceivematchcheck(emailnotify.get(4)));
                }
                if (Utils.isEmailValid(etmail6.getText().toString())) {
                    tvreceivermatch6.setText(streceivematchcheck(emailnotify.get(5)));
                }
                if (Utils.isEmailValid(etmail7.getText().toString())) {
                    tvreceivermatch7.setText(streceivematchcheck(emailnotify.get(6)));
                }
            }
        }
        // Colours follow the status only: with true, all seven rows look enabled even when the
        // label is blank.
        if (status) {
            enablemethod(tvmatch1, null, tvreceivermatch1);
            enablemethod(tvmatch2, null, tvreceivermatch2);
            enablemethod(tvmatch3, null, tvreceivermatch3);
            enablemethod(tvmatch4, null, tvreceivermatch4);
            enablemethod(tvmatch5, null, tvreceivermatch5);
            enablemethod(tvmatch6, null, tvreceivermatch6);
            enablemethod(tvmatch7, null, tvreceivermatch7);
        } else {
            disablemethod(tvmatch1, null, tvreceivermatch1);
            disablemethod(tvmatch2, null, tvreceivermatch2);
            disablemethod(tvmatch3, null, tvreceivermatch3);
            disablemethod(tvmatch4, null, tvreceivermatch4);
            disablemethod(tvmatch5, null, tvreceivermatch5);
            disablemethod(tvmatch6, null, tvreceivermatch6);
            disablemethod(tvmatch7, null, tvreceivermatch7);
        }
    }

    /**
     * Needs notify2 to hold at least two entries. The list here always holds one parsed value, so
     * the loop runs once and shows either the send or the no-send text.
     */
    private void incompatibleNoticeset() {
        ArrayList<EmpSplitData> asplit = new ArrayList<>();
        String ample2 = "";
        String[] emplayoutsplit1 = empLayoutlist.getNotify2().get(1).split("_");
        EmpSplitData data1 = new EmpSplitData(Integer.valueOf(emplayoutsplit1[0]), emplayoutsplit1[1]);
        asplit.add(data1);
        for(int a = 0; a < asplit.size(); a++) {
            if (Utils.checkNumberHasValue(saveEmpData.getNotify(), asplit.get(a).getDatanum())) {
                ample2 = ample2 + getActivity().getString(R.string.incompativle_send);
                break;
            } else {
                ample2 = ample2 + getActivity().getString(R.string.incompativle_nosend);
            }
        }
        tvincompatiblenotice.setText(ample2);

    }

    /**
     * Shows the address-format message. The confirm flow returns after calling this, so nothing is
     * saved until every non-empty address is valid.
     */
    private void emailTypeError() {
        getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                getActivity().getString(R.string.dialog_message_email_type_wrong), getActivity().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * Returns false if a required row is missing data, and turns each such row the item_need_write
     * colour. Backgrounds are reset to white first, so a row fixed since the last attempt loses
     * its highlight.
     */
    private boolean thirdcheck() {
        llmail1.setBackgroundColor(getResources().getColor(R.color.white));
        llmailtitle.setBackgroundColor(getResources().getColor(R.color.white));
        etmail1.setBackgroundColor(getResources().getColor(R.color.white));
        boolean ifcheckcount = true;
        // The mail subject counts as filled when any one of 524288, 131072 or 262144 is present in
        // notify; the nested ifs fail only when all three are absent.
        if (tvmailtitleneedwrite.getVisibility() == View.VISIBLE) {
            if (!Utils.checkNumberHasValue(saveEmpData.getNotify(), 524288)) {
                if (!Utils.checkNumberHasValue(saveEmpData.getNotify(), 131072)) {
                    if (!Utils.checkNumberHasValue(saveEmpData.getNotify(), 262144)) {
                        ifcheckcount = false;
                        llmailtitle.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                    }
                }
            }

        }
        // Both checks always run, so the mail-subject row and the first address can be highlighted
        // at the same time.
        if (tvmail1needwrite.getVisibility() == View.VISIBLE) {
            if (etmail1.getText().toString().isEmpty()) {
                llmail1.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                etmail1.setBackgroundColor(getResources().getColor(R.color.item_need_write));
                ifcheckcount = false;
            }
        }
        return ifcheckcount;
    }

    /**
     * Restores the normal colours of a title and its value label. Every call in this class passes
     * null for tvneedwrite, so the required markers are only changed directly by needwritecheck.
     */
    private void enablemethod(TextView tvtitle, TextView tvneedwrite, TextView tvimport) {
        tvtitle.setTextColor(getResources().getColor(R.color.job_manager_title_text));
        if (tvneedwrite != null)
            tvneedwrite.setVisibility(View.VISIBLE);
        if (tvimport != null) {
            tvimport.setTextColor(getResources().getColor(R.color.job_manager_text_import));
            tvimport.setHintTextColor(getResources().getColor(R.color.job_manager_text_hint));
        }
    }

    /**
     * Greys out a title and its value label, including the hint colour, so empty values also look
     * disabled. It does not change click listeners; callers unhook those themselves.
     */
    private void disablemethod(TextView tvtitle, TextView tvneedwrite, TextView tvimport) {
        tvtitle.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
        if (tvneedwrite != null)
            tvneedwrite.setVisibility(View.INVISIBLE);
        if (tvimport != null) {
            tvimport.setTextColor(getResources().getColor(R.color.job_manager_options_disable));
            tvimport.setHintTextColor(getResources().getColor(R.color.job_manager_options_disable));
        }
    }

}
