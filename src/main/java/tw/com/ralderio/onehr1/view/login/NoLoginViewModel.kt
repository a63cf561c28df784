/*
 * Holds the landing-image state as a StateFlow that starts at Loading. fetchLandingImageUrls
 * resets it to Loading, runs the blocking request on the IO dispatcher and ends in Data or Error;
 * any exception becomes Error with its message.
 */
package tw.com.ralderio.onehr1.view.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.lorderel.function.utils.UrlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Landing-page images of the logged-out start page (NoLoginFragment). Asks the i18n host for the image
 * URLs of this app version; an empty list or a failure leaves the page on its bundled images.
 */
class NoLoginViewModel(private val okHttpClient: OkHttpClient) : ViewModel() {
    companion object {
        private const val LANDING_IMAGES_URL = "https://api.jobboard.example/landing-images"
    }

    sealed class UiState {
        object Loading : UiState()
        data class Data(val imageUrls: List<String>) : UiState()
        data class Error(val message: String?) : UiState()
    }

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Each call starts its own coroutine; calls made close together can finish out of order, and
     * the last one to finish sets the state.
     */
    fun fetchLandingImageUrls(appVersionName: String) {
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            _uiState.value = try {
                UiState.Data(withContext(Dispatchers.IO) { requestImageUrls(appVersionName) })
            } catch (e: Exception) {
                UiState.Error(e.message)
            }
        }
    }

    /** GET landing-images?appVersion=..., answered as {"imageUrls":["...", ...]}. */
    private fun requestImageUrls(appVersionName: String): List<String> {
        val url = UrlUtils.toServer(LANDING_IMAGES_URL) + "?appVersion=" + UrlUtils.toURLEncoded(appVersionName)
        // A non-success status throws, so it ends in Error just like a network failure; use closes
        // the response in every case.
        okHttpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code)
            // A null body parses as "{}", which has no imageUrls and so gives an empty list, not
            // an error.
            val body = JsonParser.parseString(response.body?.string() ?: "{}").asJsonObject
            val urls = body.getAsJsonArray("imageUrls") ?: return emptyList()
            // Blank entries are dropped, so ["a.png", " "] gives ["a.png"]; an object, array or
            // null entry throws and becomes Error.
            return urls.map { it.asString }.filter { it.isNotBlank() }
        }
    }
}
