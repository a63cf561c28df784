/*
 * A RecyclerView adapter draws a row of tabs and highlights the one at selectedPosition. A click
 * on a row moves the selection, rebinds the old and new rows and reports the new index through
 * onTabSelected. setSelectedTab moves the selection from outside without reporting it. Tab 1 is
 * gated by HROnePermissionsManager's isCanUseRecruiting flag: while that flag is false, tab 1 is
 * never drawn as selected and gets its own text color. A click on it is still reported but leaves
 * the selection where it was.
 */
package tw.com.ralderio.onehr1.view.talent.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager

class TabAdapter(
    private val tabs: List<TabItem>,
    private val onTabSelected: (Int) -> Unit
) : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

    /**
     * Starts at 0, so the first tab is highlighted before any click or setSelectedTab call.
     */
    private var selectedPosition = 0

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_tab_title)
        val dotBadge: View = itemView.findViewById(R.id.dot_badge)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tab_talentjob, parent, false)
        return TabViewHolder(view)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = tabs[position]
        // Every bind overwrites the row view's id with the tab's viewId.
        holder.itemView.id = tab.viewId
        holder.tvTitle.text = tab.title

        // 顯示或隱藏紅點
        holder.dotBadge.visibility = if (tab.showBadge) View.VISIBLE else View.GONE

        // A row is drawn as selected only if it is at selectedPosition and is not the gated
        // recruiting tab. For example, with selectedPosition 1 and no recruiting permission, no
        // row is highlighted.
        if (position == selectedPosition &&
            !(position == 1 && !HROnePermissionsManager.getInstance().isCanUseRecruiting)
        ) {
            holder.itemView.setBackgroundResource(R.drawable.bg_tab_selected_talentjob)
            holder.tvTitle.setTextColor(holder.itemView.context.getColor(R.color.white))
            holder.dotBadge.setBackgroundResource(R.drawable.bg_badge_dot_on_blue_talentjob)
        } else {
            holder.dotBadge.setBackgroundResource(R.drawable.bg_badge_dot_talentjob)
            holder.itemView.setBackgroundResource(R.drawable.bg_tab_unselected_talentjob)
            // The gated tab uses the nologin color instead of the normal inactive color.
            if (position == 1 && !HROnePermissionsManager.getInstance().isCanUseRecruiting) {
                holder.tvTitle.setTextColor(holder.itemView.context.getColor(R.color.nologin_icon_text))
            } else {
                holder.tvTitle.setTextColor(holder.itemView.context.getColor(R.color.tab_text_inactive))
            }
        }

        holder.itemView.setOnClickListener {
            val previous = selectedPosition
            // The position is read when the click happens rather than taken from the bind-time
            // parameter, so it follows the row if items move.
            val clicked = holder.bindingAdapterPosition
            if (clicked == 1 && !HROnePermissionsManager.getInstance().isCanUseRecruiting) {
                // The selection stays where it is; the caller still hears about the click.
                onTabSelected(clicked)
                return@setOnClickListener
            }
            selectedPosition = clicked
            // Both rows are rebound so the old one loses its highlight and the new one gains it.
            // Clicking the already selected tab rebinds it twice.
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            onTabSelected(selectedPosition)
        }
    }

    override fun getItemCount(): Int = tabs.size

    // 主動設定選中 index
    fun setSelectedTab(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
    }
}
