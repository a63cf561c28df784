/*
 * Inflates the fragment_no_login layout, or wraps a view already inflated from it, and exposes its
 * ConstraintLayout root and seven child views as final fields. Both inflate overloads end in bind,
 * which is the one place where the children are looked up. The constructor is private and only
 * bind calls it, so every instance holds all seven views non-null. Use inflate when creating the
 * hierarchy and bind when a view from this layout already exists.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.R;

public final class FragmentNoLoginBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a ConstraintLayout, so callers get the concrete root type
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonContainer;

  @NonNull
  public final View bottomWhiteOverlay;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnTalentSearch;

  @NonNull
  public final TabLayout dotsIndicator;

  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final ViewPager2 landingViewPager;

  private FragmentNoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonContainer, @NonNull View bottomWhiteOverlay,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnTalentSearch,
      @NonNull TabLayout dotsIndicator, @NonNull View gradientOverlay,
      @NonNull ViewPager2 landingViewPager) {
    this.rootView = rootView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.bottomWhiteOverlay = bottomWhiteOverlay;
    this.btnLogin = btnLogin;
    this.btnTalentSearch = btnTalentSearch;
    this.dotsIndicator = dotsIndicator;
    this.gradientOverlay = gradientOverlay;
    this.landingViewPager = landingViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is returned
   * unattached.
   */
  @NonNull
  public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that parent only supplies layout params. Attaching is done
    // separately below, so the returned root is the layout's own view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_no_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message reports.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if btn_login is
      // absent, the first two succeed, id is left at R.id.btn_login, and no later id is tried.
      id = R.id.bottom_button_container;
      LinearLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottom_white_overlay;
      View bottomWhiteOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomWhiteOverlay == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_talent_search;
      MaterialButton btnTalentSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTalentSearch == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      TabLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.gradient_overlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.landing_view_pager;
      ViewPager2 landingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (landingViewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentNoLoginBinding((ConstraintLayout) rootView, bottomButtonContainer,
          bottomWhiteOverlay, btnLogin, btnTalentSearch, dotsIndicator, gradientOverlay,
          landingViewPager);
    }
    // Reached only through a break. The numeric id becomes its full resource name, of the form
    // package:id/entry, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
