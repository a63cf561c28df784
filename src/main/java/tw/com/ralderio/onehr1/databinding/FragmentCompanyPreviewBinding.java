/*
 * Binds the views of the fragment_company_preview layout to typed fields, so callers reach each
 * view without doing their own id lookups. Callers come in through one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or straight through bind when they already
 * hold an inflated root. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent. In that case it throws with that id's resource name. Only when every
 * lookup succeeds does it call the private constructor. Every field is final and set once, and
 * getRoot hands back the LinearLayout root.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.onegravity.rteditor.RTEditText;

import tw.com.ralderio.onehr1.R;

/**
 * Holds one reference per required view. Each public field is non-null once an instance exists,
 * because bind never reaches the constructor if any lookup returned null.
 */
public final class FragmentCompanyPreviewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires. Its
     * LinearLayout type comes from the cast bind applies to the root it was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addFileButton1;

    @NonNull
    public final TextView addFileTextView1;

    @NonNull
    public final TextView companyPreviewName;

    @NonNull
    public final RelativeLayout listViewDetailAddFileLayout11;

    @NonNull
    public final TextView previewHintTop;

    @NonNull
    public final RelativeLayout relativeLayoutBenefits;

    @NonNull
    public final TextView textLegal;

    @NonNull
    public final TextView titleBigBasicdata;

    @NonNull
    public final TextView titleBigBenefits;

    @NonNull
    public final TextView titleBigBrief;

    @NonNull
    public final TextView titleBigInterviewDoc;

    @NonNull
    public final TextView titleBigProduct;

    @NonNull
    public final TextView titleCategory;

    @NonNull
    public final TextView tvPreviewAddress;

    @NonNull
    public final TextView tvPreviewBonusType;

    @NonNull
    public final TextView tvPreviewBusinessRegistering;

    @NonNull
    public final TextView tvPreviewCapitalAmount;

    @NonNull
    public final TextView tvPreviewCategory;

    @NonNull
    public final TextView tvPreviewCategorydes;

    /**
     * This is the only field typed with a class from the rteditor library rather than a platform
     * widget. The layout must declare an RTEditText for this id, or bind fails while assigning it.
     */
    @NonNull
    public final RTEditText tvPreviewCompanyBrief;

    @NonNull
    public final TextView tvPreviewCompanyFax;

    @NonNull
    public final TextView tvPreviewCompanyPhone;

    @NonNull
    public final TextView tvPreviewCompanyProduceService;

    @NonNull
    public final TextView tvPreviewContactername;

    @NonNull
    public final TextView tvPreviewCreationTime;

    @NonNull
    public final TextView tvPreviewDeviceType;

    @NonNull
    public final TextView tvPreviewEntertainmentType;

    @NonNull
    public final TextView tvPreviewFoodType;

    @NonNull
    public final TextView tvPreviewHelpType;

    @NonNull
    public final TextView tvPreviewInternetsite;

    @NonNull
    public final TextView tvPreviewLegalProject;

    @NonNull
    public final TextView tvPreviewLiveType;

    @NonNull
    public final TextView tvPreviewOtherTitle;

    @NonNull
    public final TextView tvPreviewSafetyType;

    @NonNull
    public final TextView tvPreviewTaxId;

    @NonNull
    public final TextView tvPreviewTrafficType;

    @NonNull
    public final TextView tvPreviewVacationType;

    @NonNull
    public final TextView tvPreviewWorkers;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Parameters follow the field order, and each is stored as given.
     */
    private FragmentCompanyPreviewBinding(@NonNull LinearLayout rootView, @NonNull Button addFileButton1,
            @NonNull TextView addFileTextView1, @NonNull TextView companyPreviewName,
            @NonNull RelativeLayout listViewDetailAddFileLayout11, @NonNull TextView previewHintTop,
            @NonNull RelativeLayout relativeLayoutBenefits, @NonNull TextView textLegal,
            @NonNull TextView titleBigBasicdata, @NonNull TextView titleBigBenefits,
            @NonNull TextView titleBigBrief, @NonNull TextView titleBigInterviewDoc,
            @NonNull TextView titleBigProduct, @NonNull TextView titleCategory,
            @NonNull TextView tvPreviewAddress, @NonNull TextView tvPreviewBonusType,
            @NonNull TextView tvPreviewBusinessRegistering, @NonNull TextView tvPreviewCapitalAmount,
            @NonNull TextView tvPreviewCategory, @NonNull TextView tvPreviewCategorydes,
            @NonNull RTEditText tvPreviewCompanyBrief, @NonNull TextView tvPreviewCompanyFax,
            @NonNull TextView tvPreviewCompanyPhone, @NonNull TextView tvPreviewCompanyProduceService,
            @NonNull TextView tvPreviewContactername, @NonNull TextView tvPreviewCreationTime,
            @NonNull TextView tvPreviewDeviceType, @NonNull TextView tvPreviewEntertainmentType,
            @NonNull TextView tvPreviewFoodType, @NonNull TextView tvPreviewHelpType,
            @NonNull TextView tvPreviewInternetsite, @NonNull TextView tvPreviewLegalProject,
            @NonNull TextView tvPreviewLiveType, @NonNull TextView tvPreviewOtherTitle,
            @NonNull TextView tvPreviewSafetyType, @NonNull TextView tvPreviewTaxId,
            @NonNull TextView tvPreviewTrafficType, @NonNull TextView tvPreviewVacationType,
            @NonNull TextView tvPreviewWorkers) {
        this.rootView = rootView;
        this.addFileButton1 = addFileButton1;
        this.addFileTextView1 = addFileTextView1;
        this.companyPreviewName = companyPreviewName;
        this.listViewDetailAddFileLayout11 = listViewDetailAddFileLayout11;
        this.previewHintTop = previewHintTop;
        this.relativeLayoutBenefits = relativeLayoutBenefits;
        this.textLegal = textLegal;
        this.titleBigBasicdata = titleBigBasicdata;
        this.titleBigBenefits = titleBigBenefits;
        this.titleBigBrief = titleBigBrief;
        this.titleBigInterviewDoc = titleBigInterviewDoc;
        this.titleBigProduct = titleBigProduct;
        this.titleCategory = titleCategory;
        this.tvPreviewAddress = tvPreviewAddress;
        this.tvPreviewBonusType = tvPreviewBonusType;
        this.tvPreviewBusinessRegistering = tvPreviewBusinessRegistering;
        this.tvPreviewCapitalAmount = tvPreviewCapitalAmount;
        this.tvPreviewCategory = tvPreviewCategory;
        this.tvPreviewCategorydes = tvPreviewCategorydes;
        this.tvPreviewCompanyBrief = tvPreviewCompanyBrief;
        this.tvPreviewCompanyFax = tvPreviewCompanyFax;
        this.tvPreviewCompanyPhone = tvPreviewCompanyPhone;
        this.tvPreviewCompanyProduceService = tvPreviewCompanyProduceService;
        this.tvPreviewContactername = tvPreviewContactername;
        this.tvPreviewCreationTime = tvPreviewCreationTime;
        this.tvPreviewDeviceType = tvPreviewDeviceType;
        this.tvPreviewEntertainmentType = tvPreviewEntertainmentType;
        this.tvPreviewFoodType = tvPreviewFoodType;
        this.tvPreviewHelpType = tvPreviewHelpType;
        this.tvPreviewInternetsite = tvPreviewInternetsite;
        this.tvPreviewLegalProject = tvPreviewLegalProject;
        this.tvPreviewLiveType = tvPreviewLiveType;
        this.tvPreviewOtherTitle = tvPreviewOtherTitle;
        this.tvPreviewSafetyType = tvPreviewSafetyType;
        this.tvPreviewTaxId = tvPreviewTaxId;
        this.tvPreviewTrafficType = tvPreviewTrafficType;
        this.tvPreviewVacationType = tvPreviewVacationType;
        this.tvPreviewWorkers = tvPreviewWorkers;
    }

    /**
     * The covariant LinearLayout return type narrows the View declared by ViewBinding, so callers
     * need no cast to use layout-specific methods.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the result detached. The root's layout_ attributes then
     * get no parent to resolve against, and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentCompanyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompanyPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here even when attachToParent is true. With attachToRoot set,
        // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would
        // then search the wrong view. Passing parent still lets the inflater build layout params
        // for the root from it.
        View root = inflater.inflate(R.layout.fragment_company_preview, parent, false);
        // The caller must pass a non-null parent whenever attachToParent is true. The one-argument
        // overload passes null and false, so it never reaches this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so the lookups see the same root whether or not it
        // was attached.
        return bind(root);
    }

    /**
     * Works on any root that already contains this layout's children, including one inflated
     * elsewhere. The root itself must be a LinearLayout to pass the cast at the end.
     */
    @NonNull
    public static FragmentCompanyPreviewBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id left in "id".
        int id;
        // Every successful path returns from inside this labeled block. Reaching the code after it
        // therefore always means one of the breaks fired.
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the id of the
            // view that failed.
            id = R.id.add_file_button_1;
            // findChildViewById searches the children of rootView for the id and returns null when
            // nothing matches. The assignment casts a match to the declared type.
            Button addFileButton1 = ViewBindings.findChildViewById(rootView, id);
            if (addFileButton1 == null) {
                break missingId;
            }

            id = R.id.add_file_text_view_1;
            TextView addFileTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (addFileTextView1 == null) {
                break missingId;
            }

            id = R.id.company_preview_name;
            TextView companyPreviewName = ViewBindings.findChildViewById(rootView, id);
            if (companyPreviewName == null) {
                break missingId;
            }

            // A required lookup with no layout of its own. A null here ends the search just as for
            // any widget, so none of the views listed after it are looked up.
            id = R.id.list_view_detail_add_file_layout_1_1;
            RelativeLayout listViewDetailAddFileLayout11 = ViewBindings.findChildViewById(rootView, id);
            if (listViewDetailAddFileLayout11 == null) {
                break missingId;
            }

            id = R.id.preview_hint_top;
            TextView previewHintTop = ViewBindings.findChildViewById(rootView, id);
            if (previewHintTop == null) {
                break missingId;
            }

            id = R.id.relativeLayout_benefits;
            RelativeLayout relativeLayoutBenefits = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutBenefits == null) {
                break missingId;
            }

            id = R.id.text_legal;
            TextView textLegal = ViewBindings.findChildViewById(rootView, id);
            if (textLegal == null) {
                break missingId;
            }

            id = R.id.title_big_basicdata;
            TextView titleBigBasicdata = ViewBindings.findChildViewById(rootView, id);
            if (titleBigBasicdata == null) {
                break missingId;
            }

            id = R.id.title_big_benefits;
            TextView titleBigBenefits = ViewBindings.findChildViewById(rootView, id);
            if (titleBigBenefits == null) {
                break missingId;
            }

            id = R.id.title_big_brief;
            TextView titleBigBrief = ViewBindings.findChildViewById(rootView, id);
            if (titleBigBrief == null) {
                break missingId;
            }

            id = R.id.title_big_interview_doc;
            TextView titleBigInterviewDoc = ViewBindings.findChildViewById(rootView, id);
            if (titleBigInterviewDoc == null) {
                break missingId;
            }

            id = R.id.title_big_product;
            TextView titleBigProduct = ViewBindings.findChildViewById(rootView, id);
            if (titleBigProduct == null) {
                break missingId;
            }

            id = R.id.title_category;
            TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
            if (titleCategory == null) {
                break missingId;
            }

            id = R.id.tv_preview_address;
            TextView tvPreviewAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewAddress == null) {
                break missingId;
            }

            id = R.id.tv_preview_bonus_type;
            TextView tvPreviewBonusType = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewBonusType == null) {
                break missingId;
            }

            id = R.id.tv_preview_business_registering;
            TextView tvPreviewBusinessRegistering = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewBusinessRegistering == null) {
                break missingId;
            }

            id = R.id.tv_preview_capital_amount;
            TextView tvPreviewCapitalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewCapitalAmount == null) {
                break missingId;
            }

            id = R.id.tv_preview_category;
            TextView tvPreviewCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewCategory == null) {
                break missingId;
            }

            id = R.id.tv_preview_categorydes;
            TextView tvPreviewCategorydes = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewCategorydes == null) {
                break missingId;
            }

            id = R.id.tv_preview_company_brief;
            // If a view with this id exists but is not an RTEditText, the implicit cast throws
            // ClassCastException here instead of producing the missing-view exception below.
            RTEditText tvPreviewCompanyBrief = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewCompanyBrief == null) {
                break missingId;
            }

            id = R.id.tv_preview_company_fax;
            TextView tvPreviewCompanyFax = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewCompanyFax == null) {
                break missingId;
            }

            id = R.id.tv_preview_company_phone;
            TextView tvPreviewCompanyPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewCompanyPhone == null) {
                break missingId;
            }

            id = R.id.tv_preview_company_produce_service;
            TextView tvPreviewCompanyProduceService = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewCompanyProduceService == null) {
                break missingId;
            }

            id = R.id.tv_preview_contactername;
            TextView tvPreviewContactername = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewContactername == null) {
                break missingId;
            }

            id = R.id.tv_preview_creation_time;
            TextView tvPreviewCreationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewCreationTime == null) {
                break missingId;
            }

            id = R.id.tv_preview_device_type;
            TextView tvPreviewDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewDeviceType == null) {
                break missingId;
            }

            id = R.id.tv_preview_entertainment_type;
            TextView tvPreviewEntertainmentType = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewEntertainmentType == null) {
                break missingId;
            }

            id = R.id.tv_preview_food_type;
            TextView tvPreviewFoodType = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewFoodType == null) {
                break missingId;
            }

            id = R.id.tv_preview_help_type;
            TextView tvPreviewHelpType = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewHelpType == null) {
                break missingId;
            }

            id = R.id.tv_preview_internetsite;
            TextView tvPreviewInternetsite = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewInternetsite == null) {
                break missingId;
            }

            id = R.id.tv_preview_legal_project;
            TextView tvPreviewLegalProject = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewLegalProject == null) {
                break missingId;
            }

            id = R.id.tv_preview_live_type;
            TextView tvPreviewLiveType = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewLiveType == null) {
                break missingId;
            }

            id = R.id.tv_preview_other_title;
            TextView tvPreviewOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewOtherTitle == null) {
                break missingId;
            }

            id = R.id.tv_preview_safety_type;
            TextView tvPreviewSafetyType = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewSafetyType == null) {
                break missingId;
            }

            id = R.id.tv_preview_tax_id;
            TextView tvPreviewTaxId = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewTaxId == null) {
                break missingId;
            }

            id = R.id.tv_preview_traffic_type;
            TextView tvPreviewTrafficType = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewTrafficType == null) {
                break missingId;
            }

            id = R.id.tv_preview_vacation_type;
            TextView tvPreviewVacationType = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewVacationType == null) {
                break missingId;
            }

            // This is the last required lookup. Adding a view to this binding means adding a
            // lookup in this block, a constructor parameter in the matching position and a field,
            // all three in the same order.
            id = R.id.tv_preview_workers;
            TextView tvPreviewWorkers = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewWorkers == null) {
                break missingId;
            }

            // Reached only when every lookup above has succeeded. The cast requires the layout
            // root to be a LinearLayout and throws ClassCastException otherwise.
            return new FragmentCompanyPreviewBinding((LinearLayout) rootView, addFileButton1,
                    addFileTextView1, companyPreviewName, listViewDetailAddFileLayout11,
                    previewHintTop, relativeLayoutBenefits, textLegal, titleBigBasicdata,
                    titleBigBenefits, titleBigBrief, titleBigInterviewDoc, titleBigProduct,
                    titleCategory, tvPreviewAddress, tvPreviewBonusType,
                    tvPreviewBusinessRegistering, tvPreviewCapitalAmount, tvPreviewCategory,
                    tvPreviewCategorydes, tvPreviewCompanyBrief, tvPreviewCompanyFax,
                    tvPreviewCompanyPhone, tvPreviewCompanyProduceService, tvPreviewContactername,
                    tvPreviewCreationTime, tvPreviewDeviceType, tvPreviewEntertainmentType,
                    tvPreviewFoodType, tvPreviewHelpType, tvPreviewInternetsite,
                    tvPreviewLegalProject, tvPreviewLiveType, tvPreviewOtherTitle,
                    tvPreviewSafetyType, tvPreviewTaxId, tvPreviewTrafficType,
                    tvPreviewVacationType, tvPreviewWorkers);
        }
        // Example: suppose every lookup up to tv_preview_capital_amount succeeds and that one
        // returns null. Then id still holds R.id.tv_preview_capital_amount, and getResourceName
        // returns a name of the form package:id/tv_preview_capital_amount. The lookups after it
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception and never a partly filled binding. The message carries the full
        // resource name, so the first view the layout lacks can be found directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
