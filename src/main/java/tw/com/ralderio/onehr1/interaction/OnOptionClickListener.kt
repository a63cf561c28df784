/*
 * Declares callbacks for a tapped position and for a tapped child position.
 */
package tw.com.ralderio.onehr1.interaction

interface OnOptionClickListener {

	fun onClickHandle(position: Int)

	fun onChildClickHandle(position: Int)
}
