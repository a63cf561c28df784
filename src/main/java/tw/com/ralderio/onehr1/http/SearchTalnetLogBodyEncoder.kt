/*
 * Renders a map entry as key=value text with the key left unescaped.
 */
package tw.com.ralderio.onehr1.http

import java.net.URLEncoder

internal object SearchTalnetLogBodyEncoder : (Map.Entry<String, Any>) -> CharSequence {
    override fun invoke(it: Map.Entry<String, Any>): CharSequence {
        val key = it.key
        // The value goes through toString, then UTF-8 form encoding, so "a b" becomes "a+b".
        val value = URLEncoder.encode(it.value.toString(), "UTF-8")
        return "$key=$value"
    }
}
