/*
 * Gives typed access to the views of the job_manage_recycler_adapter_new layout, whose root is a
 * LinearLayout. inflate builds the tree, optionally adds it to a parent, and hands the root to
 * bind; bind looks up twenty-seven descendants by id in a fixed order, stops at the first one
 * absent, and otherwise passes them all with the root to the private constructor. Every field is
 * public, final and non-null once an instance exists, so callers read views directly without
 * lookups or null checks of their own. Each field name matches its id with underscores removed and
 * the next letter upper-cased, as layout_job_item becomes layoutJobItem.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

public final class JobManageRecyclerAdapterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatCheckBox, separate from the SwitchNew held in jobManageRecyclerAdapterSwitch; each
   * field is filled from its own id.
   */
  @NonNull
  public final AppCompatCheckBox checkSwitch;

  @NonNull
  public final FlexboxLayout flexboxGroup;

  @NonNull
  public final ImageView ivListexpend;

  @NonNull
  public final ImageView jobManageDivier2;

  @NonNull
  public final LinearLayout jobManageFirstLayout;

  @NonNull
  public final Button jobManageRecyclerAdapterBtncopy;

  @NonNull
  public final Button jobManageRecyclerAdapterBtndelete;

  /**
   * Typed as ImageView, unlike the Button fields beside it, so only ImageView and View methods
   * apply to it.
   */
  @NonNull
  public final ImageView jobManageRecyclerAdapterBtnedit;

  @NonNull
  public final Button jobManageRecyclerAdapterBtnpreview;

  @NonNull
  public final Button jobManageRecyclerAdapterBtnshare;

  @NonNull
  public final Button jobManageRecyclerAdapterBtnupdate;

  @NonNull
  public final TextView jobManageRecyclerAdapterConfirmTextView;

  @NonNull
  public final TextView jobManageRecyclerAdapterContacter;

  @NonNull
  public final LinearLayout jobManageRecyclerAdapterEveryDateLayout;

  @NonNull
  public final TextView jobManageRecyclerAdapterJobExpireDateTextView;

  @NonNull
  public final TextView jobManageRecyclerAdapterJobNameTextView;

  @NonNull
  public final TextView jobManageRecyclerAdapterLastModifyDateTextView;

  @NonNull
  public final TextView jobManageRecyclerAdapterLocationTextView;

  @NonNull
  public final TextView jobManageRecyclerAdapterPageView;

  /**
   * A separate object from getRoot(), found beneath the root by bind.
   */
  @NonNull
  public final LinearLayout jobManageRecyclerAdapterRootView;

  @NonNull
  public final SwitchNew jobManageRecyclerAdapterSwitch;

  @NonNull
  public final LinearLayout jobManageRecyclerEditLayout;

  @NonNull
  public final RelativeLayout layoutExpandListbtn;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final RelativeLayout layoutJobItem;

  @NonNull
  public final CardView layoutJobinfoCard;

  @NonNull
  public final TextView tvListexpendBtn;

  /**
   * Private, so instances exist only through bind, and all twenty-eight arguments arrive already
   * checked for null.
   */
  private JobManageRecyclerAdapterNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkSwitch, @NonNull FlexboxLayout flexboxGroup,
      @NonNull ImageView ivListexpend, @NonNull ImageView jobManageDivier2,
      @NonNull LinearLayout jobManageFirstLayout, @NonNull Button jobManageRecyclerAdapterBtncopy,
      @NonNull Button jobManageRecyclerAdapterBtndelete,
      @NonNull ImageView jobManageRecyclerAdapterBtnedit,
      @NonNull Button jobManageRecyclerAdapterBtnpreview,
      @NonNull Button jobManageRecyclerAdapterBtnshare,
      @NonNull Button jobManageRecyclerAdapterBtnupdate,
      @NonNull TextView jobManageRecyclerAdapterConfirmTextView,
      @NonNull TextView jobManageRecyclerAdapterContacter,
      @NonNull LinearLayout jobManageRecyclerAdapterEveryDateLayout,
      @NonNull TextView jobManageRecyclerAdapterJobExpireDateTextView,
      @NonNull TextView jobManageRecyclerAdapterJobNameTextView,
      @NonNull TextView jobManageRecyclerAdapterLastModifyDateTextView,
      @NonNull TextView jobManageRecyclerAdapterLocationTextView,
      @NonNull TextView jobManageRecyclerAdapterPageView,
      @NonNull LinearLayout jobManageRecyclerAdapterRootView,
      @NonNull SwitchNew jobManageRecyclerAdapterSwitch,
      @NonNull LinearLayout jobManageRecyclerEditLayout,
      @NonNull RelativeLayout layoutExpandListbtn, @NonNull LinearLayout layoutGroup,
      @NonNull RelativeLayout layoutJobItem, @NonNull CardView layoutJobinfoCard,
      @NonNull TextView tvListexpendBtn) {
    this.rootView = rootView;
    this.checkSwitch = checkSwitch;
    this.flexboxGroup = flexboxGroup;
    this.ivListexpend = ivListexpend;
    this.jobManageDivier2 = jobManageDivier2;
    this.jobManageFirstLayout = jobManageFirstLayout;
    this.jobManageRecyclerAdapterBtncopy = jobManageRecyclerAdapterBtncopy;
    this.jobManageRecyclerAdapterBtndelete = jobManageRecyclerAdapterBtndelete;
    this.jobManageRecyclerAdapterBtnedit = jobManageRecyclerAdapterBtnedit;
    this.jobManageRecyclerAdapterBtnpreview = jobManageRecyclerAdapterBtnpreview;
    this.jobManageRecyclerAdapterBtnshare = jobManageRecyclerAdapterBtnshare;
    this.jobManageRecyclerAdapterBtnupdate = jobManageRecyclerAdapterBtnupdate;
    this.jobManageRecyclerAdapterConfirmTextView = jobManageRecyclerAdapterConfirmTextView;
    this.jobManageRecyclerAdapterContacter = jobManageRecyclerAdapterContacter;
    this.jobManageRecyclerAdapterEveryDateLayout = jobManageRecyclerAdapterEveryDateLayout;
    this.jobManageRecyclerAdapterJobExpireDateTextView = jobManageRecyclerAdapterJobExpireDateTextView;
    this.jobManageRecyclerAdapterJobNameTextView = jobManageRecyclerAdapterJobNameTextView;
    this.jobManageRecyclerAdapterLastModifyDateTextView = jobManageRecyclerAdapterLastModifyDateTextView;
    this.jobManageRecyclerAdapterLocationTextView = jobManageRecyclerAdapterLocationTextView;
    this.jobManageRecyclerAdapterPageView = jobManageRecyclerAdapterPageView;
    this.jobManageRecyclerAdapterRootView = jobManageRecyclerAdapterRootView;
    this.jobManageRecyclerAdapterSwitch = jobManageRecyclerAdapterSwitch;
    this.jobManageRecyclerEditLayout = jobManageRecyclerEditLayout;
    this.layoutExpandListbtn = layoutExpandListbtn;
    this.layoutGroup = layoutGroup;
    this.layoutJobItem = layoutJobItem;
    this.layoutJobinfoCard = layoutJobinfoCard;
    this.tvListexpendBtn = tvListexpendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static JobManageRecyclerAdapterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater cannot build layout parameters for the root, so its
    // layout attributes are not applied until the caller adds it to a container with parameters of
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobManageRecyclerAdapterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the new root
    // rather than parent; parent is still passed so that its layout parameters are used for the
    // root.
    View root = inflater.inflate(R.layout.job_manage_recycler_adapter_new, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because addView is
      // called on it; the adding happens before bind, so it stays in place even if bind then
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobManageRecyclerAdapterNewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was absent.
    // If checkSwitch and flexbox_group are found but iv_listexpend is not, the break leaves id at
    // R.id.iv_listexpend and the other twenty-four lookups are skipped.
    missingId: {
      id = R.id.checkSwitch;
      // findChildViewById is generic and returns its match cast to the variable's type, so a view
      // carrying this id but of another class fails with ClassCastException here rather than with
      // the missing-view error.
      AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.flexbox_group;
      FlexboxLayout flexboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (flexboxGroup == null) {
        break missingId;
      }

      id = R.id.iv_listexpend;
      ImageView ivListexpend = ViewBindings.findChildViewById(rootView, id);
      if (ivListexpend == null) {
        break missingId;
      }

      // Like every lookup, this depends on the exact id name jobManage_divier2 in the layout;
      // renaming it there removes R.id.jobManage_divier2 and this line no longer compiles.
      id = R.id.jobManage_divier2;
      ImageView jobManageDivier2 = ViewBindings.findChildViewById(rootView, id);
      if (jobManageDivier2 == null) {
        break missingId;
      }

      id = R.id.jobManage_firstLayout;
      LinearLayout jobManageFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobManageFirstLayout == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_btncopy;
      Button jobManageRecyclerAdapterBtncopy = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterBtncopy == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_btndelete;
      Button jobManageRecyclerAdapterBtndelete = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterBtndelete == null) {
        break missingId;
      }

      // Looked up as ImageView, so the layout view with this id must be an ImageView or a subclass
      // of it.
      id = R.id.jobManageRecyclerAdapter_btnedit;
      ImageView jobManageRecyclerAdapterBtnedit = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterBtnedit == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_btnpreview;
      Button jobManageRecyclerAdapterBtnpreview = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterBtnpreview == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_btnshare;
      Button jobManageRecyclerAdapterBtnshare = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterBtnshare == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_btnupdate;
      Button jobManageRecyclerAdapterBtnupdate = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterBtnupdate == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_confirmTextView;
      TextView jobManageRecyclerAdapterConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterConfirmTextView == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_contacter;
      TextView jobManageRecyclerAdapterContacter = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterContacter == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_everyDateLayout;
      LinearLayout jobManageRecyclerAdapterEveryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterEveryDateLayout == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_jobExpireDateTextView;
      TextView jobManageRecyclerAdapterJobExpireDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterJobExpireDateTextView == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_jobNameTextView;
      TextView jobManageRecyclerAdapterJobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterJobNameTextView == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_lastModifyDateTextView;
      TextView jobManageRecyclerAdapterLastModifyDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterLastModifyDateTextView == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_locationTextView;
      TextView jobManageRecyclerAdapterLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterLocationTextView == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_pageView;
      TextView jobManageRecyclerAdapterPageView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterPageView == null) {
        break missingId;
      }

      // The id contains rootView, but the lookup searches only descendants, so this must be a
      // LinearLayout inside the root; if the layout gives this id only to the root itself, the
      // lookup returns null and bind throws.
      id = R.id.jobManageRecyclerAdapter_rootView;
      LinearLayout jobManageRecyclerAdapterRootView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterRootView == null) {
        break missingId;
      }

      // Both this SwitchNew and the AppCompatCheckBox at the start are required, so a layout that
      // keeps only one of them fails here in bind.
      id = R.id.jobManageRecyclerAdapter_switch;
      SwitchNew jobManageRecyclerAdapterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterSwitch == null) {
        break missingId;
      }

      id = R.id.jobManageRecycler_editLayout;
      LinearLayout jobManageRecyclerEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerEditLayout == null) {
        break missingId;
      }

      id = R.id.layout_expand_listbtn;
      RelativeLayout layoutExpandListbtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandListbtn == null) {
        break missingId;
      }

      id = R.id.layout_group;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layout_job_item;
      RelativeLayout layoutJobItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobItem == null) {
        break missingId;
      }

      id = R.id.layout_jobinfo_card;
      CardView layoutJobinfoCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobinfoCard == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-seven views were found.
      id = R.id.tv_listexpend_btn;
      TextView tvListexpendBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvListexpendBtn == null) {
        break missingId;
      }

      // The LinearLayout cast runs only now, after every lookup has passed. The argument order
      // must mirror the constructor's parameters, and since many neighbours share a type such as
      // Button or TextView, a swap would still compile but wire the wrong view to a field.
      return new JobManageRecyclerAdapterNewBinding((LinearLayout) rootView, checkSwitch,
          flexboxGroup, ivListexpend, jobManageDivier2, jobManageFirstLayout,
          jobManageRecyclerAdapterBtncopy, jobManageRecyclerAdapterBtndelete,
          jobManageRecyclerAdapterBtnedit, jobManageRecyclerAdapterBtnpreview,
          jobManageRecyclerAdapterBtnshare, jobManageRecyclerAdapterBtnupdate,
          jobManageRecyclerAdapterConfirmTextView, jobManageRecyclerAdapterContacter,
          jobManageRecyclerAdapterEveryDateLayout, jobManageRecyclerAdapterJobExpireDateTextView,
          jobManageRecyclerAdapterJobNameTextView, jobManageRecyclerAdapterLastModifyDateTextView,
          jobManageRecyclerAdapterLocationTextView, jobManageRecyclerAdapterPageView,
          jobManageRecyclerAdapterRootView, jobManageRecyclerAdapterSwitch,
          jobManageRecyclerEditLayout, layoutExpandListbtn, layoutGroup, layoutJobItem,
          layoutJobinfoCard, tvListexpendBtn);
    }
    // getResourceName gives a name in the form package:id/tv_listexpend_btn, so the message tells
    // which layout id to restore; the error is a NullPointerException, so a caller catching only
    // other exception types will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
