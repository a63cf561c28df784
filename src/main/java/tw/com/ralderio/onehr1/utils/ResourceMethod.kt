/*
 * Builds state-based color lists and rounded-rectangle drawables from Material shape models.
 * createRoundedRectangleDrawable wraps one color in a ColorStateList and delegates to
 * generateStatefulRoundedBackground. That method fills the shape, adds a stroke when asked, and
 * wraps the shape in a RippleDrawable when a ripple color is given.
 */
package tw.com.ralderio.onehr1.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import androidx.annotation.ColorInt
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.jvm.JvmOverloads

object ResourceMethod {
    /**
     * JvmOverloads lets Java callers leave out pressedOverSelected.
     */
    @JvmOverloads
    fun generateColorStateList(
        @ColorInt normal: Int,
        @ColorInt selected: Int,
        @ColorInt pressed: Int,
        @ColorInt disabled: Int,
        pressedOverSelected: Boolean = true
    ): ColorStateList {
        val states: Array<IntArray>
        val colors: IntArray;
        // ColorStateList uses the first state set that matches, so array order sets priority. In
        // this branch a pressed, selected view shows pressed. In the other branch it shows
        // selected, and a selected, disabled view shows selected rather than disabled. The empty
        // set matches every state, so normal must come last.
        if (pressedOverSelected) {
            states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(),
            )
            colors = intArrayOf(pressed, disabled, selected, normal)
        } else {
            states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(),
            )
            colors = intArrayOf(selected, pressed, disabled, normal)
        }
        return ColorStateList(states, colors)
    }

    /**
     * ### 快速建立圓角矩形(使用 MaterialShape)
     * - 因為此方法的回傳值是 MaterialShapeDrawable 所以可以直接用在 setBackgroundDrawable 中
     */
    fun createRoundedRectangleDrawable(
        @ColorInt color: Int,
        radius: Float = 4f.DP
    ): Drawable {
        return generateStatefulRoundedBackground(ColorStateList.valueOf(color), radius)
    }

    /**
     * 動態建立圓角矩形
     * @param fillColors 填充的顏色或顏色單子
     * @param radius 矩形圓角半徑
     * @param stroke 矩形框寬度
     * @param strokeColors stroke的顏色或顏色單子
     * @param rippleColor 按下時的漣漪顏色，為 null 時不加漣漪效果
     */
    fun generateStatefulRoundedBackground(
        fillColors: ColorStateList,
        radius: Float = 0f,
        stroke: Float = 0f,
        strokeColors: ColorStateList? = null,
        @ColorInt rippleColor: Int? = null
    ): Drawable {
        // The shape and the ripple mask share this model, so the ripple is clipped to the same
        // rounded corners.
        val model = ShapeAppearanceModel.builder()
            .setAllCornerSizes(radius)
            .build()
        val shape = MaterialShapeDrawable(model).apply {
            fillColor = fillColors
            // A stroke is drawn only when its width is positive and stroke colors are given.
            if (stroke > 0 && strokeColors != null) {
                setStroke(stroke, strokeColors)
            }
        }

        return if (rippleColor != null) {
            val mask = MaterialShapeDrawable(model).apply {
                // The mask only bounds where the ripple is drawn; the visible color comes from
                // rippleColor.
                setTint(Color.WHITE)
            }
            RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                shape,
                mask,
            )
        } else {
            shape
        }
    }
}
