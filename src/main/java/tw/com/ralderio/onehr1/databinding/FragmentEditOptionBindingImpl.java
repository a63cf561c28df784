/*
 * Wires the views of an already inflated layout into typed fields. mapBindings fills a 17-slot
 * array: the static ID table assigns slots 4 to 16, slot 0 holds the root RelativeLayout, and
 * slots 1 to 3 hold optional included views. The private constructor casts each slot into the
 * superclass fields in a fixed order and binds each included view only when it exists. No variable
 * or observed field is tracked, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear a dirty flag without changing any view.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class FragmentEditOptionBindingImpl extends FragmentEditOptionBinding {

    /**
     * Null because no includes are declared in this table; slots 1 to 3 are still read in the
     * constructor and may be null there.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the array slot mapBindings stores that view in, and the constructor reads
        // the same numbers; for example slot 5 becomes the first LinearLayout argument, so
        // changing one side alone hands the wrong view to a field.
        sViewsWithIds.put(R.id.layout_recommend_duty, 4);
        sViewsWithIds.put(R.id.btn_show_recommendcategory, 5);
        sViewsWithIds.put(R.id.tv_recommend_layout_show, 6);
        sViewsWithIds.put(R.id.icon_recommend_arrow_show, 7);
        sViewsWithIds.put(R.id.recommend_list, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.custom_search_view, 10);
        sViewsWithIds.put(R.id.tv_selectsize_now, 11);
        sViewsWithIds.put(R.id.btn_show_selectedcategory, 12);
        sViewsWithIds.put(R.id.tv_list_show_status, 13);
        sViewsWithIds.put(R.id.icon_selected_arrow_show, 14);
        sViewsWithIds.put(R.id.selected_list, 15);
        sViewsWithIds.put(R.id.recycler_jobcategory_list, 16);
    }
    // views
    @Nullable
    private final ViewLoadingBinding mboundView0;
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @Nullable
    private final ViewEmptyBinding mboundView2;
    @Nullable
    private final ViewNetworkErrorBinding mboundView3;

    public FragmentEditOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must stay one above the highest slot used (16), or mapBindings has no room for that
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentEditOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (tw.com.ralderio.onehr1.custom.CustomSearchView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        // included layouts are bound only when present
        Object loadingView = bindings[1];
        // ViewLoadingBinding.bind runs only on a present view; a missing one leaves this field
        // null instead of failing.
        this.mboundView0 = loadingView != null ? ViewLoadingBinding.bind((View) loadingView) : null;
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        Object emptyView = bindings[2];
        this.mboundView2 = emptyView != null ? ViewEmptyBinding.bind((View) emptyView) : null;
        Object networkErrorView = bindings[3];
        this.mboundView3 = networkErrorView != null ? ViewNetworkErrorBinding.bind((View) networkErrorView) : null;
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; only bit 0 is used because there is
                // nothing more specific to mark.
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
        // Reports true for any variable ID and stores nothing.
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
            // No view is written; clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
