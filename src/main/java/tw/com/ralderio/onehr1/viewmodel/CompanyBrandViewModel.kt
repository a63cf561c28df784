/*
 * Holds one BrandData that starts null. setBrandData replaces it and clearBrandData puts it back
 * to null, so readers must handle the empty case.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

import tw.com.ralderio.onehr1.view.company.BrandData

/**
 * 管理公司形象編輯相關資料
 */
class CompanyBrandViewModel : ViewModel() {
    // 公司形象影片音檔相片
    var brandData : BrandData? = null
        private set

    fun setBrandData(brandData: BrandData) {
        this.brandData = brandData
    }

    // 公司形象點選影片刪除重設 Data class
    fun clearBrandData() {
        brandData = null
    }
}
