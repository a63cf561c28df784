/*
 * Edits one member account's details. It loads the account record for a member number, fills the
 * form, and enables each field according to the permission flags the record carries. When the
 * toolbar save item is tapped, it posts the edited form back. The member number comes from the
 * shared DataManager store and falls back to the user number in preferences. The loaded
 * AccDetailData stays in a field: the tel and fax pages reach it and a CallBack through a view
 * model, and the save request reads it. The detail, save and account-list replies all land in
 * onResult, which switches on the action.
 */
package tw.com.ralderio.onehr1.view.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentPost.AccDetailData;
import com.lorderel.api.data.TalentPost.AccDetailOutput;
import com.lorderel.api.data.TalentPost.AccListData;
import com.lorderel.api.data.TalentPost.AccListOutput;
import com.lorderel.api.data.TalentPost.AccListPost;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.SaveAccDetailPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;
import tw.com.ralderio.onehr1.viewmodel.MemberAccountViewModel;
import tw.com.ralderio.onehr1.viewmodel.MemberChangeInfoViewModel;

/**
 * Extends AppBaseFragment, whose onResult is overridden below and receives every API reply started
 * here; guid, uNo and accDetailData carry state between the detail load, the tel/fax round trip
 * and the save.
 */
public class MemberChangeInformationFragment extends AppBaseFragment {

    View view;
    private LinearLayout llaccountchoose,lltelnumber,llfaxnumber,llstatus;
    private TextView tvmemberaccount,tvfaxnumber,tvtelnumber,tvststus,tipText;
    private ImageView memberIv,passwordVisibilityButton,checkpasswordVisibilityButton;
    private EditText etaccount,etaccountname,etaccountemail,etcellphone,etremark,passwordEditText,checkpasswordEditText;
    private SwitchNew switchstatus;
    private boolean isPasswordVisibility=false;
    /**
     * Session token read from preferences in onCreateView and passed to the detail, save and
     * account-list calls; the logout listener reads its own fresh copy instead.
     */
    String guid="";
    /**
     * Member number whose detail is loaded and saved; onResult also compares it with the
     * preferences user number to tell whether a save touched that user's own account.
     */
    private Integer uNo;
    /**
     * Set from the last successful detail load and used by setSaveAccDetail as the baseline for
     * the UidChanged flag.
     */
    private String uId;
    private String email,password;
    /**
     * Loaded record; it survives view recreation with the fragment instance, which onCreateView
     * uses to skip a reload, and callBack replaces it with the copy the tel or fax page edited.
     */
    private AccDetailData accDetailData;

    private MemberChangeInfoViewModel memberChangeInfoViewModel;
    private MemberAccountViewModel memberAccountViewModel;

