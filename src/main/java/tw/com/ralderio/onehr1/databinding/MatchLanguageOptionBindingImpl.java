/*
 * Binds a LinearLayout root that holds a card, a status row, a title and four RecyclerViews, and
 * tracks whether a rebind is pending. The constructor finds all views in one walk of the tree,
 * hands them to the superclass, then marks everything dirty and asks for a rebind. Dirty state
 * lives in one long guarded by this object's lock: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it. No expressions are bound here, so a rebind only resets that
 * flag.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class MatchLanguageOptionBindingImpl extends MatchLanguageOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each mapped id gets its own slot in the bindings array, and slot 0 is kept for the root.
        // Seven ids plus the root is why mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_position_card, 1);
        sViewsWithIds.put(R.id.ll_position_status, 2);
        sViewsWithIds.put(R.id.option_title_now, 3);
        sViewsWithIds.put(R.id.childoption_listen, 4);
        sViewsWithIds.put(R.id.childoption_speak, 5);
        sViewsWithIds.put(R.id.childoption_read, 6);
        sViewsWithIds.put(R.id.childoption_write, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MatchLanguageOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MatchLanguageOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order: listen is 4,
        // read is 6, speak is 5 and write is 7. Any change to the slot map above must be mirrored
        // in these indexes and casts.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with 0x1, so hasPendingBindings stays true until
        // the first executeBindings runs.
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
            // Clearing the flags under the lock is the whole rebind, because this layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
