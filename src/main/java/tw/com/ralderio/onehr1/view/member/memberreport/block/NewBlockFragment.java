/*
 * Lets the user block a jobseeker: pick a target by code, choose a reason, and submit. Building
 * the view requests the block layout (a description, a limit and reason options). Its response
 * fills the option list and then calls initData, which either searches a talent number handed over
 * through DataManager or shows the search box. A typed numeric code runs the same search, and a
 * successful search stores the target. The reason picker sets whyNo. The toolbar confirm item
 * checks the target and reason, then posts NewBlockedPost. All three API responses arrive in
 * onResult, which switches on the request tag.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.block;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.Navigation;

import com.lorderel.CustomLib.framework.BaseFragment;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.BlockMissTalentOutput;
import com.lorderel.api.data.TalentData.BlockedOptionOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.NewBlockedPost;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.member.memberreport.MemberPickerManager;

public class NewBlockFragment extends AppBaseFragment implements ConnectListener {
    private View view;
    private EditText searchBarCode;
    private TextView btnSearchOK;
    private TextView tvBlockLimit;
    private TextView tvBlockdes;
    private TextView tvBlockObject;
    private View viewEdit;
    private TextView tvBlockReason;
    private String stBlockdes, stBlocklimit;
    /**
     * Holds EmpSplitData items built from the "key_text" option strings. It is cleared and
     * refilled on each layout response and given to the reason picker as its choices.
     */
    private ArrayList<Object> blockOptArraylist = new ArrayList<>();
    private String guid = "";
    private MemberPickerManager memberPickerManager = new MemberPickerManager();
    /**
     * Stays 0 until a reason is picked, then holds the picker's key. Confirm rejects NOSELECTED,
     * and it rejects OTHER when the extra text is empty.
     */
    private int whyNo = 0;
    private static final int NOSELECTED = 0;
    /**
     * The reason key for which etOtherReason must be filled in before submitting.
     */
    private static final int OTHER = 16;
    private EditText etOtherReason;
    /**
     * Null until a search succeeds. Confirm requires it to be non-null with a non-zero tNo.
     */
    private BlockMissTalentOutput blockMissTalentOutput;
    private View viewChooseReason;
    /**
     * Kept in a field so initView can remove the previous watcher before adding a new one. The
     * view is reused, so without this the watchers would pile up on the same EditText.
     */
    private TextWatcher searchWatcher;

    public NewBlockFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated only once and reused when the fragment's view is recreated, so
        // typed text and labels stay. initView still runs every time, finding the views again and
        // requesting the layout again.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_new_block, container, false);
        }
        BaseFragment.isHome = false;
        guid = SharedPreferencesManager.getGuid(getContext());
        // Inflate the layout for this fragment
        initView();

        return view;
    }

    private void initView() {
        searchBarCode = (EditText) view.findViewById(R.id.activity_searchcode_editText);
        btnSearchOK = (TextView) view.findViewById(R.id.btn_search_ok);
        tvBlockLimit = (TextView) view.findViewById(R.id.tv_blocklimit);
        tvBlockdes = view.findViewById(R.id.tv_blockdes);
        tvBlockObject = view.findViewById(R.id.tv_block_object);
        viewEdit = view.findViewById(R.id.activity_searchcode_editText_content_layout);
        viewChooseReason = view.findViewById(R.id.layout_choose_blockreason);
        searchBarCode.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search button is visible only while the box has text.
                if (s.length() > 0) {
                    btnSearchOK.setVisibility(View.VISIBLE);
                } else {
                    btnSearchOK.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        searchBarCode.addTextChangedListener(searchWatcher);

        //查詢
        btnSearchOK.setOnClickListener(v -> {
            if (!searchBarCode.getText().toString().isEmpty()) {
                // Utils.isValidInt is checked first so that Integer.valueOf only receives text
                // that passed the check. Other text gets a tip dialog instead.
                if (Utils.isValidInt(searchBarCode.getText().toString())) {
                    showProgressView(true);
                    int talentNo = Integer.valueOf(searchBarCode.getText().toString());
                    ApiManager.getInstance().getSearchBlockTalent(ApiAction.API_TALENT_ACTION_GET_SEARCHBLOCKTALENT, talentNo, guid, this::onResult);
                } else {
                    showTipDialog("請輸入正確的求職者代碼！");
                }
            }
        });

        tvBlockReason = view.findViewById(R.id.option_block_reason);

        tvBlockReason.setOnClickListener(v -> {
            //block opt
            ArrayList<String> selectedData = new ArrayList<>();
            // The current whyNo is passed as the preselected key, or "0" when nothing is picked
            // yet.
            selectedData.add(String.valueOf(whyNo));
            memberPickerManager.setPickerShow(getBaseActivity(), getContext(), MemberPickerManager.BLOCK_REASON_OPTION, 1, selectedData, blockOptArraylist, (tabOutPutData) -> {
                if (tabOutPutData != null && tabOutPutData.size() > 0) {
                    HashMap<String, TabOutPutData> settab_else_map = tabOutPutData.get(0);
                    Set set_else = settab_else_map.keySet();
                    // Every entry is checked, so if more than one entry is marked selected, the
                    // last one in the key set's order is the one kept.
                    for (Object s2 : set_else) {

                        if (settab_else_map.get(s2).getSelected() == 1) {
                            whyNo = Integer.valueOf(settab_else_map.get(s2).getKey());
                            tvBlockReason.setText(settab_else_map.get(s2).getValue());
                        }
                    }
                }
            });
        });
        etOtherReason = view.findViewById(R.id.et_otherreason);
        //取得封鎖原因
        showProgressView(true);
        // The progress view shown just above is dismissed in onResult, which receives this
        // response because this is passed as the listener.
        ApiManager.getInstance().getblockedlayout(ApiAction.API_TALENT_ACTION_GET_BLOCKED_LAYOUT, SharedPreferencesManager.getGuid(getContext()), this);
    }

    //true 設定提醒底色、false 還原為白色
    private void needWriteViewSet(boolean needWrite) {
        if (needWrite) {
            viewChooseReason.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
            etOtherReason.setBackgroundColor(getResources().getColor(R.color.needwrite_bg));
        } else {
            viewChooseReason.setBackgroundColor(getResources().getColor(R.color.white));
            etOtherReason.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    private void initData() {
        tvBlockLimit.setText(stBlocklimit);
        // The color literal in the server's HTML is replaced with the red resource's value as
        // String.valueOf prints it, and the result is then rendered by Html.fromHtml.
        String htmlStr = stBlockdes.replace("#863333", String.valueOf(getResources().getColor(R.color.red)));
        tvBlockdes.setText(Html.fromHtml(htmlStr));

        //判斷是否已帶入求職者代碼
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.BLOCKED_MISS_DATA) != null) {
            // The search box is hidden because the target is already set.
            viewEdit.setVisibility(View.GONE);
            showProgressView(true);
            int tNo = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.BLOCKED_MISS_DATA);
            ApiManager.getInstance().getSearchBlockTalent(ApiAction.API_TALENT_ACTION_GET_SEARCHBLOCKTALENT, tNo, guid, this::onResult);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.BLOCKED_MISS_DATA);
        } else {
            viewEdit.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        // Dismissing the progress view here covers every tag, including tags that match no case.
        super.onResult(resultHttpData);
        dismissProgressView();

        switch (resultHttpData.getTag()) {
            //求職者搜尋
            case ApiAction.API_TALENT_ACTION_GET_SEARCHBLOCKTALENT:
                // The data type is checked before casting. If it does not match, a null payload
                // reports the response code and a non-null payload of another type reports
                // IsDataError.
                if (BlockMissTalentOutput.class.isInstance(resultHttpData.getRtnData())) {
                    BlockMissTalentOutput output = (BlockMissTalentOutput) resultHttpData.getRtnData();
                    // On success the target is stored. IsFailed shows the server message, and
                    // other codes except IsNeedLogout show it together with the code and action.
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        blockMissTalentOutput = output;
                        tvBlockObject.setText(output.gettName() + "(" + output.gettNo() + ")");
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(output.getMsg());
                    } else if (resultHttpData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(output.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                } else {
                    int errorCode = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", errorCode, resultHttpData.getAction());
                }
                break;
            //取得封鎖原因
            case ApiAction.API_TALENT_ACTION_GET_BLOCKED_LAYOUT:
                if (BlockedOptionOutput.class.isInstance(resultHttpData.getRtnData())) {
                    BlockedOptionOutput output = (BlockedOptionOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        // Clearing first keeps options from being duplicated when the layout is
                        // requested again after the view is recreated.
                        blockOptArraylist.clear();
                        //set block limit
                        stBlockdes = output.getBlockDescription();
                        stBlocklimit = output.getBlockLimit();
                        String[] opt = output.getBlockOpt();

                        for (String blockOptStr : opt) {
                            // Example: "3_abc" becomes EmpSplitData(3, "abc"). A string without
                            // "_", or with a non-numeric part before it, throws here.
                            String[] blockOpt = blockOptStr.split("_");
                            blockOptArraylist.add(new EmpSplitData(Integer.valueOf(blockOpt[0]), blockOpt[1]));
                        }
                        //http抓取資料完成
                        initData();
                    } else if (resultHttpData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        // If loading the layout fails, the screen is left through gotoBack once
                        // the dialog is dismissed.
                        showTipDialog(output.getMsg(), (dialog, which) -> gotoBack());
                    }
                } else {
                    int errorCode = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", errorCode, resultHttpData.getAction(), (dialog, which) -> gotoBack());
                }
                break;
            case ApiAction.API_TALENT_ACTION_NEWBLOCKED:
                if (BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                    BaseOutput output = (BaseOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        sendEvent(getActivity().getString(R.string.event_new_block_success), "click");
                        showTipDialog(output.getMsg(), (dialog, which) -> {
                            // If a source destination was recorded, the back stack is popped to it
                            // and that destination is kept (inclusive false). Otherwise the screen
                            // simply goes back. The id is then reset to 0 so a later flow does not
                            // reuse it.
                            int fragmentId = mainViewModel.getSourceFragmentId();
                            if (fragmentId != 0) {
                                Navigation.findNavController(requireView()).popBackStack(fragmentId, false);
                            } else {
                                gotoBack();
                            }
                            mainViewModel.setSourceFragmentId(0);
                        });
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(output.getMsg() != null ? output.getMsg() : "");
                    } else if (resultHttpData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(output.getMsg() != null ? output.getMsg() : "", resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                } else {
                    int errorCode = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", errorCode, resultHttpData.getAction());
                }
                break;
        }
    }


    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_new_block);
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.newblock));
        setActionBarBackIcon(false);
    }

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                NewBlockedPost post = new NewBlockedPost();
                // Checks run in order: first the searched target, then that a reason was chosen,
                // then that text is present for OTHER. Each failure highlights the fields or shows
                // a tip and stops.
                if (blockMissTalentOutput != null && blockMissTalentOutput.gettNo() != 0) {
                    if (whyNo == NOSELECTED) {
                        needWriteViewSet(true);
                        showTipDialog(getActivity().getString(R.string.pleasechooseblockreason));
                    } else if (whyNo == OTHER && etOtherReason.getText().toString().isEmpty()) {
                        needWriteViewSet(true);
                        showTipDialog(getActivity().getString(R.string.pleasechooseblockreason));
                    } else {
                        showProgressView(true);
                        // A valid submit removes the reminder highlight set by earlier failed
                        // attempts.
                        needWriteViewSet(false);
                        post.settNo(blockMissTalentOutput.gettNo());
                        post.settRole(blockMissTalentOutput.gettRole());
                        post.settGid(blockMissTalentOutput.gettGid());
                        post.setWhyNo(whyNo);
                        // The free text is sent for every reason, so it may be empty when the
                        // reason is not OTHER.
                        post.setBlockWhy(etOtherReason.getText().toString());
                        sendEvent(getActivity().getString(R.string.event_new_block_submit), "click");
                        ApiManager.getInstance().addNewBlocked(ApiAction.API_TALENT_ACTION_NEWBLOCKED, post, guid, NewBlockFragment.this::onResult);
                    }
                } else {
                    showTipDialog(getActivity().getString(R.string.please_search_resumecode));
                }

                // Returning true consumes the confirm click. Other items return false so they can
                // be handled elsewhere.
                return true;
            }
            return false;
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is tied to the view lifecycle at RESUMED, so the confirm item exists only
        // while this view is resumed and is removed on its own afterward.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }
}
