/*
 * Production CompanyProfileApiClient that passes the token and request unchanged to
 * ApiManagerKotlin.generateCompanyProfile and returns its Result as is, with no mapping or error
 * handling of its own.
 */
package tw.com.ralderio.onehr1.companyprofile.remote

import com.lorderel.api.ApiManagerKotlin
import com.lorderel.api.data.recruitWeb.CompanyProfileData
import com.lorderel.api.data.recruitWeb.CompanyProfileRequest

/**
 * [CompanyProfileApiClient] 的生產實作，委派到既有的 [ApiManagerKotlin.generateCompanyProfile]。
 */
class ApiManagerCompanyProfileApiClient : CompanyProfileApiClient {
    override suspend fun generateCompanyProfile(
        token: String,
        request: CompanyProfileRequest,
    ): Result<CompanyProfileData> = ApiManagerKotlin.generateCompanyProfile(token, request)
}
