/*
 * Draws a rounded tag label whose colors and text come from XML attributes in the constructor or
 * from the three public setters. Each setter stores its arguments in fields and then rebuilds the
 * background drawable, the text styling, or both. Any color left null falls back to a shade chosen
 * by tagType, so changing tagType recolors every part not overridden explicitly. The binding is
 * reached lazily through clRoot and tvText, so the first apply call is what inflates the layout.
 */
package tw.com.ralderio.onehr1.utils.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.WidgetTagViewBinding
import tw.com.ralderio.onehr1.utils.DP

class TagView : ConstraintLayout {
    /**
     * Inflated and attached to this view on first access; the constructor's first apply call
     * triggers it.
     */
    private val binding: WidgetTagViewBinding by lazy {
        WidgetTagViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var textContent: CharSequence = ""
    /**
     * Stroke width in the units getDimension returns; a value of zero or less draws no outline.
     */
    private var backgroundStroke: Float = 1f.DP

    enum class TagType(val code: Int) {
        GRAY(1),
        MAGENTA(2),
        RED(3),
        VOLCANO(4),
        GOLD(5),
        GREEN(6),
        CYAN(7),
        BLUE(8),
        INDIGO(9);

        companion object {
            /**
             * Maps a stored code back to its entry, falling back to GRAY for unknown codes:
             * find(5) is GOLD, and find(0) or find(42) is GRAY. The lookup map is rebuilt on every
             * call.
             */
            fun find(code: Int): TagType {
                return TagType.entries.associateBy { it.code }[code] ?: GRAY
            }
        }
    }
    private var tagType: TagType = TagType.GRAY

    // 文字色與外觀（可由 XML 屬性或 setTagText 設定）
    private var textColor: ColorStateList? = null
    /**
     * A style resource id; 0 means no appearance is applied. It does not clear one applied
     * earlier.
     */
    private var textAppearance: Int = 0
    /**
     * Only the XML attribute sets this; none of the setters change it.
     */
    private var textBold: Boolean = false

    /**
     * Null means the fill falls back to the tagType default; backgroundStrokeColor below works the
     * same way for the stroke.
     */
    private var backgroundTint: ColorStateList? = null
    private var backgroundStrokeColor: ColorStateList? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
    ) {

        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TagView,
            defStyleAttr,
            0
        )

