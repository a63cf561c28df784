package tw.com.ralderio.onehr1.view.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.TalentBaseFragment

@StabilityInferred(parameters = 0)
open class HomeItemAdapter() : RecyclerView.Adapter<HomeItemAdapter.ItemHolder>() {

    lateinit var mContext : Context
    lateinit var arrayList : ArrayList<ItemHomeView>

    /**
     * With the no-arg constructor, both lateinit fields stay unset until assigned. Binding or
     * counting before that throws UninitializedPropertyAccessException.
     */
    constructor(mContext : Context , arrayList : ArrayList<ItemHomeView>) : this() {
        this.mContext = mContext
        this.arrayList = arrayList
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.itemName.setText(mContext.getString(arrayList[position].textId))
        holder.itemImage.setImageDrawable(ContextCompat.getDrawable( mContext , arrayList[position].imageId ) )
        // Disabled items are dimmed to 30% opacity.
        holder.itemName.setAlpha( if(arrayList[position].canClick) 1f else 0.3f )

        // The count is capped for display: 150 shows "99+", 42 shows "42".
        val unReadString =
            if (arrayList[position].circleCount > 99 ) "99+" else arrayList[position].circleCount.toString()

        if (arrayList[position].circleCount > 0) {
            // Items 3 and 4 only show a dot instead of a count
            if (arrayList[position].itemId == TalentBaseFragment.RECRUIT || arrayList[position].itemId == TalentBaseFragment.VISIT) {
                holder.itemUnReadDot.visibility = View.VISIBLE
            } else {
                holder.itemUnRead.visibility = View.VISIBLE
                holder.itemUnRead.setText(unReadString)
            }
        } else {
            // Both badges are hidden because recycled holders may still show a badge from an
            // earlier item.
            holder.itemUnRead.visibility = View.INVISIBLE
            holder.itemUnReadDot.visibility = View.INVISIBLE
        }
        // visible holds a View visibility constant and is applied as is.
        holder.relativeLayout.visibility = arrayList[position].visible

        holder.itemNewFeatures.visibility = if (!arrayList[position].newFeatures) View.GONE else View.VISIBLE

        if (arrayList[position].canClick)
            holder.itemLayout.background = ContextCompat.getDrawable(mContext, R.drawable.shape_home_icon)
        else
            holder.itemLayout.background = ContextCompat.getDrawable(mContext, R.drawable.shape_home_icon_disable)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // With no parent, the layout params on the item's XML root are not applied.
        val  itemView  :  View = View.inflate( mContext , R.layout.item_homeoption , null )
        return ItemHolder( itemView )
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class ItemHolder (itemView : View) : RecyclerView.ViewHolder(itemView){
        val relativeLayout: RelativeLayout = itemView.findViewById(R.id.item_layout)
        val itemImage: ImageView = itemView.findViewById(R.id.item_imageview)
        val itemName: TextView = itemView.findViewById(R.id.item_textview)
        val itemUnRead: TextView = itemView.findViewById(R.id.item_unread_circle)
        val itemUnReadDot: View = itemView.findViewById(R.id.item_unread_dot)
        var itemLayout: View = itemView.findViewById(R.id.layout_home_icon)
        val itemNewFeatures: ImageView = itemView.findViewById(R.id.item_new_features)
    }
}
