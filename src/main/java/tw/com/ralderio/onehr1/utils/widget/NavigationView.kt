/*
 * Builds a header-style bar from an inflated layout with five parts: a leading icon, a title, an
 * icon next to the title, a trailing icon and trailing text. Each part keeps its own state in
 * public properties. Every setter skips equal values and otherwise calls that part's apply method,
 * which pushes the whole group's state onto its child views. The init block reads the XML
 * attributes through those same setters, then calls applyAll so every group reaches its views
 * once. Click hooks go straight onto the child views.
 */
package tw.com.ralderio.onehr1.utils.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.WidgetNavigationViewBinding

class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated and attached to this view on first access, which happens in whichever
     * setter or apply method runs first. After init's applyAll call it has always happened.
     */
    private val binding: WidgetNavigationViewBinding by lazy {
        WidgetNavigationViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val imgLeadingIcon: AppCompatImageView
        get() = binding.imgLeadingIcon
    private val imgTitleIcon: AppCompatImageView
        get() = binding.imgTitleIcon
    private val imgTrailingIcon: AppCompatImageView
        get() = binding.imgTrailingIcon

    private val tvTitle: TextView
        get() = binding.tvTitle
    private val tvTrailingText: TextView
        get() = binding.tvTrailingText

    /**
     * Refreshes every group regardless of which properties changed. init needs this because a
     * setter given a value equal to its default returns early and never touches the views.
     */
    private fun applyAll() {
        applyTitle()
        applyTitleIcon()
        applyLeadingIcon()
        applyTrailingIcon()
        applyTrailingText()
    }

    // region Leading Icon
    var leadingIcon: Drawable? = null
        set(value) {
            // Equal values return before any view work. As a result, setting an unchanged value
            // costs nothing and does not reapply the group.
            if (field == value) return
            field = value
            applyLeadingIcon()
        }

    var leadingIconVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyLeadingIcon()
        }

    var leadingIconTint: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyLeadingIcon()
        }

    /**
     * A null tint leaves whatever tint the image view already has. Drawable and visibility are
     * always reassigned.
     */
    private fun applyLeadingIcon() {
        imgLeadingIcon.setImageDrawable(leadingIcon)
        imgLeadingIcon.isVisible = leadingIconVisible
        if (leadingIconTint != null) imgLeadingIcon.imageTintList = leadingIconTint
    }
    // endregion

    // region Title
    @StyleRes
    var titleTextAppearance: Int = 0
        set(value) {
            if (field == value) return
            field = value
            applyTitle()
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

    var titleColor: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTitle()
        }

    private fun applyTitle() {
        // A text appearance of 0 means none and is skipped. The appearance is applied before the
        // color so that an explicit titleColor wins over the appearance's own text color.
        if (titleTextAppearance != 0) {
            tvTitle.setTextAppearance(titleTextAppearance)
        }
        tvTitle.text = title
        // A null color keeps the TextView's current color.
        titleColor?.let {
            tvTitle.setTextColor(it)
        }

        // Visibility needs both the flag and non-empty text. For example, titleVisible = true with
        // title = "" still hides the title.
        val hasText = tvTitle.text?.isNotEmpty() == true
        tvTitle.isVisible = titleVisible && hasText
    }
    // endregion

    // region Title Icon
    var titleIcon: Drawable? = null
        set(value) {
            if (field == value) return
            field = value
            applyTitleIcon()
        }

    var titleIconVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyTitleIcon()
        }

    var titleIconTint: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTitleIcon()
        }

    private fun applyTitleIcon() {
        imgTitleIcon.setImageDrawable(titleIcon)
        imgTitleIcon.isVisible = titleIconVisible
        if (titleIconTint != null) imgTitleIcon.imageTintList = titleIconTint
    }
    // endregion

    // region Trailing Icon
    var trailingIcon: Drawable? = null
        set(value) {
            if (field == value) return
            field = value
            applyTrailingIcon()
        }

    var trailingIconVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyTrailingIcon()
        }

    var trailingIconTint: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTrailingIcon()
        }

    private fun applyTrailingIcon() {
        imgTrailingIcon.setImageDrawable(trailingIcon)
        imgTrailingIcon.isVisible = trailingIconVisible
        if (trailingIconTint != null) imgTrailingIcon.imageTintList = trailingIconTint
    }
    // endregion

    // region Trailing Text
    @StyleRes
    var trailingTextAppearance: Int = 0
        set(value) {
            if (field == value) return
            field = value
            applyTrailingText()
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

    var trailingTextColor: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTrailingText()
        }

    /**
     * This follows the same order as applyTitle: appearance, then text, then color. Visibility is
     * computed from the text actually set on the view.
     */
    private fun applyTrailingText() {
        if (trailingTextAppearance != 0) {
            tvTrailingText.setTextAppearance(trailingTextAppearance)
        }
        tvTrailingText.text = trailingText
        trailingTextColor?.let {
            tvTrailingText.setTextColor(it)
        }

        val hasText = tvTrailingText.text?.isNotEmpty() == true
        tvTrailingText.isVisible = trailingTextVisible && hasText
    }
    // endregion

    // region Clicks
    /**
     * Sets the title with its look in one call, as [TextFieldView.setTitle] does.
     */
    fun setTitle(title: CharSequence = this.title, titleColor: ColorStateList? = this.titleColor, @StyleRes titleTextAppearance: Int = this.titleTextAppearance, titleVisible: Boolean = this.titleVisible) {
        // Omitted arguments default to the current values, so their setters see an equal value and
        // return early. setTitle("Home") therefore runs applyTitle once, for the title alone. Each
        // changed argument triggers its own full applyTitle pass.
        this.title = title
        this.titleColor = titleColor
        this.titleTextAppearance = titleTextAppearance
        this.titleVisible = titleVisible
    }

    fun setLeadingIconClick(click: () -> Unit) {
        // Each call replaces the view's previous listener, so only the latest lambda runs. This
        // also makes the image clickable.
        imgLeadingIcon.setOnClickListener { click() }
    }

    fun setTitleIconClick(click: () -> Unit) {
        imgTitleIcon.setOnClickListener { click() }
    }

    fun setTrailingIconClick(click: () -> Unit) {
        imgTrailingIcon.setOnClickListener { click() }
    }

    fun setTrailingTextClick(click: () -> Unit) {
        tvTrailingText.setOnClickListener { click() }
    }
    // endregion

    init {
        // Attributes resolve from the XML, then the defStyleAttr theme style, with no default
        // style resource. init must stay after all property declarations: Kotlin runs initializers
        // in order, so an earlier init would have its values overwritten by the field defaults.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NavigationView,
            defStyleAttr,
            0
        ).apply {
            try {
                // Title Text
                title = getString(R.styleable.NavigationView_navTitle) ?: ""
                titleColor = getColorStateList(R.styleable.NavigationView_navTitleColor)
                titleVisible =
                    getBoolean(
                        R.styleable.NavigationView_navTitleVisible,
                        true
                    )
                titleTextAppearance =
                    getResourceId(
                        R.styleable.NavigationView_navTitleTextAppearance,
                        0
                    )


                // Title Icon
                titleIcon = getDrawable(R.styleable.NavigationView_navTitleIcon)
                // When the XML sets no visibility flag, the icon shows exactly when a drawable was
                // given. For example, navTitleIcon alone gives visible = true. That is why
                // titleIcon must be read first.
                titleIconVisible =
                    getBoolean(
                        R.styleable.NavigationView_navTitleIconVisible,
                        titleIcon != null
                    )
                titleIconTint = getColorStateList(R.styleable.NavigationView_navTitleIconTint)

                // Leading Icon
                leadingIcon = getDrawable(R.styleable.NavigationView_navLeadingIcon)
                leadingIconVisible =
                    getBoolean(
                        R.styleable.NavigationView_navLeadingIconVisible,
                        leadingIcon != null
                    )
                leadingIconTint = getColorStateList(R.styleable.NavigationView_navLeadingIconTint)

                // Trailing Icon
                trailingIcon = getDrawable(R.styleable.NavigationView_navTrailingIcon)
                trailingIconVisible =
                    getBoolean(
                        R.styleable.NavigationView_navTrailingIconVisible,
                        trailingIcon != null
                    )
                trailingIconTint = getColorStateList(R.styleable.NavigationView_navTrailingIconTint)

                // Trailing Text
                trailingText = getString(R.styleable.NavigationView_navTrailingText) ?: ""
                trailingTextColor = getColorStateList(R.styleable.NavigationView_navTrailingTextColor)
                trailingTextVisible =
                    getBoolean(
                        R.styleable.NavigationView_navTrailingTextVisible,
                        trailingText.isNotEmpty()
                    )
                trailingTextAppearance =
                    getResourceId(
                        R.styleable.NavigationView_navTrailingTextAppearance,
                        0
                    )

                // The order of assignments above does not affect the final state, because each
                // apply method rewrites its entire group. This call covers groups whose setters
                // all returned early.
                applyAll()
            } finally {
                // The TypedArray is recycled in finally, so it is released even if reading an
                // attribute throws.
                recycle()
            }
        }
    }
}
