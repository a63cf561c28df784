/*
 * Drives a filter panel in a drawer for a list of notice mails. onCreateView builds the
 * mail-template and interview-kind option lists from stored category JSON and from DataManager (or
 * an API call), then initView wires them to RecyclerViews. Four three-way button groups cover read
 * status, reply status, jobseeker wish and notice read status. A three-step city → role → position
 * picker is fed from an employee list fetched on first use. On confirm, clickOKSaveData turns
 * every selection into a NoticeMailFrom stored in DataManager, and defaultDataSet restores the
 * panel from a stored NoticeMailFrom and option chain. setDrawerLayout must be called before
 * cancel, confirm or back is handled, because those paths call methods on drawerLayout.
 */
package tw.com.ralderio.onehr1.view.filter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.api.data.TalentPost.NoticeMailFrom;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.custom.adapter.BottomSheetCheckBoxAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.TypeDataOutput;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.utils.ApiUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.FilterButtonNoCheckView;
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

public class NoticeFilterFragment extends AppBaseFragment {

    /**
     * Inflated only once: onCreateView reuses this view when the fragment's view is created again,
     * so initView runs again over the same widgets.
     */
    private View view;

    private DrawerLayout drawerLayout;

    private RecyclerView mRecyclerView, interviewKindRecycleview;

    private NoticeFilterItemAdapter interviewKindFilterAdapter;

    private CustomSearchView customSearchView;

    /**
     * Each group works as a radio set whose "all" button is the fallback; readStatusBtnList and
     * the lists below hold the members that checkButtonStatus clears.
     */
    private FilterButtonNoCheckView btnStatusReaded, btnStatusNoRead, btnStatusReadAll;

    private FilterButtonNoCheckView btnStatusNoMessage, btnStatusHaveMessage, btnStatusMessageAll;

    private FilterButtonNoCheckView notice_unreaded, notice_readed, notice_nomatter;

    private ArrayList<FilterButtonNoCheckView> readStatusBtnList = new ArrayList<>();

    private ArrayList<FilterButtonNoCheckView> messageStatusBtnList = new ArrayList<>();

    private ArrayList<FilterButtonNoCheckView> noticeReadStatusList = new ArrayList<>();

    private NoticeFilterItemAdapter mailTypeFilterAdapter;

    /**
     * Index 0 is always the "all" entry (value -1, isNoMatter true) that onCreateView inserts
     * after the stored mail types.
     */
    private ArrayList<NoticeFilterBtnData> mTemplateTypeList = new ArrayList<>();

    /**
     * Like mTemplateTypeList, index 0 holds the "all" entry with value -1, whether the kinds were
     * loaded at once or arrive later through onResult.
     */
    private ArrayList<NoticeFilterBtnData> mInterviewKindList = new ArrayList<>();

    private LinearLayout layoutInterviewKind;

    /**
     * Only reset to 0 or restored from a saved NoticeMailFrom here; its value is written unchanged
     * into each saved filter.
     */
    private int uNo = 0;

    /**
     * Set from thirdOptionResult's number on confirm and reset to 0 by setdefaultValue.
     */
    private int empNo = 0;

    private FilterButtonNoCheckView jober_willing, jober_reject, jober_all;

    private boolean noMatter = false;

    private FilterButtonNoCheckView btn_filter_ok, btn_filter_cancel;

    private TextView  btn_filter_clear_all;

    private LinearLayout layout_jobfilter;

    /**
     * City, role and position picked in the bottom-sheet chain; the chain is only persisted when
     * all three are non-null.
     */
    private BaseMenuType firstOptionResult, secondOptionResult, thirdOptionResult;

    private TextView tv_jobSelected;

    /**
     * Filled once by the employee-list API; while it is empty, tapping the job filter fetches it
     * again instead of opening the picker.
     */
    private ArrayList<EmpInfo> mEmpInfoArrayList = new ArrayList<>();

