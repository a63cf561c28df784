/*
 * Lets the user edit a pair of integer match-condition values, using a mode number and a
 * MatchConditionData object read from the shared DataManager. onCreateView inflates the binding
 * and runs initView. initView picks the mode, shows either the single card with two range fields
 * (modes 0 and 1, with cm or kg units) or the two double cards (mode 2), and fills the fields from
 * value0 and value1. Every field gets a watcher that replaces its text with 300 when the typed
 * number is above 300. onResume sets the title and a bottom-right confirm action that parses the
 * visible fields back into value0 and value1 and then calls gotoBack, so dataMode is already set
 * when onResume reads it.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.framework.TitleBarPos
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.databinding.FragmentMatchEditBinding
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchConditionData

/**
 * Holds its state in the three fields declared below, which initView fills and the confirm action
 * in onResume reads.
 */
class MatchConditionEditFragment : AppBaseFragment() {

    /**
     * The binding must be assigned before initView, because initView and every listener it
     * installs reach the views only through conditionEditBinding; attachToRoot is false because
     * the fragment returns the root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        conditionEditBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_match_edit, container, false
        )
        initView()
        return conditionEditBinding.root
    }

    private fun initView() {

        // Each key is read only if present; when it is missing, dataMode stays 0 (height) and
        // conditiondata keeps its default-constructed values. The cast assumes the value stored
        // under this key is an Int.
        if (DataManager.getInstance(context).getData(DataManagerKey.MATCH_PERSONAL_STATUS) != null) {
            dataMode=DataManager.getInstance(context).getData(DataManagerKey.MATCH_PERSONAL_STATUS) as Int
        }
        if (DataManager.getInstance(context).getData(DataManagerKey.MATCH_CONDITION_DATA) != null) {
            conditiondata=DataManager.getInstance(context).getData(DataManagerKey.MATCH_CONDITION_DATA) as MatchConditionData
        }


        // Modes 0 and 1 share the single card and differ only in unit labels; mode 2 switches to
        // the two double cards. Any other mode keeps the layout's own visibility and fills no
        // field.
        when(dataMode){
            0,1->{
                conditionEditBinding.layoutDoubleCard1.visibility=View.GONE
                conditionEditBinding.layoutDoubleCard2.visibility=View.GONE
                conditionEditBinding.layoutSingleCard.visibility=View.VISIBLE
                // value0 goes to edRange0, whose label is tvLowUnit, and value1 goes to edRange1
                // under tvHighUnit, matching the tap handlers below.
                conditionEditBinding.edRange0.setText(conditiondata.value0.toString())
                conditionEditBinding.edRange1.setText(conditiondata.value1.toString())
                when(dataMode){
                    0->{
                        conditionEditBinding.tvHighUnit.text=baseActivity.getString(R.string.cm)
                        conditionEditBinding.tvLowUnit.text=baseActivity.getString(R.string.cm)
                    }

                    1->{
                        conditionEditBinding.tvHighUnit.text=baseActivity.getString(R.string.kg)
                        conditionEditBinding.tvLowUnit.text=baseActivity.getString(R.string.kg)
                    }
                }

            }

            2->{
                conditionEditBinding.layoutDoubleCard1.visibility=View.VISIBLE
                conditionEditBinding.layoutDoubleCard2.visibility=View.VISIBLE
                conditionEditBinding.layoutSingleCard.visibility=View.GONE

                // In mode 2, value0 maps to edChinsese and value1 to edEnglish; the confirm action
                // reads them back in the same order.
                conditionEditBinding.edChinsese.setText(conditiondata.value0.toString())
                conditionEditBinding.edEnglish.setText(conditiondata.value1.toString())
            }

        }

        // Mode 2 and unknown modes leave the condition title blank, while onResume still gives
        // mode 2 its own page title.
        val conditionTitle=when(dataMode){
            0-> baseActivity.getText(R.string.height) as String
            1-> baseActivity.getText(R.string.weight) as String
            2-> ""
            else-> ""
        }

        // Calling setText("300") fires this watcher again, but 300 is not above 300, so the second
        // pass stops. For example, typing 350 is replaced by 300 at once.
        conditionEditBinding.edRange0.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text counts as 0, so clearing the field never triggers the clamp. Text
                // that does not parse as an Int counts as above the cap.
                var value=  if(s!=null && s.length>0){
                    s.toString().toIntOrNull() ?: Int.MAX_VALUE
                }else{
                    0
                }
                // Only values strictly greater than 300 are replaced; exactly 300 and smaller
                // values, including the 0 used for empty text, pass unchanged.
                if(value> 300){
                    conditionEditBinding.edRange0.setText("300")
                }
            }

        })
        // edRange1 gets the same 300 cap as edRange0. The cap does not depend on the mode, so
        // height and weight share it.
        conditionEditBinding.edRange1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var value=  if(s!=null && s.length>0){
                    s.toString().toIntOrNull() ?: Int.MAX_VALUE
                }else{
                    0
                }
                if(value> 300){
                    conditionEditBinding.edRange1.setText("300")
                }
            }

        })
        // The mode 2 fields get the same cap, so both double-card values also stay at or below 300
        // while typing.
        conditionEditBinding.edChinsese.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var value=  if(s!=null && s.length>0){
                    s.toString().toIntOrNull() ?: Int.MAX_VALUE
                }else{
                    0
                }
                if(value> 300){
                    conditionEditBinding.edChinsese.setText("300")
                }
            }

        })
        conditionEditBinding.edEnglish.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                var value=  if(s!=null && s.length>0){
                    s.toString().toIntOrNull() ?: Int.MAX_VALUE
                }else{
                    0
                }
                if(value> 300){
                    conditionEditBinding.edEnglish.setText("300")
                }
            }

        })
        conditionEditBinding.tvPersonalCondition.text=conditionTitle
        // Tapping a unit label focuses the field it belongs to: the high unit goes to edRange1 and
        // the low unit to edRange0, with the caret placed after the last character.
        conditionEditBinding.tvHighUnit.setOnClickListener {
            showKeyboard(conditionEditBinding.edRange1,conditionEditBinding.edRange1.text.length)
        }
        conditionEditBinding.tvLowUnit.setOnClickListener {
            showKeyboard(conditionEditBinding.edRange0,conditionEditBinding.edRange0.text.length)
        }
        conditionEditBinding.tvChineseUnit.setOnClickListener {
            showKeyboard(conditionEditBinding.edChinsese,conditionEditBinding.edChinsese.text.length)
        }
        conditionEditBinding.tvEnglishUnit.setOnClickListener {
            showKeyboard(conditionEditBinding.edEnglish,conditionEditBinding.edEnglish.text.length)
        }

    }

    /**
     * Focuses the field, moves the caret to length, then asks the input method to show the
     * keyboard. requestFocus comes first so the keyboard attaches to this field. length must lie
     * within the text, which the callers ensure by passing the current text length.
     */
    private fun showKeyboard(view:EditText,length:Int){
        view.requestFocus()
        view.setSelection(length)
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown as an implicit request.
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }



