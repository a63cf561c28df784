/*
 * Builds a member feedback form that shows device details, prefilled contact data and the service
 * desk's name and phone, then posts the user's question to the server. onCreateView wires the
 * widgets and fires a service-info request. That request and the later contact-us post both report
 * back through onResult, which dispatches on the request tag. The returned service info is kept in
 * a field and must arrive before a submission is accepted or the phone number can be dialed.
 * onResume rebuilds the activity's bottom bar each time so its confirm button triggers validation
 * and submission.
 */
package tw.com.ralderio.onehr1.view.customerservice;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.ContactUsPost;
import com.lorderel.api.data.TalentPost.ServiceInfoOutput;
import com.lorderel.function.connect.ResultHttpData;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

public class NewCustomerServiceFragment extends AppBaseFragment {
    private View view;
    private TextView holidayTimeTextView;
    /**
     * Stays null until the service-info request succeeds. While it is null, a submission shows an
     * error toast and dialing falls back to an empty number.
     */
    private ServiceInfoOutput serviceInfoOutput;
    private EditText usernameEditText;
    private EditText phoneNumberEditText;
    private EditText emailEditText;
    private Spinner spQuestionType;
    private EditText descriptionEditText;
    /**
     * Filled by onSubmitButtonClick from the selected question type. One list holds the primary
     * address and the other the semicolon-separated support addresses, with their roles swapped by
     * type.
     */
    private String[] sendEmailUrl;
    private String[] ccEmailUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in a field, so later calls to onCreateView reuse it. Setup and
        // the service request still run on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_customer_service, container, false);
        }

        // 設置元件
        setupViewComponent();

        // 取得客服資訊
        requestServiceInfo();
        return view;
    }

    /**
     * Runs after a layout pass, when the text view has a real width. Before layout getWidth() is
     * zero, so the inner width is zero or negative and every non-empty line would be replaced.
     */
    private class OnTvGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            if (holidayTimeTextView != null) {
                // The listener removes itself, so later layout passes, including one caused by the
                // setText below, do not rewrite the text again.
                holidayTimeTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            String showText = autoSplitText(holidayTimeTextView);
            if (!TextUtils.isEmpty(showText)) {
                holidayTimeTextView.setText(showText);
            }
        }
    }

    /**
     * Keeps each source line that fits the text view's inner width and replaces any wider line, as
     * a whole, with the holiday_time_split string; nothing is wrapped. For example, with an inner
     * width of 300 px, a 250 px line is kept and a 350 px line is replaced.
     */
    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString();
        final Paint tvPaint = tv.getPaint();
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        // Carriage returns are stripped so CRLF text splits into the same lines as LF text.
        // String.split drops trailing empty strings, so a final newline adds no extra line here.
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();

        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                sbNewText.append(rawTextLine);
            } else {
                sbNewText.append(getActivity().getString(R.string.holiday_time_split));
            }
            sbNewText.append("\n");
        }

        // A newline was appended after every line, so the last one is removed unless the source
        // also ended with one: "a\nb" gives "a\nb", while "a\n" stays "a\n". An empty source still
        // yields one line and one newline, so the deletion index never goes below zero.
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    private void setupViewComponent() {
        holidayTimeTextView = view.findViewById(R.id.tv_holiday_time);
        holidayTimeTextView.setText(getActivity().getString(R.string.holiday_time));
        ViewTreeObserver vto = holidayTimeTextView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new OnTvGlobalLayoutListener());
        TextView deviceosTextView = view.findViewById(R.id.tv_deviceos);
        deviceosTextView.setText(getDeviceOSVersion());
        TextView devicenameTextView = view.findViewById(R.id.tv_devicename);
        devicenameTextView.setText(getDeviceName());
        TextView appversionTextView = view.findViewById(R.id.tv_appversion);
        appversionTextView.setText(getAppVersion());
        usernameEditText = view.findViewById(R.id.et_username);
        String name = getUserName();
        // A name over 20 characters only triggers a notice; the full name is still placed in the
        // field.
        if (name.length() > 20) {
            showTipDialog(getActivity().getString(R.string.username_over_20));
        }
        usernameEditText.setText(name);
        phoneNumberEditText = view.findViewById(R.id.et_userphone);
        emailEditText = view.findViewById(R.id.et_useremail);
        emailEditText.setText(getUserEmail());
        spQuestionType = view.findViewById(R.id.spinner_question_type);
        // Entry 0 of this array acts as the unselected state, which hasErrorMessage rejects.
        String[] problemTypeArray = getActivity().getResources().getStringArray(R.array.array_problem_types);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getBaseActivity(), R.layout.spinner_view_item, problemTypeArray);
        adapter.setDropDownViewResource(R.layout.spinner_view_style);
        spQuestionType.setAdapter(adapter);
        descriptionEditText = view.findViewById(R.id.et_description);
    }

    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_member_customer);
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.member_feedback));
        // The title bar belongs to the activity, so on every resume its menu is cleared and reset:
        // the right slot becomes the confirm button and the left slot is emptied.
        getBaseActivity().cleanMenu();
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirm), view -> onSubmitButtonClick());
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, null);
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    private void onSubmitButtonClick() {
        // Validation runs before the service-info check, so missing fields are reported even when
        // the server data has not arrived.
        if (hasErrorMessage()) {
            return;
        }
        if (serviceInfoOutput == null) {
            showErrorToast();
            return;
        }
        int position = spQuestionType.getSelectedItemPosition();
        // Types 1 and 4 address the primary mail and copy the support addresses; types 2 and 3 do
        // the reverse. Position 0 is rejected earlier. Any other position leaves both fields as
        // they were after the previous submission, or null.
        switch (position) {
            case 1:
                sendEmailUrl = new String[]{serviceInfoOutput.getMail()};
                ccEmailUrl = getSplitStringArrayWithSemicolon(serviceInfoOutput.getSupportMail());
                break;
            case 2:
            case 3:
                sendEmailUrl = getSplitStringArrayWithSemicolon(serviceInfoOutput.getSupportMail());
                ccEmailUrl = new String[]{serviceInfoOutput.getMail()};
                break;
            case 4:
                sendEmailUrl = new String[]{serviceInfoOutput.getMail()};
                ccEmailUrl = getSplitStringArrayWithSemicolon(serviceInfoOutput.getSupportMail());
                break;
        }
        sendEvent(getActivity().getString(R.string.event_member_customer_submit), "click");
        sendQuestionEmail();
    }

    private boolean hasErrorMessage() {
        // Checks run in order and stop at the first failure, so only one dialog appears; phone and
        // email are not checked. Name and description are trimmed, so whitespace-only input counts
        // as empty.
        if (TextUtils.isEmpty(usernameEditText.getText().toString().trim())) {
            showTipDialog(getActivity().getString(R.string.user_hide_name));
            return true;
        } else if (spQuestionType.getSelectedItemPosition() == 0) {
            showTipDialog(getBaseActivity().getString(R.string.please_import_question_type));
            return true;
        } else if (TextUtils.isEmpty(descriptionEditText.getText().toString().trim())) {
            showTipDialog(getActivity().getString(R.string.dialog_other_description));
            return true;
        } else {
            return false;
        }
    }

    private int getoUserNo() {
        return SharedPreferencesManager.getoUserNo(getContext());
    }

    private String getUserEmail() {
        return SharedPreferencesManager.getContectEmail(getContext());
    }

    private String getDeviceName() {
        return Build.MODEL;
    }

    private String getDeviceOSVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    private String getAppVersion() {
        return getActivity().getString(R.string.action_bar_home) + "App ver " + Utils.getAppVersionName(getBaseActivity());
    }

    private int getOrganNo() {
        return SharedPreferencesManager.getOrganNo(getContext());
    }

    /**
     * The progress view shown here is dismissed in onResult when the response arrives. The phone
     * is trimmed, but the name and description are sent as typed. The question kind is the
     * spinner's display text, not its index.
     */
    private void sendQuestionEmail() {
        showProgressView(true);
        ContactUsPost mContactUsPost = new ContactUsPost();
        String phoneNumber = phoneNumberEditText.getText().toString().trim();
        String type = spQuestionType.getSelectedItem().toString();
        String description = descriptionEditText.getText().toString();
        mContactUsPost.setContactName(usernameEditText.getText().toString());
        mContactUsPost.setOrganNo(getOrganNo());
        mContactUsPost.setoUserNo(getoUserNo());
        mContactUsPost.setAPPVer(getAppVersion());
        mContactUsPost.setDeviceVer(getDeviceOSVersion());
        mContactUsPost.setDeviceType(getDeviceName());
        mContactUsPost.setEMail(getUserEmail());
        mContactUsPost.setQuest(description);
        mContactUsPost.setQuestKind(type);
        mContactUsPost.setTel(phoneNumber);
        String guid = SharedPreferencesManager.getGuid(getContext());
        // The fragment itself is passed as the callback, so the outcome comes back through
        // onResult under this action tag.
        ApiManager.getInstance().sendContactUsInfo(ApiAction.API_TALENT_ACTION_SEND_CONTACT_US_INFO, mContactUsPost, guid, this);
    }

    /**
     * Returns an empty array for null or empty input and a one-element array when there is no
     * semicolon; otherwise it returns the String.split pieces. "a;b" gives ["a","b"], and "a;b;"
     * also gives ["a","b"] because trailing empties are dropped. ";a" keeps a leading "".
     */
    private String[] getSplitStringArrayWithSemicolon(String value) {
        if (TextUtils.isEmpty(value)) {
            return new String[]{};
        } else if (!value.contains(";")) {
            return new String[]{value};
        } else {
            return value.split(";");
        }
    }

    public void onContactUsTaskSuccess() {
        showTipDialog(getActivity().getString(R.string.send_request));
    }

    public void onContactUsTaskSuccessZero(String message) {
        showTipDialog(message);
    }

    @Override
    public void onResult(ResultHttpData result) {
        // Progress is dismissed for every result before dispatching, including tags this fragment
        // does not handle.
        super.onResult(result);
        dismissProgressView();
        switch (result.getTag()) {
            case ApiAction.API_TALENT_ACTION_SEND_CONTACT_US_INFO:
                // A null payload shows the dialog for the server's own return code, while a
                // payload of the wrong type is reported as a data error. Either way nothing
                // further runs.
                if (BaseOutput.class.isInstance(result.getRtnData()) == false) {
                    if (result.getRtnData() == null) {
                        showTipDialog("", result.getRtnCode(), result.getAction());
                    } else {
                        showTipDialog("", ApiResultCode.IsDataError, result.getAction());
                    }
                    return;
                }
                BaseOutput mContactResult = (BaseOutput) result.getRtnData();
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    sendEvent(getActivity().getString(R.string.event_member_customer_success), "click");
                    onContactUsTaskSuccess();
                } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                    onContactUsTaskSuccessZero(mContactResult.getMsg());
                } else if (result.getRtnCode() == ApiResultCode.IsNeedLogout) {
                    // 不顯示訊息
                } else {
                    // Any other return code shows the generic dialog for that code with an empty
                    // message.
                    showTipDialog("", result.getRtnCode(), result.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_SERVICE_INFO:
                if (ServiceInfoOutput.class.isInstance(result.getRtnData()) == false) {
                    if (result.getRtnData() == null) {
                        showTipDialog("", result.getRtnCode(), result.getAction());
                    } else {
                        showTipDialog("", ApiResultCode.IsDataError, result.getAction());
                    }
                    return;
                }
                ServiceInfoOutput mServiceInfoResult = (ServiceInfoOutput) result.getRtnData();
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    onServiceInfoTaskSuccess(mServiceInfoResult);
                } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                    onServiceInfoTaskSuccessZero(mServiceInfoResult.getMsg());
                } else if (result.getRtnCode() == ApiResultCode.IsNeedLogout) {
                    // 不顯示訊息
                } else {
                    // Unlike the contact-us branch, this passes the server's own message along
                    // with the unexpected code.
                    showTipDialog(mServiceInfoResult.getMsg(), result.getRtnCode(), result.getAction());
                }
                break;
            default:
        }
    }

    private void onCallPhoneClick() {
        try {
            // '#' is turned into ',' before building the tel: URI, because an unescaped '#' would
            // start the URI fragment and cut the number short. Any failure to start the dialer,
            // such as no app handling ACTION_DIAL, is caught and reported in a dialog.
            String url = "tel:" + getCustomerPhone().replace("#", ",");
            Intent invokePhoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(invokePhoneIntent);
        } catch (Exception e) {
            e.printStackTrace();
            showTipDialog(getActivity().getString(R.string.call_phone_failed));
        }
    }

    private String getCustomerPhone() {
        if (serviceInfoOutput == null) {
            return "";
        } else {
            return serviceInfoOutput.getTelephone();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_customerservice_phone) {
                onCallPhoneClick();
            }
        }
    };

    public void onServiceInfoTaskSuccess(ServiceInfoOutput result) {
        hideErrorView();
        dismissProgressView();
        // Storing the result here is what allows submission and dialing afterwards.
        serviceInfoOutput = result;
        layoutContentView(serviceInfoOutput);
    }

    public void onServiceInfoTaskSuccessZero(String message) {
        dismissProgressView();
        showTipDialog(message);
    }

    private void layoutContentView(ServiceInfoOutput serviceInfoOutput) {
        TextView name = view.findViewById(R.id.tv_customerservice_name);
        name.setText(serviceInfoOutput == null ? "" : serviceInfoOutput.getName());
        TextView phone = view.findViewById(R.id.tv_customerservice_phone);
        phone.setText(serviceInfoOutput == null ? "" : serviceInfoOutput.getTelephone());
        // The phone view becomes clickable only when a non-empty number arrived, so an empty
        // number never opens the dialer.
        if (serviceInfoOutput != null && !serviceInfoOutput.getTelephone().isEmpty()) {
            phone.setOnClickListener(onClickListener);
        }
    }

    private void showErrorToast() {
        getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.unable_to_connect_retry));
    }

    private String getUserName() {
        return SharedPreferencesManager.getContactPersonName(getContext());
    }

    private void requestServiceInfo() {
        showProgressView(true);
        String guid = SharedPreferencesManager.getGuid(getContext());
        ApiManager.getInstance().getServiceInfo(ApiAction.API_TALENT_ACTION_GET_SERVICE_INFO, guid, this);
    }
}
