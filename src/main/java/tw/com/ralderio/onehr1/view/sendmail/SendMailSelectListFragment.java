/*
 * Shows one selectable list in the send-mail flow, and the mode stored under SEND_MAIL_FILE_OR_CC
 * decides what the list holds: attachment files, address-book contacts, mail types, mail samples,
 * interview kinds, reply days or meeting times. initView reads that mode and wires the views in
 * onCreateView, and onViewCreated then calls initData. initData either requests paged data from
 * ApiManager, answered through onResult, or builds the options locally from shared preferences and
 * DataManager. Both paths end in getSuccess, which turns the data into SendMailAddData rows and
 * preselects stored choices. Taps enforce multi-select with a cap or single-select, and the OK
 * button writes the result back into DataManager under a mode-specific key before leaving.
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.AttachFiles;
import com.lorderel.api.data.TalentData.ContactListData;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentPost.AddressBookListOutput;
import com.lorderel.api.data.TalentPost.AddressBookListPost;
import com.lorderel.api.data.TalentPost.CheckMailOutput;
import com.lorderel.api.data.TalentPost.GetFileListOutput;
import com.lorderel.api.data.TalentPost.GetFileListPost;
import com.lorderel.api.data.TalentPost.SampleMailObj;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.TypeDataOutput;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;
import tw.com.ralderio.onehr1.view.sendmail.data.MailSampleListData;
import tw.com.ralderio.onehr1.view.sendmail.data.MailTypeListData;

public class SendMailSelectListFragment extends AppBaseFragment {

    /**
     * Root view inflated in onCreateView; initView, onResult and the error or empty views all look
     * up their children through it.
     */
    private View view;
    private RecyclerView recyclerView;
    private Button btnOk;
    private TextView tvTip;


    /**
     * Holds one of the SendMailAddData mode constants and stays 0 when DataManager has no stored
     * mode.
     */
    private int dataMode = 0;

    /**
     * Caps attachment selection only; in ADD_CC mode any number of contacts may be chosen.
     */
    private int mMaxCount = 3;// 出現次數上限
    /**
     * Recounted from the rows after each change rather than adjusted step by step, so it always
     * matches the number of rows flagged selected.
     */
    private int selectedcnt = 0;// 已被選中數量
    /**
     * Page requested from the server for the file and contact lists; starts at 1 and only goes up
     * as more pages are asked for.
     */
    private int page = 1;

    private AddressBookListPost bookListPost;
    private GetFileListPost fileListPost;

    private SendMailSelectOptionAdapter adapter;
    /**
     * Rows appended by getSuccess across pages; the adapter is built from this list.
     */
    private ArrayList<SendMailAddData> arrayList = new ArrayList<>();
    /**
     * Mail samples for the stored mail type, in reversed order; each sample row stores its index
     * here as its No, so the OK button can look the sample back up.
     */
    private ArrayList<SampleMailObj> typeInfoArrayList = new ArrayList<>();


    /**
     * Event
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        // Advances the page and requests it again; the new rows are appended by getSuccess, so
        // earlier pages stay in the list.
        @Override
        public void onUpdateNextPage() {
            page = page + 1;
            // 更新接口
            initData();
        }

        @Override
        public void onClickHandle(int position) {
            // Read before toggling, so the cap check below sees the row's current state.
            boolean isSelected = adapter.getDataList().get(position).isSelected();
            // Attachments toggle only under the cap, or when the tapped row is already selected so
            // it can be cleared; contacts always toggle. With 3 of 3 files chosen, tapping an
            // unselected file does nothing, while tapping a chosen one drops the count to 2.
            if ((dataMode == SendMailAddData.ADD_FILE && (selectedcnt < mMaxCount || (selectedcnt == mMaxCount && isSelected)))
                    || dataMode == SendMailAddData.ADD_CC) {

                adapter.getDataList().get(position).setSelected(!isSelected);
                adapter.notifyDataSetChanged();
                // Counts every selected row again instead of adding or subtracting one, which
                // keeps selectedcnt right after any toggle.
                int countNum = 0;
                for (int count = 0; count < adapter.getDataList().size();
                     count++) {
                    if (adapter.getDataList().get(count).isSelected()) {
                        countNum++;
                    }
                }
                selectedcnt = countNum;

                if (dataMode == SendMailAddData.ADD_CC) {
                    getBaseActivity().setTitleText(getBaseActivity().getString(R.string.already_choose) + "(" + selectedcnt + ")");

                } else if (dataMode == SendMailAddData.ADD_FILE) {
                    tvTip.setText(getBaseActivity().getString(R.string.selectedmax_selectednow, mMaxCount, selectedcnt));
                }

            } else if (dataMode == SendMailAddData.SELECT_MAILTYPE || dataMode == SendMailAddData.SELECT_MAILSAMPLE || dataMode == SendMailAddData.SELECT_INTERVIEWKIND || dataMode == SendMailAddData.SELECT_REPLYTIME || dataMode == SendMailAddData.SELECT_ZOOMTIME) {
                for (int count = 0; count < adapter.getDataList().size();
                     count++) {
                    adapter.getDataList().get(count).setSelected(false);
                }
                adapter.getDataList().get(position).setSelected(true);
                selectedcnt = 1;
                adapter.notifyDataSetChanged();
                // The reply-time screen keeps the day prompt that onResume sets as its title
                // instead of a count.
                if (dataMode != SendMailAddData.SELECT_REPLYTIME) {
                    getBaseActivity().setTitleText(getBaseActivity().getString(R.string.already_choose) + "(" + selectedcnt + ")");
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_select_list, container, false);
        // Must run after inflation because initView looks up its views inside the inflated layout.
        initView();

        return view;
    }

    /**
     * Retry repeats the last request with the current page number.
     */
    private OnRetryClickListener onRetryClickListener = new OnRetryClickListener() {
        @Override
        public void onRetryClickListener() {
            initData();
        }
    };


    @Override
    public boolean onFragmentBackPressed() {
        // Going back from the type or sample picker removes the stored mail type, and for samples
        // the stored sample too, so cancelling leaves neither choice behind.
        if (dataMode == SendMailAddData.SELECT_MAILTYPE) {
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_TYPE);
        } else if (dataMode == SendMailAddData.SELECT_MAILSAMPLE) {
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_TYPE);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE);
        }
        return super.onFragmentBackPressed();
    }

    /**
     * Handles replies to the two paged requests made in initData and dismisses the progress view
     * they opened.
     */
    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        dismissProgressView();

        // The tag is the action passed to ApiManager in initData and picks the matching output
        // type.
        switch (result.getTag()) {
            case ApiAction.API_TALENT_ACTION_GETATTACHFILELIST:
                // A reply of the wrong type is an error: a null payload shows the server return
                // code, any other payload shows IsDataError.
                if (!GetFileListOutput.class.isInstance(result.getRtnData())) {
                    showErrorView(view, "", result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError,
                            result.getAction(), onRetryClickListener);
                    return;
                }
                GetFileListOutput fileListOutput = (GetFileListOutput) result.getRtnData();
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    getSuccess(result.getRtnData());
                } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                    // A failed reply before any adapter exists means the first page had nothing,
                    // so the empty view is shown.
                    if (adapter == null) {
                        showEmptyView(view, fileListOutput.getMsg());
                    } else {
                        // A failed later page with no list stops further paging; rows already
                        // loaded stay on screen.
                        if (fileListOutput.getArrayList() == null) {
                            adapter.setNextFlag(false);
                        }
                        adapter.notifyDataSetChanged();
                        if (adapter.getDataList().size() == 0) {
                            showEmptyView(view, fileListOutput.getMsg());
                        }
                    }
                } else {

                    // Any other return code shows the server message with a retry that calls
                    // initData again.
                    String message = fileListOutput.getMsg();
                    showErrorView(view, message, result.getRtnCode(), result.getAction(),
                            onRetryClickListener);
                }
                break;
            case ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST:
                if (!AddressBookListOutput.class.isInstance(result.getRtnData())) {
                    showErrorView(view, "", result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError,
                            result.getAction(), onRetryClickListener);
                    return;
                }
                AddressBookListOutput bookListOutput = (AddressBookListOutput) result.getRtnData();
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    getSuccess(result.getRtnData());

                } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                    // An empty first page of contacts also hides the OK button and resets the
                    // title, since there is nothing to choose.
                    if (adapter == null) {
                        showEmptyView(view, getActivity().getString(R.string.please_add_booklist));
                        btnOk.setVisibility(View.GONE);
                        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.action_bar_notice_send_mail));
                    } else {
                        if (bookListOutput.getContactList() == null) {
                            adapter.setNextFlag(false);
                        }
                        adapter.notifyDataSetChanged();
                        if (adapter.getDataList().size() == 0) {
                            showEmptyView(view, bookListOutput.getMsg());
                        }
                    }

                } else {
                    String message = bookListOutput.getMsg();
                    showErrorView(view, message, result.getRtnCode(), result.getAction(),
                            onRetryClickListener);
                }
                break;
        }
    }

    private void initView() {
        // Without a stored mode dataMode stays 0; onResume reads the same key again.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_FILE_OR_CC) != null) {
            dataMode = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_FILE_OR_CC);

        }

        tvTip = view.findViewById(R.id.tv_tip);
        // Only attachments show the cap tip, which starts as the maximum and 0 chosen, for example
        // 3 and 0.
        if (dataMode == SendMailAddData.ADD_FILE) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(getBaseActivity().getString(R.string.selectedmax_selectednow, mMaxCount, selectedcnt));
        } else {
            tvTip.setVisibility(View.GONE);
        }

        btnOk = view.findViewById(R.id.btn_notice_mail_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects every selected row in list order; the multi-select modes store this
                // list as it is.
                ArrayList<SendMailAddData> dataArrayList = new ArrayList<>();
                // Stays 0 when nothing is selected, so the single-choice modes then store 0.
                Integer sampleNo = 0;
                if (adapter != null && adapter.getDataList().size() > 0) {
                    for (int count = 0; count < adapter.getDataList().size(); count++) {
                        if (adapter.getDataList().get(count).isSelected()) {
                            dataArrayList.add(adapter.getDataList().get(count));
                            // Each selected row overwrites sampleNo, so it ends as the last
                            // selected row's number, which is the only one in single-choice modes.
                            // Every selected row's No must parse as an integer.
                            sampleNo = Integer.parseInt(adapter.getDataList().get(count).getNo());
                        }
                    }
                    // Contacts and files store the row list; the single-choice modes store only
                    // the integer from the chosen row.
                    if (dataMode == SendMailAddData.ADD_CC) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_CC, dataArrayList);
                    } else if (dataMode == SendMailAddData.ADD_FILE) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_FILE, dataArrayList);
                    } else if (dataMode == SendMailAddData.SELECT_MAILTYPE) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_MAIL_TYPE, sampleNo);
                    } else if (dataMode == SendMailAddData.SELECT_MAILSAMPLE) {
                        // Here sampleNo is an index into typeInfoArrayList, not a server number.
                        // With reversed samples [A, B, C], choosing the row whose No is "1" stores
                        // B, and with nothing chosen index 0 stores A.
                        if (typeInfoArrayList.size() > 0) {
                            DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE_SAVE, "");
                            DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE, typeInfoArrayList.get(sampleNo));
                        }
                    } else if (dataMode == SendMailAddData.SELECT_INTERVIEWKIND) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND, sampleNo);
                    } else if (dataMode == SendMailAddData.SELECT_REPLYTIME) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_HOPE_REPLY_TIME, sampleNo);
                    } else if (dataMode == SendMailAddData.SELECT_ZOOMTIME) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SEND_MAIL_ZOOM_SELECTED, sampleNo);
                    }
                }
                // Leaves the screen in every case, even when no data loaded and nothing was
                // stored.
                gotoBack();
            }
        });
        recyclerView = view.findViewById(R.id.recyclerview_list);
        // Vertical list that never reverses.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 依api回調取得事件選項資料
     */
    private void getSuccess(Object obj) {

        // Branches on the runtime type of the payload: the two server outputs come from onResult,
        // the two list wrappers from initData.
        if (AddressBookListOutput.class.isInstance(obj)) {
            AddressBookListOutput bookListOutput = (AddressBookListOutput) obj;
            for (int i = 0; i < bookListOutput.getContactList().size(); i++) {
                ContactListData contactListData = bookListOutput.getContactList().get(i);
                // Contact rows show name and mail, and their No is the contact's number as text.
                arrayList.add(new SendMailAddData(SendMailAddData.ADD_CC, "", contactListData.getName(), contactListData.getMail(), String.valueOf(contactListData.getsNo())));
            }
        } else if (GetFileListOutput.class.isInstance(obj)) {
            GetFileListOutput fileListOutput = (GetFileListOutput) obj;
            for (int i = 0; i < fileListOutput.getArrayList().size(); i++) {
                AttachFiles fileListData = fileListOutput.getArrayList().get(i);
                // File rows show the file name, and their No is the file number.
                arrayList.add(new SendMailAddData(SendMailAddData.ADD_FILE, fileListData.getFileName(), "", "", String.valueOf(fileListData.getFileNo())));
            }
        } else if (MailTypeListData.class.isInstance(obj)) {
            MailTypeListData typeListData = (MailTypeListData) obj;
            for (int i = 0; i < typeListData.getMailTypeList().size(); i++) {
                Value categoryData = typeListData.getMailTypeList().get(i);
                // Option rows use the key as the label and the value as No, so a stored integer
                // can later be matched against No.
                arrayList.add(new SendMailAddData(SendMailAddData.SELECT_MAILTYPE, categoryData.getKey(), "", "", String.valueOf(categoryData.getValue())));
            }
            // Defaults to 0, so a row whose value is 0 is preselected when nothing is stored; on
            // the reply-time list that is the first option, built with value 0. Modes with no
            // branch below, such as meeting times, also compare with 0.
            Integer mCheckNo = 0;

            if (dataMode == SendMailAddData.SELECT_MAILTYPE && DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE) != null
                    && DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE) instanceof Integer) {
                mCheckNo = (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE);
            } else if (dataMode == SendMailAddData.SELECT_INTERVIEWKIND && DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND) != null
                    && DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND) instanceof Integer) {
                mCheckNo = (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND);
            } else if (dataMode == SendMailAddData.SELECT_REPLYTIME && DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_HOPE_REPLY_TIME) != null
                    && DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_HOPE_REPLY_TIME) instanceof Integer) {
                mCheckNo = (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_HOPE_REPLY_TIME);
            }

            // Marks each row whose No equals the stored choice as text, for example stored 3
            // matches No "3".
            for (SendMailAddData data : arrayList) {
                if (data.getNo().equals(mCheckNo.toString())) {
                    data.setSelected(true);
                }
            }
        } else if (MailSampleListData.class.isInstance(obj)) {
            // Without a stored integer mail type no sample rows are built, so the list stays
            // empty.
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE) != null
                    && DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE) instanceof Integer) {
                Integer mMailKind = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE);
                MailSampleListData listData = (MailSampleListData) obj;
                // Replaced on each call, so it holds only the samples for the current mail type.
                typeInfoArrayList = new ArrayList<>();
                for (int i = 0; i < listData.getMailSampleList().size(); i++) {
                    SampleMailObj typeObj = listData.getMailSampleList().get(i);
                    // Keeps only samples whose mail type equals the stored one.
                    if (mMailKind.intValue() == typeObj.getMailType()) {
                        typeInfoArrayList.add(typeObj);
                    }
                }

                SampleMailObj mSampleMailObj = null;
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE) != null) {
                    mSampleMailObj = (SampleMailObj) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE);
                }
                // Reversed before numbering, so each row's No is an index into the reversed list
                // and the OK button must use the same list.
                Collections.reverse(typeInfoArrayList);
                // First pass puts every kind-1 sample at the top under the standard label; it
                // counts as chosen when the stored sample has the same kind.
                for (int i = 0; i < typeInfoArrayList.size(); i++) {
                    SampleMailObj sampleMailObj = typeInfoArrayList.get(i);
                    if (sampleMailObj.getMailKind() == 1) {

                        SendMailAddData addData = new SendMailAddData(SendMailAddData.SELECT_MAILSAMPLE, getBaseActivity().getString(R.string.standard_model), "", "", String.valueOf(i));
                        if (mSampleMailObj != null && sampleMailObj.getMailKind() == mSampleMailObj.getMailKind()) {
                            addData.setSelected(true);
                        }
                        arrayList.add(addData);
                    }
                }
                // Second pass adds the other samples under their own names, each chosen when its
                // sample number matches the stored sample's number.
                for (int i = 0; i < typeInfoArrayList.size(); i++) {
                    SampleMailObj sampleMailObj = typeInfoArrayList.get(i);
                    if (sampleMailObj.getMailKind() != 1) {
                        SendMailAddData addData = new SendMailAddData(SendMailAddData.SELECT_MAILSAMPLE, sampleMailObj.getMailName(), "", "", String.valueOf(i));
                        if (mSampleMailObj != null && sampleMailObj.getSampleNo() == mSampleMailObj.getSampleNo()) {
                            addData.setSelected(true);
                        }
                        arrayList.add(addData);
                    }
                }
            }

        }
        // The adapter is built once, on the first data; later pages only append to arrayList and
        // notify.
        if (adapter == null) {
            adapter = new SendMailSelectOptionAdapter(getContext(), arrayList, onItemClickListener);
            recyclerView.setAdapter(adapter);
            // Only the server-backed lists, files and contacts, ask the adapter to offer further
            // pages.
            if (dataMode == SendMailAddData.ADD_FILE || dataMode == SendMailAddData.ADD_CC) {
                adapter.setNextFlag(true);
            }
            // Type and sample pickers open with a preselected row, so the title count is taken
            // from the rows rather than left at 0.
            if (dataMode == SendMailAddData.SELECT_MAILSAMPLE || dataMode == SendMailAddData.SELECT_MAILTYPE) {
                int countNum = 0;
                for (int count = 0; count < adapter.getDataList().size();
                     count++) {
                    if (adapter.getDataList().get(count).isSelected()) {
                        countNum++;
                    }
                }
                selectedcnt = countNum;
                getBaseActivity().setTitleText(getBaseActivity().getString(R.string.already_choose) + "(" + selectedcnt + ")");

            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Builds the data for the current mode. The two server modes answer later in onResult, while
     * the local modes call getSuccess straight away.
     */
    private void initData() {
        Gson mGson = new Gson();
        if (dataMode == SendMailAddData.ADD_FILE) {
            // Opened here and dismissed at the start of onResult.
            showProgressView(true);
            fileListPost = new GetFileListPost();
            fileListPost.setPage(page);
            fileListPost.setKeyword("");
            // Twenty items per page; page comes from the field, so a next-page call asks for the
            // following twenty.
            fileListPost.setPageSize(20);
            // The tag passed here is what onResult switches on to pick the output type.
            ApiManager.getInstance().getAttachFileList(ApiAction.API_TALENT_ACTION_GETATTACHFILELIST, fileListPost, SharedPreferencesManager.getGuid(getContext()), this);
        } else if (dataMode == SendMailAddData.ADD_CC) {
            showProgressView(true);
            bookListPost = new AddressBookListPost();
            bookListPost.setPage(page);
            bookListPost.setPageSize(20);
            bookListPost.setKeyWord("");
            ApiManager.getInstance().getAddressBookList(ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST, bookListPost, SharedPreferencesManager.getGuid(getContext()), this);
        } else if (dataMode == SendMailAddData.SELECT_MAILTYPE) {
            // Mail types come from JSON kept in shared preferences; if none is stored, no list is
            // built.
            String data = SharedPreferencesManager.getCategorysMailTypeJson(getContext());

            if (data != null) {
                TypeDataOutput mTypeDataOutput = mGson.fromJson(data, TypeDataOutput.class);
                ArrayList<Value> typeOutputArrayList = mTypeDataOutput.getCategory();

                // The mode flag is removed after it is read, so the filter below applies to this
                // opening only.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAILTYPE_MODE) != null) {
                    int flagMode = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAILTYPE_MODE);
                    if (flagMode == NoticeMultipleSendMailFragment.MAILTYPE_NORMAL) {
                        for (int i = 0; i < typeOutputArrayList.size(); i++) {
                            Value categoryData = typeOutputArrayList.get(i);
                            // Removes entries with value 8. Stepping i back keeps the next entry
                            // from being skipped after the shift: with values [5, 8, 9], removing
                            // at index 1 moves 9 to index 1, and i returns to 1 on the next turn.
                            if (categoryData.getValue() == 8) {
                                typeOutputArrayList.remove(categoryData);
                                i = i - 1;
                            }
                        }
                    }
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAILTYPE_MODE);
                }

                MailTypeListData typeOutput = new MailTypeListData();
                typeOutput.setMailTypeList(typeOutputArrayList);
                getSuccess(typeOutput);
            }
        } else if (dataMode == SendMailAddData.SELECT_MAILSAMPLE) {
            // Samples come from a JSON string stored in DataManager under the key
            // "NoticeMailOutput" and parsed as CheckMailOutput.
            CheckMailOutput checkMailOutput = mGson.fromJson(
                    (String) DataManager.getInstance(getContext()).getData(
                            "NoticeMailOutput"),CheckMailOutput.class);

            MailSampleListData sampleListData = new MailSampleListData();
            sampleListData.setMailSampleList(checkMailOutput.getSampleMail());
            getSuccess(sampleListData);
        } else if (dataMode == SendMailAddData.SELECT_INTERVIEWKIND) {

            if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_INTERVIEWKIND) != null) {
                TypeOutput data = (TypeOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_INTERVIEWKIND);
                // Mail type 1 is assumed when none is stored, which also drops the value-3 entry
                // below.
                int mMailType = 1;
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE) != null) {
                    mMailType = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_MAIL_TYPE);
                }

                ArrayList<Value> categoryDataArrayList = new ArrayList<>();
                for (TypeCategory category : data.getTypeCategoryList()) {
                    // The interview kind with value 3 is offered only when the mail type is not 1;
                    // every other kind is always copied.
                    if (category.getValue() == 3) {
                        if (mMailType != 1) {
                            Value categoryData = new Value();
                            categoryData.setValue(category.getValue());
                            categoryData.setKey(category.getKey());
                            categoryDataArrayList.add(categoryData);
                        }
                    } else {
                        Value categoryData = new Value();
                        categoryData.setValue(category.getValue());
                        categoryData.setKey(category.getKey());
                        categoryDataArrayList.add(categoryData);
                    }

                }

                MailTypeListData typeOutput = new MailTypeListData();
                typeOutput.setMailTypeList(categoryDataArrayList);
                getSuccess(typeOutput);
            }
        } else if (dataMode == SendMailAddData.SELECT_REPLYTIME) {//希望回覆時間
            // The stored interview kind is read and then removed, and it defaults to 0 when
            // missing.
            int type = 0;
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND) != null) {
                type = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND);
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_INTERVIEW_KIND);
            }

            ArrayList<Value> categoryDataArrayList = new ArrayList<>();

            // The no-use option, value 0, is left out when the interview kind is 2, so that list
            // starts at one day.
            if (type != 2) {
                Value category1 = new Value(getActivity().getString(R.string.no_use), 0);
                categoryDataArrayList.add(category1);
            }
            // Each label is the day count followed by the day string, and its value is the same
            // count, so a stored value such as 5 preselects the five-day row.
            Value category2 = new Value("1" + getActivity().getString(R.string.day), 1);
            categoryDataArrayList.add(category2);

            Value category3 = new Value("3" + getActivity().getString(R.string.day), 3);
            categoryDataArrayList.add(category3);
            Value category4 = new Value("5" + getActivity().getString(R.string.day), 5);
            categoryDataArrayList.add(category4);
            Value category5 = new Value("7" + getActivity().getString(R.string.day), 7);
            categoryDataArrayList.add(category5);
            Value category6 = new Value("12" + getActivity().getString(R.string.day), 12);
            categoryDataArrayList.add(category6);
            MailTypeListData typeOutput = new MailTypeListData();
            typeOutput.setMailTypeList(categoryDataArrayList);
            getSuccess(typeOutput);
        } else if (dataMode == SendMailAddData.SELECT_ZOOMTIME) {
            // Meeting-time options are used exactly as stored in DataManager; with no stored list
            // nothing is shown.
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_ZOOM_LIST) != null) {

                ArrayList<Value> data = (ArrayList<Value>) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_ZOOM_LIST);
                MailTypeListData typeOutput = new MailTypeListData();
                typeOutput.setMailTypeList(data);
                getSuccess(typeOutput);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action-bar back icon clears the same stored choices as onFragmentBackPressed before
        // leaving.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> {//返回鍵設定
            if (dataMode == SendMailAddData.SELECT_MAILTYPE) {
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_TYPE);
            } else if (dataMode == SendMailAddData.SELECT_MAILSAMPLE) {
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_TYPE);
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SEND_MAIL_MAIL_SAMPLE);
            }
            gotoBack();
        });
        // Mode is read again here because this can run after initView with the stored value
        // changed.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_FILE_OR_CC) != null) {
            dataMode = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SEND_MAIL_FILE_OR_CC);

        }
        if (dataMode == SendMailAddData.ADD_FILE) {
            getBaseActivity().setTitleText(getBaseActivity().getString(R.string.select_file));
        } else if (dataMode == SendMailAddData.SELECT_REPLYTIME) {
            getBaseActivity().setTitleText(getBaseActivity().getString(R.string.please_choose_day));
        } else {
            // Other modes show the count of selected rows; before the adapter exists the count is
            // 0.
            int countNum = 0;
            if (adapter != null) {
                for (int count = 0; count < adapter.getDataList().size();
                     count++) {
                    if (adapter.getDataList().get(count).isSelected()) {
                        countNum++;
                    }
                }
            }
            selectedcnt = countNum;
            getBaseActivity().setTitleText(getBaseActivity().getString(R.string.already_choose) + "(" + selectedcnt + ")");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so dataMode and the views that initData and getSuccess use are
        // already set.
        initData();
    }
}
