/*
 * Declares a callback reporting an edit tap with its number and view.
 */
package tw.com.ralderio.onehr1.interaction

import android.view.View

interface OnItemSwipeClickListener {

	fun onClickEditHandle(jopNo: Int, view: View)
}
