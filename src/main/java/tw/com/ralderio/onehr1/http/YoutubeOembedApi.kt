/*
 * Retrofit suspend GET to relative path oembed, sending url and format query parameters.
 */
package tw.com.ralderio.onehr1.http

import retrofit2.http.GET
import retrofit2.http.Query

interface YoutubeOembedApi {
    @GET("oembed")
    suspend fun getVideoInfo(
        @Query("url") videoUrl: String,
        @Query("format") format: String = "json"
    ): YoutubeOembedResponse
}