    /**
     * Needed before any cancel, confirm or back handling, since those paths call closeDrawers or
     * isDrawerOpen on it.
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    //狀態選項點擊監聽
    private View.OnClickListener statusBtnOnlickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps each button id to its group list and that group's "all" button, so one handler
            // serves all three groups.
            switch (v.getId()){
                case R.id.btn_readstatus_readed:
                    checkButtonStatus(btnStatusReaded,readStatusBtnList, btnStatusReadAll);
                    break;
                case R.id.btn_readstatus_noread:
                    checkButtonStatus(btnStatusNoRead, readStatusBtnList, btnStatusReadAll);
                    break;
                case R.id.btn_readedstatus_all:
                    checkButtonStatus(btnStatusReadAll, readStatusBtnList, btnStatusReadAll);
                    break;
                case R.id.btn_receivestatus_nomessage:
                    checkButtonStatus(btnStatusNoMessage, messageStatusBtnList, btnStatusMessageAll);
                    break;
                case R.id.btn_receivestatus_havemessage:
                    checkButtonStatus(btnStatusHaveMessage, messageStatusBtnList, btnStatusMessageAll);
                    break;
                case R.id.btn_receivestatus_all:
                    checkButtonStatus(btnStatusMessageAll, messageStatusBtnList, btnStatusMessageAll);
                    break;
                case R.id.notice_unreaded:
                    checkButtonStatus(notice_unreaded, noticeReadStatusList, notice_nomatter);
                    break;
                case R.id.notice_readed:
                    checkButtonStatus(notice_readed, noticeReadStatusList, notice_nomatter);
                    break;
                case R.id.notice_nomatter:
                    checkButtonStatus(notice_nomatter, noticeReadStatusList, notice_nomatter);
                    break;
            }
        }
    };
    //處理按鈕切換及取消狀態及動畫切換
    private void checkButtonStatus(FilterButtonNoCheckView BaseBtn, ArrayList<FilterButtonNoCheckView> ButtonList, FilterButtonNoCheckView mButtonAll ){
        // Tapping a button that is already on clears the group and falls back to "all". Tapping
        // one that is off makes it the only one on. Example: "readed" on, tap "readed" → all off,
        // then ReadAll on. Tapping ReadAll while it is on clears the group and turns ReadAll on
        // again, so "all" cannot be switched off by itself.
        if (BaseBtn.isBtnSwitch()) {

            for (FilterButtonNoCheckView filterButtonNoCheckView : ButtonList) {
                filterButtonNoCheckView.setBtnSwitch(false);
            }

            mButtonAll.setBtnSwitch(true);

        } else {

            for (FilterButtonNoCheckView filterButtonNoCheckView : ButtonList) {
                filterButtonNoCheckView.setBtnSwitch(false);
            }

            BaseBtn.setBtnSwitch(true);
        }
    }

    //信件類型選項點擊監聽
    private OnItemClickListener mailTyepItemClickListener = new OnItemClickListener() {
        // Single-choice list with fallback. Deselecting the current item selects the isNoMatter
        // entry. Selecting another item clears every entry first. Tapping the selected "all" entry
        // deselects it and then reselects it through the fallback loop.
        @Override
        public void onClickHandle(int position) {

            //點擊後設定狀態
            NoticeFilterBtnData noticeFilterBtnData = mTemplateTypeList.get(position);

            if (noticeFilterBtnData.getBtnIsSelected()) {

                //如果是取消選取則設為false
                noticeFilterBtnData.setBtnIsSelected(false);

                //是不是第一個選項
                for (NoticeFilterBtnData noticeFilterBtnData1 : mTemplateTypeList) {

                    //取得第一個選項
                    if (noticeFilterBtnData1.isNoMatter()) {

                        //狀態切換為true
                        noticeFilterBtnData1.setBtnIsSelected(true);

                    }
                }

            } else {

                //點選到其他選項則取消所有選項
                for (NoticeFilterBtnData noticeFilterBtnData1 : mTemplateTypeList) {

                    //狀態切換為false
                    noticeFilterBtnData1.setBtnIsSelected(false);

                }

                //狀態切換為true
                noticeFilterBtnData.setBtnIsSelected(true);

            }

            //判斷是否顯示面試類型選項
            if (noticeFilterBtnData.getValue() == 1 |
                    noticeFilterBtnData.getValue() == 8) {
                layoutInterviewKind.setVisibility(View.VISIBLE);
            } else {
                layoutInterviewKind.setVisibility(View.GONE);
            }

            //重新整理列表
            mailTypeFilterAdapter.notifyDataSetChanged();

        }
    };

    //面試類型選項點擊監聽
    private OnItemClickListener interviewKindClickListener = new OnItemClickListener() {
        // Same single-choice-with-fallback rule as the mail-type list, applied to
        // mInterviewKindList.
        @Override
        public void onClickHandle(int position) {

            //點擊後設定狀態
            NoticeFilterBtnData noticeFilterBtnData = mInterviewKindList.get(position);

            if (noticeFilterBtnData.getBtnIsSelected()) {

                //如果是取消選取則選取為不拘
                noticeFilterBtnData.setBtnIsSelected(false);

                //是不是第一個選項
                for (NoticeFilterBtnData noticeFilterBtnData1 : mInterviewKindList) {

                    //取得第一個選項
                    if (noticeFilterBtnData1.isNoMatter()) {

                        //狀態切換為true
                        noticeFilterBtnData1.setBtnIsSelected(true);

                    }
                }

            } else {

                //點選到其他選項則取消所有選項
                for (NoticeFilterBtnData noticeFilterBtnData1 : mInterviewKindList) {

                    //狀態切換為false
                    noticeFilterBtnData1.setBtnIsSelected(false);

                }

                //狀態切換為true
                noticeFilterBtnData.setBtnIsSelected(true);

            }

            //重新整理列表
            interviewKindFilterAdapter.notifyDataSetChanged();

        }
    };

    //確認、取消、清空點擊處理
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Handles the drawer buttons, the jobseeker-wish group and the job-filter row; the
            // read and message status buttons go to statusBtnOnlickListener instead.
            switch (v.getId()){

                case R.id.btn_filter_cancel:
                    drawerLayout.closeDrawers();
                    break;
                case R.id.btn_filter_ok:

                    // Selections are stored before the keyboard is hidden and the drawer closed;
                    // cancel closes the drawer without storing, so on-screen changes stay unsaved.
                    clickOKSaveData();
                    HomeActivity.hideSoftKeyboard(getActivity());
                    drawerLayout.closeDrawers();
                    break;

                case R.id.btn_filter_clear_all:
                    // Only resets the widgets and the job chain; nothing is stored until confirm
                    // is tapped.
                    setdefaultValue(true);
                    sendEvent(getActivity().getString(R.string.event_notice_mail_select_clean), "click");

                    break;

                case R.id.jober_willing:
                    // Trace with only "all" on and willing off: joberButtonCheck clears all three,
                    // the if is false, and the toggle turns willing on. With willing on alone:
                    // joberButtonCheck does nothing, the if turns "all" on, and the toggle turns
                    // willing off. Either way, exactly one of the three ends up on.
                    joberButtonCheck(jober_willing);

                    if (jober_willing.isBtnSwitch() && !jober_reject.isBtnSwitch() && !jober_all.isBtnSwitch()){
                        jober_all.setBtnSwitch(true);
                    }
                    jober_willing.setBtnSwitch(!jober_willing.isBtnSwitch());
                    break;

                case R.id.jober_reject:

                    // Same trace as the willing case, with reject as the tapped button.
                    joberButtonCheck(jober_reject);

                    if (jober_reject.isBtnSwitch() && !jober_willing.isBtnSwitch() && !jober_all.isBtnSwitch()){
                        jober_all.setBtnSwitch(true);
                    }
                    jober_reject.setBtnSwitch(!jober_reject.isBtnSwitch());

                    break;

                case R.id.jober_all:

                    // Tapping "all" while it is already on does nothing, so the group always keeps
                    // one button on.
                    if (!jober_all.isBtnSwitch()){
                        joberButtonCheck(jober_all);
                        jober_all.setBtnSwitch(true);
                    }

                    break;

                case R.id.layout_jobfilter:
                    // The first tap shows a progress dialog and requests the employee list;
                    // onResult fills mEmpInfoArrayList and opens the picker itself. Later taps
                    // open the picker straight away.
                    if (mEmpInfoArrayList.size() == 0) {
                        openProgressDialog();
                        ApiManager.getInstance().getEmpList(ApiAction.API_TALENT_ACTION_GET_EMP_LIST,
                                new EmpPost(0, -1, 0, 3, 0),
                                SharedPreferencesManager.getGuid(getContext()), NoticeFilterFragment.this);
                    } else {
                        selectJobFilter();
                    }

                    break;

            }

        }
    };

    //點擊確認存資料
    private void clickOKSaveData(){

        //取搜尋筐資料
        String tName = "";
        // An empty search box leaves tName as the empty string rather than null.
        if (!customSearchView.getEditText().isEmpty()){
            tName = customSearchView.getEditText();
        }

        //取模板選項值
        int tTypeNo = -1;
        // Keeps the value of the last selected entry. If nothing is selected it stays -1, the same
        // value the "all" entry carries.
        for (NoticeFilterBtnData noticeFilterBtnData : mTemplateTypeList) {
            if (noticeFilterBtnData.getBtnIsSelected()){
                tTypeNo = noticeFilterBtnData.getValue();
            }
        }

        //取面試選項值
        int tInterviewNo = -1;
        // Includes the interview kind even when the section is hidden; setdefaultValue and the
        // mail-type listener leave the interview-kind selections unchanged when they hide it.
        for (NoticeFilterBtnData noticeFilterBtnData : mInterviewKindList) {
            if (noticeFilterBtnData.getBtnIsSelected()){
                tInterviewNo = noticeFilterBtnData.getValue();
            }
        }

        //取訊息狀態
        int replyType = 0;
        // Encoding 1 = has message, 2 = no message, 0 = any. defaultDataSet decodes the same
        // numbers.
        if (btnStatusHaveMessage.isBtnSwitch()) {
            replyType = 1;
        } else if (btnStatusNoMessage.isBtnSwitch()) {
            replyType = 2;
        } else {
            replyType = 0;
        }

        //取接收信狀態
        int tReaded = 0;
        // Encoding 1 = read, 2 = unread, 0 = any. The button with the "readed" id maps to 1.
        if (btnStatusReaded.isBtnSwitch()) {
            tReaded = 1;
        } else if (btnStatusNoRead.isBtnSwitch()) {
            tReaded = 2;
        } else {
            tReaded = 0;
        }

        //求職者是否有意願
        int replyWish = 0;
        // If none of the three is on, replyWish stays at its initial 0, the same as "all".
        if (jober_willing.isBtnSwitch()){

            replyWish = 1;

        } else if (jober_reject.isBtnSwitch()){

            replyWish = 2;

        } else if (jober_all.isBtnSwitch()) {

            replyWish = 0;

        }

        //取接收廠商信狀態
        int oReaded = 0;

        // Encoding 1 = read, 2 = unread, 0 = any or nothing on.
        if (notice_readed.isBtnSwitch()){

            oReaded = 1;

        } else if (notice_unreaded.isBtnSwitch()){

            oReaded = 2;

        } else if (notice_nomatter.isBtnSwitch()){

            oReaded = 0;

        }

        // The chain is stored only when city, role and position are all chosen, and empNo then
        // becomes the position's number. Otherwise the stored chain is removed and empNo keeps
        // whatever value it already had.
        if (firstOptionResult != null && secondOptionResult!= null && thirdOptionResult!= null){

            ArrayList<BaseMenuType> baseMenuTypeArrayList = new ArrayList<>();
            baseMenuTypeArrayList.add(firstOptionResult);
            baseMenuTypeArrayList.add(secondOptionResult);
            baseMenuTypeArrayList.add(thirdOptionResult);

            DataManager.getInstance(getContext()).setData(DataManagerKey.NOTICE_EMP, baseMenuTypeArrayList);

            empNo = thirdOptionResult.getNo();

        }else {

            DataManager.getInstance(getContext()).removeData(DataManagerKey.NOTICE_EMP);

        }


        //存貯當前選項
        NoticeMailFrom noticeMailFrom = new NoticeMailFrom();
        // Always page 1, so applying a filter restarts the list from its first page.
        noticeMailFrom.setPage(1);
        noticeMailFrom.setMailType(tTypeNo);
        noticeMailFrom.setInterviewKind(tInterviewNo);
        noticeMailFrom.setUNo(uNo);
        noticeMailFrom.setEmpNo(empNo);
        noticeMailFrom.setTName(tName);
        noticeMailFrom.setReplyType(replyType);
        noticeMailFrom.setTReaded(tReaded);
        noticeMailFrom.setOReaded(oReaded);
        noticeMailFrom.setReplyWish(replyWish);

        // Stored under NOTICE_FILTER_SAVE; defaultDataSet reads NOTICE_FILTER and NOTICE_EMP.
        DataManager.getInstance(getContext()).setData(DataManagerKey.NOTICE_FILTER_SAVE, noticeMailFrom);

    }

    //應用預設值
    private void setdefaultValue(boolean reSet){

        //清空搜尋
        customSearchView.setEditText("");

        //模板類型
        for (NoticeFilterBtnData noticeFilterBtnData : mTemplateTypeList) {

            if (noticeFilterBtnData.getValue() == -1 && reSet) {
                noticeFilterBtnData.setBtnIsSelected(true);
            } else {
                noticeFilterBtnData.setBtnIsSelected(false);
            }

        }

        //刷新模板類型列表
        mailTypeFilterAdapter.notifyDataSetChanged();

        //移除面試類型
        layoutInterviewKind.setVisibility(View.GONE);

        //面試類型
        for (NoticeFilterBtnData noticeFilterBtnData : mInterviewKindList) {

            if (noticeFilterBtnData.getValue() == -1 && reSet) {
                noticeFilterBtnData.setBtnIsSelected(true);
            } else {
                noticeFilterBtnData.setBtnIsSelected(false);
            }

        }

        //刷新面試類型列表
        interviewKindFilterAdapter.notifyDataSetChanged();

        //訊息狀態
        btnStatusMessageAll.setBtnSwitch(reSet);
        btnStatusNoMessage.setBtnSwitch(false);
        btnStatusHaveMessage.setBtnSwitch(false);

        //接收狀態
        btnStatusReadAll.setBtnSwitch(reSet);
        btnStatusNoRead.setBtnSwitch(false);
        btnStatusReaded.setBtnSwitch(false);

        jober_reject.setBtnSwitch(false);
        jober_willing.setBtnSwitch(false);

        jober_all.setBtnSwitch(reSet);

        notice_nomatter.setBtnSwitch(reSet);
        notice_unreaded.setBtnSwitch(false);
        notice_readed.setBtnSwitch(false);

        uNo = 0;
        empNo = 0;

        firstOptionResult = null;
        secondOptionResult = null;
        thirdOptionResult = null;
        tv_jobSelected.setText("");
    }

    /**
     * Expects view to be inflated and both option lists built, since the adapters are created over
     * mTemplateTypeList and mInterviewKindList.
     */
    private void initView() {

        //取得模板類型列表
        mRecyclerView = view.findViewById(R.id.mailtype_recyclerview);

        //取得面試類型列表
        interviewKindRecycleview = view.findViewById(R.id.interviewkind_recyclerview);

        //設定開始排版方向
        LinearLayoutManager linearLayoutManager = new CustomGridLayoutManager(getContext(), 2, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);

        //設定開始適配器
        mailTypeFilterAdapter = new NoticeFilterItemAdapter(getContext(), mTemplateTypeList, mailTyepItemClickListener);
        mRecyclerView.setAdapter(mailTypeFilterAdapter);
        mailTypeFilterAdapter.notifyDataSetChanged();

        //設定面試類型開始排版方向
        LinearLayoutManager mLinearLayoutManager = new CustomGridLayoutManager(getContext(), 2, false);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        interviewKindRecycleview.setLayoutManager(mLinearLayoutManager);

        //設定面試類型開始適配器
        interviewKindFilterAdapter = new NoticeFilterItemAdapter(getContext(), mInterviewKindList, interviewKindClickListener);
        interviewKindRecycleview.setAdapter(interviewKindFilterAdapter);

        // Cancel and confirm are looked up here for their style and text, and again further down
        // to attach onClickListener; both lookups return the same views.
        btn_filter_cancel = view.findViewById(R.id.btn_filter_cancel);
        btn_filter_cancel.setBtnSwitch(true);
        btn_filter_cancel.setTextViewtext(getActivity().getString(R.string.cancel));

        btn_filter_ok = view.findViewById(R.id.btn_filter_ok);
        btn_filter_ok.setBtnSwitch(true);
        btn_filter_ok.setTextViewtext(getActivity().getString(R.string.confirm));
        btn_filter_ok.setLayoutBackground();

        //取得搜尋筐
        customSearchView = view.findViewById(R.id.search_edit);

        //取得狀態選項
        btnStatusReaded = view.findViewById(R.id.btn_readstatus_readed);
        btnStatusNoRead = view.findViewById(R.id.btn_readstatus_noread);
        btnStatusReadAll = view.findViewById(R.id.btn_readedstatus_all);

        // Cleared first because initView runs on every onCreateView over the reused view;
        // otherwise the lists would hold duplicate entries.
        readStatusBtnList.clear();
        readStatusBtnList.add(btnStatusReaded);
        readStatusBtnList.add(btnStatusNoRead);
        readStatusBtnList.add(btnStatusReadAll);

        layoutInterviewKind = view.findViewById(R.id.layout_interviewkind);
        layoutInterviewKind.setVisibility(View.GONE);

        btnStatusNoMessage = view.findViewById(R.id.btn_receivestatus_nomessage);
        btnStatusHaveMessage = view.findViewById(R.id.btn_receivestatus_havemessage);
        btnStatusMessageAll = view.findViewById(R.id.btn_receivestatus_all);

        messageStatusBtnList.clear();
        messageStatusBtnList.add(btnStatusNoMessage);
        messageStatusBtnList.add(btnStatusHaveMessage);
        messageStatusBtnList.add(btnStatusMessageAll);

        jober_willing = view.findViewById(R.id.jober_willing);
        jober_reject = view.findViewById(R.id.jober_reject);
        jober_all = view.findViewById(R.id.jober_all);

        btn_filter_cancel = view.findViewById(R.id.btn_filter_cancel);
        btn_filter_cancel.setOnClickListener(onClickListener);

        btn_filter_ok = view.findViewById(R.id.btn_filter_ok);
        btn_filter_ok.setOnClickListener(onClickListener);

        btn_filter_clear_all = view.findViewById(R.id.btn_filter_clear_all);
        btn_filter_clear_all.setOnClickListener(onClickListener);

        layout_jobfilter = view.findViewById(R.id.layout_jobfilter);
        tv_jobSelected = view.findViewById(R.id.tv_jobfilterSelected);

        notice_unreaded = view.findViewById(R.id.notice_unreaded);
        notice_nomatter = view.findViewById(R.id.notice_nomatter);
        notice_readed = view.findViewById(R.id.notice_readed);

        noticeReadStatusList.clear();
        noticeReadStatusList.add(notice_unreaded);
        noticeReadStatusList.add(notice_readed);
        noticeReadStatusList.add(notice_nomatter);

        //設定狀態文字
        btnStatusNoRead.setTextViewtext(getActivity().getString(R.string.receive_noread));
        btnStatusReaded.setTextViewtext(getActivity().getString(R.string.readed_no_message));
        btnStatusNoMessage.setTextViewtext(getActivity().getString(R.string.no_message));
        btnStatusHaveMessage.setTextViewtext(getActivity().getString(R.string.have_message));
        btnStatusMessageAll.setTextViewtext(getActivity().getString(R.string.receive_all));

        btnStatusReadAll.setTextViewtext(getActivity().getString(R.string.receive_all));

        jober_willing.setTextViewtext(getActivity().getString(R.string.jober_willing));
        jober_reject.setTextViewtext(getActivity().getString(R.string.jober_reject));
        jober_all.setTextViewtext(getActivity().getString(R.string.receive_all));

        notice_unreaded.setTextViewtext(getActivity().getString(R.string.receive_noread));
        notice_readed.setTextViewtext(getActivity().getString(R.string.readed_no_message));
        notice_nomatter.setTextViewtext(getActivity().getString(R.string.receive_all));

        //判斷狀態按鈕狀態
        btnStatusNoMessage.setOnClickListener(statusBtnOnlickListener);
        btnStatusHaveMessage.setOnClickListener(statusBtnOnlickListener);
        btnStatusMessageAll.setOnClickListener(statusBtnOnlickListener);
        btnStatusNoRead.setOnClickListener(statusBtnOnlickListener);
        btnStatusReaded.setOnClickListener(statusBtnOnlickListener);
        btnStatusReadAll.setOnClickListener(statusBtnOnlickListener);

        jober_willing.setOnClickListener(onClickListener);
        jober_reject.setOnClickListener(onClickListener);
        jober_all.setOnClickListener(onClickListener);

        layout_jobfilter.setOnClickListener(onClickListener);

        notice_unreaded.setOnClickListener(statusBtnOnlickListener);
        notice_nomatter.setOnClickListener(statusBtnOnlickListener);
        notice_readed.setOnClickListener(statusBtnOnlickListener);
    }

