/*
 * Shows a company's basic profile as read-only rows, visibility switches and an editable website
 * field, and opens detail pages for the other fields. The working copy companyDataTemp comes from
 * the activity-scoped CompanyBaseViewmodel in onViewCreated and is drawn by updateData. The
 * switches change bits of its hide value or its upload value, and the text watcher changes its
 * website. Before a detail page opens, the copy is saved back to that view model, and
 * CompanyBasicViewModel is told which field the shared editor page should edit. Confirm checks the
 * website, marks the basic-data item PENDING_UPLOAD, clones the copy into loadCompanyData and
 * stores it in DataManager before going back.
 */
package tw.com.ralderio.onehr1.view.company;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.CompanyData;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;
import tw.com.ralderio.onehr1.viewmodel.CompanyBasicViewModel;
import tw.com.ralderio.onehr1.viewmodel.CompanyProfileViewModel;

/**
 * The hide bitmask used throughout maps a set bit to a field the switches mark as shown: 1
 * principal, 2 tax id, 4 capital, 8 workers, 16 phone, 32 fax, 64 address, 128 creation time, 256
 * brand company.
 */
@TrackPage(name = "screen_company_basic_info")
public class CompanyBasicDataFragment extends CompanyBaseFragment {
    /**
     * Root of the inflated layout. initView searches it for every child, so it must be assigned
     * before initView runs.
     */
    private View view;

    /**
     * Clickable rows. initData turns the detail-page rows back on, because the click handler turns
     * them off before it navigates.
     */
    private View editcompanycategorydes,lllocationMrt,lllocationpark,llcompanycategory,llbrandname,llbrandcompany,llContacterName
    ,lluniformnumbersshow,llcreationtimeshow,llcapitalamountshow,llworkerscountshow,llcompanytelshow,llcompanyfaxshow,llmailingaddressshow,llbusinessregisteringshow;
    /**
     * Display-only fields that updateData fills from companyDataTemp.
     */
    private TextView tvCompanyName,tvCompanyCategory,tvCompanyCategoryDes,tvBrandName,tvUniformnumbers
            ,tvCreationtime,tvCapitalamount,tvWorkerscount,tvCompanytel,tvCompanyfax,tvMailingaddress,tvLocationpark,tvLocationMRT,tvBrandCompany,tvPrincipal,tvContacterName;
    /**
     * The one field edited in place. Its watcher copies each change straight into companyDataTemp.
     */
    private EditText etInternetSite;

    /**
     * Each switch mirrors one bit of hide, except businessregisteringshowSwitch, which mirrors the
     * upload value.
     */
    private Switch uniformnumbersshowSwitch,creationtimeshowSwitch,capitalamountshowSwitch
            ,workerscountshowSwitch,companytelshowSwitch,companyfaxshowSwitch,mailingaddressshowSwitch,businessregisteringshowSwitch;