     /**
      * Assigned in onCreateView and used by initView and the confirm action; because it is
      * lateinit, reading it before onCreateView throws.
      */
     lateinit var conditionEditBinding: FragmentMatchEditBinding
     /**
      * Selects the edit layout: 0 is height in cm, 1 is weight in kg, and 2 is the double-card
      * pair. initView and onResume both read it.
      */
     var dataMode=0
     /**
      * The value pair being edited. initView replaces it with the stored object when one is
      * present, and the confirm action writes the parsed fields into it.
      */
     var conditiondata= MatchConditionData()



    /**
     * Runs after onCreateView, so dataMode already holds the stored mode when the title is chosen.
     * The bottom bar and its confirm icon are set up again on every resume.
     */
    override fun onResume() {
        super.onResume()
        setActionBarBackIcon(true)
        when(dataMode){
            0 -> {
                baseActivity.setTitleText(baseActivity.getString(R.string.height))
            }

            1 -> {
                baseActivity.setTitleText(baseActivity.getString(R.string.weight))
            }
            2 -> {
                baseActivity.setTitleText(baseActivity.getString(R.string.keyin_speed))
            }
        }

        baseActivity.setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,resources.getColor(R.color.white))
        baseActivity.setBottomBarColor(resources.getColor(R.color.primary))
        baseActivity.showBottomBar(true)
        // Confirm reads only the fields shown for the current mode, and an empty field becomes 0.
        // For example, in mode 0 with edRange0 "150" and edRange1 empty, value0 becomes 150 and
        // value1 becomes 0. Modes other than 0 to 2 leave conditiondata unchanged before going
        // back.
        baseActivity.setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal,null,baseActivity.getString(R.string.confirmcondition)){
            when(dataMode){
                0,1->{
                    conditiondata.value0= if(conditionEditBinding.edRange0.text.length>0){
                        conditionEditBinding.edRange0.text.toString().toInt()
                    }else{
                        0
                    }
                    conditiondata.value1=if(conditionEditBinding.edRange1.text.length>0){
                        conditionEditBinding.edRange1.text.toString().toInt()
                    }else{
                        0
                    }

                }
                2->{
                    conditiondata.value0= if(conditionEditBinding.edChinsese.text.length>0){
                        conditionEditBinding.edChinsese.text.toString().toInt()
                    }else{
                        0
                    }
                    conditiondata.value1=if(conditionEditBinding.edEnglish.text.length>0){
                        conditionEditBinding.edEnglish.text.toString().toInt()
                    }else{
                        0
                    }
                }
            }

            // Navigates back once the parsed values have been written into conditiondata.
            gotoBack()
        }

    }
}
