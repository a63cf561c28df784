/*
 * Formats one map entry as a form field key=value; only the value is URL-encoded as UTF-8.
 */
package tw.com.ralderio.onehr1.http

import java.net.URLEncoder

internal object ResumeEnterLogBodyEncoder : (Map.Entry<String, Any>) -> CharSequence {
    override fun invoke(it: Map.Entry<String, Any>): CharSequence {
        val key = it.key
        val value = URLEncoder.encode(it.value.toString(), "UTF-8")
        return "$key=$value"
    }
}
