/*
 * Mutable holder for a click listener, an integer type, the split entries to show and a list of
 * string keys. Every field starts as null, zero or empty.
 */
package tw.com.ralderio.onehr1.data

import tw.com.ralderio.onehr1.view.company.CompanyBenefitFragment
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData

class CompanyBenefitData {
    var onDataCallBackListener : CompanyBenefitFragment.ClickListener? = null
    var type:Int = 0
    var listShowData: ArrayList<EmpSplitData> = arrayListOf()
    var keyList: ArrayList<String>  = arrayListOf()
}
