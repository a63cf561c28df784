/*
 * Shows job drafts brought in from another site and lets the user filter them by state, select,
 * delete or edit them, and import the convertible ones through the save API. The drafts live in
 * the activity-scoped DraftListViewModel and are also kept as JSON in DataManager under
 * JOB_DRAFT_LIST. Imported entries move to a second JSON list under JOB_IMPORTJOBSUCCESS, which
 * backs the "all success" view. An import run sends one request at a time: it waits on a
 * CompletableDeferred that the API callback completes, and each callback advances progressBarNum
 * until the summary runs. isClickAgain blocks clicks, deletes and new runs while a dialog or
 * import is open, and isSelectMode sets both the adapter's checkboxes and whether the delete menu
 * appears.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.SaveEmpCopyImportLogPost
import com.lorderel.api.data.TalentPost.SaveEmpPostData
import com.lorderel.function.connect.ResultHttpData
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.torrovik.IMAndroidSdk.utility.ThreadUtils
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.custom.ReSpinner
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.data.JobInfoItem
import tw.com.ralderio.onehr1.utils.CustomDialogManager
import tw.com.ralderio.onehr1.utils.LogInfo
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.job_manage.convert104job.adapter.JobInfoAdapter
import tw.com.ralderio.onehr1.view.job_manage.convert104job.adapter.JobStateSpinnerAdapter
import tw.com.ralderio.onehr1.viewmodel.DraftListViewModel

/**
 * Uses members it does not declare, such as baseActivity, progressBarNum, imageView,
 * autoScrollRunnable, startAutoScroll, dismissProgressView, checkRequiredField, gotoBack and
 * gotoNextPage, from DraftBaseFragment.
 */
class DraftListFragment : DraftBaseFragment() {

    private lateinit var tvSelectNum: TextView
    private lateinit var btnAllSelect: TextView
    private lateinit var btnImportJob: Button
    private lateinit var btnAllSuccess:TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var spinnerState: ReSpinner
    private lateinit var btnMoreHint: ImageView
    private lateinit var bottomlineSpinner: View
    private lateinit var bottomlineAllSuccess: View
    private lateinit var layoutbtnAllSuccess:LinearLayout
    private lateinit var layoutbottom:LinearLayout
    private lateinit var layoutMain:LinearLayout
    private lateinit var layoutProgressView: LinearLayout
    internal lateinit var progressHorizontal: ProgressBar
    private lateinit var texthint:TextView
    /**
     * Stays null until setupInitViewFromJobInfo finds a non-null jobInfoItems, so every use goes
     * through a safe call.
     */
    private var jobsAdapter: JobInfoAdapter? = null

