package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel
import com.lorderel.api.data.TalentData.CompanyData

/**
 * Activity-scoped working copy of the company profile while its edit pages are open: each page
 * saves its changes here, the next page reads them back, and leaving the editor clears it.
 */
class CompanyBaseViewmodel : ViewModel() {

    private var companyData: CompanyData? = null

    fun saveCompanyData(data: CompanyData?) {
        companyData = data
    }

    /** The saved copy, or null when no page has saved one yet. */
    fun loadCompanyData(): CompanyData? = companyData

    /** The saved copy for a sub-page; a blank one when nothing has been saved. */
    fun getCompanyDataTemp(): CompanyData = companyData ?: CompanyData().also { companyData = it }

    fun clearCompanyData() {
        companyData = null
    }
}
