/*
 * Binds the list_view_qadata layout, whose RelativeLayout root holds a QuestionView and two
 * TextViews. bind looks each one up by id and builds the binding only if all three exist.
 * Otherwise it throws a NullPointerException with the missing id's resource name. inflate just
 * creates the detached tree and delegates to bind.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.QuestionView;

public final class ListViewQadataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id imageView_q must be a QuestionView, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final QuestionView imageViewQ;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewQ;

  private ListViewQadataBinding(@NonNull RelativeLayout rootView,
      @NonNull QuestionView imageViewQ, @NonNull TextView textViewA, @NonNull TextView textViewQ) {
    this.rootView = rootView;
    this.imageViewQ = imageViewQ;
    this.textViewA = textViewA;
    this.textViewQ = textViewQ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewQadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewQadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not parent, comes back for bind.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_qadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewQadataBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, it holds textView_a when imageView_q is
    // found but textView_a is not.
    missingId: {
      id = R.id.imageView_q;
      QuestionView imageViewQ = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQ == null) {
        break missingId;
      }

      id = R.id.textView_a;
      TextView textViewA = ViewBindings.findChildViewById(rootView, id);
      if (textViewA == null) {
        break missingId;
      }

      id = R.id.textView_q;
      TextView textViewQ = ViewBindings.findChildViewById(rootView, id);
      if (textViewQ == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new ListViewQadataBinding((RelativeLayout) rootView, imageViewQ, textViewA, textViewQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
