/*
 * Gives typed access to the views of the item_voip_setting_rule layout: inflate builds the tree
 * and hands its root to bind, which finds eight required descendants by id and passes them with
 * the root to the private constructor. Every instance therefore holds non-null references to all
 * nine views, set once and never reassigned. A tree lacking any of these ids makes bind throw
 * rather than return a partly filled object.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.widget.AlertView;
import tw.com.ralderio.onehr1.utils.widget.CheckboxView;
import tw.com.ralderio.onehr1.utils.widget.TextFieldView;

public final class ItemVoipSettingRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView avHint;

  @NonNull
  public final CheckboxView cbAllDay;

  @NonNull
  public final ConstraintLayout clSettingItem;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final Group groupTextField;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextFieldView tfEndTime;

  @NonNull
  public final TextFieldView tfStartTime;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private ItemVoipSettingRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView avHint, @NonNull CheckboxView cbAllDay,
      @NonNull ConstraintLayout clSettingItem, @NonNull MaterialDivider divider,
      @NonNull Group groupTextField, @NonNull RecyclerView rvDays,
      @NonNull TextFieldView tfEndTime, @NonNull TextFieldView tfStartTime) {
    this.rootView = rootView;
    this.avHint = avHint;
    this.cbAllDay = cbAllDay;
    this.clSettingItem = clSettingItem;
    this.divider = divider;
    this.groupTextField = groupTextField;
    this.rvDays = rvDays;
    this.tfEndTime = tfEndTime;
    this.tfStartTime = tfStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoipSettingRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // own layout attributes are dropped until the caller adds it with parameters of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoipSettingRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root, not parent, for bind;
    // passing parent still lets its layout parameters be applied.
    View root = inflater.inflate(R.layout.item_voip_setting_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoipSettingRuleBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a null result leaves the block with id naming that
    // view. If avHint is found but cbAllDay is not, id stays R.id.cbAllDay and the last six views
    // are never searched.
    missingId: {
      id = R.id.avHint;
      AlertView avHint = ViewBindings.findChildViewById(rootView, id);
      if (avHint == null) {
        break missingId;
      }

      id = R.id.cbAllDay;
      CheckboxView cbAllDay = ViewBindings.findChildViewById(rootView, id);
      if (cbAllDay == null) {
        break missingId;
      }

      id = R.id.clSettingItem;
      ConstraintLayout clSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (clSettingItem == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupTextField;
      Group groupTextField = ViewBindings.findChildViewById(rootView, id);
      if (groupTextField == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.tfEndTime;
      TextFieldView tfEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tfEndTime == null) {
        break missingId;
      }

      id = R.id.tfStartTime;
      TextFieldView tfStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tfStartTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups succeed, so a root of another
      // type throws ClassCastException here, not the missing-view error.
      return new ItemVoipSettingRuleBinding((ConstraintLayout) rootView, avHint, cbAllDay,
          clSettingItem, divider, groupTextField, rvDays, tfEndTime, tfStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
