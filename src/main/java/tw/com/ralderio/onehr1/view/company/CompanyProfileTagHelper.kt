/*
 * Maps a company-profile status string onto a TextView tag. Three statuses make the tag visible,
 * each with a fixed Chinese label, a background drawable and a text color from resources.
 * APPROVED, NONE and any other string hide the tag with GONE. The object holds no state, so
 * applyTag can be called again on the same view, for example when a row is rebound.
 */
package tw.com.ralderio.onehr1.view.company

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import tw.com.ralderio.onehr1.R

/**
 * 依狀態套用 tag 文案與配色的共用邏輯。
 */
object CompanyProfileTagHelper {

    /**
     * These are the exact strings applyTag compares against. The match is case-sensitive, so
     * "reviewing" falls into the hidden branch.
     */
    const val APPROVED = "APPROVED"
    const val NONE = "NONE"
    const val PENDING_UPLOAD = "PENDING_UPLOAD"
    const val REVIEWING = "REVIEWING"
    const val REVIEW_FAILED = "REVIEW_FAILED"

    // status：NONE、PENDING_UPLOAD、REVIEW_FAILED、APPROVED、REVIEWING
    fun applyTag(textView: TextView, status: String) {
        val ctx = textView.context
        when (status) {
            REVIEWING -> {
                textView.visibility = View.VISIBLE
                textView.text = "審核中"
                textView.setBackgroundResource(R.drawable.bg_tag_paused)
                textView.setTextColor(ContextCompat.getColor(ctx, R.color.tag_paused_text))
            }
            PENDING_UPLOAD -> {
                textView.visibility = View.VISIBLE
                textView.text = "待上傳"
                textView.setBackgroundResource(R.drawable.bg_tag_pending)
                textView.setTextColor(ContextCompat.getColor(ctx, R.color.tag_pending_text))
            }
            REVIEW_FAILED -> {
                textView.visibility = View.VISIBLE
                textView.text = "審核未通過"
                textView.setBackgroundResource(R.drawable.bg_tag_active)
                textView.setTextColor(ContextCompat.getColor(ctx, R.color.tag_active_text))
            }
            APPROVED -> {
                // 已核准：隱藏 tag
                textView.visibility = View.GONE
            }
            else -> {
                // NONE 或未知狀態：同樣隱藏
                textView.visibility = View.GONE
            }
        }
    }
}
