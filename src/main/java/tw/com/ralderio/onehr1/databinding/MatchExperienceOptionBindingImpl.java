/*
 * Concrete binding for the match_experience_option layout, with no variables. mapBindings walks
 * the inflated tree once into a ten-slot array, and the private constructor hands those slots to
 * the base fields. The dirty-flag methods track whether a rebind is pending. No view depends on a
 * variable, so executeBindings only clears the flag.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class MatchExperienceOptionBindingImpl extends MatchExperienceOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot numbers in the bindings array. Slots 0 and 1 are not listed; they
        // are filled from view tags, which is why the constructor clears those two tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_title_edittext1, 2);
        sViewsWithIds.put(R.id.btn_add_position_card, 3);
        sViewsWithIds.put(R.id.btn_add_new_option, 4);
        sViewsWithIds.put(R.id.option_title_now, 5);
        sViewsWithIds.put(R.id.lledittext1, 6);
        sViewsWithIds.put(R.id.tv_option_selected, 7);
        sViewsWithIds.put(R.id.tv_select_hint, 8);
        sViewsWithIds.put(R.id.childoption_RecyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MatchExperienceOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root at 0, llPositionStatus at 1, and slots 2 through 9 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MatchExperienceOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since this layout observes nothing; each slot is cast to the type of the
        // matching base field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (bindings[2] != null) ? tw.com.ralderio.onehr1.databinding.ItemJobmanageTitleBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on each tag-found view once its slot is filled, so the tag no longer
        // holds a binding marker.
        this.llPositionStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0 marks one full pass as needed; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones start value, until
            // executeBindings resets it to 0.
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
        // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from being
        // half seen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
