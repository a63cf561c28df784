/*
 * Lets the user edit the chat and in-app call options of a job's employee data, plus the call
 * receiver and that receiver's VoIP reception time. The view edits a clone of the shared
 * SaveEmpData, taken once per fragment instance, and the back icon writes that clone back to
 * DataManager. A receiver picked in AccountSelectorFragment is caught by an attach listener on the
 * parent fragment manager, held until this view is rebuilt, and then applied. Each receiver change
 * reloads that receiver's VoIP setting in a coroutine, cancelling any earlier load.
 */
package tw.com.ralderio.onehr1.view.job_manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.SaveEmpData
import com.mumble1111.model.GenericError
import com.mumble1111.model.OrganizationNo
import com.mumble1111.newapi.VoipRepository
import com.mumble1111.newapi.core.getGsonInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import timber.log.Timber
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.FragmentCallSettingBinding
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.job_manage.account.AccountMergedData
import tw.com.ralderio.onehr1.view.job_manage.account.AccountSelectorFragment

class ChatSettingFragment : BaseJobManageFragment() {

    private var _binding: FragmentCallSettingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val voipRepository: VoipRepository by inject()
    /**
     * Current receiver's number as text, "0" while none is set; it is parsed for the VoIP lookup
     * and compared with the stored receiver-error number.
     */
    private var userId = "0"
    private val voipItemHelper: VoipItemHelper by lazy { VoipItemHelper() }
    /**
     * Keeps a view rebuilt after returning from the back stack from cloning the shared data again,
     * which would discard edits made on this page.
     */
    private var dataCloned = false
    /**
     * The running VoIP-setting load, kept so a newer receiver can cancel a stale request before
     * its result overwrites the reception time.
     */
    private var voipJob: Job? = null

