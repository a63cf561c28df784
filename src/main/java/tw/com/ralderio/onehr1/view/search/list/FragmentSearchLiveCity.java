/*
 * Residence-city picker over the full city table from getTCodeCityEntityAll. It reads and writes
 * post's live list. The limit is getLiveCount from the search layout when the user is logged in
 * and the layout is present, and 10 otherwise. Zero entries in the stored list are dropped when
 * preselecting.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorderel.api.data.TalentData.search.CategoryOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

public class FragmentSearchLiveCity extends FragmentSearchBaseSelectList {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        titleText = getActivity().getString(R.string.search_advanced_condition_location);
        thirdOptionAddSecond = true;
        nomatter = true;
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    protected void saveDataInsaveData() {

        post.setLive(selectNowList);

        super.saveDataInsaveData();
    }

    @Override
    protected void setMaxSelectCount() {

        // A logged-out user always gets 10, whatever the layout holds.
        if (Utils.isLogin(getContext()) && searchAdvLayout != null)
            mMaxCount = searchAdvLayout.getLiveCount();
        else mMaxCount = 10;
    }

    @Override
    protected void setOptionList() {
        super.setOptionList();

        CategoryOutput categoryOutput = SharedPreferencesManager.getTCodeCityEntityAll(getContext());
        firstCategoryOutputArrayList.clear();
        // The list is cleared first and stays empty when the city table or any of its levels is
        // null.
        if (categoryOutput != null && categoryOutput.getCategoryTCodeOutput() != null && categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() != null)
            firstCategoryOutputArrayList.addAll(categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());
    }

    @Override
    protected void setSelectList() {
        super.setSelectList();
        ArrayList<Integer> list = new ArrayList<>();

        // Entries equal to 0 are skipped; for example, a stored live list [0, 12] preselects only
        // 12.
        if (post.getLive().size() > 0) {
            for (int area : post.getLive()) {
                if (area != 0) {
                    list.add(area);
                }
            }
        }
        selectNowList.addAll(list);

    }
}
