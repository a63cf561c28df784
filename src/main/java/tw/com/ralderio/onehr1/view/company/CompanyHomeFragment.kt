/*
 * Runs the company-profile hub screen. It loads the company layout and then the company data, or
 * takes both from the DataManager cache when they are already there. It shows a review-status tag
 * for each profile section and sends taps to the section editors. Every result from the
 * callback-based ApiManager comes back through onResult and is sorted by its action tag, while the
 * preview uses a coroutine call through ApiManagerKotlin. Three activity-scoped view models share
 * state with the editors, and loadCompanyData is the source for both the save request and the
 * preview request.
 */
package tw.com.ralderio.onehr1.view.company

import android.content.DialogInterface
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import com.lorderel.api.ApiManager
import com.lorderel.api.ApiManagerKotlin
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentData.CompanyBaseData
import com.lorderel.api.data.TalentData.CompanyData
import com.lorderel.api.data.TalentData.LogoOutput
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.CompanyLayoutOutput
import com.lorderel.api.data.TalentPost.LoadCompanyDataOutput
import com.lorderel.api.data.TalentPost.RecruitLoginOutput
import com.lorderel.api.data.TalentPost.SaveCompanyDataPost
import com.lorderel.api.data.recruitWeb.PreviewCorpPageData
import com.lorderel.api.data.recruitWeb.PreviewCorpPageRequest
import com.lorderel.api.data.recruitWeb.ProductImgFilePreview
import com.lorderel.api.data.recruitWeb.SaveProductPreviewRequest
import com.lorderel.api.data.recruitWeb.UpdateCorpBenefitRequest
import com.lorderel.api.data.recruitWeb.UpdateCorpInfoRequest
import com.lorderel.function.connect.ResultHttpData
import com.google.gson.Gson
import java.net.URLEncoder
import kotlinx.coroutines.launch
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.FragmentCompanyListBinding
import tw.com.ralderio.onehr1.http.TrackPage
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.home.HomeActivity
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel
import tw.com.ralderio.onehr1.viewmodel.CompanyMediaViewModel
import tw.com.ralderio.onehr1.viewmodel.CompanyProfileViewModel
import tw.com.ralderio.onehr1.viewmodel.CompanyProfileViewModel.ItemKey

/**
 * The hub screen that opens the section editors, submits the whole company record and switches the
 * bottom-left title-bar action between preview and the public page.
 */
