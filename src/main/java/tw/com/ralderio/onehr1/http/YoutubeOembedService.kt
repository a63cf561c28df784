package tw.com.ralderio.onehr1.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Created once on first access; Retrofit requires the base URL to end with "/".
 */
object YoutubeOembedService {
    private val retrofit = Retrofit.Builder()
        // With the onehr.server setting the lookup goes to that server instead (same path, oembed).
        .baseUrl(System.getProperty("onehr.server") ?: "https://www.youtube.com/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val api: YoutubeOembedApi = retrofit.create(YoutubeOembedApi::class.java)
}