    /**
     * Clears the whole group only when the tapped button is off. The caller then toggles that
     * button, so it ends up as the only one on.
     */
    private void joberButtonCheck(FilterButtonNoCheckView joberButton){

        if (!joberButton.isBtnSwitch()){

            ArrayList<FilterButtonNoCheckView> buttonNoCheckViews = new ArrayList<>();
            buttonNoCheckViews.add(jober_all);
            buttonNoCheckViews.add(jober_reject);
            buttonNoCheckViews.add(jober_willing);

            for (int i = 0; i < buttonNoCheckViews.size(); i++){

                buttonNoCheckViews.get(i).setBtnSwitch(false);

            }

        }

    }

    /**
     * First step of the picker. Entry 0 is the "no matter" option with number 0, followed by
     * distinct work cities in order of first appearance. Each city is numbered by its employee's
     * index + 1, so numbers can skip: cities A, A, B give A=1 and B=3.
     */
    private void selectJobFilter(){

        ArrayList<BaseMenuType> baseMenuTypes = new ArrayList<>();
        ArrayList<BaseMenuType> result = new ArrayList<>();

        baseMenuTypes.add(new BaseMenuType(0, getContext().getString(R.string.no_matter) ));

        for (int i = 0; i < mEmpInfoArrayList.size(); i++){

            boolean same = false;
            EmpInfo empInfo = mEmpInfoArrayList.get(i);

            for (int j = 0; j < baseMenuTypes.size(); j++){

                // The duplicate check also compares against the "no matter" entry's text, so a
                // city with that exact text is not added twice.
                if (empInfo.getWorkCity().equals(baseMenuTypes.get(j).getDes())){

                    same = true;

                }

            }

            if (!same){

                baseMenuTypes.add(new BaseMenuType(i + 1, empInfo.getWorkCity()));

            }

        }

        // The previous city is passed as the preselected item when the sheet is reopened.
        if (firstOptionResult != null){
            result.add(firstOptionResult);
        }

        // The sheet, its adapter and setCustomBottomViewSheet are not declared here, so they come
        // from the superclass. Check takes the first selected item as the city and moves on to the
        // role step.
        setCustomBottomViewSheet(getActivity().getString(R.string.please_choose_workcity),new View.OnClickListener() {
            //取得Check按鈕後動作
            @Override
            public void onClick(View v) {
                if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {

                    BaseMenuType baseMenuType = bottomSheetCheckBoxAdapter.getDes().get(0);

                    firstOptionResult = baseMenuType;

                    setJobType();
                }

            }
        }, baseMenuTypes, result, true, true);

        // When a city is already chosen and getIsFirst() is true, the check button is clicked in
        // code. This advances to the role page with the old choice, and setJobType repeats the
        // same step for roles.
        if (result.size() > 0 && customBottomSheet.getIsFirst()) {
            customBottomSheet.getCheckButton().callOnClick();
        }

        customBottomSheet.show();

    }

