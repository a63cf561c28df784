/*
 * Shows the call history between the current user and one talent for one job, and lets the user
 * call that talent back by voice. onViewCreated reads the arguments, binds the views and wires the
 * adapter to callRecords, then loadCallRecords fetches the log, keeps only entries from the last
 * 90 days and fills the header. Tapping a record the current user placed leads to a connectivity
 * check, then microphone permission, then checkCallerStatus. That step stores the talent's status
 * in tNoresponse and requests the chat log list. The response arrives in onResult, which sets
 * canChat, fetches the job detail and, if every check passes, confirms and calls
 * callOutVoicePhone.
 */
package tw.com.ralderio.onehr1.view.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.utils.ImageUtils
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentData.ChatLogData
import com.lorderel.api.data.TalentData.ChatLogOutput
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput
import com.lorderel.api.data.TalentPost.ChatLogPost
import com.lorderel.api.data.TalentPost.EmpInfo
import com.lorderel.function.connect.ResultHttpData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.mumble1111.model.GetVoipSettingResponse

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.http.CallLogUtils
import tw.com.ralderio.onehr1.http.DetailResumeUtils
import tw.com.ralderio.onehr1.http.TrackPage
import tw.com.ralderio.onehr1.utils.ServiceUtils
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog

@TrackPage(name = "screen_call_log_detail")
class CallLogDetailFragment : AppBaseFragment() {

    /**
     * These view references are assigned only in initViews, so any code that touches them must run
     * after onViewCreated has called it.
     */
    private lateinit var avatarImage: ImageView
    private lateinit var nameText: TextView
    private lateinit var positionText: TextView
    private lateinit var recyclerView: RecyclerView

    /**
     * These values are filled from the arguments in onViewCreated; tNo and jobId are read with
     * getInt, so they are 0, not null, whenever an arguments bundle exists.
     */
    private var tNo: Int? = null
    private var jobId: Int? = null
    private var talentName: String? = null
    private var talentPhoto: String? = null
    private var jobTitle: String? = null
    /**
     * Written by checkCallerStatus and read later in onResult, so the voice-setting checks there
     * use the status fetched just before the chat log request.
     */
    private var tNoresponse: GetVoipSettingResponse? = null //音訊通話求職者回應Model

    /**
     * Taken from canChatInt of the first chat log entry, and only when the request succeeded with
     * a non-empty list. Otherwise it keeps its previous value, starting at 0, and 0 makes onResult
     * refuse the call.
     */
    private var canChat: Int = 0//是否能發送文字訊息


    /**
     * Bundle keys read in onViewCreated; the talent number and job id must be stored as Int, and
     * the name, photo and job title as String.
     */
    companion object {
        const val ARG_TALENT_NO = "ARG_TALENT_NO"
        const val ARG_JOB_ID = "ARG_JOB_ID"
        const val ARG_TALENT_NAME = "ARG_TALENT_NAME"
        const val ARG_TALENT_PHOTO = "ARG_TALENT_PHOTO"
        const val ARG_JOB_TITLE = "ARG_JOB_TITLE"
    }

    /**
     * The adapter is built on this same list instance, so updates must clear and refill it in
     * place rather than assign a new list.
     */
    private val callRecords = mutableListOf<LogDetailItem>()

    private lateinit var adapter: CallDetailAdapter




