/*
 * Builds a CompanyLogoRepository from lambdas that read the stored guid and load, upload or delete
 * the company logo. Load and delete turn a callback-based ApiManager request into a suspend call:
 * a response with isSuccess == 1 becomes success, and anything else becomes a failure carrying the
 * server message or a fallback string. Upload runs on Dispatchers.IO. An http or https logo
 * address is first downloaded into a cache file and replaced by its FileProvider URI before the
 * upload call. Any upload failure other than cancellation is reported with one generic message.
 */
package tw.com.ralderio.onehr1.view.company.logo

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.lorderel.api.ApiManager
import com.lorderel.api.ApiManagerKotlin
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentData.LogoOutput
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.LogInfo
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

// Downloads a remote logo into the cache and exposes it through the FileProvider.
private fun cacheRemoteCompanyLogo(context: Context, remoteUri: String): Uri {
    // Uses internal cacheDir when externalCacheDir is null, for example when external storage is
    // unavailable.
    val cacheDir = File(context.externalCacheDir ?: context.cacheDir, "company_logo")
    // An existing directory skips mkdirs; a false mkdirs on a missing directory aborts the
    // download.
    if (!cacheDir.exists() && !cacheDir.mkdirs()) {
        throw IllegalStateException("Unable to create company logo cache directory")
    }

    // Only the URL path is examined, so a query string is ignored: ".../Logo.PNG?v=2" yields
    // "png", while ".../logo.webp" or a path without a dot yields "jpg".
    val extension = URI(remoteUri).path
        .substringAfterLast('.', "jpg")
        .lowercase(Locale.ROOT)
        .takeIf { it in setOf("jpg", "jpeg", "png", "gif") }
        ?: "jpg"
    // The fixed name means each download overwrites the previous file with the same extension.
    val outputFile = File(cacheDir, "reviewing_logo.$extension")

    URL(remoteUri).openStream().use { input ->
        FileOutputStream(outputFile).use { output ->
            input.copyTo(output)
        }
    }

    // getUriForFile throws IllegalArgumentException if the file is outside the paths configured
    // for this provider authority.
    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.my.package.name.provider",
        outputFile
    )
}

fun createCompanyLogoRepository(context: Context): CompanyLogoRepository {
    return CompanyLogoRepositoryImpl(
        guidProvider = { SharedPreferencesManager.getGuid(context) },
        loadRemote = { guid ->
            loadCompanyLogoStatus(
                guid = guid,
                fallbackMessage = context.getString(R.string.serverError)
            )
        },
        uploadRemote = { logoUri, guid, websiteUrl ->
            withContext(Dispatchers.IO) {
                // Catches errors from URI parsing, downloading and getOrThrow, including
                // CancellationException, which mapUploadFailure rethrows; the later map discards
                // the upload response to give Result<Unit>.
                val uploadResult = runCatching {
                    val localUri = resolveCompanyLogoUploadUri(logoUri) { remoteUri ->
                        cacheRemoteCompanyLogo(context, remoteUri).toString()
                    }
                    ApiManagerKotlin.uploadCompanyLogo(
                        context,
                        Uri.parse(localUri),
                        guid,
                        websiteUrl
                    ).getOrThrow()
                }.onSuccess {
                    LogInfo.d("CompanyLogoRepository", "uploadCompanyLogo success: $it")
                }.onFailure {
                    LogInfo.e("CompanyLogoRepository", "uploadCompanyLogo failure: $it")
                }.map { }

                // Success passes through unchanged; a failure becomes an IllegalStateException
                // with the localized upload-fail text, keeping the original error as its cause.
                uploadResult.mapUploadFailure(context.getString(R.string.company_logo_upload_fail))
            }
        },
        deleteRemote = { guid ->
            deleteCompanyLogoRemote(
                guid = guid,
                fallbackMessage = context.getString(R.string.serverError)
            )
        }
    )
}


suspend fun deleteCompanyLogoRemote(
    guid: String,
    fallbackMessage: String,
    request: (String, ConnectListener) -> Unit = { requestGuid, listener ->
        ApiManager.getInstance().deleteCompanyLogo(ApiAction.API_TALENT_ACTION_DELETECOMPANYLOGO, requestGuid, listener)
    }
): Result<Unit> = suspendCancellableCoroutine { continuation ->
    request(guid, object : ConnectListener {
        override fun onResult(data: ResultHttpData?) {
            // Null data, a payload that is not BaseOutput, or any isSuccess other than 1 counts as
            // failure; a blank or null msg falls back to fallbackMessage.
            val response = data?.rtnData as? BaseOutput
            val result = if (response?.isSuccess == 1) {
                Result.success(Unit)
            } else {
                Result.failure(IllegalStateException(response?.msg.takeIf { !it.isNullOrBlank() } ?: fallbackMessage))
            }
            // The empty cancellation handler means a result arriving after cancellation is
            // dropped.
            continuation.resume(result) { _, _, _ -> }
        }
    })
}

suspend fun loadCompanyLogoStatus(
    guid: String,
    fallbackMessage: String,
    request: (String, ConnectListener) -> Unit = { requestGuid, listener ->
        ApiManager.getInstance().getCompanyLogoStatus(ApiAction.API_TALENT_ACTION_COMPANYLOGO, requestGuid, listener)
    }
): Result<LogoOutput> = suspendCancellableCoroutine { continuation ->
    request(guid, object : ConnectListener {
        override fun onResult(data: ResultHttpData?) {
            // Same rules as the delete path, but a success returns the LogoOutput itself to the
            // caller.
            val response = data?.rtnData as? LogoOutput
            val result = if (response?.isSuccess == 1) {
                Result.success(response)
            } else {
                Result.failure(IllegalStateException(response?.msg.takeIf { !it.isNullOrBlank() } ?: fallbackMessage))
            }
            continuation.resume(result) { _, _, _ -> }
        }
    })
}

/**
 * Lets callers that collect failures in Result still propagate coroutine cancellation instead of
 * treating it as an ordinary error.
 */
fun <T> Result<T>.rethrowCancellation(): Result<T> {
    val cause = exceptionOrNull()
    if (cause is CancellationException) {
        throw cause
    }
    return this
}

internal fun <T> Result<T>.mapUploadFailure(fallbackMessage: String): Result<T> {
    val cause = exceptionOrNull() ?: return this
    if (cause is CancellationException) {
        throw cause
    }

    return Result.failure(IllegalStateException(fallbackMessage, cause))
}

@Throws(URISyntaxException::class)
internal fun resolveCompanyLogoUploadUri(
    uri: String,
    materializeRemote: (String) -> String
): String {
    val scheme = URI(uri).scheme?.lowercase(Locale.ROOT)
    return if (scheme == "http" || scheme == "https") {
        materializeRemote(uri)
    } else {
        uri
    }
}
