/*
 * Shows the third-layer areas under one chosen first- and second-layer entry and lets the user
 * tick up to three areas in total. newInstance stores the two parent positions and the location
 * type in static fields. onCreateView then loads the shared AreaModel for that type and binds it
 * to the adapter. Each click goes to the model, which calls onCanNotAddItemListener back when the
 * limit blocks it, and the adapter and selected count are then redrawn. The model is written back
 * through SearchDataManager on pause, on clear and on confirm, and it is re-read on resume.
 */
package tw.com.ralderio.onehr1.view.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.SearchAreaThirdLayerAdapter;
import tw.com.ralderio.onehr1.data.search.search_area.AreaModel;
import tw.com.ralderio.onehr1.data.search.search_area.ThirdAreaLayerModel;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SearchDataManager;

public class SearchAreaThreeFragment extends AppBaseFragment
        implements AdapterView.OnItemClickListener, AreaModel.OnCanNotAddItemListener{

    /**
     * Set to the instance most recently built by newInstance.
     */
    static SearchAreaThreeFragment fragment = null;

    /**
     * Handles the search menu installed in onResume. Home goes back, cancel clears every
     * selection, and select saves and then calls goBackLayer with 3, one more than the
     * second-layer page uses. Unknown ids return false so they stay unhandled.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch(item.getItemId()){
                case android.R.id.home:{
                    gotoBack();
                    break;
                }
                case R.id.actionBarSearch_cancelItem:{
                    onCancelImageViewClick();
                    break;
                }
                case R.id.actionBarSearch_selectItem:{
                    saveAreaModel();
                    getBaseActivity().goBackLayer(3);
                    break;
                }
                default:
                    return false;
            }
            return true;
        }
    };

    private TextView maximumItemCountTextView;
    private TextView selectedItemCountTextView;
    private ListView listView;

    private SearchAreaThirdLayerAdapter adapter;

    /**
     * These fields are static, so every instance reads the values from the latest newInstance
     * call. They index the model's first- and second-layer lists.
     */
    private static int firstModelPosition, secondModelPosition;
    private static int locationType;
    private AreaModel areaModel;

    /**
     * LIVE_LOCATION and any unrecognised type share the same title string.
     */
    private int getActionBarTitle(){
        switch (locationType){
            case SearchAreaFragment.JOB_LOCATION:
                return R.string.action_bar_search_area;
            case SearchAreaFragment.LIVE_LOCATION:
            default:
                return R.string.search_advanced_condition_location;
        }
    }

    private void layoutContentView(){
        // The limit shown here matches the 3 passed to the limit dialog in
        // onCanNotAddItemListener.
        maximumItemCountTextView.setText("3");
        layoutSelectedTextView();
        layoutListViewAndInitAdapter();
    }

    private void layoutListViewAndInitAdapter(){
        adapter = new SearchAreaThirdLayerAdapter(getBaseActivity(), areaModel, firstModelPosition, secondModelPosition);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void layoutSelectedTextView(){
        selectedItemCountTextView.setText(String.valueOf(areaModel.getSelectedModelList().size()));
    }

    public static SearchAreaThreeFragment newInstance(int firstModelPosition, int secondModelPosition, int locationType) {
        fragment = new SearchAreaThreeFragment();
        SearchAreaThreeFragment.firstModelPosition = firstModelPosition;
        SearchAreaThreeFragment.secondModelPosition = secondModelPosition;
        SearchAreaThreeFragment.locationType = locationType;
        return fragment;
    }
    private void notifyAreaModelDataChange(){
        // Without an adapter there is no list to redraw, so the call does nothing.
        if(adapter == null){ return; }
        adapter.updateAreaModel(areaModel, firstModelPosition, secondModelPosition);
        layoutSelectedTextView();
    }


    private void onCancelImageViewClick(){
        // The cleared state is saved at once so the stored model matches what the list shows.
        areaModel.removeAllSelectedItem();
        saveAreaModel();
        notifyAreaModelDataChange();
    }

    private void saveAreaModel(){
        // Any other location type saves nothing. A failure is only logged, so the page keeps
        // running with its changes unsaved.
        try {
            if(locationType == SearchAreaFragment.JOB_LOCATION){
                SearchDataManager.saveAreaModel(areaModel);
            }else if(locationType == SearchAreaFragment.LIVE_LOCATION){
                SearchDataManager.saveLiveAreaModel(areaModel);
            }
        }catch (Exception e){
            Log.e(SearchAreaThreeFragment.class.getSimpleName(), "saveAreaModel failed", e);
        }
    }

    private void setupViewComponent(){
        areaModel = getAreaModel(locationType);
        layoutContentView();
    }


    @Override
    public void onCanNotAddItemListener() {
        getBaseActivity().showDialog(
                getActivity().getString(R.string.search_prompt_title),
                String.format(getActivity().getString(R.string.search_prompt_description), 3),
                getActivity().getString(R.string.btn_ok), (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_search_area_three, container, false);

        maximumItemCountTextView = rootView.findViewById(R.id.activity_search_area_three_maximum_item_count_textView);
        selectedItemCountTextView = rootView.findViewById(R.id.activity_search_area_three_selected_item_count_textView);
        listView = rootView.findViewById(R.id.activity_search_area_three_list_view);


        setupViewComponent();
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While the entry at index 0 of this third-layer list is selected, clicks on every other
        // row are ignored. A click on row 0 itself still reaches the model, for example to untick
        // it.
        ThirdAreaLayerModel allModel = areaModel.getFirstAreaLayerModelList().get(firstModelPosition).getSecondAreaLayerModelList().get(secondModelPosition).getThirdAreaLayerModelList().get(0);
        if(position > 0 && allModel.isSelected()){return;}

        areaModel.checkThirdLayerItem(firstModelPosition, secondModelPosition, position, this);
        notifyAreaModelDataChange();
    }

    @Override
    public void onPause() {
        // Saving before super.onPause keeps the stored model current when the user leaves without
        // confirming.
        saveAreaModel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(getActionBarTitle()));
        setActionBarBackIcon(true);
        getBaseActivity().setActionBarMenu(R.menu.action_bar_search, menuItemClickListener);

        // The guard skips the reload when the model and adapter have not been built. Otherwise the
        // model is re-read for this location type and the list and count are redrawn.
        if(areaModel == null || adapter == null){return;}
        areaModel = getAreaModel(locationType);
        adapter.updateAreaModel(areaModel, firstModelPosition, secondModelPosition);
        layoutSelectedTextView();
    }
}
