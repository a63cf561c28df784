/*
 * Shows the company's interview document slot and lets the user download the current file, delete
 * it after a confirmation, or pick and upload a new one. initData reads the exist flag, type code
 * and review status from loadCompanyData to set the icon, label, status text and button action.
 * Uploads, deletes and reloads go through ApiManager with this fragment as callback, and onResult
 * handles each by its tag. A successful upload or delete shows a tip whose confirmation reloads
 * company data. That reload copies the interview-document fields into the working and original
 * company data in DataManager, stores the download URL under COMPANY_INTERVIEWDATA and re-renders.
 */
package tw.com.ralderio.onehr1.view.company;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.FileData;
import com.lorderel.api.data.TalentData.CompanyData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.LoadCompanyDataOutput;
import com.lorderel.api.data.UploadData;
import com.lorderel.function.connect.ResultHttpData;

import java.util.HashMap;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

@TrackPage(name = "screen_company_interview_notice")
public class CompanyDocUploadFragment extends CompanyBaseFragment {

    /**
     * User guid read from SharedPreferences in onCreateView and sent with upload, delete and
     * reload requests; it stays empty until the view is first created.
     */
    private String                          guid = "";
    /**
     * Last file passed to completeToChooseFile; it is kept even when validation rejects it.
     */
    private FileData                        mChooseFileData;
    /**
     * The root view is cached so it is inflated only once. fileView is the tappable document row
     * and gets the download handler only while a document exists.
     */
    private View                            view, fileView;
    private ImageView                       imageView;
    private TextView                        tvDocDes,tvDocStatus;
    private Button                          docButton;
    /**
     * Built in the constructor and handed to every error view so its retry reloads company data.
     */
    private  OnRetryClickListener onRetryClickListener;

