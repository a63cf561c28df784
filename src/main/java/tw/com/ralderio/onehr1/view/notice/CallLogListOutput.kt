/*
 * Gson response model that reads the call log entries from the "logs" key.
 */
package tw.com.ralderio.onehr1.view.notice

import com.google.gson.annotations.SerializedName

data class CallLogListOutput(
    @SerializedName("logs")
    val logs: List<LogsItem>
)
