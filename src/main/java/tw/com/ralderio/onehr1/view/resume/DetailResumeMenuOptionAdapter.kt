/*
 * Binds a list of ItemDetailView entries to RecyclerView rows. Each row shows the entry's string
 * resource and drawable and takes its visibility from the entry. The context and list set at
 * construction serve both row creation and binding.
 */
package tw.com.ralderio.onehr1.view.resume

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import tw.com.ralderio.onehr1.R

class DetailResumeMenuOptionAdapter : RecyclerView.Adapter<DetailResumeMenuOptionAdapter.ItemHolder> {
    /**
     * Indexed by adapter position, and its size is the row count.
     */
    lateinit var arrayList: ArrayList<ItemDetailView>
    lateinit var mContext: Context

    /**
     * Leaves both lateinit fields unset, so they must be assigned before the RecyclerView asks for
     * the count or a row, or access throws.
     */
    constructor(){

    }

    constructor(mContext: Context, arrayList: ArrayList<ItemDetailView>) :this(){
        this.mContext = mContext
        this.arrayList = arrayList
    }


    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // textId and imageId are resource ids resolved through mContext.
        holder.itemName.text = mContext.getString(arrayList[position].textId)
        holder.itemImage.setImageDrawable(mContext.resources.getDrawable(arrayList[position].imageId))
        // visible holds a View visibility constant, so for example View.GONE hides the row's
        // layout.
        holder.relativeLayout.visibility = arrayList[position].visible
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val itemView = View.inflate(mContext, R.layout.resume_detail_menu_option, null)
        return ItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val itemName: TextView
        val itemImage: ImageView
        val relativeLayout: RelativeLayout

        /**
         * These ids must exist in resume_detail_menu_option, or findViewById returns null and
         * initialising the non-null fields fails.
         */
        init {
            relativeLayout = itemView.findViewById(R.id.layout_detail_menuoption)
            itemImage = itemView.findViewById(R.id.option_image)
            itemName = itemView.findViewById(R.id.option_tv)
        }
    }
}
