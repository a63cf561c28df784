/*
 * Lets an employer pick and check the ways job seekers may apply to a posting, and keeps that
 * choice as a summed number in the shared saveEmpData record. The options from the loaded layout
 * data appear as checkbox rows, and each row opens its own detail area. initData ticks the boxes
 * from the stored number; savecheck turns the boxes back into a number and copies the phone and
 * lineid text; secondcheck then requires the detail each chosen option needs. DataManager keys
 * pass state between pages: EMP_LAYOUT holds the option lists, EMP_DATA_POST_TEMP carries the
 * working record to the fax and email edit pages and back, and saveData publishes the result
 * before the page is left. While a CHINA_CITY_SELECTED value is stored, the platform options are
 * hidden, validation takes its option list from CHINA_LAYOUT_DATA, email is forced on, and phone
 * clicks keep at least one phone box ticked.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.EmpChinaOutput;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.WorkLocationFormatter;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

/**
 * Uses saveEmpData, jobedited, onTextWatcher and mFireBaseEvent from BaseJobManageFragment.
 * saveEmpData is the one record that every handler here reads and writes, so all edits on this
 * page build up in it until saveData publishes it.
 */
public class FragmentJobSeekerApplicationMethod extends BaseJobManageFragment {
    /**
     * Starts as an empty EmpLayoutOutput. onViewCreated replaces it with the EMP_LAYOUT object
     * when one is cached; otherwise the request listener replaces it after a successful load.
     * initData and secondcheck read its recruitopts and recruits lists, whose entries are
     * number_label strings.
     */
    private EmpLayoutOutput empLayoutlist = new EmpLayoutOutput();
    /**
     * Tappable rows that wrap each checkbox. A row click toggles its box by hand, while a click on
     * the box itself toggles it natively.
     */
    private LinearLayout linearapplicationresumeletters;
    private LinearLayout linearfaxresumeletters;
    private LinearLayout linearnoresumelettersfax;
    private LinearLayout linearemail;
    private LinearLayout linearhomephone;
    private LinearLayout linearcellphone;
    private LinearLayout linearfax;
    private LinearLayout linearpapermail;
    private LinearLayout linearinterview;
    private LinearLayout linearother;
    private LinearLayout linearlineid;
    private LinearLayout llplatformapplication;
    /**
     * One box per application option. savecheck adds up a value for each ticked box: email 1,
     * homephone 2, fax 4, papermail 8, interview 16, other 128, cellphone 512, lineid 8192, and
     * the three platform boxes 2304, 1280 and 4352.
     */
    private CheckBox cbemail;
    private CheckBox cbhomephone;
    private CheckBox cbcellphone;
    private CheckBox cbfax;
    private CheckBox cbpapermail;
    private CheckBox cbinterview;
    private CheckBox cbother;
    private CheckBox cblineid;
    private CheckBox cbresumeletter;
    private CheckBox cbreceivefax;
    private CheckBox cbnoletterfax;
    private boolean isEmail;
    private boolean isFax;
    private boolean isPapermail;
    private boolean isInterview;
    private boolean isOther;
    private boolean isResumeletters;
    private boolean isReceivefax;
    private boolean isNolettersfax;
    private boolean isOpen;
    /**
     * Text fields whose contents savecheck and saveData copy into saveEmpData, and which setView
     * fills back from it.
     */
    private EditText etlocalphone;
    private EditText etlocalphone1;
    private EditText etlocalphone2;
    private EditText etcellphone;
    private EditText etlineid;
    private EditText etothermethods;
    private EditText etmailaddress;
    private EditText etrecruitaddress;
    /**
     * A three-level city tree that recruitaddress and mailaddress search to turn a stored city
     * number into a readable label.
     */
    private CategoryOutput cityOutputlist;
    private TextView tvmailaddress;
    private TextView tvrecruitaddress;
    /**
     * Collapsible detail areas, each visible only while its box is ticked, plus the confirm bar
     * and its reset and confirm buttons.
     */
    View llhomephone;
    View llcellphone;
    View lllineid;
    View lleditemail;
    View lleditfax;
    View lleditfax1;
    View lleditemail1;
    View llpapermail;
    View llinterviewaddress;
    View llothermethod;
    View bottomLayoutapplicationmethod;
    View llselectedagain;
    View llconfirmcondition;
    /**
     * The root view is inflated only the first time and reused when onCreateView runs again. All
     * lookups and listener wiring below still run on every call.
     */
    View view;

    /**
     * Created in onViewCreated. btnclick uses it to open the city pickers, so it has to exist
     * before an address label is tapped.
     */
    private PickerConditionManager pickerConditionManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A view that survives from an earlier onCreateView keeps its checkbox states. The
        // visibility lines below read those states.
        if (view == null)
            view = inflater.inflate(R.layout.fragment_job_application_method,
                    container, false);
        linearapplicationresumeletters = view
                .findViewById(R.id.linear_application_resume_letters);
        linearfaxresumeletters = view
                .findViewById(R.id.linear_fax_resume_letters);
        linearnoresumelettersfax = view
                .findViewById(R.id.linear_no_resume_letters_fax);
        linearemail = view.findViewById(R.id.linear_email);
        linearhomephone = view.findViewById(R.id.linear_homephone);
        linearcellphone = view.findViewById(R.id.linear_cellphone);
        linearfax = view.findViewById(R.id.linear_fax);
        linearpapermail = view.findViewById(R.id.linear_papermail);
        linearinterview = view.findViewById(R.id.linear_interview);
        linearother = view.findViewById(R.id.linear_other);
        linearlineid = view.findViewById(R.id.linear_lineid);

        llplatformapplication = view.findViewById(R.id.llplatform_application);

        cbresumeletter = view.findViewById(R.id.cb_resume_letters);
        cbreceivefax = view.findViewById(R.id.cb_receive_fax);
        cbnoletterfax = view.findViewById(R.id.cb_nolettersfax);
        cbemail = view.findViewById(R.id.checkBox_email);
        cbhomephone = view.findViewById(R.id.checkBox_homephone);
        cbcellphone = view.findViewById(R.id.checkBox_cellphone);
        cbfax = view.findViewById(R.id.checkBox_fax);
        cbpapermail = view.findViewById(R.id.checkBox_papermail);
        cbinterview = view.findViewById(R.id.checkBox_interview);
        cbother = view.findViewById(R.id.checkBox_other);
        cblineid = view.findViewById(R.id.checkBox_lineid);

