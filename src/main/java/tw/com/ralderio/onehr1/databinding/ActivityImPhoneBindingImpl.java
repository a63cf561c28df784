/*
 * Implements the binding for the phone layout. A static table maps view ids to slots, mapBindings
 * fills an array of 31 views from the root, and the constructor hands those slots to the
 * superclass in the order of its parameters. The layout binds no variables or observables, so
 * setVariable, onFieldChange and executeBindings do no binding work. The only state is the dirty
 * flags, which record whether a rebind is pending.
 */
package tw.com.ralderio.onehr1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;

public class ActivityImPhoneBindingImpl extends ActivityImPhoneBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 through 30, giving the 31 slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraLayout, 1);
        sViewsWithIds.put(R.id.remoteSurfaceViewLayout, 2);
        sViewsWithIds.put(R.id.localSurfaceViewLayout, 3);
        sViewsWithIds.put(R.id.phoneInfoLayout, 4);
        sViewsWithIds.put(R.id.userNameTextView, 5);
        sViewsWithIds.put(R.id.subTitleTextView, 6);
        sViewsWithIds.put(R.id.statusTextView, 7);
        sViewsWithIds.put(R.id.userPhotoImageView, 8);
        sViewsWithIds.put(R.id.talkTimeTextView, 9);
        sViewsWithIds.put(R.id.layout_callin_option, 10);
        sViewsWithIds.put(R.id.callin_cancelImageButton, 11);
        sViewsWithIds.put(R.id.answerLayout, 12);
        sViewsWithIds.put(R.id.answerImageButton, 13);
        sViewsWithIds.put(R.id.answerText, 14);
        sViewsWithIds.put(R.id.layout_pickup_option, 15);
        sViewsWithIds.put(R.id.toolLayout, 16);
        sViewsWithIds.put(R.id.toolMuteImageButton, 17);
        sViewsWithIds.put(R.id.toolSwitchVideoImageButton, 18);
        sViewsWithIds.put(R.id.videoOpenToggleButton, 19);
        sViewsWithIds.put(R.id.tvVideo, 20);
        sViewsWithIds.put(R.id.layout_button_loud, 21);
        sViewsWithIds.put(R.id.toolSwitchLoudImageButton, 22);
        sViewsWithIds.put(R.id.tvLoud, 23);
        sViewsWithIds.put(R.id.layout_button_camera, 24);
        sViewsWithIds.put(R.id.toolSwitchCameraImageButton, 25);
        sViewsWithIds.put(R.id.tvCamera, 26);
        sViewsWithIds.put(R.id.pickup_cancelImageButton, 27);
        sViewsWithIds.put(R.id.toolZoomImageButton, 28);
        sViewsWithIds.put(R.id.tvWorkDetial, 29);
        sViewsWithIds.put(R.id.progressbar, 30);
    }

    public ActivityImPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: the root at index 0 plus the 30 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityImPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count. Slots are read out of order to follow the
        // superclass parameter order; for example, answerImageButton comes first and reads slot
        // 13, the slot mapped for its id above, while bindings[0], the root, becomes mainLayout.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ToggleButton) bindings[27]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ToggleButton) bindings[17]
            , (android.widget.ToggleButton) bindings[25]
            , (android.widget.ToggleButton) bindings[22]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ToggleButton) bindings[19]
            );
        // Clears the plain tag on the root, which is mainLayout at slot 0; setRootTag then
        // attaches this binding to the root view so it can be found from that view.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set, but the constructor calls this method, so
                // after construction it holds 0x1 until executeBindings clears it; any nonzero
                // value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored, and the method returns
        // true whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since there are no expressions to evaluate; after this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
