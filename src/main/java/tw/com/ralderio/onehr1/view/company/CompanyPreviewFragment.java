/*
 * Shows a preview of the loaded company profile and lets the user share it or download its
 * attached presentation file. onCreateView inflates the layout once and keeps it. It then builds a
 * fresh RTManager and calls initView, which binds every widget and hands off to initData. initData
 * asks the base class to load the layout and company data, then fills each field. Many fields show
 * their real value only when Utils.checkNumberHasValue accepts a given flag number in the
 * company's hide value; otherwise a not-published string appears. onResume sets the title, back
 * icon and share menu each time the screen resumes.
 */
package tw.com.ralderio.onehr1.view.company;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;
import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.ShareHelper;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

@TrackPage(name = "screen_company_preview")
public class CompanyPreviewFragment extends CompanyBaseFragment {
    /**
     * Inflated root, kept across onCreateView calls so the layout is inflated only the first time;
     * every findViewById in initView reads from it.
     */
    private View view;
    private TextView tvCompanyName;
    private TextView tvCategory;
    private TextView tvCategoryDes;
    private TextView tvContacterName;
    private TextView tvTaxId;
    private TextView tvCreationTime;
    private TextView tvCapitalAmount;
    private TextView tvWorkers;
    private TextView tvCompanyPhone;
    private TextView tvCompanyFax;
    private TextView tvAddress;
    private TextView tvInternetsite;
    private TextView tvBusinessRegistering;
    private TextView tvProduceService;
    private TextView tvLegalProject;
    private TextView tvBonusType;
    private TextView tvVacationType;
    private TextView tvSafetyType;
    private TextView tvFoodType;
    private TextView tvLiveType;
    private TextView tvTrafficType;
    private TextView tvDeviceType;
    private TextView tvEntertainmentType;
    private TextView tvHelpType;
    private TextView tvOther;
    private Button btnFile;
    private TextView tvFileName;
    /**
     * Company brief editor; it is registered with mRTManager in initView and given the brief HTML
     * in initData.
     */
    private RTEditText mEditContent;
    /**
     * Rich-text manager rebuilt on every onCreateView; the previous instance is destroyed first,
     * so only one manager holds the editor.
     */
    private RTManager mRTManager;
    /**
     * Option lists per benefit category, rebuilt from companyLayout on each initData pass and
     * matched against the company's benefit codes.
     */
    private ArrayList<EmpSplitData> legalprojectList;
    private ArrayList<EmpSplitData> bonusList;
    private ArrayList<EmpSplitData> vacationList;
    private ArrayList<EmpSplitData> foodList;
    private ArrayList<EmpSplitData> liveList;
    private ArrayList<EmpSplitData> safetyList;
    private ArrayList<EmpSplitData> trafficList;
    private ArrayList<EmpSplitData> deviceList;
    private ArrayList<EmpSplitData> entertainmentList;
    private ArrayList<EmpSplitData> helpList;
    private ArrayList<EmpSplitData> otherList;
    /**
     * Container hidden when the company-benefit permission check is true; its visibility is set on
     * every initData pass.
     */
    private RelativeLayout relativeLayoutBenefits;

