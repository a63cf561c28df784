/*
 * Wraps one card layout in an object with a typed, final field for each named child, so callers
 * can reach the views without looking them up by id. Callers either inflate the layout resource
 * through one of the two inflate methods or pass an already inflated view to bind; both paths end
 * in bind. bind looks each child up by id in a fixed order and hands them to the private
 * constructor, which stores them once. If any child is missing, bind stops at the first gap and
 * throws a NullPointerException that names that resource, so no half-filled binding is ever
 * returned.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Holds 11 ImageView, 12 LinearLayout and 13 TextView children plus 12 nested
 * ItemJobmanageTitleBinding objects, all fixed at construction; nothing here changes them
 * afterwards, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentCompanyBenefitCardviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The arrow fields are declared in text order of their names (1, 10, 11, 2 …), not numeric
   * order; the constructor parameters and the argument list in bind follow the same order, and
   * because all 11 share one type, a swapped pair would still compile while wiring the wrong icon.
   */
  @NonNull
  public final ImageView iconArrow1;

  @NonNull
  public final ImageView iconArrow10;

  @NonNull
  public final ImageView iconArrow11;

  @NonNull
  public final ImageView iconArrow2;

  @NonNull
  public final ImageView iconArrow3;

  @NonNull
  public final ImageView iconArrow4;

  @NonNull
  public final ImageView iconArrow5;

  @NonNull
  public final ImageView iconArrow6;

  @NonNull
  public final ImageView iconArrow7;

  @NonNull
  public final ImageView iconArrow8;

  @NonNull
  public final ImageView iconArrow9;

  /**
   * Each of these 12 fields is a nested binding for an included row, built in bind from the child
   * view found under the matching id, so its own children are reached through the nested object
   * rather than through this class.
   */
  @NonNull
  public final ItemJobmanageTitleBinding itemTitlebonus;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitledevice;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleentertainment;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlefood;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlehelp;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlelegalproject;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlelive;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleother;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleotherDescription;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlesafety;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitletraffic;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlevacation;

  /**
   * These 12 containers pair by name with the item title bindings above and the text fields below;
   * the class itself attaches no behaviour to them.
   */
  @NonNull
  public final LinearLayout llbonus;

  @NonNull
  public final LinearLayout lldevice;

  @NonNull
  public final LinearLayout llentertainment;

  @NonNull
  public final LinearLayout llfood;

  @NonNull
  public final LinearLayout llhelp;

  @NonNull
  public final LinearLayout lllegalproject;

  @NonNull
  public final LinearLayout lllive;

  @NonNull
  public final LinearLayout llother;

  @NonNull
  public final LinearLayout llotherDescription;

  @NonNull
  public final LinearLayout llsafety;

  @NonNull
  public final LinearLayout lltraffic;

  @NonNull
  public final LinearLayout llvacation;

  /**
   * 13 text fields, one more than the containers, since tvBenefitOther and
   * tvHintCompanyBenefitOther have no same-named container or arrow.
   */
  @NonNull
  public final TextView tvBenefitOther;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvEntertainment;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHintCompanyBenefitOther;

  @NonNull
  public final TextView tvLegalproject;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSafety;

  @NonNull
  public final TextView tvTraffic;

  @NonNull
  public final TextView tvVacation;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed a
   * null check there; the long positional list must stay in step with the field order and with the
   * call in bind.
   */
  private FragmentCompanyBenefitCardviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconArrow1, @NonNull ImageView iconArrow10,
      @NonNull ImageView iconArrow11, @NonNull ImageView iconArrow2, @NonNull ImageView iconArrow3,
      @NonNull ImageView iconArrow4, @NonNull ImageView iconArrow5, @NonNull ImageView iconArrow6,
      @NonNull ImageView iconArrow7, @NonNull ImageView iconArrow8, @NonNull ImageView iconArrow9,
      @NonNull ItemJobmanageTitleBinding itemTitlebonus,
      @NonNull ItemJobmanageTitleBinding itemTitledevice,
      @NonNull ItemJobmanageTitleBinding itemTitleentertainment,
      @NonNull ItemJobmanageTitleBinding itemTitlefood, @NonNull ItemJobmanageTitleBinding itemTitlehelp,
      @NonNull ItemJobmanageTitleBinding itemTitlelegalproject,
      @NonNull ItemJobmanageTitleBinding itemTitlelive, @NonNull ItemJobmanageTitleBinding itemTitleother,
      @NonNull ItemJobmanageTitleBinding itemTitleotherDescription,
      @NonNull ItemJobmanageTitleBinding itemTitlesafety,
      @NonNull ItemJobmanageTitleBinding itemTitletraffic,
      @NonNull ItemJobmanageTitleBinding itemTitlevacation, @NonNull LinearLayout llbonus,
      @NonNull LinearLayout lldevice, @NonNull LinearLayout llentertainment,
      @NonNull LinearLayout llfood, @NonNull LinearLayout llhelp,
      @NonNull LinearLayout lllegalproject, @NonNull LinearLayout lllive,
      @NonNull LinearLayout llother, @NonNull LinearLayout llotherDescription,
      @NonNull LinearLayout llsafety, @NonNull LinearLayout lltraffic,
      @NonNull LinearLayout llvacation, @NonNull TextView tvBenefitOther, @NonNull TextView tvBonus,
      @NonNull TextView tvDevice, @NonNull TextView tvEntertainment, @NonNull TextView tvFood,
      @NonNull TextView tvHelp, @NonNull TextView tvHintCompanyBenefitOther,
      @NonNull TextView tvLegalproject, @NonNull TextView tvLive, @NonNull TextView tvOther,
      @NonNull TextView tvSafety, @NonNull TextView tvTraffic, @NonNull TextView tvVacation) {
    // Plain one-to-one assignments; no copying or checks happen here, since bind has already
    // rejected any missing view.
    this.rootView = rootView;
    this.iconArrow1 = iconArrow1;
    this.iconArrow10 = iconArrow10;
    this.iconArrow11 = iconArrow11;
    this.iconArrow2 = iconArrow2;
    this.iconArrow3 = iconArrow3;
    this.iconArrow4 = iconArrow4;
    this.iconArrow5 = iconArrow5;
    this.iconArrow6 = iconArrow6;
    this.iconArrow7 = iconArrow7;
    this.iconArrow8 = iconArrow8;
    this.iconArrow9 = iconArrow9;
    this.itemTitlebonus = itemTitlebonus;
    this.itemTitledevice = itemTitledevice;
    this.itemTitleentertainment = itemTitleentertainment;
    this.itemTitlefood = itemTitlefood;
    this.itemTitlehelp = itemTitlehelp;
    this.itemTitlelegalproject = itemTitlelegalproject;
    this.itemTitlelive = itemTitlelive;
    this.itemTitleother = itemTitleother;
    this.itemTitleotherDescription = itemTitleotherDescription;
    this.itemTitlesafety = itemTitlesafety;
    this.itemTitletraffic = itemTitletraffic;
    this.itemTitlevacation = itemTitlevacation;
    this.llbonus = llbonus;
    this.lldevice = lldevice;
    this.llentertainment = llentertainment;
    this.llfood = llfood;
    this.llhelp = llhelp;
    this.lllegalproject = lllegalproject;
    this.lllive = lllive;
    this.llother = llother;
    this.llotherDescription = llotherDescription;
    this.llsafety = llsafety;
    this.lltraffic = lltraffic;
    this.llvacation = llvacation;
    this.tvBenefitOther = tvBenefitOther;
    this.tvBonus = tvBonus;
    this.tvDevice = tvDevice;
    this.tvEntertainment = tvEntertainment;
    this.tvFood = tvFood;
    this.tvHelp = tvHelp;
    this.tvHintCompanyBenefitOther = tvHintCompanyBenefitOther;
    this.tvLegalproject = tvLegalproject;
    this.tvLive = tvLive;
    this.tvOther = tvOther;
    this.tvSafety = tvSafety;
    this.tvTraffic = tvTraffic;
    this.tvVacation = tvVacation;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, which is allowed because the cast in
   * bind guarantees the root really is a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the same root object each time, so adding it to a container or setting it as
    // content affects the one tree the fields point into.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no container to
   * build layout params from, so the root's width and height attributes only take effect once the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentCompanyBenefitCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form, so both entry points share one inflation and binding
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBenefitCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach: inflating with
    // attach true would return the parent instead of the new layout root, and bind needs the root
    // itself. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_company_benefit_cardview, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent reaches addView
    // on null and throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child makes this throw even though the root
    // may already sit inside the parent.
    return bind(root);
  }

  /**
   * Every child must be present; there are no optional views here. Example: a layout lacking only
   * tv_vacation passes all 47 earlier lookups, then jumps to the throw with id set to
   * R.id.tv_vacation.
   */
  @NonNull
  public static FragmentCompanyBenefitCardviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // A labelled block is used as an early exit: any break skips the return at the end and lands
    // on the lines after the block, and id still holds the last id tried, which is the one that
    // was not found.
    missingId: {
      // id is set before each lookup, not after, so it always names the view being searched for
      // when a break happens; if several children are missing, only the first in this order is
      // reported.
      id = R.id.icon_arrow1;
      // findChildViewById looks among the views beneath rootView, not at rootView itself, and
      // returns null when nothing matches, which is what each check below relies on.
      ImageView iconArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow1 == null) {
        break missingId;
      }

      id = R.id.icon_arrow10;
      ImageView iconArrow10 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow10 == null) {
        break missingId;
      }

      id = R.id.icon_arrow11;
      ImageView iconArrow11 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow11 == null) {
        break missingId;
      }

      id = R.id.icon_arrow2;
      ImageView iconArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow2 == null) {
        break missingId;
      }

      id = R.id.icon_arrow3;
      ImageView iconArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow3 == null) {
        break missingId;
      }

      id = R.id.icon_arrow4;
      ImageView iconArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow4 == null) {
        break missingId;
      }

      id = R.id.icon_arrow5;
      ImageView iconArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow5 == null) {
        break missingId;
      }

      id = R.id.icon_arrow6;
      ImageView iconArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow6 == null) {
        break missingId;
      }

      id = R.id.icon_arrow7;
      ImageView iconArrow7 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow7 == null) {
        break missingId;
      }

      id = R.id.icon_arrow8;
      ImageView iconArrow8 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow8 == null) {
        break missingId;
      }

      id = R.id.icon_arrow9;
      ImageView iconArrow9 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow9 == null) {
        break missingId;
      }

      // Included rows are fetched as plain View because only the nested binding knows their inner
      // structure; the null check comes first, so the nested bind is never given null.
      id = R.id.item_titlebonus;
      View itemTitlebonus = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlebonus == null) {
        break missingId;
      }
      // The nested binding is built right away, so a problem inside an included row shows up
      // during this call rather than later when a field is used.
      ItemJobmanageTitleBinding binditemTitlebonus = ItemJobmanageTitleBinding.bind(itemTitlebonus);

      id = R.id.item_titledevice;
      View itemTitledevice = ViewBindings.findChildViewById(rootView, id);
      if (itemTitledevice == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitledevice = ItemJobmanageTitleBinding.bind(itemTitledevice);

      id = R.id.item_titleentertainment;
      View itemTitleentertainment = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleentertainment == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleentertainment = ItemJobmanageTitleBinding.bind(itemTitleentertainment);

      id = R.id.item_titlefood;
      View itemTitlefood = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlefood == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlefood = ItemJobmanageTitleBinding.bind(itemTitlefood);

      id = R.id.item_titlehelp;
      View itemTitlehelp = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlehelp == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlehelp = ItemJobmanageTitleBinding.bind(itemTitlehelp);

      id = R.id.item_titlelegalproject;
      View itemTitlelegalproject = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlelegalproject == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlelegalproject = ItemJobmanageTitleBinding.bind(itemTitlelegalproject);

      id = R.id.item_titlelive;
      View itemTitlelive = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlelive == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlelive = ItemJobmanageTitleBinding.bind(itemTitlelive);

      id = R.id.item_titleother;
      View itemTitleother = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleother == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleother = ItemJobmanageTitleBinding.bind(itemTitleother);

      id = R.id.item_titleother_description;
      View itemTitleotherDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleotherDescription == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleotherDescription = ItemJobmanageTitleBinding.bind(itemTitleotherDescription);

      id = R.id.item_titlesafety;
      View itemTitlesafety = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlesafety == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlesafety = ItemJobmanageTitleBinding.bind(itemTitlesafety);

      id = R.id.item_titletraffic;
      View itemTitletraffic = ViewBindings.findChildViewById(rootView, id);
      if (itemTitletraffic == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitletraffic = ItemJobmanageTitleBinding.bind(itemTitletraffic);

      id = R.id.item_titlevacation;
      View itemTitlevacation = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlevacation == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlevacation = ItemJobmanageTitleBinding.bind(itemTitlevacation);

      // From here the container lookups follow the same pattern as the arrows: find, check for
      // null, keep the typed reference.
      id = R.id.llbonus;
      LinearLayout llbonus = ViewBindings.findChildViewById(rootView, id);
      if (llbonus == null) {
        break missingId;
      }

      id = R.id.lldevice;
      LinearLayout lldevice = ViewBindings.findChildViewById(rootView, id);
      if (lldevice == null) {
        break missingId;
      }

      id = R.id.llentertainment;
      LinearLayout llentertainment = ViewBindings.findChildViewById(rootView, id);
      if (llentertainment == null) {
        break missingId;
      }

      id = R.id.llfood;
      LinearLayout llfood = ViewBindings.findChildViewById(rootView, id);
      if (llfood == null) {
        break missingId;
      }

      id = R.id.llhelp;
      LinearLayout llhelp = ViewBindings.findChildViewById(rootView, id);
      if (llhelp == null) {
        break missingId;
      }

      id = R.id.lllegalproject;
      LinearLayout lllegalproject = ViewBindings.findChildViewById(rootView, id);
      if (lllegalproject == null) {
        break missingId;
      }

      id = R.id.lllive;
      LinearLayout lllive = ViewBindings.findChildViewById(rootView, id);
      if (lllive == null) {
        break missingId;
      }

      id = R.id.llother;
      LinearLayout llother = ViewBindings.findChildViewById(rootView, id);
      if (llother == null) {
        break missingId;
      }

      id = R.id.llother_description;
      LinearLayout llotherDescription = ViewBindings.findChildViewById(rootView, id);
      if (llotherDescription == null) {
        break missingId;
      }

      id = R.id.llsafety;
      LinearLayout llsafety = ViewBindings.findChildViewById(rootView, id);
      if (llsafety == null) {
        break missingId;
      }

      id = R.id.lltraffic;
      LinearLayout lltraffic = ViewBindings.findChildViewById(rootView, id);
      if (lltraffic == null) {
        break missingId;
      }

      id = R.id.llvacation;
      LinearLayout llvacation = ViewBindings.findChildViewById(rootView, id);
      if (llvacation == null) {
        break missingId;
      }

      // The text lookups finish the sequence; only once all of them succeed does control reach the
      // constructor call below.
      id = R.id.tv_benefit_other;
      TextView tvBenefitOther = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitOther == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_entertainment;
      TextView tvEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (tvEntertainment == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_hint_company_benefit_other;
      TextView tvHintCompanyBenefitOther = ViewBindings.findChildViewById(rootView, id);
      if (tvHintCompanyBenefitOther == null) {
        break missingId;
      }

      id = R.id.tv_legalproject;
      TextView tvLegalproject = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalproject == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_safety;
      TextView tvSafety = ViewBindings.findChildViewById(rootView, id);
      if (tvSafety == null) {
        break missingId;
      }

      id = R.id.tv_traffic;
      TextView tvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvTraffic == null) {
        break missingId;
      }

      id = R.id.tv_vacation;
      TextView tvVacation = ViewBindings.findChildViewById(rootView, id);
      if (tvVacation == null) {
        break missingId;
      }

      // The cast is checked only here, after every lookup has succeeded; a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view exception.
      return new FragmentCompanyBenefitCardviewBinding((RelativeLayout) rootView, iconArrow1,
          iconArrow10, iconArrow11, iconArrow2, iconArrow3, iconArrow4, iconArrow5, iconArrow6,
          iconArrow7, iconArrow8, iconArrow9, binditemTitlebonus, binditemTitledevice,
          binditemTitleentertainment, binditemTitlefood, binditemTitlehelp,
          binditemTitlelegalproject, binditemTitlelive, binditemTitleother,
          binditemTitleotherDescription, binditemTitlesafety, binditemTitletraffic,
          binditemTitlevacation, llbonus, lldevice, llentertainment, llfood, llhelp, lllegalproject,
          lllive, llother, llotherDescription, llsafety, lltraffic, llvacation, tvBenefitOther,
          tvBonus, tvDevice, tvEntertainment, tvFood, tvHelp, tvHintCompanyBenefitOther,
          tvLegalproject, tvLive, tvOther, tvSafety, tvTraffic, tvVacation);
    }
    // Runs only when some lookup broke out of the block; getResourceName turns the numeric id into
    // a readable resource name so the message says which view was absent rather than printing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with empty fields and the message carries the resource name found just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
