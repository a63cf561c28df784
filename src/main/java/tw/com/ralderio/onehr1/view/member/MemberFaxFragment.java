/*
 * Edits the account's fax number as an area code and a number, on a page nested in a parent that
 * shares the account detail and a callback through MemberChangeInfoViewModel. onCreateView reads
 * the detail and callback from the parent's view model, and initView then fills the two fields
 * from that detail. onResume sets the title and builds the bottom bar, whose confirm button runs
 * checkTelFormat. If the input passes, the confirm button writes the text into the same detail
 * object, reports it through the callback with code 1 and goes back.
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

public class MemberFaxFragment extends AppBaseFragment {

    /**
     * Inflated on the first onCreateView and reused afterwards, because the field outlives the
     * fragment's view.
     */
    View view;
    /**
     * The parent's own detail object: confirm edits its fax fields in place before handing the
     * same reference to the callback.
     */
    private AccDetailData accDetailData;
    private MemberChangeInformationFragment.CallBack callBack;
    private EditText edfaxarea, edfaxnumber;

    /**
     * Both fields blank after trimming passes, which lets the fax be cleared. Otherwise the
     * trimmed area code must be 2 to 5 characters and the number 6 to 15, and the first failing
     * rule shows its tip and returns false. Example: area "02" with number "12345" fails the
     * short-number check, and an empty area with number "1234567" fails the short-area check,
     * since only the both-blank case skips the checks.
     */
    private boolean checkTelFormat() {
        if (edfaxarea.getText().toString().trim().isEmpty() && edfaxnumber.getText().toString().trim().isEmpty()) {
            return true;
        }
        if (edfaxarea.getText().toString().trim().length() < 2) {
            showTipDialog(getBaseActivity().getString(R.string.tel_area_length_short_tip));
            return false;
        }
        if (edfaxarea.getText().toString().trim().length() > 5) {
            showTipDialog(getBaseActivity().getString(R.string.tel_area_length_long_tip));
            return false;
        }
        if (edfaxnumber.getText().toString().trim().length() < 6) {
            showTipDialog(getBaseActivity().getString(R.string.tel_number_length_short_tip));
            return false;
        }
        if (edfaxnumber.getText().toString().trim().length() > 15) {
            showTipDialog(getBaseActivity().getString(R.string.tel_number_length_long_tip));
            return false;
        }

        return true;
    }

    /**
     * Fax1 is shown as the area code and fax2 as the number. With no detail, the fields are left
     * as the layout has them.
     */
    private void initView() {
        titleSet(view, R.id.item_titlefaxarea, getActivity().getString(R.string.phone_area_code), false);
        titleSet(view, R.id.item_titlefaxnumber, getActivity().getString(R.string.number), false);

        edfaxarea = view.findViewById(R.id.ed_faxarea);
        edfaxnumber = view.findViewById(R.id.ed_faxnumber);

        if (accDetailData != null) {
            edfaxarea.setText(accDetailData.getFax1());
            edfaxnumber.setText(accDetailData.getFax2());
        }
    }

    /**
     * Runs from onResume, so the activity's bottom bar is rebuilt each time this page comes to the
     * front. It gets a confirm button with white text on the right, an empty left slot, the
     * primary colour, and is made visible.
     */
    private void setUpActionBar() {
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                null,
                getActivity().getString(R.string.confirm),
                view -> {
                    // With no detail, confirm does nothing. On valid input the untrimmed text is
                    // stored, so surrounding spaces are saved even though the checks ignored them.
                    if (accDetailData != null) {
                        if (checkTelFormat()) {
                            accDetailData.setFax1(edfaxarea.getText().toString());
                            accDetailData.setFax2(edfaxnumber.getText().toString());
                            // Code 1 marks a fax edit; the phone page sends 0 through the same
                            // callback type.
                            callBack.callBack(1, accDetailData);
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
            view = inflater.inflate(R.layout.fragment_fax_number, container, false);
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
        setActionBarBackIcon(true);
        getBaseActivity().setTitleText(getActivity().getString(R.string.fax_contact));
        setUpActionBar();
    }
}
