/*
 * Keeps a local SearchDataTemp working copy for search option screens, filled from the shared
 * SEARCH_DATA entry in DataManager when the fragment is created and written back by
 * saveSearchData.
 */
package tw.com.ralderio.onehr1.view.search;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;

public class SearchOptionBaseFragment extends AppBaseFragment {
    /**
     * Working copy that subclasses edit; it starts with default values and the shared entry
     * changes only when saveSearchData runs.
     */
    SearchDataTemp searchDataTemp = new SearchDataTemp();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored entry, the working copy keeps its defaults.
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_DATA)!=null) {
            searchDataTemp.cloneData((SearchDataTemp) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_DATA));
        }
    }
    /**
     * Creates the SEARCH_DATA entry first when it is missing, the case onCreate starts from empty.
     */
    protected void saveSearchData() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_DATA) == null) {
            DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_DATA, new SearchDataTemp());
        }
        ((SearchDataTemp) DataManager.getInstance(getContext())
                .getData(DataManagerKey.SEARCH_DATA))
                .cloneData(searchDataTemp);
    }
}
