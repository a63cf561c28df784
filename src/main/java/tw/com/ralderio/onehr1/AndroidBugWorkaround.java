/*
 * Makes a view's height follow the window's visible area. On each global layout pass it reads the
 * bottom of the visible display frame. When that differs from the last value, it writes it into
 * the view's layout height and requests layout.
 */
package tw.com.ralderio.onehr1;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class AndroidBugWorkaround {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    private AndroidBugWorkaround(View content) {
        // With null content nothing is registered, and the instance does nothing.
        if(content == null)
            return;
        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(()-> possiblyResizeChildOfContent());
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    public static void assistActivity(View content) {
        new AndroidBugWorkaround(content);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass always resizes. Later passes skip
        // unchanged heights, so the requested layout does not repeat.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
