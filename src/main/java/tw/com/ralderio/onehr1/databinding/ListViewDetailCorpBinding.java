/*
 * Wraps the corp detail layout so callers get typed references to its views instead of looking
 * each one up. Both inflate methods load R.layout.list_view_detail_corp and hand the new view to
 * bind. bind looks up every required child by id and passes the full set to the private
 * constructor, which keeps them in final fields for callers to fill in. If any child is absent,
 * bind throws a NullPointerException naming the first id it failed to find, so no instance ever
 * holds a null view.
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
import tw.com.ralderio.onehr1.view.customview.CustomTextViewLinkSelect;

public final class ListViewDetailCorpBinding implements ViewBinding {
  /**
   * Same object as activityDetailCorpLayout, because bind passes the cast root for both; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root layout itself rather than a child, so bind sets it without an id lookup.
   */
  @NonNull
  public final LinearLayout activityDetailCorpLayout;

  @NonNull
  public final LinearLayout activityDetailCorpLayout1;

  @NonNull
  public final View corpDivider;

  /**
   * Declared as the project's CustomTextViewLinkSelect, so bind casts the lookup result to that
   * type. A view of another class under this id fails in bind with ClassCastException; the same
   * holds for the other CustomTextViewLinkSelect fields.
   */
  @NonNull
  public final CustomTextViewLinkSelect detailCorpTextViewDayrange;

  @NonNull
  public final RelativeLayout listViewDetailCorpCategory;

  @NonNull
  public final RelativeLayout listViewDetailCorpLayout15;

  @NonNull
  public final RelativeLayout listViewDetailCorpLayout16;

  @NonNull
  public final RelativeLayout listViewDetailCorpLayout17;

  @NonNull
  public final RelativeLayout listViewDetailCorpLayout19;

  @NonNull
  public final TextView listViewDetailCorpTextCategory;

  @NonNull
  public final CustomTextViewLinkSelect listViewDetailCorpTextView112;

  @NonNull
  public final CustomTextViewLinkSelect listViewDetailCorpTextView142;

  @NonNull
  public final TextView listViewDetailCorpTextView151;

  @NonNull
  public final TextView listViewDetailCorpTextView152;

  @NonNull
  public final TextView listViewDetailCorpTextView161;

  @NonNull
  public final TextView listViewDetailCorpTextView162;

  @NonNull
  public final TextView listViewDetailCorpTextView171;

  @NonNull
  public final TextView listViewDetailCorpTextView172;

  @NonNull
  public final TextView listViewDetailCorpTextView191;

  @NonNull
  public final CustomTextViewLinkSelect listViewDetailCorpTextView192;

  @NonNull
  public final TextView listViewDetailCorpTitleCategory;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   * Many neighbouring parameters share a type, so a swapped argument in the call at the end of
   * bind would still compile; keep that call in this order.
   */
  private ListViewDetailCorpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDetailCorpLayout,
      @NonNull LinearLayout activityDetailCorpLayout1, @NonNull View corpDivider,
      @NonNull CustomTextViewLinkSelect detailCorpTextViewDayrange,
      @NonNull RelativeLayout listViewDetailCorpCategory,
      @NonNull RelativeLayout listViewDetailCorpLayout15,
      @NonNull RelativeLayout listViewDetailCorpLayout16,
      @NonNull RelativeLayout listViewDetailCorpLayout17,
      @NonNull RelativeLayout listViewDetailCorpLayout19,
      @NonNull TextView listViewDetailCorpTextCategory,
      @NonNull CustomTextViewLinkSelect listViewDetailCorpTextView112,
      @NonNull CustomTextViewLinkSelect listViewDetailCorpTextView142,
      @NonNull TextView listViewDetailCorpTextView151, @NonNull TextView listViewDetailCorpTextView152,
      @NonNull TextView listViewDetailCorpTextView161, @NonNull TextView listViewDetailCorpTextView162,
      @NonNull TextView listViewDetailCorpTextView171, @NonNull TextView listViewDetailCorpTextView172,
      @NonNull TextView listViewDetailCorpTextView191,
      @NonNull CustomTextViewLinkSelect listViewDetailCorpTextView192,
      @NonNull TextView listViewDetailCorpTitleCategory) {
    this.rootView = rootView;
    this.activityDetailCorpLayout = activityDetailCorpLayout;
    this.activityDetailCorpLayout1 = activityDetailCorpLayout1;
    this.corpDivider = corpDivider;
    this.detailCorpTextViewDayrange = detailCorpTextViewDayrange;
    this.listViewDetailCorpCategory = listViewDetailCorpCategory;
    this.listViewDetailCorpLayout15 = listViewDetailCorpLayout15;
    this.listViewDetailCorpLayout16 = listViewDetailCorpLayout16;
    this.listViewDetailCorpLayout17 = listViewDetailCorpLayout17;
    this.listViewDetailCorpLayout19 = listViewDetailCorpLayout19;
    this.listViewDetailCorpTextCategory = listViewDetailCorpTextCategory;
    this.listViewDetailCorpTextView112 = listViewDetailCorpTextView112;
    this.listViewDetailCorpTextView142 = listViewDetailCorpTextView142;
    this.listViewDetailCorpTextView151 = listViewDetailCorpTextView151;
    this.listViewDetailCorpTextView152 = listViewDetailCorpTextView152;
    this.listViewDetailCorpTextView161 = listViewDetailCorpTextView161;
    this.listViewDetailCorpTextView162 = listViewDetailCorpTextView162;
    this.listViewDetailCorpTextView171 = listViewDetailCorpTextView171;
    this.listViewDetailCorpTextView172 = listViewDetailCorpTextView172;
    this.listViewDetailCorpTextView191 = listViewDetailCorpTextView191;
    this.listViewDetailCorpTextView192 = listViewDetailCorpTextView192;
    this.listViewDetailCorpTitleCategory = listViewDetailCorpTitleCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout_ attributes are not turned into layout params until
   * the view is added to a container.
   */
  @NonNull
  public static ListViewDetailCorpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ListViewDetailCorpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent, not the
    // inflated layout, and bind would then search the wrong view. Passing parent still lets the
    // layout params be built for that container.
    View root = inflater.inflate(R.layout.list_view_detail_corp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, whether or not it came from inflate.
   */
  @NonNull
  public static ListViewDetailCorpBinding bind(@NonNull View rootView) {
    // Holds the id being checked. After a break it still names the first id that was not found,
    // which the code after the block turns into the error message.
    int id;
    // A break here skips the constructor call and falls through to the throw, so only a complete
    // set of views reaches the constructor.
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-id message.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.activity_detail_corp_layout_1;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
      // which is why the root comes from the cast above instead of an id lookup.
      LinearLayout activityDetailCorpLayout1 = ViewBindings.findChildViewById(rootView, id);
      // Checks run in the order written. For example, if corp_divider and
      // list_view_detail_corp_category are both absent, id equals R.id.corp_divider when the break
      // runs, and only that id is reported.
      if (activityDetailCorpLayout1 == null) {
        break missingId;
      }

      id = R.id.corp_divider;
      View corpDivider = ViewBindings.findChildViewById(rootView, id);
      if (corpDivider == null) {
        break missingId;
      }

      id = R.id.detail_corp_text_view_dayrange;
      CustomTextViewLinkSelect detailCorpTextViewDayrange = ViewBindings.findChildViewById(rootView, id);
      if (detailCorpTextViewDayrange == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_category;
      RelativeLayout listViewDetailCorpCategory = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpCategory == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_layout_1_5;
      RelativeLayout listViewDetailCorpLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpLayout15 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_layout_1_6;
      RelativeLayout listViewDetailCorpLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpLayout16 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_layout_1_7;
      RelativeLayout listViewDetailCorpLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpLayout17 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_layout_1_9;
      RelativeLayout listViewDetailCorpLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpLayout19 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_category;
      TextView listViewDetailCorpTextCategory = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextCategory == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_view_1_1_2;
      CustomTextViewLinkSelect listViewDetailCorpTextView112 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView112 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_view_1_4_2;
      CustomTextViewLinkSelect listViewDetailCorpTextView142 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView142 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_view_1_5_1;
      TextView listViewDetailCorpTextView151 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView151 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_view_1_5_2;
      TextView listViewDetailCorpTextView152 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView152 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_view_1_6_1;
      TextView listViewDetailCorpTextView161 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView161 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_view_1_6_2;
      TextView listViewDetailCorpTextView162 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView162 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_view_1_7_1;
      TextView listViewDetailCorpTextView171 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView171 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_view_1_7_2;
      TextView listViewDetailCorpTextView172 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView172 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_view_1_9_1;
      TextView listViewDetailCorpTextView191 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView191 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_text_view_1_9_2;
      CustomTextViewLinkSelect listViewDetailCorpTextView192 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView192 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_title_category;
      TextView listViewDetailCorpTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTitleCategory == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as root, filling both the rootView and
      // activityDetailCorpLayout fields with the same view.
      return new ListViewDetailCorpBinding((LinearLayout) rootView, root, activityDetailCorpLayout1,
          corpDivider, detailCorpTextViewDayrange, listViewDetailCorpCategory,
          listViewDetailCorpLayout15, listViewDetailCorpLayout16, listViewDetailCorpLayout17,
          listViewDetailCorpLayout19, listViewDetailCorpTextCategory, listViewDetailCorpTextView112,
          listViewDetailCorpTextView142, listViewDetailCorpTextView151, listViewDetailCorpTextView152,
          listViewDetailCorpTextView161, listViewDetailCorpTextView162, listViewDetailCorpTextView171,
          listViewDetailCorpTextView172, listViewDetailCorpTextView191, listViewDetailCorpTextView192,
          listViewDetailCorpTitleCategory);
    }
    // Gives the full name, such as "tw.com.ralderio.onehr1:id/corp_divider", so the message shows
    // which entry in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it is raised whenever the layout lacks
    // a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
