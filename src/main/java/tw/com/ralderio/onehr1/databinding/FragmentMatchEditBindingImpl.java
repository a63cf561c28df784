/*
 * Concrete binding for the match-edit layout. The static table gives each of 14 view ids a slot in
 * an array that mapBindings fills from the inflated tree, slot 0 being the root LinearLayout, and
 * the private constructor casts those slots into the parent's fields. No variables or observable
 * fields are bound, so setVariable, onFieldChange and executeBindings do nothing beyond reporting
 * or clearing state. mDirtyFlags, guarded by synchronized(this), records whether a rebind is
 * pending between invalidateAll and executeBindings.
 */
package tw.com.ralderio.onehr1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;

public class FragmentMatchEditBindingImpl extends FragmentMatchEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array; index 0 is kept for
        // the root, so the ids take indices 1 through 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_single_card, 1);
        sViewsWithIds.put(R.id.tv_personal_condition, 2);
        sViewsWithIds.put(R.id.ed_range1, 3);
        sViewsWithIds.put(R.id.tv_high_unit, 4);
        sViewsWithIds.put(R.id.ed_range0, 5);
        sViewsWithIds.put(R.id.tv_low_unit, 6);
        sViewsWithIds.put(R.id.layout_double_card1, 7);
        sViewsWithIds.put(R.id.tv_edit_condition1, 8);
        sViewsWithIds.put(R.id.ed_chinsese, 9);
        sViewsWithIds.put(R.id.tv_chinese_unit, 10);
        sViewsWithIds.put(R.id.layout_double_card2, 11);
        sViewsWithIds.put(R.id.tv_edit_condition2, 12);
        sViewsWithIds.put(R.id.ed_english, 13);
        sViewsWithIds.put(R.id.tv_english_unit, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMatchEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root at index 0 plus the 14 ids above, so adding an id to
        // the table means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMatchEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing observable is bound. The arguments follow
        // the parent constructor's order, not the index order; for example edChinsese comes from
        // slot 9 and edEnglish from slot 13, so swapping indices would silently bind the wrong
        // view.
        super(bindingComponent, root, 0
            , (EditText) bindings[9]
            , (EditText) bindings[13]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (CardView) bindings[7]
            , (CardView) bindings[11]
            , (CardView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing finer to track than the layout
                // as a whole.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means an invalidateAll has not yet been followed by
            // executeBindings.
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
            // With no bound expressions, executing only resets the flags, which makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
