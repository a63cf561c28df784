/*
 * A rounded alert banner that shows a title, an optional body line, a type icon and an optional
 * close button inside an inflated ConstraintLayout. The init block reads XML attributes into
 * private fields, then the apply methods push those fields onto the child views. The public
 * setters update the same fields and re-run only the apply step they affect. Colors and the icon
 * fall back to resources chosen by alertType when no explicit value is given, which is why
 * setAlertType re-runs every type-dependent apply step.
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
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.WidgetAlertViewBinding
import tw.com.ralderio.onehr1.utils.getDP

class AlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access with attachToRoot true, so the child views are added to this view.
     * The first access happens inside init through applyBackgroundAttrs.
     */
    private val binding: WidgetAlertViewBinding by lazy {
        WidgetAlertViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var alertType: AlertType = AlertType.SUCCESS

    /**
     * An explicit backgroundTint always wins. Otherwise the color follows the type, e.g. no tint
     * with WARNING gives R.color.background_warning.
     */
    private val backgroundFillColor: ColorStateList
        get() = backgroundTint ?: context.getColorStateList(
            when (alertType) {
                AlertType.SUCCESS -> R.color.background_success
                AlertType.INFO -> R.color.background_info
                AlertType.WARNING -> R.color.background_warning
                AlertType.ERROR -> R.color.background_danger
            }
        )

    /**
     * The rounded background is set on this inflated root, not on the outer AlertView.
     */
    private val clRoot: ConstraintLayout get() = binding.root

    /**
     * Body text and icon use the same state_* colors, so with no overrides they match each other
     * for every type.
     */
    private val contentColor: ColorStateList
        get() = contentTextColor ?: context.getColorStateList(
            when (alertType) {
                AlertType.SUCCESS -> R.color.state_success
                AlertType.INFO -> R.color.state_info
                AlertType.WARNING -> R.color.state_warning
                AlertType.ERROR -> R.color.state_danger
            }
        )

    private val iconColor: ColorStateList
        get() = iconTint ?: context.getColorStateList(
            when (alertType) {
                AlertType.SUCCESS -> R.color.state_success
                AlertType.INFO -> R.color.state_info
                AlertType.WARNING -> R.color.state_warning
                AlertType.ERROR -> R.color.state_danger
            }
        )

    /**
     * A custom icon replaces the per-type vector drawable for all types until it is cleared.
     */
    private val iconDrawable: Drawable?
        get() = icon ?: when (alertType) {
            AlertType.SUCCESS -> AppCompatResources.getDrawable(context, R.drawable.vector_success_fill)
            AlertType.INFO -> AppCompatResources.getDrawable(context, R.drawable.vector_info_fill)
            AlertType.WARNING -> AppCompatResources.getDrawable(context, R.drawable.vector_warning_fill)
            AlertType.ERROR -> AppCompatResources.getDrawable(context, R.drawable.vector_error_fill)
        }

    private val imgCancel: AppCompatImageView get() = binding.imgCancel
    private val imgIcon: AppCompatImageView get() = binding.imgIcon
    private val tvContent: TextView get() = binding.tvContent
    private val tvText: TextView get() = binding.tvText

    /**
     * State fields written by init and the setters and read by the apply methods. A text
     * appearance of 0 means none, because the apply methods skip 0.
     */
    private var text: CharSequence = ""
    private var textColor: ColorStateList? = null
    private var textAppearance: Int = 0
    private var content: CharSequence = ""
    private var contentTextColor: ColorStateList? = null
    private var contentTextAppearance: Int = 0
    /**
     * The body line is hidden unless the layout or setAlertContentText turns it on.
     */
    private var contentTextVisible: Boolean = false
    private var backgroundTint: ColorStateList? = null
    private var closable: Boolean = false
    private var icon: Drawable? = null
    private var iconVisible: Boolean = true
    private var iconTint: ColorStateList? = null

    init {
        // With null attrs every read below returns its default.
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.AlertView, defStyleAttr, 0
        )
        try {
            text = array.getString(R.styleable.AlertView_text) ?: ""
            textColor = array.getColorStateList(R.styleable.AlertView_textColor)
            textAppearance =
                array.getResourceId(R.styleable.AlertView_textAppearance, textAppearance)
            content = array.getString(R.styleable.AlertView_content) ?: ""
            contentTextColor =
                array.getColorStateList(R.styleable.AlertView_contentTextColor)
            contentTextAppearance =
                array.getResourceId(R.styleable.AlertView_contentTextAppearance, contentTextAppearance)
            contentTextVisible =
                array.getBoolean(R.styleable.AlertView_contentTextVisible, contentTextVisible)
            icon = array.getDrawable(R.styleable.AlertView_icon)
            iconVisible = array.getBoolean(R.styleable.AlertView_iconVisible, iconVisible)
            iconTint = array.getColorStateList(R.styleable.AlertView_iconTint)
            closable = array.getBoolean(R.styleable.AlertView_closable, closable)
            backgroundTint = array.getColorStateList(R.styleable.AlertView_backgroundTint)
            // All override fields are read before any apply call, because the color and icon
            // getters depend on both the overrides and alertType. An unknown integer falls back to
            // SUCCESS through find.
            alertType = AlertType.find(array.getInt(R.styleable.AlertView_alertType, alertType.code))

            applyBackgroundAttrs()
            applyTextAttrs()
            applyContentAttrs()
            applyIconAttrs()
            applyClosableAttrs()
        } finally {
            // Runs even if an apply step throws, so the TypedArray is always released.
            array.recycle()
        }

        // Hides the whole banner, not only the close button. Nothing here makes it visible again.
        imgCancel.setOnClickListener {
            visibility = GONE
        }
    }

    /**
     * Each parameter defaults to the current value, so callers can change one item alone. A null
     * textColor keeps whatever color the TextView already has, because applyTextAttrs only sets
     * non-null colors.
     */
    fun setAlertText(
        text: CharSequence = this.text,
        textColor: ColorStateList? = this.textColor,
        @StyleRes textAppearance: Int = this.textAppearance
    ) {
        this.text = text
        this.textColor = textColor
        this.textAppearance = textAppearance

        applyTextAttrs()
    }

    val textView: TextView
        get() = tvText

    private fun applyTextAttrs() {
        if (textAppearance != 0) {
            // The appearance is applied before the explicit color, so a textColor set here
            // overrides the appearance's color.
            tvText.setTextAppearance(textAppearance)
        }
        textColor?.let {
            tvText.setTextColor(it)
        }
        tvText.text = text
    }

    fun setAlertContentText(
        content: CharSequence = this.content,
        contentTextColor: ColorStateList? = this.contentTextColor,
        @StyleRes contentTextAppearance: Int = this.contentTextAppearance,
        contentTextVisible: Boolean = this.contentTextVisible
    ) {
        this.content = content
        this.contentTextColor = contentTextColor
        this.contentTextAppearance = contentTextAppearance
        this.contentTextVisible = contentTextVisible

        applyContentAttrs()
    }

    private fun applyContentAttrs() {
        if (contentTextAppearance != 0) {
            tvContent.setTextAppearance(contentTextAppearance)
        }
        // Always set, unlike the title color, because contentColor falls back to a per-type color
        // when no override is given.
        tvContent.setTextColor(contentColor)
        tvContent.text = content
        tvContent.visibility = if (contentTextVisible) VISIBLE else GONE
    }

    fun setIcon(
        icon: Drawable? = this.icon,
        iconVisible: Boolean = this.iconVisible,
        iconTint: ColorStateList? = this.iconTint
    ) {
        this.icon = icon
        this.iconVisible = iconVisible
        this.iconTint = iconTint

        applyIconAttrs()
    }

    private fun applyIconAttrs() {
        imgIcon.setImageDrawable(iconDrawable)
        imgIcon.visibility = if (iconVisible) VISIBLE else GONE
        // The tint is re-applied on every call, so a per-type tint also recolors a custom icon
        // unless iconTint is given.
        imgIcon.imageTintList = iconColor
    }

    /**
     * Calling with no argument just re-applies the current type and overrides.
     */
    fun setAlertType(alertType: AlertType = this.alertType) {
        this.alertType = alertType

        applyBackgroundAttrs()
        applyTextAttrs()
        applyContentAttrs()
        applyIconAttrs()
    }

    fun setBackgroundTint(backgroundTint: ColorStateList? = this.backgroundTint) {
        this.backgroundTint = backgroundTint
        applyBackgroundAttrs()
    }

    fun setClosable(closable: Boolean = this.closable) {
        this.closable = closable
        applyClosableAttrs()
    }

    private fun applyBackgroundAttrs() {
        // A new drawable is built on each call, with every corner set to getDP(14f).
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(getDP(14f))
            .build()
        clRoot.background = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = backgroundFillColor
        }
    }

    private fun applyClosableAttrs() {
        imgCancel.visibility = if (closable) VISIBLE else GONE
    }

    /**
     * The code is the integer stored by the alertType XML attribute and looked up by find.
     */
    enum class AlertType(val code: Int) {
        SUCCESS(0),
        INFO(1),
        WARNING(2),
        ERROR(3),
        ;

        companion object {
            private val map = values().associateBy { it.code }
            /**
             * Any unmapped value falls back to SUCCESS, e.g. find(7) returns SUCCESS.
             */
            fun find(value: Int) = map[value] ?: SUCCESS
        }
    }
}
