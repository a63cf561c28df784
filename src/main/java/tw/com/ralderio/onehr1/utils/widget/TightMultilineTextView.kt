/*
 * Shrinks a wrapped text view's measured width to its widest line, then shifts the drawing so
 * centered or right-aligned text sits inside the narrower bounds. This happens only when the text
 * has two or more lines and the width is not exact. onMeasure shrinks the width after super has
 * built the layout, whose width still reflects the unshrunk size. onDraw compares that layout
 * width with the view width to tell whether shrinking happened.
 */
package tw.com.ralderio.onehr1.utils.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * 多行時將寬度收緊至最寬一行的 TextView。
 * - onMeasure：多行時以最寬一行的寬度縮小量測寬度。
 * - onDraw：置中或靠右時平移繪製內容，使文字貼齊收緊後的邊界。
 */
class TightMultilineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private enum class Align { LEFT, CENTER, RIGHT }

    /** 平移繪製期間暫時取代 [getCompoundPaddingRight] 的值。 */
    private var extraPaddingRight: Int? = null
    /**
     * extraPaddingRight is non-null only while drawShifted runs, and during that time this
     * override reports the shift dx instead of the real padding.
     */
    override fun getCompoundPaddingRight(): Int = extraPaddingRight ?: super.getCompoundPaddingRight()

    /** 將畫布水平平移 dx 後執行繪製，結束後還原。 */
    private fun drawShifted(canvas: Canvas, dx: Int, block: (Canvas) -> Unit) {
        extraPaddingRight = dx
        // restoreToCount in finally undoes the translation even if drawing throws.
        val save = canvas.save()
        canvas.translate(dx.toFloat(), 0f)
        try {
            block(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
        extraPaddingRight = null
    }

    /**
     * Only exact RIGHT and CENTER_HORIZONTAL count after masking, so CENTER maps to CENTER, while
     * START, END and LEFT all draw unshifted.
     */
    private fun explicitAlignment(): Align =
        when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.RIGHT -> Align.RIGHT
            Gravity.CENTER_HORIZONTAL -> Align.CENTER
            else -> Align.LEFT
        }

    override fun onDraw(canvas: Canvas) {
        val layout = layout ?: return super.onDraw(canvas)
        if (layout.lineCount < 2) return super.onDraw(canvas)

        val blockWidth = layout.width
        // The widest line is rounded up: lines of 150.4 and 120 give 151. With a layout width of
        // 200, right gravity then shifts by -49 and center by -24 after integer division.
        val contentWidth = ceil((0 until layout.lineCount).maxOf { layout.getLineWidth(it) }).toInt()
        if (blockWidth == contentWidth) return super.onDraw(canvas)
        // The measured width was not shrunk (for example, an exact width), so there is no slack to remove.
        if (width >= blockWidth + compoundPaddingLeft + compoundPaddingRight) return super.onDraw(canvas)

        when (explicitAlignment()) {
            Align.RIGHT -> drawShifted(canvas, -(blockWidth - contentWidth)) { super.onDraw(it) }
            Align.CENTER -> drawShifted(canvas, -(blockWidth - contentWidth) / 2) { super.onDraw(it) }
            Align.LEFT -> super.onDraw(canvas) // 靠左時不需平移
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (layout.lineCount < 2) return
        // An exact width is kept as given.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) return
        val contentWidth =
            ceil((0 until layout.lineCount).maxOf { layout.getLineWidth(it) }).toInt()
        // For example, a measured width of 216 with a layout width of 200 and a widest line of 151
        // saves 49, giving 167; the height stays unchanged.
        val saved = layout.width - contentWidth
        if (saved > 0) setMeasuredDimension(measuredWidth - saved, measuredHeight)
    }
}
