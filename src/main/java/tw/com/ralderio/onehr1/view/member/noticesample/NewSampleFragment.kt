/*
 * Lets the user create a mail sample or edit an existing one. It reads the guid and sample number
 * from shared stores. It requests layout data first and, when the number is nonzero, loads the
 * existing sample after the layout arrives. The user then picks a mail type and a standard sample,
 * or edits the content on another page. All API replies reach onResult, either as direct callbacks
 * or through the view model's apiResult, and are dispatched by tag. The view model's editPost
 * holds the draft across view recreation, and a successful save sets a DataManager flag before
 * navigating back.
 */
package tw.com.ralderio.onehr1.view.member.noticesample

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.LoadMailSampleOutput
import com.lorderel.api.data.TalentPost.MailSampleLayoutOutput
import com.lorderel.function.connect.ResultHttpData
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.ActivityNewsampleBinding
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData
import tw.com.ralderio.onehr1.view.member.memberreport.MemberPickerManager
import tw.com.ralderio.onehr1.viewmodel.NewSampleViewModel

/**
 * 範本編輯 Fragment（新增 / 編輯）
 */
class NewSampleFragment : AppBaseFragment() {

    private var _binding: ActivityNewsampleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after onDestroyView throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped by viewModels() to this fragment, so editPost and the loaded flags outlive the view,
     * for example while the content editor page is open.
     */
    private val viewModel: NewSampleViewModel by viewModels()

    private val memberPickerManager = MemberPickerManager()
    /**
     * Cleared before each picker opens and passed to MemberPickerManager as its key list.
     */
    private val keylist = ArrayList<String>()

    private lateinit var guid: String
    /**
     * 0 means a new sample; any other value is the number of an existing sample to edit.
     */
    private var sNo: Int = 0

