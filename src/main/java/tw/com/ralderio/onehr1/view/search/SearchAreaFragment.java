/*
 * Shows the first layer of a location picker, for either the job location or the live location,
 * and passes the tapped first-layer entry on to SearchAreaTwoFragment. The location type is kept
 * in a static field set by newInstance. It decides where the AreaModel is loaded and saved, and
 * which title and analytics event are used. On creation the model is loaded through getAreaModel,
 * or built from cached city data when empty, and then the count labels and the list are laid out.
 * On each resume the model is reloaded, so the adapter and the selected count follow the stored
 * model.
 */
package tw.com.ralderio.onehr1.view.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lorderel.api.data.TalentData.search.CategoryOutput;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.SearchAreaFirstLayerAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.search.search_area.AreaModel;
import tw.com.ralderio.onehr1.Factory.search_area.AreaModelFactory;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class SearchAreaFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {
    public static final String      INTENT_LOCATION_TYPE    = "INTENT_LOCATION_TYPE";
    public static final int         JOB_LOCATION            = 0;
    public static final int         LIVE_LOCATION           = 1;

    /**
     * Static, so this reference and locationType are shared by every instance; the most recent
     * newInstance call decides the type for all of them.
     */
    static SearchAreaFragment  fragment;
    private static int         locationType;

    private ListView                listView;
    private SearchAreaFirstLayerAdapter adapter;
    private TextView                maximumItemCountTextView;
    private TextView                selectedItemCountTextView;

    private AreaModel               areaModel;
    /**
     * Set on the first row tap and cleared in onResume, so at most one next page opens per visit
     * to this page.
     */
    private boolean                 fastClickPrevention = false;
    private View                    view;

    private Toolbar.OnMenuItemClickListener menuItemClickListener = item -> {

        switch (item.getItemId()) {

            case android.R.id.home:
                gotoBack();

                return true;

            case R.id.actionBarSearch_cancelItem:
                onCancelImageViewClick();

                return true;

            case R.id.actionBarSearch_selectItem:
                gotoBack();

                return true;
        }

        return false;
    };

    /**
     * JOB_LOCATION gets the search-area title; any other type, including LIVE_LOCATION, gets the
     * location title.
     */
    private int getActionBarTitle() {
        return (locationType == JOB_LOCATION) ? R.string.action_bar_search_area : R.string.search_advanced_condition_location;
    }

    /**
     * Falls back to building a model from the cached city entity when the stored model is null or
     * has no first-layer entries. The new model is then saved. The job type reads one cache and
     * every other type reads the other.
     */
    private void initAreaModel() {
        this.areaModel = getAreaModel(locationType);

        if (areaModel == null || areaModel.getFirstAreaLayerModelList() == null || areaModel.getFirstAreaLayerModelList().size() <= 0) {
            CategoryOutput entityOutput = (locationType == JOB_LOCATION)? SharedPreferencesManager.getTCodeCityEntity(getContext()) : SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());
            areaModel = AreaModelFactory.generateAreaModel(getBaseActivity(), entityOutput);
            saveAreaModel();
        }
    }

    private void layoutContentView() {
        // With no first-layer entries, the empty view is shown instead, no click listener is set
        // and adapter stays null.
        if (areaModel != null && areaModel.getFirstAreaLayerModelList() != null && areaModel.getFirstAreaLayerModelList().size() > 0) {
            if (adapter == null) {
                adapter = new SearchAreaFirstLayerAdapter(getBaseActivity(), areaModel);
            }

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        } else {
            showEmptyView(view, getActivity().getString(R.string.no_items), ApiResultCode.defaultDataError);
        }
    }

    private void layoutDescriptionTextView() {
        // The maximum shown is fixed at 3 here; the selected count comes from the model's selected
        // list.
        maximumItemCountTextView.setText(String.valueOf(3));
        selectedItemCountTextView.setText(String.valueOf(areaModel.getSelectedModelList().size()));
    }

    public static SearchAreaFragment newInstance(int type) {
        fragment = new SearchAreaFragment();
        SearchAreaFragment.locationType = type;

        return fragment;
    }

    private void notifyAreaModelDataChange() {
        // Nothing to refresh when the empty view was shown instead of the list.
        if (adapter == null)
            return;

        adapter.updateAreaModel(areaModel);
        selectedItemCountTextView.setText(String.valueOf(areaModel.getSelectedModelList().size()));
    }

    private void onCancelImageViewClick() {
        areaModel.removeAllSelectedItem();
        saveAreaModel();

        notifyAreaModelDataChange();
    }

    /**
     * Only the two known types are saved; any other locationType saves nothing. Exceptions are
     * caught and not rethrown.
     */
    private void saveAreaModel() {
        try {
            if (locationType == JOB_LOCATION) {
                SearchDataManager.saveAreaModel(areaModel);
            } else if (locationType == LIVE_LOCATION) {
                SearchDataManager.saveLiveAreaModel(areaModel);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * initAreaModel must run first, because both layout steps read areaModel.
     */
    private void setupViewComponent() {
        initAreaModel();

        // setup display text view
        layoutDescriptionTextView();

        // setup listView
        layoutContentView();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.activity_search_area, container, false);
        listView = (ListView) view.findViewById(R.id.activity_search_area_list_view);
        maximumItemCountTextView = (TextView) view.findViewById(R.id.activity_search_area_maximum_item_count_textView);
        selectedItemCountTextView = (TextView) view.findViewById(R.id.activity_search_area_selected_item_count_textView);

        setupViewComponent();

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!fastClickPrevention) {
            // Passes the tapped first-layer position and the location type to the second layer.
            gotoNextPage(SearchAreaTwoFragment.newInstance(position, locationType), true, true);
            fastClickPrevention = true;
        }
    }

    @Override
    public void onResume() {
        // Logged-out users get one event for every type; logged-in users get a separate event per
        // location type.
        if (!isLogin) {
            mFireBaseEvent = getActivity().getString(R.string.event_home_search_work_place);
        } else {
            if (locationType == JOB_LOCATION) {
                mFireBaseEvent = getActivity().getString(R.string.event_search_normal_location);
            } else {
                mFireBaseEvent = getActivity().getString(R.string.event_search_normal_home);
            }
        }

        super.onResume();

        fastClickPrevention = false;

        getBaseActivity().setTitleText(getActivity().getString(getActionBarTitle()));
        setActionBarBackIcon(true);
        getBaseActivity().setActionBarMenu(R.menu.action_bar_search, menuItemClickListener);

        // Reloads the model through getAreaModel instead of reusing the one held, so the adapter
        // and the selected count match the stored model when the page comes back into view.
        // Skipped until the list adapter has been built.
        if (areaModel != null) {
            if (adapter != null) {
                areaModel = getAreaModel(locationType);
                adapter.updateAreaModel(areaModel);

                // setup display text view
                layoutDescriptionTextView();
            }
        }
    }
}
