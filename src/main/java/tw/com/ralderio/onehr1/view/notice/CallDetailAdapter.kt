/*
 * Shows a RecyclerView list of call-detail rows, one per LogDetailItem. onCreateViewHolder
 * inflates the row and stores the parent's Context, which onBindViewHolder then uses to resolve
 * colors. Binding works out the call direction, whether the call connected and its duration, then
 * fills the icon, labels, status line, start time, contact line and divider. The private helpers
 * parse "yyyy-MM-dd HH:mm:ss" strings and return 0 or the raw string when parsing fails. A tap on
 * a row passes its record to onItemClicked.
 */
package tw.com.ralderio.onehr1.view.notice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.TransFormatCallStatus
import tw.com.ralderio.onehr1.utils.Utilskt

class CallDetailAdapter(
    private val records: List<LogDetailItem>,
    private val onItemClicked: (LogDetailItem) -> Unit
) : RecyclerView.Adapter<CallDetailAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read with !! in onBindViewHolder, so binding depends on this
     * adapter having created a holder first.
     */
    var context: Context? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val callTypeIcon: ImageView = view.findViewById(R.id.callTypeIcon)
        val callTypeText: TextView = view.findViewById(R.id.callTypeText)
        val dateTimeText: TextView = view.findViewById(R.id.dateTimeText)
        val statusText: TextView = view.findViewById(R.id.statusText)
        val contactInfoText: TextView = view.findViewById(R.id.contactInfoText)
        val divider: View = view.findViewById(R.id.divider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_call_detail_record, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = records[position]

        // callType 2 counts as incoming; every other value, 1 included, takes the outgoing icon
        // and label. callStatus 1 or 7 counts as connected.
        val isCallIn = record.callType == 2
        val isConnected = record.callStatus == 1 || record.callStatus == 7
        val durationSecs = calculateDuration(record.startTime, record.endTime)

        // Passes mode 1, a role chosen from callType (1 gives "sender", anything else "receiver"),
        // the raw status and the duration text Utilskt builds from the same start and end strings.
        holder.statusText.text = TransFormatCallStatus.formatCallStatus(
            holder.itemView.context, 1, if (record.callType == 1) "sender" else "receiver", record.callStatus, Utilskt.getDurationHms(record.startTime,record.endTime)
        )

        // 設定圖示與文字
        if (isCallIn) {
            holder.callTypeIcon.setImageResource(R.drawable.icon_phone_callin)
            holder.callTypeText.text = "撥入電話"
            holder.callTypeText.setTextColor(ContextCompat.getColor(context!!, R.color.neutral_gray_800))
        } else {
            holder.callTypeIcon.setImageResource(R.drawable.icon_phone_callout)
            holder.callTypeText.text = "撥出電話"
            holder.callTypeText.setTextColor(ContextCompat.getColor(context!!, R.color.neutral_gray_800))
        }

        // 狀態邏輯：撥入未接通用紅色，其餘用灰色
        if (!isConnected && isCallIn) {
            // 撥入未接通 -> 紅色
            holder.statusText.setTextColor(ContextCompat.getColor(context!!, R.color.secondary_red_500))
        }
        else if (!isConnected && !isCallIn) {
            // Only an incoming call that did not connect turns red. The outgoing-unconnected,
            // positive-duration and fallback branches all set the same gray, so durationSecs
            // changes nothing visible.
            holder.statusText.setTextColor(ContextCompat.getColor(context!!, R.color.Grey_600_Secondary))
        }
        else if (durationSecs > 0) {
            // 有通話時間 -> 灰色
            holder.statusText.setTextColor(ContextCompat.getColor(context!!, R.color.Grey_600_Secondary))
        } else {
            // 異常狀況
            holder.statusText.setTextColor(ContextCompat.getColor(context!!, R.color.Grey_600_Secondary))
        }

        // 日期時間 (2024/05/03 14:02)
        holder.dateTimeText.text = formatFullDateTime(record.startTime)

        // 聯絡人資訊
        val name = if (record.contactName.isNotEmpty()) record.contactName else "未知聯繫人"
        // An empty contactName falls back to the unknown-contact label, and the account is always
        // appended in parentheses, even when it is empty.
        holder.contactInfoText.text = "$name (${record.contactAccount})"

        // 設定分隔線顯示邏輯 (最後一筆不顯示分隔線)
        if (position == records.size - 1) {
            // Both branches set visibility because holders are recycled. Without that, a row that
            // was last and is then reused mid-list would keep its divider hidden.
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        // 點擊事件
        holder.itemView.setOnClickListener {
            // The listener is replaced on every bind, so a recycled row reports the record it
            // currently shows.
            onItemClicked(record)
        }
    }

    override fun getItemCount() = records.size

    // --- 輔助函式 ---

    // 計算秒數差
    private fun calculateDuration(startTime: String, endTime: String): Int {
        // Divides the millisecond difference by 1000 and truncates. A start of 14:02:00 and an end
        // of 14:04:30 on the same day give 150, and an end before the start gives a negative
        // value. A string that does not parse makes this return 0.
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val start = sdf.parse(startTime)?.time ?: 0L
            val end = sdf.parse(endTime)?.time ?: 0L
            ((end - start) / 1000).toInt()
        } catch (e: Exception) {
            0
        }
    }

    // 格式化時長顯示 (例如 12分30秒)
    private fun formatDuration(seconds: Int): String {
        // For example, 3750 gives h=1, m=2, s=30, shown as 1小時2分30秒. Once hours are present, zero
        // minutes still print, so 3605 gives 1小時0分5秒.
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60

        return when {
            h > 0 -> "${h}小時${m}分${s}秒"
            m > 0 -> "${m}分${s}秒"
            else -> "${s}秒"
        }
    }

    // 格式化完整日期 (例如 2024/05/03 14:02)
    private fun formatFullDateTime(dateTimeStr: String): String {
        // Drops the seconds. If parsing fails, the original string is shown unchanged.
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = inputFormat.parse(dateTimeStr)
            val outputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            date?.let { outputFormat.format(it) } ?: dateTimeStr
        } catch (e: Exception) {
            dateTimeStr
        }
    }
}
