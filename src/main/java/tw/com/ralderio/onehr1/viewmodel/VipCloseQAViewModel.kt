/*
 * Holds a mutable list of QA options and an optional button listener that screens share by direct
 * assignment; neither of them is observable.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import tw.com.ralderio.onehr1.view.company.ButtonStatusClickListener
import tw.com.ralderio.onehr1.view.job_manage.jobdata.QaOptionData

@StabilityInferred(parameters = 0)
class VipCloseQAViewModel : ViewModel() {
    var optionArraylist: ArrayList<QaOptionData> = ArrayList()
    var buttonStatusClickListener: ButtonStatusClickListener? = null
}
