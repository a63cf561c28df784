/*
 * Hosts the Compose logo editor in a bottom sheet, passing it the image Uri and crop aspect ratio
 * read from the arguments that newInstance stores. The editor reports back through two callbacks:
 * one closes the sheet, the other hands the cropped Uri to the listener set by
 * setOnCropCompleteListener before closing. The dialog ignores outside taps and consumes back key
 * releases.
 */
package tw.com.ralderio.onehr1.custom

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.ralderio.onehr1.view.company.logo.components.EditLogoBottomSheet

class EditLogoBottomSheetFragment : BottomSheetDialogFragment() {

    private var onCropCompleteListener: ((Uri) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Swallow the back key release so the sheet is not dismissed by it
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment has no arguments; the Uri itself may be null.
        val imageUri = BundleCompat.getParcelable(requireArguments(), ARG_IMAGE_URI, Uri::class.java)
        // Defaults of 4 and 3 match those of newInstance, giving a 4:3 crop when none is given.
        val aspectRatioX = requireArguments().getInt(ARG_ASPECT_RATIO_X, 4)
        val aspectRatioY = requireArguments().getInt(ARG_ASPECT_RATIO_Y, 3)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EditLogoBottomSheet(
                    imageUri,
                    aspectRatioX,
                    aspectRatioY,
                    { dismiss() },
                    { croppedUri: Uri? ->
                        // A failed save comes back as null: the sheet just closes.
                        croppedUri?.let { onCropCompleteListener?.invoke(it) }
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * Kept only in this field, not in arguments, so it must be set again on a recreated fragment
     * for results to arrive.
     */
    fun setOnCropCompleteListener(listener: (Uri) -> Unit) {
        onCropCompleteListener = listener
    }

    companion object {
        private const val ARG_IMAGE_URI = "arg_image_uri"
        private const val ARG_ASPECT_RATIO_X = "arg_aspect_ratio_x"
        private const val ARG_ASPECT_RATIO_Y = "arg_aspect_ratio_y"

        fun newInstance(
            imageUri: Uri?,
            aspectRatioX: Int = 4,
            aspectRatioY: Int = 3
        ): EditLogoBottomSheetFragment = EditLogoBottomSheetFragment().apply {
            arguments = bundleOf(
                ARG_IMAGE_URI to imageUri,
                ARG_ASPECT_RATIO_X to aspectRatioX,
                ARG_ASPECT_RATIO_Y to aspectRatioY
            )
        }
    }
}
