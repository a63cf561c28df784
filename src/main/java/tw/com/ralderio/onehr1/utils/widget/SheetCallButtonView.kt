/*
 * A clickable rounded card that shows an optional title, message, icon and tag, set up from XML
 * styled attributes and later through setters. The init block reads the attributes into private
 * fields, then each apply method pushes its fields onto the inflated views. Each public setter
 * updates only its own fields and reruns only its own apply method. Null colors fall back to
 * generated state lists that have a disabled entry, and setEnabled forwards the enabled state so
 * the child views pick that entry.
 */
package tw.com.ralderio.onehr1.utils.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.WidgetSheetCallButtonViewBinding
import tw.com.ralderio.onehr1.utils.ResourceMethod
import tw.com.ralderio.onehr1.utils.getDP

class SheetCallButtonView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){
    // Lazy, but the apply calls in init touch it, so the layout is inflated and attached to this
    // view during construction.
    private val binding: WidgetSheetCallButtonViewBinding by lazy { WidgetSheetCallButtonViewBinding.inflate(LayoutInflater.from(context), this, true) }

    // These getters read from the binding on every access rather than holding their own
    // references.
    private val clRoot: ConstraintLayout get() = binding.clRoot
    private val tvTitle: TextView get() = binding.tvTitle
    private val tvMessage: TextView get() = binding.tvMessage
    private val imgIcon: AppCompatImageView get() = binding.imgIcon
    private val tagView: TagView get() = binding.tagView

    // These declarations must stay above the init block: Kotlin runs initializers in order, so any
    // placed after init would overwrite the values init reads from XML.
    private var title : CharSequence = ""
    private var titleVisible : Boolean = true
    private var message : CharSequence = ""
    private var messageVisible : Boolean = true
    private var iconVisible : Boolean = true
    private var tagText : CharSequence = ""

    private var titleColor: ColorStateList? = null
    @AttrRes
    private var titleTextAppearance: Int = 0

    private var messageColor: ColorStateList? = null
    @AttrRes
    private var messageTextAppearance: Int = 0

    private var icon : Drawable? = null
    private var iconTint: ColorStateList? = null

    private var tagVisible : Boolean = false

    private var backgroundTint : ColorStateList? = null

    init {
        // Lets the whole card take clicks, focus and the pressed state that the background's state
        // list reacts to.
        isClickable = true
        isFocusable = true

        val styleAttrs = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SheetCallButtonView,
            defStyleAttr,
            0
        )

