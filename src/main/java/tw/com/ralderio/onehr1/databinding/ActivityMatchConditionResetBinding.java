/*
 * Holds typed references to the views of the activity_match_condition_reset layout so callers can
 * reach them without lookups by id. Instances come only from the static inflate and bind
 * factories, because the class is abstract. Each factory either inflates the layout resource or
 * attaches to an existing view through ViewDataBinding, passing a binding component that defaults
 * to DataBindingUtil.getDefaultComponent(). The constructor receives every view as a separate
 * argument and stores it in a matching final field, so the fields are fixed for the life of the
 * binding.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

/**
 * Extends ViewDataBinding, so binding bookkeeping and the root view come from that base class, and
 * this type adds one public final field per view it exposes. Being abstract, it cannot be
 * instantiated with new; callers obtain an instance from inflate or bind and then read fields such
 * as saveButton directly.
 */
public abstract class ActivityMatchConditionResetBinding extends ViewDataBinding {
  @NonNull
  public final Button activityResetCodnitionButton;

  @NonNull
  public final TextView activitySearchAgeDescriptionTextView;

  @NonNull
  public final TextView activitySearchAgeTitleTextView;

  @NonNull
  public final LinearLayout activitySearchButtonContentLayout;

  @NonNull
  public final TextView activitySearchCarDescriptionTextView;

  @NonNull
  public final TextView activitySearchCarandlisenceDescriptionTextView;

  @NonNull
  public final TextView activitySearchCarlisenceDescriptionTextView;

  @NonNull
  public final TextView activitySearchComputerskillDescriptionTextView;

  /**
   * A RelativeLayout rather than a LinearLayout, so code that adds children here or reads their
   * layout params must use RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout activitySearchContentView;

  @NonNull
  public final TextView activitySearchDialect1DescriptionTextView;

  @NonNull
  public final TextView activitySearchDisabledDescriptionTextView;

  @NonNull
  public final TextView activitySearchEducationDescriptionTextView;

  @NonNull
  public final TextView activitySearchEducationTitleTextView;

  @NonNull
  public final TextView activitySearchExpatriateDescriptionTextView;

  @NonNull
  public final TextView activitySearchExperience1DescriptionTextView;

  @NonNull
  public final TextView activitySearchFormerDescriptionTextView;

  @NonNull
  public final TextView activitySearchGenderDescriptionTextView;

  @NonNull
  public final TextView activitySearchGenderTitleTextView;

  @NonNull
  public final TextView activitySearchIdealindustryDescriptionTextView;

  @NonNull
  public final TextView activitySearchIdealmodeDescriptionTextView;

  @NonNull
  public final TextView activitySearchIdentityDescriptionTextView;

  @NonNull
  public final TextView activitySearchJobCategoryDescriptionTextView;

  @NonNull
  public final TextView activitySearchJobLocationDescriptionTextView;

  @NonNull
  public final TextView activitySearchJobLocationTitleTextView;

  @NonNull
  public final LinearLayout activitySearchJobTypeLayout;

  @NonNull
  public final TextView activitySearchJobTypeTitleTextView;

  @NonNull
  public final TextView activitySearchKeyinDescriptionTextView;

  @NonNull
  public final TextView activitySearchLanguage1DescriptionTextView;

  /**
   * Held as a LinearLayout; any cast of its layout params or any code that adds children must
   * match that type, and changing the view type in the layout would also require changing this
   * field and the constructor argument.
   */
  @NonNull
  public final LinearLayout activitySearchLayout;

  @NonNull
  public final TextView activitySearchLisenceDescriptionTextView;

  @NonNull
  public final TextView activitySearchLiveDescriptionTextView;

  @NonNull
  public final TextView activitySearchMajorDescriptionTextView;

  @NonNull
  public final TextView activitySearchMarriageDescriptionTextView;

  @NonNull
  public final TextView activitySearchMilitaryDescriptionTextView;

  @NonNull
  public final TextView activitySearchNationDescriptionTextView;

  @NonNull
  public final TextView activitySearchOnjobDescriptionTextView;

