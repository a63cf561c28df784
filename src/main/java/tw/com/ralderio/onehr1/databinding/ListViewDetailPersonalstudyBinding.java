/*
 * Wraps one inflated list_view_detail_personalstudy view tree in an object whose final fields
 * point straight at its child views, so row code can read them without repeated lookups. Either
 * inflate overload builds the tree and passes it to bind. bind casts the root to LinearLayout,
 * then looks up each required child by id in a fixed order. It stops at the first child it cannot
 * find and throws a NullPointerException naming it. Only bind calls the private constructor, so a
 * binding exists only when every child was found, and its fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.CustomTextViewLinkSelect;

/**
 * A root that is not a LinearLayout fails with ClassCastException inside bind before any child is
 * searched, so instances only ever wrap a LinearLayout root.
 */
public final class ListViewDetailPersonalstudyBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes this same object again as activityDetailCorpLayout, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityDetailCorpLayout;

  @NonNull
  public final LinearLayout activityDetailCorpLayout1;

  @NonNull
  public final View corpDivider;

  @NonNull
  public final CustomTextViewLinkSelect detailCorpTextViewDayrange;

  @NonNull
  public final ImageView ivListitemListexpand;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFileList;

  @NonNull
  public final RelativeLayout layoutListitemListbtn;

  @NonNull
  public final LinearLayout layoutUrlList;

  @NonNull
  public final RelativeLayout listViewDetailCorpCategory;

  @NonNull
  public final LinearLayout listViewDetailCorpLayout15;

  @NonNull
  public final LinearLayout listViewDetailCorpLayout17;

  @NonNull
  public final TextView listViewDetailCorpTextCategory;

  @NonNull
  public final CustomTextViewLinkSelect listViewDetailCorpTextView112;

  @NonNull
  public final CustomTextViewLinkSelect listViewDetailCorpTextView142;

  @NonNull
  public final TextView listViewDetailCorpTextView151;

  @NonNull
  public final TextView listViewDetailCorpTextView171;

  @NonNull
  public final TextView listViewDetailCorpTitleCategory;

  @NonNull
  public final TextView tvListitemListexpandBtn;

  /**
   * Private and called only from bind after every lookup has succeeded, so none of these arguments
   * is null when it runs.
   */
  private ListViewDetailPersonalstudyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDetailCorpLayout,
      @NonNull LinearLayout activityDetailCorpLayout1, @NonNull View corpDivider,
      @NonNull CustomTextViewLinkSelect detailCorpTextViewDayrange,
      @NonNull ImageView ivListitemListexpand, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutFileList, @NonNull RelativeLayout layoutListitemListbtn,
      @NonNull LinearLayout layoutUrlList, @NonNull RelativeLayout listViewDetailCorpCategory,
      @NonNull LinearLayout listViewDetailCorpLayout15,
      @NonNull LinearLayout listViewDetailCorpLayout17,
      @NonNull TextView listViewDetailCorpTextCategory,
      @NonNull CustomTextViewLinkSelect listViewDetailCorpTextView112,
      @NonNull CustomTextViewLinkSelect listViewDetailCorpTextView142,
      @NonNull TextView listViewDetailCorpTextView151, @NonNull TextView listViewDetailCorpTextView171,
      @NonNull TextView listViewDetailCorpTitleCategory, @NonNull TextView tvListitemListexpandBtn) {
    this.rootView = rootView;
    this.activityDetailCorpLayout = activityDetailCorpLayout;
    this.activityDetailCorpLayout1 = activityDetailCorpLayout1;
    this.corpDivider = corpDivider;
    this.detailCorpTextViewDayrange = detailCorpTextViewDayrange;
    this.ivListitemListexpand = ivListitemListexpand;
    this.layoutContent = layoutContent;
    this.layoutFileList = layoutFileList;
    this.layoutListitemListbtn = layoutListitemListbtn;
    this.layoutUrlList = layoutUrlList;
    this.listViewDetailCorpCategory = listViewDetailCorpCategory;
    this.listViewDetailCorpLayout15 = listViewDetailCorpLayout15;
    this.listViewDetailCorpLayout17 = listViewDetailCorpLayout17;
    this.listViewDetailCorpTextCategory = listViewDetailCorpTextCategory;
    this.listViewDetailCorpTextView112 = listViewDetailCorpTextView112;
    this.listViewDetailCorpTextView142 = listViewDetailCorpTextView142;
    this.listViewDetailCorpTextView151 = listViewDetailCorpTextView151;
    this.listViewDetailCorpTextView171 = listViewDetailCorpTextView171;
    this.listViewDetailCorpTitleCategory = listViewDetailCorpTitleCategory;
    this.tvListitemListexpandBtn = tvListitemListexpandBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewDetailPersonalstudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewDetailPersonalstudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.list_view_detail_personalstudy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that already exists, such as a reused row view. findChildViewById
   * searches the descendants of rootView for each id and yields null when none matches. The order
   * of the lookups decides which id is reported when several views are absent.
   */
  @NonNull
  public static ListViewDetailPersonalstudyBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id left in id.
    int id;
    missingId: {
      // The root itself doubles as activityDetailCorpLayout, and this cast runs before any lookup,
      // so a wrong root type fails before any missing child could be reported.
      LinearLayout activityDetailCorpLayout = (LinearLayout) rootView;

      id = R.id.activity_detail_corp_layout_1;
      LinearLayout activityDetailCorpLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailCorpLayout1 == null) {
        break missingId;
      }

      id = R.id.corp_divider;
      View corpDivider = ViewBindings.findChildViewById(rootView, id);
      if (corpDivider == null) {
        break missingId;
      }

      id = R.id.detail_corp_text_view_dayrange;
      // The generic result is cast to the local's declared type on assignment, so a view of
      // another class under this id throws ClassCastException here instead of taking the break.
      CustomTextViewLinkSelect detailCorpTextViewDayrange = ViewBindings.findChildViewById(rootView, id);
      if (detailCorpTextViewDayrange == null) {
        break missingId;
      }

      id = R.id.iv_listitem_listexpand;
      ImageView ivListitemListexpand = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemListexpand == null) {
        break missingId;
      }

      // If layout_content and layout_url_list were both absent, the check below breaks out with id
      // still set to R.id.layout_content, and layout_url_list is never searched or reported.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_file_list;
      LinearLayout layoutFileList = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileList == null) {
        break missingId;
      }

      id = R.id.layout_listitem_listbtn;
      RelativeLayout layoutListitemListbtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutListitemListbtn == null) {
        break missingId;
      }

      id = R.id.layout_url_list;
      LinearLayout layoutUrlList = ViewBindings.findChildViewById(rootView, id);
      if (layoutUrlList == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_category;
      RelativeLayout listViewDetailCorpCategory = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpCategory == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_layout_1_5;
      LinearLayout listViewDetailCorpLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpLayout15 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_layout_1_7;
      LinearLayout listViewDetailCorpLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpLayout17 == null) {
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

      id = R.id.list_view_detail_corp_text_view_1_7_1;
      TextView listViewDetailCorpTextView171 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTextView171 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_corp_title_category;
      TextView listViewDetailCorpTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailCorpTitleCategory == null) {
        break missingId;
      }

      id = R.id.tv_listitem_listexpand_btn;
      TextView tvListitemListexpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvListitemListexpandBtn == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is passed twice, once as the root
      // and once as activityDetailCorpLayout. This second cast cannot fail because the cast at the
      // top of the block already succeeded.
      return new ListViewDetailPersonalstudyBinding((LinearLayout) rootView,
          activityDetailCorpLayout, activityDetailCorpLayout1, corpDivider,
          detailCorpTextViewDayrange, ivListitemListexpand, layoutContent, layoutFileList,
          layoutListitemListbtn, layoutUrlList, listViewDetailCorpCategory,
          listViewDetailCorpLayout15, listViewDetailCorpLayout17, listViewDetailCorpTextCategory,
          listViewDetailCorpTextView112, listViewDetailCorpTextView142, listViewDetailCorpTextView151,
          listViewDetailCorpTextView171, listViewDetailCorpTitleCategory, tvListitemListexpandBtn);
    }
    // getResourceName returns the full package:type/entry form, e.g.
    // tw.com.ralderio.onehr1:id/corp_divider, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never get a partly
    // filled binding. The local missingId may share the block label's name because Java keeps
    // labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
