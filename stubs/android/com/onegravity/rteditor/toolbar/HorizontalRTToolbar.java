/*
 * Stand-in for the Android-RTEditor rich text library (com.onegravity.rteditor), which cannot be had here.
 * Only the members the company screens call: rich text is kept as HTML through android.text.Html.
 */
package com.onegravity.rteditor.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.onegravity.rteditor.RTToolbar;

public class HorizontalRTToolbar extends LinearLayout implements RTToolbar {
    public HorizontalRTToolbar(Context context) {
        super(context);
    }

    public HorizontalRTToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
