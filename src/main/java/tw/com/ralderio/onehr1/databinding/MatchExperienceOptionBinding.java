/*
 * Declares the abstract data-binding holder for the match_experience_option layout. It holds nine
 * view fields, set once by the constructor. Its static factories delegate to ViewDataBinding, so
 * the library creates the concrete subclass and fills the fields. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent, so every path ends in inflateInternal or the
 * library's bind with this layout id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;

public abstract class MatchExperienceOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddNewOption;

  @NonNull
  public final CardView btnAddPositionCard;

  @NonNull
  public final RecyclerView childoptionRecyclerView;

  /**
   * Holds a binding for an included layout rather than a View; the concrete subclass builds it
   * from the included layout's root.
   */
  @NonNull
  public final ItemJobmanageTitleBinding itemTitleEdittext1;

  @NonNull
  public final LinearLayout llPositionStatus;

  @NonNull
  public final CardView lledittext1;

  @NonNull
  public final TextView optionTitleNow;

  @NonNull
  public final TextView tvOptionSelected;

  @NonNull
  public final TextView tvSelectHint;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass in this
   * package passes 0, so nothing is observed.
   */
  protected MatchExperienceOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddNewOption, CardView btnAddPositionCard, RecyclerView childoptionRecyclerView,
      ItemJobmanageTitleBinding itemTitleEdittext1, LinearLayout llPositionStatus,
      CardView lledittext1, TextView optionTitleNow, TextView tvOptionSelected,
      TextView tvSelectHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewOption = btnAddNewOption;
    this.btnAddPositionCard = btnAddPositionCard;
    this.childoptionRecyclerView = childoptionRecyclerView;
    this.itemTitleEdittext1 = itemTitleEdittext1;
    this.llPositionStatus = llPositionStatus;
    this.lledittext1 = lledittext1;
    this.optionTitleNow = optionTitleNow;
    this.tvOptionSelected = tvOptionSelected;
    this.tvSelectHint = tvSelectHint;
  }

  @NonNull
  public static MatchExperienceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MatchExperienceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchExperienceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step. The explicit type argument
    // types the returned binding.
    return ViewDataBinding.<MatchExperienceOptionBinding>inflateInternal(inflater, R.layout.match_experience_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MatchExperienceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is created without a parent and without parent layout
    // params.
    return ViewDataBinding.<MatchExperienceOptionBinding>inflateInternal(inflater, R.layout.match_experience_option, null, false, component);
  }

  public static MatchExperienceOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchExperienceOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding chosen by the layout id. The cast relies on
    // that id mapping to a subclass of this type.
    return (MatchExperienceOptionBinding)bind(component, view, R.layout.match_experience_option);
  }
}
