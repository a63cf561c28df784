/*
 * Binds fragment_add_104_job_list, holding its LinearLayout root and nineteen child views:
 * dividers, buttons, images, nested layouts, a horizontal progress bar with its message, a
 * RecyclerView, a ReSpinner and text views. The inflate overloads create the tree and hand its
 * root to bind. bind looks up every child by ID in one fixed order and constructs the binding only
 * when all nineteen are found. Otherwise it stops at the first absent ID and throws a
 * NullPointerException naming it, so callers can use every public field without null checks.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.ReSpinner;

public final class FragmentAdd104JobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses for this ID.
   */
  @NonNull
  public final View bottomLineAllsuccess;

  @NonNull
  public final View bottomLineSpinner;

  @NonNull
  public final TextView btnAllSelect;

  @NonNull
  public final TextView btnAllsuccess;

  @NonNull
  public final Button btnImportJob;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBtnallsuccess;

  @NonNull
  public final LinearLayout layoutHintBar;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final LinearLayout layoutProgressView;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final TextView progressMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ReSpinner spinnerState;

  @NonNull
  public final TextView tvHintDetail;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind, so the final call
   * in bind passes each found view to the field of the same name.
   */
  private FragmentAdd104JobListBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineAllsuccess, @NonNull View bottomLineSpinner,
      @NonNull TextView btnAllSelect, @NonNull TextView btnAllsuccess,
      @NonNull Button btnImportJob, @NonNull ImageView imageView, @NonNull ImageView ivMore,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutBtnallsuccess,
      @NonNull LinearLayout layoutHintBar, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNote, @NonNull LinearLayout layoutProgressView,
      @NonNull ProgressBar progressHorizontal, @NonNull TextView progressMsg,
      @NonNull RecyclerView recyclerView, @NonNull ReSpinner spinnerState,
      @NonNull TextView tvHintDetail, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.bottomLineAllsuccess = bottomLineAllsuccess;
    this.bottomLineSpinner = bottomLineSpinner;
    this.btnAllSelect = btnAllSelect;
    this.btnAllsuccess = btnAllsuccess;
    this.btnImportJob = btnImportJob;
    this.imageView = imageView;
    this.ivMore = ivMore;
    this.layoutBottom = layoutBottom;
    this.layoutBtnallsuccess = layoutBtnallsuccess;
    this.layoutHintBar = layoutHintBar;
    this.layoutMain = layoutMain;
    this.layoutNote = layoutNote;
    this.layoutProgressView = layoutProgressView;
    this.progressHorizontal = progressHorizontal;
    this.progressMsg = progressMsg;
    this.recyclerView = recyclerView;
    this.spinnerState = spinnerState;
    this.tvHintDetail = tvHintDetail;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdd104JobListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdd104JobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs. parent only
    // supplies layout parameters, and when attachToParent is true it must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_add_104_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated root, whether from inflate or from elsewhere, and searches only
   * the tree under rootView.
   */
  @NonNull
  public static FragmentAdd104JobListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID in this
    // order. If both iv_more and tv_select_num are absent, the message names iv_more and the
    // twelve lookups after it never run.
    missingId: {
      id = R.id.bottom_line_allsuccess;
      View bottomLineAllsuccess = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineAllsuccess == null) {
        break missingId;
      }

      id = R.id.bottom_line_spinner;
      View bottomLineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineSpinner == null) {
        break missingId;
      }

      id = R.id.btn_all_select;
      TextView btnAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSelect == null) {
        break missingId;
      }

      id = R.id.btn_allsuccess;
      TextView btnAllsuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAllsuccess == null) {
        break missingId;
      }

      id = R.id.btn_import_job;
      Button btnImportJob = ViewBindings.findChildViewById(rootView, id);
      if (btnImportJob == null) {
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

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_btnallsuccess;
      LinearLayout layoutBtnallsuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnallsuccess == null) {
        break missingId;
      }

      id = R.id.layout_hint_bar;
      LinearLayout layoutHintBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHintBar == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_note;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_progress_view;
      LinearLayout layoutProgressView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressView == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_state;
      // Assigning the result to ReSpinner means the view under spinner_state must be that class or
      // a subclass, or a ClassCastException is thrown here rather than the missing-view exception.
      ReSpinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.tv_hint_detail;
      TextView tvHintDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDetail == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Every lookup succeeded; casting the root to LinearLayout throws ClassCastException if the
      // layout's root is another type.
      return new FragmentAdd104JobListBinding((LinearLayout) rootView, bottomLineAllsuccess,
          bottomLineSpinner, btnAllSelect, btnAllsuccess, btnImportJob, imageView, ivMore,
          layoutBottom, layoutBtnallsuccess, layoutHintBar, layoutMain, layoutNote,
          layoutProgressView, progressHorizontal, progressMsg, recyclerView, spinnerState,
          tvHintDetail, tvSelectNum);
    }
    // Reached only by a break; id still holds the ID whose lookup returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
