/*
 * Wraps the view tree of the activity_search layout in one object that holds a typed, final
 * reference to each view the layout names, so callers read fields instead of repeating lookups.
 * The two inflate methods build the tree with a LayoutInflater and pass its top view to bind. bind
 * finds each child by its ID in a fixed order, casts it to the declared type, and passes them all
 * to the private constructor. If an ID is missing, bind throws a NullPointerException naming the
 * first such ID, so a binding that is returned has every field non-null. No field changes after
 * construction; each only points into the tree.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

/**
 * The views are public final fields, each set once by the constructor. The binding keeps only
 * references, so calls made through a field change the view in the tree that field points into.
 * Instances come only from bind or the two inflate methods, because the constructor is private;
 * bind is the only place a new instance is created.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Holds the same object that bind received and cast to FrameLayout, and getRoot returns it.
   * activitySearchRootView holds the same reference, so both give the same view. This field is
   * private, and getRoot is its accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the ID activity_reset_codnition_button, which bind checks first. If that ID is
   * absent from the tree, the exception names it before any other view is examined. The view found
   * there must be a Button or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button activityResetCodnitionButton;

  /**
   * Bound from activitySearch_advancedConditionItemsLayout. Field names drop the underscore and
   * capitalise the next letter, so to find this view in the layout resource, search for the ID
   * with its underscore, not for the field name.
   */
  @NonNull
  public final LinearLayout activitySearchAdvancedConditionItemsLayout;

  /**
   * Typed RelativeLayout, unlike most container fields here, which are LinearLayout. If the
   * element with ID activitySearch_advancedConditionTitleLayout is changed to another widget type
   * without changing this declaration, bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final RelativeLayout activitySearchAdvancedConditionTitleLayout;

  /**
   * Bound from activitySearch_advancedConditionTitleTextView. It and the RelativeLayout above are
   * checked back to back in bind, as the third and fourth lookups, right after the items layout.
   */
  @NonNull
  public final TextView activitySearchAdvancedConditionTitleTextView;

  /**
   * Paired with activitySearchAgeLayout below. Most condition rows in this class have such a pair,
   * a DescriptionTextView and a LinearLayout ending in Layout with the same stem, each bound from
   * an activitySearch_ ID of the same spelling.
   */
  @NonNull
  public final TextView activitySearchAgeDescriptionTextView;

  /**
   * The LinearLayout for the age row, bound from activitySearch_ageLayout. layoutAgeHint, further
   * down, is a separate field bound from its own ID, layout_age_hint, so code that reaches one of
   * them does not reach the other through this binding.
   */
  @NonNull
  public final LinearLayout activitySearchAgeLayout;

  /**
   * Seven fields end in TitleTextView: advancedCondition, age, education, gender, jobLocation,
   * jobType and property. Every other TextView field here ends in DescriptionTextView, is one of
   * the six advanced...conditionTitle fields, or is one of the four search title and tv fields
   * near the end.
   */
  @NonNull
  public final TextView activitySearchAgeTitleTextView;

  /**
   * Bound from activity_search_button, which uses underscores throughout, while the age fields
   * next to it come from activitySearch_ IDs. The field name alone does not show which form the ID
   * takes, so check the lookup in bind before renaming an ID in the layout.
   */
  @NonNull
  public final Button activitySearchButton;

  /**
   * Bound from activity_search_button_content_layout. bind checks it right after
   * activity_search_button, so if both are missing, only activity_search_button is reported.
   */
  @NonNull
  public final LinearLayout activitySearchButtonContentLayout;

  @NonNull
  public final TextView activitySearchCanworkdayDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchCanworkdayLayout;

  /**
   * The stems car, carandlisence and carlisence each have their own Description and Layout pair
   * with distinct IDs. All three pairs are LinearLayout plus TextView, so picking the wrong stem
   * still compiles.
   */
  @NonNull
  public final TextView activitySearchCarDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchCarLayout;

  @NonNull
  public final TextView activitySearchCarandlisenceDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchCarandlisenceLayout;

  @NonNull
  public final TextView activitySearchCarlisenceDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchCarlisenceLayout;

  /**
   * Declared as CustomSearchView, imported from tw.com.ralderio.onehr1.custom, and bound from
   * activity_search_code_editText_content_layout. The mixed case in editText must match the layout
   * exactly, because ID names are case-sensitive. A view with this ID of another type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomSearchView activitySearchCodeEditTextContentLayout;

  /**
   * This stem has two more fields near the end of the class, switchComputerskillAnd and
   * tvComputerskillAnd. They are bound from switch_computerskill_and and tv_computerskill_and,
   * outside the activitySearch_ naming used here.
   */
  @NonNull
  public final TextView activitySearchComputerskillDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchComputerskillLayout;

  /**
   * Bound from activity_search_condition_title_layout and typed LinearLayout. It is a different
   * view from activitySearchAdvancedConditionTitleLayout, which is a RelativeLayout bound from an
   * activitySearch_ ID.
   */
  @NonNull
  public final LinearLayout activitySearchConditionTitleLayout;

  /**
   * A RelativeLayout despite the View suffix in its name, bound from activity_search_content_view.
   * Its declared type, not its name, decides what the cast in bind requires.
   */
  @NonNull
  public final RelativeLayout activitySearchContentView;

  /**
   * The dialect stems come numbered 1 and 2, each with its own Description and Layout IDs. No code
   * in this class ties the two numbers together; they are four independent fields.
   */
  @NonNull
  public final TextView activitySearchDialect1DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchDialect1Layout;

  @NonNull
  public final TextView activitySearchDialect2DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchDialect2Layout;

  /**
   * The second CustomSearchView field, bound from activity_search_editText_content_layout. Its
   * name differs from activitySearchCodeEditTextContentLayout only by the word Code, and both have
   * the same type, so mixing them up compiles without complaint.
   */
  @NonNull
  public final CustomSearchView activitySearchEditTextContentLayout;

  /**
   * Education has three fields here: this description, activitySearchEducationLayout and
   * activitySearchEducationTitleTextView, all from activitySearch_education IDs.
   * layoutAdvEducational and advancedEducationalconditionTitle are separate fields with their own
   * IDs.
   */
  @NonNull
  public final TextView activitySearchEducationDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchEducationLayout;

  @NonNull
  public final TextView activitySearchEducationTitleTextView;

  @NonNull
  public final TextView activitySearchExpatriateDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchExpatriateLayout;

  /**
   * The experience rows run from 1 to 6, twelve fields in all. They are bound from
   * activitySearch_experienceNDescriptionTextView and activitySearch_experienceNLayout and checked
   * in ascending order of N in bind, so a gap in the layout is reported at its lowest number.
   */
  @NonNull
  public final TextView activitySearchExperience1DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchExperience1Layout;

  @NonNull
  public final TextView activitySearchExperience2DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchExperience2Layout;

  @NonNull
  public final TextView activitySearchExperience3DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchExperience3Layout;

  @NonNull
  public final TextView activitySearchExperience4DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchExperience4Layout;

  @NonNull
  public final TextView activitySearchExperience5DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchExperience5Layout;

  @NonNull
  public final TextView activitySearchExperience6DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchExperience6Layout;

  @NonNull
  public final TextView activitySearchFormerDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchFormerLayout;

  /**
   * The gender row has a description, a layout and a title here, and layoutSexHint is a separate
   * field from layout_sex_hint. Both names, gender and sex, appear in this class, so search for
   * both when changing this part of the layout.
   */
  @NonNull
  public final TextView activitySearchGenderDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchGenderLayout;

  @NonNull
  public final TextView activitySearchGenderTitleTextView;

  @NonNull
  public final TextView activitySearchGraduateyearDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchGraduateyearLayout;

  @NonNull
  public final TextView activitySearchHopesalaryDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchHopesalaryLayout;

  @NonNull
  public final TextView activitySearchIdealindustryDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchIdealindustryLayout;

  @NonNull
  public final TextView activitySearchIdealmodeDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchIdealmodeLayout;

  @NonNull
  public final TextView activitySearchIdentityDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchIdentityLayout;

  /**
   * Bound from activitySearch_jobCategoryDescriptionTextView. Unlike most description fields, this
   * class has no Layout field with the jobCategory stem, so this TextView is the only handle on
   * that part of the tree that the binding gives.
   */
  @NonNull
  public final TextView activitySearchJobCategoryDescriptionTextView;

  @NonNull
  public final TextView activitySearchJobLocationDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchJobLocationLayout;

  @NonNull
  public final TextView activitySearchJobLocationTitleTextView;

  /**
   * Bound from activitySearch_jobTypeLayout. This stem has a TitleTextView next to it but no
   * DescriptionTextView in this class, the reverse of the jobCategory case above.
   */
  @NonNull
  public final LinearLayout activitySearchJobTypeLayout;

  @NonNull
  public final TextView activitySearchJobTypeTitleTextView;

  @NonNull
  public final TextView activitySearchJobstatusDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchJobstatusLayout;

  @NonNull
  public final TextView activitySearchKeyinDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchKeyinLayout;

  /**
   * Language rows 1 to 3 each have a Description and Layout pair, plus a separate languageneed
   * pair. All eight fields are bound from activitySearch_ IDs and looked up in this order.
   */
  @NonNull
  public final TextView activitySearchLanguage1DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchLanguage1Layout;

  @NonNull
  public final TextView activitySearchLanguage2DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchLanguage2Layout;

  @NonNull
  public final TextView activitySearchLanguage3DescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchLanguage3Layout;

  @NonNull
  public final TextView activitySearchLanguageneedDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchLanguageneedLayout;

  /**
   * Bound from activity_search_layout and typed LinearLayout. It is a different view from
   * activitySearchRootView, which is the FrameLayout root of the tree and is not looked up by any
   * ID.
   */
  @NonNull
  public final LinearLayout activitySearchLayout;

  /**
   * Bound from activitySearch_lisenceDescriptionTextView. This stem also has switchLisenceAnd and
   * tvLisenceAnd, bound from switch_lisence_and and tv_lisence_and, which are the last lookups in
   * bind.
   */
  @NonNull
  public final TextView activitySearchLisenceDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchLisenceLayout;

  @NonNull
  public final TextView activitySearchLiveDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchLiveLayout;

  @NonNull
  public final TextView activitySearchMajorDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchMajorLayout;

  @NonNull
  public final TextView activitySearchManagerDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchManagerLayout;

  @NonNull
  public final TextView activitySearchMarriageDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchMarriageLayout;

  @NonNull
  public final TextView activitySearchMilitaryDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchMilitaryLayout;

  @NonNull
  public final TextView activitySearchNationDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchNationLayout;

  @NonNull
  public final TextView activitySearchNonegotiableDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchNonegotiableLayout;

  @NonNull
  public final TextView activitySearchOnjobDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchOnjobLayout;

  @NonNull
  public final TextView activitySearchOnschoolDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchOnschoolLayout;

  @NonNull
  public final TextView activitySearchParttimeDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchParttimeLayout;

  /**
   * The property stem has three fields, a description, a layout and a title, looked up in that
   * order in bind.
   */
  @NonNull
  public final TextView activitySearchPropertyDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchPropertyLayout;

  @NonNull
  public final TextView activitySearchPropertyTitleTextView;

  /**
   * The resumecondition and resumeupdateday pairs are the last lookups before bind casts the root.
   * A missing ID in these pairs is reported before any ClassCastException the cast could raise.
   */
  @NonNull
  public final TextView activitySearchResumeconditionDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchResumeconditionLayout;

  @NonNull
  public final TextView activitySearchResumeupdatedayDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchResumeupdatedayLayout;

  /**
   * Not looked up by ID: bind fills it by casting rootView itself, so it is always the same object
   * as getRoot() and needs no ID in the layout.
   */
  @NonNull
  public final FrameLayout activitySearchRootView;

  @NonNull
  public final TextView activitySearchSchoolDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchSchoolLayout;

  /**
   * Bound from activity_search_ScrollView, with a capital S in its last part. Lowercasing that ID
   * in the layout makes this lookup return null and bind throw.
   */
  @NonNull
  public final ScrollView activitySearchScrollView;

  /**
   * Bound from activitySearch_searchConditionItemsLayout, which is a different ID from
   * activitySearch_advancedConditionItemsLayout at the top of the class. Both fields are
   * LinearLayouts, so the compiler cannot tell if one is used in place of the other.
   */
  @NonNull
  public final LinearLayout activitySearchSearchConditionItemsLayout;

  @NonNull
  public final TextView activitySearchSpecialidentityDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchSpecialidentityLayout;

  /**
   * The nation IDs come in two forms, this studyNation pair and the plain nation pair above. Each
   * pair has separate IDs and separate fields.
   */
  @NonNull
  public final TextView activitySearchStudyNationDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchStudyNationLayout;

  @NonNull
  public final TextView activitySearchStudyworkDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchStudyworkLayout;

  @NonNull
  public final TextView activitySearchTradeAllFitDescriptionTextView;

  /**
   * Bound from activitySearch_TradeAllFitLayout, whose capital T differs from the lower-case t in
   * activitySearch_tradeAllFitDescriptionTextView, used for the field above. Both IDs must keep
   * their exact spelling in the layout, or bind fails.
   */
  @NonNull
  public final LinearLayout activitySearchTradeAllFitLayout;

  @NonNull
  public final TextView activitySearchVacationDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchVacationLayout;

  @NonNull
  public final TextView activitySearchWorktimeDescriptionTextView;

  @NonNull
  public final LinearLayout activitySearchWorktimeLayout;

  /**
   * A LinearLayout whose name has no Layout suffix, bound from activitySearch_worktotalyears. bind
   * checks it right before activitySearch_workyearDescriptionTextView.
   */
  @NonNull
  public final LinearLayout activitySearchWorktotalyears;

  /**
   * Bound from activitySearch_workyearDescriptionTextView. Its stem, workyear, is not the stem of
   * the LinearLayout above, so neither field name points to the other.
   */
  @NonNull
  public final TextView activitySearchWorkyearDescriptionTextView;

  /**
   * The first of six advanced...conditionTitle TextViews, each bound from an advanced_..._title
   * ID. The layoutAdv... LinearLayouts below share their middle words: educational, job,
   * jobsearch, personal, skill and special.
   */
  @NonNull
  public final TextView advancedEducationalconditionTitle;

  @NonNull
  public final TextView advancedJobconditionTitle;

  @NonNull
  public final TextView advancedJobsearchconditionTitle;

  @NonNull
  public final TextView advancedPersonalconditionTitle;

  @NonNull
  public final TextView advancedSkillconditionTitle;

  @NonNull
  public final TextView advancedSpecialconditionTitle;

  /**
   * Declared as plain View, so the cast in bind accepts any widget type with the ID
   * divider_education. Only the ID's presence is checked. The same holds for dividerEnd,
   * dividerLive and dividerWorkyears.
   */
  @NonNull
  public final View dividerEducation;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerLive;

  @NonNull
  public final View dividerWorkyears;

  /**
   * The first of six layoutAdv LinearLayouts, bound from layout_adv_ IDs. They are looked up in
   * the same order as the six advanced titles above.
   */
  @NonNull
  public final LinearLayout layoutAdvEducational;

  @NonNull
  public final LinearLayout layoutAdvJob;

  @NonNull
  public final LinearLayout layoutAdvJobsearch;

  @NonNull
  public final LinearLayout layoutAdvPersonal;

  @NonNull
  public final LinearLayout layoutAdvSkill;

  @NonNull
  public final LinearLayout layoutAdvSpecial;

  @NonNull
  public final LinearLayout layoutAgeHint;

  /**
   * layoutCodesearch and layoutGeneralsearch are RelativeLayouts, bound from layout_codesearch and
   * layout_generalsearch. Their titles are the fields searchCodesearchTitle and
   * searchGeneralTitle, and the CustomSearchView fields are separate fields with activity_search_
   * IDs.
   */
  @NonNull
  public final RelativeLayout layoutCodesearch;

  @NonNull
  public final RelativeLayout layoutGeneralsearch;

  /**
   * Bound from layout_generalsearch_conditions. It is typed LinearLayout, unlike
   * layoutGeneralsearch above, which is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout layoutGeneralsearchConditions;

  @NonNull
  public final LinearLayout layoutSexHint;

  @NonNull
  public final TextView searchCodesearchTitle;

  @NonNull
  public final TextView searchGeneralTitle;

  /**
   * Declared as SwitchNew, imported from tw.com.ralderio.onehr1.view.customview, and bound from
   * switch_computerskill_and. A view with that ID must be a SwitchNew or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwitchNew switchComputerskillAnd;

  /**
   * The second SwitchNew field, bound from switch_lisence_and. It and switchComputerskillAnd share
   * a type, so they can be swapped without any error from the compiler.
   */
  @NonNull
  public final SwitchNew switchLisenceAnd;

  @NonNull
  public final TextView tvComputerskillAnd;

  /**
   * Bound from tv_lisence_and, the last lookup in bind. A layout that lacks only this ID fails
   * after every other view has been found.
   */
  @NonNull
  public final TextView tvLisenceAnd;

  /**
   * Only bind calls this constructor, with arguments in exactly this order. Many parameters next
   * to each other share a type, such as TextView after TextView, so swapping two arguments would
   * still compile but would point fields at the wrong views. The parameter list, the field list
   * and the call in bind must change together.
   */
  private ActivitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull Button activityResetCodnitionButton,
      @NonNull LinearLayout activitySearchAdvancedConditionItemsLayout,
      @NonNull RelativeLayout activitySearchAdvancedConditionTitleLayout,
      @NonNull TextView activitySearchAdvancedConditionTitleTextView,
      @NonNull TextView activitySearchAgeDescriptionTextView,
      @NonNull LinearLayout activitySearchAgeLayout,
      @NonNull TextView activitySearchAgeTitleTextView, @NonNull Button activitySearchButton,
      @NonNull LinearLayout activitySearchButtonContentLayout,
      @NonNull TextView activitySearchCanworkdayDescriptionTextView,
      @NonNull LinearLayout activitySearchCanworkdayLayout,
      @NonNull TextView activitySearchCarDescriptionTextView,
      @NonNull LinearLayout activitySearchCarLayout,
      @NonNull TextView activitySearchCarandlisenceDescriptionTextView,
      @NonNull LinearLayout activitySearchCarandlisenceLayout,
      @NonNull TextView activitySearchCarlisenceDescriptionTextView,
      @NonNull LinearLayout activitySearchCarlisenceLayout,
      @NonNull CustomSearchView activitySearchCodeEditTextContentLayout,
      @NonNull TextView activitySearchComputerskillDescriptionTextView,
      @NonNull LinearLayout activitySearchComputerskillLayout,
      @NonNull LinearLayout activitySearchConditionTitleLayout,
      @NonNull RelativeLayout activitySearchContentView,
      @NonNull TextView activitySearchDialect1DescriptionTextView,
      @NonNull LinearLayout activitySearchDialect1Layout,
      @NonNull TextView activitySearchDialect2DescriptionTextView,
      @NonNull LinearLayout activitySearchDialect2Layout,
      @NonNull CustomSearchView activitySearchEditTextContentLayout,
      @NonNull TextView activitySearchEducationDescriptionTextView,
      @NonNull LinearLayout activitySearchEducationLayout,
      @NonNull TextView activitySearchEducationTitleTextView,
      @NonNull TextView activitySearchExpatriateDescriptionTextView,
      @NonNull LinearLayout activitySearchExpatriateLayout,
      @NonNull TextView activitySearchExperience1DescriptionTextView,
      @NonNull LinearLayout activitySearchExperience1Layout,
      @NonNull TextView activitySearchExperience2DescriptionTextView,
      @NonNull LinearLayout activitySearchExperience2Layout,
      @NonNull TextView activitySearchExperience3DescriptionTextView,
      @NonNull LinearLayout activitySearchExperience3Layout,
      @NonNull TextView activitySearchExperience4DescriptionTextView,
      @NonNull LinearLayout activitySearchExperience4Layout,
      @NonNull TextView activitySearchExperience5DescriptionTextView,
      @NonNull LinearLayout activitySearchExperience5Layout,
      @NonNull TextView activitySearchExperience6DescriptionTextView,
      @NonNull LinearLayout activitySearchExperience6Layout,
      @NonNull TextView activitySearchFormerDescriptionTextView,
      @NonNull LinearLayout activitySearchFormerLayout,
      @NonNull TextView activitySearchGenderDescriptionTextView,
      @NonNull LinearLayout activitySearchGenderLayout,
      @NonNull TextView activitySearchGenderTitleTextView,
      @NonNull TextView activitySearchGraduateyearDescriptionTextView,
      @NonNull LinearLayout activitySearchGraduateyearLayout,
      @NonNull TextView activitySearchHopesalaryDescriptionTextView,
      @NonNull LinearLayout activitySearchHopesalaryLayout,
      @NonNull TextView activitySearchIdealindustryDescriptionTextView,
      @NonNull LinearLayout activitySearchIdealindustryLayout,
      @NonNull TextView activitySearchIdealmodeDescriptionTextView,
      @NonNull LinearLayout activitySearchIdealmodeLayout,
      @NonNull TextView activitySearchIdentityDescriptionTextView,
      @NonNull LinearLayout activitySearchIdentityLayout,
      @NonNull TextView activitySearchJobCategoryDescriptionTextView,
      @NonNull TextView activitySearchJobLocationDescriptionTextView,
      @NonNull LinearLayout activitySearchJobLocationLayout,
      @NonNull TextView activitySearchJobLocationTitleTextView,
      @NonNull LinearLayout activitySearchJobTypeLayout,
      @NonNull TextView activitySearchJobTypeTitleTextView,
      @NonNull TextView activitySearchJobstatusDescriptionTextView,
      @NonNull LinearLayout activitySearchJobstatusLayout,
      @NonNull TextView activitySearchKeyinDescriptionTextView,
      @NonNull LinearLayout activitySearchKeyinLayout,
      @NonNull TextView activitySearchLanguage1DescriptionTextView,
      @NonNull LinearLayout activitySearchLanguage1Layout,
      @NonNull TextView activitySearchLanguage2DescriptionTextView,
      @NonNull LinearLayout activitySearchLanguage2Layout,
      @NonNull TextView activitySearchLanguage3DescriptionTextView,
      @NonNull LinearLayout activitySearchLanguage3Layout,
      @NonNull TextView activitySearchLanguageneedDescriptionTextView,
      @NonNull LinearLayout activitySearchLanguageneedLayout,
      @NonNull LinearLayout activitySearchLayout,
      @NonNull TextView activitySearchLisenceDescriptionTextView,
      @NonNull LinearLayout activitySearchLisenceLayout,
      @NonNull TextView activitySearchLiveDescriptionTextView,
      @NonNull LinearLayout activitySearchLiveLayout,
      @NonNull TextView activitySearchMajorDescriptionTextView,
      @NonNull LinearLayout activitySearchMajorLayout,
      @NonNull TextView activitySearchManagerDescriptionTextView,
      @NonNull LinearLayout activitySearchManagerLayout,
      @NonNull TextView activitySearchMarriageDescriptionTextView,
      @NonNull LinearLayout activitySearchMarriageLayout,
      @NonNull TextView activitySearchMilitaryDescriptionTextView,
      @NonNull LinearLayout activitySearchMilitaryLayout,
      @NonNull TextView activitySearchNationDescriptionTextView,
      @NonNull LinearLayout activitySearchNationLayout,
      @NonNull TextView activitySearchNonegotiableDescriptionTextView,
      @NonNull LinearLayout activitySearchNonegotiableLayout,
      @NonNull TextView activitySearchOnjobDescriptionTextView,
      @NonNull LinearLayout activitySearchOnjobLayout,
      @NonNull TextView activitySearchOnschoolDescriptionTextView,
      @NonNull LinearLayout activitySearchOnschoolLayout,
      @NonNull TextView activitySearchParttimeDescriptionTextView,
      @NonNull LinearLayout activitySearchParttimeLayout,
      @NonNull TextView activitySearchPropertyDescriptionTextView,
      @NonNull LinearLayout activitySearchPropertyLayout,
      @NonNull TextView activitySearchPropertyTitleTextView,
      @NonNull TextView activitySearchResumeconditionDescriptionTextView,
      @NonNull LinearLayout activitySearchResumeconditionLayout,
      @NonNull TextView activitySearchResumeupdatedayDescriptionTextView,
      @NonNull LinearLayout activitySearchResumeupdatedayLayout,
      @NonNull FrameLayout activitySearchRootView,
      @NonNull TextView activitySearchSchoolDescriptionTextView,
      @NonNull LinearLayout activitySearchSchoolLayout,
      @NonNull ScrollView activitySearchScrollView,
      @NonNull LinearLayout activitySearchSearchConditionItemsLayout,
      @NonNull TextView activitySearchSpecialidentityDescriptionTextView,
      @NonNull LinearLayout activitySearchSpecialidentityLayout,
      @NonNull TextView activitySearchStudyNationDescriptionTextView,
      @NonNull LinearLayout activitySearchStudyNationLayout,
      @NonNull TextView activitySearchStudyworkDescriptionTextView,
      @NonNull LinearLayout activitySearchStudyworkLayout,
      @NonNull TextView activitySearchTradeAllFitDescriptionTextView,
      @NonNull LinearLayout activitySearchTradeAllFitLayout,
      @NonNull TextView activitySearchVacationDescriptionTextView,
      @NonNull LinearLayout activitySearchVacationLayout,
      @NonNull TextView activitySearchWorktimeDescriptionTextView,
      @NonNull LinearLayout activitySearchWorktimeLayout,
      @NonNull LinearLayout activitySearchWorktotalyears,
      @NonNull TextView activitySearchWorkyearDescriptionTextView,
      @NonNull TextView advancedEducationalconditionTitle,
      @NonNull TextView advancedJobconditionTitle,
      @NonNull TextView advancedJobsearchconditionTitle,
      @NonNull TextView advancedPersonalconditionTitle,
      @NonNull TextView advancedSkillconditionTitle,
      @NonNull TextView advancedSpecialconditionTitle, @NonNull View dividerEducation,
      @NonNull View dividerEnd, @NonNull View dividerLive, @NonNull View dividerWorkyears,
      @NonNull LinearLayout layoutAdvEducational, @NonNull LinearLayout layoutAdvJob,
      @NonNull LinearLayout layoutAdvJobsearch, @NonNull LinearLayout layoutAdvPersonal,
      @NonNull LinearLayout layoutAdvSkill, @NonNull LinearLayout layoutAdvSpecial,
      @NonNull LinearLayout layoutAgeHint, @NonNull RelativeLayout layoutCodesearch,
      @NonNull RelativeLayout layoutGeneralsearch,
      @NonNull LinearLayout layoutGeneralsearchConditions, @NonNull LinearLayout layoutSexHint,
      @NonNull TextView searchCodesearchTitle, @NonNull TextView searchGeneralTitle,
      @NonNull SwitchNew switchComputerskillAnd, @NonNull SwitchNew switchLisenceAnd,
      @NonNull TextView tvComputerskillAnd, @NonNull TextView tvLisenceAnd) {
    // Stores each argument in the field of the same name. Every field is final, so this is the
    // only place any of them is set.
    this.rootView = rootView;
    this.activityResetCodnitionButton = activityResetCodnitionButton;
    this.activitySearchAdvancedConditionItemsLayout = activitySearchAdvancedConditionItemsLayout;
    this.activitySearchAdvancedConditionTitleLayout = activitySearchAdvancedConditionTitleLayout;
    this.activitySearchAdvancedConditionTitleTextView = activitySearchAdvancedConditionTitleTextView;
    this.activitySearchAgeDescriptionTextView = activitySearchAgeDescriptionTextView;
    this.activitySearchAgeLayout = activitySearchAgeLayout;
    this.activitySearchAgeTitleTextView = activitySearchAgeTitleTextView;
    this.activitySearchButton = activitySearchButton;
    this.activitySearchButtonContentLayout = activitySearchButtonContentLayout;
    this.activitySearchCanworkdayDescriptionTextView = activitySearchCanworkdayDescriptionTextView;
    this.activitySearchCanworkdayLayout = activitySearchCanworkdayLayout;
    this.activitySearchCarDescriptionTextView = activitySearchCarDescriptionTextView;
    this.activitySearchCarLayout = activitySearchCarLayout;
    this.activitySearchCarandlisenceDescriptionTextView = activitySearchCarandlisenceDescriptionTextView;
    this.activitySearchCarandlisenceLayout = activitySearchCarandlisenceLayout;
    this.activitySearchCarlisenceDescriptionTextView = activitySearchCarlisenceDescriptionTextView;
    this.activitySearchCarlisenceLayout = activitySearchCarlisenceLayout;
    this.activitySearchCodeEditTextContentLayout = activitySearchCodeEditTextContentLayout;
    this.activitySearchComputerskillDescriptionTextView = activitySearchComputerskillDescriptionTextView;
    this.activitySearchComputerskillLayout = activitySearchComputerskillLayout;
    this.activitySearchConditionTitleLayout = activitySearchConditionTitleLayout;
    this.activitySearchContentView = activitySearchContentView;
    this.activitySearchDialect1DescriptionTextView = activitySearchDialect1DescriptionTextView;
    this.activitySearchDialect1Layout = activitySearchDialect1Layout;
    this.activitySearchDialect2DescriptionTextView = activitySearchDialect2DescriptionTextView;
    this.activitySearchDialect2Layout = activitySearchDialect2Layout;
    this.activitySearchEditTextContentLayout = activitySearchEditTextContentLayout;
    this.activitySearchEducationDescriptionTextView = activitySearchEducationDescriptionTextView;
    this.activitySearchEducationLayout = activitySearchEducationLayout;
    this.activitySearchEducationTitleTextView = activitySearchEducationTitleTextView;
    this.activitySearchExpatriateDescriptionTextView = activitySearchExpatriateDescriptionTextView;
    this.activitySearchExpatriateLayout = activitySearchExpatriateLayout;
    this.activitySearchExperience1DescriptionTextView = activitySearchExperience1DescriptionTextView;
    this.activitySearchExperience1Layout = activitySearchExperience1Layout;
    this.activitySearchExperience2DescriptionTextView = activitySearchExperience2DescriptionTextView;
    this.activitySearchExperience2Layout = activitySearchExperience2Layout;
    this.activitySearchExperience3DescriptionTextView = activitySearchExperience3DescriptionTextView;
    this.activitySearchExperience3Layout = activitySearchExperience3Layout;
    this.activitySearchExperience4DescriptionTextView = activitySearchExperience4DescriptionTextView;
    this.activitySearchExperience4Layout = activitySearchExperience4Layout;
    this.activitySearchExperience5DescriptionTextView = activitySearchExperience5DescriptionTextView;
    this.activitySearchExperience5Layout = activitySearchExperience5Layout;
    this.activitySearchExperience6DescriptionTextView = activitySearchExperience6DescriptionTextView;
    this.activitySearchExperience6Layout = activitySearchExperience6Layout;
    this.activitySearchFormerDescriptionTextView = activitySearchFormerDescriptionTextView;
    this.activitySearchFormerLayout = activitySearchFormerLayout;
    this.activitySearchGenderDescriptionTextView = activitySearchGenderDescriptionTextView;
    this.activitySearchGenderLayout = activitySearchGenderLayout;
    this.activitySearchGenderTitleTextView = activitySearchGenderTitleTextView;
    this.activitySearchGraduateyearDescriptionTextView = activitySearchGraduateyearDescriptionTextView;
    this.activitySearchGraduateyearLayout = activitySearchGraduateyearLayout;
    this.activitySearchHopesalaryDescriptionTextView = activitySearchHopesalaryDescriptionTextView;
    this.activitySearchHopesalaryLayout = activitySearchHopesalaryLayout;
    this.activitySearchIdealindustryDescriptionTextView = activitySearchIdealindustryDescriptionTextView;
    this.activitySearchIdealindustryLayout = activitySearchIdealindustryLayout;
    this.activitySearchIdealmodeDescriptionTextView = activitySearchIdealmodeDescriptionTextView;
    this.activitySearchIdealmodeLayout = activitySearchIdealmodeLayout;
    this.activitySearchIdentityDescriptionTextView = activitySearchIdentityDescriptionTextView;
    this.activitySearchIdentityLayout = activitySearchIdentityLayout;
    this.activitySearchJobCategoryDescriptionTextView = activitySearchJobCategoryDescriptionTextView;
    this.activitySearchJobLocationDescriptionTextView = activitySearchJobLocationDescriptionTextView;
    this.activitySearchJobLocationLayout = activitySearchJobLocationLayout;
    this.activitySearchJobLocationTitleTextView = activitySearchJobLocationTitleTextView;
    this.activitySearchJobTypeLayout = activitySearchJobTypeLayout;
    this.activitySearchJobTypeTitleTextView = activitySearchJobTypeTitleTextView;
    this.activitySearchJobstatusDescriptionTextView = activitySearchJobstatusDescriptionTextView;
    this.activitySearchJobstatusLayout = activitySearchJobstatusLayout;
    this.activitySearchKeyinDescriptionTextView = activitySearchKeyinDescriptionTextView;
    this.activitySearchKeyinLayout = activitySearchKeyinLayout;
    this.activitySearchLanguage1DescriptionTextView = activitySearchLanguage1DescriptionTextView;
    this.activitySearchLanguage1Layout = activitySearchLanguage1Layout;
    this.activitySearchLanguage2DescriptionTextView = activitySearchLanguage2DescriptionTextView;
    this.activitySearchLanguage2Layout = activitySearchLanguage2Layout;
    this.activitySearchLanguage3DescriptionTextView = activitySearchLanguage3DescriptionTextView;
    this.activitySearchLanguage3Layout = activitySearchLanguage3Layout;
    this.activitySearchLanguageneedDescriptionTextView = activitySearchLanguageneedDescriptionTextView;
    this.activitySearchLanguageneedLayout = activitySearchLanguageneedLayout;
    this.activitySearchLayout = activitySearchLayout;
    this.activitySearchLisenceDescriptionTextView = activitySearchLisenceDescriptionTextView;
    this.activitySearchLisenceLayout = activitySearchLisenceLayout;
    this.activitySearchLiveDescriptionTextView = activitySearchLiveDescriptionTextView;
    this.activitySearchLiveLayout = activitySearchLiveLayout;
    this.activitySearchMajorDescriptionTextView = activitySearchMajorDescriptionTextView;
    this.activitySearchMajorLayout = activitySearchMajorLayout;
    this.activitySearchManagerDescriptionTextView = activitySearchManagerDescriptionTextView;
    this.activitySearchManagerLayout = activitySearchManagerLayout;
    this.activitySearchMarriageDescriptionTextView = activitySearchMarriageDescriptionTextView;
    this.activitySearchMarriageLayout = activitySearchMarriageLayout;
    this.activitySearchMilitaryDescriptionTextView = activitySearchMilitaryDescriptionTextView;
    this.activitySearchMilitaryLayout = activitySearchMilitaryLayout;
    this.activitySearchNationDescriptionTextView = activitySearchNationDescriptionTextView;
    this.activitySearchNationLayout = activitySearchNationLayout;
    this.activitySearchNonegotiableDescriptionTextView = activitySearchNonegotiableDescriptionTextView;
    this.activitySearchNonegotiableLayout = activitySearchNonegotiableLayout;
    this.activitySearchOnjobDescriptionTextView = activitySearchOnjobDescriptionTextView;
    this.activitySearchOnjobLayout = activitySearchOnjobLayout;
    this.activitySearchOnschoolDescriptionTextView = activitySearchOnschoolDescriptionTextView;
    this.activitySearchOnschoolLayout = activitySearchOnschoolLayout;
    this.activitySearchParttimeDescriptionTextView = activitySearchParttimeDescriptionTextView;
    this.activitySearchParttimeLayout = activitySearchParttimeLayout;
    this.activitySearchPropertyDescriptionTextView = activitySearchPropertyDescriptionTextView;
    this.activitySearchPropertyLayout = activitySearchPropertyLayout;
    this.activitySearchPropertyTitleTextView = activitySearchPropertyTitleTextView;
    this.activitySearchResumeconditionDescriptionTextView = activitySearchResumeconditionDescriptionTextView;
    this.activitySearchResumeconditionLayout = activitySearchResumeconditionLayout;
    this.activitySearchResumeupdatedayDescriptionTextView = activitySearchResumeupdatedayDescriptionTextView;
    this.activitySearchResumeupdatedayLayout = activitySearchResumeupdatedayLayout;
    // Gets the same reference as rootView at the top, because bind passes rootView, cast to
    // FrameLayout, for both parameters.
    this.activitySearchRootView = activitySearchRootView;
    this.activitySearchSchoolDescriptionTextView = activitySearchSchoolDescriptionTextView;
    this.activitySearchSchoolLayout = activitySearchSchoolLayout;
    this.activitySearchScrollView = activitySearchScrollView;
    this.activitySearchSearchConditionItemsLayout = activitySearchSearchConditionItemsLayout;
    this.activitySearchSpecialidentityDescriptionTextView = activitySearchSpecialidentityDescriptionTextView;
    this.activitySearchSpecialidentityLayout = activitySearchSpecialidentityLayout;
    this.activitySearchStudyNationDescriptionTextView = activitySearchStudyNationDescriptionTextView;
    this.activitySearchStudyNationLayout = activitySearchStudyNationLayout;
    this.activitySearchStudyworkDescriptionTextView = activitySearchStudyworkDescriptionTextView;
    this.activitySearchStudyworkLayout = activitySearchStudyworkLayout;
    this.activitySearchTradeAllFitDescriptionTextView = activitySearchTradeAllFitDescriptionTextView;
    this.activitySearchTradeAllFitLayout = activitySearchTradeAllFitLayout;
    this.activitySearchVacationDescriptionTextView = activitySearchVacationDescriptionTextView;
    this.activitySearchVacationLayout = activitySearchVacationLayout;
    this.activitySearchWorktimeDescriptionTextView = activitySearchWorktimeDescriptionTextView;
    this.activitySearchWorktimeLayout = activitySearchWorktimeLayout;
    this.activitySearchWorktotalyears = activitySearchWorktotalyears;
    this.activitySearchWorkyearDescriptionTextView = activitySearchWorkyearDescriptionTextView;
    this.advancedEducationalconditionTitle = advancedEducationalconditionTitle;
    this.advancedJobconditionTitle = advancedJobconditionTitle;
    this.advancedJobsearchconditionTitle = advancedJobsearchconditionTitle;
    this.advancedPersonalconditionTitle = advancedPersonalconditionTitle;
    this.advancedSkillconditionTitle = advancedSkillconditionTitle;
    this.advancedSpecialconditionTitle = advancedSpecialconditionTitle;
    this.dividerEducation = dividerEducation;
    this.dividerEnd = dividerEnd;
    this.dividerLive = dividerLive;
    this.dividerWorkyears = dividerWorkyears;
    this.layoutAdvEducational = layoutAdvEducational;
    this.layoutAdvJob = layoutAdvJob;
    this.layoutAdvJobsearch = layoutAdvJobsearch;
    this.layoutAdvPersonal = layoutAdvPersonal;
    this.layoutAdvSkill = layoutAdvSkill;
    this.layoutAdvSpecial = layoutAdvSpecial;
    this.layoutAgeHint = layoutAgeHint;
    this.layoutCodesearch = layoutCodesearch;
    this.layoutGeneralsearch = layoutGeneralsearch;
    this.layoutGeneralsearchConditions = layoutGeneralsearchConditions;
    this.layoutSexHint = layoutSexHint;
    this.searchCodesearchTitle = searchCodesearchTitle;
    this.searchGeneralTitle = searchGeneralTitle;
    this.switchComputerskillAnd = switchComputerskillAnd;
    this.switchLisenceAnd = switchLisenceAnd;
    this.tvComputerskillAnd = tvComputerskillAnd;
    this.tvLisenceAnd = tvLisenceAnd;
  }

  /**
   * Implements ViewBinding with FrameLayout as the return type, so callers get the root without a
   * cast. Every field except activitySearchRootView points to a descendant of this view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with a null parent and attachToParent false, so the tree is
   * created detached. With no parent, LayoutInflater has nothing to build LayoutParams from, so
   * the layout attributes on the root element are not applied here.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_search and uses parent only as the source of LayoutParams, then attaches the
   * root separately. A missing ID makes bind throw after that attach has already happened.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root equal to the top view of the inflated layout. With true,
    // LayoutInflater.inflate returns parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attaches only when asked. parent must then be non-null, because addView is called on it
    // directly. With attachToParent false the tree stays detached, and the caller adds getRoot()
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when it throws for a missing view, the root may already be a
    // child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required ID, not only one made by the inflate methods.
   * rootView must be a FrameLayout, because it is cast during the lookups and again at the return.
   * A root of another type throws ClassCastException once every lookup before the cast has
   * succeeded.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first one missing ends the lookup
    // and its ID is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup skip the return and reach the error path with one
    // break. The label missingId and the String local declared after the block have the same name
    // but live in separate namespaces. Every break follows an assignment to id, so id is
    // definitely assigned when the block is left, even though it is declared without a value.
    missingId: {
      // id is assigned before the lookup, not after it, which is what makes it hold the ID that
      // failed when a break follows.
      id = R.id.activity_reset_codnition_button;
      // findChildViewById is generic in its return type, so the cast to Button happens at this
      // assignment. A view with this ID that is not a Button throws ClassCastException here
      // instead of a null result.
      Button activityResetCodnitionButton = ViewBindings.findChildViewById(rootView, id);
      // A null result, meaning no descendant of rootView has this ID, is the only condition that
      // leaves through the break. A view of the wrong type fails at the line above instead.
      if (activityResetCodnitionButton == null) {
        break missingId;
      }

      id = R.id.activitySearch_advancedConditionItemsLayout;
      LinearLayout activitySearchAdvancedConditionItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchAdvancedConditionItemsLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_advancedConditionTitleLayout;
      RelativeLayout activitySearchAdvancedConditionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchAdvancedConditionTitleLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_advancedConditionTitleTextView;
      TextView activitySearchAdvancedConditionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchAdvancedConditionTitleTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_ageDescriptionTextView;
      TextView activitySearchAgeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchAgeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_ageLayout;
      LinearLayout activitySearchAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchAgeLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_ageTitleTextView;
      TextView activitySearchAgeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchAgeTitleTextView == null) {
        break missingId;
      }

      id = R.id.activity_search_button;
      Button activitySearchButton = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchButton == null) {
        break missingId;
      }

      id = R.id.activity_search_button_content_layout;
      LinearLayout activitySearchButtonContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchButtonContentLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_canworkdayDescriptionTextView;
      TextView activitySearchCanworkdayDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCanworkdayDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_canworkdayLayout;
      LinearLayout activitySearchCanworkdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCanworkdayLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_carDescriptionTextView;
      TextView activitySearchCarDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCarDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_carLayout;
      LinearLayout activitySearchCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCarLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_carandlisenceDescriptionTextView;
      TextView activitySearchCarandlisenceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCarandlisenceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_carandlisenceLayout;
      LinearLayout activitySearchCarandlisenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCarandlisenceLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_carlisenceDescriptionTextView;
      TextView activitySearchCarlisenceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCarlisenceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_carlisenceLayout;
      LinearLayout activitySearchCarlisenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCarlisenceLayout == null) {
        break missingId;
      }

      // The lookup for the first CustomSearchView. A view with this ID that is not a
      // CustomSearchView fails at this assignment with ClassCastException, not with the
      // missing-view exception.
      id = R.id.activity_search_code_editText_content_layout;
      CustomSearchView activitySearchCodeEditTextContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchCodeEditTextContentLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_computerskillDescriptionTextView;
      TextView activitySearchComputerskillDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchComputerskillDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_computerskillLayout;
      LinearLayout activitySearchComputerskillLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchComputerskillLayout == null) {
        break missingId;
      }

      id = R.id.activity_search_condition_title_layout;
      LinearLayout activitySearchConditionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchConditionTitleLayout == null) {
        break missingId;
      }

      id = R.id.activity_search_content_view;
      RelativeLayout activitySearchContentView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchContentView == null) {
        break missingId;
      }

      id = R.id.activitySearch_dialect1DescriptionTextView;
      TextView activitySearchDialect1DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchDialect1DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_dialect1Layout;
      LinearLayout activitySearchDialect1Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchDialect1Layout == null) {
        break missingId;
      }

      id = R.id.activitySearch_dialect2DescriptionTextView;
      TextView activitySearchDialect2DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchDialect2DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_dialect2Layout;
      LinearLayout activitySearchDialect2Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchDialect2Layout == null) {
        break missingId;
      }

      // The lookup for the second CustomSearchView. Its ID differs from the one checked earlier
      // only by the code_ part.
      id = R.id.activity_search_editText_content_layout;
      CustomSearchView activitySearchEditTextContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchEditTextContentLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_educationDescriptionTextView;
      TextView activitySearchEducationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchEducationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_educationLayout;
      LinearLayout activitySearchEducationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchEducationLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_educationTitleTextView;
      TextView activitySearchEducationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchEducationTitleTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_expatriateDescriptionTextView;
      TextView activitySearchExpatriateDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExpatriateDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_expatriateLayout;
      LinearLayout activitySearchExpatriateLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExpatriateLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience1DescriptionTextView;
      TextView activitySearchExperience1DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience1DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience1Layout;
      LinearLayout activitySearchExperience1Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience1Layout == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience2DescriptionTextView;
      TextView activitySearchExperience2DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience2DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience2Layout;
      LinearLayout activitySearchExperience2Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience2Layout == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience3DescriptionTextView;
      TextView activitySearchExperience3DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience3DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience3Layout;
      LinearLayout activitySearchExperience3Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience3Layout == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience4DescriptionTextView;
      TextView activitySearchExperience4DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience4DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience4Layout;
      LinearLayout activitySearchExperience4Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience4Layout == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience5DescriptionTextView;
      TextView activitySearchExperience5DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience5DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience5Layout;
      LinearLayout activitySearchExperience5Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience5Layout == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience6DescriptionTextView;
      TextView activitySearchExperience6DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience6DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_experience6Layout;
      LinearLayout activitySearchExperience6Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchExperience6Layout == null) {
        break missingId;
      }

      id = R.id.activitySearch_formerDescriptionTextView;
      TextView activitySearchFormerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchFormerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_formerLayout;
      LinearLayout activitySearchFormerLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchFormerLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_genderDescriptionTextView;
      TextView activitySearchGenderDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchGenderDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_genderLayout;
      LinearLayout activitySearchGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchGenderLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_genderTitleTextView;
      TextView activitySearchGenderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchGenderTitleTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_graduateyearDescriptionTextView;
      TextView activitySearchGraduateyearDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchGraduateyearDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_graduateyearLayout;
      LinearLayout activitySearchGraduateyearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchGraduateyearLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_hopesalaryDescriptionTextView;
      TextView activitySearchHopesalaryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchHopesalaryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_hopesalaryLayout;
      LinearLayout activitySearchHopesalaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchHopesalaryLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_idealindustryDescriptionTextView;
      TextView activitySearchIdealindustryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchIdealindustryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_idealindustryLayout;
      LinearLayout activitySearchIdealindustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchIdealindustryLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_idealmodeDescriptionTextView;
      TextView activitySearchIdealmodeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchIdealmodeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_idealmodeLayout;
      LinearLayout activitySearchIdealmodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchIdealmodeLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_identityDescriptionTextView;
      TextView activitySearchIdentityDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchIdentityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_identityLayout;
      LinearLayout activitySearchIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchIdentityLayout == null) {
        break missingId;
      }

      // The jobCategory lookup goes straight on to jobLocation, because this class has no
      // jobCategory layout to look up between them.
      id = R.id.activitySearch_jobCategoryDescriptionTextView;
      TextView activitySearchJobCategoryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchJobCategoryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_jobLocationDescriptionTextView;
      TextView activitySearchJobLocationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchJobLocationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_jobLocationLayout;
      LinearLayout activitySearchJobLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchJobLocationLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_jobLocationTitleTextView;
      TextView activitySearchJobLocationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchJobLocationTitleTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_jobTypeLayout;
      LinearLayout activitySearchJobTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchJobTypeLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_jobTypeTitleTextView;
      TextView activitySearchJobTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchJobTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_jobstatusDescriptionTextView;
      TextView activitySearchJobstatusDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchJobstatusDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_jobstatusLayout;
      LinearLayout activitySearchJobstatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchJobstatusLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_keyinDescriptionTextView;
      TextView activitySearchKeyinDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchKeyinDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_keyinLayout;
      LinearLayout activitySearchKeyinLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchKeyinLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_language1DescriptionTextView;
      TextView activitySearchLanguage1DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLanguage1DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_language1Layout;
      LinearLayout activitySearchLanguage1Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLanguage1Layout == null) {
        break missingId;
      }

      id = R.id.activitySearch_language2DescriptionTextView;
      TextView activitySearchLanguage2DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLanguage2DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_language2Layout;
      LinearLayout activitySearchLanguage2Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLanguage2Layout == null) {
        break missingId;
      }

      id = R.id.activitySearch_language3DescriptionTextView;
      TextView activitySearchLanguage3DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLanguage3DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_language3Layout;
      LinearLayout activitySearchLanguage3Layout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLanguage3Layout == null) {
        break missingId;
      }

      id = R.id.activitySearch_languageneedDescriptionTextView;
      TextView activitySearchLanguageneedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLanguageneedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_languageneedLayout;
      LinearLayout activitySearchLanguageneedLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLanguageneedLayout == null) {
        break missingId;
      }

      // The ID here is activity_search_layout, with underscores, though its neighbours are
      // activitySearch_ IDs. bind follows the order of the field names, not the form of the IDs.
      id = R.id.activity_search_layout;
      LinearLayout activitySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_lisenceDescriptionTextView;
      TextView activitySearchLisenceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLisenceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_lisenceLayout;
      LinearLayout activitySearchLisenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLisenceLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_liveDescriptionTextView;
      TextView activitySearchLiveDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLiveDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_liveLayout;
      LinearLayout activitySearchLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchLiveLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_majorDescriptionTextView;
      TextView activitySearchMajorDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchMajorDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_majorLayout;
      LinearLayout activitySearchMajorLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchMajorLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_managerDescriptionTextView;
      TextView activitySearchManagerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchManagerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_managerLayout;
      LinearLayout activitySearchManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchManagerLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_marriageDescriptionTextView;
      TextView activitySearchMarriageDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchMarriageDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_marriageLayout;
      LinearLayout activitySearchMarriageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchMarriageLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_militaryDescriptionTextView;
      TextView activitySearchMilitaryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchMilitaryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_militaryLayout;
      LinearLayout activitySearchMilitaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchMilitaryLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_nationDescriptionTextView;
      TextView activitySearchNationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchNationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_nationLayout;
      LinearLayout activitySearchNationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchNationLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_nonegotiableDescriptionTextView;
      TextView activitySearchNonegotiableDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchNonegotiableDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_nonegotiableLayout;
      LinearLayout activitySearchNonegotiableLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchNonegotiableLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_onjobDescriptionTextView;
      TextView activitySearchOnjobDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchOnjobDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_onjobLayout;
      LinearLayout activitySearchOnjobLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchOnjobLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_onschoolDescriptionTextView;
      TextView activitySearchOnschoolDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchOnschoolDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_onschoolLayout;
      LinearLayout activitySearchOnschoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchOnschoolLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_parttimeDescriptionTextView;
      TextView activitySearchParttimeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchParttimeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_parttimeLayout;
      LinearLayout activitySearchParttimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchParttimeLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_propertyDescriptionTextView;
      TextView activitySearchPropertyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchPropertyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_propertyLayout;
      LinearLayout activitySearchPropertyLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchPropertyLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_propertyTitleTextView;
      TextView activitySearchPropertyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchPropertyTitleTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_resumeconditionDescriptionTextView;
      TextView activitySearchResumeconditionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchResumeconditionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_resumeconditionLayout;
      LinearLayout activitySearchResumeconditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchResumeconditionLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_resumeupdatedayDescriptionTextView;
      TextView activitySearchResumeupdatedayDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchResumeupdatedayDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_resumeupdatedayLayout;
      LinearLayout activitySearchResumeupdatedayLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchResumeupdatedayLayout == null) {
        break missingId;
      }

      // No lookup and no assignment to id here: the root itself becomes the field's value. The
      // cast throws ClassCastException if rootView is not a FrameLayout, and it runs only after
      // every earlier lookup succeeded, so a missing earlier ID is reported first.
      FrameLayout activitySearchRootView = (FrameLayout) rootView;

      id = R.id.activitySearch_schoolDescriptionTextView;
      TextView activitySearchSchoolDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchSchoolDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_schoolLayout;
      LinearLayout activitySearchSchoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchSchoolLayout == null) {
        break missingId;
      }

      // The ID has a capital S in ScrollView. The result must be a ScrollView or a subclass, or
      // this assignment throws.
      id = R.id.activity_search_ScrollView;
      ScrollView activitySearchScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchScrollView == null) {
        break missingId;
      }

      id = R.id.activitySearch_searchConditionItemsLayout;
      LinearLayout activitySearchSearchConditionItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchSearchConditionItemsLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_specialidentityDescriptionTextView;
      TextView activitySearchSpecialidentityDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchSpecialidentityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_specialidentityLayout;
      LinearLayout activitySearchSpecialidentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchSpecialidentityLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_studyNationDescriptionTextView;
      TextView activitySearchStudyNationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchStudyNationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_studyNationLayout;
      LinearLayout activitySearchStudyNationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchStudyNationLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_studyworkDescriptionTextView;
      TextView activitySearchStudyworkDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchStudyworkDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_studyworkLayout;
      LinearLayout activitySearchStudyworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchStudyworkLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_tradeAllFitDescriptionTextView;
      TextView activitySearchTradeAllFitDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchTradeAllFitDescriptionTextView == null) {
        break missingId;
      }

      // This ID starts activitySearch_Trade with a capital T, while the description lookup just
      // above uses activitySearch_trade. Each lookup must match its ID exactly.
      id = R.id.activitySearch_TradeAllFitLayout;
      LinearLayout activitySearchTradeAllFitLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchTradeAllFitLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_vacationDescriptionTextView;
      TextView activitySearchVacationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchVacationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_vacationLayout;
      LinearLayout activitySearchVacationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchVacationLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_worktimeDescriptionTextView;
      TextView activitySearchWorktimeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchWorktimeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.activitySearch_worktimeLayout;
      LinearLayout activitySearchWorktimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchWorktimeLayout == null) {
        break missingId;
      }

      id = R.id.activitySearch_worktotalyears;
      LinearLayout activitySearchWorktotalyears = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchWorktotalyears == null) {
        break missingId;
      }

      id = R.id.activitySearch_workyearDescriptionTextView;
      TextView activitySearchWorkyearDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchWorkyearDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.advanced_educationalcondition_title;
      TextView advancedEducationalconditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedEducationalconditionTitle == null) {
        break missingId;
      }

      id = R.id.advanced_jobcondition_title;
      TextView advancedJobconditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedJobconditionTitle == null) {
        break missingId;
      }

      id = R.id.advanced_jobsearchcondition_title;
      TextView advancedJobsearchconditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedJobsearchconditionTitle == null) {
        break missingId;
      }

      id = R.id.advanced_personalcondition_title;
      TextView advancedPersonalconditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedPersonalconditionTitle == null) {
        break missingId;
      }

      id = R.id.advanced_skillcondition_title;
      TextView advancedSkillconditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedSkillconditionTitle == null) {
        break missingId;
      }

      id = R.id.advanced_specialcondition_title;
      TextView advancedSpecialconditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedSpecialconditionTitle == null) {
        break missingId;
      }

      // The result goes into a plain View, so no cast can fail here, and only a null result stops
      // bind.
      id = R.id.divider_education;
      View dividerEducation = ViewBindings.findChildViewById(rootView, id);
      if (dividerEducation == null) {
        break missingId;
      }

      id = R.id.divider_end;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      // Worked order example: if both divider_live and tv_lisence_and are absent, bind reports
      // divider_live, because it is checked first. After divider_live is added, the next bind
      // reports tv_lisence_and.
      id = R.id.divider_live;
      View dividerLive = ViewBindings.findChildViewById(rootView, id);
      if (dividerLive == null) {
        break missingId;
      }

      id = R.id.divider_workyears;
      View dividerWorkyears = ViewBindings.findChildViewById(rootView, id);
      if (dividerWorkyears == null) {
        break missingId;
      }

      id = R.id.layout_adv_educational;
      LinearLayout layoutAdvEducational = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvEducational == null) {
        break missingId;
      }

      id = R.id.layout_adv_job;
      LinearLayout layoutAdvJob = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvJob == null) {
        break missingId;
      }

      id = R.id.layout_adv_jobsearch;
      LinearLayout layoutAdvJobsearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvJobsearch == null) {
        break missingId;
      }

      id = R.id.layout_adv_personal;
      LinearLayout layoutAdvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvPersonal == null) {
        break missingId;
      }

      id = R.id.layout_adv_skill;
      LinearLayout layoutAdvSkill = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvSkill == null) {
        break missingId;
      }

      id = R.id.layout_adv_special;
      LinearLayout layoutAdvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvSpecial == null) {
        break missingId;
      }

      id = R.id.layout_age_hint;
      LinearLayout layoutAgeHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgeHint == null) {
        break missingId;
      }

      // A RelativeLayout lookup, like layout_generalsearch just after it. A LinearLayout with this
      // ID would fail the cast at this assignment.
      id = R.id.layout_codesearch;
      RelativeLayout layoutCodesearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodesearch == null) {
        break missingId;
      }

      id = R.id.layout_generalsearch;
      RelativeLayout layoutGeneralsearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralsearch == null) {
        break missingId;
      }

      id = R.id.layout_generalsearch_conditions;
      LinearLayout layoutGeneralsearchConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralsearchConditions == null) {
        break missingId;
      }

      id = R.id.layout_sex_hint;
      LinearLayout layoutSexHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutSexHint == null) {
        break missingId;
      }

      id = R.id.search_codesearch_title;
      TextView searchCodesearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchCodesearchTitle == null) {
        break missingId;
      }

      id = R.id.search_general_title;
      TextView searchGeneralTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchGeneralTitle == null) {
        break missingId;
      }

      // The result must be a SwitchNew or a subclass. A plain switch widget with this ID makes
      // this assignment throw ClassCastException.
      id = R.id.switch_computerskill_and;
      SwitchNew switchComputerskillAnd = ViewBindings.findChildViewById(rootView, id);
      if (switchComputerskillAnd == null) {
        break missingId;
      }

      id = R.id.switch_lisence_and;
      SwitchNew switchLisenceAnd = ViewBindings.findChildViewById(rootView, id);
      if (switchLisenceAnd == null) {
        break missingId;
      }

      id = R.id.tv_computerskill_and;
      TextView tvComputerskillAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvComputerskillAnd == null) {
        break missingId;
      }

      // The last lookup. Passing this check means every field has been found and checked, so the
      // return below runs.
      id = R.id.tv_lisence_and;
      TextView tvLisenceAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLisenceAnd == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments follow the constructor's
      // parameter order: (FrameLayout) rootView comes first for the private root field, and
      // activitySearchRootView comes later for the public one, both the same object.
      return new ActivitySearchBinding((FrameLayout) rootView, activityResetCodnitionButton,
          activitySearchAdvancedConditionItemsLayout, activitySearchAdvancedConditionTitleLayout,
          activitySearchAdvancedConditionTitleTextView, activitySearchAgeDescriptionTextView,
          activitySearchAgeLayout, activitySearchAgeTitleTextView, activitySearchButton,
          activitySearchButtonContentLayout, activitySearchCanworkdayDescriptionTextView,
          activitySearchCanworkdayLayout, activitySearchCarDescriptionTextView,
          activitySearchCarLayout, activitySearchCarandlisenceDescriptionTextView,
          activitySearchCarandlisenceLayout, activitySearchCarlisenceDescriptionTextView,
          activitySearchCarlisenceLayout, activitySearchCodeEditTextContentLayout,
          activitySearchComputerskillDescriptionTextView, activitySearchComputerskillLayout,
          activitySearchConditionTitleLayout, activitySearchContentView,
          activitySearchDialect1DescriptionTextView, activitySearchDialect1Layout,
          activitySearchDialect2DescriptionTextView, activitySearchDialect2Layout,
          activitySearchEditTextContentLayout, activitySearchEducationDescriptionTextView,
          activitySearchEducationLayout, activitySearchEducationTitleTextView,
          activitySearchExpatriateDescriptionTextView, activitySearchExpatriateLayout,
          activitySearchExperience1DescriptionTextView, activitySearchExperience1Layout,
          activitySearchExperience2DescriptionTextView, activitySearchExperience2Layout,
          activitySearchExperience3DescriptionTextView, activitySearchExperience3Layout,
          activitySearchExperience4DescriptionTextView, activitySearchExperience4Layout,
          activitySearchExperience5DescriptionTextView, activitySearchExperience5Layout,
          activitySearchExperience6DescriptionTextView, activitySearchExperience6Layout,
          activitySearchFormerDescriptionTextView, activitySearchFormerLayout,
          activitySearchGenderDescriptionTextView, activitySearchGenderLayout,
          activitySearchGenderTitleTextView, activitySearchGraduateyearDescriptionTextView,
          activitySearchGraduateyearLayout, activitySearchHopesalaryDescriptionTextView,
          activitySearchHopesalaryLayout, activitySearchIdealindustryDescriptionTextView,
          activitySearchIdealindustryLayout, activitySearchIdealmodeDescriptionTextView,
          activitySearchIdealmodeLayout, activitySearchIdentityDescriptionTextView,
          activitySearchIdentityLayout, activitySearchJobCategoryDescriptionTextView,
          activitySearchJobLocationDescriptionTextView, activitySearchJobLocationLayout,
          activitySearchJobLocationTitleTextView, activitySearchJobTypeLayout,
          activitySearchJobTypeTitleTextView, activitySearchJobstatusDescriptionTextView,
          activitySearchJobstatusLayout, activitySearchKeyinDescriptionTextView,
          activitySearchKeyinLayout, activitySearchLanguage1DescriptionTextView,
          activitySearchLanguage1Layout, activitySearchLanguage2DescriptionTextView,
          activitySearchLanguage2Layout, activitySearchLanguage3DescriptionTextView,
          activitySearchLanguage3Layout, activitySearchLanguageneedDescriptionTextView,
          activitySearchLanguageneedLayout, activitySearchLayout,
          activitySearchLisenceDescriptionTextView, activitySearchLisenceLayout,
          activitySearchLiveDescriptionTextView, activitySearchLiveLayout,
          activitySearchMajorDescriptionTextView, activitySearchMajorLayout,
          activitySearchManagerDescriptionTextView, activitySearchManagerLayout,
          activitySearchMarriageDescriptionTextView, activitySearchMarriageLayout,
          activitySearchMilitaryDescriptionTextView, activitySearchMilitaryLayout,
          activitySearchNationDescriptionTextView, activitySearchNationLayout,
          activitySearchNonegotiableDescriptionTextView, activitySearchNonegotiableLayout,
          activitySearchOnjobDescriptionTextView, activitySearchOnjobLayout,
          activitySearchOnschoolDescriptionTextView, activitySearchOnschoolLayout,
          activitySearchParttimeDescriptionTextView, activitySearchParttimeLayout,
          activitySearchPropertyDescriptionTextView, activitySearchPropertyLayout,
          activitySearchPropertyTitleTextView, activitySearchResumeconditionDescriptionTextView,
          activitySearchResumeconditionLayout, activitySearchResumeupdatedayDescriptionTextView,
          activitySearchResumeupdatedayLayout, activitySearchRootView,
          activitySearchSchoolDescriptionTextView, activitySearchSchoolLayout,
          activitySearchScrollView, activitySearchSearchConditionItemsLayout,
          activitySearchSpecialidentityDescriptionTextView, activitySearchSpecialidentityLayout,
          activitySearchStudyNationDescriptionTextView, activitySearchStudyNationLayout,
          activitySearchStudyworkDescriptionTextView, activitySearchStudyworkLayout,
          activitySearchTradeAllFitDescriptionTextView, activitySearchTradeAllFitLayout,
          activitySearchVacationDescriptionTextView, activitySearchVacationLayout,
          activitySearchWorktimeDescriptionTextView, activitySearchWorktimeLayout,
          activitySearchWorktotalyears, activitySearchWorkyearDescriptionTextView,
          advancedEducationalconditionTitle, advancedJobconditionTitle,
          advancedJobsearchconditionTitle, advancedPersonalconditionTitle,
          advancedSkillconditionTitle, advancedSpecialconditionTitle, dividerEducation, dividerEnd,
          dividerLive, dividerWorkyears, layoutAdvEducational, layoutAdvJob, layoutAdvJobsearch,
          layoutAdvPersonal, layoutAdvSkill, layoutAdvSpecial, layoutAgeHint, layoutCodesearch,
          layoutGeneralsearch, layoutGeneralsearchConditions, layoutSexHint, searchCodesearchTitle,
          searchGeneralTitle, switchComputerskillAnd, switchLisenceAnd, tvComputerskillAnd,
          tvLisenceAnd);
    }
    // Reached only through a break out of the labeled block, with id set to the ID that was not
    // found. getResourceName turns that int into its full name, so the message can be read without
    // looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns "package:type/entry", so a missing divider_end is reported as
    // "Missing required view with ID: tw.com.ralderio.onehr1:id/divider_end". The exception type is
    // NullPointerException even though nothing was dereferenced, so a handler for that type also
    // catches this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
