/*
 * RecyclerView adapter that shows one row per dialect entry. Each row shows the dialect name and
 * its level as text, looked up in option lists read once from the shared DataManager store. Row
 * taps and delete taps are passed to the listener by position. The caller owns languageList and
 * must notify the adapter after changing it.
 */
package tw.com.ralderio.onehr1.view.match.conditionset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentPost.MatchLayoutOutput

import java.util.ArrayList

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDialectData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData

class MatchDialectAdapter(
    var context: Context?,
    var baseActivity: BaseActivity?,
    dataArrayList: ArrayList<MatchDialectData.DialectData>,
    onClickListener: OnPositionItemClickListener?
) : RecyclerView.Adapter<MatchDialectAdapter.ViewHolder>() {
    var languageList: ArrayList<MatchDialectData.DialectData> = dataArrayList
    var onItemClickListener: OnPositionItemClickListener? = onClickListener
    var matchLayoutOutput: MatchLayoutOutput? = null

    /**
     * Reads the match layout options once, at construction. The cast throws if the stored value is
     * missing or of another type, so the store must be filled before the adapter is built.
     */
    init {
        val mDataManager =
            DataManager.getInstance(context)
        matchLayoutOutput = mDataManager.getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_match_language, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mData: MatchDialectData.DialectData = languageList[position]


        // The speak, read and write sections are hidden on every bind, so each row shows only the
        // single level line set below.
        holder.layout1.setVisibility(View.GONE)
        holder.layout2.setVisibility(View.GONE)
        holder.layout3.setVisibility(View.GONE)
        // baseActivity must be non-null by bind time, or the !! throws.
        holder.tvLevelTitle.setText(baseActivity!!.getString(R.string.level));
        // languageA is turned into display text against the language1s options, while languageB
        // below uses the language1Des options.
        holder.tvPosition.setText(
            SearchPostShowData.postSmallListConvertSingle(
                baseActivity, mData.languageA,
                ParameterConvert.getOptModelList(matchLayoutOutput!!.language1s)
            )
        )
        holder.tvlevel.setText(
            SearchPostShowData.postSmallListConvertSingle(
                baseActivity, mData.languageB,
                ParameterConvert.getOptModelList(matchLayoutOutput!!.language1Des)
            )
        )

        // The position is captured when the row is bound, so the listener receives the index the
        // row had at that bind.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onClickHandle(position)
        }

        holder.itemdelete.setOnClickListener {
            onItemClickListener?.onClickRemove(position)
        }


    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    /**
     * Looks up each child view once per inflated row, so binds can reuse them without another
     * lookup.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var itemdelete: ImageView = v.findViewById(R.id.item_delete)
        var tvPosition: TextView = v.findViewById(R.id.tv_title)
        var tvLevelTitle: TextView = v.findViewById(R.id.tv_listen_title)
        var tvlevel: TextView = v.findViewById(R.id.tv_language_listen)
        var layout1: LinearLayout = v.findViewById(R.id.layout_speak)
        var layout2: LinearLayout = v.findViewById(R.id.layout_read)
        var layout3: LinearLayout = v.findViewById(R.id.layout_write)
    }
}
