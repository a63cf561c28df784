/*
 * Sizes a container to the height of one item inflated from a layout resource. The method waits
 * until the view is attached and, where it can, laid out with a width. It then measures a
 * throwaway item at that width and sets the container's layout height to the item's height plus
 * vertical padding.
 */
package tw.com.ralderio.onehr1.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

object ViewHeightUtils {

    /**
     * Returns without change when the view is GONE; any inflate or measure exception is swallowed,
     * leaving the height as it was.
     */
    @JvmOverloads
    fun setHeightBasedOnSingleItem(
        context: Context,
        @LayoutRes layoutId: Int,
        targetView: ViewGroup,
        includeMargin: Boolean = false
    ) {
        if (targetView.visibility == View.GONE) return

        if (!targetView.isAttachedToWindow) {
            targetView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so later re-attachments do not rerun the
                    // sizing.
                    v.removeOnAttachStateChangeListener(this)
                    setHeightBasedOnSingleItem(context, layoutId, targetView, includeMargin)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
            return
        }

        var targetViewWidth = targetView.width
        // With no width yet, a retry is scheduled: a post if shown, otherwise a layout listener
        // that waits for a positive width. This call still goes on with a provisional width, so
        // the height may be set twice.
        if (targetViewWidth <= 0) {
            if (targetView.isShown) {
                targetView.post {
                    setHeightBasedOnSingleItem(context, layoutId, targetView, includeMargin)
                }
            } else {
                targetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        if (v.width > 0) {
                            v.removeOnLayoutChangeListener(this)
                            setHeightBasedOnSingleItem(context, layoutId, targetView, includeMargin)
                        }
                    }
                })
            }
            // For example, on a 1080 px wide display the item is measured as exactly 1080 px wide.
            targetViewWidth = context.resources.displayMetrics.widthPixels
        }

        try {
            val inflater = LayoutInflater.from(context)
            val previewItem = inflater.inflate(layoutId, targetView, false)
            val layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            previewItem.layoutParams = layoutParams

            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(targetViewWidth, View.MeasureSpec.EXACTLY)
            // An UNSPECIFIED height lets the item report its full wrap-content height.
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            previewItem.measure(widthMeasureSpec, heightMeasureSpec)

            val itemHeight = previewItem.measuredHeight

            if (itemHeight > 0) {
                val lp = targetView.layoutParams
                // For example, a 120 px item with 8 px top and 8 px bottom padding gives 136.
                val totalHeight: Int = itemHeight + targetView.paddingTop + targetView.paddingBottom
                // Skipping equal heights avoids reassigning layoutParams and requesting another
                // layout for nothing.
                if (lp.height != totalHeight) {
                    lp.height = totalHeight
                    targetView.layoutParams = lp
                }
            }
        } catch (_: Exception) {
            // Ignore inflate and measure errors
        }
    }
}
