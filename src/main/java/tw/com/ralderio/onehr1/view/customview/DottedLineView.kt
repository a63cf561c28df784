package tw.com.ralderio.onehr1.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.utils.DimensionUtil
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.Utils

class DottedLineView : View {
    private var dotSize: Int = 0
    private var dotCount: Int = 0
    private var number: Int = -1
    private var padding: Int = 0
    /**
     * Assigned in the constructor after init, because it is read from textPaint.
     */
    private var textHeight: Float
    private lateinit var dotPaint: Paint
    private lateinit var textPaint: Paint

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
    }

    private fun init(context: Context) {
        dotCount = 10
        dotSize = DimensionUtil.dip2px(context, 6F)
        padding = DimensionUtil.dip2px(context, 4F)
        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dotPaint.color = ContextCompat.getColor(context, R.color.Grey_100)
        dotPaint.style = Paint.Style.FILL
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = ContextCompat.getColor(context, R.color.primary)
        textPaint.textSize = Utils.spToPx(context, 26F) * 1F
        textPaint.textAlign = Paint.Align.CENTER
        number = -1
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - padding * 2
        val h = height

        val totalDotsWidth = (dotCount * dotSize)
        // Integer division. Example: w 400 px and dotSize 18 give spacing 22, total spaces 198,
        // and startX padding + (400 - 378) / 2 = padding + 11.
        val spacing = (w - totalDotsWidth) / dotCount
        val totalSpaces = (dotCount - 1) * spacing
        val startX = padding + (w - (totalDotsWidth + totalSpaces)) / 2

        for (i in 0 until dotCount) {
            // number is 1-based. That dot is replaced by its number, and values outside
            // 1..dotCount, such as -1, draw only dots.
            if (i == number - 1) {
                canvas.drawText(
                    "$number",
                    startX + i * (spacing + dotSize) + dotSize / 2F,
                    (h + textHeight / 2) / 2F,
                    textPaint
                )
            } else {
                canvas.drawCircle(
                    startX + i * (spacing + dotSize) + dotSize / 2F,
                    (h - dotSize) / 2 + dotSize / 2F,
                    dotSize / 2F,
                    dotPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val desiredWidth =
            DimensionUtil.dip2px(context, 200f)
        // Text height is truncated to an int before scaling by 1.3.
        val desiredHeight = (this.textHeight).toInt() * 13/10

        // 其餘情況沿用 super.onMeasure 的結果
        if (layoutParams.width == WRAP_CONTENT && layoutParams.height == WRAP_CONTENT) {
            setMeasuredDimension(desiredWidth, desiredHeight)
        } else if (layoutParams.width == WRAP_CONTENT) {
            setMeasuredDimension(desiredWidth, heightSize)
        } else if (layoutParams.height == WRAP_CONTENT) {
            setMeasuredDimension(widthSize, desiredHeight)
        }
    }

    fun reset() {
        number = -1
        invalidate()
    }

    fun showNumber(number: Int) {
        this.number = number
        invalidate()
    }
}