    /**
     * Download handler that runs only when the write-permission check passes and a non-empty URL
     * is stored under COMPANY_INTERVIEWDATA. The saved name is the interview-doc label plus an
     * extension taken from the type code. For example, code 2 gives label + ".pdf", and codes
     * outside 1 to 7 add no extension.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SDKPermissionsCheck.Companion.checkWritePermissions(getActivity())) {
                String fileName ="";
                String fileUrl ="";
                // The stored value is cast to String; with no entry fileUrl stays empty and
                // nothing is downloaded.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANY_INTERVIEWDATA) != null){
                    fileUrl = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.COMPANY_INTERVIEWDATA);
                }
                if (!fileUrl.isEmpty()) {
                    switch (loadCompanyData.getInterViewDoc()) {
                        case 1:
                            fileName = fileName + ".doc";
                            break;
                        case 2:
                            fileName = fileName + ".pdf";

                            break;
                        case 3:
                            fileName = fileName + ".ppt";

                            break;
                        case 4:
                            fileName = fileName + ".docx";

                            break;
                        case 5:
                            fileName = fileName + ".pptx";


                            break;
                        case 6:
                            fileName = fileName + ".xls";

                            break;
                        case 7:
                            fileName = fileName + ".xlsx";

                            break;
                    }

                    Utils.downloadFile(getContext(), fileUrl, getString(R.string.company_interview_doc) + fileName);
                }
            }
        }
    };

    /**
     * Renders the document slot and wires the button, doing nothing when loadCompanyData or
     * companyLayout is still null after getLayoutandData. It is called from initView and again
     * after each successful reload.
     */
    private void initData() {
        getLayoutandData();

        if (loadCompanyData != null && companyLayout != null) {
            String fileName ="";
            int resource = 0;
            // Exist flag 1 shows the file's icon, label and review status and turns the button
            // into delete. Any other value shows the empty placeholder and an add button.
            if (loadCompanyData.getIExistInterViewDoc() == 1) {
                fileView.setOnClickListener(onClickListener);
                // Type codes 1 to 7 pick extension and icon, with doc/docx, ppt/pptx and xls/xlsx
                // sharing an icon. An unknown code leaves resource 0 and no extension.
                switch (loadCompanyData.getInterViewDoc()) {
                    case 1:
                        fileName = fileName + ".doc";
                        resource = R.drawable.icon_doc_docx;
                        break;
                    case 2:
                        fileName = fileName + ".pdf";
                        resource = R.drawable.icon_pdf;
                        break;
                    case 3:
                        fileName = fileName + ".ppt";
                        resource = R.drawable.icon_ppt_pptx;
                        break;
                    case 4:
                        fileName = fileName + ".docx";
                        resource = R.drawable.icon_doc_docx;
                        break;
                    case 5:
                        fileName = fileName + ".pptx";
                        resource = R.drawable.icon_ppt_pptx;
                        break;
                    case 6:
                        fileName = fileName + ".xls";
                        resource = R.drawable.icon_xls_xlsx;
                        break;
                    case 7:
                        fileName = fileName + ".xlsx";
                        resource = R.drawable.icon_xls_xlsx;
                        break;
                }

                String des = "";
                // Status 1, 2 and 3 map to success, not passed and reviewing. Any other value
                // leaves the status text empty while the view stays visible.
                switch (loadCompanyData.getInterViewDocConfirm()) {
                    case 1:
                        des = getActivity().getString(R.string.review_success);
                        break;
                    case 2:
                        des = getActivity().getString(R.string.review_nosuccess);

                        break;
                    case 3:
                        des = getActivity().getString(R.string.reviewing);

                        break;
                }
                imageView.setImageResource(resource);
                tvDocDes.setText(getActivity().getString(R.string.company_interview_doc)+fileName);
                tvDocDes.setTextColor(getActivity().getResources().getColor(R.color.black));
                tvDocStatus.setVisibility(View.VISIBLE);
                tvDocStatus.setText(des);
                docButton.setText(getActivity().getString(R.string.delete_interview_doc));

            } else {
                fileView.setOnClickListener(null);
                imageView.setImageResource(Utils.getNoDataImageResId());
                tvDocDes.setText(getActivity().getString(R.string.please_add_company_interview_doc));
                tvDocDes.setTextColor(getActivity().getResources().getColor(R.color.Grey_600_Secondary));
                tvDocStatus.setVisibility(View.GONE);
                docButton.setText(getActivity().getString(R.string.add_company_interview_doc));
            }

            // The exist flag is read again at click time. Delete only runs after the confirm
            // dialog is accepted; otherwise the file chooser opens.
            docButton.setOnClickListener(v -> {
                if (loadCompanyData.getIExistInterViewDoc() == 1) {


                    getBaseActivity().showDialog(getActivity().getString(R.string.title_tip),
                            getActivity().getString(R.string.delete_tip_company_interview_doc),
                            getActivity().getString(R.string.confirm_remove), (dialog, which) -> {
                                showProgressView(false);
                                // Sends the document count field with the guid; the response
                                // reaches onResult under the delete action.
                                ApiManager.getInstance().deleteCompanyInterviewDoc(ApiAction.API_TALENT_ACTION_COMPANYINTERVIEWDELETE, loadCompanyData.getEmpInterViewDocCnt(),guid,CompanyDocUploadFragment.this);
                            },
                            getActivity().getString(R.string.cancel), null);

                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    Utils.openFileChooser(getActivity(), 104);
                }
            });

        }

    }

    /**
     * Rebinds widgets from the cached root and renders. It runs on every onCreateView, so the
     * fields always refer to the current root's children.
     */
    private void initView(){
        imageView = view.findViewById(R.id.company_doc_imageView);
        tvDocDes = view.findViewById(R.id.company_des_TextView);
        tvDocStatus = view.findViewById(R.id.company_docstatus_TextView);
        docButton = view.findViewById(R.id.doc_btn);
        fileView = view.findViewById(R.id.company_file_view);
        initData();
    }