    //viewmodel
    private CompanyBasicViewModel viewModel;
    /**
     * Activity-scoped, so its status updates are kept when this fragment is destroyed.
     */
    private CompanyProfileViewModel profileViewModel;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base result is ignored. This fragment's own layout becomes the view it returns.
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_company_basicdata_cardview, container, false);
        // Binds views and listeners only. Data is drawn later, in onViewCreated.
        initView();
        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Goes back without clearing the shared company data, unlike the toolbar back icon set in
        // onResume.
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onResume() {
        // Set before super.onResume(), so any use of it there already sees this screen's event
        // name.
        mFireBaseEvent=getActivity().getString(R.string.event_companydata_basicdata);
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.company_basic_data));
        // Tied to the view lifecycle at RESUMED, so the confirm menu is removed when this screen
        // pauses or its view is destroyed.
        getBaseActivity().addToolBarMenuProvider(menuProvider,getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            // Clearing first means that entering the screen again does not load the unsaved
            // working copy from the view model.
            sharedViewModel.clearCompanyData();
            whenClickbackbutton();


        });



    }

    /**
     * Adds the confirm action to the toolbar. Its handler commits the working copy.
     */
    private final MenuProvider menuProvider=new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_confirm, menu);

        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Only the confirm item is handled here. Returning false for other items lets other
            // providers handle them.
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                // An invalid website shows a tip and leaves everything unchanged, so the user
                // stays on this page.
                if (checkWebFormat()){
                    checkEditedToSaved();
                    profileViewModel.updateStatus(CompanyProfileViewModel.ItemKey.BASIC_DATA, "PENDING_UPLOAD");
                    // Clears the principal bit (1) before committing. For example, hide 7 is saved
                    // as 6, while hide 6 stays 6.
                    companyDataTemp.setHide(removeHideSelectValue(CompanyPickerManager.PRINCIPAL_SHOW));
                    // Commits a clone, so later edits to companyDataTemp do not change the stored
                    // loadCompanyData.
                    loadCompanyData = CompanyData.Companion.clone(companyDataTemp);
                    DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA, loadCompanyData);
                    gotoBack();
                }
                return true;
            }
            return false;
        }
    } ;


    private boolean checkWebFormat(){
        //判斷是否輸入http或https
        String weburl=companyDataTemp.getWeb();
        if(!weburl.isEmpty()&&!weburl.toLowerCase().startsWith("http://")&&!weburl.toLowerCase().startsWith("https://")){

            showTipDialog(getActivity().getString(R.string.web_error_import_again));
            return false;
        }
        return  true;

    }

    /**
     * Measures the website with each character in the U+4E00–U+9FA5 range counted as 2 and every
     * other char counted as 1. For example, "ab中" gives 4. The string is walked one UTF-16 char at
     * a time, so a surrogate pair counts as 2.
     */
    private int checkWebLengthforchinest() {
        int countLen = 0;
        String web = companyDataTemp.getWeb();
        int i = 0;
        int len = web.length();
        while (i < len) {
            String s = web.substring(i, i + 1);

            if (s.matches("[\\u4E00-\\u9FA5]+")) {
                countLen += 2;
            } else {
                countLen += 1;
            }
            i += 1;
        }
        return countLen;
    }

    @Override
    protected void whenClickbackbutton() {
        gotoBack();
    }


    /**
     * Runs after the view models are set. It draws the data, then turns the rows back on that the
     * click handler turned off, so they work again when the user returns from a detail page.
     */
    private void initData() {
        getLayoutandData();
        // Without both the layout and the loaded data, nothing is drawn and the lists are not
        // rebuilt.
        if (companyLayout != null && loadCompanyData != null) {
            technologyList = getTypeLsit(companyLayout.getGarden1());
            industryList = getTypeLsit(companyLayout.getGarden2());
            machingList = getTypeLsit(companyLayout.getGarden3());
            // A copy already taken from the shared view model is kept, so edits made on detail
            // pages survive the trip back. A clone of loadCompanyData is used only when there is
            // no such copy.
            if (companyDataTemp == null)
                companyDataTemp = CompanyData.Companion.clone(loadCompanyData);
            updateData();
        }
        if(editcompanycategorydes!=null){
            editcompanycategorydes.setEnabled(true);
        }
        //捷運站
        if(lllocationMrt!=null){
            lllocationMrt.setEnabled(true);
        }
        //園區
        if(lllocationpark!=null){
            lllocationpark.setEnabled(true);
        }
        //編輯分類
        if(llcompanycategory!=null){
            llcompanycategory.setEnabled(true);
        }
        //品牌名称
        if(llbrandname!=null){
            llbrandname.setEnabled(true);
        }
        checkOtherEditedToSaved();
    }

    /**
     * Every findViewById here expects the id to be in fragment_company_basicdata_cardview. A
     * missing id makes the following setOnClickListener throw.
     */
    private void initView() {
        llcompanycategory=view.findViewById(R.id.llcompanycategory);


        //園區
        lllocationpark = view.findViewById(R.id.lllocationpark);
        // Rows for fields with their own editor share onClickListener, which sends each one to its
        // page by view id.
        lllocationpark.setOnClickListener(onClickListener);
        //捷運站
        lllocationMrt = view.findViewById(R.id.lllocationmrt);
        lllocationMrt.setOnClickListener(onClickListener);
        //品牌名称
        llbrandname= view.findViewById(R.id.llbrandname);
        llbrandname.setOnClickListener(onClickListener);
        //品牌公司
        llbrandcompany= view.findViewById(R.id.llbrandcompany);
        llbrandcompany.setOnClickListener(onClickListener);
        //聯絡人
        llContacterName=view.findViewById(R.id.llcontactername);
        llContacterName.setOnClickListener(onClickListener);
        //統一編號公開
        lluniformnumbersshow= view.findViewById(R.id.lluniformnumbersshow);
        // The show rows share onClickListener too, but it has no case for their ids, so tapping
        // the row itself does nothing. Only the switch inside changes a value.
        lluniformnumbersshow.setOnClickListener(onClickListener);
        //公司設立時間公開
        llcreationtimeshow= view.findViewById(R.id.llcreationtimeshow);
        llcreationtimeshow.setOnClickListener(onClickListener);
        //資本額公開
        llcapitalamountshow= view.findViewById(R.id.llcapitalamountshow);
        llcapitalamountshow.setOnClickListener(onClickListener);
        //員工人數公開
        llworkerscountshow= view.findViewById(R.id.llworkerscountshow);
        llworkerscountshow.setOnClickListener(onClickListener);
        //公司電話公開
        llcompanytelshow= view.findViewById(R.id.llcompanytelshow);
        llcompanytelshow.setOnClickListener(onClickListener);
        //公司傳真公開
        llcompanyfaxshow= view.findViewById(R.id.llcompanyfaxshow);
        llcompanyfaxshow.setOnClickListener(onClickListener);
        //公司地址公開
        llmailingaddressshow= view.findViewById(R.id.llmailingaddressshow);
        llmailingaddressshow.setOnClickListener(onClickListener);
        //工商資訊開放權限
        llbusinessregisteringshow= view.findViewById(R.id.llbusinessregisteringshow);
        llbusinessregisteringshow.setOnClickListener(onClickListener);
        //公司成立時間
        view.findViewById(R.id.llcreationtime).setOnClickListener(onClickListener);
        //資本額
        view.findViewById(R.id.llcapitalamount).setOnClickListener(onClickListener);
        //員工人數
        view.findViewById(R.id.llworkerscount).setOnClickListener(onClickListener);
        //公司電話
        view.findViewById(R.id.llcompanytel).setOnClickListener(onClickListener);
        //公司傳真
        view.findViewById(R.id.llcompanyfax).setOnClickListener(onClickListener);
        //工商資訊
        view.findViewById(R.id.llbusinessregisteringshow).setOnClickListener(onClickListener);


        // The boolean passed to titleSet differs between fields. Here it is true for category,
        // principal, tax id, capital, workers, phone and address.
        titleSet(view, R.id.item_titlecompanycategory, getActivity().getString(R.string.industry_category), true);
        //編輯分類
        editcompanycategorydes=view.findViewById(R.id.edit_companycategorydes);
        editcompanycategorydes.setOnClickListener(onClickListener);
        titleSet(view, R.id.item_titlecompanycategorydes, getActivity().getString(R.string.category_des), false);
        titleSet(view, R.id.item_titlebrandname, getActivity().getString(R.string.brand_name), false);
        titleSet(view, R.id.item_titlebrandcompany, getActivity().getString(R.string.brand_put_companyname), false);
        titleSet(view, R.id.item_titleprincipal, getActivity().getString(R.string.principal), true);
        titleSet(view, R.id.item_titlecontactername, "聯絡人", false);
        titleSet(view, R.id.item_titleuniformnumbers, getActivity().getString(R.string.company_tax_id), true);
        titleSet(view, R.id.item_titleuniformnumbersshow, getActivity().getString(R.string.uniformnumbers_show), false);

        titleSet(view, R.id.item_titlecreationtime, getActivity().getString(R.string.creation_time), false);
        titleSet(view, R.id.item_titlecreationtimeshow, getActivity().getString(R.string.creation_time_show), false);

        titleSet(view, R.id.item_titlecapitalamount, getActivity().getString(R.string.capital_amount), true);
        titleSet(view, R.id.item_titlecapitalamountshow, getActivity().getString(R.string.capital_amount_show), false);

        titleSet(view, R.id.item_titleworkerscount, getActivity().getString(R.string.number_of_workers), true);
        titleSet(view, R.id.item_titleworkerscountshow, getActivity().getString(R.string.number_of_workers_show), false);

        titleSet(view, R.id.item_titlecompanytel, getActivity().getString(R.string.company_phone), true);
        titleSet(view, R.id.item_titlecompanytelshow, getActivity().getString(R.string.company_phone_show), false);

        titleSet(view, R.id.item_titlecompanyfax, getActivity().getString(R.string.company_fax), false);
        titleSet(view, R.id.item_titlecompanyfaxshow, getActivity().getString(R.string.company_fax_show), false);

        titleSet(view, R.id.item_titlemailingaddress, getActivity().getString(R.string.address), true);
        titleSet(view, R.id.item_titlemailingaddressshow, getActivity().getString(R.string.mailing_address_show), false);

        titleSet(view, R.id.item_titlelocationmrt, getActivity().getString(R.string.nearmrt), false);
        titleSet(view, R.id.item_titlelocationpark, getActivity().getString(R.string.location_park), false);
        titleSet(view, R.id.item_titleinternetsite, getActivity().getString(R.string.internetsite), false);
        titleSet(view, R.id.item_titlebusinessregisteringshow, getActivity().getString(R.string.business_registering), false);
        ((TextView) view.findViewById(R.id.tv_workerscount)).setText(getString(R.string.jobmanager_person, 0));
        tvContacterName=view.findViewById(R.id.tv_contacterName);
        tvCompanyName=view.findViewById(R.id.tv_companyname);
        tvCompanyCategory=view.findViewById(R.id.tv_companycategory);
        tvCompanyCategoryDes=view.findViewById(R.id.tv_categoryimportdes);
        tvBrandName=view.findViewById(R.id.tv_brandname);
        tvPrincipal=view.findViewById(R.id.tv_principal);
        tvUniformnumbers=view.findViewById(R.id.tv_uniformnumbers);
        tvCreationtime=view.findViewById(R.id.tv_creationtime);
        tvCapitalamount=view.findViewById(R.id.tv_capitalamount);
        tvWorkerscount=view.findViewById(R.id.tv_workerscount);
        tvCompanytel=view.findViewById(R.id.tv_companytel);
        tvCompanyfax=view.findViewById(R.id.tv_companyfax);
        tvMailingaddress=view.findViewById(R.id.tv_mailingaddress);
        tvLocationpark=view.findViewById(R.id.tv_locationpark);
        tvLocationMRT=view.findViewById(R.id.tv_locationmrt);
        tvBrandCompany=view.findViewById(R.id.tv_brandcompany);

        uniformnumbersshowSwitch = view.findViewById(R.id.uniformnumbersshow_switch);
        uniformnumbersshowSwitch.setOnClickListener(onClickSwitch);
        creationtimeshowSwitch =  view.findViewById(R.id.creationtimeshow_switch);
        creationtimeshowSwitch.setOnClickListener(onClickSwitch);
        capitalamountshowSwitch = view.findViewById(R.id.capitalamountshow_switch);
        capitalamountshowSwitch.setOnClickListener(onClickSwitch);
        workerscountshowSwitch =  view.findViewById(R.id.workerscountshow_switch);
        workerscountshowSwitch.setOnClickListener(onClickSwitch);
        companytelshowSwitch = view.findViewById(R.id.companytelshow_switch);
        companytelshowSwitch.setOnClickListener(onClickSwitch);
        companyfaxshowSwitch =  view.findViewById(R.id.companyfaxshow_switch);
        companyfaxshowSwitch.setOnClickListener(onClickSwitch);
        mailingaddressshowSwitch =  view.findViewById(R.id.mailingaddressshow_switch);
        mailingaddressshowSwitch.setOnClickListener(onClickSwitch);
        businessregisteringshowSwitch =  view.findViewById(R.id.businessregisteringshow_switch);
        businessregisteringshowSwitch.setOnClickListener(onClickSwitch);


        etInternetSite = view.findViewById(R.id.edit_internetsite);
        // Keeps companyDataTemp's website in step with the field on every edit.
        etInternetSite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies only when the working copy has a non-null website, so nothing is written
                // before data is loaded.
                if (companyDataTemp!=null&&companyDataTemp.getWeb()!=null){
                    companyDataTemp.setWeb(etInternetSite.getText().toString());
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Walks from the end so that deleting a newline does not shift the chars not yet
                // checked. For example, "a\nb\n" becomes "ab". Each replace fires this watcher
                // again, and that pass finds no newline left.
                int len = s.length();
                for (int i = len; i > 0; i--) {
                    if (s.subSequence(i - 1, i).toString().equals("\n")) {
                        s.replace(i - 1, i, "");
                    }
                }
            }
        });
        // 禁止輸入空格
        InputFilter filter_space = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            }
            return null;
        };
        // setFilters replaces the field's whole filter array, so this space filter is the only
        // filter left.
        etInternetSite.setFilters(new InputFilter[]{filter_space});


    }
    /**
     * Each show switch first clears its bit with removeHideSelectValue, then adds it back only if
     * checked. For example, hide 6 with the capital switch turned off gives 2, and turning it on
     * again gives 6. Clearing first keeps the add from carrying into other bits.
     */
    private View.OnClickListener onClickSwitch= view->{
        switch (view.getId()) {
            case R.id.creationtimeshow_switch:
                int creationtimehide = removeHideSelectValue(CompanyPickerManager.CREATIONTIME_SHOW);
                creationtimehide = creationtimeshowSwitch.isChecked()?
                        creationtimehide + 128 : creationtimehide;
                companyDataTemp.setHide(creationtimehide);
                break;

            case R.id.capitalamountshow_switch:
                int capitalamounthide = removeHideSelectValue(CompanyPickerManager.CAPITALAMOUNT_SHOW);
                capitalamounthide = capitalamountshowSwitch.isChecked()?
                        capitalamounthide + 4 : capitalamounthide;

                companyDataTemp.setHide(capitalamounthide);
                break;
            case R.id.uniformnumbersshow_switch:
                int uniformnumbershide = removeHideSelectValue(CompanyPickerManager.UNIFORMNUMBER_SHOW);
                uniformnumbershide = uniformnumbersshowSwitch.isChecked()?
                        uniformnumbershide + 2 : uniformnumbershide;

                companyDataTemp.setHide(uniformnumbershide);
                break;
            case R.id.workerscountshow_switch:
                int workerscounthide = removeHideSelectValue(CompanyPickerManager.WORKERSCOUNT_SHOW);
                workerscounthide = workerscountshowSwitch.isChecked()?
                        workerscounthide + 8 : workerscounthide;
                companyDataTemp.setHide(workerscounthide);
                break;
            case R.id.companytelshow_switch:
                int spnCompanyTelhide = removeHideSelectValue(CompanyPickerManager.COMPANYTEL_SHOW);
                spnCompanyTelhide = companytelshowSwitch.isChecked()?
                        spnCompanyTelhide + 16 : spnCompanyTelhide;

                companyDataTemp.setHide(spnCompanyTelhide);
                break;
            case R.id.companyfaxshow_switch:
                int companyfaxhide = removeHideSelectValue(CompanyPickerManager.COMPANYFAX_SHOW);
                companyfaxhide = companyfaxshowSwitch.isChecked()?
                        companyfaxhide + 32 : companyfaxhide;
                companyDataTemp.setHide(companyfaxhide);
                break;
            case R.id.mailingaddressshow_switch:
                int mailingaddresshide = removeHideSelectValue(CompanyPickerManager.MAILINGADDRESS_SHOW);
                mailingaddresshide = mailingaddressshowSwitch.isChecked()?
                        mailingaddresshide + 64 : mailingaddresshide;

                companyDataTemp.setHide(mailingaddresshide);
                break;

            case R.id.businessregisteringshow_switch:
                // Checked writes 0 and unchecked writes 1030. 1030 has the 2 bit set, so
                // updateData draws the switch as off again.
                int upload=companyDataTemp.getUpload();
                upload=businessregisteringshowSwitch.isChecked()?
                        0:1030;
                companyDataTemp.setUpload(upload);
                break;

        }
        // Any switch change marks the screen edited, even when the value ends up unchanged.
        companyedited=true;


    };

    // 將欄位代碼對應到 hide 的位元值，若該位元已設定則移除
    private int removeHideSelectValue(int value) {
        // Maps a field code to its hide bit. A code not listed keeps 0, so hide comes back
        // unchanged.
        int removeValue = 0;
        switch (value) {
            case CompanyPickerManager.BRANDCOMPANY_SHOW:
                removeValue = 256;
                break;
            case CompanyPickerManager.PRINCIPAL_SHOW:
                removeValue = 1;
                break;
            case CompanyPickerManager.UNIFORMNUMBER_SHOW:
                removeValue = 2;
                break;
            case CompanyPickerManager.CREATIONTIME_SHOW:
                removeValue = 128;
                break;
            case CompanyPickerManager.CAPITALAMOUNT_SHOW:
                removeValue = 4;
                break;
            case CompanyPickerManager.WORKERSCOUNT_SHOW:
                removeValue = 8;
                break;
            case CompanyPickerManager.COMPANYTEL_SHOW:
                removeValue = 16;
                break;
            case CompanyPickerManager.COMPANYFAX_SHOW:
                removeValue = 32;
                break;
            case CompanyPickerManager.MAILINGADDRESS_SHOW:
                removeValue = 64;
                break;
        }
        int hide = companyDataTemp.getHide();
        // Subtracts only when the bit is present, so a clear bit does not borrow from higher bits.
        // For example, hide 6 with bit 4 gives 2, and hide 2 with bit 4 stays 2.
        if (Utils.checkNumberHasValue(hide, removeValue)) {
            return hide - removeValue;
        }
        return hide;
    }



    /**
     * Appends a space and the localised ten-thousand unit. For example, "500" becomes "500 "
     * followed by that unit.
     */
    private String setamount(String input) {
        input += " " + getActivity().getString(R.string.ten_thousand);
        return input;
    }

    /**
     * Redraws every field and switch from companyDataTemp. With a null copy it does nothing.
     */
    private void updateData() {
        if (companyDataTemp != null) {

            tvContacterName.setText(companyDataTemp.getContact());
            tvCompanyName.setText(companyDataTemp.getOrganName());
            //公司分類
            tvCompanyCategory.setText(companyDataTemp.getTradeName());
            //公司分類說明
            tvCompanyCategoryDes.setText(companyDataTemp.getTradeDes());
            //品牌名称
            String brandName="";
            // Joins brand aliases with " / ". For example, ["A","B"] gives "A / B", and an empty
            // list gives an empty row.
            for (String oAlia : companyDataTemp.getOAlias()) {
                if (!brandName.isEmpty()){
                    brandName+=" / ";
                }
                brandName+=oAlia;

            }
            tvBrandName.setText(brandName);
            //負責人
            tvPrincipal.setText(companyDataTemp.getChairman());
            //統一編號
            tvUniformnumbers.setText(companyDataTemp.getInvoice());
            //公司成立時間
            tvCreationtime.setText(companyDataTemp.getDateEstablished());
            //資本額
            tvCapitalamount.setText(setamount(companyDataTemp.getCapital()));
            //員工人數
            tvWorkerscount.setText(getActivity().getString(R.string.jobmanager_person, companyDataTemp.getStaff()));
            //公司電話
            tvCompanytel.setText(companyDataTemp.getOTel1()+"-"+companyDataTemp.getOTel2());
            //傳真電話
            if (!companyDataTemp.getOFax1().isEmpty()||!companyDataTemp.getOFax2().isEmpty()){
                tvCompanyfax.setText(companyDataTemp.getOFax1()+"-"+companyDataTemp.getOFax2());
            }
            //地址
            tvMailingaddress.setText(companyDataTemp.getAddress());
            //顯示品牌公司抬頭名字
            tvBrandCompany.setText(Utils.checkNumberHasValue(companyDataTemp.getHide(),256)?
                    getBaseActivity().getString(R.string.front_way):getActivity().getString(R.string.back_way));

            uniformnumbersshowSwitch.setChecked(Utils.checkNumberHasValue(companyDataTemp.getHide(), 2));
            creationtimeshowSwitch.setChecked(Utils.checkNumberHasValue(companyDataTemp.getHide(), 128));
            //資本額為0時不公開，且不可切換
            if (companyDataTemp.getCapital().equals("0")){
                if (Utils.checkNumberHasValue(companyDataTemp.getHide(),4)){
                    companyDataTemp.setHide(companyDataTemp.getHide() - 4);
                }
                llcapitalamountshow.setOnClickListener(null);
                capitalamountshowSwitch.setEnabled(false);
            }
            capitalamountshowSwitch.setChecked(Utils.checkNumberHasValue(companyDataTemp.getHide(), 4));


            workerscountshowSwitch.setChecked(Utils.checkNumberHasValue(companyDataTemp.getHide(), 8));
            companytelshowSwitch.setChecked(Utils.checkNumberHasValue(companyDataTemp.getHide(), 16));
            companyfaxshowSwitch.setChecked(Utils.checkNumberHasValue(companyDataTemp.getHide(), 32));
            mailingaddressshowSwitch.setChecked(Utils.checkNumberHasValue(companyDataTemp.getHide(), 64));
            // Inverted, unlike the hide switches: the switch is on when the upload value lacks the
            // 2 bit.
            businessregisteringshowSwitch.setChecked(!Utils.checkNumberHasValue(companyDataTemp.getUpload(), 2));

            // The MRT and park numbers are shown as text through helpers that read the lists built
            // in initData.
            tvLocationMRT.setText(getMRTString(companyDataTemp.getMrtNo()));

            tvLocationpark.setText(getGardenString(companyDataTemp.getGarden()));


            etInternetSite.setText(companyDataTemp.getWeb());


        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to the activity, so this page and the pages it opens share
        // the same instances.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        // Done before initData, which clones loadCompanyData only when this returns null.
        companyDataTemp = sharedViewModel.loadCompanyData();
        viewModel=new ViewModelProvider(requireActivity()).get(CompanyBasicViewModel.class);
        profileViewModel=new ViewModelProvider(requireActivity()).get(CompanyProfileViewModel.class);
        initData();
    }

    private View.OnClickListener onClickListener= view->{
        // A fresh object is used when DataManager holds no original, so the MRT and park cases
        // always have something to write to.
        CompanyData originalcompanydata=new CompanyData();
        switch (view.getId()) {
            case R.id.edit_companycategorydes:
                // Each detail row turns itself off before navigating, so a second tap cannot open
                // the page twice. initData turns it back on.
                editcompanycategorydes.setEnabled(false);
                // Saving before navigating lets the next page edit the current copy, and
                // onViewCreated loads it again on return.
                sharedViewModel.saveCompanyData(companyDataTemp);
                gotoNextPage(R.id.editCategoryDesFragment);
                break;
            case R.id.tv_companyname:
                showTipDialog(getActivity().getString(R.string.want_edit_companyname));
                break;

            case R.id.llmailingaddress:
                showTipDialog(getActivity().getString(R.string.want_edit_company_mail_address));
                break;

            case R.id.lllocationmrt:
                lllocationMrt.setEnabled(false);
                if (DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LOADDATA_ORIGINAL) != null) {
                    originalcompanydata = (CompanyData) DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LOADDATA_ORIGINAL);
                }
                // Records the MRT value from before editing in the stored original, so that page
                // has the value to compare against.
                originalcompanydata.setMrtNo(companyDataTemp.getMrtNo());
                DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA_ORIGINAL, originalcompanydata);
                sharedViewModel.saveCompanyData(companyDataTemp);
                gotoNextPage(R.id.companyLocationMRT);
                break;

            case R.id.lllocationpark:
                lllocationpark.setEnabled(false);
                if (DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LOADDATA_ORIGINAL) != null) {
                    originalcompanydata = (CompanyData) DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LOADDATA_ORIGINAL);
                }
                // Same as the MRT case, but for the park value.
                originalcompanydata.setGarden(companyDataTemp.getGarden());
                DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA_ORIGINAL, originalcompanydata);

                sharedViewModel.saveCompanyData(companyDataTemp);
                gotoNextPage(R.id.companyLocationPark);
                break;

            case R.id.lluniformnumbers://統一編號
                showTipDialog(getActivity().getString(R.string.want_edit_company_tax_id));
                break;

            case R.id.llcreationtime://公司時間
            case R.id.tv_creationtime:
                sharedViewModel.saveCompanyData(companyDataTemp);
                // The type tells the shared companyBasicdataNewpageFragment which field to edit,
                // so it must be set before navigating.
                viewModel.setType("CREATIONTIME");

                gotoNextPage(R.id.companyBasicdataNewpageFragment);
                break;

            case R.id.llcapitalamount://資本額
            case R.id.tv_capitalamount://資本額
                sharedViewModel.saveCompanyData(companyDataTemp);
                viewModel.setType("CAPITALAMOUNT");

                gotoNextPage(R.id.companyBasicdataNewpageFragment);
                break;

            case R.id.llworkerscount:
                sharedViewModel.saveCompanyData(companyDataTemp);
                viewModel.setType("WORKERSCOUNT");

                gotoNextPage(R.id.companyBasicdataNewpageFragment);
                break;

            case R.id.llcompanytel://公司電話
                sharedViewModel.saveCompanyData(companyDataTemp);
                viewModel.setType("COMPANYTEL");

                gotoNextPage(R.id.companyBasicdataNewpageFragment);
                break;

            case R.id.llcompanyfax://公司傳真
                sharedViewModel.saveCompanyData(companyDataTemp);
                viewModel.setType("COMPANYFAX");

                gotoNextPage(R.id.companyBasicdataNewpageFragment);
                break;
            case R.id.llcontactername://聯絡人
                sharedViewModel.saveCompanyData(companyDataTemp);
                viewModel.setType("CONTACTERNAME");

                gotoNextPage(R.id.companyBasicdataNewpageFragment);
                break;

            case R.id.llbrandcompany:
                sharedViewModel.saveCompanyData(companyDataTemp);
                viewModel.setType("BRANDCOMPANY");

                gotoNextPage(R.id.companyBasicdataNewpageFragment);
                break;


            case R.id.llbrandname:
                // The brand-name row and the category-description row open their own pages rather
                // than the shared editor, so they set no type.
                llbrandname.setEnabled(false);
                sharedViewModel.saveCompanyData(companyDataTemp);
                gotoNextPage(R.id.editBrandNameFragment);
                break;
        }
    };
}
