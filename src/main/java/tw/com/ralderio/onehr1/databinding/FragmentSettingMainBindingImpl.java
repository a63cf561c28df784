/*
 * Ties the inflated settings screen to its binding: a static table maps each view ID to a slot,
 * mapBindings fills a slot array from the view tree, and the constructor passes slots 1 to 19 to
 * the parent's view fields while keeping slot 0, the root LinearLayout, for itself. The layout
 * declares no variables or observables, so the only state is the dirty flag: invalidateAll raises
 * it, executeBindings lowers it and hasPendingBindings reports it.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

/**
 * Binding for fragment_setting_main with no variables, in the shape of the other generated *BindingImpl classes
 * (this one was missing): it only exposes views, so executeBindings has nothing to set.
 */
public class FragmentSettingMainBindingImpl extends FragmentSettingMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_circle, 1);
        sViewsWithIds.put(R.id.iv_member_change_password, 2);
        sViewsWithIds.put(R.id.iv_vipstatus, 3);
        sViewsWithIds.put(R.id.layout_account_status, 4);
        sViewsWithIds.put(R.id.layout_change_password, 5);
        sViewsWithIds.put(R.id.layout_dark_mode, 6);
        sViewsWithIds.put(R.id.layout_license, 7);
        sViewsWithIds.put(R.id.layout_logout, 8);
        sViewsWithIds.put(R.id.ll_call_time_setting, 9);
        sViewsWithIds.put(R.id.llmember_deleteaccount, 10);
        sViewsWithIds.put(R.id.llmember_push, 11);
        sViewsWithIds.put(R.id.member_darkmode_switch, 12);
        sViewsWithIds.put(R.id.tv_account, 13);
        sViewsWithIds.put(R.id.tv_account_permission, 14);
        sViewsWithIds.put(R.id.tv_member_change_password, 15);
        sViewsWithIds.put(R.id.tv_member_darkmode, 16);
        sViewsWithIds.put(R.id.tv_push, 17);
        sViewsWithIds.put(R.id.tv_version_now, 18);
        sViewsWithIds.put(R.id.userNameTextView, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 is slot 0 for the root plus the 19 IDs above. An ID the layout lacks
        // leaves its slot null, and that null reaches the parent field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSettingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed. Each cast throws ClassCastException if the
        // layout's view at that ID has another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (tw.com.ralderio.onehr1.view.customview.SwitchNew) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the tag on the root that mapBindings read to place the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from the view finds it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This only lowers the flag. No expressions exist to evaluate, so the views keep whatever the
     * layout or the calling code set.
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
