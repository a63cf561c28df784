/*
 * Stand-in for the Android-RTEditor rich text library (com.onegravity.rteditor), which cannot be had here.
 * Only the members the company screens call: rich text is kept as HTML through android.text.Html.
 */
package com.onegravity.rteditor;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.EditText;

import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTText;

public class RTEditText extends EditText {
    private boolean richTextEditing;

    public RTEditText(Context context) {
        super(context);
    }

    public RTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** With rich editing the content is read as HTML, otherwise as plain text. */
    public void setRichTextEditing(boolean enable, String content) {
        richTextEditing = enable;
        String text = content == null ? "" : content;
        setText(enable ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : text);
    }

    public RTText getRichText(RTFormat format) {
        if (format == RTFormat.HTML) {
            return new RTText(Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE));
        }
        return new RTText(getText().toString());
    }
}
