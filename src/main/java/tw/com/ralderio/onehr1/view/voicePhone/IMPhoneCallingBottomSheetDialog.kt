/*
 * Bottom sheet that lets the user pick how to place a call: network voice, mobile number or
 * landline number. newInstance stores the settings in the fragment arguments, and lazy fields read
 * them back. onViewCreated then sets the texts, shows only the options that have data, and wires
 * the clicks. Each option reports to the Callback given through setCallback and then closes the
 * sheet.
 */
package tw.com.ralderio.onehr1.view.voicePhone

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.DialogBottomSheetImPhoneCallingBinding
import tw.com.ralderio.onehr1.utils.widget.SheetCallButtonView

/**
 * 撥打電話前選擇通話方式的底部對話框
 */
@StabilityInferred(parameters = 0)
class IMPhoneCallingBottomSheetDialog : BottomSheetDialogFragment() {
    private var _binding: DialogBottomSheetImPhoneCallingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: DialogBottomSheetImPhoneCallingBinding get() = _binding!!

    /**
     * Defaults to true when there are no arguments, so network calling is shown unless it is
     * turned off.
     */
    private val networkPhoneEnabled: Boolean by lazy { arguments?.getBoolean(ARG_NETWORK_PHONE_ENABLED, true) ?: true }
    /**
     * A missing number becomes an empty string, which hides its button in doInitialized.
     */
    private val mobileNumber: String by lazy { arguments?.getString(ARG_MOBILE_NUMBER, "") ?: "" }
    private val telephoneNumber: String by lazy { arguments?.getString(ARG_TELEPHONE_NUMBER, "") ?: "" }

    private var callback: Callback? = null

    /**
     * Every method has an empty default body, so callers override only the choices they handle.
     */
    interface Callback {
        fun onNetworkPhoneClicked() {}
        fun onMobileClicked(number: String) {}
        fun onTelephoneClicked(number: String) {}
    }

    companion object {
        private const val ARG_NETWORK_PHONE_ENABLED = "arg_network_phone_enabled"
        private const val ARG_MOBILE_NUMBER = "arg_mobile_number"
        private const val ARG_TELEPHONE_NUMBER = "arg_telephone_number"

        @JvmStatic
        fun newInstance(
            networkPhoneEnabled: Boolean,
            mobileNumber: String,
            telephoneNumber: String
        ): IMPhoneCallingBottomSheetDialog {
            // Settings go into arguments instead of constructor fields because arguments survive
            // when the fragment is recreated.
            return IMPhoneCallingBottomSheetDialog().apply {
                arguments =
                    bundleOf(
                        ARG_NETWORK_PHONE_ENABLED to networkPhoneEnabled,
                        ARG_MOBILE_NUMBER to mobileNumber,
                        ARG_TELEPHONE_NUMBER to telephoneNumber
                    )
            }
        }
    }

    private fun setupUIText() {
        binding.sheetHeader.title = "撥打電話"

        binding.btnNetworkPhone.setTitle("語音通話")
        binding.btnNetworkPhone.setMessage("此為網路語音通話，僅使用您的數據流量，不列入電信通話資費計算！")

        // The number is placed in the title, for example "手機連絡 (0912)"; a blank number leaves "()"
        // but its button is hidden.
        binding.btnMobile.setTitle("手機連絡 (%s)".format(mobileNumber))
        binding.btnMobile.setMessage("此為手機撥號，通話費用將依您個人的手機資費方案計算！")

        binding.btnTelePhone.setTitle("市話 (%s)".format(telephoneNumber))
        binding.btnTelePhone.setMessage("此為市話撥號，通話費用將依您個人的手機資費方案計算！")
    }

    private fun doInitialized() {
        //網路語音通話
        binding.btnNetworkPhone.isVisible = networkPhoneEnabled
        //手機通話
        binding.btnMobile.isVisible = mobileNumber.isNotBlank()
        //市話
        binding.btnTelePhone.isVisible = telephoneNumber.isNotBlank()

        // This spacer shows only when the network button has a visible button below it. For
        // example, network on, mobile blank and landline set shows this spacer but not
        // spaceMobile.
        binding.spaceNetworkPhone.isVisible = binding.btnNetworkPhone.isVisible &&
                (binding.btnMobile.isVisible || binding.btnTelePhone.isVisible)

        // Shown only between the two number buttons, when both are visible.
        binding.spaceMobile.isVisible = binding.btnMobile.isVisible && binding.btnTelePhone.isVisible
    }

    private fun setListener() {
        // Closing from the header dismisses without calling any Callback method.
        binding.sheetHeader.setTrailingIconClick { dismiss() }
        binding.btnNetworkPhone.setOnClickListener {
            callback?.onNetworkPhoneClicked()
            // The callback runs before dismiss, so the listener gets the choice while the fragment
            // is still attached.
            dismiss()
        }
        binding.btnMobile.setOnClickListener {
            callback?.onMobileClicked(mobileNumber)
            dismiss()
        }
        binding.btnTelePhone.setOnClickListener {
            callback?.onTelephoneClicked(telephoneNumber)
            dismiss()
        }
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        // This cast holds because onCreateDialog always returns a BottomSheetDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // Clears the background of the Material sheet container so the inflated layout's own
        // background shows.
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Done on show because the sheet container view is looked up only once the dialog is
            // displayed.
            setOnShowListener { dialogInterface -> setupBottomSheet(dialogInterface) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the passed inflater, and without
        // attaching to container.
        _binding = DialogBottomSheetImPhoneCallingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the listener with the view, so a recreated view needs setCallback again before
        // clicks reach anyone.
        callback = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUIText()
        doInitialized()
        setListener()
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setCallback(callback: Callback): IMPhoneCallingBottomSheetDialog {
        this.callback = callback
        return this
    }
}
