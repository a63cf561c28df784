/*
 * Binds the layout fragment_list_noticefilter to twenty-nine typed child fields plus its
 * RelativeLayout root, so a caller gets every view of this filter panel from one object. Both
 * inflate overloads inflate the layout detached, optionally add it to the parent, and hand the
 * root to bind; bind can also be called on a root inflated elsewhere. bind looks up each child in
 * a fixed order and builds the instance through the private constructor only when none is missing.
 * Otherwise it throws with the resource name of the first missing ID. The binding holds only final
 * references, so it does not follow views added or replaced after bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.view.customview.FilterButtonNoCheckView;

/**
 * Implements ViewBinding, so this class can be handed to code that only needs getRoot, while
 * callers that know the concrete class use the public fields directly.
 */
public final class FragmentListNoticefilterBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is guaranteed non-null, since bind
   * refuses to construct an instance while any lookup result is null.
   */
  @NonNull
  public final FilterButtonNoCheckView btnFilterCancel;

  /**
   * The clear-all control is typed as a plain TextView, while the cancel and OK controls next to
   * it are FilterButtonNoCheckView, so FilterButtonNoCheckView methods cannot be called on this
   * field.
   */
  @NonNull
  public final TextView btnFilterClearAll;

  @NonNull
  public final FilterButtonNoCheckView btnFilterOk;

  @NonNull
  public final FilterButtonNoCheckView btnReadedstatusAll;

  @NonNull
  public final FilterButtonNoCheckView btnReadstatusNoread;

  @NonNull
  public final FilterButtonNoCheckView btnReadstatusReaded;

  @NonNull
  public final FilterButtonNoCheckView btnReceivestatusAll;

  @NonNull
  public final FilterButtonNoCheckView btnReceivestatusHavemessage;

  @NonNull
  public final FilterButtonNoCheckView btnReceivestatusNomessage;

  @NonNull
  public final TextView filterTitle;

  /**
   * Two children, this one and mailtypeRecyclerview, are RecyclerViews. The binding only stores
   * them, so the caller must set a layout manager and an adapter before they show any items.
   */
  @NonNull
  public final RecyclerView interviewkindRecyclerview;

  /**
   * The jober and notice groups are also FilterButtonNoCheckView, but their IDs are jober_* and
   * notice_* rather than btn_*. Renaming them in the layout changes these field names and the
   * lookups in bind.
   */
  @NonNull
  public final FilterButtonNoCheckView joberAll;

  @NonNull
  public final FilterButtonNoCheckView joberReject;

  @NonNull
  public final FilterButtonNoCheckView joberWilling;

  @NonNull
  public final LinearLayout layoutFunctionBottom;

  @NonNull
  public final LinearLayout layoutInterviewkind;

  @NonNull
  public final LinearLayout layoutJobfilter;

  @NonNull
  public final LinearLayout layoutResumestatus;

  /**
   * Bound from the ID llmailkind exactly as written. Because that ID has no underscore, the field
   * name matches it letter for letter.
   */
  @NonNull
  public final LinearLayout llmailkind;

  @NonNull
  public final RecyclerView mailtypeRecyclerview;

  @NonNull
  public final FilterButtonNoCheckView noticeNomatter;

  @NonNull
  public final FilterButtonNoCheckView noticeReaded;

  @NonNull
  public final FilterButtonNoCheckView noticeUnreaded;

  /**
   * The search field here is bound from search_edit, so its field is searchEdit and not the
   * layout-prefixed name used in the visit filter binding.
   */
  @NonNull
  public final CustomSearchView searchEdit;

  /**
   * This layout binds space1, space2 and space4 and has no space3 field, so code written against
   * the visit filter binding's space3 has no counterpart here.
   */
  @NonNull
  public final ImageView space1;

  @NonNull
  public final ImageView space2;

  @NonNull
  public final ImageView space4;

  @NonNull
  public final TextView textView8;

  /**
   * The field name comes from the mixed-case ID tv_jobfilterSelected: each underscore starts a
   * capitalised word, and the capital letters already in the ID are kept.
   */
  @NonNull
  public final TextView tvJobfilterSelected;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate. It stores
   * references and performs no lookups or checks of its own. With twenty-nine view parameters,
   * many of the same type, keep this order in step with the call at the end of bind, or views end
   * up swapped without a compile error.
   */
  private FragmentListNoticefilterBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterButtonNoCheckView btnFilterCancel, @NonNull TextView btnFilterClearAll,
      @NonNull FilterButtonNoCheckView btnFilterOk,
      @NonNull FilterButtonNoCheckView btnReadedstatusAll,
      @NonNull FilterButtonNoCheckView btnReadstatusNoread,
      @NonNull FilterButtonNoCheckView btnReadstatusReaded,
      @NonNull FilterButtonNoCheckView btnReceivestatusAll,
      @NonNull FilterButtonNoCheckView btnReceivestatusHavemessage,
      @NonNull FilterButtonNoCheckView btnReceivestatusNomessage, @NonNull TextView filterTitle,
      @NonNull RecyclerView interviewkindRecyclerview, @NonNull FilterButtonNoCheckView joberAll,
      @NonNull FilterButtonNoCheckView joberReject, @NonNull FilterButtonNoCheckView joberWilling,
      @NonNull LinearLayout layoutFunctionBottom, @NonNull LinearLayout layoutInterviewkind,
      @NonNull LinearLayout layoutJobfilter, @NonNull LinearLayout layoutResumestatus,
      @NonNull LinearLayout llmailkind, @NonNull RecyclerView mailtypeRecyclerview,
      @NonNull FilterButtonNoCheckView noticeNomatter, @NonNull FilterButtonNoCheckView noticeReaded,
      @NonNull FilterButtonNoCheckView noticeUnreaded, @NonNull CustomSearchView searchEdit,
      @NonNull ImageView space1, @NonNull ImageView space2, @NonNull ImageView space4,
      @NonNull TextView textView8, @NonNull TextView tvJobfilterSelected) {
    this.rootView = rootView;
    this.btnFilterCancel = btnFilterCancel;
    this.btnFilterClearAll = btnFilterClearAll;
    this.btnFilterOk = btnFilterOk;
    this.btnReadedstatusAll = btnReadedstatusAll;
    this.btnReadstatusNoread = btnReadstatusNoread;
    this.btnReadstatusReaded = btnReadstatusReaded;
    this.btnReceivestatusAll = btnReceivestatusAll;
    this.btnReceivestatusHavemessage = btnReceivestatusHavemessage;
    this.btnReceivestatusNomessage = btnReceivestatusNomessage;
    this.filterTitle = filterTitle;
    this.interviewkindRecyclerview = interviewkindRecyclerview;
    this.joberAll = joberAll;
    this.joberReject = joberReject;
    this.joberWilling = joberWilling;
    this.layoutFunctionBottom = layoutFunctionBottom;
    this.layoutInterviewkind = layoutInterviewkind;
    this.layoutJobfilter = layoutJobfilter;
    this.layoutResumestatus = layoutResumestatus;
    this.llmailkind = llmailkind;
    this.mailtypeRecyclerview = mailtypeRecyclerview;
    this.noticeNomatter = noticeNomatter;
    this.noticeReaded = noticeReaded;
    this.noticeUnreaded = noticeUnreaded;
    this.searchEdit = searchEdit;
    this.space1 = space1;
    this.space2 = space2;
    this.space4 = space4;
    this.textView8 = textView8;
    this.tvJobfilterSelected = tvJobfilterSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListNoticefilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created without parent layout
    // params and is not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNoticefilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps LayoutInflater from attaching the view, so the returned View is the
    // layout root itself. parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.fragment_list_noticefilter, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, only on request. A true flag with a null parent fails at
      // this call.
      parent.addView(root);
    }
    // bind runs after any attach, but it only searches the subtree under root, so whether root is
    // attached does not affect the lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentListNoticefilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    // Every check below breaks out of this label on null, so control after the block means a
    // lookup failed. A full pass returns from inside and never reaches the throw.
    missingId: {
      // Each step first stores the ID it is about to look up in id, which is how the error path
      // knows which child was missing without any extra bookkeeping.
      id = R.id.btn_filter_cancel;
      FilterButtonNoCheckView btnFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCancel == null) {
        break missingId;
      }

      id = R.id.btn_filter_clear_all;
      TextView btnFilterClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterClearAll == null) {
        break missingId;
      }

      id = R.id.btn_filter_ok;
      FilterButtonNoCheckView btnFilterOk = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterOk == null) {
        break missingId;
      }

      id = R.id.btn_readedstatus_all;
      FilterButtonNoCheckView btnReadedstatusAll = ViewBindings.findChildViewById(rootView, id);
      if (btnReadedstatusAll == null) {
        break missingId;
      }

      id = R.id.btn_readstatus_noread;
      FilterButtonNoCheckView btnReadstatusNoread = ViewBindings.findChildViewById(rootView, id);
      if (btnReadstatusNoread == null) {
        break missingId;
      }

      id = R.id.btn_readstatus_readed;
      FilterButtonNoCheckView btnReadstatusReaded = ViewBindings.findChildViewById(rootView, id);
      if (btnReadstatusReaded == null) {
        break missingId;
      }

      id = R.id.btn_receivestatus_all;
      FilterButtonNoCheckView btnReceivestatusAll = ViewBindings.findChildViewById(rootView, id);
      if (btnReceivestatusAll == null) {
        break missingId;
      }

      id = R.id.btn_receivestatus_havemessage;
      FilterButtonNoCheckView btnReceivestatusHavemessage = ViewBindings.findChildViewById(rootView, id);
      if (btnReceivestatusHavemessage == null) {
        break missingId;
      }

      id = R.id.btn_receivestatus_nomessage;
      FilterButtonNoCheckView btnReceivestatusNomessage = ViewBindings.findChildViewById(rootView, id);
      if (btnReceivestatusNomessage == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // findChildViewById is typed by the variable it is assigned to, so an ID that exists but
      // belongs to a view of another class fails with ClassCastException here rather than with the
      // missing-view message.
      id = R.id.interviewkind_recyclerview;
      RecyclerView interviewkindRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (interviewkindRecyclerview == null) {
        break missingId;
      }

      id = R.id.jober_all;
      FilterButtonNoCheckView joberAll = ViewBindings.findChildViewById(rootView, id);
      if (joberAll == null) {
        break missingId;
      }

      id = R.id.jober_reject;
      FilterButtonNoCheckView joberReject = ViewBindings.findChildViewById(rootView, id);
      if (joberReject == null) {
        break missingId;
      }

      id = R.id.jober_willing;
      FilterButtonNoCheckView joberWilling = ViewBindings.findChildViewById(rootView, id);
      if (joberWilling == null) {
        break missingId;
      }

      id = R.id.layout_function_bottom;
      LinearLayout layoutFunctionBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunctionBottom == null) {
        break missingId;
      }

      id = R.id.layout_interviewkind;
      LinearLayout layoutInterviewkind = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterviewkind == null) {
        break missingId;
      }

      id = R.id.layout_jobfilter;
      LinearLayout layoutJobfilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobfilter == null) {
        break missingId;
      }

      id = R.id.layout_resumestatus;
      LinearLayout layoutResumestatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumestatus == null) {
        break missingId;
      }

      id = R.id.llmailkind;
      LinearLayout llmailkind = ViewBindings.findChildViewById(rootView, id);
      if (llmailkind == null) {
        break missingId;
      }

      id = R.id.mailtype_recyclerview;
      RecyclerView mailtypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mailtypeRecyclerview == null) {
        break missingId;
      }

      id = R.id.notice_nomatter;
      FilterButtonNoCheckView noticeNomatter = ViewBindings.findChildViewById(rootView, id);
      if (noticeNomatter == null) {
        break missingId;
      }

      id = R.id.notice_readed;
      FilterButtonNoCheckView noticeReaded = ViewBindings.findChildViewById(rootView, id);
      if (noticeReaded == null) {
        break missingId;
      }

      id = R.id.notice_unreaded;
      FilterButtonNoCheckView noticeUnreaded = ViewBindings.findChildViewById(rootView, id);
      if (noticeUnreaded == null) {
        break missingId;
      }

      id = R.id.search_edit;
      CustomSearchView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.space1;
      ImageView space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      ImageView space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space4;
      ImageView space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Last lookup in the fixed order. If both this and search_edit were missing, the message
      // would name search_edit, because that check runs earlier and breaks first.
      id = R.id.tv_jobfilterSelected;
      TextView tvJobfilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvJobfilterSelected == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned views. The cast to RelativeLayout comes
      // after them, so a root of another type fails only once every child has been found.
      return new FragmentListNoticefilterBinding((RelativeLayout) rootView, btnFilterCancel,
          btnFilterClearAll, btnFilterOk, btnReadedstatusAll, btnReadstatusNoread,
          btnReadstatusReaded, btnReceivestatusAll, btnReceivestatusHavemessage,
          btnReceivestatusNomessage, filterTitle, interviewkindRecyclerview, joberAll, joberReject,
          joberWilling, layoutFunctionBottom, layoutInterviewkind, layoutJobfilter,
          layoutResumestatus, llmailkind, mailtypeRecyclerview, noticeNomatter, noticeReaded,
          noticeUnreaded, searchEdit, space1, space2, space4, textView8, tvJobfilterSelected);
    }
    // Turns the stored numeric ID into its full package:type/entry resource name so the message
    // names the missing view. This relies on id still holding the value set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException at bind time, so no half-filled binding ever
    // reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
