/*
 * Shows a full-screen dialog listing QaOptionData choices in a RecyclerView and lets the user pick
 * one of them. A tap on a row clears every flag, marks that row selected, restyles the OK button
 * and redraws the list. OK stays styled as disabled and does nothing until some option is
 * selected. It then passes the checkbox state and the chosen option's id and des to
 * buttonStatusClickListener, and Cancel calls btnCancel. The adapter holds optionArraylist itself,
 * so the caller should fill the list and set the listener before the view is created.
 */
package tw.com.ralderio.onehr1.view.job_manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.BaseActivity
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.interaction.OnItemClickListener
import tw.com.ralderio.onehr1.view.company.ButtonStatusClickListener
import tw.com.ralderio.onehr1.view.job_manage.jobdata.QaOptionData

class JobCloseQuestionDialogFragment : DialogFragment() {

    var baseActivity: BaseActivity? = null
    var optionArraylist: ArrayList<QaOptionData> = ArrayList()
    var adapter: JobCloseQuestionAdapter? = null
    var checkBox: CheckBox? = null
    var btnOK: Button? = null

    var buttonStatusClickListener: ButtonStatusClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a full-screen theme with no title bar, so the window draws behind the system bars.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_jobclose_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the system-bar insets so the content is not hidden under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        checkBox = view.findViewById(R.id.cb_jobcloseCheckmail)

        val findRecyclerView = view.findViewById<RecyclerView>(R.id.recyclerview_option)!!
        // Adapter
        adapter = context?.let {
            // Built only when a context is attached; otherwise the adapter stays null and the
            // RecyclerView shows nothing.
            JobCloseQuestionAdapter(
                it,
                optionArraylist,
                object : OnItemClickListener {
                    override fun onClickHandle(position: Int) {

                        // Clears every flag before setting the tapped one, so at most one option
                        // is selected: tapping row 2 after row 0 leaves only row 2 marked.
                        optionArraylist.forEach {
                            it.isSelected = false
                        }

                        optionArraylist[position].isSelected = true

                        // Restyles OK before the redraw, because its enabled state comes from the
                        // flags just changed.
                        checkBtnOKStatus()

                        // Redraws the whole list because the previously selected row changed too,
                        // not only the tapped one.
                        adapter?.notifyDataSetChanged()
                    }

                    override fun onUpdateNextPage() {
                    }

                })
        }

        // LayoutManager
        val layoutManager = LinearLayoutManager(context)

        // set LayoutManager and Adapter
        findRecyclerView.layoutManager = layoutManager
        findRecyclerView.adapter = adapter

        view.findViewById<Button>(R.id.btn_cancel)!!.setOnClickListener{
            buttonStatusClickListener?.btnCancel()
        }

        btnOK = view.findViewById<Button>(R.id.btn_send)
        // Called once at setup so OK starts styled to match any options that arrive already
        // selected.
        checkBtnOKStatus()
    }

    /**
     * Enables OK when any option has isSelected set; an empty list or one with nothing selected
     * gives the disabled look.
     */
    fun checkBtnOKStatus() {

        var isSelected = false

        if (optionArraylist.isNotEmpty()) {
            optionArraylist.forEach {
                if (it.isSelected) isSelected = true
            }
        }

        if (isSelected) {
            btnOK?.background = resources.getDrawable(R.drawable.shape_bottom_btn_ok)
            btnOK?.setTextColor(resources.getColor(R.color.white))
            // The click handler is attached only in this branch; the disabled branch changes only
            // background and text colour.
            btnOK?.setOnClickListener {
                if (isSelected) {

                    var id = 0
                    var des = ""
                    // Takes the id and des of the last selected option, which under single
                    // selection is the only one.
                    optionArraylist.forEach {
                        if (it.isSelected){
                            id = it.id
                            des = it.des
                        }
                    }

                    // Reports OK only when the checkbox view was found in the layout.
                    if (checkBox!=null){
                        buttonStatusClickListener?.btnOK(checkBox!!.isChecked, id, des)
                    }
                }
            }
        } else {
            btnOK?.background = resources.getDrawable(R.drawable.shape_bottom_btn_ok_disabled)
            btnOK?.setTextColor(resources.getColor(R.color.disabled_text))
        }

    }
}
