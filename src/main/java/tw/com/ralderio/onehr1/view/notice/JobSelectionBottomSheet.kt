/*
 * Runs a two-page bottom sheet for confirming a voice call to a talent about a job. The confirm
 * page shows the chosen EmpInfo, and the list page lets the user pick another job from jobList.
 * showPage inflates one page at a time into pageContainer, records currentPage and retitles the
 * header. All pages share selectedJob, and originalSelectedJob holds the snapshot that the back
 * icon restores. Callers should create the sheet with newInstance and set the job list and
 * listeners before the view is created, because onViewCreated renders at once and may fire
 * onSelectOtherListener.
 */
package tw.com.ralderio.onehr1.view.notice

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.lorderel.api.data.TalentPost.EmpInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.widget.SheetHeaderView

class JobSelectionBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The values are assigned straight to fields, not passed through fragment arguments, so
         * they exist only on this instance.
         */
        fun newInstance(talentName: String, selectEmp: EmpInfo): JobSelectionBottomSheet {
            return JobSelectionBottomSheet().apply {
                this.talentName = talentName
                this.selectedJob = selectEmp
            }
        }
    }

    // 頁面類型
    enum class Page {
        CONFIRM_CALL,  // 確認打電話頁面（第一頁）
        JOB_LIST       // 選擇聯繫職缺頁面（可選）
    }

    // 當前頁面
    private var currentPage: Page = Page.CONFIRM_CALL

    // 數據
    private var talentName: String = ""
    /**
     * A null job, or one whose position is null or empty, counts as "nothing chosen" in
     * onViewCreated and in the list page's initial button state.
     */
    private var selectedJob: EmpInfo? = null
    /**
     * With an empty list the radio group stays empty, and the confirm button is enabled only if a
     * job with a position was already chosen.
     */
    private var jobList: List<EmpInfo> = emptyList()

    // 內容容器（用於切換頁面）
    private lateinit var pageContainer: ViewGroup
    private lateinit var sheetHeader: SheetHeaderView

    // 用於記錄原始選中的職缺（用於返回時恢復）
    private var originalSelectedJob: EmpInfo? = null

    // 回調監聽器
    private var onCancelListener: (() -> Unit)? = null
    /**
     * Receives the current selectedJob when the confirm-call button is tapped; nothing fires while
     * selectedJob is null.
     */
    private var onConfirmCallListener: ((EmpInfo) -> Unit)? = null
    /**
     * Fires both automatically from onViewCreated and from the list page's "other" button. The
     * sheet neither changes page nor dismisses, so a result can come back through
     * updateSelectedJob.
     */
    private var onSelectOtherListener: (() -> Unit)? = null

    fun setJobList(jobs: List<EmpInfo>) {
        this.jobList = jobs
    }

    fun setOnCancelListener(listener: () -> Unit) {
        this.onCancelListener = listener
    }

    fun setOnConfirmCallListener(listener: (EmpInfo) -> Unit) {
        this.onConfirmCallListener = listener
    }

    fun setOnSelectOtherListener(listener: () -> Unit) {
        this.onSelectOtherListener = listener
    }

    /**
     * 更新選中的職缺並返回確認打電話頁面
     * 注意：必須重新顯示确認打电话页面，确保 UI 更新
     */
    fun updateSelectedJob(empInfo: EmpInfo) {
        // Both branches rebuild the confirm page from the new job, whichever page is showing.
        // showPage uses pageContainer, so this must only be called after onViewCreated.
        // originalSelectedJob is left unchanged here.
        this.selectedJob = empInfo
        // 總是重新顯示確認打電話頁面，無論當前在哪個頁面
        // 确保 showConfirmCallPage 能正确获取到最新的 selectedJob 来更新 UI
        if (currentPage == Page.JOB_LIST) {
            // 如果当前在职缺列表页面，切换到确认打电话页面
            // 这样可以确保 UI 正确更新到新选择的职缺
            showPage(Page.CONFIRM_CALL)
        } else {
            // 如果已经在确认打电话页面，重新显示以确保 UI 更新
            showPage(Page.CONFIRM_CALL)
        }
    }

    /**
     * 處理返回按鈕
     */
    private fun handleBackPressed() {
        // Going back from the list discards any radio pick by restoring the snapshot taken when
        // the list opened. On the confirm page, back does nothing and the sheet stays open.
        when (currentPage) {
            Page.JOB_LIST -> {
                // 從選擇聯繫職缺頁面返回：恢復原始選中的職缺，並返回確認打電話頁面
                selectedJob = originalSelectedJob
                showPage(Page.CONFIRM_CALL)
            }
            Page.CONFIRM_CALL -> {
                // 已經在第一頁，不做任何操作
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog by default.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Sizing waits until the dialog is shown, because only then can the sheet container be
        // found inside the dialog.
        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialogInterface)
        }

        return dialog
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // If the container lookup returns null, all sizing below is skipped and the default
        // behaviour applies.
        val bottomSheet = bottomSheetDialog.findViewById<View>(tw.com.ralderio.onehr1.R.id.design_bottom_sheet)
        bottomSheet?.let {
            it.setBackgroundColor(Color.TRANSPARENT)

            val behavior = BottomSheetBehavior.from(it)

            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenHeight = displayMetrics.heightPixels

            // For example, a 2000 px tall display gives a sheet height of 1900 px.
            val targetHeight = (screenHeight * 0.95).toInt()

            it.layoutParams.height = targetHeight
            it.requestLayout()

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Setting peek height to the full height and skipping the collapsed state makes the
            // sheet open fully. Dragging it down hides it instead of stopping at a half state.
            behavior.peekHeight = targetHeight
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_job_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit views must be set before showPage runs, since every page switch uses
        // them.
        pageContainer = view.findViewById(R.id.page_container)

        sheetHeader = view.findViewById(R.id.sheetHeader)
        // Any exception from wiring the header icons is swallowed, so the sheet still renders but
        // the icons may have no handlers.
        try {
            sheetHeader.setLeadingIconClick {
                handleBackPressed()
            }

            sheetHeader.setTrailingIconClick {
                dismiss()
            }
        } catch (e: Exception) {
        }


        // 直接顯示第一階段：確認打電話頁面
        showPage(currentPage)
        
        // 如果沒有設置 selectedJob，自動跳轉到第二階段
        if (selectedJob == null || selectedJob?.position.isNullOrEmpty()) {
            // 延遲一點點，確保第一階段頁面已經顯示
            view.post {
                // Posting defers the callback until after the current layout pass. The confirm
                // page is already in place and stays shown while the listener reacts.
                onSelectOtherListener?.invoke()
            }
        }
    }

    /**
     * 顯示指定頁面
     */
    private fun showPage(page: Page) {
        // currentPage is updated first, so handleBackPressed and updateSelectedJob see the page
        // that is now displayed.
        currentPage = page
        // Clearing the container keeps exactly one page inside it.
        pageContainer.removeAllViews()

        when (page) {
            Page.CONFIRM_CALL -> showConfirmCallPage()
            Page.JOB_LIST -> {
                // 記錄原始選中的職缺，以便返回時恢復
                originalSelectedJob = selectedJob
                showJobListPage()
            }
        }

        updateHeader(page)
    }

    /**
     * 顯示確認打電話頁面（第一階段）
     */
    private fun showConfirmCallPage() {
        val confirmCallPage = layoutInflater.inflate(
            R.layout.page_confirm_call,
            pageContainer,
            false
        )

        // 綁定數據
        val tvJobInfo: TextView = confirmCallPage.findViewById(R.id.tv_job_info)
        val tvMessage: TextView = confirmCallPage.findViewById(R.id.tv_message)
        val tvChangeJob: TextView = confirmCallPage.findViewById(R.id.tv_change_job)
        val btnConfirmCall: MaterialButton = confirmCallPage.findViewById(R.id.btn_confirm_call)
        val btnCancel: Button = confirmCallPage.findViewById(R.id.btn_cancel)

        // 設置職缺信息
        selectedJob?.let { job ->
            val jobDisplayName = buildString {
                append(job.position)
                // A job with opened == 0 gets the closed marker, e.g. position "Engineer" becomes
                // "Engineer（已關閉）".
                if (job.opened == 0) {
                    append("（已關閉）")
                }
            }
            // When selectedJob is null, tv_job_info keeps whatever text the layout gives it.
            tvJobInfo.text = jobDisplayName
        }

        // 設置提示訊息
        tvMessage.text = talentName

        // 點擊「更換職缺」文字：進入選擇聯繫職缺頁面
        tvChangeJob.setOnClickListener {
            showPage(Page.JOB_LIST)
        }

        // 點擊「確認打電話」按鈕
        btnConfirmCall.setOnClickListener {
            // With no selected job the tap does nothing and the sheet stays open.
            selectedJob?.let { job ->
                onConfirmCallListener?.invoke(job)
                dismiss()
            }
        }

        // 點擊「取消」按鈕
        btnCancel.setOnClickListener {
            // Cancel dismisses first and then notifies, while confirm-call notifies first and then
            // dismisses.
            dismiss()
            onCancelListener?.invoke()
        }

        pageContainer.addView(confirmCallPage)
    }

    /**
     * 顯示選擇聯繫職缺頁面（第二階段）
     */
    private fun showJobListPage() {
        val jobListPage = layoutInflater.inflate(
            R.layout.page_job_list,
            pageContainer,
            false
        )

        // 綁定數據
        val tvOriginalJob: TextView = jobListPage.findViewById(R.id.tv_original_job)
        val radioGroup: RadioGroup = jobListPage.findViewById(R.id.radio_group_jobs)
        val btnConfirm: Button = jobListPage.findViewById(R.id.btn_confirm)
        val btnSelectOther: Button = jobListPage.findViewById(R.id.btn_select_other)

        // 輔助函數：更新按鈕狀態
        fun updateButtonState(button: Button, enabled: Boolean) {
            // Colors follow the enabled state, because setBackgroundColor replaces the button's
            // own state-based background.
            button.isEnabled = enabled
            if (enabled) {
                button.setBackgroundColor(resources.getColor(R.color.primary, null))
                button.setTextColor(resources.getColor(R.color.text_white, null))
            } else {
                button.setBackgroundColor(resources.getColor(R.color.bg_gray_ed, null))
                button.setTextColor(resources.getColor(R.color.disabled_text, null))
            }
        }

        // 初始化按鈕狀態（根據是否有預選的 selectedJob 來決定）
        val hasInitialSelection = selectedJob != null && selectedJob?.position?.isNotEmpty() == true
        updateButtonState(btnConfirm, hasInitialSelection)

        // 設置原始職缺名稱
        selectedJob?.let { job ->
            tvOriginalJob.text = buildString {
                // A null position shows "無". If selectedJob itself is null, tv_original_job keeps
                // the text from its layout.
                job.position?.let {
                    append(it)
                    if (job.opened == 0) {
                        append("（已關閉）")
                    }
                } ?: append("無")
            }
        }

        // 清空現有選項
        radioGroup.removeAllViews()

        // 生成職缺列表
        val radioButtons = mutableListOf<RadioButton>()
        // Each row captures its own job, so tapping the row or its radio button stores that job in
        // selectedJob.
        jobList.forEachIndexed { index, job ->
            val itemView = layoutInflater.inflate(
                R.layout.item_job_radio,
                radioGroup,
                false
            )

            val radioButton: RadioButton = itemView.findViewById(R.id.radio_job)
            val tvAttribute: TextView = itemView.findViewById(R.id.tv_attribute)
            val tvJobTitle: TextView = itemView.findViewById(R.id.tv_job_title)

            // 生成唯一 ID
            radioButton.id = View.generateViewId()

            tvAttribute.text = job.geteRole()
            val jobDisplayName = buildString {
                append(job.position)
                if (job.opened == 0) {
                    append("（已關閉）")
                }
            }
            tvJobTitle.text = jobDisplayName

            // 綁定數據
            itemView.tag = job
            // handleSelection captures this growing list. By the time anyone clicks, the list
            // holds every row's button, so all other rows get unchecked.
            radioButtons.add(radioButton)

            // 統一處理選中邏輯的函數
            val handleSelection: () -> Unit = {
                // 取消所有其他選項
                radioButtons.forEach { it.isChecked = false }
                // 選中當前選項
                radioButton.isChecked = true
                selectedJob = job
                // 更新按鈕狀態
                updateButtonState(btnConfirm, true)
            }

            // 點擊整個項目
            itemView.setOnClickListener {
                handleSelection()
            }

            // 點擊 RadioButton
            radioButton.setOnClickListener {
                handleSelection()
            }

            radioGroup.addView(itemView)

            // 設置初始選中狀態
            val current = selectedJob
            // A row is pre-checked when its eNo matches the selected job. If no job is selected,
            // the first row is checked and becomes selectedJob, so later rows match neither
            // branch. A non-null job with no matching eNo leaves every row unchecked.
            if (current != null && job.eNo == current.eNo) {
                radioButton.isChecked = true
            } else if (selectedJob == null && index == 0) {
                // 沒有選中職缺時自動選中第一個，並更新 selectedJob 和按鈕狀態
                radioButton.isChecked = true
                selectedJob = job
                updateButtonState(btnConfirm, true)
            }
        }

        // 點擊「確認」按鈕
        btnConfirm.setOnClickListener {
            // 保存當前選中的職缺，然後返回第一頁
            selectedJob?.let {
                // 確保選中的職缺已保存，然後返回確認打電話頁面
                originalSelectedJob = it  // 更新原始選中值
                // The snapshot is updated before switching, so a later back press restores this
                // pick. Showing CONFIRM_CALL does not retake the snapshot.
                showPage(Page.CONFIRM_CALL)
                // 注意：確認打電話的回調會在第一頁點擊「確認打電話」時觸發
            }
        }

        // 點擊「其他項目」按鈕
        btnSelectOther.setOnClickListener {
            // Only notifies the caller; the page and selectedJob stay as they are.
            onSelectOtherListener?.invoke()
        }

        pageContainer.addView(jobListPage)
    }

    /**
     * 更新標題
     */
    private fun updateHeader(page: Page) {
        // Errors while setting the title are printed, not rethrown, so a page switch never fails
        // because of the header.
        try {
            when (page) {
                Page.CONFIRM_CALL -> {
                    // 確認打電話頁面標題
                    sheetHeader.title = "撥打語音電話"
                }
                Page.JOB_LIST -> {
                    // 選擇職缺頁面標題
                    sheetHeader.title = "選擇聯繫職缺"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
