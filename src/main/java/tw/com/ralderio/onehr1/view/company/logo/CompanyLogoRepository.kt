package tw.com.ralderio.onehr1.view.company.logo

/** Loads, uploads and deletes the company logo. */
interface CompanyLogoRepository {
    suspend fun loadLogo(): Result<CompanyLogo>
    suspend fun uploadLogo(localUri: String, websiteUrl: String): Result<Unit>
    suspend fun deleteLogo(): Result<Unit>
}
