/*
 * Builds and shows a single-tab selection dialog for one of seven pick kinds, turning the caller's
 * data into list items keyed by their numeric id as a string. setPickerShow hides the soft
 * keyboard and hands off to checktype, which opens nothing while pickerClicked is set; otherwise
 * it creates a fresh DialogMultiPickerView, clears the shared tabInfos and listDataHashMap and
 * fills one TabInfo. setDataforPicker then styles and shows the dialog and routes its callbacks,
 * passing a confirmed selection to the caller's OnDataCallBackListener. Confirming and dismissing
 * both clear pickerClicked, so one manager shows at most one picker at a time and reuses its
 * fields on every opening.
 */
package tw.com.ralderio.onehr1.view.member.memberreport;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.view.MultiPicker.DialogMultiPickerView;
import com.lorderel.CustomLib.view.MultiPicker.MultiListData;
import com.lorderel.CustomLib.view.MultiPicker.MultiPickerListType;
import com.lorderel.CustomLib.view.MultiPicker.MultiPickerType;
import com.lorderel.CustomLib.view.MultiPicker.TabInfo;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.ActiveEmp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

public class MemberPickerManager {
    /**
     * These codes are passed as the type argument; each selects one branch in checktype with its
     * own prompt string and item source, and any other value reaches the default branch, which
     * builds no tab.
     */
    public static final int BLOCK_REASON_OPTION = 1001;
    public static final int FORWARD_RESUMESTYPE = 1010;
    public static final int MAILSAMPLE_MAILKIND = 1011;
    public static final int MAILSAMPLE_MAILSAMPLE = 1012;
    public static final int MISS_JOBNAME = 1003;
    public static final int MISS_JOBTYPE = 1002;
    public static final int MISS_MISSKIND = 1004;


    private DialogMultiPickerView dialogMultiPickerView;
    HashMap<String, MultiListData> listDataHashMap = new HashMap<>();
    /**
     * Sentinel for "no limit": when maxcount equals -1 the tab gets no maximum and MaxCount keeps
     * whatever value an earlier call stored.
     */
    private int NULL_COUNT = -1;
    ArrayList<TabInfo> tabInfos = new ArrayList<>();
    /**
     * Set in checktype before the dialog is built and cleared only by the dialog's confirm or
     * dismiss callbacks, so a second tap while a picker is up is ignored.
     */
    private boolean pickerClicked = false;
    /**
     * Holds the last limit that was not the sentinel, read by OnshowDialog for the tip text.
     */
    int MaxCount = 0;
    int SelectCount = 0;

