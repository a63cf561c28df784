/*
 * Concrete binding for view_empty_newadd. The constructor maps the inflated views into four slots,
 * passes them to ViewEmptyNewaddBinding, and marks the binding dirty. No variable or observed
 * field is stored, so setVariable, onFieldChange and executeBindings do no view work, and
 * mDirtyFlags only tracks whether a rebind is pending.
 */
package tw.com.ralderio.onehr1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;

public class ViewEmptyNewaddBindingImpl extends ViewEmptyNewaddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to a slot in the array that mapBindings returns: image 1, description
        // 2, add button 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewEmpty_imageView, 1);
        sViewsWithIds.put(R.id.viewEmpty_descriptionTextView, 2);
        sViewsWithIds.put(R.id.folder_btn_add, 3);
    }

    public ViewEmptyNewaddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, indexes 0 to 3. Slot 0 is not listed in sViewsWithIds and is found
        // through its binding tag, which setTag(null) clears after mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEmptyNewaddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        this.viewEmptyFolder.setTag(null);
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
        // Reports success for any variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0, which is when hasPendingBindings turns false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
