/*
 * Provides the screen where a user submits a company page URL for review and, once it is approved,
 * imports that page's job listings as drafts. A button click first checks the server's
 * import-format version and refreshes the cached layout if needed, then sends the URL for review
 * or starts the import. Submission continues through onResult: the submit result stores the review
 * number, a screenshot is uploaded, and checkReciveStatus polls the review status. Import clears
 * the "LoadOtherJobInfo" preferences, broadcasts the converted URL and starts
 * LoadOtherJobInfoService. The service's progress arrives through receiver, which reads counts and
 * JSON from those preferences. Finished jobs become SaveEmpData drafts that are handed to the
 * shared DraftListViewModel.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentData.job.SaveEmpData
import com.lorderel.api.data.TalentPost.EmpCopyImportDataOutput
import com.lorderel.api.data.TalentPost.EmpCopyImportOutput
import com.lorderel.api.data.TalentPost.EmpCopyImportPost
import com.lorderel.api.data.UploadData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.UrlUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.data.JobInfoItem
import tw.com.ralderio.onehr1.http.ApiHelper
import tw.com.ralderio.onehr1.service.LoadOtherJobInfoService
import tw.com.ralderio.onehr1.utils.CustomDialogManager
import tw.com.ralderio.onehr1.utils.LogInfo
import tw.com.ralderio.onehr1.utils.ServiceUtils
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.job_manage.convert104job.convert.JobConverTool
import tw.com.ralderio.onehr1.view.job_manage.convert104job.helper.ConvertJobData
import tw.com.ralderio.onehr1.view.job_manage.convert104job.helper.companyBasicInfo
import tw.com.ralderio.onehr1.view.job_manage.convert104job.helper.dateInfo
import tw.com.ralderio.onehr1.view.job_manage.jobdata.CompanySwitchUrlData
import tw.com.ralderio.onehr1.view.job_manage.jobdata.JobImportData
import tw.com.ralderio.onehr1.view.job_manage.jobdata.VersionData
import tw.com.ralderio.onehr1.viewmodel.DraftListViewModel
import kotlin.jvm.internal.Ref
import kotlin.text.Regex

/**
 * API calls made through ApiManager pass this fragment as the callback, so their replies come back
 * through the onResult override, keyed by the call's ApiAction tag.
 */
class UrlLoadFragment : DraftBaseFragment() {


    /**
     * Shown while a submitted URL is waiting for review, and also on failed status queries.
     * initData hides it after the first status check.
     */
    private lateinit var layoutUrlUnderReview:RelativeLayout
    /**
     * The URL entry and import area. progressViewVisibility swaps it with layoutProgressView, so
     * only one of the two is visible at a time.
     */
    private lateinit var layoutImport: NestedScrollView
    /**
     * Entry to the draft list. onResume shows it only when stored drafts or imported jobs exist.
     */
    private lateinit var layoutDraft: LinearLayout

    /**
     * Its text decides whether btnSendOut has a click listener at all; the URL format is checked
     * only when the button is pressed.
     */
    private lateinit var editUrl:EditText
    private lateinit var btnSendOut:TextView
    /**
     * Imports from the URL shown in tvApproved, not from editUrl.
     */
    private lateinit var btnStartImport:TextView

    /**
     * Toggles the hint detail text; hintShowStatus records which state it is in.
     */
    private lateinit var btnMoreHint:ImageView
    /**
     * Filled with the reviewed CopyUrl only when the review result is "2"; startImportJob
     * validates and uses this text.
     */
    private lateinit var tvApproved:TextView

    /**
     * Made visible only for an approved review that is not yet past the seven-day check.
     */
    private lateinit var layoutSuccessjob:LinearLayout

    lateinit var progressMsg:TextView
    lateinit var progressHorizontal: ProgressBar
    /**
     * Its visibility doubles as the "import running" flag read by the back handlers and by
     * onResume.
     */
    private lateinit var layoutProgressView:LinearLayout
    /**
     * Scoped to the activity, so the draft list screen reached by gotoDraftFragment reads the same
     * instance that this fragment fills.
     */
    private val draftListViewModel: DraftListViewModel by activityViewModels()
    /**
     * Bound to the main looper; every pending callback is dropped in onPause and when
     * checkReciveStatus finds the service still running.
     */
    private val handler = Handler(Looper.getMainLooper())


    val apiHelper = ApiHelper()


    /**
     * Null means no drafts. onResume loads it from JOB_DRAFT_LIST, and a finished import replaces
     * it with a fresh list of the received jobs.
     */
    private var jobDraftList: JobInfoItem?=null

