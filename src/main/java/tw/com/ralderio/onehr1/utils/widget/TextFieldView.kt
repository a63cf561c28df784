/*
 * Builds a compound text input from an inflated layout: an optional title, a bordered row with
 * leading, trailing, clear and ending icons around an EditText, and a notice row below. The
 * constructor reads styled attributes into private fields, then pushes them to the child views
 * through the apply methods. The public setters write the same fields and rerun the matching apply
 * method, so any default argument keeps the stored value. A TextFieldState held in currentState
 * drives the container and shadow backgrounds, and it is moved by focus, clicks, typing and
 * setEnabled. A PASSWORD trailing icon takes over the icon's click to switch between hidden and
 * visible password input.
 */
package tw.com.ralderio.onehr1.utils.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.WidgetTextFieldViewBinding

/**
 * Changes made directly on editText, such as isEnabled or inputType, can be overwritten when
 * setEnabled, a state change or a setter reapplies the stored values to the same property.
 */
class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * applyStateStyle maps DEFAULT and FILLED to one look and PRESSED and EDITING to another, so
     * the six values give four background combinations.
     */
    enum class TextFieldState {
        DEFAULT,    // 預設狀態
        PRESSED,    // 點擊狀態
        EDITING,    // 編輯狀態
        DISABLED,   // 禁用狀態
        FILLED,     // 填充狀態
        ERROR       // 錯誤狀態
    }

    /**
     * code is the integer read from the trailingIconType attribute.
     */
    enum class TrailingIconType(val code: Int) {
        CUSTOM(0),
        PASSWORD(1);

        companion object {
            /**
             * Builds a code-to-entry map on each call, and any code without an entry falls back to
             * CUSTOM, so find(1) gives PASSWORD and find(5) gives CUSTOM.
             */
            fun find(code: Int): TrailingIconType =
                entries.associateBy(TrailingIconType::code)[code] ?: CUSTOM
        }
    }

    // ViewBinding
    private val binding by lazy { WidgetTextFieldViewBinding.inflate(LayoutInflater.from(context), this, true) }

    // 將 View 與 binding 屬性綁定
    private val bgShadow: View get() = binding.bgShadow
    /**
     * Each of these getters reads through binding, so whichever is touched first inflates the
     * layout and attaches it to this view.
     */
    private val clMain: ConstraintLayout get() = binding.clMain
    private val clNotice: ConstraintLayout get() = binding.clNotice
    private val edInput: AppCompatEditText get() = binding.edInput
    private val imgClearIcon: AppCompatImageView get() = binding.imgClearIcon
    private val imgEndingIcon: AppCompatImageView get() = binding.imgEndingIcon
    private val imgLeadingIcon: AppCompatImageView get() = binding.imgLeadingIcon
    private val imgNoticeIcon: AppCompatImageView get() = binding.imgNoticeIcon
    private val imgTrailingIcon: AppCompatImageView get() = binding.imgTrailingIcon
    private val tvNoticeText: TextView get() = binding.tvNoticeText
    private val tvTitle: TextView get() = binding.tvTitle

    // WidgetTextFieldView
    /** 輸入提示文字 */
    private var hint: CharSequence = ""

    /** 使用者輸入的文字 */
    private var text: CharSequence = ""

    /** 欄位標題 */
    private var title: CharSequence = ""

    /** 提示/錯誤訊息文字 */
    private var noticeText: CharSequence = ""

    /** Trailing icon 類型（自訂 / 密碼切換） */
    private var trailingIconType: TrailingIconType = TrailingIconType.CUSTOM

    /** 目前元件狀態 */
    private var currentState: TextFieldState =
        TextFieldState.DEFAULT

    // 顏色屬性
    /** 輸入文字顏色 */
    private var textColor: ColorStateList? =  null

    /** 提示文字顏色 */
    private var hintColor: ColorStateList? =  null

    // 文字樣式 Style
    /** 輸入文字的Style */
    private var textAppearance: Int = 0

    // Title 屬性
    /** 標題文字顏色 */
    private var titleColor: ColorStateList? =  null

    /** 標題文字Style */
    private var titleTextAppearance: Int = 0

    /** 是否顯示標題 */
    private var titleVisible = false

    // Notice 屬性
    /**  Notice 文字顏色 */
    private var noticeTextColor: ColorStateList? =  null

    /** Notice Style */
    private var noticeTextAppearance: Int = 0

    /**  Notice 左側 Icon Drawable */
    private var noticeIcon: Drawable? = null

    /** 是否顯示 Notice Icon */
    private var noticeIconVisible = false

    /** Notice Icon tint */
    private var noticeIconTint: ColorStateList? =  null

    /** 是否顯示 Notice 區塊 */
    private var noticeVisible = false

    /** TextFieldView (可以清空) */
    private var clearable = false

    // Leading Icon Attrs
    /** 前置 Icon Drawable */
    private var leadingIcon: Drawable? = null

    /** 前置 Icon 是否可見 */
    private var leadingIconVisible = false

    /** 前置 Icon 著色 */
    private var leadingIconTint: ColorStateList? =  null

    // Trailing Icon Attrs
    /** 後置 Icon Drawable */
    private var trailingIcon: Drawable? = null

    /** 後置 Icon 是否可見 */
    private var trailingIconVisible = false

    /** 後置 Icon 著色 */
    private var trailingIconTint: ColorStateList? =  null

    // Ending Icon Attrs
    /** Ending Icon Attrs */
    private var endingIcon: Drawable? = null

    /** 是否顯示 Ending Icon Attrs */
    private var endingIconVisible = false

    /** Ending Icon Attrs 顏色 */
    private var endingIconTint: ColorStateList? =  null

    // EditText 屬性
    /** EditText inputType */
    private var inputTypeAttr: Int? =  null

    /** EditText imeOptions */
    private var imeOptionsAttr: Int? =  null

    /** EditText lines */
    private var linesAttr: Int? =  null

    /** EditText maxLines */
    private var maxLinesAttr: Int? =  null

    /** EditText minLines */
    private var minLinesAttr: Int? =  null

    /** EditText maxLength */
    private var maxLengthAttr: Int? =  null

    // 狀態監聽與 TextWatcher 控制
    /** 可監聽文字變更回呼 */
    private var onAfterTextChanged: ((String) -> Unit)? =  null

    // 是否已添加 TextWatcher（防止重複新增）
    private var textWatcherAdded = false

    // 狀態
    /** 密碼顯示狀態 */
    private var passwordVisible = false

    /** 狀態變更監聽器 */
    var onStateChangedListener: ((TextFieldState) -> Unit)? =  null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TextFieldView, defStyleAttr, 0).let {
            try {
                // Missing string attributes become empty strings, and applyEditTextAttrs skips
                // blank ones, so an absent text or hint leaves the EditText untouched.
                text = it.getString(R.styleable.TextFieldView_android_text) ?: ""
                textColor = it.getColorStateList(R.styleable.TextFieldView_android_textColor)
                hint = it.getString(R.styleable.TextFieldView_android_hint) ?: ""
                hintColor = it.getColorStateList(R.styleable.TextFieldView_android_textColorHint)
                textAppearance = it.getResourceId(R.styleable.TextFieldView_android_textAppearance, 0)
                title = it.getString(R.styleable.TextFieldView_title) ?: ""
                titleColor = it.getColorStateList(R.styleable.TextFieldView_titleColor)
                titleTextAppearance = it.getResourceId(R.styleable.TextFieldView_titleTextAppearance, 0)
                titleVisible = it.getBoolean(R.styleable.TextFieldView_titleVisible, false)
                noticeText = it.getString(R.styleable.TextFieldView_noticeText) ?: ""
                noticeTextColor = it.getColorStateList(R.styleable.TextFieldView_noticeTextColor)
                noticeTextAppearance = it.getResourceId(R.styleable.TextFieldView_noticeTextAppearance, 0)
                noticeIcon = it.getDrawable(R.styleable.TextFieldView_noticeIcon)
                // Icon visibility defaults to whether a drawable was given, so setting only
                // noticeIcon in XML is enough to show it; the leading, trailing and ending icons
                // follow the same rule.
                noticeIconVisible = it.getBoolean(R.styleable.TextFieldView_noticeIconVisible, noticeIcon != null)
                noticeIconTint = it.getColorStateList(R.styleable.TextFieldView_noticeIconTint)
                noticeVisible = it.getBoolean(R.styleable.TextFieldView_noticeVisible, false)
                // clearable defaults to true, unlike the other boolean flags read here.
                clearable = it.getBoolean(R.styleable.TextFieldView_clearable, true)
                leadingIcon = it.getDrawable(R.styleable.TextFieldView_leadingIcon)
                leadingIconVisible = it.getBoolean(R.styleable.TextFieldView_leadingIconVisible, leadingIcon != null)
                leadingIconTint = it.getColorStateList(R.styleable.TextFieldView_leadingIconTint)
                trailingIcon = it.getDrawable(R.styleable.TextFieldView_trailingIcon)
                trailingIconVisible = it.getBoolean(R.styleable.TextFieldView_trailingIconVisible, trailingIcon != null)
                trailingIconTint = it.getColorStateList(R.styleable.TextFieldView_trailingIconTint)
                // The fallback is CUSTOM's code 0, and find also maps any unknown code to CUSTOM.
                trailingIconType = TrailingIconType.find(it.getInt(R.styleable.TextFieldView_trailingIconType, trailingIconType.code))
                endingIcon = it.getDrawable(R.styleable.TextFieldView_endingIcon)
                endingIconVisible = it.getBoolean(R.styleable.TextFieldView_endingIconVisible, endingIcon != null)
                endingIconTint = it.getColorStateList(R.styleable.TextFieldView_endingIconTint)
                // Each EditText attribute is read only when present; otherwise the field stays
                // null, and applyEditTextAttrs keeps the EditText's own value for it.
                if (it.hasValue(R.styleable.TextFieldView_android_inputType)) {
                    inputTypeAttr = it.getInt(R.styleable.TextFieldView_android_inputType, 0)
                }
                if (it.hasValue(R.styleable.TextFieldView_android_imeOptions)) {
                    imeOptionsAttr = it.getInt(R.styleable.TextFieldView_android_imeOptions, 0)
                }
                if (it.hasValue(R.styleable.TextFieldView_android_lines)) {
                    linesAttr = it.getInt(R.styleable.TextFieldView_android_lines, 1)
                }
                if (it.hasValue(R.styleable.TextFieldView_android_maxLines)) {
                    maxLinesAttr = it.getInt(R.styleable.TextFieldView_android_maxLines, Integer.MAX_VALUE)
                }
                if (it.hasValue(R.styleable.TextFieldView_android_minLines)) {
                    minLinesAttr = it.getInt(R.styleable.TextFieldView_android_minLines, 1)
                }
                if (it.hasValue(R.styleable.TextFieldView_android_maxLength)) {
                    maxLengthAttr = it.getInt(R.styleable.TextFieldView_android_maxLength, Integer.MAX_VALUE)
                }

                // 設定值
                applyEditTextAttrs()

                applyTitleAttrs()

                applyNoticeAttrs()

                applyLeadingIconAttrs()

                applyTrailingIconAttrs()

                // Runs after applyEditTextAttrs, so a PASSWORD type replaces any XML inputType,
                // including a multi-line flag from applyLineConstraints, with a plain text
                // password type. With CUSTOM neither branch runs, and the call only reapplies the
                // trailing icon.
                setTrailingIconType(trailingIconType)

                applyEndingIconAttrs()

                setClearable(clearable)

                // 設定輸入與 Focus 狀態變更行為
                setupClearIconBehavior()

                // The text watcher and focus listener are attached after applyEditTextAttrs, so
                // text set from XML reaches neither onAfterTextChanged nor the state.
                setupFocusStateListener()

                // Assigning isEnabled calls the overridden setEnabled, which needs the inflated
                // views. When enabled, state is already DEFAULT, so applyStateStyle does not run
                // and the layout's own backgrounds stay until the first state change.
                isEnabled = it.getBoolean(R.styleable.TextFieldView_android_enabled, true)
            } finally {
                // recycle is in finally, so the TypedArray is returned even if reading an
                // attribute throws.
                it.recycle()
            }
        }
    }

    // Public 屬性
    val editText get() = binding.edInput
    /**
     * Trimmed copy of the current input; this is also the value passed to onAfterTextChanged, so
     * leading and trailing spaces never reach that callback.
     */
    val inputText get() = binding.edInput.text.toString().trim()

    /**
     * 輸入提示文字 ( 若要更新高亮提示文字可重新呼叫 )
     * 注意：最後調用的屬性會覆蓋前面設定的屬性 [setEnabled]
     *
     * @param hint   顯示的提示文字
     * @param hintColor    提示文字顏色
     */
    fun setHint(hint: CharSequence = this.hint, hintColor: ColorStateList? = this.hintColor) {
        // A null color leaves the EditText's existing hint color in place instead of clearing it.
        this.hint = hint
        this.hintColor = hintColor
        if (hintColor != null) {
            binding.edInput.setHintTextColor(hintColor)
        }
        // The text watcher sets the EditText's hint to null while text is present and restores
        // this stored hint once the text is emptied.
        binding.edInput.hint = hint
    }

    /**
     * 欄位高亮顯示、文字與樣式（含顏色）設定
     * 注意：最後調用的屬性會覆蓋前面設定的屬性 [setEnabled]
     *
     * @param text   顯示的文字內容
     * @param textColor    文字顏色
     */
    fun setText(text: CharSequence = this.text, textColor: ColorStateList? = this.textColor) {
        // Only records the last value given here or in XML; typed characters are not copied back
        // into this field, so inputText reads the current content.
        this.text = text
        this.textColor = textColor
        if (textColor != null) {
            binding.edInput.setTextColor(textColor)
        }
        // setText fires the text watcher, so an ERROR state moves to EDITING, the clear icon and
        // hint update, and onAfterTextChanged receives the trimmed text.
        binding.edInput.setText(text)
        // The cursor is placed after the text the EditText ends up holding, which filters may have
        // shortened.
        binding.edInput.setSelection(binding.edInput.text?.length ?: 0) // 游標移至最後
    }

    /**
     * 最前面的 Icon 設定 icon 資源、顯示狀態與 tint
     * 注意：最後調用的屬性會覆蓋前面設定的屬性 [setEnabled]
     *
     * @param leadingIcon   Icon 資源
     * @param leadingIconVisible    Icon 是否顯示
     * @param leadingIconTint    Icon tint 顏色
     */
    fun setLeadingIcon(leadingIcon: Drawable? = this.leadingIcon, leadingIconVisible: Boolean = this.leadingIconVisible, leadingIconTint: ColorStateList? = this.leadingIconTint ) {
        // While the view is disabled, the given tint is stored but the disabled color is shown
        // until setEnabled(true) reapplies it.
        this.leadingIcon = leadingIcon
        this.leadingIconVisible = leadingIconVisible
        this.leadingIconTint = leadingIconTint
        applyLeadingIconAttrs()
    }

    /**
     * Leading icon 點擊事件
     *
     * @param leadingIconClickListener 點擊行為
     */
    fun setLeadingIconClick(leadingIconClickListener: () -> Unit) {
        // Replaces any earlier listener; setEnabled(false) disables the icon, so clicks are not
        // delivered while the view is disabled.
        imgLeadingIcon.setOnClickListener { leadingIconClickListener() }
    }

    /**
     * 最後面的 Icon 設定 icon 資源、顯示狀態與 tint
     * 注意：最後調用的屬性會覆蓋前面設定的屬性 [setTrailingIconType]
     *
     * @param trailingIcon   Icon 資源
     * @param trailingIconVisible  Icon 是否顯示
     * @param trailingIconTint  Icon tint 顏色
     */
    fun setTrailingIcon(trailingIcon: Drawable? = this.trailingIcon, trailingIconVisible: Boolean = this.trailingIconVisible, trailingIconTint: ColorStateList? = this.trailingIconTint ) {
        this.trailingIcon = trailingIcon
        this.trailingIconVisible = trailingIconVisible
        this.trailingIconTint = trailingIconTint
        applyTrailingIconAttrs()
    }

    /**
     * Trailing icon 點擊事件
     *
     * @param trailingIconClickListener 點擊行為
     */
    fun setTrailingIconClick(trailingIconClickListener: () -> Unit) {
        // With PASSWORD the toggle listener stays and the given listener is dropped, not saved;
        // after switching to CUSTOM, setTrailingIconType clears the icon's listener, so it has to
        // be set again.
        if (trailingIconType == TrailingIconType.PASSWORD) return
        imgTrailingIcon.setOnClickListener { trailingIconClickListener() }
    }

    /**
     * 設定 Trailing icon 類型；PASSWORD 時改為密碼輸入並以點擊切換明文 / 密碼
     *
     * @param type Trailing icon 類型
     */
    fun setTrailingIconType(type: TrailingIconType) {
        // Read before overwriting, so the else branch knows whether password settings need
        // undoing.
        val wasPassword = trailingIconType == TrailingIconType.PASSWORD
        trailingIconType = type
        if (type == TrailingIconType.PASSWORD) {
            passwordVisible = false
            // Replaces the whole input type, discarding any class, flags or variation set earlier.
            inputTypeAttr = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            edInput.inputType = inputTypeAttr!!
            // Replaces any custom click listener given through setTrailingIconClick.
            imgTrailingIcon.setOnClickListener { trailingIconClickWithPasswordType() }
        } else if (wasPassword) {
            passwordVisible = false
            // Clears only the variation bits and keeps class and flags: TYPE_CLASS_TEXT 0x1 with
            // variation 0x80 or 0x90 gives 0x81 or 0x91, and masking with the inverse of 0xff0
            // leaves 0x1.
            inputTypeAttr = edInput.inputType and InputType.TYPE_MASK_VARIATION.inv()
            edInput.inputType = inputTypeAttr!!
            imgTrailingIcon.setOnClickListener(null)
        }
        // Runs for every type so the icon, visibility and tint match the new type.
        applyTrailingIconAttrs()
    }

    /**
     * 根據 state 更新錯誤提示文字與樣式（含顏色）
     * 注意：最後調用的屬性會覆蓋前面設定的屬性 [setEnabled]
     *
     * @param noticeText   顯示的提示文字
     * @param noticeTextColor    提示文字顏色
     */
    fun setNoticeText(noticeText: CharSequence = this.noticeText, noticeTextColor: ColorStateList? = this.noticeTextColor, @StyleRes noticeTextAppearance: Int = this.noticeTextAppearance) {
        // applyNoticeAttrs redraws the whole notice row, so fallback icon and colors are chosen
        // from currentState at this call, not on later state changes.
        this.noticeText = noticeText
        this.noticeTextColor = noticeTextColor
        this.noticeTextAppearance = noticeTextAppearance
        applyNoticeAttrs()
    }

    /**
     * 根據 state 更新錯誤提示圖檔
     * 注意：最後調用的屬性會覆蓋前面設定的屬性 [setEnabled]
     *
     * @param noticeIcon   Icon 資源
     * @param noticeIconTint  Icon tint 顏色
     */
    fun setNoticeIcon(noticeIcon: Drawable? = this.noticeIcon, noticeIconVisible: Boolean = this.noticeIconVisible, noticeIconTint: ColorStateList? = this.noticeIconTint ) {
        // A null drawable or tint falls back to a state-based default in applyNoticeAttrs, so
        // passing null does not blank the icon.
        this.noticeIcon = noticeIcon
        this.noticeIconVisible = noticeIconVisible
        this.noticeIconTint = noticeIconTint
        applyNoticeAttrs()
    }

    /**
     * 更新資訊提示物件顯示狀態
     * 注意：最後調用的屬性會覆蓋前面設定的屬性 [setEnabled]
     *
     * @param noticeVisible   Notice 區塊顯示與否
     */
    fun setNoticeVisible(noticeVisible: Boolean = this.noticeVisible) {
        // Besides showing or hiding the row, this re-evaluates its fallback colors and icon
        // against the current state.
        this.noticeVisible = noticeVisible
        applyNoticeAttrs()
    }

    /**
     * 標題文字、顏色、樣式與顯示狀態設定
     * 注意：最後調用的屬性會覆蓋前面設定的屬性 [setEnabled]
     *
     * @param title   標題文字
     * @param titleColor  標題文字顏色
     * @param titleTextAppearance  標題文字 Style
     * @param titleVisible  標題是否顯示
     */
    fun setTitle(title: CharSequence = this.title, titleColor: ColorStateList? = this.titleColor, @StyleRes titleTextAppearance: Int = this.titleTextAppearance, titleVisible: Boolean = this.titleVisible) {
        // Every call reapplies appearance, color, text and visibility, so a call with no arguments
        // refreshes the title from the stored fields.
        this.title = title
        this.titleColor = titleColor
        this.titleTextAppearance = titleTextAppearance
        this.titleVisible = titleVisible
        applyTitleAttrs()
    }

    /**
     * 元件啟用/禁用狀態（會同步更新狀態樣式）
     * 注意：最後調用的屬性會覆蓋前面設定的屬性 [setEnabled]
     *
     * @param enabled   狀態（true / false ）
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Re-enabling always returns to DEFAULT, so an ERROR state does not survive a disable and
        // enable cycle.
        state = if (enabled) TextFieldState.DEFAULT else TextFieldState.DISABLED
        clMain.isEnabled = enabled
        edInput.isEnabled = enabled
        imgClearIcon.isEnabled = enabled
        imgLeadingIcon.isEnabled = enabled
        // imgEndingIcon is not switched here; only its tint changes below, and its enabled flag is
        // left to setEndingIconEnabled.
        imgTrailingIcon.isEnabled = enabled
        // The icon apply methods read isEnabled, already updated by super.setEnabled, to choose
        // between the disabled color and the stored tint.
        applyLeadingIconAttrs()
        applyTrailingIconAttrs()
        applyEndingIconAttrs()
        // A disabled view fails the editable check, so this hides the clear icon.
        updateClearIconVisibility()
    }

    /**
     * 手動切換元件狀態並更新 UI
     *
     * @param newState 目標狀態
     */
    var state: TextFieldState
        get() = currentState
        set(newState) {
            // applyStateStyle runs only on a real change, but the listener fires on every
            // assignment, including repeats such as focus events that set the same state.
            if (currentState != newState) {
                currentState = newState
                applyStateStyle()
            }
            onStateChangedListener?.invoke(currentState)
        }

    /**
     * 設定輸入欄位的 inputType (如 password, number, etc)
     */
    fun setInputType(inputType: Int) {
        // Replaces the whole type, so the multi-line flag from applyLineConstraints and any
        // password variation are lost until applied again.
        inputTypeAttr = inputType
        binding.edInput.inputType = inputType
    }

    /**
     * 設定輸入欄位的 imeOptions (如 done, next, search)
     */
    fun setImeOptions(imeOptions: Int) {
        imeOptionsAttr = imeOptions
        binding.edInput.imeOptions = imeOptions
    }

    /**
     * 設定最大行數
     */
    fun setMaxLinesCount(lines: Int) {
        // Keeps min at or below max: with minLinesAttr 3, setMaxLinesCount(2) stores max 2 and min
        // 2; an unset min becomes 1.
        val maxLines = lines.coerceAtLeast(1)
        maxLinesAttr = maxLines
        minLinesAttr = minLinesAttr?.coerceAtMost(maxLines)?.coerceAtLeast(1) ?: 1
        applyLineConstraints()
    }

    /**
     * 設定最小行數
     */
    fun setMinLinesCount(lines: Int) {
        val minLines = lines.coerceAtLeast(1)
        minLinesAttr = minLines
        // Raises max to at least min: with maxLinesAttr 3, setMinLinesCount(5) stores max 5; an
        // unset max becomes Int.MAX_VALUE.
        maxLinesAttr = maxLinesAttr?.coerceAtLeast(minLines) ?: Int.MAX_VALUE
        applyLineConstraints()
    }

    fun setLinesCount(lines: Int) {
        // Because the value is at least 1, applyLineConstraints uses it as both min and max,
        // overriding the min and max setters while linesAttr is set.
        linesAttr = lines.coerceAtLeast(1)
        applyLineConstraints()
    }

    /**
     * 設定是否可清除文字
     */
    fun setClearable(clearable: Boolean) {
        this.clearable = clearable
        // The icon also needs focus, non-empty text and an editable field, so enabling this alone
        // may not show it.
        updateClearIconVisibility()
    }

    /**
     * 設定文字改變監聽
     */
    fun setAfterTextChanged(listener: (String) -> Unit) {
        // Only one callback is kept; it receives inputText after every change, including setText
        // and the clear button.
        onAfterTextChanged = listener
    }

    /**
     * 設定清除按鈕與輸入監聽行為
     */
    private fun setupClearIconBehavior() {
        // Clearing goes through the Editable, so the text watcher runs and the callback receives
        // an empty string.
        imgClearIcon.setOnClickListener {
            edInput.text?.clear()
            edInput.requestFocus()
        }

        // The flag stops a second call from attaching another watcher, which would repeat every
        // callback on each change.
        if (!textWatcherAdded) {
            edInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Typing leaves ERROR for EDITING, so the error background clears as soon as
                    // the text is edited.
                    if (currentState == TextFieldState.ERROR) state = TextFieldState.EDITING
                    updateClearIconVisibility()
                    edInput.hint = if (s.isNullOrEmpty()) hint else null
                    onAfterTextChanged?.invoke(inputText)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            textWatcherAdded = true
        }

        updateClearIconVisibility()
    }

    /**
     * 設定點擊與焦點變更時的 UI 狀態同步
     */
    private fun setupFocusStateListener() {
        // setTextFieldContainerClick replaces this listener on edInput, which drops the PRESSED
        // behavior.
        edInput.setOnClickListener {
            state = TextFieldState.PRESSED
        }

        edInput.setOnFocusChangeListener { _, hasFocus ->
            updateClearIconVisibility()
            // DISABLED and ERROR survive focus changes, so an error stays until the text is
            // edited, setEnabled runs or state is set directly.
            if (currentState != TextFieldState.DISABLED && currentState != TextFieldState.ERROR) {
                state = if (hasFocus) TextFieldState.EDITING else TextFieldState.DEFAULT
            }
        }
    }

    /**
     * 依密碼可見狀態更新 Trailing icon 圖示
     */
    private fun togglePasswordIcon() {
        if (trailingIconType != TrailingIconType.PASSWORD) return
        // A visible password shows the closed-eye icon, and a hidden one shows the open eye.
        imgTrailingIcon.setImageResource(if (passwordVisible) R.drawable.vector_eye_close else R.drawable.vector_eye)
    }

    /**
     * 當 Trailing icon 為密碼時，點擊後切換明文 / 密碼狀態
     */
    private fun trailingIconClickWithPasswordType() {
        // Flipped first so the variation and icon below follow the new value.
        passwordVisible = !passwordVisible
        val inputType = edInput.inputType and InputType.TYPE_MASK_VARIATION.inv()
        // Swaps only the variation: 0x81 becomes 0x91 when shown and returns to 0x81 when hidden.
        val newType = inputType or if (passwordVisible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        edInput.inputType = newType
        edInput.setSelection(edInput.text?.length ?: 0)
        togglePasswordIcon()
    }

    /**
     * 根據欄位狀態顯示或隱藏清除按鈕
     */
    private fun updateClearIconVisibility() {
        val hasFocus = edInput.hasFocus()
        val textNotEmpty = !edInput.text.isNullOrEmpty()
        // toggleEditMode(false) makes the field non-focusable, which fails this check.
        val isEditable = isEnabled && edInput.isEnabled && edInput.isFocusable && edInput.isFocusableInTouchMode
        // All four must hold: clearable, an editable field, some text and focus; losing any one
        // hides the icon with GONE.
        val shouldShow = clearable && isEditable && textNotEmpty && hasFocus

        imgClearIcon.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * 是否使編輯框可編輯
     */
    fun toggleEditMode(isEditMode: Boolean) {
        // Leaves isEnabled and state alone; in read-only mode, clearFocus on a focused field fires
        // the focus listener, which hides the clear icon and returns to DEFAULT unless DISABLED or
        // ERROR.
        if (isEditMode) {
            edInput.isFocusable = true
            edInput.isFocusableInTouchMode = true
        } else {
            edInput.isFocusable = false
            edInput.isFocusableInTouchMode = false
            edInput.clearFocus() // 清除焦點
        }
    }

    /**
     * 須在 UI 主執行緒中執行
     * 設定 Ending icon 資源、顯示狀態與 tint
     *
     * @param endingIcon ending icon 資源
     */
    fun setEndingIcon(endingIcon: Drawable? = this.endingIcon, endingIconVisible: Boolean = this.endingIconVisible, endingIconTint: ColorStateList? = this.endingIconTint) {
        this.endingIcon = endingIcon
        this.endingIconVisible = endingIconVisible
        this.endingIconTint = endingIconTint
        applyEndingIconAttrs()
    }

    /**
     * 設定 Ending icon 的點擊事件
     *
     * @param onClick 點擊後的行為
     */
    fun setEndingIconClick(onClick: () -> Unit) {
        imgEndingIcon.setOnClickListener { onClick() }
    }

    /**
     * 設定 Ending Icon 是否啟用
     *
     * @param isEnabled 是否啟用（與 .isEnabled 同義）
     */
    fun setEndingIconEnabled(isEnabled: Boolean) {
        // Changes only the icon's enabled flag; its tint follows the whole view's isEnabled in
        // applyEndingIconAttrs, so it keeps the normal color here.
        imgEndingIcon.isEnabled = isEnabled
    }

    /**
     * 將 edInput, clMain 設定點擊事件
     */
    fun setTextFieldContainerClick(onClick: OnClickListener) {
        // The same listener goes on both views, replacing the PRESSED listener that
        // setupFocusStateListener put on edInput.
        listOf<View>(clMain, edInput).forEach { it.setOnClickListener(onClick) }
    }

    /**
     * Ending Icon 的顯示與否、圖示與 tint 設定
     */
    private fun applyEndingIconAttrs() {
        imgEndingIcon.setImageDrawable(endingIcon)
        imgEndingIcon.visibility = if (endingIconVisible) VISIBLE else GONE
        // The disabled color overrides any stored tint; setEnabled calls this again so the stored
        // tint returns on re-enable.
        imgEndingIcon.imageTintList = if (!isEnabled) ContextCompat.getColorStateList(context, R.color.disable_icon_text)
        else endingIconTint
    }

    /**
     * Leading Icon 的顯示與否、圖示與 tint 設定
     */
    private fun applyLeadingIconAttrs() {
        imgLeadingIcon.setImageDrawable(leadingIcon)
        imgLeadingIcon.visibility = if (leadingIconVisible) VISIBLE else GONE
        imgLeadingIcon.imageTintList = if (!isEnabled) ContextCompat.getColorStateList(context, R.color.disable_icon_text)
        else leadingIconTint
    }

    /**
     * 根據 attrs 設定 EditText 屬性
     */
    private fun applyEditTextAttrs() {
        // The text appearance goes first, so an explicit textColor or hintColor overrides the
        // colors from that style.
        if (textAppearance != 0) edInput.setTextAppearance(textAppearance)
        textColor?.let { edInput.setTextColor(it) }
        hintColor?.let { edInput.setHintTextColor(it) }
        // Blank values, including whitespace only, are skipped.
        if (hint.isNotBlank()) edInput.hint = hint
        if (text.isNotBlank()) edInput.setText(text)
        inputTypeAttr?.let { edInput.inputType = it }
        imeOptionsAttr?.let { edInput.imeOptions = it }

        // Line constraints run after inputType, so their multi-line flag is added to the XML input
        // type, not overwritten by it.
        applyLineConstraints()
        applyMaxLength()
    }

    private fun applyLineConstraints() {
        val resolvedSingleLine = linesAttr?.takeIf { it >= 1 }
        val resolvedMin = (resolvedSingleLine ?: minLinesAttr ?: edInput.minLines).coerceAtLeast(1)
        // Unset bounds fall back to the EditText's current values, and max is raised to min:
        // minLinesAttr 4 with maxLinesAttr 2 resolves to 4 and 4.
        val resolvedMax = (resolvedSingleLine ?: maxLinesAttr ?: edInput.maxLines)
            .coerceAtLeast(1)
            .coerceAtLeast(resolvedMin)

        edInput.minLines = resolvedMin
        edInput.maxLines = resolvedMax
        if (resolvedSingleLine != null) {
            edInput.setLines(resolvedSingleLine)
        }

        // Only min and max both equal to 1 count as single line; horizontal scrolling follows
        // that, and ellipsize is cleared only for multi-line.
        val singleLine = resolvedMin == 1 && resolvedMax == 1
        edInput.setHorizontallyScrolling(singleLine)
        if (!singleLine) {
            edInput.ellipsize = null
        }
        // 單行時移除多行旗標，多行時加上
        val currentInputType = edInput.inputType
        val updatedInputType = if (singleLine) {
            currentInputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE.inv()
        } else {
            currentInputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
        // inputType is written only when the flag actually changes.
        if (updatedInputType != currentInputType) {
            edInput.inputType = updatedInputType
        }
    }

    private fun applyMaxLength() {
        // A missing maxLength maps to -1, which adds no LengthFilter; a maxLength of 0 adds one
        // that rejects every character.
        val maxLength = maxLengthAttr ?: -1
        // Existing LengthFilters are removed and other filters kept, so rerunning this never
        // stacks two length limits.
        val currentFilters = edInput.filters.orEmpty().filterNot { it is InputFilter.LengthFilter }.toTypedArray()
        edInput.filters = if (maxLength >= 0) {
            currentFilters + InputFilter.LengthFilter(maxLength)
        } else {
            currentFilters
        }
    }

    /**
     * 移除同類型的 InputFilter，並在 newFilter 不為 null 時加入
     */
    private inline fun <reified T : InputFilter> EditText.replaceFilter(newFilter: T?) {
        // T is reified so the type test works at runtime: every filter of type T is removed, and a
        // non-null newFilter is appended at the end.
        val currentFilters = filters.orEmpty().filterNot { it is T }.toTypedArray()
        filters = if (newFilter != null) currentFilters + newFilter else currentFilters
    }

    /**
     * attrs 套用在 title 上
     */
    private fun applyTitleAttrs() {
        // Appearance first, then color, so a set titleColor wins over the style's color.
        if (titleTextAppearance != 0) tvTitle.setTextAppearance(titleTextAppearance)
        titleColor?.let { tvTitle.setTextColor(it) }
        tvTitle.text = title
        tvTitle.visibility = if (titleVisible) VISIBLE else GONE
    }

    /**
     * attrs 套用在 notice 上
     */
    private fun applyNoticeAttrs() {
        if (noticeTextAppearance != 0) tvNoticeText.setTextAppearance(noticeTextAppearance)
        // The getters prefer stored values and otherwise pick ERROR or info colors from
        // currentState at the time of this call.
        tvNoticeText.setTextColor(getNoticeTextColor())
        tvNoticeText.text = noticeText
        imgNoticeIcon.setImageDrawable(getNoticeIconDrawable())
        // Icon visibility follows noticeIconVisible, whether or not a custom drawable was set.
        imgNoticeIcon.visibility = if (noticeIconVisible) VISIBLE else GONE
        imgNoticeIcon.imageTintList = getNoticeIconTint()
        // Hiding goes through clNotice, so text and icon settings stay stored while the row is
        // GONE.
        clNotice.visibility = if (noticeVisible) VISIBLE else GONE
    }

    /**
     * attrs 套用在 Trailing 上
     */
    private fun applyTrailingIconAttrs() {
        // CUSTOM shows the stored drawable, visibility and tint; PASSWORD ignores those three
        // fields and always shows the eye icon with a fixed color.
        when (trailingIconType) {
            TrailingIconType.CUSTOM -> {
                imgTrailingIcon.setImageDrawable(trailingIcon)
                imgTrailingIcon.visibility = if (trailingIconVisible) VISIBLE else GONE
                imgTrailingIcon.imageTintList = if (!isEnabled) ContextCompat.getColorStateList(context, R.color.disable_icon_text)
                else trailingIconTint
            }
            TrailingIconType.PASSWORD -> {
                togglePasswordIcon()
                imgTrailingIcon.visibility = VISIBLE
                imgTrailingIcon.imageTintList = if (!isEnabled) ContextCompat.getColorStateList(context, R.color.disable_icon_text)
                else ContextCompat.getColorStateList(context, R.color.general_full_time_primary_start)
            }
        }
    }

    /**
     * 錯誤提示圖示（若外部未設定則自動判斷狀態顯示）
     */
    private fun getNoticeIconDrawable(): Drawable? = noticeIcon ?: when (currentState) {
        // A set noticeIcon always wins; otherwise ERROR gives the error drawable and every other
        // state the info drawable.
        TextFieldState.ERROR -> ContextCompat.getDrawable(context, R.drawable.vector_error)
        else -> ContextCompat.getDrawable(context, R.drawable.vector_info)
    }

    /**
     * 錯誤提示圖示顏色（若外部未設定則自動依狀態取色）
     */
    private fun getNoticeIconTint(): ColorStateList? = noticeIconTint ?: when (currentState) {
        // Same rule as the drawable: a set tint wins, else ERROR gives the danger color and any
        // other state the info color.
        TextFieldState.ERROR -> ContextCompat.getColorStateList(context, R.color.state_danger)
        else -> ContextCompat.getColorStateList(context, R.color.state_info)
    }

    /**
     * 錯誤提示文字顏色（若外部未設定則自動依狀態取色）
     */
    private fun getNoticeTextColor(): ColorStateList? = noticeTextColor ?: when (currentState) {
        TextFieldState.ERROR -> ContextCompat.getColorStateList(context, R.color.state_danger)
        else -> ContextCompat.getColorStateList(context, R.color.state_info)
    }

    /**
     * 根據目前狀態套用背景與輸入框啟用狀態
     */
    private fun applyStateStyle() {
        // Only backgrounds and edInput's enabled flag change here; notice colors and icon tints
        // are not refreshed by a state change.
        when (currentState) {
            TextFieldState.DEFAULT,
            TextFieldState.FILLED -> {
                clMain.background = ContextCompat.getDrawable(context, R.drawable.bg_text_field_default)
                bgShadow.background = ContextCompat.getDrawable(context, R.drawable.bg_text_field_shadow_default)
                edInput.isEnabled = true
            }
            TextFieldState.PRESSED,
            TextFieldState.EDITING -> {
                clMain.background = ContextCompat.getDrawable(context, R.drawable.bg_text_field_default)
                bgShadow.background = ContextCompat.getDrawable(context, R.drawable.bg_text_field_shadow_editing)
                edInput.isEnabled = true
            }
            // Setting state to DISABLED directly disables only edInput, not the view or its icons;
            // setEnabled(false) covers those.
            TextFieldState.DISABLED -> {
                clMain.background = ContextCompat.getDrawable(context, R.drawable.bg_text_field_disabled)
                bgShadow.background = null
                edInput.isEnabled = false
            }
            TextFieldState.ERROR -> {
                clMain.background = ContextCompat.getDrawable(context, R.drawable.bg_text_field_error)
                bgShadow.background = null
                // ERROR keeps the input enabled, so typing is possible and the text watcher can
                // move the state to EDITING.
                edInput.isEnabled = true
            }
        }
    }
}
