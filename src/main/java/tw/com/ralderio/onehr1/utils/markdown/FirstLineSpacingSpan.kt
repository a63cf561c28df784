package tw.com.ralderio.onehr1.utils.markdown

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan
import androidx.annotation.Px

/**
 * Span that adds spacing before the first line of the span.
 *
 * @param spacing [Px] Space in pixels to add before the first line.
 */
internal class FirstLineSpacingSpan(@Px private val spacing: Int) : LineHeightSpan {

    /**
     * A line counts as first when the span starts at its start or one character after it.
     */
    private fun isFirstLine(start: Int, charSequence: CharSequence?, span: Any): Boolean =
        ((charSequence as? Spanned)?.getSpanStart(span) ?: -1).let { it == start || it == start + 1 }

    override fun chooseHeight(
        text: CharSequence, start: Int, end: Int, spanStartV: Int, v: Int, fm: Paint.FontMetricsInt
    ) {
        // Raising ascent and top by spacing moves only this line down by that many pixels.
        if (isFirstLine(start, text, this)) {
            fm.ascent -= spacing
            fm.top -= spacing
        }
    }
}
