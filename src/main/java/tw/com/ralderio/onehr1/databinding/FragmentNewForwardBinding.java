/*
 * Binds the fragment_new_forward layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required id beneath that root in a fixed order, and only when all of them are
 * found does it call the private constructor. The first id that cannot be found stops the lookups
 * and becomes a NullPointerException naming that id, so a binding that is returned never holds a
 * null field.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentNewForwardBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout; getRoot hands it back as the view to
   * place on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fordwardJobers;

  @NonNull
  public final RecyclerView forwardReceiverNameGroup;

  @NonNull
  public final LinearLayout layoutForwardJobseeker;

  @NonNull
  public final LinearLayout layoutForwardMessage;

  @NonNull
  public final RelativeLayout layoutJobname;

  @NonNull
  public final RelativeLayout layoutJobtype;

  @NonNull
  public final LinearLayout layoutReceiver;

  @NonNull
  public final RelativeLayout layoutResumestype;

  @NonNull
  public final TextView titleFordwardJobseeker;

  @NonNull
  public final TextView titleJobname;

  @NonNull
  public final TextView titleJobrole;

  @NonNull
  public final TextView titleResumestype;

  @NonNull
  public final TextView tvForwardMessage;

  @NonNull
  public final TextView tvJobname;

  @NonNull
  public final TextView tvJobtype;

  @NonNull
  public final TextView tvReceiverHint;

  @NonNull
  public final TextView tvResumestype;

  /**
   * Private so instances come only from bind, which has already checked each argument against
   * null; the argument order must match the call at the end of bind.
   */
  private FragmentNewForwardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fordwardJobers, @NonNull RecyclerView forwardReceiverNameGroup,
      @NonNull LinearLayout layoutForwardJobseeker, @NonNull LinearLayout layoutForwardMessage,
      @NonNull RelativeLayout layoutJobname, @NonNull RelativeLayout layoutJobtype,
      @NonNull LinearLayout layoutReceiver, @NonNull RelativeLayout layoutResumestype,
      @NonNull TextView titleFordwardJobseeker, @NonNull TextView titleJobname,
      @NonNull TextView titleJobrole, @NonNull TextView titleResumestype,
      @NonNull TextView tvForwardMessage, @NonNull TextView tvJobname, @NonNull TextView tvJobtype,
      @NonNull TextView tvReceiverHint, @NonNull TextView tvResumestype) {
    this.rootView = rootView;
    this.fordwardJobers = fordwardJobers;
    this.forwardReceiverNameGroup = forwardReceiverNameGroup;
    this.layoutForwardJobseeker = layoutForwardJobseeker;
    this.layoutForwardMessage = layoutForwardMessage;
    this.layoutJobname = layoutJobname;
    this.layoutJobtype = layoutJobtype;
    this.layoutReceiver = layoutReceiver;
    this.layoutResumestype = layoutResumestype;
    this.titleFordwardJobseeker = titleFordwardJobseeker;
    this.titleJobname = titleJobname;
    this.titleJobrole = titleJobrole;
    this.titleResumestype = titleResumestype;
    this.tvForwardMessage = tvForwardMessage;
    this.tvJobname = tvJobname;
    this.tvJobtype = tvJobtype;
    this.tvReceiverHint = tvReceiverHint;
    this.tvResumestype = tvResumestype;
  }

  /**
   * Returns LinearLayout instead of plain View as the ViewBinding contract allows, so callers can
   * use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
   * container, so they are dropped; use the three-argument overload when the eventual parent is
   * known.
   */
  @NonNull
  public static FragmentNewForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater.inflate returns the parent, not the new
    // view, when it attaches; bind needs the layout's own root, so parent only supplies layout
    // params here and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_new_forward, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewForwardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The seventeen lookups run in id-name order and stop at the first miss, so only one id is
      // ever reported: if both fordward_jobers and tv_jobname were absent, the message would name
      // fordward_jobers. A view that has the id but is of another class fails with a
      // ClassCastException at its assignment rather than here.
      id = R.id.fordward_jobers;
      RecyclerView fordwardJobers = ViewBindings.findChildViewById(rootView, id);
      if (fordwardJobers == null) {
        break missingId;
      }

      id = R.id.forward_receiver_name_group;
      RecyclerView forwardReceiverNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (forwardReceiverNameGroup == null) {
        break missingId;
      }

      id = R.id.layout_forward_jobseeker;
      LinearLayout layoutForwardJobseeker = ViewBindings.findChildViewById(rootView, id);
      if (layoutForwardJobseeker == null) {
        break missingId;
      }

      id = R.id.layout_forward_message;
      LinearLayout layoutForwardMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutForwardMessage == null) {
        break missingId;
      }

      id = R.id.layout_jobname;
      RelativeLayout layoutJobname = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobname == null) {
        break missingId;
      }

      id = R.id.layout_jobtype;
      RelativeLayout layoutJobtype = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobtype == null) {
        break missingId;
      }

      id = R.id.layout_receiver;
      LinearLayout layoutReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiver == null) {
        break missingId;
      }

      id = R.id.layout_resumestype;
      RelativeLayout layoutResumestype = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumestype == null) {
        break missingId;
      }

      id = R.id.title_fordward_jobseeker;
      TextView titleFordwardJobseeker = ViewBindings.findChildViewById(rootView, id);
      if (titleFordwardJobseeker == null) {
        break missingId;
      }

      id = R.id.title_jobname;
      TextView titleJobname = ViewBindings.findChildViewById(rootView, id);
      if (titleJobname == null) {
        break missingId;
      }

      id = R.id.title_jobrole;
      TextView titleJobrole = ViewBindings.findChildViewById(rootView, id);
      if (titleJobrole == null) {
        break missingId;
      }

      id = R.id.title_resumestype;
      TextView titleResumestype = ViewBindings.findChildViewById(rootView, id);
      if (titleResumestype == null) {
        break missingId;
      }

      id = R.id.tv_forward_message;
      TextView tvForwardMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardMessage == null) {
        break missingId;
      }

      id = R.id.tv_jobname;
      TextView tvJobname = ViewBindings.findChildViewById(rootView, id);
      if (tvJobname == null) {
        break missingId;
      }

      id = R.id.tv_jobtype;
      TextView tvJobtype = ViewBindings.findChildViewById(rootView, id);
      if (tvJobtype == null) {
        break missingId;
      }

      id = R.id.tv_receiver_hint;
      TextView tvReceiverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverHint == null) {
        break missingId;
      }

      id = R.id.tv_resumestype;
      TextView tvResumestype = ViewBindings.findChildViewById(rootView, id);
      if (tvResumestype == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout's root itself to
      // be a LinearLayout.
      return new FragmentNewForwardBinding((LinearLayout) rootView, fordwardJobers,
          forwardReceiverNameGroup, layoutForwardJobseeker, layoutForwardMessage, layoutJobname,
          layoutJobtype, layoutReceiver, layoutResumestype, titleFordwardJobseeker, titleJobname,
          titleJobrole, titleResumestype, tvForwardMessage, tvJobname, tvJobtype, tvReceiverHint,
          tvResumestype);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name, so a
    // missing tv_jobname is reported with a name ending in id/tv_jobname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
