/*
 * Stand-in for the Android-RTEditor rich text library (com.onegravity.rteditor), which cannot be had here.
 * Only the members the company screens call: rich text is kept as HTML through android.text.Html.
 */
package com.onegravity.rteditor.api.format;

public final class RTFormat {
    public static final RTFormat HTML = new RTFormat();
    public static final RTFormat PLAIN_TEXT = new RTFormat();

    private RTFormat() {
    }
}