    private var hintShowStatus: Boolean = false


    /**
     * Gson needs these reflected types because generic list types are erased at runtime. type
     * parses the "successJobData" JSON and transtype parses the "JobInfos" JSON.
     */
    val type: Type = object : TypeToken<ArrayList<SaveEmpData>>() {}.type

    val transtype: Type = object : TypeToken<ArrayList<ConvertJobData>>() {}.type



    /**
     * The broadcast carries no data of its own; each call re-reads the full state from the shared
     * preferences. Because of this, a broadcast missed while the receiver was unregistered is
     * covered by the next one.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val sharePre = getBaseActivity().getSharedPreferences(
                "LoadOtherJobInfo",
                Context.MODE_PRIVATE
            )
            // Both counts default to 0 when the store is empty or was just cleared, so a cleared
            // store never looks finished.
            val maxJobCount = sharePre.getInt("maxCount", 0)
            val currentCount = sharePre.getInt("currentCount", 0)
            // The literal "error" marks a failed run; the "no" default means no error was
            // recorded.
            val getError = sharePre.getString("error", "no")

            // The progress bar's maximum is reset on every broadcast, before the error and
            // finished checks run.
            showProgressSizeView(maxJobCount)
            LogInfo.e("sssss","urlloadfragment maxsize:${maxJobCount},current:${currentCount}")
            progressBarNum = currentCount


            // On error the progress view is hidden and checkReciveStatus re-evaluates whatever is
            // left in the preferences.
            if(getError == "error"){
                progressViewVisibility(false)
                viewLifecycleOwner.lifecycleScope.launch { checkReciveStatus() }
            }else {
                // A run counts as finished only when a non-zero total equals the current count.
                // For example, 5/5 is finished, 5/3 is only logged, and 0/0 (a cleared store) does
                // neither.
                if (maxJobCount != 0 && maxJobCount == currentCount) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        val gsonData = sharePre.getString("JobInfos", "")
                        if (gsonData != null) {
                            if (maxJobCount == currentCount && gsonData.isNotEmpty()) {
                                // Conversion happens only when checkemplayout() returns true;
                                // otherwise the stored JobInfos stay unconverted.
                                if(checkemplayout()){
                                    val convertJobData =
                                        Gson().fromJson<List<ConvertJobData>>(
                                            gsonData,
                                            transtype
                                        )
                                    // This call suspends until it has written "successJobData", so
                                    // the read below in the same coroutine sees the converted
                                    // jobs.
                                    setupRequiredJobInfo(convertJobData)
                                }else{
                                    checkemplayout()
                                }
                            }
                        }
                        val successJobData =
                            sharePre.getString("successJobData", "")
                        // Starts from an empty list, so earlier drafts are replaced rather than
                        // merged.
                        jobDraftList = JobInfoItem()
                        // Gson returns null for the empty default string, and the elvis then
                        // leaves the coroutine without navigating.
                        val sucessJobInfos = Gson().fromJson<List<SaveEmpData>>(
                            successJobData,
                            type
                        ) ?: return@launch
                        for (data in sucessJobInfos) {
                            jobDraftList?.add(JobInfoItem.Data(data))
                        }
                        // Dropping the review number stops later checkReciveStatus calls from
                        // querying the review status again.
                        DataManager.getInstance(context).removeData(DataManagerKey.JOB_IMPORT_NO, true)
                        loadReceivedJobs(sucessJobInfos)
                    }
                }else if(maxJobCount != 0 && maxJobCount > currentCount){
                   LogInfo.e("sssss","$maxJobCount>$currentCount")
                }
            }
            LogInfo.e("sssss","urlload:$currentCount/$maxJobCount")

        }

    }

    private fun clickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            when(view.id){
                R.id.btn_send_out-> {
                    onSoftKeyboardHide()
                    // true routes the click to URL submission after the version check; the import
                    // button passes false.
                    getJobImportVersionDate(true)
                }
                R.id.btn_start_import-> getJobImportVersionDate(false)
                R.id.layout_draft->{
                    gotoDraftFragment(false, 0)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_add_104_job_url, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        checkEmpLayoutData()
    }

    override fun onStart() {
        super.onStart()
        // The action string is the same one startImportJob broadcasts. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts sent by this app.
        val filter = IntentFilter("service.LoadOtherJobInfoService")
        getBaseActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)

    }

    override fun onStop() {
        super.onStop()
        // Unregistering in onStop pairs with registering in onStart, so each register is matched
        // by exactly one unregister.
        getBaseActivity().unregisterReceiver(receiver)
    }


    /**
     * While the progress view is visible, leaving first asks for confirmation through
     * notLoadSuccess. false is returned in both cases.
     */
    override fun onFragmentBackPressed(): Boolean {
        if (layoutProgressView.visibility == View.VISIBLE) {
            CustomDialogManager.getInstance(context).notLoadSuccess {
                gotoBack()
            }
        } else {
            gotoBack()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        setUpActionBar()
        getBaseActivity().showBottomBar(false)
        // Gson returns null for a null string, so a missing JOB_DRAFT_LIST leaves jobDraftList
        // null.
        val draftData =
            DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.JOB_DRAFT_LIST, true) as? String

        // Auto-scrolling restarts when the fragment resumes in the middle of an import.
        if (layoutProgressView.visibility == View.VISIBLE) {
            startAutoScroll()
        }

        jobDraftList = Gson().fromJson(draftData, JobInfoItem::class.java)
        val successInfo = if(DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true) != null) {
            val data = DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true) as? String
            Gson().fromJson(data, JobInfoItem::class.java)
        }else {
            null
        }


        // Hidden only when both lists are null or empty. For example, no drafts but one imported
        // job still shows the entry.
        layoutDraft.visibility = if ((jobDraftList == null || jobDraftList?.isEmpty() == true)
            && (successInfo == null || successInfo.isEmpty() == true)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)  // 清理所有与 handler 相关的回调和消息
    }


    /**
     * The send button starts grey and without a listener until text is typed. initData runs last
     * so that every view is bound before the status check touches them.
     */
    private fun initView(view: View) {
        layoutUrlUnderReview = view.findViewById(R.id.layout_url_underreview)
        layoutImport = view.findViewById(R.id.layout_import)
        layoutDraft = view.findViewById(R.id.layout_draft)
        layoutSuccessjob = view.findViewById(R.id.layout_success_job)
        editUrl = view.findViewById(R.id.edit_text)
        btnSendOut = view.findViewById(R.id.btn_send_out)
        btnStartImport = view.findViewById(R.id.btn_start_import)
        imageView = view.findViewById(R.id.image_view)
        btnMoreHint = view.findViewById(R.id.iv_more)
        tvApproved = view.findViewById(R.id.tv_approved)

        layoutProgressView = view.findViewById(R.id.layout_progress_view)
        progressHorizontal = view.findViewById(R.id.progress_horizontal)
        progressMsg = view.findViewById(R.id.progress_msg)

        btnSendOut.setTextColor(ContextCompat.getColor(getBaseActivity(),R.color.Grey_400_Tertiary))
        btnSendOut.background = ContextCompat.getDrawable(getBaseActivity(),R.drawable.shape_stroke_circle_grey)
        btnSendOut.setOnClickListener(null)
        btnStartImport.setOnClickListener(clickListener())
        btnMoreHint.setOnClickListener {
            val tvDetail:TextView = view.findViewById(R.id.tv_hint_detail)
            if(hintShowStatus) {
                hintShowStatus = false
                tvDetail.visibility = View.GONE
                btnMoreHint.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_down))

            }else {
                hintShowStatus = true
                tvDetail.visibility = View.VISIBLE
                btnMoreHint.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_up))

            }
        }
        layoutDraft.setOnClickListener(clickListener())

        // Only emptiness is tested here. For example, "x" enables the button, and the regex check
        // then rejects it on click.
        editUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val messageLen = s.toString().length
                if(messageLen > 0){
                    btnSendOut.setOnClickListener(clickListener())
                    btnSendOut.background = ContextCompat.getDrawable(getBaseActivity(),R.drawable.shape_stroke_circle_blue)
                    btnSendOut.setTextColor(getBaseActivity().resources.getColor(R.color.blue1))
                }else{
                    btnSendOut.setTextColor(getBaseActivity().resources.getColor(R.color.Grey_400_Tertiary))
                    btnSendOut.background = ContextCompat.getDrawable(getBaseActivity(),R.drawable.shape_stroke_circle_grey)
                    btnSendOut.setOnClickListener(null)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        initData()
    }

    /**
     * The URL must match the layout regex before a confirmation dialog appears. The post always
     * carries copyUrl and carries ConsentTime only when a screenshot time is stored.
     * ClickStepApiResponse receives the post and this fragment.
     */
    private fun startSendUrlVerify(){
        if(isUrlCorrectness(editUrl.text.toString())){
            CustomDialogManager.getInstance(context).checkAgainSendURL {
                val empCopyImportPost = EmpCopyImportPost()
                if (DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORT_SCREENSHOT_TIME) != null) {
                    // The stored value is cast to Long, so any other stored type throws here.
                    empCopyImportPost.ConsentTime =
                        (DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORT_SCREENSHOT_TIME) as Long).toString()
                }
                empCopyImportPost.copyUrl = editUrl.text.toString()

                showProgressView(true)

                apiHelper.checkIP(
                    ClickStepApiResponse(Ref.ObjectRef<EmpCopyImportPost>().apply { element = empCopyImportPost },
                        this@UrlLoadFragment
                    )
                )
            }

        }else{
            sendUrlErrorDialog()
        }
    }

    private fun startImportJob(){
        // tvApproved is empty until an approved review fills it, so a not-yet-approved state fails
        // the regex and gets the load-failure dialog.
        if(isUrlCorrectness(tvApproved.text.toString())){
            showProgressView(true)
            apiHelper.getSwitchCompanyUrl(tvApproved.text.toString(),
                object : ApiHelper.ApiResponseSwitchUrl() {
                    override fun success(switchUrlData : CompanySwitchUrlData) {
                        dismissProgressView()
                        CustomDialogManager.getInstance(context).importJobLoading()

                        progressMsg.text = "0"
                        progressViewVisibility(true)
                        startAutoScroll()


                        val sharePre = getBaseActivity().getSharedPreferences(
                            "LoadOtherJobInfo",
                            Context.MODE_PRIVATE)

                        // Clearing every key removes earlier counts, errors, JobInfos and
                        // successJobData, so stale results are not mistaken for this run's.
                        val editor = sharePre.edit()
                        editor.clear()
                        editor.apply()


                        val myIntent = Intent("service.LoadOtherJobInfoService")
                        myIntent.putExtra("URL", switchUrlData.convertedUrl)
                        LogInfo.e("sssss", "轉換後:${switchUrlData.convertedUrl}")
                        // This fragment's own receiver also gets this broadcast. Because the store
                        // was just cleared, it sees maxCount 0 and only resets the bar's maximum
                        // to 0.
                        getBaseActivity().sendBroadcast(myIntent)

                        val serviceIntent = Intent(context, LoadOtherJobInfoService::class.java)
                       getBaseActivity().startService(serviceIntent)
                    }

                    override fun failed(message:String) {
                        dismissProgressView()
                        // An empty server message falls back to the generic error string resource.
                        showTipDialog(if(Utils.isStringEmpty(message)) activity!!.getString(ServiceUtils.getErrorStringResId(context)) else message)
                    }
                })
        }else{
            loadFailErrorDialog()
        }
    }

    private fun clickButtonStep(checkUrl:Boolean){
        if(checkUrl){
            startSendUrlVerify()
        }else{
            startImportJob()
        }
    }

    /**
     * The timestamp contains a space and colons; it is URL-encoded before being used as the
     * screenshot file name.
     */
    private fun getCurrentTime(): String {
        val date = Date()
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
    }

    /**
     * The cached layout's versionCode is compared with the server's importFormatVersion. For
     * example, cached "3" and server "4" fetch a new layout first, while a missing cache always
     * fetches one. Either way, clickButtonStep runs only after a current layout is cached.
     */
    private fun getJobImportVersionDate(checkUrl:Boolean){
        showProgressView(true)
        apiHelper.getApiVersion(object : ApiHelper.ApiResponseApiVersion() {
            override fun success(versionData : VersionData) {
                dismissProgressView()
                if(DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORTJOBLAYOUT, true) != null) {
                    val jobLayoutData =
                        Gson().fromJson(
                            DataManager.getInstance(context)
                            .getData(DataManagerKey.JOB_IMPORTJOBLAYOUT, true) as String,
                            JobImportData::class.java
                        )
                    if (versionData.importFormatVersion != jobLayoutData.versionCode) {
                        getJobImportLayout(versionData.importFormatVersion,checkUrl)
                    }else{
                        clickButtonStep(checkUrl)
                    }
                }else{
                    getJobImportLayout(versionData.importFormatVersion,checkUrl)
                }
            }

            override fun failed() {
                dismissProgressView()
                loadFailErrorDialog()
            }
        })
    }

    /**
     * The server version is stamped onto the layout before caching, so the next version check
     * finds them equal and skips this fetch.
     */
    private fun getJobImportLayout(version:String,checkUrl:Boolean) {
        showProgressView(true)
        apiHelper.getJobImportJavaScriptData(object : ApiHelper.ApiResponsejobimport() {
            override fun success(jobImportData : JobImportData) {
                dismissProgressView()
                jobImportData.versionCode = version
                DataManager.getInstance(context).setData(
                    DataManagerKey.JOB_IMPORTJOBLAYOUT,
                    (Gson().toJson(jobImportData)),true)
                clickButtonStep(checkUrl)
            }

            override fun failed() {
                dismissProgressView()
                loadFailErrorDialog()
            }
        })
    }

    /**
     * Uses the cached layout's urlRegularExpression, falling back to a built-in pattern when no
     * layout is cached. Regex.matches requires the whole string to match, not just a part of it.
     */
    private fun isUrlCorrectness(editUrl: String) :Boolean{
        val compareRegular = if(DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORTJOBLAYOUT, true) != null) {
            val jobLayoutData =
                Gson().fromJson(DataManager.getInstance(context)
                    .getData(DataManagerKey.JOB_IMPORTJOBLAYOUT, true) as String,
                    JobImportData::class.java
                )
            jobLayoutData.urlRegularExpression
        }else{
            "^https://www\\.104\\.com\\.tw/company/.+$"
        }
        return Regex(compareRegular).matches(editUrl)
    }


    private fun sendUrlErrorDialog(){
        // Hiding the progress view brings the import area back behind the dialog.
        progressViewVisibility(false)
        getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_url_error),getBaseActivity().getString(R.string.dialog_url_error_msg)
            ,getBaseActivity().getString(R.string.btn_confirm)){dialog,_->
                dialog?.dismiss()
            }
    }

    private fun loadFailErrorDialog(){
        progressViewVisibility(false)
        getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_load_fail),getBaseActivity().getString(R.string.dialog_load_fail_msg)
            ,getBaseActivity().getString(R.string.btn_confirm)){dialog,_->
                dialog?.dismiss()
            }
    }

    /**
     * Restores the screen from stored state. It returns true when something was shown or
     * requested, which covers imported jobs (even an empty parsed list), a running import, or a
     * stored review number. When none applies it returns false, and initData then expands the
     * hint.
     */
    private suspend fun checkReciveStatus(): Boolean {
        val sharePre = getBaseActivity().getSharedPreferences("LoadOtherJobInfo", Context.MODE_PRIVATE)

        val maxJobCount = sharePre.getInt("maxCount", 0)
        val currentCount = sharePre.getInt("currentCount", 0)
        val gsonData = sharePre.getString("JobInfos", "")

        if (gsonData != null) {
            // A completed run whose jobs were not yet converted is converted here, for example
            // after the screen was recreated mid-import.
            if (maxJobCount == currentCount && gsonData.isNotEmpty()) {
                if(checkemplayout()){
                    val convertJobData =
                        Gson().fromJson<List<ConvertJobData>>(
                            gsonData,
                            transtype
                        )
                    setupRequiredJobInfo(convertJobData)
                }else {
                    checkemplayout()
                }
            }
        }
        val jobInfoGsonData = sharePre.getString("successJobData", "")

        if(jobInfoGsonData != null && jobInfoGsonData.isNotEmpty()) {
            LogInfo.e("sssss", "gsonData:$jobInfoGsonData")
            jobDraftList = JobInfoItem()
            val sucessJobInfos = Gson().fromJson<List<SaveEmpData>>(
                jobInfoGsonData,
                type
            )
            if(sucessJobInfos.isNotEmpty()) {
                for (data in sucessJobInfos) {
                    jobDraftList?.add(JobInfoItem.Data(data))
                }
                DataManager.getInstance(context).removeData(DataManagerKey.JOB_IMPORT_NO, true)
                // true together with the job count tells the draft screen these are newly imported
                // jobs.
                gotoDraftFragment(true,sucessJobInfos.size)
            }

            return true
        } else if(LoadOtherJobInfoService.isServiceRunning() && maxJobCount != 0 && maxJobCount > currentCount && currentCount>=0){
            progressViewVisibility(true)
            progressBarNum = currentCount
            showProgressSizeView(maxJobCount)
            handler.removeCallbacksAndMessages(null)
            return true
        }else if(maxJobCount != 0 && maxJobCount > currentCount && currentCount>=0){
            CustomDialogManager.getInstance(context).loadJobDiscontinuity {

            }
        }

        if(DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORT_NO, true) != null) {
            // A stored value that is not an Int becomes null, so no request is sent, yet the
            // method still returns true.
            val aNo: Int? = try {
                DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORT_NO, true) as Int
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (aNo != null) {
                showProgressView(true)
                ApiManager.getInstance()
                    .getEmpCopyImportData(
                        ApiAction.API_TALENT_ACTION_EMPCOPYIMPORTDATA,
                        aNo,
                        SharedPreferencesManager.getGuid(context),
                        this
                    )
            }
            return true
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    private fun showProgressSizeView(max :Int){
        progressHorizontal.visibility = View.VISIBLE
        progressHorizontal.max = max
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            updateProgressSize(max)
        }
    }

    fun progressViewVisibility(visibility: Boolean){
        if(visibility){
            // Each time the view is shown, the message restarts at 0 before any count arrives.
            progressMsg.text = getString(R.string.load_progress_msg,0)
            layoutProgressView.visibility = View.VISIBLE
            layoutImport.visibility = View.GONE
        }else{
            layoutProgressView.visibility = View.GONE
            layoutImport.visibility = View.VISIBLE
        }
    }

    private fun setUpActionBar() {
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.add_104_job))
        // The toolbar back icon repeats onFragmentBackPressed's confirmation so both exits behave
        // alike.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back) {
            if (layoutProgressView.visibility == View.VISIBLE) {
                CustomDialogManager.getInstance(context).notLoadSuccess {
                    gotoBack()
                }
            } else {
                gotoBack()
            }
        }
        getBaseActivity().cleanMenu()
    }

    /**
     * Dispatches on the request tag. Four tags are handled: review status, URL submission,
     * screenshot upload and emp layout. Any other tag is ignored.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        when (data?.tag) {
            ApiAction.API_TALENT_ACTION_EMPCOPYIMPORTDATA -> {
                if (data != null && data.rtnCode == ApiResultCode.IsSuccess) {
                    val output: EmpCopyImportDataOutput? =
                        data.rtnData as? EmpCopyImportDataOutput
                    // "0" changes nothing, "1" shows the under-review state, "2" handles an
                    // approved URL with an age check, and "3" drops the review number and goes
                    // back after a dialog.
                    when (output!!.ReviewResult) {
                        "0" -> {}
                        "1" -> {
                            layoutUrlUnderReview.visibility = View.VISIBLE
                            layoutImport.visibility = View.GONE
                            editUrl.isEnabled = false
                        }

                        "2" -> {
                            // A ReviewTime that cannot be parsed as a Long skips the age check
                            // entirely, but the input is still locked below.
                            val before7Date: Long? = try {
                                output.ReviewTime.toLong()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            before7Date?.let {
                                // The seven-day test must come before the six-day one, because
                                // anything older than seven days is also older than six. For
                                // example, 8 days gives the expiry dialog, 6.5 days gives the
                                // last-day dialog, and 2 days gives the plain approval.
                                if (Utils.isTimestampOlderThanFullDays(it, 7)) {
                                    //超過七天 請重送
                                    CustomDialogManager.getInstance(context).urlOverTime {
                                        DataManager.getInstance(context)
                                            .removeData(DataManagerKey.JOB_IMPORT_NO, true)
                                        gotoBack()
                                    }
                                } else if (Utils.isTimestampOlderThanFullDays(it, 6)) {
                                    //六天內通過 剩一天鎖定
                                    layoutSuccessjob.visibility = View.VISIBLE
                                    tvApproved.text = output.CopyUrl
                                    CustomDialogManager.getInstance(context).urlApprovedforSix()
                                } else {
                                    //六天內通過
                                    layoutSuccessjob.visibility = View.VISIBLE
                                    tvApproved.text = output.CopyUrl
                                    CustomDialogManager.getInstance(context).urlApprovedforSeven()
                                }
                            }
                            // After approval, new submissions are blocked; importing continues
                            // through tvApproved and btnStartImport.
                            editUrl.isEnabled = false
                            editUrl.setHintTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.Grey_400_Tertiary
                                )
                            )
                            btnSendOut.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.Grey_400_Tertiary
                                )
                            )
                            btnSendOut.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.shape_stroke_circle_grey
                            )
                            btnSendOut.setOnClickListener(null)
                        }

                        "3" -> {
                            //駁回
                            DataManager.getInstance(context)
                                .removeData(DataManagerKey.JOB_IMPORT_NO, true)
                            CustomDialogManager.getInstance(context).urlReviewFailed {
                                gotoBack()
                            }
                        }
                    }
                } else {
                    // A failed status query leaves the screen locked in the under-review state,
                    // and closing the error dialog goes back.
                    layoutUrlUnderReview.visibility = View.VISIBLE
                    layoutImport.visibility = View.GONE
                    editUrl.isEnabled = false
                    CustomDialogManager.getInstance(context).showErrorTipDialog(
                        {
                            dismissProgressView()
                            gotoBack()
                        },
                        context?.getString(R.string.serverError)
                    )
                }
                // Runs after every review-status outcome so the progress dialog never stays open.
                dismissProgressView()

            }

            ApiAction.API_TALENT_ACTION_EMPCOPYIMPORT -> {
                // The payload type is checked first; a non-matching payload gets the generic
                // server-error dialog.
                if (EmpCopyImportOutput::class.isInstance(data.rtnData)) {
                    val output = data.rtnData as? EmpCopyImportOutput
                    if (data.rtnCode == ApiResultCode.IsSuccess) {
                        LogInfo.e("sssss", "aNo:" + output?.aNo?.toString()?: "null")
                        val aNo = output?.aNo
                        if (aNo != null) {
                            // The review number is stored before the upload, so a later
                            // checkReciveStatus can query it. It is removed again if the upload
                            // fails.
                            DataManager.getInstance(context)
                                .setData(DataManagerKey.JOB_IMPORT_NO, aNo, true)
                            val fileName =  "${getCurrentTime()}.png"
                            val guid = SharedPreferencesManager.getGuid(getBaseActivity())
                            // Multipart form fields sent with the screenshot: user Guid, action
                            // name and review number.
                            val param = HashMap<String, String?>()
                            param["Guid"] = guid
                            param["action"] = ApiAction.getActionString(ApiAction.API_TALENT_EMPCOPYIMPORTSCREENSHOT)
                            param["aNo"] = aNo.toString()
                            val data = UploadData()
                            data.boundaryData = param
                            data.photo = DataManager.getInstance(data.context)
                                .getData(DataManagerKey.JOB_IMPORT_SCREENSHOT) as Bitmap
                            data.path = "/"
                            data.fileName = UrlUtils.toURLEncoded(fileName)
                            data.context = getBaseActivity()
                            showProgressView(true)
                            ApiManager.getInstance().uploadEmpCopyImportScreenshot(ApiAction.API_TALENT_EMPCOPYIMPORTSCREENSHOT, data, this)
                        } else {
                            dismissProgressView()
                        }
                    } else {
                        CustomDialogManager.getInstance(context).showErrorTipDialog(
                            {   dismissProgressView()  },
                            if (output != null) output.msg else context?.getString(R.string.serverError)
                        )
                    }
                } else {
                    CustomDialogManager.getInstance(context).showErrorTipDialog(
                        {   dismissProgressView()  },
                        context?.getString(R.string.serverError)
                    )
                }

            }

            ApiAction.API_TALENT_EMPCOPYIMPORTSCREENSHOT->{
                if (data != null && data.rtnCode == ApiResultCode.IsSuccess) {
                    data.rtnData

                    layoutUrlUnderReview.visibility = View.VISIBLE
                    layoutImport.visibility = View.GONE
                    editUrl.isEnabled = false
                    showProgressView(true)
                    // Closing the dialog re-runs checkReciveStatus, which finds the stored review
                    // number and queries the review status.
                    CustomDialogManager.getInstance(context).urlUnderReview{
                        lifecycleScope.launch { checkReciveStatus() }
                    }
                } else {
                    dismissProgressView()

                    // Removing the number of a failed upload keeps later status checks from
                    // querying a submission with no screenshot.
                    if (DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORT_NO, true)!=null) {
                        DataManager.getInstance(context).removeData(DataManagerKey.JOB_IMPORT_NO, true)
                    }
                    CustomDialogManager.getInstance(context).showErrorTipDialog({
                        dismissProgressView()
                    }
                        ,context?.getString(R.string.serverError))
                }
            }

            ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT->{
                // Conversion runs here only if the run finished and EMP_LAYOUT is now cached; the
                // progress dialog closes in every case.
                lifecycleScope.launch {
                    val sharePre = getBaseActivity().getSharedPreferences("LoadOtherJobInfo", Context.MODE_PRIVATE)
                    val maxJobCount = sharePre.getInt("maxCount", 0)
                    val currentCount = sharePre.getInt("currentCount", 0)
                    val gsonData = sharePre.getString("JobInfos", "")
                    if (gsonData != null && maxJobCount == currentCount && gsonData.isNotEmpty()
                        && DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null) {
                        val convertJobData =
                            Gson().fromJson<List<ConvertJobData>>(
                                gsonData,
                                transtype
                            )
                        setupRequiredJobInfo(convertJobData)
                    }
                    dismissProgressView()
                }
            }

            else->{
            }
        }
    }

    /**
     * An empty list is created when none exists, so the draft screen always receives a list. It
     * gets the list after checkRequiredField, the new-job flag and the count.
     */
    fun gotoDraftFragment(isLoadNewJob:Boolean, importCount:Int){
        LogInfo.e("sssss","gotodraftfragment")
        if(jobDraftList == null){
            jobDraftList =JobInfoItem()
        }

        jobDraftList?.let {
            draftListViewModel.jobInfoItems = checkRequiredField(it)
            draftListViewModel.isLoadNewJob = isLoadNewJob
            draftListViewModel.newJobSize = importCount
            gotoNextPage(R.id.draftListFragment)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels every coroutine still running in the view's scope, including the progress loop
        // and receiver work.
        viewLifecycleOwner.lifecycleScope.cancel()
    }


    /**
     * Jobs are converted one after another, so each category lookup finishes before the next job
     * starts. The results are written as JSON to "successJobData", which is the value the receiver
     * and checkReciveStatus read afterwards.
     */
    private suspend fun setupRequiredJobInfo(jobInfoData: List<ConvertJobData>) {
        showProgressView(true)
        DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.EMP_LAYOUT)
        val sortedData = mutableListOf<SaveEmpData>()
        for(data in jobInfoData){
            val saveEmpList = JobConverTool(requireContext()).toEmploymentDetailModel(data)
            saveEmpList.opened = 0
            saveEmpList.employeeNo = 0
            saveEmpList.setmConfirmed(0)
            saveEmpList.position0 = data.contentName
            // Titles longer than 100 characters are cut. For example, a 130-character title keeps
            // only its first 100.
            if(data.contentName.length > 100){
                saveEmpList.position0 = data.contentName.substring(0,100)
            }

            saveEmpList.companyBasicInfo(getBaseActivity())
            saveEmpList.dateInfo()

            // Seven zero flags for each of the two settings, for every imported job.
            saveEmpList.majorList = listOf(0,0,0,0,0,0,0)
            saveEmpList.mailNotify = listOf(0,0,0,0,0,0,0)

            // Empty or all-zero duty lists count as unset. For example, [] and [0,0] are unset,
            // while [0,5] is kept.
            val hasValue = saveEmpList.dutyList.size > 0 &&
                    saveEmpList.dutyList.any { it != 0 }
            LogInfo.e("sssss", "dutylisthasValue:${hasValue}")

            if(!hasValue){
                val dutyList = arrayListOf<Int>()
                LogInfo.e("sssss", "default:$type")
                val param = ApiHelper.Param()
                // joinToString's default separator is ", ", so categories ["a","b"] become "a, b".
                param.urlText = data.jobCategories.joinToString()
                // The lookup runs on an IO thread and this coroutine resumes when it finishes, so
                // dutyList is complete before it is checked and the main thread is not blocked.
                withContext(Dispatchers.IO) {
                    fetchMatchCategory(param,dutyList)
                }
                // A lookup that finds nothing keeps the converted job's original duty list.
                if(dutyList.isNotEmpty()){
                    saveEmpList.dutyList = dutyList
                }
            }
            LogInfo.e("sssss", Gson().toJson(saveEmpList.dutyList))
            sortedData.add(saveEmpList)
        }

        val sharePre = getBaseActivity().getSharedPreferences("LoadOtherJobInfo", Context.MODE_PRIVATE)
        // edit {} applies asynchronously, but the in-memory preferences update at once, so reads
        // in the same process see the new value.
        sharePre.edit {
            this.putString("successJobData", Gson().toJson(sortedData))
        }

        dismissProgressView()

    }



    private suspend fun loadReceivedJobs(jobs: List<SaveEmpData>) =
        delayedGotoDraft(this, Ref.ObjectRef<java.util.ArrayList<SaveEmpData>>().apply { element = ArrayList(jobs) })

    private suspend fun updateProgressSize(max: Int) = runProgressLoop(max, this)

    /**
     * Runs once the views are bound. A false result means nothing is pending, so the hint opens
     * expanded. The under-review layout is hidden afterwards, and a later review-status reply can
     * show it again.
     */
    private fun initData(){
        viewLifecycleOwner.lifecycleScope.launch {
            val showAll = checkReciveStatus()
            if(!showAll){
                hintShowStatus = true
                view?.findViewById<TextView>(R.id.tv_hint_detail)?.let {
                    it.visibility = View.VISIBLE
                }
                btnMoreHint.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(),R.drawable.icon_up))
            }
            layoutUrlUnderReview.visibility = View.GONE
        }
    }


}//class
