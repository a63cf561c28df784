/*
 * Holds typed references to the views of the fragment_member_manage layout, and offers static
 * factories that create such a holder. A holder is made either by inflating the layout or by
 * binding a view already inflated from it. The class is abstract: its constructor takes the
 * layout's views and stores each one in a public final field, so a concrete subclass looks the
 * views up and passes them in. The non-deprecated inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * hand R.layout.fragment_member_manage to ViewDataBinding.inflateInternal or to ViewDataBinding's
 * bind. Callers read the fields after a factory returns, and nothing in this class changes them.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

/**
 * Each field below is final and is set once in the constructor, so the holder points at the same
 * view objects for its whole lifetime. The NonNull marks describe what callers may assume; nothing
 * here checks them.
 */
public abstract class FragmentMemberManageBinding extends ViewDataBinding {
  /**
   * Declared as TextView despite the btn prefix, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnVipOpenclose;

  @NonNull
  public final ImageView iconJobswitchArrow;

  @NonNull
  public final ImageView iconJobswitchArrow2;

  @NonNull
  public final ImageView iconJobswitchArrow3;

  @NonNull
  public final ImageView iconJobswitchArrow4;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivMemberAd;

  @NonNull
  public final ImageView ivMemberAdshop;

  @NonNull
  public final ImageView ivMemberBlocklist;

  @NonNull
  public final ImageView ivMemberBooklist;

  @NonNull
  public final ImageView ivMemberCompany;

  @NonNull
  public final ImageView ivMemberComplaint;

  @NonNull
  public final ImageView ivMemberMailsample;

  @NonNull
  public final ImageView ivMemberRenew;

  @NonNull
  public final ImageView ivMemberStatus;

  @NonNull
  public final LinearLayout layoutDarkMode;

  @NonNull
  public final LinearLayout layoutGuide;

  @NonNull
  public final LinearLayout layoutNextdate;

  @NonNull
  public final LinearLayout layoutPausedate;

  @NonNull
  public final LinearLayout layoutSystemBulletin;

  @NonNull
  public final LinearLayout llMemberAd;

  @NonNull
  public final LinearLayout llVipstatus;

  @NonNull
  public final LinearLayout llmemberBlocklist;

  @NonNull
  public final LinearLayout llmemberBooklist;

  @NonNull
  public final LinearLayout llmemberCompany;

  @NonNull
  public final LinearLayout llmemberComplaint;

  @NonNull
  public final LinearLayout llmemberCostomerservice;

  @NonNull
  public final LinearLayout llmemberMailsample;

  @NonNull
  public final LinearLayout llmemberPostingSettings;

  @NonNull
  public final LinearLayout llmemberRenew;

  @NonNull
  public final LinearLayout llmemberShoppingad;

  /**
   * Typed as the app's own SwitchNew class, so the matching element in the layout must be that
   * class, or the cast made when a subclass builds this holder fails.
   */
  @NonNull
  public final SwitchNew memberDarkmodeSwitch;

  /**
   * The four divider fields are typed as plain View, so only View methods such as setVisibility
   * are available on them without a cast.
   */
  @NonNull
  public final View newMemberFragmentBlocklistdivider;

  @NonNull
  public final View newMemberFragmentBooklistdivider;

  @NonNull
  public final View newMemberFragmentMisslistdivider;

  @NonNull
  public final View newMemberFragmentNoticesampledivider;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHomeMemberstatusTextView;

  @NonNull
  public final TextView tvHomePauseDateTextView;

  @NonNull
  public final TextView tvHomePublishDateTextView;

  @NonNull
  public final TextView tvMemberAd;

  @NonNull
  public final TextView tvMemberAdshop;

  @NonNull
  public final TextView tvMemberBlocklist;

  @NonNull
  public final TextView tvMemberBooklist;

  @NonNull
  public final TextView tvMemberCompany;

  @NonNull
  public final TextView tvMemberComplaint;

  @NonNull
  public final TextView tvMemberDarkmode;

  @NonNull
  public final TextView tvMemberMailsample;

  @NonNull
  public final TextView tvMemberRenew;

  @NonNull
  public final TextView tvNextVIPdate;

  @NonNull
  public final TextView tvNovipNeedtojoin;

  @NonNull
  public final TextView tvPostingSettings;

  @NonNull
  public final TextView tvSystemBulletin;

