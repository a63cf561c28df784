package tw.com.ralderio.onehr1.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.ralderio.onehr1.databinding.FragmentCopyrightTermsBottomSheetBinding

class CopyrightTermsBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentCopyrightTermsBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCopyrightTermsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)
            ?.findViewById<View>(tw.com.ralderio.onehr1.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        // Missing arguments or a missing key both mean not read-only.
        val isReadOnly = arguments?.getBoolean(ARG_IS_READ_ONLY, false) ?: false
        binding.btnConfirmTerms.text = if (isReadOnly) "確定" else "我已閱讀並確認授權"

        binding.ivClose.setOnClickListener { dismiss() }
        // The callback runs before dismiss; with no listener set, the button only closes the
        // sheet.
        binding.btnConfirmTerms.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    companion object {
        private const val ARG_IS_READ_ONLY = "arg_is_read_only"

        fun newInstance(isReadOnly: Boolean): CopyrightTermsBottomSheetFragment =
            CopyrightTermsBottomSheetFragment().apply {
                arguments = bundleOf(ARG_IS_READ_ONLY to isReadOnly)
            }
    }
}