  @NonNull
  public final TextView activitySearchOnschoolDescriptionTextView;

  /**
   * Like the other container fields, this only references the container; showing, hiding or
   * filling it is left to the code that holds the binding.
   */
  @NonNull
  public final LinearLayout activitySearchSearchConditionItemsLayout;

  @NonNull
  public final TextView activitySearchStudyNationDescriptionTextView;

  @NonNull
  public final TextView activitySearchTradeAllFitDescriptionTextView;

  @NonNull
  public final TextView activitySearchVacationDescriptionTextView;

  @NonNull
  public final TextView activitySearchWorktimeDescriptionTextView;

  @NonNull
  public final TextView activitySearchWorkyearDescriptionTextView;

  /**
   * Three fields share the advancedCondition prefix but have different view types (LinearLayout,
   * RelativeLayout, TextView), so each must be used through its own type.
   */
  @NonNull
  public final LinearLayout advancedConditionItemsLayout;

  /**
   * Another RelativeLayout among mostly LinearLayout containers.
   */
  @NonNull
  public final RelativeLayout advancedConditionTitleLayout;

  @NonNull
  public final TextView advancedConditionTitleTextView;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final TextView autobiographyTextView;

  @NonNull
  public final LinearLayout autobiographylayout;

  @NonNull
  public final LinearLayout carandlisencelayout;

  @NonNull
  public final LinearLayout carlayout;

  @NonNull
  public final LinearLayout carlisencelayout;

  /**
   * One of three EditText fields, with jobnameEdittext and schoolnameEdittext; text typed into
   * them is read from these references through the usual EditText API.
   */
  @NonNull
  public final EditText companynameEdittext;

  @NonNull
  public final LinearLayout computerskillLayout;

  @NonNull
  public final LinearLayout dialectlayout;

  @NonNull
  public final LinearLayout disabledLayout;

  @NonNull
  public final LinearLayout educationlayout;

  @NonNull
  public final LinearLayout expatriatelayout;

  @NonNull
  public final LinearLayout experiencelayout;

  @NonNull
  public final LinearLayout formerlayout;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final TextView heightTextView;

  @NonNull
  public final LinearLayout idealindustryLayout;

  @NonNull
  public final LinearLayout idealmodelayout;

  @NonNull
  public final LinearLayout identityLayout;

  @NonNull
  public final LinearLayout jobLocationLayout;

  @NonNull
  public final LinearLayout joberStatusLayout;

  /**
   * The name is spelled joberstatueTextView while the matching layout field is joberStatusLayout;
   * callers must use the spelling as it stands here.
   */
  @NonNull
  public final TextView joberstatueTextView;

  @NonNull
  public final EditText jobnameEdittext;

  @NonNull
  public final LinearLayout keyinlayout;

  @NonNull
  public final LinearLayout languagelayout;

  @NonNull
  public final LinearLayout layoutAdvPersonal;

  @NonNull
  public final LinearLayout layoutAgeHint;

  @NonNull
  public final LinearLayout layoutGeneralsearchConditions;

  @NonNull
  public final LinearLayout layoutSexHint;

  @NonNull
  public final LinearLayout lisenceLayout;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final LinearLayout majorLayout;

  @NonNull
  public final LinearLayout marriagelayout;

  /**
   * The only ScrollView field, so code that needs to scroll the form, for example back to the top,
   * goes through this reference.
   */
  @NonNull
  public final ScrollView matchConditionScrollview;

  @NonNull
  public final LinearLayout militarylayout;

  @NonNull
  public final LinearLayout nationlayout;

  @NonNull
  public final LinearLayout onjoblayout;

  @NonNull
  public final LinearLayout onschoollayout;

  @NonNull
  public final TextView photoTextView;

  @NonNull
  public final LinearLayout photolayout;

  @NonNull
  public final TextView relaxjobDescriptionTextView;

  @NonNull
  public final LinearLayout relaxjoblayout;

