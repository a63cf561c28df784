/*
 * Turns a GenerateCompanyProfileRequest into the API's CompanyProfileRequest, and turns the API
 * result into a GenerateCompanyProfileResponse. The steps run in a fixed order: check the login
 * GUID, load company data from the provider, build the API request, then call the client. A
 * failure at any earlier step returns before the network call is made. Errors come back as
 * Result.failure, except cancellation, which is rethrown.
 */
package tw.com.ralderio.onehr1.companyprofile.repository

import com.lorderel.api.data.recruitWeb.CompanyProfileRequest
import java.util.concurrent.CancellationException
import tw.com.ralderio.onehr1.companyprofile.model.GenerateCompanyProfileRequest
import tw.com.ralderio.onehr1.companyprofile.model.GenerateCompanyProfileResponse
import tw.com.ralderio.onehr1.companyprofile.remote.CompanyProfileApiClient

/**
 * [CompanyProfileRepository] 預設實作。
 *
 * 透過 [CompanyProfileApiClient] 呼叫一鍵生成 API，並將例外收斂為 `Result.failure`。
 * 公司基本資料由內部以 [CompanyProfileSourceDataProvider] 從 host app 既有資料來源補齊。
 */
class CompanyProfileRepositoryImpl(
    private val apiClient: CompanyProfileApiClient,
    private val sourceDataProvider: CompanyProfileSourceDataProvider,
) : CompanyProfileRepository {

    override suspend fun generateCompanyProfile(
        request: GenerateCompanyProfileRequest,
    ): Result<GenerateCompanyProfileResponse> {
        // A blank loginGuid, whether empty or only spaces, fails here before the provider or the
        // client is touched, so no local data is read.
        if (request.loginGuid.isBlank()) {
            return Result.failure(IllegalArgumentException("缺少 Recruit Web 登入憑證"))
        }
        // getOrElse with a non-local return passes the provider's failure out unchanged and keeps
        // its exception type, e.g. IllegalStateException when company data has not been loaded.
        val sourceData = sourceDataProvider.load().getOrElse { return Result.failure(it) }

        // Only optimizationMode and brief come from the caller, and optimizationMode is sent as
        // its name. All other fields come from the loaded source data.
        val productRequest = CompanyProfileRequest(
            organ = sourceData.organ,
            organNo = sourceData.organNo,
            optimizationMode = request.optimizationMode.name,
            brief = request.brief,
            companyUrl = sourceData.companyUrl,
            brandNames = sourceData.brandNames,
            taxId = sourceData.taxId,
            capital = sourceData.capital,
            employees = sourceData.employees,
            foundedYear = sourceData.foundedYear,
            address = sourceData.address,
            industry = sourceData.industry,
            industryDesc = sourceData.industryDesc,
        )

        // 呼叫 API 與映射回應都包進 try，把例外收斂為 Result.failure。
        // 這裡不能用 runCatching，因為它會一併攔截 CancellationException，
        // 進而破壞呼叫協程的語意（結構化併發）。
        return try {
            // map runs only on success, so an API failure passes through as is. success is always
            // "true" here.
            apiClient.generateCompanyProfile(request.loginGuid, productRequest).map { data ->
                GenerateCompanyProfileResponse(
                    success = "true",
                    summary = data.summary,
                    bodyHtml = data.bodyHtml,
                    contentPlain = data.contentPlain,
                )
            }
        } catch (cancelled: CancellationException) {
            // Rethrown so that the calling coroutine sees its own cancellation. The clause below
            // would otherwise catch it and turn it into a failure value.
            throw cancelled
        } catch (throwable: Exception) {
            // Any other Exception thrown by the client or by the mapping becomes a failure. Errors
            // are not caught and propagate.
            Result.failure(throwable)
        }
    }
}
