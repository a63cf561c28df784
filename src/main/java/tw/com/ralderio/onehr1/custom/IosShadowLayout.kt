/*
 * Draws a soft rounded drop shadow behind its children. The padding set at construction reserves
 * room for the blur, and each draw pass fills a rounded rectangle inside that padding with a
 * shadow-casting paint before the children draw.
 */
package tw.com.ralderio.onehr1.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class IosShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {


    private var shadowDx: Float = 0f

    // Shadow color
    private val shadowColor = Color.parseColor("#29000000")

    // Shadow Blur
    private val shadowRadius: Float = 16f

    // Shadow offset Y
    private val shadowDy: Float = 4f

    // Wrapper corner
    private val cornerRadius: Float = getDp(14f)

    /**
     * Properties initialize in declaration order, so the shadow values read here are already set;
     * the fill uses the same translucent color as the shadow.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = shadowColor
        style = Paint.Style.FILL
        // 實例化 Paint 時設定 Shadow
        setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
    }

    // 為了避免方法執行時，不斷重新創建實體，這邊直接在全域宣告使用
    private val rectF = RectF()

    init {
        // 在 ViewGroup 上畫 shadow 需要用 software layer，否則 hardware acceleration 跳過 Layer,
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Blur and offset are raw pixels, not dp: padding is 16 px on each side and 20 px at the
        // bottom, so the blur and the 4 px downward shift stay inside the view bounds.
        val padding = shadowRadius.toInt()
        setPadding(padding, padding, padding, padding + shadowDy.toInt())
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * For example, 14 dp at density 3.0 gives 42 px.
     */
    private fun getDp(value: Float): Float {
        return value * context.resources.displayMetrics.density
    }

    override fun dispatchDraw(canvas: Canvas) {
        rectF.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, shadowPaint)
        // Runs after the rectangle is drawn, so the children paint on top of the shadow.
        super.dispatchDraw(canvas)
    }

}
