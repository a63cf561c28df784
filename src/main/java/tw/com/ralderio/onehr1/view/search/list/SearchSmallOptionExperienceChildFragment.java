/*
 * Presents experience-year choices as a single-select list built on FragmentSmallbaseSelectList.
 * The options come from one DataManager key, and the previously chosen option number comes from
 * another key and marks the preselected entry. When the bottom button is pressed, the chosen
 * number is written back under the same key and the page navigates back.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.view.View;

import com.lorderel.CustomLib.framework.DataManager;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.basepage.FragmentSmallbaseSelectList;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel;
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData;

public class SearchSmallOptionExperienceChildFragment extends FragmentSmallbaseSelectList {

    /**
     * Starts at 0, so option 0 is marked when no number has been stored yet.
     */
    private int selectedNo = 0;

    @Override
    protected void checkSelectedData(ArrayList<SearchOptModel> adapterArrayList, Integer preselectedNo) {
        // A stored number replaces selectedNo. There is no break in the loop, so every entry with
        // that option number is marked.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA) != null) {
            selectedNo = (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA);
        }
        for (SearchOptModel searchOptModel : adapterArrayList) {
            if (selectedNo == searchOptModel.getOptNo()) {
                searchOptModel.setSelected(true);
            }
        }
    }

    @Override
    protected void initData() {
        // optionData is assigned before super.initData() runs.
        optionData = (SearchSmallOptionData) DataManager.getInstance(getContext())
                .getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_OPTION_DATA);
        super.initData();
    }

    @Override
    protected void initView() {
        // The listener is assigned before super.initView() runs. If several entries are selected,
        // the last one wins. If none is selected, the previous selectedNo is saved again.
        bottomClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (SearchOptModel searchOptModel : adapterArrayList) {
                    if (searchOptModel.isSelected()) {
                        selectedNo = searchOptModel.getOptNo();
                    }
                }
                DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_YEAR_DATA, selectedNo);
                gotoBack();
            }
        };
        super.initView();
    }
}