    companion object {
        @JvmStatic
        fun newInstance() = ChatSettingFragment().apply {
            arguments = bundleOf()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCallSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    // The receiver chosen in accountSelectorFragment, shown when this page's view comes back.
    private var pickedAccount: AccountMergedData? = null
    private val selectorListener = FragmentOnAttachListener { _, fragment ->
        (fragment as? AccountSelectorFragment)?.setOnAccountSelectedListener { pickedAccount = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not the view lifetime, so it is already
        // active when the selector fragment attaches while this view is destroyed.
        parentFragmentManager.addFragmentOnAttachListener(selectorListener)
    }

    override fun onDestroy() {
        // Removed here to pair with the registration in onCreate.
        parentFragmentManager.removeFragmentOnAttachListener(selectorListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared data must be a SaveEmpData; it is cloned into saveEmpData once per fragment
        // instance, and the switches then edit that copy.
        if (!dataCloned) {
            val data = DataManager.getInstance(context).getData(DataManagerKey.EMP_DATA_POST_TEMP) as SaveEmpData
            saveEmpData.clonesavedata(data)
            dataCloned = true
        }

        // setListener runs after doInitialized, so restoring the switch states from data does not
        // fire the listeners and rewrite the data.
        setupUIText()
        doInitialized()
        setListener()
        // This runs after doInitialized so the picked receiver replaces the one restored from
        // data; its fetch also cancels the one doInitialized started.
        pickedAccount?.let { updateReceiverData(it.uNo, it.uName) }
        // Cleared so a later rebuild of the view does not apply the same pick again.
        pickedAccount = null
    }


    //==============================================================================================

    private fun doInitialized() = with(binding) {

        // Hint shown while no receiver name has been written to tvCallreceiver.
        tvCallreceiver.hint="\u5c1a\u672a\u8a2d\u5b9a"

        if(saveEmpData!=null) {
            switchAllowChat.isChecked = (saveEmpData.allowChatAsk == 1)
            switchAllowCall.isChecked = (saveEmpData.allowCallAPP == 1)

            // The call option and receiver rows are only reachable while chat is allowed; with
            // chat off, all three rows are hidden whatever allowCallAPP holds.
            if (saveEmpData.allowChatAsk == 1) {
                llallowcallapp.visibility = View.VISIBLE
                receiverStatusCheck(saveEmpData.allowCallAPP == 1)
            } else {
                llallowcallapp.visibility = View.GONE
                llreceivertime.visibility = View.GONE
                llcallreceiver.visibility = View.GONE
            }

            // Only the first contact name and number are used as the receiver.
            if (saveEmpData.callContactNames.size > 0) tvCallreceiver.text =
                saveEmpData.callContactNames[0]
            if (saveEmpData.callContactNos.size > 0) userId =
                saveEmpData.callContactNos[0].toString()
        }

        // JOB_CALL_RECEIVER_ERROR holds an Int receiver number. For example, if it holds 1024 and
        // callContactNos[0] is 1024, userId is "1024", so the tip and red row background are
        // shown.
        if(DataManager.getInstance(context).getData(DataManagerKey.JOB_CALL_RECEIVER_ERROR)!=null){
            val setUserNo=DataManager.getInstance(context).getData(DataManagerKey.JOB_CALL_RECEIVER_ERROR) as Int
            if(setUserNo==userId.toInt()){
                binding.receiverErrorTip.visibility= View.VISIBLE
                binding.llcallreceiver.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.error_hint_red))
            }
        }

        fetchVoipSettingInfo()
    }

    private fun fetchVoipSettingInfo() {
        voipJob?.cancel()
        // The scope is tied to the view lifecycle, so the load is cancelled when the view is
        // destroyed, before _binding is cleared and read.
        voipJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val no = OrganizationNo.parse(userId)
            val result = voipRepository.getVoipSetting(no)
            result.onSuccess {response ->
                withContext(Dispatchers.Main) {
                    val voipSetting = response.voipSetting
                    // On success, the subtitle is built from the returned setting, using false for
                    // the do-not-disturb flag when the setting is null.
                    binding.tvReceivertime.text = voipItemHelper.generateVoipItemSubtitle(
                        voipSetting = voipSetting,
                        isDnd = voipSetting?.voipBlock ?: false
                    )
                }
            }.onFailure { throwable ->
                if (throwable is HttpException) {
                    // The HTTP error body is parsed into a GenericError only for logging; the
                    // placeholder text is shown either way.
                    val errorMessage = try {
                        val errorText = throwable.response()?.errorBody()?.string()
                        Timber.d("ErrorBody ${throwable.code()}: $errorText")
                        getGsonInstance().fromJson(errorText, GenericError::class.java)
                    } catch (e: Exception) {
                        Timber.e(e, "error: ${null as GenericError?}")
                        withContext(Dispatchers.Main) {
                            binding.tvReceivertime.text = "無"
                        }
                        // This leaves the coroutine so the shared placeholder and log after the
                        // catch are not run a second time.
                        return@launch
                    }
                    Timber.e(throwable, "error: $errorMessage")
                    withContext(Dispatchers.Main) {
                        binding.tvReceivertime.text = "無"
                    }
                } else {
                    Timber.e(throwable, "error: ${null as GenericError?}")
                    withContext(Dispatchers.Main) {
                        binding.tvReceivertime.text = "無"
                    }
                }
            }
        }
    }

    private fun receiverStatusCheck(status: Boolean) {
        // Both receiver rows follow the call option together.
        binding.llreceivertime.visibility = if (status) View.VISIBLE else View.GONE
        binding.llcallreceiver.visibility = if (status) View.VISIBLE else View.GONE
    }

    private fun setListener() {
        // Turning chat off also forces allowCallAPP to 0. If calls were on, unchecking
        // switchAllowCall below fires its own listener, which stores 0 and hides the receiver
        // rows; the next two lines then keep the switch and rows in line with the data.
        binding.switchAllowChat.setOnCheckedChangeListener { _, isChecked ->
            saveEmpData.allowChatAsk = if (isChecked) 1 else 0
            if (isChecked) {
                binding.llallowcallapp.visibility = View.VISIBLE
            } else {
                //執業者即時通、即時通通話 都會跟著關
                binding.llallowcallapp.visibility = View.GONE
                saveEmpData.allowCallAPP = 0
            }
            binding.switchAllowCall.isChecked = saveEmpData.allowCallAPP == 1
            receiverStatusCheck(saveEmpData.allowCallAPP == 1)

        }

        binding.switchAllowCall.setOnCheckedChangeListener { _,isChecked ->
            saveEmpData.allowCallAPP = if (isChecked) 1 else 0

            if (isChecked) {
                //non got saved  receiver? set company spec
                if (saveEmpData.callContactNos.size == 0 ) {
                    updateReceiverData(SharedPreferencesManager.getoUserNo(context), SharedPreferencesManager.getContactPersonName(context))
                }
            }

            receiverStatusCheck(isChecked)
        }

        binding.llcallreceiver.setOnClickListener {
            // The selector gets the current receiver id as text, "0" when none is set, and a copy
            // of groupList in an ArrayList<Any>.
            val dataList = arrayListOf<Any>()
            val callReceiverId = if (saveEmpData.callContactNos.size > 0) saveEmpData.callContactNos[0].toString() else "0"
            if (saveEmpData.groupList.isNotEmpty())  dataList.addAll(saveEmpData.groupList)
            gotoNextPage(
                R.id.accountSelectorFragment,
                bundleOf(
                    "current_account_id" to callReceiverId, //now selected employee id
                    "group_list" to dataList   //group list //all emp list with group
                )
            )
        }
    }

    private fun setupUIText() {
        baseActivity.setTitleText("\u5373\u6642\u901a\u8a2d\u5b9a")
        // The edited copy is stored under EMP_DATA_POST_TEMP before going back, so the edits made
        // here reach the previous page.
        baseActivity.setActionBarIcon(R.drawable.icon_back) {
            DataManager.getInstance(context).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData)
            gotoBack()
        }
    }

    //==============================================================================================
    private fun updateReceiverData(uNo: Int, uName: String) {

        // Updates the receiver field, the visible name and the saved single-entry contact lists
        // together, so doInitialized restores the same receiver after a view rebuild.
        userId = uNo.toString()
        binding.tvCallreceiver.text = uName

        val uNos = ArrayList<Int>()
        uNos.add(uNo)
        val uNames = ArrayList<String>()
        uNames.add(uName)

        saveEmpData.callContactNos = uNos
        saveEmpData.callContactNames = uNames

        //去除前工作設定-即時通設定接收者/接收時間 失敗警語
        binding.llcallreceiver.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // A newly chosen receiver clears the red highlight and tip that doInitialized set for a
        // receiver stored as failed.
        binding.receiverErrorTip.visibility=View.GONE

        // The reception time shown must belong to the new receiver, so it is reloaded.
        fetchVoipSettingInfo()
    }

}
