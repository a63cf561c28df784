/*
 * Collects an employer's company details for one step of a registration flow into a single
 * RegisterPost, which is created in onCreate and shared by every handler here. Taps on the
 * selector rows are routed by the click listener to the industry category page, to a tax-ID
 * address lookup, or to RegisterPickerManager pickers. Picker results come back through
 * onDataCallBackListener, which writes codes into registerPost and keeps display strings in
 * fields; initData then redraws the labels from both. onResume reads back a trade choice left in
 * DataManager, and the bottom-bar Next button validates everything through generateErrorString
 * before passing registerPost on under REGISTER_DATA.
 */
package tw.com.ralderio.onehr1.view.login.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.CheckTaxIDOutput;
import com.lorderel.api.data.TalentPost.CheckTaxIDPost;
import com.lorderel.api.data.TalentPost.RegisterPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

//職人雇主註冊流程 第二步 公司資料
public class RegisterCompanyFragment extends AppBaseFragment {
    private TextView tvCheckTaxId;
    private EditText etTaxID, etCompanyName, etAddress, etContactTime;
    private CheckBox cbTaxid;

    /**
     * Request under construction; fields are filled by picker callbacks, the tax-ID lookup and
     * generateErrorString, so it must exist before any of them run.
     */
    private RegisterPost registerPost;

    private TextView tvCategory, tvTel, tvArea, tvTime;
    /**
     * Display text that goes with codes kept in registerPost: stTrade labels oTrade, stContactDay
     * joins the chosen day names with " | ", and stContactTime labels the chosen time slot.
     */
    private String stTrade = "", stContactDay = "", stContactTime = "";

    /**
     * Cached root view, so onCreateView inflates and wires the layout only once, and entered text
     * and labels survive returning to this fragment.
     */
    private View view;

    private RegisterPickerManager registerPickerManager = new RegisterPickerManager();
    /**
     * Fixed key order used to walk the contact-day map, so this order, not the order of taps, sets
     * the order of oContactDay; for example, selecting keys "1" and "3" yields "3,1".
     */
    private String[] weekdaylist = {"2", "3", "4", "5", "6", "7", "1"};

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the phone case fills this list, with the non-empty parts of the number already
            // set, so the picker gets the current values; the other pickers get an empty list.
            ArrayList<String> data = new ArrayList<>();
            data.clear();

