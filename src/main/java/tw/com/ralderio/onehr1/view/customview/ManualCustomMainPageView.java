/*
 * Container that inflates the no-check filter button row into itself from all three constructors
 * and adds no behaviour of its own.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import tw.com.ralderio.onehr1.R;

public class ManualCustomMainPageView extends RelativeLayout {

    public ManualCustomMainPageView(Context context) {
        super(context);
        initContext();
    }

    public ManualCustomMainPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext();
    }

    public ManualCustomMainPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext();
    }

    private void initContext() {
        // Unlike FilterButtonNoCheckView, it keeps no references to the inflated children, so
        // text, colours and background stay as the layout file defines them.
        View.inflate(getContext(), R.layout.item_filterbutton_nocheck, this);
    }

}
