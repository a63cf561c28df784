/*
 * Tab picker that changes only the colour used for selected tab text, set to the primary colour
 * resource.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.lorderel.CustomLib.view.TabPicker.TabPickerView;

import tw.com.ralderio.onehr1.R;

public class CustomTabPickerView extends TabPickerView {

    public CustomTabPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This is a resource id, assigned after super returns, so it replaces any value the base
        // constructor set.
        textSelectColor = R.color.primary;
    }


}
