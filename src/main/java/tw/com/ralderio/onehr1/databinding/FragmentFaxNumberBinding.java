/*
 * Binds the fax layout to typed fields, checking that each required child exists. inflate creates
 * the view without attaching it, adds it to the parent itself if asked, and then hands it to bind.
 * bind looks up six children by ID in a fixed order and wraps the two title views in their own
 * ItemJobmanageTitleBinding. It then either builds the binding from all of them or throws a
 * NullPointerException naming the first ID it could not find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentFaxNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edFaxarea;

  @NonNull
  public final EditText edFaxnumber;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlefaxarea;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlefaxnumber;

  @NonNull
  public final LinearLayout llfaxarea;

  @NonNull
  public final LinearLayout llfaxnumber;

  private FragmentFaxNumberBinding(@NonNull RelativeLayout rootView, @NonNull EditText edFaxarea,
      @NonNull EditText edFaxnumber, @NonNull ItemJobmanageTitleBinding itemTitlefaxarea,
      @NonNull ItemJobmanageTitleBinding itemTitlefaxnumber, @NonNull LinearLayout llfaxarea,
      @NonNull LinearLayout llfaxnumber) {
    this.rootView = rootView;
    this.edFaxarea = edFaxarea;
    this.edFaxnumber = edFaxnumber;
    this.itemTitlefaxarea = itemTitlefaxarea;
    this.itemTitlefaxnumber = itemTitlefaxnumber;
    this.llfaxarea = llfaxarea;
    this.llfaxnumber = llfaxnumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaxNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaxNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_fax_number, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaxNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's ID, so
    // the code after the block reports exactly the first missing view and later ones are never
    // looked up.
    missingId: {
      id = R.id.ed_faxarea;
      EditText edFaxarea = ViewBindings.findChildViewById(rootView, id);
      if (edFaxarea == null) {
        break missingId;
      }

      id = R.id.ed_faxnumber;
      EditText edFaxnumber = ViewBindings.findChildViewById(rootView, id);
      if (edFaxnumber == null) {
        break missingId;
      }

      id = R.id.item_titlefaxarea;
      View itemTitlefaxarea = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlefaxarea == null) {
        break missingId;
      }
      // The title view is wrapped right away; its own bind may throw for a missing child before
      // the remaining IDs here are checked.
      ItemJobmanageTitleBinding binditemTitlefaxarea = ItemJobmanageTitleBinding.bind(itemTitlefaxarea);

      id = R.id.item_titlefaxnumber;
      View itemTitlefaxnumber = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlefaxnumber == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlefaxnumber = ItemJobmanageTitleBinding.bind(itemTitlefaxnumber);

      id = R.id.llfaxarea;
      LinearLayout llfaxarea = ViewBindings.findChildViewById(rootView, id);
      if (llfaxarea == null) {
        break missingId;
      }

      id = R.id.llfaxnumber;
      LinearLayout llfaxnumber = ViewBindings.findChildViewById(rootView, id);
      if (llfaxnumber == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout and fails with
      // ClassCastException otherwise.
      return new FragmentFaxNumberBinding((RelativeLayout) rootView, edFaxarea, edFaxnumber,
          binditemTitlefaxarea, binditemTitlefaxnumber, llfaxarea, llfaxnumber);
    }
    // Gives the full resource name, e.g. "tw.com.ralderio.onehr1:id/ed_faxarea", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
