/*
 * A clickable, focusable option chip built on ConstraintLayout that inflates a layout holding an
 * icon and a label on a rounded background. During init, XML attributes seed the text, colours,
 * icon and enabled state. Afterwards each public property setter reapplies only its own part, and
 * only when the value actually changes. Selection and enabled state are pushed down to the root,
 * label and icon, and then the background, text colour and icon tint are recomputed. Text and icon
 * colours follow the same order of precedence: the disabled colour first, then an explicit colour,
 * then the selected or default palette.
 */
package tw.com.ralderio.onehr1.utils.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.WidgetSelectedOptionViewBinding
import tw.com.ralderio.onehr1.utils.ResourceMethod
import tw.com.ralderio.onehr1.utils.getDP

class SelectedOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Rebuilt from the current context on every read; pressed reuses the normal grey, so pressing
     * does not change the unselected label colour.
     */
    private val defaultTextIconColor: ColorStateList
        get() = with(context) {
            val normal = ContextCompat.getColor(this, R.color.Grey_600_Secondary)
            val selected = ContextCompat.getColor(this, R.color.system_base_white)
            val pressed = normal
            val disabled = ContextCompat.getColor(this, R.color.disable_icon_text)
            ResourceMethod.generateColorStateList(normal, selected, pressed, disabled)
        }

    /**
     * Used when the view is selected; it is white in every state but disabled, because the
     * background is primary then.
     */
    private val selectedTextIconColor: ColorStateList
        get() = with(context) {
            val normal = ContextCompat.getColor(this, R.color.system_base_white)
            val selected = normal
            val pressed = normal
            val disabled = ContextCompat.getColor(this, R.color.disable_icon_text)
            ResourceMethod.generateColorStateList(normal, selected, pressed, disabled)
        }

    /**
     * Lazy, so the first access (a setter running during init) inflates the layout with
     * attachToRoot true, adding it as this view's child.
     */
    private val binding: WidgetSelectedOptionViewBinding by lazy {
        WidgetSelectedOptionViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val clRoot: ConstraintLayout get() = binding.root
    private val imgIcon: AppCompatImageView get() = binding.imgIcon
    private val tvText: TextView get() = binding.tvText

    /**
     * Each setter here returns early when the new value equals the old one, so assigning the same
     * value again does not reapply styles or reset drawables.
     */
    var text: CharSequence = ""
        set(value) {
            if (field != value) {
                field = value
                applyText()
            }
        }

    /**
     * Zero means no appearance, and applyText then skips setTextAppearance, so the layout's own
     * style stays.
     */
    @StyleRes
    var textAppearance: Int = 0
        set(value) {
            if (field != value) {
                field = value
                applyText()
            }
        }

    var textColor: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                applyText()
            }
        }

    var icon: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                applyIcon()
            }
        }

    /**
     * In XML this defaults to whether an icon was given, so setting the icon attribute alone makes
     * the icon visible.
     */
    var iconVisible: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                applyIcon()
            }
        }

    var iconTint: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                applyIcon()
            }
        }
    init {
        isClickable = true
        isFocusable = true

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SelectedOptionView,
            defStyleAttr,
            0
        ).apply {
            // runCatching swallows any failure while reading attributes; the assignments after a
            // failing one are then skipped, but recycle still runs afterwards.
            runCatching {
                text = getString(R.styleable.SelectedOptionView_sov_text).orEmpty()
                textColor = getColorStateList(R.styleable.SelectedOptionView_sov_textColor)
                textAppearance = getResourceId(R.styleable.SelectedOptionView_sov_textAppearance, 0)
                icon = getDrawable(R.styleable.SelectedOptionView_sov_icon)
                iconVisible = getBoolean(R.styleable.SelectedOptionView_sov_iconVisible, icon != null)
                iconTint = getColorStateList(R.styleable.SelectedOptionView_sov_iconTint)
                // Needed because setters apply only on change, so a default value such as empty
                // text or false iconVisible never triggers its apply. The background is also set
                // only here and in setSelected.
                applyAll()
                // Set after applyAll so the disabled colours override the ones just applied;
                // setEnabled reapplies the text and icon colours.
                isEnabled = getBoolean(R.styleable.SelectedOptionView_sov_enabled, true)
            }
        }.recycle()
    }


    private fun applyAll() {
        applyBackgroundStateColor()
        applyText()
        applyIcon()
    }

    private fun applyBackgroundStateColor() {

        val primary = ContextCompat.getColor(context, R.color.primary)
        val white = ContextCompat.getColor(context, R.color.layer_2_3)

        // When selected, the background is primary in every state except disabled. When
        // unselected, it is the white layer normally and when pressed, and primary only if the
        // drawable state reports selected.
        clRoot.background = when {
            isSelected -> generateBackground(
                normal = primary,
                selected = primary,
                pressed = primary,
                disabled = ContextCompat.getColor(context, R.color.disable_filled)
            )
            else -> generateBackground(
                normal = white,
                selected = primary,
                pressed = white,
                disabled = ContextCompat.getColor(context, R.color.disable_filled)
            )
        }
    }

    private fun applyIcon() {
        imgIcon.setImageDrawable(icon)
        imgIcon.isVisible = iconVisible
        applyIconTint()
    }

    private fun applyIconTint() {
        // For example, a disabled view with an iconTint set still gets the disabled colour,
        // because the enabled check comes first.
        val finalIconColor = when {
            !isEnabled -> ContextCompat.getColorStateList(context, R.color.disable_icon_text)
            iconTint != null -> iconTint
            isSelected -> selectedTextIconColor
            else -> defaultTextIconColor
        }

        imgIcon.imageTintList = finalIconColor
    }

    private fun applyText() {
        // A text appearance may set its own text colour, so applyTextStateColor runs after it to
        // restore the computed colour.
        if (textAppearance != 0) tvText.setTextAppearance(textAppearance)
        tvText.setText(text)
        applyTextStateColor()
    }

    private fun applyTextStateColor() {
        val finalTextColor = when {
            !isEnabled -> ContextCompat.getColorStateList(context, R.color.disable_icon_text)
            textColor != null -> textColor
            isSelected -> selectedTextIconColor
            else -> defaultTextIconColor
        }
        tvText.setTextColor(finalTextColor)
    }

    private fun generateBackground(
        @ColorInt normal: Int,
        @ColorInt selected: Int,
        @ColorInt pressed: Int,
        @ColorInt disabled: Int,
        strokeColors: ColorStateList? = null
    ): Drawable {
        // The radius of 10 and stroke of 1 go through getDP; when no strokeColors are passed, the
        // stroke colour is left to generateStatefulRoundedBackground.
        return ResourceMethod.generateStatefulRoundedBackground(
            ResourceMethod.generateColorStateList(
                normal = normal,
                selected = selected,
                pressed = pressed,
                disabled = disabled
            ),
            radius = getDP(10f),
            stroke = getDP(1f),
            strokeColors = strokeColors
        )
    }

    /**
     * The children get the flag too, so their own state lists resolve the disabled state. The
     * background is not rebuilt here because its state list already carries a disabled colour.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        clRoot.isEnabled = enabled
        tvText.isEnabled = enabled
        imgIcon.isEnabled = enabled
        applyTextStateColor()
        applyIconTint()
    }

    /**
     * Rebuilds the background because the selected and unselected palettes differ; a custom
     * textColor or iconTint still takes precedence over the selected palette.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        clRoot.isSelected = selected
        tvText.isSelected = selected
        imgIcon.isSelected = selected
        applyBackgroundStateColor()
        applyTextStateColor()
        applyIconTint()
    }
}
