/*
 * Shows a list of sex options, each a TypeCategory, and stores the tapped one through
 * SearchDataManager before returning. setupViewComponent uses the list cached in shared
 * preferences when it has entries; otherwise it hides the content, shows progress and asks
 * ApiManager for the list, and onResult receives the reply. A successful, non-empty reply is
 * cached as Gson JSON and laid out, while a failure shows an error view whose retry sends the same
 * request again. An extra first row with value 0 and a fixed label is inserted ahead of the
 * fetched options.
 */
package tw.com.ralderio.onehr1.view.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import java.util.List;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.SearchSexAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class SearchSexFragment extends AppBaseFragment implements AdapterView.OnItemClickListener, ConnectListener, OnRetryClickListener {

    private View view;
    private LinearLayout mContentLayout;
    private ListView mListView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.activity_search_sex, container, false);

        // main layout
        mContentLayout = (LinearLayout)view.findViewById(R.id.searchSexActivity_contentLayout);

        // list view
        mListView = (ListView)view.findViewById(R.id.searchSexActivity_listView);

        setupViewComponent();

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // data manager
        SearchSexAdapter adapter = (SearchSexAdapter)parent.getAdapter();
        // Position 0 is the extra row from generateAllItem, so tapping it saves the value-0 entry.
        SearchDataManager.saveSexData(adapter.getItem(position));

        // back
        this.gotoBack(true);
    }

    /**
     * ========================================
     * Connect Listener
     * ========================================
     */

    @Override
    public void onResult(ResultHttpData rtnData) {
        super.onResult(rtnData);

        // Replies with any other tag are ignored here after the base class call.
        if (rtnData.getTag() == ApiAction.API_TALENT_ACTION_TYPE_SEX) {

            if (rtnData.getRtnCode() == ApiResultCode.IsSuccess) {

                // dismiss progress
                dismissProgressView();

                // data
                TypeOutput sexCoder = (TypeOutput)rtnData.getRtnData();

                // A successful reply with a null or empty list shows the empty view and caches
                // nothing.
                if (isSexListEmpty(sexCoder)) {

                    // error view
                    showEmptyView(view, getActivity().getString(R.string.no_items), ApiResultCode.IsDataNull);
                }
                else {

                    // save
                    SharedPreferencesManager.saveGeneralTypeSex(getContext(), new Gson().toJson(sexCoder));

                    // layout view
                    mContentLayout.setVisibility(View.VISIBLE);

                    layoutSexListView(sexCoder.getTypeCategoryList());
                }
            }
            else {

                // error view
                showErrorView(view, "", rtnData.getRtnCode(), 10062, this);
            }
        }
    }

    /**
     * ========================================
     * View
     * ========================================
     */

    private void setupViewComponent() {

        // A null output, null list or empty list triggers the request; otherwise the cached list
        // is shown with no network call.
        TypeOutput generalTypeSex = SharedPreferencesManager.getGeneralTypeSexTypeOutput(getContext());

        if (isSexListEmpty(generalTypeSex)) {

            // 顯示讀取中畫面
            showProgressView(true);

            // 隱藏 大版型
            mContentLayout.setVisibility(View.GONE);

            // 取 sex 清單
            ApiManager.getInstance().getGeneralTypeSex(ApiAction.API_TALENT_ACTION_TYPE_SEX, this);
        }
        else {
            // list view adapter
            layoutSexListView(generalTypeSex.getTypeCategoryList());
        }
    }

    /**
     * ========================================
     * Layout
     * ========================================
     */

    private void layoutSexListView(List<TypeCategory> sexList) {

        // The adapter is built only after the extra first row has been inserted.
        mListView.setAdapter(generateSexAdapter(sexList));

        // listView click
        mListView.setOnItemClickListener(this);
    }

    /**
     * ========================================
     * Utility
     * ========================================
     */

    private boolean isSexListEmpty(TypeOutput sexCoder) {
        return (sexCoder == null || sexCoder.getTypeCategoryList() == null
                || sexCoder.getTypeCategoryList().size() <= 0);
    }

    /**
     * The extra row takes its key from a string resource and has value 0.
     */
    private TypeCategory generateAllItem() {
        TypeCategory category = new TypeCategory();
        category.setKey(getActivity().getString(R.string.search_high_education_1));
        category.setValue(0);
        return category;
    }

    private SearchSexAdapter generateSexAdapter(List<TypeCategory> sex) {
        // Inserts into the passed list itself, so the caller's list grows by one; a cached list of
        // 2 options gives an adapter with 3 rows.
        sex.add(0, generateAllItem());
        return new SearchSexAdapter(sex, getBaseActivity());
    }

    /**
     * ========================================
     * OnRetryClickListener
     * ========================================
     */

    @Override
    public void onRetryClickListener() {

        // 顯示讀取中畫面
        showProgressView(true);

        // 隱藏 大版型
        mContentLayout.setVisibility(View.GONE);

        // 取 sex 清單
        ApiManager.getInstance().getGeneralTypeSex(ApiAction.API_TALENT_ACTION_TYPE_SEX, this);
    }

    /**
     * ========================================
     * Action Bar
     * ========================================
     */

    @Override
    public void onResume() {
        // The event name is assigned before super.onResume() runs.
        mFireBaseEvent = getActivity().getString(R.string.event_search_normal_sex);
        super.onResume();

        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_search_sex));
        this.getBaseActivity().cleanMenu();
        setActionBarBackIcon(false);
    }

}
