/*
 * Builds the concrete holder for the fragment_member_manage layout by finding every view once and
 * handing them to the abstract superclass. The static table sViewsWithIds maps each view id to a
 * slot from 1 to 53. The public constructor has mapBindings walk the root and fill a 54-slot
 * array, with slot 0 holding the root. The private constructor then casts each slot and passes it
 * in the superclass's parameter order. The layout has no variables or observed fields, so
 * setVariable stores nothing, onFieldChange reports no change and executeBindings only clears
 * mDirtyFlags, which every method that uses it touches under the object's lock.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class FragmentMemberManageBindingImpl extends FragmentMemberManageBinding {

    /**
     * Null, so mapBindings is given no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slots in the array mapBindings fills. Every slot
     * the private constructor reads must be filled here: an unfilled slot of the new array stays
     * null and would reach the superclass as a null view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // For example, R.id.ll_vipstatus maps to slot 1, and the private constructor casts
        // bindings[1] to LinearLayout and passes it as the llVipstatus argument.
        sViewsWithIds.put(R.id.ll_vipstatus, 1);
        sViewsWithIds.put(R.id.iv_member_status, 2);
        sViewsWithIds.put(R.id.tv_home_memberstatusTextView, 3);
        sViewsWithIds.put(R.id.btn_vip_openclose, 4);
        sViewsWithIds.put(R.id.tv_home_publishDateTextView, 5);
        sViewsWithIds.put(R.id.layout_pausedate, 6);
        sViewsWithIds.put(R.id.tv_home_pauseDateTextView, 7);
        sViewsWithIds.put(R.id.layout_nextdate, 8);
        sViewsWithIds.put(R.id.tv_nextVIPdate, 9);
        sViewsWithIds.put(R.id.llmember_posting_settings, 10);
        sViewsWithIds.put(R.id.tv_posting_settings, 11);
        sViewsWithIds.put(R.id.tv_novip_needtojoin, 12);
        sViewsWithIds.put(R.id.llmember_company, 13);
        sViewsWithIds.put(R.id.iv_member_company, 14);
        sViewsWithIds.put(R.id.tv_member_company, 15);
        sViewsWithIds.put(R.id.llmember_renew, 16);
        sViewsWithIds.put(R.id.iv_member_renew, 17);
        sViewsWithIds.put(R.id.tv_member_renew, 18);
        sViewsWithIds.put(R.id.llmember_shoppingad, 19);
        sViewsWithIds.put(R.id.iv_member_adshop, 20);
        sViewsWithIds.put(R.id.tv_member_adshop, 21);
        sViewsWithIds.put(R.id.ll_member_ad, 22);
        sViewsWithIds.put(R.id.iv_member_ad, 23);
        sViewsWithIds.put(R.id.tv_member_ad, 24);
        sViewsWithIds.put(R.id.newMemberFragment_blocklistdivider, 25);
        sViewsWithIds.put(R.id.llmember_blocklist, 26);
        sViewsWithIds.put(R.id.iv_member_blocklist, 27);
        sViewsWithIds.put(R.id.tv_member_blocklist, 28);
        sViewsWithIds.put(R.id.icon_jobswitch_arrow, 29);
        sViewsWithIds.put(R.id.newMemberFragment_misslistdivider, 30);
        sViewsWithIds.put(R.id.llmember_complaint, 31);
        sViewsWithIds.put(R.id.iv_member_complaint, 32);
        sViewsWithIds.put(R.id.tv_member_complaint, 33);
        sViewsWithIds.put(R.id.icon_jobswitch_arrow2, 34);
        sViewsWithIds.put(R.id.layout_dark_mode, 35);
        sViewsWithIds.put(R.id.tv_member_darkmode, 36);
        sViewsWithIds.put(R.id.member_darkmode_switch, 37);
        sViewsWithIds.put(R.id.newMemberFragment_noticesampledivider, 38);
        sViewsWithIds.put(R.id.llmember_mailsample, 39);
        sViewsWithIds.put(R.id.iv_member_mailsample, 40);
        sViewsWithIds.put(R.id.tv_member_mailsample, 41);
        sViewsWithIds.put(R.id.icon_jobswitch_arrow3, 42);
        sViewsWithIds.put(R.id.newMemberFragment_booklistdivider, 43);
        sViewsWithIds.put(R.id.llmember_booklist, 44);
        sViewsWithIds.put(R.id.iv_member_booklist, 45);
        sViewsWithIds.put(R.id.tv_member_booklist, 46);
        sViewsWithIds.put(R.id.icon_jobswitch_arrow4, 47);
        sViewsWithIds.put(R.id.layout_system_bulletin, 48);
        sViewsWithIds.put(R.id.tv_system_bulletin, 49);
        sViewsWithIds.put(R.id.layout_guide, 50);
        sViewsWithIds.put(R.id.iv_guide, 51);
        sViewsWithIds.put(R.id.tv_guide, 52);
        // The highest slot is 53, which is why the array size passed to mapBindings is 54: slot 0
        // for the root plus slots 1 to 53.
        sViewsWithIds.put(R.id.llmember_costomerservice, 53);
    }
    /**
     * The root view, taken from slot 0 and cast to LinearLayout. The layout's root element must
     * therefore be a LinearLayout, or construction throws ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Takes a root view inflated from this layout and looks up all 53 ids in one mapBindings pass
     * over the view tree before any cast happens.
     */
    public FragmentMemberManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching superclass parameter, in the superclass
     * constructor's order. For example, the first view argument is bindings[4], which the table
     * fills from btn_vip_openclose and which becomes btnVipOpenclose.
     */
    private FragmentMemberManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange returning false: no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (tw.com.ralderio.onehr1.view.customview.SwitchNew) bindings[37]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[49]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag before setRootTag stores this holder against root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings reports true from
        // construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this, as are hasPendingBindings and executeBindings, so setting, testing and
        // clearing mDirtyFlags cannot interleave across threads.
        synchronized(this) {
                // A single bit is enough because the layout has no variables whose changes would
                // need separate flags.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so scheduling the rebind does not hold the holder's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, and only executeBindings sets it back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and discards the value, since the layout declares no
        // variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind on a field change; with a local field count of 0 there are no
        // fields to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Binding only clears the flag and writes to no view, so all view contents come from code
        // that uses the public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
