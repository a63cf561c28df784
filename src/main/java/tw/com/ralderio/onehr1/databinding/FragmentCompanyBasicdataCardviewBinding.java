/*
 * Wraps one inflated card layout and exposes each of its required child views as a typed final
 * field, so callers use the fields instead of repeating id lookups. The two inflate methods turn
 * the layout resource into a view tree and pass its root to bind. bind looks up every required
 * view by id, wraps each title row in a nested ItemJobmanageTitleBinding, and only then calls the
 * private constructor. A missing view stops bind at the first lookup that returns null and becomes
 * a NullPointerException naming that id, so a returned instance has every field filled. The
 * binding only holds references; it registers no listeners and sets no text or state.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

/**
 * Instances are immutable holders: every field is final and is assigned exactly once, by the
 * constructor. The fields are declared in alphabetical order of name, and bind looks views up in
 * that same order. The position of a view in this order decides which id is reported when several
 * views are missing.
 */
public final class FragmentCompanyBasicdataCardviewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each SwitchNew field refers to a view of that custom type found by its id. The binding reads
   * and changes nothing on it, so whatever state it carries is handled by code that reads this
   * field.
   */
  @NonNull
  public final SwitchNew businessregisteringshowSwitch;

  @NonNull
  public final SwitchNew capitalamountshowSwitch;

  @NonNull
  public final SwitchNew companyfaxshowSwitch;

  @NonNull
  public final SwitchNew companytelshowSwitch;

  @NonNull
  public final SwitchNew creationtimeshowSwitch;

  /**
   * Despite the edit prefix in its name, this is bound as a LinearLayout, not an EditText. Casting
   * the field to EditText would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout editCompanycategorydes;

  /**
   * The only EditText held here. The binding neither reads nor sets its text, so input handling
   * belongs to whoever reads this field.
   */
  @NonNull
  public final EditText editInternetsite;

  @NonNull
  public final ImageView iconArrow2;

  /**
   * Each ItemJobmanageTitleBinding field is a nested binding built in bind from the view under the
   * matching item_title id, not the raw view itself. The views inside that title row are reached
   * through this object.
   */
  @NonNull
  public final ItemJobmanageTitleBinding itemTitlebrandcompany;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlebrandname;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlebusinessregisteringshow;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecapitalamount;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecapitalamountshow;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecompanycategory;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecompanycategorydes;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecompanyfax;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecompanyfaxshow;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecompanytel;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecompanytelshow;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecontactername;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecreationtime;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlecreationtimeshow;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleinternetsite;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlelocationmrt;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlelocationpark;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlemailingaddress;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlemailingaddressshow;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleprincipal;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleuniformnumbers;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleuniformnumbersshow;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleworkerscount;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleworkerscountshow;

  /**
   * The ll fields are plain LinearLayout containers found by id. The binding gives them no
   * behaviour, so showing, hiding or filling a row is done by code that uses these fields.
   */
  @NonNull
  public final LinearLayout llbrandcompany;

  @NonNull
  public final LinearLayout llbrandname;

  @NonNull
  public final LinearLayout llbusinessregisteringshow;

  @NonNull
  public final LinearLayout llcapitalamount;

  @NonNull
  public final LinearLayout llcapitalamountshow;

  @NonNull
  public final LinearLayout llcompanycategory;

  @NonNull
  public final LinearLayout llcompanyfax;

  @NonNull
  public final LinearLayout llcompanyfaxshow;

  @NonNull
  public final LinearLayout llcompanytel;

  @NonNull
  public final LinearLayout llcompanytelshow;

  @NonNull
  public final LinearLayout llcontactername;

  @NonNull
  public final LinearLayout llcreationtime;

  @NonNull
  public final LinearLayout llcreationtimeshow;

  @NonNull
  public final LinearLayout llinternetsite;

  @NonNull
  public final LinearLayout lllocationmrt;

  @NonNull
  public final LinearLayout lllocationpark;

  @NonNull
  public final LinearLayout llmailingaddress;

  @NonNull
  public final LinearLayout llmailingaddressshow;

  @NonNull
  public final LinearLayout llprincipal;

  @NonNull
  public final LinearLayout lluniformnumbers;

  @NonNull
  public final LinearLayout lluniformnumbersshow;

  @NonNull
  public final LinearLayout llworkerscount;

  @NonNull
  public final LinearLayout llworkerscountshow;

  /**
   * Sits between the ll fields and the tv fields only because of alphabetical order. It is checked
   * in that position in bind, not together with the other switches at the top.
   */
  @NonNull
  public final SwitchNew mailingaddressshowSwitch;

  /**
   * The tv fields are TextView references only. Text is never set here, so each one shows whatever
   * the layout declares until a caller changes it.
   */
  @NonNull
  public final TextView tvBrandcompany;

  @NonNull
  public final TextView tvBrandname;

  @NonNull
  public final TextView tvCapitalamount;

  @NonNull
  public final TextView tvCategoryimportdes;

  @NonNull
  public final TextView tvCompanycategory;

  @NonNull
  public final TextView tvCompanyfax;

  @NonNull
  public final TextView tvCompanyname;

  @NonNull
  public final TextView tvCompanytel;

  @NonNull
  public final TextView tvContacterName;

  @NonNull
  public final TextView tvCreationtime;

  @NonNull
  public final TextView tvLocationmrt;

  @NonNull
  public final TextView tvLocationpark;

  @NonNull
  public final TextView tvMailingaddress;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvUniformnumbers;

  @NonNull
  public final TextView tvWorkerscount;

  @NonNull
  public final SwitchNew uniformnumbersshowSwitch;

  @NonNull
  public final SwitchNew workerscountshowSwitch;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check. The parameters are positional and many share a type, so the
   * call in bind must follow this order exactly. Swapping two LinearLayout or TextView arguments
   * still compiles but ties fields to the wrong views.
   */
  private FragmentCompanyBasicdataCardviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchNew businessregisteringshowSwitch,
      @NonNull SwitchNew capitalamountshowSwitch, @NonNull SwitchNew companyfaxshowSwitch,
      @NonNull SwitchNew companytelshowSwitch, @NonNull SwitchNew creationtimeshowSwitch,
      @NonNull LinearLayout editCompanycategorydes, @NonNull EditText editInternetsite,
      @NonNull ImageView iconArrow2,
      @NonNull ItemJobmanageTitleBinding itemTitlebrandcompany,
      @NonNull ItemJobmanageTitleBinding itemTitlebrandname,
      @NonNull ItemJobmanageTitleBinding itemTitlebusinessregisteringshow,
      @NonNull ItemJobmanageTitleBinding itemTitlecapitalamount,
      @NonNull ItemJobmanageTitleBinding itemTitlecapitalamountshow,
      @NonNull ItemJobmanageTitleBinding itemTitlecompanycategory,
      @NonNull ItemJobmanageTitleBinding itemTitlecompanycategorydes,
      @NonNull ItemJobmanageTitleBinding itemTitlecompanyfax,
      @NonNull ItemJobmanageTitleBinding itemTitlecompanyfaxshow,
      @NonNull ItemJobmanageTitleBinding itemTitlecompanytel,
      @NonNull ItemJobmanageTitleBinding itemTitlecompanytelshow,
      @NonNull ItemJobmanageTitleBinding itemTitlecontactername,
      @NonNull ItemJobmanageTitleBinding itemTitlecreationtime,
      @NonNull ItemJobmanageTitleBinding itemTitlecreationtimeshow,
      @NonNull ItemJobmanageTitleBinding itemTitleinternetsite,
      @NonNull ItemJobmanageTitleBinding itemTitlelocationmrt,
      @NonNull ItemJobmanageTitleBinding itemTitlelocationpark,
      @NonNull ItemJobmanageTitleBinding itemTitlemailingaddress,
      @NonNull ItemJobmanageTitleBinding itemTitlemailingaddressshow,
      @NonNull ItemJobmanageTitleBinding itemTitleprincipal,
      @NonNull ItemJobmanageTitleBinding itemTitleuniformnumbers,
      @NonNull ItemJobmanageTitleBinding itemTitleuniformnumbersshow,
      @NonNull ItemJobmanageTitleBinding itemTitleworkerscount,
      @NonNull ItemJobmanageTitleBinding itemTitleworkerscountshow,
      @NonNull LinearLayout llbrandcompany, @NonNull LinearLayout llbrandname,
      @NonNull LinearLayout llbusinessregisteringshow, @NonNull LinearLayout llcapitalamount,
      @NonNull LinearLayout llcapitalamountshow, @NonNull LinearLayout llcompanycategory,
      @NonNull LinearLayout llcompanyfax, @NonNull LinearLayout llcompanyfaxshow,
      @NonNull LinearLayout llcompanytel, @NonNull LinearLayout llcompanytelshow,
      @NonNull LinearLayout llcontactername, @NonNull LinearLayout llcreationtime,
      @NonNull LinearLayout llcreationtimeshow, @NonNull LinearLayout llinternetsite,
      @NonNull LinearLayout lllocationmrt, @NonNull LinearLayout lllocationpark,
      @NonNull LinearLayout llmailingaddress, @NonNull LinearLayout llmailingaddressshow,
      @NonNull LinearLayout llprincipal, @NonNull LinearLayout lluniformnumbers,
      @NonNull LinearLayout lluniformnumbersshow, @NonNull LinearLayout llworkerscount,
      @NonNull LinearLayout llworkerscountshow, @NonNull SwitchNew mailingaddressshowSwitch,
      @NonNull TextView tvBrandcompany, @NonNull TextView tvBrandname,
      @NonNull TextView tvCapitalamount, @NonNull TextView tvCategoryimportdes,
      @NonNull TextView tvCompanycategory, @NonNull TextView tvCompanyfax,
      @NonNull TextView tvCompanyname, @NonNull TextView tvCompanytel,
      @NonNull TextView tvContacterName, @NonNull TextView tvCreationtime,
      @NonNull TextView tvLocationmrt, @NonNull TextView tvLocationpark,
      @NonNull TextView tvMailingaddress, @NonNull TextView tvPrincipal,
      @NonNull TextView tvUniformnumbers, @NonNull TextView tvWorkerscount,
      @NonNull SwitchNew uniformnumbersshowSwitch, @NonNull SwitchNew workerscountshowSwitch) {
    // Plain assignments with no checks of their own; the non-null guarantee comes from bind, not
    // from here.
    this.rootView = rootView;
    this.businessregisteringshowSwitch = businessregisteringshowSwitch;
    this.capitalamountshowSwitch = capitalamountshowSwitch;
    this.companyfaxshowSwitch = companyfaxshowSwitch;
    this.companytelshowSwitch = companytelshowSwitch;
    this.creationtimeshowSwitch = creationtimeshowSwitch;
    this.editCompanycategorydes = editCompanycategorydes;
    this.editInternetsite = editInternetsite;
    this.iconArrow2 = iconArrow2;
    this.itemTitlebrandcompany = itemTitlebrandcompany;
    this.itemTitlebrandname = itemTitlebrandname;
    this.itemTitlebusinessregisteringshow = itemTitlebusinessregisteringshow;
    this.itemTitlecapitalamount = itemTitlecapitalamount;
    this.itemTitlecapitalamountshow = itemTitlecapitalamountshow;
    this.itemTitlecompanycategory = itemTitlecompanycategory;
    this.itemTitlecompanycategorydes = itemTitlecompanycategorydes;
    this.itemTitlecompanyfax = itemTitlecompanyfax;
    this.itemTitlecompanyfaxshow = itemTitlecompanyfaxshow;
    this.itemTitlecompanytel = itemTitlecompanytel;
    this.itemTitlecompanytelshow = itemTitlecompanytelshow;
    this.itemTitlecontactername = itemTitlecontactername;
    this.itemTitlecreationtime = itemTitlecreationtime;
    this.itemTitlecreationtimeshow = itemTitlecreationtimeshow;
    this.itemTitleinternetsite = itemTitleinternetsite;
    this.itemTitlelocationmrt = itemTitlelocationmrt;
    this.itemTitlelocationpark = itemTitlelocationpark;
    this.itemTitlemailingaddress = itemTitlemailingaddress;
    this.itemTitlemailingaddressshow = itemTitlemailingaddressshow;
    this.itemTitleprincipal = itemTitleprincipal;
    this.itemTitleuniformnumbers = itemTitleuniformnumbers;
    this.itemTitleuniformnumbersshow = itemTitleuniformnumbersshow;
    this.itemTitleworkerscount = itemTitleworkerscount;
    this.itemTitleworkerscountshow = itemTitleworkerscountshow;
    this.llbrandcompany = llbrandcompany;
    this.llbrandname = llbrandname;
    this.llbusinessregisteringshow = llbusinessregisteringshow;
    this.llcapitalamount = llcapitalamount;
    this.llcapitalamountshow = llcapitalamountshow;
    this.llcompanycategory = llcompanycategory;
    this.llcompanyfax = llcompanyfax;
    this.llcompanyfaxshow = llcompanyfaxshow;
    this.llcompanytel = llcompanytel;
    this.llcompanytelshow = llcompanytelshow;
    this.llcontactername = llcontactername;
    this.llcreationtime = llcreationtime;
    this.llcreationtimeshow = llcreationtimeshow;
    this.llinternetsite = llinternetsite;
    this.lllocationmrt = lllocationmrt;
    this.lllocationpark = lllocationpark;
    this.llmailingaddress = llmailingaddress;
    this.llmailingaddressshow = llmailingaddressshow;
    this.llprincipal = llprincipal;
    this.lluniformnumbers = lluniformnumbers;
    this.lluniformnumbersshow = lluniformnumbersshow;
    this.llworkerscount = llworkerscount;
    this.llworkerscountshow = llworkerscountshow;
    this.mailingaddressshowSwitch = mailingaddressshowSwitch;
    this.tvBrandcompany = tvBrandcompany;
    this.tvBrandname = tvBrandname;
    this.tvCapitalamount = tvCapitalamount;
    this.tvCategoryimportdes = tvCategoryimportdes;
    this.tvCompanycategory = tvCompanycategory;
    this.tvCompanyfax = tvCompanyfax;
    this.tvCompanyname = tvCompanyname;
    this.tvCompanytel = tvCompanytel;
    this.tvContacterName = tvContacterName;
    this.tvCreationtime = tvCreationtime;
    this.tvLocationmrt = tvLocationmrt;
    this.tvLocationpark = tvLocationpark;
    this.tvMailingaddress = tvMailingaddress;
    this.tvPrincipal = tvPrincipal;
    this.tvUniformnumbers = tvUniformnumbers;
    this.tvWorkerscount = tvWorkerscount;
    this.uniformnumbersshowSwitch = uniformnumbersshowSwitch;
    this.workerscountshowSwitch = workerscountshowSwitch;
  }

  /**
   * Implements ViewBinding.getRoot with a narrower return type, so callers get the RelativeLayout
   * without casting. This is the view to add to a hierarchy or to hand back as inflated content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call, and it is the view that was passed to bind.
    return rootView;
  }

  /**
   * Convenience form with no parent. The layout is inflated detached, so LayoutInflater cannot
   * build the root element's layout parameters from a parent, and the caller attaches the returned
   * root itself.
   */
  @NonNull
  public static FragmentCompanyBasicdataCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with false. The three-argument form accepts this because
    // addView is skipped when attachToParent is false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. Precondition: attachToParent true needs
   * a non-null parent, because parent.addView is called directly. Passing null with true throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentCompanyBasicdataCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here matters. When asked to attach, LayoutInflater.inflate returns the parent instead
    // of the new view, but bind needs the layout's own root. The parent is still passed so it can
    // supply layout parameters for the root element.
    View root = inflater.inflate(R.layout.fragment_company_basicdata_cardview, parent, false);
    // Attaching by hand afterwards gives the same result as attaching during inflation, but keeps
    // root pointing at the inflated view.
    if (attachToParent) {
      // addView keeps the layout parameters that were generated from parent in the inflate call
      // above, so the root is sized as its element declares.
      parent.addView(root);
    }
    // The view is bound whether or not it was attached. A missing required view therefore throws
    // only after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's views, such as one inflated elsewhere; it
   * does no inflating itself. The lookups run in a fixed order inside the labeled block, and the
   * first null ends the search. As a result the exception names only one missing view, even when
   * several are absent.
   */
  @NonNull
  public static FragmentCompanyBasicdataCardviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is written before each findChildViewById call, so
    // after a break it still names the view that was not found, and the code below can turn it
    // into a readable name.
    int id;
    // A labeled block used as a jump target. Each break leaves the block, skips the constructor
    // call and lands on the exception code after it; only the path with no missing view reaches
    // the return inside.
    missingId: {
      // The first id tried. Lookups follow alphabetical order of field name, matching the field
      // declarations and the constructor's parameter list.
      id = R.id.businessregisteringshow_switch;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the id. Its result is typed by the assignment target. A view that
      // has the id but a different class therefore throws ClassCastException on this line instead
      // of yielding null.
      SwitchNew businessregisteringshowSwitch = ViewBindings.findChildViewById(rootView, id);
      // Every lookup follows this pattern: a null result means the layout lacks a required view.
      // Breaking out reports it, instead of building a binding with an empty field.
      if (businessregisteringshowSwitch == null) {
        break missingId;
      }

      id = R.id.capitalamountshow_switch;
      SwitchNew capitalamountshowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (capitalamountshowSwitch == null) {
        break missingId;
      }

      id = R.id.companyfaxshow_switch;
      SwitchNew companyfaxshowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (companyfaxshowSwitch == null) {
        break missingId;
      }

      id = R.id.companytelshow_switch;
      SwitchNew companytelshowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (companytelshowSwitch == null) {
        break missingId;
      }

      id = R.id.creationtimeshow_switch;
      SwitchNew creationtimeshowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (creationtimeshowSwitch == null) {
        break missingId;
      }

      // Typed as LinearLayout to match its field. If the layout declares a different class under
      // edit_companycategorydes, the implicit cast fails here, before any later view is checked.
      id = R.id.edit_companycategorydes;
      LinearLayout editCompanycategorydes = ViewBindings.findChildViewById(rootView, id);
      if (editCompanycategorydes == null) {
        break missingId;
      }

      // Only a view of class EditText or a subclass passes this assignment. A plain TextView with
      // this id would fail the implicit cast.
      id = R.id.edit_internetsite;
      EditText editInternetsite = ViewBindings.findChildViewById(rootView, id);
      if (editInternetsite == null) {
        break missingId;
      }

      id = R.id.icon_arrow2;
      ImageView iconArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow2 == null) {
        break missingId;
      }

      // Title rows come after the three single views and before every container, following
      // alphabetical field order.
      id = R.id.item_titlebrandcompany;
      // For title rows the lookup is typed as a plain View, because the nested binding only needs
      // the root of that subtree. The null check still runs first, so
      // ItemJobmanageTitleBinding.bind is never given null.
      View itemTitlebrandcompany = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlebrandcompany == null) {
        break missingId;
      }
      // Builds the nested binding right after its lookup. Any exception thrown by
      // ItemJobmanageTitleBinding.bind propagates from here unchanged, and no later id is looked
      // up.
      ItemJobmanageTitleBinding binditemTitlebrandcompany = ItemJobmanageTitleBinding.bind(itemTitlebrandcompany);

      id = R.id.item_titlebrandname;
      View itemTitlebrandname = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlebrandname == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlebrandname = ItemJobmanageTitleBinding.bind(itemTitlebrandname);

      id = R.id.item_titlebusinessregisteringshow;
      View itemTitlebusinessregisteringshow = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlebusinessregisteringshow == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlebusinessregisteringshow = ItemJobmanageTitleBinding.bind(itemTitlebusinessregisteringshow);

      id = R.id.item_titlecapitalamount;
      View itemTitlecapitalamount = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecapitalamount == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecapitalamount = ItemJobmanageTitleBinding.bind(itemTitlecapitalamount);

      id = R.id.item_titlecapitalamountshow;
      View itemTitlecapitalamountshow = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecapitalamountshow == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecapitalamountshow = ItemJobmanageTitleBinding.bind(itemTitlecapitalamountshow);

      id = R.id.item_titlecompanycategory;
      View itemTitlecompanycategory = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecompanycategory == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecompanycategory = ItemJobmanageTitleBinding.bind(itemTitlecompanycategory);

      id = R.id.item_titlecompanycategorydes;
      View itemTitlecompanycategorydes = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecompanycategorydes == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecompanycategorydes = ItemJobmanageTitleBinding.bind(itemTitlecompanycategorydes);

      id = R.id.item_titlecompanyfax;
      View itemTitlecompanyfax = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecompanyfax == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecompanyfax = ItemJobmanageTitleBinding.bind(itemTitlecompanyfax);

      id = R.id.item_titlecompanyfaxshow;
      View itemTitlecompanyfaxshow = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecompanyfaxshow == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecompanyfaxshow = ItemJobmanageTitleBinding.bind(itemTitlecompanyfaxshow);

      id = R.id.item_titlecompanytel;
      View itemTitlecompanytel = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecompanytel == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecompanytel = ItemJobmanageTitleBinding.bind(itemTitlecompanytel);

      id = R.id.item_titlecompanytelshow;
      View itemTitlecompanytelshow = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecompanytelshow == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecompanytelshow = ItemJobmanageTitleBinding.bind(itemTitlecompanytelshow);

      id = R.id.item_titlecontactername;
      View itemTitlecontactername = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecontactername == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecontactername = ItemJobmanageTitleBinding.bind(itemTitlecontactername);

      id = R.id.item_titlecreationtime;
      View itemTitlecreationtime = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecreationtime == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecreationtime = ItemJobmanageTitleBinding.bind(itemTitlecreationtime);

      id = R.id.item_titlecreationtimeshow;
      View itemTitlecreationtimeshow = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlecreationtimeshow == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlecreationtimeshow = ItemJobmanageTitleBinding.bind(itemTitlecreationtimeshow);

      id = R.id.item_titleinternetsite;
      View itemTitleinternetsite = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleinternetsite == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleinternetsite = ItemJobmanageTitleBinding.bind(itemTitleinternetsite);

      id = R.id.item_titlelocationmrt;
      View itemTitlelocationmrt = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlelocationmrt == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlelocationmrt = ItemJobmanageTitleBinding.bind(itemTitlelocationmrt);

      id = R.id.item_titlelocationpark;
      View itemTitlelocationpark = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlelocationpark == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlelocationpark = ItemJobmanageTitleBinding.bind(itemTitlelocationpark);

      id = R.id.item_titlemailingaddress;
      View itemTitlemailingaddress = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlemailingaddress == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlemailingaddress = ItemJobmanageTitleBinding.bind(itemTitlemailingaddress);

      id = R.id.item_titlemailingaddressshow;
      View itemTitlemailingaddressshow = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlemailingaddressshow == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlemailingaddressshow = ItemJobmanageTitleBinding.bind(itemTitlemailingaddressshow);

      id = R.id.item_titleprincipal;
      View itemTitleprincipal = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleprincipal == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleprincipal = ItemJobmanageTitleBinding.bind(itemTitleprincipal);

      id = R.id.item_titleuniformnumbers;
      View itemTitleuniformnumbers = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleuniformnumbers == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleuniformnumbers = ItemJobmanageTitleBinding.bind(itemTitleuniformnumbers);

      id = R.id.item_titleuniformnumbersshow;
      View itemTitleuniformnumbersshow = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleuniformnumbersshow == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleuniformnumbersshow = ItemJobmanageTitleBinding.bind(itemTitleuniformnumbersshow);

      id = R.id.item_titleworkerscount;
      View itemTitleworkerscount = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleworkerscount == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleworkerscount = ItemJobmanageTitleBinding.bind(itemTitleworkerscount);

      // The last title row. Once it is bound, every nested binding exists, and the remaining
      // lookups deal only with plain views.
      id = R.id.item_titleworkerscountshow;
      View itemTitleworkerscountshow = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleworkerscountshow == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleworkerscountshow = ItemJobmanageTitleBinding.bind(itemTitleworkerscountshow);

      // Containers are checked after all title rows. Worked case: if both llbrandcompany and
      // tv_brandname are absent, the search stops here, because this lookup comes first. The
      // message names llbrandcompany, and tv_brandname is never looked up.
      id = R.id.llbrandcompany;
      LinearLayout llbrandcompany = ViewBindings.findChildViewById(rootView, id);
      if (llbrandcompany == null) {
        break missingId;
      }

      id = R.id.llbrandname;
      LinearLayout llbrandname = ViewBindings.findChildViewById(rootView, id);
      if (llbrandname == null) {
        break missingId;
      }

      id = R.id.llbusinessregisteringshow;
      LinearLayout llbusinessregisteringshow = ViewBindings.findChildViewById(rootView, id);
      if (llbusinessregisteringshow == null) {
        break missingId;
      }

      id = R.id.llcapitalamount;
      LinearLayout llcapitalamount = ViewBindings.findChildViewById(rootView, id);
      if (llcapitalamount == null) {
        break missingId;
      }

      id = R.id.llcapitalamountshow;
      LinearLayout llcapitalamountshow = ViewBindings.findChildViewById(rootView, id);
      if (llcapitalamountshow == null) {
        break missingId;
      }

      id = R.id.llcompanycategory;
      LinearLayout llcompanycategory = ViewBindings.findChildViewById(rootView, id);
      if (llcompanycategory == null) {
        break missingId;
      }

      id = R.id.llcompanyfax;
      LinearLayout llcompanyfax = ViewBindings.findChildViewById(rootView, id);
      if (llcompanyfax == null) {
        break missingId;
      }

      id = R.id.llcompanyfaxshow;
      LinearLayout llcompanyfaxshow = ViewBindings.findChildViewById(rootView, id);
      if (llcompanyfaxshow == null) {
        break missingId;
      }

      id = R.id.llcompanytel;
      LinearLayout llcompanytel = ViewBindings.findChildViewById(rootView, id);
      if (llcompanytel == null) {
        break missingId;
      }

      id = R.id.llcompanytelshow;
      LinearLayout llcompanytelshow = ViewBindings.findChildViewById(rootView, id);
      if (llcompanytelshow == null) {
        break missingId;
      }

      id = R.id.llcontactername;
      LinearLayout llcontactername = ViewBindings.findChildViewById(rootView, id);
      if (llcontactername == null) {
        break missingId;
      }

      id = R.id.llcreationtime;
      LinearLayout llcreationtime = ViewBindings.findChildViewById(rootView, id);
      if (llcreationtime == null) {
        break missingId;
      }

      id = R.id.llcreationtimeshow;
      LinearLayout llcreationtimeshow = ViewBindings.findChildViewById(rootView, id);
      if (llcreationtimeshow == null) {
        break missingId;
      }

      id = R.id.llinternetsite;
      LinearLayout llinternetsite = ViewBindings.findChildViewById(rootView, id);
      if (llinternetsite == null) {
        break missingId;
      }

      id = R.id.lllocationmrt;
      LinearLayout lllocationmrt = ViewBindings.findChildViewById(rootView, id);
      if (lllocationmrt == null) {
        break missingId;
      }

      id = R.id.lllocationpark;
      LinearLayout lllocationpark = ViewBindings.findChildViewById(rootView, id);
      if (lllocationpark == null) {
        break missingId;
      }

      id = R.id.llmailingaddress;
      LinearLayout llmailingaddress = ViewBindings.findChildViewById(rootView, id);
      if (llmailingaddress == null) {
        break missingId;
      }

      id = R.id.llmailingaddressshow;
      LinearLayout llmailingaddressshow = ViewBindings.findChildViewById(rootView, id);
      if (llmailingaddressshow == null) {
        break missingId;
      }

      id = R.id.llprincipal;
      LinearLayout llprincipal = ViewBindings.findChildViewById(rootView, id);
      if (llprincipal == null) {
        break missingId;
      }

      id = R.id.lluniformnumbers;
      LinearLayout lluniformnumbers = ViewBindings.findChildViewById(rootView, id);
      if (lluniformnumbers == null) {
        break missingId;
      }

      id = R.id.lluniformnumbersshow;
      LinearLayout lluniformnumbersshow = ViewBindings.findChildViewById(rootView, id);
      if (lluniformnumbersshow == null) {
        break missingId;
      }

      id = R.id.llworkerscount;
      LinearLayout llworkerscount = ViewBindings.findChildViewById(rootView, id);
      if (llworkerscount == null) {
        break missingId;
      }

      id = R.id.llworkerscountshow;
      LinearLayout llworkerscountshow = ViewBindings.findChildViewById(rootView, id);
      if (llworkerscountshow == null) {
        break missingId;
      }

      // Checked between the last container and the first TextView only because of alphabetical
      // field order. A missing mailingaddressshow_switch is reported only if every earlier id was
      // found.
      id = R.id.mailingaddressshow_switch;
      SwitchNew mailingaddressshowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mailingaddressshowSwitch == null) {
        break missingId;
      }

      // The TextView lookups start here and run through tv_workerscount. Each must resolve to a
      // TextView or a subclass for the implicit cast to pass.
      id = R.id.tv_brandcompany;
      TextView tvBrandcompany = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandcompany == null) {
        break missingId;
      }

      id = R.id.tv_brandname;
      TextView tvBrandname = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandname == null) {
        break missingId;
      }

      id = R.id.tv_capitalamount;
      TextView tvCapitalamount = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitalamount == null) {
        break missingId;
      }

      id = R.id.tv_categoryimportdes;
      TextView tvCategoryimportdes = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryimportdes == null) {
        break missingId;
      }

      id = R.id.tv_companycategory;
      TextView tvCompanycategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanycategory == null) {
        break missingId;
      }

      id = R.id.tv_companyfax;
      TextView tvCompanyfax = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyfax == null) {
        break missingId;
      }

      id = R.id.tv_companyname;
      TextView tvCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyname == null) {
        break missingId;
      }

      id = R.id.tv_companytel;
      TextView tvCompanytel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanytel == null) {
        break missingId;
      }

      // This id is spelled tv_contacterName with an upper-case N, unlike the other ids. Resource
      // names are case-sensitive, so the layout must use exactly this spelling.
      id = R.id.tv_contacterName;
      TextView tvContacterName = ViewBindings.findChildViewById(rootView, id);
      if (tvContacterName == null) {
        break missingId;
      }

      id = R.id.tv_creationtime;
      TextView tvCreationtime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationtime == null) {
        break missingId;
      }

      id = R.id.tv_locationmrt;
      TextView tvLocationmrt = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationmrt == null) {
        break missingId;
      }

      id = R.id.tv_locationpark;
      TextView tvLocationpark = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationpark == null) {
        break missingId;
      }

      id = R.id.tv_mailingaddress;
      TextView tvMailingaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMailingaddress == null) {
        break missingId;
      }

      id = R.id.tv_principal;
      TextView tvPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_uniformnumbers;
      TextView tvUniformnumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvUniformnumbers == null) {
        break missingId;
      }

      id = R.id.tv_workerscount;
      TextView tvWorkerscount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerscount == null) {
        break missingId;
      }

      id = R.id.uniformnumbersshow_switch;
      SwitchNew uniformnumbersshowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (uniformnumbersshowSwitch == null) {
        break missingId;
      }

      // The final lookup; getting past this check means every required view exists.
      id = R.id.workerscountshow_switch;
      SwitchNew workerscountshowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (workerscountshowSwitch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children were found. A root of
      // another type therefore throws ClassCastException even when every child lookup succeeded.
      // Arguments are passed by position and match the constructor's parameter list one for one.
      return new FragmentCompanyBasicdataCardviewBinding((RelativeLayout) rootView,
          businessregisteringshowSwitch, capitalamountshowSwitch, companyfaxshowSwitch,
          companytelshowSwitch, creationtimeshowSwitch, editCompanycategorydes, editInternetsite,
          iconArrow2, binditemTitlebrandcompany, binditemTitlebrandname,
          binditemTitlebusinessregisteringshow, binditemTitlecapitalamount,
          binditemTitlecapitalamountshow, binditemTitlecompanycategory,
          binditemTitlecompanycategorydes, binditemTitlecompanyfax, binditemTitlecompanyfaxshow,
          binditemTitlecompanytel, binditemTitlecompanytelshow, binditemTitlecontactername,
          binditemTitlecreationtime, binditemTitlecreationtimeshow, binditemTitleinternetsite,
          binditemTitlelocationmrt, binditemTitlelocationpark, binditemTitlemailingaddress,
          binditemTitlemailingaddressshow, binditemTitleprincipal, binditemTitleuniformnumbers,
          binditemTitleuniformnumbersshow, binditemTitleworkerscount, binditemTitleworkerscountshow,
          llbrandcompany, llbrandname, llbusinessregisteringshow, llcapitalamount,
          llcapitalamountshow, llcompanycategory, llcompanyfax, llcompanyfaxshow, llcompanytel,
          llcompanytelshow, llcontactername, llcreationtime, llcreationtimeshow, llinternetsite,
          lllocationmrt, lllocationpark, llmailingaddress, llmailingaddressshow, llprincipal,
          lluniformnumbers, lluniformnumbersshow, llworkerscount, llworkerscountshow,
          mailingaddressshowSwitch, tvBrandcompany, tvBrandname, tvCapitalamount,
          tvCategoryimportdes, tvCompanycategory, tvCompanyfax, tvCompanyname, tvCompanytel,
          tvContacterName, tvCreationtime, tvLocationmrt, tvLocationpark, tvMailingaddress,
          tvPrincipal, tvUniformnumbers, tvWorkerscount, uniformnumbersshowSwitch,
          workerscountshowSwitch);
    }
    // Reached only through a break, while id still holds the failed lookup's id. getResourceName
    // turns the integer into a name of the form package:type/entry, ending for example in
    // :id/tv_brandname, which is easier to match to the layout than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException that carries the resource name, so the caller
    // never receives a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
