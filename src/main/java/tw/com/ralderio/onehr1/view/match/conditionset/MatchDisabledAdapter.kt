/*
 * Shows a list of disabled-condition entries, one row per entry, with the entry's type and level
 * turned into display text. The text comes from the match option layout stored in DataManager
 * under MATCH_OPT_LAYOUT, which is read once in init and reused on every bind. Taps on a row and
 * taps on its delete icon are passed to the listener with the row position; the adapter itself
 * never changes the list.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentPost.MatchLayoutOutput

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDisabledData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData

class MatchDisabledAdapter(
    var context: Context?,
    var baseActivity: BaseActivity?,
    dataArrayList: ArrayList<MatchDisabledData.DisabledData>,
    onClickListener: OnPositionItemClickListener?
) : RecyclerView.Adapter<MatchDisabledAdapter.ViewHolder>() {
    /**
     * Holds the same list object the caller passed in, so changes the caller makes show up after a
     * notify call.
     */
    var languageList: ArrayList<MatchDisabledData.DisabledData>
    var onItemClickListener: OnPositionItemClickListener? = null
    var matchLayoutOutput: MatchLayoutOutput? = null

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var itemdelete: ImageView = v.findViewById(R.id.item_delete)
        var tvPosition: TextView = v.findViewById(R.id.tv_title)
        var tvLevel: TextView = v.findViewById(R.id.tv_level)
    }

    /**
     * Both lookups dereference matchLayoutOutput with !!, so the layout must be cached before the
     * adapter is built. Type codes are matched against disabledTypes and level codes against
     * disabledLevels.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = languageList[position]
        holder.tvPosition.text = SearchPostShowData.postSmallListConvertSingle(
            baseActivity,
            data.type,
            ParameterConvert.getDisabledModelList(matchLayoutOutput!!.disabledTypes)
        )
        holder.tvLevel.text = SearchPostShowData.postSmallListConvertSingle(
            baseActivity,
            data.level,
            ParameterConvert.getOptModelList(matchLayoutOutput!!.disabledLevels)
        )
        // The listener is optional; when it is null, tapping a row or its delete icon does
        // nothing.
        holder.itemView.setOnClickListener { onItemClickListener?.onClickHandle(position) }
        holder.itemdelete.setOnClickListener { onItemClickListener?.onClickRemove(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_disabled, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    init {
        languageList = dataArrayList
        onItemClickListener = onClickListener
        val shippingAddressArrayList = ArrayList<MatchLayoutOutput?>()
        // This is a cast to a non-null type, so it throws if the key is missing or holds another
        // class.
        matchLayoutOutput =
            DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
    }
}
