/*
 * Binds the fragment_new_save_sample layout, whose root is a RelativeLayout holding one EditText
 * and one RecyclerView. The inflate overloads build the view tree and pass it to bind. bind finds
 * both views by id, checks neither is null, and only then creates the binding; otherwise it throws
 * a NullPointerException naming the missing id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentNewSaveSampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSampleName;

  @NonNull
  public final RecyclerView mailtypeoptionRecyclerView;

  private FragmentNewSaveSampleBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSampleName, @NonNull RecyclerView mailtypeoptionRecyclerView) {
    this.rootView = rootView;
    this.etSampleName = etSampleName;
    this.mailtypeoptionRecyclerView = mailtypeoptionRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSaveSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always passes attachToRoot false because LayoutInflater would otherwise return parent
   * instead of this layout's root; when attachToParent is true, parent must be non-null for the
   * addView below.
   */
  @NonNull
  public static FragmentNewSaveSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_save_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSaveSampleBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // et_sample_name is checked first, so if both views are missing only et_sample_name is named
      // in the exception.
      id = R.id.et_sample_name;
      EditText etSampleName = ViewBindings.findChildViewById(rootView, id);
      if (etSampleName == null) {
        break missingId;
      }

      id = R.id.mailtypeoption_RecyclerView;
      RecyclerView mailtypeoptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mailtypeoptionRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new FragmentNewSaveSampleBinding((RelativeLayout) rootView, etSampleName,
          mailtypeoptionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
