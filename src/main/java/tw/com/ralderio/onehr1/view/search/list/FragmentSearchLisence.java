/*
 * Certificate picker. Its options come from the tCodeCertify tree of the search layout cached in
 * DataManager. The selection is seeded from post.getCertify() and saved with post.setCertify(),
 * with a fixed limit of 100 items.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;

public class FragmentSearchLisence extends FragmentSearchBaseSelectList {


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        titleText = getActivity().getString(R.string.detail_text_view_11);
        // Only thirdOptionAddSecond is set, so unlike the skill picker onlySecondandThird keeps
        // its inherited value.
        thirdOptionAddSecond = true;
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    protected void saveDataInsaveData() {
        post.setCertify(selectNowList);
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
        // The list is cleared first and stays empty when the layout is not cached or the
        // certificate tree is missing.
        if (searchAdvLayoutOutput != null && searchAdvLayoutOutput.getTCodeCertify() != null && searchAdvLayoutOutput.getTCodeCertify().getFirstCategoryOutputList() != null)
            firstCategoryOutputArrayList.addAll(searchAdvLayoutOutput.getTCodeCertify().getFirstCategoryOutputList());
    }

    @Override
    protected void setSelectList() {
        super.setSelectList();
        // The stored certificate ids are added as they are.
        ArrayList<Integer> list = post.getCertify();
        selectNowList.addAll(list);
    }
}
