package tw.com.ralderio.onehr1.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Leading margin that tells a paragraph's own first line from its wrapped lines: the line where
 * the span starts is indented by firstLineOffset, every following line by restLineOffset
 * (Utilskt.buildStyledIndentedList hangs wrapped lines under the text after "1. ").
 */
class ParagraphAwareLeadingMarginSpan(
    private val firstLineOffset: Int,
    private val restLineOffset: Int,
) : LeadingMarginSpan.LeadingMarginSpan2 {

    override fun getLeadingMargin(first: Boolean): Int = if (first) firstLineOffset else restLineOffset

    // the "first" flag is true for the first line of the span only
    override fun getLeadingMarginLineCount(): Int = 1

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // only a margin, nothing drawn
    }
}