    /**
     * Runs only when tNo is set; the success callback reaches the chat log request only if neither
     * returned status has blockService set and checkVIPandCanRecruitPerm(0) returns true.
     */
    private fun checkCallerStatus() {
        if (tNo != null) {
            this.showProgressView(true)
            CallLogUtils.fetchCallBothStatus(
                this.viewLifecycleOwner,
                tNo!!,
                SharedPreferencesManager.getoUserNo(context),
                { dataTarget, dataHE ->
                    dismissProgressView()
                    // Saved before the checks so onResult can read the talent's voipSetting after
                    // the chat log response arrives.
                    tNoresponse = dataTarget
                    // dataTarget is the status for tNo and dataHE the status for the stored user
                    // number, in the order the two ids are passed above.
                    if (!dataTarget?.blockService!!) {
                        if (!dataHE!!.blockService!!) {
                            if (checkVIPandCanRecruitPerm(0)) {
                                this.showProgressView(true)
                                // `this` is passed as the listener, so the result comes back
                                // through onResult under API_TALENT_ACTION_GET_CHAT_LOG_LIST, not
                                // through a callback here.
                                val chatLogData = ChatLogPost(2, tNo!!, 1, 1)
                                ApiManager.getInstance().getChatLogList(
                                    ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST,
                                    chatLogData,
                                    SharedPreferencesManager.getGuid(context),
                                    this
                                )
                            } else {
                                // Shown when the permission check fails; the blocked branches and
                                // the fetch error below show this same non-cancelable modal.
                                ModalDialog.newInstance(
                                    "", "您目前無法使用本功能，請聯繫客服人員。",
                                    null,
                                    "", "確認",
                                    ModalDialog.ButtonType.CANCEL,
                                    ModalDialog.ButtonType.PRIMARY,
                                    cancelable = false
                                )
                                    .setCallback(object : ModalDialog.Callback {
                                        override fun onConfirm() {
                                        }

                                    })
                                    .show(childFragmentManager, "Modal")//沒有權限，無法操作此功能！
                            }
                        } else {
                            ModalDialog.newInstance(
                                "", "您目前無法使用本功能，請聯繫客服人員。",
                                null,
                                "", "確認",
                                ModalDialog.ButtonType.CANCEL,
                                ModalDialog.ButtonType.PRIMARY,
                                cancelable = false
                            )
                                .setCallback(object : ModalDialog.Callback {
                                    override fun onConfirm() {
                                    }

                                })
                                .show(childFragmentManager, "Modal")//沒有權限，無法操作此功能！
                        }
                    } else {
                        ModalDialog.newInstance(
                            "", "您目前無法使用本功能，請聯繫客服人員。",
                            null,
                            "", "確認",
                            ModalDialog.ButtonType.CANCEL,
                            ModalDialog.ButtonType.PRIMARY,
                            cancelable = false
                        )
                            .setCallback(object : ModalDialog.Callback {
                                override fun onConfirm() {
                                }

                            })
                            .show(childFragmentManager, "Modal")//沒有權限，無法操作此功能！
                    }
                },
                { error ->
                    dismissProgressView()
                    ModalDialog.newInstance(
                        "", "您目前無法使用本功能，請聯繫客服人員。",
                        null,
                        "", "確認",
                        ModalDialog.ButtonType.CANCEL,
                        ModalDialog.ButtonType.PRIMARY,
                        cancelable = false
                    )
                        .setCallback(object : ModalDialog.Callback {
                            override fun onConfirm() {
                            }

                        })
                        .show(childFragmentManager, "Modal")
                }
            )
        }
    }

    /**
     * Must run before setupRecyclerView, which sets the layout manager and adapter on
     * recyclerView.
     */
    private fun initViews(view: View) {
        avatarImage = view.findViewById(R.id.avatarImage)
        nameText = view.findViewById(R.id.nameText)
        positionText = view.findViewById(R.id.positionText)
        recyclerView = view.findViewById(R.id.recyclerView)
    }



