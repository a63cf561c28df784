/*
 * Shows a full-screen dialog, inflated from dialog_guide, with two tap areas. Each area calls the
 * matching GuideListener method, onNext or onSkip, and then dismisses the dialog.
 */
package tw.com.ralderio.onehr1.view.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tw.com.ralderio.onehr1.R

class GuideDialogFragment : DialogFragment() {

    interface GuideListener {
        fun onNext()
        fun onSkip()
    }

    /**
     * When this is null, a tap only dismisses the dialog and no callback runs.
     */
    var listener: GuideListener? = null

    /**
     * The style is set in onCreate because the dialog window is built afterwards in
     * onCreateDialog, and a style set later would not reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ⭐ 設定全螢幕 FullScreen Dialog
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_guide, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val areaNext = view.findViewById<android.view.View>(R.id.areaNext)
        val areaSkip = view.findViewById<android.view.View>(R.id.areaSkip)

        areaNext.setOnClickListener {
            // The listener runs before dismiss(), so the callback fires while the fragment is
            // still attached.
            listener?.onNext()
            dismiss()
        }

        areaSkip.setOnClickListener {
            listener?.onSkip()
            dismiss()
        }
    }
}
