/*
 * Binds the edit-home layout through the data binding framework, locating its fourteen views once
 * and handing them to the EditHomeLayoutBinding superclass. The static table gives each view ID a
 * slot in the array that mapBindings fills from the root view, and the private constructor reads
 * those slots by index. The layout declares no variables and watches no observable fields. The
 * binding cycle therefore tracks a single dirty bit: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it without touching any view.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class EditHomeLayoutBindingImpl extends EditHomeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view ID with its slot in the bindings array. For example, btn_save
        // goes to slot 5, which the constructor casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_edit_bottom_sheet, 2);
        sViewsWithIds.put(R.id.homeActivity_RecyclerView_show, 3);
        sViewsWithIds.put(R.id.button_content_layout, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
        sViewsWithIds.put(R.id.layout_manual_editpage1, 6);
        sViewsWithIds.put(R.id.btn_skip1, 7);
        sViewsWithIds.put(R.id.btn_gostep1, 8);
        sViewsWithIds.put(R.id.layout_manual_editpage2, 9);
        sViewsWithIds.put(R.id.btn_skip2, 10);
        sViewsWithIds.put(R.id.btn_gostep2, 11);
        sViewsWithIds.put(R.id.layout_manual_editpage3, 12);
        sViewsWithIds.put(R.id.btn_goedit, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public EditHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers slots 0 through 13, since 13 is the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EditHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , bindings[2] != null ? ViewEdithomeBottomsheetBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Slots 0 and 1 have no entry in sViewsWithIds and are kept only as private fields here
        // rather than passed to the superclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single bit 0x1L, so a first rebind is
        // pending as soon as construction ends.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
