/*
 * Binds a rich text editor toolbar layout to typed fields: a HorizontalScrollView root, a
 * HorizontalRTToolbar from the onegravity rteditor library, nine RTToolbarImageButton controls and
 * a Spinner for font colour. The inflate overloads create the tree and delegate to bind. bind
 * resolves all eleven children by id before calling the private constructor, and callers then
 * reach the toolbar and its controls through the public final fields.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.onegravity.rteditor.toolbar.HorizontalRTToolbar;
import com.onegravity.rteditor.toolbar.RTToolbarImageButton;

import tw.com.ralderio.onehr1.R;

public final class RteToolbarCustomBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalRTToolbar rteToolbarCustom;

  @NonNull
  public final RTToolbarImageButton toolbarAlignCenter;

  @NonNull
  public final RTToolbarImageButton toolbarAlignLeft;

  @NonNull
  public final RTToolbarImageButton toolbarAlignRight;

  @NonNull
  public final RTToolbarImageButton toolbarBold;

  @NonNull
  public final RTToolbarImageButton toolbarClear;

  /**
   * This is the only Spinner among the controls. bind finds it with the same id lookup, so a view
   * with this id that is of another class fails the assignment with ClassCastException.
   */
  @NonNull
  public final Spinner toolbarFontcolor;

  @NonNull
  public final RTToolbarImageButton toolbarItalic;

  @NonNull
  public final RTToolbarImageButton toolbarRedo;

  @NonNull
  public final RTToolbarImageButton toolbarUnderline;

  @NonNull
  public final RTToolbarImageButton toolbarUndo;

  private RteToolbarCustomBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalRTToolbar rteToolbarCustom,
      @NonNull RTToolbarImageButton toolbarAlignCenter,
      @NonNull RTToolbarImageButton toolbarAlignLeft,
      @NonNull RTToolbarImageButton toolbarAlignRight, @NonNull RTToolbarImageButton toolbarBold,
      @NonNull RTToolbarImageButton toolbarClear, @NonNull Spinner toolbarFontcolor,
      @NonNull RTToolbarImageButton toolbarItalic, @NonNull RTToolbarImageButton toolbarRedo,
      @NonNull RTToolbarImageButton toolbarUnderline, @NonNull RTToolbarImageButton toolbarUndo) {
    this.rootView = rootView;
    this.rteToolbarCustom = rteToolbarCustom;
    this.toolbarAlignCenter = toolbarAlignCenter;
    this.toolbarAlignLeft = toolbarAlignLeft;
    this.toolbarAlignRight = toolbarAlignRight;
    this.toolbarBold = toolbarBold;
    this.toolbarClear = toolbarClear;
    this.toolbarFontcolor = toolbarFontcolor;
    this.toolbarItalic = toolbarItalic;
    this.toolbarRedo = toolbarRedo;
    this.toolbarUnderline = toolbarUnderline;
    this.toolbarUndo = toolbarUndo;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RteToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RteToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attach stays false, so the returned view is the
    // HorizontalScrollView root that bind casts. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.rte_toolbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RteToolbarCustomBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in a fixed order, the toolbar first, each setting id before it searches.
    // The first null breaks out with that id, so later missing views go unreported. Example: if
    // toolbar_bold and toolbar_undo are both absent, the four earlier lookups pass and the message
    // names toolbar_bold only.
    missingId: {
      id = R.id.rte_toolbar_custom;
      HorizontalRTToolbar rteToolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarCustom == null) {
        break missingId;
      }

      id = R.id.toolbar_align_center;
      RTToolbarImageButton toolbarAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlignCenter == null) {
        break missingId;
      }

      id = R.id.toolbar_align_left;
      RTToolbarImageButton toolbarAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlignLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_align_right;
      RTToolbarImageButton toolbarAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlignRight == null) {
        break missingId;
      }

      id = R.id.toolbar_bold;
      RTToolbarImageButton toolbarBold = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBold == null) {
        break missingId;
      }

      id = R.id.toolbar_clear;
      RTToolbarImageButton toolbarClear = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClear == null) {
        break missingId;
      }

      id = R.id.toolbar_fontcolor;
      Spinner toolbarFontcolor = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFontcolor == null) {
        break missingId;
      }

      id = R.id.toolbar_italic;
      RTToolbarImageButton toolbarItalic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItalic == null) {
        break missingId;
      }

      id = R.id.toolbar_redo;
      RTToolbarImageButton toolbarRedo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRedo == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      RTToolbarImageButton toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      id = R.id.toolbar_undo;
      RTToolbarImageButton toolbarUndo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUndo == null) {
        break missingId;
      }

      // Built only after every lookup returns non-null; the cast to HorizontalScrollView throws if
      // the root passed to bind has another type.
      return new RteToolbarCustomBinding((HorizontalScrollView) rootView, rteToolbarCustom,
          toolbarAlignCenter, toolbarAlignLeft, toolbarAlignRight, toolbarBold, toolbarClear,
          toolbarFontcolor, toolbarItalic, toolbarRedo, toolbarUnderline, toolbarUndo);
    }
    // The message uses the resource name, such as one ending in id/toolbar_bold, rather than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