    /**
     * Second step. It collects the distinct roles of employees in the chosen city (or of all
     * employees for "no matter"). Each role is then turned into an option by matching it against
     * the keys of the general type categories stored as JSON.
     */
    private void setJobType(){

        ArrayList<BaseMenuType> baseMenuTypes = new ArrayList<>();

        ArrayList<Value> valueArrayList = new ArrayList<>();

        String typeDataInput = SharedPreferencesManager.getTypeCategorysRecordForGeneral(getContext());
        Gson gson = new Gson();

        // A missing or empty JSON leaves valueArrayList empty, so no role can match and the role
        // page has no options.
        if (typeDataInput != null && !typeDataInput.isEmpty()){

            TypeDataOutput typeDataOutput = gson.fromJson(typeDataInput, TypeDataOutput.class);
            valueArrayList.addAll(typeDataOutput.getCategory());

        }

        ArrayList<String> eRoleArray = new ArrayList<>();

        if (firstOptionResult.getDes().equals(getContext().getString(R.string.no_matter))){

            for (int i = 0; i < mEmpInfoArrayList.size(); i++) {

                boolean same = false;

                EmpInfo empInfo = mEmpInfoArrayList.get(i);

                for (int j = 0; j < eRoleArray.size(); j++){

                    if (empInfo.geteRole().equals(eRoleArray.get(j))){

                        same = true;

                    }

                }

                if (!same){

                    eRoleArray.add(empInfo.geteRole());

                }

            }

        }else {
            ArrayList<EmpInfo> arrayList = new ArrayList<>();
            //根據第一選項取得二選項列表
            for (int i = 0; i < mEmpInfoArrayList.size(); i++) {

                EmpInfo empInfo = mEmpInfoArrayList.get(i);

                if (empInfo.getWorkCity().equals(firstOptionResult.getDes())) {

                    arrayList.add(empInfo);

                }

            }

            for (int i = 0; i < arrayList.size(); i++){

                boolean same = false;
                EmpInfo empInfo = arrayList.get(i);

                for (int j = 0; j < eRoleArray.size(); j++){

                    if (empInfo.geteRole().equals(eRoleArray.get(j))){

                        same = true;

                    }

                }

                if (!same){

                    eRoleArray.add(empInfo.geteRole());

                }

            }

        }

        //算出基本選項內容
        if (eRoleArray.size() > 0){

            for (int i = 0; i < eRoleArray.size(); i++){

                String eRole = eRoleArray.get(i);

                for (int j = 0; j < valueArrayList.size(); j++){

                    Value value = valueArrayList.get(j);

                    if (eRole.equals(value.getKey())){

                        baseMenuTypes.add(new BaseMenuType(value.getValue(), value.getKey()));

                        break;

                    }

                }

            }

        }

        // A new list page is built on every call and added to the sheet that selectJobFilter
        // opened, with the chosen city's description passed to addView.
        final RecyclerView recyclerView = new RecyclerView(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        ArrayList<BaseMenuType> result = new ArrayList<>();

        if (secondOptionResult != null){

            result.add(secondOptionResult);

        }

        BottomSheetCheckBoxAdapter adapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), baseMenuTypes, result, true, true, this);

