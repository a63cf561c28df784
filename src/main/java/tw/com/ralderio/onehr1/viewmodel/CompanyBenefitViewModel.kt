/*
 * Holds one CompanyBenefitData that stays null until setBenefitData is called, and exposes it
 * read-only to anyone sharing this ViewModel.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

import tw.com.ralderio.onehr1.data.CompanyBenefitData

/**
 * 管理公司福利編輯相關資料
 */
class CompanyBenefitViewModel : ViewModel() {
    // 公司福利資料
    var benefitData: CompanyBenefitData? = null
        private set

    fun setBenefitData(data: CompanyBenefitData) {
        benefitData = data
    }
}
