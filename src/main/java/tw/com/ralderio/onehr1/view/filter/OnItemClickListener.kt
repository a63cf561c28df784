/*
 * Reports the position of a clicked item. As a fun interface, it can be written as a lambda.
 */
package tw.com.ralderio.onehr1.view.filter

fun interface OnItemClickListener {
    fun onClickHandle(position: Int)
}
