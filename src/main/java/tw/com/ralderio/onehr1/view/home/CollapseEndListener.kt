/*
 * Hides a view once its animation finishes, so a collapse leaves the view out of the layout.
 */
package tw.com.ralderio.onehr1.view.home

import android.animation.Animator
import android.view.View

class CollapseEndListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        // GONE, unlike INVISIBLE, also frees the space the view took in its layout.
        view.visibility = View.GONE
    }
}
