/*
 * Renders a RecyclerView list of LogsItem call summaries in the item_call_log layout.
 * onBindViewHolder loads the avatar, either a remote image or a circular placeholder, and fills in
 * the name, job title and a status line from TransFormatCallStatus. It then picks the direction
 * icon and colors, using whether Utilskt yields any duration text to tell answered incoming calls
 * from missed ones. formatToMonthDay shortens the start time to month and day. Only the detail
 * button, not the whole row, passes the item to onDetailClick.
 */
package tw.com.ralderio.onehr1.view.notice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.utils.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.TransFormatCallStatus
import tw.com.ralderio.onehr1.utils.Utilskt

class CallLogAdapter(
    private val callLogs: List<LogsItem>,
    private val onDetailClick: (LogsItem) -> Unit
) : RecyclerView.Adapter<CallLogAdapter.CallLogViewHolder>() {

    inner class CallLogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarImage: ImageView = view.findViewById(R.id.avatarImage)
        val nameText: TextView = view.findViewById(R.id.nameText)
        val positionText: TextView = view.findViewById(R.id.positionText)
        val callInfoLayout: LinearLayout = view.findViewById(R.id.callInfoLayout)
        val callTypeIcon: ImageView = view.findViewById(R.id.callTypeIcon)
        val callInfoText: TextView = view.findViewById(R.id.callInfoText)
        val dateText: TextView = view.findViewById(R.id.dateText)
        val detailButton: ImageButton = view.findViewById(R.id.detailButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallLogViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_call_log, parent, false)
        return CallLogViewHolder(view)
    }

    override fun onBindViewHolder(holder: CallLogViewHolder, position: Int) {
        val callLog = callLogs[position]
        val errorAvatar = R.drawable.ic_no_login_pic

        // The ?. call combined with == true sends both a null and an empty memberAvatar to the
        // placeholder branch.
        if (callLog.memberAvatar?.isNotEmpty() == true) {
            ImageUtils.getInstance(holder.itemView.context).circleDisplay(holder.avatarImage, callLog.memberAvatar, errorAvatar)
        }
        else {
            // Both branches write into avatarImage, so a recycled row never keeps the previous
            // member's picture. The placeholder is loaded without disk caching and cropped to a
            // circle.
            Glide.with(holder.itemView.context)
                .load(errorAvatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .into(holder.avatarImage)
        }

        // 設定姓名與職稱
        holder.nameText.text = callLog.memberName
        holder.positionText.text = callLog.jobTitle

        // 設定通話資訊文字
        holder.callInfoText.text = TransFormatCallStatus.formatCallStatus(
            holder.itemView.context, 0, if (callLog.callType == 1) "sender" else "receiver", callLog.callStatus, Utilskt.getDurationHms(callLog.startTime,callLog.endTime)
        )

        // 設定通話類型圖示與顏色
        when (callLog.callType) {
            // Direction decides the icon and the tint of both icon and text, and outgoing calls
            // are gray whatever their status. Values other than 1 and 2 match no branch, so the
            // icon, filter and text color stay as the holder's previous bind left them.
            1 -> { // 撥出 (SUBMITTER)
                holder.callTypeIcon.setImageResource(R.drawable.icon_phone_callout)
                // 撥出電話顯示灰色
                holder.callTypeIcon.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.neutral_gray_500))
                holder.callInfoText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.neutral_gray_500))
            }
            // Answered versus missed is judged only by whether the duration text is non-empty, not
            // by callStatus. An empty duration therefore turns both the icon and the text red.
            2 -> { // 撥入 (RECEIVER)
                holder.callTypeIcon.setImageResource(R.drawable.icon_phone_callin)
                // 撥入電話根據是否接通顯示不同顏色
                if (Utilskt.getDurationHms(callLog.startTime,callLog.endTime).length != 0) {
                    // 已接通：灰色
                    holder.callTypeIcon.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.neutral_gray_500))
                    holder.callInfoText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.neutral_gray_500))
                } else {
                    // 未接通：紅色
                    holder.callTypeIcon.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.red))
                    holder.callInfoText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red))
                }
            }
        }

        // 設定日期
        holder.dateText.text =
            if (callLog.startTime.isEmpty())
                ""
            else formatToMonthDay(callLog.startTime)

        // 設定詳情按鈕點擊事件
        holder.detailButton.setOnClickListener {
            // Rebound on every bind, so the button reports the item the recycled row currently
            // shows.
            onDetailClick(callLog)
        }
    }

    /**
     * Expects exactly "yyyy-MM-dd HH:mm:ss" followed by six fractional digits. A seconds-only
     * string or any other layout throws DateTimeParseException, which nothing here catches.
     * onBindViewHolder skips this call when startTime is empty. The output is the month and day as
     * two digits each, separated by a slash.
     */
    fun formatToMonthDay(dateTime: String): String {
        val inputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")
        val outputFormat = DateTimeFormatter.ofPattern("MM/dd")
        val localDateTime = LocalDateTime.parse(dateTime, inputFormat)
        return localDateTime.format(outputFormat)
    }

    override fun getItemCount() = callLogs.size
}
