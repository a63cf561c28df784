/*
 * Lets the user pick search property categories from a list cached in shared preferences, and
 * stores the choice for later searches. onCreateView inflates the layout and calls
 * setupViewComponent, which builds the adapter over the cached category list and then restores the
 * earlier selection from SearchDataManager. Each tap, or the toolbar cancel action, changes
 * mSelectedList, redraws the list and calls saveSelectedList, which stores both the list and a
 * summed type value. The static showType flag switches between single choice, which returns at
 * once after a tap, and multi choice with toolbar items to clear or confirm.
 */
package tw.com.ralderio.onehr1.view.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.SearchIdentifyAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.search.advanced_condition.SearchCategoryHandler;

public class SearchPropertFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Static, so a value set through setShowType holds for every instance of this fragment until
     * it is set again; true means single choice, no toolbar menu and an immediate return after a
     * tap.
     */
    private static boolean showType = false;

    private ListView listView;
    private SearchIdentifyAdapter adapter;

    /**
     * Filled by layoutPropertyListView through addAll, which appends on each call.
     */
    private List<TypeCategory> mSearchPropertyList = new ArrayList<TypeCategory>();

    /**
     * Categories currently chosen; the adapter is built with this list, and every edit to it here
     * is followed by notifyDataSetChanged.
     */
    private List<TypeCategory> mSelectedList = new ArrayList<TypeCategory>();

    private View view;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The root view is kept in a field because requestCategoryTask later passes it to
        // showEmptyView.
        view = inflater.inflate(R.layout.activity_search_property, container, false);

        // main layout
        listView = (ListView)view.findViewById(R.id.searchPropertyActivity_listView);

        // Must run after listView is found, since it may set the adapter on it straight away.
        setupViewComponent();

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is updated, saved and redrawn, and the three category models in
        // SearchCategoryHandler are cleared on every tap, whichever item was hit.
        selectItem(mSelectedList, adapter.getItem(position));
        saveSelectedList();
        adapter.notifyDataSetChanged();
        SearchCategoryHandler.clearExperienceCategoryModel();
        SearchCategoryHandler.clearJobTypeCategoryModel();
        SearchCategoryHandler.clearJobLocationCategoryModel();
        // In single-choice mode one tap ends the screen; in multi-choice mode the user leaves
        // through the toolbar confirm item.
        if (showType)
            gotoBack();
    }

    @Override
    public void onResume() {
        // The analytics event name is picked before super.onResume() runs: guests get the home
        // search event, logged-in users get the code or normal event by the IS_CODE_SEARCH flag,
        // and if that flag is unset the field keeps its previous value.
        if (!Utils.isLogin(getContext())) {
            mFireBaseEvent = getActivity().getString(R.string.event_home_search_job_style);
        } else {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.IS_CODE_SEARCH) != null) {
                if ((Boolean)DataManager.getInstance(getContext()).getData(DataManagerKey.IS_CODE_SEARCH)) {
                    mFireBaseEvent = getActivity().getString(R.string.event_search_code_type);
                } else {
                    mFireBaseEvent = getActivity().getString(R.string.event_search_normal_type);
                }
            }
        }
        super.onResume();

        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_search_property));
        getBaseActivity().cleanMenu();
        setActionBarBackIcon(true);
        // The clear and confirm menu is only added in multi-choice mode.
        if (!showType)
            getBaseActivity().setActionBarMenu(R.menu.action_bar_search_property, menuItemClickListener);

        // The flag is only set to true here; this fragment never clears it.
        if (HROnePermissionsManager.getInstance().isJobNeedVerify()) {
            DataManager.getInstance(getContext()).setData(DataManagerKey.NEEDVERIFY_PROPERT, true);
        }
    }

    public void setShowType(boolean isShowType) {
        showType = isShowType;
    }

    /**
     * ========================================
     * View
     * ========================================
     */

    protected void setupViewComponent() {

        // A null output, a null list or an empty list all take the loading path.
        TypeOutput generalTypeCategory = SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(getContext());

        if (isPropertyListEmpty(generalTypeCategory)) {

            // 顯示讀取中畫面
            showProgressView(true);

            // 取類別資料
            requestCategoryTask();
        }
        else {
            // 畫面 layout
            layoutPropertyListView(generalTypeCategory.getTypeCategoryList());
            // Restoring runs after layout so that the adapter exists when revertSelectedItem
            // reaches its no-saved-selection branch.
            revertSelectedItem(generalTypeCategory.getTypeCategoryList());
        }
    }

    /**
     * ========================================
     * Layout View
     * ========================================
     */

    private void layoutPropertyListView(List<TypeCategory> typeCategoryList) {

        mSearchPropertyList.addAll(typeCategoryList);

        adapter = new SearchIdentifyAdapter(typeCategoryList, mSelectedList, getBaseActivity());

        listView.setAdapter(adapter);

        // item event
        listView.setOnItemClickListener(this);
    }

    /**
     * ========================================
     * Task
     * ========================================
     */

    private void requestCategoryTask() {
        // No network call is made: the cached output is read again, and if it is still empty the
        // progress view gives way to an empty-state view with the default data error code.
        if (!isPropertyListEmpty(SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(getContext()))) {
            layoutPropertyListView(SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(getContext())
                    .getTypeCategoryList());
            revertSelectedItem(SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(getContext())
                    .getTypeCategoryList());
        } else {
            showEmptyView(view, getActivity().getString(R.string.no_items), ApiResultCode.defaultDataError);
            dismissProgressView();
        }
    }

    /**
     * ========================================
     * OperateItem
     * ========================================
     */

    private void revertSelectedItem(List<TypeCategory> list) {
        // Saved categories are matched against the given list by getValue, and the matching item
        // from the given list is added; matches are appended to mSelectedList without clearing it
        // first, so a value saved twice adds its item twice.
        List<TypeCategory> preSelectList = SearchDataManager.getSearchPropertyData();
        if (preSelectList != null && preSelectList.size() > 0) {
            for (TypeCategory selected : preSelectList) {
                for (TypeCategory item : list) {
                    if (selected.getValue() == item.getValue()) {
                        mSelectedList.add(item);
                    }
                }
            }
        }
        else {
            // With no saved selection the list is emptied and saved, which stores the fallback
            // type from saveSelectedList; this is skipped while no adapter exists.
            if (adapter != null) {
                this.mSelectedList.clear();
                adapter.notifyDataSetChanged();
                saveSelectedList();
            }
        }
    }

    /**
     * Single-choice mode replaces the whole selection with the item; multi-choice mode toggles it,
     * with contains and remove relying on TypeCategory equality.
     */
    private void selectItem(List<TypeCategory> selectedList, TypeCategory item)
    {
        if(showType)
        {
            selectedList.clear();
            selectedList.add(item);
        }
        else
        {
            if (selectedList.contains(item) ) {
                selectedList.remove(item);
            }
            else {
                selectedList.add(item);
            }
        }
    }

    private void clearAllSelectedList() {
        // Does nothing before the adapter is built.
        if (adapter != null) {
            this.mSelectedList.clear();
            adapter.notifyDataSetChanged();
            saveSelectedList();
        }
    }

    private void saveSelectedList() {

        SearchDataManager.saveSearchPropertyData(mSelectedList);

        SearchCategoryHandler.clearForVerifyCompanyData(getContext());

        boolean needVerify = HROnePermissionsManager.getInstance().isJobNeedVerify();

        // The stored type is the sum of the selected values, e.g. selected values 1 and 4 give 5.
        int type = 0;
        for (int i = 0; i < mSelectedList.size(); i++) {
            type += mSelectedList.get(i).getValue();
        }
        // An empty selection, or one whose values add up to zero, falls back: when jobs need
        // verification it sums every cached category value, e.g. cached values 1, 2 and 4 give 7;
        // otherwise it uses the fixed value 23.
        if (type == 0) {
            if (needVerify) {
                TypeOutput data = SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(getContext());
                for (int i = 0; i < data.getTypeCategoryList().size(); i++) {
                    type += data.getTypeCategoryList().get(i).getValue();
                }
            } else {
                type = 23;
            }
        }

        SearchDataManager.saveSearchProperty(type);
    }

    /**
     * ========================================
     * Check
     * ========================================
     */

    private boolean isPropertyListEmpty(TypeOutput categoryRtnData) {
        // Null output, null list and empty list all count as empty.
        return (categoryRtnData == null || categoryRtnData.getTypeCategoryList() == null
                || categoryRtnData.getTypeCategoryList().size() <= 0);
    }

    /**
     * ========================================
     * Interactive
     * ========================================
     */

    private Toolbar.OnMenuItemClickListener menuItemClickListener = item -> {
        // Cancel clears the selection and confirm leaves the screen; other ids return false and
        // are reported as not handled.
        switch (item.getItemId()) {
            case R.id.actionBarSearch_cancelItem:
                clearAllSelectedList();
                return true;
            case R.id.actionBarSearch_selectItem:
                gotoBack();
                return true;
            default:
                return false;
        }
    };
}
