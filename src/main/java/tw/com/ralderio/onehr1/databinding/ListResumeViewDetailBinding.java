/*
 * Binds the views of layout list_resume_view_detail to typed, final fields, so callers reach them
 * without repeated ID lookups. Either inflate overload turns the layout into a view tree and hands
 * its root to bind. bind looks up every required child by ID in a fixed order, and only after all
 * 41 lookups succeed does it call the private constructor. A failed lookup stops binding at once
 * and raises an exception naming that ID, so a returned binding never holds a null view. Fields
 * are set once in the constructor and never reassigned.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import tw.com.ralderio.onehr1.R;

/**
 * Implementing ViewBinding lets generic code take getRoot() without knowing this concrete type.
 */
public final class ListResumeViewDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the interface's View return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnForward;

  @NonNull
  public final AppCompatButton btnMiss;

  @NonNull
  public final AppCompatButton btnSendmail;

  /**
   * Bound through R.id.checkSwitch, the same ID constant ListSelectItemBinding uses; each lookup
   * is scoped to the root handed to bind, so the two layouts do not clash.
   */
  @NonNull
  public final AppCompatCheckBox checkSwitch;

  @NonNull
  public final ImageView imageCopy;

  @NonNull
  public final ImageView imageSeniority;

  @NonNull
  public final ImageView imageUnemployed;

  @NonNull
  public final ImageView ivExpandHopecity;

  @NonNull
  public final ImageView ivExpandHopework;

  @NonNull
  public final LinearLayout layoutBasicinfo;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDetailPhoto;

  @NonNull
  public final LinearLayout layoutExperience;

  @NonNull
  public final LinearLayout layoutMailsended;

  @NonNull
  public final LinearLayout layoutResumeData;

  @NonNull
  public final LinearLayout layoutResumePhoto;

  /**
   * Typed as ChipGroup, unlike the LinearLayout-typed layout* fields, so the view under this ID
   * must be a ChipGroup or bind fails with a ClassCastException.
   */
  @NonNull
  public final ChipGroup layoutResumeStates;

  @NonNull
  public final LinearLayout layoutUserState;

  @NonNull
  public final LinearLayout layoutUserState2;

  /**
   * This class only stores the reference; it sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView listNameRecycleView;

  /**
   * Typed as MaterialCardView, while listViewDetailImageView12 is a plain ImageView, so the two
   * cannot be used interchangeably.
   */
  @NonNull
  public final MaterialCardView listViewDetailImageView11;

  @NonNull
  public final ImageView listViewDetailImageView12;

  @NonNull
  public final RelativeLayout listViewDetailLayout1;

  @NonNull
  public final LinearLayout listViewDetailLayout2;

  @NonNull
  public final TextView listViewDetailTextView28;

  @NonNull
  public final ImageView listViewDetailUrlNetworkImageView;

  @NonNull
  public final LinearLayout resumeItemLayout;

  @NonNull
  public final TextView textviewResumedata1;

  @NonNull
  public final TextView textviewResumedata2;

  @NonNull
  public final TextView textviewResumedata3;

  @NonNull
  public final TextView textviewResumedata4;

  @NonNull
  public final TextView titleResumeDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHopeCity;

  @NonNull
  public final TextView tvHopeWork;

  @NonNull
  public final TextView tvResumeReaded;

  @NonNull
  public final TextView tvResumeUnreaded;

  @NonNull
  public final TextView tvSeniority;

  @NonNull
  public final TextView tvUnemployed;

  @NonNull
  public final TextView tvUserBasicInfo;

  @NonNull
  public final TextView tvUserLearningExperience;

  private ListResumeViewDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnForward, @NonNull AppCompatButton btnMiss,
      @NonNull AppCompatButton btnSendmail, @NonNull AppCompatCheckBox checkSwitch,
      @NonNull ImageView imageCopy, @NonNull ImageView imageSeniority,
      @NonNull ImageView imageUnemployed, @NonNull ImageView ivExpandHopecity,
      @NonNull ImageView ivExpandHopework, @NonNull LinearLayout layoutBasicinfo,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutDetailPhoto,
      @NonNull LinearLayout layoutExperience, @NonNull LinearLayout layoutMailsended,
      @NonNull LinearLayout layoutResumeData, @NonNull LinearLayout layoutResumePhoto,
      @NonNull ChipGroup layoutResumeStates, @NonNull LinearLayout layoutUserState,
      @NonNull LinearLayout layoutUserState2, @NonNull RecyclerView listNameRecycleView,
      @NonNull MaterialCardView listViewDetailImageView11,
      @NonNull ImageView listViewDetailImageView12, @NonNull RelativeLayout listViewDetailLayout1,
      @NonNull LinearLayout listViewDetailLayout2, @NonNull TextView listViewDetailTextView28,
      @NonNull ImageView listViewDetailUrlNetworkImageView,
      @NonNull LinearLayout resumeItemLayout, @NonNull TextView textviewResumedata1,
      @NonNull TextView textviewResumedata2, @NonNull TextView textviewResumedata3,
      @NonNull TextView textviewResumedata4, @NonNull TextView titleResumeDate,
      @NonNull TextView tvDate, @NonNull TextView tvHopeCity, @NonNull TextView tvHopeWork,
      @NonNull TextView tvResumeReaded, @NonNull TextView tvResumeUnreaded,
      @NonNull TextView tvSeniority, @NonNull TextView tvUnemployed,
      @NonNull TextView tvUserBasicInfo, @NonNull TextView tvUserLearningExperience) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.btnMiss = btnMiss;
    this.btnSendmail = btnSendmail;
    this.checkSwitch = checkSwitch;
    this.imageCopy = imageCopy;
    this.imageSeniority = imageSeniority;
    this.imageUnemployed = imageUnemployed;
    this.ivExpandHopecity = ivExpandHopecity;
    this.ivExpandHopework = ivExpandHopework;
    this.layoutBasicinfo = layoutBasicinfo;
    this.layoutDate = layoutDate;
    this.layoutDetailPhoto = layoutDetailPhoto;
    this.layoutExperience = layoutExperience;
    this.layoutMailsended = layoutMailsended;
    this.layoutResumeData = layoutResumeData;
    this.layoutResumePhoto = layoutResumePhoto;
    this.layoutResumeStates = layoutResumeStates;
    this.layoutUserState = layoutUserState;
    this.layoutUserState2 = layoutUserState2;
    this.listNameRecycleView = listNameRecycleView;
    this.listViewDetailImageView11 = listViewDetailImageView11;
    this.listViewDetailImageView12 = listViewDetailImageView12;
    this.listViewDetailLayout1 = listViewDetailLayout1;
    this.listViewDetailLayout2 = listViewDetailLayout2;
    this.listViewDetailTextView28 = listViewDetailTextView28;
    this.listViewDetailUrlNetworkImageView = listViewDetailUrlNetworkImageView;
    this.resumeItemLayout = resumeItemLayout;
    this.textviewResumedata1 = textviewResumedata1;
    this.textviewResumedata2 = textviewResumedata2;
    this.textviewResumedata3 = textviewResumedata3;
    this.textviewResumedata4 = textviewResumedata4;
    this.titleResumeDate = titleResumeDate;
    this.tvDate = tvDate;
    this.tvHopeCity = tvHopeCity;
    this.tvHopeWork = tvHopeWork;
    this.tvResumeReaded = tvResumeReaded;
    this.tvResumeUnreaded = tvResumeUnreaded;
    this.tvSeniority = tvSeniority;
    this.tvUnemployed = tvUnemployed;
    this.tvUserBasicInfo = tvUserBasicInfo;
    this.tvUserLearningExperience = tvUserLearningExperience;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so LayoutInflater cannot turn the root element's layout_* attributes into
   * LayoutParams; a view added to a container later gets that container's defaults instead.
   */
  @NonNull
  public static ListResumeViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to build LayoutParams for the root; attaching happens
   * separately, depending on attachToParent.
   */
  @NonNull
  public static ListResumeViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater would return the parent
    // rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.list_resume_view_detail, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the required IDs, not just one from inflate, but rootView
   * must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ListResumeViewDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each success path ends in the return inside this labeled block, and any break falls through
    // to the throw below with id still set to the failed lookup. Example: if btn_forward is found
    // but btn_miss is not, id equals R.id.btn_miss at the break, so the message names btn_miss
    // rather than btn_forward.
    missingId: {
      id = R.id.btn_forward;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup. Its generic result
      // is cast to the declared type, so a view of the wrong class under this ID causes a
      // ClassCastException, not the missing-ID exception.
      AppCompatButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_miss;
      AppCompatButton btnMiss = ViewBindings.findChildViewById(rootView, id);
      if (btnMiss == null) {
        break missingId;
      }

      id = R.id.btn_sendmail;
      AppCompatButton btnSendmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmail == null) {
        break missingId;
      }

      id = R.id.checkSwitch;
      AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.image_copy;
      ImageView imageCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageCopy == null) {
        break missingId;
      }

      id = R.id.image_seniority;
      ImageView imageSeniority = ViewBindings.findChildViewById(rootView, id);
      if (imageSeniority == null) {
        break missingId;
      }

      id = R.id.image_unemployed;
      ImageView imageUnemployed = ViewBindings.findChildViewById(rootView, id);
      if (imageUnemployed == null) {
        break missingId;
      }

      id = R.id.iv_expand_hopecity;
      ImageView ivExpandHopecity = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandHopecity == null) {
        break missingId;
      }

      id = R.id.iv_expand_hopework;
      ImageView ivExpandHopework = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandHopework == null) {
        break missingId;
      }

      id = R.id.layout_basicinfo;
      LinearLayout layoutBasicinfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicinfo == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_detail_photo;
      LinearLayout layoutDetailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailPhoto == null) {
        break missingId;
      }

      id = R.id.layout_experience;
      LinearLayout layoutExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutExperience == null) {
        break missingId;
      }

      id = R.id.layout_mailsended;
      LinearLayout layoutMailsended = ViewBindings.findChildViewById(rootView, id);
      if (layoutMailsended == null) {
        break missingId;
      }

      id = R.id.layout_resume_data;
      LinearLayout layoutResumeData = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeData == null) {
        break missingId;
      }

      id = R.id.layout_resume_photo;
      LinearLayout layoutResumePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumePhoto == null) {
        break missingId;
      }

      // If this ID is present but the view is not a ChipGroup, the cast fails here with a
      // ClassCastException rather than breaking out of the block.
      id = R.id.layout_resume_states;
      ChipGroup layoutResumeStates = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeStates == null) {
        break missingId;
      }

      id = R.id.layout_user_state;
      LinearLayout layoutUserState = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserState == null) {
        break missingId;
      }

      id = R.id.layout_user_state2;
      LinearLayout layoutUserState2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserState2 == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several IDs are missing only the first one in
      // this sequence is reported.
      id = R.id.list_name_recycle_view;
      RecyclerView listNameRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (listNameRecycleView == null) {
        break missingId;
      }

      id = R.id.list_view_detail_image_view_1_1;
      MaterialCardView listViewDetailImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailImageView11 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_image_view_1_2;
      ImageView listViewDetailImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailImageView12 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_layout_1;
      RelativeLayout listViewDetailLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailLayout1 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_layout_2;
      LinearLayout listViewDetailLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailLayout2 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_text_view_2_8;
      TextView listViewDetailTextView28 = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailTextView28 == null) {
        break missingId;
      }

      id = R.id.list_view_detail_urlNetworkImageView;
      ImageView listViewDetailUrlNetworkImageView = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailUrlNetworkImageView == null) {
        break missingId;
      }

      // Found by child search, so resume_item_layout must sit below the root; the root's own ID
      // would never match here.
      id = R.id.resume_item_layout;
      LinearLayout resumeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeItemLayout == null) {
        break missingId;
      }

      id = R.id.textview_resumedata1;
      TextView textviewResumedata1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewResumedata1 == null) {
        break missingId;
      }

      id = R.id.textview_resumedata2;
      TextView textviewResumedata2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewResumedata2 == null) {
        break missingId;
      }

      id = R.id.textview_resumedata3;
      TextView textviewResumedata3 = ViewBindings.findChildViewById(rootView, id);
      if (textviewResumedata3 == null) {
        break missingId;
      }

      id = R.id.textview_resumedata4;
      TextView textviewResumedata4 = ViewBindings.findChildViewById(rootView, id);
      if (textviewResumedata4 == null) {
        break missingId;
      }

      id = R.id.title_resume_date;
      TextView titleResumeDate = ViewBindings.findChildViewById(rootView, id);
      if (titleResumeDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hope_city;
      TextView tvHopeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeCity == null) {
        break missingId;
      }

      id = R.id.tv_hope_work;
      TextView tvHopeWork = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeWork == null) {
        break missingId;
      }

      id = R.id.tv_resume_readed;
      TextView tvResumeReaded = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeReaded == null) {
        break missingId;
      }

      id = R.id.tv_resume_unreaded;
      TextView tvResumeUnreaded = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeUnreaded == null) {
        break missingId;
      }

      id = R.id.tv_seniority;
      TextView tvSeniority = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniority == null) {
        break missingId;
      }

      id = R.id.tv_unemployed;
      TextView tvUnemployed = ViewBindings.findChildViewById(rootView, id);
      if (tvUnemployed == null) {
        break missingId;
      }

      id = R.id.tv_user_basic_info;
      TextView tvUserBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBasicInfo == null) {
        break missingId;
      }

      // After this last check every local is definitely assigned and non-null, which is why
      // construction sits inside the block rather than after it.
      id = R.id.tv_user_learning_experience;
      TextView tvUserLearningExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLearningExperience == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a layout whose root is not a LinearLayout
      // fails here with a ClassCastException even though every child was found.
      return new ListResumeViewDetailBinding((LinearLayout) rootView, btnForward, btnMiss,
          btnSendmail, checkSwitch, imageCopy, imageSeniority, imageUnemployed, ivExpandHopecity,
          ivExpandHopework, layoutBasicinfo, layoutDate, layoutDetailPhoto, layoutExperience,
          layoutMailsended, layoutResumeData, layoutResumePhoto, layoutResumeStates, layoutUserState,
          layoutUserState2, listNameRecycleView, listViewDetailImageView11,
          listViewDetailImageView12, listViewDetailLayout1, listViewDetailLayout2,
          listViewDetailTextView28, listViewDetailUrlNetworkImageView, resumeItemLayout,
          textviewResumedata1, textviewResumedata2, textviewResumedata3, textviewResumedata4,
          titleResumeDate, tvDate, tvHopeCity, tvHopeWork, tvResumeReaded, tvResumeUnreaded,
          tvSeniority, tvUnemployed, tvUserBasicInfo, tvUserLearningExperience);
    }
    // Resolves the numeric ID to its resource name in package:type/entry form, so the message is
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required non-null view was absent; the exception escapes
    // both inflate overloads unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
