/*
 * Single-method callback interface that receives a clicked URL as a string.
 */
package tw.com.ralderio.onehr1.callback

interface UrlClickListener {
    fun OnUrlClick(url: String)
}
