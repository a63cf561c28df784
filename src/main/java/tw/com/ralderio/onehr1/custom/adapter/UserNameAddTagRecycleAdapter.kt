/*
 * Shows a list of (type, text) pairs where position 0 is drawn as a name row and every later
 * position as a colored tag chip. The name row only reads the first pair, and only if its type is
 * USER_NAME. Each tag row takes its text color and background from the pair's enum value. The
 * FORIEGN tag also gets a hint icon and a click listener that opens a dialog. That dialog's
 * message is a spannable built with bold passages and clickable link spans, which `openUrl`
 * handles.
 */
package tw.com.ralderio.onehr1.custom.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.ResumeListNameAndTagType

class UserNameAddTagRecycleAdapter(
    val mContext: Context, val list: List<Pair<ResumeListNameAndTagType, String>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_VIEW_NAME = 0
        private const val ITEM_VIEW_TAG = 1
    }

    /**
     * Ignores its own position and always reads `list[0]`; if that pair is not USER_NAME, the text
     * is left unchanged, so a recycled holder may keep the previous text.
     */
    inner class ItemTextViewHolder(val view: View) : RecyclerView.ViewHolder(view.rootView) {
        fun bind() {
            val tvName = view.findViewById<TextView>(R.id.tv_name_text)!!
            val userData = list.getOrNull(0)
            if (userData?.first == ResumeListNameAndTagType.USER_NAME) {
                tvName.text = userData.second
            }
        }
    }

    inner class ItemTagViewHolder(val view: View) : RecyclerView.ViewHolder(view.rootView) {
        fun bind() {
            val tvTag = view.findViewById<TextView>(R.id.tv_tag_text)!!
            val tagType = list[adapterPosition]
            when (tagType.first) {
                // Sets no text here; it only clears the icon, tint and listener, which a recycled
                // holder may still carry from an earlier FORIEGN binding.
                ResumeListNameAndTagType.USER_NAME -> {
                    tvTag.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    tvTag.compoundDrawableTintList = null
                    view.setOnClickListener(null)
                    view.isClickable = false   // a tap on the name goes on to its resume row
                }

                else -> {
                    tvTag.text = list[adapterPosition].second
                    // `textColor` and `tagStyle` are resource ids held by the enum value, resolved
                    // against the item's own context.
                    tvTag.setTextColor(ContextCompat.getColor(itemView.context, tagType.first.textColor))
                    tvTag.background = ContextCompat.getDrawable(itemView.context, tagType.first.tagStyle)

                    // ex.外國徵才
                    if (tagType.first == ResumeListNameAndTagType.FORIEGN) {
                        // === 加一個小問號圖示 ===
                        val hintIcon =
                            ContextCompat.getDrawable(itemView.context, R.drawable.icon_noticetip)?.mutate()
                        // The result is truncated, e.g. 20dp at density 2.75 gives 55px and at
                        // 1.3125 gives 26px.
                        val sizePx = dpToPx(20, itemView.context)

                        // These bounds are required because `setCompoundDrawablesRelative` uses
                        // the drawable's current bounds, unlike the WithIntrinsicBounds variant.
                        hintIcon?.setBounds(0, 0, sizePx, sizePx)

                        val marginDrawable =
                            InsetDrawable(hintIcon, dpToPx(4, itemView.context), 0, 0, 0).apply {
                                setBounds(0, 0, sizePx + dpToPx(4, itemView.context), sizePx)
                            }

                        // The icon goes in the end slot, which is the right side in left-to-right
                        // layouts.
                        tvTag.setCompoundDrawablesRelative(null, null, hintIcon, null)
                        // 統一色彩適配主題
                        tvTag.setCompoundDrawableTintList(
                            ContextCompat.getColorStateList(
                                itemView.context, R.color.primary
                            )
                        )

                        // 整個 tag 可點擊，顯示外籍人才說明
                        view.setOnClickListener {
                            showForeignTalentDialogSimple(mContext)
                        }
                    } else {
                        // Undoes everything the FORIEGN branch sets, so a reused holder does not
                        // show the icon or open the dialog for an ordinary tag.
                        tvTag.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                        tvTag.compoundDrawableTintList = null
                        view.setOnClickListener(null)
                        view.isClickable = false
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The view type depends only on position, not on the pair's enum, so the list must put the
     * name first.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ITEM_VIEW_NAME
            else -> ITEM_VIEW_TAG
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // Both holders read their data from `list` themselves; `position` is not passed to them.
        when (holder) {
            is ItemTextViewHolder -> {
                holder.bind()
            }

            is ItemTagViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_NAME -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_text_view, parent, false)
                ItemTextViewHolder(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_tag_view, parent, false)
                ItemTagViewHolder(view)
            }
        }
    }

    /**
     * Captures the length before and after appending, so the span covers exactly the new text. For
     * example, length 10 plus 6 characters gives a span over 10..16. EXCLUSIVE_EXCLUSIVE keeps
     * text appended later out of the link.
     */
    private fun SpannableStringBuilder.appendClickable(
        text: String, url: String, onClick: (String) -> Unit
    ) {
        val start = length
        append(text)
        val end = length
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(url)
        }
        setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun dpToPx(dp: Int, context: Context): Int =
        (dp * context.resources.displayMetrics.density).toInt()

    /**
     * Any exception thrown while starting the view intent, such as no app handling the URL, is
     * caught and turned into a short toast.
     */
    private fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: Exception) {
            Toast.makeText(context, "無法開啟連結", Toast.LENGTH_SHORT).show()
        }
    }

    fun createForeignTalentInfo(onLinkClick: (String) -> Unit): SpannableString {
        val b = SpannableStringBuilder()

        // `append` returns the builder, so the bold span covers 0..length of just the heading. Its
        // exclusive end keeps the later appends from turning bold.
        b.append("您的職缺適合外籍人才嗎？請詳閱以下資訊：")
            .setSpan(StyleSpan(Typeface.BOLD), 0, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        b.append("\n\n")

        b.append("● 一般外國專業人士工作許可（如工程師、教師、藝術工作者等7類），詳見")
        b.appendClickable(
            "開放項目一覽", "https://ezworktaiwan.wda.gov.tw/Content_List.aspx?n=1840E9E4C04A4FE2",
            onLinkClick
        )
        b.append("\n● 外國特定專業人才（就業金卡或5年聘僱許可）")
        b.append("\n● 畢業僑外生留台工作，詳見")
        b.appendClickable(
            "資格規範", "https://ezworktaiwan.wda.gov.tw/cp.aspx?n=2991AC80BCDA014A&s=E5050066696D7100",
            onLinkClick
        )
        b.append("\n● 在學僑外生、港澳生及外國留學生兼職打工許可，詳見")
        b.appendClickable(
            "資格規範", "https://ezworktaiwan.wda.gov.tw/cp.aspx?n=99329239A3FBA2BB", onLinkClick
        )
        b.append("\n● 外籍配偶或依親，需有居留證或身分證。\n\n")

        // Records the start before appending so the bold span covers only this warning sentence.
        val noticeStart = b.length
        b.append("若不確定求職者是否為可合法工作之外籍人士（雇用非法外籍人士處新臺幣 15 萬元以上 75 萬元以下罰鍰），晉用前請諮詢專業法務或")
            .setSpan(StyleSpan(Typeface.BOLD), noticeStart, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        b.appendClickable("環宇人力仲介", "https://www.manpower-agency.example/", onLinkClick)
        b.append("。")
        // Copying through `SpannedString` returns a spannable separate from the builder, with the
        // same spans.
        return SpannableString(SpannedString(b))
    }

    fun showForeignTalentDialogSimple(context: Context) {
        // Every link click in the message is sent to `openUrl` with this same context.
        val content = createForeignTalentInfo { url -> openUrl(context, url) }

        val dialog =
            AlertDialog.Builder(context).setTitle("注意事項").setMessage(content).setPositiveButton("確定") { d, _ -> d.dismiss() }
                .create()

        // The dialog must be shown first, because the AlertDialog's message view does not exist
        // until then and the lookup would return null.
        dialog.show()

        // Without `LinkMovementMethod`, taps on the `ClickableSpan` links in the message are not
        // delivered.
        dialog.findViewById<TextView?>(android.R.id.message)?.apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
