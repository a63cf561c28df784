/*
 * Wraps the inflated list_view_member_switch_two layout, a LinearLayout holding one SwitchNew and
 * two TextViews, as typed final fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

/**
 * Instances come only from bind, so every field refers to a view that was present under the root
 * when bind ran.
 */
public final class ListViewMemberSwitchTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchNew listViewMemberSwitchTwoSwitch;

  @NonNull
  public final TextView listViewMemberSwitchTwoTextView1;

  @NonNull
  public final TextView listViewMemberSwitchTwoTextView2;

  private ListViewMemberSwitchTwoBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchNew listViewMemberSwitchTwoSwitch,
      @NonNull TextView listViewMemberSwitchTwoTextView1,
      @NonNull TextView listViewMemberSwitchTwoTextView2) {
    this.rootView = rootView;
    this.listViewMemberSwitchTwoSwitch = listViewMemberSwitchTwoSwitch;
    this.listViewMemberSwitchTwoTextView1 = listViewMemberSwitchTwoTextView1;
    this.listViewMemberSwitchTwoTextView2 = listViewMemberSwitchTwoTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewMemberSwitchTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewMemberSwitchTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the addView call
    // below. parent is still passed so the root's layout params are built for it. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.list_view_member_switch_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewMemberSwitchTwoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.list_view_member_switch_two_switch;
      SwitchNew listViewMemberSwitchTwoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberSwitchTwoSwitch == null) {
        break missingId;
      }

      id = R.id.list_view_member_switch_two_text_view_1;
      TextView listViewMemberSwitchTwoTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberSwitchTwoTextView1 == null) {
        break missingId;
      }

      id = R.id.list_view_member_switch_two_text_view_2;
      TextView listViewMemberSwitchTwoTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberSwitchTwoTextView2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListViewMemberSwitchTwoBinding((LinearLayout) rootView,
          listViewMemberSwitchTwoSwitch, listViewMemberSwitchTwoTextView1,
          listViewMemberSwitchTwoTextView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
