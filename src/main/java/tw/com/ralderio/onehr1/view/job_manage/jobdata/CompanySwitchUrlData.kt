/*
 * Holds a converted and an original URL with a status flag. Gson reads the URLs from the
 * snake_case keys converted_url and original_url. Any field left out keeps its empty or false
 * default.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata

import com.google.gson.annotations.SerializedName

data class CompanySwitchUrlData(
        @SerializedName("converted_url")
        val convertedUrl: String = "",
        @SerializedName("original_url")
        val originalUrl: String = "",
        val status: Boolean = false
)
