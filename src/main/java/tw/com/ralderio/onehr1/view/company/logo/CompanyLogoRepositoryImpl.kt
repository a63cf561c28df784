/*
 * Adapts injected remote calls to CompanyLogoRepository: each operation reads a guid from
 * guidProvider and passes it to its matching lambda, and the delete and upload results go through
 * rethrowCancellation.
 */
package tw.com.ralderio.onehr1.view.company.logo

import com.lorderel.api.data.TalentData.LogoOutput
import kotlin.coroutines.cancellation.CancellationException

class CompanyLogoRepositoryImpl(
    private val guidProvider: () -> String,
    private val loadRemote: suspend (String) -> Result<LogoOutput>,
    private val uploadRemote: suspend (String, String, String) -> Result<Unit>,
    private val deleteRemote: suspend (String) -> Result<Unit>,
) : CompanyLogoRepository {

    override suspend fun deleteLogo(): Result<Unit> {
        val guid = guidProvider()
        return deleteRemote(guid).rethrowCancellation()
    }

    override suspend fun loadLogo(): Result<CompanyLogo> {
        val guid = guidProvider()
        // A null or blank logo becomes null, a null link becomes an empty string, and an unknown
        // status code becomes WaitingUpload through fromValue.
        return loadRemote(guid).map { output ->
            CompanyLogo(
                logoUrl = output.logo?.takeIf { it.isNotBlank() },
                websiteUrl = output.link.orEmpty(),
                status = CompanyLogoStatus.fromValue(output.status),
            )
        }
    }

    override suspend fun uploadLogo(logoUri: String, websiteUrl: String): Result<Unit> {
        val guid = guidProvider()
        // The guid is the middle argument, which is the parameter order uploadRemote expects.
        return uploadRemote(logoUri, guid, websiteUrl).rethrowCancellation()
    }
}
