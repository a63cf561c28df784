/*
 * Lets the user edit a company's profile from a menu screen that opens four sub-pages: basic data,
 * introduction and products, benefits, and an interview document upload. On first display it loads
 * the company layout and then the company data, chaining the second request from the first one's
 * result, and caches both in DataManager so later visits skip the network. The shared
 * loadCompanyData object and the COMPANYDATA_EDITED flag in DataManager link this menu with its
 * sub-pages. Saving, previewing and leaving all read that flag to decide whether to prompt about
 * unsaved changes. Save results come back through onResult, routed by a request tag.
 */
package tw.com.ralderio.onehr1.view.company;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.CompanyBaseData;
import com.lorderel.api.data.TalentData.CompanyData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.CompanyLayoutOutput;
import com.lorderel.api.data.TalentPost.LoadCompanyDataOutput;
import com.lorderel.api.data.TalentPost.SaveCompanyDataPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

/**
 * The menu rows and the title-bar buttons both check HROnePermissionsManager first, so a user who
 * cannot modify gets a tip dialog instead of a sub-page or a save.
 */
public class CompanyInformationEditFragment extends CompanyBaseFragment {
    /**
     * Inflated only on the first onCreateView; later calls reuse the same hierarchy, so the views
     * already found by initView stay valid.
     */
    private View view;


    private View itemBasicData;
    private View itemBriefProducts;
    private View itemBenefit;
    private View itemDoc;
    /**
     * Session GUID read from SharedPreferences on every onCreateView and passed to each ApiManager
     * call.
     */
    String guid;


    /**
     * Request tag passed to saveCompanyData when saving from the preview prompt, so onResult can
     * route that result to its own branch instead of the normal save handling.
     */
    private final int PREVIEW_SAVEDATA = 101021;

