/*
 * Holds typed, final references to the views of the job-manage preview layout, plus the static
 * factories that create them. The factories without a component argument fetch DataBindingUtil's
 * default component and pass it to the deprecated overloads. Those overloads hand the layout
 * resource id to ViewDataBinding's inflateInternal or bind. The binding library then builds a
 * concrete subclass, which finds each view and passes it through the protected constructor, so
 * every field is set before any caller sees the binding. Callers read the fields to fill or show
 * the preview; this class holds no other data and declares no binding expressions.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;

/**
 * The constructor is protected, so instances are built only through a subclass; app code reaches
 * one through the inflate and bind factories below.
 */
public abstract class FragmentJobManagePreviewBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked NonNull. The constructor stores whatever the subclass
   * passes without a check, so the layout must contain a view of the declared type for each id.
   */
  @NonNull
  public final TextView achievementFun;

  @NonNull
  public final TextView additionalconditions;

  @NonNull
  public final LinearLayout addressLinearlayout;

  @NonNull
  public final TextView applicationMethod;

  /**
   * Each of the two interview entries has a RelativeLayout button here and a separate TextView in
   * jobInterview1 or jobInterview2. The two sets are kept apart by their numeric suffix only.
   */
  @NonNull
  public final RelativeLayout btnJobInterview1;

  @NonNull
  public final RelativeLayout btnJobInterview2;

  @NonNull
  public final TextView cellphoneContact;

  @NonNull
  public final LinearLayout cellphoneLinearlayout;

  @NonNull
  public final TextView chinesetyping;

  @NonNull
  public final TextView computer;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView demandPerson;

  @NonNull
  public final TextView developmentVision;

  @NonNull
  public final TextView dialect;

  @NonNull
  public final TextView driverslicense;

  @NonNull
  public final TextView educationRestrictions;

  /**
   * The fields email1 to email7 are separate TextViews. Only email2 to email7 have a matching
   * layoutReceiverMail container field; email1 has none.
   */
  @NonNull
  public final TextView email1;

  @NonNull
  public final TextView email2;

  @NonNull
  public final TextView email3;

  @NonNull
  public final TextView email4;

  @NonNull
  public final TextView email5;

  @NonNull
  public final TextView email6;

  @NonNull
  public final TextView email7;

  @NonNull
  public final TextView englishtyping;

  @NonNull
  public final TextView expatriate;

  @NonNull
  public final TextView faxContact;

  @NonNull
  public final LinearLayout faxLinearlayout;

  @NonNull
  public final TextView havedcars;

  @NonNull
  public final LinearLayout homephoneLinearlayout;

  @NonNull
  public final TextView identity;

  @NonNull
  public final TextView interviewAddress;

  @NonNull
  public final TextView interviewDate;

  @NonNull
  public final LinearLayout interviewaddressLinearlayout;

  @NonNull
  public final TextView jobContent;

  @NonNull
  public final TextView jobInterview1;

  @NonNull
  public final TextView jobInterview2;

  /**
   * Video slots 1 and 2 each pair this RelativeLayout button with a jobVideoName TextView.
   * Changing the element type in the layout means changing this field type and the subclass cast
   * together.
   */
  @NonNull
  public final RelativeLayout jobVideoButton1;

  @NonNull
  public final RelativeLayout jobVideoButton2;

  @NonNull
  public final TextView jobVideoName1;

  @NonNull
  public final TextView jobVideoName2;

  @NonNull
  public final TextView jobbenefits;

  @NonNull
  public final TextView jobcontentJobkind;

  @NonNull
  public final TextView jobcontentJobproperty;

  @NonNull
  public final TextView jobincompativlenotice;

  @NonNull
  public final TextView jobmailtitle;

  @NonNull
  public final TextView jobmatchnotice;

  @NonNull
  public final TextView jobname;

  @NonNull
  public final TextView jobnoreceivematchnotice;

  @NonNull
  public final TextView jobrecruitenotice;

  @NonNull
  public final TextView jobsameresume;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout layoutMatchnotice;

  @NonNull
  public final LinearLayout layoutOtherMethods;

  /**
   * The receiver-mail containers are typed LinearLayout and are numbered from 2 to 7, matching
   * email2 to email7.
   */
  @NonNull
  public final LinearLayout layoutReceiverMail2;

  @NonNull
  public final LinearLayout layoutReceiverMail3;

  @NonNull
  public final LinearLayout layoutReceiverMail4;

  @NonNull
  public final LinearLayout layoutReceiverMail5;

  @NonNull
  public final LinearLayout layoutReceiverMail6;

  @NonNull
  public final LinearLayout layoutReceiverMail7;

  @NonNull
  public final LinearLayout layoutWorkOnline;

  @NonNull
  public final TextView limitedtimeresponse;

  @NonNull
  public final LinearLayout llMrtNear;

  @NonNull
  public final LinearLayout lljobpark;

  @NonNull
  public final TextView localContact;

  @NonNull
  public final TextView mailAddress;

  @NonNull
  public final TextView majorRestrictions;

  @NonNull
  public final TextView managePerson;

  @NonNull
  public final TextView professional;

  @NonNull
  public final TextView traveling;

  @NonNull
  public final TextView tvGrouplist;

  @NonNull
  public final TextView tvOtherMethods;

  @NonNull
  public final TextView workDes;

  @NonNull
  public final TextView workHoliday;

  @NonNull
  public final TextView workLocation;

  @NonNull
  public final TextView workMrtNear;

  @NonNull
  public final TextView workOnline;

  @NonNull
  public final TextView workPark;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final TextView workTreatment;

  @NonNull
  public final TextView workability;

  @NonNull
  public final TextView workingDate;

  @NonNull
  public final TextView workingyears;

  /**
   * Parameters are in the alphabetical order of the field names, not in layout order. The subclass
   * passes views by position, so swapping two arguments of the same type would still compile but
   * would bind the wrong views. _localFieldCount tells ViewDataBinding how many observable fields
   * it must track.
   */
  protected FragmentJobManagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView achievementFun, TextView additionalconditions, LinearLayout addressLinearlayout,
      TextView applicationMethod, RelativeLayout btnJobInterview1, RelativeLayout btnJobInterview2,
      TextView cellphoneContact, LinearLayout cellphoneLinearlayout, TextView chinesetyping,
      TextView computer, TextView contact, TextView demandPerson, TextView developmentVision,
      TextView dialect, TextView driverslicense, TextView educationRestrictions, TextView email1,
      TextView email2, TextView email3, TextView email4, TextView email5, TextView email6,
      TextView email7, TextView englishtyping, TextView expatriate, TextView faxContact,
      LinearLayout faxLinearlayout, TextView havedcars, LinearLayout homephoneLinearlayout,
      TextView identity, TextView interviewAddress, TextView interviewDate,
      LinearLayout interviewaddressLinearlayout, TextView jobContent, TextView jobInterview1,
      TextView jobInterview2, RelativeLayout jobVideoButton1, RelativeLayout jobVideoButton2,
      TextView jobVideoName1, TextView jobVideoName2, TextView jobbenefits,
      TextView jobcontentJobkind, TextView jobcontentJobproperty, TextView jobincompativlenotice,
      TextView jobmailtitle, TextView jobmatchnotice, TextView jobname,
      TextView jobnoreceivematchnotice, TextView jobrecruitenotice, TextView jobsameresume,
      TextView language, LinearLayout layoutMatchnotice, LinearLayout layoutOtherMethods,
      LinearLayout layoutReceiverMail2, LinearLayout layoutReceiverMail3,
      LinearLayout layoutReceiverMail4, LinearLayout layoutReceiverMail5,
      LinearLayout layoutReceiverMail6, LinearLayout layoutReceiverMail7,
      LinearLayout layoutWorkOnline, TextView limitedtimeresponse, LinearLayout llMrtNear,
      LinearLayout lljobpark, TextView localContact, TextView mailAddress, TextView majorRestrictions,
      TextView managePerson, TextView professional, TextView traveling, TextView tvGrouplist,
      TextView tvOtherMethods, TextView workDes, TextView workHoliday, TextView workLocation,
      TextView workMrtNear, TextView workOnline, TextView workPark, TextView workTime,
      TextView workTreatment, TextView workability, TextView workingDate, TextView workingyears) {
    // The superclass records the component and the root view. Java requires this call first,
    // before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once, straight from its argument. Because the fields are
    // final, a binding keeps the same view objects for its whole lifetime.
    this.achievementFun = achievementFun;
    this.additionalconditions = additionalconditions;
    this.addressLinearlayout = addressLinearlayout;
    this.applicationMethod = applicationMethod;
    this.btnJobInterview1 = btnJobInterview1;
    this.btnJobInterview2 = btnJobInterview2;
    this.cellphoneContact = cellphoneContact;
    this.cellphoneLinearlayout = cellphoneLinearlayout;
    this.chinesetyping = chinesetyping;
    this.computer = computer;
    this.contact = contact;
    this.demandPerson = demandPerson;
    this.developmentVision = developmentVision;
    this.dialect = dialect;
    this.driverslicense = driverslicense;
    this.educationRestrictions = educationRestrictions;
    this.email1 = email1;
    this.email2 = email2;
    this.email3 = email3;
    this.email4 = email4;
    this.email5 = email5;
    this.email6 = email6;
    this.email7 = email7;
    this.englishtyping = englishtyping;
    this.expatriate = expatriate;
    this.faxContact = faxContact;
    this.faxLinearlayout = faxLinearlayout;
    this.havedcars = havedcars;
    this.homephoneLinearlayout = homephoneLinearlayout;
    this.identity = identity;
    this.interviewAddress = interviewAddress;
    this.interviewDate = interviewDate;
    this.interviewaddressLinearlayout = interviewaddressLinearlayout;
    this.jobContent = jobContent;
    this.jobInterview1 = jobInterview1;
    this.jobInterview2 = jobInterview2;
    this.jobVideoButton1 = jobVideoButton1;
    this.jobVideoButton2 = jobVideoButton2;
    this.jobVideoName1 = jobVideoName1;
    this.jobVideoName2 = jobVideoName2;
    this.jobbenefits = jobbenefits;
    this.jobcontentJobkind = jobcontentJobkind;
    this.jobcontentJobproperty = jobcontentJobproperty;
    this.jobincompativlenotice = jobincompativlenotice;
    this.jobmailtitle = jobmailtitle;
    this.jobmatchnotice = jobmatchnotice;
    this.jobname = jobname;
    this.jobnoreceivematchnotice = jobnoreceivematchnotice;
    this.jobrecruitenotice = jobrecruitenotice;
    this.jobsameresume = jobsameresume;
    this.language = language;
    this.layoutMatchnotice = layoutMatchnotice;
    this.layoutOtherMethods = layoutOtherMethods;
    this.layoutReceiverMail2 = layoutReceiverMail2;
    this.layoutReceiverMail3 = layoutReceiverMail3;
    this.layoutReceiverMail4 = layoutReceiverMail4;
    this.layoutReceiverMail5 = layoutReceiverMail5;
    this.layoutReceiverMail6 = layoutReceiverMail6;
    this.layoutReceiverMail7 = layoutReceiverMail7;
    this.layoutWorkOnline = layoutWorkOnline;
    this.limitedtimeresponse = limitedtimeresponse;
    this.llMrtNear = llMrtNear;
    this.lljobpark = lljobpark;
    this.localContact = localContact;
    this.mailAddress = mailAddress;
    this.majorRestrictions = majorRestrictions;
    this.managePerson = managePerson;
    this.professional = professional;
    this.traveling = traveling;
    this.tvGrouplist = tvGrouplist;
    this.tvOtherMethods = tvOtherMethods;
    this.workDes = workDes;
    this.workHoliday = workHoliday;
    this.workLocation = workLocation;
    this.workMrtNear = workMrtNear;
    this.workOnline = workOnline;
    this.workPark = workPark;
    this.workTime = workTime;
    this.workTreatment = workTreatment;
    this.workability = workability;
    this.workingDate = workingDate;
    this.workingyears = workingyears;
  }

  /**
   * Works like LayoutInflater. When attachToRoot is true and root is non-null, the inflated tree
   * is added to root. When root is null, the top view gets no layout params from a parent.
   */
  @NonNull
  public static FragmentJobManagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set app-wide through
    // DataBindingUtil.setDefaultComponent, which may be null. The deprecated overload receives it
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, as the overload at the deprecated variant below
   * does with a null root and false.
   */
  @NonNull
  public static FragmentJobManagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_job_manage_preview layout, because the
   * binding is resolved against that layout id.
   */
  public static FragmentJobManagePreviewBinding bind(@NonNull View view) {
    // Passes the app-wide default component, like the inflate overloads, so all three public entry
    // points share one component source.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument lets a caller supply its own DataBindingComponent. It is typed as
   * Object and passed through to ViewDataBinding without a check.
   */
  @Deprecated
  @NonNull
  public static FragmentJobManagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. inflateInternal inflates that layout and returns the concrete
    // binding created for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentJobManagePreviewBinding>inflateInternal(inflater, R.layout.fragment_job_manage_preview, root, attachToRoot, component);
  }

  /**
   * This overload has no parent view group, so it always inflates detached.
   */
  @Deprecated
  @NonNull
  public static FragmentJobManagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false matches the one-argument inflate. The caller must add the returned
    // root view to a parent.
    return ViewDataBinding.<FragmentJobManagePreviewBinding>inflateInternal(inflater, R.layout.fragment_job_manage_preview, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating one, with the caller's component.
   */
  @Deprecated
  public static FragmentJobManagePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the cast narrows it. The layout id
    // ties the lookup to this layout alone.
    return (FragmentJobManagePreviewBinding)bind(component, view, R.layout.fragment_job_manage_preview);
  }
}