    /**
     * Assigned from the view model in onViewCreated without a copy, so addAll, flag changes and
     * removals also reach the view model's list until a partial delete reassigns this field.
     */
    var jobInfoItems: JobInfoItem? = null
    /**
     * Set by the cancel dialog and checked before each request in the import loop, so a request
     * already sent still completes but no later one starts.
     */
    var shouldStop = false
    internal lateinit var progressMsg: TextView
    private var spinnerAdapter: JobStateSpinnerAdapter? = null
    private val draftListViewModel: DraftListViewModel by activityViewModels()
    private var spinnerJobStateItems: List<Pair<JobStateType, Int>>? = null
    /**
     * Holds the entries of the current import run; the index given to callApiSaveEmpDataLoop
     * points into this list, so each callback writes its result flag on the matching entry.
     */
    internal var selectCallApiImports = ArrayList<JobInfoItem.Data>()
    /**
     * The deferred for the request in flight; the API callback completes it, which lets the import
     * loop send the next entry.
     */
    private var pendingResponse: CompletableDeferred<Unit>? = null
    /**
     * Read from the view model and shown in the load-success dialog when isLoadNewJob is true.
     */
    var newJobSize = 0
    var isLoadNewJob = false
    /**
     * True while the hint text is expanded; the more-hint button toggles it, and the success
     * layout forces it back to true.
     */
    private var hintShowStatus = true
    /**
     * True while the draft list is editable; it is false during import progress and in the
     * imported-jobs view, and onCreateMenu reads it to decide whether to inflate the delete item.
     */
    private var isSelectMode = true
    /**
     * Cleared when a delete dialog opens or an import starts, and set again by the dialog
     * callbacks and the result summary; item clicks and the import button do nothing while it is
     * false.
     */
    private var isClickAgain = true
    val restartMaxCount = 3
    /**
     * Registered in setupActionBar; each invalidateOptionsMenu call runs onCreateMenu again, which
     * is how the delete title's color follows the selection count.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            if (isSelectMode) {
                menuInflater.inflate(R.menu.menu_delete, menu)
                val menuItem = menu.findItem(R.id.delete)
                if (menuItem != null) {
                    // Counts only entries in the adapter's current, filtered items, so selections
                    // hidden by the filter do not count.
                    val selectedCount = jobsAdapter?.currentItems?.filter { it.isSelect }?.size ?: 0
                    // With two entries selected the title turns primary; with none it turns grey,
                    // and the span covers the whole title.
                    val color = if (selectedCount > 0) {
                        ContextCompat.getColor(requireContext(), R.color.primary)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary)
                    }
                    val spannableTitle = SpannableString(menuItem.title)
                    spannableTitle.setSpan(
                        ForegroundColorSpan(color),
                        0,
                        spannableTitle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    menuItem.title = spannableTitle
                }
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // A delete click is always consumed, even with an empty list; other item ids return
            // false so other handlers can take them.
            if (menuItem.itemId == R.id.delete) {
                if (jobsAdapter?.currentItems?.size == 0) {
                    return true
                } else {
                    // Selected entries are taken from the full list; a change of spinner state
                    // clears every selection, so these are the ones picked under the current
                    // filter.
                    val deleteList = jobInfoItems?.filter { it.isSelect }
                    if (deleteList != null && deleteList.isNotEmpty()) {
                        isClickAgain = false
                        // If every entry in the adapter's currentJobInfosData is selected (for
                        // example 5 of 5), the delete-all dialog runs instead; it also clears the
                        // stored draft list and may leave the screen.
                        if (jobsAdapter?.currentJobInfosData != null && deleteList.size == jobsAdapter!!.currentJobInfosData!!.size) {
                            deleteAllHintDialog(deleteList)
                        } else {
                            deleteHintDialog(deleteList)
                        }
                    }
                    return true
                }
            }
            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_add_104_job_list, container, false)
    }

    /**
     * Only rebuilds the options menu; onCreateMenu then counts the selection itself and recolors
     * the delete title.
     */
    fun changeMenuItemColor(size: Int) {
        baseActivity.invalidateOptionsMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the load flag, count and draft list that the view model holds across navigation
        // within the activity.
        isLoadNewJob = draftListViewModel.isLoadNewJob
        newJobSize = draftListViewModel.newJobSize
        jobInfoItems = draftListViewModel.jobInfoItems
        // After a new load, the draft JSON stored under JOB_DRAFT_LIST is parsed and appended to
        // the list; the view-model flag is reset so a later return to this screen does not append
        // it again.
        if (isLoadNewJob) {
            if (DataManager.getInstance(baseActivity)
                    .getData(DataManagerKey.JOB_DRAFT_LIST, true) != null
            ) {
                val jobInfoStr =
                    DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_DRAFT_LIST, true) as? String
                //新增的也是 JobInfoItem
                val jobInfoItemNew = Gson().fromJson(jobInfoStr, JobInfoItem::class.java)
                if (jobInfoItemNew != null) {
                    jobInfoItems?.addAll(jobInfoItemNew)
                }
            }
            draftListViewModel.isLoadNewJob = false
        }
        // initView must run first: it binds the lateinit views and builds the adapter that
        // checkUpdateEditDraftItem and the progress check below use.
        initView(view)
        setupActionBar()
        baseActivity.showBottomBar(false)
        checkUpdateEditDraftItem()
        // If the progress view is showing, auto scroll restarts, the title changes and select mode
        // is turned off, so the delete menu is hidden.
        if (layoutProgressView.visibility == View.VISIBLE) {
            startAutoScroll()
            baseActivity.setTitleText("新增職缺")
            setSelectMode(false)
        }
        // The local isLoadNewJob still holds the value read before the view-model flag was reset,
        // so the dialog shows only once per load.
        if (isLoadNewJob) {
            CustomDialogManager.getInstance(context).loadJobSuccess(
                getString(R.string.dialog_load_success_msg, newJobSize)
            )
        }
        // Clears the "LoadOtherJobInfo" preferences each time the view is created.
        val pref =
            baseActivity.getSharedPreferences("LoadOtherJobInfo", Context.MODE_PRIVATE)
        val edit = pref.edit()
        edit.clear()
        edit.apply()
    }

    /**
     * During an import, a confirm dialog can stop the run, hide progress and re-enable clicks.
     * Otherwise the drafts are stored with selection flags cleared and the fragment navigates
     * back. It always returns false.
     */
    override fun onFragmentBackPressed(): Boolean {
        if (layoutProgressView.visibility == View.VISIBLE) {
            CustomDialogManager.getInstance(context).notImportJobSuccess({
                shouldStop = true
                progressViewVisibility(false, 0)
                isClickAgain = true
            })
        } else {
            updateSharedPref(jobInfoItems)
            gotoBack()
        }
        return false
    }

    /**
     * Receives results of requests that pass this fragment as listener, such as the import log
     * request; only the base handling runs.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
    }

    private fun initView(view: View) {
        tvSelectNum = view.findViewById(R.id.tv_select_num)
        btnAllSelect = view.findViewById(R.id.btn_all_select)
        btnMoreHint = view.findViewById(R.id.iv_more)
        btnImportJob = view.findViewById(R.id.btn_import_job)
        recyclerView = view.findViewById(R.id.recycler_view)
        spinnerState = view.findViewById(R.id.spinner_state)
        bottomlineSpinner = view.findViewById(R.id.bottom_line_spinner)
        bottomlineAllSuccess = view.findViewById(R.id.bottom_line_allsuccess)
        layoutbtnAllSuccess = view.findViewById(R.id.layout_btnallsuccess)
        layoutbottom = view.findViewById(R.id.layout_bottom)
        layoutMain = view.findViewById(R.id.layout_main)
        layoutProgressView = view.findViewById(R.id.layout_progress_view)
        btnAllSuccess = view.findViewById(R.id.btn_allsuccess)
        texthint = view.findViewById(R.id.tv_hint_detail)
        // imageView is inherited, not declared in this class.
        imageView = view.findViewById(R.id.image_view)
        progressHorizontal = view.findViewById(R.id.progress_horizontal)
        progressMsg = view.findViewById(R.id.progress_msg)
        // The imported-jobs button is shown only when an imported list is already stored.
        updateBtnSuccessShowStatus()
        btnAllSuccess.setOnClickListener {
            changeAllSuccessLayout()
        }
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        tvSelectNum.text = getString(R.string.select_job_item_num, 0)
        // The adapter does not exist yet here, so this sets the flag and the menu; the adapter
        // gets the mode at the end of setupInitViewFromJobInfo.
        setSelectMode(true)
        // After a 50 ms delay on the main thread, the menu is rebuilt once more with a zero
        // selection.
        GlobalScope.launch(Dispatchers.Main) {
            delay(50)
            changeMenuItemColor(0)
        }
        // Collapsing hides the hint and shows the down icon; expanding shows it and the up icon.
        btnMoreHint.setOnClickListener {
            if (hintShowStatus) {
                hintShowStatus = false
                texthint.visibility = View.GONE
                btnMoreHint.setImageDrawable(baseActivity.resources.getDrawable(R.drawable.icon_down))
            } else {
                hintShowStatus = true
                texthint.visibility = View.VISIBLE
                btnMoreHint.setImageDrawable(baseActivity.resources.getDrawable(R.drawable.icon_up))
            }
        }
        btnAllSelect.setOnClickListener(onClickListener())
        btnImportJob.setOnClickListener(onClickListener())
        spinnerState.onItemSelectedListener = onSpinnerItemSelectedListener()
        // The callback runs even when jobInfoItems is null; in that case both adapters stay null
        // and the views get null adapters.
        setupInitViewFromJobInfo {
            jobsAdapter?.addOnItemOptionsListener(onItemOptionsListener())
            recyclerView.adapter = jobsAdapter
            // Built from the state counts that setupSpinnerJobStateNum has just filled.
            spinnerAdapter = spinnerJobStateItems?.let { JobStateSpinnerAdapter(it) }
            spinnerState.adapter = spinnerAdapter
            jobsAdapter?.selectMode = isSelectMode
        }
    }
    private fun onItemOptionsListener(): JobInfoAdapter.ItemOptionsListener {
        return object : JobInfoAdapter.ItemOptionsListener {
            /**
             * The position indexes the adapter's filtered currentItems. It is saved with that
             * entry's saveEmpData in the view model, and on return checkUpdateEditDraftItem writes
             * the edit back at that position in jobInfoItems.
             */
            override fun itemClick(position: Int) {
                if (isClickAgain) {
                    val jobInfo = jobsAdapter?.currentItems?.get(position)
                    if (jobInfo != null) {
                        draftListViewModel.empDataPosition = position
                        draftListViewModel.saveEmpData = jobInfo.saveEmpData
                        gotoNextPage(R.id.editDraftFragment)
                    }
                }
            }

            /**
             * Called with the adapter's list after each checkbox change; it updates the count
             * text, the select-all label, the menu color and the import button.
             */
            override fun itemSelected(jobInfos: JobInfoItem) {
                tvSelectNum.text =
                    getString(R.string.select_job_item_num, jobInfos.filter { it.isSelect }.size)
                // When every entry is selected (3 of 3), the label becomes the deselect-all text;
                // otherwise (2 of 3) it stays select-all.
                val selectText = if (jobInfos.size == jobInfos.filter { it.isSelect }.size) baseActivity.getString(R.string.allno_selected) else baseActivity.getString(R.string.all_selected)
                btnAllSelect.text = selectText
                changeMenuItemColor(jobInfos.filter { it.isSelect }.size)
                // The import button turns active only if no selected entry is incomplete or
                // name-repeated and at least one is convertible; two convertible picks plus one
                // incomplete keep it grey.
                val checkRequired = jobInfos.filter { it.isSelect && (it.isIncomplete || it.isJobNameRepeat) }
                val checkCanConvert = jobInfos.filter { it.isSelect && it.isCanConvert }
                btnImportJob.background = ContextCompat.getDrawable(
                    baseActivity,
                    if (checkRequired.isEmpty() && checkCanConvert.isNotEmpty()) R.drawable.shape_circle_new_job else R.drawable.shape_background_grey
                )
                val checkAll = jobInfos.filter { !it.isSelect }
            }
        }
    }
    private fun onClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            when (view?.id) {
                R.id.btn_all_select -> selectAllDataChange()
                R.id.btn_import_job -> {
                    // Each run starts from an empty import list and a zero counter, so the summary
                    // check compares against this run only.
                    selectCallApiImports.clear()
                    progressBarNum = 0
                    val checkRequired = jobInfoItems?.filter { it.isSelect && (it.isIncomplete || it.isJobNameRepeat) }
                    val checkCanConvert = jobInfoItems?.filter { it.isSelect && it.isCanConvert }
                    // The same rule as the button color, plus isClickAgain, so a second tap during
                    // a run does nothing.
                    if (checkCanConvert != null && checkRequired != null && checkRequired.isEmpty() && checkCanConvert.isNotEmpty() && isClickAgain) {
                        shouldStop = false
                        isClickAgain = false
                        // Runs in lifecycleScope; with three jobs, index 0 is sent and awaited,
                        // then 1, then 2.
                        lifecycleScope.launch {
                            // Send each selected job to the API, stopping if the user cancels
                            selectCallApiImports.addAll(checkCanConvert)
                            progressViewVisibility(true, selectCallApiImports.size)
                            startAutoScroll()
                            selectCallApiImports.forEachIndexed { index, data ->
                                if (shouldStop) return@launch
                                // A new deferred is stored before each call, so the callback
                                // completes the one for this entry and not an earlier one.
                                val response = CompletableDeferred<Unit>()
                                pendingResponse = response
                                callApiSaveEmpDataLoop(data, index)
                                response.await()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns without action when the filtered list is empty.
     */
    private fun selectAllDataChange() {
        if (jobsAdapter?.currentItems != null && jobsAdapter?.currentItems?.size == 0) {
            return
        }
        spinnerChangeSelectedLists()
    }
    /**
     * Splits this run's entries by their API result flag and builds an HTML-style message with
     * <br> and font tags; it also re-enables clicks, whatever the outcome.
     */
    private fun importApiResultStringBuilder() {
        val successNum = selectCallApiImports.filter { it.isApiImportSuccess }
        val failedNum = selectCallApiImports.filter { !it.isApiImportSuccess }
        val jobNameRepeatNum = selectCallApiImports.filter { it.isApiImportNameRepeat }
        val msg = StringBuilder()
        isClickAgain = true
        // The failure line wins over the name-repeat note; 2 successes and 1 failure give the
        // success line plus a red "1" failure line, and the note appears only when nothing failed.
        if (successNum.isNotEmpty()) {
            msg.append(successNum.size.toString() + "筆職缺匯入成功！<br>")
            if (failedNum.isNotEmpty()) {
                msg.append("<font color=red>${failedNum.size}筆職缺匯入失敗</font>")
            } else if (jobNameRepeatNum.isNotEmpty()) {
                msg.append("(您有${jobNameRepeatNum.size}筆職缺與既有職缺名稱重複，系統已調名稱，請再點擊該職缺進行編輯)")
            }
            // With three requests, two of them successful, this logs ImportCount 3, SuccessCount 2
            // and FailCount 1.
            val postData = SaveEmpCopyImportLogPost().apply {
                OrganNo = SharedPreferencesManager.getOrganNo(context)
                UserNo = SharedPreferencesManager.getoUserNo(context)
                ImportCount = selectCallApiImports.size
                FailCount = failedNum.size
                SuccessCount = successNum.size
            }
            ApiManager.getInstance().saveEmpCopyImportLog(
                ApiAction.API_TALENT_ACTION_SAVEEMPCOPYIMPORTLOG,
                postData,
                SharedPreferencesManager.getGuid(requireContext()),
                this
            )
            // The first action moves the successes out of the drafts, clears JOB_BACK_MANAGE and
            // pops two screens; the second stays here and refreshes the list.
            CustomDialogManager.getInstance(context).importJobResult(
                {
                    updateRemainJobInfoItem()
                    DataManager.getInstance(context).setData(DataManagerKey.JOB_BACK_MANAGE, "")
                    gotoBack()
                    gotoBack()
                },{
                    checkIsAllImportForUpdate(successNum)
                },msg.toString()
            )
        } else {
            // Reached only when no request succeeded; closing the dialog hides the progress view.
            CustomDialogManager.getInstance(context).loadJobFailed(object :
                CustomDialogManager.DialogClickListener {
                override fun clickStep() {
                    progressViewVisibility(false, 0)
                }
            })
        }
    }
    /**
     * The comparison runs before updateRemainJobInfoItem removes the successes; 4 drafts with 4
     * successes switch to the imported view, while 4 with 3 leave one draft shown.
     */
    private fun checkIsAllImportForUpdate(successNum: List<JobInfoItem.Data>) {
        if (successNum.size == jobInfoItems?.size) {
            updateRemainJobInfoItem()
            progressViewVisibility(false, 0)
            // Stops pending auto-scroll callbacks before the view switches.
            if (autoScrollRunnable != null) {
                ThreadUtils.handler.removeCallbacks(autoScrollRunnable!!)
            }
            // Switches to the imported-jobs layout 300 ms later, on the main thread.
            GlobalScope.launch {
                delay(300)
                println("300 毫秒後執行的操作")
                withContext(Dispatchers.Main) {
                    changeAllSuccessLayout()
                }
            }
        } else {
            updateRemainJobInfoItem()
            progressViewVisibility(false, 0)
        }
    }
    private fun onSpinnerItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            /**
             * Starts at -1, so the first selection also clears every selection flag.
             */
            private var lastSelectedPosition: Int = -1
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The count for the chosen state, taken from setupSpinnerJobStateNum; 0 if the
                // list is missing.
                val spinnerNum = spinnerJobStateItems?.get(position)?.second ?: 0
                if (position != lastSelectedPosition) {
                    jobInfoItems?.forEach { item ->
                        if (item.isSelect) item.isSelect = false
                    }
                }
                setupTotalNum(spinnerNum)
                setSelectMode(true)
                changeMenuItemColor(0)
                layoutbottom.visibility = View.VISIBLE
                btnAllSelect.visibility = View.VISIBLE
                // The full list is given to the adapter, then filtered by the enum text at this
                // position, so positions map to ALL, IMPORT, DATA_INCOMPLETE and NAME_REPEAT.
                jobsAdapter?.updateData(jobInfoItems)
                jobsAdapter?.getFilter()
                    ?.filter(spinnerJobStateItems?.get(position)?.first?.text ?: JobStateType.ALL.text)
                // Clears the selection on the entries now shown, so the new filter starts with
                // nothing picked.
                jobsAdapter?.currentItems?.forEach { item ->
                    if (jobInfoItems != null && jobInfoItems!!.contains(item)) {
                        item.isSelect = false
                    }
                }
                // Returns to the draft view's underline and hint text after the imported-jobs
                // view.
                bottomlineSpinner.visibility = View.VISIBLE
                bottomlineAllSuccess.visibility = View.INVISIBLE
                texthint.setText("已自他網匯入的職缺草稿。\n•本服務僅提供資訊匯入功能，已減少您登打上的流程，因各家欄位有所差異，請核對無誤後再送出～\n•請留意同一地點的職缺名稱不可重複。")
                lastSelectedPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                LogInfo.e("sssss", "sssss")
            }
        }
    }

    /**
     * Reads the stored imported list. If one exists, it shows that list read-only: the bottom bar
     * and select-all hide, select mode turns off, and the title counts the imported entries.
     * Without one, only the underlines change.
     */
    internal fun changeAllSuccessLayout() {
        bottomlineSpinner.visibility = View.INVISIBLE
        bottomlineAllSuccess.visibility = View.VISIBLE
        var jobinfo: JobInfoItem? = null
        if (DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true) != null){
            val infostring = DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true) as? String
            jobinfo =  Gson().fromJson(infostring, JobInfoItem::class.java)
        }
        LogInfo.e("sssss", "savejobinfoitem:" + jobinfo)
        if (jobinfo != null) {
            hintShowStatus = true
            texthint.visibility = View.VISIBLE
            btnMoreHint.setImageDrawable(baseActivity.resources.getDrawable(R.drawable.icon_up))
            layoutbottom.visibility = View.GONE
            btnAllSelect.visibility = View.GONE
            setSelectMode(false)
            setupTotalNum(jobinfo!!.size)
            jobsAdapter?.updateData(jobinfo)
            texthint.setText("已完成新增的職缺\n•您已使用本服務完成新增的職缺～")
        }
    }
    /**
     * Select mode is set to the opposite of isShow, so the delete menu hides while progress shows;
     * the message uses max and the current counter.
     */
    internal fun progressViewVisibility(isShow: Boolean, max: Int) {
        setSelectMode(!isShow)
        if (isShow) {
            progressMsg.text = getString(R.string.import_progress_msg, max, progressBarNum)
            layoutProgressView.visibility = View.VISIBLE
            layoutMain.visibility = View.GONE
        } else {
            layoutProgressView.visibility = View.GONE
            layoutMain.visibility = View.VISIBLE
        }
    }
    @SuppressLint("SetTextI18n")
    private fun showProgressSizeView(max: Int) {
        progressHorizontal.visibility = View.VISIBLE
        progressHorizontal.max = max
        lifecycleScope.launch(Dispatchers.IO) {
            while (progressBarNum < max) {
                delay(1000)
                LogInfo.e("sssss", "context")
                withContext(Dispatchers.Main) {
                    progressHorizontal.progress = progressBarNum
                    progressMsg.text = getString(R.string.import_progress_msg, max, progressBarNum)
                }
            }
        }
    }
    /**
     * Keeps the flag, the adapter's checkbox mode and the menu in step.
     */
    private fun setSelectMode(value: Boolean) {
        isSelectMode = value
        jobsAdapter?.selectMode = value
        baseActivity.invalidateOptionsMenu()
    }
    private fun setupActionBar() {
        baseActivity.setTitleText((baseActivity.getString(R.string.title_job_draft)))
        // Same handling as onFragmentBackPressed, for the toolbar back icon.
        baseActivity.setActionBarIcon(R.drawable.icon_back) { view ->
            if (layoutProgressView.visibility == View.VISIBLE) {
                CustomDialogManager.getInstance(context).notImportJobSuccess({
                    shouldStop = true
                    progressViewVisibility(false, 0)
                    isClickAgain = true
                })
            } else {
                updateSharedPref(jobInfoItems)
                gotoBack()
            }
        }
        // Tied to the view lifecycle, so the menu is present only while the view is resumed.
        baseActivity.addToolBarMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
    /**
     * Refreshes the title, state counts and spinner (reset to the first state), then stores the
     * list, which clears all selection flags; that is why the count shows 0 and the import button
     * goes grey.
     */
    private fun updateViewData(jobInfoItem: JobInfoItem) {
        setupTotalNum(jobInfoItem.size)
        tvSelectNum.text = getString(R.string.select_job_item_num, 0)
        changeMenuItemColor(0)
        setupSpinnerJobStateNum(jobInfoItem)
        spinnerState.setSelection(0)
        spinnerJobStateItems?.let {
            spinnerAdapter?.updateItems(it)
        }
        // An empty list shows select-all; a fully selected list shows the deselect-all text.
        btnAllSelect.text = if (jobInfoItem.size > 0) {
            if (jobInfoItem.size == jobInfoItem.filter { it.isSelect }.size) {
                baseActivity.getString(R.string.allno_selected)
            } else {
                baseActivity.getString(R.string.all_selected)
            }
        } else {
            baseActivity.getString(R.string.all_selected)
        }
        updateSharedPref(jobInfoItem)
        btnImportJob.background = ContextCompat.getDrawable(
            baseActivity,
            R.drawable.shape_background_grey
        )
    }
    /**
     * The imported-jobs button shows if and only if JOB_IMPORTJOBSUCCESS has a stored value.
     */
    private fun updateBtnSuccessShowStatus(){
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true)!=null){
            layoutbtnAllSuccess.visibility = View.VISIBLE
        }else{
            layoutbtnAllSuccess.visibility = View.GONE
        }
    }
    /**
     * If the view model holds an edited entry, it replaces the data at the saved position and
     * marks it convertible, complete and not repeated; an out-of-range position replaces nothing.
     * Fields are then revalidated and the views refreshed.
     */
    private fun checkUpdateEditDraftItem() {
        if (draftListViewModel.checkEditEmpdataHasValue()) {
            val editEmpData = draftListViewModel.saveEmpData
            val editEmpPosition = draftListViewModel.empDataPosition
            jobInfoItems?.let {
                if (editEmpPosition != null && editEmpPosition in it.indices) {
                    it[editEmpPosition].apply {
                        this.saveEmpData = editEmpData!!
                        isCanConvert = true
                        isIncomplete = false
                        isJobNameRepeat = false
                    }
                    println("列表替換後：")
                    it.forEach { item ->
                        println("Name: ${item.saveEmpData?.position0}")
                    }
                } else {
                    println("無效的位置，無法替換")
                }
            }
        }
        checkRequiredField(jobInfoItems)
        jobsAdapter?.updateData(jobInfoItems)
        jobInfoItems?.let { updateViewData(it) }
    }
    private fun setupSpinnerJobStateNum(jobInfos: JobInfoItem?) {
        // With 5 drafts (3 convertible, 1 incomplete, 1 repeated) this gives ALL 5, IMPORT 3,
        // DATA_INCOMPLETE 1 and NAME_REPEAT 1; the list order is the spinner position order.
        spinnerJobStateItems = listOf(
            Pair(JobStateType.ALL, jobInfos?.size ?: 0),
            Pair(JobStateType.IMPORT, jobInfos?.filter { it.isCanConvert }?.size ?: 0),
            Pair(JobStateType.DATA_INCOMPLETE, jobInfos?.filter { it.isIncomplete }?.size ?: 0),
            Pair(JobStateType.NAME_REPEAT, jobInfos?.filter { it.isJobNameRepeat }?.size ?: 0)
        )
    }
    /**
     * Puts the given count into the toolbar title after the draft title.
     */
    private fun setupTotalNum(num: Int) {
        baseActivity.setTitleText((baseActivity.getString(R.string.title_job_draft) + "(${
            getString(
                R.string.select_job_state_item_num, num
            )
        })"))
    }
    /**
     * The adapter and state counts are made only when a list exists; the completer runs in every
     * case.
     */
    private fun setupInitViewFromJobInfo(completer: () -> Unit) {
        jobInfoItems?.let {
            setupTotalNum(it.size)
            jobsAdapter = JobInfoAdapter(it)
            setupSpinnerJobStateNum(it)
        }
        completer()
    }
    /**
     * On confirm, the adapter removes the entries; after the success dialog, jobInfoItems becomes
     * the adapter's remaining items, and it is revalidated and stored through updateViewData.
     * Cancelling only re-enables clicks.
     */
    private fun deleteHintDialog(deleteList: List<JobInfoItem.Data>) {
        CustomDialogManager.getInstance(context).deleteJob(
            {
                jobsAdapter?.deleteItem(deleteList)
                CustomDialogManager.getInstance(context).deleteSuccess({
                    isClickAgain = true
                    jobsAdapter?.currentItems?.let {
                        jobInfoItems = it
                        checkRequiredField(jobInfoItems)
                        updateViewData(it)
                    }
                })
            },{
                isClickAgain = true
            }
        )
    }
    /**
     * After deleting everything, the stored draft JSON is written from null; the screen stays with
     * an empty list if imported jobs exist, or navigates back if none do.
     */
    private fun deleteAllHintDialog(deleteList: List<JobInfoItem.Data>) {
        CustomDialogManager.getInstance(context).deleteJob (
            {
                jobsAdapter?.deleteItem(deleteList)
                CustomDialogManager.getInstance(context).deleteSuccess({
                    isClickAgain = true
                    updateSharedPref(null)
                    if (DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true) != null){
                        updateViewData(JobInfoItem())
                    }else{
                        gotoBack()
                    }
                })
            },{
                isClickAgain = true
            }
        )
    }
    /**
     * isSelectAll is true when every shown entry is selected. Each shown entry that is also in
     * jobInfoItems flips to the opposite: 2 of 3 selected makes all 3 selected, and 3 of 3 clears
     * all.
     */
    private fun spinnerChangeSelectedLists() {
        val jobInfos = JobInfoItem()
        val isSelectAll: Boolean =
            jobsAdapter?.currentItems?.size == jobsAdapter?.currentItems?.filter { it.isSelect }?.size

        jobsAdapter?.currentItems?.forEach { currentItem ->
            if (jobInfoItems?.contains(currentItem) == true) {
                currentItem.isSelect = !isSelectAll
                jobInfos.add(currentItem)
            }
        }
        jobsAdapter?.setSelectedAllCheckBox(jobInfos)
    }
    /**
     * Loads the stored imported list (or starts an empty one), moves each successful entry of this
     * run from the drafts to it, stores it, and refreshes the draft views.
     */
    private fun updateRemainJobInfoItem() {
        val draftJobItems = jobInfoItems
        var importJobItem:JobInfoItem? = null
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true) != null){
            val infostring = DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true) as? String
            importJobItem =  Gson().fromJson(infostring, JobInfoItem::class.java)
        }else{
            importJobItem = JobInfoItem()
        }
        for(successJob in selectCallApiImports){
            // Recomputed on every pass; an entry moves only if the draft list still holds it as
            // convertible with a success flag.
            val canConvert = draftJobItems?.filter { it.isCanConvert }
            val success = canConvert?.filter { it.isApiImportSuccess }
            if (success!!.contains(successJob)){
                draftJobItems?.remove(successJob)
                importJobItem?.add(successJob)
            }
        }
        // Stored even when nothing moved, so the imported-jobs button appears after any call.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_IMPORTJOBSUCCESS, Gson().toJson(importJobItem), true)
        updateBtnSuccessShowStatus()
        jobsAdapter?.updateData(draftJobItems)
        draftJobItems?.let { updateViewData(it) }
        // A fresh list, so the next run's indexes start at zero.
        selectCallApiImports = arrayListOf()
    }
    /**
     * Clears every selection flag before storing, so a saved draft list never restores a
     * selection; a null list stores Gson's JSON for null.
     */
    private fun updateSharedPref(jobInfoItem: JobInfoItem?) {
        jobInfoItem?.forEach { item ->
            item.isSelect = false
        }
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.JOB_DRAFT_LIST, Gson().toJson(jobInfoItem), true)
    }
    /**
     * Sends the entry's saveEmpData with fixed other arguments. A result counts as success only
     * when rtnData is a BaseOutput with isSuccess 1; null or any other value marks failure.
     */
    internal fun callApiSaveEmpDataLoop(data: JobInfoItem.Data,index: Int) {
        ApiManager.getInstance().getSaveEmpData(
            ApiAction.API_TALENT_ACTION_GET_SAVE_EMP,
            SaveEmpPostData(1,
                0,
                "",
                0,
                data.saveEmpData
                ),
            SharedPreferencesManager.getGuid(context)
        ) { resultHttpData ->
            if ((resultHttpData?.rtnData as? BaseOutput)?.isSuccess == 1) {
                selectCallApiImports[index].isApiImportSuccess = true
            } else {
                selectCallApiImports[index].isApiImportSuccess =  false
            }
            checkCallApiLastFinish(selectCallApiImports,index)
            // Completed after the counter and summary steps, so the loop sends the next entry only
            // once this reply has been counted.
            pendingResponse?.complete(Unit)
        }

    }
    private fun checkCallApiLastFinish(selectImports:List<JobInfoItem.Data>,index: Int) {
        // Counts replies in this run and is reset to 0 by the import button.
        progressBarNum++
        showProgressSizeView(selectCallApiImports.size)
        // The summary runs when every response has arrived. With three jobs, that is the third
        // callback, whatever order the responses came in.
        if (selectImports.size == progressBarNum) {
            dismissProgressView()
            importApiResultStringBuilder()
        }
    }

    /**
     * Each text is passed to the adapter's filter when its spinner row is chosen; the order
     * matches setupSpinnerJobStateNum.
     */
    enum class JobStateType(val text:String) {
        ALL("全部"),
        IMPORT("可匯入"),
        DATA_INCOMPLETE("資料不完整"),
        NAME_REPEAT("職缺重複"),
    }
}
