package tw.com.ralderio.onehr1.companyprofile.repository

/**
 * 提供公司簡介所需公司基礎資料的抽象來源。
 *
 * [CompanyProfileRepositoryImpl] 透過此介面取得資料。
 */
interface CompanyProfileSourceDataProvider {
    /**
     * @return [Result.success] 包含公司基礎資料；找不到既有資料時回傳 [Result.failure]。
     */
    fun load(): Result<CompanyProfileSourceData>
}
