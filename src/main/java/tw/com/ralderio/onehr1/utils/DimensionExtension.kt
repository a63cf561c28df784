package tw.com.ralderio.onehr1.utils

import android.content.res.Resources
import android.util.TypedValue

//dp to px(100.DP)
val Int.DP: Int get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
/**
 * All these conversions use system display metrics, not an activity's. Int.DP truncates toward
 * zero. At density 2.0, 300 px is 150 dp.
 */
val Int.PxToDP: Float get() = this / Resources.getSystem().displayMetrics.density

//sp to px(100.SP)
val Int.SP: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)
/**
 * Dividing by density times fontScale follows the user's font size setting. At density 2 and
 * fontScale 1.5, 30 px is 10 sp.
 */
val Int.PxToSP: Float get() = this / (Resources.getSystem().displayMetrics.density * Resources.getSystem().configuration.fontScale)

//dp to px(100f.DP)
val Float.DP: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
val Float.PxToDP: Float get() = this / Resources.getSystem().displayMetrics.density

val Float.SP: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
val Float.PxToSP: Float get() = this / (Resources.getSystem().displayMetrics.density * Resources.getSystem().configuration.fontScale)

/**
 * Uses the system display metrics, not an Activity's, and truncates. At density 2.0, 8dp gives
 * 16 and 7.5px becomes 7. Kotlin callers import it as tw.com.ralderio.onehr1.utils.getDP; the
 * JVM name differs only because Int.DP's getter already takes getDP(int).
 */
@JvmName("dpToPx")
fun getDP(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Float form of getDP, for corner radii and stroke widths; no truncation.
 */
@JvmName("dpToPxFloat")
fun getDP(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}

/** Extension form of getDP: 16.getDP(). */
@JvmName("intDpToPx")
fun Int.getDP(): Int = getDP(this)

/** Extension form of getDP(Float): 14f.getDP(). */
@JvmName("floatDpToPx")
fun Float.getDP(): Float = getDP(this)
