/*
 * Concrete binding for the notice chat log detail layout: it collects the layout's views into an
 * array and passes each one to the parent's fields. The constructor maps views by id into an
 * 18-slot array, wraps the included top menu in its own binding, tags the root and then marks the
 * binding dirty. No variables or observable fields are handled, so a rebind only clears the dirty
 * flags while holding the object's lock.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class ActivityNoticeChatLogDetailBindingImpl extends ActivityNoticeChatLogDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 17, and that is why 18 is passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_topmenu_option, 1);
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.resume_layout, 3);
        sViewsWithIds.put(R.id.talent_name, 4);
        sViewsWithIds.put(R.id.emp_name, 5);
        sViewsWithIds.put(R.id.textView_next, 6);
        sViewsWithIds.put(R.id.tv_revoke_tip, 7);
        sViewsWithIds.put(R.id.message_list_recycler_view, 8);
        sViewsWithIds.put(R.id.layout_import, 9);
        sViewsWithIds.put(R.id.ll_message_samplelist, 10);
        sViewsWithIds.put(R.id.reply_layout, 11);
        sViewsWithIds.put(R.id.messageText, 12);
        sViewsWithIds.put(R.id.reply_submit_layout, 13);
        sViewsWithIds.put(R.id.layout_reply_status, 14);
        sViewsWithIds.put(R.id.editmode_layout_button, 15);
        sViewsWithIds.put(R.id.btn_message_cancel, 16);
        sViewsWithIds.put(R.id.btn_message_takeback, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout boundRootView;

    public ActivityNoticeChatLogDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills the array. sIncludes is null, so the
        // top menu is found only as a plain view by its id, in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeChatLogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers match sViewsWithIds: for example, btnMessageCancel comes from slot 16,
        // btn_message_cancel. Slot 1 is wrapped with LayoutTopMenuOptionBinding.bind only when a
        // view was found there, and otherwise that field gets null. The 0 is the count of local
        // observable fields, which is none.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (bindings[1] != null) ? tw.com.ralderio.onehr1.databinding.LayoutTopMenuOptionBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (tw.com.ralderio.onehr1.view.customview.SoftKeyboardRelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.boundRootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on the root view.
        this.boundRootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variable or field adds flags of its own.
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
        // Returns true for every variableId and stores nothing.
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
            // Writes nothing to the views. Clearing the flags is what ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the value to 0x1. It is read and written only inside synchronized(this) blocks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
