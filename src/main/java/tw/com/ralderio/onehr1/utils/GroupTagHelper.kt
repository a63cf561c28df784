/*
 * Fills a FlexboxLayout with read-only group-name tags joined by dividers, and collapses them to
 * one line unless isGroupShow is set. bindGroupTags clears the container, then posts its work so
 * the container width is known, which caps each tag at 90% of that width. When collapsed, it adds
 * every tag, waits for a second layout pass to read the flex lines, then rebuilds only the tags on
 * the first line and shows the expand button. makeTagView builds each tag by wrapping the inflated
 * item layout in a horizontal LinearLayout, with an optional divider after it.
 */
package tw.com.ralderio.onehr1.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorderel.api.data.TalentPost.GroupListItem
import com.google.android.flexbox.FlexboxLayout
import tw.com.ralderio.onehr1.R

/**
 * context is used to inflate tag layouts and to read colors and dimensions.
 */
class GroupTagHelper(private val context: Context) {


    fun bindGroupTags(
        flexboxGroup: FlexboxLayout,
        layoutExpandBtn: View,
        ivExpandBtn: ImageView,
        layoutGroup: LinearLayout,
        groups: List<GroupListItem>?,
        isGroupShow: Boolean,
        onToggle: () -> Unit
    ) {
        // Cleared at once so that, on a reused view, old tags are not shown while the posted work
        // waits.
        flexboxGroup.removeAllViews()
        // Marks this bind, so runnables still posted by an earlier bind of a reused view do nothing.
        val bindToken = Any().also { flexboxGroup.tag = it }

        // On this path the method returns before setting the click listener, so any listener from
        // an earlier bind stays on layoutExpandBtn.
        if (groups.isNullOrEmpty()) {
            layoutGroup.visibility = View.GONE
            return
        }

        layoutGroup.visibility = View.VISIBLE

        flexboxGroup.post {
            if (flexboxGroup.tag !== bindToken) return@post
            // For example, a width of 1000px gives tags a maximum of 900px. A width of 0 gives 0,
            // and makeTagView then leaves maxWidth unset.
            val maxTagWidth = (flexboxGroup.width * 0.9f).toInt()
            flexboxGroup.removeAllViews()

            // Expanded: every tag is shown, with no divider after the last one, and the button
            // stays visible so the user can collapse.
            if (isGroupShow) {
                groups.forEachIndexed { index, group ->
                    val isLast = index == groups.size - 1
                    val tagView = makeTagView(group.groupName, showDivider = !isLast, maxTagWidth)
                    flexboxGroup.addView(tagView)
                }
                ivExpandBtn.setImageResource(R.drawable.arrow_up)
                layoutExpandBtn.visibility = View.VISIBLE
            } else {
                // 展開判斷邏輯
                groups.forEach { group ->
                    val tagView = makeTagView(group.groupName, showDivider = true, maxTagWidth)
                    flexboxGroup.addView(tagView)
                }
                ivExpandBtn.setImageResource(R.drawable.arrow_down)

                // A second post lets the layout pass that fills flexLines finish before they are
                // read.
                flexboxGroup.post {
                    if (flexboxGroup.tag !== bindToken) return@post
                    val flexLines = flexboxGroup.flexLines
                    if (flexLines.size > 1) {
                        // For example, with 7 groups and 4 on the first line, the view is rebuilt
                        // with 4 tags, the first 3 followed by dividers, and the expand button is
                        // shown.
                        val itemsInFirstLine = flexLines[0].itemCount
                        flexboxGroup.removeAllViews()
                        for (i in 0 until itemsInFirstLine) {
                            val isLast = i == itemsInFirstLine - 1
                            val tagView = makeTagView(
                                groups[i].groupName,
                                showDivider = !isLast,
                                maxTagWidth
                            )
                            flexboxGroup.addView(tagView)
                        }
                        layoutExpandBtn.visibility = View.VISIBLE
                    } else {
                        // Everything fits on one line, so the tags are rebuilt without a trailing
                        // divider and the button is hidden.
                        flexboxGroup.removeAllViews()
                        groups.forEachIndexed { index, group ->
                            val isLast = index == groups.size - 1
                            val tagView = makeTagView(group.groupName, showDivider = !isLast, maxTagWidth)
                            flexboxGroup.addView(tagView)
                        }
                        layoutExpandBtn.visibility = View.GONE
                    }
                }
            }
        }

        // Only the callback is invoked here; switching isGroupShow and binding again is up to the
        // caller.
        layoutExpandBtn.setOnClickListener {
            onToggle()
        }
    }

    /**
     * Returns the wrapper, not the inflated item, so that FlexboxLayout.LayoutParams apply to the
     * tag and its divider together.
     */
    private fun makeTagView(text: String, showDivider: Boolean, maxTagWidth: Int): View {
        val tagLayout = LinearLayout(context).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            isClickable = false
            isFocusable = false
        }

        val tagItemView = LayoutInflater.from(context).inflate(
            R.layout.item_category_fordelete, tagLayout, false
        )

        tagItemView.findViewById<TextView>(R.id.tv_jobname).apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, R.color.item_blue))
            // Long names wrap or cut off at the width cap and cannot push a tag past the
            // container.
            if (maxTagWidth > 0) maxWidth = maxTagWidth
        }

        tagItemView.findViewById<LinearLayout>(R.id.layout_item).apply {
            setBackgroundColor(Color.TRANSPARENT)
            isClickable = false
            isFocusable = false
        }

        // These parts of the inflated layout are hidden, and every layer is made non-clickable, so
        // the tag displays as a plain label.
        tagItemView.findViewById<View>(R.id.iv_frame).visibility = View.GONE
        tagItemView.findViewById<View>(R.id.iv_delete).visibility = View.GONE
        tagItemView.isClickable = false
        tagItemView.isFocusable = false

        tagItemView.findViewById<View>(R.id.layout_main_item).apply {
            isClickable = false
            isFocusable = false
        }

        tagLayout.addView(tagItemView)

        if (showDivider) {
            // Divider size comes from dimension resources, and the divider is centered vertically
            // beside the text.
            val dividerWidth = context.resources.getDimensionPixelSize(R.dimen.divider)
            val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.dimen_20dp)
            val divider = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(dividerWidth, dividerHeight).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                setBackgroundColor(ContextCompat.getColor(context, R.color.item_blue))
                isClickable = false
                isFocusable = false
            }
            tagLayout.addView(divider)
        }

        return tagLayout
    }
}
