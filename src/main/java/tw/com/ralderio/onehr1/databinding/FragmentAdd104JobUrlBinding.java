/*
 * Holds typed references to the views of the fragment_add_104_job_url layout, so callers reach
 * them without repeated lookups. Both inflate methods inflate the layout detached, optionally add
 * it to the parent, and then pass the root to bind. bind can also be called on a view tree
 * inflated elsewhere. It looks up twenty child views by id in a fixed order and either builds an
 * instance with every reference set or throws at the first id it cannot find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Only bind calls the private constructor, so an instance exists only after every view has been
 * found, and all its references are final.
 */
public final class FragmentAdd104JobUrlBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once built, because bind reaches the constructor only after
   * every lookup succeeded, so callers need no null checks.
   */
  @NonNull
  public final RadioButton btnRadio;

  @NonNull
  public final TextView btnSendOut;

  @NonNull
  public final TextView btnStartImport;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutDraft;

  @NonNull
  public final LinearLayout layoutHint;

  @NonNull
  public final LinearLayout layoutHintBar;

  @NonNull
  public final NestedScrollView layoutImport;

  @NonNull
  public final LinearLayout layoutImportjob;

  @NonNull
  public final LinearLayout layoutProgressView;

  @NonNull
  public final LinearLayout layoutSuccessJob;

  @NonNull
  public final RelativeLayout layoutUrlUnderreview;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final TextView progressMsg;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvHintDetail;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUrlunderreviewHint;

  private FragmentAdd104JobUrlBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnRadio,
      @NonNull TextView btnSendOut, @NonNull TextView btnStartImport, @NonNull EditText editText,
      @NonNull ImageView imageView, @NonNull ImageView ivMore, @NonNull LinearLayout layoutDraft,
      @NonNull LinearLayout layoutHint, @NonNull LinearLayout layoutHintBar,
      @NonNull NestedScrollView layoutImport, @NonNull LinearLayout layoutImportjob,
      @NonNull LinearLayout layoutProgressView, @NonNull LinearLayout layoutSuccessJob,
      @NonNull RelativeLayout layoutUrlUnderreview, @NonNull ProgressBar progressHorizontal,
      @NonNull TextView progressMsg, @NonNull TextView tvApproved, @NonNull TextView tvHintDetail,
      @NonNull TextView tvText, @NonNull TextView tvUrlunderreviewHint) {
    this.rootView = rootView;
    this.btnRadio = btnRadio;
    this.btnSendOut = btnSendOut;
    this.btnStartImport = btnStartImport;
    this.editText = editText;
    this.imageView = imageView;
    this.ivMore = ivMore;
    this.layoutDraft = layoutDraft;
    this.layoutHint = layoutHint;
    this.layoutHintBar = layoutHintBar;
    this.layoutImport = layoutImport;
    this.layoutImportjob = layoutImportjob;
    this.layoutProgressView = layoutProgressView;
    this.layoutSuccessJob = layoutSuccessJob;
    this.layoutUrlUnderreview = layoutUrlUnderreview;
    this.progressHorizontal = progressHorizontal;
    this.progressMsg = progressMsg;
    this.tvApproved = tvApproved;
    this.tvHintDetail = tvHintDetail;
    this.tvText = tvText;
    this.tvUrlunderreviewHint = tvUrlunderreviewHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent LayoutParams and stays
   * detached.
   */
  @NonNull
  public static FragmentAdd104JobUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdd104JobUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the layout's own root
    // comes back rather than the parent. Passing parent still lets the root's layout attributes
    // produce LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.fragment_add_104_job_url, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Neither inflates nor attaches anything; it only resolves children below rootView and wraps
   * them.
   */
  @NonNull
  public static FragmentAdd104JobUrlBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a failed lookup the block is left with id
    // still set, so the error path knows which view was missing.
    int id;
    // Labelled block used as a forward jump: every break lands after the block on the error path,
    // and success leaves only through the return inside it.
    missingId: {
      id = R.id.btn_radio;
      // findChildViewById returns null when no descendant has the id. Lookups run in field order,
      // so if btn_radio and edit_text are both absent, only btn_radio is reported.
      RadioButton btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = R.id.btn_send_out;
      TextView btnSendOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOut == null) {
        break missingId;
      }

      id = R.id.btn_start_import;
      TextView btnStartImport = ViewBindings.findChildViewById(rootView, id);
      if (btnStartImport == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_draft;
      LinearLayout layoutDraft = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraft == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.layout_hint_bar;
      LinearLayout layoutHintBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHintBar == null) {
        break missingId;
      }

      id = R.id.layout_import;
      NestedScrollView layoutImport = ViewBindings.findChildViewById(rootView, id);
      if (layoutImport == null) {
        break missingId;
      }

      id = R.id.layout_importjob;
      LinearLayout layoutImportjob = ViewBindings.findChildViewById(rootView, id);
      if (layoutImportjob == null) {
        break missingId;
      }

      id = R.id.layout_progress_view;
      LinearLayout layoutProgressView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressView == null) {
        break missingId;
      }

      id = R.id.layout_success_job;
      LinearLayout layoutSuccessJob = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessJob == null) {
        break missingId;
      }

      id = R.id.layout_url_underreview;
      RelativeLayout layoutUrlUnderreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutUrlUnderreview == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.progress_msg;
      TextView progressMsg = ViewBindings.findChildViewById(rootView, id);
      if (progressMsg == null) {
        break missingId;
      }

      id = R.id.tv_approved;
      TextView tvApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tv_hint_detail;
      TextView tvHintDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDetail == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_urlunderreview_hint;
      TextView tvUrlunderreviewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlunderreviewHint == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views.
      return new FragmentAdd104JobUrlBinding((LinearLayout) rootView, btnRadio, btnSendOut,
          btnStartImport, editText, imageView, ivMore, layoutDraft, layoutHint, layoutHintBar,
          layoutImport, layoutImportjob, layoutProgressView, layoutSuccessJob, layoutUrlUnderreview,
          progressHorizontal, progressMsg, tvApproved, tvHintDetail, tvText, tvUrlunderreviewHint);
    }
    // id always holds an R.id constant here, so getResourceName can give the full name for the
    // message, e.g. tw.com.ralderio.onehr1:id/btn_radio.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so a layout missing a required id fails here, at
    // bind time, rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