        // Each detail area starts visible only if its box is already ticked when the views are
        // bound, so a reused view opens with areas that match its boxes.
        lleditemail = view.findViewById(R.id.lledit_email);
        // The email and fax areas, and their twins with the 1 suffix, also act as links. btnclick
        // sends them to the email or fax edit page.
        lleditemail.setOnClickListener(btnclick);
        lleditemail.setVisibility(
                cbresumeletter.isChecked() ? View.VISIBLE : View.GONE);
        lleditfax = view.findViewById(R.id.lledit_fax);
        lleditfax.setOnClickListener(btnclick);
        lleditfax.setVisibility(
                cbreceivefax.isChecked() ? View.VISIBLE : View.GONE);
        lleditemail1 = view.findViewById(R.id.lledit_email1);
        lleditemail1.setOnClickListener(btnclick);
        lleditemail1
                .setVisibility(cbemail.isChecked() ? View.VISIBLE : View.GONE);
        llhomephone = view.findViewById(R.id.llhomephone);
        llhomephone.setVisibility(
                cbhomephone.isChecked() ? View.VISIBLE : View.GONE);
        llcellphone = view.findViewById(R.id.llcellphone);
        llcellphone.setVisibility(
                cbcellphone.isChecked() ? View.VISIBLE : View.GONE);
        lleditfax1 = view.findViewById(R.id.lledit_fax1);
        lleditfax1.setOnClickListener(btnclick);
        lleditfax1.setVisibility(cbfax.isChecked() ? View.VISIBLE : View.GONE);
        llpapermail = view.findViewById(R.id.llpapermail);
        llpapermail
                .setVisibility(cbpapermail.isChecked() ? View.VISIBLE : View.GONE);
        llinterviewaddress = view.findViewById(R.id.llinterviewaddress);
        llinterviewaddress
                .setVisibility(cbinterview.isChecked() ? View.VISIBLE : View.GONE);
        llothermethod = view.findViewById(R.id.llothermethod);
        llothermethod.setVisibility(cbother.isChecked() ? View.VISIBLE : View.GONE);
        lllineid = view.findViewById(R.id.lllineid);
        lllineid
                .setVisibility(cblineid.isChecked() ? View.VISIBLE : View.GONE);

        etlocalphone = view.findViewById(R.id.et_localphone);


        etlocalphone1 = view.findViewById(R.id.et_localphone1);


        etlocalphone2 = view.findViewById(R.id.et_localphone2);


        etcellphone = view.findViewById(R.id.et_cellphone);

        etlineid = view.findViewById(R.id.et_lineid);

        etmailaddress = view.findViewById(R.id.et_mailaddress);
        // The mail and interview addresses are each limited to 150 characters by a LengthFilter,
        // which cuts off longer input as it is typed or pasted.
        InputFilter[] mailaddress_filters = new InputFilter[1];
        int mailaddress_maxLength = 150;
        mailaddress_filters[0] = new InputFilter.LengthFilter(mailaddress_maxLength);
        etmailaddress.setFilters(mailaddress_filters);
        etmailaddress.addTextChangedListener(onTextWatcher);

        tvmailaddress = view.findViewById(R.id.tv_mailaddress);
        tvmailaddress.setOnClickListener(btnclick);

        etrecruitaddress = view.findViewById(R.id.et_recruitaddress);
        InputFilter[] recruitaddress_filters = new InputFilter[1];
        int recruitaddress_maxLength = 150;
        recruitaddress_filters[0] = new InputFilter.LengthFilter(recruitaddress_maxLength);
        etrecruitaddress.setFilters(recruitaddress_filters);
        etrecruitaddress.addTextChangedListener(onTextWatcher);

        tvrecruitaddress = view.findViewById(R.id.tv_recruitaddress);
        tvrecruitaddress.setOnClickListener(btnclick);

