/*
 * Binds the keyword search layout, an edit text, two icons and a cancel text, onto a
 * caller-supplied parent that serves as its root. inflate adds the layout's views straight into
 * the parent and passes the parent to bind, which finds the four views by id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class KeywordSearchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView prefixIcon;

  @NonNull
  public final ImageView suffixIcon;

  @NonNull
  public final TextView tvCancel;

  private KeywordSearchViewBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull ImageView prefixIcon, @NonNull ImageView suffixIcon, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.editText = editText;
    this.prefixIcon = prefixIcon;
    this.suffixIcon = suffixIcon;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout has no root of its own here; its views become the
    // parent's children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the views, so bind searches the parent rather than
    // a separate inflated view.
    inflater.inflate(R.layout.keyword_search_view, parent);
    return bind(parent);
  }

  @NonNull
  public static KeywordSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break names the first missing view; if prefix_icon is
    // absent, the message names it even though edit_text was found.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.prefix_icon;
      ImageView prefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefixIcon == null) {
        break missingId;
      }

      id = R.id.suffix_icon;
      ImageView suffixIcon = ViewBindings.findChildViewById(rootView, id);
      if (suffixIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new KeywordSearchViewBinding(rootView, editText, prefixIcon, suffixIcon, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
