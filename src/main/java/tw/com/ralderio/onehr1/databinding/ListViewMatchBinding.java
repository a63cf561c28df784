/*
 * Binds the list_view_match layout, whose root is a SwipeRevealLayout, to typed references for a
 * button, a FlexboxLayout, an image, four LinearLayouts and two text views. The inflate overloads
 * create the tree from the layout and pass its root to bind. bind looks up the nine children by id
 * in a fixed order and stops at the first one that is missing, throwing a NullPointerException
 * that names its resource. The root itself is stored twice, as the private rootView and as the
 * public swipeLayout, so getRoot() and swipeLayout refer to the same object.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.swipereveallayout.SwipeRevealLayout;

public final class ListViewMatchBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete SwipeRevealLayout type, so callers need no cast.
   */
  @NonNull
  private final SwipeRevealLayout rootView;
  
  @NonNull
  public final Button buttonJobEdit;
  
  /**
   * FlexboxLayout comes from the Google flexbox library, and the lookup in bind is typed to it.
   */
  @NonNull
  public final FlexboxLayout flexboxGroup;
  
  @NonNull
  public final ImageView ivListexpend;
  
  @NonNull
  public final LinearLayout jobEditLayout;
  
  @NonNull
  public final LinearLayout jobInfoLayout;
  
  @NonNull
  public final LinearLayout layoutExpandListbtn;
  
  @NonNull
  public final LinearLayout layoutGroup;
  
  @NonNull
  public final TextView listViewMatchTextView1;
  
  @NonNull
  public final TextView listViewMatchTextView2;
  
  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;
  
  /**
   * Private, so every instance is built by bind after all nine child lookups have succeeded.
   */
  private ListViewMatchBinding(@NonNull SwipeRevealLayout rootView, @NonNull Button buttonJobEdit,
      @NonNull FlexboxLayout flexboxGroup, @NonNull ImageView ivListexpend,
      @NonNull LinearLayout jobEditLayout, @NonNull LinearLayout jobInfoLayout,
      @NonNull LinearLayout layoutExpandListbtn, @NonNull LinearLayout layoutGroup,
      @NonNull TextView listViewMatchTextView1, @NonNull TextView listViewMatchTextView2,
      @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.buttonJobEdit = buttonJobEdit;
    this.flexboxGroup = flexboxGroup;
    this.ivListexpend = ivListexpend;
    this.jobEditLayout = jobEditLayout;
    this.jobInfoLayout = jobInfoLayout;
    this.layoutExpandListbtn = layoutExpandListbtn;
    this.layoutGroup = layoutGroup;
    this.listViewMatchTextView1 = listViewMatchTextView1;
    this.listViewMatchTextView2 = listViewMatchTextView2;
    this.swipeLayout = swipeLayout;
  }
  
  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ListViewMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither resolves layout params against a parent nor attaches, so the caller adds the
    // returned root where it is needed.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ListViewMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the SwipeRevealLayout root and not
    // parent. Attaching is done below when requested.
    View root = inflater.inflate(R.layout.list_view_match, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static ListViewMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each check jumps past the return to the throw below. Only a run in which all nine lookups
    // succeed reaches the constructor.
    missingId: {
      // id is set before each lookup so that, on failure, it identifies that view. For example, if
      // flexbox_group is missing, id equals R.id.flexbox_group when the block is left.
      id = R.id.button_job_edit;
      Button buttonJobEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonJobEdit == null) {
        break missingId;
      }

      id = R.id.flexbox_group;
      FlexboxLayout flexboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (flexboxGroup == null) {
        break missingId;
      }

      id = R.id.iv_listexpend;
      ImageView ivListexpend = ViewBindings.findChildViewById(rootView, id);
      if (ivListexpend == null) {
        break missingId;
      }

      id = R.id.job_edit_layout;
      LinearLayout jobEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobEditLayout == null) {
        break missingId;
      }

      id = R.id.job_info_layout;
      LinearLayout jobInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_expand_listbtn;
      LinearLayout layoutExpandListbtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandListbtn == null) {
        break missingId;
      }

      id = R.id.layout_group;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.list_view_match_text_view_1;
      TextView listViewMatchTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (listViewMatchTextView1 == null) {
        break missingId;
      }

      id = R.id.list_view_match_text_view_2;
      TextView listViewMatchTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (listViewMatchTextView2 == null) {
        break missingId;
      }

      // No lookup is needed because this is the root, so it cannot be reported as missing. The
      // cast throws ClassCastException if the root is not a SwipeRevealLayout.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      return new ListViewMatchBinding((SwipeRevealLayout) rootView, buttonJobEdit, flexboxGroup,
          ivListexpend, jobEditLayout, jobInfoLayout, layoutExpandListbtn, layoutGroup,
          listViewMatchTextView1, listViewMatchTextView2, swipeLayout);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
