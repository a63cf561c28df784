/*
 * Shows a full-screen questionnaire dialog where the user rates something from a slider. Each
 * slider change updates the number on the dotted line, picks the matching rating icon, shows the
 * text field with a hint chosen by score band, and enables the send button. Until the slider
 * moves, the field's visibility and the send button's state are whatever the layout sets. Tapping
 * the skip text dismisses the dialog.
 */
package tw.com.ralderio.onehr1.view.customview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.slider.Slider
import tw.com.ralderio.onehr1.R

class ResumeQuestionnaireFragment : DialogFragment() {

    companion object {
        const val RESUME_QUESTIONNAIRE_REQUEST_CODE = 100
        const val RESUME_QUESTIONNAIRE_DATA = "resume_questionnaire_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here in onCreate because the dialog is built after this point, so
        // the full-screen, no-title theme only applies if it is set first.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Light_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resume_questionnaire, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val slider = view.findViewById<Slider>(R.id.slider)
        val dottedLineView = view.findViewById<DottedLineView>(R.id.dotted_line_view)
        val ratingIcon = view.findViewById<ImageView>(R.id.rating_icon)
        val editText = view.findViewById<AppCompatEditText>(R.id.edit_text)
        val sendBtn = view.findViewById<Button>(R.id.send_button)
        val btnSkip = view.findViewById<TextView>(R.id.btn_skip)

        btnSkip.setOnClickListener {
            dismiss()
        }

        // The slider's Float value is cut to an Int by toInt, which truncates (6.9 gives 6). The
        // same Int then drives the number, the icon and the hint. The view lookups above are
        // captured here, so they refer to the views of this created layout.
        slider.addOnChangeListener { slider, value, fromUser ->

            // 1. to change number
            val intValue: Int = value.toInt()
            dottedLineView.showNumber(intValue)

            // 2. to set ratingIcon
            setRatingIcon(ratingIcon, intValue)

            // 3. to set editText
            editText.visibility = View.VISIBLE
            setEditTextHint(editText, intValue)

            // 4. to enable sendBtn
            sendBtn.isEnabled = true
        }

        sendBtn.setOnClickListener { v ->

        }
    }

    private fun setEditTextHint(
        editText: AppCompatEditText,
        intValue: Int
    ) {
        // Scores fall into three hint bands: 1 to 6, 7 to 8 and 9 to 10. Each band's string is
        // formatted with the score, so 7 gives the loveusmore text with 7. Any other value sets
        // the hint to empty text.
        editText.hint = when (intValue) {
            in 1..6 -> {
                getString(R.string.resumequestionnaire_improvement, intValue)
            }
            in 7..8 -> {
                getString(R.string.resumequestionnaire_loveusmore, intValue)
            }
            in 9..10 -> {
                getString(R.string.resumequestionnaire_favoritepart, intValue)
            }
            else -> {
                ""
            }
        }
    }

    private fun setRatingIcon(
        ratingIcon: ImageView,
        intValue: Int
    ) {
        // Scores 1 to 10 each map to their own drawable. Any other value passes 0 here instead of
        // a drawable id.
        ratingIcon.setImageResource(
            when (intValue) {
                1 -> R.drawable.questionnaire_rating_1
                2 -> R.drawable.questionnaire_rating_2
                3 -> R.drawable.questionnaire_rating_3
                4 -> R.drawable.questionnaire_rating_4
                5 -> R.drawable.questionnaire_rating_5
                6 -> R.drawable.questionnaire_rating_6
                7 -> R.drawable.questionnaire_rating_7
                8 -> R.drawable.questionnaire_rating_8
                9 -> R.drawable.questionnaire_rating_9
                10 -> R.drawable.questionnaire_rating_10
                else -> {
                    0
                }
            }
        )
    }
}