        recyclerView.setAdapter(adapter);

        //加入底表單頁面
        customBottomSheet.addView(getActivity().getString(R.string.please_choose_jobtype),new View.OnClickListener() {
            //取得Check按鈕後動作
            @Override
            public void onClick(View v) {
                // Checks for an empty selection before reading index 0, then sets the role and
                // builds the position step.
                if (!adapter.getDes().isEmpty() && adapter.getDes().get(0) != null) {

                    BaseMenuType baseMenuType = adapter.getDes().get(0);

                    secondOptionResult = baseMenuType;

                    setJob();

                }

            }
        }, firstOptionResult.getDes(), recyclerView, false);

        // Auto-advances to the position step with the previous role, under the same condition as
        // the city step.
        if (result.size() > 0 && customBottomSheet.getIsFirst()) {
            customBottomSheet.getCheckButton().callOnClick();
        }

    }

    /**
     * Third step. It lists employees whose role equals the chosen role's description and whose
     * city matches, or who are in any city when "no matter" was chosen. Each option uses the
     * employee's ENo as its number and the position as its description. Positions are not
     * deduplicated.
     */
    private void setJob(){

        ArrayList<BaseMenuType> baseMenuTypes = new ArrayList<>();

        String cityName = firstOptionResult.getDes();
        String firstName = secondOptionResult.getDes();

        //build base type
        for (int i = 0; i < mEmpInfoArrayList.size(); i++) {

            EmpInfo empInfo = mEmpInfoArrayList.get(i);

            if (cityName.equals(getActivity().getString(R.string.no_matter))
                    && firstName.equals(empInfo.geteRole())) {

                baseMenuTypes.add(new BaseMenuType(empInfo.getENo(), empInfo.getPosition()));

            } else if (empInfo.getWorkCity().equals(cityName)
                    && firstName.equals(empInfo.geteRole())) {

                baseMenuTypes.add(new BaseMenuType(empInfo.getENo(), empInfo.getPosition()));

            }

        }

        final RecyclerView recyclerView = new RecyclerView(getBaseActivity());
        //設定RecyclerView
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        ArrayList<BaseMenuType> result = new ArrayList<>();

        if (thirdOptionResult != null ){
            result.add(thirdOptionResult);
        }

        final BottomSheetCheckBoxAdapter adapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), baseMenuTypes, result, true, true, this);

        recyclerView.setAdapter(adapter);

        customBottomSheet.addView(getActivity().getString(R.string.please_choose_postname), new View.OnClickListener() {
            //取得Check按鈕後動作
            @Override
            public void onClick(View v) {
                // Shows the chain as three lines, for example "CityA\nRoleB\nPosC". Check
                // dismisses the sheet whether or not a position was picked.
                if (!adapter.getDes().isEmpty() && adapter.getDes().get(0) != null) {

                    BaseMenuType baseMenuType = adapter.getDes().get(0);

                    thirdOptionResult = baseMenuType;

                    String jobSelectedText = firstOptionResult.getDes() +
                            "\n" +
                            secondOptionResult.getDes() +
                            "\n" +
                            thirdOptionResult.getDes();

                    tv_jobSelected.setText(jobSelectedText);

                }

                customBottomSheet.dismiss();

            }
        }, secondOptionResult.getDes(), recyclerView, false);

    }

    /**
     * Clears every option with setdefaultValue(false), then turns on only the stored choices. When
     * no filter is stored under NOTICE_FILTER it applies the full defaults instead.
     */
    public void defaultDataSet(){

        setdefaultValue(false);

        if (DataManager.getInstance(getContext()).getData(DataManagerKey.NOTICE_FILTER) != null) {

            if (NoticeMailFrom.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.NOTICE_FILTER))) {

                //取出模板及面試類別
                NoticeMailFrom noticeMailFrom = (NoticeMailFrom) DataManager.getInstance(getContext()).getData(DataManagerKey.NOTICE_FILTER);

                int mailType = noticeMailFrom.getMailType();

                // Selects the entry with the stored value; when no entry has it, the "all" entry
                // is selected instead.
                adapterListDefaultDataSet(mailType, mTemplateTypeList, mailTypeFilterAdapter);

                //套用面試方式選項
                if (mailType == 1 | mailType == 8) {

                    layoutInterviewKind.setVisibility(View.VISIBLE);

                    adapterListDefaultDataSet(noticeMailFrom.getInterviewKind(), mInterviewKindList, interviewKindFilterAdapter);

                } else {

                    adapterListDefaultDataSet(-1, mInterviewKindList, interviewKindFilterAdapter);
                    layoutInterviewKind.setVisibility(View.GONE);


                }

                int replyType = noticeMailFrom.getReplyType();

                // Decodes the numbers written by clickOKSaveData. Any value other than 1 or 2
                // falls back to the group's "all" button.
                if (replyType == 1) {
                    btnStatusHaveMessage.setBtnSwitch(true);
                } else if (replyType == 2) {
                    btnStatusNoMessage.setBtnSwitch(true);
                } else {
                    btnStatusMessageAll.setBtnSwitch(true);
                }

                int tReaded = noticeMailFrom.getTReaded();

                if (tReaded == 1) {
                    btnStatusReaded.setBtnSwitch(true);
                } else if (tReaded == 2) {
                    btnStatusNoRead.setBtnSwitch(true);
                } else {
                    btnStatusReadAll.setBtnSwitch(true);
                }

                int replyWish = noticeMailFrom.getReplyWish();

                if (replyWish == 1){
                    jober_willing.setBtnSwitch(true);
                }else if (replyWish == 2){
                    jober_reject.setBtnSwitch(true);
                }else {
                    jober_all.setBtnSwitch(true);
                }

                int oReaded = noticeMailFrom.getOReaded();

                if (oReaded == 1){
                    notice_readed.setBtnSwitch(true);
                }else if (oReaded == 2){
                    notice_unreaded.setBtnSwitch(true);
                }else {
                    notice_nomatter.setBtnSwitch(true);
                }

                //設定搜尋文字
                if (noticeMailFrom.getTName() != null) {
                    customSearchView.setEditText(noticeMailFrom.getTName());
                }

                // A stored 0 leaves the 0 set by setdefaultValue.
                if (noticeMailFrom.getUNo() != 0){
                    uNo = noticeMailFrom.getUNo();
                }

                if (noticeMailFrom.getEmpNo() != 0){
                    empNo = noticeMailFrom.getEmpNo();
                }

            }

            //取出公司人因系列選項
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.NOTICE_EMP) != null &&
                    ArrayList.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.NOTICE_EMP))){

                ArrayList<BaseMenuType> baseMenuTypeArrayList = (ArrayList<BaseMenuType>) DataManager.getInstance(getContext()).getData(DataManagerKey.NOTICE_EMP);

                if (baseMenuTypeArrayList.size() > 0){

                    firstOptionResult = baseMenuTypeArrayList.get(0);

                    if (baseMenuTypeArrayList.size() > 1){

                        secondOptionResult = baseMenuTypeArrayList.get(1);

                        if (baseMenuTypeArrayList.size() > 2){

                            thirdOptionResult = baseMenuTypeArrayList.get(2);

                            String jobSelectedText = firstOptionResult.getDes() +
                                    "\n" +
                                    secondOptionResult.getDes() +
                                    "\n" +
                                    thirdOptionResult.getDes();

                            tv_jobSelected.setText(jobSelectedText);

                        }

                    }

                }

            }

        }else {
            //套用預設值
            setdefaultValue(true);
        }

    }

    //設定面試方式選項
    private void setInterViewKindList(){

        TypeOutput typeOutput = (TypeOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_INTERVIEWKIND);

        if (typeOutput != null){

            ArrayList<TypeCategory> typeCategoryArrayList = typeOutput.getTypeCategoryList();

            if (typeCategoryArrayList != null && typeCategoryArrayList.size() > 0){

                for (TypeCategory category : typeCategoryArrayList) {

                    NoticeFilterBtnData noticeFilterBtnData = new NoticeFilterBtnData();

                    noticeFilterBtnData.setKey(category.getKey());
                    noticeFilterBtnData.setValue(category.getValue());

                    mInterviewKindList.add(noticeFilterBtnData);

                }

            }

        }

    }

    //對應曾經選取選項至選項內容
    private void adapterListDefaultDataSet(int value, ArrayList<NoticeFilterBtnData> noticeFilterBtnDataList, NoticeFilterItemAdapter adapter){

        boolean isSelected = false;

        for (NoticeFilterBtnData data : noticeFilterBtnDataList) {
            if (data.getValue() == value) {
                data.setBtnIsSelected(true);
                isSelected = true;
            }
        }

        if (!isSelected){

            for (NoticeFilterBtnData data : noticeFilterBtnDataList) {
                if (data.isNoMatter()){
                    data.setBtnIsSelected(true);
                }
            }

        }

        adapter.notifyDataSetChanged();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The lists are rebuilt on each call, but the view is inflated only the first time.
        super.onCreateView(inflater, container, savedInstanceState);

        if (view == null){
            view = inflater.inflate(R.layout.fragment_list_noticefilter,container,false);
        }

        //設定模板類別
        String groupsJson = SharedPreferencesManager.getCategorysMailTypeJson(getContext());
        mTemplateTypeList.clear();
        // When no mail-type JSON is stored, the list ends up holding only the "all" entry.
        if (groupsJson != null) {

            Gson gson = new Gson();
            TypeDataOutput typeDataOutput = gson.fromJson(groupsJson, TypeDataOutput.class);

            for (Value value : typeDataOutput.getCategory()) {
                NoticeFilterBtnData data = new NoticeFilterBtnData();
                data.setKey(value.getKey());
                data.setValue(value.getValue());
                mTemplateTypeList.add(data);
            }

        }

        //新增不拘選項
        NoticeFilterBtnData data = new NoticeFilterBtnData();
        data.setKey(getBaseActivity().getString(R.string.all));
        data.setValue(-1);
        data.setNoMatter(true);

        mTemplateTypeList.add(0, data);

        //處理面試類型
        mInterviewKindList.clear();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_INTERVIEWKIND) != null){
            setInterViewKindList();
        }else {
            // Asynchronous: the interview kinds arrive later in onResult, and the list holds only
            // the "all" entry until then.
            ApiUtils.getInterviewKind(this);
        }

        NoticeFilterBtnData noMatter = new NoticeFilterBtnData();
        noMatter.setKey(getBaseActivity().getString(R.string.all));
        noMatter.setValue(-1);
        noMatter.setNoMatter(true);

        mInterviewKindList.add(0, noMatter);

        initView();

        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {

        // An open right-hand drawer takes the back press and is closed; otherwise the base class
        // handles it.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)){

            drawerLayout.closeDrawers();

            return false;

        }else {

            return super.onFragmentBackPressed();

        }

    }

    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);

        // Results are dispatched by request tag; other tags are left to the superclass call above.
        switch (result.getTag()){

            //人員列表
            case ApiAction.API_TALENT_ACTION_GET_EMP_LIST:

                if (EmpListOutput.class.isInstance(result.getRtnData())){

                    EmpListOutput data = (EmpListOutput) result.getRtnData();

                    switch (result.getRtnCode()){

                        case ApiResultCode.IsSuccess:

                            closeProgressDialog();

                            // Appends and then opens the picker directly. An empty response leaves
                            // the list empty, so the next tap on the job filter requests it again.
                            mEmpInfoArrayList.addAll( data.getEmpLists() );

                            selectJobFilter();

                            break;

                        case ApiResultCode.IsFailed:

                            closeProgressDialog();

                            // On failure the tip dialog's button calls gotoBack.
                            showTipDialog(data.getMsg(), result.getRtnCode(),  result.getAction(), (dialog, which) -> gotoBack());

                            break;

                        case ApiResultCode.IsNeedLogout:

                            // For IsNeedLogout only the progress dialog is closed here.
                            closeProgressDialog();

                            break;

                        default:
                            closeProgressDialog();

                            showTipDialog(data.getMsg(), result.getRtnCode(),  result.getAction(), (dialog, which) -> gotoBack());

                            break;

                    }

                }else {

                    // When the payload is not an EmpListOutput, a tip with an empty message is
                    // shown, and its button also calls gotoBack.
                    closeProgressDialog();

                    showTipDialog("", result.getRtnCode(), result.getAction(), (dialog, which) -> gotoBack());

                }

                break;

            //面試方式
            case ApiAction.API_TALENT_ACTION_GET_INTERVIEWKIND:

                // Fills the interview-kind list that was requested in onCreateView because no
                // cached kinds were found.
                setInterViewKindList();

                break;

        }

    }

}