    /**
     * Validates a picked file. Null shows a generic error, and the upper-cased extension must be
     * one of the eight listed types. The size may be at most 500 * 1024 = 512000 bytes. An
     * oversize file shows the limit text plus its size in MB to one decimal: 700000 bytes gives
     * 700000 / 1048576 ≈ 0.67, shown as "0.7 MB)".
     */
    @SuppressLint("DefaultLocale")
    private boolean isChooseFileOK(FileData data) {

        if (data == null) {
            showTipDialog(getBaseActivity().getString(R.string.error_other));
            return false;
        }

        String ext = Utils.getFileExtension(data.getName(), false).toUpperCase();

        switch (ext) {
            case "DOC":
            case "DOCX":
            case "PPT":
            case "PPTX":
            case "PPSX":
            case "PDF":
            case "XLS":
            case "XLSX":
                if (data.getSize() > (500 * 1024)) {
                    showTipDialog(getBaseActivity().getString(R.string.over_range_500k) +
                            String.format("%.1f", ((double) data.getSize()) / (1024 * 1024)) + " MB)");
                    return false;
                } else {
                    return true;
                }

            default:
                showTipDialog(getBaseActivity().getString(R.string.not_support_file));
                return false;
        }
    }


    /**
     * Reloads company data after an upload, delete or retry; the LOADCOMPANYDATA branch of
     * onResult handles the response.
     */
    private void updateDocSucces() {
        showProgressView(false);
        ApiManager.getInstance().getLoadCompanyData(ApiAction.API_TALENT_ACTION_LOADCOMPANYDATA, guid, this);
    }

    /**
     * Shared instance. newInstance reuses it and onCreate replaces it with the instance being
     * created. onDestroy clears it only if it still points at the dying instance, so a newer
     * instance is not dropped.
     */
    static CompanyDocUploadFragment fragment;
    public CompanyDocUploadFragment() {
        // Retry passes true to showProgressView before reloading, unlike the other request paths,
        // which pass false.
        onRetryClickListener = new OnRetryClickListener() {
            @Override
            public void onRetryClickListener() {
                showProgressView(true);
                updateDocSucces();
            }
        };
    }

    public static CompanyDocUploadFragment newInstance() {

        if (fragment ==null) {
            fragment = new CompanyDocUploadFragment();
        }

        return fragment;
    }

    /**
     * Entry point for a chosen file. Null is ignored silently, and an invalid file only shows the
     * tip from isChooseFileOK. A valid file is uploaded at once.
     */
    public void completeToChooseFile(FileData data) {
        mChooseFileData = data;
        if (mChooseFileData != null) {
            if (isChooseFileOK(mChooseFileData)) {
                showFileNameEditorDialog(mChooseFileData);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = CompanyDocUploadFragment.this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Refreshed on each view creation before initView, because the request handlers wired
        // there read it.
        guid = SharedPreferencesManager.getGuid(getActivity());
        // Inflate the layout for this fragment

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_company_docupload, container, false);
        }
        // Runs even when the cached root is reused, so the rendering is rebuilt each time.
        initView();
        return view;
    }

