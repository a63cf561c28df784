/*
 * Builds CompanyProfileSourceData from two sources: the company record cached in DataManager under
 * COMPANY_LOADDATA, and the organization name and number from SharedPreferencesManager. That
 * record must already be cached when load is called; otherwise load fails without reading
 * preferences.
 */
package tw.com.ralderio.onehr1.companyprofile.repository

import android.content.Context
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.CompanyData
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

/**
 * [CompanyProfileSourceDataProvider] 預設實作，從 host app 既有資料來源取得公司基礎資料：
 * - `DataManagerKey.COMPANY_LOADDATA`（[CompanyData]）
 * - [SharedPreferencesManager] 的組織資訊
 */
class DefaultCompanyProfileSourceDataProvider(
    context: Context,
) : CompanyProfileSourceDataProvider {
    /**
     * Keeping only the application context avoids holding on to the passed-in context, such as an
     * Activity.
     */
    private val applicationContext = context.applicationContext

    override fun load(): Result<CompanyProfileSourceData> {
        // The safe cast turns both a missing entry and a value of another type into the failure.
        val companyData = DataManager.getInstance(applicationContext)
            .getData(DataManagerKey.COMPANY_LOADDATA) as? CompanyData
            ?: return Result.failure(IllegalStateException("尚未載入公司資料"))

        // organNo and staff are turned into strings with toString, and oAlias is copied into a
        // List.
        return Result.success(
            CompanyProfileSourceData(
                organ = SharedPreferencesManager.getOrgan(applicationContext),
                organNo = SharedPreferencesManager.getOrganNo(applicationContext).toString(),
                companyUrl = companyData.web,
                brandNames = companyData.oAlias.toList(),
                taxId = companyData.invoice,
                capital = companyData.capital,
                employees = companyData.staff.toString(),
                foundedYear = companyData.dateEstablished,
                address = companyData.address,
                industry = companyData.tradeName,
                industryDesc = companyData.tradeDes,
            )
        )
    }
}