    /**
     * Toolbar share menu, registered in onResume.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.menu_share,menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if(menuItem.getItemId() == R.id.actionBarButtonShare){
                // The share text is the company_share_tip string filled with the company's name
                // and the organ number stored in SharedPreferences.
                String shareUrlPrefix = getBaseActivity().getString(R.string.company_share_tip, loadCompanyData.getOrganName(), SharedPreferencesManager.getOrganNo(getContext()));
                ShareHelper shareHelper = new ShareHelper(getBaseActivity(), shareUrlPrefix);
                shareHelper.shareTo();
                // Returning true marks the share item as handled; any other item returns false, so
                // other providers can take it.
                return true;
            }
            return false;
        }
    };

    private void initData() {
        // Runs first, because every later read of companyLayout and loadCompanyData depends on the
        // data it loads.
        super.getLayoutandData();
        // The inherited lists are rebuilt from the layout's three garden entries on each pass.
        technologyList = getTypeLsit(companyLayout.getGarden1());
        industryList = getTypeLsit(companyLayout.getGarden2());
        machingList = getTypeLsit(companyLayout.getGarden3());
        String resultresFullname = "";
        // The stored interview-document value decides at the end whether the file button is shown;
        // it stays empty when nothing is stored.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANY_INTERVIEWDATA) != null) {
            resultresFullname = (String) DataManager
                    .getInstance(getContext())
                    .getData(DataManagerKey.COMPANY_INTERVIEWDATA);
        }
        //企業名稱
        String aliasName = "";
        // Aliases are joined with a slash, e.g. the aliases A and B give A/B.
        if(loadCompanyData.getOAlias().size()>0){
            for(String str: loadCompanyData.getOAlias()){
                if(!aliasName.isEmpty()){
                    aliasName +="/";
                }
                aliasName+=str;
            }
        }
        String organName;
        // With flag 256 the alias leads: name X with aliases A/B gives A/B_X; otherwise the result
        // is X_A/B. With no alias both branches give just X.
        if (Utils.checkNumberHasValue(loadCompanyData.getHide(), 256)) {
            organName = "";
            if(!aliasName.isEmpty()){
                organName+=aliasName + "_";
            }
            organName+=loadCompanyData.getOrganName();
        }else{
            organName = "" + loadCompanyData.getOrganName();
            if(!aliasName.isEmpty()){
                organName+="_" + aliasName;
            }
        }
        tvCompanyName.setText(organName);
        //公司行業別
        organName = "" + loadCompanyData.getTradeName();
        tvCategory.setText(organName);
        //公司行業別說明
        organName = "" + loadCompanyData.getTradeDes();
        tvCategoryDes.setText(organName);
        //聯絡人
        tvContacterName.setText(loadCompanyData.getContact());
        //統一編號
        if (Utils.checkNumberHasValue(loadCompanyData.getHide(), 2)) {
            organName = "" + loadCompanyData.getInvoice();
        } else {
            organName = "" + getActivity().getString(R.string.isnopubliced);
        }
        tvTaxId.setText(organName);
        //創立時間
        if (Utils.checkNumberHasValue(loadCompanyData.getHide(), 128)) {
            organName = "" + loadCompanyData.getDateEstablished();
        } else {
            organName = "" + getActivity().getString(R.string.isnopubliced);
        }
        tvCreationTime.setText(organName);
        //資本額
        if (Utils.checkNumberHasValue(loadCompanyData.getHide(), 4)) {
            // Capital is shown with the ten_thousand unit text appended after the number.
            organName = loadCompanyData.getCapital()
                    + getActivity().getString(R.string.ten_thousand);
        } else {
            organName = "" + getActivity().getString(R.string.isnopubliced);
        }
        tvCapitalAmount.setText(organName);
        //員工數
        if (Utils.checkNumberHasValue(loadCompanyData.getHide(), 8)) {
            organName = "" + getActivity().getString(R.string.jobmanager_person,loadCompanyData.getStaff());
        } else {
            organName = "" + getActivity().getString(R.string.isnopubliced);
        }
        tvWorkers.setText(organName);
        //公司電話
        if (Utils.checkNumberHasValue(loadCompanyData.getHide(), 16)) {
            organName = "";
            // A non-empty first phone part is wrapped by the bracket_for format and placed before
            // the second part; an empty one is dropped, leaving just the second part.
            organName = organName + (!loadCompanyData.getOTel1().isEmpty()? "" + getActivity().getString(R.string.bracket_for,loadCompanyData.getOTel1()) : "");
            organName = organName + loadCompanyData.getOTel2();
        } else {
            organName = "" + getActivity().getString(R.string.isnopubliced);
        }
        tvCompanyPhone.setText(organName);
        //公司傳真
        if (Utils.checkNumberHasValue(loadCompanyData.getHide(), 32)) {
            organName = "";
            // Fax is built the same way as the phone: the bracketed first part, if any, followed
            // by the second part.
            organName = organName + (!loadCompanyData.getOFax1().isEmpty()? "" + getActivity().getString(R.string.bracket_for,loadCompanyData.getOFax1()) : "");
            organName = organName + loadCompanyData.getOFax2();
        } else {
            organName = "" + getActivity().getString(R.string.isnopubliced);
        }
        tvCompanyFax.setText(organName);
        //公司地址
        if (Utils.checkNumberHasValue(loadCompanyData.getHide(), 64)) {
            //組合地址
            organName = "" + loadCompanyData.getAddress();
            // The garden text is wrapped by bracket_for after the address only when
            // getGardenString returns a non-empty string; it is computed twice, once for the check
            // and once for display.
            organName = organName + (!getGardenString(loadCompanyData.getGarden()).isEmpty()? getActivity().getString(R.string.bracket_for,getGardenString(loadCompanyData.getGarden())) : "");
        } else {
            organName = "" + getActivity().getString(R.string.isnopubliced);
        }
        tvAddress.setText(organName);
        //公司網址
        organName = "" + loadCompanyData.getWeb();
        // Text, underline and click handler are set only for a non-empty web address; nothing on
        // the view is changed otherwise.
        if (!organName.isEmpty()) {
            tvInternetsite.setText(organName);
            tvInternetsite.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//增加下底線
            tvInternetsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The listener reads getWeb() again at click time and opens it in the web view
                    // screen under the internetsite title.
                    bundle.putString("Url", loadCompanyData.getWeb());
                    bundle.putString("Title",
                                     getActivity().getString(R.string.internetsite_page_title));
                    gotoNextPage(R.id.webViewFragment, bundle);
                }
            });
        }
        //商標字號登記
        tvBusinessRegistering.setText((Utils.checkNumberHasValue(loadCompanyData.getUpload(), 2))? getActivity().getString(R.string.nodisplay) : getActivity().getString(R.string.display));
        //公司簡介
        String organBrief = "" + loadCompanyData.getBrief();
        // The brief HTML is rewritten before display: span tags become font tags, and text-align
        // styles on div tags become align attributes. Only the exact spellings listed, with or
        // without the space and trailing semicolon, are matched; any other variant passes through
        // unchanged.
        organBrief = organBrief.replace("<span style=", "<font style=");
        organBrief = organBrief.replace("</span>", "</font>");
        organBrief = organBrief.replace("<div style=\"text-align:center\">", "<div align=\"center\">");
        organBrief = organBrief.replace("<div style=\"text-align:right\">", "<div align=\"right\">");
        organBrief = organBrief.replace("<div style=\"text-align: center;\">", "<div align=\"center\">");
        organBrief = organBrief.replace("<div style=\"text-align: right;\">", "<div align=\"right\">");

        // The brief-editor permission decides whether rich editing is turned on; the rewritten
        // HTML is loaded either way.
        mEditContent.setRichTextEditing(HROnePermissionsManager.getInstance().isCanUseCompanyBriefEditer(), organBrief);
        //主要產品服務
        organName = "" + loadCompanyData.getProducts();
        tvProduceService.setText(organName);
        // Every category list below is checked against this same code list by getbenefitString.
        ArrayList<Integer> benefitCode = loadCompanyData.getBenefitCode();
        legalprojectList = getTypeLsit(companyLayout.getBenefit1());
        bonusList = getTypeLsit(companyLayout.getBenefit2());
        vacationList = getTypeLsit(companyLayout.getBenefit3());
        safetyList = getTypeLsit(companyLayout.getBenefit4());
        foodList = getTypeLsit(companyLayout.getBenefit5());
        liveList = getTypeLsit(companyLayout.getBenefit6());
        trafficList = getTypeLsit(companyLayout.getBenefit7());
        deviceList = getTypeLsit(companyLayout.getBenefit8());
        entertainmentList = getTypeLsit(companyLayout.getBenefit9());
        helpList = getTypeLsit(companyLayout.getBenefit10());
        otherList = getTypeLsit(companyLayout.getBenefitOther());
        //法定三險
        tvLegalProject.setText(getbenefitString(legalprojectList, benefitCode));
        //獎金類型
        tvBonusType.setText(getbenefitString(bonusList, benefitCode));
        //休假類型
        tvVacationType.setText(getbenefitString(vacationList, benefitCode));
        //安全措施
        tvSafetyType.setText(getbenefitString(safetyList, benefitCode));
        //膳食類型
        tvFoodType.setText(getbenefitString(foodList, benefitCode));
        //住宿類型
        tvLiveType.setText(getbenefitString(liveList, benefitCode));
        //交通類型
        tvTrafficType.setText(getbenefitString(trafficList, benefitCode));
        //裝置類型
        tvDeviceType.setText(getbenefitString(deviceList, benefitCode));
        //娛樂類型
        tvEntertainmentType.setText(getbenefitString(entertainmentList, benefitCode));
        //保健類型
        tvHelpType.setText(getbenefitString(helpList, benefitCode));
        //其他類型
        organName = "";
        // When isCompanyBenefit() is true, the benefits block is hidden and the other-category
        // list is skipped. The free-text benefit below is still added to tvOther in that case.
        if(HROnePermissionsManager.getInstance().isCompanyBenefit()){
            relativeLayoutBenefits.setVisibility(View.GONE);
        }else{
            relativeLayoutBenefits.setVisibility(View.VISIBLE);
            organName = organName + getbenefitString(otherList, benefitCode);
        }
        // The free text joins the category text on a new line only when both are non-empty, e.g. X
        // and Y give X, a line break, then Y.
        if(!loadCompanyData.getBenefit().isEmpty()) {
            if(!organName.isEmpty()){
                organName+= "\n";
            }
            organName += loadCompanyData.getBenefit();
        }
        tvOther.setText(organName);

        // With no stored document, the button is dimmed, unhooked and hidden, and the file label
        // keeps its current text.
        if (resultresFullname.isEmpty()) {
            btnFile.setAlpha(0.2f);
            tvFileName.setAlpha(0.2f);
            btnFile.setOnClickListener(null);
            btnFile.setVisibility(View.INVISIBLE);
            return;
        } else {
            // 2:審核未通過
            // 3:審核中
            String reviewStatus;
            // Statuses 2 and 3 add a bracketed note to the label; any other value shows the plain
            // label.
            switch (loadCompanyData.getInterViewDocConfirm()) {
                case 2:
                    reviewStatus = getActivity().getString(R.string.review_nosuccess);
                    break;
                case 3:
                    reviewStatus = getActivity().getString(R.string.reviewing);
                    break;
                default:
                    reviewStatus = "";
                    break;
            }
            organName = "" + getActivity().getString(R.string.company_interview_doc);
            //公司組織簡介簡報
            if (!reviewStatus.isEmpty()) {
                organName = organName + getActivity().getString(R.string.bracket_for,reviewStatus);
            }
            tvFileName.setText(organName);
            // Alpha, visibility and listener are all set here, since an earlier pass over the
            // cached view may have dimmed or hidden them.
            btnFile.setAlpha(1f);
            tvFileName.setAlpha(1f);
            btnFile.setVisibility(View.VISIBLE);
            btnFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens when the write-permission check fails.
                    if(!SDKPermissionsCheck.Companion.checkWritePermissions(getActivity())){
                        return;
                    }
                    String filterData= "";
                    // The document value is read again at click time, so the value current at the
                    // click is the one downloaded; an empty value does nothing.
                    if(DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANY_INTERVIEWDATA) != null){
                        filterData = (String)DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANY_INTERVIEWDATA);
                    }
                    if(!filterData.isEmpty()){
                        String ext = "";
                        // Document type codes 1 to 7 pick the file extension; any other code
                        // leaves it empty, so the file is named with the label alone.
                        switch (loadCompanyData.getInterViewDoc()) {
                            case 1://word
                                ext = "" + ".doc";
                                break;
                            case 2://pdf
                                ext = "" + ".pdf";
                                break;
                            case 3://power point
                                ext = "" + ".ppt";
                                break;
                            case 4://wordx
                                ext = "" + ".docx";
                                break;
                            case 5://powerpointx
                                ext = "" + ".pptx";
                                break;
                            case 6://excel
                                ext = "" + ".xls";
                                break;
                            case 7://excelx
                                ext = "" + ".xlsx";
                                break;
                        }
                        // The saved file name is the company_interview_doc string plus the
                        // extension, e.g. code 2 gives that label followed by .pdf.
                        Utils.downloadFile(getContext(), filterData, getString(R.string.company_interview_doc)+ext);
                    }
                }
            });
        }
    }

    private void initView() {
        mEditContent = view.findViewById(R.id.tv_preview_company_brief);
        // Registration needs mRTManager, which onCreateView creates just before calling this
        // method.
        mRTManager.registerEditor(mEditContent, true);
        tvCompanyName = (TextView) view.findViewById(R.id.company_preview_name);
        tvCategory = (TextView) view.findViewById(R.id.tv_preview_category);
        tvCategoryDes = (TextView) view.findViewById(R.id.tv_preview_categorydes);
        tvContacterName = (TextView) view.findViewById(R.id.tv_preview_contactername);
        tvTaxId = (TextView) view.findViewById(R.id.tv_preview_tax_id);
        tvCreationTime = (TextView) view.findViewById(R.id.tv_preview_creation_time);
        tvCapitalAmount = (TextView) view.findViewById(R.id.tv_preview_capital_amount);
        tvWorkers = (TextView) view.findViewById(R.id.tv_preview_workers);
        tvCompanyPhone = (TextView) view.findViewById(R.id.tv_preview_company_phone);
        tvCompanyFax = (TextView) view.findViewById(R.id.tv_preview_company_fax);
        tvAddress = (TextView) view.findViewById(R.id.tv_preview_address);
        tvInternetsite = (TextView) view.findViewById(R.id.tv_preview_internetsite);
        tvBusinessRegistering = (TextView) view.findViewById(R.id.tv_preview_business_registering);
        tvProduceService = (TextView) view.findViewById(R.id.tv_preview_company_produce_service);
        tvLegalProject = (TextView) view.findViewById(R.id.tv_preview_legal_project);
        tvBonusType = (TextView) view.findViewById(R.id.tv_preview_bonus_type);
        tvVacationType = (TextView) view.findViewById(R.id.tv_preview_vacation_type);
        tvSafetyType = (TextView) view.findViewById(R.id.tv_preview_safety_type);
        tvFoodType = (TextView) view.findViewById(R.id.tv_preview_food_type);
        tvLiveType = (TextView) view.findViewById(R.id.tv_preview_live_type);
        tvTrafficType = (TextView) view.findViewById(R.id.tv_preview_traffic_type);
        tvDeviceType = (TextView) view.findViewById(R.id.tv_preview_device_type);
        tvEntertainmentType = (TextView) view.findViewById(R.id.tv_preview_entertainment_type);
        tvHelpType = (TextView) view.findViewById(R.id.tv_preview_help_type);
        tvOther = (TextView) view.findViewById(R.id.tv_preview_other_title);
        btnFile = (Button) view.findViewById(R.id.add_file_button_1);
        tvFileName = (TextView) view.findViewById(R.id.add_file_text_view_1);
        relativeLayoutBenefits = view.findViewById(R.id.relativeLayout_benefits);
        // Called last, once every widget field is bound, because initData writes into all of them.
        initData();
    }


    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated only once; later calls reuse the same view and its widgets, which initView
        // binds again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_preview, container, false);
        }
        // The manager from a previous view creation is torn down before a new one is built and the
        // editor is registered again.
        if (mRTManager != null) {
            mRTManager.onDestroy(true);
        }
        RTApi rtApi = new RTApi(getActivity(), new RTProxyImpl(getActivity()), new RTMediaFactoryImpl(getActivity(), true));
        // savedInstanceState, which is null on first creation, is handed to the new manager.
        mRTManager = new RTManager(rtApi, savedInstanceState);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        // Set before super.onResume(), so the event name is already in place when the base class's
        // onResume runs.
        mFireBaseEvent = getActivity().getString(R.string.event_companydata_preview);
        super.onResume();
        getBaseActivity().setTitleText(getString(R.string.job_preview));
        // The back icon returns to the previous screen through gotoBack.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, (v)->{
            gotoBack();
        });
        // The share provider is added on every resume, together with the view lifecycle owner and
        // the RESUMED state.
        getBaseActivity()
                .addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }
}
