/*
 * Declares the abstract data binding for fragment_home, with twenty-one public final view fields
 * filled once through the protected constructor. A subclass fills them by passing the views in
 * parameter order. The static inflate and bind methods touch no views themselves; they pass the
 * fragment_home layout ID and a binding component to ViewDataBinding, which creates and returns
 * the binding. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads that accept one.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelEventpost;

  @NonNull
  public final RecyclerView homeActivityRecyclerView;

  @NonNull
  public final TextView homeAppVersion;

  @NonNull
  public final ImageView ivMemberStatus;

  @NonNull
  public final LinearLayout layoutEventpost;

  @NonNull
  public final LinearLayout layoutNologinActionbar;

  @NonNull
  public final LinearLayout layoutPauseday;

  @NonNull
  public final LinearLayout layoutPublishDate;

  @NonNull
  public final LinearLayout layoutRenewday;

  @NonNull
  public final LinearLayout llhomeMemberinfo;

  @NonNull
  public final Button loginActivityLoginTextView;

  @NonNull
  public final TextView tvEventpost;

  @NonNull
  public final TextView tvHomeMemberstatusTextView;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomePublishDateTextView;

  @NonNull
  public final TextView tvHomePublishDateTitleTextView;

  @NonNull
  public final TextView tvHomePublishDayTextView;

  @NonNull
  public final TextView tvHomeRetentionDateTextView;

  @NonNull
  public final TextView tvHomeRetentionTitleTextView;

  @NonNull
  public final TextView tvHomeVIPsettingTextView;

  @NonNull
  public final TextView tvNextVIPdate;

  /**
   * Arguments are assigned to fields purely by position, so a subclass must pass the views in
   * exactly this order; swapping two neighbouring views of the same type would still compile but
   * bind the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelEventpost, RecyclerView homeActivityRecyclerView, TextView homeAppVersion,
      ImageView ivMemberStatus, LinearLayout layoutEventpost, LinearLayout layoutNologinActionbar,
      LinearLayout layoutPauseday, LinearLayout layoutPublishDate, LinearLayout layoutRenewday,
      LinearLayout llhomeMemberinfo, Button loginActivityLoginTextView, TextView tvEventpost,
      TextView tvHomeMemberstatusTextView, TextView tvHomeName,
      TextView tvHomePublishDateTextView, TextView tvHomePublishDateTitleTextView,
      TextView tvHomePublishDayTextView, TextView tvHomeRetentionDateTextView,
      TextView tvHomeRetentionTitleTextView, TextView tvHomeVIPsettingTextView,
      TextView tvNextVIPdate) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelEventpost = cancelEventpost;
    this.homeActivityRecyclerView = homeActivityRecyclerView;
    this.homeAppVersion = homeAppVersion;
    this.ivMemberStatus = ivMemberStatus;
    this.layoutEventpost = layoutEventpost;
    this.layoutNologinActionbar = layoutNologinActionbar;
    this.layoutPauseday = layoutPauseday;
    this.layoutPublishDate = layoutPublishDate;
    this.layoutRenewday = layoutRenewday;
    this.llhomeMemberinfo = llhomeMemberinfo;
    this.loginActivityLoginTextView = loginActivityLoginTextView;
    this.tvEventpost = tvEventpost;
    this.tvHomeMemberstatusTextView = tvHomeMemberstatusTextView;
    this.tvHomeName = tvHomeName;
    this.tvHomePublishDateTextView = tvHomePublishDateTextView;
    this.tvHomePublishDateTitleTextView = tvHomePublishDateTitleTextView;
    this.tvHomePublishDayTextView = tvHomePublishDayTextView;
    this.tvHomeRetentionDateTextView = tvHomeRetentionDateTextView;
    this.tvHomeRetentionTitleTextView = tvHomeRetentionTitleTextView;
    this.tvHomeVIPsettingTextView = tvHomeVIPsettingTextView;
    this.tvNextVIPdate = tvNextVIPdate;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which binding to build; a true attachToRoot adds the inflated view to
    // root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false: the view is created detached, with no parent layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from fragment_home, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a FragmentHomeBinding for this layout ID; this bind
    // takes the component first and the view second.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