            switch (v.getId()) {
                case R.id.tv_industry_category_select:
                    //產業類別
                    if (registerPost != null) {
                        // Hands the current trade code to the category page through DataManager;
                        // onResume later reads the same key back as the result.
                        EmpSplitData empSplitData = new EmpSplitData(registerPost.getoTrade(), "");
                        DataManager.getInstance(getContext()).setData(DataManagerKey.REGISTER_TRADE, empSplitData);
                    }
                    gotoNextPage(R.id.industryCategoryFragment);
                    break;
                case R.id.tv_checktaxid_address:
                    //查詢公司地址
                    onCheckCompanyAddressClick();
                    break;
                case R.id.tv_company_phone_number:
                    //公司電話
                    if (registerPost.getoTel0() != null && !registerPost.getoTel0().isEmpty()) {
                        data.add(registerPost.getoTel0());
                    }
                    if (registerPost.getoTel1() != null && !registerPost.getoTel1().isEmpty()) {
                        data.add(registerPost.getoTel1());
                    }
                    registerPickerManager.setPickerShow(getBaseActivity(), getContext(),
                            RegisterPickerManager.COMPANYTEL,
                            data, onDataCallBackListener);
                    break;
                case R.id.tv_communication_address:
                    //縣市地區
                    registerPickerManager.setPickerShow(getBaseActivity(), getContext(),
                            RegisterPickerManager.WORKAREA,
                            data, onDataCallBackListener);
                    break;
                case R.id.tv_contact_time:
                    //聯絡時間
                    registerPickerManager.setPickerShow(getBaseActivity(), getContext(),
                            RegisterPickerManager.CONTACTTIME,
                            data, onDataCallBackListener);
                    break;
            }
        }
    };

    /**
     * Receives picker selections as a list of maps: index 0 is the first tab (area code, area, or
     * contact days), and index 1, present only when the list has two entries, is the second tab
     * (phone number or time slot). Only entries whose getSelected() is 1 count.
     */
    private RegisterPickerManager.OnDataCallBackListener onDataCallBackListener = new RegisterPickerManager.OnDataCallBackListener() {
        @Override
        public void checkSuccess(int type, ArrayList<HashMap<String, TabOutPutData>> dataList) {
            if (dataList != null) {
                if (dataList.size() > 0) {
                    if (dataList.size() == 2) {
                        HashMap<String, TabOutPutData> hashTemp = dataList.get(1);
                        for (String val : hashTemp.keySet()) {
                            if (hashTemp.get(val).getSelected() == 1) {
                                switch (type) {
                                    case RegisterPickerManager.COMPANYTEL:
                                        //公司電話
                                        registerPost.setoTel1(hashTemp.get(val).getValue());
                                        break;
                                    case RegisterPickerManager.CONTACTTIME:
                                        //聯絡時間
                                        String contactTime = "";
                                        // The key must parse as an integer, otherwise
                                        // Integer.valueOf throws. Codes 101 to 103 set both the
                                        // stored text and the label, while 104 sets only the label
                                        // and leaves contactTime empty, so oContactTime is cleared
                                        // and the user types the period into etContactTime
                                        // instead.
                                        if (hashTemp.get(val).getKey() != null && Integer.valueOf(hashTemp.get(val).getKey()) != 0) {
                                            switch (Integer.valueOf(hashTemp.get(val).getKey())) {
                                                case 101:
                                                    contactTime = getActivity().getString(R.string.contact_time_all);
                                                    stContactTime = getActivity().getString(R.string.contact_time_all_string);
                                                    break;
                                                case 102:
                                                    contactTime = getActivity().getString(R.string.contact_time_morning);
                                                    stContactTime = getActivity().getString(R.string.contact_time_morning_string);
                                                    break;
                                                case 103:
                                                    contactTime = getActivity().getString(R.string.contact_time_afternoon);
                                                    stContactTime = getActivity().getString(R.string.contact_time_afternoon_string);
                                                    break;
                                                case 104:
                                                    stContactTime = getActivity().getString(R.string.contact_time_spec_string);
                                                    break;
                                            }
                                            // Runs for every non-zero key, so any code other than
                                            // 101 to 103 stores an empty oContactTime.
                                            registerPost.setoContactTime(contactTime);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    //縣市區域 + 聯絡天數
                    HashMap<String, TabOutPutData> hashTemp = dataList.get(0);
                    switch (type) {
                        case RegisterPickerManager.COMPANYTEL:
                            //公司電話
                            for (String val : hashTemp.keySet()) {
                                if (hashTemp.get(val).getSelected() == 1) {
                                    registerPost.setoTel0(hashTemp.get(val).getValue());
                                }
                            }
                            break;
                        case RegisterPickerManager.WORKAREA:
                            //縣市區域
                            ArrayList<TabOutPutData> data = new ArrayList<>();
                            for (String val : hashTemp.keySet()) {
                                if (hashTemp.get(val).getSelected() == 1) {
                                    data.add(hashTemp.get(val));
                                }
                            }

                            boolean bSelected = false;
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getLayer() == 3) {
                                    registerPost.setoCity(Integer.valueOf(data.get(i).getKey()));
                                    bSelected = true;
                                    break;
                                }
                            }
                            // Leaves the switch so the layer-2 search cannot overwrite a layer-3
                            // choice.
                            if (bSelected) {
                                break;
                            }
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getLayer() == 2) {
                                    registerPost.setoCity(Integer.valueOf(data.get(i).getKey()));
                                    break;
                                }
                            }
                            break;
                        case RegisterPickerManager.CONTACTTIME:
                            //聯絡天數
                            stContactDay = "";
                            String tempDay = "";
                            if (type == RegisterPickerManager.CONTACTTIME) {
                                for (int i = 0; i < weekdaylist.length; i++) {
                                    String key = weekdaylist[i];
                                    // Every key in weekdaylist must be present in the map, or
                                    // get() returns null and this line throws.
                                    if (hashTemp.get(key).getSelected() == 1) {
                                        if (!tempDay.isEmpty()) {
                                            tempDay += ",";
                                            stContactDay += " | ";
                                        }
                                        // Keys go into the request joined by "," and names into
                                        // the label joined by " | "; with keys "3" and "5"
                                        // selected, oContactDay becomes "3,5".
                                        tempDay += hashTemp.get(key).getKey();
                                        stContactDay += hashTemp.get(key).getValue();
                                    }
                                }
                                registerPost.setoContactDay(tempDay);
                            }
                            break;
                    }
                }
            }
            // Called even when dataList is null or empty, so the labels are always redrawn from
            // the current state.
            initData();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new request per fragment instance; onCreate does not run again when only the view is
        // rebuilt, so entries already made are kept.
        registerPost = new RegisterPost();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // After the first inflation the same view is returned, so initView and its listeners are
        // not attached twice.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_register_company, container, false);
            initStepView();
            initView();
        }

        return view;
    }

    /**
     * Styles the shared step indicator: the first step icon, label and first divider, then the
     * second step icon and label, using the primary colour resources.
     */
    private void initStepView() {
        View stepView = view.findViewById(R.id.item_member_step);
        ImageView ivFirst = stepView.findViewById(R.id.iv_member_service_step);
        ivFirst.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.member_circle_primary));
        TextView tvFirst = stepView.findViewById(R.id.tv_member_step_service);
        tvFirst.setTextColor(getActivity().getResources().getColor(R.color.member_step_text_end));

        View dividerA = stepView.findViewById(R.id.member_step_divider_1);
        dividerA.setBackgroundColor(getActivity().getResources().getColor(R.color.primary));

        ImageView ivSecond = stepView.findViewById(R.id.iv_member_companybasedata_step);
        ivSecond.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.member_circle_smallprimary));
        TextView tvSecond = stepView.findViewById(R.id.tv_member_step_companydata);
        tvSecond.setTextColor(getActivity().getResources().getColor(R.color.primary));
    }

    private void initView() {
        cbTaxid = view.findViewById(R.id.cb_taxid);
        etTaxID = view.findViewById(R.id.et_company_taxid);
        tvCheckTaxId = view.findViewById(R.id.tv_checktaxid_address);
        tvCheckTaxId.setOnClickListener(onClickListener);
        etCompanyName = view.findViewById(R.id.et_companyname);

        tvCategory = view.findViewById(R.id.tv_industry_category_select);
        tvCategory.setOnClickListener(onClickListener);
        tvTel = view.findViewById(R.id.tv_company_phone_number);
        tvTel.setOnClickListener(onClickListener);
        tvArea = view.findViewById(R.id.tv_communication_address);
        tvArea.setOnClickListener(onClickListener);
        etAddress = view.findViewById(R.id.et_company_address);
        tvTime = view.findViewById(R.id.tv_contact_time);
        tvTime.setOnClickListener(onClickListener);
        etContactTime = view.findViewById(R.id.et_contact_time_period);

        // When checked, tax-ID entry and lookup are disabled, and generateErrorString then skips
        // tax-ID validation, sending an empty invoice with bNoInvoice set to 1.
        cbTaxid.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etTaxID.setEnabled(false);
                    tvCheckTaxId.setEnabled(false);
                    tvCheckTaxId.setTextColor(getBaseActivity().getResources().getColor(R.color.disabled_text));
                    tvCheckTaxId.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_company_get_disable));
                } else {
                    etTaxID.setEnabled(true);
                    tvCheckTaxId.setEnabled(true);
                    tvCheckTaxId.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                    tvCheckTaxId.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_company_get));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        setActionBarBackIcon(false);

        // The Next button is set up on every resume because the bottom bar belongs to the activity
        // and other pages may change it.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                null,
                getActivity().getString(R.string.next_step),
                view -> onNextClick());
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);

        // A stored entry is taken as the trade choice: its code goes to oTrade and its text to
        // stTrade. The entry is then removed so a later resume does not apply it again.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.REGISTER_TRADE) != null) {
            EmpSplitData crg = (EmpSplitData) DataManager.getInstance(getContext()).getData(DataManagerKey.REGISTER_TRADE);
            if (registerPost != null) {
                registerPost.setoTrade(crg.getDatanum());
                stTrade = crg.getDataString();
            }
            DataManager.getInstance(getContext()).removeData(DataManagerKey.REGISTER_TRADE);
            initData();
        }
    }

    //刷新 View
    private void initData() {
        if (registerPost != null) {
            // The label changes only when there is both a code and text, so a code without text
            // leaves the old label in place.
            if (registerPost.getoTrade() != 0 && !stTrade.isEmpty()) {
                //產業
                tvCategory.setText(stTrade);
            }
            if (registerPost.getoTel0() != null && registerPost.getoTel1() != null) {
                //電話
                String strTemp = registerPost.getoTel0() + "-" + registerPost.getoTel1();
                tvTel.setText(strTemp);
            }
            if (registerPost.getoCity() != 0) {
                //區域
                CategoryOutput cityTemp = SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());

                String cityStr = "";
                int nCity = 0;
                if (registerPost != null) {
                    if (registerPost.getoCity() != 0) {
                        nCity = registerPost.getoCity();
                    }
                }
                if (nCity != 0) {
                    String stTempA = "";

                    String strTemp = String.valueOf(registerPost.getoCity());
                    // The parent area code is the first four characters of oCity plus "00"; for
                    // example 123456 gives "123400". A code shorter than four digits would make
                    // substring throw.
                    stTempA = strTemp.substring(0, 4);
                    stTempA += "00";
                    cityStr += "";
                    cityStr += "";

                    ArrayList<FirstCategoryOutput> firstCategoryOutputs = new ArrayList<>();
                    ArrayList<SecondCategoryOutput> secondCategoryOutputs = new ArrayList<>();
                    ArrayList<ThirdCategoryOutput> thirdCategoryOutputs = new ArrayList<>();
                    firstCategoryOutputs.clear();
                    firstCategoryOutputs.addAll(cityTemp.getCategoryTCodeOutput().getFirstCategoryOutputList());
                    // Every first-layer entry is scanned, and only the inner loop breaks on a
                    // match. The matched entry's layer-3 list is kept for the next loop, and its
                    // description starts the text.
                    for (int i = 0; i < firstCategoryOutputs.size(); i++) {
                        secondCategoryOutputs.clear();
                        secondCategoryOutputs.addAll(firstCategoryOutputs.get(i).getSecondCategoryOutputList());
                        for (int j = 0; j < secondCategoryOutputs.size(); j++) {
                            if (secondCategoryOutputs.get(j).getNo().equals(stTempA)) {
                                thirdCategoryOutputs.clear();
                                thirdCategoryOutputs.addAll(secondCategoryOutputs.get(j).getThirdCategoryOutputList());
                                cityStr += secondCategoryOutputs.get(j).getDescription();
                                break;
                            }
                        }
                    }
                    // Appends the layer-3 name only when oCity itself is in that list. A layer-2
                    // choice such as 123400 matches only the parent, so just the parent name is
                    // shown.
                    for (int j = 0; j < thirdCategoryOutputs.size(); j++) {
                        if (thirdCategoryOutputs.get(j).getNo().equals(String.valueOf(registerPost.getoCity()))) {
                            cityStr += " " + thirdCategoryOutputs.get(j).getDescription();
                            break;
                        }
                    }

                    tvArea.setText(cityStr);
                }
            }
            // Redrawn only when both the days and the time-slot label exist, so a partial choice
            // leaves the old text.
            if (!stContactDay.isEmpty() && !stContactTime.isEmpty()) {
                //聯絡時間
                String showContectTime = stContactDay + "\n" + stContactTime;
                tvTime.setText(showContectTime);
                // Also overwrites the typed period with oContactTime, which is empty after code
                // 104, so the field is cleared for manual entry.
                etContactTime.setText(registerPost.getoContactTime());
            }
        }
    }

    /**
     * Checks the same empty and 8-character rules as generateErrorString before calling the lookup
     * API. The reply comes back to onResult, tagged with API_TALENT_ACTION_TEXID_ADDRESS.
     */
    private void onCheckCompanyAddressClick() {
        String taxId = getTaxID();
        if (TextUtils.isEmpty(taxId)) {
            getBaseActivity().showToast(getContext(), getActivity().getString(R.string.please_enter_tax_id));
            return;
        }

        if (taxId.length() != 8) {
            getBaseActivity().showToast(getContext(), getActivity().getString(R.string.please_enter_tax_id_8_length));
            return;
        }

        CheckTaxIDPost checkTaxIDPost = new CheckTaxIDPost();
        checkTaxIDPost.setInvoice(getTaxID());

        ApiManager.getInstance().getTaxIDAddress(ApiAction.API_TALENT_ACTION_TEXID_ADDRESS, checkTaxIDPost, this::onResult);
    }

    /**
     * Validates in screen order and returns the first failing message, or "" when all pass. Fields
     * are written into registerPost as they are checked, so earlier fields are already stored even
     * when a later check fails.
     */
    private String generateErrorString() {

        String error = "";

        String taxId = getTaxID();
        if (!cbTaxid.isChecked()) {
            if (TextUtils.isEmpty(taxId)) {
                error = getActivity().getString(R.string.please_enter_tax_id);
                return error;
            }

            if (taxId.length() != 8) {
                error = getActivity().getString(R.string.please_enter_tax_id_8_length);
                return error;
            } else {
                // The tax ID is stored only after it passes both checks, with bNoInvoice 0 marking
                // that one was given.
                registerPost.setoInvoice(taxId);
                registerPost.setbNoInvoice(0);
            }
        } else {
            registerPost.setoInvoice("");
            registerPost.setbNoInvoice(1);
        }

        // The name is stored before the empty check, so an empty value is written too.
        registerPost.setoOrgan(getCompanyName());
        if (TextUtils.isEmpty(getCompanyName())) {
            error = getActivity().getString(R.string.please_enter_company_name);
            return error;
        }

        // A trade code of 0 means no category has been chosen yet.
        if (registerPost.getoTrade() == 0) {
            error = getActivity().getString(R.string.industry_category_selected);
            return error;
        }

        if (TextUtils.isEmpty(registerPost.getoTel0())) {
            error = getActivity().getString(R.string.please_enter_area_code);
            return error;
        }

        if (TextUtils.isEmpty(registerPost.getoTel1())) {
            error = getActivity().getString(R.string.please_enter_phone_number);
            return error;
        }

        if (registerPost.getoCity() == 0) {
            error = getActivity().getString(R.string.select_area);
            return error;
        }

        registerPost.setoAddress(getCompanyAddress());
        if (TextUtils.isEmpty(getCompanyAddress())) {
            error = getActivity().getString(R.string.enter_company_address);
            return error;
        }

        // The contact days come only from the picker callback, so this fails until days have been
        // chosen there.
        if (TextUtils.isEmpty(registerPost.getoContactDay())) {
            error = getActivity().getString(R.string.please_select_contact_time);
            return error;
        }

        // The contact time is read back from the text field, replacing any value the time-slot
        // picker set.
        registerPost.setoContactTime(getContactTime());
        if (TextUtils.isEmpty(getContactTime())) {
            error = getActivity().getString(R.string.please_enter_contact_time);
            return error;
        }
        return error;
    }

    private void onNextClick() {
        String error = generateErrorString();

        if (TextUtils.isEmpty(error)) {
            //成功
            DataManager.getInstance(getContext()).setData(DataManagerKey.REGISTER_DATA, registerPost);
            gotoNextPage(R.id.registerAccountFragment);
            return;
        }
        showTipDialog(error);
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);

        // Only replies to the tax-ID lookup are handled here; other tags get just the base-class
        // handling.
        if (resultHttpData.getTag() == ApiAction.API_TALENT_ACTION_TEXID_ADDRESS) {
            switch (resultHttpData.getRtnCode()) {
                case ApiResultCode.IsSuccess:
                    //成功
                    if (CheckTaxIDOutput.class.isInstance(resultHttpData.getRtnData())) {
                        CheckTaxIDOutput output = (CheckTaxIDOutput) resultHttpData.getRtnData();
                        closeProgressDialog();
                        successGetCompanyAddressInfo(output);
                    }
                    break;
                default:
                    String error = "";
                    // The server message is used when the reply carries a BaseOutput; otherwise
                    // the overload that takes the return code and action builds the dialog.
                    if (resultHttpData.getRtnData() != null && BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                        BaseOutput baseOutput = (BaseOutput) resultHttpData.getRtnData();
                        error = baseOutput.getMsg();
                    }
                    closeProgressDialog();
                    if (!error.isEmpty()) {
                        showTipDialog(error);
                    } else {
                        showTipDialog(error, resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                    break;
            }
        }
    }

    /**
     * An empty message means the lookup found the company. Name, address and city code are filled
     * in, and the area label uses the returned city text directly instead of going through
     * initData. A non-empty message is shown as a toast instead. cityNo must parse as an integer.
     */
    private void successGetCompanyAddressInfo(CheckTaxIDOutput output) {
        if (output == null) {
            return;
        }
        String msg = output.getMsg();
        if (TextUtils.isEmpty(msg)) {
            etCompanyName.setText(output.getOrgan());
            etAddress.setText(output.getAddress());
            registerPost.setoCity(Integer.valueOf(output.getCityNo()));
            tvArea.setText(output.getCityText());
        } else {
            getBaseActivity().showToast(getContext(), msg);
        }
    }

    /**
     * Read fresh and trimmed on each call, so surrounding spaces never count toward the
     * 8-character length.
     */
    private String getTaxID() {
        return etTaxID.getText().toString().trim();
    }

    private String getCompanyName() {
        return etCompanyName.getText().toString().trim();
    }

    private String getCompanyAddress() {
        return etAddress.getText().toString().trim();
    }

    private String getContactTime() {
        return etContactTime.getText().toString().trim();
    }
}
