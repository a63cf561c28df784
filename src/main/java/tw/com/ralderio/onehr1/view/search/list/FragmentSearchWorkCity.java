/*
 * Work-city picker that reads and writes post's city list. Options come from getTCodeCityEntity,
 * falling back to getTCodeCityEntityForNormal when that returns null. The limit is getCityCount
 * from the search layout when the user is logged in and the layout is present, and 10 otherwise.
 * Zero entries in the stored list are dropped when preselecting.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorderel.api.data.TalentData.search.CategoryOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

public class FragmentSearchWorkCity extends FragmentSearchBaseSelectList {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        titleText = getActivity().getString(R.string.detail_text_view_3_1_6_1);
        thirdOptionAddSecond = true;
        // The flags are set before super so the base class builds the list with a "no matter"
        // choice and the third-to-second option behaviour.
        nomatter = true;
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    protected void saveDataInsaveData() {

        post.setCity(selectNowList);

        super.saveDataInsaveData();
    }

    @Override
    protected void setMaxSelectCount() {

        if (Utils.isLogin(getContext()) && searchAdvLayout != null)
            mMaxCount = searchAdvLayout.getCityCount();
        else mMaxCount = 10;
    }

    @Override
    protected void setOptionList() {
        super.setOptionList();

        CategoryOutput categoryOutput;
        // getTCodeCityEntity is called once to test for null and once more to take the value; only
        // a null result switches to the normal city table.
        if (SharedPreferencesManager.getTCodeCityEntity(getContext()) != null) {
            categoryOutput = SharedPreferencesManager.getTCodeCityEntity(getContext());
        } else categoryOutput = SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());
        firstCategoryOutputArrayList.clear();
        // The list is cleared first and stays empty when the chosen table or any of its levels is
        // null.
        if (categoryOutput != null && categoryOutput.getCategoryTCodeOutput() != null && categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() != null)
            firstCategoryOutputArrayList.addAll(categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());
    }

    @Override
    protected void setSelectList() {
        super.setSelectList();
        ArrayList<Integer> list = new ArrayList<>();

        // Entries equal to 0 are skipped; for example, a stored city list [0, 3, 7] preselects 3
        // and 7.
        if (post.getCity().size() > 0) {
            for (int area : post.getCity()) {
                if (area != 0) {
                    list.add(area);
                }
            }
        }
        selectNowList.addAll(list);

    }
}
