/*
 * Nationality picker that works on a SearchChildData object shared through DataManager under
 * SEARCH_SMALL_OPTION_CHILD_DATA, not on post. setSelectList preselects from that object's
 * selected list. saveDataInsaveData puts selectNowList into the object, stores it back under the
 * same key and goes back without calling super. Options come from the CATEGORY_NATION cache, and
 * the limit is getNationCount from the layout, or 1 without a layout.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentData.search.CategoryOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.view.search.list.item.SearchChildData;

public class FragmentSearchNation extends FragmentSearchBaseSelectList {


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        titleText = getActivity().getString(R.string.country_identity);
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void saveDataInsaveData() {
        // When no child data is stored, the selection is dropped, but the fragment still goes
        // back.
        SearchChildData childData = (SearchChildData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
        if (childData != null) {
            childData.setSelectedList(selectNowList);
            DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA, childData);
        }
        gotoBack();
    }

    @Override
    protected void setMaxSelectCount() {

        if (searchAdvLayout != null) {
            mMaxCount = searchAdvLayout.getNationCount();
        } else mMaxCount = 1;

    }

    @Override
    protected void setOptionList() {
        super.setOptionList();

        // When CATEGORY_NATION is not cached, firstCategoryOutputArrayList is not cleared here and
        // keeps whatever the base class left in it.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_NATION) != null) {

            CategoryOutput categoryOutput = (CategoryOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_NATION);
            firstCategoryOutputArrayList.clear();
            if (categoryOutput != null && categoryOutput.getCategoryTCodeOutput() != null && categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() != null)
                firstCategoryOutputArrayList.addAll(categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());
        }
    }

    @Override
    protected void setSelectList() {
        super.setSelectList();

        // Nothing is preselected when no child data is stored.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA) != null) {
            SearchChildData childData = (SearchChildData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
            ArrayList<Integer> list = childData.getSelectedList();
            selectNowList.addAll(list);
        }


    }
}
