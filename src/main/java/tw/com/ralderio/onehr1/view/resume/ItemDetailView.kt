package tw.com.ralderio.onehr1.view.resume

import android.view.View

/**
 * The default visible value of 0 equals View.VISIBLE, so items show unless it is changed.
 */
class ItemDetailView(
    var itemId: Int,
    var textId: Int,              //項目名稱
    var imageId: Int)      //圖示
{
    // View visibility value applied to the item's layout
    var visible: Int = View.VISIBLE
}
