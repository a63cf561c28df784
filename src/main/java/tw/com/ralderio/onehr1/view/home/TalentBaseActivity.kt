/*
 * Drives a hidden WebView that scrapes a company's job listing pages and then each job detail
 * page, passing the results to a service through the "LoadOtherJobInfo" shared preferences and
 * "service.LoadOtherJobInfoService" broadcasts. A broadcast with a "URL" extra clears collected
 * state and loads that URL; each finished page, or a delayed retry, is routed by URL, so
 * "/company" pages run companyjsScript and gather job URLs page by page, while "/job" pages are
 * parsed into ConvertJobData. Once the URL list is complete, detail pages are loaded one at a
 * time, with currentJobSCount as the cursor, and progress is saved before each broadcast. A
 * 20-second reload retry and a 180-second timeout share ThreadUtils.handler. loadWebViewGetJob
 * must run before onStart, because onStart registers the lateinit serviceReceiver that it creates.
 */
package tw.com.ralderio.onehr1.view.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.google.gson.Gson
import com.mumble1111.model.CallActivityStatus
import com.mumble1111.model.MumbleService
import com.mumble1111.widget.CallIconView

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tw.com.torrovik.IMAndroidSdk.utility.ThreadUtils
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.data.JobInfoUrlItems
import tw.com.ralderio.onehr1.utils.CustomDialogManager
import tw.com.ralderio.onehr1.utils.LogInfo
import tw.com.ralderio.onehr1.view.job_manage.convert104job.helper.ConvertJobData
import tw.com.ralderio.onehr1.view.job_manage.convert104job.helper.getJobInfoDataList
import tw.com.ralderio.onehr1.view.job_manage.convert104job.helper.queryUrlList
import tw.com.ralderio.onehr1.view.job_manage.jobdata.JobImportData
import tw.com.ralderio.onehr1.view.job_manage.jobdata.PageCheck

open class TalentBaseActivity : BaseActivity() {
    /**
     * Counts consecutive scrapes that came back empty, detail pages for jobinfo and listing pages
     * for company; each success resets its counter to 0.
     */
    var jobinfoJsonEmptyCount = 0
    var companyJsonEmptyCount = 0
    /**
     * Index into jobUrls of the detail page to load next; set to 0 when the URL list completes and
     * incremented after each parsed detail page.
     */
    private var currentJobSCount = 0
    private lateinit var serviceReceiver: BroadcastReceiver
    /**
     * URL of the last detail page that gave data, so a second onPageFinished or reload on the same
     * page does not add a duplicate entry to jobFrom104List.
     */
    private var lastJobInfoUrl: String = ""
    /**
     * Set to the element value of the final listing page; while it is non-empty, company pages are
     * not scraped again until resetLoadFlagAndData clears it.
     */
    private var hasNextPageData: String = ""
    private val jobFrom104List = ArrayList<ConvertJobData>()
    private val jobUrls = ArrayList<JobInfoUrlItems.JobUrl>()
    /**
     * Returns a JSON array with title, id, href, urgent and jobLocation for each listing, or "[]"
     * while the document is still loading; the id is the last path segment without its query, so
     * ".../job/abc?x=1" gives "abc". A stored import layout can replace this script.
     */
    var companyjsScript = """
            (function() {
                if (document.readyState !== "complete") {
                    console.log("網頁尚未完全載入，不執行抓取列表資料。");
                    return JSON.stringify([]);
                }

                const jobListings = document.querySelectorAll('.joblist__container .info-wrapper');
                const jobData = [];

                jobListings.forEach(listing => {
                    const jobHref = listing.querySelector('a.info').href;
                    const urgent = listing.querySelector('.jb_icon_pin')?.title;
                    const urlParts = jobHref.split('/');
                    const jobIdWithParams = urlParts[urlParts.length - 1];
                    const jobId = jobIdWithParams.split('?')[0];
                    const titleElement = listing.querySelector('.info-name');
                    const locationElements = listing.querySelectorAll('.info-divider');
                    let jobLocation = "";
                    jobLocation = locationElements[0].textContent.trim();
                    const title = titleElement ? titleElement.textContent.trim() : null;

                    jobData.push({
                        title,
                        id: jobId,
                        href: jobHref,
                        urgent,
                        jobLocation
                    });
                });

                return JSON.stringify(jobData);
            })();
        """




