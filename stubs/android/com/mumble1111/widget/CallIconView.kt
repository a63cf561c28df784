// Stand-in for the VoIP library com.mumble1111 (CallIconView), which can't be had: the small icon of a
// minimised call, showing the drawable of the call state.
package com.mumble1111.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CallIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun setIcon(iconRes: Int?) {
        if (iconRes == null) setImageDrawable(null) else setImageResource(iconRes)
    }
}