    public CompanyInformationEditFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call re-runs initView, which either rebuilds from cached data or starts the layout
     * request again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_list, container, false);
        }
        guid = SharedPreferencesManager.getGuid(getActivity());
        initView();
        return view;
    }

    /**
     * Delegates to whenClickbackbutton, which either leaves at once or asks about unsaved changes
     * first.
     */
    @Override
    public boolean onFragmentBackPressed() {
        whenClickbackbutton();
        return false;
    }

    @Override
    protected void whenClickbackbutton() {
        // A missing COMPANYDATA_EDITED entry counts as false, so leaving without any edits skips
        // the dialog.
        if ((DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANYDATA_EDITED) != null) ?
                (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANYDATA_EDITED) : false) {
            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                    getActivity().getString(R.string.company_notsave_content),
                    getActivity().getString(R.string.keepedit), new DialogInterface.OnClickListener() {
                        // "Keep editing" does nothing beyond closing the dialog, so the user stays
                        // on this screen with the edits intact.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    },
                    getActivity().getString(R.string.no_save_and_exit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The flag is removed before going back, so a later visit does not
                            // warn about edits that were thrown away.
                            DataManager.getInstance(getContext()).removeData(DataManagerKey.COMPANYDATA_EDITED);
                            gotoBack();
                        }
                    });
        } else {
            gotoBack();
        }
    }

    /**
     * The title bar and bottom bar belong to the activity, so onResume calls this each time the
     * screen becomes visible to restore this screen's title, buttons and colours.
     */
    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.company_information_set));
        HomeActivity.hideSoftKeyboard(getBaseActivity());
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> whenClickbackbutton());
        // Save button. It sends the save with the API_TALENT_ACTION_SAVECOMPANYDATA tag, so the
        // result goes to the normal save branch in onResult.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.job_new_save), view -> {
            if (HROnePermissionsManager.getInstance().isCanNotModify()){
                showTipDialog(getBaseActivity().getString(R.string.dont_have_perm_call_customservice));
            }else {
                // setSaveCompanyData reads loadCompanyData, so the save is only sent once the
                // company data has loaded; otherwise getLayoutandData is called instead.
                if (loadCompanyData != null) {
                    sendEvent(getActivity().getString(R.string.event_click_companydata_main_send),"click");
                    showProgressView(true);
                    ApiManager.getInstance().saveCompanyData(ApiAction.API_TALENT_ACTION_SAVECOMPANYDATA, setSaveCompanyData(), guid, this::onResult);
                } else {
                    getLayoutandData();
                }
            }
        });
        // Preview button. With unsaved edits it offers to save first; "cancel" opens the preview
        // without saving.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.job_preview), view -> {
            boolean isEdited = (DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANYDATA_EDITED) != null) ?
                    (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANYDATA_EDITED) : false;
            if (isEdited) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.companydata_notsave_wantsave),
                        getActivity().getString(R.string.save),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (loadCompanyData != null) {
                                    showProgressView(true);
                                    // Uses the PREVIEW_SAVEDATA tag, so on success onResult opens
                                    // the preview rather than going back.
                                    ApiManager.getInstance().saveCompanyData(PREVIEW_SAVEDATA, setSaveCompanyData(), guid, result -> onResult(result));
                                } else {
                                    getLayoutandData();
                                }
                            }
                        }, getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gotoNextPage(R.id.companyPreviewFragment);
                            }
                        });
            } else {
                gotoNextPage(R.id.companyPreviewFragment);
            }
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    /**
     * All four rows share onClickListener, which tells them apart by view id.
     */
    private void initView() {
        itemBasicData = view.findViewById(R.id.item_company_basic_data);
        itemBasicData.setOnClickListener(onClickListener);
        itemBriefProducts = view.findViewById(R.id.item_company_brief_products);
        itemBriefProducts.setOnClickListener(onClickListener);
        itemBenefit = view.findViewById(R.id.item_company_benefit);
        itemBenefit.setOnClickListener(onClickListener);
        itemDoc = view.findViewById(R.id.item_company_interviewdoc);
        itemDoc.setOnClickListener(onClickListener);
        // The network is skipped only when both the layout and the company data are already
        // cached; if either is missing, both are fetched again, starting with the layout.
        if (DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LAYOUT) != null &&
                DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LOADDATA) != null) {
            getLayoutandData();
        } else {
            showProgressView(true);
            // Passes this fragment as the callback; its onResult then requests the company data
            // when the layout arrives.
            ApiManager.getInstance().getCompanyLayout(ApiAction.API_TALENT_ACTION_GETCOMPANYLAYOUT, guid, this);
        }
    }

    /**
     * Rewrites font, b and i tags as span, strong and em. For example, "<b>x</b>" becomes
     * "<strong>x</strong>". A font tag is matched only when style is its first attribute. The html
     * argument must not be null.
     */
    private String changeHtmlTag(String html) {
        return html.replace("<font style=", "<span style=")
                .replace("</font>", "</span>")
                .replace("<b>", "<strong>")
                .replace("</b>", "</strong>")
                .replace("<i>", "<em>")
                .replace("</i>", "</em>");
    }

    /**
     * Removes check from value when Utils.checkNumberHasValue reports it present, and adds it
     * otherwise.
     */
    private int checkValueforHide(int value, int check) {
        if (Utils.checkNumberHasValue(value, check)) {
            return value - check;
        }
        return value + check;
    }

    // Flips each of the hide flags 1 through 256.
    private int getHideRevert(int hide) {
        int hideValue = hide;
        // If no flag is reported present, each step adds its flag, so 0 becomes 1+2+4+...+256 =
        // 511. If all nine are reported present, all nine are subtracted instead.
        hideValue = checkValueforHide(hideValue, 1);
        hideValue = checkValueforHide(hideValue, 2);
        hideValue = checkValueforHide(hideValue, 4);
        hideValue = checkValueforHide(hideValue, 8);
        hideValue = checkValueforHide(hideValue, 16);
        hideValue = checkValueforHide(hideValue, 32);
        hideValue = checkValueforHide(hideValue, 64);
        hideValue = checkValueforHide(hideValue, 128);
        hideValue = checkValueforHide(hideValue, 256);
        return hideValue;
    }

    /**
     * Builds the save request from loadCompanyData, which must be non-null; both callers check
     * this first.
     */
    final SaveCompanyDataPost setSaveCompanyData() {
        SaveCompanyDataPost saveCompanyDataPost = new SaveCompanyDataPost();
        CompanyBaseData companyBaseData = new CompanyBaseData();
        ArrayList<Integer> tradeData = new ArrayList<>();
        // The trade list is copied into a new list, so the two zeros appended next do not change
        // the loaded data. For example, trade [3, 7] is sent as [3, 7, 0, 0].
        tradeData.addAll(loadCompanyData.getTrade());
        tradeData.add(0);
        tradeData.add(0);
        companyBaseData.setTrade(tradeData);
        companyBaseData.setTradeName(loadCompanyData.getTradeName());
        companyBaseData.setTradeDes(loadCompanyData.getTradeDes());
        companyBaseData.setDateEstablished(loadCompanyData.getDateEstablished());
        companyBaseData.setCapital(loadCompanyData.getCapital());
        companyBaseData.setStaff(loadCompanyData.getStaff());
        companyBaseData.setOTel1(loadCompanyData.getOTel1());
        companyBaseData.setOTel2(loadCompanyData.getOTel2());
        companyBaseData.setOFax1(loadCompanyData.getOFax1());
        companyBaseData.setOFax2(loadCompanyData.getOFax2());
        companyBaseData.setGarden(loadCompanyData.getGarden());
        companyBaseData.setWeb(loadCompanyData.getWeb());
        companyBaseData.setUpload(loadCompanyData.getUpload());
        // The hide value is sent inverted across flags 1 to 256, not as loaded; every other field
        // is copied as is.
        companyBaseData.setHide(getHideRevert(loadCompanyData.getHide()));
        companyBaseData.setBrief(loadCompanyData.getBrief());
        companyBaseData.setProducts(loadCompanyData.getProducts());
        companyBaseData.setBenefit(loadCompanyData.getBenefit());
        companyBaseData.setBenefitCode(loadCompanyData.getBenefitCode());
        companyBaseData.setOAlias(loadCompanyData.getOAlias());
        companyBaseData.setXPoint(loadCompanyData.getXPoint());
        companyBaseData.setYPoint(loadCompanyData.getYPoint());
        companyBaseData.setMrtNo(loadCompanyData.getMrtNo());
        saveCompanyDataPost.setCompanyData(companyBaseData);
        return saveCompanyDataPost;
    }

    /**
     * Dispatches on the request tag. Each branch first checks that the returned data has the
     * expected output type; otherwise it shows an error dialog built from the return code and
     * action.
     */
    @Override
    public void onResult(ResultHttpData httpData) {
        super.onResult(httpData);
        dismissProgressView();
        switch (httpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_GETCOMPANYLAYOUT:
                hideEmptyView();
                hideErrorView();
                if (CompanyLayoutOutput.class.isInstance(httpData.getRtnData())) {
                    CompanyLayoutOutput companyLayoutOutput = (CompanyLayoutOutput) httpData.getRtnData();
                    if (httpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        // The layout is kept in companyLayout and cached. The progress view stays
                        // up while the company data request runs.
                        companyLayout = companyLayoutOutput;
                        showProgressView(true);
                        DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LAYOUT, companyLayoutOutput);
                        // Chains the second request. The company data is only fetched after a
                        // successful layout response.
                        ApiManager.getInstance().getLoadCompanyData(ApiAction.API_TALENT_ACTION_LOADCOMPANYDATA, guid, this::onResult);
                    } else if (httpData.getRtnCode() == ApiResultCode.IsFailed) {
                        dismissProgressView();
                        showTipDialog(companyLayoutOutput.getMsg(), (dialog, which) -> gotoBack());
                    } else {
                        dismissProgressView();
                        // For IsNeedLogout the method returns without showing a dialog or
                        // navigating back.
                        if (httpData.getRtnCode() == ApiResultCode.IsNeedLogout) return;
                        showTipDialog("", httpData.getRtnCode(), httpData.getAction(), (dialog, which) -> gotoBack());
                    }
                } else {
                    dismissProgressView();
                    showTipDialog("", httpData.getRtnCode(), httpData.getAction(), (dialog, which) -> gotoBack());
                }

                break;
            case ApiAction.API_TALENT_ACTION_LOADCOMPANYDATA:
                hideEmptyView();
                hideErrorView();
                if (LoadCompanyDataOutput.class.isInstance(httpData.getRtnData())) {
                    LoadCompanyDataOutput loadCompanyDataOutput = (LoadCompanyDataOutput) httpData.getRtnData();
                    if (httpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        // loadCompanyData and the COMPANY_LOADDATA cache hold the same object, so
                        // edits made to one are seen through the other.
                        loadCompanyData = loadCompanyDataOutput.getCompanyData();
                        DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA, loadCompanyDataOutput.getCompanyData());
                        // A separate CompanyData, filled by cloneData, is cached as the original,
                        // so edits to the shared object do not reach it.
                        CompanyData companyData = new CompanyData();
                        companyData.cloneData(loadCompanyData);
                        DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA_ORIGINAL,companyData);
                        DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_INTERVIEWDATA, loadCompanyDataOutput.getInterViewFileWeb());
                    } else if (httpData.getRtnCode() == ApiResultCode.IsFailed) {
                        dismissProgressView();
                        showTipDialog(loadCompanyDataOutput.getMsg(), (dialog, which) -> gotoBack());
                    } else {
                        dismissProgressView();
                        if (httpData.getRtnCode() == ApiResultCode.IsNeedLogout) return;
                        showTipDialog("", httpData.getRtnCode(), httpData.getAction(), (dialog, which) -> gotoBack());
                    }
                } else {
                    dismissProgressView();
                    showTipDialog("", httpData.getRtnCode(), httpData.getAction(), (dialog, which) -> gotoBack());
                }
                // Runs after every LOADCOMPANYDATA outcome, so the progress view shown for the
                // chained request is always closed.
                dismissProgressView();
                break;
            case ApiAction.API_TALENT_ACTION_SAVECOMPANYDATA:
                hideEmptyView();
                hideErrorView();
                if (BaseOutput.class.isInstance(httpData.getRtnData())) {
                    BaseOutput output = (BaseOutput) httpData.getRtnData();
                    if (httpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        sendEvent(getActivity().getString(R.string.event_click_companydata_main_success),"click");
                        // The edited flag is cleared only on success. A failed save leaves it set,
                        // so the back and preview prompts still appear.
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.COMPANYDATA_EDITED);
                        showTipDialog(output.getMsg(), (dialog, which) -> gotoBack());
                    } else if (httpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(output.getMsg());
                    } else {
                        if (httpData.getRtnCode() == ApiResultCode.IsNeedLogout) return;
                        // Unlike the load branches, save failures stay on this screen, so the user
                        // can retry without losing edits.
                        showTipDialog(httpData.getRtnDataString(), httpData.getRtnCode(), httpData.getAction());
                    }
                } else {
                    showTipDialog("", httpData.getRtnCode(), httpData.getAction());
                }
                break;
            case PREVIEW_SAVEDATA:
                if (BaseOutput.class.isInstance(httpData.getRtnData())) {
                    BaseOutput saveOutput = (BaseOutput) httpData.getRtnData();
                    if (httpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        // A successful save from the preview prompt shows a toast and opens the
                        // preview instead of going back.
                        getBaseActivity().showToast(getContext(), saveOutput.getMsg());
                        gotoNextPage(R.id.companyPreviewFragment);
                        // The edited flag is cleared only after a save succeeds. A failed
                        // save keeps the unsaved-changes prompts active.
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.COMPANYDATA_EDITED);
                    } else if (httpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(saveOutput.getMsg());
                    } else {
                        if (httpData.getRtnCode() == ApiResultCode.IsNeedLogout) return;
                        showTipDialog(httpData.getRtnDataString(), httpData.getRtnCode(), httpData.getAction());
                    }
                } else {
                    showTipDialog("", httpData.getRtnCode(), httpData.getAction());
                }
                break;
        }

    }

    /**
     * The permission check comes before navigation, so no sub-page opens for a user who cannot
     * modify. An id that matches no row is ignored.
     */
    private View.OnClickListener onClickListener = view -> {
        if (HROnePermissionsManager.getInstance().isCanNotModify()){
            showTipDialog(getBaseActivity().getString(R.string.dont_have_perm_call_customservice));
        }else {
            switch (view.getId()) {
                case R.id.item_company_basic_data:
                    gotoNextPage(R.id.companyBasicDataFragment);

                    break;
                case R.id.item_company_brief_products:
                    gotoNextPage(R.id.companyIntroductionFragment);
                    break;
                case R.id.item_company_benefit:
                    gotoNextPage(R.id.companyBenefitFragment);
                    break;
                case R.id.item_company_interviewdoc:
                    gotoNextPage(R.id.companyDocUploadFragment);

                    break;


            }
        }
    };

    @Override
    public void onResume() {
        // Assigned before super.onResume() runs, so any use of it there already sees this screen's
        // event name.
        mFireBaseEvent = getActivity().getString(R.string.event_companydata_main);
        super.onResume();
        setUpActionBar();
    }
}
