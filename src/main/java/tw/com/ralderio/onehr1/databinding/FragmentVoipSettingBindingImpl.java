/*
 * Concrete binding for fragment_voip_setting. It fills a twelve-slot array from the view tree,
 * turns the two include slots into nested ItemVoipSettingRuleBinding objects and passes everything
 * to the abstract parent. The root ConstraintLayout and one LinearLayout are kept as private
 * fields, and the other views go to the public fields. The layout has no variables or expressions,
 * so the dirty flag only records whether a rebind is pending, and executeBindings clears it.
 */
package tw.com.ralderio.onehr1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.widget.AlertView;
import tw.com.ralderio.onehr1.utils.widget.NavigationView;

public class FragmentVoipSettingBindingImpl extends FragmentVoipSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id. For example, avNoDisturbRule maps to 6, and the constructor
     * passes bindings[6] as the parent's avNoDisturbRule. Indices 0 and 1 have no entry here and
     * are filled from the tags on those views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemWeekdays, 2);
        sViewsWithIds.put(R.id.itemWeekends, 3);
        sViewsWithIds.put(R.id.navTopBar, 4);
        sViewsWithIds.put(R.id.sclSettings, 5);
        sViewsWithIds.put(R.id.avNoDisturbRule, 6);
        sViewsWithIds.put(R.id.clSecondController, 7);
        sViewsWithIds.put(R.id.tvCallWhenScreenLock, 8);
        sViewsWithIds.put(R.id.tvCallWhenScreenLockStatus, 9);
        sViewsWithIds.put(R.id.clSave, 10);
        sViewsWithIds.put(R.id.btnSave, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentVoipSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVoipSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If an include slot is empty, the conditional passes null for that rule binding.
        super(bindingComponent, root, 0
            , (AlertView) bindings[6]
            , (MaterialButton) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[7]
            // included layouts are mapped as plain views and bound here
            , (bindings[2] != null) ? ItemVoipSettingRuleBinding.bind((View) bindings[2]) : null
            , (bindings[3] != null) ? ItemVoipSettingRuleBinding.bind((View) bindings[3]) : null
            , (NavigationView) bindings[4]
            , (NestedScrollView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The LinearLayout in slot 1 is held but not exposed, and its mapping tag is cleared just
        // like the root's.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view; invalidateAll then marks it dirty and requests a
        // rebind.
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
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 passed as the local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with all bits set, and the constructor's invalidateAll replaces this with a single
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
