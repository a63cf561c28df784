/*
 * Builds a header row from an inflated layout with a grabber image, an optional leading icon, a
 * title, an optional trailing icon and optional trailing text. XML attributes are read once in
 * init and copied into the public properties. After that, each property setter stores its value
 * and pushes it to the views through a matching apply function. The backing fields are the only
 * source of truth, and every apply function reads them rather than the views. Click handlers for
 * the icons and the trailing text are attached separately by the caller.
 */
package tw.com.ralderio.onehr1.utils.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.WidgetSheetHeaderViewBinding
import tw.com.ralderio.onehr1.utils.getDP

class SheetHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation is attached to this view and happens on first access of any child getter, so the
     * first apply call (at the latest applyAll in init) builds the layout.
     */
    private val binding by lazy { WidgetSheetHeaderViewBinding.inflate(LayoutInflater.from(context), this, true) }
    private val imgGrabber get() = binding.imgGrabber
    private val imgLeadingIcon get() = binding.imgLeadingIcon
    private val tvTitle get() = binding.tvTitle
    private val imgTrailingIcon get() = binding.imgTrailingIcon
    private val tvTrailingText get() = binding.tvTrailingText

    /**
     * Each setter returns early when the new value equals the stored one, so re-assigning a value
     * never touches the views.
     */
    var grabberVisible: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            imgGrabber.isVisible = value
        }

    var title: CharSequence = ""
        set(value) {
            if (field == value) return
            field = value
            applyTitle()
        }

    var titleVisible: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            applyTitle()
        }

    @StyleRes
    var titleTextAppearance: Int = 0
        set(value) {
            if (field == value) return
            field = value
            applyTitle()
        }

    /**
     * Switches the title between start-aligned and centred, and that choice also decides its start
     * padding (see applyTitleGravityAndPadding).
     */
    var titleInLeft: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyTitleGravityAndPadding()
        }

    /**
     * Changing this also recomputes the title padding, because a start-aligned title is inset only
     * while the leading icon shows.
     */
    var leadingIconVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyLeadingIcon()
        }

    var trailingIconVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyTrailingIcon()
        }

    var trailingText: CharSequence = ""
        set(value) {
            if (field == value) return
            field = value
            applyTrailingText()
        }

    var trailingTextVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyTrailingText()
        }

    @StyleRes
    var trailingTextAppearance: Int = 0
        set(value) {
            if (field == value) return
            field = value
            applyTrailingText()
        }

    var leadingIcon: Drawable? = null
        set(value) {
            if (field === value) return
            field = value
            applyLeadingIcon()
        }

    var leadingIconTint: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyLeadingIconTint()
        }

    var trailingIcon: Drawable? = null
        set(value) {
            if (field == value) return
            field = value
            applyTrailingIcon()
        }

    var trailingIconTint: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTrailingIconTint()
        }

    var titleColor: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTitle()
        }

    var trailingTextColor: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTrailingText()
        }

    init {
        // The numeric indices below are positions in R.styleable.SheetHeaderView and must follow
        // that array's order.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SheetHeaderView,
            defStyleAttr, 0
        )
        // Any exception while reading or applying attributes is swallowed here, but recycle below
        // still runs because it sits outside the block.
        kotlin.runCatching {
            // 1. 置中手把: grabber
            grabberVisible = array.getBoolean(0, true)
            // 2. 抬頭區
            title = array.getString(4) ?: ""
            titleColor = array.getColorStateList(5)
            titleVisible = array.getBoolean(8, true)
            titleTextAppearance = array.getResourceId(7, 0)
            titleInLeft = array.getBoolean(6, false)
            leadingIcon = array.getDrawable(1)
            // Assigned after leadingIcon so that, when the attribute is absent, the icon shows
            // only if one was given; the same order holds for the trailing icon and the trailing
            // text.
            leadingIconVisible = array.getBoolean(3, leadingIcon != null)
            leadingIconTint = array.getColorStateList(2)
            trailingIcon = array.getDrawable(9)
            trailingIconVisible = array.getBoolean(11, trailingIcon != null)
            trailingIconTint = array.getColorStateList(10)
            trailingText = array.getString(12) ?: ""
            trailingTextColor = array.getColorStateList(13)
            trailingTextVisible = array.getBoolean(15, trailingText.isNotEmpty())
            trailingTextAppearance = array.getResourceId(14, 0)

            // Needed because setters skip values equal to their defaults. For example,
            // grabberVisible = true or title = "" never reach the views, so this pushes every
            // field once.
            applyAll()
        }
        array.recycle()
    }

    private fun applyAll() {
        imgGrabber.isVisible = grabberVisible
        applyTitle()
        applyTitleGravityAndPadding()
        applyLeadingIcon()
        applyLeadingIconTint()
        applyTrailingIcon()
        applyTrailingIconTint()
        applyTrailingText()
    }

    /**
     * Also reruns the title layout, since its start padding depends on leadingIconVisible.
     */
    private fun applyLeadingIcon() {
        imgLeadingIcon.setImageDrawable(leadingIcon)
        imgLeadingIcon.isVisible = leadingIconVisible
        applyTitleGravityAndPadding()
    }

    private fun applyLeadingIconTint() {
        // A null tint is skipped, so clearing the property leaves the tint already on the view.
        leadingIconTint?.let { imgLeadingIcon.imageTintList = it }
    }

    private fun applyTitle() {
        // The text appearance is applied before the colour, so an explicit titleColor wins over
        // the appearance's colour; an appearance of 0 is not applied.
        titleTextAppearance.takeIf { it != 0 }?.let { tvTitle.setTextAppearance(it) }
        tvTitle.text = title
        titleColor?.let { tvTitle.setTextColor(it) }
        // The title hides when it is empty even if titleVisible is true; the trailing text follows
        // the same rule.
        tvTitle.isVisible = titleVisible && !tvTitle.text.isNullOrEmpty()
    }

    private fun applyTitleGravityAndPadding() {
        // Start-aligned: with the leading icon visible, the start padding is getDP(40), which
        // clears room for it; with the icon hidden it is getDP(0). Centred: the start padding is
        // always getDP(40), whatever the icon's visibility.
        if (titleInLeft) {
            tvTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            tvTitle.setPadding(
                getDP(if (leadingIconVisible) 40 else 0),
                tvTitle.paddingTop,
                tvTitle.paddingRight,
                tvTitle.paddingBottom,
            )
        } else {
            tvTitle.gravity = Gravity.CENTER
            tvTitle.setPadding(
                getDP(40),
                tvTitle.paddingTop,
                tvTitle.paddingRight,
                tvTitle.paddingBottom,
            )
        }
    }

    /**
     * Unlike the leading icon, this does not affect the title padding.
     */
    private fun applyTrailingIcon() {
        imgTrailingIcon.setImageDrawable(trailingIcon)
        imgTrailingIcon.isVisible = trailingIconVisible
    }

    private fun applyTrailingIconTint() {
        trailingIconTint?.let { imgTrailingIcon.imageTintList = it }
    }

    private fun applyTrailingText() {
        trailingTextAppearance.takeIf { it != 0 }?.let { tvTrailingText.setTextAppearance(it) }
        tvTrailingText.text = trailingText
        trailingTextColor?.let { tvTrailingText.setTextColor(it) }
        tvTrailingText.isVisible = trailingTextVisible && !tvTrailingText.text.isNullOrEmpty()
    }

    /**
     * Sets the title with its look in one call, as [TextFieldView.setTitle] does.
     */
    fun setTitle(title: CharSequence = this.title, titleColor: ColorStateList? = this.titleColor, @StyleRes titleTextAppearance: Int = this.titleTextAppearance, titleVisible: Boolean = this.titleVisible) {
        // Each assignment goes through its setter, so applyTitle can run up to four times, and
        // arguments left at their defaults return early.
        this.title = title
        this.titleColor = titleColor
        this.titleTextAppearance = titleTextAppearance
        this.titleVisible = titleVisible
    }

    /**
     * Replaces any earlier listener on the leading icon, and the same holds for the two setters
     * below.
     */
    fun setLeadingIconClick(click: () -> Unit) {
        imgLeadingIcon.setOnClickListener { click.invoke() }
    }

    fun setTrailingIconClick(click: () -> Unit) {
        imgTrailingIcon.setOnClickListener { click.invoke() }
    }

    fun setTrailingTextClick(click: () -> Unit) {
        tvTrailingText.setOnClickListener { click.invoke() }
    }
}
