/*
 * Concrete binding for the position-experience layout, which has no variables or expressions of
 * its own. The constructor maps the view tree once into a seven-slot array using the static
 * include and id tables, then invalidates everything. The only observed field is the included
 * empty-state binding, and invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner all forward to it. mDirtyFlags, read and written under the instance lock,
 * records whether a rebind is due.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class FragmentPositionExperienceMainBindingImpl extends FragmentPositionExperienceMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, index 1 the included view_empty_newadd layout, and
        // indices 2 to 6 the views listed in sViewsWithIds; setIncludes places the include
        // directly under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_newadd"},
            new int[] {1},
            new int[] {tw.com.ralderio.onehr1.R.layout.view_empty_newadd});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_experience_list, 2);
        sViewsWithIds.put(R.id.layout_match_experience, 3);
        sViewsWithIds.put(R.id.ll_cb_position_manage, 4);
        sViewsWithIds.put(R.id.cb_position_manage, 5);
        sViewsWithIds.put(R.id.tv_cb_name, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPositionExperienceMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object array of length 7, putting each view or
        // included binding at the index given by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPositionExperienceMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is observed as local field 0, which
        // matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (tw.com.ralderio.onehr1.databinding.ViewEmptyNewaddBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutEmptyNewadd);
        setRootTag(root);
        // Construction ends with a full invalidate, so a rebind is requested right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It replaces any earlier flags rather than adding
                // to them, and the included binding is invalidated as well because it keeps its
                // own flags.
                mDirtyFlags = 0x2L;
        }
        layoutEmptyNewadd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then the included binding, so work
            // pending only in the child still counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmptyNewadd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyNewadd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyNewadd((tw.com.ralderio.onehr1.databinding.ViewEmptyNewaddBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmptyNewadd(tw.com.ralderio.onehr1.databinding.ViewEmptyNewaddBinding LayoutEmptyNewadd, int fieldId) {
        // Only field id 0 marks this binding dirty, by setting bit 0x1; any other field id is
        // ignored and reported as unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during
            // executeBindingsOn sets a new bit and is not wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmptyNewadd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmptyNewadd
        flag 1 (0x2L): null
    flag mapping end*/
}
