/*
 * Job-type multi-select page built on the shared option base fragment. The chosen options are
 * stored in the post's tRole as the sum of their option numbers and decoded back through Utils
 * when the page opens. At least one option must stay selected.
 */
package tw.com.ralderio.onehr1.view.search.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnOptionClickListener;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.search.list.item.SearchOptModel;
import tw.com.ralderio.onehr1.view.search.list.item.SearchSmallOptionData;

public class SearchSmallOptionPropertyFragment extends SearchSmallOptionBaseFragment {


    @Override
    protected void checkSelectDatatoSave(@NonNull ArrayList<Integer> selectedData) {
        // Sums the selected option numbers, e.g. 1 and 4 give 5, and an empty list gives 0. Only
        // the job-type option type writes the total, but the post is handed back under the save
        // key in every case.
        int total = 0;

        for (int inx : selectedData) {
            total += inx;
        }
        if (optionData.getOptionType() == SearchSmallOptionData.Companion.getJobType())
            post.setTRole(total);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.SEARCH_SMALL_OPTION_CHILD_DATA);
        DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_POST_SINGLE_OPTION_SAVE, post);
    }

    @Override
    protected void checkSelectedData(@NonNull ArrayList<SearchOptModel> adapterArrayList, @Nullable Integer optionTypeNum) {
        ArrayList<Integer> selectedData = new ArrayList<Integer>();

        // Other option types leave the list empty, so no item gets marked.
        if (optionTypeNum == SearchSmallOptionData.Companion.getJobType()) {
            selectedData.addAll(Utils.analysisTotalCountToList(post.getTRole()));
        }

        // Each decoded number marks the first item with that option number; numbers with no
        // matching item are ignored.
        for (int inx : selectedData) {
            for (SearchOptModel model : adapterArrayList) {
                if (inx == model.getOptNo()) {
                    model.setSelected(true);
                    break;
                }
            }
        }
    }

    @Override
    protected void initData() {

        // optionData is loaded before the base initData runs.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_DATA) != null) {
            optionData = (SearchSmallOptionData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_SMALL_OPTION_DATA);
        }

        super.initData();

    }

    @Override
    protected void initView() {

        // mAdapter is assigned here so it is already set when the base initView runs below.
        mAdapter = new SearchSmallOptionSelectAdapter(getContext(),
                adapterArrayList,
                new OnOptionClickListener() {
                    @Override
                    public void onChildClickHandle(int inx) {

                    }

                    @Override
                    public void onClickHandle(int inx) {

                        SearchOptModel model = adapterArrayList.get(inx);
                        // A tap on a selected item deselects it unless it is the only selected
                        // one, in which case a tip appears instead. With two selected the tap
                        // unselects; with one it does not. Unselected items are always toggled on.
                        if (model.isSelected()) {
                            int count = 0;
                            for (SearchOptModel cell : adapterArrayList) {
                                if (cell.isSelected()) {
                                    count++;
                                }
                            }

                            if (count == 1) {
                                showTipDialog(getBaseActivity().getString(R.string.job_type_choose_one));
                            } else {
                                model.setSelected(!model.isSelected());
                            }
                        } else {
                            model.setSelected(!model.isSelected());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

        super.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
