/*
 * Gives typed access to the child views of the fragment_job_jobcontent_cardview layout, so callers
 * use fields instead of repeated id lookups. The usual entry point is inflate, which inflates the
 * layout without attaching it, adds it to the parent only if asked, and then passes the inflated
 * root to bind. bind can also be called on its own with a root that was inflated elsewhere. It
 * looks up each required id below that root in a fixed order and wraps each included title row in
 * its own nested binding. Only when every lookup succeeds does it call the private constructor,
 * which stores everything in final fields. If any id is missing, bind throws a
 * NullPointerException naming that id, so no half-filled instance ever exists; getRoot returns the
 * RelativeLayout root.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.CustomTabPickerView;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the root through
 * getRoot. The class is final and its one constructor is private, so every instance comes out of
 * bind with every field already set.
 */
public final class FragmentJobJobcontentCardviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the type to RelativeLayout. bind fills
   * it by casting the view it was given, so a root of another class fails there with
   * ClassCastException, and only after every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and marked NonNull because bind will not build an instance while
   * any lookup is null. Callers can use these fields without null checks for the life of the
   * binding.
   */
  @NonNull
  public final CheckBox checkboxSalarynowtake;

  @NonNull
  public final ImageView dividerSalarynegotiable;

  @NonNull
  public final LinearLayout editJobcontent;

  /**
   * Because every field is final, a binding keeps pointing at the views it was built from. After
   * the layout is inflated again, the old binding still holds the old views, and a new binding is
   * needed for the new ones.
   */
  @NonNull
  public final EditText etWfhHint;

  /**
   * Each of the imRemind ImageViews is a required id. Hiding one with visibility is fine, since
   * findViewById still finds views that are gone or invisible, but removing its id from the layout
   * makes bind throw.
   */
  @NonNull
  public final ImageView imRemindJobcontent;

  @NonNull
  public final ImageView imRemindJobexpatriate;

  @NonNull
  public final ImageView imRemindJobkind;

  @NonNull
  public final ImageView imRemindJobmanage;

  @NonNull
  public final ImageView imRemindJobtraveling;

  @NonNull
  public final ImageView imRemindJobtreatment;

  @NonNull
  public final ImageView imRemindJobtsalarynegotiable;

  /**
   * Unlike the plain view fields, each itemTitle field holds a nested binding rather than a view.
   * bind finds the included row by id and passes it to that binding type's own bind, so the row's
   * inner views are reached through this object.
   */
  @NonNull
  public final ItemJobmanageTitleBinding itemTitlejobautoclose;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlejobclosenotice;

  /**
   * Several title rows use ItemJobmanageNoneedwriteTitleBinding and the rest use
   * ItemJobmanageTitleBinding. The field's type decides which bind is called on the included row,
   * so the field type, the constructor parameter and the call in bind must all name the same
   * binding class.
   */
  @NonNull
  public final ItemJobmanageNoneedwriteTitleBinding itemTitlejobcontent;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlejobdemandperson;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlejobeffectivedate;

  @NonNull
  public final ItemJobmanageNoneedwriteTitleBinding itemTitlejobexpatriate;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlejobinternship;

  @NonNull
  public final ItemJobmanageNoneedwriteTitleBinding itemTitlejobkind;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlejoblocation;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlejobmanagement;

  @NonNull
  public final ItemJobmanageNoneedwriteTitleBinding itemTitlejobmrt;

  @NonNull
  public final ItemJobmanageNoneedwriteTitleBinding itemTitlejobpark;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlejobproperty;

  @NonNull
  public final ItemJobmanageNoneedwriteTitleBinding itemTitlejobsalarynegotiable;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlejobschool;

  @NonNull
  public final ItemJobmanageNoneedwriteTitleBinding itemTitlejobtraveling;

  @NonNull
  public final ItemJobmanageNoneedwriteTitleBinding itemTitlejobtreatment;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlejobworkingdate;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleworkproperty;

  @NonNull
  public final ImageView ivJobWorkTimeRemind;

  /**
   * Declared as EditText, so bind casts the lookup result to EditText; the layout must place an
   * EditText or a subclass at jobcontent_jobname.
   */
  @NonNull
  public final EditText jobcontentJobname;

  @NonNull
  public final LinearLayout layoutJobSwitch;

  @NonNull
  public final LinearLayout layoutJobinternship;

  @NonNull
  public final LinearLayout layoutJobkind;

  @NonNull
  public final LinearLayout layoutJobschool;

  @NonNull
  public final LinearLayout layoutScrollMain;

  /**
   * This is the androidx.core NestedScrollView, not the platform ScrollView. The view at
   * layout_scrollview must be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final NestedScrollView layoutScrollview;

  @NonNull
  public final LinearLayout layoutWfhSet;

  @NonNull
  public final LinearLayout layoutWorkproperty;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llContractspecificationdocument;

  /**
   * Although it uses the ll prefix that the LinearLayout fields share, this field is an ImageView.
   * The declared type, not the name, decides the cast applied in bind.
   */
  @NonNull
  public final ImageView llEffectDivider;

  @NonNull
  public final LinearLayout llJobWorkTime;

  @NonNull
  public final LinearLayout llLaborcontract;

  @NonNull
  public final LinearLayout llexpatriate;

  @NonNull
  public final LinearLayout llholidaysystem;

  @NonNull
  public final LinearLayout lljobautoclose;

  @NonNull
  public final LinearLayout lljobclosenotice;

  @NonNull
  public final LinearLayout lljobdemandperson;

  @NonNull
  public final LinearLayout lljobeffectivedate;

  @NonNull
  public final LinearLayout lljoblocation;

  @NonNull
  public final LinearLayout lljobnegotiable;

  @NonNull
  public final LinearLayout lljobproperty;

  @NonNull
  public final LinearLayout lljobtreatment;

  @NonNull
  public final LinearLayout lljobworkingdate;

  @NonNull
  public final LinearLayout llmanagercount;

  @NonNull
  public final LinearLayout llmrt;

  @NonNull
  public final LinearLayout llpark;

  @NonNull
  public final LinearLayout llremindjobcontent;

  @NonNull
  public final LinearLayout llremindjobtreatment;

  @NonNull
  public final LinearLayout lltraveling;

  /**
   * Both buttons are found by their own ids anywhere below the root, not through wfhbtnGroup, so
   * they stay reachable if they move within the layout.
   */
  @NonNull
  public final RadioButton radiobtnAll;

  @NonNull
  public final RadioButton radiobtnSome;

  /**
   * SwitchNew and CustomTabPickerView are the app's own view classes. The layout must use those
   * classes or subclasses at switch_jobwfh and tabview, or the cast after lookup throws.
   */
  @NonNull
  public final SwitchNew switchJobwfh;

  @NonNull
  public final CustomTabPickerView tabview;

  @NonNull
  public final TextView tvContractSpecificationDocument;

  @NonNull
  public final TextView tvJobSwitch;

  @NonNull
  public final TextView tvJobWorkTimeResult;

  @NonNull
  public final TextView tvJobautoclose;

  @NonNull
  public final TextView tvJobcanworkday;

  @NonNull
  public final TextView tvJobcategory;

  @NonNull
  public final TextView tvJobclosenotice;

  @NonNull
  public final TextView tvJobeffectivedate;

  @NonNull
  public final TextView tvJobexpatriate;

  @NonNull
  public final TextView tvJobholidaysystem;

  @NonNull
  public final TextView tvJobimportcontent;

  @NonNull
  public final TextView tvJobinternship;

  @NonNull
  public final TextView tvJobmanagecount;

  @NonNull
  public final TextView tvJobmrt;

  @NonNull
  public final TextView tvJobnature;

  @NonNull
  public final TextView tvJobneedperson;

  @NonNull
  public final TextView tvJobpark;

  @NonNull
  public final TextView tvJobproperty;

  @NonNull
  public final TextView tvJobsalarynegotiable;

  @NonNull
  public final TextView tvJobschool;

  @NonNull
  public final TextView tvJobtraveling;

  @NonNull
  public final TextView tvJobworkarea;

  @NonNull
  public final TextView tvJobworksalary;

  /**
   * Named with the tv prefix but declared as EditText. Code that treats it as a TextView still
   * works because EditText extends TextView, but a plain TextView at tv_jobworkspace would fail
   * the cast in bind.
   */
  @NonNull
  public final EditText tvJobworkspace;

  @NonNull
  public final TextView tvLaborcontract;

  @NonNull
  public final TextView tvWorkproperty;

  /**
   * Last field in declaration order, matching the last id bind checks and the last constructor
   * argument.
   */
  @NonNull
  public final RadioGroup wfhbtnGroup;

  /**
   * Parameters come in the same order as the fields and as the arguments at the end of bind. Many
   * share a type, so swapping two TextView or LinearLayout arguments would still compile but would
   * wire each field to the other's view.
   */
  private FragmentJobJobcontentCardviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxSalarynowtake, @NonNull ImageView dividerSalarynegotiable,
      @NonNull LinearLayout editJobcontent, @NonNull EditText etWfhHint,
      @NonNull ImageView imRemindJobcontent, @NonNull ImageView imRemindJobexpatriate,
      @NonNull ImageView imRemindJobkind, @NonNull ImageView imRemindJobmanage,
      @NonNull ImageView imRemindJobtraveling, @NonNull ImageView imRemindJobtreatment,
      @NonNull ImageView imRemindJobtsalarynegotiable,
      @NonNull ItemJobmanageTitleBinding itemTitlejobautoclose,
      @NonNull ItemJobmanageTitleBinding itemTitlejobclosenotice,
      @NonNull ItemJobmanageNoneedwriteTitleBinding itemTitlejobcontent,
      @NonNull ItemJobmanageTitleBinding itemTitlejobdemandperson,
      @NonNull ItemJobmanageTitleBinding itemTitlejobeffectivedate,
      @NonNull ItemJobmanageNoneedwriteTitleBinding itemTitlejobexpatriate,
      @NonNull ItemJobmanageTitleBinding itemTitlejobinternship,
      @NonNull ItemJobmanageNoneedwriteTitleBinding itemTitlejobkind,
      @NonNull ItemJobmanageTitleBinding itemTitlejoblocation,
      @NonNull ItemJobmanageTitleBinding itemTitlejobmanagement,
      @NonNull ItemJobmanageNoneedwriteTitleBinding itemTitlejobmrt,
      @NonNull ItemJobmanageNoneedwriteTitleBinding itemTitlejobpark,
      @NonNull ItemJobmanageTitleBinding itemTitlejobproperty,
      @NonNull ItemJobmanageNoneedwriteTitleBinding itemTitlejobsalarynegotiable,
      @NonNull ItemJobmanageTitleBinding itemTitlejobschool,
      @NonNull ItemJobmanageNoneedwriteTitleBinding itemTitlejobtraveling,
      @NonNull ItemJobmanageNoneedwriteTitleBinding itemTitlejobtreatment,
      @NonNull ItemJobmanageTitleBinding itemTitlejobworkingdate,
      @NonNull ItemJobmanageTitleBinding itemTitleworkproperty,
      @NonNull ImageView ivJobWorkTimeRemind, @NonNull EditText jobcontentJobname,
      @NonNull LinearLayout layoutJobSwitch, @NonNull LinearLayout layoutJobinternship,
      @NonNull LinearLayout layoutJobkind, @NonNull LinearLayout layoutJobschool,
      @NonNull LinearLayout layoutScrollMain, @NonNull NestedScrollView layoutScrollview,
      @NonNull LinearLayout layoutWfhSet, @NonNull LinearLayout layoutWorkproperty,
      @NonNull LinearLayout llContract, @NonNull LinearLayout llContractspecificationdocument,
      @NonNull ImageView llEffectDivider, @NonNull LinearLayout llJobWorkTime,
      @NonNull LinearLayout llLaborcontract, @NonNull LinearLayout llexpatriate,
      @NonNull LinearLayout llholidaysystem, @NonNull LinearLayout lljobautoclose,
      @NonNull LinearLayout lljobclosenotice, @NonNull LinearLayout lljobdemandperson,
      @NonNull LinearLayout lljobeffectivedate, @NonNull LinearLayout lljoblocation,
      @NonNull LinearLayout lljobnegotiable, @NonNull LinearLayout lljobproperty,
      @NonNull LinearLayout lljobtreatment, @NonNull LinearLayout lljobworkingdate,
      @NonNull LinearLayout llmanagercount, @NonNull LinearLayout llmrt,
      @NonNull LinearLayout llpark, @NonNull LinearLayout llremindjobcontent,
      @NonNull LinearLayout llremindjobtreatment, @NonNull LinearLayout lltraveling,
      @NonNull RadioButton radiobtnAll, @NonNull RadioButton radiobtnSome,
      @NonNull SwitchNew switchJobwfh, @NonNull CustomTabPickerView tabview,
      @NonNull TextView tvContractSpecificationDocument, @NonNull TextView tvJobSwitch,
      @NonNull TextView tvJobWorkTimeResult, @NonNull TextView tvJobautoclose,
      @NonNull TextView tvJobcanworkday, @NonNull TextView tvJobcategory,
      @NonNull TextView tvJobclosenotice, @NonNull TextView tvJobeffectivedate,
      @NonNull TextView tvJobexpatriate, @NonNull TextView tvJobholidaysystem,
      @NonNull TextView tvJobimportcontent, @NonNull TextView tvJobinternship,
      @NonNull TextView tvJobmanagecount, @NonNull TextView tvJobmrt, @NonNull TextView tvJobnature,
      @NonNull TextView tvJobneedperson, @NonNull TextView tvJobpark,
      @NonNull TextView tvJobproperty, @NonNull TextView tvJobsalarynegotiable,
      @NonNull TextView tvJobschool, @NonNull TextView tvJobtraveling,
      @NonNull TextView tvJobworkarea, @NonNull TextView tvJobworksalary,
      @NonNull EditText tvJobworkspace, @NonNull TextView tvLaborcontract,
      @NonNull TextView tvWorkproperty, @NonNull RadioGroup wfhbtnGroup) {
    // These are plain assignments with no checks, because bind has already ruled out nulls before
    // it calls the constructor.
    this.rootView = rootView;
    this.checkboxSalarynowtake = checkboxSalarynowtake;
    this.dividerSalarynegotiable = dividerSalarynegotiable;
    this.editJobcontent = editJobcontent;
    this.etWfhHint = etWfhHint;
    this.imRemindJobcontent = imRemindJobcontent;
    this.imRemindJobexpatriate = imRemindJobexpatriate;
    this.imRemindJobkind = imRemindJobkind;
    this.imRemindJobmanage = imRemindJobmanage;
    this.imRemindJobtraveling = imRemindJobtraveling;
    this.imRemindJobtreatment = imRemindJobtreatment;
    this.imRemindJobtsalarynegotiable = imRemindJobtsalarynegotiable;
    this.itemTitlejobautoclose = itemTitlejobautoclose;
    this.itemTitlejobclosenotice = itemTitlejobclosenotice;
    this.itemTitlejobcontent = itemTitlejobcontent;
    this.itemTitlejobdemandperson = itemTitlejobdemandperson;
    this.itemTitlejobeffectivedate = itemTitlejobeffectivedate;
    this.itemTitlejobexpatriate = itemTitlejobexpatriate;
    this.itemTitlejobinternship = itemTitlejobinternship;
    this.itemTitlejobkind = itemTitlejobkind;
    this.itemTitlejoblocation = itemTitlejoblocation;
    this.itemTitlejobmanagement = itemTitlejobmanagement;
    this.itemTitlejobmrt = itemTitlejobmrt;
    this.itemTitlejobpark = itemTitlejobpark;
    this.itemTitlejobproperty = itemTitlejobproperty;
    this.itemTitlejobsalarynegotiable = itemTitlejobsalarynegotiable;
    this.itemTitlejobschool = itemTitlejobschool;
    this.itemTitlejobtraveling = itemTitlejobtraveling;
    this.itemTitlejobtreatment = itemTitlejobtreatment;
    this.itemTitlejobworkingdate = itemTitlejobworkingdate;
    this.itemTitleworkproperty = itemTitleworkproperty;
    this.ivJobWorkTimeRemind = ivJobWorkTimeRemind;
    this.jobcontentJobname = jobcontentJobname;
    this.layoutJobSwitch = layoutJobSwitch;
    this.layoutJobinternship = layoutJobinternship;
    this.layoutJobkind = layoutJobkind;
    this.layoutJobschool = layoutJobschool;
    this.layoutScrollMain = layoutScrollMain;
    this.layoutScrollview = layoutScrollview;
    this.layoutWfhSet = layoutWfhSet;
    this.layoutWorkproperty = layoutWorkproperty;
    this.llContract = llContract;
    this.llContractspecificationdocument = llContractspecificationdocument;
    this.llEffectDivider = llEffectDivider;
    this.llJobWorkTime = llJobWorkTime;
    this.llLaborcontract = llLaborcontract;
    this.llexpatriate = llexpatriate;
    this.llholidaysystem = llholidaysystem;
    this.lljobautoclose = lljobautoclose;
    this.lljobclosenotice = lljobclosenotice;
    this.lljobdemandperson = lljobdemandperson;
    this.lljobeffectivedate = lljobeffectivedate;
    this.lljoblocation = lljoblocation;
    this.lljobnegotiable = lljobnegotiable;
    this.lljobproperty = lljobproperty;
    this.lljobtreatment = lljobtreatment;
    this.lljobworkingdate = lljobworkingdate;
    this.llmanagercount = llmanagercount;
    this.llmrt = llmrt;
    this.llpark = llpark;
    this.llremindjobcontent = llremindjobcontent;
    this.llremindjobtreatment = llremindjobtreatment;
    this.lltraveling = lltraveling;
    this.radiobtnAll = radiobtnAll;
    this.radiobtnSome = radiobtnSome;
    this.switchJobwfh = switchJobwfh;
    this.tabview = tabview;
    this.tvContractSpecificationDocument = tvContractSpecificationDocument;
    this.tvJobSwitch = tvJobSwitch;
    this.tvJobWorkTimeResult = tvJobWorkTimeResult;
    this.tvJobautoclose = tvJobautoclose;
    this.tvJobcanworkday = tvJobcanworkday;
    this.tvJobcategory = tvJobcategory;
    this.tvJobclosenotice = tvJobclosenotice;
    this.tvJobeffectivedate = tvJobeffectivedate;
    this.tvJobexpatriate = tvJobexpatriate;
    this.tvJobholidaysystem = tvJobholidaysystem;
    this.tvJobimportcontent = tvJobimportcontent;
    this.tvJobinternship = tvJobinternship;
    this.tvJobmanagecount = tvJobmanagecount;
    this.tvJobmrt = tvJobmrt;
    this.tvJobnature = tvJobnature;
    this.tvJobneedperson = tvJobneedperson;
    this.tvJobpark = tvJobpark;
    this.tvJobproperty = tvJobproperty;
    this.tvJobsalarynegotiable = tvJobsalarynegotiable;
    this.tvJobschool = tvJobschool;
    this.tvJobtraveling = tvJobtraveling;
    this.tvJobworkarea = tvJobworkarea;
    this.tvJobworksalary = tvJobworksalary;
    this.tvJobworkspace = tvJobworkspace;
    this.tvLaborcontract = tvLaborcontract;
    this.tvWorkproperty = tvWorkproperty;
    this.wfhbtnGroup = wfhbtnGroup;
  }

  /**
   * Returns the RelativeLayout stored at construction, which is the same object passed to bind.
   * When the binding comes from inflate, that is the newly inflated layout, never the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attach. With a null parent, LayoutInflater has
   * nothing to build layout params from, so the root's own layout_ attributes take effect only
   * once the view is added to a parent later.
   */
  @NonNull
  public static FragmentJobJobcontentCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_job_jobcontent_cardview and binds it. When attachToParent is true, parent
   * must be non-null, because it is used to add the new view.
   */
  @NonNull
  public static FragmentJobJobcontentCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater would
    // return the parent instead of the inflated view, and bind would then search and cast the
    // parent. Passing parent still lets its layout params apply to the new root.
    View root = inflater.inflate(R.layout.fragment_job_jobcontent_cardview, parent, false);
    if (attachToParent) {
      // The view is added after inflation and before binding, so it is already in the parent when
      // bind runs. A null parent with attachToParent true throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    // If any child view is missing, bind throws, so the caller gets either a complete binding or
    // an exception, never a partial one.
    return bind(root);
  }

  /**
   * Can be called directly on a view inflated elsewhere, as long as that view is a RelativeLayout
   * containing every required id.
   */
  @NonNull
  public static FragmentJobJobcontentCardviewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing ends the
    // lookup and its id is reported below.
    int id;
    // Labeled block: each break skips the return and jumps to the lines after the block, with id
    // still holding the id just looked up. For example, if checkbox_salarynowtake is found but
    // divider_salarynegotiable is not, the second check breaks with id equal to
    // R.id.divider_salarynegotiable, and that name appears in the exception.
    missingId: {
      // The lookups run in ascending order of id name, from checkbox_salarynowtake to
      // wfhbtn_group. When several views are missing, only the first in that order is reported,
      // and adding it back may reveal the next.
      id = R.id.checkbox_salarynowtake;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null if the root is not a ViewGroup or if no descendant has the id. Its generic
      // result is cast to CheckBox here, so a view of another class at this id throws
      // ClassCastException instead of taking the break.
      CheckBox checkboxSalarynowtake = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSalarynowtake == null) {
        break missingId;
      }

      id = R.id.divider_salarynegotiable;
      ImageView dividerSalarynegotiable = ViewBindings.findChildViewById(rootView, id);
      if (dividerSalarynegotiable == null) {
        break missingId;
      }

      id = R.id.edit_jobcontent;
      LinearLayout editJobcontent = ViewBindings.findChildViewById(rootView, id);
      if (editJobcontent == null) {
        break missingId;
      }

      id = R.id.et_wfh_hint;
      EditText etWfhHint = ViewBindings.findChildViewById(rootView, id);
      if (etWfhHint == null) {
        break missingId;
      }

      id = R.id.im_remind_jobcontent;
      ImageView imRemindJobcontent = ViewBindings.findChildViewById(rootView, id);
      if (imRemindJobcontent == null) {
        break missingId;
      }

      id = R.id.im_remind_jobexpatriate;
      ImageView imRemindJobexpatriate = ViewBindings.findChildViewById(rootView, id);
      if (imRemindJobexpatriate == null) {
        break missingId;
      }

      id = R.id.im_remind_jobkind;
      ImageView imRemindJobkind = ViewBindings.findChildViewById(rootView, id);
      if (imRemindJobkind == null) {
        break missingId;
      }

      id = R.id.im_remind_jobmanage;
      ImageView imRemindJobmanage = ViewBindings.findChildViewById(rootView, id);
      if (imRemindJobmanage == null) {
        break missingId;
      }

      id = R.id.im_remind_jobtraveling;
      ImageView imRemindJobtraveling = ViewBindings.findChildViewById(rootView, id);
      if (imRemindJobtraveling == null) {
        break missingId;
      }

      id = R.id.im_remind_jobtreatment;
      ImageView imRemindJobtreatment = ViewBindings.findChildViewById(rootView, id);
      if (imRemindJobtreatment == null) {
        break missingId;
      }

      id = R.id.im_remind_jobtsalarynegotiable;
      ImageView imRemindJobtsalarynegotiable = ViewBindings.findChildViewById(rootView, id);
      if (imRemindJobtsalarynegotiable == null) {
        break missingId;
      }

      // This is the first of the included title rows. The row is fetched as a plain View because
      // only its existence is checked here; its class does not matter to this lookup.
      id = R.id.item_titlejobautoclose;
      View itemTitlejobautoclose = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobautoclose == null) {
        break missingId;
      }
      // The nested binding is built as soon as its row is found, before later ids are checked. If
      // a later id turns out to be missing, this nested binding is dropped along with everything
      // else.
      ItemJobmanageTitleBinding binditemTitlejobautoclose = ItemJobmanageTitleBinding.bind(itemTitlejobautoclose);

      id = R.id.item_titlejobclosenotice;
      View itemTitlejobclosenotice = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobclosenotice == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlejobclosenotice = ItemJobmanageTitleBinding.bind(itemTitlejobclosenotice);

      // item_titlejobcontent is bound with ItemJobmanageNoneedwriteTitleBinding, while the rows on
      // either side use ItemJobmanageTitleBinding. The class used here must match the type of the
      // matching constructor parameter, or the call at the end will not compile.
      id = R.id.item_titlejobcontent;
      View itemTitlejobcontent = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobcontent == null) {
        break missingId;
      }
      ItemJobmanageNoneedwriteTitleBinding binditemTitlejobcontent = ItemJobmanageNoneedwriteTitleBinding.bind(itemTitlejobcontent);

      id = R.id.item_titlejobdemandperson;
      View itemTitlejobdemandperson = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobdemandperson == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlejobdemandperson = ItemJobmanageTitleBinding.bind(itemTitlejobdemandperson);

      id = R.id.item_titlejobeffectivedate;
      View itemTitlejobeffectivedate = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobeffectivedate == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlejobeffectivedate = ItemJobmanageTitleBinding.bind(itemTitlejobeffectivedate);

      id = R.id.item_titlejobexpatriate;
      View itemTitlejobexpatriate = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobexpatriate == null) {
        break missingId;
      }
      ItemJobmanageNoneedwriteTitleBinding binditemTitlejobexpatriate = ItemJobmanageNoneedwriteTitleBinding.bind(itemTitlejobexpatriate);

      id = R.id.item_titlejobinternship;
      View itemTitlejobinternship = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobinternship == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlejobinternship = ItemJobmanageTitleBinding.bind(itemTitlejobinternship);

      id = R.id.item_titlejobkind;
      View itemTitlejobkind = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobkind == null) {
        break missingId;
      }
      ItemJobmanageNoneedwriteTitleBinding binditemTitlejobkind = ItemJobmanageNoneedwriteTitleBinding.bind(itemTitlejobkind);

      id = R.id.item_titlejoblocation;
      View itemTitlejoblocation = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejoblocation == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlejoblocation = ItemJobmanageTitleBinding.bind(itemTitlejoblocation);

      id = R.id.item_titlejobmanagement;
      View itemTitlejobmanagement = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobmanagement == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlejobmanagement = ItemJobmanageTitleBinding.bind(itemTitlejobmanagement);

      id = R.id.item_titlejobmrt;
      View itemTitlejobmrt = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobmrt == null) {
        break missingId;
      }
      ItemJobmanageNoneedwriteTitleBinding binditemTitlejobmrt = ItemJobmanageNoneedwriteTitleBinding.bind(itemTitlejobmrt);

      id = R.id.item_titlejobpark;
      View itemTitlejobpark = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobpark == null) {
        break missingId;
      }
      ItemJobmanageNoneedwriteTitleBinding binditemTitlejobpark = ItemJobmanageNoneedwriteTitleBinding.bind(itemTitlejobpark);

      id = R.id.item_titlejobproperty;
      View itemTitlejobproperty = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobproperty == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlejobproperty = ItemJobmanageTitleBinding.bind(itemTitlejobproperty);

      id = R.id.item_titlejobsalarynegotiable;
      View itemTitlejobsalarynegotiable = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobsalarynegotiable == null) {
        break missingId;
      }
      ItemJobmanageNoneedwriteTitleBinding binditemTitlejobsalarynegotiable = ItemJobmanageNoneedwriteTitleBinding.bind(itemTitlejobsalarynegotiable);

      id = R.id.item_titlejobschool;
      View itemTitlejobschool = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobschool == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlejobschool = ItemJobmanageTitleBinding.bind(itemTitlejobschool);

      id = R.id.item_titlejobtraveling;
      View itemTitlejobtraveling = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobtraveling == null) {
        break missingId;
      }
      ItemJobmanageNoneedwriteTitleBinding binditemTitlejobtraveling = ItemJobmanageNoneedwriteTitleBinding.bind(itemTitlejobtraveling);

      id = R.id.item_titlejobtreatment;
      View itemTitlejobtreatment = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobtreatment == null) {
        break missingId;
      }
      ItemJobmanageNoneedwriteTitleBinding binditemTitlejobtreatment = ItemJobmanageNoneedwriteTitleBinding.bind(itemTitlejobtreatment);

      id = R.id.item_titlejobworkingdate;
      View itemTitlejobworkingdate = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlejobworkingdate == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlejobworkingdate = ItemJobmanageTitleBinding.bind(itemTitlejobworkingdate);

      // item_titleworkproperty comes after item_titlejobworkingdate because 'w' sorts after 'j',
      // which is why it closes the group of title rows.
      id = R.id.item_titleworkproperty;
      View itemTitleworkproperty = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleworkproperty == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleworkproperty = ItemJobmanageTitleBinding.bind(itemTitleworkproperty);

      // From here to the end, every lookup is a plain view again, cast straight to its declared
      // type with no nested binding.
      id = R.id.iv_job_work_time_remind;
      ImageView ivJobWorkTimeRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivJobWorkTimeRemind == null) {
        break missingId;
      }

      id = R.id.jobcontent_jobname;
      EditText jobcontentJobname = ViewBindings.findChildViewById(rootView, id);
      if (jobcontentJobname == null) {
        break missingId;
      }

      id = R.id.layout_job_switch;
      LinearLayout layoutJobSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobSwitch == null) {
        break missingId;
      }

      id = R.id.layout_jobinternship;
      LinearLayout layoutJobinternship = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobinternship == null) {
        break missingId;
      }

      id = R.id.layout_jobkind;
      LinearLayout layoutJobkind = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobkind == null) {
        break missingId;
      }

      id = R.id.layout_jobschool;
      LinearLayout layoutJobschool = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobschool == null) {
        break missingId;
      }

      // layout_scrollMain is checked before layout_scrollview because uppercase 'M' sorts before
      // lowercase 'v' in character order.
      id = R.id.layout_scrollMain;
      LinearLayout layoutScrollMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollMain == null) {
        break missingId;
      }

      id = R.id.layout_scrollview;
      NestedScrollView layoutScrollview = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollview == null) {
        break missingId;
      }

      // The outcome of binding depends only on whether the container exists. Its visibility and
      // its children's state are neither read nor changed here.
      id = R.id.layout_wfh_set;
      LinearLayout layoutWfhSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWfhSet == null) {
        break missingId;
      }

      id = R.id.layout_workproperty;
      LinearLayout layoutWorkproperty = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkproperty == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_contractspecificationdocument;
      LinearLayout llContractspecificationdocument = ViewBindings.findChildViewById(rootView, id);
      if (llContractspecificationdocument == null) {
        break missingId;
      }

      // Cast to ImageView even though the id starts with ll_. The layout must supply an ImageView
      // or a subclass at ll_effect_divider.
      id = R.id.ll_effect_divider;
      ImageView llEffectDivider = ViewBindings.findChildViewById(rootView, id);
      if (llEffectDivider == null) {
        break missingId;
      }

      id = R.id.ll_job_work_time;
      LinearLayout llJobWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (llJobWorkTime == null) {
        break missingId;
      }

      id = R.id.ll_laborcontract;
      LinearLayout llLaborcontract = ViewBindings.findChildViewById(rootView, id);
      if (llLaborcontract == null) {
        break missingId;
      }

      // The ll_ ids above sort before llexpatriate because underscore comes before any lowercase
      // letter, which puts every ll_ id ahead of the ll ids.
      id = R.id.llexpatriate;
      LinearLayout llexpatriate = ViewBindings.findChildViewById(rootView, id);
      if (llexpatriate == null) {
        break missingId;
      }

      id = R.id.llholidaysystem;
      LinearLayout llholidaysystem = ViewBindings.findChildViewById(rootView, id);
      if (llholidaysystem == null) {
        break missingId;
      }

      id = R.id.lljobautoclose;
      LinearLayout lljobautoclose = ViewBindings.findChildViewById(rootView, id);
      if (lljobautoclose == null) {
        break missingId;
      }

      id = R.id.lljobclosenotice;
      LinearLayout lljobclosenotice = ViewBindings.findChildViewById(rootView, id);
      if (lljobclosenotice == null) {
        break missingId;
      }

      id = R.id.lljobdemandperson;
      LinearLayout lljobdemandperson = ViewBindings.findChildViewById(rootView, id);
      if (lljobdemandperson == null) {
        break missingId;
      }

      id = R.id.lljobeffectivedate;
      LinearLayout lljobeffectivedate = ViewBindings.findChildViewById(rootView, id);
      if (lljobeffectivedate == null) {
        break missingId;
      }

      id = R.id.lljoblocation;
      LinearLayout lljoblocation = ViewBindings.findChildViewById(rootView, id);
      if (lljoblocation == null) {
        break missingId;
      }

      id = R.id.lljobnegotiable;
      LinearLayout lljobnegotiable = ViewBindings.findChildViewById(rootView, id);
      if (lljobnegotiable == null) {
        break missingId;
      }

      id = R.id.lljobproperty;
      LinearLayout lljobproperty = ViewBindings.findChildViewById(rootView, id);
      if (lljobproperty == null) {
        break missingId;
      }

      id = R.id.lljobtreatment;
      LinearLayout lljobtreatment = ViewBindings.findChildViewById(rootView, id);
      if (lljobtreatment == null) {
        break missingId;
      }

      id = R.id.lljobworkingdate;
      LinearLayout lljobworkingdate = ViewBindings.findChildViewById(rootView, id);
      if (lljobworkingdate == null) {
        break missingId;
      }

      id = R.id.llmanagercount;
      LinearLayout llmanagercount = ViewBindings.findChildViewById(rootView, id);
      if (llmanagercount == null) {
        break missingId;
      }

      id = R.id.llmrt;
      LinearLayout llmrt = ViewBindings.findChildViewById(rootView, id);
      if (llmrt == null) {
        break missingId;
      }

      id = R.id.llpark;
      LinearLayout llpark = ViewBindings.findChildViewById(rootView, id);
      if (llpark == null) {
        break missingId;
      }

      id = R.id.llremindjobcontent;
      LinearLayout llremindjobcontent = ViewBindings.findChildViewById(rootView, id);
      if (llremindjobcontent == null) {
        break missingId;
      }

      id = R.id.llremindjobtreatment;
      LinearLayout llremindjobtreatment = ViewBindings.findChildViewById(rootView, id);
      if (llremindjobtreatment == null) {
        break missingId;
      }

      id = R.id.lltraveling;
      LinearLayout lltraveling = ViewBindings.findChildViewById(rootView, id);
      if (lltraveling == null) {
        break missingId;
      }

      // Only the buttons and the group need to exist; their checked state is not read or changed
      // during binding.
      id = R.id.radiobtn_all;
      RadioButton radiobtnAll = ViewBindings.findChildViewById(rootView, id);
      if (radiobtnAll == null) {
        break missingId;
      }

      id = R.id.radiobtn_some;
      RadioButton radiobtnSome = ViewBindings.findChildViewById(rootView, id);
      if (radiobtnSome == null) {
        break missingId;
      }

      // The cast to SwitchNew happens on assignment, so a plain platform switch at switch_jobwfh
      // throws ClassCastException rather than the missing-view exception below.
      id = R.id.switch_jobwfh;
      SwitchNew switchJobwfh = ViewBindings.findChildViewById(rootView, id);
      if (switchJobwfh == null) {
        break missingId;
      }

      // Likewise, tabview must be a CustomTabPickerView or a subclass, or the assignment throws.
      id = R.id.tabview;
      CustomTabPickerView tabview = ViewBindings.findChildViewById(rootView, id);
      if (tabview == null) {
        break missingId;
      }

      id = R.id.tv_contract_specification_document;
      TextView tvContractSpecificationDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvContractSpecificationDocument == null) {
        break missingId;
      }

      // tv_job_switch and tv_job_work_time_result sort before tv_jobautoclose, again because
      // underscore comes before lowercase letters.
      id = R.id.tv_job_switch;
      TextView tvJobSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvJobSwitch == null) {
        break missingId;
      }

      id = R.id.tv_job_work_time_result;
      TextView tvJobWorkTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvJobWorkTimeResult == null) {
        break missingId;
      }

      id = R.id.tv_jobautoclose;
      TextView tvJobautoclose = ViewBindings.findChildViewById(rootView, id);
      if (tvJobautoclose == null) {
        break missingId;
      }

      id = R.id.tv_jobcanworkday;
      TextView tvJobcanworkday = ViewBindings.findChildViewById(rootView, id);
      if (tvJobcanworkday == null) {
        break missingId;
      }

      id = R.id.tv_jobcategory;
      TextView tvJobcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvJobcategory == null) {
        break missingId;
      }

      id = R.id.tv_jobclosenotice;
      TextView tvJobclosenotice = ViewBindings.findChildViewById(rootView, id);
      if (tvJobclosenotice == null) {
        break missingId;
      }

      id = R.id.tv_jobeffectivedate;
      TextView tvJobeffectivedate = ViewBindings.findChildViewById(rootView, id);
      if (tvJobeffectivedate == null) {
        break missingId;
      }

      id = R.id.tv_jobexpatriate;
      TextView tvJobexpatriate = ViewBindings.findChildViewById(rootView, id);
      if (tvJobexpatriate == null) {
        break missingId;
      }

      id = R.id.tv_jobholidaysystem;
      TextView tvJobholidaysystem = ViewBindings.findChildViewById(rootView, id);
      if (tvJobholidaysystem == null) {
        break missingId;
      }

      id = R.id.tv_jobimportcontent;
      TextView tvJobimportcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvJobimportcontent == null) {
        break missingId;
      }

      id = R.id.tv_jobinternship;
      TextView tvJobinternship = ViewBindings.findChildViewById(rootView, id);
      if (tvJobinternship == null) {
        break missingId;
      }

      id = R.id.tv_jobmanagecount;
      TextView tvJobmanagecount = ViewBindings.findChildViewById(rootView, id);
      if (tvJobmanagecount == null) {
        break missingId;
      }

      id = R.id.tv_jobmrt;
      TextView tvJobmrt = ViewBindings.findChildViewById(rootView, id);
      if (tvJobmrt == null) {
        break missingId;
      }

      id = R.id.tv_jobnature;
      TextView tvJobnature = ViewBindings.findChildViewById(rootView, id);
      if (tvJobnature == null) {
        break missingId;
      }

      id = R.id.tv_jobneedperson;
      TextView tvJobneedperson = ViewBindings.findChildViewById(rootView, id);
      if (tvJobneedperson == null) {
        break missingId;
      }

      id = R.id.tv_jobpark;
      TextView tvJobpark = ViewBindings.findChildViewById(rootView, id);
      if (tvJobpark == null) {
        break missingId;
      }

      id = R.id.tv_jobproperty;
      TextView tvJobproperty = ViewBindings.findChildViewById(rootView, id);
      if (tvJobproperty == null) {
        break missingId;
      }

      id = R.id.tv_jobsalarynegotiable;
      TextView tvJobsalarynegotiable = ViewBindings.findChildViewById(rootView, id);
      if (tvJobsalarynegotiable == null) {
        break missingId;
      }

      id = R.id.tv_jobschool;
      TextView tvJobschool = ViewBindings.findChildViewById(rootView, id);
      if (tvJobschool == null) {
        break missingId;
      }

      id = R.id.tv_jobtraveling;
      TextView tvJobtraveling = ViewBindings.findChildViewById(rootView, id);
      if (tvJobtraveling == null) {
        break missingId;
      }

      id = R.id.tv_jobworkarea;
      TextView tvJobworkarea = ViewBindings.findChildViewById(rootView, id);
      if (tvJobworkarea == null) {
        break missingId;
      }

      id = R.id.tv_jobworksalary;
      TextView tvJobworksalary = ViewBindings.findChildViewById(rootView, id);
      if (tvJobworksalary == null) {
        break missingId;
      }

      // The only tv_ id cast to EditText. A plain TextView at this id would pass the null check
      // but fail the cast.
      id = R.id.tv_jobworkspace;
      EditText tvJobworkspace = ViewBindings.findChildViewById(rootView, id);
      if (tvJobworkspace == null) {
        break missingId;
      }

      id = R.id.tv_laborcontract;
      TextView tvLaborcontract = ViewBindings.findChildViewById(rootView, id);
      if (tvLaborcontract == null) {
        break missingId;
      }

      id = R.id.tv_workproperty;
      TextView tvWorkproperty = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkproperty == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required view and nested binding exists.
      id = R.id.wfhbtn_group;
      RadioGroup wfhbtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (wfhbtnGroup == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups. A root of another class
      // that has every child still fails, but with ClassCastException instead of the missing-view
      // error. Arguments follow the constructor's parameter order, with the nested bindings in
      // place of the raw title-row views.
      return new FragmentJobJobcontentCardviewBinding((RelativeLayout) rootView,
          checkboxSalarynowtake, dividerSalarynegotiable, editJobcontent, etWfhHint,
          imRemindJobcontent, imRemindJobexpatriate, imRemindJobkind, imRemindJobmanage,
          imRemindJobtraveling, imRemindJobtreatment, imRemindJobtsalarynegotiable,
          binditemTitlejobautoclose, binditemTitlejobclosenotice, binditemTitlejobcontent,
          binditemTitlejobdemandperson, binditemTitlejobeffectivedate, binditemTitlejobexpatriate,
          binditemTitlejobinternship, binditemTitlejobkind, binditemTitlejoblocation,
          binditemTitlejobmanagement, binditemTitlejobmrt, binditemTitlejobpark,
          binditemTitlejobproperty, binditemTitlejobsalarynegotiable, binditemTitlejobschool,
          binditemTitlejobtraveling, binditemTitlejobtreatment, binditemTitlejobworkingdate,
          binditemTitleworkproperty, ivJobWorkTimeRemind, jobcontentJobname, layoutJobSwitch,
          layoutJobinternship, layoutJobkind, layoutJobschool, layoutScrollMain, layoutScrollview,
          layoutWfhSet, layoutWorkproperty, llContract, llContractspecificationdocument,
          llEffectDivider, llJobWorkTime, llLaborcontract, llexpatriate, llholidaysystem,
          lljobautoclose, lljobclosenotice, lljobdemandperson, lljobeffectivedate, lljoblocation,
          lljobnegotiable, lljobproperty, lljobtreatment, lljobworkingdate, llmanagercount, llmrt,
          llpark, llremindjobcontent, llremindjobtreatment, lltraveling, radiobtnAll, radiobtnSome,
          switchJobwfh, tabview, tvContractSpecificationDocument, tvJobSwitch, tvJobWorkTimeResult,
          tvJobautoclose, tvJobcanworkday, tvJobcategory, tvJobclosenotice, tvJobeffectivedate,
          tvJobexpatriate, tvJobholidaysystem, tvJobimportcontent, tvJobinternship, tvJobmanagecount,
          tvJobmrt, tvJobnature, tvJobneedperson, tvJobpark, tvJobproperty,
          tvJobsalarynegotiable, tvJobschool, tvJobtraveling, tvJobworkarea, tvJobworksalary,
          tvJobworkspace, tvLaborcontract, tvWorkproperty, wfhbtnGroup);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name in
    // the package:type/entry form, so a missing tv_jobmrt, for example, is reported with entry
    // tv_jobmrt under type id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced. Callers of inflate or
    // bind see this type whenever the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
