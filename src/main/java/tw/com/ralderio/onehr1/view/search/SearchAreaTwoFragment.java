/*
 * Shows the second-layer areas under one chosen first-layer entry, within a limit of three
 * selected areas. An entry with a third-layer list opens the third-layer page, and any other entry
 * is toggled directly. newInstance keeps the first-layer position and location type both in static
 * fields and in the fragment arguments, and onCreate restores them from the arguments.
 * onCreateView loads the shared AreaModel and binds the adapter. Clicks update the model, which
 * calls onCanNotAddItemListener when the limit blocks a choice. The model is re-read and redrawn
 * on resume and pause, and it is written through SearchDataManager on pause, clear and confirm.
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
import tw.com.ralderio.onehr1.custom.adapter.SearchAreaSecondLayerAdapter;
import tw.com.ralderio.onehr1.data.search.search_area.AreaModel;
import tw.com.ralderio.onehr1.data.search.search_area.SecondAreaLayerModel;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SearchDataManager;

public class SearchAreaTwoFragment extends AppBaseFragment
        implements AdapterView.OnItemClickListener, AreaModel.OnCanNotAddItemListener {

    static SearchAreaTwoFragment fragment = null;

    /**
     * Same menu handling as the third-layer page, except that confirming calls goBackLayer with 2.
     * Unknown item ids return false so they are left unhandled.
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
                    getBaseActivity().goBackLayer(2);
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

    private SearchAreaSecondLayerAdapter adapter;

    /**
     * -1 marks that no first-layer position has been supplied yet by newInstance or the restored
     * arguments.
     */
    private static int firstPosition = -1;
    private static int locationType;
    private AreaModel areaModel;

    /**
     * Set once the third-layer page is opened and cleared again in onResume. Repeated taps before
     * this page is shown again therefore open only one page.
     */
    private boolean fastClickPrevention = false;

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
        // The selected count is not set here; the refresh in onResume fills it.
        maximumItemCountTextView.setText("3");
        layoutListViewAndInitAdapter();
    }

    private void layoutListViewAndInitAdapter(){
        adapter = new SearchAreaSecondLayerAdapter(getBaseActivity(), areaModel, firstPosition);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void layoutSelectedTextView(){
        // Falls back to 0 when the model or its selected list is null, so the label always gets a
        // number.
        int count = (areaModel == null || areaModel.getSelectedModelList() == null) ? 0 : areaModel.getSelectedModelList().size();
        selectedItemCountTextView.setText(String.valueOf(count));
    }

    public static SearchAreaTwoFragment newInstance(int firstPosition, int locationType) {
        fragment = new SearchAreaTwoFragment();
        SearchAreaTwoFragment.firstPosition = firstPosition;
        SearchAreaTwoFragment.locationType = locationType;
        // The values are also stored as arguments so onCreate can restore them if the system
        // recreates the fragment after the static fields were reset.
        Bundle args = new Bundle();
        args.putInt("firstPosition", firstPosition);
        args.putInt("locationType", locationType);
        fragment.setArguments(args);
        return fragment;
    }

    private void notifyAreaModelDataChange(){
        if(adapter == null){ return; }
        adapter.updateAreaModel(areaModel, firstPosition);
        layoutSelectedTextView();
    }


    private void onCancelImageViewClick(){
        areaModel.removeAllSelectedItem();
        saveAreaModel();
        notifyAreaModelDataChange();
    }

    private void saveAreaModel(){
        // Any other location type saves nothing. A failure is only logged, and the page carries
        // on.
        try {
            if(locationType == SearchAreaFragment.JOB_LOCATION){
                SearchDataManager.saveAreaModel(areaModel);
            }else if(locationType == SearchAreaFragment.LIVE_LOCATION){
                SearchDataManager.saveLiveAreaModel(areaModel);
            }
        }catch (Exception e){
            Log.e("SearchAreaTwoFragment", "saveAreaModel failed", e);
        }
    }

    private void setupViewComponent(){
        areaModel = getAreaModel(locationType);
        layoutContentView();
    }


    @Override
    public void onCanNotAddItemListener() {
        // Called by the model when checkSecondLayerItem refuses a new item. The prompt text is
        // formatted with the limit 3.
        getBaseActivity().showDialog(
                getActivity().getString(R.string.search_prompt_title),
                String.format(getActivity().getString(R.string.search_prompt_description), 3),
                getActivity().getString(R.string.btn_ok), (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            // The current static values serve as defaults, so a key missing from the bundle leaves
            // that value unchanged.
            firstPosition = args.getInt("firstPosition", firstPosition);
            locationType = args.getInt("locationType", locationType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_search_area_two, container, false);

        maximumItemCountTextView = rootView.findViewById(R.id.activity_search_area_two_maximum_item_count_textView);
        selectedItemCountTextView = rootView.findViewById(R.id.activity_search_area_two_selected_item_count_textView);
        listView = rootView.findViewById(R.id.activity_search_area_two_list_view);

        setupViewComponent();
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entry 0 of the chosen first-layer list is the one whose state can block clicks on the
        // other rows.
        SecondAreaLayerModel allModel = areaModel.getFirstAreaLayerModelList().get(firstPosition).getSecondAreaLayerModelList().get(0);
        // When the model's isContainAllStringItem check is true for the clicked row, the row is
        // toggled here even if it has a third-layer list.
        boolean allItem = areaModel.isContainAllStringItem(getBaseActivity(), firstPosition, position);
        boolean containThirdLayerList = adapter.getItem(position).isHasThirdLayerList();
        // A click on any row but 0 is ignored while entry 0 is both selected and marked as an
        // overseas country.
        if(position > 0 && allModel.isSelected() && allModel.isOverseaCountry()) {return;}
        // Example: tapping row 4, which has a third-layer list and is not an all item, opens
        // SearchAreaThreeFragment with 4 as its second-layer index. Rows failing this test are
        // toggled through checkSecondLayerItem.
        if(!allItem && containThirdLayerList){
            // Opens the third layer only once until the page is resumed again
            if(!fastClickPrevention) {
                gotoNextPage(SearchAreaThreeFragment.newInstance(firstPosition, position, locationType), true, true);
                fastClickPrevention = true;
            }
        }else{
            areaModel.checkSecondLayerItem(firstPosition, position, this);
            notifyAreaModelDataChange();
        }
    }

    @Override
    public void onPause() {
        // When the view has been built, the model is re-read for this location type and redrawn
        // before saveAreaModel writes it.
        if(areaModel != null && adapter != null){
            areaModel = getAreaModel(locationType);
            adapter.updateAreaModel(areaModel, firstPosition);
            layoutSelectedTextView();
        }
        saveAreaModel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables opening the third layer once this page is showing again.
        fastClickPrevention = false;
        getBaseActivity().setTitleText(getActivity().getString(getActionBarTitle()));
        setActionBarBackIcon(true);
        getBaseActivity().setActionBarMenu(R.menu.action_bar_search, menuItemClickListener);

        // The guard skips the reload when the model and adapter have not been built. Otherwise the
        // model is re-read and the list and count are redrawn.
        if(areaModel == null || adapter == null){return;}
        areaModel = getAreaModel(locationType);
        adapter.updateAreaModel(areaModel, firstPosition);
        layoutSelectedTextView();
    }
}