        etothermethods = view.findViewById(R.id.et_othermethods);
        etothermethods.addTextChangedListener(onTextWatcher);
        // The default city tree comes from SharedPreferencesManager. It is replaced below when a
        // cached JSON copy exists.
        cityOutputlist = SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());
        String cache = null;
        // The cached value is used only when it is a String, because it is parsed as JSON into a
        // CategoryOutput through a Gson TypeToken. Any other object stored under
        // CATEGORY_CITY_CHINA is ignored and the preference copy stays.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA) != null && String.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA))) {
            cache = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA);
            Type type = new TypeToken<CategoryOutput>() {
            }.getType();
            cityOutputlist = new Gson().fromJson(cache, type);
        }
        bottomLayoutapplicationmethod = view
                .findViewById(R.id.bottomLayout_applicationmethod);
        llselectedagain = view.findViewById(R.id.ll_selectedagain);
        llconfirmcondition = view.findViewById(R.id.ll_confirmcondition);
        // Confirm works only while online. It rebuilds the record from the boxes, validates it,
        // and then saves and leaves, in some cases after an extra confirmation dialog.
        llconfirmcondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ServiceUtils.isConnect(getContext())) {
                    // savecheck must come first: it writes the recruit number and phone fields
                    // into saveEmpData, and secondcheck validates exactly those values.
                    savecheck();
                    if (secondcheck()) {
                        // Ticks the boxes again from the recruit number that was just rebuilt.
                        initData();
                        // If none of the three platform options is ticked, the user must accept
                        // the tips_online_recruit dialog before saving. Cancel leaves the page and
                        // the record unchanged.
                        if (cbresumeletter.isChecked() || cbreceivefax.isChecked() || cbnoletterfax.isChecked()) {
                            // checkJobTextLegal can veto the other-method text. In that case
                            // nothing is saved and the page stays open.
                            if (!checkJobTextLegal(etothermethods.getText().toString())) {
                                return;
                            }
                            // The record is published by saveData before checkEditedToSaved and
                            // gotoBack run. The OK branch of the dialog below keeps the same
                            // order.
                            saveData();
                            checkEditedToSaved();
                            gotoBack();

                        } else {
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.tips_online_recruit), getActivity()
                                    .getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!checkJobTextLegal(etothermethods.getText().toString())) {
                                        return;
                                    }
                                    saveData();
                                    checkEditedToSaved();
                                    gotoBack();
                                }
                            }, getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        }
                    }
                } else {
                    // Offline: the bar is set back to its enabled colour and a tip dialog is
                    // shown. Nothing is written to saveEmpData.
                    bottomLayoutapplicationmethod.setBackgroundColor(getResources().getColor(R.color.primary));
                    showTipDialog("");
                }
            }
        });
        // Reset button. With a CHINA_CITY_SELECTED value it goes back to email plus homephone
        // only. Otherwise it clears every option and disables confirm.
        llselectedagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null) {
                    cbemail.setChecked(true);
                    // Visibility is set by hand here. The homephone, cellphone and lineid boxes
                    // use click listeners, and setChecked never fires those, so nothing else would
                    // update their areas.
                    lleditemail1.setVisibility(View.VISIBLE);
                    cbhomephone.setChecked(true);
                    llhomephone.setVisibility(View.VISIBLE);
                    cbcellphone.setChecked(false);
                    cblineid.setChecked(false);
                    cbfax.setChecked(false);
                    cbpapermail.setChecked(false);
                    cbinterview.setChecked(false);
                    cbother.setChecked(false);

                    llcellphone.setVisibility(View.GONE);
                    lllineid.setVisibility(View.GONE);
                    lleditfax1.setVisibility(View.GONE);
                    llpapermail.setVisibility(View.GONE);
                    llinterviewaddress.setVisibility(View.GONE);
                    llothermethod.setVisibility(View.GONE);
                } else {
                    // checkclose fires the checked-change listeners of the boxes that change. The
                    // explicit grey colour and setClickable(false) are still needed when only
                    // homephone, cellphone or lineid were ticked: unticking those fires no
                    // listener, so nothing else would disable the bar.
                    checkclose();
                    bottomLayoutapplicationmethod.setBackgroundColor(getResources().getColor(R.color.gray));
                    llconfirmcondition.setClickable(false);
                }
            }
        });
        return view;
    }

    @Override
    protected void setOnEmpLayoutCheckListener() {
        // Handles the result of checkemplayout. On failure the page shows an error view whose
        // retry calls checkemplayout again. On success the layout is loaded, the fields are filled
        // and then the boxes are ticked.
        onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
            @Override
            public void onRequestDataFailed(String errorMsg, int statuscode, int datacode) {
                hideEmptyView();
                // The retry lambda calls the same request again, so the page can recover without
                // being reopened.
                showErrorView(view, errorMsg, statuscode, datacode, () -> checkemplayout());

            }

            @Override
            public void onRequestDataSuccess() {
                // Takes the layout from EMP_LAYOUT, which must hold the loaded layout at this
                // point, because initData walks its lists right after.
                empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
                hideLoadingView();
                setView();
                initData();
            }
        };
    }

    /**
     * Wires every option row and checkbox. For the platform, email, fax, papermail, interview and
     * other options, the row toggles the box, and the box's checked-change listener updates the
     * detail area and the confirm bar. homephone, cellphone and lineid share btclick instead.
     */
    private void initClick() {
        // -------------
        // 書面履歷
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null) {
            llplatformapplication.setVisibility(View.GONE);
        } else {
            llplatformapplication.setVisibility(View.VISIBLE);
        }
        linearapplicationresumeletters.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked here fires the listener below, which already updates the flag and the
                // visibility. The two lines after it repeat that work on the final state.
                cbresumeletter.setChecked(!cbresumeletter.isChecked());
                isResumeletters = cbresumeletter.isChecked();
                lleditemail.setVisibility(cbresumeletter.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        // Ticking this box unticks the other two platform boxes, which runs their listeners.
        // Unticking it leaves the other two alone. While these listeners are attached, at most one
        // of the three stays ticked, which savecheck depends on.
        cbresumeletter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                isResumeletters = isChecked;
                lleditemail.setVisibility(cbresumeletter.isChecked() ? View.VISIBLE : View.GONE);

                if (isChecked) {
                    cbresumeletter.setChecked(true);
                    cbreceivefax.setChecked(false);
                    cbnoletterfax.setChecked(false);
                }
                // canSave runs before checkboxfornull: the bar is enabled first and greyed again
                // only when no box at all is ticked.
                canSave();
                checkboxfornull();
            }
        });
        // ----------
        // 傳真履歷
        linearfaxresumeletters.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cbreceivefax.setChecked(!cbreceivefax.isChecked());

                isReceivefax = cbreceivefax.isChecked();
                lleditfax.setVisibility(cbreceivefax.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        cbreceivefax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                isReceivefax = isChecked;
                lleditfax.setVisibility(cbreceivefax.isChecked() ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    cbreceivefax.setChecked(true);
                    cbresumeletter.setChecked(false);
                    cbnoletterfax.setChecked(false);
                }
                canSave();
                checkboxfornull();
            }
        });
        // ------------
        // 直接聯絡
        linearnoresumelettersfax.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This option has no detail area, so only the box changes. Its listener below
                // clears the other two platform boxes.
                cbnoletterfax.setChecked(!cbnoletterfax.isChecked());
                isNolettersfax = cbnoletterfax.isChecked();
            }
        });
        cbnoletterfax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                isNolettersfax = isChecked;
                if (isChecked) {
                    cbresumeletter.setChecked(false);
                    cbreceivefax.setChecked(false);
                }
                canSave();
                checkboxfornull();
            }
        });
        // --------------
        // email
        linearemail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a CHINA_CITY_SELECTED value the box is forced on first. The toggle that
                // follows tries to clear it, but the listener below ticks it again, so email ends
                // up ticked.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null) {
                    cbemail.setChecked(true);
                    lleditemail1.setVisibility(View.VISIBLE);
                }
                cbemail.setChecked(!cbemail.isChecked());
                isEmail = cbemail.isChecked();
                lleditemail1.setVisibility(cbemail.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        cbemail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Ticking the box again from inside the listener runs the listener once more with
                // true before this call ends. Visibility is then read from the box, not from
                // isChecked, so it follows the final state.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null) {
                    cbemail.setChecked(true);
                    lleditemail1.setVisibility(View.VISIBLE);
                }
                isEmail = isChecked;
                lleditemail1.setVisibility(cbemail.isChecked() ? View.VISIBLE : View.GONE);
                canSave();
                checkboxfornull();

            }
        });
        // --------------
        // 室內電話
        linearhomephone.setOnClickListener(btclick);
        cbhomephone.setOnClickListener(btclick);
        // ------------
        // 手機
        linearcellphone.setOnClickListener(btclick);
        cbcellphone.setOnClickListener(btclick);
        // ------------
        // lineid
        linearlineid.setOnClickListener(btclick);
        cblineid.setOnClickListener(btclick);
        // ------------
        // 傳真
        linearfax.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same pattern repeats for fax, papermail, interview and other: the row
                // toggles the box, and the box listener shows or hides the area and refreshes the
                // confirm bar.
                cbfax.setChecked(!cbfax.isChecked());
                isFax = cbfax.isChecked();

                lleditfax1.setVisibility(cbfax.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        cbfax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                isFax = isChecked;
                lleditfax1.setVisibility(cbfax.isChecked() ? View.VISIBLE : View.GONE);
                canSave();
                checkboxfornull();
            }
        });

        // --------------
        // 郵寄
        linearpapermail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cbpapermail.setChecked(!cbpapermail.isChecked());
                isPapermail = cbpapermail.isChecked();

                llpapermail.setVisibility(cbpapermail.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        cbpapermail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                isPapermail = isChecked;
                llpapermail.setVisibility(cbpapermail.isChecked() ? View.VISIBLE : View.GONE);
                canSave();
                checkboxfornull();
            }
        });
        // ---------------
        // 面試
        linearinterview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cbinterview.setChecked(!cbinterview.isChecked());
                isInterview = cbinterview.isChecked();

                llinterviewaddress.setVisibility(cbinterview.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        cbinterview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                isInterview = isChecked;
                llinterviewaddress.setVisibility(cbinterview.isChecked() ? View.VISIBLE : View.GONE);
                canSave();
                checkboxfornull();
            }
        });
        // ---------------
        // 其他
        linearother.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cbother.setChecked(!cbother.isChecked());
                isOther = cbother.isChecked();

                llothermethod.setVisibility(cbother.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        cbother.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                isOther = isChecked;
                llothermethod.setVisibility(cbother.isChecked() ? View.VISIBLE : View.GONE);
                canSave();
                checkboxfornull();
            }
        });
    }

    /**
     * Ticks the boxes and shows the detail areas for each option that Utils.checkNumberHasValue
     * finds in saveEmpData's recruit number. recruitopts drives the three platform boxes and
     * recruits drives the contact options. Numbers without a case are skipped, and boxes are only
     * ever ticked here, never cleared. Ticking runs the listeners from initClick, so a later
     * platform match unticks an earlier one.
     */
    private void initData() {
        List<EmpSplitData> list = new ArrayList<>();
        List<String> liststring = new ArrayList<>();
        for (int i = 0; i < empLayoutlist.getRecruitopts().size(); i++) {
            // Each entry must look like number_label. For example, "1024_text" gives the number
            // 1024 and the label text. A prefix that is not a number throws NumberFormatException,
            // and an entry with no underscore throws ArrayIndexOutOfBoundsException.
            String[] split = empLayoutlist.getRecruitopts().get(i).split("_");
            EmpSplitData value = new EmpSplitData(Integer.valueOf(split[0]), split[1]);
            list.add(value);
        }
        for (int i = 0; i < list.size(); i++) {
            if (Utils.checkNumberHasValue(saveEmpData.getRecruit(), list.get(i).getDatanum())) {
                liststring.add(list.get(i).getDataString());
                switch (list.get(i).getDatanum()) {
                    // 1024, 2048 and 4096 are the platform option numbers. savecheck stores each
                    // of them with 256 added, so these cases match as long as checkNumberHasValue
                    // finds the single bit.
                    case 1024://傳真
                        cbreceivefax.setChecked(true);
                        lleditfax.setVisibility(cbreceivefax.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 2048://郵寄履歷
                        cbresumeletter.setChecked(true);
                        lleditemail.setVisibility(
                                cbresumeletter.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 4096://直接聯絡應徵者
                        cbnoletterfax.setChecked(true);
                        break;
                }
            }
        }
        List<EmpSplitData> list1 = new ArrayList<>();
        List<String> liststring1 = new ArrayList<>();
        for (int i = 0; i < empLayoutlist.getRecruits().size(); i++) {
            String[] split = empLayoutlist.getRecruits().get(i).split("_");

            EmpSplitData value = new EmpSplitData(Integer.valueOf(split[0]), split[1]);
            list1.add(value);

        }
        for (int i = 0; i < list1.size(); i++) {
            if (Utils.checkNumberHasValue(saveEmpData.getRecruit(), list1.get(i).getDatanum())) {

                liststring1.add(list1.get(i).getDataString());
                switch (list1.get(i).getDatanum()) {
                    // The contact option numbers match the values savecheck adds for the same
                    // boxes, so a record saved here ticks the same boxes when it is read back.
                    case 1:
                        cbemail.setChecked(true);
                        lleditemail1
                                .setVisibility(cbemail.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 2:
                        cbhomephone.setChecked(true);
                        llhomephone
                                .setVisibility(cbhomephone.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 512:
                        cbcellphone.setChecked(true);
                        llcellphone
                                .setVisibility(cbcellphone.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 8:
                        cbpapermail.setChecked(true);
                        llpapermail
                                .setVisibility(cbpapermail.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 16:
                        cbinterview.setChecked(true);
                        llinterviewaddress
                                .setVisibility(cbinterview.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 8192:
                        cblineid.setChecked(true);
                        lllineid.setVisibility(cblineid.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 128:
                        cbother.setChecked(true);
                        llothermethod
                                .setVisibility(cbother.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 4:
                        cbfax.setChecked(true);
                        lleditfax1.setVisibility(cbfax.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Checks that each option set in saveEmpData's recruit number has its detail filled in, and
     * returns false if any is missing. It reads the recruit number and phone text written by
     * savecheck, so it must run after savecheck. Each failing option ticks its box again and opens
     * its own dialog, so two gaps show two dialogs.
     */
    private boolean secondcheck() {
        List<EmpSplitData> list = new ArrayList<>();
        // With a CHINA_CITY_SELECTED value the option numbers come from CHINA_LAYOUT_DATA, which
        // must then be stored as an EmpChinaOutput. Without that value they come from the layout's
        // recruits list.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null) {
            EmpChinaOutput empChinaOutput = (EmpChinaOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_LAYOUT_DATA);
            for (int i = 0; i < empChinaOutput.getRecruits().size(); i++) {
                String[] split = empChinaOutput.getRecruits().get(i).split("_");
                EmpSplitData value = new EmpSplitData(Integer.valueOf(split[0]), split[1]);
                list.add(value);
            }
        } else {
            for (int i = 0; i < empLayoutlist.getRecruits().size(); i++) {
                String[] split = empLayoutlist.getRecruits().get(i).split("_");
                EmpSplitData value = new EmpSplitData(Integer.valueOf(split[0]), split[1]);
                list.add(value);
            }
        }
        boolean issesecondcheck = true;
        for (int i = 0; i < list.size(); i++) {
            if (Utils.checkNumberHasValue(saveEmpData.getRecruit(), list.get(i).getDatanum())) {
                switch (list.get(i).getDatanum()) {
                    case 1://email
                        // Email and home phone are checked against saveEmpData. The email address
                        // is set on the email edit page, and tel1 has just been copied in by
                        // savecheck.
                        if (saveEmpData.getEmail().isEmpty()) {
                            cbemail.setChecked(true);
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                                    getActivity().getString(R.string.no_write_email), getActivity().getString(R.string.btn_ok),
                                    null);
                            issesecondcheck = false;
                        }
                        break;
                    case 2://電話
                        if (saveEmpData.getTel1().isEmpty()) {
                            cbhomephone.setChecked(true);
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                                    getActivity().getString(R.string.no_write_homephone), getActivity().getString(R.string.btn_ok),
                                    null);
                            issesecondcheck = false;
                        }
                        break;

                    case 8://紙本郵寄履歷
                        // Paper mail needs a picked city label, a street address and a mail city
                        // number that is not 0. Any one of them missing fails the check.
                        if (tvmailaddress.getText().toString().isEmpty() || etmailaddress.getText().toString().isEmpty() || saveEmpData.getMailCity() == 0) {
                            cbpapermail.setChecked(true);
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                                    getActivity().getString(R.string.no_write_paparemail), getActivity().getString(R.string.btn_ok),
                                    null);
                            issesecondcheck = false;
                        }
                        break;
                    case 16://應該來面試
                        // Interview needs the same three parts: the city label, the address text
                        // and a city number that is not 0.
                        if (tvrecruitaddress.getText().toString().isEmpty() || etrecruitaddress.getText().toString().isEmpty() || saveEmpData.getCity() == 0) {
                            cbinterview.setChecked(true);
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                                    getActivity().getString(R.string.no_write_interview), getActivity().getString(R.string.btn_ok),
                                    null);
                            issesecondcheck = false;
                        }
                        break;
                    case 128://其他方式
                        // Fails when either the stored other text is null or the field is empty.
                        // The stored text is only updated in saveData, so a record that was never
                        // saved fails here even if the field has text.
                        if (saveEmpData.getRecruitOther() == null || etothermethods.getText().toString().isEmpty()) {
                            cbother.setChecked(true);
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                                    getActivity().getString(R.string.no_write_other), getActivity().getString(R.string.btn_ok),
                                    null);
                            issesecondcheck = false;
                        }
                        break;
                    case 4://傳真
                        // Fax passes when either fax number is filled; only both being empty
                        // fails.
                        if (saveEmpData.getFax1().isEmpty() && saveEmpData.getFax2().isEmpty()) {
                            cbfax.setChecked(true);
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                                    getActivity().getString(R.string.no_write_fax), getActivity().getString(R.string.btn_ok),
                                    null);
                            issesecondcheck = false;
                        }
                        break;
                    case 512://手機
                        // Cellphone and lineid are checked against their text fields directly,
                        // which hold the same text savecheck just copied.
                        if (etcellphone.getText().toString().isEmpty()) {
                            cbcellphone.setChecked(true);
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                                    getActivity().getString(R.string.no_write_cellphone), getActivity().getString(R.string.btn_ok),
                                    null);
                            issesecondcheck = false;
                        }
                        break;
                    case 8192://lineid
                        if (etlineid.getText().toString().isEmpty()) {
                            cblineid.setChecked(true);
                            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                                    getActivity().getString(R.string.no_write_lineid), getActivity().getString(R.string.btn_ok),
                                    null);
                            issesecondcheck = false;
                        }
                        break;
                }
            }
        }
        return issesecondcheck;
    }

    /**
     * Turns the confirm bar on by restoring its colour and making it clickable. Every option
     * handler calls this before checkboxfornull.
     */
    private void canSave() {
        bottomLayoutapplicationmethod.setBackgroundColor(getResources().getColor(R.color.primary));
        llconfirmcondition.setClickable(true);
    }

    /**
     * Greys out and disables confirm only when no option box is ticked. The chain ORs the first
     * ten boxes into ischeckbox. The last step then gives false if other is ticked, and otherwise
     * the negation. For example, with only fax ticked the chain gives true, then false, so nothing
     * changes; with nothing ticked it gives false, then true, and the bar is disabled.
     */
    private void checkboxfornull() {
        boolean ischeckbox = cbresumeletter.isChecked();
        ischeckbox = cbreceivefax.isChecked() ? true : ischeckbox;
        ischeckbox = cbnoletterfax.isChecked() ? true : ischeckbox;
        ischeckbox = cbemail.isChecked() ? true : ischeckbox;
        ischeckbox = cbhomephone.isChecked() ? true : ischeckbox;
        ischeckbox = cbcellphone.isChecked() ? true : ischeckbox;
        ischeckbox = cblineid.isChecked() ? true : ischeckbox;
        ischeckbox = cbfax.isChecked() ? true : ischeckbox;
        ischeckbox = cbpapermail.isChecked() ? true : ischeckbox;
        ischeckbox = cbinterview.isChecked() ? true : ischeckbox;
        ischeckbox = cbother.isChecked() ? false : !ischeckbox;
        if (ischeckbox) {
            bottomLayoutapplicationmethod.setBackgroundColor(getResources().getColor(R.color.gray));
            llconfirmcondition.setClickable(false);
        }
    }

    /**
     * Rebuilds the recruit number by adding up the value of each ticked box, and stores it in
     * saveEmpData together with the phone and lineid text. Each contact box adds one bit. Each
     * platform box adds its own bit plus 256: 2304 = 2048 + 256, 1280 = 1024 + 256, 4352 = 4096 +
     * 256. For example, email, cellphone and resume letters ticked give 1 + 512 + 2304 = 2817.
     */
    private void savecheck() {
        int savecheck = 0;
        if (cbemail.isChecked()) {
            savecheck = savecheck + 1;
        }
        if (cbhomephone.isChecked()) {
            savecheck = savecheck + 2;
        }
        if (cbcellphone.isChecked()) {
            savecheck = savecheck + 512;
        }
        if (cblineid.isChecked()) {
            savecheck = savecheck + 8192;
        }
        if (cbfax.isChecked()) {
            savecheck = savecheck + 4;
        }
        if (cbpapermail.isChecked()) {
            savecheck = savecheck + 8;
        }
        if (cbinterview.isChecked()) {
            savecheck = savecheck + 16;
        }
        if (cbother.isChecked()) {
            savecheck = savecheck + 128;
        }
        // Because the values are added rather than OR-ed, the 256 remains a single bit only while
        // at most one platform box is ticked. The initClick listeners keep it that way.
        if (cbresumeletter.isChecked()) {
            savecheck = savecheck + 2304;
        }
        if (cbreceivefax.isChecked()) {
            savecheck = savecheck + 1280;
        }
        if (cbnoletterfax.isChecked()) {
            savecheck = savecheck + 4352;
        }
        saveEmpData.setRecruit(savecheck);

        saveEmpData.setTel1(etlocalphone.getText().toString());
        saveEmpData.setTel2(etlocalphone1.getText().toString());
        saveEmpData.setTel3(etlocalphone2.getText().toString());
        saveEmpData.setMobile(etcellphone.getText().toString());
        saveEmpData.setLineID(etlineid.getText().toString());
    }

    /**
     * Copies the address and other-method text into saveEmpData. It then stores the record under
     * EMP_DATA_POST and EMP_DATA_POST_TEMP, the layout under EMP_LAYOUT, and an AREA2_CHECK flag
     * of true. The confirm handler calls it only after savecheck and secondcheck pass, so the
     * recruit number and phone fields are already current.
     */
    private void saveData() {

        saveEmpData.setMailCityAddress(etmailaddress.getText().toString());
        saveEmpData.setAddress(etrecruitaddress.getText().toString());
        saveEmpData.setRecruitOther(etothermethods.getText().toString());

        DataManager.getInstance(getContext()).setData(DataManagerKey.AREA2_CHECK, true);
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_LAYOUT, empLayoutlist);
    }

    /**
     * Shared click handler for the homephone, cellphone and lineid rows and boxes. These three
     * options have no checked-change listener, so everything they update happens here.
     */
    private OnClickListener btclick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear_homephone:
                case R.id.checkBox_homephone:
                    // A CheckBox toggles itself before its click listener runs, so only the row
                    // needs a manual toggle.
                    if (v.getId() == R.id.linear_homephone) {
                        cbhomephone.setChecked(!cbhomephone.isChecked());
                    }
                    llhomephone
                            .setVisibility(cbhomephone.isChecked() ? View.VISIBLE : View.GONE);
                    // With a CHINA_CITY_SELECTED value, any phone click forces email on and keeps
                    // at least one phone box ticked.
                    if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null) {
                        cbemail.setChecked(true);
                        lleditemail1.setVisibility(View.VISIBLE);
                        checkcellhomephone();
                    }
                    canSave();
                    checkboxfornull();
                    break;
                case R.id.linear_cellphone:
                case R.id.checkBox_cellphone:
                    if (v.getId() == R.id.linear_cellphone) {
                        cbcellphone.setChecked(!cbcellphone.isChecked());
                    }
                    llcellphone
                            .setVisibility(cbcellphone.isChecked() ? View.VISIBLE : View.GONE);
                    if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_CITY_SELECTED) != null) {
                        cbemail.setChecked(true);
                        lleditemail1.setVisibility(View.VISIBLE);
                        checkcellhomephone();
                    }
                    canSave();
                    checkboxfornull();
                    break;
                case R.id.linear_lineid:
                case R.id.checkBox_lineid:
                    if (v.getId() == R.id.linear_lineid) {
                        cblineid.setChecked(!cblineid.isChecked());
                    }
                    lllineid.setVisibility(cblineid.isChecked() ? View.VISIBLE : View.GONE);
                    canSave();
                    checkboxfornull();
                    break;

            }
        }
    };

    /**
     * If both phone boxes are off, homephone is ticked again and its area is shown by hand,
     * because setChecked does not reach btclick. For example, with a CHINA_CITY_SELECTED value,
     * unticking cellphone while homephone is off leaves homephone ticked.
     */
    private void checkcellhomephone() {
        if (!cbhomephone.isChecked() && !cbcellphone.isChecked()) {
            cbhomephone.setChecked(true);
            llhomephone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unticks every box and hides every detail area. The areas are hidden by hand because three of
     * the boxes have no checked-change listener.
     */
    private void checkclose() {
        cbreceivefax.setChecked(false);
        cbresumeletter.setChecked(false);
        cbnoletterfax.setChecked(false);
        cbemail.setChecked(false);
        cbhomephone.setChecked(false);
        cbcellphone.setChecked(false);
        cblineid.setChecked(false);
        cbfax.setChecked(false);
        cbpapermail.setChecked(false);
        cbinterview.setChecked(false);
        cbother.setChecked(false);
        lleditemail.setVisibility(View.GONE);
        lleditfax.setVisibility(View.GONE);
        lleditemail1.setVisibility(View.GONE);
        llcellphone.setVisibility(View.GONE);
        lllineid.setVisibility(View.GONE);
        llhomephone.setVisibility(View.GONE);
        lleditfax1.setVisibility(View.GONE);
        llpapermail.setVisibility(View.GONE);
        llinterviewaddress.setVisibility(View.GONE);
        llothermethod.setVisibility(View.GONE);
    }

    /**
     * Fills the text fields and address labels from saveEmpData. It runs whenever the layout
     * becomes available, before initData ticks the boxes.
     */
    private void setView() {
        localphone();
        localphone1();
        localphone2();
        cellphone();
        lineid();
        recruitaddress();
        mailaddress();
        othermethods();
    }

    private void localphone() {

        // Only a non-empty stored value is written, so an empty value leaves the field's current
        // text in place. The other phone and lineid fillers follow the same rule.
        String localphone = saveEmpData.getTel1() != null && !saveEmpData.getTel1().isEmpty() ? saveEmpData.getTel1() : "";
        if (!localphone.isEmpty()) {
            etlocalphone.setText(localphone);
        }
    }

    private void localphone1() {

        String localphone1 = !saveEmpData.getTel2().isEmpty() ? saveEmpData.getTel2() : "";
        if (!localphone1.isEmpty()) {
            etlocalphone1.setText(localphone1);
        }
    }

    private void localphone2() {

        String localphone2 = saveEmpData.getTel1() != null && !Utils.isStringEmpty(saveEmpData.getTel3()) ? saveEmpData.getTel3() : "";
        if (!localphone2.isEmpty()) {
            etlocalphone2.setText(localphone2);
        }
    }

    private void cellphone() {

        String cellphone = saveEmpData.getMobile() != null && !saveEmpData.getMobile().isEmpty() ? saveEmpData.getMobile() : "";
        if (!cellphone.isEmpty()) {
            etcellphone.setText(cellphone);
        }
    }

    private void lineid() {

        String lineid = saveEmpData.getLineID() != null && !saveEmpData.getLineID().isEmpty() ? saveEmpData.getLineID() : "";
        if (!lineid.isEmpty()) {
            etlineid.setText(lineid);
        }

    }

    /**
     * Turns the stored interview city number into a label. It scans every first, second and third
     * level of cityOutputlist for a third-level number equal to it, and formats the label from the
     * matching branch. A city of 0 leaves the label unchanged. The address field is always
     * overwritten.
     */
    private void recruitaddress() {
        if (saveEmpData.getCity() != 0) {
            String city = String.valueOf(saveEmpData.getCity());

            for (FirstCategoryOutput fco : cityOutputlist.getCategoryTCodeOutput().getFirstCategoryOutputList()) {
                for (SecondCategoryOutput sco : fco.getSecondCategoryOutputList()) {
                    for (ThirdCategoryOutput tco : sco.getThirdCategoryOutputList()) {
                        if (tco.getNo().equals(city)) {
                            String placelist = WorkLocationFormatter.INSTANCE.format(fco.getNo(), sco.getNo(), sco.getDescription(), tco.getDescription(), true);
                            tvrecruitaddress.setText(placelist);
                            // break leaves only the innermost loop, so the scan goes on through
                            // the remaining branches, and a later equal number would overwrite the
                            // label.
                            break;
                        }
                    }
                }
            }
        }
        etrecruitaddress.setText(saveEmpData.getAddress());
    }

    /**
     * Same lookup as recruitaddress, but for the mail city number, the mail label and the mail
     * address field.
     */
    private void mailaddress() {
        if (saveEmpData.getMailCity() != 0) {
            String city = String.valueOf(saveEmpData.getMailCity());

            for (FirstCategoryOutput fco : cityOutputlist.getCategoryTCodeOutput().getFirstCategoryOutputList()) {
                for (SecondCategoryOutput sco : fco.getSecondCategoryOutputList()) {
                    for (ThirdCategoryOutput tco : sco.getThirdCategoryOutputList()) {
                        if (tco.getNo().equals(city)) {
                            String placelist = WorkLocationFormatter.INSTANCE.format(fco.getNo(), sco.getNo(), sco.getDescription(), tco.getDescription(), true);
                            tvmailaddress.setText(placelist);
                            break;
                        }
                    }
                }
            }
        }
        etmailaddress.setText(saveEmpData.getMailCityAddress());

    }

    private void othermethods() {
        etothermethods.setText(saveEmpData.getRecruitOther());
    }

    /**
     * Handles the two address labels and the fax and email edit links. The soft keyboard is hidden
     * first, so it is not left open over the picker or the next page.
     */
    private OnClickListener btnclick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            getBaseActivity();
            HomeActivity.hideSoftKeyboard(getBaseActivity());
            ArrayList<String> cityfirstitem = new ArrayList<>();
            switch (v.getId()) {

                case R.id.tv_recruitaddress:
                case R.id.llinterviewaddress:
                    cityfirstitem.clear();
                    // The picker is pre-selected with "-1" when the stored city and address still
                    // equal the layout's cityNo and address. Otherwise it is pre-selected with the
                    // stored city number.
                    if (saveEmpData.getCity() == empLayoutlist.getCityNo() && etrecruitaddress.getText().toString().equals(empLayoutlist.getAddress())) {
                        cityfirstitem.add("-1");
                    } else {
                        String firstitem = String.valueOf(saveEmpData.getCity());
                        cityfirstitem.add(firstitem);
                    }


                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_RECRUITADDRESS, cityfirstitem, data -> {
                        if (data != null) {
                            if (data.size() > 0) {
                                // The first map in the result holds the picker entries. Entries
                                // whose selected value is 1 are collected.
                                HashMap<String, TabOutPutData> hashMap = data.get(0);

                                List<TabOutPutData> selectedDatalist = new ArrayList<>();
                                for (String key : hashMap.keySet()) {
                                    if (hashMap.get(key).getSelected() == 1) {
                                        selectedDatalist.add(hashMap.get(key));
                                    }
                                }
                                // Any count other than one takes a layer 4 entry first, then a
                                // layer 3 entry, and uses its key as the city number; with
                                // neither, the city stays as it was. For example, selected keys
                                // "5" at layer 3 and "12" at layer 4 set the city to 12. A key
                                // that is not a number throws.
                                if (selectedDatalist.size() != 1) {
                                    // 3:區 4:縣市, layer 4 takes precedence over layer 3
                                    TabOutPutData selected = null;
                                    for (int i = 0; i < selectedDatalist.size(); i++) {
                                        if (selectedDatalist.get(i).getLayer() == 4) {
                                            selected = selectedDatalist.get(i);
                                            break;
                                        }
                                    }
                                    if (selected == null) {
                                        for (int i = 0; i < selectedDatalist.size(); i++) {
                                            if (selectedDatalist.get(i).getLayer() == 3) {
                                                selected = selectedDatalist.get(i);
                                                break;
                                            }
                                        }
                                    }
                                    if (selected != null) {
                                        saveEmpData.setCity(Integer.valueOf(selected.getKey()));
                                    }
                                } else {
                                    // With exactly one selected entry, the city number and address
                                    // are reset to the layout's own values.
                                    saveEmpData.setCity(empLayoutlist.getCityNo());
                                    saveEmpData.setAddress(empLayoutlist.getAddress());
                                }

                            }
                            // The page is marked edited whenever the result is not null, even an
                            // empty one. The label and address are then redrawn from saveEmpData.
                            jobedited = true;
                            recruitaddress();
                        }
                    });
                    break;
                case R.id.tv_mailaddress:
                    cityfirstitem.clear();
                    // Same pre-selection and result handling as the interview address, but applied
                    // to the mail city and mail address.
                    if (saveEmpData.getMailCity() == empLayoutlist.getCityNo() && etmailaddress.getText().toString().equals(empLayoutlist.getAddress())) {
                        cityfirstitem.add("-1");
                    } else {
                        String firstitem = String.valueOf(saveEmpData.getMailCity());
                        cityfirstitem.add(firstitem);
                    }

                    pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_MAILADDRESS, cityfirstitem, data -> {
                        if (data != null) {
                            if (data.size() > 0) {
                                HashMap<String, TabOutPutData> hashMap = data.get(0);

                                List<TabOutPutData> selectedDatalist = new ArrayList<>();
                                for (String key : hashMap.keySet()) {
                                    if (hashMap.get(key).getSelected() == 1) {
                                        selectedDatalist.add(hashMap.get(key));
                                    }
                                }
                                if (selectedDatalist.size() != 1) {
                                    // 3:區 4:縣市, layer 4 takes precedence over layer 3
                                    TabOutPutData selected = null;
                                    for (int i = 0; i < selectedDatalist.size(); i++) {
                                        if (selectedDatalist.get(i).getLayer() == 4) {
                                            selected = selectedDatalist.get(i);
                                            break;
                                        }
                                    }
                                    if (selected == null) {
                                        for (int i = 0; i < selectedDatalist.size(); i++) {
                                            if (selectedDatalist.get(i).getLayer() == 3) {
                                                selected = selectedDatalist.get(i);
                                                break;
                                            }
                                        }
                                    }
                                    if (selected != null) {
                                        saveEmpData.setMailCity(Integer.valueOf(selected.getKey()));
                                    }
                                } else {
                                    saveEmpData.setMailCity(empLayoutlist.getCityNo());
                                    saveEmpData.setMailCityAddress(empLayoutlist.getAddress());
                                }

                            }
                            jobedited = true;
                            mailaddress();
                        }
                    });
                    break;
                case R.id.lledit_fax:
                case R.id.lledit_fax1:
                    // The working record is stored under EMP_DATA_POST_TEMP so the edit page can
                    // read it. onResume reads it back when this page shows again.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);

                    gotoNextPage(R.id.fragmentJobApplicationMethodEditFax);

                    break;
                case R.id.lledit_email1:
                case R.id.lledit_email:
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    gotoNextPage(R.id.fragmentJobApplicationMethodEditEmail);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        // Chooses the analytics event name from FROM_FRAGMENT, which must hold an Integer view id.
        // An IS_OPENED value of true picks the copy or edit name, false or absent picks the _close
        // name, and any other id picks the add name.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            boolean close = false;
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null) {
                close = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            }
            int who = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            switch (who) {
                case R.id.jobManageRecyclerAdapter_btncopy:
                    if (close) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyapplicationmethod);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copyapplicationmethod_close);
                    }
                    break;
                case R.id.jobManageRecyclerAdapter_btnedit:
                    if (close) {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editapplicationmethod);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editapplicationmethod_close);
                    }
                    break;
                default:
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addapplicationmethod);
                    break;
            }
        }
        // mFireBaseEvent is assigned before super.onResume() runs.
        super.onResume();
        setUpActionBar();

        getBaseActivity().showBottomBar(false);
        // Takes the temp record back into saveEmpData, so changes made on the fax or email edit
        // page are picked up when the user returns.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP) != null) {
            saveEmpData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so every view field is already bound. clonesavedata copies the
        // temp record into saveEmpData when one is stored.
        super.onViewCreated(view, savedInstanceState);
        pickerConditionManager = new PickerConditionManager();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP) instanceof SaveEmpData) {
            saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP));
        }
        // With a cached layout the fields are filled at once and jobedited starts false. Without
        // one, a loading view is shown and the layout is requested, and filling is left to the
        // request listener.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
            jobedited = false;
        } else {
            showLoadingView();
            checkemplayout();
        }
        initClick();
        // initData runs only when a layout is cached, because it walks the layout's option lists.
        // initClick has already run, so the listeners react to the boxes it ticks.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            initData();
        }
    }

    /**
     * Sets the page title, hides the keyboard, and routes the back icon through
     * whenClickbackbutton so unsaved edits are caught.
     */
    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.application_method));
        getBaseActivity();
        HomeActivity.hideSoftKeyboard(getBaseActivity());
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, new OnClickListener() {

            @Override
            public void onClick(View v) {
                whenClickbackbutton();
            }
        });
    }

    @Override
    protected void whenClickbackbutton() {
        // Leaving while jobedited is set asks first. keepedit just closes the dialog, and exit
        // calls gotoBack without calling saveData.
        if (jobedited) {
            getBaseActivity().showDialog(
                    getActivity().getString(R.string.title_tip),
                    getActivity().getString(R.string.jobeditnotcompleted),
                    getActivity().getString(R.string.keepedit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, getActivity().getString(R.string.exit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gotoBack();
                        }
                    });
        } else {
            gotoBack();
        }
    }
}
