/*
 * Shows a drawable resource full screen in a fading dialog; tapping the image notifies the
 * listener given to newInstance and then dismisses after a short delay.
 */
package tw.com.ralderio.onehr1.custom

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import tw.com.ralderio.onehr1.R

class FullscreenImageDialogFragment : DialogFragment() {

    interface OnImageClickListener {
        fun onImageClicked()
    }

    /**
     * Set only by newInstance and not saved in arguments, so a recreated fragment just dismisses
     * on tap.
     */
    private var imageClickListener: OnImageClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DialogFadeTheme)

        val imageView = ImageView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(arguments?.getInt(ARG_IMAGE_RES_ID) ?: 0)
            setOnClickListener {
                imageClickListener?.onImageClicked()
                // Dismissal is posted 50 ms after the callback and allows state loss, so it does
                // not throw if state was saved in the meantime.
                Handler(Looper.getMainLooper()).postDelayed({ dismissAllowingStateLoss() }, 50)
            }
        }

        dialog.setContentView(imageView)
        // Sizes the window to match its parent in both directions so the image fills it.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    companion object {
        private const val ARG_IMAGE_RES_ID = "image_res_id"

        fun newInstance(imageResId: Int, listener: OnImageClickListener): FullscreenImageDialogFragment {
            return FullscreenImageDialogFragment().apply {
                arguments = Bundle().apply { putInt(ARG_IMAGE_RES_ID, imageResId) }
                imageClickListener = listener
            }
        }
    }
}