        try {
            title = styleAttrs.getString(R.styleable.SheetCallButtonView_title) ?: ""
            titleColor = styleAttrs.getColorStateList(R.styleable.SheetCallButtonView_titleColor)
            titleTextAppearance = styleAttrs.getResourceId(R.styleable.SheetCallButtonView_titleAppearance, 0)
            // Visibility defaults to whether there is content, so an absent or blank title hides
            // the TextView unless titleVisible is set explicitly.
            titleVisible = styleAttrs.getBoolean(R.styleable.SheetCallButtonView_titleVisible, title.isNotBlank())

            message = styleAttrs.getString(R.styleable.SheetCallButtonView_message) ?: ""
            messageColor = styleAttrs.getColorStateList(R.styleable.SheetCallButtonView_messageColor)
            messageTextAppearance = styleAttrs.getResourceId(R.styleable.SheetCallButtonView_messageAppearance,0)
            messageVisible = styleAttrs.getBoolean(R.styleable.SheetCallButtonView_messageVisible,message.isNotBlank())

            icon = styleAttrs.getDrawable(R.styleable.SheetCallButtonView_iconSrc)
            // An icon is shown by default only when iconSrc supplied a drawable.
            iconVisible = styleAttrs.getBoolean(R.styleable.SheetCallButtonView_iconVisible,icon != null)
            iconTint = styleAttrs.getColorStateList(R.styleable.SheetCallButtonView_iconTint)

            tagText = styleAttrs.getString(R.styleable.SheetCallButtonView_tagText) ?: ""
            tagVisible = styleAttrs.getBoolean(R.styleable.SheetCallButtonView_tagVisible,tagText.isNotBlank())

            backgroundTint = styleAttrs.getColorStateList(R.styleable.SheetCallButtonView_backgroundTint)

            applyTitleAttrs()
            applyMessageAttrs()
            applyIconAttrs()
            applyIconBackground()
            applyTagAttrs()
            applyBackgroundAttrs()

            // Set after the child views are configured, so the setEnabled override below can
            // forward the state to them.
            isEnabled = styleAttrs.getBoolean(R.styleable.SheetCallButtonView_enabled,true)
        } finally {
            // Runs in finally so the TypedArray is returned even if reading an attribute throws.
            styleAttrs.recycle()
        }
    }

    // Applied only from init, so the white 14dp rounded backing stays the same whatever setIcon
    // later changes.
    private fun applyIconBackground(){
        imgIcon.background = ResourceMethod.createRoundedRectangleDrawable(
            ContextCompat.getColor(context,R.color.general_white),
            14f.getDP()
        )
    }

    private fun applyBackgroundAttrs() {
        // Builds a new drawable on every call, so a new tint replaces the old background instead
        // of mutating it.
        val shapeAppearanceModel = ShapeAppearanceModel.Builder().setAllCornerSizes(14f.getDP()).build()
        val drawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = getBackgroundFillColor()
        }
        clRoot.background = drawable
    }

    // With no tint given, the fallback passes normalColor, then pressedColor in both the second
    // and third slots, then the disable_filled color.
    private fun getBackgroundFillColor(): ColorStateList {
        return backgroundTint ?: run {
            val normalColor = Color.parseColor("#E9F3FE")
            val pressedColor = Color.parseColor("#D1E7FD")
            val disableColor = ContextCompat.getColor(context, R.color.disable_filled)
            ResourceMethod.generateColorStateList(
                normalColor,
                pressedColor,
                pressedColor,
                disableColor)
        }
    }

    private fun applyTagAttrs(){
        tagView.setTagText(tagText)
        // GONE rather than INVISIBLE, so a hidden tag takes no space in the layout.
        tagView.visibility = if(tagVisible) View.VISIBLE else View.GONE
    }

    private fun applyIconAttrs(){
        imgIcon.setImageDrawable(icon)
        // A tint list is always set, so passing a null iconTint to setIcon restores the default
        // gray tint rather than removing tinting.
        imgIcon.setImageTintList(getIconColor())
        imgIcon.visibility = if(iconVisible) View.VISIBLE else View.GONE
    }

    private fun applyMessageAttrs() {
        // A value of 0 skips the call, so it leaves whatever appearance was applied earlier. The
        // appearance is applied before the color so an explicit or fallback color overrides the
        // appearance's text color.
        messageTextAppearance.takeIf { it != 0 }?.let(tvMessage::setTextAppearance)

        getMessageTextColor()?.let { color ->
            tvMessage.setTextColor(color)
        }

        tvMessage.text = message
        tvMessage.visibility = if (messageVisible) View.VISIBLE else View.GONE
    }

    // Never returns null in practice, because a null messageColor falls back to a gray list with a
    // separate disabled color.
    private fun getMessageTextColor(): ColorStateList? {
        return messageColor ?: run {
            val normalColor = ContextCompat.getColor(context, R.color.general_gray_secondary)
            val disableColor = ContextCompat.getColor(context, R.color.disable_icon_text)

            ResourceMethod.generateColorStateList(
                normalColor,
                normalColor,
                normalColor,
                disableColor)
        }
    }

    private fun applyTitleAttrs() {
        titleTextAppearance.takeIf { it != 0 }?.let(tvTitle::setTextAppearance)

        getTitleTextColor()?.let { color ->
            tvTitle.setTextColor(color)
        }

        tvTitle.text = title
        tvTitle.visibility = if (titleVisible) View.VISIBLE else View.GONE
    }

    // Each parameter defaults to the current value, so a named call such as setTitle(titleVisible
    // = false) changes one property and reapplies the rest unchanged. Visibility is not recomputed
    // from the new text, so setting a title on a view whose title was hidden keeps it hidden.
    fun setTitle(
        title : CharSequence = this.title,
        titleColor: ColorStateList? = this.titleColor,
        @AttrRes titleTextAppearance: Int = this.titleTextAppearance,
        titleVisible : Boolean = this.titleVisible
    ){
        this.title = title
        this.titleColor = titleColor
        this.titleTextAppearance = titleTextAppearance
        this.titleVisible = titleVisible
        applyTitleAttrs()
    }

    fun setMessage(
        message : CharSequence = this.message,
        messageColor: ColorStateList? = this.messageColor,
        @AttrRes messageTextAppearance: Int = this.messageTextAppearance,
        messageVisible : Boolean = this.messageVisible
    ){
        this.message = message
        this.messageColor = messageColor
        this.messageTextAppearance = messageTextAppearance
        this.messageVisible = messageVisible
        applyMessageAttrs()
    }

    // Sits beside View.setTag(Object). Using the named argument tagText or passing tagVisible
    // makes a call reach this method.
    fun setTag(
        tagText: CharSequence = this.tagText,
        tagVisible: Boolean = this.tagVisible
    ) {
        this.tagText = tagText
        this.tagVisible = tagVisible
        applyTagAttrs()
    }

    // Passing null for icon clears the image but keeps the white backing drawn by
    // applyIconBackground, unless iconVisible is false.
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

    private fun getTitleTextColor(): ColorStateList? {
        return titleColor ?: run {
            val normalColor = ContextCompat.getColor(context, R.color.general_gray_primary)
            val disableColor = ContextCompat.getColor(context, R.color.disable_icon_text)

            ResourceMethod.generateColorStateList(
                normalColor,
                normalColor,
                normalColor,
                disableColor)
        }
    }

    // Uses the same gray fallback as the title text, so icon and title match by default.
    private fun getIconColor(): ColorStateList{
        return iconTint ?: run {
            val normalColor = ContextCompat.getColor(context, R.color.general_gray_primary)
            val disableColor = ContextCompat.getColor(context, R.color.disable_icon_text)
            ResourceMethod.generateColorStateList(
                normalColor,
                normalColor,
                normalColor,
                disableColor)
        }
    }

    // Null restores the generated default fill on the next rebuild.
    fun setBackgroundTint(backgroundTint : ColorStateList? = this.backgroundTint) {
        this.backgroundTint = backgroundTint
        applyBackgroundAttrs()
    }

    // Forwarding lets each child's color state list and the root background switch to their
    // disabled entries; without it the children would keep their enabled colors.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        clRoot.isEnabled = enabled
        tvTitle.isEnabled = enabled
        tvMessage.isEnabled = enabled
        imgIcon.isEnabled = enabled
    }

}