    /**
     * Rebuilt on each successful account-list reply: cleared, then the current user first, then
     * the server's entries.
     */
    ArrayList<AccListData> mAccListData =new ArrayList<>();
    /**
     * Save item: validation runs first, and only when it passes is the progress view shown and the
     * request sent, with its reply handled in onResult under the save action. Returning true for
     * the save id marks the item handled even when validation fails.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_save, menu);
        }
        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.menu_save){
                 if (checkInformationIsRight()){
                    showProgressView(true);
                    ApiManager.getInstance().saveAccDetail(ApiAction.API_TALENT_ACTION_SAVEACCDETAIL, setSaveAccDetail(), guid, MemberChangeInformationFragment.this::onResult);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * One isPasswordVisibility flag serves both buttons, so each click flips the shared flag but
     * restyles only the field whose button was tapped.
     */
    private View.OnClickListener passwordVisibilityButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id=view.getId();
            if (id==R.id.activity_checkpasswordVisibilityButton){
                // When the flag was false, the field gets the password variation bit alone and the
                // ic_visibility icon; otherwise it gets the text class with the variation bit and
                // the ic_visibility_off icon.
                if (!isPasswordVisibility) {
                    isPasswordVisibility = true;
                    checkpasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    checkpasswordVisibilityButton.setImageResource(R.drawable.ic_visibility);
                } else {
                    isPasswordVisibility = false;
                    checkpasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    checkpasswordVisibilityButton.setImageResource(R.drawable.ic_visibility_off);
                }
                // The new listener limits typing to the characters of the login_digits_password
                // resource, and its getInputType repeats the same flag test so the type it reports
                // matches the one just set above.
                checkpasswordEditText.setKeyListener(new NumberKeyListener() { //這邊是使用 listener 輸入的數字或文字，這邊也可以設定只讓輸入特定數字
                    @Override
                    @NonNull
                    protected char[] getAcceptedChars() {
                        // Reads the resource through getActivity() on each call, so it needs the
                        // fragment attached while the user types.
                        return getActivity().getString(R.string.login_digits_password).toCharArray();
                    }
                    @Override
                    public int getInputType() {
                        return isPasswordVisibility ? InputType.TYPE_TEXT_VARIATION_PASSWORD
                                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    }
                });
                /* after changed inputType, EditText.setSelection() will back to start index. */
                checkpasswordEditText.setSelection(checkpasswordEditText.length());
            }else if (id==R.id.activity_passwordVisibilityButton){
                if (!isPasswordVisibility) {
                    isPasswordVisibility = true;
                    passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisibilityButton.setImageResource(R.drawable.ic_visibility);
                } else {
                    isPasswordVisibility = false;
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisibilityButton.setImageResource(R.drawable.ic_visibility_off);
                }
                passwordEditText.setKeyListener(new NumberKeyListener() { //這邊是使用 listener 輸入的數字或文字，這邊也可以設定只讓輸入特定數字
                    @Override
                    @NonNull
                    protected char[] getAcceptedChars() {
                        return getActivity().getString(R.string.login_digits_password).toCharArray();
                    }
                    @Override
                    public int getInputType() {
                        return isPasswordVisibility ? InputType.TYPE_TEXT_VARIATION_PASSWORD
                                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    }
                });
                /* after changed inputType, EditText.setSelection() will back to start index. */
                passwordEditText.setSelection(passwordEditText.length());
            }
        }
    };
    /**
     * Tel and fax rows first hand the current record and callBack to the shared view model before
     * navigating; callBack is what rewrites the summary text and stores the edited record when it
     * is invoked.
     */
    private View.OnClickListener onClick= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id=v.getId();
            if (id==R.id.lltelnumber){
                memberChangeInfoViewModel.setData(accDetailData,callBack);
                gotoNextPage(R.id.memberTelnumberFragment);
            }else if (id==R.id.llfaxnumber){
                memberChangeInfoViewModel.setData(accDetailData,callBack);
                gotoNextPage(R.id.memberFaxFragment);
            }else if (id==R.id.llaccountchoose){
                // Account row sends an empty AccListPost with this fragment as the listener; the
                // reply is handled in onResult under the account-list action.
                showProgressView(true);
                AccListPost data=new AccListPost();
                ApiManager.getInstance().getAccList(ApiAction.API_TALENT_ACTION_ACCLIST,data,guid,MemberChangeInformationFragment.this);
            }
        }
    };
    /**
     * Logout is requested only when a connection is present, but the local logout, the password
     * wipe and the move to the login page run either way. onResult has no case for the logout
     * action, so that reply only runs super.onResult and dismisses the progress view.
     */
    private DialogInterface.OnClickListener gotoLoginPageListener = (dialog, which) -> {
        String guidtastest= SharedPreferencesManager.getGuid(getContext());
        //執行登出動作
        if (ServiceUtils.isConnect(getBaseActivity())) {
            ApiManager.getInstance().Logout(ApiAction.API_TALENT_ACTION_LOGOUT, SharedPreferencesManager.getDeviceId(getContext()), guidtastest, this::onResult);
        }
        logoutHandle();
        //清除SharedPreferences中密碼
        SharedPreferencesManager.savePassWord(getContext(),"");
        //返回登入頁面
        gotoNextPage(R.id.loginFragment);
    };
    /**
     * Used after the own account's password changed; the dialog's button runs
     * gotoLoginPageListener.
     */
    private void gotoLoginPage(String msg) {
        getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), msg,
                getActivity().getString(R.string.enter_login_activity), gotoLoginPageListener);
    }
    /**
     * Passes when both password fields are blank or their trimmed texts match, and the trimmed
     * mobile is empty or exactly 10 characters: "0912345678" passes, "09123456" shows the length
     * tip. A password mismatch is reported before the mobile is checked, and each failure shows a
     * dialog and returns false, so no request is sent.
     */
    private boolean checkInformationIsRight() {
        if ((passwordEditText.getText().toString().trim().isEmpty() && checkpasswordEditText.getText().toString().trim().isEmpty())
                ||passwordEditText.getText().toString().trim().equals(checkpasswordEditText.getText().toString().trim())  ){ // 新密碼與驗證密碼相同

            if (etcellphone.getText().toString().trim().isEmpty() || etcellphone.getText().toString().trim().length() == 10) {

                return true;
            } else {
                showTipDialog(getBaseActivity().getString(R.string.cellphone_length_error_tip));
                return false;
            }

        } else {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.new_password_not_same),
                    getActivity().getString(R.string.confirm), null);
            return false;
        }

    }


    /**
     * Type 0 rebuilds the tel summary and 1 the fax summary from the non-null, non-empty parts.
     * Example: tel1 "02", tel2 "12345678" and tel3 "99" give "02-12345678#99". A blank tel1 with
     * tel2 "123" gives "-123".
     */
    private CallBack callBack =new CallBack() {
        @Override
        public void callBack(int type, AccDetailData data) {
            String text= "";
            if (type==0){ //電話
                if (data.getTel1()!=null&&!data.getTel1().isEmpty()){
                    text=text+data.getTel1();
                }
                if (data.getTel2()!=null&&!data.getTel2().isEmpty()){
                    text=text+"-";
                    text=text+data.getTel2();
                }
                if (data.getTel3()!=null&&!data.getTel3().isEmpty()){
                    text=text+"#";
                    text=text+data.getTel3();
                }
                tvtelnumber.setText(text);
            }else if (type==1){ //傳真
                if (data.getFax1()!=null&&!data.getFax1().isEmpty()){
                    text=text+data.getFax1();
                }
                if (data.getFax2()!=null&&!data.getFax2().isEmpty()){
                    text=text+"-";
                    text=text+data.getFax2();
                }
                tvfaxnumber.setText(text);
            }
            // Any other type updates no text but still replaces the stored record, which later
            // feeds the Tel1 to Fax2 fields of the save request.
            setData(data);
        }
    };

    private void setData(AccDetailData accDetailData) {
        this.accDetailData = accDetailData;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_member_change_information, container, false);
        guid= SharedPreferencesManager.getGuid(getContext());
        // Captured before uNo is reassigned. A non-null record means this instance already loaded
        // a detail, so loadedNo holds the number it was loaded for. Otherwise loadedNo is null,
        // which never equals uNo.
        Integer loadedNo = accDetailData != null ? uNo : null;
        // The DataManager MEMBER_UNO value wins; when it is absent, the preferences user number is
        // used and written back so later reads of MEMBER_UNO agree.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.MEMBER_UNO)!=null){
            uNo= (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.MEMBER_UNO);
        }else {
            uNo=SharedPreferencesManager.getoUserNo(getContext());
            DataManager.getInstance(getContext()).setData(DataManagerKey.MEMBER_UNO,uNo);
        }
        initview();
        if (uNo.equals(loadedNo)) {
            // Back from the tel or fax page: the detail they edited is shown again, and the typed
            // fields come back with the view's saved state.
            initData();
        } else {
            // A first load or a different member number triggers a fresh detail request; initData
            // then runs from onResult once it succeeds.
            showProgressView(true);
            ApiManager.getInstance().getAccDetail(ApiAction.API_TALENT_ACTION_ACCDETAIL,uNo,guid, this::onResult);
        }
        return view;
    }

    /**
     * Binds the views and attaches listeners; onCreateView runs it before initData or any reply
     * can touch the widgets.
     */
    private void initview() {
        llaccountchoose=view.findViewById(R.id.llaccountchoose);
        tvmemberaccount=view.findViewById(R.id.tv_member_account);
        llaccountchoose.setOnClickListener(onClick);
        lltelnumber=view.findViewById(R.id.lltelnumber);
        tvtelnumber=view.findViewById(R.id.tv_telnumber);
        lltelnumber.setOnClickListener(onClick);
        llfaxnumber=view.findViewById(R.id.llfaxnumber);
        tvfaxnumber=view.findViewById(R.id.tv_faxnumber);
        llfaxnumber.setOnClickListener(onClick);
        tipText = view.findViewById(R.id.tip_text);
        memberIv=view.findViewById(R.id.member_image);
        llstatus=view.findViewById(R.id.layout_status);
        tvststus=view.findViewById(R.id.tvststus);
        switchstatus=view.findViewById(R.id.member_status_switch);
        etaccount=view.findViewById(R.id.et_account);
        etaccountname=view.findViewById(R.id.et_account_name);
        etaccountemail=view.findViewById(R.id.et_account_email);
        etcellphone=view.findViewById(R.id.et_cellphone);
        etremark=view.findViewById(R.id.et_remark);
        passwordEditText=view.findViewById(R.id.ed_passwordEditText);
        checkpasswordEditText=view.findViewById(R.id.ed_checkpasswordEditText);
        passwordVisibilityButton = view.findViewById(R.id.activity_passwordVisibilityButton);
        checkpasswordVisibilityButton = view.findViewById(R.id.activity_checkpasswordVisibilityButton);
        passwordVisibilityButton.setOnClickListener(passwordVisibilityButtonListener);
        checkpasswordVisibilityButton.setOnClickListener(passwordVisibilityButtonListener);
        // Keeps the status label in step with the switch, including when initData calls
        // setChecked.
        switchstatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tvststus.setText(getString(R.string.member_account_open));
                }else{
                    tvststus.setText(getString(R.string.member_account_stop));
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //在this生命週期內 增加menuProvider
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        // The account-list view model is activity-scoped, so the list page opened from onResult
        // can read what is stored there. The change-info one is scoped to the parent fragment, so
        // any fragment asking the same parent for it gets this instance.
        memberAccountViewModel = new ViewModelProvider(requireActivity()).get(MemberAccountViewModel.class);
        memberChangeInfoViewModel = new ViewModelProvider(requireParentFragment()).get(MemberChangeInfoViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
        //返回鍵
        setActionBarBackIcon(true);
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.member_change_data));
    }
    /**
     * Every reply first runs super.onResult and dismisses the progress view, then branches on the
     * action; actions without a case end there.
     */
    @Override
    public void onResult(ResultHttpData rtnHttpData) {
        super.onResult(rtnHttpData);
        dismissProgressView();
        switch (rtnHttpData.getAction()){
            case ApiAction.API_TALENT_ACTION_ACCDETAIL:
                hideEmptyView();
                hideErrorView();
                // A reply whose data is not an AccDetailOutput is treated as a parse error: a code
                // dialog that navigates back when dismissed.
                if (AccDetailOutput.class.isInstance(rtnHttpData.getRtnData())){
                    AccDetailOutput data=(AccDetailOutput) rtnHttpData.getRtnData();
                    // Success stores the record and snapshots uId and email as the baseline for
                    // the changed flags in setSaveAccDetail.
                    if (rtnHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        //返回訊息正常可使用此API
                        accDetailData=data.getAccDetailData();
                        uId=data.getAccDetailData().getUId();
                        email=data.getAccDetailData().getUEmail();
                        //整理載入資訊
                        initData();
                    } else if (rtnHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        //處理Message常見錯誤
                        dismissProgressView();
                        // Failure shows the server message and leaves the page when the dialog is
                        // dismissed.
                        showTipDialog(data.getMsg(), (dialog, which) -> gotoBack());
                    } else if (rtnHttpData.getRtnCode() == ApiResultCode.IsNeedLogout) {
                        // IsNeedLogout shows nothing here.
                        dismissProgressView();
                        break;
                    } else {
                        //API回傳錯誤的狀態碼
                        dismissProgressView();
                        showTipDialog("", rtnHttpData.getRtnCode(), rtnHttpData.getAction(), (dialog, which) -> gotoBack());
                    }
                }else{
                    //回傳資料解析錯誤
                    dismissProgressView();
                    showTipDialog("", rtnHttpData.getRtnCode(), rtnHttpData.getAction(), (dialog, which) -> gotoBack());
                }
                // The break in the IsNeedLogout branch skips this call, but the top of onResult
                // has already dismissed the progress view.
                dismissProgressView();
                break;
            case ApiAction.API_TALENT_ACTION_SAVEACCDETAIL:
                hideEmptyView();
                hideErrorView();
                if (BaseOutput.class.isInstance(rtnHttpData.getRtnData())){
                    BaseOutput data=(BaseOutput)rtnHttpData.getRtnData();
                    if (rtnHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        // Only a save of the preferences user's own account with a non-empty,
                        // matching new password leads to the login dialog; every other success
                        // shows the server message as a toast.
                        if (uNo== SharedPreferencesManager.getoUserNo(getContext())){ //修改自己的資料
                            if (passwordEditText.getText().toString().isEmpty()){ //未修改密碼
                                showTipToast(data.getMsg(),-1,rtnHttpData.getAction());
                            }else if (passwordEditText.getText().toString().trim().equals(checkpasswordEditText.getText().toString().trim())){
                                gotoLoginPage(data.getMsg());
                            }else{
                                showTipToast(data.getMsg(),-1,rtnHttpData.getAction());
                            }
                        }else{
                           showTipToast(data.getMsg(),-1,rtnHttpData.getAction());
                        }
                    } else if (rtnHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        // Save failure shows the server message and stays on the page, unlike the
                        // detail failure path; IsNeedLogout shows nothing.
                        showTipDialog(data.getMsg());
                    } else if (rtnHttpData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(rtnHttpData.getRtnDataString(), rtnHttpData.getRtnCode(), rtnHttpData.getAction());
                    }
                }else{
                    //回傳資料解析錯誤
                    showTipDialog("", rtnHttpData.getRtnCode(), rtnHttpData.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_ACCLIST:
                if (AccListOutput.class.isInstance(rtnHttpData.getRtnData())){
                    AccListOutput data=(AccListOutput) rtnHttpData.getRtnData();
                    if (rtnHttpData.getRtnCode()==ApiResultCode.IsSuccess){

                        mAccListData.clear();

                       // On success the current user always goes first, built from preferences
                       // with canDelete 0, state 1 and an empty note.
                       AccListData myaccount=new AccListData();
                        myaccount.setCanDelete(0);
                        myaccount.setUNo(SharedPreferencesManager.getoUserNo(getContext()));
                        myaccount.setUName(SharedPreferencesManager.getContactPersonName(getContext()));
                        myaccount.setUId(SharedPreferencesManager.getUserID(getContext()));
                        myaccount.setUNote("");
                        myaccount.setUState(1);
                        mAccListData.add(myaccount);
                        if (data.getAccLists()!=null && data.getAccLists().size()>0){
                            mAccListData.addAll(data.getAccLists());
                        }

                        // The list page opens only when the server returned at least one other
                        // account. A null or empty list shows the no-permission tip, even though
                        // mAccListData still holds the current user.
                        if (data.getAccLists()!=null && data.getAccLists().size()>0){
                            memberAccountViewModel.setAccListData(mAccListData);
                            gotoNextPage(R.id.memberAccountListFragment);
                        }else{
                            //無其他成員帳號可以查詢
                            showTipDialog(getBaseActivity().getString(R.string.no_perm_choose_other_account));
                        }

                    }else if (rtnHttpData.getRtnCode()==ApiResultCode.IsFailed){
                        showTipDialog(getBaseActivity().getString(R.string.no_perm_choose_other_account));
                    }else if (rtnHttpData.getRtnCode()!=ApiResultCode.IsNeedLogout){
                        showTipDialog(data.getMsg(),rtnHttpData.getRtnCode(), rtnHttpData.getAction(), (dialog, which) -> gotoBack());
                    }
                }else{
                    // When data is present but of the wrong type, the code shown is replaced with
                    // IsDataError; null data keeps the reply's own code.
                    int rtnCode=rtnHttpData.getRtnCode();
                    if (rtnHttpData.getRtnData()!=null){
                        rtnCode= ApiResultCode.IsDataError;
                    }
                    showTipDialog("",rtnCode, rtnHttpData.getAction(), (dialog, which) -> gotoBack());
                }
                break;
        }

    }

    public void onGetAccListFailed(String msg) {
        showTipDialog(msg);
    }

    /**
     * Does nothing when no record is loaded. A Can* flag equal to 1 makes its field focusable with
     * the darker grey; any other value locks it with the lighter grey. For the passwords, a lock
     * shows the red no-permission tip instead.
     */
    private void initData() {
        if (accDetailData !=null){
            memberIv.setVisibility(View.VISIBLE);
            llaccountchoose.setClickable(true);

            //帳號
            if (accDetailData.getCanUserID()==1){
                etaccount.setFocusable(true);
                etaccount.setTextColor(getContext().getResources().getColor(R.color.Grey_600_Secondary));
            }else{
                etaccount.setFocusable(false);
                etaccount.setTextColor(getContext().getResources().getColor(R.color.Grey_400_Tertiary));
            }

            //密碼

            if (accDetailData.getCanPassWord() == 1) {
                passwordEditText.setFocusable(true);
                checkpasswordEditText.setFocusable(true);
            } else {
                passwordEditText.setFocusable(false);
                checkpasswordEditText.setFocusable(false);
                tipText.setText(getBaseActivity().getString(R.string.no_perm_edit_password_tip));
                tipText.setTextColor(getContext().getResources().getColor(R.color.red));
            }


            // Password fields are emptied on every fill, so a save after a fresh load sends
            // PwdChanged 0 unless a new password is typed.
            passwordEditText.setText("");
            checkpasswordEditText.setText("");


            //備註
            if (accDetailData.getCanNote() == 1) {
                etremark.setFocusable(true);
                etremark.setTextColor(getContext().getResources().getColor(R.color.Grey_600_Secondary));
            } else {
                etremark.setFocusable(false);
                etremark.setTextColor(getContext().getResources().getColor(R.color.Grey_400_Tertiary));
            }

            //狀態
            if (accDetailData.getCanState() == 1) {
                switchstatus.setVisibility(View.VISIBLE);

            } else {
                switchstatus.setVisibility(View.GONE);
            }
            // Label and switch follow UState even when CanState hides the switch; only the value 1
            // counts as open.
            if (accDetailData.getUState() == 1) {
                tvststus.setText(getString(R.string.member_account_open));
                switchstatus.setChecked(true);
            } else {
                tvststus.setText(getString(R.string.member_account_stop));
                switchstatus.setChecked(false);
            }
            //帳號
            tvmemberaccount.setText(accDetailData.getUId());
            etaccount.setText(accDetailData.getUId());
            //名稱
            etaccountname.setText(accDetailData.getUName());
            //Email
            etaccountemail.setText(accDetailData.getUEmail());
            //電話
            StringBuilder telsb = new StringBuilder();
            // Unlike callBack, tel2 is joined only after a non-empty tel1, and tel3 only after a
            // non-empty result so far: tel1 "" with tel2 "123" shows nothing. The getters are
            // dereferenced without null checks, so the record's tel and fax parts are expected
            // non-null here.
            if (!accDetailData.getTel1().isEmpty()) {
                telsb.append(accDetailData.getTel1());
            }
            if (telsb.length() > 0) {
                if (!accDetailData.getTel2().isEmpty()) {
                    telsb.append("-");
                    telsb.append(accDetailData.getTel2());
                }
            }
            if (telsb.length() > 0) {
                if (!accDetailData.getTel3().isEmpty()) {
                    telsb.append("#");
                    telsb.append(accDetailData.getTel3());
                }
            }
            tvtelnumber.setText(telsb.toString().trim());
            //手機
            etcellphone.setText(accDetailData.getUMobile());
            // Fax follows the same rule with two parts, and this summary is set without trimming.
            StringBuilder faxsb = new StringBuilder();
            if (!accDetailData.getFax1().isEmpty()) {
                faxsb.append(accDetailData.getFax1());
            }
            if (faxsb.length() > 0) {
                if (!accDetailData.getFax2().isEmpty()) {
                    faxsb.append("-");
                    faxsb.append(accDetailData.getFax2());
                }
            }
            tvfaxnumber.setText(faxsb.toString());
            //備註
            etremark.setText(accDetailData.getUNote());
        }

    }

    /**
     * Builds the save body from the form plus the stored record. It needs a successful detail load
     * first, because accDetailData, uId and email are read without null checks.
     */
    private SaveAccDetailPost setSaveAccDetail() {
        SaveAccDetailPost mSaveAccDetailPost = new SaveAccDetailPost();
        mSaveAccDetailPost.setUNo(uNo);
        mSaveAccDetailPost.setOrganNo(accDetailData.getOrganNo());
        mSaveAccDetailPost.setUId(etaccount.getText().toString().trim());

        // A password is sent only when the first field is non-empty and both trimmed texts match;
        // then the confirm field's trimmed text is sent with PwdChanged 1. Otherwise PwdChanged is
        // 0 and no password is set.
        if (!passwordEditText.getText().toString().isEmpty() &&
                passwordEditText.getText().toString().trim().equals(checkpasswordEditText.getText().toString().trim())) {
            mSaveAccDetailPost.setPassWord(checkpasswordEditText.getText().toString().trim());
            mSaveAccDetailPost.setPwdChanged(1);
        } else {
            mSaveAccDetailPost.setPwdChanged(0);
        }
        mSaveAccDetailPost.setUName(etaccountname.getText().toString().trim());
        // UTel and UFax take the displayed summaries, while the part fields come from the stored
        // record that callBack replaces after the tel or fax page.
        mSaveAccDetailPost.setUTel(tvtelnumber.getText().toString().trim());
        mSaveAccDetailPost.setTel1(accDetailData.getTel1().trim());
        mSaveAccDetailPost.setTel2(accDetailData.getTel2().trim());
        mSaveAccDetailPost.setTel3(accDetailData.getTel3().trim());
        mSaveAccDetailPost.setUFax(tvfaxnumber.getText().toString().trim());
        mSaveAccDetailPost.setFax1(accDetailData.getFax1().trim());
        mSaveAccDetailPost.setFax2(accDetailData.getFax2().trim());
        mSaveAccDetailPost.setUEmail(etaccountemail.getText().toString().trim());
        mSaveAccDetailPost.setUMobile(etcellphone.getText().toString().trim());
        mSaveAccDetailPost.setUNote(etremark.getText().toString().trim());
        // A checked switch sends state 1 and an unchecked one 0, even when CanState has hidden the
        // switch.
        if (switchstatus.isChecked()) {
            mSaveAccDetailPost.setUState(1);
        } else {
            mSaveAccDetailPost.setUState(0);
        }

        mSaveAccDetailPost.setMaster(accDetailData.isMaster());
        // UidChanged and MailChanged compare the uId and email captured when the detail loaded
        // with the values now in the account and email edit fields.
        if (uId.equals(etaccount.getText().toString().trim())){
            mSaveAccDetailPost.setUidChanged(0);
        }else{
            mSaveAccDetailPost.setUidChanged(1);
        }
        if (email.equals(etaccountemail.getText().toString().trim())){
            mSaveAccDetailPost.setMailChanged(0);
        }else{
            mSaveAccDetailPost.setMailChanged(1);
        }
        return mSaveAccDetailPost;
    }

    /**
     * Type 0 carries the tel fields and 1 the fax fields, as callBack reads them.
     */
    public interface CallBack{
        void callBack(int type,AccDetailData accDetailData);
    }
}
