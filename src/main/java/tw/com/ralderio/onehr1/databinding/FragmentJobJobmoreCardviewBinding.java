/*
 * Binds the views of the fragment_job_jobmore_cardview layout to typed, final fields so callers
 * can reach them without repeated lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up fifteen child views by id and hands them, with the root, to the
 * private constructor. Every field is set once there and never changes, and the binding holds no
 * other state. If any of those ids is absent under the root, bind throws instead of returning a
 * partly filled binding.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentJobJobmoreCardviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as RelativeLayout because bind casts the view it is given to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addJobbenefits;

  @NonNull
  public final LinearLayout editAchievement;

  @NonNull
  public final LinearLayout editDevelopment;

  @NonNull
  public final ImageView ivAddotherbenefits;

  @NonNull
  public final RecyclerView jobbenefitsTypeList;

  @NonNull
  public final LinearLayout llbenefits;

  @NonNull
  public final LinearLayout llgroup;

  @NonNull
  public final LinearLayout lltimeresponse;

  @NonNull
  public final TextView tvAddotherbenefits;

  @NonNull
  public final TextView tvJobachievement;

  @NonNull
  public final TextView tvJobbenefits;

  @NonNull
  public final TextView tvJobdevelopment;

  @NonNull
  public final TextView tvJobgroup;

  @NonNull
  public final TextView tvJobtimeresponse;

  @NonNull
  public final TextView tvtitleBenefits;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored as given.
   */
  private FragmentJobJobmoreCardviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addJobbenefits, @NonNull LinearLayout editAchievement,
      @NonNull LinearLayout editDevelopment, @NonNull ImageView ivAddotherbenefits,
      @NonNull RecyclerView jobbenefitsTypeList, @NonNull LinearLayout llbenefits,
      @NonNull LinearLayout llgroup, @NonNull LinearLayout lltimeresponse,
      @NonNull TextView tvAddotherbenefits, @NonNull TextView tvJobachievement,
      @NonNull TextView tvJobbenefits, @NonNull TextView tvJobdevelopment,
      @NonNull TextView tvJobgroup, @NonNull TextView tvJobtimeresponse,
      @NonNull TextView tvtitleBenefits) {
    this.rootView = rootView;
    this.addJobbenefits = addJobbenefits;
    this.editAchievement = editAchievement;
    this.editDevelopment = editDevelopment;
    this.ivAddotherbenefits = ivAddotherbenefits;
    this.jobbenefitsTypeList = jobbenefitsTypeList;
    this.llbenefits = llbenefits;
    this.llgroup = llgroup;
    this.lltimeresponse = lltimeresponse;
    this.tvAddotherbenefits = tvAddotherbenefits;
    this.tvJobachievement = tvJobachievement;
    this.tvJobbenefits = tvJobbenefits;
    this.tvJobdevelopment = tvJobdevelopment;
    this.tvJobgroup = tvJobgroup;
    this.tvJobtimeresponse = tvJobtimeresponse;
    this.tvtitleBenefits = tvtitleBenefits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container and
   * the root is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentJobJobmoreCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobJobmoreCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so bind always receives the layout's own root rather than the parent,
    // which inflate would return with attachToRoot set to true.
    View root = inflater.inflate(R.layout.fragment_job_jobmore_cardview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids, including a view inflated elsewhere. The
   * root itself must be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentJobJobmoreCardviewBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it identifies the view that
    // was missing.
    int id;
    // A lookup that finds nothing breaks out of this block, skipping the return and reaching the
    // throw below. Lookups run in this order, so only the first missing id is reported. For
    // example, if add_jobbenefits exists but edit_achievement does not, the break happens with id
    // set to R.id.edit_achievement, and the remaining thirteen lookups are never made.
    missingId: {
      id = R.id.add_jobbenefits;
      LinearLayout addJobbenefits = ViewBindings.findChildViewById(rootView, id);
      if (addJobbenefits == null) {
        break missingId;
      }

      id = R.id.edit_achievement;
      LinearLayout editAchievement = ViewBindings.findChildViewById(rootView, id);
      if (editAchievement == null) {
        break missingId;
      }

      id = R.id.edit_development;
      LinearLayout editDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (editDevelopment == null) {
        break missingId;
      }

      id = R.id.iv_addotherbenefits;
      ImageView ivAddotherbenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivAddotherbenefits == null) {
        break missingId;
      }

      id = R.id.jobbenefits_type_list;
      RecyclerView jobbenefitsTypeList = ViewBindings.findChildViewById(rootView, id);
      if (jobbenefitsTypeList == null) {
        break missingId;
      }

      id = R.id.llbenefits;
      LinearLayout llbenefits = ViewBindings.findChildViewById(rootView, id);
      if (llbenefits == null) {
        break missingId;
      }

      id = R.id.llgroup;
      LinearLayout llgroup = ViewBindings.findChildViewById(rootView, id);
      if (llgroup == null) {
        break missingId;
      }

      id = R.id.lltimeresponse;
      LinearLayout lltimeresponse = ViewBindings.findChildViewById(rootView, id);
      if (lltimeresponse == null) {
        break missingId;
      }

      id = R.id.tv_addotherbenefits;
      TextView tvAddotherbenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvAddotherbenefits == null) {
        break missingId;
      }

      id = R.id.tv_jobachievement;
      TextView tvJobachievement = ViewBindings.findChildViewById(rootView, id);
      if (tvJobachievement == null) {
        break missingId;
      }

      id = R.id.tv_jobbenefits;
      TextView tvJobbenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvJobbenefits == null) {
        break missingId;
      }

      id = R.id.tv_jobdevelopment;
      TextView tvJobdevelopment = ViewBindings.findChildViewById(rootView, id);
      if (tvJobdevelopment == null) {
        break missingId;
      }

      id = R.id.tv_jobgroup;
      TextView tvJobgroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJobgroup == null) {
        break missingId;
      }

      id = R.id.tv_jobtimeresponse;
      TextView tvJobtimeresponse = ViewBindings.findChildViewById(rootView, id);
      if (tvJobtimeresponse == null) {
        break missingId;
      }

      id = R.id.tvtitle_benefits;
      TextView tvtitleBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvtitleBenefits == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentJobJobmoreCardviewBinding((RelativeLayout) rootView, addJobbenefits,
          editAchievement, editDevelopment, ivAddotherbenefits, jobbenefitsTypeList, llbenefits,
          llgroup, lltimeresponse, tvAddotherbenefits, tvJobachievement, tvJobbenefits,
          tvJobdevelopment, tvJobgroup, tvJobtimeresponse, tvtitleBenefits);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
