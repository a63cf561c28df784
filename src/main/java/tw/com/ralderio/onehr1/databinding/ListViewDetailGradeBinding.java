/*
 * Binds the grade detail layout, whose children include a corp description block and school
 * address text. Both inflate methods load R.layout.list_view_detail_grade and pass the new view to
 * bind. bind looks up nine required children in a fixed order and, only when all are present,
 * passes them to the private constructor, which stores them in final fields. The first absent id
 * stops bind with a NullPointerException naming it, so every public field of an instance is a live
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewDetailGradeBinding implements ViewBinding {
  /**
   * Same object as activityDetailGradeLayout; bind fills both from the cast root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child, so bind sets it with no id lookup.
   */
  @NonNull
  public final LinearLayout activityDetailGradeLayout;

  @NonNull
  public final LinearLayout activityDetailGradeLayout1;

  @NonNull
  public final RelativeLayout layoutCorpDes;

  @NonNull
  public final TextView listViewDetailCorpContentCorpDes;

  @NonNull
  public final TextView listViewDetailCorpContentSchoolAddress;

  @NonNull
  public final TextView listViewDetailCorpDesTitle;

  @NonNull
  public final TextView listViewDetailCorpTitle;

  @NonNull
  public final TextView listViewDetailGradeTextView122;

  @NonNull
  public final TextView listViewDetailGradeTextView132;

  @NonNull
  public final TextView listViewDetailGradeTextView142;

  /**
   * Private, so instances are built only by bind after its null checks. Most parameters are
   * TextView, so a reordered argument in bind's final call would still compile while binding the
   * wrong views.
   */
  private ListViewDetailGradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDetailGradeLayout, @NonNull LinearLayout activityDetailGradeLayout1,
      @NonNull RelativeLayout layoutCorpDes, @NonNull TextView listViewDetailCorpContentCorpDes,
      @NonNull TextView listViewDetailCorpContentSchoolAddress,
      @NonNull TextView listViewDetailCorpDesTitle, @NonNull TextView listViewDetailCorpTitle,
      @NonNull TextView listViewDetailGradeTextView122,
      @NonNull TextView listViewDetailGradeTextView132,
      @NonNull TextView listViewDetailGradeTextView142) {
    this.rootView = rootView;
    this.activityDetailGradeLayout = activityDetailGradeLayout;
    this.activityDetailGradeLayout1 = activityDetailGradeLayout1;
    this.layoutCorpDes = layoutCorpDes;
    this.listViewDetailCorpContentCorpDes = listViewDetailCorpContentCorpDes;
    this.listViewDetailCorpContentSchoolAddress = listViewDetailCorpContentSchoolAddress;
    this.listViewDetailCorpDesTitle = listViewDetailCorpDesTitle;
    this.listViewDetailCorpTitle = listViewDetailCorpTitle;
    this.listViewDetailGradeTextView122 = listViewDetailGradeTextView122;
    this.listViewDetailGradeTextView132 = listViewDetailGradeTextView132;
    this.listViewDetailGradeTextView142 = listViewDetailGradeTextView142;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewDetailGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewDetailGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated layout rather than parent;
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.list_view_detail_grade, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewDetailGradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      // Lookups search only below rootView. The first one that returns null breaks out with id
      // holding that id; for example, a missing layout_corp_des leaves id set to
      // R.id.layout_corp_des, and the seven lookups after it are skipped.
      id = R.id.activity_detail_grade_layout_1;
      LinearLayout activityDetailGradeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailGradeLayout1 == null) {
        break missingId;
      }

      id = R.id.layout_corp_des;
      RelativeLayout layoutCorpDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorpDes == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_content_corp_des;
      TextView listViewDetailCorpContentCorpDes = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpContentCorpDes == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_content_school_address;
      TextView listViewDetailCorpContentSchoolAddress = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpContentSchoolAddress == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_des_title;
      TextView listViewDetailCorpDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpDesTitle == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_title;
      TextView listViewDetailCorpTitle = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTitle == null) {
        break missingId;
      }

      id = R.id.list_view_detail_grade_text_view_1_2_2;
      TextView listViewDetailGradeTextView122 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailGradeTextView122 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_grade_text_view_1_3_2;
      TextView listViewDetailGradeTextView132 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailGradeTextView132 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_grade_text_view_1_4_2;
      TextView listViewDetailGradeTextView142 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailGradeTextView142 == null) {
        break missingId;
      }

      // The root goes in twice, filling both rootView and activityDetailGradeLayout.
      return new ListViewDetailGradeBinding((LinearLayout) rootView, root,
          activityDetailGradeLayout1, layoutCorpDes, listViewDetailCorpContentCorpDes,
          listViewDetailCorpContentSchoolAddress, listViewDetailCorpDesTitle,
          listViewDetailCorpTitle, listViewDetailGradeTextView122, listViewDetailGradeTextView132,
          listViewDetailGradeTextView142);
    }
    // The full resource name, such as "tw.com.ralderio.onehr1:id/layout_corp_des", goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always names a view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
