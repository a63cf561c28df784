/*
 * Edits the account's contact phone as area code, number and extension, on a page nested in a
 * parent that shares the account detail and a callback through MemberChangeInfoViewModel.
 * onCreateView takes the detail and callback from the parent's view model, and initView fills the
 * three fields from tel1, tel2 and tel3. onResume sets the title and builds the bottom bar. Its
 * confirm button validates the area code and number, writes all three fields back into the same
 * detail object, reports it with code 0 and goes back.
 */
package tw.com.ralderio.onehr1.view.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentPost.AccDetailData;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.viewmodel.MemberChangeInfoViewModel;

public class MemberTelnumberFragment extends AppBaseFragment {

    /**
     * Inflated on the first onCreateView and reused afterwards, because the field outlives the
     * fragment's view.
     */
    View view;
    private AccDetailData accDetailData;
    private MemberChangeInformationFragment.CallBack callBack;
    private EditText edtelarea, edtelnumber, edtelextension;

    /**
     * Both fields empty passes, so the phone can be cleared. The empty test uses untrimmed text,
     * so fields holding only spaces go on to the length checks. Those need a trimmed area code of
     * 2 to 5 characters and a number of 6 to 15, and the extension is never checked. Example: area
     * "02" with number "1234567" passes, and area "0" fails on the short-area tip.
     */
    private boolean checkTelFormat() {
        if (edtelarea.getText().toString().isEmpty() && edtelnumber.getText().toString().isEmpty()) {
            return true;
        }
        if (edtelarea.getText().toString().trim().length() < 2) {
            showTipDialog(getBaseActivity().getString(R.string.tel_area_length_short_tip));
            return false;
        }
        if (edtelarea.getText().toString().trim().length() > 5) {
            showTipDialog(getBaseActivity().getString(R.string.tel_area_length_long_tip));
            return false;
        }
        if (edtelnumber.getText().toString().trim().length() < 6) {
            showTipDialog(getBaseActivity().getString(R.string.tel_number_length_short_tip));
            return false;
        }
        if (edtelnumber.getText().toString().trim().length() > 15) {
            showTipDialog(getBaseActivity().getString(R.string.tel_number_length_long_tip));
            return false;
        }

        return true;
    }

    /**
     * Tel1 fills the area code, tel2 the number and tel3 the extension. With no detail, the fields
     * keep what the layout gives them.
     */
    private void initView() {
        titleSet(view, R.id.item_titletelarea, getActivity().getString(R.string.phone_area_code), false);
        titleSet(view, R.id.item_titletelnumber, getActivity().getString(R.string.number), false);
        titleSet(view, R.id.item_titletelextension, getActivity().getString(R.string.phone_extension), false);

        edtelarea = view.findViewById(R.id.ed_telarea);
        edtelnumber = view.findViewById(R.id.ed_telnumber);
        edtelextension = view.findViewById(R.id.ed_telextension);

        if (accDetailData != null) {
            edtelarea.setText(accDetailData.getTel1());
            edtelnumber.setText(accDetailData.getTel2());
            edtelextension.setText(accDetailData.getTel3());
        }
    }

    /**
     * Runs from onResume because the bottom bar belongs to the activity and has to be set again
     * each time this page comes to the front.
     */
    private void setUpActionBar() {
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                null,
                getActivity().getString(R.string.confirm),
                view -> {
                    // With no detail, confirm does nothing. On valid input the untrimmed text of
                    // all three fields, including an unchecked extension, is written into the
                    // shared detail.
                    if (accDetailData != null) {
                        if (checkTelFormat()) {
                            accDetailData.setTel1(edtelarea.getText().toString());
                            accDetailData.setTel2(edtelnumber.getText().toString());
                            accDetailData.setTel3(edtelextension.getText().toString());

                            // Code 0 marks a phone edit; the fax page sends 1 through the same
                            // callback type.
                            callBack.callBack(0, accDetailData);
                            gotoBack();
                        }
                    }
                });

        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(),
                null,
                null,
                null);

        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                getResources().getColor(R.color.white));

        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    /**
     * Must run before initView, which reads accDetailData to prefill the fields.
     */
    public void setData(AccDetailData accDetailData, MemberChangeInformationFragment.CallBack callBack) {
        this.accDetailData = accDetailData;
        this.callBack = callBack;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A return to this page reuses the layout inflated the first time instead of inflating a
        // new one.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_contact_number, container, false);
        }
        // The account page hands its detail and callback on through the view model of their common parent.
        MemberChangeInfoViewModel model = new ViewModelProvider(requireParentFragment()).get(MemberChangeInfoViewModel.class);
        // Runs on every onCreateView, so the fields are refilled from the parent's current detail
        // each time the view is built.
        setData(model.getAccDetailData(), model.getCallBack());
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows a back icon, unlike the list pages, and retitles the activity before the bottom
        // bar is rebuilt.
        setActionBarBackIcon(true);
        getBaseActivity().setTitleText(getActivity().getString(R.string.register_user_contact_phone));
        setUpActionBar();
    }
}
