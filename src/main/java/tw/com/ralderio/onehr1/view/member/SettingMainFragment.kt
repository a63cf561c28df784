/*
 * Builds the member settings screen: it shows the stored user name, ID, account type, version text
 * and a VIP icon, and links rows to logout, password change, call-time, push, account deletion and
 * license pages. onCreateView inflates the binding first and then calls initView, so pageBinding
 * is set before any view is read. Network replies come back through onResult, which hides the
 * progress view and, for a service-info reply, opens the dialog built by getDialog. onResume
 * restyles the host activity's title, status bar and background each time the page shows and puts
 * a back icon in the action bar.
 */
package tw.com.ralderio.onehr1.view.member

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.RetrofitClient
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.ServiceInfoOutput
import com.lorderel.function.connect.ResultHttpData
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import java.io.File
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.ApiResultCode
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.FragmentSettingMainBinding
import tw.com.ralderio.onehr1.http.TrackPage
import tw.com.ralderio.onehr1.utils.ServiceUtils
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.utils.VipPermissions

@TrackPage(name = "screen_member_settings")
class SettingMainFragment : AppBaseFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var pageBinding: FragmentSettingMainBinding
    /**
     * Fills dialog_need_vip with the service name and telephone, and its button dismisses the
     * dialog. If context is null, the builder and dialog are null and nothing shows, though the
     * layout is still inflated.
     */
    private fun getDialog(serviceInfoOutput: ServiceInfoOutput) {
        val dialog: AlertDialog?
        val alertDialog = context?.let { AlertDialog.Builder(it) }

        val myView = layoutInflater.inflate(R.layout.dialog_need_vip, null)
        val button: Button = myView.findViewById(R.id.btn_iknow)
        val tv_servicer: TextView = myView.findViewById(R.id.tv_servicer)
        val tv_service_phone: TextView = myView.findViewById(R.id.tv_service_phone)

        alertDialog?.setView(myView)
        dialog = alertDialog?.create()
        button.setOnClickListener { dialog?.dismiss() }
        tv_servicer.text = serviceInfoOutput.name
        tv_service_phone.text = serviceInfoOutput.telephone
        dialog?.show()
        // The size is set after show() so that it applies to the created window. Its width is the
        // screen width less 150 px, so a 1080 px screen gives 930 px, and its height wraps the
        // content.
        val displayMetrics = DisplayMetrics()
        baseActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        dialog?.window?.setLayout(displayMetrics.widthPixels - 150, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets only the inflated layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Reads everything from SharedPreferencesManager, DataManager and Utils, so the text reflects
     * stored state each time the view is created.
     */
    fun initView() {
        pageBinding.userNameTextView.text = SharedPreferencesManager.getContactPersonName(context)
        val accountStr = "ID：" + SharedPreferencesManager.getUserID(context)
        pageBinding.tvAccount.text = accountStr

        //是否為子帳號
        val accountPermissionStr : String?
        if(Utils.isAdmin(context)){
            accountPermissionStr = activity?.getString(R.string.member_main_account)
        } else {
            accountPermissionStr = activity?.getString(R.string.member_sub_account)
        }
        pageBinding.tvAccountPermission.text = accountPermissionStr
        val versionStr = "v" + Utils.getAppVersionName(context)
        // The extra VIP lines below appear only when this file exists at the root of external
        // storage.
        val path = Environment.getExternalStorageDirectory().path + File.separator + "Global_Chinese_app1111_Testfile.txt"
        val file = File(path)
        val getTestPathFile = file.exists()
        val showText = StringBuilder()
        showText.append(versionStr)

        // The test-environment line is appended after the version, on its own line.
        if (RetrofitClient.isTestEnvironment) {
            val sb02 = StringBuilder()
            sb02.append("\n新版API")
            sb02.append("：測試環境")
            showText.append(sb02.toString())
        }
        // Adds the DataManager VIP status and a yes/no flag; "是" appears only when
        // getCloseVIPCanUse returns exactly 1, and any other value gives "否".
        if (getTestPathFile) {
            val sb02 = StringBuilder()
            sb02.append("\nVIP狀態")
            sb02.append("：")
            sb02.append(DataManager.getInstance(context).getData(DataManagerKey.VIPSTATUS))
            showText.append(sb02.toString())
            val sb03 = StringBuilder()
            sb03.append("\n關權廠商30天內")
            sb03.append("：")
            sb03.append(if (SharedPreferencesManager.getCloseVIPCanUse(context) == 1) "是" else "否")
            showText.append(sb03.toString())
        }
        pageBinding.tvVersionNow.text = showText.toString()

        // The icon is visible only when VIPMemberCanSetPerm accepts the current VIP status.
        pageBinding.ivVipstatus.visibility = if(VipPermissions.VIPMemberCanSetPerm(VipPermissions.getVipStatus(context))) View.VISIBLE else View.GONE

        pageBinding.layoutLogout.setOnClickListener {
            sendEvent(activity?.getString(R.string.event_member_logout), "click")
            val positive = DialogInterface.OnClickListener { _, _ ->
                sendEvent(activity?.getString(R.string.event_member_logout_send), "click")
                // The progress view is hidden again in onResult when the logout reply arrives.
                showProgressView(true)
                val guid = SharedPreferencesManager.getGuid(context)
                // The logout request is sent only when connected, and its reply goes to onResult.
                if (ServiceUtils.isConnect(baseActivity)) {
                    ApiManager.getInstance().Logout(
                        ApiAction.API_TALENT_ACTION_LOGOUT,
                        SharedPreferencesManager.getDeviceId(context), guid
                    ) { rData: ResultHttpData? -> onResult(rData) }
                }

                // Runs straight after the request is queued, without waiting for the reply, and
                // also when offline.
                logoutHandle()
            }
            // Cancel passes a null listener, so it just closes the dialog.
            baseActivity.showDialog(
                activity?.getString(R.string.dialog_title_tip),
                requireActivity().getString(R.string.is_sure_logout),
                activity?.getString(R.string.confirm), positive,
                activity?.getString(R.string.cancel), null
            )
        }
        pageBinding.layoutChangePassword.setOnClickListener {
            // MEMBER_UNO is cleared before navigating, so the next page does not see a stale
            // value.
            DataManager.getInstance(context).removeData(DataManagerKey.MEMBER_UNO)
            gotoNextPage(R.id.memberChangeInformationFragment)
        }
        pageBinding.llCallTimeSetting.setOnClickListener { gotoNextPage(R.id.voipSettingFragment, bundleOf()) }
        pageBinding.llmemberPush.setOnClickListener { gotoNextPage(R.id.memberAndCommunicationFragment) }
        pageBinding.llmemberDeleteaccount.setOnClickListener {
            baseActivity.showDialog(
                baseActivity.getString(R.string.member_removeaccount),
                baseActivity.getString(R.string.delete_account_tip),
                baseActivity.getString(R.string.call_phone),
                { _, _ ->
                    try {
                        val phone = baseActivity.getString(R.string.delete_phone_number)
                        val intent =
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace("#", ",")))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showTipDialog(baseActivity.getString(R.string.call_phone_failed))
                    }
                },
                baseActivity.getString(R.string.cancel),
                null
            )
        }
        pageBinding.layoutLicense.setOnClickListener {
            // The title must be set before the activity starts for it to take effect.
            OssLicensesMenuActivity.setActivityTitle("開放原始碼授權")
            requireContext().startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        pageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_main, container, false)

        initView()
        return pageBinding.root
    }

    /**
     * Every reply hides the progress view, but only service-info replies are acted on; others,
     * such as logout, end there.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        if (data != null) {
            val tag = data.tag
            if (tag == ApiAction.API_TALENT_ACTION_GET_SERVICE_INFO) {
                if (data.rtnData is ServiceInfoOutput) {
                    val output = data.rtnData as ServiceInfoOutput
                    val rtnCode = data.rtnCode
                    if (rtnCode == ApiResultCode.IsSuccess) {
                        getDialog(output)
                    } else if (rtnCode == ApiResultCode.IsFailed || data.rtnCode == ApiResultCode.IsNeedLogout) {
                        return
                    } else {
                        showTipDialog(output.msg, data.rtnCode, data.action)
                        return
                    }
                } else {
                    // The HTTP code is kept when rtnData is null; non-null data of the wrong type
                    // is reported as IsDataError.
                    var code = data.rtnCode
                    if (data.rtnData != null) {
                        code = ApiResultCode.IsDataError
                    }
                    showTipDialog("", code, data.action)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this page, so styles changed by other fragments are restored.
        baseActivity.setTitleText("個人化設定")
        baseActivity.setTitleTextColor(ContextCompat.getColor(baseActivity, R.color.white))
        baseActivity.setStatusBarBackgroundColor(R.color.primary)
        baseActivity.getBaseLayout().setBackgroundColor(
            ContextCompat.getColor(
                baseActivity,
                R.color.primary
            )
        ) //change content background color
        baseActivity.setStateBarTextColor(false)
        baseActivity.setTitleBackgroundColor(ContextCompat.getColor(baseActivity, R.color.primary))
        baseActivity.setStatusBar(false)

        baseActivity.cleanMenu()
        // The back icon replaces the menu cleared above and calls gotoBack.
        baseActivity.setActionBarIcon(R.drawable.icon_back_light) { gotoBack() }
    }
}
