/*
 * Binds one list row made of a swipe layout, check box, divider, delete button, and file name and
 * suffix texts. mapBindings collects these into an eight-slot array; slots 1 to 7 go to the
 * parent's fields, and slot 0, the root LinearLayout, stays private. Nothing is bound from data,
 * so invalidateAll and executeBindings only raise and lower the dirty flag.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

/**
 * Binding for item_opstion_view with no variables, in the shape of the other generated *BindingImpl classes
 * (this one was missing): it only exposes views, so executeBindings has nothing to set.
 */
public class ItemOpstionViewBindingImpl extends ItemOpstionViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These IDs take slots 1 to 7, and their order must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.button_file_delete, 1);
        sViewsWithIds.put(R.id.check_box, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.file_delete_layout, 4);
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.tv_file_suffix, 6);
        sViewsWithIds.put(R.id.tv_filename, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOpstionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the seven IDs plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOpstionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots expect specific view classes, SwipeRevealLayout and MaterialDivider. The
        // layout must use exactly these, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (com.google.android.material.divider.MaterialDivider) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (tw.com.ralderio.onehr1.utils.swipereveallayout.SwipeRevealLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag on the root that mapBindings read to put the root in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables are accepted: the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
