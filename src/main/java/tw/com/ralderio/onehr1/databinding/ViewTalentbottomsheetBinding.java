/*
 * Gives typed access to the seventeen required views of the view_talentbottomsheet layout, under a
 * ConstraintLayout root. inflate builds the tree from R.layout.view_talentbottomsheet and passes
 * it to bind. bind looks up the ids in the same order as the fields and throws
 * NullPointerException naming the first one that is absent. Only when every lookup succeeds does
 * the private constructor receive the views and store them in final fields. The binding holds no
 * other state, and getRoot returns the bound root.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.R;

public final class ViewTalentbottomsheetBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout only in bind's final return, so a root of another type
   * throws ClassCastException after all seventeen lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addViewLayout;

  @NonNull
  public final ImageView book;

  @NonNull
  public final Button bottomCheckButton;

  @NonNull
  public final RelativeLayout bottomCheckLayout;

  @NonNull
  public final TextView bottomCount;

  @NonNull
  public final RecyclerView bottomSheetRecyclerview;

  @NonNull
  public final TextView bottomtitle;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout customViewCtrl;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView moreCount;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightTextView;

  /**
   * The Material TabLayout bound from R.id.tab. The separate tabLayout field below is a
   * RelativeLayout bound from R.id.tab_layout, not this widget.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final RelativeLayout tabLayout;

  /**
   * Only bind calls this, and every argument has already been checked as non-null.
   */
  private ViewTalentbottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addViewLayout, @NonNull ImageView book,
      @NonNull Button bottomCheckButton, @NonNull RelativeLayout bottomCheckLayout,
      @NonNull TextView bottomCount, @NonNull RecyclerView bottomSheetRecyclerview,
      @NonNull TextView bottomtitle, @NonNull ImageButton closeBtn,
      @NonNull LinearLayout customViewCtrl, @NonNull TextView description,
      @NonNull TextView moreCount, @NonNull RelativeLayout moreLayout, @NonNull TextView moreText,
      @NonNull RelativeLayout rightLayout, @NonNull TextView rightTextView, @NonNull TabLayout tab,
      @NonNull RelativeLayout tabLayout) {
    this.rootView = rootView;
    this.addViewLayout = addViewLayout;
    this.book = book;
    this.bottomCheckButton = bottomCheckButton;
    this.bottomCheckLayout = bottomCheckLayout;
    this.bottomCount = bottomCount;
    this.bottomSheetRecyclerview = bottomSheetRecyclerview;
    this.bottomtitle = bottomtitle;
    this.closeBtn = closeBtn;
    this.customViewCtrl = customViewCtrl;
    this.description = description;
    this.moreCount = moreCount;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.rightLayout = rightLayout;
    this.rightTextView = rightTextView;
    this.tab = tab;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTalentbottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, and addView attaches the view afterwards.
   * parent must therefore be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ViewTalentbottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_talentbottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTalentbottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // A break from any check below leaves id at the failed lookup's R.id, and the error path turns
    // that into a resource name.
    missingId: {
      // Ids are referenced exactly as the layout spells them, mixing camelCase (addViewLayout,
      // closeBtn, rightLayout) with snake_case. Renaming one in the XML changes the generated R.id
      // field, and this class then no longer compiles.
      id = R.id.addViewLayout;
      LinearLayout addViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addViewLayout == null) {
        break missingId;
      }

      id = R.id.book;
      ImageView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.bottom_check_button;
      Button bottomCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomCheckButton == null) {
        break missingId;
      }

      id = R.id.bottom_check_layout;
      RelativeLayout bottomCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCheckLayout == null) {
        break missingId;
      }

      id = R.id.bottom_count;
      TextView bottomCount = ViewBindings.findChildViewById(rootView, id);
      if (bottomCount == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recyclerview;
      RecyclerView bottomSheetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerview == null) {
        break missingId;
      }

      id = R.id.bottomtitle;
      TextView bottomtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomtitle == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      // closeBtn is declared as ImageButton, so a plain Button or ImageView with this id throws
      // ClassCastException at this assignment.
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // R.id.custom_view_ctrl is also required by ViewResumelistMenuoptionBinding, but each
      // binding checks it only inside its own tree.
      id = R.id.custom_view_ctrl;
      LinearLayout customViewCtrl = ViewBindings.findChildViewById(rootView, id);
      if (customViewCtrl == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.more_count;
      TextView moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.tab;
      // TabLayout comes from the Material Components library, so the layout must declare that
      // widget or a subclass for this assignment to succeed.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ViewTalentbottomsheetBinding((ConstraintLayout) rootView, addViewLayout, book,
          bottomCheckButton, bottomCheckLayout, bottomCount, bottomSheetRecyclerview, bottomtitle,
          closeBtn, customViewCtrl, description, moreCount, moreLayout, moreText, rightLayout,
          rightTextView, tab, tabLayout);
    }
    // Example: if more_layout is absent, the eleven lookups before it pass and id stays
    // R.id.more_layout. The message then carries that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
