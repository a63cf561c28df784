/*
 * Turns touches on a RecyclerView into item click and long-click callbacks, passing the touched
 * child view and its adapter position. A GestureDetector classifies each gesture. A single tap-up
 * makes onInterceptTouchEvent report a click and consume the event. A long press is reported from
 * inside the detector's own callback.
 */
package tw.com.ralderio.onehr1.view.home

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
open class HomeItemClickListener : RecyclerView.OnItemTouchListener {

    var mListener :  OnItemClickListener

    var mGestureDetector: GestureDetector

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int  )
        fun onLongItemClick(view: View, position: Int )
    }

    constructor(context: Context,
                recyclerView: RecyclerView,
                mListener: OnItemClickListener) {
        this.mListener = mListener
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                // The long press finds the child under its own coordinates, so a press on empty
                // space reports nothing.
                val childView = recyclerView.findChildViewUnder(e.x, e.y )
                if (childView != null) {
                    mListener.onLongItemClick(childView, recyclerView.getChildAdapterPosition(childView))
                }
            }
        })
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val childView = rv.findChildViewUnder(e.x, e.y )
        // The detector is fed only events that land on a child, so motion over gaps between items
        // never reaches it.
        if (childView != null && mGestureDetector.onTouchEvent( e )) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a view that is
            // not bound, and that value is passed on unchanged.
            mListener.onItemClick(childView, rv.getChildAdapterPosition(childView))
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

}
