package tw.com.ralderio.onehr1.companyprofile.remote

import com.lorderel.api.data.recruitWeb.CompanyProfileData
import com.lorderel.api.data.recruitWeb.CompanyProfileRequest

/**
 * 公司簡介 API Client 抽象化介面。
 *
 * Repository 透過此介面呼叫實際網路行為。生產實作由 [ApiManagerCompanyProfileApiClient] 提供，
 * 委派到 `ApiManagerKotlin.generateCompanyProfile`。
 */
interface CompanyProfileApiClient {
    /** 呼叫「一鍵生成公司簡介」API，並以 `Result` 回傳解析後的資料或錯誤。 */
    suspend fun generateCompanyProfile(
        token: String,
        request: CompanyProfileRequest,
    ): Result<CompanyProfileData>
}