        // Any exception while reading or applying is swallowed. Fields then keep whatever was read
        // before the failure, and the apply calls may not have run.
        runCatching {
            textContent = ta.getString(R.styleable.TagView_tagText) ?: ""
            textColor = ta.getColorStateList(R.styleable.TagView_tagTextColor)
            textAppearance = ta.getResourceId(R.styleable.TagView_tagTextAppearance, textAppearance)
            textBold = ta.getBoolean(R.styleable.TagView_tagTextBold, textBold)
            backgroundTint = ta.getColorStateList(R.styleable.TagView_tagBackgroundTint)
            backgroundStroke = ta.getDimension(R.styleable.TagView_tagBackgroundStroke, backgroundStroke)
            backgroundStrokeColor = ta.getColorStateList(R.styleable.TagView_tagBackgroundStrokeColor)
            // tagType is read before the apply calls so both resolve their fallback colors against
            // it; a missing attribute keeps GRAY.
            tagType = TagType.find(ta.getInt(R.styleable.TagView_tagType, tagType.code))
            applyBackgroundAttrs()
            applyTextAttrs()
        }
        // Outside runCatching, so the typed array is recycled even when reading throws.
        ta.recycle()
    }

    /** 依目前設定重建圓角背景。 */
    private fun applyBackgroundAttrs() {
        // A new drawable is built on each call, so a stroke from an earlier call never lingers.
        val shape = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(4f.DP)
                .build()
        ).apply {
            // 未指定 backgroundTint 時依 tagType 取預設底色
            fillColor = backgroundTint ?: when(tagType){
                TagType.GRAY -> context.getColorStateList(R.color.neutral_gray_200)
                TagType.MAGENTA -> context.getColorStateList(R.color.secondary_magenta_100)
                TagType.RED -> context.getColorStateList(R.color.secondary_red_100)
                TagType.VOLCANO -> context.getColorStateList(R.color.secondary_volcano_100)
                TagType.GOLD -> context.getColorStateList(R.color.secondary_gold_100)
                TagType.GREEN -> context.getColorStateList(R.color.secondary_green_100)
                TagType.CYAN -> context.getColorStateList(R.color.secondary_cyan_100)
                TagType.BLUE -> context.getColorStateList(R.color.secondary_blue_100)
                TagType.INDIGO -> context.getColorStateList(R.color.secondary_indigo_100)
            }
            // A width of zero or less skips the stroke, and the stroke color is then never
            // resolved.
            if (backgroundStroke>0f) {
                setStroke(backgroundStroke, resolveBackgroundStrokeColor())
            }
        }
        // Set on the inflated root, not on this outer layout.
        clRoot.background = shape
    }
    private fun applyTextAttrs() {
        // Applied first because a text appearance can carry its own color and typeface, which the
        // following lines then set; 0 skips this step.
        textAppearance.takeIf { it != 0 }?.let(tvText::setTextAppearance)
        tvText.setTextColor(resolveTextColor())
        tvText.text = textContent
        // Keeps the current typeface and asks for BOLD when textBold is set, otherwise NORMAL.
        tvText.setTypeface(tvText.typeface, if(textBold) Typeface.BOLD else Typeface.NORMAL)
    }

    /** 文字色：優先使用 textColor，否則依 tagType 取預設色。 */
    private fun resolveTextColor(): ColorStateList =
        textColor
            ?: when(tagType){
                // GOLD uses the 800 shade while every other type uses 600.
                TagType.GRAY -> context.getColorStateList(R.color.neutral_gray_600)
                TagType.MAGENTA -> context.getColorStateList(R.color.secondary_magenta_600)
                TagType.RED -> context.getColorStateList(R.color.secondary_red_600)
                TagType.VOLCANO -> context.getColorStateList(R.color.secondary_volcano_600)
                TagType.GOLD -> context.getColorStateList(R.color.secondary_gold_800)
                TagType.GREEN -> context.getColorStateList(R.color.secondary_green_600)
                TagType.CYAN -> context.getColorStateList(R.color.secondary_cyan_600)
                TagType.BLUE -> context.getColorStateList(R.color.secondary_blue_600)
                TagType.INDIGO -> context.getColorStateList(R.color.secondary_indigo_600)
            }
    /**
     * Stroke counterpart of resolveTextColor: an explicit backgroundStrokeColor wins, otherwise
     * each type falls back to its 400 shade.
     */
    private fun resolveBackgroundStrokeColor(): ColorStateList =
        backgroundStrokeColor
            ?: when(tagType){
                TagType.GRAY -> context.getColorStateList(R.color.neutral_gray_400)
                TagType.MAGENTA -> context.getColorStateList(R.color.secondary_magenta_400)
                TagType.RED -> context.getColorStateList(R.color.secondary_red_400)
                TagType.VOLCANO -> context.getColorStateList(R.color.secondary_volcano_400)
                TagType.GOLD -> context.getColorStateList(R.color.secondary_gold_400)
                TagType.GREEN -> context.getColorStateList(R.color.secondary_green_400)
                TagType.CYAN -> context.getColorStateList(R.color.secondary_cyan_400)
                TagType.BLUE -> context.getColorStateList(R.color.secondary_blue_400)
                TagType.INDIGO -> context.getColorStateList(R.color.secondary_indigo_400)
            }

    /**
     * Each access goes through the lazy binding, so reading clRoot or tvText inflates the layout
     * if it has not been inflated yet.
     */
    private val clRoot: ConstraintLayout
        get() = binding.root

    private val tvText: TextView
        get() = binding.tvText

    /**
     * 執行時覆寫背景設定。
     *
     * 未帶入的參數保留原值。
     */
    fun setBackgroundTint(
        backgroundTint: ColorStateList? = this.backgroundTint,
        backgroundStroke: Float = this.backgroundStroke,
        backgroundStrokeColor: ColorStateList? = this.backgroundStrokeColor,
    ) {
        // The defaults equal the current values, so omitted arguments are kept, while an explicit
        // null tint or stroke color reverts to the tagType default.
        this.backgroundTint = backgroundTint
        this.backgroundStroke = backgroundStroke
        this.backgroundStrokeColor = backgroundStrokeColor

        // Only the background is rebuilt; text styling is left as it is.
        applyBackgroundAttrs()
    }

    /** 重設文字內容、顏色與外觀。 */
    fun setTagText(
        textContent: CharSequence = this.textContent,
        textColor: ColorStateList? = this.textColor,
        textAppearance: Int = this.textAppearance,
    ) {
        // A null textColor reverts to the tagType color. A textAppearance of 0 leaves the
        // appearance already on tvText in place, because applyTextAttrs skips 0.
        this.textContent = textContent
        this.textColor = textColor
        this.textAppearance = textAppearance

        applyTextAttrs()
    }
    /**
     * Calling with no argument reapplies the current type.
     */
    fun setTagType(
        tagType: TagType = this.tagType,
    ){
        this.tagType = tagType

        // Both parts are rebuilt because all their fallback colors depend on tagType; explicit
        // tint and color overrides still take precedence.
        applyBackgroundAttrs()
        applyTextAttrs()
    }

}
