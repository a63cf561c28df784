/*
 * Concrete binding for list_view_loading_next_page. The constructor collects the root and five
 * tagged views into an array and passes them to the abstract parent's fields. The layout has no
 * variables or observed fields, so setVariable, onFieldChange and executeBindings do no view work.
 * The only state is mDirtyFlags, guarded by synchronizing on this.
 */
package tw.com.ralderio.onehr1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;

public class ListViewLoadingNextPageBindingImpl extends ListViewLoadingNextPageBinding  {

    /**
     * null means the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so these run from 1 to
        // 5, and mapBindings is asked for 6 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.nextLayout, 2);
        sViewsWithIds.put(R.id.txtNextPage, 3);
        sViewsWithIds.put(R.id.proBar, 4);
        sViewsWithIds.put(R.id.errorLayout, 5);
    }

    public ListViewLoadingNextPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListViewLoadingNextPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewsWithIds. For example, R.id.errorLayout was mapped to 5, so
        // bindings[5] becomes errorLayout, and the root at 0 becomes mainFrame.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag the root carried from the layout before setRootTag links root to this
        // binding.
        this.mainFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit so the next rebind runs executeBindings.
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

    /**
     * Reports success for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no rebind is requested.
        return false;
    }

    /**
     * The only work is clearing the dirty flags, which lets hasPendingBindings report false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
