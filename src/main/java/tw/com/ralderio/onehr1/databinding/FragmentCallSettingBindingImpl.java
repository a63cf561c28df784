/*
 * Concrete binding for fragment_call_setting, which has views but stores no variables and observes
 * no fields. The public constructor uses mapBindings to collect the root and eight id'd views into
 * a nine-slot array. The private constructor then hands those slots to the superclass in its
 * parameter order. Dirty flags start with every bit set; invalidateAll reduces them to one bit and
 * requests a rebind, and executeBindings only clears them.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class FragmentCallSettingBindingImpl extends FragmentCallSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbers are slots in the bindings array, with slot 0 left for the root. For example,
        // switch_allow_chat in slot 1 becomes the switchAllowChat argument through bindings[1].
        sViewsWithIds.put(R.id.switch_allow_chat, 1);
        sViewsWithIds.put(R.id.llallowcallapp, 2);
        sViewsWithIds.put(R.id.switch_allow_call, 3);
        sViewsWithIds.put(R.id.llcallreceiver, 4);
        sViewsWithIds.put(R.id.tv_callreceiver, 5);
        sViewsWithIds.put(R.id.receiver_error_tip, 6);
        sViewsWithIds.put(R.id.llreceivertime, 7);
        sViewsWithIds.put(R.id.tv_receivertime, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCallSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus the eight slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCallSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which returns false for every change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (tw.com.ralderio.onehr1.view.customview.SwitchNew) bindings[3]
            , (tw.com.ralderio.onehr1.view.customview.SwitchNew) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, which leads to the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under the lock on this.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The variable is not stored; true is returned for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does, which makes hasPendingBindings false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, so hasPendingBindings is true from construction until
     * executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
