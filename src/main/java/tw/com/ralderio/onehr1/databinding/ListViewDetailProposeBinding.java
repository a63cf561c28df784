/*
 * Binds one inflated list_view_detail_propose tree to final fields holding its four nested
 * LinearLayouts and seven TextViews, plus the root under two names. Either inflate overload builds
 * the tree and hands it to bind. bind casts the root, looks up each child by id in a fixed order,
 * and throws NullPointerException naming the first one not found. Only bind calls the private
 * constructor, so every field of a returned binding refers to a real view.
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

/**
 * Every field is final and there are no setters, so one binding stays tied to the tree it was
 * built from; a new tree needs a new bind call.
 */
public final class ListViewDetailProposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView; bind sets it from the cast root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout activityDetailProposeLayout;

  @NonNull
  public final LinearLayout listViewDetailProposeLayout1;

  @NonNull
  public final LinearLayout listViewDetailProposeLayout11;

  @NonNull
  public final LinearLayout listViewDetailProposeLayout12;

  @NonNull
  public final LinearLayout listViewDetailProposeLayout16;

  @NonNull
  public final TextView listViewDetailProposeTextView111;

  @NonNull
  public final TextView listViewDetailProposeTextView112;

  @NonNull
  public final TextView listViewDetailProposeTextView121;

  @NonNull
  public final TextView listViewDetailProposeTextView122;

  @NonNull
  public final TextView listViewDetailProposeTextView132;

  @NonNull
  public final TextView listViewDetailProposeTextView161;

  @NonNull
  public final TextView listViewDetailProposeTextView162;

  /**
   * Runs only after all lookups in bind have passed, so each stored reference is non-null.
   */
  private ListViewDetailProposeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDetailProposeLayout,
      @NonNull LinearLayout listViewDetailProposeLayout1,
      @NonNull LinearLayout listViewDetailProposeLayout11,
      @NonNull LinearLayout listViewDetailProposeLayout12,
      @NonNull LinearLayout listViewDetailProposeLayout16,
      @NonNull TextView listViewDetailProposeTextView111,
      @NonNull TextView listViewDetailProposeTextView112,
      @NonNull TextView listViewDetailProposeTextView121,
      @NonNull TextView listViewDetailProposeTextView122,
      @NonNull TextView listViewDetailProposeTextView132,
      @NonNull TextView listViewDetailProposeTextView161,
      @NonNull TextView listViewDetailProposeTextView162) {
    this.rootView = rootView;
    this.activityDetailProposeLayout = activityDetailProposeLayout;
    this.listViewDetailProposeLayout1 = listViewDetailProposeLayout1;
    this.listViewDetailProposeLayout11 = listViewDetailProposeLayout11;
    this.listViewDetailProposeLayout12 = listViewDetailProposeLayout12;
    this.listViewDetailProposeLayout16 = listViewDetailProposeLayout16;
    this.listViewDetailProposeTextView111 = listViewDetailProposeTextView111;
    this.listViewDetailProposeTextView112 = listViewDetailProposeTextView112;
    this.listViewDetailProposeTextView121 = listViewDetailProposeTextView121;
    this.listViewDetailProposeTextView122 = listViewDetailProposeTextView122;
    this.listViewDetailProposeTextView132 = listViewDetailProposeTextView132;
    this.listViewDetailProposeTextView161 = listViewDetailProposeTextView161;
    this.listViewDetailProposeTextView162 = listViewDetailProposeTextView162;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewDetailProposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewDetailProposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's root rather than parent;
    // parent, if given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.list_view_detail_propose, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewDetailProposeBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id left in id.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a LinearLayout raises ClassCastException
      // before any child is looked up.
      LinearLayout activityDetailProposeLayout = (LinearLayout) rootView;

      id = R.id.list_view_detail_propose_layout_1;
      LinearLayout listViewDetailProposeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeLayout1 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_propose_layout_1_1;
      LinearLayout listViewDetailProposeLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeLayout11 == null) {
        break missingId;
      }

      // If R.id.list_view_detail_propose_layout_1_2 and
      // R.id.list_view_detail_propose_text_view_1_6_2 were both absent, the lookups stop here with
      // id holding the first of them, and the later one is never checked.
      id = R.id.list_view_detail_propose_layout_1_2;
      LinearLayout listViewDetailProposeLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeLayout12 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_propose_layout_1_6;
      LinearLayout listViewDetailProposeLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeLayout16 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_propose_text_view_1_1_1;
      // Assigning the generic result to a TextView local casts it, so a different view class under
      // this id throws ClassCastException rather than taking the break.
      TextView listViewDetailProposeTextView111 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeTextView111 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_propose_text_view_1_1_2;
      TextView listViewDetailProposeTextView112 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeTextView112 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_propose_text_view_1_2_1;
      TextView listViewDetailProposeTextView121 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeTextView121 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_propose_text_view_1_2_2;
      TextView listViewDetailProposeTextView122 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeTextView122 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_propose_text_view_1_3_2;
      TextView listViewDetailProposeTextView132 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeTextView132 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_propose_text_view_1_6_1;
      TextView listViewDetailProposeTextView161 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeTextView161 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_propose_text_view_1_6_2;
      TextView listViewDetailProposeTextView162 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailProposeTextView162 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activityDetailProposeLayout; repeating the
      // cast cannot fail because the one before the lookups already succeeded.
      return new ListViewDetailProposeBinding((LinearLayout) rootView, activityDetailProposeLayout,
          listViewDetailProposeLayout1, listViewDetailProposeLayout11, listViewDetailProposeLayout12,
          listViewDetailProposeLayout16, listViewDetailProposeTextView111,
          listViewDetailProposeTextView112, listViewDetailProposeTextView121,
          listViewDetailProposeTextView122, listViewDetailProposeTextView132,
          listViewDetailProposeTextView161, listViewDetailProposeTextView162);
    }
    // Gives e.g. tw.com.ralderio.onehr1:id/list_view_detail_propose_layout_1_6 for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, and any inflate call with it, so no binding with a missing view
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