  /**
   * Parameters arrive in the same order as the fields are declared, and a subclass passes them by
   * position. Adding, removing or reordering a view here must be mirrored in every subclass call,
   * or views land in the wrong fields or a cast fails there. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentMemberManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnVipOpenclose, ImageView iconJobswitchArrow, ImageView iconJobswitchArrow2,
      ImageView iconJobswitchArrow3, ImageView iconJobswitchArrow4, ImageView ivGuide,
      ImageView ivMemberAd, ImageView ivMemberAdshop, ImageView ivMemberBlocklist,
      ImageView ivMemberBooklist, ImageView ivMemberCompany, ImageView ivMemberComplaint,
      ImageView ivMemberMailsample, ImageView ivMemberRenew, ImageView ivMemberStatus,
      LinearLayout layoutDarkMode, LinearLayout layoutGuide, LinearLayout layoutNextdate,
      LinearLayout layoutPausedate, LinearLayout layoutSystemBulletin, LinearLayout llMemberAd,
      LinearLayout llVipstatus, LinearLayout llmemberBlocklist, LinearLayout llmemberBooklist,
      LinearLayout llmemberCompany, LinearLayout llmemberComplaint,
      LinearLayout llmemberCostomerservice, LinearLayout llmemberMailsample,
      LinearLayout llmemberPostingSettings, LinearLayout llmemberRenew,
      LinearLayout llmemberShoppingad, SwitchNew memberDarkmodeSwitch,
      View newMemberFragmentBlocklistdivider, View newMemberFragmentBooklistdivider,
      View newMemberFragmentMisslistdivider, View newMemberFragmentNoticesampledivider,
      TextView tvGuide, TextView tvHomeMemberstatusTextView, TextView tvHomePauseDateTextView,
      TextView tvHomePublishDateTextView, TextView tvMemberAd, TextView tvMemberAdshop,
      TextView tvMemberBlocklist, TextView tvMemberBooklist, TextView tvMemberCompany,
      TextView tvMemberComplaint, TextView tvMemberDarkmode, TextView tvMemberMailsample,
      TextView tvMemberRenew, TextView tvNextVIPdate, TextView tvNovipNeedtojoin,
      TextView tvPostingSettings, TextView tvSystemBulletin) {
    // Java requires the superclass call first, so ViewDataBinding records the binding component,
    // the root view and the field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVipOpenclose = btnVipOpenclose;
    this.iconJobswitchArrow = iconJobswitchArrow;
    this.iconJobswitchArrow2 = iconJobswitchArrow2;
    this.iconJobswitchArrow3 = iconJobswitchArrow3;
    this.iconJobswitchArrow4 = iconJobswitchArrow4;
    this.ivGuide = ivGuide;
    this.ivMemberAd = ivMemberAd;
    this.ivMemberAdshop = ivMemberAdshop;
    this.ivMemberBlocklist = ivMemberBlocklist;
    this.ivMemberBooklist = ivMemberBooklist;
    this.ivMemberCompany = ivMemberCompany;
    this.ivMemberComplaint = ivMemberComplaint;
    this.ivMemberMailsample = ivMemberMailsample;
    this.ivMemberRenew = ivMemberRenew;
    this.ivMemberStatus = ivMemberStatus;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutGuide = layoutGuide;
    this.layoutNextdate = layoutNextdate;
    this.layoutPausedate = layoutPausedate;
    this.layoutSystemBulletin = layoutSystemBulletin;
    this.llMemberAd = llMemberAd;
    this.llVipstatus = llVipstatus;
    this.llmemberBlocklist = llmemberBlocklist;
    this.llmemberBooklist = llmemberBooklist;
    this.llmemberCompany = llmemberCompany;
    this.llmemberComplaint = llmemberComplaint;
    this.llmemberCostomerservice = llmemberCostomerservice;
    this.llmemberMailsample = llmemberMailsample;
    this.llmemberPostingSettings = llmemberPostingSettings;
    this.llmemberRenew = llmemberRenew;
    this.llmemberShoppingad = llmemberShoppingad;
    this.memberDarkmodeSwitch = memberDarkmodeSwitch;
    this.newMemberFragmentBlocklistdivider = newMemberFragmentBlocklistdivider;
    this.newMemberFragmentBooklistdivider = newMemberFragmentBooklistdivider;
    this.newMemberFragmentMisslistdivider = newMemberFragmentMisslistdivider;
    this.newMemberFragmentNoticesampledivider = newMemberFragmentNoticesampledivider;
    this.tvGuide = tvGuide;
    this.tvHomeMemberstatusTextView = tvHomeMemberstatusTextView;
    this.tvHomePauseDateTextView = tvHomePauseDateTextView;
    this.tvHomePublishDateTextView = tvHomePublishDateTextView;
    this.tvMemberAd = tvMemberAd;
    this.tvMemberAdshop = tvMemberAdshop;
    this.tvMemberBlocklist = tvMemberBlocklist;
    this.tvMemberBooklist = tvMemberBooklist;
    this.tvMemberCompany = tvMemberCompany;
    this.tvMemberComplaint = tvMemberComplaint;
    this.tvMemberDarkmode = tvMemberDarkmode;
    this.tvMemberMailsample = tvMemberMailsample;
    this.tvMemberRenew = tvMemberRenew;
    this.tvNextVIPdate = tvNextVIPdate;
    this.tvNovipNeedtojoin = tvNovipNeedtojoin;
    this.tvPostingSettings = tvPostingSettings;
    this.tvSystemBulletin = tvSystemBulletin;
  }

  /**
   * Inflates the layout under root. When attachToRoot is true the new views are also added to
   * root; when it is false, root only supplies layout parameters. Forwards with the default
   * binding component.
   */
  @NonNull
  public static FragmentMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is attached nowhere and the caller must add its root
   * view to a container itself.
   */
  @NonNull
  public static FragmentMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout. Unlike the inflate overloads, its return value
   * carries no NonNull mark.
   */
  public static FragmentMemberManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation for the three-argument overload. inflateInternal is given this
   * layout's resource id, so the created holder belongs to fragment_member_manage whatever the
   * caller passes.
   */
  @Deprecated
  @NonNull
  public static FragmentMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberManageBinding>inflateInternal(inflater, R.layout.fragment_member_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, which LayoutInflater treats as having no
    // parent. As a result, layout parameters written on the layout's root element are not turned
    // into parameters of any container.
    return ViewDataBinding.<FragmentMemberManageBinding>inflateInternal(inflater, R.layout.fragment_member_manage, null, false, component);
  }

  @Deprecated
  public static FragmentMemberManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component, the view and this layout's id, then
    // casts the result to this type.
    return (FragmentMemberManageBinding)bind(component, view, R.layout.fragment_member_manage);
  }
}
