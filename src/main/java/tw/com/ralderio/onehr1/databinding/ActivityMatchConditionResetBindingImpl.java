/*
 * Binds the match-condition reset screen's layout to typed view references by giving each known
 * view id a fixed slot in a 104-entry array, then passing those slots, cast to their widget types,
 * to the superclass constructor. The static id table is built once when the class is initialised
 * and is shared by every instance. Slot 0 holds the outer FrameLayout, and slot 1 holds a nested
 * loading view wrapped in its own binding. Binding state is a single dirty-flag word:
 * invalidateAll sets it and asks for a rebind, and executeBindings only clears it, since nothing
 * here writes values into the views.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;

public class ActivityMatchConditionResetBindingImpl extends ActivityMatchConditionResetBinding  {

    /**
     * Null tells mapBindings that no included-layout descriptions exist, so the loading view in
     * slot 1 is wrapped by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots run from 2 through 103
     * with no gaps, and slots 0 and 1 are not listed because they belong to the FrameLayout and
     * the loading view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer and only read afterwards, so every instance shares
        // the same table. Each number must match the index used in the super call below. If an
        // entry moves here without a matching change to its bindings[n] cast, the superclass gets
        // the wrong view, or a ClassCastException is thrown when the widget types differ.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id activity_search_content_view lands in bindings[2], which
        // the private constructor passes on as a RelativeLayout.
        sViewsWithIds.put(R.id.activity_search_content_view, 2);
        sViewsWithIds.put(R.id.match_condition_scrollview, 3);
        sViewsWithIds.put(R.id.activity_search_layout, 4);
        sViewsWithIds.put(R.id.layout_generalsearch_conditions, 5);
        sViewsWithIds.put(R.id.activitySearch_searchConditionItemsLayout, 6);
        sViewsWithIds.put(R.id.work_status_layout, 7);
        sViewsWithIds.put(R.id.workstatusTextView, 8);
        sViewsWithIds.put(R.id.jober_status_layout, 9);
        sViewsWithIds.put(R.id.joberstatueTextView, 10);
        sViewsWithIds.put(R.id.identityLayout, 11);
        sViewsWithIds.put(R.id.activitySearch_identityDescriptionTextView, 12);
        sViewsWithIds.put(R.id.disabledLayout, 13);
        sViewsWithIds.put(R.id.activitySearch_disabledDescriptionTextView, 14);
        sViewsWithIds.put(R.id.activitySearch_jobTypeLayout, 15);
        sViewsWithIds.put(R.id.activitySearch_jobTypeTitleTextView, 16);
        sViewsWithIds.put(R.id.activitySearch_jobCategoryDescriptionTextView, 17);
        sViewsWithIds.put(R.id.jobLocationLayout, 18);
        sViewsWithIds.put(R.id.activitySearch_jobLocationTitleTextView, 19);
        sViewsWithIds.put(R.id.activitySearch_jobLocationDescriptionTextView, 20);
        sViewsWithIds.put(R.id.liveLayout, 21);
        sViewsWithIds.put(R.id.activitySearch_liveDescriptionTextView, 22);
        sViewsWithIds.put(R.id.worktotalyears, 23);
        sViewsWithIds.put(R.id.activitySearch_workyearDescriptionTextView, 24);
        sViewsWithIds.put(R.id.sexlayout, 25);
        sViewsWithIds.put(R.id.activitySearch_genderTitleTextView, 26);
        sViewsWithIds.put(R.id.activitySearch_genderDescriptionTextView, 27);
        sViewsWithIds.put(R.id.layout_sex_hint, 28);
        sViewsWithIds.put(R.id.ageLayout, 29);
        sViewsWithIds.put(R.id.activitySearch_ageTitleTextView, 30);
        sViewsWithIds.put(R.id.activitySearch_ageDescriptionTextView, 31);
        sViewsWithIds.put(R.id.layout_age_hint, 32);
        sViewsWithIds.put(R.id.educationlayout, 33);
        sViewsWithIds.put(R.id.activitySearch_educationTitleTextView, 34);
        sViewsWithIds.put(R.id.activitySearch_educationDescriptionTextView, 35);
        sViewsWithIds.put(R.id.onschoollayout, 36);
        sViewsWithIds.put(R.id.activitySearch_onschoolDescriptionTextView, 37);
        sViewsWithIds.put(R.id.advancedConditionTitleLayout, 38);
        sViewsWithIds.put(R.id.advancedConditionTitleTextView, 39);
        sViewsWithIds.put(R.id.advancedConditionItemsLayout, 40);
        sViewsWithIds.put(R.id.layout_adv_personal, 41);
        sViewsWithIds.put(R.id.relaxjoblayout, 42);
        sViewsWithIds.put(R.id.relaxjobDescriptionTextView, 43);
        sViewsWithIds.put(R.id.majorLayout, 44);
        sViewsWithIds.put(R.id.activitySearch_majorDescriptionTextView, 45);
        sViewsWithIds.put(R.id.studyNationLayout, 46);
        sViewsWithIds.put(R.id.activitySearch_studyNationDescriptionTextView, 47);
        sViewsWithIds.put(R.id.onjoblayout, 48);
        sViewsWithIds.put(R.id.activitySearch_onjobDescriptionTextView, 49);
        sViewsWithIds.put(R.id.idealmodelayout, 50);
        sViewsWithIds.put(R.id.activitySearch_idealmodeDescriptionTextView, 51);
        sViewsWithIds.put(R.id.idealindustryLayout, 52);
        sViewsWithIds.put(R.id.activitySearch_idealindustryDescriptionTextView, 53);
        sViewsWithIds.put(R.id.worktimelayout, 54);
        sViewsWithIds.put(R.id.activitySearch_worktimeDescriptionTextView, 55);
        sViewsWithIds.put(R.id.vacationlayout, 56);
        sViewsWithIds.put(R.id.activitySearch_vacationDescriptionTextView, 57);
        sViewsWithIds.put(R.id.expatriatelayout, 58);
        sViewsWithIds.put(R.id.activitySearch_expatriateDescriptionTextView, 59);
        sViewsWithIds.put(R.id.experiencelayout, 60);
        sViewsWithIds.put(R.id.activitySearch_experience1DescriptionTextView, 61);
        sViewsWithIds.put(R.id.formerlayout, 62);
        sViewsWithIds.put(R.id.activitySearch_formerDescriptionTextView, 63);
        sViewsWithIds.put(R.id.tradeallfitlayout, 64);
        sViewsWithIds.put(R.id.activitySearch_tradeAllFitDescriptionTextView, 65);
        sViewsWithIds.put(R.id.jobnameEdittext, 66);
        sViewsWithIds.put(R.id.companynameEdittext, 67);
        sViewsWithIds.put(R.id.schoolnameEdittext, 68);
        sViewsWithIds.put(R.id.marriagelayout, 69);
        sViewsWithIds.put(R.id.activitySearch_marriageDescriptionTextView, 70);
        sViewsWithIds.put(R.id.militarylayout, 71);
        sViewsWithIds.put(R.id.activitySearch_militaryDescriptionTextView, 72);
        sViewsWithIds.put(R.id.nationlayout, 73);
        sViewsWithIds.put(R.id.activitySearch_nationDescriptionTextView, 74);
        sViewsWithIds.put(R.id.photolayout, 75);
        sViewsWithIds.put(R.id.photoTextView, 76);
        sViewsWithIds.put(R.id.autobiographylayout, 77);
        sViewsWithIds.put(R.id.autobiographyTextView, 78);
        sViewsWithIds.put(R.id.height_layout, 79);
        sViewsWithIds.put(R.id.heightTextView, 80);
        sViewsWithIds.put(R.id.weightlayout, 81);
        sViewsWithIds.put(R.id.weightTextView, 82);
        sViewsWithIds.put(R.id.languagelayout, 83);
        sViewsWithIds.put(R.id.activitySearch_language1DescriptionTextView, 84);
        sViewsWithIds.put(R.id.dialectlayout, 85);
        sViewsWithIds.put(R.id.activitySearch_dialect1DescriptionTextView, 86);
        sViewsWithIds.put(R.id.carlisencelayout, 87);
        sViewsWithIds.put(R.id.activitySearch_carlisenceDescriptionTextView, 88);
        sViewsWithIds.put(R.id.carlayout, 89);
        sViewsWithIds.put(R.id.activitySearch_carDescriptionTextView, 90);
        sViewsWithIds.put(R.id.carandlisencelayout, 91);
        sViewsWithIds.put(R.id.activitySearch_carandlisenceDescriptionTextView, 92);
        sViewsWithIds.put(R.id.keyinlayout, 93);
        sViewsWithIds.put(R.id.activitySearch_keyinDescriptionTextView, 94);
        sViewsWithIds.put(R.id.computerskillLayout, 95);
        sViewsWithIds.put(R.id.activitySearch_computerskillDescriptionTextView, 96);
        sViewsWithIds.put(R.id.lisenceLayout, 97);
        sViewsWithIds.put(R.id.activitySearch_lisenceDescriptionTextView, 98);
        sViewsWithIds.put(R.id.tv_match_lisence_and, 99);
        // Slot 100 is cast to SwitchNew, so the view with this id must be that class or a subclass
        // of it for construction to succeed.
        sViewsWithIds.put(R.id.switch_match_lisence_and, 100);
        sViewsWithIds.put(R.id.activity_search_button_content_layout, 101);
        sViewsWithIds.put(R.id.activity_reset_codnition_button, 102);
        // The highest slot used is 103, which is why the public constructor asks mapBindings for
        // an array of 104 entries.
        sViewsWithIds.put(R.id.save_button, 103);
    }
    // views
    @Nullable
    private final tw.com.ralderio.onehr1.databinding.ViewLoadingBinding mboundView0;
    /**
     * Read from slot 0 of the bindings array; the constructor clears its tag once mapping is done.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView01;

    /**
     * Scans root for the mapped ids into a 104-slot array, then delegates to the private
     * constructor with that array.
     */
    public ActivityMatchConditionResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 104, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array so that every cast can happen inside the single super call, which
     * Java requires to come first. The argument order must follow the superclass constructor's
     * parameters, not the slot numbers.
     */
    private ActivityMatchConditionResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding tracks, which is why
        // onFieldChange never has a field to react to. A slot whose id was not found stays null,
        // and casting null succeeds, so such a reference reaches the superclass as null instead of
        // failing here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[102]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[96]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[84]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[78]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.EditText) bindings[67]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[66]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[76]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.Button) bindings[103]
            , (android.widget.EditText) bindings[68]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[46]
            , (tw.com.ralderio.onehr1.view.customview.SwitchNew) bindings[100]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[99]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[82]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[23]
            );
        // Slot 1 is not in the id table, so it is read raw and wrapped in a ViewLoadingBinding.
        // When nothing was mapped there, mboundView0 stays null, which is why that field is
        // nullable.
        Object loadingView = bindings[1];
        this.mboundView0 = loadingView != null ? tw.com.ralderio.onehr1.databinding.ViewLoadingBinding.bind((View) loadingView) : null;
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        // Clears this view's tag once mapping has read it.
        this.mboundView01.setTag(null);
        // Records this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Runs after every field is assigned. The field initializer has already set all bits of
        // mDirtyFlags, and this call narrows them to 0x1 and schedules a rebind. A new instance
        // therefore reports pending bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock on this object that hasPendingBindings and executeBindings take, so a
        // reset cannot interleave with a read or a clear of the flag word.
        synchronized(this) {
                // Only bit 0 is ever set, because no variables or observable fields add bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction, or from any invalidateAll, until executeBindings clears
            // the word. For example, right after the constructor the word is 0x1, so this returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing, and the result is true for every id and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, because no observable fields are registered whose change could mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing to the views. Its only effect is to reset the dirty word, so
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The field starts with all 64 bits set, but the constructor's invalidateAll lowers it
            // to 0x1 before any rebind. This is the only place that sets it back to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
