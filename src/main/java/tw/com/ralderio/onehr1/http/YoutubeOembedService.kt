package tw.com.ralderio.onehr1.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Created once on first access; Retrofit requires the base URL to end with "/".
 */
object YoutubeOembedService {
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://www.youtube.com/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val api: YoutubeOembedApi = retrofit.create(YoutubeOembedApi::class.java)
}
