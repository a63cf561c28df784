/*
 * Builds the concrete binding for the job-manage preview layout by walking the inflated view tree
 * once and handing each found view to the parent constructor. A static table maps each view id to
 * a slot in an 83-entry array. mapBindings fills slot 0 with the root and slots 1 to 82 with the
 * views whose ids appear in the table, and the constructor casts each slot to its field type. The
 * layout declares no variables and observes no fields, so mDirtyFlags only records that a rebind
 * was requested, and executeBindings simply clears it. Access to mDirtyFlags is guarded by
 * synchronizing on the binding.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

/**
 * Adds no public view fields. Its only view reference of its own is the root, mboundView0.
 */
public class FragmentJobManagePreviewBindingImpl extends FragmentJobManagePreviewBinding {

    /**
     * A null value tells mapBindings that the layout has no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The key is a view id and the value is that view's slot in the bindings array. Slot numbers
     * must stay unique and below the 83 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.jobname maps to 1, so bindings[1] becomes the jobname field in the
        // constructor below.
        sViewsWithIds.put(R.id.jobname, 1);
        sViewsWithIds.put(R.id.job_content, 2);
        sViewsWithIds.put(R.id.jobcontent_jobproperty, 3);
        sViewsWithIds.put(R.id.jobcontent_jobkind, 4);
        sViewsWithIds.put(R.id.work_location, 5);
        sViewsWithIds.put(R.id.layout_work_online, 6);
        sViewsWithIds.put(R.id.work_online, 7);
        sViewsWithIds.put(R.id.ll_mrt_near, 8);
        sViewsWithIds.put(R.id.work_mrt_near, 9);
        sViewsWithIds.put(R.id.lljobpark, 10);
        sViewsWithIds.put(R.id.work_park, 11);
        sViewsWithIds.put(R.id.work_treatment, 12);
        sViewsWithIds.put(R.id.work_time, 13);
        sViewsWithIds.put(R.id.work_des, 14);
        sViewsWithIds.put(R.id.work_holiday, 15);
        sViewsWithIds.put(R.id.demand_person, 16);
        sViewsWithIds.put(R.id.manage_person, 17);
        sViewsWithIds.put(R.id.working_date, 18);
        sViewsWithIds.put(R.id.limitedtimeresponse, 19);
        sViewsWithIds.put(R.id.traveling, 20);
        sViewsWithIds.put(R.id.expatriate, 21);
        sViewsWithIds.put(R.id.jobbenefits, 22);
        sViewsWithIds.put(R.id.development_vision, 23);
        sViewsWithIds.put(R.id.achievement_fun, 24);
        sViewsWithIds.put(R.id.identity, 25);
        sViewsWithIds.put(R.id.education_restrictions, 26);
        sViewsWithIds.put(R.id.major_restrictions, 27);
        sViewsWithIds.put(R.id.workingyears, 28);
        sViewsWithIds.put(R.id.driverslicense, 29);
        sViewsWithIds.put(R.id.havedcars, 30);
        sViewsWithIds.put(R.id.language, 31);
        sViewsWithIds.put(R.id.dialect, 32);
        sViewsWithIds.put(R.id.chinesetyping, 33);
        sViewsWithIds.put(R.id.englishtyping, 34);
        sViewsWithIds.put(R.id.computer, 35);
        sViewsWithIds.put(R.id.professional, 36);
        sViewsWithIds.put(R.id.workability, 37);
        sViewsWithIds.put(R.id.additionalconditions, 38);
        sViewsWithIds.put(R.id.job_video_name1, 39);
        sViewsWithIds.put(R.id.job_video_button1, 40);
        sViewsWithIds.put(R.id.job_video_name2, 41);
        sViewsWithIds.put(R.id.job_video_button2, 42);
        sViewsWithIds.put(R.id.job_interview1, 43);
        sViewsWithIds.put(R.id.btn_job_interview1, 44);
        sViewsWithIds.put(R.id.job_interview2, 45);
        sViewsWithIds.put(R.id.btn_job_interview2, 46);
        sViewsWithIds.put(R.id.contact, 47);
        sViewsWithIds.put(R.id.application_method, 48);
        sViewsWithIds.put(R.id.interview_date, 49);
        sViewsWithIds.put(R.id.homephone_linearlayout, 50);
        sViewsWithIds.put(R.id.local_contact, 51);
        sViewsWithIds.put(R.id.cellphone_linearlayout, 52);
        sViewsWithIds.put(R.id.cellphone_contact, 53);
        sViewsWithIds.put(R.id.fax_linearlayout, 54);
        sViewsWithIds.put(R.id.fax_contact, 55);
        sViewsWithIds.put(R.id.address_linearlayout, 56);
        sViewsWithIds.put(R.id.mail_address, 57);
        sViewsWithIds.put(R.id.interviewaddress_linearlayout, 58);
        sViewsWithIds.put(R.id.interview_address, 59);
        sViewsWithIds.put(R.id.layout_other_methods, 60);
        sViewsWithIds.put(R.id.tv_other_methods, 61);
        sViewsWithIds.put(R.id.jobrecruitenotice, 62);
        sViewsWithIds.put(R.id.jobmatchnotice, 63);
        sViewsWithIds.put(R.id.layout_matchnotice, 64);
        sViewsWithIds.put(R.id.jobnoreceivematchnotice, 65);
        sViewsWithIds.put(R.id.jobsameresume, 66);
        sViewsWithIds.put(R.id.jobincompativlenotice, 67);
        sViewsWithIds.put(R.id.jobmailtitle, 68);
        sViewsWithIds.put(R.id.email1, 69);
        sViewsWithIds.put(R.id.layout_receiver_mail2, 70);
        sViewsWithIds.put(R.id.email2, 71);
        sViewsWithIds.put(R.id.layout_receiver_mail3, 72);
        sViewsWithIds.put(R.id.email3, 73);
        sViewsWithIds.put(R.id.layout_receiver_mail4, 74);
        sViewsWithIds.put(R.id.email4, 75);
        sViewsWithIds.put(R.id.layout_receiver_mail5, 76);
        sViewsWithIds.put(R.id.email5, 77);
        sViewsWithIds.put(R.id.layout_receiver_mail6, 78);
        sViewsWithIds.put(R.id.email6, 79);
        sViewsWithIds.put(R.id.layout_receiver_mail7, 80);
        sViewsWithIds.put(R.id.email7, 81);
        // 82 is the highest slot. With slot 0 reserved for the root, the array needs 83 entries.
        sViewsWithIds.put(R.id.tv_grouplist, 82);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and places each view from the table into its
     * slot. The root is placed at slot 0, so the private constructor can read every view by index.
     */
    public FragmentJobManagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each index used below must match the table above, or the wrong
     * view lands in a field.
     */
    private FragmentJobManagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed. For example, the first
        // argument, achievementFun, is bindings[24], since R.id.achievement_fun maps to 24. A slot
        // holding a view of another type fails its cast with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            );
        // Slot 0 comes from the root's layout tag, not from the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has read the root's tag, the tag has served its purpose; clearing it
        // leaves the view's tag free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that root can
        // find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass. That pass has nothing to
        // apply, but it leaves hasPendingBindings false afterwards.
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag, and asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because this method may be called from a thread other than
        // the one that runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, so scheduling the pass never holds the
        // binding's monitor.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags. For example, right
     * after the constructor's invalidateAll, mDirtyFlags is 0x1, so this returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables. The value is never stored, and the method reports true for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count is 0, so no observable is registered and no change notice can arrive
     * here. Returning false means nothing triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view has a binding expression, so the only work is resetting the flags. Afterwards
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