    @Override
    public void onResult(ResultHttpData pResultHttpData) {
        super.onResult(pResultHttpData);
        dismissProgressView();
        // Progress is dismissed before dispatching, whatever the tag.
        switch (pResultHttpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_LOADCOMPANYDATA:

                hideEmptyView();
                hideErrorView();
                if (LoadCompanyDataOutput.class.isInstance(pResultHttpData.getRtnData())) {
                    LoadCompanyDataOutput output = (LoadCompanyDataOutput) pResultHttpData.getRtnData();

                    // On success only the four interview-document fields are copied, into both the
                    // working data and the ORIGINAL copy, so the two agree. The file URL is then
                    // stored for the download handler and initData re-renders.
                    if (pResultHttpData.getRtnCode() == ApiResultCode.IsSuccess){
                        loadCompanyData.setIExistInterViewDoc(output.getCompanyData().getIExistInterViewDoc());
                        loadCompanyData.setInterViewDoc(output.getCompanyData().getInterViewDoc());
                        loadCompanyData.setInterViewDocConfirm(output.getCompanyData().getInterViewDocConfirm());
                        loadCompanyData.setEmpInterViewDocCnt(output.getCompanyData().getEmpInterViewDocCnt());
                        DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA, loadCompanyData);

                        CompanyData companyDataTemp1 = (CompanyData) DataManager.getInstance(getActivity()).getData(DataManagerKey.COMPANY_LOADDATA_ORIGINAL);
                        companyDataTemp1.setIExistInterViewDoc(output.getCompanyData().getIExistInterViewDoc());
                        companyDataTemp1.setInterViewDoc(output.getCompanyData().getInterViewDoc());
                        companyDataTemp1.setInterViewDocConfirm(output.getCompanyData().getInterViewDocConfirm());
                        companyDataTemp1.setEmpInterViewDocCnt(output.getCompanyData().getEmpInterViewDocCnt());
                        DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_LOADDATA_ORIGINAL, companyDataTemp1);
                        DataManager.getInstance(getActivity()).setData(DataManagerKey.COMPANY_INTERVIEWDATA, output.getInterViewFileWeb());
                        initData();
                    }else if (pResultHttpData.getRtnCode() ==  ApiResultCode.IsFailed)  {
                        showErrorView(view, output.getMsg(),-1, pResultHttpData.getAction(), onRetryClickListener);

                    }else{
                        showErrorView(view, output.getMsg(),pResultHttpData.getRtnCode(), pResultHttpData.getAction(), onRetryClickListener);
                        }
                }else{
                    showErrorView(view, "",pResultHttpData.getRtnCode(), pResultHttpData.getAction(), onRetryClickListener);
                }

                dismissProgressView();
                break;
            // Upload and delete share handling. Success shows the server message and reloads once
            // the tip is confirmed, while failure shows the message only. The logout code shows
            // nothing here, and other codes pass their code and action to the tip.
            case ApiAction.API_TALENT_ACTION_COMPANYINTERVIEW:
            case ApiAction.API_TALENT_ACTION_COMPANYINTERVIEWDELETE:

                if (BaseOutput.class.isInstance(pResultHttpData.getRtnData())) {
                    BaseOutput basedata = (BaseOutput) pResultHttpData.getRtnData();
                        if(pResultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                            showTipDialog(basedata.getMsg(),(dialog, which) -> updateDocSucces());
                        }else if(pResultHttpData.getRtnCode() == ApiResultCode.IsFailed ){
                            showTipDialog(basedata.getMsg());
                        }else if(pResultHttpData.getRtnCode() ==ApiResultCode.IsNeedLogout){

                        }else{
                            showTipDialog(basedata.getMsg(),pResultHttpData.getRtnCode(), pResultHttpData.getAction());
                        }
                }else {
                    showTipDialog( "",pResultHttpData.getRtnCode(), pResultHttpData.getAction());
                }
                break;
        }
    }


    @Override
    public void onResume() {

        mFireBaseEvent = getActivity().getString(R.string.event_companydata_interviewdoc);
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.company_doc_upload));
        setActionBarBackIcon(false);
    }

    /**
     * Uploads the chosen file directly as multipart UploadData with Guid as a boundary field, path
     * "/" and a fixed name. The result of Utils.getFileExtension with true is appended to that
     * name. The response returns under the upload action.
     */
    public void showFileNameEditorDialog(FileData data) {
        showProgressView(false);
        String name = Utils.getFileExtension(data.getName(), true);
        UploadData pUploadData = new UploadData();
        HashMap<String, String> boundaryData = new HashMap<>();
        boundaryData.put("Guid", guid);
        pUploadData.setBoundaryData(boundaryData);
        pUploadData.setmUri(data.getUri());
        pUploadData.setPath("/");
        pUploadData.setFileName("file.CompanyInterViewFile" + name);
        pUploadData.setContext(getContext());
        ApiManager.getInstance().uploadCompanyInterviewDoc(ApiAction.API_TALENT_ACTION_COMPANYINTERVIEW, guid, pUploadData, this);
    }
}
