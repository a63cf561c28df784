/*
 * Connects an inflated fragment_home view tree to the fields of FragmentHomeBinding. mapBindings
 * fills a 22-slot array: the static table places the 21 identified views in slots 1 to 21, and
 * slot 0 holds the root RelativeLayout. The private constructor casts the slots into the
 * superclass constructor's parameters, then tags the root and requests a first rebind. No
 * variables or observed fields exist, so the remaining methods only set, test and clear a dirty
 * flag.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The number is the array slot for that view, and the constructor reads the same numbers;
        // for example slot 18 becomes cancelEventpost, the first view argument.
        sViewsWithIds.put(R.id.layout_nologin_actionbar, 1);
        sViewsWithIds.put(R.id.llhome_memberinfo, 2);
        sViewsWithIds.put(R.id.tv_home_name, 3);
        sViewsWithIds.put(R.id.tv_home_publishDayTextView, 4);
        sViewsWithIds.put(R.id.iv_member_status, 5);
        sViewsWithIds.put(R.id.tv_home_memberstatusTextView, 6);
        sViewsWithIds.put(R.id.tv_home_VIPsettingTextView, 7);
        sViewsWithIds.put(R.id.layout_publishDate, 8);
        sViewsWithIds.put(R.id.tv_home_publishDateTitleTextView, 9);
        sViewsWithIds.put(R.id.tv_home_publishDateTextView, 10);
        sViewsWithIds.put(R.id.layout_pauseday, 11);
        sViewsWithIds.put(R.id.tv_home_retentionTitleTextView, 12);
        sViewsWithIds.put(R.id.tv_home_retentionDateTextView, 13);
        sViewsWithIds.put(R.id.layout_renewday, 14);
        sViewsWithIds.put(R.id.tv_nextVIPdate, 15);
        sViewsWithIds.put(R.id.layout_eventpost, 16);
        sViewsWithIds.put(R.id.tv_eventpost, 17);
        sViewsWithIds.put(R.id.cancel_eventpost, 18);
        sViewsWithIds.put(R.id.homeActivity_RecyclerView, 19);
        sViewsWithIds.put(R.id.loginActivity_loginTextView, 20);
        sViewsWithIds.put(R.id.home_app_version, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot used, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameter list, which is alphabetical by field
        // name, not the slot numbers, so each index must match the parameter it sits beside.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the root; it has no ID entry in the table above.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks a rebind as pending before
                // requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is set by the constructor's invalidateAll call, so this stays true from
            // construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable ID and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
