/*
 * Abstract data-binding holder for the match_language_option layout. It has seven final view
 * fields, four of them RecyclerViews, set once by the constructor. Its static factories route
 * through ViewDataBinding, with the component-less overloads supplying
 * DataBindingUtil.getDefaultComponent. Every path therefore reaches inflateInternal or the
 * library's bind with the same layout id, and the library supplies the concrete subclass.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;

public abstract class MatchLanguageOptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnAddPositionCard;

  @NonNull
  public final RecyclerView childoptionListen;

  @NonNull
  public final RecyclerView childoptionRead;

  @NonNull
  public final RecyclerView childoptionSpeak;

  @NonNull
  public final RecyclerView childoptionWrite;

  @NonNull
  public final LinearLayout llPositionStatus;

  @NonNull
  public final TextView optionTitleNow;

  protected MatchLanguageOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnAddPositionCard, RecyclerView childoptionListen, RecyclerView childoptionRead,
      RecyclerView childoptionSpeak, RecyclerView childoptionWrite, LinearLayout llPositionStatus,
      TextView optionTitleNow) {
    // The base constructor must run first; the view fields are final and are assigned exactly once
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPositionCard = btnAddPositionCard;
    this.childoptionListen = childoptionListen;
    this.childoptionRead = childoptionRead;
    this.childoptionSpeak = childoptionSpeak;
    this.childoptionWrite = childoptionWrite;
    this.llPositionStatus = llPositionStatus;
    this.optionTitleNow = optionTitleNow;
  }

  @NonNull
  public static MatchLanguageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MatchLanguageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchLanguageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, which inflates and binds in one call.
    return ViewDataBinding.<MatchLanguageOptionBinding>inflateInternal(inflater, R.layout.match_language_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MatchLanguageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is created without a parent or parent layout params.
    return ViewDataBinding.<MatchLanguageOptionBinding>inflateInternal(inflater, R.layout.match_language_option, null, false, component);
  }

  public static MatchLanguageOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchLanguageOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps this layout id to a subclass of this type.
    return (MatchLanguageOptionBinding)bind(component, view, R.layout.match_language_option);
  }
}
