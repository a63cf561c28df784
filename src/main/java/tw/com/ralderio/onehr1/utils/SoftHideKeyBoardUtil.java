/*
 * Resizes an Activity's root content view when the soft keyboard shows or hides. assistActivity
 * attaches a global-layout listener to the first child of android.R.id.content, and the first
 * callback records that child's height. Each callback compares the visible window height with the
 * previous value and, when it changed, sets the child's layout height and requests layout. The
 * keyboard counts as shown when it hides more than a quarter of the root view's height.
 */
package tw.com.ralderio.onehr1.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class SoftHideKeyBoardUtil {

    private boolean isfirst = true;


    /**
     * 首先為內容視圖設定一個OnGlobalLayoutListener監聽器，當視圖樹發生改變的時候，onGlobalLayout方法即會被回撥，根據視圖區域的高度即可判定鍵盤的顯示狀態。
     */
    public static void assistActivity (Activity activity) {
        // Nothing keeps the new instance except the layout listener it registers on the content
        // child.
        new SoftHideKeyBoardUtil(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    //記錄View的高度
    private int contentHeight;
    //狀態條高度
    private int statusBarHeight=80;

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (isfirst) {
                contentHeight = mChildOfContent.getHeight();
                isfirst = false;
            }
            possiblyResizeChildOfContent();
        });
        /*初始化佈局引數*/
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * 依可見區域高度的變化調整內容的高度
     */
    private void possiblyResizeChildOfContent () {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // For example, with a root of 2000 px and 1100 px visible, the difference of 900
            // exceeds 500, so the height becomes 1100 + 80 = 1180. With 1900 px visible, the
            // difference of 100 restores contentHeight.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                /*鍵盤彈出，將可用區域設定成可用高度*/
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference  + statusBarHeight;
            } else {
                /*鍵盤收起，設定成顯示了內容的高度*/
                frameLayoutParams.height = contentHeight;
            }
            mChildOfContent.requestLayout();
            // Saving the value makes later layout passes with the same visible height skip the
            // resize, including the pass that requestLayout triggers.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight () {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The height of the window's visible display frame, which shrinks when the keyboard covers
        // part of the window.
        return (r.bottom - r.top);
    }
}
