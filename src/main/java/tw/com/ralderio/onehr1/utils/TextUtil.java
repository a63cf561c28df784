/*
 * Removes link underlines from a TextView by covering the whole text with one span that draws in
 * the primary color with underlining turned off. instance() stores the application context in a
 * static field, and the span reads that field at draw time to look up the color.
 */
package tw.com.ralderio.onehr1.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import tw.com.ralderio.onehr1.R;

public class TextUtil {
    private static volatile TextUtil mUtils;
    static Context mContext;

    private class NoUnderlineSpan extends UnderlineSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.primary));
            ds.setUnderlineText(false);
        }

    }

    public static TextUtil instance(Context context) {
        mContext = context.getApplicationContext();
        if (mUtils == null) {
            synchronized (TextUtil.class) {
                mUtils = new TextUtil();
            }
        }
        return mUtils;
    }

    public void stripUnderlines(TextView textView) {
        NoUnderlineSpan span = new NoUnderlineSpan();
        CharSequence s = textView.getText();
        // A plain String cannot carry spans, so such text is left as it is. The TextView must
        // already hold Spannable text for this method to take effect.
        if (!(s instanceof Spannable)) {
            return;
        }

        Spannable spannable = (Spannable) s;

        // INCLUSIVE_EXCLUSIVE means text inserted at the start joins the span, while text appended
        // at the end does not.
        spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
    }
}