    /**
     * Fires 180 s after a page starts loading unless a completed list or parsed detail removes it
     * first; it cancels the pending retry and asks the user how to proceed.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private val timeoutRunnable = Runnable {
        ThreadUtils.handler.removeCallbacks(reloadRunnable)
        LogInfo.e("sssss", "timeout")
        showTimeoutDialog()
    }

    /**
     * Re-scrapes whatever URL the WebView is showing now, giving a page whose content renders late
     * another attempt.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private val reloadRunnable = Runnable {
        gethtmldatawork(loadjobinfoWebView.url)
    }


    /**
     * Loads the entry at currentJobSCount with its query string dropped; once the index reaches
     * the list size nothing loads, so with 3 URLs and an index of 3 the sequence stops.
     */
    private fun handleLoadJobInfosUrl(jobUrls: List<JobInfoUrlItems.JobUrl>) {
        LogInfo.e("ssss", "handleloadjobinfosurl$currentJobSCount")
        val newurl = jobUrls
        if (newurl.size > currentJobSCount) {
            loadjobinfoWebView.loadUrl(newurl[currentJobSCount].href.substringBefore("?"))
        }
    }

    /**
     * Number of listing pages read in the current pass, used only in logs and reset to 1 when the
     * pass finishes.
     */
    var pageCount = 1
    private fun handleLoadNextGetJobItems(
        dataJson: String,
        state: String,
        element: String,
        jobUrls: (List<JobInfoUrlItems.JobUrl>) -> Unit
    ) {
        // The state arrives as a quoted, escaped JSON string, so the outer quotes and backslashes
        // are stripped first, turning "{\"status\":\"next\"}" into {"status":"next"} for
        // PageCheck.
        val newstate: String = state.removeSurrounding("\"").replace("\\", "")
        val checkStatue = Gson().fromJson(newstate, PageCheck::class.java)
        val newdata: JobInfoUrlItems? = Gson().fromJson(dataJson, JobInfoUrlItems::class.java)
        // On "next" only entries whose urgent is null are kept; on "finish" the last page's
        // non-urgent entries are appended before its urgent ones, and the callback then receives
        // the shared list itself, not a copy.
        if (checkStatue.status == "finish") {
            hasNextPageData = element
            val newdata2 = newdata!!.filter { it.urgent != null }
            this.jobUrls.addAll(newdata.filter { it.urgent == null })
            this.jobUrls.addAll(newdata2)
            LogInfo.e("sssss", "共讀取:$pageCount" + "頁,共:${this.jobUrls.size}筆")
            jobUrls(this.jobUrls)
            //讀取完畢重設頁數
            pageCount = 1
            LogInfo.e("sssss", Gson().toJson(this.jobUrls))
        } else if (checkStatue.status == "next") {
            LogInfo.e("sssss", "已讀取:$pageCount" + "頁")
            pageCount++
            this.jobUrls.addAll(newdata!!.filter { it.urgent == null })
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("SuspiciousIndentation")
    private fun handleWebViewClient(
        url: String?,
        jobUrls: (List<JobInfoUrlItems.JobUrl>) -> Unit,
        jobInfos: (List<ConvertJobData>) -> Unit
    ) {
        // Runs on lifecycleScope, so it is cancelled with the activity; the body itself never
        // suspends.
        lifecycleScope.launch {
            if (url?.contains("/company") == true) {
                if (hasNextPageData == "") {
                    // A stored import layout replaces companyjsScript on every company page, so
                    // the built-in script is only used when nothing is stored.
                    if (DataManager.getInstance(this@TalentBaseActivity)
                            .getData(DataManagerKey.JOB_IMPORTJOBLAYOUT, true) != null
                    ) {
                        val data =
                            DataManager.getInstance(this@TalentBaseActivity)
                                .getData(DataManagerKey.JOB_IMPORTJOBLAYOUT, true) as String
                        val importJobData = Gson().fromJson(data, JobImportData::class.java)
                        companyjsScript = importJobData.companyInfo
                    }
                    if (companyjsScript.isNotEmpty()) {
                        // evaluateJavascript hands back the result JSON-encoded, so the
                        // surrounding quotes are trimmed before checking for an empty list.
                        loadjobinfoWebView.evaluateJavascript(companyjsScript) { result ->
                            val jsonData = result.trim('"')
                            LogInfo.e("sssss", "jsonData:$jsonData")
                            // At least one listing was found; queryUrlList calls back once per
                            // page with its status, the next-page element and that page's data.
                            if (jsonData != "[]") {
                                companyJsonEmptyCount = 0
                                loadjobinfoWebView.queryUrlList(jsonData) { pageCheck, newurl, dataJson ->
                                    handleLoadNextGetJobItems(dataJson, pageCheck, newurl, jobUrls)
                                }
                            } else {
                                // Nothing was found yet: any pending retry is removed before one
                                // is posted, so only one 20 s reload is queued from here.
                                companyJsonEmptyCount++
                                ThreadUtils.handler.removeCallbacks(reloadRunnable)
                                ThreadUtils.handler.postDelayed(reloadRunnable, 20000L)
                                LogInfo.e("sssss", "companyjsonEmptyCount =$companyJsonEmptyCount")
                            }
                        }
                    }
                }
            } else if (url?.contains("/job") == true) {
                // Skips a detail page that has already been parsed.
                if (lastJobInfoUrl != url) {
                    loadjobinfoWebView.getJobInfoDataList { data ->
                        LogInfo.e("sssss", "jobinfoData:$data")
                        // Null means the detail page has not rendered its data yet, so the same 20
                        // s retry as for listing pages is scheduled.
                        if (data != null) {
                            jobinfoJsonEmptyCount = 0
                            lastJobInfoUrl = url
                            jobFrom104List.add(data)
                            // Passes the whole accumulated list, so each callback sees every
                            // detail parsed so far.
                            jobInfos(jobFrom104List)
                        } else {
                            jobinfoJsonEmptyCount++
                            ThreadUtils.handler.removeCallbacks(reloadRunnable)
                            ThreadUtils.handler.postDelayed(reloadRunnable, 20000L)
                            LogInfo.e("sssss", "jobinfoJsonEmptyCount =$jobinfoJsonEmptyCount")
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears every flag and list before a new company URL is loaded, so the next pass starts with
     * empty results and scrapes its first listing page again.
     */
    private fun resetLoadFlagAndData(){
        hasNextPageData = ""
        lastJobInfoUrl = ""
        jobUrls.clear()
        jobFrom104List.clear()
    }

    private fun webViewClient(): WebViewClient {
        return object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.KITKAT)
            override fun onPageFinished(view: WebView?, url: String?) {
                // When the list is complete, the timeout is cancelled, the cursor restarts at 0,
                // the first detail page loads, and the URLs with their count are saved as
                // JobListurls and maxCount for the service.
                handleWebViewClient(url, jobUrls = { jobUrls ->
                    if (timeoutRunnable != null) {
                        ThreadUtils.handler.removeCallbacks(timeoutRunnable)
                    }
                    currentJobSCount = 0
                    handleLoadJobInfosUrl(jobUrls)
                    val sharePreference = getSharedPreferences("LoadOtherJobInfo",
                        MODE_PRIVATE
                    )
                    val editor = sharePreference.edit()
                    editor.putString("JobListurls", Gson().toJson(jobUrls))
                    editor.putInt("maxCount", jobUrls.size)
                    editor.apply()
                    LogInfo.e("sssss", "jobUrl:${Gson().toJson(this@TalentBaseActivity.jobUrls)}")
                    currentJobSCount = 0
                    sendBroadcast(Intent("service.LoadOtherJobInfoService"))
                }, jobInfos = { jobInfos ->
                            if (jobUrls.size != 0) {
                                // Runs only when URLs exist; saves all details so far and their
                                // count, then advances the cursor, so after the second detail page
                                // currentCount is 2 and index 2 loads next.
                                if (timeoutRunnable != null) {
                                    ThreadUtils.handler.removeCallbacks(timeoutRunnable)
                                }
                                val sharePreference = getSharedPreferences("LoadOtherJobInfo",
                                    MODE_PRIVATE
                                )
                                val editor = sharePreference.edit()
                                editor.putString("JobInfos", Gson().toJson(jobInfos))
                                editor.putInt("currentCount", jobInfos.size)
                                editor.apply()
                                LogInfo.e("sssss", "jobInfos:${Gson().toJson(jobInfos)}")
                                sendBroadcast(Intent("service.LoadOtherJobInfoService"))
                                currentJobSCount++
                                handleLoadJobInfosUrl(jobUrls)
                            }
                        })
                // Clears the WebView cache, including disk files, after every finished page.
                view?.clearCache(true)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogInfo.e("sssss", "onstart:$url")
                LogInfo.e("sssss", "timeout post started")
                // Each page start adds one more timeout post and one more reload post; they stay
                // queued until removeCallbacks clears every pending copy of that runnable.
                ThreadUtils.handler.postDelayed(timeoutRunnable, 180000L)
                ThreadUtils.handler.postDelayed(reloadRunnable, 20000L)
            }

            /**
             * Load errors are only logged; recovery relies on the reload retry and the timeout.
             */
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                LogInfo.e("sssss","webviewonreceivederror")
            }

            /**
             * HTTP errors are likewise only logged.
             */
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                LogInfo.e("sssss","webviewonreceivedhttperror")
            }
        }
    }

    /**
     * Repeats onPageFinished's handling for a given URL; reloadRunnable calls it with the
     * WebView's current URL.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun gethtmldatawork(url: String?) {
        handleWebViewClient(url, jobUrls = { jobUrls ->
            if (timeoutRunnable != null) {
                ThreadUtils.handler.removeCallbacks(timeoutRunnable)
            }
            currentJobSCount = 0
            handleLoadJobInfosUrl(jobUrls)
            val sharePreference = getSharedPreferences("LoadOtherJobInfo",
                MODE_PRIVATE
            )
            val editor = sharePreference.edit()
            editor.putString("JobListurls", Gson().toJson(jobUrls))
            editor.putInt("maxCount", jobUrls.size)
            editor.apply()
            LogInfo.e("sssss", "jobUrl:${Gson().toJson(this@TalentBaseActivity.jobUrls)}")
            currentJobSCount = 0
            sendBroadcast(Intent("service.LoadOtherJobInfoService"))
        }, jobInfos = { jobInfos ->
            if (jobUrls.size != 0) {
                if (timeoutRunnable != null) {
                    ThreadUtils.handler.removeCallbacks(timeoutRunnable)
                }
                val sharePreference = getSharedPreferences("LoadOtherJobInfo",
                    MODE_PRIVATE
                )
                val editor = sharePreference.edit()
                editor.putString("JobInfos", Gson().toJson(jobInfos))
                editor.putInt("currentCount", jobInfos.size)
                editor.apply()
                LogInfo.e("sssss", "jobInfos:${Gson().toJson(jobInfos)}")
                sendBroadcast(Intent("service.LoadOtherJobInfoService"))
                currentJobSCount++
                handleLoadJobInfosUrl(jobUrls)
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun loadWebViewGetJob(){
        // JavaScript and DOM storage are enabled because the scraping scripts run inside the page;
        // the receiver is created here but only registered in onStart.
        loadjobinfoWebView = findViewById(R.id.webView_getjobinfo)
        loadjobinfoWebView.settings.domStorageEnabled = true
        loadjobinfoWebView.settings.javaScriptEnabled = true
        loadjobinfoWebView.webViewClient = webViewClient()
        // 定義 serviceReceiver
        serviceReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                LogInfo.e("sssss", "acvitity活著")
                val loadUrl = intent.getStringExtra("URL")
                // Broadcasts without a "URL" extra, including those this class sends itself, only
                // log and change nothing.
                if(loadjobinfoWebView != null&&loadUrl!=null){
                    resetLoadFlagAndData()
                    LogInfo.e("sssss", "loadurl:$loadUrl")
                    loadjobinfoWebView.loadUrl(loadUrl)
                }
                LogInfo.e("sssss", "talentbaseActivity:")
            }
        }
    }

    /**
     * 監聽數據變化，並根據變化更新通話小圖標。
     * 這個函數使用Kotlin Flow來持續監聽MumbleService中的數據變化。
     */
    // 監聽數據變化
    protected fun observeData(callIconView : CallIconView) {
        // 監聽活動是否最小化的變化
        lifecycleScope.launch {
            // The icon is shown at once when minimized, but hiding waits one second.
            MumbleService.activityMinimize.collect { isMinimized ->
                // 如果非最小化，延遲一秒
                if (!isMinimized) {
                    delay(1.seconds)
                }
                LogInfo.e("sssss", "sssssactivityMinimize $isMinimized")
                // 當活動最小化時，顯示通話小圖標，否則隱藏
                callIconView.visibility =   if (isMinimized) View.VISIBLE else View.GONE
            }
        }

        // 監聽語音通話狀態的變化
        lifecycleScope.launch {
            // Every waiting, talking or ended state sets an icon; IDLE and null pass null to
            // setIcon.
            MumbleService.callState.collect { callState ->
                // 根據通話狀態設置通話小圖標
                val iconRes = when (callState) {
                    is CallActivityStatus.INCOMING_WATING -> R.drawable.ic_calling
                    is CallActivityStatus.OUTGOING_WAITING -> R.drawable.ic_calling
                    is CallActivityStatus.COMMUNICATING -> R.drawable.ic_accepted
                    is CallActivityStatus.INCOMING_END -> R.drawable.ic_hangup
                    is CallActivityStatus.OUTGOING_END -> R.drawable.ic_hangup
                    is CallActivityStatus.HANGUP -> R.drawable.ic_hangup
                    is CallActivityStatus.ERROR -> R.drawable.ic_hangup
                    CallActivityStatus.IDLE -> null
                    null -> null
                }
                callIconView.setIcon(iconRes)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // Handler() binds to the looper of the calling thread, here the main thread, and the
        // shared ThreadUtils.handler is replaced with it.
        ThreadUtils.handler = Handler()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws IllegalArgumentException if onStart never registered the
        // receiver, so that case is caught.
        try {
            unregisterReceiver(serviceReceiver)
        } catch (e: IllegalArgumentException) {
            // 如果接收器未註冊，記錄後略過
            LogInfo.e("ReceiverError","Receiver not registered: $e")
        }
        // Pending timeout and retry posts are removed so they cannot touch the WebView or show a
        // dialog after destruction.
        ThreadUtils.handler.removeCallbacks(timeoutRunnable)
        ThreadUtils.handler.removeCallbacks(reloadRunnable)
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("service.LoadOtherJobInfoService")
        // Registered again on every onStart; RECEIVER_NOT_EXPORTED limits delivery to broadcasts
        // from this app.
        registerReceiver(serviceReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
    }

    /**
     * Open so subclasses can replace it; when the dialog's action runs, the shared progress is
     * cleared, an "error" key is written and a broadcast tells the service the load was abandoned.
     */
    open fun showTimeoutDialog() {
        CustomDialogManager.getInstance(this@TalentBaseActivity)
            .loadJobDiscontinuity {
                val sharePreference = getSharedPreferences("LoadOtherJobInfo",
                    MODE_PRIVATE
                )
                val editor = sharePreference.edit()
                editor.clear()
                editor.apply()
                editor.putString("error", "error")
                editor.apply()
                sendBroadcast(Intent("service.LoadOtherJobInfoService"))
            }
    }
}
