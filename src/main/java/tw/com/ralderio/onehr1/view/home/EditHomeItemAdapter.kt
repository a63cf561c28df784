/*
 * Adapter that lists home items for editing, each row showing a name, an image and a remove or add
 * icon. iconStatus picks the mode: 0 uses the full layout and a close icon, and lets rows be
 * clicked and dragged; any other value uses the small layout and an add icon. Icon clicks report
 * the row position to the OnItemClickListener, and drags are handled by a DragListener built from
 * the ViewMoveListener.
 */
package tw.com.ralderio.onehr1.view.home

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.interaction.OnItemClickListener

open class EditHomeItemAdapter : RecyclerView.Adapter<EditHomeItemAdapter.ItemHolder>{
    lateinit var mContext : Context
    lateinit var arrayList: ArrayList<ItemHomeView>
    private var viewMoveListener : ViewMoveListener? = null
    /**
     * Read in both onCreateViewHolder and onBindViewHolder, so it should be set before views are
     * created.
     */
    var iconStatus = 0
    private var itemClickListener : OnItemClickListener? = null

    /**
     * Leaves mContext and arrayList unassigned; reading them before assignment throws
     * UninitializedPropertyAccessException.
     */
    constructor()

    constructor (mContext: Context, arrayList: ArrayList<ItemHomeView>,
                 viewMoveListener: ViewMoveListener?, itemClickListener: OnItemClickListener?) : this(){
        this.mContext = mContext
        this.arrayList = arrayList
        this.viewMoveListener = viewMoveListener
        this.itemClickListener = itemClickListener
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.relativeLayout.tag = position
        holder.itemName.text = mContext.getString(arrayList.get(position).textId)
        holder.itemImage.setImageDrawable(mContext.resources.getDrawable(arrayList.get(position).imageId))
        // Reset on every bind because a recycled holder may still be GONE from a row whose
        // canClick was false.
        holder.itemRemoveAdd.visibility = View.VISIBLE
        if (iconStatus == 0){
            holder.itemRemoveAdd.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_close))
            if (!arrayList.get(position).canClick){
                holder.itemRemoveAdd.visibility = View.GONE
            }
            holder.itemRemoveAdd.setOnClickListener{
                // Reports the position captured when this row was bound.
                itemClickListener?.onClickHandle(position)
            }
            holder.relativeLayout.setOnDragListener(DragListener(viewMoveListener))
            holder.relativeLayout.setOnTouchListener(object : View.OnTouchListener{
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // A drag starts as soon as the finger goes down, with empty clip data, the
                    // touched view as local state and no flags; returning true consumes the touch,
                    // and other actions return false.
                    if (event.action == MotionEvent.ACTION_DOWN){
                        var data =  ClipData.newPlainText("", "")
                        var builder = View.DragShadowBuilder(v)
                        v!!.startDragAndDrop(data,builder,v, 0)
                        return true
                    }
                    return false
                }

            })
        }else{
            // In add mode only the icon is changed; no click, drag or touch listener is attached
            // in this branch.
            holder.itemRemoveAdd.setImageDrawable(mContext.resources.getDrawable(R.drawable.icon_home_add))

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflaterview: View
        // The layout is chosen once per holder, so changing iconStatus later does not change
        // holders that already exist.
        if (iconStatus == 0){
            inflaterview = View.inflate(mContext, R.layout.item_edithomeoption, null)
        }else{
            //when icon is small
            inflaterview = View.inflate(mContext, R.layout.item_edithomeoption_small, null)
        }
        return ItemHolder(inflaterview)
    }

    /**
     * Gives a new DragListener sharing the same ViewMoveListener, or null when none was supplied.
     */
    fun getDragInstance(): DragListener? {
        return if (viewMoveListener != null) {
            DragListener(viewMoveListener!!)
        } else {
            null
        }
    }

    /**
     * Only the reference is replaced; no notify call is made here, so rows on screen stay as they
     * are until the adapter is refreshed.
     */
    open fun updateList(list: ArrayList<ItemHomeView>){
        arrayList = list
    }

    inner class ItemHolder : RecyclerView.ViewHolder {
        val relativeLayout : RelativeLayout
        val itemImage : ImageView
        val itemName : TextView
        val itemRemoveAdd: ImageView

        /**
         * Both item layouts need all four of these ids.
         */
        constructor(itemView: View) : super(itemView){
            relativeLayout = itemView.findViewById<RelativeLayout>(R.id.item_layout)
            itemImage = itemView.findViewById<ImageView>(R.id.item_imageview)
            itemName = itemView.findViewById<TextView>(R.id.item_textview)
            itemRemoveAdd = itemView.findViewById<ImageView>(R.id.icon_remove_add)

        }
    }

    /**
     * Counts the current arrayList, so it changes after updateList.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }
}