    /**
     * Callers must pass datas elements that match type: ActiveEmp for MISS_JOBNAME, EmpSplitData
     * for the other list-driven kinds, otherwise the cast throws ClassCastException; MISS_JOBTYPE
     * ignores datas entirely.
     */
    private void checktype(BaseActivity baseActivity, Context context, int type,
                           int maxcount, ArrayList<String> tempselectData,
                           ArrayList<?> datas, OnDataCallBackListener onDataCallBackListener) {
        if (!pickerClicked) {
            //設定flag阻擋重複開啟
            pickerClicked = true;


            dialogMultiPickerView = new DialogMultiPickerView(context);

            // The fields outlive each call, so both are emptied first; without this, items and
            // tabs from the previous picker would be shown again alongside the new ones.
            tabInfos.clear();
            listDataHashMap.clear();

            TabInfo tabInfo = new TabInfo();
            ArrayList<String> listDatasort;

            // listDatasort keeps the ids in input order for display, while listDataHashMap finds
            // each item by that same id string; a repeated id appears twice in the order list but
            // keeps only the last item in the map.
            listDatasort = new ArrayList<>();
            // Example: maxcount 3 sets a tab limit of 3 and MaxCount 3, while -1 skips both.
            if (maxcount != NULL_COUNT) {
                tabInfo.setListMaxCount(maxcount);//設定最大選項數
                MaxCount = maxcount;
            }
            switch (type) {
                case BLOCK_REASON_OPTION:
                    for (int i = 0; i < datas.size(); i++) {
                        EmpSplitData empSplitData = (EmpSplitData) datas.get(i);
                        listDatasort.add(String.valueOf(empSplitData.getDatanum()));
                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(String.valueOf(empSplitData.getDatanum()),
                                empSplitData.getDataString(),
                                0, null,
                                MultiPickerListType.TYPE_LIST_SINGLE);
                        // Only the first preselected value is used and it is parsed with
                        // Integer.valueOf, so a non-numeric entry throws NumberFormatException;
                        // with tempselectData ["4"], the item whose datanum is 4 is marked
                        // selected, and the unboxed comparison is numeric.
                        if (tempselectData.size() != 0) {
                            if (Integer.valueOf(tempselectData.get(0)) == empSplitData.getDatanum()) {
                                multiListData.setSelected(1);
                            }
                        }
                        listDataHashMap.put(String.valueOf(empSplitData.getDatanum()), multiListData);
                    }
                    tabInfo.addTabInfo(
                            MultiPickerType.TAB_PICKER_TYPE_LIST,
                            context.getString(R.string.please_choose_blockreason),
                            listDatasort,
                            listDataHashMap);
                    tabInfos.add(tabInfo);
                    break;

                // The job-type options are fixed here, with ids 1, 2, 4, 16 and 32 and labels from
                // string resources, rather than coming from datas.
                case MISS_JOBTYPE:
                    ArrayList<EmpSplitData> jobTypeDatas = new ArrayList<>();
                    jobTypeDatas.add(new EmpSplitData(1, context.getString(R.string.text_full_time)));
                    jobTypeDatas.add(new EmpSplitData(2, context.getString(R.string.text_part_time)));
                    jobTypeDatas.add(new EmpSplitData(4, context.getString(R.string.text_study_work)));
                    jobTypeDatas.add(new EmpSplitData(16, context.getString(R.string.text_center_high)));
                    jobTypeDatas.add(new EmpSplitData(32, context.getString(R.string.text_start_work)));

                    // Starts empty so that an empty tempselectData matches no id and nothing is
                    // preselected.
                    String jobTypeStr = "";
                    if (tempselectData.size() > 0) {
                        jobTypeStr = tempselectData.get(0);
                    }
                    for (int i = 0; i < jobTypeDatas.size(); i++) {
                        EmpSplitData empSplitData = jobTypeDatas.get(i);
                        listDatasort.add(String.valueOf(empSplitData.getDatanum()));
                        MultiListData multiListData = new MultiListData();
                        // Matching is by string, so "16" preselects id 16 but "016" would not; the
                        // matching item gets 1 instead of 0 as the third setlistData argument.
                        if (jobTypeStr.equals(String.valueOf(empSplitData.getDatanum()))) {
                            multiListData.setlistData(String.valueOf(empSplitData.getDatanum()),
                                    empSplitData.getDataString(),
                                    1, null,
                                    MultiPickerListType.TYPE_LIST_SINGLE);
                        } else {
                            multiListData.setlistData(String.valueOf(empSplitData.getDatanum()),
                                    empSplitData.getDataString(),
                                    0, null,
                                    MultiPickerListType.TYPE_LIST_SINGLE);
                        }
                        listDataHashMap.put(String.valueOf(empSplitData.getDatanum()), multiListData);
                    }
                    tabInfo.addTabInfo(
                            MultiPickerType.TAB_PICKER_TYPE_LIST,
                            context.getString(R.string.please_choose_jobtype),
                            listDatasort,
                            listDataHashMap);
                    tabInfos.add(tabInfo);
                    break;

                // Items come from ActiveEmp job numbers and names; this branch and the ones below
                // apply no preselection from tempselectData.
                case MISS_JOBNAME:
                    for (int i = 0; i < datas.size(); i++) {
                        ActiveEmp jobnameData = (ActiveEmp) datas.get(i);
                        listDatasort.add(String.valueOf(jobnameData.getJobNo()));
                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(String.valueOf(jobnameData.getJobNo()),
                                jobnameData.getJobName(),
                                0, null,
                                MultiPickerListType.TYPE_LIST_SINGLE);

                        listDataHashMap.put(String.valueOf(jobnameData.getJobNo()), multiListData);
                    }
                    tabInfo.addTabInfo(
                            MultiPickerType.TAB_PICKER_TYPE_LIST,
                            context.getString(R.string.please_choose_jobname),
                            listDatasort,
                            listDataHashMap);
                    tabInfos.add(tabInfo);
                    break;
                // Same construction as the block-reason branch, without preselection, prompting
                // for the miss kind.
                case MISS_MISSKIND:
                    for (int i = 0; i < datas.size(); i++) {
                        EmpSplitData empSplitData = (EmpSplitData) datas.get(i);
                        listDatasort.add(String.valueOf(empSplitData.getDatanum()));
                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(String.valueOf(empSplitData.getDatanum()),
                                empSplitData.getDataString(),
                                0, null,
                                MultiPickerListType.TYPE_LIST_SINGLE);
                        listDataHashMap.put(String.valueOf(empSplitData.getDatanum()), multiListData);
                    }
                    tabInfo.addTabInfo(
                            MultiPickerType.TAB_PICKER_TYPE_LIST,
                            context.getString(R.string.please_choose_misskind),
                            listDatasort,
                            listDataHashMap);
                    tabInfos.add(tabInfo);
                    break;
                // Same pattern over EmpSplitData, prompting for the resume type.
                case FORWARD_RESUMESTYPE:
                    for (int i = 0; i < datas.size(); i++) {
                        EmpSplitData absencetypedata = (EmpSplitData) datas.get(i);
                        listDatasort.add(String.valueOf(absencetypedata.getDatanum()));
                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(String.valueOf(absencetypedata.getDatanum()),
                                absencetypedata.getDataString(),
                                0, null,
                                MultiPickerListType.TYPE_LIST_SINGLE);
                        listDataHashMap.put(String.valueOf(absencetypedata.getDatanum()), multiListData);
                    }
                    tabInfo.addTabInfo(
                            MultiPickerType.TAB_PICKER_TYPE_LIST,
                            context.getString(R.string.please_choose_resumestype),
                            listDatasort,
                            listDataHashMap);
                    tabInfos.add(tabInfo);
                    break;
                // Same pattern over EmpSplitData, prompting for the mail kind.
                case MAILSAMPLE_MAILKIND:
                    for (int i = 0; i < datas.size(); i++) {
                        EmpSplitData mailsampletypedata = (EmpSplitData) datas.get(i);
                        listDatasort.add(String.valueOf(mailsampletypedata.getDatanum()));
                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(String.valueOf(mailsampletypedata.getDatanum()),
                                mailsampletypedata.getDataString(),
                                0, null,
                                MultiPickerListType.TYPE_LIST_SINGLE);
                        listDataHashMap.put(String.valueOf(mailsampletypedata.getDatanum()), multiListData);
                    }
                    tabInfo.addTabInfo(
                            MultiPickerType.TAB_PICKER_TYPE_LIST,
                            context.getString(R.string.please_choose_mailkind),
                            listDatasort,
                            listDataHashMap);
                    tabInfos.add(tabInfo);
                    break;
                // Same pattern over EmpSplitData, prompting for the mail sample.
                case MAILSAMPLE_MAILSAMPLE:
                    for (int i = 0; i < datas.size(); i++) {
                        EmpSplitData mailsampledata = (EmpSplitData) datas.get(i);
                        listDatasort.add(String.valueOf(mailsampledata.getDatanum()));
                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(String.valueOf(mailsampledata.getDatanum()),
                                mailsampledata.getDataString(),
                                0, null,
                                MultiPickerListType.TYPE_LIST_SINGLE);
                        listDataHashMap.put(String.valueOf(mailsampledata.getDatanum()), multiListData);
                    }
                    tabInfo.addTabInfo(
                            MultiPickerType.TAB_PICKER_TYPE_LIST,
                            context.getString(R.string.please_choose_mailsample),
                            listDatasort,
                            listDataHashMap);
                    tabInfos.add(tabInfo);
                    break;
                // An unrecognised type adds no tab, yet execution still reaches setDataforPicker
                // and the dialog is shown with an empty tab list while pickerClicked stays set
                // until that dialog is confirmed or dismissed.
                default:
                    break;
            }

            // Runs only inside the guard, after tabInfos is rebuilt, because it configures the
            // dialog instance created above.
            setDataforPicker(type, baseActivity, context, tabInfos, onDataCallBackListener);
        }
    }

