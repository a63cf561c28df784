/*
 * Shows a list of language conditions in a RecyclerView, one row per entry with a language title,
 * four proficiency labels and a delete icon. The option tables for turning stored values into
 * labels are read once from DataManager when the adapter is built, and each bind converts values
 * through SearchPostShowData using option lists made by ParameterConvert. Row taps and delete taps
 * pass the row position to the listener, which decides what editing or removal means.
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

import java.util.ArrayList

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchLanguageData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData

class MatchLanguageAdapter(
    var context: Context?,
    var baseActivity: BaseActivity?,
    dataArrayList: ArrayList<MatchLanguageData.Language0Data>,
    onClickListener: OnPositionItemClickListener?,
):
    RecyclerView.Adapter<MatchLanguageAdapter.ViewHolder>() {

    /**
     * Holds the list passed in, not a copy, so changes the caller makes to it show up once the
     * adapter is notified.
     */
    var languageList: ArrayList<MatchLanguageData.Language0Data> = dataArrayList
    var onItemClickListener: OnPositionItemClickListener? = null
    var matchLayoutOutput: MatchLayoutOutput


    //region 構造
    init {
        // With a null listener the field stays null, and the safe calls in onBindViewHolder make
        // taps do nothing.
        onClickListener?.let { this@MatchLanguageAdapter.onItemClickListener = it }
        // MATCH_OPT_LAYOUT must already be stored before this adapter is constructed, since a
        // missing or differently typed value fails the cast here.
        matchLayoutOutput =
            DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
    }
    //endregion
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.item_match_language, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = languageList[position]
        // The title takes its label from the language0s options, while the four skill levels below
        // use language0Des.
        holder.tvPosition.text = SearchPostShowData.postSmallListConvertSingle(
            baseActivity, data.languageA, ParameterConvert.getOptModelList(matchLayoutOutput.language0s))
        // A non-empty languageB must hold at least four entries in the order listen, speak, read,
        // write. An empty list clears those four fields.
        if (data.languageB.size > 0) {
            holder.tvlisten.text = SearchPostShowData.postSmallListConvertSingle(
                baseActivity, data.languageB[0], ParameterConvert.getOptModelList(matchLayoutOutput.language0Des))
            holder.tvSpeak.text = SearchPostShowData.postSmallListConvertSingle(
                baseActivity, data.languageB[1], ParameterConvert.getOptModelList(matchLayoutOutput.language0Des))
            holder.tvRead.text = SearchPostShowData.postSmallListConvertSingle(
                baseActivity, data.languageB[2], ParameterConvert.getOptModelList(matchLayoutOutput.language0Des))
            holder.tvWrite.text = SearchPostShowData.postSmallListConvertSingle(
                baseActivity, data.languageB[3], ParameterConvert.getOptModelList(matchLayoutOutput.language0Des))
        } else {
            // Views are recycled, so without clearing, a row with no levels would keep the text of
            // the row it last showed.
            holder.tvlisten.text = ""
            holder.tvSpeak.text = ""
            holder.tvRead.text = ""
            holder.tvWrite.text = ""
        }

        // A tap on the row goes to onClickHandle and a tap on the delete icon to onClickRemove,
        // each with the position this row was bound at.
        holder.itemView.setOnClickListener { onItemClickListener?.onClickHandle(position) }
        holder.itemdelete.setOnClickListener { onItemClickListener?.onClickRemove(position) }
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets text and listeners.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var itemdelete: ImageView = v.findViewById(R.id.item_delete)
        var tvPosition: TextView = v.findViewById(R.id.tv_title)
        var tvlisten: TextView = v.findViewById(R.id.tv_language_listen)
        var tvSpeak: TextView = v.findViewById(R.id.tv_language_speak)
        var tvRead: TextView = v.findViewById(R.id.tv_language_read)
        var tvWrite: TextView = v.findViewById(R.id.tv_language_write)
    }

}
