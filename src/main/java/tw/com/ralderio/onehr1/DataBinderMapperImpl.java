/*
 * Maps layout resource ids to the generated binding classes for the data binding library. A static
 * table turns each of 21 R.layout ids into a local code from 1 to 21. getDataBinder switches on
 * that code, checks the root view's tag against the one expected string for that layout, and
 * constructs the matching binding. getLayoutId goes the other way, from a tag string back to an
 * R.layout id, through a second table, and convertBrIdToString resolves binding variable ids
 * through a third. Unknown layouts give null or 0 rather than an error, and collectDependencies
 * returns the base adapters library's mapper as this mapper's single dependency.
 */
package tw.com.ralderio.onehr1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.ralderio.onehr1.databinding.ActivityMatchConditionResetBindingImpl;
import tw.com.ralderio.onehr1.databinding.ActivityNoticeChatLogDetailBindingImpl;
import tw.com.ralderio.onehr1.databinding.EditHomeLayoutBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentCallSettingBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentEditOptionBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentHomeBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentJobManagePreviewBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentMatchEditBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentMemberManageBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentPositionExperienceMainBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentSelectAddAndListBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentSettingMainBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentTutorialBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentVipcloseqaBindingImpl;
import tw.com.ralderio.onehr1.databinding.FragmentVoipSettingBindingImpl;
import tw.com.ralderio.onehr1.databinding.ItemOpstionViewBindingImpl;
import tw.com.ralderio.onehr1.databinding.ListViewLoadingNextPageBindingImpl;
import tw.com.ralderio.onehr1.databinding.MatchExperienceOptionBindingImpl;
import tw.com.ralderio.onehr1.databinding.MatchLanguageOptionBindingImpl;
import tw.com.ralderio.onehr1.databinding.SearchSmallOptionListBindingImpl;
import tw.com.ralderio.onehr1.databinding.ViewEmptyNewaddBindingImpl;