  /**
   * One of two Button fields; the other is activityResetCodnitionButton, whose name is spelled
   * that way and must be referenced exactly so.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText schoolnameEdittext;

  @NonNull
  public final LinearLayout sexlayout;

  @NonNull
  public final LinearLayout studyNationLayout;

  /**
   * Typed as the app's own SwitchNew view rather than a platform widget, so its state and
   * listeners are whatever that class provides.
   */
  @NonNull
  public final SwitchNew switchMatchLisenceAnd;

  @NonNull
  public final LinearLayout tradeallfitlayout;

  /**
   * A TextView that sits next to switchMatchLisenceAnd in the field list, but nothing here links
   * the two; any link between them must be made by the calling code.
   */
  @NonNull
  public final TextView tvMatchLisenceAnd;

  @NonNull
  public final LinearLayout vacationlayout;

  @NonNull
  public final TextView weightTextView;

  @NonNull
  public final LinearLayout weightlayout;

  @NonNull
  public final LinearLayout workStatusLayout;

  @NonNull
  public final TextView workstatusTextView;

  @NonNull
  public final LinearLayout worktimelayout;

  /**
   * The last field; its position matches the last constructor argument, and that order must stay
   * in step if fields are added or removed.
   */
  @NonNull
  public final LinearLayout worktotalyears;

