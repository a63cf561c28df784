/*
 * Draws a markdown thematic break as a horizontal rule across its line. It takes no indent, and
 * all painting happens in drawLeadingMargin.
 */
package tw.com.ralderio.onehr1.utils.markdown

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Markdown "---": a thin grey rule across the whole line, drawn at the line's vertical middle.
 */
internal class ThematicBreakSpan : LeadingMarginSpan {

    private val rulePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = RULE_COLOR
        style = Paint.Style.FILL
    }

    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        val middle = (top + bottom) / 2f
        // Falls back to the canvas width when no layout is passed.
        val width = layout?.width ?: c.width
        // With a line from top 10 to bottom 30, middle is 20 and the 2 px rule spans y 19 to 21,
        // from x 0 to the full width.
        c.drawRect(0f, middle - RULE_HEIGHT / 2f, width.toFloat(), middle + RULE_HEIGHT / 2f, rulePaint)
    }

    private companion object {
        const val RULE_COLOR = 0xFFDDDDDD.toInt()
        const val RULE_HEIGHT = 2f
    }
}
