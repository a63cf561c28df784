/*
 * A RecyclerView adapter that lists duty experience entries. Each row shows a duty name, a years
 * value and a limit value, and each is turned into display text by SearchPostShowData. The duty
 * names come from the cached duty category data, and the years and limit options come from the
 * match layout. Taps on a row and on its delete icon are passed to the listener with the row
 * position.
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
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDutyData
import tw.com.ralderio.onehr1.view.match.conditionset.tools.ParameterConvert
import tw.com.ralderio.onehr1.view.search.SearchPostShowData

class MatchExperienceAdapter(var context: Context?, var baseActivity: BaseActivity?, var dutyList: ArrayList<MatchDutyData.DutyExperienceData>, onClickListener: OnPositionItemClickListener?) : RecyclerView.Adapter<MatchExperienceAdapter.ViewHolder>() {

    var onItemClickListener: OnPositionItemClickListener? = onClickListener
    /**
     * Read once in init from DataManager under MATCH_OPT_LAYOUT. The value must be stored there
     * before the adapter is built, because it is cast to a non-null MatchLayoutOutput.
     */
    var matchLayoutOutput: MatchLayoutOutput

    init {
        ArrayList<Int>()

        matchLayoutOutput = DataManager.getInstance(context).getData(DataManagerKey.MATCH_OPT_LAYOUT) as MatchLayoutOutput
    }


    override fun onBindViewHolder(holder: MatchExperienceAdapter.ViewHolder, position: Int) {

        // The category data is read from shared preferences on every bind.
        val codeDutyNMEntity = SharedPreferencesManager.getCodeDutyNMEntity(context)
        // The single duty code is wrapped in a list because the converter takes a list of codes.
        val experienceDuty = ArrayList<Int>()
        experienceDuty.add(dutyList[position].dutyX)
        holder.tvPosition.text = SearchPostShowData.postConvertStringIncludeAllandEmpty(baseActivity, experienceDuty, codeDutyNMEntity.getCategoryTCodeOutput().getFirstCategoryOutputList())


        // dutyEx is matched against the dutyExps options and dutyRes against the dutyExpUps
        // options, each turned into OptModel lists by ParameterConvert.
        holder.tvYear.text = SearchPostShowData.postSmallListConvertSingle(baseActivity, dutyList[position].dutyEx, ParameterConvert.getOptModelList(matchLayoutOutput.dutyExps))
        holder.tvLimit.text = SearchPostShowData.postSmallListConvertSingle(baseActivity, dutyList[position].dutyRes, ParameterConvert.getOptModelList(matchLayoutOutput.dutyExpUps))

        // Both listeners are set again on every bind and pass the position the row was bound at,
        // so the callback can look up dutyList by that index.
        holder.itemView.setOnClickListener {

            onItemClickListener?.onClickHandle(position)

        }

        holder.itemdelete.setOnClickListener {

            onItemClickListener?.onClickRemove(position)

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchExperienceAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_match_experience, parent, false)
        return MatchExperienceAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dutyList.size
    }


    /**
     * Finds the delete icon and the three text views once, when the row is created.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var itemdelete: ImageView
        var tvPosition: TextView
        var tvYear: TextView
        var tvLimit: TextView

        init {
            itemdelete = v.findViewById(R.id.item_delete)
            tvPosition = v.findViewById(R.id.tv_position)
            tvYear = v.findViewById(R.id.tv_position_year)
            tvLimit = v.findViewById(R.id.tv_position_limit)
        }


    }
}
