/*
 * Exposes four child views of R.layout.dialog_need_vip, whose root is a LinearLayout, as final
 * fields: inflate builds the tree and passes its root to bind, which checks btn_iknow, tv_serve,
 * tv_service_phone and tv_servicer in that order and constructs the binding only when all four are
 * present.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class DialogNeedVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a Button here, while btn_iknow in the login verify layout is bound as a TextView; the
   * id is shared but the type comes from each layout.
   */
  @NonNull
  public final Button btnIknow;

  @NonNull
  public final TextView tvServe;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvServicer;

  private DialogNeedVipBinding(@NonNull LinearLayout rootView, @NonNull Button btnIknow,
      @NonNull TextView tvServe, @NonNull TextView tvServicePhone, @NonNull TextView tvServicer) {
    this.rootView = rootView;
    this.btnIknow = btnIknow;
    this.tvServe = tvServe;
    this.tvServicePhone = tvServicePhone;
    this.tvServicer = tvServicer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_need_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNeedVipBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which the error below names.
    int id;
    missingId: {
      id = R.id.btn_iknow;
      Button btnIknow = ViewBindings.findChildViewById(rootView, id);
      if (btnIknow == null) {
        break missingId;
      }

      id = R.id.tv_serve;
      TextView tvServe = ViewBindings.findChildViewById(rootView, id);
      if (tvServe == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_servicer;
      TextView tvServicer = ViewBindings.findChildViewById(rootView, id);
      if (tvServicer == null) {
        break missingId;
      }

      return new DialogNeedVipBinding((LinearLayout) rootView, btnIknow, tvServe, tvServicePhone,
          tvServicer);
    }
    // id still names the failed lookup; for example a layout without tv_servicer passes the first
    // three checks and reports tv_servicer. Because the error is thrown, bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
