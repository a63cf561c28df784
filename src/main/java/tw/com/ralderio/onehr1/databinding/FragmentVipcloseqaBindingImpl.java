/*
 * Concrete binding for fragment_vipcloseqa. It collects the layout's views into an array once,
 * hands them to the abstract parent's constructor and records itself on the root view. The layout
 * has no variables or expressions, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings just clears that state.
 */
package tw.com.ralderio.onehr1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;

public class FragmentVipcloseqaBindingImpl extends FragmentVipcloseqaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings. For example,
     * btn_right_text goes to slot 9, and the constructor passes that slot as btnRightText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.title_vip_close, 2);
        sViewsWithIds.put(R.id.recyclerview_option, 3);
        sViewsWithIds.put(R.id.layout_bottombar, 4);
        sViewsWithIds.put(R.id.layout_bottom_btn_left, 5);
        sViewsWithIds.put(R.id.btn_left_text, 6);
        sViewsWithIds.put(R.id.layout_split1, 7);
        sViewsWithIds.put(R.id.layout_bottom_btn_right, 8);
        sViewsWithIds.put(R.id.btn_right_text, 9);
    }
    /**
     * Root ConstraintLayout, taken from slot 0, which has no entry in sViewsWithIds.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVipcloseqaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover index 0 for the root plus indices 1 through 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVipcloseqaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (View) bindings[7]
            , (RecyclerView) bindings[3]
            , (NestedScrollView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used while mapping, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, which for this layout only resets the flag.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings hold while
        // writing it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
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
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to a single
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
