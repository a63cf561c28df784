/*
 * Computer-skill picker. Its options come from the tCodeCompSkill tree of the search layout cached
 * in DataManager under SEARCHLAYOUT. The selection is seeded from post.getSkill() and written back
 * with post.setSkill() on save, with a fixed limit of 100 items.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;

public class FragmentSearchComSkill extends FragmentSearchBaseSelectList {


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Both tree flags are set before super runs so the base class uses them; the license
        // picker sets only thirdOptionAddSecond.
        titleText = getActivity().getString(R.string.computer_skill);
        thirdOptionAddSecond = true;
        onlySecondandThird = true;
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    protected void saveDataInsaveData() {
        post.setSkill(selectNowList);
        super.saveDataInsaveData();
    }

    @Override
    protected void setMaxSelectCount() {

        mMaxCount = 100;

    }

    @Override
    protected void setOptionList() {
        super.setOptionList();
        SearchAdvLayoutOutput searchAdvLayoutOutput = (SearchAdvLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);
        firstCategoryOutputArrayList.clear();
        // The list is cleared first and stays empty when the layout is not cached or any level of
        // the skill tree is null.
        if (searchAdvLayoutOutput != null && searchAdvLayoutOutput.getTCodeCompSkill() != null && searchAdvLayoutOutput.getTCodeCompSkill().getFirstCategoryOutputList() != null)
            firstCategoryOutputArrayList.addAll(searchAdvLayoutOutput.getTCodeCompSkill().getFirstCategoryOutputList());
    }

    @Override
    protected void setSelectList() {
        super.setSelectList();
        // The stored skill ids are added as they are, with no filtering of zero entries as the
        // city pickers do.
        ArrayList<Integer> list = post.getSkill();
        selectNowList.addAll(list);
    }
}