    /**
     * Depends on dialogMultiPickerView having been created by checktype in the same call; list
     * text, title and tabs all use the primary colour resource.
     */
    private void setDataforPicker(int type, BaseActivity baseActivity, Context context, ArrayList<TabInfo> tabInfos, OnDataCallBackListener onDataCallBackListener) {
        DecimalFormat df = new DecimalFormat("#,###");
        dialogMultiPickerView.setListTextColor(context.getResources().getColor(R.color.primary));
        dialogMultiPickerView.setTitleColor(context.getResources().getColor(R.color.primary));
        dialogMultiPickerView.setTabColor(context.getResources().getColor(R.color.primary));
        // The listener is the only path that clears pickerClicked, so any new exit path from the
        // dialog must reset it too or later pickers stay blocked.
        dialogMultiPickerView.setDialogData(tabInfos, new DialogMultiPickerView.OnDataListener() {
            @Override
            public void OnDataCallBack(ArrayList<HashMap<String, TabOutPutData>> data) {
                // The caller's listener receives the dialog's output unchanged and runs before the
                // dialog is dismissed and the guard released.
                onDataCallBackListener.checkSuccess(data);

                dialogMultiPickerView.dismiss();
                // Cleared here as well as in OnDismiss so a confirmed selection re-enables the
                // picker directly.
                pickerClicked = false;
            }

            @Override
            public void OnDismiss() {
                // Closing without a choice also releases the guard so the picker can be opened
                // again.
                pickerClicked = false;
            }

            @Override
            public void OnshowDialog() {
                // The tip shows MaxCount, the stored selection limit. The button's
                // click listener is empty.
                baseActivity.showDialog(
                        context.getString(R.string.dialog_tip),
                        context.getString(R.string.dialog_maxCount, MaxCount),
                        context.getString(R.string.btn_exit),
                        (dialog, which) -> {
                        }
                );
            }
        });
        // Keeps the keyboard hidden when the dialog window appears; it is set before show so it
        // applies to that showing.
        dialogMultiPickerView.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogMultiPickerView.show();
    }


    /**
     * Public entry point; the keyboard is hidden before the picker opens so it does not cover the
     * dialog.
     */
    public void setPickerShow(
            BaseActivity baseActivity,
            Context context,
            int type,
            int maxcount,
            ArrayList<String> tempselectData,
            ArrayList<?> datas,
            OnDataCallBackListener onDataCallBackListener) {
        //隱藏鍵盤
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            try {
                // getCurrentFocus returns null when no view has focus, and the resulting exception
                // is caught so the picker still opens.
                inputManager.hideSoftInputFromWindow((baseActivity).getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // baseActivity is passed as both activity and context, so the context parameter of this
        // method is used only to look up the input method service.
        checktype(baseActivity, baseActivity, type, maxcount, tempselectData, datas, onDataCallBackListener);
    }


    /**
     * Implemented by callers to receive the picker's confirmed output; it is invoked once per
     * confirmation, before the dialog closes.
     */
    public interface OnDataCallBackListener {
        void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> data);

    }


}