    private val menuProvider =
        object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater,
            ) {
                menuInflater.inflate(R.menu.menu_confirm, menu)
            }

            // The confirm item starts validation and submission and consumes the event; any other
            // item returns false so it can be handled elsewhere.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.actionBarButtonConfirm) {
                    validateAndSubmit()
                    return true
                }
                return false
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ActivityNewsampleBinding.inflate(inflater, container, false)

        guid = SharedPreferencesManager.getGuid(requireContext())
        // A missing or non-Int value falls back to 0, which is new-sample mode. It is read here so
        // initData in onViewCreated can send it with the layout request.
        sNo = DataManager.getInstance(requireContext()).getData(DataManagerKey.MAILSAMPLE_NO) as? Int ?: 0

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references only; the draft stays in the view model.
        _binding = null
    }

    override fun onResult(data: ResultHttpData) {
        super.onResult(data)
        // The progress view is hidden for every tagged reply, including errors, before the tag
        // picks a handler.
        dismissProgressView()

        when (data.tag) {
            ApiAction.API_TALENT_ACTION_MAILSAMPLELAYOUT -> handleLayoutResult(data)
            ApiAction.API_TALENT_ACTION_LOADMAILSAMPLEDATA -> handleLoadSampleResult(data)
            ApiAction.API_TALENT_ACTION_EDITMAILSAMPLE -> handleEditSampleResult(data)
        }
    }

    override fun onResume() {
        mFireBaseEvent = requireActivity().getString(R.string.event_mailsample_new_sample)
        super.onResume()

        // Re-read on every resume, and the title follows it: 0 shows newsample, while a value such
        // as 12 shows editsample.
        sNo = DataManager.getInstance(requireContext()).getData(DataManagerKey.MAILSAMPLE_NO) as? Int ?: 0
        getBaseActivity().setTitleText(getString(if (sNo == 0) R.string.newsample else R.string.editsample))
        setActionBarBackIcon(false)

        // 從 EditSampleContentFragment 回來時，同步內容
        val content = DataManager.getInstance(requireContext()).getData(DataManagerKey.MAILSAMPLE_CONTENT) as? String
        // Null, empty or space-only text such as "   " is ignored, so the existing draft content
        // is not cleared.
        if (!content.isNullOrEmpty() && content.replace(" ", "").isNotEmpty()) {
            viewModel.setContent(content)
            binding.textMailcontent.text = content
        }
    }

    // region 初始化

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the confirm menu to the view lifecycle at the RESUMED state, so it is shown only
        // while this view is resumed.
        getBaseActivity().addToolBarMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        // Listeners and observers are in place before initData sends its request.
        // restoreSelectionUi runs last to repaint values kept in the view model when the view is
        // recreated.
        initClickListeners()
        observeViewModel()
        initData()
        restoreSelectionUi()
    }

    /** 設定各項目點擊事件 */
    private fun initClickListeners() {
        binding.itemMailcontent.setOnClickListener { onMailContentClick() }
        binding.itemMailkind.setOnClickListener { onMailKindClick() }
        binding.itemSelectsample.setOnClickListener { onSelectSampleClick() }
    }

    /** 載入版型資料 */
    private fun initData() {
        // 版型已載入時，無需重複打 API
        if (viewModel.isLayoutLoaded) return

        showProgressView(true)
        // The reply returns to onResult tagged MAILSAMPLELAYOUT; sNo is sent along so the layout
        // request knows which sample is targeted.
        ApiManager.getInstance().getMailSampleLayout(ApiAction.API_TALENT_ACTION_MAILSAMPLELAYOUT, sNo, guid, this::onResult)
    }

    /** 觀察 ViewModel 以更新 UI */
    private fun observeViewModel() {
        // Fills every field from loaded sample data. The sample label is the type name plus the
        // sample word, so a type named "A" shows "A" followed by that word.
        viewModel.mailSampleData.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            binding.editSampleName.setText(data.name)
            binding.textMailkind.text = data.mailTypeName
            binding.textMailsubject.text = data.subject
            binding.textSampleselect.text = data.mailTypeName + " " + getString(R.string.sample)
            binding.textMailcontent.text = data.content
        }

        // Replies delivered through the view model take the same onResult dispatch as direct
        // callbacks.
        viewModel.apiResult.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            dismissProgressView()
            handleApiResult(data)
        }

        viewModel.navigateBack.observe(viewLifecycleOwner) { shouldGoBack ->
            if (shouldGoBack == true) {
                // The flag is reset before leaving, so a re-delivered true value does not trigger
                // a second gotoBack.
                viewModel.onNavigateBackHandled()
                gotoBack()
            }
        }
    }

    /** API 結果交由 onResult 處理 */
    private fun handleApiResult(data: ResultHttpData) {
        // api 結果 交給 activity/fragment 來處理
        onResult(data)
    }

    // endregion

    // region Click Handlers

    /** 編輯郵件內容（跳轉至 EditSampleContentFragment） */
    private fun onMailContentClick() {
        // Hands the insert tags and current content to the content editor through DataManager. The
        // edited text comes back under MAILSAMPLE_CONTENT and is picked up in onResume.
        val insertTags = viewModel.insertTagList.value ?: emptyList()
        DataManager.getInstance(requireContext()).setData(DataManagerKey.MAILSAMPLE_INSERTTAG, ArrayList(insertTags))
        DataManager.getInstance(requireContext()).setData(DataManagerKey.MAILSAMPLE_CONTENT, viewModel.editPost.content)
        gotoNextPage(R.id.editSampleContentFragment)
    }

    /** 選擇郵件類型 */
    private fun onMailKindClick() {
        // Nothing opens while the type list is null or empty, for example before the layout reply
        // has arrived.
        val templates = viewModel.mailTypeList.value ?: return
        if (templates.isEmpty()) return

        keylist.clear()
        // Each template becomes a picker entry keyed by mailType and labelled with its type name.
        val keyArray = ArrayList(templates.map { EmpSplitData(it.mailType, it.mailTypeName) })

        memberPickerManager.setPickerShow(
            getBaseActivity(),
            requireContext(),
            MemberPickerManager.MAILSAMPLE_MAILKIND,
            1,
            keylist,
            keyArray,
        ) { data ->
            if (data.isEmpty()) return@setPickerShow
            // The first result element is cast to a map of picker entries without a check. Only
            // entries with selected == 1 are applied.
            val map = data[0] as HashMap<String, TabOutPutData>
            for (item in map) {
                val oData = item.value
                if (oData.selected == 1) {
                    // The key string is parsed back to mailType. The matching template's
                    // sampleSubject becomes the subject, or "" when no template matches.
                    val mailType = oData.key.toInt()
                    val subject = templates.find { it.mailType == mailType }?.sampleSubject ?: ""
                    // Changing the type updates the subject only; the content and the chosen
                    // sample stay as they were.
                    viewModel.setMailType(mailType, subject)
                    binding.textMailkind.text = oData.value
                    binding.textMailsubject.text = subject
                }
            }
        }
    }

    /** 選擇標準範本 */
    private fun onSelectSampleClick() {
        val templates = viewModel.mailTypeList.value ?: return
        if (templates.isEmpty()) return

        keylist.clear()
        // Labels use the same "type name + sample word" format that observeViewModel and
        // restoreSelectionUi write into the sample label.
        val keyArray =
            ArrayList(
                templates.map { EmpSplitData(it.mailType, it.mailTypeName + " " + getString(R.string.sample)) },
            )

        memberPickerManager.setPickerShow(
            getBaseActivity(),
            requireContext(),
            MemberPickerManager.MAILSAMPLE_MAILSAMPLE,
            1,
            keylist,
            keyArray,
        ) { data ->
            if (data.isEmpty()) return@setPickerShow
            val map = data[0] as HashMap<String, TabOutPutData>
            for (item in map) {
                val oData = item.value
                if (oData.selected == 1) {
                    val mailType = oData.key.toInt()
                    val content = templates.find { it.mailType == mailType }?.sampleContent ?: ""
                    // The whole draft content is replaced with the template's sampleContent, and
                    // any earlier edits are discarded; the mail type is not changed.
                    viewModel.setContent(content)

                    binding.textSampleselect.text = oData.value
                    binding.textMailcontent.text = content
                }
            }
        }
    }

    // endregion

    // region Restore

    /**
     * 恢復 UI 顯示
     *
     * 責任：讓正確的數值顯示在介面上
     */
    private fun restoreSelectionUi() {
        val post = viewModel.editPost
        // -1 marks that no mail type has been chosen yet.
        if (post.mailType != -1) {
            val templates = viewModel.mailTypeList.value ?: emptyList()
            // If the type list is not loaded yet, typeName is null and the kind label keeps its
            // current text.
            val typeName = templates.find { it.mailType == post.mailType }?.mailTypeName
            if (!typeName.isNullOrEmpty()) {
                binding.textMailkind.text = typeName
            }
            binding.textMailsubject.text = post.subject
            binding.textSampleselect.text = typeName + " " + getString(R.string.sample)
        }
        if (!post.content.isNullOrEmpty()) {
            binding.textMailcontent.text = post.content
        }
    }

    // endregion

    // region Validation & Submit

    /** 驗證必填欄位並送出範本資料 */
    private fun validateAndSubmit() {
        // The checks run in order and stop at the first failure, showing one dialog: name, then
        // type, then standard sample, then content.
        val name = binding.editSampleName.text.toString()
        if (name.isEmpty()) {
            showTipDialog(getString(R.string.sample_name) + getString(R.string.no_write))
            return
        }
        if (viewModel.editPost.mailType == -1) {
            showTipDialog(getString(R.string.tvmailkind) + getString(R.string.no_select))
            return
        }
        // This check reads the label, not the view model, so it passes whenever any text is shown
        // there, including text set by the observer or by restore.
        if (binding.textSampleselect.text.isEmpty()) {
            showTipDialog(getString(R.string.standard_model) + getString(R.string.no_select))
            return
        }
        if (viewModel.editPost.content.isEmpty()) {
            showTipDialog(getString(R.string.mail_content) + getString(R.string.no_write))
            return
        }

        sendEvent(getString(R.string.event_mailsample_new_sample_submit), "click")
        showProgressView(true)
        // The name is written into editPost only after validation, right before editPost is sent.
        viewModel.setSampleName(name)
        ApiManager.getInstance().editMailSample(ApiAction.API_TALENT_ACTION_EDITMAILSAMPLE, viewModel.editPost, guid, this::onResult)
    }

    // endregion

    // region API Result Handlers

    /** 處理版型載入結果，成功後同時觸發資料載入 */
    private fun handleLayoutResult(data: ResultHttpData) {
        // A null or wrongly typed rtnData ends handling here. A present but wrongly typed payload
        // is reported as IsDataError; a null payload is reported with its own return code.
        val result: MailSampleLayoutOutput? = data.rtnData as? MailSampleLayoutOutput
        if (result == null) {
            showTipDialog("", if (data.rtnData != null) ApiResultCode.IsDataError else data.rtnCode, data.action)
            return
        }

        when (data.rtnCode) {
            ApiResultCode.IsSuccess -> {
                viewModel.onLayoutLoaded(result)
                // Marking the layout as loaded stops initData from requesting it again when the
                // view is recreated.
                viewModel.markLayoutLoaded()

                // 編輯模式：版型載入完成後接著取得現有範本資料
                if (sNo != 0 && !viewModel.isDataLoaded) {
                    showProgressView(true)
                    // Loading is chained after a successful layout reply, and isDataLoaded stops
                    // an already loaded draft from being fetched and overwritten again.
                    ApiManager.getInstance().loadMailSampleData(ApiAction.API_TALENT_ACTION_LOADMAILSAMPLEDATA, sNo, guid, this::onResult)
                }
            }
            // A failed layout load shows its message and leaves the page once the dialog is
            // dismissed.
            ApiResultCode.IsFailed -> showTipDialog(result.msg) { _, _ -> gotoBack() }
            ApiResultCode.IsNeedLogout -> { }
            else -> showTipDialog("", data.rtnCode, data.action)
        }
    }

    /** 處理範本資料載入結果 */
    private fun handleLoadSampleResult(data: ResultHttpData) {
        val result: LoadMailSampleOutput? = data.rtnData as? LoadMailSampleOutput
        if (result == null) {
            showTipDialog("", if (data.rtnData != null) ApiResultCode.IsDataError else data.rtnCode, data.action)
            return
        }

        when (data.rtnCode) {
            ApiResultCode.IsSuccess -> {
                viewModel.loadFromMailSampleData(result.mailSample)
                // Marks the sample data as loaded so the layout handler does not request it again.
                viewModel.markDataLoaded()
            }
            // Unlike a layout failure, a failed data load keeps the user on the page.
            ApiResultCode.IsFailed -> showTipDialog(result.msg)
            ApiResultCode.IsNeedLogout -> { }
            else -> showTipDialog("", data.rtnCode, data.action)
        }
    }

    /** 處理範本編輯結果，成功後記錄送出成功並返回 */
    private fun handleEditSampleResult(data: ResultHttpData) {
        val result: BaseOutput? = data.rtnData as? BaseOutput
        if (result == null) {
            showTipDialog("", if (data.rtnData != null) ApiResultCode.IsDataError else data.rtnCode, data.action)
            return
        }

        when (data.rtnCode) {
            ApiResultCode.IsSuccess -> {
                // The success flag and the navigation run only after the user dismisses the
                // success dialog. NEW_MAILSAMPLE_SUCCESS set to true is left in DataManager for
                // the page being returned to.
                showTipDialog(result.msg) { _, _ ->
                    DataManager.getInstance(requireContext())
                        .setData(DataManagerKey.NEW_MAILSAMPLE_SUCCESS, true)
                    // Navigation goes through the view model's navigateBack, so gotoBack itself
                    // runs in the observer set up in observeViewModel.
                    viewModel.onNavigateBack()
                }
            }
            ApiResultCode.IsFailed -> showTipDialog(result.msg)
            ApiResultCode.IsNeedLogout -> { }
            else -> showTipDialog("", data.rtnCode, data.action)
        }
    }

    // endregion
}
