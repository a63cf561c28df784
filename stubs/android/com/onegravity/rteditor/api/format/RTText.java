/*
 * Stand-in for the Android-RTEditor rich text library (com.onegravity.rteditor), which cannot be had here.
 * Only the members the company screens call: rich text is kept as HTML through android.text.Html.
 */
package com.onegravity.rteditor.api.format;

public class RTText {
    private final CharSequence text;

    public RTText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