@TrackPage(name = "screen_company_edit")
class CompanyHomeFragment : CompanyBaseFragment() {
    /**
     * Activity-scoped, so the editors this screen opens read and write the same tag-status map and
     * pending-upload flag.
     */
    private val viewModel: CompanyProfileViewModel by activityViewModels()
    private val companyBaseViewModel: CompanyBaseViewmodel by activityViewModels()
    /**
     * Created through the factory with the application object; activityViewModels keeps one
     * instance for the whole activity, so the media editor and this screen share the product and
     * work-environment state.
     */
    private val companyMediaViewModel: CompanyMediaViewModel by activityViewModels {
        CompanyMediaViewModelFactory.create(requireActivity().application)
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentCompanyListBinding? = null
    private val binding get() = _binding!!
    /**
     * Read from preferences in onCreateView before initView runs, because the first layout and
     * company-data requests send it.
     */
    private var guid: String = ""

    /**
     * Bundles the three parts the preview endpoint expects: basic info and benefits come from
     * loadCompanyData, and products come from the media view model's current UI state.
     */
    private fun buildPreviewRequest(): PreviewCorpPageRequest {
        return PreviewCorpPageRequest(
            updateCorpInfo = buildUpdateCorpInfo(),
            saveProduct = buildSaveProductPreview(),
            updateCorpBenefit = buildUpdateCorpBenefit()
        )
    }

    /**
     * Returns an empty content string and an empty image list when the media UI state has not
     * loaded yet.
     */
    private fun buildSaveProductPreview(): SaveProductPreviewRequest {
        val uiState = companyMediaViewModel.uiState.value
        val productSection = uiState?.productSection
        // Kept items get a 1-based sort taken from list order. For example, the third item in the
        // list is sent with sort 3. Items whose review failed are flagged for reconfirmation.
        val itemImages = productSection?.items
            ?.mapIndexed { index, item ->
                ProductImgFilePreview(
                    aNo = item.aNo,
                    title = item.title,
                    info = item.content,
                    originalImageName = item.originalImageName,
                    thumbnailImageName = item.thumbnailImageName,
                    sort = index + 1,
                    isDeleted = false,
                    reconfirm = item.status == CompanyDataModel.MediaStatus.REVIEW_FAILED
                )
            }
            ?: emptyList()
        // Each id waiting for deletion becomes a marker with blank text, no image names, sort 0
        // and isDeleted true, so the server can drop it from the preview.
        val deletedImages = productSection?.pendingDeletedIds
            ?.map { aNo ->
                ProductImgFilePreview(
                    aNo = aNo.toInt(),
                    title = "",
                    info = "",
                    originalImageName = null,
                    thumbnailImageName = null,
                    sort = 0,
                    isDeleted = true,
                    reconfirm = false
                )
            }
            ?: emptyList()
        // Kept items come first and deletion markers follow them in the same list.
        return SaveProductPreviewRequest(
            content = uiState?.productIntro.orEmpty(),
            productImgFile = itemImages + deletedImages
        )
    }

    private fun buildUpdateCorpBenefit(): UpdateCorpBenefitRequest {
        return UpdateCorpBenefitRequest(
            benefit = loadCompanyData.benefit,
            code = loadCompanyData.benefitCode
        )
    }

    /**
     * The raw hide mask is sent as it is, together with the per-field flags decoded from it. The
     * save path instead sends the mask after getHideRevert.
     */
    private fun buildUpdateCorpInfo(): UpdateCorpInfoRequest {
        val hideFlags = decodeHideFlags(loadCompanyData.hide)

        return UpdateCorpInfoRequest(
            tradeDes = loadCompanyData.tradeDes,
            capital = loadCompanyData.capital,
            staff = loadCompanyData.staff,
            dateEstablished = loadCompanyData.dateEstablished,
            tel1 = loadCompanyData.oTel1,
            tel2 = loadCompanyData.oTel2,
            fax1 = loadCompanyData.oFax1,
            fax2 = loadCompanyData.oFax2,
            garden = loadCompanyData.garden,
            webSite = loadCompanyData.web,
            mrtNo = loadCompanyData.mrtNo,
            hideChair = hideFlags.hideChair,
            hideInv = hideFlags.hideInv,
            hideCap = hideFlags.hideCap,
            hideStf = hideFlags.hideStf,
            hideTel = hideFlags.hideTel,
            hideFax = hideFlags.hideFax,
            hideAdd = hideFlags.hideAdd,
            hideEst = hideFlags.hideEst,
            hideAlias = hideFlags.hideAlias,
            brief = loadCompanyData.brief
                .replace("<font style=", "<span style=")
                .replace("</font>", "</span>")
                .replace("<div align=\"center\">", "<div style=\"text-align: center;\">")
                .replace("<div align=\"right\">", "<div style=\"text-align: right;\">"),
            isShowUpload = loadCompanyData.upload != 0,
            hide = loadCompanyData.hide,
            contact = loadCompanyData.contact
        )
    }

    private fun changeHtmlTag(str: String): String = str
        .replace("<font style=", "<span style=")
        .replace("</font>", "</span>")
        .replace("<b>", "<strong>")
        .replace("</b>", "</strong>")
        .replace("<i>", "<em>")
        .replace("</i>", "</em>")

    // Toggles the given flag bit in the hide mask
    private fun checkValueforHide(target: Int, value: Int): Int =
        if (Utils.checkNumberHasValue(target, value)) target - value else target + value

    /**
     * A field counts as hidden when its bit is not reported present, so a present bit means the
     * field is shown. Bit 1 is never checked, and hideChair is always true whatever the mask
     * holds.
     */
    private fun decodeHideFlags(hideValue: Int): HideFlags = HideFlags(
        hideChair = true,
        hideInv = !Utils.checkNumberHasValue(hideValue, 2),
        hideCap = !Utils.checkNumberHasValue(hideValue, 4),
        hideStf = !Utils.checkNumberHasValue(hideValue, 8),
        hideTel = !Utils.checkNumberHasValue(hideValue, 16),
        hideFax = !Utils.checkNumberHasValue(hideValue, 32),
        hideAdd = !Utils.checkNumberHasValue(hideValue, 64),
        hideEst = !Utils.checkNumberHasValue(hideValue, 128),
        hideAlias = !Utils.checkNumberHasValue(hideValue, 256)
    )

    private data class HideFlags(
        val hideChair: Boolean,
        val hideInv: Boolean,
        val hideCap: Boolean,
        val hideStf: Boolean,
        val hideTel: Boolean,
        val hideFax: Boolean,
        val hideAdd: Boolean,
        val hideEst: Boolean,
        val hideAlias: Boolean
    )

    /**
     * The request is built before the coroutine starts, so it captures the state at the moment the
     * preview was confirmed. The coroutine is tied to the view lifecycle and is cancelled if the
     * view is destroyed.
     */
    private fun fetchAndOpenPreview() {
        val request = buildPreviewRequest()
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressView(true)
            // Authenticates with the token stored when the recruit-login result arrived in
            // onResult.
            val result = ApiManagerKotlin.previewCorpPage(mainViewModel.recruitLoginGuid, request)
            // The progress view is dismissed on both the success and the failure branch. On
            // failure a toast shows the exception message, or a fixed fallback text when there is
            // none.
            result.onSuccess { data ->
                dismissProgressView()
                openPreviewWebView(data)
            }.onFailure { e ->
                dismissProgressView()
                Toast.makeText(requireContext(), e.message ?: "預覽資料取得失敗", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each of the nine values from 1 to 256 passes through checkValueforHide once, in this order,
     * so each one is subtracted or added exactly once. For example, if the check reports only 2
     * and 4 as present in 6, the result is 6 − 2 − 4 + 1 + 8 + 16 + 32 + 64 + 128 + 256 = 505.
     */
    private fun getHideRevert(hide: Int): Int = listOf(
        1, 2,
        4, 8,
        16, 32,
        64, 128,
        256
    ).fold(hide) { result, bit -> checkValueforHide(result, bit) }

    /**
     * An explanatory dialog comes first. Only its confirm button opens the public company page in
     * the in-app web view, with the address built from the organ number in preferences.
     */
    private fun goToCompanyPage() {
        ModalDialog.newInstance(
            title = "查看公開版本",
            message = "此頁面為目前對外公開之公司頁內容，不包含編輯中或審核中的修改項目。待審核通過後，頁面內容將自動更新",
            cancelText = "",
            confirmText = "知道了",
            confirmButtonType = ModalDialog.ButtonType.PRIMARY,
            isCancelable = true
        ).setCallback(object : ModalDialog.Callback {
            override fun onConfirm() {
                val bundle = Bundle().apply {
                    putString("Url", "https://www.jobbank.example/corp/${SharedPreferencesManager.getOrganNo(context)}")
                    putString("Title", getString(R.string.watch_company_page))
                }
                gotoNextPage(R.id.webViewFragment, bundle)
            }
        }).show(childFragmentManager, "Modal")
    }

    /**
     * Shows the preview notice first. The preview request is sent only after the user confirms.
     */
    private fun goToPreview() {
        ModalDialog.newInstance(
            title = "預覽說明",
            message = "此為預覽畫面，更新內容需確定送出並通過審核後，才會正式顯示。",
            confirmText = "知道了",
            confirmButtonType = ModalDialog.ButtonType.PRIMARY,
            isCancelable = true
        ).setCallback(object : ModalDialog.Callback {
            override fun onConfirm() { fetchAndOpenPreview() }
        }).show(childFragmentManager, "Modal")
    }

    /**
     * Every section row shares one click listener, which checks permission and then branches on
     * the view id.
     */
    private fun initView() {
        binding.itemCompanyLogo.setOnClickListener(onClickListener)
        binding.itemCompanyBasicData.setOnClickListener(onClickListener)
        binding.itemCompanyBriefProducts.setOnClickListener(onClickListener)
        binding.itemCompanyBenefit.setOnClickListener(onClickListener)
        binding.itemCompanyInterviewdoc.setOnClickListener(onClickListener)
        binding.itemWorkEnv.setOnClickListener(onClickListener)

        val dataManager = DataManager.getInstance(activity)
        // Both the layout and the company data must be cached to skip the network. If either one
        // is missing, the full chain starts again: the layout request, and then the company-data
        // request fired from onResult.
        if ((dataManager.getData(DataManagerKey.COMPANY_LAYOUT) != null)
            && (dataManager.getData(DataManagerKey.COMPANY_LOADDATA)) != null
        ) {
            getLayoutandData()
        } else {
            showProgressView(true)
            ApiManager.getInstance().getCompanyLayout(
                ApiAction.API_TALENT_ACTION_GETCOMPANYLAYOUT, guid, this
            )
        }
    }

    /**
     * Matching ignores case, and null or any unknown template name gives 0. For example, "green"
     * maps to 2.
     */
    private fun mapPageTemplateToLayoutCode(type: String?): Int = when (type?.uppercase()) {
        "RED" -> 1
        "GREEN" -> 2
        "BROWN" -> 3
        "ORIGINAL" -> 4
        else -> 0
    }

    /**
     * Any change to the media UI state recomputes the work-environment status, which then reaches
     * the tag through tagStatusMap like the other sections.
     */
    private fun observeTagStatus() {
        companyMediaViewModel.uiState.observe(viewLifecycleOwner) {
            updateStatusFiltered(ItemKey.WORK_ENV, companyMediaViewModel.getOverallMediaStatus())
        }
        viewModel.tagStatusMap.observe(viewLifecycleOwner) { statusMap ->
            statusMap[ItemKey.LOGO]?.let { status ->
                CompanyProfileTagHelper.applyTag(binding.tvTagLogo, status)
            }
            statusMap[ItemKey.BASIC_DATA]?.let { status ->
                CompanyProfileTagHelper.applyTag(binding.tvTagBasicData, status)
            }
            statusMap[ItemKey.BRIEF_PRODUCTS]?.let { status ->
                CompanyProfileTagHelper.applyTag(binding.tvTagBriefProducts, status)
            }
            statusMap[ItemKey.BENEFIT]?.let { status ->
                CompanyProfileTagHelper.applyTag(binding.tvTagBenefit, status)
            }
            statusMap[ItemKey.INTERVIEW_DOC]?.let { status ->
                CompanyProfileTagHelper.applyTag(binding.tvTagInterviewDoc, status)
            }
            statusMap[ItemKey.WORK_ENV]?.let { status ->
                CompanyProfileTagHelper.applyTag(binding.tvTagWorkEnv, status)
            }
        }
        // Keeps the bottom-left action in step with the pending-upload flag: preview while edits
        // are pending, the public page otherwise.
        viewModel.hasPendingUpload.observe(viewLifecycleOwner) { setPreviewOrCompanyPageIcon(it) }
    }

    /**
     * Adds the numeric layout code and the template-preview flag to the preview data, encodes the
     * result as a form body and passes it to the web view as POST data.
     */
    private fun openPreviewWebView(previewData: PreviewCorpPageData) {
        val layoutCode = mapPageTemplateToLayoutCode(previewData.misc.pageTemplate?.type)
        val previewJson = buildPreviewNewJson(previewData, layoutCode, true)
        val postData = buildPreviewFormData(previewJson)
        gotoNextPage(
            R.id.webViewFragment,
            bundleOf(
                "Url" to "https://www.jobbank.example/corp/previewNew",
                "Title" to "預覽",
                "PostData" to postData
            )
        )
    }

    /**
     * Both branches replace the same bottom-left slot, so whichever call runs last decides the
     * action.
     */
    private fun setPreviewOrCompanyPageIcon(hasPending: Boolean) {
        if (hasPending) {
            baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null,
                baseActivity.getString(R.string.job_preview)) { goToPreview() }
        } else {
            baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal, null,
                baseActivity.getString(R.string.watch_company_page)) { goToCompanyPage() }
        }
    }

    /**
     * Copies loadCompanyData into a new CompanyBaseData for the save request, converting the hide
     * mask and the brief markup on the way.
     */
    private fun setSaveCompanyData(): SaveCompanyDataPost {
        val newCompanyData = CompanyBaseData()
        // Copied into a new list, so appending the two trailing zeros does not change the trade
        // list held in loadCompanyData.
        val trade: ArrayList<Int> = ArrayList(loadCompanyData.trade)
        trade.add(0)
        trade.add(0)
        newCompanyData.contact = loadCompanyData.contact
        newCompanyData.trade = trade
        newCompanyData.tradeName = loadCompanyData.tradeName
        newCompanyData.tradeDes = loadCompanyData.tradeDes
        newCompanyData.dateEstablished = loadCompanyData.dateEstablished
        newCompanyData.capital = loadCompanyData.capital
        newCompanyData.staff = loadCompanyData.staff
        newCompanyData.oTel1 = loadCompanyData.oTel1
        newCompanyData.oTel2 = loadCompanyData.oTel2
        newCompanyData.oFax1 = loadCompanyData.oFax1
        newCompanyData.oFax2 = loadCompanyData.oFax2
        newCompanyData.garden = loadCompanyData.garden
        newCompanyData.web = loadCompanyData.web
        newCompanyData.upload = loadCompanyData.upload
        // The save request carries the reverted mask, while the preview sends the mask unchanged.
        newCompanyData.hide = getHideRevert(loadCompanyData.hide)
        newCompanyData.brief = loadCompanyData.brief
            .replace("<font style=", "<span style=")
            .replace("</font>", "</span>")
            .replace("<div align=\"center\">", "<div style=\"text-align: center;\">")
            .replace("<div align=\"right\">", "<div style=\"text-align: right;\">")
        newCompanyData.products = loadCompanyData.products
        newCompanyData.benefit = loadCompanyData.benefit
        newCompanyData.benefitCode = loadCompanyData.benefitCode
        newCompanyData.oAlias = loadCompanyData.oAlias
        newCompanyData.xPoint = loadCompanyData.xPoint
        newCompanyData.yPoint = loadCompanyData.yPoint
        newCompanyData.mrtNo = loadCompanyData.mrtNo

        return SaveCompanyDataPost().apply { this.companyData = newCompanyData }
    }

    /**
     * Runs on every onResume, so the title, back icon and submit button are set again each time
     * the screen returns from an editor.
     */
    private fun setUpActionBar() {
        baseActivity.setTitleText(baseActivity.getString(R.string.company_information_set))
        HomeActivity.hideSoftKeyboard(baseActivity)
        baseActivity.setActionBarIcon(R.drawable.icon_back) { whenClickbackbutton() }
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal, null, "確定送出") {
            // Without edit permission the submit only shows a tip and sends nothing.
            if (HROnePermissionsManager.getInstance().isCanNotModify()) {
                showTipDialog(baseActivity.getString(R.string.dont_have_perm_call_customservice))
                return@setIcon
            }
            if (loadCompanyData != null) {
                sendEvent(baseActivity.getString(R.string.event_click_companydata_main_send), "click")
                showProgressView(true)
                // The save result comes back through onResult under the save-company-data action
                // tag.
                ApiManager.getInstance().saveCompanyData(
                    ApiAction.API_TALENT_ACTION_SAVECOMPANYDATA, setSaveCompanyData(), guid
                ) { resultData -> this.onResult(resultData) }
            } else {
                // Reloads the layout and data instead of saving.
                getLayoutandData()
            }
        }

        baseActivity.setIconTextColor(
            TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        baseActivity.setIconTextColor(
            TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal,
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        baseActivity.setBottomBarColor(ContextCompat.getColor(requireContext(), R.color.primary))
        baseActivity.showBottomBar(true)
    }

    /**
     * For the logo, interview-document and work-environment sections, a pending-upload status is
     * shown as NONE, and every other status passes through. For example, a logo status of 0 maps
     * to PENDING_UPLOAD and is stored as NONE.
     */
    private fun updateStatusFiltered(key: ItemKey, status: String) {
        val filtered = if (status == "PENDING_UPLOAD" && key in hidePendingUploadKeys) "NONE" else status
        viewModel.updateStatus(key, filtered)
    }

    /**
     * The JSON is URL-encoded first, so the bytes passed to Base64 are pure ASCII. NO_WRAP keeps
     * the Base64 output on one line. The Base64 text is URL-encoded again because its plus, slash
     * and equals characters would otherwise be misread in a form body.
     */
    fun buildPreviewFormData(jsonString: String): ByteArray {
        val rawEncoded = URLEncoder.encode(jsonString, "UTF-8")
        val b64 = Base64.encodeToString(rawEncoded.toByteArray(Charsets.US_ASCII), Base64.NO_WRAP)
        val formBody = "data=${URLEncoder.encode(b64, "UTF-8")}"
        return formBody.toByteArray(Charsets.UTF_8)
    }

    /**
     * The data must serialize to a JSON object, or asJsonObject throws. addProperty replaces any
     * existing layout or isTemplatePreview key.
     */
    fun buildPreviewNewJson(previewData: PreviewCorpPageData,layout: Int,isTemplatePreview: Boolean): String {
        val gson = Gson()
        val result = gson.toJsonTree(previewData).asJsonObject.apply {
            addProperty("layout", layout)
            addProperty("isTemplatePreview", isTemplatePreview)
        }
        return gson.toJson(result)
    }

    /**
     * The base class runs first; this override then adds the legal-items prompt, shown at most
     * once per day.
     */
    override fun getLayoutandData() {
        super.getLayoutandData()

        val legalDatemanager = DataManager.getInstance(context)
        // The stored value is read back as a Long, so a missing or differently typed entry counts
        // as not shown today.
        val legalDate: Long? = legalDatemanager.getData(DataManagerKey.COMPANY_HOME_BENEFIT_DATE, true) as? Long
        // Days since epoch; the legal items dialog is shown at most once a day
        val today = System.currentTimeMillis() / 86400000
        // The day number comes from dividing epoch time, so the day changes at UTC midnight rather
        // than local midnight.
        if (legalDate != null && legalDate == today) {
            return
        }
        checkLegalItems(loadCompanyData, onDialogClickListener)
    }

    /**
     * Sends two independent requests with the stored guid. The login result stores the token that
     * the media load and the preview need, and the logo result sets the logo tag.
     */
    fun initData() {
        ApiManager.getInstance().WebApiLogin(ApiAction.API_TALENT_ACTION_RECRUITAPILOGIN, SharedPreferencesManager.getGuid(context), this)
        ApiManager.getInstance().getCompanyLogoStatus(ApiAction.API_TALENT_ACTION_COMPANYLOGO, SharedPreferencesManager.getGuid(context), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated before initView, because initView attaches listeners to the binding's rows.
        _binding = FragmentCompanyListBinding.inflate(inflater, container, false)

        guid = SharedPreferencesManager.getGuid(activity)

        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onFragmentBackPressed(): Boolean {
        whenClickbackbutton()
        return false
    }


    /**
     * The progress view is dismissed first for every tag; the layout-success branch shows it again
     * because a second request follows.
     */
    override fun onResult(data: ResultHttpData) {
        super.onResult(data)
        dismissProgressView()

        when (data.tag.toInt()) {
            ApiAction.API_TALENT_ACTION_GETCOMPANYLAYOUT -> {
                hideEmptyView()
                hideErrorView()
                val companyLayout = data.rtnData as? CompanyLayoutOutput

                if (companyLayout != null) {
                    when (data.rtnCode) {
                        ApiResultCode.IsSuccess -> {
                            // Kept on the instance and cached in DataManager, so a later visit can
                            // skip this request in initView.
                            this.companyLayout = companyLayout
                            showProgressView(true)

                            DataManager.getInstance(activity)
                                .setData(DataManagerKey.COMPANY_LAYOUT, companyLayout)

                            // Chains the company-data request; its result comes back into this
                            // same method under the load-company-data tag.
                            ApiManager.getInstance().getLoadCompanyData(ApiAction.API_TALENT_ACTION_LOADCOMPANYDATA, guid, this::onResult)
                        }

                        ApiResultCode.IsNeedLogout -> dismissProgressView()

                        ApiResultCode.IsFailed -> {
                            dismissProgressView()
                            // Every failure branch for the layout, the company data and a
                            // successful save resets the shared profile view model before leaving,
                            // so no stale status reaches the next visit.
                            showTipDialog(companyLayout.msg) {  _, _ ->
                                viewModel.reset()
                                gotoBack()
                            }
                        }

                        else -> {
                            dismissProgressView()

                            showTipDialog(
                                "", data.rtnCode, data.action
                            ) { _, _ ->
                                viewModel.reset()
                                gotoBack()
                            }
                        }
                    }
                } else {
                    dismissProgressView()

                    showTipDialog(
                        "", data.rtnCode, data.action
                    ) { _, _ ->
                        viewModel.reset()
                        gotoBack()
                    }
                }
            }

            ApiAction.API_TALENT_ACTION_LOADCOMPANYDATA -> {
                hideEmptyView()
                hideErrorView()
                val loadCompanyDataOutput = data.rtnData as? LoadCompanyDataOutput

                if (loadCompanyDataOutput != null) {
                    when (data.rtnCode) {
                        ApiResultCode.IsSuccess -> {
                            loadCompanyData = loadCompanyDataOutput.companyData
                            DataManager.getInstance(activity)
                                .setData(DataManagerKey.COMPANY_LOADDATA, loadCompanyDataOutput.companyData)
                            // A clone is stored as the original snapshot, separate from the
                            // working copy that editors change through the shared cache.
                            DataManager.getInstance(activity)
                                .setData(DataManagerKey.COMPANY_LOADDATA_ORIGINAL, CompanyData.clone(loadCompanyData))
                            DataManager.getInstance(activity)
                                .setData(DataManagerKey.COMPANY_INTERVIEWDATA, loadCompanyDataOutput.interViewFileWeb)
                            // Called here, after the data has been stored, so the legal-items
                            // check sees the freshly loaded data.
                            getLayoutandData()
                            updateStatusFiltered(ItemKey.INTERVIEW_DOC,
                                when (loadCompanyData.interViewDocConfirm) {
                                    1 -> "APPROVED"
                                    2 -> "REVIEW_FAILED"
                                    3 -> "REVIEWING"
                                    0 -> "PENDING_UPLOAD"
                                    else -> "PENDING_UPLOAD"
                                }
                            )
                        }

                        ApiResultCode.IsNeedLogout -> {
                            dismissProgressView()
                            // The only path out of this branch that skips the final dismiss below.
                            return
                        }

                        ApiResultCode.IsFailed -> {
                            dismissProgressView()

                            showTipDialog(loadCompanyDataOutput.msg) {  _, _ ->
                                viewModel.reset()
                                gotoBack()
                            }
                        }

                        else -> {
                            dismissProgressView()

                            showTipDialog(
                                "", data.rtnCode, data.action
                            ) { _, _ ->
                                viewModel.reset()
                                gotoBack()
                            }
                        }
                    }
                } else {
                    dismissProgressView()

                    showTipDialog(
                        "", data.rtnCode, data.action
                    ) { _, _ ->
                        viewModel.reset()
                        gotoBack()
                    }
                }
                // Runs after every other company-data outcome, including success.
                dismissProgressView()
            }

            ApiAction.API_TALENT_ACTION_SAVECOMPANYDATA -> {
                hideEmptyView()
                hideErrorView()
                val baseOutput = data.rtnData as? BaseOutput

                if (baseOutput != null) {
                    when (data.rtnCode) {
                        ApiResultCode.IsSuccess -> {
                            sendEvent(getString(R.string.event_click_companydata_main_success), "click")
                            showTipDialog(baseOutput.msg) {  _, _ ->
                                viewModel.reset()
                                gotoBack()
                            }
                        }

                        ApiResultCode.IsNeedLogout -> {}

                        // A failed save only shows a toast and stays on the screen, so the user
                        // can submit again.
                        ApiResultCode.IsFailed -> showTipToast("儲存失敗，請稍後再試", data.rtnCode, data.action)

                        else -> showTipDialog(data.rtnDataString, data.rtnCode, data.action)
                    }
                } else {
                    showTipDialog("", data.rtnCode, data.action)
                }
            }

            ApiAction.API_TALENT_ACTION_RECRUITAPILOGIN -> {
                val output = data.rtnData as? RecruitLoginOutput
                if (data.rtnCode == ApiResultCode.IsSuccess) {
                    // A successful result with no usable output stores an empty token; the media
                    // load is started with whatever token was stored.
                    mainViewModel.recruitLoginGuid = output?.token ?: ""
                    companyMediaViewModel.loadData(mainViewModel.recruitLoginGuid)
                }
            }

            ApiAction.API_TALENT_ACTION_COMPANYLOGO -> {
                val logoOutput = data.rtnData as? LogoOutput
                if (data.rtnCode == ApiResultCode.IsSuccess) {
                    updateStatusFiltered(ItemKey.LOGO,
                        when (logoOutput?.status) {
                            1 -> "APPROVED"
                            2 -> "REVIEW_FAILED"
                            3 -> "REVIEWING"
                            0 -> "PENDING_UPLOAD"
                            else -> "PENDING_UPLOAD"
                        }
                    )
                }
            }
        }
    }

    /**
     * Ignores which button was pressed, so any button records today's day number and suppresses
     * the prompt until the next day.
     */
    private val onDialogClickListener =
        DialogInterface.OnClickListener { _, which ->
            val dateValue = System.currentTimeMillis() / 86400000
            DataManager.getInstance(context)
                .setData(DataManagerKey.COMPANY_HOME_BENEFIT_DATE, dateValue, true)
        }

    /**
     * Checks edit permission before any navigation. Ids not listed below do nothing.
     */
    private val onClickListener = View.OnClickListener { v -> // 有編輯權限 才能編輯
        if (HROnePermissionsManager.getInstance()
                .isCanNotModify
        ) {
            showTipDialog(getString(R.string.dont_have_perm_call_customservice))
            return@OnClickListener
        }

        when (v.id) {
            R.id.itemWorkEnv -> gotoNextPage(R.id.companyEnvironmentFragment)
            R.id.item_company_logo -> gotoNextPage(R.id.companyLogoFragment)
            R.id.item_company_basic_data -> gotoNextPage(R.id.companyBasicDataFragment)
            R.id.item_company_brief_products -> gotoNextPage(R.id.companyIntroductionFragment)
            R.id.item_company_benefit -> gotoNextPage(R.id.companyBenefitFragment)
            R.id.item_company_interviewdoc -> gotoNextPage(R.id.companyDocUploadFragment)
        }
    }


    override fun onResume() {
        // Assigned before super.onResume(), so the value is already in place when the base class's
        // onResume runs.
        mFireBaseEvent = getString(R.string.event_companydata_main)
        super.onResume()

        setUpActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, which exists from this point, and they stop
        // when the view is destroyed.
        observeTagStatus()
        initData()
    }

    override fun whenClickbackbutton() {
        // A pending upload leads to a dialog that cannot be dismissed by tapping outside. Its
        // cancel button only closes the dialog, and only the confirm button clears state and
        // leaves.
        if (viewModel.hasPendingUpload()) {
            ModalDialog.newInstance(
                title = "確定要離開嗎？",
                message = "您目前的變更尚未儲存。若現在離開，剛才的變更將不會保留。",
                cancelText = "繼續編輯",
                confirmText = "放棄並離開",
                cancelButtonType = ModalDialog.ButtonType.CANCEL,
                confirmButtonType = ModalDialog.ButtonType.PRIMARY,
                isCancelable = false
            ).setCallback(object : ModalDialog.Callback {
                // reset() and clearCompanyData() run before leaving because both view models are
                // activity-scoped and would otherwise keep the discarded edits.
                override fun onConfirm() { viewModel.reset(); companyBaseViewModel.clearCompanyData(); gotoBack() }
            }).show(childFragmentManager, "Modal")
        } else {
            // With nothing pending, the shared state is cleared and the screen left at once, in
            // the same order as the confirm path.
            viewModel.reset(); companyBaseViewModel.clearCompanyData(); gotoBack()
        }
    }

    /**
     * Set up during construction, before any lifecycle callback can reach updateStatusFiltered.
     */
    private val hidePendingUploadKeys = setOf(ItemKey.LOGO, ItemKey.INTERVIEW_DOC, ItemKey.WORK_ENV)
}
