/*
 * Stand-in for the Android-RTEditor rich text library (com.onegravity.rteditor), which cannot be had here.
 * Only the members the company screens call: rich text is kept as HTML through android.text.Html.
 */
package com.onegravity.rteditor;

public interface RTToolbar {
}