/**
 * All state is static and set up in class initializers, so every instance shares the same three
 * tables and an instance carries nothing of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. That
   * lets getDataBinder read 0 as "not one of these layouts" without a separate contains check.
   */
  private static final int LAYOUT_ACTIVITYMATCHCONDITIONRESET = 1;

  private static final int LAYOUT_ACTIVITYNOTICECHATLOGDETAIL = 2;

  private static final int LAYOUT_EDITHOMELAYOUT = 3;

  private static final int LAYOUT_FRAGMENTCALLSETTING = 4;

  private static final int LAYOUT_FRAGMENTEDITOPTION = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  private static final int LAYOUT_FRAGMENTJOBMANAGEPREVIEW = 7;

  private static final int LAYOUT_FRAGMENTMATCHEDIT = 8;

  private static final int LAYOUT_FRAGMENTMEMBERMANAGE = 9;

  private static final int LAYOUT_FRAGMENTPOSITIONEXPERIENCEMAIN = 10;

  private static final int LAYOUT_FRAGMENTSELECTADDANDLIST = 11;

  private static final int LAYOUT_FRAGMENTSETTINGMAIN = 12;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 13;

  private static final int LAYOUT_FRAGMENTVIPCLOSEQA = 14;

  private static final int LAYOUT_FRAGMENTVOIPSETTING = 15;

  private static final int LAYOUT_ITEMOPSTIONVIEW = 16;

  private static final int LAYOUT_LISTVIEWLOADINGNEXTPAGE = 17;

  private static final int LAYOUT_MATCHEXPERIENCEOPTION = 18;

  private static final int LAYOUT_MATCHLANGUAGEOPTION = 19;

  private static final int LAYOUT_SEARCHSMALLOPTIONLIST = 20;

  private static final int LAYOUT_VIEWEMPTYNEWADD = 21;

  /**
   * Keys are R.layout ids and values are the local codes above. The initial capacity of 21 equals
   * the number of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout appears in three places: here, as a case in getDataBinder's switch, and as a tag
    // in InnerLayoutIdLookup. If an id is missing here, get returns 0 and getDataBinder returns
    // null. If the case is missing, the switch falls through to the same null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_condition_reset, LAYOUT_ACTIVITYMATCHCONDITIONRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_chat_log_detail, LAYOUT_ACTIVITYNOTICECHATLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_home_layout, LAYOUT_EDITHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_setting, LAYOUT_FRAGMENTCALLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_option, LAYOUT_FRAGMENTEDITOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_manage_preview, LAYOUT_FRAGMENTJOBMANAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_edit, LAYOUT_FRAGMENTMATCHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_manage, LAYOUT_FRAGMENTMEMBERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_position_experience_main, LAYOUT_FRAGMENTPOSITIONEXPERIENCEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_add_and_list, LAYOUT_FRAGMENTSELECTADDANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_main, LAYOUT_FRAGMENTSETTINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vipcloseqa, LAYOUT_FRAGMENTVIPCLOSEQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voip_setting, LAYOUT_FRAGMENTVOIPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opstion_view, LAYOUT_ITEMOPSTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_loading_next_page, LAYOUT_LISTVIEWLOADINGNEXTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_experience_option, LAYOUT_MATCHEXPERIENCEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_language_option, LAYOUT_MATCHLANGUAGEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_small_option_list, LAYOUT_SEARCHSMALLOPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_newadd, LAYOUT_VIEWEMPTYNEWADD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home yields 6 and reaches the LAYOUT_FRAGMENTHOME case. An id
    // not put above yields the default 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout is known to be one of this mapper's. A view with no
      // tag cannot be matched to a variant, so this throws an unchecked RuntimeException instead
      // of quietly returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts exactly one tag, the string "layout/<name>_0". Any other non-null tag
      // throws IllegalArgumentException, and the message names both the expected layout and the
      // tag received, which helps trace a mismatched inflation.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMATCHCONDITIONRESET: {
          // The literal's equals is called rather than the tag's. A tag that is not a String then
          // simply fails the comparison and leads to the exception below, instead of failing a
          // cast.
          if ("layout/activity_match_condition_reset_0".equals(tag)) {
            return new ActivityMatchConditionResetBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, means a known layout with the wrong tag is
          // reported at once. Callers never get a null binding for a layout this mapper claims.
          throw new IllegalArgumentException("The tag for activity_match_condition_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICECHATLOGDETAIL: {
          if ("layout/activity_notice_chat_log_detail_0".equals(tag)) {
            return new ActivityNoticeChatLogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_chat_log_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITHOMELAYOUT: {
          if ("layout/edit_home_layout_0".equals(tag)) {
            return new EditHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLSETTING: {
          if ("layout/fragment_call_setting_0".equals(tag)) {
            return new FragmentCallSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITOPTION: {
          if ("layout/fragment_edit_option_0".equals(tag)) {
            return new FragmentEditOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBMANAGEPREVIEW: {
          if ("layout/fragment_job_manage_preview_0".equals(tag)) {
            return new FragmentJobManagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_manage_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHEDIT: {
          if ("layout/fragment_match_edit_0".equals(tag)) {
            return new FragmentMatchEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERMANAGE: {
          if ("layout/fragment_member_manage_0".equals(tag)) {
            return new FragmentMemberManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSITIONEXPERIENCEMAIN: {
          if ("layout/fragment_position_experience_main_0".equals(tag)) {
            return new FragmentPositionExperienceMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_position_experience_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTADDANDLIST: {
          if ("layout/fragment_select_add_and_list_0".equals(tag)) {
            return new FragmentSelectAddAndListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_add_and_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMAIN: {
          if ("layout/fragment_setting_main_0".equals(tag)) {
            return new FragmentSettingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPCLOSEQA: {
          if ("layout/fragment_vipcloseqa_0".equals(tag)) {
            return new FragmentVipcloseqaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vipcloseqa is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOIPSETTING: {
          if ("layout/fragment_voip_setting_0".equals(tag)) {
            return new FragmentVoipSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voip_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPSTIONVIEW: {
          if ("layout/item_opstion_view_0".equals(tag)) {
            return new ItemOpstionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_opstion_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWLOADINGNEXTPAGE: {
          if ("layout/list_view_loading_next_page_0".equals(tag)) {
            return new ListViewLoadingNextPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_view_loading_next_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHEXPERIENCEOPTION: {
          if ("layout/match_experience_option_0".equals(tag)) {
            return new MatchExperienceOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_experience_option is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHLANGUAGEOPTION: {
          if ("layout/match_language_option_0".equals(tag)) {
            return new MatchLanguageOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_language_option is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSMALLOPTIONLIST: {
          if ("layout/search_small_option_list_0".equals(tag)) {
            return new SearchSmallOptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_small_option_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYNEWADD: {
          if ("layout/view_empty_newadd_0".equals(tag)) {
            return new ViewEmptyNewaddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_newadd is invalid. Received: " + tag);
        }
      }
    }
    // This point is reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Each code 1 to 21
    // has a case that either returns a binding or throws.
    return null;
  }

  /**
   * This is the overload for a layout inflated into several root views. It returns null for a null
   * or empty array. For a known layout it requires views[0] to carry a tag and throws if it does
   * not. It then returns null for every input, since no switch over the local codes follows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before any indexing, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method. An unknown layout id gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new one-element list on each call, so callers may modify the result without touching
   * shared state. The element is a fresh instance of the base adapters library's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding variable id through InnerBrLookup. Only id 0 is registered, as "_all",
   * matching BR._all. Any other id gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This is the reverse of getDataBinder: it maps a root tag string to its R.layout id. For
   * example, "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home_1"
   * or a null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check before unboxing is what turns a missing key into 0. Returning tmpVal directly
    // would throw NullPointerException for every unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder classes are initialized by the JVM on first access. This table and the one below
   * are therefore built only when convertBrIdToString or getLayoutId first runs, not when the
   * mapper itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry. Its key must equal BR._all, which is 0, for the two to agree.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys must be exactly the tag strings that getDataBinder's cases compare against. If the
   * two drift apart, a tag could resolve to a layout here yet be rejected when its binding is
   * created.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each value is the same R.layout id registered in INTERNAL_LAYOUT_ID_LOOKUP. A tag can
      // therefore go to an id here, and from that id to the local code and the case that accepts
      // this same tag.
      sKeys.put("layout/activity_match_condition_reset_0", R.layout.activity_match_condition_reset);
      sKeys.put("layout/activity_notice_chat_log_detail_0", R.layout.activity_notice_chat_log_detail);
      sKeys.put("layout/edit_home_layout_0", R.layout.edit_home_layout);
      sKeys.put("layout/fragment_call_setting_0", R.layout.fragment_call_setting);
      sKeys.put("layout/fragment_edit_option_0", R.layout.fragment_edit_option);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_job_manage_preview_0", R.layout.fragment_job_manage_preview);
      sKeys.put("layout/fragment_match_edit_0", R.layout.fragment_match_edit);
      sKeys.put("layout/fragment_member_manage_0", R.layout.fragment_member_manage);
      sKeys.put("layout/fragment_position_experience_main_0", R.layout.fragment_position_experience_main);
      sKeys.put("layout/fragment_select_add_and_list_0", R.layout.fragment_select_add_and_list);
      sKeys.put("layout/fragment_setting_main_0", R.layout.fragment_setting_main);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_vipcloseqa_0", R.layout.fragment_vipcloseqa);
      sKeys.put("layout/fragment_voip_setting_0", R.layout.fragment_voip_setting);
      sKeys.put("layout/item_opstion_view_0", R.layout.item_opstion_view);
      sKeys.put("layout/list_view_loading_next_page_0", R.layout.list_view_loading_next_page);
      sKeys.put("layout/match_experience_option_0", R.layout.match_experience_option);
      sKeys.put("layout/match_language_option_0", R.layout.match_language_option);
      sKeys.put("layout/search_small_option_list_0", R.layout.search_small_option_list);
      sKeys.put("layout/view_empty_newadd_0", R.layout.view_empty_newadd);
    }
  }
}
