/*
 * Binds fragment_account_selector, whose LinearLayout root holds a RecyclerView and a
 * CustomSearchView. bind finds both by ID before building the object, so a binding never exists
 * with either view absent. A missing view ends in a NullPointerException that names its resource.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;

public final class FragmentAccountSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSearchView searchbarAccount;

  private FragmentAccountSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomSearchView searchbarAccount) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchbarAccount = searchbarAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSelectorBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is searched before searchbar_account, and id is assigned before each lookup, so
    // when both are missing the message names recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchbar_account;
      CustomSearchView searchbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (searchbarAccount == null) {
        break missingId;
      }

      return new FragmentAccountSelectorBinding((LinearLayout) rootView, recyclerView,
          searchbarAccount);
    }
    // Reached only after a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
