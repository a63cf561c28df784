/*
 * Lets the user edit one group of fields in a company record held in an activity-scoped shared
 * view model. The group is picked by a type string from CompanyBasicViewModel, shown with its
 * title, filled from companyDataTemp, and written back when the user confirms. onCreateView
 * inflates the layout once, keeps it in the view field and runs initView to bind widgets and
 * listeners. onViewCreated then fetches companyDataTemp and the type, reveals the matching section
 * and fills the widgets. Radio taps and date picks change companyDataTemp at once, but text fields
 * are read only when the bottom-right confirm button runs saveData and passes the record to
 * saveCompanyData.
 */
package tw.com.ralderio.onehr1.view.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.pickertime.DateBottomSheetFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;
import tw.com.ralderio.onehr1.viewmodel.CompanyBasicViewModel;

public class CompanyBasicdataNewpageFragment extends CompanyBaseFragment {

    /**
     * Section containers, one per type key; tpyeStyle makes only the one matching the current type
     * visible.
     */
    private View llbrandcompany;
    private View llchoosecreationtime;
    private View llcapitalamount;
    private View llworkerscount;
    private View llcompanytel;
    private View llcompanyfax;
    private View llcontactername;
    private TextView tvChooseCreationtime;
    private RadioButton radiobtnFront;
    private RadioButton radiobtnBack;
    private EditText edCapitalamount;
    private EditText edWorkerscount;
    private EditText edtelarea;
    private EditText edtelnumber;
    private EditText edfaxarea;
    private EditText edfaxnumber;
    private EditText etContact;
    /**
     * Inflated root kept across view recreation, so onCreateView inflates only when this is null;
     * initView still runs on every call and rebinds the listeners.
     */
    private View view;




    public CompanyBasicdataNewpageFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the callback acts only while the
        // fragment is at least started and is dropped when it is destroyed; system back presses go
        // through the same clickBackButton path as the title-bar back icon.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        clickBackButton();
                    }
                });
    }

    private CompanyBasicViewModel viewModel;
    /**
     * Section key read from CompanyBasicViewModel in onViewCreated; it must be non-null, since
     * tpyeStyle calls trim on it.
     */
    private String type;

    /**
     * One listener shared by the date row, both radio buttons and the capital and worker rows,
     * dispatching on the clicked view's id; ids with no case do nothing.
     */
    private View.OnClickListener onClickListener =
             view -> {
                switch (view.getId()) {
                    case R.id.llchoosecreationtime:

                        DateBottomSheetFragment dialogFragment = new DateBottomSheetFragment();


                        // 如果之前有选择过日期，将该日期传递给 DateBottomSheetFragment
                        if (!companyDataTemp.getDateEstablished().isEmpty()) {

                            // The stored date must be slash-separated year/month/day with decimal
                            // integer parts; a month part of 05 is passed as 4 to match the
                            // picker's zero-based months. With any part count other than three,
                            // the picker opens with no preset date.
                            String[] parts = companyDataTemp.getDateEstablished().split("/");
                            if (parts.length == 3) {
                                int year = Integer.valueOf(parts[0]);
                                int month = Integer.valueOf(parts[1]) - 1; // 注意月份要减去1
                                int day = Integer.valueOf(parts[2]);
                                dialogFragment.setSelectDate(year, month, day);
                            }
                        }
                        dialogFragment.show(getFragmentManager(), "MyBottomSheetDialogFragment");

                       // The picked string is stored unchanged as the established date and shown
                       // in the row, so it must keep the year/month/day form that the preset
                       // parsing above expects next time.
                       dialogFragment.setOnDialogButtonFragmentListener(new DateBottomSheetFragment.OnDialogButtonFragmentListener() {
                            @Override
                            public void onSelectDialog(String selectedDate) {

                                companyDataTemp.setDateEstablished(selectedDate);
                                tvChooseCreationtime.setText(selectedDate);
                            }
                        });
                        break;
                    case R.id.radiobtn_back:
                        // Back clears the 256 flag in hide: when the check reports it set, 259
                        // becomes 3; otherwise hide is left alone, so the value never drops by 256
                        // without the flag.
                        if (Utils.checkNumberHasValue(companyDataTemp.getHide(), 256)) {
                            companyDataTemp.setHide(companyDataTemp.getHide() - 256);
                        }
                        break;


                    case R.id.radiobtn_front:
                        // Front sets the 256 flag: 3 becomes 259 only when the check reports it
                        // absent, so a second tap does not add 256 again.
                        if (!Utils.checkNumberHasValue(companyDataTemp.getHide(), 256)) {
                            companyDataTemp.setHide(companyDataTemp.getHide() + 256);
                        }
                        break;
                }
    };

    private void initView() {
        // initView runs inside onCreateView, which comes before onViewCreated assigns
        // companyDataTemp from the shared view model, so this stores whatever companyDataTemp
        // holds at that moment.
        DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA,companyDataTemp);

        llbrandcompany = view.findViewById(R.id.llbrandcompany);


        radiobtnFront = view.findViewById(R.id.radiobtn_front);
        radiobtnBack = view.findViewById(R.id.radiobtn_back);

        radiobtnFront.setOnClickListener(onClickListener);
        radiobtnBack.setOnClickListener(onClickListener);

        RadioGroup radioGroupName = view.findViewById(R.id.radiobrandcompany);

        // 设置一个监听器来检测选中的变化
        radioGroupName.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });




        tvChooseCreationtime = view.findViewById(R.id.tv_choosecreationtime);
        titleSet(view, R.id.item_titlechoosecreationtime, getActivity().getString(R.string.choose_creation_time), false);
        llchoosecreationtime = view.findViewById(R.id.llchoosecreationtime);
        llchoosecreationtime.setOnClickListener(onClickListener);


        llcapitalamount = view.findViewById(R.id.llcapitalamount);
        llcapitalamount.setOnClickListener(onClickListener);
        titleSet(view, R.id.item_titlecapitalamount, getActivity().getString(R.string.capital_amount), false);
        edCapitalamount = view.findViewById(R.id.ed_capitalamount);

        llworkerscount = view.findViewById(R.id.llworkerscount);
        llworkerscount.setOnClickListener(onClickListener);
        titleSet(view, R.id.item_titleworkerscount, getActivity().getString(R.string.number_of_workers), false);
        edWorkerscount = view.findViewById(R.id.ed_workerscount);




        llcompanytel = view.findViewById(R.id.llcompanytel);
        titleSet(view, R.id.item_titletelarea, getActivity().getString(R.string.phone_area_code), false);
        titleSet(view, R.id.item_titletelnumber, getActivity().getString(R.string.number), false);
        edtelarea = view.findViewById(R.id.ed_telarea);
        edtelnumber = view.findViewById(R.id.ed_telnumber);


        llcompanyfax = view.findViewById(R.id.llcompanyfax);
        titleSet(view, R.id.item_titlefaxarea, getActivity().getString(R.string.phone_area_code), false);
        titleSet(view, R.id.item_titlefaxnumber, getActivity().getString(R.string.number), false);
        edfaxarea = view.findViewById(R.id.ed_faxarea);
        edfaxnumber = view.findViewById(R.id.ed_faxnumber);


        llcontactername = view.findViewById(R.id.llcontactername);
        etContact = view.findViewById(R.id.et_contactername);
        // The contact section uses a fixed title string instead of a resource, matching the title
        // set for CONTACTERNAME in tpyeStyle.
        titleSet(view, R.id.item_titlecontactername, "聯絡人", false);
    }
    private void clickBackButton() {whenClickbackbutton();}
    private void tpyeStyle() {
        // Each known key sets the bar title and shows one section; a key not listed changes
        // neither the title nor any section's visibility.
        switch (this.type.trim())
        {
            case "CAPITALAMOUNT":
                getBaseActivity().setTitleText(getActivity().getString(R.string.capital_amount));
                llcapitalamount.setVisibility(View.VISIBLE);

                break;
            case "WORKERSCOUNT":
                getBaseActivity().setTitleText(getActivity().getString(R.string.number_of_workers));
                llworkerscount.setVisibility(View.VISIBLE);

                break;

            case "BRANDCOMPANY":
                getBaseActivity().setTitleText(getActivity().getString(R.string.brand_put_companyname));
                llbrandcompany.setVisibility(View.VISIBLE);
                break;

            case "CREATIONTIME":
                getBaseActivity().setTitleText(getActivity().getString(R.string.creation_time));
                llchoosecreationtime.setVisibility(View.VISIBLE);

                break;
            case "COMPANYFAX":
                getBaseActivity().setTitleText(getActivity().getString(R.string.company_fax));
                llcompanyfax.setVisibility(View.VISIBLE);
                break;
            case "COMPANYTEL":
                getBaseActivity().setTitleText(getActivity().getString(R.string.company_phone));
                llcompanytel.setVisibility(View.VISIBLE);
                break;
            case "CONTACTERNAME":
                getBaseActivity().setTitleText("聯絡人");

                llcontactername.setVisibility(View.VISIBLE);
                break;
        }
    }
    private void setUpActionBar(){
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view1 -> clickBackButton());

        // Confirm order matters: checkEditedToSaved runs first, then saveData copies every text
        // field into companyDataTemp, then the record goes to the shared view model before
        // gotoBack leaves the page.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirm), view1 -> {
            checkEditedToSaved();
            saveData();
            sharedViewModel.saveCompanyData(companyDataTemp);
            gotoBack();
        });
        // Passing nulls clears the bottom-left slot, so no button is left there from an earlier
        // page.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, null);

        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    private void saveData() {

        // Capital is stored as raw text, so an empty field overwrites any earlier capital with an
        // empty string.
        String capitalamount = edCapitalamount.getText().toString();
        companyDataTemp.setCapital(capitalamount);

        String workerscount = edWorkerscount.getText().toString();
        // Staff rules: "42" stores 42 and an empty field stores 1. Text Integer.valueOf cannot
        // parse, such as "12a" as well as an out-of-range number, leaves the stored count
        // unchanged.
        if (!workerscount.isEmpty()) {
            try {
                companyDataTemp.setStaff(Integer.valueOf(workerscount));
            } catch (NumberFormatException ignored) {
                // A count beyond the int range keeps the stored count.
            }
        } else {
            companyDataTemp.setStaff(1);  // 如果 workerscount 为空，可以设置一个默认值
        }

        String telarea = edtelarea.getText().toString();
        companyDataTemp.setOTel1(telarea);

        String telnumber = edtelnumber.getText().toString();
        companyDataTemp.setOTel2(telnumber);

        String faxarea = edfaxarea.getText().toString();
        companyDataTemp.setOFax1(faxarea);

        String faxnumber = edfaxnumber.getText().toString();
        companyDataTemp.setOFax2(faxnumber);

        String contact = etContact.getText().toString();
        companyDataTemp.setContact(contact);
    }
    private void brandCompany() {
        // Mirrors the radio listener: front is checked when the 256 flag is set. setChecked does
        // not fire the click listener, so restoring the buttons here never changes hide.
        if (Utils.checkNumberHasValue(companyDataTemp.getHide(), 256)) {
            radiobtnFront.setChecked(true);
        } else {
            radiobtnBack.setChecked(true);
        }
    }

    private void chooseCreationtime() {
            // Each filler below copies one stored value into its widget only when it is non-empty,
            // so an empty value leaves the widget's text as it was, which can matter when the
            // cached view is reused.
            String output = "";

            if (!companyDataTemp.getDateEstablished().isEmpty()) {
                output = output + companyDataTemp.getDateEstablished();
            }

            if (!output.isEmpty())
            {
                tvChooseCreationtime.setText(output);
            }
    }

    private void capitalamount() {
        String output = "";

        if (!companyDataTemp.getCapital().isEmpty()) {
            output = output + companyDataTemp.getCapital();
        }

        if (!output.isEmpty())
        {
            edCapitalamount.setText(output);
        }
    }

    private void workerscount() {
        String output = "";

        // A count of zero or less leaves the field as it is. Because saveData stores 1 for an
        // empty field, a cleared worker count comes back as 1.
        if (companyDataTemp.getStaff() > 0) {
            output = output + String.valueOf(companyDataTemp.getStaff());
        }

        if (!output.isEmpty())
        {
            edWorkerscount.setText(output);
        }
    }

    private void telarea() {
        String output = "";

        if (!companyDataTemp.getOTel1().isEmpty()) {
            output = output + companyDataTemp.getOTel1();
        }

        if (!output.isEmpty())
        {
            edtelarea.setText(output);
        }
    }

    private void telnumber() {
        String output = "";

        if (!companyDataTemp.getOTel2().isEmpty()) {
            output = output + companyDataTemp.getOTel2();
        }

        if (!output.isEmpty())
        {
            edtelnumber.setText(output);
        }
    }
    private void faxarea() {
        String output = "";

        if (!companyDataTemp.getOFax1().isEmpty()) {
            output = output + companyDataTemp.getOFax1();
        }

        if (!output.isEmpty())
        {
            edfaxarea.setText(output);
        }
    }

    private void faxnumber() {
        String output = "";

        if (!companyDataTemp.getOFax2().isEmpty()) {
            output = output + companyDataTemp.getOFax2();
        }

        if (!output.isEmpty())
        {
            edfaxnumber.setText(output);
        }
    }

    private void contact()
    {
        String output="";
        if(!companyDataTemp.getContact().isEmpty())
        {
            output =output+companyDataTemp.getContact();
        }
        if(!output.isEmpty())
        {
            etContact.setText(output);
        }
    }

    /**
     * Fills every widget, hidden ones included, because saveData reads all text fields on confirm;
     * unfilled hidden fields would overwrite stored values with empty strings.
     */
    private void setView() {
        brandCompany();
        chooseCreationtime();
        capitalamount();
        workerscount();
        telarea();
        telnumber();
        faxarea();
        faxnumber();
        contact();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // After returning from the back stack the kept view is reused, so widget text and checked
        // state from the last visit carry over until setView writes new values.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_basicdata_newpage, container, false);
        }
        initView();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The title bar is rebuilt on every resume, so the back icon and confirm button come back
        // after another page has changed the bar.
        setUpActionBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so companyDataTemp here is the same record
        // that other company pages read and that saveCompanyData receives.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        companyDataTemp = sharedViewModel.getCompanyDataTemp();

        viewModel = new ViewModelProvider(requireActivity()).get(CompanyBasicViewModel.class);
        type = viewModel.getType();

        // tpyeStyle must follow the type lookup just above, and setView must follow the
        // companyDataTemp assignment, since both read those fields.
        tpyeStyle();
        setView();
    }

}
