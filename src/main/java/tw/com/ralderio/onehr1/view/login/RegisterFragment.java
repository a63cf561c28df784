/*
 * Drives a company registration form: it binds the form widgets, lets the user toggle contact
 * days, choose a contact time, and pick an industry category and a communication address from
 * three-level lists shown in dialogs, can fill company fields from a tax ID lookup, and submits
 * the form. Picked category and address numbers are stored as String tags on their TextViews and
 * read back as ints, with -1 meaning nothing picked. Each pick dialog builds one adapter per layer
 * on demand; back clicks and dismissal set adapters to null so the next use builds fresh ones.
 * Submission validates fields in a fixed order, builds a RegisterPost, and both network calls
 * report back through onResult, which branches on the action tag.
 */
package tw.com.ralderio.onehr1.view.login;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.framework.TitleBarPos;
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
import java.util.Iterator;
import java.util.List;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

/**
 * "註冊" 頁
 */
public class RegisterFragment extends AppBaseFragment implements View.OnClickListener, AddressAdapter.OnSecondBackClickListener, AddressAdapter.OnThirdBackClickListener, IndustryCategoryAdapter.OnSecondBackClickListener, IndustryCategoryAdapter.OnThirdBackClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, DialogInterface.OnDismissListener, TextWatcher {
    // 公司統編
    private EditText companyTaxIdEditText;
    // 清除公司統編按鈕
    private View clearTaxId;
    // 查詢統編地址
    private TextView checkTaxIDAddressTextView;
    // 公司統編 checkBox
    private AppCompatCheckBox taxIdCheckBox;
    // 公司名稱
    private EditText companyNameEditText;
    // 行業類別
    private TextView industryCategoryTextView;
    // 通訊地址
    private TextView communicationAddressTextView;
    // 公司聯絡電話區碼
    private EditText companyPhoneAreaCodeEditText;
    // 公司聯絡電話號碼
    private EditText companyPhoneNumberEditText;
    // 公司地址
    private EditText companyAddressEditText;
    // 聯絡時間
    private TextView contactTimePeriodTextView;
    /**
     * Holds the contact time value that is validated and sent, while contactTimePeriodTextView
     * only shows the matching label; the contact time dialog and onItemSelected write it.
     */
    private EditText contactTimePeriodEditText;
    // 星期日
    private TextView sundayTextView;
    // 星期一
    private TextView mondayTextView;
    // 星期二
    private TextView tuesdayTextView;
    // 星期三
    private TextView wednesdayTextView;
    // 星期四
    private TextView thursdayTextView;
    // 星期五
    private TextView fridayTextView;
    // 星期六
    private TextView saturdayTextView;
    // 帳號
    private EditText userIdEditText;
    // 姓名
    private EditText userNameEditText;
    // 設定密碼
    private EditText settingPasswordEditText;
    // 再次輸入密碼
    private EditText confirmPasswordEditText;
    // 手機區碼
    private EditText userPhoneAreaCodeEditText;
    // 手機號碼
    private EditText userPhoneNumberEditText;
    // 分機號碼
    private EditText userPhoneExtensionEditText;
    // Email 地址
    private EditText userEmailEditText;
    // 記錄星期的TextView
    private List<TextView> weekList = new ArrayList<>();
    /**
     * Both pick dialogs are created lazily and set back to null in onDismiss, so a non-null dialog
     * field means that dialog has been built since it was last dismissed.
     */
    private AlertDialog industryCategoryAlertDialog;
    /**
     * One adapter per list layer; a deeper-layer adapter is only built while its field is null, so
     * it must be cleared whenever the list returns to a shallower layer, or the old parent's
     * children would be shown again.
     */
    private IndustryCategoryAdapter<FirstCategoryOutput> industryCategoryFirstAdapter;
    private IndustryCategoryAdapter<SecondCategoryOutput> industryCategorySecondAdapter;
    private IndustryCategoryAdapter<ThirdCategoryOutput> industryCategoryThirdAdapter;
    /**
     * The single ListView inside the industry dialog; its adapter and item click listener are
     * swapped together to move between the three layers.
     */
    private ListView industryCategoryListView;
    /**
     * Same per-layer scheme as the industry fields, for the communication address dialog.
     */
    private AlertDialog addressAlertDialog;
    private AddressAdapter<FirstCategoryOutput> addressFirstAdapter;
    private AddressAdapter<SecondCategoryOutput> addressSecondAdapter;
    private AddressAdapter<ThirdCategoryOutput> addressThirdAdapter;
    /**
     * The single ListView inside the address dialog, switched between layers by the
     * setAddressListViewTo... methods.
     */
    private ListView addressListView;
    // 標記空值
    private int TAG_EMPTY_VALUE = -1;
    /**
     * Toggles a day: weekList membership decides the new state, so a second click on the same day
     * removes it and restores the unselected colours. Days are appended in click order, which is
     * the order getContactDayString later walks.
     */
    private View.OnClickListener onWeekClickListener = view -> {
        TextView textView = (TextView) view;
        // 是否已經有選取狀態
        boolean isIncludeStatus = weekList.contains(textView);
        if (isIncludeStatus) {
            weekList.remove(textView);
            layoutWeekTextView(textView, false);
        } else {
            weekList.add(textView);
            layoutWeekTextView(textView, true);
        }
    };
    /**
     * First-layer address click: drills into the clicked item's children; a null item from the
     * adapter leaves the list unchanged.
     */
    private AdapterView.OnItemClickListener addressFirstItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FirstCategoryOutput firstAreaOutput = addressFirstAdapter.getItem(position);
            if (firstAreaOutput != null) {
                layoutAddressSecondListView(firstAreaOutput);
            }
        }
    };
    /**
     * Second-layer address click: an item with a non-empty third-level list drills down, otherwise
     * the pick ends here with "first second" as the text and the second item's number as the tag.
     */
    private AdapterView.OnItemClickListener addressSecondItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SecondCategoryOutput secondAreaOutput = addressSecondAdapter.getItem(position);
            if (secondAreaOutput == null) return;
            if (secondAreaOutput.getThirdCategoryOutputList() != null && secondAreaOutput.getThirdCategoryOutputList().size() > 0) {
                // The first-layer item was handed to the second adapter by setSecondLayerData, so
                // it is read back from there rather than kept in a field.
                FirstCategoryOutput firstAreaOutput = addressSecondAdapter.getFirstAreaOutput();
                layoutAddressThirdListView(firstAreaOutput, secondAreaOutput);
            } else {
                FirstCategoryOutput firstAreaOutput = addressSecondAdapter.getFirstAreaOutput();
                // With no first-layer item the text becomes " B" for a second item named B, since
                // the space is always inserted.
                String firstAreaName = firstAreaOutput == null ? "" : firstAreaOutput.getDescription();
                String secondAreaName = secondAreaOutput.getDescription();
                String address = firstAreaName + " " + secondAreaName;
                layoutCommunicationAddress(address, secondAreaOutput.getNo());
                hideAddressSelectDialog();
            }
        }
    };
    /**
     * Third-layer address click: builds the full address from all three layers and stores the
     * third item's number as the tag, then closes the dialog.
     */
    private AdapterView.OnItemClickListener addressThirdItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ThirdCategoryOutput thirdAreaOutput = addressThirdAdapter.getItem(position);
            if (thirdAreaOutput == null) return;
            FirstCategoryOutput firstAreaOutput = addressThirdAdapter.getFirstAreaOutput();
            SecondCategoryOutput secondAreaOutput = addressThirdAdapter.getSecondAreaOutput();
            String thirdAreaName = thirdAreaOutput.getDescription();
            // Default first part is the first item's description plus a trailing space, or empty
            // when there is no first item; the number checks below may replace it.
            String firstAreaName = firstAreaOutput == null ? "" : firstAreaOutput.getDescription() + " ";
            if (firstAreaOutput != null && !TextUtils.isEmpty(firstAreaOutput.getNo())) {
                // The first item's number must be numeric text here, since Integer.valueOf parses
                // it and an empty number skips this block. Example: number "3" gives the
                // R.string.taiwan text plus a space, "120001" gives no first part, and any value
                // between keeps the description.
                int firstAreaID = Integer.valueOf(firstAreaOutput.getNo());
                // 加上 "台灣"
                if (firstAreaID <= 5) {
                    firstAreaName = getActivity().getString(R.string.taiwan) + " ";
                } else if (firstAreaID >= 120000) {
                    firstAreaName = "";
                }
            }
            String secondAreaName = secondAreaOutput == null ? "" : secondAreaOutput.getDescription() + " ";
            // Example: first part "A ", second "B ", third "C" gives "A B C"; each part before the
            // last carries its own trailing space.
            String address = firstAreaName + secondAreaName + thirdAreaName;
            layoutCommunicationAddress(address, thirdAreaOutput.getNo());
            hideAddressSelectDialog();
        }
    };
    /**
     * First-layer industry click: drills into the second layer for the clicked item.
     */
    private AdapterView.OnItemClickListener industryCategoryFirstItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FirstCategoryOutput firstCategoryOutput = industryCategoryFirstAdapter.getItem(position);
            if (firstCategoryOutput != null) {
                layoutIndustryCategorySecondListView(firstCategoryOutput);
            }
        }
    };
    /**
     * Second-layer industry click: always drills into the third layer; unlike the address list,
     * there is no check that the third-level list is non-empty.
     */
    private AdapterView.OnItemClickListener industryCategorySecondItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SecondCategoryOutput secondCategoryOutput = industryCategorySecondAdapter.getItem(position);
            if (secondCategoryOutput != null) {
                layoutIndustryCategoryThirdListView(secondCategoryOutput);
            }
        }
    };
    /**
     * Third-layer industry click is the only point that sets the category: it writes text and tag,
     * then closes the dialog, which in turn clears all industry adapters via onDismiss.
     */
    private AdapterView.OnItemClickListener industryCategoryThirdItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ThirdCategoryOutput thirdCategoryOutput = industryCategoryThirdAdapter.getItem(position);
            if (thirdCategoryOutput == null) return;
            layoutIndustryCategoryTextView(thirdCategoryOutput);
            hideIndustryCategorySelectDialog();
        }
    };

    // 連接 result
    private String append(String str, String result) {
        // Joins with a comma only when something is already there. Example: append("", "2") gives
        // "2", then append("2", "6") gives "2,6".
        if (TextUtils.isEmpty(str)) return result;
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        builder.append(",");
        builder.append(result);
        return builder.toString();
    }

    /**
     * The clear... helpers only null the field; the list keeps its adapter until the caller
     * switches layers.
     */
    private void clearAddressFirstAdapter() {
        addressFirstAdapter = null;
    }

    private void clearAddressSecondAdapter() {
        addressSecondAdapter = null;
    }

    private void clearAddressThirdAdapter() {
        addressThirdAdapter = null;
    }

    private void clearIndustryCategorySecondAdapter() {
        industryCategorySecondAdapter = null;
    }

    private void clearIndustryCategoryThirdAdapter() {
        industryCategoryThirdAdapter = null;
    }

    // 建立 AddressSelectDialogView
    private View generateAddressDialogView() {
        // The address and industry dialogs inflate the same popup layout and reuse its list view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_search_experience, null);
        addressListView = view.findViewById(R.id.popupSearchExperience_yearListView);
        // The list view must be assigned before layoutAddressListView runs, because it sets the
        // adapter on addressListView.
        layoutAddressListView();
        return view;
    }

    // 建立通訊地址一級列表 adapter
    private void generateAddressFirstAdapter() {
        // Reads the address tree from stored preferences; if any level is missing or the first
        // list is empty, no adapter is built and the dialog list stays empty.
        CategoryOutput tCodeCityOutput = SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());
        if (tCodeCityOutput == null ||
                tCodeCityOutput.getCategoryTCodeOutput() == null ||
                tCodeCityOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() == null ||
                tCodeCityOutput.getCategoryTCodeOutput().getFirstCategoryOutputList().size() <= 0) return;
        // Kept when already built, so reopening within one dialog lifetime shows the same adapter.
        if (addressFirstAdapter == null) {
            addressFirstAdapter = new AddressAdapter(tCodeCityOutput.getCategoryTCodeOutput().getFirstCategoryOutputList(), getActivity());
        }
    }

    // 建立通訊地址二級列表 adapter
    private void generateAddressSecondAdapter(FirstCategoryOutput firstAreaOutput) {
        if (addressSecondAdapter == null) {
            // The first-layer item is passed along so the second-layer click listener can build
            // the "first second" text and the adapter can call back for the back click.
            addressSecondAdapter = new AddressAdapter(firstAreaOutput.getSecondCategoryOutputList(), getActivity());
            // 回傳資料
            addressSecondAdapter.setSecondLayerData(firstAreaOutput, this);
        }
    }

    // 建立通訊地址三級列表 adapter
    private void generateAddressThirdAdapter(FirstCategoryOutput firstAreaOutput, SecondCategoryOutput secondAreaOutput) {
        if (addressThirdAdapter == null) {
            // Both parent layers are handed over so the third-layer click can compose the full
            // three-part address.
            addressThirdAdapter = new AddressAdapter(secondAreaOutput.getThirdCategoryOutputList(), getActivity());
            // 回傳資料
            addressThirdAdapter.setThirdLayerData(firstAreaOutput, secondAreaOutput, this);
        }
    }

    /**
     * Shared setup for the two pick dialogs: cancelable, with this fragment as dismiss listener so
     * onDismiss can reset the cached dialog and adapters.
     */
    private AlertDialog.Builder generateDialog(View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setOnDismissListener(this);
        return dialogBuilder;
    }

    // 產生錯誤訊息
    private String generateErrorString() {
        // 公司統編
        if (!taxIdCheckBox.isChecked()) {
            String companyTaxId = getTaxID();
            if (TextUtils.isEmpty(companyTaxId)) {
                return getActivity().getString(R.string.please_enter_tax_id);
            }
            if (companyTaxId.length() != 8) {
                return getActivity().getString(R.string.please_enter_tax_id_8_length);
            }
        }
        // 公司名稱
        String companyName = getCompanyName();
        if (TextUtils.isEmpty(companyName)) {
            return getActivity().getString(R.string.please_enter_company_name);
        }
        // 公司區碼
        String companyAreaCode = getCompanyAreaCodeNumber();
        if (TextUtils.isEmpty(companyAreaCode)) {
            return getActivity().getString(R.string.please_enter_area_code);
        }
        // 公司號碼
        String companyNumber = getCompanyNumber();
        if (TextUtils.isEmpty(companyNumber)) {
            return getActivity().getString(R.string.please_enter_phone_number);
        }
        // 行業類別
        int industryID = getIndustryCategoryId();
        // -1 means no third-level industry item has been picked yet.
        if (industryID == TAG_EMPTY_VALUE) {
            return getActivity().getString(R.string.industry_category_selected);
        }
        // 通訊地址
        int oCity = getOCity();
        // -1 means no address has been picked and no tax ID lookup has filled one.
        if (oCity == TAG_EMPTY_VALUE) {
            return getActivity().getString(R.string.select_area);
        }
        // 公司地址
        String companyAddress = getCompanyAddress();
        if (TextUtils.isEmpty(companyAddress)) {
            return getActivity().getString(R.string.enter_company_address);
        }
        // 聯絡時段
        String contactDay = getContactDayString();
        // Empty when no weekday is selected.
        if (TextUtils.isEmpty(contactDay)) {
            return getActivity().getString(R.string.please_select_contact_time);
        }
        // 聯絡時間
        String contactTime = getContactTime();
        // Empty after choosing the custom option in the contact time dialog, since that option
        // writes no value, so the user must then type one.
        if (TextUtils.isEmpty(contactTime)) {
            return getActivity().getString(R.string.please_enter_contact_time);
        }
        // 註冊帳號
        String accountID = getUserId();
        if (TextUtils.isEmpty(accountID)) {
            return getActivity().getString(R.string.please_enter_account);
        }
        // 註冊帳號3字以上
        if (accountID.length() < 3) {
            return getActivity().getString(R.string.register_user_id_enter_limit);
        }
        // 姓名
        String userName = getUserName();
        if (TextUtils.isEmpty(userName)) {
            return getActivity().getString(R.string.register_user_name_enter_tip);
        }
        // 密碼
        String password = getSettingPassword();
        if (TextUtils.isEmpty(password)) {
            return getActivity().getString(R.string.please_enter_user_password);
        }
        // 密碼6字以上
        if (password.length() < 6) {
            return getActivity().getString(R.string.please_enter_user_password_limit);
        }
        // 確認密碼
        String confirmPassword = getConfirmPassword();
        // Both passwords are trimmed before comparing, so surrounding spaces do not cause a
        // mismatch.
        if (!confirmPassword.equals(password)) {
            return getActivity().getString(R.string.your_confirm_password_must_matches_password);
        }
        // 手機區碼
        String userPhoneAreaCode = getUserAreaPhoneNumber();
        if (TextUtils.isEmpty(userPhoneAreaCode)) {
            return getActivity().getString(R.string.please_enter_area_code);
        }
        // 手機號碼
        String userPhoneNumber = getUserPhoneNumber();
        if (TextUtils.isEmpty(userPhoneNumber)) {
            return getActivity().getString(R.string.please_enter_phone_number);
        }
        // Email
        String emailAddress = getUserEmailAddress();
        if (TextUtils.isEmpty(emailAddress)) {
            return getActivity().getString(R.string.register_enter_user_email);
        }
        // Format is judged by Utils.isEmailValid; the extension field has no check at all.
        if (!Utils.isEmailValid(emailAddress)) {
            return getActivity().getString(R.string.register_user_email_wrong);
        }
        return "";
    }

    // 建立 IndustryCategorySelectDialogView
    private View generateIndustryCategoryDialogView() {
        // Same layout and list id as the address dialog; the list field must be set before
        // layoutIndustryCategoryListView uses it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_search_experience, null);
        industryCategoryListView = view.findViewById(R.id.popupSearchExperience_yearListView);
        layoutIndustryCategoryListView();
        return view;
    }

    // 建立行業分類一級列表 adapter
    private void generateIndustryCategoryFirstAdapter() {
        // Reads the industry tree from stored preferences; unlike the address tree, an empty first
        // list still gets an adapter.
        CategoryOutput categoryOutput = SharedPreferencesManager.getCodeTradeEntity(getContext());
        if (categoryOutput == null ||
                categoryOutput.getCategoryTCodeOutput() == null ||
                categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() == null)
            return;
        if (industryCategoryFirstAdapter == null) {
            List<FirstCategoryOutput> firstCategoryOutputList = categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList();
            industryCategoryFirstAdapter = new IndustryCategoryAdapter(firstCategoryOutputList, getActivity());
        }
    }

    // 建立行業分類二級列表 adapter
    private void generateIndustryCategorySecondAdapter(FirstCategoryOutput firstCategoryOutput) {
        if (industryCategorySecondAdapter == null) {
            List<SecondCategoryOutput> secondCategoryOutputList = firstCategoryOutput.getSecondCategoryOutputList();
            // Filtering runs only on a non-null, non-empty list; the adapter is built even when
            // the list is null.
            if (secondCategoryOutputList != null && secondCategoryOutputList.size() > 0) {
                // 刪除不顯示的項目
                removeInvisibleType(secondCategoryOutputList);
            }
            industryCategorySecondAdapter = new IndustryCategoryAdapter(secondCategoryOutputList, getActivity());
            // 回傳第一階層資料
            industryCategorySecondAdapter.setSecondLayerData(firstCategoryOutput.getDescription(), this);
        }
    }

    // 建立行業分類三級列表 adapter
    private void generateIndustryCategoryThirdAdapter(SecondCategoryOutput secondCategoryOutput) {
        if (industryCategoryThirdAdapter == null) {
            // The third list is taken as given, with no filtering and no null check.
            industryCategoryThirdAdapter = new IndustryCategoryAdapter(secondCategoryOutput.getThirdCategoryOutputList(), getActivity());
            industryCategoryThirdAdapter.setThirdLayerData(secondCategoryOutput.getDescription(), this);
        }
    }

    // 建立RegisterPost
    private RegisterPost generateRegisterPost() {
        RegisterPost post = new RegisterPost();
        // 是否無公司統編
        int isChecked = taxIdCheckBox.isChecked() ? 1 : 0;
        // 0: 統編，1: 非統編
        post.setbNoInvoice(isChecked);
        String taxID = isChecked == 0 ? getTaxID() : "";
        post.setoInvoice(taxID);
        // 公司名稱
        String companyName = getCompanyName();
        post.setoOrgan(companyName);
        // 行業類別
        int industryCategoryID = getIndustryCategoryId();
        post.setoTrade(industryCategoryID);
        // 公司區碼
        String companyPhoneArea = getCompanyAreaCodeNumber();
        post.setoTel0(companyPhoneArea);
        // 公司號碼
        String companyNumber = getCompanyNumber();
        post.setoTel1(companyNumber);
        // 公司縣市
        int oCity = getOCity();
        post.setoCity(oCity);
        // 通訊地址
        String oSCity = getCommunicationAddress();
        post.setOsCity(oSCity);
        // 公司地址
        String companyAddress = getCompanyAddress();
        post.setoAddress(companyAddress);
        // 聯絡時段
        String contactDay = getContactDayString();
        post.setoContactDay(contactDay);
        // 聯絡時間 上午 下午
        String contactTime = getContactTime();
        post.setoContactTime(contactTime);
        // 註冊帳號
        String userId = getUserId();
        post.setuUid(userId);
        // 設定密碼
        String password = getSettingPassword();
        post.setuPwd(password);
        // 姓名
        String userName = getUserName();
        post.setuName(userName);
        // 手機區碼
        String userAreaCode = getUserAreaPhoneNumber();
        post.setuTel0(userAreaCode);
        // 手機號碼
        String userPhoneNumber = getUserPhoneNumber();
        post.setuTel1(userPhoneNumber);
        // 分機
        String userPhoneExt = getUserPhoneExt();
        post.setuTel2(userPhoneExt);
        // Email地址
        String userEmailAddress = getUserEmailAddress();
        post.setuEmail(userEmailAddress);
        return post;
    }

    // 取得通訊地址
    private String getCommunicationAddress() {
        // Not trimmed, unlike the other getters, because this text is set by code rather than
        // typed.
        return communicationAddressTextView.getText().toString();
    }

    // 取得公司地址
    private String getCompanyAddress() {
        return companyAddressEditText.getText().toString().trim();
    }

    // 公司區碼
    private String getCompanyAreaCodeNumber() {
        return companyPhoneAreaCodeEditText.getText().toString().trim();
    }

    // 取得公司名稱
    private String getCompanyName() {
        return companyNameEditText.getText().toString().trim();
    }

    // 取得公司號碼
    private String getCompanyNumber() {
        return companyPhoneNumberEditText.getText().toString().trim();
    }

    // 確認密碼
    private String getConfirmPassword() {
        return confirmPasswordEditText.getText().toString().trim();
    }

    // 取得聯絡時段的文字
    private String getContactDayString() {
        String contactDayStr = "";
        for (TextView item : weekList) {
            int itemID = item.getId();
            switch (itemID) {
                case R.id.registerActivity_sundayTextView:
                    contactDayStr = append(contactDayStr, "1");
                    break;
                case R.id.registerActivity_mondayTextView:
                    contactDayStr = append(contactDayStr, "2");
                    break;
                case R.id.registerActivity_tuesdayTextView:
                    contactDayStr = append(contactDayStr, "3");
                    break;
                case R.id.registerActivity_wednesdayTextView:
                    contactDayStr = append(contactDayStr, "4");
                    break;
                case R.id.registerActivity_thursdayTextView:
                    contactDayStr = append(contactDayStr, "5");
                    break;
                case R.id.registerActivity_fridayTextView:
                    contactDayStr = append(contactDayStr, "6");
                    break;
                case R.id.registerActivity_saturdayTextView:
                    contactDayStr = append(contactDayStr, "7");
                    break;
            }
        }
        return contactDayStr;
    }

    // 取得聯絡時間
    private String getContactTime() {
        return contactTimePeriodEditText.getText().toString().trim();
    }

    /**
     * Reads the tag written by layoutIndustryCategoryTextView; the tag must be a numeric String,
     * since it is cast and parsed, and no tag gives -1.
     */
    private int getIndustryCategoryId() {
        String categoryIDString = (String) industryCategoryTextView.getTag();
        return TextUtils.isEmpty(categoryIDString) ? TAG_EMPTY_VALUE : Integer.valueOf(categoryIDString);
    }

    // 取得 oCity 資料
    private int getOCity() {
        // The tag is written by layoutCommunicationAddress, either from an address pick or from
        // the tax ID lookup's city number.
        String addressTag = (String) communicationAddressTextView.getTag();
        return TextUtils.isEmpty(addressTag) ? TAG_EMPTY_VALUE : Integer.valueOf(addressTag);
    }

    // 設定密碼
    private String getSettingPassword() {
        return settingPasswordEditText.getText().toString().trim();
    }

    // 取得統編
    private String getTaxID() {
        return companyTaxIdEditText.getText().toString().trim();
    }

    private String getUserAreaPhoneNumber() {
        return userPhoneAreaCodeEditText.getText().toString().trim();
    }

    // 取得使用者Email地址
    private String getUserEmailAddress() {
        return userEmailEditText.getText().toString().trim();
    }

    private String getUserId() {
        return userIdEditText.getText().toString().trim();
    }

    // 取得使用者姓名
    private String getUserName() {
        return userNameEditText.getText().toString().trim();
    }

    // 取得 Ext
    private String getUserPhoneExt() {
        return userPhoneExtensionEditText.getText().toString().trim();
    }

    private String getUserPhoneNumber() {
        return userPhoneNumberEditText.getText().toString().trim();
    }

    // 隱藏 AddressSelectDialog
    private void hideAddressSelectDialog() {
        // Dismissing triggers onDismiss, which nulls the dialog and all address adapters.
        if (addressAlertDialog != null) {
            addressAlertDialog.dismiss();
        }
    }

    // 隱藏 IndustryCategorySelectDialog
    private void hideIndustryCategorySelectDialog() {
        if (industryCategoryAlertDialog != null) {
            industryCategoryAlertDialog.dismiss();
        }
    }

    // 建立通訊地址列表
    private void layoutAddressListView() {
        // When the stored tree is missing, no adapter is set and the list stays blank.
        generateAddressFirstAdapter();
        if (addressFirstAdapter == null) return;
        setAddressListViewToFirstLayer();
    }

    // 第二階層列表
    private void layoutAddressSecondListView(FirstCategoryOutput firstAreaOutput) {
        // Builds only if no second adapter exists; the back click clears it so another first-layer
        // item gets its own children.
        generateAddressSecondAdapter(firstAreaOutput);
        setAddressListViewToSecondLayer();
    }

    // 第三階層列表
    private void layoutAddressThirdListView(FirstCategoryOutput firstAreaOutput, SecondCategoryOutput secondAreaOutput) {
        generateAddressThirdAdapter(firstAreaOutput, secondAreaOutput);
        setAddressListViewToThirdLayer();
    }

    // 設定初始化版面
    private void layoutAllWidget(View view) {
        // Must run before any listener is attached in onCreateView, since every field here is null
        // until then.
        companyTaxIdEditText = view.findViewById(R.id.registerActivity_companyTaxIdEditText);
        checkTaxIDAddressTextView = view.findViewById(R.id.registerActivity_checkTaxIDAddressTextView);
        companyNameEditText = view.findViewById(R.id.registerActivity_companyNameEditText);
        clearTaxId = view.findViewById(R.id.registerActivity_clearTaxIdView);
        industryCategoryTextView = view.findViewById(R.id.registerActivity_industryCategorySelectTextView);
        communicationAddressTextView = view.findViewById(R.id.registerActivity_communicationAddressTextView);
        companyAddressEditText = view.findViewById(R.id.registerActivity_companyAddressEditText);
        taxIdCheckBox = view.findViewById(R.id.registerActivity_taxIdCheckBox);
        companyPhoneAreaCodeEditText = view.findViewById(R.id.registerActivity_companyPhoneAreaCodeEditText);
        companyPhoneNumberEditText = view.findViewById(R.id.registerActivity_companyPhoneNumberEditText);
        contactTimePeriodEditText = view.findViewById(R.id.registerActivity_contactTimePeriodEditText);
        contactTimePeriodTextView = view.findViewById(R.id.registerActivity_contactTimeTextView);
        sundayTextView = view.findViewById(R.id.registerActivity_sundayTextView);
        mondayTextView = view.findViewById(R.id.registerActivity_mondayTextView);
        tuesdayTextView = view.findViewById(R.id.registerActivity_tuesdayTextView);
        wednesdayTextView = view.findViewById(R.id.registerActivity_wednesdayTextView);
        thursdayTextView = view.findViewById(R.id.registerActivity_thursdayTextView);
        fridayTextView = view.findViewById(R.id.registerActivity_fridayTextView);
        saturdayTextView = view.findViewById(R.id.registerActivity_saturdayTextView);
        userIdEditText = view.findViewById(R.id.registerActivity_userIdEditText);
        userNameEditText = view.findViewById(R.id.registerActivity_userNameEditText);
        settingPasswordEditText = view.findViewById(R.id.registerActivity_settingPasswordEditText);
        confirmPasswordEditText = view.findViewById(R.id.registerActivity_confirmPasswordEditText);
        userPhoneAreaCodeEditText = view.findViewById(R.id.registerActivity_userPhoneAreaCodeEditText);
        userPhoneNumberEditText = view.findViewById(R.id.registerActivity_userPhoneNumberEditText);
        userPhoneExtensionEditText = view.findViewById(R.id.registerActivity_userPhoneExtensionEditText);
        userEmailEditText = view.findViewById(R.id.registerActivity_userEmailEditText);
    }

    // 設置通訊地址
    private void layoutCommunicationAddress(String address, String id) {
        // Red text marks the field as filled; the tag holds the id that getOCity parses.
        communicationAddressTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
        communicationAddressTextView.setText(address);
        communicationAddressTextView.setTag(id);
    }

    // 建立行業分類列表
    private void layoutIndustryCategoryListView() {
        // Sets the first layer only when the stored industry tree produced an adapter.
        generateIndustryCategoryFirstAdapter();
        if (industryCategoryFirstAdapter == null) return;
        setIndustryCategoryListViewToFirstLayer();
    }

    // 第二階層列表
    private void layoutIndustryCategorySecondListView(FirstCategoryOutput firstCategoryOutput) {
        generateIndustryCategorySecondAdapter(firstCategoryOutput);
        setIndustryCategoryListViewToSecondLayer();
    }

    // 設定行業類別
    private void layoutIndustryCategoryTextView(ThirdCategoryOutput thirdCategoryOutput) {
        // The tag is the item's number, later parsed by getIndustryCategoryId.
        industryCategoryTextView.setText(thirdCategoryOutput.getDescription());
        industryCategoryTextView.setTag(thirdCategoryOutput.getNo());
        industryCategoryTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
    }

    // 第三階層列表
    private void layoutIndustryCategoryThirdListView(SecondCategoryOutput secondCategoryOutput) {
        generateIndustryCategoryThirdAdapter(secondCategoryOutput);
        setIndustryCategoryListViewToThirdLayer();
    }

    // 設定星期文字顯示格式
    private void layoutWeekTextView(TextView textView, boolean isSelected) {
        // Selected days get button text colour on a red background; unselected days go back to
        // grey text on the app background.
        textView.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.btn_text_color : R.color.text_gray_hint_3d));
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), isSelected ? R.color.text_red : R.color.app_background_color));
    }

    // 查詢公司地址
    private void onCheckCompanyAddressClick() {
        String companyTaxId = getTaxID();
        if (TextUtils.isEmpty(companyTaxId)) {
            getBaseActivity().showToast(getContext(), getActivity().getString(R.string.please_enter_tax_id));
            return;
        }
        if (companyTaxId.length() != 8) {
            getBaseActivity().showToast(getContext(), getActivity().getString(R.string.please_enter_tax_id_8_length));
            return;
        }
        CheckTaxIDPost post = new CheckTaxIDPost();
        post.setInvoice(getTaxID());
        int uniqueId = ApiAction.API_TALENT_ACTION_TEXID_ADDRESS;
        ApiManager.getInstance().getTaxIDAddress(uniqueId, post, this::onResult);
    }

    // 清除統編
    private void onClearTaxIdClick() {
        // Setting "" also fires onTextChanged, which hides the same button.
        companyTaxIdEditText.setText("");
        clearTaxId.setVisibility(View.GONE);
    }

    // 註冊
    private void onRegisterClick() {
        String errorMessage = generateErrorString();
        if (TextUtils.isEmpty(errorMessage)) {
            RegisterPost post = generateRegisterPost();
            int uniqueId = ApiAction.API_TALENT_ACTION_REGISTER;
            ApiManager.getInstance().getRegisterData(uniqueId, post, this::onResult);
        } else {
            showTipDialog(errorMessage);
        }
    }

    // 刪除不顯示的項目
    private void removeInvisibleType(List<SecondCategoryOutput> list) {
        // Removes in place through the iterator, so the list passed in is changed. The item's
        // number is used as the regex pattern and the fixed code as the input, so a number that is
        // a pattern matching that code also removes the item.
        Iterator<SecondCategoryOutput> iterator = list.iterator();
        while (iterator.hasNext()) {
            SecondCategoryOutput item = iterator.next();
            if ("250300".matches(item.getNo())) {
                iterator.remove();
            }
        }
    }

    // 設定到第一階層
    private void setAddressListViewToFirstLayer() {
        // Adapter and click listener are always switched as a pair, so clicks are read through the
        // adapter for the layer on screen.
        addressListView.setAdapter(addressFirstAdapter);
        addressListView.setOnItemClickListener(addressFirstItemClickListener);
    }

    // 設定到第二階層
    private void setAddressListViewToSecondLayer() {
        addressListView.setAdapter(addressSecondAdapter);
        addressListView.setOnItemClickListener(addressSecondItemClickListener);
    }

    // 設定到第三階層
    private void setAddressListViewToThirdLayer() {
        addressListView.setAdapter(addressThirdAdapter);
        addressListView.setOnItemClickListener(addressThirdItemClickListener);
    }

    // 設定行業類別列表到第一階層
    private void setIndustryCategoryListViewToFirstLayer() {
        industryCategoryListView.setAdapter(industryCategoryFirstAdapter);
        industryCategoryListView.setOnItemClickListener(industryCategoryFirstItemClickListener);
    }

    // 設定行業類別列表到第二階層
    private void setIndustryCategoryListViewToSecondLayer() {
        industryCategoryListView.setAdapter(industryCategorySecondAdapter);
        industryCategoryListView.setOnItemClickListener(industryCategorySecondItemClickListener);
    }

    // 設定行業類別列表到第三階層
    private void setIndustryCategoryListViewToThirdLayer() {
        industryCategoryListView.setAdapter(industryCategoryThirdAdapter);
        industryCategoryListView.setOnItemClickListener(industryCategoryThirdItemClickListener);
    }

    // 設定 ActionBar
    private void setUpActionBar() {
        // 設定 ActionBar 版型
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.register), view -> onRegisterClick());
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_register));
        getBaseActivity().setTitleBackground(R.drawable.red_gradient);
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, null);
        // Called from onResume, so this bar setup is reapplied each time the fragment resumes.
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.btn_text_color));
        getBaseActivity().setBottomBarRes(R.drawable.red_gradient);
        getBaseActivity().showBottomBar(true);
    }

    // 呼叫 AddressSelectDialog
    private void showAddressSelectDialog() {
        // 建立 Dialog
        if (addressAlertDialog == null) {
            View view = generateAddressDialogView();
            addressAlertDialog = generateDialog(view).create();
        }
        addressAlertDialog.show();
        // The width is applied after show(), once the window exists; it reuses the contact time
        // popup width dimension.
        if (addressAlertDialog.getWindow() != null) {
            // 設定 Dialog 寬度
            int width = getResources().getDimensionPixelSize(R.dimen.contact_time_popup_width);
            addressAlertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // 呼叫 ContactTime popup window
    private void showContactTimePopupWindow() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_contact_time, null);
        int width = getResources().getDimensionPixelSize(R.dimen.contact_time_popup_width);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setOnDismissListener(this);
        final AlertDialog alertDialog = dialogBuilder.create();
        // One listener for all four options: time is the value stored in the hidden field,
        // timeShow the label shown; the custom option sets only the label and leaves the value "".
        View.OnClickListener onClickListener = clickedView -> {
            int viewID = clickedView.getId();
            String time = "";
            String timeShow = "";
            switch (viewID) {
                case R.id.popupWindowContactTime_allTextView:
                    time = getActivity().getString(R.string.contact_time_all);
                    timeShow = getActivity().getString(R.string.contact_time_all_string);
                    break;
                case R.id.popupWindowContactTime_morningTextView:
                    time = getActivity().getString(R.string.contact_time_morning);
                    timeShow = getActivity().getString(R.string.contact_time_morning_string);
                    break;
                case R.id.popupWindowContactTime_afternoonTextView:
                    time = getActivity().getString(R.string.contact_time_afternoon);
                    timeShow = getActivity().getString(R.string.contact_time_afternoon_string);
                    break;
                case R.id.popupWindowContactTime_specTextView:
                    timeShow = getActivity().getString(R.string.contact_time_spec_string);
                    break;
            }
            contactTimePeriodTextView.setText(timeShow);
            contactTimePeriodTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_red));
            contactTimePeriodEditText.setText(time);
            alertDialog.dismiss();
        };
        view.findViewById(R.id.popupWindowContactTime_allTextView).setOnClickListener(onClickListener);
        view.findViewById(R.id.popupWindowContactTime_morningTextView).setOnClickListener(onClickListener);
        view.findViewById(R.id.popupWindowContactTime_afternoonTextView).setOnClickListener(onClickListener);
        view.findViewById(R.id.popupWindowContactTime_specTextView).setOnClickListener(onClickListener);
        alertDialog.show();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    // 呼叫 IndustryCategorySelectDialog
    private void showIndustryCategorySelectDialog() {
        if (industryCategoryAlertDialog == null) {
            View view = generateIndustryCategoryDialogView();
            industryCategoryAlertDialog = generateDialog(view).create();
        }
        industryCategoryAlertDialog.show();
    }

    // 取得公司統編住址成功，回傳處理內容
    private void successGetCompanyAddressInfo(CheckTaxIDOutput checkTaxIDOutput) {
        if (checkTaxIDOutput == null) return;
        String errorMessage = checkTaxIDOutput.getMsg();
        if (TextUtils.isEmpty(errorMessage)) {
            companyNameEditText.setText(checkTaxIDOutput.getOrgan());
            companyAddressEditText.setText(checkTaxIDOutput.getAddress());
            layoutCommunicationAddress(checkTaxIDOutput.getCityText(), checkTaxIDOutput.getCityNo());
        } else {
            getBaseActivity().showToast(getContext(), errorMessage);
        }
    }

    // 註冊成功，回傳處理內容
    private void successGetRegisterInfo(BaseOutput baseOutput) {
        if (baseOutput == null) return;
        showTipDialog(baseOutput.getMsg(), (DialogInterface dialog, int which) -> {
            if (baseOutput.getIsSuccess() == 1) {
                gotoBackPage(new LoginFragment());
            }
        });
    }

    /**
     * The lint suppression covers setSupportButtonTintList, which AppCompat marks as restricted.
     * Checking the box disables and greys the tax ID field and the lookup link and turns the
     * checkbox red; unchecking reverses both colours.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        companyTaxIdEditText.setEnabled(!isChecked);
        int colorID = ContextCompat.getColor(getBaseActivity(), isChecked ? R.color.text_gray_7c : R.color.text_red);
        checkTaxIDAddressTextView.setTextColor(colorID);
        checkTaxIDAddressTextView.setEnabled(!isChecked);
        companyTaxIdEditText.setTextColor(colorID);
        colorID = ContextCompat.getColor(getContext(), isChecked ? R.color.text_red : R.color.text_gray_7c);
        taxIdCheckBox.setTextColor(colorID);
        taxIdCheckBox.setSupportButtonTintList(ColorStateList.valueOf(colorID));
    }

    /**
     * Routes taps on the form's pick, lookup and clear views; weekday taps use onWeekClickListener
     * instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registerActivity_contactTimeTextView:
                showContactTimePopupWindow();
                break;
            case R.id.registerActivity_industryCategorySelectTextView:
                showIndustryCategorySelectDialog();
                break;
            case R.id.registerActivity_checkTaxIDAddressTextView:
                onCheckCompanyAddressClick();
                break;
            case R.id.registerActivity_clearTaxIdView:
                onClearTaxIdClick();
                break;
            case R.id.registerActivity_communicationAddressTextView:
                showAddressSelectDialog();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_register, container, false);
        layoutAllWidget(view);
        companyTaxIdEditText.addTextChangedListener(this);
        clearTaxId.setOnClickListener(this);
        taxIdCheckBox.setOnCheckedChangeListener(this);
        checkTaxIDAddressTextView.setOnClickListener(this);
        industryCategoryTextView.setOnClickListener(this);
        communicationAddressTextView.setOnClickListener(this);
        clearTaxId.setOnClickListener(this);
        contactTimePeriodTextView.setOnClickListener(this);
        sundayTextView.setOnClickListener(onWeekClickListener);
        mondayTextView.setOnClickListener(onWeekClickListener);
        tuesdayTextView.setOnClickListener(onWeekClickListener);
        wednesdayTextView.setOnClickListener(onWeekClickListener);
        thursdayTextView.setOnClickListener(onWeekClickListener);
        fridayTextView.setOnClickListener(onWeekClickListener);
        saturdayTextView.setOnClickListener(onWeekClickListener);
        // 以星期四的尺寸設定星期日的尺寸
        thursdayTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    thursdayTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    thursdayTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                int textViewWidth = thursdayTextView.getWidth();
                int textViewHeight = thursdayTextView.getHeight();
                sundayTextView.setLayoutParams(new LinearLayout.LayoutParams(textViewWidth, textViewHeight));
            }
        });
        return view;
    }

    // Dialog 的 on dismiss listener
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog == industryCategoryAlertDialog) {
            industryCategoryAlertDialog = null;
            // 清除 FirstCategoryAdapter data
            industryCategoryFirstAdapter = null;
            clearIndustryCategorySecondAdapter();
            clearIndustryCategoryThirdAdapter();
        } else if (dialog == addressAlertDialog) {
            addressAlertDialog = null;
            clearAddressFirstAdapter();
            clearAddressSecondAdapter();
            clearAddressThirdAdapter();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String timeString = "";
        switch (position) {
            case 0:
                timeString = getActivity().getString(R.string.contact_time_all);
                break;
            case 1:
                timeString = getActivity().getString(R.string.contact_time_morning);
                break;
            case 2:
                timeString = getActivity().getString(R.string.contact_time_afternoon);
                break;
        }
        contactTimePeriodEditText.setText(timeString);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        switch (result.getTag()) {
            case ApiAction.API_TALENT_ACTION_TEXID_ADDRESS:
                // On failure the message is taken from the data only when it is a BaseOutput; a
                // non-empty message gets the plain tip, an empty one the tip that also receives
                // the return code and action.
                if (result.getRtnCode() != ApiResultCode.IsSuccess) {
                    String errorMessage = "";
                    if (result.getRtnData() != null) {
                        if (BaseOutput.class.isInstance(result.getRtnData())) {
                            BaseOutput baseOutput = (BaseOutput) result.getRtnData();
                            errorMessage = baseOutput.getMsg();
                        }
                    }
                    closeProgressDialog();
                    if (!TextUtils.isEmpty(errorMessage)) {
                        showTipDialog(errorMessage);
                    } else {
                        showTipDialog(errorMessage, result.getRtnCode(), result.getAction());
                    }
                } else {
                    // On success the data is handled only if it is the expected output type; the
                    // progress dialog is closed just before processing it.
                    if (CheckTaxIDOutput.class.isInstance(result.getRtnData())) {
                        CheckTaxIDOutput checkTaxIDOutput = (CheckTaxIDOutput) result.getRtnData();
                        closeProgressDialog();
                        successGetCompanyAddressInfo(checkTaxIDOutput);
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_REGISTER:
                // Register failures always use the tip with the return code and action, even when
                // a message was found.
                if (result.getRtnCode() != ApiResultCode.IsSuccess) {
                    String errorMessage = "";
                    if (result.getRtnData() != null) {
                        if (BaseOutput.class.isInstance(result.getRtnData())) {
                            BaseOutput baseOutput = (BaseOutput) result.getRtnData();
                            errorMessage = baseOutput.getMsg();
                        }
                    }
                    closeProgressDialog();
                    showTipDialog(errorMessage, result.getRtnCode(), result.getAction());
                } else {
                    if (BaseOutput.class.isInstance(result.getRtnData())) {
                        BaseOutput baseOutput = (BaseOutput) result.getRtnData();
                        closeProgressDialog();
                        successGetRegisterInfo(baseOutput);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpActionBar();
        setActionBarBackIcon(false);
    }

    @Override
    public void onSecondAddressBackClick() {
        setAddressListViewToFirstLayer();
        clearAddressSecondAdapter();
    }

    @Override
    public void onSecondIndustryCategoryBackClick() {
        setIndustryCategoryListViewToFirstLayer();
        clearIndustryCategorySecondAdapter();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the clear button only while the tax ID field has text.
        clearTaxId.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onThirdAddressBackClick() {
        setAddressListViewToSecondLayer();
        clearAddressThirdAdapter();
    }

    @Override
    public void onThirdIndustryCategoryBackClick() {
        setIndustryCategoryListViewToSecondLayer();
        clearIndustryCategoryThirdAdapter();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
