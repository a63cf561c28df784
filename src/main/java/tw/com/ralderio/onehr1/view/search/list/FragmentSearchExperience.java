/*
 * Single-choice work-experience picker over the NM duty table. It stores the chosen id in
 * DataManager under SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA instead of in post. optionType comes
 * from the arguments, and only TYPE_EXPERIENCE (1002) yields options, a title and a limit of 1.
 * Both the bottom-right confirm icon installed in onResume and saveDataInsaveData store the first
 * selected id, or 0 when nothing is selected, and then go back. setSelectList reads the same key
 * to preselect, using 0 when nothing is stored.
 */
package tw.com.ralderio.onehr1.view.search.list;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentData.search.CategoryOutput;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class FragmentSearchExperience extends FragmentSearchBaseSelectList {

    public static final int TYPE_EXPERIENCE = 1002;

    private int optionType = 0;

    /**
     * Any type other than TYPE_EXPERIENCE returns null, so the option list stays empty.
     */
    private CategoryOutput getCodeCategory() {
        switch (optionType) {
            case TYPE_EXPERIENCE:
                return SharedPreferencesManager.getCodeDutyNMEntity(getContext());
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null)
            optionType = getArguments().getInt("BUNDLE_KEY_OPTION_TYPE");
        switch (optionType) {
            case TYPE_EXPERIENCE:
                nomatter = true;
                titleText = getActivity().getString(R.string.search_advanced_condition_experience);
                break;
        }
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The confirm icon is installed on every resume, so it is present each time the fragment
        // comes back to the front.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), view -> {
            // only the first selected item is kept
            int selectedId = 0;
            for (Integer i : selectNowList) {
                selectedId = i;
                break;
            }
            DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA, selectedId);
            gotoBack();
        });
    }

    @Override
    protected void saveDataInsaveData() {
        // Mirrors the confirm icon: it stores the first item, or 0 when the list is empty, and
        // goes back without calling super. Post is left untouched.
        int selectedId = 0;
        for (Integer i : selectNowList) {
            selectedId = i;
            break;
        }
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA, selectedId);
        gotoBack();
    }

    @Override
    protected void setMaxSelectCount() {
        switch (optionType) {
            case TYPE_EXPERIENCE:
                // Only one experience can be chosen.
                mMaxCount = 1;
                break;
        }
    }

    @Override
    protected void setOptionList() {
        super.setOptionList();
        CategoryOutput categoryOutput = getCodeCategory();
        firstCategoryOutputArrayList.clear();
        if (categoryOutput != null && categoryOutput.getCategoryTCodeOutput() != null && categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() != null)
            firstCategoryOutputArrayList.addAll(categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    @Override
    protected void setSelectList() {
        super.setSelectList();
        ArrayList<Integer> list = new ArrayList<>();
        switch (optionType) {
            case TYPE_EXPERIENCE:
                // The stored value is cast to Integer. For example, a stored 5 preselects 5, and a
                // missing value preselects 0.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA) != null) {
                    list.add((Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA));
                } else {
                    list.add(0);
                }
                break;
        }
        selectNowList.addAll(list);
    }
}