    /**
     * Parses with the device's default locale and time zone and keeps a record when its time is at
     * or after the cutoff; a string that does not match the pattern, for example one missing the
     * seconds, throws, is caught, and returns false, so that record is dropped.
     */
    private fun isWithin90Days(dateTimeStr: String, ninetyDaysAgoMillis: Long): Boolean {
        return try {
            val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
            val date = format.parse(dateTimeStr)
            date != null && date.time >= ninetyDaysAgoMillis
        } catch (e: Exception) {
            false
        }
    }
    /**
     * The list is hidden while loading and shown again on success, on error, and when the ids are
     * missing.
     */
    private fun loadCallRecords() {
        recyclerView.visibility = View.GONE
        // With arguments present, getInt makes both ids non-null, so the else branch is reached
        // only when the fragment has no arguments.
        if (tNo != null && jobId != null) {
            this.showProgressView(true)
            CallLogUtils.fetchCallLogDetail(
                this.viewLifecycleOwner,
                tNo!!,
                jobId!!,
                { response ->
                    dismissProgressView()
                    // The callback's response is parsed here with Gson into CallLogDetailOutput.
                    val apiResponse = Gson().fromJson(response, CallLogDetailOutput::class.java)
                    // 取得90天前的毫秒數
                    val calendar = java.util.Calendar.getInstance()
                    // add, unlike roll, carries across month and year boundaries, and the cutoff
                    // keeps the current time of day: a record logged exactly 90 days ago at an
                    // earlier hour is dropped.
                    calendar.add(java.util.Calendar.DAY_OF_YEAR, -90)
                    val ninetyDaysAgoMillis = calendar.timeInMillis

                    // A missing logs array gives an empty list, so the table is cleared instead of
                    // keeping stale rows.
                    val filteredList = apiResponse.logs?.filter { isWithin90Days(it.startTime, ninetyDaysAgoMillis) } ?: emptyList()
                    callRecords.clear()
                    callRecords.addAll(filteredList)
                    // A full refresh is used because the whole content is replaced.
                    adapter.notifyDataSetChanged()
                    recyclerView.visibility = View.VISIBLE
                    // The header reads the first entry of the unfiltered logs, so it is still
                    // filled when every record is older than 90 days and the list shows nothing.
                    if (apiResponse.logs != null &&  apiResponse.logs.isNotEmpty()) {
                        updateHeaderInfo(apiResponse.logs!![0])
                    }
                },
                { error ->
                    dismissProgressView()
                    recyclerView.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), "載入通話紀錄失敗: ${error?.message}", Toast.LENGTH_SHORT).show()
                }
            )
        } else {
            recyclerView.visibility = View.VISIBLE
            Toast.makeText(requireContext(), "載入通話紀錄失敗", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Only records whose uNo equals the stored user number can start a call; any other record
     * shows a modal saying another account is handling this contact.
     */
    private fun onRecordClicked(record: LogDetailItem) {
        if (record.uNo == SharedPreferencesManager.getoUserNo(context)) {// 是本人撥出清單
            if (ServiceUtils.isConnect(this.baseActivity)) {
                // checkCallerStatus runs inside the permission callback, so the status check
                // starts only after that callback fires.
                requestMicrophonePermission {//請求麥克風權限
                    this.showProgressView(true)
                    checkCallerStatus()
                }
            } else {
                ModalDialog.newInstance("連線失敗", "您的網路連線不穩，請稍後再試。", null,
                    "", "確認", null,
                    ModalDialog.ButtonType.PRIMARY,
                    cancelable = false)
                    .setCallback(object : ModalDialog.Callback {
                        override fun onConfirm() {
                        }
                    })
                    .show(childFragmentManager, "Modal")//連線失敗
            }
        } else {
            ModalDialog.newInstance("", "此求職者目前已由您公司其他帳號負責聯繫，本帳號暫時無法再撥出。若需後續聯繫，請與同事確認處理情況。", null,
                "", "確認", null,
                ModalDialog.ButtonType.PRIMARY,
                cancelable = false)
                .setCallback(object : ModalDialog.Callback {
                    override fun onConfirm() {
                    }
                })
                .show(childFragmentManager, "Modal")//僅提供本人撥出
        }
    }

    /**
     * Each row click is routed to onRecordClicked with the tapped record; the adapter must exist
     * before loadCallRecords calls notifyDataSetChanged.
     */
    private fun setupRecyclerView() {
        adapter = CallDetailAdapter(
            callRecords,
            onItemClicked = { record ->
                onRecordClicked(record)
            }
        )
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    /**
     * The name falls back to the placeholder only for an empty string; a null talentName skips the
     * placeholder and sets a null text, and the position comes from the record rather than from
     * the jobTitle argument.
     */
    private fun updateHeaderInfo(firstRecord: LogDetailItem) {
        var defaultImg = R.drawable.ic_no_login_pic

        nameText.text = if (talentName?.length == 0) "未知聯繫人" else talentName
        positionText.text = firstRecord.jobTitle

        // A photo URL ending in one of the three "?sex=" suffixes is not loaded; the local default
        // drawable is drawn instead, as for a null or empty URL, and with no disk caching.
        if (talentPhoto != null && talentPhoto!!.isNotEmpty()) {
            when {
                talentPhoto!!.endsWith("?sex=0")
                        || talentPhoto!!.endsWith("?sex=1")
                        || talentPhoto!!.endsWith("?sex=2") -> {
                    Glide.with(requireContext())
                        .load(defaultImg)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .circleCrop()
                        .into(avatarImage)
                }
                else -> {
                    // Other URLs go to ImageUtils.circleDisplay, which is also given the default
                    // drawable.
                    ImageUtils.getInstance(requireContext())
                        .circleDisplay(avatarImage, talentPhoto, defaultImg)
                }
            }
        } else {
            Glide.with(requireContext())
                .load(defaultImg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .into(avatarImage)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_call_detail, container, false)
    }

    /**
     * Only the chat log list action is handled here, and the base class sees every result first.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data != null) {
            if (data.action == ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST) {
                dismissProgressView()

                val result = data.rtnData
                // If rtnData is not a ChatLogOutput or the code is not IsSuccess, canChat keeps
                // its prior value, and the check below decides with that value.
                if (result is ChatLogOutput) {
                    val chatLogOutput = result
                    // Called before chatLogList is read, on every ChatLogOutput even when the
                    // result code is not success.
                    chatLogOutput.setupFormChatLogData()
                    if (data.rtnCode == ApiResultCode.IsSuccess) {
                        val chatLogDataList = chatLogOutput.chatLogList
                        if (!chatLogDataList.isEmpty()) {
                            val firstChatLogData = chatLogOutput.chatLogList[0] as ChatLogData
                            canChat = firstChatLogData.canChatInt
                        }
                    }
                }
                // Three gates run in order: canChat must be 1, jobId must be set, and the job
                // detail must allow app calls; each failure shows its own modal.
                if (canChat == 1) {
                    if (jobId != null) {
                        this.showProgressView(true)
                        DetailResumeUtils.fetchEmpDetail(
                            this.viewLifecycleOwner,
                            requireContext(),
                            jobId!!,
                            { responseData ->
                                dismissProgressView()
                                // The success data is cast directly to LoadEmpDataOutput;
                                // allowCallAPP equal to 0 means the job has voice calls turned off
                                // and stops the flow.
                                val loadEmpDataOutput: LoadEmpDataOutput = responseData!!.rtnData as LoadEmpDataOutput
                                if (loadEmpDataOutput.empDataOutput.allowCallAPP == 0) {
                                    ModalDialog.newInstance(
                                        "此職缺尚未開啟語音通話功能", "請先至職缺管理的即時通設定中開啟語音通話功能後再撥打",
                                        "", "", "確認",
                                        ModalDialog.ButtonType.SECONDARY,
                                        ModalDialog.ButtonType.PRIMARY,
                                        cancelable = false, tvContentNotCentered = true)
                                        .show(
                                            childFragmentManager,
                                            "Modal"
                                        )//此職缺尚未開啟語音通話功能，請先至職缺管理的即時通設定中開啟語音通話功能後再撥打
                                } else {
                                    // A null tNoresponse, a null voipSetting, or voipBlock set all
                                    // show the same modal saying the talent has not enabled voice,
                                    // so only a present, unblocked setting reaches the confirm
                                    // dialog.
                                    if (tNoresponse != null) {
                                        if (tNoresponse!!.voipSetting != null) {
                                            if (!tNoresponse!!.voipSetting!!.voipBlock) {
                                                ModalDialog.newInstance("撥打語音通話", "您即將撥打語音通話給$talentName，是否確認撥打？", null,
                                                    "取消", "確認撥打",
                                                    ModalDialog.ButtonType.CANCEL,
                                                    ModalDialog.ButtonType.PRIMARY,
                                                    cancelable = false)
                                                    .setCallback(object : ModalDialog.Callback {
                                                        // jobId is checked again because the dialog callback
                                                        // runs later. The photo URL goes through the same
                                                        // suffix test as in the header, and a matching URL
                                                        // is sent as an empty string. No call is placed when
                                                        // talentName is null.
                                                        override fun onConfirm() {
                                                            if (jobId != null) {
                                                                val flag = 1
                                                                val job = EmpInfo(flag, jobId!!, jobTitle)
                                                                var strUrl = ""
                                                                if (talentPhoto != null) {
                                                                    strUrl = talentPhoto!!
                                                                    if (strUrl.endsWith("?sex=0")
                                                                        || strUrl.endsWith("?sex=1")
                                                                        || strUrl.endsWith("?sex=2")
                                                                    ) {
                                                                        strUrl = ""
                                                                    }
                                                                }
                                                                if (talentName != null) {
                                                                    // tNo is non-null here, since checkCallerStatus, the
                                                                    // only step that sends the chat log request, runs
                                                                    // only when tNo is set.
                                                                    callOutVoicePhone(tNo!!, talentName!!, strUrl, job)
                                                                }
                                                            }
                                                        }
                                                    })
                                                    .show(childFragmentManager, "Modal")
                                            } else {
                                                ModalDialog.newInstance(
                                                    "對方尚未開啟語音功能",
                                                    "對方尚未開啟語音功能，請使用訊息或是以其他方式與求職者聯絡。",
                                                    "", "", "確認",
                                                    ModalDialog.ButtonType.SECONDARY,
                                                    ModalDialog.ButtonType.PRIMARY,
                                                    cancelable = false, tvContentNotCentered = true
                                                )
                                                    .show(
                                                        childFragmentManager,
                                                        "Modal"
                                                    )
                                            }
                                        } else {
                                            ModalDialog.newInstance(
                                                "對方尚未開啟語音功能",
                                                "對方尚未開啟語音功能，請使用訊息或是以其他方式與求職者聯絡。",
                                                "", "", "確認",
                                                ModalDialog.ButtonType.SECONDARY,
                                                ModalDialog.ButtonType.PRIMARY,
                                                cancelable = false, tvContentNotCentered = true
                                            )
                                                .show(
                                                    childFragmentManager,
                                                    "Modal"
                                                )
                                        }
                                    } else {
                                        ModalDialog.newInstance(
                                            "對方尚未開啟語音功能",
                                            "對方尚未開啟語音功能，請使用訊息或是以其他方式與求職者聯絡。",
                                            "", "", "確認",
                                            ModalDialog.ButtonType.SECONDARY,
                                            ModalDialog.ButtonType.PRIMARY,
                                            cancelable = false, tvContentNotCentered = true
                                        )
                                            .show(
                                                childFragmentManager,
                                                "Modal"
                                            )
                                    }
                                }
                            },
                            { error ->
                                dismissProgressView()
                                // Shown when the job detail fetch fails; the jobId and canChat
                                // branches below show the same modal.
                                ModalDialog.newInstance("無法撥打", "您目前無法撥打電話給該求職者。", null,
                                    "", "確認", null,
                                    ModalDialog.ButtonType.PRIMARY,
                                    cancelable = false)
                                    .setCallback(object : ModalDialog.Callback {
                                        override fun onConfirm() {
                                        }
                                    })
                                    .show(childFragmentManager, "Modal")//無法撥打
                            }
                        )
                    } else {
                        ModalDialog.newInstance("無法撥打", "您目前無法撥打電話給該求職者。", null,
                            "", "確認", null,
                            ModalDialog.ButtonType.PRIMARY,
                            cancelable = false)
                            .setCallback(object : ModalDialog.Callback {
                                override fun onConfirm() {
                                }
                            })
                            .show(childFragmentManager, "Modal")//無法撥打
                    }
                } else {
                    ModalDialog.newInstance("無法撥打", "您目前無法撥打電話給該求職者。", null,
                        "", "確認", null,
                        ModalDialog.ButtonType.PRIMARY,
                        cancelable = false)
                        .setCallback(object : ModalDialog.Callback {
                            override fun onConfirm() {
                            }
                        })
                        .show(childFragmentManager, "Modal")//無法撥打
                }
            }
        }
    }

    /**
     * Runs on every resume, so the back icon, the title and the cleared menu are restored when the
     * user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        this.setActionBarBackIcon(true)
        this.baseActivity.setTitleText("通話記錄")
        this.baseActivity.cleanMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, all five fields stay null, and loadCallRecords then shows its failure
        // toast.
        arguments?.let { args ->
            tNo = args.getInt(ARG_TALENT_NO)
            jobId = args.getInt(ARG_JOB_ID)
            talentName = args.getString(ARG_TALENT_NAME)
            talentPhoto = args.getString(ARG_TALENT_PHOTO)
            jobTitle = args.getString(ARG_JOB_TITLE)
        }
        // The order matters: views are bound first, then the adapter is attached, then the data is
        // loaded into it.
        initViews(view)
        setupRecyclerView()
        loadCallRecords()
    }
}
