/*
 * One tab's title, its row view id and whether its badge dot shows.
 */
package tw.com.ralderio.onehr1.view.talent.tab

data class TabItem(
    val title: String,
    val viewId: Int,
    val showBadge: Boolean = false   // 控制紅點
)
