/*
 * Row callbacks, each given the tapped item's index: edit or remove.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

interface OnPositionItemClickListener {
    fun onClickHandle(position: Int)
    fun onClickRemove(position: Int)
}
