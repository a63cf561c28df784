/*
 * Response body decoded by Gson; property names equal JSON keys, each nullable.
 */
package tw.com.ralderio.onehr1.http

data class YoutubeOembedResponse(
    val title: String?,
    val author_name: String?,
    val thumbnail_url: String?,
    val html: String?
)
