package tw.com.ralderio.onehr1.utils.markdown

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import io.noties.markwon.LinkResolver

/**
 * Markdown link: a tap hands the destination to Markwon's link resolver (MarkdownView routes
 * known link types to its ClickListener and opens the rest), with the MarkdownView as the view.
 */
internal class LinkSpan(
    private val resolver: LinkResolver,
    private val link: String?,
    private val markdownView: View,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        link?.takeIf { it.isNotEmpty() }?.let { resolver.resolve(markdownView, it) }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
