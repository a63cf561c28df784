/*
 * A checkbox widget that layers a three-valued state and an error flag over the platform's checked
 * and selected states, and draws its box from generated shapes. The init block reads styled
 * attributes for box size, corner radius, stroke width, error handling and whether the
 * indeterminate state is in the click cycle. It then installs a state-list button drawable and a
 * click listener. Each click runs userToggleNextState, which applies the error policy and then
 * assigns triState. The triState setter syncs isChecked, refreshes the drawable state and notifies
 * the listener, and onCreateDrawableState adds the custom indeterminate state.
 */
package tw.com.ralderio.onehr1.utils.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.getDP

class CheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    enum class TriState {
        UNCHECKED,
        CHECKED,
        INDETERMINATE
    }

    /**
     * The code values match what the clearErrPolicy attribute stores as an integer.
     */
    enum class ClearErrPolicy(val code: Int) {
        NEVER_NO(0), // 不清 error，user 點了只會變回未勾選
        ON_USER_INPUT(1); // 使用者一點就清 error

        companion object {
            private val _ERR_POLICIES = entries.associateBy { it.code }
            /**
             * An unknown code, for example 5, resolves to ON_USER_INPUT instead of failing.
             */
            fun find(code: Int) = _ERR_POLICIES[code] ?: ON_USER_INPUT
        }
    }

    /**
     * These are defaults converted by getDP, and matching attributes in init override them.
     */
    private var boxSize: Int = getDP(16)
    private var radius: Float = getDP(4f)
    private var strokeWidth: Int = getDP(1)
    /**
     * The error flag is stored as the view's selected state, so the state_selected entry of the
     * button drawable shows the error box.
     */
    var errorShown: Boolean = false
        set(value) {
            field = value
            super.setSelected(value)
            refreshDrawableState()
        }
    private var onTriStateChanged: ((state: TriState) -> Unit)? = null
    /**
     * isChecked is true only for CHECKED, and INDETERMINATE is drawn through the custom drawable
     * state instead. The listener runs on every assignment, even when the value is unchanged.
     */
    var triState: TriState = TriState.UNCHECKED
        set(value) {
            field = value
            super.setChecked(value == TriState.CHECKED)
            refreshDrawableState()
            onTriStateChanged?.invoke(value)
        }
    var clearErrPolicy = ClearErrPolicy.ON_USER_INPUT
    private var cycleTriState: Boolean = false

    init {
        // Holds the property's default before attributes are read, so it can serve as the fallback
        // code for getInt.
        val policy: ClearErrPolicy
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CheckboxView,
            defStyleAttr,
            0,
        ).run {
            policy = clearErrPolicy
            // If any step throws, the remaining steps are skipped, including the drawable and the
            // click listener, but recycle still runs.
            runCatching {
                isEnabled = getBoolean(R.styleable.CheckboxView_android_enabled, true)
                gravity = Gravity.CENTER_VERTICAL
                cycleTriState = getBoolean(R.styleable.CheckboxView_cycleTriState, false)
                clearErrPolicy = ClearErrPolicy.find(getInt(R.styleable.CheckboxView_clearErrPolicy, policy.code))
                errorShown = getBoolean(R.styleable.CheckboxView_isError, false)
                boxSize = getDimensionPixelSize(R.styleable.CheckboxView_boxSize, boxSize)
                radius = getDimension(R.styleable.CheckboxView_boxRadius, radius)
                strokeWidth = getDimensionPixelSize(R.styleable.CheckboxView_boxStrokeWidth, strokeWidth)
                // This must come after the size, radius and stroke reads, because each shape
                // captures those values when it is built.
                buttonDrawable = buildStateListDrawable()
                setOnClickListener { userToggleNextState() }
            }
            recycle()
        }
    }

    /**
     * A StateListDrawable uses the first matching entry, so the order sets priority: disabled,
     * then error, then checked, then indeterminate, then unchecked. For example, a disabled view
     * showing an error gets the disabled box.
     */
    private fun buildStateListDrawable() = StateListDrawable().apply {
        addState(intArrayOf(-android.R.attr.state_enabled), disableBox())
        addState(intArrayOf(android.R.attr.state_selected), errorBox())
        addState(intArrayOf(android.R.attr.state_checked), checkedBox())
        addState(STATE_INDETERMINATE, indeterminateBox())
        addState(intArrayOf(), uncheckedBox())
    }

    private fun checkedBox(): Drawable = generateIconBox(
        ContextCompat.getColor(context, R.color.primary),
        ContextCompat.getDrawable(context, R.drawable.vector_ok)?.mutate()
    )

    private fun disableBox(): Drawable = generateBox(
        strokeWidth,
        ContextCompat.getColor(context, R.color.disable_border),
        ContextCompat.getColor(context, R.color.disable_filled)
    )

    private fun errorBox(): Drawable = generateBox(
        strokeWidth,
        ContextCompat.getColor(context, R.color.state_danger),
        ContextCompat.getColor(context, R.color.background_component)
    )

    private fun generateBox(strokeWidth: Int, @ColorInt strokeColor: Int, @ColorInt fillColor: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setStroke(strokeWidth, strokeColor)
            setSize(boxSize, boxSize)
            setColor(fillColor)
        }

    /**
     * Draws a filled background with no stroke and a centered white icon. With a 16dp box, the
     * icon is 12dp.
     */
    private fun generateIconBox(@ColorInt fillColor: Int, icon: Drawable?): Drawable {
        val bg = generateBox(0, 0, fillColor)
        val iconSize = (boxSize - getDP(4)).coerceAtLeast(0)
        // The icon is copied through its constant state before tinting, so the tint does not reach
        // other users of the same resource. Without a constant state, the icon itself is mutated.
        val ic = icon?.constantState?.newDrawable()?.mutate() ?: icon?.mutate()
        ic?.setTint(ContextCompat.getColor(context, R.color.system_base_white))
        ic?.setBounds(0, 0, iconSize, iconSize)
        val d = LayerDrawable(arrayOf(bg, ic))
        d.setId(1, 1)
        d.setLayerSize(1, iconSize, iconSize)
        d.setLayerGravity(1, Gravity.CENTER)
        return d
    }

    private fun indeterminateBox(): Drawable = generateIconBox(
        ContextCompat.getColor(context, R.color.primary),
        ContextCompat.getDrawable(context, R.drawable.vector_check_indeterminate)
    )

    private fun uncheckedBox(): Drawable = generateBox(
        strokeWidth,
        ContextCompat.getColor(context, R.color.border_regular),
        ContextCompat.getColor(context, R.color.background_component)
    )

    private fun userToggleNextState() {
        // Under NEVER_NO, a click while the error shows only forces UNCHECKED, and the error stays
        // visible.
        if (clearErrPolicy == ClearErrPolicy.NEVER_NO && errorShown) {
            triState = TriState.UNCHECKED
            return
        } else if (clearErrPolicy == ClearErrPolicy.ON_USER_INPUT && errorShown) {
            errorShown = false
        }
        // The cycle is UNCHECKED → CHECKED → (INDETERMINATE only if cycleTriState) → UNCHECKED.
        // isChecked was already toggled by the click, so the prior two-state value is its opposite.
        val current = when {
            // For example, from CHECKED the click has already cleared isChecked, so current is
            // CHECKED. The next state is then INDETERMINATE or UNCHECKED, depending on
            // cycleTriState.
            triState == TriState.INDETERMINATE -> TriState.INDETERMINATE
            isChecked -> TriState.UNCHECKED
            else -> TriState.CHECKED
        }
        triState = when (current) {
            TriState.UNCHECKED -> TriState.CHECKED
            TriState.CHECKED -> if (cycleTriState) TriState.INDETERMINATE else TriState.UNCHECKED
            TriState.INDETERMINATE -> TriState.UNCHECKED
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so that mergeDrawableStates has room for the indeterminate
        // attribute.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (triState == TriState.INDETERMINATE) {
            mergeDrawableStates(drawableState, STATE_INDETERMINATE)
        }
        return drawableState
    }

    /**
     * Rebuilds all five boxes from the current size, radius, stroke and color resources.
     */
    fun rebuildButton() {
        buttonDrawable = buildStateListDrawable()
        refreshDrawableState()
        invalidate()
    }

    /**
     * Only one listener is held, so setting a new one replaces the previous one.
     */
    fun setOnTriStateChangedListener(listener: (state: TriState) -> Unit) {
        onTriStateChanged = listener
    }

    companion object {
        /**
         * This custom attribute is used both as a key in the state-list drawable and as the state
         * merged in onCreateDrawableState.
         */
        private val STATE_INDETERMINATE = intArrayOf(R.attr.checkbox_state_indeterminate)
    }
}
