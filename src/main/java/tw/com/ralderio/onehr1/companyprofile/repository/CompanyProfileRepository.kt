package tw.com.ralderio.onehr1.companyprofile.repository

import tw.com.ralderio.onehr1.companyprofile.model.GenerateCompanyProfileRequest
import tw.com.ralderio.onehr1.companyprofile.model.GenerateCompanyProfileResponse

/**
 * 公司簡介 Repository 抽象化介面。
 *
 * 方法一律以 [Result] 包裹，將例外收斂為明確的錯誤型別。
 */
interface CompanyProfileRepository {

    /**
     * 一鍵生成公司簡介。
     *
     * @param request [GenerateCompanyProfileRequest]，其中 [GenerateCompanyProfileRequest.loginGuid]
     *   不可為空白；公司基本資料由內部以 `SharedPreferencesManager` 及 `DataManager` 既有資料補齊。
     * @return [Result.success] 包含解析後的 [GenerateCompanyProfileResponse]（簡介內容放在
     *   `encode`）；登入資訊未帶入、本機資料不足或 API 呼叫失敗時回傳 [Result.failure]。
     *   呼叫協程被取消時 [kotlin.coroutines.cancellation.CancellationException] 會原樣向上拋出而非收斂為
     *   `Result.failure`，以確保結構化併發的取消語意不被吞掉。
     */
    suspend fun generateCompanyProfile(request: GenerateCompanyProfileRequest): Result<GenerateCompanyProfileResponse>
}