  /**
   * Protected, so only subclasses can call it. Arguments are positional, and many share the type
   * TextView or LinearLayout, so swapping two of the same type still compiles but silently wires
   * the wrong view into a field. Any change to this list must be mirrored exactly wherever the
   * constructor is called.
   */
  protected ActivityMatchConditionResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button activityResetCodnitionButton,
      TextView activitySearchAgeDescriptionTextView, TextView activitySearchAgeTitleTextView,
      LinearLayout activitySearchButtonContentLayout,
      TextView activitySearchCarDescriptionTextView,
      TextView activitySearchCarandlisenceDescriptionTextView,
      TextView activitySearchCarlisenceDescriptionTextView,
      TextView activitySearchComputerskillDescriptionTextView,
      RelativeLayout activitySearchContentView,
      TextView activitySearchDialect1DescriptionTextView,
      TextView activitySearchDisabledDescriptionTextView,
      TextView activitySearchEducationDescriptionTextView,
      TextView activitySearchEducationTitleTextView,
      TextView activitySearchExpatriateDescriptionTextView,
      TextView activitySearchExperience1DescriptionTextView,
      TextView activitySearchFormerDescriptionTextView,
      TextView activitySearchGenderDescriptionTextView, TextView activitySearchGenderTitleTextView,
      TextView activitySearchIdealindustryDescriptionTextView,
      TextView activitySearchIdealmodeDescriptionTextView,
      TextView activitySearchIdentityDescriptionTextView,
      TextView activitySearchJobCategoryDescriptionTextView,
      TextView activitySearchJobLocationDescriptionTextView,
      TextView activitySearchJobLocationTitleTextView, LinearLayout activitySearchJobTypeLayout,
      TextView activitySearchJobTypeTitleTextView,
      TextView activitySearchKeyinDescriptionTextView,
      TextView activitySearchLanguage1DescriptionTextView, LinearLayout activitySearchLayout,
      TextView activitySearchLisenceDescriptionTextView,
      TextView activitySearchLiveDescriptionTextView,
      TextView activitySearchMajorDescriptionTextView,
      TextView activitySearchMarriageDescriptionTextView,
      TextView activitySearchMilitaryDescriptionTextView,
      TextView activitySearchNationDescriptionTextView,
      TextView activitySearchOnjobDescriptionTextView,
      TextView activitySearchOnschoolDescriptionTextView,
      LinearLayout activitySearchSearchConditionItemsLayout,
      TextView activitySearchStudyNationDescriptionTextView,
      TextView activitySearchTradeAllFitDescriptionTextView,
      TextView activitySearchVacationDescriptionTextView,
      TextView activitySearchWorktimeDescriptionTextView,
      TextView activitySearchWorkyearDescriptionTextView,
      LinearLayout advancedConditionItemsLayout, RelativeLayout advancedConditionTitleLayout,
      TextView advancedConditionTitleTextView, LinearLayout ageLayout,
      TextView autobiographyTextView, LinearLayout autobiographylayout,
      LinearLayout carandlisencelayout, LinearLayout carlayout, LinearLayout carlisencelayout,
      EditText companynameEdittext, LinearLayout computerskillLayout,
      LinearLayout dialectlayout, LinearLayout disabledLayout, LinearLayout educationlayout,
      LinearLayout expatriatelayout, LinearLayout experiencelayout, LinearLayout formerlayout,
      LinearLayout heightLayout, TextView heightTextView, LinearLayout idealindustryLayout,
      LinearLayout idealmodelayout, LinearLayout identityLayout, LinearLayout jobLocationLayout,
      LinearLayout joberStatusLayout, TextView joberstatueTextView, EditText jobnameEdittext,
      LinearLayout keyinlayout, LinearLayout languagelayout, LinearLayout layoutAdvPersonal,
      LinearLayout layoutAgeHint, LinearLayout layoutGeneralsearchConditions,
      LinearLayout layoutSexHint, LinearLayout lisenceLayout, LinearLayout liveLayout,
      LinearLayout majorLayout, LinearLayout marriagelayout, ScrollView matchConditionScrollview,
      LinearLayout militarylayout, LinearLayout nationlayout, LinearLayout onjoblayout,
      LinearLayout onschoollayout, TextView photoTextView, LinearLayout photolayout,
      TextView relaxjobDescriptionTextView, LinearLayout relaxjoblayout, Button saveButton,
      EditText schoolnameEdittext, LinearLayout sexlayout, LinearLayout studyNationLayout,
      SwitchNew switchMatchLisenceAnd, LinearLayout tradeallfitlayout,
      TextView tvMatchLisenceAnd, LinearLayout vacationlayout, TextView weightTextView,
      LinearLayout weightlayout, LinearLayout workStatusLayout, TextView workstatusTextView,
      LinearLayout worktimelayout, LinearLayout worktotalyears) {
    // Must run first, as Java requires, and hands the binding component, root view and local field
    // count unchanged to ViewDataBinding, which keeps them for its own bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    // Each following line copies one argument into the field of the same name; no argument is
    // checked, copied or transformed, so the field refers to exactly the view object that was
    // passed in.
    this.activityResetCodnitionButton = activityResetCodnitionButton;
    this.activitySearchAgeDescriptionTextView = activitySearchAgeDescriptionTextView;
    this.activitySearchAgeTitleTextView = activitySearchAgeTitleTextView;
    this.activitySearchButtonContentLayout = activitySearchButtonContentLayout;
    this.activitySearchCarDescriptionTextView = activitySearchCarDescriptionTextView;
    this.activitySearchCarandlisenceDescriptionTextView = activitySearchCarandlisenceDescriptionTextView;
    this.activitySearchCarlisenceDescriptionTextView = activitySearchCarlisenceDescriptionTextView;
    this.activitySearchComputerskillDescriptionTextView = activitySearchComputerskillDescriptionTextView;
    this.activitySearchContentView = activitySearchContentView;
    this.activitySearchDialect1DescriptionTextView = activitySearchDialect1DescriptionTextView;
    this.activitySearchDisabledDescriptionTextView = activitySearchDisabledDescriptionTextView;
    this.activitySearchEducationDescriptionTextView = activitySearchEducationDescriptionTextView;
    this.activitySearchEducationTitleTextView = activitySearchEducationTitleTextView;
    this.activitySearchExpatriateDescriptionTextView = activitySearchExpatriateDescriptionTextView;
    this.activitySearchExperience1DescriptionTextView = activitySearchExperience1DescriptionTextView;
    this.activitySearchFormerDescriptionTextView = activitySearchFormerDescriptionTextView;
    this.activitySearchGenderDescriptionTextView = activitySearchGenderDescriptionTextView;
    this.activitySearchGenderTitleTextView = activitySearchGenderTitleTextView;
    this.activitySearchIdealindustryDescriptionTextView = activitySearchIdealindustryDescriptionTextView;
    this.activitySearchIdealmodeDescriptionTextView = activitySearchIdealmodeDescriptionTextView;
    this.activitySearchIdentityDescriptionTextView = activitySearchIdentityDescriptionTextView;
    this.activitySearchJobCategoryDescriptionTextView = activitySearchJobCategoryDescriptionTextView;
    this.activitySearchJobLocationDescriptionTextView = activitySearchJobLocationDescriptionTextView;
    this.activitySearchJobLocationTitleTextView = activitySearchJobLocationTitleTextView;
    this.activitySearchJobTypeLayout = activitySearchJobTypeLayout;
    this.activitySearchJobTypeTitleTextView = activitySearchJobTypeTitleTextView;
    this.activitySearchKeyinDescriptionTextView = activitySearchKeyinDescriptionTextView;
    this.activitySearchLanguage1DescriptionTextView = activitySearchLanguage1DescriptionTextView;
    this.activitySearchLayout = activitySearchLayout;
    this.activitySearchLisenceDescriptionTextView = activitySearchLisenceDescriptionTextView;
    this.activitySearchLiveDescriptionTextView = activitySearchLiveDescriptionTextView;
    this.activitySearchMajorDescriptionTextView = activitySearchMajorDescriptionTextView;
    this.activitySearchMarriageDescriptionTextView = activitySearchMarriageDescriptionTextView;
    this.activitySearchMilitaryDescriptionTextView = activitySearchMilitaryDescriptionTextView;
    this.activitySearchNationDescriptionTextView = activitySearchNationDescriptionTextView;
    this.activitySearchOnjobDescriptionTextView = activitySearchOnjobDescriptionTextView;
    this.activitySearchOnschoolDescriptionTextView = activitySearchOnschoolDescriptionTextView;
    this.activitySearchSearchConditionItemsLayout = activitySearchSearchConditionItemsLayout;
    this.activitySearchStudyNationDescriptionTextView = activitySearchStudyNationDescriptionTextView;
    this.activitySearchTradeAllFitDescriptionTextView = activitySearchTradeAllFitDescriptionTextView;
    this.activitySearchVacationDescriptionTextView = activitySearchVacationDescriptionTextView;
    this.activitySearchWorktimeDescriptionTextView = activitySearchWorktimeDescriptionTextView;
    this.activitySearchWorkyearDescriptionTextView = activitySearchWorkyearDescriptionTextView;
    // Assignment order here has no effect on behaviour, since the lines only store references, but
    // keeping it alphabetical like the fields makes a missing or duplicated line easy to spot.
    this.advancedConditionItemsLayout = advancedConditionItemsLayout;
    this.advancedConditionTitleLayout = advancedConditionTitleLayout;
    this.advancedConditionTitleTextView = advancedConditionTitleTextView;
    this.ageLayout = ageLayout;
    this.autobiographyTextView = autobiographyTextView;
    this.autobiographylayout = autobiographylayout;
    this.carandlisencelayout = carandlisencelayout;
    this.carlayout = carlayout;
    this.carlisencelayout = carlisencelayout;
    this.companynameEdittext = companynameEdittext;
    this.computerskillLayout = computerskillLayout;
    this.dialectlayout = dialectlayout;
    this.disabledLayout = disabledLayout;
    this.educationlayout = educationlayout;
    this.expatriatelayout = expatriatelayout;
    this.experiencelayout = experiencelayout;
    this.formerlayout = formerlayout;
    this.heightLayout = heightLayout;
    this.heightTextView = heightTextView;
    this.idealindustryLayout = idealindustryLayout;
    this.idealmodelayout = idealmodelayout;
    this.identityLayout = identityLayout;
    this.jobLocationLayout = jobLocationLayout;
    this.joberStatusLayout = joberStatusLayout;
    this.joberstatueTextView = joberstatueTextView;
    this.jobnameEdittext = jobnameEdittext;
    this.keyinlayout = keyinlayout;
    this.languagelayout = languagelayout;
    this.layoutAdvPersonal = layoutAdvPersonal;
    this.layoutAgeHint = layoutAgeHint;
    this.layoutGeneralsearchConditions = layoutGeneralsearchConditions;
    this.layoutSexHint = layoutSexHint;
    this.lisenceLayout = lisenceLayout;
    this.liveLayout = liveLayout;
    this.majorLayout = majorLayout;
    this.marriagelayout = marriagelayout;
    this.matchConditionScrollview = matchConditionScrollview;
    this.militarylayout = militarylayout;
    this.nationlayout = nationlayout;
    this.onjoblayout = onjoblayout;
    this.onschoollayout = onschoollayout;
    this.photoTextView = photoTextView;
    this.photolayout = photolayout;
    this.relaxjobDescriptionTextView = relaxjobDescriptionTextView;
    this.relaxjoblayout = relaxjoblayout;
    this.saveButton = saveButton;
    this.schoolnameEdittext = schoolnameEdittext;
    this.sexlayout = sexlayout;
    this.studyNationLayout = studyNationLayout;
    this.switchMatchLisenceAnd = switchMatchLisenceAnd;
    this.tradeallfitlayout = tradeallfitlayout;
    this.tvMatchLisenceAnd = tvMatchLisenceAnd;
    this.vacationlayout = vacationlayout;
    this.weightTextView = weightTextView;
    this.weightlayout = weightlayout;
    this.workStatusLayout = workStatusLayout;
    this.workstatusTextView = workstatusTextView;
    this.worktimelayout = worktimelayout;
    // After this line every final field is set; Java requires each final field to be assigned
    // exactly once, so leaving out any assignment above would stop the class from compiling.
    this.worktotalyears = worktotalyears;
  }

  /**
   * The usual entry point when a parent is known: it supplies the default binding component and
   * lets the four-argument overload do the inflation.
   */
  @NonNull
  public static ActivityMatchConditionResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so callers of this overload never
    // choose a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Single-argument form for inflating without a parent, for example as an activity's content
   * view.
   */
  @NonNull
  public static ActivityMatchConditionResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null root and attachToRoot false;
    // with a null root, LayoutInflater does not apply the layout params that a parent would
    // normally build from the root element's attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated but still the overload that every inflate call with a parent ends up in; it
   * is the only one that lets the caller pick a binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityMatchConditionResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout resource and returns the binding for it; the explicit type argument
    // makes inflateInternal return ActivityMatchConditionResetBinding, so no cast is needed. When
    // attachToRoot is true and root is non-null, the inflated view is added to root as a child.
    return ViewDataBinding.<ActivityMatchConditionResetBinding>inflateInternal(inflater, R.layout.activity_match_condition_reset, root, attachToRoot, bindingComponent);
  }

  /**
   * Deprecated variant for inflating with a chosen binding component and no parent.
   */
  @NonNull
  @Deprecated
  public static ActivityMatchConditionResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Hard-codes a null root and attachToRoot false, so the returned binding's root view has no
    // parent until the caller adds it to one.
    return ViewDataBinding.<ActivityMatchConditionResetBinding>inflateInternal(inflater, R.layout.activity_match_condition_reset, null, false, bindingComponent);
  }

  /**
   * Used when the view hierarchy already exists, for example inflated elsewhere, and only the
   * typed references are needed; it supplies the default binding component.
   */
  public static ActivityMatchConditionResetBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with DataBindingUtil.getDefaultComponent(), mirroring how
    // the inflate overloads choose their default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the non-deprecated bind above
   * goes through it.
   */
  @Deprecated
  public static ActivityMatchConditionResetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls ViewDataBinding's static bind with this layout's resource id and casts the result; if
    // the object returned is not an ActivityMatchConditionResetBinding, the cast throws
    // ClassCastException at this line.
    return (ActivityMatchConditionResetBinding)bind(bindingComponent, view, R.layout.activity_match_condition_reset);
  }
}
