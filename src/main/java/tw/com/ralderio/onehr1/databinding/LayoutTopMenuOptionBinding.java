/*
 * Gives typed access to the layout_top_menu_option layout, a LinearLayout holding five
 * RelativeLayout items plus images and text views, four sets with detail_ ids and one with notice_
 * ids. inflate creates the view tree unattached, optionally adds it to a parent, and calls bind.
 * bind looks up fifteen descendants by id in a fixed order, reuses the root itself as
 * layoutTopmenuOption, and throws a NullPointerException naming the first id that is not found.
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

public final class LayoutTopMenuOptionBinding implements ViewBinding {
  /**
   * Same object as layoutTopmenuOption; both are set from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailImageBlock;

  @NonNull
  public final ImageView detailImageDownload;

  @NonNull
  public final ImageView detailImageForward;

  @NonNull
  public final ImageView detailImageMissing;

  @NonNull
  public final TextView detailTvBlock;

  @NonNull
  public final TextView detailTvDownload;

  @NonNull
  public final TextView detailTvForward;

  @NonNull
  public final TextView detailTvMissing;

  @NonNull
  public final RelativeLayout itemBlock;

  @NonNull
  public final RelativeLayout itemDownload;

  @NonNull
  public final RelativeLayout itemForward;

  @NonNull
  public final RelativeLayout itemMissing;

  @NonNull
  public final RelativeLayout itemTakeback;

  /**
   * Not a looked-up child: bind fills it with the root view, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutTopmenuOption;

  @NonNull
  public final ImageView noticeImageTakeback;

  @NonNull
  public final TextView noticeTvTakeback;

  /**
   * Only bind calls this constructor, after every view has been found, so no field is ever null.
   */
  private LayoutTopMenuOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView detailImageBlock, @NonNull ImageView detailImageDownload,
      @NonNull ImageView detailImageForward, @NonNull ImageView detailImageMissing,
      @NonNull TextView detailTvBlock, @NonNull TextView detailTvDownload,
      @NonNull TextView detailTvForward, @NonNull TextView detailTvMissing,
      @NonNull RelativeLayout itemBlock, @NonNull RelativeLayout itemDownload,
      @NonNull RelativeLayout itemForward, @NonNull RelativeLayout itemMissing,
      @NonNull RelativeLayout itemTakeback, @NonNull LinearLayout layoutTopmenuOption,
      @NonNull ImageView noticeImageTakeback, @NonNull TextView noticeTvTakeback) {
    this.rootView = rootView;
    this.detailImageBlock = detailImageBlock;
    this.detailImageDownload = detailImageDownload;
    this.detailImageForward = detailImageForward;
    this.detailImageMissing = detailImageMissing;
    this.detailTvBlock = detailTvBlock;
    this.detailTvDownload = detailTvDownload;
    this.detailTvForward = detailTvForward;
    this.detailTvMissing = detailTvMissing;
    this.itemBlock = itemBlock;
    this.itemDownload = itemDownload;
    this.itemForward = itemForward;
    this.itemMissing = itemMissing;
    this.itemTakeback = itemTakeback;
    this.layoutTopmenuOption = layoutTopmenuOption;
    this.noticeImageTakeback = noticeImageTakeback;
    this.noticeTvTakeback = noticeTvTakeback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type without adding the view; addView below does the attaching, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopMenuOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so when a lookup returns null and breaks, id still
    // names that view; if item_takeback is missing, the twelve lookups before it succeed and the
    // message names item_takeback.
    missingId: {
      id = R.id.detail_image_block;
      ImageView detailImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (detailImageBlock == null) {
        break missingId;
      }

      id = R.id.detail_image_download;
      ImageView detailImageDownload = ViewBindings.findChildViewById(rootView, id);
      if (detailImageDownload == null) {
        break missingId;
      }

      id = R.id.detail_image_forward;
      ImageView detailImageForward = ViewBindings.findChildViewById(rootView, id);
      if (detailImageForward == null) {
        break missingId;
      }

      id = R.id.detail_image_missing;
      ImageView detailImageMissing = ViewBindings.findChildViewById(rootView, id);
      if (detailImageMissing == null) {
        break missingId;
      }

      id = R.id.detail_tv_block;
      TextView detailTvBlock = ViewBindings.findChildViewById(rootView, id);
      if (detailTvBlock == null) {
        break missingId;
      }

      id = R.id.detail_tv_download;
      TextView detailTvDownload = ViewBindings.findChildViewById(rootView, id);
      if (detailTvDownload == null) {
        break missingId;
      }

      id = R.id.detail_tv_forward;
      TextView detailTvForward = ViewBindings.findChildViewById(rootView, id);
      if (detailTvForward == null) {
        break missingId;
      }

      id = R.id.detail_tv_missing;
      TextView detailTvMissing = ViewBindings.findChildViewById(rootView, id);
      if (detailTvMissing == null) {
        break missingId;
      }

      id = R.id.item_block;
      RelativeLayout itemBlock = ViewBindings.findChildViewById(rootView, id);
      if (itemBlock == null) {
        break missingId;
      }

      id = R.id.item_download;
      RelativeLayout itemDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemDownload == null) {
        break missingId;
      }

      id = R.id.item_forward;
      RelativeLayout itemForward = ViewBindings.findChildViewById(rootView, id);
      if (itemForward == null) {
        break missingId;
      }

      id = R.id.item_missing;
      RelativeLayout itemMissing = ViewBindings.findChildViewById(rootView, id);
      if (itemMissing == null) {
        break missingId;
      }

      id = R.id.item_takeback;
      RelativeLayout itemTakeback = ViewBindings.findChildViewById(rootView, id);
      if (itemTakeback == null) {
        break missingId;
      }

      // The root doubles as layoutTopmenuOption, so this cast, not a lookup, supplies it; a root
      // that is not a LinearLayout fails here with ClassCastException before the notice views are
      // looked up.
      LinearLayout layoutTopmenuOption = (LinearLayout) rootView;

      id = R.id.notice_image_takeback;
      ImageView noticeImageTakeback = ViewBindings.findChildViewById(rootView, id);
      if (noticeImageTakeback == null) {
        break missingId;
      }

      id = R.id.notice_tv_takeback;
      TextView noticeTvTakeback = ViewBindings.findChildViewById(rootView, id);
      if (noticeTvTakeback == null) {
        break missingId;
      }

      // Argument order must match the parameter list exactly; swapping two arguments of the same
      // view type would still compile but bind the wrong views.
      return new LayoutTopMenuOptionBinding((LinearLayout) rootView, detailImageBlock,
          detailImageDownload, detailImageForward, detailImageMissing, detailTvBlock,
          detailTvDownload, detailTvForward, detailTvMissing, itemBlock, itemDownload, itemForward,
          itemMissing, itemTakeback, layoutTopmenuOption, noticeImageTakeback, noticeTvTakeback);
    }
    // getResourceName turns the stored id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
