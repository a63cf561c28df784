/*
 * Shows one row per string in dateList, each row displaying that date/time value under an optional
 * shared title, and reports taps on the row or its clear button to selectDateTimeListener with the
 * row's position. onCreateViewHolder looks up the row views once and stores them in Holder's
 * lateinit fields; onBindViewHolder relies on them being set. locationTitle applies to every row.
 */
package tw.com.ralderio.onehr1.view.sendmail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tw.com.ralderio.onehr1.R

open class AddInterviewTimeAdapter(
    var dateList: ArrayList<String>,
    var selectDateTimeListener: SelectDateTimesListener
) : RecyclerView.Adapter<AddInterviewTimeAdapter.Holder>() {
    /**
     * While this is empty, onBindViewHolder leaves the title view's text untouched.
     */
    var locationTitle = ""
    /**
     * The fields are assigned in onCreateViewHolder right after construction; reading one before
     * that throws.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var itemInterviewTime: LinearLayout
        lateinit var itemclearTime: TextView
        lateinit var itemValue: TextView
        lateinit var itemTitle: TextView
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val itemData = dateList[position]
        holder.itemValue.text=itemData
        if (locationTitle.isNotEmpty()) {
            holder.itemTitle.text = locationTitle
        }
        // Both listeners pass the position captured when the row was bound.
        holder.itemInterviewTime.setOnClickListener {
            selectDateTimeListener.onDateTimeSet(position)
        }
        holder.itemclearTime.setOnClickListener {
            selectDateTimeListener.onDateTimeCancel(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val mInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val root = mInflater.inflate(R.layout.item_add_interviewtime, parent, false)
        val holder =Holder(root)
        holder.itemInterviewTime = root.findViewById(R.id.item_add_interviewtime) as LinearLayout
        holder.itemclearTime = root.findViewById(R.id.btn_clear_time) as TextView
        holder.itemValue = root.findViewById(R.id.notice_send_message_invite_time_text) as TextView
        holder.itemTitle = root.findViewById(R.id.tv_title_invite_time) as TextView
        return holder
    }

    override fun getItemCount(): Int {
        return dateList.size
    }
}
