/*
 * Text view that fires clickable spans itself on touch, without a movement method, and still hands
 * every event to normal TextView handling. A down over a span selects the span's text and records
 * the time. An up over a span calls its onClick and clears the selection, unless the press lasted
 * longer than the long-press timeout.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextViewLinkSelect extends AppCompatTextView {

    public CustomTextViewLinkSelect(Context context) {
        super(context);
    }

    public CustomTextViewLinkSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewLinkSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wall-clock time of the last down that landed on a span, and -1 until one does; the up check
     * measures press length from it.
     */
    private long mLastActionDownTime = -1;

    /**
     * Only DOWN and UP are examined, and the method always returns false, a value onTouchEvent
     * ignores.
     */
    private boolean handleLinkMovementMethod(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves the touch point from view coordinates into layout coordinates. For example, x
            // 40 with 16 of left padding and no scroll gives 24.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range returns the spans that cover that offset; if several overlap,
            // only the first is used.
            ClickableSpan[] link = buffer.getSpans(off, off,
                                                   ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    /**
                     * A press held longer than the long-press timeout is not treated as a click
                     */
                    if (System.currentTimeMillis() -
                            mLastActionDownTime > ViewConfiguration.getLongPressTimeout()) {
                        // Example: with a 500 ms timeout, a down at 1000 and an up at 1600 give
                        // 600 > 500, so no click fires. The time is set only by downs on a span,
                        // so an up after a down elsewhere is measured from an older time.
                        return false;
                    }

                    link[0].onClick(widget);
                    Selection.removeSelection(buffer);
                }
                else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));

                    mLastActionDownTime = System.currentTimeMillis();
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();

        if (text != null && text instanceof Spannable) {
            // Span handling runs first, then super still gets the same event, so the usual text
            // view touch behaviour continues.
            handleLinkMovementMethod(this, (Spannable) text, event);
        }

        return super.onTouchEvent(event);
    }

}
