/*
 * Switch that drops every MOVE event, so its thumb cannot be dragged; DOWN and UP still reach the
 * Switch, so it can still be toggled by tapping.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

public class SwitchNew extends Switch {
    public SwitchNew(Context context) {
        super(context);
    }

    public SwitchNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //忽略MOVE事件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here keeps MOVE from reaching the Switch, so its drag handling never
        // starts, and any state change comes from the down and up events alone.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE)  return false;
        return super.onTouchEvent(ev);
    }
}
