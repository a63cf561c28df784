/*
 * Declares a callback through which a listener receives updated CompanyData.
 */
package tw.com.ralderio.onehr1.interaction

import com.lorderel.api.data.TalentData.CompanyData

object CompanyInterface {

	interface OnCompanyDataListener {
		fun onCompanyDataUpdated(companyData: CompanyData)
	}
}
