/*
 * Declares the typed views of the match-edit layout on top of ViewDataBinding and leaves rebinding
 * to a concrete subclass. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. Those hand the layout id
 * fragment_match_edit to ViewDataBinding.inflateInternal or bind, which return the binding object
 * for that layout, and the result is cast to this type. The fields are final and set once in the
 * protected constructor, so a binding never points at a different view later.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;

public abstract class FragmentMatchEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText edChinsese;

  @NonNull
  public final EditText edEnglish;

  @NonNull
  public final EditText edRange0;

  @NonNull
  public final EditText edRange1;

  @NonNull
  public final CardView layoutDoubleCard1;

  @NonNull
  public final CardView layoutDoubleCard2;

  @NonNull
  public final CardView layoutSingleCard;

  @NonNull
  public final TextView tvChineseUnit;

  @NonNull
  public final TextView tvEditCondition1;

  @NonNull
  public final TextView tvEditCondition2;

  @NonNull
  public final TextView tvEnglishUnit;

  @NonNull
  public final TextView tvHighUnit;

  @NonNull
  public final TextView tvLowUnit;

  @NonNull
  public final TextView tvPersonalCondition;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
   * subclass tracks; the implementation in this document passes 0.
   */
  protected FragmentMatchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edChinsese, EditText edEnglish, EditText edRange0, EditText edRange1,
      CardView layoutDoubleCard1, CardView layoutDoubleCard2, CardView layoutSingleCard,
      TextView tvChineseUnit, TextView tvEditCondition1, TextView tvEditCondition2,
      TextView tvEnglishUnit, TextView tvHighUnit, TextView tvLowUnit,
      TextView tvPersonalCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views arrive already found and cast by the subclass; the parameter order here is what
    // the subclass call must follow, regardless of the order the views appear in the layout.
    this.edChinsese = edChinsese;
    this.edEnglish = edEnglish;
    this.edRange0 = edRange0;
    this.edRange1 = edRange1;
    this.layoutDoubleCard1 = layoutDoubleCard1;
    this.layoutDoubleCard2 = layoutDoubleCard2;
    this.layoutSingleCard = layoutSingleCard;
    this.tvChineseUnit = tvChineseUnit;
    this.tvEditCondition1 = tvEditCondition1;
    this.tvEditCondition2 = tvEditCondition2;
    this.tvEnglishUnit = tvEnglishUnit;
    this.tvHighUnit = tvHighUnit;
    this.tvLowUnit = tvLowUnit;
    this.tvPersonalCondition = tvPersonalCondition;
  }

  @NonNull
  public static FragmentMatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload with the process-wide default
    // component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path without a parent: the view is inflated unattached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument only fixes the return type; inflateInternal inflates the layout
    // through DataBindingUtil and returns whatever binding that layout maps to.
    return ViewDataBinding.<FragmentMatchEditBinding>inflateInternal(inflater, R.layout.fragment_match_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentMatchEditBinding>inflateInternal(inflater, R.layout.fragment_match_edit, null, false, component);
  }

  public static FragmentMatchEditBinding bind(@NonNull View view) {
    // Works on a view tree that is already inflated, for example one created by a Fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on fragment_match_edit mapping to a subclass of this type; the inherited
    // bind takes the component first, unlike this method.
    return (FragmentMatchEditBinding)bind(component, view, R.layout.fragment_match_edit);
  }
}
